/*
 * Shows the details of one distribution outbound record. createIntent packs a record model and a
 * store id into the intent, parseIntent reads them back, and onCreate passes both to the detail
 * view after binding. Each onResume then asks the view to reload its goods.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.model.TallyingGoodsRecordModel;
import com.pririvel.seller.view.tallyinggoods.TallyingGoodsRecordDetailView;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * 配货出库记录详情
 *
 */
public class TallyingGoodsRecordDetailActivity extends TitleBarActivity {
    @BindView(R.id.tallying_goods_record_detail_view)
    TallyingGoodsRecordDetailView tallyingGoodsRecordDetailView;

    /**
     * Filled only by parseIntent and not restored from saved state.
     */
    TallyingGoodsRecordModel model;

    private int storeId;

    /**
     * The model goes in under the same key that parseIntent reads with getSerializableExtra, so
     * both key strings must stay identical.
     */
    public static Intent createIntent(Context context, TallyingGoodsRecordModel tallyingGoodsRecordModel, int storeId) {
        Intent intent = new Intent(context, TallyingGoodsRecordDetailActivity.class);
        intent.putExtra("tallyingGoodsRecordModel", tallyingGoodsRecordModel);
        intent.putExtra("storeId", storeId);
        return intent;
    }

    @Override
    protected void initData(Bundle saveInstanceState) {

    }

    @Override
    protected void saveExtraState(Bundle bundle) {

    }

    @Override
    protected void parseIntent(Intent intent) {
        // null if the intent lacks this extra; setRecordData receives it unchanged.
        model = (TallyingGoodsRecordModel) intent.getSerializableExtra("tallyingGoodsRecordModel");
        // If the extra is absent, storeId is 0.
        storeId  = intent.getIntExtra("storeId", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tallying_goods_record_detail);

        setTitle("配货出库记录详情");
        ButterKnife.bind(this);
        // setRecordData needs the bound view, so it follows ButterKnife.bind.
        tallyingGoodsRecordDetailView.setRecordData(model, storeId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on first display, right after setRecordData, and again on every return.
        tallyingGoodsRecordDetailView.refreshGoods();
    }
}
