/*
 * Connects the fragment's list and header fields to views found by id under the given root.
 * Lookups go through the Butter Knife `findRequiredViewAsType` helper, and `unbind` sets both
 * fields to null.
 */
package com.pririvel.seller.view.posdistribution;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.ReceiveRecordHeadView;

public class ReceiveRecordUserTogetherFragment_ViewBinding implements Unbinder {
  private ReceiveRecordUserTogetherFragment target;

  public ReceiveRecordUserTogetherFragment_ViewBinding(
      ReceiveRecordUserTogetherFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ReceiveRecordUserTogetherListView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", ReceiveRecordHeadView.class);
  }

  @Override
  public void unbind() {
    ReceiveRecordUserTogetherFragment target = this.target;
    // Unbinding twice throws, because the first call clears `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.headView = null;
  }
}
