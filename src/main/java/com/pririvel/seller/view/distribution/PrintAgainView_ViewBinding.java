/*
 * Connects the four PrintAgainView fields to their views by id. unbind clears those fields and
 * refuses to run a second time.
 */
package com.pririvel.seller.view.distribution;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class PrintAgainView_ViewBinding implements Unbinder {
    private PrintAgainView target;

    public PrintAgainView_ViewBinding(PrintAgainView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails for an id that is missing from the layout, naming the field
        // in the message.
        target.etStartNo = Utils.findRequiredViewAsType(source, R.id.et_start_no, "field 'etStartNo'", EditText.class);
        target.etEndNo = Utils.findRequiredViewAsType(source, R.id.et_end_no, "field 'etEndNo'", EditText.class);
        target.tvPrintNum = Utils.findRequiredViewAsType(source, R.id.tv_print_num, "field 'tvPrintNum'", TextView.class);
        target.tvAllNo = Utils.findRequiredViewAsType(source, R.id.tv_all_no, "field 'tvAllNo'", TextView.class);
    }

    @Override
    public void unbind() {
        PrintAgainView target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etStartNo = null;
        target.etEndNo = null;
        target.tvPrintNum = null;
        target.tvAllNo = null;
    }
}
