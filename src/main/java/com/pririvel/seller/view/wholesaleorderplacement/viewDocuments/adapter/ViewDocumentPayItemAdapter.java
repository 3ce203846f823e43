/*
 * Shows one text row per string of the given list, in list order, putting each string in as it is
 * with no formatting of its own.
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

/**
 * The payment lines of one document in the documents list, each already formatted as
 * "名称: ¥金额".
 */
public class ViewDocumentPayItemAdapter extends RecyclerView.Adapter<ViewDocumentPayItemAdapter.MyViewHolder> {

    private final Context context;
    private final List<String> payList;

    public ViewDocumentPayItemAdapter(Context context, List<String> payList) {
        this.context = context;
        // The list is held by reference, so changes the caller makes appear on the next bind; it
        // must not be null, since getItemCount calls size() on it.
        this.payList = payList;
    }

    @Override
    public int getItemCount() {
        return payList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.payDetailText.setText(payList.get(position));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_sales_slip_item2, parent, false));
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView payDetailText;

        MyViewHolder(View view) {
            super(view);
            // The text view is looked up once per holder and reused for every row that holder
            // binds.
            payDetailText = view.findViewById(R.id.tv_pay_detail);
        }
    }
}
