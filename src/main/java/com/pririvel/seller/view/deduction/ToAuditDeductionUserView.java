/*
 * Wraps the deduction-user list with a select-all checkbox and batch approve and reject buttons.
 * ButterKnife binds the checkbox, the list and the click handler at construction. The list's
 * check-all listener keeps the checkbox state and its label count in step with the rows. Clicks go
 * through onViewClicked to the list's submitAudit or setCheckAll.
 */
package com.pririvel.seller.view.deduction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;

/**
 * 待审核扣费用户View
 */
public class ToAuditDeductionUserView extends LinearLayout {


    @BindView(R.id.checkbox_select_all)
    CheckedTextView checkboxSelectAll;
    @BindView(R.id.to_audit_deduction_amount_list_view)
    ToAuditDeductionUseListView toAuditDeductionAmountListView;


    public ToAuditDeductionUserView(Context context) {
        this(context, null);
    }

    public ToAuditDeductionUserView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ToAuditDeductionUserView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // The layout must be inflated into this view before ButterKnife.bind, since binding
        // requires the child ids to exist.
        LayoutInflater.from(context).inflate(R.layout.layout_deduction_user_to_audit_view, this);
        ButterKnife.bind(this);
        toAuditDeductionAmountListView.setIsCheckAllListener(new ToAuditDeductionAmountListView.IsCheckAllListener() {
            @Override
            public void onCheckAllStateChanged(boolean isCheckAll, int checkedCount) {
                checkboxSelectAll.setChecked(isCheckAll);
                // The label shows the checked count in parentheses; 3 checked rows gives 全选(3).
                checkboxSelectAll.setText("全选(" + checkedCount + ")");
            }
        });

    }

    public void reload() {
        toAuditDeductionAmountListView.refresh();
    }


    @OnClick({R.id.tv_batch_confirm, R.id.tv_batch_reject, R.id.checkbox_select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_batch_confirm:
                toAuditDeductionAmountListView.submitAudit(true);
                break;
            case R.id.tv_batch_reject:
                toAuditDeductionAmountListView.submitAudit(false);
                break;
            case R.id.checkbox_select_all:
                // CheckedTextView does not toggle itself, so the state is flipped here and pushed
                // to every row. The list then calls back with the same state and the checked
                // count.
                checkboxSelectAll.setChecked(!checkboxSelectAll.isChecked());
                toAuditDeductionAmountListView.setCheckAll(checkboxSelectAll.isChecked());
                break;
        }
    }
}
