/*
 * Lists one row for each level of a chosen category path, labels each row by its depth, and
 * reports which row the user taps. setCategories rebuilds the rows from an ordered list in which
 * index 0 is the top level, and pairs each entry with a generated level label. Each bound row
 * shows that label plus the entry's name, or a placeholder when there is no name. A click passes
 * the row's LevelItem, including its level index, to the registered listener.
 */
package com.pririvel.seller.view.aigenerateimage;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.GetGoodsClassListModel;

import java.util.ArrayList;
import java.util.List;

class AIGenerateImageMallShelfCategoryAdapter
        extends RecyclerView.Adapter<AIGenerateImageMallShelfCategoryAdapter.CategoryViewHolder> {

    interface OnCategoryClickListener {
        void onCategoryClick(LevelItem item);
    }

    /**
     * One row: its zero-based depth, the label derived from that depth, and the category chosen at
     * that depth, which may be null.
     */
    static class LevelItem {
        final int level;
        final String title;
        final GetGoodsClassListModel category;

        private LevelItem(int level, String title, GetGoodsClassListModel category) {
            this.level = level;
            this.title = title;
            this.category = category;
        }
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView hintView;

        CategoryViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_category_name);
            hintView = itemView.findViewById(R.id.tv_category_hint);
        }
    }

    private final ArrayList<LevelItem> items = new ArrayList<>();
    private OnCategoryClickListener listener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        LevelItem item = items.get(position);
        GetGoodsClassListModel category = item.category;
        holder.nameView.setText(item.title);
        // A null category or an empty name shows the placeholder, so a level with nothing chosen
        // still reads as a prompt.
        holder.hintView.setText(category == null || TextUtils.isEmpty(category.getGc_name()) ? "请选择" : category.getGc_name());
        holder.itemView.setBackgroundResource(R.drawable.shape_ai_mall_shelf_category_field);
        holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ai_generate_mall_shelf_category, parent, false);
        return new CategoryViewHolder(view);
    }

    void setOnCategoryClickListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces all rows, and a null list leaves the adapter empty. Each index becomes the row's
     * level, so categories [a, b] give rows (0, a) and (1, b).
     */
    void setCategories(List<GetGoodsClassListModel> categories) {
        items.clear();
        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                items.add(new LevelItem(i, getLevelName(i), categories.get(i)));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Levels 0 to 2 use fixed labels. Deeper levels build the ordinal from level + 1, so level 3
     * yields the fourth-level label.
     */
    private String getLevelName(int level) {
        if (level == 0) {
            return "一级类目";
        } else if (level == 1) {
            return "二级类目";
        } else if (level == 2) {
            return "三级类目";
        }
        return "第" + (level + 1) + "级类目";
    }

    private void onItemClick(CategoryViewHolder holder, View view) {
        if (listener == null) {
            return;
        }
        // Reads the live adapter position instead of the bound one, so a click after the list
        // changes resolves to the right item. A row that is being removed reports NO_POSITION and
        // is ignored.
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        listener.onCategoryClick(items.get(adapterPosition));
    }
}
