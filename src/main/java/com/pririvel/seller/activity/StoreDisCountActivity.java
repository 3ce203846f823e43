/*
 * Opens the store discount screen: it inflates its layout and sets the title, takes no data from
 * the Intent and saves no extra state.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;

import com.pririvel.seller.R;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class StoreDisCountActivity extends TitleBarActivity {
    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No ButterKnife binding is done here, so this screen has no bound view fields to fill.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_dis_count);
        setTitle("店铺优惠");
    }
}
