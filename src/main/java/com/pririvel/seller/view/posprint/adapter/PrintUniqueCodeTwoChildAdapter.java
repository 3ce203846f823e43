/*
 * Lists one entry's unique codes as checkable rows, each showing the code, a print-status marker
 * and a price-change label; a long press on a code copies it to the clipboard. Checking a row
 * writes the state into the shared model element and then reports the row index through
 * OnItemClickListener, which PrintUniqueCodeChildAdapter sets right after creating this adapter.
 */
package com.pririvel.seller.view.posprint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.PurchasePrintModel;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.Utils;

import java.util.List;

/**
 * 唯一码
 */
public class PrintUniqueCodeTwoChildAdapter extends RecyclerView.Adapter<PrintUniqueCodeTwoChildAdapter.MyViewHolder> {
    private Context context;
    private List<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean> items;
    private PrintUniqueCodeTwoChildAdapter.MyViewHolder lastHolder;
    private OnItemClickListener onItemClickListener;
    public PrintUniqueCodeTwoChildAdapter(Context context, List<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // A null code shows as "唯一码:null" through string concatenation.
        holder.codeText.setText("唯一码:"+items.get(position).getSourceOrderNo());
        // Only pushStatus 1 shows the marker; INVISIBLE still takes up its space, so the row
        // layout does not move between states.
        if(items.get(position).getPushStatus() == 1){
            holder.printStatusText.setVisibility(View.VISIBLE);
        }else{
            holder.printStatusText.setVisibility(View.INVISIBLE);
        }

        // Flag 1 shows "已改价" (price changed), 2 shows "改价中" (price change in progress); any other
        // value removes the label with GONE.
        if(items.get(position).getChangePurchasePriceFlag() == 1){
            holder.changePriceStatusText.setVisibility(View.VISIBLE);
            holder.changePriceStatusText.setText("已改价");
        }else if(items.get(position).getChangePurchasePriceFlag() == 2){
            holder.changePriceStatusText.setVisibility(View.VISIBLE);
            holder.changePriceStatusText.setText("改价中");
        }else{
            holder.changePriceStatusText.setVisibility(View.GONE);
        }

        // State is restored before the click listener is set, and clicks rather than check changes
        // are observed, so restoring it reports nothing.
        holder.checkBox.setChecked(items.get(position).isChecked());

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                items.get(position).setChecked(holder.checkBox.isChecked());
                // The listener is called without a null check, so setOnItemClickListener must be
                // called before any row can be clicked.
                onItemClickListener.onCheckedChanged(position,holder.checkBox.isChecked());
            }
        });
        holder.codeText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The code is read from the element at the moment of the long press, not when the
                // row was bound.
                Utils.copyToClipboard(items.get(position).getSourceOrderNo()+"",context);
                ToastUtil.showTextToastAsync(context,"复制成功");
                return true;
            }
        });

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_uniquecode_two_child_item, parent, false);
        // lastHolder keeps the most recently created holder.
        lastHolder = new MyViewHolder(view);
        return lastHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView changePriceStatusText,codeText,printStatusText;
        CheckBox checkBox;

        public MyViewHolder(View itemView) {
            super(itemView);
            changePriceStatusText = itemView.findViewById(R.id.tv_change_price_status);
            codeText = itemView.findViewById(R.id.tv_code);
            printStatusText = itemView.findViewById(R.id.tv_print_status);
            checkBox = itemView.findViewById(R.id.checkbox_item);
        }
    }

    public interface OnItemClickListener{
        /**
         * pos is the index into this adapter's list of codes.
         */
        void onCheckedChanged(int pos,Boolean isChecked);
    }
    public void setOnItemClickListener(PrintUniqueCodeTwoChildAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
