/*
 * Shows the inventory record list and lets the user narrow it by search text and search type,
 * warehouse, business type, stock change kind and record date. Each filter handler stores the
 * choice, rewrites the matching label, hands the filter to InventoryRecordListView and calls
 * refresh, so the list view holds the query state and reloads after every change. onCreate binds
 * the views, starts an async load of product display settings into static ProductInfo flags, sets
 * the initial date range, restores the saved search type from SettingManager and triggers the
 * first load. Business type selections live in the list returned by BusinessTypeUtils, which
 * onDestroy clears.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pririvel.seller.R;
import com.pririvel.seller.dialog.DistributionTimePopupWindow;
import com.pririvel.seller.model.BusinessType;
import com.pririvel.seller.model.ConfigSettings;
import com.pririvel.seller.model.ProductInfo;
import com.pririvel.seller.model.SearchTypeBean;
import com.pririvel.seller.model.WarehouseInfoModel;
import com.pririvel.seller.service.CheckInventoryMiners;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.checkinventory.BusinessTypeDialog;
import com.pririvel.seller.view.checkinventory.BusinessTypeUtils;
import com.pririvel.seller.view.checkinventory.InventoryChangeView;
import com.pririvel.seller.view.checkinventory.InventoryRecordListView;
import com.pririvel.seller.view.checkinventory.InventoryWarehouseDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 库存查询-记录
 */
public class InventoryRecordActivity extends BaseActivity {
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R.id.tv_warehouse)
    TextView tv_warehouse;
    @BindView(R.id.tv_bus)
    TextView tv_bus;
    @BindView(R.id.tv_change)
    TextView tv_change;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.et_search)
    EditText etSearch;
    // 筛选
    InventoryWarehouseDialog warehouseDialog;
    /**
     * The list last returned by the warehouse dialog, with each entry's isSelect flag; it stays
     * null until the first selection and is handed to the next dialog instance.
     */
    ArrayList<WarehouseInfoModel> warehouseList;
    BusinessTypeDialog businessTypeDialog;
    /**
     * Kept so onStatisticsTypeSelected can dismiss the bottom dialog once a change kind is picked.
     */
    private DialogView changeDialog;
    /**
     * Preset code from the date popup (0 today, 1 yesterday, 2 last 7 days, 3 last 30 days, 4
     * custom range, going by the labels in onDateSelected); it starts at 0 and is passed back to
     * the popup the next time it opens.
     */
    int dateType;
    /**
     * startDate and endDate change only for a custom range (dateType 4), so after a preset is
     * chosen they still hold the last custom range that prefills the popup.
     */
    String startDate = ToolUtils.getDateOffset(0);
    String endDate = ToolUtils.getDateOffset(0);
    /**
     * Created lazily on the first tap and reused afterwards, so its item list is built only once.
     */
    SearchTypePopupWindow searchTypePopup;
    // 搜索类型，1=单据号（默认），2=商品编码
    private int searchType = 1;
    @BindView(R.id.mListView)
    InventoryRecordListView mListView;

    /**
     * The base class hooks are left empty; all setup happens in onCreate.
     */
    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void saveExtraState(Bundle extraState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_record);
        // Binding must follow setContentView because it looks views up in the inflated layout, and
        // it must come before any use of mListView or the text views below.
        ButterKnife.bind(this);
        // Runs asynchronously, so the first refresh below may start before the display flags are
        // updated.
        loadProductDisplaySettings();
        // The list gets a time range before its first refresh, so the initial query uses the
        // default startDate and endDate.
        mListView.setCreateTimeRange(startDate, endDate);
        // 设置缓存的搜索类型
        String recordSearchType = SettingManager.getString("INVENTORY_RECORD_SEARCH_TYPE");
        if (!TextUtils.isEmpty(recordSearchType)) {
            SearchTypeBean typeBean = ZJson.parseObject(recordSearchType, SearchTypeBean.class);
            if (typeBean != null) {
                searchType = typeBean.getType();
                tvSearchType.setText(typeBean.getSearchTypeStr());
                etSearch.setHint("搜索" + typeBean.getSearchTypeStr());
            }
        }
        // 软键盘搜索事件
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts both to the soft keyboard's Done action and to a hardware Enter key. The
                // ACTION_DOWN check stops the key-up event from searching a second time, and the
                // null check is needed because IME actions may come without a KeyEvent.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String searchInfo = etSearch.getText().toString();
                    // searchType is read at submit time, so choosing a new type in the popup only
                    // takes effect at the next search.
                    mListView.setSearch(searchType, searchInfo);
                    // 请求数据
                    mListView.refresh();
                    KeyboardUtil.hideKeyboard(etSearch);
                    // Returning true consumes the action so the editor does not also handle it;
                    // any other action returns false and keeps the default behaviour.
                    return true;
                }
                return false;
            }
        });
        // 请求数据
        mListView.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list from BusinessTypeUtils outlives this activity, so clearing it here drops this
        // screen's business type selections before the screen is opened again.
        BusinessTypeUtils.getBusinessTypes().clear();
    }

    @OnClick({R.id.v_search_type, R.id.iv_back, R.id.tv_warehouse, R.id.tv_bus, R.id.tv_change, R.id.tv_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_search_type:
                showSearchTypePopup(view);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_warehouse:
                // Any earlier dialog fragment is removed before a fresh one is built, so stale
                // instances do not pile up in the fragment manager.
                if (warehouseDialog != null)
                    getSupportFragmentManager().beginTransaction().remove(warehouseDialog).commit();
                // The current warehouseList, with its selection flags, goes to the new dialog; it
                // is null before the first pick.
                warehouseDialog = InventoryWarehouseDialog.newInstance(warehouseList);
                warehouseDialog.setOnSelectFinishListener((warehouseList) -> onWarehouseSelected(warehouseList));
                if (!warehouseDialog.isAdded())
                    warehouseDialog.show(getSupportFragmentManager(), "InventoryWarehouseDialog");
                break;
            case R.id.tv_bus:
                if (businessTypeDialog != null)
                    getSupportFragmentManager().beginTransaction().remove(businessTypeDialog).commit();
                businessTypeDialog = new BusinessTypeDialog();
                businessTypeDialog.setOnBusinessSelectFinishListener(() -> onBusinessTypeSelected());
                if (!businessTypeDialog.isAdded())
                    businessTypeDialog.show(getSupportFragmentManager(), "BusinessTypeDialog");
                break;
            case R.id.tv_change:
                // A new change view and dialog are built on each tap; changeDialog is overwritten
                // so the listener dismisses the one that is showing.
                InventoryChangeView changeView = new InventoryChangeView(this);
                changeView.setStatisticsListener((searchTypeBean) -> onStatisticsTypeSelected(searchTypeBean));
                changeDialog = ZAlertBottomDialog.create(this)
                        .setTitle("库存变动")
                        .addContentView(changeView)
                        .hideButtons()
                        .showCloseButton()
                        .show();
                break;
            case R.id.tv_date:
                // The popup receives the current dateType, and for a custom range it is also
                // preset with the stored start and end dates.
                DistributionTimePopupWindow popupWindow = new DistributionTimePopupWindow(this,
                        "记录时间", dateType);
                if (dateType == 4) {
                    popupWindow.setDateRange(startDate, endDate);
                }
                popupWindow.setOnTimeSelectListener((start, end, dateType) -> onDateSelected(start, end, dateType));
                break;
            default:
                break;
        }
    }

    /**
     * Builds the business type label from the shared list. If the list is empty or every entry is
     * selected, the default label is returned unhighlighted. Otherwise the selected labels are
     * joined with a full-width comma and the trailing comma is dropped. Example: two selected
     * four-character labels give 4+1+4 = 9 characters, which is cut to the first 6 plus "...", and
     * the label is highlighted.
     */
    private String getBusinessTypeText() {
        StringBuilder stringBuilder = new StringBuilder();
        boolean allSelect = true;
        if (!ListUtil.isListEmpty(BusinessTypeUtils.getBusinessTypes())) {
            for (BusinessType bizType : BusinessTypeUtils.getBusinessTypes()) {
                // allSelect stays true only while every entry seen so far is selected, so one
                // unselected entry turns it false for good.
                if (allSelect && !bizType.isSelect) {
                    allSelect = false;
                }
                if (bizType.isSelect) {
                    stringBuilder.append(bizType.label).append("，");
                }
            }
            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
        }
        if (allSelect) {
            tv_bus.setSelected(false);
            return "业务类型";
        } else {
            // Some entries exist but none is selected, so the default text is used instead of an
            // empty label.
            if (TextUtils.isEmpty(stringBuilder)) {
                tv_bus.setSelected(false);
                stringBuilder.append("业务类型");
            } else {
                // The limit counts UTF-16 characters, including the separator commas.
                if (stringBuilder.length() > 6) {
                    stringBuilder.delete(6, stringBuilder.length());
                    stringBuilder.append("...");
                    tv_bus.setSelected(true);
                }
            }
            return stringBuilder.toString();
        }
    }

    /**
     * Same rules as getBusinessTypeText, applied to warehouseList with warehouse names and the
     * default label "仓库".
     */
    private String getWarehouseText() {
        StringBuilder stringBuilder = new StringBuilder();
        boolean allSelect = true;
        if (!ListUtil.isListEmpty(warehouseList)) {
            for (WarehouseInfoModel warehouseInfo : warehouseList) {
                if (allSelect && !warehouseInfo.isSelect) {
                    allSelect = false;
                }
                if (warehouseInfo.isSelect) {
                    stringBuilder.append(warehouseInfo.warehouseName).append("，");
                }
            }
            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
        }
        if (allSelect) {
            tv_warehouse.setSelected(false);
            return "仓库";
        } else {
            if (TextUtils.isEmpty(stringBuilder)) {
                tv_warehouse.setSelected(false);
                stringBuilder.append("仓库");
            } else {
                if (stringBuilder.length() > 6) {
                    stringBuilder.delete(6, stringBuilder.length());
                    stringBuilder.append("...");
                    tv_warehouse.setSelected(true);
                }
            }
            return stringBuilder.toString();
        }
    }

    /**
     * Name of the config entry requested from the server in loadProductDisplaySettings.
     */
    String settingsKey = "productInfoDisplaySettings";

    /**
     * Queries the config entry at scope 2 without a loading indicator. On success the
     * comma-separated param sets the static ProductInfo display flags, which are shared with every
     * screen that reads them. A missing setting or empty param leaves the flags unchanged.
     */
    private void loadProductDisplaySettings() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("name", settingsKey);
        map.put("scope", 2);
        ZData.getFactory(CheckInventoryMiners.class)
                .queryConfigSettings(map, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        ConfigSettings settings = ((CheckInventoryMiners.ConfigSettingsEntity) dataMiner.getData()).getResponseData();
                        if (settings == null || TextUtils.isEmpty(settings.param)) {
                            return;
                        }
                        String[] resultArray = settings.param.split(",");
                        // Every flag is reset first, so a code missing from param turns its field
                        // off. Example: "1,2,5" shows image, name and SKU code and hides the rest.
                        // Unknown codes and codes with spaces around them match no case. A param
                        // of only commas splits to an empty array and leaves the flags untouched.
                        if (resultArray.length > 0) {
                            ProductInfo.showSkuCode = false;
                            ProductInfo.showImage = false;
                            ProductInfo.showName = false;
                            ProductInfo.showSkuSpec = false;
                            ProductInfo.showSpuCode = false;
                            ProductInfo.showBarCode = false;
                            for (String result : resultArray) {
                                switch (result) {
                                    case "5":
                                        // 货号
                                        ProductInfo.showSkuCode = true;
                                        break;
                                    case "1":
                                        // 商品图片
                                        ProductInfo.showImage = true;
                                        break;
                                    case "2":
                                        // 商品名称
                                        ProductInfo.showName = true;
                                        break;
                                    case "3":
                                        // 商品款号
                                        ProductInfo.showSpuCode = true;
                                        break;
                                    case "6":
                                        // 条形码
                                        ProductInfo.showBarCode = true;
                                        break;
                                    case "4":
                                        // 规格
                                        ProductInfo.showSkuSpec = true;
                                        break;
                                }
                            }
                        }
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                }).setShowLoading(false).execute();
    }

    /**
     * Keeps the returned list, relabels the button, and sends the ids of the selected entries to
     * the list view before reloading. If nothing is selected, or the list is empty or null, an
     * empty id list is sent.
     */
    private void onWarehouseSelected(ArrayList<WarehouseInfoModel> warehouseList) {
        this.warehouseList = warehouseList;
        tv_warehouse.setText(getWarehouseText());

        List<Integer> warehouseIds = new ArrayList<>();
        if (ListUtil.isListNotEmpty(this.warehouseList)) {
            for (WarehouseInfoModel warehouseInfoModel : this.warehouseList) {
                if (warehouseInfoModel.isSelect) {
                    warehouseIds.add(Integer.valueOf(warehouseInfoModel.id));
                }
            }
        }
        mListView.setWarehouseIds(warehouseIds);
        // 请求数据
        mListView.refresh();
    }

    /**
     * Collects the value of every selected shared business type in list order, relabels the
     * button, and reloads with those values.
     */
    private void onBusinessTypeSelected() {
        List<String> businessTypes = new ArrayList<>();
        for (BusinessType type : BusinessTypeUtils.getBusinessTypes()) {
            if (type.isSelect) {
                businessTypes.add(type.value);
            }
        }
        tv_bus.setText(getBusinessTypeText());
        mListView.setBusinessTypes(businessTypes);
        // 请求数据
        mListView.refresh();
    }

    /**
     * A null choice is ignored and leaves the dialog open. Type -1 restores the default label
     * without highlight, but -1 is still passed to setChangeValue like any other type.
     */
    private void onStatisticsTypeSelected(SearchTypeBean searchTypeBean) {
        if (searchTypeBean != null) {
            changeDialog.dismiss();
            if (searchTypeBean.getType() == -1) {
                tv_change.setSelected(false);
                tv_change.setText("库存变动");
            } else {
                tv_change.setSelected(true);
                tv_change.setText(searchTypeBean.getSearchTypeStr());
            }
            mListView.setChangeValue(searchTypeBean.getType());
            // 请求数据
            mListView.refresh();
        }
    }

    /**
     * The parameters shadow the fields, so the list always gets the popup's range, while the
     * fields are overwritten only for the custom case. Unknown codes leave the label unchanged but
     * still update the range and reload.
     */
    private void onDateSelected(String startDate, String endDate, int dateType) {
        this.dateType = dateType;
        if (dateType == 0) {
            tv_date.setText("今天");
        } else if (dateType == 1) {
            tv_date.setText("昨天");
        } else if (dateType == 2) {
            tv_date.setText("近7天");
        } else if (dateType == 3) {
            tv_date.setText("近30天");
        } else if (dateType == 4) {
            this.startDate = startDate;
            this.endDate = endDate;
            // The label uses characters 5 to 9 of each date, which for a yyyy-MM-dd value is the
            // month and day; shorter strings would throw.
            tv_date.setText(startDate.substring(5, 10) + "至" + endDate.substring(5, 10));
        }
        mListView.setCreateTimeRange(startDate, endDate);
        // 请求数据
        mListView.refresh();
    }

    /**
     * 搜索类型菜单
     */
    private void showSearchTypePopup(View anchor) {
        // The popup, its listener and its six search types are built on the first call only; later
        // calls just show it again at the anchor.
        if (searchTypePopup == null) {
            searchTypePopup = new SearchTypePopupWindow(this);
            searchTypePopup.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
                @Override
                public void onItemClick(View view, SearchTypeBean searchTypeBean) {
                    // A pick updates the type, stores it as JSON for the next visit, and updates
                    // the label and hint. It does not refresh the list; the new type applies at
                    // the next submit.
                    searchType = searchTypeBean.getType();
                    SettingManager.putString("INVENTORY_RECORD_SEARCH_TYPE", JSON.toJSONString(searchTypeBean));
                    tvSearchType.setText(searchTypeBean.getSearchTypeStr());
                    etSearch.setHint("搜索" + searchTypeBean.getSearchTypeStr());
                }
            });
            ArrayList<SearchTypeBean> searchTypes = new ArrayList<>();
            searchTypes.add(new SearchTypeBean("单据号", 1));
            searchTypes.add(new SearchTypeBean("商品编码", 2));
            searchTypes.add(new SearchTypeBean("条码", 3));
            searchTypes.add(new SearchTypeBean("商品名称", 4));
            searchTypes.add(new SearchTypeBean("款式编码", 5));
            searchTypes.add(new SearchTypeBean("颜色规格", 6));
            searchTypePopup.setSearchTypes(searchTypes);
        }
        searchTypePopup.showAt(anchor);
    }
}
