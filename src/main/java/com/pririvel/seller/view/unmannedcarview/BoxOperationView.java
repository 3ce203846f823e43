/*
 * Inflates the box-operation layout into itself and turns taps on its open, pause and close text
 * views into calls on a StatisticsListener. ButterKnife binds the three views and sends their
 * clicks to onViewClicked, which picks the listener method by view id. The host must supply the
 * listener through setStatisticsListener before the user can tap.
 */
package com.pririvel.seller.view.unmannedcarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;

public class BoxOperationView extends LinearLayout {
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_pause)
    TextView tvPause;
    @BindView(R.id.tv_close)
    TextView tvClose;
    private StatisticsListener statisticsListener;
    public BoxOperationView(Context context) {
        this(context,null);
    }

    public BoxOperationView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BoxOperationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation has to come before ButterKnife.bind, which looks up the tv_ ids among this
        // view's children. Passing this as the root attaches the inflated content as children of
        // this view.
        LayoutInflater.from(getContext()).inflate(R.layout.view_box_operation,this);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_open, R.id.tv_pause, R.id.tv_close})
    public void onViewClicked(View view) {
        // Each case calls statisticsListener without a null check, so a tap before
        // setStatisticsListener throws NullPointerException. Ids other than the three bound ones
        // do nothing.
        switch (view.getId()) {
            case R.id.tv_open://打开
                statisticsListener.onOpen();
                break;
            case R.id.tv_pause://暂停装箱
                statisticsListener.onPause();
                break;
            case R.id.tv_close://关闭
                statisticsListener.onClose();
                break;
        }
    }
    public interface StatisticsListener{
        /**
         * 打开
         */
        void onOpen();
        /**
         * 暂停装箱
         */
        void onPause();
        /**
         * 关闭
         */
        void onClose();
    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }
}
