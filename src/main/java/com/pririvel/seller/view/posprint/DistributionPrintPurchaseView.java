/*
 * Shows a paged, pull-to-refresh list of purchase SKU records for printing; each row shows product
 * fields chosen by ProductInfo flags and holds a nested list of order codes whose source-order
 * entries can be checked and given a distribution number. The view must be hosted by a
 * DistributionPrintPurchaseDetailActivity, with which it shares pageNum and allChecked, and it
 * builds every request from that activity's buildRequestParams. A refresh resets to page 1 and
 * each load-more moves one page ahead. Check state flows both ways: a child toggle recomputes its
 * row's checkbox, and a row checkbox or setCheckAll sets every child under it. Each change is
 * reported through the optional OnItemClickListener.
 */
package com.pririvel.seller.view.posprint;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.DistributionPrintPurchaseDetailActivity;
import com.pririvel.seller.model.ProductInfo;
import com.pririvel.seller.model.PurchasePrintModel;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.posprint.adapter.PrintPurchaseChildAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;
import java.util.List;

public class DistributionPrintPurchaseView extends PTRListDataView<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> {
    @Override
    protected RecyclerViewBaseAdapter<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean, ?> createAdapter() {
        // Each row is a plain SimpleViewHolder; bindData looks up its child views on every bind
        // instead of caching them in the holder.
        return new RecyclerViewBaseAdapter<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View rowView = View.inflate(parent.getContext(), R.layout.distribution_print_purchase_item, null);
                return new SimpleViewHolder(rowView);
            }

            @Override
            protected void bindData(SimpleViewHolder holder, PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean record, int position) {
                // A null record binds nothing.
                if (record != null) {
                    TextView tvSkuDesc = holder.itemView.findViewById(R.id.tv_skuDesc);
                    ZRecyclerView zRecyclerView = holder.itemView.findViewById(R.id.recyclerView);
                    ZImageView image = holder.itemView.findViewById(R.id.image);
                    TextView tvPrice = holder.itemView.findViewById(R.id.tv_price);
                    TextView tvShow = holder.itemView.findViewById(R.id.tv_show);
                    TextView tvSkuCode = holder.itemView.findViewById(R.id.tv_skuCode);
                    TextView tvSkuMane = holder.itemView.findViewById(R.id.tv_skuName);
                    TextView tvNum = holder.itemView.findViewById(R.id.tv_num);
                    TextView tvNo = holder.itemView.findViewById(R.id.tv_no);
                    // A long press on the SKU code line copies the record's SKU code to the
                    // clipboard; returning true consumes the press so no click follows.
                    tvNo.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            Utils.copyToClipboard(record.getSkuCode(), DistributionPrintPurchaseView.this.getContext());
                            return true;
                        }
                    });
                    CheckBox checkbox = holder.itemView.findViewById(R.id.checkbox);
                    // For example a num of 3 shows as "× 3".
                    tvNum.setText("× " + record.getNum());
                    //判断是否有商品图片
                    if (ProductInfo.showImage) {
                        if (!ToolUtils.isNullOrEmpty(record.getSkuImage())) {
                            image.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
                            image.setImageUri(record.getSkuImage());
                        } else {
                            image.setImageResId(R.drawable.placeholder);
                        }
                        image.setVisibility(View.VISIBLE);
                        // Opens the preview with a one-item list at index 0 holding this record's
                        // image address.
                        image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ArrayList<String> imageUrlList = new ArrayList<>();
                                imageUrlList.add(record.getSkuImage());
                                context.startActivity(
                                        PreviewImageActivity.createIntentWithSave(context, imageUrlList,
                                                0, false));
                            }
                        });
                    } else {
                        image.setImageResId(R.drawable.placeholder);
                        image.setVisibility(View.GONE);
                    }
                    if (ProductInfo.showName) {
                        tvSkuMane.setText("商品名称：" + record.getSkuName());
                        tvSkuMane.setVisibility(View.VISIBLE);
                    } else {
                        tvSkuMane.setVisibility(View.GONE);
                    }
                    if (ProductInfo.showSpuCode) {
                        tvSkuCode.setText("款号：" + record.getSpuCode());
                        tvSkuCode.setVisibility(View.VISIBLE);
                    } else {
                        tvSkuCode.setVisibility(View.GONE);
                    }
                    if (ProductInfo.showSkuSpec) {
                        tvSkuDesc.setText("颜色规格：" + record.getSkuSpecs());
                        tvSkuDesc.setVisibility(View.VISIBLE);
                    } else {
                        tvSkuDesc.setVisibility(View.GONE);
                    }
                    if (ProductInfo.showSkuCode) {
                        tvNo.setText("商品编码：" + record.getSkuCode());
                        tvNo.setVisibility(View.VISIBLE);
                    } else {
                        tvNo.setVisibility(View.GONE);
                    }
                    // The price is turned into a string before formatting; a purchasePrice of 12.5
                    // is passed as "12.5".
                    tvPrice.setText("¥ " + ToolUtils.formatPrice(record.getPurchasePrice() + ""));
                    //判断是否要勾选商品
                    checkbox.setChecked(record.isChecked());
                    image.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
                    if (!ToolUtils.isNullOrEmpty(record.getSkuImage())) {
                        image.setImageUri(record.getSkuImage());
                    } else {
                        image.setImageResId(R.drawable.placeholder);
                    }
                    // A new child adapter is made on every bind, over the record's own order code
                    // list, so child edits change the record's beans directly.
                    PrintPurchaseChildAdapter purchaseChildAdapter = new PrintPurchaseChildAdapter(context, record.getOrderCodeList());
                    purchaseChildAdapter.setPrintType(sourceType);
                    zRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                    zRecyclerView.setAdapter(purchaseChildAdapter);
                    // The child adapter reports a source-order entry by two indexes: itemCount
                    // picks the order code in the record's list, and adapterPosition picks the
                    // entry inside that order code's source list.
                    purchaseChildAdapter.setOnItemClickListener(new PrintPurchaseChildAdapter.OnItemClickListener() {
                        @Override
                        public void onCheckedChanged(int itemCount, int adapterPosition, Boolean checked) {
                            PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean orderCodeListBean = record.getOrderCodeList().get(itemCount);
                            PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean sourceOrderNoInfos = orderCodeListBean.getSourceOrderNoInfoList().get(adapterPosition);
                            sourceOrderNoInfos.setChecked(checked);
                            List<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean> orderCodeList = record.getOrderCodeList();
                            // The row counts as checked only if every source-order entry under all
                            // its order codes is checked; with orders of 2 and 1 entries and one
                            // of them unchecked, the result is false. With no entries at all it
                            // stays true.
                            boolean isAllChecked = true;
                            for (PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean orderCodeListBean1 : orderCodeList) {
                                List<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean> sourceOrderNoInfoList = orderCodeListBean1.getSourceOrderNoInfoList();
                                for (PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean sourceOrderNoInfos2 : sourceOrderNoInfoList) {
                                    if (!sourceOrderNoInfos2.isChecked()) {
                                        isAllChecked = false;
                                    }
                                }
                            }
                            // Both the widget and the record are updated, so the state survives
                            // when the row is rebound.
                            checkbox.setChecked(isAllChecked);
                            record.setChecked(isAllChecked);
                            if (itemClickListener != null) {
                                // position is the row index captured when this row was bound.
                                itemClickListener.onCheckChanged(position, isAllChecked);
                            }
                        }

                        @Override
                        public void onNumChanged(int itemCount, int adapterPosition, int num) {
                            PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean orderCodeListBean = record.getOrderCodeList().get(itemCount);
                            PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean sourceOrderNoInfos = orderCodeListBean.getSourceOrderNoInfoList().get(adapterPosition);
                            // Edits go to etDistributionNum, while distributionNum keeps the
                            // loaded value that extractData copied from.
                            sourceOrderNoInfos.setEtDistributionNum(num);
                            if (itemClickListener != null) {
                                // Passed in the order row position, order code index, source entry
                                // index, new number.
                                itemClickListener.onDistributionNumChanged(position, itemCount, adapterPosition, num);
                            }
                        }
                    });
                    checkbox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The CheckBox has already toggled itself before onClick runs, so
                            // isChecked() gives the new state.
                            boolean checked = checkbox.isChecked();
                            checkbox.setChecked(checked);
                            List<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean> orderCodeList = record.getOrderCodeList();
                            for (PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean orderCodeListBean1 : orderCodeList) {
                                List<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean> sourceOrderNoInfoList = orderCodeListBean1.getSourceOrderNoInfoList();
                                for (PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean sourceOrderNoInfos2 : sourceOrderNoInfoList) {
                                    // The row state is pushed down to every source-order entry;
                                    // the child adapter is then told to redraw so its checkboxes
                                    // match.
                                    sourceOrderNoInfos2.setChecked(checked);
                                }
                            }
                            purchaseChildAdapter.notifyDataSetChanged();
                            if (itemClickListener != null) {
                                itemClickListener.onCheckChanged(position, checked);
                            }
                        }
                    });
                    // The expanded flag lives on the record (rvTag), so it survives recycling; the
                    // label reads "收起" while the child list is shown and "展开" while it is hidden.
                    tvShow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (record.isRvTag()) {
                                record.setRvTag(false);
                                zRecyclerView.setVisibility(View.GONE);
                                tvShow.setText("展开");
                            } else {
                                record.setRvTag(true);
                                zRecyclerView.setVisibility(View.VISIBLE);
                                tvShow.setText("收起");
                            }
                        }
                    });
                    // Applies the stored expanded state on each bind, because the recycled view
                    // may have held another record's state.
                    if (record.isRvTag()) {
                        tvShow.setText("收起");
                        zRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        tvShow.setText("展开");
                        zRecyclerView.setVisibility(View.GONE);
                    }
                }
            }
        };
    }

    private Context context;
    private DistributionPrintPurchaseDetailActivity activity;
    /**
     * Passed as-is to every child adapter's setPrintType.
     */
    private String sourceType = "2";
    public DistributionPrintPurchaseView(Context context) {
        super(context);
        this.context = context;
        // The cast throws ClassCastException if the view is hosted by any other context; every
        // request depends on this activity.
        activity = (DistributionPrintPurchaseDetailActivity) context;
    }

    @Override
    protected boolean hasMoreData(ArrayList<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> dataList) {
        // Always true, so the list keeps offering load-more after every page.
        return true;
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver callback) {
        // The page is advanced before the parameters are built, since buildRequestParams reads
        // pageNum. After a refresh at page 1, the first load-more asks for page 2. A failed
        // load-more steps it back, so the retry asks for the same page.
        final int requestedPage = ++activity.pageNum;
        // Built after pageNum is incremented, so the request carries the new page.
        ArrayMap<String, Object> map = activity.buildRequestParams();
        return ZData.getFactory(DistributionMiners.class).getPurchasePrintRecordList(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                callback.onDataSuccess(dataMiner);
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // pageNum is rolled back only while it still holds this request's page; if
                // load-more asked for page 3 and a refresh reset it to 1 before the failure, 1
                // differs from 3 and the refresh's page is kept.
                if (activity.pageNum == requestedPage) {
                    activity.pageNum = requestedPage - 1;
                }
                // The list's own error handling still runs, and its result is passed back.
                return callback.onDataError(dataMiner, error);
            }
        }).setShowLoading(false);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver callback) {
        // A refresh starts again at page 1 and clears allChecked, so pages loaded afterwards are
        // not pre-checked until select-all is turned on again.
        activity.pageNum = 1;
        activity.allChecked = false;
        ArrayMap<String, Object> map = activity.buildRequestParams();
        return ZData.getFactory(DistributionMiners.class).getPurchasePrintRecordList(map, callback).setShowLoading(false);
    }

    @Override
    protected ArrayList<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> extractData(DataMiner dataMiner) {
        // The miner's data is cast to purchasePrintListEntity; only the page records inside its
        // response are used.
        PurchasePrintModel purchasePrintModel = ((DistributionMiners.purchasePrintListEntity) dataMiner.getData()).getResponseData();
        // Records are preprocessed only when the model is present and its page holds at least one
        // record.
        if (purchasePrintModel != null && ListUtil.isListNotEmpty(purchasePrintModel.getAppPurchaseSkuDataVOIPage().getRecords())) {
            for (PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean recordsBean : purchasePrintModel.getAppPurchaseSkuDataVOIPage().getRecords()) {
                if (recordsBean != null) {
                    // Every newly loaded record starts with its child list expanded.
                    recordsBean.setRvTag(true);
                }
                // While allChecked is set, each page loaded by a later load-more arrives already
                // checked, so select-all also covers rows that were not yet loaded.
                if (activity.allChecked && recordsBean != null) {
                    recordsBean.setChecked(true);
                }
                List<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean> orderCodeList = recordsBean.getOrderCodeList();
                for (PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean orderCodeListBean : orderCodeList) {
                    if (orderCodeListBean != null) {
                        List<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean> sourceOrderNoInfoList = orderCodeListBean.getSourceOrderNoInfoList();
                        for (PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean sourceOrderNoInfoListBean : sourceOrderNoInfoList) {
                            if (activity.allChecked) {
                                sourceOrderNoInfoListBean.setChecked(true);
                            }
                            // Seeds the editable number from the loaded distributionNum, so each
                            // entry starts with the loaded amount until onNumChanged overwrites
                            // it.
                            sourceOrderNoInfoListBean.setEtDistributionNum(sourceOrderNoInfoListBean.getDistributionNum());
                        }
                    }
                }
            }
        }
        if (itemClickListener != null && ListUtil.isListNotEmpty(purchasePrintModel.getAppPurchaseSkuDataVOIPage().getRecords())) {
            // The listener receives only this page's records, not the whole list shown so far.
            itemClickListener.onDataLoaded(purchasePrintModel.getAppPurchaseSkuDataVOIPage().getRecords());
        }
        return purchasePrintModel.getAppPurchaseSkuDataVOIPage().getRecords();
    }
    /**
     * Sets the row flag and every source-order entry of every loaded row to the given state; it
     * does not change activity.allChecked, which the caller owns.
     */
    public void setCheckAll(Boolean isAllChecked) {
        for (int i = 0; i < adapter.getData2().size(); i++) {
            adapter.getData2().get(i).setChecked(isAllChecked);
            ArrayList<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean> orderCodeList = adapter.getData2().get(i).getOrderCodeList();
            for (int j = 0; j < orderCodeList.size(); j++) {
                List<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean> sourceOrderNoInfoList = orderCodeList.get(j).getSourceOrderNoInfoList();
                for (int k = 0; k < sourceOrderNoInfoList.size(); k++) {
                    sourceOrderNoInfoList.get(k).setChecked(isAllChecked);
                }
            }
        }
        // The redraw is posted to the view's message queue, so it runs on the UI thread after the
        // current call returns.
        post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * At most one listener; it may be null, and every call site checks for that first.
     */
    private OnItemClickListener itemClickListener;
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    public interface OnItemClickListener {

        void onDataLoaded(ArrayList<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> dataList);
        /**
         * Receives the row index and the row's new checked state.
         */
        void onCheckChanged(int adapterPosition, Boolean isChecked);

        /**
         * distributionNum is the edited value, also stored in the matching entry's
         * etDistributionNum.
         */
        void onDistributionNumChanged(int adapterPosition,int itemCount, int position, int distributionNum);
    }
    /**
     * Unlike the single-argument constructor, this one turns on load-more and starts the first
     * refresh right away, so the first request runs as soon as the view is made.
     */
    public DistributionPrintPurchaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        activity = (DistributionPrintPurchaseDetailActivity) context;
        setCanLoadMore(true);
        refresh();
    }

    /**
     * Gives the host access to the adapter and so to all loaded rows and their check and number
     * state.
     */
    public RecyclerViewBaseAdapter<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean, ?> getAdapter() {
        return adapter;
    }
}
