/*
 * Holds one batch of SKU records together with two paging-style fields, hasNext and nextAfterKey,
 * which are stored as given. Each RecordsBean describes one SKU with prices, quantity and totals,
 * and nests two lists. One holds code detail rows directly; the other holds customer rows, and
 * each customer row carries its own code detail rows. The same CodeDetailVOListBean type serves
 * both levels. No total or quantity is computed here, so every value reads back exactly as it was
 * set.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class CustomerSkuDetailModel implements BaseModel {

    /**
     * Typed Object, so whatever value is supplied is kept without conversion. It is null until
     * set.
     */
    private Object nextAfterKey;
    private boolean hasNext;
    /**
     * The field, getter and setter all use the concrete ArrayList type, so callers must pass an
     * ArrayList rather than any List.
     */
    private ArrayList<RecordsBean> records;

    public Object getNextAfterKey() {
        return nextAfterKey;
    }

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Named isHasNext because the field is hasNext, so the bean property is "hasNext".
     */
    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setNextAfterKey(Object nextAfterKey) {
        this.nextAfterKey = nextAfterKey;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Static nested, so an instance needs no enclosing CustomerSkuDetailModel and can be created
     * on its own.
     */
    public static class RecordsBean implements BaseModel{

        private String barCode;
        private String payMethAmountDesc;
        private String skuCode;
        private String skuImage;
        private String skuName;
        private String skuSpecs;
        private String spuCode;
        /**
         * The four prices are double, and nothing ties them together. With price 2.5 and quantity
         * 4, totalPrice is not set to 10; it keeps whatever setTotalPrice stored, or 0.0.
         */
        private double invoicePrice;
        private double price;
        private int quantity;
        private double totalPrice;
        /**
         * The SKU level holds two lists. codeDetailVOList holds rows directly, while each
         * customerVOList entry carries its own codeDetailVOList, so one row can appear at either
         * level.
         */
        private ArrayList<CodeDetailVOListBean> codeDetailVOList;
        private ArrayList<CustomerVOListBean> customerVOList;
        /**
         * False is also the default for a boolean field, so this initialiser changes nothing. The
         * is-prefixed name gives the accessors isRvTga and setRvTga.
         */
        private boolean isRvTga = false;

        public String getBarCode() {
            return barCode;
        }

        public ArrayList<CodeDetailVOListBean> getCodeDetailVOList() {
            return codeDetailVOList;
        }

        public ArrayList<CustomerVOListBean> getCustomerVOList() {
            return customerVOList;
        }

        public double getInvoicePrice() {
            return invoicePrice;
        }

        /**
         * invoiceTotalPrice is declared just below this getter; where a field is placed in the
         * class does not affect access to it.
         */
        public double getInvoiceTotalPrice() {
            return invoiceTotalPrice;
        }

        /**
         * Defaults to 0.0 until setInvoiceTotalPrice is called, like the other numeric fields.
         */
        private double invoiceTotalPrice;

        public String getPayMethAmountDesc() {
            return payMethAmountDesc;
        }

        public double getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public String getSkuImage() {
            return skuImage;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getSkuSpecs() {
            return skuSpecs;
        }

        public String getSpuCode() {
            return spuCode;
        }


        public double getTotalPrice() {
            return totalPrice;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
        }

        public void setCodeDetailVOList(ArrayList<CodeDetailVOListBean> codeDetailVOList) {
            this.codeDetailVOList = codeDetailVOList;
        }

        public void setCustomerVOList(ArrayList<CustomerVOListBean> customerVOList) {
            this.customerVOList = customerVOList;
        }

        public void setInvoicePrice(double invoicePrice) {
            this.invoicePrice = invoicePrice;
        }

        public void setInvoiceTotalPrice(double invoiceTotalPrice) {
            this.invoiceTotalPrice = invoiceTotalPrice;
        }

        public void setPayMethAmountDesc(String payMethAmountDesc) {
            this.payMethAmountDesc = payMethAmountDesc;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public void setSkuImage(String skuImage) {
            this.skuImage = skuImage;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public void setSkuSpecs(String skuSpecs) {
            this.skuSpecs = skuSpecs;
        }

        public void setSpuCode(String spuCode) {
            this.spuCode = spuCode;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public boolean isRvTga() {
            return isRvTga;
        }

        public void setRvTga(boolean rvTga) {
            isRvTga = rvTga;
        }

        /**
         * Static nested in RecordsBean and used by both RecordsBean.codeDetailVOList and
         * CustomerVOListBean.codeDetailVOList.
         */
        public static class CodeDetailVOListBean implements BaseModel{

            /**
             * isCancelStock and isDaina have is-prefixed names, so their accessors are
             * isCancelStock/setCancelStock and isDaina/setDaina. Both start false.
             */
            private boolean isCancelStock;
            private String createTime;
            private boolean isDaina;
            /**
             * This invoicePrice belongs to one code detail row and is separate from
             * RecordsBean.invoicePrice. Neither is copied from the other.
             */
            private double invoicePrice;
            private double purchasePrice;
            /**
             * A plain int with no allowed values defined or checked here; it reads 0 when unset.
             */
            private int purchaseType;
            private int quantity;
            private String sourceOrderNo;

            public boolean isCancelStock() {
                return isCancelStock;
            }

            public String getCreateTime() {
                return createTime;
            }

            public double getInvoicePrice() {
                return invoicePrice;
            }

            public double getPurchasePrice() {
                return purchasePrice;
            }

            public int getPurchaseType() {
                return purchaseType;
            }

            public int getQuantity() {
                return quantity;
            }

            public String getSourceOrderNo() {
                return sourceOrderNo;
            }

            public boolean isDaina() {
                return isDaina;
            }

            public void setCancelStock(boolean cancelStock) {
                isCancelStock = cancelStock;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDaina(boolean daina) {
                isDaina = daina;
            }

            public void setInvoicePrice(double invoicePrice) {
                this.invoicePrice = invoicePrice;
            }

            public void setPurchasePrice(double purchasePrice) {
                this.purchasePrice = purchasePrice;
            }

            public void setPurchaseType(int purchaseType) {
                this.purchaseType = purchaseType;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setSourceOrderNo(String sourceOrderNo) {
                this.sourceOrderNo = sourceOrderNo;
            }
        }

        /**
         * One customer's share of an SKU record. Its quantity is stored as given and is not summed
         * from its own codeDetailVOList.
         */
        public static class CustomerVOListBean implements BaseModel{

            private String createTime;
            /**
             * A long here, unlike the int customerId in CustomerTradeStatisticEntityModel.
             */
            private long customerId;
            private String customerName;
            private int quantity;
            private ArrayList<CodeDetailVOListBean> codeDetailVOList;

            private String erpCustomerAccount;

            public ArrayList<CodeDetailVOListBean> getCodeDetailVOList() {
                return codeDetailVOList;
            }

            public String getCreateTime() {
                return createTime;
            }

            public long getCustomerId() {
                return customerId;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getErpCustomerAccount() {
                return erpCustomerAccount;
            }

            public String getInvoiceName() {
                return invoiceName;
            }

            public int getQuantity() {
                return quantity;
            }

            /**
             * Declared after the getters; it is null until setInvoiceName is called.
             */
            private String invoiceName;

            public void setCodeDetailVOList(ArrayList<CodeDetailVOListBean> codeDetailVOList) {
                this.codeDetailVOList = codeDetailVOList;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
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

            public void setInvoiceName(String invoiceName) {
                this.invoiceName = invoiceName;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }
        }
    }
}
