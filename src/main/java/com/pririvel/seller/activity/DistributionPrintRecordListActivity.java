/*
 * Shows one customer's print records, lets the user narrow them with several filters, and starts
 * reprints of whole batches or chosen serial numbers. Search type, keyword, scan result, time
 * range, print source and print type are written straight into public fields of recordListView,
 * and each change ends with recordListView.refresh() so the list reloads with the new filters.
 * Tapping a row opens one of two detail screens chosen by the row's purchase type. The reprint
 * actions open a confirm dialog, then send one of five DistributionMiners requests keyed by the
 * row's print batch number and refresh the list on success. initViews looks views up, so it must
 * run after setContentView, and recordListView must be bound before any listener that reads it can
 * fire.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pririvel.seller.R;
import com.pririvel.seller.dialog.DistributionPrintTimePopupWindow;
import com.pririvel.seller.model.PrintRecordPageListModel;
import com.pririvel.seller.model.PrintResultModel;
import com.pririvel.seller.model.PullDownTypeBean;
import com.pririvel.seller.model.SearchTypeBean;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.view.distribution.PrintAgainView;
import com.pririvel.seller.view.distribution.PrintSelectReprintView;
import com.pririvel.seller.view.posprint.DistributionPrintRecordListView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import java.util.ArrayList;

/**
 * Serves as the single click listener for the header views; onClick tells them apart by view id.
 */
public class DistributionPrintRecordListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Header controls, bound in initViews and null before it runs.
     */
    private ImageView backButton;
    private LinearLayout scanButton;
    private TextView searchTypeView;
    private EditText searchEdit;
    private TextView printTypeView;
    private TextView timeView;
    private TextView printSourceView;

    /**
     * Holds the filter state (sourceType, the keyword fields, startDate/endDate, purchaseType,
     * printType) that this activity writes before each refresh.
     */
    private DistributionPrintRecordListView recordListView;

    /**
     * Created once on first open and then reused, so its option list is built only once; the print
     * type popup is created again on every open.
     */
    SearchTypePopupWindow searchTypePopup;
    PullDownTypePopupWindow printTypePopup;

    /**
     * Filled from the "customerId" extra and passed on to both detail activities; getStringExtra
     * returns null when the extra is absent, so the "" default can be replaced by null.
     */
    public  String customerId = "";
    /**
     * Time codes as handled in showTimePopup: 0 today, 1 yesterday, 2 last 7 days, 3 last 30 days,
     * 4 custom range; startTime and endTime are kept only for code 4, so reopening the popup can
     * prefill the custom range.
     */
    int timeType = 0;
    String startTime = "";
    String endTime = "";

    @Override
    protected void parseIntent(Intent intent) {
        customerId = intent.getStringExtra("customerId");
    }


    private void showSearchTypePopup(View view) {
        if (searchTypePopup == null) {
            searchTypePopup = new SearchTypePopupWindow(this);
            searchTypePopup.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
                @Override
                public void onItemClick(View view, SearchTypeBean bean) {
                    // Concatenating with "" turns the Editable into a String; the text already
                    // typed is re-applied under the new type, but no refresh happens here, so the
                    // list changes only on the next search action or scan.
                    String keyWord = searchEdit.getText() + "";
                    // Stored on the list view so that later search actions and scans apply the
                    // keyword under this type.
                    recordListView.sourceType = bean.getType();
                    setSearchKeyword(bean.getType(), keyWord);
                    searchTypeView.setText(bean.getSearchTypeStr());
                }
            });
            // The codes 1 to 8 must match the cases in setSearchKeyword; the popup hands back the
            // chosen bean's code.
            ArrayList<SearchTypeBean> searchTypeBeans = new ArrayList<>();
            searchTypeBeans.add(new SearchTypeBean("唯一码/快销码", 1));
            searchTypeBeans.add(new SearchTypeBean("商品编码", 2));
            searchTypeBeans.add(new SearchTypeBean("条码", 3));
            searchTypeBeans.add(new SearchTypeBean("商品名称", 4));
            searchTypeBeans.add(new SearchTypeBean("颜色规格", 5));
            searchTypeBeans.add(new SearchTypeBean("款式编码", 6));
            searchTypeBeans.add(new SearchTypeBean("操作人", 7));
            searchTypeBeans.add(new SearchTypeBean("采购单号", 8));
            searchTypePopup.setSearchTypes(searchTypeBeans);
        }

        searchTypePopup.showAt(view);
    }

    /**
     * Sets only the query field chosen by status and blanks the other six, so at most one keyword
     * filter is active at a time; for example, status 3 with "ABC" gives barCode "ABC" and ""
     * everywhere else. A code outside 1 to 8 leaves every field as it was.
     */
    private void setSearchKeyword(int status, String keyWord) {
        switch (status) {
            case 1:
                recordListView.sourceOrderNo = keyWord;
                recordListView.skuCode = "";
                recordListView.barCode = "";
                recordListView.skuName = "";
                recordListView.skuSpec = "";
                recordListView.spuCode = "";
                recordListView.operator = "";
                break;
            case 2:
                recordListView.sourceOrderNo = "";
                recordListView.skuCode = keyWord;
                recordListView.barCode = "";
                recordListView.skuName = "";
                recordListView.skuSpec = "";
                recordListView.spuCode = "";
                recordListView.operator = "";
                break;
            case 3:
                recordListView.sourceOrderNo = "";
                recordListView.skuCode = "";
                recordListView.barCode = keyWord;
                recordListView.skuName = "";
                recordListView.skuSpec = "";
                recordListView.spuCode = "";
                recordListView.operator = "";
                break;
            case 4:
                recordListView.sourceOrderNo = "";
                recordListView.skuCode = "";
                recordListView.barCode = "";
                recordListView.skuName = keyWord;
                recordListView.skuSpec = "";
                recordListView.spuCode = "";
                recordListView.operator = "";
                break;
            case 5:
                recordListView.sourceOrderNo = "";
                recordListView.skuCode = "";
                recordListView.barCode = "";
                recordListView.skuName = "";
                recordListView.skuSpec = keyWord;
                recordListView.spuCode = "";
                recordListView.operator = "";
                break;
            case 6:
                recordListView.sourceOrderNo = "";
                recordListView.skuCode = "";
                recordListView.barCode = "";
                recordListView.skuName = "";
                recordListView.skuSpec = "";
                recordListView.spuCode = keyWord;
                recordListView.operator = "";
                break;
            case 7:
                recordListView.sourceOrderNo = "";
                recordListView.skuCode = "";
                recordListView.barCode = "";
                recordListView.skuName = "";
                recordListView.skuSpec = "";
                recordListView.spuCode = "";
                recordListView.operator = keyWord;
                break;
            case 8:
                //采购单号与唯一码共用同一查询字段
                recordListView.sourceOrderNo = keyWord;
                recordListView.skuCode = "";
                recordListView.barCode = "";
                recordListView.skuName = "";
                recordListView.skuSpec = "";
                recordListView.spuCode = "";
                recordListView.operator = "";
                break;
            default:
                break;
        }
    }

    /**
     * Reprints a whole record by its print batch number after the user confirms the dialog in
     * onReprintClick.
     */
    private void reprintRecord(PrintRecordPageListModel.RecordsBean recordsBean) {
        ArrayMap<String, Object> postMap = new ArrayMap<>();
        postMap.put("printBatchNo", recordsBean.getPrintBatchNo());
        ZData.getFactory(DistributionMiners.class).reprintPurchase(postMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The result handling is posted to the main thread because it shows a toast and
                // refreshes the list view.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // The cast depends on reprintPurchase returning a
                        // PurchaseAgainPrintEntity; any other type would throw ClassCastException
                        // here.
                        DistributionMiners.PurchaseAgainPrintEntity purchaseAgainPrintEntity = (DistributionMiners.PurchaseAgainPrintEntity) dataMiner.getData();
                        PrintResultModel printResultModel = purchaseAgainPrintEntity.getResponseData();
                        String msg = "";
                        // The message is chosen from the result: failCount 0 or less gives the
                        // success text; failCount above 0 gives the server's failMsg, or the
                        // generic failure text when that is empty; a null model also gives the
                        // generic failure text. For example, failCount 2 with an empty failMsg
                        // gives the generic failure text.
                        if (printResultModel != null && printResultModel.getFailCount() <= 0) {
                            msg = "打印成功";
                        } else if (printResultModel != null && printResultModel.getFailCount() > 0) {
                            if (StringUtil.isNotEmpty(printResultModel.getFailMsg())) {
                                msg = printResultModel.getFailMsg();
                            }else {
                                msg = "打印失败";
                            }
                        } else {
                            msg = "打印失败";
                        }

                        ToastUtil.showTextToast(DistributionPrintRecordListActivity.this, msg);
                        recordListView.refresh();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).execute();
    }

    /**
     * Reprints the serial numbers picked in the selection dialog for records with purchase type
     * 11. The caller has already shown the "printing" LoadingDialog, so setShowLoading(false)
     * avoids a second indicator, and both callbacks dismiss it.
     */
    private void reprintSelectedSubscripts(String printBatchNo, ArrayList<Integer> list, ZTipDialog tipDialog) {

        ArrayMap<String, Object> postMap = new ArrayMap();
        postMap.put("subscriptsList", list);
        postMap.put("printBatchNo", printBatchNo);

        // Logs the request body as JSON through Gson before sending it.
        Log.e("请求数据", new Gson().toJson(postMap));
        ZData.getFactory(DistributionMiners.class).reprintPurchasePackage(postMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                Log.e("请求成功", "成功");
                LoadingDialog.dismiss();
                // The tip dialog is closed only on success; because it was built with
                // setDismissOnRight(false), it stays open after an error and the user can retry
                // with the same input.
                if (tipDialog != null) {
                    tipDialog.dismiss();
                }
                ToastUtil.showTextToastAsync(DistributionPrintRecordListActivity.this, "选择补打成功");
                recordListView.refresh();
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                Log.e("请求出错", dataMinerError.getErrorCode() + "," + dataMinerError.getErrorMessage());
                LoadingDialog.dismiss();
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Range version for purchase type 11: sends the start and end numbers read from PrintAgainView
     * together with the batch number. Loading and dialog handling match reprintSelectedSubscripts.
     */
    private void reprintSubscriptRange(String printBatchNo, int startNo, int endNo, ZTipDialog tipDialog) {
        ArrayMap<String, Object> postMap = new ArrayMap();
        postMap.put("endSubscripts", endNo);
        postMap.put("startSubscripts", startNo);
        postMap.put("printBatchNo", printBatchNo);
        Log.e("请求数据", new Gson().toJson(postMap));

        ZData.getFactory(DistributionMiners.class).reprintBatchPurchasePackage(postMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                Log.e("请求成功", "成功");
                LoadingDialog.dismiss();
                if (tipDialog != null) {
                    tipDialog.dismiss();
                }
                ToastUtil.showTextToastAsync(DistributionPrintRecordListActivity.this, "批量补打成功");
                recordListView.refresh();
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                Log.e("请求出错", dataMinerError.getErrorCode() + "," + dataMinerError.getErrorMessage());
                LoadingDialog.dismiss();
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Selection reprint for every purchase type other than 11; same request body and callbacks as
     * reprintSelectedSubscripts, sent to the reprintRecord endpoint.
     */
    private void reprintSelectedSubscriptsForCover(String printBatchNo, ArrayList<Integer> list, ZTipDialog tipDialog) {
        ArrayMap<String, Object> postMap = new ArrayMap();
        postMap.put("subscriptsList", list);
        postMap.put("printBatchNo", printBatchNo);
        Log.e("请求数据", new Gson().toJson(postMap));

        ZData.getFactory(DistributionMiners.class).reprintRecord(postMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                Log.e("请求成功", "成功");
                LoadingDialog.dismiss();
                if (tipDialog != null) {
                    tipDialog.dismiss();
                }
                ToastUtil.showTextToastAsync(DistributionPrintRecordListActivity.this, "选择补打成功");
                recordListView.refresh();
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                Log.e("请求出错", dataMinerError.getErrorCode() + "," + dataMinerError.getErrorMessage());
                LoadingDialog.dismiss();
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Range reprint for every purchase type other than 11; same body as reprintSubscriptRange,
     * sent to the reprintBatch endpoint.
     */
    private void reprintBatchRange(String printBatchNo, int startNo, int endNo, ZTipDialog tipDialog) {
        ArrayMap<String, Object> postMap = new ArrayMap();
        postMap.put("endSubscripts", endNo);
        postMap.put("startSubscripts", startNo);
        postMap.put("printBatchNo", printBatchNo);
        Log.e("请求数据", new Gson().toJson(postMap));

        ZData.getFactory(DistributionMiners.class).reprintBatch(postMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                Log.e("请求成功", "成功");
                LoadingDialog.dismiss();
                if (tipDialog != null) {
                    tipDialog.dismiss();
                }
                ToastUtil.showTextToastAsync(DistributionPrintRecordListActivity.this, "批量补打成功");
                recordListView.refresh();
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                Log.e("请求出错", dataMinerError.getErrorCode() + "," + dataMinerError.getErrorMessage());
                LoadingDialog.dismiss();
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Binds the header views and routes their clicks to onClick, wires the search action, then
     * binds the list, loads it and registers its row callbacks.
     */
    private void initViews() {
        scanButton = findViewById(R.id.iv_scan);
        backButton = findViewById(R.id.img_back);
        searchTypeView = findViewById(R.id.tv_search_type);
        searchEdit = findViewById(R.id.et_search);
        printTypeView = findViewById(R.id.tv_printType);
        printSourceView = findViewById(R.id.tv_printSource);
        timeView = findViewById(R.id.tv_time);
        printTypeView.setOnClickListener(this);
        printSourceView.setOnClickListener(this);
        timeView.setOnClickListener(this);
        scanButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        searchTypeView.setOnClickListener(this);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; it applies the text under the
                // current sourceType, reloads and hides the keyboard. Returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyWord = searchEdit.getText().toString();
                    setSearchKeyword(recordListView.sourceType, keyWord);
                    recordListView.refresh();
                    KeyboardUtil.hideKeyboard(searchEdit);
                    return true;
                }

                return false;
            }
        });

        // The first load happens here, with whatever defaults the list view's filter fields hold.
        recordListView = findViewById(R.id.mRecyclerView);
        recordListView.refresh();
        recordListView.setOnItemClickListener(new DistributionPrintRecordListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Purchase type 2 opens the unique-code detail screen and 1 opens the purchase
                // detail screen; other types, such as 11, open nothing. The purchase type is
                // passed on as a String.
                if (recordListView.getData().get(postion).getPurchaseType() == Integer.valueOf(2)) {
                    startActivity(DistributionPrintUniqueCodeDetailActivity.newIntent(DistributionPrintRecordListActivity.this, customerId, recordListView.getData().get(postion).getPrintBatchNo(), recordListView.getData().get(postion).getSourceOrderNos(),recordListView.getData().get(postion).getPurchaseType() + ""));
                } else if (recordListView.getData().get(postion).getPurchaseType() == Integer.valueOf(1)) {
                    startActivity(DistributionPrintPurchaseDetailActivity.createIntent(DistributionPrintRecordListActivity.this, customerId, recordListView.getData().get(postion).getPrintBatchNo(), recordListView.getData().get(postion).getSourceOrderNos(),recordListView.getData().get(postion).getPurchaseType() + ""));
                }

            }

            @Override
            public void onReprintClick(View view, int postion) {
                // An empty list or a null row returns before any dialog is shown.
                if (ListUtil.isListEmpty(recordListView.getData())) {
                    return;
                }
                PrintRecordPageListModel.RecordsBean recordsBean = recordListView.getData().get(postion);
                if (recordsBean == null) {
                    return;
                }

                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                stringBuilder.append("当前采购单打印记录共");
                // Shows the record's piece count in red inside the confirm prompt.
                stringBuilder.append(CharSequenceUtil.colorText(recordsBean.getPrintNum() + "件", ColorUtil.parseColor("#EE1B1B")));
                stringBuilder.append("商品是否重新打印");

                ZTipDialog.create(DistributionPrintRecordListActivity.this)
                        .setTitle("重新打印")
                        .setContent(stringBuilder)
                        .setRightText("重新打印")
                        .setRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Called directly on confirm; no LoadingDialog is shown first,
                                // unlike the selection and range reprints.
                                reprintRecord(recordsBean);
                            }
                        })
                        .show();
            }


            //选择补打
            @Override
            public void onChooseClick(View view, int postion) {
                // printSubscripts holds a JSON array of strings; Gson parses it into the list of
                // serial numbers the selection view offers, together with the row's print type.
                PrintSelectReprintView printSelectView = new PrintSelectReprintView(DistributionPrintRecordListActivity.this);
                String subscripts = recordListView.getData().get(postion).getPrintSubscripts();
                ArrayList<String> stringList = new Gson().fromJson(subscripts, new TypeToken<ArrayList<String>>(){}.getType());
                printSelectView.showSerialNumbers(stringList,recordListView.getData().get(postion).getPrintType());
                ZTipDialog tipDialog = ZTipDialog.create(DistributionPrintRecordListActivity.this);
                tipDialog
                        .setTitle("选择补打")
                        .setCustomContent(printSelectView)
                        .setDismissOnRight(false)
                        .setRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (printSelectView.validate()) {
                                    ArrayList<Integer> list = printSelectView.getInPutDatas();
                                    // Passing validation is not enough; an empty pick shows a
                                    // toast asking for serial numbers, and no request is sent.
                                    if (ListUtil.isListEmpty(list)) {
                                        ToastUtil.showTextToastAsync(DistributionPrintRecordListActivity.this, "请先输入补打序号");
                                        return;
                                    }
                                    // The loading message opened here is closed by both the
                                    // success and the error callbacks of the request chosen below.
                                    LoadingDialog.showMessage(DistributionPrintRecordListActivity.this, "打印中...");

                                    // Purchase type 11 goes to the package endpoint; all other
                                    // types go to the reprintRecord endpoint.
                                    if (recordListView.getData().get(postion).getPurchaseType() == Integer.valueOf(11)) {
                                        reprintSelectedSubscripts(recordListView.getData().get(postion).getPrintBatchNo(), list, tipDialog);
                                    } else {
                                        reprintSelectedSubscriptsForCover(recordListView.getData().get(postion).getPrintBatchNo(), list, tipDialog);
                                    }

                                }
                            }
                        })
                        .setLeftClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipDialog.dismiss();
                            }
                        })
                        .show();
            }


            //批量补打
            @Override
            public void onBatchPrintClick(View view, int postion) {


                // Same flow as onChooseClick, but the user enters a start and end number instead
                // of picking single serial numbers.
                PrintAgainView printAgainView = new PrintAgainView(DistributionPrintRecordListActivity.this);
                String subscripts = recordListView.getData().get(postion).getPrintSubscripts();
                ArrayList<String> stringList = new Gson().fromJson(subscripts, new TypeToken<ArrayList<String>>(){}.getType());
                printAgainView.setRawData(stringList);
                ZTipDialog tipDialog = ZTipDialog.create(DistributionPrintRecordListActivity.this);
                tipDialog
                        .setTitle("批量补打")
                        .setCustomContent(printAgainView)
                        .setDismissOnRight(false)
                        .setRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // When validateRange fails, nothing is sent and the dialog stays
                                // open.
                                if (printAgainView.validateRange()) {
                                    LoadingDialog.showMessage(DistributionPrintRecordListActivity.this, "打印中...");
                                    if (recordListView.getData().get(postion).getPurchaseType() == Integer.valueOf(11)) {
                                        reprintSubscriptRange(recordListView.getData().get(postion).getPrintBatchNo(), printAgainView.getStartNo(), printAgainView.getEndNo(), tipDialog);
                                    } else {
                                        reprintBatchRange(recordListView.getData().get(postion).getPrintBatchNo(), printAgainView.getStartNo(), printAgainView.getEndNo(), tipDialog);
                                    }

                                }

                            }
                        })
                        .setLeftClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipDialog.dismiss();
                            }
                        })
                        .show();


            }
        });

    }


    /**
     * Nothing is restored here; the filter state is held in this activity's fields and on the list
     * view.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void saveExtraState(Bundle extras) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_time:
                showTimePopup();
                break;
            case R.id.tv_printType:
                showPrintTypePopup(printTypeView);
                break;
            case R.id.tv_printSource:
                showPrintSourcePopup(printSourceView);
                break;
            case R.id.tv_search_type:
                showSearchTypePopup(searchTypeView);
                break;
            case R.id.iv_scan:
                // Request code 100 is checked again in the result, and SCAN_RESULT is read only
                // when the result is RESULT_OK.
                ActivityFunction.requestScanCode(DistributionPrintRecordListActivity.this, 100, new OnActivityResultListener() {
                    @Override
                    public void onResult(BaseActivity host, int requestCode, int resultCode, Intent data) {
                        if (resultCode == RESULT_OK && requestCode == 100) {
                            String barCode = data.getStringExtra("SCAN_RESULT");
                            onScanResult(barCode);
                        }
                    }
                });
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribution_print_record_list);
        initViews();
    }


    /**
     * A non-empty scan is placed in the search box, applied under the current sourceType and
     * reloaded. An empty or null scan writes that value into the selected keyword field and clears
     * the box, but does not refresh, so the rows on screen stay until the next search.
     */
    public void onScanResult(String result) {
        if (StringUtil.isNotEmpty(result)) {
            searchEdit.requestFocus();
            searchEdit.setText("" + result);
            setSearchKeyword(recordListView.sourceType, result);
            recordListView.refresh();
        } else {
            setSearchKeyword(recordListView.sourceType, result);
            searchEdit.setText("");
            searchEdit.requestFocus();
        }

    }


    /**
     * Builds a new time popup on each call with the current timeType preselected; the stored
     * custom range is passed in only when code 4 is active.
     */
    private void showTimePopup() {
        DistributionPrintTimePopupWindow timePopupWindow = new DistributionPrintTimePopupWindow(this, "打印时间",
                timeType);
        if (timeType == 4) {
            timePopupWindow.setTimeRange(startTime, endTime);
        }
        timePopupWindow
                .setOnTimeSelectListener(new DistributionPrintTimePopupWindow.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelected(String startTime, String endTime,
                                               int timeType) {
                        DistributionPrintRecordListActivity.this.timeType = timeType;
                        // Codes 0 to 3 only change the label; only code 4 also stores the range in
                        // the activity for later prefilling.
                        if (timeType == 0) {
                            timeView.setText("今天");
                        } else if (timeType == 1) {
                            timeView.setText("昨天");
                        } else if (timeType == 2) {
                            timeView.setText("近7天");
                        } else if (timeType == 3) {
                            timeView.setText("近30天");
                        } else if (timeType == 4) {
                            DistributionPrintRecordListActivity.this.startTime = startTime;
                            DistributionPrintRecordListActivity.this.endTime = endTime;
                            timeView.setText(startTime + "至" + endTime);
                        }

                        // These are the listener's parameters, which hide the fields of the same
                        // name, so the list view gets the dates for every code, not only the
                        // custom range.
                        recordListView.startDate = startTime;
                        recordListView.endDate = endTime;
                        recordListView.refresh();
                    }
                });

    }

    /**
     * Rebuilds the print source options on every open. "All" (-1) is checked only while the label
     * still shows its placeholder, and the other entries (2 unique code, 1 purchase order, 11
     * purchase order with package code) are checked when they match recordListView.purchaseType.
     */
    private void showPrintSourcePopup(TextView textView) {
        printSourcePopup = new PullDownTypePopupWindow(this);
        ArrayList<PullDownTypeBean> types = new ArrayList<>();
        PullDownTypeBean typetAll = null;
        if (printSourceView.getText().toString().equals("打印来源")) {
            typetAll = new PullDownTypeBean("全部", -1, true);
        } else {
            typetAll = new PullDownTypeBean("全部", -1, false);
        }
        PullDownTypeBean typeUniqueCode = new PullDownTypeBean("唯一码", 2, false);
        PullDownTypeBean typePurchase = new PullDownTypeBean("采购单", 1, false);
        PullDownTypeBean typePackage = new PullDownTypeBean("采购单（包裹码）", 11, false);


        types.add(typetAll);
        types.add(typeUniqueCode);
        types.add(typePurchase);
        types.add(typePackage);

        for (PullDownTypeBean type : types) {
            // The null check must come first: purchaseType is an Integer, and comparing it with an
            // int unboxes it.
            if (recordListView.purchaseType != null && recordListView.purchaseType == type.getType()) {
                type.setCheckTag(true);
            }
        }


        printSourcePopup.setOnItemClickListener(new PullDownTypePopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, PullDownTypeBean bean) {
                // -1 clears the filter to null and restores the placeholder and its grey color;
                // any other code becomes the filter and highlights the label.
                if (bean.getType() == -1) {
                    printSourceView.setText("打印来源");
                    recordListView.purchaseType = null;
                    printSourceView.setTextColor(getResources().getColor(R.color.color_333333));
                } else {
                    recordListView.purchaseType = bean.getType();
                    printSourceView.setText(bean.getPullDownTypeStr());
                    printSourceView.setTextColor(getResources().getColor(R.color.color_FF5564));
                }
                recordListView.refresh();
            }
        });
        printSourcePopup.setData(types);
        printSourcePopup.showAtAnchor(textView);
    }


    /**
     * Assigned anew on every showPrintSourcePopup call.
     */
    PullDownTypePopupWindow printSourcePopup;


    /**
     * Rebuilds the print type options on every open. Entries are checked by text match rather than
     * by code, because the label can carry a "(n)" count suffix from updatePrintTypeCount; for
     * example, a label of "补打(5)" still contains "补打", so that entry is checked.
     */
    private void showPrintTypePopup(TextView textView) {


        printTypePopup = new PullDownTypePopupWindow(this);
        ArrayList<PullDownTypeBean> types = new ArrayList<>();
        PullDownTypeBean typetAll = null;
        if (printTypeView.getText().toString().equals("打印类型")) {
            typetAll = new PullDownTypeBean("全部", -1, true);
        } else {
            typetAll = new PullDownTypeBean("全部", -1, false);
        }
        PullDownTypeBean typeHandPrint = new PullDownTypeBean("手动打印", 1, false);
        PullDownTypeBean typeAutoPrint = new PullDownTypeBean("自动打印", 2, false);
        PullDownTypeBean typeAgain = new PullDownTypeBean("补打", 3, false);
        types.add(typetAll);
        types.add(typeHandPrint);
        types.add(typeAutoPrint);
        types.add(typeAgain);

        for (PullDownTypeBean type : types) {
            if (printTypeView.getText().toString().contains("" + type.getPullDownTypeStr())) {
                type.setCheckTag(true);
            }
        }

        printTypePopup.setOnItemClickListener(new PullDownTypePopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, PullDownTypeBean bean) {
                // Same reset and highlight rules as the print source popup, applied to
                // recordListView.printType.
                if (bean.getType() == -1) {
                    printTypeView.setText("打印类型");
                    recordListView.printType = null;
                    printTypeView.setTextColor(getResources().getColor(R.color.color_333333));
                } else {
                    recordListView.printType = bean.getType();
                    printTypeView.setText(bean.getPullDownTypeStr());
                    printTypeView.setTextColor(getResources().getColor(R.color.color_FF5564));
                }
                recordListView.refresh();
            }
        });
        printTypePopup.setData(types);
        printTypePopup.showAtAnchor(textView);
    }

    /**
     * Adds a count suffix to the print type label, but only while a print type filter is active;
     * the placeholder label is left unchanged.
     */
    public void updatePrintTypeCount(int count) {

        String textPrintType = printTypeView.getText().toString();

        if (textPrintType.equals("打印类型")) {
            return;
        }

        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                // An existing "(...)" suffix is cut off before the new count is added, so
                // "手动打印(3)" with count 7 becomes "手动打印(7)", while a label without a suffix, such
                // as "自动打印", becomes "自动打印(7)".
                int i = textPrintType.indexOf("(");
                if (i != -1) {
                    String textS = textPrintType.substring(0, i);
                    printTypeView.setText(textS + "(" + count + ")");
                } else {
                    printTypeView.setText(textPrintType + "(" + count + ")");
                }
            }
        });

    }

    /**
     * Builds the launch Intent with the "customerId" extra that parseIntent reads back.
     */
    public static Intent getStartIntent(Context context, String customerId) {
        Intent intent = new Intent(context, DistributionPrintRecordListActivity.class);
        intent.putExtra("customerId", customerId);
        return intent;
    }
}
