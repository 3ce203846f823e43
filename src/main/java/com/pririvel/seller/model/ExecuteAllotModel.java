/*
 * Holds fields for a source and a target warehouse, totals and codes, along with a list of
 * ExecuteAllotDetail lines, and makes both classes Parcelable so they can travel in an Android
 * Parcel. Each class writes its fields in writeToParcel and reads them back in its protected
 * Parcel constructor, which its CREATOR calls. The two must use the same order and the same read
 * and write types, since a Parcel carries no field names. The outer class writes its detail list
 * last, and reading that list back depends on ExecuteAllotDetail.CREATOR.
 */
package com.pririvel.seller.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class ExecuteAllotModel implements BaseModel, Parcelable {
    public String createTime;
    public String updateTime;
    public int uuid;
    public String productTransferNo;
    public String productOutboundNo;
    public String productInboundNo;
    public int warehouseIdFrom;
    public String warehouseNameFrom;
    public int warehouseIdTo;
    public String warehouseNameTo;
    public int status;
    public int transferTotalNum;
    public int spuTotalNum;
    public String completionTime;
    public String createUserName;
    public String skuCode;
    public String barCode;
    public ArrayList<ExecuteAllotDetail> productTransferDetailList;

    /**
     * Android looks up this public static field by name to rebuild instances; createFromParcel
     * hands the parcel to the protected constructor.
     */
    public static final Parcelable.Creator<ExecuteAllotModel> CREATOR = new Parcelable.Creator<ExecuteAllotModel>() {
        @Override
        public ExecuteAllotModel createFromParcel(Parcel source) {
            return new ExecuteAllotModel(source);
        }

        @Override
        public ExecuteAllotModel[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new ExecuteAllotModel[size];
        }
    };

    /**
     * Leaves every String and the list null and every int 0, for code that fills the public fields
     * directly.
     */
    public ExecuteAllotModel() {
    }

    @Override
    public int describeContents() {
        // 0 declares that the written contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the format. For example, swapping the writes of warehouseIdTo and
        // status would not fail, since both are ints, but a model read back would hold each value
        // in the other field.
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        dest.writeInt(this.uuid);
        dest.writeString(this.productTransferNo);
        dest.writeString(this.productOutboundNo);
        dest.writeString(this.productInboundNo);
        dest.writeInt(this.warehouseIdFrom);
        dest.writeString(this.warehouseNameFrom);
        dest.writeInt(this.warehouseIdTo);
        dest.writeString(this.warehouseNameTo);
        dest.writeInt(this.status);
        dest.writeInt(this.transferTotalNum);
        dest.writeInt(this.spuTotalNum);
        dest.writeString(this.completionTime);
        dest.writeString(this.createUserName);
        dest.writeString(this.skuCode);
        dest.writeString(this.barCode);
        // Writes the list size and then each element through its own writeToParcel; a null list is
        // written as size -1 and comes back as null.
        dest.writeTypedList(this.productTransferDetailList);
    }

    /**
     * Reads each field in the same order and with the same type as writeToParcel writes it; any
     * mismatch leaves later fields with the wrong values.
     */
    protected ExecuteAllotModel(Parcel in) {
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.uuid = in.readInt();
        this.productTransferNo = in.readString();
        this.productOutboundNo = in.readString();
        this.productInboundNo = in.readString();
        this.warehouseIdFrom = in.readInt();
        this.warehouseNameFrom = in.readString();
        this.warehouseIdTo = in.readInt();
        this.warehouseNameTo = in.readString();
        this.status = in.readInt();
        this.transferTotalNum = in.readInt();
        this.spuTotalNum = in.readInt();
        this.completionTime = in.readString();
        this.createUserName = in.readString();
        this.skuCode = in.readString();
        this.barCode = in.readString();
        // Rebuilds the list through the detail class's CREATOR, so ExecuteAllotDetail must keep
        // its own write and read order in step as well.
        this.productTransferDetailList = in.createTypedArrayList(ExecuteAllotDetail.CREATOR);
    }

    /**
     * Follows the same pattern as the outer class. id is kept as a String while productTransferId,
     * skuId and uuid are ints, so the write and read calls for each field must stay String or int
     * to match.
     */
    public static class ExecuteAllotDetail implements BaseModel, Parcelable {
        public String id;
        public int createUser;
        public String createTime;
        public String updateTime;
        public int uuid;
        public int isDeleted;
        public String productTransferNo;
        public int productTransferId;
        public int skuId;
        public String skuImage;
        public String skuName;
        public String skuSpec;
        public String skuCode;
        public int skuNum;
        public String spuCode;
        public int status;
        public String barCode;
        public String spuImage;
        public String spuName;

        public static final Parcelable.Creator<ExecuteAllotDetail> CREATOR = new Parcelable.Creator<ExecuteAllotDetail>() {
            @Override
            public ExecuteAllotDetail createFromParcel(Parcel source) {
                return new ExecuteAllotDetail(source);
            }

            @Override
            public ExecuteAllotDetail[] newArray(int size) {
                return new ExecuteAllotDetail[size];
            }
        };

        public ExecuteAllotDetail() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must keep the same order as the reads in the Parcel constructor below.
            dest.writeString(this.id);
            dest.writeInt(this.createUser);
            dest.writeString(this.createTime);
            dest.writeString(this.updateTime);
            dest.writeInt(this.uuid);
            dest.writeInt(this.isDeleted);
            dest.writeString(this.productTransferNo);
            dest.writeInt(this.productTransferId);
            dest.writeInt(this.skuId);
            dest.writeString(this.skuImage);
            dest.writeString(this.skuName);
            dest.writeString(this.skuSpec);
            dest.writeString(this.skuCode);
            dest.writeInt(this.skuNum);
            dest.writeString(this.spuCode);
            dest.writeInt(this.status);
            dest.writeString(this.barCode);
            dest.writeString(this.spuImage);
            dest.writeString(this.spuName);
        }

        protected ExecuteAllotDetail(Parcel in) {
            this.id = in.readString();
            this.createUser = in.readInt();
            this.createTime = in.readString();
            this.updateTime = in.readString();
            this.uuid = in.readInt();
            this.isDeleted = in.readInt();
            this.productTransferNo = in.readString();
            this.productTransferId = in.readInt();
            this.skuId = in.readInt();
            this.skuImage = in.readString();
            this.skuName = in.readString();
            this.skuSpec = in.readString();
            this.skuCode = in.readString();
            this.skuNum = in.readInt();
            this.spuCode = in.readString();
            this.status = in.readInt();
            this.barCode = in.readString();
            this.spuImage = in.readString();
            this.spuName = in.readString();
        }
    }
}
