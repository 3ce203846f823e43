package com.mivabex.md.ble;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Calendar;

/**
 * The command frames of the newer BLE protocol, laid out like BluetoothControlCommand's: a FunID byte, the command's
 * fields, then vehicle id, milliseconds since midnight, target X (16 bits) and target Y (32 bits), big-endian.
 */
class VCommand {
    private final int vehicleId;
    private boolean forward;
    private int counter;
    private boolean brake;
    private boolean parking;
    private byte gear;
    private int steeringAngle;
    private int timeOfDay;
    private int targetX;
    private int targetY;

    VCommand(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    /** Take over (forward) or hand back the vehicle: 15 bytes. */
    byte[] encodeMode() {
        ByteBuffer buffer = ByteBuffer.allocate(15).order(ByteOrder.BIG_ENDIAN);
        buffer.put((byte) 0xA0);
        buffer.put((byte) (forward ? 1 : 0));
        buffer.put((byte) (forward ? 0 : 1));
        buffer.put((byte) vehicleId);
        buffer.put((byte) (forward ? 1 : 3));
        return tail(buffer);
    }

    /** Speed ramp, brake and parking bits, gear and steering angle: 18 bytes. */
    byte[] encodeDrive() {
        ByteBuffer buffer = ByteBuffer.allocate(18).order(ByteOrder.BIG_ENDIAN);
        buffer.put((byte) 0xA2);
        buffer.putShort((short) counter);
        buffer.put((byte) ((brake ? 0x80 : 0) | (parking ? 0x40 : 0)));
        buffer.put(gear);
        buffer.putShort((short) steeringAngle);
        buffer.put((byte) vehicleId);
        return tail(buffer);
    }

    /** A basic command such as AEB on or off (type): 13 bytes. */
    byte[] encodeBasic(int type) {
        ByteBuffer buffer = ByteBuffer.allocate(13).order(ByteOrder.BIG_ENDIAN);
        buffer.put((byte) 0xA6);
        buffer.put((byte) type);
        buffer.put((byte) vehicleId);
        return tail(buffer);
    }

    private byte[] tail(ByteBuffer buffer) {
        buffer.putInt(timeOfDay);
        buffer.putShort((short) targetX);
        buffer.putInt(targetY);
        return buffer.array();
    }

    void setForward(boolean forward) {
        this.forward = forward;
    }

    void setCounter(int counter) {
        this.counter = counter;
    }

    void resetCounter() {
        counter = 0;
    }

    void setBrake(boolean brake) {
        this.brake = brake;
    }

    void resetBrake() {
        brake = false;
    }

    void setParking(boolean parking) {
        this.parking = parking;
    }

    /** 0 N, 1 D, 2 R, 3 P. */
    void setGear(byte gear) {
        this.gear = gear;
    }

    void setSteeringAngle(int steeringAngle) {
        this.steeringAngle = steeringAngle;
    }

    /** The vehicle's target point, stamped with the time of day. */
    void setTarget(int x, int y) {
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        timeOfDay = (int) (System.currentTimeMillis() - midnight.getTimeInMillis());
        targetX = x;
        targetY = y;
    }
}
