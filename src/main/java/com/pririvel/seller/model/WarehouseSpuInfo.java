/*
 * Holds one page of SPU summaries with paging data such as current page, page count, size and
 * total, plus two boolean flags. The outer class is not Parcelable; only the nested Records type
 * is. Single SPU entries can therefore be passed as Parcels, while the page itself cannot.
 */
package com.pririvel.seller.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class WarehouseSpuInfo implements BaseModel {

    public int current;
    public boolean hitCount;
    public int pages;
    public boolean searchCount;
    public int size;
    public int total;
    /**
     * Null until set through setRecords or by direct field assignment.
     */
    public ArrayList<Records> records;

    public int getCurrent() {
        return current;
    }


    public int getPages() {
        return pages;
    }

    public ArrayList<Records> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHitCount() {
        return hitCount;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setHitCount(boolean hitCount) {
        this.hitCount = hitCount;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(ArrayList<Records> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested, so it can be created and parceled without an outer WarehouseSpuInfo instance.
     */
    public static class Records implements Parcelable {

        public int actualNum;
        public int saleableNum;
        public String spuCode;
        public String spuImage;
        public String spuName;

        public Records() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes saleableNum before actualNum, unlike the field declaration order. The Parcel
         * constructor reads in this same order, so both sides must change together or the two
         * counts swap.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.saleableNum);
            dest.writeInt(this.actualNum);
            dest.writeString(this.spuCode);
            dest.writeString(this.spuImage);
            dest.writeString(this.spuName);
        }

        protected Records(Parcel in) {
            this.saleableNum = in.readInt();
            this.actualNum = in.readInt();
            this.spuCode = in.readString();
            this.spuImage = in.readString();
            this.spuName = in.readString();
        }

        /**
         * The platform uses this to rebuild Records. newArray only allocates an array of nulls.
         */
        public static final Creator<Records> CREATOR = new Creator<Records>() {
            @Override
            public Records createFromParcel(Parcel source) {
                return new Records(source);
            }

            @Override
            public Records[] newArray(int size) {
                return new Records[size];
            }
        };
    }
}
