/*
 * A warehouse picker panel. On construction it inflates its layout, binds the search box and list,
 * fetches the user's warehouses and shows them in a list one third of the screen tall. The full
 * result is kept in warehouseList, and each search rebuilds the adapter's data from it by matching
 * part of the name, so clearing the search brings back every entry. Tapping a row passes its model
 * to the StatisticsListener given through setStatisticsListener.
 */
package com.pririvel.seller.view.inventory;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.model.WarehouseInfoModel;
import com.pririvel.seller.service.CheckInventoryMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.ui.EditTextWithDelete;

import java.util.ArrayList;

public class AllotSelectWarehouseView extends LinearLayout {


    @BindView(R.id.recycler_view_pop)
    ZRecyclerView recyclerViewPop;
    @BindView(R.id.et_search)
    EditTextWithDelete et_search;

    private RecyclerViewBaseAdapter<WarehouseInfoModel, SimpleViewHolder> adapter;
    /**
     * Holds the server result unfiltered; filtering changes only what the adapter holds, never
     * this list.
     */
    ArrayList<WarehouseInfoModel> warehouseList;//用于过滤展示列表

    public AllotSelectWarehouseView(Context context) {
        this(context, null);
    }

    /**
     * Must be set before any row is tapped, because the row click calls it without a null check.
     */
    StatisticsListener statisticsListener;

    private void filterWarehouses(String filterKey) {
        // An empty key or an empty list shows warehouseList as it stands, which also undoes an
        // earlier filter.
        if (!ListUtil.isListNotEmpty(warehouseList) || TextUtils.isEmpty(filterKey)) {
            adapter.setDataAndNotify(warehouseList);
            return;
        }
        ArrayList<WarehouseInfoModel> models = new ArrayList<>();
        for (WarehouseInfoModel model : warehouseList) {
            // Matching is a case-sensitive substring test, and a warehouse with an empty name
            // never matches; for example, the key "East" keeps "East Hub" but not "east hub".
            if (!TextUtils.isEmpty(model.warehouseName) && model.warehouseName.contains(filterKey)) {
                models.add(model);
            }
        }

        adapter.setDataAndNotify(models);
    }

    /**
     * Asks for warehouses of the fixed kinds "1,3,2" without a loading indicator, and applies the
     * result in a main-thread post because it changes the adapter.
     */
    public void getWarehouseList() {
        //获取仓库列表
        ZData.getFactory(CheckInventoryMiners.class).queryOwnWarehousesByKind("1,3,2",
                new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {

                                CheckInventoryMiners.WarehouseInfoEntity entity = ((CheckInventoryMiners.WarehouseInfoEntity) miner.getData());

                                // warehouseList is replaced even by an empty or null result, but
                                // the adapter is updated only when there are entries, so in that
                                // case it keeps whatever it showed before.
                                warehouseList = entity.getResponseData();
                                if (ListUtil.isListNotEmpty(warehouseList)) {
                                    adapter.setDataAndNotify(warehouseList);
                                }

                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        // An error leaves both the list and the adapter as they were.
                        return false;
                    }
                }).setShowLoading(false).execute();
    }

    public interface StatisticsListener {

        void onWarehouseSelected(WarehouseInfoModel warehouseName);
    }

    public AllotSelectWarehouseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_select_warehouse, this);
        ButterKnife.bind(this);
        et_search.setVisibility(View.VISIBLE);
        et_search.requestFocus();

        et_search.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Both ENTER and KEYCODE_UNKNOWN start filtering; the work is posted so that it
                // reads the box's text after this key event has been handled.
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                    et_search.post(new Runnable() {
                        @Override
                        public void run() {
                            String s = et_search.getText().toString();
                            filterWarehouses(s);
                            KeyboardUtil.hideKeyboard(et_search);
                        }
                    });
                }
                // Returning false lets the edit text still handle the key itself.
                return false;
            }
        });


        getWarehouseList();

        adapter = new RecyclerViewBaseAdapter<WarehouseInfoModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {

                SimpleViewHolder simpleViewHolder = new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_select_warehouse_popwindow, null));
                return simpleViewHolder;
            }

            @Override
            protected void bindData(SimpleViewHolder holder, WarehouseInfoModel warehouseName, int i) {

                TextView titleText = holder.itemView.findViewById(R.id.tv_title);

                titleText.setText(warehouseName.warehouseName);

                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole model, not only its name, is handed to the listener, whatever
                        // the parameter name suggests.
                        statisticsListener.onWarehouseSelected(warehouseName);
                    }
                });


            }
        };


        recyclerViewPop.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalList(recyclerViewPop, context.getResources().getColor(R.color.color_gray_d1));

        // The list height is fixed at one third of the screen, for example 640 px on a 1920 px
        // screen, however many warehouses there are.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.getScreenHeight(getContext()) / 3);
        recyclerViewPop.setLayoutParams(layoutParams);


    }

    public AllotSelectWarehouseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }
}
