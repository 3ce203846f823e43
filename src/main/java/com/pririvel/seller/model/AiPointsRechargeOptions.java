/*
 * Pairs an int amount with an int points count; both default to 0, and no ratio between them is
 * computed or checked here.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class AiPointsRechargeOptions implements BaseModel {
    private int amount;
    private int points;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
