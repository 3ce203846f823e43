/*
 * Binds the two notice TextViews and the agree button of AccountCancellationActivity from a source
 * view, sends button clicks to onViewClicked, and undoes all of this in unbind.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class AccountCancellationActivity_ViewBinding implements Unbinder {
    private AccountCancellationActivity activity;
    private View agreeCancellationView;

    public AccountCancellationActivity_ViewBinding(final AccountCancellationActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType throws if the id is absent or the view has another type, and
        // names the field in the message.
        activity.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
        activity.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
        agreeCancellationView = Utils.findRequiredView(source, R.id.btn_agree_cancellation, "method 'onViewClicked'");
        // DebouncingOnClickListener drops clicks that follow one another too quickly, so a double
        // tap does not send two cancellation requests.
        agreeCancellationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AccountCancellationActivity target = activity;
        // A second unbind throws, because the first one sets activity to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.tvContent1 = null;
        target.tvContent2 = null;

        agreeCancellationView.setOnClickListener((null));
        agreeCancellationView = (null);
    }
}
