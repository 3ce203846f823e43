/*
 * Recharge screen that takes an amount, shows the fee and the net credited amount, and starts an
 * Alipay or WeChat payment through UnionpayManager. A text watcher trims the amount to two
 * decimals (or seven digits when there is no decimal point) and clamps it to 1000000. On each edit
 * it recomputes serviceCharge and the subsidy hint. Pressing the button fetches a payOrderSn from
 * the server, starts the payment, and then polls the payment status every second through the
 * handler. A non-empty payOrderSn marks a pending payment: onResume shows a confirmation dialog
 * for it, and clearing it on success, cancel, confirm or destroy ends the polling loop.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.model.PayOrderSnModel;
import com.pririvel.seller.service.UnionPayMiners;
import com.pririvel.seller.tools.RxTextTool;
import com.pririvel.seller.tools.UnionpayManager;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.math.BigDecimal;

public class UnionpayActivity extends TitleBarActivity implements View.OnClickListener {
    /**
     * True while the input is shown at the small 16sp size used for the empty hint, so
     * onTextChanged restores 40sp only once when text reappears.
     */
    boolean hintTextSmall = false;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_recharge_charge)
    TextView tvRechargeCharge;
    @BindView(R.id.tv_amount_actually_paid)
    TextView tvAmountActuallyPaid;
    @BindView(R.id.but_recharge)
    Button butRecharge;

    /**
     * Last trimmed text of the amount field, set by the watcher and read by onClick and
     * updateDiscountHint.
     */
    private String rechargeMoney;
    /**
     * "0" selects the Alipay path, icon and messages; any other value selects WeChat.
     */
    private String rechargeType;
    /**
     * Remaining fee-subsidy amount passed in as text. When it is null, the subsidy hint is never
     * updated and the full fee is always shown.
     */
    private String rechargeDiscount;
    /**
     * Fee rate as a fraction of the amount. -1 means no rate: the fee is not recomputed and the
     * rate label is left unset.
     */
    private double payRate;
    /**
     * Order number of the payment in progress. An empty string means none, which stops
     * queryPayResult from polling again and keeps onResume from showing the dialog.
     */
    private String payOrderSn = "";
    private ZAlertDialog confirmDialog;

    //定时查询支付结果
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message code 1 is the only one sent or removed, so removeMessages(1) cancels the
            // next scheduled poll.
            if (msg.what == 1) {
                queryPayResult();
            }
        }
    };
    private String accountNo;
    /**
     * Fee last computed by updateChargeDisplay, rounded up to cents. It keeps its previous value
     * (initially 0) when payRate is -1, and onClick passes it on to the payment call.
     */
    private double serviceCharge;

    /**
     * Must run after updateChargeDisplay so serviceCharge matches the current amount. The colored
     * note is rebuilt each time but shown only when the subsidy and amount are positive and the
     * subsidy covers the whole fee.
     */
    private void updateDiscountHint() {
        if (rechargeDiscount != null) {
            if (Double.valueOf(rechargeDiscount) > 0 && Double.valueOf(rechargeMoney) > 0) {//有抵扣金额
                RxTextTool.from("注")
                        .setForegroundColor(Color.parseColor("#FF2D51"))
                        .append("：该笔支付手续费将由织云平台补助给客户，若手续费补助额度不足手续费由自己承担,")
                        .setForegroundColor(Color.parseColor("#333333"))
                        .append("您的手续费剩余补助额度为" + rechargeDiscount + "元")
                        .setForegroundColor(Color.parseColor("#FF2D51"))
                        .append("\n大额充值可联系在线客服或相关业务人员可免手续费")
                        .setForegroundColor(Color.parseColor("#333333"))
                        .into(tvHint);
                // Example: subsidy "0.5" with a fee of 1.24 hides the note, while a subsidy of "2"
                // shows it.
                if(Double.valueOf(rechargeDiscount)<serviceCharge){
                    tvHint.setVisibility(View.GONE);
                }else{
                    tvHint.setVisibility(View.VISIBLE);
                }
            } else {
                tvHint.setVisibility(View.GONE);
            }
        }
    }

    private void showConfirmDialog() {
        // Built only once, so the Alipay or WeChat message is fixed by rechargeType at the first
        // show, and later shows reuse the same listeners.
        if (confirmDialog == null) {
            String message = StringUtil.isEquals(rechargeType, "0") ? "1.请在支付宝内完成充值，如果您已充值成功，请点击“已完成充值”按钮\n2.如果您还未安装支付宝，请点击“取消”按钮并选择其他充值方式充值" :
                    "1.请在微信内完成充值，如果您已充值成功，请点击“已完成充值”按钮\n2.如果您还未安装微信，请点击“取消”按钮并选择其他充值方式充值";
            CharSequence okStr = CharSequenceUtil.colorText("已完成充值", ColorUtil.parseColor(""));
            confirmDialog = ZAlertDialog.create(UnionpayActivity.this)
                    .setTitle("充值确认")
                    .addText(message)
                    .setOkText(okStr + "")
                    .setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // On confirm, the status is checked once. Whatever the result,
                            // payOrderSn is cleared and the pending poll removed, so polling
                            // stops.
                            if (StringUtil.isNotEmpty(payOrderSn)) {
                                ArrayMap<String, Object> params = new ArrayMap<>();
                                SimpleArrayMap<String, String> payData = new ArrayMap<>();
                                payData.put("payOrderSn", payOrderSn);
                                params.put("data", ZJson.toJson(payData));
                                ZData.getFactory(UnionPayMiners.class)
                                        .queryPaymentStatus(params, new DataMiner.DataMinerObserver() {
                                            @Override
                                            public void onDataSuccess(DataMiner dataMiner) {
                                                payOrderSn = "";
                                                handler.removeMessages(1);
                                                UnionPayMiners.PaymentStatusEntity entity = (UnionPayMiners.PaymentStatusEntity) dataMiner.getData();
                                                TaskUtil.postMain(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        int status = entity.getResponseData();
                                                        // Status 3 is the only value treated as success, the
                                                        // same as in queryPayResult. Any other value tells
                                                        // the user the recharge failed.
                                                        if (status != 3) {
                                                            ToastUtil.showTextToastAsync(UnionpayActivity.this, "未充值成功，请重新充值！");
                                                        }

                                                    }
                                                });
                                            }

                                            @Override
                                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                                payOrderSn = "";
                                                handler.removeMessages(1);
                                                return false;
                                            }
                                        }).setShowLoading(false).execute();
                            }
                        }
                    }).setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancelling drops the pending order. The next poll then finds
                            // payOrderSn empty and does not reschedule.
                            payOrderSn = "";
                        }
                    });
        }
        confirmDialog.show();
    }

    /**
     * The extra keys here must match those read in parseIntent. weChatOrAliPayRate is a fraction,
     * for example 0.01 for 1%.
     */
    public static Intent createIntent(Context context, String type, String accountNo, String rechargeDiscount, double weChatOrAliPayRate) {
        Intent intent = new Intent(context, UnionpayActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("RechargeDiscount", rechargeDiscount);
        intent.putExtra("weChatOrAliPayRate", weChatOrAliPayRate);
        intent.putExtra("accountNo", accountNo);
        return intent;
    }

    @Override
    protected void parseIntent(Intent intent) {
        rechargeType = intent.getStringExtra("type");
        rechargeDiscount = intent.getStringExtra("RechargeDiscount");
        accountNo = intent.getStringExtra("accountNo");
        // Defaults to 0 when the extra is missing, which gives a zero fee rather than the -1 "no
        // rate" case.
        payRate = intent.getDoubleExtra("weChatOrAliPayRate", 0);
    }

    private void setupMoneyWatcher() {
        editMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(final Editable s) {
                //s 输入结束呈现在EditText上的内容
                Log.i("Orlan", "内容改变之后调用:" + s);
                // Changes made through setText or s.delete below run this watcher again on the new
                // text, so each branch handles one edit at a time.
                if (s == null) {
                    return;
                }
                // Turns ".5" into "0.5" and stops here; the nested call triggered by setText then
                // processes "0.5".
                if (s.toString().startsWith(".")) {
                    editMoney.setText("0" + s.toString().trim());
                    editMoney.setSelection(editMoney.getText().length());
                    return;
                }

                limitDecimalPlaces(s);
                rechargeMoney = s.toString().trim();
                if (!StringUtil.isEmpty(rechargeMoney)) {
                    // Amounts below 1 grey out the button and reset the fee labels to 0.00. The
                    // onClick check repeats the same limit of 1.
                    float amount = Float.parseFloat(rechargeMoney);
                    if (amount >= 1) {
                        updateChargeDisplay(rechargeMoney);
                        updateDiscountHint();
                        butRecharge.setBackgroundResource(R.drawable.shape_rectangle_0000_30_solid_ff5564);
                        butRecharge.setTextColor(getResources().getColor(R.color.common_bg));
                    } else {
                        butRecharge.setBackgroundResource(R.drawable.shape_rectangle_0000_30_solid_f8f8f8);
                        butRecharge.setTextColor(getResources().getColor(R.color.color_cccccc));
                        tvHint.setVisibility(View.GONE);
                        tvRechargeCharge.setText("充值手续费：0.00元");
                        tvAmountActuallyPaid.setText("实际到账金额：0.00元");
                    }
                } else {
                    butRecharge.setBackgroundResource(R.drawable.shape_rectangle_0000_30_solid_f8f8f8);
                    butRecharge.setTextColor(getResources().getColor(R.color.color_cccccc));
                    tvRechargeCharge.setText("充值手续费：0.00元");
                    tvAmountActuallyPaid.setText("实际到账金额：0.00元");
                    tvHint.setVisibility(View.GONE);
                }

                // Empty text skips the clamp, since Double.valueOf("") would throw
                // NumberFormatException.
                if (s.toString().equals("") || rechargeMoney.equals("0.")) {

                } else if (Double.valueOf(s.toString()) > 1000000) {
                    // Example: typing "1000001" replaces the text with "1000000" and moves the
                    // cursor to the end.
                    editMoney.setText("1000000");
                    editMoney.setSelection(editMoney.getText().length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

                Log.i("Orlan", "内容改变之前调用:" + s);
                // Resets to the large size before every change. onTextChanged then drops back to
                // 16sp if the field became empty.
                editMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                //s 输入结束呈现在EditText上的内容
                String typed = s.toString();
                if (s.toString().startsWith(".")) {
                    editMoney.setText("0" + typed);
                    editMoney.setSelection(editMoney.getText().length());
                }
                if (s.length() == 0) {

                    hintTextSmall = true;
                    editMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                } else {
                    if (hintTextSmall) {
                        hintTextSmall = false;
                        editMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
                    }
                }
            }
        });
    }

    /**
     * Computes the fee with BigDecimal from the decimal text and rounds it up to cents. Example
     * with payRate 0.01: "123.45" gives 1.2345, rounded up to 1.24, with 122.21 credited. If
     * rechargeDiscount is "2", which covers 1.24, the fee shows 0.00 and the full 123.45 is
     * credited.
     */
    private void updateChargeDisplay(String rechargeMoney) {
        Log.e("费率计算", rechargeMoney );
        Double money = Double.valueOf(rechargeMoney);
        if (payRate != -1) {
            BigDecimal decimal2 = new BigDecimal(rechargeMoney).multiply(BigDecimal.valueOf(payRate));//手续费
            this.serviceCharge = decimal2.setScale(2, BigDecimal.ROUND_UP).doubleValue();
            Log.e("serviceChargeFinal",this.serviceCharge+"");
        }
        Double balance = money - serviceCharge;//实际金额
        if (rechargeDiscount != null) {
            if (Double.valueOf(rechargeDiscount) >= serviceCharge) {
                tvAmountActuallyPaid.setText("实际到账金额：" + String.format("%.2f", money) + "元");
                tvRechargeCharge.setText("充值手续费：0.00元");
            } else {
                tvRechargeCharge.setText("充值手续费：" + String.format("%.2f", serviceCharge) + "元");
                tvAmountActuallyPaid.setText("实际到账金额：" + String.format("%.2f", balance) + "元");
            }
        } else {
            tvRechargeCharge.setText("充值手续费：" + String.format("%.2f", serviceCharge) + "元");
            tvAmountActuallyPaid.setText("实际到账金额：" + String.format("%.2f", balance) + "元");
        }
    }

    //限制整数最多7位、小数最多2位
    private void limitDecimalPlaces(Editable s) {
        String temp = s.toString();
        int posDot = temp.indexOf(".");
        if (posDot <= 0) {
            if (temp.length() > 7) {
                s.delete(7, 8);
            }
            return;
        }
        if (temp.length() - posDot - 1 > 2) {
            s.delete(posDot + 3, posDot + 4);
        }
    }

    @Override
    protected void saveExtraState(Bundle state) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_recharge:
                // Repeats the watcher's checks at click time: the text is non-empty, at least 1,
                // and an account number is present. Otherwise the click does nothing.
                if (StringUtil.isNotEmpty(rechargeMoney)) {
                    double amount = Double.parseDouble(rechargeMoney);
                    if (amount >= 1) {
                        BigDecimal decimal = new BigDecimal(rechargeMoney);
                        // Rounds the amount up to two decimals, for example "10.5" to 10.50, as
                        // the amount sent to the payment call.
                        final BigDecimal decimalMoney = decimal.setScale(2, BigDecimal.ROUND_UP);
                        if (StringUtil.isNotEmpty(accountNo)) {
                            ArrayMap<String, Object> params = new ArrayMap<String, Object>();
                            // Requests a fresh order number with an empty data payload. The number
                            // is stored in payOrderSn before the payment app is launched.
                            params.put("data", "");
                            DataMiner dataMiner = ZData.getFactory(UnionPayMiners.class).queryPayOrderSn(params, new DataMiner.DataMinerObserver() {
                                @Override
                                public void onDataSuccess(DataMiner dataMiner) {
                                    final PayOrderSnModel responseData = ((UnionPayMiners.PayOrderSnEntity) dataMiner.getData()).getResponseData();
                                    TaskUtil.postMain(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (responseData != null && StringUtil.isNotEmpty(responseData.getPayOrderSn())) {
                                                payOrderSn = responseData.getPayOrderSn();
                                                //充值
                                                if (StringUtil.isEquals(rechargeType, "0")) {
                                                    //支付宝
                                                    UnionpayManager.getInstance().rechargeUnionPay(UnionpayActivity.this, accountNo, payOrderSn, decimalMoney, BigDecimal.valueOf(serviceCharge));
                                                } else {
                                                    //微信
                                                    UnionpayManager.getInstance().rechargeWeChat(UnionpayActivity.this, accountNo, payOrderSn, decimalMoney, BigDecimal.valueOf(serviceCharge));
                                                }
                                                // Starts the once-per-second poll that
                                                // queryPayResult keeps rescheduling until payOrderSn
                                                // is cleared.
                                                handler.sendEmptyMessageDelayed(1,1000);
                                            }

                                        }
                                    });

                                }

                                @Override
                                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                    return false;
                                }
                            });
                            dataMiner.setShowLoading(false)
                                    .execute();
                        }
                    }
                }


                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unionpay);
        // Binding must happen before setupMoneyWatcher and the view setup below, which use the
        // bound fields.
        ButterKnife.bind(this);
        setTitle("充值");
        setupMoneyWatcher();
        SpannableString ss = new SpannableString("充值金额不得小于1元");
        AbsoluteSizeSpan textSize = new AbsoluteSizeSpan(16, true);
        ss.setSpan(textSize, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Keeps the hint at 16dip through its own span, independently of the text size set on the
        // field.
        editMoney.setHint(new SpannedString(ss));
        editMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        if (StringUtil.isEquals(rechargeType, "0")) {
            icon.setImageResource(R.mipmap.alipay_icon);
            tvName.setText("支付宝");
        } else {
            icon.setImageResource(R.mipmap.wechat_icon);
            tvName.setText("微信");
        }
        butRecharge.setOnClickListener(this);
        if (payRate != -1) {
            // Example: a payRate of 0.01 shows "1.0%".
            tvRate.setText("(手续费费率：" + payRate * 100 + "%)");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the order and removing message 1 stops further polls after the screen is gone.
        payOrderSn = "";
        handler.removeMessages(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the payment app with an order still pending asks the user to confirm the
        // result.
        if (StringUtil.isNotEmpty(payOrderSn)) {
            showConfirmDialog();
        }
    }

    /**
     * One step of the polling loop. Status 3 clears the order, closes the dialog and shows
     * success. Any other status, or a request error, schedules the next check in one second. The
     * loop ends only when payOrderSn becomes empty.
     */
    public void queryPayResult(){
        if (StringUtil.isNotEmpty(payOrderSn)) {
            ArrayMap<String, Object> params = new ArrayMap<>();
            SimpleArrayMap<String, String> payData = new ArrayMap<>();
            payData.put("payOrderSn", payOrderSn);
            params.put("data", ZJson.toJson(payData));
            ZData.getFactory(UnionPayMiners.class)
                    .queryPaymentStatus(params, new DataMiner.DataMinerObserver() {
                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {
                            UnionPayMiners.PaymentStatusEntity entity = (UnionPayMiners.PaymentStatusEntity) dataMiner.getData();
                            TaskUtil.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    int status = entity.getResponseData();
                                    if (status == 3) {
                                        payOrderSn = "";
                                        if(confirmDialog!=null&&confirmDialog.isShowing()){
                                            confirmDialog.dismiss();
                                        }
                                        ToastUtil.showTextToastAsync(UnionpayActivity.this, "充值成功");
                                    } else {
                                        handler.sendEmptyMessageDelayed(1,1000);
                                    }

                                }
                            });
                        }

                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                            handler.sendEmptyMessageDelayed(1,1000);
                            return false;
                        }
                    }).setShowLoading(false).execute();
        }
    }
}
