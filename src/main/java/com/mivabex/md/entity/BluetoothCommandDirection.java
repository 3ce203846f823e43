/*
 * The three directions a Bluetooth command can name: left, right or straight.
 */
package com.mivabex.md.entity;

public enum BluetoothCommandDirection {
    LEFT, RIGHT, STRAIGHT
}
