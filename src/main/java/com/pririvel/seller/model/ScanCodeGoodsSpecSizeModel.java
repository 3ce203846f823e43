/*
 * Describes one scanned goods SKU with its color, spec, prices, quantity and weight. It is built
 * through one of two constructors that differ only in whether they take a barcode. The three price
 * getters share one rule: a null price reads as a new 0.00, and a set price is rounded up to two
 * decimals while the stored value stays untouched. It is Serializable as well as a BaseModel.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class ScanCodeGoodsSpecSizeModel implements Serializable, BaseModel {

    private String id;
    private String skuCode;
    private String skuImage;
    private String skuName;
    private String colorName;
    private String specName;
    /**
     * Neither constructor sets spuCode; only setSpuCode does, so it reads null until that is
     * called.
     */
    private String spuCode;
    /**
     * Set only by the eleven-argument constructor or setBarCode; the ten-argument constructor
     * leaves it null.
     */
    private String barCode;
    private BigDecimal showPrice;
    /**
     * Also left unset by both constructors, so getCostPrice reports 0.00 until setCostPrice runs.
     */
    private BigDecimal costPrice;
    private BigDecimal specPrice;
    private int num;
    /**
     * A double, not a BigDecimal, so it is stored and returned without any rounding.
     */
    private double weight;

    /**
     * The argument order (id, weight, skuName, skuImage, skuCode, colorName, specName, specPrice,
     * showPrice, num) differs from the field order, so positional calls must follow this
     * signature. num is copied as given, with no check for zero or negative counts.
     */
    public ScanCodeGoodsSpecSizeModel(String id, double weight, String skuName, String skuImage, String skuCode, String colorName, String specName, BigDecimal specPrice, BigDecimal showPrice, int num) {
        this.id = id;
        this.weight = weight;
        this.skuCode = skuCode;
        this.skuName = skuName;
        this.skuImage = skuImage;
        this.colorName = colorName;
        this.specName = specName;
        this.specPrice = specPrice;
        this.showPrice = showPrice;
        this.num = num;
    }

    /**
     * Same as the ten-argument constructor with barCode added last. It repeats the assignments
     * rather than delegating, so the two bodies must be kept in step when fields change.
     */
    public ScanCodeGoodsSpecSizeModel(String id, double weight, String skuName, String skuImage, String skuCode, String colorName, String specName, BigDecimal specPrice, BigDecimal showPrice, int num,String barCode) {
        this.id = id;
        this.weight = weight;
        this.skuCode = skuCode;
        this.skuName = skuName;
        this.skuImage = skuImage;
        this.colorName = colorName;
        this.specName = specName;
        this.specPrice = specPrice;
        this.showPrice = showPrice;
        this.num = num;
        this.barCode = barCode;
    }

    public String getBarCode() {
        return barCode;
    }

    public String getColorName() {
        return colorName;
    }

    /**
     * setScale(2, RoundingMode.UP) rounds away from zero, e.g. 9.991 becomes 10.00 while 9.99
     * stays 9.99.
     */
    public BigDecimal getCostPrice() {
        if (costPrice == null) {
            return new BigDecimal("0.00");
        }
        return costPrice.setScale(2, RoundingMode.UP);
    }

    public String getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    /**
     * Same null-to-0.00 and round-up rule as getCostPrice.
     */
    public BigDecimal getShowPrice() {
        if (showPrice == null) {
            return new BigDecimal("0.00");
        }
        return showPrice.setScale(2, RoundingMode.UP);
    }

    public String getSkuCode() {
        return skuCode;
    }

    public String getSkuImage() {
        return skuImage;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getSpecName() {
        return specName;
    }

    /**
     * Same rule again. A specPrice passed to a constructor is stored unrounded and only rounded
     * when read.
     */
    public BigDecimal getSpecPrice() {
        if (specPrice == null) {
            return new BigDecimal("0.00");
        }
        return specPrice.setScale(2, RoundingMode.UP);
    }

    public String getSpuCode() {
        return spuCode;
    }

    public double getWeight() {
        return weight;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setShowPrice(BigDecimal showPrice) {
        this.showPrice = showPrice;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setSkuImage(String skuImage) {
        this.skuImage = skuImage;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public void setSpecPrice(BigDecimal specPrice) {
        this.specPrice = specPrice;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
