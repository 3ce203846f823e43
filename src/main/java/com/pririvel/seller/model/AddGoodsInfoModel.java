/*
 * Holds the one goods_commonid value from a reply. It is a long, so ids beyond the int range parse
 * without overflow.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class AddGoodsInfoModel implements BaseModel {

    /**
     * goods_commonid : 259
     */

    private long goods_commonid;

    public long getGoods_commonid() {
        return goods_commonid;
    }

    public void setGoods_commonid(long goods_commonid) {
        this.goods_commonid = goods_commonid;
    }
}
