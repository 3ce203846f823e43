/*
 * Wraps a paged response: a page bean with paging counters and a list of SKU records, plus a
 * source order count. Each record has a flat code list and company groups holding their own code
 * lists, along with selection and display flags. removeCodesByPurchaseRecordIds edits a record in
 * place, deleting matching codes from both structures and pruning groups. The nested code and
 * group beans here are separate classes from the same-named ones in AfterSaleScanModel: price is a
 * double and changeRefundPriceFlag an int, so values cannot be passed between them directly.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AfterSaleUniqueCodeListModel implements BaseModel {
    private AppAfterSaleSkuDataVOIPageBean appAfterSaleSkuDataVOIPage;
    /**
     * Kept beside the page, not inside it, so it is read from the outer model rather than from
     * paging data.
     */
    private int sourceOrderNoCount;

    public AppAfterSaleSkuDataVOIPageBean getAppAfterSaleSkuDataVOIPage() {
        return appAfterSaleSkuDataVOIPage;
    }

    public void setAppAfterSaleSkuDataVOIPage(AppAfterSaleSkuDataVOIPageBean appAfterSaleSkuDataVOIPage) {
        this.appAfterSaleSkuDataVOIPage = appAfterSaleSkuDataVOIPage;
    }

    public int getSourceOrderNoCount() {
        return sourceOrderNoCount;
    }

    public void setSourceOrderNoCount(int sourceOrderNoCount) {
        this.sourceOrderNoCount = sourceOrderNoCount;
    }

    /**
     * Paging counters and the record list exactly as received, with no checks tying records' size
     * to size or total.
     */
    public static class AppAfterSaleSkuDataVOIPageBean implements BaseModel {
        private int current;
        private boolean hitCount;
        private int pages;
        private ArrayList<RecordsBean> records;
        private boolean searchCount;
        private int size;
        private int total;

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public boolean isHitCount() {
            return hitCount;
        }

        public void setHitCount(boolean hitCount) {
            this.hitCount = hitCount;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public ArrayList<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(ArrayList<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One SKU row. Besides the received data it holds isChecked, isShowRvTag and
         * hasTotalAmount, which start as false, false and 0.
         */
        public static class RecordsBean implements BaseModel {

            private int afterSaleType;
            private String skuName;
            private String skuSpecs;
            private String skuImage;
            private String skuCode;
            private String spuCode;
            private String skuKey;
            private int num;
            private ArrayList<AfterSaleCodeListBean> afterSaleCodeList;
            private ArrayList<AfterSaleSkuCompanyNameBean> afterSaleSkuCompanyNameList;
            /**
             * A double, so amounts summed from it keep binary rounding error, unlike BigDecimal.
             */
            private double refundAmount;
            private int refundNum;
            private boolean isChecked = false;
            private int matchStatus;
            private boolean isShowRvTag = false;
            private double hasTotalAmount = 0d;
            private String warehouseName;
            private String warehouseId;

            public ArrayList<AfterSaleSkuCompanyNameBean> getAfterSaleSkuCompanyNameList() {
                return afterSaleSkuCompanyNameList;
            }

            public void setAfterSaleSkuCompanyNameList(ArrayList<AfterSaleSkuCompanyNameBean> afterSaleSkuCompanyNameList) {
                this.afterSaleSkuCompanyNameList = afterSaleSkuCompanyNameList;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getAfterSaleType() {
                return afterSaleType;
            }

            public void setAfterSaleType(int afterSaleType) {
                this.afterSaleType = afterSaleType;
            }

            public String getSkuKey() {
                return skuKey;
            }

            public void setSkuKey(String skuKey) {
                this.skuKey = skuKey;
            }

            public String getSkuName() {
                return skuName;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }

            public String getSkuSpecs() {
                return skuSpecs;
            }

            public void setSkuSpecs(String skuSpecs) {
                this.skuSpecs = skuSpecs;
            }

            public String getSkuImage() {
                return skuImage;
            }

            public void setSkuImage(String skuImage) {
                this.skuImage = skuImage;
            }

            public String getSkuCode() {
                return skuCode;
            }

            public void setSkuCode(String skuCode) {
                this.skuCode = skuCode;
            }

            public String getSpuCode() {
                return spuCode;
            }

            public void setSpuCode(String spuCode) {
                this.spuCode = spuCode;
            }

            public ArrayList<AfterSaleCodeListBean> getAfterSaleCodeList() {
                return afterSaleCodeList;
            }

            public void setAfterSaleCodeList(ArrayList<AfterSaleCodeListBean> afterSaleCodeList) {
                this.afterSaleCodeList = afterSaleCodeList;
            }

            public double getRefundAmount() {
                return refundAmount;
            }

            public void setRefundAmount(double refundAmount) {
                this.refundAmount = refundAmount;
            }

            public int getRefundNum() {
                return refundNum;
            }

            public void setRefundNum(int refundNum) {
                this.refundNum = refundNum;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public int getMatchStatus() {
                return matchStatus;
            }

            public void setMatchStatus(int matchStatus) {
                this.matchStatus = matchStatus;
            }

            public boolean isShowRvTag() {
                return isShowRvTag;
            }

            public void setShowRvTag(boolean showRvTag) {
                isShowRvTag = showRvTag;
            }

            public double getHasTotalAmount() {
                return hasTotalAmount;
            }

            public void setHasTotalAmount(double hasTotalAmount) {
                this.hasTotalAmount = hasTotalAmount;
            }

            public String getWarehouseName() {
                return warehouseName;
            }

            public void setWarehouseName(String warehouseName) {
                this.warehouseName = warehouseName;
            }

            public String getWarehouseId() {
                return warehouseId;
            }

            public void setWarehouseId(String warehouseId) {
                this.warehouseId = warehouseId;
            }

            /**
             * A null or empty id list returns at once, leaving both lists untouched, including
             * groups that would otherwise be pruned. Ids are compared as strings with equals, so
             * each code costs a scan of the id list.
             */
            public void removeCodesByPurchaseRecordIds(List<String> skuVoPurchaseRecordIds) {
                if (skuVoPurchaseRecordIds == null || skuVoPurchaseRecordIds.isEmpty()) {
                    return;
                }
                if (afterSaleCodeList != null){
                    // Explicit iterators are used so elements can be removed while walking; a
                    // for-each loop with list.remove would throw ConcurrentModificationException.
                    Iterator<AfterSaleCodeListBean> skuVoiterator = afterSaleCodeList.iterator();
                    while (skuVoiterator.hasNext()) {
                        AfterSaleCodeListBean codeBean = skuVoiterator.next();
                        // String.valueOf turns a null purchaseRecordId into "null", so such a code
                        // is removed only if the list holds the text "null". Null code beans are
                        // kept.
                        if (codeBean != null && skuVoPurchaseRecordIds.contains(String.valueOf(codeBean.getPurchaseRecordId()))){
                            skuVoiterator.remove();
                        }
                    }
                }
                // Groups are pruned as well as filtered. For example, with group A holding ids
                // "1","2" and group B holding "3", passing ["3"] leaves A intact and drops B once
                // its list empties.
                if (afterSaleSkuCompanyNameList != null){
                    Iterator<AfterSaleSkuCompanyNameBean> factoryiterator = afterSaleSkuCompanyNameList.iterator();
                    while (factoryiterator.hasNext()) {
                        AfterSaleSkuCompanyNameBean companyNameBean = factoryiterator.next();
                        if (companyNameBean != null && companyNameBean.getAfterSaleCodeList() != null){
                            Iterator<AfterSaleCodeListBean> codeiterator = companyNameBean.getAfterSaleCodeList().iterator();
                            while (codeiterator.hasNext()) {
                                AfterSaleCodeListBean codeListBean = codeiterator.next();
                                if (codeListBean != null && skuVoPurchaseRecordIds.contains(String.valueOf(codeListBean.getPurchaseRecordId()))){
                                    codeiterator.remove();
                                }
                            }
                            // Also removes a group whose list was already empty before the call,
                            // even if no id matched.
                            if (companyNameBean.getAfterSaleCodeList().isEmpty()) {
                                factoryiterator.remove();
                            }
                        } else {
                            // A null group or a group with a null code list is always removed
                            // here, whether or not any id matched.
                            factoryiterator.remove();
                        }
                    }
                }
            }

            /**
             * Code entry of a record. num starts at 0 and the price is a plain double with no
             * rounding getter.
             */
            public static class AfterSaleCodeListBean implements BaseModel {
                private String afterSaleCode;
                private double afterSalePrice;
                private String purchaseRecordId;
                private boolean isChecked = false;
                private int num;
                private Integer refundType;
                private int changeRefundPriceFlag;
                private int isReceive;

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public String getAfterSaleCode() {
                    return afterSaleCode;
                }

                public void setAfterSaleCode(String afterSaleCode) {
                    this.afterSaleCode = afterSaleCode;
                }

                public double getAfterSalePrice() {
                    return afterSalePrice;
                }

                public void setAfterSalePrice(double afterSalePrice) {
                    this.afterSalePrice = afterSalePrice;
                }

                public boolean isChecked() {
                    return isChecked;
                }

                public void setChecked(boolean checked) {
                    isChecked = checked;
                }

                public Integer getRefundType() {
                    return refundType;
                }

                public void setRefundType(Integer refundType) {
                    this.refundType = refundType;
                }

                public int getChangeRefundPriceFlag() {
                    return changeRefundPriceFlag;
                }

                public void setChangeRefundPriceFlag(int changeRefundPriceFlag) {
                    this.changeRefundPriceFlag = changeRefundPriceFlag;
                }

                public int getIsReceive() {
                    return isReceive;
                }

                public void setIsReceive(int isReceive) {
                    this.isReceive = isReceive;
                }

                public String getPurchaseRecordId() {
                    return purchaseRecordId;
                }

                public void setPurchaseRecordId(String purchaseRecordId) {
                    this.purchaseRecordId = purchaseRecordId;
                }
            }

            /**
             * Mirrors the scan model's company group but holds this record's own code bean type;
             * removeCodesByPurchaseRecordIds filters its list in place.
             */
            public static class AfterSaleSkuCompanyNameBean implements BaseModel {
                private String factoryCompanyName;
                private Integer invoiceType;
                private ArrayList<AfterSaleCodeListBean> afterSaleCodeList;

                public ArrayList<AfterSaleCodeListBean> getAfterSaleCodeList() {
                    return afterSaleCodeList;
                }

                public void setAfterSaleCodeList(ArrayList<AfterSaleCodeListBean> afterSaleCodeList) {
                    this.afterSaleCodeList = afterSaleCodeList;
                }

                public String getFactoryCompanyName() {
                    return factoryCompanyName;
                }

                public void setFactoryCompanyName(String factoryCompanyName) {
                    this.factoryCompanyName = factoryCompanyName;
                }

                public Integer getInvoiceType() {
                    return invoiceType;
                }

                public void setInvoiceType(Integer invoiceType) {
                    this.invoiceType = invoiceType;
                }
            }
        }
    }
}
