/*
 * Declares the order-browsing HTTP calls of the seller app as annotated methods on a MinerFactory
 * interface. Each annotation fixes the verb and the path, and names a nested entity class whose
 * BaseDataEntity type argument is the model the response payload is read into. Callers pass
 * request fields in an ArrayMap through @MapParam, along with a DataMiner.DataMinerObserver, and
 * get a DataMiner back. Page and statistics calls decode into one model object, while the tag and
 * log lists decode into an ArrayList of models.
 */
package com.pririvel.seller.service;

import androidx.collection.ArrayMap;

import com.pririvel.seller.model.CustomerTagModel;
import com.pririvel.seller.model.OperationLogModel;
import com.pririvel.seller.model.OrderLogModel;
import com.pririvel.seller.model.StatisticOrderModel;
import com.pririvel.seller.model.ViewDocumentsModel;
import com.pririvel.seller.model.WarehouseTagModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

public interface ViewDocumentsMiners extends MinerFactory {

    //订单
    class ViewDocumentsEntity extends BaseDataEntity<ViewDocumentsModel> {}
    /**
     * The payload is one ViewDocumentsModel rather than a list, so any page contents are held
     * inside that model; the log page and statistics calls below follow the same single-model
     * shape.
     */
    @POST(uri = "/erp-pos/order/page/", dataType = ViewDocumentsEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner getOrderPage(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    //订单日志
    class OrderLogEntity extends BaseDataEntity<OrderLogModel> {}
    @POST(uri = "/erp-pos/orderlog/page/", dataType = OrderLogEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner getOrderLogPage(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    //订单统计
    class StatisticOrderEntity extends BaseDataEntity<StatisticOrderModel> {}
    @POST(uri = "/erp-pos/order/statisticOrder/", dataType = StatisticOrderEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner getStatisticOrder(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    //仓库标签信息查询
    class WarehouseTagEntity extends BaseDataEntity<ArrayList<WarehouseTagModel>> {}
    @GET(uri = "/zjf-wms/kx/warehouse/list", dataType = WarehouseTagEntity.class)
    @JavaApi
    DataMiner getWarehouseList(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    //客户标签列表
    class CustomerTagEntity extends BaseDataEntity<ArrayList<CustomerTagModel>> {}
    /**
     * Takes no request map, so the tag list is fetched without filters; compare
     * getCustomerTagListV2 in WholesaleOrderPlacementMiners, which posts a map.
     */
    @GET(uri = "/erp-pos/customerTag/list", dataType = CustomerTagEntity.class)
    @JavaApi
    DataMiner getCustomerTagList(DataMiner.DataMinerObserver observer);

    //操作日志
    class OperationLogEntity extends BaseDataEntity<ArrayList<OperationLogModel>> {}
    /**
     * Unlike the other POST calls here, this one sets no contentType, so it relies on the
     * annotation's default.
     */
    @POST(uri = "/blade-log/newSystemOrder/operationLog/list/", dataType = OperationLogEntity.class)
    @JavaApi
    DataMiner getOperationLogList(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);
}
