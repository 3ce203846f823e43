/*
 * Selectable option with a value, a label and a selection flag, compared by value alone and passed
 * between components as an Android Parcel.
 */
package com.pririvel.seller.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

import java.util.Objects;

/**
 * 业务类型
 **/
public class BusinessType implements BaseModel, Parcelable {
    public String value;
    public String label;
    public boolean isSelect;

    public BusinessType(String value, String label,boolean isSelect) {
        this.value = value;
        this.label = label;
        this.isSelect = isSelect;
    }

    /**
     * label and isSelect are ignored, so two options with the same value but different selection
     * state are equal; the getClass() check keeps a subclass from ever equalling a BusinessType.
     */
    public boolean equals(Object obj) {
        if (obj==null||getClass()!=obj.getClass()) return false;
        BusinessType businessType = (BusinessType) obj;
        return Objects.equals(value, businessType.value);
    }
    /**
     * Hashes value alone, matching equals, so equal options land in the same hash bucket.
     */
    public int hashCode() {
        return Objects.hash(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes value, label, then isSelect as one byte; the Parcel constructor below must read
        // them back in this same order.
        dest.writeString(this.value);
        dest.writeString(this.label);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public BusinessType() {
    }

    protected BusinessType(Parcel in) {
        this.value = in.readString();
        this.label = in.readString();
        this.isSelect = in.readByte() != 0;
    }

    public static final Parcelable.Creator<BusinessType> CREATOR = new Parcelable.Creator<BusinessType>() {
        @Override
        public BusinessType createFromParcel(Parcel source) {
            return new BusinessType(source);
        }

        @Override
        public BusinessType[] newArray(int size) {
            return new BusinessType[size];
        }
    };
}
