/*
 * Holds one page of after-sale records: the current page, page size, total and a list of records.
 * Each record covers one item in one warehouse and holds a list of after-sale code entries, each
 * with its own quantity, price and checked flag. Records and code entries also hold screen state:
 * checked flags, a tag flag and a summed amount. Callers change that state through setters, and
 * nothing here recomputes it. The paging ints are stored as received and are not checked against
 * the size of records.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class AfterSaleListModel implements BaseModel {


    /**
     * current : 1
     * records : [{"afterSaleCodeList":["1","2","3"]，"warehouseName": "武汉仓",
     * "afterSaleType": 1,"num":5,"skuName": "ps2111白色袖T恤衫","skuSpecs":"白色","skuCode":"11",
     * "skuImage":"url","warehouseId":"1","matchStatus":0}]
     * size : 10
     * total : 2
     */

    private int current;
    private int size;
    private int total;
    /**
     * Null when the reply has no records key.
     */
    private ArrayList<RecordsBean> records;

    public int getCurrent() {
        return current;
    }

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One item and warehouse pair with its after-sale code entries. Each entry in
     * afterSaleCodeList is an AfterSaleCodeListBean object with its own code, price and quantity.
     */
    public static class RecordsBean implements BaseModel {
        /**
         * afterSaleCodeList : ["1","2","3"] warehouseName : 武汉仓 afterSaleType : 1 num : 5 skuName :
         * ps2111白色袖T恤衫 skuSpecs : 白色 skuCode : 11 skuImage : url warehouseId : 1 matchStatus : 0
         */
        //匹配状态（0:未匹配；1:已匹配）
        private int matchStatus;
        //分仓的售后单号列表
        private ArrayList<AfterSaleCodeListBean> afterSaleCodeList;
        //分仓名称
        private String warehouseName;
        //售后类型（1:一般售后单;2:大货量 3:实物样，4:计件员工）(1,2,3一般的处理多个原因类型只显示第一个 )
        private int afterSaleType;
        //商品数量
        private int num;
        //商品名称
        private String skuName;
        //规格
        private String skuSpecs;
        //商品信息
        private String skuCode;
        /**
         * Separate from skuCode; neither one is derived from the other.
         */
        private String spuCode;
        //商品图片
        private String skuImage;
        //分仓号
        private String warehouseId;
        /**
         * Not transient, so with Gson's default naming this field maps to a JSON key named
         * isChecked and is read back if a reply carries that key. It starts false.
         */
        private boolean isChecked = false;
        // 是否显示tag
        private boolean isShowRvTag = false;
        //合计金额
        private double hasTotalAmount = 0;

        public ArrayList<AfterSaleCodeListBean> getAfterSaleCodeList() {
            return afterSaleCodeList;
        }

        public int getAfterSaleType() {
            return afterSaleType;
        }

        /**
         * Starts at 0 and changes only through setHasTotalAmount. Nothing here sums the code
         * entries' prices into it, so it holds whatever the caller last set.
         */
        public double getHasTotalAmount() {
            return hasTotalAmount;
        }

        public int getMatchStatus() {
            return matchStatus;
        }

        public int getNum() {
            return num;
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

        public String getSkuSpecs() {
            return skuSpecs;
        }

        public String getSpuCode() {
            return spuCode;
        }

        public String getWarehouseId() {
            return warehouseId;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public boolean isShowRvTag() {
            return isShowRvTag;
        }

        public void setAfterSaleCodeList(ArrayList<AfterSaleCodeListBean> afterSaleCodeList) {
            this.afterSaleCodeList = afterSaleCodeList;
        }

        public void setAfterSaleType(int afterSaleType) {
            this.afterSaleType = afterSaleType;
        }

        /**
         * Sets only this record's flag. The checked flags of its code entries are left as they
         * are, so callers keep the two levels in step.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setHasTotalAmount(double hasTotalAmount) {
            this.hasTotalAmount = hasTotalAmount;
        }

        public void setMatchStatus(int matchStatus) {
            this.matchStatus = matchStatus;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setShowRvTag(boolean showRvTag) {
            isShowRvTag = showRvTag;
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

        public void setSkuSpecs(String skuSpecs) {
            this.skuSpecs = skuSpecs;
        }

        public void setSpuCode(String spuCode) {
            this.spuCode = spuCode;
        }

        public void setWarehouseId(String warehouseId) {
            this.warehouseId = warehouseId;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }

        /**
         * 分仓的售后单号列表
         */
        public static class AfterSaleCodeListBean implements BaseModel {

            //退款类型
            private Integer refundType;
            /**
             * The quantity for this one code. Nothing here sums these into the record's num.
             */
            private int num;
            /**
             * A double, so adding prices directly can drift. For example, 0.1 + 0.2 gives
             * 0.30000000000000004.
             */
            private double afterSalePrice;
            private String afterSaleCode;
            private String purchaseRecordId;
            //0不支持改变 1支持
            private int changeRefundPriceFlag;
            /**
             * Per-entry checked state. It starts false and is independent of the record's own
             * isChecked.
             */
            private boolean isChecked = false;

            public String getAfterSaleCode() {
                return afterSaleCode;
            }

            public double getAfterSalePrice() {
                return afterSalePrice;
            }

            public int getChangeRefundPriceFlag() {
                return changeRefundPriceFlag;
            }

            public int getNum() {
                return num;
            }

            public String getPurchaseRecordId() {
                return purchaseRecordId;
            }

            /**
             * A boxed Integer, so this returns null when the reply omits refundType. Unboxing that
             * null into an int throws NullPointerException.
             */
            public Integer getRefundType() {
                return refundType;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setAfterSaleCode(String afterSaleCode) {
                this.afterSaleCode = afterSaleCode;
            }

            public void setAfterSalePrice(double afterSalePrice) {
                this.afterSalePrice = afterSalePrice;
            }

            public void setChangeRefundPriceFlag(int changeRefundPriceFlag) {
                this.changeRefundPriceFlag = changeRefundPriceFlag;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setPurchaseRecordId(String purchaseRecordId) {
                this.purchaseRecordId = purchaseRecordId;
            }

            public void setRefundType(Integer refundType) {
                this.refundType = refundType;
            }
        }
    }
}
