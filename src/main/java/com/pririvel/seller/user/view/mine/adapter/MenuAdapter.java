/*
 * Adapts a list of menu models into a RecyclerView that shows each menu row as either a grid view
 * or a list view. The model's menu type becomes the view type, which picks the row view, and
 * binding hands the model to that view.
 */
package com.pririvel.seller.user.view.mine.adapter;

import android.view.ViewGroup;

import com.pririvel.seller.user.model.MenuModel;
import com.pririvel.seller.user.view.mine.GridMenuView;
import com.pririvel.seller.user.view.mine.ListMenuView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

public class MenuAdapter extends RecyclerViewBaseAdapter<MenuModel, SimpleViewHolder> {
    @Override
    protected int getDataItemViewType(int position) {
        // The menu type is returned unchanged as the RecyclerView view type, so
        // createDataViewHolder receives this same number to choose a layout.
        return getItem(position).getMenuType();
    }

    @Override
    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // menu type 1 is shown as a grid, everything else as a list
        if (viewType == 1) {
            GridMenuView gridMenuView = new GridMenuView(parent.getContext());
            return new SimpleViewHolder(gridMenuView);
        } else {
            ListMenuView listMenuView = new ListMenuView(parent.getContext());
            return new SimpleViewHolder(listMenuView);
        }
    }

    @Override
    protected void bindData(SimpleViewHolder holder, MenuModel model, int position) {
        ((Bindable) holder.itemView).bind(model);
    }
}
