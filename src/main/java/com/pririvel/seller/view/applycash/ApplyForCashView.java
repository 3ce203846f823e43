/*
 * Screen for withdrawing the account balance to either an Alipay account or a bank card, loaded
 * through the pull-to-refresh base class. The base class fetches the cash info through
 * createDataMiner; createContentView then inflates and wires the layout, and bindData fills the
 * dial, the masked phone tip and the last used payee details. Tapping a tab switches payType and
 * which form is visible. The confirm button runs validateInput, which copies the active form into
 * the string fields, and only then opens the password dialog, whose callback sends those stored
 * values in the withdraw request. On success it opens the Mine page and finishes the hosting
 * Activity.
 */
package com.pririvel.seller.view.applycash;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.CashInfoModel;
import com.pririvel.seller.service.BillMiners;
import com.pririvel.seller.user.view.SendCodeView;
import com.pririvel.seller.view.recharge.EnterPsdBottomDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRDataView;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.AccuracyInputFilter;

import java.math.BigDecimal;

public class ApplyForCashView extends PTRDataView<CashInfoModel> implements View.OnClickListener {
    /**
     * payType is only ever assigned one of these two constants, so the == checks below compare
     * references to the same string objects; Alipay is the tab selected at start.
     */
    private static final String TYPE_ALIPAY = "cash_by_alipay";
    private static final String TYPE_BANK = "cash_by_bank";
    private String payType = TYPE_ALIPAY;
    private DashboardView dashboard;
    private TextView tvCodeVerifyTip;
    private TextView tvAlipayFullWithdraw;
    private TextView tvBankFullWithdraw;
    private EditText etAlipayCash;
    private EditText etBankCash;
    private EditText etChooseBankName;
    private EditText etVerifyName;
    private EditText etAlipayAccount;
    private EditText etAlipayCode;
    private EditText etCardNo;
    private EditText etOpeningBank;
    private EditText etBankCode;
    private EditText etCardHolder;
    private LinearLayout llApplyByAlipay;
    private LinearLayout llApplyByBank;
    private LinearLayout llCommandAlipay;
    private LinearLayout llCommandBank;
    private ScrollView scrollView;
    private SendCodeView alipayCodeView;
    private SendCodeView bankCodeView;
    private TextView tvConfirm;
    /**
     * Last loaded cash info; the full-withdraw, send-code and bank list handlers read it, so they
     * rely on bindData having run first.
     */
    private CashInfoModel cashInfo;

    /**
     * Both dialogs are created on first use and then reused with the listeners wired at that time.
     */
    private BankListBottomDialog bankListDialog;
    private EnterPsdBottomDialog passwordDialog;

    public ApplyForCashView(Context context) {
        super(context);
    }

    public ApplyForCashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver miner) {
        // The observer passed in belongs to the base class, so the loaded CashInfoModel arrives in
        // bindData.
        return ZData.getFactory(BillMiners.class).fetchCashInfo(miner);
    }

    @Override
    protected View createContentView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.apply_for_cash_view, null);
        dashboard = view.findViewById(R.id.dashboardView);
        scrollView = view.findViewById(R.id.scrollView);
        llCommandAlipay = view.findViewById(R.id.ll_command_alipay);
        // Marks the Alipay tab selected to match the default payType; nothing here sets which form
        // is visible, so that starts from the layout.
        llCommandAlipay.setSelected(true);
        llCommandBank = view.findViewById(R.id.ll_command_bank);
        llCommandAlipay.setOnClickListener(this);
        llCommandBank.setOnClickListener(this);
        llApplyByAlipay = view.findViewById(R.id.ll_apply_for_cash_by_alipay);
        llApplyByBank = view.findViewById(R.id.ll_apply_for_cash_by_bank);
        etChooseBankName = view.findViewById(R.id.et_choose_bank_name);
        // The bank name field acts as a button that opens the bank list dialog.
        etChooseBankName.setOnClickListener(this);
        alipayCodeView = view.findViewById(R.id.tv_send_alipay_code);
        bankCodeView = view.findViewById(R.id.tv_send_bank_code);
        bankCodeView.setOnClickListener(this);
        alipayCodeView.setOnClickListener(this);
        // 金额输入框添加精度过滤器
        AccuracyInputFilter.addAccuracyFilter(etAlipayCash = view.findViewById(R.id.et_input_alipay_cash_withdrawal));
        AccuracyInputFilter.addAccuracyFilter(etBankCash = view.findViewById(R.id.et_input_bank_cash_withdrawal));
        tvCodeVerifyTip = view.findViewById(R.id.tv_code_verify_tip);
        tvAlipayFullWithdraw = view.findViewById(R.id.tv_alipay_full_cash_withdraw);
        tvBankFullWithdraw = view.findViewById(R.id.tv_bank_full_cash_withdraw);
        tvAlipayFullWithdraw.setOnClickListener(this);
        tvBankFullWithdraw.setOnClickListener(this);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
        etVerifyName = view.findViewById(R.id.et_input_verify_name);
        etAlipayAccount = view.findViewById(R.id.et_input_alipay_account);
        etAlipayCode = view.findViewById(R.id.et_input_alipay_code);
        etCardNo = view.findViewById(R.id.et_input_card_no);
        etOpeningBank = view.findViewById(R.id.et_input_opening_bank);
        etBankCode = view.findViewById(R.id.et_input_bank_code);
        etCardHolder = view.findViewById(R.id.et_input_card_holder);
        return view;
    }

    @Override
    protected View getScrollTarget(View contentView) {
        // Before createContentView has run, scrollView is null and the base class picks the
        // target.
        return scrollView == null ? super.getScrollTarget(contentView) : scrollView;
    }

    @Override
    protected void bindData(View contentView, CashInfoModel data) {
        this.cashInfo = data;
        // The dial spans from zero to balance plus frozen amount, with the needle at the available
        // balance; for balance "80.00" and frozen "20.00" the max is 100.0 and the needle goes to
        // 80.0. BigDecimal adds the two strings exactly before the conversion to double.
        BigDecimal totalAmount = new BigDecimal(data.getBalance()).add(new BigDecimal(data.getFreezePredeposit()));
        dashboard.setmMin(0.0);
        dashboard.setmMax(totalAmount.doubleValue());
        dashboard.setCreditValueWithAnim(Double.parseDouble(data.getBalance()));
        // Masks the middle four digits of an eleven-digit run, so 12345678901 becomes 123****8901
        // before it goes into the tip; a number with no such run is shown unchanged.
        tvCodeVerifyTip.setText(String.format(getResources().getString(R.string.apply_for_withdraw_code_verify_tip), data.getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2")));
        CashInfoModel.LastWithdrawCashBean lastAlipay = data.getLastWithdrawCash(); // 上次支付宝提现记录
        CashInfoModel.LastWithdrawCashBean lastBank = data.getLastWithdrawCash2(); // 上次银行卡提现记录

        // Each form is prefilled on its own; a missing record leaves that form's fields as they
        // are.
        if (lastAlipay != null) {
            fillText(etVerifyName, lastAlipay.getPdc_bank_user());
            fillText(etAlipayAccount, lastAlipay.getPdc_bank_no());
        }
        if (lastBank != null) {
            fillText(etCardHolder, lastBank.getPdc_bank_user());
            fillText(etCardNo, lastBank.getPdc_bank_no());
            String pdcBankName = lastBank.getPdc_bank_name();
            if (!TextUtils.isEmpty(pdcBankName)) {
                // The stored bank name has the form "bank-branch", the same form the bank withdraw
                // request builds; "X" fills only the bank name, "X-Y" fills both fields, and a
                // value with more than one dash fills neither.
                String[] tempArray = pdcBankName.split("-");
                if (tempArray.length == 1) {
                    fillText(etChooseBankName, tempArray[0]);
                } else if (tempArray.length == 2) {
                    fillText(etOpeningBank, tempArray[1]);
                    fillText(etChooseBankName, tempArray[0]);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // validateInput also stores the form values that the password callback later
                // sends, so it must run before the dialog opens.
                if (!validateInput()) {
                    return;
                }
                showPasswordDialog();
                break;
            case R.id.tv_alipay_full_cash_withdraw:
                // Fills the amount with the whole balance string and puts the cursor after it.
                etAlipayCash.setText(cashInfo.getBalance());
                etAlipayCash.setSelection(cashInfo.getBalance().length());
                break;
            case R.id.tv_bank_full_cash_withdraw:
                etBankCash.setText(cashInfo.getBalance());
                etBankCash.setSelection(cashInfo.getBalance().length());
                break;
            case R.id.ll_command_alipay:
                // Tapping the tab that is already active does nothing.
                if (payType == TYPE_ALIPAY) return;
                payType = TYPE_ALIPAY;
                llCommandAlipay.setSelected(true);
                llCommandBank.setSelected(false);
                llApplyByAlipay.setVisibility(View.VISIBLE);
                llApplyByBank.setVisibility(View.GONE);
                break;
            case R.id.ll_command_bank:
                if (payType == TYPE_BANK) return;
                payType = TYPE_BANK;
                llCommandAlipay.setSelected(false);
                llCommandBank.setSelected(true);
                llApplyByAlipay.setVisibility(View.GONE);
                llApplyByBank.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_send_alipay_code:
                // Both code buttons send to the phone number from the loaded cash info with the
                // same purpose string.
                alipayCodeView.sendCode(cashInfo.getMobile(), "cash");
                break;
            case R.id.tv_send_bank_code:
                bankCodeView.sendCode(cashInfo.getMobile(), "cash");
                break;
            case R.id.et_choose_bank_name:
                showBankListDialog();
                break;
        }
    }

    /**
     * Snapshot of the active form, written by validateInput and read by the password callback;
     * each group is filled only when its tab is the one being validated.
     */
    String cashAmount;
    String verifyName;
    String alipayAccount;
    String alipayCode;
    String cardHolderName;
    String cardBankCode;
    String bankName;
    String openingBankName;
    String bankCode;

    /**
     * 验证输入
     */
    private boolean validateInput() {
        // Checks run in field order and stop at the first failure with a toast, so only one
        // message shows per tap.
        if (payType == TYPE_ALIPAY) {
            cashAmount = etAlipayCash.getText().toString().trim();
            if (TextUtils.isEmpty(cashAmount)) {
                ToastUtil.showResToast(getContext(), R.string.apply_for_cash_input_cash_hint);
                return false;
            }
            if (!checkAmount()) {
                return false;
            }
            verifyName = etVerifyName.getText().toString().trim();
            alipayAccount = etAlipayAccount.getText().toString().trim();
            alipayCode = etAlipayCode.getText().toString().trim();
            if (TextUtils.isEmpty(verifyName)) {
                ToastUtil.showResToast(getContext(), R.string.apply_for_cash_input_verify_name_hint);
                return false;
            }
            if (TextUtils.isEmpty(alipayAccount)) {
                ToastUtil.showResToast(getContext(), R.string.apply_for_cash_input_alipay_account_hint);
                return false;
            }
            if (TextUtils.isEmpty(alipayCode)) {
                ToastUtil.showResToast(getContext(), R.string.apply_for_cash_input_code);
                return false;
            }
        } else if (payType == TYPE_BANK) {
            // The bank path has no separate empty check; checkAmount rejects an empty amount with
            // the same hint.
            cashAmount = etBankCash.getText().toString().trim();
            if (!checkAmount()) {
                return false;
            }
            cardHolderName = etCardHolder.getText().toString().trim();
            cardBankCode = etCardNo.getText().toString().trim();
            bankName = etChooseBankName.getText().toString().trim();
            openingBankName = etOpeningBank.getText().toString().trim();
            // All bank fields are read before any of them is checked, so the stored values match
            // the form even when a later check fails.
            bankCode = etBankCode.getText().toString().trim();
            if (TextUtils.isEmpty(cardHolderName)) {
                ToastUtil.showResToast(getContext(), R.string.apply_for_cash_input_card_holder_name);
                return false;
            }
            if (TextUtils.isEmpty(cardBankCode)) {
                ToastUtil.showResToast(getContext(), R.string.apply_for_cash_input_bank_code);
                return false;
            }
            if (TextUtils.isEmpty(bankName)) {
                ToastUtil.showResToast(getContext(), R.string.apply_for_cash_input_bank_name);
                return false;
            }
            if (TextUtils.isEmpty(openingBankName)) {
                ToastUtil.showResToast(getContext(), R.string.apply_for_cash_input_opening_bank);
                return false;
            }
            if (TextUtils.isEmpty(bankCode)) {
                ToastUtil.showResToast(getContext(), R.string.apply_for_cash_input_code);
                return false;
            }
        }
        // Also returns true if payType matched neither branch, though the code here only ever
        // assigns it one of the two constants.
        return true;
    }

    /**
     * 验证金额输入
     */
    private boolean checkAmount() {
        if (TextUtils.isEmpty(cashAmount)) {
            ToastUtil.showResToast(getContext(), R.string.apply_for_cash_input_cash_hint);
            return false;
        }
        // Amounts are compared as BigDecimal, so "0.00" fails the above-zero check and "100.01"
        // against a balance of "100.00" fails the balance check, with no double rounding.
        if (new BigDecimal(cashAmount).compareTo(new BigDecimal(0)) <= 0) {
            ToastUtil.showTextToast(getContext(), "提现金额必须大于零");
            return false;
        }
        if (new BigDecimal(cashAmount).compareTo(new BigDecimal(cashInfo.getBalance())) > 0) {
            ToastUtil.showTextToast(getContext(), "提现金额不能大于账户余额");
            return false;
        }
        return true;
    }

    /**
     * 自动填写
     */
    private void fillText(EditText editText, String text) {
        // A null value from the record leaves the field empty.
        editText.setText(text);
    }

    private void showBankListDialog() {
        // Built and wired once; later calls only refresh the list and show the dialog.
        if (bankListDialog == null) {
            bankListDialog = new BankListBottomDialog(getContext());
            bankListDialog.setAnimation(R.style.BottomToTopAnim);
            bankListDialog.setGravity(Gravity.BOTTOM);
            bankListDialog.setOnBankSelectListener(new BankListBottomDialog.OnBankSelectListener() {
                @Override
                public void onBankSelected(String bankName) {
                    etChooseBankName.setText(bankName);
                }
            });
            bankListDialog.build();
            // The listener is attached after build(); closing by any route empties the typed bank
            // name, so the next opening starts blank.
            bankListDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    bankListDialog.clearInput();
                }
            });
        }
        // The list is reset from the current cash info on every opening, so a bank list from a
        // refresh shows up.
        bankListDialog.setBankList(cashInfo.getBankList());
        // Guards against showing the dialog twice on quick repeated taps.
        if (!bankListDialog.isShowing()) {
            bankListDialog.show();
        }
    }

    private void showPasswordDialog() {
        if (passwordDialog == null) {
            passwordDialog = new EnterPsdBottomDialog(getContext());
            passwordDialog.setAnimation(R.style.BottomToTopAnim);
            passwordDialog.setGravity(Gravity.BOTTOM);
            passwordDialog.setPasswordEnterListener(new EnterPsdBottomDialog.OnPasswordEnterListener() {
                @Override
                public void onPasswordEntered(String password) {
                    // payType is read when the password is entered, and the request uses the
                    // values validateInput stored; the amount is parsed from the validated string.
                    if (payType == TYPE_ALIPAY) {
                        ZData.getFactory(BillMiners.class).withdrawCash("支付宝", alipayAccount, verifyName, new BigDecimal(cashAmount).doubleValue(),
                                alipayCode, password, new PayResultListener()).showLoading(getContext()).execute();
                    } else if (payType == TYPE_BANK) {
                        // The bank name and opening branch are joined with a dash, the format that
                        // bindData splits when it prefills.
                        ZData.getFactory(BillMiners.class).withdrawCash(bankName + "-" + openingBankName, cardBankCode, cardHolderName, new BigDecimal(cashAmount).doubleValue(),
                                bankCode, password, new PayResultListener()).showLoading(getContext()).execute();
                    }
                }
            });
            passwordDialog.build();
            passwordDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clears the entered password whenever the dialog closes.
                    passwordDialog.clearInput();
                }
            });
        }
        if (!passwordDialog.isShowing()) {
            passwordDialog.show();
        }
    }

    /**
     * 密码弹框支付结果的回调
     */
    private class PayResultListener implements DataMiner.DataMinerObserver {

        @Override
        public void onDataSuccess(DataMiner dataMiner) {
            // The cast below requires the view's context to be an Activity.
            Router.openByName(getContext(), "Home.Mine");
            ((Activity) getContext()).finish();
        }

        @Override
        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
            // Returns false without leaving the screen, so the entered form stays as it was after
            // a failed request.
            return false;
        }
    }
}
