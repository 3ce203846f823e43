/*
 * Describes one refund type option with an int code and three strings, and can be sent between
 * Android components as a Parcelable.
 */
package com.pririvel.seller.user.model.refund;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

public class RefundType implements BaseModel, Parcelable {
    /**
     * Android requires this exact field name, and it rebuilds an instance through the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<RefundType> CREATOR = new Parcelable.Creator<RefundType>() {
        @Override
        public RefundType createFromParcel(Parcel source) {
            return new RefundType(source);
        }

        @Override
        public RefundType[] newArray(int size) {
            return new RefundType[size];
        }
    };
    /**
     * Unlike MessageType, these fields have no defaults, so the int reads 0 and the strings read
     * null until set.
     */
    private int type;
    private String type_icon;
    private String type_title;
    private String type_content;

    public RefundType() {

    }

    public int getType() {
        return type;
    }

    public String getType_content() {
        return type_content;
    }

    public String getType_icon() {
        return type_icon;
    }

    public String getType_title() {
        return type_title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType_content(String type_content) {
        this.type_content = type_content;
    }

    public void setType_icon(String type_icon) {
        this.type_icon = type_icon;
    }

    public void setType_title(String type_title) {
        this.type_title = type_title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int goes first and the three strings follow. The Parcel constructor reads in this
        // same order, so any change must be made in both places.
        dest.writeInt(this.type);
        dest.writeString(this.type_icon);
        dest.writeString(this.type_title);
        dest.writeString(this.type_content);
    }

    protected RefundType(Parcel in) {
        this.type = in.readInt();
        this.type_icon = in.readString();
        this.type_title = in.readString();
        this.type_content = in.readString();
    }
}
