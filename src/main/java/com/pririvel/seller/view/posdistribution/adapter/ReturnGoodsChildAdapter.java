/*
 * Shows a list of after-sale code records as RecyclerView rows, each with a code, a price, an
 * optional quantity, a price-change marker and a checkbox. Clicking a checkbox writes its state
 * back into the shared list and then notifies the registered listener with the row position. The
 * list passed to the constructor is held by reference, so the caller sees the same checked flags.
 * Long-pressing a code copies it to the clipboard.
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
import com.pririvel.seller.model.AfterSaleListModel;
import com.pririvel.seller.tools.ToolUtils;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class ReturnGoodsChildAdapter extends RecyclerView.Adapter<ReturnGoodsChildAdapter.MyViewHolder> {

    private Context context;
    /**
     * The empty list is replaced by the constructor argument, which is stored as given rather than
     * copied.
     */
    private List<AfterSaleListModel.RecordsBean.AfterSaleCodeListBean> afterSaleCodes = new ArrayList<>();
    /**
     * A checkbox click calls this without a null check, so it has to be registered through
     * setOnItemClickListener before rows can be clicked.
     */
    private ReturnGoodsChildAdapter.OnItemClickListener itemClickListener;
    private MyViewHolder viewHolder;

    public ReturnGoodsChildAdapter(Context context, List<AfterSaleListModel.RecordsBean.AfterSaleCodeListBean> afterSaleCodes) {
        this.context = context;
        this.afterSaleCodes = afterSaleCodes;
    }

    @Override
    public int getItemCount() {
        return afterSaleCodes.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Refund type 1 or an empty type shows the unique-code label and hides the quantity. Type
        // 2 shows the outbound-order label and a quantity, so num 3 displays as "× 3". Any other
        // type leaves these views as the layout or an earlier bind left them.
        if (ToolUtils.isNullOrEmpty("" + afterSaleCodes.get(position).getRefundType()) || afterSaleCodes.get(position).getRefundType() == Integer.valueOf(1)) {
            holder.nameView.setText("唯一码:");
            holder.numView.setVisibility(View.GONE);
        }
        if (afterSaleCodes.get(position).getRefundType() == Integer.valueOf(2)) {
            holder.nameView.setText("出库单:");
            holder.numView.setText("× " + afterSaleCodes.get(position).getNum());
            holder.numView.setVisibility(View.VISIBLE);
        }

        // A flag of 1 shows the price-change marker, and any other value hides it.
        if (afterSaleCodes.get(position).getChangeRefundPriceFlag() == 1) {
            holder.changePriceStatusView.setVisibility(View.VISIBLE);
        } else {
            holder.changePriceStatusView.setVisibility(View.GONE);
        }


        holder.codeView.setText("" + afterSaleCodes.get(position).getAfterSaleCode());
        // Returning true consumes the long press, so no click follows the copy.
        holder.codeView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Utils.copyToClipboard("" + holder.codeView.getText(), context);
                ToastUtil.showTextToast(context, "复制成功");
                return true;
            }
        });
        // The price is turned into a string, passed to ToolUtils.formatPrice, and prefixed with
        // the currency sign.
        holder.priceView.setText("¥ " + ToolUtils.formatPrice("" + afterSaleCodes.get(position).getAfterSalePrice()));
        // Restores the stored checked state so a re-bound row matches the model.
        holder.checkBox.setChecked(afterSaleCodes.get(position).isChecked());

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is updated before the listener runs, so the listener reads the new
                // state from the list. The bind-time position stays valid because each position
                // has its own view type.
                afterSaleCodes.get(position).setChecked(holder.checkBox.isChecked());
                itemClickListener.onCheckedChanged(position, holder.checkBox.isChecked());
            }
        });

    }

    // Every position gets its own view type, so rows are not recycled into each other.
    @Override
    public int getItemViewType(final int position) {
        return position;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.distribution_return_goods_child_item, parent, false);
        // Only the most recently created holder is kept here. Binding uses the holder that
        // RecyclerView passes in.
        viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    public interface OnItemClickListener {
        /**
         * Receives the row position and the checkbox state after the click.
         */
        void onCheckedChanged(int position, Boolean isChecked);
    }

    public void setOnItemClickListener(ReturnGoodsChildAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Looks up the row's views once, so that binding does not search the layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView numView;
        TextView nameView;
        TextView codeView;
        TextView priceView;
        CheckBox checkBox;
        TextView changePriceStatusView;

        public MyViewHolder(View view) {
            super(view);
            numView = view.findViewById(R.id.tv_num);
            nameView = view.findViewById(R.id.tv_name);
            codeView = view.findViewById(R.id.tv_code);
            priceView = view.findViewById(R.id.tv_price);
            checkBox = view.findViewById(R.id.checkbox_item);
            changePriceStatusView = view.findViewById(R.id.tv_change_price_status);
        }
    }
}
