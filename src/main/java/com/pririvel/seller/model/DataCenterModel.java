/*
 * Holds store statistics as public fields with no accessors, read and written directly. Every
 * count and ratio is a String, alongside a list of StatModel entries and a StatInfo.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class DataCenterModel implements BaseModel {

    /**
     * The counts are Strings rather than numbers, so they must be parsed before any arithmetic,
     * and a field that was never assigned is null.
     */
    public String all_sale_store_num;                    //分享次数
    public String all_order_num;                         //分享过订单数
    public String all_store_pic_turnover;                //订单转化
    public String all_store_collection_num;              //收藏店铺数
    public String all_goods_link_num;                    //选品链接数
    public String all_goods_click_num;                   //选品链接点击量
    public String all_store_goods_turnover;              //销量比
    public String all_wechat_scanning_num;               //新增扫微信
    public String all_goods_select_num;                  //分享中选品
    public String all_store_goods_click_num;             //店铺浏览量
    public String all_distribution_num;                  //返利分配数
    /**
     * Assigned directly with no setter, so it stays null until some code sets it.
     */
    public List<StatModel> stat_list;                         //店铺返利列表
    public StatInfo store_info;                          //店铺信息
    public String all_goods_send_num;                    //选品发送数
    public String all_store_distribution_num;            //剩余返利分配数
    public String all_goods_distribution_num;            //选品剩余返利分配数
}
