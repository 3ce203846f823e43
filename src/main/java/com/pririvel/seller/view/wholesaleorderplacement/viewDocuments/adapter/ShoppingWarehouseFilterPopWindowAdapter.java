/*
 * Shows each shipping warehouse name as a toggle tag and keeps track of which are on. Binding sets
 * the name and paints the tag from its flag; a tap flips that flag, repaints the tag and hands the
 * whole flag list to the registered listener. Flags pair with warehouses by index, which the
 * constructor ensures by rebuilding them when the counts differ. resetSelection turns every flag
 * off and rebinds all rows.
 */
package com.pririvel.seller.view.wholesaleorderplacement.viewDocuments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.WarehouseTagModel;

import java.util.ArrayList;

/**
 * The shipping warehouses of the documents filter, each toggled on and off. selectedStates holds
 * one flag per warehouse, by position; a caller's list is kept and changed in place.
 */
public class ShoppingWarehouseFilterPopWindowAdapter extends RecyclerView.Adapter<ShoppingWarehouseFilterPopWindowAdapter.MyViewHolder> {

    private final Context context;
    private final ArrayList<WarehouseTagModel> warehouseList;
    private ArrayList<Boolean> selectedStates;
    private OnItemClickListener itemClickListener;

    public ShoppingWarehouseFilterPopWindowAdapter(Context context, ArrayList<WarehouseTagModel> warehouseList, ArrayList<Boolean> selectedStates) {
        this.context = context;
        // A null warehouse list becomes an empty one, so the adapter shows no rows instead of
        // failing on size().
        this.warehouseList = warehouseList == null ? new ArrayList<>() : warehouseList;
        // A caller's flags are kept only if there is exactly one per warehouse; for example, 3
        // warehouses with 2 flags yields a new list of three false values, and the caller's
        // choices are dropped.
        if (selectedStates == null || selectedStates.size() != this.warehouseList.size()) {
            selectedStates = new ArrayList<>();
            for (int i = 0; i < this.warehouseList.size(); i++) {
                selectedStates.add(false);
            }
        }
        this.selectedStates = selectedStates;
    }

    @Override
    public int getItemCount() {
        return warehouseList.size();
    }

    public ArrayList<Boolean> getSelectedStates() {
        return selectedStates;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.nameText.setText(warehouseList.get(position).getWarehouseName());
        showState(holder, selectedStates.get(position));
        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click uses the position captured at bind time and reads the flag afresh each
                // time, so repeated taps alternate between on and off.
                boolean selected = !selectedStates.get(position);
                selectedStates.set(position, selected);
                showState(holder, selected);
                if (itemClickListener != null) {
                    // The listener gets the live list rather than a copy, so a kept reference sees
                    // later taps and resets.
                    itemClickListener.onSelectionChanged(selectedStates);
                }
            }
        });
    }

    private void showState(MyViewHolder holder, boolean selected) {
        holder.nameText.setBackground(context.getResources().getDrawable(selected ? R.drawable.bg_radius_border_ff5565_4dp : R.drawable.bg_radius_border_f8f9fa_4dp));
        holder.nameText.setTextColor(context.getResources().getColor(selected ? R.color.red_ff5565 : R.color.gray_999999));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_shopping_warehouse_item, parent, false));
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        MyViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tv);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onSelectionChanged(ArrayList<Boolean> selectedStates);
    }

    /**
     * Unselects every warehouse, in the same list.
     */
    public void resetSelection() {
        for (int i = 0; i < selectedStates.size(); i++) {
            selectedStates.set(i, false);
        }
        // Every row is rebound so that each tag is repainted in the unselected style.
        notifyDataSetChanged();
    }
}
