/*
 * Shows several goods that share one scanned code and lets the user pick exactly one, previewing
 * each item's image on tap. The choice lives in each model's selected flag: tapping a row's
 * selector clears every other flag in dataList and rebinds the list. getSelectData later reads the
 * flags back from that same list. Tapping the header text flips multiSelectMode and rebinds, which
 * switches what each row displays. setDataList has to run before rows are tapped or getSelectData
 * is called, because both walk dataList.
 */
package com.pririvel.seller.view.posdistribution;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.pririvel.seller.model.PosPurchaseScanModel;
import com.pririvel.seller.tools.RxTextTool;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;

public class DistributionViewSelectGoodsView extends LinearLayout {

    @BindView(R.id.tv_change_show_info)
    TextView tvChangeShowInfo;
    @BindView(R.id.recycler_view)
    ZRecyclerView recyclerView;

    /**
     * Flipped by each header tap. True shows the tag block with the unique code and quick-sale
     * code; false shows the product name block and the standalone unique code. It does not change
     * how many items can be selected.
     */
    private boolean multiSelectMode;
    /**
     * The same list object is handed to the adapter, so the selected flags set in click handlers
     * are the ones getSelectData reads.
     */
    ArrayList<PosPurchaseScanModel> dataList;
    private RecyclerViewBaseAdapter<PosPurchaseScanModel, SimpleViewHolder> adapter;

    public DistributionViewSelectGoodsView(Context context) {
        // Both shorter constructors chain here, so inflation, binding and adapter setup run
        // however the view is created.
        this(context, null);
    }

    public DistributionViewSelectGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DistributionViewSelectGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout is inflated into this view before ButterKnife.bind, so that tvChangeShowInfo
        // and recyclerView exist when the binding looks them up.
        LayoutInflater.from(getContext()).inflate(R.layout.putin_view_select_goods_view, this);
        ButterKnife.bind(this);

        // Builds the header prompt from three segments and gives only the middle segment a
        // separate foreground color.
        RxTextTool.from("当前快销码")
                .append("关联多个拿货商品").setForegroundColor(Color.parseColor("#FF2D51"))
                .append("，请选择").into(tvChangeShowInfo);

        adapter = new RecyclerViewBaseAdapter<PosPurchaseScanModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(),
                        R.layout.item_distribution_select_goods, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, PosPurchaseScanModel item, int position) {
                LinearLayout ll_layout = holder.itemView.findViewById(R.id.ll_layout);
                ImageView selectorButton = holder.itemView.findViewById(R.id.selector_button);
                ZImageView zimgSweepGoods = holder.itemView.findViewById(R.id.zimg_sweep_goods);
                LinearLayout ll_good_product_name = holder.itemView.findViewById(R.id.ll_good_product_name);
                TextView tv_good_product_name = holder.itemView.findViewById(R.id.tv_good_product_name);
                TextView tv_goods_spec = holder.itemView.findViewById(R.id.tv_goods_spec);
                TextView tv_goods_sku_code = holder.itemView.findViewById(R.id.tv_goods_sku_code);
                TextView tv_goods_spu_code = holder.itemView.findViewById(R.id.tv_goods_spu_code);

                LinearLayout ll_good_tag_layout = holder.itemView.findViewById(R.id.ll_good_tag_layout);
                TextView tv_unique_code = holder.itemView.findViewById(R.id.tv_unique_code);
                TextView tv_goods_tag = holder.itemView.findViewById(R.id.tv_goods_tag);
                TextView tv_goods_unique_code = holder.itemView.findViewById(R.id.tv_goods_unique_code);

                tv_good_product_name.setText("商品名称: " + item.getSkuName());
                tv_goods_spu_code.setText("款式编码: " + item.getSpuCode());
                tv_goods_sku_code.setText("商品编码: " + item.getSkuCode());
                tv_goods_spec.setText("颜色规格: " + item.getSkuSpecs());
                // Both unique-code fields show sourceOrderNo; multiSelectMode decides which of the
                // two is visible.
                tv_unique_code.setText("商品唯一码: " + item.getSourceOrderNo());
                tv_goods_unique_code.setText("唯一码: " + item.getSourceOrderNo());

                // The quick-sale code line is hidden when the item has no code, so an empty label
                // is never shown.
                if (StringUtil.isNotEmpty(item.getOutKxCode())) {
                    tv_goods_tag.setText("快销码: " + item.getOutKxCode());
                    tv_goods_tag.setVisibility(VISIBLE);
                } else {
                    tv_goods_tag.setVisibility(GONE);
                }

                if (multiSelectMode) {
                    // 显示唯一码
                    ll_good_tag_layout.setVisibility(VISIBLE);
                    ll_good_product_name.setVisibility(GONE);
                    tv_goods_unique_code.setVisibility(GONE);
                } else {
                    // 显示商品信息
                    ll_good_tag_layout.setVisibility(GONE);
                    ll_good_product_name.setVisibility(VISIBLE);
                    tv_goods_unique_code.setVisibility(VISIBLE);
                }

                zimgSweepGoods.setImageUri(item.getSkuImage());
                // Wraps the single image URL in a list so the preview screen opens on index 0.
                final ArrayList<String> imageUrls = new ArrayList<>();
                imageUrls.add(item.getSkuImage());
                zimgSweepGoods.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = PreviewImageActivity.createIntentWithSave(DistributionViewSelectGoodsView.this.getContext(), imageUrls, 0, false);
                        DistributionViewSelectGoodsView.this.getContext().startActivity(intent);
                    }
                });
                // 商品选中
                ll_layout.setBackgroundResource(item.isSelected() ? R.drawable.shape_rectangle_0000_5_solid_fce9ec :
                        R.drawable.shape_rectangle_0000_5_solid_ffffff);
                // 商品选中图标
                selectorButton.setImageResource(item.isSelected() ? R.mipmap.pitch_on_icon : R.mipmap.unselected_icon);
                //点击商品选中，其余取消选中
                selectorButton.setOnClickListener(new OnClickListener() {
                    // Captures the bound position. Every row is rebound after a tap, so the
                    // captured positions are refreshed.
                    @Override
                    public void onClick(View v) {
                        // Gives single selection: tapping row 2 of 4 sets item 2 to selected and
                        // items 0, 1 and 3 to not selected. Null entries are skipped.
                        for (int index = 0; index < dataList.size(); index++) {
                            PosPurchaseScanModel posPurchaseScanModel = dataList.get(index);
                            if (null != posPurchaseScanModel) {
                                posPurchaseScanModel.setSelected(index == position);
                            }
                        }
                        // Rebinding every row redraws the backgrounds and icons from the updated
                        // flags.
                        notifyDataSetChanged();
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalList(recyclerView, 0);
    }

    /**
     * A null or empty list is still stored, but it is not passed to the adapter, so rows already
     * shown stay on screen.
     */
    public void setDataList(ArrayList<PosPurchaseScanModel> dataList) {
        this.dataList = dataList;
        if (ListUtil.isListEmpty(dataList)) {
            return;
        }
        adapter.setDataAndNotify(this.dataList);
    }

    /**
     * Returns the first non-null item whose flag is set, or null when nothing is selected. It
     * throws NullPointerException if setDataList was never called.
     */
    public PosPurchaseScanModel getSelectData() {
        for (PosPurchaseScanModel data : dataList) {
            if (null != data && data.isSelected()) {
                return data;
            }
        }
        return null;
    }

    @OnClick({R.id.tv_change_show_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_show_info:
                // Only the display mode changes; the selected flags are left as they are.
                multiSelectMode = !multiSelectMode;
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }


}
