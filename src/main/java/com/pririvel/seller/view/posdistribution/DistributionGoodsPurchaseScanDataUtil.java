/*
 * Collects the scan screen's helpers for PosPurchaseScanModel lists: plain counting and selection
 * checks, plus request methods that filter the checked items into key-value maps and send each one
 * through a single DistributionMiners call. Every request method runs its miner with a
 * DataMinerObserver whose success and error branches post to the main thread through
 * TaskUtil.postMain. Those branches report a boolean and a message to a
 * ReturnGoodsScanDataUtil.IConfirmCallBack, and skip the report when the callback is null. The
 * print requests judge success from the returned PrintResultModel, not from the call alone. No
 * state is kept between calls, so the methods can be used in any order.
 */
package com.pririvel.seller.view.posdistribution;

import android.content.Context;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.google.gson.Gson;
import com.pririvel.seller.model.PosPurchaseScanModel;
import com.pririvel.seller.model.PrintResultModel;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.posdistribution.returngoodsscanview.ReturnGoodsScanDataUtil;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;
import java.util.List;

public class DistributionGoodsPurchaseScanDataUtil {

    /**
     * 取消采购单
     */
    public static void cancelCheckedPurchases(final Context context, ArrayList<PosPurchaseScanModel> totalRecordCheckedList, final ReturnGoodsScanDataUtil.IConfirmCallBack callback) {
        // Only items that are checked and have a count above zero become entries; e.g. checked
        // items with counts 2 and 0, plus an unchecked one with 4, yield a single entry with num
        // 2. Items must be non-null here, since isCheck is called on each one without a check.
        ArrayList<SimpleArrayMap<String, Object>> confirmItemList = new ArrayList<>();
        for (PosPurchaseScanModel purchase : totalRecordCheckedList) {
            if (purchase.isCheck() && purchase.getPurchaseGoodsCount() > 0) {
                SimpleArrayMap<String, Object> simpleArrayMap = new ArrayMap<>();
                //number 商品数量
                simpleArrayMap.put("num", purchase.getPurchaseGoodsCount());
                //purchaseRecordId  采购记录id
                simpleArrayMap.put("purchaseRecordId", purchase.getPurchaseRecordId());
                confirmItemList.add(simpleArrayMap);
            }
        }
        // The entries are wrapped under the key confirmItemList; an empty selection still sends
        // the wrapper, holding an empty list.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("confirmItemList", confirmItemList);
        submitCancelOrder(context, map, callback);
    }

    /**
     * Sends the cancel request through confirmPurchaseOrderCancel and shows a loading message on
     * context while it runs. On success callback gets true with an empty message; on failure it
     * gets false with the error's message.
     */
    private static void submitCancelOrder(Context context, ArrayMap<String, Object> map, final ReturnGoodsScanDataUtil.IConfirmCallBack callback) {
        ZData.getFactory(DistributionMiners.class)
                .confirmPurchaseOrderCancel(map, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        // Posted to the main thread so the callback may update views; with a null
                        // callback both outcomes pass silently.
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onSimpleConfirmResult(true, "");
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError error) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onSimpleConfirmResult(false, error.getErrorMessage());
                                }
                            }
                        });
                        return false;
                    }
                }).showLoading(context, "正在取消订单请稍后").execute();
    }

    /**
     * Sums getPurchaseGoodsCount over the non-null checked items and returns 0 when
     * ListUtil.isListNotEmpty rejects the list; e.g. checked counts 2 and 3, plus an unchecked 5,
     * give 5.
     */
    public static int getCheckedGoodsCount(ArrayList<PosPurchaseScanModel> totalRecordCheckedList) {
        int checkedGoodsCount = 0;
        if (ListUtil.isListNotEmpty(totalRecordCheckedList)) {
            for (PosPurchaseScanModel it : totalRecordCheckedList) {
                if (it != null && it.isCheck()) {
                    checkedGoodsCount += it.getPurchaseGoodsCount();
                }
            }
        }
        return checkedGoodsCount;
    }

    /**
     * Same sum as getCheckedGoodsCount but ignoring the check flag, so the example of checked 2
     * and 3 plus an unchecked 5 gives 10.
     */
    public static int getTotalGoodsCount(ArrayList<PosPurchaseScanModel> totalRecordCheckedList) {
        int checkedGoodsCount = 0;
        if (ListUtil.isListNotEmpty(totalRecordCheckedList)) {
            for (PosPurchaseScanModel it : totalRecordCheckedList) {
                if (it != null) {
                    checkedGoodsCount += it.getPurchaseGoodsCount();
                }
            }
        }
        return checkedGoodsCount;
    }

    /**
     * Appends the checked non-null items to contentList without clearing it or skipping items
     * already there, so calling this twice adds each item twice. totalRecordCheckedList is
     * iterated with no emptiness check and must not be null.
     */
    public static void addCheckedItems(ArrayList<PosPurchaseScanModel> totalRecordCheckedList, List<PosPurchaseScanModel> contentList) {
        for (PosPurchaseScanModel it : totalRecordCheckedList) {
            if (it != null && it.isCheck()) {
                contentList.add(it);
            }
        }
    }

    /**
     * True when at least one non-null item is checked; the loop keeps running after a match, but
     * hasChecked is never reset, so the result cannot turn back to false.
     */
    public static boolean hasCheckedItems(ArrayList<PosPurchaseScanModel> totalRecordCheckedList) {
        boolean hasChecked = false;
        if (ListUtil.isListNotEmpty(totalRecordCheckedList)) {
            for (PosPurchaseScanModel it : totalRecordCheckedList) {
                if (it != null && it.isCheck()) {
                    hasChecked = true;
                }
            }
        }
        return hasChecked;
    }

    // 采购重新打印
    public static void printPurchaseCodes(ArrayList<ArrayMap<String, Object>> purchaseCodeList, int printTargetType, int storeId, int pageSource, int printType, String sourceOrderNo, final ReturnGoodsScanDataUtil.IConfirmCallBack
            callback) {
        // Mind the key mapping: printType's value is sent under printNum and printTargetType's
        // value under printType, next to pageSource, sourceOrderNo and storeId.
        ArrayMap<String, Object> simpleArrayMap = new ArrayMap<>();
        simpleArrayMap.put("pageSource", pageSource);
        simpleArrayMap.put("printNum", printType);
        simpleArrayMap.put("printType", printTargetType);
        if (!ToolUtils.isNullOrEmpty(purchaseCodeList + "")) {
            simpleArrayMap.put("purchaseCodeList", purchaseCodeList);
        }
        simpleArrayMap.put("sourceOrderNo", sourceOrderNo);
        simpleArrayMap.put("storeId", storeId);
        // printDistributionPurchasePackage runs without a showLoading or setShowLoading call,
        // unlike the cancel and report requests.
        ZData.getFactory(DistributionMiners.class).printDistributionPurchasePackage(simpleArrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            // The response is read only when a callback exists, and it is cast to
                            // PurchaseAgainPrintEntity, so the miner must deliver that entity
                            // type.
                            DistributionMiners.PurchaseAgainPrintEntity entity = (DistributionMiners.PurchaseAgainPrintEntity) dataMiner.getData();
                            PrintResultModel printResultModel = entity.getResponseData();
                            // failCount 0 or below means success. failCount above 0 with a
                            // non-empty failMsg passes that message on. Any other case, including
                            // a null model or failures with no message, reports the fixed
                            // print-failed text. E.g. failCount 2 with failMsg "x" gives (false,
                            // "x"); failCount 2 with an empty failMsg gives the fixed text.
                            if (printResultModel != null && printResultModel.getFailCount() <= 0) {
                                callback.onSimpleConfirmResult(true, "");
                            } else if (printResultModel != null && printResultModel.getFailCount() > 0 && StringUtil.isNotEmpty(printResultModel.getFailMsg())) {
                                callback.onSimpleConfirmResult(false, printResultModel.getFailMsg());
                            } else {
                                callback.onSimpleConfirmResult(false, "打印失败");
                            }
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError error) {
                // Transport errors bypass the PrintResultModel check and report the miner error's
                // own message.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onSimpleConfirmResult(false, error.getErrorMessage());
                        }
                    }
                });
                return false;
            }
        }).execute();
    }

    /**
     * Turns each checked item with a positive count into operateNum, id and code (its source order
     * number), and sends the list as purchaseCodeList to cancelDistributionPurchase. No loading
     * indicator is shown.
     */
    public static void submitPurchaseOperate(String storeId, ArrayList<PosPurchaseScanModel> checkedList, final
    ReturnGoodsScanDataUtil.IConfirmCallBack callback) {
        ArrayList<SimpleArrayMap<String, Object>> purchaseCodeList = new ArrayList<>();
        for (PosPurchaseScanModel purchase : checkedList) {
            // Same filter as the other builders: unchecked items and items with a zero count are
            // left out, and a null item here would fail on isCheck.
            if (purchase.isCheck() && purchase.getPurchaseGoodsCount() > 0) {
                SimpleArrayMap<String, Object> simpleArrayMap = new ArrayMap<>();
                simpleArrayMap.put("operateNum", purchase.getPurchaseGoodsCount());
                simpleArrayMap.put("id", purchase.getPurchaseRecordId());
                simpleArrayMap.put("code", purchase.getSourceOrderNo());
                purchaseCodeList.add(simpleArrayMap);
            }
        }
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("purchaseCodeList", purchaseCodeList);
        ZData.getFactory(DistributionMiners.class)
                .cancelDistributionPurchase(map, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onSimpleConfirmResult(true, "");
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(final DataMiner dataMiner, final
                    DataMiner.DataMinerError error) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onSimpleConfirmResult(false, error.getErrorMessage());
                                }
                            }
                        });
                        return false;
                    }
                }).setShowLoading(false).execute();
    }


    /**
     * Builds the same purchaseCodeList as submitPurchaseOperate, with operateNum, id and code per
     * checked positive item, but sends it to finishDistributionPurchase. The result reaches
     * callback on the main thread in the same way.
     */
    public static void submitPurchaseBatch(ArrayList<PosPurchaseScanModel> checkedList, final ReturnGoodsScanDataUtil.IConfirmCallBack callback) {
        ArrayList<SimpleArrayMap<String, Object>> purchaseCodeList = new ArrayList<>();
        for (PosPurchaseScanModel purchase : checkedList) {
            if (purchase.isCheck() && purchase.getPurchaseGoodsCount() > 0) {
                SimpleArrayMap<String, Object> simpleArrayMap = new ArrayMap<>();
                simpleArrayMap.put("operateNum", purchase.getPurchaseGoodsCount());
                simpleArrayMap.put("id", purchase.getPurchaseRecordId());
                simpleArrayMap.put("code", purchase.getSourceOrderNo());
                purchaseCodeList.add(simpleArrayMap);
            }
        }
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("purchaseCodeList", purchaseCodeList);
        // Also runs without a loading indicator, so the calling screen has to show any progress
        // itself.
        ZData.getFactory(DistributionMiners.class).finishDistributionPurchase(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onSimpleConfirmResult(true, "");
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError error) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onSimpleConfirmResult(false, error.getErrorMessage());
                        }
                    }
                });
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * 批量打印确认
     */
    public static void printPurchaseList(ArrayList<ArrayMap<String, Object>> purchasePrintList,
                                         int printType,
                                         int storeId,
                                         final ReturnGoodsScanDataUtil.IConfirmCallBack callback) {
        // Sends printType and storeId with the caller's purchasePrintList entries passed on as
        // built. The PrintResultModel is then mapped to the callback by the same failCount rules
        // as in printPurchaseCodes.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("printType", printType);
        map.put("storeId", storeId);
        if (!ToolUtils.isNullOrEmpty(purchasePrintList + "")) {
            map.put("purchasePrintList", purchasePrintList);
        }
        ZData.getFactory(DistributionMiners.class).printDistributionPurchase(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            // As in printPurchaseCodes, the response must be a
                            // PurchaseAgainPrintEntity, and it is read only when a callback
                            // exists.
                            DistributionMiners.PurchaseAgainPrintEntity entity = (DistributionMiners.PurchaseAgainPrintEntity) dataMiner.getData();
                            PrintResultModel printResultModel = entity.getResponseData();
                            if (printResultModel != null && printResultModel.getFailCount() <= 0) {
                                callback.onSimpleConfirmResult(true, "");
                            } else if (printResultModel != null && printResultModel.getFailCount() > 0 && StringUtil.isNotEmpty(printResultModel.getFailMsg())) {
                                callback.onSimpleConfirmResult(false, printResultModel.getFailMsg());
                            } else {
                                callback.onSimpleConfirmResult(false, "打印失败");
                            }
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError error) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onSimpleConfirmResult(false, error.getErrorMessage());
                        }
                    }
                });
                return false;
            }
        }).execute();
    }


    /**
     * 上报异常数量
     */
    public static void submitExcessGoods(String storeId, ArrayList<PosPurchaseScanModel>
            purchaseMarkExcNumberDataModelArray, final ReturnGoodsScanDataUtil.IConfirmCallBack callback) {
        // Each checked item with a positive count reports that count as excNum against its record
        // id; e.g. a checked item with count 3 becomes excNum 3. Unchecked or zero items are left
        // out.
        ArrayList<SimpleArrayMap<String, Object>> excInfoList = new ArrayList<>();
        for (PosPurchaseScanModel purchase : purchaseMarkExcNumberDataModelArray) {
            if (purchase.isCheck() && purchase.getPurchaseGoodsCount() > 0) {
                SimpleArrayMap<String, Object> simpleArrayMap = new ArrayMap<>();
                simpleArrayMap.put("excNum", purchase.getPurchaseGoodsCount());
                simpleArrayMap.put("id", purchase.getPurchaseRecordId());
                excInfoList.add(simpleArrayMap);
            }
        }
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("excInfoList", excInfoList);
        // The list goes under excInfoList to cancelDistributionPurchaseMarkExc, with no loading
        // indicator.
        ZData.getFactory(DistributionMiners.class)
                .cancelDistributionPurchaseMarkExc(map, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onSimpleConfirmResult(true, "");
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError error) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onSimpleConfirmResult(false, error.getErrorMessage());
                                }
                            }
                        });
                        return false;
                    }
                }).setShowLoading(false).execute();
    }

    /**
     * 上报 异常确认
     */
    public static void submitExceptionReport(int excType, String sourceOrderNo, String excMsg, String excTime, ArrayList<PosPurchaseScanModel>
            purchaseMarkExcNumberDataModelArray, final ReturnGoodsScanDataUtil.IConfirmCallBack callback) {
        // Builds excInfoList with the same filter and keys as submitExcessGoods.
        ArrayList<SimpleArrayMap<String, Object>> excInfoList = new ArrayList<>();
        for (PosPurchaseScanModel purchase : purchaseMarkExcNumberDataModelArray) {
            if (purchase.isCheck() && purchase.getPurchaseGoodsCount() > 0) {
                SimpleArrayMap<String, Object> simpleArrayMap = new ArrayMap<>();
                simpleArrayMap.put("excNum", purchase.getPurchaseGoodsCount());
                simpleArrayMap.put("id", purchase.getPurchaseRecordId());
                excInfoList.add(simpleArrayMap);
            }
        }
        ArrayMap<String, Object> map = new ArrayMap<>();
        // excType and customerId are always sent, and customerId carries the sourceOrderNo
        // argument. excMsg and excTime are added only when ToolUtils.isNullOrEmpty does not flag
        // them.
        map.put("excType", excType);
        if (!ToolUtils.isNullOrEmpty(excMsg)) {
            map.put("excMsg", excMsg);
        }
        map.put("customerId", sourceOrderNo);
        if (!ToolUtils.isNullOrEmpty(excTime)) {
            // A fixed midnight time is appended to whatever excTime holds; e.g. D is sent as "D
            // 00:00:00". So callers pass only the date part.
            map.put("excTime", excTime + " 00:00:00");
        }
        if (!ToolUtils.isNullOrEmpty(excInfoList + "")) {
            map.put("excInfoList", excInfoList);
        }
        // The report goes to markDistributionPurchaseExc, again without a loading indicator, and
        // only its success or error message reaches the callback.
        ZData.getFactory(DistributionMiners.class)
                .markDistributionPurchaseExc(map, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onSimpleConfirmResult(true, "");
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError error) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onSimpleConfirmResult(false, error.getErrorMessage());
                                }
                            }
                        });
                        return false;
                    }
                }).setShowLoading(false).execute();
    }

    /**
     * Asks printDistributionStore about the given order numbers for storeId and turns its Boolean
     * answer into the callback result.
     */
    public static void checkStorePrintStatus(ArrayList<String> sourceOrderNo, int storeId, final ReturnGoodsScanDataUtil.IConfirmCallBack callback) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("storeId", storeId);
        if (!ToolUtils.isNullOrEmpty(sourceOrderNo + "")) {
            map.put("ids", sourceOrderNo);
        }
        // Logs the request body as JSON through Gson before it is sent.
        Log.e("唯一码Map", new Gson().toJson(map));
        ZData.getFactory(DistributionMiners.class)
                .printDistributionStore(map, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                // Unlike the print methods, this one casts the response to
                                // storePrintEntity and reads it before the callback null check.
                                BaseDataEntity storeAddressList = (DistributionMiners.storePrintEntity) dataMiner.getData();
                                Log.e("ffanhuizhi", storeAddressList.getResponseData() + "");
                                if (callback != null) {
                                    // The response data must be a Boolean: true reports success
                                    // with an empty message.
                                    if ((Boolean) storeAddressList.getResponseData()) {
                                        Log.e("ffanhuizhi1", "1111");
                                        callback.onSimpleConfirmResult(true, "");
                                    } else {
                                        Log.e("ffanhuizhi2", "2222");
                                        // On false the message is the data turned into a string,
                                        // so the callback receives (false, "false") rather than an
                                        // explanation.
                                        callback.onSimpleConfirmResult(false, storeAddressList.getResponseData() + "");
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError error) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                // Transport errors report the miner error's message, so callers
                                // cannot tell a refused check from a failed call by the boolean
                                // alone.
                                if (callback != null) {
                                    callback.onSimpleConfirmResult(false, error.getErrorMessage());
                                }
                            }
                        });
                        return false;
                    }
                }).setShowLoading(false).execute();
    }

}
