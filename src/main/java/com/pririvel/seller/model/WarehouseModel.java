/*
 * Summary record for one account's warehouse view: counts and amounts for distribution, purchase,
 * take and stock-out, status ints and flags, and two lists of TakeUserBean contacts. It has no
 * logic. Every counter and amount is a String and every status is an int or boolean, so nothing is
 * summed or checked here. Lists are stored and returned by reference and start as null, ints start
 * at 0, and kxFlag starts at false.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class WarehouseModel implements BaseModel {
    private String account;
    /**
     * distributionNum and noDistributionNum are separate Strings, and this class does not keep
     * them consistent with any total, so a caller showing both takes them as supplied.
     */
    private String distributionNum;
    /**
     * An int read through getIsDaina, and no values for it are defined in this class.
     */
    private int isDaina;
    private boolean kxFlag;
    private String noDistributionNum;
    /**
     * purchaseUser and takeUser share the TakeUserBean type, so each entry has the same phone and
     * userName fields whichever list holds it.
     */
    private ArrayList<TakeUserBean> purchaseUser;
    /**
     * Each ready or stock-out pair keeps an amount and a count as text, for example
     * readyTakeAmount and readyTakeNum; parse both before arithmetic, and expect null when unset.
     */
    private String readyPurchaseAmount;
    private String readyPurchaseNum;
    private String readyTakeAmount;
    private String readyTakeNum;
    private String stockOutAmount;
    private String stockOutNum;
    /**
     * supplierDistributionStatus and unpickDisplay are raw ints with no range check and no named
     * constants here.
     */
    private int supplierDistributionStatus;
    private ArrayList<TakeUserBean> takeUser;
    private int unpickDisplay;
    private String userName;
    private String uuid;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getDistributionNum() {
        return distributionNum;
    }

    public void setDistributionNum(String distributionNum) {
        this.distributionNum = distributionNum;
    }

    public int getIsDaina() {
        return isDaina;
    }

    public void setIsDaina(int isDaina) {
        this.isDaina = isDaina;
    }

    public boolean isKxFlag() {
        return kxFlag;
    }

    public void setKxFlag(boolean kxFlag) {
        this.kxFlag = kxFlag;
    }

    public String getNoDistributionNum() {
        return noDistributionNum;
    }

    public void setNoDistributionNum(String noDistributionNum) {
        this.noDistributionNum = noDistributionNum;
    }

    public ArrayList<TakeUserBean> getPurchaseUser() {
        return purchaseUser;
    }

    public void setPurchaseUser(ArrayList<TakeUserBean> purchaseUser) {
        this.purchaseUser = purchaseUser;
    }

    public String getReadyPurchaseAmount() {
        return readyPurchaseAmount;
    }

    public void setReadyPurchaseAmount(String readyPurchaseAmount) {
        this.readyPurchaseAmount = readyPurchaseAmount;
    }

    public String getReadyPurchaseNum() {
        return readyPurchaseNum;
    }

    public void setReadyPurchaseNum(String readyPurchaseNum) {
        this.readyPurchaseNum = readyPurchaseNum;
    }

    public String getReadyTakeAmount() {
        return readyTakeAmount;
    }

    public void setReadyTakeAmount(String readyTakeAmount) {
        this.readyTakeAmount = readyTakeAmount;
    }

    public String getReadyTakeNum() {
        return readyTakeNum;
    }

    public void setReadyTakeNum(String readyTakeNum) {
        this.readyTakeNum = readyTakeNum;
    }

    public String getStockOutAmount() {
        return stockOutAmount;
    }

    public void setStockOutAmount(String stockOutAmount) {
        this.stockOutAmount = stockOutAmount;
    }

    public String getStockOutNum() {
        return stockOutNum;
    }

    public void setStockOutNum(String stockOutNum) {
        this.stockOutNum = stockOutNum;
    }

    public int getSupplierDistributionStatus() {
        return supplierDistributionStatus;
    }

    public void setSupplierDistributionStatus(int supplierDistributionStatus) {
        this.supplierDistributionStatus = supplierDistributionStatus;
    }

    public ArrayList<TakeUserBean> getTakeUser() {
        return takeUser;
    }

    public void setTakeUser(ArrayList<TakeUserBean> takeUser) {
        this.takeUser = takeUser;
    }

    public int getUnpickDisplay() {
        return unpickDisplay;
    }

    public void setUnpickDisplay(int unpickDisplay) {
        this.unpickDisplay = unpickDisplay;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Contact entry used by both lists above, holding phone and userName strings that are null
     * until set.
     */
    public static class TakeUserBean implements BaseModel {
        private String phone;
        private String userName;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
