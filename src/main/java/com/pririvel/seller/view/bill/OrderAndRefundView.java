/*
 * Shows one bill detail record as a creation time plus a labelled order number, inflating its own
 * layout and binding three text views. Which number appears, and under which label, depends on the
 * record's transaction type.
 */
package com.pririvel.seller.view.bill;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.model.BillDetailsModel;
import com.jalrator.android.framework.ui.data.Bindable;

public class OrderAndRefundView extends LinearLayout implements Bindable<BillDetailsModel> {
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_order_mark)
    TextView tvOrderMark;
    @BindView(R.id.tv_name)
    TextView tvName;

    public OrderAndRefundView(Context context) {
        this(context, (AttributeSet)null);
    }

    /**
     * Types 2, 16, 31 and 32 show the trade number labelled as a recharge number, and any other
     * type shows the pay order number. Types 14 and 24 are then overwritten to show the trade
     * number as a business number. For type 14 the else branch runs first and the later check
     * replaces both label and number, so that check must stay after the first.
     */
    @Override
    public void bind(BillDetailsModel data) {
        this.tvCreateTime.setText(data.getCreateTime());
        if(data.getTransType() == 2||data.getTransType() == 16||data.getTransType() == 31||data.getTransType() == 32) {
            this.tvOrderMark.setText(data.getTradeNo());
            tvName.setText("充值单号");
        } else {
            tvName.setText("支付单号");
            this.tvOrderMark.setText(data.getPayOrderSn());
        }

        if(data.getTransType() == 14|| data.getTransType() == 24){
            tvName.setText("业务单号");
            this.tvOrderMark.setText(data.getTradeNo());
        }
    }

    public OrderAndRefundView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public OrderAndRefundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation attaches the layout to this view and must come before ButterKnife.bind, which
        // finds the fields among the inflated children.
        inflate(this.getContext(), R.layout.order_and_refund_view, this);
        ButterKnife.bind(this);
    }
}
