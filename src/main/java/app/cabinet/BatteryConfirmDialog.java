/*
 * Holds the state of the battery-compartment confirmation sheet and sends its open command.
 * sendOpenCommand calls operatePcu on an IO thread and handles the reply on the main thread. A
 * non-ok reply shows the server's hint and resends while retryCount is below maxRetries, then
 * restores the confirm button. User messages, including the distance check's refusal, go through a
 * main-looper Handler as what=1 messages, so they can be posted from any thread. The view fields
 * are set by BatteryConfirmBinder and are null until it runs.
 */
package app.cabinet;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.mivabex.opmsdk.R;
import net.mivabex.opmsdk.models.BatteryControlInfo;
import net.mivabex.opmsdk.models.ResponseResult;

import app.dialog2.BottomDialogFragment;
import app.network.ErrorMapper;
import vehicle.api.VehicleApiHolder;

public final class BatteryConfirmDialog {
    public BottomDialogFragment dialog;
    public CircularProgressIndicator progressIndicator;
    public TextView confirmText;
    public LinearLayout confirmLayout;
    public String tips;
    public FragmentActivity activity;

    public Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Toast.makeText(activity.getApplicationContext(), (String) msg.obj, Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * ConfirmClickListener resets retryCount to 0 before each new attempt, so these two fields
     * bound the resends per tap.
     */
    public int retryCount = 0;
    public int maxRetries = 1;

    @SuppressLint("CheckResult")
    public final void sendOpenCommand(BatteryControlInfo batteryControlInfo) {
        // Control 0 selects "batterycabinopen0"; any other value selects "batterycabinopen1".
        String cmd = batteryControlInfo.getControl() == 0 ? "batterycabinopen0" : "batterycabinopen1";

        BatteryConfirmDialog batteryConfirmDialog = this;
        VehicleApiHolder.getInstance().service.operatePcu(
                cmd, batteryControlInfo.getVin(), batteryControlInfo.getVinId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(Throwable::printStackTrace)
                .subscribe(
                    responseResult -> batteryConfirmDialog.handleResponse(batteryControlInfo, responseResult),
                    throwable -> batteryConfirmDialog.onRequestError(throwable)
                );
    }

    private void handleResponse(BatteryControlInfo batteryControlInfo, ResponseResult responseResult) {
        // A missing reply, code or hint ends handling with no message, leaving the indicator and
        // the button label as they were.
        if (responseResult == null || responseResult.getCode() == null || responseResult.getHit() == null) {
            return;
        }
        if (!responseResult.getCode().equals("ok")) {
            showMessage(responseResult.getHit());
            // Example with maxRetries 1: the first failure sees retryCount 0, resends, and moves
            // the count to 1. The second failure sees 1, restores the button and moves the count
            // to 2. Later failures at 2 only show the hint.
            if (retryCount < maxRetries) {
                sendOpenCommand(batteryControlInfo);
            } else if (retryCount == maxRetries) {
                confirmLayout.setBackgroundResource(R.drawable.shape_button_confirm_bg);
                confirmText.setText(this.activity.getResources().getText(R.string.confirm));
                progressIndicator.setVisibility(View.GONE);
                progressIndicator.setIndeterminate(false);
            }
            retryCount++;
            return;
        }
        // On success the spinner is stopped before the sheet closes, and the confirmation text
        // goes out through the same main-thread handler.
        progressIndicator.setVisibility(View.GONE);
        progressIndicator.setIndeterminate(false);
        showMessage("开锁指令已下发");
        dismissDialog();
    }

    /**
     * Clearing the field after dismissing makes a second call, such as a cancel tap after success,
     * do nothing.
     */
    public final void dismissDialog() {
        if (null != dialog) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * A request failure shows ErrorMapper's message and is not retried, unlike a non-ok reply.
     */
    private void onRequestError(Throwable error) {
        error.printStackTrace();
        showMessage(ErrorMapper.toErrorInfo(error).message);
    }

    public final void showMessage(String message) {
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = message;
        this.messageHandler.sendMessage(msg);
    }

    /**
     * Parses text such as "1.2km" (1200 m) or "850m" (850 m). "km" is tested first, so kilometre
     * strings are never read as metres. Text with neither unit stays at 0 and passes. A remainder
     * that is not a number makes parseDouble throw. A result of 1000 m or more posts the too-far
     * message and returns false.
     */
    public static boolean isDistanceAllowed(BatteryConfirmDialog batteryConfirmDialog, String distanceString) {
        double distanceMeters = 0;
        if (distanceString.contains("km")) {
            distanceMeters = Double.parseDouble(distanceString.replaceAll("km", "").trim()) * 1000;
        } else if (distanceString.contains("m")) {
            distanceMeters = Double.parseDouble(distanceString.replaceAll("m", "").trim());
        }
        Log.d("BatteryConfirmDialog", "requestOpenBatteryCompartmentDoor distance " + distanceMeters);
        if (distanceMeters >= 1000) {
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = "车辆的距离太远,无法执行该操作";
            batteryConfirmDialog.messageHandler.sendMessage(msg);
            return false;
        }
        return true;
    }
}
