/*
 * A fragment that pairs a summary header with a per-customer receive record list for one
 * `pageTab`, and exports that list to a spreadsheet. `newInstance` puts `pageTab` into the
 * arguments, and `readArguments` reads it back. `onFirstVisible` passes it to the list, then loads
 * the summary and refreshes the list. `loadReceiveSum` fetches totals for the fragment's own date
 * range and binds them on the main thread. Changes to the date range or code filter reload both
 * the summary and the list. An export goes from a confirmation dialog to `exportRecords`, which
 * downloads a file into the download directory while a progress dialog runs, then shares the saved
 * file.
 */
package com.pririvel.seller.view.posdistribution;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import butterknife.BindView;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.IReceiveRecordCountHost;
import com.pririvel.seller.model.ReceiveSumModel;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.DownLoadDialog;
import com.pririvel.seller.view.ReceiveRecordHeadView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ProgressListener;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.OnRefreshListener;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseFragment;
import com.jalrator.textile.common.share.SystemShareUtil;
import com.jalrator.textile.common.tools.FileTools;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.io.File;

/**
 * 收货记录-客户汇总-内容列表
 */
public class ReceiveRecordUserTogetherFragment extends BaseFragment {

    @BindView(R.id.mListView)
    ReceiveRecordUserTogetherListView mListView;
    @BindView(R.id.headView)
    ReceiveRecordHeadView headView;
    /**
     * Stays 0 if no arguments arrive, and is -1 if the arguments lack the key.
     */
    int pageTab;
    /**
     * These dates feed only the summary request. `setDateRange` updates them and the list's dates
     * together.
     */
    public String startDate = ToolUtils.getDateOffset(0);
    public String endDate = ToolUtils.getDateOffset(0);

    /**
     * Holds one dialog per export. The close callbacks set it back to null.
     */
    DownLoadDialog downloadDialog;
    /**
     * Progress updates reach the dialog only while this is true. Closing the export dialog sets it
     * to false; starting an export and a successful export set it back to true.
     */
    boolean downloading = true;

    /**
     * Does nothing when the host activity does not implement `IReceiveRecordCountHost`.
     */
    private void notifyCountHost() {
        if (getActivity() instanceof IReceiveRecordCountHost) {
            ((IReceiveRecordCountHost) getActivity()).updateRecordCount();
        }
    }

    private void onExportConfirm(View view) {
        exportRecords();
    }
    /**
     * This is the export dialog's close callback. After it runs, `onDownloadProgress` ignores late
     * progress values instead of reopening a dialog.
     */
    private void resetDownloadState() {
        downloading = false;
        downloadDialog = null;
    }

    public static ReceiveRecordUserTogetherFragment newInstance(int pageTab) {
        ReceiveRecordUserTogetherFragment fragment = new ReceiveRecordUserTogetherFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageTab", pageTab);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The summary request carries no customer, code or cursor. It sends `receivedPage` 1, where
     * the list requests send 2.
     */
    private void loadReceiveSum() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("pageTab", pageTab);
        params.put("startTime", startDate + " 00:00:00");
        params.put("endTime", endDate + " 23:59:59");
        params.put("receivedPage", 1);
        ZData.getFactory(DistributionMiners.class).getReceiveSummary(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                DistributionMiners.ReceiveSumEntity entity = (DistributionMiners.ReceiveSumEntity) dataMiner.getData();
                // A null entity or response leaves the header unchanged.
                ReceiveSumModel receiveSumModel = (entity == null) ? null : entity.getResponseData();
                if (receiveSumModel != null) {
                    // Binding is posted to the main thread, and `headView` is checked again
                    // because unbinding can set it to null before the runnable runs.
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            if (headView != null) {
                                headView.bindSummary(receiveSumModel, pageTab);
                            }
                        }
                    });
                }
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
                return false;
            }
        }).setShowLoading(false).execute();
    }

    private void exportRecords() {
        // Exports only once the list view is bound, because the request parameters come from it.
        if (mListView == null) {
            return;
        }

        // Re-enables progress updates that an earlier closed dialog may have turned off.
        downloading = true;
        this.downloadDialog = new DownLoadDialog(getActivity());
        downloadDialog.setCloseCallBack(this::resetDownloadState);
        downloadDialog.show();
        downloadDialog.updateProgress(0);
        String directory = FileTools.getDownloadDirectory(getActivity());

        // The name's prefix depends on `pageTab`: tab 1 uses the paid label, and any other tab
        // uses the pending label. The rest comes from `FileTools.createDownloadName` with an .xlsx
        // extension.
        File exportFile = new File(directory, "收货记录（" + (pageTab == 1 ? "已支付）" : "待支付）") + "数据_" + FileTools.createDownloadName(".xlsx"));
        // The request uses the list's load parameters, so the current filters of the list set what
        // is exported.
        DataMiner dataMiner = ZData.getFactory(DistributionMiners.class).exportPayTrade(mListView.getLoadParams(), new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The share dialog and toasts need the main thread, so success is posted there
                // with the target file.
                TaskUtil.postMain(() -> onExportSaved(exportFile));
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError minerError) {
                // On failure, the progress dialog is dismissed only if it is still showing, and a
                // download-failed toast follows.
                if (downloadDialog != null && downloadDialog.isShowing()) {
                    downloadDialog.dismiss();
                }
                ToastUtil.showTextToast(getActivity(), "下载失败，请检查网络和下载链接是否正常");
                return false;
            }
        });
        // Progress values from the download are posted to the main thread before they touch the
        // dialog.
        dataMiner.setShowLoading(false).download(exportFile, new ProgressListener() {
            @Override
            public void onProgress(int percent) {
                TaskUtil.postMain(() -> onDownloadProgress(percent));
            }
        });
    }

    /**
     * Toasts, dismisses the progress dialog if it is showing, and then hands the saved file to the
     * system share flow.
     */
    private void onExportSaved(File exportFile) {
        ToastUtil.showTextToast(getActivity(), "导出成功");
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
        downloading = true;
        SystemShareUtil.shareFile(getActivity(), exportFile);
    }

    private void onDownloadFinished() {
        downloading = false;
        downloadDialog = null;
    }

    /**
     * Progress is dropped while `downloading` is false. A hidden dialog is shown again. If no
     * dialog exists, a new one is created, and its close callback is `onDownloadFinished`.
     */
    private void onDownloadProgress(int percent) {
        if (downloading) {
            if (this.downloadDialog != null) {
                if (!downloadDialog.isShowing()) {
                    downloadDialog.show();
                }

                this.downloadDialog.updateProgress(percent);
            } else {
                this.downloadDialog = new DownLoadDialog(getActivity());
                this.downloadDialog.setCloseCallBack(this::onDownloadFinished);
                this.downloadDialog.show();
                this.downloadDialog.updateProgress(percent);
            }

        }
    }

    @Override
    public void initView() {
        // A pull-to-refresh clears the list's cursor, reloads the summary and asks the host to
        // update its count. Load-more adds nothing here.
        mListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(SimpleDataView ptrDataView) {
                mListView.nextAfterKey = null;
                loadReceiveSum();
                notifyCountHost();
            }

            @Override
            public void onLoadMore(SimpleDataView ptrDataView) {

            }

        });
    }

    @Override
    public void readArguments(Bundle arguments) {
        if (arguments != null) {
            pageTab = arguments.getInt("pageTab", -1);
        }
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_receive_record_user_together;
    }

    @Override
    public void onFragmentRevisible() {
        super.onFragmentRevisible();
        loadReceiveSum();
        this.mListView.refresh();
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // The header is bound with a null summary for this tab before the request returns.
        if (headView != null) {
            headView.bindSummary(null, pageTab);
        }
        // `pageTab` must reach the list before `refresh`, so the first request and the row styling
        // use it.
        mListView.setPageTab(pageTab);
        notifyCountHost();
        loadReceiveSum();
        this.mListView.refresh();
    }

    /**
     * The dialog cannot be cancelled by tapping outside it; OK starts `exportRecords`.
     */
    public void showExportDialog() {
        ZAlertDialog.create(getActivity())
                .setTitle("提示")
                .addText("导出当前客户的收货数据表格")
                .setCancelable(false)
                .setCancelText(getString(R.string.dialog_alert_cancel))
                .setOkText(getString(R.string.dialog_alert_ok))
                .setOkListener(this::onExportConfirm)
                .show();
    }

    /**
     * Ignored until the list is bound. The summary reload uses no code, so only the list is
     * filtered.
     */
    public void applyCodeFilter(int type, String code) {
        if (mListView != null) {
            loadReceiveSum();
            mListView.setSearchType(type, code);
            mListView.refresh();
        }
    }

    /**
     * Ignored entirely until the list is bound, and the fragment's dates are not stored in that
     * case. The dates are set before `loadReceiveSum` so the summary uses them, and the cursor is
     * cleared so the refresh starts from the first page.
     */
    public void setDateRange(String d1, String d2) {
        if (mListView != null) {
            this.startDate = d1;
            this.endDate = d2;
            loadReceiveSum();
            mListView.setDateRange(d1, d2);
            mListView.nextAfterKey = null;
            notifyCountHost();
            mListView.refresh();
        }
    }

}
