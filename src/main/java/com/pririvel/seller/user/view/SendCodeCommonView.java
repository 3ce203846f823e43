/*
 * Shows a send-code button whose request is started elsewhere. The view acts as a relay observer:
 * it forwards each result to the caller's observer, then updates its own text and enabled state on
 * the main thread. A success starts a countdown that keeps the button disabled and shows the
 * seconds left, then resets it. An error resets it at once. The countdown is stopped when the view
 * leaves the window and started again when it returns.
 */
package com.pririvel.seller.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.pririvel.seller.user.R;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.CountDownLogic;

/**
 * This button does not start its own request. Callers call markSending and pass this view as the
 * request's observer, because only onDataSuccess starts the 120-second countdown.
 */
public class SendCodeCommonView extends TextView implements DataMiner.DataMinerObserver{

    /**
     * Non-null only while a countdown is running or stopped by a detach. The tick callback sets it
     * to null when time runs out.
     */
    private CountDownLogic countDown;

    /**
     * Set by markSending and kept afterwards, so a later result with no new markSending call still
     * goes to the last caller.
     */
    private DataMiner.DataMinerObserver observer;

    public SendCodeCommonView(Context context) {
        this(context,null);
    }


    public SendCodeCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void startCountDown(){
        setEnabled(false);
        setTextColor(getResources().getColor(R.color.common_text_gray));
        countDown = new CountDownLogic(120);
        countDown.setCallback(new CountDownLogic.Callback() {
            @Override
            public void onHmsChanged(int hours, int minutes, int seconds) {
                // At zero the countdown is stopped and dropped, so a later attach does not start a
                // finished one again.
                if (hours == 0 && minutes == 0 && seconds == 0){
                    if (countDown != null){
                        countDown.stop();
                        countDown = null;
                    }
                    resetSendButton();
                }
                else {
                    // Hours are left out because 120 seconds never reaches an hour. For example, 1
                    // minute 45 seconds shows 105.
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
        // The caller's observer runs first, on whatever thread delivered the result, before any UI
        // work is posted.
        if (observer != null){
            observer.onDataSuccess(dataMiner);
        }
        // The toast and the countdown go through postMain because they change the view.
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
        if (observer != null){
            observer.onDataError(dataMiner,dataMinerError);
        }
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                resetSendButton();
            }
        });
        // The forwarded observer's return value is not used, and this method always returns false.
        return false;
    }

    /**
     * Call this before the request starts so the observer is in place when the result arrives. The
     * button stays disabled until a result comes back.
     */
    public void markSending(DataMiner.DataMinerObserver observer) {
        this.observer = observer;
        setEnabled(false);
        setText("发送中...");
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Calls start again on the instance that onDetachedFromWindow stopped.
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
