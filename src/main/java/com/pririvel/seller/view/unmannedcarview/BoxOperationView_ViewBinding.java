/*
 * Connects a BoxOperationView to its inflated children. The constructor looks up each of the three
 * text views by id, stores it in the target's field, and installs a click listener that forwards
 * to target.onViewClicked. unbind reverses this, clearing the fields and listeners so nothing here
 * still refers to the view tree.
 */
package com.pririvel.seller.view.unmannedcarview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class BoxOperationView_ViewBinding implements Unbinder {
    private BoxOperationView target;

    /**
     * These references are kept apart from the target's fields so unbind can still remove the
     * listeners after it drops the target.
     */
    private View openView;
    private View pauseView;
    private View closeView;

    public BoxOperationView_ViewBinding(final BoxOperationView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting the description string, if source
        // has no view with this id. castView fails the same way if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
        target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
        openView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pause, "field 'tvPause' and method 'onViewClicked'");
        target.tvPause = Utils.castView(view, R.id.tv_pause, "field 'tvPause'", TextView.class);
        pauseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BoxOperationView target = this.target;
        // The first call sets target to null, so a second unbind throws here instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOpen = null;
        target.tvPause = null;
        target.tvClose = null;

        openView.setOnClickListener(null);
        openView = null;
        pauseView.setOnClickListener(null);
        pauseView = null;
        closeView.setOnClickListener(null);
        closeView = null;

    }
}
