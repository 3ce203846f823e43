/*
 * Shows a combined operation history for one sales slip by querying up to two log sources and
 * merging them into one list. onCreate chooses the chain: with no orderSn only the order-log page
 * is fetched; otherwise the operation-log list is fetched first, and the order-log page follows on
 * success or failure. Both callbacks append maps with the same five keys (name, view, type, event,
 * time) to logItems. Only the order-log step attaches the adapter or reports that nothing was
 * found.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pririvel.seller.R;
import com.pririvel.seller.model.OperationLogModel;
import com.pririvel.seller.model.OrderLogModel;
import com.pririvel.seller.service.ViewDocumentsMiners;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.wholesaleorderplacement.viewDocuments.adapter.SalesSlipLogsAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalesSlipLogsActivity extends BaseActivity implements View.OnClickListener {

    private ImageView               backButton;

    private RecyclerView            logRecyclerView;
    private SalesSlipLogsAdapter    logsAdapter;

    /**
     * Both ids come from the intent extras set by the slip screen; parseIntent overwrites these
     * empty defaults, and an absent extra leaves null.
     */
    private String orderSn = "";
    private String posOrderId = "";

    //指定取操作日志
    List<String> operationTypes = new ArrayList<>(Arrays.asList("自动审核", "自动审核失败", "审核订单","自动转正常",
            "手动转异常", "订单转正常", "批量发货", "获取运单号"));
    /**
     * Shared by both requests and by the adapter created in initViews: operation entries go in
     * first, and order entries are appended after them.
     */
    List<Map<String,String>> logItems = new ArrayList<>();

    @Override
    protected void parseIntent(Intent intent) {
        orderSn = getIntent().getStringExtra("orderSn");
        posOrderId = getIntent().getStringExtra("posOrderId");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                SalesSlipLogsActivity.this.finish();
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_slip_logs);
        initViews();
        // An empty orderSn skips the operation-log query, since that request is keyed by orderSn;
        // the order-log query needs posOrderId either way.
        if(ToolUtils.isNullOrEmpty(orderSn)){
            //查订单日志
            loadOrderLogs();
        }else{
            //查实际操作日志
            loadOperationLogs();
        }

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    private void initViews() {

        backButton = findViewById(R.id.img_back);
        logRecyclerView = findViewById(R.id.mRecyclerView);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        logRecyclerView.setLayoutManager(layoutManager);
        logRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is attached only after the order-log request completes and the combined
        // list is non-empty. Until then, the list shows nothing.
        logsAdapter = new SalesSlipLogsAdapter(this, logItems);
        backButton.setOnClickListener(this);
    }

    private void loadOperationLogs(){
        // Operation logs are requested by orderSn in descending order; the loading spinner and the
        // error toast are both off, so a failure passes silently to the next step.
        ArrayMap<String,Object> arg = new ArrayMap<String,Object>();
        arg.put("orderSn",orderSn);
        arg.put("sortType","desc");
        Log.e("map",new Gson().toJson(arg));
        ZData.getFactory(ViewDocumentsMiners.class).getOperationLogList(arg, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                ViewDocumentsMiners.OperationLogEntity logEntity = (ViewDocumentsMiners.OperationLogEntity) dataMiner.getData();
                ArrayList<OperationLogModel> datas = logEntity.getResponseData();
                if(datas != null){
                    Log.e("日志1",new Gson().toJson(datas));
                    for (int i = 0; i < datas.size(); i++) {
                        // Only entries whose type is one of the eight names in operationTypes are
                        // kept; any other type gives -1 and is skipped.
                        int index = operationTypes.indexOf(datas.get(i).getOperationType());
                        if(index != -1){
                            Map<String,String> map = new HashMap<>();
                            map.put("name",datas.get(i).getUserAccount());
                            map.put("view",datas.get(i).getOperationPage());
                            map.put("type",datas.get(i).getOperationType());
                            map.put("event",datas.get(i).getEventContent());
                            // createTime is multiplied by 1000 to turn seconds into milliseconds
                            // before formatting, and the 1000L literal makes the product use long
                            // arithmetic.
                            map.put("time", ToolUtils.formatDateTime(datas.get(i).getCreateTime()*1000L));
                            logItems.add(map);
                        }

                    }
                }
                //接着查询订单日志

                    loadOrderLogs();


            }

            @Override
            public boolean onDataError(DataMiner dataMiner,
                             DataMiner.DataMinerError dataMinerError) {
                Log.e("日志1请求出错",dataMinerError.getErrorCode()+","+dataMinerError.getErrorMessage());
                // A failure still moves on to the order logs, so one broken source does not leave
                // the screen empty.
                loadOrderLogs();
                return false;
            }
        }).setShowLoading(false)
                .setShowErrorToast(false)
                .execute();

    }

    /**
     * Final step of either chain: fetches the order logs, appends them to logItems, then either
     * shows the list or shows the empty toast.
     */
    private void loadOrderLogs(){
        //加载订单操作日志信息
        ArrayMap<String,Object> arg = new ArrayMap<String,Object>();
        // Page 1 with a size of 9999 asks for the whole history in one response.
        arg.put("pageNum",1);
        arg.put("pageSize",9999);
        // posOrderId must be a numeric string here; Long.valueOf throws NumberFormatException for
        // null or non-digit text.
        arg.put("posOrderId",Long.valueOf(posOrderId));
        arg.put("orderType",false);
        arg.put("orderBy","create_time");
        ZData.getFactory(ViewDocumentsMiners.class).getOrderLogPage(arg, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                ViewDocumentsMiners.OrderLogEntity logEntity = (ViewDocumentsMiners.OrderLogEntity) dataMiner.getData();
                OrderLogModel datas = logEntity.getResponseData();
                // A null response adds nothing, but the list or the empty toast is still shown below.
                if(datas != null){
                    Log.e("日志2",new Gson().toJson(datas));
                    for (int i = 0; i < datas.getRecords().size(); i++) {
                        Map<String,String> map = new HashMap<>();
                        map.put("name",datas.getRecords().get(i).getOperator());
                        map.put("view",datas.getRecords().get(i).getOperationView());
                        map.put("type",datas.getRecords().get(i).getOperationType());
                        map.put("event",datas.getRecords().get(i).getOperationEvent());
                        // Unlike the operation logs, the order-log time is used as sent, with no
                        // conversion.
                        map.put("time",datas.getRecords().get(i).getCreateTime());
                        logItems.add(map);
                    }
                }

                    if(logItems.size() > 0){
                        // Setting the adapter is posted to the main thread, so the RecyclerView is
                        // only touched there.
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                logRecyclerView.setAdapter(logsAdapter);
                            }
                        });

                    }else{
                        // Reached when the two sources together added nothing, including when the
                        // order-log response was null.
                        ToastUtil.showTextToast(SalesSlipLogsActivity.this,"没有查询到相关日志");
                    }
            }

            @Override
            public boolean onDataError(DataMiner dataMiner,
                             DataMiner.DataMinerError dataMinerError) {
                // Logs the error and still shows any operation entries already gathered.
                Log.e("日志2请求出错",dataMinerError.getErrorCode()+","+dataMinerError.getErrorMessage());
                // No empty toast is shown on this path, so an order-log failure with no operation
                // entries leaves a blank list.
                if(logItems.size() > 0){
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            logRecyclerView.setAdapter(logsAdapter);
                        }
                    });
                }
                return false;
            }
        }).setShowLoading(false)
                .execute();

    }

}
