/*
 * A compound view that inflates the call-car map layout into itself, binds its child views through
 * ButterKnife, and fills the time, start and end text from a CallCarNoticeModel passed to setData.
 */
package com.pririvel.seller.view.unmannedcarview.newview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.model.CallCarNoticeModel;

public class CallCarMapView extends LinearLayout {
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_start_point)
    TextView tvStartPoint;
    @BindView(R.id.tv_end_point)
    TextView tvEndPoint;

    public CallCarMapView(Context context) {
        this(context, null);
    }

    public CallCarMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation must come before ButterKnife.bind, because binding looks up child ids in the
     * layout just attached to this LinearLayout.
     */
    public CallCarMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_call_car_map, this);
        ButterKnife.bind(this);
    }

    @SuppressLint("SetTextI18n")
    public void setData(CallCarNoticeModel callCarNoticeModel) {
        // A null model leaves whatever text was shown before, rather than clearing it.
        if (callCarNoticeModel == null) {
            return;
        }
        // Distance "3.2" and ETA "8" become "3.2公里 | 预计8分钟", kilometres followed by estimated
        // minutes.
        tvTime.setText(callCarNoticeModel.getDistanceStr() + "公里 | 预计" + callCarNoticeModel.getEtaStr() + "分钟");
        tvStartPoint.setText(callCarNoticeModel.getStartSiteName());
        tvEndPoint.setText(callCarNoticeModel.getDestSiteName());
    }
}
