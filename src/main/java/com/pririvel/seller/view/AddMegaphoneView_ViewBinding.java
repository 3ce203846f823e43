/*
 * ButterKnife binding for AddMegaphoneView. The constructor looks up the two views, assigns them
 * to the target's fields and routes debounced clicks on the help link to onViewClicked; unbind
 * clears the fields and the listener.
 */
package com.pririvel.seller.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class AddMegaphoneView_ViewBinding implements Unbinder {
  private AddMegaphoneView target;

  private View howAddView;

  public AddMegaphoneView_ViewBinding(final AddMegaphoneView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has the wrong type.
    target.etSn = Utils.findRequiredViewAsType(source, R.id.et_sn, "field 'etSn'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_how_add, "field 'tvHowAdd' and method 'onViewClicked'");
    target.tvHowAdd = Utils.castView(view, R.id.tv_how_add, "field 'tvHowAdd'", TextView.class);
    howAddView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddMegaphoneView target = this.target;
    // Nulling target makes a second unbind call throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSn = null;
    target.tvHowAdd = null;

    howAddView.setOnClickListener(null);
    howAddView = null;
  }
}
