/*
 * Binds and releases the operation log screen's two log views. The constructor looks each one up
 * by id under source and assigns it to the target, and unbind nulls both fields, throwing if
 * called a second time.
 */
package com.pririvel.seller.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.paymentdaysmanagement.OperationLogView;
import com.pririvel.seller.view.paymentdaysmanagement.OperationLogView2;

public class OperationLogActivity_ViewBinding implements Unbinder {
    private OperationLogActivity activity;

    public OperationLogActivity_ViewBinding(OperationLogActivity target, View source) {
        this.activity = target;
        target.operationLog = Utils.findRequiredViewAsType(source, R.id.operation_log, "field 'operationLog'", OperationLogView.class);
        target.operationLog2 = Utils.findRequiredViewAsType(source, R.id.operation_log2, "field 'operationLog2'", OperationLogView2.class);
    }

    @Override
    public void unbind() {
        OperationLogActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields makes any later unbind call hit the check
        // above.
        this.activity = null;

        target.operationLog = null;
        target.operationLog2 = null;
    }
}
