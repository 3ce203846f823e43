/*
 * Renders the colour/spec lines of one scanned style: spec label, shown unit price, count, line
 * total and a discount label when the shown price differs from the spec price. Rows with a
 * positive count use dark text and all other rows use red. Taps are reported to StatisticsListener
 * with the row position and model.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.ScanCodeGoodsSpecSizeModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class WholesaleOrderPlacementChildAdapter extends RecyclerViewBaseAdapter<ScanCodeGoodsSpecSizeModel, WholesaleOrderPlacementChildAdapter.MyViewHolder> {
    StatisticsListener statisticsListener;

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindData(MyViewHolder holder, ScanCodeGoodsSpecSizeModel model, int position) {
        Context context = holder.itemView.getContext();
        // Displayed as colour, semicolon, spec, for example "Red;L".
        holder.specText.setText(model.getColorName() + ";" + model.getSpecName());
        holder.priceText.setText("￥" + model.getShowPrice());
        holder.numText.setText("" + model.getNum());
        // Line total is the shown price times the count, computed exactly. For example, 12.50 × 3
        // = 37.50, and a negative count gives a negative total.
        BigDecimal allPrice = model.getShowPrice().multiply(new BigDecimal(model.getNum()));
        holder.allPriceText.setText("" + allPrice);
        // The discount is hidden when both prices are equal (compareTo ignores scale) or the spec
        // price is zero. The zero check also keeps the division below from dividing by zero.
        if (model.getSpecPrice().compareTo(model.getShowPrice()) == 0   || model.getSpecPrice().compareTo(BigDecimal.ZERO)==0) {
            holder.discountText.setVisibility(View.INVISIBLE);
        } else {
            holder.discountText.setVisibility(View.VISIBLE);
            BigDecimal priceRatio = model.getShowPrice().divide(model.getSpecPrice(), 10, RoundingMode.HALF_UP);
            // The ratio is kept to 10 places, multiplied by 10 and rounded to 2 places, and
            // trailing zeros are stripped. Show 8 over spec 10 gives 0.8, so "8折". Show 7.5 over
            // spec 9 gives 0.8333333333, so "8.33折". Show 10 over 10.5 gives 9.52. toPlainString
            // keeps a stripped value such as 10 from printing as 1E+1.
            holder.discountText.setText(priceRatio.multiply(new BigDecimal("10")).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "折");
        }
        // A count of zero falls into the red branch along with negative counts.
        if (model.getNum() > 0) {
            holder.specText.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.priceText.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.numText.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.allPriceText.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.timesText.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.dhText.setTextColor(context.getResources().getColor(R.color.color_333333));
        } else {
            holder.specText.setTextColor(context.getResources().getColor(R.color.color_EE1B1B));
            holder.priceText.setTextColor(context.getResources().getColor(R.color.color_EE1B1B));
            holder.numText.setTextColor(context.getResources().getColor(R.color.color_EE1B1B));
            holder.allPriceText.setTextColor(context.getResources().getColor(R.color.color_EE1B1B));
            holder.timesText.setTextColor(context.getResources().getColor(R.color.color_EE1B1B));
            holder.dhText.setTextColor(context.getResources().getColor(R.color.color_EE1B1B));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time.
                statisticsListener.onItemClick(position,model);
            }
        });

    }

    @Override
    protected MyViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(parent.getContext(), R.layout.view_wholesale_order_placement_child_list_item, null);
        return new MyViewHolder(inflate);
    }

    public static class MyViewHolder extends SimpleViewHolder {
        TextView specText;
        TextView priceText;
        TextView numText;
        TextView allPriceText;
        TextView timesText;
        TextView dhText;
        TextView discountText;

        // 每一个Holder都要重写其构造方法（直接当父类的子类重写就好）
        public MyViewHolder(View itemView) {
            super(itemView);
            specText = itemView.findViewById(R.id.tv_spec);
            priceText = itemView.findViewById(R.id.tv_price);
            numText = itemView.findViewById(R.id.tv_num);
            allPriceText = itemView.findViewById(R.id.tv_all_price);
            timesText = itemView.findViewById(R.id.tv_x);
            dhText = itemView.findViewById(R.id.tv_dh);
            discountText = itemView.findViewById(R.id.tv_discount);


        }

    }
    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }
    public interface StatisticsListener{
        void onItemClick(int position ,ScanCodeGoodsSpecSizeModel model);
    }
}
