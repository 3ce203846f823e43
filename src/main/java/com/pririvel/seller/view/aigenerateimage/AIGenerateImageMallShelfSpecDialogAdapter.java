/*
 * Shows spec values as checkable rows and tracks which are chosen. setData copies both the values
 * and the starting selection into the adapter's own lists, and row clicks edit only that internal
 * selection. getSelectedValues hands back a copy, so the caller's model changes only when the
 * caller writes the result back. Values are matched by sp_value_id, not by reference. In single
 * mode a click replaces the selection; in multi mode it toggles the clicked value.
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
import com.pririvel.seller.model.AddGoodsBaseInfoModel;

import java.util.ArrayList;
import java.util.List;

class AIGenerateImageMallShelfSpecDialogAdapter extends RecyclerView.Adapter<AIGenerateImageMallShelfSpecDialogAdapter.SpecViewHolder> {

    private final ArrayList<AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean> values = new ArrayList<>();
    /**
     * Current selection, copied from setData without checking that each entry is in values.
     */
    private final ArrayList<AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean> selectedValues = new ArrayList<>();
    /**
     * Set by setData. It decides whether a click toggles the value or replaces the whole
     * selection.
     */
    private boolean multiSelect;

    void setData(List<AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean> valueList,
                 boolean multiSelect,
                 List<AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean> selectedValueList) {
        values.clear();
        if (valueList != null) {
            values.addAll(valueList);
        }
        this.multiSelect = multiSelect;
        selectedValues.clear();
        if (selectedValueList != null) {
            selectedValues.addAll(selectedValueList);
        }
        notifyDataSetChanged();
    }

    /**
     * A fresh copy, so later clicks do not change a list the caller has kept.
     */
    ArrayList<AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean> getSelectedValues() {
        return new ArrayList<>(selectedValues);
    }

    @Override
    public SpecViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ai_generate_mall_shelf_category_dialog, parent, false);
        return new SpecViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SpecViewHolder holder, int position) {
        AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean valueBean = values.get(position);
        String name = valueBean == null ? null : valueBean.getSp_value_name();
        holder.nameText.setText(TextUtils.isEmpty(name) ? "未命名选项" : name);
        holder.checkText.setChecked(isChecked(valueBean));
        // The click reads the holder's position at click time instead of capturing position, so it
        // still finds the right row after items move.
        holder.itemView.setOnClickListener(view -> onItemClick(holder, view));
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    /**
     * A row with no adapter position is ignored, and a null value cannot be selected.
     */
    private void onItemClick(SpecViewHolder holder, View ignored) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean valueBean = values.get(position);
        if (valueBean == null) {
            return;
        }
        // Multi mode checks first, so a value already ticked is removed instead of being added
        // twice.
        if (multiSelect) {
            if (isChecked(valueBean)) {
                deselect(valueBean);
            } else {
                selectedValues.add(valueBean);
            }
        } else {
            selectedValues.clear();
            selectedValues.add(valueBean);
        }
        // Every row is rebound because in single mode the previously ticked row must also be
        // cleared.
        notifyDataSetChanged();
    }

    private boolean isChecked(AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean valueBean) {
        for (AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean selectedValue : selectedValues) {
            if (isSameValue(selectedValue, valueBean)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scans from the end and removes only the first match found. Multi mode adds a value only when
     * it is not already checked, so there is normally just one.
     */
    private void deselect(AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean valueBean) {
        for (int i = selectedValues.size() - 1; i >= 0; i--) {
            if (isSameValue(selectedValues.get(i), valueBean)) {
                selectedValues.remove(i);
                return;
            }
        }
    }

    /**
     * Same rule as isSameSpecValue in AIGenerateImageMallShelfGoodsInfoHelper: same reference, or
     * equal sp_value_id on two non-null values.
     */
    private boolean isSameValue(AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean first,
                                AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean second) {
        return first == second || first != null && second != null && first.getSp_value_id() == second.getSp_value_id();
    }

    static class SpecViewHolder extends RecyclerView.ViewHolder {

        final TextView nameText;
        final CheckedTextView checkText;

        SpecViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_category_name);
            checkText = itemView.findViewById(R.id.tv_category_check);
        }
    }
}
