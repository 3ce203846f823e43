/*
 * Turns a tree of after-sale scan nodes into RecyclerView rows of four kinds, chosen by each
 * node's type: an account header (4), a goods row (1), a unique-code or document row (2) and a
 * goods footer (3, also used for any unknown type). bindNode fills each row from node.bean, and a
 * goods row walks its leaf children to total the piece count and the price of checked leaves.
 * Check toggles update the node through setNodeChecked and then report the position. Delete,
 * warehouse and change-price taps hand a node to the OnCallback registered with setCallback.
 * Expanding and collapsing a goods row goes through the base class toggleExpand.
 */
package com.pririvel.seller.view.posdistribution.returngoodsscanview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.AfterSaleScanModel;
import com.pririvel.seller.model.ProductInfo;
import com.pririvel.seller.tools.ToolUtils;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;
import com.jalrator.textile.common.ui.treerecycler.Node;
import com.jalrator.textile.common.ui.treerecycler.TreeRecyclerAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Nodes are keyed by String and carry an AfterSaleScanModel bean; visibleNodes and the expand and
 * check helpers come from TreeRecyclerAdapter.
 */
public class ReturnGoodsScanAdapter extends TreeRecyclerAdapter<String, AfterSaleScanModel> {
    /**
     * Receiver for row actions; it may stay null, and every listener checks it first, so taps then
     * only change the local check state.
     */
    private OnCallback callback;

    public ReturnGoodsScanAdapter(Context context, List<Node<String, AfterSaleScanModel>> nodes) {
        super(context, nodes);
    }

    /**
     * 将发票类型码转换为展示文案
     * 规则约定：0-无票，1-普票，2-专票，其它为空
     */
    private String invoiceTypeText(Integer type) {
        // Null is treated like an unknown code and yields an empty string, which buildAccountText
        // then skips.
        if (type == null) return "";
        if (type == 0) return "无票";
        if (type == 1) return "普";
        if (type == 2) return "专";
        return "";
    }

    /**
     * 根据账户信息构建展示文案：
     * - 有名称时拼接“账户:名称”
     * - 有类型时追加“(类型)”
     */
    private String buildAccountText(AfterSaleScanModel model) {
        // A null model still yields the bare prefix, while a model with neither name nor type
        // yields an empty string; with name X and type 2 the result is 账户:X(专), and with only type
        // 2 it is just (专) with no prefix.
        if (model == null) return "账户:";
        String name = model.getAccountFactoryCompanyName();
        String type = invoiceTypeText(model.getAccountInvoiceType());
        StringBuilder builder = new StringBuilder();
        if (!ToolUtils.isNullOrEmpty(name)) {
            builder.append("账户:").append(name);
        }
        if (!ToolUtils.isNullOrEmpty(type)) {
            builder.append("(").append(type).append(")");
        }
        return builder.toString();
    }

    public void setCallback(OnCallback callback) {
        this.callback = callback;
    }

    /**
     * Fills one visible row; the holder was created by onCreateViewHolder for the same view type,
     * so the casts below match as long as both switch on node.type. Listeners are reattached on
     * every bind because holders are recycled and each must capture the current node and position.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void bindNode(final Node<String, AfterSaleScanModel> node, @SuppressLint("RecyclerView") RecyclerView.ViewHolder holder, final int position) {
        if (node == null || node.bean == null) { //无数据时不绑定
            return;
        }
        final int viewType = getItemViewType(position);
        final AfterSaleScanModel bean = node.bean;
        if (bean == null) return;
        switch (viewType) {
            case 4: //账户
                AccountHolder accountHolder = (AccountHolder) holder;
                accountHolder.tvAccountName.setText(buildAccountText(bean));
                break;
            case 1: //商品
                GoodsHolder goodsHolder = (GoodsHolder) holder;
                // Field visibility follows static switches on ProductInfo, so the same choice
                // applies to every goods row.
                goodsHolder.zimgSweepGoods.setVisibility(ProductInfo.showImage ? View.VISIBLE : View.GONE);
                goodsHolder.tvGoodsName.setVisibility(ProductInfo.showName ? View.VISIBLE : View.GONE);
                goodsHolder.tvSpuCode.setVisibility(ProductInfo.showSpuCode ? View.VISIBLE : View.GONE);
                goodsHolder.tvGoodsSpec.setVisibility(ProductInfo.showSkuSpec ? View.VISIBLE : View.GONE);
                goodsHolder.tvGoodsNo.setVisibility(ProductInfo.showSkuCode ? View.VISIBLE : View.GONE);

                // The view is flipped first and setNodeChecked then reads its new state, so the
                // node matches what the user sees before the callback is told which position
                // changed.
                goodsHolder.ctvCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((CheckedTextView) v).setChecked(!((CheckedTextView) v).isChecked());

                        setNodeChecked(node, goodsHolder.ctvCheck.isChecked());
                        if (callback != null) {
                            callback.onCheckChanged(position);
                        }
                    }
                });

                // Set after the listener so a recycled holder shows this node's state, not the
                // previous one's.
                goodsHolder.ctvCheck.setChecked(node.isChecked());
                final String skuImage = bean.getSkuImage();
                goodsHolder.zimgSweepGoods.setImageUri(skuImage);
                final ArrayList<String> list = new ArrayList<>();
                //仅预览当前一张
                list.add(skuImage);
                // Opens the preview on index 0 of that one-item list.
                goodsHolder.zimgSweepGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(PreviewImageActivity.createIntentWithSave(context, list, 0, false));
                    }
                });

                goodsHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.onGoodsDeleteClick(node);
                        }
                    }
                });

                // After-sale type 2 is shown as a return, 5 as an offline return and 3 as a
                // cancelled stocking; other values set no text here.
                if (bean.getAfterSaleType() == 2) {
                    goodsHolder.tvAfterSaleType.setText("退货");
                }
                if (bean.getAfterSaleType() == 5) {
                    goodsHolder.tvAfterSaleType.setText("线下退货");
                }
                if (bean.getAfterSaleType() == 3) {
                    goodsHolder.tvAfterSaleType.setText("取消备货");
                }

                goodsHolder.tvGoodsNo.setText("商品编码：" + bean.getSkuCode());
                goodsHolder.tvGoodsSpec.setText("颜色规格：" + bean.getSkuSpecs());

                // count is the number of pieces under this goods node and sumPrice the total of
                // checked pieces only. Example: a checked outbound leaf with allNum 3 and price
                // 10.00 plus an unchecked unique-code leaf at 5.00 give count 4 and sumPrice
                // 30.00.
                int count = 0;
                BigDecimal sumPrice = new BigDecimal("0.00");
                List<Node<String, AfterSaleScanModel>> nodes = ReturnGoodsScanDataUtil.getLeafChildren(node);
                for (Node<String, AfterSaleScanModel> bcNode : nodes) {
                    // Leaves without a unique-code bean are neither counted nor priced.
                    if (bcNode == null || bcNode.bean == null || bcNode.bean.getUniqueCodeBean() == null) {
                        continue;
                    }

                    AfterSaleScanModel.AfterSaleCodeListBean uniqueCodeBean = bcNode.bean.getUniqueCodeBean();
                    // Outbound and offline documents stand for allNum pieces at afterSalePrice
                    // each, so they add allNum to the count and price times allNum to the sum;
                    // every other leaf is one piece at its own price.
                    if (uniqueCodeBean.getRefundType() == Integer.valueOf(AfterSaleScanModel.AfterSaleCodeListBean.AFTER_SALE_CODE_TYPE_OUTBOUND) ||
                            uniqueCodeBean.getRefundType() == Integer.valueOf(AfterSaleScanModel.AfterSaleCodeListBean.AFTER_SALE_CODE_TYPE_OFFLINE)) {
                        count += uniqueCodeBean.getAllNum();
                        if (bcNode.isChecked()) {
                            BigDecimal needMultiply = uniqueCodeBean.getAfterSalePrice();
                            sumPrice = sumPrice.add(needMultiply.multiply(new BigDecimal(uniqueCodeBean.getAllNum())));
                        }
                    } else {
                        count++;
                        if (bcNode.isChecked()) {
                            sumPrice = sumPrice.add(uniqueCodeBean.getAfterSalePrice());
                        }
                    }
                }

                // Label followed by the currency sign and the total, both coloured together as one
                // span.
                SpannableStringBuilder priceSpannableStringBuilder = new SpannableStringBuilder("退货总价：");
                priceSpannableStringBuilder.append(CharSequenceUtil.colorText("¥" + sumPrice.toString(), ColorUtil.parseColor("#EE1B1B")));
                goodsHolder.tvSweepProductPrice.setText(priceSpannableStringBuilder);
                // Tapping toggles this node's children in the visible list; the label and the
                // divider both follow node.isExpand() at bind time, so they change once the row is
                // bound again.
                goodsHolder.goodsCodeOpen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleExpand(position);
                    }
                });
                goodsHolder.goodsCodeOpen.setText(node.isExpand() ? "收起" : "展开");
                goodsHolder.divider.setVisibility(node.isExpand() ? View.VISIBLE : View.GONE);

                // Warehouse picking is left to the callback, which receives the goods node.
                goodsHolder.tvSelectReturnWarehouse.setText(bean.getWarehouseName());
                goodsHolder.tvSelectReturnWarehouse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.onWarehouseClick(node);
                        }
                    }
                });

                goodsHolder.tvGoodsNum.setText("x" + count);
                goodsHolder.tvSpuCode.setText("款号：" + bean.getSpuCode());
                goodsHolder.tvGoodsName.setText("商品名称：" + bean.getSkuName());

                // The background is reset on every bind, with goods rows, code rows and footers
                // each given their own.
                View goodsView = holder.itemView.findViewById(R.id.ll_goods);
                Drawable goodsDrawable = context.getResources().getDrawable(
                        R.drawable.bg_top_radius_white);
                goodsView.setBackgroundDrawable(goodsDrawable);
                break;
            case 2: //唯一码
                // Rows without a unique-code bean are left unbound.
                if (bean.getUniqueCodeBean() == null) {
                    break;
                }
                final UniqueCodeHolder codeHolder = (UniqueCodeHolder) holder;
                AfterSaleScanModel.AfterSaleCodeListBean uniqueCodeBeans = bean.getUniqueCodeBean();
                // Same toggle order as the goods check box: flip the view, store it on the node,
                // then notify.
                codeHolder.ctCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((CheckedTextView) v).setChecked(!((CheckedTextView) v).isChecked());
                        setNodeChecked(node, codeHolder.ctCode.isChecked());
                        if (callback != null) {
                            callback.onCheckChanged(position);
                        }
                    }
                });
                codeHolder.ctCode.setChecked(node.isChecked());
                // Refund type picks the label: the unique-code type shows the bare code, outbound
                // shows the document number followed by a coloured quantity, and any other type is
                // labelled as an offline return document with its quantity.
                if (ToolUtils.isNullOrEmpty("" + uniqueCodeBeans.getRefundType()) ||
                        uniqueCodeBeans.getRefundType() == Integer.valueOf(AfterSaleScanModel.AfterSaleCodeListBean.AFTER_SALE_CODE_TYPE_UNIQUE_CODE)) {
                    codeHolder.tvGoodsCode.setText("唯一码：" + uniqueCodeBeans.getAfterSaleCode());
                } else if (uniqueCodeBeans.getRefundType() == Integer.valueOf(AfterSaleScanModel.AfterSaleCodeListBean.AFTER_SALE_CODE_TYPE_OUTBOUND)) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("出库单：" + uniqueCodeBeans.getAfterSaleCode());
                    spannableStringBuilder.append(CharSequenceUtil.colorText("x" + uniqueCodeBeans.getAllNum(), ColorUtil.parseColor("#EE1B1B")));
                    codeHolder.tvGoodsCode.setText(spannableStringBuilder);
                } else { //线下退货单
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("线下退货单：" + uniqueCodeBeans.getAfterSaleCode());

                    spannableStringBuilder.append(CharSequenceUtil.colorText("x" + uniqueCodeBeans.getAllNum(), ColorUtil.parseColor("#EE1B1B")));
                    codeHolder.tvGoodsCode.setText(spannableStringBuilder);
                }
                codeHolder.tvPrice.setVisibility(View.VISIBLE);
                codeHolder.tvPrice.setText("¥" + uniqueCodeBeans.getAfterSalePrice().toString());
                // A long press copies the code to the clipboard and returns true, so the press is
                // consumed and no click follows.
                codeHolder.tvGoodsCode.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        Utils.copyToClipboard(bean.getUniqueCodeBean().getAfterSaleCode(), context);
                        ToastUtil.showTextToastAsync(context, "复制成功");
                        return true;
                    }
                });
                // The changed-price badge appears only when the flag is the string "1", and the
                // received badge only when isReceive is 1.
                if (uniqueCodeBeans.getChangeRefundPriceFlag().equals("1")) {
                    UniqueCodeHolder.getChangePriceStatusView(codeHolder).setVisibility(View.VISIBLE);
                } else {
                    UniqueCodeHolder.getChangePriceStatusView(codeHolder).setVisibility(View.GONE);
                }
                if (uniqueCodeBeans.getIsReceive() == 1) {
                    UniqueCodeHolder.getReceiveStatusView(codeHolder).setVisibility(View.VISIBLE);
                } else {
                    UniqueCodeHolder.getReceiveStatusView(codeHolder).setVisibility(View.GONE);
                }

                // Deleting a single code goes to onDeleteClick, kept apart from onGoodsDeleteClick
                // for the whole goods row.
                UniqueCodeHolder.getDeleteIcon(codeHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.onDeleteClick(node);
                        }
                    }
                });

                View codeLayout = holder.itemView;
                codeLayout.setBackgroundColor(ColorUtil.parseColor("#ffffff"));
                break;
            // Change price and its divider show only for after-sale types 2 and 5; the click
            // passes node.getParent(), so the callback gets the node above the footer rather than
            // the footer itself.
            case 3: //商品底部
                final GoodsFooterHolder goodsFooterHolder = (GoodsFooterHolder) holder;
                goodsFooterHolder.tvChangePrice.setVisibility(
                        bean.getAfterSaleType() == 2 || bean.getAfterSaleType() == 5 ? View.VISIBLE : View.GONE);
                goodsFooterHolder.divider.setVisibility(bean.getAfterSaleType() == 2
                        || bean.getAfterSaleType() == 5 ? View.VISIBLE : View.GONE);
                goodsFooterHolder.tvChangePrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.onChangePriceClick(node.getParent());
                        }
                    }
                });
                View codeFixedLayout = holder.itemView;
                Drawable drawable = context.getResources().getDrawable(
                        R.drawable.bg_below_half_white);
                codeFixedLayout.setBackgroundDrawable(drawable);
                break;
        }
    }

    /**
     * The view type is the node's own type field, which both bindNode and onCreateViewHolder
     * switch on; a null node falls back to the base type.
     */
    @Override
    public int getItemViewType(int position) {
        Node<String, AfterSaleScanModel> node = visibleNodes.get(position);
        return node != null ?
                node.type :
                super.getItemViewType(position);
    }

    /**
     * Type 3 and any value without its own case get the footer holder. The first three layouts are
     * inflated with no parent, so their root layout parameters are not resolved against the list,
     * while the account header inflates against parent without attaching.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            default: //其余类型均为商品底部
                return new GoodsFooterHolder(View.inflate(context,
                        R.layout.return_goods_scan_goods_footer_view, null));
            case 1:
                return new GoodsHolder(View.inflate(context,
                        R.layout.return_goods_scan_goods_item, null));
            case 2:
                return new UniqueCodeHolder(View.inflate(context,
                        R.layout.return_goods_scan_uniquecode_view, null));
            case 4:
                return new AccountHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.distribution_return_goods_account_header_item, parent, false));
        }
    }

    /**
     * Holds the single text view for the account header.
     */
    class AccountHolder extends RecyclerView.ViewHolder {
        public TextView tvAccountName;

        public AccountHolder(View itemView) {
            super(itemView);
            tvAccountName = ViewUtil.findView(itemView, R.id.tv_account_name);
        }
    }

    /**
     * Caches every view of a goods row once per holder, so bindNode does not look them up again.
     */
    class GoodsHolder extends RecyclerView.ViewHolder {
        public CheckedTextView ctvCheck;
        public ZImageView zimgSweepGoods;
        public ImageView ivDelete;
        public TextView tvGoodsNo;
        public TextView tvGoodsSpec;
        public TextView tvSweepProductPrice;
        public TextView goodsCodeOpen;
        public TextView tvAfterSaleType;
        public TextView tvSelectReturnWarehouse;
        public View divider;
        public TextView tvGoodsNum;
        public TextView tvSpuCode;
        public TextView tvGoodsName;

        public GoodsHolder(View itemView) {
            super(itemView);
            ctvCheck = ViewUtil.findView(itemView, R.id.ctv_check);
            zimgSweepGoods = ViewUtil.findView(itemView, R.id.zimg_sweep_goods);
            ivDelete = ViewUtil.findView(itemView, R.id.iv_delete);
            tvGoodsNo = ViewUtil.findView(itemView, R.id.tv_goods_no);
            tvGoodsSpec = ViewUtil.findView(itemView, R.id.tv_goods_spec);
            tvSweepProductPrice = ViewUtil.findView(itemView, R.id.tv_sweep_product_price);
            goodsCodeOpen = ViewUtil.findView(itemView, R.id.goods_code_open);
            tvAfterSaleType = ViewUtil.findView(itemView, R.id.tv_after_sale_type);
            tvSelectReturnWarehouse = ViewUtil.findView(itemView, R.id.tv_select_return_warehouse);
            tvGoodsNum = ViewUtil.findView(itemView, R.id.tv_goods_num);
            tvSpuCode = ViewUtil.findView(itemView, R.id.tv_spu_code);
            tvGoodsName = ViewUtil.findView(itemView, R.id.tv_goods_name);
            divider = ViewUtil.findView(itemView, R.id.Divider);
        }
    }

    /**
     * The delete icon and status badges are private and are read through the static accessors
     * below.
     */
    class UniqueCodeHolder extends RecyclerView.ViewHolder {
        public CheckedTextView ctCode;
        public TextView tvGoodsCode;
        public TextView tvPrice;
        private ImageView ivDelete;
        private TextView tvChangePriceStatus;
        private TextView tvReceiveStatus;

        public UniqueCodeHolder(View itemView) {
            super(itemView);
            ctCode = ViewUtil.findView(itemView, R.id.ct_code);
            tvGoodsCode = ViewUtil.findView(itemView, R.id.tv_goods_code);
            tvPrice = ViewUtil.findView(itemView, R.id.tv_price);
            ivDelete = ViewUtil.findView(itemView, R.id.iv_delete);
            tvChangePriceStatus = ViewUtil.findView(itemView, R.id.tv_change_price_status);
            tvReceiveStatus = ViewUtil.findView(itemView, R.id.tv_receive_status);
        }

        static ImageView getDeleteIcon(UniqueCodeHolder holder) {
            return holder.ivDelete;
        }

        static TextView getChangePriceStatusView(UniqueCodeHolder holder) {
            return holder.tvChangePriceStatus;

        }

        static TextView getReceiveStatusView(UniqueCodeHolder holder) {
            return holder.tvReceiveStatus;
        }
    }

    /**
     * Footer under a goods group, holding the change-price action and its divider.
     */
    class GoodsFooterHolder extends RecyclerView.ViewHolder {
        public TextView tvChangePrice;
        public View divider;

        public GoodsFooterHolder(View itemView) {
            super(itemView);
            tvChangePrice = ViewUtil.findView(itemView, R.id.tv_change_price);
            divider = ViewUtil.findView(itemView, R.id.Divider);
        }
    }

    /**
     * onCheckChanged gets the adapter position after the node's check state is updated;
     * onDeleteClick gets a code node, onGoodsDeleteClick and onWarehouseClick a goods node, and
     * onChangePriceClick the parent of a footer node.
     */
    public interface OnCallback {
        void onCheckChanged(int position);

        void onDeleteClick(Node<String, AfterSaleScanModel> node);

        void onGoodsDeleteClick(Node<String, AfterSaleScanModel> node);

        void onChangePriceClick(Node<String, AfterSaleScanModel> node);

        void onWarehouseClick(Node<String, AfterSaleScanModel> node);
    }
}
