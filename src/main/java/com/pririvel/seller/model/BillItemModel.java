/*
 * Holds one bill log entry whose amounts, type, description and times are all kept as Strings.
 * Values are stored and returned exactly as set, with no parsing or checks, and are null until
 * set.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class BillItemModel implements BaseModel {
    /**
     * The three amount fields are independent Strings; no sum or balance relation between them is
     * enforced.
     */
    private String lg_ac_amount;
    private String lg_add_time;
    private String lg_av_amount;
    private String lg_desc;
    private String lg_freeze_amount;
    private String lg_type;
    /**
     * time is a separate field from lg_add_time; setting one leaves the other unchanged.
     */
    private String time;

    public String getLg_ac_amount() {
        return lg_ac_amount;
    }

    public void setLg_ac_amount(String lg_ac_amount) {
        this.lg_ac_amount = lg_ac_amount;
    }

    public String getLg_add_time() {
        return lg_add_time;
    }

    public void setLg_add_time(String lg_add_time) {
        this.lg_add_time = lg_add_time;
    }

    public String getLg_av_amount() {
        return lg_av_amount;
    }

    public void setLg_av_amount(String lg_av_amount) {
        this.lg_av_amount = lg_av_amount;
    }

    public String getLg_desc() {
        return lg_desc;
    }

    public void setLg_desc(String lg_desc) {
        this.lg_desc = lg_desc;
    }

    public String getLg_freeze_amount() {
        return lg_freeze_amount;
    }

    public void setLg_freeze_amount(String lg_freeze_amount) {
        this.lg_freeze_amount = lg_freeze_amount;
    }

    public String getLg_type() {
        return lg_type;
    }

    public void setLg_type(String lg_type) {
        this.lg_type = lg_type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
