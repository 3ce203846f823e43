/*
 * Parcelable record data in three nested levels, where each Record holds SpuModels, each SpuModel
 * holds SkuModels, and the outer class adds paging fields. Each level writes its fields to a
 * Parcel, and its protected constructor reads them back in exactly the same order, so moving,
 * adding or retyping a field on only one side corrupts every value read after it. The nested
 * CREATOR objects rebuild instances through those constructors.
 */
package com.pririvel.seller.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class AllotRecordModel implements BaseModel {


    /**
     * Two strings, written and read as skuNum then skuSpec.
     */
    public static class SkuModel implements Parcelable {
        public String skuNum;
        public String skuSpec;

        public static final Creator<SkuModel> CREATOR = new Creator<SkuModel>() {
            @Override
            public SkuModel createFromParcel(Parcel in) {
                return new SkuModel(in);
            }

            @Override
            public SkuModel[] newArray(int size) {
                return new SkuModel[size];
            }
        };

        /**
         * The no-arg constructor lets code build instances directly, and the Parcel constructor
         * serves only CREATOR.
         */
        public SkuModel() {
        }

        @Override
        public int describeContents() {
            // Zero because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.skuNum);
            dest.writeString(this.skuSpec);
        }

        protected SkuModel(Parcel in) {
            this.skuNum = in.readString();
            this.skuSpec = in.readString();
        }
    }

    public static class SpuModel implements Parcelable {
        public String spuCode;
        public String spuImage;
        public String spuName;
        public String total;
        public boolean isOpen;
        public ArrayList<SkuModel> skuList;

        public static final Creator<SpuModel> CREATOR = new Creator<SpuModel>() {
            @Override
            public SpuModel createFromParcel(Parcel in) {
                return new SpuModel(in);
            }

            @Override
            public SpuModel[] newArray(int size) {
                return new SpuModel[size];
            }
        };

        public SpuModel() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.spuCode);
            dest.writeString(this.spuImage);
            dest.writeString(this.spuName);
            dest.writeString(this.total);
            // writeTypedList stores a null list as a marker, so createTypedArrayList in the reader
            // returns null rather than an empty list, and elements are rebuilt through
            // SkuModel.CREATOR.
            dest.writeTypedList(this.skuList);
            // Written as one byte, 1 for true and 0 for false, and the reader treats any nonzero
            // byte as true.
            dest.writeByte(this.isOpen ? (byte) 1 : (byte) 0);
        }

        protected SpuModel(Parcel in) {
            this.spuCode = in.readString();
            this.spuImage = in.readString();
            this.spuName = in.readString();
            this.total = in.readString();
            // Must use SkuModel.CREATOR and sit between total and isOpen to match writeToParcel.
            this.skuList = in.createTypedArrayList(SkuModel.CREATOR);
            this.isOpen = in.readByte() != 0;
        }
    }

    public static class Record implements Parcelable {
        public String completionTime;
        public String createUserName;
        public int id;
        public String productInboundNo;
        public String productOutboundNo;
        public String productTransferNo;
        public String spuTotalNum;
        public String transferTotalNum;
        public String warehouseNameFrom;
        public String warehouseNameTo;
        public ArrayList<SpuModel> spuList;

        public static final Creator<Record> CREATOR = new Creator<Record>() {
            @Override
            public Record createFromParcel(Parcel in) {
                return new Record(in);
            }

            @Override
            public Record[] newArray(int size) {
                return new Record[size];
            }
        };

        public Record() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.completionTime);
            dest.writeString(this.createUserName);
            // id is the only int in Record, written with writeInt, so it must be read with readInt
            // at the same position.
            dest.writeInt(this.id);
            dest.writeString(this.productInboundNo);
            dest.writeString(this.productOutboundNo);
            dest.writeString(this.productTransferNo);
            dest.writeString(this.spuTotalNum);
            dest.writeString(this.transferTotalNum);
            dest.writeString(this.warehouseNameFrom);
            dest.writeString(this.warehouseNameTo);
            // writeList records each element's class along with it, which is why the reader
            // supplies a class loader that can find SpuModel.
            dest.writeList(this.spuList);
        }

        protected Record(Parcel in) {
            this.completionTime = in.readString();
            this.createUserName = in.readString();
            this.id = in.readInt();
            this.productInboundNo = in.readString();
            this.productOutboundNo = in.readString();
            this.productTransferNo = in.readString();
            this.spuTotalNum = in.readString();
            this.transferTotalNum = in.readString();
            this.warehouseNameFrom = in.readString();
            this.warehouseNameTo = in.readString();
            // readList appends into an existing list, so the list is allocated before the call.
            this.spuList = new ArrayList<SpuModel>();
            in.readList(this.spuList, SpuModel.class.getClassLoader());
        }
    }

    public int current;
    /**
     * Paging fields as received, and hitCount and searchCount are plain flags with no logic here.
     */
    public boolean hitCount;
    public int pages;
    public ArrayList<Record> records;
    public boolean searchCount;
    public int size;
    public int total;
}
