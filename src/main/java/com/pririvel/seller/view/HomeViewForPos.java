/*
 * Builds the seller home page for the POS: a pull-to-refresh data view that fires eight requests
 * together through a DataMinerGroup, unpacks their results by position in extractData into one
 * HomeWholeModel, and has bindData write that model into the layout. extractData also starts four
 * separate requests. Their callbacks fill more fields on the same model object and call bindData
 * again on the main thread, so the page is drawn several times per load. The flags billLoaded,
 * bankAccountLoaded and notOpenedAccount are reset at the start of each load and set by those
 * callbacks. onClick reads them to decide whether withdraw or recharge may go ahead. onClick also
 * sends every other tap to its activity, dialog or host callback.
 */
package com.pririvel.seller.view;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.AlreadyCreditPaymentActivity;
import com.pririvel.seller.activity.DataCenterActivity;
import com.pririvel.seller.activity.DeductionAmountAuditActivity;
import com.pririvel.seller.activity.DeductionUserAuditActivity;
import com.pririvel.seller.activity.MemberDiscountActivity;
import com.pririvel.seller.activity.MultiAccountBillActivity;
import com.pririvel.seller.activity.MyOrderActivity;
import com.pririvel.seller.activity.PreferentialPaymentAuditActivity;
import com.pririvel.seller.activity.RefundmentApplyUserActivity;
import com.pririvel.seller.activity.ToAuditListActivity;
import com.pririvel.seller.model.AuditCountModel;
import com.pririvel.seller.model.BalanceDetailModel;
import com.pririvel.seller.model.HomeModel;
import com.pririvel.seller.model.HomeWholeModel;
import com.pririvel.seller.model.IsLoadUserModel;
import com.pririvel.seller.model.MultiAccountModel;
import com.pririvel.seller.model.NeedForceUpdateModel;
import com.pririvel.seller.model.NewSumBillModel;
import com.pririvel.seller.model.PosHomeStatsModel;
import com.pririvel.seller.model.StatsDataModel;
import com.pririvel.seller.service.BankAccountMiners;
import com.pririvel.seller.service.BillMiners;
import com.pririvel.seller.service.MultiAccountBillMiners;
import com.pririvel.seller.service.PayMentMiners;
import com.pririvel.seller.service.PosHomeMiners;
import com.pririvel.seller.service.ShopMallMiners;
import com.pririvel.seller.service.TakeGoodsCarNewMiners2;
import com.pririvel.seller.tools.BindPosHomeOpenAdsUtil;
import com.pririvel.seller.tools.URLConfig;
import com.pririvel.seller.update.OnCheckUpdateListener;
import com.pririvel.seller.user.service.AccountMiners;
import com.pririvel.seller.view.multiaccountbill.MultiRechargeAndWithdrawalUtil;
import com.pririvel.seller.view.unmannedcarview.newview.POSLockScreenApiService;
import com.pririvel.seller.view.unmannedcarview.reconstructionview.UnmannedCarMemoDialogView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.OnRefreshListener;
import com.jalrator.android.framework.ui.data.PTRDataView;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.VersionUtil;
import com.jalrator.textile.common.h5.H5Activity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.util.List;

public class HomeViewForPos extends PTRDataView<HomeWholeModel> implements Page, View.OnClickListener {

    /**
     * Loads the opening ad into ivOpenAds. A new ad request is made on every page show and on
     * every pull-to-refresh.
     */
    BindPosHomeOpenAdsUtil bindPosHomeOpenAdsUtil = new BindPosHomeOpenAdsUtil();

    private LinearLayout llPayment;

    private LinearLayout llReturnApply;

    private LinearLayout llDeductionAuditUser;

    private LinearLayout llGoDeductionAuditAmount;

    private TextView tvReturnApplyNum;

    private TextView tvReturnApplyAmount;


    /**
     * Take-goods-car section and its two order entries. The section is shown only when the car
     * check in extractData reports a loaded user. Both entries go through the version check before
     * opening the order list.
     */
    private LinearLayout llOpenTakeGoodsCar;
    private View flCallCarOrder;
    private View flReturnGoodsOrder;
    private TextView tvCallCarOrderNum;
    private TextView tvReturnGoodsOrderNum;

    /**
     * Balance fields. The Fzb variants sit inside rlTotalBalanceFzb, which createContentView
     * hides, and are written only when showBalances masks values for a sub-account.
     */
    private TextView tvBalance;
    private TextView tvBalanceFzb;
    private TextView tvTotalAmountToBeSettled;
    private TextView tvFrozenAmount;
    private TextView tvFrozenAmountFzb;
    /**
     * Bound to the tv_request_withdrawal id. onClick switches on layout ids, so the id, not this
     * field's type or name, picks the withdraw branch.
     */
    private LinearLayout llRequestWithdrawal;
    private ImageView ivReturnApplyTitle;

    private TextView tvRepamentTotalAmount;

    /**
     * Bound to the tv_recharge id, which onClick handles as the recharge action.
     */
    private LinearLayout llRecharge;

    /**
     * Bound to tv_white_radius. For main accounts a tap opens the multi-account bill page.
     */
    private LinearLayout llWhiteRadius;

    private LinearLayout llPrepareGoods;


    private TextView tvPrepareGoodsPrice;

    private LinearLayout rlMemberDiscount;

    private TextView tvMemberDiscountPrice;

    private TextView tvMemberDiscountNum;

    private TextView tvPrepareGoodsNum;


    private LinearLayout llPaymentApply;

    private LinearLayout llPaymentPreferential;

    private LinearLayout llDataCenter;

    private TextView tvPaymentPreferentialPrice;

    private LinearLayout llContent2;

    private TextView tvSales;

    private ZImageView ivPersonalCenter;

    private ImageView ivNotify;

    private ImageView ivDotHint;

    private TextView tvDeductionAuditAmount;

    private TextView tvPaymentApplyNum;

    private TextView tvPaymentPreferentialNum;


    private View rlTotalBalanceFzb;
    private View llTotalBalanceZjf;
    private TextView tvDeductionAuditUserNum;
    private TextView tvDeductionAuditAmountNum;


    private ZImageView ivOpenAds;

    private final String tag = "HomeViewForPos";

    /**
     * Cached login user. showBalances and two miner creators read it again from LoginManager.
     * onClick and the bank-account request in extractData use whatever value it holds at that
     * moment.
     */
    private User user = LoginManager.getLoginUser();

    /**
     * Supplied by the host through setLoadAvadarListner. bindData calls it whenever the bound
     * model carries a user result.
     */
    private LoadAvadarListner loadAvadarListener;

    /**
     * Optional host callback. The personal-center tap asks it to select tab 4 and does nothing if
     * it is unset.
     */
    private MainTabListener mainTabListener;

    /**
     * 版本更新接口，点击“立即下载”时回调
     */
    private OnCheckUpdateListener checkUpdateListener;

    /**
     * The most recently bound model. bindData replaces it on every pass, including the passes
     * triggered from async callbacks.
     */
    private HomeWholeModel wholeModel;

    /**
     * 新版支付账单信息
     */
    private NewSumBillModel sumBillModel;

    /**
     * 多账户
     */
    private MultiAccountModel multiAccountModel;

    /**
     * 待审核列表
     */
    private List<AuditCountModel> auditCountModels;

    /**
     * Runs the withdraw and recharge flows. It is built over rootView once the layout is inflated,
     * and is passed the current multiAccountModel on each tap.
     */
    private MultiRechargeAndWithdrawalUtil multiRechargeAndWithdrawalUtil;

    /**
     * Kept so the async callbacks in extractData can call bindData with the same root view that
     * createContentView returned.
     */
    private View rootView;


    /**
     * False from the start of each extractData until fetchBalance answers, whether with success or
     * error. Withdraw and recharge are refused while both this and bankAccountLoaded are false.
     */
    private boolean billLoaded;

    /**
     * Set true when the bank-account request answers, on success or error. It is reset only when a
     * logged-in user makes that request.
     */
    private boolean bankAccountLoaded;

    /**
     * Reset to false in extractData. It becomes true on any of these: hasOpenAccount 0 from the
     * bill or the bank account, the two exact error messages from fetchBalance, or error code 102
     * from the bank request. After that it stays true until the next load.
     */
    private boolean notOpenedAccount;

    /**
     * Delegates to the two-argument constructor with no attributes.
     */
    public HomeViewForPos(Context context) {
        this(context, null);
    }

    public HomeViewForPos(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The pull-to-refresh listener here only asks for a new ad. onLoadMore is left empty
        // because the page has no paging.
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(SimpleDataView view) {
                // 下拉刷新时重新请求广告
                bindPosHomeOpenAdsUtil.requestAdv();
            }

            @Override
            public void onLoadMore(SimpleDataView view) {
            }
        });
    }

    /**
     * 判断服务是否正在运行
     * @param className 服务类
     * @return true 表示正在运行
     */
    private boolean isServiceRunning(Class<?> className){
        // Matches fully qualified class names against the running-service list and stops at the
        // first match. If the list is empty or nothing matches, the result is false.
        // Integer.MAX_VALUE is passed as the limit so no entry is cut from the list.
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) this.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);

        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className.getName())) {
                isRunning = true;
                break;
            }

        }
        return isRunning;
    }

    /**
     * 打开对应tab页面，需要检测版本信息
     * @param orderType 订单页面的tab类型
     */
    private void checkVersionThenOpenOrders(final int orderType) {
        // The version name, not the numeric version code, is sent as the current version, together
        // with the fixed platform string "android".
        String currentVersionCode = VersionUtil.getVersionName(getContext());
        ZData.getFactory(TakeGoodsCarNewMiners2.class).queryNeedForceUpdate("android", currentVersionCode, new DataMiner.DataMinerObserver() {

            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                // The UI work is posted to the main thread because both the dialog and
                // startActivity must run there, whatever thread delivered the result.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        NeedForceUpdateModel model = ((TakeGoodsCarNewMiners2.NeedForceUpdateEntity)dataMiner.getData()).getResponseData();
                        // A null model counts as "no update needed" and opens the order list
                        // directly. orderType goes straight to MyOrderActivity: 0 from the
                        // call-car entry, 2 from the return-goods entry.
                        if (model != null && model.isNeedForceUpdate()) {
                            //需要更新
                            UnmannedCarMemoDialogView view = new UnmannedCarMemoDialogView(HomeViewForPos.this.getContext());
                            view.tvSubTitle.setVisibility(GONE);
                            view.tvTitle.setText("当前版本过低，请更新至最新版本");
                            // The dialog's only action is to hand off to checkUpdateListener. If
                            // no listener was set, the button does nothing further and the order
                            // list never opens.
                            ZAlertDialog.create(HomeViewForPos.this.getContext()).addContentView(view)
                                    .setOkText("立即下载")
                                    .setOkListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (checkUpdateListener!= null) {
                                                //点击转去更新
                                                checkUpdateListener.onUpdateChecked();
                                            }
                                        }
                                    }).show();

                        } else {
                            //不需要更新
                            HomeViewForPos.this.getContext().startActivity(MyOrderActivity.newIntent(HomeViewForPos.this.getContext(), orderType));
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {

                // On failure nothing is opened, so with no network the tap has no visible effect
                // from this class.
                return false;
            }
        }).setShowLoading(false).execute();
    }

    public void setOnCheckUpdateListener(OnCheckUpdateListener listener) {
        checkUpdateListener = listener;
    }

    /**
     * 查账户信息。处理因为账户没有权限要隐藏余额
     */
    private void showBalances() {
        // The user is read again because extractData may have just replaced the login user with
        // fresh member info.
        user = LoginManager.getLoginUser();
        if (user != null) {
            // A main account gets three values from multiAccountModel. If that model is still
            // null, the previous text stays. A sub-account gets five fields masked, including the
            // hidden Fzb ones. With no logged-in user nothing changes.
            if (user.isMainAccount()) {
                if (multiAccountModel != null) {
                    // 主账户信息
                    tvBalance.setText(multiAccountModel.getAvailBalance());
                    tvFrozenAmount.setText(multiAccountModel.getCashBalance());
                    tvTotalAmountToBeSettled.setText(multiAccountModel.getSumSettlementAmountBal());
                }

            } else {

                tvFrozenAmount.setText("******");
                tvBalance.setText("******");
                tvFrozenAmountFzb.setText("******");
                tvBalanceFzb.setText("******");
                tvTotalAmountToBeSettled.setText("******");
            }

        }
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // Each creator's position in this group is the index extractData uses with getResult. 0 is
        // home info, 1 unread count, 2 member info, 3 audit count, 4 to-audit count (read as the
        // deduction balance), 5 after-sale stats, 6 credit statistics, and 7 the sub-account list.
        // Adding or reordering creators means changing those casts and indices too.
        DataMinerGroup dataMinerGroup = new DataMinerGroup(observer);
        dataMinerGroup.addCreator(new DataMinerGroup.MinerCreator() {
            @Override
            public DataMiner create(DataMiner self,
                                    DataMiner.DataMinerObserver observer) {
                return ZData.getFactory(ShopMallMiners.class).getHomeInfo(
                        observer);
            }
        });

        dataMinerGroup.addCreator(new DataMinerGroup.MinerCreator() {
            @Override
            public DataMiner create(DataMiner self,
                                    DataMiner.DataMinerObserver observer) {
                return ZData.getFactory(ShopMallMiners.class).getUnreadMessageCount(
                        observer);
            }
        });

        dataMinerGroup.addCreator(new DataMinerGroup.MinerCreator() {
            @Override
            public DataMiner create(DataMiner self, DataMiner.DataMinerObserver observer) {
                return ZData.getFactory(AccountMiners.class).getMemberInfo(observer);

            }
        });
        dataMinerGroup.addCreator(new DataMinerGroup.MinerCreator() {
            @Override
            public DataMiner create(DataMiner self, DataMiner.DataMinerObserver observer) {
                return ZData.getFactory(BillMiners.class).fetchAuditCount(observer);
            }
        });
        dataMinerGroup.addCreator(new DataMinerGroup.MinerCreator() {
            @Override
            public DataMiner create(DataMiner self, DataMiner.DataMinerObserver observer) {
                // Uses the cached user field. With no user or store the id falls back to 0, so the
                // request is sent with "0". A store id of 123 is sent as "123".
                int storeId = user != null && user.getStore() != null ? user.getStore().getStore_id() : 0;
                return ZData.getFactory(PayMentMiners.class).getToAuditCount("" + storeId, observer).setShowLoading(false);
            }
        });
        dataMinerGroup.addCreator(new DataMinerGroup.MinerCreator() {
            @Override
            public DataMiner create(DataMiner self, DataMiner.DataMinerObserver observer) {
                user = LoginManager.getLoginUser();
                int storeId = 0;
                if (user != null && user.getStore() != null) {
                    storeId = user.getStore().getStore_id();
                }
                // The after-sale stats request takes only the observer. Its result at index 5 is
                // split by after-sale type in extractData.
                return ZData.getFactory(PosHomeMiners.class).getAfterSaleStats( observer).setShowLoading(false);
            }
        });
        dataMinerGroup.addCreator(new DataMinerGroup.MinerCreator() {
            @Override
            public DataMiner create(DataMiner self, DataMiner.DataMinerObserver observer) {
                user = LoginManager.getLoginUser();
                int storeId = 0;
                if (user != null && user.getStore() != null) {
                    storeId = user.getStore().getStore_id();
                }
                // Credit statistics for the store, with 0 when there is no store. This is read
                // back at index 6 as StatsDataEntity2 and feeds the payment-apply and preferential
                // counts.
                return ZData.getFactory(PayMentMiners.class).getCreditStatistics(storeId, observer).setShowLoading(false);
            }
        });
        //多账户
        dataMinerGroup.addCreator(new DataMinerGroup.MinerCreator() {
            @Override
            public DataMiner create(DataMiner self, DataMiner.DataMinerObserver observer) {
                // An empty parameter map asks for the sub-account list. Its response becomes
                // multiAccountModel, which supplies the main-account balances and is passed to
                // withdraw and recharge.
                return ZData.getFactory(MultiAccountBillMiners.class).querySubAccountList( new ArrayMap<String, Object>(), observer).setShowLoading(false);
            }
        });
        return dataMinerGroup;
    }

    @Override
    protected View createContentView(Context context) {
        // Inflated without a parent. The returned root is what PTRDataView hosts and what the
        // async rebinds reuse.
        rootView = LayoutInflater.from(context).inflate(R.layout.home_view_for_pos, null);
        llPayment = rootView.findViewById(R.id.ll_payment);
        llReturnApply = rootView.findViewById(R.id.ll_return_apply);
        llDeductionAuditUser = rootView.findViewById(R.id.ll_deduction_audit_user);
        llGoDeductionAuditAmount = rootView.findViewById(R.id.ll_go_deduction_audit_amount);
        tvReturnApplyNum = rootView.findViewById(R.id.tv_return_apply_num);
        tvReturnApplyAmount = rootView.findViewById(R.id.tv_return_apply_amount);
        llOpenTakeGoodsCar =  rootView.findViewById(R.id.ll_open_take_goods_car);
        flCallCarOrder =  rootView.findViewById(R.id.fl_call_car_order);
        flReturnGoodsOrder =  rootView.findViewById(R.id.fl_return_goods_order);
        tvCallCarOrderNum = rootView.findViewById(R.id.tv_call_car_order_num);
        tvReturnGoodsOrderNum =  rootView.findViewById(R.id.tv_return_goods_order_num);
        tvBalance = rootView.findViewById(R.id.tv_balance);
        tvBalanceFzb = rootView.findViewById(R.id.tv_balance_fzb);
        tvTotalAmountToBeSettled = rootView.findViewById(R.id.total_amount_to_be_settled);
        tvFrozenAmount = rootView.findViewById(R.id.tv_frozen_amount);
        tvFrozenAmountFzb = rootView.findViewById(R.id.tv_frozen_amount_fzb);
        llRequestWithdrawal = rootView.findViewById(R.id.tv_request_withdrawal);
        tvRepamentTotalAmount = rootView.findViewById(R.id.repament_total_amount);
        llRecharge = rootView.findViewById(R.id.tv_recharge);
        llWhiteRadius = rootView.findViewById(R.id.tv_white_radius);
        tvPrepareGoodsPrice = rootView.findViewById(R.id.tv_prepare_goods_price);
        tvMemberDiscountPrice = rootView.findViewById(R.id.tv_member_discount_price);
        tvMemberDiscountNum = rootView.findViewById(R.id.tv_member_discount_num);
        tvPrepareGoodsNum = rootView.findViewById(R.id.tv_prepare_goods_num);
        llPrepareGoods = rootView.findViewById(R.id.ll_prepare_goods);
        llPaymentApply = rootView.findViewById(R.id.ll_payment_apply);
        llPaymentPreferential = rootView.findViewById(R.id.ll_payment_preferential);
        llContent2 = rootView.findViewById(R.id.ll_content2);
        llDataCenter = rootView.findViewById(R.id.ll_data_center);
        tvSales = rootView.findViewById(R.id.tv_sales);
        rlMemberDiscount = rootView.findViewById(R.id.rl_member_discount);
        ivPersonalCenter = rootView.findViewById(R.id.iv_personal_center);
        ivNotify = rootView.findViewById(R.id.iv_notify);
        ivDotHint = rootView.findViewById(R.id.iv_dot_hint);
        tvDeductionAuditAmount = rootView.findViewById(R.id.tv_deduction_audit_amount);
        tvPaymentApplyNum = rootView.findViewById(R.id.tv_payment_apply_num);
        tvPaymentPreferentialNum = rootView.findViewById(R.id.tv_payment_preferential_num);
        tvPaymentPreferentialPrice = rootView.findViewById(R.id.tv_payment_preferential_price);

        tvDeductionAuditUserNum = rootView.findViewById(R.id.tv_deduction_audit_user_num);
        tvDeductionAuditAmountNum = rootView.findViewById(R.id.tv_deduction_audit_amount_num);

        ivReturnApplyTitle = rootView.findViewById(R.id.iv_return_apply_title);

        rlTotalBalanceFzb = rootView.findViewById(R.id.rl_total_balance_fzb);
        llTotalBalanceZjf = rootView.findViewById(R.id.ll_total_balance_zjf);

        // The Fzb balance block starts hidden and the Zjf block visible. Nothing in this class
        // switches them afterwards.
        rlTotalBalanceFzb.setVisibility(GONE);
        llTotalBalanceZjf.setVisibility(VISIBLE);

        ivOpenAds = rootView.findViewById(R.id.iv_open_ads);
        // The ad image view is bound here so the ad requests made later in onPageShow and on
        // refresh have a target.
        bindPosHomeOpenAdsUtil.bindImageView(ivOpenAds);
        // Every clickable entry shares this view's onClick, which dispatches on the view id.
        llRequestWithdrawal.setOnClickListener(this);
        llReturnApply.setOnClickListener(this);
        llDeductionAuditUser.setOnClickListener(this);
        llGoDeductionAuditAmount.setOnClickListener(this);
        llRecharge.setOnClickListener(this);
        llWhiteRadius.setOnClickListener(this);
        llPrepareGoods.setOnClickListener(this);
        llPaymentApply.setOnClickListener(this);
        llPaymentPreferential.setOnClickListener(this);
        rlMemberDiscount.setOnClickListener(this);
        ivPersonalCenter.setOnClickListener(this);
        ivNotify.setOnClickListener(this);
        llPayment.setOnClickListener(this);
        flCallCarOrder.setOnClickListener(this);
        flReturnGoodsOrder.setOnClickListener(this);
        ivReturnApplyTitle.setOnClickListener(this);
        llDataCenter.setOnClickListener(this);

        // Created last because it needs the inflated rootView.
        multiRechargeAndWithdrawalUtil = new MultiRechargeAndWithdrawalUtil(rootView);
        return rootView;
    }

    @Override
    public void onPageShow() {
        // Each time the page becomes visible, the ad is requested again.
        bindPosHomeOpenAdsUtil.requestAdv();
    }

    @Override
    protected void bindData(View v, HomeWholeModel data) {
        // extractData's callbacks call this method again with the same model object, so each pass
        // must cope with fields that are still missing. The null checks below leave those views as
        // they were.
        multiAccountModel = data.getMultiAccountModel();
        sumBillModel = data.getSumBillModel();
        wholeModel = data;
        // A null unread count counts as 0. For example, "3" shows the red dot and "0" hides it.
        int unReadNo = data.getUnReadNo() == null ? 0 : Integer.valueOf(data.getUnReadNo());
        if (unReadNo > 0) {
            ivDotHint.setVisibility(VISIBLE);
        } else {
            ivDotHint.setVisibility(GONE);
        }
        // The host must call setLoadAvadarListner before the first load reaches this line, because
        // the listener is invoked without a null check.
        if (data.getUser() != null) {
            loadAvadarListener.loadAvatar();
        }
        // Runs after multiAccountModel is assigned above, so main-account balances reflect this
        // model.
        showBalances();
        auditCountModels = data.getAuditCountModelList();
        // The third audit-count entry (index 2) holds the member-discount count. A list of two or
        // fewer entries leaves that count as it was.
        if (auditCountModels != null && auditCountModels.size() > 2) {
            AuditCountModel memberDiscountModel = auditCountModels.get(2);
            if (memberDiscountModel != null) {
                tvMemberDiscountNum.setText(memberDiscountModel.getNum());
            }
        }
        // cancelStats holds the after-sale type 3 entry chosen in extractData and is shown in the
        // prepare-goods row. An amount of 12.5 with num 3 renders as "¥12.5" and "3".
        PosHomeStatsModel.TypeStatisticListBean cancelStats = data.getCancelStats();
        if (cancelStats != null) {
            tvPrepareGoodsPrice.setText("¥" + cancelStats.getAmount().toString());
            tvPrepareGoodsNum.setText("" + cancelStats.getNum());
        }
        // returnStats holds the type 2 entry and fills the return-apply row the same way.
        PosHomeStatsModel.TypeStatisticListBean returnStats = data.getReturnStats();
        if (returnStats != null) {
            tvReturnApplyAmount.setText("¥" + returnStats.getAmount().toString());
            tvReturnApplyNum.setText("" + returnStats.getNum());
        }
        // The avatar URL comes from the login user's store, which extractData may have just
        // refreshed.
        User currentUser = LoginManager.getLoginUser();
        if (currentUser != null && currentUser.getStore() != null) {
            ivPersonalCenter.setImageUri(currentUser.getStore().getStore_avatar());
        }
        // The receivable total is set only in the getStatsData callback, so passes that come
        // before that callback skip this block.
        if (data.getStatsDataModel() != null) {
            tvRepamentTotalAmount.setText("¥" + data.getStatsDataModel().getReceivableTotalAmount_fmt());
        }
        // Counts and the discount amount from the credit statistics at group index 6.
        if (data.getStatsDataModel2() != null) {
            tvPaymentApplyNum.setText("" + data.getStatsDataModel2().getContractCheckNum());
            tvPaymentPreferentialNum.setText("" + data.getStatsDataModel2().getDiscountCheckNum());
            tvPaymentPreferentialPrice.setText("¥" + data.getStatsDataModel2().getDiscountCheckAmountFm());
        }
        // Deduction audit figures from group index 4: user count, balance count, and the owed
        // amount with a "¥" prefix.
        if (data.getDeductionBalanceModel() != null) {
            tvDeductionAuditUserNum.setText("" + data.getDeductionBalanceModel().getAuditUserCount());
            tvDeductionAuditAmountNum.setText("" + data.getDeductionBalanceModel().getAuditBalanceCount());
            tvDeductionAuditAmount.setText("¥" + data.getDeductionBalanceModel().getAuditOweCount());
        }

        // The counts are written even when the section is hidden. With 5 call-car orders, the
        // label ends in "(5)".
        llOpenTakeGoodsCar.setVisibility(data.isHasTakeGoodsCar() ? VISIBLE : GONE);
        tvCallCarOrderNum.setText("叫车订单(" + data.getRideHailingOrderNum() + ")");
        tvReturnGoodsOrderNum.setText("退货订单(" + data.getReturnOrderNum() + ")");
        HomeModel homeModel = data.getHomeModel();
        if (homeModel != null) {
            tvSales.setText(homeModel.getAll_store_pic_turnover());
        }

        // 如果持有车，判断锁屏服务是否在运行，没有运行需要启动
        final Intent intent = new Intent(getContext(), POSLockScreenApiService.class);
        // The lock-screen service starts only with a logged-in user, a loaded car and no running
        // instance, which keeps repeated rebinds from starting it again. On API 26 and above it
        // must be started as a foreground service, and the service must then call startForeground
        // itself.
        if (LoginManager.getLoginUser() != null && data.isHasTakeGoodsCar() && !isServiceRunning(POSLockScreenApiService.class)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getContext().startForegroundService(intent);
            } else {
                getContext().startService(intent);
            }
        }
    }

    /**
     * The page hooks below do no work. Ad reloads happen only in onPageShow and on refresh.
     */
    @Override
    public void onPageHide() {

    }

    public void onSelected() {

    }

    public void onPageInit() {

    }


    @Override
    protected HomeWholeModel extractData(final DataMiner miner) {

        // The miner is the group built in createDataMiner, and results are read by creation index.
        // Any slot may be null when its request gave nothing, so each one is checked before use.
        DataMinerGroup group = (DataMinerGroup) miner;
        //home
        ShopMallMiners.HomeEntity homeEntity = (ShopMallMiners.HomeEntity) group
                .getResult(0);
        //未读消息
        ShopMallMiners.UnReadMsgEntity unReadMsgEntity = (ShopMallMiners.UnReadMsgEntity) group.getResult(1);

        AccountMiners.UserEntity userEntity = (AccountMiners.UserEntity) group.getResult(2);
        BillMiners.AuditCountModelEntity auditCountModelEntity = (BillMiners.AuditCountModelEntity) group.getResult(3);
        PayMentMiners.DeductionBalanceEntity deductionBalanceEntity = (PayMentMiners.DeductionBalanceEntity) group.getResult(4);
        PosHomeMiners.StatsDataEntity statsDataEtity = (PosHomeMiners.StatsDataEntity) group.getResult(5);
        PayMentMiners.StatsDataEntity2 statsDataEtity2 = (PayMentMiners.StatsDataEntity2) group.getResult(6);
        MultiAccountBillMiners.MultiSubAccountListEntity multiSubAccountListEntity = (MultiAccountBillMiners.MultiSubAccountListEntity) group.getResult(7);


        // This one object is returned now and also changed later by the four callbacks started
        // below, which call bindData on it again.
        final HomeWholeModel result = new HomeWholeModel();

        if (multiSubAccountListEntity != null) {
            result.setMultiAccountModel(multiSubAccountListEntity.getResponseData());
        }

        if (homeEntity != null) {
            result.setHomeModel(homeEntity.getResponseData());
        }
        if (unReadMsgEntity != null) {
            result.setUnReadNo(unReadMsgEntity.getResponseData());
        }
        // A user result replaces the global login user. When it has a store, the store id is saved
        // under "store_id" and passed to ZData.setSecondaryHost before later requests run.
        if (userEntity != null) {
            result.setUser(userEntity.getResponseData());
            if (userEntity.getResponseData() != null && userEntity.getResponseData().getStore() != null) {
                String store_id = "" + userEntity.getResponseData().getStore().getStore_id();
                SettingManager.putString("store_id", store_id);
                ZData.setSecondaryHost(store_id);
            }

            LoginManager.setLoginUser(userEntity.getResponseData());


        }
        if (auditCountModelEntity != null) {
            // The audit-count response is cast to a list of AuditCountModel. bindData reads its
            // third element.
            result.setAuditCountModelList((List<AuditCountModel>) auditCountModelEntity.getResponseData());
        }

        if (deductionBalanceEntity != null) {
            result.setDeductionBalanceModel(deductionBalanceEntity.getResponseData());
        }

        // Each stats entry is sorted by after-sale type: 3 goes to cancelStats and 2 to
        // returnStats, and other types are ignored. If a type appears twice, the later entry wins.
        if (statsDataEtity != null) {
            PosHomeStatsModel posHomeStatsModel = statsDataEtity.getResponseData();
            if (posHomeStatsModel != null
                    && ListUtil.isListNotEmpty(posHomeStatsModel.getTypeStatisticList())) {
                List<PosHomeStatsModel.TypeStatisticListBean> typeStatistics =
                        posHomeStatsModel.getTypeStatisticList();
                for (PosHomeStatsModel.TypeStatisticListBean bean : typeStatistics) {
                    if (bean != null) {
                        //拿货
                        if (bean.getAfterSaleType() == 3) {
                            result.setCancelStats(bean);
                            //退货
                        } else if (bean.getAfterSaleType() == 2) {
                            result.setReturnStats(bean);
                        }
                    }
                }
            }
        }
        if (statsDataEtity2 != null) {
            result.setStatsDataModel2(statsDataEtity2.getResponseData());
        }
        // The flags are cleared before the new requests start, so answers from an earlier load
        // cannot unlock withdraw or recharge for this one.
        billLoaded = false;
        notOpenedAccount = false;
        //新版支付账单
        ZData.getFactory(BillMiners.class).fetchBalance( new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner miner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        billLoaded = true;
                        BillMiners.NewSumBillEntity entity = (BillMiners.NewSumBillEntity) miner.getData();
                        if (entity != null) {
                            NewSumBillModel sumBillData = entity.getResponseData();
                            result.setSumBillModel(sumBillData);
                            if (sumBillData != null) {
                                // 判断是否开户
                                if (sumBillData.getHasOpenAccount() == 0) {//0：此客户没开户
                                    notOpenedAccount = true;
                                }
                            }
                            bindData(rootView, result);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                // Only these two exact error messages mark the account as not opened. Any other
                // error still sets billLoaded, so the buttons stop waiting and go on to the later
                // checks.
                if (StringUtil.isEqual(error.getErrorMessage(), "未开户") || StringUtil.isEqual(error.getErrorMessage(), "开户失败")) {
                    notOpenedAccount = true;
                }
                billLoaded = true;
                return false;
            }
        }).setShowErrorToast(false).execute();

        //新版待还款统计
        ZData.getFactory(PayMentMiners.class).getStatsData( new DataMiner.DataMinerObserver() {

            @Override
            public void onDataSuccess(final DataMiner miner) {

                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        PayMentMiners.StatsDataEntity entity = (PayMentMiners.StatsDataEntity) miner.getData();
                        if (entity != null) {
                            StatsDataModel statsData = entity.getResponseData();
                            result.setStatsDataModel(statsData);
                            bindData(rootView, result);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowErrorToast(false).execute();

        //检查是否持有车并查询叫车退货订单数目
        ZData.getFactory(TakeGoodsCarNewMiners2.class).queryIsLoadUser(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        TakeGoodsCarNewMiners2.IsLoadUserEntity isLoadUserEntity =
                                (TakeGoodsCarNewMiners2.IsLoadUserEntity)dataMiner.getData();
                        if (isLoadUserEntity != null) {
                            IsLoadUserModel isLoadUserModel = isLoadUserEntity.getResponseData();
                            if (isLoadUserModel != null) {
                                result.setHasTakeGoodsCar(isLoadUserModel.isIsLoadUser());
                                result.setRideHailingOrderNum(isLoadUserModel.getRideHailingOrderNum());
                                result.setReturnOrderNum(isLoadUserModel.getReturnOrderNum());

                                bindData(rootView, result);
                            }
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowLoading(false).execute();



        // The bank-account request needs the cached user's member id, and the constant 2 is passed
        // through unchanged. Both its success and error paths set bankAccountLoaded on the main
        // thread.
        if (user != null) {
            bankAccountLoaded = false;
            // 请求平安余额信息
            ZData.getFactory(BankAccountMiners.class).fetchPinganAccountInfo(user.getMember_id(), 2, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(final DataMiner dataMiner) {

                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            bankAccountLoaded = true;
                            // hasOpenAccount 0 here marks the account as not opened, just as the
                            // bill response does. This callback does not rebind the page.
                            BalanceDetailModel balanceDetail = ((BankAccountMiners.BalanceDetailEntity) dataMiner.getData()).getResponseData();
                            if (balanceDetail != null) {
                                if (balanceDetail.getHasOpenAccount() == 0) {
                                    //未开户
                                    notOpenedAccount = true;
                                }
                            }
                        }
                    });
                }

                @Override
                public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError error) {
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            bankAccountLoaded = true;
                            // Error code 102 from this request is treated as an account that is
                            // not opened.
                            if (error.getErrorCode() == 102) {
                                notOpenedAccount = true;
                            }
                        }
                    });
                    return false;
                }
            }).setShowLoading(false).setShowErrorToast(false).execute();
        }

        // Returned before the separate requests answer. Their data reaches the page only through
        // the later bindData calls.
        return result;
    }

    /**
     * Delegates to the base view's resetData.
     */
    public void refresh() {
        resetData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_payment: {
                Intent intent = new Intent(getContext(), AlreadyCreditPaymentActivity.class);
                getContext().startActivity(intent);
                break;
            }
            case R.id.ll_return_apply: {
                getContext().startActivity(RefundmentApplyUserActivity.createIntent(getContext(), 2));
                break;
            }
            case R.id.ll_go_deduction_audit_amount: {
                getContext().startActivity(DeductionAmountAuditActivity.createIntent(getContext()));
                break;
            }
            case R.id.ll_deduction_audit_user: {
                getContext().startActivity(DeductionUserAuditActivity.createIntent(getContext()));
                break;
            }
            // Checks run in this order: no user does nothing, then a sub-account gets a toast,
            // then a wait toast if neither balance source has answered, then the open-account
            // dialog, then withdraw if canWithdraw is 1, and otherwise a "not supported" toast.
            case R.id.tv_request_withdrawal: {
                if (user != null) {
                    if (user.isMainAccount()) {
                        // One answered source is enough. If only the bank request has returned,
                        // sumBillModel may still be null and the tap ends at the "not supported"
                        // toast.
                        if (!billLoaded && !bankAccountLoaded) {
                            ToastUtil.showTextToast(getContext(), "暂未获取到余额信息请稍后");
                            return;
                        }
                        if (notOpenedAccount) {
                            ZTipDialog.create(getContext())
                                    .setTitle("温馨提示")
                                    .hideLeftButton()
                                    .setRightText("知道了")
                                    .setContent("您还未开户，请先去我的页面完成开户再来操作").show();
                            return;
                        }
                        if (sumBillModel != null && sumBillModel.getCanWithdraw() == 1) {
                            multiRechargeAndWithdrawalUtil.withdraw(multiAccountModel);
                        } else {
                            ToastUtil.showTextToastAsync(getContext(), "该店铺账户不支持提现");
                        }
                    } else {
                        ToastUtil.showTextToastAsync(getContext(), "子账号没有该权限");
                    }
                }
                break;
            }
            // Recharge uses the same user, loaded and open-account checks as withdraw but has no
            // canWithdraw test. Boolean.TRUE is passed as the first argument to recharge.
            case R.id.tv_recharge: {
                if (user != null) {
                    if (user.isMainAccount()) {
                        if (!billLoaded && !bankAccountLoaded) {
                            ToastUtil.showTextToast(getContext(), "暂未获取到余额信息请稍后");
                            return;
                        }
                        if (notOpenedAccount) { //未开户先提示开户
                            ZTipDialog.create(getContext())
                                    .setTitle("温馨提示")
                                    .hideLeftButton()
                                    .setRightText("知道了")
                                    .setContent("您还未开户，请先去我的页面完成开户再来操作").show();
                            return;
                        }
                        multiRechargeAndWithdrawalUtil.recharge(Boolean.TRUE, multiAccountModel);
                    } else {
                        ToastUtil.showTextToastAsync(getContext(), "子账号没有该权限");
                    }
                }
                break;
            }
            case R.id.tv_white_radius: {
                // A null user gets the same "no permission" toast as a sub-account.
                if (user != null && user.isMainAccount()) {
                    getContext().startActivity(new Intent(getContext(), MultiAccountBillActivity.class));
                } else {
                    ToastUtil.showTextToastAsync(getContext(), "子账号没有该权限");
                }
                break;
            }
            case R.id.ll_prepare_goods: {
                //拿货申请
                getContext().startActivity(RefundmentApplyUserActivity.createIntent(getContext(), 3));
                break;
            }
            case R.id.ll_payment_preferential: {
                Intent intent = new Intent(getContext(), PreferentialPaymentAuditActivity.class);
                getContext().startActivity(intent);
                break;
            }
            case R.id.ll_payment_apply: {
                Intent intent = new Intent(getContext(), ToAuditListActivity.class);
                getContext().startActivity(intent);
                break;

            }
            case R.id.rl_member_discount: {
                Intent intent = new Intent(getContext(), MemberDiscountActivity.class);
                getContext().startActivity(intent);
                break;
            }
            case R.id.ll_data_center: {
                Intent intent = new Intent(getContext(), DataCenterActivity.class);
                getContext().startActivity(intent);
                break;

            }
            case R.id.iv_personal_center: {
                if (mainTabListener != null) {
                    // Tab index 4 is passed to the host, which chooses the page to show.
                    mainTabListener.selectTab(4);
                }
                break;
            }
            case R.id.iv_notify: {
                // The page URL is the base URL with "newslist" appended, opened in the H5 activity
                // under the notice title.
                StringBuilder builder = new StringBuilder(URLConfig.getBaseUrl());
                builder.append("newslist");
                getContext().startActivity(H5Activity.createIntent(getContext(),builder.toString(), "消息通知"));
                break;
            }
            case R.id.fl_call_car_order:
                // 查询是否需要更新叫车包版本
                checkVersionThenOpenOrders(0);
                break;
            case R.id.fl_return_goods_order:
                // 查询是否需要更新叫车包版本
                checkVersionThenOpenOrders(2);
                break;
            case R.id.iv_return_apply_title:
                // A fixed explanation of where the refund amount comes from, shown when the
                // return-apply title icon is tapped.
                ToastUtil.showTextToast(getContext(),
                        "金额产生来源为门市汇总付款下退货金额大于拿货金额时产生退款金额；唯一码商品正常退货产生退款金额");
                break;
            default:
                break;

        }
    }

    /**
     * The listener must be set before the first bindData that carries a user result.
     */
    public void setLoadAvadarListner(LoadAvadarListner loadAvadarListner) {
        loadAvadarListener = loadAvadarListner;
    }

    public void setMainTabListener(MainTabListener mainTabListener) {
        this.mainTabListener = mainTabListener;
    }

    /**
     * Implemented by the host. bindData calls loadAvatar whenever member info is present.
     */
    public interface LoadAvadarListner {
        void loadAvatar();

    }

    /**
     * Implemented by the host so the home page can switch the main tab. The personal-center icon
     * passes index 4.
     */
    public interface MainTabListener {
        void selectTab(int pos);
    }
}
