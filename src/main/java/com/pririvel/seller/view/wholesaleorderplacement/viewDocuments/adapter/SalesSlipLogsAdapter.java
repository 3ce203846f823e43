/*
 * Shows a slip's log entries as rows, one per map in logList, reading the keys time, type, event,
 * view and name from each map.
 */
package com.pririvel.seller.view.wholesaleorderplacement.viewDocuments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;

import java.util.List;
import java.util.Map;

public class SalesSlipLogsAdapter extends RecyclerView.Adapter<SalesSlipLogsAdapter.MyViewHolder> {

    private Context context;
    private List<Map<String, String>> logList;

    private MyViewHolder lastViewHolder;

    public SalesSlipLogsAdapter(Context context, List<Map<String, String>> logList) {
        this.context = context;
        this.logList = logList;
    }

    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return logList.size();
    }

    @Override
    public void onBindViewHolder(SalesSlipLogsAdapter.MyViewHolder holder, int position) {
        // Concatenating with "" turns a missing value into the text "null" instead of passing null
        // to setText.
        holder.timeText.setText(logList.get(position).get("time") + "");
        // Type and event share one view, joined by a comma: type "edit" and event "price" show as
        // "edit,price", and a missing event shows as "null".
        holder.typeText.setText(logList.get(position).get("type") + "," + logList.get(position).get("event"));
        holder.viewText.setText(logList.get(position).get("view") + "");
        holder.nameText.setText(logList.get(position).get("name") + "");
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.activity_sales_slip_logs_item, parent, false);
        lastViewHolder = new MyViewHolder(inflate);
        return lastViewHolder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView timeText;
        TextView typeText;
        TextView viewText;
        TextView nameText;

        public MyViewHolder(View view) {
            super(view);
            timeText = view.findViewById(R.id.tv_time);
            typeText = view.findViewById(R.id.tv_type);
            viewText = view.findViewById(R.id.tv_view);
            nameText = view.findViewById(R.id.tv_name);
        }
    }
}
