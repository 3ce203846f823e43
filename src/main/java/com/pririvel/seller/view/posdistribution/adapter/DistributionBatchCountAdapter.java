/*
 * Shows batch codes as selectable chips in a RecyclerView, each labelled with its code and its
 * count in brackets, and reports taps by position. The adapter keeps the caller's list by
 * reference and only reads each model's isClick flag to choose the style. So whoever handles
 * onItemClick must change those flags and refresh the adapter before a new selection shows. The
 * listener is optional and is looked up when a tap happens, so it can be set before or after
 * binding.
 */
package com.pririvel.seller.view.posdistribution.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.BatchCountModel;

import java.util.ArrayList;

/**
 * 批次码分配
 */
public class DistributionBatchCountAdapter extends RecyclerView.Adapter<DistributionBatchCountAdapter.MyViewHolder> {
    /**
     * Used only to look up colour and drawable resources while binding.
     */
    private Context context;
    private MyViewHolder lastViewHolder;
    /**
     * The caller's list itself, not a copy; changes the caller makes appear after the next
     * refresh.
     */
    private ArrayList<BatchCountModel> batchCounts;


    //构造方法
    public DistributionBatchCountAdapter(Context context, ArrayList<BatchCountModel> batchCounts) {
        this.context = context;
        this.batchCounts=batchCounts;

    }

    @Override
    public int getItemCount() {
        return batchCounts.size();
    }


    @Override
    public int getItemViewType(int position) {

        // Returning the position gives every row its own view type, so a holder is only reused for
        // the same position.
        return position;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        //文本
        holder.contentView.setText(batchCounts.get(position).getBatchCode()+"("+ batchCounts.get(position).getBatchCount()+")");

        // Both branches set colour and background, so a chip that was selected before is fully
        // reset when its flag is cleared.
        if (batchCounts.get(position).isClick()) {//选中
            holder.contentView.setTextColor(context.getResources().getColor(R.color.color_FF5564));
            holder.contentView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_24dp));
        } else {
            holder.contentView.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.contentView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_24dp));
        }

        // The listener is read when the tap happens, while position is the value captured at bind
        // time.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick( position);
                }
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_batchcount_type, parent, false);
        lastViewHolder = new MyViewHolder(view);
        return lastViewHolder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView contentView;


        public MyViewHolder(View view) {
            super(view);
            contentView = view.findViewById(R.id.tv_content);
        }
    }

    /**
     * Null until setOnItemClickListener is called; taps do nothing while it is null.
     */
    private DistributionBatchCountAdapter.OnItemClickListener itemClickListener;


    public interface OnItemClickListener {

        /**
         * pos is the chip's adapter position, e.g. 2 for the third batch in the list.
         */
        void onItemClick(int pos);


    }

    public void setOnItemClickListener(DistributionBatchCountAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }



}
