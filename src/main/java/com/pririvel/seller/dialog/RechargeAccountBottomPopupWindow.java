/*
 * Shows a full-screen overlay with a bottom sheet that lists balance accounts with their available
 * balance and lets the user pick exactly one. The first account starts selected. Row clicks update
 * selectedIndex, which the adapter reads when it binds rows and the confirm button reads when it
 * reports the choice. The constructor only builds the views, so the caller must call show to
 * display the popup. Confirm passes the selected account to the listener when there is one and
 * then dismisses.
 */
package com.pririvel.seller.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.MultiAccountModel;
import com.pririvel.seller.view.multiaccountbill.billlist.MultiAccountAccountListView;
import com.jalrator.android.framework.util.StringUtil;

import java.util.ArrayList;

/**
 * 充值账户选择底部弹窗（仅显示可用余额）
 */
public class RechargeAccountBottomPopupWindow extends PopupWindow {

    public interface OnRechargeAccountConfirmListener {

        void onAccountConfirmed(MultiAccountModel.BalanceListBean account);
    }

    /**
     * A copy of the caller's list, so later changes to that list do not change the rows; the
     * account objects themselves are shared.
     */
    private final ArrayList<MultiAccountModel.BalanceListBean> accounts;

    private final OnRechargeAccountConfirmListener listener;

    private final AccountAdapter adapter;

    /**
     * Index into accounts of the checked row; it stays 0 even for an empty list, which confirm
     * guards against.
     */
    private int selectedIndex;

    public RechargeAccountBottomPopupWindow(
            Context context,
            @Nullable CharSequence payAmountText,
            @Nullable ArrayList<MultiAccountModel.BalanceListBean> balanceList,
            @Nullable OnRechargeAccountConfirmListener listener) {
        super(context);
        this.listener = listener;
        this.accounts = new ArrayList<>();
        if (balanceList != null) {
            accounts.addAll(balanceList);
        }
        this.selectedIndex = 0;
        if (accounts.size() <= 0) {
            selectedIndex = 0;
        }

        View contentView =
                LayoutInflater.from(context).inflate(R.layout.home_recharge_account_popup, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        // 允许覆盖到状态栏区域
        setClippingEnabled(false);

        // Taps on the dimmed overlay close the popup, while the sheet's own empty click handler
        // stops taps inside the sheet from reaching it.
        View rootOverlay = contentView.findViewById(R.id.ll_recharge_account_root);
        View sheetRoot = contentView.findViewById(R.id.ll_recharge_account_sheet);
        TextView titleTextView = contentView.findViewById(R.id.tv_recharge_account_title);

        titleTextView.setText(payAmountText);

        if (rootOverlay != null) {
            rootOverlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        if (sheetRoot != null) {
            sheetRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 消费点击事件，避免透传到根布局导致直接dismiss
                }
            });
        }

        ImageView closeImg = contentView.findViewById(R.id.iv_recharge_account_close);
        TextView confirmBtn = contentView.findViewById(R.id.btn_recharge_account_confirm);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_recharge_accounts);

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bounds test keeps accounts.get from throwing; the popup closes even when
                // nothing is reported, such as with no listener or no accounts.
                if (listener != null && !accounts.isEmpty() && selectedIndex >= 0
                        && selectedIndex < accounts.size()) {
                    listener.onAccountConfirmed(accounts.get(selectedIndex));
                }
                dismiss();
            }
        });

        // The adapter is always created so the final field is set, even when the list view is
        // missing from the layout.
        adapter = new AccountAdapter();
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * A null item yields "0.00". Otherwise the trimmed balance text is returned as it is when
     * StringUtil.isNumeric accepts it, with no rounding or padding, and "0.00" is returned when it
     * does not.
     */
    private static String formatAvailBalance(@Nullable MultiAccountModel.BalanceListBean item) {
        if (item == null) {
            return "0.00";
        }
        String availBalance = StringUtil.toSafeString(item.getAvailBalance()).trim();
        if (!StringUtil.isNumeric(availBalance)) {
            availBalance = "0.00";
        }
        return availBalance;
    }

    /**
     * A null anchor shows nothing. The popup is placed at the top-left of the anchor's root view
     * and, with full size and clipping turned off, covers the whole window.
     */
    public void show(@Nullable View anchor) {
        if (anchor == null) {
            return;
        }
        showAtLocation(anchor.getRootView(), Gravity.NO_GRAVITY, 0, 0);
    }

    private class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.VH> {

        class VH extends RecyclerView.ViewHolder {

            final CheckedTextView checkBox;

            final TextView nameText;

            final TextView balanceText;

            VH(@NonNull View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(R.id.checkbox_select_all);
                nameText = itemView.findViewById(R.id.tv_account_name);
                balanceText = itemView.findViewById(R.id.tv_avail_balance);
            }
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_recharge_account, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            MultiAccountModel.BalanceListBean item = accounts.get(position);
            holder.nameText.setText(MultiAccountAccountListView.getAccountName(item));
            holder.balanceText.setText(
                    "可用余额： \u00a5 " + formatAvailBalance(item));

            // Check state is set on every bind because holders are reused for other rows.
            boolean selected = position == selectedIndex;
            holder.checkBox.setChecked(selected);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, since the bound position can be out of
                    // date; NO_POSITION means the row is being removed or re-laid out.
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    selectedIndex = pos;
                    // A full refresh rebinds every row so that the previously checked row is
                    // cleared.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return accounts.size();
        }
    }
}
