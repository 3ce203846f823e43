/*
 * A flat value holder whose public snake_case fields callers read and write directly, with no
 * accessors.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * 分配批次详情-成员
 */
public class PickingMember implements BaseModel {
    public String created_time;
    public String member_id;
    public String member_name;
    public int order_num;
}
