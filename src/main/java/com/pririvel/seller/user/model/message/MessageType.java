/*
 * Carries one message category entry made of five strings and can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order (icon, title, subtitle, href, nums), because a Parcel is read back by position.
 */
package com.pririvel.seller.user.model.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

public class MessageType implements BaseModel, Parcelable {

    /**
     * Android finds this static field by name to rebuild instances, and it delegates to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<MessageType> CREATOR = new Parcelable.Creator<MessageType>() {
        @Override
        public MessageType createFromParcel(Parcel source) {
            return new MessageType(source);
        }

        @Override
        public MessageType[] newArray(int size) {
            return new MessageType[size];
        }
    };

    /**
     * Fields start as "", but a setter can still store null, and writeString and readString carry
     * that null across.
     */
    private String news_icon = "";
    private String news_title = "";
    private String news_subtitle = "";
    private String href = "";
    /**
     * Held as a String, and no numeric parsing happens here.
     */
    private String nums = "";

    public MessageType() {

    }

    public String getHref() {
        return href;
    }

    public String getNews_icon() {
        return news_icon;
    }

    public String getNews_subtitle() {
        return news_subtitle;
    }

    public String getNews_title() {
        return news_title;
    }

    public String getNums() {
        return nums;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setNews_icon(String news_icon) {
        this.news_icon = news_icon;
    }

    public void setNews_subtitle(String news_subtitle) {
        this.news_subtitle = news_subtitle;
    }

    public void setNews_title(String news_title) {
        this.news_title = news_title;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.news_icon);
        dest.writeString(this.news_title);
        dest.writeString(this.news_subtitle);
        dest.writeString(this.href);
        dest.writeString(this.nums);
    }

    /**
     * Reading one field more or fewer than writeToParcel wrote, or reading in another order,
     * shifts every later value.
     */
    protected MessageType(Parcel in) {
        this.news_icon = in.readString();
        this.news_title = in.readString();
        this.news_subtitle = in.readString();
        this.href = in.readString();
        this.nums = in.readString();
    }
}
