/*
 * Wraps one page of RecordsBean entries with the counters current, pages, size and total; every
 * field is set from outside, and no getter computes a value.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class AiPointsRecordInfo implements BaseModel {
    /**
     * The four counters default to 0 and are never checked against each other or against records,
     * so a total of 25 with size 10 does not make pages 3 here.
     */
    private int current;
    private int pages;
    /**
     * Null until set; the getter returns the stored list, not a copy.
     */
    private ArrayList<RecordsBean> records;
    private int size;
    private int total;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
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

    /**
     * One record: id and name are strings, points and usePoints are separate ints defaulting to 0,
     * and createTime and updateTime are stored as unparsed strings.
     */
    public static class RecordsBean implements BaseModel {
        private String createTime;
        private String id;
        private String name;
        private int points;
        private String updateTime;
        /**
         * usePoints is not subtracted from points anywhere in this class.
         */
        private int usePoints;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getUsePoints() {
            return usePoints;
        }

        public void setUsePoints(int usePoints) {
            this.usePoints = usePoints;
        }
    }
}
