/*
 * Drives one Bluetooth LE link to a vehicle as a process-wide singleton. init turns a VIN into a
 * scan UUID and creates the command object. The first device found is connected after a one second
 * delay, and service discovery schedules the characteristic lookup on a worker HandlerThread.
 * startMessageLink later starts a separate thread that writes command frames every 40 ms and reads
 * the status characteristic on every seventh step; each status read is parsed, passed through the
 * takeover logic and handed to the listener. Most listener calls and both animators run on the
 * main looper, while GATT callbacks arrive on Bluetooth threads. init must run before any command
 * or animation method, because those use the command it creates.
 */
package com.mivabex.md.ble;

import android.animation.ValueAnimator;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.animation.DecelerateInterpolator;

import com.mivabex.md.entity.BLEError;
import com.mivabex.md.entity.BluetoothVehicleStatus;
import com.mivabex.md.util.LogNUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

public class BleNewManager {

    private final static String TAG = "BleNewManager";
    private final static String COMMAND_TAG = BleNewManager.class.getSimpleName() + " command";

    /**
     * Created lazily by getInstance; the constructor is private.
     */
    private static BleNewManager instance;
    private Context context;
    /**
     * Runs on workerThread; message 1 looks up the characteristics and message 2 starts the send
     * thread.
     */
    private Handler workerHandler;
    private BleDevAdapter devAdapter;

    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic readCharacteristic;
    private BluetoothGattCharacteristic writeCharacteristic;

    public static List<String> messages = new ArrayList<>();
    /**
     * Volatile because the send thread reads it on every loop pass while other threads write it;
     * clearing it ends runSendLoop at its next check.
     */
    private volatile boolean sending;

    public boolean ready = true;
    /**
     * A random value from 0 to 255 picked in init, handed to the command object, compared with
     * takeoverSequence in each status read and reported to the listener as a decimal string tag.
     */
    public int sequenceNumber = 0;
    boolean useNewApi;
    private boolean connected;
    BluetoothVehicleStatus vehicleStatus;
    private MDListener listener;

    /**
     * Created in init; every public command, animation and cancel method dereferences it, so
     * calling them before init throws NullPointerException.
     */
    private VCommand command;

    private final UUID serviceUuid = UUID.fromString("18000000-0000-0000-0000-000000000000");
    private final UUID readUuid = UUID.fromString("11000000-0000-0000-0000-000000000000");
    private final UUID writeUuid = UUID.fromString("12000000-0000-0000-0000-000000000000");
    /**
     * Derived from the VIN in init and passed to the scanner as a string filter.
     */
    private UUID deviceUuid;

    private final int levelOne = 1;

    private final int levelTwo = 2;

    /**
     * normalLevel and lowPowerLevel are the ramp-down end values that getTargetSpeed picks
     * between, targetValue is the ramp-up end value, and setGear rewrites all three.
     */
    private int normalLevel = levelTwo;

    private int lowPowerLevel = levelTwo;
    private int targetValue = 40;
    private int threshold = 70;

    private HandlerThread workerThread;
    /**
     * runSendLoop keeps running only while this still refers to its own thread, so assigning a new
     * thread makes any older loop stop at its next check.
     */
    private volatile Thread sendThread;
    /**
     * With this sleep the loop makes at most 25 passes a second, and a status read happens about
     * every 280 ms.
     */
    private final long loopIntervalMs = 40L;
    private boolean takeOverActive = false;

    private final android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
    /**
     * Never reset, so the every-seventh-step pattern carries over when the loop is restarted.
     */
    private int loopCounter = 0;
    /**
     * Counts the mode frames still to be written; the request methods set it to 2 and the send
     * loop decrements it after each write that is accepted.
     */
    private volatile int takeOverRetries = 0;

    private String vehicleModel = "";

    /**
     * Gates onDeviceFound so that only the first device reported while scanning starts a
     * connection.
     */
    private volatile ConnState connState = ConnState.IDLE;

    private long lastTimestamp = 0;

    private long gearDuration = 0L;

    private String statusText = "";

    private int gear = 1;

    private int rssi = 0;

    ValueAnimator rampUpAnimator;

    ValueAnimator rampDownAnimator;

    /**
     * init sets SCANNING, the first found device sets CONNECTING, a successful connect sets
     * CONNECTED, and any other connection change sets IDLE.
     */
    private enum ConnState {
        IDLE, SCANNING, CONNECTING, CONNECTED
    }


    private final BleDevAdapter.Listener scanListener = new BleDevAdapter.Listener() {
        @Override
        public void onDeviceFound(BluetoothDevice device) {
            if (connState != ConnState.SCANNING) return;
            connState = ConnState.CONNECTING;
            // The state moves to CONNECTING before the delayed connect, so devices reported later
            // are ignored; connect runs on the worker thread one second later.
            workerHandler.postDelayed(() -> connect(device), 1000L);
        }

        @Override
        public void onError(BLEError error) {
            LogNUtils.i(TAG, "onFoundError:" + error);
            if (listener != null) listener.onError(error);
        }
    };

    private void connect(BluetoothDevice device) {
        // Disconnects and closes any earlier GATT client so that only one connection is held;
        // autoConnect false asks for a direct connection attempt.
        disconnectGatt();
        closeGatt();
        gatt = device.connectGatt(context, false, gattCallback);
        LogNUtils.i(TAG, String.format("与[%s]开始连接............", device));
        lastTimestamp = System.currentTimeMillis();
    }


    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            BluetoothDevice device = gatt.getDevice();
            LogNUtils.i(TAG, String.format("onConnectionStateChange:%s,%s,%s,%s",
                    device.getName(), device.getAddress(), status, newState));
            // Only a successful status together with STATE_CONNECTED counts; discoverServices
            // continues the setup in onServicesDiscovered.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                connected = true;
                connState = ConnState.CONNECTED;
                gatt.discoverServices();
                if (listener != null) listener.onGattConnected();
            } else {
                // Every other combination, including an error status with a connected state, ends
                // sending and closes the client.
                connState = ConnState.IDLE;
                connected = false;
                stopSending();
                closeGatt();
                // A clean disconnect reports the device name, and any failing status is reported
                // as NOT_FOUND_DEVICES.
                if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_DISCONNECTED) {
                    mainHandler.post(() -> notifyDeviceName(device));
                } else {
                    mainHandler.post(this::notifyNotFound);
                }
            }
            LogNUtils.i(TAG, String.format(status == BluetoothGatt.GATT_SUCCESS ?
                    (newState == BluetoothProfile.STATE_CONNECTED ? "与[%s]连接成功" : "与[%s]连接断开")
                    : "与[%s]连接出错,错误码:" + status, device));
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
            LogNUtils.i(TAG, "onReadRemoteRssi:" + rssi);
            // Stored for getRssi; requestRssi asks for it on every status step of the send loop.
            BleNewManager.this.rssi = rssi;
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            LogNUtils.i(TAG, String.format("onServicesDiscovered:%s,%s,%s",
                    gatt.getDevice().getName(), gatt.getDevice().getAddress(), status));
            // If discovery fails nothing more happens, so the characteristics stay unset and
            // onConnected is never sent.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                handleServices(gatt.getServices());
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic, int status) {
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic, int status) {
            // Parses the bytes, updates the takeover state on this callback thread, then posts the
            // status to the listener on the main looper.
            vehicleStatus = new BluetoothVehicleStatus(characteristic.getValue());
            LogNUtils.i(TAG, "vehicleStatus old api: " + vehicleStatus);
            handleStatus();
            mainHandler.post(this::notifyStatusOld);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic,
                                         byte[] value,
                                         int status) {
            // Keeps this path to API 33 and above, where the value arrives as a parameter rather
            // than through getValue.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return;
            vehicleStatus = new BluetoothVehicleStatus(value);
            LogNUtils.i(TAG, "vehicleStatus new api: " + vehicleStatus);
            handleStatus();
            mainHandler.post(this::notifyStatusNew);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic,
                                            byte[] value) {
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor,
                                      int status) {
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor,
                                     int status, byte[] value) {
        }

        private void notifyStatusOld() {
            if (listener != null) listener.onStatusUpdate(vehicleStatus);
        }

        private void notifyStatusNew() {
            if (listener != null) listener.onStatusUpdate(vehicleStatus);
        }

        private void notifyDeviceName(BluetoothDevice device) {
            if (listener != null) listener.onDisconnected(device.getName());
        }

        private void notifyNotFound() {
            if (listener != null) listener.onError(BLEError.NOT_FOUND_DEVICES);
        }
    };

    /**
     * Recomputes takeOverActive after each status read. A change from active to inactive asks the
     * listener for a takeover request. A change from inactive to active is a success only if takeoverSequence
     * equals sequenceNumber and mode == 1 with isOwner set. Requires a non-null vehicleStatus.
     */
    private void handleStatus() {
        if (takeOverActive) {
            updateTakeOverFlag();
            if (!takeOverActive) {
                mainHandler.post(this::notifyTakeOverRequest);
            }
        } else {
            updateTakeOverFlag();
            if (takeOverActive) {
                // On a mismatch, takeOverActive is cleared and TAKEOVER_BUSY is reported.
                if (sequenceNumber == vehicleStatus.takeoverSequence) {
                    // Example: with sequenceNumber 42 and takeoverSequence 42, mode 1 with isOwner
                    // reports success, while mode 2 clears the flag without notifying anyone.
                    takeOverActive = vehicleStatus.modeInfo.mode == 1 && vehicleStatus.ownerInfo.isOwner;
                    if (takeOverActive) {
                        mainHandler.post(this::notifyTakeOverSuccess);
                    }
                } else {
                    takeOverActive = false;
                    mainHandler.post(this::notifyTakeOverBusy);
                }
            }
        }
    }


    /**
     * Private constructor: the first getInstance call starts the worker thread and records the API
     * level.
     */
    private BleNewManager() {
        devAdapter = new BleDevAdapter(scanListener);
        initWorker();
        initApiLevel();
    }


    /**
     * Leaves the gatt field pointing at the closed client.
     */
    private void closeGatt() {
        if (gatt != null) {
            gatt.close();
            Log.i(TAG, "closeGattConn: ");
        }
    }

    private void handleServices(List<BluetoothGattService> list) {
        for (BluetoothGattService service : list) {
            LogNUtils.i(TAG, "onServicesDiscovered:" + service.getUuid().toString());
            // Services are compared by their string forms; the first match schedules message 1 one
            // second later and stops the search.
            if (serviceUuid.toString().equals(service.getUuid().toString())) {
                LogNUtils.i(TAG, "发现服务" + service.getUuid().toString());
                workerHandler.sendEmptyMessageDelayed(1, 1000L);
                break;
            }
        }
    }

    /**
     * A zero in either targetX or targetY leaves the command's previous target unchanged. Requires init to
     * have created command.
     */
    private void applyStatusToCommand() {
        if (vehicleStatus != null) {
            int newTargetX = vehicleStatus.targetX;
            int newTargetY = vehicleStatus.targetY;

            if (newTargetX != 0 && newTargetY != 0) {
                command.setTarget(newTargetX, newTargetY);
            }
        }
    }

    private void disconnectGatt() {
        if (gatt != null) {
            gatt.disconnect();
            Log.i(TAG, "disconnectGatt: ");
        }
    }

    /**
     * Returns true when the write was queued; the API 33 overload returns a status code where 0
     * means success. Both paths use no-response writes, so the send loop never waits for
     * onCharacteristicWrite. Requires gatt and writeCharacteristic to be set.
     */
    private boolean writeCommand(byte[] data) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return gatt.writeCharacteristic(writeCharacteristic, data, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE) == 0;
        else if (!writeCharacteristic.setValue(data)) {
            LogNUtils.i(TAG, "characteristic.setValue() returned false");
            return false;
        }
        writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        return gatt.writeCharacteristic(writeCharacteristic);
    }

    /**
     * Returns null when not connected, and gatt.getService also gives null when the service is
     * absent.
     */
    private BluetoothGattService getMainService() {
        if (!connected || gatt == null) { // 没有连接，直接返回
            LogNUtils.i(TAG, "没有连接 ");
            return null;
        }
        return gatt.getService(serviceUuid);
    }

    public static BleNewManager getInstance() {
        if (instance == null) {
            instance = new BleNewManager();
        }
        return instance;
    }

    private int getTargetValue() {
        return targetValue;
    }

    public void setSending(boolean sending) {
        this.sending = sending;
    }

    private void updateTakeOverFlag() {
        // Active only when takeoverState is exactly 5.
        takeOverActive = vehicleStatus.modeInfo.takeoverState == 5;
    }

    private void initApiLevel() {
        useNewApi = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    private void initWorker() {
        workerThread = new HandlerThread("BleManager-Thread");
        workerThread.start();

        workerHandler = new Handler(workerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                if (msg.what == 1) {
                    initCharacteristics();
                }

                if (msg.what == 2) {
                    // sending may have been cleared during the delay, for example the 5000 ms
                    // low-power wait, in which case no thread starts.
                    if (!sending) {
                        workerHandler.removeMessages(msg.what);
                        return;
                    }
                    startSendThread();
                }
            }
        };
    }


    /**
     * Runs on the worker thread; onConnected is sent only when both characteristics are found, and
     * any failure is only logged.
     */
    private void initCharacteristics() {
        BluetoothGattService bluetoothGattService = getMainService();
        if (bluetoothGattService == null) {
            LogNUtils.i(TAG, "没有找到蓝牙MD主服务 ");
            return;
        }
        readCharacteristic = bluetoothGattService.getCharacteristic(readUuid);
        writeCharacteristic = bluetoothGattService.getCharacteristic(writeUuid);
        if (readCharacteristic == null || writeCharacteristic == null) {
            LogNUtils.i(TAG, "initWriteAndReadCharacteristic: " + writeCharacteristic + " " + readCharacteristic);
            return;
        }
        LogNUtils.i(TAG, "initWriteAndReadCharacteristic success");
        if (listener != null) listener.onConnected();
    }

    private void notifyTakeOverRequest() {
        if (listener != null) listener.onTakeOverRequest(sequenceNumber + "");
    }

    private void notifyTakeOverSuccess() {
        if (listener != null) listener.onTakeOverSuccess(sequenceNumber + "");
    }

    private void notifyTakeOverBusy() {
        if (listener != null) listener.onError(BLEError.TAKEOVER_BUSY);
    }

    private void animateGearChange(boolean increase) {
        animateSpeed(increase);
    }

    private void onRampUpUpdate(ValueAnimator animation) {
        // The animated int becomes the command counter on each frame, so the send loop picks up
        // the ramp as it runs.
        int animatedValue = (int) animation.getAnimatedValue();
        command.setCounter(animatedValue);
    }

    private void onRampDownUpdate(ValueAnimator animation) {
        int animatedValue = (int) animation.getAnimatedValue();
        command.setCounter(animatedValue);
    }

    /**
     * Runs on sendThread until sending is cleared, a newer thread replaces it, or it is
     * interrupted. Steps 0, 7, 14 and so on read status and RSSI, and the six steps between them
     * each write an optional mode frame followed by a drive frame.
     */
    private void runSendLoop() {
        while (sending && sendThread == Thread.currentThread() && !Thread.currentThread().isInterrupted()) {
            if (loopCounter % 7 == 0) {
                requestRssi();
            } else {
                applyStatusToCommand();
                // The mode frame goes before the drive frame, and only accepted writes use up a
                // retry, so each request yields two accepted mode writes.
                if (takeOverRetries > 0) {
                    byte[] mode = command.encodeMode();
                    LogNUtils.f(COMMAND_TAG, "takeOver: " + BluetoothControlCommand.formatBytes(mode));
                    if (writeCommand(mode)) {
                        // Request methods reset the counter under the same lock, so a new request
                        // of 2 is not lost between this check and the decrement.
                        synchronized (this) {
                            if (takeOverRetries > 0) takeOverRetries--;
                        }
                    }
                }
                byte[] control = command.encodeDrive();
                LogNUtils.f(COMMAND_TAG, "control: " + BluetoothControlCommand.formatBytes(control));
                writeCommand(control);
            }
            ++loopCounter;
            SystemClock.sleep(loopIntervalMs);
        }
    }

    private void requestRssi() {
        // The status value arrives later in onCharacteristicRead and the RSSI in onReadRemoteRssi.
        boolean success = gatt.readCharacteristic(readCharacteristic);
        gatt.readRemoteRssi();
        LogNUtils.i(TAG, "readCharacteristic successfully: " + success);
    }

    private void startSendThread() {
        // Each start creates a new thread; any older loop exits because sendThread no longer
        // refers to it.
        sendThread = new Thread(this::runSendLoop);
        sendThread.start();
    }

    /**
     * Both fields are set to null, so the next animateSpeed builds fresh animators from the
     * current targets.
     */
    private void cancelAnimators() {
        if (rampUpAnimator != null) {
            rampUpAnimator.cancel();
            rampUpAnimator = null;
        }
        if (rampDownAnimator != null) {
            rampDownAnimator.cancel();
            rampDownAnimator = null;
        }
    }

    /**
     * Clearing the flag stops a running loop at its next check, and removing message 2 cancels a
     * start that is still waiting.
     */
    private void stopSending() {
        setSending(false);
        workerHandler.removeMessages(2);
    }


    public void sendModeOne() {
        command.setGear((byte) 1);
    }

    public void sendModeZero() {
        command.setGear((byte) 0);
    }

    public void startMessageLink(boolean isLowPower) { // 开始发送控制指令
        // Stops any earlier loop first, then schedules a start after 5000 ms in low-power mode or
        // at once otherwise.
        stopSending();
        setSending(true);
        workerHandler.sendEmptyMessageDelayed(2, isLowPower ? 5000 : 0);
    }

    public void sendModeThree() {
        command.setGear((byte) 3);
    }

    public void sendModeTwo() {
        command.setGear((byte) 2);
    }


    public void decreaseSpeed() {
        command.setSteeringAngle(-500);
    }

    public void sendAebControl(int type) {
        byte[] aebCommand = command.encodeBasic(type);
        LogNUtils.f(COMMAND_TAG, "controlAeb: " + BluetoothControlCommand.formatBytes(aebCommand));
        writeCommand(aebCommand);
    }

    public void increaseSpeed() {
        command.setSteeringAngle(500);
    }

    /**
     * Does not close the client directly; the disconnect callback closes it and resets connState.
     */
    public void reset() {
        ready = true;
        takeOverActive = false;
        stopSending();
        disconnectGatt();
    }

    /**
     * Appends the decimal character code of each uppercased character after "1800", with hyphens
     * after indexes 1, 3, 5 and 7. For the 14-character suffix passed by init, where each letter
     * or digit has a two-digit code, this gives groups of 8, 4, 4, 4 and 12 digits; for example, a
     * suffix starting "A1" gives a first group of 18006549.
     */
    public UUID vinToUuid(String vin) {
        UUID uuid = null;
        LogNUtils.i(TAG, "vinToUUIDByAscii: " + vin);
        StringBuilder sb = new StringBuilder();
        char[] vinChars = vin.toUpperCase(Locale.ROOT).toCharArray();
        sb.append("1800");
        for (int i = 0; i < vinChars.length; i++) {
            sb.append((int) vinChars[i]);
            if (i == 1 || i == 3 || i == 5 || i == 7) {
                sb.append("-");
            }
        }
        LogNUtils.i(TAG, "vinToUUIDByAscii: " + sb);
        // A suffix shorter than eight characters leaves fewer than four hyphens, and
        // UUID.fromString then throws IllegalArgumentException.
        uuid = UUID.fromString(sb.toString());

        return uuid;
    }

    public void requestControl() {
        // Shares its lock with the send loop's decrement; this request sets forward to false,
        // while requestTakeOver and requestTakeOverOn set it to true.
        synchronized (this) { takeOverRetries = 2; }
        command.setForward(false);
    }



    public int getGear() {
        return gear;
    }


    public int getTargetSpeed() {
        // Model C or D, compared without case, uses lowPowerLevel; the two levels differ only
        // after setGear(3), which gives 6 instead of 5.
        return "C".equalsIgnoreCase(vehicleModel) || "D".equalsIgnoreCase(vehicleModel)
                ? lowPowerLevel : normalLevel;
    }

    public long getGearDuration() {
        return gearDuration;
    }

    public String getStatusText() {
        return statusText;
    }

    public int getRssi() {
        return rssi;
    }

    public long getLastTimestamp() {
        return lastTimestamp;
    }

    public void initMessageLink(boolean isLowPower) {
        LogNUtils.i(TAG, "initMessageLink isLowPower: " + isLowPower);
        startMessageLink(isLowPower);
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isTakeOverActive() {
        return takeOverActive;
    }

    public void sendStop() {
        command.setSteeringAngle(0);
    }

    public void requestTakeOver() {
        synchronized (this) { takeOverRetries = 2; }
        command.setForward(true);
    }

    public void sendReset() {
        command.resetBrake();
    }

    /**
     * Animators belong to the main looper, so their cancel is posted there; the counter is reset
     * at once and again after the cancel.
     */
    public void cancelOperations() {
        mainHandler.post(() -> {
            cancelAnimators();
            command.resetCounter();
        });
        command.resetCounter();
    }

    public void resetGearLevels() {
        normalLevel = levelTwo;
        lowPowerLevel = levelTwo;
        targetValue = 40;
    }

    public void init(String vin, Context context) {
        this.context = context;
        // Drops the first three characters before conversion, so a VIN shorter than three
        // characters throws. Calling init again replaces the command and the sequence number.
        deviceUuid = vinToUuid(vin.substring(3));
        sequenceNumber = new Random().nextInt(256);
        command = new VCommand(sequenceNumber);
        connState = ConnState.SCANNING;
        devAdapter.scan(deviceUuid.toString());
    }

    public void setHeadlights(boolean isOn) {
        command.setBrake(isOn);
    }

    public void setListener(MDListener listener) {
        this.listener = listener;
    }

    public void setGearDuration(long gearDuration) {
        this.gearDuration = gearDuration;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void animateGearAsync(boolean b) {
        // Posted so that the animator is created and started on the main looper.
        mainHandler.post(() -> animateGearChange(b));
    }

    public void setGear(int gear) {
        // Example: gear 2 sets both levels to 4 and the ramp-up target to 70. Values other than 1
        // to 3 keep the previous levels but still update gear and the timing fields.
        switch (gear) {
            case 1:
                normalLevel = levelTwo;
                lowPowerLevel = levelTwo;
                targetValue = 40;
                break;
            case 2:
                normalLevel = 4;
                lowPowerLevel = 4;
                targetValue = 70;
                break;
            case 3:
                normalLevel = 5;
                lowPowerLevel = 6;
                targetValue = 100;
                break;
        }
        // The time since the previous gear change or connection start, or 0 when no timestamp has
        // been recorded.
        gearDuration = lastTimestamp > 0 ? System.currentTimeMillis() - lastTimestamp : 0;
        lastTimestamp = System.currentTimeMillis();
        this.gear = gear;
        LogNUtils.i(TAG, "Switch gears " + gear);
    }

    public void setLastTimestamp(long lastTimestamp) {
        this.lastTimestamp = lastTimestamp;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public void animateSpeed(Boolean isRampUp) {
        // Because cancelAnimators sets both fields to null, the checks below always rebuild the
        // animator from the current targetValue or getTargetSpeed. It must run on a looper thread,
        // and a null argument throws on unboxing.
        cancelAnimators();

        if (isRampUp) {
            if (rampUpAnimator == null) {
                // Example: after setGear(2) this ramps the counter from 0 to 70 over 2000 ms.
                rampUpAnimator = ValueAnimator.ofInt(0, getTargetValue());
                rampUpAnimator.setInterpolator(new DecelerateInterpolator(0.58f));
                rampUpAnimator.setDuration(2000);
                rampUpAnimator.addUpdateListener(this::onRampUpUpdate);
            }
            rampUpAnimator.start();
        } else {
            if (rampDownAnimator == null) {
                rampDownAnimator = ValueAnimator.ofInt(1, getTargetSpeed());
                rampDownAnimator.setInterpolator(new DecelerateInterpolator());
                rampDownAnimator.setDuration(2000);
                rampDownAnimator.addUpdateListener(this::onRampDownUpdate);
            }
            rampDownAnimator.start();
        }
    }

    public void setBrake(boolean isOn) {
        command.setParking(isOn);
    }

    public void requestTakeOverOn() {
        LogNUtils.i(TAG, "takeOver: ");
        synchronized (this) { takeOverRetries = 2; }
        command.setForward(true);
    }
}
