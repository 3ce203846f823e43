/*
 * Shows the result of a completed transfer from the ExecuteAllotModel passed in the intent.
 * parseIntent reads it under "executeAllotModel", the key newIntent writes. onCreate sets the
 * title and builds one styled line with the two counts. It then fills the warehouse, creator, time
 * and number views, and long presses on the outbound, inbound and transfer numbers copy them with
 * a toast.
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
import com.pririvel.seller.model.ExecuteAllotModel;
import com.pririvel.seller.tools.RxTextTool;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.tools.Utils;

public class AllotWarehouseSuccessActivity extends TitleBarActivity {

    /**
     * Null when the extra is absent; the views then stay empty and no long-press listeners are
     * set.
     */
    private ExecuteAllotModel executeAllotModel;

    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_outwarehouse)
    TextView tvOutWarehouse;
    @BindView(R.id.tv_inwarehouse)
    TextView tvInWarehouse;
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

    @Override
    protected void parseIntent(Intent data) {
        executeAllotModel = data.getParcelableExtra("executeAllotModel");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allot_warehouse_sucess);
        ButterKnife.bind(this);

        setTitle("调拨成功");

        if (executeAllotModel != null) {
            // Four appended pieces form one line in tvGoodsNum; concatenation turns the counts
            // into strings, and two spaces separate the first count from the second label.
            RxTextTool.from("款数: ")
                    .append(executeAllotModel.spuTotalNum + "  ").setForegroundColor(Color.parseColor("#4A94FD"))
                    .append("总数量: ").append(executeAllotModel.transferTotalNum + "").setForegroundColor(Color.parseColor("#4A94FD"))
                    .into(tvGoodsNum);

            tvOutWarehouse.setText(executeAllotModel.warehouseNameFrom);
            tvInWarehouse.setText(executeAllotModel.warehouseNameTo);
            tvTime.setText(executeAllotModel.completionTime);
            tvCreatePeople.setText(executeAllotModel.createUserName);
            tvOutWarehouseNo.setText(executeAllotModel.productOutboundNo);
            // Each long-click listener is installed only when the model is present, so the copy
            // methods read it without a null check.
            tvOutWarehouseNo.setOnLongClickListener(v -> copyOutboundNo(v));
            tvInWarehouseNo.setText(executeAllotModel.productInboundNo);
            tvInWarehouseNo.setOnLongClickListener(v -> copyInboundNo(v));
            tvTranWarehouseNo.setText(executeAllotModel.productTransferNo);
            tvTranWarehouseNo.setOnLongClickListener(v -> copyTransferNo(v));
        }
    }

    /**
     * Returning true consumes the long press so the release is not also handled as a click.
     */
    private boolean copyOutboundNo(View v) {
        Utils.copyToClipboard(executeAllotModel.productOutboundNo, this);
        ToastUtil.showTextToastAsync(this, "复制成功");
        return true;
    }

    private boolean copyInboundNo(View v) {
        Utils.copyToClipboard(executeAllotModel.productInboundNo, this);
        ToastUtil.showTextToastAsync(this, "复制成功");
        return true;
    }

    private boolean copyTransferNo(View v) {
        Utils.copyToClipboard(executeAllotModel.productTransferNo, this);
        ToastUtil.showTextToastAsync(this, "复制成功");
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    /**
     * The model is stored under "executeAllotModel", the key parseIntent reads back.
     */
    public static Intent newIntent(Context context, ExecuteAllotModel executeAllotModel) {
        Intent intent = new Intent(context, AllotWarehouseSuccessActivity.class);
        intent.putExtra("executeAllotModel", executeAllotModel);
        return intent;
    }
}
