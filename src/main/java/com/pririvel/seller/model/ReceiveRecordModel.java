/*
 * Plain structure with public fields and no accessors: a page of records, a flag for whether more
 * exist, and an untyped key for the next request. Each record carries amounts and counts as
 * strings plus its own list of payment parts.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class ReceiveRecordModel implements BaseModel {
    public boolean hasNext;
    /**
     * Typed Object so it can hold any key value; it is stored and read as is.
     */
    public Object nextAfterKey;
    public ArrayList<Record> records;

    /**
     * Unlike the outer class, Record and PayMeth do not implement BaseModel.
     */
    public static class Record {
        public String customerId;
        public String customerName;
        public int dataType;
        public String erpCustomerAccount;
        public String goodsCount;
        public String invoiceName;
        public ArrayList<PayMeth> payMethList;
        public String payTime;
        public int purchaseType;
        /**
         * Amounts and goodsCount are strings, so summing them needs parsing first.
         */
        public String totalAmount;
        public String tradeNo;
    }

    public static class PayMeth {
        public String amount;
        public String payMeth;
    }
}
