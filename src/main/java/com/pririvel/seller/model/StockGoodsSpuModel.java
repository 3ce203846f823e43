/*
 * SPU-level stock entry that groups its SKU details and rolls their typed input counts up into
 * takeNum.
 */
package com.pririvel.seller.model;

import android.text.TextUtils;

import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class StockGoodsSpuModel implements BaseModel {
    /*sysSpuId	系统内使用的spuid
spuCode	spu编码
spuImage	商品头图
spuName	商品名称
numSpecs 颜色语句*/
    public String sysSpuId;
    public String takeNum;
    public String spuCode;
    public String spuImage;
    public String spuName;
    public String colour;
    public String numSpecs;
    public boolean isSelect = false;
    public ArrayList<StockGoodsSkuModel> details = new ArrayList<>();
    public ArrayList<String> skuIdList = new ArrayList<>();

    /**
     * Adds getInPutNum of each non-null detail, so inputs "4", "x" and "1" give "5": "x" counts as
     * 0 but is non-empty, so it still marks that a value exists. If every input is empty, or
     * details is empty, takeNum becomes "".
     */
    public String getTotalNum(){
        boolean hasValue = false;
        int ret = 0;
        if (ListUtil.isListNotEmpty(details)){
            for (StockGoodsSkuModel stockGoodsSkuModel:details){
                if (stockGoodsSkuModel != null){
                    ret += stockGoodsSkuModel.getInPutNum();
                    hasValue = hasValue || !TextUtils.isEmpty(stockGoodsSkuModel.inPutNum);
                }
            }
            takeNum = hasValue ? String.valueOf(ret) : "";
        } else {
            takeNum = "";
        }
        return takeNum;
    }

    /**
     * Reads takeNum as stored, so the number is only current after getTotalNum has run; blank or
     * unparsable text gives 0.
     */
    public int getTakeNum() {
        try {
            return Integer.parseInt(takeNum);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
