/*
 * A store goods category node that can form a tree, because children holds nested nodes of the
 * same type, so one instance can carry a whole subtree. The fields are private and reached only
 * through plain getters and setters, and the id, parent id and sort values are stored as given,
 * with no sorting or checks.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class StoreGoodsClassModel implements BaseModel {
    private ArrayList<StoreGoodsClassModel> children;
    private String stc_channels;
    private int stc_id;
    private String stc_name;
    private int stc_parent_id;
    private int stc_sort;

    /**
     * Returns the list itself, so changes the caller makes alter this node's children; it is null
     * until set.
     */
    public ArrayList<StoreGoodsClassModel> getChildren() {
        return children;
    }

    public String getStc_channels() {
        return stc_channels;
    }

    public int getStc_id() {
        return stc_id;
    }

    public String getStc_name() {
        return stc_name;
    }

    public int getStc_parent_id() {
        return stc_parent_id;
    }

    public int getStc_sort() {
        return stc_sort;
    }

    public void setChildren(ArrayList<StoreGoodsClassModel> children) {
        this.children = children;
    }

    public void setStc_channels(String stc_channels) {
        this.stc_channels = stc_channels;
    }

    public void setStc_id(int stc_id) {
        this.stc_id = stc_id;
    }

    public void setStc_name(String stc_name) {
        this.stc_name = stc_name;
    }

    public void setStc_parent_id(int stc_parent_id) {
        this.stc_parent_id = stc_parent_id;
    }

    public void setStc_sort(int stc_sort) {
        this.stc_sort = stc_sort;
    }
}
