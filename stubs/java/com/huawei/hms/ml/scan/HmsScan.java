// Stand-in for Huawei ScanKit (com.huawei.hms), which is not served: a scanned code.
package com.huawei.hms.ml.scan;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.scankit.t_2;

public class HmsScan implements Parcelable {
    /** Forms of what a code holds: a calendar event, a Wi-Fi network. */
    public static final int L = 11;
    public static final int U = 12;

    private final String originalValue;
    private final int scanType;
    private final String showResult;
    private final int form;
    private final byte[] originalBytes;
    private final Point[] corners;
    private final t_2 details;

    public HmsScan(String originalValue, int scanType, String showResult, int form, byte[] originalBytes,
            Point[] corners, Object extra, t_2 details) {
        this.originalValue = originalValue;
        this.scanType = scanType;
        this.showResult = showResult;
        this.form = form;
        this.originalBytes = originalBytes;
        this.corners = corners;
        this.details = details;
    }

    /** The code's text as read. */
    public String e() {
        return originalValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the text, scan type, shown result, form and bytes go into the parcel, so a scan
        // read back from a parcel has null corners and details in this stub, unlike ScanKit's
        // HmsScan, which parcels its corner points and content details too.
        out.writeString(originalValue);
        out.writeInt(scanType);
        out.writeString(showResult);
        out.writeInt(form);
        out.writeByteArray(originalBytes);
    }

    public static final Creator<HmsScan> CREATOR = new Creator<HmsScan>() {
        @Override
        public HmsScan createFromParcel(Parcel in) {
            return new HmsScan(in.readString(), in.readInt(), in.readString(), in.readInt(), in.createByteArray(),
                    null, null, null);
        }

        @Override
        public HmsScan[] newArray(int size) {
            return new HmsScan[size];
        }
    };

    public static class EventTime {
        public int year, month, day, hour, minute, second;
        public boolean isUTCTime;
        public String originalValue;

        public EventTime(int year, int month, int day, int hour, int minute, int second, boolean isUTCTime,
                String originalValue) {
            this.year = year;
            this.month = month;
            this.day = day;
            this.hour = hour;
            this.minute = minute;
            this.second = second;
            this.isUTCTime = isUTCTime;
            this.originalValue = originalValue;
        }
    }

    public static class EventInfo {
        public final String summary, location, description, organizer, status;
        public final EventTime beginTime, closeTime;

        public EventInfo(String summary, EventTime beginTime, EventTime closeTime, String location,
                String description, String organizer, String status) {
            this.summary = summary;
            this.beginTime = beginTime;
            this.closeTime = closeTime;
            this.location = location;
            this.description = description;
            this.organizer = organizer;
            this.status = status;
        }
    }

    public static class WiFiConnectionInfo {
        /** Cipher modes: other (or none), WPA, WEP. */
        public static final int d = 0;
        public static final int e = 1;
        public static final int f = 2;

        public final String ssid, password;
        public final int cipherMode;

        public WiFiConnectionInfo(String ssid, String password, int cipherMode) {
            this.ssid = ssid;
            this.password = password;
            this.cipherMode = cipherMode;
        }
    }
}
