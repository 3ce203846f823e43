/*
 * Collects a merchant's business-license, legal-representative and bank-card details and runs a
 * chained card-binding request. The chain fetches or reuses an account number, sends a
 * payment-confirmation request built from the form, then uses that response's sequence number to
 * start a small-amount transfer whose status decides whether the card-verification screen opens.
 * Real-name details come from the launching Intent or from a server fetch, and they prefill the
 * form. Typing in the deposit-bank field queries a bank list and shows it in a drop-down popup.
 * Picking an entry sets bankName, bankType and superOnlineBanking, and the confirm step requires
 * the field text to still equal bankName.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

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
 * 普通商家 绑定银行卡
 */

public class PersonBusinessBankActivity extends TitleBarActivity implements View.OnClickListener {

    @BindView(R.id.edit_law_name)
    EditText editLawName;
    @BindView(R.id.edit_id_card)
    EditText editIdCard;
    @BindView(R.id.edit_card_number)
    EditText editCardNumber;
    @BindView(R.id.edit_deposit_bank)
    EditText editDepositBank;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.btn_confirm_binding)
    Button btnConfirmBinding;
    @BindView(R.id.edit_license_name)
    EditText editLicenseName;
    @BindView(R.id.et_unified_credit_code)
    EditText etUnifiedCreditCode;

    private int countdownSeconds = 60;
    /**
     * Cached once a fetch succeeds; while it is non-empty, loadAccountNo skips the network and
     * calls back at once.
     */
    private String accountNo;
    private String bindingSuccessRouter;
    private RealNameAuthenticationModel realNameModel;
    private String superOnlineBanking;
    /**
     * Set only when a popup item is clicked; onClick rejects the form unless the deposit-bank text
     * equals this value.
     */
    private String bankName;
    private String licenseName;
    private String unifiedCreditCode;
    private String lawName;
    private String idCard;
    /**
     * Copied from the selected bank entry and sent as bank_type; it stays 0 until a bank is
     * picked.
     */
    private int bankType;
    private String cardNumber;
    private String depositBank;
    private String phone;
    private ArrayList<BankListModel.BankListBean> bankList;
    /**
     * True only for the single text change caused by choosing a popup item, so the watcher skips
     * the bank-list query for it; the watcher then resets it to false.
     */
    private boolean bankSelected = false;
    /**
     * Holds the popup currently shown; it is replaced on each bank-list result and dismissed in
     * onDestroy.
     */
    private PopupWindow bankPopup;

    /**
     * Ensures accountNo is loaded, then invokes the callback exactly once per call: on a cache
     * hit, on success or on error. The callback may be null when the caller only wants to
     * prefetch.
     */
    private void loadAccountNo(final IGetAccountNoRespose callback) {
        if (StringUtil.isNotEmpty(accountNo)) {
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }
        // setShowLoading(false) suppresses the framework's own indicator, because callers such as
        // onClick manage the LoadingDialog themselves.
        ZData.getFactory(CardMiners.class)
                .openPinganAccount("2", new DataMiner.DataMinerObserver() {

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        // The callback still runs on error, so the caller proceeds with accountNo
                        // unchanged, possibly still null.
                        if (callback != null) {
                            callback.onComplete();
                        }
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        CardMiners.AccountNoEntity entity = (CardMiners.AccountNoEntity) dataMiner.getData();
                        AccountNoModel model = entity.getResponseData();
                        // A null response model leaves accountNo untouched, so a later call
                        // repeats the request.
                        if (model != null) {
                            accountNo = model.getAccountNo();
                        }
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }
                }).setShowLoading(false).execute();
    }

    /**
     * The extra keys here must match the ones read in parseIntent. When the model is null it is
     * omitted, parseIntent reads null, and onCreate fetches real-name data from the server
     * instead.
     */
    public static Intent createIntent(Context context, String bindingSuccessRouter, RealNameAuthenticationModel realNameModel) {
        Intent intent = new Intent(context, PersonBusinessBankActivity.class);
        intent.putExtra("bindingSuccessRouter", bindingSuccessRouter);
        if (realNameModel != null) {
            intent.putExtra("RealNameAuthenticationModel", realNameModel);
        }
        return intent;
    }

    /**
     * Runs on the main thread. Any BindingCardVerifyEvent posted while this activity is registered
     * closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExitAppEvent(BindingCardVerifyEvent BindingCardVerifyEvent) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismisses a still-open bank popup so it does not stay attached to the window of a
        // destroyed activity.
        if (bankPopup != null) {
            bankPopup.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void parseIntent(Intent intent) {
        // Reads back the two extras written by createIntent; realNameModel is null when the
        // launcher passed none.
        bindingSuccessRouter = intent.getStringExtra("bindingSuccessRouter");
        realNameModel = (RealNameAuthenticationModel) intent.getSerializableExtra("RealNameAuthenticationModel");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_binding:
                // Copies every field into members first, because the asynchronous callbacks below
                // read the members rather than the views.
                licenseName = editLicenseName.getText().toString();
                unifiedCreditCode = etUnifiedCreditCode.getText().toString();
                depositBank = editDepositBank.getText().toString();
                lawName = editLawName.getText().toString();
                idCard = editIdCard.getText().toString();
                cardNumber = editCardNumber.getText().toString();
                phone = editPhone.getText().toString();
                // Checks run in a fixed order; the first empty field shows its toast and aborts,
                // so only one message appears per tap.
                if (StringUtil.isEmpty(licenseName)) {
                    ToastUtil.showTextToastAsync(this, "请输入营业执照名称");
                    return;
                }
                if (StringUtil.isEmpty(unifiedCreditCode)) {
                    ToastUtil.showTextToastAsync(this, "请输入社会统一信用代码");
                    return;
                }
                if (StringUtil.isEmpty(lawName)) {
                    ToastUtil.showTextToastAsync(this, "请输入法人姓名");
                    return;
                }
                if (StringUtil.isEmpty(idCard)) {
                    ToastUtil.showTextToastAsync(this, "请输入法人身份证号");
                    return;
                }
                if (StringUtil.isEmpty(cardNumber)) {
                    ToastUtil.showTextToastAsync(this, "请输入银行卡号");
                    return;
                }
                // Typed text alone is not enough. For example, if "A Bank" is picked and the text
                // is then edited to "A Ban", bankName is still "A Bank" and the check fails until
                // an item is picked again.
                if (StringUtil.isEmpty(depositBank) || !depositBank.equals(bankName)) {
                    ToastUtil.showTextToastAsync(this, "请选择开户银行");
                    return;
                }
                if (StringUtil.isEmpty(phone)) {
                    ToastUtil.showTextToastAsync(this, "请输入预留手机号");
                    return;
                }
                // The dialog stays up across all three requests; each branch that ends the chain
                // dismisses it.
                LoadingDialog.showMessage(this, "请勿关闭页面，关闭页面将导致绑卡失败");
                // Reuses the account number prefetched in onCreate when it has arrived; otherwise
                // it requests it now.
                loadAccountNo(new IGetAccountNoRespose() {
                    @Override
                    public void onComplete() {
                        // id_number carries the unified credit code and name carries the license
                        // name, while the repr_ keys carry the legal representative's ID number
                        // and name.
                        ArrayMap<String, Object> extra = new ArrayMap<>();
                        extra.put("account_type", "2");
                        extra.put("account_no", accountNo);
                        extra.put("bank_name", bankName);
                        extra.put("bank_no", cardNumber);
                        extra.put("bank_type", bankType);
                        extra.put("id_number", unifiedCreditCode);
                        extra.put("name", licenseName);
                        extra.put("phone", phone);
                        extra.put("repr_global_id", idCard);
                        extra.put("repr_name", lawName);//商家类型2，是法人姓名
                        extra.put("super_online_banking", superOnlineBanking);

                        ZData.getFactory(CardMiners.class)
                                .confirmPayment(extra, new DataMiner.DataMinerObserver() {
                                    @Override
                                    public boolean onDataError(final DataMiner confirmMiner, DataMiner.DataMinerError error) {
                                        // A failed confirmation ends the chain here, so only the
                                        // dialog is cleared.
                                        TaskUtil.postMain(new Runnable() {
                                            @Override
                                            public void run() {
                                                LoadingDialog.dismiss();
                                            }
                                        });
                                        return false;
                                    }

                                    @Override
                                    public void onDataSuccess(final DataMiner confirmMiner) {
                                        TaskUtil.postMain(new Runnable() {
                                            @Override
                                            public void run() {
                                                CardMiners.ConfirmPaymentEntity entity = (CardMiners.ConfirmPaymentEntity) confirmMiner.getData();
                                                ConfirmPaymentModel confirmPaymentModel = entity.getResponseData();
                                                //发起小额转账验证
                                                if (confirmPaymentModel != null) {
                                                    // Stamps the transfer request with the device's
                                                    // current date formatted as eight digits of year,
                                                    // month and day.
                                                    Calendar c = Calendar.getInstance();
                                                    Date date = c.getTime();
                                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                                                    String dateV2 = sdf.format(date);
                                                    ZData.getFactory(CardMiners.class)
                                                            .fetchSmallAmountTransfer(confirmPaymentModel.getOldTranSeqNo(), dateV2, "2", new DataMiner.DataMinerObserver() {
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

                                                                @Override
                                                                public void onDataSuccess(final DataMiner dataMiner) {
                                                                    TaskUtil.postMain(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            // Dismissed first, so every outcome of this success
                                                                            // path clears the dialog, including a null model.
                                                                            LoadingDialog.dismiss();
                                                                            SmallAmountTransferModel smallAmountTransferModel = ((CardMiners.SmallAmountTransferEntity) dataMiner.getData()).getResponseData();
                                                                            if (smallAmountTransferModel != null) {
                                                                                // Only a return status of "0" opens the verification
                                                                                // screen; any other status shows the server's return
                                                                                // message instead.
                                                                                if (smallAmountTransferModel.getReturnStatus().equals("0")) {
                                                                                    // Forwards every form value plus the account number
                                                                                    // and the selected bank details, so the verification
                                                                                    // screen can repeat or complete the binding without
                                                                                    // this screen's fields.
                                                                                    startActivity(BindingCardVerifyActivity.createIntent(PersonBusinessBankActivity.this,
                                                                                            bindingSuccessRouter,
                                                                                            accountNo,
                                                                                            bankName,
                                                                                            cardNumber,
                                                                                            bankType,
                                                                                            unifiedCreditCode,
                                                                                            licenseName,
                                                                                            phone,
                                                                                            superOnlineBanking,
                                                                                            idCard,
                                                                                            lawName,
                                                                                            1));
                                                                                } else {
                                                                                    ToastUtil.showTextToastAsync(PersonBusinessBankActivity.this, smallAmountTransferModel.getReturnMsg());
                                                                                }
                                                                            }
                                                                        }
                                                                    });

                                                                }
                                                            }).setShowLoading(false).execute();

                                                } else {
                                                    // A null confirmation model starts no transfer, so
                                                    // the dialog is cleared here.
                                                    LoadingDialog.dismiss();
                                                }
                                            }
                                        });

                                    }
                                }).setShowLoading(false).execute();
                    }

                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_business_bank);
        // Must run before any use of the @BindView fields, including the listener setup just
        // below.
        ButterKnife.bind(this);
        setTitle("绑定银行卡");
        // Registers with the event bus so ExitAppEvent can receive BindingCardVerifyEvent.
        EventBusHelper.register(this, this);
        btnConfirmBinding.setOnClickListener(this);

        // Watches the deposit-bank field to trim the text and to trigger bank-list lookups as the
        // user types.
        editDepositBank.addTextChangedListener(new TextWatcher() {
            // Recomputed only when the text contains a dot; text without a dot keeps the previous
            // value.
            boolean tooManyDecimals;

            //编辑框的内容发生改变之前的回调方法
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //s 变化前的内容
                Log.i("Delwyn", "内容改变之前调用:" + s);
            }

            //编辑框的内容正在发生改变时的回调方法 >>用户正在输入
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Counts the characters after the last dot plus one. For "ab.cde" that is 6
                    // minus 2, which equals 4, so the flag is set; for "ab.cd" it is 5 minus 2,
                    // which equals 3, so the flag is cleared.
                    if (s.length() - s.toString().lastIndexOf(".") >= 4) {
                        tooManyDecimals = true;
                    } else {
                        tooManyDecimals = false;
                    }
                }
                Log.i("Delwyn", "内容改变，可以去告诉服务器:" + s);
            }

            //编辑框的内容改变以后的回调方法
            @Override
            public void afterTextChanged(final Editable text) {
                //text 变化后的内容
                Log.i("Delwyn", "内容改变之后调用:" + text);
                // A null Editable ends the callback before both the trim and the lookup run.
                if (text == null) {
                    return;
                }
                String selectLength = text.toString();
                //小数点后位数过多时去掉最后一个字符
                if (tooManyDecimals) {
                    // Drops the last character. The setText call re-enters this watcher with the
                    // shorter text, which recomputes the flag, so "ab.cde" becomes "ab.cd" and the
                    // trimming stops there.
                    editDepositBank.setText(text.toString().substring(0, text.toString().length() - 1));
                    // setText moves the caret, so it is put back at the end of the text.
                    editDepositBank.setSelection(editDepositBank.getText().length());
                }
                // Sends the current text as the query. Each user edit starts a request, and each
                // successful result replaces the popup.
                if (!bankSelected) {
                    //获取银行列表
                    ZData.getFactory(CardMiners.class).fetchBankList(selectLength, new DataMiner.DataMinerObserver() {
                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                            return false;
                        }

                        @Override
                        public void onDataSuccess(final DataMiner dataMiner) {
                            TaskUtil.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    CardMiners.BankListEntity entity = (CardMiners.BankListEntity) dataMiner.getData();
                                    // A missing response or bank list leaves any current popup as
                                    // it is.
                                    if (entity.getResponseData() != null && entity.getResponseData().getBank_list() != null) {
                                        bankList = entity.getResponseData().getBank_list();
                                        showBankPopup(bankList);
                                    }
                                }
                            });

                        }
                    }).setShowLoading(false).execute();
                }
                // Reset after every change so the next user edit triggers a query again.
                bankSelected = false;

            }
        });
        // Prefetches the account number so the confirm tap usually finds it cached.
        loadAccountNo(null);
        // Prefers the model passed in the Intent; the server fetch runs only when no model was
        // passed.
        if (realNameModel != null) {
            fillRealNameInfo();
        } else {
            loadRealNameAuthentication();
        }
    }

    /**
     * Copies the real-name values into the form. Null values become empty text, and a null model
     * leaves the fields unchanged.
     */
    private void fillRealNameInfo() {
        if (realNameModel != null) {
            editLicenseName.setText(StringUtil.nullToEmpty(realNameModel.getLicenseName()));//商家类型2，是商户名称
            etUnifiedCreditCode.setText(StringUtil.nullToEmpty(realNameModel.getSocialCreditCode()));
            editLawName.setText(StringUtil.nullToEmpty(realNameModel.getUserName()));//商家类型2，是法人姓名
            editIdCard.setText(StringUtil.nullToEmpty(realNameModel.getIdCard()));
            editPhone.setText(StringUtil.nullToEmpty(realNameModel.getMobile()));
        }
    }

    /**
     * Shows the bank list in a popup under the deposit-bank field; clicking a row commits that
     * bank as the selection.
     */
    private void showBankPopup(ArrayList<BankListModel.BankListBean> data) {

        View view = View.inflate(this, R.layout.deposit_bank_pop, null);
        ZRecyclerView zrecyView = view.findViewById(R.id.zrecy_list);

        // Closes any earlier popup first, so at most one list is shown at a time.
        if (bankPopup != null) {
            bankPopup.dismiss();
        }
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        bankPopup = popupWindow;
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Lets a touch outside the popup close it, with the white background drawable set just
        // above.
        popupWindow.setOutsideTouchable(true);
        // Overrides the focusable flag passed to the constructor, so the EditText keeps input
        // focus while the list is open and typing continues.
        popupWindow.setFocusable(false);
        popupWindow.showAsDropDown(findViewById(R.id.edit_deposit_bank), 0, 0);
        RecyclerViewBaseAdapter<BankListModel.BankListBean, SimpleViewHolder> popAdapter =
                new RecyclerViewBaseAdapter<BankListModel.BankListBean, SimpleViewHolder>() {
                    @Override
                    protected void bindData(SimpleViewHolder holder, final BankListModel.BankListBean bean, int position) {
                        ((TextView) holder.itemView.findViewById(R.id.pop_type_name)).setText(bean.getBankName());
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // bankSelected is set before setText, so the text change caused by
                                // the selection skips a new bank-list query.
                                superOnlineBanking = bean.getSuperOnlineBanking();
                                bankName = bean.getBankName();
                                bankSelected = true;
                                editDepositBank.setText(bean.getBankName());
                                bankType = bean.getBankType();
                                popupWindow.dismiss();

                            }
                        });
                    }

                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.pop_filtrate_type_list, null));
                    }
                };

        // The data list is given to the adapter before the adapter is attached and the vertical
        // list layout is configured.
        popAdapter.setDataAndNotify(data);
        zrecyView.setAdapter(popAdapter);
        RecyclerViewUtil.setupVerticalList(zrecyView, getResources().getColor(R.color.line_color));
    }

    /**
     * Fetches the business's real-name data when none came with the Intent. Errors are ignored, so
     * the form simply stays empty.
     */
    public void loadRealNameAuthentication() {
        ZData.getFactory(BankAccountMiners.class).fetchAttestationByBusiness(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final BankAccountMiners.RealNameAuthenticationEntity entity = (BankAccountMiners.RealNameAuthenticationEntity) dataMiner.getData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // A null response leaves realNameModel null, so fillRealNameInfo changes
                        // nothing.
                        realNameModel = entity.getResponseData();
                        fillRealNameInfo();
                    }
                });
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Callback used by loadAccountNo to signal that the lookup has finished, whether it succeeded
     * or failed; it carries no result, so callers read accountNo directly.
     */
    public interface IGetAccountNoRespose {
        void onComplete();
    }
}
