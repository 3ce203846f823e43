/*
 * Looks up the fragment's views in the inflated layout, assigns them to its fields and routes
 * clicks on tv_receive_type and tv_pay_type to onViewClicked through debouncing click listeners.
 * unbind reverses all of this once.
 */
package com.pririvel.seller.view.posdistribution;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.ReceiveRecordHeadView;

public class ReceiveRecordUserSingleFragment_ViewBinding implements Unbinder {
    private ReceiveRecordUserSingleFragment target;

    /**
     * The two clickable views are kept so unbind can remove their click listeners.
     */
    private View view2131299232;
    private View view2131299108;

    public ReceiveRecordUserSingleFragment_ViewBinding(final ReceiveRecordUserSingleFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the layout lacks the id or the view has the wrong type, naming the
        // field in the message.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ReceiveRecordUserSingleListView.class);
        target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
        target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", ReceiveRecordHeadView.class);
        view = Utils.findRequiredView(source, R.id.tv_receive_type, "field 'tv_receive_type' and method 'onViewClicked'");
        target.tv_receive_type = Utils.castView(view, R.id.tv_receive_type, "field 'tv_receive_type'", TextView.class);
        view2131299232 = view;
        // Both labels share onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_type, "field 'tv_pay_type' and method 'onViewClicked'");
        target.tv_pay_type = Utils.castView(view, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
        view2131299108 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReceiveRecordUserSingleFragment target = this.target;
        // A second call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are set to null so the fragment holds no views after unbinding; code that runs
        // later must check for null, as headView and mListView are checked in the fragment.
        target.mListView = null;
        target.ll_top = null;
        target.headView = null;
        target.tv_receive_type = null;
        target.tv_pay_type = null;

        view2131299232.setOnClickListener(null);
        view2131299232 = null;
        view2131299108.setOnClickListener(null);
        view2131299108 = null;
    }
}
