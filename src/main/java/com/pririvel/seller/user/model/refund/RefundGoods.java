package com.pririvel.seller.user.model.refund;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A goods entry of a refund. Parcelable so it can travel inside RefundableModel's parcel, which
 * rebuilds entries through RefundGoods.CREATOR; nothing reads its fields yet.
 */
public class RefundGoods implements BaseModel, Parcelable {
    public static final Parcelable.Creator<RefundGoods> CREATOR = new Parcelable.Creator<RefundGoods>() {
        @Override
        public RefundGoods createFromParcel(Parcel source) {
            return new RefundGoods();
        }

        @Override
        public RefundGoods[] newArray(int size) {
            return new RefundGoods[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
