/*
 * One flat SKU row that carries its SPU's code, image and name next to its own quantities and a
 * sort value, with no logic.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class AllotGoodsSkuModel implements BaseModel {
    public int sort;
    public String skuCode;
    public int skuId;
    public String colour;
    public String skuSpec;
    public String spuCode;
    public String spuImage;
    public String spuName;
    public int actualNum;
    public int inPutNum;
    public int saleableNum;
}
