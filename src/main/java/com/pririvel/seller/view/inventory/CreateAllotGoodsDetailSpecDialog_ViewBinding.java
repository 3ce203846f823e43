/*
 * Wires CreateAllotGoodsDetailSpecDialog's fields to views in an inflated layout, in the manner of
 * ButterKnife. The constructor looks up each required view by id in source, checks its type and
 * assigns it to the target's package-visible field. Seven clickable views get a debounced listener
 * that forwards to onViewClicked, and each is also kept here so unbind can detach it. unbind
 * clears all of this once, and calling it a second time throws.
 */
package com.pririvel.seller.view.inventory;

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

public class CreateAllotGoodsDetailSpecDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the first unbind clears it and a second one fails.
   */
  private CreateAllotGoodsDetailSpecDialog target;

  /**
   * These seven fields hold only the views that received click listeners, so unbind can remove
   * exactly those listeners.
   */
  private View viewView;

  private View placeAnOrderView;

  private View continueSelectView;

  private View goodsImageView;

  private View lookBigImageView;

  private View minusView;

  private View addView;

  public CreateAllotGoodsDetailSpecDialog_ViewBinding(CreateAllotGoodsDetailSpecDialog target,
      View source) {
    this.target = target;

    // One local is reused for each clickable view: it is looked up, cast, stored and given a
    // listener.
    View view;
    // findRequiredView throws if the id is absent from source. The quoted text names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.view, "field 'view' and method 'onViewClicked'");
    target.view = view;
    viewView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not
    // run submitSelection and dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvColorTitle = Utils.findRequiredViewAsType(source, R.id.tv_color_title, "field 'tvColorTitle'", TextView.class);
    target.recyclerViewColor = Utils.findRequiredViewAsType(source, R.id.recycler_view_color, "field 'recyclerViewColor'", ZRecyclerView.class);
    target.llColorLayout = Utils.findRequiredViewAsType(source, R.id.ll_color_layout, "field 'llColorLayout'", LinearLayout.class);
    target.tvSizeTitle = Utils.findRequiredViewAsType(source, R.id.tv_size_title, "field 'tvSizeTitle'", TextView.class);
    target.recyclerViewSize = Utils.findRequiredViewAsType(source, R.id.recycler_view_size, "field 'recyclerViewSize'", ZRecyclerView.class);
    target.llSizeLayout = Utils.findRequiredViewAsType(source, R.id.ll_size_layout, "field 'llSizeLayout'", LinearLayout.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_place_an_order, "field 'tvPlaceAnOrder' and method 'onViewClicked'");
    // castView checks that the found view has the type the field expects before assigning it.
    target.tvPlaceAnOrder = Utils.castView(view, R.id.tv_place_an_order, "field 'tvPlaceAnOrder'", TextView.class);
    placeAnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue_select, "field 'tvContinueSelect' and method 'onViewClicked'");
    target.tvContinueSelect = Utils.castView(view, R.id.tv_continue_select, "field 'tvContinueSelect'", TextView.class);
    continueSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goods_image, "field 'ivGoodsImage' and method 'onViewClicked'");
    target.ivGoodsImage = Utils.castView(view, R.id.iv_goods_image, "field 'ivGoodsImage'", ZImageView.class);
    goodsImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_look_big_image, "field 'ivLookBigImage' and method 'onViewClicked'");
    target.ivLookBigImage = Utils.castView(view, R.id.iv_look_big_image, "field 'ivLookBigImage'", ImageView.class);
    lookBigImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'onViewClicked'");
    target.ivMinus = Utils.castView(view, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    minusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This is the last required lookup. A layout missing any of these ids fails here, during
    // construction, rather than later on first use.
    target.tvSpuCode = Utils.findRequiredViewAsType(source, R.id.tv_spu_code, "field 'tvSpuCode'", TextView.class);
  }

  /**
   * Undoes the constructor: it clears the target's fields, then detaches the seven listeners.
   */
  @Override
  public void unbind() {
    CreateAllotGoodsDetailSpecDialog target = this.target;
    // A second call finds target already null and throws, so the bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means any later use of them in the dialog will fail with a null
    // pointer.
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

    // Detaching each listener stops clicks from reaching onViewClicked after unbind.
    viewView.setOnClickListener(null);
    viewView = null;
    placeAnOrderView.setOnClickListener(null);
    placeAnOrderView = null;
    continueSelectView.setOnClickListener(null);
    continueSelectView = null;
    goodsImageView.setOnClickListener(null);
    goodsImageView = null;
    lookBigImageView.setOnClickListener(null);
    lookBigImageView = null;
    minusView.setOnClickListener(null);
    minusView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
