/*
 * Recharge picker with a bank-transfer row and two union-pay rows. onCreate shows one loading
 * dialog and starts loadPinganAccount, whose successful result chains into fetchUnionRechargeRate.
 * The dialog is dismissed at whichever step ends that chain. The two fetched models are kept in
 * fields and block the union-pay clicks until both exist. The bank row runs checkPanActionPower
 * first, which either shows a notice or moves on to startTransferRecharge; that method opens the
 * transfer screen only when a bank card comes back.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.model.PanActionPowerModel;
import com.pririvel.seller.model.PinganModel;
import com.pririvel.seller.model.RequestWithdrawalModel;
import com.pririvel.seller.model.UnionRechargeRateModel;
import com.pririvel.seller.service.BillMiners;
import com.pririvel.seller.service.PHPDistributionMiners;
import com.pririvel.seller.service.UnionPayMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

public class SelectRechargeActivity extends TitleBarActivity implements View.OnClickListener {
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
     * Null until fetchUnionRechargeRate gets a response model. onClick ignores both union-pay rows
     * while this or pinganModel is null.
     */
    private UnionRechargeRateModel rechargeRateModel;
    /**
     * Set from the account response in loadPinganAccount. Its account number feeds the rate
     * request and the intents built in onClick.
     */
    private PinganModel pinganModel;

    /**
     * Read from the "isUnionPayUser" extra and false when that extra is absent. It only shows or
     * hides the two union-pay rows; the account and rate loads run for every user.
     */
    private boolean unionPayUser;

    /**
     * Second step of the load chain, called only with a non-null account. The account number and
     * account type "2" are put in a map, serialized with ZJson and sent as the single "data"
     * parameter.
     */
    private void fetchUnionRechargeRate(PinganModel pinganModel) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        ArrayMap<String, Object> requestParams = new ArrayMap<>();
        requestParams.put("accountNo", pinganModel.getAccountNo());
        requestParams.put("accountType", "2");
        params.put("data", ZJson.toJson(requestParams));
        ZData.getFactory(PHPDistributionMiners.class).getUnionRechargeRate(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // Views and fields are touched here, so the work is posted to the main thread. On
                // success this step always dismisses the loading dialog opened in onCreate.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        PHPDistributionMiners.UnionRechargeRateEntity entity = (PHPDistributionMiners.UnionRechargeRateEntity) dataMiner.getData();
                        rechargeRateModel = entity.getResponseData();
                        if (rechargeRateModel != null) {
                            // Both rows show the same rate getter, turned into a percent by plain
                            // double multiplication: a rate of 0.25 shows as "（手续费费率：25.0%）". When
                            // the model is null, the labels keep their layout text.
                            tvYinlianZfbRate.setText("（手续费费率：" + rechargeRateModel.getWeChatOrAliPayRate() * 100.0 + "%）");
                            tvYinlianWechatRate.setText("（手续费费率：" + rechargeRateModel.getWeChatOrAliPayRate() * 100.0 + "%）");
                        }
                    }
                });


            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // An error ends the chain, so the dialog must be closed here or it would stay up.
                LoadingDialog.dismiss();
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * First step of the load chain, started from onCreate. Loading UI is switched off on the
     * request because the dialog shown in onCreate covers the whole chain.
     */
    private void loadPinganAccount() {
        ZData.getFactory(UnionPayMiners.class).openPinganAccount("2", new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        UnionPayMiners.PinganEntity entity = (UnionPayMiners.PinganEntity) dataMiner.getData();
                        pinganModel = entity.getResponseData();
                        // A null account skips the rate request. The dialog is closed here because
                        // fetchUnionRechargeRate, which would otherwise close it, is never called.
                        if (pinganModel != null) {
                            fetchUnionRechargeRate(pinganModel);
                        } else {
                            LoadingDialog.dismiss();
                        }
                    }
                });

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                LoadingDialog.dismiss();
                return false;
            }
        }).setShowLoading(false).execute();
    }

    @Override
    protected void parseIntent(Intent intent) {
        unionPayUser = intent.getBooleanExtra("isUnionPayUser", false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }


    /**
     * Fetches the bound bank card and opens TransferRechargeActivity with it; a null response
     * model does nothing. This is reached from checkPanActionPower when the check returns false or
     * fails.
     */
    public void startTransferRecharge() {
        ZData.getFactory(BillMiners.class).fetchBankCard(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {

                        RequestWithdrawalModel model = ((BillMiners.RequestWithdrawalEntity) dataMiner.getData()).getResponseData();
                        if (model != null) {
                            startActivity(TransferRechargeActivity.createIntentFromWithdrawal(SelectRechargeActivity.this, model));
                        }
                    }
                });

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // Error code 40004 shows a custom toast saying no bank card is bound and returns
                // true. Every other error returns false.
                if (dataMinerError.getErrorCode() == 40004) {
                    ToastUtil.showTextToastAsync(SelectRechargeActivity.this, "您还没有绑定银行卡，无法进行转账充值！");
                    return true;
                }
                return false;
            }
        }).execute();
    }


    @Override
    public void onClick(View view) {
        // The union-pay rows pass "0" or "1" as the first argument to
        // UnionpayActivity.createIntent. They also pass the account number and discount, with null
        // turned into empty, and the raw rate.
        switch (view.getId()) {
            case R.id.ll_bank_click:
                //银行转账
                checkPanActionPower();

                break;
            case R.id.ll_yinlian_zfb_click:
                // Clicks made before both loads finish, or after either load failed, are dropped
                // with no feedback.
                if (pinganModel == null || rechargeRateModel == null) {
                    break;
                }
                startActivity(UnionpayActivity.createIntent(SelectRechargeActivity.this, "0", StringUtil.nullToEmpty(pinganModel.getAccountNo()), StringUtil.nullToEmpty(rechargeRateModel.getRechargeDiscount()), rechargeRateModel.getWeChatOrAliPayRate()));
                break;
            case R.id.ll_yinlian_wechat_click:
                if (pinganModel == null || rechargeRateModel == null) {
                    break;
                }
                startActivity(UnionpayActivity.createIntent(SelectRechargeActivity.this, "1", StringUtil.nullToEmpty(pinganModel.getAccountNo()), StringUtil.nullToEmpty(rechargeRateModel.getRechargeDiscount()), rechargeRateModel.getWeChatOrAliPayRate()));
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_recharge);
        ButterKnife.bind(this);
        setTitle("充值");
        llBankClick.setOnClickListener(this);
        llYinlianZfbClick.setOnClickListener(this);
        llYinlianWechatClick.setOnClickListener(this);
        loadPinganAccount();
        if (unionPayUser) {
            llYinlianZfbClick.setVisibility(View.VISIBLE);
            llYinlianWechatClick.setVisibility(View.VISIBLE);
        } else {
            llYinlianZfbClick.setVisibility(View.GONE);
            llYinlianWechatClick.setVisibility(View.GONE);
        }

        // Shown after the load chain has started. Every path of that chain calls
        // LoadingDialog.dismiss: a null account, a rate result, or an error in either request.
        LoadingDialog.showMessage(SelectRechargeActivity.this, "加载中...");
    }

    /**
     * Checks permission for action "E005" with account type "2" before a bank transfer. The
     * request runs with no loading UI and no error toast.
     */
    public void checkPanActionPower() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("account_type", "2");
        params.put("actionCode", "E005");
        ZData.getFactory(BillMiners.class).fetchPanActionPower(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The entity is read on the callback thread; only the UI branch is posted to the
                // main thread.
                BillMiners.PanActionPowerEntity entity = (BillMiners.PanActionPowerEntity) dataMiner.getData();
                PanActionPowerModel actionModel = entity.getResponseData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (actionModel != null) {
                            // A true result blocks the transfer. The server's description is shown
                            // in a one-button dialog, with both texts coloured #333333, and
                            // nothing else happens. A false result goes on to the transfer, and a
                            // null model does nothing.
                            if (actionModel.isActionResult()) {
                                SpannableString iKnow = new SpannableString("我知道了");
                                iKnow.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, iKnow.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                SpannableString message = new SpannableString(actionModel.getActionDesc());
                                message.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, message.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                ZAlertDialog.create(SelectRechargeActivity.this)
                                        .setTitle("温馨提示")
                                        .addSpannableText(message)
                                        .setOkText(iKnow + "")
                                        .hideCancelButton()
                                        .show();
                            } else {
                                startTransferRecharge();
                            }

                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // A failed check does not block: the transfer flow starts anyway, on the main
                // thread.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        startTransferRecharge();
                    }
                });

                return false;
            }
        }).setShowLoading(false).setShowErrorToast(false).execute();
    }
}
