/*
 * Request body for submitting a click outbound: an int id plus a list of order goods ids.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class ClickgoodsoutboundSubmitModel implements BaseModel {

    /**
     * id : 2
     * orderGoodsIds : []
     */

    private int id;
    /**
     * A wildcard list, so readers get elements only as Object, and the setter accepts a list of
     * any element type.
     */
    private List<?> orderGoodsIds;

    public int getId() {
        return id;
    }

    public List<?> getOrderGoodsIds() {
        return orderGoodsIds;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderGoodsIds(List<?> orderGoodsIds) {
        this.orderGoodsIds = orderGoodsIds;
    }
}
