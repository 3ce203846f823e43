/*
 * Pairs one skuId with a list of TakeGoodsBean entries, each tying one takeGoodsDetailId to a list
 * of goodsUniqueCodes strings. All members are plain accessors. Both lists are stored and returned
 * by reference, so changes a caller makes to a list after setting it show up here.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class PrintRequestBeanForUniqueCode implements BaseModel {
    private String skuId;
    private List<TakeGoodsBean> takeGoods;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public List<TakeGoodsBean> getTakeGoods() {
        return takeGoods;
    }

    public void setTakeGoods(List<TakeGoodsBean> takeGoods) {
        this.takeGoods = takeGoods;
    }

    /**
     * Static nested, so entries can be built on their own, with no outer request object.
     */
    public static class TakeGoodsBean implements BaseModel {
        private List<String> goodsUniqueCodes;
        private String takeGoodsDetailId;

        public List<String> getGoodsUniqueCodes() {
            return goodsUniqueCodes;
        }

        public void setGoodsUniqueCodes(List<String> goodsUniqueCodes) {
            this.goodsUniqueCodes = goodsUniqueCodes;
        }

        public String getTakeGoodsDetailId() {
            return takeGoodsDetailId;
        }

        public void setTakeGoodsDetailId(String takeGoodsDetailId) {
            this.takeGoodsDetailId = takeGoodsDetailId;
        }
    }
}
