/*
 * Holds a list of RecordsBean rows together with a nextAfterKey and a hasNext flag. Each row
 * carries invoice and customer identifiers, a count, an amount and integer codes such as
 * afterSaleType, dataType and dataSource. The only computed read is getAmount, which never returns
 * null.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class PosUserStatsModel implements BaseModel {
    /**
     * getRecords returns this list itself, and the list stays null until setRecords is called.
     */
    private ArrayList<RecordsBean> records;
    /**
     * Typed as Object, so whatever value a caller or deserializer stores is kept without
     * conversion and readers must cast it themselves. It is null until set.
     */
    private Object nextAfterKey;
    private boolean hasNext;
    public Object getNextAfterKey() {
        return nextAfterKey;
    }

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setNextAfterKey(Object nextAfterKey) {
        this.nextAfterKey = nextAfterKey;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Static nested, so rows can be created without an instance of the outer class.
     */
    public static class RecordsBean implements BaseModel  {

        private String invoiceName;
        private String customerId;
        private String customerName;

        /**
         * Primitive, so a missing count reads as 0 rather than null.
         */
        private int num;
        private BigDecimal amount;

        public int getAfterSaleType() {
            return afterSaleType;
        }

        public void setAfterSaleType(int afterSaleType) {
            this.afterSaleType = afterSaleType;
        }

        private int afterSaleType;


        public BigDecimal getAmount() {
            // Follows the same rule as PosPurchaseScanModel.getPurchasePrice: null becomes 0.00
            // and other values round away from zero to two decimals, so 3.001 gives 3.01. The
            // stored amount keeps its own scale.
            if (amount == null){
                return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
            }
            return amount.setScale(2, RoundingMode.UP);

        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        private int dataType;

        public String getErpCustomerAccount() {
            return erpCustomerAccount;
        }

        private String erpCustomerAccount;

        public String getInvoiceName() {
            return invoiceName;
        }

        public void setInvoiceName(String invoiceName) {
            this.invoiceName = invoiceName;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }


        public void setErpCustomerAccount(String erpCustomerAccount) {
            this.erpCustomerAccount = erpCustomerAccount;
        }


        public int getDataSource() {
            return dataSource;
        }

        public void setDataSource(int dataSource) {
            this.dataSource = dataSource;
        }

        private int dataSource;
        private String groupType;

        public int getDataType() {
            return dataType;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getGroupKeyV1() {
            return groupKeyV1;
        }

        public void setGroupKeyV1(String groupKeyV1) {
            this.groupKeyV1 = groupKeyV1;
        }

        public String getGroupType() {
            return groupType;
        }

        public void setGroupType(String groupType) {
            this.groupType = groupType;
        }

        private String groupKeyV1;



    }
}
