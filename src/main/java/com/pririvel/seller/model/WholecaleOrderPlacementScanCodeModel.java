/*
 * Holds one scanned line of a wholesale order as a plain bean: product and variant identifiers,
 * images, prices, stock and count fields, match flags, and a list of size entries, each read and
 * written through a getter and setter pair. Eight of the ten BigDecimal price getters normalize on
 * read: a null field yields zero, and a set value comes back at two decimal places rounded away
 * from zero, while the stored field keeps whatever was set. The return and take totals, the double
 * tag price and the int counters are returned exactly as stored.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class WholecaleOrderPlacementScanCodeModel implements Serializable, BaseModel {

    private String id;
    private String createTime;
    private String updateTime;
    private String spuId;
    private String spuName;
    private String spuCode;
    private int type;
    private String spuImage;
    private String image;
    private String colour;
    private String skuName;
    private String skuCode;
    /**
     * Both counts are primitive ints, so an instance that was never filled in reports 0 rather
     * than null.
     */
    private int quantity;
    private int availableInventory;
    /**
     * Raw value as set; getPendingorderUnitPrice rounds it on every read instead of rounding it
     * here.
     */
    private BigDecimal pendingorderUnitPrice;
    private int status;
    private BigDecimal costPrice;
    private BigDecimal originalPrice;
    private BigDecimal retailPrice;
    /**
     * Held as a double, not a BigDecimal, so it gets no null default and no two-decimal rounding,
     * and it carries binary floating-point error.
     */
    private double tagPrice;
    private BigDecimal minPrice;
    private BigDecimal maxPrice;
    private String barCode;
    private String specs;
    private int imageType;
    private double weight;
    private int virtualInventory;
    private int isSyncInventory;
    private int isUpdatePrice;
    private int isMatch;
    private int isExactMatch;
    private int matchOrNot;
    private int saleableNum;
    private int actualNum;
    private int allReturnNum;
    private int allTakeNum;
    /**
     * Unlike the other prices, these two totals have no null default or rounding in their getters,
     * so callers must null-check them before doing arithmetic.
     */
    private BigDecimal allReturnPrice;
    private BigDecimal allTakePrice;
    private String uuid;
    /**
     * With the isOpen() getter and setOpen setter, bean-style tools see this as a property named
     * "open".
     */
    private boolean isOpen;
    private String colorSpecifications;
    private String colorJoinSpecifications;
    private BigDecimal minSpecPrice;
    private BigDecimal maxSpecPrice;
    private int isManyGoods;
    private int goodsSkuMatchesNum;
    /**
     * The wildcard element type lets callers read elements only as Object, and they cannot add any
     * element other than null.
     */
    private List<?> deletionList;
    /**
     * Typed as ArrayList, not List, and the setter stores the passed reference, so later changes
     * made through either side show up in the other.
     */
    private ArrayList<ScanCodeGoodsSpecSizeModel> scanCodeGoodsSpecSizeModel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public String getSpuName() {
        return spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSpuImage() {
        return spuImage;
    }

    public void setSpuImage(String spuImage) {
        this.spuImage = spuImage;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }


    /**
     * A null field yields new BigDecimal(0.0), which has scale 0 and prints as "0", while the
     * other price getters print "0.00". A set value rounds up at the second decimal: 19.991
     * becomes 20.00.
     */
    public BigDecimal getPendingorderUnitPrice() {
        if (pendingorderUnitPrice == null) {
            return new BigDecimal(0.0);
        }
        return pendingorderUnitPrice.setScale(2, RoundingMode.UP);
    }

    public void setPendingorderUnitPrice(BigDecimal pendingorderUnitPrice) {
        this.pendingorderUnitPrice = pendingorderUnitPrice;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * RoundingMode.UP rounds away from zero whenever any nonzero digit falls past the second
     * decimal: 10.001 becomes 10.01 and -10.001 becomes -10.01. Shorter values are padded, so 5
     * becomes 5.00. setScale returns a new value and leaves the field unchanged, so repeated calls
     * give the same result.
     */
    public BigDecimal getCostPrice() {
        if (costPrice == null) {
            return  new BigDecimal("0.00");
        }
        return costPrice.setScale(2, RoundingMode.UP);
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    /**
     * Uses the same null-to-0.00 and round-away-from-zero rule as getCostPrice.
     */
    public BigDecimal getOriginalPrice() {
        if (originalPrice == null) {
            return new BigDecimal("0.00");
        }
        return originalPrice.setScale(2, RoundingMode.UP);
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * Uses the same null-to-0.00 and two-decimal round-up rule as getCostPrice.
     */
    public BigDecimal getRetailPrice() {
        if (retailPrice == null) {
            return new BigDecimal("0.00");
        }
        return retailPrice.setScale(2, RoundingMode.UP);
    }

    public void setRetailPrice(BigDecimal retailPrice) {
        this.retailPrice = retailPrice;
    }

    public double getTagPrice() {
        return tagPrice;
    }

    public void setTagPrice(double tagPrice) {
        this.tagPrice = tagPrice;
    }

    /**
     * Each bound is rounded up on its own. A minimum of 3.001 and a maximum of 3.009 therefore
     * both read as 3.01, so two bounds that differ only past the second decimal compare as equal.
     */
    public BigDecimal getMinPrice() {
        if (minPrice == null) {
            return new BigDecimal("0.00");
        }
        return minPrice.setScale(2, RoundingMode.UP);
    }

    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    /**
     * Rounded up on its own, apart from minPrice, with a null read as 0.00. An unset maximum can
     * therefore read below a set minimum.
     */
    public BigDecimal getMaxPrice() {
        if (maxPrice == null) {
            return new BigDecimal("0.00");
        }
        return maxPrice.setScale(2, RoundingMode.UP);
    }

    public void setMaxPrice(BigDecimal maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public int getVirtualInventory() {
        return virtualInventory;
    }

    public void setVirtualInventory(int virtualInventory) {
        this.virtualInventory = virtualInventory;
    }

    public int getIsSyncInventory() {
        return isSyncInventory;
    }

    public void setIsSyncInventory(int isSyncInventory) {
        this.isSyncInventory = isSyncInventory;
    }

    public int getIsUpdatePrice() {
        return isUpdatePrice;
    }

    public void setIsUpdatePrice(int isUpdatePrice) {
        this.isUpdatePrice = isUpdatePrice;
    }

    public int getIsMatch() {
        return isMatch;
    }

    public void setIsMatch(int isMatch) {
        this.isMatch = isMatch;
    }

    public int getIsExactMatch() {
        return isExactMatch;
    }

    public void setIsExactMatch(int isExactMatch) {
        this.isExactMatch = isExactMatch;
    }

    public int getMatchOrNot() {
        return matchOrNot;
    }

    public void setMatchOrNot(int matchOrNot) {
        this.matchOrNot = matchOrNot;
    }

    public int getSaleableNum() {
        return saleableNum;
    }

    public void setSaleableNum(int saleableNum) {
        this.saleableNum = saleableNum;
    }

    public int getActualNum() {
        return actualNum;
    }

    public void setActualNum(int actualNum) {
        this.actualNum = actualNum;
    }

    public int getAllReturnNum() {
        return allReturnNum;
    }

    public void setAllReturnNum(int allReturnNum) {
        this.allReturnNum = allReturnNum;
    }

    public int getAllTakeNum() {
        return allTakeNum;
    }

    public void setAllTakeNum(int allTakeNum) {
        this.allTakeNum = allTakeNum;
    }

    /**
     * Returns the stored value as is, with no rounding and no null default.
     */
    public BigDecimal getAllReturnPrice() {
        return allReturnPrice;
    }

    public void setAllReturnPrice(BigDecimal allReturnPrice) {
        this.allReturnPrice = allReturnPrice;
    }

    /**
     * Returns the stored value as is. It stays null until setAllTakePrice is called.
     */
    public BigDecimal getAllTakePrice() {
        return allTakePrice;
    }

    public void setAllTakePrice(BigDecimal allTakePrice) {
        this.allTakePrice = allTakePrice;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * The parameter is named open while the field is named isOpen, so the assignment needs no
     * this-qualifier.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getColorSpecifications() {
        return colorSpecifications;
    }

    public void setColorSpecifications(String colorSpecifications) {
        this.colorSpecifications = colorSpecifications;
    }

    public String getColorJoinSpecifications() {
        return colorJoinSpecifications;
    }

    public void setColorJoinSpecifications(String colorJoinSpecifications) {
        this.colorJoinSpecifications = colorJoinSpecifications;
    }

    /**
     * Uses the same null-to-0.00 and round-up rule as the other spec and price bounds. An unset
     * bound therefore reads as zero, not as missing.
     */
    public BigDecimal getMinSpecPrice() {
        if (minSpecPrice == null) {
            return new BigDecimal("0.00");
        }
        return minSpecPrice.setScale(2, RoundingMode.UP);
    }

    public void setMinSpecPrice(BigDecimal minSpecPrice) {
        this.minSpecPrice = minSpecPrice;
    }

    /**
     * Rounds up independently of minSpecPrice, so the pair can collapse to one value when the two
     * bounds differ only past the second decimal.
     */
    public BigDecimal getMaxSpecPrice() {
        if (maxSpecPrice == null) {
            return new BigDecimal("0.00");
        }
        return maxSpecPrice.setScale(2, RoundingMode.UP);
    }

    public void setMaxSpecPrice(BigDecimal maxSpecPrice) {
        this.maxSpecPrice = maxSpecPrice;
    }

    public int getIsManyGoods() {
        return isManyGoods;
    }

    public void setIsManyGoods(int isManyGoods) {
        this.isManyGoods = isManyGoods;
    }

    public int getGoodsSkuMatchesNum() {
        return goodsSkuMatchesNum;
    }

    public void setGoodsSkuMatchesNum(int goodsSkuMatchesNum) {
        this.goodsSkuMatchesNum = goodsSkuMatchesNum;
    }

    /**
     * Returns the stored reference, or null when none has been set.
     */
    public List<?> getDeletionList() {
        return deletionList;
    }

    public void setDeletionList(List<?> deletionList) {
        this.deletionList = deletionList;
    }

    public int getAvailableInventory() {
        return availableInventory;
    }

    public void setAvailableInventory(int availableInventory) {
        this.availableInventory = availableInventory;
    }

    /**
     * Returns the stored list itself, which is null until it is set, so adding to it changes this
     * model's contents.
     */
    public ArrayList<ScanCodeGoodsSpecSizeModel> getScanCodeGoodsSpecSizeModel() {
        return scanCodeGoodsSpecSizeModel;
    }

    public void setScanCodeGoodsSpecSizeModel(ArrayList<ScanCodeGoodsSpecSizeModel> scanCodeGoodsSpecSizeModel) {
        this.scanCodeGoodsSpecSizeModel = scanCodeGoodsSpecSizeModel;
    }
}
