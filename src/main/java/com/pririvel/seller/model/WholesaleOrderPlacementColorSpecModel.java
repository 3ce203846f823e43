/*
 * Groups one product's colour and size options for wholesale ordering as a plain bean: product
 * identifiers and image, return and take totals, a map from string keys to lists of size entries,
 * a list of colour entries, and a map from string keys to single size entries. Both maps are
 * LinkedHashMaps, so iterating them follows insertion order. Only getSpecMap creates its map on
 * demand; the other reference fields stay null until they are set.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class WholesaleOrderPlacementColorSpecModel implements BaseModel {

    private String spuId;
    private String spuName;
    private String spuCode;
    private String spuImage;
    private int allReturnNum;
    private int allTakeNum;
    private String uuid;
    private LinkedHashMap<String, ArrayList<GoodsSpecSizeModel>> goodsSpecMap;
    private ArrayList<GoodsSpecColorModel> goodsSpecColorList;
    private LinkedHashMap<String, GoodsSpecSizeModel> specMap;

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public String getSpuName() {
        return spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public String getSpuImage() {
        return spuImage;
    }

    public void setSpuImage(String spuImage) {
        this.spuImage = spuImage;
    }

    public int getAllReturnNum() {
        return allReturnNum;
    }

    public void setAllReturnNum(int allReturnNum) {
        this.allReturnNum = allReturnNum;
    }

    public int getAllTakeNum() {
        return allTakeNum;
    }

    public void setAllTakeNum(int allTakeNum) {
        this.allTakeNum = allTakeNum;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public LinkedHashMap<String, ArrayList<GoodsSpecSizeModel>> getGoodsSpecMap() {
        return goodsSpecMap;
    }

    public void setGoodsSpecMap(LinkedHashMap<String, ArrayList<GoodsSpecSizeModel>> goodsSpecMap) {
        this.goodsSpecMap = goodsSpecMap;
    }

    public ArrayList<GoodsSpecColorModel> getGoodsSpecColorList() {
        return goodsSpecColorList;
    }

    public void setGoodsSpecColorList(ArrayList<GoodsSpecColorModel> goodsSpecColorList) {
        this.goodsSpecColorList = goodsSpecColorList;
    }

    /**
     * On the first call with no map set, creates and stores an empty map. Callers can then put
     * entries into the returned map directly and see them through later calls. After
     * setSpecMap(null), the next call creates a fresh empty map.
     */
    public LinkedHashMap<String, GoodsSpecSizeModel> getSpecMap() {
        if (specMap == null) {
            specMap = new LinkedHashMap<>();
        }
        return specMap;
    }

    public void setSpecMap(LinkedHashMap<String, GoodsSpecSizeModel> specMap) {
        this.specMap = specMap;
    }
}
