/*
 * Drives a staged progress readout for a listener: 0 to 30 over about 300 ms, then 30 to 70 over
 * about 400 ms, then 70 to 90 over about 300 ms, where it holds. The last stage starts no sooner
 * than one second after the caller's start time. Each stage counts on a background thread and
 * posts every value to the main looper, so the listener is called on the main thread. A stage's
 * completion callback is posted there too, and it starts the next stage.
 */
package com.pririvel.seller.view;

import android.os.Handler;
import android.os.Looper;

import com.jalrator.android.framework.data.ProgressListener;

public class ProgressAssistUtil {

    /**
     * Read on the main thread each time a posted value runs, so setting or clearing the listener
     * mid-run affects the values still queued.
     */
    ProgressListener listener;

    public void setProgressListener(ProgressListener listener) {
        this.listener = listener;
    }

    // 直接使用 Thread 启动进度动画
    private void animateProgress(int start, int end, int delayMillis, Runnable onComplete) {
        new Thread(() -> {
            int range = end - start;
            // Sleep per step, by integer division: 300 ms over a range of 30 gives 10 ms. The loop
            // emits range + 1 values, so a stage runs a little over its nominal time.
            int interval = delayMillis / range;

            for (int i = start; i <= end; i++) {
                final int value = i;
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (listener != null) {
                        listener.onProgress(value);
                    }
                });
                try {
                    Thread.sleep(interval);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and keeps looping. Each later sleep then throws
                    // at once, so the remaining values post without delay.
                    Thread.currentThread().interrupt();
                }
            }

            if (onComplete != null) {
                new Handler(Looper.getMainLooper()).post(onComplete);
            }
        }).start();
    }

    // 主方法：启动整个流程
    public void startProgress(long startTime) {
        // 0 ~ 30% 用时 300ms
        animateProgress(0, 30, 300, () -> {
            // 30% ~ 70% 用时 400ms
            animateProgress(30, 70, 400, () -> {
                // 控制从 startTime 起最短 1 秒
                long elapsed = System.currentTimeMillis() - startTime;
                // This callback is posted to the main looper, so the next stage is scheduled
                // to start once 1000 ms have passed since startTime.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // 70% ~ 90% 用时 300ms
                    animateProgress(70, 90, 300, () -> {
                        // 停在 90%
                        if (listener != null) {
                            // Sends 90 again after the last stage, which already emitted it as its
                            // final value.
                            listener.onProgress(90);
                        }
                    });
                }, Math.max(0, 1000 - elapsed));
            });
        });
    }

}
