/*
 * Drives a vehicle over BLE as a lazily created singleton. connect derives a service UUID from the
 * VIN, scans for it through BleDevAdapter, and connects GATT three seconds after a device is
 * found. Service discovery then schedules a characteristic lookup on a background HandlerThread.
 * scheduleCommandLoop later starts a worker thread that writes commands about every 40 ms and
 * reads vehicle status on every seventh pass. Each status read rebuilds vehicleStatus and updates
 * the ready flag through checkTakeOverState, and most listener callbacks are posted to the main
 * thread. The public setters change controlCommand or the counters the loop consumes, so connect
 * must run first to create controlCommand.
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

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.mivabex.md.entity.BLEError;
import com.mivabex.md.entity.BluetoothVehicleStatus;
import com.mivabex.md.entity.VehicleGear;
import com.mivabex.md.util.LogNUtils;

import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

public class BleManager {
    private static final String TAG = BleManager.class.getSimpleName();
    private static final String COMMAND_TAG = BleManager.class.getSimpleName() + " command";

    // GATT
    private UUID deviceUuid;
    /**
     * connectDevice replaces this after disconnecting and closing the previous one; closeGatt
     * closes it but keeps the reference.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    private BluetoothGatt gatt;
    private boolean connected;
    private Context context;
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    private BluetoothGattCharacteristic writeChar, readChar;
    /**
     * getMainService and onServicesFound look up this fixed UUID, while the scan filter uses the
     * VIN-derived deviceUuid.
     */
    private final UUID mainServiceUuid = UUID.fromString("18000000-0000-0000-0000-000000000000");
    private final UUID readCharUuid = UUID.fromString("11000000-0000-0000-0000-000000000000");
    private final UUID writeCharUuid = UUID.fromString("12000000-0000-0000-0000-000000000000");
    private MDListener listener;

    // states
    private final int modeOne = 1;
    private final int modeTwo = 2;
    /**
     * Written on the GATT callback thread, then read by the worker thread in syncVehicleParams and
     * by the listener posts on the main thread.
     */
    BluetoothVehicleStatus vehicleStatus;
    /**
     * A random value from 0 to 255 chosen on each connect. It is passed to BluetoothControlCommand
     * and compared with takeoverSequence to tell a takeover success from busy.
     */
    public int sequence = 0;
    /**
     * Sleep in ms after each loop pass, so at most about 25 passes per second (1000 / 40), not
     * counting write time.
     */
    private final long COMMAND_INTERVAL = 40;
    /**
     * Gates both message 2 and runCommandLoop's while condition; clearing it ends the loop after
     * the current pass.
     */
    private boolean running;
    private boolean ready = false;
    public boolean idle = true;
    /**
     * Created in connect and shared by the public setters on the caller's thread, the animator on
     * the main thread and the worker loop.
     */
    BluetoothControlCommand controlCommand;

    // workers
    private BleDevAdapter scanner;
    private HandlerThread handlerThread;
    private Thread workerThread;
    private Handler workHandler;
    /**
     * Status and connection callbacks are posted here so the listener receives them on the main
     * thread, not on the GATT callback thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private void initWorkThread() {
        // 创建线程
        handlerThread = new HandlerThread("BleManager-Thread");
        handlerThread.start();
        // 把当前线程的Looper传递给`Handler`
        workHandler =
                new Handler(handlerThread.getLooper()) {
                    @Override
                    public void handleMessage(@NonNull Message msg) {
                        super.handleMessage(msg);
                        // onServicesFound sends message 1 (characteristic lookup) and
                        // scheduleCommandLoop sends message 2 (command loop); both run on this
                        // background thread. If running was cleared before message 2 is handled,
                        // no loop starts.
                        switch (msg.what) {
                            case 2:
                                // startCommandThread joins the previous worker, so this thread
                                // blocks until that loop exits.
                                if (running) startCommandThread();
                                else workHandler.removeMessages(msg.what);
                                break;
                            case 1:
                                initCharacteristics();
                                break;
                        }
                    }
                };
    }


    private final BleDevAdapter.Listener scanListener =
            new BleDevAdapter.Listener() {
                private void connectAfterDelay(BluetoothDevice device) {
                    connectDevice(device);
                }

                @Override
                public void onError(BLEError error) {
                    LogNUtils.i(TAG, "onFoundError:" + error);
                    if (listener != null) listener.onError(error);
                }


                @Override
                public void onDeviceFound(BluetoothDevice device) {
                    // The 3000 ms delay runs on the work thread, so connectDevice and connectGatt
                    // are called from there; the scanner has already stopped its scan.
                    workHandler.postDelayed(() -> connectAfterDelay(device),3000);

                }
            };

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    private BluetoothGatt getGatt() {
        return gatt;
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    private BluetoothGattService getMainService() {
        // Returns null until onConnectionStateChange reports STATE_CONNECTED, and again after any
        // disconnect or failure.
        if (connected && getGatt() != null) {
            return getGatt().getService(mainServiceUuid);
        }
        LogNUtils.i(TAG, "没有连接 ");
        return null;
    }

    private static BleManager instance;

    /**
     * The first call creates the scanner and starts the HandlerThread; every later call returns
     * the same instance.
     */
    public static BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    private BleManager() {
        scanner = new BleDevAdapter(scanListener);
        initWorkThread();
        initApiLevel();
    }

    boolean useNewApi;
    private void initApiLevel() {
        useNewApi = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    // 初始化写和读的characteristic
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    private void initCharacteristics() {

        // Runs on the work thread about 1 s after discovery found the main service. Both
        // characteristics must exist before onConnected is called; if either is missing, it only
        // logs.
        BluetoothGattService mainService = getMainService();
        if (mainService == null) {
            LogNUtils.i(TAG, "没有找到蓝牙MD主服务 ");
            return;
        }

        readChar = mainService.getCharacteristic(readCharUuid);
        writeChar = mainService.getCharacteristic(writeCharUuid);

        if (readChar != null && writeChar != null) {
            LogNUtils.i(TAG, "initWriteAndReadCharacteristic success");
            // Called directly on the work thread, not posted to mainHandler like the status
            // callbacks.
            if (listener != null) listener.onConnected();
            return;
        }

        LogNUtils.i(TAG, "initWriteAndReadCharacteristic: " + writeChar + " " + readChar);
    }



    private void notifyReleased() {
        // The sequence goes out as a decimal string; for example, sequence 42 gives "42".
        if (listener != null) listener.onTakeOverRequest("" + sequence);
    }

    private void notifyTakeOverSuccess() {
        if (listener != null) listener.onTakeOverSuccess("" + sequence);
    }

    private void notifyTakeOverBusy() {
        if (listener != null) listener.onError(BLEError.TAKEOVER_BUSY);
    }
    private int loopCount = 0;

    ValueAnimator valueAnimator;
    private void applyAnimatedValue(ValueAnimator animation) {
        // Each frame on the main thread applies the current value from the 0 to 64 ramp as the
        // command speed.
        Integer value = (( Integer) animation.getAnimatedValue());
        controlCommand.setSpeed(value);
    }

    // 按顺序发送控制指令
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    private void runCommandLoop() {
        while (running && workerThread != null &&!workerThread.isInterrupted()) {
            // Passes 0, 7, 14 and so on read status, and the six passes between them write
            // commands. At 40 ms per pass, a read comes about every 280 ms plus write time.
            if (loopCount%7==0){
                readVehicleStatus();
            }else {
                syncVehicleParams();
                // Each counter drops only when its write succeeds. A value of 2 therefore means
                // two successful sends, and a failed write is retried on the next write pass.
                if (takeOverCount > 0) {
                    byte[] data = controlCommand.buildModeCommand();
                    LogNUtils.f(COMMAND_TAG, "takeOver: " + BluetoothControlCommand.formatBytes(data));

                    if (writeCommand(data)){
                        takeOverCount--;
                    }

                }
                if (gearCount > 0) {
                    byte[] data = controlCommand.buildGearCommand();
                    LogNUtils.f(COMMAND_TAG, "gear: " + BluetoothControlCommand.formatBytes(data));

                    if (writeCommand(data)){
                        gearCount--;
                    }
                }

                if (lightCount > 0) {
                    byte[] data = controlCommand.buildSteeringCommand();
                    LogNUtils.f(COMMAND_TAG, "light:" + BluetoothControlCommand.formatBytes(data));

                    if (writeCommand(data)){
                        lightCount--;
                    }
                }



                // Written on every write pass, whether or not any counted command went out first.
                byte[] data = controlCommand.buildControlCommand();
                LogNUtils.f(COMMAND_TAG, "control: " + BluetoothControlCommand.formatBytes(data));
                writeCommand(data);
            }


            // loopCount is a field, so after a restart the read pattern continues from where it
            // was instead of restarting at 0.
            loopCount++;

            SystemClock.sleep(COMMAND_INTERVAL);
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    private void readVehicleStatus() {
        // Uses readChar from initCharacteristics and only reports whether the read was started;
        // the value arrives in onCharacteristicRead.
        boolean readCharacteristic =
                getGatt().readCharacteristic(readChar);
        LogNUtils.i(TAG, "readCharacteristic successfully: " + readCharacteristic);
    }

    private void startCommandThread() {
        // A new thread per start; an earlier loop is interrupted and awaited before the new one
        // starts.
        Thread previous = workerThread;
        if (previous != null) {
            previous.interrupt();
            try {
                previous.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        workerThread = new Thread(BleManager.this::runCommandLoop);
        workerThread.start();
    }

    private void stopCommandLoop() {
        // The worker thread is not interrupted here. Clearing running ends its loop after the
        // current pass, and removing message 2 drops any pending start.
        setRunning(false);
        workHandler.removeMessages(2);
    }


    // region sync
    private void syncVehicleParams() {
        // 将车辆状态中的目标值同步到控制指令
        if (vehicleStatus != null) {
            // The target is copied only when both targetX and targetY are non-zero; a zero in either keeps the
            // previous target.
            if (vehicleStatus.targetX != 0 && vehicleStatus.targetY != 0) {
                controlCommand.setTarget(vehicleStatus.targetX, vehicleStatus.targetY);
            }
        }
    }
    // endregion sync


    // region schedule command
    private boolean writeCommand(byte[] data) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
           // On API 33 and later the call returns a status code, which is compared with
           // GATT_SUCCESS. Older devices use setValue plus the boolean writeCharacteristic. Both
           // paths write without response, so no acknowledgement is awaited.
           int result = getGatt().writeCharacteristic(writeChar,data, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            return result == BluetoothGatt.GATT_SUCCESS;
        }
        if (!writeChar.setValue(data)) {
            LogNUtils.i(TAG, "characteristic.setValue() returned false");
            return false;
        } else {
            // The legacy writeCharacteristic takes its write type from the characteristic, so it
            // must be set before the call.
            writeChar.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            return getGatt().writeCharacteristic(writeChar);
        }
    }
    // endregion schedule command

    // region take over
    private void cancelAnimator() {
        if (valueAnimator!= null) {
            valueAnimator.cancel();
            // Nulling the field makes startAnimator build a new animator the next time it runs.
            valueAnimator = null;
        }
    }

    /**
     * Pending mode-command sends. takeOver, requestTakeOver and releaseControl set it to 2, and
     * runCommandLoop consumes it.
     */
    private int takeOverCount = 0;





    // endregion take over

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
        @Override
        public void onCharacteristicRead(@NonNull BluetoothGatt gatt,
                                         @NonNull BluetoothGattCharacteristic characteristic,
                                         int status) {
            // Because the byte[] overload below is overridden, the platform calls that one on API
            // 33 and later; this path parses characteristic.getValue() for older callers.
            BleManager.this.vehicleStatus = new BluetoothVehicleStatus(characteristic.getValue());
            LogNUtils.i(TAG, "vehicleStatus old api: " + vehicleStatus);
            // checkTakeOverState runs on the GATT callback thread before the listener is given the
            // new status.
            checkTakeOverState();
            mainHandler.post(this::notifyStatusOldApi);
        }

        private void notifyStatusOldApi() {
            if (listener != null) listener.onStatusUpdate(vehicleStatus);
        }

        @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
        @Override
        public void onCharacteristicChanged(
                @NonNull BluetoothGatt gatt,
                @NonNull BluetoothGattCharacteristic characteristic,
                @NonNull byte[] value) {
        }@RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

        }

        @Override
        public void onDescriptorRead(
                @NonNull BluetoothGatt gatt,
                @NonNull BluetoothGattDescriptor descriptor,
                int status,
                @NonNull byte[] value) {

        }

        @Override
        public void onDescriptorWrite(@NonNull BluetoothGatt gatt,
                                      @NonNull BluetoothGattDescriptor descriptor,
                                      int status) {
        }

        @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            LogNUtils.i(
                    TAG,
                    String.format(
                            "onServicesDiscovered:%s,%s,%s",
                            gatt.getDevice().getName(), gatt.getDevice().getAddress(), status));
            // Only a successful discovery reaches onServicesFound; otherwise nothing further
            // happens and the link stays connected.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                List<BluetoothGattService> services = gatt.getServices();
                onServicesFound(services);
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            BluetoothDevice device = gatt.getDevice();
            LogNUtils.i(
                    TAG,
                    String.format(
                            "onConnectionStateChange:%s,%s,%s,%s",
                            device.getName(), device.getAddress(), status, newState));
            // A non-success status counts as a failure whatever newState is: the loop stops, GATT
            // is closed and NOT_FOUND_DEVICES is reported.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                switch (newState) {
                    case BluetoothProfile.STATE_CONNECTED:
                        connected = true;
                        // Discovery is started before onGattConnected, which is called on this
                        // callback thread rather than posted.
                        gatt.discoverServices();
                        if (listener != null) listener.onGattConnected();
                        break;
                    case BluetoothProfile.STATE_DISCONNECTED:
                        connected = false;
                        stopCommandLoop();
                        closeGatt();
                        // A clean disconnect reports onDisconnected with the device name through
                        // notifyDeviceConnected.
                        mainHandler.post(()-> notifyDeviceConnected(device));
                        break;
                    default:
                        connected = false;
                        stopCommandLoop();
                        closeGatt();
                        mainHandler.post(this::notifyConnectFailed);
                        break;
                }
            } else {
                connected = false;
                stopCommandLoop();
                closeGatt();
                mainHandler.post(this::notifyConnectFailed);
            }

            // With success status, any newState other than STATE_CONNECTED is logged as a
            // disconnect.
            LogNUtils.i(
                    TAG,
                    String.format(
                            status == BluetoothGatt.GATT_SUCCESS
                                    ? ((newState == BluetoothProfile.STATE_CONNECTED) ? "与[%s]连接成功" : "与[%s]连接断开")
                                    : ("与[%s]连接出错,错误码:" + status),
                            device));
        }

        private void notifyConnectFailed() {
            if (listener != null) listener.onError(BLEError.NOT_FOUND_DEVICES);
        }

        private void notifyDeviceConnected(BluetoothDevice device) {
            if (listener != null) listener.onDisconnected(device.getName());
        }

        @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
        @Override
        public void onCharacteristicRead(
                @NonNull
              BluetoothGatt gatt, @NonNull BluetoothGattCharacteristic characteristic, @NonNull byte[] value, int status) {
            // On older APIs the legacy onCharacteristicRead above handles reads, so this overload
            // returns without parsing.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                return;
            }

            // For API version 33 and above
            BleManager.this.vehicleStatus = new BluetoothVehicleStatus(value);
            LogNUtils.i(TAG, "vehicleStatus new api: " + vehicleStatus);
            checkTakeOverState();
            mainHandler.post(this::notifyStatusNewApi);
        }

        private void notifyStatusNewApi() {
            if (listener != null) listener.onStatusUpdate(BleManager.this.vehicleStatus);
        }

    };

    // 检查蓝牙的状态是否满足接管条件
    private void checkTakeOverState() {
        // Runs after each status read. While ready, leaving the ready state is reported as a
        // takeover request. While not ready, success needs takeoverState equal to 5, takeoverSequence
        // equal to sequence, mode equal to modeOne and isOwner true; a sequence mismatch is reported as busy.
        if (ready) {
            updateReadyState();
            if (!ready) {// 挂起
                mainHandler.post(this::notifyReleased);
            }
        } else {
            updateReadyState();// 获取接管
            if (ready) {
                // For example, with sequence 42, a status with takeoverState 5, takeoverSequence
                // 42, mode 1 and isOwner true posts success. The same status with takeoverSequence
                // 17 clears ready and posts busy.
                if (sequence == vehicleStatus.takeoverSequence) {
                    ready = vehicleStatus.modeInfo.mode == modeOne && vehicleStatus.ownerInfo.isOwner;
                    if (ready) {
                        mainHandler.post(this::notifyTakeOverSuccess);
                    }
                } else {
                    ready = false;
                    mainHandler.post(this::notifyTakeOverBusy);
                }
            }
        }
    }

    private void updateReadyState() {
        // Only the takeover state check is applied here; checkTakeOverState adds the other conditions.
        ready = vehicleStatus.modeInfo.takeoverState
                == 5;
    }

    // 和设备解连接
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    private void disconnectGatt() {
        if (gatt != null) {
            gatt.disconnect();
            Log.i(TAG, "disconnectGatt: ");
        }
    }

    // 和连接关闭
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    private void closeGatt() {

        if (gatt != null) {
            gatt.close();
            Log.i(TAG, "closeGattConn: ");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    private void connectDevice(BluetoothDevice device) {
        // Any previous connection is disconnected and closed first, so only the new GATT delivers
        // events to gattCallback.
        disconnectGatt();
        closeGatt();
        // autoConnect false makes a direct connection attempt, using the context stored by
        // connect.
        gatt = device.connectGatt(context, false, gattCallback);
        LogNUtils.i(TAG, String.format("与[%s]开始连接............", device));
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    private void onServicesFound(List<BluetoothGattService> services) {
        for (BluetoothGattService mService : services) {
            LogNUtils.i(TAG, "onServicesDiscovered:" + mService.getUuid().toString());
            // UUIDs are compared as strings. The first match sends message 1 with a 1000 ms delay
            // and stops the search.
            if (mainServiceUuid.toString().equals(mService.getUuid().toString())) {
                LogNUtils.i(TAG, "发现服务" + mService.getUuid().toString());
                workHandler.sendEmptyMessageDelayed(1,1000);
                break;
            }
        }
    }

    // region public api
    public void sendControl(int controlStrength) {
        // Written at once on the caller's thread, outside the command loop and its counters; the
        // write result is not checked.
        byte[] data = controlCommand.buildAebCommand(controlStrength);

        LogNUtils.f(COMMAND_TAG, "control: " + BluetoothControlCommand.formatBytes(data));
        writeCommand(data);
    }
    public void resetConnection() {
        idle = true;
        // ready is cleared and the loop stopped before disconnecting; closeGatt then runs in
        // onConnectionStateChange when the disconnect arrives.
        ready = false;
        stopCommandLoop();
        disconnectGatt();
    }

    public void releaseControl() { // 反向
        // Requests two successful mode-command writes with forward set to false; takeOver and
        // requestTakeOver use the same count with forward set to true.
        takeOverCount = 2;
        controlCommand.setForward(false);
    }
    public void initMessageLink(boolean lowSpeedMode) {
        LogNUtils.i(TAG, "initMessageLink isLowPower: " + lowSpeedMode);
        scheduleCommandLoop(lowSpeedMode);
    }


    /**
     * 蓝牙连接状态
     */
    public boolean isConnected() {
        return connected;
    }

    /**
     * 是否能开始控制
     */
    public boolean isReady() {
        return ready;
    }

    public void stopVehicle() {
        // 给停车命令
        controlCommand.releaseBrake();
    }

    public void stopAnimation() {
        mainHandler.post(() -> {
            cancelAnimator();
            controlCommand.resetSpeed();
        });
        // The speed is reset at once on the caller's thread, and again on the main thread once
        // cancellation has run.
        controlCommand.resetSpeed();
    }

    public void resetSpeed() {
        controlCommand.setSpeedValue(0);
    }


    public void requestTakeOver() {
        takeOverCount = 2;
        controlCommand.setForward(true);
    }

    public void connect(String vin, Context context) {
        this.context = context;

        // The first three VIN characters are dropped before conversion, so a VIN shorter than 3
        // throws StringIndexOutOfBoundsException. Each call picks a new random sequence and builds
        // a fresh controlCommand around it.
        deviceUuid = vinToUuid(vin.substring(3));
        sequence = new Random().nextInt(256);
        controlCommand = new BluetoothControlCommand(sequence);
        // deviceUuid becomes the scan filter; scanListener then connects to the device the scan
        // finds.
        scanner.scan(deviceUuid.toString());
    }

    
    public void enableCommand() {
        controlCommand.setBrakeEngaged(true);
    }



    public void setListener(MDListener listener) {
        this.listener = listener;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }
    public void setUpAnimation(boolean check) {
        // true runs the 0 to 64 speed ramp on the main thread, since ValueAnimator needs a Looper;
        // false sets speed 4 at once on the caller's thread.
        if (check) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    startAnimator();
                }
            });

        } else {
            controlCommand.setSpeed(4);
        }
    }
    public void startAnimator() {
        // cancelAnimator always leaves the field null, so the check below builds a new animator
        // each time.
        cancelAnimator();
        if (valueAnimator == null) {
            valueAnimator = ValueAnimator.ofInt(0, 64);
            // Speed rises from 0 to 64 over 2000 ms, fastest at first and slowing as it nears 64.
            valueAnimator.setInterpolator(new DecelerateInterpolator(0.58f));
            valueAnimator.setDuration(2000);
            valueAnimator.addUpdateListener(this::applyAnimatedValue);
        }

        valueAnimator.start();
    }

    public void takeOver() {
        LogNUtils.i(TAG, "takeOver: ");
        takeOverCount = 2;
        controlCommand.setForward(true);
    }

    // endregion public api

    // region gear / movement adjustments



    private int gearCount = 0;
    private int lightCount = 0;

    public void shiftDrive() {
        // The gear command is sent until two writes succeed; a later setGear call before then
        // replaces the gear being sent.
        gearCount = 2;
        controlCommand.setGear(VehicleGear.D);
    }

    public void shiftNeutral() {
        gearCount = 2;
        controlCommand.setGear(VehicleGear.N);
    }

    public void shiftPark() {
        gearCount = 2;
        controlCommand.setGear(VehicleGear.P);
    }

    public void shiftReverse() {
        gearCount = 2;
        controlCommand.setGear(VehicleGear.R);
    }

    public void steerLeft() {
        // Uses the same setter as resetSpeed, with -500 here, +500 in steerRight and 0 in
        // resetSpeed.
        controlCommand.setSpeedValue(-500);
    }

    public void steerRight() {
        controlCommand.setSpeedValue(500);
    }
    public UUID vinToUuid(String vin) {
        LogNUtils.i(TAG, "vinToUUIDByAscii: " + vin);

        // Builds "1800", then each uppercase character's decimal code, with a dash after the 2nd,
        // 4th, 6th and 8th characters. For example, "ABCDEFGHIJKLMN" gives
        // 18006566-6768-6970-7172-737475767778. Fewer than seven characters leave too few dashes,
        // and UUID.fromString then throws IllegalArgumentException.
        StringBuilder sb = new StringBuilder();
        char[] chars = vin.toUpperCase(Locale.ROOT).toCharArray();

        String prefix = "1800";
        int offset = 0;
        sb.append(prefix);
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            //作为标识
            sb.append(((int) c + offset));
            if (i == 1 || i == 3 || i == 5 || i == 7) {
                sb.append("-");
            }
        }
        LogNUtils.i(TAG, "vinToUUIDByAscii: " + sb);

        return UUID.fromString(sb.toString());
    }

    // 车灯控制
    public void setLight(boolean flag) {
        controlCommand.setLightOn(flag);
    }

    public void scheduleCommandLoop(boolean lowSpeedMode) {
        // Drops any earlier loop request and sets running before sending message 2, so the handler
        // starts the worker.
        stopCommandLoop();
        setRunning(true);
        // In low-speed mode the loop starts after 5000 ms; otherwise it starts at once.
        workHandler.sendEmptyMessageDelayed(2, lowSpeedMode ? 5000L : 0L);
    }


}
