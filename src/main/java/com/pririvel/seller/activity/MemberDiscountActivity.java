/*
 * Shows how many store and goods member-discount entries await review, and opens the store or
 * goods discount screen when its row is tapped. loadDiscountCount asks DiscountMiners for both
 * counts and writes them into the two labels on the main thread. It runs when the activity is
 * created and again on each restart, so the counts are fetched again after returning from another
 * screen. Both rows share one click listener that dispatches by view id.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.model.DisCountModel;
import com.pririvel.seller.service.DiscountMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class MemberDiscountActivity extends TitleBarActivity implements View.OnClickListener {


    @BindView(R.id.tv_store_discount_num)
    TextView tvStoreDiscountNum;
    @BindView(R.id.rl_store_discount)
    RelativeLayout rlStoreDiscount;
    @BindView(R.id.tv_commodity_discount_num)
    TextView tvCommodityDiscountNum;
    @BindView(R.id.rl_commodity_discount)
    RelativeLayout rlCommodityDiscount;

    /**
     * On error the labels are left as they were.
     */
    private void loadDiscountCount(){
        ZData.getFactory(DiscountMiners.class).queryVipPriceCounts(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                // The success callback may run off the UI thread, so the view updates are posted
                // to the main thread.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // Assumes getData holds a DisCountEntity. Each label becomes the fixed
                        // prefix followed by the count; for example, a goods count of 3 gives the
                        // prefix then 3.
                        DisCountModel responseData = ((DiscountMiners.DisCountEntity) dataMiner.getData()).getResponseData();
                        tvCommodityDiscountNum.setText("待审核"+responseData.getGoodsCount());
                        tvStoreDiscountNum.setText("待审核"+responseData.getStoreCount());
                    }
                });
            }
        }).execute();
    }

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_discount);
        ButterKnife.bind(this);
        setTitle("会员优惠");
        // Listeners are attached only after binding, because the row fields are null before it.
        rlStoreDiscount.setOnClickListener(this);
        rlCommodityDiscount.setOnClickListener(this);
        loadDiscountCount();
    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }
    @Override
    protected void onRestart() {
        super.onRestart();
        loadDiscountCount();
    }
    @Override
    public void onClick(View v) {
        // A fresh intent is built on each click; ids other than the two rows fall through and
        // start nothing.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.rl_commodity_discount:
                intent.setClass(this, CommodityDisCountActivity.class);
                startActivity(intent);

                break;
            case R.id.rl_store_discount:
                intent.setClass(this, StoreDisCountActivity.class);
                startActivity(intent);
                break;
        }
    }
}
