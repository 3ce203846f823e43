/*
 * Shows the seller's own bank name and number passed in by the caller, loads the receiving account
 * for a transfer top-up, and lets the user copy the receiving name and number to the clipboard.
 * Either factory method fills the same two extras, which parseIntent reads and onCreate puts on
 * screen. The fetched account is kept in transRecharge, which the copy handlers read, so copying
 * before the fetch succeeds shows a failure toast.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.model.AccountBankModel;
import com.pririvel.seller.model.RequestWithdrawalModel;
import com.pririvel.seller.model.TransRechargeModel;
import com.pririvel.seller.service.BillMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.tools.Utils;

public class TransferRechargeActivity extends TitleBarActivity implements View.OnClickListener {

    @BindView(R.id.tv_receiving_bank)
    TextView tvReceivingBank;
    @BindView(R.id.tv_receiving_name)
    TextView tvReceivingName;
    @BindView(R.id.copy_receiving_name)
    TextView copyReceivingName;
    @BindView(R.id.tv_receiving_mark)
    TextView tvReceivingMark;
    @BindView(R.id.copy_receiving_mark)
    TextView copyReceivingMark;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_no)
    TextView tvBankNo;

    /**
     * Set from the "BANK_NAME" extra in parseIntent; onCreate displays it.
     */
    private String bankName;
    private String bankNo;
    /**
     * Null until the fetch succeeds, and stays null if it fails; the copy handlers test it before
     * use.
     */
    private TransRechargeModel transRecharge;
    
    /**
     * Both factory methods write identical extra keys, so the screen looks the same whichever
     * model it came from.
     */
    public static Intent createIntentFromAccount(Context context, AccountBankModel accountBankModel){
        Intent intent = new Intent(context, TransferRechargeActivity.class);
        intent.putExtra("BANK_NAME", accountBankModel.getName());
        intent.putExtra("BANK_NO", accountBankModel.getBankNo());
        return intent;
    }

    public static Intent createIntentFromWithdrawal(Context context, RequestWithdrawalModel requestWithdrawalModel){
        Intent intent = new Intent(context, TransferRechargeActivity.class);
        intent.putExtra("BANK_NAME", requestWithdrawalModel.getName());
        intent.putExtra("BANK_NO", requestWithdrawalModel.getBankNo());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_transfer_recharge);

        ButterKnife.bind(this);

        setTitle("转账充值");

        tvBankName.setText(bankName);
        tvBankNo.setText(bankNo);

        ZData.getFactory(BillMiners.class)
                .fetchTransRecharge(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        // The result is handled through TaskUtil.postMain so the text views are
                        // updated on the main thread, whichever thread delivers the callback.
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                BaseDataEntity entity = (BillMiners.TransRechargeEntity) dataMiner.getData();
                                transRecharge = (TransRechargeModel) entity.getResponseData();
                                // A null response leaves the three receiving fields with their
                                // layout defaults.
                                if (transRecharge != null){
                                    tvReceivingBank.setText(transRecharge.getBank());
                                    tvReceivingName.setText(transRecharge.getAccountName());
                                    tvReceivingMark.setText(transRecharge.getAccountNo());
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                })
                .execute();

                // The copy listeners are attached right after the fetch starts, so a tap can
                // arrive before the data does; the null checks in onClick cover that case.
                copyReceivingName.setOnClickListener(this);
                copyReceivingMark.setOnClickListener(this);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void parseIntent(Intent intent) {
        bankName = intent.getStringExtra("BANK_NAME");
        bankNo = intent.getStringExtra("BANK_NO");
    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            /**
             * 复制收款名
             */
            case R.id.copy_receiving_name:
                // Copies only when both the model and its account name are non-null; otherwise a
                // toast reports that the name is empty.
                if (transRecharge != null && transRecharge.getAccountName() != null) {
                    Utils.copyToClipboard(transRecharge.getAccountName(), this);
                    ToastUtil.showTextToast(this, "复制成功");
                } else {
                    ToastUtil.showTextToast(this, "复制失败，收款名为空");
                }
                break;

            /**
             * 复制收款号
             */
            case R.id.copy_receiving_mark:
                // Copies the account number shown in tvReceivingMark, with the same null checks as
                // the name.
                if (transRecharge != null && transRecharge.getAccountNo() != null) {
                    Utils.copyToClipboard(transRecharge.getAccountNo(), this);
                    ToastUtil.showTextToast(this, "复制成功");
                } else {
                    ToastUtil.showTextToast(this, "复制失败，收款号为空");
                }
                break;

            default:
                break;
        }
    }
}
