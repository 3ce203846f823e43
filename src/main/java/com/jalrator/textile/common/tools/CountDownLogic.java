/*
 * Counts down whole seconds from a start instant on the elapsed-realtime clock, posting a tick to
 * a Handler every 500 ms. Each tick reports the remainder through Callback in two forms:
 * days-hours-minutes-seconds, and hours-minutes-seconds with days folded into hours. Configure
 * with setCallback and setStartTime before start. stop removes the pending tick and must be called
 * to release the runnable and whatever the callback holds.
 */
package com.jalrator.textile.common.tools;

import android.os.Handler;
import android.os.SystemClock;

public class CountDownLogic {

    private long totalSeconds;

    /**
     * Milliseconds on the SystemClock.elapsedRealtime scale, not wall-clock time; it defaults to
     * the moment of construction.
     */
    private long startTime;

    private Handler handler;

    private Runnable tickRunnable;

    private Callback callback;

    public interface Callback {
        /**
         * DHMS标准化时间格式回调
         *
         * @param day    天数
         * @param hour   小时
         * @param minute 分钟
         * @param second 秒
         */
        void onDhmsChanged(int day, int hour, int minute, int second);

        /**
         * HMS标准化时间格式回调
         *
         * @param hour   小时
         * @param minute 分钟
         * @param second 秒
         */
        void onHmsChanged(int hour, int minute, int second);
    }

    /**
     * 倒计时
     *
     * @param totalSeconds 开始到结束的秒
     */
    public CountDownLogic(long totalSeconds) {
        this.totalSeconds = totalSeconds;
        this.startTime = SystemClock.elapsedRealtime(); // 默认以开始时间为0计时
    }

    /**
     * 设置回调
     *
     * @param callback 回调
     * @return 返回自身
     */
    public CountDownLogic setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * 设置开始时间
     *
     * @param startTime 开始的毫秒数
     * @return 返回自身
     */
    public CountDownLogic setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    /**
     * 开始倒计时
     */
    public void start() {
        // A non-null handler means a countdown is running, or has finished without stop, so a
        // second start is ignored until stop clears it.
        if (null != handler) {
            return;
        }

        // The no-argument Handler binds to the calling thread's Looper, so start must run on a
        // thread that has one, and callbacks arrive on that thread.
        handler = new Handler();
        tickRunnable = new Runnable() {
            @Override
            public void run() {
                long nowTime = SystemClock.elapsedRealtime();
                // Integer division drops the partial second; e.g. 100 s total with 2,700 ms
                // elapsed gives 98.
                long leftSeconds = totalSeconds - (nowTime - startTime) / 1000;

                // Both callbacks get zeros once and the tick is not reposted, which ends the loop.
                if (leftSeconds <= 0) {
                    if (null != callback) {
                        callback.onDhmsChanged(0, 0, 0, 0);
                        callback.onHmsChanged(0, 0, 0);
                    }
                    return;
                }
                // E.g. 90,061 s left gives day 1, rest 3,661, hour 1, rest 61, minute 1, second 1;
                // the HMS form then gets 25:01:01.
                int day = (int) (leftSeconds / (24 * 60 * 60));
                long rest = leftSeconds - 24 * 60 * 60 * day;
                int hour = (int) (rest / (60 * 60));
                rest -= hour * 60 * 60;
                int minute = (int) (rest / 60);
                int second = (int) (rest - minute * 60);

                if (null != callback) {
                    callback.onDhmsChanged(day, hour, minute, second);
                    callback.onHmsChanged(hour + day * 24, minute, second);
                }

                handler.postDelayed(tickRunnable, 500);
            }
        };
        handler.post(tickRunnable);
    }

    /**
     * 停止倒计时，一定所调用，否则会导致无法释放上下文内容
     */
    public void stop() {
        if (null != handler) {
            handler.removeCallbacks(tickRunnable);
            handler = null;
        }
    }
}
