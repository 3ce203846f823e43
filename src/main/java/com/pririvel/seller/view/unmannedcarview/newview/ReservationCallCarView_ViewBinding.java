/*
 * Binding for the reservation view. It finds seven required views by id and throws if any is
 * missing. The three clickable labels get debounced listeners that call onViewClicked with the
 * clicked view, whose id selects the branch. The clickable views are kept in their own fields
 * because unbind nulls the target's fields before it removes their listeners.
 */
package com.pririvel.seller.view.unmannedcarview.newview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class ReservationCallCarView_ViewBinding implements Unbinder {
  private ReservationCallCarView target;

  private View tvNowView;

  private View tvReservationView;

  private View tvReservationTimeView;

  public ReservationCallCarView_ViewBinding(final ReservationCallCarView target, View source) {
    this.target = target;

    View view;
    // The clicked view p0 is forwarded unchanged, so onViewClicked's switch on getId() relies on
    // each listener being attached to the view with that same id.
    view = Utils.findRequiredView(source, R.id.tv_now, "field 'tvNow' and method 'onViewClicked'");
    target.tvNow = Utils.castView(view, R.id.tv_now, "field 'tvNow'", TextView.class);
    tvNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reservation, "field 'tvReservation' and method 'onViewClicked'");
    target.tvReservation = Utils.castView(view, R.id.tv_reservation, "field 'tvReservation'", TextView.class);
    tvReservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable are only looked up and cast, with no listener and no stored
    // copy.
    target.tvNowMemo = Utils.findRequiredViewAsType(source, R.id.tv_now_memo, "field 'tvNowMemo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reservation_time, "field 'tvReservationTime' and method 'onViewClicked'");
    target.tvReservationTime = Utils.castView(view, R.id.tv_reservation_time, "field 'tvReservationTime'", TextView.class);
    tvReservationTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are toggled by onViewClicked, so a missing id here would fail at bind time
    // instead of on the first click.
    target.llReservationLayout = Utils.findRequiredViewAsType(source, R.id.ll_reservation_layout, "field 'llReservationLayout'", LinearLayout.class);
    target.ivOk1 = Utils.findRequiredViewAsType(source, R.id.iv_ok1, "field 'ivOk1'", ImageView.class);
    target.ivOk2 = Utils.findRequiredViewAsType(source, R.id.iv_ok2, "field 'ivOk2'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReservationCallCarView target = this.target;
    // unbind can run only once. The second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNow = null;
    target.tvReservation = null;
    target.tvNowMemo = null;
    target.tvReservationTime = null;
    target.llReservationLayout = null;
    target.ivOk1 = null;
    target.ivOk2 = null;

    // The listeners are removed through the saved views, because the target's fields were set to
    // null just above.
    tvNowView.setOnClickListener(null);
    tvNowView = null;
    tvReservationView.setOnClickListener(null);
    tvReservationView = null;
    tvReservationTimeView.setOnClickListener(null);
    tvReservationTimeView = null;
  }
}
