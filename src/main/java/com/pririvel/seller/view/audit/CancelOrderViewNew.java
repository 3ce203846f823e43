/*
 * Shows the goods awaiting a cancel-stock review as a single-page pull-to-refresh list, and lets
 * the user agree to or reject them one row at a time or in batches of checked rows. setQueryParams
 * supplies isDistribution, storeId and uuid, which choose the list request, the agree and reject
 * requests and how each row is drawn, so they must be set before refresh runs. refresh goes
 * through loadData, which in the distribution case first fetches the shared FSPShowConfig field
 * flags and only then reloads the list. extractData keeps the loaded beans in goodsList, whose
 * check flags drive the totals sent to the IsAllCheck listener and the rows picked by the batch
 * actions. Each successful agree or reject reloads the list and resets the listener to nothing
 * selected.
 */
package com.pririvel.seller.view.audit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.model.CancelOrderGoodsBean;
import com.pririvel.seller.model.ConfirmCancelValidateModel;
import com.pririvel.seller.service.BillMiners;
import com.pririvel.seller.service.PHPDistributionMiners;
import com.pririvel.seller.tools.FSPShowConfig;
import com.pririvel.seller.user.newpay.ZNewPayManage;
import com.pririvel.seller.user.newpay.action.NewPayResultCallBack;
import com.pririvel.seller.user.newpay.model.NewPayResult;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 取消订单（待审核页面）
 *
 */
public class CancelOrderViewNew extends PTRListDataView<CancelOrderGoodsBean> {
    /**
     * Chooses between two flows across the class: the distribution flow, keyed by uuid with
     * codeList ids, and the other flow, keyed mainly by storeId with takeGoodsUniqueCodeIds. It is
     * set only through setQueryParams.
     */
    private boolean isDistribution;
    private String storeId;
    private long uuid;
    /**
     * This is the same list that extractData returns to the base view, and each row's check flag
     * lives on these beans. refreshCheckState, getBatchData and setCheckAll therefore all read the
     * current page through it. It stays null until the first load.
     */
    private ArrayList<CancelOrderGoodsBean> goodsList;
    /**
     * Optional listener; every call site checks it for null before reporting.
     */
    private IsAllCheck allCheckListener;

    public CancelOrderViewNew(Context context) {
        this(context, null);
    }

    public CancelOrderViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The whole list comes from one request, so paging is off and createLoadMoreDataMiner
        // returns null.
        setCanLoadMore(false);
    }

    @Override
    protected RecyclerViewBaseAdapter<CancelOrderGoodsBean, ?> createAdapter() {
        // Row buttons call back into this view's agree, reject and check methods, and binding
        // reads isDistribution and storeId, so these fields must be set before rows are bound.
        return new RecyclerViewBaseAdapter<CancelOrderGoodsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_cancel_order_view_new, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final CancelOrderGoodsBean bean, int position) {
                // Rows are recycled, so the icon is set from bean.isCheck on every bind rather
                // than kept from a previous bean.
                final ImageView checkView = holder.itemView.findViewById(R.id.selector_button);
                if (bean.isCheck()) {
                    checkView.setImageResource(R.mipmap.wait_receiving_pitch_on_icon);
                } else {
                    checkView.setImageResource(R.mipmap.wait_receivingunselected_icon);
                }
                ZImageView sweepImage = holder.itemView.findViewById(R.id.zimg_sweep_goods);
                TextView productNameView = holder.itemView.findViewById(R.id.tv_good_product_name);
                TextView specView = holder.itemView.findViewById(R.id.tv_spec);
                TextView goodsCodeView = holder.itemView.findViewById(R.id.tv_goods_code);
                TextView spuCodeView = holder.itemView.findViewById(R.id.tv_spu_code);
                TextView timeView = holder.itemView.findViewById(R.id.tv_time);
                TextView goodsNumView = holder.itemView.findViewById(R.id.tv_goods_num);
                TextView totalAmountView = holder.itemView.findViewById(R.id.tv_total_amount);

                String goodsImg;
                // A value containing the substring is used unchanged. Anything else is taken as a
                // file name and joined onto a fixed image base path after storeId; for example,
                // a.jpg for store 12 ends in /store/goods/12/a.jpg.
                if (bean.getGoodsImg().contains("http")) {
                    goodsImg = bean.getGoodsImg();
                } else {
                    goodsImg = "http://images.example/store/goods/" + storeId+ "/" + bean.getGoodsImg();
                }
                sweepImage.setImageUri(goodsImg);
                // A final copy lets the click listener below capture the resolved address.
                final String imageUrl = goodsImg;
                sweepImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //大图预览
                        if (!StringUtil.isEmpty(imageUrl)) {
                            ArrayList<String> list = new ArrayList<>();
                            list.add(imageUrl);
                            // The preview opens on a one-item list at index 0.
                            getContext().startActivity( PreviewImageActivity.createIntentWithSave(getContext(), list, 0, false));
                        }
                    }
                });

                if (isDistribution) { //分销商
                    // In the distribution flow, the four text fields follow the shared
                    // FSPShowConfig flags that loadData fetched. When no flags are loaded, every
                    // field is shown.
                    if (ListUtil.isListNotEmpty(FSPShowConfig.showFlags)) {
                        productNameView.setVisibility(FSPShowConfig.isShowName() ? View.VISIBLE : View.GONE);
                        specView.setVisibility(FSPShowConfig.isShowSpec() ? View.VISIBLE : View.GONE);
                        goodsCodeView.setVisibility(FSPShowConfig.isShowSkuCode() ? View.VISIBLE : View.GONE);
                        spuCodeView.setVisibility(FSPShowConfig.isShowSpuCode() ? View.VISIBLE : View.GONE);
                    } else {
                        productNameView.setVisibility(View.VISIBLE);
                        specView.setVisibility(View.VISIBLE);
                        goodsCodeView.setVisibility(View.VISIBLE);
                        spuCodeView.setVisibility(View.VISIBLE);
                    }

                    productNameView.setText(bean.getGoodsName());
                    specView.setText(bean.getSkuSpec());
                    goodsCodeView.setText(bean.getSkuCode());
                    spuCodeView.setText(bean.getSpuCode());
                    timeView.setText("申请时间: " + bean.getCancelStockTime());
                } else {
                    // Outside the distribution flow only the name is set. The spec and code views
                    // are hidden and the time is blanked, so recycled rows keep no old text.
                    productNameView.setText(bean.getGoodsName());
                    specView.setVisibility(View.GONE);
                    goodsCodeView.setVisibility(View.GONE);
                    spuCodeView.setVisibility(View.GONE);
                    timeView.setText("");
                }
                goodsNumView.setText("x" + bean.getGoodsNum());
                totalAmountView.setText("¥" + bean.getGoodsAmount());
                TextView rejectView = holder.itemView.findViewById(R.id.tv_batch_reject);
                TextView confirmView = holder.itemView.findViewById(R.id.tv_batch_confirm);

                // Both row buttons wrap this one bean in a list and go through the same
                // rejectGoods and agreeGoods paths as the batch actions.
                rejectView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<CancelOrderGoodsBean> list = new ArrayList<>();
                        list.add(bean);
                        rejectGoods(list);
                    }
                });

                confirmView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<CancelOrderGoodsBean> list = new ArrayList<>();
                        list.add(bean);
                        agreeGoods(list);
                    }
                });

                // Flips the flag on the bean and redraws only this icon instead of notifying the
                // adapter. refreshCheckState then recomputes the totals over the whole goodsList.
                checkView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bean.setCheck(!bean.isCheck());
                        if (bean.isCheck()) {
                            checkView.setImageResource(R.mipmap.wait_receiving_pitch_on_icon);
                        } else {
                            checkView.setImageResource(R.mipmap.wait_receivingunselected_icon);
                        }
                        refreshCheckState();
                    }
                });
            }
        };
    }

    /**
     * Asks which refund channel to use, then finishes the agreement. payType 1 sends
     * offlineCodeList to agreeCancelOrder. payType 2 hands onlineCodeList and shouldZfbAmt to
     * ZNewPayManage.startPayType1. Any other value only shows a toast asking for a channel.
     */
    private void showPayWayDialog(final BigDecimal shouldOrigAmt, final List<Integer> offlineCodeList, final BigDecimal shouldWxAmt, final BigDecimal shouldZfbAmt, final List<Integer> onlineCodeList,final BigDecimal iouAmt, final int payMeth) {
        final AfterSalesPayWayLayout payWayLayout = new AfterSalesPayWayLayout(getContext());
        // The amounts and payMeth go to AfterSalesPayWayLayout for display. The requests below
        // send code lists, and only the payType 2 path also passes an amount.
        payWayLayout.setRefundAmounts(shouldOrigAmt, shouldWxAmt, shouldZfbAmt, 2,iouAmt, payMeth);
        ZAlertDialog.create(getContext())
                .setTitle("取消备货")
                .addContentView(payWayLayout)
                .setOkText("确定")
                .setCancelText("取消")
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int payType = payWayLayout.getPayType();
                        if (payType == 1) {
                            ArrayMap<String, Object> map = new ArrayMap<>();
                            map.put("storeId", storeId);
                            map.put("takeGoodsUniqueCodeIds", offlineCodeList);
                            // This is the same version value that agreeGoods sends with its
                            // validation request.
                            map.put("version", 2);
                            Logger.log("CancelOrderView", "confirmCancelPrepearNew: " + ZJson.toJson(map));
                            ZData.getFactory(BillMiners.class).agreeCancelOrder(map, new DataMiner.DataMinerObserver() {
                                @Override
                                public void onDataSuccess(DataMiner dataMiner) {
                                    // The observer result is posted to the main thread before
                                    // toasts, the list or the listener are touched.
                                    TaskUtil.postMain(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.showTextToastAsync(getContext(), "已同意");
                                            refresh();
                                            if (allCheckListener != null) {
                                                // After the refresh above reloads the list, the
                                                // summary is reset to 0.00 and 0 with all-check off.
                                                allCheckListener.onSelectionChanged(new BigDecimal("0.00").setScale(2, RoundingMode.UP), 0);
                                                allCheckListener.onAllCheckChanged(false);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                    return false;
                                }
                            }).execute();
                        } else if (payType == 2) {
                            // Unlike payType 1, no version key is sent; the amount goes to the pay
                            // manager as a separate argument.
                            ArrayMap<String, Object> map = new ArrayMap<>();
                            map.put("storeId", storeId);
                            map.put("takeGoodsUniqueCodeIds", onlineCodeList);

                            ZNewPayManage.startPayType1(getContext(), map, shouldZfbAmt, new NewPayResultCallBack() {
                                @Override
                                public void onPayResult(final NewPayResult result) {
                                    TaskUtil.postMain(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only a non-null result that reports success reloads
                                            // the list. A failed or cancelled payment leaves the
                                            // list and selection as they were.
                                            if (result != null && result.isPaySuc()) {
                                                refresh();
                                                if (allCheckListener != null) {
                                                    allCheckListener.onSelectionChanged(new BigDecimal("0.00").setScale(2, RoundingMode.UP), 0);
                                                    allCheckListener.onAllCheckChanged(false);
                                                }
                                            }
                                        }
                                    });

                                }

                                @Override
                                public void onPayCancel() {

                                }
                            });
                        } else {
                            ToastUtil.showTextToast(getContext(), "请先选择退款渠道");
                        }
                    }
                })
                .show();
    }

    /**
     * Agrees to the cancellation of the given beans, skipping null beans in both flows. The
     * distribution flow gathers every bean's codeList into one list and sends it with uuid
     * straight to agreeTakeGoodsBatch. The other flow gathers takeGoodsUniqueCodeIds and asks
     * fetchConfirmCancelValidate how the refund splits. It continues only through
     * showPayWayDialog, once the user picks a channel there.
     */
    private void agreeGoods(ArrayList<CancelOrderGoodsBean> list) {
        ArrayList<Long> ids = new ArrayList<>();
        if (isDistribution) {
            for (CancelOrderGoodsBean bean : list) {
                if (bean != null) {
                    ids.addAll(bean.getCodeList());
                }
            }
            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("codeList", ids);
            map.put("uuid", uuid);
            // This flow has no validation or dialog: success shows the toast, reloads the list and
            // resets the summary.
            ZData.getFactory(BillMiners.class).agreeTakeGoodsBatch(map, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showTextToastAsync(getContext(), "已同意");
                            refresh();
                            if(allCheckListener != null) {
                                allCheckListener.onSelectionChanged(new BigDecimal("0.00").setScale(2, RoundingMode.UP), 0);
                                allCheckListener.onAllCheckChanged(false);
                            }
                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    return false;
                }
            }).execute();
        } else {
            for (CancelOrderGoodsBean bean : list) {
                if (bean != null) {
                    ids.addAll(bean.getTakeGoodsUniqueCodeIds());
                }
            }
            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("takeGoodsUniqueCodeIds", ids);
            map.put("storeId", storeId);
            map.put("version", 2);
            ZData.getFactory(BillMiners.class)
                    .fetchConfirmCancelValidate(map, new DataMiner.DataMinerObserver() {
                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {
                            TaskUtil.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    // The validation response is a list of models. Each is sorted
                                    // by its payMeth value into an amount and one of two id lists
                                    // for the dialog.
                                    BillMiners.ConfirmCancelValidateEntity entity = (BillMiners.ConfirmCancelValidateEntity) dataMiner.getData();
                                    ArrayList<ConfirmCancelValidateModel> list = entity.getResponseData();

                                    BigDecimal shouldWxAmt = new BigDecimal(0);
                                    List<Integer> offlineCodeList = new ArrayList<>();
                                    BigDecimal cashAmt = new BigDecimal(0);
                                    BigDecimal shouldZfbAmt = new BigDecimal(0);
                                    BigDecimal iouAmt = new BigDecimal(0);
                                    List<Integer> onlineCodeList = new ArrayList<>();
                                    int payMeth = 0;
                                    // Within a group, a later model replaces the amount set by an
                                    // earlier one, while refund ids are appended. For example, two
                                    // models with payMeth 6 and money 5 and 8 leave cashAmt at 8
                                    // and put both id lists into offlineCodeList. Models with
                                    // other payMeth values add nothing but still set payMeth.
                                    for (ConfirmCancelValidateModel model : list) {
                                        if (model != null) {
                                            // Values 88 and 99 feed shouldZfbAmt and
                                            // onlineCodeList, which the dialog's payType 2 uses.
                                            // Values 1, 10, 6 and 9 all feed offlineCodeList,
                                            // which payType 1 uses.
                                            if (model.getPayMeth() == 88 || model.getPayMeth() == 99) {
                                                shouldZfbAmt = model.getMoney();
                                                if (ListUtil.isListNotEmpty(model.getRefundIds())) {
                                                    onlineCodeList.addAll(model.getRefundIds());
                                                }
                                            } else if (model.getPayMeth() == 1 || model.getPayMeth() == 10) {
                                                shouldWxAmt = model.getMoney();
                                                if (ListUtil.isListNotEmpty(model.getRefundIds())) {
                                                    offlineCodeList.addAll(model.getRefundIds());
                                                }
                                            } else if (model.getPayMeth() == 6) {
                                                cashAmt = model.getMoney();
                                                if (ListUtil.isListNotEmpty(model.getRefundIds())) {
                                                    offlineCodeList.addAll(model.getRefundIds());
                                                }
                                            } else if (model.getPayMeth() == 9) {
                                                iouAmt = model.getMoney();
                                                if (ListUtil.isListNotEmpty(model.getRefundIds())) {
                                                    offlineCodeList.addAll(model.getRefundIds());
                                                }
                                            }
                                            // payMeth ends as the value of the last non-null
                                            // model, whatever its group.
                                            payMeth = model.getPayMeth();
                                        }
                                    }
                                    showPayWayDialog(shouldWxAmt, offlineCodeList, cashAmt, shouldZfbAmt, onlineCodeList, iouAmt,payMeth);
                                }
                            });

                        }

                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                            return false;
                        }
                    })
                    .setShowLoading(false)
                    .execute();
        }
    }

    /**
     * Rejects the given beans, skipping null beans. The distribution flow sends the gathered
     * codeList ids with uuid to refuseTakeGoodsBatch. The other flow sends the beans'
     * takeGoodsUniqueCodeIds under the key takeRecordIds to rejectCancelPrepare, with no storeId
     * and no validation or dialog step.
     */
    private void rejectGoods(ArrayList<CancelOrderGoodsBean> list) {
        ArrayList<Long> ids = new ArrayList<>();
        if (isDistribution) {
            for (CancelOrderGoodsBean bean : list) {
                if (bean != null) {
                    ids.addAll(bean.getCodeList());
                }
            }
            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("codeList", ids);
            map.put("uuid", uuid);
            ZData.getFactory(BillMiners.class)
                    .refuseTakeGoodsBatch(map, new DataMiner.DataMinerObserver() {
                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {
                            TaskUtil.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showTextToastAsync(getContext(), "已拒绝");
                                    refresh();
                                    if(allCheckListener != null) {
                                        allCheckListener.onSelectionChanged(new BigDecimal("0.00").setScale(2, RoundingMode.UP), 0);
                                        allCheckListener.onAllCheckChanged(false);
                                    }
                                }
                            });
                        }

                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                            return false;
                        }
                    })
                    .execute();
        } else {
            for (CancelOrderGoodsBean bean : list) {
                if (bean != null) {
                    ids.addAll(bean.getTakeGoodsUniqueCodeIds());
                }
            }
            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("takeRecordIds", ids);
            ZData.getFactory(BillMiners.class)
                    .rejectCancelPrepare(map, new DataMiner.DataMinerObserver() {
                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {
                            TaskUtil.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showTextToastAsync(getContext(), "已拒绝");
                                    refresh();
                                    if(allCheckListener != null) {
                                        allCheckListener.onSelectionChanged(new BigDecimal("0.00").setScale(2, RoundingMode.UP), 0);
                                        allCheckListener.onAllCheckChanged(false);
                                    }
                                }
                            });
                        }

                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                            return false;
                        }
                    })
                    .execute();
        }
    }

    /**
     * Recomputes the selection summary from goodsList and reports it. isCheckAll is true only for
     * a non-empty list in which every bean is checked. For example, beans (3 pieces, 12.50,
     * checked) and (2 pieces, 4.00, unchecked) give 12.50, 3 and false. An empty or null list
     * gives 0.00, 0 and false.
     */
    private void refreshCheckState() {

        boolean isCheckAll = false;
        int goodNums = 0;
        // Starting at scale 2 means a sum over no checked beans still reads 0.00.
        BigDecimal amount = new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        if(ListUtil.isListNotEmpty(goodsList)) {
            isCheckAll = true;
            for (CancelOrderGoodsBean bean : goodsList) {
                if (bean.isCheck()){
                    goodNums += bean.getGoodsNum();
                    amount = amount.add(bean.getGoodsAmount());
                }
                if (!bean.isCheck()) {
                    isCheckAll = false;
                }
            }
        }
        if(allCheckListener != null) {
            allCheckListener.onSelectionChanged(amount, goodNums);
            allCheckListener.onAllCheckChanged(isCheckAll);
        }
    }

    /**
     * Returns a new list holding the checked, non-null beans of goodsList in list order. It is
     * empty when nothing is loaded or nothing is checked.
     */
    private ArrayList<CancelOrderGoodsBean> getBatchData() {
        ArrayList<CancelOrderGoodsBean> list = new ArrayList<>();
        if (ListUtil.isListNotEmpty(goodsList)) {
            for(CancelOrderGoodsBean bean : goodsList) {
                if (bean != null && bean.isCheck()) {
                    list.add(bean);
                }
            }
        }
        return list;
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        if (isDistribution) { //分销
            return ZData.getFactory(BillMiners.class)
                    .applyCancelListItem(storeId, uuid, observer)
                    .setShowLoading(false);
        } else {
            return ZData.getFactory(BillMiners.class)
                    .fetchCancelOrderGoodsList(storeId, uuid, observer)
                    .setShowLoading(false);
        }
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    /**
     * Entry point for a batch button outside this view: it acts on the checked rows and stops with
     * a toast when none are checked.
     */
    public void agreeSelected() {
        ArrayList<CancelOrderGoodsBean> list = getBatchData();
        if (ListUtil.isListEmpty(list)) {
            ToastUtil.showTextToastAsync(getContext(), "请选择要同意的商品！");
            return;
        }
        agreeGoods(list);
    }

    /**
     * Batch counterpart of the row reject button, with the same empty-selection toast check as
     * agreeSelected.
     */
    public void rejectSelected() {
        ArrayList<CancelOrderGoodsBean> list = getBatchData();
        if (ListUtil.isListEmpty(list)) {
            ToastUtil.showTextToastAsync(getContext(), "请选择要拒绝的商品！");
            return;
        }
        rejectGoods(list);
    }

    /**
     * Loads the list, first fetching field flags in the distribution flow. It calls super.refresh
     * rather than refresh, because refresh is overridden to come back here and would loop.
     */
    public void loadData() {
        if(isDistribution) {
            //展示字段
            FSPShowConfig.showFlags = null;
            ZData.getFactory(PHPDistributionMiners.class)
                    .getTakeFieldShowConfig(String.valueOf(uuid), new DataMiner.DataMinerObserver() {
                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {
                            PHPDistributionMiners.FSPGoodsShowConfigEntity showConfigEntity = (PHPDistributionMiners.FSPGoodsShowConfigEntity) dataMiner.getData();
                            FSPShowConfig.showFlags = showConfigEntity.getResponseData();

                            // The list reloads only after the flags are stored, so bindData sees
                            // them. The error path below still reloads the list.
                            CancelOrderViewNew.super.refresh();
                        }

                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                            CancelOrderViewNew.super.refresh();
                            return false;
                        }
                    })
                    .setShowLoading(false)
                    .execute();
        } else {
            super.refresh();
        }
    }

    @Override
    protected ArrayList<CancelOrderGoodsBean> extractData(DataMiner dataMiner) {
        BillMiners.CancelOrderGoodsListEntity entity = (BillMiners.CancelOrderGoodsListEntity) dataMiner.getData();
        goodsList = entity.getResponseData();
        return goodsList;
    }

    /**
     * Must be called before refresh or loadData, which read these values to choose and build the
     * requests.
     */
    public void setQueryParams(boolean isDistribution, String storeId, long uuid) {
        this.isDistribution = isDistribution;
        this.storeId = storeId;
        this.uuid = uuid;
    }

    @Override
    public void refresh() {
        loadData();
    }

    /**
     * Sets every loaded bean to isCheck, reports the resulting amount and piece count, and redraws
     * all rows through setDataAndNotify so the icons follow. With nothing loaded it returns before
     * reporting anything. Unlike refreshCheckState, it sends only onSelectionChanged. For example,
     * checking beans (3, 12.50) and (2, 4.00) reports 16.50 and 5, and unchecking them reports
     * 0.00 and 0.
     */
    public void setCheckAll(boolean isCheck) {
        int goodsNums = 0;
        BigDecimal amount = new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        if (goodsList == null) {
            return;
        }
        for (CancelOrderGoodsBean bean : goodsList) {
            bean.setCheck(isCheck);
            if(bean.isCheck()){
                amount = amount.add(bean.getGoodsAmount());
                goodsNums += bean.getGoodsNum();
            }
        }
        if(allCheckListener != null) {
            allCheckListener.onSelectionChanged(amount, goodsNums);
        }
        adapter.setDataAndNotify(goodsList);

    }

    public void setIsAllCheck(IsAllCheck allCheckListener) {
        this.allCheckListener = allCheckListener;
    }


    /**
     * Receives the selection summary. price is the sum of goodsAmount and goodsNums the sum of
     * goodsNum over checked beans. onAllCheckChanged reports whether every loaded bean is checked.
     */
    public interface IsAllCheck {
        void onSelectionChanged(BigDecimal price, int goodsNums);
        void onAllCheckChanged(boolean isAllChecked);
    }
}
