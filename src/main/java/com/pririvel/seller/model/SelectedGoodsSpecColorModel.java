/*
 * Keeps one insertion-ordered map from string keys to WholesaleOrderPlacementColorSpecModel
 * entries in a static field, so every caller in the process shares the same map.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.LinkedHashMap;

public class SelectedGoodsSpecColorModel implements BaseModel {

    private static LinkedHashMap<String, WholesaleOrderPlacementColorSpecModel> selectedGoodsSpecMap;
    public static LinkedHashMap<String, WholesaleOrderPlacementColorSpecModel> getSelectedGoodsSpecMap() {
        // Created lazily on the first get, and created again after the map is set to null, so get
        // never returns null.
        if (selectedGoodsSpecMap == null) {
            selectedGoodsSpecMap = new LinkedHashMap<String, WholesaleOrderPlacementColorSpecModel>();
        }
        return selectedGoodsSpecMap;
    }
    /**
     * Replaces the shared map for every caller at once; passing null makes the next get start a
     * fresh empty map.
     */
    public static void setSelectedGoodsSpecMap(LinkedHashMap<String, WholesaleOrderPlacementColorSpecModel> selectedGoodsSpecMap) {
        SelectedGoodsSpecColorModel.selectedGoodsSpecMap = selectedGoodsSpecMap;
    }
}
