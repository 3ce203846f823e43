/*
 * Pairs one id string with a list of GoodsSkuListModel entries. The list is null until set, and
 * the getter returns the same list reference.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class SkuInfosBySpuIdModel implements BaseModel {
    // 货品spu编号
    private String sysSpuId;

    // sku规格信息列表
    private List<GoodsSkuListModel> sysSkuInfos;

    public List<GoodsSkuListModel> getSysSkuInfos() {
        return sysSkuInfos;
    }

    public String getSysSpuId() {
        return sysSpuId;
    }

    public void setSysSkuInfos(List<GoodsSkuListModel> sysSkuInfos) {
        this.sysSkuInfos = sysSkuInfos;
    }

    public void setSysSpuId(String sysSpuId) {
        this.sysSpuId = sysSpuId;
    }
}
