/*
 * Goods category node with id, parent id, name and type id. It nests sub-categories of the same
 * class to form a tree, and only holds parsed data behind getters and setters.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class GetGoodsClassListModel implements BaseModel {

    /**
     * gc_id : 5
     * gc_parent_id : 1
     * gc_name : 衬衣
     * type_id : 3
     */
    private int gc_id;
    private int gc_parent_id;
    private String gc_name;
    private int type_id;
    /**
     * Sub-categories use this same class, so the tree can nest to any depth; a node without
     * children may leave this list null.
     */
    private ArrayList<GetGoodsClassListModel> children;

    public ArrayList<GetGoodsClassListModel> getChildren() {
        return children;
    }

    public int getGc_id() {
        return gc_id;
    }

    public String getGc_name() {
        return gc_name;
    }

    public int getGc_parent_id() {
        return gc_parent_id;
    }

    public int getType_id() {
        return type_id;
    }

    public void setChildren(ArrayList<GetGoodsClassListModel> children) {
        this.children = children;
    }

    public void setGc_id(int gc_id) {
        this.gc_id = gc_id;
    }

    public void setGc_name(String gc_name) {
        this.gc_name = gc_name;
    }

    public void setGc_parent_id(int gc_parent_id) {
        this.gc_parent_id = gc_parent_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }
}
