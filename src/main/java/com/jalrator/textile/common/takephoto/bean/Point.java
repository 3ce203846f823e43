package com.jalrator.textile.common.takephoto.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where TakePhotoActivity's reveal starts, handed over in its intent as "reveal_start_location".
 * No caller sets or reads a position yet, so it carries none.
 */
public class Point implements Parcelable {

    public Point() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Point> CREATOR = new Creator<Point>() {
        @Override
        public Point createFromParcel(Parcel in) {
            return new Point();
        }

        @Override
        public Point[] newArray(int size) {
            return new Point[size];
        }
    };
}
