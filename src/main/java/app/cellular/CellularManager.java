/*
 * Runs a remote-control session with one vehicle over UDP. connect() builds the default command
 * map and asks StreamHandshake for a pull stream and a push stream. The pull result opens
 * receiveSocket: an io loop receives vehicle packets, and a heartbeat goes out every 500 ms.
 * Parsed status is delivered to Callback2 on the main thread. The push result stores the target,
 * opens sendSocket, starts a 20 ms control loop that sends commandState, starts the takeover burst
 * and queues a 3 s timeout message. Setter methods edit commandMap's "msg" map, which the control
 * loop reads; disconnect() closes both sockets and clears the shared disposables.
 */
package app.cellular;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.mivabex.md.util.LogNUtils;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class CellularManager {

    private static final String TAG = "CellularManager:";
    /**
     * Cleared by disconnect(); handleReceived reads it after each status update.
     */
    public boolean connected = false;
    /**
     * Passed to both handshake requests; setVehicle always resets it to true.
     */
    public boolean product = true;


    /**
     * ========== Vehicle Info ==========
     */
    public String vehicleName = "";
    /**
     * These identifiers start empty and are filled by setVehicle. pull() sends the state topics
     * and push() the command topics, so whatever setVehicle stored before connect() is what the
     * handshakes carry.
     */
    public String vin = "";
    public String stateTopicJsc = "";
    public String controlName = "";
    public String commandTopic = "";
    public String stateTopic = "";
    public String stateTopicAlt = "";
    /**
     * Map serialised by the 20 ms control loop. After connect() or any setter it is the same
     * object as commandMap, so the ts, vehicleState and count keys written by sendControl land in
     * commandMap too.
     */
    public Map<String, Object> commandState = new HashMap<>();


    /**
     * ========== Socket & RX/TX 状态 ==========
     */
    public StreamResponse response;             // 服务器返回的信息
    /**
     * Created by startStream on an ephemeral local port and shared by the heartbeat sender and
     * receiveLoop.
     */
    public DatagramSocket receiveSocket;        // 拉流 Socket：接收车端数据并发送心跳
    /**
     * Created by openSockets; every command sender checks it for null or closed before sending and
     * otherwise skips the send.
     */
    public DatagramSocket sendSocket;           // 发送指令的Socket
    /**
     * Holds the receive loop, the heartbeat, the control loop and the two handshake subscriptions.
     * clear() in disconnect() disposes them and leaves the composite usable for the next
     * connect().
     */
    public CompositeDisposable disposables = new CompositeDisposable();


    /**
     * ========== 车端状态数据 ==========
     */
    public GearStatus status;

    /**
     * ========== CM 线程句柄 ==========
     */
    public WorkerHandler workerHandler;
    /**
     * Bound to the main looper; used to move callback calls off the worker thread.
     */
    public Handler mainHandler;

    /**
     * ========== 接管次数计数器 ==========
     */
    public int takeOverCount = 0;

    /**
     * ========== 序列号计数器 ==========
     */
    public int sequence = 0;

    /**
     * ========== 接管狀態 ==========
     * 当处于接管阶段时，true；否则为false
     */
    public boolean takingOver = false;

    /**
     * ========== 回调函数 ==========
     */
    public Callback2 callback;

    /**
     * connect() delivers every method of this interface on the main thread: onStatus through
     * observeOn, onError through the main-thread handshake handlers or mainHandler.post, and
     * onUpdate through scheduleNotify.
     */
    public interface Callback2 {
        void onStatus(GearStatus status);

        void onError(String error);

        void onUpdate();
    }

    /**
     * Kept outside disposables, so disconnect() does not cancel it. Once sendSocket is null, the
     * remaining ticks return without sending.
     */
    public Disposable takeOverTimer;


    /**
     * ========== 指令状态 ==========
     */
    // 控车指令内容
    public HashMap commandMap = new HashMap();

    /**
     * Created lazily by getInstance. The constructor is public, so other instances can exist
     * beside this one, each with its own worker thread.
     */
    public static CellularManager instance;

    public static CellularManager getInstance() {
        if (instance == null) {
            instance = new CellularManager();
        }
        return instance;
    }

    /**
     * Each instance starts its own HandlerThread here.
     */
    public CellularManager() {
        initHandlers();
    }

    /**
     * ========== 消息處理 Handler ==========
     */
    final class WorkerHandler extends Handler {

        private WorkerHandler(final Looper looper) {
            super(looper);
        }

        /**
         * what 0 is the takeover timeout queued by onPushResponse. what 1 is the status-silence
         * timer, pushed back 5 s on every status packet.
         */
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            final CellularManager self = CellularManager.this;
            LogNUtils.i(TAG, "handleMessage what = " + msg.what);
            switch (msg.what) {
                case 0:
                    // 通知接管超时
                    if (self.callback != null) {
                        self.mainHandler.post(() -> {
                            self.callback.onError("发送接管超时，控车失败");
                        });
                    }
                    // Runs on the worker thread; it closes both sockets and clears the
                    // subscriptions.
                    self.disconnect();
                    break;
                case 1:
                    // Falls through into default, which only breaks.
                    self.scheduleNotify();
                default:
                    break;
            }
        }
    }

    // 初始化主线程和工作线程
    public final void initHandlers() {
        // 获取主线程的 Handler
        this.mainHandler = new Handler(Looper.getMainLooper());
        // 创建并启动一个新的 HandlerThread
        HandlerThread t = new HandlerThread("cm-thread");
        // The thread must be started before getLooper(), which waits until the thread's looper
        // exists.
        t.start();
        // 从后台线程的 Looper 创建一个新的 Handler
        this.workerHandler = new WorkerHandler(t.getLooper());
    }


    /**
     * ========== 发送接管指令 ==========
     * 进入接管阶段后由定时器调用，通过 sendSocket 将接管指令发送到 address:port
     */
    private void sendTakeOver(final Long tick) throws IOException {
        // Until the first status packet is parsed, each tick of the takeover timer is dropped
        // without sending.
        if (status == null) {
            return;
        }

        // This counter is shared with every other sender and wraps within 0..65534: 65534 + 1
        // becomes 0.
        this.sequence = (this.sequence + 1) % 65535;

        // 控车 RTP 对象
        final RitPacket trailer = new RitPacket(
                1, 0, this.sequence, 1
        );
        // The trailer carries the candidate port from the push response.
        final byte[] bytes = trailer.toBytesWithShort(
                response.protocol.data.candidate.port
        );
        final RtpPacket rtpPacket = new RtpPacket();
        rtpPacket.version = 2;
        rtpPacket.padding = false;
        rtpPacket.extension = false;
        rtpPacket.csrcCount = 0;
        rtpPacket.marker = false;
        // Payload type and SSRC come from the first codec and the first source of the push
        // response's audio section.
        rtpPacket.payloadType = response.protocol.data.audio.codecs.get(0).payloadNum;
        rtpPacket.ssrc = response.protocol.data.audio.sources.get(0).ssrc;
        rtpPacket.sequenceNumber = this.sequence;

        // rtp 时间戳
        final long rtpts = (rtpPacket.sequenceNumber / response.protocol.data.audio.codecs.get(0).clockRate) * 50;
        rtpPacket.timestamp = rtpts;

        final long ts = System.currentTimeMillis();

        // 构造 JSON 字段
        final Map<String, Object> m = new HashMap<>();
        // Each TakeOverMessage advances takeOverCount, so the 10-tick burst raises it by 10.
        m.put("msg", new TakeOverMessage(this));
        m.put("vehicleName", this.vehicleName);
        m.put("controlName", this.controlName);
        m.put("intent", "takeover");
        m.put("sts", "-1");
        m.put("count", this.sequence);
        m.put("ts", Long.toString(ts));
        // status was checked non-null above, and VehicleStateMap reads it three times.
        m.put("vehicleState", new VehicleStateMap(this, ts));
        m.put("identity", "MD");
        rtpPacket.payload = JSON.toJSONString(m).getBytes(StandardCharsets.UTF_8);
        rtpPacket.trailer = bytes;

        final byte[] cmd = rtpPacket.toBytes();
        // address and port were stored by openSockets before the takeover timer started.
        final DatagramPacket packet = new DatagramPacket(cmd, cmd.length, address, port);
        // startTime and tick are appended as text, not added.
        final String log = "发送接管指令: " + status.startTime + tick;
        LogNUtils.trace(TAG, log);
        if (sendSocket == null || sendSocket.isClosed()) return;
        sendSocket.send(packet);
    }

    /**
     * ========== 发送退接管指令 ==========
     * 独立线程
     */
    private void exitTakeOverEmitter(ObservableEmitter<Object> emitter) throws IOException {
        // Cleared before the null checks, so the takeover phase ends even when no push response
        // exists.
        this.takingOver = false;

        // A missing response, protocol or data completes without sending. exitTakeOver's
        // completion handler then disconnects anyway.
        if (this.response == null) {
            emitter.onComplete();
            return;
        }

        var protocol = this.response.protocol;
        if (protocol == null) {
            emitter.onComplete();
            return;
        }

        var data = protocol.data;
        if (data == null) {
            emitter.onComplete();
            return;
        }

        this.sequence = (this.sequence + 1) % 65535;

        // 控车 RTP 对象
        final RitPacket trailer = new RitPacket(
                1, 0, this.sequence, 1
        );
        final byte[] bytes = trailer.toBytesWithShort(data.candidate.port);
        final RtpPacket rtpPacket = new RtpPacket();
        rtpPacket.version = 2;
        rtpPacket.padding = false;
        rtpPacket.extension = false;
        rtpPacket.csrcCount = 0;
        rtpPacket.marker = false;
        rtpPacket.payloadType = this.response.protocol.data.audio.codecs.get(0).payloadNum;
        rtpPacket.ssrc = this.response.protocol.data.audio.sources.get(0).ssrc;
        rtpPacket.sequenceNumber = this.sequence;

        // rtp 时间戳
        final long rtpts = rtpPacket.sequenceNumber / (this.response.protocol.data.audio.codecs.get(0).clockRate * 50L);
        rtpPacket.timestamp = rtpts;

        final long currentTime = new Date().getTime();

// 构造 JSON 字段
        final Map<String, Object> m = new HashMap<>();
        m.put("msg", new HashMap<>());
        m.put("vehicleName", this.vehicleName);
        m.put("controlName", this.controlName);
        m.put("intent", "exittakeover");
        m.put("sts", "-1");
        m.put("count", this.sequence);
        m.put("ts", String.valueOf(currentTime));
        final Map<String, Object> vehicleState = new HashMap<>();
        vehicleState.put("count", this.status.count);
        vehicleState.put("ts", String.valueOf(this.status.endTime));
        // Milliseconds since the last status packet arrived, taken from handleReceived's
        // startTime.
        vehicleState.put("dets", currentTime - this.status.startTime);
        m.put("vehicleState", vehicleState);
        m.put("identity", "MD");
        rtpPacket.payload = JSON.toJSONString(m).getBytes(StandardCharsets.UTF_8);
        rtpPacket.trailer = bytes;

        final byte[] cmd = rtpPacket.toBytes();
        // With no open send socket the command is skipped, but the emitter still completes.
        if (sendSocket != null && !sendSocket.isClosed()) {
            final DatagramPacket packet = new DatagramPacket(cmd, cmd.length, this.address, this.port);
            LogNUtils.trace(TAG, "发送了退接管指令");
            this.sendSocket.send(packet);
        }
        emitter.onComplete();
    }

    /**
     * ========== 退接管 ==========
     */
    public final void exitTakeOver() {
        LogNUtils.i(TAG, "exitTakeOver");
        // onExitComplete, which disconnects, is passed as the last handler. The error handler logs
        // and disconnects as well, so the sockets are closed after a failed send.
        Observable.create(this::exitTakeOverEmitter)
                .subscribeOn(Schedulers.io())
                .subscribe(d -> {
                }, e -> {
                    LogNUtils.error(TAG, "发送退接管指令异常: " + e.getMessage());
                    this.disconnect();
                }, this::onExitComplete);
    }

    private void onExitComplete() {
        final String log = "发送退接管指令完成";
        LogNUtils.trace(TAG, log);
        this.disconnect();
    }

    /**
     * Called on the worker thread when message 1 fires; the callback itself runs on the main
     * thread.
     */
    public final void scheduleNotify() {
        if (this.callback == null) {
            return;
        }
        this.mainHandler.post(this::notifyCallback);
    }


    private void notifyCallback() {
        this.callback.onUpdate();
    }

    /**
     * Runs on the main thread, because connect() observes the handshake there.
     */
    private void onPullResponse(final StreamResponse response) throws SocketException, UnknownHostException {
        if (response == null) {
            this.callback.onError("获取 Pull 信息失败");
        } else {
            this.startStream(response);
        }
    }

    public final void startStream(final StreamResponse response) throws SocketException, UnknownHostException {
        // Read first, so a response lacking protocol data fails before any socket is opened.
        final int candidate = response.protocol.data.candidate.port;

        final String ip = response.nodes.get(0).ip1;
        final int localPort = 6000;
        // The target port is iport offset by 6000, e.g. iport 12 gives 6012.
        final int port = response.iport + localPort;

        final InetAddress address = InetAddress.getByName(ip);
        // startStream does not set this.address or this.port. Those are set only by openSockets
        // from the push response.
        this.receiveSocket = new DatagramSocket();
        this.receiveSocket.setBroadcast(true);
        final CompositeDisposable disposables = this.disposables;

        // 异步循环接收数据
        disposables.add(Observable.create(this::receiveLoop)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleReceived, Throwable::printStackTrace));


        // 每500ms发送一次心跳维持拉流
        disposables.add(Observable.interval(0L, 500L, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .subscribe(v -> sendHeartbeat(candidate, address, port, v))
        );

    }

    // 发送心跳
    private void sendHeartbeat(final int candidate, final InetAddress target, final int targetPort, final Long v) {
        // A heartbeat is only the trailer bytes, with no RTP header.
        final RitPacket trailer = new RitPacket(1, v.intValue(), 0, 6);
        final byte[] bytes = trailer.toBytesWithShort(candidate);
        final DatagramPacket packet = new DatagramPacket(bytes, bytes.length, target, targetPort);
        try {
            if (receiveSocket != null && !receiveSocket.isClosed()) {
                receiveSocket.send(packet);
            }
        } catch (IOException e) {
            // A failed heartbeat is logged and the interval keeps running.
            LogNUtils.trace(TAG, "拉流心跳发送异常 " + e.getMessage());
        }
    }

    // 接收指令循环
    private void receiveLoop(ObservableEmitter<Object> emitter) throws IOException {
        // Datagrams longer than 1024 bytes are truncated to this buffer by DatagramSocket.
        final byte[] buffer = new byte[1024];
        final DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
        while (!emitter.isDisposed()) {
            if (receiveSocket == null || receiveSocket.isClosed()) {
                break;
            }
            try {
                // 每次接收前恢复完整缓冲区长度
                packet.setLength(buffer.length);
                // Blocks until a packet arrives. Closing the socket in disconnect() makes this
                // throw SocketException, which ends the loop without onComplete.
                receiveSocket.receive(packet);
                // A copy is emitted because the buffer is reused for the next receive while the
                // main thread handles this one.
                final byte[] data = new byte[packet.getLength()];
                System.arraycopy(packet.getData(), 0, data, 0, packet.getLength());
                emitter.onNext(data);
            } catch (final SocketException e) {
                return;
            }
        }
        emitter.onComplete();
    }

    // 处理收到的车端数据
    private void handleReceived(final Object data) {
        final byte[] bytes = (byte[]) data;
        final RtpPacket rtpPacket = new RtpPacket(bytes);
        final byte[] trailer = rtpPacket.trailer;
        // The trailer must hold at least five bytes, and only the fifth selects the packet type.
        if (trailer == null || trailer.length < 5) {
            LogNUtils.trace(TAG, "车端数据包长度不足");
            return;
        }

        final byte version = trailer[0];
        final byte type = trailer[1];
        final byte flag = trailer[2];
        final byte sequence = trailer[3];
        final byte bits = trailer[4];
        // bits is a signed byte, so values 128..255 arrive negative and are rejected here along
        // with indexes past the table.
        if (bits < 0 || bits >= PacketTypes.firstTypes(6).length) {
            LogNUtils.trace(TAG, "未知的车端数据包类型: " + bits);
            return;
        }

        // Only packets that map to type 1 carry vehicle status; every other type is ignored.
        final int packetType = PacketTypes.firstTypes(6)[bits];
        switch (packetType) {
            case 1: {
                final String s = new String(rtpPacket.payload);
                LogNUtils.trace(TAG, "Received: " + s);
                try {
                    // If parsing throws, status keeps the previous value and the code below
                    // refreshes its startTime.
                    this.status = JSON.parseObject(s, GearStatus.class);
                } catch (Exception e) {
                    LogNUtils.trace(TAG, "解析车端数据包异常" + e.getMessage());
                }
                if (this.status == null) {
                    return;
                }

                // 设置时间戳
                this.status.startTime = System.currentTimeMillis();
                LogNUtils.trace(TAG, "更新收到数据时间: " + this.status.startTime);
                if (this.callback != null) {
                    if (this.workerHandler != null) {
                        // Removing and re-queuing message 1 means onUpdate fires only after 5 s
                        // with no status packet.
                        this.workerHandler.removeMessages(1);
                        this.workerHandler.sendEmptyMessageDelayed(1, 5000);
                    }
                    callback.onStatus(this.status);
                    if (!this.connected) {
                        // 读取车端状态信息后抛出空指针异常
                        GearStatus.GearInfo info = status.info;
                        throw null;
                    }
                    if (this.takingOver && this.connected) {
                        // 读取车端状态信息后抛出空指针异常
                        GearStatus.GearInfo info = status.info;
                        throw null;
                    }
                }
            }
            break;
            default:
                break;
        }
    }


    /**
     * ========== 控车 ==========
     * 独立线程(每 20 毫秒发送一次控车信号)
     */
    private void sendControl(final int candidate, final Long count) {
        // No control command is sent before the first status arrives, although the 20 ms interval
        // is already ticking.
        if (status == null) {
            return;
        }

        this.sequence = (this.sequence + 1) % 65535;

        // 控车 RTP 对象
        final RitPacket trailer = new RitPacket(
                1, this.sequence, 0, 1
        );
        final byte[] bytes = trailer.toBytesWithShort(candidate);
        RtpPacket rtpPacket = new RtpPacket();
        rtpPacket.version = 2;
        rtpPacket.padding = false;
        rtpPacket.extension = false;
        rtpPacket.csrcCount = 0;
        rtpPacket.marker = false;
        rtpPacket.payloadType = this.response.protocol.data.audio.codecs.get(0).payloadNum;
        rtpPacket.ssrc = this.response.protocol.data.audio.sources.get(0).ssrc;
        rtpPacket.sequenceNumber = this.sequence;

        // rtp 时间戳
        final long rtpts = (rtpPacket.sequenceNumber / this.response.protocol.data.audio.codecs.get(0).clockRate) * 50;
        rtpPacket.timestamp = rtpts;
        long now = System.currentTimeMillis();
        // These writes go into commandState, normally the same object as commandMap, so they
        // persist there and are overwritten each tick.
        this.commandState.put("ts", String.valueOf(now));
        Map<String, Object> vehicleState = new HashMap<>();
        vehicleState.put("count", this.status.count);
        vehicleState.put("ts", String.valueOf(this.status.endTime));
        vehicleState.put("dets", now - this.status.startTime);
        this.commandState.put("vehicleState", vehicleState);
        this.commandState.put("count", this.sequence);
        final String payload = JSON.toJSONString(this.commandState);
        rtpPacket.payload = payload.getBytes(StandardCharsets.UTF_8);
        rtpPacket.trailer = bytes;
        final byte[] cmd = rtpPacket.toBytes();
        // Uses the address and port stored by openSockets.
        final DatagramPacket packet = new DatagramPacket(cmd, cmd.length, this.address, this.port);
        // Send failures are logged and swallowed, so one failed send does not stop the 20 ms
        // interval.
        try {
            if (sendSocket == null || sendSocket.isClosed()) return;
            LogNUtils.trace(TAG, "Send: " + payload);
            this.sendSocket.send(packet);
        } catch (IOException e) {
            e.printStackTrace();
            LogNUtils.error(TAG, "Error sending packet: " + e.getMessage());
        }
    }

    /**
     * ========== 拉流 ==========
     */
    private StreamResponse pull() {
        // Any IOException from the handshake becomes a null result.
        try {
            return StreamHandshake.requestPull(
                    this.stateTopicJsc,
                    this.stateTopic,
                    this.stateTopicAlt,
                    this.vehicleName,
                    this.vin,
                    this.product
            );
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * ========== 推流 ==========
     */
    private StreamResponse push() {
        // Same as pull(): IOException becomes null.
        try {
            return StreamHandshake.requestPush(
                    this.controlName,
                    this.commandTopic,
                    this.vehicleName,
                    this.vin,
                    this.product
            );
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * ========== 更新车辆信息 ==========
     */
    public final void setVehicle(final String name, final String vin, final int userId) {
        // The log always prints product:true, matching the assignment below.
        LogNUtils.i(TAG, "setVehicle" + " vehicleID:" + name + " vin:" + vin + " userId: " + userId + " product:" + true + " from: com.example.client");
        this.product = true;
        this.vehicleName = name;
        this.vin = vin;
        // With vin ABC and userId 7 this ends in "vin-ABC@vstate@jsc_7@vstate". The command name
        // below follows the same pattern with @vcommand.
        this.stateTopicJsc = "mivabex-100-vin-" + vin + "@vstate@jsc_" + userId + "@vstate";
        this.stateTopic = "mivabex-100-vin-" + this.vin + "@vstate";
        this.controlName = "mivabex-100-vin-" + vin + "@vcommand@jsc_" + userId + "@vcommand";
        this.commandTopic = "mivabex-100-vin-" + vin + "@vcommand";
        // Built with the same pattern as stateTopic, so both hold equal strings.
        this.stateTopicAlt = "mivabex-100-vin-" + this.vin + "@vstate";
    }


    /**
     * ========== 接管次数自增 ==========
     */
    public static int nextTakeOverCount(CellularManager manager) {
        // Post-increment: returns the old value, so the first takeover message carries 0.
        return manager.takeOverCount++;
    }

    public static GearStatus getStatus(CellularManager manager) {
        return manager.status;
    }

    public final void removeSpeed() {
        LogNUtils.i(TAG, "removeSpeed");
        // connect() must have run first; otherwise "msg" is absent and the put below fails.
        Map m = (Map) commandMap.get("msg");
        m.put("torqueValue", 0);
        m.put("requestSpeed", 0);
        this.commandState = commandMap;
    }

    /**
     * Reads speedContolMode, which changePowerModel sets. Mode 1 gives speed 8 and torque 70; any other
     * mode gives speed 5 and torque 0. connect() stores 0, so the first call takes the else
     * branch.
     */
    public final void toggleSpeedMode() {
        Map m = (Map) commandMap.get("msg");
        LogNUtils.i(TAG, "speedMode == " + m.get("speedContolMode"));
        // Integer equality: changePowerModel stores an int that is boxed to Integer, so only mode
        // 1 matches.
        if (m.get("speedContolMode").equals(1)) {
            m.put("requestSpeed", 8);
            m.put("torqueValue", 70);
        } else {
            m.put("requestSpeed", 5);
            m.put("torqueValue", 0);
        }
        this.commandState = commandMap;
    }

    /**
     * Sets the speed control mode that toggleSpeedMode reads (1 faster) and applies it.
     */
    public final void changePowerModel(int mode) {
        LogNUtils.i(TAG, "changePowerModel: " + mode);
        ((Map) commandMap.get("msg")).put("speedContolMode", mode);
        toggleSpeedMode();
    }

    /**
     * Stores the steering request. Values below -15 switch on the left indicator, values above 15
     * the right one. Values from -15 to 15 leave both lights as they were.
     */
    public final void setSteer(int myNum) {
        LogNUtils.i(TAG, "setSteer：" + myNum);
        Map m = (Map) commandMap.get("msg");
        m.put("requestStreering", myNum);
        commandMap.put("msg", m);
        if (myNum < -15) {
            m = (Map) commandMap.get("msg");
            m.put("lightLeft", 1);
            m.put("lightRight", 0);
            this.commandState = commandMap;
        } else if (myNum > 15) {
            m = (Map) commandMap.get("msg");
            m.put("lightRight", 1);
            m.put("lightLeft", 0);
            this.commandState = commandMap;
        }
        this.commandState = commandMap;
    }

    /**
     * Centres steering and turns both indicators off.
     */
    public final void endSteer() {
        LogNUtils.i(TAG, "endSteer");
        Map m = (Map) commandMap.get("msg");
        m.put("requestStreering", 0);
        commandMap.put("msg", m);
        LogNUtils.i(TAG, "offLight");
        m = (Map) commandMap.get("msg");
        m.put("lightLeft", 0);
        m.put("lightRight", 0);
        this.commandState = commandMap;
    }

    public final void setBrake() {
        LogNUtils.i(TAG, "setBrake");
        Map m = (Map) commandMap.get("msg");
        // Sets a brake request of 80, which the next control tick sends; releaseBrake sets it back
        // to 0.
        m.put("requestBrake", 80);
        this.commandState = commandMap;
    }

    public final void releaseBrake() {
        LogNUtils.i(TAG, "releaseBrake");
        Map m = (Map) commandMap.get("msg");
        m.put("requestBrake", 0);
        this.commandState = commandMap;
    }

    public final void parkVehicle() {
        LogNUtils.i(TAG, "parkVehicle");
        // 读取车端状态信息后抛出空指针异常
        GearStatus.GearInfo info = status.info;
        throw null;
    }

    public final void turnGearR() {
        LogNUtils.i(TAG, "turnGearR");
        // 读取车端状态信息后抛出空指针异常
        GearStatus.GearInfo info = status.info;
        throw null;
    }

    public final void turnGearD() {
        LogNUtils.i(TAG, "turnGearD");
        // 读取车端状态信息后抛出空指针异常
        GearStatus.GearInfo info = status.info;
        throw null;
    }

    public final void controlAEB(int myNum) {
        LogNUtils.i(TAG, "controlAEB：" + myNum);
        // Runs the send once on an io thread. The subscription is not added to disposables.
        Observable.create(emitter -> {
                    sendAeb(myNum, emitter);
                })
                .subscribeOn(Schedulers.io())
                .subscribe(d -> {
                }, e -> {
                    LogNUtils.error(TAG, "发送AEB指令异常: " + e.getMessage());
                }, () -> {
                    LogNUtils.trace(TAG, "发送AEB指令完成");
                });

    }

    // 發送 AEB 指令
    private void sendAeb(int myNum, ObservableEmitter<Object> emitter) {
        this.sequence = (this.sequence + 1) % 65535;
        // 控车 RTP 对象
        final RitPacket trailer = new RitPacket(
                1, 0, this.sequence, 1
        );
        final byte[] bytes = trailer.toBytesWithShort(
                this.response.protocol.data.candidate.port
        );
        final RtpPacket packet = new RtpPacket();
        packet.version = 2;
        packet.padding = false;
        packet.extension = false;
        packet.csrcCount = 0;
        packet.marker = false;
        packet.payloadType = this.response.protocol.data.audio.codecs.get(0).payloadNum;
        packet.ssrc = this.response.protocol.data.audio.sources.get(0).ssrc;
        packet.sequenceNumber = this.sequence;

        // rtp 时间戳
        final long rtpts = (packet.sequenceNumber / (this.response.protocol.data.audio.codecs.get(0).clockRate * 50));
        packet.timestamp = rtpts;

        final long currentTime = new Date().getTime();

        // 构造 JSON 字段
        final Map<String, Object> m = new HashMap<>();
        Map aebMessage = new HashMap();
        aebMessage.put("requestAeb", myNum);
        m.put("msg", aebMessage);
        m.put("vehicleName", this.vehicleName);
        m.put("controlName", this.controlName);
        m.put("intent", "requestAeb");
        m.put("sts", "-1");
        m.put("count", this.sequence);
        m.put("ts", String.valueOf(currentTime));
        final Map<String, Object> vehicleState = new HashMap<>();
        vehicleState.put("count", this.status.count);
        vehicleState.put("ts", String.valueOf(this.status.endTime));
        // dets is sent as a string here, while the takeover and control payloads carry a number.
        vehicleState.put("dets", String.valueOf(currentTime - this.status.startTime));
        m.put("vehicleState", vehicleState);
        packet.payload = JSON.toJSONString(m).getBytes(StandardCharsets.UTF_8);
        packet.trailer = bytes;

        final byte[] cmd = packet.toBytes();
        final DatagramPacket p = new DatagramPacket(cmd, cmd.length, this.address, this.port);
        try {
            if (sendSocket != null && !sendSocket.isClosed()) {
                this.sendSocket.send(p);
            }
            LogNUtils.trace(TAG, "发送AEB指令: " + myNum);
        } catch (IOException e) {
            // Wrapping the IOException lets Observable.create route it to controlAEB's error
            // handler, which logs it.
            throw new RuntimeException(e);
        }

        emitter.onComplete();
    }


    /**
     * ========== 手动退接管 ==========
     */
    public final void manualExitTakeOver() {
        LogNUtils.i(TAG, "manualExitTakeOver");
        // Sends the same exit-takeover payload as exitTakeOver. Its handlers only log, so the
        // sockets and the control loop stay open afterwards.
        Observable.create(this::manualExitEmitter)
                .subscribeOn(Schedulers.io())
                .subscribe(d -> {
                }, e -> {
                    LogNUtils.error(TAG, "发送退接管指令异常: " + e.getMessage());
                }, () -> {
                    LogNUtils.trace(TAG, "发送退接管指令完成");
                });
    }

    /**
     * ========== 发起接管请求 ==========
     * 独立线程(每 100 毫秒发送一次接管信号，共 10 次)
     */
    public final void manualTakeover() {

        LogNUtils.i(TAG, "manualTakeover");
        // 进入接管阶段
        this.takingOver = true;
        if (this.takeOverTimer != null && !this.takeOverTimer.isDisposed()) {
            // 上一个接管指令定时器还在运行，取消上一个定时器
            this.takeOverTimer.dispose();
        }
        // 启动接管指令定时器，每 100 毫秒发送一次接管指令，总共发送 10 次
        this.takeOverTimer = Observable.intervalRange(0, 10, 0, 100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .take(10)
                .subscribe(this::sendTakeOver, e -> {
                    LogNUtils.error(TAG, "发送接管指令异常: " + e.getMessage());
                }, () -> {
                    LogNUtils.trace(TAG, "发送接管指令完成");
                });

    }

    /**
     * ========== 发送退接管指令 ==========
     * 独立线程
     */

    private void manualExitEmitter(ObservableEmitter<Object> emitter) throws IOException {
        // Same body as exitTakeOverEmitter, including the early completion when any part of the
        // response is missing.
        this.takingOver = false;

        if (this.response == null) {
            emitter.onComplete();
            return;
        }

        var protocol = this.response.protocol;
        if (protocol == null) {
            emitter.onComplete();
            return;
        }

        var data = protocol.data;
        if (data == null) {
            emitter.onComplete();
            return;
        }

        this.sequence = (this.sequence + 1) % 65535;

        // 控车 RTP 对象
        final RitPacket trailer = new RitPacket(
                1, 0, this.sequence, 1
        );
        final byte[] bytes = trailer.toBytesWithShort(data.candidate.port);
        final RtpPacket packet = new RtpPacket();
        packet.version = 2;
        packet.padding = false;
        packet.extension = false;
        packet.csrcCount = 0;
        packet.marker = false;
        packet.payloadType = this.response.protocol.data.audio.codecs.get(0).payloadNum;
        packet.ssrc = this.response.protocol.data.audio.sources.get(0).ssrc;
        packet.sequenceNumber = this.sequence;

        // rtp 时间戳
        final long rtpts = packet.sequenceNumber / (this.response.protocol.data.audio.codecs.get(0).clockRate * 50L);
        packet.timestamp = rtpts;

        final long currentTime = new Date().getTime();

// 构造 JSON 字段
        final Map<String, Object> m = new HashMap<>();
        m.put("msg", new HashMap<>());
        m.put("vehicleName", this.vehicleName);
        m.put("controlName", this.controlName);
        m.put("intent", "exittakeover");
        m.put("sts", "-1");
        m.put("count", this.sequence);
        m.put("ts", String.valueOf(currentTime));
        final Map<String, Object> vehicleState = new HashMap<>();
        vehicleState.put("count", this.status.count);
        vehicleState.put("ts", String.valueOf(this.status.endTime));
        vehicleState.put("dets", currentTime - this.status.startTime);
        m.put("vehicleState", vehicleState);
        m.put("identity", "MD");
        packet.payload = JSON.toJSONString(m).getBytes(StandardCharsets.UTF_8);
        packet.trailer = bytes;

        final byte[] cmd = packet.toBytes();
        if (sendSocket != null && !sendSocket.isClosed()) {
            final DatagramPacket datagram = new DatagramPacket(cmd, cmd.length, this.address, this.port);
            LogNUtils.trace(TAG, "发送了退接管指令");
            this.sendSocket.send(datagram);
        }
        emitter.onComplete();
    }

    /**
     * ========== 配置连接 ==========
     */
    public InetAddress address;
    public int port;

    public final void openSockets() throws SocketException, UnknownHostException {
        // Requires this.response to be set, which onPushResponse does just before calling this.
        final int candidate = this.response.protocol.data.candidate.port;
        final String address = this.response.nodes.get(0).ip1;
        final int localPort = 6000;
        final int port = this.response.iport + localPort;
        final InetAddress ha = InetAddress.getByName(address);
        this.address = ha;
        this.port = port;
        // Bound to an ephemeral local port, separate from receiveSocket.
        this.sendSocket = new DatagramSocket();
        this.sendSocket.setBroadcast(true);
        // 每 20 毫秒发送一次控车信号
        this.disposables.add(Observable.interval(0L, 20L, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .subscribe(c -> sendControl(candidate, c), Throwable::printStackTrace));
    }

    private void onPushResponse(final StreamResponse response) throws SocketException, UnknownHostException {
        if (response == null) {
            this.callback.onError("获取 Push 信息失败");
        } else {
            // Queues the takeover timeout for 3 s. Removing any earlier message 0 keeps only one
            // pending.
            if (this.workerHandler != null) {
                workerHandler.removeMessages(0);
                workerHandler.sendEmptyMessageDelayed(0, 3000);
            }
            // Must be stored before openSockets and the takeover burst, which both read it.
            this.response = response;
            this.openSockets();
            this.manualTakeover();
        }
    }

    public final void connect() {
        LogNUtils.i(TAG, "connect");
        // Drops sockets and subscriptions left from any earlier session before new ones are made.
        this.disconnect();
        LogNUtils.i(TAG, "initVCommand");
        // Default command sent by the control loop. commandMap itself is reused, so ts, count and
        // vehicleState from an earlier session remain until the first control tick overwrites
        // them.
        HashMap m = new HashMap();
        m.put("requestStreering", 0);
        m.put("requestBrake", 0);
        m.put("requestSpeed", 0);
        m.put("speedContolMode", 0);
        m.put("torqueValue", 0);
        m.put("limitSpeedMax", 8);
        m.put("lightLeft", 0);
        m.put("lightRight", 0);
        m.put("requestAutoHold", 1);
        commandMap.put("msg", m);
        commandMap.put("vehicleName", this.vehicleName);
        commandMap.put("controlName", this.controlName);
        commandMap.put("intent", "controlcommand");
        commandMap.put("sts", "-1");
        commandMap.put("identity", "MD");
        this.commandState = commandMap;
        final CompositeDisposable disposables = this.disposables;
        // The pull result reaches onPullResponse on the main thread, which opens the receive
        // stream.
        Disposable disposable = Maybe.fromCallable(this::pull)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPullResponse, Throwable::printStackTrace);
        disposables.add(disposable);
        // The push runs at once on io; delay holds its result 300 ms before onPushResponse runs on
        // the main thread.
        Disposable disposable1 = Maybe.fromCallable(this::push)
                .subscribeOn(Schedulers.io())
                .delay(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPushResponse, Throwable::printStackTrace);
        disposables.add(disposable1);
    }

    public final void disconnect() {
        LogNUtils.i(TAG, "_disconnect");
        this.connected = false;
        if (this.workerHandler != null) {
            // Only the what-1 timer is removed here; message 0 stays queued.
            this.workerHandler.removeMessages(1);
        }
        if (this.receiveSocket != null) {
            // Closing makes a blocked receive() in receiveLoop throw SocketException, ending that
            // loop.
            this.receiveSocket.close();
            this.receiveSocket = null;
        }
        if (this.sendSocket != null) {
            this.sendSocket.close();
            this.sendSocket = null;
        }
        // Disposes everything added so far. takeOverTimer and the one-shot exit and AEB sends are
        // not in this composite.
        this.disposables.clear();
    }


}
