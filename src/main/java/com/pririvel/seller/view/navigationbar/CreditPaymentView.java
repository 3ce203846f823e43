/*
 * A tab page that shows a credit entrance widget and reloads that widget's data when it is built,
 * when refresh is called and each time the page is shown. The layout is inflated before
 * ButterKnife binds, so the creditEntrance field is set before any reset call.
 */
package com.pririvel.seller.view.navigationbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.view.paymentdaysmanagement.CreditEntranceView;
import com.jalrator.android.framework.ui.viewpager.Page;

public class CreditPaymentView extends LinearLayout implements Page {
    @BindView(R.id.credit_entrance)
    CreditEntranceView creditEntrance;

    /**
     * Code-only construction; it goes through the same inflate-and-bind path as XML inflation.
     */
    public CreditPaymentView(Context context) {
        this(context,null);
    }

    public CreditPaymentView(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public CreditPaymentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_credit_pay_ment,this);
        // Binding must follow inflation, because ButterKnife's required-view lookup throws if the
        // credit_entrance id is not yet in the tree.
        ButterKnife.bind(this);
        creditEntrance.resetData();
    }

    public void refresh(){
        creditEntrance.resetData();
    }

    @Override
    public void onPageInit() {

    }

    @Override
    public void onPageHide() {

    }

    @Override
    public void onPageShow() {
        // Resetting on every show means the widget reloads each time the user returns to this tab,
        // not just once.
        creditEntrance.resetData();
    }

}
