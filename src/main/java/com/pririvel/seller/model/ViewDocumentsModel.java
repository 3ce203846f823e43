/*
 * Holds a paged response of order records as plain mutable data: the outer class carries three int
 * counters, a record list and a wildcard cursor list. Each RecordsBean nests item lines, tag
 * objects and per-SPU summaries, which in turn nest sub-lines and per-spec rows. Data moves only
 * through paired getters and setters, and no method computes, validates or copies anything. Each
 * getter returns exactly what the matching setter last stored, or the Java default (0, 0.0 or
 * null) if it was never called. Lists are shared by reference, and since all nested classes are
 * static, each can be built and filled on its own before being attached to its parent.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared as a BaseModel so an instance can be passed wherever that type is expected. It has only
 * the implicit no-argument constructor, so every field starts at its default until a setter runs,
 * and no call order is required.
 */
public class ViewDocumentsModel implements BaseModel {
    /**
     * Plain int with no bounds check: a negative value is stored as given. Reading 0 back cannot
     * tell a model set to 0 from one never set.
     */
    private int current;
    /**
     * Stored independently of records, since nothing ties it to records.size(). A model with size
     * 20 can hold 3 records, or none, without complaint.
     */
    private int size;
    /**
     * Kept separately from the list it accompanies, and no code here compares the two, so total 57
     * alongside a list of 20 entries is accepted. A caller that needs the number of entries
     * actually held has to read records.size() instead.
     */
    private int total;
    /**
     * Typed as ArrayList rather than List, so only an ArrayList or a subclass can be set. It is
     * null until setRecords is called, so readers that iterate it need a null check first.
     */
    private ArrayList<RecordsBean> records;
    /**
     * Wildcard element type: callers can read entries only as Object and can add nothing but null
     * through this reference. Its contents are whatever was set, with no ordering or format
     * imposed here.
     */
    private List<?> sortCursor;

    /**
     * Returns the stored int directly, so reading has no side effect and repeated calls give the
     * same value until setCurrent runs again.
     */
    public int getCurrent() {
        return current;
    }

    /**
     * Hands back the stored list itself, not a copy, so adding or removing entries through the
     * returned list alters this model's contents. Returns null if setRecords was never called or
     * was called with null.
     */
    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Unrelated to getRecords().size(); the two can differ because each is read from its own
     * field.
     */
    public int getSize() {
        return size;
    }

    /**
     * Returns List<?>, so code reading the cursor has to cast each element to the type it expects.
     * A wrong cast fails only at that point, with a ClassCastException.
     */
    public List<?> getSortCursor() {
        return sortCursor;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Overwrites the previous value outright: calling it twice keeps only the last value, and no
     * other field changes in response.
     */
    public void setCurrent(int current) {
        this.current = current;
    }

    /**
     * Keeps the caller's list reference, so later edits the caller makes to that ArrayList show up
     * through getRecords. Passing null sets the field back to null.
     */
    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Any int is accepted, including 0 or a negative number, and no record is added or dropped to
     * match it.
     */
    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Accepts a list of any element type, such as List<String> or List<Long>, because of the
     * wildcard. The element type is not kept, so getSortCursor cannot recover it.
     */
    public void setSortCursor(List<?> sortCursor) {
        this.sortCursor = sortCursor;
    }

    /**
     * Does not check that the value is non-negative or at least the number of records held:
     * setTotal(-1) followed by getTotal() yields -1.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One order entry of the list: scalar order, address, payment, delivery and return values,
     * plus four collections. As a static nested class it needs no ViewDocumentsModel instance, so
     * new ViewDocumentsModel.RecordsBean() works on its own. None of its scalar fields is derived
     * from another.
     */
    public static class RecordsBean {
        /**
         * A holder for a single double, reachable only through its own accessors. Being static, it
         * can be created without a RecordsBean.
         */
        public static class PaymentTypeAmountMapBean {
            public double getWechat() {
                return wechat;
            }

            /**
             * Stores any double, including negative values and NaN, without a check.
             */
            public void setWechat(double wechat) {
                this.wechat = wechat;
            }

            /**
             * Declared after its accessors, which Java allows because member order does not affect
             * method bodies. It reads 0.0 until setWechat runs.
             */
            private double wechat;


        }

        /**
         * Held as one String. Any structure inside it is left to the caller, since this class
         * neither splits nor parses it.
         */
        private String attachments;
        private String buyerMessage;
        private String cityCode;
        private String cityName;
        /**
         * Times in this class, like this one, are Strings passed through untouched, so no format
         * is checked and an invalid date is stored the same as a valid one.
         */
        private String createTime;
        /**
         * An int here while updateUser is an Object, so the two cannot be compared or copied into
         * each other without a cast or conversion.
         */
        private int createUser;
        private String customerId;
        private String customerName;
        private String deliveryTime;
        private String detailedAddress;
        private String districtCode;
        private String districtName;
        /**
         * Plain text stored as given; an empty string and null are kept distinct, and nothing here
         * treats either as meaning no error.
         */
        private String erpErrorMsg;
        private String expressCompany;
        private int expressDeliveryType;
        /**
         * A String identifier, unlike uuid, storeId and warehouseId, which are ints. No uniqueness
         * is enforced, so two records may carry the same id.
         */
        private String id;
        private int logisticsId;
        private int logisticsTmePlateId;
        private String operator;
        /**
         * Held as a String, while paymentStatus, printStatus and sendStatus are ints. Code
         * comparing statuses has to use equals for this one and == for the int ones.
         */
        private String orderStatus;
        private String orderTime;
        /**
         * Amounts are doubles, which store binary approximations: 0.1 + 0.2 gives
         * 0.30000000000000004, so an exact == test against a decimal total can fail. None of the
         * amount fields is computed from the others; each holds only what was set.
         */
        private double originalAmount;
        private double paidAmount;
        private double payableAmount;
        private int paymentStatus;
        private String paymentTime;
        private int paymentType;
        /**
         * This field and the next are typed String and so hold text. The nested
         * PaymentTypeAmountMapBean type is separate from them, and nothing here converts between
         * that text and that type.
         */
        private String paymentTypeAmount;
        private String paymentTypeAmountMap;
        private String phoneNumber;
        private String planTime;
        private String posOrderNo;
        private int printStatus;
        private String provinceCode;
        private String provinceName;
        private String recipientName;
        /**
         * Counts kept as ints independent of the item lists: saleNum 3 with an empty orderItemList
         * is accepted, since nothing sums the lines.
         */
        private int refundNum;
        private String remarks;
        private double returnGoodsPrice;
        private double returnOriginalAmount;
        private String returnReceivingNo;
        /**
         * Object rather than the int used for warehouseId, so it can hold null, a boxed number or
         * a String. Readers must check the runtime type before casting.
         */
        private Object returnWarehouseId;
        private String returnWarehouseName;
        private double roundingAmount;
        private int saleNum;
        private String salesOrderNo;
        private String sellerRemarks;
        private int sendStatus;
        /**
         * A String, although the other amounts are doubles. Arithmetic with it needs parsing
         * first, and parsing fails on text that is not a number or on null.
         */
        private String shippingFee;
        private int sourceType;
        private String sourceTypeByWeb;
        /**
         * Also text rather than a number. It is not derived from orderItemSpuList.size(), so the
         * two can disagree.
         */
        private String spuCount;
        private String store;
        private int storeId;
        private String storeOrderNo;
        /**
         * Three tag forms coexist: this String, tagObjList and tagList. Setting one does not
         * update the others, so they agree only if the caller sets all of them.
         */
        private String tags;
        private double totalDiscount;
        private double totalGoodsPrice;
        private int type;
        private String updateTime;
        private Object updateUser;
        /**
         * An int, separate from the String id above; neither is set from the other.
         */
        private int uuid;
        private int warehouseId;
        private String warehouseName;
        private String waybillNo;
        /**
         * ArrayList-typed like orderItemSpuList, while tagObjList and tagList are plain List. The
         * setters follow the same split, so only an ArrayList can be passed for the two item
         * collections.
         */
        private ArrayList<OrderItemListBean> orderItemList;
        private List<TagObjListBean> tagObjList;
        /**
         * Accepts any List<String> implementation; whether it can be modified afterwards depends
         * on the list the caller supplied.
         */
        private List<String> tagList;
        private ArrayList<OrderItemSpuListBean> orderItemSpuList;

        public String getAttachments() {
            return attachments;
        }

        public String getBuyerMessage() {
            return buyerMessage;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCreateUser() {
            return createUser;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public String getDistrictCode() {
            return districtCode;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getErpErrorMsg() {
            return erpErrorMsg;
        }

        public String getExpressCompany() {
            return expressCompany;
        }

        public int getExpressDeliveryType() {
            return expressDeliveryType;
        }

        public String getId() {
            return id;
        }

        public int getLogisticsId() {
            return logisticsId;
        }

        public int getLogisticsTmePlateId() {
            return logisticsTmePlateId;
        }

        public String getOperator() {
            return operator;
        }

        /**
         * Returns the stored list itself, so item lines added through it become part of this
         * record. Returns null when nothing was set.
         */
        public ArrayList<OrderItemListBean> getOrderItemList() {
            return orderItemList;
        }

        public ArrayList<OrderItemSpuListBean> getOrderItemSpuList() {
            return orderItemSpuList;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public double getOriginalAmount() {
            return originalAmount;
        }

        public double getPaidAmount() {
            return paidAmount;
        }

        public double getPayableAmount() {
            return payableAmount;
        }

        public int getPaymentStatus() {
            return paymentStatus;
        }

        public String getPaymentTime() {
            return paymentTime;
        }

        public int getPaymentType() {
            return paymentType;
        }

        public String getPaymentTypeAmount() {
            return paymentTypeAmount;
        }

        public String getPaymentTypeAmountMap() {
            return paymentTypeAmountMap;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getPlanTime() {
            return planTime;
        }

        public String getPosOrderNo() {
            return posOrderNo;
        }

        public int getPrintStatus() {
            return printStatus;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getRecipientName() {
            return recipientName;
        }

        public int getRefundNum() {
            return refundNum;
        }

        public String getRemarks() {
            return remarks;
        }

        public double getReturnGoodsPrice() {
            return returnGoodsPrice;
        }

        public double getReturnOriginalAmount() {
            return returnOriginalAmount;
        }

        public String getReturnReceivingNo() {
            return returnReceivingNo;
        }

        /**
         * Returns Object, so a caller needing a number must cast. Calling a method on a null
         * result throws NullPointerException.
         */
        public Object getReturnWarehouseId() {
            return returnWarehouseId;
        }

        public String getReturnWarehouseName() {
            return returnWarehouseName;
        }

        public double getRoundingAmount() {
            return roundingAmount;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public String getSalesOrderNo() {
            return salesOrderNo;
        }

        public String getSellerRemarks() {
            return sellerRemarks;
        }

        public int getSendStatus() {
            return sendStatus;
        }

        public String getShippingFee() {
            return shippingFee;
        }

        public int getSourceType() {
            return sourceType;
        }

        public String getSourceTypeByWeb() {
            return sourceTypeByWeb;
        }

        public String getSpuCount() {
            return spuCount;
        }

        public String getStore() {
            return store;
        }

        public int getStoreId() {
            return storeId;
        }

        public String getStoreOrderNo() {
            return storeOrderNo;
        }

        /**
         * Same reference as was passed to setTagList. If that was an unmodifiable list, adding
         * through it throws UnsupportedOperationException.
         */
        public List<String> getTagList() {
            return tagList;
        }

        public List<TagObjListBean> getTagObjList() {
            return tagObjList;
        }

        public String getTags() {
            return tags;
        }

        public double getTotalDiscount() {
            return totalDiscount;
        }

        public double getTotalGoodsPrice() {
            return totalGoodsPrice;
        }

        public int getType() {
            return type;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        /**
         * Returns Object while getCreateUser returns int, so code reading both users has to handle
         * two different types.
         */
        public Object getUpdateUser() {
            return updateUser;
        }

        public int getUuid() {
            return uuid;
        }

        public int getWarehouseId() {
            return warehouseId;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public String getWaybillNo() {
            return waybillNo;
        }

        /**
         * Like every setter in this class, it assigns without trimming, checking or copying. Null
         * and the empty string are stored as given.
         */
        public void setAttachments(String attachments) {
            this.attachments = attachments;
        }

        public void setBuyerMessage(String buyerMessage) {
            this.buyerMessage = buyerMessage;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(int createUser) {
            this.createUser = createUser;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public void setDetailedAddress(String detailedAddress) {
            this.detailedAddress = detailedAddress;
        }

        public void setDistrictCode(String districtCode) {
            this.districtCode = districtCode;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public void setErpErrorMsg(String erpErrorMsg) {
            this.erpErrorMsg = erpErrorMsg;
        }

        public void setExpressCompany(String expressCompany) {
            this.expressCompany = expressCompany;
        }

        public void setExpressDeliveryType(int expressDeliveryType) {
            this.expressDeliveryType = expressDeliveryType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLogisticsId(int logisticsId) {
            this.logisticsId = logisticsId;
        }

        public void setLogisticsTmePlateId(int logisticsTmePlateId) {
            this.logisticsTmePlateId = logisticsTmePlateId;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        /**
         * Stores the caller's ArrayList, and the line beans inside it are the caller's objects
         * too, so editing one afterwards is visible through getOrderItemList.
         */
        public void setOrderItemList(ArrayList<OrderItemListBean> orderItemList) {
            this.orderItemList = orderItemList;
        }

        public void setOrderItemSpuList(ArrayList<OrderItemSpuListBean> orderItemSpuList) {
            this.orderItemSpuList = orderItemSpuList;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public void setOriginalAmount(double originalAmount) {
            this.originalAmount = originalAmount;
        }

        public void setPaidAmount(double paidAmount) {
            this.paidAmount = paidAmount;
        }

        public void setPayableAmount(double payableAmount) {
            this.payableAmount = payableAmount;
        }

        public void setPaymentStatus(int paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public void setPaymentTime(String paymentTime) {
            this.paymentTime = paymentTime;
        }

        public void setPaymentType(int paymentType) {
            this.paymentType = paymentType;
        }

        public void setPaymentTypeAmount(String paymentTypeAmount) {
            this.paymentTypeAmount = paymentTypeAmount;
        }

        /**
         * Takes text only; an instance of PaymentTypeAmountMapBean cannot be passed here.
         */
        public void setPaymentTypeAmountMap(String paymentTypeAmountMap) {
            this.paymentTypeAmountMap = paymentTypeAmountMap;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setPlanTime(String planTime) {
            this.planTime = planTime;
        }

        public void setPosOrderNo(String posOrderNo) {
            this.posOrderNo = posOrderNo;
        }

        public void setPrintStatus(int printStatus) {
            this.printStatus = printStatus;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setRecipientName(String recipientName) {
            this.recipientName = recipientName;
        }

        public void setRefundNum(int refundNum) {
            this.refundNum = refundNum;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setReturnGoodsPrice(double returnGoodsPrice) {
            this.returnGoodsPrice = returnGoodsPrice;
        }

        public void setReturnOriginalAmount(double returnOriginalAmount) {
            this.returnOriginalAmount = returnOriginalAmount;
        }

        public void setReturnReceivingNo(String returnReceivingNo) {
            this.returnReceivingNo = returnReceivingNo;
        }

        /**
         * Accepts any object, so a value of an unexpected type is only discovered when a reader
         * casts it.
         */
        public void setReturnWarehouseId(Object returnWarehouseId) {
            this.returnWarehouseId = returnWarehouseId;
        }

        public void setReturnWarehouseName(String returnWarehouseName) {
            this.returnWarehouseName = returnWarehouseName;
        }

        public void setRoundingAmount(double roundingAmount) {
            this.roundingAmount = roundingAmount;
        }

        public void setSaleNum(int saleNum) {
            this.saleNum = saleNum;
        }

        public void setSalesOrderNo(String salesOrderNo) {
            this.salesOrderNo = salesOrderNo;
        }

        public void setSellerRemarks(String sellerRemarks) {
            this.sellerRemarks = sellerRemarks;
        }

        public void setSendStatus(int sendStatus) {
            this.sendStatus = sendStatus;
        }

        /**
         * Takes the fee as text; "12.50" and "abc" are both accepted, as nothing here parses the
         * value.
         */
        public void setShippingFee(String shippingFee) {
            this.shippingFee = shippingFee;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public void setSourceTypeByWeb(String sourceTypeByWeb) {
            this.sourceTypeByWeb = sourceTypeByWeb;
        }

        public void setSpuCount(String spuCount) {
            this.spuCount = spuCount;
        }

        public void setStore(String store) {
            this.store = store;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public void setStoreOrderNo(String storeOrderNo) {
            this.storeOrderNo = storeOrderNo;
        }

        /**
         * Accepts any List<String>, including an unmodifiable one. In that case, later additions
         * through getTagList throw UnsupportedOperationException from that list.
         */
        public void setTagList(List<String> tagList) {
            this.tagList = tagList;
        }

        public void setTagObjList(List<TagObjListBean> tagObjList) {
            this.tagObjList = tagObjList;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public void setTotalDiscount(double totalDiscount) {
            this.totalDiscount = totalDiscount;
        }

        public void setTotalGoodsPrice(double totalGoodsPrice) {
            this.totalGoodsPrice = totalGoodsPrice;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Accepts any Object, including a boxed number or a String, and stores it without
         * conversion.
         */
        public void setUpdateUser(Object updateUser) {
            this.updateUser = updateUser;
        }

        public void setUuid(int uuid) {
            this.uuid = uuid;
        }

        public void setWarehouseId(int warehouseId) {
            this.warehouseId = warehouseId;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }

        public void setWaybillNo(String waybillNo) {
            this.waybillNo = waybillNo;
        }

        /**
         * One item line of an order, holding product identity, prices, quantities and an optional
         * list of sub-lines. Quantities, prices and totals are independent fields: nothing here
         * multiplies, sums or checks them against each other.
         */
        public static class OrderItemListBean {
            private String createTime;
            private int createUser;
            /**
             * A double stored as given, with no link to originalPrice or unitPrice. A discount
             * larger than the price is accepted.
             */
            private double discount;
            private String id;
            /**
             * Kept as ints, so any int value, not only two states, is accepted and returned
             * unchanged. The same holds for isGift below.
             */
            private int isCustomerGoods;
            private int isGift;
            private String itemCode;
            /**
             * Object-typed, so the value may be null, a boxed number or a String, and readers must
             * test its type before use.
             */
            private Object orderGoodsId;
            private double originalPrice;
            /**
             * Object-typed and possibly null. No link to another line is resolved here, so a
             * reader gets only the raw value.
             */
            private Object parentId;
            private String payCode;
            private String posOrderId;
            private String productRemarks;
            private int productType;
            /**
             * Object here while saleTotalAmount beside it is a double, so the two cannot be added
             * without converting this one first.
             */
            private Object returnTotalAmount;
            /**
             * A double here but an Object in OrderItemSubDTOListBean, so copying the value from a
             * sub-line into this field needs a type check and conversion.
             */
            private double saleTotalAmount;
            /**
             * Quantities are not kept in step: totalQuantity 5 with shippedQuantity 2 and
             * unshippedQuantity 0 is accepted as set, since no setter updates or checks the
             * others.
             */
            private int shippedQuantity;
            private String skuCode;
            private String skuColour;
            private String skuId;
            private String skuImage;
            private String skuName;
            /**
             * Two separate String fields with near-identical names follow. Each has its own
             * accessor pair, and neither is filled from the other.
             */
            private String skuSpec;
            private String skuSpecs;
            private String sourceCode;
            private String spuCode;
            private Object spuId;
            private String spuImage;
            private String spuName;
            /**
             * Object here but int on RecordsBean, so copying a store id between the two levels
             * needs a conversion.
             */
            private Object storeId;
            private String storeName;
            /**
             * Not computed: setting unitPrice 10.0 and totalQuantity 3 does not make getSubtotal
             * return 30.0. It returns whatever setSubtotal stored, or 0.0 if that was never
             * called.
             */
            private double subtotal;
            private int totalQuantity;
            private int type;
            private double unitPrice;
            private int unshippedQuantity;
            private String updateTime;
            private Object updateUser;
            private int uuid;
            /**
             * A double with no unit attached in code; 0.0 means either zero or never set.
             */
            private double weight;
            /**
             * A plain List rather than ArrayList, so any List implementation can be set. It is
             * null until set, so readers iterating sub-lines need a null check.
             */
            private List<OrderItemSubDTOListBean> orderItemSubDTOList;
            /**
             * Wildcard list beside the single sourceCode String. The two are set separately and
             * nothing keeps them consistent.
             */
            private List<?> sourceCodeList;

            public String getCreateTime() {
                return createTime;
            }

            public int getCreateUser() {
                return createUser;
            }

            public double getDiscount() {
                return discount;
            }

            public String getId() {
                return id;
            }

            public int getIsCustomerGoods() {
                return isCustomerGoods;
            }

            public int getIsGift() {
                return isGift;
            }

            public String getItemCode() {
                return itemCode;
            }

            public Object getOrderGoodsId() {
                return orderGoodsId;
            }

            public double getOriginalPrice() {
                return originalPrice;
            }

            public Object getParentId() {
                return parentId;
            }

            public String getPayCode() {
                return payCode;
            }

            public String getPosOrderId() {
                return posOrderId;
            }

            public String getProductRemarks() {
                return productRemarks;
            }

            public int getProductType() {
                return productType;
            }

            /**
             * Returns Object, so arithmetic needs a cast to a numeric type first. Calling a method
             * on a null result throws NullPointerException.
             */
            public Object getReturnTotalAmount() {
                return returnTotalAmount;
            }

            public double getSaleTotalAmount() {
                return saleTotalAmount;
            }

            public int getShippedQuantity() {
                return shippedQuantity;
            }

            public String getSkuCode() {
                return skuCode;
            }

            public String getSkuColour() {
                return skuColour;
            }

            public String getSkuId() {
                return skuId;
            }

            public String getSkuImage() {
                return skuImage;
            }

            public String getSkuName() {
                return skuName;
            }

            public String getSkuSpec() {
                return skuSpec;
            }

            public String getSkuSpecs() {
                return skuSpecs;
            }

            public String getSourceCode() {
                return sourceCode;
            }

            public String getSpuCode() {
                return spuCode;
            }

            public Object getSpuId() {
                return spuId;
            }

            public String getSpuImage() {
                return spuImage;
            }

            public String getSpuName() {
                return spuName;
            }

            /**
             * Returns Object, unlike getStoreId on RecordsBean, which returns int.
             */
            public Object getStoreId() {
                return storeId;
            }

            public String getStoreName() {
                return storeName;
            }

            /**
             * Returns the stored value only; it does not recompute from unitPrice, totalQuantity
             * or the sub-lines.
             */
            public double getSubtotal() {
                return subtotal;
            }

            public int getTotalQuantity() {
                return totalQuantity;
            }

            public int getType() {
                return type;
            }

            public double getUnitPrice() {
                return unitPrice;
            }

            public int getUnshippedQuantity() {
                return unshippedQuantity;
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

            public double getWeight() {
                return weight;
            }

            /**
             * Returns the stored list itself, so changes made through it alter this line's
             * sub-lines.
             */
            public List<OrderItemSubDTOListBean> getOrderItemSubDTOList() {
                return orderItemSubDTOList;
            }

            public List<?> getSourceCodeList() {
                return sourceCodeList;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreateUser(int createUser) {
                this.createUser = createUser;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsCustomerGoods(int isCustomerGoods) {
                this.isCustomerGoods = isCustomerGoods;
            }

            public void setIsGift(int isGift) {
                this.isGift = isGift;
            }

            public void setItemCode(String itemCode) {
                this.itemCode = itemCode;
            }

            public void setOrderGoodsId(Object orderGoodsId) {
                this.orderGoodsId = orderGoodsId;
            }

            public void setOriginalPrice(double originalPrice) {
                this.originalPrice = originalPrice;
            }

            public void setParentId(Object parentId) {
                this.parentId = parentId;
            }

            public void setPayCode(String payCode) {
                this.payCode = payCode;
            }

            public void setPosOrderId(String posOrderId) {
                this.posOrderId = posOrderId;
            }

            public void setProductRemarks(String productRemarks) {
                this.productRemarks = productRemarks;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            /**
             * Stores any object, so a String amount and a boxed Double are both accepted, and
             * readers must handle either.
             */
            public void setReturnTotalAmount(Object returnTotalAmount) {
                this.returnTotalAmount = returnTotalAmount;
            }

            public void setSaleTotalAmount(double saleTotalAmount) {
                this.saleTotalAmount = saleTotalAmount;
            }

            public void setShippedQuantity(int shippedQuantity) {
                this.shippedQuantity = shippedQuantity;
            }

            public void setSkuCode(String skuCode) {
                this.skuCode = skuCode;
            }

            public void setSkuColour(String skuColour) {
                this.skuColour = skuColour;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public void setSkuImage(String skuImage) {
                this.skuImage = skuImage;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }

            public void setSkuSpec(String skuSpec) {
                this.skuSpec = skuSpec;
            }

            public void setSkuSpecs(String skuSpecs) {
                this.skuSpecs = skuSpecs;
            }

            public void setSourceCode(String sourceCode) {
                this.sourceCode = sourceCode;
            }

            public void setSpuCode(String spuCode) {
                this.spuCode = spuCode;
            }

            public void setSpuId(Object spuId) {
                this.spuId = spuId;
            }

            public void setSpuImage(String spuImage) {
                this.spuImage = spuImage;
            }

            public void setSpuName(String spuName) {
                this.spuName = spuName;
            }

            /**
             * Accepts any Object, so an Integer, a Long or a String may end up here depending on
             * the caller.
             */
            public void setStoreId(Object storeId) {
                this.storeId = storeId;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public void setSubtotal(double subtotal) {
                this.subtotal = subtotal;
            }

            public void setTotalQuantity(int totalQuantity) {
                this.totalQuantity = totalQuantity;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUnitPrice(double unitPrice) {
                this.unitPrice = unitPrice;
            }

            public void setUnshippedQuantity(int unshippedQuantity) {
                this.unshippedQuantity = unshippedQuantity;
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

            public void setWeight(double weight) {
                this.weight = weight;
            }

            /**
             * Keeps the caller's list reference. Sub-line beans added to it later by the caller
             * are visible here too.
             */
            public void setOrderItemSubDTOList(List<OrderItemSubDTOListBean> orderItemSubDTOList) {
                this.orderItemSubDTOList = orderItemSubDTOList;
            }

            public void setSourceCodeList(List<?> sourceCodeList) {
                this.sourceCodeList = sourceCodeList;
            }

            /**
             * A sub-line nested under an item line, with most of the same product and price fields
             * plus barCode and singleQuantity. It lacks createTime, createUser, parentId, storeId,
             * storeName, updateTime, updateUser and uuid. It holds no list of further sub-lines,
             * so nesting stops at this level.
             */
            public static class OrderItemSubDTOListBean {
                private String barCode;
                private double discount;
                private String id;
                private int isCustomerGoods;
                private int isGift;
                private String itemCode;
                private Object orderGoodsId;
                private double originalPrice;
                private String payCode;
                private String posOrderId;
                private String productRemarks;
                private int productType;
                private Object returnTotalAmount;
                /**
                 * Object here, while the parent line's saleTotalAmount is a double. A reader
                 * totalling sub-lines must convert each value and handle null first.
                 */
                private Object saleTotalAmount;
                private int shippedQuantity;
                /**
                 * Exists only on sub-lines. It is independent of totalQuantity, so any combination
                 * of the two is stored as given.
                 */
                private int singleQuantity;
                private String skuCode;
                private String skuColour;
                private String skuId;
                private String skuImage;
                private String skuName;
                private String skuSpec;
                private String skuSpecs;
                private String sourceCode;
                private String spuCode;
                private Object spuId;
                private String spuImage;
                private String spuName;
                private double subtotal;
                private int totalQuantity;
                private int type;
                private double unitPrice;
                private int unshippedQuantity;
                private double weight;
                private List<?> sourceCodeList;

                public String getBarCode() {
                    return barCode;
                }

                public double getDiscount() {
                    return discount;
                }

                public String getId() {
                    return id;
                }

                public int getIsCustomerGoods() {
                    return isCustomerGoods;
                }

                public int getIsGift() {
                    return isGift;
                }

                public String getItemCode() {
                    return itemCode;
                }

                public Object getOrderGoodsId() {
                    return orderGoodsId;
                }

                public double getOriginalPrice() {
                    return originalPrice;
                }

                public String getPayCode() {
                    return payCode;
                }

                public String getPosOrderId() {
                    return posOrderId;
                }

                public String getProductRemarks() {
                    return productRemarks;
                }

                public int getProductType() {
                    return productType;
                }

                public Object getReturnTotalAmount() {
                    return returnTotalAmount;
                }

                /**
                 * Returns Object, so a caller must cast, and the cast throws ClassCastException if
                 * the stored value is of another type.
                 */
                public Object getSaleTotalAmount() {
                    return saleTotalAmount;
                }

                public int getShippedQuantity() {
                    return shippedQuantity;
                }

                public int getSingleQuantity() {
                    return singleQuantity;
                }

                public String getSkuCode() {
                    return skuCode;
                }

                public String getSkuColour() {
                    return skuColour;
                }

                public String getSkuId() {
                    return skuId;
                }

                public String getSkuImage() {
                    return skuImage;
                }

                public String getSkuName() {
                    return skuName;
                }

                public String getSkuSpec() {
                    return skuSpec;
                }

                public String getSkuSpecs() {
                    return skuSpecs;
                }

                public String getSourceCode() {
                    return sourceCode;
                }

                public String getSpuCode() {
                    return spuCode;
                }

                public Object getSpuId() {
                    return spuId;
                }

                public String getSpuImage() {
                    return spuImage;
                }

                public String getSpuName() {
                    return spuName;
                }

                public double getSubtotal() {
                    return subtotal;
                }

                public int getTotalQuantity() {
                    return totalQuantity;
                }

                public int getType() {
                    return type;
                }

                public double getUnitPrice() {
                    return unitPrice;
                }

                public int getUnshippedQuantity() {
                    return unshippedQuantity;
                }

                public double getWeight() {
                    return weight;
                }

                public List<?> getSourceCodeList() {
                    return sourceCodeList;
                }

                public void setBarCode(String barCode) {
                    this.barCode = barCode;
                }

                public void setDiscount(double discount) {
                    this.discount = discount;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setIsCustomerGoods(int isCustomerGoods) {
                    this.isCustomerGoods = isCustomerGoods;
                }

                public void setIsGift(int isGift) {
                    this.isGift = isGift;
                }

                public void setItemCode(String itemCode) {
                    this.itemCode = itemCode;
                }

                public void setOrderGoodsId(Object orderGoodsId) {
                    this.orderGoodsId = orderGoodsId;
                }

                public void setOriginalPrice(double originalPrice) {
                    this.originalPrice = originalPrice;
                }

                public void setPayCode(String payCode) {
                    this.payCode = payCode;
                }

                public void setPosOrderId(String posOrderId) {
                    this.posOrderId = posOrderId;
                }

                public void setProductRemarks(String productRemarks) {
                    this.productRemarks = productRemarks;
                }

                public void setProductType(int productType) {
                    this.productType = productType;
                }

                public void setReturnTotalAmount(Object returnTotalAmount) {
                    this.returnTotalAmount = returnTotalAmount;
                }

                /**
                 * Any object is accepted, including null, which getSaleTotalAmount then returns
                 * unchanged.
                 */
                public void setSaleTotalAmount(Object saleTotalAmount) {
                    this.saleTotalAmount = saleTotalAmount;
                }

                public void setShippedQuantity(int shippedQuantity) {
                    this.shippedQuantity = shippedQuantity;
                }

                /**
                 * Stores the int without relating it to totalQuantity, shippedQuantity or
                 * unshippedQuantity.
                 */
                public void setSingleQuantity(int singleQuantity) {
                    this.singleQuantity = singleQuantity;
                }

                public void setSkuCode(String skuCode) {
                    this.skuCode = skuCode;
                }

                public void setSkuColour(String skuColour) {
                    this.skuColour = skuColour;
                }

                public void setSkuId(String skuId) {
                    this.skuId = skuId;
                }

                public void setSkuImage(String skuImage) {
                    this.skuImage = skuImage;
                }

                public void setSkuName(String skuName) {
                    this.skuName = skuName;
                }

                public void setSkuSpec(String skuSpec) {
                    this.skuSpec = skuSpec;
                }

                public void setSkuSpecs(String skuSpecs) {
                    this.skuSpecs = skuSpecs;
                }

                public void setSourceCode(String sourceCode) {
                    this.sourceCode = sourceCode;
                }

                public void setSpuCode(String spuCode) {
                    this.spuCode = spuCode;
                }

                public void setSpuId(Object spuId) {
                    this.spuId = spuId;
                }

                public void setSpuImage(String spuImage) {
                    this.spuImage = spuImage;
                }

                public void setSpuName(String spuName) {
                    this.spuName = spuName;
                }

                public void setSubtotal(double subtotal) {
                    this.subtotal = subtotal;
                }

                public void setTotalQuantity(int totalQuantity) {
                    this.totalQuantity = totalQuantity;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setUnitPrice(double unitPrice) {
                    this.unitPrice = unitPrice;
                }

                public void setUnshippedQuantity(int unshippedQuantity) {
                    this.unshippedQuantity = unshippedQuantity;
                }

                public void setWeight(double weight) {
                    this.weight = weight;
                }

                /**
                 * Accepts a list of any element type; the stored reference is the caller's own
                 * list.
                 */
                public void setSourceCodeList(List<?> sourceCodeList) {
                    this.sourceCodeList = sourceCodeList;
                }
            }
        }

        /**
         * A tag as an int id and a String name. The pair is not checked against tagList or the
         * tags String of the enclosing record.
         */
        public static class TagObjListBean {
            /**
             * Reads 0 until set, so an id of 0 cannot be told apart from an unset one.
             */
            private int labelId;
            private String labelName;

            public int getLabelId() {
                return labelId;
            }

            public String getLabelName() {
                return labelName;
            }

            public void setLabelId(int labelId) {
                this.labelId = labelId;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }
        }

        /**
         * A per-SPU summary row with counts, subtotals and a list of per-spec rows. Its saleNum
         * and saleSubtotal are stored values, not sums over skuSpecVOList, so they match the rows
         * only if whoever fills them makes them match.
         */
        public static class OrderItemSpuListBean {
            private int refundNum;
            /**
             * A double set independently of refundNum: refundNum 0 with refundSubtotal 9.9 is
             * accepted.
             */
            private double refundSubtotal;
            private int saleNum;
            private double saleSubtotal;
            private String skuImage;
            private String skuName;
            private String spuCode;
            /**
             * Text rather than a number, so it can carry any wording. No price is parsed from it
             * or checked against the unitPrice values in skuSpecVOList.
             */
            private String unitPriceDesc;
            /**
             * ArrayList-typed and null until set. Iterating it without a null check throws
             * NullPointerException on a row filled without spec rows.
             */
            private ArrayList<SkuSpecVOListBean> skuSpecVOList;

            public int getRefundNum() {
                return refundNum;
            }

            public double getRefundSubtotal() {
                return refundSubtotal;
            }

            public int getSaleNum() {
                return saleNum;
            }

            public double getSaleSubtotal() {
                return saleSubtotal;
            }

            public String getSkuImage() {
                return skuImage;
            }

            public String getSkuName() {
                return skuName;
            }

            public String getSpuCode() {
                return spuCode;
            }

            public String getUnitPriceDesc() {
                return unitPriceDesc;
            }

            /**
             * Returns the stored ArrayList, so adding a spec row through it changes this summary's
             * rows but not its saleNum or saleSubtotal.
             */
            public ArrayList<SkuSpecVOListBean> getSkuSpecVOList() {
                return skuSpecVOList;
            }

            public void setRefundNum(int refundNum) {
                this.refundNum = refundNum;
            }

            public void setRefundSubtotal(double refundSubtotal) {
                this.refundSubtotal = refundSubtotal;
            }

            public void setSaleNum(int saleNum) {
                this.saleNum = saleNum;
            }

            public void setSaleSubtotal(double saleSubtotal) {
                this.saleSubtotal = saleSubtotal;
            }

            public void setSkuImage(String skuImage) {
                this.skuImage = skuImage;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }

            public void setSpuCode(String spuCode) {
                this.spuCode = spuCode;
            }

            public void setUnitPriceDesc(String unitPriceDesc) {
                this.unitPriceDesc = unitPriceDesc;
            }

            /**
             * Keeps the caller's ArrayList reference, so later edits to that list by the caller
             * remain visible here.
             */
            public void setSkuSpecVOList(ArrayList<SkuSpecVOListBean> skuSpecVOList) {
                this.skuSpecVOList = skuSpecVOList;
            }

            /**
             * Innermost row: one spec string with its quantity, unit price and subtotal. With
             * unitPrice 12.5 and totalQuantity 4, getSubtotal stays 0.0 unless setSubtotal(50.0)
             * is called, because no product is computed here.
             */
            public static class SkuSpecVOListBean {
                private String skuSpec;
                /**
                 * A stored double, not derived from unitPrice and totalQuantity.
                 */
                private double subtotal;
                private int totalQuantity;
                private double unitPrice;

                public String getSkuSpec() {
                    return skuSpec;
                }

                public double getSubtotal() {
                    return subtotal;
                }

                public int getTotalQuantity() {
                    return totalQuantity;
                }

                public double getUnitPrice() {
                    return unitPrice;
                }

                public void setSkuSpec(String skuSpec) {
                    this.skuSpec = skuSpec;
                }

                public void setSubtotal(double subtotal) {
                    this.subtotal = subtotal;
                }

                /**
                 * Any int is stored, including zero or a negative number, and a zero quantity with
                 * a non-zero subtotal is accepted as given.
                 */
                public void setTotalQuantity(int totalQuantity) {
                    this.totalQuantity = totalQuantity;
                }

                /**
                 * Overwrites the previous unit price and changes no other field, so subtotal keeps
                 * its earlier value.
                 */
                public void setUnitPrice(double unitPrice) {
                    this.unitPrice = unitPrice;
                }
            }
        }

    }
}
