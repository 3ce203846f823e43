/*
 * Holds one page of pending-order results as three nested levels of plain beans: the outer object
 * with its paging counters, each record in records, and each record's item list. The setters store
 * values and the getters read them back with no validation in between. Only the customer id getter
 * and the two price getters change what they return. Every other getter returns the stored field
 * or reference as is, so all callers share and can change the same lists. All three levels
 * implement Serializable, so the whole graph is serialized together.
 */
package com.pririvel.seller.model;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 待客订单列表数据实体
 */
public class PendingOrderListModel implements BaseModel, Serializable {
    /**
     * Paging counters are stored as given; nothing here checks that current, pages, size and total
     * agree with each other or with records.size().
     */
    private int current;
    private boolean hitCount;
    /**
     * Typed with a wildcard, so callers can read elements only as Object and cannot add anything
     * but null through this reference. Its contents are serialized along with this object, so they
     * must be serializable.
     */
    private List<?> orders;
    private int pages;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only that class. It stays null
     * if never set, and getRecords() returns it without a null check.
     */
    private ArrayList<RecordsBean> records;
    private boolean searchCount;
    private int size;
    private int total;

    //----------------------set/get------------------------
    public int getCurrent() {
        return current;
    }

    public List<?> getOrders() {
        return orders;
    }

    public int getPages() {
        return pages;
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

    public boolean isHitCount() {
        return hitCount;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setHitCount(boolean hitCount) {
        this.hitCount = hitCount;
    }

    public void setOrders(List<?> orders) {
        this.orders = orders;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One entry in records, holding its header values and its own item list; none of them are
     * checked or derived here.
     */
    public static class RecordsBean implements BaseModel, Serializable {
        private String customerId;
        private String customerName;
        /**
         * Kept as an int rather than a boolean; any value is stored and returned unchanged.
         */
        private int deleted;
        private String id;
        private String invoiceName;
        private String operatorName;
        private String pendingNo;
        /**
         * Returned by reference from getPendingOrderItemVos(), so any change to the list is seen
         * by every holder of this record.
         */
        private List<PendingOrderItemVosBean> pendingOrderItemVos;
        private String pendingTime;
        private String remarks;
        /**
         * A primitive, so it reads 0 when never set, while warehouseName reads null.
         */
        private int warehouseId;
        private String warehouseName;

        //----------------------set/get------------------------
        public String getCustomerId() {
            // Unlike the other getters, this one returns an empty string instead of the stored
            // value when StringUtil.isEmpty(customerId) returns true. The field itself keeps its
            // original value.
            return StringUtil.isEmpty(customerId)?"":customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public int getDeleted() {
            return deleted;
        }

        public String getId() {
            return id;
        }

        public String getInvoiceName() {
            return invoiceName;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getPendingNo() {
            return pendingNo;
        }

        public List<PendingOrderItemVosBean> getPendingOrderItemVos() {
            return pendingOrderItemVos;
        }

        public String getPendingTime() {
            return pendingTime;
        }

        public String getRemarks() {
            return remarks;
        }

        public int getWarehouseId() {
            return warehouseId;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInvoiceName(String invoiceName) {
            this.invoiceName = invoiceName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public void setPendingNo(String pendingNo) {
            this.pendingNo = pendingNo;
        }

        public void setPendingOrderItemVos(List<PendingOrderItemVosBean> pendingOrderItemVos) {
            this.pendingOrderItemVos = pendingOrderItemVos;
        }

        public void setPendingTime(String pendingTime) {
            this.pendingTime = pendingTime;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setWarehouseId(int warehouseId) {
            this.warehouseId = warehouseId;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }

        /**
         * One item line. Most fields are stored verbatim, but originalPrice and unitPrice are
         * rounded to two decimals when read.
         */
        public static class PendingOrderItemVosBean implements BaseModel, Serializable{
            /**
             * Held as Object, so whatever was set (a number, a string or null) comes back with its
             * runtime type and callers must check or cast it. These values are serialized with the
             * item, so they must be serializable.
             */
            private Object actualNum;
            private Object allActualNum;
            private Object allSaleableNum;
            private String barCode;
            private String id;
            /**
             * Flags kept as ints rather than booleans; no range is enforced.
             */
            private int isCustomGoods;
            private int isGift;
            private List<?> orderItemSubDTOList;
            /**
             * Stored at full precision and rounded only by the getter. Setting 10.005 reads back
             * as 10.01, while the field still holds 10.005.
             */
            private BigDecimal originalPrice;
            private Object parentId;
            /**
             * A primitive long, so an unset value reads 0 rather than null, while the item's own
             * id is a String.
             */
            private long pendingOrderId;
            private String productRemarks;
            private int productType;
            private int quantity;
            private String remarks;
            private Object saleableNum;
            private String skuCode;
            private String skuColour;
            private String skuId;
            private String skuImage;
            private String skuName;
            private String skuSpec;
            private String skuSpecs;
            private String spuCode;
            private String spuId;
            private String spuImage;
            private String spuName;
            private int type;
            private BigDecimal unitPrice;
            private String uuid;
            /**
             * A primitive double with no rounding, unlike the two BigDecimal prices.
             */
            private double weight;

            //----------------------set/get------------------------
            public Object getActualNum() {
                return actualNum;
            }

            public Object getAllActualNum() {
                return allActualNum;
            }

            public Object getAllSaleableNum() {
                return allSaleableNum;
            }

            public String getBarCode() {
                return barCode;
            }

            public String getId() {
                return id;
            }

            public int getIsCustomGoods() {
                return isCustomGoods;
            }

            public int getIsGift() {
                return isGift;
            }

            public List<?> getOrderItemSubDTOList() {
                return orderItemSubDTOList;
            }

            public BigDecimal getOriginalPrice() {
                // A missing price reads as zero with scale 2 instead of null, so callers can do
                // arithmetic or display it without a null check. A new instance is built on every
                // call.
                if(originalPrice == null){
                    return new BigDecimal("0.00");
                }
                // RoundingMode.UP rounds away from zero whenever a nonzero digit is dropped:
                // 12.341 becomes 12.35, -12.341 becomes -12.35, and 12.3 is padded to 12.30. The
                // stored field keeps its full precision, so each call rounds again from that
                // value.
                return originalPrice.setScale(2, RoundingMode.UP);
            }

            public Object getParentId() {
                return parentId;
            }

            public long getPendingOrderId() {
                return pendingOrderId;
            }

            public String getProductRemarks() {
                return productRemarks;
            }

            public int getProductType() {
                return productType;
            }

            public int getQuantity() {
                return quantity;
            }

            public String getRemarks() {
                return remarks;
            }

            public Object getSaleableNum() {
                return saleableNum;
            }

            public String getSkuCode() {
                return skuCode;
            }

            public String getSkuColour() {
                return skuColour;
            }

            public String getSkuId() {
                return skuId;
            }

            public String getSkuImage() {
                return skuImage;
            }

            public String getSkuName() {
                return skuName;
            }

            public String getSkuSpec() {
                return skuSpec;
            }

            public String getSkuSpecs() {
                return skuSpecs;
            }

            public String getSpuCode() {
                return spuCode;
            }

            public String getSpuId() {
                return spuId;
            }

            public String getSpuImage() {
                return spuImage;
            }

            public String getSpuName() {
                return spuName;
            }

            public int getType() {
                return type;
            }

            public BigDecimal getUnitPrice() {
                // Same zero default as getOriginalPrice(): a null unit price reads as 0.00 instead
                // of null.
                if (unitPrice == null){
                    return new BigDecimal("0.00");
                }
                // A stored 8.001 reads as 8.01 and 8 reads as 8.00. Any nonzero digit beyond the
                // second decimal pushes the value one cent away from zero.
                return unitPrice.setScale(2, RoundingMode.UP);
            }

            public String getUuid() {
                return uuid;
            }

            public double getWeight() {
                return weight;
            }

            public void setActualNum(Object actualNum) {
                this.actualNum = actualNum;
            }

            public void setAllActualNum(Object allActualNum) {
                this.allActualNum = allActualNum;
            }

            public void setAllSaleableNum(Object allSaleableNum) {
                this.allSaleableNum = allSaleableNum;
            }

            public void setBarCode(String barCode) {
                this.barCode = barCode;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsCustomGoods(int isCustomGoods) {
                this.isCustomGoods = isCustomGoods;
            }

            public void setIsGift(int isGift) {
                this.isGift = isGift;
            }

            public void setOrderItemSubDTOList(List<?> orderItemSubDTOList) {
                this.orderItemSubDTOList = orderItemSubDTOList;
            }

            /**
             * Stores the value as passed, null included. Rounding happens only in
             * getOriginalPrice(), so a set-then-get round trip can change the value.
             */
            public void setOriginalPrice(BigDecimal originalPrice) {
                this.originalPrice = originalPrice;
            }

            public void setParentId(Object parentId) {
                this.parentId = parentId;
            }

            public void setPendingOrderId(long pendingOrderId) {
                this.pendingOrderId = pendingOrderId;
            }

            public void setProductRemarks(String productRemarks) {
                this.productRemarks = productRemarks;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            /**
             * No bounds check; zero or negative quantities are stored as given.
             */
            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setSaleableNum(Object saleableNum) {
                this.saleableNum = saleableNum;
            }

            public void setSkuCode(String skuCode) {
                this.skuCode = skuCode;
            }

            public void setSkuColour(String skuColour) {
                this.skuColour = skuColour;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public void setSkuImage(String skuImage) {
                this.skuImage = skuImage;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }

            public void setSkuSpec(String skuSpec) {
                this.skuSpec = skuSpec;
            }

            public void setSkuSpecs(String skuSpecs) {
                this.skuSpecs = skuSpecs;
            }

            public void setSpuCode(String spuCode) {
                this.spuCode = spuCode;
            }

            public void setSpuId(String spuId) {
                this.spuId = spuId;
            }

            public void setSpuImage(String spuImage) {
                this.spuImage = spuImage;
            }

            public void setSpuName(String spuName) {
                this.spuName = spuName;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Accepts any scale, but reading back through getUnitPrice() rounds up to two
             * decimals, so 3.0001 set here reads as 3.01.
             */
            public void setUnitPrice(BigDecimal unitPrice) {
                this.unitPrice = unitPrice;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public void setWeight(double weight) {
                this.weight = weight;
            }
        }
    }
}
