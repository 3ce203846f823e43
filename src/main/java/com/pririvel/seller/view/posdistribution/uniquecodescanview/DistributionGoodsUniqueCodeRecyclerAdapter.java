/*
 * Shows scanned distribution goods as a tree of rows in a RecyclerView. Goods rows (type 1) have
 * type-2 children, bound as customer rows, which hold type-3 unique-code rows; order footers (type
 * 4) and goods footers (type 5) complete the tree. Each node's type doubles as its view type, so
 * onCreateViewHolder picks a layout and holder by type and bindNode fills that holder from the
 * node's PosPurchaseScanModel. The adapter-wide mode sets the status label, colours, warehouse
 * controls and change-price entry, and is read on every bind. Checking, deleting, warehouse
 * picking and price changes go to the registered OnCallBack, while expanding and image preview are
 * handled here.
 */
package com.pririvel.seller.view.posdistribution.uniquecodescanview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.PosPurchaseScanModel;
import com.pririvel.seller.model.ProductInfo;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;
import com.jalrator.textile.common.ui.treerecycler.Node;
import com.jalrator.textile.common.ui.treerecycler.TreeRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 按唯一码扫码
 */
public class DistributionGoodsUniqueCodeRecyclerAdapter extends TreeRecyclerAdapter<String, PosPurchaseScanModel> {
    /**
     * Replaces any earlier callback. With none set, row actions still apply their local changes,
     * such as toggling a check, but report nothing.
     */
    public void setCallBack(OnCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Null until setCallBack is called; every listener checks it before use.
     */
    private OnCallBack callBack;

    /**
     * Returns the node's own type so onCreateViewHolder and bindNode switch on the same value.
     * Falls back to the base adapter's type when the visible node at this position is null.
     */
    @Override
    public int getItemViewType(int position) {
        Node<String, PosPurchaseScanModel> node = visibleNodes.get(position);
        if (node != null) {
            return node.type;
        }
        return super.getItemViewType(position);
    }

    /**
     * Rows whose node or bean is null are returned from untouched, so no listener or text is set
     * on them.
     */
    @Override
    public void bindNode(final Node<String, PosPurchaseScanModel> node, @SuppressLint("RecyclerView") final RecyclerView.ViewHolder holder, final int position) {
        if (node == null || node.bean == null) {
            return;
        }
        int viewType = getItemViewType(position);
        final PosPurchaseScanModel bean = node.bean;
        if (bean == null) {
            return;
        }
        // Each case casts the holder to the class onCreateViewHolder built for the same type. A
        // type outside 1–5 gets no binding at all.
        switch (viewType) {
            case 4://order footer
                final OrderFooterHolder orderFooterHolder = (OrderFooterHolder) holder;
                // Null remarks show as an empty value after the label instead of the text "null".
                OrderFooterHolder.getOrderRemarkView(orderFooterHolder).setText("订单备注：" + StringUtil.nullToEmpty(bean.getOrderRemark()));
                OrderFooterHolder.getSellerRemarkView(orderFooterHolder).setText("卖家备注：" + StringUtil.nullToEmpty(bean.getSellerMessage()));
                OrderFooterHolder.getBuyerRemarkView(orderFooterHolder).setText("买家备注：" + StringUtil.nullToEmpty(bean.getBuyerMessage()));
                break;
            case 1://GOODS
                final GoodsHolder GoodsHolder = (GoodsHolder) holder;
                // Static ProductInfo display flags show or hide each goods field the same way for
                // every goods row.
                GoodsHolder.goodsImage.setVisibility(ProductInfo.showImage ? View.VISIBLE : View.GONE);
                GoodsHolder.goodsNameView.setVisibility(ProductInfo.showName ? View.VISIBLE : View.GONE);
                GoodsHolder.spuCodeView.setVisibility(ProductInfo.showSpuCode ? View.VISIBLE : View.GONE);
                GoodsHolder.specView.setVisibility(ProductInfo.showSkuSpec ? View.VISIBLE : View.GONE);
                GoodsHolder.goodsNoView.setVisibility(ProductInfo.showSkuCode ? View.VISIBLE : View.GONE);
                // The listener is rebuilt on every bind so it captures this row's node and
                // position. A tap toggles the view by hand, stores the new state on the node
                // through setNodeChecked, then reports the position.
                GoodsHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GoodsHolder.checkBox.setChecked(!GoodsHolder.checkBox.isChecked());
                        setNodeChecked(node, GoodsHolder.checkBox.isChecked());
                        if (callBack != null) {
                            callBack.onItemCheckedChanged(position);
                        }
                    }
                });
                // Re-applied from the node on each bind so a recycled view shows this node's
                // state, not the one it showed before.
                GoodsHolder.checkBox.setChecked(node.isChecked());
                String imageUrl = bean.getSkuImage();
                GoodsHolder.goodsImage.setImageUri(imageUrl);
                // The preview receives a one-item list holding only this SKU image and opens at
                // index 0.
                final ArrayList<String> list = new ArrayList<>();
                list.add(imageUrl);
                GoodsHolder.goodsImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(PreviewImageActivity.createIntentWithSave(context, list, 0, false));
                    }
                });
                GoodsHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callBack != null) {
                            callBack.onGoodsDeleteClick(node);
                        }
                    }
                });
                // Mode 0 hides the status label, while modes 1 and 3 show fixed text. Mode 2
                // chooses text from exception type "2" or "6" and shows an empty label for any
                // other value. Modes outside 0–3 leave the label as the recycled view had it.
                switch (mode) {
                    case 0:
                        GoodsHolder.afterSaleTypeView.setVisibility(View.GONE);
                        break;
                    case 1:
                        GoodsHolder.afterSaleTypeView.setVisibility(View.VISIBLE);
                        GoodsHolder.afterSaleTypeView.setText("已配");
                        break;
                    case 2:
                        GoodsHolder.afterSaleTypeView.setVisibility(View.VISIBLE);
                        if (StringUtil.isEqual(bean.getExcType(), "2")) {
                            GoodsHolder.afterSaleTypeView.setText("缺货");

                        } else if (StringUtil.isEqual(bean.getExcType(), "6")) {
                            GoodsHolder.afterSaleTypeView.setText("下架");

                        } else {
                            GoodsHolder.afterSaleTypeView.setText("");
                        }

                        break;
                    case 3:
                        GoodsHolder.afterSaleTypeView.setVisibility(View.VISIBLE);
                        GoodsHolder.afterSaleTypeView.setText("订单取消");
                        break;
                }
                // Colour is chosen apart from the switch above. Only mode 1 gets green text and
                // border; every other mode gets red, including mode 0, where the label is hidden.
                if (mode == 1) {
                    GoodsHolder.afterSaleTypeView.setTextColor(ColorUtil.parseColor("#00BC75"));
                    GoodsHolder.afterSaleTypeView.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_0000_2_stock_00bc75_1));
                } else {
                    GoodsHolder.afterSaleTypeView.setTextColor(ColorUtil.parseColor("#EE1B1B"));
                    GoodsHolder.afterSaleTypeView.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_0000_2_stock_ee1b1b_1));

                }
                GoodsHolder.goodsNoView.setText("商品编码：" + bean.getSkuCode());

                GoodsHolder.specView.setText("颜色规格：" + bean.getSkuSpecs());


                // 统计该商品下所有唯一码节点的数量
                int count = 0;
                // Counts only nodes two levels down: type-3 nodes under type-2 children. For
                // example, two customer children holding 3 and 2 code nodes give "x5". Null nodes,
                // nodes with null beans or other types are skipped, and a goods node with no
                // children shows "x0".
                if (node.type == 1 && node.bean != null && ListUtil.isListNotEmpty(node.getChildren())) {

                    for (Node<String, PosPurchaseScanModel> priceNode : node.getChildren()) {
                        if (priceNode != null && priceNode.type == 2 && priceNode.bean != null && ListUtil.isListNotEmpty(priceNode.getChildren())) {
                            List<Node<String, PosPurchaseScanModel>> priceChrden = priceNode.getChildren();
                            for (Node<String, PosPurchaseScanModel> codeNode : priceChrden) {
                                if (codeNode != null && codeNode.type == 3 && codeNode.bean != null) {
                                    count++;
                                }
                            }
                        }
                    }

                }

                // The label stays plain and the amount is red. A red member marker is appended
                // only when memberPriceFlag is 1.
                SpannableStringBuilder ssb = new SpannableStringBuilder("采购单价：");
                ssb.append(CharSequenceUtil.colorText("¥" + bean.getPurchasePrice().toString(), ColorUtil.parseColor("#EE1B1B")));
                if (bean.getMemberPriceFlag() == 1) {
                    ssb.append(CharSequenceUtil.colorText("(会)", ColorUtil.parseColor("#EE1B1B")));
                }
                GoodsHolder.priceView.setText(ssb);

                GoodsHolder.expandButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The base adapter toggles the node at the position captured at bind time.
                        // The button text below reflects the expand state only as of this bind.
                        toggleExpand(position);
                    }
                });
                GoodsHolder.expandButton.setText(node.isExpand() ? "收起" : "展开");
                GoodsHolder.warehouseView.setText(bean.getWarehouseName());
                GoodsHolder.warehouseView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In mode 1 the warehouse name is shown but taps are ignored. In mode 3
                        // the name is hidden, and the arrow is hidden in both modes.
                        if (callBack != null && mode != 1) {
                            callBack.onWarehouseClick(node);
                        }
                    }
                });
                GoodsHolder.warehouseView.setVisibility(mode == 3 ? View.GONE : View.VISIBLE);
                GoodsHolder.warehouseArrow.setVisibility(mode == 3 || mode == 1 ? View.GONE : View.VISIBLE);
                GoodsHolder.goodsNumView.setText("x" + count);
                GoodsHolder.spuCodeView.setText("款号：" + bean.getSpuCode());
                GoodsHolder.goodsNameView.setText("商品名称：" + bean.getSkuName());
                // Goods rows get a top-rounded white background. Goods footers use a bottom-half
                // background, so the two drawables pair up around the rows between them.
                holder.itemView.findViewById(R.id.ll_goods).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_top_radius_white));

                break;

            case 2://order
                final OrderHolder orderHolder = (OrderHolder) holder;
                orderHolder.userNameView.setText("客户：" + bean.getInvoiceName());
                break;
            case 3://unique
                final UniqueCodeHolder uniqueCodeHolder = (UniqueCodeHolder) holder;
                // Same toggle-then-store-then-report order as the goods checkbox, applied to a
                // single unique-code node.
                uniqueCodeHolder.codeCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        uniqueCodeHolder.codeCheck.setChecked(!uniqueCodeHolder.codeCheck.isChecked());
                        setNodeChecked(node, uniqueCodeHolder.codeCheck.isChecked());
                        if (callBack != null) {
                            callBack.onItemCheckedChanged(position);
                        }
                    }
                });
                // Change-price flags "1" and "2" each show a status label; any other value hides
                // it.
                if (StringUtil.isEqual(bean.getChangePurchasePriceFlag(), "1")) {
                    uniqueCodeHolder.changePriceStatusView.setVisibility(View.VISIBLE);
                    uniqueCodeHolder.changePriceStatusView.setText("已改价");
                } else if (StringUtil.isEqual(bean.getChangePurchasePriceFlag(), "2")) {
                    uniqueCodeHolder.changePriceStatusView.setVisibility(View.VISIBLE);
                    uniqueCodeHolder.changePriceStatusView.setText("改价中");
                } else {
                    uniqueCodeHolder.changePriceStatusView.setVisibility(View.GONE);
                }
                uniqueCodeHolder.codeCheck.setChecked(node.isChecked());
                uniqueCodeHolder.goodsCodeView.setText("唯一码：" + bean.getSourceOrderNo());
                // The price view is always hidden on code rows. Print status shows only when
                // pushStatus is 1.
                uniqueCodeHolder.priceView.setVisibility(View.GONE);
                uniqueCodeHolder.printStatusView.setVisibility(bean.getPushStatus() == 1 ? View.VISIBLE : View.GONE);

                // Copies the unique code text to the clipboard. Returning true consumes the long
                // press, so no click is delivered after it.
                uniqueCodeHolder.goodsCodeView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        Utils.copyToClipboard(bean.getSourceOrderNo(), context);
                        ToastUtil.showTextToast(context, "复制成功");
                        return true;
                    }
                });
                // The private delete view is reached through the holder's static accessor. The
                // adapter only reports the node and removes nothing itself.
                UniqueCodeHolder.getDeleteView(uniqueCodeHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack != null) {
                            callBack.onUniqueCodeDeleteClick(node);
                        }
                    }
                });
                // Set on every bind so a recycled view never keeps another row's background.
                holder.itemView.setBackgroundColor(ColorUtil.parseColor("#ffffff"));
                break;
            case 5:
                GoodsFooterHolder footerHolder = (GoodsFooterHolder) holder;
                // Price changing is offered only in modes 0 and 2, and only when the bean's switch
                // is 1. The divider shares the same visibility.
                if ((mode == 0 || mode == 2) && bean.getKxUpdatePriceSwitch() == 1) {
                    footerHolder.changePriceView.setVisibility(View.VISIBLE);
                    footerHolder.divider.setVisibility(View.VISIBLE);
                } else {
                    footerHolder.changePriceView.setVisibility(View.GONE);
                    footerHolder.divider.setVisibility(View.GONE);
                }
                footerHolder.changePriceView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callBack != null) {
                            // Passes the footer's parent node, not the footer itself, so the
                            // callback gets the node this footer belongs to.
                            callBack.onChangePriceClick(node.getParent());
                        }
                    }
                });
                holder.itemView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_below_half_white));
                break;
        }
    }

    /**
     * Hands the node list to the base tree adapter, which keeps the visible list that
     * getItemViewType reads by position.
     */
    public DistributionGoodsUniqueCodeRecyclerAdapter(Context context, List<Node<String, PosPurchaseScanModel>> nodes) {
        super(context, nodes);
    }

    /**
     * i is the value from getItemViewType. Types outside 1–5 fall back to the goods footer layout
     * so a holder is always returned, though bindNode leaves those rows unbound.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder;
        View convertView;
        switch (i) {
            case 4://order footer
                convertView = View.inflate(context, R.layout.distribution_goods_code_order_footer_view, null);
                holder = new OrderFooterHolder(convertView);
                break;
            case 1://goods
                convertView = View.inflate(context, R.layout.return_goods_scan_goods_item, null);
                holder = new GoodsHolder(convertView);
                break;
            case 2://order
                convertView = View.inflate(context, R.layout.distribution_order_item_view, null);
                holder = new OrderHolder(convertView);
                break;
            case 3://uniquecode
                convertView = View.inflate(context, R.layout.return_goods_scan_uniquecode_view, null);
                holder = new UniqueCodeHolder(convertView);
                break;
            case 5://goods footer
                convertView = View.inflate(context, R.layout.return_goods_scan_goods_footer_view, null);
                holder = new GoodsFooterHolder(convertView);
                break;
            default:
                convertView = View.inflate(context, R.layout.return_goods_scan_goods_footer_view, null);
                holder = new GoodsFooterHolder(convertView);
                break;

        }

        return holder;
    }

    /**
     * Defaults to 1, which makes goods rows green with the warehouse locked until setMode is
     * called.
     */
    int mode = 1;// 0:不显示状态;1:已配;2:缺货/下架;3:订单取消

    /**
     * Only stores the value and does not refresh the list. Rows already bound keep their old
     * label, colours and controls until they are bound again.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Holder for type-2 rows; binding fills only the customer name.
     */
    class OrderHolder extends RecyclerView.ViewHolder {
        public TextView userNameView;

        public OrderHolder(View view) {
            super(view);
            userNameView = ViewUtil.findView(view, R.id.tv_user_name);
        }
    }

    /**
     * Holder for goods rows; every view is looked up once when the holder is created and reused on
     * each bind.
     */
    class GoodsHolder extends RecyclerView.ViewHolder {
        public CheckedTextView checkBox;
        public ZImageView goodsImage;
        public ImageView deleteIcon;
        public TextView goodsNoView;
        public TextView specView;
        public TextView goodsNumView;
        public TextView priceView;
        public TextView expandButton;
        public TextView afterSaleTypeView;
        public TextView warehouseView;
        public View warehouseArrow;
        public TextView spuCodeView;
        public TextView goodsNameView;

        public GoodsHolder(View view) {
            super(view);
            checkBox = ViewUtil.findView(view, R.id.ctv_check);
            goodsImage = ViewUtil.findView(view, R.id.zimg_sweep_goods);
            deleteIcon = ViewUtil.findView(view, R.id.iv_delete);
            goodsNoView = ViewUtil.findView(view, R.id.tv_goods_no);
            specView = ViewUtil.findView(view, R.id.tv_goods_spec);
            priceView = ViewUtil.findView(view, R.id.tv_sweep_product_price);
            expandButton = ViewUtil.findView(view, R.id.goods_code_open);
            afterSaleTypeView = ViewUtil.findView(view, R.id.tv_after_sale_type);
            warehouseView = ViewUtil.findView(view, R.id.tv_select_return_warehouse);
            goodsNumView = ViewUtil.findView(view, R.id.tv_goods_num);
            spuCodeView = ViewUtil.findView(view, R.id.tv_spu_code);
            goodsNameView = ViewUtil.findView(view, R.id.tv_goods_name);
            warehouseArrow = ViewUtil.findView(view, R.id.select_return_warehouse_right);
        }
    }

    /**
     * Holder for unique-code rows. deleteView is private and read through getDeleteView, while the
     * other views are public fields.
     */
    class UniqueCodeHolder extends RecyclerView.ViewHolder {
        public CheckedTextView codeCheck;
        public TextView goodsCodeView;
        public TextView priceView;
        public TextView printStatusView;
        private ImageView deleteView;
        public TextView changePriceStatusView;

        public UniqueCodeHolder(View view) {
            super(view);
            codeCheck = ViewUtil.findView(view, R.id.ct_code);
            goodsCodeView = ViewUtil.findView(view, R.id.tv_goods_code);
            priceView = ViewUtil.findView(view, R.id.tv_price);
            deleteView = ViewUtil.findView(view, R.id.iv_delete);
            printStatusView = ViewUtil.findView(view, R.id.tv_print_status);
            changePriceStatusView = ViewUtil.findView(view, R.id.tv_change_price_status);
        }

        /**
         * Static accessor used by bindNode to reach the private delete icon.
         */
        static ImageView getDeleteView(UniqueCodeHolder holder) {
            return holder.deleteView;
        }
    }

    /**
     * Holder for goods footers: the change-price entry and the divider whose visibility follows
     * it.
     */
    class GoodsFooterHolder extends RecyclerView.ViewHolder {
        public TextView changePriceView;
        public View divider;

        public GoodsFooterHolder(View view) {
            super(view);
            changePriceView = ViewUtil.findView(view, R.id.tv_change_price);
            divider = ViewUtil.findView(view, R.id.Divider);
        }

    }

    /**
     * Holder for order footers. Its three remark views are private and final, and bindNode reaches
     * them only through the static getters below.
     */
    class OrderFooterHolder extends RecyclerView.ViewHolder {
        private final TextView orderRemarkView;
        private final TextView sellerRemarkView;
        private final TextView buyerRemarkView;

        public OrderFooterHolder(View view) {
            super(view);
            orderRemarkView = ViewUtil.findView(view, R.id.tv_order_remark);
            sellerRemarkView = ViewUtil.findView(view, R.id.tv_seller_remark);
            buyerRemarkView = ViewUtil.findView(view, R.id.tv_buyer_remark);

        }

        static TextView getOrderRemarkView(OrderFooterHolder holder) {
            return holder.orderRemarkView;
        }

        static TextView getSellerRemarkView(OrderFooterHolder holder) {
            return holder.sellerRemarkView;
        }

        static TextView getBuyerRemarkView(OrderFooterHolder holder) {
            return holder.buyerRemarkView;
        }
    }


    /**
     * Receiver for row actions. onItemCheckedChanged gets the adapter position after the node's
     * checked state has been stored. The node-taking methods get the tapped goods or code node, or
     * the footer's parent for price changes.
     */
    public interface OnCallBack {
        void onItemCheckedChanged(int position);

        void onUniqueCodeDeleteClick(Node<String, PosPurchaseScanModel> node);

        void onGoodsDeleteClick(Node<String, PosPurchaseScanModel> node);

        void onWarehouseClick(Node<String, PosPurchaseScanModel> node);

        void onChangePriceClick(Node<String, PosPurchaseScanModel> node);
    }
}
