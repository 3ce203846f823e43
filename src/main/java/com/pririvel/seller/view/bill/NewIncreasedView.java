/*
 * Shows the detail fields of a bill record in an inflated layout. The constructors inflate the
 * layout into this view and let Butter Knife fill the four text fields. bind writes the creation
 * time and pay order number, then picks a label and value for the type-dependent row from the
 * record's trans type.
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

public class NewIncreasedView extends LinearLayout implements Bindable<BillDetailsModel> {

    @BindView(R.id.tv_order_sn)
    TextView tvOrderSN;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_pay_sn)
    TextView tvPaySn;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;

    public NewIncreasedView(Context context) {
        this(context,null);
    }

    public NewIncreasedView(Context context, AttributeSet attrs) {
        // Every constructor funnels into the three-argument one, which does the inflation and
        // binding.
        this(context,attrs,-1);
    }

    public NewIncreasedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated into this view before ButterKnife.bind, because binding
        // looks up the fields' views among its children.
        LinearLayout.inflate(getContext(), R.layout.newbill_increased_view, this);
        ButterKnife.bind(this);
    }


    @Override
    public void bind(BillDetailsModel data) {
        tvCreateTime.setText(data.getCreateTime());
        tvPaySn.setText(data.getPayOrderSn());
        // These are separate checks, not an else chain. A trans type other than 4, 42, or 9 with
        // order type 2 leaves the label and value row as they were from the layout or the previous
        // bind.
        if (data.getTransType() == 4){
            tvTypeName.setText("订单编号");
            tvOrderSN.setText(data.getOrderSn());
        }
        if (data.getTransType() == 9 && data.getOrderType() == 2) {
            tvTypeName.setText("退款单号");
            tvOrderSN.setText(data.getRefundSn());
        }
         if (data.getTransType() == 42){
            tvTypeName.setText("备注说明");
            tvOrderSN.setText(data.getRemark());
        }
    }
}
