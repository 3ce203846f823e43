/*
 * Keeps one process-wide list of selected SKU entries in a static field, created on first read.
 * Lookups and removals go through List.contains, indexOf and remove, which rely on
 * StockGoodsSkuModel.equals, so entries are matched by skuId only.
 */
package com.pririvel.seller.model;

import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class StockGoodsUtils implements BaseModel {

    private static ArrayList<StockGoodsSkuModel> stockGoodsSkuModels;

    public static ArrayList<StockGoodsSkuModel> getSelectedGoodsSpecModels() {
        if (stockGoodsSkuModels == null) {
            stockGoodsSkuModels = new ArrayList<>();
        }
        return stockGoodsSkuModels;
    }

    public static void setSelectedGoodsSpecModels(ArrayList<StockGoodsSkuModel> models) {
        stockGoodsSkuModels = models;
    }

    /**
     * Drops any stored entry with the same skuId and puts the new one at index 0, so the most
     * recently added selection comes first and a skuId is not added twice.
     */
    public static void addModel(StockGoodsSkuModel skuModel) {
        if (skuModel == null) {
            return;
        }

        StockGoodsSkuModel stockGoodsSkuModel = getModel(skuModel);
        if (stockGoodsSkuModel != null) {
            removeModel(stockGoodsSkuModel);
        }

        getSelectedGoodsSpecModels().add(0, skuModel);
    }

    /**
     * Returns the stored instance that equals the argument, not the argument itself, so the caller
     * sees the counts held in the list.
     */
    public static StockGoodsSkuModel getModel(StockGoodsSkuModel stockGoodsSkuModel) {
        if (stockGoodsSkuModel != null && ListUtil.isListNotEmpty(getSelectedGoodsSpecModels()) && getSelectedGoodsSpecModels().contains(stockGoodsSkuModel)) {
            return getSelectedGoodsSpecModels().get(getSelectedGoodsSpecModels().indexOf(stockGoodsSkuModel));
        }
        return null;
    }

    public static void removeModel(StockGoodsSkuModel skuModel) {
        if (ListUtil.isListNotEmpty(getSelectedGoodsSpecModels())) {
            getSelectedGoodsSpecModels().remove(skuModel);
        }
    }
    /**
     * Builds a probe entry that carries only the skuId, so the equals-based remove finds and drops
     * the stored entry with that id.
     */
    public static void removeModel(String skuId) {
        if (ListUtil.isListNotEmpty(getSelectedGoodsSpecModels())) {
            getSelectedGoodsSpecModels().remove(new StockGoodsSkuModel().setSkuId(skuId));
        }
    }



}
