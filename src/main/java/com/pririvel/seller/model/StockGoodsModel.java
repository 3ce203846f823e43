/*
 * SPU-level stock entry whose total take count is rolled up from the takeNum of its spuModels.
 */
package com.pririvel.seller.model;

import android.text.TextUtils;

import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class StockGoodsModel implements BaseModel {
    /*sysSpuId	系统内使用的spuid
spuCode	spu编码
spuImage	商品头图
spuName	商品名称*/
    public String sysSpuId;
    public String spuCode;
    public String spuImage;
    public String spuName;
    public String takeNum;
    /**
     * Sums getTakeNum of each non-null child and stores the result in takeNum, but gives ""
     * instead of "0" when no child has a non-empty takeNum: children "3", "" and "2" give "5",
     * while "" and "" give "". A child's takeNum is only refreshed by that child's own
     * getTotalNum, so call that on the children first.
     */
    public String getTotalNum(){
        boolean hasValue = false;
        int ret = 0;
        if (ListUtil.isListNotEmpty(spuModels)){
            for (StockGoodsSpuModel stockGoodsSpuModel:spuModels){
                if (stockGoodsSpuModel != null){
                    ret += stockGoodsSpuModel.getTakeNum();
                    hasValue = hasValue || !TextUtils.isEmpty(stockGoodsSpuModel.takeNum);
                }
            }
            takeNum = hasValue ? String.valueOf(ret) : "";
        } else {
            takeNum = "";
        }
        return takeNum;
    }
    public ArrayList<StockGoodsSpuModel> spuModels;

    public int getTakeNum() {
        try {
            return Integer.parseInt(takeNum);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
