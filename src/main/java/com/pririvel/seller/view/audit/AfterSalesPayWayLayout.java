/*
 * Lets the user pick how an after-sales refund is paid: online (balance, credit period or IOU) or
 * offline. setRefundAmounts decides which options show, fills their text and pre-selects one.
 * getPayType reports the choice as a code. Clicks keep the two check views mutually exclusive.
 * Views are bound through ButterKnife in initView, which every constructor reaches.
 */
package com.pririvel.seller.view.audit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;

import java.math.BigDecimal;

public class AfterSalesPayWayLayout extends LinearLayout {
    /**
     * Package-private so the binding class in this package can assign them during
     * ButterKnife.bind.
     */
    @BindView(R.id.tv_online_pay)
    TextView tvOnlinePay;
    @BindView(R.id.ct_online_pay)
    CheckedTextView ctOnlinePay;
    @BindView(R.id.tv_offline_pay)
    TextView tvOfflinePay;
    @BindView(R.id.ct_offline_pay)
    CheckedTextView ctOfflinePay;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.view_split1)
    View viewSplit1;
    @BindView(R.id.view_split2)
    View viewSplit2;

    public AfterSalesPayWayLayout(Context context) {
        this(context, null);
    }

    public AfterSalesPayWayLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AfterSalesPayWayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_after_sales_pay, this);
        ButterKnife.bind(this);
    }

    /**
     * balanceAmount, creditAmount and offlineAmount must be non-null because compareTo is called
     * on them; owedAmount may be null and is treated as zero.
     */
    public void setRefundAmounts(BigDecimal balanceAmount, BigDecimal creditAmount, BigDecimal offlineAmount, int refundType, BigDecimal owedAmount, int status) {
        /**
         * 线下支付取值
         */
        boolean showOffline = false;
        // compareTo ignores scale and returns 1 only for a strictly positive amount, so zero or
        // negative amounts hide the offline row.
        if (offlineAmount.compareTo(new BigDecimal("0.00")) == 1) {
            showOffline = true;
            // This local builder shadows the tvTip field; the field is set further down.
            StringBuilder tvTip = new StringBuilder();
            //refundType 为 1 时显示'二维码退款(线下)：¥'
            if (refundType == 1) {
                // Amounts are appended at their own scale, so 5.5 prints as "¥5.5", not "¥5.50".
                tvTip.append("二维码退款(线下)：").append("¥").append(offlineAmount);
            } else {
                //否则显示'取消备货微信或支付宝退款：¥'
                tvTip.append("取消备货微信或\n支付宝退款：").append("¥").append(offlineAmount);
            }
            tvOfflinePay.setVisibility(VISIBLE);
            tvOfflinePay.setText(tvTip.toString());
            ctOfflinePay.setChecked(true);
        } else {
            tvOfflinePay.setVisibility(GONE);
            ctOfflinePay.setVisibility(GONE);
        }

        /**
         * 线上支付取值
         */
        boolean showOnline = false;
        if (owedAmount == null) {
            owedAmount = new BigDecimal(0);
        }
        // Any positive amount of the three shows the online row, but the owed amount only appears
        // in the text when refundType is not 1 and status is 9.
        if (balanceAmount.compareTo(new BigDecimal("0.00")) == 1 || creditAmount.compareTo(new BigDecimal("0.00")) == 1 || owedAmount.compareTo(new BigDecimal("0.00")) == 1) {
            showOnline = true;
            StringBuilder tvTip = new StringBuilder();
            //refundType 为 1 时显示余额退款和账期退款
            if (refundType == 1) {
                tvTip.append("余额退款：").append("¥").append(balanceAmount)
                        .append("\n").append("账期退款：").append("¥").append(creditAmount);
            } else {
                if (status == 9) {
                    //status 为 9 时再多显示一个欠条备货
                    tvTip.append("取消余额备货：").append("¥").append(balanceAmount)
                            .append("\n").append("取消账期备货：").append("¥").append(creditAmount)
                            .append("\n").append("取消欠条备货：").append("¥").append(owedAmount);
                } else {
                    //否则只显示余额和账期备货
                    tvTip.append("取消余额备货：").append("¥").append(balanceAmount)
                            .append("\n").append("取消账期备货：").append("¥").append(creditAmount);
                }
            }
            tvOnlinePay.setVisibility(VISIBLE);
            tvOnlinePay.setText(tvTip.toString());
            ctOnlinePay.setChecked(true);
        } else {
            tvOnlinePay.setVisibility(GONE);
            ctOnlinePay.setVisibility(GONE);
            ctOnlinePay.setChecked(false);
        }

        // When online is offered, it wins the default selection over offline.
        if (showOnline) {
            ctOfflinePay.setChecked(false);
        }
        // With only one option, the check views and tip stay hidden, so the pre-selected option is
        // fixed. If only offline shows, getPayType returns 2. If neither shows, online is
        // unchecked and offline keeps whatever state it had before.
        if (showOnline && showOffline) {
            ctOfflinePay.setVisibility(VISIBLE);
            ctOnlinePay.setVisibility(VISIBLE);
            tvTip.setVisibility(VISIBLE);
            viewSplit1.setVisibility(VISIBLE);
            viewSplit2.setVisibility(VISIBLE);
        } else {
            ctOfflinePay.setVisibility(GONE);
            ctOnlinePay.setVisibility(GONE);
            tvTip.setVisibility(GONE);
            viewSplit1.setVisibility(GONE);
            viewSplit2.setVisibility(GONE);
        }
    }


    /**
     * Returns 1 for online, 2 for offline and -1 if neither is checked; online is tested first.
     */
    public int getPayType() {
        int payType = -1;
        if (ctOnlinePay.isChecked()) {
            payType = 1;
        } else if (ctOfflinePay.isChecked()) {
            payType = 2;
        }
        return payType;
    }

    /**
     * CheckedTextView does not toggle itself on click, so each click sets both states explicitly.
     */
    @OnClick({R.id.ct_online_pay, R.id.ct_offline_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ct_online_pay:
                ctOnlinePay.setChecked(true);
                ctOfflinePay.setChecked(false);
                break;
            case R.id.ct_offline_pay:
                ctOnlinePay.setChecked(false);
                ctOfflinePay.setChecked(true);
                break;
        }
    }
}
