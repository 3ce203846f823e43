/*
 * Carries three string values, record ids, goods count and SKU id, under snake_case field names,
 * with plain getters and setters.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class AllocationRequest implements BaseModel {

    private String rec_ids;

    /**
     * Held as a String, so callers must format the count themselves, and no number check is
     * applied.
     */
    private String goods_num;

    private String sku_id;



    public String getGoods_num() {
        return goods_num;
    }

    public String getRec_ids() {
        return rec_ids;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public void setRec_ids(String rec_ids) {
        this.rec_ids = rec_ids;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }


}
