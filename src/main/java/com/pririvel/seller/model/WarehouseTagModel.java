/*
 * Holds one warehouse's record, with private fields behind getter and setter pairs plus an
 * isChecked flag. It carries the same fields as WarehouseInfoModel except accountType and isOpen,
 * but it is not Parcelable, and its extra flag starts true rather than false. Every setter stores
 * its argument as given, with no check, and every getter returns the stored value.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class WarehouseTagModel implements BaseModel {
    private String appkey;
    private int autoDelivery;
    private int channelId;
    private String createAccount;
    private String createTime;
    private String customerId;
    private String divisionCode;
    private int id;
    private int isDefault;
    private int isDeleted;
    private String isvSource;
    private String jdAppKey;
    private String jdAppSecret;
    private String jdWarehouseCode;
    private int kind;
    private String qmCode;
    private String sellerId;
    private String shopNo;
    private int state;
    private String supplierNo;
    private String token;
    private int type;
    private String updateAccount;
    private String updateTime;
    private int uuid;
    private int warehouseCode;
    private String warehouseName;
    /**
     * A Boolean object, not a primitive, so it holds null if setChecked(null) is called.
     */
    private Boolean isChecked;

    /**
     * Only the flag gets a default here. Strings start null and ints start 0 until set.
     */
    public WarehouseTagModel() {
        isChecked = Boolean.TRUE;
    }

    public String getAppkey() {
        return appkey;
    }

    public int getAutoDelivery() {
        return autoDelivery;
    }

    public int getChannelId() {
        return channelId;
    }

    /**
     * May return null after setChecked(null), and unboxing that into a boolean throws
     * NullPointerException.
     */
    public Boolean getChecked() {
        return isChecked;
    }

    public String getCreateAccount() {
        return createAccount;
    }

    /**
     * Returns the raw stored string; nothing here parses or checks its format.
     */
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

    /**
     * isDefault and isDeleted are ints, not booleans. Each keeps whatever number was set, with no
     * mapping to true or false here.
     */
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

    /**
     * Stores the argument directly, null included, replacing the true default from the
     * constructor.
     */
    public void setChecked(Boolean checked) {
        isChecked = checked;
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

    /**
     * Stored as given; like createTime, the time string is never parsed here.
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }

    public void setWarehouseCode(int warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    /**
     * Stores the name as given. A null is accepted and is then returned by getWarehouseName.
     */
    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
}
