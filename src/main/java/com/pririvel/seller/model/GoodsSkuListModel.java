/*
 * SKU line of a goods item with codes, image path, weight, specs and two prices, filled by a
 * parser or through setters. Only the price getters transform data: they normalise prices to two
 * decimals and never return null.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 商品 sku  货品
 */
public class GoodsSkuListModel implements BaseModel {

    private String id;

    /**
     * skuName : [{"specId":2,"value":"1.5米门幅"}]
     * image : goods/12d885694425a8ab7117e0afe32fdb0f.jpg
     * costPrice : 206
     * skuCode : 2_1.5
     * retailPrice : 103.3
     * barCode : 0
     * weight : 0
     */

    private String skuName;
    private double weight;
    private String image;
    /**
     * Prices are BigDecimal so their decimals stay exact; the getters below give them a fixed
     * scale.
     */
    private BigDecimal costPrice;
    private String skuCode;
    private BigDecimal retailPrice;
    private String barCode;
    private int isUpdatePrice;
    private String colour;
    private String specs;
    private String colorSpecifications;

    public String getBarCode() {
        return barCode;
    }


    public String getColorSpecifications() {
        return colorSpecifications;
    }

    public String getColour() {
        return colour;
    }

    /**
     * Returns 0.00 for a missing price; otherwise it rounds to two places away from zero with
     * RoundingMode.UP. For example, 206 becomes 206.00, 103.301 becomes 103.31 and -1.001 becomes
     * -1.01. The stored value is left unchanged.
     */
    public BigDecimal getCostPrice() {
        if (costPrice == null){
            return new BigDecimal("0.00");
        }
        return costPrice.setScale(2, RoundingMode.UP);
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIsUpdatePrice() {
        return isUpdatePrice;
    }

    /**
     * Follows the same rule as getCostPrice, so a retail price of 103.3 reads back as 103.30.
     */
    public BigDecimal getRetailPrice() {
        if (retailPrice == null){
            return new BigDecimal("0.00");
        }
        return retailPrice.setScale(2, RoundingMode.UP);
    }

    public String getSkuCode() {
        return skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getSpecs() {
        return specs;
    }

    public double getWeight() {
        return weight;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setColorSpecifications(String colorSpecifications) {
        this.colorSpecifications = colorSpecifications;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsUpdatePrice(int isUpdatePrice) {
        this.isUpdatePrice = isUpdatePrice;
    }

    public void setRetailPrice(BigDecimal retailPrice) {
        this.retailPrice = retailPrice;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
