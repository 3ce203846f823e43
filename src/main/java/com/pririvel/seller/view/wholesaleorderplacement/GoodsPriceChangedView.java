/*
 * Shows the goods whose prices changed in a list. Each row gives codes, spec, the original price
 * and the current price highlighted in blue. Two buttons report the user's answer through
 * CallBack. Constructing the view inflates its layout into itself, binds the list and installs the
 * adapter. After that, a caller supplies rows with setData and receives the choice through the
 * callback set by setCallBack.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.ScanCodeGoodsSpecSizeModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.textile.common.tools.ColorUtil;

import java.util.ArrayList;

public class GoodsPriceChangedView extends LinearLayout {
    @BindView(R.id.rcv_goods_list)
    ZRecyclerView rcvGoodsList;

    /**
     * Assigned in initView during construction, so it is non-null by the time any public method
     * can be called.
     */
    private RecyclerViewBaseAdapter<ScanCodeGoodsSpecSizeModel, SimpleViewHolder> adapter;

    public GoodsPriceChangedView(Context context) {
        this(context, null);
    }

    public GoodsPriceChangedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so initView runs exactly once whichever constructor
     * is used.
     */
    public GoodsPriceChangedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout's children directly to this
        // LinearLayout. This must happen before bind, which looks up rcvGoodsList among those
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_goods_price_changed, this);
        ButterKnife.bind(this);

        adapter = new RecyclerViewBaseAdapter<ScanCodeGoodsSpecSizeModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                // The row is inflated with a null parent, so layout attributes on the row's root
                // element in XML are not applied.
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_dialog_goods_price_changed, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final ScanCodeGoodsSpecSizeModel goodsModel, int position) {
                // Row views are looked up again on every bind instead of being cached in the
                // holder.
                TextView tvSkuCode = holder.itemView.findViewById(R.id.tv_sku_code);
                TextView tvSpecPrice = holder.itemView.findViewById(R.id.tv_spec_price);
                TextView tvShowPrice = holder.itemView.findViewById(R.id.tv_show_price);

                TextView tvGoodsName = holder.itemView.findViewById(R.id.tv_goods_name);
                TextView tvSpec = holder.itemView.findViewById(R.id.tv_spec);
                TextView tvSpuCode = holder.itemView.findViewById(R.id.tv_spu_code);

                ZImageView zimgSweepGoods = holder.itemView.findViewById(R.id.zimg_sweep_goods);

                tvSkuCode.setText("商品编码：" + goodsModel.getSkuCode());

                tvGoodsName.setText(goodsModel.getSkuName());

                // Color and spec names are joined with ";", so "Red" and "XL" display as
                // "规格：Red;XL". A null name appears as the text "null" through string
                // concatenation.
                String spec = goodsModel.getColorName() + ";" + goodsModel.getSpecName();
                tvSpec.setText("规格：" + spec);
                tvSpuCode.setText("款式编码：" + goodsModel.getSpuCode());
                tvSpecPrice.setText("原价：¥" + goodsModel.getSpecPrice());
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                // Only the current price is colored, through a span. getShowPrice must be non-null
                // here, since toString is called on it directly.
                stringBuilder.append("现价：").append(CharSequenceUtil.colorText("¥" + goodsModel.getShowPrice().toString(), ColorUtil.parseColor("#4A94FD")));
                tvShowPrice.setText(stringBuilder);

                zimgSweepGoods.setImageUri(goodsModel.getSkuImage());
            }
        };
        rcvGoodsList.setAdapter(adapter);
        // Configures the list as a vertical list with gray dividers.
        RecyclerViewUtil.setupVerticalList(rcvGoodsList, getContext().getResources().getColor(R.color.color_gray_d1));

        // list takes a third of the screen height
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , DensityUtil.getScreenHeight(getContext()) / 3);
        // This replaces any height from the XML. For example, a 1920-pixel-tall screen gives the
        // list a fixed height of 640 pixels.
        rcvGoodsList.setLayoutParams(layoutParams);
    }

    /**
     * Replaces the adapter's rows with the given list and refreshes the display.
     */
    public void setData(ArrayList<ScanCodeGoodsSpecSizeModel> goodsSpecSizeModel) {
        adapter.setDataAndNotify(goodsSpecSizeModel);
    }


    /**
     * Clicks are ignored while no callback is set, and any other id falls through the switch
     * without effect.
     */
    @OnClick({R.id.tv_no_remember_price, R.id.tv_remember_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no_remember_price:
                if (callBack != null) {
                    callBack.onChoice(false);
                }
                break;
            case R.id.tv_remember_price:
                if (callBack != null) {
                    callBack.onChoice(true);
                }
                break;
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Null until setCallBack is called.
     */
    private CallBack callBack;

    public interface CallBack {
        /**
         * Receives true when tv_remember_price is tapped and false when tv_no_remember_price is
         * tapped.
         */
        void onChoice(boolean isRememberChanged);
    }
}
