/*
 * Shows one sales slip that arrives as JSON: the record is parsed from the intent, then written
 * into text views, a payment list and an item list, with a back button and a link to the slip's
 * logs. parseIntent must have filled record before onCreate runs initViews, because initViews
 * reads it at once. Amounts go through ToolUtils.formatPrice and get a yuan-sign prefix, and the
 * payment section is filled only when the slip is not unpaid. The logs link passes the slip's
 * sales order number and id on to SalesSlipLogsActivity.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pririvel.seller.R;
import com.pririvel.seller.model.ViewDocumentsModel;
import com.pririvel.seller.tools.EnumConfig;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.wholesaleorderplacement.viewDocuments.adapter.SalesSlipAdapter;
import com.pririvel.seller.view.wholesaleorderplacement.viewDocuments.adapter.SalesSlipPayItemAdapter;
import com.jalrator.textile.common.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SalesSlipActivity extends BaseActivity implements View.OnClickListener {

    private ImageView               backButton;
    private TextView                nameView;
    private TextView                posNoView;
    private RecyclerView            payRecyclerView; // 支付信息
    private RecyclerView            itemRecyclerView; //商品列表
    private TextView                customerNameView;
    private TextView                posOrderNoView; //销货对账单号
    private TextView                logView; //操作日志
    private TextView                sourceTypeView; //来源
    private TextView                sendStatusView; //发货状态
    private TextView                warehouseView; //仓库
    private TextView                orderTimeView; //创建日期
    private TextView                quantityView; //数量
    private TextView                unitPriceView; //商品合计
    private TextView                roundingView; //抹零金额
    private TextView                shippingFeeView; //运费
    private TextView                payableView; //应付总金额
    private TextView                expressView; //快递信息
    private TextView                recipientView; //姓名/收货人电话
    private TextView                addressView; //收货地址
    private TextView                payStatusView; //支付状态
    private SalesSlipAdapter        itemAdapter;

    /**
     * Decoded from the "data" extra; every view in initViews reads from it, so it must be non-null
     * before onCreate.
     */
    private ViewDocumentsModel.RecordsBean record;


    /**
     * Finds all views, fills them from record, wires the two click targets and sets up both lists.
     * It runs once from onCreate after setContentView, because the ids resolve only against that
     * layout.
     */
    private void initViews() {

        backButton = findViewById(R.id.img_back);
        nameView = findViewById(R.id.tv_name);
        posNoView = findViewById(R.id.tv_posNo);
        payRecyclerView = findViewById(R.id.recyclerView);
        itemRecyclerView = findViewById(R.id.mRecyclerView);
        customerNameView = findViewById(R.id.customerName);
        posOrderNoView = findViewById(R.id.posOrderNo);
        logView = findViewById(R.id.tv_log);
        sourceTypeView = findViewById(R.id.tv_sourceType);
        sendStatusView = findViewById(R.id.tv_sendStatus);
        warehouseView = findViewById(R.id.tv_warehouseName);
        orderTimeView = findViewById(R.id.tv_orderTime);
        quantityView = findViewById(R.id.tv_totalQuantity);
        payStatusView = findViewById(R.id.tv_pay_status);
        unitPriceView = findViewById(R.id.tv_unitPrice);
        roundingView = findViewById(R.id.tv_roundingAmount);
        shippingFeeView = findViewById(R.id.tv_shippingFee);
        payableView = findViewById(R.id.tv_payableAmount);
        expressView = findViewById(R.id.tv_expressCompany);
        recipientView = findViewById(R.id.tv_recipientName);
        addressView = findViewById(R.id.tv_detailedAddress);

        //构造视图
        customerNameView.setText(""+record.getCustomerName());
        posOrderNoView.setText(""+record.getPosOrderNo());
        sourceTypeView.setText(""+EnumConfig.SourceTypeByWeb.getSourceTypeByWebName(record.getSourceTypeByWeb()));
        sendStatusView.setText(""+EnumConfig.SendStatus.getSendStatusName(record.getSendStatus()));
        warehouseView.setText(""+record.getWarehouseName());
        orderTimeView.setText(""+record.getOrderTime());
        //数量
        String qtyText = "<font color='#4A94FD'>"+record.getSaleNum()+"</font>"
                + "<font color='#333333'> / </font>" + "<font color='#EE1B1B'>" + record.getRefundNum() + "</font>";
        // Sale and refund counts share one line in three colours; for example, 5 sold and -2
        // refunded render as 5 / -2 in blue, grey and red.
        quantityView.setText(Html.fromHtml(qtyText));
        // Refund counts are negative when goods came back, so a value below zero shows the goods
        // total and the return amount as a blue/red pair; zero or positive shows only the total.
        if(record.getRefundNum()<0){
            //存在退货
            String totalAmountText = "¥ <font color='#4A94FD'>"+ToolUtils.formatPrice(""+record.getTotalGoodsPrice())+"</font>"
                    + "<font color='#333333'> / </font>" + "<font color='#EE1B1B'>" + ToolUtils.formatPrice(""+record.getReturnGoodsPrice()) + "</font>";
            unitPriceView.setText(Html.fromHtml(totalAmountText));
        }else{
            unitPriceView.setText("¥ "+ToolUtils.formatPrice(""+record.getTotalGoodsPrice()));
        }
        // Unpaid slips show a red label and leave the payment list empty; any other status shows
        // grey and builds one row per payment type.
        if(record.getPaymentStatus() == EnumConfig.PaymentStatus.UNPAID.getCode()){
            //未支付
            payStatusView.setText("未支付");
            payStatusView.setTextColor(getResources().getColor(R.color.red_EE1B1B));

        }else{
            //实收
            payStatusView.setText("实收");
            payStatusView.setTextColor(getResources().getColor(R.color.gray_999999));


            //设置支付信息数据
            GridLayoutManager layoutManager = new GridLayoutManager(this,1);
            payRecyclerView.setLayoutManager(layoutManager);
            // Trace: a combined string like "A:10,B:5" becomes "A: ¥10,B: ¥5" after the colon
            // replace, then splits on commas into the rows "A: ¥10" and "B: ¥5".
            String paymentTypesStr = EnumConfig.PaymentType.getPaymentTypeReplaceName(record.getPaymentTypeAmount());
            paymentTypesStr = paymentTypesStr.replace(":", ": ¥");
            List<String> paymentTypes = new ArrayList<>();
            for (int j = 0; j < paymentTypesStr.split(",").length; j++) {
                paymentTypes.add(paymentTypesStr.split(",")[j]);
            }
            SalesSlipPayItemAdapter payItemAdapter = new SalesSlipPayItemAdapter(this, paymentTypes);
            payRecyclerView.setAdapter(payItemAdapter);
        }
        roundingView.setText("¥ "+ToolUtils.formatPrice(""+record.getRoundingAmount()));
        // The shipping fee falls back to a fixed ¥ 0.00 when its text form is empty, instead of
        // being formatted.
        if(ToolUtils.isNullOrEmpty(""+record.getShippingFee())){
            shippingFeeView.setText("¥ 0.00");
        }else{
            shippingFeeView.setText("¥ "+ToolUtils.formatPrice(""+record.getShippingFee()));
        }
        payableView.setText("¥ "+ToolUtils.formatPrice(""+record.getPayableAmount()));
        //物流
        expressView.setText(record.getExpressCompany()+record.getWaybillNo());
        //收件人信息
        if(!ToolUtils.isNullOrEmpty(record.getRecipientName())){


            // Name and phone are joined with a slash; a missing name with a phone shows --/phone,
            // and with neither the field stays blank.
            recipientView.setText(record.getRecipientName()+"/"+record.getPhoneNumber());
        }else if(!ToolUtils.isNullOrEmpty(record.getPhoneNumber())){
            recipientView.setText("--/"+record.getPhoneNumber());
        }else{
            //empty
            recipientView.setText("");
        }
        //地址
        String address = ToolUtils.nullToEmpty(record.getCityName())+ ToolUtils.nullToEmpty(record.getDistrictName())+ToolUtils.nullToEmpty(record.getDetailedAddress());
        // City, district and detailed address are null-safe, so a missing one is left out of the joined address.
        addressView.setText(address);

        // Both clicks go to onClick, which tells them apart by view id.
        backButton.setOnClickListener(this);
        logView.setOnClickListener(this);
        //构造商品数据的recyclerview
        itemRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Items come straight from the record's SPU list, handed to the adapter as is.
        itemAdapter = new SalesSlipAdapter(this,record.getOrderItemSpuList());
        itemRecyclerView.setAdapter(itemAdapter);
    }


    @Override
    protected void parseIntent(Intent intent) {
        // Reads the "data" extra from the activity's own intent and decodes it into a RecordsBean;
        // the result is echoed back as JSON in the error log.
        record = new Gson().fromJson(getIntent().getStringExtra("data"), ViewDocumentsModel.RecordsBean.class);
        Log.e("data.....",new Gson().toJson(record));

    }

    @Override
    public void onClick(View v) {
        // img_back closes the screen; tv_log opens the log screen with the extras that
        // SalesSlipLogsActivity reads as orderSn and posOrderId.
        switch (v.getId()) {
            case R.id.img_back:
                SalesSlipActivity.this.finish();
                break;
            case R.id.tv_log:
                Intent intent = new Intent(SalesSlipActivity.this, SalesSlipLogsActivity.class);
                intent.putExtra("orderSn",record.getSalesOrderNo());
                intent.putExtra("posOrderId",record.getId());
                startActivity(intent);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_slip);
        initViews();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }


}
