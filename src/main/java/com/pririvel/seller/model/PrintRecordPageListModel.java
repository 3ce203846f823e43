/*
 * Holds one page of a paged result. current, pages, size and total describe the page, searchCount
 * and hitCount are two flags, orders is an untyped list, and records holds the rows. Each
 * RecordsBean row describes one print record with identifiers, user and time strings, counts and
 * type codes. Every member is a plain accessor with no derived values, so pages, size, total and
 * the length of records agree only if whoever sets them makes them agree.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class PrintRecordPageListModel implements BaseModel {
    private int current;//当前页
    /**
     * Wildcard element type: entries can only be read as Object, and nothing but null can be added
     * through this reference.
     */
    private ArrayList<?> orders;
    /**
     * Stored as given; nothing here recomputes it from total and size. For example, total 45 with
     * size 20 would take 3 pages.
     */
    private int pages;
    private boolean searchCount;
    /**
     * Held separately from records, so it is not the length of that list.
     */
    private int size;
    /**
     * Reads 0 when unset, which cannot be told apart from an empty result.
     */
    private int total;
    private boolean hitCount;
    /**
     * Null until setRecords is called; the getter hands back the stored list, not a copy.
     */
    private ArrayList<RecordsBean> records;



    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public ArrayList<?> getOrders() {
        return orders;
    }

    public void setOrders(ArrayList<?> orders) {
        this.orders = orders;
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

    public boolean isHitCount() {
        return hitCount;
    }

    public void setHitCount(boolean hitCount) {
        this.hitCount = hitCount;
    }

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }



    /**
     * Static nested row type, created without any outer page instance.
     */
    public static class RecordsBean implements BaseModel {
        /**
         * Plural-named String fields such as barCodes, codes, skuCodes, skuNames, skuSpecs,
         * sourceOrderNos and spuCodes each hold one String; nothing in this class splits or joins
         * them.
         */
        private String barCodes;
        private String codes;
        /**
         * Times are kept as Strings, with no parsing or format check here.
         */
        private String createTime;
        private String createUser;
        private String customerId;

        public String getDaifaUuid() {
            return daifaUuid;
        }

        public void setDaifaUuid(String daifaUuid) {
            this.daifaUuid = daifaUuid;
        }

        public String getDainaUuid() {
            return dainaUuid;
        }

        public void setDainaUuid(String dainaUuid) {
            this.dainaUuid = dainaUuid;
        }

        /**
         * Both fields are plain Strings passed through their accessors without checks.
         */
        private String daifaUuid;
        private String dainaUuid;
        private String erpCodeUuid;
        /**
         * A String identifier separate from the int uuid field below; the two are never compared
         * or linked here.
         */
        private String id;
        private String operator;
        private String printBatchNo;
        /**
         * Primitive, so it reads 0 when unset, while printType and purchaseType below are Integer
         * and read null.
         */
        private int printNum;
        private String printSubscripts;
        private String printTime;
        /**
         * Boxed, so it may be null, and unboxing a null into int throws NullPointerException.
         */
        private Integer printType;
        /**
         * Integer here, while PosPurchaseScanModel keeps purchaseType as int, so passing a null
         * from this getter to that setter throws NullPointerException on unboxing.
         */
        private Integer purchaseType;
        private String skuCodes;
        private String skuNames;
        private String skuSpecs;
        private String sourceOrderNos;
        private String spuCodes;

        public int getDataSource() {
            return dataSource;
        }

        public void setDataSource(int dataSource) {
            this.dataSource = dataSource;
        }

        /**
         * Primitive int, so an unset source reads 0, the same as a stored value of 0.
         */
        private int dataSource;

        private String supplierId;
        private String updateTime;
        private String updateUser;
        /**
         * Numeric, unlike id and erpCodeUuid, which are Strings; reads 0 when unset.
         */
        private int uuid;

        public String getBarCodes() {
            return barCodes;
        }

        public void setBarCodes(String barCodes) {
            this.barCodes = barCodes;
        }

        public String getCodes() {
            return codes;
        }

        public void setCodes(String codes) {
            this.codes = codes;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getErpCodeUuid() {
            return erpCodeUuid;
        }

        public void setErpCodeUuid(String erpCodeUuid) {
            this.erpCodeUuid = erpCodeUuid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getPrintBatchNo() {
            return printBatchNo;
        }

        public void setPrintBatchNo(String printBatchNo) {
            this.printBatchNo = printBatchNo;
        }

        public int getPrintNum() {
            return printNum;
        }

        public void setPrintNum(int printNum) {
            this.printNum = printNum;
        }

        public String getPrintSubscripts() {
            return printSubscripts;
        }

        public void setPrintSubscripts(String printSubscripts) {
            this.printSubscripts = printSubscripts;
        }

        public String getPrintTime() {
            return printTime;
        }

        public void setPrintTime(String printTime) {
            this.printTime = printTime;
        }

        public Integer getPrintType() {
            return printType;
        }

        public void setPrintType(Integer printType) {
            this.printType = printType;
        }

        public Integer getPurchaseType() {
            return purchaseType;
        }

        public void setPurchaseType(Integer purchaseType) {
            this.purchaseType = purchaseType;
        }

        public String getSkuCodes() {
            return skuCodes;
        }

        public void setSkuCodes(String skuCodes) {
            this.skuCodes = skuCodes;
        }

        public String getSkuNames() {
            return skuNames;
        }

        public void setSkuNames(String skuNames) {
            this.skuNames = skuNames;
        }

        public String getSkuSpecs() {
            return skuSpecs;
        }

        public void setSkuSpecs(String skuSpecs) {
            this.skuSpecs = skuSpecs;
        }

        public String getSourceOrderNos() {
            return sourceOrderNos;
        }

        public void setSourceOrderNos(String sourceOrderNos) {
            this.sourceOrderNos = sourceOrderNos;
        }

        public String getSpuCodes() {
            return spuCodes;
        }

        public void setSpuCodes(String spuCodes) {
            this.spuCodes = spuCodes;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

        public int getUuid() {
            return uuid;
        }

        public void setUuid(int uuid) {
            this.uuid = uuid;
        }
    }
}
