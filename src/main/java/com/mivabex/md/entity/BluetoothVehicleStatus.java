package com.mivabex.md.entity;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The vehicle's state frame read from the BLE characteristic, big-endian like the command frames: FunID, mode,
 * takeover state (5 = taken over), owner flag, takeover sequence, gear (the command's codes: 0 N, 1 D,
 * 2 R, 3 P), speed (1/256 km/h), brake state, steer angle, AEB state (2 on), control mode, drive model, light bits
 * (bit 0 online, bit 1 auto-drive light), target X (16 bits) and Y (32 bits). A short frame leaves the rest
 * at their defaults.
 */
public class BluetoothVehicleStatus {

    public static class ModeInfo {
        public int mode;
        public int takeoverState;
    }

    public static class OwnerInfo {
        public boolean isOwner;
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

    public final ModeInfo modeInfo = new ModeInfo();
    public final OwnerInfo ownerInfo = new OwnerInfo();
    public int takeoverSequence;
    public VehicleGear gear = VehicleGear.P;
    public int speed;
    public int brakeState;
    public int steerAngle;
    public int aebStatus;
    public final ControlInfo controlInfo = new ControlInfo();
    public final VehicleInfo vehicleInfo = new VehicleInfo();
    public LightFeedBack lightFeedBack = new LightFeedBack(0);
    public int targetX;
    public int targetY;

    public BluetoothVehicleStatus(byte[] value) {
        ByteBuffer buffer = ByteBuffer.wrap(value == null ? new byte[0] : value).order(ByteOrder.BIG_ENDIAN);
        try {
            buffer.get();
            modeInfo.mode = buffer.get() & 0xFF;
            modeInfo.takeoverState = buffer.get() & 0xFF;
            ownerInfo.isOwner = buffer.get() != 0;
            takeoverSequence = buffer.getShort() & 0xFFFF;
            gear = new VehicleGear[]{VehicleGear.N, VehicleGear.D, VehicleGear.R, VehicleGear.P}[(buffer.get() & 0xFF) % 4];
            speed = buffer.getShort() & 0xFFFF;
            brakeState = buffer.get() & 0xFF;
            steerAngle = buffer.getShort();
            aebStatus = buffer.get() & 0xFF;
            controlInfo.controlMode = buffer.get() & 0xFF;
            vehicleInfo.driveModel = buffer.get() & 0xFF;
            lightFeedBack = new LightFeedBack(buffer.get() & 0xFF);
            targetX = buffer.getShort() & 0xFFFF;
            targetY = buffer.getInt();
        } catch (BufferUnderflowException shortFrame) {
            // the fields not in the frame keep their defaults
        }
    }
}
