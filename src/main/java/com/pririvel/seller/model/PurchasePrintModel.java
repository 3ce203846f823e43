/*
 * Mutable bean tree, four levels deep, read and filled field by field. The root holds a page bean
 * and a separate int count. The page bean holds counters, flags and a list of records. Each record
 * holds SKU, price, warehouse and status fields plus a list of order codes, and each order code
 * holds strings plus a list of per-source-order entries. No class declares a constructor, so
 * instances start from defaults and are filled through setters. Only three record getters
 * transform their value; every other accessor stores or returns the field unchanged, and lists go
 * in and out by reference.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * Root of the tree. sourceOrderNoCount is kept beside the page bean, not computed from it, so
 * nothing here keeps it in step with the number of source order entries nested below.
 */
public class PurchasePrintModel implements BaseModel {
    private AppPurchaseSkuDataVOIPageBean appPurchaseSkuDataVOIPage;
    private int sourceOrderNoCount;

    /**
     * Returns the stored bean itself, or null if setAppPurchaseSkuDataVOIPage was never called, so
     * readers must check before walking down to the records.
     */
    public AppPurchaseSkuDataVOIPageBean getAppPurchaseSkuDataVOIPage() {
        return appPurchaseSkuDataVOIPage;
    }

    /**
     * Defaults to 0 until set, so an unset count and a real count of zero read the same.
     */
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
     * Holds four int counters, two boolean flags and two lists. No method relates them, so total,
     * pages, size and current are whatever was last set and need not match the length of records.
     */
    public static class AppPurchaseSkuDataVOIPageBean implements BaseModel {
        private int current;
        private boolean hitCount;
        /**
         * The wildcard element type means readers get each element as Object and cannot add
         * anything but null through this type.
         */
        private ArrayList<?> orders;
        private int pages;
        /**
         * Stays null until setRecords is called, so an unset page (null) and an empty page (size
         * 0) look different to callers.
         */
        private ArrayList<RecordsBean> records;
        private boolean searchCount;
        private int size;
        private int total;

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
         * Returns the live list, not a copy: removing or sorting through the result changes the
         * rows held by this bean.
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

        public void setOrders(ArrayList<?> orders) {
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
         * One row of the page: plain data fields, two local flags that start false, and the only
         * getters in this file that compute their result instead of returning the field.
         */
        public static class RecordsBean implements BaseModel {
            /**
             * Kept exactly as set, possibly null and at any scale; getAmount normalises only on
             * the way out, so the stored value and the returned value can differ.
             */
            private BigDecimal amount;
            /**
             * Typed Object, so any value can be stored, and getCodeStatus returns it unchanged;
             * unlike matchStatus, it is never folded to an int.
             */
            private Object codeStatus;
            /**
             * The only long id in this file; the other ids here are int or String.
             */
            private long customerId;
            private int dataSource;
            private int distributionStatus;
            /**
             * Typed Object here, while OrderCodeListBean has its own String field of the same
             * name; the two fields are separate and nothing copies one into the other.
             */
            private Object erpCodeUuid;
            private String erpCustomerId;
            private String excType;
            private String groupKeyV1;
            /**
             * A String at this level but an int in SourceOrderNoInfoListBean, so the two isCancel
             * values are not interchangeable without conversion.
             */
            private String isCancel;
            private int kxUpdatePriceSwitch;
            /**
             * Raw value of any type. It is read back only through getMatchStatus, which reduces it
             * to 0 or 1, so the original type and value cannot be recovered from the getter.
             */
            private Object matchStatus;
            private int num;
            private ArrayList<OrderCodeListBean> orderCodeList;
            private String paymentNode;
            /**
             * Follows the same rule as amount: stored as given and normalised only by its getter.
             */
            private BigDecimal purchasePrice;
            private String skuCode;
            private String skuImage;
            private String skuKey;
            private String skuName;
            private String skuSpecs;
            private String spuCode;
            private String supplierId;
            private int uuid;
            private String warehouseId;
            private String warehouseName;
            /**
             * Both flags are independent of the data fields and change only through setChecked and
             * setRvTag.
             */
            private boolean isChecked = false;
            private boolean isRvTag = false;

            /**
             * Returns a new BigDecimal at scale 2 and leaves the field untouched. RoundingMode.UP
             * rounds away from zero whenever digits are dropped: 12.341 gives 12.35, -1.231 gives
             * -1.24, 7 gives 7.00, and 3.5 gives 3.50 with nothing rounded. A null field yields
             * 0.00 instead of null, so callers can do arithmetic without a null check.
             * BigDecimal.equals also compares scale, so the fixed scale lets two results from this
             * getter compare equal whenever their values match.
             */
            public BigDecimal getAmount() {
                if (amount == null) {
                    // The literal already has scale 2, so setScale keeps it at 0.00; a fresh
                    // instance is built on every call.
                    return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
                }
                return amount.setScale(2, RoundingMode.UP);
            }

            public Object getCodeStatus() {
                return codeStatus;
            }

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
             * Reduces whatever setMatchStatus stored to an int and returns 0 or 1 on every path.
             * It gives 1 only when the value reads as the number one, and 0 for null, for any
             * other number, and for unrecognised types such as Boolean. Traces: Integer 1 gives 1,
             * Integer 2 gives 0, Long 1 gives 1 through the Number branch, and the String "1.0"
             * gives 0 because parseInt rejects the decimal point.
             */
            public int getMatchStatus() {
                if (matchStatus == null) return 0;
                // Integer is also a Number, so the later branch would give the same answer;
                // testing Integer first simply unboxes it directly.
                if (matchStatus instanceof Integer) {
                    return ((Integer) matchStatus == 1) ? 1 : 0;
                } else if (matchStatus instanceof String) {
                    try {
                        // trim lets " 1 " parse to 1; anything parseInt rejects, such as "abc", is
                        // caught below and read as 0 instead of being thrown to the caller.
                        int v = Integer.parseInt(((String) matchStatus).trim());
                        return v == 1 ? 1 : 0;
                    } catch (NumberFormatException e) {
                        return 0;
                    }
                } else if (matchStatus instanceof Number) {
                    return ((Number) matchStatus).intValue() == 1 ? 1 : 0;
                }
                return 0;
            }

            public int getNum() {
                return num;
            }

            /**
             * Returns the live list, or null if setOrderCodeList was never called.
             */
            public ArrayList<OrderCodeListBean> getOrderCodeList() {
                return orderCodeList;
            }

            public String getPaymentNode() {
                return paymentNode;
            }

            /**
             * Same normalisation as getAmount: null becomes 0.00, and any other value is rounded
             * away from zero to two places, so 9.999 gives 10.00.
             */
            public BigDecimal getPurchasePrice() {
                if (purchasePrice == null) {
                    return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
                }
                return purchasePrice.setScale(2, RoundingMode.UP);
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

            public int getUuid() {
                return uuid;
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

            public boolean isRvTag() {
                return isRvTag;
            }

            public void setAmount(BigDecimal amount) {
                this.amount = amount;
            }

            public void setChecked(boolean checked) {
                // The parameter is named checked, which differs from the field isChecked, so the
                // bare field name needs no this.
                isChecked = checked;
            }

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

            public void setMatchStatus(Object matchStatus) {
                this.matchStatus = matchStatus;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setOrderCodeList(ArrayList<OrderCodeListBean> orderCodeList) {
                this.orderCodeList = orderCodeList;
            }

            public void setPaymentNode(String paymentNode) {
                this.paymentNode = paymentNode;
            }

            public void setPurchasePrice(BigDecimal purchasePrice) {
                this.purchasePrice = purchasePrice;
            }

            public void setRvTag(boolean rvTag) {
                isRvTag = rvTag;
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

            public void setUuid(int uuid) {
                this.uuid = uuid;
            }

            public void setWarehouseId(String warehouseId) {
                this.warehouseId = warehouseId;
            }

            public void setWarehouseName(String warehouseName) {
                this.warehouseName = warehouseName;
            }

            /**
             * Groups seven string fields for one order code with its list of source order entries;
             * only that list is not a String.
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
                 * Null until setSourceOrderNoInfoList is called; the getter returns this same
                 * list, so edits through it change this bean.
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
                 * Innermost level: integer quantities and status codes for one source order, plus
                 * three local fields with their own starting values (checked false,
                 * etDistributionNum -1, PrintSubscript null).
                 */
                public static class SourceOrderNoInfoListBean implements BaseModel {
                    /**
                     * The quantity fields (cancelAbleNum, distributionNum, expNum,
                     * unDistributionNum) are independent ints; no method here checks that they add
                     * up or stay non-negative.
                     */
                    private int cancelAbleNum;
                    private int changePurchasePriceFlag;
                    private int distributionNum;
                    private int distributionStatus;
                    private String excType;
                    private int expNum;
                    private int isCancel;
                    private int isCancelStock;
                    private int isRefund;
                    /**
                     * Held as a plain string in whatever format was set; nothing here parses it.
                     */
                    private String printTime;
                    private String purchaseRecordId;
                    private int purchaseType;
                    private int pushStatus;
                    private String sourceOrderNo;
                    private int status;
                    private int unDistributionNum;

                    private boolean isChecked = false;
                    /**
                     * Starts at -1 rather than 0, so a value never passed to setEtDistributionNum
                     * reads back as -1 and can be told apart from a set 0.
                     */
                    private int etDistributionNum = -1;
                    /**
                     * Capitalised field name; its accessors are getPrintSubscript and
                     * setPrintSubscript, and it stays null until set.
                     */
                    private String PrintSubscript;

                    public int getCancelAbleNum() {
                        return cancelAbleNum;
                    }

                    public int getChangePurchasePriceFlag() {
                        return changePurchasePriceFlag;
                    }

                    public int getDistributionNum() {
                        return distributionNum;
                    }

                    public int getDistributionStatus() {
                        return distributionStatus;
                    }

                    public int getEtDistributionNum() {
                        return etDistributionNum;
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

                    public String getPrintSubscript() {
                        return PrintSubscript;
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

                    public int getUnDistributionNum() {
                        return unDistributionNum;
                    }

                    public boolean isChecked() {
                        return isChecked;
                    }

                    public void setCancelAbleNum(int cancelAbleNum) {
                        this.cancelAbleNum = cancelAbleNum;
                    }

                    public void setChangePurchasePriceFlag(int changePurchasePriceFlag) {
                        this.changePurchasePriceFlag = changePurchasePriceFlag;
                    }

                    public void setChecked(boolean checked) {
                        isChecked = checked;
                    }

                    public void setDistributionNum(int distributionNum) {
                        this.distributionNum = distributionNum;
                    }

                    public void setDistributionStatus(int distributionStatus) {
                        this.distributionStatus = distributionStatus;
                    }

                    public void setEtDistributionNum(int etDistributionNum) {
                        this.etDistributionNum = etDistributionNum;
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

                    public void setPrintSubscript(String printSubscript) {
                        // The parameter printSubscript differs in case from the field
                        // PrintSubscript, so the bare name on the left resolves to the field
                        // without this.
                        PrintSubscript = printSubscript;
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
