/*
 * Connects the spec dialog's fields to the views in its content layout and routes clicks on seven
 * of them to onViewClicked. The constructor looks up each id, assigns the typed view to the
 * dialog's field and, for clickable ones, keeps the view in a field of its own; unbind later
 * clears the dialog's fields and those listeners in one pass. A binding can be unbound only once.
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

/**
 * Holds the dialog and the clickable views so unbind can undo exactly what the constructor set up.
 */
public class CreateStockGoodsDetailSpecDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already undone.
     */
    private CreateStockGoodsDetailSpecDialog target;
    private View viewView;
    private View tvPlaceAnOrderView;
    private View tvContinueSelectView;
    private View ivGoodsImageView;
    private View ivLookBigImageView;
    private View ivMinusView;
    private View ivAddView;

    /**
     * Each required lookup throws if the id is missing from source, so a layout without one of
     * these ids fails here rather than later inside the dialog.
     */
    public CreateStockGoodsDetailSpecDialog_ViewBinding(CreateStockGoodsDetailSpecDialog target, View source) {
        this.target = target;

        // The root view field doubles as a click target; tapping it has the same effect as the
        // continue button.
        View view = Utils.findRequiredView(source, R.id.view, "field 'view' and method 'onViewClicked'");
        target.view = view;
        viewView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on a closing button
        // posts at most one event. Every clickable view here forwards to the same onViewClicked,
        // which branches on the id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are only looked up and cast; unbind only has to null their
        // fields.
        target.tvColorTitle = Utils.findRequiredViewAsType(source, R.id.tv_color_title, "field 'tvColorTitle'", TextView.class);
        target.recyclerViewColor = Utils.findRequiredViewAsType(source, R.id.recycler_view_color, "field 'recyclerViewColor'", ZRecyclerView.class);
        target.llColorLayout = Utils.findRequiredViewAsType(source, R.id.ll_color_layout, "field 'llColorLayout'", LinearLayout.class);
        target.tvSizeTitle = Utils.findRequiredViewAsType(source, R.id.tv_size_title, "field 'tvSizeTitle'", TextView.class);
        target.recyclerViewSize = Utils.findRequiredViewAsType(source, R.id.recycler_view_size, "field 'recyclerViewSize'", ZRecyclerView.class);
        target.llSizeLayout = Utils.findRequiredViewAsType(source, R.id.ll_size_layout, "field 'llSizeLayout'", LinearLayout.class);
        target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
        // Clickable views are first found as plain View so the listener can be set and the
        // reference kept, then cast to the field's type.
        view = Utils.findRequiredView(source, R.id.tv_place_an_order, "field 'tvPlaceAnOrder' and method 'onViewClicked'");
        target.tvPlaceAnOrder = Utils.castView(view, R.id.tv_place_an_order, "field 'tvPlaceAnOrder'", TextView.class);
        tvPlaceAnOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_continue_select, "field 'tvContinueSelect' and method 'onViewClicked'");
        target.tvContinueSelect = Utils.castView(view, R.id.tv_continue_select, "field 'tvContinueSelect'", TextView.class);
        tvContinueSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_goods_image, "field 'ivGoodsImage' and method 'onViewClicked'");
        target.ivGoodsImage = Utils.castView(view, R.id.iv_goods_image, "field 'ivGoodsImage'", ZImageView.class);
        ivGoodsImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_look_big_image, "field 'ivLookBigImage' and method 'onViewClicked'");
        target.ivLookBigImage = Utils.castView(view, R.id.iv_look_big_image, "field 'ivLookBigImage'", ImageView.class);
        ivLookBigImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'onViewClicked'");
        target.ivMinus = Utils.castView(view, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
        ivMinusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        ivAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSpuCode = Utils.findRequiredViewAsType(source, R.id.tv_spu_code, "field 'tvSpuCode'", TextView.class);
    }

    /**
     * Clears target first, so a second call throws instead of detaching listeners twice.
     */
    @Override
    public void unbind() {
        CreateStockGoodsDetailSpecDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every bound field so no view stays reachable through the dialog after unbinding.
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

        // Removes each click listener before dropping the reference, so the views no longer call
        // back into the dialog.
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
