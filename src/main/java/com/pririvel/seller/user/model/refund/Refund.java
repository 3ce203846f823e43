/*
 * Models one refund record with its messages, amounts, state codes and two nested lists: the
 * RefundGoods entries and the OpProgress steps. As a plain bean, each getter returns the stored
 * value unchanged and each setter replaces it. Nothing is validated, and the state, type and id
 * values are plain ints whose meaning is set outside this class. OpProgress is a static nested
 * bean of four strings, so it can be created without an enclosing Refund.
 */
package com.pririvel.seller.user.model.refund;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class Refund implements BaseModel {

    /**
     * Kept as text, with no parsing or formatting done here.
     */
    private String add_time;
    private String admin_message;
    private String buyer_message;
    private String express_id;
    private String invoice_no;
    private String pic_info;
    private String order_sn;
    private String reason_info;
    /**
     * state_text and admin_time are the only fields with a "" default. The other String fields are
     * null until set, so callers must check them before calling methods on them.
     */
    private String state_text = "";
    private String store_name;
    /**
     * The amount is text. Arithmetic on it needs a conversion that also handles null, since this
     * field has no default.
     */
    private String refund_amount;
    private String seller_message;
    private String admin_time = "";
    /**
     * A link string returned as is, and nothing here checks that it is well formed.
     */
    private String href;
    private String reciver_name;
    /**
     * These ints read 0 when never set, so this class alone cannot tell a 0 from an unset value.
     */
    private int seller_state;
    private int refund_state;
    private int refund_id;
    private int return_type;
    private int refund_type;
    private String refund_sn;
    private int store_id;

    /**
     * Both lists are null until their setters run. The getters return the same list objects, so
     * edits made through them change this Refund.
     */
    private ArrayList<RefundGoods> goods_list;
    private ArrayList<OpProgress> op_list;

    public String getAdd_time() {
        return add_time;
    }

    public String getAdmin_message() {
        return admin_message;
    }

    public String getAdmin_time() {
        return admin_time;
    }

    public String getBuyer_message() {
        return buyer_message;
    }

    public String getExpress_id() {
        return express_id;
    }

    public ArrayList<RefundGoods> getGoods_list() {
        return goods_list;
    }

    public String getHref() {
        return href;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public ArrayList<OpProgress> getOp_list() {
        return op_list;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPic_info() {
        return pic_info;
    }

    public String getReason_info() {
        return reason_info;
    }

    public String getReciver_name() {
        return reciver_name;
    }

    public String getRefund_amount() {
        return refund_amount;
    }

    public int getRefund_id() {
        return refund_id;
    }

    public String getRefund_sn() {
        return refund_sn;
    }

    public int getRefund_state() {
        return refund_state;
    }

    public int getRefund_type() {
        return refund_type;
    }

    public int getReturn_type() {
        return return_type;
    }

    public String getSeller_message() {
        return seller_message;
    }

    public int getSeller_state() {
        return seller_state;
    }

    public String getState_text() {
        return state_text;
    }

    public int getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setAdmin_message(String admin_message) {
        this.admin_message = admin_message;
    }

    public void setAdmin_time(String admin_time) {
        this.admin_time = admin_time;
    }

    public void setBuyer_message(String buyer_message) {
        this.buyer_message = buyer_message;
    }

    public void setExpress_id(String express_id) {
        this.express_id = express_id;
    }

    public void setGoods_list(ArrayList<RefundGoods> goods_list) {
        this.goods_list = goods_list;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setInvoice_no(String invoice_no) {
        this.invoice_no = invoice_no;
    }

    public void setOp_list(ArrayList<OpProgress> op_list) {
        this.op_list = op_list;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setPic_info(String pic_info) {
        this.pic_info = pic_info;
    }

    public void setReason_info(String reason_info) {
        this.reason_info = reason_info;
    }

    public void setReciver_name(String reciver_name) {
        this.reciver_name = reciver_name;
    }

    public void setRefund_amount(String refund_amount) {
        this.refund_amount = refund_amount;
    }

    public void setRefund_id(int refund_id) {
        this.refund_id = refund_id;
    }

    public void setRefund_sn(String refund_sn) {
        this.refund_sn = refund_sn;
    }

    public void setRefund_state(int refund_state) {
        this.refund_state = refund_state;
    }

    public void setRefund_type(int refund_type) {
        this.refund_type = refund_type;
    }

    public void setReturn_type(int return_type) {
        this.return_type = return_type;
    }

    public void setSeller_message(String seller_message) {
        this.seller_message = seller_message;
    }

    public void setSeller_state(int seller_state) {
        this.seller_state = seller_state;
    }

    public void setState_text(String state_text) {
        this.state_text = state_text;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }


    /**
     * One entry of op_list, holding bg_color, op_name, op_results and op_type as strings, all null
     * until set.
     */
    public static class OpProgress implements BaseModel {

        /**
         * Stored as given with no format check, so a malformed value reaches whatever code reads
         * it.
         */
        private String bg_color;
        private String op_name;
        private String op_results;
        private String op_type;


        public String getBg_color() {
            return bg_color;
        }

        public String getOp_name() {
            return op_name;
        }

        public String getOp_results() {
            return op_results;
        }

        public String getOp_type() {
            return op_type;
        }

        public void setBg_color(String bg_color) {
            this.bg_color = bg_color;
        }

        public void setOp_name(String op_name) {
            this.op_name = op_name;
        }

        public void setOp_results(String op_results) {
            this.op_results = op_results;
        }

        public void setOp_type(String op_type) {
            this.op_type = op_type;
        }

    }
}
