/*
 * Pull-to-refresh list of print records. Pages are fetched through PrinterSetMiners, and isNewWms
 * picks both the endpoint and the parameter names. Each row shows the batch, time and count, plus
 * a tag chosen by record type. Two buttons on each row open dialogs: a range reprint built on
 * PrintAgainView and a selected-serial reprint built on PrintSelectReprintView. Both dialogs close
 * only when the request succeeds. pageNum and hasMore carry paging state between requests and
 * extractData. setIsNewWms and setUuid should be called before the first load, because every
 * request reads those fields when it is built.
 */
package com.pririvel.seller.view.distribution;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.model.PrintRecordListModel;
import com.pririvel.seller.service.PrinterSetMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.model.Store;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class PrintRecordListView extends PTRListDataView<PrintRecordListModel.RecordsBean> {

    /**
     * Page number, starting at 1. A refresh resets it, a load-more advances it, and a failed
     * load-more steps it back.
     */
    private int pageNum = 1;
    /**
     * Set by extractData after each response and returned by hasMoreData.
     */
    private boolean hasMore = false;
    /**
     * Selects the new or old request scheme for both list loading and reprinting.
     */
    private boolean isNewWms;
    /**
     * Taken from the logged-in user's store on each page request and reused by reprint requests.
     * It keeps its previous value, or 0, when no user or store is available.
     */
    private int storeId;
    /**
     * Sent as "uuid" in the new scheme and as "wmsUuid" in the old one.
     */
    private String uuid;

    public PrintRecordListView(Context context) {
        this(context, null);
    }

    public PrintRecordListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerViewBaseAdapter<PrintRecordListModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<PrintRecordListModel.RecordsBean, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_print_record_list, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, PrintRecordListModel.RecordsBean recordsBean, int position) {
                // Views are looked up again on every bind, because the holder caches nothing.
                TextView tvBatch = ViewUtil.findView(holder.itemView, R.id.tv_print_batch);
                TextView tvTime = ViewUtil.findView(holder.itemView, R.id.tv_print_time);
                TextView tvNum = ViewUtil.findView(holder.itemView, R.id.tv_print_num);
                TextView tvPrint = ViewUtil.findView(holder.itemView, R.id.tv_print);
                TextView tvTag = ViewUtil.findView(holder.itemView,R.id.tv_tag);
                TextView tvSelectPrint=ViewUtil.findView(holder.itemView,R.id.tv_select_print);


                tvBatch.setText("打印批次：" + recordsBean.getBatchNo());
                tvTime.setText("打印时间：" + recordsBean.getPrintTime());
                tvNum.setText("打印数量：" + recordsBean.getNum());


                //type=1：手动打印，type=2：自动打印，type=3：手动补打，type=4：选择补打
                switch (recordsBean.getType()){
                    // Type 4 rows hide the range reprint button. A type outside 1 to 4 matches no
                    // case, so the tag and both buttons keep whatever the recycled holder last
                    // showed.
                    case 1:
                        tvTag.setText("手");
                        tvTag.setBackgroundResource(R.drawable.bg_165dff_circle);
                        tvSelectPrint.setVisibility(View.VISIBLE);
                        tvPrint.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        tvTag.setText("自");
                        tvTag.setBackgroundResource(R.drawable.bg_70b603_circle);
                        tvSelectPrint.setVisibility(View.VISIBLE);
                        tvPrint.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        tvTag.setText("补");
                        tvTag.setBackgroundResource(R.drawable.bg_ec808d_circle);
                        tvSelectPrint.setVisibility(View.VISIBLE);
                        tvPrint.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        tvTag.setText("补");
                        tvTag.setBackgroundResource(R.drawable.bg_ec808d_circle);
                        tvSelectPrint.setVisibility(View.VISIBLE);
                        tvPrint.setVisibility(View.GONE);
                        break;

                }

                // Range reprint opens a dialog seeded with this record's serial list. Clicking a
                // dialog button does not close the dialog by itself, so invalid input leaves it
                // open for correction.
                tvPrint.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        PrintAgainView printAgainView = new PrintAgainView(PrintRecordListView.this.getContext());
                        printAgainView.setRawData(recordsBean.getSubscriptList());
                        ZTipDialog dialog = ZTipDialog.create(PrintRecordListView.this.getContext());

                        dialog.setTitle("批量补打").setCustomContent(printAgainView).setDismissOnLeft(false).setDismissOnRight(false).setRightClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // validateRange shows its own toast on failure, and no request is
                                // sent in that case.
                                if (printAgainView.validateRange()) {
                                    LoadingDialog.show(PrintRecordListView.this.getContext());
                                    if (isNewWms) {
                                        ArrayMap<String, Object> map = new ArrayMap<>();
                                        // Type 3 is the manual-reprint code also used for these
                                        // records. The range bounds go in "startSubscripts" and
                                        // "endSubscripts".
                                        map.put("type", 3);
                                        map.put("startSubscripts", printAgainView.getStartNo());
                                        map.put("endSubscripts", printAgainView.getEndNo());
                                        map.put("id", recordsBean.getId());
                                        map.put("storeId", storeId);
                                        map.put("uuid", uuid);
                                        // The dialog is passed along so that only a successful
                                        // response closes it.
                                        printByMap(map,dialog);
                                    } else {
                                        reprintById(printAgainView.getStartNo(), printAgainView.getEndNo(), recordsBean.getId(),dialog);
                                    }
                                }


                            }
                        }).setLeftClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }).show();

                    }
                });

                // Selected reprint lets the user choose individual serials. The record type is
                // passed to the selection view together with the serial list.
                tvSelectPrint.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PrintSelectReprintView printSelectView = new PrintSelectReprintView(PrintRecordListView.this.getContext());
                        printSelectView.showSerialNumbers(recordsBean.getSubscriptList(),recordsBean.getType());
                        ZTipDialog dialog = ZTipDialog.create(PrintRecordListView.this.getContext());

                        dialog.setTitle("选择补打").setDismissOnLeft(false).setDismissOnRight(false).setCustomContent(printSelectView).setRightClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (printSelectView.validate()){
                                    ArrayList<Integer> subscriptsList = printSelectView.getInPutDatas();
                                    // An empty selection returns without a request, leaving the
                                    // dialog open.
                                    if (ListUtil.isListEmpty(subscriptsList)){
                                        return;
                                    }
                                    LoadingDialog.showMessage(PrintRecordListView.this.getContext(),"打印中...");
                                    if (isNewWms) {
                                        ArrayMap<String, Object> map = new ArrayMap<>();
                                        // Type 4 marks a selected reprint in the new scheme. The
                                        // old scheme below sends only the id and the serials,
                                        // under "subscripts".
                                        map.put("type", 4);
                                        map.put("subscriptsList",subscriptsList);
                                        map.put("id", recordsBean.getId());
                                        map.put("storeId", storeId);
                                        map.put("uuid", uuid);
                                        printByMap(map,dialog);
                                    } else {
                                        ArrayMap<String, Object> map = new ArrayMap<>();
                                        map.put("id", recordsBean.getId());
                                        map.put("subscripts", subscriptsList);
                                        subscriptPrint(map,dialog);
                                    }
                                }

                            }
                        }).setLeftClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }).show();

                    }
                });
            }
        };
    }

    /**
     * Old-scheme range reprint. On success it hides the loading indicator and closes the dialog.
     * On error it only hides the indicator, so the dialog stays open for a retry.
     */
    private void reprintById(int startNo, int endNo, long id, final DialogView dialog) {
        ZData.getFactory(PrinterSetMiners.class).reprintPrintRecord(startNo, endNo, id, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                LoadingDialog.dismiss();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                LoadingDialog.dismiss();
                return false;
            }
        }).execute();
    }

    /**
     * New-scheme reprint for both dialogs. The "type" entry in the map (3 or 4) distinguishes
     * range from selection. Success and error handling match reprintById.
     */
    private void printByMap(ArrayMap<String, Object> map, final DialogView dialog){
        ZData.getFactory(PrinterSetMiners.class).printRecord(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                LoadingDialog.dismiss();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                LoadingDialog.dismiss();
                return false;
            }
        }).execute();

    }

    /**
     * Old-scheme selected reprint, with the same success and error handling as reprintById.
     */
    private void subscriptPrint(ArrayMap<String,Object> param,final DialogView dialog){
        ZData.getFactory(PrinterSetMiners.class).selectReprintRecords(param, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                LoadingDialog.dismiss();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                LoadingDialog.dismiss();
                return false;
            }
        }).execute();
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // Incremented before the request, so after the first page the next load-more asks for page
        // 2. A failed request steps it back, so the next load-more asks for the same page again.
        pageNum++;
        // Captures the page this request asks for. A failure then steps back only if nothing has
        // moved pageNum since. For example, if a refresh resets pageNum to 1 while page 3 is
        // loading, the failure of page 3 leaves pageNum at 1.
        final int requestedPage = pageNum;
        // Wraps the framework's observer so the page rollback runs before the error is passed on.
        DataMiner.DataMinerObserver pageObserver = new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                observer.onDataSuccess(dataMiner);
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                if (pageNum == requestedPage) {
                    pageNum--;
                }
                return observer.onDataError(dataMiner, error);
            }
        };
        ArrayMap<String, Object> params = new ArrayMap<>();
        User user = LoginManager.getLoginUser();
        // Without a logged-in user or store, "storeId" is left out of the request and the storeId
        // field keeps its previous value.
        if (user != null) {
            Store store = user.getStore();
            if (store != null) {
                storeId = store.getStore_id();
                params.put("storeId", storeId);
            }
        }

        // The two schemes carry the same page number and page size of 10 under different keys.
        if (isNewWms) {
            params.put("pageNum", pageNum);
            params.put("pageSize", 10);
            params.put("uuid", uuid);
        } else {
            params.put("current", pageNum);
            params.put("size", 10);
            params.put("wmsUuid", uuid);
        }


        // Loading display is turned off for page requests.
        return (isNewWms ? ZData.getFactory(PrinterSetMiners.class).queryPrintRecordByPage(params, pageObserver) : ZData.getFactory(PrinterSetMiners.class).queryPrintRecordPage(params, pageObserver)).setShowLoading(false);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // A refresh always starts over from page 1.
        pageNum = 1;
        ArrayMap<String, Object> params = new ArrayMap<>();
        User user = LoginManager.getLoginUser();
        if (user != null) {
            Store store = user.getStore();
            if (store != null) {
                storeId = store.getStore_id();
                params.put("storeId", storeId);
            }
        }

        if (isNewWms) {
            params.put("pageNum", pageNum);
            params.put("pageSize", 10);
            params.put("uuid", uuid);
        } else {
            params.put("current", pageNum);
            params.put("size", 10);
            params.put("wmsUuid", uuid);
        }


        return (isNewWms ? ZData.getFactory(PrinterSetMiners.class).queryPrintRecordByPage(params, observer) : ZData.getFactory(PrinterSetMiners.class).queryPrintRecordPage(params, observer)).setShowLoading(false);
    }

    @Override
    protected boolean hasMoreData(ArrayList<PrintRecordListModel.RecordsBean> data) {
        // Ignores the list it is given and uses the flag computed from the latest response.
        return hasMore;
    }

    @Override
    protected ArrayList<PrintRecordListModel.RecordsBean> extractData(DataMiner miner) {
        // Both endpoints are expected to deliver a PrintRecordListEntity.
        PrintRecordListModel responseData = ((PrinterSetMiners.PrintRecordListEntity) miner.getData()).getResponseData();
        ArrayList<PrintRecordListModel.RecordsBean> records = responseData.getRecords();
        // Only a full page of 10 means more might follow. A page of 7 ends paging, while a page of
        // exactly 10 allows one more load that may come back short.
        hasMore = ListUtil.getListSize(records) >= 10;
        return records;
    }

    /**
     * Call before the first load, since the list requests and the reprint requests read this flag.
     */
    public void setIsNewWms(boolean isNewWms) {
        this.isNewWms = isNewWms;
    }

    /**
     * Call before the first load, since every page request and new-scheme reprint sends this
     * value.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
