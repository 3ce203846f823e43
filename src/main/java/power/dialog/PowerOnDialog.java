/*
 * Drives a vehicle power-on from a bottom dialog and tracks each subsystem's state in statuses,
 * which is filled from builder.items in onCreate. onCreate starts a 100-second countdown and sends
 * the power-on command. If the reply is accepted, a PowerOnCheckTask runs every 5 seconds, and
 * checkPowerOnState writes the pdu, power and gps values into the items with those names. A power
 * status of 2 stops polling and closes the dialog after 2 seconds. If the countdown ends first,
 * each item is reduced to 2 or -1 and the dialog closes.
 */
package power.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import app.dialog2.ImmersiveDialog;
import app.network.ErrorMapper;
import vehicle.api.VehicleApiHolder;

import net.mivabex.opmsdk.R;
import net.mivabex.opmsdk.models.PowerOnState;
import net.mivabex.opmsdk.models.ResponseResult;
import net.mivabex.opmsdk.models.SwitchVehicleRequest;

/**
 * 开机弹窗
 */
public final class PowerOnDialog extends ImmersiveDialog implements View.OnClickListener {

    public final Builder builder;
    public CancelListener cancelListener;
    public final Context context;
    public CountDownTimer countDownTimer;
    /**
     * The list holds the same StatusItem objects as builder.items, because addAll copies
     * references. Status updates are therefore visible through the builder's list until onFinish
     * puts new objects in place.
     */
    public ArrayList<StatusItem> statuses = new ArrayList<>();
    public Timer timer = new Timer();
    public PowerOnCheckTask pollTask;
    private final CompositeDisposable stateChecks = new CompositeDisposable();
    public PowerOnDialog(Builder builder) {
        super(Builder.getContext(builder));
        this.builder = builder;
        this.context = Builder.getContext(builder);
    }
    
    public PowerOnDialog(Builder builder, int themeResId) {
        super(Builder.getContext(builder), themeResId);
        this.builder = builder;
        this.context=Builder.getContext(builder);
    }
    
    public interface CancelListener {
        void onCancel(long handleTime);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(builder.layoutRes, -2);
        hideSystemBars();
        {
            final Window win = getWindow();
            win.setGravity(Gravity.BOTTOM);
        }

        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        TextView loadTV = findViewById(R.id.loading_tv);
        findViewById(R.id.cancel_ll).setOnClickListener(this);

        // Clearing first stops a repeated onCreate from adding builder.items twice. builder.items
        // must be set, or addAll throws NullPointerException.
        statuses.clear();
        statuses.addAll(builder.items);

        // The limit is 100 s with 1 s ticks that do nothing, which leaves room for about twenty 5
        // s checks.
        countDownTimer = new CountDownTimer(100 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            private void dimissDialog() {
                PowerOnDialog.this.dismiss();
            }

            @Override
            public void onFinish() {
                cancelCountdown();
                cancelTimer();
                cancelPoll();
                // Builds new items in which status 2 stays 2 and every other value becomes -1: 1
                // is mapped to -1, and other values keep StatusItem's default. For example, pdu 2,
                // power 1, gps 0 becomes 2, -1, -1.
                List<StatusItem> temp = new ArrayList<>();
                for (int i = 0; i < statuses.size(); i++) {
                    StatusItem statusItem = new StatusItem();
                    statusItem.name = statuses.get(i).name;
                    if (statuses.get(i).status==1) {

                        statusItem.status = -1;
                    } else if (statuses.get(i).status==2) {
                        statusItem.status = 2;
                    }
                    temp.add(statusItem);
                }
                statuses.clear();
                statuses.addAll(temp);
                // Only the first item is read, so builder.items needs at least one entry, and its
                // order decides which subsystem this warning checks.
                if (statuses.get(0).status!=2) {
                    Toast.makeText(context, "车辆未上电，请检查电源总开关是否打开", Toast.LENGTH_SHORT).show();
                }
                // Closes 2 s after the countdown ends, through dimissDialog, which calls the outer
                // dismiss.
                new Handler().postDelayed(()->dimissDialog(), 2000);
            }
        }.start();
        // The command is sent after the countdown starts, so the 100 s limit also covers the
        // command's round trip.
        requestPowerOn();
    }

    public void requestPowerOn() {
        SwitchVehicleRequest switchVehicleRequest = new SwitchVehicleRequest();
        switchVehicleRequest.setVin(builder.vin);
        switchVehicleRequest.setHandleType(2);
        stateChecks.add(VehicleApiHolder.getInstance()
                .service
                .powerOnOff(switchVehicleRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(Throwable::printStackTrace)
                //处理结果
                .subscribe(this::handleCommandResponse, this::showRequestError));
    }
    private void handleCommandResponse(ResponseResult baseResponse) {
        // Only "10000" starts polling. Any other code shows the message, stops everything and
        // closes the dialog after 1 s.
        if (baseResponse.getCode().equals("10000")) {
            Log.e("SwitchPowerOpenDialog","startCheckPowerOnState");

            cancelTimer();
            cancelPoll();
            // A fresh Timer is needed because a cancelled java.util.Timer cannot schedule again.
            // The first check runs after 100 ms and then every 5 s.
            timer = new Timer();
            pollTask = new PowerOnCheckTask(this);
            timer.schedule(pollTask, 100, 5000);
        } else {
            Toast.makeText(context, "上电指令失败: " + baseResponse.getMsg(), Toast.LENGTH_SHORT)
                    .show();
            cancelCountdown();
            cancelTimer();
            cancelPoll();
            new Handler().postDelayed(this::dismiss, 1000);
        }
    }
    /**
     * A failed request only shows a toast. The countdown keeps running and closes the dialog when
     * it ends.
     */
    private void showRequestError(Throwable throwable) {
        throwable.printStackTrace();
        Toast.makeText(context, ErrorMapper.toErrorInfo(throwable).message, Toast.LENGTH_SHORT).show();
    }
    /**
     * PowerOnCheckTask calls this on the Timer's thread. The request moves to io and its result to
     * the main thread.
     */
    public void checkPowerOnState() {
        Log.e("SwitchPowerOpenDialog","执行了requestCheckPowerOnState");
        stateChecks.add(VehicleApiHolder.getInstance()
                .service
                .checkPowerOnSelf(builder.vin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(Throwable::printStackTrace)
                //处理结果
                .subscribe(this::handlePowerStateResponse,this::showErrorToast));
    }

    private void showErrorToast(Throwable err) {
        err.printStackTrace();
        Toast.makeText(context, ErrorMapper.toErrorInfo(err).message, Toast.LENGTH_SHORT)
                .show();
    }
    private void handlePowerStateResponse(ResponseResult baseResponse) {
        // A "10000" reply with null or empty-string data is ignored and polling goes on. Other
        // codes only show their message.
        if (baseResponse.getCode().equals("10000")) {
            if (baseResponse.getData() != null) {
                if (!baseResponse.getData().toString().equals("")) {
                    Log.e("SwitchPowerOpenDialog","---------baseResponse--------"+baseResponse.getData().toString());
                    PowerOnState data = (PowerOnState) baseResponse.getData();
                    int pdu = data.getPduStatus();
                    int power = data.getPowerStatus();
                    int gps = data.getGpsStatus();
                    List<StatusItem> temp = new ArrayList<>();
                    // Items named "pdu", "power" or "gps" take the matching value, and any other
                    // name keeps its status. The same objects are added back in order, so the list
                    // keeps its length and order.
                    for (int i = 0; i < statuses.size(); i++) {
                        StatusItem statusItem = statuses.get(i);
                        if (statusItem.name.equals("pdu")) {
                            statusItem.status = pdu;
                        } else if (statusItem.name.equals("power")) {
                            statusItem.status = power;
                        } else if (statusItem.name.equals("gps")) {
                            statusItem.status = gps;
                        }
                        temp.add(statusItem);
                    }
                    statuses.clear();
                    statuses.addAll(temp);
                    // Only power status 2 ends polling. Any other value waits for the next check
                    // or for the countdown to end.
                    if (power==2) {
                        Toast.makeText(context, "开机成功", Toast.LENGTH_SHORT).show();
                        cancelCountdown();
                        cancelTimer();
                        cancelPoll();
                        // The dialog closes 2 s later. dismiss then repeats the cancels, which
                        // does nothing more because each cancel method nulls its field.
                        new Handler().postDelayed(this::dismiss, 2000);
                    }
                }
            }
        } else {
            Toast.makeText(context, baseResponse.getMsg(), Toast.LENGTH_SHORT)
                    .show();
        }
    }
    @Override
    public void dismiss() {
        // Every close path ends here. Stopping the timers and clearing stateChecks keeps a late
        // check or reply from acting on a dismissed dialog.
        super.dismiss();
        Log.e("SwitchPowerOpenDialog","dismiss");
        cancelTimer();
        cancelPoll();
        cancelCountdown();
        stateChecks.clear();
    }
    public void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
    public void cancelPoll() {
        if (pollTask != null) {
            pollTask.cancel();
            pollTask = null;
        }
    }
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
    
    @Override
    public void onClick(View v) {
        // A cancel tap only reports the tap time to cancelListener. Polling and the countdown keep
        // running.
        if (v.getId() == R.id.cancel_ll) {
            if (cancelListener != null) cancelListener.onCancel(System.currentTimeMillis());
        }
    }
    
    @SuppressWarnings("WeakerAccess") public static final class Builder {
        
        public Context context;
        
        public boolean canceledOnTouchOutside;
        @SuppressWarnings("FieldCanBeLocal") public int theme = -1;
        public List<StatusItem> items;
        public String vin;
        /** 弹窗布局 */
        public int layoutRes;

        public Builder(Context context) {
            this.context = context;
        }
        
        public static Context getContext(Builder builder) {
            return builder.context;
        }
    }
}
