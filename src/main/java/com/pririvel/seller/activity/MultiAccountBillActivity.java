/*
 * Sets the multi-account bill layout as its content and does nothing else; the intent,
 * initial-data and saved-state hooks are left empty.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;

import com.pririvel.seller.R;
import com.jalrator.textile.common.activity.BaseActivity;

public class MultiAccountBillActivity extends BaseActivity {
    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_account_bill);
    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }
}
