/*
 * Models one page of purchase SKU records returned together with a count of source order numbers.
 * The data nests four levels: the outer model holds a paging bean, the paging bean holds a list of
 * records, each record holds a list of order codes, and each order code holds a list of source
 * order entries. Nearly all members only store and return values; getMatchStatus is the one that
 * computes, folding whatever raw value was set into 0 or 1. The two isChecked flags and the
 * isRvTag flag begin false and sit next to the received data, changed only through their setters.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class UniqueCodePageListModel implements BaseModel {

    /**
     * Stored as received; nothing here checks it against the number of records or source order
     * entries in the page.
     */
    private int sourceOrderNoCount;
    /**
     * Null until set; code that walks down to the records must check each level for null, since
     * every list and bean reference here defaults to null.
     */
    private AppPurchaseSkuDataVOIPageBean appPurchaseSkuDataVOIPage;

    public AppPurchaseSkuDataVOIPageBean getAppPurchaseSkuDataVOIPage() {
        return appPurchaseSkuDataVOIPage;
    }

    public int getSourceOrderNoCount() {
        return sourceOrderNoCount;
    }

    public void setAppPurchaseSkuDataVOIPage(AppPurchaseSkuDataVOIPageBean appPurchaseSkuDataVOIPage) {
        this.appPurchaseSkuDataVOIPage = appPurchaseSkuDataVOIPage;
    }

    public void setSourceOrderNoCount(int sourceOrderNoCount) {
        this.sourceOrderNoCount = sourceOrderNoCount;
    }

    /**
     * Paging wrapper around the record list: total, size, current, pages and the two count flags
     * are plain values, and no getter derives one from another, so for example pages is not
     * recomputed from total and size.
     */
    public static class AppPurchaseSkuDataVOIPageBean implements BaseModel {

        private int total;
        private int size;
        private int current;
        private boolean searchCount;
        private int pages;
        private ArrayList<RecordsBean> records;
        /**
         * Declared with a wildcard element type, so callers can read elements only as Object and,
         * through this type, can add nothing but null.
         */
        private ArrayList<?> orders;

        public int getCurrent() {
            return current;
        }

        public ArrayList<?> getOrders() {
            return orders;
        }

        public int getPages() {
            return pages;
        }

        /**
         * Returns the stored list itself, so changes made through it are seen by every holder of
         * this page.
         */
        public ArrayList<RecordsBean> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Reads hitCount, which is declared further down; Java field order does not matter for
         * this, and the flag is false until setHitCount runs.
         */
        public boolean isHitCount() {
            return hitCount;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        private boolean hitCount;
        public void setCurrent(int current) {
            this.current = current;
        }

        /**
         * Writes the flag that isHitCount reads; nothing else in the bean depends on it.
         */
        public void setHitCount(boolean hitCount) {
            this.hitCount = hitCount;
        }

        /**
         * Stores a list of any element type, keeping the same reference.
         */
        public void setOrders(ArrayList<?> orders) {
            this.orders = orders;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * Replaces the record list reference; the check flags live on each record, so the new list
         * brings whatever flags its own records hold.
         */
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
         * One SKU line in the page. Besides the received fields it keeps two local flags,
         * isChecked and isRvTag, and exposes matchStatus only through a 0-or-1 view.
         */
        public static class RecordsBean implements BaseModel {

            private double amount;
            /**
             * Typed as Object, so whatever value type the data carried is kept as is;
             * getCodeStatus returns it raw, with no normalising like getMatchStatus does.
             */
            private Object codeStatus;
            private long customerId;
            private int dataSource;
            private int distributionStatus;
            /**
             * Object here, while OrderCodeListBean declares a field of the same name as String, so
             * values are not interchangeable without a conversion.
             */
            private Object erpCodeUuid;
            private String erpCustomerId;
            private String excType;
            private String groupKeyV1;
            /**
             * A String on this class but an int on SourceOrderNoInfoListBean.
             */
            private String isCancel;
            private int kxUpdatePriceSwitch;
            /**
             * Declared as Object so that a number or a string can be held exactly as received.
             */
            private Object matchStatus;
            private int memberPriceFlag;
            private int num;
            private String paymentNode;
            private double purchasePrice;
            private double purchaseTotalPrice;
            private String skuCode;
            private String skuImage;
            private String skuKey;
            private String skuName;
            private String skuSpecs;
            private String spuCode;
            private String supplierId;
            private String warehouseId;
            private String warehouseName;
            /**
             * Both flags start false on every new record and change only through setChecked and
             * setRvTag.
             */
            private boolean isChecked=false;
            private boolean isRvTag=false;
            /**
             * Null until set; the getter returns this same list.
             */
            private ArrayList<OrderCodeListBean> orderCodeList;
            private int uuid;

            public boolean isRvTag() {
                return isRvTag;
            }

            /**
             * Assigns the field without this., since the parameter name rvTag differs from the
             * field name isRvTag.
             */
            public void setRvTag(boolean rvTag) {
                isRvTag = rvTag;
            }

            public int getUuid() {
                return uuid;
            }

            public void setUuid(int uuid) {
                this.uuid = uuid;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public double getAmount() {
                return amount;
            }

            public Object getCodeStatus() {
                return codeStatus;
            }

            /**
             * Held as a long, unlike the int ids elsewhere in this file, so values above
             * Integer.MAX_VALUE fit.
             */
            public long getCustomerId() {
                return customerId;
            }

            public int getDataSource() {
                return dataSource;
            }

            public int getDistributionStatus() {
                return distributionStatus;
            }

            public Object getErpCodeUuid() {
                return erpCodeUuid;
            }

            public String getErpCustomerId() {
                return erpCustomerId;
            }

            public String getExcType() {
                return excType;
            }

            public String getGroupKeyV1() {
                return groupKeyV1;
            }

            public String getIsCancel() {
                return isCancel;
            }

            public int getKxUpdatePriceSwitch() {
                return kxUpdatePriceSwitch;
            }

            /**
             * Maps the raw matchStatus to exactly 1 or 0, returning 1 only when the value reads as
             * the whole number one. Checks run in order: null gives 0, then Integer, then String,
             * then any other Number; anything else, such as a Boolean, gives 0. So
             * setMatchStatus(1) and setMatchStatus("1") both read back as 1, while 2 reads back as
             * 0.
             */
            public int getMatchStatus() {
                if (matchStatus == null) {
                    return 0;
                }
                // Integer is tested before the general Number case, comparing the unboxed value
                // directly: 1 gives 1, while 0 or 2 give 0.
                if (matchStatus instanceof Integer) {
                    return (Integer) matchStatus == 1 ? 1 : 0;
                }
                if (matchStatus instanceof String) {
                    try {
                        // Whitespace is trimmed first, so " 1 " parses to 1 and yields 1; "1.0",
                        // "abc" or a number beyond int range such as "99999999999" all throw
                        // NumberFormatException and fall to the catch, which returns 0.
                        int value = Integer.parseInt(((String) matchStatus).trim());
                        return value == 1 ? 1 : 0;
                    } catch (NumberFormatException e) {
                        return 0;
                    }
                }
                // Catches the remaining Number types through intValue, which truncates and
                // narrows: Double 1.9 and 1.0 both give 1, Double 0.99 gives 0, and a Long of
                // 4294967297 narrows to 1 and so also gives 1.
                if (matchStatus instanceof Number) {
                    return ((Number) matchStatus).intValue() == 1 ? 1 : 0;
                }
                return 0;
            }

            public int getMemberPriceFlag() {
                return memberPriceFlag;
            }

            public int getNum() {
                return num;
            }

            public String getPaymentNode() {
                return paymentNode;
            }

            public double getPurchasePrice() {
                return purchasePrice;
            }

            /**
             * Returned as stored; it is not recomputed from purchasePrice and num.
             */
            public double getPurchaseTotalPrice() {
                return purchaseTotalPrice;
            }

            public String getSkuCode() {
                return skuCode;
            }

            public String getSkuImage() {
                return skuImage;
            }

            public String getSkuKey() {
                return skuKey;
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

            public String getSupplierId() {
                return supplierId;
            }

            public String getWarehouseId() {
                return warehouseId;
            }

            public String getWarehouseName() {
                return warehouseName;
            }

            public ArrayList<OrderCodeListBean> getOrderCodeList() {
                return orderCodeList;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            /**
             * Stores the value unchanged; the getter returns it as an Object, so callers must
             * check its type themselves.
             */
            public void setCodeStatus(Object codeStatus) {
                this.codeStatus = codeStatus;
            }

            public void setCustomerId(long customerId) {
                this.customerId = customerId;
            }

            public void setDataSource(int dataSource) {
                this.dataSource = dataSource;
            }

            public void setDistributionStatus(int distributionStatus) {
                this.distributionStatus = distributionStatus;
            }

            public void setErpCodeUuid(Object erpCodeUuid) {
                this.erpCodeUuid = erpCodeUuid;
            }

            public void setErpCustomerId(String erpCustomerId) {
                this.erpCustomerId = erpCustomerId;
            }

            public void setExcType(String excType) {
                this.excType = excType;
            }

            public void setGroupKeyV1(String groupKeyV1) {
                this.groupKeyV1 = groupKeyV1;
            }

            public void setIsCancel(String isCancel) {
                this.isCancel = isCancel;
            }

            public void setKxUpdatePriceSwitch(int kxUpdatePriceSwitch) {
                this.kxUpdatePriceSwitch = kxUpdatePriceSwitch;
            }

            /**
             * Accepts any type and keeps it raw; conversion to 0 or 1 happens later, in
             * getMatchStatus, on every read.
             */
            public void setMatchStatus(Object matchStatus) {
                this.matchStatus = matchStatus;
            }

            public void setMemberPriceFlag(int memberPriceFlag) {
                this.memberPriceFlag = memberPriceFlag;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setPaymentNode(String paymentNode) {
                this.paymentNode = paymentNode;
            }

            /**
             * Updating the unit price leaves purchaseTotalPrice untouched; both must be set if
             * they are to agree.
             */
            public void setPurchasePrice(double purchasePrice) {
                this.purchasePrice = purchasePrice;
            }

            public void setPurchaseTotalPrice(double purchaseTotalPrice) {
                this.purchaseTotalPrice = purchaseTotalPrice;
            }

            public void setSkuCode(String skuCode) {
                this.skuCode = skuCode;
            }

            public void setSkuImage(String skuImage) {
                this.skuImage = skuImage;
            }

            public void setSkuKey(String skuKey) {
                this.skuKey = skuKey;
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

            public void setSupplierId(String supplierId) {
                this.supplierId = supplierId;
            }

            public void setWarehouseId(String warehouseId) {
                this.warehouseId = warehouseId;
            }

            public void setWarehouseName(String warehouseName) {
                this.warehouseName = warehouseName;
            }

            public void setOrderCodeList(ArrayList<OrderCodeListBean> orderCodeList) {
                this.orderCodeList = orderCodeList;
            }

            /**
             * One order code under a record, carrying text fields and the list of source order
             * entries for that code.
             */
            public static class OrderCodeListBean implements BaseModel {

                private String buyerMessage;
                private String customerSystemNo;
                private String erpCodeUuid;
                private String erpCodeUuidName;
                private String invoiceName;
                private String orderRemark;
                private String sellerMessage;
                /**
                 * Null until setSourceOrderNoInfoList is called; the getter and setter pass the
                 * list reference through without copying.
                 */
                private ArrayList<SourceOrderNoInfoListBean> sourceOrderNoInfoList;

                public String getBuyerMessage() {
                    return buyerMessage;
                }

                public String getCustomerSystemNo() {
                    return customerSystemNo;
                }

                public String getErpCodeUuid() {
                    return erpCodeUuid;
                }

                public String getErpCodeUuidName() {
                    return erpCodeUuidName;
                }

                public String getInvoiceName() {
                    return invoiceName;
                }

                public String getOrderRemark() {
                    return orderRemark;
                }

                public String getSellerMessage() {
                    return sellerMessage;
                }

                public ArrayList<SourceOrderNoInfoListBean> getSourceOrderNoInfoList() {
                    return sourceOrderNoInfoList;
                }

                public void setBuyerMessage(String buyerMessage) {
                    this.buyerMessage = buyerMessage;
                }

                public void setCustomerSystemNo(String customerSystemNo) {
                    this.customerSystemNo = customerSystemNo;
                }

                public void setErpCodeUuid(String erpCodeUuid) {
                    this.erpCodeUuid = erpCodeUuid;
                }

                public void setErpCodeUuidName(String erpCodeUuidName) {
                    this.erpCodeUuidName = erpCodeUuidName;
                }

                public void setInvoiceName(String invoiceName) {
                    this.invoiceName = invoiceName;
                }

                public void setOrderRemark(String orderRemark) {
                    this.orderRemark = orderRemark;
                }

                public void setSellerMessage(String sellerMessage) {
                    this.sellerMessage = sellerMessage;
                }

                public void setSourceOrderNoInfoList(ArrayList<SourceOrderNoInfoListBean> sourceOrderNoInfoList) {
                    this.sourceOrderNoInfoList = sourceOrderNoInfoList;
                }

                /**
                 * One source order entry. Most fields are int counts and flags stored as received;
                 * etDistributionNum and isChecked are the two given starting values in their
                 * declarations.
                 */
                public static class SourceOrderNoInfoListBean implements BaseModel {

                    private int cancelAbleNum;
                    private int distributionNum;
                    /**
                     * Starts at -1 rather than 0 and keeps that value until setEtDistributionNum
                     * assigns another, so readers see -1 on any entry where it was never set, and
                     * a real 0 stays distinguishable from that.
                     */
                    private int etDistributionNum=-1;
                    private int distributionStatus;
                    private String excType;
                    private int expNum;
                    private int isCancel;
                    private int isCancelStock;
                    private int isRefund;
                    private String printTime;
                    private String purchaseRecordId;
                    private int purchaseType;
                    private int pushStatus;
                    private String sourceOrderNo;
                    private int status;
                    private int unDistributionNum;
                    private int changePurchasePriceFlag;
                    /**
                     * Starts false on every new entry and is separate from the record-level
                     * isChecked in RecordsBean; setting one does not change the other.
                     */
                    private boolean isChecked=false;

                    public int getCancelAbleNum() {
                        return cancelAbleNum;
                    }

                    public int getChangePurchasePriceFlag() {
                        return changePurchasePriceFlag;
                    }

                    public void setChangePurchasePriceFlag(int changePurchasePriceFlag) {
                        this.changePurchasePriceFlag = changePurchasePriceFlag;
                    }

                    public boolean isChecked() {
                        return isChecked;
                    }

                    public void setChecked(boolean checked) {
                        isChecked = checked;
                    }

                    public int getDistributionNum() {
                        return distributionNum;
                    }

                    public int getDistributionStatus() {
                        return distributionStatus;
                    }

                    /**
                     * Returns -1 when never set, so adding this across entries lowers the total by
                     * one for each unset entry.
                     */
                    public int getEtDistributionNum() {
                        return etDistributionNum;
                    }

                    public void setEtDistributionNum(int etDistributionNum) {
                        this.etDistributionNum = etDistributionNum;
                    }

                    public String getExcType() {
                        return excType;
                    }

                    public int getExpNum() {
                        return expNum;
                    }

                    public int getIsCancel() {
                        return isCancel;
                    }

                    public int getIsCancelStock() {
                        return isCancelStock;
                    }

                    public int getIsRefund() {
                        return isRefund;
                    }

                    public String getPrintTime() {
                        return printTime;
                    }

                    public String getPurchaseRecordId() {
                        return purchaseRecordId;
                    }

                    public int getPurchaseType() {
                        return purchaseType;
                    }

                    public int getPushStatus() {
                        return pushStatus;
                    }

                    public String getSourceOrderNo() {
                        return sourceOrderNo;
                    }

                    public int getStatus() {
                        return status;
                    }

                    /**
                     * Stored independently of distributionNum and cancelAbleNum; no member keeps
                     * these counts consistent with each other.
                     */
                    public int getUnDistributionNum() {
                        return unDistributionNum;
                    }

                    public void setCancelAbleNum(int cancelAbleNum) {
                        this.cancelAbleNum = cancelAbleNum;
                    }

                    public void setDistributionNum(int distributionNum) {
                        this.distributionNum = distributionNum;
                    }

                    public void setDistributionStatus(int distributionStatus) {
                        this.distributionStatus = distributionStatus;
                    }

                    public void setExcType(String excType) {
                        this.excType = excType;
                    }

                    public void setExpNum(int expNum) {
                        this.expNum = expNum;
                    }

                    public void setIsCancel(int isCancel) {
                        this.isCancel = isCancel;
                    }

                    public void setIsCancelStock(int isCancelStock) {
                        this.isCancelStock = isCancelStock;
                    }

                    public void setIsRefund(int isRefund) {
                        this.isRefund = isRefund;
                    }

                    public void setPrintTime(String printTime) {
                        this.printTime = printTime;
                    }

                    public void setPurchaseRecordId(String purchaseRecordId) {
                        this.purchaseRecordId = purchaseRecordId;
                    }

                    public void setPurchaseType(int purchaseType) {
                        this.purchaseType = purchaseType;
                    }

                    public void setPushStatus(int pushStatus) {
                        this.pushStatus = pushStatus;
                    }

                    public void setSourceOrderNo(String sourceOrderNo) {
                        this.sourceOrderNo = sourceOrderNo;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public void setUnDistributionNum(int unDistributionNum) {
                        this.unDistributionNum = unDistributionNum;
                    }
                }
            }
        }
    }
}
