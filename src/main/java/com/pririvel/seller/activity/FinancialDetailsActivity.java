/*
 * Shows the fund details of one pay order: createIntent packs the order number and a month-day
 * label into extras, parseIntent reads them back into fields, and onCreate binds the views, hands
 * the order number to FinancialDetailsView, refreshes it and shows the label.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.model.PayOrderModel;
import com.pririvel.seller.view.bill.FinancialDetailsView;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class FinancialDetailsActivity extends TitleBarActivity {

    private String payOrderSn;
    private String payTime;

    @BindView(R.id.financial_details_view)
    FinancialDetailsView financialDetailsView;

    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * The extra keys must match those read in parseIntent, and a null xDataBase throws here; month
     * 3 and day 15 give the label "3-15".
     */
    public static Intent createIntent(Context context, String payOrderSn, PayOrderModel.XDataBase xDataBase) {

        Intent intent = new Intent(context, FinancialDetailsActivity.class);
        intent.putExtra("PayOrderSn", payOrderSn);
        intent.putExtra("PayTime", xDataBase.getMonth()+"-"+xDataBase.getDay());
        return intent;
    }

    @Override
    protected void parseIntent(Intent intent) {
        payOrderSn = intent.getStringExtra("PayOrderSn");
        payTime = intent.getStringExtra("PayTime");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_details);
        // Binding must follow setContentView, since each required view is looked up in the
        // inflated layout and a missing one throws.
        ButterKnife.bind(this);

        setTitle("资金明细");

        // The order number is set before refresh runs.
        financialDetailsView.setPayOrderSn(payOrderSn);
        financialDetailsView.refresh();
        tvTime.setText(payTime);
    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }
}
