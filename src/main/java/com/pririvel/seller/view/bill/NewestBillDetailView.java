/*
 * Lists pay orders as day groups in a pull-to-refresh list, and each group row holds its own
 * nested vertical list of that day's orders. createDataMiner builds the request from filter
 * fields, which the setters change; the range defaults to the current month from the constructor.
 * extractData keeps the returned PayOrderModel and posts it to the Money listener on the main
 * thread. It then returns the model's day groups as rows for the outer adapter. Load-more is
 * switched off and createLoadMoreDataMiner returns null, so data comes only from the miner that
 * createDataMiner builds. Filter changes apply the next time that miner is created.
 */
package com.pririvel.seller.view.bill;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.NewBillDetailsActivity;
import com.pririvel.seller.model.PayOrderListModel;
import com.pririvel.seller.model.PayOrderModel;
import com.pririvel.seller.service.BillMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

/**
 * 按日期分组显示的账单列表，每组内嵌一个账单子列表
 */
public class NewestBillDetailView extends PTRListDataView<PayOrderModel.XDataBase> {


    /**
     * Receives the whole PayOrderModel after each load; extractData posts the call to the main
     * thread.
     */
    public interface Money {
        void onPayOrder(PayOrderModel payOrderModel);
    }

    /**
     * Reassigned each time the outer adapter binds a group, so it refers only to the inner adapter
     * of the group bound last.
     */
    private RecyclerViewBaseAdapter<PayOrderListModel, SimpleViewHolder> adapter;
    /**
     * Latest response model, returned by getPayOrderModel; null until the first extractData.
     */
    private PayOrderModel payOrderModel;
    private Money money;


    private String transTypes;
    /**
     * Sent as the payMeth parameter, and only when non-null.
     */
    private Integer offlineBill;
    private int orderFlag;//为 0 时不传
    /**
     * Both bounds are strings; the constructor sets them in the yyyy-MM-dd HH:mm:ss pattern, and
     * the setters store whatever they are given.
     */
    private String timeStart;
    private String timeEnd;
    private Integer billState = -1;//为 -1 时不传

    public NewestBillDetailView(Context context) {
        this(context, null);
    }


    public NewestBillDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Disabling load-more matches createLoadMoreDataMiner returning null.
        setCanLoadMore(false);
        // The default range comes from DateTimeUtils' month-start and month-end formatters applied
        // to the current time; setTimeStart and setTimeEnd replace it before a fetch.
        timeStart = DateTimeUtils.formatStartOfMonth(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        timeEnd = DateTimeUtils.formatEndOfMonth(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    @Override
    protected RecyclerViewBaseAdapter<PayOrderModel.XDataBase, ?> createAdapter() {
        // Outer adapter: one row per day group, with a month-day heading above a nested list of
        // that group's orders.
        RecyclerViewBaseAdapter<PayOrderModel.XDataBase, SimpleViewHolder> recyclerViewBaseAdapter = new RecyclerViewBaseAdapter<PayOrderModel.XDataBase, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_balance_bill_detail_item, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, PayOrderModel.XDataBase item, int position) {
                ((TextView) ViewUtil.findView(holder.itemView, R.id.time)).setText(item.getMonth() + "-" + item.getDay());
                ZRecyclerView zRecyclerView = (ZRecyclerView) ViewUtil.findView(holder.itemView, R.id.list);
                zRecyclerView.setFocusableInTouchMode(false);
                // Each bound group gets a new inner adapter, so a recycled row shows its new
                // group's orders instead of the previous group's.
                adapter = new RecyclerViewBaseAdapter<PayOrderListModel, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_balance_bill_detail, null));
                    }

                    @Override
                    protected void bindData(SimpleViewHolder holder, final PayOrderListModel item, int position) {
                        ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_user_name)).setText(StringUtil.toDisplayText(item.getPayAccountName()));
                        final TextView tvStrictSelection = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_strict_selection);
                        ZImageView imageView = (ZImageView) ViewUtil.findView(holder.itemView, R.id.img_bill_icon);
                        imageView.setImageScaleType(ImageView.ScaleType.FIT_XY).setImageUri(item.getIcon());
                        TextView tvBankSettlement = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_bank_settlement);
                        // A bill state of 0 shows the bank-settlement label and colors the amount
                        // yellow. The label text is built even when the label is hidden, so
                        // getSettleAmount must be non-null for every order.
                        tvBankSettlement.setVisibility(item.getBillState() == 0 ? View.VISIBLE : View.GONE);
                        tvBankSettlement.setText("银行结算中（" + item.getSettleAmount().toString() + "）");
                        ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_pay_meth)).setText(item.getTransTypeName());
                        ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_subject)).setText(item.getSubject());
                        ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_available_balance)).setText(item.getCurrentAvailBalanceYuan());
                        TextView tvCashStatusName = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_cash_status_name);
                        // An empty or null status name hides the label and takes the blue branch.
                        tvCashStatusName.setVisibility(StringUtil.isNotEmpty(item.getCashStatusName()) ? View.VISIBLE : View.GONE);
                        tvCashStatusName.setText(item.getCashStatusName());
                        // Only names that contain the 提现失败 substring get the red text color and
                        // red outline drawable.
                        if (item.getCashStatusName() != null && item.getCashStatusName().contains("提现失败")) {
                            tvCashStatusName.setTextColor(getResources().getColor(R.color.color_ff4354));
                            tvCashStatusName.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_0000_8_stroke_ff4354_1));
                        } else {
                            tvCashStatusName.setTextColor(getResources().getColor(R.color.color_4a94fd));
                            tvCashStatusName.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_0000_8_stroke_4a94fd_1));
                        }
                        TextView tvAmount = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_amount);
                        // Positive amounts get a leading plus and color common_10; zero and
                        // negative amounts show the text as returned, in color_gray_d2. E.g. a
                        // double value of 12.5 shows "+" followed by getAmountYuan, while 0 shows
                        // no sign. A bill state of 0 overrides either color with yellow.
                        if (item.getAmountYuanDouble() > 0D) {
                            tvAmount.setText("+" + item.getAmountYuan());
                            tvAmount.setTextColor(item.getBillState() == 0 ? getResources().getColor(R.color.color_yellow) : getResources().getColor(R.color.common_10));
                        } else {
                            tvAmount.setText(item.getAmountYuan());
                            tvAmount.setTextColor(item.getBillState() == 0 ? getResources().getColor(R.color.color_yellow) : getResources().getColor(R.color.color_gray_d2));
                        }
                        ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_tiem)).setText(item.getFmtCreateTime());
                        // Opens NewBillDetailsActivity with this order's pay order number and pay
                        // method; item is final so the listener keeps the order bound at this
                        // position.
                        holder.itemView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getContext().startActivity(NewBillDetailsActivity.buildIntentWithPayMethod(
                                        getContext(),
                                        item.getPayOrderSn(),
                                        false,
                                        item.getPayMeth()));
                            }
                        });
                        // The strict-selection tag shows only when orderFlag is the string "2"; a
                        // null flag hides it.
                        if ("2".equals(item.getOrderFlag())) {
                            tvStrictSelection.setVisibility(View.VISIBLE);
                        } else {
                            tvStrictSelection.setVisibility(View.GONE);
                        }
                    }
                };
                zRecyclerView.setAdapter(adapter);
                RecyclerViewUtil.setupVerticalList(zRecyclerView, 0);
                adapter.setDataAndNotify(item.getList());
            }
        };
        return recyclerViewBaseAdapter;
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver callback) {
        // No paging miner is needed, because load-more is disabled in the constructor.
        return null;
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver callback) {
        // Reads the filters at the moment the miner is built. transTypes is always put, even when
        // null. payMeth is put only for a non-null offlineBill, orderFlag only when non-zero, and
        // billState only when not -1. With the defaults the request carries transTypes, timeStart
        // and timeEnd only.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("transTypes", transTypes);
        if (offlineBill != null) {
            params.put("payMeth", offlineBill);
        }
        params.put("timeStart", timeStart);
        params.put("timeEnd", timeEnd);
        if (orderFlag != 0) {
            params.put("orderFlag", orderFlag);
        }
        if (billState != -1) {
            params.put("billState", billState);
        }

        return ZData.getFactory(BillMiners.class).fetchPayOrders(params, callback);
    }

    @Override
    protected ArrayList<PayOrderModel.XDataBase> extractData(DataMiner dataMiner) {
        // The cast requires the miner's data to be a BillMiners.PayOrderEntity, as fetchPayOrders
        // returns. The model is stored before the post, so the listener and getPayOrderModel see
        // the same object.
        payOrderModel = ((BillMiners.PayOrderEntity) dataMiner.getData()).getResponseData();
        // The listener runs later on the main thread. Any exception it throws, including a
        // NullPointerException when setMoney was never called, is printed and does not stop the
        // rows from being returned.
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                try {
                    money.onPayOrder(payOrderModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // These day groups become the outer adapter's rows.
        return payOrderModel.getData();
    }


    public void setMoney(Money money) {
        this.money = money;
    }

    public void setOfflineBill(Integer offlineBill) {
        this.offlineBill = offlineBill;
    }

    public void setTransTypes(String transTypes) {
        this.transTypes = transTypes;
    }


    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public void setOrderFlag(int orderFlag) {
        this.orderFlag = orderFlag;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    /**
     * Null until the first load finishes; after that, the response from the most recent load.
     */
    public PayOrderModel getPayOrderModel() {
        return payOrderModel;
    }
}
