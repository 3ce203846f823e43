/*
 * SKU-level stock entry whose identity is its skuId alone, so list lookups, including the shared
 * selection in StockGoodsUtils, match entries by skuId.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.Objects;

public class StockGoodsSkuModel implements BaseModel {
    /*
    skuCode	sku编码
skuId	商品skuid
skuName	商品名称
skuSpec	商品规格
spuImage	商品头图
spuName	商品名称
saleableNum 库存数量
actualNum 盘点数量
spuCode	spu编码
sysSpuId	系统内使用的spuid

     */
    public String skuCode;
    public String sysSpuId;
    public String skuId;
    public String skuName;
    public String skuSpec;
    public String spuName;
    public String spuCode;
    public int saleableNum;
    public int actualNum;
    public String specs;
    //spu头图
    public String spuImage;
    //sku头图
    public String skuImage;
    public String colour;
    public String inPutNum;

    /**
     * Two entries with the same skuId are equal even when their counts, names or images differ,
     * and two entries that both have a null skuId are also equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;
        StockGoodsSkuModel that = (StockGoodsSkuModel) o;
        //Java7提供Objects工具类 具空安全的equals方法，kotlin 直接用==就可以了
        return Objects.equals(skuId, that.skuId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(skuId);
    }

    /**
     * Parses the typed input count; null, empty or non-numeric text such as "2a" all give 0, which
     * is why the SPU total also checks inPutNum for emptiness separately.
     */
    public int getInPutNum() {
        try {
            return Integer.parseInt(inPutNum);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public StockGoodsSkuModel setSkuId(String skuId) {
        this.skuId = skuId;
        return this;
    }

    public String getSkuId() {
        return skuId;
    }
}
