/*
 * Searches stores by name. Pressing the keyboard's search action sends the trimmed text to the
 * store list view, makes the list visible, reloads it and hides the keyboard. The list is also
 * reloaded on each resume with whatever name it last held, and the back icon closes the screen.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.view.deduction.DeductionStoreListView;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;

public class DeductionStoreSearchActivity extends BaseActivity {

    @BindView(R.id.deduction_store_list_view)
    DeductionStoreListView deductionStoreListView;
    @BindView(R.id.et_search)
    EditText etSearch;

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deduction_store_search);

        ButterKnife.bind(this);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The text is trimmed before the action check, so surrounding spaces never reach
                // the query.
                String searchText = StringUtil.trim(v.getText().toString());
                // Only the search action is handled. Returning false for other actions lets the
                // editor apply its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The list is made visible here, so if the layout starts it hidden, it stays
                    // hidden until the first search.
                    deductionStoreListView.setVisibility(View.VISIBLE);
                    deductionStoreListView.setStoreName(searchText);
                    deductionStoreListView.refresh();
                    KeyboardUtil.hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This also runs before any search, reloading with whatever store name the list view
        // currently holds.
        deductionStoreListView.refresh();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
