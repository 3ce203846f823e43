/*
 * Shows the goods lines of one distribution record, picked by trade number and customer, and lets
 * the user narrow them by search text, search type, scanned code, change-price options and, for
 * data types 2 and 3, an ERP customer bar. The activity keeps no query of its own: each control
 * writes its filter into public fields on the list view, then calls reloadData, which clears the
 * paging key, refreshes the list and reloads the customer counts. Count results replace the list
 * view's erpCustomerList in place, and updateCustomerList then restores the earlier customer
 * choice or falls back to "-1" (all). onCreate needs the intent values already parsed, since it
 * builds the search types from purchaseType and copies tradeNo, customerId, pageTab and dataType
 * into the list view. Export downloads an xlsx for the current filters, shows its progress in a
 * dialog the user may close, and hands the saved file to the system share sheet.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pririvel.seller.R;
import com.pririvel.seller.dialog.ReceiveRecordCustomCountPopupWindow;
import com.pririvel.seller.model.ConfigSettings;
import com.pririvel.seller.model.DistributionRecordDetailRightPopModel;
import com.pririvel.seller.model.ProductInfo;
import com.pririvel.seller.model.ReceiveRecordErpCodeCustomerCountModel;
import com.pririvel.seller.model.SearchParam;
import com.pririvel.seller.model.SearchTypeBean;
import com.pririvel.seller.service.CheckInventoryMiners;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.ChangePriceParamPopup;
import com.pririvel.seller.view.DownLoadDialog;
import com.pririvel.seller.view.posdistribution.DistributionRecordDetailsListView;
import com.pririvel.seller.view.posdistribution.adapter.ReceiveRecordErpCodeCustomerCountPopAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ProgressListener;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.OnRefreshListener;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.share.SystemShareUtil;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.tools.FileTools;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.io.File;
import java.util.ArrayList;

/**
 * Handles its own clicks through onClick, which dispatches on the view id for back, change price,
 * scan, export, search type, the customer popup icon and the "all customers" label.
 */
public class DistributionRecordDetailsActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView titleText;
    private TextView searchTypeText;
    private EditText searchEdit;
    private LinearLayout scanButton;
    private TextView changePriceText;
    private ImageView downloadButton;
    private DistributionRecordDetailsListView listView;
    /**
     * Built on the first tap of the search type label and reused afterwards, so its item list is
     * the one given at creation.
     */
    private SearchTypePopupWindow searchTypePopup;
    /**
     * Mirrors the search box: the TextWatcher writes each edit here and into listView.searchCode,
     * but typing alone never reloads the list.
     */
    public String searchKeyword = "";
    /**
     * Order matters: index 0 is the default type shown in the label and sent as listView.type when
     * the screen opens.
     */
    ArrayList<SearchTypeBean> searchTypes = new ArrayList<>();
    /**
     * Taken from the "name" extra, so it can be null if the caller left it out; initViews checks
     * for null before truncating it.
     */
    private String title = "";

    // 自定义客户
    private LinearLayout customLayout;
    /**
     * Acts as the "all customers" entry: red (color_FF5564) while erpCustomerId is "-1", dark grey
     * (color_333333) while one customer is chosen.
     */
    private TextView customAllText;
    /**
     * Holds the customer chips in one horizontal row; the code scrolls it so the chosen chip sits
     * at the start, or back to position 0 for "all".
     */
    private ZRecyclerView customRecycler;
    private ImageView customImage;
    /**
     * Created on the first updateCustomerList call over listView.erpCustomerList itself, then only
     * given new data through setData.
     */
    private ReceiveRecordErpCodeCustomerCountPopAdapter customerAdapter;

    /**
     * 菜单类型
     * 0 待支付
     * 1 已支付
     */
    int pageTab = 0;


    /**
     * ERP数据类型，2、3 时开启客户筛选
     */
    int dataType = 1;

    /**
     * 采购类型，2 时可按唯一码/快销码搜索
     */
    int purchaseType = 2;

    /**
     * Null until the change-price popup is first confirmed; it is handed back to the popup each
     * time it opens so the last choice stays selected.
     */
    SearchParam searchParam;

    /**
     * Read from the intent and copied into listView.customerId in onCreate; it is a separate field
     * from the ERP customer filter erpCustomerId.
     */
    private String customerId = "";
    private String tradeNo = "";


    /**
     * Sent as the "name" key when loading the product info display settings.
     */
    String productInfoSettingName = "productInfoDisplaySettings";

    /**
     * Replaced by a new dialog on each export and set to null when the user closes it, so every
     * use is null-checked.
     */
    DownLoadDialog downloadDialog;

    /**
     * false after the user closes the progress dialog. It is set back to true when an export starts
     * and on a successful export.
     */
    boolean progressEnabled = true;

    /**
     * Reads the extras that createIntent writes, using the same keys. Missing ints fall back to
     * pageTab 0, dataType 1 (customer filter off) and purchaseType 2; missing strings come back as
     * null.
     */
    @Override
    protected void parseIntent(Intent intent) {
        title = intent.getStringExtra("name");
        tradeNo = intent.getStringExtra("tradeNo");
        customerId = intent.getStringExtra("customerId");
        pageTab = intent.getIntExtra("pageTab", 0);
        dataType = intent.getIntExtra("dataType", 1);
        purchaseType = intent.getIntExtra("purchaseType", 2);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run before the search types are filled, because searchTypeText and
        // listView are only bound inside it.
        setContentView(R.layout.activity_distribution_record_details);
        initViews();
        // Example: purchaseType 2 gives six types with "唯一码/快销码" (type 0) as the default; any
        // other value gives five, with "商品编码" (type 1) first.
        if (purchaseType == 2) {
            searchTypes.add(new SearchTypeBean("唯一码/快销码", 0));
        }
        searchTypes.add(new SearchTypeBean("商品编码", 1));
        searchTypes.add(new SearchTypeBean("条码", 7));
        searchTypes.add(new SearchTypeBean("商品名称", 4));
        searchTypes.add(new SearchTypeBean("款式编码", 2));
        searchTypes.add(new SearchTypeBean("颜色规格", 3));
        // Uses the same index 0 as listView.type below, so the label and the query type agree when
        // the screen opens.
        searchTypeText.setText(searchTypes.get(0).getSearchTypeStr());
        if (ToolUtils.isNullOrEmpty(listView.rightPopModel + "")) {
            listView.rightPopModel = new DistributionRecordDetailRightPopModel();
            listView.rightPopModel.init();
        }
        // dataType is passed on as defaultPageTab and purchaseType as invoiceMode.
        listView.pageTab = pageTab;
        listView.defaultPageTab = dataType;
        listView.invoiceMode = purchaseType;
        listView.reset();
        listView.type = searchTypes.get(0).getType();
        listView.tradeNo = tradeNo;
        listView.customerId = customerId;
        loadProductInfoSettings();
        // The load-more hook that reloads customer counts is only installed while the customer
        // filter is on.
        if (isCustomerFilterEnabled()) {
            setupRefresh();
        }
        // First load; because reloadData always resets, it also starts the customer count request
        // when the filter is on.
        reloadData();
    }

    View topLayout;

    /**
     * Finds the views and wires their listeners; reads title, so parseIntent must have run first.
     */
    private void initViews() {
        topLayout = findViewById(R.id.ll_top);
        scanButton = findViewById(R.id.iv_scan);
        backButton = findViewById(R.id.img_back);
        downloadButton = findViewById(R.id.iv_down_load);
        titleText = findViewById(R.id.tv_title);
        // Titles of 12 or more characters are cut to their first 12 plus "..."; e.g. a
        // 15-character title shows 12 characters and the suffix, and a title of exactly 12 also
        // gets the suffix.
        if (title != null && title.length() >= 12) {
            titleText.setText(title.substring(0, 12) + "...");
        } else {
            titleText.setText(title);
        }

        titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A toast with the full title appears only when the label was truncated; short
                // titles ignore the tap.
                if (title != null && title.length() >= 12 && titleText.getText().toString().endsWith("...")) {
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showTextToastAsync(DistributionRecordDetailsActivity.this, "" + title);
                        }
                    });
                }
            }
        });

        searchTypeText = findViewById(R.id.tv_search_type);
        searchEdit = findViewById(R.id.et_search);
        changePriceText = findViewById(R.id.tv_change_price);
        changePriceText.setOnClickListener(this);
        listView = findViewById(R.id.distributionRecordDetailsListView);
        // searchKeyword is still empty here, so the list view starts with no search code.
        listView.searchCode = searchKeyword;
        scanButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        searchTypeText.setOnClickListener(this);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps searchKeyword and the list view's code in step on every keystroke; the
                // list itself reloads only on the search key, a type change, a scan or a filter
                // change.
                searchKeyword = s.toString();
                if (listView != null) {
                    listView.searchCode = searchKeyword;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for other actions
                // leaves their default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Clearing the paging key makes the new search start from the first page.
                    listView.nextAfterKey = null;
                    reloadData();
                    //收起键盘
                    KeyboardUtil.hideKeyboard(searchEdit);
                    return true;
                }
                return false;
            }
        });

        customLayout = findViewById(R.id.ll_custom);
        customAllText = findViewById(R.id.tv_custom_all);
        customRecycler = findViewById(R.id.rv_customer);
        customImage = findViewById(R.id.img_custom);

        customRecycler.setItemAnimator(new DefaultItemAnimator());
        customRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        customAllText.setOnClickListener(this);
        customImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // Returns result code 100 to the caller before closing.
                setResult(100);
                finish();
                break;
            case R.id.tv_change_price:
                showChangePricePopup(changePriceText);
                break;
            case R.id.iv_scan:
                // Uses request code 100; the listener checks that code and RESULT_OK before
                // reading the "SCAN_RESULT" extra.
                ActivityFunction.requestScanCode(this, 100, new OnActivityResultListener() {
                    @Override
                    public void onResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                        if (resultCode == RESULT_OK && requestCode == 100) {
                            String scanResult = data.getStringExtra("SCAN_RESULT");
                            applySearchCode(scanResult);
                        }
                    }
                });
                break;
            case R.id.iv_down_load:
                showExportDialog();
                break;
            case R.id.tv_search_type:
                showSearchTypePopup(searchTypeText);
                break;
            case R.id.img_custom:
                showCustomCountPopup();
                break;
            case R.id.tv_custom_all:
                // 切换到全部
                listView.erpCustomerId = "-1";
                customAllText.setTextColor(getResources().getColor(R.color.color_FF5564));
                ArrayList<ReceiveRecordErpCodeCustomerCountModel> list = listView.erpCustomerList;
                if (customerAdapter != null && list != null) {
                    // Unchecks every chip so none stays highlighted, then scrolls the row back to
                    // its start before reloading.
                    for (int i = 0; i < list.size(); i++) {
                        ReceiveRecordErpCodeCustomerCountModel item = list.get(i);
                        item.setChecked(false);
                    }
                    customerAdapter.setData(list);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) customRecycler.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(0, 0);
                    }
                }
                reloadData();
                break;
        }
    }

    /**
     * 重新加载数据
     */
    private void reloadData() {
        loadData(true);
    }

    /**
     * 更新数据
     *
     * @param isReset true 时同时刷新客户数量
     */
    private void loadData(boolean isReset) {
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                listView.nextAfterKey = null;
                listView.refresh();
                if (isReset) {
                    loadDainaCustomerCount();
                }
            }
        });
    }

    /**
     * Loads the product info display setting (name productInfoSettingName, scope 2) without a
     * loading indicator and turns its comma-separated codes into the static ProductInfo show
     * flags. Code 1 is image, 2 name, 3 SPU code, 4 SKU spec, 5 SKU code and 6 barcode.
     */
    private void loadProductInfoSettings() {
        ArrayMap<String, Object> queryMap = new ArrayMap<>();
        queryMap.put("name", productInfoSettingName);
        queryMap.put("scope", 2);

        ZData.getFactory(CheckInventoryMiners.class)
                .queryConfigSettings(queryMap, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        CheckInventoryMiners.ConfigSettingsEntity enity = (CheckInventoryMiners.ConfigSettingsEntity) dataMiner.getData();
                        ConfigSettings configSettings = enity.getResponseData();
                        // A null setting, an empty param or a failed request leaves the current
                        // flags as they are.
                        if (configSettings != null && !TextUtils.isEmpty(configSettings.param)) {
                            String[] splitArray = configSettings.param.split(",");
                            // The length check covers a param made only of commas: "," splits to
                            // an empty array, so the flags are left untouched.
                            if (splitArray.length > 0) {
                                // All six flags are cleared first so only the listed codes end up
                                // on; e.g. "1,3" leaves showImage and showSpuCode true and the
                                // rest false, and unknown codes are ignored.
                                ProductInfo.showSkuCode = false;
                                ProductInfo.showImage = false;
                                ProductInfo.showName = false;
                                ProductInfo.showSkuSpec = false;
                                ProductInfo.showSpuCode = false;
                                ProductInfo.showBarCode = false;
                                for (String s : splitArray) {
                                    switch (s) {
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
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                })
                .setShowLoading(false)
                .execute();
    }

    /**
     * 跳转
     */
    public static Intent createIntent(
            Context context,
            String tradeNo,
            String title,
            String customerId,
            int pageTab,
            int dataType,
            int purchaseType) {
        // Builds the launch intent with the same extra keys that parseIntent reads; the title goes
        // under "name".
        Intent intent = new Intent(context, DistributionRecordDetailsActivity.class);
        intent.putExtra("tradeNo", tradeNo);
        intent.putExtra("name", title);
        intent.putExtra("customerId", customerId);
        intent.putExtra("pageTab", pageTab);
        intent.putExtra("dataType", dataType);
        intent.putExtra("purchaseType", purchaseType);
        return intent;
    }

    /**
     * 扫码后设置搜索条码
     */
    public void applySearchCode(String code) {
        // Clearing the box fires the TextWatcher, so searchKeyword and listView.searchCode become
        // "" before the new code is applied.
        if (searchEdit != null) {
            searchEdit.setText("");
        }
        // A non-empty code is placed in the box, copied into the search fields and starts a reload
        // from the first page.
        if (StringUtil.isNotEmpty(code)) {
            searchEdit.requestFocus();
            searchEdit.setText(code);
            searchKeyword = code;
            if (listView != null) {
                listView.searchCode = code;
            }
            //刷新数据
            reloadData();
        } else {
            // An empty or null scan leaves the box empty and focused without a reload, so the list
            // keeps its old rows while the search code is already "".
            searchEdit.requestFocus();
        }
    }

    // =========================================================================
    // 客户筛选
    // =========================================================================
    /**
     * 更新客户列表
     */
    private void updateCustomerList() {
        // Called after each customer count load. With the filter off, the bar is hidden and the
        // filter forced to "-1" so no customer id reaches the query.
        if (!isCustomerFilterEnabled()) {
            customLayout.setVisibility(View.GONE);
            // 重置客户ID
            listView.erpCustomerId = "-1";
            return;
        }
        ArrayList<ReceiveRecordErpCodeCustomerCountModel> list = listView.erpCustomerList;
        if (ToolUtils.isNullOrEmpty(list + "")) {
            listView.erpCustomerId = "-1";
        }
        customLayout.setVisibility(View.VISIBLE);
        // 先记录一下上次选中的客户
        String dainaCustomerId = listView.erpCustomerId;

        int scrollIndex = -1;
        // 再选中上次选中的客户
        for (int i = 0; i < list.size(); i++) {
            ReceiveRecordErpCodeCustomerCountModel item = list.get(i);
            if (item.getErpCustomerId() != null && item.getErpCustomerId().equals(dainaCustomerId)) {
                item.setChecked(true);
                scrollIndex = i;
            } else {
                item.setChecked(false);
            }
        }

        // 所选中的客户在原来的客户列表找不到的话，重置一下
        if (scrollIndex == -1) {
            listView.erpCustomerId = "-1";
            for (int i = 0; i < list.size(); i++) {
                ReceiveRecordErpCodeCustomerCountModel item = list.get(i);
                item.setChecked(false);
            }
        }

        if (customerAdapter == null) {
            // The adapter shares listView.erpCustomerList, which is cleared and refilled in place,
            // and a chip tap calls selectCustomer with that chip's id.
            customerAdapter = new ReceiveRecordErpCodeCustomerCountPopAdapter(this, list);
            customerAdapter.setOnItemClickListener((s) -> selectCustomer(s));
            customRecycler.setAdapter(customerAdapter);
        } else {
            customerAdapter.setData(list);
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) customRecycler.getLayoutManager();
        // Without a layout manager, both the scroll and the "all" label colour are left as they
        // were.
        if (layoutManager == null) return;

        // 选中了某个客户时定位到该客户
        if (scrollIndex != -1) {
            layoutManager.scrollToPositionWithOffset(scrollIndex, 0);
            customAllText.setTextColor(getResources().getColor(R.color.color_333333));
        } else {
            // 客户列表往前移到“全部”
            layoutManager.scrollToPositionWithOffset(0, 0);
            customAllText.setTextColor(getResources().getColor(R.color.color_FF5564));
        }
    }

    /**
     * 选中客户
     */
    private void selectCustomer(String customerId) {
        ArrayList<ReceiveRecordErpCodeCustomerCountModel> list = listView.erpCustomerList;
        if (list == null) return;

        int scrollIndex = 0;
        // 选中点击的客户
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getErpCustomerId() != null && list.get(i).getErpCustomerId().equals(customerId)) {
                listView.erpCustomerId = list.get(i).getErpCustomerId();
                list.get(i).setChecked(true);
                scrollIndex = i;
            } else {
                list.get(i).setChecked(false);
            }
        }

        if (customerAdapter != null) {
            customerAdapter.setData(list);
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) customRecycler.getLayoutManager();
        // "-1" shows the "all" state: row at its start and the "all" label red; any other id turns
        // the label grey.
        if ("-1".equals(customerId)) {
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
            customAllText.setTextColor(getResources().getColor(R.color.color_FF5564));
        } else {
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(scrollIndex, 0);
            }
            customAllText.setTextColor(getResources().getColor(R.color.color_333333));
        }

        reloadData();
    }

    /**
     * 推送到主线程更新UI
     */
    private void postUpdateCustomerList() {
        // runOnUiThread runs the update at once when already on the UI thread and posts it
        // otherwise.
        runOnUiThread(() -> updateCustomerList());
    }

    /**
     * 显示更换价格弹框
     */
    private void showChangePricePopup(View anchorView) {
        // The popup works on its own copy of initialPriceFlags; the list view's flags change only
        // when the user confirms.
        ArrayList<Integer> initFlags = new ArrayList<>(listView.initialPriceFlags);
        ChangePriceParamPopup dialog = new ChangePriceParamPopup(this, searchParam, initFlags);
        dialog.setOnCallBackListener(new ChangePriceParamPopup.OnCallBackListener() {
            @Override
            public void onConfirm(SearchParam param, ArrayList<Integer> listFlags) {
                // param: 选中的改价参数
                // listFlags: 0=采购价0.01，1=正常采购价
                searchParam = new SearchParam(param.getKey(), param.getParam(), param.getLabel());
                searchParam.setSelect(true);
                // 保持当前选中的标签
                listView.initialPriceFlags.clear();
                listView.initialPriceFlags.addAll(listFlags);
                String param1 = param.getParam();
                // param 为 -1 时不传改价参数
                listView.changePriceFlags.clear();
                // The param must be "-1" or an integer string: "-1" sends no change-price flag,
                // "3" sends [3], and any other text makes parseInt throw.
                if (TextUtils.equals(param1, "-1")) {
                    listView.changePriceFlags.clear();
                } else {
                    listView.changePriceFlags.add(Integer.parseInt(param1));
                }
                updateChangePriceText(param, listView.initialPriceFlags);
                // Paging restarts because the price filter changed.
                listView.nextAfterKey = null;
                reloadData();
            }
        });
        dialog.showBelowAnchor(anchorView);
    }

    /**
     * 弹出客户数量选择框
     */
    private void showCustomCountPopup() {
        // Opens on the current customer list and choice; its callback repeats the chip logic so
        // the popup and the chip row show the same selection.
        ReceiveRecordCustomCountPopupWindow popup = new ReceiveRecordCustomCountPopupWindow(this, listView.erpCustomerList, listView.erpCustomerId);
        popup.setOnCustomerSelectListener(new ReceiveRecordCustomCountPopupWindow.onClickListener() {
            @Override
            public void onCustomerSelected(String customerId) {
                ArrayList<ReceiveRecordErpCodeCustomerCountModel> list = listView.erpCustomerList;
                int scrollIndex = -1;
                // "-1" clears every chip; any other id checks the matching chip, sets
                // erpCustomerId only when one matches, and leaves scrollIndex at -1 otherwise.
                if ("-1".equals(customerId)) {
                    // 客户列表滚到第一个
                    listView.erpCustomerId = "-1";
                    for (int i = 0; i < list.size(); i++) {
                        ReceiveRecordErpCodeCustomerCountModel item = list.get(i);
                        item.setChecked(false);
                    }
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        ReceiveRecordErpCodeCustomerCountModel item = list.get(i);
                        if (item.getErpCustomerId() != null && item.getErpCustomerId().equals(customerId)) {
                            listView.erpCustomerId = customerId;
                            item.setChecked(true);
                            scrollIndex = i;
                        } else {
                            item.setChecked(false);
                        }
                    }
                }

                if (customerAdapter != null) {
                    customerAdapter.setData(list);
                }

                LinearLayoutManager layoutManager = (LinearLayoutManager) customRecycler.getLayoutManager();
                // Unlike selectCustomer, the "all" label colour here is changed only when a layout
                // manager exists.
                if (layoutManager != null) {
                    if ("-1".equals(customerId)) {
                        customAllText.setTextColor(getResources().getColor(R.color.color_FF5564));
                        layoutManager.scrollToPositionWithOffset(0, 0);
                    } else {
                        customAllText.setTextColor(getResources().getColor(R.color.color_333333));
                        layoutManager.scrollToPositionWithOffset(scrollIndex, 0);
                    }
                }
                reloadData();
            }
        });
    }

    /**
     * 客户筛选是否开启
     */
    private boolean isCustomerFilterEnabled() {
        // Only ERP data types 2 and 3 turn on the customer bar and count loading; the default
        // dataType 1 leaves them off.
        return dataType == 2 || dataType == 3;
    }

    /**
     * 改价选中参数，显示在右上角
     */
    private void updateChangePriceText(SearchParam param, ArrayList<Integer> changeParamList) {
        // Builds the change-price label from the chosen param's label and the two price flags.
        // Example: label "X" with param "5" and flags [0] shows "X,采购价¥0.01" in red; param "-1"
        // with flags [0,1] shows "是否改价" in grey.
        ArrayList<String> temps = new ArrayList<>(4);
        if ((param != null && !TextUtils.equals(param.getParam(), "-1"))) {
            String label = param.getLabel();
            if (!TextUtils.isEmpty(label)) {
                temps.add(label);
            }
        }
        //0 和 1 都选中时代表全部，不需要显示
        if (ListUtil.getListSize(changeParamList) != 2) {
            if (changeParamList != null && changeParamList.contains(0)) {
                temps.add("采购价\u00a50.01");
            }
            if (changeParamList != null && changeParamList.contains(1)) {
                temps.add("正常采购价");
            }
        }
        String text;
        if (temps.isEmpty()) {
            text = "是否改价";
        } else {
            text = TextUtils.join(",", temps);
        }
        changePriceText.setText(text);
        // Colour follows the text: only the "是否改价" placeholder stays grey, any chosen option shows
        // red.
        if ("是否改价".equals(text)) {
            changePriceText.setTextColor(getResources().getColor(R.color.color_333333));
        } else {
            changePriceText.setTextColor(getResources().getColor(R.color.color_EE1B1B));
        }
    }

    // =========================================================================
    // 客户数量相关逻辑
    // =========================================================================
    /**
     * 获取当前客户
     */
    private void loadDainaCustomerCount() {

        // 未开启客户筛选时不加载
        if (!isCustomerFilterEnabled()) {
            return;
        }
        // Starts from a new map built from the list view's current request map, then removes
        // pageSize and nextAfterKey so the counts cover every page of the filtered data.
        ArrayMap<String, Object> queryMap = new ArrayMap<>(listView.getMapRes());
        // 客户数量不需要分页参数
        if (queryMap.containsKey("pageSize")) queryMap.remove("pageSize");
        if (queryMap.containsKey("nextAfterKey")) queryMap.remove("nextAfterKey");
        ZData.getFactory(DistributionMiners.class)
                .getDainaCustomerCount(
                        queryMap,
                        new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                // A null entity leaves customerList null, which onLoaded treats as
                                // an empty result.
                                DistributionMiners.PayTradeDainaCustomerCountEntity entity = (DistributionMiners.PayTradeDainaCustomerCountEntity) dataMiner.getData();
                                ArrayList<ReceiveRecordErpCodeCustomerCountModel> customerList = null;
                                if (entity != null) {
                                    customerList = entity.getResponseData();
                                }
                                ArrayList<ReceiveRecordErpCodeCustomerCountModel> finalCustomerList = customerList;
                                // Results are handled on the main thread because the shared list
                                // feeds the adapter and the popup.
                                TaskUtil.postMain(() -> onLoaded(finalCustomerList));
                            }

                            /**
                             * 加载成功
                             */
                            private void onLoaded(ArrayList<ReceiveRecordErpCodeCustomerCountModel> customerList) {
                                // 更新客户列表
                                listView.erpCustomerList.clear();
                                if (ListUtil.isListNotEmpty(customerList)) {
                                    listView.erpCustomerList.addAll(customerList);
                                }
                                postUpdateCustomerList();
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                // On failure the list is emptied, so updateCustomerList finds no
                                // match and falls back to "-1" (all customers).
                                TaskUtil.postMain(() -> onEmpty());
                                return false;
                            }

                            private void onEmpty() {
                                // 更新客户列表
                                listView.erpCustomerList.clear();
                                postUpdateCustomerList();
                            }
                        })
                .setShowLoading(false)
                .execute();
    }

    // =========================================================================
    // 搜索类型相关逻辑
    // =========================================================================

    /**
     * 显示搜索类型弹框
     */
    private void showSearchTypePopup(View anchorView) {
        // On the first tap the popup is created and its click handler set; picking a type stores
        // its code in listView.type, takes the trimmed box text as the search code and reloads.
        if (searchTypePopup == null) {
            searchTypePopup = new SearchTypePopupWindow(this);
            searchTypePopup.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
                @Override
                public void onItemClick(View view, SearchTypeBean searchTypeBean) {
                    listView.type = searchTypeBean.getType();
                    searchTypeText.setText(searchTypeBean.getSearchTypeStr());
                    // Only this path trims the keyword; the TextWatcher stores the raw text.
                    searchKeyword = searchEdit.getText().toString().trim();
                    listView.searchCode = searchKeyword;
                    reloadData();
                }
            });
            searchTypePopup.setSearchTypes(searchTypes);
        }
        searchTypePopup.showAt(anchorView);
    }

    // =========================================================================
    // 导出相关逻辑
    // =========================================================================

    /**
     * 显示导出弹框
     */
    private void showExportDialog() {
        // The dialog cannot be dismissed by tapping outside; only its OK button starts the export,
        // through onExportConfirm.
        ZAlertDialog.create(this)
                .setTitle("提示")
                .addText("导出当前客户的收货数据表格")
                .setCancelable(false)
                .setCancelText(getString(R.string.dialog_alert_cancel))
                .setOkText(getString(R.string.dialog_alert_ok))
                .setOkListener(v -> onExportConfirm(v))
                .show();
    }

    /**
     * 确认导出
     */
    private void onExportConfirm(View v) {
        exportDetails();
    }

    /**
     * 导出明细
     */
    private void exportDetails() {
        // Downloads the export for listView.getLoadParams(), the current filters, to the download
        // directory and reports progress in a DownLoadDialog. Closing that dialog turns
        // progressEnabled off, so later progress events are dropped while the download carries on.
        if (listView == null) {
            return;
        }
        //显示下载进度
        progressEnabled = true;
        downloadDialog = new DownLoadDialog(this);
        downloadDialog.setCloseCallBack(() -> resetDownloadState());
        downloadDialog.show();
        downloadDialog.updateProgress(0);
        String downloadDirectory = FileTools.getDownloadDirectory(this);
        // The tab picks the label: pageTab 1 gives "已支付）", anything else "待支付）"; the closing
        // bracket belongs to this string.
        String menu = pageTab == 1 ? "已支付）" : "待支付）";
        String fileName = FileTools.createTimestampName(".xlsx");
        // Example name: "客户收货明细（待支付）数据_" followed by a timestamp name ending in ".xlsx".
        File saveFile = new File(downloadDirectory, "客户收货明细（" + menu + "数据_" + fileName);
        //获取导出路径并导出
        ZData.getFactory(DistributionMiners.class)
                .exportPayTrade(listView.getLoadParams(), new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // 文件保存成功
                        TaskUtil.postMain(() -> onExportSuccess(saveFile));
                    }

                    /**
                     * 导出成功
                     */
                    private void onExportSuccess(File exportFile) {
                        ToastUtil.showTextToast(DistributionRecordDetailsActivity.this, "导出成功");
                        if (downloadDialog != null && downloadDialog.isShowing()) {
                            downloadDialog.dismiss();
                        }
                        // Progress display is turned back on after a successful export.
                        progressEnabled = true;
                        // 调用系统分享
                        SystemShareUtil.shareFile(DistributionRecordDetailsActivity.this, exportFile);
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        // 下载失败
                        if (downloadDialog != null && downloadDialog.isShowing()) {
                            downloadDialog.dismiss();
                        }
                        ToastUtil.showTextToastAsync(DistributionRecordDetailsActivity.this, "下载失败，请检查网络和下载链接是否正常");
                        return false;
                    }
                })
                .setShowLoading(false)
                .download(saveFile, new ProgressListener() {
                    @Override
                    public void onProgress(int pro) {
                        // Progress arrives off the main thread and is posted there before touching
                        // the dialog.
                        TaskUtil.postMain(() -> showProgress(pro));
                    }

                    /**
                     * 显示进度
                     */
                    private void showProgress(int pro) {
                        // After the user closed the dialog, progressEnabled is false and progress
                        // is ignored for the rest of this download.
                        if (!progressEnabled) {
                            return;
                        }
                        if (downloadDialog != null) {
                            // A dialog that was dismissed but is still referenced is shown again
                            // before its progress is set.
                            if (!downloadDialog.isShowing()) {
                                downloadDialog.show();
                            }
                            downloadDialog.updateProgress(pro);
                        } else {
                            // With no dialog but progress still on, a new dialog is made whose
                            // close callback, onCancel, clears the same state as
                            // resetDownloadState.
                            downloadDialog = new DownLoadDialog(DistributionRecordDetailsActivity.this);
                            downloadDialog.setCloseCallBack(() -> onCancel());
                            downloadDialog.show();
                            downloadDialog.updateProgress(pro);
                        }
                    }

                    /**
                     * 用户关闭了进度弹框
                     */
                    private void onCancel() {
                        progressEnabled = false;
                        downloadDialog = null;
                    }
                });
    }

    /**
     * 关闭下载弹框后不再显示进度
     */
    private void resetDownloadState() {
        // Stops progress updates and drops the dialog so a later export builds a new one.
        progressEnabled = false;
        downloadDialog = null;

    }

    // =========================================================================
    // 滚动刷新，刷新数量
    // =========================================================================

    /**
     * 设置下拉刷新
     */
    private void setupRefresh() {
        // Only load-more is handled: each load-more reloads the customer counts, while
        // pull-to-refresh does nothing in this listener.
        listView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(SimpleDataView simpleDataView) {
            }

            @Override
            public void onLoadMore(SimpleDataView simpleDataView) {
                loadDainaCustomerCount();
            }
        });
    }
}
