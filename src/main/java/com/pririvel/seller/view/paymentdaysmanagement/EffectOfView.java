/*
 * A pager page that wraps a ToAuditListView fixed to status 2. The constructor inflates the layout
 * into itself, binds the list and sets the status, and each time the page is shown the list
 * refreshes.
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

public class EffectOfView extends LinearLayout implements Page {

    @BindView(R.id.to_audit_list)
    ToAuditListView toAuditList;

    public EffectOfView(Context context) {
        this(context, null);
    }

    public EffectOfView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public EffectOfView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(getContext())
                .inflate(R.layout.view_effect_of, this, true);

        // Binding must come after the inflate, because the list is looked up among the inflated
        // children.
        ButterKnife.bind(this);

        toAuditList.setStatus(2);
    }

    @Override
    public void onPageInit() {

    }

    @Override
    public void onPageShow() {
        toAuditList.refresh();
    }

    @Override
    public void onPageHide() {

    }
}
