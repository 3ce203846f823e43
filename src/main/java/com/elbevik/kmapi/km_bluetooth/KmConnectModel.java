/*
 * Holds a Bluetooth device and the socket connect2 opened to it; the class offers setters only,
 * with no getters.
 */
package com.elbevik.kmapi.km_bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

public class KmConnectModel {
    private BluetoothDevice device;
    private BluetoothSocket socket;

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public void setSocket(BluetoothSocket socket) {
        this.socket = socket;
    }
}
