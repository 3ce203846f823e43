/*
 * Holds one customer entry as flat fields, each with its own getter and setter, plus a selection
 * flag kept beside the customer data. Values go in only through setters and come out unchanged
 * through getters; no field is derived from another. It is Serializable as well as a BaseModel.
 * Its Object and List<?> fields serialize only if the values placed in them do.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field changes that id and stops older serialized instances from being read back.
 */
public class CustomerListModel implements BaseModel, Serializable {

    /**
     * accountBalance and uncollectedMoney are double, while creditMoney, creditTotalBalance,
     * debtMoney and startBalance are int. The int fields can hold whole values only, so an amount
     * such as 12.5 cannot be stored in them.
     */
    private double accountBalance;
    private String accountNo;
    private String attachments;
    private int contractId;
    private String createTime;
    /**
     * createUser, logisticsId, tradingDays and updateUser are typed Object, so any value may be
     * set. Callers must check the runtime type before casting what they read back.
     */
    private Object createUser;
    private String creditCycle;
    private int creditMoney;
    private int creditTotalBalance;
    private int customerLevel;
    private String customerName;
    /**
     * customerTagList, erpCustomerList and erpNotCustomerList are List<?>, so their elements can
     * be read only as Object. Each stays null until its setter is called.
     */
    private List<?> customerTagList;
    /**
     * customerTags is a separate String, kept apart from customerTagList. Neither one is filled
     * from the other in this class.
     */
    private String customerTags;
    private int debtMoney;
    private int debtStatus;
    /**
     * erpCustomerId is a long, while contractId, uuid and warehouseId are int and id is a String.
     * Values from one cannot be assigned to another without conversion.
     */
    private long erpCustomerId;
    private List<?> erpCustomerList;
    private String erpCustomerName;
    private List<?> erpNotCustomerList;
    private int hasOpenCredit;
    private String id;
    private String invoiceName;
    private String lineOfCredit;
    private Object logisticsId;
    private String logisticsName;
    private String payAccount;
    private String phoneNumber;
    private String remarks;
    private int startBalance;
    private int status;
    private Object tradingDays;
    private String tradingTime;
    private boolean unFrozen;
    /**
     * uncollectedAmount is a String while uncollectedMoney is a double. The class keeps both as
     * set and never keeps them in step.
     */
    private String uncollectedAmount;
    private double uncollectedMoney;
    private String updateTime;
    private Object updateUser;
    private int uuid;
    private int warehouseId;
    private String warehouseName;
    private boolean whiteList;

    /**
     * With an is-prefixed field, the accessors are isSelected() and setSelected(boolean), which
     * form the bean property "selected". It starts false.
     */
    private boolean isSelected;//是否选中


    public double getAccountBalance() {
        return accountBalance;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAttachments() {
        return attachments;
    }

    public int getContractId() {
        return contractId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Object getCreateUser() {
        return createUser;
    }

    public String getCreditCycle() {
        return creditCycle;
    }

    public int getCreditMoney() {
        return creditMoney;
    }

    public int getCreditTotalBalance() {
        return creditTotalBalance;
    }

    public int getCustomerLevel() {
        return customerLevel;
    }

    public String getCustomerName() {
        return customerName;
    }

    /**
     * Returns the stored list itself, so changes a caller makes through it show up in this object.
     */
    public List<?> getCustomerTagList() {
        return customerTagList;
    }

    public String getCustomerTags() {
        return customerTags;
    }

    public int getDebtMoney() {
        return debtMoney;
    }

    public int getDebtStatus() {
        return debtStatus;
    }

    public long getErpCustomerId() {
        return erpCustomerId;
    }

    public List<?> getErpCustomerList() {
        return erpCustomerList;
    }

    public String getErpCustomerName() {
        return erpCustomerName;
    }

    public List<?> getErpNotCustomerList() {
        return erpNotCustomerList;
    }

    public int getHasOpenCredit() {
        return hasOpenCredit;
    }

    public String getId() {
        return id;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public String getLineOfCredit() {
        return lineOfCredit;
    }

    public Object getLogisticsId() {
        return logisticsId;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public String getPayAccount() {
        return payAccount;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getStartBalance() {
        return startBalance;
    }

    public int getStatus() {
        return status;
    }

    public Object getTradingDays() {
        return tradingDays;
    }

    public String getTradingTime() {
        return tradingTime;
    }

    public boolean getUnFrozen() {
        return unFrozen;
    }

    public String getUncollectedAmount() {
        return uncollectedAmount;
    }

    public double getUncollectedMoney() {
        return uncollectedMoney;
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

    public int getWarehouseId() {
        return warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public boolean getWhiteList() {
        return whiteList;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAccountBalance(double accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(Object createUser) {
        this.createUser = createUser;
    }

    public void setCreditCycle(String creditCycle) {
        this.creditCycle = creditCycle;
    }

    public void setCreditMoney(int creditMoney) {
        this.creditMoney = creditMoney;
    }

    public void setCreditTotalBalance(int creditTotalBalance) {
        this.creditTotalBalance = creditTotalBalance;
    }

    public void setCustomerLevel(int customerLevel) {
        this.customerLevel = customerLevel;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are seen
     * here.
     */
    public void setCustomerTagList(List<?> customerTagList) {
        this.customerTagList = customerTagList;
    }

    public void setCustomerTags(String customerTags) {
        this.customerTags = customerTags;
    }

    public void setDebtMoney(int debtMoney) {
        this.debtMoney = debtMoney;
    }

    public void setDebtStatus(int debtStatus) {
        this.debtStatus = debtStatus;
    }

    public void setErpCustomerId(long erpCustomerId) {
        this.erpCustomerId = erpCustomerId;
    }

    public void setErpCustomerList(List<?> erpCustomerList) {
        this.erpCustomerList = erpCustomerList;
    }

    public void setErpCustomerName(String erpCustomerName) {
        this.erpCustomerName = erpCustomerName;
    }

    public void setErpNotCustomerList(List<?> erpNotCustomerList) {
        this.erpNotCustomerList = erpNotCustomerList;
    }

    public void setHasOpenCredit(int hasOpenCredit) {
        this.hasOpenCredit = hasOpenCredit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public void setLineOfCredit(String lineOfCredit) {
        this.lineOfCredit = lineOfCredit;
    }

    public void setLogisticsId(Object logisticsId) {
        this.logisticsId = logisticsId;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * The parameter is named selected, so the field can be assigned without this.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStartBalance(int startBalance) {
        this.startBalance = startBalance;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTradingDays(Object tradingDays) {
        this.tradingDays = tradingDays;
    }

    public void setTradingTime(String tradingTime) {
        this.tradingTime = tradingTime;
    }

    public void setUnFrozen(boolean unFrozen) {
        this.unFrozen = unFrozen;
    }

    public void setUncollectedAmount(String uncollectedAmount) {
        this.uncollectedAmount = uncollectedAmount;
    }

    public void setUncollectedMoney(double uncollectedMoney) {
        this.uncollectedMoney = uncollectedMoney;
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

    public void setWarehouseId(int warehouseId) {
        this.warehouseId = warehouseId;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public void setWhiteList(boolean whiteList) {
        this.whiteList = whiteList;
    }
}
