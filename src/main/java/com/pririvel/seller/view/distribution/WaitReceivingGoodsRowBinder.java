/*
 * Binds one goods row of the wait-receiving list. It picks which name, spec, code and action views
 * show from the owning WaitReceivingListView's flags (isNewWms, isWhiteList) and show configs,
 * builds the goods image URL from the store, and wires click listeners that each receive this
 * adapter and the bound model. model.isOpen() toggles a nested list, which a fresh
 * WaitReceivingDetailRowBinder fills with the model's detail models on every bind. Holders are
 * recycled, so each bind resets text, icons and most visibility from the model.
 */
package com.pririvel.seller.view.distribution;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.StoreTakeGoodsModel;
import com.pririvel.seller.tools.FSPShowConfig;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

/**
 * Row adapter for the wait-receiving list. Each row shows one goods model and holds a nested list
 * of that model's detail models.
 */
class WaitReceivingGoodsRowBinder extends RecyclerViewBaseAdapter<StoreTakeGoodsModel, SimpleViewHolder> {
    /**
     * Owning list view whose flags, store and order config are read on every bind, so changes to
     * them show only once rows are bound again.
     */
    final WaitReceivingListView listView;

    WaitReceivingGoodsRowBinder(WaitReceivingListView listView) {
        this.listView = listView;
    }

    @Override
    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null root ignores the layout_* attributes on the layout's root
        // element.
        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.wait_receiving_list_view, null));
    }

    @Override
    protected void bindData(SimpleViewHolder holder, StoreTakeGoodsModel model, int pos) {
        String imageurl;
        final ZRecyclerView zRecy_list = ViewUtil.findView(holder.itemView, R.id.zRecy_list);
        ImageView selector_button = ViewUtil.findView(holder.itemView, R.id.selector_button);
        ZImageView zimg_sweep_goods = ViewUtil.findView(holder.itemView, R.id.zimg_sweep_goods);
        TextView tv_good_product_name = ViewUtil.findView(holder.itemView, R.id.tv_good_product_name);
        TextView tv_spec = holder.itemView.findViewById(R.id.tv_spec);
        TextView tv_spu_code = holder.itemView.findViewById(R.id.tv_spu_code);
        TextView tv_goods_no = ViewUtil.findView(holder.itemView, R.id.tv_goods_no);
        TextView tv_good_style_code = ViewUtil.findView(holder.itemView, R.id.tv_good_style_code);
        TextView tv_goods_amount = ViewUtil.findView(holder.itemView, R.id.tv_goods_amount);
        TextView tv_total_money = ViewUtil.findView(holder.itemView, R.id.tv_total_money);
        TextView tv_alter_the_price = ViewUtil.findView(holder.itemView, R.id.tv_alter_the_price);
        TextView tv_delist = ViewUtil.findView(holder.itemView, R.id.tv_delist);
        TextView tv_out_of_stock = ViewUtil.findView(holder.itemView, R.id.tv_out_of_stock);
        LinearLayout ll_layout_btn = ViewUtil.findView(holder.itemView, R.id.ll_layout_btn);
        View view_line1 = ViewUtil.findView(holder.itemView, R.id.view_line1);
        View view_line = ViewUtil.findView(holder.itemView, R.id.view_line);
        // New-WMS rows always show delist and out-of-stock. The 0 and 8 passed to setVisibility
        // are View.VISIBLE and View.GONE, so a kxUpdatePriceSwitch of 1 shows the price action and
        // its divider, and any other value, such as 0 or 2, hides both.
        if (this.listView.isNewWms) {
            tv_delist.setVisibility(View.VISIBLE);
            tv_out_of_stock.setVisibility(View.VISIBLE);
            int kxUpdatePriceSwitch = model.getKxUpdatePriceSwitch();
            tv_alter_the_price.setVisibility(kxUpdatePriceSwitch == 1 ? 0 : 8);
            view_line.setVisibility(kxUpdatePriceSwitch == 1 ? 0 : 8);
        } else {
            // Outside new WMS, a white-listed list shows delist, out-of-stock and both divider
            // lines together; otherwise all four are GONE.
            tv_delist.setVisibility(this.listView.isWhiteList ? 0 : 8);
            tv_out_of_stock.setVisibility(this.listView.isWhiteList ? 0 : 8);
            view_line1.setVisibility(this.listView.isWhiteList ? 0 : 8);
            view_line.setVisibility(this.listView.isWhiteList ? 0 : 8);
        }
        TextView tv_show_detail = ViewUtil.findView(holder.itemView, R.id.tv_show_detail);
        // Relative image paths are resolved against the store's goods image directory
        if (model.getGoodsImage().contains("http")) {
            imageurl = model.getGoodsImage();
        } else if (WaitReceivingListView.getStore(this.listView) != null) {
            imageurl = "http://images.example/store/goods/" + WaitReceivingListView.getStore(this.listView).getStore_id() + "/" + model.getGoodsImage();
        } else {
            imageurl = "";
        }
        zimg_sweep_goods.setImageUri(imageurl);
        // The preview listener gets the same URL the image loaded, including an empty one.
        zimg_sweep_goods.setOnClickListener(new WaitReceivingImagePreviewListener(this, imageurl));
        tv_goods_amount.setText("×" + model.getGoodsNum());
        tv_total_money.setText("共计：" + model.getGoodsTotalPrice());
        if (this.listView.isNewWms) {
            // A non-empty FSPShowConfig.showFlags list decides each of the four fields separately,
            // and an empty list shows all four. Texts are set either way, so hidden fields still
            // hold this model's values.
            if (ListUtil.isListNotEmpty(FSPShowConfig.showFlags)) {
                tv_good_product_name.setVisibility(FSPShowConfig.isShowName() ? 0 : 8);
                tv_spec.setVisibility(FSPShowConfig.isShowSpec() ? 0 : 8);
                tv_goods_no.setVisibility(FSPShowConfig.isShowSkuCode() ? 0 : 8);
                tv_spu_code.setVisibility(FSPShowConfig.isShowSpuCode() ? 0 : 8);
            } else {
                tv_good_product_name.setVisibility(View.VISIBLE);
                tv_spec.setVisibility(View.VISIBLE);
                tv_goods_no.setVisibility(View.VISIBLE);
                tv_spu_code.setVisibility(View.VISIBLE);
            }
            tv_good_product_name.setText(model.getGoodsName());
            tv_spec.setText(model.getGoodsSpec());
            tv_goods_no.setText(model.getGoodsCode());
            tv_spu_code.setText(model.getSpuCode());
        } else if (StringUtil.isNotEmpty(WaitReceivingListView.getOrderConfig(this.listView).getShowConfig())) {
            if (WaitReceivingListView.getOrderConfig(this.listView).isShowGoodsName() && WaitReceivingListView.getOrderConfig(this.listView).isShowGoodsSpce()) {
                // Name and spec are joined with no separator, so "Tee" and "XL" give "TeeXL".
                tv_good_product_name.setText(model.getGoodsName() + model.getGoodsSpec());
                tv_good_product_name.setVisibility(View.VISIBLE);
            } else if (WaitReceivingListView.getOrderConfig(this.listView).isShowGoodsName() && !WaitReceivingListView.getOrderConfig(this.listView).isShowGoodsSpce()) {
                tv_good_product_name.setText(model.getGoodsName());
                tv_good_product_name.setVisibility(View.VISIBLE);
            } else if (WaitReceivingListView.getOrderConfig(this.listView).isShowGoodsName() || !WaitReceivingListView.getOrderConfig(this.listView).isShowGoodsSpce()) {
                tv_good_product_name.setVisibility(View.GONE);
            } else {
                tv_good_product_name.setText(model.getGoodsSpec());
                tv_good_product_name.setVisibility(View.VISIBLE);
            }
            if (WaitReceivingListView.getOrderConfig(this.listView).isShowGoodsCode()) {
                tv_goods_no.setText("编码：" + model.getGoodsCode());
                tv_goods_no.setVisibility(View.VISIBLE);
            } else {
                tv_goods_no.setVisibility(View.GONE);
            }
            if (WaitReceivingListView.getOrderConfig(this.listView).isShowGoodsStyleCode()) {
                tv_good_style_code.setText("款式编码：" + model.getStyleCode());
                tv_good_style_code.setVisibility(View.VISIBLE);
            } else {
                tv_good_style_code.setVisibility(View.GONE);
            }
        } else {
            tv_good_product_name.setText(model.getGoodsName() + model.getGoodsSpec());
            tv_good_product_name.setVisibility(View.VISIBLE);
            tv_goods_no.setVisibility(View.GONE);
        }
        // Each action listener is built with the bound model, so a click acts on the model this
        // row last showed, not on a position.
        tv_delist.setOnClickListener(new WaitReceivingDelistListener(this, model));
        tv_out_of_stock.setOnClickListener(new WaitReceivingOutOfStockListener(this, model));
        tv_alter_the_price.setOnClickListener(new WaitReceivingAlterPriceListener(this, model));
        // The selector icon reflects model.isGoodCheck() only at bind time, so a change to that
        // flag shows once the row is bound again.
        if (model.isGoodCheck()) {
            selector_button.setImageResource(R.mipmap.wait_receiving_pitch_on_icon);
        } else {
            selector_button.setImageResource(R.mipmap.wait_receivingunselected_icon);
        }
        selector_button.setOnClickListener(new WaitReceivingGoodsCheckListener(this, model));
        // Both branches set the label, its color and the list's visibility, so a recycled row
        // never keeps another model's expanded look; the label arrow points up when open and down
        // when closed.
        if (model.isOpen()) {
            tv_show_detail.setText("详情↑");
            tv_show_detail.setTextColor(this.listView.getResources().getColor(R.color.common_4));
            zRecy_list.setVisibility(View.VISIBLE);
        } else {
            tv_show_detail.setText("详情↓");
            tv_show_detail.setTextColor(this.listView.getResources().getColor(R.color.common_ee7781));
            zRecy_list.setVisibility(View.GONE);
        }
        tv_show_detail.setOnClickListener(new WaitReceivingGoodsExpandListener(this, model));
        // A new detail adapter is created and filled on every bind, even while the nested list is
        // hidden, and replaces the adapter left on the recycled holder's list.
        RecyclerViewBaseAdapter recyclerViewBaseAdapter = new WaitReceivingDetailRowBinder(this, model);
        recyclerViewBaseAdapter.setDataAndNotify(model.getStoreTakeGoodsDetailModels());
        zRecy_list.setAdapter(recyclerViewBaseAdapter);
        RecyclerViewUtil.setupVerticalList(zRecy_list, 0);
    }
}
