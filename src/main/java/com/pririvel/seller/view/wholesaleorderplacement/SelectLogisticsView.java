/*
 * A vertical panel listing the logistics options the server returns for one shipment's details,
 * which passes the tapped option to the registered StatisticsListener. The constructor only
 * inflates the shared warehouse-picker layout, binds the list and builds the adapter, so the list
 * stays empty until the caller invokes loadLogistics. Each successful query replaces the rows on
 * the main thread, even when it returns nothing. A failed query leaves the earlier rows in place.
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
import com.pririvel.seller.model.LogisticsListModel;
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
 * 商品选中的物流
 */
public class SelectLogisticsView extends LinearLayout {

    public SelectLogisticsView(Context context) {
        this(context, null);
    }

    @BindView(R.id.recycler_view_pop)
    ZRecyclerView recyclerViewPop;

    private RecyclerViewBaseAdapter<LogisticsListModel, SimpleViewHolder> adapter;
    /**
     * May stay null; each row tap checks it before calling.
     */
    StatisticsListener listener;

    /**
     * 选择物流
     */
    public void loadLogistics(String areaId, double weight, int warehouseId, int paymentMethod, int cashPayment) {
        // Every argument is always sent, two under other keys: paymentMethod as type and
        // cashPayment as isOpen. ("12", 2.5, 3, 1, 0) sends {areaId=12, weight=2.5, warehouseId=3,
        // type=1, isOpen=0}.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("areaId", areaId);
        arrayMap.put("weight", weight);
        arrayMap.put("warehouseId", warehouseId);
        arrayMap.put("type", paymentMethod);
        arrayMap.put("isOpen", cashPayment);
        // Runs without a loading indicator; the reply arrives through the observer below.
        ZData.getFactory(WholesaleOrderPlacementMiners.class).getLogisticsList(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner miner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // The response is cast to LogisticsListEntity before its list is read.
                        ArrayList<LogisticsListModel> models = ((WholesaleOrderPlacementMiners.LogisticsListEntity) miner.getData()).getResponseData();
                        // A null or empty response clears the rows from the previous query.
                        if (ListUtil.isListNotEmpty(models)) {
                            adapter.setDataAndNotify(models);
                        } else {
                            adapter.setDataAndNotify(new ArrayList<LogisticsListModel>());
                        }
                    }
                });
            }

            // A failed query leaves the rows from the previous successful one.
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * 选择物流统计监听
     */
    public interface StatisticsListener {
        //选中某个物流
        void onLogisticsSelected(LogisticsListModel model);
    }

    public void setStatisticsListener(StatisticsListener listener) {
        this.listener = listener;
    }

    public SelectLogisticsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * No query runs here, because its parameters come only through loadLogistics.
     */
    public SelectLogisticsView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_select_warehouse, this);
        ButterKnife.bind(this);
        adapter = new RecyclerViewBaseAdapter<LogisticsListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                SimpleViewHolder simpleViewHolder = new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_select_warehouse_popwindow, null));
                return simpleViewHolder;
            }

            // Each row shows getName in tv_title; the click listener is replaced on every bind, so
            // a recycled row reports the option it currently shows.
            @Override
            protected void bindData(SimpleViewHolder holder, final LogisticsListModel item, final int position) {
                ((TextView) (holder.itemView.findViewById(R.id.tv_title))).setText(item.getName());
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onLogisticsSelected(item);
                        }
                    }
                });
            }


        };
        recyclerViewPop.setAdapter(adapter);
        // Passes 0 for the divider color, where the other pickers pass color_gray_d1.
        RecyclerViewUtil.setupVerticalList(recyclerViewPop, 0);
        // A third of the screen, e.g. 640 px on a 1920 px tall screen; longer lists scroll inside
        // it.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.getScreenHeight(getContext()) / 3);
        recyclerViewPop.setLayoutParams(layoutParams);
    }

}
