/*
 * Shows the result of a completed stock count from an ExecuteStockModel passed in through the
 * Intent. newIntent stores the model under the key "executeStockModel", and parseIntent reads it
 * into stockModel. onCreate inflates the layout, binds the views and sets the title. When
 * stockModel is not null, it also fills the count summaries, the warehouse, time and creator, and
 * the three document numbers, each of which can be copied with a long press.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.model.ExecuteStockModel;
import com.pririvel.seller.tools.RxTextTool;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.tools.Utils;

/**
 * 盘点成功结果
 */

public class StockWarehouseSuccessActivity extends TitleBarActivity {
    /**
     * Set only by parseIntent; when it is null, onCreate sets the title and leaves every other
     * view unfilled.
     */
    private ExecuteStockModel stockModel;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_stock_num)
    TextView tv_stock_num;
    @BindView(R.id.tv_warehouse)
    TextView tv_warehouse;
    @BindView(R.id.tv_create_people)
    TextView tvCreatePeople;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_out_warehouse_no)
    TextView tvOutWarehouseNo;
    @BindView(R.id.tv_in_warehouse_no)
    TextView tvInWarehouseNo;
    @BindView(R.id.tv_tran_warehouse_no)
    TextView tvTranWarehouseNo;

    /**
     * The extra key must stay equal to the one read in parseIntent.
     */
    public static Intent newIntent(Context context, ExecuteStockModel executeStockModel) {
        Intent intent = new Intent(context, StockWarehouseSuccessActivity.class);
        intent.putExtra("executeStockModel", executeStockModel);
        return intent;
    }

    /**
     * 复制出库单号
     */
    private boolean copyOutboundNo(View view) {
        Utils.copyToClipboard(stockModel.productOutboundNo, this);
        ToastUtil.showTextToast(this, "复制成功");
        // Returns true to mark the long press as handled; the check-number and inbound copy
        // methods do the same.
        return true;
    }

    /**
     * 复制入库单号
     */
    private boolean copyInboundNo(View view) {
        Utils.copyToClipboard(stockModel.productInboundNo, this);
        ToastUtil.showTextToast(this, "复制成功");
        return true;
    }

    /**
     * 复制盘点单号
     */
    private boolean copyCheckNo(View view) {
        Utils.copyToClipboard(stockModel.productCheckNo, this);
        ToastUtil.showTextToast(this, "复制成功");
        return true;
    }

    @Override
    protected void parseIntent(Intent intent) {
        // Gives null when the extra is absent, and onCreate then skips filling the views.
        stockModel = intent.getParcelableExtra("executeStockModel");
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
        setContentView(R.layout.activity_stock_warehouse_sucess);
        // Has to follow setContentView so the binder can find the required views in the inflated
        // layout.
        ButterKnife.bind(this);
        setTitle("盘点成功");
        if (stockModel != null) {
            // The two spaces are part of the coloured piece, so the gap before the label is
            // coloured too; for example, 3 kinds and 120 pieces read "款数: 3  总数量: 120".
            RxTextTool.from("款数: ").append(stockModel.spuTotalNum + "  ").setForegroundColor(Color.parseColor("#4A94FD"))
                    .append("总数量: ").append("" + stockModel.checkTotalNum).setForegroundColor(Color.parseColor("#4A94FD"))
                    .into(tvGoodsNum);
            // Same colouring as the record detail screen: the surplus count is green and the
            // shortage count is red; for example, 5 and 2 read "盘盈：5  盘亏：2".
            RxTextTool.from("盘盈：")
                    .append("" + stockModel.addNum).setForegroundColor(Color.parseColor("#008000"))
                    .append("  盘亏：")
                    .append("" + stockModel.subNum).setForegroundColor(Color.parseColor("#D9001B"))
                    .into(tv_stock_num);
            tv_warehouse.setText(stockModel.warehouseName);
            tvTime.setText(stockModel.completionTime);
            tvCreatePeople.setText(stockModel.createUserName);
            tvOutWarehouseNo.setText(stockModel.productOutboundNo);//出库单号
            tvOutWarehouseNo.setOnLongClickListener(view -> copyOutboundNo(view));//复制出库单号
            tvInWarehouseNo.setText(stockModel.productInboundNo);//入库单号
            tvInWarehouseNo.setOnLongClickListener(view -> copyInboundNo(view));//复制入库单号
            // tvTranWarehouseNo shows productCheckNo, and a long press on it copies that same
            // value.
            tvTranWarehouseNo.setText(stockModel.productCheckNo);//盘点单号
            tvTranWarehouseNo.setOnLongClickListener(view -> copyCheckNo(view));//复制盘点单号
        }
    }
}
