package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;

import com.pririvel.seller.user.pay.action.PayResultCallBack;
import com.pririvel.seller.view.recharge.RechargeView;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * Hosts a RechargeView built in code. The activity acts as its pay result callback.
 */
public class RechargeActivity extends TitleBarActivity implements PayResultCallBack {

    private RechargeView rechargeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rechargeView = new RechargeView(this);
        setContentView(rechargeView);
        setTitle("充值");
        // The callback is registered before loadData starts.
        rechargeView.setPayResultCallBack(this);
        rechargeView.loadData();
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void parseIntent(Intent intent) {

    }

}
