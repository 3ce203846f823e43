/*
 * Holds one page of order log entries: the counters current, pages, size and total, two boolean
 * flags, a list of OrdersBean entries and a list of RecordsBean entries. Lists are stored and
 * returned by reference, with no copy and no empty-list substitute, so a list the source omits
 * stays null and callers must check before iterating. Neither nested class implements BaseModel,
 * unlike the outer class.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class OrderLogModel implements BaseModel {


    /**
     * The int counters read 0 and the flags false when never set, and nothing here checks that
     * current lies within pages or that the records list length matches size.
     */
    private int current;

    private boolean hitCount;

    /**
     * Getter returns this exact list, so changes made through it alter this model.
     */
    private List<OrdersBean> orders;

    private int pages;

    private List<RecordsBean> records;

    private boolean searchCount;

    private int size;

    private int total;

    public int getCurrent() {
        return current;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public int getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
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

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<RecordsBean> records) {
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
     * One ordering entry: a column string and an asc flag that reads false until set.
     */
    public static class OrdersBean {
        private boolean asc;

        private String column;

        public String getColumn() {
            return column;
        }

        public boolean isAsc() {
            return asc;
        }

        public void setAsc(boolean asc) {
            this.asc = asc;
        }

        public void setColumn(String column) {
            this.column = column;
        }
    }

    /**
     * One log entry. Its times are kept as unparsed strings, and createUser and updateUser are
     * typed Object, so whatever value is set, including null, passes through untouched.
     */
    public static class RecordsBean {

        private String createTime;

        private Object createUser;

        private String id;

        private String operationEvent;

        private String operationType;

        private String operationView;

        private String operator;

        private String posOrderId;

        private String updateTime;

        private Object updateUser;

        /**
         * uuid is an int while id is a String; they are separate fields and nothing ties one to
         * the other.
         */
        private int uuid;

        public String getCreateTime() {
            return createTime;
        }

        public Object getCreateUser() {
            return createUser;
        }

        public String getId() {
            return id;
        }

        public String getOperationEvent() {
            return operationEvent;
        }

        public String getOperationType() {
            return operationType;
        }

        public String getOperationView() {
            return operationView;
        }

        public String getOperator() {
            return operator;
        }

        public String getPosOrderId() {
            return posOrderId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public Object getUpdateUser() {
            return updateUser;
        }

        public int getUuid() {
            return uuid;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(Object createUser) {
            this.createUser = createUser;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOperationEvent(String operationEvent) {
            this.operationEvent = operationEvent;
        }

        public void setOperationType(String operationType) {
            this.operationType = operationType;
        }

        public void setOperationView(String operationView) {
            this.operationView = operationView;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public void setPosOrderId(String posOrderId) {
            this.posOrderId = posOrderId;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUser(Object updateUser) {
            this.updateUser = updateUser;
        }

        public void setUuid(int uuid) {
            this.uuid = uuid;
        }
    }
}
