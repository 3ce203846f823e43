/*
 * Holds a statement summary as five amount strings for directly-ordered, discount, purchase-order,
 * refund and store-take amounts, together with a list of DetailsBean goods lines. Each line has
 * its own amount, goods code, image, name, spec, count and storeId. The totals are stored as
 * received and are never computed from details, so adding or removing a line leaves them
 * unchanged.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class StatementOfAccountGoodsModel implements BaseModel {
    /**
     * Null until setDetails runs; the getter returns the same list object the setter stored.
     */
    private ArrayList<DetailsBean> details;
    /**
     * All five summary amounts are Strings, so joining two with + concatenates: "100.00" + "5.00"
     * yields "100.005.00", not 105.00. Summing them means parsing each to BigDecimal first.
     */
    private String directlyOrderAmount;
    private String discountAmount;
    private String purchaseOrderAmount;
    private String refundGoodsAmount;
    private String storeTakeGoodsAmount;

    public ArrayList<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<DetailsBean> details) {
        this.details = details;
    }

    public String getDirectlyOrderAmount() {
        return directlyOrderAmount;
    }

    public void setDirectlyOrderAmount(String directlyOrderAmount) {
        this.directlyOrderAmount = directlyOrderAmount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getPurchaseOrderAmount() {
        return purchaseOrderAmount;
    }

    public void setPurchaseOrderAmount(String purchaseOrderAmount) {
        this.purchaseOrderAmount = purchaseOrderAmount;
    }

    public String getRefundGoodsAmount() {
        return refundGoodsAmount;
    }

    public void setRefundGoodsAmount(String refundGoodsAmount) {
        this.refundGoodsAmount = refundGoodsAmount;
    }

    public String getStoreTakeGoodsAmount() {
        return storeTakeGoodsAmount;
    }

    public void setStoreTakeGoodsAmount(String storeTakeGoodsAmount) {
        this.storeTakeGoodsAmount = storeTakeGoodsAmount;
    }

    public static class DetailsBean implements BaseModel {
        /**
         * A line's amount and goodsNum are Strings too, and nothing checks that the lines' amounts
         * add up to any summary field.
         */
        private String amount;
        private String goodsCode;
        private String goodsImage;
        private String goodsName;
        private String goodsNum;
        private String goodsSpec;
        /**
         * Each line carries its own storeId, so one details list can mix lines with different
         * storeId values.
         */
        private String storeId;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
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

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getGoodsSpec() {
            return goodsSpec;
        }

        public void setGoodsSpec(String goodsSpec) {
            this.goodsSpec = goodsSpec;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }
    }
}
