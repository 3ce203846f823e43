/*
 * Carries one warehouse's stock figures, the warehouse id and name, and a type string, and can be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the fields in exactly the same order and types, which matters because a Parcel is read
 * back sequentially.
 */
package com.pririvel.seller.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

public class InventoryEs implements BaseModel, Parcelable{

    public int actualNum;
    public int lockedNum;
    public int returnWayNum;
    public int saleableNum;
    public int totalNum;
    public String type;
    public int warehouseId;
    public String warehouseName;

    /**
     * Public no-arg constructor leaves every count at 0 and both strings null, for code that fills
     * the public fields afterwards.
     */
    public  InventoryEs() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(actualNum);
        dest.writeInt(lockedNum);
        dest.writeInt(returnWayNum);
        dest.writeInt(saleableNum);
        dest.writeInt(totalNum);
        // writeString accepts null, so a missing type or warehouse name comes back as null after
        // the round trip.
        dest.writeString(type);
        dest.writeInt(warehouseId);
        dest.writeString(warehouseName);
    }

    protected InventoryEs(Parcel in) {
        actualNum = in.readInt();
        lockedNum = in.readInt();
        returnWayNum = in.readInt();
        saleableNum = in.readInt();
        totalNum = in.readInt();
        type = in.readString();
        warehouseId = in.readInt();
        warehouseName = in.readString();
    }

    /**
     * The Android runtime looks up this static CREATOR to rebuild instances; newArray only
     * allocates an array of nulls.
     */
    public static final Parcelable.Creator<InventoryEs> CREATOR = new Parcelable.Creator<InventoryEs>() {
        @Override
        public InventoryEs createFromParcel(Parcel in) {
            return new InventoryEs(in);
        }

        @Override
        public InventoryEs[] newArray(int size) {
            return new InventoryEs[size];
        }
    };
}
