/*
 * Connects the goods-spec dialog's layout to fields of GoodsDetailSpecDialog and sends clicks on
 * seven of those views to the dialog's single onViewClicked handler. The constructor looks up
 * every view under source by id and stores it in the dialog. It also keeps its own reference to
 * each clickable view. unbind reverses this by nulling the dialog's fields and removing the
 * listeners. unbind may run only once per binding, because a second call finds target already null
 * and throws.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class GoodsDetailSpecDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind, so a null value marks this binding as
   * already cleared.
   */
  private GoodsDetailSpecDialog target;

  /**
   * This and the six fields below keep the clickable views separately from the dialog's fields, so
   * unbind can still detach their listeners after it has nulled those fields.
   */
  private View viewView;

  private View tvPlaceAnOrderView;

  private View tvContinueSelectView;

  private View ivGoodsImageView;

  private View ivLookBigImageView;

  private View ivMinusView;

  private View ivAddView;

  /**
   * source is the root searched for every id. Each required lookup throws with its description
   * string when the id is missing or the view has the wrong type, so a layout mismatch fails here
   * at bind time rather than as a later null access.
   */
  public GoodsDetailSpecDialog_ViewBinding(GoodsDetailSpecDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view, "field 'view' and method 'onViewClicked'");
    target.view = view;
    viewView = view;
    // A debouncing listener drops rapid repeat taps before forwarding. Each listener captures
    // target, which is why unbind must remove it to stop the view keeping the dialog reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views forward to the same method, so the dialog must tell them apart
        // by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    // Views that need no click handling are found and cast in one step.
    target.tvColorTitle = Utils.findRequiredViewAsType(source, R.id.tv_color_title, "field 'tvColorTitle'", TextView.class);
    target.recyclerViewColor = Utils.findRequiredViewAsType(source, R.id.recycler_view_color, "field 'recyclerViewColor'", ZRecyclerView.class);
    target.llColorLayout = Utils.findRequiredViewAsType(source, R.id.ll_color_layout, "field 'llColorLayout'", LinearLayout.class);
    target.tvSizeTitle = Utils.findRequiredViewAsType(source, R.id.tv_size_title, "field 'tvSizeTitle'", TextView.class);
    target.recyclerViewSize = Utils.findRequiredViewAsType(source, R.id.recycler_view_size, "field 'recyclerViewSize'", ZRecyclerView.class);
    target.llSizeLayout = Utils.findRequiredViewAsType(source, R.id.ll_size_layout, "field 'llSizeLayout'", LinearLayout.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_place_an_order, "field 'tvPlaceAnOrder' and method 'onViewClicked'");
    // The view found just above is cast rather than looked up again, so one lookup serves both the
    // field and the listener.
    target.tvPlaceAnOrder = Utils.castView(view, R.id.tv_place_an_order, "field 'tvPlaceAnOrder'", TextView.class);
    tvPlaceAnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue_select, "field 'tvContinueSelect' and method 'onViewClicked'");
    target.tvContinueSelect = Utils.castView(view, R.id.tv_continue_select, "field 'tvContinueSelect'", TextView.class);
    tvContinueSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goods_image, "field 'ivGoodsImage' and method 'onViewClicked'");
    target.ivGoodsImage = Utils.castView(view, R.id.iv_goods_image, "field 'ivGoodsImage'", ZImageView.class);
    ivGoodsImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_look_big_image, "field 'ivLookBigImage' and method 'onViewClicked'");
    target.ivLookBigImage = Utils.castView(view, R.id.iv_look_big_image, "field 'ivLookBigImage'", ImageView.class);
    ivLookBigImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The minus and add controls are wired like the other clickable views and report only through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'onViewClicked'");
    target.ivMinus = Utils.castView(view, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    ivMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailSpecDialog target = this.target;
    // Guards against a second unbind, which would otherwise null fields of a dialog that may have
    // been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the dialog stop holding the views once it is done with them.
    target.view = null;
    target.tvColorTitle = null;
    target.recyclerViewColor = null;
    target.llColorLayout = null;
    target.tvSizeTitle = null;
    target.recyclerViewSize = null;
    target.llSizeLayout = null;
    target.tvAllNum = null;
    target.tvPlaceAnOrder = null;
    target.tvContinueSelect = null;
    target.ivGoodsImage = null;
    target.ivLookBigImage = null;
    target.tvCode = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.ivMinus = null;
    target.ivAdd = null;

    // Listeners are cleared before the view references are dropped, because only these fields
    // still reach the views at this point.
    viewView.setOnClickListener(null);
    viewView = null;
    tvPlaceAnOrderView.setOnClickListener(null);
    tvPlaceAnOrderView = null;
    tvContinueSelectView.setOnClickListener(null);
    tvContinueSelectView = null;
    ivGoodsImageView.setOnClickListener(null);
    ivGoodsImageView = null;
    ivLookBigImageView.setOnClickListener(null);
    ivLookBigImageView = null;
    ivMinusView.setOnClickListener(null);
    ivMinusView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
