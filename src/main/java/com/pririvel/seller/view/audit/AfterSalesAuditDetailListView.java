/*
 * A pull-to-refresh list of after-sales goods awaiting a seller's refund audit, where each goods
 * row holds a nested list of per-order details and each detail holds a list of unique codes. The
 * query comes from the setters and is sent once through createDataMiner. extractData stores the
 * result in models, which the row binding and the selection methods all read and change. Checking
 * goods or details updates shared flags and reports amount and count totals through IsAllCheck.
 * Refusing sends a rejectRefund request. Agreeing first validates the codes, then groups the
 * validated amounts by payment method and opens a pay-way dialog that either agrees the refund
 * directly or starts a balance payment.
 */
package com.pririvel.seller.view.audit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.AfterSalesAuditDetailModel;
import com.pririvel.seller.model.ConfirmRefundValidateModel;
import com.pririvel.seller.service.BillMiners;
import com.pririvel.seller.service.PHPDistributionMiners;
import com.pririvel.seller.user.newpay.ZNewPayManage;
import com.pririvel.seller.user.newpay.action.NewPayResultCallBack;
import com.pririvel.seller.user.newpay.model.NewPayResult;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AfterSalesAuditDetailListView extends PTRListDataView<AfterSalesAuditDetailModel> {
    /**
     * Select-all flag. selectAllGoods applies it to every goods and detail, each bind passes it to
     * onGoodCheckChanged, and refreshAllCheck or the bind of any unchecked goods row rewrites it
     * through setAll.
     */
    private boolean allChecked = false;

    /**
     * Query values that createDataMiner reads on each load, so they must be set through their
     * setters before a refresh.
     */
    private String keyword;
    private String uuid;
    private int type;
    /**
     * Also used as a path segment in relative image URLs and sent with the validate and agree
     * requests.
     */
    private String storeId;
    /**
     * Receives totals and load events; most calls check it for null first.
     */
    private IsAllCheck checkListener;
    /**
     * The list most recently returned by extractData. The adapter's totals loop reads it without a
     * null check, so it must be set before any row binds.
     */
    private ArrayList<AfterSalesAuditDetailModel> models;
    /**
     * Written by the confirm click loop and ends up holding the last detail that loop visited.
     */
    private AfterSalesAuditDetailModel.DetailsBean results;

    /**
     * Set only through setMap and sent unchanged by validateCheckedRefunds and onRefuseClick; the
     * local of the same name in createDataMiner does not touch it.
     */
    private ArrayMap<String, Object> queryMap;


    public AfterSalesAuditDetailListView(Context context) {
        this(context, null);
    }

    public AfterSalesAuditDetailListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The whole list arrives in one page, which matches createLoadMoreDataMiner returning
        // null.
        setCanLoadMore(false);
        setListColor(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<AfterSalesAuditDetailModel, ?> createAdapter() {
        // One row per goods model; each row builds its own nested detail list on every bind.
        return new RecyclerViewBaseAdapter<AfterSalesAuditDetailModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                // Inflating with a null root means the layout's root layout params are not applied
                // by the inflater.
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.after_sales_audit_list_detail_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, AfterSalesAuditDetailModel item, int position) {
                if (item != null) {
                    // Totals are recomputed over every model on each bind. Checked goods add their
                    // full refund amount and total, and unchecked goods add only their checked
                    // details' refund amount and refund count. Example: goods A checked (30.00,
                    // ×3) and goods B unchecked with details 10.00×1 checked and 5.00×2 unchecked
                    // give 40.00 and 4.
                    BigDecimal bigDecimal = new BigDecimal(0);
                    int goodTotal = 0;
                    for (int i = 0; i < models.size(); i++) {
                        AfterSalesAuditDetailModel model = models.get(i);

                        if (model.isGoodCheck()) {
                            bigDecimal = bigDecimal.add(model.getRefundAmount());
                            goodTotal += model.getTotal();
                        } else {
                            if (model.getDetails() != null) {
                                for (int j = 0; j < model.getDetails().size(); j++) {
                                    AfterSalesAuditDetailModel.DetailsBean detailsBean = model.getDetails().get(j);
                                    if (detailsBean.isOrderCheck()) {
                                        bigDecimal = bigDecimal.add(detailsBean.getRefundAmount());
                                        goodTotal+=detailsBean.getRefundCount();
                                    }
                                }
                            }
                        }

                    }
                    // Because this runs inside bindData, the listener is called again with the
                    // same totals each time a row binds.
                    if (checkListener != null) {
                        checkListener.onTotalChanged(bigDecimal, goodTotal);
                    }


                    ZImageView imageView = holder.itemView.findViewById(R.id.zimg_sweep_goods);
                    // An empty name or one containing "http" is used as is. Otherwise the relative
                    // file name is joined to the fixed goods CDN path and storeId, so "a.jpg" with
                    // storeId "12" ends in "/12/a.jpg".
                    String image = StringUtil.isEmpty(item.getGoodsImage()) || item.getGoodsImage().contains("http") ? item.getGoodsImage() : "http://img.store-cdn.example/store/goods/" + storeId + "/" + item.getGoodsImage();
                    imageView.setImageUri(image);
                    // Tapping the image opens a single-image preview at index 0, but only when the
                    // row has an image name.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The preview gets the prefixed URL built above.
                            if (!StringUtil.isEmpty(item.getGoodsImage())) {
                                ArrayList<String> images = new ArrayList<>();
                                images.add(image);
                                getContext().startActivity(PreviewImageActivity.createIntentWithSave(getContext(), images, 0, false));
                            }

                        }
                    });

                    TextView goodsName = holder.itemView.findViewById(R.id.tv_good_product_name);
                    goodsName.setText(item.getGoodsName());


                    TextView goodNum = holder.itemView.findViewById(R.id.tv_good_product_num);
                    // Shows the goods' total count, for example "×3".
                    goodNum.setText("×" + item.getTotal());

                    TextView amount = holder.itemView.findViewById(R.id.tv_good_product_price);
                    // The amount goes through its string form into a BigDecimal and is rounded
                    // half-up to two places, so 12.345 shows as ¥12.35 and 8 shows as ¥8.00.
                    String moneyString=String.valueOf(item.getRefundAmount());
                    BigDecimal money=new BigDecimal(moneyString);
                    BigDecimal newMoney=money.setScale(2, BigDecimal.ROUND_HALF_UP);
                    amount.setText("¥" + newMoney);

                    TextView show_goods = holder.itemView.findViewById(R.id.tv_show_detail);
                    ZRecyclerView zRecyclerView = holder.itemView.findViewById(R.id.zRecy_list);
                    ImageView selector_button = holder.itemView.findViewById(R.id.selector_button);

                    // Binding any unchecked goods clears the select-all flag, since one unchecked
                    // goods means not everything is selected.
                    if (item.isGoodCheck()) {
                        selector_button.setImageResource(R.mipmap.wait_receiving_pitch_on_icon);
                    } else {
                        setAll(false);
                        selector_button.setImageResource(R.mipmap.wait_receivingunselected_icon);
                    }


                    // The open flag lives on the model, so the expanded state survives rebinding
                    // and recycling; the arrow text and colour follow it.
                    if (item.isOpen()) {
                        show_goods.setText("详情↑");
                        show_goods.setTextColor(getResources().getColor(R.color.common_4));
                        zRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        show_goods.setText("详情↓");
                        show_goods.setTextColor(getResources().getColor(R.color.common_ee7781));
                        zRecyclerView.setVisibility(View.GONE);
                    }

                    show_goods.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Flipping the flag and rebinding every row is what shows or hides the
                            // nested list.
                            item.setOpen(!item.isOpen());
                            notifyDataSetChanged();
                        }
                    });

                    selector_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Toggling goods selection copies the new state to each of its
                            // details. refreshAllCheck then updates the select-all flag and
                            // totals, and the rebind that follows reports the totals that include
                            // partial selections.
                            item.setGoodCheck(!item.isGoodCheck());
                            if (item.getDetails() != null) {

                                for (int j = 0; j < item.getDetails().size(); j++) {
                                    item.getDetails().get(j).setOrderCheck(item.isGoodCheck());
                                    notifyDataSetChanged();
                                }
                                notifyDataSetChanged();

                            }
                            refreshAllCheck();
                            notifyDataSetChanged();
                        }
                    });
                    // Reported on each bind with the current select-all flag and the bound goods.
                    if (checkListener != null) {
                        checkListener.onGoodCheckChanged(allChecked, item);
                    }

                    TextView tv_refusal = holder.itemView.findViewById(R.id.tv_refusal);

                    TextView tv_confirm = holder.itemView.findViewById(R.id.tv_confirm);


                    // Refusal covers only this goods row. Each checked detail adds a skuId/orderSn
                    // pair, and the pairs are sent as one JSON string under "refunds". With no
                    // checked detail a toast asks for a selection and nothing is sent.
                    tv_refusal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<ArrayMap<String, Object>> refundsArray = new ArrayList<>();

                            if (item.getDetails() != null) {
                                for (int j = 0; j < item.getDetails().size(); j++) {
                                    AfterSalesAuditDetailModel.DetailsBean results = item.getDetails().get(j);
                                    if (results.isOrderCheck()) {
                                        ArrayMap<String, Object> refundMap = new ArrayMap<>();
                                        refundMap.put("skuId", item.getSkuId());
                                        refundMap.put("orderSn", results.getOrderSn());
                                        refundsArray.add(refundMap);
                                    }
                                }
                            }
                            if (ListUtil.isListEmpty(refundsArray)) {
                                ToastUtil.showTextToastAsync(getContext(), "请选择要拒绝的商品！");
                                return;
                            }
                            String refunds = ZJson.toJson(refundsArray);
                            ArrayMap<String, Object> map = new ArrayMap<>();
                            map.put("refunds", refunds);
                            showRefuseDialog(map);
                        }
                    });


                    // Agreeing gathers the unique codes of this row's checked details; a checked
                    // detail with no codes adds nothing. With no codes a toast asks for a
                    // selection; otherwise storeId and the codes go to validateRefund.
                    tv_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                              List<String> unCodes = new ArrayList<>();
                          if (item.getDetails() != null) {
                              for (int j = 0; j < item.getDetails().size(); j++) {
                                  results = item.getDetails().get(j);
                                  if (results.isOrderCheck() && ListUtil.isListNotEmpty(results.getUniqueCodes())) {
                                     unCodes.addAll(results.getUniqueCodes());
                                  }
                              }
                          }

                            if (ListUtil.isListEmpty(unCodes)) {
                                ToastUtil.showTextToastAsync(getContext(), "请选择要同意的商品！");
                                return;
                            }
                            ArrayMap<String, Object> map = new ArrayMap<>();
                            map.put("storeId", storeId);
                            map.put("uniqueCodes", unCodes);
                            validateRefund(map);
                        }
                    });





                    // Nested adapter for the goods' order details, rebuilt on every outer bind.
                    final RecyclerViewBaseAdapter<AfterSalesAuditDetailModel.DetailsBean, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<AfterSalesAuditDetailModel.DetailsBean, SimpleViewHolder>() {
                        @Override
                        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.after_sales_audit_detail_view, null));
                        }

                        @Override
                        protected void bindData(SimpleViewHolder holder, AfterSalesAuditDetailModel.DetailsBean detail, final int position) {
                            TextView code_title = holder.itemView.findViewById(R.id.tv_code_title);
                            RecyclerView recyclerCodeList = holder.itemView.findViewById(R.id.recycler_code_list);


                            TextView sweepUserName = holder.itemView.findViewById(R.id.tv_sweep_user_name);
                            // Shows the user account, then the short name in brackets when
                            // present, then the mobile number after spaces.
                            String name = detail.getUserAccount();
                            if (!StringUtil.isEmpty(detail.getShortName())) {
                                name += "(" + detail.getShortName() + ")";
                            }
                            sweepUserName.setText("用户名：" + name + "    " + detail.getMobile());

                            TextView tvOrderNum = holder.itemView.findViewById(R.id.tv_order_number);
                            tvOrderNum.setText("仓库订单号：" + detail.getOrderSn());


                            TextView newOrderNum = holder.itemView.findViewById(R.id.tv_order_price);

                            // Same string-to-BigDecimal half-up rounding to two places as the
                            // goods amount.
                            String newString=String.valueOf(detail.getRefundAmount());
                            BigDecimal newamount=new BigDecimal(newString);
                            BigDecimal money=newamount.setScale(2, BigDecimal.ROUND_HALF_UP);
                            newOrderNum.setText("¥" + money);


                            TextView tvOrderNumber = holder.itemView.findViewById(R.id.tv_sweep_order_num);
                            tvOrderNumber.setText("×" + detail.getRefundCount());

                            ImageView selector_son = holder.itemView.findViewById(R.id.selector_son);

                            // The detail icon follows the detail's own order check flag.
                            if (detail.isOrderCheck()) {
                                selector_son.setImageResource(R.mipmap.wait_receiving_pitch_on_icon);
                            } else {
                                selector_son.setImageResource(R.mipmap.wait_receivingunselected_icon);
                            }

                            // A detail tap toggles that detail, and syncGoodCheck sets each goods
                            // to checked only when all its details are. refreshAllCheck recomputes
                            // select-all. Totals are then summed again the same way as in bind,
                            // and the call after the loop is the last value the listener gets from
                            // this click.
                            selector_son.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    detail.setOrderCheck(!detail.isOrderCheck());
                                    syncGoodCheck();
                                    refreshAllCheck();
                                    BigDecimal bigDecimal = new BigDecimal(0);
                                    int goodTotal = 0;
                                    for (int i = 0; i < models.size(); i++) {
                                        AfterSalesAuditDetailModel model = models.get(i);

                                        if (model.isGoodCheck()) {
                                            bigDecimal = bigDecimal.add(model.getRefundAmount());
                                            goodTotal += model.getTotal();
                                        } else {
                                            if (model.getDetails() != null) {
                                                for (int j = 0; j < model.getDetails().size(); j++) {
                                                    AfterSalesAuditDetailModel.DetailsBean detailsBean = model.getDetails().get(j);
                                                    if (detailsBean.isOrderCheck()) {
                                                        bigDecimal = bigDecimal.add(detailsBean.getRefundAmount());
                                                        goodTotal+=detailsBean.getRefundCount();
                                                    }
                                                }
                                            }else {
                                                if (checkListener != null) {
                                                    checkListener.onTotalChanged(BigDecimal.valueOf(0),0);
                                                }
                                            }
                                        }
                                    }
                                    notifyDataSetChanged();
                                    if (checkListener != null) {
                                        checkListener.onTotalChanged(bigDecimal,goodTotal);
                                    }
                                }
                            });

                            // Third-level adapter listing the detail's unique codes as text.
                            final RecyclerViewBaseAdapter<String, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
                                @Override
                                protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                                    return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.sales_return_code_view, null));
                                }

                                @Override
                                protected void bindData(SimpleViewHolder holder, String code, int position) {
                                    TextView textView = holder.itemView.findViewById(R.id.tv_goods_code);


                                    textView.setText(code);
                                    // A long press copies the code to the clipboard and returns
                                    // true, so the long press is consumed.
                                    textView.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View v) {
                                            Utils.copyToClipboard(code, getContext());
                                            ToastUtil.showTextToastAsync(getContext(), "复制成功");
                                            return true;
                                        }
                                    });
                                }
                            };

                            // The codes title shows only when the detail has at least one code.
                            if (ListUtil.isListNotEmpty(detail.getUniqueCodes())) {
                                code_title.setVisibility(VISIBLE);
                            } else {
                                code_title.setVisibility(GONE);
                            }
                            adapter.setDataAndNotify(detail.getUniqueCodes());
                            recyclerCodeList.setAdapter(adapter);
                            // Vertical layout for the code list, with 0 passed as the second
                            // argument.
                            RecyclerViewUtil.setupVerticalList(recyclerCodeList, 0);


                        }
                    };
                    // Fills the detail list from the goods' details and lays it out vertically
                    // with a gray colour from resources as the second argument.
                    adapter.setDataAndNotify(item.getDetails());
                    zRecyclerView.setAdapter(adapter);
                    RecyclerViewUtil.setupVerticalList(zRecyclerView, getResources().getColor(R.color.color_gray_d1));

                } else {
                    ((LinearLayout) holder.itemView.findViewById(R.id.ll_gone)).setVisibility(GONE);
                }

            }
        };

    }


    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        ArrayMap<String, Object> parmMap = new ArrayMap<>();

        ArrayMap<String, Object> queryMap = new ArrayMap<>();
        queryMap.put("storeId", storeId);
        queryMap.put("uuid", uuid);
        queryMap.put("keyword", keyword);
        queryMap.put("type", type);

        parmMap.put("data", ZJson.toJson(queryMap));

        DataMiner mPageMiner = ZData.getFactory(PHPDistributionMiners.class).getStoreAppRefundGoodsPage(parmMap, observer);
        return mPageMiner.setShowLoading(false);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // No second page is ever requested.
        return null;
    }

    /**
     * Validates using the map given to setMap, so setMap must be called first.
     */
    public void validateCheckedRefunds() {
        validateRefund(queryMap);
    }

    /**
     * Asks the server to validate the refund, which answers with entries by payment method. On
     * success it groups them on the main thread and opens the pay-way dialog. onDataError returns
     * false and does nothing else here.
     */
    private void validateRefund(ArrayMap<String, Object> parmMap) {
        DataMiner validateMiner = ZData.getFactory(BillMiners.class).fetchConfirmRefundValidate(parmMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {

                        BillMiners.ConfirmRefundValidateEntity entity = (BillMiners.ConfirmRefundValidateEntity) miner.getData();
                        ArrayList<ConfirmRefundValidateModel> responseData = entity.getResponseData();

                        BigDecimal wxPayment = new BigDecimal(0);
                        List<String> wxIds = new ArrayList<>();
                        BigDecimal alipayPayment = new BigDecimal(0);

                        BigDecimal balanceMoney = new BigDecimal(0);
                        List<String> balanceIds = new ArrayList<>();
                        // Entries are grouped by payMeth. 88 and 99 go to the balance bucket. 1
                        // and 10 set the WeChat amount, and 6 sets the Alipay amount. Refund ids
                        // from 1, 10 and 6 all go into wxIds, which pay type 1 later sends.
                        for (ConfirmRefundValidateModel model : responseData) {
                            // Null entries are skipped.
                            if (model != null) {
                                if (model.getPayMeth() == 88 || model.getPayMeth() == 99) {
                                    // Balance money is summed across its entries. The refund ids
                                    // accumulate across entries.
                                    balanceMoney = balanceMoney.add(model.getMoney());
                                    if (ListUtil.isListNotEmpty(model.getRefundIds())) {
                                        balanceIds.addAll(model.getRefundIds());
                                    }
                                } else if (model.getPayMeth() == 1
                                    || model.getPayMeth() == 10) {
                                    wxPayment = model.getMoney();
                                    if (ListUtil.isListNotEmpty(model.getRefundIds())) {
                                        wxIds.addAll(model.getRefundIds());
                                    }
                                } else if (model.getPayMeth() == 6) {
                                    alipayPayment = model.getMoney();
                                    if (ListUtil.isListNotEmpty(model.getRefundIds())) {
                                        wxIds.addAll(model.getRefundIds());
                                    }
                                }
                            }
                        }
                        // Dialog opening is posted to the main thread together with the grouping,
                        // since it builds views.
                        showPayWayDialog(wxPayment, wxIds, alipayPayment, balanceMoney, balanceIds);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        validateMiner.setShowLoading(false).execute();
    }

    /**
     * Shows the three amounts in a pay-way layout inside a confirm dialog. On OK the selected pay
     * type picks the action: 1 agrees the refund with storeId and wxIds, 2 starts a balance
     * payment with balanceIds and balanceMoney, and anything else shows a toast asking for a
     * refund channel.
     */
    private void showPayWayDialog(BigDecimal wxPayment, List<String> wxIds, BigDecimal alipayPayment, BigDecimal balanceMoney, List<String> balanceIds) {
        View contentView = new AfterSalesPayWayLayout(getContext());
        ((AfterSalesPayWayLayout) contentView).setRefundAmounts(wxPayment, alipayPayment, balanceMoney, 1, null, 0);
        ZAlertDialog.create(getContext())
            .setTitle("确认售后信息")
            .addContentView(contentView)
            .setOkText("确定")
            .setCancelText("取消")
            .setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int type = ((AfterSalesPayWayLayout) contentView).getPayType();
                    if (type == 1) {
                        ArrayMap<String, Object> parmMap = new ArrayMap<>();

                        parmMap.put("storeId", storeId);
                        parmMap.put("uniqueCodes", wxIds);
                        // Logs the request map as JSON at debug level.
                        Logger.debug("CancelOrderView", "AfterSalesAuditListView: " + ZJson.toJson(parmMap));
                        ZData.getFactory(BillMiners.class).agreeRefundGoods(parmMap, new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner miner) {
                                // Refresh and toast run on the main thread because they touch the
                                // UI; a success reloads the list from the server.
                                TaskUtil.postMain(new Runnable() {
                                    @Override
                                    public void run() {

                                        refresh();
                                        ToastUtil.showTextToastAsync(getContext(), "已同意");
                                    }
                                });
                            }

                            @Override
                            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                                return false;
                            }
                        }).execute();
                    } else if (type == 2) {

                        ArrayMap<String, Object> parmMap = new ArrayMap<>();
                        parmMap.put("storeId", storeId);
                        parmMap.put("uniqueCodes", balanceIds);
                        // The balance path hands the map and amount to ZNewPayManage, and the list
                        // reloads only after a result reports success.
                        ZNewPayManage.startPayType2(getContext(), parmMap, balanceMoney, new NewPayResultCallBack() {
                            @Override
                            public void onPayResult(final NewPayResult newPayResult) {
                                TaskUtil.postMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A null result or a failed payment leaves the list as it
                                        // is.
                                        if (newPayResult != null && newPayResult.isPaySuc()) {
                                            refresh();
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
            }).show();
    }

    /**
     * Opens the reject confirmation with the map supplied through setMap.
     */
    public void onRefuseClick() {
        BigDecimal bigDecimal = new BigDecimal(0);
        for (int i = 0; i < models.size(); i++) {
            AfterSalesAuditDetailModel model = models.get(i);

            if (model.isGoodCheck()) {
                bigDecimal = bigDecimal.add(model.getRefundAmount());
            } else {
                if (model.getDetails() != null) {
                    for (int j = 0; j < model.getDetails().size(); j++) {
                        AfterSalesAuditDetailModel.DetailsBean detailsBean = model.getDetails().get(j);
                        if (detailsBean.isOrderCheck()) {
                            bigDecimal = bigDecimal.add(detailsBean.getRefundAmount());
                        }
                    }
                }
            }

        }
        showRefuseDialog(queryMap);

    }

    private void showRefuseDialog(ArrayMap<String, Object> map) {
        // Asks for confirmation, then sends rejectRefund with the given map. Success reloads the
        // list and shows a toast on the main thread, and onDataError returns false with no other
        // handling.
        ZAlertDialog.create(getContext())
            .setTitle("")
            .addText("你确定拒绝退货该商品吗？")
            .setOkText("确定")
            .setCancelText("取消")
            .setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZData.getFactory(BillMiners.class).rejectRefund(map, new DataMiner.DataMinerObserver() {
                        @Override
                        public void onDataSuccess(DataMiner miner) {
                            TaskUtil.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    refresh();
                                    ToastUtil.showTextToastAsync(getContext(), "已拒绝");
                                }
                            });

                        }

                        @Override
                        public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                            return false;
                        }
                    }).execute();
                    // Totals are reset to zero as soon as the request is sent, before any response
                    // arrives.
                    checkListener.onTotalChanged(BigDecimal.valueOf(0),0);
                }
            }).show();
    }

    @Override
    protected ArrayList<AfterSalesAuditDetailModel> extractData(DataMiner miner) {
        models = ((PHPDistributionMiners.AfterSalesAuditDetailEntity) miner.getData()).getResponseData();
        if (checkListener != null) {
            checkListener.onDataLoaded(models);
        }
        return models;
    }

    public interface IsAllCheck {  //父条目的选中
        /**
         * Called on every goods row bind with the select-all flag and that row's model.
         */
        void onGoodCheckChanged(boolean isCheck, AfterSalesAuditDetailModel model);

        /**
         * Called once per load with the fresh list before the base view shows it.
         */
        void onDataLoaded(ArrayList<AfterSalesAuditDetailModel> list);

        /**
         * Receives the selected refund amount and the selected item count.
         */
        void onTotalChanged(BigDecimal bigDecimal,int totalNum);
    }

    /**
     * Applies the current select-all flag, set earlier through setAll, to every goods and every
     * detail. When the flag is true the totals are the sum of every goods' refund amount and
     * total; when false they are zero. The adapter is then notified.
     */
    public void selectAllGoods() {
        BigDecimal bigDecimal = new BigDecimal(0);
        int listSize = ListUtil.getListSize(models);
        int goodTotal = 0;
        for (int i = 0; i < listSize; i++) {
            if (allChecked) { // 全选
                bigDecimal = bigDecimal.add(models.get(i).getRefundAmount());
                goodTotal +=models.get(i).getTotal();
            }
            models.get(i).setGoodCheck(allChecked);
            List<AfterSalesAuditDetailModel.DetailsBean> list = models.get(i).getDetails();
            if (list != null) {
                for (int j = 0; j < list.size(); j++) {
                    AfterSalesAuditDetailModel.DetailsBean detail = list.get(j);
                    detail.setOrderCheck(allChecked);
                }
            }
        }
        if (checkListener != null) {
            checkListener.onTotalChanged(bigDecimal,goodTotal);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Sums refund amount and total over checked goods only, reports them, then sets select-all to
     * true only when no goods is unchecked. Example: three goods with the second unchecked give
     * false; an empty list leaves it true.
     */
    public void refreshAllCheck() {
        int listSize = ListUtil.getListSize(models);
        boolean hasUncheck = true;
        BigDecimal newBigDecimal = new BigDecimal(0);
        int goodTotal = 0;
        for (int i = 0; i < listSize; i++) {
            if (models.get(i).isGoodCheck()) {
                newBigDecimal = newBigDecimal.add(models.get(i).getRefundAmount());
                goodTotal+=models.get(i).getTotal();
            } else {
                hasUncheck = models.get(i).isGoodCheck();
            }

        }
        if (checkListener != null) {
            checkListener.onTotalChanged(newBigDecimal,goodTotal);
        }
        setAll(hasUncheck);
        adapter.notifyDataSetChanged();
    }

    /**
     * For each goods with a non-null detail list, the goods becomes checked exactly when all its
     * details are checked; the starting value of check is true either way. Example: details
     * checked and unchecked make the goods unchecked, and an empty detail list makes it checked.
     * Goods with null details keep their flag.
     */
    public void syncGoodCheck() {
        int listSize = ListUtil.getListSize(models);
        BigDecimal bigDecimal = new BigDecimal(0);
        for (int i = 0; i < listSize; i++) {
            List<AfterSalesAuditDetailModel.DetailsBean> list = models.get(i).getDetails();
            boolean check = models.get(i).isGoodCheck() ? models.get(i).isGoodCheck() : true;
            if (list != null) {
                for (int j = 0; j < list.size(); j++) {
                    AfterSalesAuditDetailModel.DetailsBean detail = list.get(j);
                    if (detail.isOrderCheck() == false) {
                        check = detail.isOrderCheck();
                    } else {
                        bigDecimal = bigDecimal.add(detail.getRefundAmount());
                        detail.getRefundCount();
                    }
                }
                models.get(i).setGoodCheck(check);
            }
        }
    }

    /**
     * Only stores the flag; nothing is redrawn until a later notify.
     */
    public void setAll(boolean all) {
        allChecked = all;
    }

    /**
     * The listener that all selection and load callbacks go to.
     */
    public void setIsAllCheck(IsAllCheck isAllCheck) {
        this.checkListener = isAllCheck;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Supplies the map used by validateCheckedRefunds and onRefuseClick.
     */
    public void setMap(ArrayMap<String, Object> map) {
        this.queryMap = map;
    }

    /**
     * Affects image URLs on the next bind and the store id in later requests.
     */
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }



}
