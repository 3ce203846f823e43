/*
 * Shows the deduction store list and reloads it on every resume. The back icon closes the screen,
 * and the search icon opens the store search screen.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.view.deduction.DeductionStoreListView;
import com.jalrator.textile.common.activity.BaseActivity;

public class DeductionStoreActivity extends BaseActivity {

    @BindView(R.id.deduction_store_list_view)
    DeductionStoreListView deductionStoreListView;

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deduction_store);

        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads each time the screen comes to the foreground, including right after onCreate.
        deductionStoreListView.refresh();
    }

    /**
     * Both ids share one handler, which the generated binding wires up; the switch on the clicked
     * view's id picks the action.
     */
    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                startActivity(new Intent(this, DeductionStoreSearchActivity.class));
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
