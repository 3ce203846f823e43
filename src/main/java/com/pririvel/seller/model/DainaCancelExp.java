/*
 * Carries a single int, takeGoodsDetailsId, which is set either through the one-argument
 * constructor or through the setter.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class DainaCancelExp implements BaseModel {
    private int takeGoodsDetailsId;

    /**
     * Needed because declaring the one-argument constructor removes the implicit no-argument one.
     * It leaves takeGoodsDetailsId at 0.
     */
    public DainaCancelExp() {
    }

    public DainaCancelExp(int takeGoodsDetailsId) {
        this.takeGoodsDetailsId = takeGoodsDetailsId;
    }

    public int getTakeGoodsDetailsId() {
        return takeGoodsDetailsId;
    }

    public void setTakeGoodsDetailsId(int takeGoodsDetailsId) {
        this.takeGoodsDetailsId = takeGoodsDetailsId;
    }
}
