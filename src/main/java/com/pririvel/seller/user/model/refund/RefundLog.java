/*
 * Holds one log entry tied to a refund through refund_id, with its time, message and role as
 * strings. Its getters and setters store and return values unchanged.
 */
package com.pririvel.seller.user.model.refund;

import com.jalrator.textile.common.model.BaseModel;

public class RefundLog implements BaseModel {

    private String add_time;
    private String log_msg;
    private String log_role;
    /**
     * The ints default to 0 and the strings to null until set.
     */
    private int log_id;
    /**
     * Links to a Refund only by a matching value, and no object reference is kept.
     */
    private int refund_id;

    public String getAdd_time() {
        return add_time;
    }

    public int getLog_id() {
        return log_id;
    }

    public String getLog_msg() {
        return log_msg;
    }

    public String getLog_role() {
        return log_role;
    }

    public int getRefund_id() {
        return refund_id;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setLog_id(int log_id) {
        this.log_id = log_id;
    }

    public void setLog_msg(String log_msg) {
        this.log_msg = log_msg;
    }

    public void setLog_role(String log_role) {
        this.log_role = log_role;
    }

    public void setRefund_id(int refund_id) {
        this.refund_id = refund_id;
    }
}
