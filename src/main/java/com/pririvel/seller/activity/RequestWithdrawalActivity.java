/*
 * Lets the logged-in seller withdraw balance to a bank card. onCreate binds the views, starts the
 * fetch of the card and available balance, and attaches a text watcher that checks each typed
 * amount against that balance and a 6 yuan minimum, then recolors the request button. A click on
 * the button repeats those checks and fetches the expected payout for the amount. It then opens a
 * popup that takes the payment password, hashes it, and sends the withdrawal request. State shared
 * across these callbacks: withdrawModel (null until the card fetch returns), amountText (the
 * latest field text), billId and user. Every network callback posts back to the main thread with
 * TaskUtil.postMain before it touches views.
 */
package com.pririvel.seller.activity;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.model.RequestWithdrawalModel;
import com.pririvel.seller.model.WithdrawExpectionModel;
import com.pririvel.seller.service.BillMiners;
import com.pririvel.seller.tools.URLConfig;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.MD5;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.h5.H5Activity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

public class RequestWithdrawalActivity extends TitleBarActivity implements View.OnClickListener {

    /**
     * Stays null until fetchBankCard succeeds. The watcher then falls back to a large ceiling,
     * while onClick silently ignores the button.
     */
    private RequestWithdrawalModel withdrawModel;
    /**
     * Holds the last four digits of the bank number. It stays empty when the number is empty or
     * shorter than four, so the label then reads "Name()".
     */
    private String bankCardTail = "";
    /**
     * Written by onTextChanged only for the live comparison. Validation and every request read
     * amountText instead, which afterTextChanged writes.
     */
    private String typedAmount;
    private String amountText;
    /**
     * Filled from the withdrawal response and passed to the bill details screen.
     */
    private String billId;
    /**
     * Read at the end of onCreate. Its mobile number goes into the password reset URL, or is left
     * out when no user is logged in.
     */
    private User user;

    @BindView(R.id.card_icon)
    ZImageView cardIcon;

    @BindView(R.id.tv_bankName)
    TextView tvBankName;

    @BindView(R.id.tv_canwithdraw_money)
    TextView tvCanwithdrawMoney;

    @BindView(R.id.tv_all_withdraw)
    TextView tvAllWithdraw;

    @BindView(R.id.btn_request_withdrawal)
    Button btnRequestWithdrawal;

    @BindView(R.id.edit_money)
    EditText editMoney;

    @BindView(R.id.tv_least_money)
    TextView tvLeastMoney;

    /**
     * Forces the keyboard open for whichever view has focus. Any exception, such as a null focus
     * view, is swallowed so the click that calls this cannot crash.
     */
    private void showSoftKeyboard() {
        try {
            ((InputMethodManager) this.getSystemService("input_method")).showSoftInput(this.getCurrentFocus(), InputMethodManager.SHOW_FORCED);
        } catch (Exception localException) {

        }
    }

    /**
     * Focuses the amount field and attaches a watcher. Its setText and delete calls fire the
     * watcher again, so each correction passes back through every check.
     */
    private void setupAmountWatcher() {
        editMoney.requestFocus();
        editMoney.addTextChangedListener(new TextWatcher() {
            boolean trimLast;
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                Log.i("AmountWatcher", "内容改变之前调用:" + s);
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                typedAmount = s.toString();
                float hadAmount;
                // The ceiling is the fetched balance. Before that arrives, 1,000,000 is used so
                // ordinary amounts are not flagged as over balance.
                if (withdrawModel != null) {
                    hadAmount = Float.parseFloat(withdrawModel.getCashAvailBal());
                } else {
                    //没赋值就给个比较大的数
                    hadAmount = 1000 * 1000;
                }
                // Turns a leading dot into a leading zero, for example ".5" becomes "0.5". The
                // cursor then moves to the end, because setText resets it.
                if (s.toString().startsWith(".")) {
                    editMoney.setText("0" + typedAmount);
                    editMoney.setSelection(editMoney.getText().length());
                } else if (!typedAmount.equals("")) {
                    // With a balance of 100: typing 150 shows the red over-balance warning and a
                    // gray button, 50 shows the black minimum hint and a red button, and 5 keeps
                    // the hint with a gray button.
                    float edit_money = Float.parseFloat(typedAmount);
                    if (edit_money > hadAmount) {
                        tvLeastMoney.setText("输入金额超过可用余额");
                        tvLeastMoney.setTextColor(Color.RED);
                        // The gray background only signals state. The button still receives
                        // clicks, which is why onClick checks the amount again.
                        btnRequestWithdrawal.setBackgroundResource(R.drawable.bg_gray_rectangle_small);
                    } else {
                        tvLeastMoney.setText("提现金额最小为：6 元");
                        tvLeastMoney.setTextColor(Color.BLACK);
                        if (edit_money >= 6) {
                            btnRequestWithdrawal.setBackgroundResource(R.drawable.money_detail_red_radius_bg);
                        } else {
                            btnRequestWithdrawal.setBackgroundResource(R.drawable.bg_gray_rectangle_small);
                        }
                    }
                }else{
                    // An empty field always leaves the button gray.
                    btnRequestWithdrawal.setBackgroundResource(R.drawable.bg_gray_rectangle_small);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("AmountWatcher", "内容改变之后调用:" + s);

                // Because the corrections below fire the watcher again, the nested pass sees the
                // corrected text and stores it here last.
                amountText = s.toString();
                if (trimLast) {
                    editMoney.setText(s.toString().substring(0, s.toString().length() - 1));
                    editMoney.setSelection(editMoney.getText().length());
                }
                // Repeats the leading-dot fix at this stage, so amountText ends up holding the
                // "0." form.
                if (s.toString().startsWith(".")) {
                    editMoney.setText("0" + amountText);
                    editMoney.setSelection(editMoney.getText().length());
                }
                // Edits s in place, which fires the watcher again with the shortened text.
                limitDecimalPlaces(s);
            }
        });
    }

    /**
     * Shows the requested amount and the model's arrival amount in a centered popup and dims the
     * activity while it is open. The confirm button sends the request with the payment password;
     * the close icon only dismisses.
     */
    private void showWithdrawPopup(View mainView, WithdrawExpectionModel model, String amount) {
        View view = View.inflate(this, R.layout.withdraw_deposit_pop, null);
        final EditTextWithDelete editText = (EditTextWithDelete) view
                .findViewById(R.id.edittext);
        TextView sureBtn = view.findViewById(R.id.tv_sure);
        TextView tvMoeny = view.findViewById(R.id.tv_moeny);
        TextView tvArrivalAmount = (TextView) view
                .findViewById(R.id.tv_arrival_amount);
        TextView tvServiceCharge = view.findViewById(R.id.tv_service_charge);
        TextView tvServiceChargeF = view.findViewById(R.id.tv_service_charge_f);
        ImageView ivDismiss = view.findViewById(R.id.tv_dismiss);
        tvMoeny.setText("￥" + amount);
        tvArrivalAmount.setText("到账金额￥" + model.getArrivalAmount());
        //弹框
        final PopupWindow pop = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(false);
        pop.setFocusable(true);

        // Dims the whole window to 70% alpha. The dismiss listener restores full alpha however the
        // popup closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // Centered over the decor view, shifted 300 px upward.
        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, -300);
        // 弹框中确定按钮的点击回调
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or blank password shows a hint and returns early, so the popup stays
                // open for another try.
                String psw = editText.getText().toString().trim();
                if (StringUtil.isEmpty(psw)) {
                    ToastUtil.showTextToast(RequestWithdrawalActivity.this,
                            getText(R.string.tip_input_pay_password));
                    return;
                }
                //MD5加密后的密码
                String pwdMd5 = MD5.md5(psw);
                // Only the MD5 hash of the password is sent, together with the amount string, the
                // model's free amount parsed as a float, and the fixed value 2.
                ZData.getFactory(BillMiners.class).requestAccountWithdrawal(amount,
                        Float.parseFloat(model.getFreeAmount()), pwdMd5,
                        2,new DataMiner.DataMinerObserver(){
                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                // The observer can be called off the main thread, so the result is
                                // handled in a posted Runnable.
                                TaskUtil.postMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        BillMiners.WithDrawNewEntity entity = (BillMiners.WithDrawNewEntity)dataMiner.getData();
                                        billId = entity.getResponseData();
                                        ToastUtil.showTextToast(RequestWithdrawalActivity.this,"提现成功");
                                        // The success toast stays up during a 4000 ms delay, after
                                        // which the bill details screen opens for the new bill id
                                        // with the flag true.
                                        TaskUtil.postMainDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                             startActivity(NewBillDetailsActivity.buildIntent(RequestWithdrawalActivity.this,billId,true));
                                            }
                                        },4000);
                                    }
                                });
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                // Shows the server's error message with two choices. Retry opens a
                                // fresh popup with the same model, but only while the activity is
                                // alive; the other choice opens the password change page.
                                TaskUtil.postMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        ZAlertDialog.create(RequestWithdrawalActivity.this)
                                                .setTitle("提示").addText(error.getErrorMessage() + "，请重试")
                                                .setOkText("重试").setOkListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                if (!isDestroyed() && !isFinishing()) {
                                                    showWithdrawPopup(view, model, amountText);
                                                }
                                            }
                                        }).setCancelText("找回密码").setCancelListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Builds base URL + "changepayword?member_mobile=" +
                                                // mobile. The parameter is left empty when user is
                                                // null.
                                                StringBuilder builder = new StringBuilder(URLConfig.getBaseUrl());
                                                builder.append("changepayword").append("?").append("member_mobile=");
                                                if (user != null) {
                                                    builder.append(user.getMember_mobile());
                                                }
                                                Log.d("builder1", builder.toString());
                                                startActivity(H5Activity.createIntent(RequestWithdrawalActivity.this, builder.toString(), "修改支付密码"));
                                            }
                                        }).show();
                                    }
                                });
                                // Unlike the other error observers in this class, which return
                                // false, this one returns true.
                                return true;
                            }
                        }).execute();
                // Runs right after the request is queued, so the popup closes before any response
                // arrives; a retry builds a new one.
                pop.dismiss();
            }
        });
        ivDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
    }

    /**
     * Fetches the card and balance, then fills the bank label, the balance text and the card logo.
     * On error it returns false and shows nothing here.
     */
    private void loadWithdrawalData() {
        ZData.getFactory(BillMiners.class).fetchBankCard(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        BillMiners.RequestWithdrawalEntity entity = (BillMiners.RequestWithdrawalEntity)dataMiner.getData();
                        withdrawModel = entity.getResponseData();
                        if (!TextUtils.isEmpty(withdrawModel.getBankNo()) && withdrawModel.getBankNo().length() >= 4) {
                            // Keeps the last four characters, for example "6222000012345678"
                            // becomes "5678".
                            bankCardTail = withdrawModel.getBankNo().substring(withdrawModel.getBankNo().length() - 4, withdrawModel.getBankNo().length());
                        }
                        tvBankName.setText(withdrawModel.getOpenBankName() + "(" + bankCardTail + ")");
                        tvCanwithdrawMoney.setText("可提现金额：" + withdrawModel.getCashAvailBal() + "元 , ");
                        cardIcon.setImageUri(withdrawModel.getLogo());
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).execute();
    }

    // 输入的小数位数只能是两位
    private void limitDecimalPlaces(Editable s) {
        // posDot <= 0 covers both "no dot" (-1) and a leading dot (0); either way only the total
        // length is capped at 7. For example "12345678" loses its 8th character to become
        // "1234567". The deletion fires the watcher again, so a longer paste is cut one character
        // per pass until it fits.
        String temp = s.toString();
        int posDot = temp.indexOf(".");
        if (posDot <= 0) {
            if (s.length() <= 7) {
                return;
            } else {
                s.delete(7, 8);
                return;
            }

        }
        // Allows at most two digits after the dot by removing the third one. For example "1.234"
        // has posDot 1, 5-1-1 = 3 > 2, and delete(4,5) leaves "1.23".
        if (s.length() - posDot - 1 > 2) {
            s.delete(posDot + 3, posDot + 4);
            return;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_request_withdrawal:
                // amountText is null until the first keystroke, and empty after the field is
                // cleared.
                if (amountText == null || amountText.equals("")) {
                    ToastUtil.showTextToast(RequestWithdrawalActivity.this,"请输入提现金额");
                    return;
                }
                // Without a fetched balance nothing can be checked, so the click is ignored with
                // no message.
                if (withdrawModel == null) {
                    return;
                }
                // Both values are parsed as floats. The amount must not exceed the balance and
                // must be at least 6; for example, balance "100.00" with amount "6" passes both
                // checks.
                float canwithdrawAmount = Float.parseFloat(withdrawModel.getCashAvailBal());
                float amount = Float.parseFloat(amountText);
                if (canwithdrawAmount >= amount) {
                    if (amount >= 6) {
                        // Asks the server what this amount will pay out. The popup opens from the
                        // result only if the activity has not been finished or destroyed in the
                        // meantime.
                        ZData.getFactory(BillMiners.class).fetchWithdrawExpection(amountText, new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                TaskUtil.postMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        BillMiners.WithdrawExpectionEntity entity = (BillMiners.WithdrawExpectionEntity) dataMiner.getData();
                                        WithdrawExpectionModel model = entity.getResponseData();
                                        if (!isDestroyed() && !isFinishing()) {
                                            showWithdrawPopup(v, model, amountText);
                                        }
                                    }
                                });
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                return false;
                            }
                        }).execute();
                    } else {
                        //提现金额最小不能小于6元
                        ZAlertDialog.create(this)
                                .addText("提现最小金额不能小于6元")
                                .hideCancelButton().setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }).show();
                    }

                } else {
                    // Shown when the amount is above the balance, before the minimum is checked.
                    ToastUtil.showTextToast(RequestWithdrawalActivity.this,"输入金额不能大于可提现金额");
                }

                break;
            case R.id.tv_all_withdraw:
                // Puts the whole balance in the field, which runs the watcher. When the field
                // already holds exactly that text, setText is skipped so the watcher is not fired
                // again for no change.
                showSoftKeyboard();
                if (withdrawModel != null && !editMoney.getText().toString().equals(withdrawModel.getCashAvailBal())) {
                    editMoney.setText(withdrawModel.getCashAvailBal());
                }
                break;
        }
    }

    /**
     * The base class requires these three hooks. This screen reads no intent extras and saves no
     * extra state, so they are empty.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and binding must come before
        // loadWithdrawalData and setupAmountWatcher, because both touch bound views. user is read
        // last, since only the error dialog uses it.
        super.onCreate(savedInstanceState);
        setTitle("提现");
        setContentView(R.layout.activity_request_withdrawal);
        ButterKnife.bind(this);
        loadWithdrawalData();
        setupAmountWatcher();
        btnRequestWithdrawal.setOnClickListener(this);
        tvAllWithdraw.setOnClickListener(this);
        user = LoginManager.getLoginUser();
    }
}
