/*
 * Lazily created singleton facade over CustomPrinterManager. Each method passes its arguments
 * unchanged to that singleton, so callers do not use the Kmbluetooth-based class directly.
 */
package com.jalrator.textile.common.printer;

import android.app.Activity;

import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.printer.models.BluetoothDeviceBean;
import com.jalrator.textile.common.printer.models.KMPrintDataModel;

public class PrinterManager {


    private static volatile PrinterManager instance = null;

    private PrinterManager() {
    }

    public static PrinterManager getInstance() {
        if (instance == null) {
            synchronized (PrinterManager.class) {
                if (instance == null) {
                    instance = new PrinterManager();
                }
            }
        }
        return instance;
    }

    public boolean isConnected() {
        return CustomPrinterManager.getInstance().isConnected();
    }

    public void connect(BaseActivity activity, BluetoothDeviceBean bean, boolean showLoading, OnConnectBluetoothCallBack back) {
        CustomPrinterManager.getInstance().connect(activity, bean, showLoading, back);
    }

    /**
     * Synchronized on this facade and again inside CustomPrinterManager.print. The activity must
     * be a BaseActivity, because the delegate casts it.
     */
    public synchronized void print(final Activity activity, KMPrintDataModel model) {
        CustomPrinterManager.getInstance().print(activity, model);
    }
}
