/*
 * Opens the cash withdrawal request screen by building an ApplyForCashView in code, making it the
 * whole content and starting its data load.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;

import com.pririvel.seller.view.applycash.ApplyForCashView;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * 提现申请页面
 */
public class ApplyForCashActivity extends TitleBarActivity {

    private ApplyForCashView applyForCashView;

    @Override
    protected void onCreate(Bundle outState) {
        super.onCreate(outState);
        // The view is built in code rather than from a layout, so no view binding is involved;
        // loadData runs only after it is attached as content.
        applyForCashView=new ApplyForCashView(this);
        setContentView(applyForCashView);
        setTitle("提现申请");
        applyForCashView.loadData();
    }

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }
}
