/*
 * Single-choice sort popup built on ZPopwindow: a padded list of FiltrateTypeModel rows with check
 * marks. Tapping a row checks every row of its type, unchecks the others and closes the popup.
 * Callers build it with create, pass rows with setItems, and read the choice afterwards with
 * getCheckedItem. The check flags on the models themselves carry the state between these calls.
 */
package com.pririvel.seller.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.FiltrateTypeModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.ui.dialog.ZPopwindow;

import java.util.ArrayList;

public class SortTypePopupView extends ZPopwindow {
    private RecyclerViewBaseAdapter<FiltrateTypeModel, SimpleViewHolder> adapter;

    /**
     * Private, so the only way in is create, which supplies the inflated layout that initList
     * searches for its views.
     */
    private SortTypePopupView(Context context, View contentView) {
        super(context, contentView);
        initList(context, contentView);
    }

    private void initList(Context context, View contentView) {
        ZRecyclerView recyclerView = contentView.findViewById(R.id.recycler_view_pop);

        // The cover view inside the content is set to draw no color of its own.
        View coverView = getContentView().findViewById(R.id.cover_view);
        coverView.setBackgroundColor(Color.TRANSPARENT);

        int padding = DensityUtil.dip2px(context,16);
        // 16 dp of padding on every side; at a density of 3 that is 48 px.
        getContentView().setPadding(padding,padding,padding,padding);
        setOutsideTouchable(false);
        setFocusable(true);

        adapter = new RecyclerViewBaseAdapter<FiltrateTypeModel, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(),R.layout.item_order_type_filter_popwindow,null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, FiltrateTypeModel filtrate, int position) {
                TextView typeName = holder.itemView.findViewById(R.id.pop_type_name);
                RelativeLayout rlLayout = holder.itemView.findViewById(R.id.rl_layout);
                // Check state is taken from the model on every bind, so a recycled row shows its
                // own model's mark.
                CheckedTextView checkView = holder.itemView.findViewById(R.id.iv_select_status);
                typeName.setText(filtrate.getTypeStr());
                checkView.setChecked(filtrate.isCheck());
                // A new listener is set on each bind, capturing this row's model and check view.
                rlLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows are matched by type, so entries sharing a type are all checked.
                        // Null entries are skipped.
                        for (FiltrateTypeModel filtrateTypeModel : getData2()) {
                            if (filtrateTypeModel != null) {
                                if (filtrateTypeModel.getType() == filtrate.getType()) {
                                    // Marks the tapped row's view at once; notifyDataSetChanged
                                    // below rebinds every row from the updated flags.
                                    checkView.setChecked(true);
                                    filtrateTypeModel.setCheck(true);
                                } else {
                                    filtrateTypeModel.setCheck(false);
                                }
                            }
                        }
                        // The list is refreshed before dismissing, so the new choice is already
                        // shown the next time the popup opens.
                        notifyDataSetChanged();
                        SortTypePopupView.this.dismiss();
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);

        RecyclerViewUtil.setupVerticalList(recyclerView,context.getResources().getColor(R.color.color_gray_d1));
    }

    /**
     * Inflates the popup layout and wraps it, giving the constructor the content view it expects.
     */
    public static SortTypePopupView create(Context context) {
        View view = View.inflate(context,R.layout.order_type_filter_popwindow, null);
        SortTypePopupView popupWindow = new SortTypePopupView(context, view);
        return popupWindow;
    }

    /**
     * Returns the first non-null checked row. It gives null for an empty or null list or when no
     * row is checked. Several rows can be checked when they share a type, and then the earliest
     * wins.
     */
    public FiltrateTypeModel getCheckedItem() {
        ArrayList<FiltrateTypeModel> types = adapter.getData2();
        if(ListUtil.isListNotEmpty(types)) {
            for (FiltrateTypeModel type : types) {
                if(type!=null&&type.isCheck()) {
                    return type;
                }
            }
        }
        return null;
    }

    public void setItems(ArrayList<FiltrateTypeModel> types) {
        // A null list, or a call before the adapter exists, leaves the current rows unchanged.
        if(adapter!=null&&types!=null) {
            adapter.setDataAndNotify(types);
        }
    }
}
