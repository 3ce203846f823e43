/*
 * Keeps one static, process-wide list of selected SPU models, created lazily on first access
 * through the getter. addModel puts the newest model first and drops any earlier entry with the
 * same spuCode, so codes stay unique as long as callers add through addModel. Both removeModel
 * overloads match entries through AllotGoodsSpuModel.equals, which compares spuCode only.
 */
package com.pririvel.seller.model;

import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class AllotGoodsUtils implements BaseModel {
    /**
     * Null until first read or after setSelectedGoodsSpecModels(null), and every read here goes
     * through the getter, which recreates it.
     */
    private static ArrayList<AllotGoodsSpuModel> allotGoodsSpuModels;

    public static void addModel(AllotGoodsSpuModel model) {
        if (model != null) {
            if (ListUtil.isListNotEmpty(getSelectedGoodsSpecModels())) {
                // Example: the list holds codes A, B, and adding a new A removes the old A and
                // inserts it at index 0, giving A, B.
                removeModel(model.spuCode);
                getSelectedGoodsSpecModels().add(0, model);
            } else {
                getSelectedGoodsSpecModels().add(model);
            }
        }
    }

    public static ArrayList<AllotGoodsSpuModel> getSelectedGoodsSpecModels() {
        if (allotGoodsSpuModels == null) {
            allotGoodsSpuModels = new ArrayList<>();
        }
        return allotGoodsSpuModels;
    }

    public static void removeModel(AllotGoodsSpuModel model) {
        if (ListUtil.isListNotEmpty(getSelectedGoodsSpecModels())) {
            getSelectedGoodsSpecModels().remove(model);
        }
    }

    public static void setSelectedGoodsSpecModels(ArrayList<AllotGoodsSpuModel> allotGoodsSpuModels) {
        AllotGoodsUtils.allotGoodsSpuModels = allotGoodsSpuModels;
    }

    public static void removeModel(String spuCode) {
        if (ListUtil.isListNotEmpty(getSelectedGoodsSpecModels())) {
            // The temporary model equals any entry with the same spuCode, and ArrayList.remove
            // drops only the first such match.
            getSelectedGoodsSpecModels().remove(new AllotGoodsSpuModel().setSpuCode(spuCode));
        }
    }
}
