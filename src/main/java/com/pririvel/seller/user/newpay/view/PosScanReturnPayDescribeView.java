/*
 * Shows a tip line and two goods counts for the POS scan-return screen. NewPaySecondView creates
 * it and fills it through setCounts. Counts appear as plain integers, for example 0 when the order
 * map has no value for them.
 */
package com.pririvel.seller.user.newpay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.user.R;
import com.pririvel.seller.user.R2;

public class PosScanReturnPayDescribeView extends LinearLayout {
    @BindView(R2.id.tv_pos_scan_return_tip)
    TextView tvPosScanReturnTip;
    @BindView(R2.id.tv_refund_goods_count)
    TextView tvRefundGoodsCount;
    @BindView(R2.id.tv_scan_refund_goods_count)
    TextView tvScanRefundGoodsCount;

    public PosScanReturnPayDescribeView(Context context) {
        this(context, null);
    }

    /**
     * The layout is inflated before binding so the three text views exist when ButterKnife looks
     * them up.
     */
    public PosScanReturnPayDescribeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_pos_scan_return_pay_describe, this);

        ButterKnife.bind(this);
    }

    public void setCounts(int refundGoodsCount, int scanRefundGoodsCount) {
        setRefundGoodsCount(refundGoodsCount);
        setScanRefundGoodsCount(scanRefundGoodsCount);
    }

    public void setRefundGoodsCount(int refundGoodsCount) {
        tvRefundGoodsCount.setText(String.valueOf(refundGoodsCount));
    }

    public void setScanRefundGoodsCount(int scanRefundGoodsCount) {
        tvScanRefundGoodsCount.setText(String.valueOf(scanRefundGoodsCount));
    }

    /**
     * Replaces the tip text that comes from the layout.
     */
    public void setTipText(String text) {
        tvPosScanReturnTip.setText(text);
    }
}
