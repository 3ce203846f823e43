/*
 * Shows the logged-in seller's personal center: a pull-to-refresh view that loads the member's
 * info, shows the store avatar, name and account type, and offers rows that open settings,
 * printer, contract, password and account screens. createContentView inflates the layout and wires
 * every view through initViews. createDataMiner supplies the member-info request. bindData stores
 * the returned user in LoginManager and then fires three follow-up requests (audit count,
 * open-account status, multiple-printer permission) that adjust views or the canMultiplePrinters
 * flag. The host must set the back-button flag and the listeners before the related views are
 * used.
 */
package com.pririvel.seller.view.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.blankj.utilcode.util.SPUtils;
import com.pririvel.seller.R;
import com.pririvel.seller.activity.AccountCancellationActivity;
import com.pririvel.seller.activity.CompanyOpenAccountActivity;
import com.pririvel.seller.activity.ContainerActivity;
import com.pririvel.seller.activity.DataCenterActivity;
import com.pririvel.seller.activity.EContractsActivity;
import com.pririvel.seller.activity.MemberDiscountActivity;
import com.pririvel.seller.activity.NetPrinterSettingActivity;
import com.pririvel.seller.activity.POSPrinterListActivity;
import com.pririvel.seller.activity.PaperRequisitionActivity;
import com.pririvel.seller.activity.PersonOpenAccountActivity;
import com.pririvel.seller.activity.PrintSortSettingActivity;
import com.pririvel.seller.activity.ProductInfoDisplaySettingsActivity;
import com.pririvel.seller.activity.VoiceBroadcastSettingActivity;
import com.pririvel.seller.event.DoSignOutEvent;
import com.pririvel.seller.event.RecommendedForYouEvent;
import com.pririvel.seller.model.AuditCountModel;
import com.pririvel.seller.model.BalanceDetailModel;
import com.pririvel.seller.push.PushUtil;
import com.pririvel.seller.service.AppMiners;
import com.pririvel.seller.service.BankAccountMiners;
import com.pririvel.seller.service.BillMiners;
import com.pririvel.seller.service.PrinterSetMiners;
import com.pririvel.seller.tools.SharedPreferencesConfig;
import com.pririvel.seller.tools.URLConfig;
import com.pririvel.seller.update.OnCheckUpdateListener;
import com.pririvel.seller.user.service.AccountMiners;
import com.pririvel.seller.view.bankaccount.AccountTypeListView;
import com.pririvel.seller.view.esingn.ESignCertifyFragment;
import com.pririvel.seller.view.esingn.ESignMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRDataView;
import com.jalrator.android.framework.ui.widget.SwitchButton;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.VersionUtil;
import com.jalrator.textile.common.h5.H5Activity;
import com.jalrator.textile.common.model.Store;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.LogCatUtil;
import com.jalrator.textile.common.tools.email.EmailSend;
import com.jalrator.textile.common.ui.PhoneDialog;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * The clickable rows wired in initViews all use this view as their click listener, so onClick's
 * switch on the view id is their single dispatcher; a new row needs both a
 * setOnClickListener(this) call and a matching case.
 */
public class PersonalCenterView extends PTRDataView<User> implements View.OnClickListener{
    private TextView nameView;
    private TextView arrangementView;
    private TextView idView;
    private TextView accountTypeView;
    private ZImageView avatarView;
    private TextView quitView;
    private TextView versionView;
    /**
     * Holds the user first from LoginManager in initViews and then from each bindData call; it
     * supplies the store id for the printer check and the mobile number for the password pages.
     */
    private User currentUser;
    private TextView memberDiscountNumView;
    private ImageView backView;
    private TextView openAccountView;
    /**
     * Read only in initViews, so setIsshow has an effect only if it is called before the content
     * view is built; the button is only ever made visible here, never hidden again.
     */
    private boolean showBackButton;
    /**
     * onClick calls this without a null check when the back button is tapped, so it must be set
     * whenever the back button can be shown.
     */
    private OnPersonalCenterViewListener personalCenterViewListener;
    private LinearLayout contactServiceLayout;
    private LinearLayout checkUpdateLayout;
    private LinearLayout printerSettingLayout;
    private LinearLayout uploadLogLayout;
    private SwitchButton recommendSwitch;
    private LinearLayout printerSortSettingLayout;
    private LinearLayout voiceBroadcastSettingLayout;
    private LinearLayout productInfoDisplayLayout;//商品信息展示设置
    private LinearLayout changeLoginPwdLayout;//修改登录密码
    private LinearLayout changePayPswLayout;//修改支付密码
    private LinearLayout memberDiscountLayout;//会员折扣
    private LinearLayout accountCancellationLayout;//账号注销
    private LinearLayout eContractsLayout;
    private LinearLayout printerPaperLayout;
    /**
     * Stays false until the multiple-printer check answers true, so a tap on the printer row
     * before then, or after a failed check, opens the single-printer screen.
     */
    private boolean canMultiplePrinters;
    /**
     * Optional; the check-update row does nothing while this is null.
     */
    private OnCheckUpdateListener checkUpdateListener;
    private LinearLayout dataBroadcastSettingLayout;

    public PersonalCenterView(Context paramContext)
    {
        super(paramContext);
    }

    public PersonalCenterView(Context paramContext, AttributeSet paramAttributeSet)
    {
        super(paramContext, paramAttributeSet);
    }

    /**
     * Asks the server for the member's account info (type argument 2) and uses the answer only to
     * show or hide the open-account entry. Without a logged-in user it shows a please-log-in toast
     * and sends nothing.
     */
    private void getAccountType() {
        final User user = LoginManager.getLoginUser();
        if(user == null) {
            ToastUtil.showCustomTextToast(getContext(),"请先登录", Gravity.CENTER, Toast.LENGTH_SHORT);
            return;
        }
        // Error toasts and caching are switched off on this request, so the observer's own
        // handling is the only feedback and every call fetches fresh data.
        ZData.getFactory(BankAccountMiners.class).fetchPinganAccountInfo(user.getMember_id(),2,new DataMiner.DataMinerObserver<BankAccountMiners.BalanceDetailEntity>() {
            @Override
            public boolean onDataError(DataMiner<BankAccountMiners.BalanceDetailEntity> dataMiner, final DataMiner.DataMinerError dataMinerError) {
                // Both callbacks post their view changes to the main thread, because they touch
                // openAccountView.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // Error code 102 shows the open-account entry. Any other error hides it
                        // and shows the server's message, which is needed because the request's
                        // own error toast is disabled.
                        if(dataMinerError.getErrorCode() == 102){
                            openAccountView.setVisibility(VISIBLE);
                        } else{
                            openAccountView.setVisibility(GONE);
                            ToastUtil.showTextToast(getContext(), dataMinerError.getErrorMessage());
                        }

                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner<BankAccountMiners.BalanceDetailEntity> dataMiner) {
                final BalanceDetailModel model = dataMiner.getData().getResponseData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // A null model leaves the entry's visibility unchanged. hasOpenAccount
                        // equal to 1 hides it, and any other value, for example 0, shows it.
                        if(model != null){
                            if(model.getHasOpenAccount() == 1){
                                openAccountView.setVisibility(GONE);
                            } else{
                                openAccountView.setVisibility(VISIBLE);
                            }
                        }
                    }
                });

            }
        }).setShowErrorToast(false).setCacheEnabled(false).execute();
    }

    /**
     * Fetches the audit counts and writes the pending figure from the third entry into the
     * member-discount row.
     */
    private void getAuditCount() {


        ZData.getFactory(BillMiners.class).fetchAuditCount(new DataMiner.DataMinerObserver<BillMiners.AuditCountModelEntity>() {
            @Override
            public boolean onDataError(DataMiner<BillMiners.AuditCountModelEntity> dataMiner, DataMiner.DataMinerError dataMinerError) {
                return true;
            }

            @Override
            public void onDataSuccess(DataMiner<BillMiners.AuditCountModelEntity> dataMiner) {
                final BillMiners.AuditCountModelEntity entity = dataMiner.getData();
                // Nothing is shown if the entity or its list is null, so the row keeps whatever
                // text it had before.
                if (entity != null) {
                    final ArrayList<AuditCountModel> responseData = entity.getResponseData();
                    if(responseData != null){
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                // Index 2 needs at least three entries. With a list of size 3 the
                                // third entry's num is shown after the pending-review label; with
                                // size 2 the row is left unchanged.
                                if(responseData.size() >= 3){
                                    memberDiscountNumView.setText("待审核"+ responseData.get(2).getNum());
                                }
                            }
                        });
                    }
                }

            }
        }).execute();

    }

    /**
     * Looks up the e-signature auth status for the logged-in user's store and opens the contract
     * list if the store is authenticated, or the certification fragment if not. It expects a
     * logged-in user with a store, because neither is null-checked before the store id is read.
     */
    private void openEContracts() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        User user = LoginManager.getLoginUser();
        params.put("storeId",user.getStore().getStore_id());
        ZData.getFactory(ESignMiners.class).getAuthStatus(params, new DataMiner.DataMinerObserver<ESignMiners.EqbAuthStatusEntity>() {
            @Override
            public boolean onDataError(DataMiner<ESignMiners.EqbAuthStatusEntity> dataMiner, DataMiner.DataMinerError dataMinerError) {
                // On error nothing opens, and with error toasts off the user sees only the loading
                // indicator end.
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner<ESignMiners.EqbAuthStatusEntity> dataMiner) {
                //已认证，则跳转至申请界面，否则，跳转e签宝认证界面
                TaskUtil.postMain(() -> {
                    ESignMiners.EqbAuthStatusEntity baseDataEntity = dataMiner.getData();
                    // A null responseData counts as not authenticated and leads to the
                    // certification screen.
                    if(baseDataEntity.getResponseData() != null && baseDataEntity.getResponseData().authStatus) {
                        getContext().startActivity(new Intent(getContext() , EContractsActivity.class));
                    } else {
                        getContext().startActivity(ContainerActivity.createIntent(getContext(), ESignCertifyFragment.class));
                    }
                });
            }
        }).showLoading(getContext()).setShowErrorToast(false).execute();
    }

    /**
     * Asks whether the current store may use several POS printers and caches the answer in
     * canMultiplePrinters for the printer-setting row. Without a user and store it shows a
     * please-log-in toast instead.
     */
    private void checkMultiplePrinters() {
        if(currentUser != null && currentUser.getStore() != null) {
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("storeId", currentUser.getStore().getStore_id());
            ZData.getFactory(PrinterSetMiners.class).canUseMultiplePrinters(params, new DataMiner.DataMinerObserver<PrinterSetMiners.CanMutiplePrintersEntity>() {
                @Override
                public void onDataSuccess(DataMiner<PrinterSetMiners.CanMutiplePrintersEntity> dataMiner) {
                    PrinterSetMiners.CanMutiplePrintersEntity baseDataEntity = dataMiner.getData();
                    // A null response keeps the previous value, so one earlier true answer
                    // survives a later empty reply.
                    if (baseDataEntity.getResponseData() != null) {
                      canMultiplePrinters = baseDataEntity.getResponseData();
                    }
                }

                @Override
                public boolean onDataError(DataMiner<PrinterSetMiners.CanMutiplePrintersEntity> dataMiner, DataMiner.DataMinerError dataMinerError) {
                    return false;
                }
            }).setShowErrorToast(false).execute();
        } else {
            ToastUtil.showCustomTextToast(getContext(), "请先登录", Gravity.CENTER, Toast.LENGTH_SHORT);
        }
    }

    /**
     * If LogCatUtil is recording, it is switched off first. The mail goes out only from onPaused,
     * after recording has been turned back on, so the file is attached once the recorder reports
     * it closed. If LogCatUtil is not recording, the mail is sent at once.
     */
    private void uploadLog(){
        ToastUtil.showTextToast(getContext(), "日志上报中请稍后");
        Logger.d("LogCatUtil","upload log---------->");
        if(LogCatUtil.getInstance().isCapturing()){
            LogCatUtil.getInstance().setCapturing(false);
            LogCatUtil.getInstance().setSwitchListener(new LogCatUtil.SwitchListener() {
                @Override
                public void onCapturing(int id, String message) {

                }

                @Override
                public void onPaused(int id, String message) {
                    LogCatUtil.getInstance().setCapturing(true);
                    sendLogByEmail();
                }
            });
        } else{
            sendLogByEmail();
        }


    }

    /**
     * 邮件上报日志
     */
    private  void sendLogByEmail(){
        // The mail is sent on a background thread, so both outcomes are reported with the async
        // toast variant rather than a direct toast.
        TaskUtil.postBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder stringBuilder = new StringBuilder();
                    final User user = LoginManager.getLoginUser();
                    // The body starts with the member name and a colon only when someone is logged
                    // in; otherwise it holds just the app name and the report text.
                    if(user != null)
                        stringBuilder.append(user.getMember_name()).append("：");
                    stringBuilder.append(getContext().getString(R.string.app_name)+"Android日志上报");
                    EmailSend.send("log-report@mail.example", getContext().getString(R.string.app_name),
                            stringBuilder.toString(), LogCatUtil.getInstance().getCurrentLogFile());
                    ToastUtil.showTextToastAsync(getContext(), "日志已上报成功");
                } catch (Exception e) {
                    ToastUtil.showTextToastAsync(getContext(), "日志已上报失败");
                }
            }
        });
    }

    /**
     * Turns the agreement text into two tappable links. Each link covers one bracketed title and
     * opens the privacy detail page with type 1 or type 2.
     */
    private SpannableString buildPrivacyText(Context context){
        String arrangement = context.getString(R.string.tip_arrangement2);
        // The first bracket pair is found with indexOf and the second with lastIndexOf. The text
        // must contain both marks, because a missing one gives -1 and setSpan then throws. If the
        // text holds only one pair, both spans cover the same range.
        int startIndex = arrangement.indexOf("《");
        int endIndex = arrangement.indexOf("》");
        SpannableString spannableString = new SpannableString(arrangement);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Router.openByName(context ,"PrivacyStateDetailActivity?type=1");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Uses the widget's link colour and drops the underline that ClickableSpan draws
                // by default.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, startIndex, endIndex+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), startIndex, endIndex+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int startIndex2 = arrangement.lastIndexOf("《");
        int endIndex2 = arrangement.lastIndexOf("》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Router.openByName(context ,"PrivacyStateDetailActivity?type=2");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, startIndex2, endIndex2+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), startIndex2, endIndex2+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void initViews(View rootView) {
        recommendSwitch = rootView.findViewById(R.id.btn_switch);
        // The saved setting is applied before the listener is attached, so restoring it fires no
        // toast, save or event. If nothing is saved, the switch keeps its layout state, turned
        // into 1 or 0 as the default.
        recommendSwitch.setChecked(SettingManager.getIntOrDefault("RecommendedForYou", recommendSwitch.isChecked() ? 1 : 0) != 0);
        recommendSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton paramSwitchButton, boolean paramBoolean) {
                ToastUtil.showCustomTextToast(getContext(), paramBoolean ? "定向推送已开启" : "定向推送已关闭", Gravity.CENTER, Toast.LENGTH_SHORT);
                // Each change is saved and broadcast on the EventBus so other parts of the app can
                // follow the targeted-push setting.
                SettingManager.putBoolean("RecommendedForYou",recommendSwitch.isChecked());
                EventBus.getDefault().post(new RecommendedForYouEvent(recommendSwitch.isChecked()));
            }
        });
        avatarView = rootView.findViewById(R.id.iv_avadar);
        nameView = rootView.findViewById(R.id.tv_name);
        openAccountView = rootView.findViewById(R.id.tv_open_account);
        arrangementView = rootView.findViewById(R.id.tv_arrangement);
        // Without LinkMovementMethod the clickable spans in the agreement text would not react to
        // taps.
        arrangementView.setMovementMethod(LinkMovementMethod.getInstance());
        arrangementView.setText(buildPrivacyText(getContext()));
        idView = rootView.findViewById(R.id.tv_id);
        quitView = rootView.findViewById(R.id.tv_quit);
        versionView = rootView.findViewById(R.id.tv_version);
        memberDiscountNumView = rootView.findViewById(R.id.tv_member_discount_num);
        String versionName = VersionUtil.getVersionName(getContext());
        versionView.setText("版本号:"+versionName);
        quitView.setOnClickListener(this);
        openAccountView.setOnClickListener(this);
        changeLoginPwdLayout = rootView.findViewById(R.id.ll_change_login_pwd);
        changeLoginPwdLayout.setOnClickListener(this);
        changePayPswLayout = rootView.findViewById(R.id.ll_change_pay_psw);
        changePayPswLayout.setOnClickListener(this);
        memberDiscountLayout = rootView.findViewById(R.id.rl_member_discount);
        memberDiscountLayout.setOnClickListener(this);
        accountTypeView = rootView.findViewById(R.id.tv_account_type);
        backView = rootView.findViewById(R.id.iv_back);
        contactServiceLayout = rootView.findViewById(R.id.ll_contact_customer_service);
        checkUpdateLayout = rootView.findViewById(R.id.ll_check_update);
        checkUpdateLayout.setOnClickListener(this);
        contactServiceLayout.setOnClickListener(this);
        printerSettingLayout = rootView.findViewById(R.id.ll_printer_setting);
        printerSettingLayout.setOnClickListener(this);
        accountCancellationLayout = rootView.findViewById(R.id.ll_account_cancellation);
        accountCancellationLayout.setOnClickListener(this);
        uploadLogLayout = rootView.findViewById(R.id.ll_upload_log);
        uploadLogLayout.setOnClickListener(this);
        printerSortSettingLayout = rootView.findViewById(R.id.ll_printer_sort_setting);
        printerSortSettingLayout.setOnClickListener(this);
        voiceBroadcastSettingLayout = rootView.findViewById(R.id.ll_voice_broadcast_setting);
        voiceBroadcastSettingLayout.setOnClickListener(this);
        dataBroadcastSettingLayout = rootView.findViewById(R.id.ll_data_broadcast_setting);
        dataBroadcastSettingLayout.setOnClickListener(this);
        printerPaperLayout = rootView.findViewById(R.id.ll_printer_paper);
        printerPaperLayout.setOnClickListener(this);
        eContractsLayout = rootView.findViewById(R.id.ll_e_contracts);
        eContractsLayout.setOnClickListener(this);
        productInfoDisplayLayout = rootView.findViewById(R.id.ll_voice_broadcast_setting2);
        productInfoDisplayLayout.setOnClickListener(this);
        backView.setOnClickListener(this);
        // Reading the user here lets the printer check and the password URLs work before the first
        // bindData call.
        currentUser = LoginManager.getLoginUser();
        if(showBackButton){
            backView.setVisibility(VISIBLE);
        }
    }


    /**
     * Tells the server to sign out this device's push alias. Only after success does it clear the
     * login state and all stored preferences, finish the hosting screen and post DoSignOutEvent;
     * on error nothing is cleared.
     */
    private void signOut() {
    ZData.getFactory(AppMiners.class).signOut(PushUtil.getAlias(getContext()), PushUtil.appType, new DataMiner.DataMinerObserver<BaseDataEntity>(){
        @Override
        public void onDataSuccess(DataMiner<BaseDataEntity> dataMiner) {
            LoginManager.clearLoginState();
            //清理缓存
            SharedPreferencesConfig.clearPreferences();
            SPUtils.getInstance().clear();
            SettingManager.remove("showPsw");
            ((Activity) getContext()).finish();
            EventBus.getDefault().post(new DoSignOutEvent());
        }

        @Override
        public boolean onDataError(DataMiner<BaseDataEntity> dataMiner, DataMiner.DataMinerError dataMinerError) {
            return false;
        }
    }).setShowErrorToast(false).execute();
    }

    /**
     * Returns the member-info request; the User it yields is the type that bindData receives.
     */
    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver paramDataMinerObserver) {
        return ZData.getFactory(AccountMiners.class).getMemberInfo(paramDataMinerObserver);
    }

    @Override
    protected View createContentView(Context paramContext) {
        // Inflated without a parent, so the layout's root parameters are not applied here;
        // initViews must run before any request or click touches the fields.
        View localView = LayoutInflater.from(paramContext).inflate(R.layout.view_person_center, null);
        initViews(localView);
        return localView;
    }

    public void setIsshow(boolean show){
        showBackButton = show;
    }


    /**
     * Saves the user both globally and in currentUser, then fills the header. For a sub-account
     * the pay-password row is hidden; it is never made visible again here, even if a later refresh
     * returns a main account.
     */
    @Override
    protected void bindData(View paramView, User user) {
        Store store;
        LoginManager.setLoginUser(user);
        currentUser = user;
        if(user.isMainAccount()) {
            accountTypeView.setText("主账号");
        } else {
            accountTypeView.setText("子账号");
            changePayPswLayout.setVisibility(GONE);
        }
        store = user.getStore();
        // Without a store the avatar, name and member name are left as they were.
        if(store != null){
            avatarView.setImageUri(store.getStore_avatar());
            nameView.setText(store.getStore_name());
            idView.setText(""+user.getMember_name());
        }

        // The three follow-up requests run on each refresh, so the audit count, open-account entry
        // and printer flag follow the latest server state.
        getAuditCount();
        getAccountType();
        //检查可否使用多台pos打印机
        checkMultiplePrinters();
    }

    /**
     * Shows a confirm dialog; only the OK button starts signOut, and cancelling does nothing.
     */
    public void showLogoutDialog() {
        ZAlertDialog.create(getContext())
                .setTitle(getContext().getString(R.string.dialog_alert_title))
                .addText(getContext().getString(R.string.logout_account))
                .setCancelText(getContext().getString(R.string.dialog_alert_cancel))
                .setOkText(getContext().getString(R.string.dialog_alert_ok))
                .setOkListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signOut();
                    }
                }).show();
    }

    @Override
    public void onClick(View paramView) {
        switch (paramView.getId()){
            case R.id.iv_back:
                personalCenterViewListener.onBackClick();
                break;
            case R.id.ll_contact_customer_service:
                //拨打客服电话
                PhoneDialog.create(getContext(),"4001234567").show();
                break;
            case R.id.ll_account_cancellation:
                getContext().startActivity(new Intent(getContext(), AccountCancellationActivity.class));
                break;
            case R.id.ll_check_update:
                if(checkUpdateListener != null) {
                    checkUpdateListener.onUpdateChecked();
                }
                break;
            case R.id.ll_printer_setting:
                 // 检查可否使用多台POS打印机  如果使用则跳入多台设置界面  否则跳入单台设置界面
                if (canMultiplePrinters){
                    getContext().startActivity(new Intent(getContext(), POSPrinterListActivity.class));
                }else{
                    getContext().startActivity(new Intent(getContext(), NetPrinterSettingActivity.class));
                }

                break;
            case R.id.tv_quit:
                showLogoutDialog();
                break;
            case R.id.rl_member_discount:
                getContext().startActivity(new Intent(getContext(), MemberDiscountActivity.class));
                break;
            case R.id.ll_upload_log:
                uploadLog();
                break;
            case R.id.tv_open_account:
                // The type list is kept so the next-button handler can read the selection when it
                // is tapped.
                AccountTypeListView accountTypeListView = new AccountTypeListView(getContext());
                ZTipDialog.create(getContext()).setTitle("选择类型").setRightText("下一步").setRightClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int accountType = accountTypeListView.getSelectType();
                        // Type 1 opens the personal account form; every other type opens the
                        // company form with the type as text, for example type 2 passed as "2".
                        if(accountType == 1){
                            getContext().startActivity(new Intent(getContext(), PersonOpenAccountActivity.class));
                        }else {
                            getContext().startActivity(CompanyOpenAccountActivity.newIntent(getContext() , accountType+""));
                        }
                    }
                }).setCustomContent(accountTypeListView).show();
                break;
            case R.id.ll_printer_sort_setting:
                getContext().startActivity(new Intent(getContext(), PrintSortSettingActivity.class));
                break;
            case R.id.ll_voice_broadcast_setting:
                getContext().startActivity(new Intent(getContext(), VoiceBroadcastSettingActivity.class));
                break;
            case R.id.ll_data_broadcast_setting:
                getContext().startActivity(new Intent(getContext(), DataCenterActivity.class));
                break;
            case R.id.ll_printer_paper:
                getContext().startActivity(new Intent(getContext(), PaperRequisitionActivity.class));
                break;
            case R.id.ll_e_contracts:
                openEContracts();
                break;
            case R.id.ll_voice_broadcast_setting2:
                getContext().startActivity(new Intent(getContext(), ProductInfoDisplaySettingsActivity.class));
                break;
            case R.id.ll_change_login_pwd:
                // Builds base URL + "changepassword?member_mobile=" + mobile. If currentUser is
                // null, the URL ends at "member_mobile=" with an empty value and the page still
                // opens.
                StringBuilder changeLoginPwd = new StringBuilder(URLConfig.getBaseUrl());
                changeLoginPwd.append("changepassword");
                changeLoginPwd.append("?");
                changeLoginPwd.append("member_mobile=");
                if(currentUser != null) {
                    changeLoginPwd.append(currentUser.getMember_mobile());
                }
                getContext().startActivity(H5Activity.createIntent(getContext(), changeLoginPwd.toString(),"修改登录密码"));
                break;
            case R.id.ll_change_pay_psw:
                // Same pattern as the login-password page, with "changepayword" as the path.
                StringBuilder changePayPassword = new StringBuilder(URLConfig.getBaseUrl());
                changePayPassword.append("changepayword");
                changePayPassword.append("?");
                changePayPassword.append("member_mobile=");
                if(currentUser != null) {
                    changePayPassword.append(currentUser.getMember_mobile());
                }
                getContext().startActivity(H5Activity.createIntent(getContext(), changePayPassword.toString(),"修改支付密码"));
                break;
        }
    }

    /**
     * Replaces any previous listener; passing null turns the check-update row into a no-op.
     */
    public void setOnCheckUpdateListener(OnCheckUpdateListener onCheckUpdateListener) {
        this.checkUpdateListener = onCheckUpdateListener;
    }

    /**
     * Callback through which the host handles the back button; onBackClick is called each time
     * that button is tapped.
     */
    public interface OnPersonalCenterViewListener{
        void onBackClick();
    }

    public void setOnPersonalCenterViewListener(OnPersonalCenterViewListener listener) {
        this.personalCenterViewListener = listener;
    }
}
