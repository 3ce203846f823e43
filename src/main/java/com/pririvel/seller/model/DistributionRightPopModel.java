/*
 * Holds twenty on/off flags and a list of warehouse tags, each tag storing its own checked state.
 * The constructor starts every flag at false. Three reset methods behave differently: init clears
 * seventeen flags and unchecks every tag, init2 clears all twenty flags and leaves the tags alone,
 * and init3 does the same as init2 but turns wholesaleOrder on. deepCopy gives a separate
 * snapshot, so one model can be edited while another keeps the earlier choices.
 */
package com.pririvel.seller.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class DistributionRightPopModel implements BaseModel {
    /**
     * Starts as an empty list rather than null, so init can loop over it straight away; only
     * setWarehouseFilterPopChooseList or deepCopy can leave it null.
     */
    private ArrayList<WarehouseTagModel> warehouseFilterPopChooseList = new ArrayList<>();
    /**
     * The flags are boxed Booleans, so a setter can store null, and a caller that unboxes such a
     * getter result gets a NullPointerException; the constructor and the reset methods assign only
     * true or false.
     */
    private Boolean hasAllocation;
    private Boolean hasDepartedCar;
    private Boolean hasExc;
    private Boolean hasOrder;
    private Boolean hasReturn;
    private Boolean noExc;
    private Boolean noReturn;
    private Boolean notActivated;
    private Boolean partialAllocation;
    private Boolean toBeMatchedAllocation;
    private Boolean cancelOrder;
    private Boolean scanSettle;
    private Boolean summaryPaymentSettle;
    private Boolean withinWarehouseSettle;
    private Boolean waitCallCar;
    private Boolean alresdyCallCar;
    private Boolean waitDepartCar;
    private Boolean uniqueCode;
    private Boolean purchaseOrder;
    private Boolean wholesaleOrder;

    /**
     * Sets all twenty flags to false, the same state init2 produces, and leaves the tag list at
     * its empty initial value.
     */
    public DistributionRightPopModel() {
        hasExc = false;
        noExc = false;
        hasReturn = false;
        noReturn = false;

        hasAllocation = false;
        partialAllocation = false;
        toBeMatchedAllocation = false;
        hasOrder = false;
        cancelOrder = false;
        scanSettle = false;

        summaryPaymentSettle = false;
        withinWarehouseSettle = false;
        waitCallCar = false;
        alresdyCallCar = false;
        waitDepartCar = false;
        notActivated = false;
        hasDepartedCar = false;
        uniqueCode = false;
        purchaseOrder = false;
        wholesaleOrder = false;
    }

    /**
     * Returns a new model with every flag copied. Sharing the Boolean values is harmless because
     * they are immutable. The warehouse list is copied as a new list of new tags.
     */
    public DistributionRightPopModel deepCopy() {
        // The new model starts with all flags false and an empty list, and each of these is
        // overwritten below, so nothing from the constructor survives in the copy.
        DistributionRightPopModel copyModel = new DistributionRightPopModel();
        // The Gson round trip builds new list and WarehouseTagModel objects, so calling init() on
        // either model unchecks only its own tags. A null list comes back as null.
        copyModel.setWarehouseFilterPopChooseList(new Gson().fromJson(new Gson().toJson(this.getWarehouseFilterPopChooseList()), new TypeToken<ArrayList<WarehouseTagModel>>() {
        }.getType()));
        // All twenty flags are copied here, including any null one; a flag added to the class must
        // be added here too, or the copy keeps the constructor's false for it.
        copyModel.setCancelOrder(this.getCancelOrder());
        copyModel.setHasAllocation(this.getHasAllocation());
        copyModel.setPartialAllocation(this.getPartialAllocation());
        copyModel.setToBeMatchedAllocation(this.getToBeMatchedAllocation());
        copyModel.setHasOrder(this.getHasOrder());
        copyModel.setScanSettle(this.getScanSettle());

        copyModel.setSummaryPaymentSettle(this.getSummaryPaymentSettle());
        copyModel.setWithinWarehouseSettle(this.getWithinWarehouseSettle());
        copyModel.setWaitCallCar(this.getWaitCallCar());
        copyModel.setAlresdyCallCar(this.getAlresdyCallCar());
        copyModel.setWaitDepartCar(this.getWaitDepartCar());
        copyModel.setNotActivated(this.getNotActivated());
        copyModel.setHasDepartedCar(this.getHasDepartedCar());
        copyModel.setUniqueCode(this.getUniqueCode());
        copyModel.setPurchaseOrder(this.getPurchaseOrder());
        copyModel.setWholesaleOrder(this.getWholesaleOrder());

        copyModel.setHasExc(this.getHasExc());
        copyModel.setNoExc(this.getNoExc());
        copyModel.setHasReturn(this.getHasReturn());
        copyModel.setNoReturn(this.getNoReturn());
        return copyModel;
    }

    /**
     * Returns the stored Boolean, which is null if a setter put null there; the same holds for
     * every flag getter below.
     */
    public Boolean getAlresdyCallCar() {
        return alresdyCallCar;
    }

    public Boolean getCancelOrder() {
        return cancelOrder;
    }

    public Boolean getHasAllocation() {
        return hasAllocation;
    }

    public Boolean getHasDepartedCar() {
        return hasDepartedCar;
    }

    public Boolean getHasExc() {
        return hasExc;
    }

    public Boolean getHasOrder() {
        return hasOrder;
    }

    public Boolean getHasReturn() {
        return hasReturn;
    }

    public Boolean getNoExc() {
        return noExc;
    }

    public Boolean getNoReturn() {
        return noReturn;
    }

    public Boolean getNotActivated() {
        return notActivated;
    }

    public Boolean getPartialAllocation() {
        return partialAllocation;
    }

    public Boolean getPurchaseOrder() {
        return purchaseOrder;
    }

    public Boolean getScanSettle() {
        return scanSettle;
    }

    public Boolean getSummaryPaymentSettle() {
        return summaryPaymentSettle;
    }

    public Boolean getToBeMatchedAllocation() {
        return toBeMatchedAllocation;
    }

    public Boolean getUniqueCode() {
        return uniqueCode;
    }

    public Boolean getWaitCallCar() {
        return waitCallCar;
    }

    public Boolean getWaitDepartCar() {
        return waitDepartCar;
    }

    /**
     * Returns the stored list itself, so checking or unchecking its tags changes this model's
     * state directly.
     */
    public ArrayList<WarehouseTagModel> getWarehouseFilterPopChooseList() {
        return warehouseFilterPopChooseList;
    }

    public Boolean getWholesaleOrder() {
        return wholesaleOrder;
    }

    public Boolean getWithinWarehouseSettle() {
        return withinWarehouseSettle;
    }

    /**
     * Resets seventeen flags and unchecks every tag, but leaves uniqueCode, purchaseOrder and
     * wholesaleOrder as they were; for example, a model with hasExc true and wholesaleOrder true
     * ends with hasExc false and wholesaleOrder still true.
     */
    public void init() {
        hasExc = false;
        noExc = false;
        hasReturn = false;
        noReturn = false;
        hasAllocation = false;
        partialAllocation = false;
        toBeMatchedAllocation = false;
        hasOrder = false;
        scanSettle = false;
        cancelOrder = false;
        summaryPaymentSettle = false;
        withinWarehouseSettle = false;

        // Needs a non-null list with no null elements: a null list or element throws
        // NullPointerException here, after the first twelve flags have already been cleared and
        // before the last five are.
        for (WarehouseTagModel model : warehouseFilterPopChooseList) {
            model.setChecked(false);
        }
        waitCallCar = false;
        alresdyCallCar = false;
        waitDepartCar = false;
        notActivated = false;
        hasDepartedCar = false;
    }

    /**
     * Clears all twenty flags, including the three that init skips, but does not touch the tags,
     * so any checked warehouse stays checked.
     */
    public void init2() {
        hasExc = false;
        noExc = false;
        hasReturn = false;
        noReturn = false;
        hasAllocation = false;
        partialAllocation = false;
        toBeMatchedAllocation = false;
        hasOrder = false;
        scanSettle = false;
        cancelOrder = false;
        summaryPaymentSettle = false;
        withinWarehouseSettle = false;
        waitCallCar = false;
        alresdyCallCar = false;
        waitDepartCar = false;
        notActivated = false;
        hasDepartedCar = false;
        uniqueCode = false;
        purchaseOrder = false;
        wholesaleOrder = false;
    }

    /**
     * Same reset as init2 except for the last step, so afterwards wholesaleOrder is the only flag
     * that is on; the tags are again left untouched.
     */
    public void init3() {
        hasExc = false;
        noExc = false;
        hasReturn = false;
        noReturn = false;
        hasAllocation = false;
        partialAllocation = false;
        toBeMatchedAllocation = false;
        hasOrder = false;
        scanSettle = false;
        cancelOrder = false;
        summaryPaymentSettle = false;
        withinWarehouseSettle = false;
        waitCallCar = false;
        alresdyCallCar = false;
        waitDepartCar = false;
        notActivated = false;
        hasDepartedCar = false;
        uniqueCode = false;
        purchaseOrder = false;
        // The only assignment of true among the constructor and the three reset methods.
        wholesaleOrder = true;
    }

    public void setAlresdyCallCar(Boolean alresdyCallCar) {
        this.alresdyCallCar = alresdyCallCar;
    }

    public void setCancelOrder(Boolean cancelOrder) {
        this.cancelOrder = cancelOrder;
    }

    public void setHasAllocation(Boolean hasAllocation) {
        this.hasAllocation = hasAllocation;
    }

    public void setHasDepartedCar(Boolean hasDepartedCar) {
        this.hasDepartedCar = hasDepartedCar;
    }

    public void setHasExc(Boolean hasExc) {
        this.hasExc = hasExc;
    }

    public void setHasOrder(Boolean hasOrder) {
        this.hasOrder = hasOrder;
    }

    public void setHasReturn(Boolean hasReturn) {
        this.hasReturn = hasReturn;
    }

    public void setNoExc(Boolean noExc) {
        this.noExc = noExc;
    }

    public void setNoReturn(Boolean noReturn) {
        this.noReturn = noReturn;
    }

    public void setNotActivated(Boolean notActivated) {
        this.notActivated = notActivated;
    }

    public void setPartialAllocation(Boolean partialAllocation) {
        this.partialAllocation = partialAllocation;
    }

    public void setPurchaseOrder(Boolean purchaseOrder) {
        this.purchaseOrder = purchaseOrder;
    }

    public void setScanSettle(Boolean scanSettle) {
        this.scanSettle = scanSettle;
    }

    public void setSummaryPaymentSettle(Boolean summaryPaymentSettle) {
        this.summaryPaymentSettle = summaryPaymentSettle;
    }

    public void setToBeMatchedAllocation(Boolean toBeMatchedAllocation) {
        this.toBeMatchedAllocation = toBeMatchedAllocation;
    }

    public void setUniqueCode(Boolean uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public void setWaitCallCar(Boolean waitCallCar) {
        this.waitCallCar = waitCallCar;
    }

    public void setWaitDepartCar(Boolean waitDepartCar) {
        this.waitDepartCar = waitDepartCar;
    }

    /**
     * Stores the caller's list reference as it is, so later changes made through either reference
     * are seen by both; passing null makes the next init call throw.
     */
    public void setWarehouseFilterPopChooseList(ArrayList<WarehouseTagModel> warehouseFilterPopChooseList) {
        this.warehouseFilterPopChooseList = warehouseFilterPopChooseList;
    }

    public void setWholesaleOrder(Boolean wholesaleOrder) {
        this.wholesaleOrder = wholesaleOrder;
    }

    public void setWithinWarehouseSettle(Boolean withinWarehouseSettle) {
        this.withinWarehouseSettle = withinWarehouseSettle;
    }
}
