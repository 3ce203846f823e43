/*
 * Lists the goods of one purchase refund request ten at a time and lets the seller select, approve
 * or reject them. storeId, uuid and goodsName must be set before loading, because both miners read
 * them when they build their request. Selection state lives on each record bean. refreshCheckState
 * and applyAllChecked total the selected amounts and quantities and report them through
 * IsAllCheckListener. Approval first fetches the refund amount, then either calls the agree API or
 * starts a payment, depending on the payment method. Rejection asks for confirmation and then
 * calls the reject API. Both flows refresh the list when they succeed.
 */
package com.pririvel.seller.view.audit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.model.AgreePurchaseRefundAmountModel;
import com.pririvel.seller.model.PurchaseRefundGoodsModel;
import com.pririvel.seller.service.AfterTheAuditMiners;
import com.pririvel.seller.user.newpay.ZNewPayManage;
import com.pririvel.seller.user.newpay.action.NewPayResultCallBack;
import com.pririvel.seller.user.newpay.model.NewPayResult;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

public class PurchaseRefundAuditDetailListView extends PTRListDataView<PurchaseRefundGoodsModel.RecordsBean> {

    private String storeId;
    private String uuid;
    private String goodsName;

    /**
     * Replaced by the list from each response in extractData. The select-all and totals methods
     * iterate only this list.
     */
    private ArrayList<PurchaseRefundGoodsModel.RecordsBean> records;
    private IsAllCheckListener listener;
    /**
     * Stored by setAll and read only by applyAllChecked, which applies it to every record.
     */
    private boolean isAll = false;

    public PurchaseRefundAuditDetailListView(Context context) {
        this(context, null);
    }

    public PurchaseRefundAuditDetailListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Paging is on, and pages are requested through createLoadMoreDataMiner.
        setCanLoadMore(true);
        setListColor(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<PurchaseRefundGoodsModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<PurchaseRefundGoodsModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_purchase_refund_audit_detail_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final PurchaseRefundGoodsModel.RecordsBean model, int position) {
                // A null row hides the ll_gone section and binds nothing else.
                if (model != null) {
                    ZImageView zImageView = holder.itemView.findViewById(R.id.zimg_sweep_goods);
                    String url = "";
                    // An image value containing "http" is used as the full URL. Any other value is
                    // treated as a file name under the store's goods image path, which ends in
                    // storeId, so storeId must already be set when the rows bind.
                    if (model.getGoodsImage().contains("http")) {
                        url = model.getGoodsImage();
                    } else {
                        url = "http://images.seller.example/store/goods/" + storeId + "/" + model.getGoodsImage();
                    }
                    zImageView.setImageUri(url);
                    zImageView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!StringUtil.isEmpty(model.getGoodsImage())) {
                                ArrayList<String> listString = new ArrayList<>();
                                listString.add(model.getGoodsImage());
                                getContext().startActivity(PreviewImageActivity.createIntentWithSave(getContext(), listString, 0, false));
                            }
                        }
                    });
                    ((TextView) holder.itemView.findViewById(R.id.tv_space)).setText("规格：" + model.getGoodsSpec());
                    ((TextView) holder.itemView.findViewById(R.id.tv_good_no)).setText(model.getGoodsCode());
                    ((TextView) holder.itemView.findViewById(R.id.tv_good_product_name)).setText(model.getGoodsName());
                    ((TextView) holder.itemView.findViewById(R.id.tv_good_product_num)).setText("×" + model.getRefundNum());
                    ((TextView) holder.itemView.findViewById(R.id.tv_good_total_amount)).setText("¥" + model.getTotalRefundAmount());
                    ((TextView) holder.itemView.findViewById(R.id.tv_good_product_price)).setText("¥" + model.getRefundPrice());

                    CheckedTextView checkedTextView = holder.itemView.findViewById(R.id.selector_button);
                    checkedTextView.setChecked(model.isGoodCheck());
                    checkedTextView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Toggles the flag on the bean itself, then recomputes the selected
                            // totals for the listener.
                            model.setGoodCheck(!model.isGoodCheck());
                            refreshCheckState();
                            notifyDataSetChanged();
                        }
                    });

                    TextView tvRefusal = holder.itemView.findViewById(R.id.tv_refusal);
                    TextView tvConfirm = holder.itemView.findViewById(R.id.tv_confirm);

                    tvRefusal.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayMap<String, Object> params = new ArrayMap<>();
                            params.put("storeId", storeId);
                            // Each row's buttons act only on that row's own record id list.
                            params.put("rcdIdList", model.getRcdIdList());
                            showRefuseDialog(params);
                        }
                    });

                    tvConfirm.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayMap<String, Object> params = new ArrayMap<>();
                            params.put("storeId", storeId);
                            params.put("rcdIdList", model.getRcdIdList());
                            // Approval shows no dialog until the server has returned the refund
                            // amount.
                            requestAgreeAmount(params);
                        }
                    });
                } else {
                    // This section is hidden only on this branch, so its visibility is not
                    // restored when the holder later binds a non-null row.
                    LinearLayout ll_gone = holder.itemView.findViewById(R.id.ll_gone);
                    ll_gone.setVisibility(View.GONE);
                }
            }
        };
    }

    // current page number sent to the server
    int pageIndex = 1;

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // The counter is derived from the rows already shown, so the first load-more after a
        // refresh asks for page 2 and a failed page is asked for again.
        pageIndex = getData().size() / 10 + 1;
        // With 20 rows loaded, 20 / 10 + 1 = 3. The divisor must match the size of 10 sent below,
        // or pages will be skipped or repeated.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("storeId", storeId);
        params.put("uuid", uuid);
        params.put("goodsName",goodsName);
        params.put("current", pageIndex);
        params.put("size", 10);
        return ZData.getFactory(AfterTheAuditMiners.class)
                .fetchRefundGoodsPage(params, observer)
                .setShowLoading(false);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // A refresh restarts at the first page, whatever was loaded before.
        pageIndex = 1;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("storeId", storeId);
        params.put("uuid", uuid);
        params.put("goodsName", goodsName);
        params.put("current", pageIndex);
        params.put("size", 10);
        return ZData.getFactory(AfterTheAuditMiners.class)
                .fetchRefundGoodsPage(params, observer)
                .setShowLoading(false);
    }

    @Override
    protected boolean hasMoreData(ArrayList<PurchaseRefundGoodsModel.RecordsBean> listModels) {
        // Only a full page of 10 suggests more rows. A page of 9 stops paging. With exactly 20
        // rows in total, one extra request for page 3 returns none and ends paging.
        return ListUtil.getListSize(listModels) >= 10;
    }

    @Override
    protected ArrayList<PurchaseRefundGoodsModel.RecordsBean> extractData(DataMiner miner) {
        AfterTheAuditMiners.PurchaseRefundGoodsEntity entity = (AfterTheAuditMiners.PurchaseRefundGoodsEntity) miner.getData();
        PurchaseRefundGoodsModel goodsModel = entity.getResponseData();

        // The cast assumes the miner came from fetchRefundGoodsPage. The same path serves both a
        // refresh and a load-more.
        records = goodsModel.getRecords();

        // Listener calls are posted to the main thread. After each load they pass on the new
        // records and report a zero total, zero quantity and not-all-selected.
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRecordsChanged(records);
                    listener.onCheckChanged(new BigDecimal("0.00"), 0, false);
                }
            }
        });

        return records;
    }

    private void requestAgreeAmount(ArrayMap<String,Object> params){
        ZData.getFactory(AfterTheAuditMiners.class).viewRefundAmount(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // The response is read inside the main-thread runnable, and the dialog is
                        // built from its amount model.
                        AfterTheAuditMiners.AgreePurchaseRefundAmountEntity entity = (AfterTheAuditMiners.AgreePurchaseRefundAmountEntity)miner.getData();
                        AgreePurchaseRefundAmountModel amountModel = entity.getResponseData();
                        showAgreeDialog(params,amountModel);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    private void showAgreeDialog(final ArrayMap<String,Object> params,final AgreePurchaseRefundAmountModel amountModel) {
        String amount = "";
        // Only a payMeth of 1 is a balance refund. Any other value shows the note that some goods
        // have no original payment record and must be refunded offline, and it leads to the
        // payment path below.
        if (amountModel.getPayMeth() == 1){
            amount = "余额退款：¥" + amountModel.getMoney();
        }else {
            amount = "部分商品无原支付记录，只能走线下退款\n微信支付宝退款：¥" + amountModel.getMoney();
        }

        ZAlertDialog.create(getContext())
                .setTitle("确认售后信息")
                .addText(amount)
                .setOkListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same check runs again when OK is pressed, so the text shown and the
                        // action taken always agree.
                        if (amountModel.getPayMeth() == 1){
                            // The agree call reuses the params that fetched the amount. On success
                            // it reloads the list, shows a toast and resets the listener's totals
                            // to zero.
                            ZData.getFactory(AfterTheAuditMiners.class).agreePurchaseRefund(params, new DataMiner.DataMinerObserver() {
                                @Override
                                public void onDataSuccess(DataMiner miner) {
                                    TaskUtil.postMain(new Runnable() {
                                        @Override
                                        public void run() {
                                            refresh();
                                            ToastUtil.showTextToastAsync(getContext(), "已同意");
                                            listener.onCheckChanged(new BigDecimal("0.00"), 0, false);
                                        }
                                    });
                                }

                                @Override
                                public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                                    return false;
                                }
                            }).execute();
                        }else {
                            // On the other path, the refund money is sent through the payment
                            // manager with the same params. Only a non-null result that reports
                            // success reloads the list. A failure or a cancel leaves the list as
                            // it is.
                            ZNewPayManage.startPayType3(getContext(), params, amountModel.getMoney(), new NewPayResultCallBack() {
                                @Override
                                public void onPayResult(final NewPayResult payResult) {
                                    TaskUtil.postMain(new Runnable() {

                                        @Override
                                        public void run() {
                                            if (payResult == null) {
                                                return;
                                            }
                                            if (payResult.isPaySuc()) {
                                                refresh();
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onPayCancel() {

                                }
                            });
                        }
                    }
                })
                .show();
    }

    /**
     * Nothing is sent until OK is pressed. Success reloads the list, shows a toast and resets the
     * listener's totals, as in the agree flow.
     */
    private void showRefuseDialog(final ArrayMap<String, Object> params) {
        ZAlertDialog.create(getContext())
                .setTitle("请再次确认")
                .addText("你确定拒绝退货该商品吗？")
                .setOkText("确定")
                .setCancelText("取消")
                .setOkListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZData.getFactory(AfterTheAuditMiners.class).rejectPurchaseRefund(params, new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner miner) {
                                TaskUtil.postMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        refresh();
                                        ToastUtil.showTextToastAsync(getContext(), "已拒绝");
                                        listener.onCheckChanged(new BigDecimal("0.00"), 0, false);
                                    }
                                });
                            }

                            @Override
                            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                                return false;
                            }
                        }).execute();
                    }
                })
                .show();
    }

    /**
     * Lets an outside caller run the row approval flow with params it builds itself, such as
     * storeId and an rcdIdList.
     */
    public void agreeRefund(ArrayMap<String, Object> params) {
        requestAgreeAmount(params);
    }

    /**
     * Runs the row rejection flow, starting at the confirmation dialog, with caller-built params.
     */
    public void refuseRefund(ArrayMap<String, Object> params) {
        showRefuseDialog(params);
    }

    /**
     * Call setAll first, because this method applies the stored flag. Selecting all sums every
     * record: 10.00 × 1 and 5.50 × 2 give a total of 15.50 and a quantity of 3. Deselecting
     * reports 0.00 and 0.
     */
    public void applyAllChecked() {
        int size = ListUtil.getListSize(records);
        BigDecimal total = new BigDecimal("0.00");
        int num = 0;
        for (int i = 0; i < size; i++) {
            PurchaseRefundGoodsModel.RecordsBean recordsBean = records.get(i);
            if (isAll) {
                total = total.add(recordsBean.getTotalRefundAmount());
                num += recordsBean.getRefundNum();
            }
            recordsBean.setGoodCheck(isAll);
        }
        if (listener != null) {
            listener.onCheckChanged(total, num, isAll);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Implemented by the host screen to show the selection summary, and set through
     * setIsAllCheckListener.
     */
    public interface IsAllCheckListener {
        void onRecordsChanged(ArrayList<PurchaseRefundGoodsModel.RecordsBean> listModels);

        void onCheckChanged(BigDecimal total, int num, boolean isAll);
    }

    /**
     * The local isAll is true unless some record is unchecked, so an empty list reports
     * all-selected with a zero total. If A (10.00 × 1) is checked and B is not, it reports 10.00,
     * 1 and false. The field set by setAll is left unchanged.
     */
    public void refreshCheckState() {
        int size = ListUtil.getListSize(records);
        boolean isAll = true;
        BigDecimal total = new BigDecimal("0.00");
        int num = 0;
        for (int i = 0; i < size; i++) {
            if (!records.get(i).isGoodCheck()) {
                isAll = false;
            } else {
                total = total.add(records.get(i).getTotalRefundAmount());
                num += records.get(i).getRefundNum();
            }
        }
        if (listener != null) {
            listener.onCheckChanged(total, num, isAll);
        }
        adapter.notifyDataSetChanged();
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setIsAllCheckListener(IsAllCheckListener listener) {
        this.listener = listener;
    }

    public void setAll(boolean all) {
        isAll = all;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
