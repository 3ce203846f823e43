/*
 * Selectable export option made of a numeric type, a display label and a selection flag. It is
 * parcelable so a list of options can travel in a Bundle, and its identity rests on type alone.
 */
package com.pririvel.seller.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

public class ExportDataType implements BaseModel,Parcelable {

    public int type;

    public String label;

    public boolean isSelect;

    public ExportDataType(int type, String label, boolean isSelect) {
        this.type = type;
        this.label = label;
        this.isSelect = isSelect;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Two options are equal whenever their type matches, even if label or selection differ, so a
     * collection lookup finds an option whatever its current selection state.
     */
    @Override
    public boolean equals(Object o) {

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ExportDataType test = (ExportDataType) o;

        return type == test.type;
    }

    /**
     * Returns type itself, which keeps equal objects at equal hash codes.
     */
    @Override
    public int hashCode() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.label);
        // The boolean is stored as one byte, 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    protected ExportDataType(Parcel in) {
        this.type = in.readInt();
        this.label = in.readString();
        this.isSelect = in.readByte() != 0;
    }

    public static final Creator<ExportDataType> CREATOR = new Creator<ExportDataType>() {
        @Override
        public ExportDataType createFromParcel(Parcel source) {
            return new ExportDataType(source);
        }

        @Override
        public ExportDataType[] newArray(int size) {
            return new ExportDataType[size];
        }
    };
}
