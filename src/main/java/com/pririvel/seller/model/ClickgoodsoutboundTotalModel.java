/*
 * Outbound click totals: cancelled, clicked, in-stock and not-in-stock counts, plus a per-user
 * breakdown.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class ClickgoodsoutboundTotalModel implements BaseModel {
    /**
     * cancelNum : 0
     * clickNum : 76
     * instockNum : 0
     * notInstockNum : 12
     */

    private int cancelNum;
    private int clickNum;
    private int instockNum;
    private int notInstockNum;
    /**
     * Each UserTotalBean carries a user's short name, uuid and total. Nothing here sums these
     * totals or compares them with clickNum, and the list is null until set.
     */
    private List<UserTotalBean> userTotal;

    public int getCancelNum() {
        return cancelNum;
    }

    public int getClickNum() {
        return clickNum;
    }

    public int getInstockNum() {
        return instockNum;
    }

    public int getNotInstockNum() {
        return notInstockNum;
    }

    public List<UserTotalBean> getUserTotal() {
        return userTotal;
    }

    public void setCancelNum(int cancelNum) {
        this.cancelNum = cancelNum;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public void setInstockNum(int instockNum) {
        this.instockNum = instockNum;
    }

    public void setNotInstockNum(int notInstockNum) {
        this.notInstockNum = notInstockNum;
    }

    public void setUserTotal(List<UserTotalBean> userTotal) {
        this.userTotal = userTotal;
    }

    /**
     * Static nested bean, so it can be created without an outer instance. It holds its three
     * fields with plain accessors.
     */
    public static class UserTotalBean implements BaseModel{

        private String shortName;
        private int total;
        private int uuid;

        public String getShortName() {
            return shortName;
        }

        public int getTotal() {
            return total;
        }

        public int getUuid() {
            return uuid;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setUuid(int uuid) {
            this.uuid = uuid;
        }
    }

}
