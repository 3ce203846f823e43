/*
 * Reports whether Bluetooth is on; a device without any adapter counts as off.
 */
package com.mivabex.md.util;

import android.bluetooth.BluetoothAdapter;

public final class BluetoothUtil {

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
