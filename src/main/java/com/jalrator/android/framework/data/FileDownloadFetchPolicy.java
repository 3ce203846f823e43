/*
 * Downloads a response stream into a file and reports the result through miner.deliverFile, either
 * with the response code and message or with failure code 1 (no connection) or 2 (connected but
 * failed). Without a listener the body is copied with buffered streams and no progress. With a
 * listener, copyHead first reads up to 100 KB. A stream that ends sooner gets a fixed, timed
 * animation posted to the main looper, and the rest of its copy runs on its own thread. A larger
 * stream is copied on the calling thread, and its progress moves through stages that advance by
 * elapsed time or by bytes copied. doFetch sets lastProgressTime before any copy, and both
 * progress paths measure from it.
 */
package com.jalrator.android.framework.data;

import android.os.Handler;
import android.os.Looper;

import com.jalrator.android.framework.data.util.NetworkStatus;
import com.jalrator.android.framework.util.CloseableUtil;
import com.jalrator.android.framework.util.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 下载文件的获取策略，可选回调下载进度
 */
class FileDownloadFetchPolicy extends FetchPolicy {
    /**
     * Target file. FileOutputStream replaces its contents on each fetch, and the same File is
     * passed to every deliverFile call, failures included.
     */
    File file;

    /**
     * When null, doFetch takes the plain copy path with no progress calls. Otherwise it receives
     * whole percentages ending with 100.
     */
    ProgressListener listener;

    /**
     * Start of the current stage. Stage time estimates are measured from it, and it is reset to
     * the current time whenever the stage advances.
     */
    private long lastStepTime;
    /**
     * Set when doFetch begins. The 200 ms report throttle of copyWithProgress and the 1000 ms
     * minimum of the small-file path both count from it.
     */
    private long lastProgressTime;
    /**
     * Six boundaries give five stages: stage i covers stepPercents[i] to stepPercents[i+1], and
     * index 5 means finished.
     */
    private final int[] stepPercents = {0, 10, 30, 60, 85, 100}; // 各阶段的进度百分比边界
    /**
     * Current stage, from 0 to 5. copyWithProgress caps it at 5, where every progress computation
     * returns 100.
     */
    private int stepIndex = 0;
    /**
     * Bytes copied since the current stage began. It is compared against the stage size estimate
     * and zeroed on each advance.
     */
    private long bytesSinceStep = 0;
    /**
     * Read in doFetch's finally to decide whether the streams are closed there or later by the
     * background copy.
     */
    private boolean isSmallFile = false;

    /**
     * On a new thread, posts each integer from `from` to `to` inclusive to the listener on the
     * main looper, sleeping duration/(to - from) ms between posts, then posts callback the same
     * way. For 0→30 over 300 ms the step is 10 ms and 31 values go out, so it takes about 310 ms.
     * `to` must exceed `from`.
     */
    private void simulateProgress(int from, int to, int duration, Runnable callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int interval = duration / (to - from);
                for (int i = from; i <= to; i++) {
                    final int p = i;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(p);
                        }
                    });
                    try {
                        Thread.sleep(interval);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(callback);
                }
            }
        }).start();
    }

    /**
     * Maps a 0–100 share of the current stage onto that stage's band. With stepIndex 2 (band
     * 30..60) and rawPercent 50, the result is 30 + 50*30/100 = 45. Integer division truncates.
     */
    private int computeStepProgress(int rawPercent) {
        if (stepIndex >= stepPercents.length - 1) return 100;
        int startPercent = stepPercents[stepIndex];
        int endPercent = stepPercents[stepIndex + 1];
        int mapped = startPercent + (rawPercent * (endPercent - startPercent) / 100);
        return mapped;
    }

    /**
     * 计算当前阶段时间进度 [0,100]
     */
    private int computeTimeProgress(long now) {
        if (stepIndex >= stepPercents.length - 1) return 100;

        // Percent of this stage's estimated time already used. At stage 2 (10000 ms), 4000 ms
        // elapsed gives 40.
        long elapsed = now - lastStepTime;
        // Must match the table in shouldAdvanceStep: copyWithProgress keeps this percent within
        // 100 only because a stage advances once its elapsed time exceeds this same estimate.
        int[] stepEstimatedTime = {2000, 5000, 10000, 15000, 10000};
        if (stepIndex < stepEstimatedTime.length) {
            return (int) (elapsed * 100 / stepEstimatedTime[stepIndex]);
        }
        return 0;
    }

    /**
     * A stage ends on whichever comes first, its time estimate or its size estimate. At stage 1, 2
     * MB is 2,097,152 bytes, so the stage ends once more than that has been copied since it began,
     * even if fewer than 5000 ms have passed.
     */
    private boolean shouldAdvanceStep(long now) {
        long elapsed = now - lastStepTime;
        int[] stepEstimatedTime = {2000, 5000, 10000, 15000, 10000}; // ms

        if (stepIndex < stepEstimatedTime.length && elapsed > stepEstimatedTime[stepIndex]) {
            return true;
        }
        double sizeMB = bytesSinceStep / (1024.0 * 1024.0);
        double[] stepEstimatedSizeMB = {0.5, 2.0, 5.0, 10.0, 5.0};
        if (stepIndex < stepEstimatedSizeMB.length && sizeMB > stepEstimatedSizeMB[stepIndex]) {
            return true;
        }
        return false;
    }

    /**
     * Runs on the calling thread and calls the listener directly, unlike simulateProgress.
     * Progress follows the stage rules, not the share of the file copied. The final 100 and
     * deliverFile come only after end of stream and flush, and closing the streams is left to
     * doFetch.
     */
    private void copyWithProgress(InputStream input, OutputStream output, StreamResponse response) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        long lastUpdate = lastProgressTime;

        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
            bytesSinceStep += read;

            long now = System.currentTimeMillis();
            if (shouldAdvanceStep(now)) {
                // Capped at the last index. Once past stage 4, both computations return 100, so
                // every later report is 100.
                stepIndex = Math.min(stepIndex + 1, stepPercents.length - 1);
                lastStepTime = now;
                bytesSinceStep = 0;
            }

            int timeProgress = computeTimeProgress(now); // [0,100] 当前阶段时间进度
            int displayProgress = computeStepProgress(timeProgress);
            if (now - lastUpdate >= 200) { // 限制频率
                listener.onProgress(displayProgress);
                lastUpdate = now;
            }
        }
        output.flush();
        listener.onProgress(100);
        miner.deliverFile(response.code, file, response.message);
    }

    /**
     * Returns at once. The 0→30 (300 ms) and 30→70 (400 ms) animations run first, then the
     * remaining bytes are copied and both streams closed. After that comes the 70→100 (300 ms)
     * animation and delivery; a copy error is delivered as a failure without them. The copy and
     * the padding sleep run on a thread of their own, started from the callback posted to the main
     * looper.
     */
    private void copyInBackground(InputStream input, OutputStream output, StreamResponse response) {
        simulateProgress(0, 30, 300, new Runnable() {
            @Override
            public void run() {
                simulateProgress(30, 70, 400, new Runnable() {
                    @Override
                    public void run() {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // For a small file, copyHead already hit end of stream, so this
                                // loop normally reads nothing more. Both streams stay open until
                                // the finally below, because doFetch skips closing them on this
                                // path.
                                byte[] buffer = new byte[4096];
                                int read;
                                try {
                                    while ((read = input.read(buffer)) != -1) {
                                        output.write(buffer, 0, read);
                                    }
                                    output.flush();
                                } catch (Exception e) {
                                    // A copy error is delivered at once as a failure, as in doFetch.
                                    e.printStackTrace();
                                    miner.deliverFile(NetworkStatus.isConnected(ZData.getContext()) ? 2 : 1, file, null);
                                    return;
                                } finally {
                                    CloseableUtil.close(input);
                                    CloseableUtil.close(output);
                                }

                                // Pads so that at least 1000 ms separate the start of doFetch from
                                // the final animation. If 850 ms have passed, it sleeps 150 ms.
                                long spentTime = System.currentTimeMillis() - lastProgressTime;
                                long minDuration = 1000;
                                if (spentTime < minDuration) {
                                    try {
                                        Thread.sleep(minDuration - spentTime);
                                    } catch (InterruptedException e) {
                                        Thread.currentThread().interrupt();
                                    }
                                }

                                simulateProgress(70, 100, 300, new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onProgress(100);
                                        miner.deliverFile(response.code, file, response.message);
                                    }
                                });
                            }
                        }).start();
                    }
                });
            }
        });
    }

    /**
     * Copies until at least 100 KB are written or the stream ends, so a small file is read whole
     * here, off the main thread. These bytes are already in output, so the following copy
     * continues from where this one stopped.
     */
    private Pair<Long, Boolean> copyHead(InputStream input, OutputStream output) throws IOException {
        long headSize = 0;
        int maxHead = 100 * 1024;
        long read;
        byte[] buffer = new byte[4096];
        while (headSize < maxHead && (read = input.read(buffer)) != -1) {
            output.write(buffer, 0, (int) read);
            headSize += read;
        }
        // If every read fills the buffer, a stream of exactly 102,400 bytes takes 25 full reads.
        // The loop stops before seeing end of stream, so that stream counts as large.
        boolean smallFile = headSize < 100 * 1024;
        return new Pair<>(headSize, smallFile);
    }

    @Override
    protected void doFetch(boolean isFirstRetrying) {
        int failCode;
        if (listener != null) {
            InputStream inputStream = null;
            OutputStream outputStream = null;
            // Only IOException is caught here. For small files the copy finishes and reports on
            // other threads after this method has returned.
            try {
                lastProgressTime = System.currentTimeMillis();
                StreamResponse streamResponse = fetchStream(miner);
                inputStream = streamResponse.stream;
                outputStream = new FileOutputStream(file);

                Pair<Long, Boolean> result = copyHead(inputStream, outputStream);
                isSmallFile = result.second;
                if (isSmallFile) {
                    copyInBackground(inputStream, outputStream, streamResponse);
                } else {
                    copyWithProgress(inputStream, outputStream, streamResponse);
                }
            } catch (IOException e) {
                Logger.error("FileDownloadFetchPolicy", e.getMessage());
                // Codes 1 and 2 are NetworkError.DISCONNECTED and NetworkError.FAILED.
                if (!NetworkStatus.isConnected(ZData.getContext())) {
                    failCode = 1;
                } else {
                    failCode = 2;
                }
                miner.deliverFile(failCode, file, null);

            } finally {
                // Runs as soon as the chosen copy method returns. The small-file copy is still
                // pending then, and closes both streams itself when done.
                if (!isSmallFile) {
                    CloseableUtil.close(inputStream);
                    CloseableUtil.close(outputStream);
                }
            }
            return;
        }
        // Plain path with no listener. A response whose stream is null is reported with the
        // response's own code, for example deliverFile(404, file, null).
        StreamResponse streamResponse = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            streamResponse = fetchStream(miner);
            if (streamResponse.stream != null) {
                inputStream = new BufferedInputStream(streamResponse.stream);
                outputStream = new BufferedOutputStream(new FileOutputStream(file));

                byte[] buffer = new byte[4096];
                int count;
                while ((count = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, count);
                }
                outputStream.flush();
                miner.deliverFile(streamResponse.code, file, streamResponse.message);
                // The finally below still closes both streams after this return.
                return;
            }
        } catch (Exception e) {
            // A failed copy is reported like a failed request, by the connectivity check.
            streamResponse = null;
        } finally {
            CloseableUtil.close(inputStream);
            CloseableUtil.close(outputStream);
        }

        // streamResponse is non-null here only when its stream was null. A successful copy has
        // already returned, and any exception set it to null.
        if (streamResponse != null) {
            failCode = streamResponse.code;
        } else if (!NetworkStatus.isConnected(ZData.getContext())) {
            failCode = 1;
        } else {
            failCode = 2;
        }
        miner.deliverFile(failCode, file, null);
    }

    FileDownloadFetchPolicy(DataMiner miner, File file) {
        super(miner);
        this.file = file;
    }

    FileDownloadFetchPolicy(DataMiner miner, File file, ProgressListener listener) {
        super(miner);
        this.file = file;
        this.listener = listener;
    }

    /**
     * Immutable two-value holder. copyHead puts the bytes written in first and the small-file flag
     * in second, and doFetch reads only second.
     */
    static class Pair<F, S> {
        public final F first;
        public final S second;

        public Pair(F first, S second) {
            this.first = first;
            this.second = second;
        }
    }
}
