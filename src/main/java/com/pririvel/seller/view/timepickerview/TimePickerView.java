/*
 * A frame layout holding five wheel views driven by a TimeWheel; it keeps the picked time as epoch
 * milliseconds in currentMillis and hands it to an optional listener. Each call to a recomputes
 * currentMillis from the TimeWheel's values and notifies the listener, but nothing happens until a
 * config has built the TimeWheel. setPickerConfig builds it silently, so currentMillis stays at
 * the construction time. applyPickerConfig also writes its flag into the config and recomputes at
 * once. setMCurrentMillSeconds overwrites the stored value without touching any wheel.
 */
package com.pririvel.seller.view.timepickerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jzxiang.pickerview.TimeWheel;
import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.wheel.OnWheelChangedListener;
import com.jzxiang.pickerview.wheel.WheelView;
import com.pririvel.seller.R;

import java.util.Calendar;

public class TimePickerView extends FrameLayout implements OnWheelChangedListener {

    private TimeWheel timeWheel;
    private WheelView yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel;
    private PickerConfig pickerConfig;
    private View contentView;
    private OnMyDateSetListener dateSetListener;
    /**
     * Set when the view is constructed, not when it is configured; getCurrentMillSeconds returns
     * this until the first recompute.
     */
    private long currentMillis = System.currentTimeMillis();


    public TimePickerView(Context context) {
        this(context, null);
    }

    public TimePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.my_time_picker_view, this);
        yearWheel = contentView.findViewById(R.id.year);
        monthWheel = (WheelView) contentView.findViewById(R.id.month);
        dayWheel = (WheelView) contentView.findViewById(R.id.day);
        hourWheel = (WheelView) contentView.findViewById(R.id.hour);
        minuteWheel = (WheelView) contentView.findViewById(R.id.minute);
        yearWheel.g(this);
        monthWheel.g(this);
        dayWheel.g(this);
        hourWheel.g(this);
        minuteWheel.g(this);
    }

    /**
     * This follows the same rebuild as PrinterSetTimePickerView: clear() zeroes seconds and
     * milliseconds, and the month value drops by 1 because Calendar.MONTH starts at 0.
     */
    private void notifyDateChanged() {
        if (timeWheel == null) return;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.YEAR, timeWheel.e());
        c.set(Calendar.MONTH, timeWheel.d() - 1);
        c.set(Calendar.DAY_OF_MONTH, timeWheel.a());
        c.set(Calendar.HOUR_OF_DAY, timeWheel.b());
        c.set(Calendar.MINUTE, timeWheel.c());
        currentMillis = c.getTimeInMillis();
        if (dateSetListener != null) {
            dateSetListener.onDateSet(currentMillis);
        }
    }

    @Override
    public void a(WheelView wheel, int oldValue, int newValue) {
        notifyDateChanged();
    }


    public void setPickerConfig(PickerConfig config) {
        this.pickerConfig = config;
        if (contentView != null && config != null) {
            timeWheel = new TimeWheel(contentView, this.pickerConfig);
        }
    }

    /**
     * The flag is written into the caller's config object itself, so a config shared with another
     * picker changes there too.
     */
    public void applyPickerConfig(PickerConfig pickerConfig, boolean isNeedLoop) {
        this.pickerConfig = pickerConfig;
        if (contentView != null && pickerConfig != null) {
            pickerConfig.j = isNeedLoop;
            timeWheel = new TimeWheel(contentView, this.pickerConfig);
            // Recomputing here makes currentMillis match the new wheels immediately and fires the
            // listener once during setup.
            notifyDateChanged();
        }
    }

    public long getCurrentMillSeconds() {
        return currentMillis;
    }

    /**
     * This neither notifies the listener nor moves any wheel, and the next recompute replaces the
     * value.
     */
    public void setMCurrentMillSeconds(long currentMillSeconds) {
        this.currentMillis = currentMillSeconds;
    }

    public void setOnMyDateSetListener(OnMyDateSetListener listener) {
        this.dateSetListener = listener;
    }
}
