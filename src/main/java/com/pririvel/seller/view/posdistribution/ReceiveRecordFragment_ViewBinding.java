/*
 * Binds ReceiveRecordFragment's annotated view fields from a root view. It routes clicks on
 * tv_receive_type and tv_pay_type to onViewClicked through DebouncingOnClickListener, which drops
 * rapid repeat clicks. unbind undoes this by clearing the fragment's fields and both click
 * listeners. Calling unbind a second time throws IllegalStateException.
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

public class ReceiveRecordFragment_ViewBinding implements Unbinder {
  private ReceiveRecordFragment target;

  private View viewReceiveType;

  private View viewPayType;

  public ReceiveRecordFragment_ViewBinding(final ReceiveRecordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so the
    // layout and the field types must agree.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ReceiveRecordListView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", ReceiveRecordHeadView.class);
    view = Utils.findRequiredView(source, R.id.tv_receive_type, "field 'tv_receive_type' and method 'onViewClicked'");
    target.tv_receive_type = Utils.castView(view, R.id.tv_receive_type, "field 'tv_receive_type'", TextView.class);
    // Kept so that unbind can remove this listener.
    viewReceiveType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_type, "field 'tv_pay_type' and method 'onViewClicked'");
    target.tv_pay_type = Utils.castView(view, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    viewPayType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiveRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind reaches the exception above.
    this.target = null;

    target.mListView = null;
    target.ll_top = null;
    target.headView = null;
    target.tv_receive_type = null;
    target.tv_pay_type = null;

    // Removing the listeners stops clicks from reaching a fragment whose view fields are now null.
    viewReceiveType.setOnClickListener(null);
    viewReceiveType = null;
    viewPayType.setOnClickListener(null);
    viewPayType = null;
  }
}
