/*
 * Parcelable pair of an image string and a link path, written and read back in the same order so
 * instances survive being passed through a Parcel.
 */
package com.pririvel.seller.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

public class Banner implements Parcelable, BaseModel {

    /**
     * 图片
     */
    private String imgUrl;

    /**
     * 跳转路径
     */
    private String href;

    public Banner() {
    }

    /**
     * Static accessor returning the same CREATOR as the public field, and both rebuild instances
     * through the protected Parcel constructor.
     */
    public static Creator<Banner> getCREATOR() {
        return CREATOR;
    }

    public String getHref() {
        return href;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel in) {
            return new Banner(in);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // imgUrl must stay first and href second to match the reading constructor, because
        // swapping one side swaps the two values.
        dest.writeString(this.imgUrl);
        dest.writeString(this.href);
    }

    protected Banner(Parcel in) {
        this.imgUrl = in.readString();
        this.href = in.readString();
    }

}
