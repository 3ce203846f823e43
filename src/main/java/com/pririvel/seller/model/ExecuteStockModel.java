/*
 * Holds one stock check record with its per-SKU detail lines and flattens both to an Android
 * Parcel so they can be passed between components. The outer record writes its scalar fields first
 * and its detail list last with writeTypedList. Its Parcel constructor reads them back in the same
 * positional order and rebuilds each detail through ExecuteStockDetail.CREATOR. Parcel data
 * carries no field names, so writeToParcel and the Parcel constructor of each class must list the
 * same fields, with the same types, in the same order. Any mismatch shifts every later read.
 */
package com.pririvel.seller.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class ExecuteStockModel implements BaseModel, Parcelable {

    public int addNum;
    public String barCode;
    public int checkTotalNum;
    public String completionTime;
    public String createTime;
    public int createUser;
    public String createUserName;
    public int id;
    public int isDeleted;
    public String productCheckNo;
    public String productInboundNo;
    public String productOutboundNo;
    public String skuCode;
    public int spuTotalNum;
    public int status;
    public int subNum;
    public String updateTime;
    public int updateUser;
    public int uuid;
    public int warehouseId;
    public String warehouseName;
    /**
     * Detail lines of this record; it is the only non-scalar field and is parcelled last, after
     * warehouseName.
     */
    public List<ExecuteStockModel.ExecuteStockDetail> productCheckDetailsList;

    /**
     * One detail line of the record, parcelled the same way as the outer class; its fields are all
     * ints and Strings, so no nested creator is needed.
     */
    public static class ExecuteStockDetail implements BaseModel, Parcelable{

        public String barCode;
        public int changeActualNum;
        public int checkAfterNum;
        public int checkBeforeNum;
        public int checkNum;
        public int checkType;
        public String createTime;
        public int createUser;
        public int id;
        public int isDeleted;
        public int productCheckId;
        public String productCheckNo;
        public String skuCode;
        public int skuId;
        public String skuImage;
        public String skuName;
        public String skuSpec;
        public String spuCode;
        public String spuImage;
        public String spuName;
        public int status;
        public String updateTime;
        public int updateUser;
        public int uuid;

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 24 fields in a fixed order that the Parcel constructor below reads back; a new
         * field must be added at the same position in both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.barCode);
            dest.writeInt(this.changeActualNum);
            dest.writeInt(this.checkAfterNum);
            dest.writeInt(this.checkBeforeNum);
            dest.writeInt(this.checkNum);
            dest.writeInt(this.checkType);
            dest.writeString(this.createTime);
            dest.writeInt(this.createUser);
            dest.writeInt(this.id);
            dest.writeInt(this.isDeleted);
            dest.writeInt(this.productCheckId);
            dest.writeString(this.productCheckNo);
            dest.writeString(this.skuCode);
            dest.writeInt(this.skuId);
            dest.writeString(this.skuImage);
            dest.writeString(this.skuName);
            dest.writeString(this.skuSpec);
            dest.writeString(this.spuCode);
            dest.writeString(this.spuImage);
            dest.writeString(this.spuName);
            dest.writeInt(this.status);
            dest.writeString(this.updateTime);
            dest.writeInt(this.updateUser);
            dest.writeInt(this.uuid);
        }

        public ExecuteStockDetail() {
        }

        /**
         * Reads fields in exactly the order writeToParcel wrote them; a String written as null
         * reads back as null.
         */
        protected ExecuteStockDetail(Parcel in) {
            this.barCode = in.readString();
            this.changeActualNum = in.readInt();
            this.checkAfterNum = in.readInt();
            this.checkBeforeNum = in.readInt();
            this.checkNum = in.readInt();
            this.checkType = in.readInt();
            this.createTime = in.readString();
            this.createUser = in.readInt();
            this.id = in.readInt();
            this.isDeleted = in.readInt();
            this.productCheckId = in.readInt();
            this.productCheckNo = in.readString();
            this.skuCode = in.readString();
            this.skuId = in.readInt();
            this.skuImage = in.readString();
            this.skuName = in.readString();
            this.skuSpec = in.readString();
            this.spuCode = in.readString();
            this.spuImage = in.readString();
            this.spuName = in.readString();
            this.status = in.readInt();
            this.updateTime = in.readString();
            this.updateUser = in.readInt();
            this.uuid = in.readInt();
        }

        /**
         * Parcel looks up this static CREATOR to rebuild the type, including each element of the
         * outer class's typed list.
         */
        public static final Creator<ExecuteStockDetail> CREATOR = new Creator<ExecuteStockDetail>() {
            @Override
            public ExecuteStockDetail createFromParcel(Parcel source) {
                return new ExecuteStockDetail(source);
            }

            @Override
            public ExecuteStockDetail[] newArray(int size) {
                return new ExecuteStockDetail[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Scalars go first and productCheckDetailsList last, mirroring the reads in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.addNum);
        dest.writeString(this.barCode);
        dest.writeInt(this.checkTotalNum);
        dest.writeString(this.completionTime);
        dest.writeString(this.createTime);
        dest.writeInt(this.createUser);
        dest.writeString(this.createUserName);
        dest.writeInt(this.id);
        dest.writeInt(this.isDeleted);
        dest.writeString(this.productCheckNo);
        dest.writeString(this.productInboundNo);
        dest.writeString(this.productOutboundNo);
        dest.writeString(this.skuCode);
        dest.writeInt(this.spuTotalNum);
        dest.writeInt(this.status);
        dest.writeInt(this.subNum);
        dest.writeString(this.updateTime);
        dest.writeInt(this.updateUser);
        dest.writeInt(this.uuid);
        dest.writeInt(this.warehouseId);
        dest.writeString(this.warehouseName);
        // A null list is written as a length of -1 and read back as null rather than as an empty
        // list; each element is written with its own writeToParcel.
        dest.writeTypedList(this.productCheckDetailsList);
    }

    public ExecuteStockModel() {
    }

    protected ExecuteStockModel(Parcel in) {
        this.addNum = in.readInt();
        this.barCode = in.readString();
        this.checkTotalNum = in.readInt();
        this.completionTime = in.readString();
        this.createTime = in.readString();
        this.createUser = in.readInt();
        this.createUserName = in.readString();
        this.id = in.readInt();
        this.isDeleted = in.readInt();
        this.productCheckNo = in.readString();
        this.productInboundNo = in.readString();
        this.productOutboundNo = in.readString();
        this.skuCode = in.readString();
        this.spuTotalNum = in.readInt();
        this.status = in.readInt();
        this.subNum = in.readInt();
        this.updateTime = in.readString();
        this.updateUser = in.readInt();
        this.uuid = in.readInt();
        this.warehouseId = in.readInt();
        this.warehouseName = in.readString();
        // Must stay the last read, since writeTypedList was the last write; each element is
        // rebuilt through ExecuteStockDetail.CREATOR.
        this.productCheckDetailsList = in.createTypedArrayList(ExecuteStockDetail.CREATOR);
    }

    /**
     * Lets Intents and Bundles recreate this record; newArray only allocates an empty array of the
     * requested size.
     */
    public static final Parcelable.Creator<ExecuteStockModel> CREATOR = new Parcelable.Creator<ExecuteStockModel>() {
        @Override
        public ExecuteStockModel createFromParcel(Parcel source) {
            return new ExecuteStockModel(source);
        }

        @Override
        public ExecuteStockModel[] newArray(int size) {
            return new ExecuteStockModel[size];
        }
    };
}
