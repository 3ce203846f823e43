/*
 * Shows the tabs of a bill-detail popup as a single-choice list: one entry per store name, plus an
 * "all" entry drawn with a fixed "全部" label. The adapter keeps one selected index, which
 * `setTabs`, `refreshTabs` and row clicks change; every change rebinds all rows so only the chosen
 * row is highlighted. A click stores the new index before the listener runs, so `getSelectedTab`
 * called from the callback already sees it. `getSelectedTab` turns the index back into a tab, and
 * it gives null both for the "all" entry and for no selection.
 */
package com.pririvel.seller.view.multiaccountbill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.dialog.MultiAccountBillDetailUserTabsPopupWindow;
import com.pririvel.seller.model.BillDetailGoodsListModel;
import com.jalrator.android.framework.util.StringUtil;

import java.util.ArrayList;

public class BillDetailUserTabsPopupAdapter extends RecyclerView.Adapter<BillDetailUserTabsPopupAdapter.VH> {
    private final Context context;
    private ArrayList<BillDetailGoodsListModel.PayGoodsDetailTab> tabs = new ArrayList<>();
    /**
     * -1 means nothing is selected. `setTabs` keeps -1 only for an empty list, but `refreshTabs`
     * can leave -1 on a non-empty list when the previous store is not found.
     */
    private int selectedPosition = -1;
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public BillDetailUserTabsPopupAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, although both setters replace null with an empty list.
        return tabs == null ? 0 : tabs.size();
    }

    /** 当前选中的 tab；选中「全部」或未选中时返回 null。 */
    public BillDetailGoodsListModel.PayGoodsDetailTab getSelectedTab() {
        if (tabs == null || tabs.isEmpty()) {
            return null;
        }
        // Covers the -1 that `refreshTabs` may leave, and an index that no longer fits the list.
        if (selectedPosition < 0 || selectedPosition >= tabs.size()) {
            return null;
        }
        BillDetailGoodsListModel.PayGoodsDetailTab tab = tabs.get(selectedPosition);
        if (MultiAccountBillDetailUserTabsPopupWindow.isAllTab(tab)) {
            return null;
        }
        return tab;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        BillDetailGoodsListModel.PayGoodsDetailTab tab = tabs.get(position);
        // `nullToEmpty` turns a null tab or a null store name into an empty label, so a row never
        // shows stale text from a recycled view.
        String displayName = MultiAccountBillDetailUserTabsPopupWindow.isAllTab(tab)
                ? "全部"
                : StringUtil.nullToEmpty(tab != null ? tab.getStoreName() : "");
        holder.textView.setText(displayName);

        // With -1 no row matches, so all rows are drawn unselected.
        boolean isSelected = selectedPosition >= 0 && position == selectedPosition;
        if (isSelected) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.color_FF5564));
            holder.textView.setBackgroundResource(R.drawable.bg_multi_account_balance_popup_item_selected);
        } else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.textView.setBackgroundResource(R.drawable.bg_multi_account_balance_popup_item_unselected);
        }

        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not captured from the bind, because rows can
                // move after binding; `NO_POSITION` means the row is being removed or laid out,
                // and the click is then ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // The whole list is rebound because both the old and the new selected rows must be
                // repainted.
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

    public void setTabs(ArrayList<BillDetailGoodsListModel.PayGoodsDetailTab> list, int position) {
        // The caller's list is stored as given, not copied, so later changes to it appear after
        // the next notify.
        tabs = list == null ? new ArrayList<BillDetailGoodsListModel.PayGoodsDetailTab>() : list;
        selectedPosition = position;
        // Example: with 3 tabs and position 5 the index becomes 0, and with an empty list it
        // becomes -1.
        if (tabs.isEmpty()) {
            selectedPosition = -1;
        } else if (selectedPosition < 0 || selectedPosition >= tabs.size()) {
            selectedPosition = 0;
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 用新数据替换选项。
     * 之前选中「全部」时，若新数据首项仍是「全部」则继续选中它；
     * 否则按之前选中的 storeName 在新数据中查找并选中，找不到时不选中任何项。
     */
    public void refreshTabs(ArrayList<BillDetailGoodsListModel.PayGoodsDetailTab> newTabs) {
        // The previous choice is captured before the list is swapped, either as "was all" or as a
        // store name, because the old index may point at a different tab in the new data.
        boolean wasAll = selectedPosition >= 0 && tabs != null && selectedPosition < tabs.size()
                && MultiAccountBillDetailUserTabsPopupWindow.isAllTab(tabs.get(selectedPosition));
        String prevStoreName = null;
        if (!wasAll && selectedPosition >= 0 && tabs != null && selectedPosition < tabs.size()) {
            BillDetailGoodsListModel.PayGoodsDetailTab prevTab = tabs.get(selectedPosition);
            if (prevTab != null) {
                prevStoreName = prevTab.getStoreName();
            }
        }

        tabs = newTabs == null ? new ArrayList<BillDetailGoodsListModel.PayGoodsDetailTab>() : newTabs;
        // Starts from no selection, so a previous choice that cannot be carried over leaves
        // nothing highlighted.
        selectedPosition = -1;

        if (wasAll) {
            // "All" is kept only when it is the first new entry. Example: old selection "all", new
            // list [all, A] gives 0, while new list [A, all] gives -1.
            if (!tabs.isEmpty() && MultiAccountBillDetailUserTabsPopupWindow.isAllTab(tabs.get(0))) {
                selectedPosition = 0;
            }
        } else if (StringUtil.isNotEmpty(prevStoreName)) {
            for (int i = 0; i < tabs.size(); i++) {
                BillDetailGoodsListModel.PayGoodsDetailTab tab = tabs.get(i);
                if (tab != null && prevStoreName.equals(tab.getStoreName())) {
                    selectedPosition = i;
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }
}
