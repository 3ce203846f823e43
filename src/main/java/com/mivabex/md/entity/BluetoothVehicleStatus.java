package com.mivabex.md.entity;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The vehicle's state frame read from the BLE characteristic, big-endian like the command frames: FunID, mode (a.a),
 * takeover state (a.d, 5 = taken over), owner flag (b.b), takeover sequence (j), gear (the command's codes: 0 N, 1 D,
 * 2 R, 3 P), speed (1/256 km/h), brake state, steer angle, AEB state (2 on), control mode, drive model, light bits
 * (bit 0 online, bit 1 auto-drive light), target X (k, 16 bits) and Y (l, 32 bits). A short frame leaves the rest
 * at their defaults.
 */
public class BluetoothVehicleStatus {

    public static class ModeInfo {
        public int a;
        public int d;
    }

    public static class OwnerInfo {
        public boolean b;
    }

    public static class ControlInfo {
        public int controlMode;
    }

    public static class VehicleInfo {
        public int driveModel;
    }

    public static class LightFeedBack {
        private final int bits;

        LightFeedBack(int bits) {
            this.bits = bits;
        }

        public boolean isOnline() {
            return (bits & 1) != 0;
        }

        public boolean isAdLightOn() {
            return (bits & 2) != 0;
        }
    }

    public final ModeInfo a = new ModeInfo();
    public final OwnerInfo b = new OwnerInfo();
    public int j;
    public VehicleGear gear = VehicleGear.P;
    public int speed;
    public int brakeState;
    public int steerAngle;
    public int aebStatus;
    public final ControlInfo controlInfo = new ControlInfo();
    public final VehicleInfo vehicleInfo = new VehicleInfo();
    public LightFeedBack lightFeedBack = new LightFeedBack(0);
    public int k;
    public int l;

    public BluetoothVehicleStatus(byte[] value) {
        ByteBuffer buffer = ByteBuffer.wrap(value == null ? new byte[0] : value).order(ByteOrder.BIG_ENDIAN);
        try {
            buffer.get();
            a.a = buffer.get() & 0xFF;
            a.d = buffer.get() & 0xFF;
            b.b = buffer.get() != 0;
            j = buffer.getShort() & 0xFFFF;
            gear = new VehicleGear[]{VehicleGear.N, VehicleGear.D, VehicleGear.R, VehicleGear.P}[(buffer.get() & 0xFF) % 4];
            speed = buffer.getShort() & 0xFFFF;
            brakeState = buffer.get() & 0xFF;
            steerAngle = buffer.getShort();
            aebStatus = buffer.get() & 0xFF;
            controlInfo.controlMode = buffer.get() & 0xFF;
            vehicleInfo.driveModel = buffer.get() & 0xFF;
            lightFeedBack = new LightFeedBack(buffer.get() & 0xFF);
            k = buffer.getShort() & 0xFFFF;
            l = buffer.getInt();
        } catch (BufferUnderflowException shortFrame) {
            // the fields not in the frame keep their defaults
        }
    }
}
