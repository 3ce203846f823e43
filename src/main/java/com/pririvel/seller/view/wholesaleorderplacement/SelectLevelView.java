/*
 * A vertical panel offering a fixed set of customer levels, which passes the tapped one to the
 * registered StatisticsListener. Nothing is fetched: the constructor inflates the shared
 * warehouse-picker layout, binds the list, builds the adapter and fills it with five built-in
 * levels. The list is one third of the screen tall, with gray dividers.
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
import com.pririvel.seller.model.CustomerLevelModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;

import java.util.ArrayList;

/**
 * 选择客户分级
 */
public class SelectLevelView extends LinearLayout {

    public SelectLevelView(Context context) {
        this(context, null);
    }

    @BindView(R.id.recycler_view_pop)
    ZRecyclerView recyclerViewPop;

    private RecyclerViewBaseAdapter<CustomerLevelModel, SimpleViewHolder> adapter;
    /**
     * Checked for null on every row tap, so taps do nothing until a listener is set.
     */
    StatisticsListener listener;

    /**
     * 选择客户分级统计监听
     */
    public interface StatisticsListener {
        //选中某个客户分级
        void onLevelSelected(CustomerLevelModel model);
    }

    public void setStatisticsListener(StatisticsListener listener) {
        this.listener = listener;
    }

    public SelectLevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectLevelView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_select_warehouse, this);
        ButterKnife.bind(this);
        // The adapter must exist before the built-in levels are handed to it at the end of the
        // constructor.
        adapter = new RecyclerViewBaseAdapter<CustomerLevelModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                SimpleViewHolder simpleViewHolder = new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_select_warehouse_popwindow, null));
                return simpleViewHolder;
            }

            // Each row shows getLevelName in tv_title and gets a new click listener tied to that
            // row's item.
            @Override
            protected void bindData(SimpleViewHolder holder, final CustomerLevelModel item, final int position) {
                ((TextView) (holder.itemView.findViewById(R.id.tv_title))).setText(item.getLevelName());
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onLevelSelected(item);
                        }
                    }
                });
            }


        };
        recyclerViewPop.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalList(recyclerViewPop, context.getResources().getColor(R.color.color_gray_d1));
        // A third of the screen, e.g. 640 px on a 1920 px tall screen; this list holds just five
        // rows.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.getScreenHeight(getContext()) / 3);
        recyclerViewPop.setLayoutParams(layoutParams);

        // The levels are built here rather than loaded, each label paired with the numbers 1 to 5
        // in the same order.
        ArrayList<CustomerLevelModel> levels = new ArrayList<>();
        levels.add(new CustomerLevelModel("1级", 1));
        levels.add(new CustomerLevelModel("2级", 2));
        levels.add(new CustomerLevelModel("3级", 3));
        levels.add(new CustomerLevelModel("4级", 4));
        levels.add(new CustomerLevelModel("5级", 5));
        // Runs synchronously, so the rows are in place as soon as construction returns.
        adapter.setDataAndNotify(levels);
    }

}
