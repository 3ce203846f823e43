/*
 * Refund form showing a refund amount, an account balance, an offline-payment toggle and a text
 * field. Checking the toggle hides the field, and unchecking it shows the field again unless mode
 * is 1; setMode(1) hides both the field and the balance.
 */
package com.pririvel.seller.view.paymentdaysmanagement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.jalrator.textile.common.ui.EditTextWithDelete;

class RepaymentRefundView extends LinearLayout {
    /**
     * With mode 1 the field stays hidden; setting another value later does not show the field or
     * the balance again.
     */
    int mode;

    @BindView(R.id.tv_refund_amount)
    TextView tvRefundAmount;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.ct_offline_pay)
    CheckedTextView ctOfflinePay;
    @BindView(R.id.edittext)
    EditTextWithDelete edittext;

    public RepaymentRefundView(Context context) {
        this(context, null);
    }

    public RepaymentRefundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RepaymentRefundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    private void initViews() {
        // Inflating with this as the root attaches the layout and returns this, so containView and
        // the bind target are this view itself.
        LinearLayout containView  = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.layout_repayment_refund_view, this);
        ButterKnife.bind(containView);
        ctOfflinePay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // CheckedTextView does not toggle itself on click, so the state is flipped here
                // and the visibility is then chosen from the new state.
                ctOfflinePay.setChecked(!ctOfflinePay.isChecked());

                if (ctOfflinePay.isChecked()) {
                    edittext.setVisibility(GONE);
                } else {
                    if (mode != 1) {
                        edittext.setVisibility(VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Returns the text even while the field is hidden.
     */
    public String getInputText() {
        return edittext.getText().toString();
    }

    public boolean isOfflinePay() {
        return ctOfflinePay.isChecked();
    }

    /**
     * Both values are inserted as given, with no formatting.
     */
    public void setBalanceAndRefund(String balance, String refundAmount) {
        tvBalance.setText("账户可用余额：¥" + balance);
        tvRefundAmount.setText("¥" + refundAmount);
    }

    public void setMode(int mode) {
        this.mode = mode;
        if (mode == 1) {
            edittext.setVisibility(GONE);
            tvBalance.setVisibility(GONE);
        }
    }
}
