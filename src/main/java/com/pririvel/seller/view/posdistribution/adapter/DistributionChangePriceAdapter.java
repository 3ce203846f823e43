/*
 * Shows dropdown options and keeps exactly one of them selected. A tap sets the tapped option's
 * check tag, clears every other tag in the same list, and hands the whole list to the listener.
 * The rows are not redrawn here, so the listener or a later setPullDownTypes call must refresh the
 * display. setPullDownTypes swaps in a new list and rebinds every row.
 */
package com.pririvel.seller.view.posdistribution.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pririvel.seller.R;
import com.pririvel.seller.model.PullDownTypeBean;

import java.util.ArrayList;

public class DistributionChangePriceAdapter extends RecyclerView.Adapter<DistributionChangePriceAdapter.MyViewHolder> {
    private Context context;
    private MyViewHolder lastViewHolder;
    /**
     * Read when binding and rewritten on each tap, so the caller's list is changed in place.
     */
    private ArrayList<PullDownTypeBean> pullDownTypes ;


    //构造方法
    public DistributionChangePriceAdapter(Context context, ArrayList<PullDownTypeBean> pullDownTypes) {
        this.context = context;
        this.pullDownTypes=pullDownTypes;


    }

    @Override
    public int getItemCount() {
        return pullDownTypes.size();
    }


    @Override
    public int getItemViewType(int position) {

        return position;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Appending "" turns the label into a String; a null label appears as the text null.
        holder.contentView.setText(pullDownTypes.get(position).getPullDownTypeStr()+"");

        // Only the text colour marks the selection; the background stays as the layout defines it.
        if (pullDownTypes.get(position).isCheckTag()) {//选中
            holder.contentView.setTextColor(context.getResources().getColor(R.color.color_FF5564));
        } else {
            holder.contentView.setTextColor(context.getResources().getColor(R.color.color_333333));
        }

        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap changes nothing, not even the check tags.
                if (itemClickListener != null) {
                    // Example: with three options and position 1 tapped, the tags become false,
                    // true, false.
                    for (int i = 0; i < pullDownTypes.size(); i++) {
                        pullDownTypes.get(i).setCheckTag(i == position);
                    }

                    Log.e("回传数据源",new Gson().toJson(pullDownTypes));

                    // The adapter's own list object is passed, so the receiver sees the updated
                    // tags and can keep editing them.
                    itemClickListener.onItemSelected(pullDownTypes);

                }
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pull_down_type, parent, false);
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

    private DistributionChangePriceAdapter.OnItemClickListener itemClickListener;


    public interface OnItemClickListener {

        void onItemSelected(ArrayList<PullDownTypeBean> pullDownTypes);


    }

    public void setOnItemClickListener(DistributionChangePriceAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }


    /**
     * 更新数据
     */
    public void setPullDownTypes(ArrayList<PullDownTypeBean> pullDownTypes) {
        // Replaces the list reference; the old list is no longer read or changed.
        this.pullDownTypes = pullDownTypes;
        // Rebinds every row so the new labels and check tags show.
        notifyDataSetChanged();
    }


}
