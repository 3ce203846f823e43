/*
 * Wraps a single list of XDataBase rows. Each row holds amount, beginTime, feeContent, number,
 * transacFlow and transTypeName, all as strings and all null until set.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class PayDetailModel implements BaseModel {
    private ArrayList<XDataBase> data;

    public ArrayList<XDataBase> getData() {
        return data;
    }

    public void setData(ArrayList<XDataBase> data) {
        this.data = data;
    }

    /**
     * A different class from PayOrderModel.XDataBase despite the shared simple name; imports or
     * qualified names decide which one a caller gets.
     */
    public static class XDataBase implements BaseModel {
        /**
         * amount is a string, so it must be parsed before arithmetic, and the caller must handle
         * null or malformed text.
         */
        private String amount;
        private String beginTime;
        private String feeContent;
        private String number;
        private String transacFlow;
        private String transTypeName;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getFeeContent() {
            return feeContent;
        }

        public void setFeeContent(String feeContent) {
            this.feeContent = feeContent;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getTransacFlow() {
            return transacFlow;
        }

        public void setTransacFlow(String transacFlow) {
            this.transacFlow = transacFlow;
        }

        public String getTransTypeName() {
            return transTypeName;
        }

        public void setTransTypeName(String transTypeName) {
            this.transTypeName = transTypeName;
        }
    }
}
