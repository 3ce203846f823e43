/*
 * Shows a vertical list of put-in goods rows and lets the caller read back the row the user
 * picked. The constructor inflates the layout and binds the toggle text and recycler view through
 * ButterKnife. It then builds an anonymous adapter whose bindData fills each row from the shared
 * goodsList field and the showGoodsInfo flag. setDataList stores the list and hands it to the
 * adapter. Tapping a row's selector rewrites the selected flag on every item in goodsList,
 * getSelectData scans that same list, and tapping the toggle text flips showGoodsInfo and rebinds
 * every row.
 */
package com.pririvel.seller.view.tallyinggoods;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.TallyingGoodsPutInViewItemModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;

public class PutInViewSelectGoodsView extends LinearLayout {
    @BindView(R.id.tv_change_show_info)
    TextView tvChangeShowInfo;
    @BindView(R.id.recycler_view)
    ZRecyclerView recyclerView;
    /**
     * When true, each row shows its tag block (unique code, shop order number, external tag) and
     * hides the product name block; it starts false, so rows first show product names.
     */
    private boolean showGoodsInfo;
    /**
     * The same list reference the adapter receives in setDataList; the selector click handler and
     * getSelectData both read it, so selection flags written here are what the adapter redraws.
     */
    ArrayList<TallyingGoodsPutInViewItemModel> goodsList;
    private RecyclerViewBaseAdapter<TallyingGoodsPutInViewItemModel, SimpleViewHolder> adapter;

    public PutInViewSelectGoodsView(Context context) {
        this(context, null);
    }

    public PutInViewSelectGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PutInViewSelectGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before ButterKnife.bind, because binding looks up
        // tv_change_show_info and recycler_view inside this view and fails if they are absent.
        LayoutInflater.from(getContext()).inflate(R.layout.putin_view_select_goods_view, this);
        ButterKnife.bind(this);
        adapter = new RecyclerViewBaseAdapter<TallyingGoodsPutInViewItemModel, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_select_goods, null));
            }

            @Override
            protected void bindData(SimpleViewHolder simpleViewHolder, TallyingGoodsPutInViewItemModel item, int position) {
                LinearLayout layout = simpleViewHolder.itemView.findViewById(R.id.ll_layout);
                ImageView selectorButton = simpleViewHolder.itemView.findViewById(R.id.selector_button);
                ZImageView ivZimg = simpleViewHolder.itemView.findViewById(R.id.zimg_sweep_goods);
                LinearLayout llGoodProductName = simpleViewHolder.itemView.findViewById(R.id.ll_good_product_name);
                TextView tvGoodProductName = simpleViewHolder.itemView.findViewById(R.id.tv_good_product_name);
                TextView tvGoodsSpec = simpleViewHolder.itemView.findViewById(R.id.tv_goods_spec);
                TextView tvGoodsSkuCode = simpleViewHolder.itemView.findViewById(R.id.tv_goods_sku_code);
                LinearLayout llGoodTagLayout = simpleViewHolder.itemView.findViewById(R.id.ll_good_tag_layout);
                TextView tvUniqueCode = simpleViewHolder.itemView.findViewById(R.id.tv_unique_code);//商品唯一码
                TextView tvStoreOrderNum = simpleViewHolder.itemView.findViewById(R.id.tv_store_order_num);//店铺订单号
                TextView tvGoodsTag = simpleViewHolder.itemView.findViewById(R.id.tv_goods_tag);//商品标签


                tvGoodProductName.setText(item.getGoodsName());
                tvGoodsSkuCode.setText(item.getGoodsCode());
                tvGoodsSpec.setText(item.getGoodsSpce());
                // Without unique-code info the two text fields are cleared and the tag hidden, so
                // a recycled row never keeps the previous item's values.
                if (item.getUniqueCodeInfo() != null) {
                    tvUniqueCode.setText("商品唯一码: " + item.getUniqueCodeInfo().getUniqueCode());
                    tvStoreOrderNum.setText("店铺订单号: " + item.getUniqueCodeInfo().getOutOrderSn());
                    // The external tag line appears only when that tag is non-empty; otherwise it
                    // is hidden so an old value cannot linger.
                    if (StringUtil.isNotEmpty(item.getUniqueCodeInfo().getOutUniqueCode())) {
                        tvGoodsTag.setText("外部商品标签: " + item.getUniqueCodeInfo().getOutUniqueCode());
                        tvGoodsTag.setVisibility(View.VISIBLE);
                    } else {
                        tvGoodsTag.setVisibility(View.GONE);
                    }
                } else {
                    tvUniqueCode.setText("");
                    tvStoreOrderNum.setText("");
                    tvGoodsTag.setVisibility(View.GONE);
                }

                if (showGoodsInfo) {
                    llGoodTagLayout.setVisibility(VISIBLE);
                    llGoodProductName.setVisibility(GONE);
                } else {
                    llGoodTagLayout.setVisibility(GONE);
                    llGoodProductName.setVisibility(VISIBLE);
                }
                String goodsImage;
                // A goods image value containing "http" is used as a full address; anything else
                // is treated as a file name under the item's store id, so store 12 and "a.jpg" end
                // in ".../12/a.jpg".
                if (item.getGoodsImage().contains("http")) {
                    goodsImage = item.getGoodsImage();
                } else {
                    goodsImage = "http://images.example/store/goods/" + item.getStoreId() + "/" + item.getGoodsImage();
                }
                ivZimg.setImageUri(goodsImage);
                // The preview activity receives a one-element list holding this row's image
                // address and opens at index 0.
                final ArrayList<String> imageUrls = new ArrayList<>();
                imageUrls.add(goodsImage);
                ivZimg.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(PreviewImageActivity.createIntentWithSave(getContext(), imageUrls, 0, false));
                    }
                });
                // Background and selector icon both come from isSelected on every bind, so a
                // recycled row never shows another item's highlight.
                layout.setBackgroundResource(item.isSelected() ? R.drawable.shape_rectangle_0000_5_solid_fce9ec : R.drawable.shape_rectangle_0000_5_solid_ffffff);
                selectorButton.setImageResource(item.isSelected() ? R.mipmap.pitch_on_icon : R.mipmap.unselected_icon);
                selectorButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Marks only the tapped position selected and clears every other non-null
                        // item, then redraws the whole list so the previously highlighted row is
                        // repainted too; null entries are skipped.
                        for (int i = 0; i < goodsList.size(); i++) {
                            TallyingGoodsPutInViewItemModel goodsModel = goodsList.get(i);
                            if (goodsModel != null) {
                                goodsModel.setSelected(i == position);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalList(recyclerView, 0);
    }

    /**
     * Returns the first non-null item whose selected flag is set, or null when none is; it reads
     * goodsList, so it reflects the last list passed to setDataList.
     */
    public TallyingGoodsPutInViewItemModel getSelectData() {
        for (TallyingGoodsPutInViewItemModel item : goodsList) {
            if (item != null && item.isSelected()) {
                return item;
            }
        }
        return null;
    }

    @OnClick(R.id.tv_change_show_info)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_show_info:
                // The label names what the next tap switches to: while tags are showing it offers
                // goods info, otherwise it offers tag info.
                showGoodsInfo = !showGoodsInfo;
                if (showGoodsInfo) {
                    tvChangeShowInfo.setText("查看商品信息");
                } else {
                    tvChangeShowInfo.setText("查看标签信息");
                }
                // showGoodsInfo only takes effect inside bindData, so every row must be rebound
                // for the toggle to show.
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * The list is stored even when it is null, but it is only handed to the adapter when it is not
     * null. A null list leaves the adapter's current rows on screen.
     */
    public void setDataList(ArrayList<TallyingGoodsPutInViewItemModel> list) {
        this.goodsList = list;
        if (list == null) {
            return;
        }
        adapter.setDataAndNotify(goodsList);
    }
}
