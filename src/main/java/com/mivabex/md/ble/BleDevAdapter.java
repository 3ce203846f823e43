/*
 * Runs one BLE scan for devices advertising a given service UUID and reports the first match, or
 * an error, to its Listener. scan() ignores calls while a scan is running. Otherwise startScan
 * checks the adapter, its enabled state and the LE scanner, then starts a low-latency filtered
 * scan and a 10-second timeout on the main looper. The first result cancels the timeout, stops the
 * scan and reports the device. If the timeout fires first, it stops the scan and reports
 * NOT_FOUND_DEVICES instead. All these paths share isScanning, and every stop clears it.
 */
package com.mivabex.md.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelUuid;

import androidx.annotation.NonNull;

import com.mivabex.md.entity.BLEError;
import com.mivabex.md.util.LogNUtils;

import java.util.ArrayList;
import java.util.List;

public class BleDevAdapter {
    private static final  String TAG = BleDevAdapter.class.getSimpleName();
    private final Listener _listener;
    /**
     * Milliseconds from the start of a scan to the NOT_FOUND_DEVICES report, here 10000 ms, or 10
     * s.
     */
    public final long SCAN_OVER_TIME = 10000;// 扫描参数
    private BluetoothLeScanner _scanner;
    private String _serviceUuid;

    public boolean isScanning;
    private final List<Object> _targets = new ArrayList<>();

    public BleDevAdapter(Listener listener) {
        this._listener = listener;
    }






    /**
     * The string must be in UUID form, or ParcelUuid.fromString throws IllegalArgumentException.
     * That happens inside startScan's try block, so isScanning is cleared before the exception
     * propagates.
     */
    private List<ScanFilter> buildScanFilters(String serviceUuid) {
        LogNUtils.i(TAG, "buildScanFilters: " + serviceUuid);

        List<ScanFilter> scanFilters = new ArrayList<>();
        ScanFilter.Builder builder = new ScanFilter.Builder();
        builder.setServiceUuid(ParcelUuid.fromString(serviceUuid));
        scanFilters.add(builder.build());
        return scanFilters;
    }

    private ScanSettings buildScanSettings() {
        ScanSettings.Builder builder = new ScanSettings.Builder();
        builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        // Match mode and callback type need API 23; older devices keep the builder's defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);
            builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
        }
        return builder.build();
    }


    // 取消超时监听
    private void cancelTimeout() {
        // What code 1 is the only message this handler acts on, so removing it drops any pending
        // timeout.
        handler.removeMessages(1);
    }

    // 超时监听
    private final Handler handler =
            new Handler(Looper.getMainLooper()) {

                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    // The handler is bound to the main looper, so onScanTimeout and its listener
                    // call run on the main thread.
                    if (msg.what == 1) {
                        onScanTimeout();
                    }
                }
            };

    // 启动超时监听
    private void startTimeout() {
        // Cancelling first keeps at most one timeout pending and gives a restarted scan a full 10
        // s window.
        cancelTimeout();
        handler.sendEmptyMessageDelayed(1, SCAN_OVER_TIME);
    }


    private void onScanTimeout() {
        LogNUtils.i(TAG, "connect Ble OverTime: ");
        stopScan();
        if (_listener != null) _listener.onError(BLEError.NOT_FOUND_DEVICES);
    }


    public interface Listener {

        void onDeviceFound(BluetoothDevice device);

        void onError(BLEError error);
    }



    private void startScan(String serviceUuid) {
        // Set before the checks, so scan() calls made during startup are ignored. Every failure
        // path below calls stopScan to clear it again.
        isScanning = true;

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            stopScan();
            if (_listener != null) _listener.onError(BLEError.BLE_NOT_OPEN);
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            stopScan();
            if (_listener != null) {
                _listener.onError(BLEError.BLE_NOT_OPEN);
            }
            return;
        }

        // getBluetoothLeScanner can return null even on an enabled adapter; that case is reported
        // as BLE_NOT_OPEN, the same as a disabled adapter.
        _scanner = bluetoothAdapter.getBluetoothLeScanner();
        if (_scanner == null) {
            stopScan();
            if (_listener != null) _listener.onError(BLEError.BLE_NOT_OPEN);
            return;
        }
        try {
            _scanner.startScan(buildScanFilters(serviceUuid), buildScanSettings(), _scanCallback);
        } catch (RuntimeException e) {
            // Clears isScanning and stops any partial scan before rethrowing, so later scan()
            // calls are not blocked.
            stopScan();
            throw e;
        }
        // The timeout is armed only after startScan returned without throwing.
        startTimeout();
    }

    private void stopScan() {
        isScanning = false;

        if (_scanner != null) {
            try {
                _scanner.stopScan(_scanCallback);
            } catch (IllegalStateException e) {
                LogNUtils.i(TAG, "stopScan: " + e.getMessage());
            }
        }
    }

    public void scan(String serviceUuid) {
        this._serviceUuid = serviceUuid;
        // While a scan is running, the new UUID is stored in the field, but the running scan keeps
        // its original filter.
        if (isScanning) {
            LogNUtils.i(TAG, "isScanning... hold on for a second");
            return;
        }
        // Cleared on each new scan, before startScan.
        _targets.clear();

        startScan(serviceUuid);
    }

    private final ScanCallback _scanCallback =
            new ScanCallback() {
                @SuppressLint("MissingPermission")
                @Override
                public void onScanResult(int callbackType, ScanResult result) {
                    // The timeout is cancelled and the scan stopped on the first match, so this
                    // scan reports one device and no later NOT_FOUND_DEVICES.
                    cancelTimeout();
                    stopScan();
                    if (_listener != null) _listener.onDeviceFound(result.getDevice());
                }
            };
}
