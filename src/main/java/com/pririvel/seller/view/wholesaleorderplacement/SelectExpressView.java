/*
 * A vertical panel listing shipping carriers fetched from the server, in a list one third of the
 * screen tall, that passes the tapped carrier to the registered StatisticsListener. The
 * constructor inflates the shared warehouse-picker layout, binds the list, starts the fetch
 * through getExpressList and then builds the adapter. The fetch result is applied on the main
 * thread. getExpressList is public, so a caller can run it again to refresh the rows.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.model.ExpressListModel;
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
 * 选择物流
 */
public class SelectExpressView extends LinearLayout {

    public SelectExpressView(Context context) {
        this(context, null);
    }

    @BindView(R.id.recycler_view_pop)
    ZRecyclerView recyclerViewPop;

    private RecyclerViewBaseAdapter<ExpressListModel, SimpleViewHolder> adapter;
    /**
     * May stay null; each row tap checks it before calling.
     */
    StatisticsListener listener;

    /**
     * 选择物流
     */
    public void getExpressList() {
        // Sends no parameters, so the whole carrier list is requested, and no loading indicator is
        // shown.
        ZData.getFactory(WholesaleOrderPlacementMiners.class).getExpressList(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner miner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // The response is cast to ExpressListEntity before its list is read.
                        ArrayList<ExpressListModel> models = ((WholesaleOrderPlacementMiners.ExpressListEntity) miner.getData()).getResponseData();
                        // A null or empty result is ignored, so rows from an earlier successful
                        // fetch stay on screen.
                        if (ListUtil.isListNotEmpty(models)) {
                            adapter.setDataAndNotify(models);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                // A failed fetch leaves the list as it was.
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * 选择物流统计监听
     */
    public interface StatisticsListener {
        //选中某个物流
        void onExpressSelected(ExpressListModel model);
    }

    public void setStatisticsListener(StatisticsListener listener) {
        this.listener = listener;
    }

    public SelectExpressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation and binding come first so recyclerViewPop exists when the adapter, divider and
     * height are applied below.
     */
    public SelectExpressView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_select_warehouse, this);
        ButterKnife.bind(this);
        getExpressList();
        adapter = new RecyclerViewBaseAdapter<ExpressListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                SimpleViewHolder simpleViewHolder = new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_select_warehouse_popwindow, null));
                return simpleViewHolder;
            }

            // Each row shows the carrier name in tv_title; the click listener is replaced on every
            // bind, so a recycled row reports the carrier it currently shows.
            @Override
            protected void bindData(SimpleViewHolder holder, final ExpressListModel item, final int position) {
                ((TextView) (holder.itemView.findViewById(R.id.tv_title))).setText(item.getName());
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onExpressSelected(item);
                        }
                    }
                });
            }


        };
        recyclerViewPop.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalList(recyclerViewPop, context.getResources().getColor(R.color.color_gray_d1));
        // The height is fixed at a third of the screen, so a long list scrolls within it.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.getScreenHeight(getContext()) / 3);
        recyclerViewPop.setLayoutParams(layoutParams);
    }

}
