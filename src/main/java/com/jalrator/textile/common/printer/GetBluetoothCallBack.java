/*
 * Receives the list of Bluetooth devices when a device lookup finishes.
 */
package com.jalrator.textile.common.printer;

import com.jalrator.textile.common.printer.models.BluetoothDeviceBean;

import java.util.ArrayList;

public interface GetBluetoothCallBack {
    void onDevicesLoaded(ArrayList<BluetoothDeviceBean> deviceBeans);
}
