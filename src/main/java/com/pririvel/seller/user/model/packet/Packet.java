/*
 * Plain bean for one rpacket entry, with eleven String fields named with the rpacket_ keys as they
 * stand. Its getters and setters store and return values unchanged. Dates, price, ids and type are
 * all kept as text, so any parsing, comparison or arithmetic has to happen in the caller.
 */
package com.pririvel.seller.user.model.packet;

import com.jalrator.textile.common.model.BaseModel;

public class Packet implements BaseModel {

    /**
     * Every field starts as "", so a new or partly filled object returns empty text rather than
     * null. Only an explicit null passed to a setter breaks that.
     */
    private String rpacket_branch = "";
    /**
     * Start and end dates are plain strings with no format enforced here. Comparing them as text
     * gives the right order only if whoever sets them uses a sortable format.
     */
    private String rpacket_end_date = "";
    private String rpacket_id = "";
    private String rpacket_order_id = "";
    /**
     * The price stays a String, so code that does arithmetic with it must convert it and handle
     * text that is not a number, including the "" default.
     */
    private String rpacket_price = "";
    private String rpacket_start_date = "";
    private String rpacket_store_href = "";
    private String rpacket_store_id = "";
    private String rpacket_title = "";
    private String rpacket_type = "";
    private String rpacket_use_condition = "";

    public String getRpacket_branch() {
        return rpacket_branch;
    }

    public String getRpacket_end_date() {
        return rpacket_end_date;
    }

    public String getRpacket_id() {
        return rpacket_id;
    }

    public String getRpacket_order_id() {
        return rpacket_order_id;
    }

    public String getRpacket_price() {
        return rpacket_price;
    }

    public String getRpacket_start_date() {
        return rpacket_start_date;
    }

    public String getRpacket_store_href() {
        return rpacket_store_href;
    }

    public String getRpacket_store_id() {
        return rpacket_store_id;
    }

    public String getRpacket_title() {
        return rpacket_title;
    }

    public String getRpacket_type() {
        return rpacket_type;
    }

    public String getRpacket_use_condition() {
        return rpacket_use_condition;
    }

    public void setRpacket_branch(String rpacket_branch) {
        this.rpacket_branch = rpacket_branch;
    }

    public void setRpacket_end_date(String rpacket_end_date) {
        this.rpacket_end_date = rpacket_end_date;
    }

    public void setRpacket_id(String rpacket_id) {
        this.rpacket_id = rpacket_id;
    }

    public void setRpacket_order_id(String rpacket_order_id) {
        this.rpacket_order_id = rpacket_order_id;
    }

    public void setRpacket_price(String rpacket_price) {
        this.rpacket_price = rpacket_price;
    }

    public void setRpacket_start_date(String rpacket_start_date) {
        this.rpacket_start_date = rpacket_start_date;
    }

    public void setRpacket_store_href(String rpacket_store_href) {
        this.rpacket_store_href = rpacket_store_href;
    }

    public void setRpacket_store_id(String rpacket_store_id) {
        this.rpacket_store_id = rpacket_store_id;
    }

    public void setRpacket_title(String rpacket_title) {
        this.rpacket_title = rpacket_title;
    }

    public void setRpacket_type(String rpacket_type) {
        this.rpacket_type = rpacket_type;
    }

    public void setRpacket_use_condition(String rpacket_use_condition) {
        this.rpacket_use_condition = rpacket_use_condition;
    }

}
