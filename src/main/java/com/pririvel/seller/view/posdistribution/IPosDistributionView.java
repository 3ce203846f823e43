/*
 * Declares what the distribution screen offers its caller: resetting, setting a keyword, code or
 * search type, loading data, and reading the goods count and the available search types.
 */
package com.pririvel.seller.view.posdistribution;

import com.pririvel.seller.model.SearchTypeBean;

import java.util.ArrayList;

public interface IPosDistributionView {


    void reset();
    void setSearchKeyword(String keyword);
    void loadData();
    int getGoodsNum();
    ArrayList<SearchTypeBean> getSearchTypeList();

    void setCode(String code);

    void setCurSearchType(SearchTypeBean searchTypeBean);
}
