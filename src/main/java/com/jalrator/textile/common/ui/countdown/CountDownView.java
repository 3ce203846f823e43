/*
 * Shows a countdown as separate two-digit hour, minute and second fields in a horizontal row.
 * startCountDown builds a CountDownLogic whose callback writes each tick into the three TextViews.
 * When all three reach zero, the callback stops and drops the logic, then fires the optional
 * finish listener. A non-positive duration or start time skips the timer, shows 00 in every field
 * and finishes at once. Window attach and detach start and stop whichever logic is currently held.
 */
package com.jalrator.textile.common.ui.countdown;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.tools.CountDownLogic;

/**
 * 通用倒计时界面
 */
public class CountDownView extends LinearLayout {
    public TextView hourView;
    public TextView minuteView;
    public TextView secondView;
    public TextView dotOneView;
    public TextView dotTwoView;
    /**
     * Package-private. It is null before the first start and after a finish, and attach and detach
     * use that to decide whether there is anything to start or stop.
     */
    CountDownLogic countDownLogic = null;
    private CountDownFinishListener finishListener;

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Inflates getLayout() into this view, so any layout returned there must contain the five
        // ids looked up below.
        inflate(context, getLayout(), this);
        hourView = (TextView) ViewUtil.findView(this, R.id.count_down_tv_hour);
        minuteView = (TextView) ViewUtil.findView(this, R.id.count_down_tv_minute);
        secondView = (TextView) ViewUtil.findView(this, R.id.count_down_tv_second);
        dotOneView = (TextView) ViewUtil.findView(this, R.id.count_down_dot_one);
        dotTwoView = (TextView) ViewUtil.findView(this, R.id.count_down_dot_two);
    }

    public void startCountDown(long countDownSeconds, long startTime) {
        // A zero or negative value counts as already finished: any running logic is stopped and
        // discarded, the fields show 00, and the listener fires synchronously from this call.
        if (countDownSeconds <= 0 || startTime <= 0) {
            if (countDownLogic != null) {
                countDownLogic.stop();
                countDownLogic = null;
            }
            hourView.setText(String.format("%02d", 0));
            minuteView.setText(String.format("%02d", 0));
            secondView.setText(String.format("%02d", 0));
            if (finishListener != null) {
                finishListener.onFinish();
            }
        } else {
            // The running countdown is stopped before it is replaced, so two callbacks never write
            // into the same fields.
            if (countDownLogic != null) {
                countDownLogic.stop();
            }
            countDownLogic = new CountDownLogic(countDownSeconds).setStartTime(startTime).setCallback(new CountDownLogic.Callback() {

                @Override
                public void onHmsChanged(final int hour, final int minute, final int second) {
                    hourView.setText(String.format("%02d", hour));
                    minuteView.setText(String.format("%02d", minute));
                    secondView.setText(String.format("%02d", second));
                    // Nulling the field after stop means a later reattach to the window does not
                    // restart a finished countdown.
                    if (hour == 0 && minute == 0 && second == 0) {
                        if (countDownLogic != null) {
                            countDownLogic.stop();
                            countDownLogic = null;
                        }
                        if (finishListener != null) {
                            finishListener.onFinish();
                        }
                    }
                }

                @Override
                public void onDhmsChanged(int day, int hour, int minute, int second) {
                    if (day == 0 && hour == 0 && minute == 0 && second == 0) {
                        if (countDownLogic != null) {
                            countDownLogic.stop();
                            countDownLogic = null;
                        }
                        if (finishListener != null) {
                            finishListener.onFinish();
                        }
                    }
                }
            });
            countDownLogic.start();
        }
    }

    /**
     * Subclasses may override this to supply another layout carrying the same ids.
     */
    protected int getLayout() {
        return R.layout.count_down_view;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the held logic again when the view is attached.
        if (countDownLogic != null) {
            countDownLogic.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticking while detached but keeps the reference, so onAttachedToWindow can start it
        // again.
        if (countDownLogic != null) {
            countDownLogic.stop();
        }
        super.onDetachedFromWindow();
    }

    /**
     * 开始倒计时
     */
    public void setCountDown(long countDownSeconds) {
        // Uses SystemClock.elapsedRealtime(), milliseconds since boot, as the start time, so a
        // countdown set here begins now.
        startCountDown(countDownSeconds, SystemClock.elapsedRealtime());
    }

    public void setCountDownFinishListener(CountDownFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public interface CountDownFinishListener {
        void onFinish();
    }
}
