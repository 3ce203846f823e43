/*
 * Renders a checkable list of unique-code entries, one per source order number, each with a print
 * marker and a price-change label. The caller's list is kept by reference, so checked flags
 * written here are visible in that same list. A checkbox click first stores the new state in the
 * entry and then calls the listener from setOnItemClickListener. That listener is called without a
 * null check, so it must be set before rows can be tapped. A long press on the code copies it to
 * the clipboard and shows a toast.
 */
package com.pririvel.seller.view.posdistribution.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.UniqueCodePageListModel;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.Utils;

import java.util.List;

/**
 * Function: 唯一码列表adapter
 */
public class GoodsUniqueCodeTwoChildAdapter extends RecyclerView.Adapter<GoodsUniqueCodeTwoChildAdapter.MyViewHolder>{

    private OnItemClickListener itemClickListener;

    private Context context;
    private List<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean> dataList;

    private MyViewHolder currentViewHolder;

    int mode = 0;

    public GoodsUniqueCodeTwoChildAdapter(Context context, List<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean> dataList, int mode){
        this.context = context;
        this.dataList = dataList;
        this.mode = mode;
    }
    /**
     * Returning the position gives every row its own view type, so RecyclerView reuses a holder
     * only for the same position. onCreateViewHolder ignores the type and inflates one layout for
     * all rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public GoodsUniqueCodeTwoChildAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(
                parent.getContext()).inflate(R.layout.goods_uniquecode_two_child_item, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        currentViewHolder = vh;

        return vh;
    }

    @Override
    public void onBindViewHolder(final GoodsUniqueCodeTwoChildAdapter.MyViewHolder holder, final int position) {

        holder.codeView.setText("唯一码:" + dataList.get(position).getSourceOrderNo());
        // pushStatus 1 shows the print marker. Any other value uses INVISIBLE rather than GONE, so
        // the marker keeps its space and the other row columns do not shift.
        if (dataList.get(position).getPushStatus() == 1) {
            holder.printStatusView.setVisibility(View.VISIBLE);
        } else {
            holder.printStatusView.setVisibility(View.INVISIBLE);
        }

        // Flag 1 shows "已改价", flag 2 shows "改价中", and any other value removes the label from the
        // layout. The text is set in both visible branches so a reused label never keeps old text.
        if (dataList.get(position).getChangePurchasePriceFlag() == 1) {
            holder.changePriceStatusView.setVisibility(View.VISIBLE);
            holder.changePriceStatusView.setText("已改价");
        } else if (dataList.get(position).getChangePurchasePriceFlag() == 2) {
            holder.changePriceStatusView.setVisibility(View.VISIBLE);
            holder.changePriceStatusView.setText("改价中");
        }else {
            holder.changePriceStatusView.setVisibility(View.GONE);
        }

        // The check state is restored from the model on each bind, so a rebound row shows the
        // stored flag and not the state left in the reused view.
        holder.checkBox.setChecked(dataList.get(position).isChecked());
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The model is updated before the listener runs, so the listener already sees the
                // new flag. The position is the one captured at bind time.
                dataList.get(position).setChecked(holder.checkBox.isChecked());
                itemClickListener.onItemCheckChanged(position,holder.checkBox.isChecked());
            }
        });

        holder.codeView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The empty-string concatenation turns a null order number into the text "null"
                // before it is copied.
                Utils.copyToClipboard(""+dataList.get(position).getSourceOrderNo(),context);
                ToastUtil.showTextToastAsync(context,"复制成功");
                return true;
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView changePriceStatusView;
        TextView codeView;
        TextView printStatusView;
        CheckBox checkBox;

        public MyViewHolder(View itemView) {
            super(itemView);
            changePriceStatusView = itemView.findViewById(R.id.tv_change_price_status);
            codeView = itemView.findViewById(R.id.tv_code);
            printStatusView = itemView.findViewById(R.id.tv_print_status);
            checkBox = itemView.findViewById(R.id.checkbox_item);
        }
    }

    /**
     * Called after each checkbox click with the bound row's position and its new checked state.
     */
    public interface OnItemClickListener{
        void onItemCheckChanged(int pos, Boolean isCheck);
    }
}
