/*
 * Shows one customer's picking records over a date range, with a summary header, three filter
 * popups, a search box and an Excel export. onCreate reads the fields that parseIntent fills from
 * the launching intent. It copies them onto the list view and the filter labels, starts the
 * summary load and refreshes the list. Each popup choice, and each search action in the box,
 * writes its value onto the list view; the filter popups also refresh it. The export flow shares
 * isActive and downLoadDialog between the dialog's close callback, the progress ticks and the
 * success and error handlers.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.PickingSumModel;
import com.pririvel.seller.model.SearchParam;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.view.DownLoadDialog;
import com.pririvel.seller.view.SearchParamPopup;
import com.pririvel.seller.view.posdistribution.PickingRecordListView2;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ProgressListener;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.share.SystemShareUtil;
import com.jalrator.textile.common.tools.FileTools;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.io.File;
import java.util.ArrayList;

/**
 * 配货记录
 */
public class PickingRecordActivity2 extends BaseActivity {
    @BindView(R.id.mListView)
    PickingRecordListView2 mListView;
    @BindView(R.id.tv_search_type)
    TextView tv_search_type;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_origin)
    TextView tv_origin;//配货来源
    @BindView(R.id.tv_distribution_type)
    TextView tv_distribution_type;//是否存在待收货
    @BindView(R.id.tv_title_num1)
    TextView tv_title_num1;//配货总单量
    @BindView(R.id.tv_title_num2)
    TextView tv_title_num2;
    @BindView(R.id.tv_title_num3)
    TextView tv_title_num3;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;
    @BindView(R.id.tv_title_num4)
    TextView tvTitleNum4;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_down_load)
    ImageView ivDownLoad;
    private DownLoadDialog downLoadDialog;
    /**
     * Used both as the title and as the prefix of the exported file name; parseIntent replaces
     * this default with null when the "name" extra is absent, which the title code in onCreate
     * allows for.
     */
    private String recordName = "";
    private String customerId;//客户id
    private String startTime;//开始日期
    private String endTime;//结束日期
    private int allocationType;
    /**
     * Initial pending-receipt filter from the intent: empty means no filter and "1" shows 存在. Any
     * other non-empty value shows 不存在. It also sets which item the filter popup marks as selected
     * when first built.
     */
    private String hasWaitPickUp; // 是否有待收货
    /**
     * Initial source filter from the intent: "1", "2" and "3" match the popup items, and empty
     * means all.
     */
    private String source; //配货来源
    /**
     * 传入的搜索内容
     */
    public String code;
    /**
     * Search type passed in by the launcher; onCreate adopts it only together with a non-empty
     * code.
     */
    SearchParam searchParam;
    /**
     * Reacts to the IME Done action or to a hardware Enter key-down, so the matching key-up does
     * not trigger a second search. It copies the typed text into the list's picking code and
     * reloads. Returning true consumes the event; any other action falls through to the default
     * handling.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
            mListView.pickingCode = et_search.getText().toString();
            mListView.refresh();
            KeyboardUtil.hideKeyboard(et_search);
            return true;
        }
        return false;
    }
    SearchParamPopup searchTypePopup;

    /**
     * 显示搜索类型筛选框
     */
    private void showSearchTypePopup(View anchor) {
        // The popup and its fixed list of search types are built on first use only; later opens
        // reuse the same instance.
        if (searchTypePopup == null) {
            searchTypePopup = new SearchParamPopup(this, false, false);
            searchTypePopup.setOnItemClickListener((v, searchParam) -> onSearchTypeSelected(v, searchParam));
            ArrayList<SearchParam> params = new ArrayList<>();
            params.add(new SearchParam("type", "0", "唯一码/快销码"));
            params.add(new SearchParam("type", "1", "商品编码"));
            params.add(new SearchParam("type", "7", "条码"));
            params.add(new SearchParam("type", "4", "商品名称"));
            params.add(new SearchParam("type", "2", "款式编码"));
            params.add(new SearchParam("type", "3", "颜色规格"));
            params.add(new SearchParam("type", "10", "采购单号"));
            params.add(new SearchParam("type", "11", "POS订单号"));

            searchTypePopup.setData(params);
        }
        searchTypePopup.showAt(anchor);

    }

    /**
     * Changes only the search type on the list and the label; the list is not reloaded until the
     * next search action in the box.
     */
    private void onSearchTypeSelected(View v, SearchParam searchParam) {
        currentSearchParam = searchParam;
        mListView.setSearchParam(searchParam);
        tv_search_type.setText(searchParam.getLabel());
    }

    SearchParamPopup sourcePopup;

    private void showOriginPopup(View anchor) {
        if (sourcePopup == null) {
            sourcePopup = new SearchParamPopup(this, true, true);
            sourcePopup.setOnItemClickListener((v, searchParam) -> onOriginSelected(v, searchParam));
            ArrayList<SearchParam> params = new ArrayList<>();
            // The selected flags come from the intent's source at the moment the popup is first
            // built. onOriginSelected never writes the source field, so these flags do not follow
            // later choices.
            params.add(new SearchParam("source", "", "全部", StringUtil.isEmpty(source)));
            params.add(new SearchParam("source", "2", "唯一码", "2".equals(source)));
            params.add(new SearchParam("source", "1", "采购单", "1".equals(source)));
            params.add(new SearchParam("source", "3", "批发开单", "3".equals(source)));
            sourcePopup.setData(params);
        }
        sourcePopup.showAt(anchor);
    }

    private void onOriginSelected(View v, SearchParam searchParam) {
        // A deselected item or the empty-param 全部 item restores the placeholder text in the
        // neutral color. A selected non-empty value shows its own label in the highlight color.
        tv_origin.setText(searchParam.isSelect() && !TextUtils.isEmpty(searchParam.getParam()) ? searchParam.getLabel() : "配货来源");
        tv_origin.setTextColor(searchParam.isSelect() && !TextUtils.isEmpty(searchParam.getParam()) ? getResources().getColor(R.color.color_EE1B1B) : getResources().getColor(R.color.color_333333));
        // A deselected item clears the filter to an empty string rather than null before the
        // reload.
        mListView.source = searchParam.isSelect() ? searchParam.getParam() : "";
        mListView.refresh();
    }

    SearchParamPopup allocationTypePopup;

    /**
     * 显示是否存在待收货筛选框
     */
    private void showDistributionTypePopup(View anchor) {
        if (allocationTypePopup == null) {
            allocationTypePopup = new SearchParamPopup(this, true, true);
            allocationTypePopup.setOnItemClickListener((v, searchParam) -> onDistributionTypeSelected(v, searchParam));
            ArrayList<SearchParam> params = new ArrayList<>();
            // Built once, like the other popups, with selection flags taken from the intent's
            // hasWaitPickUp value.
            params.add(new SearchParam("allocationType", "", "全部", StringUtil.isEmpty(hasWaitPickUp)));
            params.add(new SearchParam("allocationType", "1", "存在", "1".equals(hasWaitPickUp)));
            params.add(new SearchParam("allocationType", "2", "不存在", "2".equals(hasWaitPickUp)));
            allocationTypePopup.setData(params);
        }
        allocationTypePopup.showAt(anchor);
    }

    private void onDistributionTypeSelected(View v, SearchParam searchParam) {
        // Same label rule as the source filter: only a selected, non-empty choice replaces the
        // placeholder and gets the highlight color.
        tv_distribution_type.setText(searchParam.isSelect() && !TextUtils.isEmpty(searchParam.getParam()) ? searchParam.getLabel() : "是否存在待收货");
        tv_distribution_type.setTextColor(searchParam.isSelect() && !TextUtils.isEmpty(searchParam.getParam()) ? getResources().getColor(R.color.color_EE1B1B) : getResources().getColor(R.color.color_333333));
        mListView.waitPickUpFilter = searchParam.isSelect() ? searchParam.getParam() : "";
        mListView.refresh();
    }

    @Override
    protected void parseIntent(Intent intent) {
        // Any missing string extra leaves its field null.
        customerId = intent.getStringExtra("customerId");
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        recordName = intent.getStringExtra("name");
        hasWaitPickUp = intent.getStringExtra("hasWaitPickUp");
        // Defaults to -1 when the extra is absent.
        allocationType = intent.getIntExtra("allocationType", -1);
        searchParam = intent.getParcelableExtra("searchParam");
        code = intent.getStringExtra("code");
        source = intent.getStringExtra("source");
    }

    /**
     * Appends day-start and day-end times to the date-only bounds, so a range from D1 to D2 is
     * sent as "D1 00:00:00" to "D2 23:59:59" and covers both whole days.
     */
    public void loadSummary() {
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("startTime", startTime + " 00:00:00");
        param.put("endTime", endTime + " 23:59:59");
        param.put("customerId", customerId);

        // The loading indicator is off. On error the header keeps its current values, and the
        // callback returns false.
        ZData.getFactory(DistributionMiners.class).getPickingSummary(param, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.postMain(() -> emptyCallback());
                return false;
            }

            private void emptyCallback() {
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The response is cast to PickingSumEntity; a null model leaves the header
                // untouched. The view updates are posted to the main thread before any TextView is
                // touched.
                PickingSumModel model = ((DistributionMiners.PickingSumEntity) dataMiner.getData()).getResponseData();
                if (model != null) {
                    TaskUtil.postMain(() -> updateSummary(model));
                }
            }

            private void updateSummary(PickingSumModel model) {
                tv_title_num1.setText(model.allocationRecordCount);
                tv_title_num2.setText("¥" + model.allocationRecordAmount);
                tv_title_num3.setText(model.waitPickUpCount);
                tvTitleNum4.setText(model.batchCount);//批次数
            }
        }).setShowLoading(false).execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picking_record2);
        ButterKnife.bind(this);

        //待收货
        mListView.waitPickUpFilter = hasWaitPickUp;
        // The label mirrors the incoming filter: empty shows the placeholder in the neutral color,
        // "1" shows 存在, and any other value shows 不存在. The list's filter above is assigned even
        // when the value is null.
        if (StringUtil.isEmpty(hasWaitPickUp)) {
            tv_distribution_type.setText("是否存在待收货");
            tv_distribution_type.setTextColor(getResources().getColor(R.color.color_333333));
        } else {
            if ("1".equals(hasWaitPickUp)) {
                tv_distribution_type.setText("存在");
                tv_distribution_type.setTextColor(getResources().getColor(R.color.color_EE1B1B));
            } else {
                tv_distribution_type.setText("不存在");
                tv_distribution_type.setTextColor(getResources().getColor(R.color.color_EE1B1B));
            }
        }
        //配货来源
        if (StringUtil.isEmpty(source)) {
            tv_origin.setText("配货来源");
            tv_origin.setTextColor(getResources().getColor(R.color.color_333333));
        } else {
            // Any non-empty source other than "1" or "2" is labelled 批发开单. The list's source is
            // set only when the intent gave one.
            if ("1".equals(source)) {
                tv_origin.setText("采购单");
                tv_origin.setTextColor(getResources().getColor(R.color.color_EE1B1B));
            } else if ("2".equals(source)) {
                tv_origin.setText("唯一码");
                tv_origin.setTextColor(getResources().getColor(R.color.color_EE1B1B));
            } else {
                tv_origin.setText("批发开单");
                tv_origin.setTextColor(getResources().getColor(R.color.color_EE1B1B));
            }
            mListView.source = source;
        }
        // The date range and customer are set on the list before its first refresh, so the first
        // load is already scoped.
        mListView.setDateRange(startTime, endTime);
        mListView.setCustomerId(customerId);
        //当前搜索条件
        if (searchParam != null && !TextUtils.isEmpty(searchParam.getKey()) && !TextUtils.isEmpty(searchParam.getParam()) && StringUtil.isNotEmpty(code) && !"8".equals(searchParam.getParam()) && !"9".equals(searchParam.getParam())) {
            // The incoming type and code are adopted only when the key, param and code are all
            // non-empty and the type is neither "8" nor "9". Otherwise the default unique-code
            // type stays and the box is left empty.
            tv_search_type.setText(searchParam.getLabel());
            currentSearchParam = searchParam;
            et_search.setText(code);
            // Places the cursor after the prefilled code.
            et_search.setSelection(code.length());
            mListView.pickingCode = code;
        }
        // currentSearchParam is set by its field initializer when the activity is constructed, so
        // a non-null type reaches the list even when nothing was adopted above.
        mListView.setSearchParam(currentSearchParam);
        et_search.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
        // The summary request and the list load run independently, and each updates its own views.
        loadSummary();
        mListView.refresh();
        mListView.refresh();

        // Names of 12 characters or more are cut to their first 12 plus "...": a 15-character name
        // shows 12 characters and the ellipsis, and a name of exactly 12 also gets the ellipsis.
        if (recordName != null && recordName.length() >= 12) {
            tv_title.setText(recordName.substring(0, 12) + "...");
        } else {
            tv_title.setText(recordName);
        }
    }

    //当前搜索类型
    SearchParam currentSearchParam = new SearchParam("type", "0", "唯一码/快销码");
    /**
     * Set false when the user closes the progress dialog, so later progress ticks do not reopen
     * it. Set true again when an export starts and after a successful download.
     */
    private boolean isActive = true;//下载是否活跃

    /**
     * 导出
     */
    private void exportRecords() {
        // Re-arms progress display in case an earlier export's dialog was closed by the user.
        isActive = true;
        downLoadDialog = new DownLoadDialog(this);
        // Clearing downLoadDialog on close makes the success and error handlers skip their
        // dismiss. It also makes the progress handler look at isActive before building a new
        // dialog.
        downLoadDialog.setCloseCallBack(() -> {
                    isActive = false;
                    downLoadDialog = null;
                }
        );
        downLoadDialog.show();
        // Shows 0 right away, before the first progress tick arrives.
        downLoadDialog.updateProgress(0);
        String fileFolder = FileTools.getDownloadDirectory(this);
        // The file goes into the download directory under the record name, a fixed suffix and a
        // date-based name ending in .xlsx. The same File object is handed to the success handler
        // for sharing.
        final File outputFile = new File(fileFolder, recordName + "_配货记录"+FileTools.createDateName(".xlsx"));
        // Uses the same whole-day time bounds as loadSummary.
        DataMiner miner = ZData.getFactory(DistributionMiners.class).exportPickingCustomer(customerId, startTime + " 00:00:00", endTime + " 23:59:59", new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // Closes the dialog only if it still exists and is showing, because the user may
                // already have closed it.
                if (downLoadDialog != null && downLoadDialog.isShowing()) {
                    downLoadDialog.dismiss();
                }
                ToastUtil.showTextToastAsync(PickingRecordActivity2.this, "下载失败，请检查网络和下载链接是否正常");
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // Posted to the main thread because the handler touches the dialog and starts a
                // share.
                TaskUtil.postMain(() -> {
                    onDownloadSuccess(outputFile);
                });
            }

            private void onDownloadSuccess(File outputFile) {
                if (downLoadDialog != null && downLoadDialog.isShowing()) {
                    downLoadDialog.dismiss();
                }
                // Re-enables progress display after a finished download, as the isActive field
                // comment describes.
                isActive = true;
                // Hands the written file to the system share flow.
                SystemShareUtil.shareFile(PickingRecordActivity2.this, outputFile);
            }
        });
        // The download writes into outputFile, and each progress tick is posted to the main thread
        // before touching the dialog.
        miner.setShowLoading(false).download(outputFile, new ProgressListener() {
            @Override
            public void onProgress(int progress) {
                TaskUtil.postMain(() -> {
                    updateDownloadProgress(progress);
                });
            }

            private void updateDownloadProgress(int progress) {
                // Ticks are dropped while isActive is false, so a dialog the user closed stays
                // closed. A live but hidden dialog is shown again. If the reference is null while
                // still active, a new dialog is built whose close callback clears both fields, the
                // same way the first one does.
                if (isActive) {
                    if (downLoadDialog != null) {
                        if (!downLoadDialog.isShowing()) {
                            downLoadDialog.show();
                        }
                        downLoadDialog.updateProgress(progress);
                    } else {
                        downLoadDialog = new DownLoadDialog(PickingRecordActivity2.this);
                        downLoadDialog.setCloseCallBack(() -> {
                            closeDownload();
                        });
                        downLoadDialog.show();
                        downLoadDialog.updateProgress(progress);
                    }
                }
            }

            private void closeDownload() {
                isActive = false;
                downLoadDialog = null;
            }
        });
    }

    @Override
    protected void saveExtraState(Bundle outState) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * One handler for all five bound clicks, told apart by view id.
     */
    @OnClick({R.id.img_back, R.id.iv_down_load, R.id.tv_distribution_type, R.id.tv_search_type, R.id.tv_origin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_down_load:
                // Export starts only after the user taps OK; the dialog cannot be dismissed by
                // back or by an outside tap.
                DialogView dialogView = ZAlertDialog.create(this)
                        .setTitle("提示")
                        .addText("导出当前客户的配货数据表格")
                        .setCancelable(false)
                        .setCancelText(getString(R.string.dialog_alert_cancel))
                        .setOkText(getString(R.string.dialog_alert_ok))
                        .setOkListener((v) ->onExportConfirmed(v));
                // 点击外部不消失
                dialogView.setCancelableOnTouchOutside(false);
                dialogView.show();
                break;
            case R.id.tv_search_type:
                showSearchTypePopup(view);
                break;
            case R.id.tv_distribution_type:
                showDistributionTypePopup(view);
                break;
            case R.id.tv_origin:
                showOriginPopup(view);
                break;
        }
    }

    /**
     * Adapter for the dialog's OK listener, which passes the clicked view; the view is not used.
     */
    private void onExportConfirmed(View v) {
        exportRecords();
    }
}
