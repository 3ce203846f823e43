/*
 * Binds payment-method rows with a name, a symbol and an amount. The name's colour depends on
 * highlightMode, which is set from outside through setHighlightMode().
 */
package com.pririvel.seller.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.PayMeth;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;

/**
 * 支付方式的列表适配器
 *
 */
public class PayMethAdapter extends RecyclerViewBaseAdapter<PayMeth, SimpleViewHolder> {


    /**
     * Starts at -1, which falls into the case where every name is red. Only the value 1 turns on
     * the per-code colours.
     */
    int highlightMode=-1;//绿色高亮的模式,1,根据code的值来决定颜色，其他值所有的都显示红色

    @Override
    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_paymeth, null));
    }

    @Override
    protected void bindData(SimpleViewHolder holder, PayMeth item, int position) {
        TextView text_name = holder.itemView.findViewById(R.id.tv_title);
        TextView symbol=holder.itemView.findViewById(R.id.tv_symbol);
        TextView tv_amount = holder.itemView.findViewById(R.id.tv_amount);

        if (highlightMode == 1) {
            // In mode 1, codes equal to "deduction" or "offline" stay red and every other code,
            // null included, is green.
            if (StringUtil.equals("deduction", item.code) || StringUtil.equals("offline", item.code)) {
                text_name.setTextColor(Color.parseColor("#EE1B1B"));
            } else {
                text_name.setTextColor(Color.parseColor("#00BC75"));
            }
        } else {
            text_name.setTextColor(Color.parseColor("#EE1B1B"));
        }
        text_name.setText(item.getPayName());
        // The symbol is shown only when the method has a non-empty code.
        symbol.setVisibility(TextUtils.isEmpty(item.getCode())?View.GONE:View.VISIBLE);
        tv_amount.setText(item.getAmount());
    }

    /**
     * No redraw is triggered here, so rows already bound keep their colours until they are bound
     * again.
     */
    public void setHighlightMode(int highlightMode) {
        this.highlightMode = highlightMode;
    }

}
