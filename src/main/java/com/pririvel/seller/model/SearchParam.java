/*
 * Holds one search option (a key, a parameter value, a display label and a selected flag) and can
 * be passed through Android Parcels. writeToParcel and the Parcel constructor must handle fields
 * in the same order: key, param, label, then the flag as one byte. CREATOR is what the framework
 * uses to rebuild instances from that data.
 */
package com.pririvel.seller.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

public class SearchParam implements BaseModel, Parcelable {
    private String key;
    private String param;
    private String label;
    private boolean isSelect;

    /**
     * Leaves isSelect false; only the four-argument constructor, setSelect or a Parcel can set it.
     */
    public SearchParam(String key, String param, String label) {
        this.key = key;
        this.param = param;
        this.label = label;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public String getParam() {
        return param;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public int describeContents() {
        // 0 means no special contents, such as file descriptors, are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.param);
        dest.writeString(this.label);
        // The flag travels as byte 1 or 0, and the reading constructor treats any non-zero byte as
        // true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public SearchParam(String key, String param, String label,boolean isSelect) {
        this.key = key;
        this.param = param;
        this.label = label;
        this.isSelect = isSelect;
    }

    /**
     * Leaves every String field null and the flag false.
     */
    public SearchParam() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Changing one order without the other shifts
     * every value, e.g. the label would land in param.
     */
    protected SearchParam(Parcel in) {
        this.key = in.readString();
        this.param = in.readString();
        this.label = in.readString();
        this.isSelect = in.readByte() != 0;
    }

    public static final Creator<SearchParam> CREATOR = new Creator<SearchParam>() {
        @Override
        public SearchParam createFromParcel(Parcel source) {
            return new SearchParam(source);
        }

        @Override
        public SearchParam[] newArray(int size) {
            // Returns an array of nulls sized for the framework to fill.
            return new SearchParam[size];
        }
    };
}
