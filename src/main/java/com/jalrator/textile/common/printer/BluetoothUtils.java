/*
 * Turns the adapter's bonded devices into BluetoothDeviceBean objects. It returns an empty list,
 * never null, when there is no adapter, permission is missing or nothing is paired.
 */
package com.jalrator.textile.common.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.jalrator.android.framework.util.Logger;
import com.jalrator.textile.common.printer.models.BluetoothDeviceBean;

import java.util.ArrayList;
import java.util.Set;

public class BluetoothUtils {
    /**
     * 获取已配对的设备列表
     * @return 设备列表
     */
    public static ArrayList<BluetoothDeviceBean> getPairedDevices(BluetoothAdapter bluetoothAdapter) {
        ArrayList<BluetoothDeviceBean> deviceList = new ArrayList<>();
        if(bluetoothAdapter == null){
            return deviceList;
        }
        Set<BluetoothDevice> pairedDevices;
        try {
            // getBondedDevices can throw SecurityException when Bluetooth permission is not
            // granted. That case is logged and gives the empty list.
            pairedDevices = bluetoothAdapter.getBondedDevices();
        }catch (SecurityException e){
            Logger.e("BlueTooth","读取已配对蓝牙失败",e);
            return deviceList;
        }
        if (pairedDevices != null && pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                deviceList.add(new BluetoothDeviceBean(device));
            }
        }
        return deviceList;
    }
}
