/*
 * Lists purchase SKU records for a distribution order, lets the user filter them by a chosen code
 * type or a scanned code, select source-order entries with quantities, and send print requests for
 * unique codes or purchase labels. The intent extras, the search fields and the paging fields feed
 * buildRequestParams, which assembles the list query. onCreate reads the store id, starts loading
 * the display settings, then wires the views and starts the first list refresh. Every selection or
 * quantity change goes through updateCheckState, which recomputes the selected total and the
 * select-all box. printSelected gathers the checked entries with a positive quantity and asks for
 * confirmation before sending them.
 */
package com.pririvel.seller.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.pririvel.seller.R;
import com.pririvel.seller.model.ConfigSettings;
import com.pririvel.seller.model.ProductInfo;
import com.pririvel.seller.model.PurchasePrintModel;
import com.pririvel.seller.model.SearchTypeBean;
import com.pririvel.seller.service.CheckInventoryMiners;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.posdistribution.DistributionGoodsPurchaseScanDataUtil;
import com.pririvel.seller.view.posdistribution.returngoodsscanview.ReturnGoodsScanDataUtil;
import com.pririvel.seller.view.posprint.DistributionPrintPurchaseView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.model.Store;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

/**
 * <p>分销下单-采购单打印
 */
public class DistributionPrintPurchaseDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created on the first call to showSearchTypePopup and reused after that, so the type list is
     * built only once.
     */
    SearchTypePopupWindow searchTypePopup;
    private DistributionPrintPurchaseView recyclerView;
    /**
     * onDataLoaded reads pageNum to tell a first-page load from a later one; nothing in this class
     * changes it from 1.
     */
    public int pageNum = 1, pageSize = 20;
    private TextView tvPrint, tvChooseNum;
    private CheckedTextView checkAllBox;
    /**
     * Mirrors the select-all box. updateCheckState and the select-all click both set it, and
     * onDataLoaded reads it to extend the selection to rows on later pages.
     */
    public boolean allChecked = false;
    private LinearLayout ivScan;
    private ImageView imgBack;
    private TextView tvSearchType;
    private EditText etSearch;
    /**
     * buildRequestParams sends this as "type" only when searchCode is non-empty.
     */
    public int searchType = 1;//1：商品编码2：款式编码3：颜色规格4：商品名称7：条码
    public String searchCode = "";
    private String customerId = "";
    private String sourceOrderNos = "";
    /**
     * Stays -1 when there is no logged-in user or the user has no store, and is passed unchanged
     * to the print request.
     */
    public int storeId = -1;
    private String purchaseType = "";
    public String printBatchNo = "";

    /**
     * The extra keys must match the ones parseIntent reads back, or those fields arrive as null.
     */
    public static Intent createIntent(Context context, String customerId, String printBatchNo, String sourceOrderNos, String purchaseType) {
        Intent intent = new Intent(context, DistributionPrintPurchaseDetailActivity.class);
        intent.putExtra("customerId", customerId);
        intent.putExtra("sourceOrderNos", sourceOrderNos);
        intent.putExtra("printBatchNo", printBatchNo);
        intent.putExtra("purchaseType", purchaseType);
        return intent;
    }

    String displaySettingsName = "productInfoDisplaySettings";

    /**
     * Requests the "productInfoDisplaySettings" config at scope 2 without a loading indicator. On
     * success it turns off all six static ProductInfo display flags and then turns on each one
     * whose code appears in the comma-separated param. For example, "1,5" leaves only the image
     * and the SKU code shown. A null or empty param leaves the flags as they were, and codes
     * outside 1–6 are ignored.
     */
    private void loadProductInfoDisplaySettings() {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("name", displaySettingsName);//name 设置名称
        arrayMap.put("scope", 2);
        ZData.getFactory(CheckInventoryMiners.class).queryConfigSettings(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                CheckInventoryMiners.ConfigSettingsEntity configSettingsEntity = (CheckInventoryMiners.ConfigSettingsEntity) dataMiner.getData();
                ConfigSettings configSettings = configSettingsEntity.getResponseData();
                if (configSettings != null && !TextUtils.isEmpty(configSettings.param)) {
                    String[] paramArray = configSettings.param.split(",");
                    //1 照片 2商品名称 3spu编码 4 规格 5 sku编码 6 sku条码
                    if (paramArray.length > 0) {
                        // The flags are static, so these values are shared by every reader of
                        // ProductInfo, not just this screen.
                        ProductInfo.showSkuCode = false;
                        ProductInfo.showImage = false;
                        ProductInfo.showName = false;
                        ProductInfo.showSkuSpec = false;
                        ProductInfo.showSpuCode = false;
                        ProductInfo.showBarCode = false;
                        for (String value : paramArray) {
                            switch (value) {
                                case "1":
                                    // 照片
                                    ProductInfo.showImage = true;
                                    break;
                                case "2":
                                    // 商品名称
                                    ProductInfo.showName = true;
                                    break;
                                case "3":
                                    // spu编码
                                    ProductInfo.showSpuCode = true;
                                    break;
                                case "4":
                                    // 规格
                                    ProductInfo.showSkuSpec = true;
                                    break;
                                case "5":
                                    // sku编码
                                    ProductInfo.showSkuCode = true;
                                    break;
                                case "6":
                                    // sku条码
                                    ProductInfo.showBarCode = true;
                                    break;
                            }
                        }
                    }
                }
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // A failed request leaves the display flags unchanged.
                return false;
            }
        }).setShowLoading(false).execute();
    }

    @Override
    protected void parseIntent(Intent intent) {
        customerId = intent.getStringExtra("customerId");
        sourceOrderNos = intent.getStringExtra("sourceOrderNos");
        printBatchNo = intent.getStringExtra("printBatchNo");
        purchaseType = intent.getStringExtra("purchaseType");
    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // storeId is read here, before any print can be requested. The settings request is
        // asynchronous, so its result may arrive after the first list refresh that initViews
        // starts.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribution_print_purchase);
        User user = LoginManager.getLoginUser();
        if (user != null) {
            Store store = user.getStore();
            if (store != null) {
                storeId = store.getStore_id();
            }
        } else {
            // Only a toast is shown and the screen keeps running, so storeId remains -1.
            ToastUtil.showTextToast(this, "请重新登录App");
        }
        loadProductInfoDisplaySettings();
        initViews();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Finds the views, sends every click to onClick and starts the first list load. recyclerView
     * is assigned after the search listener is set up, but that listener only runs on a user
     * action, once setup has finished.
     */
    private void initViews() {
        tvPrint = findViewById(R.id.tv_print);
        tvChooseNum = findViewById(R.id.tv_choose_num);
        checkAllBox = findViewById(R.id.check_all_box);
        ivScan = findViewById(R.id.iv_scan);
        imgBack = findViewById(R.id.img_back);
        tvSearchType = findViewById(R.id.tv_search_type);
        etSearch = findViewById(R.id.et_search);
        tvPrint.setOnClickListener(this);
        ivScan.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        tvSearchType.setOnClickListener(this);
        tvChooseNum.setOnClickListener(this);
        checkAllBox.setOnClickListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Other actions return false so the default handling runs. An empty box clears the
                // filter and reloads the full list.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String code = etSearch.getText().toString();
                    if (!ToolUtils.isNullOrEmpty(code)) {
                        searchCode = code;
                    } else {
                        searchCode = "";
                    }
                    // Reloads even when the code has not changed, so pressing search again
                    // refreshes the list.
                    recyclerView.refresh();
                    KeyboardUtil.hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });
        recyclerView = findViewById(R.id.mRecyclerView);
        // First data load. Its result comes back through onDataLoaded.
        recyclerView.refresh();
        recyclerView.setOnItemClickListener(new DistributionPrintPurchaseView.OnItemClickListener() {
            @Override
            public void onDataLoaded(ArrayList<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> list) {
                if (pageNum == 1) {
                    updateCheckState(list);
                } else {
                    //如果当前状态是全选，数据重新读取完之后再重置状态
                    if (allChecked) {
                        recyclerView.setCheckAll(true);

                        //获取已经选中的数据，补选刚读出来的数据
                        ArrayList<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> list1 = new ArrayList<>(recyclerView.getAdapter().getData2());
                        list1.addAll(list);
                        updateCheckState(list1);
                    }
                }
            }

            @Override
            public void onCheckChanged(int position, Boolean isCheck) {
                // position indexes the adapter's getData2 list. The record's flag is changed first
                // so that the recount sees the new state.
                recyclerView.getAdapter().getData2().get(position).setChecked(isCheck);
                refreshPurchaseList();
            }

            @Override
            public void onDistributionNumChanged(int orderCodePos, int sourceOrderNoPos, int id, int num) {
                // Only the totals depend on quantities here, so the positions, id and num go
                // unused and the whole list is recounted.
                refreshPurchaseList();
            }
        });
    }

    /**
     * Walks every record, then its order codes, then their source-order entries. Each checked
     * entry with a positive quantity becomes a map {id: purchaseRecordId, printNum: quantity}, and
     * that quantity is added to distributionNum. For example, checked entries with quantities 3
     * and 0 give one map and a total of 3. Nothing checked leads to a "choose goods" toast, and
     * checked entries with a zero total lead to an "enter quantity" toast. Otherwise a
     * confirmation dialog sends the list.
     */
    private void printSelected() {
        boolean checkProduct = false;
        // final so that the dialog's click listener can capture the list built before the dialog
        // opens.
        final ArrayList<ArrayMap<String, Object>> list = new ArrayList<>();
        ArrayList<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> list1 = recyclerView.getAdapter().getData2();
        if (ListUtil.isListEmpty(list1)) {
            // An empty or missing list returns silently, without a toast.
            return;
        }
        int distributionNum = 0;
        for (PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean recordsBean : list1) {
            ArrayList<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean> orderCodeListBeans = recordsBean.getOrderCodeList();
            for (PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean list2 : orderCodeListBeans) {
                ArrayList<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean> sourceOrderNoInfoListBeans = list2.getSourceOrderNoInfoList();
                for (PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean infoListBean : sourceOrderNoInfoListBeans) {
                    if (infoListBean.isChecked() && !ToolUtils.isNullOrEmpty(infoListBean.getEtDistributionNum() + "") && infoListBean.getEtDistributionNum() > 0) {
                        distributionNum += infoListBean.getEtDistributionNum();
                        ArrayMap<String, Object> map = new ArrayMap<>();
                        map.put("id", infoListBean.getPurchaseRecordId());
                        map.put("printNum", infoListBean.getEtDistributionNum());
                        list.add(map);
                    }
                    // checkProduct is set for any checked entry, even one with no quantity, so the
                    // two toasts below can tell "nothing chosen" from "no quantity entered".
                    if (infoListBean.isChecked()) {
                        checkProduct = true;
                    }
                }
            }
        }
        if (!checkProduct) {
            ToastUtil.showTextToast(this, "请选择商品后重试");
            return;
        }
        if (distributionNum <= 0 && checkProduct) {
            ToastUtil.showTextToast(this, "请输入操作数量后重试");
            return;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        String msg = "对选中商品打印唯一码/采购标签";
        builder.append(msg);
        ZTipDialog.create(this).setContent(builder).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request runs only when the dialog's right button is pressed. A success is
                // silent, and only a failure shows the returned message.
                DistributionGoodsPurchaseScanDataUtil.printPurchaseList(list, 3, storeId, new ReturnGoodsScanDataUtil.IConfirmCallBack() {
                    @Override
                    public void onSimpleConfirmResult(boolean success, String message) {
                        if (!success) {
                            ToastUtil.showTextToast(DistributionPrintPurchaseDetailActivity.this, message);
                        }
                    }
                });
            }
        }).show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_scan:
                // The same request code 100 is passed here and checked in the result. The scanned
                // text comes from the "SCAN_RESULT" extra and goes through applySearchCode, so a
                // scan fills the box and reloads the list just as a typed search does.
                ActivityFunction.requestScanCode(this, 100, new OnActivityResultListener() {
                    @Override
                    public void onResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK
                                && requestCode == 100) {
                            String code = data.getStringExtra("SCAN_RESULT");
                            applySearchCode(code);
                        }
                    }
                });

                break;
            case R.id.tv_search_type:
                showSearchTypePopup(tvSearchType);
                break;
            case R.id.tv_print:
                //打印选中
                printSelected();
                break;
            case R.id.check_all_box:
            case R.id.tv_choose_num:
                // A CheckedTextView does not toggle itself when clicked, so the state is flipped
                // by hand before it is read. Both the box and the count label act as the
                // select-all control.
                if (!ToolUtils.isNullOrEmpty(recyclerView.getAdapter().getData2() + "")) {
                    checkAllBox.setChecked(!checkAllBox.isChecked());
                    if (checkAllBox.isChecked()) {
                        allChecked = true;
                        recyclerView.setCheckAll(true);
                        // Marking everything changes the selected quantities, so the total is
                        // recounted.
                        refreshPurchaseList();
                    } else {
                        allChecked = false;
                        recyclerView.setCheckAll(false);
                        // Unselecting everything leaves the selected total at zero, so the label
                        // is written directly instead of through a recount.
                        tvChooseNum.setText(Html.fromHtml("全选：<font color='#EE1B1B'>(0)</font>"));
                    }
                } else {
                    ToastUtil.showTextToast(this, "当前暂无数据");
                }
                break;
        }
    }

    /**
     * 当被选中的 商品的 配货数量发生变化时、或勾选状态发生变化时 批量更新批量 刷新勾选数量和checkbox状态
     */
    public void refreshPurchaseList() {
        // Recounts over all rows the adapter holds. The selection and quantity callbacks call it
        // after each change.
        updateCheckState(recyclerView.getAdapter().getData2());
    }

    /**
     * 批量更新批量 刷新勾选数量和checkbox状态
     *
     * @param list              验货选中列表
     */
    public void updateCheckState(ArrayList<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> list) {
        // Posted to the UI thread, so data callbacks can call it from any thread. The result adds
        // etDistributionNum over the checked entries with a positive quantity. Any null or
        // unchecked entry clears isAllChecked. For example, entries (checked, 2), (checked, 0) and
        // (unchecked, 5) give a total of 2 and leave select-all off. Records with no order codes
        // or no source entries do not affect isAllChecked.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int allCheckedNumber = 0;
                boolean isAllChecked = true;
                for (PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean bean : list) {
                    if (null == bean) {
                        continue;
                    }
                    if (ListUtil.isListNotEmpty(bean.getOrderCodeList())) {
                        for (PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean beans : bean.getOrderCodeList()) {
                            if (null == beans) {
                                continue;
                            }
                            if (ListUtil.isListNotEmpty(beans.getSourceOrderNoInfoList())) {
                                for (PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean infoListBean : beans.getSourceOrderNoInfoList()) {
                                    if (null != infoListBean && infoListBean.isChecked()) {
                                        if (infoListBean.getEtDistributionNum() > 0) {
                                            allCheckedNumber += infoListBean.getEtDistributionNum();
                                        }
                                    } else {
                                        //只要有一个item没有被选中 就是没有全选
                                        isAllChecked = false;
                                    }
                                }
                            }
                        }
                    }
                }
                // This replaces any earlier value, so onDataLoaded's behavior on later pages
                // follows the last recount.
                allChecked = isAllChecked;
                checkAllBox.setChecked(allChecked);
                //更新后，根据当前列表，判断是否全选
                if (ToolUtils.isNullOrEmpty(list + "") && pageNum == 1) {
                    allChecked = false;
                    checkAllBox.setChecked(allChecked);
                }
                String chooseStr = "全选：<font color='#EE1B1B'>(" + allCheckedNumber + ")</font>";
                tvChooseNum.setText(Html.fromHtml(chooseStr));
            }
        });
    }

    /**
     * The first call builds the popup with its five search types. Picking a type changes only
     * searchType and the label; the list is not reloaded until the next search or scan.
     */
    private void showSearchTypePopup(View anchorView) {
        if (searchTypePopup == null) {
            searchTypePopup = new SearchTypePopupWindow(DistributionPrintPurchaseDetailActivity.this);
            searchTypePopup.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
                @Override
                public void onItemClick(View view, SearchTypeBean data) {
                    searchType = data.getType();
                    tvSearchType.setText(data.getSearchTypeStr());
                }
            });
            ArrayList<SearchTypeBean> list = new ArrayList<>();
            //1：商品编码2：款式编码3：颜色规格4：商品名称7：条码
            list.add(new SearchTypeBean("商品编码", 1));
            list.add(new SearchTypeBean("条码", 7));
            list.add(new SearchTypeBean("商品名称", 4));
            list.add(new SearchTypeBean("颜色规格", 3));
            list.add(new SearchTypeBean("款式编码", 2));
            searchTypePopup.setSearchTypes(list);
        }

        searchTypePopup.showAt(anchorView);

    }

    /**
     * Builds the list query from the current fields: paging always, "type" and "code" only when
     * there is search text, fixed purchaseStatusType 4 and sortType 0, and purchaseType always.
     * The customer, source-order and batch filters are included only when non-empty. For example,
     * with no search text and only customerId set, the map holds pageNum, pageSize,
     * purchaseStatusType, sortType, purchaseType and customerId.
     */
    public ArrayMap<String, Object> buildRequestParams() {
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("pageNum", pageNum);
        param.put("pageSize", pageSize);
        if (StringUtil.isNotEmpty(searchCode)) {
            param.put("type", searchType);
            param.put("code", searchCode);
        }
        param.put("purchaseStatusType", 4);
        param.put("sortType", 0);
        param.put("purchaseType", purchaseType);
        if (!ToolUtils.isNullOrEmpty(customerId)) {
            //客户ID
            param.put("customerId", customerId);
        }
        if (!ToolUtils.isNullOrEmpty(sourceOrderNos)) {
            param.put("sourceOrderNos", sourceOrderNos);
        }
        if (!ToolUtils.isNullOrEmpty(printBatchNo)) {
            param.put("printBatchNo", printBatchNo);
        }
        // Writes the full query as JSON at error level on every call.
        Log.e("map请求数据", new Gson().toJson(param));
        return param;
    }


    /**
     * 应用查询条件，刷新列表界面
     *
     * @param code 商品条形码值
     */
    public void applySearchCode(String code) {
        if (StringUtil.isNotEmpty(code)) {
            // Focus moves to the box first, so the scanned code appears where the user will edit
            // or search next.
            etSearch.requestFocus();
            etSearch.setText(code + "");
            searchCode = code;
            recyclerView.refresh();
        } else {
            searchCode = "";
            etSearch.setText("");
            etSearch.requestFocus();
        }
    }
}
