/*
 * Groups what a refund request may use: a maximum amount, a shipping fee, the RefundGoods entries,
 * the RefundType options and a tip text. It can be built empty, from all five values, or from a
 * Parcel. writeToParcel mirrors the Parcel constructor field by field, so the two must change
 * together.
 */
package com.pririvel.seller.user.model.refund;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class RefundableModel implements BaseModel, Parcelable {

    public static final Creator<RefundableModel> CREATOR = new Creator<RefundableModel>() {
        @Override
        public RefundableModel createFromParcel(Parcel source) {
            return new RefundableModel(source);
        }

        @Override
        public RefundableModel[] newArray(int size) {
            return new RefundableModel[size];
        }
    };
    /**
     * Both amounts are float and read 0 when never set. Nothing here ties the maximum to the goods
     * or the fee.
     */
    private float max_refund_amount;
    private float shipping_fee;
    private ArrayList<RefundGoods> goods_list;
    private ArrayList<RefundType> refund_type;
    private String refund_tip;

    public RefundableModel() {

    }

    /**
     * Stores the given lists themselves, not copies, so later changes made by the caller show up
     * here.
     */
    public RefundableModel(float max_refund_amount, float shipping_fee, ArrayList<RefundGoods> goods_list, ArrayList<RefundType> refund_type, String refund_tip) {
        this.max_refund_amount = max_refund_amount;
        this.shipping_fee = shipping_fee;
        this.goods_list = goods_list;
        this.refund_type = refund_type;
        this.refund_tip = refund_tip;
    }

    public ArrayList<RefundGoods> getGoods_list() {
        return goods_list;
    }

    public float getMax_refund_amount() {
        return max_refund_amount;
    }

    public String getRefund_tip() {
        return refund_tip;
    }

    public ArrayList<RefundType> getRefund_type() {
        return refund_type;
    }

    public float getShipping_fee() {
        return shipping_fee;
    }

    public void setGoods_list(ArrayList<RefundGoods> goods_list) {
        this.goods_list = goods_list;
    }

    public void setMax_refund_amount(float max_refund_amount) {
        this.max_refund_amount = max_refund_amount;
    }

    public void setRefund_tip(String refund_tip) {
        this.refund_tip = refund_tip;
    }

    public void setRefund_type(ArrayList<RefundType> refund_type) {
        this.refund_type = refund_type;
    }

    public void setShipping_fee(float shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.max_refund_amount);
        dest.writeFloat(this.shipping_fee);
        // writeTypedList flattens each element with its own writeToParcel, so RefundGoods must be
        // Parcelable. A null list is written as a marker and read back as null, not as an empty
        // list.
        dest.writeTypedList(this.goods_list);
        dest.writeTypedList(this.refund_type);
        dest.writeString(this.refund_tip);
    }

    protected RefundableModel(Parcel in) {
        this.max_refund_amount = in.readFloat();
        this.shipping_fee = in.readFloat();
        // Each list is rebuilt with its element type's CREATOR, in the order it was written, so
        // RefundType entries come back through their Parcel constructor.
        this.goods_list = in.createTypedArrayList(RefundGoods.CREATOR);
        this.refund_type = in.createTypedArrayList(RefundType.CREATOR);
        this.refund_tip = in.readString();
    }
}
