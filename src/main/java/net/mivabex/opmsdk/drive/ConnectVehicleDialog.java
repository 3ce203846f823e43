/*
 * Shows a bottom dialog that starts remote mode for one vehicle and reports an outcome through
 * ConnectResultCallback. When the dialog's view listener fires, onStartClick binds the views,
 * sends an activateVehiclePower request for the VIN and posts timeout message 1 for 1500 ms later.
 * Unless that message is removed, it delivers 99 to the callback on the main thread. The cancel
 * button and the dialog's cancel listener both go through cancelTimeout, which removes that
 * message and dismisses the dialog.
 */
package net.mivabex.opmsdk.drive;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.dialog2.BottomDialogFragment;

import com.mivabex.md.util.LogNUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.mivabex.opmsdk.R;
import net.mivabex.opmsdk.models.VehicleDetail;

import vehicle.api.VehicleApiHolder;

public final class ConnectVehicleDialog {


    public TextView confirmText;
    public TextView cancelText;
    public TextView tipsText;
    public View loadingView;
    public BottomDialogFragment connectingDialog;
    public ConnectResultCallback resultCallback;
    /**
     * Chooses the confirm action: 1 forwards 1 to the callback, and any other value restarts the
     * loading display. resetTips sets it back to 0.
     */
    public int retryState;
    public View titleView;


    public interface ConnectResultCallback {
        void onResult(int result);
    }

    @SuppressLint("CheckResult")
    public final void showDialog(FragmentActivity activity, final VehicleDetail vehicleInfo) {
        // Drops any dialog still held, so this object tracks at most one at a time.
        dismissDialog();
        BottomDialogFragment dialog = BottomDialogFragment.newInstance(activity.getSupportFragmentManager());
        dialog.layoutRes = R.layout.dialog_open_md;
        dialog.viewListener = v -> {
            onStartClick(vehicleInfo, v);
        };
        dialog.dimAmount = 0.9f;
        dialog.setCancelable(false);
        dialog.cancelOnTouchOutside = false;
        dialog.tag = "DialogConnectingMD";
        // Cancelling also removes the pending timeout, so no result arrives after the dialog is
        // gone.
        dialog.cancelListener = this::cancelTimeout;
        connectingDialog = dialog.showDialog();
    }

    @SuppressLint("CheckResult")
    public final void connectVehicle(final VehicleDetail vehicleInfo) {
        // Disposes the previous request so only the newest one stays subscribed.
        if (connectDisposable != null) {
            connectDisposable.dispose();
            connectDisposable = null;
        }
        // Runs on an io thread and is observed on the main thread. The result is ignored and
        // errors are only printed, so the value the callback gets comes from the timer or the
        // confirm button, not from this response.
        connectDisposable = VehicleApiHolder.getInstance().service
                .activateVehiclePower(vehicleInfo.getVin()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnError(Throwable::printStackTrace)
                .subscribe(result -> {
                }
                        , Throwable::printStackTrace);
    }

    /**
     * Same loading look, tip text and reset as the confirm button's non-retry path.
     */
    public final void connectVehicleBle() {
        LogNUtils.i("DialogConnectingMD", "connectVehicleBle ");
        showLoadingState();
        if (tipsText != null) {
            tipsText.setText("正在进入遥控模式");
        }
        resetTips();
    }

    private void onStartClick(VehicleDetail vehicleInfo, View v) {
        // Binding comes first so the button listeners exist before the request and timer start.
        bindViews(v);
        connectVehicle(vehicleInfo);
        timeoutHandler.sendEmptyMessageDelayed(1, 1500);
    }

    private void onCancelClick(View v) {
        cancelTimeout();
    }

    private void onConfirmClick(View v) {
        if (retryState == 1) {
            if (resultCallback != null) {
                resultCallback.onResult(retryState);
            }
        } else {
            showLoadingState();
            if (tipsText != null) {
                tipsText.setText("正在进入遥控模式");
            }
            resetTips();
        }
    }

    public Disposable connectDisposable;

    /**
     * A main-looper handler, so the callback runs on the UI thread; only message 1 acts.
     */
    public Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (resultCallback != null) {
                        resultCallback.onResult(99);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void cancelTimeout() {
        if (timeoutHandler != null) {
            timeoutHandler.removeMessages(1);
        }
        dismissDialog();
    }

    public final void dismissDialog() {
        if (connectingDialog != null) {
            // State loss is allowed so dismissal still works after the host activity has saved its
            // state; clearing the field makes repeat calls no-ops.
            connectingDialog.dismissAllowingStateLoss();
            connectingDialog = null;
        }
    }

    /**
     * hint is the empty string, so the first branch runs: the confirm button is hidden and its
     * text cleared. With retryState at 0, a later confirm tap takes the loading path.
     */
    public final void resetTips() {
        retryState = 0;
        String hint = "";
        if (TextUtils.isEmpty(hint)) {
            if (confirmText != null) {
                confirmText.clearAnimation();
                confirmText.setVisibility(View.GONE);
            }
        } else {
            if (confirmText == null) {
                return;
            }
            confirmText.clearAnimation();
            confirmText.setVisibility(View.VISIBLE);
        }
        if (confirmText != null) {
            confirmText.setText("");
        }
    }


    public final void showLoadingState() {
        if (loadingView != null) {
            loadingView.clearAnimation();
            loadingView.setVisibility(View.VISIBLE);
        }
        if (titleView != null) {
            titleView.clearAnimation();
            // INVISIBLE rather than GONE keeps the title's space in the layout while the spinner
            // shows.
            titleView.setVisibility(View.INVISIBLE);
        }
    }


    public final void bindViews(@NonNull View v) {
        tipsText = v.findViewById(R.id.tv_content_tips);
        cancelText = v.findViewById(R.id.tv_cancel);
        confirmText = v.findViewById(R.id.tv_confirm);
        loadingView = v.findViewById(R.id.dcr_loading);
        titleView = v.findViewById(R.id.tv_title_tips);
        String tips = "";
        if (!TextUtils.isEmpty(tips)) {
            tipsText.setText(tips);
        }
        // tv_cancel and tv_confirm must exist in the layout, since their listeners are set without
        // a null check.
        cancelText.setOnClickListener(this::onCancelClick);
        confirmText.setOnClickListener(this::onConfirmClick);
    }
}
