/*
 * Hosts the NewestBillView from its layout; nothing here loads data or sets a title, and the
 * lifecycle hooks are left empty.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.view.bill.NewestBillView;
import com.jalrator.textile.common.activity.BaseActivity;

public class BillActivity extends BaseActivity {
    @BindView(R.id.newest_bill_view)
    NewestBillView newestBillView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        // Binding must follow setContentView, because the view is looked up in the layout just
        // set.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }
}
