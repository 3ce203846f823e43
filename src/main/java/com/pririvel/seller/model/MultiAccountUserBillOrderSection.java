/*
 * Pairs an order serial string with its goods items, keeping the goods list non-null.
 */
package com.pririvel.seller.model;

import java.util.ArrayList;

public class MultiAccountUserBillOrderSection
{
    private ArrayList<MultiAccountUserBillGoodsItem> goods = new ArrayList<>();
    private String orderSn;

    public ArrayList<MultiAccountUserBillGoodsItem> getGoods()
    {
        return goods;
    }

    public String getOrderSn()
    {
        return orderSn;
    }

    public void setGoods(ArrayList<MultiAccountUserBillGoodsItem> goods)
    {
        // A null argument swaps in a fresh empty list, so callers can iterate getGoods without a
        // null check.
        this.goods = goods == null ? new ArrayList<MultiAccountUserBillGoodsItem>() : goods;
    }

    public void setOrderSn(String orderSn)
    {
        this.orderSn = orderSn;
    }
}
