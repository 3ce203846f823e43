/*
 * ButterKnife binding for ReservationCallCarView, looked up by class name when the view calls
 * ButterKnife.bind. The constructor assigns each annotated field from the inflated source and
 * routes clicks on the five annotated views to target.onViewClicked. Each clickable view is also
 * kept in a field so that unbind can remove its listener and then null the target's fields.
 */
package com.pririvel.seller.view.unmannedcarview.reconstructionview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class ReservationCallCarView_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ReservationCallCarView target;

  /**
   * References to each clickable view are held here because the target's fields are nulled in
   * unbind before the listeners are detached.
   */
  private View viewTvNow;

  private View viewTvReservation;

  private View viewTvReservationTime;

  private View viewTvSelectSendUser;

  private View viewTvCallCar;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing from the source, and
   * castView throws if the view has the wrong type, so a layout lacking any bound id fails at bind
   * time rather than later.
   */
  public ReservationCallCarView_ViewBinding(final ReservationCallCarView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_now, "field 'tvNow' and method 'onViewClicked'");
    target.tvNow = Utils.castView(view, R.id.tv_now, "field 'tvNow'", TextView.class);
    viewTvNow = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks and forwards the accepted one to
    // the shared handler, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reservation, "field 'tvReservation' and method 'onViewClicked'");
    target.tvReservation = Utils.castView(view, R.id.tv_reservation, "field 'tvReservation'", TextView.class);
    viewTvReservation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are only looked up and cast; nothing is stored here for them.
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reservation_time, "field 'tvReservationTime' and method 'onViewClicked'");
    target.tvReservationTime = Utils.castView(view, R.id.tv_reservation_time, "field 'tvReservationTime'", TextView.class);
    viewTvReservationTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llReservationLayout = Utils.findRequiredViewAsType(source, R.id.ll_reservation_layout, "field 'llReservationLayout'", LinearLayout.class);
    target.ivOk1 = Utils.findRequiredViewAsType(source, R.id.iv_ok1, "field 'ivOk1'", ImageView.class);
    target.ivOk2 = Utils.findRequiredViewAsType(source, R.id.iv_ok2, "field 'ivOk2'", ImageView.class);
    target.llLayoutBtn = Utils.findRequiredViewAsType(source, R.id.ll_layout_btn, "field 'llLayoutBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_send_user, "field 'tvSelectSendUser' and method 'onViewClicked'");
    target.tvSelectSendUser = Utils.castView(view, R.id.tv_select_send_user, "field 'tvSelectSendUser'", TextView.class);
    viewTvSelectSendUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerSendUser = Utils.findRequiredViewAsType(source, R.id.recycler_send_user, "field 'recyclerSendUser'", ZRecyclerView.class);
    target.llSendUserLayout = Utils.findRequiredViewAsType(source, R.id.ll_send_user_layout, "field 'llSendUserLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_call_car, "field 'tvCallCar' and method 'onViewClicked'");
    target.tvCallCar = Utils.castView(view, R.id.tv_call_car, "field 'tvCallCar'", TextView.class);
    viewTvCallCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerCallCar = Utils.findRequiredViewAsType(source, R.id.recycler_call_car, "field 'recyclerCallCar'", ZRecyclerView.class);
    target.llCallCarLayout = Utils.findRequiredViewAsType(source, R.id.ll_call_car_layout, "field 'llCallCarLayout'", LinearLayout.class);
    target.tv_center_tip = Utils.findRequiredViewAsType(source, R.id.tv_center_tip, "field 'tv_center_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    ReservationCallCarView target = this.target;
    // Throws on a second call, since this.target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the target no longer holds the views after unbinding.
    target.tvNow = null;
    target.tvReservation = null;
    target.tvMemo = null;
    target.tvReservationTime = null;
    target.llReservationLayout = null;
    target.ivOk1 = null;
    target.ivOk2 = null;
    target.llLayoutBtn = null;
    target.tvSelectSendUser = null;
    target.recyclerSendUser = null;
    target.llSendUserLayout = null;
    target.tvCallCar = null;
    target.recyclerCallCar = null;
    target.llCallCarLayout = null;
    target.tv_center_tip = null;

    // Listeners are detached from the saved views, and those references are dropped.
    viewTvNow.setOnClickListener(null);
    viewTvNow = null;
    viewTvReservation.setOnClickListener(null);
    viewTvReservation = null;
    viewTvReservationTime.setOnClickListener(null);
    viewTvReservationTime = null;
    viewTvSelectSendUser.setOnClickListener(null);
    viewTvSelectSendUser = null;
    viewTvCallCar.setOnClickListener(null);
    viewTvCallCar = null;
  }
}
