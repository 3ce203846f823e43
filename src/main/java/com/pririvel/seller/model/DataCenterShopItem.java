/*
 * Plain data holder for one store entry whose public snake_case fields are read and written
 * directly, with no accessors.
 */
package com.pririvel.seller.model;

//数据中心平台模块item
public class DataCenterShopItem {
    public int id;
    public String ec_store_id;
    public String ec_store_name;
    public String ec_store_remark;
    public String ec_store_type;
    public String goods_link_num;
    public String member_name;
}
