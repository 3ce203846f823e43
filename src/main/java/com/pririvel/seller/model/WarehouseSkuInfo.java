/*
 * Holds one page of SKU warehouse records together with paging data: current page, page size,
 * total, and two string cursors, scrollId and sortCursor. The fields are public and also exposed
 * through getters and setters, which store values without checks.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class WarehouseSkuInfo implements BaseModel {

    public int current;
    public int size;
    public String scrollId;
    public int total;
    public String sortCursor;
    /**
     * Stays null until set, so a caller should check for null before iterating.
     */
    public ArrayList<WarehouseRecord> records;

    public int getCurrent() {
        return current;
    }

    public ArrayList<WarehouseRecord> getRecords() {
        return records;
    }

    public String getScrollId() {
        return scrollId;
    }

    public int getSize() {
        return size;
    }

    public String getSortCursor() {
        return sortCursor;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setRecords(ArrayList<WarehouseRecord> records) {
        this.records = records;
    }

    public void setScrollId(String scrollId) {
        this.scrollId = scrollId;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSortCursor(String sortCursor) {
        this.sortCursor = sortCursor;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
