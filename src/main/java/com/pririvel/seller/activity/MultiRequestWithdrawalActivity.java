/*
 * Lets a seller withdraw money from one account to the bank card bound to it. The account number
 * and balance arrive in the launching Intent built by newIntent. onCreate then loads the bank's
 * name, card tail and logo, and watches the amount field. The watcher keeps inputMoney current and
 * turns the submit button red or gray by comparing the amount with the balance and a minimum of 6.
 * Submitting checks the amount again, fetches a withdrawal detail and opens a pay-password popup
 * whose confirm sends the amount, an MD5 digest of the password and any free amount from that
 * detail; every server callback hops to the main thread through TaskUtil.postMain before touching
 * views.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.model.AccountBankModel;
import com.pririvel.seller.model.BankCashDetailModel;
import com.pririvel.seller.service.MultiAccountBillMiners;
import com.pririvel.seller.tools.URLConfig;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.MD5;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.h5.H5Activity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;

public class MultiRequestWithdrawalActivity extends TitleBarActivity implements View.OnClickListener {
    @BindView(R.id.card_icon)
    ZImageView cardIcon; //银行卡图标

    @BindView(R.id.tv_bankName)
    TextView tvBankName; //银行名称

    @BindView(R.id.tv_canwithdraw_money)
    TextView tvCanwithdrawMoney; //可提现金额

    @BindView(R.id.tv_all_withdraw)
    TextView tvAllWithdraw; //全部提现

    @BindView(R.id.edit_money)
    EditText editMoney; //金额输入框

    @BindView(R.id.tv_least_money)
    TextView tvLeastMoney; //提现最少金额提示

    @BindView(R.id.btn_request_withdrawal)
    Button btnRequestWithdrawal; //申请提现按钮

    /**
     * Set from the response data of a successful withdrawal request in the popup's confirm
     * callback.
     */
    private String withdrawResult;

    /**
     * Account number taken from the Intent; it is sent as account_no by the bank lookup, the
     * detail query and the withdrawal itself.
     */
    private String accountNo;
    /**
     * Replaced by whatever parseIntent reads; it stays text so the "all" action can copy it into
     * the field as is, and it is parsed with NumberUtil.parseDouble wherever it is compared.
     */
    private String cashBalance = "0.00";  //余额
    /**
     * Rewritten by afterTextChanged on every edit, so it mirrors the field's text; it is null
     * until the first edit, which the submit check allows for.
     */
    private String inputMoney;  //确定申请提现的金额
    /**
     * Written by onTextChanged and read only there, for the leading-dot fix and the balance
     * comparison.
     */
    private String typedMoney; //输入框内输入的金额
    /**
     * Last four digits of the card number; it stays empty when the number is shorter than four, so
     * the label then ends in "()".
     */
    private String bankCardTail = "";
    /**
     * Logged-in user read at the end of onCreate; only its mobile number is used, in the
     * password-reset link, where null is tolerated.
     */
    private User user;
    
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void parseIntent(Intent intent) {
        // The keys must match the ones newIntent writes.
        accountNo = intent.getStringExtra("accountNo");
        cashBalance = intent.getStringExtra("cashBalance");
    }

    /**
     * Stores account_no and cashBalance under "accountNo" and "cashBalance", the keys parseIntent
     * reads back.
     */
    public static Intent newIntent(Context context, String account_no, String cashBalance) {
        Intent intent = new Intent(context, MultiRequestWithdrawalActivity.class);
        intent.putExtra("accountNo", account_no);
        intent.putExtra("cashBalance", cashBalance);
        return intent;
    }

    @Override
    protected void saveExtraState(Bundle outState) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Setting the text fires the watcher, which updates inputMoney, the hint and the
            // button color; it is skipped when the field already holds the balance. Example:
            // balance "120.50" puts "120.50" in the field and turns the button red.
            case R.id.tv_all_withdraw:
                //显示键盘
                showSoftKeyboard();
                if(!editMoney.getText().toString().equals(cashBalance)){
                    editMoney.setText(cashBalance);
                }
                break;
            case R.id.btn_request_withdrawal:
                // inputMoney is null before any typing and empty after clearing the field; both
                // stop the request here.
                if (null == inputMoney || inputMoney.equals("")) {
                    ToastUtil.showTextToast(this, "请输入提现金额");
                } else {
                    // Two checks in order: the amount must not exceed the balance, then it must be
                    // at least 6. With a balance of 100, an input of 150 gets the toast, and 5
                    // passes the first check but gets the dialog.
                    double cashBalanceNum = NumberUtil.parseDouble(cashBalance);
                    double input = NumberUtil.parseDouble(inputMoney);
                    if(cashBalanceNum >= input){
                        if(input >= 6){
                            ArrayMap<String, Object> params = new ArrayMap<>();
                            params.put("amount", inputMoney);
                            params.put("account_no", accountNo);
                            params.put("account_type", 2);
                            // The detail response is handed to the popup, and its free amount goes
                            // into the final request; the loading indicator is turned off.
                            ZData.getFactory(MultiAccountBillMiners.class).queryBankCashDetail(params, new DataMiner.DataMinerObserver() {
                                @Override
                                public void onDataSuccess(DataMiner dataMiner) {
                                    TaskUtil.postMain(new Runnable() {
                                        @Override
                                        public void run() {
                                            MultiAccountBillMiners.BankCashDetailEntity bankCashDetailEntity = (MultiAccountBillMiners.BankCashDetailEntity) dataMiner.getData();
                                            BankCashDetailModel bankCashDetailModel = bankCashDetailEntity.getResponseData();
                                            // The popup attaches to this activity's window, so
                                            // nothing is shown once the activity is finishing or
                                            // gone.
                                            if (isDestroyed() || isFinishing()){
                                                return;
                                            }
                                            // inputMoney is read when the response arrives, so it
                                            // is the field's text at that moment, not necessarily
                                            // at the tap.
                                            showWithdrawPopup(v, bankCashDetailModel, inputMoney);
                                        }
                                    });
                                }

                                @Override
                                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                    return false;
                                }
                            }).setShowLoading(false).execute();
                        } else {
                            // The OK listener does nothing, so the dialog only informs.
                            ZAlertDialog.create(this).addText("提现最小金额不能小于6元").hideCancelButton().setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).show();
                        }
                    } else {
                        ToastUtil.showTextToast(this, "输入金额不能大于可提现金额");
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("提现");
        setContentView(R.layout.activity_request_withdrawal);
        // Binding must come before loadBankInfo and the watcher, since both use the bound views.
        ButterKnife.bind(this);
        loadBankInfo();
        initEditMoneyWatcher();
        btnRequestWithdrawal.setOnClickListener(this);
        tvAllWithdraw.setOnClickListener(this);
        user = LoginManager.getLoginUser();
    }

    private void loadBankInfo() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("account_no", accountNo);
        ZData.getFactory(MultiAccountBillMiners.class).queryAccountBank(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        MultiAccountBillMiners.AccountBankEntity accountBankEntity = (MultiAccountBillMiners.AccountBankEntity) dataMiner.getData();
                        AccountBankModel accountBankModel = accountBankEntity.getResponseData();
                        if(null != accountBankModel){
                            // Example: a card number of 16 digits gives substring(12, 16), its
                            // last four, and a label such as "BankName(7890)".
                            if(!TextUtils.isEmpty(accountBankModel.getBankNo()) && accountBankModel.getBankNo().length() >= 4){
                                bankCardTail = accountBankModel.getBankNo().substring(accountBankModel.getBankNo().length()-4, accountBankModel.getBankNo().length());
                            }
                            tvBankName.setText(accountBankModel.getOpen_bank_name()+"("+bankCardTail+")");
                            // The balance is shown as the raw text from the Intent, not
                            // reformatted.
                            tvCanwithdrawMoney.setText("可提现金额：" + cashBalance + "元 , ");
                            cardIcon.setImageUri(accountBankModel.getLogo());
                        }

                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    //显示键盘
    private void showSoftKeyboard() {
        try {
            // Forces the keyboard for the view that has focus; any exception, such as one from a
            // missing focus, is caught and ignored so the click cannot crash.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(getCurrentFocus(), InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {

        }
    }

    private void initEditMoneyWatcher() {
        // Focus goes to the amount field first, so the keyboard shown by the "all" action targets
        // it.
        editMoney.requestFocus();
        editMoney.addTextChangedListener(new TextWatcher() {
            // When true, afterTextChanged removes the last character of the field.
            boolean trimLastChar = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("Corwin", "内容改变之前调用:" + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A leading dot becomes "0." plus the rest, so ".5" turns into "0.5"; that setText
                // re-enters the watcher with the new text. Otherwise, with a balance of 100, "150"
                // shows the red warning and a gray button, "50" shows the black hint and a red
                // button, "3" stays gray, and an empty field is gray.
                typedMoney = s.toString();
                double canWithdraw = NumberUtil.parseDouble(cashBalance);
                if (s.toString().startsWith(".")) {
                    editMoney.setText("0" + typedMoney);
                    editMoney.setSelection(editMoney.getText().length());
                } else if (!typedMoney.equals("")) {
                    double input = NumberUtil.parseDouble(typedMoney);
                    if (input > canWithdraw) {
                        tvLeastMoney.setText("输入金额超过可用余额");
                        tvLeastMoney.setTextColor(0xffff0000);
                        btnRequestWithdrawal.setBackgroundResource(R.drawable.bg_gray_rectangle_small);
                    } else {
                        tvLeastMoney.setText("提现金额最小为：6 元");
                        tvLeastMoney.setTextColor(0xff000000);
                        if (input >= 6) {
                            btnRequestWithdrawal.setBackgroundResource(R.drawable.money_detail_red_radius_bg);
                        } else {
                            btnRequestWithdrawal.setBackgroundResource(R.drawable.bg_gray_rectangle_small);
                        }
                    }
                } else {
                    btnRequestWithdrawal.setBackgroundResource(R.drawable.bg_gray_rectangle_small);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("Corwin", "内容改变之后调用:" + s);
                // Recorded before any rewrite below; each setText or delete re-enters the watcher,
                // so the nested call leaves inputMoney holding the final text.
                inputMoney = s.toString();
                if (trimLastChar) {
                    editMoney.setText(s.toString().substring(0, s.toString().length() - 1));
                    editMoney.setSelection(editMoney.getText().length());
                }
                if (s.toString().startsWith(".")) {
                    editMoney.setText("0" + inputMoney);
                    editMoney.setSelection(editMoney.getText().length());
                }
                // trimTwoDecimals edits the Editable in place, which fires the watcher again.
                trimTwoDecimals(s);
            }

        });
    }

    /**
     * 保留小数点后两位，无小数点时整数部分最多7位
     */
    private void trimTwoDecimals(Editable s) {
        // posDot <= 0 covers both no dot (-1) and a dot in first place. Without a dot, "12345678"
        // loses index 7 to become "1234567". Only one character goes per call, but each deletion
        // re-enters the watcher, so trimming repeats until the rule holds.
        String temp = s.toString();
        // 删除第一个小数点后多余的小数  
        int posDot = temp.indexOf(".");
        if (posDot <= 0) {
            if (temp.length() <= 7) {
                return;
            }
            s.delete(7, 8);// 如果没有小数点  
            return;
        }
        // Example: "12.345" has its dot at 2 and three decimals, so delete(5, 6) leaves "12.34".
        if (temp.length() - posDot - 1 > 2) {
            s.delete(posDot + 3, posDot + 4);
        }
    }

    private void showWithdrawPopup(final View view, final BankCashDetailModel model, final String money){
        View content = View.inflate(this, R.layout.withdraw_deposit_pop, null);
        final EditTextWithDelete editText = content.findViewById(R.id.edittext);
        TextView tvSure = content.findViewById(R.id.tv_sure);
        TextView tvMoney = content.findViewById(R.id.tv_moeny);
        ImageView ivDismissPop = content.findViewById(R.id.tv_dismiss);
        tvMoney.setText("￥" + money);
        //创建popupwindow
        final PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);//是否在外面可操作
        popupWindow.setFocusable(true);
        //添加popupWindow外层布局的透明度                              
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
        //添加popupWindow关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1;
                getWindow().setAttributes(params);
            }
        });
        // Centered on the decor view and shifted 300 pixels up.
        popupWindow.showAtLocation(getWindow().getDecorView(),
                Gravity.CENTER, 0, -300);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty password shows a toast and leaves the popup open.
                String psw = editText.getText().toString().trim();
                if (StringUtil.isEmpty(psw)) {
                    ToastUtil.showTextToast(MultiRequestWithdrawalActivity.this, getText(R.string.tip_input_pay_password));
                    return;
                }
                // Only the MD5 digest of the password is put into the request.
                String psw_encode = MD5.md5(psw);
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("amount", money);
                // Free amount is added only when the detail supplied one; BigDecimal keeps it
                // exact, and a non-numeric value throws NumberFormatException.
                if (StringUtil.isNotEmpty(model.getFreeAmount())) {
                    params.put("freeAmount", new BigDecimal(model.getFreeAmount()));
                }
                params.put("paypwd", psw_encode);
                params.put("account_type", 2);
                params.put("account_no", accountNo);
                // Unlike the other two requests, setShowLoading is not called, so the default
                // loading behavior applies.
                ZData.getFactory(MultiAccountBillMiners.class).withdrawAccount(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                MultiAccountBillMiners.WithDrawNewEntity withDrawNewEntity = (MultiAccountBillMiners.WithDrawNewEntity) dataMiner.getData();
                                withdrawResult = withDrawNewEntity.getResponseData();
                                ToastUtil.showTextToast(MultiRequestWithdrawalActivity.this, "提现成功");
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError error) {
                        // On error a dialog offers a retry or a password reset. Retry reopens the
                        // popup with the same detail model and the current inputMoney.
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                ZAlertDialog.create(MultiRequestWithdrawalActivity.this)
                                        .setTitle("提示")
                                        .addText(error.getErrorMessage() + "，请重试")
                                        .setOkText("重试")
                                        .setOkListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                //重试
                                                if(isDestroyed() || isFinishing()){
                                                    return ;
                                                }
                                                showWithdrawPopup(v, model, inputMoney);
                                            }
                                        })
                                        .setCancelText("找回密码")
                                        .setCancelListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                //找回密码
                                                StringBuilder builder1 = new StringBuilder(URLConfig.getBaseUrl()).append("changepayword").append("?")
                                                        .append("member_mobile=");
                                                // The reset link is the base URL plus
                                                // "changepayword?member_mobile=", followed by the
                                                // mobile number only when a user is logged in.
                                                if (user != null) {
                                                    builder1.append(user.getMember_mobile());
                                                }
                                                Log.d("builder1",builder1.toString());
                                                // Opens the reset page in an in-app web screen
                                                // titled for changing the pay password.
                                                startActivity(H5Activity.createIntent(MultiRequestWithdrawalActivity.this, builder1.toString(), "修改支付密码"));
                                            }
                                        })
                                        .show();
                            }
                        });
                        return true;
                    }
                }).execute();
                // Dismissal runs right after the request is started, before any result, so the dim
                // is lifted at once.
                popupWindow.dismiss();
            }
        });
        // The close icon dismisses the popup, and the dismiss listener restores full opacity.
        ivDismissPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭提示弹窗
                popupWindow.dismiss();
            }
        });
    }
}
