/*
 * Lists preferential payment records for one status and filters them by the text typed into a
 * search box. The status arrives as an intent extra built by createIntent, and it is given to the
 * list view before the first refresh. Every text change passes the trimmed text to the list as the
 * user account and refreshes it. The back button finishes the activity.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.view.paymentdaysmanagement.PreferentialPaymentToAuditListView;
import com.jalrator.textile.common.activity.BaseActivity;

public class PreferentialPaymentSearchActivity extends BaseActivity {


    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.search_list)
    PreferentialPaymentToAuditListView searchList;
    /**
     * Set from the intent and pushed to the list once in onCreate.
     */
    private int status;

    /**
     * Callers pass 0 or 1, derived from the audit screen's selected tab.
     */
    public static Intent createIntent(Context context, int status) {
        Intent i = new Intent(context, PreferentialPaymentSearchActivity.class);
        i.putExtra("PreferentialPaymentStatus", status);
        return i;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void parseIntent(Intent intent) {
        // Defaults to 0 when the extra is missing.
        status = intent.getIntExtra("PreferentialPaymentStatus", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferential_payment_search);
        ButterKnife.bind(this, this);
        // Status must be set before the first refresh, which loads the list with no account
        // filter.
        searchList.setStatus(status);
        searchList.refresh();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString() != null) {
                    // Trimmed, so leading or trailing spaces do not change the query; each edit
                    // triggers a refresh, and clearing the box passes an empty string.
                    String text = s.toString().trim();
                    searchList.setUserAccount(text);
                    searchList.refresh();
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
