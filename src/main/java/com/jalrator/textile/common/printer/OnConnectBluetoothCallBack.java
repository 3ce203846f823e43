/*
 * Reports whether a printer connection attempt succeeded or failed.
 */
package com.jalrator.textile.common.printer;

public interface OnConnectBluetoothCallBack {
    void onConnectResult(boolean success);
}
