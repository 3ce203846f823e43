/*
 * Connects POSNetPrinterSettingActivity to its layout. The constructor looks up the form's views
 * in source and stores 22 of them in activity fields. It attaches a debounced click listener to 13
 * views, all forwarding to onViewClicked(View); two of those, the commit and cancel buttons, have
 * no activity field. Several views come in pairs whose names carry FeiE or KuaiMai, such as the
 * selectors, layouts, printer names, start and end times and warehouse choices. unbind clears the
 * 22 fields and removes the 13 listeners, and it throws if called a second time.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.WarehouseListView;
import com.pririvel.seller.view.unmannedcarview.VoiceView;

public class POSNetPrinterSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which makes a repeated unbind throw.
   */
  private POSNetPrinterSettingActivity target;

  /**
   * Each view* field holds a clickable view only so unbind can remove its listener. For the two
   * buttons it is the only reference the binding keeps.
   */
  private View viewTvStartTime;

  private View viewTvEndTime;

  private View viewIvPrinterPreview;

  private View viewSelectorFeiE;

  private View viewSelectorKuaiMai;

  private View viewTvKuaiMaiStartTime;

  private View viewTvKuaiMaiEndTime;

  private View viewCtvFeiEAllWarehouse;

  private View viewCtvFeiEFreeWarehouse;

  private View viewCtvKuaiMaiAllWarehouse;

  private View viewCtvKuaiMaiFreeWarehouse;

  private View viewButCommit;

  private View viewButCancel;

  /**
   * target is final because all 13 anonymous listeners capture it. source must already contain
   * every id below, or the first missing one throws.
   */
  public POSNetPrinterSettingActivity_ViewBinding(final POSNetPrinterSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // Fields bound with findRequiredViewAsType get no listener. The lookup throws when the id is
    // missing or when the view is not the requested class, here EditText.
    target.etPrinterSn = Utils.findRequiredViewAsType(source, R.id.et_printer_sn, "field 'etPrinterSn'", EditText.class);
    target.etPrinterKey = Utils.findRequiredViewAsType(source, R.id.et_printer_key, "field 'etPrinterKey'", EditText.class);
    // The activity field is named with underscores, unlike its neighbours, and this assignment
    // must use that exact name.
    target.et_kuai_mai_printer_key = Utils.findRequiredViewAsType(source, R.id.et_kuai_mai_printer_key, "field 'et_kuai_mai_printer_key'", EditText.class);
    // Clickable fields use findRequiredView followed by castView, so the same view object can be
    // stored in the activity field, kept in a view* field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    viewTvStartTime = view;
    // Every listener passes the clicked view v, which is how a single onViewClicked method serves
    // all 13 clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    viewTvEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_printer_preview, "field 'ivPrinterPreview' and method 'onViewClicked'");
    target.ivPrinterPreview = Utils.castView(view, R.id.iv_printer_preview, "field 'ivPrinterPreview'", ImageView.class);
    viewIvPrinterPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two selectors are CheckedTextViews. Like every clickable view here, they only forward
    // the click, so any checked-state change happens in the activity's onViewClicked.
    view = Utils.findRequiredView(source, R.id.selector_fei_e, "field 'selectorFeiE' and method 'onViewClicked'");
    target.selectorFeiE = Utils.castView(view, R.id.selector_fei_e, "field 'selectorFeiE'", CheckedTextView.class);
    viewSelectorFeiE = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.selector_kuai_mai, "field 'selectorKuaiMai' and method 'onViewClicked'");
    target.selectorKuaiMai = Utils.castView(view, R.id.selector_kuai_mai, "field 'selectorKuaiMai'", CheckedTextView.class);
    viewSelectorKuaiMai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llFeiE and llKuaiMai are stored as LinearLayouts with no listener. The activity can reach
    // these containers only through these fields.
    target.llFeiE = Utils.findRequiredViewAsType(source, R.id.ll_fei_e, "field 'llFeiE'", LinearLayout.class);
    target.etKuaiMaiSn = Utils.findRequiredViewAsType(source, R.id.et_kuai_mai_sn, "field 'etKuaiMaiSn'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_kuai_mai_start_time, "field 'tvKuaiMaiStartTime' and method 'onViewClicked'");
    target.tvKuaiMaiStartTime = Utils.castView(view, R.id.tv_kuai_mai_start_time, "field 'tvKuaiMaiStartTime'", TextView.class);
    viewTvKuaiMaiStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kuai_mai_end_time, "field 'tvKuaiMaiEndTime' and method 'onViewClicked'");
    target.tvKuaiMaiEndTime = Utils.castView(view, R.id.tv_kuai_mai_end_time, "field 'tvKuaiMaiEndTime'", TextView.class);
    viewTvKuaiMaiEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llKuaiMai = Utils.findRequiredViewAsType(source, R.id.ll_kuai_mai, "field 'llKuaiMai'", LinearLayout.class);
    // The four warehouse CheckedTextViews are clickable, while the two WarehouseListView fields
    // that follow them are bound without listeners.
    view = Utils.findRequiredView(source, R.id.ctv_fei_e_all_warehouse, "field 'ctvFeiEAllWarehouse' and method 'onViewClicked'");
    target.ctvFeiEAllWarehouse = Utils.castView(view, R.id.ctv_fei_e_all_warehouse, "field 'ctvFeiEAllWarehouse'", CheckedTextView.class);
    viewCtvFeiEAllWarehouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_fei_e_free_warehouse, "field 'ctvFeiEFreeWarehouse' and method 'onViewClicked'");
    target.ctvFeiEFreeWarehouse = Utils.castView(view, R.id.ctv_fei_e_free_warehouse, "field 'ctvFeiEFreeWarehouse'", CheckedTextView.class);
    viewCtvFeiEFreeWarehouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // WarehouseListView is a project view class. castView's type check means the layout must
    // declare this exact class or a subclass of it at this id.
    target.rcvFeiEFreeWarehouse = Utils.findRequiredViewAsType(source, R.id.rcv_fei_e_free_warehouse, "field 'rcvFeiEFreeWarehouse'", WarehouseListView.class);
    view = Utils.findRequiredView(source, R.id.ctv_kuai_mai_all_warehouse, "field 'ctvKuaiMaiAllWarehouse' and method 'onViewClicked'");
    target.ctvKuaiMaiAllWarehouse = Utils.castView(view, R.id.ctv_kuai_mai_all_warehouse, "field 'ctvKuaiMaiAllWarehouse'", CheckedTextView.class);
    viewCtvKuaiMaiAllWarehouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_kuai_mai_free_warehouse, "field 'ctvKuaiMaiFreeWarehouse' and method 'onViewClicked'");
    target.ctvKuaiMaiFreeWarehouse = Utils.castView(view, R.id.ctv_kuai_mai_free_warehouse, "field 'ctvKuaiMaiFreeWarehouse'", CheckedTextView.class);
    viewCtvKuaiMaiFreeWarehouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcvKuaiMaiFreeWarehouse = Utils.findRequiredViewAsType(source, R.id.rcv_kuai_mai_free_warehouse, "field 'rcvKuaiMaiFreeWarehouse'", WarehouseListView.class);
    target.etFeiEPrinterName = Utils.findRequiredViewAsType(source, R.id.et_fei_e_printer_name, "field 'etFeiEPrinterName'", EditText.class);
    target.etKuaiMaiPrinterName = Utils.findRequiredViewAsType(source, R.id.et_kuai_mai_printer_name, "field 'etKuaiMaiPrinterName'", EditText.class);
    // voiceKuaiMai is a project VoiceView bound as a field only.
    target.voiceKuaiMai = Utils.findRequiredViewAsType(source, R.id.voice_kuai_mai, "field 'voiceKuaiMai'", VoiceView.class);
    // The description names only the method, so but_commit gets no activity field. The view
    // survives only in viewButCommit, which unbind uses to detach the listener; the same holds for
    // but_cancel.
    view = Utils.findRequiredView(source, R.id.but_commit, "method 'onViewClicked'");
    viewButCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_cancel, "method 'onViewClicked'");
    viewButCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled first, so a second unbind hits the check above and
    // throws instead of clearing twice.
    POSNetPrinterSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 22 activity fields are nulled here, including plain fields such as etPrinterSn that
    // never had a listener.
    target.etPrinterSn = null;
    target.etPrinterKey = null;
    target.et_kuai_mai_printer_key = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.ivPrinterPreview = null;
    target.selectorFeiE = null;
    target.selectorKuaiMai = null;
    target.llFeiE = null;
    target.etKuaiMaiSn = null;
    target.tvKuaiMaiStartTime = null;
    target.tvKuaiMaiEndTime = null;
    target.llKuaiMai = null;
    target.ctvFeiEAllWarehouse = null;
    target.ctvFeiEFreeWarehouse = null;
    target.rcvFeiEFreeWarehouse = null;
    target.ctvKuaiMaiAllWarehouse = null;
    target.ctvKuaiMaiFreeWarehouse = null;
    target.rcvKuaiMaiFreeWarehouse = null;
    target.etFeiEPrinterName = null;
    target.etKuaiMaiPrinterName = null;
    target.voiceKuaiMai = null;

    // The listeners capture the activity, so removing them from all 13 views stops the views
    // keeping the activity reachable. This includes the two buttons the activity never held.
    viewTvStartTime.setOnClickListener(null);
    viewTvStartTime = null;
    viewTvEndTime.setOnClickListener(null);
    viewTvEndTime = null;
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
    viewCtvFeiEAllWarehouse.setOnClickListener(null);
    viewCtvFeiEAllWarehouse = null;
    viewCtvFeiEFreeWarehouse.setOnClickListener(null);
    viewCtvFeiEFreeWarehouse = null;
    viewCtvKuaiMaiAllWarehouse.setOnClickListener(null);
    viewCtvKuaiMaiAllWarehouse = null;
    viewCtvKuaiMaiFreeWarehouse.setOnClickListener(null);
    viewCtvKuaiMaiFreeWarehouse = null;
    viewButCommit.setOnClickListener(null);
    viewButCommit = null;
    viewButCancel.setOnClickListener(null);
    viewButCancel = null;
  }
}
