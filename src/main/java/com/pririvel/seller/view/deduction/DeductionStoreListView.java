/*
 * Lists stores with their deduction balances, ten per page, optionally filtered by a store name
 * set through setStoreName. createDataMiner loads page 1 and createLoadMoreDataMiner loads the
 * page after the rows already shown, both through getSellerUserPage. extractData keeps the
 * response so that hasMoreData can compare the page against its total. Each row shows four
 * balances, and tapping one of three areas opens DeductionDetailListActivity for the row's account
 * with type 1, 2 or 3.
 */
package com.pririvel.seller.view.deduction;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.DeductionDetailListActivity;
import com.pririvel.seller.model.DeductionStoreListModel;
import com.pririvel.seller.service.PayMentMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StringUtil;

import java.util.ArrayList;

public class DeductionStoreListView extends PTRListDataView<DeductionStoreListModel.RecordsBean> {


    /**
     * Last response model from extractData, whose total drives hasMoreData.
     */
    private DeductionStoreListModel storeModel;
    /**
     * Read each time a miner is built; set through setStoreName.
     */
    private String storeName;

    //页码
    private int pageIndex = 1;

    public DeductionStoreListView(Context context) {
        this(context, null);
    }

    /**
     * Enables load-more and adds a 10dp color_F8F8F8 divider that is skipped before the first row.
     */
    public DeductionStoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(true);
        ListDivider listDivider = new ListDivider(getContext(), 1, DensityUtil.dip2px(getContext(), 10.0F), getResources().getColor(R.color.color_F8F8F8));
        listDivider.setDrawFirst(false);
        setItemDecoration(listDivider);
    }

    @Override
    protected RecyclerViewBaseAdapter<DeductionStoreListModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<DeductionStoreListModel.RecordsBean, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {

                // Rows inflate item_deduction_store_list_view with the list's own context and no
                // parent.
                return new SimpleViewHolder(View.inflate(DeductionStoreListView.this.getContext(), R.layout.item_deduction_store_list_view, null));
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void bindData(SimpleViewHolder simpleViewHolder, final DeductionStoreListModel.RecordsBean recordsBean, int i) {

                TextView tvStoreName = simpleViewHolder.itemView.findViewById(R.id.tv_store_name);
                //拿货代扣金额
                TextView tvTakeGoodsAmount = simpleViewHolder.itemView.findViewById(R.id.tv_take_goods_amount);
                //拿货代扣
                LinearLayout mLlTakeGoodsAmount = simpleViewHolder.itemView.findViewById(R.id.ll_take_goods_amount);

                //进货保证金
                RelativeLayout mRlPurchaseAmount = simpleViewHolder.itemView.findViewById(R.id.rl_purchase_amount);
                TextView mTvPurchaseAmount = simpleViewHolder.itemView.findViewById(R.id.tv_purchase_amount);
                TextView mTvTotal = simpleViewHolder.itemView.findViewById(R.id.tv_total_amount);

                //代发代扣金额
                RelativeLayout mRlDaiFaAmount = simpleViewHolder.itemView.findViewById(R.id.rl_daifa_deduction_amount);
                TextView mTvDaiFaAmount = simpleViewHolder.itemView.findViewById(R.id.tv_daifa_deduction_amount);

                tvStoreName.setText(recordsBean.getUserNameEx());
                // Each balance is shown through toString of the value the record returns, not
                // through a number format.
                mTvDaiFaAmount.setText(recordsBean.getProxyDeductionBalance().toString());
                //拿货代扣金额
                tvTakeGoodsAmount.setText(recordsBean.getDeductionBalance().toString());
                //进货保证金
                mTvPurchaseAmount.setText(recordsBean.getPurchaseDeductionBalance().toString());
                //总的金额
                mTvTotal.setText(recordsBean.getTotalDeductionBalance().toString());

                // Listeners are replaced on each bind and capture the final recordsBean, so a
                // recycled row opens the account it now shows. Type 1 here, and 2 and 3 below,
                // match the three query types the detail list accepts.
                mLlTakeGoodsAmount.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //拿货代扣
                        DeductionStoreListView.this.getContext().startActivity(DeductionDetailListActivity.createIntent(DeductionStoreListView.this.getContext(), recordsBean.getAccountNo(), 1));

                    }
                });

                mRlPurchaseAmount.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        //进货保证金
                        DeductionStoreListView.this.getContext().startActivity(DeductionDetailListActivity.createIntent(DeductionStoreListView.this.getContext(), recordsBean.getAccountNo(), 2));
                    }
                });

                mRlDaiFaAmount.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //代发代扣
                        DeductionStoreListView.this.getContext().startActivity(DeductionDetailListActivity.createIntent(DeductionStoreListView.this.getContext(), recordsBean.getAccountNo(), 3));
                    }
                });
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {

        ArrayMap<String, Object> data = new ArrayMap<>();
        // Asks for the page after the rows shown, so a failed page is asked for again. shortName is
        // sent only for a non-blank name, so a null or blank name leaves the filter off.
        pageIndex = getData().size() / 10 + 1;
        data.put("current", pageIndex);
        data.put("size", 10);
        if (StringUtil.isNotBlank(storeName))
            data.put("shortName", storeName);


        // The same call serves refresh and load-more, with the miner's loading display turned off.
        return ZData.getFactory(PayMentMiners.class).getSellerUserPage(data, dataMinerObserver).setShowLoading(false);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {

        ArrayMap<String, Object> data = new ArrayMap<>();
        // Refresh always starts from page 1, which hasMoreData then compares against the total.
        pageIndex = 1;
        data.put("current", pageIndex);

        data.put("size", 10);
        if (StringUtil.isNotBlank(storeName))
            data.put("shortName", storeName);

        return ZData.getFactory(PayMentMiners.class).getSellerUserPage(data, dataMinerObserver).setShowLoading(false);
    }

    @Override
    protected boolean hasMoreData(ArrayList<DeductionStoreListModel.RecordsBean> list) {
        // Uses the model from the latest extractData, not the list argument. With a total of 12,
        // page 1 gives 10 < 12 so another page loads; page 2 gives 20 and loading stops.
        int total = storeModel.getTotal();
        if ((pageIndex * 10) < total) {
            return true;
        }
        return false;
    }

    @Override
    protected ArrayList<DeductionStoreListModel.RecordsBean> extractData(DataMiner dataMiner) {
        // The response is cast to DeductionStoreListEntity; its model is kept and its records
        // become the page's rows.
        PayMentMiners.DeductionStoreListEntity storeListEntity = (PayMentMiners.DeductionStoreListEntity) dataMiner.getData();
        storeModel = storeListEntity.getResponseData();
        return storeModel.getRecords();
    }

    /**
     * Takes effect on the next refresh or load-more, so set it before refreshing; rows already
     * shown are not reloaded here.
     */
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
