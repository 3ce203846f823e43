/*
 * Shows the result of a top-up from three string extras. A payStatus of "0" gives the success
 * layout with a 完成 button. Any other value, including a missing one, gives the failure layout with
 * the error text and a 关闭 button.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.router.Router;

public class PayResultActivity extends TitleBarActivity {
    private String payStatus;
    private String payMoney;
    private String payErrMsg;
    private TextView tvBeforePayMoney;
    private TextView tvAfterPayMoney;
    private TextView tvPayResult;
    private ImageView ivPayResult;
    private TextView tvPayMethod;
    private TextView tvPayMoneyHint;
    private TextView tvPayFailedHint;
    private Button btnActionRetryOrFinish;

    /**
     * Reads the fields set by parseIntent. If that has not run, payStatus is null and the failure
     * layout is shown.
     */
    private void initViews() {
        tvPayResult = findViewById(R.id.tv_pay_result);
        ivPayResult = findViewById(R.id.iv_pay_result);
        tvPayMethod = findViewById(R.id.tv_pay_method);
        tvPayFailedHint = findViewById(R.id.tv_pay_failed_hint);
        tvPayMoneyHint = findViewById(R.id.tv_pay_money_hint);
        tvBeforePayMoney = findViewById(R.id.tv_before_pay_money);
        tvAfterPayMoney = findViewById(R.id.tv_after_pay_money);
        btnActionRetryOrFinish = findViewById(R.id.btn_action_retry_or_finish);
        btnActionRetryOrFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "0" opens the mine page; any other value, including a missing extra, closes.
                switch (payStatus == null ? "" : payStatus){
                    case "0":
                        Router.openByName(PayResultActivity.this, "Home.Mine");
                        break;
                    default:
                        finish();
                        break;
                }
            }
        });
        // "0".equals is null-safe, so this branch matches the button switch above: both treat a
        // missing status as failure.
        if("0".equals(payStatus)){
            ivPayResult.setImageResource(R.drawable.pay_result_success_icon);
            tvPayResult.setTextColor(getResources().getColor(R.color.pay_success_textview_color));
            tvPayResult.setText("充值成功!");
            // The payMoney extra is shown exactly as received, with no formatting. A null extra
            // leaves the hint empty.
            tvPayMoneyHint.setText(payMoney);
            tvPayFailedHint.setVisibility(View.GONE);
            btnActionRetryOrFinish.setText("完成");
        }else {
            ivPayResult.setImageResource(R.drawable.pay_result_failed_icon);
            tvPayResult.setTextColor(getResources().getColor(R.color.pay_failed_textview_color));
            tvPayResult.setText("充值失败!");
            // On failure, the amount, payment-method and money rows are hidden, and only the error
            // message from payErrMsg stays visible.
            tvBeforePayMoney.setVisibility(View.GONE);
            tvAfterPayMoney.setVisibility(View.GONE);
            tvPayMethod.setVisibility(View.GONE);
            tvPayMoneyHint.setVisibility(View.GONE);
            tvPayFailedHint.setText(payErrMsg);
            btnActionRetryOrFinish.setText("关闭");
        }

    }


    @Override
    protected void parseIntent(Intent intent) {
        // All three extras are optional; missing ones stay null.
        payStatus = intent.getStringExtra("payStatus");
        payMoney = intent.getStringExtra("payMoney");
        payErrMsg = intent.getStringExtra("payErrMsg");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        setTitle("充值");

        initViews();
    }

}
