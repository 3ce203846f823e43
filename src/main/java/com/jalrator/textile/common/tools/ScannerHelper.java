/*
 * Passes barcodes from a scanner broadcast to a callback while the registering activity is in
 * front. `registerScanReceiver` builds a receiver for `ReceivedCodeUtil`'s action and a lifecycle
 * listener. That listener registers the receiver on resume and unregisters it on pause, and is
 * attached to the `BaseActivity`. The receiver also drops broadcasts unless `isTopActivity`
 * matches.
 */
package com.jalrator.textile.common.tools;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;

import java.util.List;

public class ScannerHelper {
    /**
     * Compares the context's class name with the top activity of the first running task; any
     * context that is not an Activity, or an empty task list, gives false.
     */
    public static boolean isTopActivity(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        String cmdName = context.getClass().getName();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
            return cmdName.equals(runningTaskInfos.get(0).topActivity.getClassName());
        } else {
            return false;
        }
    }

    public static BaseActivity.OnActivityLifeCycleChangeListener registerScanReceiver(final Context context, final OnCallBack callBack) {
        // A null context registers nothing and returns null. Any other context must be a
        // `BaseActivity`, or the cast below fails.
        if (context == null) {
            return null;
        }
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (!isTopActivity(c)) {
                    return;
                }
                // The action is compared again, and the barcode is read under the model's extra
                // key; a missing extra gives the callback null.
                if (StringUtil.isEqual(ReceivedCodeUtil.getScanAction(), intent.getAction())) {
                    String barCode = intent.getStringExtra(ReceivedCodeUtil.getExtraKey());
                    if (callBack != null) {
                        callBack.onScanResult(barCode);
                    }
                }
            }
        };
        // The action is fixed when this method runs, from the current `Build.MODEL`.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ReceivedCodeUtil.getScanAction());
        Log.e("扫描", "广播action: " + ReceivedCodeUtil.getScanAction());
        BaseActivity.OnActivityLifeCycleChangeListener listener = new BaseActivity.SimpleOnActivityLifeCycleChangedListener() {
            @Override
            public void onActivityPause() {
                super.onActivityPause();
                try {
                    // Errors from unregistering, such as a receiver that was never registered, are
                    // printed and ignored.
                    context.unregisterReceiver(receiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onActivityResume() {
                super.onActivityResume();
                // The receiver is registered only between resume and pause, so scans arriving
                // while paused are not delivered.
                context.registerReceiver(receiver, intentFilter);
            }
        };
        ((BaseActivity)context).addLifeCycleListener(listener);
        // Returned so the caller keeps a handle to the attached listener.
        return listener;
    }

    public interface OnCallBack{
        void onScanResult(String val);
    }
}
