/*
 * Renders a tallying list in a tree recycler, where each node's type picks one of three row
 * layouts: a goods row, its unique-code child rows and a group footer row. bindNode fills each row
 * from the node's bean. A goods row counts its type-2 children that carry a non-empty unique code
 * and, when takeType is 1, totals their prices with sumGroupPrice. setStoreId supplies the path
 * segment for relative image names, and setGroupCode marks one group whose rows get a highlighted
 * background; both are read at bind time, so rows bound before they are set keep the old look
 * until rebound. The footer's change-price button hands the footer node's parent to the registered
 * listener.
 */
package com.pririvel.seller.view.tallyinggoods.putinview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.TallyingGoodsPutInViewItemModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;
import com.jalrator.textile.common.ui.treerecycler.Node;
import com.jalrator.textile.common.ui.treerecycler.TreeRecyclerAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class TallyingGoodsPutInViewRecyclerAdapter extends TreeRecyclerAdapter<String, TallyingGoodsPutInViewItemModel> {

    /**
     * Inserted into image paths that lack "http"; stays 0 until setStoreId is called.
     */
    private int storeId;
    /**
     * Group shown highlighted; while null, every row gets the white background.
     */
    private String groupCode;

    private OnTallyingGoodsPutInViewRecyclerListener listener;

    /**
     * Callback for the footer's change-price button; it receives the parent of the footer node
     * that was clicked.
     */
    public interface OnTallyingGoodsPutInViewRecyclerListener {
        void onChangePriceClick(Node<String, TallyingGoodsPutInViewItemModel> goodsNode);
    }

    public void setListener(OnTallyingGoodsPutInViewRecyclerListener listener) {
        this.listener = listener;
    }

    public TallyingGoodsPutInViewRecyclerAdapter(Context context, List<Node<String, TallyingGoodsPutInViewItemModel>> nodes) {
        super(context, nodes);
    }

    @Override
    public int getItemViewType(int position) {
        // The node's own type is returned as the view type, so onCreateViewHolder and bindNode
        // pick layout and holder from the same value; the base class's type is used only when the
        // visible node is null.
        Node node = visibleNodes.get(position);
        if (null != node) {
            return node.type;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void bindNode(final Node<String, TallyingGoodsPutInViewItemModel> node,
                         @SuppressLint("RecyclerView") RecyclerView.ViewHolder viewHolder,
                         final int position) {
        // Rows without a node or bean are left unbound.
        if (node == null || node.bean == null) {
            return;
        }
        int viewType = getItemViewType(position);
        TallyingGoodsPutInViewItemModel tallyingGoodsPutInViewItemModel = node.bean;
        if (null == tallyingGoodsPutInViewItemModel) {
            return;
        }
        // 1: goods row, 2: unique code row, 3: group footer
        switch (viewType) {
            case 3:
                // The cast holds because onCreateViewHolder builds a GoodsFooterHolder for type 3
                // through its default branch.
                GoodsFooterHolder footerHolder = (GoodsFooterHolder) viewHolder;
                // Only takeType 1 offers price changes; any other value hides both the button and
                // its divider.
                if (tallyingGoodsPutInViewItemModel.getTakeType() == 1) {
                    footerHolder.changePriceButton.setVisibility(View.VISIBLE);
                    footerHolder.dividerView.setVisibility(View.VISIBLE);
                } else {
                    footerHolder.changePriceButton.setVisibility(View.GONE);
                    footerHolder.dividerView.setVisibility(View.GONE);
                }
                footerHolder.changePriceButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != listener) {
                            // With no listener set, the click does nothing.
                            listener.onChangePriceClick(node.getParent());
                        }
                    }
                });

                // The footer uses a bottom-rounded background so it closes the group visually,
                // tinted when its group matches groupCode.
                if (tallyingGoodsPutInViewItemModel.getGroupCode().equals(groupCode)) {
                    viewHolder.itemView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_below_half_e4eff3));
                } else {
                    viewHolder.itemView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_below_half_white));
                }
                break;
            case 1:
                GoodsHolder parentHolder = (GoodsHolder) viewHolder;
                String imageUrl;
                // A name already containing "http" is used as a full address; otherwise it is
                // joined to a fixed image base followed by storeId, so storeId 12 and "a.jpg" end
                // in "/12/a.jpg".
                if (tallyingGoodsPutInViewItemModel.getGoodsImage().contains("http")) {
                    imageUrl = tallyingGoodsPutInViewItemModel.getGoodsImage();
                } else {
                    imageUrl = "http://images.example/store/goods/" + storeId + "/" + tallyingGoodsPutInViewItemModel.getGoodsImage();
                }
                parentHolder.goodsImage.setImageUri(imageUrl);
                // The preview gets a one-element list and opens at index 0.
                final ArrayList imageList = new ArrayList();
                imageList.add(imageUrl);
                parentHolder.goodsImage.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        context.startActivity(PreviewImageActivity.createIntentWithSave(context, imageList, 0, false));
                    }
                });
                parentHolder.productName.setText(tallyingGoodsPutInViewItemModel.getGoodsName());
                parentHolder.goodsNo.setText("商品编码：" + tallyingGoodsPutInViewItemModel.getGoodsCode());
                parentHolder.goodsSpec.setText("规格：" + tallyingGoodsPutInViewItemModel.getGoodsSpce());
                //解析个数
                int num = 0;
                // Only type-2 children with unique code info and a non-empty code count, so three
                // children where one has an empty code show "X2".
                for (Node<String, TallyingGoodsPutInViewItemModel> itemModelNode : node.getChildren()) {
                    if (null != itemModelNode && null != itemModelNode.bean
                            && null != itemModelNode.bean.getUniqueCodeInfo()
                            && StringUtil.isNotEmpty(itemModelNode.bean.getUniqueCodeInfo().getUniqueCode())
                            && itemModelNode.type == 2) {
                        num++;
                    }
                }
                parentHolder.quantityText.setText("X" + num);

                // takeType 1 shows both the spec line and the summed total; other values hide
                // both.
                if (tallyingGoodsPutInViewItemModel.getTakeType() == 1) {
                    parentHolder.totalAmountText.setVisibility(View.VISIBLE);
                    parentHolder.goodsSpec.setVisibility(View.VISIBLE);
                    BigDecimal totalPrice = sumGroupPrice(node);
                    parentHolder.totalAmountText.setText("共计：¥" + totalPrice.toString());
                } else {
                    parentHolder.totalAmountText.setVisibility(View.GONE);
                    parentHolder.goodsSpec.setVisibility(View.GONE);
                }

                parentHolder.expandToggle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position captured at bind time is passed to the base adapter's
                        // toggleExpand.
                        toggleExpand(position);
                    }
                });

                // The label follows the node's current expand state so it is correct after a
                // rebind.
                if (node.isExpand()) {
                    parentHolder.expandToggle.setText("收起");
                } else {
                    parentHolder.expandToggle.setText("展开");
                }

                // The top-rounded background goes on the inner goods layout rather than the item
                // view, opening the group's card shape.
                if (tallyingGoodsPutInViewItemModel.getGroupCode().equals(groupCode)) {
                    viewHolder.itemView.findViewById(R.id.ll_goods).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_top_radius_e4eff3));
                } else {
                    viewHolder.itemView.findViewById(R.id.ll_goods).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_top_radius_white));
                }

                break;
            case 2:
                // Rows with no unique code info or an empty unique code are shown blank.
                if (null != tallyingGoodsPutInViewItemModel.getUniqueCodeInfo()
                        && StringUtil.isNotEmpty(tallyingGoodsPutInViewItemModel.getUniqueCodeInfo().getUniqueCode())) {
                    UniqueCodeHolder uniqueCodeHolder = (UniqueCodeHolder) viewHolder;
                    String labelTxt;
                    final String textCopy;
                    // scanType picks the value shown: 1 the unique code, 2 the store order number,
                    // anything else the external code; textCopy keeps the bare value so a long
                    // press copies it without the label prefix.
                    if (tallyingGoodsPutInViewItemModel.getUniqueCodeInfo().getScanType() == 1) {
                        labelTxt = tallyingGoodsPutInViewItemModel.getUniqueCodeInfo().getUniqueCode();
                        textCopy = labelTxt;
                        labelTxt = "商品唯一码:" + labelTxt;
                    } else if (tallyingGoodsPutInViewItemModel.getUniqueCodeInfo().getScanType() == 2) {
                        labelTxt = tallyingGoodsPutInViewItemModel.getUniqueCodeInfo().getOutOrderSn();
                        textCopy = labelTxt;
                        labelTxt = "店铺订单号:" + labelTxt;
                    } else {
                        labelTxt = tallyingGoodsPutInViewItemModel.getUniqueCodeInfo().getOutUniqueCode();
                        textCopy = labelTxt;
                        labelTxt = "外部商品标签:" + labelTxt;
                    }
                    uniqueCodeHolder.uniqueCodeText.setText(labelTxt);
                    uniqueCodeHolder.uniqueCodeText.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            // Returning true consumes the long press so no other long-click
                            // handling runs.
                            Utils.copyToClipboard(textCopy, context);
                            ToastUtil.showTextToast(context, "复制成功");
                            return true;
                        }
                    });
                    // Unique-code rows sit between the goods header and footer, so they use flat
                    // colors instead of rounded drawables.
                    if (tallyingGoodsPutInViewItemModel.getGroupCode().equals(groupCode)) {
                        viewHolder.itemView.setBackgroundColor(ColorUtil.parseColor("#E4EFF3"));
                    } else {
                        viewHolder.itemView.setBackgroundColor(ColorUtil.parseColor("#ffffff"));
                    }
                } else {
                    // A recycled holder may still carry text and a long-click copy from an earlier
                    // row, so both are cleared here.
                    UniqueCodeHolder uniqueCodeHolder = (UniqueCodeHolder) viewHolder;
                    uniqueCodeHolder.uniqueCodeText.setText("");
                    uniqueCodeHolder.uniqueCodeText.setOnLongClickListener(null);
                    // Comparing from groupCode leaves the row white while groupCode is null.
                    if (null != groupCode && groupCode.equals(tallyingGoodsPutInViewItemModel.getGroupCode())) {
                        viewHolder.itemView.setBackgroundColor(ColorUtil.parseColor("#E4EFF3"));
                    } else {
                        viewHolder.itemView.setBackgroundColor(ColorUtil.parseColor("#ffffff"));
                    }
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view = null;
        // Types 1 and 2 get their own layouts; type 3 and every other value fall to the footer
        // layout.
        switch (viewType) {
            case 1:
                view = View.inflate(context, R.layout.tallying_goods_putinview_goods_item, null);
                viewHolder = new GoodsHolder(view);
                break;
            case 2:
                view = View.inflate(context, R.layout.tallying_goods_putinview_uniquecode_item_view, null);
                viewHolder = new UniqueCodeHolder(view);
                break;
            default:
                view = View.inflate(context, R.layout.tallying_goods_putinview_goods_footer_view, null);
                viewHolder = new GoodsFooterHolder(view);
                break;
        }
        return viewHolder;
    }

    /**
     * Holds the goods row's views, looked up once per holder.
     */
    class GoodsHolder extends RecyclerView.ViewHolder {

        public ZImageView goodsImage;
        public TextView productName;
        public TextView goodsNo;
        public TextView goodsSpec;
        public TextView expandToggle;
        public TextView quantityText;
        public TextView totalAmountText;

        public GoodsHolder(View itemView) {
            super(itemView);
            goodsImage = ViewUtil.findView(itemView, R.id.zimg_sweep_goods);
            productName = ViewUtil.findView(itemView, R.id.tv_sweep_product_name);
            goodsNo = ViewUtil.findView(itemView, R.id.tv_goods_no);
            goodsSpec = ViewUtil.findView(itemView, R.id.tv_goods_spec);
            expandToggle = ViewUtil.findView(itemView, R.id.goods_code_open);
            quantityText = ViewUtil.findView(itemView, R.id.tv_num);
            totalAmountText = ViewUtil.findView(itemView, R.id.tv_goods_amount);
        }

    }

    /**
     * Holds the single text view of a unique-code row.
     */
    class UniqueCodeHolder extends RecyclerView.ViewHolder {

        public TextView uniqueCodeText;

        public UniqueCodeHolder(View itemView) {
            super(itemView);
            uniqueCodeText = ViewUtil.findView(itemView, R.id.tv_unique_code);
        }

    }

    /**
     * Holds the footer's change-price button and the divider shown or hidden with it.
     */
    class GoodsFooterHolder extends RecyclerView.ViewHolder {

        public TextView changePriceButton;
        public View dividerView;

        public GoodsFooterHolder(View itemView) {
            super(itemView);
            changePriceButton = ViewUtil.findView(itemView, R.id.btn_change_price);
            dividerView = ViewUtil.findView(itemView, R.id.view_change_price_divider);
        }

    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    /**
     * Totals the goods prices of a goods node's type-2 children; a null node or any node not of
     * type 1 yields 0.00. A child is counted here whenever it has unique code info, even with an
     * empty code, unlike the quantity count in bindNode.
     */
    private BigDecimal sumGroupPrice(Node<String, TallyingGoodsPutInViewItemModel> node) {
        BigDecimal price = new BigDecimal("0.00");
        if (null == node || node.type != 1) {
            return price;
        }
        for (Node<String, TallyingGoodsPutInViewItemModel> uniqueCode : node.getChildren()) {
            if (null != uniqueCode
                    && uniqueCode.type == 2
                    && null != uniqueCode.bean
                    && null != uniqueCode.bean.getUniqueCodeInfo()) {
                price = price.add(uniqueCode.bean.getGoodsPrice());
            }
        }
        // UP rounds away from zero, so a sum of 1.005 + 2 = 3.005 shows as 3.01.
        return price.setScale(2, RoundingMode.UP);
    }

}
