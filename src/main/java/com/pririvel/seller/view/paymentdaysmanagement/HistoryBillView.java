/*
 * Shows a paged, pull-to-refresh list of history bills from PayMentMiners.getBillPageList, ten per
 * request, using filter fields that callers set before refreshing. The date range defaults to the
 * current month until a setter replaces it. Refresh and load-more build the same request and
 * differ only in the page number; extractData stores the response's has-more flag for hasMoreData.
 * Each row shows the bill's amounts, overdue days and period, and links to the detail, statement,
 * operation log and a tip.
 */
package com.pririvel.seller.view.paymentdaysmanagement;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.HistoryBillDetailActivity;
import com.pririvel.seller.activity.OperationLogActivity;
import com.pririvel.seller.activity.StatementOfAccountActivity;
import com.pririvel.seller.model.BillPageModel;
import com.pririvel.seller.service.PayMentMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import java.util.ArrayList;

public class HistoryBillView extends PTRListDataView<BillPageModel.DataBean> {
    /**
     * Page of the last request: 1 after a refresh, and derived from the row count on load-more.
     */
    private int page = 1;
    /**
     * Has-more flag saved by the latest extractData call.
     */
    private boolean hasMore = false;
    /**
     * Filter fields are read each time a request is built, so changing one has no effect until the
     * next refresh or load-more.
     */
    private int billState;
    private String overdueState;
    private String billingStatus;
    private String startTime;
    private String endTime;
    private int timeType;
    private String userName;

    public HistoryBillView(Context context) {
        this(context, null);
    }

    public HistoryBillView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setListColor(0);
        // Sets the start and end of the month containing the current system time, formatted as
        // yyyy-MM-dd HH:mm:ss. The first load covers this month unless setStartTime or setEndTime
        // runs before it.
        startTime = DateTimeUtils.formatStartOfMonth(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        endTime = DateTimeUtils.formatEndOfMonth(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    @Override
    protected RecyclerViewBaseAdapter<BillPageModel.DataBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<BillPageModel.DataBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                // Uses one row layout for all items, so no view type is needed.
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_to_be_paid_payment, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final BillPageModel.DataBean item, int position) {
                TextView tvNickname = ViewUtil.findView(holder.itemView, R.id.tv_forshort_name);
                TextView tvPreferentialAmount = ViewUtil.findView(holder.itemView, R.id.tv_preferential_amount);
                TextView tvStatementOfAmount = ViewUtil.findView(holder.itemView, R.id.tv_statement_of_account);
                TextView tvOverdueDays = ViewUtil.findView(holder.itemView, R.id.tv_overdue_days); // 逾期天数
                TextView tvTotalMoney = ViewUtil.findView(holder.itemView, R.id.tv_total_money);
                TextView tvTotalMoneyTitle = ViewUtil.findView(holder.itemView, R.id.tv_total_money_title);
                TextView tvLastRepaymentTime = ViewUtil.findView(holder.itemView, R.id.tv_last_repayment_time); // 最后还款日
                TextView tvBillDetail = ViewUtil.findView(holder.itemView, R.id.tv_bill_detail); // 账单详情
                ImageView ivTotalMoneyTip = ViewUtil.findView(holder.itemView, R.id.iv_total_money_tip);

                // The span starts at index 2, after the two-character label, so it colors the
                // space and the day count and stops before the last character. For example, 5 days
                // gives a five-character string and the span [2, 4).
                SpannableString ssOverdueDays = new SpannableString("逾期 " + item.getDuePastDayNum() + "天");
                ssOverdueDays.setSpan(new ForegroundColorSpan(Color.parseColor("#EE7781")), 2, ssOverdueDays.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvNickname.setText("用户名:" + item.getUserName());
                tvOverdueDays.setText(ssOverdueDays);
                // Prefixes the paid amount with the currency sign as the value is returned,
                // without reformatting it.
                tvTotalMoney.setText("¥"+item.getRealPayAmount());
                tvTotalMoneyTitle.setText("已还金额");
                tvLastRepaymentTime.setText("最后还款日: " + item.getRepaymentTime());
                tvPreferentialAmount.setText("优惠金额 ¥" + item.getDiscountAmount());

                // Listeners are set on every bind so they capture the item now in the row, not one
                // from an earlier bind of a recycled holder.
                tvBillDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HistoryBillView.this.getContext().startActivity(HistoryBillDetailActivity.createIntent(HistoryBillView.this.getContext(), item));
                    }
                });

                tvStatementOfAmount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The statement screen gets the contract number and the period string
                        // unparsed.
                        HistoryBillView.this.getContext().startActivity(StatementOfAccountActivity.newIntent(HistoryBillView.this.getContext(), item.getContractNo(), item.getPeriod()));
                    }
                });

                TextView tvPeriods = ViewUtil.findView(holder.itemView, R.id.tv_periods);
                TextView tvOperationLog = ViewUtil.findView(holder.itemView, R.id.tv_operation_log);

                tvOperationLog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The period is passed as an int. If it fails to parse, including when it
                        // is null or empty, -1 is sent instead; for example, "3" gives 3 and ""
                        // gives -1.
                        int period = -1;
                        try {
                            period = Integer.parseInt(item.getPeriod());
                        } catch (Exception e) {
                        }
                        HistoryBillView.this.getContext().startActivity(OperationLogActivity.createIntentWithPeriod(HistoryBillView.this.getContext(), item.getContractNo(), period));
                    }
                });

                tvPeriods.setText("期数 " + item.getPeriod());

                ivTotalMoneyTip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens a tip dialog with the left button hidden and fixed text about the
                        // sign of the amount.
                        ZTipDialog.create(HistoryBillView.this.getContext())
                                .hideLeftButton()
                                .setContent("金额为正数：代表用户需要向商户还款\n金额为负数：代表商户需要向用户退款")

                                .show();
                    }
                });
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver listener) {
        // Derived from the rows shown so the next page is fetched, or again a failed one. The
        // filters must match the refresh call so pages line up.
        page = getData().size() / 10 + 1;
        // For example, 30 rows shown gives 30 / 10 + 1 = 4. The size argument 10 must equal the
        // divisor for the derived page to match the rows.
        return ZData.getFactory(PayMentMiners.class).getBillPageList(page, 10, billState, overdueState, billingStatus,
                startTime, endTime, timeType, userName, listener);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver listener) {
        // A refresh restarts at page 1 with the same filters as load-more.
        page = 1;
        return ZData.getFactory(PayMentMiners.class).getBillPageList(page, 10, billState, overdueState, billingStatus,
                startTime, endTime, timeType, userName, listener);
    }

    /**
     * Returns the flag from the latest extractData call and ignores the list passed in.
     */
    @Override
    protected boolean hasMoreData(ArrayList<BillPageModel.DataBean> list) {
        return hasMore;
    }

    @Override
    protected ArrayList<BillPageModel.DataBean> extractData(DataMiner dataMiner) {
        // Casts the miner's data to the bill page entity, takes its rows and saves its has-more
        // flag as a side effect.
        PayMentMiners.BillPageEntity entity = (PayMentMiners.BillPageEntity) dataMiner.getData();
        BillPageModel billPageModel = entity.getResponseData();
        ArrayList<BillPageModel.DataBean> dataBeen = billPageModel.getData();
        hasMore = entity.hasMore();
        return dataBeen;
    }

    /**
     * Setters only store values; the list isn't reloaded until a refresh runs.
     */
    public void setBillState(int billState) {
        this.billState = billState;
    }

    public void setBillingStatus(String billingStatus) {
        this.billingStatus = billingStatus;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setOverdueState(String overdueState) {
        this.overdueState = overdueState;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
