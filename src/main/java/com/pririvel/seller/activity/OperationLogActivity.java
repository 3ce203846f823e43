/*
 * Shows the operation log for one contract, choosing between two log views depending on whether a
 * period was supplied. Callers build the launch intent with one of the two factory methods, and
 * parseIntent copies its extras into fields. onCreate then binds the layout and makes exactly one
 * of the two views visible. It hands that view the contract number, plus the period for the second
 * view, and asks it to refresh.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.view.paymentdaysmanagement.OperationLogView;
import com.pririvel.seller.view.paymentdaysmanagement.OperationLogView2;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class OperationLogActivity extends TitleBarActivity {

    @BindView(R.id.operation_log)
    OperationLogView operationLog;
    @BindView(R.id.operation_log2)
    OperationLogView2 operationLog2;
    private String contractNo;
    /**
     * -1 means "no period" and selects the first log view.
     */
    private int period=-1;

    public static Intent createIntent(Context context, String contractNo){
        Intent intent = new Intent(context,OperationLogActivity.class);
        intent.putExtra("contractNo",contractNo);
        return intent;
    }

    /**
     * Passing -1 as period gives the same screen as createIntent, because the sentinel cannot be
     * told apart from a missing extra.
     */
    public static Intent createIntentWithPeriod(Context context, String contractNo,int period){
        Intent intent = createIntent(context, contractNo);
        intent.putExtra("period",period);
        return intent;
    }

    @Override
    protected void parseIntent(Intent intent) {
        contractNo = intent.getStringExtra("contractNo");
        period = intent.getIntExtra("period", -1);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation_log);
        ButterKnife.bind(this);
        setTitle("操作日志");

        // Relies on parseIntent having filled period. If it has not, the field keeps -1 and the
        // first view is used with whatever contractNo holds.
        if(period == -1) {
            operationLog.setVisibility(View.VISIBLE);
            operationLog2.setVisibility(View.GONE);
            operationLog.setContractNo(contractNo);
            operationLog.refresh();
        } else {
            operationLog.setVisibility(View.GONE);
            operationLog2.setVisibility(View.VISIBLE);
            operationLog2.setContractNoAndBillState(contractNo,period);
            operationLog2.refresh();
        }
    }
}
