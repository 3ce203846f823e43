/*
 * Drives the customer tag chips in a filter popup, where the user can toggle up to maxSelectCount
 * tags. One Boolean per tag in selectedStates records the choice, and selectedCount mirrors how
 * many are true. The constructor either builds an all-false list or adopts the caller's list and
 * counts its true entries. A tap flips the flag, recolours the chip directly and reports the live
 * list through OnItemClickListener, while resetSelection clears everything and rebinds.
 */
package com.pririvel.seller.view.wholesaleorderplacement.viewDocuments.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.CustomerTagModel;
import com.pririvel.seller.tools.ToolUtils;
import com.jalrator.android.framework.util.ToastUtil;

import java.util.ArrayList;

public class CustomerLabelFilterPopWindowAdapter extends RecyclerView.Adapter<CustomerLabelFilterPopWindowAdapter.MyViewHolder> {

    private ArrayList<CustomerTagModel> tagList;
    private Context context;

    /**
     * Static, so the limit is shared by every instance of this adapter; the toast text shown at
     * the limit is a fixed string.
     */
    public static int maxSelectCount = 5; // 默认最大选择5条

    /**
     * Indexed like tagList: onBindViewHolder and the click handler read it with get(position), so
     * it needs an entry for every tag position.
     */
    private ArrayList<Boolean> selectedStates = new ArrayList<>(); // 选择状态列表

    private MyViewHolder lastViewHolder;
    /**
     * Count of true entries in selectedStates, kept in step by the click handler and
     * resetSelection and checked against maxSelectCount before a new selection.
     */
    public int selectedCount = 0;

    public CustomerLabelFilterPopWindowAdapter(Context context, ArrayList<CustomerTagModel> tagList, ArrayList<Boolean> selectedStates) {
        this.context = context;
        this.tagList = tagList;
        // 未传入选择状态时，所有项默认未选中；否则沿用传入的状态并统计已选个数
        if(ToolUtils.isNullOrEmpty(selectedStates + "")){
            for (int i = 0; i < tagList.size(); i++) {
                selectedCount = 0;
                this.selectedStates.add(false);
            }
        }else {
            // The caller's list is kept as the same object, so later taps and resetSelection
            // change it too; for example, states [true, false, true] start selectedCount at 2.
            this.selectedStates = selectedStates;
            for (int i = 0; i < this.selectedStates.size(); i++) {
                if(this.selectedStates.get(i)){
                    selectedCount++;
                }
            }
        }
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView only reuses a
     * holder for the position it was created for.
     */
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return tagList.size();
    }

    public ArrayList<Boolean> getSelectedStates() {
        return selectedStates;
    }

    @Override
    public void onBindViewHolder(CustomerLabelFilterPopWindowAdapter.MyViewHolder holder, int position) {
        // 根据选择状态设置背景和颜色
        if (!ToolUtils.isNullOrEmpty(selectedStates + "") && selectedStates.get(position)) {
            holder.tagText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_ff5565_4dp));
            holder.tagText.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        } else {
            holder.tagText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
            holder.tagText.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }

        if(!ToolUtils.isNullOrEmpty(tagList.get(position).getTagName())){
            holder.tagText.setText(tagList.get(position).getTagName());
        }

        // 设置点击事件
        holder.tagText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler uses the position captured at this bind. With no listener set, a tap
                // changes neither flags nor colours.
                if (itemClickListener != null) {
                    if (selectedStates.get(position)) {
                        // 当前项被选中，取消选择
                        selectedCount--;
                        Log.e("已选择个数", selectedCount + "");
                        selectedStates.set(position, false);
                        holder.tagText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
                        holder.tagText.setTextColor(context.getResources().getColor(R.color.gray_999999));
                    } else {
                        // 当前项未被选中
                        if (selectedCount >= maxSelectCount) {
                            // 已经达到最大选择数量，不允许再选择
                            ToastUtil.showTextToast(context, "最多选中5条数据");
                            // Example: with maxSelectCount 5 and five tags already chosen, tapping
                            // a sixth shows the toast and returns here, leaving the flag unchanged
                            // and skipping the callback.
                            return;
                        }
                        // 选择当前项
                        selectedCount++;
                        Log.e("已选择个数", selectedCount + "");
                        selectedStates.set(position, true);
                        holder.tagText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_ff5565_4dp));
                        holder.tagText.setTextColor(context.getResources().getColor(R.color.red_ff5565));
                    }
                    // 触发外部回调
                    itemClickListener.onSelectionChanged(selectedStates);
                }
            }
        });
    }

    @Override
    public CustomerLabelFilterPopWindowAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.activity_shopping_warehouse_item, parent, false);
        lastViewHolder = new CustomerLabelFilterPopWindowAdapter.MyViewHolder(inflate);
        return lastViewHolder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tagText;

        public MyViewHolder(View view) {
            super(view);
            tagText = view.findViewById(R.id.tv);
        }
    }

    // **************************************** 接口回调部分 *************************************************** //

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the adapter's own selectedStates list, not a copy, after each accepted toggle.
         */
        void onSelectionChanged(ArrayList<Boolean> selectedStates);
    }

    // 重置选择状态
    public void resetSelection() {
        // With tags present the list is cleared in place, so a list handed in through the
        // constructor is emptied and refilled with one false per tag; otherwise a new empty list
        // replaces it.
        if(tagList != null){
            selectedStates.clear();
            for (int i = 0; i < tagList.size(); i++) {
                selectedStates.add(false);
            }
        }else {
            selectedStates = new ArrayList<>();
        }
        selectedCount = 0;

        // Rebinds every row so chips drawn as selected switch back to the unselected background
        // and grey text.
        notifyDataSetChanged();
    }
}
