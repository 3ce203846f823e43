/*
 * Holds three task totals: loading-task count, loading-task total distance and lifting-task count,
 * each set and read directly.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class CarTaskStatisticsModel implements BaseModel {
    //装车任务总任务数
    private int totalTaskCarCount;
    //装车任务总路程
    private double totalTaskCarDistance;
    //抬板任务总任务数
    private int totalTaskCount;


    public int getTotalTaskCarCount() {
        return totalTaskCarCount;
    }

    /**
     * A double returned as stored, with no rounding or unit conversion applied here.
     */
    public double getTotalTaskCarDistance() {
        return totalTaskCarDistance;
    }

    public int getTotalTaskCount() {
        return totalTaskCount;
    }

    public void setTotalTaskCarCount(int totalTaskCarCount) {
        this.totalTaskCarCount = totalTaskCarCount;
    }

    public void setTotalTaskCarDistance(double totalTaskCarDistance) {
        this.totalTaskCarDistance = totalTaskCarDistance;
    }

    public void setTotalTaskCount(int totalTaskCount) {
        this.totalTaskCount = totalTaskCount;
    }
}
