/*
 * Shows the audit list for one store in an AfterFastSalesAuditView. A back button closes the
 * screen, and a search button opens AfterFastSalesAuditSearchActivity for the same store. The
 * store id comes from the store_id extra and is handed to the list before its first refresh.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.view.fastaudit.AfterFastSalesAuditView;
import com.jalrator.textile.common.activity.BaseActivity;

public class AfterFastSaleAuditActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.after_fast_sales_audit_list_view)
    AfterFastSalesAuditView afterFastSalesAuditListView;
    private String storeId;

    @Override
    protected void parseIntent(Intent intent) {
        // Expects a non-null intent; a missing extra leaves storeId null.
        storeId=intent.getStringExtra("store_id");

    }

    @Override
    protected void initData(Bundle state) {


    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
               startActivity(AfterFastSalesAuditSearchActivity.createIntent(this,storeId));
               break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_fast_sales_audit);
        ButterKnife.bind(this);
        ivBack.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        // Sets the store on the list before the first refresh call.
        afterFastSalesAuditListView.setStoreId(storeId);
        afterFastSalesAuditListView.refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
