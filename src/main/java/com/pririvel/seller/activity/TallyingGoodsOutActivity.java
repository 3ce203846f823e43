/*
 * Screen for distribution outbound that hosts a TallyingGoodsPutInView and passes it the warehouse
 * uuid, a record id and a cage-frame number. Callers pick one of three intent factories depending
 * on how much they know. parseIntent reads the extras back, falling back to -1 for the ints and
 * null for the string, and onCreate hands all three to the view after binding. Back presses go to
 * the view's exit handling while it still holds goods nodes.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.view.tallyinggoods.putinview.TallyingGoodsPutInView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class TallyingGoodsOutActivity extends TitleBarActivity{
    @BindView(R.id.put_in_view)
    TallyingGoodsPutInView putInView;
    private String cageFrameNo;
    /**
     * -1 marks "not supplied", which is the same value getIntExtra falls back to in parseIntent.
     */
    private int wmsUuid = -1;
    /**
     * Filled from the "id" extra and passed to the view as its car id.
     */
    private int recordId = -1;
    /**
     * 初始化配货出库界面
     */
    public static Intent createIntent(Context context) {
        // With no extras, parseIntent yields -1, -1 and null for cageFrameNo.
        return new Intent(context, TallyingGoodsOutActivity.class);
    }

    /**
     * 初始化配货出库界面并传入仓库uuid
     */
    public static Intent createIntentWithUuid(Context context, int wmsUuid) {
        Intent intent = new Intent(context, TallyingGoodsOutActivity.class);
        intent.putExtra("wmsUuid", wmsUuid);
        return intent;
    }

    /**
     * 初始化配货出库界面并且传入仓库uuid id 笼车号
     */
    public static Intent createIntentWithDetails(Context context,int wmsUuid,int id,String cageFrameNo) {
        Intent intent = new Intent(context, TallyingGoodsOutActivity.class);
        intent.putExtra("wmsUuid", wmsUuid);
        intent.putExtra("id", id);
        intent.putExtra("cageFrameNo", cageFrameNo);
        return intent;
    }

    @Override
    protected void parseIntent(Intent intent) {
        wmsUuid = intent.getIntExtra("wmsUuid", -1);
        recordId = intent.getIntExtra("id", -1);
        cageFrameNo = intent.getStringExtra("cageFrameNo");
    }

    @Override
    protected boolean interceptBackPress() {
        // Returning true consumes the back press so the view can decide how to exit; with no goods
        // nodes, false lets the default back handling run.
        if(ListUtil.isListNotEmpty(putInView.goodsNodes)){
            putInView.handleExit();
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tallying_goods_out);

        setTitle("配货出库");
        // Must come before the setters below, which use the bound putInView.
        ButterKnife.bind(this);
        putInView.setUuid(wmsUuid);
        putInView.setCageFrameNo(cageFrameNo);
        putInView.setCarId(recordId);
    }

    @Override
    protected void initData(Bundle saveInstanceState) {

    }

    @Override
    protected void saveExtraState(Bundle bundle) {

    }
}
