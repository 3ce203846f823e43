/*
 * Binds option beans to text tabs and marks a tab selected, in red text, when its value is in
 * selectedValues. Selection is kept by value, not by position, so it survives setOptions and is
 * independent of item order. Callers change the selection with selectValue, toggleSelection or
 * setSingleSelection, and each one rebinds every tab. A click does not change the selection
 * itself; it only reports the bean and its current position to the listener.
 */
package com.pririvel.seller.view.aigenerateimage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.AIGenerateImageOptions;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class AIGenerateOptionTabAdapter extends RecyclerView.Adapter<AIGenerateOptionTabViewHolder> {
    private final ArrayList<AIGenerateImageOptions.OptionBean> options = new ArrayList<>();
    /**
     * A LinkedHashSet keeps each value once and returns values in the order they were first added.
     */
    private final LinkedHashSet<String> selectedValues = new LinkedHashSet<>();
    /**
     * May be null, in which case clicks are ignored.
     */
    private final OnAIGenerateOptionTabClickListener clickListener;

    public AIGenerateOptionTabAdapter(ArrayList<AIGenerateImageOptions.OptionBean> options,
                                      OnAIGenerateOptionTabClickListener clickListener) {
        this.options.addAll(options);
        this.clickListener = clickListener;
    }

    private void onItemClick(AIGenerateOptionTabViewHolder holder, AIGenerateImageOptions.OptionBean bean, View v) {
        if (clickListener != null) {
            // The position is read at click time rather than bind time, and clicks on an item with
            // no adapter position are dropped.
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                clickListener.onOptionTabClick(bean, position);
            }
        }
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public AIGenerateOptionTabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ai_generate_option_tab, parent, false);
        return new AIGenerateOptionTabViewHolder(view);
    }

    /**
     * Adds to the current selection without clearing it, so several tabs can be selected. A null
     * value changes nothing but still rebinds.
     */
    public void selectValue(String value) {
        if (value != null) {
            selectedValues.add(value);
        }
        notifyDataSetChanged();
    }

    public ArrayList<String> getSelectedValues() {
        // Returns a copy, so callers cannot change the adapter's selection through it.
        return new ArrayList<>(selectedValues);
    }

    @Override
    public void onBindViewHolder(@NonNull AIGenerateOptionTabViewHolder holder, int position) {
        AIGenerateImageOptions.OptionBean bean = options.get(position);
        // A null is never added to the set, so a bean with a null value is never shown selected.
        boolean selected = selectedValues.contains(bean.getValue());
        holder.getTextView().setText(bean.getCaption());
        holder.getTextView().setSelected(selected);
        holder.getTextView().setTextColor(holder.itemView.getResources().getColor(selected ? R.color.red_ff5565 : R.color.color_333333));
        holder.itemView.setOnClickListener(v -> onItemClick(holder, bean, v));

    }

    /**
     * Replaces the whole selection with one value; passing null clears it.
     */
    public void setSingleSelection(String value) {
        selectedValues.clear();
        if (value != null) {
            selectedValues.add(value);
        }
        notifyDataSetChanged();
    }

    public void setOptions(ArrayList<AIGenerateImageOptions.OptionBean> options) {
        // Replaces the option list but keeps the selection, so a new option whose value is still
        // selected shows as selected.
        ArrayList<AIGenerateImageOptions.OptionBean> snapshot = new ArrayList<>(options);
        this.options.clear();
        this.options.addAll(snapshot);
        notifyDataSetChanged();
    }

    /**
     * Removes the value if selected, otherwise adds it. Null is ignored without a rebind.
     */
    public void toggleSelection(String value) {
        if (value == null) {
            return;
        }
        if (selectedValues.contains(value)) {
            selectedValues.remove(value);
        } else {
            selectedValues.add(value);
        }
        notifyDataSetChanged();
    }
}
