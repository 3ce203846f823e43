/*
 * A data view that shows distribution statistics for the logged-in user's store. createDataMiner
 * builds the statistics request, and createContentView inflates a layout with three amount and
 * count pairs: goods to take, goods to purchase and stocked-out goods. bindData fills those pairs
 * from the returned NewDistributionModel. bindData writes to the text views that createContentView
 * caches, so createContentView has to run first. Tapping the take-goods row opens
 * TakeGoodsListActivity.
 */
package com.pririvel.seller.view.distribution;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.TakeGoodsListActivity;
import com.pririvel.seller.model.NewDistributionModel;
import com.pririvel.seller.service.PHPDistributionMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.ui.data.PTRDataView;
import com.jalrator.textile.common.model.Store;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

public class NewDistributionListView  extends PTRDataView<NewDistributionModel> {

    /**
     * This field and the text view fields below it are set only in createContentView. They stay
     * null until that method has run.
     */
    private LinearLayout takeGoodsLayout;

    private TextView takeGoodsTotalPriceView;

    private TextView takeGoodsTotalSumView;

    private TextView toPurchaseTotalPriceView;

    private TextView toPurchaseTotalSumView;

    private TextView stockOutTotalPriceView;

    private TextView stockOutTotalSumView;

    public NewDistributionListView(Context context) {
        this(context, null);
    }

    public NewDistributionListView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    /**
     * Reads the store from the current login. If there is no logged-in user, or the user has no
     * store, the map stays empty and the statistics call gets a null store id.
     */
    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        ArrayMap<String,Object> request = new ArrayMap<>();

        SimpleArrayMap map = new ArrayMap<>();
        User user = LoginManager.getLoginUser();
        if (user != null){
            Store store =  user.getStore();
            if (store != null){
                map.put("storeId",store.getStore_id());
            }
        }

        // The filter is also packed as a JSON string under "data"; the statistics request sends
        // only its storeId.
        request.put("data",ZJson.toJson(map));

        // Prefixing an empty string turns the stored id into its text form, so 42 becomes "42".
        // Without a storeId key, null is passed instead.
        DataMiner miner = ZData.getFactory(PHPDistributionMiners.class).getDistributionStatistics(map.containsKey("storeId") ? "" + map.get("storeId") : null, dataMinerObserver);
        // The miner is returned with its loading display turned off.
        miner.setShowLoading(false);
        return miner;

    }

    @Override
    protected View createContentView(Context context) {
        // The layout is inflated without a parent view. The returned root is what the base class
        // receives as its content view.
        View view = LayoutInflater.from(context).inflate(R.layout.new_distribution_list_view,null);
        takeGoodsLayout = view.findViewById(R.id.ll_take_goods);
        takeGoodsTotalPriceView = view.findViewById(R.id.tv_take_goods_total_price);
        takeGoodsTotalSumView = view.findViewById(R.id.tv_take_goods_total_sum);
        toPurchaseTotalPriceView = view.findViewById(R.id.tv_to_purchase_total_price);
        toPurchaseTotalSumView = view.findViewById(R.id.tv_to_purchase_total_sum);
        stockOutTotalPriceView = view.findViewById(R.id.tv_stockout_total_price);
        stockOutTotalSumView = view.findViewById(R.id.tv_stockout_total_sum);

        // Only the take-goods row reacts to taps. The to-purchase and stock-out rows get no click
        // handler.
        takeGoodsLayout.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(new Intent(getContext(), TakeGoodsListActivity.class));
                    }
                }
        );

        return view;
    }

    /**
     * Each amount is passed to setText exactly as the model returns it. Each count is appended to
     * an empty string first, so setText receives text. Passing an int directly would select the
     * overload that treats the number as a string resource id.
     */
    @Override
    protected void bindData(View view, NewDistributionModel model) {
        takeGoodsTotalPriceView.setText(model.getReadyTakeAmount());
        takeGoodsTotalSumView.setText(model.getReadyTakeNum()+"");

        toPurchaseTotalPriceView.setText(model.getReadyPurchaseAmount());
        toPurchaseTotalSumView.setText(model.getReadyPurchaseNum()+"");

        stockOutTotalPriceView.setText(model.getStockOutAmount());
        stockOutTotalSumView.setText(model.getStockOutNum()+"");
    }
}
