/*
 * Holds the stock figures and identity of one SKU, plus two lists of InventoryEs entries, and can
 * cross Android components as a Parcel. Equality and hashing use skuId alone, so two records with
 * the same skuId count as the same item in sets, maps and list lookups even if their counts
 * differ. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.pririvel.seller.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class WarehouseRecord implements BaseModel, Parcelable {

    public int actualNum;
    public String barCode;
    public int lockedNum;
    public int returnWayNum;
    public int saleableNum;
    public String skuCode;
    public int skuId;
    public String skuImage;
    public String skuName;
    public String skuSpec;
    public String spuCode;
    public int totalNum;
    public int wayNum;
    public ArrayList<InventoryEs> esInventoryVOList;
    public ArrayList<InventoryEs> allEsInventoryVOList;

    public WarehouseRecord() {
    }

    /**
     * Returns true for the same object and false for null or any non-WarehouseRecord, since
     * instanceof is false for null. Otherwise it compares only skuId. For example, two records
     * with skuId 7 and saleableNum 3 and 5 are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof WarehouseRecord)) {
            return false;
        }
        WarehouseRecord other = (WarehouseRecord) obj;
        return other.skuId == skuId;
    }

    @Override
    public int hashCode() {
        // Returns skuId itself, so equal records, which share a skuId, always hash alike, as the
        // equals/hashCode contract requires.
        return skuId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.actualNum);
        dest.writeString(this.barCode);
        dest.writeInt(this.lockedNum);
        dest.writeInt(this.returnWayNum);
        dest.writeInt(this.saleableNum);
        dest.writeString(this.skuCode);
        dest.writeInt(this.skuId);
        dest.writeString(this.skuImage);
        dest.writeString(this.skuName);
        dest.writeString(this.skuSpec);
        dest.writeString(this.spuCode);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.wayNum);
        // writeTypedList also records a null list, which createTypedArrayList turns back into null
        // rather than an empty list.
        dest.writeTypedList(this.esInventoryVOList);
        dest.writeTypedList(this.allEsInventoryVOList);
    }

    protected WarehouseRecord(Parcel in) {
        this.actualNum = in.readInt();
        this.barCode = in.readString();
        this.lockedNum = in.readInt();
        this.returnWayNum = in.readInt();
        this.saleableNum = in.readInt();
        this.skuCode = in.readString();
        this.skuId = in.readInt();
        this.skuImage = in.readString();
        this.skuName = in.readString();
        this.skuSpec = in.readString();
        this.spuCode = in.readString();
        this.totalNum = in.readInt();
        this.wayNum = in.readInt();
        // Reads the two lists in the order they were written, rebuilding each entry through
        // InventoryEs.CREATOR.
        this.esInventoryVOList = in.createTypedArrayList(InventoryEs.CREATOR);
        this.allEsInventoryVOList = in.createTypedArrayList(InventoryEs.CREATOR);
    }

    public static final Creator<WarehouseRecord> CREATOR = new Creator<WarehouseRecord>() {
        @Override
        public WarehouseRecord createFromParcel(Parcel source) {
            return new WarehouseRecord(source);
        }

        @Override
        public WarehouseRecord[] newArray(int size) {
            return new WarehouseRecord[size];
        }
    };
}
