/*
 * Shows a pull-to-refresh, paged list of paper records grouped by day, each row holding a nested
 * list of received or consumed entries. A refresh builds a request from start time, end time and
 * store id with page 1 and size 20. Load-more computes the next page from the rows already held,
 * and hasMoreData stops paging once a response brings fewer than 20 rows. Each response also fills
 * the summary counters on the hosting PaperRequisitionActivity, so the view only works inside that
 * activity.
 */
package com.pririvel.seller.view.paper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pririvel.seller.R;
import com.pririvel.seller.activity.PaperRequisitionActivity;
import com.pririvel.seller.model.PaperRequisitionModel;
import com.pririvel.seller.service.UserTakeGoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

public class PaperRequisitionListView extends PTRListDataView<PaperRequisitionModel.RecordsBean> {
    /**
     * Filter values copied into every request map; they stay null until the setters run.
     */
    private String startTime;
    private String endTime;
    private String storeId;
    /**
     * Sent as the current parameter; it is overwritten before every request, set to 1 on refresh
     * and derived from the row count on load-more.
     */
    public int pageIndex=1;
    private PaperRequisitionActivity activity;
    public PaperRequisitionListView(Context context) {
        this(context, null);
    }

    public PaperRequisitionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast requires the view to be created with a PaperRequisitionActivity as its context;
        // any other context throws ClassCastException here. The reference is kept so extractData
        // can write the activity's summary TextViews.
        activity = (PaperRequisitionActivity) context;
        setCanLoadMore(true);
    }

    @Override
    protected RecyclerViewBaseAdapter<PaperRequisitionModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<PaperRequisitionModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_paper_requisitio_list_item, null));
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void bindData(SimpleViewHolder holder, PaperRequisitionModel.RecordsBean item, int position) {
                ZRecyclerView   recyclerView = ViewUtil.findView(holder.itemView, R.id.recyclerview);
                TextView tvDate=ViewUtil.findView( holder.itemView, R.id.tv_date);
                // Shows the day text without its first five characters; null, empty or text of
                // five characters or fewer shows --. For example, a ten-character value keeps only
                // its last five characters.
                if(StringUtil.isNotEmpty(item.getDays()) && item.getDays().length()>5){
                    tvDate.setText(item.getDays().substring(5));
                }else {
                    tvDate.setText("--");
                }

                // A fresh child adapter is built on every bind, so a recycled row never keeps the
                // entries of the record it showed before.
                RecyclerViewBaseAdapter<PaperRequisitionModel.RecordsBean.ItemsBean, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<PaperRequisitionModel.RecordsBean.ItemsBean, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(PaperRequisitionListView.this.getContext(), R.layout.view_paper_requisitio_child_item, null));
                    }

                    @Override
                    protected void bindData(SimpleViewHolder holder, PaperRequisitionModel.RecordsBean.ItemsBean item, int position) {

                        TextView tvTypeName = ViewUtil.findView(holder.itemView, R.id.tv_type_name);
                        ZImageView imgIcon = ViewUtil.findView(holder.itemView, R.id.zImg);
                        TextView tvTypeNumber = ViewUtil.findView(holder.itemView, R.id.tv_type_number);
                        TextView tvPaperType = ViewUtil.findView(holder.itemView, R.id.tv_paper_type);
                        imgIcon.setCornerRadius(50);
                        // PaperType 0 is shown as a received entry with a blue icon, a + count and
                        // a cost line built from getPaperTypeDesc(costType) and costNum; every
                        // other value is a consumed entry with a red icon, a - count and the cost
                        // line hidden.
                        if (item.getPaperType() == 0) {
                            imgIcon.setImageResId(R.mipmap.icon_paper_blue);
                            tvTypeName.setText("纸张领用");
                            tvTypeNumber.setText("+" + item.getPaperNum());
                            tvPaperType.setVisibility(View.VISIBLE);
                            tvPaperType.setText(item.getPaperTypeDesc(item.getCostType()) + "*" + item.getCostNum());
                        }else {
                            imgIcon.setImageResId(R.mipmap.icon_paper_red);
                            tvTypeName.setText("纸张消耗");
                            tvTypeNumber.setText("-" + item.getPaperNum());
                            tvPaperType.setVisibility(View.GONE);
                        }

                    }
                };
                ArrayList<PaperRequisitionModel.RecordsBean.ItemsBean> items =item.getItems();
                // Data is set only when the list has entries; a null or empty list leaves the
                // fresh adapter empty, so the row shows no children.
                if (ListUtil.isListNotEmpty(items)) {
                    adapter.setDataAndNotify(items);
                }
                recyclerView.setAdapter(adapter);
                RecyclerViewUtil.setupVerticalList(recyclerView, 0);
            }
        };
    }


    /**
     * Builds the first-page request; the page size of 20 has to match the threshold in hasMoreData
     * and the divisor in createLoadMoreDataMiner, or pages would overlap or be skipped.
     */
    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // 加载第一页
        pageIndex=1;
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("storeId", storeId);
        map.put("current", pageIndex);
        map.put("size", 20);
        // The map is serialized only for the log line; the miner receives the map itself.
        String json=new Gson().toJson(map);
        Log.e("map请求数据",json);
        return ZData.getFactory(UserTakeGoodsMiners.class).listPaperRequisitions(map, observer).setShowLoading(false);
    }

    @Override
    protected boolean hasMoreData(ArrayList<PaperRequisitionModel.RecordsBean> data) {
        // A full page of 20 means another page may exist: 20 rows allow load-more, 13 rows end
        // paging. A total that is an exact multiple of 20 costs one extra request before paging
        // stops.
        return ListUtil.getListSize(data) >= 20;
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // 加载下一页
        pageIndex = getData().size() / 20 + 1;
        // pageIndex is derived from the rows already shown. Each load-more asks for the next page,
        // e.g. 2, then 3, and a failed page is asked for again.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("storeId", storeId);
        map.put("current", pageIndex);
        map.put("size", 20);
        return ZData.getFactory(UserTakeGoodsMiners.class).listPaperRequisitions(map, observer).setShowLoading(false);
    }

    @Override
    protected ArrayList<PaperRequisitionModel.RecordsBean> extractData(DataMiner dataMiner) {
        PaperRequisitionModel model=((UserTakeGoodsMiners.PaperRequisitionEntity) dataMiner.getData()).getResponseData();
        String responseJson=new Gson().toJson(model);
        Log.e("返回数据", responseJson);
        // The counters are rewritten on every response, load-more included; a null model resets
        // all of them and the update hint to --, and an empty list is returned instead of null.
        if (model != null) {
            activity.tvTimeLeftTotalNum.setText(model.getTimeLeftTotalNum() + "");
            activity.tvTimeCostTotalNum.setText(model.getTimeCostTotalNum() + "");
            activity.tvTimeRecvTotalNum.setText(model.getTimeRecvTotalNum() + "");

            activity.tvCostTotalNum.setText(model.getCostTotalNum() + "");
            activity.tvRecvTotalNum.setText(model.getRecvTotalNum() + "");
            activity.tvLeftTotalNum.setText(model.getLeftTotalNum() + "");
            activity.tvHint.setText("更新至: " + model.getLastTime());

        }else {
            activity.tvTimeLeftTotalNum.setText( "--");
            activity.tvTimeCostTotalNum.setText("--");
            activity.tvTimeRecvTotalNum.setText("--");

            activity.tvCostTotalNum.setText( "--");
            activity.tvRecvTotalNum.setText( "--");
            activity.tvLeftTotalNum.setText("--");
            activity.tvHint.setText("更新至: --" );
        }


        return model != null ? model.getRecords() : new ArrayList<PaperRequisitionModel.RecordsBean>();
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * The setters only store values; they reach the server when the next request map is built.
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
