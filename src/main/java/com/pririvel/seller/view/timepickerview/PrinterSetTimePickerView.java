/*
 * A frame layout that inflates five wheel views, hands each one this view through g, and keeps the
 * time from a TimeWheel as an hour-minute string. setPickerConfig must be called first: until then
 * timeWheel is null and notifyTimeChanged returns early. Each call to a rebuilds a Calendar from
 * the TimeWheel's five values, reformats curTimeStr and pushes it to the optional listener. Before
 * any such call, the string holds the construction time.
 */
package com.pririvel.seller.view.timepickerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jzxiang.pickerview.TimeWheel;
import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.wheel.OnWheelChangedListener;
import com.jzxiang.pickerview.wheel.WheelView;
import com.pririvel.seller.R;
import com.jalrator.android.framework.util.DateTimeUtils;

import java.util.Calendar;

public class PrinterSetTimePickerView extends FrameLayout implements OnWheelChangedListener {

    private TimeWheel timeWheel;
    private WheelView yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel;
    private PickerConfig pickerConfig;
    private View contentView;
    /**
     * This empty value never survives construction, because initViews overwrites it with a
     * formatted time.
     */
    private String curTimeStr = "";
    private String logTag = "PrinterSetTimePickerView";

    private OnPrinterSetTimeChangeListener changeListener;


    public PrinterSetTimePickerView(Context context) {
        this(context, null);
    }

    public PrinterSetTimePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrinterSetTimePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.printer_set_time_picker_view, this);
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

        // Seeds the string with the construction time, so getCurTimeStr has a value before any
        // wheel change.
        this.curTimeStr = DateTimeUtils.formatMillis(System.currentTimeMillis(), DateTimeUtils.hourMinuteFormat);
        Log.e(logTag, this.curTimeStr);
    }

    private void notifyTimeChanged() {
        if (timeWheel == null) return;
        // clear() drops the current time that getInstance filled in, so seconds and milliseconds
        // are 0 and the result lands on a whole minute.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.YEAR, timeWheel.e());
        // Calendar.MONTH counts from 0, so a value of 3 from d() is stored as 2, which is March.
        c.set(Calendar.MONTH, timeWheel.d() - 1);
        c.set(Calendar.DAY_OF_MONTH, timeWheel.a());
        c.set(Calendar.HOUR_OF_DAY, timeWheel.b());
        c.set(Calendar.MINUTE, timeWheel.c());
        // The date fields only decide which day the time falls on; the string keeps just hour and
        // minute in DateTimeUtils.hourMinuteFormat.
        this.curTimeStr = DateTimeUtils.formatMillis(c.getTimeInMillis(), DateTimeUtils.hourMinuteFormat);

        Log.e(logTag, this.curTimeStr);

        // The listener receives the same string that getCurTimeStr returns;
        // PrinterSetTimePickerDialog reads it through getCurTimeStr rather than through this
        // listener.
        if (null != changeListener) {
            changeListener.onTimeChange(this.curTimeStr);
        }
    }

    @Override
    public void a(WheelView wheel, int oldValue, int newValue) {
        notifyTimeChanged();
    }


    /**
     * A new TimeWheel is built on each call with a non-null config; a null config leaves the
     * previous one in place.
     */
    public void setPickerConfig(PickerConfig config) {
        this.pickerConfig = config;
        if (contentView != null && config != null) {
            timeWheel = new TimeWheel(contentView, this.pickerConfig);
        }
    }

    public String getCurTimeStr() {
        return this.curTimeStr;
    }

    public void setOnPrinterSetTimeChangeListener(OnPrinterSetTimeChangeListener listener) {
        this.changeListener = listener;
    }
}
