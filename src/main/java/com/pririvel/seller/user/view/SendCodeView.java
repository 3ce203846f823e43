/*
 * Shows a send-code button that requests the captcha itself. sendCode checks the phone number,
 * disables the button and sends getCaptcha with this view as the observer. On success the view
 * shows a toast and runs a 60-second countdown that labels the button with the seconds left and
 * re-enables it at zero. On error it re-enables the button at once. UI changes from the callbacks
 * are posted to the main thread, and the countdown is stopped on detach and started again on
 * attach.
 */
package com.pririvel.seller.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.pririvel.seller.user.R;
import com.pririvel.seller.user.service.AccountMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.CountDownLogic;

public class SendCodeView extends TextView implements DataMiner.DataMinerObserver{

    /**
     * Non-null only between a successful send and the end of the countdown. The tick callback sets
     * it to null at zero.
     */
    private CountDownLogic countDown;


    public SendCodeView(Context context) {
        this(context,null);
    }


    public SendCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void startCountDown(){
        setEnabled(false);
        setTextColor(getResources().getColor(R.color.common_text_gray));
        // Runs for 60 seconds, half of the 120 used by SendCodeCommonView.
        countDown = new CountDownLogic(60);
        countDown.setCallback(new CountDownLogic.Callback() {
            @Override
            public void onHmsChanged(int hours, int minutes, int seconds) {
                // All three fields being zero marks the end. Dropping the instance here keeps
                // onAttachedToWindow from starting it again.
                if (hours == 0 && minutes == 0 && seconds == 0){
                    if (countDown != null){
                        countDown.stop();
                        countDown = null;
                    }
                    resetSendButton();
                }
                else {
                    // Hours are not counted because the total stays under one hour. For example, 0
                    // minutes 59 seconds shows 59.
                    int totalSeconds = minutes * 60 + seconds;
                    setText(getResources().getString(R.string.text_send_code_again,totalSeconds));
                }
            }

            @Override
            public void onDhmsChanged(int days, int hours, int minutes, int seconds) {

            }
        });
        countDown.start();
    }

    private void resetSendButton(){
        setEnabled(true);
        setTextColor(getResources().getColor(R.color.common_orange));
        setText(R.string.text_send_code);
    }


    @Override
    public void onDataSuccess(DataMiner dataMiner) {
        // The result may arrive off the main thread, so the toast and countdown are posted there.
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showResToastAsync(getContext(), R.string.tip_send_code_suc);
                startCountDown();
            }
        });
    }

    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                resetSendButton();
            }
        });
        // Always returns false, whatever the error.
        return false;
    }

    public void sendCode(String phone, String captchaType) {
        // An empty phone and a length other than 11 each show their own toast and return before
        // the button is touched, so it stays enabled.
        if (StringUtil.isEmpty(phone)){
            ToastUtil.showResToastAsync(getContext(), R.string.tip_phone_empty);
            return;
        }
        if (phone.length() != 11){
            ToastUtil.showResToastAsync(getContext(), R.string.tip_phone_error);
            return;
        }
        // The button is disabled before the request so repeat taps cannot send a second captcha.
        // It stays disabled until onDataError resets it or the countdown ends.
        setEnabled(false);
        setText("发送中...");
        // Loading display is turned off with setShowLoading(false) before execute. The result
        // comes back to onDataSuccess or onDataError on this view.
        ZData.getFactory(AccountMiners.class).getCaptcha(captchaType,phone,this).setShowLoading(false).execute();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Calls start again on the instance that onDetachedFromWindow stopped. A finished
        // countdown is already null and is skipped.
        if (countDown != null){
            countDown.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (countDown != null){
            countDown.stop();
        }
        super.onDetachedFromWindow();
    }
}
