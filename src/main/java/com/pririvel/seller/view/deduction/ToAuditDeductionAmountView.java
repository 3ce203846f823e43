/*
 * Wraps the pending-audit list with a select-all checkbox and batch confirm and reject buttons.
 * The constructor inflates the layout and binds the views through ButterKnife, then registers a
 * list listener that keeps the select-all box and its count label in step with the list's ticks.
 * Clicks on the box push its new state back into the list, and the two buttons start a batch audit
 * of the ticked records.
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

public class ToAuditDeductionAmountView extends LinearLayout {
    @BindView(R.id.checkbox_select_all)
    CheckedTextView checkboxSelectAll;
    @BindView(R.id.to_audit_deduction_amount_list_view)
    ToAuditDeductionAmountListView toAuditDeductionAmountListView;
    public ToAuditDeductionAmountView(Context context) {
        this(context,null);
    }

    public ToAuditDeductionAmountView(Context context,AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ToAuditDeductionAmountView(Context context,AttributeSet attrs,int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        // Inflation and binding have to come first, because the listener below is set on the bound
        // list field.
        LayoutInflater.from(context).inflate(R.layout.layout_deduction_amount_to_audit_view,this);
        ButterKnife.bind(this);
        toAuditDeductionAmountListView.setIsCheckAllListener(new ToAuditDeductionAmountListView.IsCheckAllListener() {
            @Override
            public void onCheckAllStateChanged(boolean isCheckAll, int checkedNum) {
                checkboxSelectAll.setChecked(isCheckAll);
                // The label reads 全选 followed by the checked count, so three ticked records give
                // 全选(3).
                checkboxSelectAll.setText("全选("+checkedNum+")");
            }
        });
    }

    @OnClick({R.id.checkbox_select_all, R.id.tv_batch_confirm,R.id.tv_batch_reject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox_select_all:
                // CheckedTextView does not toggle on click, so the state is flipped here and then
                // applied to every record.
                checkboxSelectAll.setChecked(!checkboxSelectAll.isChecked());
                toAuditDeductionAmountListView.setCheckAll(checkboxSelectAll.isChecked());
                break;
            case R.id.tv_batch_confirm:
                toAuditDeductionAmountListView.batchAudit(true);
                break;
            case R.id.tv_batch_reject:
                toAuditDeductionAmountListView.batchAudit(false);
                break;
        }
    }

    /**
     * Lets the owner start the list's refresh from outside.
     */
    public void refreshList(){
        toAuditDeductionAmountListView.autoRefresh();
    }
}
