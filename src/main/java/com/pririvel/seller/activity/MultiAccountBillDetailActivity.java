/*
 * Shows the detail of one multi-account bill entry. Callers build the launch intent with
 * createIntent, which packs the order number, record time, trade and account data, and the three
 * int flags into extras. parseIntent reads them back into fields and applies defaults for missing
 * ints. onCreate then picks one of two detail views by showGoodsFlag, makes it visible, hides the
 * other, and passes the same eight values to it before asking it to load.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pririvel.seller.R;
import com.pririvel.seller.view.multiaccountbill.billdetail.MultiAccountBillDetailView;
import com.pririvel.seller.view.multiaccountbill.billdetail.MultiAccountBillNoGoodsDetailView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class MultiAccountBillDetailActivity extends TitleBarActivity {

    /**
     * A value of 1 selects the goods detail view; any other value, including the default 2,
     * selects the no-goods view.
     */
    private int showGoodsFlag;
    private int incomeOrExpenses;
    private int transType;

    public static Intent createIntent(Context context, int incomeOrExpenses, String orderSn, String recordTime, String tradeNo, String payAccountName, String remark, String transTypeName, int showGoodsFlag, int transType) {
        Intent intent = new Intent(context, MultiAccountBillDetailActivity.class);
        // Each string extra is written only when it is not empty. Otherwise
        // parseIntent gets null for that key.
        if (StringUtil.isNotEmpty(orderSn)) {
            intent.putExtra("extra_pay_order_sn", orderSn);
        }
        if (StringUtil.isNotEmpty(recordTime)) {
            intent.putExtra("extra_basic_record_time", recordTime);
        }
        if (StringUtil.isNotEmpty(tradeNo)) {
            intent.putExtra("extra_trade_no", tradeNo);
        }
        if (StringUtil.isNotEmpty(payAccountName)) {
            intent.putExtra("extra_pay_account_name", payAccountName);
        }
        if (StringUtil.isNotEmpty(remark)) {
            intent.putExtra("extra_remark", remark);
        }
        if (StringUtil.isNotEmpty(transTypeName)) {
            intent.putExtra("trans_type_name", transTypeName);
        }
        // The three ints are always written, so the defaults in parseIntent apply only to intents
        // built some other way.
        intent.putExtra("showGoodsFlag", showGoodsFlag);
        intent.putExtra("incomeOrExpenses", incomeOrExpenses);
        intent.putExtra("transType", transType);
        return intent;
    }
    private String orderSn;
    private String recordTime;
    private String tradeNo;
    private String payAccountName;
    private String remark;
    private String transTypeName;
    @Override
    protected void parseIntent(Intent intent) {
        orderSn = intent.getStringExtra("extra_pay_order_sn");
        // When the order number is empty, this falls back to extra_bill_id, a key
        // createIntent never writes.
        if (StringUtil.isEmpty(orderSn)) {
            orderSn = intent.getStringExtra("extra_bill_id");
        }
        recordTime = intent.getStringExtra("extra_basic_record_time");
        tradeNo = intent.getStringExtra("extra_trade_no");
        payAccountName = intent.getStringExtra("extra_pay_account_name");
        remark = intent.getStringExtra("extra_remark");
        transTypeName = intent.getStringExtra("trans_type_name");
        // Defaults when an extra is absent: showGoodsFlag 2 (no-goods view), incomeOrExpenses 1,
        // transType 0.
        showGoodsFlag = intent.getIntExtra("showGoodsFlag", 2);
        incomeOrExpenses = intent.getIntExtra("incomeOrExpenses", 1);
        transType = intent.getIntExtra("transType", 0);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_account_bill_detail);
        setTitle("账单详情");
        MultiAccountBillDetailView multiaccountbilldetailview = findViewById(R.id.multi_account_bill_detail_view);
        MultiAccountBillNoGoodsDetailView multiaccountbillnogoodsdetailview = findViewById(R.id.multi_account_bill_no_goods_detail_view);
        // Example: an intent from createIntent with showGoodsFlag 1 shows the goods view and calls
        // applyQuery then refreshSelectedStore. With 0 or 2 it shows the no-goods view and calls
        // setQueryParams then resetData.
        if (showGoodsFlag == 1) {
            if (multiaccountbilldetailview != null) {
                multiaccountbilldetailview.setVisibility(View.VISIBLE);
                multiaccountbillnogoodsdetailview.setVisibility(View.GONE);
                // Both branches pass the values in the same order: incomeOrExpenses, order number,
                // record time, trade number, account name, remark, type name, transType.
                multiaccountbilldetailview.applyQuery(incomeOrExpenses,orderSn, recordTime, tradeNo, payAccountName, remark, transTypeName,transType);
                multiaccountbilldetailview.refreshSelectedStore();
            }
        } else {
            if (multiaccountbillnogoodsdetailview != null) {
                multiaccountbilldetailview.setVisibility(View.GONE);
                multiaccountbillnogoodsdetailview.setVisibility(View.VISIBLE);
                multiaccountbillnogoodsdetailview.setQueryParams(incomeOrExpenses,orderSn, recordTime, tradeNo, payAccountName, remark, transTypeName,transType);
                multiaccountbillnogoodsdetailview.resetData();
            }
        }
    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }
}
