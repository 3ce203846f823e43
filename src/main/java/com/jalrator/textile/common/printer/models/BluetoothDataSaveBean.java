/*
 * Holds a key and a value as public mutable strings; the empty constructor leaves both null.
 */
package com.jalrator.textile.common.printer.models;

public class BluetoothDataSaveBean {
    public String key;
    public String value;

    public BluetoothDataSaveBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public BluetoothDataSaveBean() {
    }
}
