/*
 * Shows a list of customer levels supplied by the caller and reports a tapped level to a listener.
 * Unlike the searchable pickers it makes no request of its own: the host passes the levels through
 * setData, and each row shows the level's name. The list is fixed at a third of the screen height.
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
import com.jalrator.android.framework.util.ListUtil;

import java.util.ArrayList;

public class SelectOrderModeView extends LinearLayout {
    @BindView(R.id.recycler_view_pop)
    ZRecyclerView recyclerViewPop;


    private RecyclerViewBaseAdapter<CustomerLevelModel, SimpleViewHolder> adapter;

    /**
     * Read when a row is clicked. Taps are ignored while it is null.
     */
    StatisticsListener statisticsListener;

    public SelectOrderModeView(Context context) {
        this(context, null);
    }

    public SelectOrderModeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reuses the warehouse dialog layout, which must provide recycler_view_pop.
        LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_select_warehouse, this);
        ButterKnife.bind(this);


        adapter = new RecyclerViewBaseAdapter<CustomerLevelModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                // Uses the same item layout as the other pickers. Only tv_title is set, to the
                // level name.
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_select_warehouse_popwindow, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final CustomerLevelModel data, int position) {
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(data.getLevelName());
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (statisticsListener != null) {
                            statisticsListener.onModeSelected(data);
                        }
                    }
                });
            }
        };

        recyclerViewPop.setAdapter(adapter);
        // Passes 0 where the operator picker passes a gray color resource.
        RecyclerViewUtil.setupVerticalList(recyclerViewPop, 0);

        // For example, a screen height of 1920 gives a list 640 tall.
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.getScreenHeight(getContext())/3);
        recyclerViewPop.setLayoutParams(layoutParams);

    }

    public SelectOrderModeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Replaces the rows only when the list has entries. Null or empty input keeps what is already
     * shown, so setData never clears the list.
     */
    public void setData(ArrayList<CustomerLevelModel> levels) {
        if (ListUtil.isListNotEmpty(levels)) {
            adapter.setDataAndNotify(levels);
        }
    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    /**
     * The host implements this to receive the level that was tapped.
     */
    public interface StatisticsListener {
        void onModeSelected(CustomerLevelModel data);
    }
}
