/*
 * Lets the user enter a recharge amount, previews the fee and the arriving amount, and submits the
 * recharge to get a page shown in an embedded WebView. A text watcher on the amount field
 * normalises the input and clamps it to two decimals and at most 1,000,000. For amounts above 30
 * it also requests a fee quote, which is kept in rechargeRate. Pressing the recharge button
 * submits only when the current amount exceeds 30 and a quote has arrived. Network results are
 * posted to the main thread before views are touched.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.model.RechargeRateModel;
import com.pririvel.seller.model.RechargesModel;
import com.pririvel.seller.service.BillMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

//线下充值
public class OfflineRechargeActivity extends TitleBarActivity implements View.OnClickListener {

    @BindView(R.id.card_icon)
    ImageView cardIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.tv_recharge_charge)
    TextView tvRechargeCharge;
    @BindView(R.id.tv_amount_actually_paid)
    TextView tvAmountActuallyPaid;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.but_recharge)
    Button butRecharge;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Latest text of the amount field, updated on every edit and used both for the fee quote and
     * for the submission.
     */
    private String amountText;
    /**
     * Last fee quote received; it is null until the first quote arrives, which blocks submission.
     */
    private RechargeRateModel rechargeRate;

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    //获取充值费率
    private void fetchRechargeRate() {
        // Requests a quote for the current amountText; each edit above 30 starts a new request.
        ZData.getFactory(BillMiners.class).fetchRechargeExpection("2",amountText,new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        BillMiners.RechargeExpectionEntity entity = (BillMiners.RechargeExpectionEntity) dataMiner.getData();
                        rechargeRate = entity.getResponseData();
                        tvRechargeCharge.setText("充值手续费:"+rechargeRate.getFreeAmount()+"元");
                        tvAmountActuallyPaid.setText("实际到账金额:"+rechargeRate.getArrivalAmount()+"元");
                        // The hint appears only when the remaining subsidy is at least the fee,
                        // e.g. a subsidy of 5 and a fee of 3 show it, while a subsidy of 2 hides
                        // it. Both values must parse as numbers.
                        Double disAmount = Double.valueOf(rechargeRate.getRechargeDiscount());
                        Double freeAmount = Double.valueOf(rechargeRate.getFreeAmount());
                        if(disAmount >= freeAmount){
                            String x = "注：该笔充值手续费将由星辰网平台补助给客户，若手续费补助额度不足手续费由自己承担，您的手续费剩余补助额度为"+rechargeRate.getRechargeDiscount()+"元";
                            SpannableString spannableString = new SpannableString(x);
                            // The first 40 characters of the notice are drawn in one colour and
                            // the rest, which ends with the subsidy amount, in another.
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#6D7278")),0,40, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2D51")),40,spannableString.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvHint.setText(spannableString);
                            tvHint.setVisibility(View.VISIBLE);
                        }else {
                            tvHint.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).execute();
    }

    /**
     * True while the field is empty, so the large text size is restored only on the first
     * character typed after clearing.
     */
    boolean emptyInput = false;

    private void bindMoneyInput() {
        editMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("Tovan", "内容改变之前调用:" + s);
                // Each edit sets the 38sp typing size up front; onTextChanged drops back to 16sp
                // when the result is empty so the hint fits.
                editMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 38);

            }

            boolean trimLastChar;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = s.toString();
                // A leading dot is completed with a zero, e.g. .5 becomes 0.5, and the cursor
                // moves to the end. setText re-enters this watcher with the new text.
                if (s.toString().startsWith(".")) {
                    editMoney.setText("0" + input);
                    editMoney.setSelection(editMoney.getText().length());
                }
                if (s.length() == 0) {
                    emptyInput = true;
                    editMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                } else {
                    if (emptyInput) {
                        emptyInput = false;
                        editMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 38);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("Tovan", "内容改变之后调用:" + s);
                // amountText is captured before the corrections below, which rewrite the field and
                // run this watcher again with the corrected value.
                amountText = s.toString();
                if (trimLastChar) {
                    editMoney.setText(s.toString().substring(0, s.toString().length() - 1));
                    editMoney.setSelection(editMoney.getText().length());
                }
                if (s.toString().startsWith(".")) {
                    editMoney.setText("0" + amountText);
                    editMoney.setSelection(editMoney.getText().length());
                }
                if(StringUtil.isEmpty(amountText)){
                    tvRechargeCharge.setText("充值手续费:"+ "0"+".0"+"元");
                    tvAmountActuallyPaid.setText("实际到账金额:"+ "0"+".0"+"元");
                    tvHint.setVisibility(View.GONE);
                }else {
                    // Amounts above 30 request a quote and switch the button to its active
                    // background. 30 or less, e.g. 30 or 25.5, greys it, hides the hint and shows
                    // zero fee and zero arrival.
                    if(Float.parseFloat(amountText)>30){
                        fetchRechargeRate();
                        butRecharge.setBackgroundResource(R.drawable.money_detail_red_radius_bg);
                    }else {
                        butRecharge.setBackgroundResource(R.drawable.bg_gray_rectangle_small);
                        tvHint.setVisibility(View.GONE);
                        tvRechargeCharge.setText("充值手续费:"+ "0"+".0"+"元");
                        tvAmountActuallyPaid.setText("实际到账金额:"+ "0"+".0"+"元");
                    }
                }
                // Values above 1,000,000 are replaced by exactly 1000000, e.g. 1500000 becomes
                // 1000000. Empty text and 0. are skipped before parsing.
                if (!s.toString().equals("")&&!amountText.equals("0.")) {
                    Double money = Double.valueOf(s.toString());
                    if (money > 1000000) {
                        editMoney.setText("1000000");
                        editMoney.setSelection(editMoney.getText().length());
                    }
                }
                limitDecimalPlaces(s);
            }
        });
        butRecharge.setOnClickListener(this);
    }

    //只允许输入两位小数
    private void limitDecimalPlaces(Editable s) {
        // Trims one character per pass. Deleting from the Editable fires the watcher again, so a
        // longer overshoot shrinks over repeated passes.
        String temp = s.toString();
        //找到小数点的位置
        int posDot = temp.indexOf(".");
        // posDot is -1 without a dot, and index 0 cannot persist because a leading dot gets a zero
        // in front. Whole numbers keep at most 7 digits, so 12345678 loses its eighth character to
        // become 1234567.
        if (posDot <= 0) {
            //控制整数的位数
            if (temp.length() <= 7) {
                return;
            }
            s.delete(7, 8);
            return;
        }
        //控制小数的位数
        if (temp.length() - posDot - 1 > 2) {
            // More than two digits after the dot drop the third one: 12.345 has posDot 2 and three
            // decimals, and removing index 5 gives 12.34.
            s.delete(posDot + 3, posDot + 4);
            return;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //充值
            case R.id.but_recharge:
                if(!StringUtil.isEmpty(amountText)){
                    // Submission needs both an amount above 30 and a received quote, which
                    // supplies fee, discount and payment method. A non-empty amount returns here
                    // whether or not a request was sent.
                    if(Float.valueOf(amountText)>30 && rechargeRate != null){
                        ZData.getFactory(BillMiners.class).submitRecharge(amountText,rechargeRate.getFreeAmount(),rechargeRate.getDisAmount(),rechargeRate.getPayMeth(), new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                TaskUtil.postMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        BillMiners.RechargeEntity entity = (BillMiners.RechargeEntity) dataMiner.getData();
                                        RechargesModel rechargesModel = entity.getResponseData();
                                        // The response's dimensional code value is loaded as a URL
                                        // into the WebView on the main thread.
                                        webview.loadUrl(rechargesModel.getDimensionalCode());
                                    }
                                });
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                return false;
                            }
                        }).execute();
                    }
                    return;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_recharge);
        ButterKnife.bind(this);
        setTitle("充值");
        bindMoneyInput();

        // The hint states the minimum of over 30 and is sized at 16 density-independent pixels,
        // next to the 16sp text size used while the field is empty.
        SpannableString spannableString = new SpannableString("充值金额需大于30元");
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(16, true);
        spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        CharSequence charSequence = new SpannedString(spannableString);
        editMoney.setHint(charSequence);
        editMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
    }

}
