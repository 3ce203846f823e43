/*
 * Shows, in a centered fading dialog, a list of goods whose price change failed. Each row shows
 * the item's image, name, spec, quantity, price and failure reason. The static factory builds the
 * dialog, and the constructor inflates the layout and wires the list and the confirm button. The
 * factory then hands the failure list to the shared adapter before returning the dialog, and the
 * caller must show it.
 */
package com.pririvel.seller.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.UpdateGoodsPriceModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.util.ArrayList;

public class FSPAlterPriceFailGoodsDialog extends DialogView {
    /**
     * Adapter owned by this dialog and set on the list in initView; it starts empty until create()
     * passes data in.
     */
    RecyclerViewBaseAdapter<UpdateGoodsPriceModel.ChangePriceFailRespInfosBean, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<UpdateGoodsPriceModel.ChangePriceFailRespInfosBean, SimpleViewHolder>() {
        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            // Inflates with a null parent, so the item layout's root layout params are not taken
            // from the list.
            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_alter_price_fail_goods_view, null));
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void bindData(SimpleViewHolder holder, UpdateGoodsPriceModel.ChangePriceFailRespInfosBean data, int position) {
            ZImageView img = (ZImageView) ViewUtil.findView(holder.itemView, R.id.zimg_sweep_goods);
            TextView name = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_good_product_name);
            TextView good_spec = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_good_spec);
            TextView good_product_num = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_good_product_num);
            TextView good_price = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_good_price);
            TextView failReason = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_fail_reason);
            // A value containing "http" anywhere is used as a full address; otherwise a fixed
            // image host path is prefixed with the supplier id and file name, e.g. supplier 12 and
            // "a.jpg" give that path plus "12/a.jpg".
            img.setImageUri(data.getImage().contains("http") ? data.getImage() : ("http://images.example/store/goods/" + data.getSupplierId() + "/" + data.getImage()));
            name.setText(data.getSkuName());
            // Quantity is shown with an "x" prefix, e.g. number 3 becomes "x3".
            good_product_num.setText("x" + data.getNumber());
            good_spec.setText(data.getColorSpecifications());
            // Price is printed as the model gives it, behind a yuan sign and a space.
            good_price.setText("¥ " + data.getPrice());
            // The reason is prefixed with a fixed label.
            failReason.setText("失败原因: " + data.getFailReason());
        }
    };
    private ZRecyclerView recyclerView;

    /**
     * Package-private, so callers outside this package go through create(); initView needs
     * getContentView, which is only ready after the super constructor has inflated the layout.
     */
    FSPAlterPriceFailGoodsDialog(Context context) {
        super(context, R.style.DialogThemeDefalut, R.layout.fsp_alter_price_fail_goods_dialog);
        initView(context, getContentView());
    }

    /**
     * Data is set after construction, so the list is already attached to its adapter when rows are
     * bound.
     */
    public static FSPAlterPriceFailGoodsDialog create(Context context, ArrayList<UpdateGoodsPriceModel.ChangePriceFailRespInfosBean> data) {
        FSPAlterPriceFailGoodsDialog alterPriceFailGoodsDialog = new FSPAlterPriceFailGoodsDialog(context);
        alterPriceFailGoodsDialog.adapter.setDataAndNotify(data);
        return alterPriceFailGoodsDialog;
    }

    /**
     * Sets the centered fade look, makes the confirm button dismiss the dialog, and attaches the
     * adapter.
     */
    private void initView(Context context, final View contentView) {
        this.setAnimation(R.style.CenterFadeAnim);
        setGravity(Gravity.CENTER);
        contentView.findViewById(R.id.confirm_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView = contentView.findViewById(R.id.zRecy_list);
        recyclerView.setAdapter(adapter);
        // Vertical list whose divider is a 10dp transparent gap between rows.
        RecyclerViewUtil.setupLinearList(recyclerView, 1,
                new ListDivider(context, 1, DensityUtil.dip2px(context, 10),
                        ColorUtil.parseColor("#00000000")));
    }

}
