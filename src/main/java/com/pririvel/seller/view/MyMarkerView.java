/*
 * A chart marker for MPAndroidChart that shows the highlighted entry's time and amount.
 * refreshContent reads a FormatXY attached as the entry's data. It writes the x text into
 * timeText, and the y text, after an optional prefix set through setFormatText, into amountText.
 * getOffset places the marker to the right of the point, centred vertically. Entries without
 * FormatXY data leave the previous text in place.
 */
package com.pririvel.seller.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.pririvel.seller.R;
import com.pririvel.seller.model.FormatXY;

public class MyMarkerView extends MarkerView {
    
    TextView timeText;
    TextView amountText;
    /**
     * Prefix shown before the amount; empty by default, so the amount appears alone.
     */
    String formatText="";

    public MyMarkerView(Context context) {
        super(context, R.layout.custom_marker_view);
        this.timeText=findViewById(R.id.tvTime);
        this.amountText=findViewById(R.id.tvAmount);
    }
    
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The instanceof test alone already rejects null data.
        if (e.getData()!= null &&
                e.getData() instanceof FormatXY) {
            FormatXY formatXY = (FormatXY) e.getData();

            timeText.setText(formatXY.getXValues()); //时间

            String amount = formatXY.getYValues();

            // A null or empty amount leaves amountText showing the previous highlight's value.
            if (!TextUtils.isEmpty(amount)) {
                //如果金额是整数，则不显示小数点和小数部分
                if (amount.contains(".")) {
                    //金额
                    amountText.setText(formatText + formatValue(e.c()));
                } else {
                    amountText.setText(formatText + amount);
                }
            }
        }

        // Called after the texts change so that the base class lays out the marker with the new
        // content.
        super.refreshContent(e, highlight);
    }
    
    public String formatValue(float value){
        // String.format uses the default locale, so the decimal separator can be a comma on some
        // devices.
        return String.format("%.2f", value);
    }
    
    @Override
    public MPPointF getOffset() {
        // Shifts the marker 25 px right and up by half its height; integer division rounds toward
        // zero, so a height of 81 gives -40.
        return new MPPointF(25, -getHeight() / 2);
    }

    public void setFormatText(String formatText) {
        this.formatText = formatText;
    }
}
