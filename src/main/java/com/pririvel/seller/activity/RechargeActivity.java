/*
 * Hosts a RechargeView built in code and registers itself as its pay-result callback before the
 * first refresh. When a result arrives, it opens PayResultActivity with the status, the view's
 * price and the message, then closes itself.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;

import com.pririvel.seller.user.pay.action.PayResultCallBack;
import com.pririvel.seller.user.pay.model.PayEnum;
import com.pririvel.seller.user.pay.model.PayResult;
import com.pririvel.seller.view.recharge.RechargeView;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class RechargeActivity extends TitleBarActivity implements PayResultCallBack {

    /**
     * Created in onCreate and read again in onPayResult for the amount that was paid.
     */
    private RechargeView rechargeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rechargeView = new RechargeView(this);
        setContentView(rechargeView);
        setTitle("充值");
        // The callback is registered before refresh starts.
        rechargeView.setPayResultCallBack(this);
        rechargeView.refresh();
    }

    /**
     * Shows the recharge's result on the pay result screen ("0" paid, "1" not).
     */
    @Override
    public void onPayResult(PayResult result) {
        Intent intent = new Intent(this, PayResultActivity.class);
        intent.putExtra("payStatus", result.getStatus() == PayEnum.PayStatus.PAY_SUCCEED ? "0" : "1");
        // The amount is read from the view when the result arrives, not from the result object.
        intent.putExtra("payMoney", rechargeView.getPrice());
        intent.putExtra("payErrMsg", result.getMsg());
        startActivity(intent);
        // Finishing means Back from the result screen does not return to this recharge screen.
        finish();
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void parseIntent(Intent intent) {

    }

}
