/*
 * Builds fixed-length big-endian command frames for the vehicle from fields changed by setters.
 * Each frame starts with a one-byte function id, then its own payload, then the same 11-byte tail:
 * vehicle id byte, timeOfDay int, targetX short and targetY int. timeOfDay changes only when
 * setTarget runs, so until then the tail carries zero time and zero targets.
 */
package com.mivabex.md.ble;

import com.mivabex.md.entity.BluetoothCommandDirection;
import com.mivabex.md.entity.VehicleGear;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Calendar;

public class BluetoothControlCommand {
    private int vehicleId = 0; // 车辆id
    private int timeOfDay = 0; // 距离 00：00：00经过的毫秒数

    private int targetX = 0; //  目标x
    private int targetY = 0; //  目标y

    // 运动状态字段
    private boolean forward = false; // 前进标志
    private VehicleGear gear = VehicleGear.P; // 档位
    private int speed = 0; // 速度

    // 控制字段
    private int brakeFlag = encodeFlag(false, 0x25); // 刹车标志
    private int headlightFlag = encodeInverseFlag(false, 0x06); // 车灯标志
    private int speedTarget = 0; // 目标速度


    // 方向盘字段
    private BluetoothCommandDirection direction = BluetoothCommandDirection.STRAIGHT;
    /**
     * applySteering changes only bits 6 and 7 and keeps the other bits.
     */
    private int steering = 0; // 方向盘 左转 右转


    public BluetoothControlCommand(int vid) {
        this.vehicleId = vid;
    }

    // 函数：格式化字节数组为二进制字符串
    public static String formatBytes(byte[] bytes) {
        StringBuilder hexString = new StringBuilder();
        for (byte b : bytes) {
            // Masking to 0..255 avoids sign extension; each byte is left-padded to eight digits
            // and followed by a space, so 0xA2 gives "10100010 ".
            String binaryString = Integer.toBinaryString(b & 0xFF);
            while (binaryString.length() < 8) {
                binaryString = "0" + binaryString;
            }
            hexString.append(binaryString).append(" ");
        }
        return hexString.toString();
    }

    // 方向逻辑更新
    private void applySteering() {
        // Example starting from 0: LEFT gives 128, RIGHT gives 64 and STRAIGHT gives 0.
        switch (direction) {
            case LEFT:
                this.steering = (this.steering & ~(1 << 6)) | (1 << 7); // 设置左转
                break;
            case RIGHT:
                this.steering = (this.steering | (1 << 6)) & ~(1 << 7); // 设置右转
                break;
            case STRAIGHT:
                this.steering = (this.steering & ~(1 << 7)) & ~(1 << 6); // 清除左转和右转
                break;
            default:
                break;
        }
    }

    // 开启刹车（参数不参与编码）
    public void setBrakeEngaged(boolean engaged) {
        this.brakeFlag = encodeFlag(true, 0x25);
    }

    // AEB 指令 uint8显示
    public byte[] buildAebCommand(int type) {
        // 13 bytes: id, type and the 11-byte tail; the type cast keeps only its low 8 bits.
        ByteBuffer buffer = ByteBuffer.allocate(13).order(ByteOrder.BIG_ENDIAN);
        buffer.put((byte) 0xA6); // FunID
        buffer.put((byte) type); // Type (uint8)
        buffer.put((byte) vehicleId);
        buffer.putInt(timeOfDay);
        buffer.putShort((short) targetX);
        buffer.putInt(targetY);
        return buffer.array();
    }

    // 构建当前有效的控制命令字段
    public byte[] buildControlCommand() {
        // 18 bytes: id, 2 speed, 1 brake, 1 light, 2 target speed and the 11-byte tail; values too
        // large for their field keep only their low bits.
        ByteBuffer buffer = ByteBuffer.allocate(18).order(ByteOrder.BIG_ENDIAN);

        // 填充 FunID
        buffer.put((byte) 0xA2); // FunID

        // 填充速度字段 (uint16)
        buffer.putShort((short) speed);

        // 填充刹车标志 (uint8)
        buffer.put((byte) brakeFlag);

        // 填充车灯标志 (uint8)
        buffer.put((byte) headlightFlag);

        // 填充目标速度 (uint16)
        buffer.putShort((short) speedTarget);

        // 填充车辆 ID (uint8)
        buffer.put((byte) vehicleId);

        // 填充时间 (uint32)
        buffer.putInt(timeOfDay);

        // 填充目标 X (uint16)
        buffer.putShort((short) targetX);

        // 填充目标 Y (uint32)
        buffer.putInt(targetY);

        return buffer.array();
    }

    // 构建当前挡位的命令字段
    public byte[] buildGearCommand() {
        ByteBuffer buffer = ByteBuffer.allocate(13).order(ByteOrder.BIG_ENDIAN);
        buffer.put((byte) 0xA1); // FunID

        switch (gear) {
            case P:
                buffer.put((byte) 3);
                break; // P 档
            case R:
                buffer.put((byte) 2);
                break; // R 档
            case N:
                buffer.put((byte) 0);
                break; // N 档
            case D:
                buffer.put((byte) 1);
                break; // D 档
            default:
                break;
        }
        buffer.put((byte) vehicleId);  // Vehicle ID (uint8)
        buffer.putInt(timeOfDay);      // Time (uint32)
        buffer.putShort((short) targetX);  // Target X (uint16)
        buffer.putInt(targetY);        // Target Y (uint32)

        return buffer.array();
    }

    public byte[] buildSteeringCommand() {
        // Runs before encoding so the steering byte matches the current direction.
        applySteering();
        ByteBuffer buffer = ByteBuffer.allocate(13).order(ByteOrder.BIG_ENDIAN);
        buffer.put((byte) 0xA5); // FunID
        buffer.put((byte) steering); // Steering (uint8)
        buffer.put((byte) vehicleId);
        buffer.putInt(timeOfDay);
        buffer.putShort((short) targetX);
        buffer.putInt(targetY);
        return buffer.array();
    }

    // 构建设置模式命令
    public byte[] buildModeCommand() {
        // 15 bytes; here the vehicle id sits before the mode byte rather than in the tail. forward
        // true gives 1, 0, id, 1 and false gives 0, 1, id, 3.
        ByteBuffer buffer = ByteBuffer.allocate(15).order(ByteOrder.BIG_ENDIAN);
        buffer.put((byte) 0xA0); // FunID

        // Setting 1
        buffer.put((byte) (forward ? 1 : 0));

        // Setting 2
        buffer.put((byte) (forward ? 0 : 1));

        // Vehicle ID
        buffer.put((byte) vehicleId); // uint8存储

        // Mode
        buffer.put((byte) (forward ? 1 : 3)); // 存储为uint8类型

        // Time (32 bits), 距离 00:00:00 经过的毫秒数
        buffer.putInt(timeOfDay);

        // Target X (16 bits)
        buffer.putShort((short) targetX);

        // Target Y (32 bits)
        buffer.putInt(targetY);

        return buffer.array(); // 返回编码后的字节数组
    }

    public void setLightOn(boolean isOn) {
        this.headlightFlag = encodeInverseFlag(isOn, 0x06);
    } // 设置车灯是否开启

    // 编码刹车标志：最高位为开启标志，值左移一位
    private static int encodeFlag(boolean engaged, int value) {
        // Shift binds tighter than OR, so the engaged bit is bit 7 and the value lies in bits 1 to
        // 7. Examples: (false, 0x25) gives 0x4A, (true, 0x25) gives 0xCA and (true, 0) gives 0x80.
        return (engaged ? 1 : 0) << 7 | value << 1;
    }

    // 编码车灯标志：最高位为关闭标志，低7位为值
    private static int encodeInverseFlag(boolean enabled, int value) {
        // AND binds tighter than OR, so bit 7 is set only when disabled; (false, 6) gives 0x86 and
        // (true, 6) gives 0x06.
        return (!enabled ? 1 : 0) << 7 | value & 0x7F;
    }

    // 编码速度字段
    private static int encodeSpeed(int targetSpeed) {
        // The right-hand term is always zero, so the speed ends up in the high byte; 3 gives
        // 0x0300, which is 768.
        return targetSpeed << 8 | (targetSpeed - targetSpeed) * 10;
    }


    public void resetSpeed() {
        this.speedTarget = encodeSpeed(0);
    }

    public void setGear(VehicleGear newGear) {
        this.gear = newGear;
    }

    public void releaseBrake() {
        this.brakeFlag = encodeFlag(true, 0x00);
    }

    public void setSpeed(int targetSpeed) {
        this.speedTarget = encodeSpeed(targetSpeed);
    }

    public void setForward(boolean isForward) {
        this.forward = isForward;
    }

    public void setSpeedValue(int speedValue) {
        this.speed = speedValue;
    }


    /**
     * Local midnight in the default time zone is the base; 01:00:00.500 gives 3,600,500, and a
     * whole day stays below the int limit.
     */
    public void setTarget(int localX, int localY) {

        Calendar currentTime = Calendar.getInstance();

        // 设置到当天的 00:00:00 和 000 毫秒
        currentTime.set(Calendar.HOUR_OF_DAY, 0);
        currentTime.set(Calendar.MINUTE, 0);
        currentTime.set(Calendar.SECOND, 0);
        currentTime.set(Calendar.MILLISECOND, 0);

        // 获取当天00:00的毫秒时间戳
        long startOfDay = currentTime.getTimeInMillis();
        long currentMillis = System.currentTimeMillis();

        // 计算并存储距离 00:00:00 经过的毫秒数
        timeOfDay = (int) (currentMillis - startOfDay);
        this.targetX = localX;
        this.targetY = localY;
    }
}
