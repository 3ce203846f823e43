/*
 * Presents a list of plain text options in a dialog that slides up from the bottom of the screen,
 * with a cancel entry that only closes it. The constructor inflates the layout through DialogView
 * and sets animation and gravity. DialogView reads those values later, when it builds the window.
 * Each menu string becomes a fixed-height centered TextView row in a vertical RecyclerView.
 * Callers supply the strings with setMenus and react to taps through the adapter's item click
 * listener.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.R;

import java.util.ArrayList;
import java.util.Arrays;

public class BottomMenuView extends DialogView {

    private RecyclerViewBaseAdapter<String, SimpleViewHolder> adapter;

    public BottomMenuView(final Context context) {
        super(context, R.style.DialogThemeDefalut, R.layout.view_bottom_dialog);
        View view = getContentView();
        initViews(context, view);
    }

    private void initViews(final Context context, View view) {
        // Both values are only stored here; they take effect when DialogView.build first creates
        // the window.
        setAnimation(R.style.BottomToTopAnim);
        setGravity(Gravity.BOTTOM);
        // The view is cast to ZRecyclerView but held as a RecyclerView, and only base RecyclerView
        // calls are made on it.
        RecyclerView rvMenus = (ZRecyclerView) ViewUtil.findView(view, R.id.rv_menus);
        View tvCancel = ViewUtil.findView(view, R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Sets up a vertical list with a divider in line_color; the setters ask for a line before
        // the first row and none after the last.
        RecyclerViewUtil.setupLinearList(rvMenus, LinearLayoutManager.VERTICAL, new ListDivider(context, 1, context.getResources().getColor(R.color.line_color)).setDrawFirst(true).setDrawLast(false));
        adapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                Context parentContext = parent.getContext();
                // Rows are created in code rather than inflated: full width, 45dp converted to
                // pixels for this screen, 16sp text centered both ways.
                TextView itemView = new TextView(parentContext);
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtil.dip2px(parentContext, 45.0F)
                );
                itemView.setTextColor(context.getResources().getColor(R.color.common_text));
                itemView.setTextSize(16);
                itemView.setLayoutParams(layoutParams);
                itemView.setGravity(Gravity.CENTER);
                return new SimpleViewHolder(itemView);
            }

            @Override
            protected void bindData(SimpleViewHolder holder, String s, int position) {
                // The holder's itemView is always the TextView made in createDataViewHolder, so
                // this cast holds.
                TextView viewHolder = (TextView) holder.itemView;
                viewHolder.setText(s);
            }
        };
        rvMenus.setAdapter(adapter);
    }

    public void setMenus(String[] menus) {
        // A null array is ignored and the previous menu stays; an empty array clears the list.
        if (adapter == null || menus == null) {
            return;
        }
        // Copied into an ArrayList because Arrays.asList returns a fixed-size list backed by the
        // caller's array.
        ArrayList<String> data = new ArrayList<>(Arrays.asList(menus));
        adapter.setDataAndNotify(data);
    }

    public void setOnItemClickListener(RecyclerViewBaseAdapter.OnItemClickListener<String> listener) {
        if (adapter == null) {
            return;
        }
        // Positions passed to the listener follow the order of the array given to setMenus.
        adapter.setOnItemClickListener(listener);
    }
}
