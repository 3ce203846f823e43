/*
 * Pairs a text label with an integer type code in a mutable bean, filled either by the
 * two-argument constructor or by the empty constructor and then the setters.
 */
package com.pririvel.seller.model;

public class SearchTypeBean {

    private String searchTypeStr;
    private int type;

    /**
     * Leaves searchTypeStr null and type 0 until a setter runs.
     */
    public SearchTypeBean() {
    }

    public String getSearchTypeStr() {
        return searchTypeStr;
    }

    public int getType() {
        return type;
    }

    public void setSearchTypeStr(String searchTypeStr) {
        this.searchTypeStr = searchTypeStr;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SearchTypeBean(String searchTypeStr, int type) {
        this.searchTypeStr = searchTypeStr;
        this.type = type;
    }
}
