/*
 * Models a paged response of stock records, where each Record holds SpuModel entries and each
 * SpuModel holds SkuModel entries. The three nested types implement Parcelable so a record and its
 * whole tree can be passed between Android components. Each writeToParcel is paired with a
 * protected constructor that reads the same fields in the same order, and the CREATOR fields let
 * Parcel rebuild the nested lists. The outer class is not Parcelable and only carries the paging
 * fields and the record list.
 */
package com.pririvel.seller.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class StockRecordModel implements BaseModel {


    /**
     * total : 1
     * size : 10
     * current : 1
     * searchCount : true
     * pages : 1
     * records : [{"id":25,"productInboundNo":"S220509181933168","addNum":0,"subNum":0,"checkTotalNum":0,"productCheckNo":"P220509181931141","spuTotalNum":0,"completionTime":"2022-05-01 17:32:28","spuList":[{"spuCode":"spu_7623384583269413039","spuImage":"","spuName":"品牌设计4a","total":1,"addNum":1,"subNum":0,"skuList":[{"skuSpec":"红","checkType":0,"checkNum":2,"checkBeforeNum":0,"checkAfterNum":1,"changeActualNum":1}],"isOpen":false}]}]
     */

    public int total;
    public int size;
    public int current;
    public boolean searchCount;
    public int pages;
    public boolean hitCount;
    /**
     * Page of records; the sample above shows one record holding one SPU, which holds one SKU.
     */
    public ArrayList<Record> records;

    public static class Record implements Parcelable {
        /**
         * id : 25
         * productInboundNo : S220509181933168
         * addNum : 0
         * subNum : 0
         * checkTotalNum : 0
         * productCheckNo : P220509181931141
         * spuTotalNum : 0
         * completionTime : 2022-05-01 17:32:28
         * spuList : [{"spuCode":"spu_7623384583269413039","spuImage":"","spuName":"品牌设计4a","total":1,"addNum":1,"subNum":0,"skuList":[{"skuSpec":"红","checkType":0,"checkNum":2,"checkBeforeNum":0,"checkAfterNum":1,"changeActualNum":1}],"isOpen":false}]
         */

        public int id;
        public String productInboundNo;
        public int addNum;
        public int subNum;
        public int checkTotalNum;
        public String productCheckNo;
        public String productOutboundNo;
        public String warehouseName;
        public int spuTotalNum;
        public String completionTime;
        public String createUserName;
        public ArrayList<SpuModel> spuList;

        /**
         * Public no-arg constructor, so a Record can be created empty and filled by field
         * assignment; the Parcel constructor below is protected.
         */
        public Record() {
        }

        /**
         * Returns 0 because none of the written fields is a file descriptor, which is the only
         * flag this value reports.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * A Parcel stores values without names, so the Parcel constructor must read them back in
         * exactly this order. A field added here must be added at the same position there, or
         * every later read shifts and picks up the wrong value. spuList goes last as a typed list
         * of SpuModel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.addNum);
            dest.writeString(this.completionTime);
            dest.writeString(this.createUserName);
            dest.writeInt(this.id);
            dest.writeString(this.productCheckNo);
            dest.writeString(this.productInboundNo);
            dest.writeString(this.productOutboundNo);
            dest.writeInt(this.spuTotalNum);
            dest.writeInt(this.subNum);
            dest.writeInt(this.checkTotalNum);
            dest.writeString(this.warehouseName);
            dest.writeTypedList(this.spuList);
        }

        /**
         * Mirrors writeToParcel step by step, starting with addNum, completionTime, createUserName
         * and id, and rebuilds each spuList element through SpuModel.CREATOR.
         */
        protected Record(Parcel in) {
            this.addNum = in.readInt();
            this.completionTime = in.readString();
            this.createUserName = in.readString();
            this.id = in.readInt();
            this.productCheckNo = in.readString();
            this.productInboundNo = in.readString();
            this.productOutboundNo = in.readString();
            this.spuTotalNum = in.readInt();
            this.subNum = in.readInt();
            this.checkTotalNum = in.readInt();
            this.warehouseName = in.readString();
            this.spuList = in.createTypedArrayList(SpuModel.CREATOR);
        }

        /**
         * Required by Parcelable so Android can rebuild Record instances and arrays from a Parcel.
         */
        public static final Creator<Record> CREATOR = new Creator<Record>() {
            @Override
            public Record createFromParcel(Parcel source) {
                return new Record(source);
            }

            @Override
            public Record[] newArray(int size) {
                return new Record[size];
            }
        };
    }

    public static class SpuModel implements Parcelable {
        /**
         * spuCode : spu_7623384583269413039
         * spuImage :
         * spuName : 品牌设计4a
         * total : 1
         * addNum : 1
         * subNum : 0
         * skuList : [{"skuSpec":"红","checkType":0,"checkNum":2,"checkBeforeNum":0,"checkAfterNum":1,"changeActualNum":1}]
         * isOpen : false
         */

        public String spuCode;
        public String spuImage;
        public String spuName;
        public int total;
        public int addNum;
        public int subNum;
        public boolean isOpen;
        public ArrayList<SkuModel> skuList;

        public SpuModel() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes skuList before the isOpen flag, and the constructor below keeps that order;
         * isOpen travels as one byte, 1 for true and 0 for false.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.spuCode);
            dest.writeString(this.spuImage);
            dest.writeString(this.spuName);
            dest.writeInt(this.total);
            dest.writeInt(this.addNum);
            dest.writeInt(this.subNum);
            dest.writeTypedList(this.skuList);
            dest.writeByte(this.isOpen ? (byte) 1 : (byte) 0);
        }

        /**
         * Rebuilds skuList through SkuModel.CREATOR, then reads the isOpen byte and treats any
         * non-zero value as true.
         */
        protected SpuModel(Parcel in) {
            this.spuCode = in.readString();
            this.spuImage = in.readString();
            this.spuName = in.readString();
            this.total = in.readInt();
            this.addNum = in.readInt();
            this.subNum = in.readInt();
            this.skuList = in.createTypedArrayList(SkuModel.CREATOR);
            this.isOpen = in.readByte() != 0;
        }

        /**
         * Used by Record's Parcel constructor to rebuild each SpuModel in spuList.
         */
        public static final Creator<SpuModel> CREATOR = new Creator<SpuModel>() {
            @Override
            public SpuModel createFromParcel(Parcel source) {
                return new SpuModel(source);
            }

            @Override
            public SpuModel[] newArray(int size) {
                return new SpuModel[size];
            }
        };
    }

    public static class SkuModel implements Parcelable {
        /**
         * skuSpec : 红
         * checkType : 0
         * checkNum : 2
         * checkBeforeNum : 0
         * checkAfterNum : 1
         * changeActualNum : 1
         */

        public String skuSpec;
        public int checkType;
        public int checkNum;
        public int checkBeforeNum;
        public int checkAfterNum;
        public int changeActualNum;

        public SkuModel() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the five ints first and skuSpec last, in an order unrelated to the field
         * declarations, so the constructor must mirror it exactly.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.changeActualNum);
            dest.writeInt(this.checkAfterNum);
            dest.writeInt(this.checkBeforeNum);
            dest.writeInt(this.checkNum);
            dest.writeInt(this.checkType);
            dest.writeString(this.skuSpec);
        }

        /**
         * Reads changeActualNum, checkAfterNum, checkBeforeNum, checkNum, checkType, then skuSpec,
         * matching writeToParcel.
         */
        protected SkuModel(Parcel in) {
            this.changeActualNum = in.readInt();
            this.checkAfterNum = in.readInt();
            this.checkBeforeNum = in.readInt();
            this.checkNum = in.readInt();
            this.checkType = in.readInt();
            this.skuSpec = in.readString();
        }

        /**
         * Used by SpuModel's Parcel constructor to rebuild each element of skuList.
         */
        public static final Creator<SkuModel> CREATOR = new Creator<SkuModel>() {
            @Override
            public SkuModel createFromParcel(Parcel source) {
                return new SkuModel(source);
            }

            @Override
            public SkuModel[] newArray(int size) {
                return new SkuModel[size];
            }
        };
    }
}
