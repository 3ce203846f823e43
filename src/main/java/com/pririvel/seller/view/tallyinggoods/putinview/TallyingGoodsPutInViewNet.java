/*
 * Sends the put-in view's server requests through the TallyingGoodsMiners data factory and hands
 * each result to one OnDataCallBack. Every observer posts its work to the main thread with
 * TaskUtil.postMain, so callback methods run on the UI thread whatever thread the response arrives
 * on. setCallBack has to be called before requests are made, since several result paths call the
 * callback without a null check. submitAndFinish reports to no callback and instead finishes the
 * Activity it is given once the server accepts the request.
 */
package com.pririvel.seller.view.tallyinggoods.putinview;

import android.app.Activity;

import androidx.collection.ArrayMap;

import com.pririvel.seller.model.ClickgoodsoutboundSubmitModel;
import com.pririvel.seller.model.TakeGoodsNumModel;
import com.pririvel.seller.model.TallyingGoodsPutInViewItemModel;
import com.pririvel.seller.model.TallyingGoodsRecordDetailModel;
import com.pririvel.seller.model.TallyingGoodsRecordGoodsModel;
import com.pririvel.seller.service.TallyingGoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.ui.treerecycler.Node;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TallyingGoodsPutInViewNet {
    private final String logTag = "FSPPutInViewNet";

    //设置回调。
    private OnDataCallBack callBack;

    //定义回调接口，我们这里是数据加载完成
    public interface OnDataCallBack {
        /**
         * viewCodes is null when success is false, and message is empty on success.
         */
        void onViewCodesLoaded(boolean success, List<TallyingGoodsRecordGoodsModel> viewCodes, String message);

        void onTakeGoodsNumLoaded(boolean success, TakeGoodsNumModel takeGoodsNum, String message);

        /**
         * finish echoes the flag given to the submit call on success and is always false on
         * failure, when result is also null.
         */
        void onOutboundSubmitted(boolean success, String message, boolean finish, ClickgoodsoutboundSubmitModel result);

        void onPriceUpdated(boolean success, String message);

        /**
         * takeType is 0 on failure.
         */
        void onRecordDetailLoaded(boolean success, List<TallyingGoodsRecordGoodsModel> viewCodes, int takeType, String message);

        /**
         * groupIndex and callBack are passed back unchanged from searchCode so the caller can
         * resume where it started; codes is null on failure, including when the server returns an
         * empty list.
         */
        void onSearchCodeResult(boolean success, ArrayList<TallyingGoodsPutInViewItemModel> codes, Integer groupIndex, String message, Runnable callBack);
    }

    //设置数据加载完成监听器，也就是设置回调，这样回调就被调用了
    public void setCallBack(OnDataCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The request map is passed through as given; with the error toast turned off, failures reach
     * the user only through the callback's message.
     */
    public void loadViewCodes(ArrayMap<String, Object> data) {
        ZData.getFactory(TallyingGoodsMiners.class).viewCodes(data, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        TallyingGoodsMiners.ViewCodesEntity entity = (TallyingGoodsMiners.ViewCodesEntity) dataMiner.getData();
                        ArrayList<TallyingGoodsRecordGoodsModel> responseData = entity.getResponseData();
                        if (callBack != null) {
                            callBack.onViewCodesLoaded(true, responseData, "");
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onViewCodesLoaded(false, null, dataMinerError.getErrorMessage());
                        }
                    }
                });
                return false;
            }
        }).setShowLoading(false).setShowErrorToast(false).execute();
    }

    /**
     * Both paths call the callback without a null check, so setCallBack must have run first.
     */
    public void loadTakeGoodsNum(int storeId, int wmsUuid) {
        ZData.getFactory(TallyingGoodsMiners.class).queryTakeGoodsNum(storeId, wmsUuid, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        TallyingGoodsMiners.TakeGoodsNumEntity entity = (TallyingGoodsMiners.TakeGoodsNumEntity) dataMiner.getData();
                        TakeGoodsNumModel responseData = entity.getResponseData();
                        callBack.onTakeGoodsNumLoaded(true, responseData, "");
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onTakeGoodsNumLoaded(false, null, dataMinerError.getErrorMessage());
                    }
                });
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * The request always asks for states "0,2" of the given outbound id; on success the goods list
     * and takeType come from the same detail response.
     */
    public void loadRecordDetail(int id) {
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("outboundId", id);
        data.put("state", "0,2");
        ZData.getFactory(TallyingGoodsMiners.class).queryTallyingGoodsRecordDetail(data, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        TallyingGoodsMiners.TallyingGoodsRecordDetailEntity entity = (TallyingGoodsMiners.TallyingGoodsRecordDetailEntity) dataMiner.getData();
                        TallyingGoodsRecordDetailModel responseData = entity.getResponseData();
                        ArrayList<TallyingGoodsRecordGoodsModel> viewCodes = responseData.getGoods();
                        if (callBack != null) {
                            callBack.onRecordDetailLoaded(true, viewCodes, responseData.getTakeType(), "");
                        }

                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onRecordDetailLoaded(false, null, 0, dataMinerError.getErrorMessage());
                        }
                    }
                });
                return false;
            }
        }).setShowLoading(false).setShowErrorToast(false).execute();
    }

    /**
     * -1 for id or wmsUuid leaves that field out of the request instead of sending it, and
     * scanType is always 1. If the server returns no response data, no callback fires at all, so
     * the caller hears neither success nor failure.
     */
    public void submitOutbound(int id, int storeId, String storeName, List<String> stickerCodes, int wmsUuid, boolean finish) {
        ArrayMap<String, Object> data = new ArrayMap<>();
        if (id != -1) {
            data.put("id", id);
        }
        data.put("storeId", storeId);
        data.put("storeName", storeName);
        data.put("uniqueCodes", stickerCodes);
        data.put("scanType", 1);
        if (wmsUuid != -1) {
            data.put("uuid", wmsUuid);
        }
        ZData.getFactory(TallyingGoodsMiners.class).submitClickGoodsOutbound(data, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        TallyingGoodsMiners.ClickgoodsoutboundSubmitEntity entity = (TallyingGoodsMiners.ClickgoodsoutboundSubmitEntity) dataMiner.getData();
                        ClickgoodsoutboundSubmitModel responseData = entity.getResponseData();
                        if (responseData != null && callBack != null) {
                            callBack.onOutboundSubmitted(true, "", finish, responseData);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // Failure always reports finish as false, whatever was requested, and
                        // calls the callback without a null check.
                        callBack.onOutboundSubmitted(false, dataMinerError.getErrorMessage(), false, null);
                    }
                });
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Builds the same payload as submitOutbound but sends it to submitDainaClickGoodsOutbound, and
     * reports through the same onOutboundSubmitted callback, so the receiver cannot tell the two
     * apart.
     */
    public void submitOutboundRecord(int id, int storeId, String storeName, List<String> stickerCodes, int wmsUuid, boolean finish) {
        ArrayMap<String, Object> data = new ArrayMap<>();
        if (id != -1) {
            data.put("id", id);
        }
        data.put("storeId", storeId);
        data.put("storeName", storeName);
        data.put("uniqueCodes", stickerCodes);
        data.put("scanType", 1);
        if (wmsUuid != -1) {
            data.put("uuid", wmsUuid);
        }
        ZData.getFactory(TallyingGoodsMiners.class).submitDainaClickGoodsOutbound(data, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        TallyingGoodsMiners.ClickgoodsoutboundSubmitEntity entity = (TallyingGoodsMiners.ClickgoodsoutboundSubmitEntity) dataMiner.getData();
                        ClickgoodsoutboundSubmitModel responseData = entity.getResponseData();
                        if (responseData != null && callBack != null) {
                            callBack.onOutboundSubmitted(true, "", finish, responseData);
                        }

                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onOutboundSubmitted(false, dataMinerError.getErrorMessage(), false, null);
                    }
                });
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * The Runnable parameter shadows the callBack field, which is why the field is reached through
     * TallyingGoodsPutInViewNet.this below; the Runnable is never run here, only handed back. -1
     * for wmsUuid or orderUuid omits that field, and orderUuid goes out under the key "omsUuid".
     */
    public void searchCode(int storeId, String text, Integer groupIndex, int wmsUuid, int orderUuid, Runnable callBack) {
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("storeId", storeId);
        data.put("uniqueCode", text);
        if (wmsUuid != -1) {
            data.put("wmsUuid", wmsUuid);
        }
        if (orderUuid != -1) {
            data.put("omsUuid", orderUuid);
        }
        ZData.getFactory(TallyingGoodsMiners.class).scanCode(data, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        TallyingGoodsMiners.SearchCodeEntity entity = (TallyingGoodsMiners.SearchCodeEntity) dataMiner.getData();
                        ArrayList<TallyingGoodsPutInViewItemModel> produces = entity.getResponseData();
                        // A null or empty product list counts as a failed scan and carries a fixed
                        // failure message instead of one from the server.
                        if (ListUtil.isListNotEmpty(produces)) {
                            if (TallyingGoodsPutInViewNet.this.callBack != null) {
                                TallyingGoodsPutInViewNet.this.callBack.onSearchCodeResult(true, produces, groupIndex, "", callBack);
                            }
                        } else {
                            if (TallyingGoodsPutInViewNet.this.callBack != null) {
                                TallyingGoodsPutInViewNet.this.callBack.onSearchCodeResult(false, null, groupIndex, "扫码失败", callBack);
                            }
                        }
                    }
                });

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (TallyingGoodsPutInViewNet.this.callBack != null) {
                            TallyingGoodsPutInViewNet.this.callBack.onSearchCodeResult(false, null, groupIndex, dataMinerError.getErrorMessage(), callBack);
                        }
                    }
                });
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    /**
     * The request carries the new price and the codes it applies to; the local nodes change only
     * after the server accepts it.
     */
    public void updatePrice(final Node<String, TallyingGoodsPutInViewItemModel> groupNode, List<String> codes, final BigDecimal price) {
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("goodsPrice", price);
        data.put("uniqueCodes", codes);

        ZData.getFactory(TallyingGoodsMiners.class).updateGoodsPrice(data, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // Local nodes are updated only when a callback is set. After the price is
                        // set, the group code is read back from the bean and written as the
                        // header's id and as each child's parent id, so the ids follow whatever
                        // group code the model reports after the change and the header and its
                        // children stay linked.
                        if (callBack != null) {
                            TallyingGoodsPutInViewItemModel groupBean = groupNode.bean;
                            if (groupBean != null) {
                                groupBean.setGoodsPrice(price);
                                String groupCode = groupBean.getGroupCode();
                                groupNode.setNodeId(groupCode);
                            }
                            // getChildren is iterated directly, so groupNode must have a child
                            // list; children without a bean keep their old price and parent id.
                            for (Node<String, TallyingGoodsPutInViewItemModel> child : groupNode.getChildren()) {
                                TallyingGoodsPutInViewItemModel codeBean = child.bean;
                                if (codeBean != null) {
                                    codeBean.setGoodsPrice(price);
                                    if (groupBean != null) {
                                        child.setpNodeId(groupBean.getGroupCode());
                                    }
                                }
                            }
                            callBack.onPriceUpdated(true, "");
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onPriceUpdated(false, dataMinerError.getErrorMessage());
                    }
                });
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Codes are sent under the key "data" to the cancel-scan request. On success the given
     * activity is finished on the main thread; on failure nothing happens and the activity stays
     * open.
     */
    public void submitAndFinish(List<String> codes, Activity wmsPutInDetailActivity) {
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("data", codes);
        ZData.getFactory(TallyingGoodsMiners.class).cancelScanCode(data, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        wmsPutInDetailActivity.finish();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).execute();
    }
}
