/*
 * Owns one WebRTC viewing connection bound to a single SurfaceViewRenderer. connect records the
 * callback and renderer, points the sink holder at the renderer and moves setup onto a private
 * single-thread executor, where it runs under lock. requestStats hands a PeerConnectionObserver to
 * the peer connection when one exists. close releases the connection, factory state and renderer
 * and shuts the executor down, so an instance serves one connect only, and VideoMonitorLogic
 * builds a new one per attempt.
 */
package net.mivabex.opmsdk.videomonitoring;

import android.content.Context;
import android.util.Log;

import app.render.EglHolder;
import app.video.RtcInfo;
import app.video.VideoSinkHolder;
import stats.PeerConnectionObserver;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.Logging;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SdpObserver;
import org.webrtc.SurfaceViewRenderer;

/**
 * 用来处理RTC连接的逻辑管理类
 */
public final class WebRtcConnectManager implements DataChannel.Observer, SdpObserver {

    public PeerConnection peerConnection;

    public RtcInfo params;

    public interface ConnectionCallback {

    }

    public ConnectionCallback callback;

    //单个RTC连接时，对应的Renderer
    public SurfaceViewRenderer renderer;
    //VideoSink通过renderTarget传入SurfaceViewRenderer
    public final VideoSinkHolder renderTarget = new VideoSinkHolder();
    public final ArrayList<VideoSinkHolder> renderTargets = new ArrayList<>();


    /**
     * Runs connect work off the caller's thread; once close shuts it down, it accepts no further
     * tasks.
     */
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    //连接过程的同步锁
    public final Object lock = new Object();

    /**
     * Shared by all instances: receive video but not audio, with DTLS-SRTP key agreement turned
     * on.
     */
    public static MediaConstraints defaultConstraints = new MediaConstraints();

    static {
        defaultConstraints.a.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "false"));
        defaultConstraints.a.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        defaultConstraints.b.add(new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));
    }


    public void connect(Context context,RtcInfo rtcInfo,SurfaceViewRenderer surfaceViewRenderer,ConnectionCallback callback) {
        this.callback = callback;
        this.renderer = surfaceViewRenderer;
        renderTargets.add(renderTarget);

        // The sink is set under the holder's monitor, the same one close uses to clear it.
        synchronized (renderTarget) {
            renderTarget.sink = renderer;
        }

        executor.execute(() -> connectInternal(context,rtcInfo));
    }

    /**
     * Holding lock serializes setup for this instance.
     */
    private void connectInternal(Context context,RtcInfo rtcInfo) {
        synchronized(lock) {
            initFactory(context,rtcInfo);
            if (peerConnection != null) {
                peerConnection.b(this, defaultConstraints);
            }
        }
    }

    public void initFactory(Context context, RtcInfo rtcInfo) {
        this.params = rtcInfo;
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(context.getApplicationContext()).a());

        PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
        options.a = true;
        // Decoder and encoder factories share EglHolder's context, the one the activity's
        // renderers were initialised with.
        EglBase.Context eglContext = EglHolder.getEglContext();
        PeerConnectionFactory.c().setVideoDecoderFactory(new DefaultVideoDecoderFactory(eglContext)).setVideoEncoderFactory(new DefaultVideoEncoderFactory(eglContext, true, true)).setOptions(options).a();
        Logging.enableLogToDebugOutput(Logging.Severity.LS_ERROR);

    }

    /**
     * Does nothing until a peer connection exists; results go to a new PeerConnectionObserver
     * bound to this manager.
     */
    public void requestStats() {
        if (peerConnection != null) {
            peerConnection.d(new PeerConnectionObserver(this));
        }
    }

    /**
     * Close the peer connection and factory.
     */
    public void close() {
        Log.d("WebRtcConnectManager: ", "Closing peer connection.");
        if (peerConnection != null) {
            peerConnection.c();
            peerConnection = null;
        }
        Log.e("WebRtcConnectManager: ", "Closing peer connection factory.");
        Log.e("WebRtcConnectManager: ", "Closing peer connection done.");
        PeerConnectionFactory.h();
        PeerConnectionFactory.g();
        if (renderer != null) {
            renderer.d();
            renderer = null;
        }
        // Emptying the list and the holder's sink leaves this manager with no reference to the
        // renderer after close.
        renderTargets.clear();
        VideoSinkHolder holder = renderTarget;
        synchronized (holder) {
            holder.sink = null;
        }
        // After shutdown, a later connect on this instance is rejected by the executor.
        executor.shutdown();
    }

}
