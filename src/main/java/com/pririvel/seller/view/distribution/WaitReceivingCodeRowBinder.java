/*
 * Adapter for the innermost level of the receiving list: one row per unique code of a customer
 * order, showing the code text, a printed marker and a selection icon. Each bind attaches a fresh
 * long-press copy listener and a fresh selection listener that hold this binder, so they can reach
 * the order model and, through parent, the outer list.
 */
package com.pririvel.seller.view.distribution;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.StoreTakeGoodsDetailModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

class WaitReceivingCodeRowBinder extends RecyclerViewBaseAdapter<StoreTakeGoodsDetailModel.UniqueCodeListModel, SimpleViewHolder> {
    /**
     * The detail binder that built this adapter; listeners follow parent.parent.listView from it.
     */
    final WaitReceivingDetailRowBinder parent;
    final StoreTakeGoodsDetailModel detail;

    WaitReceivingCodeRowBinder(WaitReceivingDetailRowBinder parent, StoreTakeGoodsDetailModel detail) {
        this.parent=parent;
        this.detail=detail;
    }
    @Override
    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.wait_receiving_code_list_view, null));
    }

    @Override
    protected void bindData(SimpleViewHolder holder, StoreTakeGoodsDetailModel.UniqueCodeListModel uniqueCodeListModel, int position) {
        TextView goods_tv = holder.itemView.findViewById(R.id.tv_goods_code);
        TextView tv_printer_status = holder.itemView.findViewById(R.id.tv_printer_status);
        // The printed marker shows only for printState 1; any other value hides it.
        tv_printer_status.setVisibility(uniqueCodeListModel.getPrintState() == 1 ? View.VISIBLE : View.GONE);
        goods_tv.setText("商品唯一码：" + uniqueCodeListModel.getUniqueCode());
        ImageView selector_code = holder.itemView.findViewById(R.id.selector_code);
        goods_tv.setOnLongClickListener(new WaitReceivingCodeCopyListener(this, uniqueCodeListModel));
        // A checked order forces each code it binds to selected. A cleared order flag leaves code
        // flags as they are, so unselecting is done by the check listeners rather than here.
        if(detail.isOrderCheck()){
            uniqueCodeListModel.setSelectCode(true);
        }
        if (uniqueCodeListModel.isSelectCode()) {
            selector_code.setImageResource(R.mipmap.wait_receiving_pitch_on_icon);
        } else {
            selector_code.setImageResource(R.mipmap.wait_receivingunselected_icon);
        }
        selector_code.setOnClickListener(new WaitReceivingCodeCheckListener(this, uniqueCodeListModel));
    }
}
