/*
 * Lets a seller choose how to top up an account: by bank transfer, or, for union-pay users only,
 * through the Alipay or WeChat rows. onCreate binds views, wires clicks and starts loading the
 * recharge fee rate. Once the rate arrives it fills both rate labels and makes the two union-pay
 * rows usable. Tapping the bank row first asks the server whether action E005 is restricted. A
 * restriction shows a notice dialog; otherwise checkBankCardAndTransfer opens the transfer screen
 * when a card is bound. Server replies reach the views only inside TaskUtil.postMain runnables.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.model.AccountBankModel;
import com.pririvel.seller.model.PanActionPowerModel;
import com.pririvel.seller.model.UnionRechargeRateModel;
import com.pririvel.seller.service.BillMiners;
import com.pririvel.seller.service.MultiAccountBillMiners;
import com.pririvel.seller.service.PHPDistributionMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

public class MultiSelectRechargeActivity extends TitleBarActivity implements View.OnClickListener {


    @BindView(R.id.ll_bank_click)
    LinearLayout llBankClick;
    @BindView(R.id.ll_yinlian_zfb_click)
    LinearLayout llYinlianZfbClick;
    @BindView(R.id.ll_yinlian_wechat_click)
    LinearLayout llYinlianWechatClick;
    @BindView(R.id.tv_yinlian_zfb_rate)
    TextView tvYinlianZfbRate;
    @BindView(R.id.tv_yinlian_wechat_rate)
    TextView tvYinlianWechatRate;

    /**
     * Set by parseIntent and false when the extra is missing. In onCreate it decides whether the
     * Alipay and WeChat rows are shown.
     */
    private boolean isUnionPayUser;//是否是银联用户
    /**
     * Sent with every request this screen makes. It may be null when the extra is absent, and only
     * the union-pay navigation passes it through nullToEmpty.
     */
    private String accountNo;//对应账户号

    /**
     * Stays null until a rate response carries data. While it is null, taps on the Alipay and
     * WeChat rows do nothing.
     */
    private UnionRechargeRateModel rechargeRateModel;

    /**
     * The extra keys here must match the ones parseIntent reads.
     */
    public static Intent createIntent(Context context, boolean isUnionPayUser, String accountNo) {
        Intent intent = new Intent(context, MultiSelectRechargeActivity.class);
        intent.putExtra("isUnionPayUser", isUnionPayUser);
        intent.putExtra("accountNo", accountNo);
        return intent;
    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void parseIntent(Intent intent) {
        isUnionPayUser = intent.getBooleanExtra("isUnionPayUser", false);
        accountNo = intent.getStringExtra("accountNo");
    }

    /**
     * 获取银联充值费率
     */
    private void loadRechargeRate() {
        // The account fields are sent JSON-encoded as one string under the data key, with the
        // account type fixed to "2".
        ArrayMap<String, Object> paramMap = new ArrayMap<>();
        ArrayMap<String, Object> requestData = new ArrayMap<>();
        requestData.put("accountNo", accountNo);
        requestData.put("accountType", "2");
        paramMap.put("data", ZJson.toJson(requestData));
        DataMiner dataMiner = ZData.getFactory(PHPDistributionMiners.class).getUnionRechargeRate(paramMap,
                new DataMiner.DataMinerObserver() {

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {

                            @Override
                            public void run() {
                                // Closes the dialog that onCreate opens with its loading message.
                                LoadingDialog.dismiss();
                                PHPDistributionMiners.UnionRechargeRateEntity entity = (PHPDistributionMiners
                                        .UnionRechargeRateEntity) dataMiner.getData();
                                // Both labels show the same WeChat-or-Alipay rate scaled to a
                                // percentage. For example, a rate of 0.25 becomes 25.0 and is
                                // shown as （手续费费率：25.0%）. A null model leaves the labels as laid
                                // out and keeps the field null.
                                rechargeRateModel = entity.getResponseData();
                                if (rechargeRateModel != null) {
                                    tvYinlianZfbRate.setText("（手续费费率：" + rechargeRateModel.getWeChatOrAliPayRate() * 100.0
                                            + "%）");
                                    tvYinlianWechatRate.setText("（手续费费率：" + rechargeRateModel.getWeChatOrAliPayRate() * 100.0
                                            + "%）");
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        // On failure the dialog is still dismissed and rechargeRateModel stays
                        // null, so taps on the union-pay rows stay ignored.
                        LoadingDialog.dismiss();
                        return false;
                    }
                });
        // The loading dialog opened in onCreate is used instead of the request's own.
        dataMiner.setShowLoading(false);
        dataMiner.execute();
    }

    //判断是否绑定银行卡并跳转至转账充值界面
    public void checkBankCardAndTransfer() {
        // This query uses the key account_no, unlike the accountNo key inside the rate request's
        // data.
        ArrayMap<String, Object> paramMap = new ArrayMap<>();
        paramMap.put("account_no", accountNo);
        DataMiner accountBankQueryMiner = ZData.getFactory(MultiAccountBillMiners.class).queryAccountBank(paramMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {


                    @Override
                    public void run() {
                        MultiAccountBillMiners.AccountBankEntity accountBankEntity = (MultiAccountBillMiners
                                .AccountBankEntity) dataMiner.getData();
                        AccountBankModel accountBankModel = accountBankEntity.getResponseData();
                        if (accountBankModel != null) {
                            // Only a has_bind_card value of 1 opens TransferRechargeActivity with
                            // the returned model. Any other value, or no model at all, shows the
                            // no-card toast.
                            if (accountBankModel.getHas_bind_card() == 1) {
                                //有银行卡
                                startActivity(TransferRechargeActivity.createIntentFromAccount(
                                        MultiSelectRechargeActivity.this, accountBankModel));
                            } else {
                                //没有银行卡
                                ToastUtil.showTextToast
                                        (MultiSelectRechargeActivity.this, "您还没有绑定银行卡，无法进行转账充值！");
                            }
                        } else {
                            //没有银行卡
                            ToastUtil.showTextToast
                                    (MultiSelectRechargeActivity.this, "您还没有绑定银行卡，无法进行转账充值！");
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // A failed query neither navigates nor shows a toast of its own here.
                return false;
            }
        });
        accountBankQueryMiner.setShowLoading(false);
        accountBankQueryMiner.execute();

    }

    //检查操作权限
    public void checkActionPermission() {
        ArrayMap<String, Object> unbindRequestParam = new ArrayMap<>();
        unbindRequestParam.put("account_type", "2");
        // Asks whether action E005 is allowed for this type-2 account. The reply decides between
        // the notice dialog and the card check.
        unbindRequestParam.put("actionCode", "E005");
        unbindRequestParam.put("account_no", accountNo);
        DataMiner unbindBankDataMiner = ZData.getFactory(BillMiners.class).fetchPanActionPower(unbindRequestParam,
                new DataMiner.DataMinerObserver() {

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // The reply is unpacked in the callback itself and captured as final for
                        // the main-thread runnable.
                        BillMiners.PanActionPowerEntity response = (BillMiners.PanActionPowerEntity) dataMiner.getData();
                        final PanActionPowerModel panActionPower = response.getResponseData();

                        TaskUtil.postMain(new Runnable() {

                            @Override
                            public void run() {
                                if (panActionPower != null) {
                                    // A true actionResult means the action is restricted: the
                                    // server's actionDesc is shown in a dialog with only an OK
                                    // button, and the flow stops there. False continues to the
                                    // card check, and a null model does nothing.
                                    if (panActionPower.isActionResult()) {
                                        SpannableString sureSpanner = new SpannableString("我知道了");
                                        sureSpanner.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),
                                                0, sureSpanner.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                                        SpannableString mSpanner = new SpannableString(panActionPower
                                                .getActionDesc());
                                        mSpanner.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),
                                                0, mSpanner.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        ZAlertDialog.create(MultiSelectRechargeActivity.this)
                                                .setTitle("温馨提示").addSpannableText(mSpanner)
                                                .setOkText(sureSpanner + "").hideCancelButton().show();
                                    } else {
                                        checkBankCardAndTransfer();
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        // A failed permission check does not block the user; it falls through to
                        // the card check. setShowErrorToast(false) below keeps the failure silent.
                        TaskUtil.postMain(new Runnable() {

                            @Override
                            public void run() {
                                checkBankCardAndTransfer();
                            }
                        });
                        return false;
                    }

                });
        unbindBankDataMiner.setShowLoading(false).setShowErrorToast(false);
        unbindBankDataMiner.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_recharge);
        // Binding must follow setContentView and come before the listener calls, which use the
        // bound fields.
        ButterKnife.bind(this);
        setTitle("充值");
        llBankClick.setOnClickListener(this);
        llYinlianZfbClick.setOnClickListener(this);
        llYinlianWechatClick.setOnClickListener(this);
        // The rate is requested for every user, even when the union-pay rows are hidden below.
        loadRechargeRate();
        if (isUnionPayUser) {
            llYinlianZfbClick.setVisibility(View.VISIBLE);
            llYinlianWechatClick.setVisibility(View.VISIBLE);
        } else {
            llYinlianZfbClick.setVisibility(View.GONE);
            llYinlianWechatClick.setVisibility(View.GONE);
        }
        // Stays up until the rate request succeeds or fails.
        LoadingDialog.showMessage(this, "加载中...");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Bank top-up goes through checkActionPermission, which may end in
            // checkBankCardAndTransfer.
            case R.id.ll_bank_click://银行卡充值
                checkActionPermission();
                break;
            case R.id.ll_yinlian_zfb_click://支付宝
                // 费率未加载成功时不跳转
                if (rechargeRateModel == null) {
                    break;
                }
                // Channel "0" is sent for the Alipay row and "1" for the WeChat row. A null
                // account number or discount is passed as an empty string, along with the loaded
                // rate.
                startActivity(UnionpayActivity.createIntent(this, "0",
                        StringUtil.nullToEmpty(accountNo),
                        StringUtil.nullToEmpty(rechargeRateModel.getRechargeDiscount()), rechargeRateModel
                                .getWeChatOrAliPayRate()));
                break;
            case R.id.ll_yinlian_wechat_click://微信
                if (rechargeRateModel == null) {
                    break;
                }
                startActivity(UnionpayActivity.createIntent(this, "1",
                        StringUtil.nullToEmpty(accountNo),
                        StringUtil.nullToEmpty(rechargeRateModel.getRechargeDiscount()), rechargeRateModel
                                .getWeChatOrAliPayRate()));
                break;

            default:
                break;
        }
    }
}
