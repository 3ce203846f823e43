/*
 * Holds the on/off state of a filter pop-up for a document list: eight Boolean flags plus two
 * lists of Boolean choices. The constructor and init() set the same defaults, with every flag
 * false except createByHandOrderFlag, which starts true. Callers read and change flags through the
 * getter and setter pairs and call init() to reset them. init() leaves both choice lists as they
 * are.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class ViewDocumentsFilterPopModel implements BaseModel {
    private Boolean unpaidFlag;
    private Boolean paidFlag;
    private Boolean hasReturnFlag;
    private Boolean noReturnFlag;
    private Boolean onlyReturnFlag;
    private Boolean createByExcelFlag;
    private Boolean userPushOrderFlag;
    private Boolean createByHandOrderFlag;
    /**
     * Package-private and created empty. The getter hands out this same list, so a caller that
     * adds or sets entries through it changes the model directly.
     */
    ArrayList<Boolean> shoppingWarehouseFilterPopChooseList = new ArrayList<>();
    ArrayList<Boolean> customerLabelFilterPopChooseList = new ArrayList<>();

    /**
     * These defaults match init() field for field. If one default changes, change it in both
     * places, or a reset will give a different state from a fresh model.
     */
    public ViewDocumentsFilterPopModel() {
        unpaidFlag = Boolean.FALSE;
        paidFlag = Boolean.FALSE;
        hasReturnFlag = Boolean.FALSE;
        noReturnFlag = Boolean.FALSE;
        onlyReturnFlag = Boolean.FALSE;
        createByExcelFlag = Boolean.FALSE;
        userPushOrderFlag = Boolean.FALSE;
        createByHandOrderFlag = Boolean.TRUE;
    }

    public Boolean getCreateByExcelFlag() {
        return createByExcelFlag;
    }

    public Boolean getCreateByHandOrderFlag() {
        return createByHandOrderFlag;
    }

    public ArrayList<Boolean> getCustomerLabelFilterPopChooseList() {
        return customerLabelFilterPopChooseList;
    }

    public Boolean getHasReturnFlag() {
        return hasReturnFlag;
    }

    public Boolean getNoReturnFlag() {
        return noReturnFlag;
    }

    public Boolean getOnlyReturnFlag() {
        return onlyReturnFlag;
    }

    public Boolean getPaidFlag() {
        return paidFlag;
    }

    public ArrayList<Boolean> getShoppingWarehouseFilterPopChooseList() {
        return shoppingWarehouseFilterPopChooseList;
    }

    public Boolean getUnpaidFlag() {
        return unpaidFlag;
    }

    public Boolean getUserPushOrderFlag() {
        return userPushOrderFlag;
    }

    /**
     * Resets only the eight flags. For example, after paidFlag was set true it is false again, and
     * createByHandOrderFlag is true again. The entries in both choice lists survive a reset.
     */
    public void init() {
        unpaidFlag = Boolean.FALSE;
        paidFlag = Boolean.FALSE;
        hasReturnFlag = Boolean.FALSE;
        noReturnFlag = Boolean.FALSE;
        onlyReturnFlag = Boolean.FALSE;
        createByExcelFlag = Boolean.FALSE;
        userPushOrderFlag = Boolean.FALSE;
        createByHandOrderFlag = Boolean.TRUE;
    }

    public void setCreateByExcelFlag(Boolean createByExcelFlag) {
        this.createByExcelFlag = createByExcelFlag;
    }

    public void setCreateByHandOrderFlag(Boolean createByHandOrderFlag) {
        this.createByHandOrderFlag = createByHandOrderFlag;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up here. Passing null
     * makes the getter return null.
     */
    public void setCustomerLabelFilterPopChooseList(ArrayList<Boolean> customerLabelFilterPopChooseList) {
        this.customerLabelFilterPopChooseList = customerLabelFilterPopChooseList;
    }

    public void setHasReturnFlag(Boolean hasReturnFlag) {
        this.hasReturnFlag = hasReturnFlag;
    }

    public void setNoReturnFlag(Boolean noReturnFlag) {
        this.noReturnFlag = noReturnFlag;
    }

    public void setOnlyReturnFlag(Boolean onlyReturnFlag) {
        this.onlyReturnFlag = onlyReturnFlag;
    }

    public void setPaidFlag(Boolean paidFlag) {
        this.paidFlag = paidFlag;
    }

    public void setShoppingWarehouseFilterPopChooseList(ArrayList<Boolean> shoppingWarehouseFilterPopChooseList) {
        this.shoppingWarehouseFilterPopChooseList = shoppingWarehouseFilterPopChooseList;
    }

    public void setUnpaidFlag(Boolean unpaidFlag) {
        this.unpaidFlag = unpaidFlag;
    }

    public void setUserPushOrderFlag(Boolean userPushOrderFlag) {
        this.userPushOrderFlag = userPushOrderFlag;
    }
}
