/*
 * Store id, name and avatar travel two ways: through a Parcel, written and read field by field in
 * one fixed order, and as JSON text through StoreConvert.
 */
package com.jalrator.textile.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 店铺信息. Kept inside User: parceled with it, and stored in its "STORE" column as JSON text.
 */
public class Store implements Parcelable, BaseModel {
    private int store_id;
    private String store_name;
    private String store_avatar;

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_avatar() {
        return store_avatar;
    }

    public void setStore_avatar(String store_avatar) {
        this.store_avatar = store_avatar;
    }

    public Store() {
    }

    /**
     * Reads in exactly the order writeToParcel writes (int id, then name, then avatar); a new
     * field must go at the same position in both, or every later field is read from the wrong
     * bytes.
     */
    protected Store(Parcel in) {
        this.store_id = in.readInt();
        this.store_name = in.readString();
        this.store_avatar = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.store_id);
        dest.writeString(this.store_name);
        dest.writeString(this.store_avatar);
    }

    /**
     * Android rebuilds Stores, and arrays of them, from parcels through this field, which must
     * stay public static and named CREATOR.
     */
    public static final Parcelable.Creator<Store> CREATOR = new Parcelable.Creator<Store>() {
        @Override
        public Store createFromParcel(Parcel source) {
            return new Store(source);
        }

        @Override
        public Store[] newArray(int size) {
            return new Store[size];
        }
    };

    /**
     * UserDao's converter for the STORE column: the store as JSON text and back.
     */
    public static class StoreConvert implements PropertyConverter<Store, String> {
        @Override
        public Store convertToEntityProperty(String databaseValue) {
            // A null column gives a null store without parsing; fastjson fills the fields through
            // the public no-argument constructor and the setters.
            return databaseValue == null ? null : JSON.parseObject(databaseValue, Store.class);
        }

        @Override
        public String convertToDatabaseValue(Store entityProperty) {
            // A null store is written as a null column, so reading it back gives null again.
            return entityProperty == null ? null : JSON.toJSONString(entityProperty);
        }
    }
}
