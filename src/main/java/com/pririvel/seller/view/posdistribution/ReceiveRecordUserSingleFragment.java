/*
 * Shows one customer's receive records for a date range and a pay-status tab: a summary header
 * above a paged list, with filters for receive type and payment method. newInstance stores the
 * arguments and readArguments reads them back. onFirstVisible then pushes tab, customer and dates
 * into the list view before the first summary load and list refresh. Revisits, list refreshes and
 * customer changes repeat the summary load and refresh. Export asks for confirmation, then
 * downloads a spreadsheet built from the list's current load parameters while progressVisible and
 * downloadDialog are shared between the dialog close callbacks and the progress callbacks.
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
import com.pririvel.seller.activity.IReceiveRecordCountHost;
import com.pririvel.seller.model.ReceiveSumModel;
import com.pririvel.seller.model.SearchParam;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.DownLoadDialog;
import com.pririvel.seller.view.PayTypeParamPopup;
import com.pririvel.seller.view.ReceiveRecordHeadView;
import com.pririvel.seller.view.SearchParamPopup;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ProgressListener;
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

/**
 * 单个用户的收货记录
 */
public class ReceiveRecordUserSingleFragment extends BaseFragment {
    @BindView(R.id.mListView)
    public ReceiveRecordUserSingleListView mListView;

    /**
     * Read from the arguments, with -1 when the bundle has no entry. Only the value 1 makes ll_top
     * visible in initView, and the export file name picks its label by comparing against 1.
     */
    int pageTab;// 1 已支付 2 待支付
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.headView)
    ReceiveRecordHeadView headView;
    @BindView(R.id.tv_receive_type)
    TextView tv_receive_type;

    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    /**
     * receiveTypePopup is built once and reused, so its selection state survives reopening;
     * payTypePopup is rebuilt on every open and set to null after confirm.
     */
    SearchParamPopup receiveTypePopup;
    PayTypeParamPopup payTypePopup;

    /**
     * These defaults are replaced by readArguments whenever a bundle exists, even if it holds null
     * values. They are date-only strings: loadReceiveSum appends the day's start and end times.
     */
    public String startTime = ToolUtils.getDateOffset(0);
    public String endTime = ToolUtils.getDateOffset(0);

    /**
     * Handed to each new PayTypeParamPopup so it reopens with the earlier choice, and replaced by
     * the list that onConfirm returns.
     */
    ArrayList<SearchParam> selectedPayParams = new ArrayList<SearchParam>();

    public String customerId;//用户id
    DownLoadDialog downloadDialog;
    /**
     * Gates progress updates: the close callbacks set it false so later progress callbacks neither
     * update nor recreate the dialog; exportExcel sets it true again at the start of each export.
     */
    boolean progressVisible = true;

    /**
     * Does nothing when the activity does not implement IReceiveRecordCountHost, including when
     * the fragment is detached, because null fails instanceof.
     */
    private void notifyCountHost() {
        if (this.getActivity() instanceof IReceiveRecordCountHost) {
            IReceiveRecordCountHost host = (IReceiveRecordCountHost) this.getActivity();
            host.updateRecordCount();
        }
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

    private void onReceiveTypeSelected(View view, SearchParam arg) {
        // A deselected item clears the receive filter. A selected item with an empty param, such
        // as the first entry, still sets the filter but leaves the default label in grey; only a
        // selected item with a non-empty param shows its label in red.
        mListView.setReceiveParam(arg.isSelect() ? arg : null);
        final String tagName = arg.isSelect() && !TextUtils.isEmpty(arg.getParam()) ? arg.getLabel() : "收货类型";
        tv_receive_type.setText(tagName);
        tv_receive_type.setTextColor((arg.isSelect() && !TextUtils.isEmpty(arg.getParam())) ? getResources().getColor(R.color.color_EE1B1B) : getResources().getColor(R.color.color_333333));
        mListView.refresh();
    }

    private void showReceiveTypePopup(View view) {
        if (receiveTypePopup == null) {
            receiveTypePopup = new SearchParamPopup(getActivity(), true, true);
            receiveTypePopup.setOnItemClickListener((View v, SearchParam arg) -> ReceiveRecordUserSingleFragment.this.onReceiveTypeSelected(v, arg));
            // The list is filled only when the popup is first built; the entry with an empty param
            // is the one onReceiveTypeSelected keeps unhighlighted.
            final ArrayList<SearchParam> receiveTypes = new ArrayList<SearchParam>();
            receiveTypes.add(new SearchParam("receivedType", "", "全部"));
            receiveTypes.add(new SearchParam("receivedType", "2", "唯一码"));
            receiveTypes.add(new SearchParam("receivedType", "1", "采购单"));
            receiveTypes.add(new SearchParam("receivedType", "3", "批发开单"));
            receiveTypePopup.setData(receiveTypes);
        }
        receiveTypePopup.showAt(view);
    }

    private void showPayTypePopup(View view) {
        // A fresh popup each time, seeded with selectedPayParams so earlier choices appear
        // checked.
        payTypePopup = new PayTypeParamPopup(getActivity(), selectedPayParams);
        payTypePopup.setOnCallBackListener(new PayTypeParamPopup.OnCallBackListener() {
            @Override
            public void onReset() {
            }

            @Override
            public void onConfirm(ArrayList<SearchParam> data) {
                payTypePopup.dismiss();
                // Stored before branching, so confirming an empty selection also clears the
                // remembered choice.
                selectedPayParams = data;
                if (ListUtil.isListNotEmpty(data)) {
                    List<String> payMeths = new ArrayList<>();
                    for (SearchParam param : data) {
                        payMeths.add(param.getParam());
                    }

                    // Builds the label from up to three selections joined with "、", plus "..." for
                    // more. For example, four labels A, B, C and D give "A、B、C...", and two give
                    // "A、B".
                    String tag = data.get(0).getLabel();
                    if (data.size() > 1) {
                        tag += "、" + data.get(1).getLabel();
                    }
                    if (data.size() > 2) {
                        tag += "、" + data.get(2).getLabel();
                    }
                    if (data.size() > 3) {
                        tag += "...";
                    }
                    tv_pay_type.setText(tag);
                    tv_pay_type.setTextColor(getResources().getColor(R.color.color_EE1B1B));
                    mListView.setPayMeth(payMeths);
                } else {
                    tv_pay_type.setText("支付方式");
                    tv_pay_type.setTextColor(getResources().getColor(R.color.color_333333));
                    mListView.setPayMeth(null);
                }

                mListView.refresh();
                // Dropped so the next open builds a new popup from selectedPayParams.
                payTypePopup = null;
            }
        });
        payTypePopup.showAtView(view);
    }

    /**
     * The keys here must match those read in readArguments.
     */
    public static ReceiveRecordUserSingleFragment newInstance(int pageTab, String customerId, String startTime, String endTime) {
        ReceiveRecordUserSingleFragment fragment = new ReceiveRecordUserSingleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageTab", pageTab);
        bundle.putString("customerId", customerId);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Queries the summary for the whole days in range. For example, a start of D becomes "D
     * 00:00:00" and an end of E becomes "E 23:59:59". receivedPage is fixed at 2. The result is
     * posted to the main thread and bound only if headView is still bound; a null summary leaves
     * the header as it was.
     */
    private void loadReceiveSum() {
        final ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("pageTab", pageTab);
        map.put("startTime", startTime + " 00:00:00");
        map.put("endTime", endTime + " 23:59:59");
        map.put("customerId", customerId);
        map.put("receivedPage", 2);
        ZData.getFactory(DistributionMiners.class)
                .getReceiveSummary(map, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        final ReceiveSumModel summary = ((DistributionMiners.ReceiveSumEntity) miner.getData()).getResponseData();
                        if (summary != null) {
                            TaskUtil.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    if (headView != null) {
                                        headView.bindSummary(summary, pageTab);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                        return false;
                    }
                }).setShowLoading(false).execute();
    }

    @Override
    public void initView() {
        // initView only sets up the header, the top bar and the refresh listener; list parameters
        // are pushed later in onFirstVisible.
        headView.setHideCustomerCountColumn(true);

        if (pageTab == 1) {
            ll_top.setVisibility(View.VISIBLE);
        }

        mListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onLoadMore(SimpleDataView view) {

            }

            @Override
            public void onRefresh(SimpleDataView view) {
                // Resets the list's nextAfterKey before the reload, and reloads the header summary
                // and the host count alongside the list.
                mListView.nextAfterKey = null;
                loadReceiveSum();
                notifyCountHost();
            }
        });
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_receive_record_single_user;
    }

    @Override
    public void readArguments(Bundle bundle) {
        if (bundle != null) {
            pageTab = bundle.getInt("pageTab", -1);
            customerId = bundle.getString("customerId");
            startTime = bundle.getString("startTime");
            endTime = bundle.getString("endTime");
        }
    }

    @Override
    public void onFragmentRevisible() {
        super.onFragmentRevisible();

        loadReceiveSum();
        mListView.refresh();
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // The header is bound with a null summary for pageTab before any data arrives. Tab,
        // customer and dates are set on the list before refresh, because the list loads with
        // whatever values it holds at that moment.
        headView.bindSummary(null, pageTab);
        mListView.setPageTab(pageTab);
        mListView.setCustomerId(customerId);
        mListView.setDateRange(startTime, endTime);
        notifyCountHost();

        loadReceiveSum();
        mListView.refresh();
    }

    /**
     * The export starts only from the OK button; the dialog cannot be dismissed by tapping outside
     * or back.
     */
    public void showExportConfirm() {
        ZAlertDialog.create(getActivity())
                .setTitle("提示")
                .addText("导出当前客户的收货数据表格")
                .setCancelable(false)
                .setCancelText(getString(R.string.dialog_alert_cancel))
                .setOkText(getString(R.string.dialog_alert_ok))
                .setOkListener((View v) -> ReceiveRecordUserSingleFragment.this.onExportClicked(v))
                .show();
    }

    private void onExportClicked(View view) {
        exportExcel();
    }

    private void onDownloadCancelled() {
        progressVisible = false;
        downloadDialog = null;
    }

    /**
     * The dialog is shown at 0 before the request starts. The export uses mListView.getLoadParams,
     * so the file reflects the list's current filters. The file name's middle part depends on
     * whether pageTab is 1.
     */
    private void exportExcel() {
        if (this.mListView == null) {
            return;
        }
        progressVisible = true;
        downloadDialog = new DownLoadDialog(getActivity());
        downloadDialog.setCloseCallBack(() -> ReceiveRecordUserSingleFragment.this.onDownloadCancelled());
        downloadDialog.show();
        downloadDialog.updateProgress(0);
        String dir = FileTools.getDownloadDirectory(getActivity());
        final File exportFile = new File(dir,
                new StringBuilder("收货记录（").append(pageTab == 1 ? "已支付）" : "待支付）").append("数据_").append(FileTools.createDownloadName(".xlsx")).toString());
        ZData.getFactory(DistributionMiners.class).exportPayTrade(this.mListView.getLoadParams(), new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                // Success is handled on the main thread: a toast, the dialog is dismissed and the
                // file is passed to the system share sheet.
                TaskUtil.postMain(() -> onExportFinished(exportFile));
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                // On failure the dialog is closed, if it is still showing, and a failure toast is
                // shown.
                if (downloadDialog != null && downloadDialog.isShowing()) {
                    downloadDialog.dismiss();
                }
                ToastUtil.showTextToast(getActivity(), "下载失败，请检查网络和下载链接是否正常");
                return false;
            }

            private void onExportFinished(File exportFile) {
                ToastUtil.showTextToast(getActivity(), "导出成功");
                if (downloadDialog != null && downloadDialog.isShowing()) {
                    downloadDialog.dismiss();
                }
                progressVisible = true;
                SystemShareUtil.shareFile(getActivity(), exportFile);
            }
        }).setShowLoading(false).download(exportFile, new ProgressListener() {
            // Mirrors onDownloadCancelled for dialogs created inside the progress callback.
            private void resetDownloadState() {
                progressVisible = false;
                downloadDialog = null;
            }

            @Override
            public void onProgress(int progress) {
                TaskUtil.postMain(() -> updateDownloadProgress(progress));
            }

            // Runs on the main thread. It returns at once after the user has closed the dialog.
            // Otherwise it reshows a hidden dialog or, if none exists, creates one whose close
            // callback calls resetDownloadState.
            private void updateDownloadProgress(int progress) {
                if (!progressVisible) {
                    return;
                }
                if (downloadDialog != null) {
                    if (!downloadDialog.isShowing()) {
                        downloadDialog.show();
                    }
                    downloadDialog.updateProgress(progress);
                } else {
                    downloadDialog = new DownLoadDialog(getActivity());
                    downloadDialog.setCloseCallBack(() -> resetDownloadState());
                    downloadDialog.show();
                    downloadDialog.updateProgress(progress);
                }
            }
        });
    }

    //客户选择改变
    public void onCustomerChanged(int pageTab, String customerId) {
        // Ignored until views are bound. It reloads the summary, points the list at the new tab
        // and customer, then refreshes it.
        if (this.mListView != null) {
            loadReceiveSum();
            mListView.setPageTab(pageTab);
            mListView.setCustomerId(customerId);
            mListView.refresh();
        }
    }
}
