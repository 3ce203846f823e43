/*
 * Runs a transparent screen that prepares a remote-drive session for one vehicle. It reads the
 * vehicle extras and asks the server whether the vehicle is upgrading. If it is not, the screen
 * offers a choice between a BLE mode (0) and an RTP mode (1). Each mode opens its own connecting
 * dialog with a launcher callback and starts a new log file. A QR scan, launched with request code
 * 1, must return the same vin before the chosen dialog is told to connect. A result with request
 * code 2 closes the log, uploads it and flushes pending events. The fields choiceMode,
 * firstDialog, secondDialog, logPath and logFileName carry state between these steps, and most
 * paths end by finishing the activity.
 */
package net.mivabex.opmsdk.drive;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import vehicle.api.VehicleApiHolder;
import app.base.BaseActivity2;
import app.data.EventUploader;
import app.data.ToastUtils2;
import app.dialog.ModeSelectDialog;
import app.network.ErrorMapper;

import com.huawei.hms.ml.scan.HmsScan;
import com.mivabex.md.util.FileIOUtils;
import com.mivabex.md.util.LogNUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import net.mivabex.opmsdk.R;
import net.mivabex.opmsdk.models.ResponseResult;
import net.mivabex.opmsdk.models.VDRequest;
import net.mivabex.opmsdk.models.VehicleDetail;
import net.mivabex.opmsdk.scan.ScanMivabexActivity;
import net.mivabex.opmsdk.utils.ZOSUploadUtil;

public class MdTransparentViewActivity extends BaseActivity2 {
    // A failed QR code request only shows a toast when this is 1
    public static final int TOAST_ON_ERROR = 0;

    public String vin;
    public String vinId;
    public String vehicleType;

    /**
     * firstDialog is created when BLE mode is chosen and secondDialog when RTP mode is chosen;
     * handleScanResult later calls connect on the one matching choiceMode.
     */
    public ConnectVehicleDialog firstDialog;
    public RtpConnectingDialog secondDialog;

    public ModeSelectDialog choiceDialog;

    /**
     * 0 selects BLE and 1 selects RTP; the value is set in onModeSelected and read again after a
     * scan.
     */
    public int choiceMode;
    /**
     * Once a mode has been picked, dismissing the choice dialog no longer finishes the activity.
     */
    public boolean choiceMade = false;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * delayed toasts and the event flush run there.
     */
    public final Handler handler = new Handler();
    /**
     * Set by createLogFile and read by uploadLog, so an upload always refers to the most recently
     * created log.
     */
    public String logFileName;
    public String logPath;
    public boolean canCloseAeb = true;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_md_transparent_view;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION};
            // The request is asynchronous: initData carries on reading extras without waiting for
            // the user's answer.
            requestPermissions(permissions, 1);
        }

        vin = getIntent().getStringExtra("vin");
        vinId = getIntent().getStringExtra("vinId");
        vehicleType = getIntent().getStringExtra("vType");
        canCloseAeb = getIntent().getBooleanExtra("canCloseAeb", true);
    }

    @Override
    public final void initViews() {
        // A tap on the root view closes the screen at any point in the flow.
        findViewById(R.id.clView).setOnClickListener(this::onCloseClicked);
        checkVehicle();
    }

    @Override
    public final void loadData() {}

    private void onDialogDismissed(DialogInterface dialog) {
        // A dismissal that happens before any mode was chosen, such as back or touching outside,
        // ends the activity.
        if (!this.choiceMade) {
            finish();
        }
    }

    private void onCloseClicked(View view) {
        finish();
    }

    public final void checkVehicle() {
        // loadingTitle and loadingDialog come from the base activity; the dialog is shown only if
        // it is not already visible.
        loadingTitle.setText("加载中");
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // The request runs on the io scheduler and its result arrives on the main thread; an error
        // is printed and then reported through showErrorToast.
        VehicleApiHolder.getInstance().service.isOtaUpgrading(vin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> e.printStackTrace())
                .subscribe(result -> {
                    onCheckResult(result);
                }, throwable -> {
                    showErrorToast(throwable);
                });
    }

    private void onCheckResult(ResponseResult result) {
        dismissLoadingDialog();
        // "10000" is the success code. A null payload shows the server message, or a default text
        // if that message is empty. A payload of true shows an upgrading notice. A payload of
        // false opens the mode choice without any toast.
        if (result.getCode().equals("10000")) {
            String text = null;
            if (result.getData() == null) {
                if (TextUtils.isEmpty(result.getMsg())) {
                    text = "检查车辆失败，请重试";
                } else {
                    text = result.getMsg();
                }
            } else {
                // The payload is cast directly, so a non-null payload must be a Boolean.
                Boolean upgrading = (Boolean) result.getData();
                if (!upgrading) {
                    // The dialogs receive only the vin and vinId from the intent.
                    VehicleDetail vehicleDetail = new VehicleDetail();
                    vehicleDetail.setVin(vin);
                    vehicleDetail.setVinId(vinId);
                    showChoiceDialog(vehicleDetail);
                    return;
                } else {
                    text = "车辆升级中，请稍后";
                }
            }
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        } else {
            // Any other code shows code and message joined by a dash, for example "500-busy".
            Toast.makeText(this, result.getCode() + "-" + result.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    private void showErrorToast(Throwable throwable) {
        throwable.printStackTrace();
        dismissLoadingDialog();
        Toast.makeText(MdTransparentViewActivity.this, ErrorMapper.toErrorInfo(throwable).message, Toast.LENGTH_SHORT).show();
    }

    public final void showChoiceDialog(VehicleDetail vehicleDetail) {
        // An older choice dialog is dismissed first. Its dismiss listener runs, so if no choice
        // has been made yet, this also finishes the activity.
        if (this.choiceDialog != null) {
            this.choiceDialog.dismiss();
            this.choiceDialog = null;
        }

        this.choiceDialog = new ModeSelectDialog(this);
        this.choiceDialog.modeListener = new ModeSelectDialog.ModeListener() {
            @Override
            public void onModeSelected(int mode) {
                MdTransparentViewActivity.this.choiceMode = mode;
                // 使用ble逻辑
                if (MdTransparentViewActivity.this.choiceMode == 0) {
                    EventUploader.eventType = "1";
                    // A new BLE dialog is built only when none is currently showing, so choosing
                    // the mode again while one is up keeps the existing dialog.
                    if (MdTransparentViewActivity.this.firstDialog == null || MdTransparentViewActivity.this.firstDialog.connectingDialog == null || !MdTransparentViewActivity.this.firstDialog.connectingDialog.getShowsDialog()) {
                        MdTransparentViewActivity.this.firstDialog = new ConnectVehicleDialog();
                        ConnectVehicleDialog dialog = MdTransparentViewActivity.this.firstDialog;
                        MdPlayLauncher mdPlayLauncher = new MdPlayLauncher(MdTransparentViewActivity.this);
                        dialog.resultCallback = mdPlayLauncher;
                        // Each connection attempt gets a fresh log file, and this updates logPath
                        // and logFileName for the later upload.
                        LogNUtils.setLogFile(createLogFile());
                        dialog.showDialog(MdTransparentViewActivity.this, vehicleDetail);
                    }
                }
                // 使用rtp逻辑
                else if (MdTransparentViewActivity.this.choiceMode == 1) {
                    EventUploader.eventType = "2";
                    // The same reuse rule applies to the RTP dialog as to the BLE one.
                    if (MdTransparentViewActivity.this.secondDialog == null || MdTransparentViewActivity.this.secondDialog.connectDialog == null || !MdTransparentViewActivity.this.secondDialog.connectDialog.getShowsDialog()) {
                        MdTransparentViewActivity.this.secondDialog = new RtpConnectingDialog();
                        RtpConnectingDialog dialog = MdTransparentViewActivity.this.secondDialog;
                        RtpDriveLauncher rtpDriveLauncher = new RtpDriveLauncher(MdTransparentViewActivity.this);
                        dialog.listener = rtpDriveLauncher;
                        LogNUtils.setLogFile(createLogFile());
                        dialog.show(MdTransparentViewActivity.this, vehicleDetail);
                    }
                }
                // choiceMade is set before dismiss() so that onDialogDismissed keeps the activity
                // open. A mode other than 0 or 1 also sets it, even though no connecting dialog
                // opens.
                MdTransparentViewActivity.this.choiceMade = true;
                if (MdTransparentViewActivity.this.choiceDialog != null) {
                    MdTransparentViewActivity.this.choiceDialog.dismiss();
                    MdTransparentViewActivity.this.choiceDialog = null;
                }
            }

            @Override
            public void cancel() {
                if (MdTransparentViewActivity.this.choiceDialog != null) {
                    MdTransparentViewActivity.this.choiceDialog.dismiss();
                    MdTransparentViewActivity.this.choiceDialog = null;
                }
                // Cancel closes the whole flow, not only the dialog.
                MdTransparentViewActivity.this.finish();
            }
        };
        // Every dismissal, whether from selection, cancel or replacement, goes through
        // onDialogDismissed.
        this.choiceDialog.setOnDismissListener(this::onDialogDismissed);
        this.choiceDialog.show();
    }

    public final void requestQrCode(Context context, String vin) {
        VDRequest request = new VDRequest();
        request.vin = vin;
        // control 0 is the request sent after a matching scan; openScanKit sends the same request
        // with control 1.
        request.control = 0;
        VehicleApiHolder.getInstance().service.remoteControlQr(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> e.printStackTrace())
                .subscribe(result -> {
                    // The null check comes before getCode, so a null result does not reach equals.
                    if ((result == null || !result.getCode().equals("10000")) && TOAST_ON_ERROR == 1) {
                        ToastUtils2.showToast(context, "无人车展示二维码失败，请重试");
                    }
                }, throwable -> {
                    // Flag 0 makes reportError only print the stack trace, so failures here are
                    // silent to the user.
                    MdTransparentViewActivity.reportError(0, context, throwable);
                });
    }

    public final void openScanKit() {
        LogNUtils.i("MdTransparentViewActivity", "openScanKitActivity");
        VDRequest request = new VDRequest();
        request.vin = vin;
        request.control = 1;
        // The control 1 request and the scanner launch run in parallel; the scanner opens without
        // waiting for this response.
        VehicleApiHolder.getInstance().service.remoteControlQr(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> e.printStackTrace())
                .subscribe(result -> {
                    onScanRequestResult(result);
                }, throwable -> {
                    showErrorDialog(throwable);
                });

        startActivityForResult(new Intent(this, ScanMivabexActivity.class), 1);
    }

    private void onScanRequestResult(ResponseResult result) {
        if (result == null || !result.getCode().equals("10000")) {
            ToastUtils2.showToast(this, "无人车展示二维码失败，请重试");
        }
    }

    private void showErrorDialog(Throwable throwable){
        throwable.printStackTrace();
        ToastUtils2.showToast(this, ErrorMapper.toErrorInfo(throwable).message);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the scanner launch in openScanKit. Only a non-empty scan value
        // equal to vin returns early and keeps the activity for the connection started in
        // handleScanResult.
        if (1 == requestCode) {
            // 二维码
            if (data != null && data.getParcelableExtra("scanResult") != null) {
                HmsScan scan = data.getParcelableExtra("scanResult");
                handleScanResult(scan.e());
                if (!TextUtils.isEmpty(scan.e()) && scan.e().equals(this.vin)) {
                    return;
                }
            }
        } else if (2 == requestCode) {
            // The log is closed before it is uploaded. The upload runs on a new thread, and
            // pending events are flushed 1.5 seconds later on the handler.
            LogNUtils.closeLogFile();
            new Thread(this::uploadLog).start();
            handler.postDelayed(EventUploader::uploadPendingEvents, 1500);
        }
        // Apart from a scan matching the vin, every result finishes this activity.
        finish();
    }

    public final void handleScanResult(String scanResult) {
        LogNUtils.i("MdTransparentViewActivity", "handleScanResult:" + scanResult);
        // An empty result and a wrong vin both post their toast 500 ms later. For example,
        // scanning "ABC" while vin is "XYZ" shows the wrong-code toast.
        if (TextUtils.isEmpty(scanResult)) {
            handler.postDelayed(this::showEmptyScanError, 500);
        } else if (scanResult.equals(this.vin)) {
            // On a match, the control 0 request is sent first, then the dialog for the chosen mode
            // is told to connect. That dialog is the one created in onModeSelected.
            requestQrCode(this, vin);
            int mode = MdTransparentViewActivity.this.choiceMode;
            if (mode == 0) {
                new VehicleDetail();
                this.firstDialog.connectVehicleBle();
            } else if (mode == 1) {
                new VehicleDetail();
                this.secondDialog.connectRtp();

            }
        } else {
            handler.postDelayed(this::showWrongQrError, 500);
        }
    }

    private void showEmptyScanError() {
        ToastUtils2.showToast(this, "扫描结果为空");
    }

    private void showWrongQrError() {
        ToastUtils2.showToast(this, "请扫描所选车辆二维码");
    }

    private void uploadLog() {
        // Uses the path and name from the last createLogFile call.
        ZOSUploadUtil.getInstance().preSignPost(this.logPath, this.logFileName, this.vin);
    }

    /**
     * Log file name: <vin>@<timestamp>.txt
     */
    public final String createLogFile() {
        this.logFileName = this.vin + "@" + System.currentTimeMillis() + ".txt";
        // The directory lies under the app's private files directory.
        String dirPath = getFilesDir().getPath() + "/MivabexLog/md/";
        this.logPath = dirPath + this.logFileName;

        File file = new File(this.logPath);
        FileIOUtils.createFile(file);

        // Both callers pass the returned path to LogNUtils.setLogFile.
        return this.logPath;
    }

    public static void reportError(int flag, Context context, Throwable e) {
        e.printStackTrace();
        // Only flag 1 shows a toast; every other flag just prints the error.
        if (flag == 1) {
            ToastUtils2.showToast(context, ErrorMapper.toErrorInfo(e).message);
        }
    }

}
