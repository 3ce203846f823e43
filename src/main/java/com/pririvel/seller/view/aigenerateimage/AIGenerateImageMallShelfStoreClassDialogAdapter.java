/*
 * Shows store classes as rows with one check mark and reports clicks to an optional listener. The
 * selection is kept only as an stc_id, with 0 used when nothing or a null class is chosen. A row
 * is checked when its class has that id. setData copies the list and takes the id from the given
 * class. A click moves the id to the clicked row, redraws all rows and then notifies the listener.
 */
package com.pririvel.seller.view.aigenerateimage;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.GetStoreClassListModel;

import java.util.ArrayList;
import java.util.List;

class AIGenerateImageMallShelfStoreClassDialogAdapter extends RecyclerView.Adapter<AIGenerateImageMallShelfStoreClassDialogAdapter.CategoryViewHolder> {

    interface OnCategoryClickListener {
        void onCategoryClick(GetStoreClassListModel category);
    }

    private final ArrayList<GetStoreClassListModel> classes = new ArrayList<>();
    /**
     * stc_id of the checked class, or 0 when no class or a null class is selected.
     */
    private int selectedStcId;
    private OnCategoryClickListener listener;

    void setData(List<GetStoreClassListModel> categoryList, GetStoreClassListModel selectedCategory) {
        classes.clear();
        if (categoryList != null) {
            classes.addAll(categoryList);
        }
        selectedStcId = selectedCategory == null ? 0 : selectedCategory.getStc_id();
        notifyDataSetChanged();
    }

    void setOnCategoryClickListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ai_generate_mall_shelf_category_dialog, parent, false);
        return new CategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        GetStoreClassListModel category = classes.get(position);
        String name = category == null ? null : category.getStc_name();
        holder.nameText.setText(TextUtils.isEmpty(name) ? "未命名分类" : name);
        // Comparing ids rather than references keeps a class checked even when the selected object
        // is a different instance with the same stc_id.
        boolean checked = category != null && category.getStc_id() == selectedStcId;
        holder.checkText.setChecked(checked);
        holder.itemView.setOnClickListener(view -> onItemClick(holder, view));
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    /**
     * A row with no adapter position is ignored. Otherwise the check moves before the listener
     * runs, and a null class is passed to the listener as is.
     */
    private void onItemClick(CategoryViewHolder holder, View ignored) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        GetStoreClassListModel category = classes.get(position);
        selectedStcId = category == null ? 0 : category.getStc_id();
        // A full rebind clears the previously checked row as well as ticking the new one.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onCategoryClick(category);
        }
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {

        final TextView nameText;
        final CheckedTextView checkText;

        CategoryViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_category_name);
            checkText = itemView.findViewById(R.id.tv_category_check);
        }
    }
}
