/*
 * Three public fields with no accessors; store_time is a long and defaults to 0.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class StatInfo implements BaseModel {
    public int store_id;
    public String store_name;
    public long store_time;
}
