/*
 * Hosts a PreferentialPaymentToAuditListView as a pager page: the constructor inflates the layout
 * into this view and binds toAuditList, and each time the page is shown the list is refreshed.
 * setStatus passes the status to the list without reloading it, so the new status applies at the
 * next show or refresh.
 */
package com.pririvel.seller.view.paymentdaysmanagement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.viewpager.Page;

public class PreferentialPaymentToAuditView extends LinearLayout implements Page {

    @BindView(R.id.to_audit_list)
    PreferentialPaymentToAuditListView toAuditList;


    public PreferentialPaymentToAuditView(Context context) {
        this(context, null);
    }

    public PreferentialPaymentToAuditView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PreferentialPaymentToAuditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(getContext()).inflate(R.layout.view_preferential_payment_to_audit, this, true);
        ButterKnife.bind(this);
    }

    @Override
    public void onPageInit() {

    }

    @Override
    public void onPageShow() {
        // Because the list reloads on every show, it always uses the status set most recently.
        toAuditList.refresh();
    }

    @Override
    public void onPageHide() {

    }

    public void setStatus(int status) {
        if (toAuditList != null) {
            toAuditList.setStatus(status);
        }
    }
}
