/*
 * Drives a vehicle power-off from a bottom dialog: onCreate starts a 30-second countdown and sends
 * the power-off command for builder.vin. If the reply is accepted, a java.util.Timer runs a
 * PowerOffCheckTask every 5 seconds, and each run fetches the vehicle state. A power status of 1
 * notifies successListener and closes the dialog. A rejected command, a success, the countdown's
 * end and dismiss each stop the countdown, timer and poll task, and dismiss also disposes the
 * pending requests in stateChecks.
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
import android.widget.Toast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;

import app.dialog2.ImmersiveDialog;
import app.network.ErrorMapper;
import vehicle.api.VehicleApiHolder;

import net.mivabex.opmsdk.R;
import net.mivabex.opmsdk.models.PowerOnState;
import net.mivabex.opmsdk.models.ResponseResult;
import net.mivabex.opmsdk.models.SwitchVehicleRequest;

public final class PowerOffDialog extends ImmersiveDialog implements View.OnClickListener {

    public final Builder builder;
    public CountDownTimer countDownTimer;
    public PowerOffListener successListener;
    public CancelListener cancelListener;
    public final Context context;

    /**
     * A new Timer replaces this one after each accepted command, because a cancelled
     * java.util.Timer throws IllegalStateException on any further schedule call.
     */
    public Timer timer = new Timer();
    public PowerOffCheckTask pollTask;
    private final CompositeDisposable stateChecks = new CompositeDisposable();


    public interface PowerOffListener {
        void onPowerOff(long handleTime);
    }

    public interface CancelListener {
        void onCancel(long handleTime);
    }

    public PowerOffDialog(Builder builder) {
        super(Builder.getContext(builder));
        this.builder = builder;
        this.context =Builder.getContext(builder);
    }

    public PowerOffDialog(Builder builder, int themeResId) {
        super(Builder.getContext(builder), themeResId);
        this.builder = builder;
        this.context =Builder.getContext(builder);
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
        findViewById(R.id.cancel_ll).setOnClickListener(this);

        // Stops any countdown left from an earlier onCreate before the field is overwritten.
        cancelCountdown();

        // The limit is 30 s with 1 s ticks, and onTick does nothing. If no check reports power
        // status 1 in that time, onFinish stops everything and closes the dialog.
        countDownTimer = new CountDownTimer(30 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                Toast.makeText(context, "车辆正在关机，请不要执行其他操作", Toast.LENGTH_SHORT).show();
                cancelCountdown();
                cancelPoll();
                cancelTimer();
                dismiss();
            }
        }.start();
        // The command is sent after the countdown starts, so the 30 s limit also covers the
        // command's round trip.
        requestPowerOff();
    }

    /**
     * 下电
     * handleType
     * 1: 下电
     * 2：上电
     */
    public void requestPowerOff() {
        Log.e("SwitchPowerOffDialog", "requestPowerOff");
        SwitchVehicleRequest switchVehicleRequest = new SwitchVehicleRequest();
        switchVehicleRequest.setVin(builder.vin);
        switchVehicleRequest.setHandleType(1);
        // The request runs on the io scheduler, and its handlers run on the main thread, where
        // they show toasts and call dismiss.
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
        Log.e("SwitchPowerOffDialog", "baseResponse-getCode-" + baseResponse.getCode());
        Log.e("SwitchPowerOffDialog", "baseResponse--getMsg-" + baseResponse.getMsg());

        // Only the code "10000" counts as accepted. Any other code shows the message, stops the
        // countdown and polling, and closes the dialog after 1 s.
        if (baseResponse.getCode().equals("10000")) {
            cancelTimer();
            cancelPoll();
            timer = new Timer();
            pollTask = new PowerOffCheckTask(this);
            // The first check runs 100 ms after scheduling and then every 5 s (0.1 s, 5.1 s, ...
            // 25.1 s), so at most six checks fit in the 30 s countdown.
            timer.schedule(pollTask, 100, 5000);
        } else {
            Toast.makeText(context, "下电指令失败: " + baseResponse.getMsg(),
                    Toast.LENGTH_SHORT)
                    .show();
            cancelCountdown();
            cancelTimer();
            cancelPoll();
            new Handler().postDelayed(this::dismiss, 1000);
        }
    }
    /**
     * A failed request only shows a toast and leaves the countdown running, so the dialog still
     * closes when the countdown ends.
     */
    private void showRequestError(Throwable throwable) {
        throwable.printStackTrace();
        Toast.makeText(context, ErrorMapper.toErrorInfo(throwable).message, Toast.LENGTH_SHORT).show();
    }
    /**
     * PowerOffCheckTask calls this on the Timer's background thread. subscribeOn and observeOn
     * move the request to io and the result back to the main thread.
     */
    public void checkPowerOffState() {
        Log.e("SwitchPowerOffDialog","requestCheckPowerOffState");
        stateChecks.add(VehicleApiHolder.getInstance()
                .service
                .checkPowerOnSelf(builder.vin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(Throwable::printStackTrace)
                //处理结果
                .subscribe(this::handlePowerStateResponse, this::showErrorToast));
    }

    private void showErrorToast(Throwable err) {
        err.printStackTrace();
        Toast.makeText(context, ErrorMapper.toErrorInfo(err).message, Toast.LENGTH_SHORT)
                .show();
    }
    /**
     * A "10000" reply with null or empty-string data is ignored and polling goes on. Any other
     * code only shows its message and does not stop the poll.
     */
    private void handlePowerStateResponse(ResponseResult baseResponse) {
        if (baseResponse.getCode().equals("10000")) {
            if (baseResponse.getData() != null) {
                if (!baseResponse.getData().toString().equals("")) {
                    PowerOnState data = (PowerOnState) baseResponse.getData();
                    int pdu = data.getPduStatus();
                    int power = data.getPowerStatus();
                    int gps = data.getGpsStatus();
                    Log.e("SwitchPowerOffDialog","pdu---"+pdu+ "power---" + power +"gps---"+gps);

                    // Any power status other than 1 leaves the timer running, so the next 5 s
                    // check tries again.
                    if (power==1) {
                        Toast.makeText(context, "关机成功", Toast.LENGTH_SHORT).show();
                        if (successListener != null) successListener.onPowerOff(System.currentTimeMillis());
                        cancelTimer();
                        cancelPoll();
                        cancelCountdown();
                        // The dialog closes 1 s later. dismiss then repeats the cancels, which
                        // does nothing more because each cancel method nulls its field.
                        new Handler().postDelayed(this::dismiss, 1000);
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
        // Every close path ends here. The cancels and stateChecks.clear() keep a late timer run or
        // network reply from acting on a dismissed dialog, and clear() leaves the container
        // usable.
        super.dismiss();
        Log.e("SwitchPowerOffDialog","dismiss------------");
        cancelCountdown();
        cancelPoll();
        cancelTimer();
        stateChecks.clear();
    }
    public void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
    public void cancelPoll() {
        // TimerTask.cancel only stops this task's future runs. cancelTimer also ends the Timer's
        // thread.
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
        // A cancel tap only reports the tap time to cancelListener. It stops no timer and does not
        // dismiss the dialog.
        if (v.getId() == R.id.cancel_ll) {
            if (cancelListener != null) cancelListener.onCancel(System.currentTimeMillis());
        }
    }

    @SuppressWarnings("WeakerAccess") public static final class Builder {

        public final Context context;

        public boolean canceledOnTouchOutside;


        @SuppressWarnings("FieldCanBeLocal") public int theme = -1;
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
