/*
 * White vertical layout that inflates view_pay_main into itself and binds the price text and the
 * pay-type container to package-visible fields, with no behaviour of its own.
 */
package com.pririvel.seller.user.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.user.R;
import com.pririvel.seller.user.R2;

public class PayMainView extends LinearLayout {
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.ll_pay_type)
    LinearLayout llPayType;

    public PayMainView(Context context) {
        this(context, null);
    }

    public PayMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        this.setBackgroundResource(R.color.common_text_white);
        // The layout is inflated before ButterKnife.bind, so that the bound ids exist among the
        // children.
        LinearLayout.inflate(context, R.layout.view_pay_main, this);
        ButterKnife.bind(this);
    }
}
