package com.mivabex.md.entity;

/**
 * Why a BLE drive session could not go on.
 */
public enum BLEError {
    BLE_NOT_OPEN("蓝牙未开启"),
    NOT_FOUND_DEVICES("未找到车辆"),
    NOT_FOUND_SERVICES("未找到车辆的蓝牙服务"),
    CONNECT_FAIL("连接车辆失败"),
    TAKEOVER_BUSY("车辆已被他人接管");

    public final String message;

    BLEError(String message) {
        this.message = message;
    }
}
