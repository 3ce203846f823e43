/*
 * Drives a non-cancelable bottom dialog through the checks that come before remote takeover of a
 * vehicle. show() builds the dialog; its view callback binds the buttons and fetches vehicle
 * detail, and the result is then routed by speed, online state and power state. A sleeping vehicle
 * is woken and rechecked after 700 ms, and finally the phone-to-vehicle distance is compared with
 * the vehicle's allowed maximum. Within range it hands off to CellularManager; out of range or on
 * failure it rewrites the texts and buttons instead.
 */
package net.mivabex.opmsdk.drive;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.mivabex.md.util.LogNUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.data.ClipboardUtils;
import app.data.EventUploader;
import app.data.LocationManager;
import app.data.PreferencesUtils;
import app.data.ToastUtils2;
import app.cellular.CellularManager;
import app.dialog2.BottomDialogFragment;
import vehicle.api.VehicleApiHolder;

import net.mivabex.opmsdk.R;
import net.mivabex.opmsdk.models.MDEvent;
import net.mivabex.opmsdk.models.ResponseResult;
import net.mivabex.opmsdk.models.VDRequest;
import net.mivabex.opmsdk.models.VehicleDetail;

/**
 * 连接遥控模式中的接管弹框
 */
public final class RtpConnectingDialog {

    /**
     * Receives the outcome: onSelected gets the confirm mode only when that mode is 1, and onClose
     * is sent on cancel or when the vehicle is moving too fast.
     */
    public interface ConnectingCallback {
        void onSelected(int mode);

        void onClose();
    }

    public ConnectingCallback listener;
    public View titleView, loadingView;
    /**
     * Set by setConfirmText: 1 when confirm means scan to control, and 0 otherwise. onConfirmClick
     * reads it to choose between forwarding and retrying.
     */
    public int mode;
    /**
     * The pending post-wake distance check and its handler are cleared together, so a cancel can
     * remove the callback before it runs.
     */
    public Runnable delayedCheck;
    public Handler handler;
    /**
     * If either this flag or outOfRange is set, the loading view is hidden and the title view
     * shown; connectRtp and a retry clear both flags.
     */
    public boolean offline = false;
    /**
     * Holds the single in-flight network call; each new request disposes the previous one first,
     * so only the latest response updates the dialog.
     */
    public Disposable disposable;
    public boolean outOfRange;

    public BottomDialogFragment connectDialog;
    public TextView tipsView, cancelView, confirmView;
    public VehicleDetail vehicle;

    /** 初始化接管弹窗 */
    public final void show(FragmentActivity activity, VehicleDetail vehicle) {
        // Any dialog already showing is closed first, so repeated show calls leave a single
        // dialog.
        dismissDialog();

        BottomDialogFragment dialog = BottomDialogFragment.newInstance(activity.getSupportFragmentManager());
        // The view callback runs once the layout exists, so views are bound before the first
        // detail request starts.
        dialog.viewListener = view -> onOpenClick(vehicle, view);
        dialog.layoutRes = R.layout.dialog_open_md;
        dialog.dimAmount = 0.9f;
        dialog.tag = "DialogConnectingRTP";
        dialog.cancelOnTouchOutside = false;
        // Back press and outside touch cannot dismiss it; cancelListener still drops a pending
        // wake recheck and dismisses.
        dialog.setCancelable(false);
        dialog.cancelListener = this::cancelDelayedCheck;
        connectDialog = dialog.showDialog();
    }

    private void onOpenClick(VehicleDetail vehicle, View view) {
        bindViews(view, vehicle);
        LogNUtils.i("DialogConnectingRTP", "startCheckLinkByMD");
        this.vehicle = vehicle;
        requestMdLink(vehicle);
    }

    public final void bindViews(View view, VehicleDetail vehicle) {
        this.vehicle = vehicle;
        tipsView = view.findViewById(R.id.tv_content_tips);
        cancelView = view.findViewById(R.id.tv_cancel);
        confirmView = view.findViewById(R.id.tv_confirm);
        loadingView = view.findViewById(R.id.dcr_loading);
        titleView = view.findViewById(R.id.tv_title_tips);
        String tag = null;
        if (!TextUtils.isEmpty(tag)) {
            tipsView.setText(tag);
        }
        cancelView.setOnClickListener(this::onCancelClick);
        confirmView.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View view) {
        // Stops the pending request and the wake recheck first, so no late result updates a dialog
        // that is being dismissed.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (handler != null && delayedCheck != null) {
            handler.removeCallbacks(delayedCheck);
            delayedCheck = null;
            handler = null;
        }
        // Copies CellularManager's stateTopicJsc text to the clipboard, then clears its callback
        // before leaving takeover.
        ClipboardUtils.copyToClipboard(view.getContext(), CellularManager.getInstance().stateTopicJsc);
        CellularManager.getInstance().callback = null;
        CellularManager.getInstance().exitTakeOver();

        if (listener != null) {
            listener.onClose();
        }
        dismissDialog();
    }

    private void onConfirmClick(View v) {
        // Mode 1 is set only by the out-of-range branch, so confirm then forwards to the listener.
        // Otherwise confirm acts as a retry: it clears both flags, hides the confirm button and
        // reruns the whole check from the stored vehicle.
        if (mode == 1) {
            if (listener != null) {
                listener.onSelected(mode);
            }
        } else {
            outOfRange = false;
            offline = false;
            updateButtons();
            setTipsText("正在进入遥控模式");
            setConfirmText("", 0);
            VehicleDetail vehicle = this.vehicle;
            LogNUtils.i("DialogConnectingRTP", "startCheckLinkByMD");
            this.vehicle = vehicle;
            requestMdLink(vehicle);
        }
    }

    public final void requestMdLink(VehicleDetail vehicle) {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        VDRequest vdRequest = new VDRequest();
        // Only the VIN is sent; every later decision uses the freshly fetched detail, not the
        // passed vehicle.
        vdRequest.vin = vehicle.getVin();
        disposable = VehicleApiHolder.getInstance().service.getMyVehicleDetail(vdRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(this::onDetailError)
                .subscribe(vehicleDetail -> onDetailResult(vehicleDetail), e -> onLinkError(e));
    }

    /**
     * 得到车辆详细信息的回调
     */
    private void onDetailResult(ResponseResult<VehicleDetail> response) {
        // A null response, a code other than the string 10000, or missing data all count as a
        // fetch failure of type 2.
        if (response == null || !response.getCode().equals(("10000")) || response.getData() == null) {
            showConnectError(2);
            return;
        }
        VehicleDetail vehicle = response.getData();
        // Above speed 5, takeover is refused with a toast, onClose and a dismissal, but only while
        // the dialog still has a context; otherwise the result is dropped.
        if (vehicle.getVehicleSpeed() > 5) {
            if (this.connectDialog != null && this.connectDialog.getContext() != null) {
                ToastUtils2.showToast(this.connectDialog.getContext(), "车辆速度较快，不允许接管");
                if (listener != null) {
                    listener.onClose();
                }
                dismissDialog();
            }
            return;
        }
        // When offline, only the tips and cancel label change; the confirm button keeps whatever
        // text and mode it had.
        if (!vehicle.isOnline()) {
            offline = true;
            updateButtons();
            setTipsText("车辆未上电或不在线，请检查车辆状态");
            setCancelText("我知道了");
        } else {
            // PCU power state 4 needs a wake request before the distance check; every other state
            // goes straight to the distance check.
            if (4 == vehicle.getPcuPowerState()) {
                activatePowerSave(vehicle);
            } else {
                // 再次检测与车辆的距离
                checkDistance(vehicle);
            }
        }
    }

    private void onDetailError(Throwable e) {
        showConnectError(2);
        e.printStackTrace();
    }

    /** 激活对应状态 */
    public final void activatePowerSave(VehicleDetail vehicleDetail) {
        LogNUtils.i("DialogConnectingRTP", "requestActivatePowerSave ");
        // This disposes the detail request's subscription, so only the wake call stays in flight.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        disposable = VehicleApiHolder.getInstance().service.activateVehiclePower(vehicleDetail.getVin())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(this::onPowerSaveError)
                .subscribe(response -> onPowerSaveResult(vehicleDetail, response), e -> onPowerSaveFailure(e));
    }

    private void onPowerSaveResult(VehicleDetail vehicleDetail, ResponseResult<Boolean> response) {
        // Only a success code with data true schedules the recheck; a false or missing result
        // shows error type 3.
        if (response != null && response.getCode().equals(("10000")) && response.getData() != null) {
            boolean ret = response.getData();
            if (ret) {
                // 激活成功
                handler = new Handler(Looper.getMainLooper());
                // Kept in fields so a cancel can remove it. The recheck reuses the detail fetched
                // before the wake, so the distance uses that earlier position.
                delayedCheck = () -> onCheckDelayed(vehicleDetail);
                // 延迟后再检测距离
                handler.postDelayed(delayedCheck, 700);
            } else {
                showConnectError(3);
            }
        } else {
            showConnectError(3);
        }
    }

    private void onPowerSaveError(Throwable e) {
        showConnectError(3);
        e.printStackTrace();
    }

    private void onPowerSaveFailure(Throwable e) {
        showConnectError(3);
        e.printStackTrace();
    }

    private void onCheckDelayed(VehicleDetail vehicleDetail) {
        this.checkDistance(vehicleDetail);
    }

    /**
     * Serves as the dialog's cancel listener: it drops a pending recheck and then dismisses.
     */
    private void cancelDelayedCheck() {
        if (handler != null && delayedCheck != null) {
            handler.removeCallbacks(delayedCheck);
            delayedCheck = null;
            handler = null;
        }
        this.dismissDialog();
    }

    /**
     * 2：获取车辆信息失败，3：唤醒失败
     */
    public final void showConnectError(int type) {
        Log.i("DialogConnectingRTP", "callBackConnectingError: " + type);
        // Both types set offline, which hides the loading view, and turn confirm into a retry with
        // mode 0, which onConfirmClick treats as a rerun. Other types only log.
        switch (type) {
            case 2:

                Log.i("DialogConnectingRTP", "handleErrorByDataEmpty: ");
                offline = true;
                updateButtons();

                setTipsText("获取无人车信息失败，请重试");
                setCancelText("取消");
                setConfirmText("重试", 0);
                break;
            case 3:

                // 唤醒失败
                offline = true;
                updateButtons();
                setTipsText("车辆退出待机模式失败");
                setCancelText("取消");
                setConfirmText("重试", 0);
                break;
        }
    }

    /**
     * 关闭当前可视弹框
     */
    public final void dismissDialog() {
        // Nulling the field makes later calls no-ops and makes onDetailResult's context check fail
        // after dismissal.
        if (connectDialog != null) {
            connectDialog.dismiss();
            connectDialog = null;
        }
    }

    /**
     * 检测与车辆的距离，进入控车模式
     */
    public final void checkDistance(VehicleDetail vehicle) {
        // calculateLineDistance gives metres between the vehicle's reported position and
        // LocationManager's cached one. For example, 30 m against a maximum of 50 connects,
        // exactly 50 also connects, and 80 m shows the scan prompt.
        float distance = AMapUtils.calculateLineDistance(new LatLng(vehicle.getLat(), vehicle.getLng()),
                new LatLng(LocationManager.getInstance().latitude, LocationManager.getInstance().longitude));
        LogNUtils.i("DialogConnectingRTP", "checkDistance distance:" + distance + "MaxDistance:" + vehicle.getRemoteControlMaxDistance());
        if (distance <= vehicle.getRemoteControlMaxDistance()) {
            connectRtp();
        } else {
            outOfRange = true;
            updateButtons();
            // Mode 1 makes the next confirm tap forward to the listener instead of retrying.
            setConfirmText("扫码遥控", 1);
            setTipsText("您与车辆距离超过" + vehicle.getRemoteControlMaxDistance() + "m，\n 请至车前重试或扫描屏端二维码进行遥控");
        }
    }

    public final void connectRtp() {
        LogNUtils.i("DialogConnectingRTP", "connectVehicleRTP ");
        outOfRange = false;
        offline = false;
        updateButtons();
        // The callback and vehicle ids are set on CellularManager, and a takeover-request event is
        // queued for the VIN, before connect is called. The ids come from the stored vehicle
        // field, not from the freshly fetched detail.
        CellularManager.getInstance().callback = new RemoteModeListener(this);
        int userPhone = PreferencesUtils.getInstance().getUserId();
        CellularManager.getInstance().setVehicle(vehicle.getVinId(), vehicle.getVin(), userPhone);
        EventUploader.addEvent(vehicle.getVin(), MDEvent.EventType.REQUEST_TAKEOVER);
        CellularManager.getInstance().connect();
    }

    private void onLinkError(Throwable e) {
        showConnectError(2);
        e.printStackTrace();
    }

    public final void updateButtons() {
        if (loadingView != null) {
            loadingView.clearAnimation();
            // The loading view shows only while neither flag is set, and the title view only while
            // one is, so the two are always opposite.
            loadingView.setVisibility(offline || outOfRange ? View.INVISIBLE : View.VISIBLE);
        }
        if (titleView != null) {
            titleView.clearAnimation();
            titleView.setVisibility(!offline && !outOfRange ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public final void setTipsText(String text) {
        if (tipsView != null) {
            tipsView.setText(text);
        }
    }

    public final void setCancelText(String text) {
        if (cancelView != null) {
            cancelView.clearAnimation();
            cancelView.setVisibility(View.VISIBLE);
            cancelView.setText(text);
        }
    }

    public final void setConfirmText(String text, int mode) {
        // The mode is recorded even for empty text; empty text hides the button with GONE, and any
        // other text shows it.
        this.mode = mode;
        if (TextUtils.isEmpty(text)) {
            confirmView.clearAnimation();
            confirmView.setVisibility(View.GONE);
        } else {
            if (confirmView == null) return;
            confirmView.clearAnimation();
            confirmView.setVisibility(View.VISIBLE);
        }
        confirmView.setText(text);
    }
}
