/*
 * Shows one finished stock-count record and the goods it covers. newIntent stores the Record under
 * the key "record", and parseIntent reads it back into stockRecord. onCreate then inflates the
 * layout, binds the views, fills the labels and the two coloured summary lines, adds long-press
 * copying for the three document numbers and hands the record's item list to the RecyclerView.
 * stockRecord is set only in parseIntent, so the screen is filled only if that has run before the
 * null check in onCreate.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.model.StockRecordModel;
import com.pririvel.seller.tools.RxTextTool;
import com.pririvel.seller.view.inventory.StockDetailAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.tools.Utils;

public class StockRecordDetailActivity extends BaseActivity {
    @BindView(R.id.tv_allot_no)
    TextView tv_allot_no;
    @BindView(R.id.tv_model_num)
    TextView tv_model_num;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    @BindView(R.id.tv_warehouse_from)
    TextView tv_warehouse_from;
    @BindView(R.id.tv_create_name)
    TextView tv_create_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_productOutboundNo)
    TextView tv_productOutboundNo;
    @BindView(R.id.tv_productInboundNo)
    TextView tv_productInboundNo;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Null until parseIntent runs; while it is null, onCreate leaves every view as the layout
     * defines it and installs no listeners or adapter.
     */
    StockRecordModel.Record stockRecord;

    /**
     * The extra key "record" must match the key read in parseIntent, or stockRecord stays null and
     * the screen stays blank.
     */
    public static Intent newIntent(Context context, StockRecordModel.Record record) {
        Intent intent = new Intent(context, StockRecordDetailActivity.class);
        intent.putExtra("record", record);
        return intent;
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * 复制盘点单号
     */
    private boolean copyCheckNo(View view) {
        Utils.copyToClipboard(stockRecord.productCheckNo, this);
        ToastUtil.showTextToast(this, "复制成功");
        // Returning true consumes the long press, so no ordinary click is handled for the same
        // gesture; the two other copy methods work the same way.
        return true;
    }

    /**
     * 复制出库单号
     */
    private boolean copyOutboundNo(View view) {
        Utils.copyToClipboard(stockRecord.productOutboundNo, this);
        ToastUtil.showTextToast(this, "复制成功");
        return true;
    }

    /**
     * 复制入库单号
     */
    private boolean copyInboundNo(View view) {
        Utils.copyToClipboard(stockRecord.productInboundNo, this);
        ToastUtil.showTextToast(this, "复制成功");
        return true;
    }

    @Override
    protected void parseIntent(Intent intent) {
        // Gives null when the Intent carries no "record" extra, which onCreate guards against.
        stockRecord = intent.getParcelableExtra("record");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_record_detail);
        // Binding has to come after setContentView, because the lookups search the inflated layout
        // and a missing required view makes the binder throw.
        ButterKnife.bind(this);
        iv_back.setOnClickListener(view -> onBackClicked(view));
        if (stockRecord != null) {
            tv_allot_no.setText(stockRecord.productCheckNo);//盘点单号
            // Builds one line from fixed labels and blue counts; for example, spuTotalNum 3 and
            // checkTotalNum 120 read "款数：3 总数量：120".
            RxTextTool.from("款数：")
                    .append("" + stockRecord.spuTotalNum).setForegroundColor(Color.parseColor("#4A94FD"))
                    .append(" 总数量：")
                    .append("" + stockRecord.checkTotalNum).setForegroundColor(Color.parseColor("#4A94FD"))
                    .into(tv_model_num);//款数与总数量
            // Surplus is shown in green and shortage in red; for example, addNum 5 and subNum 2
            // read "盘盈：5  盘亏：2".
            RxTextTool.from("盘盈：")
                    .append("" + stockRecord.addNum).setForegroundColor(Color.parseColor("#008000"))
                    .append("  盘亏：")
                    .append("" + stockRecord.subNum).setForegroundColor(Color.parseColor("#D9001B"))
                    .into(tv_total_num);//盘盈与盘亏

            tv_warehouse_from.setText(stockRecord.warehouseName);//仓库
            tv_create_name.setText(stockRecord.createUserName);//创建人
            tv_time.setText(stockRecord.completionTime);//完成时间
            tv_productOutboundNo.setText(stockRecord.productOutboundNo);//出库单号
            tv_productInboundNo.setText(stockRecord.productInboundNo);//入库单号

            // The three copy listeners are set only inside the null check, so their handlers can
            // read stockRecord fields without another check.
            tv_allot_no.setOnLongClickListener(view -> copyCheckNo(view));//复制盘点单号
            tv_productOutboundNo.setOnLongClickListener(view -> copyOutboundNo(view));//复制出库单号
            tv_productInboundNo.setOnLongClickListener(view -> copyInboundNo(view));//复制入库单号
            // The adapter is typed to SpuModel rows, which matches the type of stockRecord.spuList
            // passed to it below.
            RecyclerViewBaseAdapter<StockRecordModel.SpuModel, StockDetailAdapter.MyViewHolder>
                    stockRecordAdapter = new StockDetailAdapter();
            RecyclerViewUtil.setupVerticalList(recycler_view, 0);
            recycler_view.setAdapter(stockRecordAdapter);
            // Setting the data after the adapter is attached lets the list draw the rows as soon
            // as they arrive.
            stockRecordAdapter.setDataAndNotify(stockRecord.spuList);
        }
    }
}
