/*
 * Runs one background thread that reads `logcat` output for this app's own process. It appends
 * each matching line, with a timestamp in front, to `app.log` in a `wmsLog` folder under the app's
 * storage. `startCapture` starts the thread once, and `init` calls it when the `saveLog` setting
 * is empty or "1"; `start` records the pid and turns `capturing` on before the thread runs. While
 * capturing, `run` writes lines, flushes every 20 writes and rolls `app.log` into `app.log.1.log`
 * to `app.log.3.log` once it reaches 2MB. When `capturing` is false, `run` flushes once, tells the
 * `SwitchListener`, and sleeps in 200 ms steps.
 */
package com.jalrator.textile.common.tools;

import android.content.Context;
import android.text.TextUtils;

import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.textile.common.setting.SettingManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * LOGCat 以线程方式进行保存
 *
 * @Title LogCatUtil.java
 */
public class LogCatUtil extends Thread {
    private static final String TAG = "LogCatUtil";

    /**
     * Created on the first `getInstance` call and shared after that; it is volatile so the
     * double-checked lock there sees a fully built object.
     */
    private static volatile LogCatUtil instance;


    // 标记当前线程是否工作
    private volatile boolean capturing = false;

    // 标记进程ID
    private int processId;

    // 输出的log文件（超限时见 rollIfNeeded 滚动）
    private volatile File logFile;

    // 单个 log 文件上限 2MB，超过后 rolling
    private static final long MAX_FILE_SIZE = 2 * 1024 * 1024;
    // 历史文件数（app.log.1.log ~ app.log.3.log）
    private static final int MAX_ROLLING_FILES = 3;

    // 获取当前 log 文件，不存在时创建
    private File ensureLogFile() {
        // Once cached, the path is returned without checking that the file still exists; while the
        // directory is unavailable nothing is cached, so later calls try again.
        if (logFile != null) return logFile;
        File dir = getLogDir();
        if (dir == null) return null;
        File f = new File(dir, "app.log");
        if (!f.exists()) {
            try {
                File parent = f.getParentFile();
                if (parent != null && !parent.exists()) parent.mkdirs();
                // If creation fails the error is only logged, and the path is still cached and
                // returned.
                f.createNewFile();
            } catch (IOException e) {
                Logger.logThrowable(TAG, "createLogFile failed", e);
            }
        }
        logFile = f;
        return logFile;
    }

    // 日期格式化
    private final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);

    // 接口回调对象
    private volatile SwitchListener switchListener;

    // 控制通知标志
    private boolean notified = true;
    private boolean dirty = true;

    /**
     * Method-level `synchronized` plus the inner class lock means every caller gets the same
     * single instance.
     */
    public static synchronized LogCatUtil getInstance() {
        if (instance == null) {
            synchronized (LogCatUtil.class) {
                if (instance == null) {
                    Logger.d(TAG, "LogCatUtil == null创建一个新对象");
                    instance = new LogCatUtil();
                }
            }
        }

        return instance;
    }

    private LogCatUtil() {
        // Only names the thread; nothing runs until `start`.
        super("LogCatUtil");
    }

    // 缓存目录解析：优先 getExternalFilesDir("wmsLog")，不可用时 fallback 到 getFilesDir()/wmsLog
    private static File getLogDir() {
        Context ctx = null;
        // Any failure to get the app context counts as no context, and no directory is returned.
        try { ctx = ZData.getContext(); } catch (Throwable ignored) { }
        if (ctx == null) {
            return null;
        }
        // `getExternalFilesDir` returns null when external storage is unavailable, so internal
        // storage is used instead.
        File dir = ctx.getExternalFilesDir("wmsLog");
        if (dir == null) {
            dir = new File(ctx.getFilesDir(), "wmsLog");
        }
        if (!dir.exists()) {
            // A directory that cannot be created gives null, and callers then skip logging.
            if (!dir.mkdirs()) {
                return null;
            }
        }
        return dir;
    }

    /**
     * The `context` argument is unused. An empty or unset `saveLog` counts as on, any value other
     * than "1" turns capture off, and errors are logged rather than thrown.
     */
    public static void init(Context context) {
        try {
            String saveLog = SettingManager.getString("saveLog");
            if (TextUtils.isEmpty(saveLog) ? true : "1".equals(saveLog)) {
                startCapture();
            }
        } catch (Throwable e) {
            Logger.logThrowable(TAG, "init failed", e);
        }
    }

    // 按编号从小到大找第一个非空的 rolled 文件
    private File findNonEmptyRolledFile() {
        try {
            File dir = getLogDir();
            if (dir == null) {
                return null;
            }
            // `app.log.1.log` is checked first because a roll always moves the newest full file
            // there; any exception gives null.
            for (int i = 1; i <= MAX_ROLLING_FILES; i++) {
                File rolled = new File(dir, "app.log." + i + ".log");
                if (rolled.exists() && rolled.length() > 0) {
                    return rolled;
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Does nothing below 2MB. Otherwise it deletes slot 3, shifts 2→3 and 1→2, renames the current
     * file to slot 1 and creates an empty `app.log`; rename and create results are not checked.
     */
    private void rollIfNeeded(File currentFile) {
        try {
            if (currentFile == null || !currentFile.exists()) return;
            if (currentFile.length() < MAX_FILE_SIZE) return;

            File dir = currentFile.getParentFile();
            // 最旧文件（最大序号）滚出
            File oldest = new File(dir, "app.log." + MAX_ROLLING_FILES + ".log");
            // The highest slot is cleared first so the shift below has a free target.
            if (oldest.exists()) oldest.delete();

            // 向上移动 app.log.2→3, app.log.1→2
            for (int i = MAX_ROLLING_FILES - 1; i >= 1; i--) {
                File from = new File(dir, "app.log." + i + ".log");
                File to = new File(dir, "app.log." + (i + 1) + ".log");
                if (from.exists()) from.renameTo(to);
            }

            // 当前文件移为序号 1
            File newNum1 = new File(dir, "app.log.1.log");
            // The `File` object still names `app.log` after the rename, so the next step recreates
            // an empty file at that path.
            currentFile.renameTo(newNum1);

            // 新建 app.log
            currentFile.createNewFile();
            logFile = currentFile;
        } catch (Throwable e) {
            Logger.logThrowable(TAG, "rollIfNeed failed", e);
        }
    }

    /**
     * 启动线程
     *
     */
    public static void startCapture() {
        LogCatUtil logcat = getInstance();
        // Only a NEW thread is started; after the thread ends it is TERMINATED, and a Java thread
        // cannot be restarted, so later calls do nothing.
        if (logcat.getState() == Thread.State.NEW) {
            logcat.start();
        }
    }

    /**
     * 获取当前输出的LOG文件（包含完整路径）。
     * 当 logcat 刚 rolling 后，app.log 可能为空。
     * 此时会返回最近一个有内容的 rolled log 文件。
     */
    public File getCurrentLogFile() {
        File current = ensureLogFile();
        if (current == null) return null;
        // Right after a roll, `app.log` is 0 bytes, so the call returns `app.log.1.log`; a missing
        // `app.log` is still returned as its path.
        if (current.exists() && current.length() == 0) {
            File rolledFile = findNonEmptyRolledFile();
            if (rolledFile != null) return rolledFile;
        }
        return current;
    }

    /**
     * 当前是否处于捕获 logcat 状态
     */
    public boolean isCapturing() {
        return capturing;
    }

    public void setSwitchListener(SwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    /**
     * False pauses the running loop and true resumes it; neither value starts the thread.
     */
    public void setCapturing(boolean capturing) {
        this.capturing = capturing;
    }

    /**
     * `run` passes 100 on success and 200 on failure, with a short message.
     */
    public interface SwitchListener {
        void onCapturing(int code, String message);

        void onPaused(int code, String message);
    }

    @SuppressWarnings("resource")
    @Override
    public void run() {
        Process process = null;
        OutputStreamWriter out = null;
        BufferedReader reader = null;
        // 捕获 PID 命令
        String[] cmds = new String[]{"logcat", "-v", "threadtime", "--pid=" + this.processId};

        try {
            // 启动 logcat，合并错误输出
            process = new ProcessBuilder().command(cmds).redirectErrorStream(true).start();
            // 添加持久化操作
            File currentFile = ensureLogFile();
            if (currentFile == null) {
                // 目录不可用，放弃捕获
                Logger.e(TAG, "log dir unavailable, capture aborted");
                // The `logcat` process has already started here; the `finally` block destroys it.
                return;
            }
            // Append mode keeps lines from earlier runs in the same file.
            out = new OutputStreamWriter(new FileOutputStream(currentFile, true), "UTF-8");

            // 读取 logcat 输出 —— 只保留含本进程 PID 的行
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 8192);

            String line;
            int writeCount = 0;
            // The loop ends on interrupt, on end of the `logcat` stream, or on an IOException.
            while (!isInterrupted()) {
                // 捕获状态
                if (capturing) {
                    if (switchListener != null && notified) {
                        switchListener.onCapturing(100, "success");
                    }
                    // This blocks until a line arrives, so a pause set meanwhile takes effect only
                    // after the next line.
                    line = reader.readLine();
                    if (null == line) {
                        break;
                    }
                    // On top of `--pid`, the line must also contain the pid digits somewhere as
                    // text.
                    if (!TextUtils.isEmpty(line) && line.contains(String.valueOf(processId))) {
                        // Each written line is the write time, two spaces, then `logcat`'s line
                        // unchanged.
                        out.write(String.format("%s  %s\n", df.format(System.currentTimeMillis()), line));
                        // 每 20 条 flush 一次，并检查是否需要 rolling
                        if (++writeCount % 20 == 0) {
                            out.flush();
                            long sizeBeforeRoll = currentFile.length();
                            rollIfNeeded(currentFile);
                            // A roll renames the open file to `app.log.1.log` and leaves an empty
                            // `app.log`, so the length drops; the writer still points at the
                            // renamed file and must be reopened on the new one.
                            if (currentFile.length() < sizeBeforeRoll) {
                                // 已滚动：重新打开新的 app.log
                                out.close();
                                out = new OutputStreamWriter(new FileOutputStream(currentFile, true), "UTF-8");
                            }
                        }
                        // After a write, `onCapturing` stops repeating and a later pause knows it
                        // must flush.
                        notified = false;
                        dirty = true;
                    }
                }
                // 暂停状态：flush 文件并通知
                else {
                    // Only the first paused pass after writes flushes and reports; with no
                    // listener set, nothing is flushed on pause.
                    if (switchListener != null && dirty) {
                        try {
                            out.flush();
                            switchListener.onPaused(100, "success");
                        } catch (IOException e) {
                            switchListener.onPaused(200, "fail IO flush Fail");
                        }
                        notified = true;
                        dirty = false;
                    }
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        // Setting the interrupt flag again makes the `while` condition end the
                        // loop.
                        this.interrupt();
                    }
                }
            }
        } catch (IOException e) {
            // Covers failures in starting `logcat`, opening the file, reading and writing; the
            // listener gets code 200 with the exception message.
            Logger.logThrowable(TAG, "logcat read failed", e);
            if (switchListener != null) {
                switchListener.onCapturing(200, e.getMessage());
            }
        } finally {
            // Cleanup ignores its own errors so that each step still runs and the `logcat` process
            // is always destroyed.
            if (out != null) {
                try {
                    out.flush();
                } catch (IOException e1) {
                }
                try {
                    out.close();
                } catch (IOException e1) {
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
    }

    @Override
    public synchronized void start() {
        // Both fields are set before `super.start()` so the new thread sees them; a second call on
        // a started thread throws IllegalThreadStateException.
        capturing = true;
        processId = android.os.Process.myPid();
        super.start();
    }

}
