/*
 * A return-warehouse picker in a list fixed at a third of the screen height. Construction inflates
 * the layout and binds the list. It then starts a request for warehouses of the listed kinds and
 * installs an adapter whose rows show each warehouse name. A tapped row's model goes straight to
 * the listener. The response is applied on the main thread, and only when it holds at least one
 * warehouse; an empty result leaves the list as it was.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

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
 * 选择仓库选择弹框
 */
public class SelectReturnWarehouseView extends LinearLayout {

    @BindView(R.id.recycler_view_pop)
    ZRecyclerView recyclerViewPop;

    /**
     * Must be set before any row is tapped, because row clicks call it without a null check.
     */
    StatisticsListener listener;

    public SelectReturnWarehouseView(Context context) {
        this(context, null);
    }

    public SelectReturnWarehouseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectReturnWarehouseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_select_warehouse, this);
        ButterKnife.bind(this);

        // 获取仓库列表
        getWarehouseList();

        // The request above is already running when the adapter is created; its result reaches the
        // adapter only inside the runnable posted to the main thread.
        adapter = new RecyclerViewBaseAdapter<ReturnWarehouseListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                // Rows are inflated without a parent, so the width and height declared on the
                // row's root are not applied.
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_select_warehouse_popwindow, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final ReturnWarehouseListModel model, int position) {
                TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
                tvTitle.setText(model.getWarehouseName());
                // Each bind sets a new click listener that captures this row's model, so recycled
                // rows report the warehouse they currently show.
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onSelect(model);
                    }
                });
            }
        };
        recyclerViewPop.setAdapter(adapter);
        // Sets the list up as a vertical list, using the gray color from resources.
        RecyclerViewUtil.setupVerticalList(recyclerViewPop, context.getResources().getColor(R.color.color_gray_d1));
        // Fixed height of a third of the screen height, e.g. 2400 gives 800.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.getScreenHeight(getContext())/3);
        recyclerViewPop.setLayoutParams(layoutParams);
    }

    /**
     * Assigned in the constructor; it holds the warehouse rows.
     */
    private RecyclerViewBaseAdapter<ReturnWarehouseListModel, SimpleViewHolder> adapter;

    /**
     * 获取仓库列表
     */
    public void getWarehouseList(){
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The kind filter is sent as this literal comma-separated string.
        params.put("kinds", "1,2,3");

        DataMiner.DataMinerObserver observer = new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        WholesaleOrderPlacementMiners.ReturnWarehouseListEntity model = (WholesaleOrderPlacementMiners.ReturnWarehouseListEntity) dataMiner.getData();
                        // Raw cast of the response data to a list; its elements are taken to be
                        // ReturnWarehouseListModel.
                        ArrayList<ReturnWarehouseListModel> datas = (ArrayList) model.getResponseData();
                        // Empty results are skipped, so the adapter keeps whatever rows it already
                        // had.
                        if(ListUtil.isListNotEmpty(datas)){
                            adapter.setDataAndNotify(datas);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // No error handling here; false is returned to the data framework.
                return false;
            }
        };
        // Runs without the loading indicator, unlike the receiver save.
        ZData.getFactory(WholesaleOrderPlacementMiners.class).getReturnWarehouseList(params, observer).setShowLoading(false).execute();
    }

    public void setStatisticsListener(StatisticsListener listener){
        this.listener = listener;
    }

    public interface StatisticsListener{
        void onSelect(ReturnWarehouseListModel model);
    }
}
