/*
 * Lists deduction details for one account. The account number and type come from the launching
 * intent. The type picks one of three titles, and each resume passes both values to the list view
 * and reloads it.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.view.deduction.DeductionDetailListView;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class DeductionDetailListActivity extends TitleBarActivity {

    /**
     * Builds the launch intent. type is expected to be 1, 2 or 3; any other value leaves the title
     * unset.
     */
    public static Intent createIntent(Context context, String accountNo, int type) {
        Intent intent = new Intent(context, DeductionDetailListActivity.class);
        intent.putExtra("accountNo", accountNo);
        intent.putExtra("type", type);
        return intent;
    }

    @BindView(R.id.deduction_detail_list_view)
    DeductionDetailListView deductionDetailListView;

    private String accountNo;
    /**
     * Defaults to 1, which is also the value used when the intent has no type extra.
     */
    private int type = 1;

    @Override
    protected void parseIntent(Intent intent) {
        accountNo = intent.getStringExtra("accountNo");
        type = intent.getIntExtra("type", 1);
    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deduction_detail_list);
        if (type == 1) {
            setTitle("拿货退货抵扣明细");
        } else if (type == 2) {
            setTitle("采购退货抵扣明细");
        } else if (type == 3) {
            setTitle("代发退货抵扣明细");
        }

        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The query is re-applied and refreshed on every resume, so the list reloads after
        // returning from another screen.
        deductionDetailListView.setQuery(accountNo, type);

        deductionDetailListView.refresh();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
