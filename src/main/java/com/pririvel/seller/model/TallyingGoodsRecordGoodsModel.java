/*
 * Describes one goods line inside a tallying record, with its scanned code entries in items and an
 * expand flag. copy(takeType) converts the line into a TallyingGoodsPutInViewItemModel, carrying
 * over the goods fields and, when one exists, a new UniqueCodeInfo built from the first entry of
 * items. getUniqueCode returns that same first entry, or null when items is null, empty or starts
 * with null. The amount and price getters return two-decimal values, with 0.00 for a missing
 * value.
 */
package com.pririvel.seller.model;

import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class TallyingGoodsRecordGoodsModel implements BaseModel, Serializable {

    private int outboundId;
    private String goodsCode;
    private String goodsName;
    private String goodsImage;
    private String goodsSpce;
    private BigDecimal goodsPrice;
    private BigDecimal goodsAmount;
    private ArrayList<TallyingGoodsPutInViewItemModel.UniqueCodeInfo> items;

    /**
     * False until setExpand is called.
     */
    private boolean isExpand = false; //是否展开

    /**
     * Only the first entry of items is used; later entries are ignored. takeType comes from the
     * caller, and omsUuid, wmsUuid and storeId are left at 0, 0 and null.
     */
    public TallyingGoodsPutInViewItemModel copy(int takeType){
        TallyingGoodsPutInViewItemModel itemModel = new TallyingGoodsPutInViewItemModel();
        itemModel.setGoodsCode(this.goodsCode);
        itemModel.setGoodsImage(this.goodsImage);
        itemModel.setGoodsName(this.goodsName);
        itemModel.setGoodsSpce(this.goodsSpce);
        // Passes the raw field, not getGoodsPrice, so a null price stays null here and the view
        // row's own getter does the scaling.
        itemModel.setGoodsPrice(this.goodsPrice);
        itemModel.setTakeType(takeType);

        // Requires a non-empty list whose first element is not null; otherwise the view row gets
        // no code info.
        if(ListUtil.isListNotEmpty(this.items) && this.items.get(0) != null  ){
            TallyingGoodsPutInViewItemModel.UniqueCodeInfo info = new TallyingGoodsPutInViewItemModel
                    .UniqueCodeInfo();
            TallyingGoodsPutInViewItemModel.UniqueCodeInfo source = this.items.get(0);
            // These values are read through the source's getters, so the strings pass through
            // StringUtil.nullToEmpty.
            info.setOutOrderSn(source.getOutOrderSn());
            info.setUniqueCode(source.getUniqueCode());
            // Always 1, whatever scanType the source entry holds.
            info.setScanType(1);
            info.setOutUniqueCode(source.getOutUniqueCode());
            itemModel.setUniqueCodeInfo(info);
        }

        return itemModel;
    }
    /**
     * A null amount gives 0.00. Otherwise the amount is rounded away from zero to two places, e.g.
     * 3.201 becomes 3.21.
     */
    public BigDecimal getGoodsAmount() {
        if(goodsAmount == null){
            return new BigDecimal("0.00");
        }
        return goodsAmount.setScale(2, RoundingMode.UP);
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

    public BigDecimal getGoodsPrice() {
        if(goodsPrice == null){
            return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        }
        return goodsPrice.setScale(2, RoundingMode.UP);
    }

    public String getGoodsSpce() {
        return goodsSpce;
    }

    public ArrayList<TallyingGoodsPutInViewItemModel.UniqueCodeInfo> getItems() {
        return items;
    }

    public int getOutboundId() {
        return outboundId;
    }

    /**
     * Returns the stored element itself, not a copy, so changes to it also change the entry in
     * items.
     */
    public TallyingGoodsPutInViewItemModel.UniqueCodeInfo getUniqueCode(){
        if(ListUtil.isListEmpty(items) || items.get(0) == null){
            return null;
        }
        return items.get(0);
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setGoodsAmount(BigDecimal goodsAmount) {
        this.goodsAmount = goodsAmount;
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

    public void setItems(ArrayList<TallyingGoodsPutInViewItemModel.UniqueCodeInfo> items) {
        this.items = items;
    }

    public void setOutboundId(int outboundId) {
        this.outboundId = outboundId;
    }
}
