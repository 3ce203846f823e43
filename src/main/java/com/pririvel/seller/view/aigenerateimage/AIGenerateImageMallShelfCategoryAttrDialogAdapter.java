/*
 * Backs the dialog list of attribute values and tracks which ones are ticked, in either single- or
 * multi-select mode. setData loads the values, the mode and the values ticked at the start. Taps
 * update the selection and redraw all rows, and getSelectedValues hands a copy of the selection
 * back to the caller. Values are matched by object identity or by equal attr_value_id, so a
 * different object with the same id counts as the same value.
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

class AIGenerateImageMallShelfCategoryAttrDialogAdapter
        extends RecyclerView.Adapter<AIGenerateImageMallShelfCategoryAttrDialogAdapter.AttrValueViewHolder> {

    interface OnValueClickListener {
        void onValueClick(AddGoodsBaseInfoModel.AttrListBean.ValueBeanX value);
    }

    static class AttrValueViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final CheckedTextView checkView;

        AttrValueViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_category_name);
            checkView = itemView.findViewById(R.id.tv_category_check);
        }
    }

    private final ArrayList<AddGoodsBaseInfoModel.AttrListBean.ValueBeanX> values = new ArrayList<>();
    /**
     * Ticked values in the order they were chosen. In single-select mode a tap leaves exactly one.
     */
    private final ArrayList<AddGoodsBaseInfoModel.AttrListBean.ValueBeanX> selectedValues = new ArrayList<>();
    private boolean multiSelect;
    private OnValueClickListener listener;

    /**
     * Copies both lists, so later changes to the caller's lists do not reach the adapter. Null
     * lists count as empty, and null entries in the selection are dropped.
     */
    void setData(List<AddGoodsBaseInfoModel.AttrListBean.ValueBeanX> values,
                 boolean multiSelect,
                 List<AddGoodsBaseInfoModel.AttrListBean.ValueBeanX> selectedValues) {
        this.values.clear();
        if (values != null) {
            this.values.addAll(values);
        }
        this.multiSelect = multiSelect;
        this.selectedValues.clear();
        if (selectedValues != null) {
            for (AddGoodsBaseInfoModel.AttrListBean.ValueBeanX value : selectedValues) {
                if (value == null) continue;
                this.selectedValues.add(value);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    @Override
    public void onBindViewHolder(AttrValueViewHolder holder, int position) {
        AddGoodsBaseInfoModel.AttrListBean.ValueBeanX value = values.get(position);
        // Null or unnamed values show a placeholder label.
        holder.nameView.setText(value == null || TextUtils.isEmpty(value.getAttr_value_name()) ? "未命名选项" : value.getAttr_value_name());
        boolean checked = isChecked(value);
        holder.checkView.setChecked(checked);
        holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
    }

    @Override
    public AttrValueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ai_generate_mall_shelf_category_dialog, parent, false);
        return new AttrValueViewHolder(view);
    }

    /**
     * Returns a new list, so callers can read or change it without touching the adapter's
     * selection.
     */
    ArrayList<AddGoodsBaseInfoModel.AttrListBean.ValueBeanX> getSelectedValues() {
        return new ArrayList<>(selectedValues);
    }

    private boolean isChecked(AddGoodsBaseInfoModel.AttrListBean.ValueBeanX value) {
        return isSelected(value);
    }

    /**
     * Uses the live adapter position and ignores rows being removed as well as null values.
     * Multi-select toggles the tapped value, while single-select replaces the whole selection with
     * it, so tapping the ticked value keeps it ticked. All rows are redrawn because a tap in
     * single-select mode can untick a different row.
     */
    private void onItemClick(AttrValueViewHolder holder, View view) {
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        AddGoodsBaseInfoModel.AttrListBean.ValueBeanX value = values.get(adapterPosition);
        if (value == null) {
            return;
        }
        if (multiSelect) {
            if (isSelected(value)) {
                deselect(value);
            } else if (!isSelected(value)) {
                selectedValues.add(value);
            }
        } else {
            selectedValues.clear();
            selectedValues.add(value);
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.onValueClick(value);
        }
    }

    /**
     * A null value matches only a null entry, by identity. Otherwise ids are compared, so a copy
     * of the value with id 7 matches a stored value with id 7.
     */
    private boolean isSelected(AddGoodsBaseInfoModel.AttrListBean.ValueBeanX value) {
        for (AddGoodsBaseInfoModel.AttrListBean.ValueBeanX selectedValue : selectedValues) {
            if (selectedValue == value || (selectedValue != null && value != null && selectedValue.getAttr_value_id() == value.getAttr_value_id())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scans from the end and removes only the first match it meets, which is the last matching
     * entry in the list.
     */
    private void deselect(AddGoodsBaseInfoModel.AttrListBean.ValueBeanX value) {
        for (int index = selectedValues.size() - 1; index >= 0; index--) {
            AddGoodsBaseInfoModel.AttrListBean.ValueBeanX selectedValue = selectedValues.get(index);
            if (selectedValue == value || (selectedValue != null && value != null && selectedValue.getAttr_value_id() == value.getAttr_value_id())) {
                selectedValues.remove(index);
                return;
            }
        }
    }
}
