/*
 * Collects a business's bank card details and runs a chain of server calls that binds the card,
 * ending on BindingCardVerifyActivity. On start it prefetches an account number and fills the
 * name, credit-code, legal-person and phone fields from a RealNameAuthenticationModel, taken from
 * the intent or loaded from the server. Typing in the deposit-bank field clears any chosen bank
 * and queries a bank list shown in a drop-down popup; only a tap on a popup row sets bankName,
 * bankType and superOnlineBanking. The confirm button snapshots the form into fields and validates
 * them, then calls fetchAccountNo, confirmPayment and fetchSmallAmountTransfer in that order under
 * one loading dialog.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.event.BindingCardVerifyEvent;
import com.pririvel.seller.model.AccountNoModel;
import com.pririvel.seller.model.BankListModel;
import com.pririvel.seller.model.ConfirmPaymentModel;
import com.pririvel.seller.model.RealNameAuthenticationModel;
import com.pririvel.seller.model.SmallAmountTransferModel;
import com.pririvel.seller.service.BankAccountMiners;
import com.pririvel.seller.service.CardMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself with EventBus in onCreate so that ExitAppEvent can close the screen when
 * BindingCardVerifyEvent is posted; it is also the click listener for the confirm button.
 */
public class FirmBankActivity extends TitleBarActivity implements View.OnClickListener {


    /**
     * The seven form inputs; collectFormData copies their text into the String fields below each
     * time confirm is tapped.
     */
    private EditText userNameEdit, idNumberEdit, cardNumberEdit, depositBankEdit, phoneEdit, lawNameEdit, identityCardEdit;
    private Button confirmButton;

    /**
     * Set by a popup row tap just before the row writes the bank name into depositBankEdit, so the
     * TextWatcher treats that change as a selection rather than typing; the watcher resets it to
     * false after every change.
     */
    private boolean bankSelected = false;

    private int countdownSeconds = 60;

    /**
     * Snapshot of the form and of the chosen bank; the async steps of submitBinding and the intent
     * for BindingCardVerifyActivity read these, not the EditTexts. accountNo is cached across
     * submits by fetchAccountNo, and bankName, bankType and superOnlineBanking are set only from a
     * popup row.
     */
    private String accountNo,accountName,socialCreditCode,cardNumber,phone,legalPersonName,legalPersonIdNumber,
            depositBank,bankName,superOnlineBanking;
    private ArrayList<BankListModel.BankListBean> bankList;

    /**
     * Created on the first bank-list result and reused afterwards, together with bankListAdapter.
     */
    private PopupWindow depositBankPopup;
    private RecyclerViewBaseAdapter<BankListModel.BankListBean, SimpleViewHolder> bankListAdapter;
    private int bankType;

    /**
     * Prefill source for the form; null until it is supplied by the intent or by
     * loadRealNameAuthentication.
     */
    private RealNameAuthenticationModel realNameAuthentication;

    /**
     * Passed through unchanged to BindingCardVerifyActivity.
     */
    private String bindingSuccessRouter;

    /**
     * The model extra is optional; without it parseIntent reads null and onCreate loads the data
     * from the server instead.
     */
    public static Intent createIntent(Context context, String bindingSuccessRouter,
                                      RealNameAuthenticationModel realNameAuthentication) {
        Intent intent = new Intent(context, FirmBankActivity.class);
        intent.putExtra("bindingSuccessRouter", bindingSuccessRouter);
        if (realNameAuthentication != null) {
            intent.putExtra("RealNameAuthenticationModel", realNameAuthentication);
        }
        return intent;
    }

    @Override
    protected void parseIntent(Intent intent) {
        bindingSuccessRouter = intent.getStringExtra("bindingSuccessRouter");
        realNameAuthentication = (RealNameAuthenticationModel) intent.getSerializableExtra("RealNameAuthenticationModel");
    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    public void onClick(View v) {
        // 绑定
        if (v.getId() == R.id.btn_confirm_binding) {
            // Only the confirm button is wired to this listener.
            collectFormData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firm_bank);
        setTitle("绑定银行卡");
        // Needed for ExitAppEvent to receive BindingCardVerifyEvent.
        EventBusHelper.register(this, this);
        userNameEdit = findViewById(R.id.edit_user_name);
        idNumberEdit = (EditText) findViewById(R.id.edit_id_number);
        cardNumberEdit = (EditText) findViewById(R.id.edit_card_number);
        depositBankEdit = (EditText) findViewById(R.id.edit_deposit_bank);
        phoneEdit = (EditText) findViewById(R.id.edit_phone);
        lawNameEdit = (EditText) findViewById(R.id.edit_law_name);
        identityCardEdit = (EditText) findViewById(R.id.edit_identity_card);
        confirmButton = findViewById(R.id.btn_confirm_binding);
        confirmButton.setOnClickListener(this);
        // 键入查看框，请求检索
        depositBankEdit.addTextChangedListener(new TextWatcher() {
            // Kept between callbacks: onTextChanged sets it and afterTextChanged acts on it, and
            // it is only recomputed when the text contains a dot.
            boolean tooManyDecimals;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("Tobin", "内容改变之前调用:" + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // True when three or more characters follow the last dot; for "ab.cde" the
                    // length 6 minus index 2 gives 4, so it is true.
                    tooManyDecimals = s.length() - s.toString().lastIndexOf(".") >=4;
                }
                Log.i("Tobin", "内容改变，可以去告诉服务器:" + s);
            }
            @Override
            public void afterTextChanged(Editable s) {
                Log.i("Tobin", "内容改变之后调用:" + s);
                String  text =  s.toString();
                if (tooManyDecimals) {
                    // Drops the last character and moves the cursor to the end; setText runs this
                    // watcher again on the shortened text.
                    depositBankEdit.setText(s.toString().substring(0, s.toString().length() - 1));
                    depositBankEdit.setSelection(depositBankEdit.getText().length());  // 处理光标到界面最后
                }
                // Any typed change invalidates an earlier pick, so the bank fields are cleared and
                // the text is sent as a search; with them cleared, submitBinding rejects the form
                // until a row is tapped again.
                if (!bankSelected){
                    bankName = null;
                    bankType = 0;
                    superOnlineBanking = null;
                    // Results reach showBankPopup on the main thread; a response with no data or
                    // no bank_list leaves the popup as it is, and errors are ignored.
                    ZData.getFactory(CardMiners.class).fetchBankList(text, new DataMiner.DataMinerObserver() {
                        @Override
                        public void onDataSuccess(final DataMiner dataMiner) {
                            TaskUtil.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    BaseDataEntity<BankListModel> entity = ((CardMiners.BankListEntity) dataMiner.getData());
                                    if (entity.getResponseData()!=null && entity.getResponseData().getBank_list()!=null){
                                        bankList = entity.getResponseData().getBank_list();
                                        showBankPopup(bankList);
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
                // Resetting here means only the one change written by a row tap skips the search;
                // the next keystroke searches again.
                bankSelected = false;
            }
        });

        // 初始化时预先获取账号
        fetchAccountNo(null);
        // 实名信息填充
        if (realNameAuthentication != null) {
            // Data from the intent fills the form at once, with no server call.
            fillRealNameInfo();
        } else {
            // Without intent data the fields stay empty until the server reply arrives, and a
            // failed load leaves them empty.
            loadRealNameAuthentication();
        }
    }
    /**
     * Maps the model into the form: license name to the name field, social credit code to the
     * ID-number field, user name to the legal-person name, ID card to the legal-person ID and
     * mobile to the phone; null values become empty strings.
     */
    private void fillRealNameInfo() {
        if (realNameAuthentication != null) {
            userNameEdit.setText(StringUtil.nullToEmpty(realNameAuthentication.getLicenseName()));
            idNumberEdit.setText(StringUtil.nullToEmpty(realNameAuthentication.getSocialCreditCode()));
            lawNameEdit.setText(StringUtil.nullToEmpty(realNameAuthentication.getUserName()));
            identityCardEdit.setText(StringUtil.nullToEmpty(realNameAuthentication.getIdCard()));
            phoneEdit.setText(StringUtil.nullToEmpty(realNameAuthentication.getMobile()));
        }
    }
    // 获取开户账号
    private void fetchAccountNo(final IGetAccountNoRespose callback) {
        // Returns the cached account number at once when present; otherwise requests one with the
        // same "2" that submitBinding sends as account_type. The callback runs on every path
        // (success with data, success without data, and error), so callers must check accountNo
        // themselves.
        if (StringUtil.isNotEmpty(accountNo)) {
            if (callback != null) {
                callback.onFinished();
            }
        } else {
            ZData.getFactory(CardMiners.class).openPinganAccount("2", new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    CardMiners.AccountNoEntity data = ((CardMiners.AccountNoEntity) dataMiner.getData());
                    AccountNoModel responseData = data.getResponseData();
                    // A success without response data leaves accountNo empty, which submitBinding
                    // reports as a failure.
                    if (responseData != null){
                        accountNo = responseData.getAccountNo();
                    }
                    if (callback != null) {
                        callback.onFinished();
                    }
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    if (callback != null) {
                        callback.onFinished();
                    }
                    return false;
                }
            }).setShowLoading(false).execute();
        }
    }
    // 企业 提交绑定银行卡信息
    private void submitBinding() {
        // Checks run in this order, and only the first empty value is reported in a toast; nothing
        // is sent until all pass. bankName is non-empty only after a popup row was tapped since
        // the last keystroke, so typed text alone fails the bank check.
        if (StringUtil.isEmpty(accountName)) {
            ToastUtil.showTextToast(this, "请输入客户账号");
        } else if (StringUtil.isEmpty(socialCreditCode)) {
            ToastUtil.showTextToast(this, "请输入正确社会统一信用代码");
        } else if (StringUtil.isEmpty(legalPersonName)) {
            ToastUtil.showTextToast(this, "请输入法人姓名");
        } else if (StringUtil.isEmpty(legalPersonIdNumber)) {
            ToastUtil.showTextToast(this, "请输入法人身份证号");
        } else if (StringUtil.isEmpty(phone)) {
            ToastUtil.showTextToast(this, "请输入预留手机号");
        } else if (StringUtil.isEmpty(depositBank) || StringUtil.isEmpty(bankName)) {
            ToastUtil.showTextToast(this, "请选择开户银行");
        } else if (StringUtil.isEmpty(cardNumber)) {
            ToastUtil.showTextToast(this, "请输入银行卡号");
        } else {
            // The dialog stays up across all three requests; every ending path below dismisses it,
            // and on success it stays until fetchSmallAmountTransfer finishes.
            LoadingDialog.showMessage(this, "请勿关闭页面，关闭页面将导致绑卡失败");
            fetchAccountNo(new IGetAccountNoRespose() {
                @Override
                public void onFinished() {
                    // fetchAccountNo also calls back on error, so an empty accountNo here means
                    // the lookup failed.
                    if (StringUtil.isEmpty(accountNo)) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                                ToastUtil.showTextToast(FirmBankActivity.this, "获取开户账号失败");
                            }
                        });
                        return;
                    }
                    // 提交账户绑定
                    ArrayMap<String, Object> paramsMap = new ArrayMap<>();
                    // Field mapping: the social credit code goes out as id_number, the company
                    // name from userNameEdit as name, and the legal person's ID and name as
                    // repr_global_id and repr_name.
                    paramsMap.put("account_type", "2");
                    paramsMap.put("account_no", accountNo);
                    paramsMap.put("bank_name", bankName);
                    paramsMap.put("bank_no", cardNumber);
                    paramsMap.put("bank_type", bankType);
                    paramsMap.put("id_number", socialCreditCode);
                    paramsMap.put("name", accountName);
                    paramsMap.put("phone", phone);
                    paramsMap.put("repr_global_id", legalPersonIdNumber);
                    paramsMap.put("repr_name", legalPersonName);
                    paramsMap.put("super_online_banking", superOnlineBanking);
                    ZData.getFactory(CardMiners.class).confirmPayment(paramsMap, new DataMiner.DataMinerObserver() {
                        @Override
                        public void onDataSuccess(final DataMiner dataMiner) {
                            TaskUtil.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    // The returned old transaction sequence number links the
                                    // transfer request to this binding; a null response ends the
                                    // flow with only the dialog dismissed.
                                    ConfirmPaymentModel responseData = ((CardMiners.ConfirmPaymentEntity) dataMiner.getData()).getResponseData();
                                    if (responseData != null) {
                                        fetchSmallAmountTransfer(responseData.getOldTranSeqNo());
                                    } else {
                                        LoadingDialog.dismiss();
                                    }
                                }
                            });
                        }

                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                            TaskUtil.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingDialog.dismiss();
                                }
                            });
                            return false;
                        }
                    }).setShowLoading(false).execute();
                }
            });
        }
    }
    // 请求打款
    private void fetchSmallAmountTransfer(String oldTranSeqNo) {
        // Today's date from the device clock, formatted as eight digits (year, month, day) in the
        // default time zone, is sent as the transaction date along with the sequence number from
        // confirmPayment.
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String txnDate = simpleDateFormat.format(date);
        ZData.getFactory(CardMiners.class).fetchSmallAmountTransfer(oldTranSeqNo, txnDate, "2", new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // Dismissed before the result is examined, so every success outcome closes
                        // the dialog, including a null response.
                        LoadingDialog.dismiss();
                        SmallAmountTransferModel responseData = ((CardMiners.SmallAmountTransferEntity) dataMiner.getData()).getResponseData();
                        if (responseData != null) {
                            // Status "0" moves on to the verification screen with the whole form
                            // snapshot and account type 2; any other status shows the server's
                            // message and leaves the user here to retry.
                            if (responseData.getReturnStatus().equals("0")) {
                                startActivity(BindingCardVerifyActivity.createIntent(FirmBankActivity.this,bindingSuccessRouter, accountNo,bankName,cardNumber,
                                        bankType,socialCreditCode,accountName,phone,superOnlineBanking,legalPersonIdNumber,legalPersonName,2));
                            } else {
                                ToastUtil.showTextToast(FirmBankActivity.this, responseData.getReturnMsg());
                            }
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                    }
                });
                return false;
            }
        }).setShowLoading(false).execute();
    }
    /**
     * Completion hook for fetchAccountNo; it carries no result, so receivers read accountNo.
     */
    public  interface IGetAccountNoRespose {
        void onFinished();
    }

    /**
     * Delivered on the main thread; it closes this screen when BindingCardVerifyEvent arrives, so
     * back navigation from the verify step skips the finished form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExitAppEvent(BindingCardVerifyEvent event){
        finish();
    }

    /**
     * Fetches the business's real-name data and fills the form on the main thread; the reply may
     * be null, which fillRealNameInfo ignores, and an error leaves the form unchanged.
     */
    public void loadRealNameAuthentication() {
        ZData.getFactory(BankAccountMiners.class).fetchAttestationByBusiness(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                final BankAccountMiners.RealNameAuthenticationEntity entity = (BankAccountMiners.RealNameAuthenticationEntity) dataMiner.getData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        realNameAuthentication = entity.getResponseData();
                        // 实名信息填充
                        fillRealNameInfo();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * The first call builds the popup and adapter; later calls reopen the popup if it was
     * dismissed and swap in the new list, so one popup instance serves every search.
     */
    public void showBankPopup(ArrayList<BankListModel.BankListBean> bankList) {
        if (depositBankPopup != null && bankListAdapter != null) {
            if (!depositBankPopup.isShowing()) {
                depositBankPopup.showAsDropDown(findViewById(R.id.edit_deposit_bank), 0, 0);
            }
            bankListAdapter.setDataAndNotify(bankList);
        } else {
            View contentView = View.inflate(this, R.layout.deposit_bank_pop, null);
            ZRecyclerView recyclerView = contentView.findViewById(R.id.zrecy_list);
            // The focusable flag passed here is overridden by setFocusable(false) below, which
            // keeps keyboard focus in depositBankEdit so typing can continue while the list is
            // shown; the input-method settings let the popup and the soft keyboard appear
            // together.
            depositBankPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // 设置PopupWindow的背景
            depositBankPopup.setBackgroundDrawable(new ColorDrawable(0xffffffff));
            // 设置PopupWindow是否能响应外部点击事件
            depositBankPopup.setOutsideTouchable(false);
            depositBankPopup.setFocusable(false);
            depositBankPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            depositBankPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            depositBankPopup.showAsDropDown(findViewById(R.id.edit_deposit_bank), 0, 0);
            (bankListAdapter = new RecyclerViewBaseAdapter<BankListModel.BankListBean, SimpleViewHolder>(){
                @Override
                protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                    return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.pop_filtrate_type_list, null));
                }

                @Override
                protected void bindData(SimpleViewHolder holder, final BankListModel.BankListBean bank, final int position) {
                    ((TextView)holder.itemView.findViewById(R.id.pop_type_name)).setText(bank.getBankName());
                    // A new listener is set on each bind and captures this row's bank.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 选择开户银行 从弹窗
                            bankSelected =true;
                            // bankSelected is already true here, so the setText below neither
                            // clears these values nor starts a new search; bankType is set after
                            // setText, because the watcher leaves it untouched in this case.
                            bankName = bank.getBankName();
                            superOnlineBanking = bank.getSuperOnlineBanking();
                            depositBankEdit.setText(bank.getBankName());
                            bankType = bank.getBankType();
                            // Only hides the popup; showBankPopup reopens it on the next search.
                            depositBankPopup.dismiss();
                        }
                    });
                }
            }).setDataAndNotify(bankList);
            recyclerView.setAdapter(bankListAdapter);
            RecyclerViewUtil.setupVerticalList(recyclerView, getResources().getColor(R.color.line_color));
        }
    }
    /**
     * Copies every input into the snapshot fields before validation, so edits made while the
     * requests run do not change the values they use unless confirm is tapped again.
     */
    private void collectFormData() {
        accountName = userNameEdit.getText().toString();
        socialCreditCode = idNumberEdit.getText().toString();
        cardNumber = cardNumberEdit.getText().toString();
        phone = phoneEdit.getText().toString();
        legalPersonName = lawNameEdit.getText().toString();
        legalPersonIdNumber = identityCardEdit.getText().toString();
        depositBank = depositBankEdit.getText().toString();
        submitBinding();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
