/*
 * Shows a warning toast when, one second after checkHijack is called, the foreground process is
 * neither this app nor on a whitelist. The whitelist is built once into a static list from
 * installed system apps plus three fixed package names. On API 21 and up the foreground name comes
 * from process importance and a reflected processState field; below that it comes from the top
 * running task. The warning text is a shared static string that setMessage can replace before a
 * check.
 */
package com.jalrator.textile.common.tools;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.Gravity;
import android.widget.Toast;

import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AntiHijack {

    /**
     * Shared by all checks; if empty when the toast is built it is set to the default warning,
     * which then stays for later calls.
     */
    public static String message;

    /**
     * Static and filled only by the first load that finds it empty, so apps installed later are
     * not picked up during the process's life.
     */
    private static List<String> whiteList = new ArrayList<>();

    private static void loadWhiteList(Context context) {
        if (ListUtil.isListEmpty(whiteList)) {
            PackageManager packageManager = context.getPackageManager();
            List<ApplicationInfo> installedApps = packageManager.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
            // Sorting only orders the list; membership is checked by a linear scan, so the order
            // never changes the result.
            Collections.sort(installedApps, new ApplicationInfo.DisplayNameComparator(packageManager));

            for (ApplicationInfo installedApp : installedApps) {
                // Only apps carrying the system flag are added from the installed list.
                if ((installedApp.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    whiteList.add(installedApp.packageName);
                }
            }

            /**
             * 先加上支付宝，微信，qq
             */
            // 支付宝
            whiteList.add("com.eg.android.AlipayGphone");
            // qq
            whiteList.add("com.tencent.mqq");
            // 微信
            whiteList.add("com.tencent.mm");
        }
    }


    public static void setMessage(String message) {
        AntiHijack.message = message;
    }

    public static void checkHijack(final Context context) {
        TaskUtil.postMainDelayed(new Runnable() {
            @Override
            public void run() {
                if (context == null) {
                    return;
                }
                loadWhiteList(context);
                int sdkInt = 0;       // 系统版本号
                try {
                    // Parses the SDK string; if it is not a number, sdkInt stays 0 and the check
                    // takes the pre-Lollipop path.
                    sdkInt = Integer.valueOf(Build.VERSION.SDK);
                } catch (NumberFormatException e) {
                }

                String processName = null;
                if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                    processName = getForegroundProcessName(context);
                } else {
                    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                    if (am != null) {
                        // Below API 21 the package of the single topmost task is taken as the
                        // foreground name.
                        processName = am.getRunningTasks(1).get(0).topActivity.getPackageName();
                    }
                }

                // 若是自己app在前台，直接退出
                if (StringUtil.isEqual(processName, context.getPackageName())) {
                    return;
                }

                // A null foreground name never equals an entry, so an unknown foreground also
                // counts as background and triggers the toast.
                boolean backGround = true;
                for (String packageName : whiteList) {
                    if (packageName.equals(processName)) {
                        backGround = false;
                        break;
                    }
                }

                if (backGround) {
                    // The toast is posted as its own task through postMain from inside the delayed
                    // task.
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            message = StringUtil.isEmpty(message) ? "APP已进入后台，填写信息时请谨慎" : message;
                            Toast toast =
                                    Toast.makeText(context, message, Toast.LENGTH_SHORT);
                            // Anchored to the bottom edge with a 50 pixel upward offset.
                            toast.setGravity(Gravity.BOTTOM, 0, 50);
                            toast.show();
                        }
                    });
                }
            }
        }, 1000);
    }

    /**
     * Returns the process name of the first running process whose importance is
     * IMPORTANCE_FOREGROUND and whose processState equals 2, or null when the process list is null
     * or nothing matches.
     */
    public static String getForegroundProcessName(Context context) {
        String topPackageName = null;

        Field processStateField = null;
        try {
            // If this lookup fails the field stays null, each getInt below throws into its catch,
            // state stays null and no process matches.
            processStateField = ActivityManager.RunningAppProcessInfo.class
                    .getDeclaredField("processState");
        } catch (Exception e) {
            e.printStackTrace();
        }

        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> runningAppProcessInfoList = mActivityManager
                .getRunningAppProcesses();
        if (null == runningAppProcessInfoList) {
            return null;
        }

        RunningAppProcessInfo foregroundProcess = null;
        for (int i = 0; i < runningAppProcessInfoList.size(); i++) {
            RunningAppProcessInfo process = runningAppProcessInfoList.get(i);
            if (process.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                Integer state = null;
                try {
                    state = processStateField.getInt(process);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The loop stops at the first process passing both tests, so list order decides
                // between several matches.
                if (state != null && state == 2) {
                    foregroundProcess = process;
                    break;
                }
            }
        }

        if (foregroundProcess != null) {
            topPackageName = foregroundProcess.processName;
        }
        return topPackageName;
    }
}
