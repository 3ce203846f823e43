/*
 * Describes one return warehouse entry as a flat set of 27 fields. Each field has a plain getter
 * and setter that store and return the value unchanged. Nothing is validated or defaulted: String
 * fields read null and int fields read 0 until set. Because of that, a 0 id, state or flag cannot
 * be told apart from one that was never set. Times, accounts and codes are all kept as raw text or
 * ints exactly as supplied.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class ReturnWarehouseListModel implements BaseModel {

    /**
     * Kept apart from jdAppKey below; the two keys are stored independently, and neither setter
     * touches the other.
     */
    private String appkey;
    /**
     * An int flag rather than a boolean, so any integer is accepted; it is 0 until set.
     */
    private int autoDelivery;
    private int channelId;
    private String createAccount;
    /**
     * Create and update times are strings passed through without parsing, so their format is
     * whatever the source supplied.
     */
    private String createTime;
    private String customerId;
    private String divisionCode;
    /**
     * Three int identifiers sit side by side here: id, uuid and warehouseCode. Each is set on its
     * own, and no getter derives one from another.
     */
    private int id;
    /**
     * isDefault and isDeleted are ints, not booleans, so code that reads them must compare against
     * a value rather than test for true.
     */
    private int isDefault;
    private int isDeleted;
    private String isvSource;
    private String jdAppKey;
    /**
     * Kept alongside jdAppKey as plain text, and read and written like every other field.
     */
    private String jdAppSecret;
    /**
     * A String, unlike the int warehouseCode, so the two cannot be compared without a conversion.
     */
    private String jdWarehouseCode;
    private int kind;
    private String qmCode;
    private String sellerId;
    private String shopNo;
    private int state;
    private String supplierNo;
    /**
     * A plain String with no expiry or refresh logic attached in this class.
     */
    private String token;
    private int type;
    private String updateAccount;
    private String updateTime;
    private int uuid;
    /**
     * Being an int, it cannot hold leading zeros or letters (e.g. "007" would read back as 7).
     * jdWarehouseCode is the String code.
     */
    private int warehouseCode;
    private String warehouseName;

    public String getAppkey() {
        return appkey;
    }

    public int getAutoDelivery() {
        return autoDelivery;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getCreateAccount() {
        return createAccount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDivisionCode() {
        return divisionCode;
    }

    public int getId() {
        return id;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public String getIsvSource() {
        return isvSource;
    }

    public String getJdAppKey() {
        return jdAppKey;
    }

    public String getJdAppSecret() {
        return jdAppSecret;
    }

    public String getJdWarehouseCode() {
        return jdWarehouseCode;
    }

    public int getKind() {
        return kind;
    }

    public String getQmCode() {
        return qmCode;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getShopNo() {
        return shopNo;
    }

    public int getState() {
        return state;
    }

    public String getSupplierNo() {
        return supplierNo;
    }

    public String getToken() {
        return token;
    }

    public int getType() {
        return type;
    }

    public String getUpdateAccount() {
        return updateAccount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUuid() {
        return uuid;
    }

    public int getWarehouseCode() {
        return warehouseCode;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setAutoDelivery(int autoDelivery) {
        this.autoDelivery = autoDelivery;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setCreateAccount(String createAccount) {
        this.createAccount = createAccount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDivisionCode(String divisionCode) {
        this.divisionCode = divisionCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsvSource(String isvSource) {
        this.isvSource = isvSource;
    }

    public void setJdAppKey(String jdAppKey) {
        this.jdAppKey = jdAppKey;
    }

    public void setJdAppSecret(String jdAppSecret) {
        this.jdAppSecret = jdAppSecret;
    }

    public void setJdWarehouseCode(String jdWarehouseCode) {
        this.jdWarehouseCode = jdWarehouseCode;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setQmCode(String qmCode) {
        this.qmCode = qmCode;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSupplierNo(String supplierNo) {
        this.supplierNo = supplierNo;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateAccount(String updateAccount) {
        this.updateAccount = updateAccount;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }

    public void setWarehouseCode(int warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
}
