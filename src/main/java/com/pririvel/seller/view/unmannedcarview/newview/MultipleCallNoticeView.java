/*
 * A single-text notice view that inflates its layout into itself, binds the tip text view through
 * ButterKnife, and lets setContent replace that text.
 */
package com.pririvel.seller.view.unmannedcarview.newview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;

public class MultipleCallNoticeView extends LinearLayout {
    @BindView(R.id.tv_tip)
    TextView tvTip;

    public MultipleCallNoticeView(Context context) {
        this(context, null);
    }

    public MultipleCallNoticeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleCallNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation comes before binding so that tvTip can be found.
        LayoutInflater.from(getContext()).inflate(R.layout.view_multiple_call_car, this);
        ButterKnife.bind(this);
    }

    public void setContent(String content) {
        // The text is not kept anywhere else, so the view shows only the most recent content
        // passed in.
        tvTip.setText(content);
    }
}
