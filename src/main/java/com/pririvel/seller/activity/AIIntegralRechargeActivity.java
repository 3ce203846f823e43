/*
 * Shows the points recharge screen by setting a new AIIntegralRechargeView as the content under
 * the title 积分充值, with no extras or saved state of its own.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;

import com.pririvel.seller.view.aipoints.AIIntegralRechargeView;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class AIIntegralRechargeActivity extends TitleBarActivity {
    @Override
    protected void initData(final Bundle bundle) {

    }

    @Override
    protected void saveExtraState(final Bundle bundle) {

    }

    @Override
    protected void parseIntent(final Intent intent) {

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("积分充值");

        setContentView(new AIIntegralRechargeView(this));
    }
}
