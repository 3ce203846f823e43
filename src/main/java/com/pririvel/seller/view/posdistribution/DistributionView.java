/*
 * Runs a distribution screen: a horizontal strip of customer tabs above a DistributionListView, a
 * keyword search with two search types, a filter popup, and a chain of scan dialogs that call a
 * car, open a cage and depart a vehicle. Almost every action writes selection and filter state
 * into public fields of distributionListView (customerId, groupKey, groupType, pageNum,
 * pageNumForExport and the filter lists). It then calls getDistributionList and getCustomerList,
 * which work from that state. A selectedIndex of -1 marks the "All" tab. Event-bus events push in
 * order-number searches, an exception filter and single-customer refreshes.
 */
package com.pririvel.seller.view.posdistribution;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pririvel.seller.R;
import com.pririvel.seller.activity.DistributionGoodsListActivity;
import com.pririvel.seller.activity.ReceiveRecordUserTogetherActivity;
import com.pririvel.seller.activity.SearchTypePopupWindow;
import com.pririvel.seller.dialog.DistributionCustomPopupWindow;
import com.pririvel.seller.dialog.DistributionRightPopupWindow;
import com.pririvel.seller.dialog.DistributionWarehousePopupWindow;
import com.pririvel.seller.event.DistributionExecEvent;
import com.pririvel.seller.event.RefreshSpecifyCustomerEvent;
import com.pririvel.seller.model.CloseCageAndDepartCarVehicleCheckModel;
import com.pririvel.seller.model.DepartCarCageCheckModel;
import com.pririvel.seller.model.DistributionCustomerModel;
import com.pririvel.seller.model.DistributionListModel;
import com.pririvel.seller.model.DistributionRightPopModel;
import com.pririvel.seller.model.ErpCodeCustomerModel;
import com.pririvel.seller.model.SearchTypeBean;
import com.pririvel.seller.model.SubAppDistributionVOModel;
import com.pririvel.seller.model.WarehouseTagModel;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.service.TakeGoodsCarNewMiners2;
import com.pririvel.seller.service.ViewDocumentsMiners;
import com.jalrator.textile.common.tools.ClickUtils;
import com.pririvel.seller.tools.RxTextTool;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.unmannedcarview.reconstructionview.UnmannedCarScanCodeView;
import com.pririvel.seller.view.wholesaleorderplacement.BillOfDocumentSettleGoDistributionEvent;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.ui.data.OnRefreshListener;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.model.Store;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * As a Page, only onPageShow does work here: it loads the warehouses if they are missing, then
 * refreshes the list and the customer tabs. onPageHide, onPageInit and onRelease are empty.
 */
public class DistributionView extends LinearLayout implements Page {

    /**
     * Set in every constructor and used for toasts, popups and loading indicators; it refers to
     * the same Context that getContext() returns.
     */
    private Context context;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.view_bg)
    View view_bg;
    @BindView(R.id.tv_select)
    TextView tv_select;
    @BindView(R.id.tab_layout)
    ZRecyclerView tabLayout;
    /**
     * Holds the query state for the whole screen; this view sets its public fields and then asks
     * it to refresh, so the field values must be in place before getDistributionList runs.
     */
    @BindView(R.id.distributionListView)
    DistributionListView distributionListView;

    @BindView(R.id.tv_search_type)
    TextView tv_search_type;
    /**
     * Built on first use in showSearchTypePopup and kept afterwards, so its listener and its two
     * search types are set up only once per view.
     */
    private SearchTypePopupWindow searchTypePopup;
    @BindView(R.id.tv_goods_record)
    TextView tv_goods_record;
    @BindView(R.id.img_custom)
    ImageView imgCustom;

    @BindView(R.id.img_delete)
    ImageView imgDelete;
    /**
     * The last filter choices confirmed in the right-hand popup. It stays null until the popup is
     * first opened or an event handler creates it, and each confirm replaces it with the popup's
     * edited copy.
     */
    public DistributionRightPopModel filterModel;

    /**
     * Backing data of the customer tabs, handed to customerAdapter through setDataAndNotify. Page
     * 1 of getCustomerList replaces it and later pages append to it; it stays null until the first
     * load returns records.
     */
    private ArrayList<DistributionCustomerModel.RecordsBean> customerRecords;
    /**
     * Adapter position of the highlighted customer tab; -1 means no tab is chosen and the "All"
     * header is highlighted. bindData compares each row position against it.
     */
    private int selectedIndex = -1;
    /**
     * True while a getCustomerList request is in flight, so the scroll listener in initViews does
     * not fire a second page request for the same scroll.
     */
    private boolean customerLoading;
    /**
     * Holds the logged-in store's id as text, for example a store id of 1024 becomes "1024". It
     * stays null when there is no user or the user has no store.
     */
    private String storeId;
    /**
     * 出发时间MAP
     */
    private Map<String, Long> departureTimeMap;
    /**
     * The scan dialog shown most recently by showScanDialog; onScanResult dismisses it before
     * acting on the scanned code.
     */
    private DialogView dialog;

    /**
     * Chains to the three-argument constructor with a null AttributeSet and -1 as defStyleAttr, so
     * all real setup happens there.
     */
    public DistributionView(Context context) {
        this(context, null);
        this.context = context;
    }

    public DistributionView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
        this.context = context;
    }

    public DistributionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_tab_distribution2, this, true);
        this.context = context;
        ButterKnife.bind(this);
        // The @Subscribe handlers at the bottom of the class receive events only after this
        // registration.
        EventBusHelper.register(getContext(), this);
        // Reads the per-vehicle departure times saved by departCar as JSON under
        // "lastDepartureTimeMap", so the 30-second wait between departures survives leaving and
        // reopening the screen.
        String departureCarTimeListStr = SettingManager.getStringOrDefault("lastDepartureTimeMap", "");
        departureTimeMap = parseDepartureTimeMap(departureCarTimeListStr);
		/*
		防止空指针
		 */
        if (departureTimeMap == null) {
            // departCar calls get and put on this map without any null check, so a non-null map is
            // required from here on.
            departureTimeMap = new HashMap<>();
        }

        // Derives storeId from the logged-in user's store. Without a user, the toast below is the
        // only effect, and construction carries on regardless.
        storeId = null;
        User user = LoginManager.getLoginUser();
        if (user != null) {
            Store store = user.getStore();
            if (store != null) {
                storeId = "" + store.getStore_id();
            }
        } else {
            ToastUtil.showTextToast(getContext(), "请重新登录App");
        }

        initViews();
    }

    /**
     * Wires the tab strip, the list callbacks and the search box. It runs once, from the
     * constructor, after binding.
     */
    private void initViews() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rl_all.getLayoutParams();
        // Sets an 18dp right margin on the "All" header container.
        params.rightMargin = DensityUtil.dip2px(getContext(), 18);
        rl_all.setLayoutParams(params);

        int mSpan = 0;
        int dp12 = DensityUtil.dip2px(getContext(), 18);
        // Spacing between customer tabs is 18dp and drawn in a transparent color, so it adds only
        // a gap. mSpan is 0 here.
        ListDivider listDivider = new ListDivider(getContext(), mSpan, dp12, getResources().getColor(R.color.transparent));
        // A gap is drawn before the first tab but not after the last one.
        listDivider = listDivider.setDrawFirst(true).setDrawLast(false);
        RecyclerViewUtil.setupLinearList(tabLayout, RecyclerView.HORIZONTAL, listDivider);

        tabLayout.setAdapter(customerAdapter);
        tabLayout.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Endless paging for the tabs: when the user scrolls right (dx > 0), the strip
                // cannot scroll further right, and no request is pending, the next page of
                // customers is fetched.
                if (dx > 0 && !customerLoading && !recyclerView.canScrollHorizontally(1)) {
                    getCustomerList();
                }
            }
        });

        distributionListView.resetFilter();

        // Pull-to-refresh on the list also refreshes the tabs. reloadCustomers either reloads all
        // tabs or only updates the count on the selected tab.
        distributionListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(SimpleDataView simpleDataView) {
                reloadCustomers();
            }

            @Override
            public void onLoadMore(SimpleDataView simpleDataView) {

            }
        });

        distributionListView.setOnItemClickListener(new DistributionListView.OnItemClickListener() {
            @Override
            public void onRowClick(View view, int position) {
                //列表item点击事件打开商品发货明细列表
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Here position indexes distributionListView.getData() directly, with no offset,
                // unlike the notifyItemChanged calls elsewhere in this class.
                DistributionListModel.RecordsBean recordsBean = distributionListView.getData().get(position);
                DistributionView.this.handleItemClick(recordsBean);
            }

            @Override
            public void onDeliverClick(View view, int position, DistributionListModel.RecordsBean recordsBeanItem) {
                //催货
                if (recordsBeanItem != null) {
                    // Rows with a null record are ignored; otherwise a delivery reminder is sent
                    // for the row's erpCustomerId.
                    sendDeliveryWarn(recordsBeanItem);
                }
            }

            @Override
            public void onWarehouseClick(View view, int position) {
                //分配
                DistributionWarehousePopupWindow distributionWarehousePopupWindow = new DistributionWarehousePopupWindow(getContext(), distributionListView.warehouses);
                distributionWarehousePopupWindow.setTitle("发货仓库");
                distributionWarehousePopupWindow.setOnWarehouseSelectListener(new DistributionWarehousePopupWindow.onClickListener() {
                    @Override
                    public void onWarehouseSelect(int warhouseId, String warhouseName) {
                        // position is captured when the popup opens, and the row is read again
                        // only when a warehouse is picked.
                        DistributionListModel.RecordsBean recordsBean = distributionListView.getData().get(position);
                        // Rows whose groupType is "3" do not send an update, so picking a
                        // warehouse for them has no effect.
                        if (!StringUtil.equals("3", recordsBean.getGroupType())) {
                            updateDefaultWarehouse(recordsBean.getCustomerId(), warhouseId, warhouseName);
                        }
                    }
                });
            }

            @Override
            public void onSubItemClick(View view, int position, int childPosition) {
                //childPosition为-1时打开整单，否则打开子项
                if (ClickUtils.isFastClick()) {
                    return;
                } else {
                    if (childPosition == -1) {
                        DistributionListModel.RecordsBean recordsBean = distributionListView.getData().get(position);
                        DistributionView.this.handleItemClick(recordsBean);
                    } else {
                        //子列表item点击事件打开商品发货明细列表
                        DistributionListModel.RecordsBean recordsBean = distributionListView.getData().get(position);
                        // childPosition indexes the row's subAppDistributionVO list, which
                        // loadDainaSubList fills when the row is expanded.
                        SubAppDistributionVOModel subBean = recordsBean.getSubAppDistributionVO().get(childPosition);
                        DistributionView.this.openGoodsListForModel(subBean, recordsBean);
                    }
                }
            }

            @Override
            public void onLoadSubItems(View view, int position) {
                //展开代拿明细
                DistributionView.this.loadDainaSubList(position);
            }

            //调车
            @Override
            public void onCallCarClick(View view, int position, DistributionListModel.RecordsBean recordsBeanItem) {
                if (ClickUtils.isFastClick()) {
                    return;
                } else {
                    if (recordsBeanItem != null) {
                        // The fresh car status fetched by loadDistributionPage decides which scan
                        // dialog, if any, opens next.
                        DistributionView.this.loadDistributionPage(position, recordsBeanItem);
                    }
                }
            }

            //展开或收起标签
            @Override
            public void onDetailToggle(View view, int position, boolean isSelect) {
                DistributionListModel.RecordsBean recordsBean = distributionListView.getData().get(position);
                // Keeps the expanded state of the tag area on the row model itself, so it is
                // stored with the row rather than in the view.
                recordsBean.setShowRvTag(isSelect);
            }
        });


        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The keyword is kept per search type (1 in erpCustomerAccount, anything else in
                // invoiceName). Switching types brings back the text typed for that type.
                if (distributionListView.searchType == 1) {
                    distributionListView.erpCustomerAccount = s.toString();
                } else {
                    distributionListView.invoiceName = s.toString();
                }
                // The clear icon tracks the text length, for example typing "a" shows it and
                // deleting back to empty hides it.
                if (s.length() > 0) {
                    imgDelete.setVisibility(VISIBLE);
                } else {
                    imgDelete.setVisibility(INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the default handling.
                if (actionId == 3) {//键盘的搜索按钮id为3
                    // The reset runs as a task posted to the main thread, after this editor
                    // callback has already returned true.
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            // A new search clears any selected customer tab and starts both the
                            // list (pageNum) and the tabs (pageNumForExport) from page 1, so both
                            // reflect the new keyword.
                            distributionListView.pageNum = 1;
                            selectedIndex = -1;
                            distributionListView.groupKey = "";
                            distributionListView.groupType = "";
                            tv_text.setTextColor(ColorUtil.parseColor("#FF5564"));
                            view_bg.setBackgroundColor(ColorUtil.parseColor("#FF5564"));
                            distributionListView.customerId = -1L;
                            // getDistributionList posts its own task, so the list refresh runs
                            // after this task ends, when customerId is already -1 and the tab
                            // paging has been reset.
                            getDistributionList();
                            if (!ToolUtils.isNullOrEmpty("" + customerRecords)) {
                                customerRecords.clear();
                            }
                            distributionListView.pageNumForExport = 1;
                            getCustomerList();

                            // The clear icon is hidden after a search even though the keyword
                            // stays in the box; typing again shows it.
                            imgDelete.setVisibility(INVISIBLE);
                            KeyboardUtil.hideSoftInput(et_search);
                        }
                    });
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * With no customer group selected, all tabs reload from page 1. With a group selected, only
     * that tab's pending count is refreshed, so the strip keeps its scroll position and selection.
     */
    private void reloadCustomers() {
        if (ToolUtils.isNullOrEmpty(distributionListView.groupKey)) {
            distributionListView.pageNumForExport = 1;
            getCustomerList();
        } else {
            getCustomerListRefush();
        }
    }

    /**
     * 扫码开笼
     */
    private void scanOpenCage(ArrayMap<String, Object> map, final DistributionListModel.RecordsBean recordsBean) {
        // Sends the scanned vehicle code and the record's customer id to open a cage. On a true
        // result, it moves on to the cage-scan dialog (mode 2) for the same record.
        ZData.getFactory(TakeGoodsCarNewMiners2.class).scanCodeOpenCage(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        TakeGoodsCarNewMiners2.ScanCodeOpenCageEntity entity = (TakeGoodsCarNewMiners2.ScanCodeOpenCageEntity) dataMiner.getData();
                        Boolean scanCodeOpenCage = entity.getResponseData();
                        if (scanCodeOpenCage) {
                            showScanDialog(2, recordsBean.getErpCustomerId(), "", recordsBean);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // Error toasts are switched off for this call and this handler shows nothing, so a
                // failed request gives no message here.
                return false;
            }
        }).setShowErrorToast(false).showLoading(getContext(), "正在叫车中,请稍后").execute();
    }

    /**
     * Opens the full customer picker only when tabs have been loaded and the list is not empty;
     * the picker receives the current groupKey, groupType and selectedIndex so it can mark the
     * current choice.
     */
    private void showCustomPopup() {
        if (!ToolUtils.isNullOrEmpty("" + customerRecords)) {
            if (customerRecords.size() != 0) {
                new DistributionCustomPopupWindow(context, customerRecords, distributionListView.groupKey, distributionListView.groupType, selectedIndex).setListener(new DistributionCustomPopupWindow.onClickListener() {

                    @Override
                    public void onConfirm(long customerId, String groupKeyV1, String groupType) {
                        // index stays 0 when no tab matches all three keys, so the strip then
                        // scrolls to the first tab while selectedIndex is set to 0.
                        int index = 0;
                        // A customerId of -1 from the picker means "All": every tab is unchecked
                        // and the query fields are cleared.
                        if (customerId == -1) {
                            for (int i = 0; i < customerRecords.size(); i++) {
                                customerRecords.get(i).setChecked(false);
                            }
                            selectedIndex = -1;
                            distributionListView.customerId = -1L;
                            distributionListView.groupKey = "";
                            distributionListView.groupType = "";
                            tv_text.setTextColor(ColorUtil.parseColor("#FF5564"));
                            view_bg.setBackgroundColor(ColorUtil.parseColor("#FF5564"));

                        } else {
                            for (int i = 0; i < customerRecords.size(); i++) {
                                // A tab matches only when customerId, groupKeyV1 and groupType all
                                // agree, because one customer can appear under several groups.
                                if ((customerRecords.get(i).getCustomerId()) == customerId && groupKeyV1.equals(customerRecords.get(i).getGroupKeyV1()) && groupType.equals(customerRecords.get(i).getGroupType())) {
                                    customerRecords.get(i).setChecked(true);
                                    index = i;
                                } else {
                                    customerRecords.get(i).setChecked(false);
                                }
                            }
                            selectedIndex = index;
                            distributionListView.customerId = customerId;
                            distributionListView.groupKey = groupKeyV1;
                            distributionListView.groupType = groupType;
                            tv_text.setTextColor(ColorUtil.parseColor("#333333"));
                            view_bg.setBackgroundColor(ColorUtil.parseColor("#00000000"));

                        }
                        // Redraws the tabs so the new selectedIndex is highlighted, then scrolls
                        // the chosen tab to the left edge.
                        customerAdapter.setDataAndNotify(customerRecords);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) tabLayout.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(index, 0);

                        // Only the list is refreshed here; the tabs are not refetched after a
                        // picker choice.
                        getDistributionList();

                    }
                });
            }
        }
    }


    /**
     * 搜索类型选择弹窗
     */
    private void showSearchTypePopup(View anchor) {
        // searchType, hint and text are kept in step. Each type has its own stored keyword on
        // distributionListView (invoiceName for 2, erpCustomerAccount for 1), and switching types
        // restores the stored keyword.
        if (searchTypePopup == null) {
            searchTypePopup = new SearchTypePopupWindow(getContext());
            searchTypePopup.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
                @Override
                public void onItemClick(View view, SearchTypeBean item) {
                    if (item.getType()==2){
                        // searchType is set before setText on purpose: setText fires the
                        // TextWatcher, which writes the text into the field of the type that is
                        // current at that moment.
                        distributionListView.searchType = 2;
                        et_search.setHint("请输入客户简称");
                        if (!ToolUtils.isNullOrEmpty(distributionListView.invoiceName)) {
                            et_search.setText(distributionListView.invoiceName);
                            // Puts the cursor at the end of the restored keyword, for example
                            // after the 6th character of a 6-character name.
                            et_search.setSelection(et_search.getText().length());
                        } else {
                            et_search.setText("");
                        }
                    }else if (item.getType()==1){
                        distributionListView.searchType = 1;
                        et_search.setHint("请输入客户名");
                        if (!ToolUtils.isNullOrEmpty(distributionListView.erpCustomerAccount)) {
                            et_search.setText(distributionListView.erpCustomerAccount);
                            et_search.setSelection(et_search.getText().length());
                        } else {
                            et_search.setText("");
                        }
                    }
                    tv_search_type.setText(item.getSearchTypeStr());
                }
            });
            ArrayList<SearchTypeBean> list = new ArrayList<>();
            // The popup offers exactly two entries, customer name as type 1 and short name as type
            // 2, in that order.
            SearchTypeBean bean = new SearchTypeBean("客户名", 1);
            SearchTypeBean bean1 = new SearchTypeBean("客户简称", 2);
            list.add(bean);
            list.add(bean1);
            searchTypePopup.setSearchTypes(list);
        }
        searchTypePopup.showAt(anchor);
    }

    /**
     * Opens the goods detail list for a row. Rows with dataType 2 first fetch the customers linked
     * to their group and pass those ids on; all other rows reuse the dainaUuid list already on the
     * row.
     */
    private void handleItemClick(DistributionListModel.RecordsBean recordsBean) {
        if (recordsBean == null) {
            return;
        }
        if (recordsBean.getDataType() == 2) {
            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("groupType", recordsBean.getGroupType());
            map.put("groupKeyV1", recordsBean.getGroupKeyV1());
            ZData.getFactory(DistributionMiners.class).getErpCodeCustomerList(map, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    DistributionMiners.erpCodeCustomerEntity bs = (DistributionMiners.erpCodeCustomerEntity) dataMiner.getData();
                    final List<ErpCodeCustomerModel> erpCodeCustomers = bs.getResponseData();
                    // When the server returns no linked customers, nothing opens and no message is
                    // shown.
                    if (!ToolUtils.isNullOrEmpty("" + erpCodeCustomers)) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                ArrayList<String> customerIds = new ArrayList<>();

                                for (ErpCodeCustomerModel model : erpCodeCustomers) {
                                    if (model != null) {
                                        // Ids are turned into strings, for example customer id 77
                                        // becomes "77", because dainaUuid is a list of strings.
                                        customerIds.add("" + model.getCustomerId());
                                    }
                                }
                                // Stores the ids on the row so later paths reading getDainaUuid,
                                // such as openGoodsListForModel, see the same list.
                                recordsBean.setDainaUuid(customerIds);
                                DistributionView.this.openGoodsList(customerIds, recordsBean);

                            }
                        });
                    }
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    return false;
                }
            }).setShowErrorToast(false).execute();

        } else {
            // A fresh list is always passed, empty when the row has no dainaUuid, so the detail
            // screen never gets null from this branch.
            ArrayList<String> ary = new ArrayList<>();
            if (ListUtil.isListNotEmpty(recordsBean.getDainaUuid())) {
                ary.addAll(recordsBean.getDainaUuid());
            }
            DistributionView.this.openGoodsList(ary, recordsBean);
        }

    }

    /**
     * The title shown is the invoice name, or the ERP customer account when the invoice name is
     * empty. Rows with refundNum above 0 pass 4 as the mode argument instead of 0, which is the
     * only difference between the two calls.
     */
    private void openGoodsList(ArrayList<String> ary, DistributionListModel.RecordsBean recordsBean) {
        if (recordsBean != null) {
            if (recordsBean.getRefundNum() > 0) {
                getContext().startActivity(DistributionGoodsListActivity.createIntent(getContext(), StringUtil.isNotEmpty(recordsBean.getInvoiceName()) ? recordsBean.getInvoiceName() : "" + recordsBean.getErpCustomerAccount(), "" + recordsBean.getCustomerId(), recordsBean.getGroupKeyV1(), 4, recordsBean.getGroupType(), 0, "", recordsBean.getDataType(), recordsBean.getDataSource(), ary, recordsBean.getSourceOrderNo()));
            } else {
                getContext().startActivity(DistributionGoodsListActivity.createIntent(getContext(), StringUtil.isNotEmpty(recordsBean.getInvoiceName()) ? recordsBean.getInvoiceName() : "" + recordsBean.getErpCustomerAccount(), "" + recordsBean.getCustomerId(), recordsBean.getGroupKeyV1(), 0, recordsBean.getGroupType(), 0, "", recordsBean.getDataType(), recordsBean.getDataSource(), ary, recordsBean.getSourceOrderNo()));
            }
        }
    }


    /**
     * 调车接口
     */
    private void callCar(final ArrayMap<String, Object> map) {
        // Submits a call-car request built in showScanDialog mode 4. On success it shows a toast
        // and resets the filters, so the list and tabs reload and show the new car status.
        ZData.getFactory(TakeGoodsCarNewMiners2.class).callCar(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showTextToastAsync(getContext(), "叫车成功");
                        resetFilters();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowErrorToast(false).showLoading(getContext(), "正在叫车中,请稍后").execute();
    }


    /**
     * 打开商品发货明细列表
     */
    private void openGoodsListForModel(SubAppDistributionVOModel subBean, DistributionListModel.RecordsBean recordsBean) {
        // Opens the detail list for one sub-entry of an expanded row: the sub-entry supplies
        // erpCodeUuid, dataSource and refundNum, and the parent row supplies the rest. dainaUuid
        // is passed as stored on the row, without copying.
        if (subBean != null) {
            ArrayList<String> ary = recordsBean.getDainaUuid();
            // refundNum is converted through its string form before comparing, for example 2
            // becomes "2" and then 2, so a value above 0 selects mode 4.
            if (Integer.parseInt("" + subBean.getRefundNum()) > 0) {
                getContext().startActivity(DistributionGoodsListActivity.createIntentWithoutFlag(getContext(), StringUtil.isNotEmpty(recordsBean.getInvoiceName()) ? recordsBean.getInvoiceName() : "" + recordsBean.getErpCustomerAccount(), "" + recordsBean.getCustomerId(), recordsBean.getGroupKeyV1(), 4, recordsBean.getGroupType(), "" + subBean.getErpCodeUuid(), recordsBean.getDataType(), subBean.getDataSource(), ary, recordsBean.getSourceOrderNo()));
            } else {
                getContext().startActivity(DistributionGoodsListActivity.createIntentWithoutFlag(getContext(), StringUtil.isNotEmpty(recordsBean.getInvoiceName()) ? recordsBean.getInvoiceName() : "" + recordsBean.getErpCustomerAccount(), "" + recordsBean.getCustomerId(), recordsBean.getGroupKeyV1(), 0, recordsBean.getGroupType(), "" + subBean.getErpCodeUuid(), recordsBean.getDataType(), subBean.getDataSource(), ary, recordsBean.getSourceOrderNo()));
            }
        }
    }

    //获取客户列表接口
    public void getCustomerList() {
        // Set before the request so the scroll listener will not start another page while this one
        // is loading; both callbacks clear it again.
        customerLoading = true;
        ZData.getFactory(DistributionMiners.class).getDistributionCustomerGroupList(distributionListView.getMapRes2(), new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // The flag is cleared first so that the restart branch below, which calls
                        // getCustomerList again, is not blocked.
                        customerLoading = false;
                        DistributionMiners.distributionCustomerListEntity bs = (DistributionMiners.distributionCustomerListEntity) dataMiner.getData();
                        DistributionCustomerModel data = bs.getResponseData();
                        boolean tagcustomer = false;
                        if (!ToolUtils.isNullOrEmpty("" + data.getRecords())) {
                            // pageNumForExport decides between replace and append. On page 1 the
                            // old tabs are dropped and the strip scrolls to the start; on page 2
                            // and later the records are added to the end.
                            if (distributionListView.pageNumForExport == 1) {
                                if (!ToolUtils.isNullOrEmpty("" + customerRecords)) {
                                    customerRecords.clear();
                                }
                                customerRecords = data.getRecords();
                            } else {
                                customerRecords.addAll(data.getRecords());
                            }
                            if (distributionListView.pageNumForExport == 1) {
                                tabLayout.scrollToPosition(0);
                            }
                        } else {
                            // An empty first page clears the tabs; an empty later page leaves them
                            // as they are.
                            if (distributionListView.pageNumForExport == 1) {
                                if (!ToolUtils.isNullOrEmpty("" + customerRecords)) {
                                    customerRecords.clear();
                                }
                            }
                        }
                        // When a customer is selected, its index is looked up again in the fresh
                        // data. If it appears more than once, the last match wins.
                        if (distributionListView.customerId != -1L) {
                            for (int i = 0; i < customerRecords.size(); i++) {
                                if (distributionListView.customerId == customerRecords.get(i).getCustomerId()) {
                                    tagcustomer = true;
                                    selectedIndex = i;
                                }
                            }
                            Log.e("tabIndex", selectedIndex + "tag=" + tagcustomer);
                            // If the selected customer is no longer in the tabs, the selection is
                            // dropped, the list reloads unfiltered, and the tabs restart from page
                            // 1. The return skips the adapter update and the page increment here,
                            // because the nested call does both.
                            if (!tagcustomer) {
                                selectedIndex = -1;
                                distributionListView.pageNum = 1;
                                distributionListView.groupKey = "";
                                distributionListView.groupType = "";
                                tv_text.setTextColor(ColorUtil.parseColor("#FF5564"));
                                view_bg.setBackgroundColor(ColorUtil.parseColor("#FF5564"));
                                distributionListView.customerId = -1L;
                                getDistributionList();
                                if (!ToolUtils.isNullOrEmpty("" + customerRecords)) {
                                    customerRecords.clear();
                                }
                                distributionListView.pageNumForExport = 1;
                                getCustomerList();
                                return;
                            }
                        }
                        // Only after this call do the tabs show the merged data and the updated
                        // selectedIndex.
                        customerAdapter.setDataAndNotify(customerRecords);


                        // The page counter moves on after every successful load, even an empty
                        // one. For example, loading page 1 leaves it at 2, and the next scroll to
                        // the end requests page 2.
                        distributionListView.pageNumForExport++;
                    }
                });
            }

            @Override
            public boolean onDataError(final DataMiner dataMiner, DataMiner.DataMinerError error) {
                // Clearing the flag here lets a later scroll to the end retry the page that
                // failed.
                Log.e("请求出错", error.getErrorCode() + "," + error.getErrorMessage());
                customerLoading = false;
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    //加载客户列表
    public void getCustomerListRefush() {
        // Requests page 1 with the current filters and uses only the first returned record,
        // copying its noDistributionNum into the tab with the same customerId and groupKeyV1.
        // Other tabs, the order and the selection stay the same.
        ArrayMap<String, Object> map = distributionListView.getMapRes2();
        map.put("pageNum", 1);
        ZData.getFactory(DistributionMiners.class).getDistributionCustomerGroupList(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        DistributionMiners.distributionCustomerListEntity bs = (DistributionMiners.distributionCustomerListEntity) dataMiner.getData();
                        DistributionCustomerModel data = bs.getResponseData();
                        if (!ToolUtils.isNullOrEmpty("" + data)) {
                            ArrayList<DistributionCustomerModel.RecordsBean> recordsBeans = data.getRecords();
                            if (ListUtil.isListNotEmpty(customerRecords) && customerRecords.size() > 0 && ListUtil.isListNotEmpty(recordsBeans)) {
                                for (int i = 0; i < customerRecords.size(); i++) {
                                    // For example, if the first returned record is customer 5 in
                                    // group "A" with 3 pending, every tab for customer 5 in group
                                    // "A" now shows 3.
                                    if (customerRecords.get(i).getCustomerId() == data.getRecords().get(0).getCustomerId() && customerRecords.get(i).getGroupKeyV1().equals(data.getRecords().get(0).getGroupKeyV1())) {
                                        customerRecords.get(i).setNoDistributionNum(data.getRecords().get(0).getNoDistributionNum());
                                    }
                                }
                                customerAdapter.setDataAndNotify(customerRecords);
                            }
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(final DataMiner dataMiner, DataMiner.DataMinerError error) {
                Log.e("请求出错", error.getErrorCode() + "," + error.getErrorMessage());
                return false;
            }
        }).setShowErrorToast(false).execute();

    }


    /**
     * 页面显示时加载列表
     */
    @Override
    public void onPageShow() {
        // The list and the tabs need distributionListView.warehouses, so on the first show the
        // warehouses load first, and the refresh runs from their callback.
        if (ListUtil.isListNotEmpty(distributionListView.warehouses)) {
            getDistributionList();
            reloadCustomers();
        } else {
            loadWarehouseTags(new Runnable() {
                @Override
                public void run() {
                    getDistributionList();
                    reloadCustomers();
                }
            });
        }
    }

    /**
     * Loads the warehouse list, marks every warehouse unchecked and fills warehouseIds with all of
     * their ids. It then runs callback, or, when callback is null, reloads the tabs and the list.
     */
    public void loadWarehouseTags(final Runnable callback) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("state", 0);
        map.put("kinds", "1");
        ZData.getFactory(ViewDocumentsMiners.class).getWarehouseList(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        BaseDataEntity<ArrayList<WarehouseTagModel>> bs = (ViewDocumentsMiners.WarehouseTagEntity) dataMiner.getData();
                        distributionListView.warehouses = bs.getResponseData();
                        // Every warehouse starts unchecked, so the filter popup opens with none
                        // ticked, while warehouseIds below holds all of them.
                        for (WarehouseTagModel model : distributionListView.warehouses) {
                            model.setChecked(false);
                        }
                        for (int i = 0; i < distributionListView.warehouses.size(); i++) {
                            // add(i, id) inserts each id at index i, keeping warehouseIds in the
                            // same order as warehouses.
                            distributionListView.warehouseIds.add(i, distributionListView.warehouses.get(i).getId());
                        }
                        if (callback != null) {
                            callback.run();
                        } else {
                            getCustomerList();
                            getDistributionList();
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // The follow-up also runs on failure, so the page still loads its list and tabs
                // without warehouse data.
                if (callback != null) {
                    callback.run();
                } else {
                    getCustomerList();
                    getDistributionList();
                }
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    /**
     * Posts the refresh to the main thread. refreshing is true only for the duration of the
     * synchronous refresh() call.
     */
    private void getDistributionList() {
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                distributionListView.refreshing = true;
                distributionListView.refresh();
                distributionListView.refreshing = false;
            }
        });
    }


    /**
     * Fetches the latest status of one group (page 1, 10 per page) and copies the car and cage
     * fields of the first record onto the visible row. Then it picks the next scan dialog.
     */
    private void loadDistributionPage(final int position, DistributionListModel.RecordsBean bean) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("groupKeyV1", bean.getGroupKeyV1());
        map.put("pageNum", 1);
        map.put("pageSize", 10);
        ZData.getFactory(DistributionMiners.class).getDistributionPage(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                // The response is read on the callback's own thread, and only the view updates are
                // posted to the main thread.
                DistributionMiners.distributionListEntity bs = (DistributionMiners.distributionListEntity) dataMiner.getData();
                DistributionListModel respData = bs.getResponseData();
                if (respData != null) {
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            ArrayList<DistributionListModel.RecordsBean> records = respData.getRecords();
                            if (ListUtil.isListNotEmpty(records)) {
                                DistributionListModel.RecordsBean respRecordBean = records.get(0);
                                if (respRecordBean != null) {
                                    // The adapter item at the same position as the data index is
                                    // the row that gets updated.
                                    DistributionListModel.RecordsBean recordsBean = distributionListView.getAdapter().getItem(position);
                                    if (recordsBean != null) {
                                        recordsBean.setCageBeenOpenedFlag(respRecordBean.isCageBeenOpenedFlag());
                                        recordsBean.setCallCarNum(respRecordBean.getCallCarNum());
                                        recordsBean.setCallCarStatus(respRecordBean.getCallCarStatus());
                                        recordsBean.setCarCode(respRecordBean.getCarCode());
                                        recordsBean.setCarId(respRecordBean.getCarId());
                                        recordsBean.setUnLoadUserShortName(respRecordBean.getUnLoadUserShortName());
                                        recordsBean.setDepartCarNum(respRecordBean.getDepartCarNum());
                                        recordsBean.setDepartCarStatus(respRecordBean.getDepartCarStatus());
                                        recordsBean.setCarHailing(respRecordBean.isCarHailing());
                                        // The notify position is one past the data index, like in
                                        // loadDainaSubList, and is held to the last item of
                                        // getData2. For example, row 4 of 5 notifies 5, while row
                                        // 5 of 5 notifies index 4.
                                        if (position > distributionListView.getAdapter().getData2().size() - 1) {
                                            int lastItem = distributionListView.getAdapter().getData2().size() - 1;
                                            distributionListView.getAdapter().notifyItemChanged(lastItem);
                                        } else {
                                            distributionListView.getAdapter().notifyItemChanged(position + 1);
                                        }
                                    }
                                    // The dialog is chosen from the fresh record, and only when
                                    // carHailing is true. callCarStatus 1 opens the call-car scan
                                    // (mode 4). Status 3 opens the cage scan (mode 2) if the cage
                                    // is already open, or else the open-cage vehicle scan (mode
                                    // 3). Any other status opens nothing.
                                    if (respRecordBean.isCarHailing()) {
                                        if (respRecordBean.getCallCarStatus() == 1) {
                                            showScanDialog(4, respRecordBean.getErpCustomerId(), "", respRecordBean);
                                        } else if (respRecordBean.getCallCarStatus() == 3) {
                                            if (respRecordBean.isCageBeenOpenedFlag()) {
                                                showScanDialog(2, respRecordBean.getErpCustomerId(), "", respRecordBean);
                                            } else {
                                                showScanDialog(3, respRecordBean.getErpCustomerId(), "", respRecordBean);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
                }

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    public void loadDainaSubList(final int position) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // The row is identified to the server by groupType, groupKeyV1, customerId and uuid.
        map.put("groupType", distributionListView.getData().get(position).getGroupType());
        map.put("groupKeyV1", distributionListView.getData().get(position).getGroupKeyV1());
        map.put("customerId", distributionListView.getData().get(position).getCustomerId());
        map.put("uuid", distributionListView.getData().get(position).getUuid());
        ZData.getFactory(DistributionMiners.class).getDainaSubList(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                DistributionMiners.DainaSubListEntity dsl = (DistributionMiners.DainaSubListEntity) dataMiner.getData();
                final ArrayList<SubAppDistributionVOModel> distributionVOArrayList = dsl.getResponseData();
                // An empty result shows the "no data" toast and leaves the row unchanged.
                if (!ToolUtils.isNullOrEmpty("" + distributionVOArrayList)) {
                    Gson gson = new Gson();
                    String jsonStr = gson.toJson(distributionVOArrayList);
                    Log.e("distributionVOArrayList", jsonStr);
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            // The sub-entries and their erpCodeUuid values are stored on the row,
                            // so a later whole-row click passes these uuids on as dainaUuid.
                            distributionListView.getData().get(position).setSubAppDistributionVO(distributionVOArrayList);
                            ArrayList<String> ary = new ArrayList<>();
                            for (SubAppDistributionVOModel model : distributionVOArrayList) {
                                if (model != null) {
                                    ary.add("" + model.getErpCodeUuid());
                                }
                            }
                            distributionListView.getData().get(position).setDainaUuid(ary);
                            // Notifies position + 1, the same offset loadDistributionPage uses for
                            // this adapter.
                            distributionListView.getAdapter().notifyItemChanged(position + 1);
                        }
                    });
                } else {
                    ToastUtil.showTextToastAsync(context, "暂无代拿明细数据");
                }
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowErrorToast(false).showLoading(context, "加载中...").execute();

    }

    /**
     * Sets a customer's default warehouse. The customer id is sent as "id" together with the
     * chosen warehouse id and name, and on success the list is refreshed.
     */
    public void updateDefaultWarehouse(long customerId, int id, String warehouseName) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("id", customerId);
        map.put("warehouseId", id);
        map.put("warehouseName", warehouseName);
        Gson gson = new Gson();
        String mapJsonStr = gson.toJson(map);
        Log.e("map", mapJsonStr);
        ZData.getFactory(DistributionMiners.class).updateDefaultRepository(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // A response can arrive in onDataSuccess and still not be a success, so isSuccess
                // chooses between the success and failure toasts.
                if (dataMiner.isSuccess()) {
                    ToastUtil.showTextToastAsync(context, "修改成功");
                    getDistributionList();
                } else {
                    ToastUtil.showTextToastAsync(context, "修改默认仓库失败");
                }
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                Log.e("修改默认仓库请求出错", error.getErrorCode() + "," + error.getErrorMessage());
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    /**
     * 重置筛选条件
     */
    public void resetFilters() {
        // Returns to the "All" tab and reloads both the list and the tabs from page 1. The filter
        // lists, the keyword and pageNum are left as they are.
        tv_text.setTextColor(ColorUtil.parseColor("#FF5564"));
        view_bg.setBackgroundColor(ColorUtil.parseColor("#FF5564"));
        distributionListView.groupKey = "";
        distributionListView.groupType = "";
        this.selectedIndex = -1;
        // Redraws the tabs so no tab stays highlighted once selectedIndex is -1.
        customerAdapter.notifyDataSetChanged();
        distributionListView.customerId = -1L;
        getDistributionList();
        // Must be set to 1 before getCustomerList so that the response replaces the tabs instead
        // of being appended to them.
        distributionListView.pageNumForExport = 1;
        getCustomerList();
    }

    @Override
    public void onPageHide() {

    }


    @Override
    public void onPageInit() {

    }

    public void onRelease() {
    }

    /**
     * ButterKnife sends clicks on all of these ids to onViewClicked, which chooses the action by
     * view id.
     */
    @OnClick({
            R.id.tv_select,
            R.id.rl_all,
            R.id.tv_text,
            R.id.view_bg,
            R.id.tv_goods_record,
            R.id.tv_search_type,
            R.id.img_custom,
            R.id.img_delete
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // The "All" header: a click on its text, its container or its underline clears the
            // customer selection, then reloads the list and the tabs from the first page.
            case R.id.tv_text:
            case R.id.rl_all:
            case R.id.view_bg:
                tv_text.setTextColor(ColorUtil.parseColor("#FF5564"));
                view_bg.setBackgroundColor(ColorUtil.parseColor("#FF5564"));
                distributionListView.groupKey = "";
                distributionListView.groupType = "";
                selectedIndex = -1;
                customerAdapter.notifyDataSetChanged();
                distributionListView.customerId = -1L;
                getDistributionList();
                distributionListView.pageNumForExport = 1;
                getCustomerList();
                break;
            case R.id.tv_select:
                // The filter model is created the first time it is needed, starting from init()
                // and the cached warehouse list.
                if (ToolUtils.isNullOrEmpty("" + filterModel)) {
                    filterModel = new DistributionRightPopModel();
                    filterModel.init();
                    filterModel.setWarehouseFilterPopChooseList(distributionListView.warehouses);
                }
                // The popup edits a deep copy, so closing it without confirming leaves filterModel
                // unchanged.
                DistributionRightPopModel chooseModel = filterModel.deepCopy();
                DistributionRightPopupWindow rightPopupWindow = new DistributionRightPopupWindow(getContext(), chooseModel);
                rightPopupWindow.setOnConfirmListener(new DistributionRightPopupWindow.mOnConfirmListener() {
                    @Override
                    public void onConfirm(DistributionRightPopModel popModel) {
                        filterModel = popModel;
                        // warehouseIds is rebuilt from the ticked entries. The filter list and
                        // distributionListView.warehouses are matched by index, so both need the
                        // same order and size.
                        distributionListView.warehouseIds.clear();
                        for (int i = 0; i < filterModel.getWarehouseFilterPopChooseList().size(); i++) {
                            if (filterModel.getWarehouseFilterPopChooseList().get(i).getChecked()) {
                                distributionListView.warehouses.get(i).setChecked(true);
                                distributionListView.warehouseIds.add(distributionListView.warehouses.get(i).getId());
                            } else {
                                distributionListView.warehouses.get(i).setChecked(false);
                            }
                        }
                        // If no warehouse is ticked, every warehouse id is added, so an empty
                        // choice filters by all warehouses.
                        if (distributionListView.warehouseIds != null && distributionListView.warehouseIds.size() == 0) {
                            for (int i = 0; i < filterModel.getWarehouseFilterPopChooseList().size(); i++) {
                                distributionListView.warehouseIds.add(distributionListView.warehouses.get(i).getId());
                            }
                        }
                        //调拨筛选
                        distributionListView.distributionTypes.clear();
                        // Each ticked box adds its own code to the list, for example ticking
                        // has-allocation and to-be-matched gives distributionTypes [1, 3].
                        if (filterModel.getHasAllocation()) {
                            distributionListView.distributionTypes.add(1);
                        }
                        if (filterModel.getPartialAllocation()) {
                            distributionListView.distributionTypes.add(2);

                        }
                        if (filterModel.getToBeMatchedAllocation()) {
                            distributionListView.distributionTypes.add(3);
                        }
                        //结算方式筛选
                        distributionListView.paymentNodes.clear();
                        // Payment codes are not in box order: scan settle adds 0, summary payment
                        // adds 4 and within-warehouse adds 1, for example the first and last boxes
                        // give [0, 1].
                        if (filterModel.getScanSettle()) {
                            distributionListView.paymentNodes.add(0);
                        }
                        if (filterModel.getSummaryPaymentSettle()) {
                            distributionListView.paymentNodes.add(4);
                        }
                        if (filterModel.getWithinWarehouseSettle()) {
                            distributionListView.paymentNodes.add(1);
                        }
                        //订单作废筛选
                        distributionListView.cancelList.clear();
                        // A cancelled order adds 0 and an existing order adds 1; ticking both
                        // gives [0, 1].
                        if (filterModel.getCancelOrder()) {
                            distributionListView.cancelList.add(0);
                        }
                        if (filterModel.getHasOrder()) {
                            distributionListView.cancelList.add(1);
                        }
                        //调车状态筛选
                        distributionListView.carStatusList.clear();
                        // The car status boxes map in order to 0 through 4, for example waiting
                        // for a call plus departed gives [1, 4].
                        if (filterModel.getNotActivated()) {
                            distributionListView.carStatusList.add(0);
                        }
                        if (filterModel.getWaitCallCar()) {
                            distributionListView.carStatusList.add(1);
                        }
                        if (filterModel.getAlresdyCallCar()) {
                            distributionListView.carStatusList.add(2);
                        }
                        if (filterModel.getWaitDepartCar()) {
                            distributionListView.carStatusList.add(3);
                        }
                        if (filterModel.getHasDepartedCar()) {
                            distributionListView.carStatusList.add(4);
                        }

                        // Order source boxes map to 1, 2 and 3 in the order unique code, purchase
                        // order, wholesale order.
                        distributionListView.groupTypes.clear();
                        if (filterModel.getUniqueCode()) {
                            distributionListView.groupTypes.add(1);
                        }
                        if (filterModel.getPurchaseOrder()) {
                            distributionListView.groupTypes.add(2);
                        }
                        if (filterModel.getWholesaleOrder()) {
                            distributionListView.groupTypes.add(3);
                        }
                        //异常筛选
                        distributionListView.excList.clear();
                        // Exception filter: has exception adds 1 and no exception adds 0. Returns
                        // below use the same 1 and 0 pattern.
                        if (filterModel.getHasExc()) {
                            distributionListView.excList.add(1);
                        }
                        if (filterModel.getNoExc()) {
                            distributionListView.excList.add(0);
                        }
                        //退货筛选
                        distributionListView.returnList.clear();
                        if (filterModel.getHasReturn()) {
                            distributionListView.returnList.add(1);
                        }
                        if (filterModel.getNoReturn()) {
                            distributionListView.returnList.add(0);
                        }

                        // A new filter also clears the customer selection and resets both page
                        // counters, so the list and tabs reload from the start under the new
                        // filter.
                        tv_text.setTextColor(ColorUtil.parseColor("#FF5564"));
                        view_bg.setBackgroundColor(ColorUtil.parseColor("#FF5564"));
                        selectedIndex = -1;
                        customerAdapter.notifyDataSetChanged();
                        distributionListView.customerId = -1L;
                        distributionListView.pageNumForExport = 1;
                        distributionListView.groupKey = "";
                        distributionListView.groupType = "";
                        distributionListView.pageNum = 1;
                        getDistributionList();
                        getCustomerList();

                    }
                });
                break;
            case R.id.img_custom:
                // Opens the full customer picker; it does nothing until tabs have loaded.
                showCustomPopup();
                break;
            case R.id.img_delete:
                clearSearch();
                break;
            case R.id.tv_search_type:
                // The current text is saved into the field of the active type before the popup
                // opens, so switching away and back restores it.
                if (distributionListView.searchType == 1) {
                    distributionListView.erpCustomerAccount = "" + et_search.getText();
                }
                if (distributionListView.searchType == 2) {
                    distributionListView.invoiceName = "" + et_search.getText();
                }
                showSearchTypePopup(tv_search_type);
                break;
            case R.id.tv_goods_record:
                // Opens the receive-record screen; no data from this view is passed along.
                getContext().startActivity(new Intent(getContext(), ReceiveRecordUserTogetherActivity.class));
                break;
        }

    }

    /**
     * Sends a delivery reminder for the row's erpCustomerId, sent as unloadingUuId. Success shows
     * a toast, and failure shows nothing.
     */
    private void sendDeliveryWarn(final DistributionListModel.RecordsBean bean) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("unloadingUuId", bean.getErpCustomerId());
        ZData.getFactory(DistributionMiners.class).sendDeliveryWarnNotice(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                ToastUtil.showTextToastAsync(context, "申请成功！请等待工作人员联系");
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowErrorToast(false).execute();
    }


    /**
     * 扫码弹窗
     */
    public void showScanDialog(final int mode, final int userid, final String cageCode, final DistributionListModel.RecordsBean record) {
        // Builds one scan dialog whose text and result handling depend on mode. Mode 1 scans a
        // vehicle and departs it, mode 2 scans a cage and checks it, mode 3 scans a vehicle to
        // open a cage, and mode 4 scans a cage to call a car. Any other mode only shows a "tips"
        // title with no action on scan.
        final UnmannedCarScanCodeView statisticView = new UnmannedCarScanCodeView(getContext());
        final String title;
        if (mode == 1) {
            title = "扫描车辆编号";
            RxTextTool.from("将笼筐推入无人车笼箱").setBold().setForegroundColor(getResources().getColor(R.color.color_ff4354)).append("，扫描车辆编号，笼箱关闭后自动发车\n").setBold().into(statisticView.tvTitle);
            // Mode 1 builds a styled instruction but keeps it hidden, so only the title and the
            // input hint guide the user.
            statisticView.tvTitle.setVisibility(View.GONE);
            statisticView.etCode.setHint("请输入/扫描车辆编号");
        } else if (mode == 2) {
            title = "扫描笼框编号";
            RxTextTool.from("发车请先扫描笼筐编号（注意是否还有遗漏货物）").setBold().into(statisticView.tvTitle);
            statisticView.tvTitle.setVisibility(View.VISIBLE);
            statisticView.etCode.setHint("扫描笼筐编号");
        } else if (mode == 3) {
            title = "提示";
            RxTextTool.from("请扫描车辆编号进行开笼\n").setBold().into(statisticView.tvTitle);
            statisticView.tvTitle.setVisibility(View.VISIBLE);
            statisticView.etCode.setHint("请输入/扫描车辆编号");
        } else if (mode == 4) {
            title = "叫车";
            RxTextTool.from("请扫描笼筐编号进行叫车\n").setBold().into(statisticView.tvTitle);
            statisticView.tvTitle.setVisibility(View.VISIBLE);
            statisticView.etCode.setHint("请输入/扫描笼筐编号");
            // Only mode 4 shows the destination picker and loads its sites, which the call-car
            // request later reads as siteId and the tvCallCar text.
            statisticView.llCallCarLayout.setVisibility(View.VISIBLE);
            statisticView.loadSites();
        } else {
            title = "提示";
        }
        statisticView.tvTitle.setGravity(Gravity.CENTER);
        statisticView.setStatisticsListener(new UnmannedCarScanCodeView.StatisticsListener() {
            @Override
            public void onScanResult(String code) {
                // The dialog is dismissed before the code is checked, so an empty code closes it
                // and only shows a toast.
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (mode == 1) {
                    if (StringUtil.isEmpty(code)) {
                        ToastUtil.showTextToastAsync(getContext(), "请输入/扫描车辆编号");
                        return;
                    } else {
                        // The cage code is the one carried from the mode-2 check into this dialog,
                        // so departing needs both scans in sequence.
                        checkCloseCageAndDepartCarVehicle(cageCode, code, userid);
                    }
                }
                if (mode == 2) {
                    if (StringUtil.isEmpty(code)) {
                        ToastUtil.showTextToastAsync(getContext(), "请输入/扫描笼筐编号");
                        return;
                    } else {
                        checkDepartCarCage(code, userid, record);
                    }
                }
                if (mode == 3) {
                    if (StringUtil.isEmpty(code)) {
                        ToastUtil.showTextToastAsync(getContext(), "请输入/扫描车辆编号");
                        return;
                    } else {
                        // The open-cage request sends the scanned code with the record's customer
                        // id as "uuid".
                        ArrayMap<String, Object> map = new ArrayMap<>();
                        map.put("scanCode", code);
                        map.put("uuid", record.getCustomerId());
                        scanOpenCage(map, record);
                    }

                }
                if (mode == 4) {
                    if (StringUtil.isEmpty(code)) {
                        ToastUtil.showTextToastAsync(getContext(), "请输入/扫描笼筐编号");
                        return;
                    } else {
                        // The call-car request asks for one car (usingCount 1) to the chosen site,
                        // with the record's group key, group type and delivery user.
                        ArrayMap<String, Object> dataSourceModels = new ArrayMap<>();
                        dataSourceModels.put("usingCount", 1);
                        dataSourceModels.put("destinationSiteId", statisticView.siteId);
                        dataSourceModels.put("destinationSiteName", statisticView.tvCallCar.getText().toString().trim());
                        dataSourceModels.put("cageCode", code);
                        dataSourceModels.put("posBusinessKey", record.getGroupKeyV1());
                        dataSourceModels.put("groupType", record.getGroupType());
                        dataSourceModels.put("deliveryUserId", record.getErpCustomerId());
                        dataSourceModels.put("deliveryUserName", record.getErpCustomerAccount());
                        callCar(dataSourceModels);
                    }
                }

            }
        });
        // Kept in dialog so the scan callback above can close it.
        dialog = ZAlertDialog.create(getContext())
                .setTitle(title)
                .addContentView(statisticView)
                .hideBottomButtons()
                .showCloseButton()
                .show();
    }

    /**
     * 检测关闭笼筐并发车
     *
     * @param cageCode    笼筐编号
     * @param carCode     车编号
     */
    private void checkCloseCageAndDepartCarVehicle(final String cageCode, final String carCode, final int deliveryMan) {
        // Asks the server whether the cage, vehicle and delivery user fit together, and departs
        // only when cageRelateCarFlag is true. A false flag or a null result does nothing.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("cageFrameCode", cageCode);
        map.put("vehicleCode", carCode);
        map.put("unloadUserUuid", deliveryMan);
        ZData.getFactory(TakeGoodsCarNewMiners2.class).checkCloseCageAndDepartCarVehicle(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {

                        TakeGoodsCarNewMiners2.CloseCageAndDepartCarVehicleCheckEntity bs = (TakeGoodsCarNewMiners2.CloseCageAndDepartCarVehicleCheckEntity) dataMiner.getData();
                        CloseCageAndDepartCarVehicleCheckModel checkCode = bs.getResponseData();
                        if (checkCode != null) {
                            if (checkCode.isCageRelateCarFlag()) {
                                ArrayMap<String, Object> dataSourceModels = new ArrayMap<>();
                                dataSourceModels.put("cageFrameNo", cageCode);
                                dataSourceModels.put("deliveryUserId", deliveryMan);
                                // The departure payload holds the cage number, the delivery user,
                                // a fixed moduleType of 20 and the vehicle code; the vehicle code
                                // is also passed on as the key for the departure throttle.
                                dataSourceModels.put("moduleType", 20);
                                dataSourceModels.put("vehicleQrCode", carCode);
                                DistributionView.this.departCar(dataSourceModels, carCode);
                            }
                        }
                    }
                });

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    /**
     * Allows at most one departure request per vehicle code every 30 seconds, tracked in
     * departureTimeMap and saved after each change. A request too soon after the last one only
     * shows a countdown toast.
     */
    private void departCar(final ArrayMap<String, Object> map, final String vehicleCode) {
        long currentTime = System.currentTimeMillis();
        Long lastDepartureTime = departureTimeMap.get(vehicleCode);

        if (lastDepartureTime != null) {  // 检查时间差
            // abs keeps the check working if the clock has moved back since the stored time.
            long timeDiff = Math.abs(currentTime - lastDepartureTime);
            if (timeDiff < 30000) {  // 30秒内
                // Integer seconds left, rounded down, for example 12,000 ms since the last
                // departure gives (30000 - 12000) / 1000 = 18.
                long remainingTime = (30000 - timeDiff) / 1000;
                ToastUtil.showTextToastAsync(getContext(), "请 " + remainingTime + " 秒后操作!");
                return;
            }
        }

        // 更新并保存时间
        departureTimeMap.put(vehicleCode, System.currentTimeMillis());
        // The time is saved before the request goes out, so a second tap during the request is
        // already throttled.
        SettingManager.putString("lastDepartureTimeMap", JSON.toJSONString(departureTimeMap));

        // Unlike the other calls in this class, this one shows the library's error toast on
        // failure.
        ZData.getFactory(TakeGoodsCarNewMiners2.class).departCarPos(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {

                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // On success the stored time moves to the response time, so the 30 seconds
                        // count from when the departure was confirmed.
                        departureTimeMap.put(vehicleCode, System.currentTimeMillis());
                        SettingManager.putString("lastDepartureTimeMap", JSON.toJSONString(departureTimeMap));
                    }
                });

            }

            @Override
            public boolean onDataError(final DataMiner dataMiner, DataMiner.DataMinerError error) {

                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the entry is removed, so the user can retry at once instead
                        // of waiting 30 seconds.
                        departureTimeMap.remove(vehicleCode);
                        SettingManager.putString("lastDepartureTimeMap", JSON.toJSONString(departureTimeMap));
                    }
                });

                return false;
            }
        }).setShowErrorToast(true).execute();
    }

    /**
     * 校验笼筐编号
     */
    private void checkDepartCarCage(final String cageCode, final int userid, final DistributionListModel.RecordsBean record) {
        // Checks the scanned cage against the delivery user. If they do not match, the server's
        // message is shown; if they match, the vehicle scan (mode 1) opens carrying the cage code.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("cageFrameCode", cageCode);
        map.put("unloadUserUuid", userid);
        ZData.getFactory(TakeGoodsCarNewMiners2.class).checkDepartCarCage(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        TakeGoodsCarNewMiners2.DepartCarCageCheckEntity bs = (TakeGoodsCarNewMiners2.DepartCarCageCheckEntity) dataMiner.getData();
                        DepartCarCageCheckModel closeLid = bs.getResponseData();
                        if (closeLid != null) {
                            if (!closeLid.isCageRelateUserAndCarFlag()) {
                                ToastUtil.showTextToastAsync(getContext(), bs.getResponseMsg());
                            } else {
                                DistributionView.this.showScanDialog(1, userid, cageCode, record);
                            }

                        }

                    }
                });

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    /**
     * A TypeToken keeps the Map<String, Long> generic type for Gson. The map is written with
     * fastjson's JSON.toJSONString and read back here with Gson.
     */
    public Map<String, Long> parseDepartureTimeMap(String json) {
        return new Gson().fromJson(json, new TypeToken<Map<String, Long>>() {
        }.getType());
    }

    /**
     * Clears the keyword of the active search type and then does the same reset as a keyboard
     * search, reloading the list and tabs from page 1 unfiltered by customer.
     */
    private void clearSearch() {
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                if (distributionListView.searchType == 1) {
                    distributionListView.erpCustomerAccount = "";
                }
                if (distributionListView.searchType == 2) {
                    distributionListView.invoiceName = "";
                }
                // setText("") fires the TextWatcher, which also writes the empty text into the
                // active type's field.
                DistributionView.this.et_search.setText("");
                imgDelete.setVisibility(INVISIBLE);
                distributionListView.pageNum = 1;
                selectedIndex = -1;
                distributionListView.groupKey = "";
                distributionListView.groupType = "";
                tv_text.setTextColor(ColorUtil.parseColor("#FF5564"));
                view_bg.setBackgroundColor(ColorUtil.parseColor("#FF5564"));
                distributionListView.customerId = -1L;
                getDistributionList();
                if (!ToolUtils.isNullOrEmpty("" + customerRecords)) {
                    customerRecords.clear();
                }
                distributionListView.pageNumForExport = 1;
                getCustomerList();
                KeyboardUtil.hideSoftInput(DistributionView.this.et_search);
            }
        });
    }

    /**
     * 按单据编号筛选配货列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBillOfDocumentSettleGoDistributionEvent(BillOfDocumentSettleGoDistributionEvent model) {

        // Shows distribution tasks for one order number. It reloads the warehouses first, then in
        // the callback sets the wholesale filter, the short-name search type and the order number
        // as the keyword, and reloads.
        loadWarehouseTags(new Runnable() {
            @Override
            public void run() {
                if (ToolUtils.isNullOrEmpty("" + filterModel)) {
                    filterModel = new DistributionRightPopModel();
                }
                // If filterModel already existed, init3 runs on the existing instance, so earlier
                // choices depend on what init3 resets.
                filterModel.init3();
                for (WarehouseTagModel model1 : distributionListView.warehouses) {
                    model1.setChecked(false);
                }
                filterModel.setWarehouseFilterPopChooseList(distributionListView.warehouses);
                // warehouseIds is left empty and only groupType 3 is kept, which limits the query
                // to wholesale orders.
                distributionListView.warehouseIds.clear();
                distributionListView.groupTypes.clear();
                distributionListView.groupTypes.add(3);
                tv_text.setTextColor(ColorUtil.parseColor("#FF5564"));
                view_bg.setBackgroundColor(ColorUtil.parseColor("#FF5564"));
                selectedIndex = -1;
                customerAdapter.notifyDataSetChanged();
                distributionListView.customerId = -1L;
                distributionListView.pageNumForExport = 1;
                distributionListView.groupKey = "";
                distributionListView.groupType = "";
                distributionListView.pageNum = 1;

                tv_search_type.setText("客户简称");
                et_search.setText(model.orderNo);
                // invoiceName is set directly because setText above fires the watcher while
                // searchType may still be 1, which would put the text into erpCustomerAccount.
                distributionListView.invoiceName = model.orderNo;
                distributionListView.searchType = 2;

                getDistributionList();
                getCustomerList();
            }
        });
    }

    /**
     * 异常快捷筛选
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDistributionExecEvent(DistributionExecEvent model) {

        // When execute is true, keeps only tasks with exceptions: excList becomes [1], the filter
        // popup shows has-exception ticked, the customer selection is cleared, and both lists
        // reload. Otherwise it only shows a tip on how to use the quick filter.
        if (model.execute) {
            if (ToolUtils.isNullOrEmpty("" + filterModel)) {
                filterModel = new DistributionRightPopModel();
                filterModel.init();
            }
            for (WarehouseTagModel model1 : distributionListView.warehouses) {
                model1.setChecked(false);
            }
            filterModel.setWarehouseFilterPopChooseList(distributionListView.warehouses);
            distributionListView.warehouseIds.clear();
            distributionListView.excList.clear();
            distributionListView.excList.add(1);
            // The popup model is updated so that the next time it opens it matches excList.
            filterModel.setHasExc(true);
            filterModel.setNoExc(false);
            tv_text.setTextColor(ColorUtil.parseColor("#FF5564"));
            view_bg.setBackgroundColor(ColorUtil.parseColor("#FF5564"));
            selectedIndex = -1;
            customerAdapter.notifyDataSetChanged();
            distributionListView.customerId = -1L;
            distributionListView.pageNumForExport = 1;
            distributionListView.groupKey = "";
            distributionListView.groupType = "";
            distributionListView.pageNum = 1;
            getDistributionList();
            getCustomerList();
            // The toast is delayed 200 ms after the reload starts.
            TaskUtil.postMainDelayed(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showTextToast(context, "修改筛选条件并对包含异常的配货任务进行快捷筛选");
                }
            }, 200);
        } else {
            ToastUtil.showTextToast(context, "点击异常总数字段/金额，对包含异常的配货任务进行快捷筛选，筛选结束后请手动重置筛选条件，避免遗漏数据");
        }


    }

    /**
     * Refreshes the tabs after a change elsewhere. With a customerId it updates just that
     * customer's row and summary; without one the whole list reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSpecifyCustomerData(RefreshSpecifyCustomerEvent model) {
        reloadCustomers();
        if (model != null && StringUtil.isNotEmpty(model.customerId)) {
            distributionListView.refreshItemAndSummary(model.customerId);
        } else {
            getDistributionList();
        }
    }

    /**
     * Adapter for the customer tab strip. Each tab shows a name and its pending count, and a click
     * toggles the selection and the query fields on distributionListView.
     */
    RecyclerViewBaseAdapter customerAdapter = new RecyclerViewBaseAdapter<DistributionCustomerModel.RecordsBean, SimpleViewHolder>() {
        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int viewType) {
            View inflate = View.inflate(viewGroup.getContext(), R.layout.distribuion_text_view, null);
            inflate.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new SimpleViewHolder(inflate);
        }

        @Override
        protected void bindData(SimpleViewHolder holder, DistributionCustomerModel.RecordsBean recordsBean, int position) {
            // These lookups find the tab row's own views, which are different from the tv_text and
            // view_bg fields of the "All" header.
            TextView tv_text = holder.itemView.findViewById(R.id.tv_text);
            View view_bg = holder.itemView.findViewById(R.id.view_bg);
            if (!ToolUtils.isNullOrEmpty(recordsBean.getInvoiceName())) {
                // The label uses the invoice name, or the ERP account when the invoice name is
                // empty, plus the pending count, for example "Shop A" with 5 pending gives "Shop
                // A(5)".
                tv_text.setText(recordsBean.getInvoiceName() + "(" + recordsBean.getNoDistributionNum() + ")");
            } else {
                tv_text.setText(recordsBean.getErpCustomerAccount() + "(" + recordsBean.getNoDistributionNum() + ")");
            }
            // Only the tab at selectedIndex is drawn as selected; with -1 none is.
            tv_text.setSelected(position == selectedIndex);
            view_bg.setBackgroundColor(ColorUtil.parseColor(position == selectedIndex ? "#FF5564" : "#00000000"));
        }
    }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<DistributionCustomerModel.RecordsBean>() {
        // A click on another tab selects it and filters the list by its customer and group. A
        // click on the selected tab clears the filter and goes back to "All".
        @Override
        public void onItemClick(View view, DistributionCustomerModel.RecordsBean customerItem, int index) {


            if (selectedIndex != index) {
                selectedIndex = index;
                customerAdapter.notifyDataSetChanged();
                tv_text.setTextColor(ColorUtil.parseColor("#333333"));
                view_bg.setBackgroundColor(ColorUtil.parseColor("#00000000"));
                // The query fields are read from customerRecords at the clicked index, so the
                // adapter data and customerRecords must be the same list.
                distributionListView.customerId = customerRecords.get(selectedIndex).getCustomerId();
                distributionListView.groupKey = customerRecords.get(selectedIndex).getGroupKeyV1();
                distributionListView.groupType = customerRecords.get(selectedIndex).getGroupType();
                for (int i = 0; i < customerRecords.size(); i++) {
                    if (selectedIndex == i) {
                        customerRecords.get(selectedIndex).setChecked(true);
                    } else {
                        customerRecords.get(i).setChecked(false);
                    }
                }
                getDistributionList();
                // After selecting a tab, only the counts are refreshed rather than all tabs
                // reloaded, so the strip keeps its position.
                getCustomerListRefush();
            } else {
                tv_text.setTextColor(ColorUtil.parseColor("#FF5564"));
                view_bg.setBackgroundColor(ColorUtil.parseColor("#FF5564"));
                selectedIndex = -1;
                customerAdapter.notifyDataSetChanged();
                distributionListView.customerId = -1L;
                getDistributionList();
                // Deselecting resets the tab paging and reloads all tabs, so the response replaces
                // the current strip.
                distributionListView.pageNumForExport = 1;
                distributionListView.groupKey = "";
                distributionListView.groupType = "";
                for (int i = 0; i < customerRecords.size(); i++) {
                    customerRecords.get(i).setChecked(false);
                }
                getCustomerList();
            }

        }
    }).setBackgroundResource(R.color.transparent);


}
