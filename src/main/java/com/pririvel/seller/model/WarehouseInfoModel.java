/*
 * Carries one warehouse's record, mostly as public fields, and can be passed between Android
 * components as a Parcel. writeToParcel writes every field in declaration order, and the protected
 * Parcel constructor reads them back in exactly that order. CREATOR calls that constructor when
 * the platform rebuilds an object. The isSelect flag travels with the parcel, so a selection made
 * on one screen survives the trip.
 */
package com.pririvel.seller.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

public class WarehouseInfoModel implements BaseModel, Parcelable {
    public int accountType;
    public String appkey;
    public int autoDelivery;
    public int channelId;
    public String createAccount;
    public String createTime;
    public String customerId;
    public String divisionCode;
    public int id;
    public int isDefault;
    public int isDeleted;
    public int isOpen;
    public String isvSource;
    public String jdAppKey;
    public String jdAppSecret;
    public String jdWarehouseCode;
    public int kind;
    public String qmCode;
    public String sellerId;
    public String shopNo;
    public int state;
    public String supplierNo;
    public String token;
    public int type;
    public String updateAccount;
    public String updateTime;
    public int uuid;
    public int warehouseCode;
    public String warehouseName;
    /**
     * Starts false for an object built with the no-argument constructor. When the object is
     * rebuilt from a Parcel, it takes the stored value instead.
     */
    public boolean isSelect = false;

    /**
     * accountType is the only field with a getter and setter. Every field is public, so the others
     * are read and written directly.
     */
    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    /**
     * A Parcel has no field names, so the sequence of writes is the format. Adding, removing or
     * reordering a write here needs the same change in the Parcel constructor, or every later
     * field is read from the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.accountType);
        dest.writeString(this.appkey);
        dest.writeInt(this.autoDelivery);
        dest.writeInt(this.channelId);
        dest.writeString(this.createAccount);
        dest.writeString(this.createTime);
        dest.writeString(this.customerId);
        dest.writeString(this.divisionCode);
        dest.writeInt(this.id);
        dest.writeInt(this.isDefault);
        dest.writeInt(this.isDeleted);
        dest.writeInt(this.isOpen);
        dest.writeString(this.isvSource);
        dest.writeString(this.jdAppKey);
        dest.writeString(this.jdAppSecret);
        dest.writeString(this.jdWarehouseCode);
        dest.writeInt(this.kind);
        dest.writeString(this.qmCode);
        dest.writeString(this.sellerId);
        dest.writeString(this.shopNo);
        dest.writeInt(this.state);
        dest.writeString(this.supplierNo);
        dest.writeString(this.token);
        dest.writeInt(this.type);
        dest.writeString(this.updateAccount);
        dest.writeString(this.updateTime);
        dest.writeInt(this.uuid);
        dest.writeInt(this.warehouseCode);
        dest.writeString(this.warehouseName);
        // The boolean is stored as one byte: 1 for true and 0 for false.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public WarehouseInfoModel() {
    }

    protected WarehouseInfoModel(Parcel in) {
        this.accountType = in.readInt();
        this.appkey = in.readString();
        this.autoDelivery = in.readInt();
        this.channelId = in.readInt();
        this.createAccount = in.readString();
        this.createTime = in.readString();
        this.customerId = in.readString();
        this.divisionCode = in.readString();
        this.id = in.readInt();
        this.isDefault = in.readInt();
        this.isDeleted = in.readInt();
        this.isOpen = in.readInt();
        this.isvSource = in.readString();
        this.jdAppKey = in.readString();
        this.jdAppSecret = in.readString();
        this.jdWarehouseCode = in.readString();
        this.kind = in.readInt();
        this.qmCode = in.readString();
        this.sellerId = in.readString();
        this.shopNo = in.readString();
        this.state = in.readInt();
        this.supplierNo = in.readString();
        this.token = in.readString();
        this.type = in.readInt();
        this.updateAccount = in.readString();
        this.updateTime = in.readString();
        this.uuid = in.readInt();
        this.warehouseCode = in.readInt();
        this.warehouseName = in.readString();
        // Any nonzero byte reads as true, so the 1 written in writeToParcel gives true and 0 gives
        // false.
        this.isSelect = in.readByte() != 0;
    }

    /**
     * The platform looks up this static field by name to recreate objects. newArray only allocates
     * an array of nulls of the given size.
     */
    public static final Creator<WarehouseInfoModel> CREATOR = new Creator<WarehouseInfoModel>() {
        @Override
        public WarehouseInfoModel createFromParcel(Parcel source) {
            return new WarehouseInfoModel(source);
        }

        @Override
        public WarehouseInfoModel[] newArray(int size) {
            return new WarehouseInfoModel[size];
        }
    };

    /**
     * Zero says the parcel holds no file descriptors that need special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
