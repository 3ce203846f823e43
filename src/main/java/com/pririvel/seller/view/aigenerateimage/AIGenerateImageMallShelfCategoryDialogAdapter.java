/*
 * Backs the dialog list for picking one category and ticks the row whose gc_id equals the stored
 * selected id. setData loads the list and the category chosen beforehand. A tap moves the tick to
 * the tapped row and passes that category to the listener. Only the id is kept, so a different
 * object with the same gc_id is shown ticked.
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
import com.pririvel.seller.model.GetGoodsClassListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 上架类目弹窗列表。
 */
class AIGenerateImageMallShelfCategoryDialogAdapter
        extends RecyclerView.Adapter<AIGenerateImageMallShelfCategoryDialogAdapter.CategoryViewHolder> {

    interface OnCategoryClickListener {
        void onCategoryClick(GetGoodsClassListModel category);
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final CheckedTextView checkView;

        CategoryViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_category_name);
            checkView = itemView.findViewById(R.id.tv_category_check);
        }
    }

    private final ArrayList<GetGoodsClassListModel> categories = new ArrayList<>();
    private OnCategoryClickListener listener;
    /**
     * gc_id of the ticked category. It is 0 when no category was given or the tapped entry is
     * null.
     */
    private int selectedId;

    /**
     * Copies the list, so later changes by the caller do not reach the adapter. A null list leaves
     * the adapter empty.
     */
    void setData(List<GetGoodsClassListModel> categories, GetGoodsClassListModel selectedCategory) {
        this.categories.clear();
        if (categories != null) {
            this.categories.addAll(categories);
        }
        this.selectedId = selectedCategory == null ? 0 : selectedCategory.getGc_id();
        notifyDataSetChanged();
    }

    void setOnCategoryClickListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        GetGoodsClassListModel category = categories.get(position);
        holder.nameView.setText(category == null || TextUtils.isEmpty(category.getGc_name()) ? "未命名类目" : category.getGc_name());
        holder.checkView.setChecked(category != null && category.getGc_id() == selectedId);
        holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ai_generate_mall_shelf_category_dialog, parent, false);
        return new CategoryViewHolder(view);
    }

    /**
     * Uses the live adapter position and ignores rows being removed. The whole list is redrawn so
     * the previously ticked row is cleared. The listener, if set, receives the tapped entry, which
     * may be null.
     */
    private void onItemClick(CategoryViewHolder holder, View view) {
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        GetGoodsClassListModel category = categories.get(adapterPosition);
        selectedId = category == null ? 0 : category.getGc_id();
        notifyDataSetChanged();
        if (listener != null) {
            listener.onCategoryClick(category);
        }
    }
}
