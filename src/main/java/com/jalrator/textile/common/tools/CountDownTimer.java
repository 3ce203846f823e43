/*
 * Abstract countdown that calls onTick at a fixed interval with the milliseconds left, and
 * onFinish at the end, driven by a self-reposting message on a Handler. start fixes an absolute
 * stop time on the elapsed-realtime clock. Each message recomputes the remainder from that stop
 * time, so late delivery does not stretch the total. cancel and the handler share the lock on this
 * object.
 */
package com.jalrator.textile.common.tools;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class CountDownTimer {
    /**
     * 总时间毫秒数
     */
    private final long millisInFuture;

    /**
     * 间隔时间毫秒数
     */
    private final long countDownInterval;

    /**
     * 停止时间
     */
    private long stopTimeMillis;

    /**
     * 是否取消倒计时
     */
    private boolean cancelled = false;

    /**
     * @param millisInFuture    总时间毫秒数
     * @param countDownInterval 间隔时间毫秒数
     */
    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * 开始倒计时
     *
     * @return 返回自身
     */
    public synchronized final CountDownTimer start() {
        // A zero or negative duration calls onFinish synchronously inside start, with no onTick.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }

        stopTimeMillis = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(1));
        cancelled = false;
        return this;
    }

    /**
     * Created with the object, so it binds to the constructing thread's Looper, where both
     * callbacks then run.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            synchronized (CountDownTimer.this) {
                final long millisLeft = stopTimeMillis - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    onFinish();
                } else if (millisLeft < countDownInterval) {
                    sendMessageDelayed(obtainMessage(1), millisLeft);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();
                    while (delay < 0) delay += countDownInterval;
                    // Covers cancel called from inside onTick, where this message would be sent
                    // after removeMessages already ran.
                    if (!cancelled) {
                        sendMessageDelayed(obtainMessage(1), delay);
                    }
                }
            }
        }
    };

    /**
     * 取消倒计时
     */
    public synchronized final void cancel() {
        cancelled = true;
        handler.removeMessages(1);
    }

    /**
     * 剩余时间回调
     *
     * @param millisUntilFinished 剩余毫秒数
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * 倒计时结束时触发的方法
     */
    public abstract void onFinish();
}
