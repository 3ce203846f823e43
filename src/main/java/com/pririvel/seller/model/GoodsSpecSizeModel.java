/*
 * Holds one goods spec entry as plain get/set fields: codes, names, image, stock and movement
 * counts, weight and three prices. The only logic sits in the three BigDecimal price getters,
 * which never return null: an unset price reads as 0.00, and a set one is rounded to two decimal
 * places away from zero. Setters store values unchanged, so each field keeps its full precision
 * and the rounding is redone on every read.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class GoodsSpecSizeModel implements BaseModel
{

    private String barCode;
    //颜色名称
    private String colorName;
    //商品成本价
    private BigDecimal costPrice;
    //商品规格id
    private String id;
    //入库数量
    private int inPutNum;
    private int inventoryNum;
    private int returnNum;
    //显示价格
    private BigDecimal showPrice;
    //商品sku编码
    private String skuCode;
    private String skuImage;
    private String skuName;
    private String specName;
    //规格价格
    private BigDecimal specPrice;
    private int takeNum;
    private double weight;

    public String getBarCode()
    {
        return barCode;
    }

    public String getColorName()
    {
        return colorName;
    }

    /**
     * RoundingMode.UP moves away from zero, so 12.341 reads as 12.35 and -1.231 as -1.24, while 8
     * is padded to 8.00. The new 0.00 value replaces null so callers can do arithmetic on the
     * result without a null check.
     */
    public BigDecimal getCostPrice()
    {
        if (costPrice == null)
        {
            return new BigDecimal("0.00");
        }
        return costPrice.setScale(2, RoundingMode.UP);
    }

    public String getId()
    {
        return id;
    }

    public int getInPutNum()
    {
        return inPutNum;
    }

    public int getInventoryNum()
    {
        return inventoryNum;
    }

    public int getReturnNum()
    {
        return returnNum;
    }

    /**
     * Same null and rounding rule as getCostPrice; a stored 19.999 reads as 20.00.
     */
    public BigDecimal getShowPrice()
    {
        if (showPrice == null)
        {
            return new BigDecimal("0.00");
        }
        return showPrice.setScale(2, RoundingMode.UP);
    }

    public String getSkuCode()
    {
        return skuCode;
    }

    public String getSkuImage()
    {
        return skuImage;
    }

    public String getSkuName()
    {
        return skuName;
    }

    public String getSpecName()
    {
        return specName;
    }

    /**
     * Same rule again; because UP never rounds toward zero, a price of 0.001 reads as 0.01 rather
     * than 0.00.
     */
    public BigDecimal getSpecPrice()
    {
        if (specPrice == null)
        {
            return new BigDecimal("0.00");
        }
        return specPrice.setScale(2, RoundingMode.UP);
    }

    public int getTakeNum()
    {
        return takeNum;
    }

    /**
     * Unlike the three prices, weight is a double and is returned exactly as stored, with no scale
     * or rounding.
     */
    public double getWeight()
    {
        return weight;
    }

    public void setBarCode(String barCode)
    {
        this.barCode = barCode;
    }

    public void setColorName(String colorName)
    {
        this.colorName = colorName;
    }

    /**
     * Stores the value as given, null included; only the getter turns null into 0.00 and rounds.
     */
    public void setCostPrice(BigDecimal costPrice)
    {
        this.costPrice = costPrice;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setInPutNum(int inPutNum)
    {
        this.inPutNum = inPutNum;
    }

    public void setInventoryNum(int inventoryNum)
    {
        this.inventoryNum = inventoryNum;
    }

    public void setReturnNum(int returnNum)
    {
        this.returnNum = returnNum;
    }

    public void setShowPrice(BigDecimal showPrice)
    {
        this.showPrice = showPrice;
    }

    public void setSkuCode(String skuCode)
    {
        this.skuCode = skuCode;
    }

    public void setSkuImage(String skuImage)
    {
        this.skuImage = skuImage;
    }

    public void setSkuName(String skuName)
    {
        this.skuName = skuName;
    }

    public void setSpecName(String specName)
    {
        this.specName = specName;
    }

    public void setSpecPrice(BigDecimal specPrice)
    {
        this.specPrice = specPrice;
    }

    public void setTakeNum(int takeNum)
    {
        this.takeNum = takeNum;
    }

    public void setWeight(double weight)
    {
        this.weight = weight;
    }
}
