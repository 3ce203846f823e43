/*
 * Distribution outbound record screen that only sets its layout and title; its hooks are empty and
 * it binds no fields of its own.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * 配货出库记录界面
 *
 */
public class TallyingGoodsRecordActivity extends TitleBarActivity {

    @Override
    protected void initData(Bundle saveInstanceState) {

    }

    @Override
    protected void saveExtraState(Bundle bundle) {

    }

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first, so that ButterKnife.bind has views to search.
        setContentView(R.layout.activity_tallying_goods_record);

        setTitle("配货出库记录");
        ButterKnife.bind(this);
    }
}
