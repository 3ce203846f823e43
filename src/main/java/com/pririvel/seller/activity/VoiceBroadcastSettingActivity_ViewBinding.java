/*
 * Connects a VoiceBroadcastSettingActivity to the views of its layout. The constructor looks up
 * each view by resource id under the given source view and stores it in the activity's fields. For
 * fourteen of these views it also installs a debouncing click listener that forwards to the
 * activity's single onViewClicked handler. Those fourteen views are kept in fields here as well,
 * because unbind clears the activity's fields before it detaches the listeners. The activity must
 * be bound before it reads any of its view fields, and unbind may run only once.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class VoiceBroadcastSettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; unbind sets it to null and uses that null as its
   * "already cleared" guard.
   */
  private VoiceBroadcastSettingActivity target;

  /**
   * Each of these holders keeps one clickable view so unbind can still reach it after the matching
   * activity field has been set to null.
   */
  private View tvHowAddView;

  private View ivRefreshView;

  private View tvMegaphoneDeleteView;

  private View tvAddMegaphoneView;

  private View checkboxPayPrintView;

  private View checkboxPayMegaphoneView;

  private View checkboxCarPrintView;

  private View checkboxCarMegaphoneView;

  private View checkboxCarCallView;

  private View checkboxCarReturnGoodsView;

  private View checkboxCarSendView;

  private View checkboxCarBackView;

  private View checkboxArrivalOfGoodsView;

  private View checkboxGoodsArrivedOpenBoxView;

  /**
   * Looks up every view under source, which is normally the activity's root view. Each required
   * lookup throws if the id is absent or the view has the wrong type, and the description string
   * names the field in that error.
   */
  public VoiceBroadcastSettingActivity_ViewBinding(final VoiceBroadcastSettingActivity target,
      View source) {
    this.target = target;

    // Reused temporary for each view that needs both a field assignment and a click listener.
    View view;
    // Views with no click handling use the one-step lookup-and-cast, so no holder field is kept
    // for them.
    target.tvPrintCode = Utils.findRequiredViewAsType(source, R.id.tv_print_code, "field 'tvPrintCode'", TextView.class);
    target.tvPrintState = Utils.findRequiredViewAsType(source, R.id.tv_print_state, "field 'tvPrintState'", TextView.class);
    target.llPrintLayout = Utils.findRequiredViewAsType(source, R.id.ll_print_layout, "field 'llPrintLayout'", LinearLayout.class);
    target.tvPrintMemo = Utils.findRequiredViewAsType(source, R.id.tv_print_memo, "field 'tvPrintMemo'", TextView.class);
    // Clickable views are fetched untyped first so the same View can be cast for the activity
    // field and stored in the holder. This description also names onViewClicked, so a missing id
    // shows both bindings in the error.
    view = Utils.findRequiredView(source, R.id.tv_how_add, "field 'tvHowAdd' and method 'onViewClicked'");
    target.tvHowAdd = Utils.castView(view, R.id.tv_how_add, "field 'tvHowAdd'", TextView.class);
    tvHowAddView = view;
    // The ButterKnife debouncing listener ignores a click that arrives before the previous one has
    // been handled. Rapid double taps therefore reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to this same method with the clicked view. The activity
        // can tell the sources apart only by that view, for example by its id.
        target.onViewClicked(v);
      }
    });
    // Plain text field with no listener, so it is found and cast in one step.
    target.tvMegaphoneCode = Utils.findRequiredViewAsType(source, R.id.tv_megaphone_code, "field 'tvMegaphoneCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_megaphone_delete, "field 'tvMegaphoneDelete' and method 'onViewClicked'");
    target.tvMegaphoneDelete = Utils.castView(view, R.id.tv_megaphone_delete, "field 'tvMegaphoneDelete'", TextView.class);
    tvMegaphoneDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMegaphoneState = Utils.findRequiredViewAsType(source, R.id.tv_megaphone_state, "field 'tvMegaphoneState'", TextView.class);
    // The refresh icon is cast to ImageView; binding fails at lookup if the layout declares a
    // different view type under this id.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMegaphoneLayout = Utils.findRequiredViewAsType(source, R.id.ll_megaphone_layout, "field 'llMegaphoneLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_megaphone, "field 'tvAddMegaphone' and method 'onViewClicked'");
    target.tvAddMegaphone = Utils.castView(view, R.id.tv_add_megaphone, "field 'tvAddMegaphone'", TextView.class);
    tvAddMegaphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMegaphoneMemo = Utils.findRequiredViewAsType(source, R.id.ll_megaphone_memo, "field 'llMegaphoneMemo'", LinearLayout.class);
    // The checkboxes get click listeners rather than checked-change listeners. A CheckBox toggles
    // itself before calling its click listener, so the handler sees the new checked state. A
    // programmatic setChecked does not trigger the handler.
    view = Utils.findRequiredView(source, R.id.checkbox_pay_print, "field 'checkboxPayPrint' and method 'onViewClicked'");
    target.checkboxPayPrint = Utils.castView(view, R.id.checkbox_pay_print, "field 'checkboxPayPrint'", CheckBox.class);
    checkboxPayPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_pay_megaphone, "field 'checkboxPayMegaphone' and method 'onViewClicked'");
    target.checkboxPayMegaphone = Utils.castView(view, R.id.checkbox_pay_megaphone, "field 'checkboxPayMegaphone'", CheckBox.class);
    checkboxPayMegaphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Binds the checkboxes inside llCarLayout; they follow the same lookup, cast, hold and listen
    // pattern as the pay checkboxes.
    view = Utils.findRequiredView(source, R.id.checkbox_car_print, "field 'checkboxCarPrint' and method 'onViewClicked'");
    target.checkboxCarPrint = Utils.castView(view, R.id.checkbox_car_print, "field 'checkboxCarPrint'", CheckBox.class);
    checkboxCarPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_car_megaphone, "field 'checkboxCarMegaphone' and method 'onViewClicked'");
    target.checkboxCarMegaphone = Utils.castView(view, R.id.checkbox_car_megaphone, "field 'checkboxCarMegaphone'", CheckBox.class);
    checkboxCarMegaphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_car_call, "field 'checkboxCarCall' and method 'onViewClicked'");
    target.checkboxCarCall = Utils.castView(view, R.id.checkbox_car_call, "field 'checkboxCarCall'", CheckBox.class);
    checkboxCarCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_car_return_goods, "field 'checkboxCarReturnGoods' and method 'onViewClicked'");
    target.checkboxCarReturnGoods = Utils.castView(view, R.id.checkbox_car_return_goods, "field 'checkboxCarReturnGoods'", CheckBox.class);
    checkboxCarReturnGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_car_send, "field 'checkboxCarSend' and method 'onViewClicked'");
    target.checkboxCarSend = Utils.castView(view, R.id.checkbox_car_send, "field 'checkboxCarSend'", CheckBox.class);
    checkboxCarSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_car_back, "field 'checkboxCarBack' and method 'onViewClicked'");
    target.checkboxCarBack = Utils.castView(view, R.id.checkbox_car_back, "field 'checkboxCarBack'", CheckBox.class);
    checkboxCarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The container is bound without a listener, so unbind only clears its activity field.
    target.llCarLayout = Utils.findRequiredViewAsType(source, R.id.ll_car_layout, "field 'llCarLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.checkbox_arrival_of_goods, "field 'checkboxArrivalOfGoods' and method 'onViewClicked'");
    target.checkboxArrivalOfGoods = Utils.castView(view, R.id.checkbox_arrival_of_goods, "field 'checkboxArrivalOfGoods'", CheckBox.class);
    checkboxArrivalOfGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description uses the activity's snake_case field name as it stands, so an error message
    // matches that field exactly.
    view = Utils.findRequiredView(source, R.id.checkbox_goods_arrived_open_box, "field 'checkbox_goods_arrived_open_box' and method 'onViewClicked'");
    target.checkbox_goods_arrived_open_box = Utils.castView(view, R.id.checkbox_goods_arrived_open_box, "field 'checkbox_goods_arrived_open_box'", CheckBox.class);
    checkboxGoodsArrivedOpenBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases every binding made in the constructor; calling it a second time throws.
   */
  @Override
  public void unbind() {
    VoiceBroadcastSettingActivity target = this.target;
    // The local copy of the target is taken before the field is cleared, so the activity fields
    // below can still be reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call fail at the check above instead of
    // repeating the work.
    this.target = null;

    // After this, the activity holds no view references; code that reads these fields later gets
    // null.
    target.tvPrintCode = null;
    target.tvPrintState = null;
    target.llPrintLayout = null;
    target.tvPrintMemo = null;
    target.tvHowAdd = null;
    target.tvMegaphoneCode = null;
    target.tvMegaphoneDelete = null;
    target.tvMegaphoneState = null;
    target.ivRefresh = null;
    target.llMegaphoneLayout = null;
    target.tvAddMegaphone = null;
    target.llMegaphoneMemo = null;
    target.checkboxPayPrint = null;
    target.checkboxPayMegaphone = null;
    target.checkboxCarPrint = null;
    target.checkboxCarMegaphone = null;
    target.checkboxCarCall = null;
    target.checkboxCarReturnGoods = null;
    target.checkboxCarSend = null;
    target.checkboxCarBack = null;
    target.llCarLayout = null;
    target.checkboxArrivalOfGoods = null;
    target.checkbox_goods_arrived_open_box = null;

    // Each anonymous listener captures the activity, so removing them stops the views from keeping
    // the activity reachable. The holder fields are then dropped as well.
    tvHowAddView.setOnClickListener(null);
    tvHowAddView = null;
    tvMegaphoneDeleteView.setOnClickListener(null);
    tvMegaphoneDeleteView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
    tvAddMegaphoneView.setOnClickListener(null);
    tvAddMegaphoneView = null;
    checkboxPayPrintView.setOnClickListener(null);
    checkboxPayPrintView = null;
    checkboxPayMegaphoneView.setOnClickListener(null);
    checkboxPayMegaphoneView = null;
    checkboxCarPrintView.setOnClickListener(null);
    checkboxCarPrintView = null;
    checkboxCarMegaphoneView.setOnClickListener(null);
    checkboxCarMegaphoneView = null;
    checkboxCarCallView.setOnClickListener(null);
    checkboxCarCallView = null;
    checkboxCarReturnGoodsView.setOnClickListener(null);
    checkboxCarReturnGoodsView = null;
    checkboxCarSendView.setOnClickListener(null);
    checkboxCarSendView = null;
    checkboxCarBackView.setOnClickListener(null);
    checkboxCarBackView = null;
    checkboxArrivalOfGoodsView.setOnClickListener(null);
    checkboxArrivalOfGoodsView = null;
    // Last clickable view; its listener is detached and its holder cleared in the same order as
    // the others.
    checkboxGoodsArrivedOpenBoxView.setOnClickListener(null);
    checkboxGoodsArrivedOpenBoxView = null;
  }
}
