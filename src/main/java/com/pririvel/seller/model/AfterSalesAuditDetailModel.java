/*
 * Describes one audited goods item with a list of per-order DetailsBean entries: the outer object
 * holds the item's name, image, skuId, total and refundAmount, and each entry holds its order's
 * fields and codes. Both levels are plain getter and setter holders, and no code here derives
 * total or refundAmount from the entries.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

public class AfterSalesAuditDetailModel implements BaseModel {
    /**
     * Null until set; the getter hands out the stored list, so callers that add or remove entries
     * change this object.
     */
    private ArrayList<DetailsBean> details;
    /**
     * goodCheck and open default to false and are independent of each entry's orderCheck; nothing
     * here flips one when the others change.
     */
    private boolean goodCheck;
    private String goodsImage;
    private String goodsName;
    private boolean open;
    private BigDecimal refundAmount;
    private String skuId;
    /**
     * total is an int defaulting to 0; with entries whose refundCount values are 1 and 2 it still
     * reads 0 until a caller sets it to 3.
     */
    private int total;

    public ArrayList<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<DetailsBean> details) {
        this.details = details;
    }

    public boolean isGoodCheck() {
        return goodCheck;
    }

    public void setGoodCheck(boolean goodCheck) {
        this.goodCheck = goodCheck;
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

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * A separate type from AfterSalesAuditModel.DetailsBean despite the same simple name: this one
     * has uniqueCodes and no payMeth, so the two are not interchangeable.
     */
    public static class DetailsBean implements BaseModel {
        private String mobile;
        private boolean orderCheck;
        private String orderSn;
        /**
         * Kept as BigDecimal, so decimal amounts stay exact rather than being rounded as a double
         * would be.
         */
        private BigDecimal refundAmount;
        private int refundCount;
        private String shortName;
        /**
         * Stored by reference; null means unset, which is a different value from an empty list.
         */
        private ArrayList<String> uniqueCodes;
        private String userAccount;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public boolean isOrderCheck() {
            return orderCheck;
        }

        public void setOrderCheck(boolean orderCheck) {
            this.orderCheck = orderCheck;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public BigDecimal getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(BigDecimal refundAmount) {
            this.refundAmount = refundAmount;
        }

        public int getRefundCount() {
            return refundCount;
        }

        public void setRefundCount(int refundCount) {
            this.refundCount = refundCount;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public ArrayList<String> getUniqueCodes() {
            return uniqueCodes;
        }

        public void setUniqueCodes(ArrayList<String> uniqueCodes) {
            this.uniqueCodes = uniqueCodes;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }
    }
}
