/*
 * Binds the network-printer settings screen's views to an activity and clears those bindings
 * again. The constructor looks up each view by resource id in the given root view, casts it, and
 * stores it in a field on the target activity. Twelve clickable views get a debouncing listener
 * that forwards the clicked view to the target's single onViewClicked method, so that method must
 * tell them apart by view id. The binding keeps its own references to those twelve views so that
 * unbind can detach their listeners; unbind can run only once per binding.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.unmannedcarview.VoiceView;

public class NetPrinterSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; it is set to null in unbind, which marks the binding as
   * cleared.
   */
  private NetPrinterSettingActivity target;

  /**
   * Each of these View fields keeps a clickable view that was given a listener, so unbind can
   * remove that listener even where the activity has no field for the view.
   */
  private View viewTvStartTime;

  private View viewTvEndTime;

  private View viewButConform;

  private View viewIvPrinterPreview;

  private View viewSelectorFeiE;

  private View viewSelectorKuaiMai;

  private View viewTvKuaiMaiStartTime;

  private View viewTvKuaiMaiEndTime;

  private View viewButUnbind;

  private View viewButChange;

  private View viewButKuaimaiReset;

  private View viewButKuaimaiSave;

  /**
   * Every lookup here is required, so a layout lacking any of these ids makes the constructor
   * throw instead of leaving a null field. The quoted description strings only appear in that
   * error message.
   */
  public NetPrinterSettingActivity_ViewBinding(final NetPrinterSettingActivity target, View source) {
    this.target = target;

    View view;
    target.etPrinterSn = Utils.findRequiredViewAsType(source, R.id.et_printer_sn, "field 'etPrinterSn'", EditText.class);
    target.etPrinterKey = Utils.findRequiredViewAsType(source, R.id.et_printer_key, "field 'etPrinterKey'", EditText.class);
    target.et_kuai_mai_printer_key = Utils.findRequiredViewAsType(source, R.id.et_kuai_mai_printer_key, "field 'et_kuai_mai_printer_key'", EditText.class);
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast, so the same instance is stored in the activity field and in this binding.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    viewTvStartTime = view;
    // The debouncing listener drops repeated clicks that arrive before the first one has been
    // handled, then passes the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    viewTvEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_conform, "field 'butConform' and method 'onViewClicked'");
    target.butConform = Utils.castView(view, R.id.but_conform, "field 'butConform'", Button.class);
    viewButConform = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_printer_preview, "field 'ivPrinterPreview' and method 'onViewClicked'");
    target.ivPrinterPreview = Utils.castView(view, R.id.iv_printer_preview, "field 'ivPrinterPreview'", ImageView.class);
    viewIvPrinterPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.selector_fei_e, "field 'selectorFeiE' and method 'onViewClicked'");
    target.selectorFeiE = Utils.castView(view, R.id.selector_fei_e, "field 'selectorFeiE'", CheckedTextView.class);
    viewSelectorFeiE = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.selector_kuai_mai, "field 'selectorKuaiMai' and method 'onViewClicked'");
    target.selectorKuaiMai = Utils.castView(view, R.id.selector_kuai_mai, "field 'selectorKuaiMai'", CheckedTextView.class);
    viewSelectorKuaiMai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llFeiE = Utils.findRequiredViewAsType(source, R.id.ll_fei_e, "field 'llFeiE'", LinearLayout.class);
    target.etKuaiMaiSn = Utils.findRequiredViewAsType(source, R.id.et_kuai_mai_sn, "field 'etKuaiMaiSn'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_kuai_mai_start_time, "field 'tvKuaiMaiStartTime' and method 'onViewClicked'");
    target.tvKuaiMaiStartTime = Utils.castView(view, R.id.tv_kuai_mai_start_time, "field 'tvKuaiMaiStartTime'", TextView.class);
    viewTvKuaiMaiStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kuai_mai_end_time, "field 'tvKuaiMaiEndTime' and method 'onViewClicked'");
    target.tvKuaiMaiEndTime = Utils.castView(view, R.id.tv_kuai_mai_end_time, "field 'tvKuaiMaiEndTime'", TextView.class);
    viewTvKuaiMaiEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llKuaiMai = Utils.findRequiredViewAsType(source, R.id.ll_kuai_mai, "field 'llKuaiMai'", LinearLayout.class);
    target.voiceKuaiMai = Utils.findRequiredViewAsType(source, R.id.voice_kuai_mai, "field 'voiceKuaiMai'", VoiceView.class);
    // These four buttons have no activity field and only get a click listener, so the binding's
    // own fields are the only references kept to them.
    view = Utils.findRequiredView(source, R.id.but_unbind, "method 'onViewClicked'");
    viewButUnbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_change, "method 'onViewClicked'");
    viewButChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_kuaimai_reset, "method 'onViewClicked'");
    viewButKuaimaiReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_kuaimai_save, "method 'onViewClicked'");
    viewButKuaimaiSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Reading target and then setting this.target to null before clearing anything makes a second
   * call fail fast with IllegalStateException instead of throwing a NullPointerException partway
   * through the cleanup.
   */
  @Override
  public void unbind() {
    NetPrinterSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields stops it from holding on to the view tree after
    // unbinding.
    target.etPrinterSn = null;
    target.etPrinterKey = null;
    target.et_kuai_mai_printer_key = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.butConform = null;
    target.ivPrinterPreview = null;
    target.llSetting = null;
    target.selectorFeiE = null;
    target.selectorKuaiMai = null;
    target.llFeiE = null;
    target.etKuaiMaiSn = null;
    target.tvKuaiMaiStartTime = null;
    target.tvKuaiMaiEndTime = null;
    target.llKuaiMai = null;
    target.voiceKuaiMai = null;

    // Each listener is removed before its view reference is dropped, so a late click cannot call
    // onViewClicked on an unbound activity.
    viewTvStartTime.setOnClickListener(null);
    viewTvStartTime = null;
    viewTvEndTime.setOnClickListener(null);
    viewTvEndTime = null;
    viewButConform.setOnClickListener(null);
    viewButConform = null;
    viewIvPrinterPreview.setOnClickListener(null);
    viewIvPrinterPreview = null;
    viewSelectorFeiE.setOnClickListener(null);
    viewSelectorFeiE = null;
    viewSelectorKuaiMai.setOnClickListener(null);
    viewSelectorKuaiMai = null;
    viewTvKuaiMaiStartTime.setOnClickListener(null);
    viewTvKuaiMaiStartTime = null;
    viewTvKuaiMaiEndTime.setOnClickListener(null);
    viewTvKuaiMaiEndTime = null;
    viewButUnbind.setOnClickListener(null);
    viewButUnbind = null;
    viewButChange.setOnClickListener(null);
    viewButChange = null;
    viewButKuaimaiReset.setOnClickListener(null);
    viewButKuaimaiReset = null;
    viewButKuaimaiSave.setOnClickListener(null);
    viewButKuaimaiSave = null;
  }
}
