/*
 * Represents one page of stock transaction records. Page counters and the scroll and sort cursors
 * sit on the outer class, and each Record describes one stock movement with its document numbers,
 * SKU details, good and defective stock values and warehouse. Only Record is Parcelable; the outer
 * page object is not, so a single record can be handed to another Android component through a
 * Parcel but the page as a whole cannot. Record's writeToParcel and Parcel constructor walk the
 * same fields in the same order with matching types.
 */
package com.pririvel.seller.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class InventoryRecordModel implements BaseModel {


    /**
     * The page counters and the scroll and sort cursors are only stored; no method here advances,
     * compares or validates them.
     */
    public int current;
    public String scrollId;
    public String sortCursor;
    public int size;
    public int total;
    /**
     * Null until assigned, so code iterating the records needs a null check.
     */
    public ArrayList<Record> records;
    public static class Record implements Parcelable{

        public String afterSaleNo;
        public String barCode;
        public String businessType;
        public String businessName;
        public String createTime;
        public int createUser;
        public int defectiveChangeValue;
        public int defectiveStockValue;
        public String documentNo;
        public int goodChangeValue;
        public int goodStockAfterValue;
        public int goodStockValue;
        public String inboundOrderNo;
        public String mainNo;
        public String operatorUser;
        public String posOrderNo;
        public String productOutboundNo;
        public String returnRecordNo;
        public String saleOutboundNo;
        public String skuCode;
        public int skuId;
        public String skuImage;
        public String skuName;
        public String skuSpec;
        public String spuCode;
        public String systemOrderNo;
        /**
         * warehouseId is a String here while InventoryEs and InventoryChangeModel use an int, and
         * it is written and read with writeString and readString to match.
         */
        public String warehouseId;
        public String warehouseName;
        public String warehouseType;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(afterSaleNo);
            dest.writeString(barCode);
            dest.writeString(businessType);
            dest.writeString(businessName);
            dest.writeString(createTime);
            dest.writeInt(createUser);
            dest.writeInt(defectiveChangeValue);
            dest.writeInt(defectiveStockValue);
            dest.writeString(documentNo);
            dest.writeInt(goodChangeValue);
            dest.writeInt(goodStockAfterValue);
            dest.writeInt(goodStockValue);
            dest.writeString(inboundOrderNo);
            dest.writeString(mainNo);
            dest.writeString(operatorUser);
            dest.writeString(posOrderNo);
            dest.writeString(productOutboundNo);
            dest.writeString(returnRecordNo);
            dest.writeString(saleOutboundNo);
            dest.writeString(skuCode);
            dest.writeInt(skuId);
            dest.writeString(skuImage);
            dest.writeString(skuName);
            dest.writeString(skuSpec);
            dest.writeString(spuCode);
            dest.writeString(systemOrderNo);
            dest.writeString(warehouseId);
            dest.writeString(warehouseName);
            dest.writeString(warehouseType);
        }

        @Override
        public int describeContents() {
            return 0;
        }



        /**
         * Public no-arg constructor for building records field by field; the Parcel constructor is
         * protected, so code outside the class hierarchy and package rebuilds records from a
         * Parcel through CREATOR.
         */
        public Record() {
        }


        protected Record(Parcel in) {
            afterSaleNo = in.readString();
            barCode = in.readString();
            businessType = in.readString();
            businessName = in.readString();
            createTime = in.readString();
            createUser = in.readInt();
            defectiveChangeValue = in.readInt();
            defectiveStockValue = in.readInt();
            documentNo = in.readString();
            goodChangeValue = in.readInt();
            goodStockAfterValue = in.readInt();
            goodStockValue = in.readInt();
            inboundOrderNo = in.readString();
            mainNo = in.readString();
            operatorUser = in.readString();
            posOrderNo = in.readString();
            productOutboundNo = in.readString();
            returnRecordNo = in.readString();
            saleOutboundNo = in.readString();
            skuCode = in.readString();
            skuId = in.readInt();
            skuImage = in.readString();
            skuName = in.readString();
            skuSpec = in.readString();
            spuCode = in.readString();
            systemOrderNo = in.readString();
            warehouseId = in.readString();
            warehouseName = in.readString();
            warehouseType = in.readString();
        }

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
    }
}
