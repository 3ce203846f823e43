/*
 * Shows the settlement step of a wholesale order. The caller packs the scanned line items, the
 * customer, the warehouse and a pending order number into an intent; parseIntent reads them back
 * into fields, and onCreate hands all four to the settle view. The activity holds no settlement
 * logic of its own. Activity results go straight to that view, and when the screen is destroyed
 * the view is told to disconnect its printer.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.model.CustomerListModel;
import com.pririvel.seller.model.WarehouseListModel;
import com.pririvel.seller.model.WholecaleOrderPlacementScanCodeModel;
import com.pririvel.seller.view.wholesaleorderplacement.BillOfDocumentSettleView;
import com.jalrator.textile.common.activity.TitleBarActivity;

import java.util.ArrayList;

public class BillOfDocumentSettleActivity extends TitleBarActivity {
    @BindView(R.id.bill_of_document_settle_view)
    BillOfDocumentSettleView billOfDocumentSettleView;

    ArrayList<WholecaleOrderPlacementScanCodeModel> dataList;
    CustomerListModel customerListModel;
    WarehouseListModel warehouseListModel;
    private String pendingOrderNo;

    @Override
    protected void saveExtraState(Bundle outState) {
    }

    /**
     * The extra keys written here must match the ones read in parseIntent. The list and both
     * models travel as Serializable extras, so each model type must be serializable to survive the
     * round trip.
     */
    public static Intent createIntent(Context context, ArrayList<WholecaleOrderPlacementScanCodeModel> dataList, CustomerListModel customerListModel
        , WarehouseListModel warehouseListModel, String pendingOrderNo) {
        Intent intent = new Intent(context, BillOfDocumentSettleActivity.class);
        intent.putExtra("dataList", dataList);
        intent.putExtra("customerListModel", customerListModel);
        intent.putExtra("warehouseListModel", warehouseListModel);
        intent.putExtra("pendingOrderNo", pendingOrderNo);
        return intent;
    }

    @Override
    protected void parseIntent(Intent intent) {
        dataList = (ArrayList<WholecaleOrderPlacementScanCodeModel>) intent.getSerializableExtra("dataList");
        customerListModel = (CustomerListModel) intent.getSerializableExtra("customerListModel");
        warehouseListModel = (WarehouseListModel) intent.getSerializableExtra("warehouseListModel");
        // A missing extra leaves its field null, and the nulls are passed on to the view
        // unchanged.
        pendingOrderNo = intent.getStringExtra("pendingOrderNo");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded without checking the request code, so the view has to ignore
        // codes it did not start.
        billOfDocumentSettleView.handlePhotoResult(requestCode, resultCode, data);
    }

    @Override
    protected void initData(Bundle sis) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("开单结算");
        setContentView(R.layout.activity_bill_of_document_settle);
        ButterKnife.bind(this);
        // This call must follow ButterKnife.bind, which assigns the view field; before that the
        // field is null. It also needs the fields filled from the intent, otherwise it passes
        // nulls.
        billOfDocumentSettleView.bindOrderData(dataList, customerListModel, warehouseListModel, pendingOrderNo);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers a destroy that happens before binding, when the field is still null.
        if (null != billOfDocumentSettleView) {
            billOfDocumentSettleView.disconnectPrinter();
        }
    }
}
