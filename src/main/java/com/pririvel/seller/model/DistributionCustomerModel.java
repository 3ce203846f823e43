/*
 * Holds one page of customer records along with paging data: the current page, page size, total,
 * page count and two boolean count flags. The records list holds RecordsBean entries, each with
 * customer identity fields, an int count, two group fields and a checked flag that starts false.
 * Every value is set through its own setter with no cross-checks, so a caller reads the records
 * and paging ints exactly as they were assigned.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class DistributionCustomerModel implements BaseModel {

    /**
     * The paging ints are set independently and default to 0, and the class does not derive pages
     * from total and size.
     */
    private int current;
    private boolean hitCount;
    /**
     * A wildcard list, so its elements can only be read as Object, and the setter accepts a list
     * of any element type.
     */
    private List<?> orders;
    private int pages;
    /**
     * Declared as ArrayList rather than List, so setRecords only accepts an ArrayList. The same
     * reference is stored and returned without a copy, and it is null until set.
     */
    private ArrayList<RecordsBean> records;
    private boolean searchCount;
    private int size;
    private int total;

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
     * Static nested, so records can be created without an outer page object.
     */
    public static class RecordsBean implements BaseModel {

        /**
         * customerId is a long while uuid is an int, so the two ids have different numeric ranges.
         */
        private long customerId;
        private String customerName;
        private String erpCustomerAccount;
        private int noDistributionNum;
        private int uuid;
        private String invoiceName;
        private String groupKeyV1;
        /**
         * The only field here with an explicit initializer: it starts false and changes only
         * through setChecked.
         */
        private boolean checked = false;
        private String groupType;

        public long getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getErpCustomerAccount() {
            return erpCustomerAccount;
        }

        public String getGroupKeyV1() {
            return groupKeyV1;
        }

        public String getGroupType() {
            return groupType;
        }

        public String getInvoiceName() {
            return invoiceName;
        }

        /**
         * The int count defaults to 0 and is returned exactly as set.
         */
        public int getNoDistributionNum() {
            return noDistributionNum;
        }

        public int getUuid() {
            return uuid;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setCustomerId(long customerId) {
            this.customerId = customerId;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setErpCustomerAccount(String erpCustomerAccount) {
            this.erpCustomerAccount = erpCustomerAccount;
        }

        public void setGroupKeyV1(String groupKeyV1) {
            this.groupKeyV1 = groupKeyV1;
        }

        public void setGroupType(String groupType) {
            this.groupType = groupType;
        }

        public void setInvoiceName(String invoiceName) {
            this.invoiceName = invoiceName;
        }

        public void setNoDistributionNum(int noDistributionNum) {
            this.noDistributionNum = noDistributionNum;
        }

        public void setUuid(int uuid) {
            this.uuid = uuid;
        }
    }
}
