/*
 * Holds one goods row for the put-in tallying view, with an optional nested UniqueCodeInfo that
 * carries a single scanned code. copy(info) builds a new row from this row's goods fields plus a
 * separate copy of the given code info, so several rows can share goods data while each holds its
 * own code. getGoodsPrice yields a two-decimal price, and getGroupCode builds a grouping key from
 * the goods code, adding that price only when takeType is 1. UniqueCodeInfo has its own copy, so
 * code data reached through copy(info) is not shared between rows.
 */
package com.pririvel.seller.model;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class TallyingGoodsPutInViewItemModel implements BaseModel {

    private String goodsCode;
    private String goodsImage;
    private String goodsName;
    private BigDecimal goodsPrice;
    private String goodsSpce;
    private int omsUuid;
    private int wmsUuid;
    private String storeId;
    private UniqueCodeInfo uniqueCodeInfo;
    private boolean isSelected;
    /**
     * Defaults to 0, so getGroupCode returns the bare goods code until setTakeType(1) is called.
     */
    private int takeType = 0;

    /**
     * 复制一份
     */
    public TallyingGoodsPutInViewItemModel copy(UniqueCodeInfo info){
        TallyingGoodsPutInViewItemModel itemModel = new TallyingGoodsPutInViewItemModel();
        
        itemModel.goodsCode = this.goodsCode;
        itemModel.goodsImage = this.goodsImage;
        itemModel.goodsName = this.goodsName;
        itemModel.goodsSpce = this.goodsSpce;
        itemModel.wmsUuid = this.wmsUuid;
        itemModel.omsUuid = this.omsUuid;
        itemModel.takeType = this.takeType;
        // BigDecimal is immutable, so both rows can hold the same price instance.
        itemModel.goodsPrice = this.goodsPrice;
        
        if(info != null){
            // info.copy() creates a separate UniqueCodeInfo, so later setters on either row's code
            // info do not reach the other row.
            itemModel.uniqueCodeInfo = info.copy();
        }
        
        return itemModel;
    }
    
    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    /**
     * Scales to two decimals, rounding away from zero: 12.341 becomes 12.35 and 12.3 becomes
     * 12.30. A null price gives 0.00. The stored field is not changed, so each call scales again.
     */
    public BigDecimal getGoodsPrice() {
        if(goodsPrice == null){
            return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        }
        return goodsPrice.setScale(2, RoundingMode.UP);
    }

    public String getGoodsSpce() {
        return goodsSpce;
    }

    /**
     * takeType == 1 时分组码附加价格
     */
    public String getGroupCode(){
        if(takeType == 1){
            return getGoodsCode() + getGoodsPrice().toString();
        }else {
            return getGoodsCode();
        }
    }
    public int getOmsUuid() {
        return omsUuid;
    }

    public String getStoreId() {
        return storeId;
    }

    public int getTakeType() {
        return takeType;
    }

    public UniqueCodeInfo getUniqueCodeInfo() {
        return uniqueCodeInfo;
    }

    public int getWmsUuid() {
        return wmsUuid;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPrice(BigDecimal goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsSpce(String goodsSpce) {
        this.goodsSpce = goodsSpce;
    }

    public void setOmsUuid(int omsUuid) {
        this.omsUuid = omsUuid;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setTakeType(int takeType) {
        this.takeType = takeType;
    }

    public void setUniqueCodeInfo(UniqueCodeInfo uniqueCodeInfo) {
        this.uniqueCodeInfo = uniqueCodeInfo;
    }

    public void setWmsUuid(int wmsUuid) {
        this.wmsUuid = wmsUuid;
    }

    public static class UniqueCodeInfo implements BaseModel {
        private String uniqueCode;
        private String outOrderSn;
        private String outUniqueCode;
        /**
         * Defaults to 1; TallyingGoodsRecordGoodsModel.copy also sets 1 explicitly on the code
         * info it builds.
         */
        private int scanType = 1;

        /**
         * Copies the raw fields rather than going through the getters, so null values stay null in
         * the copy.
         */
        public UniqueCodeInfo copy(){
            UniqueCodeInfo info = new UniqueCodeInfo();
            info.outOrderSn = this.outOrderSn;
            info.outUniqueCode = this.outUniqueCode;
            info.scanType = this.scanType;
            info.uniqueCode = this.uniqueCode;
            return info;
        }
        
        public String getOutOrderSn() {
            // The getters pass each string through StringUtil.nullToEmpty, while copy() reads the
            // raw fields.
            return StringUtil.nullToEmpty(outOrderSn);
        }

        public String getOutUniqueCode() {
            return StringUtil.nullToEmpty(outUniqueCode);
        }

        public int getScanType() {
            return scanType;
        }

        public String getUniqueCode() {
            return StringUtil.nullToEmpty(uniqueCode);
        }

        public void setOutOrderSn(String outOrderSn) {
            this.outOrderSn = outOrderSn;
        }

        public void setOutUniqueCode(String outUniqueCode) {
            this.outUniqueCode = outUniqueCode;
        }

        public void setScanType(int scanType) {
            this.scanType = scanType;
        }

        public void setUniqueCode(String uniqueCode) {
            this.uniqueCode = uniqueCode;
        }
    }
}
