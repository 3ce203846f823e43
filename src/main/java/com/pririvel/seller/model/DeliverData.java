/*
 * Plain record of one goods entry with public fields, no accessors and, unlike most types here, no
 * BaseModel tag.
 */
package com.pririvel.seller.model;

public class DeliverData {
    public String goods_name;
    public String goods_num;
    public String goods_image;
    public String created_time;
    public String source;
    public int is_source;
    public int store_id;
    public int goods_state;
}
