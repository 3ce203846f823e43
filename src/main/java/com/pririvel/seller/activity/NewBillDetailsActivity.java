/*
 * Shows the details of one bill in a title-bar screen built around a NewBillDetailsView. Callers
 * build the launch Intent with one of the two factory methods, and parseIntent reads the same
 * extra keys back into fields. onCreate then passes the order id, the boolean type and, if
 * present, the payment method to the view and asks it to load.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pririvel.seller.view.bill.NewBillDetailsView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * @desc 账单详情
 */

public class NewBillDetailsActivity extends TitleBarActivity {

    private NewBillDetailsView detailsView;

    private String payOrderSn;
    private boolean detailType;
    private String payMethod;

    /**
     * Sets no "payMeth" extra, so parseIntent leaves payMethod null and onCreate skips setPayMeth.
     */
    public static Intent buildIntent(Context context, String string, boolean type) {
        Intent intent = new Intent(context, NewBillDetailsActivity.class);
        intent.putExtra("getPayOrderSn", string);
        intent.putExtra("type", type);
        return intent;
    }

    /**
     * Its keys must match the ones parseIntent reads; a different spelling would lose the value
     * without any error.
     */
    public static Intent buildIntentWithPayMethod(Context context, String string, boolean type, String payMethod) {
        Intent intent = new Intent(context, NewBillDetailsActivity.class);

        intent.putExtra("getPayOrderSn", string);
        intent.putExtra("type", type);
        intent.putExtra("payMeth",payMethod);

        return intent;
    }


    @Override
    protected void parseIntent(Intent intent) {
        payOrderSn = intent.getStringExtra("getPayOrderSn");
        payMethod = intent.getStringExtra("payMeth");
        // If the "type" extra is missing, the type defaults to false.
        detailType = intent.getBooleanExtra("type", false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        detailsView = new NewBillDetailsView(this);
        setContentView(detailsView);
        setTitle("账单详情");
        // Uses the fields parseIntent filled; if they were never set, the view gets a null id and
        // the default type.
        detailsView.setId(payOrderSn);
        detailsView.setType(detailType);
        // An empty or null payment method leaves the view's own default in place instead of
        // passing a blank value.
        if (StringUtil.isNotEmpty(payMethod)) {
            detailsView.setPayMeth(payMethod);
        }
        // The view's refresh comes last, after all its inputs have been set.
        detailsView.refresh();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

}
