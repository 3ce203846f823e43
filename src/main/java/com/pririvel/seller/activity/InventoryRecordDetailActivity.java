/*
 * Shows the details of one inventory change record that arrives through the launching Intent.
 * createIntent stores the record under the key "record", parseIntent reads it back into the record
 * field, and onCreate inflates the layout, binds the views with ButterKnife and fills them from
 * that record. Product rows are shown or hidden by static flags on ProductInfo. Order-number rows
 * are hidden when their value is empty, and the change quantity is coloured by its sign.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.model.InventoryRecordModel;
import com.pririvel.seller.model.ProductInfo;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.textile.common.activity.BaseActivity;

public class InventoryRecordDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_skuCode)
    TextView tv_skuCode;
    @BindView(R.id.tv_afterSaleNo)
    TextView tv_afterSaleNo;

    @BindView(R.id.tv_posOrderNo)
    TextView tv_posOrderNo;
    @BindView(R.id.tv_returnRecordNo)
    TextView tv_returnRecordNo;
    @BindView(R.id.tv_warehouseName)
    TextView tv_warehouseName;
    @BindView(R.id.tv_barCode)
    TextView tv_barCode;
    @BindView(R.id.tv_systemOrderNo)
    TextView tv_systemOrderNo;
    @BindView(R.id.tv_saleOutboundNo)
    TextView tv_saleOutboundNo;
    @BindView(R.id.tv_inboundOrderNo)
    TextView tv_inboundOrderNo;
    @BindView(R.id.tv_businessType)
    TextView tv_businessType;
    @BindView(R.id.tv_createTime)
    TextView tv_createTime;
    @BindView(R.id.iv_image)
    ZImageView iv_image;
    @BindView(R.id.tv_skuName)
    TextView tv_skuName;
    @BindView(R.id.tv_skuSpec)
    TextView tv_skuSpec;
    @BindView(R.id.tv_spuCode)
    TextView tv_spuCode;
    @BindView(R.id.tv_goodStockValue)
    TextView tv_goodStockValue;
    @BindView(R.id.tv_goodStockAfterValue)
    TextView tv_goodStockAfterValue;
    @BindView(R.id.tv_num)
    TextView tv_num;


    /**
     * Null when the launching Intent carried no "record" extra; onCreate then fills no view.
     */
    InventoryRecordModel.Record record;

    /**
     * The extra key "record" must stay identical to the one parseIntent reads, or the screen opens
     * with a null record.
     */
    public static Intent createIntent(Context ctx, InventoryRecordModel.Record
            record) {
        Intent intent = new Intent(ctx, InventoryRecordDetailActivity.class);
        intent.putExtra("record", record);
        return intent;
    }

    @Override
    protected void parseIntent(Intent intent) {
        // getParcelableExtra returns null when the key is absent, and the null check in onCreate
        // covers that case.
        record = intent.getParcelableExtra("record");
    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind because the binding looks up its ids in
        // the inflated layout; binding first would fail on the first required view.
        setContentView(R.layout.activity_inventory_record_detail);
        ButterKnife.bind(this);
        iv_back.setOnClickListener(this::onBackClick);
        if(record!=null){
            // These six flags are static fields on ProductInfo rather than values of this record,
            // so every record shown here follows the same settings.
            iv_image.setVisibility(ProductInfo.showImage ? View.VISIBLE : View.GONE);
            tv_skuCode.setVisibility(ProductInfo.showSkuCode ? View.VISIBLE : View.GONE);
            tv_skuName.setVisibility(ProductInfo.showName ? View.VISIBLE : View.GONE);
            tv_skuSpec.setVisibility(ProductInfo.showSkuSpec ? View.VISIBLE : View.GONE);
            tv_spuCode.setVisibility(ProductInfo.showSpuCode ? View.VISIBLE : View.GONE);
            tv_barCode.setVisibility(ProductInfo.showBarCode ? View.VISIBLE : View.GONE);

            // Each order-number row gets its text and is then hidden when the value is null or
            // empty, so a null never shows as text; the warehouse and business type rows have no
            // such check.
            tv_posOrderNo.setText("POS订单号："+record.posOrderNo);
            tv_posOrderNo.setVisibility(TextUtils.isEmpty(record.posOrderNo)?View.GONE:View.VISIBLE);
            tv_warehouseName.setText("仓库："+record.warehouseName);
            tv_systemOrderNo.setText("系统订单号："+record.systemOrderNo);
            tv_systemOrderNo.setVisibility(TextUtils.isEmpty(record.systemOrderNo)?View.GONE:View.VISIBLE);
            tv_saleOutboundNo.setText("销售出库单号："+record.saleOutboundNo);
            tv_saleOutboundNo.setVisibility(TextUtils.isEmpty(record.saleOutboundNo)?View.GONE:View.VISIBLE);
            tv_inboundOrderNo.setText("入库单号："+record.inboundOrderNo);
            tv_inboundOrderNo.setVisibility(TextUtils.isEmpty(record.inboundOrderNo)?View.GONE:View.VISIBLE);
            tv_returnRecordNo.setText("出库单号："+record.returnRecordNo);
            tv_returnRecordNo.setVisibility(TextUtils.isEmpty(record.returnRecordNo)?View.GONE:View.VISIBLE);
            tv_afterSaleNo.setText("售后单号："+record.afterSaleNo);
            tv_afterSaleNo.setVisibility(TextUtils.isEmpty(record.afterSaleNo)?View.GONE:View.VISIBLE);
            tv_businessType.setText("业务类型："+record.businessName);
            tv_createTime.setText(record.createTime);
            iv_image.setImageUri(record.skuImage);
            tv_skuName.setText(record.skuName);
            tv_skuSpec.setText("颜色规格："+record.skuSpec);
            tv_spuCode.setText("款式编码："+record.spuCode);
            tv_skuCode.setText("商品编码："+record.skuCode);
            tv_barCode.setText("条码："+record.barCode);
            // Math.abs drops the sign, so the direction of the change shows only through the
            // colour set below; for example, a change of -3 is displayed as x3.
            tv_num.setText("x"+Math.abs(record.goodChangeValue));
            // increases are shown in red, decreases in green
            if(record.goodChangeValue>0){
                // Only strictly positive changes get this colour; zero falls to the else branch
                // together with negative values.
                tv_num.setTextColor(Color.parseColor("#F03D29"));
            }else{
                tv_num.setTextColor(getResources().getColor(R.color.color_00bc75));
            }
            tv_goodStockValue.setText("变更前库存："+record.goodStockValue);
            tv_goodStockAfterValue.setText("变更后库存："+record.goodStockAfterValue);
        }
    }

    /**
     * Bound as a method reference in onCreate; finish() closes this screen.
     */
    private void onBackClick(View view) {
        finish();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

}
