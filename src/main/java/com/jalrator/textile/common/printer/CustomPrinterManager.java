/*
 * Drives a Bluetooth label printer through the Kmbluetooth library. connect checks the device on a
 * background thread, opens the link and records the device as selected once the library reports
 * success. isConnected asks the library about that selected address. print sets fixed fields on
 * the model, turns it into JSON and sends it only when permissions are granted and a printer is
 * connected. The selected device is the only shared state, held in a lazily created singleton.
 * Results come back as toasts and through OnConnectBluetoothCallBack.
 */
package com.jalrator.textile.common.printer;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.elbevik.kmapi.km_bluetooth.Kmbluetooth;
import com.elbevik.kmapi.km_bluetooth.KmbluetoothAdapter;
import com.elbevik.kmapi.kmhelp.KmHelp;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.printer.models.BluetoothDeviceBean;
import com.jalrator.textile.common.printer.models.KMPrintDataModel;
import com.jalrator.textile.common.tools.PermissionCompat;

public class CustomPrinterManager {

    /**
     * volatile so that the double-checked locking in getInstance does not publish a half-built
     * instance to another thread.
     */
    private static volatile CustomPrinterManager instance = null;
    /**
     * Null until the first successful connection, and while it is null isConnected returns false.
     */
    private BluetoothDeviceBean selectedDevice;

    private CustomPrinterManager() {
    }

    /**
     * Below Android 6 it returns true, since no runtime grant is needed. From Android 6 on, the
     * first missing permission triggers a request for the whole set with code 100, and the method
     * returns false at once. The caller's action is then not run on this call.
     */
    private boolean checkPermissions(final BaseActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = PermissionCompat.getBluetoothPermissions();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, permissions, 100);
                    return false;
                }
            }
        }
        return true;
    }

    public static CustomPrinterManager getInstance() {
        if (instance == null) {
            synchronized (CustomPrinterManager.class) {
                if (instance == null) {
                    instance = new CustomPrinterManager();
                }
            }
        }
        return instance;
    }

    /**
     * Runs the task on the caller's thread only when permissions are granted and a printer is
     * connected. If no printer is connected, the user gets a toast and the task does not run.
     */
    private void runWhenConnected(BaseActivity activity, Runnable runnable) {
        if (activity == null) {
            return;
        }
        if (checkPermissions(activity)) {
            if (!isConnected()) {
                ToastUtil.showTextToast(activity, "请链接打印机机");
            } else if (runnable != null) {
                runnable.run();
            }
        }
    }

    public boolean isConnected() {
        if (selectedDevice == null) {
            return false;
        }
        // both connection state queries have to report a connected printer
        return StringUtil.isEqual("蓝牙已连接", Kmbluetooth.getInstance().queryConnectionState(selectedDevice.getAddress()))
                && StringUtil.isEqual("蓝牙已连接", Kmbluetooth.getInstance().checkConnectionState(selectedDevice.getAddress()));
    }
    /**
     * Always returns true, whether or not a link existed.
     */
    public boolean disconnect() {
        Kmbluetooth.getInstance().disconnect();
        return true;
    }

    /**
     * Returns without calling back when activity or bean is null. An empty address also returns
     * without a callback, after closing the loading dialog if one was shown.
     */
    public void connect(final BaseActivity activity, final BluetoothDeviceBean bean, boolean showLoading, final OnConnectBluetoothCallBack back) {
        if (activity == null || bean == null) {
            return;
        }
        if (showLoading) {
            LoadingDialog.showMessage(activity, "正在连接蓝牙，请稍后");
        }
        if(StringUtil.isEmpty(bean.getAddress())){
            if (showLoading) {
                LoadingDialog.dismiss();
            }
            return;
        }
        TaskUtil.postBackground(new Runnable() {
            @Override
            public void run() {
                // Any current link is closed before a new one is tried.
                if(isConnected()){
                    disconnect();
                }
                try {
                    // built-in printers are rejected, only external ones are connected
                    if(bean.getName().contains("Inner")) {
                        ToastUtil.showTextToastAsync(activity,"请链接指定型号外置蓝牙打印机");
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                            }
                        });
                    }else {
                        // The selected device changes only in onConnected. A failed attempt
                        // therefore leaves selectedDevice on the earlier device.
                        Kmbluetooth.getInstance().connect2(bean.getDevice(), new KmbluetoothAdapter() {
                            @Override
                            public void onConnected() {
                                LoadingDialog.dismiss();
                                ToastUtil.showTextToastAsync(activity, "蓝牙打印机连接成功");
                                setSelectedDevice(bean);
                                back.onConnectResult(true);
                            }

                            @Override
                            public void onError(String error) {
                                LoadingDialog.dismiss();
                                ToastUtil.showTextToastAsync(activity, "蓝牙打印机连接失败");
                                back.onConnectResult(false);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Also reached when the device name is null, because contains is called on it.
                    // The loading dialog is then closed on the main thread.
                    e.printStackTrace();
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.dismiss();
                        }
                    });

                }
            }
        });
    }

    /**
     * Synchronized so that jobs are built and sent one at a time. The activity must be a
     * BaseActivity, because it is cast before the permission check.
     */
    public synchronized void print(final Activity activity, KMPrintDataModel model) {
        if (model == null) {
            return;
        }
        model.setAppId("YOUR_APP_ID");
        model.setSecret("YOUR_SECRET");
        // Each job prints one copy and cuts, whatever the caller set.
        model.setPrintTimes(1);
        model.setCut(1);
        final String printData = ZJson.toJson(model);
        // The secret is hidden in the log by replacing its text in the JSON with asterisks.
        Logger.d("PrinterManager", "printDataStr:  " + (printData == null ? null : printData.replace(model.getSecret(), "******")));
        if (StringUtil.isNotEmpty(printData)) {
            runWhenConnected((BaseActivity) activity, new Runnable() {
                @Override
                public void run() {
                    try {
                        // Write errors are logged and shown as a toast with the library's error
                        // text. A successful write shows a print-success toast.
                        KmHelp.sendLabelData(printData, new KmbluetoothAdapter() {

                            @Override
                            public void onError(String error) {
                                super.onError(error);
                                Logger.d("PrinterManager", error);
                                ToastUtil.showTextToastAsync(activity, error);
                            }

                            @Override
                            public void onWriteSuccess() {
                                Logger.d("PrinterManager", "写入成功");
                                ToastUtil.showTextToastAsync(activity, "打印成功");
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    public void setSelectedDevice(BluetoothDeviceBean selectedDevice) {
        this.selectedDevice = selectedDevice;
    }
}
