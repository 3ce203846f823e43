/*
 * Holds a set of Boolean filter and sort flags plus two lists of checkable items, all starting
 * from fixed defaults set in the constructor. init and init2 put the flags back to those defaults,
 * and init also unchecks every list item. deepCopy produces a separate instance, so one set of
 * choices can be edited while another is kept as it was. Getters and setters hand out and take the
 * live objects, so a list read from a getter or passed to a setter is shared with the model.
 */
package com.pririvel.seller.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class DistributionGoodsListPopModel implements BaseModel {

    /**
     * Each flag is a boxed Boolean, so a setter can store null. The constructor, init and init2
     * only ever store true or false.
     */
    private Boolean cancelReturnGoods;
    private Boolean hasInitialPrice;
    private Boolean hasPrint;
    private Boolean hasRemark;
    private Boolean noInitialPrice;
    private Boolean noPrint;
    private Boolean noRemark;
    private Boolean offlineReturnGoods;
    private Boolean outOfStock;
    private Boolean pushTimeFromLateToEarly;
    private Boolean pushTimeFromMorningTillNight;
    private Boolean quantityOfGoodsFromHighToLow;
    private Boolean quantityOfGoodsFromSmallToLarge;
    private Boolean returnAmountFromHighToLow;
    private Boolean returnAmountFromLowToHigh;
    private Boolean returnGoods;
    private Boolean sortBySameStyle;
    private Boolean takeDown;
    /**
     * Both lists start empty rather than null. init iterates them without a null check, so a null
     * list here makes init throw NullPointerException.
     */
    private List<ErpCodeCustomerModel> hasErpCodeCustomerList;
    private List<WarehouseTagModel> warehouseList;

    /**
     * Defaults are sortBySameStyle true, every other flag false, and both lists empty. Opposite
     * pairs such as hasPrint/noPrint both start false, and nothing in this class stops both from
     * being true at once.
     */
    public DistributionGoodsListPopModel() {
        hasInitialPrice = false;
        noInitialPrice = false;
        outOfStock = false;
        takeDown = false;
        hasPrint = false;
        noPrint = false;
        noRemark = false;
        hasRemark = false;
        returnGoods = false;
        cancelReturnGoods = false;
        offlineReturnGoods = false;
        sortBySameStyle = true;
        pushTimeFromLateToEarly = false;
        returnAmountFromHighToLow = false;
        returnAmountFromLowToHigh = false;
        quantityOfGoodsFromSmallToLarge = false;
        quantityOfGoodsFromHighToLow = false;
        pushTimeFromMorningTillNight = false;
        hasErpCodeCustomerList = new ArrayList<>();
        warehouseList = new ArrayList<>();
    }


    /**
     * Copies every flag, and both lists as new lists of new items, so checking an item, or adding
     * to a list, through one does not show in the other. Boolean values are immutable, so the
     * flags are independent after the copy.
     */
    public DistributionGoodsListPopModel deepCopy(){
        // Starting from the constructor gives default values, which the lines below then overwrite
        // field by field.
        DistributionGoodsListPopModel model = new DistributionGoodsListPopModel();
        // The Gson round trip builds new list and item objects. A null list comes back as null.
        model.setHasErpCodeCustomerList(new Gson().fromJson(new Gson().toJson(getHasErpCodeCustomerList()), new TypeToken<ArrayList<ErpCodeCustomerModel>>() {
        }.getType()));
        // The anonymous TypeToken subclass carries the full generic type, so Gson builds
        // WarehouseTagModel items rather than generic maps. The result is always an ArrayList,
        // even if the source held another List type.
        model.setWarehouseList(new Gson().fromJson(new Gson().toJson(getWarehouseList()), new TypeToken<ArrayList<WarehouseTagModel>>() {
        }.getType()));
        // Flags are copied as references to Boolean values. A flag that is null in the source
        // stays null in the copy.
        model.setHasInitialPrice(getHasInitialPrice());
        model.setNoInitialPrice(getNoInitialPrice());
        model.setOutOfStock(getOutOfStock());
        model.setTakeDown(getTakeDown());
        model.setHasPrint(getHasPrint());
        model.setNoPrint(getNoPrint());
        model.setNoRemark(getNoRemark());
        model.setHasRemark(getHasRemark());
        model.setReturnGoods(getReturnGoods());
        model.setCancelReturnGoods(getCancelReturnGoods());
        model.setOfflineReturnGoods(getOfflineReturnGoods());
        // The source value replaces the constructor's true, so a source with sortBySameStyle false
        // yields a copy with it false.
        model.setSortBySameStyle(getSortBySameStyle());
        model.setPushTimeFromLateToEarly(getPushTimeFromLateToEarly());
        model.setReturnAmountFromHighToLow(getReturnAmountFromHighToLow());
        model.setReturnAmountFromLowToHigh(getReturnAmountFromLowToHigh());
        model.setQuantityOfGoodsFromSmallToLarge(getQuantityOfGoodsFromSmallToLarge());
        model.setQuantityOfGoodsFromHighToLow(getQuantityOfGoodsFromHighToLow());
        model.setPushTimeFromMorningTillNight(getPushTimeFromMorningTillNight());
        return  model;
    }

    public Boolean getCancelReturnGoods() {
        return cancelReturnGoods;
    }

    /**
     * Returns the held list itself, so adding to it or checking its items changes this model.
     */
    public List<ErpCodeCustomerModel> getHasErpCodeCustomerList() {
        return hasErpCodeCustomerList;
    }

    public Boolean getHasInitialPrice() {
        return hasInitialPrice;
    }

    public Boolean getHasPrint() {
        return hasPrint;
    }

    public Boolean getHasRemark() {
        return hasRemark;
    }

    public Boolean getNoInitialPrice() {
        return noInitialPrice;
    }

    public Boolean getNoPrint() {
        return noPrint;
    }

    public Boolean getNoRemark() {
        return noRemark;
    }

    public Boolean getOfflineReturnGoods() {
        return offlineReturnGoods;
    }

    public Boolean getOutOfStock() {
        return outOfStock;
    }

    public Boolean getPushTimeFromLateToEarly() {
        return pushTimeFromLateToEarly;
    }

    public Boolean getPushTimeFromMorningTillNight() {
        return pushTimeFromMorningTillNight;
    }

    public Boolean getQuantityOfGoodsFromHighToLow() {
        return quantityOfGoodsFromHighToLow;
    }

    public Boolean getQuantityOfGoodsFromSmallToLarge() {
        return quantityOfGoodsFromSmallToLarge;
    }

    public Boolean getReturnAmountFromHighToLow() {
        return returnAmountFromHighToLow;
    }

    public Boolean getReturnAmountFromLowToHigh() {
        return returnAmountFromLowToHigh;
    }

    public Boolean getReturnGoods() {
        return returnGoods;
    }

    public Boolean getSortBySameStyle() {
        return sortBySameStyle;
    }

    public Boolean getTakeDown() {
        return takeDown;
    }

    public List<WarehouseTagModel> getWarehouseList() {
        return warehouseList;
    }

    /**
     * Restores every flag to its constructor value and unchecks each item in both lists. It keeps
     * the lists and their items in place, so a later deepCopy carries the same items, now
     * unchecked.
     */
    public void init() {
        returnGoods = false;
        cancelReturnGoods = false;
        offlineReturnGoods = false;
        sortBySameStyle = true;
        pushTimeFromLateToEarly = false;
        returnAmountFromHighToLow = false;
        returnAmountFromLowToHigh = false;
        quantityOfGoodsFromSmallToLarge = false;
        quantityOfGoodsFromHighToLow = false;
        pushTimeFromMorningTillNight = false;

        // If a list was set to null, for example by deepCopy of a model whose list was null, this
        // loop throws NullPointerException.
        for (ErpCodeCustomerModel model : hasErpCodeCustomerList) {
            model.setChecked(false);
        }
        for (WarehouseTagModel model : warehouseList) {
            model.setChecked(false);
        }

        hasPrint = false;
        noPrint = false;
        noRemark = false;
        hasRemark = false;
        outOfStock = false;
        takeDown = false;
        hasInitialPrice = false;
        noInitialPrice = false;
    }

    /**
     * Applies the same flag reset as init but leaves both lists and each item's checked state
     * alone, so it also runs when a list is null.
     */
    public void init2(){
        returnGoods = false;
        cancelReturnGoods = false;
        offlineReturnGoods = false;
        sortBySameStyle = true;
        pushTimeFromLateToEarly = false;
        returnAmountFromHighToLow = false;
        returnAmountFromLowToHigh = false;
        quantityOfGoodsFromSmallToLarge = false;
        quantityOfGoodsFromHighToLow = false;
        pushTimeFromMorningTillNight = false;

        hasPrint = false;
        noPrint = false;
        noRemark = false;
        hasRemark = false;
        outOfStock = false;
        takeDown = false;
        hasInitialPrice = false;
        noInitialPrice = false;
    }

    public void setCancelReturnGoods(Boolean cancelReturnGoods) {
        this.cancelReturnGoods = cancelReturnGoods;
    }

    /**
     * Stores the given reference without copying, so later changes the caller makes to that list
     * show through this model.
     */
    public void setHasErpCodeCustomerList(List<ErpCodeCustomerModel> hasErpCodeCustomerList) {
        this.hasErpCodeCustomerList = hasErpCodeCustomerList;
    }

    public void setHasInitialPrice(Boolean hasInitialPrice) {
        this.hasInitialPrice = hasInitialPrice;
    }

    public void setHasPrint(Boolean hasPrint) {
        this.hasPrint = hasPrint;
    }

    public void setHasRemark(Boolean hasRemark) {
        this.hasRemark = hasRemark;
    }

    public void setNoInitialPrice(Boolean noInitialPrice) {
        this.noInitialPrice = noInitialPrice;
    }

    public void setNoPrint(Boolean noPrint) {
        this.noPrint = noPrint;
    }

    public void setNoRemark(Boolean noRemark) {
        this.noRemark = noRemark;
    }

    public void setOfflineReturnGoods(Boolean offlineReturnGoods) {
        this.offlineReturnGoods = offlineReturnGoods;
    }

    public void setOutOfStock(Boolean outOfStock) {
        this.outOfStock = outOfStock;
    }

    public void setPushTimeFromLateToEarly(Boolean pushTimeFromLateToEarly) {
        this.pushTimeFromLateToEarly = pushTimeFromLateToEarly;
    }

    public void setPushTimeFromMorningTillNight(Boolean pushTimeFromMorningTillNight) {
        this.pushTimeFromMorningTillNight = pushTimeFromMorningTillNight;
    }

    public void setQuantityOfGoodsFromHighToLow(Boolean quantityOfGoodsFromHighToLow) {
        this.quantityOfGoodsFromHighToLow = quantityOfGoodsFromHighToLow;
    }

    public void setQuantityOfGoodsFromSmallToLarge(Boolean quantityOfGoodsFromSmallToLarge) {
        this.quantityOfGoodsFromSmallToLarge = quantityOfGoodsFromSmallToLarge;
    }

    public void setReturnAmountFromHighToLow(Boolean returnAmountFromHighToLow) {
        this.returnAmountFromHighToLow = returnAmountFromHighToLow;
    }

    public void setReturnAmountFromLowToHigh(Boolean returnAmountFromLowToHigh) {
        this.returnAmountFromLowToHigh = returnAmountFromLowToHigh;
    }

    public void setReturnGoods(Boolean returnGoods) {
        this.returnGoods = returnGoods;
    }

    public void setSortBySameStyle(Boolean sortBySameStyle) {
        this.sortBySameStyle = sortBySameStyle;
    }

    public void setTakeDown(Boolean takeDown) {
        this.takeDown = takeDown;
    }

    /**
     * Like setHasErpCodeCustomerList, this keeps the caller's list, and null is accepted.
     */
    public void setWarehouseList(List<WarehouseTagModel> warehouseList) {
        this.warehouseList = warehouseList;
    }

}
