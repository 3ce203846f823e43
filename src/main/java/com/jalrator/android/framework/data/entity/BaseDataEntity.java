/*
 * Paged response envelope that adds a more-pages flag, a page total and a typed payload to the
 * status and message fields inherited from ResultEntity.
 */
package com.jalrator.android.framework.data.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * @param <Data> 泛型
 * @ClassName: BaseDataEntity
 */
public class BaseDataEntity<Data> extends ResultEntity {


    private int hasmore = 0;

    private int page_total;

    /**
     * fastjson fills this from either a "datas" key or a "data" key.
     */
    @JSONField(alternateNames = {"datas","data"})
    protected Data responseData;

    public int getHasmore() {
        return hasmore;
    }

    public int getPage_total() {
        return page_total;
    }

    public Data getResponseData() {
        return responseData;
    }

    /**
     * Only the exact value 1 counts; the default 0 and any other value mean there are no more
     * pages.
     */
    public boolean hasMore() {
        return getHasmore() == 1;
    }

    public void setHasmore(int hasmore) {
        this.hasmore = hasmore;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

    public void setResponseData(Data responseData) {
        this.responseData = responseData;
    }


}
