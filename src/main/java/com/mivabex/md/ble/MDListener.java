/*
 * Callbacks that report connection progress, status updates, takeover results and errors; several
 * of them arrive on the main looper.
 */
package com.mivabex.md.ble;

import com.mivabex.md.entity.BLEError;
import com.mivabex.md.entity.BluetoothVehicleStatus;

public interface MDListener {

    /**
     * Sent once both the read and the write characteristics are found.
     */
    void onConnected();

    // 与设备的连接已断开
    void onDisconnected(String deviceName);

    // 发生错误
    void onError(BLEError error);

    // 收到MD传过来的状态
    void onStatusUpdate(BluetoothVehicleStatus vehicleStatus);

    /**
     * The tag is the session's sequence number as a decimal string.
     */
    void onTakeOverRequest(String tag);

    // 接管请求成功
    void onTakeOverSuccess(String tag);

    void onGattConnected();
}
