/*
 * Shows the picking (distribution) record lines for one customer and batch. It takes its inputs
 * from intent extras and shows the header totals. It passes source, customerId, batchNo, the
 * chosen search type and the search code to PickingRecordDetailsListView, then refreshes that list
 * and, separately, reloads the received and waiting counts shown on the two tab titles. The search
 * type lives in searchParam and is always copied into the list view. The search code reaches the
 * list view from the text watcher, from search() and from the code extra. Export downloads an xlsx
 * file while a progress dialog runs, then hands the file to the system share sheet. The download
 * callbacks share the isDownloading and downloadDialog fields.
 */
package com.pririvel.seller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.ConfigSettings;
import com.pririvel.seller.model.PickingRecordDetailCountModel;
import com.pririvel.seller.model.ProductInfo;
import com.pririvel.seller.model.SearchParam;
import com.pririvel.seller.service.CheckInventoryMiners;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.view.DownLoadDialog;
import com.pririvel.seller.view.SearchParamPopup;
import com.pririvel.seller.view.posdistribution.PickingRecordDetailsListView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ProgressListener;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.OnRefreshListener;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.share.SystemShareUtil;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.tools.FileTools;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.io.File;
import java.util.ArrayList;

/**
 * 配货明细
 */

public class PickingRecordDetailsActivity extends BaseActivity {
    /**
     * The empty-string defaults last only until parseIntent runs. getStringExtra returns null for
     * an absent extra, so initViews and exportExcel check name for null.
     */
    private String name = "";
    private String source = "";
    private String createTime = "";
    private String customerId = "";
    private String allocationSumNum = "";
    private String allocationSumAmount = "";
    private String waitPickUpNum;
    private String waitPickUpSumAmount;
    /**
     * Set to -1 when the extra is absent.
     */
    private int allocationType;
    /**
     * startTime and endTime are used only by exportExcel, which turns them into the export time
     * range.
     */
    private String startTime;
    private String endTime;
    private String batchNo = "";
    /**
     * An optional search code passed in by the caller. It is applied to the list only in the
     * source "2" case in initViews.
     */
    public String code;
    /**
     * Built on the first showSearchTypePopup call and reused after that.
     */
    SearchParamPopup searchPopup;
    /**
     * The current search type. Every place that changes it also assigns it to
     * recordDetailsListView.searchParam, so the list and loadCount use the same type.
     */
    SearchParam searchParam;
    /**
     * Set to null when the user closes the dialog during an export. The progress callback creates
     * a new one if needed.
     */
    DownLoadDialog downloadDialog;
    // 导出未被取消时才显示下载进度
    boolean isDownloading = true;

    /**
     * initViews fills these header views once: the delivery views show the allocation totals and
     * the receipt views show the wait-pick-up totals.
     */
    @BindView(R.id.tv_receipt_num)
    TextView tvReceiptNum;
    @BindView(R.id.tv_receipt_price)
    TextView tvReceiptPrice;
    @BindView(R.id.tv_delivery_num)
    TextView tvDeliveryNum;
    @BindView(R.id.tv_delivery_price)
    TextView tvDeliveryPrice;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_origin)
    TextView tv_origin;
    @BindView(R.id.recordDetailsListView)
    PickingRecordDetailsListView recordDetailsListView;
    @BindView(R.id.tv_search_type)
    TextView tv_search_type;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;

    /**
     * Read from the searchParam extra. initViews uses it only when source is "2".
     */
    SearchParam initialSearchParam;

    @Override
    protected void parseIntent(Intent intent) {
        name = intent.getStringExtra("name");
        customerId = intent.getStringExtra("customerId");
        source = intent.getStringExtra("source");
        createTime = intent.getStringExtra("createTime");
        allocationSumNum = intent.getStringExtra("allocationSumNum");
        allocationSumAmount = intent.getStringExtra("allocationSumAmount");
        waitPickUpNum = intent.getStringExtra("waitPickUpNum");
        waitPickUpSumAmount = intent.getStringExtra("waitPickUpSumAmount");
        batchNo = intent.getStringExtra("batchNo");
        allocationType = intent.getIntExtra("allocationType", -1);
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        code = intent.getStringExtra("code");
        // May be null when the caller passed no searchParam extra.
        initialSearchParam = intent.getParcelableExtra("searchParam");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picking_record_details);
        // Views must be bound before initViews, because initViews writes to them.
        ButterKnife.bind(this);
        initViews();
        // The list view needs these values set, together with searchParam and code from initViews,
        // before refresh() runs, so that the first load is already filtered.
        recordDetailsListView.source = source;
        recordDetailsListView.customerId = customerId;
        recordDetailsListView.batchNo = batchNo;
        loadDisplaySettings();
        // Status 0 matches the first tab, which starts as the selected one.
        recordDetailsListView.setWaitPickUpStatus(0);
        recordDetailsListView.refresh();
        // The first count load is explicit because the refresh listener is attached only below.
        // After that, every refresh reported to the listener reloads the counts.
        loadCount();
        recordDetailsListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onLoadMore(SimpleDataView view) {
            }

            @Override
            public void onRefresh(SimpleDataView view) {
                loadCount();
            }
        });
    }

    @Override
    protected void initData(Bundle saveInstanceState) {

    }

    /**
     * The config name sent to queryConfigSettings to fetch the product display preferences.
     */
    String settingsKey = "productInfoDisplaySettings";

    /**
     * Loads the product-info display preferences and stores them in ProductInfo's static flags, so
     * they apply wherever those flags are read. The param value is a comma-separated list of
     * labels "1" to "6", and each label turns on one field. For example, "1,2,5" shows the image,
     * the name and the SKU code and hides the other three fields.
     */
    private void loadDisplaySettings() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("name", settingsKey);
        params.put("scope", 2);
        ZData.getFactory(CheckInventoryMiners.class)
                .queryConfigSettings(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner miner) {

                        CheckInventoryMiners.ConfigSettingsEntity ce = (CheckInventoryMiners.ConfigSettingsEntity) miner.getData();
                        ConfigSettings settings = ce == null ? null : ce.getResponseData();
                        // If the request fails, or returns no settings or an empty param, the
                        // flags keep whatever values they already had.
                        if (settings != null && !TextUtils.isEmpty(settings.param)) {
                            String[] labels = settings.param.split(",");
                            // A param that contains only commas, such as ",", splits into an empty
                            // array. In that case the flags are left untouched instead of being
                            // set to hide everything.
                            if (labels.length > 0) {
                                // All six flags are cleared first, so only the fields listed in
                                // param end up shown. Unknown labels match no case and are
                                // ignored.
                                ProductInfo.showSkuCode = false;
                                ProductInfo.showImage = false;
                                ProductInfo.showName = false;
                                ProductInfo.showSkuSpec = false;
                                ProductInfo.showSpuCode = false;
                                ProductInfo.showBarCode = false;
                                for (String label : labels) {
                                    switch (label) {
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
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }
                }).setShowLoading(false)
                .execute();

    }


    /**
     * Fills the title, origin label, search type and header totals, then connects the search box
     * to the list view.
     */
    private void initViews() {
        // A name of 12 or more characters is cut to its first 12 characters and "..." is added.
        // For example, a 15-character name shows 12 characters followed by "...". The tv_title
        // click handler uses the same length test to decide whether to show the full name.
        if (name != null && name.length() >= 12) {
            tv_title.setText(name.substring(0, 12) + "...");
        } else {
            tv_title.setText(name);
        }
        // Sources "1" and "3" default the search type to type "1", and source "2" defaults it to
        // type "0". Any other source leaves searchParam null and the origin text unset.
        if (TextUtils.equals("1", source)) {
            tv_origin.setText("采购单");
            searchParam = new SearchParam("type", "1", "商品编码");
        } else if (TextUtils.equals("2", source)) {
            searchParam = new SearchParam("type", "0", "唯一码/快销码");
            tv_origin.setText("唯一码");
            // The caller's search type replaces the default only if its key and param are both
            // non-empty, a code was passed, and param is not "10" or "11". When it is used, the
            // code is put in the box with the cursor at the end and handed to the list view, so
            // the first refresh filters by it.
            if (initialSearchParam != null
                    && !TextUtils.isEmpty(initialSearchParam.getKey())
                    && !TextUtils.isEmpty(initialSearchParam.getParam())
                    && StringUtil.isNotEmpty(code)
                    && !"10".equals(initialSearchParam.getParam())
                    && !"11".equals(initialSearchParam.getParam())) {
                searchParam = initialSearchParam;
                tv_search_type.setText(searchParam.getLabel());
                et_search.setText(code);
                et_search.setSelection(code.length());
                recordDetailsListView.code = code;
            }
        } else if (TextUtils.equals("3", source)) {
            tv_origin.setText("批发开单");
            searchParam = new SearchParam("type", "1", "商品编码");
        }
        tvDeliveryNum.setText(allocationSumNum);
        tvDeliveryPrice.setText("¥" + allocationSumAmount);
        tvReceiptNum.setText(waitPickUpNum);
        tvReceiptPrice.setText("¥" + waitPickUpSumAmount);
        if (searchParam != null) {
            tv_search_type.setText(searchParam.getLabel());
        }
        tv_time.setText(createTime);
        recordDetailsListView.searchParam = searchParam;
        // Every edit is copied into the list view's code without a refresh. Typed text therefore
        // filters the next refresh, whether that comes from a tab switch, the search key or the
        // list's own refresh.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String target = s.toString();
                if (recordDetailsListView != null) {
                    recordDetailsListView.code = target;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_search.setOnEditorActionListener(this::onSearchAction);

    }

    /**
     * Builds the count request from the current filters and updates the two tab titles when the
     * result arrives. The search filter is sent only when the search key, the search param and the
     * code are all non-empty. For example, type "1" with code "A12" adds type=1 and code=A12.
     * customerId, source and batchNo are each sent only when they are non-empty. The wait-pick-up
     * status is never sent, so both tabs get their numbers from the same request.
     */
    private void loadCount() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        if (recordDetailsListView.searchParam != null
                && !TextUtils.isEmpty(recordDetailsListView.searchParam.getKey())
                && !TextUtils.isEmpty(recordDetailsListView.searchParam.getParam())
                && !TextUtils.isEmpty(recordDetailsListView.code)) {
            params.put(recordDetailsListView.searchParam.getKey(),
                    recordDetailsListView.searchParam.getParam());
            params.put("code", recordDetailsListView.code);
        }
        if (!TextUtils.isEmpty(customerId)) {
            params.put("customerId", customerId);
        }
        if (!TextUtils.isEmpty(source)) {
            params.put("source", source);
        }
        if (!TextUtils.isEmpty(batchNo)) {
            params.put("batchNo", batchNo);
        }
        ZData.getFactory(DistributionMiners.class)
                .getPickingRecordDetailCount(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner miner) {

                        DistributionMiners.PickingRecordDetailCountEntity count = (DistributionMiners.PickingRecordDetailCountEntity) miner.getData();
                        PickingRecordDetailCountModel model = count.getResponseData();
                        // The title update is posted to the main thread because it changes
                        // TextViews from inside a data callback.
                        TaskUtil.postMain(() -> updateCountTitles(model));
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }
                })
                .setShowLoading(false)
                .execute();
    }

    /**
     * A null model shows 0 on both tabs. The null checks on the views keep the update from failing
     * if the bound views are absent.
     */
    private void updateCountTitles(PickingRecordDetailCountModel countModel) {
        if (countModel != null) {
            if (tvTitle1 != null) {
                tvTitle1.setText("已收货(" + countModel.getPickUpNum() + ")");
            }
            if (tvTitle2 != null) {
                tvTitle2.setText("待收货(" + countModel.getWaitPickUpNum() + ")");
            }
        } else {
            if (tvTitle1 != null) {
                tvTitle1.setText("已收货(0)");
            }
            if (tvTitle2 != null) {
                tvTitle2.setText("待收货(0)");
            }
        }

    }

    /**
     * Runs a search for the given code: it sets the code, refreshes the list and reloads the
     * counts, then resets the text box.
     */
    public void search(String key) {
        recordDetailsListView.code = key;
        recordDetailsListView.refresh();
        loadCount();
        // setText fires the text watcher, which briefly sets the list view's code to "". loadCount
        // has already built its params with the key by this point, and setting the text back to
        // key below restores the code. For an empty key the code stays "".
        if (et_search != null) {
            et_search.setText("");
        }
        if (StringUtil.isNotEmpty(key)) {
            et_search.requestFocus();
            et_search.setText(key);
            et_search.setSelection(key.length());
        } else {
            et_search.requestFocus();
        }
    }

    @Override
    protected void saveExtraState(Bundle saveInstanceState) {

    }

    @OnClick({R.id.img_back, R.id.iv_down_load, R.id.tv_title,
            R.id.tv_search_type, R.id.ll_scan,
            R.id.tv_title1, R.id.tv_title2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Result code 100 tells the calling screen that this screen was left through the
                // back button.
                setResult(100);
                finish();
                break;
            case R.id.iv_down_load:
                // The confirmation dialog cannot be dismissed by touching outside it or by going
                // back, so the export starts only when OK is pressed.
                DialogView alertDialog = ZAlertDialog.create(this)
                        .setTitle("提示")
                        .addText("导出当前客户的配货数据表格")
                        .setCancelable(false)
                        .setCancelText(getString(R.string.dialog_alert_cancel))
                        .setOkText(getString(R.string.dialog_alert_ok))
                        .setOkListener(this::onExportClick);
                alertDialog.setCancelableOnTouchOutside(false);
                alertDialog.show();
                break;
            case R.id.tv_title:
                // The full name is shown in a toast only when the title was actually cut in
                // initViews.
                if (name != null && name.length() >= 12 && tv_title.getText().toString().endsWith("...")) {
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showTextToastAsync(PickingRecordDetailsActivity.this, "" + name);
                        }
                    });
                }
                break;
            case R.id.tv_search_type:
                showSearchTypePopup(tv_search_type);
                break;
            case R.id.ll_scan:
                // Request code 100 is checked again in the callback. Only a RESULT_OK scan runs
                // search() with the SCAN_RESULT extra.
                ActivityFunction.requestScanCode(PickingRecordDetailsActivity.this, 100, new OnActivityResultListener() {
                    @Override
                    public void onResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
                            String result = data.getStringExtra("SCAN_RESULT");
                            search(result);
                        }
                    }
                });
                break;
            // The first tab selects status 0 and the second selects status 1. Each one swaps the
            // text colours and underlines, refreshes the list and reloads the counts.
            case R.id.tv_title1:
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
                tvTitle1.setTextColor(getResources().getColor(R.color.color_fc4260));
                tvTitle2.setTextColor(getResources().getColor(R.color.color_333333));
                recordDetailsListView.setWaitPickUpStatus(0);
                recordDetailsListView.refresh();
                loadCount();
                break;
            case R.id.tv_title2:
                tvTitle1.setTextColor(getResources().getColor(R.color.color_333333));
                tvTitle2.setTextColor(getResources().getColor(R.color.color_fc4260));
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
                recordDetailsListView.setWaitPickUpStatus(1);
                recordDetailsListView.refresh();
                loadCount();
                break;
        }
    }

    /**
     * Only the keyboard's search action is handled. It searches with the trimmed text, hides the
     * keyboard and returns true to consume the event. Any other action returns false, so default
     * handling continues.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(et_search.getText().toString().trim());
            KeyboardUtil.hideKeyboard(et_search);
            return true;
        }
        return false;
    }

    private void onExportClick(View view) {
        exportExcel();
    }

    /**
     * Closing the dialog stops the progress callback from reopening it. The download itself keeps
     * running, and onExportSuccess still shares the file and sets isDownloading back to true.
     */
    private void onDownloadCancelled() {
        isDownloading = false;
        downloadDialog = null;
    }

    /**
     * Changes only the search type. Nothing is refreshed, so the new type takes effect on the next
     * refresh or search.
     */
    private void onSearchParamSelected(View view, SearchParam param) {
        searchParam = param;
        recordDetailsListView.searchParam = searchParam;
        tv_search_type.setText(param.getLabel());
    }

    /**
     * Downloads the export for this batch and customer into the download directory. The file name
     * is the customer name (empty if null), followed by the record suffix and the name part from
     * FileTools.createDateName with ".xlsx". startTime is extended to the start of its day and
     * endTime to the end of its day, so a range with the same day at both ends covers that whole
     * day.
     */
    private void exportExcel() {
        downloadDialog = new DownLoadDialog(this);
        downloadDialog.setCloseCallBack(this::onDownloadCancelled);
        downloadDialog.show();
        downloadDialog.updateProgress(0);
        String filePath = FileTools.getDownloadDirectory(this);
        String fileName = new StringBuilder(name == null ? "" : name)
                .append("_配货记录")
                .append(FileTools.createDateName(".xlsx"))
                .toString();
        File mFile = new File(filePath, fileName);

        ZData.getFactory(DistributionMiners.class)
                .exportPickingRecordDetail(batchNo, customerId, startTime + " 00:00:00", endTime + " 23:59:59", new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.postMain(() -> onExportSuccess(mFile));
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        if (downloadDialog != null && downloadDialog.isShowing()) {
                            downloadDialog.dismiss();
                        }
                        // isDownloading is set back to true, so the next export shows its progress
                        // again.
                        isDownloading = true;
                        ToastUtil.showTextToastAsync(PickingRecordDetailsActivity.this, "下载失败，请检查网络和下载链接是否正常");
                        return false;
                    }
                })
                .setShowLoading(false)
                .download(mFile, new ProgressListener() {
                    @Override
                    public void onProgress(int progress) {
                        TaskUtil.postMain(() -> showProgress(progress));
                    }

                    // Progress is shown only while the user has not closed the dialog. A dismissed
                    // dialog is shown again. If downloadDialog is null, a new dialog is built
                    // whose close callback does the same as onDownloadCancelled.
                    private void showProgress(int progress) {
                        if (isDownloading) {
                            if (downloadDialog != null) {
                                if (!downloadDialog.isShowing()) {
                                    downloadDialog.show();
                                }
                                downloadDialog.updateProgress(progress);
                            } else {
                                downloadDialog = new DownLoadDialog(PickingRecordDetailsActivity.this);
                                downloadDialog.setCloseCallBack(() -> {
                                    onCancel();
                                });
                                downloadDialog.show();
                                downloadDialog.updateProgress(progress);
                            }
                        }
                    }

                    private void onCancel() {
                        isDownloading = false;
                        downloadDialog = null;
                    }
                });
    }

    /**
     * Closes the progress dialog, sets isDownloading back to true for the next export, and passes
     * the downloaded file to the system share sheet.
     */
    private void onExportSuccess(File file) {
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
        isDownloading = true;
        SystemShareUtil.shareFile(this, file);
    }


    /**
     * The option list is built once, from the source value at the time of the first call. Only
     * source "2" adds the type "0" option at the top, ahead of types "1", "7", "4", "2" and "3".
     * Choosing an option goes through onSearchParamSelected.
     */
    private void showSearchTypePopup(View view) {
        if (searchPopup == null) {
            searchPopup = new SearchParamPopup(this, false, false);
            searchPopup.setOnItemClickListener(this::onSearchParamSelected);
            ArrayList<SearchParam> list = new ArrayList<>();
            if(TextUtils.equals("2", source)){
                list.add(new SearchParam("type", "0", "唯一码/快销码"));
            }
            list.add(new SearchParam("type", "1", "商品编码"));
            list.add(new SearchParam("type", "7", "条码"));
            list.add(new SearchParam("type", "4", "商品名称"));
            list.add(new SearchParam("type", "2", "款式编码"));
            list.add(new SearchParam("type", "3", "颜色规格"));

            searchPopup.setData(list);
        }
        searchPopup.showAt(view);
    }

}
