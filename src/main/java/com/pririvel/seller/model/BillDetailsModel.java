/*
 * Plain data holder for one bill's details, with nested goods lines and withdrawal entries. Each
 * field is written only through its setter and read back unchanged through its getter, with no
 * validation, conversion or cross-checking between fields. Unset fields keep Java defaults: 0 for
 * ints, false for booleans and null for Strings, BigDecimals and lists. The nested static classes
 * follow the same pattern and are reached only through the list fields, so a caller walks from the
 * bill to goodsVOList, then into each entry's own goodsVOList, or to withdrawalVOList.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

public class BillDetailsModel implements BaseModel {
    /**
     * amount (int) and amountYuan (String) are stored independently; setting one never updates the
     * other, so a caller that sets only one leaves the other at 0 or null.
     */
    private int amount;
    private String amountYuan;
    private String bankNo;
    /**
     * billState here is separate from the billState on each nested goods entry; nothing keeps the
     * two in step.
     */
    private int billState;
    private String createTime;
    /**
     * Two-level goods structure: each GoodsVOListBeanX in this list carries its own list of
     * GoodsVOListBean entries.
     */
    private ArrayList<GoodsVOListBeanX> goodsVOList;
    private String icon;
    private String name;
    private String openBank;
    private String orderSn;
    private int orderType;
    private String payOrderSn;
    private String refundSn;
    private String remark;
    /**
     * Left null until set, so arithmetic on it needs a null check first.
     */
    private BigDecimal settleAmount;
    private String subject;
    private String tradeNo;
    private int transType;
    /**
     * withdrawalStatus is an int, while each entry in withdrawalVOList keeps its own status as a
     * String; the two are not linked.
     */
    private int withdrawalStatus;
    private ArrayList<WithdrawalVOListBean> withdrawalVOList;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getAmountYuan() {
        return amountYuan;
    }

    public void setAmountYuan(String amountYuan) {
        this.amountYuan = amountYuan;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public int getBillState() {
        return billState;
    }

    public void setBillState(int billState) {
        this.billState = billState;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
     * this model.
     */
    public ArrayList<GoodsVOListBeanX> getGoodsVOList() {
        return goodsVOList;
    }

    /**
     * Keeps the given list reference; later changes to that list by the caller are visible through
     * the getter.
     */
    public void setGoodsVOList(ArrayList<GoodsVOListBeanX> goodsVOList) {
        this.goodsVOList = goodsVOList;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOpenBank() {
        return openBank;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getPayOrderSn() {
        return payOrderSn;
    }

    public void setPayOrderSn(String payOrderSn) {
        this.payOrderSn = payOrderSn;
    }

    public String getRefundSn() {
        return refundSn;
    }

    public void setRefundSn(String refundSn) {
        this.refundSn = refundSn;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getSettleAmount() {
        return settleAmount;
    }

    public void setSettleAmount(BigDecimal settleAmount) {
        this.settleAmount = settleAmount;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public int getTransType() {
        return transType;
    }

    public void setTransType(int transType) {
        this.transType = transType;
    }

    public int getWithdrawalStatus() {
        return withdrawalStatus;
    }

    public void setWithdrawalStatus(int withdrawalStatus) {
        this.withdrawalStatus = withdrawalStatus;
    }

    public ArrayList<WithdrawalVOListBean> getWithdrawalVOList() {
        return withdrawalVOList;
    }

    public void setWithdrawalVOList(ArrayList<WithdrawalVOListBean> withdrawalVOList) {
        this.withdrawalVOList = withdrawalVOList;
    }

    /**
     * Goods group inside a bill; it nests the per-item GoodsVOListBean entries in a field that
     * shares the outer class's name goodsVOList but holds a different element type.
     */
    public static class GoodsVOListBeanX implements BaseModel {
        private String goodsName;
        private String goodsNum;
        private ArrayList<GoodsVOListBeanX.GoodsVOListBean> goodsVOList;
        /**
         * totalAmount is a String and is not computed from the nested entries; it holds whatever
         * was set.
         */
        private String totalAmount;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public ArrayList<GoodsVOListBeanX.GoodsVOListBean> getGoodsVOList() {
            return goodsVOList;
        }

        public void setGoodsVOList(ArrayList<GoodsVOListBeanX.GoodsVOListBean> goodsVOList) {
            this.goodsVOList = goodsVOList;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        /**
         * Innermost goods entry, reached as bill, then goods group, then this entry.
         */
        public static class GoodsVOListBean implements BaseModel {
            private String account;
            private int billState;
            /**
             * goodsPrice and num are Strings, so any price times quantity figure must be parsed by
             * the caller; nothing here does it.
             */
            private String goodsPrice;
            private String num;
            /**
             * Null until set, unlike the primitive fields beside it.
             */
            private BigDecimal settleUserAmount;
            /**
             * Defaults to false; read through isVipPrice rather than a get-prefixed accessor.
             */
            private boolean vipPrice;

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public int getBillState() {
                return billState;
            }

            public void setBillState(int billState) {
                this.billState = billState;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public BigDecimal getSettleUserAmount() {
                return settleUserAmount;
            }

            public void setSettleUserAmount(BigDecimal settleUserAmount) {
                this.settleUserAmount = settleUserAmount;
            }

            public boolean isVipPrice() {
                return vipPrice;
            }

            public void setVipPrice(boolean vipPrice) {
                this.vipPrice = vipPrice;
            }
        }
    }

    /**
     * One withdrawal entry; reason, status and time are all free Strings with no format enforced
     * here.
     */
    public static class WithdrawalVOListBean implements BaseModel {
        private String reason;
        private String status;
        private String time;

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
