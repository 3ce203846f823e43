/*
 * Shows the paid-in details that belong to one pay order, which is identified by the PayOrderSn
 * extra, and lets the user filter them by user name. onCreate sets a fixed credit order state and
 * the pay order number on the detail view and loads it; the keyboard search action and the search
 * icon then both set the trimmed text as the user name and reload. payOrderSn is read only in
 * parseIntent, so it is null here unless that has already run.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.model.BillsInCountingModel;
import com.pririvel.seller.view.paymentdaysmanagement.AlreadyPaymentDetailView;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * 已入账明细页面
 */
public class AlreadyPaymentDetailActivity extends TitleBarActivity implements View.OnClickListener{

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.already_payment_detail)
    AlreadyPaymentDetailView alreadyPaymentDetail;
    private String payOrderSn;


    /**
     * Puts the pay order number under the same "PayOrderSn" key that parseIntent reads; the two
     * keys must stay equal.
     */
    public static Intent createIntent(Context context, BillsInCountingModel.DataBean.ListBean billsOrderDetail){
        Intent intent = new Intent(context,AlreadyPaymentDetailActivity.class);
        intent.putExtra("PayOrderSn", billsOrderDetail.getPayOrderSn());
        return intent;
    }

    @Override
    protected void onCreate(Bundle outState) {
        super.onCreate(outState);
        setContentView(R.layout.activity_already_payment_detail);
        ButterKnife.bind(this);
        setTitle("已入账明细");
        ivSearch.setOnClickListener(this);
        alreadyPaymentDetail.setCreditOrderState("2,3");
        alreadyPaymentDetail.setPayOrderSn(payOrderSn);
        alreadyPaymentDetail.refresh();
        // Only the search action applies the filter and hides the keyboard; any other action
        // returns false so the editor keeps its default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String searchText = StringUtil.trim(v.getText().toString());
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    alreadyPaymentDetail.setUserName(searchText);
                    alreadyPaymentDetail.refresh();
                    KeyboardUtil.hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void parseIntent(Intent intent) {
        payOrderSn = intent.getStringExtra("PayOrderSn");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_search:
                // Does the same as the keyboard search but leaves the keyboard open; empty input
                // sets an empty user name.
                String searchText = StringUtil.trim(etSearch.getText().toString());
                alreadyPaymentDetail.setUserName(searchText);
                alreadyPaymentDetail.refresh();
                break;
        }
    }
}
