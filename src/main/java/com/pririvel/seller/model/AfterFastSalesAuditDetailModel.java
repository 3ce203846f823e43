/*
 * Describes one audited item as a three-level tree: the outer object holds item-level fields and a
 * list of DetailBean entries, each DetailBean holds its own count, amount and codes, and each code
 * may also appear as a UniqueCodeItemsBean with extra fields. All types are plain holders with
 * getters and setters and no logic. Nothing here sums DetailBean goodsNum or refundAmount into the
 * outer fields, so each level must be filled independently.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

public class AfterFastSalesAuditDetailModel implements BaseModel {
    /**
     * Null until set; the getter returns the stored list itself, so edits made through it change
     * this object.
     */
    private ArrayList<DetailBean> detail;
    /**
     * The goodCheck and open flags default to false and are not tied by any code here to the
     * orderCheck flags of the DetailBean entries.
     */
    private boolean goodCheck;
    /**
     * goodsNum and refundAmount also exist on each DetailBean, but the outer values are set on
     * their own, so an outer 0 with detail counts of 2 and 3 stays 0 until a caller sets 5.
     */
    private int goodsNum;
    private String mobile;
    private boolean open;
    private BigDecimal refundAmount;
    private String skuCode;
    private String skuImage;
    private String skuName;
    private String skuSpec;
    private String spuCode;
    private String userAccount;

    public ArrayList<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<DetailBean> detail) {
        this.detail = detail;
    }

    public boolean isGoodCheck() {
        return goodCheck;
    }

    public void setGoodCheck(boolean goodCheck) {
        this.goodCheck = goodCheck;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuImage() {
        return skuImage;
    }

    public void setSkuImage(String skuImage) {
        this.skuImage = skuImage;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuSpec() {
        return skuSpec;
    }

    public void setSkuSpec(String skuSpec) {
        this.skuSpec = skuSpec;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    /**
     * One entry of the detail list; it keeps its own goodsNum, orderCheck and refundAmount beside
     * two separate code lists.
     */
    public static class DetailBean implements BaseModel {
        private int goodsNum;
        private boolean orderCheck;
        private String outboundNo;
        private BigDecimal refundAmount;
        /**
         * uniqueCodes holds bare strings while uniqueCodesExt holds richer items, and no code here
         * keeps the two lists the same length or in the same order.
         */
        private ArrayList<String> uniqueCodes;
        private ArrayList<DetailBean.UniqueCodeItemsBean> uniqueCodesExt;

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public boolean isOrderCheck() {
            return orderCheck;
        }

        public void setOrderCheck(boolean orderCheck) {
            this.orderCheck = orderCheck;
        }

        public String getOutboundNo() {
            return outboundNo;
        }

        public void setOutboundNo(String outboundNo) {
            this.outboundNo = outboundNo;
        }

        public BigDecimal getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(BigDecimal refundAmount) {
            this.refundAmount = refundAmount;
        }

        public ArrayList<String> getUniqueCodes() {
            return uniqueCodes;
        }

        public void setUniqueCodes(ArrayList<String> uniqueCodes) {
            this.uniqueCodes = uniqueCodes;
        }

        public ArrayList<DetailBean.UniqueCodeItemsBean> getUniqueCodesExt() {
            return uniqueCodesExt;
        }

        public void setUniqueCodesExt(ArrayList<DetailBean.UniqueCodeItemsBean> uniqueCodesExt) {
            this.uniqueCodesExt = uniqueCodesExt;
        }

        /**
         * Static and nested inside DetailBean, so it can be created without any DetailBean
         * instance.
         */
        public static class UniqueCodeItemsBean implements BaseModel {
            private String completionTime;
            /**
             * errorType is an int that defaults to 0 when unset; completionTime is kept as a
             * string and never parsed here.
             */
            private int errorType;
            private String uniqueCode;

            public String getCompletionTime() {
                return completionTime;
            }

            public void setCompletionTime(String completionTime) {
                this.completionTime = completionTime;
            }

            public int getErrorType() {
                return errorType;
            }

            public void setErrorType(int errorType) {
                this.errorType = errorType;
            }

            public String getUniqueCode() {
                return uniqueCode;
            }

            public void setUniqueCode(String uniqueCode) {
                this.uniqueCode = uniqueCode;
            }
        }
    }
}
