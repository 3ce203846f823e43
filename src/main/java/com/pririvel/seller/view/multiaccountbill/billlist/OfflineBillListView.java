/*
 * Shows offline pay orders as a pull-to-refresh list with one header, where each row is a day and
 * holds a nested list of that day's orders. createListDataMiner builds one request from the stored
 * filters (trans types, optional pay method, time start and end) and fetches all data in a single
 * load, with no paging. extractData keeps the response in payOrderModel, returns the day list, and
 * posts a main-thread task. That task refreshes the header's month grid through the shared
 * headerData and then hands the model to the Money callback. The setters only store values, which
 * take effect on the next list request.
 */
package com.pririvel.seller.view.multiaccountbill.billlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.NewBillDetailsActivity;
import com.pririvel.seller.model.MultiAccountBillHeaderDisplayData;
import com.pririvel.seller.model.PayOrderListModel;
import com.pririvel.seller.model.PayOrderModel;
import com.pririvel.seller.service.BillMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRHeaderListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

/**
 * Items are day groups of type PayOrderModel.XDataBase. The header and the Money callback both
 * read the same payOrderModel.
 */
public class OfflineBillListView extends PTRHeaderListDataView<PayOrderModel.XDataBase> {
    private String transTypes;
    private String timeStart;
    private String timeEnd;
    private PayOrderModel payOrderModel;
    private View headerView;
    /**
     * Replaced on every outer bind, so it refers only to the nested adapter of the row bound most
     * recently.
     */
    private RecyclerViewBaseAdapter<PayOrderListModel, SimpleViewHolder> detailAdapter;
    /**
     * Passed to applyPayOrderList on each header refresh. It starts true, and setIsSelectMonth
     * changes it for later refreshes.
     */
    boolean isSelectMonth = true;
    private MultiAccountBillHeaderDisplayData headerData;
    private MultiAccountBillHeaderAdapter headerAdapter;
    /**
     * When null, the request carries no payMeth parameter at all.
     */
    private Integer offlineBill;
    /**
     * Receives the loaded model on the main thread after each load. It may receive null when the
     * response had no entity.
     */
    private Money money;

    public void setOfflineBill(Integer offlineBill) {
        this.offlineBill = offlineBill;
    }

    /**
     * Creates the header data lazily, once, so that header setup and later refreshes share one
     * instance.
     */
    private MultiAccountBillHeaderDisplayData getOrCreateHeaderData() {
        if (headerData == null) {
            headerData = new MultiAccountBillHeaderDisplayData();
        }
        return headerData;
    }

    /**
     * Applies the latest payOrderModel and the month flag, then pushes the rebuilt month list to
     * the grid. If the grid was never set up, only the data object is updated.
     */
    private void refreshMonthItems() {
        MultiAccountBillHeaderDisplayData data = getOrCreateHeaderData();
        data.applyPayOrderList(payOrderModel, isSelectMonth);
        if (headerAdapter != null) {
            headerAdapter.setDataAndNotify(data.buildMonthItemList());
        }
    }

    /**
     * Sets up the month grid inside the header. If the layout has no rv_header_month, it returns
     * early and leaves headerAdapter null.
     */
    private void setupHeaderMonthRecyclerView(View headerView) {
        RecyclerView rvHeaderMonth = headerView.findViewById(R.id.rv_header_month);
        if (rvHeaderMonth == null) {
            return;
        }
        // The grid sits inside the scrolling list, so nested scrolling is disabled to keep scroll
        // gestures with the outer list.
        rvHeaderMonth.setNestedScrollingEnabled(false);
        rvHeaderMonth.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // Without an item animator, setDataAndNotify redraws the months without change animations.
        rvHeaderMonth.setItemAnimator(null);
        headerAdapter = new MultiAccountBillHeaderAdapter();
        headerAdapter.setBackgroundResource(R.drawable.tallying_transparent_bg);
        rvHeaderMonth.setAdapter(headerAdapter);
        RecyclerViewUtil.setupVerticalGrid(rvHeaderMonth, 3);
        // Shows whatever header data already exists, which is an empty instance before the first
        // load.
        headerAdapter.setDataAndNotify(getOrCreateHeaderData().buildMonthItemList());
    }

    @Override
    protected void bindHeaderView(int id, View view, DataMinerGroup dataMinerGroup) {
        // Runs on each header bind, so the grid reflects the current payOrderModel and month flag.
        refreshMonthItems();
    }

    @Override
    protected View createHeaderView(int i) {
        // Keeps the inflated header so extractData can tell whether a header exists before it
        // refreshes the grid.
        headerView = View.inflate(getContext(), R.layout.layout_multi_account_bill_list_offline_view_header, null);
        setupHeaderMonthRecyclerView(headerView);
        return headerView;
    }

    @Override
    protected RecyclerViewBaseAdapter<PayOrderModel.XDataBase, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<PayOrderModel.XDataBase, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                // Each outer row is a day, inflated from view_balance_bill_detail_item.
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_balance_bill_detail_item, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, PayOrderModel.XDataBase xDataBase, int position) {
                ((TextView) ViewUtil.findView(holder.itemView, R.id.time)).setText(xDataBase.getMonth() + "-" + xDataBase.getDay());
                ZRecyclerView listView = (ZRecyclerView) ViewUtil.findView(holder.itemView, R.id.list);
                listView.setFocusableInTouchMode(false);
                // A new nested adapter is created for each bind of a day row, so recycled rows
                // never show the previous day's orders.
                detailAdapter = new RecyclerViewBaseAdapter<PayOrderListModel, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_balance_bill_detail, null));
                    }

                    @Override
                    protected void bindData(SimpleViewHolder holder, PayOrderListModel item, int position) {
                        TextView tvUserName = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_user_name);
                        tvUserName.setText(StringUtil.nullToEmpty(item.getPayAccountName()));
                        TextView tvStrictSelection = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_strict_selection);
                        ZImageView imgBillIcon = (ZImageView) ViewUtil.findView(holder.itemView, R.id.img_bill_icon);
                        imgBillIcon.setImageScaleType(ImageView.ScaleType.FIT_XY).setImageUri(item.getIcon());
                        TextView tvBankSettlement = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_bank_settlement);
                        // A billState of 0 shows the bank-settlement label, with the settle amount
                        // placed inside the parentheses.
                        if (item.getBillState() == 0) {
                            tvBankSettlement.setVisibility(View.VISIBLE);
                        } else {
                            tvBankSettlement.setVisibility(View.GONE);
                        }
                        tvBankSettlement.setText("银行结算中（" + item.getSettleAmount().toString() + "）");
                        TextView tvPayMeth = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_pay_meth);
                        tvPayMeth.setText(item.getTransTypeName());
                        TextView tvSubject = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_subject);
                        tvSubject.setText(item.getSubject());
                        TextView tvAvailableBalance = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_available_balance);
                        tvAvailableBalance.setText(item.getCurrentAvailBalanceYuan());
                        TextView tvCashStatusName = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_cash_status_name);
                        // The status label is hidden when the status name is empty or null.
                        tvCashStatusName.setVisibility(StringUtil.isNotEmpty(item.getCashStatusName()) ? View.VISIBLE : View.GONE);
                        tvCashStatusName.setText(item.getCashStatusName());
                        // Status names containing the withdrawal-failure phrase get the red text
                        // and red border. All other names get blue.
                        if (item.getCashStatusName() != null && item.getCashStatusName().contains("提现失败")) {
                            tvCashStatusName.setTextColor(getResources().getColor(R.color.color_ff4354));
                            tvCashStatusName.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_0000_8_stroke_ff4354_1));
                        } else {
                            tvCashStatusName.setTextColor(getResources().getColor(R.color.color_4a94fd));
                            tvCashStatusName.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_0000_8_stroke_4a94fd_1));
                        }
                        TextView tvAmount = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_amount);
                        // A positive amount gets a leading plus: for example, 12.5 is shown as "+"
                        // followed by getAmountYuan. Zero and negative amounts are shown as
                        // returned. Either way, billState 0 overrides the color with yellow.
                        if (item.getAmountYuanDouble() > 0) {
                            tvAmount.setText("+" + item.getAmountYuan());
                            tvAmount.setTextColor(item.getBillState() == 0 ? getResources().getColor(R.color.color_yellow): getResources().getColor(R.color.common_10));
                        } else {
                            tvAmount.setText(item.getAmountYuan());
                            tvAmount.setTextColor(item.getBillState() == 0 ? getResources().getColor(R.color.color_yellow): getResources().getColor(R.color.color_gray_d2));
                        }
                        TextView tvTiem = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_tiem);
                        tvTiem.setText(item.getFmtCreateTime());
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the detail screen for this order's sn and payMeth, passing
                                // false as the builder's boolean argument.
                                OfflineBillListView.this.getContext().startActivity(NewBillDetailsActivity.buildIntentWithPayMethod(OfflineBillListView.this.getContext(), item.getPayOrderSn(),false,item.getPayMeth()));
                            }
                        });
                        // Only an orderFlag of exactly "2" shows the strict-selection tag. A null
                        // flag hides it.
                        if ("2".equals(item.getOrderFlag())) {
                            tvStrictSelection.setVisibility(View.VISIBLE);

                        } else {
                            tvStrictSelection.setVisibility(View.GONE);
                        }
                    }
                };
                listView.setAdapter(detailAdapter);
                // Sets up the nested list before the data is set, with 0 as the spacing argument.
                RecyclerViewUtil.setupVerticalList(listView, 0);
                detailAdapter.setDataAndNotify(xDataBase.getList());
            }
        };
    }

    @Override
    protected int getHeaderCount() {
        // Exactly one header, which matches createHeaderView ignoring its index argument.
        return 1;
    }

    public OfflineBillListView(Context context) {
        this(context, null);
    }

    public OfflineBillListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // There is no paging. Together with hasMoreData returning false, a single request loads the
        // whole time range.
        setCanLoadMore(false);
        // The default start and end are both derived from the same current time through
        // DateTimeUtils, in the yyyy-MM-dd HH:mm:ss format that the request sends.
        timeStart = DateTimeUtils.formatRangeStart(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        timeEnd = DateTimeUtils.formatRangeEnd(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        setListColor(0);
    }

    /**
     * No header miner and no next page are used. Only createListDataMiner fetches data.
     */
    @Override
    protected DataMiner createHeaderDataMiner(int id, DataMiner.DataMinerObserver observer) {
        return null;
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    @Override
    protected DataMiner createListDataMiner(DataMiner dataMiner, DataMiner.DataMinerObserver observer) {
        // Reads the filters at request time, so setter changes made since the last load apply
        // here. transTypes is put even when null.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("transTypes", transTypes);
        if (this.offlineBill != null) {
            // The pay method is sent only when setOfflineBill was given a non-null value.
            params.put("payMeth", this.offlineBill);
        }
        params.put("timeStart", timeStart);
        params.put("timeEnd", timeEnd);
        return ZData.getFactory(BillMiners.class).fetchPayOrders(params, observer);
    }

    @Override
    protected boolean hasMoreData(ArrayList<PayOrderModel.XDataBase> XDataEntities) {
        // Always false, so the list never asks for another page after the first load.
        return false;
    }

    @Override
    protected ArrayList<PayOrderModel.XDataBase> extractData(DataMiner dataMiner) {
        // A null entity leaves payOrderModel null, and an empty list is returned.
        BillMiners.PayOrderEntity entity = (BillMiners.PayOrderEntity) dataMiner.getData();
        payOrderModel = entity != null ? entity.getResponseData() : null;
        // 头部与金额回调需在主线程刷新
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                // Any exception from the header refresh or the callback is caught and printed, so
                // it does not propagate out of the main-thread task.
                try {
                    // Before createHeaderView has run there is nothing to refresh. bindHeaderView
                    // applies the data once the header is bound.
                    if (headerView != null) {
                        refreshMonthItems();
                    }
                    if (money != null) {
                        money.onPayOrderLoaded(payOrderModel);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Returns the model's own list when it has items. Otherwise it returns a new empty list,
        // never null.
        if (payOrderModel != null && !ListUtil.isListEmpty(payOrderModel.getData())) {
            return payOrderModel.getData();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Returns the model from the last load, or null before any load or after a response without an
     * entity.
     */
    public PayOrderModel getPayOrderModel() {
        return payOrderModel;
    }

    public void setIsSelectMonth(boolean selectMonth) {
        isSelectMonth = selectMonth;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public void setTransTypes(String transTypes) {
        this.transTypes = transTypes;
    }

    public void setMoney(Money money) {
        this.money = money;
    }

    /**
     * Called on the main thread after every load with the loaded model, which may be null.
     */
    public interface Money {
        void onPayOrderLoaded(PayOrderModel payOrderModel);
    }
}
