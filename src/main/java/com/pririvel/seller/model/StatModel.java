/*
 * Public snake_case fields for one store's statistics: integer counters, a time string and one
 * double amount, all read and written directly.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class StatModel implements BaseModel {
    public String create_time;
    public int goods_click_num;
    public int goods_distribution_num;
    public int goods_link_num;
    public int goods_select_num;
    public int goods_send_num;
    public int sale_store_num;
    public int store_distribution_num;
    public int store_goods_click_num;
    public int store_id;
    public String store_name;
    /**
     * A double, so it carries binary rounding and defaults to 0.0.
     */
    public double store_pic_turnover;
}
