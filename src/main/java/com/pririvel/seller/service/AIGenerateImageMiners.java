/*
 * Declares HTTP endpoints for image-generation tasks, points, a whitelist lookup and goods
 * creation as annotated MinerFactory methods. Each method returns a DataMiner and takes a
 * DataMinerObserver as its last argument. Its annotation gives the verb, the path and the entity
 * class named in dataType, plus a JSON content type for POSTs. Parameters go in one @MapParam
 * ArrayMap, named body for POST and query for GET. @JavaApi marks the erp-pos and zjf-wms paths,
 * while @NodeJS(NodeJsDomain.PHP_LARAVEL) marks the merchant_app goods paths.
 */
package com.pririvel.seller.service;

import androidx.collection.ArrayMap;

import com.pririvel.seller.model.AIAddSpecModel;
import com.pririvel.seller.model.AIGenerateImageAction;
import com.pririvel.seller.model.AIGenerateImageOptions;
import com.pririvel.seller.model.AIGenerateImageTasks;
import com.pririvel.seller.model.AIGoodsDetailModel;
import com.pririvel.seller.model.AIUpdateSkuPriceModel;
import com.pririvel.seller.model.AddGoodsBaseInfoModel;
import com.pririvel.seller.model.AddGoodsInfoModel;
import com.pririvel.seller.model.AiPointsBalanceInfo;
import com.pririvel.seller.model.AiPointsRechargeOptions;
import com.pririvel.seller.model.AiPointsRecordInfo;
import com.pririvel.seller.model.GetGoodsClassListModel;
import com.pririvel.seller.model.GetStoreClassListModel;
import com.pririvel.seller.model.PointsCheckModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

public interface AIGenerateImageMiners extends MinerFactory {
    /**
     * Submits a task from a caller-built body. The response is typed only as BaseDataEntity, so no
     * model is bound for it.
     */
    @POST(
            uri = "/erp-pos/sanshengai/task/submit/material_transform_AA",
            dataType = BaseDataEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner submitMaterialTransformAA(@MapParam ArrayMap<String, Object> body,
                                        DataMiner.DataMinerObserver observer);

    /**
     * Same shape as submitMaterialTransformAA; only the AB suffix of the path differs.
     */
    @POST(
            uri = "/erp-pos/sanshengai/task/submit/material_transform_AB",
            dataType = BaseDataEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner submitMaterialTransformAB(@MapParam ArrayMap<String, Object> body,
                                        DataMiner.DataMinerObserver observer);

    /**
     * A third submit variant with the same body-map call and BaseDataEntity result; only the path
     * differs.
     */
    @POST(
            uri = "/erp-pos/sanshengai/task/submit/product_retake",
            dataType = BaseDataEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner submitProductRetake(@MapParam ArrayMap<String, Object> body,
                                        DataMiner.DataMinerObserver observer);

    /**
     * dataType PointsCheckEntity binds the response to a PointsCheckModel.
     */
    @POST(
            uri = "/erp-pos/sanshengai/points/check",
            dataType = PointsCheckEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner checkPoints(@MapParam ArrayMap<String, Object> body,
                          DataMiner.DataMinerObserver observer);

    /**
     * Paging fields go in the body map. The result binds to a single AIGenerateImageTasks object
     * rather than an ArrayList.
     */
    @POST(
            uri = "/erp-pos/sanshengai/page/list",
            dataType = AIGenerateImageTasksEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner getTaskPage(@MapParam ArrayMap<String, Object> body,
                          DataMiner.DataMinerObserver observer);

    /**
     * Removes by the taskId path, while deleteBatch uses the batchNo path. Both return a plain
     * BaseDataEntity.
     */
    @POST(
            uri = "/erp-pos/sanshengai/delete/taskId",
            dataType = BaseDataEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner deleteTask(@MapParam ArrayMap<String, Object> body,
                         DataMiner.DataMinerObserver observer);

    /**
     * Unlike the other batch calls, this one binds a result: DownloadZipUrlEntity wraps a single
     * String.
     */
    @POST(
            uri = "/erp-pos/sanshengai/batch/download/zip",
            dataType = DownloadZipUrlEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner downloadZipBatch(@MapParam ArrayMap<String, Object> body,
                               DataMiner.DataMinerObserver observer);

    @POST(
            uri = "/erp-pos/sanshengai/delete/batchNo",
            dataType = BaseDataEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner deleteBatch(@MapParam ArrayMap<String, Object> body,
                          DataMiner.DataMinerObserver observer);

    /**
     * Only the path differs from mergeBatch below. Both send a JSON body and bind no model.
     */
    @POST(
            uri = "/erp-pos/sanshengai/update/sort",
            dataType = BaseDataEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner updateSort(@MapParam ArrayMap<String, Object> body,
                         DataMiner.DataMinerObserver observer);


    @POST(
            uri = "/erp-pos/sanshengai/merge/batch",
            dataType = BaseDataEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner mergeBatch(@MapParam ArrayMap<String, Object> body,
                         DataMiner.DataMinerObserver observer);

    /**
     * The only GET among the points calls, so it declares no contentType. Its result is a list of
     * AiPointsRechargeOptions.
     */
    @GET(
            uri = "/erp-pos/sanshengai/points/rechargeOptions",
            dataType = AiPointsRechargeOptionsEntity.class)
    @JavaApi
    DataMiner getPointsRechargeOptions(@MapParam ArrayMap<String, Object> query,
                                       DataMiner.DataMinerObserver observer);

    /**
     * Reads balance data but is declared as POST with a JSON body, like points/check.
     */
    @POST(
            uri = "/erp-pos/sanshengai/points/balanceInfo",
            dataType = AiPointsBalanceInfoEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner getPointsBalance(@MapParam ArrayMap<String, Object> body,
                               DataMiner.DataMinerObserver observer);

    /**
     * Record paging binds to a single AiPointsRecordInfo object, not an ArrayList.
     */
    @POST(
            uri = "/erp-pos/sanshengai/points/record/page",
            dataType = AiPointsRecordListEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner getPointsRecordPage(@MapParam ArrayMap<String, Object> body,
                                  DataMiner.DataMinerObserver observer);

    @GET(
            uri = "/zjf-wms/whiteList/getListByKey",
            dataType = GetListByKeyEntity.class)
    @JavaApi
    DataMiner getWhiteListByKey(@MapParam ArrayMap<String, Object> query,
                                       DataMiner.DataMinerObserver observer);

    /**
     * Options come back as one AIGenerateImageOptions object, while getActionEnum below yields a
     * list of AIGenerateImageAction.
     */
    @GET(
            uri = "/erp-pos/sanshengai/actions/options",
            dataType = AIGenerateImageOptionsEntity.class)
    @JavaApi
    DataMiner getActionOptions(@MapParam ArrayMap<String, Object> query,
                               DataMiner.DataMinerObserver observer);

    /**
     * The only method here with no parameter map; the observer is its sole argument.
     */
    @GET(
            uri = "/erp-pos/sanshengai/actionEnum",
            dataType = AIGenerateImageActionsEntity.class)
    @JavaApi
    DataMiner getActionEnum(DataMiner.DataMinerObserver observer);


    //<editor-fold desc="上新添加商品">
    @GET(
            uri = "/merchant_app/goods/add_goods_page",
            dataType = GetAddGoodsBaseInfoEntity.class)
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    DataMiner getAddGoodsPage(@MapParam ArrayMap<String, Object> query,
            DataMiner.DataMinerObserver observer);

    @GET(
            uri = "/merchant_app/store_goods_class/class_list",
            dataType = GetStoreGoodsClassListEntity.class)
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    DataMiner getStoreGoodsClassList(@MapParam ArrayMap<String, Object> query,
            DataMiner.DataMinerObserver observer);

    /**
     * Returns the goods class list as an ArrayList<GetGoodsClassListModel>.
     */
    @GET(
            uri = "/merchant_app/goods/goods_class_list",
            dataType = GetGoodsClassListEntity.class)
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    DataMiner getGoodsClassList(@MapParam ArrayMap<String, Object> query,
            DataMiner.DataMinerObserver observer);

    /**
     * The detail response binds to AIGoodsDetailModel through GetGoodsDetailEntity.
     */
    @GET(
            uri = "/merchant_app/goods/goods_detail",
            dataType = GetGoodsDetailEntity.class)
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    DataMiner getGoodsDetail(@MapParam ArrayMap<String, Object> query,
            DataMiner.DataMinerObserver observer);

    /**
     * addSpec and updateSkuPrice bind typed results, AIAddSpecModel and AIUpdateSkuPriceModel.
     */
    @POST(
            uri = "/merchant_app/goods/add_spec",
            dataType = AddSpecEntity.class,
            contentType = "application/json; charset=utf-8")
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    DataMiner addSpec(@MapParam ArrayMap<String, Object> body, DataMiner.DataMinerObserver observer);

    @POST(
            uri = "/merchant_app/goods/update_sku_price",
            dataType = UpdateSkuPriceEntity.class,
            contentType = "application/json; charset=utf-8")
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    DataMiner updateSkuPrice(@MapParam ArrayMap<String, Object> body, DataMiner.DataMinerObserver observer);

    /**
     * The image update, publish and delete calls return a plain BaseDataEntity, whereas addGoods
     * binds AddGoodsInfoModel.
     */
    @POST(
            uri = "/merchant_app/goods/update_imageresource",
            dataType = BaseDataEntity.class,
            contentType = "application/json; charset=utf-8")
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    DataMiner updateImageResource(@MapParam ArrayMap<String, Object> body, DataMiner.DataMinerObserver observer);

    @POST(
            uri = "/merchant_app/goods/add_goods",
            dataType = AddGoodsInfoEntity.class,
            contentType = "application/json; charset=utf-8")
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    DataMiner addGoods(@MapParam ArrayMap<String, Object> body, DataMiner.DataMinerObserver observer);

    @POST(
            uri = "/merchant_app/goods/publish_goods",
            dataType = BaseDataEntity.class,
            contentType = "application/json; charset=utf-8")
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    DataMiner publishGoods(@MapParam ArrayMap<String, Object> body, DataMiner.DataMinerObserver observer);

    @POST(
            uri = "/merchant_app/goods/delete_goods",
            dataType = BaseDataEntity.class,
            contentType = "application/json; charset=utf-8")
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    DataMiner deleteGoods(@MapParam ArrayMap<String, Object> body, DataMiner.DataMinerObserver observer);
    //</editor-fold>

    class GetListByKeyEntity extends BaseDataEntity<ArrayList<String>> {}
    /**
     * Each entity fixes BaseDataEntity's type argument to the model that a dataType refers to.
     * List results use ArrayList as that argument.
     */
    class AIGenerateImageOptionsEntity extends BaseDataEntity<AIGenerateImageOptions> {}
    class AIGenerateImageActionsEntity extends BaseDataEntity<ArrayList<AIGenerateImageAction>> {}
    class AIGenerateImageTasksEntity extends BaseDataEntity<AIGenerateImageTasks> {}
    class PointsCheckEntity extends BaseDataEntity<PointsCheckModel> {}

    /**
     * From here on, GetGoodsClassListEntity, GetStoreGoodsClassListEntity and
     * AiPointsRechargeOptionsEntity wrap lists. DownloadZipUrlEntity wraps a String, and the rest
     * wrap single models.
     */
    class GetGoodsClassListEntity extends BaseDataEntity<ArrayList<GetGoodsClassListModel>> {}
    class GetAddGoodsBaseInfoEntity extends BaseDataEntity<AddGoodsBaseInfoModel> {}
    class GetStoreGoodsClassListEntity extends BaseDataEntity<ArrayList<GetStoreClassListModel>> {}
    class AddGoodsInfoEntity extends BaseDataEntity<AddGoodsInfoModel> {}
    class AiPointsRecordListEntity extends BaseDataEntity<AiPointsRecordInfo> {}
    class AiPointsBalanceInfoEntity extends BaseDataEntity<AiPointsBalanceInfo> {}
    class AiPointsRechargeOptionsEntity extends BaseDataEntity<ArrayList<AiPointsRechargeOptions>> {}
    class DownloadZipUrlEntity extends BaseDataEntity<String> {}
    class GetGoodsDetailEntity extends BaseDataEntity<AIGoodsDetailModel> {}
    class UpdateSkuPriceEntity extends BaseDataEntity<AIUpdateSkuPriceModel> {}
    class AddSpecEntity extends BaseDataEntity<AIAddSpecModel> {}
}
