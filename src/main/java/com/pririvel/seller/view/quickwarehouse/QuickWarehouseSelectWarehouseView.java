/*
 * Shows a list of return warehouses, one third of the screen tall, and reports the row that is
 * tapped. Construction inflates the layout, binds recyclerViewPop, starts the request and then
 * builds the adapter. The request result is posted to the main thread, stored in warehouseList and
 * pushed into the adapter. A row tap sends that row's model to the listener set through
 * setStatisticsListener.
 */
package com.pririvel.seller.view.quickwarehouse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.model.ReturnWarehouseListModel;
import com.pririvel.seller.service.WholesaleOrderPlacementMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

/**
 * 选择退货仓View
 */

public class QuickWarehouseSelectWarehouseView extends LinearLayout {

    @BindView(R.id.recycler_view_pop)
    ZRecyclerView              recyclerViewPop;
    /**
     * Latest response list, replaced on each successful load even by an empty or null list, though
     * only a non-empty one reaches the adapter.
     */
    ArrayList<ReturnWarehouseListModel> warehouseList;
    /**
     * Read at click time, so it may be set after construction but must be non-null before any row
     * is tapped.
     */
    StatisticsListener                       listener;

    /**
     * Read by the runnable posted in getWarehouseList, so it has to be assigned before that
     * runnable runs.
     */
    private RecyclerViewBaseAdapter<ReturnWarehouseListModel, SimpleViewHolder> adapter;

    public QuickWarehouseSelectWarehouseView(Context context) {
        this(context, null);
    }

    public QuickWarehouseSelectWarehouseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Requests the warehouse list with caching disabled; the result replaces the rows shown when
     * it is non-empty.
     */
    public void getWarehouseList() {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        // The kinds filter is sent as a single comma-separated string.
        arrayMap.put("kinds", "1,2,3");
        ZData
                .getFactory(WholesaleOrderPlacementMiners.class)
                .getReturnWarehouseList(arrayMap, new DataMiner.DataMinerObserver() {
                                    @Override
                                    public void onDataSuccess(final DataMiner dataMiner) {
                                        // warehouseList and the adapter are touched only inside
                                        // this runnable, on the main thread that drives the
                                        // RecyclerView.
                                        TaskUtil.postMain(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The cast requires that this request's data is a
                                                // ReturnWarehouseListEntity.
                                                WholesaleOrderPlacementMiners.ReturnWarehouseListEntity entity = (WholesaleOrderPlacementMiners.ReturnWarehouseListEntity) dataMiner.getData();
                                                warehouseList = entity.getResponseData();
                                                // An empty or null response leaves the rows already
                                                // shown in place.
                                                if (ListUtil.isListNotEmpty(warehouseList)) {
                                                    adapter.setDataAndNotify(warehouseList);
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                        // On error nothing is changed, and the list keeps its
                                        // previous contents.
                                        return false;
                                    }
                                }
                ).setCacheEnabled(false)
                .execute();
    }

    public void setStatisticsListener(StatisticsListener listener) {
        this.listener = listener;
    }

    public QuickWarehouseSelectWarehouseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_select_warehouse, this);
        ButterKnife.bind(this);
        getWarehouseList();
        // 退货仓库
        adapter = new RecyclerViewBaseAdapter<ReturnWarehouseListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {
                return new SimpleViewHolder(
                        View.inflate(viewGroup.getContext(), R.layout.item_select_warehouse_popwindow, null));
            }

            // Each bind sets the title and a fresh click listener that captures this row's model,
            // so a recycled row reports the model it currently shows.
            @Override
            protected void bindData(SimpleViewHolder holder, final ReturnWarehouseListModel model, int position) {
                TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
                tvTitle.setText(model.getWarehouseName());
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onWarehouseSelected(model);
                    }
                });

            }
        };
        recyclerViewPop.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalList(recyclerViewPop, context.getResources().getColor(R.color.color_gray_d1));
        // Fixes the list height at a third of the screen height, e.g. 1920 px gives 640 px, while
        // the width fills this view.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.getScreenHeight(getContext()) / 3);
        recyclerViewPop.setLayoutParams(layoutParams);
    }

    /**
     * Receives the ReturnWarehouseListModel of the tapped row.
     */
    public interface StatisticsListener {
        void onWarehouseSelected(ReturnWarehouseListModel model);
    }
}
