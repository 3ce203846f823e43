/*
 * Shows a paged list of purchase records, each holding order codes with nested source-order
 * entries, and lets the user tick entries and ask the server to reprint their print subscripts for
 * one print batch. onCreate takes the store id from the logged-in user, requests the label display
 * settings into the static ProductInfo flags, then wires the views and refreshes the list view.
 * buildQueryParams turns the paging, search and intent values held in fields into a query map.
 * Ticking an entry or the select-all box runs updateCheckAll, which recounts checked entries and
 * syncs checkAll. printSelected gathers the checked subscripts, asks for confirmation, and only
 * then calls reprintSelected.
 */
package com.pririvel.seller.activity;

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
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.posprint.DistributionPrintUniqueCodeView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.KeyboardUtil;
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
 * 唯一码补打列表页
 */
public class DistributionPrintUniqueCodeDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Sent as "pageNum" by buildQueryParams; onDataLoaded and updateCheckAll treat the value 1 as
     * the first page. Nothing in this class assigns it after this initial value.
     */
    public int pageNum = 1;      //页数
    public int pageSize = 20;     //每页显示的条数
    /**
     * Comes from the intent and is sent as a query filter only when non-empty.
     */
    private String sourceOrderNos;
    private ImageView backImage;
    private TextView printView,chooseNumView;
    private LinearLayout scanLayout;
    private TextView searchTypeView;//搜索类型
    SearchTypePopupWindow searchTypePopup;
    /**
     * parseIntent overwrites this default, and it becomes null if the extra is missing;
     * buildQueryParams sends it even when null or empty.
     */
    private String purchaseType="";//采购类型
    private EditText searchEdit;
    private DistributionPrintUniqueCodeView printListView;
    private CheckedTextView checkAllBox;
    /**
     * Mirrors checkAllBox; onDataLoaded reads it so that pages loaded after the first arrive
     * already ticked while select-all is on.
     */
    public boolean checkAll = false;
    /**
     * One of the codes offered by showSearchTypes (0, 1, 7, 4, 3, 2); it is sent as "type" only
     * together with a non-empty searchCode.
     */
    public int searchType = 0;
    public String searchCode = "";//搜索字符串
    private String customerId="";  //客户ID
    /**
     * Stays -1 when there is no logged-in user or the user has no store.
     */
    public int storeId = -1;//店铺ID
    /**
     * Identifies the batch whose entries are listed, and is sent with both the list query and the
     * reprint request.
     */
    public String printBatchNo="";  //打印批次号
    String settingsName = "productInfoDisplaySettings";//配置项名称

    /**
     * 补打
     */
    private void reprintSelected(final String printBatchNo, ArrayList<String> selectedList) {
        // The caller has already shown the "打印中..." loading message, so both callbacks below
        // dismiss it; setShowLoading(false) keeps the framework from adding a second indicator.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("subscriptsList", selectedList);
        params.put("printBatchNo", printBatchNo);
        Log.e("请求数据", new Gson().toJson(params));
        ZData.getFactory(DistributionMiners.class).reprintRecord(params, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // Dismissing here keeps a failed request from leaving the loading message on
                // screen.
                Log.e("请求出错", dataMinerError.getErrorCode() + "," + dataMinerError.getErrorMessage());
                LoadingDialog.dismiss();
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                Log.e("请求成功", "成功");
                LoadingDialog.dismiss();
                // Selections are not cleared and the list is not reloaded after a successful
                // reprint.
                ToastUtil.showTextToastAsync(DistributionPrintUniqueCodeDetailActivity.this,"补打成功");
            }
        }).setShowLoading(false).execute();
    }

    /**
     * The extra keys must match the ones read in parseIntent, or the fields there end up null.
     */
    public static Intent newIntent(Context context, String customerId,String printBatchNo,String sourceOrderNos,String purchaseType) {
        Intent i = new Intent(context, DistributionPrintUniqueCodeDetailActivity.class);
        i.putExtra("customerId", customerId);
        i.putExtra("sourceOrderNos", sourceOrderNos);
        i.putExtra("printBatchNo", printBatchNo);
        i.putExtra("purchaseType", purchaseType);//采购类型
        return i;
    }

    /**
     * Requests config "productInfoDisplaySettings" with scope 2. The reply's param is a comma list
     * of codes 1–6, each switching on one static ProductInfo display flag.
     */
    private void loadDisplaySettings() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        //productInfoDisplaySettings:打印标签内容选项
        params.put("name", settingsName);
        params.put("scope", 2);
        ZData.getFactory(CheckInventoryMiners.class).queryConfigSettings(params, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                ConfigSettings settings = ((CheckInventoryMiners.ConfigSettingsEntity) dataMiner.getData()).getResponseData();
                // On error, a null setting or an empty param, the static flags keep whatever
                // values they already had.
                if (settings != null && !TextUtils.isEmpty(settings.param)) {
                    String[] selected = settings.param.split(",");
                    // Splitting a string made only of commas, such as ",", gives zero elements, so
                    // the flags are left untouched. Otherwise all six are cleared first. For
                    // example, "2,5" leaves only showName and showSkuCode true. Unknown codes are
                    // ignored.
                    if (selected.length > 0) {
                        ProductInfo.showSkuCode = false;
                        ProductInfo.showImage = false;
                        ProductInfo.showName = false;
                        ProductInfo.showSkuSpec = false;
                        ProductInfo.showSpuCode = false;
                        ProductInfo.showBarCode = false;

                        for (String item : selected) {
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
                            }
                        }
                    }
                }
            }
        }).setShowLoading(false).execute();

    }
    private void initViews() {
        printView = findViewById(R.id.tv_print);
        chooseNumView=findViewById(R.id.tv_choose_num);
        checkAllBox = findViewById(R.id.check_all_box);
        scanLayout = findViewById(R.id.iv_scan);
        backImage=findViewById(R.id.img_back);
        searchTypeView = findViewById(R.id.tv_search_type);// 搜索类型
        searchEdit = findViewById(R.id.et_search);
        printView.setOnClickListener(this);
        scanLayout.setOnClickListener(this);
        backImage.setOnClickListener(this);
        searchTypeView.setOnClickListener(this);
        chooseNumView.setOnClickListener(this);
        checkAllBox.setOnClickListener(this);
        // The listener reads printListView only when it fires, so it is safe that the field is
        // assigned further down.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView mTextView, int action, KeyEvent keyEvent) {
                // Only the IME search action is handled. Empty text clears searchCode, so the next
                // query carries no type or code.
                if (action == EditorInfo.IME_ACTION_SEARCH) {
                    String searchCode = searchEdit.getText().toString();
                    if(!ToolUtils.isNullOrEmpty(searchCode)){
                        // The local searchCode shadows the field, so the field is set through the
                        // qualified reference.
                        DistributionPrintUniqueCodeDetailActivity.this.searchCode = searchCode;
                    }else{
                        DistributionPrintUniqueCodeDetailActivity.this.searchCode="";
                    }
                    printListView.refresh();//刷新
                    KeyboardUtil.hideKeyboard(searchEdit);
                    return true;
                }
                return false;
            }
        });
        printListView  = findViewById(R.id.mRecyclerView);
        printListView.refresh();
        printListView.setOnItemClickListener(new DistributionPrintUniqueCodeView.OnItemClickListener() {
            @Override
            public void onDataLoaded(ArrayList<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> mRecordsBeans) {
                // On the first page the checked count is rebuilt from the records just loaded. On
                // later pages it is rebuilt only while select-all is on: new rows are ticked, then
                // the records already in the adapter plus the new page are counted.
                if (pageNum == 1) {
                    updateCheckAll(mRecordsBeans);
                } else {
                    if (checkAll) {
                        printListView.setCheckAll(true);
                        ArrayList<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> records = new ArrayList<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean>(printListView.getAdapter().getData2());
                        records.addAll(mRecordsBeans);
                        updateCheckAll(records);
                    }
                }
            }



            @Override
            public void onItemChecked(int position, Boolean isChecked) {
                // Records the tick on the row at this position, then recounts the whole adapter
                // data to update the counter and the select-all box.
                printListView.getAdapter().getData2().get(position).setChecked(isChecked);
                refreshSelection();
            }
        });
    }

    /**
     * 打印
     */
    private void printSelected() {
        // Walks records, then their order codes, then each code's source-order entries, and
        // collects the print subscript of every checked entry. The reprint works on these leaf
        // entries, not on the records.
        final ArrayList<String> selectedList = new ArrayList<>();
        for (PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean b : printListView.getAdapter().getData2()) {
            for (PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean bean : b.getOrderCodeList()) {
                for (PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean bean1:
                        bean.getSourceOrderNoInfoList()) {
                    if (bean1.isChecked()) {
                        selectedList.add(bean1.getPrintSubscript());
                    }
                }
            }
        }
        if (ToolUtils.isNullOrEmpty(selectedList + ""))   {
            ToastUtil.showTextToastAsync(this, "请选择商品后重试");
            return ;
        }
        SpannableStringBuilder b = new SpannableStringBuilder();
        b.append("对选中商品进行补打");
        // The list is final, so the confirm callback reprints exactly the entries that were
        // checked when print was tapped, even if ticks change while the dialog is open.
        ZTipDialog.create(this)
                .setContent(b)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoadingDialog.showMessage(DistributionPrintUniqueCodeDetailActivity.this, "打印中...");
                        reprintSelected(printBatchNo,selectedList);
                    }
                }).show();
    }

    /**
     * The popup and its options are built only once, on first use, and then reused.
     */
    private void showSearchTypes(View moreView) {
        if (searchTypePopup == null) {
            searchTypePopup = new SearchTypePopupWindow(this);
            searchTypePopup.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, SearchTypeBean item) {
                    // Only the type and its label change here; the list is not refreshed, so the
                    // new type applies on the next search or scan.
                    searchType = item.getType();
                    searchTypeView.setText(item.getSearchTypeStr());
                }
            });
            ArrayList<SearchTypeBean> searchTypeBeans = new ArrayList<>();
            // Display order differs from the numeric codes; the code, not the position, is what
            // reaches the query as "type".
            searchTypeBeans.add(new SearchTypeBean("唯一码/快销码", 0));
            searchTypeBeans.add(new SearchTypeBean("商品编码", 1));
            searchTypeBeans.add(new SearchTypeBean("条码", 7));
            searchTypeBeans.add(new SearchTypeBean("商品名称", 4));
            searchTypeBeans.add(new SearchTypeBean("颜色规格", 3));
            searchTypeBeans.add(new SearchTypeBean("款式编码", 2));
            searchTypePopup.setSearchTypes(searchTypeBeans);
        }
        searchTypePopup.showAt(moreView);
    }

    @Override
    protected void parseIntent(Intent intent) {
        //获取订单参数
        customerId = intent.getStringExtra("customerId");
        sourceOrderNos = intent.getStringExtra("sourceOrderNos");
        printBatchNo = intent.getStringExtra("printBatchNo");
        purchaseType = intent.getStringExtra("purchaseType");
    }

    @Override
    protected void saveExtraState(Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout has to be set before initViews looks up views. The settings request is issued
        // before the first list refresh.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribution_print_unique);
        final User user = LoginManager.getLoginUser();
        if (user != null) {
            Store store = user.getStore();
            if (store != null) {
                storeId = store.getStore_id();
            }
        } else {
            // Without a user only a toast is shown; the page still loads with storeId at -1.
            ToastUtil.showTextToast(this, "请重新登录App");
        }
        loadDisplaySettings();
        initViews();
    }

    /**
     * 刷新选中状态
     */
    public void refreshSelection() {
        // Recounts over everything currently held by the adapter.
        updateCheckAll(printListView.getAdapter().getData2());
    }
    /**
     * 统计选中数量并更新全选状态
     */
    public void updateCheckAll(final ArrayList<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> mRecordsBeans) {
        // The work is posted to the UI thread because it updates checkAllBox and chooseNumView.
        Log.e("整个数据源", mRecordsBeans.size() + "");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // selected stays true only if every leaf entry is checked. With no entries at all,
                // the loops never run and it stays true. Example: two records holding three
                // entries, two of them checked, give count 2, checkAll false and the label
                // "全选：(2)".
                int i=0,j=0,k=0;
                boolean selected = true;
                int count = 0;
                for (i=0; i < mRecordsBeans.size(); i++) {
                    for (j = 0; j < mRecordsBeans.get(i).getOrderCodeList().size(); j++) {
                        for(k = 0; k< mRecordsBeans.get(i).getOrderCodeList().get(j).getSourceOrderNoInfoList().size(); k++){
                            if(mRecordsBeans.get(i).getOrderCodeList().get(j).
                                    getSourceOrderNoInfoList().get(k).isChecked()){
                                count++;
                            }else{
                                selected=false;
                            }
                        }
                    }
                }

                checkAll = selected;
                checkAllBox.setChecked(selected);
                // The forced unchecked state applies only on the first page.
                if (ToolUtils.isNullOrEmpty( String.valueOf(mRecordsBeans)+ "")) {
                    if (pageNum == 1) {
                        checkAll = false;
                        checkAllBox.setChecked(false);
                    }
                }
                // Shows the count in red through Html.fromHtml. The checkbox uncheck path writes
                // "(0)" directly instead of coming here.
                String chooseAllHtml = "全选：<font color='#EE1B1B'>(" + count + ")</font>";
                chooseNumView.setText(Html.fromHtml(chooseAllHtml));
            }
        });
    }

    /**
     * 根据条件构建查询参数
     */
    public ArrayMap<String, Object> buildQueryParams() {
        // Example: searchCode "ABC" with searchType 7 adds type 7 and code "ABC"; an empty
        // searchCode adds neither. purchaseStatusType 4 and sortType 0 are sent on every query.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        if (StringUtil.isNotEmpty(searchCode)) {
            params.put("type", searchType);
            params.put("code", searchCode);
        }
        //商品打印标签携带参数
        params.put("purchaseStatusType", 4);
        params.put("sortType", 0);
        params.put("purchaseType", purchaseType);
        //客户id
        if(!ToolUtils.isNullOrEmpty(customerId)){
            params.put("customerId", customerId);
        }

        if(!ToolUtils.isNullOrEmpty(sourceOrderNos)){
            params.put("sourceOrderNos", sourceOrderNos);
        }

        if(!ToolUtils.isNullOrEmpty(printBatchNo)){
            params.put("printBatchNo", printBatchNo);
        }
        Log.e("map请求数据", new Gson().toJson(params));
        return params;
    }

    @Override
    public void onClick(View v) {
        // The checkbox and the counter label share the select-all branch, so tapping either one
        // toggles selection.
        int vId = v.getId();
        switch (vId) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_print:
                printSelected();
                break;
            case R.id.check_all_box:
            case R.id.tv_choose_num:                            //全选逻辑
                if(!ToolUtils.isNullOrEmpty(printListView.getAdapter().getData2()+"")){
                    // The box is toggled here by hand, then the new state picks the branch.
                    // Unticking resets checkAll and writes a zero count without recounting.
                    // Ticking marks every row through the list view and then recounts.
                    checkAllBox.setChecked(!checkAllBox.isChecked());
                    if (!checkAllBox.isChecked()) {
                        checkAll = false;
                        printListView.setCheckAll(false);
                        chooseNumView.setText(Html.fromHtml("全选：<font color='#EE1B1B'>(0)</font>"));
                    } else {
                        checkAll = true;
                        printListView.setCheckAll(true);
                        refreshSelection();
                    }
                }else{
                    ToastUtil.showTextToastAsync(this, "当前暂无数据");
                }
                break;
            case R.id.iv_scan:
                // Request code 100 is checked again in the result callback. The scanned text is
                // read from the "SCAN_RESULT" extra.
                ActivityFunction.requestScanCode(this, 100, new OnActivityResultListener() {
                    @Override
                    public void onResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                        if (resultCode == RESULT_OK) {
                            if (requestCode == 100) {
                                String code = data.getStringExtra("SCAN_RESULT");
                                applyScanCode(code);
                            }
                        }
                    }
                });
                break;
            case R.id.tv_search_type:
                showSearchTypes(searchTypeView);
                break;
            default:
                break;
        }
    }

    /**
     * 搜索
     */
    public void applyScanCode(String code) {
        // A non-empty code fills the search box, becomes the search term and reloads the list. An
        // empty code clears both but does not reload, so the previous results stay on screen.
        if (StringUtil.isNotEmpty(code)) {
            searchEdit.requestFocus();
            searchEdit.setText("" + code);
            searchCode = code;
            printListView.refresh();//刷新
        } else {
            searchCode = "";
            searchEdit.setText("");
            searchEdit.requestFocus();
        }
    }
}
