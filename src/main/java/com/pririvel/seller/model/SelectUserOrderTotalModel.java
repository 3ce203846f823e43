/*
 * Carries three integer order counts with plain accessors. It also implements Serializable, and
 * all its fields are primitive ints.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape; adding,
 * removing or retyping a field changes that value.
 */
public class SelectUserOrderTotalModel implements BaseModel, Serializable {

    /**
     * Unlike the other two counts, this one has no Num suffix, so its accessors are
     * getDeliveryOrder and setDeliveryOrder.
     */
    private int deliveryOrder;
    private int returnOrderNum;
    private int rideHailingOrderNum;

    public int getDeliveryOrder() {
        return deliveryOrder;
    }

    public int getReturnOrderNum() {
        return returnOrderNum;
    }

    public int getRideHailingOrderNum() {
        return rideHailingOrderNum;
    }

    public void setDeliveryOrder(int deliveryOrder) {
        this.deliveryOrder = deliveryOrder;
    }

    public void setReturnOrderNum(int returnOrderNum) {
        this.returnOrderNum = returnOrderNum;
    }

    public void setRideHailingOrderNum(int rideHailingOrderNum) {
        this.rideHailingOrderNum = rideHailingOrderNum;
    }
}
