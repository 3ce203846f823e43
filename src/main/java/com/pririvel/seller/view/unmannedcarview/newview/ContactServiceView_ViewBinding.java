/*
 * Wires ContactServiceView to its layout. It finds the phone and copy views, stores them in the
 * target's fields, and gives each a debouncing click listener that forwards to
 * target.onViewClicked. It keeps its own references to both clickable views so unbind can remove
 * their listeners after the target fields are cleared.
 */
package com.pririvel.seller.view.unmannedcarview.newview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class ContactServiceView_ViewBinding implements Unbinder {
  private ContactServiceView target;

  /**
   * Kept apart from target.tvPhone so the listener can still be detached after that field is
   * nulled.
   */
  private View phoneView;

  private View copyView;

  public ContactServiceView_ViewBinding(final ContactServiceView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    phoneView = view;
    // DebouncingOnClickListener drops a tap that follows another too closely, so a quick double
    // tap does not dial or copy twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ContactServiceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvCopy = null;

    // Clearing the listeners drops the anonymous classes' hold on the target.
    phoneView.setOnClickListener(null);
    phoneView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
