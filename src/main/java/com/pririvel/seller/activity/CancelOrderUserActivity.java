/*
 * Lists the accounts with cancellation requests for one store. The store id comes from the intent
 * and is handed to the list view once in onCreate, and the list reloads each time the screen comes
 * to the foreground.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.view.audit.CancelOrderUserView;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class CancelOrderUserActivity extends TitleBarActivity {
    @BindView(R.id.cancel_order_user_list_view)
    CancelOrderUserView cancelOrderUserListView;

    private String storeId;

    @Override
    protected void saveExtraState(Bundle outState) {
    }

    @Override
    protected void parseIntent(Intent intent) {
        storeId = intent.getStringExtra("storeId");
    }

    @Override
    protected void initData(Bundle sis) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_order_user);
        ButterKnife.bind(this);
        setTitle("取消备货");
        // Set here, before the first onResume, so that the first refresh already has the store id;
        // it is null if the intent carried none.
        cancelOrderUserListView.setStoreId(storeId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        cancelOrderUserListView.refresh();
    }
}
