/*
 * Shows the goods on the distribution orders of one customer group, split into five status tabs:
 * return, 待配, 已配, 异常 and 取消. Each tab has a page in a search-mode pager and a page in a scan-mode
 * pager, and only one pager is visible at a time. onCreate binds the views, registers for EventBus
 * events and requests the warehouse list. Only when that request returns are the filters reset,
 * the pagers built and the filter row laid out for the current tab. Filter popups and label taps
 * write into filterModel and the flag, id and batch fields, then ask the current page view to
 * loadData; buildQueryMap turns that shared state into request parameters. Tab counts come from a
 * separate count request and from DistributionGoodsTabEvent, and an export downloads a spreadsheet
 * behind a progress dialog.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pririvel.seller.R;
import com.pririvel.seller.dialog.BatchCountPopWindow;
import com.pririvel.seller.dialog.ChangePricePopWindow;
import com.pririvel.seller.dialog.ContactNumberPopWindow;
import com.pririvel.seller.dialog.DistributionCustomCountPopupWindow;
import com.pririvel.seller.dialog.DistributionGoodsListPopWindow;
import com.pririvel.seller.dialog.DistributionGoodsWholesaleInvoicePopWindow;
import com.pririvel.seller.dialog.DistributionTagPopWindow;
import com.pririvel.seller.event.DistributionGoodsTabEvent;
import com.pririvel.seller.event.DistributionReturnGoodsNumEvent;
import com.pririvel.seller.event.DistributionUniqueGoodsNumEvent;
import com.pririvel.seller.event.PriceDescEvent;
import com.pririvel.seller.event.RefreshSpecifyCustomerEvent;
import com.pririvel.seller.model.BatchCountModel;
import com.pririvel.seller.model.ConfigSettings;
import com.pririvel.seller.model.CountPurchaseRecord;
import com.pririvel.seller.model.DistributionGoodsListPopModel;
import com.pririvel.seller.model.ErpCodeCustomerCountModel;
import com.pririvel.seller.model.ErpCodeCustomerModel;
import com.pririvel.seller.model.GoodsOrderStatus;
import com.pririvel.seller.model.PrintCountModel;
import com.pririvel.seller.model.ProductInfo;
import com.pririvel.seller.model.PullDownTypeBean;
import com.pririvel.seller.model.SearchTypeBean;
import com.pririvel.seller.model.WarehouseTagModel;
import com.pririvel.seller.service.CheckInventoryMiners;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.service.ViewDocumentsMiners;
import com.pririvel.seller.tools.SharedPreferencesConfig;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.DownLoadDialog;
import com.pririvel.seller.view.posdistribution.DistributionGoodsPurchaseListView;
import com.pririvel.seller.view.posdistribution.DistributionGoodsPurchaseScanView;
import com.pririvel.seller.view.posdistribution.DistributionGoodsUniqueCodeListView;
import com.pririvel.seller.view.posdistribution.DistributionGoodsWholesaleInvoiceListView;
import com.pririvel.seller.view.posdistribution.DistributionGoodsWholesaleInvoiceScanView;
import com.pririvel.seller.view.posdistribution.IPosDistributionView;
import com.pririvel.seller.view.posdistribution.ReturnUniqueGoodsListView;
import com.pririvel.seller.view.posdistribution.SelectExportDataDialog;
import com.pririvel.seller.view.posdistribution.adapter.DistributionErpCodeCustomerCountPopAdapter;
import com.pririvel.seller.view.posdistribution.returngoodsscanview.ReturnGoodsScanDataUtil;
import com.pririvel.seller.view.posdistribution.returngoodsscanview.ReturnGoodsScanView;
import com.pririvel.seller.view.posdistribution.uniquecodescanview.DistributionGoodsUniqueCodeScanView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ProgressListener;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.model.Store;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.share.SystemShareUtil;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.FileTools;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DistributionGoodsListActivity extends BaseActivity {

    /**
     * Entry preset for the return tab's tag filter, read from enterIdentificationFlag. 2
     * preselects 取消备货 (type 3), 1 preselects 退货 and 线下退货 (types 2 and 5), and any other value
     * leaves all three after-sale types on. resetFilterState applies the preset only while
     * typeFilterEnabled is true.
     */
    private int enterFlag = 0;
    public String sourceOrderNo;
    /**
     * Stays -1 when nobody is logged in or the logged-in user has no store; onCreate fills it from
     * the store.
     */
    public int storeId = -1;
    /**
     * Selected push batch code. The empty string means all batches: the batch label shows 推送波次 and
     * buildQueryMap sends no batchCode key.
     */
    private String batchCode = "";
    private String erpCodeUuid;
    public String groupKey;
    /**
     * Picks the page view kind for pages 1 to 4: "1" uses unique-code views, "2" purchase views,
     * and anything else wholesale invoice views. It also gates several filters. parseIntent
     * overwrites this default with the intent value.
     */
    public String groupType = "1";
    /**
     * The two values of mode. Each action that leaves a page (tab switch, mode switch, back) asks
     * about unsaved scan data only when mode is scanMode.
     */
    private final int searchMode = 0, scanMode = 1;
    private int mode = searchMode;//0-搜索模式，1-扫码模式
    public boolean dirty = false;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private String customerName;
    public String customerId;
    @BindView(R.id.img_phone)
    ImageView img_phone;
    @BindView(R.id.tv_more)
    TextView tvSure;
    /**
     * dataType 2 together with groupType "1" turns on the customer strip on tabs 1 to 3 and makes
     * buildQueryMap take its customer ids from the strip.
     */
    public int dataType = 1;
    private int dataSource = 1;
    /**
     * Return-tab change-price filter. null means no filter; 0 or 1 is sent as
     * changeRefundPriceFlag, but only for groupType "1" in search mode.
     */
    public Integer changeRefundPriceFlag = null;
    /**
     * receiveFlag null leaves isReceive out of the query. The change-price and member-price flags
     * are set by their popups, and resetFilterState sets all three back to null.
     */
    private Integer receiveFlag = null, changePurchasePriceFlag = null, memberPriceFlag = null;
    /**
     * Warehouse ids sent as warehouseId on tabs 1 to 4 in search mode for groupType "1". The
     * general filter popup fills it with the checked ids, or with every id when none is checked;
     * resetFilterState empties it.
     */
    private List<Integer> warehouseIds = new ArrayList<>();
    private ArrayList<WarehouseTagModel> warehouseList = new ArrayList<>();
    private List<ErpCodeCustomerModel> erpCustomerList = new ArrayList<>();//小b客户列表
    /**
     * Per-customer counts behind the customer strip and the customer popup; the entry whose id is
     * "-1" stands for all customers and is never sent as an id.
     */
    public ArrayList<ErpCodeCustomerCountModel> customerCountList = new ArrayList<>();
    /**
     * "-1" means all customers; any other value is the id of the customer checked in
     * customerCountList.
     */
    public String selectedCustomerId = "-1";
    private List<String> erpCodeUuidList = new ArrayList<>();
    private List<Integer> excTypeList = new ArrayList<>();
    private List<Integer> remarkList = new ArrayList<>();
    private List<Integer> initPriceList = new ArrayList<>();
    private List<Integer> pushStatusList = new ArrayList<>();
    private ArrayList<Integer> afterSaleTypeList = new ArrayList<>();
    /**
     * Requests ask for a single page of up to 10000 rows; resetFilterState restores both values.
     */
    public int pageNum = 1, pageSize = 10000;
    private int sortType = 0;
    /**
     * Current status code: 4 is the return tab and 0 to 3 are 待配, 已配, 异常 and 取消, as in
     * buildStatusTabs. mapStatusToTab turns the code into a pager index.
     */
    private int goodsOrderStatus = 4;
    private ArrayList<String> dainaUuids;

    /**
     * Lets resetFilterState apply the enterFlag preset. switchStatusTab clears it before
     * resetting, so the preset only lasts until the first tab switch.
     */
    boolean typeFilterEnabled = true;
    /**
     * Config setting name sent by loadDisplaySettings.
     */
    String displaySettingsName = "productInfoDisplaySettings";
    /**
     * Lets refreshCustomerList auto-select the intent's erpCodeUuid once; it is cleared after the
     * first match.
     */
    private boolean autoSelectCustomer = true;

    private BasePagerAdapter scanPagerAdapter;
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R.id.ll_print)
    LinearLayout llPrint;
    @BindView(R.id.tv_has_print)
    TextView tvHasPrint;
    @BindView(R.id.tv_no_print)
    TextView tvNoPrint;
    @BindView(R.id.tv_all_print)
    TextView tvAllPrint;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_model_switch)
    ImageView ivModelSwitch;
    @BindView(R.id.tv_model_switch)
    TextView tvModelSwitch;
    SearchTypePopupWindow searchTypePopWindow;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_return_change_price)
    TextView tvReturnChangePrice;
    DistributionTagPopWindow tagPopWindow;
    private DistributionGoodsListPopModel filterModel;
    @BindView(R.id.tv_is_receive)
    TextView tvIsReceive;
    @BindView(R.id.tv_has_remark)
    TextView tvHasRemark;
    @BindView(R.id.tv_unique_change_price)
    TextView tvUniqueChangePrice;
    @BindView(R.id.tv_member_price)
    TextView tvMemberPrice;
    @BindView(R.id.tv_exec_type)
    TextView tvExecType;
    @BindView(R.id.ll_select_more)
    LinearLayout llSelectMore;
    @BindView(R.id.ll_custom)
    LinearLayout llCustom;
    @BindView(R.id.tv_custom_all)
    TextView tvCustomAll;
    @BindView(R.id.rv_customer)
    ZRecyclerView rvCustomer;
    @BindView(R.id.img_custom)
    ImageView imgCustom;
    @BindView(R.id.tv_price_desc)
    TextView tvPriceDesc;
    @BindView(R.id.tv_price_desc2)
    TextView tvPriceDesc2;
    @BindView(R.id.tv_batchCount)
    TextView tvBatchCount;
    @BindView(R.id.ll_purchase)
    LinearLayout llPurchase;
    @BindView(R.id.order_status)
    ZRecyclerView orderStatus;
    @BindView(R.id.vp_scan_model_content)
    ZViewPager vpScanModelContent;
    @BindView(R.id.vp_search_model_content)
    ZViewPager vpSearchModelContent;

    private BasePagerAdapter searchPagerAdapter;
    DistributionErpCodeCustomerCountPopAdapter customerCountAdapter;
    /**
     * Tab counts shown by buildStatusTabs. loadOrderList fills them, and
     * onDistributionGoodsTabEvent can override one of them.
     */
    private int returnCount, waitDistributionCount, distributedCount, errorCount, cancelCount;
    /**
     * Status tab strip adapter. It reads goodsOrderStatus and mode from the activity at bind time
     * and at click time, so a notifyDataSetChanged after a status change moves the highlight.
     */
    RecyclerViewBaseAdapter statusAdapter = new RecyclerViewBaseAdapter<GoodsOrderStatus, SimpleViewHolder>() {
        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup group, int viewType) {
            View view = View.inflate(group.getContext(), R.layout.distribuion_text_good_view, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
            return new SimpleViewHolder(view);
        }

        @Override
        protected void bindData(SimpleViewHolder holder, GoodsOrderStatus status, int position) {
            TextView tvText = holder.itemView.findViewById(R.id.tv_text);
            View viewBg = holder.itemView.findViewById(R.id.view_bg);
            tvText.setText(status.getGoodsOrderStatusStr());
            // The tab whose code equals goodsOrderStatus is drawn selected with a #FF5564 bar
            // under it; every other tab gets a transparent bar.
            tvText.setSelected(status.getGoodsOrderStatus() == goodsOrderStatus);
            viewBg.setBackgroundColor(ColorUtil.parseColor(status.getGoodsOrderStatus() == goodsOrderStatus
                    ? "#FF5564" : "#00000000"));
        }
    }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<GoodsOrderStatus>() {
        @Override
        public void onItemClick(View view, GoodsOrderStatus status, int position) {
            // Tapping the tab that is already active does nothing.
            if (goodsOrderStatus != status.getGoodsOrderStatus()) {
                // Leaving a scan page that holds scanned goods needs confirmation, because the
                // switch discards them; without scanned goods the tab switches at once.
                if (mode == scanMode && getScanPageView().getGoodsNum() > 0) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append("已存在扫描数据，将");
                    builder.append(CharSequenceUtil.colorText("清空数据", ColorUtil.parseColor("#EE1B1B")));
                    builder.append("并切换其他页面");
                    ZTipDialog.create(DistributionGoodsListActivity.this).setContent(builder).setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mode == scanMode) {
                                // Clears the current tab's scan page while goodsOrderStatus still
                                // points at it, then posts the cleared goods count so the tab
                                // counts refresh, and only then switches tabs.
                                getScanPageView().reset();
                                EventBus.getDefault().post(new DistributionGoodsTabEvent(goodsOrderStatus, getScanPageView().getGoodsNum()));
                            }
                            switchStatusTab(status, position);
                        }
                    }).show();
                } else {
                    switchStatusTab(status, position);
                }
            }
        }
    }).setBackgroundResource(R.color.transparent);
    /**
     * Time of the last accepted mode-switch tap, used for the one-second debounce in
     * onViewClicked.
     */
    private long lastClickTime = 0;
    public int priceSortState = 0;//0默认不排序，1升序，2降序
    /**
     * Batch list for the batch popup. refreshPrintCounts and batchCountPopup replace it with the
     * server list, and batchCountPopup adds a leading 全部 entry before showing it.
     */
    ArrayList<BatchCountModel> batchCountList = new ArrayList<>();
    /**
     * Options of the unique-code change-price popup. They are built once on first open, then
     * replaced by the list the popup confirms, so the next open shows the previous choice.
     */
    ArrayList<PullDownTypeBean> uniquePriceList = new ArrayList<>();
    /**
     * Passed into ChangePricePopWindow and stored back from its confirm callback, so the popup's
     * price selection persists between openings.
     */
    boolean priceFlag = false;
    /**
     * Closing the progress dialog sets this to false, so later progress updates do not reopen it.
     * Starting an export and a successful export set it back to true.
     */
    boolean downloadActive = true;
    /**
     * Export progress dialog; set to null when the user closes it.
     */
    DownLoadDialog downLoadDialog;
    PullDownTypePopupWindow pullDownPopWindow;
    ChangePricePopWindow changePricePopWindow;

    /**
     * Builds the launch intent. enterIdentificationFlag becomes enterFlag and so controls the
     * return-tab tag preset. The keys must match those read in parseIntent, including groupKeyV1
     * for groupKey and dainaUuid for the id list.
     */
    public static Intent createIntent(Context context, String customName, String customId, String groupKey, int goodsOrderStatus,
                                      String groupType, int enterIdentificationFlag, String erpCodeUuid, int dataType, int dataSource,
                                      ArrayList<String> dainaUuid, String sourceOrderNo) {
        Intent intent = new Intent(context, DistributionGoodsListActivity.class);
        intent.putExtra("customerName", customName);
        intent.putExtra("customerId", customId);
        intent.putExtra("erpCodeUuid", erpCodeUuid);
        intent.putExtra("groupKeyV1", groupKey);
        intent.putExtra("goodsOrderStatus", goodsOrderStatus);
        intent.putExtra("groupType", groupType);
        intent.putExtra("enterIdentificationFlag", enterIdentificationFlag);

        intent.putExtra("dataType", dataType);
        intent.putExtra("dataSource", dataSource);
        intent.putExtra("dainaUuid", dainaUuid);

        intent.putExtra("sourceOrderNo", sourceOrderNo);
        return intent;
    }

    /**
     * Same extras as createIntent but without enterIdentificationFlag, so parseIntent falls back
     * to 0 and no tag preset is applied.
     */
    public static Intent createIntentWithoutFlag(Context context, String customName, String customId, String groupKey, int goodsOrderStatus,
                                                 String groupType, String erpCodeUuid, int dataType, int dataSource, ArrayList<String> dainaUuid, String sourceOrderNo) {
        Intent intent = new Intent(context, DistributionGoodsListActivity.class);
        intent.putExtra("customerName", customName);
        intent.putExtra("customerId", customId);
        intent.putExtra("erpCodeUuid", erpCodeUuid);
        intent.putExtra("groupKeyV1", groupKey);
        intent.putExtra("goodsOrderStatus", goodsOrderStatus);
        intent.putExtra("groupType", groupType);

        intent.putExtra("dataType", dataType);
        intent.putExtra("dataSource", dataSource);
        intent.putExtra("dainaUuid", dainaUuid);

        intent.putExtra("sourceOrderNo", sourceOrderNo);
        return intent;
    }

    @Override
    protected void parseIntent(Intent intent) {
        customerName = intent.getStringExtra("customerName");
        customerId = intent.getStringExtra("customerId");
        erpCodeUuid = intent.getStringExtra("erpCodeUuid");
        groupKey = intent.getStringExtra("groupKeyV1");
        groupType = intent.getStringExtra("groupType");
        goodsOrderStatus = intent.getIntExtra("goodsOrderStatus", 4);
        enterFlag = intent.getIntExtra("enterIdentificationFlag", 0);

        dataType = intent.getIntExtra("dataType", 1);
        dataSource = intent.getIntExtra("dataSource", 1);
        dainaUuids = intent.getStringArrayListExtra("dainaUuid");

        sourceOrderNo = intent.getStringExtra("sourceOrderNo");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void saveExtraState(Bundle savedInstanceState) {

    }

    @Override
    protected boolean interceptBackPress() {
        if (mode == scanMode && (getScanPageView().getGoodsNum() > 0)) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("已存在扫描数据，将");
            builder.append(CharSequenceUtil.colorText("清空数据", ColorUtil.parseColor("#EE1B1B")));
            builder.append("并返回上一页");
            ZTipDialog.create(this).setContent(builder).setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }).show();
            return true;
        }
        return super.interceptBackPress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribution_goods_list);
        // Views must be bound before anything below touches them, including sticky events that
        // EventBus delivers as soon as the activity registers.
        ButterKnife.bind(this);
        // Names of 12 or more characters show their first 12 characters plus "..."; e.g. a
        // 15-character name becomes 12 characters and the ellipsis, while an 11-character name is
        // shown whole. A null name is passed to setText as is.
        if (customerName != null && customerName.length() >= 12) {//名称不少于12位时显示前12位+...
            tv_title.setText(customerName.substring(0, 12) + "...");
        } else {
            tv_title.setText(customerName);
        }
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customerName != null) {
                    if (customerName != null && customerName.length() >= 12) {//名称被截断时提示全名
                        // Only a truncated title shows the full name as a toast; the ... check
                        // confirms the title still holds the shortened form.
                        if (tv_title.getText().toString().endsWith("...")) {
                            TaskUtil.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showTextToastAsync(DistributionGoodsListActivity.this, "" + customerName);
                                }
                            });
                        }
                    }
                }
            }
        });
        img_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // customerId must parse as a long here, or parseLong throws when the phone icon is
                // tapped. The popup lists contact numbers for this customer, group type and group
                // key.
                new ContactNumberPopWindow(DistributionGoodsListActivity.this, Long.parseLong(customerId), groupType, groupKey).setCallback(new ContactNumberPopWindow.onClickListener() {
                    @Override
                    public void onSelect(String number, String name) {
                        // A valid phone number is dialled. The 未维护 entry is ignored silently, and
                        // any other invalid value shows an error toast.
                        if (ToolUtils.isValidPhone(number)) {
                            ToolUtils.callPhone(DistributionGoodsListActivity.this, number);
                        } else if (!number.equals("未维护")) {
                            ToastUtil.showTextToastAsync(DistributionGoodsListActivity.this, "联系电话错误");
                        }
                    }
                });
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup edits a deep copy, so dismissing it leaves filterModel as it was; only
                // onConfirm replaces filterModel.
                DistributionGoodsListPopModel model = ensureFilterModel().deepCopy();
                // groupType "3" uses the wholesale invoice filter popup, whose confirm does not
                // touch warehouseIds; every other group type uses the general popup and rebuilds
                // the warehouse ids.
                if (StringUtil.isEqual(groupType, "3")) {
                    DistributionGoodsWholesaleInvoicePopWindow window = new DistributionGoodsWholesaleInvoicePopWindow(DistributionGoodsListActivity.this, model, getStatusTab(), dataType);

                    window.setOnConfirmListener(new DistributionGoodsWholesaleInvoicePopWindow.mOnConfirmListener() {
                        @Override
                        public void onConfirm(DistributionGoodsListPopModel model) {
                            // Replaces the filter, reloads the visible search page and refreshes
                            // the tab counts.
                            filterModel = model;
                            getSearchPageView().loadData();

                            refreshOrders(false);

                        }
                    });

                } else {
                    DistributionGoodsListPopWindow window = new DistributionGoodsListPopWindow(DistributionGoodsListActivity.this,
                            model, getStatusTab(), dataType, groupType);

                    window.setOnConfirmListener(new DistributionGoodsListPopWindow.mOnConfirmListener() {
                        @Override
                        public void onConfirm(DistributionGoodsListPopModel model) {
                            filterModel = model;
                            // Rebuilds warehouseIds from the confirmed checks. With none checked
                            // every warehouse id is used; e.g. three warehouses with none ticked
                            // send all three ids, and two of three ticked send just those two.
                            warehouseIds.clear();
                            for (int i = 0; i < model.getWarehouseList().size(); i++) {
                                if (model.getWarehouseList().get(i).getChecked())
                                    warehouseIds.add(model.getWarehouseList().get(i).getId());
                            }//选中的仓库列表
                            if (warehouseIds != null && warehouseIds.size() == 0) {
                                for (int i = 0; i < model.getWarehouseList().size(); i++) {
                                    warehouseIds.add(model.getWarehouseList().get(i).getId());
                                }//默认全选
                            }

                            getSearchPageView().loadData();

                            refreshOrders(false);
                        }
                    });
                }
            }
        });

        // Registered after ButterKnife.bind, so the sticky count events delivered on registration
        // find their views bound.
        EventBusHelper.register(this, this);
        // storeId stays -1 without a store. Without a logged-in user only a toast is shown, and
        // setup carries on.
        User user = LoginManager.getLoginUser();
        if (user != null) {
            Store store = user.getStore();
            if (store != null)
                storeId = store.getStore_id();
        } else {
            ToastUtil.showTextToast(this, "请重新登录App");
        }
        // The customer strip scrolls horizontally; refreshCustomerList installs its adapter later.
        rvCustomer.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvCustomer.setLayoutManager(layoutManager2);

        // Everything that reads filterModel's warehouses or the page views waits for this request.
        // onLoaded runs on success and on error, so the screen is built even when the warehouse
        // list is empty.
        loadWarehouses(new WarehouseListCallback() {
            @Override
            public void onLoaded() {
                // resetFilterState fills filterModel and the filter labels before initViews
                // creates the pagers and resets the first page; updateTabVisibility then lays out
                // the filter row for the starting tab.
                resetFilterState();
                initViews();
                updateTabVisibility();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells subscribers, through a RefreshSpecifyCustomerEvent carrying groupKey, that this
        // screen for the group is going away.
        EventBus.getDefault().post(new RefreshSpecifyCustomerEvent(groupKey));
    }

    /**
     * Callback of loadWarehouses, called once the warehouse request finishes, whether it succeeded
     * or failed.
     */
    public interface WarehouseListCallback {
        void onLoaded();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDistributionGoodsTabEvent(DistributionGoodsTabEvent event) {
        loadOrderList(false, new ReturnGoodsScanDataUtil.IDistributionGoodsTabCallBack() {
            @Override
            public void onPurchaseRecordSelected(CountPurchaseRecord countPurchaseRecord) {
                // A null record keeps the previous counts, and the event's value is still applied
                // over them.
                if (countPurchaseRecord != null) {
                    returnCount = countPurchaseRecord.getRefundCount();
                    waitDistributionCount = countPurchaseRecord.getUndistributedCount();
                    distributedCount = countPurchaseRecord.getDistributedCount();
                    errorCount = countPurchaseRecord.getExpCount();
                    cancelCount = countPurchaseRecord.getCancelCount();
                }
                switch (event.tabType) {
                    case 0://待配
                        waitDistributionCount = event.tabIndex;
                        break;
                    case 1://已配
                        distributedCount = event.tabIndex;
                        break;
                    case 2://异常
                        errorCount = event.tabIndex;
                        break;
                    case 4://退货
                        returnCount = event.tabIndex;
                        break;
                    default://取消
                        cancelCount = event.tabIndex;
                        break;
                }
                resetFilterStateTabs();
            }
        });
    }

    /**
     * Rebuilds the five tab labels from the current count fields and hands them to the status
     * adapter, which redraws the strip.
     */
    public void resetFilterStateTabs() {
        ArrayList<GoodsOrderStatus> tabs = buildStatusTabs();
        statusAdapter.setDataAndNotify(tabs);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPrintNumEvent(DistributionUniqueGoodsNumEvent event) {
        if (event != null) {
            int uniqueGoodsNum = event.getUniqueGoodsNum() != null ? event.getUniqueGoodsNum() : 0;

            if (!tvHasRemark.getText().toString().equals("是否包含备注")) {
                int hasRemarkIndex = tvHasRemark.getText().toString().indexOf("(");
                if (hasRemarkIndex != -1)
                    tvHasRemark.setText(tvHasRemark.getText().toString().substring(0, hasRemarkIndex));
                tvHasRemark.setText(tvHasRemark.getText() + "(" + uniqueGoodsNum + ")");
            }

            if (!tvMemberPrice.getText().toString().equals("是否会员价")) {
                int memberPriceIndex = tvMemberPrice.getText().toString().indexOf("(");
                if (memberPriceIndex != -1)
                    tvMemberPrice.setText(tvMemberPrice.getText().toString().substring(0, memberPriceIndex));
                tvMemberPrice.setText(tvMemberPrice.getText() + "(" + uniqueGoodsNum + ")");
            }
            if (!tvUniqueChangePrice.getText().toString().equals("是否改价")) {
                int changePriceIndex = tvUniqueChangePrice.getText().toString().indexOf("(");
                if (changePriceIndex != -1)
                    tvUniqueChangePrice.setText(tvUniqueChangePrice.getText().toString().substring(0, changePriceIndex));
                tvUniqueChangePrice.setText(tvUniqueChangePrice.getText() + "(" + uniqueGoodsNum + ")");
                // From 999 goods up, a combined label is shortened: 已改价,正常采购价(999) becomes
                // 已改价,正常..(999), and 采购价¥0.01 becomes 采购..; a label without a comma is left as it
                // is.
                if (uniqueGoodsNum >= 999) {
                    if (tvUniqueChangePrice.getText().toString().contains(",") && (tvUniqueChangePrice.getText().toString().contains("正常采购价") || tvUniqueChangePrice.getText().toString().contains("采购价¥0.01"))) {
                        String replaceTxt_fin = tvUniqueChangePrice.getText().toString().replace("正常采购价", "正常..").replace("采购价¥0.01", "采购..");
                        tvUniqueChangePrice.setText(replaceTxt_fin);
                    }
                }
            }
            if (!tvExecType.getText().toString().equals("异常类型")) {
                int execTypIndex = tvExecType.getText().toString().indexOf("(");
                if (execTypIndex != -1)
                    tvExecType.setText(tvExecType.getText().toString().substring(0, execTypIndex));
                tvExecType.setText(tvExecType.getText() + "(" + uniqueGoodsNum + ")");
            }
            loadPrintCounts();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPrintNumEvent(DistributionReturnGoodsNumEvent event) {
        if (event != null) {
            int returnGoodsNum = event.getReturnGoodsNum() != null ? event.getReturnGoodsNum() : 0;

            if (!tvType.getText().toString().equals("标签")) {
                int typeIndex = tvType.getText().toString().indexOf("(");
                if (typeIndex != -1)
                    tvType.setText(tvType.getText().toString().substring(0, typeIndex));
                tvType.setText(tvType.getText() + "(" + returnGoodsNum + ")");
            }
            if (!tvReturnChangePrice.getText().toString().equals("是否改价")) {
                int changePriceIndex = tvReturnChangePrice.getText().toString().indexOf("(");
                if (changePriceIndex != -1)
                    tvReturnChangePrice.setText(tvReturnChangePrice.getText().toString().substring(0, changePriceIndex));
                tvReturnChangePrice.setText(tvReturnChangePrice.getText().toString() + "(" + returnGoodsNum + ")");
            }
            if (!tvIsReceive.getText().toString().equals("是否收货")) {
                int receiveIndex = tvIsReceive.getText().toString().indexOf("(");
                if (receiveIndex != -1)
                    tvIsReceive.setText(tvIsReceive.getText().toString().substring(0, receiveIndex));
                tvIsReceive.setText(tvIsReceive.getText().toString() + "(" + returnGoodsNum + ")");
            }
        }
    }

    /**
     * Requests printed and unprinted totals with the current filters minus pushStatus, so the
     * print filter does not narrow both numbers. The results update the 已打印 and 未打印 labels, e.g.
     * 已打印(5) and 未打印(3), and both totals then go to refreshPrintCounts.
     */
    private void loadPrintCounts() {
        ArrayMap<String, Object> map = buildQueryMap();
        if (map != null && map.containsKey("pushStatus")) {
            map.remove("pushStatus");
        }
        ZData.getFactory(DistributionMiners.class).getPushCount(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                DistributionMiners.printCountEntity printCountEntity = (DistributionMiners.printCountEntity) dataMiner.getData();
                PrintCountModel printCountModel = printCountEntity.getResponseData();
                // The labels are changed on the main thread; a null count model leaves them as
                // they were.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (printCountModel != null) {
                            int hasPrint = printCountModel.getPushCount() != null ? printCountModel.getPushCount() : 0;
                            int index = tvHasPrint.getText().toString().indexOf("(");
                            if (index != -1)
                                tvHasPrint.setText(tvHasPrint.getText().toString().substring(0, index));
                            tvHasPrint.setText(tvHasPrint.getText() + "(" + hasPrint + ")");

                            int noPrint = printCountModel.getUnPushCount() != null ? printCountModel.getUnPushCount() : 0;
                            int index2 = tvNoPrint.getText().toString().indexOf("(");
                            if (index2 != -1)
                                tvNoPrint.setText(tvNoPrint.getText().toString().substring(0, index2));
                            tvNoPrint.setText(tvNoPrint.getText() + "(" + noPrint + ")");
                            refreshPrintCounts(hasPrint, noPrint);

                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // Failures are only logged and the labels keep their last counts.
                Log.e("打印数量请求出错", error.getErrorCode() + "," + error.getErrorMessage());
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    /**
     * Reads the productInfoDisplaySettings config at scope 2 and sets which product fields
     * ProductInfo shows. param is a comma list of codes; e.g. "1,2,5" turns on image, name and SKU
     * code and turns the other three off. An empty or missing param, or a failed request, leaves
     * the flags untouched, and unknown codes are skipped.
     */
    private void loadDisplaySettings() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("name", displaySettingsName);
        map.put("scope", 2);
        ZData.getFactory(CheckInventoryMiners.class).queryConfigSettings(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                ConfigSettings responseData = ((CheckInventoryMiners.ConfigSettingsEntity) dataMiner.getData()).getResponseData();
                if (responseData != null && !TextUtils.isEmpty(responseData.param)) {
                    String[] items = responseData.param.split(",");
                    if (items.length > 0) {
                        // All six flags start off, so only the listed codes end up shown.
                        ProductInfo.showSkuCode = false;
                        ProductInfo.showImage = false;
                        ProductInfo.showName = false;
                        ProductInfo.showSkuSpec = false;
                        ProductInfo.showSpuCode = false;
                        ProductInfo.showBarCode = false;
                        for (String item : items) {
                            switch (item) {
                                case "1":
                                    ProductInfo.showImage = true;
                                    break;
                                case "2":
                                    ProductInfo.showName = true;
                                    break;
                                case "3":
                                    ProductInfo.showSpuCode = true;
                                    break;
                                case "4":
                                    ProductInfo.showSkuSpec = true;
                                    break;
                                case "5":
                                    ProductInfo.showSkuCode = true;
                                    break;
                                case "6":
                                    ProductInfo.showBarCode = true;
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    /**
     * The list order is return, 待配, 已配, 异常, 取消, the same as mapStatusToTab, so a tapped position
     * is also the pager page index.
     */
    private ArrayList<GoodsOrderStatus> buildStatusTabs() {
        ArrayList<GoodsOrderStatus> tabs = new ArrayList<>();
        tabs.add(new GoodsOrderStatus("退货(" + returnCount + ")", 4));
        tabs.add(new GoodsOrderStatus("待配(" + waitDistributionCount + ")", 0));
        tabs.add(new GoodsOrderStatus("已配(" + distributedCount + ")", 1));
        tabs.add(new GoodsOrderStatus("异常(" + errorCount + ")", 2));
        tabs.add(new GoodsOrderStatus("取消(" + cancelCount + ")", 3));
        return tabs;
    }

    /**
     * Turns off the entry tag preset, resets the customer choice and every filter, falls back to
     * search mode and moves both pagers to the tapped position. goodsOrderStatus must change
     * first, because resetFilterState, setupModeViews and updateTabVisibility read the tab through
     * getStatusTab.
     */
    private void switchStatusTab(GoodsOrderStatus status, int position) {
        typeFilterEnabled = false;
        selectedCustomerId = "-1";
        goodsOrderStatus = status.getGoodsOrderStatus();
        resetFilterState();
        mode = searchMode;
        setupModeViews();
        statusAdapter.notifyDataSetChanged();
        vpSearchModelContent.setCurrentItem(position);
        vpScanModelContent.setCurrentItem(position);
        updateTabVisibility();
    }

    /**
     * Maps a status code to a pager index: 0 to 3 move up by one, and 4 or any other value maps to
     * page 0, the return page.
     */
    private int mapStatusToTab(int status) {
        switch (status) {
            case 0://待配
                return 1;
            case 1://已配
                return 2;
            case 2://异常
                return 3;
            case 3://取消
                return 4;
            default://退货
                return 0;
        }
    }

    /**
     * Pager index of the current status: 0 is the return tab, and 1 to 4 follow the order of
     * buildStatusTabs.
     */
    public int getStatusTab() {
        return mapStatusToTab(goodsOrderStatus);
    }

    /**
     * Turns the screen state into list query parameters: paging, group, status, the typed search
     * text with its search type, then per-tab filters from filterModel and the flag fields, the
     * customer ids and the sort order. The list values are the activity's own lists, not copies,
     * and each call clears and refills them. The filters, customer ids and sort order are only
     * added once filterModel exists.
     */
    public ArrayMap<String, Object> buildQueryMap() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        if (!ToolUtils.isNullOrEmpty(erpCodeUuid)) {
            map.put("erpCodeUuid", erpCodeUuid);
        }
        map.put("groupType", groupType);
        map.put("purchaseStatusType", goodsOrderStatus);
        if (!ToolUtils.isNullOrEmpty(groupKey)) {
            map.put("groupKeyV1", groupKey);
        }
        // The search type is found by matching the label text against the current page's search
        // type list; with no match it is 0.
        if (!ToolUtils.isNullOrEmpty(etSearch.getText().toString())) {
            String curSearchType = "" + tvSearchType.getText().toString().trim();
            List<SearchTypeBean> list = mode == searchMode ? getSearchPageView().getSearchTypeList() : getScanPageView().getSearchTypeList();
            int searchType = 0;
            for (SearchTypeBean searchTypeBean : list) {
                if (searchTypeBean.getSearchTypeStr().equals(curSearchType)) {
                    searchType = searchTypeBean.getType();
                    break;
                }
            }
            map.put("type", searchType);
            map.put("code", etSearch.getText().toString());
        }
        if (filterModel != null) {
            // Return tab: after-sale types 3, 2 and 5 come from the cancel, return and
            // offline-return flags, followed by the change-price and receive flags.
            if (getStatusTab() == 0) {
                afterSaleTypeList.clear();
                if (filterModel.getCancelReturnGoods()) {
                    afterSaleTypeList.add(3);
                }
                if (filterModel.getReturnGoods()) {
                    afterSaleTypeList.add(2);
                }
                if (filterModel.getOfflineReturnGoods()) {
                    afterSaleTypeList.add(5);
                }

                if (!ToolUtils.isNullOrEmpty("" + afterSaleTypeList))
                    map.put("afterSaleType", afterSaleTypeList);

                // changeRefundPriceFlag only applies to groupType "1" in search mode.
                if (changeRefundPriceFlag != null && groupType.equals("1") && mode == searchMode) {//是否改价
                    map.put("changeRefundPriceFlag", changeRefundPriceFlag);
                }
                if (receiveFlag != null) {//是否收货
                    map.put("isReceive", receiveFlag);
                }
            } else if (getStatusTab() == 1) {
                // 待配 tab: push status 0 for unprinted and 1 for printed, initial price 0 and 1,
                // then the unique-code-only filters, then the remark filter.
                pushStatusList.clear();
                if (filterModel.getNoPrint()) {
                    pushStatusList.add(0);
                }
                if (filterModel.getHasPrint()) {
                    pushStatusList.add(1);
                }
                if (!ToolUtils.isNullOrEmpty("" + pushStatusList)) {
                    map.put("pushStatus", pushStatusList);
                }

                initPriceList.clear();
                if (filterModel.getNoInitialPrice()) {
                    initPriceList.add(0);
                }
                if (filterModel.getHasInitialPrice()) {
                    initPriceList.add(1);
                }
                if (!ToolUtils.isNullOrEmpty("" + initPriceList)) {//初始采购价
                    map.put("initPriceContainList", initPriceList);
                }

                // The change-price, member-price, warehouse and batch filters are only sent for
                // groupType "1" in search mode.
                if (groupType.equals("1") && mode == searchMode) {
                    //是否改价
                    if (!ToolUtils.isNullOrEmpty("" + changePurchasePriceFlag)) {
                        map.put("changePurchasePriceFlag", changePurchasePriceFlag);
                    }

                    if (!ToolUtils.isNullOrEmpty("" + memberPriceFlag)) {//是否会员价
                        map.put("memberPriceFlag", memberPriceFlag);
                    }

                    // Refills warehouseIds from filterModel's warehouse list when the list is
                    // judged empty, then sends the result.
                    if (ToolUtils.isNullOrEmpty("" + warehouseIds)) {
                        for (WarehouseTagModel model : filterModel.getWarehouseList()) {
                            warehouseIds.add(model.getId());
                        }
                    }
                    map.put("warehouseId", warehouseIds);

                    if (!ToolUtils.isNullOrEmpty(batchCode)) {
                        map.put("batchCode", batchCode);//波次
                    }
                }

                remarkList.clear();
                if (filterModel.getHasRemark()) {
                    remarkList.add(1);
                }
                if (filterModel.getNoRemark()) {
                    remarkList.add(0);
                }
                if (!ToolUtils.isNullOrEmpty("" + remarkList)) {
                    map.put("remarkContainList", remarkList);
                }
            } else if (getStatusTab() == 2) {
                // 已配 tab: print and remark filters, plus warehouse, member price and batch for
                // groupType "1" in search mode; no initial-price or change-price keys are sent.
                pushStatusList.clear();
                if (filterModel.getNoPrint()) {
                    pushStatusList.add(0);
                }
                if (filterModel.getHasPrint()) {
                    pushStatusList.add(1);
                }
                if (!ToolUtils.isNullOrEmpty("" + pushStatusList)) {
                    map.put("pushStatus", pushStatusList);
                }

                remarkList.clear();
                if (filterModel.getHasRemark()) {
                    remarkList.add(1);
                }
                if (filterModel.getNoRemark()) {
                    remarkList.add(0);
                }
                if (!ToolUtils.isNullOrEmpty("" + remarkList)) {
                    map.put("remarkContainList", remarkList);
                }

                if (groupType.equals("1") && mode == searchMode) {
                    if (ToolUtils.isNullOrEmpty("" + warehouseIds)) {
                        for (WarehouseTagModel model : filterModel.getWarehouseList()) {
                            warehouseIds.add(model.getId());
                        }
                    }
                    map.put("warehouseId", warehouseIds);

                    if (!ToolUtils.isNullOrEmpty("" + memberPriceFlag)) {//是否会员价
                        map.put("memberPriceFlag", memberPriceFlag);
                    }

                    if (!ToolUtils.isNullOrEmpty(batchCode)) {
                        map.put("batchCode", batchCode);//波次
                    }
                }
            } else if (getStatusTab() == 3) {
                // 异常 tab: adds the exception type list, 6 from the takeDown flag and 2 from
                // outOfStock, alongside the print and remark filters.
                pushStatusList.clear();
                if (filterModel.getNoPrint()) {
                    pushStatusList.add(0);
                }
                if (filterModel.getHasPrint()) {
                    pushStatusList.add(1);
                }
                if (!ToolUtils.isNullOrEmpty("" + pushStatusList)) {
                    map.put("pushStatus", pushStatusList);
                }

                excTypeList.clear();
                if (filterModel.getTakeDown()) {
                    excTypeList.add(6);
                }
                if (filterModel.getOutOfStock()) {
                    excTypeList.add(2);
                }
                if (!ToolUtils.isNullOrEmpty("" + excTypeList))
                    map.put("excTypeList", excTypeList);

                remarkList.clear();
                if (filterModel.getHasRemark()) {
                    remarkList.add(1);
                }
                if (filterModel.getNoRemark()) {
                    remarkList.add(0);
                }
                if (!ToolUtils.isNullOrEmpty("" + remarkList)) {
                    map.put("remarkContainList", remarkList);
                }

                if (groupType.equals("1") && mode == searchMode) {
                    if (ToolUtils.isNullOrEmpty("" + warehouseIds)) {
                        for (WarehouseTagModel model : filterModel.getWarehouseList()) {
                            warehouseIds.add(model.getId());
                        }
                    }
                    map.put("warehouseId", warehouseIds);

                    if (!ToolUtils.isNullOrEmpty("" + changePurchasePriceFlag)) {//是否改价
                        map.put("changePurchasePriceFlag", changePurchasePriceFlag);
                    }

                    if (!ToolUtils.isNullOrEmpty("" + memberPriceFlag)) {//是否会员价
                        map.put("memberPriceFlag", memberPriceFlag);
                    }

                    if (!ToolUtils.isNullOrEmpty(batchCode)) {//波次
                        map.put("batchCode", batchCode);
                    }
                }
            } else if (getStatusTab() == 4) {
                // 取消 tab: print and remark filters and, for groupType "1" in search mode,
                // warehouse and member price; no batch code is sent.
                initPriceList.clear();
                pushStatusList.clear();
                if (filterModel.getNoPrint()) {
                    pushStatusList.add(0);
                }
                if (filterModel.getHasPrint()) {
                    pushStatusList.add(1);
                }
                if (!ToolUtils.isNullOrEmpty("" + pushStatusList)) {
                    map.put("pushStatus", pushStatusList);
                }

                remarkList.clear();
                if (filterModel.getHasRemark()) {
                    remarkList.add(1);
                }
                if (filterModel.getNoRemark()) {
                    remarkList.add(0);
                }
                if (!ToolUtils.isNullOrEmpty("" + remarkList)) {
                    map.put("remarkContainList", remarkList);
                }

                if (groupType.equals("1") && mode == searchMode) {
                    if (ToolUtils.isNullOrEmpty("" + warehouseIds)) {
                        for (WarehouseTagModel model : filterModel.getWarehouseList()) {
                            warehouseIds.add(model.getId());
                        }
                    }
                    map.put("warehouseId", warehouseIds);

                    if (!ToolUtils.isNullOrEmpty("" + memberPriceFlag)) {//是否会员价
                        map.put("memberPriceFlag", memberPriceFlag);
                    }
                }
            }

            // Customer ids are rebuilt on each call.
            erpCodeUuidList.clear();

            // With dataType 2, groupType "1" and tabs 1 to 3, the ids come from the customer
            // strip. When "-1" is selected, every listed id is sent. Otherwise only the checked
            // entries other than "-1" are sent, and dainaCustomerUserChoose is set to 1. In all
            // other cases the ids come from filterModel's ERP customer list: the checked ones, or
            // all of them when none is checked.
            if (dataType == 2 && StringUtil.isEqual(groupType, "1") && (getStatusTab() == 1 || getStatusTab() == 2 || getStatusTab() == 3)) {
                if (!selectedCustomerId.equals("-1")) {
                    map.put("dainaCustomerUserChoose", 1);
                }
                if (!ToolUtils.isNullOrEmpty("" + customerCountList)) {//客户列表切换查询
                    if (selectedCustomerId.equals("-1")) {
                        for (ErpCodeCustomerCountModel customerCountModel : customerCountList) {
                            erpCodeUuidList.add(customerCountModel.getCustomerId());
                        }
                    } else {
                        for (ErpCodeCustomerCountModel customerCountModel : customerCountList) {
                            if (customerCountModel.isChecked() && !customerCountModel.getCustomerId().equals("-1")) {//选择部分
                                erpCodeUuidList.add(customerCountModel.getCustomerId());
                            }
                        }
                    }
                }
            } else if (!ToolUtils.isNullOrEmpty("" + filterModel.getHasErpCodeCustomerList())) {
                for (ErpCodeCustomerModel model : filterModel.getHasErpCodeCustomerList()) {
                    if (model.isChecked()) {
                        erpCodeUuidList.add(model.getCustomerId());
                    }
                }
                if (ToolUtils.isNullOrEmpty("" + erpCodeUuidList)) {//默认全选
                    for (ErpCodeCustomerModel model : filterModel.getHasErpCodeCustomerList()) {
                        erpCodeUuidList.add(model.getCustomerId());
                    }
                }
            }

            if (!ToolUtils.isNullOrEmpty("" + erpCodeUuidList)) {
                map.put("erpCodeUuidList", erpCodeUuidList);
            }

            // The first true sort flag wins, in this order; e.g. only quantity small-to-large set
            // gives sortType 1, and return amount high-to-low gives 5 on the return tab and 7
            // elsewhere. With no flag set, sortType keeps its last value and no sortType key is
            // sent.
            if (filterModel.getSortBySameStyle()) {
                sortType = 0;
                map.put("sortType", sortType);
            } else if (filterModel.getQuantityOfGoodsFromSmallToLarge()) {
                sortType = 1;
                map.put("sortType", sortType);
            } else if (filterModel.getQuantityOfGoodsFromHighToLow()) {
                sortType = 2;
                map.put("sortType", sortType);
            } else if (filterModel.getPushTimeFromMorningTillNight()) {
                sortType = 3;
                map.put("sortType", sortType);
            } else if (filterModel.getPushTimeFromLateToEarly()) {
                sortType = 4;
                map.put("sortType", sortType);
            } else if (filterModel.getReturnAmountFromHighToLow()) {
                if (getStatusTab() == 0) {
                    sortType = 5;
                } else {
                    sortType = 7;
                }
                map.put("sortType", sortType);
            } else if (filterModel.getReturnAmountFromLowToHigh()) {
                if (getStatusTab() == 0) {
                    sortType = 6;
                } else {
                    sortType = 8;
                }
                map.put("sortType", sortType);
            }
        }
        // Logs the whole parameter map as JSON.
        Log.e("map请求数据2", new Gson().toJson(map));
        return map;
    }

    /**
     * Query for the tab counts. It carries the same identity keys as buildQueryMap and every
     * warehouse id from filterModel, with no search text, filter or customer keys, so the counts
     * do not follow the filters.
     */
    public ArrayMap<String, Object> buildWarehouseQueryMap() {
        // Creates filterModel if needed, because the warehouse loop below reads it.
        ensureFilterModel();

        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        if (!ToolUtils.isNullOrEmpty(erpCodeUuid)) {
            map.put("erpCodeUuid", erpCodeUuid);
        }
        map.put("groupType", groupType);
        map.put("purchaseStatusType", goodsOrderStatus);
        if (!ToolUtils.isNullOrEmpty(groupKey)) {
            map.put("groupKeyV1", groupKey);
        }

        List<Integer> wareHouseIdList = new ArrayList<>();
        for (WarehouseTagModel model : filterModel.getWarehouseList()) {
            wareHouseIdList.add(model.getId());
        }
        map.put("warehouseId", wareHouseIdList);
        return map;
    }

    /**
     * Creates filterModel lazily with the current warehouse list; later calls return the same
     * instance until a filter popup confirms a replacement.
     */
    private DistributionGoodsListPopModel ensureFilterModel() {
        if (filterModel == null) {
            filterModel = new DistributionGoodsListPopModel();
            filterModel.setWarehouseList(warehouseList);
            filterModel.init();
        }
        return filterModel;
    }

    /**
     * Checks the selected batch against the server's per-batch totals. It is skipped when no batch
     * is chosen (the label still contains 推送波次) or when groupType is not "1". The hasPrint and
     * noPrint totals come from loadPrintCounts.
     */
    public void refreshPrintCounts(int hasPrint, int noPrint) {
        if (tvBatchCount.getText().toString().contains("推送波次")) return;
        if (!StringUtil.isEqual(groupType, "1")) return;
        ArrayMap<String, Object> map1 = new ArrayMap<>();
        map1.put("batchCode", batchCode);
        map1.put("groupType", groupType);
        map1.put("purchaseStatusType", goodsOrderStatus);
        if (!ToolUtils.isNullOrEmpty(groupKey)) {
            map1.put("groupKeyV1", groupKey);
        }
        ZData.getFactory(DistributionMiners.class).getTotalByBatch(map1, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                DistributionMiners.batchCountEntity batchCountEntity = (DistributionMiners.batchCountEntity) dataMiner.getData();
                // Per-batch counts for the current status and batch; the list replaces
                // batchCountList.
                ArrayList<BatchCountModel> batchCounts = batchCountEntity.getResponseData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // A null response leaves the list empty, and the code then falls through
                        // to clearing the selection.
                        batchCountList.clear();
                        int totalBatchCount = 0;
                        if (batchCounts != null) {
                            for (BatchCountModel model : batchCounts) {
                                totalBatchCount = totalBatchCount + model.getBatchCount();
                            }
                            batchCountList = batchCounts;
                        }
                        String batchTxt = tvBatchCount.getText().toString();
                        int pos = -1;
                        for (int i = 0; i < batchCountList.size(); i++) {
                            // A batch counts as selected when its code occurs in the label text,
                            // so the label must still hold the code it was set with.
                            if (batchTxt.contains(batchCountList.get(i).getBatchCode())) {
                                pos = i;
                                batchCountList.get(i).setClick(true);
                            } else {
                                batchCountList.get(i).setClick(false);
                            }
                        }

                        if (pos != -1) {//有选中的波次
                            tvBatchCount.setText(batchCountList.get(pos).getBatchCode() + "(" + batchCountList.get(pos).getBatchCount() + ")");
                            tvBatchCount.setTextColor(getResources().getColor(R.color.color_FF5564));
                            // Example: batches A(3) and B(5) total 8. With the label at B(4), 5
                            // printed and 2 unprinted, 7 differs from 8, so the label becomes
                            // B(5); and because the old 4 differs from 5, the page reloads.
                            if (hasPrint + noPrint != totalBatchCount) {
                                int leftIndex = batchTxt.indexOf("(");
                                int rightIndex = batchTxt.indexOf(")");
                                if (leftIndex != -1 && rightIndex != -1 && leftIndex < rightIndex) {
                                    String batchNum = batchTxt.substring(leftIndex + 1, rightIndex).trim();
                                    if (!batchNum.equals("" + batchCountList.get(pos).getBatchCount())) {
                                        getSearchPageView().loadData();
                                    }
                                }
                            }
                        } else {//选中默认全部
                            // No listed batch matches the label, so the batch filter is cleared
                            // and the page reloads, unless the label is already at the default.
                            if (!tvBatchCount.getText().toString().equals("推送波次")) {
                                batchCode = "";
                                tvBatchCount.setText("推送波次");
                                tvBatchCount.setTextColor(getResources().getColor(R.color.color_333333));
                                getSearchPageView().loadData();
                            }
                        }
                    }
                });


            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                Log.e("推送波次请求出错", error.getErrorCode() + "," + error.getErrorMessage());
                return false;
            }
        }).setShowErrorToast(false).execute();

    }

    /**
     * Loads per-batch counts with the current filters but without batchCode, so every batch is
     * listed. It syncs the label the way refreshPrintCounts does, then opens the batch popup with
     * a leading 全部 entry that holds the total. A loading indicator shows while the request runs.
     */
    private void batchCountPopup() {
        ArrayMap<String, Object> map = buildQueryMap();
        if (map != null && map.containsKey("batchCode")) {
            map.remove("batchCode");
        }
        ZData.getFactory(DistributionMiners.class).getBatchCountPage(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                DistributionMiners.batchCountEntity batchCountEntity = (DistributionMiners.batchCountEntity) dataMiner.getData();
                ArrayList<BatchCountModel> batchCounts = batchCountEntity.getResponseData();

                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        batchCountList.clear();
                        int totalBatchCount = 0;
                        if (batchCounts != null) {
                            for (BatchCountModel model : batchCounts) {
                                totalBatchCount = totalBatchCount + model.getBatchCount();
                            }
                            batchCountList = batchCounts;
                        }
                        String batchTxt = tvBatchCount.getText().toString();
                        int pos = -1;

                        for (int i = 0; i < batchCountList.size(); i++) {
                            if (batchTxt.contains(batchCountList.get(i).getBatchCode())) {
                                pos = i;
                                batchCountList.get(i).setClick(true);
                            } else {
                                batchCountList.get(i).setClick(false);
                            }
                        }

                        if (pos != -1) {//有选中的波次
                            // Unlike refreshPrintCounts, a changed count for the selected batch
                            // always reloads here, whatever the printed totals are.
                            tvBatchCount.setText(batchCountList.get(pos).getBatchCode() + "(" + batchCountList.get(pos).getBatchCount() + ")");
                            tvBatchCount.setTextColor(getResources().getColor(R.color.color_FF5564));
                            int leftIndex = batchTxt.indexOf("(");
                            int rightIndex = batchTxt.indexOf(")");
                            if (leftIndex != -1 && rightIndex != -1 && leftIndex < rightIndex) {
                                String batchNum = batchTxt.substring(leftIndex + 1, rightIndex).trim();
                                if (!batchNum.equals("" + batchCountList.get(pos).getBatchCount())) {
                                    getSearchPageView().loadData();
                                }
                            }
                        } else {//选中默认全部
                            if (!tvBatchCount.getText().toString().equals("推送波次")) {
                                batchCode = "";
                                tvBatchCount.setText("推送波次");
                                tvBatchCount.setTextColor(getResources().getColor(R.color.color_333333));
                                getSearchPageView().loadData();
                            }
                        }
                        // Example: A(3) and B(5) give 全部(8) at index 0, checked only when no batch
                        // is selected, and the real batches shift to indices 1 and 2.
                        BatchCountModel batchCountModel = new BatchCountModel();
                        batchCountModel.setBatchCode("全部");
                        if (pos != -1) {
                            batchCountModel.setClick(false);
                        } else
                            batchCountModel.setClick(true);
                        batchCountModel.setBatchCount(totalBatchCount);//全部默认显示所有波次的总数
                        batchCountList.add(0, batchCountModel);

                        BatchCountPopWindow window = new BatchCountPopWindow(DistributionGoodsListActivity.this, batchCountList);
                        window.setOnConfirmListener(new BatchCountPopWindow.mOnConfirmListener() {
                            @Override
                            public void onConfirm(int pos) {
                                boolean selectFlag = false;
                                for (int i = 0; i < batchCountList.size(); i++) {
                                    batchCountList.get(i).setClick(false);
                                    if (pos == i) {
                                        batchCountList.get(i).setClick(true);
                                        selectFlag = true;
                                    }
                                }
                                // Index 0 is 全部 and clears the batch; any other index selects that
                                // batch, e.g. pos 2 sets batchCode to B and the label to B(5).
                                // Either way the page reloads.
                                if (selectFlag && pos != 0) {//第0项为全部
                                    batchCode = batchCountList.get(pos).getBatchCode();
                                    tvBatchCount.setText(batchCountList.get(pos).getBatchCode() + "(" + batchCountList.get(pos).getBatchCount() + ")");
                                    tvBatchCount.setTextColor(getResources().getColor(R.color.color_FF5564));
                                } else {
                                    batchCode = "";
                                    tvBatchCount.setText("推送波次");
                                    tvBatchCount.setTextColor(getResources().getColor(R.color.color_333333));
                                }
                                getSearchPageView().loadData();
                            }
                        });
                        window.showPopWindow(tvBatchCount);
                    }
                });


            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                Log.e("推送波次请求出错", error.getErrorCode() + "," + error.getErrorMessage());
                return false;
            }
        }).setShowErrorToast(false).showLoading(this, "加载中...").execute();
    }

    @OnClick({R.id.tv_search_type, R.id.ll_model_switch, R.id.iv_search, R.id.tv_type, R.id.tv_return_change_price,
            R.id.tv_is_receive, R.id.tv_unique_change_price, R.id.tv_exec_type, R.id.tv_has_remark, R.id.tv_all_print,
            R.id.tv_no_print, R.id.tv_has_print, R.id.img_custom, R.id.tv_batchCount, R.id.tv_custom_all,
            R.id.tv_member_price, R.id.tv_price_desc, R.id.tv_price_desc2})
    public void onViewClicked(View view) {
        // Makes sure filterModel exists, because several click branches below write to it
        // directly.
        ensureFilterModel();

        switch (view.getId()) {
            case R.id.img_custom:
                showCustomerCountPopup();
                break;
            case R.id.iv_search:
                // In search mode the icon reloads the page. In scan mode it opens the camera
                // scanner with request code 100 and passes the SCAN_RESULT extra of an OK result
                // to the scan page as its keyword.
                if (mode == searchMode) {
                    getSearchPageView().loadData();
                } else {
                    ActivityFunction.requestScanCode(this, 100, new BaseActivity.OnActivityResultListener() {
                        @Override
                        public void onResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                            if (resultCode == RESULT_OK && requestCode == 100) {
                                String scanCode = data.getStringExtra("SCAN_RESULT");
                                getScanPageView().setSearchKeyword(scanCode);
                            }
                        }
                    });
                }
                break;
            case R.id.ll_model_switch:
                // Taps within one second of the last accepted tap are ignored; e.g. taps at 1000
                // ms and 1800 ms switch the mode once, and a third tap at 2100 ms switches it
                // again.
                long nowTime = System.currentTimeMillis();
                if (nowTime - lastClickTime > 1 * 1000) {
                    lastClickTime = nowTime;
                    switchMode();
                }
                break;
            // All: both print flags are on, and only this chip of the three is highlighted.
            case R.id.tv_all_print:
                tvAllPrint.setBackground(getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_24dp));
                tvNoPrint.setBackground(getResources().getDrawable(R.drawable.bg_radius_border_cccccc_24dp));
                tvHasPrint.setBackground(getResources().getDrawable(R.drawable.bg_radius_border_cccccc_24dp));

                tvAllPrint.setTextColor(getResources().getColor(R.color.color_FF5564));
                tvNoPrint.setTextColor(getResources().getColor(R.color.color_333333));
                tvHasPrint.setTextColor(getResources().getColor(R.color.color_333333));

                filterModel.setNoPrint(true);
                filterModel.setHasPrint(true);
                getSearchPageView().loadData();
                break;
            case R.id.tv_batchCount:
                batchCountPopup();
                break;
            case R.id.tv_custom_all:
                // Before refreshCustomerList has installed an adapter there is no strip to reset.
                if (customerCountAdapter == null) {
                    break;
                }
                // Unchecks every customer, scrolls back to the start and reloads the page and the
                // tab counts.
                selectedCustomerId = "-1";
                tvCustomAll.setTextColor(getResources().getColor(R.color.color_FF5564));
                for (int i = 0; i < customerCountList.size(); i++) {
                    customerCountList.get(i).setChecked(false);
                }
                customerCountAdapter.setCustomerCounts(customerCountList);
                ((LinearLayoutManager) rvCustomer.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                getSearchPageView().loadData();
                refreshOrders(false);
                break;
            case R.id.tv_exec_type:
                showExecTypePopup(tvExecType);
                break;
            // Printed only: hasPrint on and noPrint off.
            case R.id.tv_has_print:
                tvAllPrint.setBackground(getResources().getDrawable(R.drawable.bg_radius_border_cccccc_24dp));
                tvNoPrint.setBackground(getResources().getDrawable(R.drawable.bg_radius_border_cccccc_24dp));
                tvHasPrint.setBackground(getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_24dp));

                tvAllPrint.setTextColor(getResources().getColor(R.color.color_333333));
                tvNoPrint.setTextColor(getResources().getColor(R.color.color_333333));
                tvHasPrint.setTextColor(getResources().getColor(R.color.color_FF5564));

                filterModel.setHasPrint(true);
                filterModel.setNoPrint(false);
                getSearchPageView().loadData();
                break;
            case R.id.tv_has_remark://是否包含备注
                showRemarkFilter(tvHasRemark);
                break;
            case R.id.tv_is_receive://是否收货
                showReceivePopup(tvIsReceive);
                break;
            case R.id.tv_member_price:
                showMemberPricePopup(tvMemberPrice);
                break;
            // Unprinted only: noPrint on and hasPrint off.
            case R.id.tv_no_print:
                tvAllPrint.setBackground(getResources().getDrawable(R.drawable.bg_radius_border_cccccc_24dp));
                tvNoPrint.setBackground(getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_24dp));
                tvHasPrint.setBackground(getResources().getDrawable(R.drawable.bg_radius_border_cccccc_24dp));

                tvAllPrint.setTextColor(getResources().getColor(R.color.color_333333));
                tvNoPrint.setTextColor(getResources().getColor(R.color.color_FF5564));
                tvHasPrint.setTextColor(getResources().getColor(R.color.color_333333));

                filterModel.setNoPrint(true);
                filterModel.setHasPrint(false);
                getSearchPageView().loadData();
                break;
            case R.id.tv_price_desc:
            case R.id.tv_price_desc2:
                // Cycles 0 (none), 1 (ascending), 2 (descending) and back to 0, updates the arrow
                // on both price labels and posts the state as a sticky PriceDescEvent; no reload
                // is started here.
                if (priceSortState == 0) {
                    priceSortState = 1;
                    tvPriceDesc.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.sort_up), null);
                    tvPriceDesc2.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.sort_up), null);
                } else if (priceSortState == 1) {
                    priceSortState = 2;
                    tvPriceDesc.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.sort_down), null);
                    tvPriceDesc2.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.sort_down), null);
                } else {
                    priceSortState = 0;
                    tvPriceDesc.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvPriceDesc2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                EventBus.getDefault().postSticky(new PriceDescEvent(priceSortState));

                break;
            case R.id.tv_return_change_price://是否改价
                showReturnChangePricePopup(tvReturnChangePrice);
                break;
            case R.id.tv_search_type:
                showSearchTypePopup(tvSearchType);
                break;
            case R.id.tv_type:
                showTagPopup(tvType);
                break;
            case R.id.tv_unique_change_price:
                showUniqueChangePricePopup();
                break;
            default:
                break;
        }
    }

    /**
     * Toggles between search and scan mode. Leaving scan mode with scanned goods asks first;
     * confirming resets the scan page and reports its count before the switch. setupModeViews then
     * resets the filter model and the newly shown page, and the filter button is visible only in
     * search mode.
     */
    private void switchMode() {
        if (mode == scanMode && (getScanPageView().getGoodsNum() > 0)) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("已存在扫描数据，将");
            builder.append(CharSequenceUtil.colorText("清空数据", ColorUtil.parseColor("#EE1B1B")));
            builder.append("并切换模式");
            ZTipDialog.create(DistributionGoodsListActivity.this).setContent(builder).setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mode == scanMode) {
                        getScanPageView().reset();
                        EventBus.getDefault().post(new DistributionGoodsTabEvent(goodsOrderStatus, getScanPageView().getGoodsNum()));
                    }
                    mode = mode == searchMode ? scanMode : searchMode;
                    if (mode == searchMode) {
                        tvSure.setVisibility(View.VISIBLE);
                    } else {
                        tvSure.setVisibility(View.INVISIBLE);
                    }
                    setupModeViews();
                    updateTabVisibility();
                }
            }).show();
        } else {
            mode = mode == searchMode ? scanMode : searchMode;
            if (mode == searchMode) {
                tvSure.setVisibility(View.VISIBLE);
            } else {
                tvSure.setVisibility(View.INVISIBLE);
            }
            setupModeViews();
        }
        // Runs in both branches. In the dialog branch it runs before confirmation, so it lays out
        // the unchanged mode, and the dialog makes its own call once confirmed.
        updateTabVisibility();
    }

    /**
     * Opens only when the current page offers more than one search type. Choosing a type updates
     * the label, the input hint and the page's current type; buildQueryMap later maps the label
     * back to the type.
     */
    private void showSearchTypePopup(View view) {
        ArrayList<SearchTypeBean> list = mode == searchMode ? getSearchPageView().getSearchTypeList() : getScanPageView().getSearchTypeList();
        if (ListUtil.getListSize(list) > 1) {

            searchTypePopWindow = new SearchTypePopupWindow(this);
            searchTypePopWindow.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
                @Override
                public void onItemClick(View view, SearchTypeBean searchTypeBean) {
                    if (mode == searchMode) {
                        etSearch.setHint("请输入搜索内容");
                    } else {
                        etSearch.setHint("请输入/扫描" + searchTypeBean.getSearchTypeStr());
                    }
                    tvSearchType.setText(searchTypeBean.getSearchTypeStr());
                    if (mode == searchMode) {
                        getSearchPageView().setCurSearchType(searchTypeBean);
                    } else {
                        getScanPageView().setCurSearchType(searchTypeBean);
                    }
                }
            });

            searchTypePopWindow.setSearchTypes(list);
            searchTypePopWindow.showAt(view);
        }
    }

    private void showTagPopup(View view) {
        // The default label 标签 opens with nothing checked; otherwise the popup starts from
        // afterSaleTypeList as the last buildQueryMap or resetFilterState left it.
        if (StringUtil.isEqual("标签", tvType.getText().toString())) {//未选中时初始选中
            tagPopWindow = new DistributionTagPopWindow(this, new ArrayList<>());
        } else {
            tagPopWindow = new DistributionTagPopWindow(this, afterSaleTypeList);
        }
        tagPopWindow.setConfirmListener(new DistributionTagPopWindow.mOnConfirmListener() {
            @Override
            public void onConfirm(ArrayList<Integer> list) {
                // An empty choice turns all three return types back on and restores 标签. Otherwise
                // only the chosen codes stay on and the label joins their names, e.g. [3, 5] gives
                // 取消备货,线下退货.
                if (ListUtil.isListEmpty(list)) {
                    tvType.setText("标签");
                    tvType.setTextColor(getResources().getColor(R.color.color_333333));
                    filterModel.setReturnGoods(true);
                    filterModel.setCancelReturnGoods(true);
                    filterModel.setOfflineReturnGoods(true);
                } else {
                    filterModel.setReturnGoods(false);
                    filterModel.setCancelReturnGoods(false);
                    filterModel.setOfflineReturnGoods(false);
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    if (list.contains(2)) {
                        filterModel.setReturnGoods(true);
                        builder.append("退货");
                    }
                    if (list.contains(3)) {
                        filterModel.setCancelReturnGoods(true);
                        if (StringUtil.isNotEmpty(builder.toString()))
                            builder.append(",");
                        builder.append("取消备货");
                    }
                    if (list.contains(5)) {
                        filterModel.setOfflineReturnGoods(true);
                        if (StringUtil.isNotEmpty(builder.toString()))
                            builder.append(",");
                        builder.append("线下退货");
                    }
                    tvType.setText(builder);
                    tvType.setTextColor(getResources().getColor(R.color.color_FF5564));
                }
                getSearchPageView().loadData();
            }
        });
        tagPopWindow.show(view);
    }

    /**
     * Return change-price filter: 全部 (-1) sets changeRefundPriceFlag to null, 已改价 sets 1 and 未改价
     * sets 0. Items are pre-checked when the label contains their text; 全部 is also checked while
     * the label is at its default.
     */
    private void showReturnChangePricePopup(View view) {
        pullDownPopWindow = new PullDownTypePopupWindow(this);
        ArrayList<PullDownTypeBean> pullDownTypeBeans = new ArrayList<>();
        PullDownTypeBean pullDownTypeBean1;
        if (tvReturnChangePrice.getText().toString().equals("是否改价")) {
            pullDownTypeBean1 = new PullDownTypeBean("全部", -1, true);
        } else {
            pullDownTypeBean1 = new PullDownTypeBean("全部", -1, false);
        }

        PullDownTypeBean pullDownTypeBean2 = new PullDownTypeBean("已改价", 1, false);
        PullDownTypeBean pullDownTypeBean3 = new PullDownTypeBean("未改价", 0, false);
        pullDownTypeBeans.add(pullDownTypeBean1);
        pullDownTypeBeans.add(pullDownTypeBean2);
        pullDownTypeBeans.add(pullDownTypeBean3);

        for (PullDownTypeBean bean : pullDownTypeBeans) {
            if (tvReturnChangePrice.getText().toString().contains("" + bean.getPullDownTypeStr())) {
                bean.setCheckTag(true);
            }
        }
        pullDownPopWindow.setOnItemClickListener(new PullDownTypePopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, PullDownTypeBean pullDownTypeBean) {
                if (pullDownTypeBean.getType() == -1) {
                    changeRefundPriceFlag = null;
                    tvReturnChangePrice.setText("是否改价");
                    tvReturnChangePrice.setTextColor(getResources().getColor(R.color.color_333333));
                } else {
                    if (pullDownTypeBean.getType() == 0) {
                        changeRefundPriceFlag = 0;
                    } else {
                        changeRefundPriceFlag = 1;
                    }
                    tvReturnChangePrice.setText(pullDownTypeBean.getPullDownTypeStr());
                    tvReturnChangePrice.setTextColor(getResources().getColor(R.color.color_FF5564));
                }
                getSearchPageView().loadData();
            }
        });
        pullDownPopWindow.setData(pullDownTypeBeans);
        pullDownPopWindow.showAtAnchor(view);
    }

    /**
     * Receive filter: 全部 (-1) sets receiveFlag to null; otherwise receiveFlag takes the item's
     * type, 1 for 已收货 and 0 for 未收货. Items are pre-checked by label text.
     */
    private void showReceivePopup(View view) {
        pullDownPopWindow = new PullDownTypePopupWindow(this);
        ArrayList<PullDownTypeBean> pullDownTypeBeans2 = new ArrayList<>();
        PullDownTypeBean pullDownTypeBean1_2;
        if (tvIsReceive.getText().toString().equals("是否收货")) {
            pullDownTypeBean1_2 = new PullDownTypeBean("全部", -1, true);
        } else {
            pullDownTypeBean1_2 = new PullDownTypeBean("全部", -1, false);
        }
        PullDownTypeBean pullDownTypeBean2_2 = new PullDownTypeBean("已收货", 1, false);
        PullDownTypeBean pullDownTypeBean3_2 = new PullDownTypeBean("未收货", 0, false);
        pullDownTypeBeans2.add(pullDownTypeBean1_2);
        pullDownTypeBeans2.add(pullDownTypeBean2_2);
        pullDownTypeBeans2.add(pullDownTypeBean3_2);

        for (PullDownTypeBean bean : pullDownTypeBeans2) {
            if (tvIsReceive.getText().toString().contains("" + bean.getPullDownTypeStr())) {
                bean.setCheckTag(true);
            }
        }
        pullDownPopWindow.setOnItemClickListener(new PullDownTypePopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, PullDownTypeBean pullDownTypeBean) {
                if (pullDownTypeBean.getType() == -1) {
                    receiveFlag = null;
                    tvIsReceive.setText("是否收货");
                    tvIsReceive.setTextColor(getResources().getColor(R.color.color_333333));
                } else {
                    receiveFlag = pullDownTypeBean.getType();
                    tvIsReceive.setText(pullDownTypeBean.getPullDownTypeStr());
                    tvIsReceive.setTextColor(getResources().getColor(R.color.color_FF5564));
                }
                getSearchPageView().loadData();
            }
        });
        pullDownPopWindow.setData(pullDownTypeBeans2);
        pullDownPopWindow.showAtAnchor(view);
    }

    /**
     * Unique-code price popup that combines the change-price state, the initial-price choice and
     * member price into one label. The option list is built once from the label text and
     * afterwards reused as it was confirmed.
     */
    private void showUniqueChangePricePopup() {

        if (uniquePriceList.isEmpty()) {
            PullDownTypeBean pullDownTypeBean1;
            if (tvUniqueChangePrice.getText().toString().contains("是否改价")) {
                pullDownTypeBean1 = new PullDownTypeBean("全部", -1, true);
            } else {
                pullDownTypeBean1 = new PullDownTypeBean("全部", -1, false);
            }
            PullDownTypeBean pullDownTypeBean2;
            if (tvUniqueChangePrice.getText().toString().contains("已改价")) {
                pullDownTypeBean2 = new PullDownTypeBean("已改价", 1, true);
            } else {
                pullDownTypeBean2 = new PullDownTypeBean("已改价", 1, false);
            }
            PullDownTypeBean pullDownTypeBean3;
            if (tvUniqueChangePrice.getText().toString().contains("未改价")) {
                pullDownTypeBean3 = new PullDownTypeBean("未改价", 0, true);
            } else {
                pullDownTypeBean3 = new PullDownTypeBean("未改价", 0, false);
            }
            PullDownTypeBean pullDownTypeBean4_2;
            if (tvUniqueChangePrice.getText().toString().contains("改价中")) {
                pullDownTypeBean4_2 = new PullDownTypeBean("改价中", 2, true);
            } else {
                pullDownTypeBean4_2 = new PullDownTypeBean("改价中", 2, false);
            }
            uniquePriceList.add(pullDownTypeBean1);
            uniquePriceList.add(pullDownTypeBean2);
            uniquePriceList.add(pullDownTypeBean3);
            uniquePriceList.add(pullDownTypeBean4_2);
        }

        changePricePopWindow = new ChangePricePopWindow(DistributionGoodsListActivity.this, uniquePriceList,
                filterModel.getNoInitialPrice(), filterModel.getHasInitialPrice(), priceFlag, memberPriceFlag != null);
        changePricePopWindow.setOnConfirmListener(new ChangePricePopWindow.mOnConfirmListener() {
            @Override
            public void onConfirm(ArrayList<PullDownTypeBean> list, boolean noInitialPrice, boolean hasInitialPrice,
                                  boolean priceSelectFlg, boolean memberPriceSelectFlg) {
                // Member price is either on (1) or off (null) here; this popup never sets 0.
                priceFlag = priceSelectFlg;
                memberPriceFlag = memberPriceSelectFlg ? 1 : null;
                initPriceList.clear();
                filterModel.setHasInitialPrice(hasInitialPrice);
                filterModel.setNoInitialPrice(noInitialPrice);

                if (filterModel.getHasInitialPrice()) {
                    initPriceList.add(1);
                }
                if (filterModel.getNoInitialPrice()) {
                    initPriceList.add(0);
                }

                String prefixTxt = "";
                String txt = "";
                // The last checked option decides: 全部 clears changePurchasePriceFlag and shows
                // 是否改价, and any other option sets the flag to its type and shows its name.
                for (PullDownTypeBean bean : list) {
                    if (bean.isCheckTag()) {
                        if (bean.getPullDownTypeStr().equals("全部")) {
                            changePurchasePriceFlag = null;
                            txt = "是否改价";
                        } else {
                            changePurchasePriceFlag = bean.getType();
                            txt = bean.getPullDownTypeStr();
                        }
                    }
                }

                //只选了一种采购价时追加到文案
                if ((!initPriceList.contains(1) && initPriceList.contains(0))
                        || (initPriceList.contains(1) && !initPriceList.contains(0))) {
                    // An initial-price choice is appended only when exactly one of the two is on,
                    // and it replaces the default text; e.g. 已改价 with only hasInitialPrice gives
                    // 已改价,采购价¥0.01, and 全部 with only noInitialPrice gives 正常采购价.
                    if (initPriceList.contains(1)) {
                        if (txt.contains("是否改价"))
                            txt = "";
                        if (txt.isEmpty())
                            txt = "采购价¥0.01";
                        else
                            txt = txt + ",采购价¥0.01";
                    }
                    if (initPriceList.contains(0)) {
                        if (txt.contains("是否改价"))
                            txt = "";
                        if (txt.isEmpty())
                            txt = "正常采购价";
                        else
                            txt = txt + ",正常采购价";
                    }
                }

                // Member price is appended last and drops the default text; e.g. 已改价,采购价¥0.01
                // becomes 已改价,采购价¥0.01,会员价, and 是否改价 becomes just 会员价.
                if (memberPriceFlag != null) {
                    if (!txt.contains("是否改价")) {
                        prefixTxt = txt;
                    }

                    if (prefixTxt.isEmpty())
                        txt = "会员价";
                    else
                        txt = prefixTxt + ",会员价";

                }

                // The default text 是否改价 stays grey; any other combination is shown in red.
                tvUniqueChangePrice.setText(txt);//是否改价
                if (txt.equals("是否改价"))
                    tvUniqueChangePrice.setTextColor(getResources().getColor(R.color.color_333333));
                else
                    tvUniqueChangePrice.setTextColor(getResources().getColor(R.color.color_FF5564));
                uniquePriceList = list;//选中项
                getSearchPageView().loadData();
            }
        });
        changePricePopWindow.showAt(tvUniqueChangePrice);
    }

    /**
     * Member price filter: 全部 sets memberPriceFlag to null, 会员价 to 1 and 非会员价 to 0. The check
     * marks come from the flag, not from the label.
     */
    private void showMemberPricePopup(View view) {
        pullDownPopWindow = new PullDownTypePopupWindow(this);
        ArrayList<PullDownTypeBean> ItemList = new ArrayList<>();
        PullDownTypeBean pullDownTypeBean1 = new PullDownTypeBean("全部", -1, memberPriceFlag == null ? true : false);
        PullDownTypeBean pullDownTypeBean2 = new PullDownTypeBean("会员价", 1, memberPriceFlag != null && memberPriceFlag == 1 ? true : false);
        PullDownTypeBean pullDownTypeBean3 = new PullDownTypeBean("非会员价", 0, memberPriceFlag != null && memberPriceFlag == 0 ? true : false);
        ItemList.add(pullDownTypeBean1);
        ItemList.add(pullDownTypeBean2);
        ItemList.add(pullDownTypeBean3);

        pullDownPopWindow.setOnItemClickListener(new PullDownTypePopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, PullDownTypeBean pullDownTypeBean) {
                if (pullDownTypeBean.getType() == -1) {
                    memberPriceFlag = null;
                    tvMemberPrice.setText("是否会员价");
                    tvMemberPrice.setTextColor(getResources().getColor(R.color.color_333333));
                } else {
                    memberPriceFlag = pullDownTypeBean.getType();
                    tvMemberPrice.setText(pullDownTypeBean.getPullDownTypeStr());
                    tvMemberPrice.setTextColor(getResources().getColor(R.color.color_FF5564));
                }
                getSearchPageView().loadData();
            }
        });
        pullDownPopWindow.setData(ItemList);
        pullDownPopWindow.showAtAnchor(view);
    }

    /**
     * Remark filter, pre-checked from the label. 包含备注 is checked by elimination, because its text
     * also occurs inside 是否包含备注 and 未包含备注, so a contains test would match those too.
     */
    private void showRemarkFilter(View view) {
        pullDownPopWindow = new PullDownTypePopupWindow(this);
        String filterTxt = "" + tvHasRemark.getText().toString();
        ArrayList<PullDownTypeBean> ItemList = new ArrayList<>();
        boolean famliy = false;
        PullDownTypeBean pullDownTypeBean1, pullDownTypeBean2, pullDownTypeBean3;
        if (filterTxt.contains("是否包含备注")) {//全选
            pullDownTypeBean1 = new PullDownTypeBean("全部", -1, true);
            famliy = true;
        } else {
            pullDownTypeBean1 = new PullDownTypeBean("全部", -1, false);
        }
        if (filterTxt.contains("未包含备注")) {
            pullDownTypeBean3 = new PullDownTypeBean("未包含备注", 0, true);
            famliy = true;
        } else {
            pullDownTypeBean3 = new PullDownTypeBean("未包含备注", 0, false);
        }

        if (!famliy) {
            pullDownTypeBean2 = new PullDownTypeBean("包含备注", 1, true);
        } else {
            pullDownTypeBean2 = new PullDownTypeBean("包含备注", 1, false);
        }

        ItemList.add(pullDownTypeBean1);
        ItemList.add(pullDownTypeBean2);
        ItemList.add(pullDownTypeBean3);

        pullDownPopWindow.setOnItemClickListener(new PullDownTypePopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, PullDownTypeBean pullDownTypeBean) {
                // 全部 turns both remark flags on, 包含备注 keeps only hasRemark, and 未包含备注 keeps only
                // noRemark.
                if (pullDownTypeBean.getType() == -1) {
                    tvHasRemark.setText("是否包含备注");
                    tvHasRemark.setTextColor(getResources().getColor(R.color.color_333333));
                    filterModel.setNoRemark(true);
                    filterModel.setHasRemark(true);
                } else {
                    if (pullDownTypeBean.getType() == 1) {
                        filterModel.setNoRemark(false);
                        filterModel.setHasRemark(true);
                    } else {//未包含
                        filterModel.setNoRemark(true);
                        filterModel.setHasRemark(false);
                    }
                    tvHasRemark.setText(pullDownTypeBean.getPullDownTypeStr());
                    tvHasRemark.setTextColor(getResources().getColor(R.color.color_FF5564));
                }
                getSearchPageView().loadData();
            }
        });
        pullDownPopWindow.setData(ItemList);
        pullDownPopWindow.showAtAnchor(view);
    }

    /**
     * Exception type filter on the 异常 tab: 全部 keeps both types, 缺货 (2) keeps only outOfStock, and
     * 下架 (6) keeps only takeDown. Items are pre-checked by label text.
     */
    private void showExecTypePopup(View view) {
        pullDownPopWindow = new PullDownTypePopupWindow(this);

        ArrayList<PullDownTypeBean> list = new ArrayList<>();
        PullDownTypeBean pullDownTypeBean1;
        if (tvExecType.getText().toString().equals("异常类型")) {
            pullDownTypeBean1 = new PullDownTypeBean("全部", -1, true);
        } else {
            pullDownTypeBean1 = new PullDownTypeBean("全部", -1, false);
        }

        PullDownTypeBean pullDownTypeBean2 = new PullDownTypeBean("缺货", 2, false);
        PullDownTypeBean pullDownTypeBean3 = new PullDownTypeBean("下架", 6, false);
        list.add(pullDownTypeBean1);
        list.add(pullDownTypeBean2);
        list.add(pullDownTypeBean3);

        for (PullDownTypeBean bean : list) {
            if (tvExecType.getText().toString().contains("" + bean.getPullDownTypeStr())) {
                bean.setCheckTag(true);
            }
        }
        pullDownPopWindow.setOnItemClickListener(new PullDownTypePopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, PullDownTypeBean pullDownTypeBean) {
                if (pullDownTypeBean.getType() == -1) {
                    tvExecType.setText("异常类型");
                    tvExecType.setTextColor(getResources().getColor(R.color.color_333333));
                    filterModel.setTakeDown(true);
                    filterModel.setOutOfStock(true);
                } else {
                    if (pullDownTypeBean.getType() == 2) {
                        filterModel.setTakeDown(false);
                        filterModel.setOutOfStock(true);
                    } else {//下架
                        filterModel.setTakeDown(true);
                        filterModel.setOutOfStock(false);
                    }
                    tvExecType.setText(pullDownTypeBean.getPullDownTypeStr());
                    tvExecType.setTextColor(getResources().getColor(R.color.color_FF5564));
                }
                getSearchPageView().loadData();
            }
        });
        pullDownPopWindow.setData(list);
        pullDownPopWindow.showAtAnchor(view);
    }

    /**
     * Popup form of the customer strip. "-1" unchecks everyone; another id checks only that
     * customer and scrolls the strip to it. Either way the page and the tab counts reload.
     */
    private void showCustomerCountPopup() {
        new DistributionCustomCountPopupWindow(DistributionGoodsListActivity.this, customerCountList, selectedCustomerId).setListener(new DistributionCustomCountPopupWindow.onClickListener() {
            @Override
            public void onCustomerSelected(String customId) {
                Log.e("id===", "" + customId);
                int pos = -1;
                if (customId.equals("-1")) {
                    selectedCustomerId = "-1";
                    for (int n = 0; n < customerCountList.size(); n++) {
                        customerCountList.get(n).setChecked(false);
                    }
                } else {
                    for (int i = 0; i < customerCountList.size(); i++) {
                        if (customerCountList.get(i).getCustomerId().equals(customId)) {
                            selectedCustomerId = customId;
                            customerCountList.get(i).setChecked(true);
                            pos = i;
                        } else {
                            customerCountList.get(i).setChecked(false);
                        }
                    }
                }
                if (customerCountAdapter != null)
                    customerCountAdapter.setCustomerCounts(customerCountList);
                LinearLayoutManager layoutManager = (LinearLayoutManager) rvCustomer.getLayoutManager();
                if (customId.equals("-1")) {
                    tvCustomAll.setTextColor(getResources().getColor(R.color.color_FF5564));
                    layoutManager.scrollToPositionWithOffset(0, 0);//默认全部
                } else {
                    tvCustomAll.setTextColor(getResources().getColor(R.color.color_333333));
                    layoutManager.scrollToPositionWithOffset(pos, 0);
                }
                getSearchPageView().loadData();
                refreshOrders(false);
            }
        });
    }

    /**
     * Fetches the five tab counts with buildWarehouseQueryMap and hands the record to callBack on
     * the main thread; with no callBack the counts are stored and the tab labels rebuilt. A
     * callBack can receive a null record and has to handle it.
     */
    public void loadOrderList(boolean afterSale, ReturnGoodsScanDataUtil.IDistributionGoodsTabCallBack callBack) {
        ZData.getFactory(DistributionMiners.class).countPurchaseRecord(buildWarehouseQueryMap(), new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                DistributionMiners.countPurchaseRecordEntity countEntity = (DistributionMiners.countPurchaseRecordEntity) dataMiner.getData();
                CountPurchaseRecord record = countEntity.getResponseData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onPurchaseRecordSelected(record);
                        } else if (record != null) {
                            returnCount = record.getRefundCount();
                            waitDistributionCount = record.getUndistributedCount();
                            distributedCount = record.getDistributedCount();
                            errorCount = record.getExpCount();
                            cancelCount = record.getCancelCount();
                            resetFilterStateTabs();
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // Failures are only logged, and the tab labels keep their counts.
                Log.e("查询配货商品统计失败:::", error.getErrorCode() + "-" + error.getErrorMessage());
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    /**
     * Refreshes the tab counts through the default handling in loadOrderList.
     */
    public void refreshOrders(boolean autoSelectFlag) {
        loadOrderList(autoSelectFlag, null);
    }

    /**
     * Loads this group's ERP customers into filterModel's customer list, where buildQueryMap reads
     * the checked ones. With dataType 2 only the customer whose id matches the intent's
     * erpCodeUuid is checked, or none when that id is empty.
     */
    private void loadErpCustomers() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("groupKeyV1", groupKey);
        map.put("groupType", groupType);
        ZData.getFactory(DistributionMiners.class).getErpCodeCustomerList(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                DistributionMiners.erpCodeCustomerEntity erpCodeCustomerEntity = (DistributionMiners.erpCodeCustomerEntity) dataMiner.getData();
                List<ErpCodeCustomerModel> customerModelList = erpCodeCustomerEntity.getResponseData();
                erpCustomerList = customerModelList;//小b客户
                // If filterModel does not exist yet, the list is only kept in erpCustomerList.
                if (filterModel != null) {
                    filterModel.setHasErpCodeCustomerList(erpCustomerList);//小b客户
                    if (dataType == 2) {
                        for (ErpCodeCustomerModel model : erpCustomerList) {
                            if (!ToolUtils.isNullOrEmpty(erpCodeUuid)) {
                                if (erpCodeUuid.equals("" + model.getCustomerId())) {
                                    model.setChecked(true);
                                } else {
                                    model.setChecked(false);
                                }
                            } else {
                                model.setChecked(false);
                            }
                        }
                        filterModel.setHasErpCodeCustomerList(erpCustomerList);//小b客户
                    }
                }
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                Log.e("小b客户列表请求出错", error.getErrorCode() + "," + error.getErrorMessage());
                return false;
            }
        }).setShowErrorToast(false).execute();

    }

    /**
     * Loads the warehouse list with state 0 and kinds "1", unchecks every entry on the main thread
     * and then calls callBack. On error warehouseList keeps its earlier contents and callBack
     * still runs.
     */
    public void loadWarehouses(WarehouseListCallback callBack) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("state", 0);
        map.put("kinds", "1");
        ZData.getFactory(ViewDocumentsMiners.class).getWarehouseList(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        ViewDocumentsMiners.WarehouseTagEntity warehouseTagEntity = (ViewDocumentsMiners.WarehouseTagEntity) dataMiner.getData();
                        // Replaces the list object itself; a filterModel created earlier keeps
                        // whatever list it was given until resetFilterState hands it this one.
                        warehouseList = warehouseTagEntity.getResponseData();
                        for (WarehouseTagModel model : warehouseList) {
                            model.setChecked(false);
                        }
                        if (callBack != null) {
                            callBack.onLoaded();
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                Log.e("请求出错", error.getErrorCode() + "," + error.getErrorMessage());
                if (callBack != null) {
                    callBack.onLoaded();
                }
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    /**
     * Rebuilds the customer strip from customerCountList on the UI thread. The strip is hidden
     * with one customer or fewer. The intent's customer is auto-selected once, and the selected id
     * is checked and scrolled to. A previously selected customer that is no longer in the list
     * falls back to all, with a reload and the strip hidden.
     */
    public void refreshCustomerList() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                llCustom.setVisibility(View.VISIBLE);
                if (ToolUtils.isNullOrEmpty("" + customerCountList) || customerCountList.size() <= 1) {
                    llCustom.setVisibility(View.GONE);
                }
                int pos = -1;
                for (int i = 0; i < customerCountList.size(); i++) {
                    // Only while nothing is selected and before the first match: e.g. an
                    // erpCodeUuid of C7 that appears in the list becomes selectedCustomerId, and
                    // auto-selection stops for good.
                    if (autoSelectCustomer && !ToolUtils.isNullOrEmpty(erpCodeUuid) && selectedCustomerId.equals("-1")) {
                        if (customerCountList.get(i).getCustomerId().equals(erpCodeUuid)) {//首次进入时自动选中传入的客户
                            autoSelectCustomer = false;
                            selectedCustomerId = customerCountList.get(i).getCustomerId();
                        }
                    }
                    if (customerCountList.get(i).getCustomerId().equals(selectedCustomerId)) {
                        customerCountList.get(i).setChecked(true);
                        pos = i;
                    } else {
                        customerCountList.get(i).setChecked(false);
                    }
                }

                // Captured before the fallback below, so a vanished selection can be told apart
                // from a choice of all that was already in place.
                boolean customerWasSelected = !selectedCustomerId.equals("-1");
                if (pos == -1) {//默认全部
                    selectedCustomerId = "-1";
                }

                // A new adapter is created on each call, and the click listener below is set on it
                // again.
                customerCountAdapter = new DistributionErpCodeCustomerCountPopAdapter(DistributionGoodsListActivity.this, customerCountList);
                rvCustomer.setAdapter(customerCountAdapter);

                LinearLayoutManager layoutManager = (LinearLayoutManager) rvCustomer.getLayoutManager();
                Log.e("xxxxxxxxxxxxxxx-index", "" + pos);
                if (pos != -1) {
                    layoutManager.scrollToPositionWithOffset(pos, 0);
                    tvCustomAll.setTextColor(getResources().getColor(R.color.color_333333));
                } else {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                    if (customerWasSelected) {
                        selectedCustomerId = "-1";
                        tvCustomAll.setTextColor(getResources().getColor(R.color.color_333333));
                        getSearchPageView().loadData();
                        refreshOrders(false);
                        llCustom.setVisibility(View.GONE);
                    } else
                        tvCustomAll.setTextColor(getResources().getColor(R.color.color_FF5564));
                }

                customerCountAdapter.setOnItemClickListener(new DistributionErpCodeCustomerCountPopAdapter.OnItemClickListener() {
                    @Override
                    public void onCustomerClick(String erpCodeUuid) {
                        // Tapping a strip entry checks only that customer and scrolls to it; the
                        // "-1" entry selects all. The page and the tab counts then reload.
                        int index = 0;
                        for (int i = 0; i < customerCountList.size(); i++) {
                            if (customerCountList.get(i).getCustomerId().equals(erpCodeUuid)) {
                                selectedCustomerId = customerCountList.get(i).getCustomerId();
                                customerCountList.get(i).setChecked(true);
                                index = i;
                            } else {
                                customerCountList.get(i).setChecked(false);
                            }
                        }

                        customerCountAdapter.setCustomerCounts(customerCountList);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) rvCustomer.getLayoutManager();
                        if (erpCodeUuid.equals("-1")) {
                            layoutManager.scrollToPositionWithOffset(0, 0);//默认全部
                            tvCustomAll.setTextColor(getResources().getColor(R.color.color_FF5564));
                        } else {
                            layoutManager.scrollToPositionWithOffset(index, 0);
                            tvCustomAll.setTextColor(getResources().getColor(R.color.color_333333));
                        }
                        getSearchPageView().loadData();
                        refreshOrders(false);
                    }
                });
            }
        });
    }

    /**
     * Clears the batch filter, restores the default label and reloads the page.
     */
    private void resetBatchView() {
        batchCode = "";
        tvBatchCount.setText("推送波次");
        tvBatchCount.setTextColor(getResources().getColor(R.color.color_333333));
        getSearchPageView().loadData();
    }

    /**
     * Page view for the current tab in the search pager; it can only be called after initPagers
     * has set the adapter.
     */
    private IPosDistributionView getSearchPageView() {
        return (IPosDistributionView) searchPagerAdapter.getItemView(DistributionGoodsListActivity.this, getStatusTab());
    }

    /**
     * Page view for the current tab in the scan pager, with the same initPagers precondition.
     */
    private IPosDistributionView getScanPageView() {
        return (IPosDistributionView) scanPagerAdapter.getItemView(DistributionGoodsListActivity.this, getStatusTab());
    }

    /**
     * The input, the status tabs and both pagers are set up before setupModeViews, which reads the
     * current page views. The ERP customer list is only loaded for dataType 2.
     */
    private void initViews() {
        initSearchInput();
        initStatusList();
        initPagers();
        setupModeViews();
        if (dataType == 2) {
            loadErpCustomers();
        }
        loadDisplaySettings();
    }

    private void initSearchInput() {
        etSearch.requestFocus();
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Search, Enter and unknown key codes all trigger the search. The work is posted
                // so it runs after the key event is handled, and returning false leaves the event
                // unconsumed.
                if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                    etSearch.post(new Runnable() {
                        @Override
                        public void run() {
                            String search = etSearch.getText().toString();
                            // Search mode applies the text as a filter and reloads. Scan mode
                            // clears the box and hands a non-empty entry to the scan page as its
                            // keyword.
                            if (mode == searchMode) {
                                getSearchPageView().setCode(search);
                                getSearchPageView().loadData();
                            } else {
                                etSearch.setText("");
                                if (StringUtil.isNotEmpty(search)) {
                                    getScanPageView().setSearchKeyword(search);
                                }
                            }
                            KeyboardUtil.hideKeyboard(etSearch);
                        }
                    });
                }
                return false;
            }
        });
    }

    private void initStatusList() {
        // Five tabs in a five-column grid, so they fit in one row.
        orderStatus.setAdapter(statusAdapter);
        statusAdapter.setDataAndNotify(buildStatusTabs());
        RecyclerViewUtil.setupGridWithManager(orderStatus, statusAdapter.createGridLayoutManager(this, 5), 1);
    }

    private void initPagers() {
        // Pages change only through tab taps, not swipes.
        vpSearchModelContent.setScrollable(false);
        searchPagerAdapter = new BasePagerAdapter() {
            @Override
            protected View createItemView(Context context, int position) {
                // Page 0 is the return list whatever the group type. Pages 1 to 4 use status =
                // position - 1, and groupType picks the view kind. Positions outside 0 to 4 get no
                // view.
                if (position == 0) {//退货
                    ReturnUniqueGoodsListView view = new ReturnUniqueGoodsListView(context);
                    view.setDataSource(dataSource);
                    view.bindEditText(etSearch);
                    view.setBottomInfo(groupKey, customerId, erpCodeUuid, groupType, dataType);
                    return view;
                }
                if (position < 1 || position > 4) {
                    return null;
                }
                int status = position - 1;//第1~4页依次为待配、已配、异常、取消
                if (StringUtil.isEqual(groupType, "1")) {
                    DistributionGoodsUniqueCodeListView view = new DistributionGoodsUniqueCodeListView(context);
                    view.setGoodsOrderStatus(status);
                    view.bindSearchInput(etSearch);
                    view.updateCustomer(groupKey, customerId, erpCodeUuid, groupType, dataType);
                    return view;
                }
                if (StringUtil.isEqual(groupType, "2")) {
                    DistributionGoodsPurchaseListView view = new DistributionGoodsPurchaseListView(context);
                    view.setDataSource(dataSource);
                    view.setGoodsOrderStatus(status);
                    view.bindEditText(etSearch);
                    view.setCustomerInfo(groupKey, customerId, erpCodeUuid, groupType, dataType);
                    return view;
                }
                // Any groupType other than "1" or "2" falls through to the wholesale invoice list
                // view.
                DistributionGoodsWholesaleInvoiceListView view = new DistributionGoodsWholesaleInvoiceListView(context);
                view.setGoodsOrderStatus(status);
                view.setSearchInput(etSearch);
                view.setCustomerInfo(groupKey, customerId, erpCodeUuid, groupType, dataType);
                return view;
            }

            @Override
            public int getCount() {
                return 5;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "";
            }
        };
        vpSearchModelContent.setAdapter(searchPagerAdapter);
        // Both pagers open on the page of the intent's status.
        vpSearchModelContent.setCurrentItem(getStatusTab());
        vpScanModelContent.setScrollable(false);
        scanPagerAdapter = new BasePagerAdapter() {
            @Override
            protected View createItemView(Context context, int position) {
                // The scan pager mirrors the search pager page for page; only the unique-code scan
                // view receives dainaUuids.
                if (position == 0) {//退货
                    ReturnGoodsScanView view = new ReturnGoodsScanView(context);
                    view.setDataSource(dataSource);
                    view.setSearchEdit(etSearch);
                    view.setParams(groupKey, customerId, erpCodeUuid, groupType, dataType);
                    return view;
                }
                if (position < 1 || position > 4) {
                    return null;
                }
                int status = position - 1;//第1~4页依次为待配、已配、异常、取消
                if (StringUtil.isEqual(groupType, "1")) {
                    DistributionGoodsUniqueCodeScanView view = new DistributionGoodsUniqueCodeScanView(context);
                    view.setGoodsOrderStatus(status);
                    view.setInputEditText(etSearch);
                    view.setCustomerInfo(groupKey, customerId, erpCodeUuid, groupType, dataType);
                    view.setDainaUuid(dainaUuids);
                    return view;
                }
                if (StringUtil.isEqual(groupType, "2")) {
                    DistributionGoodsPurchaseScanView view = new DistributionGoodsPurchaseScanView(context);
                    view.setDataSource(dataSource);
                    view.setGoodsOrderStatus(status);
                    view.setSearchEditText(etSearch);
                    view.setCustomerInfo(groupKey, customerId, erpCodeUuid, groupType, dataType);
                    return view;
                }
                DistributionGoodsWholesaleInvoiceScanView view = new DistributionGoodsWholesaleInvoiceScanView(context);
                view.setGoodsOrderStatus(status);
                view.setInputEditText(etSearch);
                view.setGoodsParams(groupKey, customerId, erpCodeUuid, groupType, dataType);
                return view;
            }

            @Override
            public int getCount() {
                return 5;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "";
            }
        };
        vpScanModelContent.setAdapter(scanPagerAdapter);
        vpScanModelContent.setCurrentItem(getStatusTab());
    }

    /**
     * Applies the current mode. It resets filterModel through init and resets the price sort,
     * clears the input, selects the first search type of the current page and shows one pager.
     * Search mode clears and resets the list page. Scan mode resets the scan page and posts its
     * goods count as a DistributionGoodsTabEvent, which this activity also receives to refresh the
     * tab counts.
     */
    private void setupModeViews() {
        ensureFilterModel().init();
        priceSortState = 0;
        if (mode == searchMode) {
            ivSearch.setImageResource(R.mipmap.icon_search_model_do_search);
            ivModelSwitch.setImageResource(R.mipmap.icon_scan_model_switch);
            tvModelSwitch.setText("扫码模式");
            etSearch.setText("");
            etSearch.setHint("请输入筛选内容");

            // Each page must offer at least one search type, since the first entry is read without
            // a check.
            SearchTypeBean searchTypeBean = getSearchPageView().getSearchTypeList().get(0);
            getSearchPageView().setCurSearchType(searchTypeBean);
            tvSearchType.setText(searchTypeBean.getSearchTypeStr());

            vpSearchModelContent.setVisibility(View.VISIBLE);
            vpScanModelContent.setVisibility(View.GONE);
            getSearchPageView().setCode("");
            getSearchPageView().reset();
        } else {
            ivSearch.setImageResource(R.mipmap.icon_search_model_do_scan);
            ivModelSwitch.setImageResource(R.mipmap.icon_search_model_switch);
            tvModelSwitch.setText("搜索模式");
            etSearch.setText("");
            SearchTypeBean searchTypeBean = getScanPageView().getSearchTypeList().get(0);
            getScanPageView().setCurSearchType(searchTypeBean);
            etSearch.setHint("请输入/扫描" + searchTypeBean.getSearchTypeStr());
            tvSearchType.setText(searchTypeBean.getSearchTypeStr());
            vpSearchModelContent.setVisibility(View.GONE);
            vpScanModelContent.setVisibility(View.VISIBLE);
            getScanPageView().reset();
            EventBus.getDefault().post(new DistributionGoodsTabEvent(goodsOrderStatus, getScanPageView().getGoodsNum()));
        }
    }

    /**
     * Lays out the filter row for the current tab in search mode. The return tab shows tag,
     * change-price and receive. Tab 1 adds print, remark, batch and price sort, plus unique
     * change-price for groupType "1". Tabs 2 and 3 show member price instead, with exception type
     * on tab 3. Tab 4 shows only member price. The customer strip needs dataType 2 and groupType
     * "1". Scan mode hides the filter rows and the filter button.
     */
    private void updateTabVisibility() {
        if (mode == searchMode) {
            tvSure.setVisibility(View.VISIBLE);
            llSelectMore.setVisibility(View.VISIBLE);
            tvPriceDesc.setCompoundDrawables(null, null, null, null);
            tvPriceDesc2.setCompoundDrawables(null, null, null, null);
            if (getStatusTab() == 0) {
                tvType.setVisibility(View.VISIBLE);
                tvReturnChangePrice.setVisibility(View.VISIBLE);
                tvIsReceive.setVisibility(View.VISIBLE);
                tvUniqueChangePrice.setVisibility(View.GONE);
                tvMemberPrice.setVisibility(View.GONE);
                tvExecType.setVisibility(View.GONE);
                tvHasRemark.setVisibility(View.GONE);
                llPrint.setVisibility(View.GONE);
                llCustom.setVisibility(View.GONE);
                tvBatchCount.setVisibility(View.GONE);
                tvPriceDesc.setVisibility(View.GONE);
            } else if (getStatusTab() == 1) {
                tvType.setVisibility(View.GONE);
                if (StringUtil.isEqual(groupType, "1")) {
                    tvUniqueChangePrice.setVisibility(View.VISIBLE);
                } else {
                    tvUniqueChangePrice.setVisibility(View.GONE);
                }
                tvIsReceive.setVisibility(View.GONE);
                tvExecType.setVisibility(View.GONE);
                tvHasRemark.setVisibility(View.VISIBLE);
                tvReturnChangePrice.setVisibility(View.GONE);
                llPrint.setVisibility(View.VISIBLE);
                if (dataType == 2 && StringUtil.isEqual(groupType, "1")) {
                    llCustom.setVisibility(View.VISIBLE);
                } else {
                    llCustom.setVisibility(View.GONE);
                }
                tvBatchCount.setVisibility(View.VISIBLE);
                tvMemberPrice.setVisibility(View.GONE);
                tvPriceDesc.setVisibility(View.VISIBLE);
            } else if (getStatusTab() == 2) {
                tvType.setVisibility(View.GONE);
                tvExecType.setVisibility(View.GONE);
                tvUniqueChangePrice.setVisibility(View.GONE);
                tvMemberPrice.setVisibility(View.VISIBLE);
                tvIsReceive.setVisibility(View.GONE);
                tvHasRemark.setVisibility(View.VISIBLE);
                llPrint.setVisibility(View.VISIBLE);
                tvReturnChangePrice.setVisibility(View.GONE);
                if (dataType == 2 && StringUtil.isEqual(groupType, "1")) {
                    llCustom.setVisibility(View.VISIBLE);
                } else {
                    llCustom.setVisibility(View.GONE);
                }
                tvBatchCount.setVisibility(View.VISIBLE);
                tvPriceDesc.setVisibility(View.VISIBLE);
            } else if (getStatusTab() == 3) {
                tvType.setVisibility(View.GONE);
                tvExecType.setVisibility(View.VISIBLE);
                tvIsReceive.setVisibility(View.GONE);
                llPrint.setVisibility(View.VISIBLE);
                tvUniqueChangePrice.setVisibility(View.GONE);
                tvMemberPrice.setVisibility(View.VISIBLE);
                tvHasRemark.setVisibility(View.VISIBLE);
                tvReturnChangePrice.setVisibility(View.GONE);
                if (dataType == 2 && StringUtil.isEqual(groupType, "1")) {
                    llCustom.setVisibility(View.VISIBLE);
                } else {
                    llCustom.setVisibility(View.GONE);
                }
                tvBatchCount.setVisibility(View.VISIBLE);
                tvPriceDesc.setVisibility(View.VISIBLE);
            } else if (getStatusTab() == 4) {
                tvType.setVisibility(View.GONE);
                tvReturnChangePrice.setVisibility(View.GONE);
                tvIsReceive.setVisibility(View.GONE);
                tvExecType.setVisibility(View.GONE);
                tvHasRemark.setVisibility(View.GONE);
                tvUniqueChangePrice.setVisibility(View.GONE);
                llPrint.setVisibility(View.GONE);
                tvBatchCount.setVisibility(View.GONE);
                llCustom.setVisibility(View.GONE);
                tvPriceDesc.setVisibility(View.GONE);
                llSelectMore.setVisibility(View.VISIBLE);
                tvMemberPrice.setVisibility(View.VISIBLE);
            }
            // Purchase and wholesale groups swap the whole filter row for the purchase row.
            if (StringUtil.isEqual(groupType, "3") || StringUtil.isEqual(groupType, "2")) {
                llSelectMore.setVisibility(View.GONE);
                llPurchase.setVisibility(View.VISIBLE);
                tvPriceDesc.setCompoundDrawables(null, null, null, null);
                tvPriceDesc2.setCompoundDrawables(null, null, null, null);
            }
        } else {
            llPurchase.setVisibility(View.GONE);
            tvSure.setVisibility(View.INVISIBLE);
            llSelectMore.setVisibility(View.GONE);
        }
    }

    /**
     * Restores every filter to its default for the current tab. That means the sort order stored
     * for this tab and group type, all-inclusive print, initial-price, exception and remark lists,
     * null flags, no batch and the default label texts. The return-tab tag filter takes the
     * enterFlag preset while typeFilterEnabled holds, and otherwise all three after-sale types.
     */
    public void resetFilterState() {
        ensureFilterModel();
        filterModel.setWarehouseList(warehouseList);
        filterModel.init();
        pageNum = 1;
        pageSize = 10000;
        int tab = getStatusTab();
        if (tab == 0) {
            if (StringUtil.isEqual(groupType, "1")) {
                sortType = SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().getReturnSortType();
            } else if (StringUtil.isEqual(groupType, "2")) {
                sortType = SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().getReturnSortType();
            } else {
                sortType = SharedPreferencesConfig.getInstance().getWholesaleInvoiceSortTypeSetting().getReturnSortType();
            }
        } else if (tab == 1) {
            if (StringUtil.isEqual(groupType, "1")) {
                sortType = SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().getWaitDistributionSortType();
            } else if (StringUtil.isEqual(groupType, "2")) {
                sortType = SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().getWaitDistributionSortType();
            } else {
                sortType = SharedPreferencesConfig.getInstance().getWholesaleInvoiceSortTypeSetting().getWaitDistributionSortType();
            }
        } else if (tab == 2) {
            if (StringUtil.isEqual(groupType, "1")) {
                sortType = SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().getHasDistributionSortType();
            } else if (StringUtil.isEqual(groupType, "2")) {
                sortType = SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().getHasDistributionSortType();
            } else {
                sortType = SharedPreferencesConfig.getInstance().getWholesaleInvoiceSortTypeSetting().getHasDistributionSortType();
            }
        } else if (tab == 3) {
            if (StringUtil.isEqual(groupType, "1")) {
                sortType = SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().getErrorSortType();
            } else if (StringUtil.isEqual(groupType, "2")) {
                sortType = SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().getErrorSortType();
            } else {
                sortType = SharedPreferencesConfig.getInstance().getWholesaleInvoiceSortTypeSetting().getErrorSortType();
            }
        } else if (tab == 4) {
            if (StringUtil.isEqual(groupType, "1")) {
                sortType = SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().getCancelSortType();
            } else if (StringUtil.isEqual(groupType, "2")) {
                sortType = SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().getCancelSortType();
            } else {
                sortType = SharedPreferencesConfig.getInstance().getWholesaleInvoiceSortTypeSetting().getCancelSortType();
            }
        }
        // Exactly one sort flag is set from the stored code: 0 same style, 1 push time
        // late-to-early, 2 early-to-late, 3 quantity high-to-low, 4 low-to-high, then return
        // amount high or low as 5/6 on the return tab and 7/8 elsewhere; e.g. 8 on tab 2 sets
        // return amount low-to-high.
        if (tab >= 0 && tab <= 4) {
            filterModel.setSortBySameStyle(sortType == 0);
            filterModel.setPushTimeFromLateToEarly(sortType == 1);
            filterModel.setPushTimeFromMorningTillNight(sortType == 2);
            filterModel.setQuantityOfGoodsFromHighToLow(sortType == 3);
            filterModel.setQuantityOfGoodsFromSmallToLarge(sortType == 4);
            //退货页金额排序为5/6，其他页为7/8
            filterModel.setReturnAmountFromHighToLow(sortType == (tab == 0 ? 5 : 7));
            filterModel.setReturnAmountFromLowToHigh(sortType == (tab == 0 ? 6 : 8));
        }
        // Every warehouse starts unchecked and warehouseIds starts empty.
        for (WarehouseTagModel model : filterModel.getWarehouseList()) {
            model.setChecked(false);
        }
        for (WarehouseTagModel model : warehouseList) {
            model.setChecked(false);
        }
        warehouseIds.clear();
        pushStatusList.clear();
        pushStatusList.add(0);
        pushStatusList.add(1);
        initPriceList.clear();
        initPriceList.add(0);
        initPriceList.add(1);
        excTypeList.clear();
        excTypeList.add(2);
        excTypeList.add(6);
        remarkList.clear();
        remarkList.add(0);
        remarkList.add(1);
        changeRefundPriceFlag = null;
        receiveFlag = null;
        changePurchasePriceFlag = null;
        memberPriceFlag = null;
        batchCode = "";
        tvExecType.setText("异常类型");
        tvExecType.setTextColor(getResources().getColor(R.color.color_333333));
        tvReturnChangePrice.setText("是否改价");
        tvReturnChangePrice.setTextColor(getResources().getColor(R.color.color_333333));
        tvIsReceive.setText("是否收货");
        tvIsReceive.setTextColor(getResources().getColor(R.color.color_333333));
        tvUniqueChangePrice.setText("是否改价");
        tvUniqueChangePrice.setTextColor(getResources().getColor(R.color.color_333333));
        tvMemberPrice.setText("是否会员价");
        tvMemberPrice.setTextColor(getResources().getColor(R.color.color_333333));
        tvHasRemark.setText("是否包含备注");
        tvHasRemark.setTextColor(getResources().getColor(R.color.color_333333));
        tvHasPrint.setText("已打印");
        tvNoPrint.setText("未打印");
        tvAllPrint.setText("全部");
        tvHasPrint.setBackground(getResources().getDrawable(R.drawable.bg_radius_border_cccccc_24dp));
        tvNoPrint.setBackground(getResources().getDrawable(R.drawable.bg_radius_border_cccccc_24dp));
        tvAllPrint.setBackground(getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_24dp));
        tvAllPrint.setTextColor(getResources().getColor(R.color.color_FF5564));
        tvNoPrint.setTextColor(getResources().getColor(R.color.color_333333));
        tvHasPrint.setTextColor(getResources().getColor(R.color.color_333333));
        tvBatchCount.setText("推送波次");
        tvBatchCount.setTextColor(getResources().getColor(R.color.color_333333));
        // Entry presets: 2 shows 取消备货 with type 3, and 1 shows 退货,线下退货 with types 2 and 5.
        if (typeFilterEnabled && enterFlag == 2) {
            filterModel.setCancelReturnGoods(true);
            tvType.setText("取消备货");
            tvType.setTextColor(getResources().getColor(R.color.color_FF5564));
            afterSaleTypeList.clear();
            afterSaleTypeList.add(3);
        } else if (typeFilterEnabled && enterFlag == 1) {
            filterModel.setOfflineReturnGoods(true);
            tvType.setText("退货,线下退货");
            filterModel.setReturnGoods(true);
            tvType.setTextColor(getResources().getColor(R.color.color_FF5564));
            afterSaleTypeList.clear();
            afterSaleTypeList.add(2);
            afterSaleTypeList.add(5);
        } else {
            afterSaleTypeList.clear();
            afterSaleTypeList.add(2);
            afterSaleTypeList.add(3);
            afterSaleTypeList.add(5);
            tvType.setText("标签");
            tvType.setTextColor(getResources().getColor(R.color.color_333333));
        }
    }

    /**
     * Opens the export type picker preselected with the current status (the return tab is passed
     * as -1) and exports the statuses the user picks.
     */
    public void exportSelected() {
        int initType = goodsOrderStatus == 4 ? -1 : goodsOrderStatus;//退货-1
        SelectExportDataDialog dialog = new SelectExportDataDialog(DistributionGoodsListActivity.this, initType);
        dialog.setOnExportDataListener(statuses -> exportWithStatuses(statuses));
        dialog.show();
    }

    /**
     * Passes the chosen statuses straight to exportOrders.
     */
    private void exportWithStatuses(List<Integer> statuses) {
        exportOrders(statuses);
    }

    /**
     * Close callback of the first progress dialog; after it runs, progress updates stop reopening
     * the dialog.
     */
    private void onDownloadDialogClosed() {
        downloadActive = false;
        downLoadDialog = null;
    }

    /**
     * Shows the progress dialog at 0, then downloads the export for this customer, group and the
     * chosen statuses into the download directory. The file is named customerName followed by
     * _配货商品数据 and a timestamped .xlsx name. Success dismisses the dialog, sets downloadActive back
     * to true and opens the system share sheet for the file; failure dismisses the dialog and
     * shows a toast.
     */
    private void exportOrders(List<Integer> statuses) {
        downloadActive = true;
        downLoadDialog = new DownLoadDialog(DistributionGoodsListActivity.this);
        downLoadDialog.setCloseCallBack(() -> onDownloadDialogClosed());
        downLoadDialog.show();
        downLoadDialog.updateProgress(0);
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("customerId", customerId);//客户id
        map.put("groupKeyV1", groupKey);
        map.put("groupType", groupType);
        map.put("purchaseStatusType", statuses);

        String destDirPath = FileTools.getDownloadDirectory(DistributionGoodsListActivity.this);
        StringBuilder exportFileNameBuilder = new StringBuilder();
        exportFileNameBuilder.append(customerName);
        exportFileNameBuilder.append("_配货商品数据");
        exportFileNameBuilder.append(FileTools.createTimestampName(".xlsx"));
        File destFile = new File(destDirPath, exportFileNameBuilder.toString());

        ZData.getFactory(DistributionMiners.class).exportPurchase(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The toast, the dialog and the share sheet are handled on the main thread.
                TaskUtil.postMain(() -> showSuccess(destFile));
            }

            private void showSuccess(File destFile) {
                ToastUtil.showTextToast(DistributionGoodsListActivity.this, "导出成功");
                if (downLoadDialog != null && downLoadDialog.isShowing())
                    downLoadDialog.dismiss();
                downloadActive = true;
                SystemShareUtil.shareFile(DistributionGoodsListActivity.this, destFile);
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // The failure toast and dialog dismissal are also moved to the main thread.
                TaskUtil.postMain(() -> showFailure());
                return false;
            }

            private void showFailure() {
                if (downLoadDialog != null && downLoadDialog.isShowing())
                    downLoadDialog.dismiss();
                ToastUtil.showTextToastAsync(DistributionGoodsListActivity.this, "下载失败，请检查网络和下载链接是否正常");
            }
        }).setShowErrorToast(false).download(destFile, new ProgressListener() {
            @Override
            public void onProgress(int progress) {
                // Each progress value is applied on the main thread through updateProgressDialog.
                TaskUtil.postMain(() -> updateProgressDialog(progress));
            }

            // Close callback for a dialog created during progress; it has the same effect as
            // onDownloadDialogClosed.
            private void resetState() {
                downloadActive = false;
                downLoadDialog = null;
            }

            // While downloadActive is true, progress reopens the dialog or creates a new one.
            // After the user closes it, progress is dropped until the next export sets
            // downloadActive back to true.
            private void updateProgressDialog(int progress) {
                if (downloadActive) {
                    if (downLoadDialog != null) {
                        if (!downLoadDialog.isShowing()) {
                            downLoadDialog.show();
                        }
                        downLoadDialog.updateProgress(progress);
                    } else {
                        downLoadDialog = new DownLoadDialog(DistributionGoodsListActivity.this);
                        downLoadDialog.setCloseCallBack(() -> resetState());
                        downLoadDialog.show();
                        downLoadDialog.updateProgress(progress);
                    }
                }
            }
        });
    }
}
