/*
 * A LinearLayout that inflates its layout, binds recyclerViewPop through ButterKnife and lists
 * label templates by name. Rows arrive through setData. A tap on a row passes that row's template
 * to the registered StatisticsListener. The listener is read only at click time, so it can be set
 * before or after the data. The list height is fixed at one third of the screen height.
 */
package com.pririvel.seller.view.wholesaleorderplacement.print;

import android.annotation.SuppressLint;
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
import com.pririvel.seller.model.LabelTemplateModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;

import java.util.ArrayList;

public class SelectLabelTemplateView extends LinearLayout {


    @BindView(R.id.recycler_view_pop)
    ZRecyclerView recyclerViewPop;
    /**
     * Package-private and read when a row is tapped, so a listener set after binding still takes
     * effect.
     */
    StatisticsListener statisticsListener;
    private RecyclerViewBaseAdapter<LabelTemplateModel, SimpleViewHolder> adapter;

    public SelectLabelTemplateView(Context context) {
        this(context, null);
    }

    public void setData(ArrayList<LabelTemplateModel> list){
        // Only a list that ListUtil reports as not empty replaces the rows, so earlier rows stay
        // visible when an empty list is passed.
        if (ListUtil.isListNotEmpty(list)){
            adapter.setDataAndNotify(list);
        }
    }

    public SelectLabelTemplateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint({"CutPasteId", "ClickableViewAccessibility"})
    public SelectLabelTemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_select_warehouse, this);
        // The bind must follow the inflate, because recyclerViewPop is found in the inflated
        // layout and is used just below.
        ButterKnife.bind(this);

        adapter = new RecyclerViewBaseAdapter<LabelTemplateModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_select_warehouse_popwindow, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final LabelTemplateModel template, int position) {
                TextView textView = holder.itemView.findViewById(R.id.tv_title);

                textView.setText(template.getTemplateName());

                // The listener is set again on every bind and captures that bind's template, so a
                // recycled row reports its current item.
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(statisticsListener!=null){
                            statisticsListener.onTemplateSelected(template);
                        }
                    }
                });
            }
        };

        recyclerViewPop.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalList(recyclerViewPop, 0);
        // one third of the screen height
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getScreenHeight(getContext()) / 3);
        // For example, a screen 1920 pixels tall gives a list 640 pixels high; these params
        // replace whatever the inflated XML gave the list.
        recyclerViewPop.setLayoutParams(params);
    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    public interface StatisticsListener {
        /**
         * Receives the whole tapped template model.
         */
        void onTemplateSelected(LabelTemplateModel labelTemplateId);
    }

}
