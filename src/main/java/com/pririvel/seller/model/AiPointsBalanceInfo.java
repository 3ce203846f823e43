/*
 * Holds three int counters for points: a current value, the points consumed so far and how many
 * times consumption happened. All are zero until set, and there is no logic beyond getters and
 * setters.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class AiPointsBalanceInfo implements BaseModel {

    private int points;
    /**
     * 累计消耗积分 单位 积分
     *
     */
    private int usedPoints;

    /**
     * 已经使用了多少次消耗的点券
     */
    private int usedCount;

    public int getUsedCount() {
        return usedCount;
    }

    public void setUsedCount(int usedCount) {
        this.usedCount = usedCount;
    }

    public int getUsedPoints() {
        return usedPoints;
    }

    public void setUsedPoints(int usedPoints) {
        this.usedPoints = usedPoints;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
