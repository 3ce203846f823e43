/*
 * Keeps one process-wide Bluetooth client whose public fields hold the current adapter, device and
 * socket, shared by every caller of getInstance. initAdapter must run before connect2 or write2,
 * because both call methods on adapter without a null check. connect2 opens an insecure RFCOMM
 * socket and makes it current. write2 sends bytes over the current socket, first opening a secure
 * one to device when socket is null. disconnect closes the current socket, while
 * checkConnectionState and queryConnectionState turn the connection state into a Chinese status
 * message.
 */
package com.elbevik.kmapi.km_bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.UUID;

public class Kmbluetooth {
    public BluetoothAdapter adapter;
    public ArrayList<BluetoothDevice> devices = new ArrayList<>();
    public BluetoothSocket socket;
    public BluetoothDevice device;
    /**
     * connect2 appends one entry for each successful connection, and disconnect does not remove
     * entries.
     */
    public ArrayList<KmConnectModel> connections = new ArrayList<KmConnectModel>();
    /**
     * When receiver is set, activity must be set too, because cancelDiscoveryAndUnregister
     * unregisters the receiver through it.
     */
    BroadcastReceiver receiver;
    Activity activity;


    /**
     * The same service UUID is used for the insecure socket in connect2 and the secure socket in
     * write2.
     */
    private final UUID SerialUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * guarantees the instance is created once, even across threads.
     */
    private static class SingletonHolder {
        private static final Kmbluetooth INSTANCE = new Kmbluetooth();
    }

    public static Kmbluetooth getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private Kmbluetooth() {}


    public interface KmbluetoothListener {
        void onConnected();
        void onError(String error);
        void onWriteSuccess();
    }

    /**
     * Closing a connected socket keeps device set, so a later write2 opens a fresh secure socket
     * to that device. Closing an unconnected socket also clears device, so write2 then reports its
     * not-connected error. If close throws, the assignments after it are skipped and the fields
     * keep their values.
     */
    public void disconnect() {
        try {
            if (socket != null && socket.isConnected()) {
                socket.close();
                socket = null;
            } else if (socket != null) {
                socket.close();
                device = null;
                socket = null;
            }
        } catch (Exception e) {}
    }

    /**
     * Reads the default adapter itself rather than the adapter field, so it does not depend on
     * initAdapter. It checks bonded devices only, calling isConnected by reflection, and returns
     * the connected message for the first one that reports connected and whose address appears
     * anywhere inside mac. If either reflective lookup throws, the stack trace is printed and the
     * not-connected message is returned.
     */
    public String queryConnectionState(String mac) {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        try {
            Method method1 = BluetoothAdapter.class.getDeclaredMethod("getConnectionState");
            method1.setAccessible(true);

            for (BluetoothDevice device : mBluetoothAdapter.getBondedDevices()) {
                Method method = BluetoothDevice.class.getDeclaredMethod("isConnected");
                method1.setAccessible(true);
                if ((boolean) method.invoke(device) && mac.contains(device.getAddress())) {
                    return "蓝牙已连接";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "蓝牙未连接";
    }

    /**
     * Blocks on connect, so it must run off the main thread. device is set before the attempt; on
     * any failure onError fires and socket keeps its old value.
     */
    public void connect2(BluetoothDevice device, KmbluetoothListener bluetooth) {
        cancelDiscoveryAndUnregister();
        this.device = device;
        BluetoothSocket mBluetoothSocket = null;
        try {
            if (adapter.isDiscovering()) {
                adapter.cancelDiscovery();
                Thread.sleep(200);
            }
            mBluetoothSocket = device.createInsecureRfcommSocketToServiceRecord(SerialUuid);
            Thread.sleep(200);
            mBluetoothSocket.connect();
            KmConnectModel connectModel = new KmConnectModel();
            connectModel.setDevice(device);
            connectModel.setSocket(mBluetoothSocket);
            socket = mBluetoothSocket;
            connections.add(connectModel);
            bluetooth.onConnected();
        } catch (Exception e) {
            if (mBluetoothSocket != null && !mBluetoothSocket.isConnected()) {
                try {
                    mBluetoothSocket.close();
                } catch (Exception ignored) {}
            }
            bluetooth.onError(e.getMessage());
        }
    }


    /**
     * Compares the current socket's remote address with add using exact, case-sensitive equality,
     * so a live socket to another device yields the other-device message rather than the
     * not-connected one.
     */
    public String checkConnectionState(String add) {
        BluetoothSocket bluetoothSocket = socket;
        boolean isConnected = false;
        if (bluetoothSocket != null) {
            isConnected = socket.isConnected();
        }

        if (!isConnected) {
            return "蓝牙未连接";
        }
        String address = socket.getRemoteDevice().getAddress();
        if (address.equals(add)) {
            return "蓝牙已连接";
        }
        return "其他蓝牙";
    }

    public void initAdapter() {
        adapter = BluetoothAdapter.getDefaultAdapter();
    }



    public void cancelDiscoveryAndUnregister() {
        System.out.println("-----111");
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
            receiver = null;
        }
        if (adapter == null) {
            return;
        }
        if (adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
    }

    /**
     * With no socket, this opens a secure socket, unlike the insecure one in connect2. Errors
     * after the device check are reported through onError; onWriteSuccess follows only a
     * completed write.
     */
    public void write2(byte[] bytes, KmbluetoothListener bluetooth) {

            if (adapter.isDiscovering()) {
                adapter.cancelDiscovery();
            }
            if (device == null) {
                bluetooth.onError("未连接打印机蓝牙");
                return;
            }
            try {
                System.out.println("写入---1");
                if (socket == null) {
                    System.out.println("写入---2");
                    BluetoothSocket newSocket = device.createRfcommSocketToServiceRecord(SerialUuid);
                    try {
                        newSocket.connect();
                    } catch (Exception ce) {
                        newSocket.close();
                        throw ce;
                    }
                    socket = newSocket;
                }

                if (socket.getOutputStream() != null) {
                    System.out.println("写入--3");
                    socket.getOutputStream().write(bytes);
                    if (bluetooth != null) {
                        bluetooth.onWriteSuccess();
                    }
                }
            } catch (Exception e) {
                if (bluetooth != null) {
                    bluetooth.onError(e.getMessage());
                }
            }

    }

    static class EmptyRunnable implements Runnable {
        @Override
        public void run() {}
    }
}
