/*
 * Shows account balances in a popup as a single-choice list, with an "all" entry labeled "全部" and
 * the other rows named through `getAccountName`. One selected index drives the highlight. A row
 * click stores that index, rebinds every row and then tells the listener the position.
 * `getSelectedAccountNo` maps the index to an account number, and it gives null for "all", an
 * empty list or an index out of range. Unlike the tab adapter, the setters here fall back to index
 * 0 rather than to no selection.
 */
package com.pririvel.seller.view.multiaccountbill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.dialog.MultiAccountBalanceCustomPopupWindow;
import com.pririvel.seller.model.MultiAccountModel;
import com.pririvel.seller.view.multiaccountbill.billlist.MultiAccountAccountListView;

import java.util.ArrayList;

public class MultiAccountBalanceCustomAdapter extends RecyclerView.Adapter<MultiAccountBalanceCustomAdapter.VH> {
    private final Context context;
    private ArrayList<MultiAccountModel.BalanceListBean> balances = new ArrayList<>();
    /**
     * Defaults to 0, so the first row counts as selected before `setBalances` is called.
     */
    private int selectedPosition;
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public MultiAccountBalanceCustomAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return balances == null ? 0 : balances.size();
    }

    public String getSelectedAccountNo() {
        if (balances == null || balances.isEmpty()) {
            return null;
        }
        // Needed because `refreshBalances` only checks the upper bound, so an index can outlive a
        // shrink of the list.
        if (selectedPosition < 0 || selectedPosition >= balances.size()) {
            return null;
        }
        MultiAccountModel.BalanceListBean bean = balances.get(selectedPosition);
        if (MultiAccountBalanceCustomPopupWindow.isAllAccount(bean)) {
            return null;
        }
        // A null bean still yields null rather than throwing.
        return bean != null ? bean.getAccountNo() : null;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        MultiAccountModel.BalanceListBean bean = balances.get(position);
        String accountDisplay;
        if (MultiAccountBalanceCustomPopupWindow.isAllAccount(bean)) {
            accountDisplay = "全部";
        } else {
            accountDisplay = MultiAccountAccountListView.getAccountName(bean);
        }
        holder.textView.setText(accountDisplay);

        // Unlike the tab adapter there is no -1 check, so index 0 is highlighted by default.
        if (position == selectedPosition) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.color_FF5564));
            holder.textView.setBackgroundResource(R.drawable.bg_multi_account_balance_popup_item_selected);
        } else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.textView.setBackgroundResource(R.drawable.bg_multi_account_balance_popup_item_unselected);
        }

        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is taken when the click happens, because the bound position may be
                // stale. `NO_POSITION` is ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // The index is stored before notifying, so the listener can call
                // `getSelectedAccountNo` and get the clicked account.
                selectedPosition = adapterPosition;
                notifyDataSetChanged();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(adapterPosition);
                }
            }
        });
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.distribution_custom_count_pop_item, parent, false);
        VH viewHolder = new VH(view);
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    static class VH extends RecyclerView.ViewHolder {
        final TextView textView;

        VH(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_content);
        }
    }

    public void setBalances(ArrayList<MultiAccountModel.BalanceListBean> list, int position) {
        // A null list becomes an empty one. A non-null list is stored without a copy.
        balances = list == null ? new ArrayList<MultiAccountModel.BalanceListBean>() : list;
        selectedPosition = position;
        // Example: with 4 balances and position 7 the index becomes 0. With an empty list it is
        // also 0, which matches no row.
        if (selectedPosition < 0 || selectedPosition >= balances.size()) {
            selectedPosition = 0;
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 用新数据替换选项；保持当前选中的 position，超出新数据范围时回到首项。
     */
    public void refreshBalances(ArrayList<MultiAccountModel.BalanceListBean> newBalances) {
        balances = newBalances == null ? new ArrayList<MultiAccountModel.BalanceListBean>() : newBalances;
        // The selection follows the index, not the account. Example: index 3 with 5 new entries
        // stays 3 even if a different account now sits there, while index 3 with 2 entries resets
        // to 0.
        if (selectedPosition >= balances.size()) {
            selectedPosition = 0;
        }
        notifyDataSetChanged();
    }
}
