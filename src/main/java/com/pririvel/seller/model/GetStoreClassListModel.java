/*
 * Store category node with id, name, sort value, parent id and a channel string. It nests
 * sub-categories of the same class to form a tree, and holds only parsed data with getters and
 * setters.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class GetStoreClassListModel implements BaseModel {

    /**
     * stc_id : 48
     * stc_name : bye
     * stc_sort : 0
     * stc_parent_id : 0
     * stc_channels : 6
     */


    /**
     * stc_id : 45
     * stc_name : test
     * stc_sort : 0
     * stc_parent_id : 0
     * stc_channels : 5,6
     * children : [{"stc_id":46,"stc_name":"testa","stc_sort":0,"stc_parent_id":45,"stc_channels":""},{"stc_id":47,"stc_name":"testa2","stc_sort":0,"stc_parent_id":45,"stc_channels":""}]
     */

    private int stc_id;
    private String stc_name;
    private int stc_sort;
    private int stc_parent_id;
    /**
     * Kept as raw text: the samples show a single value, a comma-separated list such as 5,6, and
     * an empty string for children, so callers must split it themselves.
     */
    private String stc_channels;
    /**
     * Sub-categories; in the samples, children point back through stc_parent_id (46 and 47 under
     * 45). The first sample has no children entry at all, so the list may be absent.
     */
    private List<GetStoreClassListModel> children;

    public List<GetStoreClassListModel> getChildren() {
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

    public void setChildren(List<GetStoreClassListModel> children) {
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
