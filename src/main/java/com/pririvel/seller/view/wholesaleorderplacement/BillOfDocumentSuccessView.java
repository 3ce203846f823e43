/*
 * Shows the summary of a saved bill: amount, sold and returned counts, customer, payment, shipment
 * status and order number. The layout is inflated and bound during construction, and bindResult
 * later fills the text from a settle result.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.textile.common.tools.ColorUtil;

import java.math.BigDecimal;

public class BillOfDocumentSuccessView extends LinearLayout {
    @BindView(R.id.tv_custom)
    TextView tvCustom;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_pay_away)
    TextView tvPayAway;
    @BindView(R.id.tv_real_amount)
    TextView tvRealAmount;
    @BindView(R.id.tv_sell_num)
    TextView tvSellNum;
    @BindView(R.id.tv_shipment_status)
    TextView tvShipmentStatus;

    /**
     * Every constructor chains to the three-argument one, which gets a null attribute set and
     * style 0 when they are not given, so initView runs once per instance.
     */
    public BillOfDocumentSuccessView(Context context) {
        this(context, null);
    }

    public BillOfDocumentSuccessView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BillOfDocumentSuccessView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView();
    }

    /**
     * Inflating with this as root attaches the layout's children to this LinearLayout.
     * ButterKnife.bind must come after, because it finds the TextViews among those children.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_bill_of_document_success, this);
        ButterKnife.bind(this);
    }

    /**
     * sellNum is shown as the sold count and returnNum as the returned count. A null result leaves all text
     * as it was. getAmount() must not be null.
     */
    public void bindResult(BillOfDocumentSettleResult billOfDocumentSettleResult, int sellNum, int returnNum) {
        if (billOfDocumentSettleResult != null) {
            SpannableStringBuilder amountText = new SpannableStringBuilder();
            // compareTo ignores scale, so 0.00 counts as zero. Only a positive amount is blue;
            // zero or a negative amount is red, so an amount of 0.00 shows as a red ¥0.00.
            if (billOfDocumentSettleResult.getAmount().compareTo(BigDecimal.ZERO) > 0) {
                amountText.append(CharSequenceUtil.colorText("¥" + billOfDocumentSettleResult.getAmount().toString(), ColorUtil.parseColor("#4A94FD")));
            } else {
                amountText.append(CharSequenceUtil.colorText("¥" + billOfDocumentSettleResult.getAmount().toString(), ColorUtil.parseColor("#EE1B1B")));
            }
            this.tvRealAmount.setText(amountText);
            SpannableStringBuilder numText = new SpannableStringBuilder();
            // Both counts are printed as plain integers with no formatting; the sold count is blue
            // and the returned count red.
            numText.append("销：").append(CharSequenceUtil.colorText("" + sellNum, ColorUtil.parseColor("#4A94FD"))).append("  退：").append(CharSequenceUtil.colorText("" + returnNum, ColorUtil.parseColor("#EE1B1B")));
            this.tvSellNum.setText(numText);
            this.tvCustom.setText(billOfDocumentSettleResult.getCustomerName());
            this.tvPayAway.setText(billOfDocumentSettleResult.getPayAwayStr());
            this.tvShipmentStatus.setText(billOfDocumentSettleResult.getOrderStatusStr());
            this.tvOrderSn.setText(billOfDocumentSettleResult.getPosOrderNo());
        }
    }
}
