/*
 * Shows one row per sub-distribution, with a customer name and account, five quantity counters and
 * an amount panel. The amount panel shows only when at least one of four amounts is non-zero.
 * Inside the panel, each amount field is visible only when its own value is non-zero. The caller
 * decides once, at construction, whether every row shows the departure-time and call-car area. A
 * tap on a whole row is passed to the listener with the tapped view and its position.
 */
package com.pririvel.seller.view.posdistribution.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.SubAppDistributionVOModel;
import com.pririvel.seller.tools.ToolUtils;

import java.util.ArrayList;

public class DistributionChildAdapter extends RecyclerView.Adapter<DistributionChildAdapter.MyViewHolder> {
    private MyViewHolder lastViewHolder;
    private Context context;
    private ArrayList<SubAppDistributionVOModel> subDistributions ;
    /**
     * Fixed at construction with no setter, so changing it needs a new adapter.
     */
    private boolean showCallCarLayout = false;



    //构造方法
    public DistributionChildAdapter(Context context, ArrayList<SubAppDistributionVOModel> subDistributions,boolean showCallCarLayout) {
        this.context = context;
        this.subDistributions=subDistributions;
        this.showCallCarLayout = showCallCarLayout;

    }

    @Override
    public int getItemCount() {
        return subDistributions.size();
    }


    @Override
    public int getItemViewType(int position) {

        return position;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Prefers the invoice name and falls back to the ERP customer account when ToolUtils
        // reports the name empty. The account is also shown in brackets on the next line, so it
        // can appear twice.
        holder.nameView.setText(!ToolUtils.isNullOrEmpty(subDistributions.get(position).getInvoiceName())?subDistributions.get(position).getInvoiceName():subDistributions.get(position).getErpCustomerAccount());
        holder.noView.setText("("+subDistributions.get(position).getErpCustomerAccount()+")");

        // Visibility is set in both branches on every bind, so a row never keeps an earlier state.
        if (showCallCarLayout) {//是否显示出发时间 召车按钮
            holder.departureLayout.setVisibility(View.VISIBLE);
        } else {
            holder.departureLayout.setVisibility(View.GONE);
        }

        // Each counter is made into text with +"" before the check, so a present value is shown as
        // it is. For example, 12 shows as 12, and "0" is written only when ToolUtils treats that
        // text as empty.
        if (!ToolUtils.isNullOrEmpty(subDistributions.get(position).getNoDistributionNum() + "")) {
            holder.toBeMatchedNumView.setText(subDistributions.get(position).getNoDistributionNum() + "");
        } else {
            holder.toBeMatchedNumView.setText("0");
        }

        // The returned, executing, cancelled and allocated counters follow the same rule as the
        // pending counter above.
        if (!ToolUtils.isNullOrEmpty(subDistributions.get(position).getRefundNum() + "")) {
            holder.returnNumView.setText(subDistributions.get(position).getRefundNum() + "");
        } else {
            holder.returnNumView.setText("0");
        }

        if (!ToolUtils.isNullOrEmpty(subDistributions.get(position).getExpNum() + "")) {
            holder.execNumView.setText(subDistributions.get(position).getExpNum() + "");
        } else {
            holder.execNumView.setText("0");
        }

        if (!ToolUtils.isNullOrEmpty(subDistributions.get(position).getCancelNum() + "")) {
            holder.cancelNumView.setText(subDistributions.get(position).getCancelNum() + "");
        } else {
            holder.cancelNumView.setText("0");
        }

        if (!ToolUtils.isNullOrEmpty(subDistributions.get(position).getDistributionNum() + "")) {
            holder.hasNumView.setText(subDistributions.get(position).getDistributionNum() + "");
        } else {
            holder.hasNumView.setText("0");
        }

        // The panel shows if any of the pending, returned, executing or allocated amounts is
        // non-zero by ToolUtils.isNonZero. For example, amounts 0, 0, 5, 0 show the panel with
        // only the executing amount visible.
        if (ToolUtils.isNonZero(subDistributions.get(position).getUnDistributionAmount()) ||
                ToolUtils.isNonZero(subDistributions.get(position).getRefundAmount()) ||
                ToolUtils.isNonZero(subDistributions.get(position).getExpAmount()) ||
                ToolUtils.isNonZero(subDistributions.get(position).getDistributionAmount())) {

            holder.amountLayout.setVisibility(View.VISIBLE);

            if (ToolUtils.isNonZero(subDistributions.get(position).getDistributionAmount())) {
                holder.hasAmountView.setVisibility(View.VISIBLE);
                holder.hasAmountView.setText(subDistributions.get(position).getDistributionAmount()+"");//已分配
            } else {
                // INVISIBLE rather than GONE keeps the empty field's space, so the remaining
                // amounts stay in their columns.
                holder.hasAmountView.setVisibility(View.INVISIBLE);
            }

            if (ToolUtils.isNonZero(subDistributions.get(position).getExpAmount())) {
                holder.execAmountView.setVisibility(View.VISIBLE);;
                holder.execAmountView.setText(subDistributions.get(position).getExpAmount()+"");//执行中
            } else {
                holder.execAmountView.setVisibility(View.INVISIBLE);
            }

            if (ToolUtils.isNonZero(subDistributions.get(position).getRefundAmount())) {
                holder.returnAmountView.setVisibility(View.VISIBLE);
                holder.returnAmountView.setText(subDistributions.get(position).getRefundAmount()+"");//已回仓
            } else {
                holder.returnAmountView.setVisibility(View.INVISIBLE);
            }

            // The cancelled amount is hidden on every row whatever the data, though the cancelled
            // counter above is still shown.
            holder.cancelAmountView.setVisibility(View.INVISIBLE);

            if (ToolUtils.isNonZero(subDistributions.get(position).getUnDistributionAmount())) {
                holder.toBeMatchedAmountView.setVisibility(View.VISIBLE);
                holder.toBeMatchedAmountView.setText(subDistributions.get(position).getUnDistributionAmount()+"");//待匹配
            } else {
                holder.toBeMatchedAmountView.setVisibility(View.INVISIBLE);
            }

        } else {
            // GONE removes the whole panel, so rows whose four amounts are all zero are shorter.
            holder.amountLayout.setVisibility(View.GONE);
        }

        // The whole row is clickable; the listener is read at tap time, and the position is the
        // one captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {
        // Every view type uses the same layout, so the per-position view types only limit which
        // holder is reused.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.distribution_item2_child_item, parent, false);
        lastViewHolder = new MyViewHolder(view);
        return lastViewHolder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout departureLayout;//出发时间 召车按钮布局视图
        TextView nameView;//名称
        TextView noView;//编号

        LinearLayout amountLayout;//金额布局视图
        TextView hasNumView;//已分配
        TextView execNumView;//进行中
        TextView returnNumView;//已回仓
        TextView toBeMatchedNumView;//待分配
        TextView cancelNumView;//已取消


        TextView hasAmountView;//已分配
        TextView execAmountView;//进行中
        TextView returnAmountView;//已回仓
        TextView toBeMatchedAmountView;//待分配
        TextView cancelAmountView;//已取消

        public MyViewHolder(View view) {
            super(view);
            noView = view.findViewById(R.id.tv_no);
            nameView = view.findViewById(R.id.tv_name);

            departureLayout = view.findViewById(R.id.ll_departure_and_call_car);//出发时间 召车按钮布局视图

            toBeMatchedNumView = view.findViewById(R.id.tv_to_be_matched_allocation_num);
            returnNumView = view.findViewById(R.id.tv_return_allocation_num);
            cancelNumView = view.findViewById(R.id.tv_cancel_allocation_num);
            hasNumView = view.findViewById(R.id.tv_has_allocation_num);
            execNumView = view.findViewById(R.id.tv_exec_allocation_num);


            toBeMatchedAmountView = view.findViewById(R.id.tv_to_be_matched_allocation_amount);
            execAmountView = view.findViewById(R.id.tv_exec_allocation_amount);
            returnAmountView = view.findViewById(R.id.tv_return_allocation_amount);
            cancelAmountView = view.findViewById(R.id.tv_cancel_allocation_amount);
            hasAmountView = view.findViewById(R.id.tv_has_allocation_amount);


            // Shown or removed as a whole by onBindViewHolder according to the four amounts.
            amountLayout = view.findViewById(R.id.ll_amount);
        }
    }

    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private DistributionChildAdapter.OnItemClickListener itemClickListener;


    public interface OnItemClickListener {

        /**
         * v is the tapped row's root view and pos its position at bind time.
         */
        void onItemClick( View v, int pos);

    }

    public void setOnItemClickListener(DistributionChildAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }


}
