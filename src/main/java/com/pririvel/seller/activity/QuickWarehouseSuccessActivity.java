/*
 * Shows the result of a completed quick stock-in: a QuickStorageModel arrives as an intent extra
 * and its counts, warehouse name, creator, time and storage number are written into five bound
 * text views. newIntent stores the model under the key that parseIntent reads back, and onCreate
 * fills the views only when that field is already set. The counts line is built as one styled
 * string; the other four values are plain setText calls.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.model.QuickStorageModel;
import com.pririvel.seller.tools.RxTextTool;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class QuickWarehouseSuccessActivity extends TitleBarActivity {

    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_warehouse)
    TextView tvWarehouse;
    @BindView(R.id.tv_create_people)
    TextView tvCreatePeople;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_warehouse_no)
    TextView tvWarehouseNo;

    private QuickStorageModel quickStorageModel;

    /**
     * The key string must match the one in parseIntent, because the model is read back with
     * getSerializableExtra and then cast to QuickStorageModel.
     */
    public static Intent newIntent(Context context, QuickStorageModel quickStorageModel) {
        Intent intent = new Intent(context, QuickWarehouseSuccessActivity.class);
        intent.putExtra("quickStorageModel", quickStorageModel);
        return intent;
    }

    @Override
    protected void parseIntent(Intent intent) {
        // If the extra is missing, getSerializableExtra returns null and onCreate leaves every
        // text view at its layout default.
        quickStorageModel = (QuickStorageModel) intent.getSerializableExtra("quickStorageModel");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_warehouse_sucess);
        ButterKnife.bind(this);
        setTitle("入库成功");

        // Nothing below runs without a model, so a bare launch shows an empty success page rather
        // than crashing.
        if (quickStorageModel != null) {
            // Labels and numbers are appended in order, and the colour call follows each number's
            // append; the + "" turns each count into a String. For example, skuCount 3 and count
            // 12 give "款数: 3  总数量: 12", with two spaces separating the two parts.
            RxTextTool.from("款数: ").append(quickStorageModel.getSkuCount() + "  ").setForegroundColor(Color.parseColor("#4A94FD"))
                    .append("总数量: ").append(quickStorageModel.getCount() + "").setForegroundColor(Color.parseColor("#4A94FD"))
                    .into(tvGoodsNum);
            tvWarehouse.setText(quickStorageModel.getWarehouseName());
            tvCreatePeople.setText(quickStorageModel.getCreateUserName());
            tvTime.setText(quickStorageModel.getCreateTime());
            tvWarehouseNo.setText(quickStorageModel.getStorageNo());
        }
    }

    @Override
    protected void saveExtraState(Bundle bundle) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
