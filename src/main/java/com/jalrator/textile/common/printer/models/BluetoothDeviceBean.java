/*
 * Wraps a BluetoothDevice with its name and address. This lets the device be listed and passed
 * between components as a Parcelable.
 */
package com.jalrator.textile.common.printer.models;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.android.framework.util.Logger;

public class BluetoothDeviceBean implements Parcelable {
    private String name;
    private String address;
    private String model;
    private  BluetoothDevice device;
    private boolean connectable;

    public BluetoothDeviceBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them: name, address, model, then the
     * device.
     */
    protected BluetoothDeviceBean(Parcel in) {
        name = in.readString();
        address = in.readString();
        model = in.readString();
        device = in.readParcelable(BluetoothDevice.class.getClassLoader());
    }

    public static final Creator<BluetoothDeviceBean> CREATOR = new Creator<BluetoothDeviceBean>() {
        @Override
        public BluetoothDeviceBean createFromParcel(Parcel in) {
            return new BluetoothDeviceBean(in);
        }

        @Override
        public BluetoothDeviceBean[] newArray(int size) {
            return new BluetoothDeviceBean[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /**
     * A null device leaves every field null. If reading the name or address throws
     * SecurityException, the error is logged and those fields stay null, but the device is still
     * kept.
     */
    public BluetoothDeviceBean(BluetoothDevice bluetoothDevice) {
        if(bluetoothDevice == null){
            return;
        }
        try {
            this.name = bluetoothDevice.getName();
            this.address = bluetoothDevice.getAddress();
        }catch (SecurityException e){
            Logger.e("BlueTooth","读取蓝牙设备信息失败",e);
        }
        this.device = bluetoothDevice;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of the writes must match the order of the reads in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(model);
        dest.writeParcelable(device,flags);
        dest.writeInt(connectable ? 1:0);
    }
}
