/*
 * Shows a full-screen popup where the user picks either recharge or withdraw, then confirms or
 * closes. The two checked views act as a radio pair: tapping one checks it and clears the other.
 * Confirm reports the choice to the listener as a number and then dismisses the popup.
 */
package com.pririvel.seller.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pririvel.seller.R;

/**
 * The state lives only in the two checked views, and `onClick` both updates them and reads them on
 * confirm.
 */
public class MultiAccountRechargeWithdrawPopupWindow extends PopupWindow implements View.OnClickListener {
    private final Context context;

    private Button confirmButton;
    private TextView nameView;
    private ImageView closeButton;
    private CheckedTextView rechargeCheckBox;
    private CheckedTextView withdrawCheckBox;

    public MultiAccountRechargeWithdrawPopupWindow(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.multi_account_recharge_withdraw_popwindow, null);
        setContentView(view);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        confirmButton = view.findViewById(R.id.btn_confirm);
        nameView = view.findViewById(R.id.tv_name);

        closeButton = view.findViewById(R.id.img_close);

        rechargeCheckBox = view.findViewById(R.id.checkbox_recharge);
        withdrawCheckBox = view.findViewById(R.id.checkbox_withdraw);

        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        rechargeCheckBox.setOnClickListener(this);
        withdrawCheckBox.setOnClickListener(this);
    }

    /**
     * The type is 1 for recharge and 2 for any other state, including a state where neither view
     * is checked.
     */
    public interface OnConfirmListener{
        void onConfirm(int type);
    }
    private OnConfirmListener confirmListener;

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    /**
     * A null anchor makes this a no-op. Otherwise the popup covers the anchor's root view from
     * 0,0.
     */
    public void show(View anchorView) {
        if (anchorView == null) {
            return;
        }
        showAtLocation(anchorView.getRootView(), Gravity.NO_GRAVITY, 0, 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // The checkbox branches are not chained with the close and confirm branches below; this is
        // harmless because each id matches at most one branch.
        if (id == R.id.checkbox_withdraw){
            //提现
            rechargeCheckBox.setChecked(false);
            withdrawCheckBox.setChecked(true);
        }

        if (id == R.id.checkbox_recharge){
            //充值
            rechargeCheckBox.setChecked(true);
            withdrawCheckBox.setChecked(false);
        }

        if (id == R.id.img_close) {
            dismiss();
        } else if (id == R.id.btn_confirm) {
            if (confirmListener != null) {
                // Only the recharge view is read, so withdraw is reported whenever recharge is
                // unchecked.
                confirmListener.onConfirm(rechargeCheckBox.isChecked() ? 1 : 2);
            }
            dismiss();
        }
    }

}
