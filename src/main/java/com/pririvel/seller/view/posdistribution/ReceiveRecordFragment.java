/*
 * Shows the receive records for one tab, where pageTab 1 also shows the ll_top filter row, and
 * keeps a summary header in step with the list. Date range, search, pay-method and receive-type
 * filters are pushed into ReceiveRecordListView, and each is followed by a refresh. Date changes
 * and pull-to-refresh also clear the list's nextAfterKey and ask ReceiveRecordActivity to reload
 * its totals. loadSummary queries the summary for the stored startTime to endTime and binds the
 * result on the main thread. exportExcel downloads the list's current query as an .xlsx file with
 * a progress dialog and opens the system share sheet when it succeeds.
 */
package com.pririvel.seller.view.posdistribution;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.ReceiveRecordActivity;
import com.pririvel.seller.model.ReceiveSumModel;
import com.pririvel.seller.model.SearchParam;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.DownLoadDialog;
import com.pririvel.seller.view.PayTypeParamPopup;
import com.pririvel.seller.view.ReceiveRecordHeadView;
import com.pririvel.seller.view.SearchParamPopup;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.OnRefreshListener;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseFragment;
import com.jalrator.textile.common.share.SystemShareUtil;
import com.jalrator.textile.common.tools.FileTools;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReceiveRecordFragment extends BaseFragment {
    @BindView(R.id.mListView)
    ReceiveRecordListView mListView;
    @BindView(R.id.headView)
    ReceiveRecordHeadView headView;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.tv_receive_type)
    TextView tv_receive_type;

    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;

    PayTypeParamPopup payTypePopup;
    SearchParamPopup searchParamPopup;
    /**
     * Both fields start from ToolUtils.getDateOffset(0). loadSummary adds the time of day itself,
     * so these fields hold date strings without a time part.
     */
    public String startTime = ToolUtils.getDateOffset(0);
    public String endTime = ToolUtils.getDateOffset(0);
    int pageTab;    //1.已支付；否则待支付
    /**
     * Controls whether progress callbacks show the download dialog. The close callback sets it to
     * false, and a new export or a successful one sets it back to true.
     */
    boolean progressDialogVisible = true;
    DownLoadDialog downloadDialog;
    /**
     * The last confirmed pay-method selection. Each new PayTypeParamPopup is given this list, so
     * it opens with the previous choices.
     */
    ArrayList<SearchParam> selectedPayParams = new ArrayList<>();

    /**
     * Stores the tab under the key "pageTab" in the fragment's arguments.
     */
    public static ReceiveRecordFragment newInstance(int pageTab) {
        Bundle args = new Bundle();
        ReceiveRecordFragment fragment = new ReceiveRecordFragment();
        args.putInt("pageTab", pageTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_receive_record;
    }

    @Override
    public void readArguments(Bundle savedInstanceState) {
        // Falls back to -1 when the key is missing. With a null bundle, pageTab stays at its
        // default of 0. Both -1 and 0 count as the non-1 tab everywhere in this class.
        if (savedInstanceState != null) {
            pageTab = savedInstanceState.getInt("pageTab", -1);
        }
    }

    @Override
    public void initView() {
        // Only tab 1 changes ll_top's visibility. For other tabs it keeps whatever the layout
        // sets.
        if (pageTab == 1) {
            ll_top.setVisibility(View.VISIBLE);
        }
        // Load-more does nothing. Pull-to-refresh clears nextAfterKey so the list starts over,
        // then reloads the header and the activity's totals.
        mListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onLoadMore(SimpleDataView dataView) {
            }

            @Override
            public void onRefresh(SimpleDataView dataView) {
                mListView.nextAfterKey = null;
                loadSummary();
                notifyActivityRefresh();
            }
        });
    }

    @Override
    public void onFragmentRevisible() {
        super.onFragmentRevisible();
        loadSummary();
        mListView.refresh();
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // The header is bound with a null summary before any data arrives. setPageTab must run
        // before refresh so that the first list query uses this tab.
        headView.bindSummary(null, pageTab);
        mListView.setPageTab(pageTab);

        notifyActivityRefresh();
        loadSummary();
        mListView.refresh();
    }

    /**
     * 通知activity刷新总计
     */
    private void notifyActivityRefresh() {
        ((ReceiveRecordActivity) getActivity()).loadReceiveSum();
    }

    /**
     * 查询头部信息
     */
    private void loadSummary() {
        ArrayMap params = new ArrayMap();
        params.put("pageTab", pageTab);
        // A date string d becomes d + " 00:00:00" and d + " 23:59:59", so both end days are
        // covered in full.
        params.put("startTime", startTime + " 00:00:00");
        params.put("endTime", endTime + " 23:59:59");
        // The binding is posted to the main thread through TaskUtil.postMain. A null responseData
        // leaves the header as it was.
        DataMiner dm = ZData.getFactory(DistributionMiners.class).getReceiveSum(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final DistributionMiners.ReceiveSumEntity responseEntity = ((DistributionMiners.ReceiveSumEntity) dataMiner.getData());
                final ReceiveSumModel data = responseEntity.getResponseData();
                if (data != null) {
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            headView.bindSummary(data, pageTab);
                        }
                    });
                }
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                return false;
            }
        });

        // This summary query shows no framework loading indicator.
        dm.setShowLoading(false);
        dm.execute();
    }

    /**
     * Asks for confirmation with wording chosen by pageTab. The dialog cannot be cancelled by the
     * back key or an outside touch, and only the OK button starts exportExcel.
     */
    public void showExportDialog() {
        ZAlertDialog alertDialog = ZAlertDialog.create(getActivity());
        alertDialog.setTitle("提示");
        alertDialog.addText(pageTab == 1 ? "导出已支付当前筛选结果的数据表格" : "导出待支付当前筛选结果的数据表格");
        alertDialog.setCancelable(false);
        alertDialog.setCancelText(getString(R.string.dialog_alert_cancel));
        alertDialog.setOkText(getString(R.string.dialog_alert_ok));
        alertDialog.setOkListener(v -> {
            exportExcel();
        });
        alertDialog.show();
    }

    /**
     * 导出数据
     */
    private void exportExcel() {
        // Returns early if the views are not bound.
        if (mListView == null) {
            return;
        }
        // Set back to true so that a dialog closed during an earlier export does not hide the
        // progress of this one.
        progressDialogVisible = true;
        downloadDialog = new DownLoadDialog(getActivity());
        // Cancelling the dialog sets progressDialogVisible to false, so later progress callbacks
        // stop showing a dialog until the next export.
        downloadDialog.setCloseCallBack(() -> {
            progressDialogVisible = false;
            downloadDialog = null;
        });
        downloadDialog.show();
        downloadDialog.updateProgress(0);
        String path = FileTools.getRootPath("/download");
        // The file name is a prefix naming the tab, followed by
        // FileTools.createTimestampName(".xlsx"). The file is placed under
        // FileTools.getRootPath("/download").
        final File xls = new File(path, "收货记录（" + (pageTab == 1 ? "已支付）" : "待支付）") + FileTools.createTimestampName(".xlsx"));
        // Uses mListView.getParams(), so the exported sheet matches the filters currently applied
        // to the list.
        DataMiner qr = ZData.getFactory(DistributionMiners.class).exportPayTrade(mListView.getParams(), new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(() -> {
                    ToastUtil.showTextToast(getActivity(), "导出成功");
                    if (null != downloadDialog) {
                        if (downloadDialog.isShowing()) {
                            downloadDialog.dismiss();
                        }
                    }
                    // Re-enables the progress dialog for the next export.
                    progressDialogVisible = true;
                    SystemShareUtil.shareFile(getActivity(), xls);
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                if (null != downloadDialog) {
                    if (downloadDialog.isShowing()) {
                        downloadDialog.dismiss();
                    }
                }
                // The failure toast asks the user to check the network and the download link.
                ToastUtil.showTextToast(getActivity(), "下载失败，请检查网络和下载链接是否正常");
                return false;
            }
        });
        qr.setShowLoading(false);
        // Each progress percent is handled on the main thread. It is ignored once the user has
        // closed the dialog. Otherwise a hidden dialog is shown again, or, if downloadDialog is
        // null, a new one is built, and the percent is shown on it.
        qr.download(xls, percent -> {
            TaskUtil.postMain(() -> {
                if (!progressDialogVisible) {
                    return;
                }
                if (null != downloadDialog) {
                    if (!downloadDialog.isShowing()) {
                        downloadDialog.show();
                    }
                    downloadDialog.updateProgress(percent);
                } else {
                    // The rebuilt dialog gets the same close callback, so closing it still stops
                    // further progress updates.
                    downloadDialog = new DownLoadDialog(getActivity());
                    downloadDialog.setCloseCallBack(() -> {
                        progressDialogVisible = false;
                        downloadDialog = null;
                    });
                    downloadDialog.show();
                    downloadDialog.updateProgress(percent);
                }
            });
        });
    }

    /**
     * 根据查询参数搜索查询
     *
     * @param params
     */
    public void setSearchParam(SearchParam params) {
        // Ignores a null param and calls made before the views are bound. Unlike setDateRange,
        // this keeps nextAfterKey and does not notify the activity.
        if (params == null || mListView == null) {
            return;
        }
        loadSummary();
        mListView.setSearchParam(params);
        mListView.refresh();
    }

    /**
     * 根据时间范围查询
     *
     * @param startTime
     * @param endTime
     */
    public void setDateRange(String startTime, String endTime) {
        if (mListView == null) {
            return;
        }
        // Stored here as well as in the list, because loadSummary builds its query from these
        // fields.
        this.startTime = startTime;
        this.endTime = endTime;
        loadSummary();
        mListView.setDateRange(startTime, endTime);
        // Cleared before the refresh so the list loads again from the start of the new range.
        mListView.nextAfterKey = null;
        notifyActivityRefresh();
        mListView.refresh();
    }

    @OnClick({R.id.tv_receive_type, R.id.tv_pay_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_receive_type:
                showReceiveTypePopup(view);
                break;
            case R.id.tv_pay_type:
                showPayTypePopup(view);
                break;
        }
    }

    /**
     * 聚合支付方式弹框
     *
     * @param view
     */
    private void showPayTypePopup(View view) {
        // A new popup is built each time and seeded with selectedPayParams.
        payTypePopup = new PayTypeParamPopup(getActivity(), selectedPayParams);
        payTypePopup.setOnCallBackListener(new PayTypeParamPopup.OnCallBackListener() {
            @Override
            public void onReset() {
            }

            @Override
            public void onConfirm(ArrayList<SearchParam> params) {
                payTypePopup.dismiss();
                // The confirmed list replaces the stored selection even when it is empty, and an
                // empty list clears the pay filter.
                selectedPayParams = params;
                if (ListUtil.isListNotEmpty(params)) {
                    List<String> payMeths = new ArrayList<>();
                    for (SearchParam item : params) {
                        payMeths.add(item.getParam());
                    }
                    // The label shows at most three names joined by "、", with "..." added when
                    // there are more. For example, four selections A, B, C, D display "A、B、C...".
                    // Every selected param value is still passed to setPayMeth.
                    String showStr = params.get(0).getLabel();
                    if (params.size() > 1) {
                        showStr += "、" + params.get(1).getLabel();
                    }
                    if (params.size() > 2) {
                        showStr += "、" + params.get(2).getLabel();
                    }
                    if (params.size() > 3) {
                        showStr += "...";
                    }
                    tv_pay_type.setText(showStr);
                    tv_pay_type.setTextColor(getResources().getColor(R.color.color_EE1B1B));
                    mListView.setPayMeth(payMeths);
                } else {
                    // With no selection, the placeholder text and colour come back and the pay
                    // filter is removed.
                    tv_pay_type.setText("支付方式");
                    tv_pay_type.setTextColor(getResources().getColor(R.color.color_333333));
                    mListView.setPayMeth(null);
                }
                mListView.refresh();
                payTypePopup = null;
            }
        });
        payTypePopup.showAtView(view);
    }

    /**
     * 四类收货选择弹框
     *
     * @param view
     */
    private void showReceiveTypePopup(View view) {
        // Built only once and reused, so the popup keeps its selection between openings.
        if (searchParamPopup == null) {
            searchParamPopup = new SearchParamPopup(getActivity(), true, true);
            searchParamPopup.setOnItemClickListener((radioBtn, item) -> {
                // A deselected item clears the receive filter. The "全部" item has an empty param,
                // so it keeps the placeholder label and colour even when selected, but it is still
                // passed to setReceiveParam.
                mListView.setReceiveParam(item.isSelect() ? item : null);
                tv_receive_type.setText(item.isSelect() && !TextUtils.isEmpty(item.getParam()) ? item.getLabel() : "收货类型");
                tv_receive_type.setTextColor(item.isSelect() && !TextUtils.isEmpty(item.getParam()) ? getResources().getColor(R.color.color_EE1B1B) : getResources().getColor(R.color.color_333333));
                mListView.refresh();
            });
            ArrayList<SearchParam> receiveList = new ArrayList<>();
            // Four fixed options under the key receivedType. Their param values are sent exactly
            // as given here.
            receiveList.add(new SearchParam("receivedType", "", "全部"));
            receiveList.add(new SearchParam("receivedType", "2", "唯一码"));
            receiveList.add(new SearchParam("receivedType", "1", "采购单"));
            receiveList.add(new SearchParam("receivedType", "3", "批发开单"));
            searchParamPopup.setData(receiveList);
        }
        searchParamPopup.showAt(view);
    }
}
