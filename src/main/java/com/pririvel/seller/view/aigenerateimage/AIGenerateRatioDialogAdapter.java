/*
 * Lists ratio options with at most one selected value, matched with equals, and shows it in red
 * while the others are gray. Taps only report the option and its position to the listener; the
 * highlight changes only when a caller passes a value to setSelectedValue, which rebinds every
 * row.
 */
package com.pririvel.seller.view.aigenerateimage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.AIGenerateImageOptions;

import java.util.ArrayList;

public class AIGenerateRatioDialogAdapter extends RecyclerView.Adapter<AIGenerateRatioDialogAdapter.RatioViewHolder> {
    private final ArrayList<AIGenerateImageOptions.OptionBean> options = new ArrayList<>();
    private final OnAIGenerateOptionTabClickListener clickListener;
    private String selectedValue;

    public AIGenerateRatioDialogAdapter(ArrayList<AIGenerateImageOptions.OptionBean> options,
                                        OnAIGenerateOptionTabClickListener clickListener) {
        // A null list leaves the adapter empty.
        if (options != null) {
            this.options.addAll(options);
        }
        this.clickListener = clickListener;
    }

    private void onItemClick(RatioViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        // The option is looked up by the position at click time, and clicks on an item with no
        // adapter position or with no listener are dropped.
        if (position != RecyclerView.NO_POSITION && clickListener != null) {
            clickListener.onOptionTabClick(options.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RatioViewHolder holder, int position) {
        AIGenerateImageOptions.OptionBean option = options.get(position);
        // A null option value never matches, and a null selectedValue leaves every row unselected.
        boolean selected = option.getValue() != null && option.getValue().equals(selectedValue);
        holder.textView.setText(option.getCaption());
        holder.textView.setSelected(selected);
        holder.textView.setTextColor(holder.itemView.getResources().getColor(selected ? R.color.red_ff5565 : R.color.gray_999999));
        holder.itemView.setOnClickListener(view -> onItemClick(holder, view));
    }

    @NonNull
    @Override
    public RatioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ai_ratio_option, parent, false);
        return new RatioViewHolder(view);
    }

    /**
     * Rebinds every row, since the previously selected row is not tracked separately.
     */
    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
        notifyDataSetChanged();
    }

    static class RatioViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        RatioViewHolder(@NonNull View itemView) {
            super(itemView);
            // Unlike the tab holder, the text view is found by id inside the item layout.
            textView = itemView.findViewById(R.id.tv_option);
        }
    }
}
