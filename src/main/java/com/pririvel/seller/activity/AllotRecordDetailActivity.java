/*
 * Shows one transfer record passed in the intent. parseIntent reads it under the key "record" that
 * newIntent writes. onCreate fills the header text views from the record's fields and hands its
 * spuList to an AllotDetailAdapter on the vertical recycler view. Long presses on the transfer,
 * outbound and inbound numbers copy that number to the clipboard and show a toast.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.model.AllotRecordModel;
import com.pririvel.seller.view.inventory.AllotDetailAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.tools.Utils;

public class AllotRecordDetailActivity extends BaseActivity {

    @BindView(R.id.tv_allot_no)
    TextView tv_allot_no;
    @BindView(R.id.tv_model_num)
    TextView tv_model_num;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    @BindView(R.id.tv_warehouse_from)
    TextView tv_warehouse_from;
    @BindView(R.id.tv_warehouse_to)
    TextView tv_warehouse_to;
    @BindView(R.id.tv_create_name)
    TextView tv_create_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_out_no)
    TextView tv_out_no;
    @BindView(R.id.tv_in_no)
    TextView tv_in_no;

    /**
     * Stays null when the intent carries no "record" extra; onCreate then leaves every view
     * unfilled.
     */
    AllotRecordModel.Record allotRecord;

    @Override
    protected void parseIntent(Intent data) {
        // The key must match the one newIntent uses, or the record is never found.
        allotRecord = data.getParcelableExtra("record");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allot_record_detail);
        ButterKnife.bind(this);

        iv_back.setOnClickListener(v->onBackClick(v));

        // The long-press listeners are installed only inside this check, so the copy methods never
        // read a null record.
        if (allotRecord != null) {
            tv_allot_no.setText(allotRecord.productTransferNo);
            tv_model_num.setText(allotRecord.spuTotalNum);
            tv_total_num.setText(allotRecord.transferTotalNum);
            tv_warehouse_from.setText(allotRecord.warehouseNameFrom);
            tv_warehouse_to.setText(allotRecord.warehouseNameTo);
            tv_create_name.setText(allotRecord.createUserName);
            tv_time.setText(allotRecord.completionTime);
            tv_out_no.setText(allotRecord.productOutboundNo);
            tv_in_no.setText(allotRecord.productInboundNo);

            // Only these three numbers can be copied; the other fields are display only.
            tv_allot_no.setOnLongClickListener(v->copyTransferNo(v));
            tv_out_no.setOnLongClickListener(v->copyOutboundNo(v));
            tv_in_no.setOnLongClickListener(v->copyInboundNo(v));

            AllotDetailAdapter recyclerViewBaseAdapter = new AllotDetailAdapter();
            RecyclerViewUtil.setupVerticalList(recycler_view, 0);
            recycler_view.setAdapter(recyclerViewBaseAdapter);
            recyclerViewBaseAdapter.setDataAndNotify(allotRecord.spuList);
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    /**
     * Returning true consumes the long press, so the release is not also handled as a click.
     */
    private boolean copyTransferNo(View v) {
        Utils.copyToClipboard(allotRecord.productTransferNo, this);
        ToastUtil.showTextToastAsync(this, "复制成功");
        return true;
    }

    private boolean copyOutboundNo(View v) {
        Utils.copyToClipboard(allotRecord.productOutboundNo, this);
        ToastUtil.showTextToastAsync(this, "复制成功");
        return true;
    }

    private boolean copyInboundNo(View v) {
        Utils.copyToClipboard(allotRecord.productInboundNo, this);
        ToastUtil.showTextToastAsync(this, "复制成功");
        return true;
    }

    /**
     * The record is stored under "record", the key parseIntent reads back.
     */
    public static Intent newIntent(Context context, AllotRecordModel.Record allotRecord) {
        Intent intent = new Intent(context, AllotRecordDetailActivity.class);
        intent.putExtra("record", allotRecord);
        return intent;
    }
}
