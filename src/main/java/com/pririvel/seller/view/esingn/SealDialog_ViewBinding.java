/*
 * Connects a SealDialog to its inflated layout. The constructor finds each required view by id,
 * checks its type and stores it in the dialog's package-level fields. It also gives both buttons
 * and the close icon a debounced listener that calls the dialog's onClick. unbind undoes all of
 * this, once only.
 */
package com.pririvel.seller.view.esingn;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class SealDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. That is how a second unbind is detected.
     */
    private SealDialog target;

    /**
     * Kept so that unbind can remove the click listeners it attached.
     */
    private View btnDefaultView;
    private View btnDeleteView;
    private View closeView;

    public SealDialog_ViewBinding(SealDialog target, View root) {
        this.target = target;

        target.iv_seal = Utils.findRequiredViewAsType(root, R.id.iv_seal, "field 'iv_seal'", ImageView.class);
        target.tv_start = Utils.findRequiredViewAsType(root, R.id.tv_start, "field 'tv_start'", TextView.class);
        target.tv_rejection = Utils.findRequiredViewAsType(root, R.id.tv_rejection, "field 'tv_rejection'", TextView.class);
        target.tv_pending = Utils.findRequiredViewAsType(root, R.id.tv_pending, "field 'tv_pending'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(root, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_code = Utils.findRequiredViewAsType(root, R.id.tv_code, "field 'tv_code'", TextView.class);
        target.tv_model = Utils.findRequiredViewAsType(root, R.id.tv_model, "field 'tv_model'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(root, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(root, R.id.tv4, "field 'tv4'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(root, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.ll_bottom = Utils.findRequiredViewAsType(root, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        // Looked up once and used both for the field and for the listener. The text names the
        // field and the method so that an error about a missing view says which binding needed it.
        View btnDefaultElement = Utils.findRequiredView(root, R.id.btn_default, "field 'btn_default' and method 'onClick'");
        target.btn_default = Utils.castView(btnDefaultElement, R.id.btn_default, "field 'btn_default'", Button.class);
        this.btnDefaultView = btnDefaultElement;
        // The debounced listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap does not send two requests.
        btnDefaultElement.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View btnDeleteElement = Utils.findRequiredView(root, R.id.btn_delete, "field 'btn_delete' and method 'onClick'");
        target.btn_delete = Utils.castView(btnDeleteElement, R.id.btn_delete, "field 'btn_delete'", Button.class);
        this.btnDeleteView = btnDeleteElement;
        btnDeleteElement.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The close icon has no field in the dialog, so it is only looked up to attach the
        // listener.
        View closeElement = Utils.findRequiredView(root, R.id.iv_close, "method 'onClick'");
        this.closeView = closeElement;
        closeElement.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SealDialog target = this.target;
        // A second call fails rather than clearing fields silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the dialog from holding on to views from a layout it no longer
        // shows.
        target.iv_seal = null;
        target.tv_start = null;
        target.tv_rejection = null;
        target.tv_pending = null;
        target.tv_name = null;
        target.tv_code = null;
        target.tv_model = null;
        target.tv_num = null;
        target.tv4 = null;
        target.tv_time = null;
        target.ll_bottom = null;
        target.btn_default = null;
        target.btn_delete = null;

        // Removing the listeners stops the views from calling back into the dialog after
        // unbinding.
        btnDefaultView.setOnClickListener(null);
        btnDefaultView = null;
        btnDeleteView.setOnClickListener(null);
        btnDeleteView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
