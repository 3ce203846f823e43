/*
 * Renders each payment string of a sales slip as one styled line: the amount in blue, followed by
 * the payment name in parentheses in dark grey.
 */
package com.pririvel.seller.view.wholesaleorderplacement.viewDocuments.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.tools.ToolUtils;

import java.util.List;

public class SalesSlipPayItemAdapter extends RecyclerView.Adapter<SalesSlipPayItemAdapter.MyViewHolder> {

    private Context context;
    private List<String> payList;

    private MyViewHolder lastViewHolder;

    public SalesSlipPayItemAdapter(Context context, List<String> payList) {
        this.context = context;
        this.payList = payList;
    }

    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return payList.size();
    }

    @Override
    public void onBindViewHolder(SalesSlipPayItemAdapter.MyViewHolder holder, int position) {
        // 每项形如 "名称:符号金额"，冒号后去掉首个字符作为金额，冒号前作为说明
        String htmlContent = "<font color='#4A94FD'>¥" + ToolUtils.formatPrice(payList.get(position).split(":")[1].trim().substring(1)) + "</font><font color='#333333'> (" + payList.get(position).split(":")[0] + ") </font>";
        // Example: "Cash: ¥120.5" splits into "Cash" and " ¥120.5", and trim plus substring(1)
        // leave "120.5", which is shown after a blue ¥ and followed by " (Cash) ". An entry with
        // no colon or nothing after it throws, and text after a second colon is dropped.
        // Html.fromHtml turns the font tags into coloured spans.
        holder.payDetailText.setText(Html.fromHtml(htmlContent));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_sales_slip_item2, parent, false);
        lastViewHolder = new MyViewHolder(inflate);
        return lastViewHolder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView payDetailText;

        public MyViewHolder(View view) {
            super(view);
            payDetailText = view.findViewById(R.id.tv_pay_detail);
        }
    }
}
