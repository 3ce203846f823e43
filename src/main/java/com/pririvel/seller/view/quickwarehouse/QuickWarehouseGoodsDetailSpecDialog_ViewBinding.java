/*
 * Looks up the spec dialog's views by id in the given source view, stores them in the target's
 * fields and sends clicks on seven of them to target.onViewClicked, then undoes all of it in
 * unbind. The constructor also keeps each clickable view in a private field of its own, so unbind
 * can still reach it after the target's fields are cleared. unbind nulls the target reference
 * first, so a second call to it throws IllegalStateException.
 */
package com.pririvel.seller.view.quickwarehouse;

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

public class QuickWarehouseGoodsDetailSpecDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its marker that the bindings are
   * already cleared.
   */
  private QuickWarehouseGoodsDetailSpecDialog target;

  /**
   * Same view object as target.view, held here so its listener can still be removed in unbind
   * after target.view has been nulled; the six fields below follow the same pattern.
   */
  private View viewView;

  private View tvPlaceAnOrderView;

  private View tvContinueSelectView;

  private View ivGoodsImageView;

  private View ivLookBigImageView;

  private View ivMinusView;

  private View ivAddView;

  public QuickWarehouseGoodsDetailSpecDialog_ViewBinding(
      final QuickWarehouseGoodsDetailSpecDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the quoted text names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.view, "field 'view' and method 'onViewClicked'");
    target.view = view;
    viewView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previously
    // dispatched one has been posted back, so a fast double tap reaches onViewClicked once; every
    // clickable view here calls the same onViewClicked and passes itself as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call, which throws if the view is
    // not of the named class.
    target.tvColorTitle = Utils.findRequiredViewAsType(source, R.id.tv_color_title, "field 'tvColorTitle'", TextView.class);
    target.recyclerViewColor = Utils.findRequiredViewAsType(source, R.id.recycler_view_color, "field 'recyclerViewColor'", ZRecyclerView.class);
    target.llColorLayout = Utils.findRequiredViewAsType(source, R.id.ll_color_layout, "field 'llColorLayout'", LinearLayout.class);
    target.tvSizeTitle = Utils.findRequiredViewAsType(source, R.id.tv_size_title, "field 'tvSizeTitle'", TextView.class);
    target.recyclerViewSize = Utils.findRequiredViewAsType(source, R.id.recycler_view_size, "field 'recyclerViewSize'", ZRecyclerView.class);
    target.llSizeLayout = Utils.findRequiredViewAsType(source, R.id.ll_size_layout, "field 'llSizeLayout'", LinearLayout.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_place_an_order, "field 'tvPlaceAnOrder' and method 'onViewClicked'");
    // castView checks the type of the view already found above, so one lookup serves both the
    // typed field and the listener.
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
    target.tvSpuCode = Utils.findRequiredViewAsType(source, R.id.tv_spu_code, "field 'tvSpuCode'", TextView.class);
  }

  @Override
  public void unbind() {
    QuickWarehouseGoodsDetailSpecDialog target = this.target;
    // Guards against a second unbind, since by then the fields below have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the dialog drop its references to the views once the layout is
    // discarded.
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
    target.ivMinus = null;
    target.ivAdd = null;
    target.tvSpuCode = null;

    // Each listener is an anonymous class that holds target, so removing them stops the views from
    // keeping the dialog reachable.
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
