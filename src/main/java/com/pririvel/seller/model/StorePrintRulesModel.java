/*
 * Carries store print ordering settings: a default sort, a custom sort list, an OMS order-time
 * sort value and a sort dimension, all stored as given behind plain accessors.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class StorePrintRulesModel implements BaseModel {
    private String defaultSort;//默认排序
    private ArrayList<String> customSort;//自定义排序
    private int omsCreateTimeSort;//OMS下单时间排序
    private int sortDimension;//排序维度
    public String getDefaultSort() {
        return defaultSort;
    }

    /**
     * Returns the stored list without copying it, so edits by the caller change this model's
     * custom order.
     */
    public ArrayList<String> getCustomSort() {
        return customSort;
    }

    public int getSortDimension() {
        return sortDimension;
    }

    public int getOmsCreateTimeSort() {
        return omsCreateTimeSort;
    }

    public void setCustomSort(ArrayList<String> customSort) {
        this.customSort = customSort;
    }

    public void setDefaultSort(String defaultSort) {
        this.defaultSort = defaultSort;
    }

    public void setOmsCreateTimeSort(int omsCreateTimeSort) {
        this.omsCreateTimeSort = omsCreateTimeSort;
    }

    public void setSortDimension(int sortDimension) {
        this.sortDimension = sortDimension;
    }
}
