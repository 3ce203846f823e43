/*
 * Plain data holder for one goods line in a take-goods view: descriptive text, a count, a price
 * difference, selection flags, and several forms of the same item's codes and ids. It links to
 * StoreTakeGoodsDetailModel through a list of those records and carries its own nested
 * UniqueCodeList entry type. It has no logic: setters store the given reference and getters return
 * it, so lists handed out are shared, not copied. Unset references read as null, booleans as false
 * and ints as 0.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

public class StoreTakeGoodsModel implements BaseModel {
    /**
     * The codes are held three ways: codeList as plain strings, uniqueCodeList as objects with a
     * uuid and a selection flag, and uniqueCodes as a single String. Nothing here keeps them in
     * step, so a caller that changes one must update the others itself.
     */
    private ArrayList<String> codeList;
    /**
     * A BigDecimal, unlike goodsTotalPrice, which is a String; diffPrice is null when never set,
     * so callers that compare or add it must guard for null.
     */
    private BigDecimal diffPrice;
    private String errorReason;
    /**
     * goodCheck, open and orderCheck are independent flags, and no setter changes another.
     */
    private boolean goodCheck;
    private String goodsCode;
    private String goodsImage;
    private String goodsName;
    /**
     * An int, so an unset goodsNum reads as 0 rather than null.
     */
    private int goodsNum;
    private String goodsSpec;
    private String goodsTotalPrice;
    /**
     * Stored and returned as a raw int with no range check.
     */
    private int kxUpdatePriceSwitch;
    /**
     * omsOrderGoodsIds, omsUuidIds and takeGoodsDetailsIds each hold their ids in one String, and
     * this class sets no format for the joined text.
     */
    private String omsOrderGoodsIds;
    private String omsUuidIds;
    private boolean open;
    private boolean orderCheck;
    private String skuId;
    private String spuCode;
    /**
     * Null until set, like every list here, so iterate only after a null check.
     */
    private ArrayList<StoreTakeGoodsDetailModel> storeTakeGoodsDetailModels;
    private String styleCode;
    private String takeGoodsDetailsIds;
    private ArrayList<UniqueCodeList> uniqueCodeList;
    private String uniqueCodes;

    public ArrayList<String> getCodeList() {
        return codeList;
    }

    public void setCodeList(ArrayList<String> codeList) {
        this.codeList = codeList;
    }

    public BigDecimal getDiffPrice() {
        return diffPrice;
    }

    public void setDiffPrice(BigDecimal diffPrice) {
        this.diffPrice = diffPrice;
    }

    public String getErrorReason() {
        return errorReason;
    }

    public void setErrorReason(String errorReason) {
        this.errorReason = errorReason;
    }

    public boolean isGoodCheck() {
        return goodCheck;
    }

    public void setGoodCheck(boolean goodCheck) {
        this.goodCheck = goodCheck;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public String getGoodsTotalPrice() {
        return goodsTotalPrice;
    }

    public void setGoodsTotalPrice(String goodsTotalPrice) {
        this.goodsTotalPrice = goodsTotalPrice;
    }

    public int getKxUpdatePriceSwitch() {
        return kxUpdatePriceSwitch;
    }

    public void setKxUpdatePriceSwitch(int kxUpdatePriceSwitch) {
        this.kxUpdatePriceSwitch = kxUpdatePriceSwitch;
    }

    public String getOmsOrderGoodsIds() {
        return omsOrderGoodsIds;
    }

    public void setOmsOrderGoodsIds(String omsOrderGoodsIds) {
        this.omsOrderGoodsIds = omsOrderGoodsIds;
    }

    public String getOmsUuidIds() {
        return omsUuidIds;
    }

    public void setOmsUuidIds(String omsUuidIds) {
        this.omsUuidIds = omsUuidIds;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isOrderCheck() {
        return orderCheck;
    }

    public void setOrderCheck(boolean orderCheck) {
        this.orderCheck = orderCheck;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public ArrayList<StoreTakeGoodsDetailModel> getStoreTakeGoodsDetailModels() {
        return storeTakeGoodsDetailModels;
    }

    public void setStoreTakeGoodsDetailModels(ArrayList<StoreTakeGoodsDetailModel> storeTakeGoodsDetailModels) {
        this.storeTakeGoodsDetailModels = storeTakeGoodsDetailModels;
    }

    public String getStyleCode() {
        return styleCode;
    }

    public void setStyleCode(String styleCode) {
        this.styleCode = styleCode;
    }

    public String getTakeGoodsDetailsIds() {
        return takeGoodsDetailsIds;
    }

    public void setTakeGoodsDetailsIds(String takeGoodsDetailsIds) {
        this.takeGoodsDetailsIds = takeGoodsDetailsIds;
    }

    public ArrayList<UniqueCodeList> getUniqueCodeList() {
        return uniqueCodeList;
    }

    public void setUniqueCodeList(ArrayList<UniqueCodeList> uniqueCodeList) {
        this.uniqueCodeList = uniqueCodeList;
    }

    public String getUniqueCodes() {
        return uniqueCodes;
    }

    public void setUniqueCodes(String uniqueCodes) {
        this.uniqueCodes = uniqueCodes;
    }

    /**
     * Entry of uniqueCodeList: a code with its uuid and a selectCode flag that defaults to false.
     */
    public static class UniqueCodeList implements BaseModel {
        private String code;
        private boolean selectCode;
        private String uuid;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public boolean isSelectCode() {
            return selectCode;
        }

        public void setSelectCode(boolean selectCode) {
            this.selectCode = selectCode;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
