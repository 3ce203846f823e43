/*
 * Holds a list of RecordsBean entries, each a flat record with batchNo, num and printTime strings,
 * a primitive long id, an int type and a list of strings.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class PrintRecordListModel implements BaseModel {
    private ArrayList<RecordsBean> records;

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean implements BaseModel {
        private String batchNo;
        /**
         * id is a primitive long, so an unset id reads 0 and can never be null, unlike the boxed
         * Long ids in PrintConfigModel.
         */
        private long id;
        /**
         * num is a String, so counting or summing with it needs parsing first.
         */
        private String num;
        private String printTime;
        /**
         * subscriptList is null until set, and the getter returns the very list object the setter
         * received.
         */
        private ArrayList<String> subscriptList;
        private int type;

        public String getBatchNo() {
            return batchNo;
        }

        public void setBatchNo(String batchNo) {
            this.batchNo = batchNo;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getPrintTime() {
            return printTime;
        }

        public void setPrintTime(String printTime) {
            this.printTime = printTime;
        }

        public ArrayList<String> getSubscriptList() {
            return subscriptList;
        }

        public void setSubscriptList(ArrayList<String> subscriptList) {
            this.subscriptList = subscriptList;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
