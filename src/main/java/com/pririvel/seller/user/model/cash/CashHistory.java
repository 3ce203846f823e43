/*
 * Represents one cash history record as a bean whose fields are named with the pdc_ keys as they
 * stand. Most getters return their field directly, but the three bank getters return "" whenever
 * StringUtil.isEmpty reports the field empty. Display code can use those three without a null
 * check, while the other string getters may still return null.
 */
package com.pririvel.seller.user.model.cash;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

public class CashHistory implements BaseModel {

    /**
     * Kept as an int, while the amount is a String that is returned with no parsing or formatting.
     */
    private int pdc_add_time;
    private String pdc_amount;
    private String pdc_bank_name;
    private String pdc_bank_no;
    private String pdc_bank_user;
    private String pdc_explant;
    private int pdc_id;
    private int pdc_member_id;
    private String pdc_member_name;
    private String pdc_payment_state;
    private String pdc_sn;
    /**
     * Like the other int fields, this reads 0 when it was never set.
     */
    private int subdomain_storeid;


    public int getPdc_add_time() {
        return pdc_add_time;
    }

    public String getPdc_amount() {
        return pdc_amount;
    }

    public String getPdc_bank_name() {
        // getPdc_bank_no and getPdc_bank_user repeat this guard. A setter can still store null,
        // and only this read path turns it into "".
        if (StringUtil.isEmpty(pdc_bank_name))
            return "";
        return pdc_bank_name;
    }

    public String getPdc_bank_no() {
        if (StringUtil.isEmpty(pdc_bank_no))
            return "";
        return pdc_bank_no;
    }

    public String getPdc_bank_user() {
        if (StringUtil.isEmpty(pdc_bank_user))
            return "";
        return pdc_bank_user;
    }

    public String getPdc_explant() {
        return pdc_explant;
    }

    public int getPdc_id() {
        return pdc_id;
    }

    public int getPdc_member_id() {
        return pdc_member_id;
    }

    public String getPdc_member_name() {
        return pdc_member_name;
    }

    /**
     * This field has no default, so it and the other unguarded strings stay null until their
     * setters run.
     */
    public String getPdc_payment_state() {
        return pdc_payment_state;
    }

    public String getPdc_sn() {
        return pdc_sn;
    }

    public int getSubdomain_storeid() {
        return subdomain_storeid;
    }

    public void setPdc_add_time(int pdc_add_time) {
        this.pdc_add_time = pdc_add_time;
    }

    public void setPdc_amount(String pdc_amount) {
        this.pdc_amount = pdc_amount;
    }

    public void setPdc_bank_name(String pdc_bank_name) {
        this.pdc_bank_name = pdc_bank_name;
    }

    public void setPdc_bank_no(String pdc_bank_no) {
        this.pdc_bank_no = pdc_bank_no;
    }

    public void setPdc_bank_user(String pdc_bank_user) {
        this.pdc_bank_user = pdc_bank_user;
    }

    public void setPdc_explant(String pdc_explant) {
        this.pdc_explant = pdc_explant;
    }

    public void setPdc_id(int pdc_id) {
        this.pdc_id = pdc_id;
    }

    public void setPdc_member_id(int pdc_member_id) {
        this.pdc_member_id = pdc_member_id;
    }

    public void setPdc_member_name(String pdc_member_name) {
        this.pdc_member_name = pdc_member_name;
    }

    public void setPdc_payment_state(String pdc_payment_state) {
        this.pdc_payment_state = pdc_payment_state;
    }

    public void setPdc_sn(String pdc_sn) {
        this.pdc_sn = pdc_sn;
    }

    public void setSubdomain_storeid(int subdomain_storeid) {
        this.subdomain_storeid = subdomain_storeid;
    }
}
