/*
 * Plain data holder for one page of records: the outer object carries the paging counters and the
 * records list, and each RecordsBean carries one record's fields. There are no methods, so every
 * field is public and read or set directly.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * 电子合同接口model
 */
public class EContractsModel implements BaseModel {
    public int current;
    public boolean hitCount;
    public int pages;
    public boolean searchCount;
    public int size;
    public int total;
    /**
     * Null until assigned; nothing in the class creates the list.
     */
    public ArrayList<RecordsBean> records;

    public static class RecordsBean implements BaseModel {
        public String contractNumber;
        public String createAccount;
        public String initiateTime;
        public String signatory;
        public String updateTime;
        public String storeRegion;
        public String contractName;
        public String templateId;
        public String createTime;
        public String endDate;
        public String remark;
        public String contactPhone;
        public String psnAccount;
        public String fileNumber;
        public String signProcessId;
        public String signingTime;
        public String userName;
        public String originalFileId;
        public String manufacturerName;
        public String contractFileId;
        public String manufacturerType;
        public String signStatus;
        public String updateAccount;
        public String deadline;

        /**
         * These int fields read 0 when never set, while the String fields above read null.
         */
        public int id;
        public int manufacturerUuid;
        public int isDeleted;
        public int manufacturerId;
        public int uuid;
    }
}
