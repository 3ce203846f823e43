/*
 * Collects a person's name, ID number, card number, bank and phone, then binds that card as a
 * personal account through a chain of remote calls. onCreate puts a text watcher on the bank field
 * that searches bank names as the user types and shows the matches in a dropdown popup; picking
 * one sets bankName, bankType and superOnlineBanking. On confirm, onClick checks the fields, gets
 * an account number through fetchAccountNo, posts the binding with confirmPayment, then requests a
 * small-amount transfer and, if its status is "0", opens BindingCardVerifyActivity. The activity
 * finishes itself when a BindingCardVerifyEvent arrives on the event bus.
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
 * Also serves as the click listener for the confirm button; onClick acts only on
 * btn_confirm_binding.
 */
public class PersonBindingCardActivity extends TitleBarActivity implements View.OnClickListener {
    @BindView(R.id.edit_user_name)
    EditText editUserName;
    @BindView(R.id.edit_id_number)
    EditText editIdNumber;
    @BindView(R.id.edit_card_number)
    EditText editCardNumber;
    @BindView(R.id.edit_deposit_bank)
    EditText editDepositBank;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.btn_confirm_binding)
    Button btnConfirmBinding;
    /**
     * Route string read from the intent in parseIntent and passed on unchanged to
     * BindingCardVerifyActivity.
     */
    private String bindingSuccessRouter;
    private int countdown = 60;
    /**
     * Account number returned by openPinganAccount; once it is non-empty, fetchAccountNo skips the
     * remote call and reuses it.
     */
    private String accountNo;
    /**
     * Source for prefilling name, ID number and phone; taken from the intent if present, otherwise
     * loaded by loadRealNameAuthentication.
     */
    private RealNameAuthenticationModel realNameAuthentication;
    private String userName;
    private String idNumber;
    private String depositBank;
    private String phone;
    /**
     * Name of the bank last picked in the popup; onClick requires the bank field text to equal it
     * exactly.
     */
    private String bankName;
    private String cardNumber;
    private int bankType;
    /**
     * Set just before the popup writes the chosen bank name into the field, so the watcher call
     * that this setText causes skips the bank search; the watcher clears it again afterwards.
     */
    private boolean bankSelected = false;
    private ArrayList<BankListModel.BankListBean> bankList;
    /**
     * Taken from the picked bank item, sent as super_online_banking and forwarded to the
     * verification screen.
     */
    private String superOnlineBanking;
    /**
     * Popup currently shown, kept so that a newer search result can dismiss it before showing its
     * own.
     */
    private PopupWindow bankPopup;

    /**
     * Builds the launch intent; the extra keys must match the ones read in parseIntent. The model
     * extra is left out when null, so parseIntent then reads null and onCreate loads the data
     * remotely instead.
     */
    public static Intent createIntent(final Context context, final String bindingSuccessRouter, RealNameAuthenticationModel realNameAuthenticationModel) {
        final Intent intent = new Intent(context, PersonBindingCardActivity.class);
        intent.putExtra("bindingSuccessRouter", bindingSuccessRouter);
        if (realNameAuthenticationModel != null) {
            intent.putExtra("RealNameAuthenticationModel", realNameAuthenticationModel);
        }
        return intent;
    }

    /**
     * Copies name, ID number and mobile into their fields, writing empty text for null values;
     * does nothing while no model is loaded.
     */
    private void fillRealNameInfo() {
        if (realNameAuthentication != null) {
            editUserName.setText(StringUtil.nullToEmpty(realNameAuthentication.getUserName()));
            editIdNumber.setText(StringUtil.nullToEmpty(realNameAuthentication.getIdCard()));
            editPhone.setText(StringUtil.nullToEmpty(realNameAuthentication.getMobile()));
        }
    }

    /**
     * Either value is null when its extra is absent.
     */
    @Override
    protected void parseIntent(final Intent intent) {
        bindingSuccessRouter = intent.getStringExtra("bindingSuccessRouter");
        realNameAuthentication = (RealNameAuthenticationModel) intent.getSerializableExtra("RealNameAuthenticationModel");
    }

    @Override
    protected void initData(final Bundle savedInstanceState) {
    }

    @Override
    protected void saveExtraState(final Bundle savedInstanceState) {
    }

    /**
     * Fields are read and checked in form order and only the first failure is shown as a toast;
     * the remote chain starts only when every check passes.
     */
    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.btn_confirm_binding) {//绑定
            depositBank = editDepositBank.getText().toString();
            userName = editUserName.getText().toString();
            idNumber = editIdNumber.getText().toString();
            cardNumber = editCardNumber.getText().toString();
            phone = editPhone.getText().toString();

            if (StringUtil.isEmpty(userName)) {
                ToastUtil.showTextToast(this, "请输入开户人姓名");
            } else if (StringUtil.isEmpty(idNumber)) {
                ToastUtil.showTextToast(this, "请输入身份证号");
            } else if (StringUtil.isEmpty(cardNumber)) {
                ToastUtil.showTextToast(this, "请输入银行卡号");
            } else if (StringUtil.isEmpty(depositBank) || !depositBank.equals(bankName)) {
                ToastUtil.showTextToast(this, "请选择开户银行");
            } else if (StringUtil.isEmpty(phone)) {
                ToastUtil.showTextToast(this, "请输入预留手机号");
            } else {
                // The dialog stays up across all three remote calls, and each branch that ends the
                // chain dismisses it.
                LoadingDialog.showMessage(this, "请勿关闭页面，关闭页面将导致绑卡失败");
                // The binding request is built only after fetchAccountNo calls back, which it does
                // on both success and error, so accountNo may still be empty here.
                fetchAccountNo(new IGetAccountNoRespose() {
                    @Override
                    public void onComplete() {
                        //绑定银行卡
                        ArrayMap<String, Object> args = new ArrayMap<>();
                        args.put("account_type", "2");//个人账户
                        args.put("account_no", accountNo);
                        args.put("bank_name", bankName);
                        args.put("bank_no", cardNumber);
                        args.put("bank_type", bankType);
                        args.put("phone", phone);
                        args.put("id_number", idNumber);
                        args.put("name", userName);
                        args.put("super_online_banking", superOnlineBanking);
                        // Posts the binding with the request's own loading indicator turned off,
                        // since LoadingDialog is already showing.
                        ZData.getFactory(CardMiners.class).confirmPayment(args, new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {

                                TaskUtil.postMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The result is read on the main thread after
                                        // TaskUtil.postMain because the following steps touch the
                                        // UI.
                                        CardMiners.ConfirmPaymentEntity entity = (CardMiners.ConfirmPaymentEntity) dataMiner.getData();
                                        ConfirmPaymentModel responseData = entity.getResponseData();
                                        // A null response ends the flow with only the dialog
                                        // dismissed; otherwise its old transaction sequence number
                                        // keys the small-amount transfer request.
                                        if (responseData != null) {
                                            //说明绑卡已经成功
                                            //发起小额转账验证确认
                                            Calendar calendar = Calendar.getInstance();
                                            Date date = calendar.getTime();
                                            // Today's date as eight digits, year then month then
                                            // day, taken from the device's default time zone.
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                                            String dateStr = sdf.format(date);
                                            // Second remote step, again with its own loading
                                            // indicator turned off.
                                            ZData.getFactory(CardMiners.class)
                                                    .fetchSmallAmountTransfer(responseData.getOldTranSeqNo(), dateStr, "2", new DataMiner.DataMinerObserver() {
                                                        @Override
                                                        public void onDataSuccess(DataMiner dataMiner) {
                                                            TaskUtil.postMain(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    //关闭等待页面
                                                                    LoadingDialog.dismiss();
                                                                    CardMiners.SmallAmountTransferEntity entity = (CardMiners.SmallAmountTransferEntity) dataMiner.getData();
                                                                    SmallAmountTransferModel responseData = entity.getResponseData();
                                                                    if (responseData != null) {
                                                                        // Status "0" opens the verification screen with the
                                                                        // collected values; any other status shows the
                                                                        // server's return message and leaves the form open
                                                                        // for another try, and a null response only closes
                                                                        // the dialog.
                                                                        if (responseData.getReturnStatus().equals("0")) {
                                                                            startActivity(BindingCardVerifyActivity.
                                                                                    createIntent(PersonBindingCardActivity.this,
                                                                                            bindingSuccessRouter,
                                                                                            accountNo,
                                                                                            bankName,
                                                                                            cardNumber,
                                                                                            bankType,
                                                                                            idNumber,
                                                                                            userName,
                                                                                            phone,
                                                                                            superOnlineBanking,
                                                                                            idNumber,
                                                                                            userName,
                                                                                            0));
                                                                        } else {
                                                                            ToastUtil.showTextToast(PersonBindingCardActivity.this, responseData.getReturnMsg());
                                                                        }
                                                                    }
                                                                }
                                                            });
                                                        }

                                                        @Override
                                                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                                            TaskUtil.postMain(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    //关闭等待页面
                                                                    LoadingDialog.dismiss();
                                                                }
                                                            });

                                                            return false;
                                                        }
                                                    }).setShowLoading(false).execute();
                                        } else {
                                            //关闭等待页面
                                            LoadingDialog.dismiss();
                                        }
                                    }
                                });
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                // A failed binding only closes the dialog; the form keeps its
                                // values, so the user can confirm again.
                                TaskUtil.postMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        //关闭等待页面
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
    }

    /**
     * Registered in onCreate through EventBusHelper; any BindingCardVerifyEvent closes this screen
     * on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExitAppEvent(BindingCardVerifyEvent event) {
        finish();
    }

    /**
     * Fetches the real-name data for the business, then on the main thread stores it and prefills
     * the form; a null response leaves the fields untouched, and errors are ignored.
     */
    public void loadRealNameAuthentication() {
        ZData.getFactory(BankAccountMiners.class).fetchAttestationByBusiness(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final BankAccountMiners.RealNameAuthenticationEntity entity = (BankAccountMiners.RealNameAuthenticationEntity) dataMiner.getData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        realNameAuthentication = entity.getResponseData();
                        fillRealNameInfo();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_binding_card);
        ButterKnife.bind(this);
        setTitle("绑定银行卡");
        // This registration is what lets ExitAppEvent receive BindingCardVerifyEvent.
        EventBusHelper.register(this, this);
        btnConfirmBinding.setOnClickListener(this);
        // Every change to the bank field passes through this watcher, whether typed or set in
        // code.
        editDepositBank.addTextChangedListener(new TextWatcher() {
            // 小数点后已有三位及以上时，去掉最后输入的字符
            boolean flag = false;

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                Log.i("BindCard", "内容改变之前调用:" + s);
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                if (s.toString().contains(".")) {
                    // The flag is set when at least three characters follow the last dot: for
                    // "abc.1234", length 8 minus dot index 3 is 5, so it is true; for "abc.12" the
                    // difference is 3, so it is false. Text without a dot leaves the previous
                    // value.
                    flag = s.length() - s.toString().lastIndexOf(".") >= 4;
                }

                Log.i("BindCard", "内容改变，可以去告诉服务器:" + s);
            }

            @Override
            public void afterTextChanged(final Editable s) {
                Log.i("BindCard", "内容改变之后调用:" + s);

                if (s == null) {
                    return;
                }
                final String keyword = s.toString();

                if (flag) {
                    // Drops the last character and moves the cursor to the end; this setText
                    // itself runs through the watcher again.
                    editDepositBank.setText(s.toString().substring(0, s.toString().length() - 1));
                    editDepositBank.setSelection(editDepositBank.getText().length());
                }

                // 从列表选中银行时不再搜索
                if (!bankSelected) {
                    // Searches banks by the current text and shows the matches in the popup; a
                    // response without a bank list is ignored, and so are errors.
                    ZData.getFactory(CardMiners.class).fetchBankList(keyword, new DataMiner.DataMinerObserver() {
                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {
                            TaskUtil.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    CardMiners.BankListEntity entity = (CardMiners.BankListEntity) dataMiner.getData();
                                    if (entity.getResponseData() != null && entity.getResponseData().getBank_list() != null) {
                                        bankList = entity.getResponseData().getBank_list();
                                        showBankPopup(bankList);
                                    }
                                }
                            });

                        }

                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                            return false;
                        }
                    }).setShowLoading(false).execute();
                }
                // Cleared after every change, so only the one change caused by picking a bank
                // skips the search.
                bankSelected = false;
            }
        });

        // Prefetches the account number without a callback, so a later confirm can usually reuse
        // it without waiting.
        fetchAccountNo(null);

        // Data from the intent is used directly when present; otherwise it is loaded remotely and
        // filled in when it arrives.
        if (realNameAuthentication != null) {
            fillRealNameInfo();
        } else {
            loadRealNameAuthentication();
        }
    }

    public interface IGetAccountNoRespose {
        void onComplete();
    }

    /**
     * When callback is non-null, onComplete is called on each path: at once if accountNo is
     * already set, otherwise after the remote call succeeds or fails. A null callback only fills
     * accountNo for later use.
     */
    private void fetchAccountNo(final IGetAccountNoRespose callback) {
        if (!StringUtil.isNotEmpty(accountNo)) {
            ZData.getFactory(CardMiners.class).openPinganAccount("2", new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(final DataMiner dataMiner) {
                    // accountNo is overwritten only when the response carries a model; without one
                    // it keeps its old value.
                    CardMiners.AccountNoEntity entity = (CardMiners.AccountNoEntity) dataMiner.getData();
                    AccountNoModel accountNoModel = entity.getResponseData();
                    if (accountNoModel != null) {
                        accountNo = accountNoModel.getAccountNo();
                    }
                    if (callback != null) callback.onComplete();
                }

                @Override
                public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError dataMinerError) {
                    if (callback != null) callback.onComplete();
                    return false;
                }
            }).setShowLoading(false).execute();
        } else if (callback != null) callback.onComplete();
    }

    /**
     * Builds a new popup under the bank field listing the given banks, replacing any popup still
     * open.
     */
    private void showBankPopup(ArrayList<BankListModel.BankListBean> bank_list) {
        View popView = View.inflate(this, R.layout.deposit_bank_pop, null);
        ZRecyclerView mZhuyiList = popView.findViewById(R.id.zrecy_list);
        if (bankPopup != null) {
            bankPopup.dismiss();
        }
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        bankPopup = popupWindow;
        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        // 设置弹出窗体外部可点击
        popupWindow.setOutsideTouchable(true);
        // With focus turned off after construction, typing still goes to the bank field while the
        // list is shown, so each keystroke can refresh the results.
        popupWindow.setFocusable(false);
        popupWindow.showAsDropDown(findViewById(R.id.edit_deposit_bank), 0, 0);
        RecyclerViewBaseAdapter<BankListModel.BankListBean, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<BankListModel.BankListBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.pop_filtrate_type_list, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final BankListModel.BankListBean bankItem, int position) {
                TextView type_Name = holder.itemView.findViewById(R.id.pop_type_name);
                type_Name.setText(bankItem.getBankName());

                // A tap stores the bank fields used by the binding request and sets bankSelected
                // before setText, so the watcher call that follows skips a new search; then the
                // popup closes.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        superOnlineBanking = bankItem.getSuperOnlineBanking();
                        bankName = bankItem.getBankName();
                        bankSelected = true;
                        editDepositBank.setText(bankItem.getBankName());
                        bankType = bankItem.getBankType();
                        popupWindow.dismiss();
                    }
                });
            }
        };
        adapter.setDataAndNotify(bank_list);
        mZhuyiList.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalList(mZhuyiList, getResources().getColor(R.color.line_color));
    }
}
