/*
 * Holds one warehouse binding record for a seller: identifiers, audit accounts and times, channel
 * and shop codes, app keys and a selection flag. Every getter returns its field as stored and
 * every setter assigns without validation, so the model mirrors whatever data fills it. Int fields
 * start at 0 and String fields at null, except isChecked, which starts as true.
 */
package com.pririvel.seller.user.model.account;

import com.jalrator.textile.common.model.BaseModel;

public class WarehouseModel implements BaseModel {
	private String createAccount;
	private String createTime;
	/**
	 * Numeric ids and flags such as isDeleted, state and type are plain ints, so one that is never
	 * set reads as 0, the same as an explicit 0.
	 */
	private int id;
	private int isDeleted;
	private String sellerId;
	private int state;
	private String supplierNo;
	private String token;
	private int type;
	private String updateAccount;
	private String updateTime;
	private int uuid;

	/**
	 * The fields from here down sit apart from the audit block above but follow the same
	 * store-and-return pattern.
	 */
	private String customerId;
	private String shopNo;
	private String divisionCode;
	private int channelId;
	/**
	 * autoDelivery and isDefault are ints rather than booleans; this class attaches no meaning to
	 * particular values.
	 */
	private int autoDelivery;
	private String qmCode;
	private String appkey;
	private int isDefault;
	private String isvSource;
	/**
	 * warehouseCode is an int while jdWarehouseCode below is a String, so the two codes cannot be
	 * swapped for each other without conversion.
	 */
	private int warehouseCode;
	private String warehouseName;
	private int kind;
	private String jdWarehouseCode;
	/**
	 * The app secret and key are held as plain strings and returned as stored by their getters.
	 */
	private String jdAppSecret;
	private String jdAppKey;
	/**
	 * A boxed Boolean defaulting to true: each new instance starts selected, and setChecked can
	 * store null, which getChecked then returns.
	 */
	private Boolean isChecked = true;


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
	 * Returns the boxed value; unboxing it into a boolean throws NullPointerException if null was
	 * stored through setChecked.
	 */
	public Boolean getChecked() {
		return isChecked;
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

	/**
	 * Assigns without the this prefix because the field name isChecked differs from the parameter
	 * name checked.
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
