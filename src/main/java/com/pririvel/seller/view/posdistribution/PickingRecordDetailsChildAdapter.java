/*
 * Binds the source-order rows nested under one picking record item. Each CodeDetail's source code
 * chooses the label put before sourceOrderNo and whether an allocation count is shown. The parent
 * list creates one of these adapters per bound item and copies the item's source onto every detail
 * before handing the list over; getItemCount calls size on that list directly.
 */
package com.pririvel.seller.view.posdistribution;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.PickingRecordDetailModel;

import java.util.List;

public class PickingRecordDetailsChildAdapter extends RecyclerView.Adapter<PickingRecordDetailsChildAdapter.MyViewHolder> {

    private Context context;
    private List<PickingRecordDetailModel.CodeDetail> details;

    private MyViewHolder currentHolder;

    public PickingRecordDetailsChildAdapter(Context context, List<PickingRecordDetailModel.CodeDetail> details) {
        this.context = context;
        this.details = details;
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        PickingRecordDetailModel.CodeDetail detail = details.get(position);

        // Source "1" shows a purchase order number with its count, "2" shows a unique code and
        // clears the count, and "3" shows a POS order number with its count. Any other value
        // leaves both TextViews as the layout inflated them.
        if (TextUtils.equals("1", detail.source)) {
            holder.codeView.setText("采购单号："+detail.sourceOrderNo);
            holder.numView.setText("x"+detail.allocationNum);
        }else if (TextUtils.equals("2", detail.source)) {
            holder.codeView.setText("唯一码："+detail.sourceOrderNo);
            holder.numView.setText("");
        }else if (TextUtils.equals("3", detail.source)) {
            holder.codeView.setText("POS单号："+detail.sourceOrderNo);
            holder.numView.setText("x"+detail.allocationNum);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.picking_record_details_child_item,viewGroup,false);
        currentHolder = new MyViewHolder(view);
        return currentHolder;
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView never hands a
     * holder bound at one position to a different position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    class MyViewHolder extends RecyclerView.ViewHolder{

        /**
         * Looked up once in the constructor from the inflated row; onBindViewHolder only writes
         * text into them.
         */
        TextView codeView;
        TextView numView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            codeView = itemView.findViewById(R.id.tv_code);
            numView = itemView.findViewById(R.id.tv_num);
        }
    }

}
