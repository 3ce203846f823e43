/*
 * Lets the user pick a destination for one car and returns the choice to the caller. createIntent
 * puts the car id in the intent, and onCreate hands that id to SelectAddressNewView and fetches
 * car details to show mileage and state. When the view's submit callback fires, the request model
 * and the selected uuids are stored as the result and the activity finishes. Callers read that
 * result with getDepartCarRequest and getSelectedUuids.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.model.DepartCarRequestModel;
import com.pririvel.seller.model.UnmannedCarDetailesNewModel;
import com.pririvel.seller.service.TakeGoodsCarNewMiners;
import com.pririvel.seller.view.unmannedcarview.newview.SelectAddressNewView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

import java.util.ArrayList;

/**
 * Description : 选择终点列表
 */

public class UnmannedCarSelectAddressActivity extends TitleBarActivity {

    private int carId;
    @BindView(R.id.select_address_view) SelectAddressNewView selectAddressView;

    @Override protected void parseIntent(Intent intent) {
        // A missing "id" extra leaves carId at 0, which is still passed on and used for the detail
        // request.
        carId = intent.getIntExtra("id",0);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unmanned_car_select_address);
        // Must follow setContentView, since binding looks up selectAddressView in the layout just
        // set.
        ButterKnife.bind(this);
        setTitle("选择目的地");
        selectAddressView.setCarId(carId);
        loadCarDetail(carId);
        selectAddressView.setCallBack(new SelectAddressNewView.CallBack() {
            @Override
            public void submitDeparture(DepartCarRequestModel model, ArrayList<String> uuids) {
                finishWithResult(UnmannedCarSelectAddressActivity.this, model, uuids);
            }
        });
    }

    private void loadCarDetail(int carId){
        // Loads with the loading indicator off. Failures are ignored, so the view keeps whatever
        // mileage and state it already had.
        ZData.getFactory(TakeGoodsCarNewMiners.class).getCarInfo(carId, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner sender) {
                // The response may be null, in which case updateCarInfo changes nothing. The
                // update is posted to the main thread because it touches the view.
                UnmannedCarDetailesNewModel unmannedCarDetailesNewModel = ((TakeGoodsCarNewMiners.UnmannedCarDetailesEntity) sender.getData()).getResponseData();
                //主线程
                TaskUtil.postMain(() -> updateCarInfo(unmannedCarDetailesNewModel));
            }
            @Override
            public boolean onDataError(DataMiner sender, DataMiner.DataMinerError error) {

                return false;
            }
        }).setShowLoading(false).execute();
    }
    private void updateCarInfo(UnmannedCarDetailesNewModel model) {
        if(model!=null){
            selectAddressView.setMile(model.getMile());
            selectAddressView.setCarState(model.getCarState());
        }
    }

    /**
     * Reads the key written in setResultAndFinish; returns null when the intent or the extra is
     * missing.
     */
    public static DepartCarRequestModel getDepartCarRequest(Intent intent) {
        if(null != intent) {
            return (DepartCarRequestModel)intent.getSerializableExtra("DepartCarRequestModel");
        } else {
            return null;
        }
    }

    public static Intent createIntent(Context context, int carId) {
        Intent intent = new Intent(context, UnmannedCarSelectAddressActivity.class);
        intent.putExtra("id",carId);
        return intent;
    }

    /**
     * Unchecked cast of the "uuids" extra: null when the extra is absent, and a ClassCastException
     * if another type was stored under that key.
     */
    public static ArrayList<String> getSelectedUuids(Intent intent) {
        if(null != intent) {
            return (ArrayList<String>)intent.getSerializableExtra("uuids");
        } else {
            return null;
        }
    }

    /**
     * 结果数据存储,跳转到上个页面
     */
    private void setResultAndFinish(DepartCarRequestModel model, ArrayList<String> uuids){
        Intent resultIntent = new Intent();
        resultIntent.putExtra("DepartCarRequestModel", model);
        resultIntent.putExtra("uuids", uuids);
        // RESULT_OK is set before finish so that the caller receives these extras in its result.
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override protected void initData(Bundle savedInstanceState) {

    }

    @Override protected void saveExtraState(Bundle outState) {

    }

    static void finishWithResult(UnmannedCarSelectAddressActivity activity, DepartCarRequestModel model, ArrayList uuids) {
        activity.setResultAndFinish(model,uuids);
    }
}
