/*
 * Shows a paged, pull-to-refresh list of credit bills that are not yet billed, filtered by bill
 * state, time range, time type and user name. The setters only store filters, and both request
 * methods read them when they build a request, so a caller sets the filters before a refresh. Each
 * request asks for 10 rows. extractData keeps the server's more-pages flag, which hasMoreData then
 * returns. Each row shows amounts and dates, opens a detail screen or a statement screen, and has
 * a tip icon that explains positive and negative amounts.
 */
package com.pririvel.seller.view.paymentdaysmanagement;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.NotBillDetailActivity;
import com.pririvel.seller.activity.StatementOfAccountActivity;
import com.pririvel.seller.model.CreditPayPageListModel;
import com.pririvel.seller.service.PayMentMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import java.util.ArrayList;

/**
 * 描述：未出账
 */
public class NotBillListView extends PTRListDataView<CreditPayPageListModel.DataBean> {

    /**
     * Page number of the last request. Refresh resets it to 1 and each load-more sets it to the
     * page after the rows shown, with 10 rows per page.
     */
    private int pageIndex = 1;
    /**
     * Holds the flag from the last response and is read by hasMoreData. It stays false until the
     * first response arrives.
     */
    private boolean hasMore = false;
    /**
     * Sent with every request. It is 0 until setBillState is called.
     */
    private int billState;
    /**
     * Sent as they are with every request. They are null until their setters run.
     */
    private String startTime,endTime,userName;
    /**
     * Sent with every request. It is 0 until setTimeType is called.
     */
    private int timeType;

    public NotBillListView(Context context) {
        this(context, null);
    }

    public NotBillListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Makes the list background transparent, so the parent's background shows behind the rows.
        setListColor(Color.TRANSPARENT);
    }

    @Override
    protected RecyclerViewBaseAdapter<CreditPayPageListModel.DataBean, ?> createAdapter() {
        // Uses one row layout, so no view-type override is needed.
        return new RecyclerViewBaseAdapter<CreditPayPageListModel.DataBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                // Inflates with no parent, so the row's root layout params are not resolved
                // against the RecyclerView.
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_not_bill_list,
                        null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final CreditPayPageListModel.DataBean bean, int position) {
                TextView tvforshort_name = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_forshort_name);
                TextView tv_statement_of_account = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_statement_of_account);
                TextView tv_total_money_title = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_total_money_title);
                ImageView iv_total_money_tip = (ImageView) ViewUtil.findView(holder.itemView, R.id.iv_total_money_tip);
                TextView tvtotal_money = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_total_money);
                TextView tvsurplus_avail_money = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_surplus_avail_money);
                TextView tvout_bill_time = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_out_bill_time);
                TextView tvbill_detail = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_bill_detail);


                tvforshort_name.setText("用户名:" + bean.getUserName());
                tvtotal_money.setText(bean.getRepamentAmount_fmt());
                tvsurplus_avail_money.setText("剩余可用金额:" + bean.getAvablesAmount_fmt());
                tvout_bill_time.setText("出账时间:" + bean.getBillsOutDay());
                // The title is fixed text, and the amount it labels comes from
                // getRepamentAmount_fmt.
                tv_total_money_title.setText("应收金额:");


                tvbill_detail.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole bean is handed to the detail screen's intent factory, not only
                        // an id.
                        getContext().startActivity(NotBillDetailActivity.createIntent(getContext(), bean));
                    }
                });

                tv_statement_of_account.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The statement screen receives only the contract number and the period of
                        // this row.
                        getContext().startActivity(StatementOfAccountActivity.newIntent(getContext(), bean.getContractNo(), bean.getPeriod()));
                    }
                });

                iv_total_money_tip.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog has its left button hidden and shows a fixed explanation: a
                        // positive amount is owed by the user to the merchant, and a negative
                        // amount is a refund the merchant owes the user.
                        ZTipDialog.create(getContext()).hideLeftButton().setContent("金额为正数：代表用户需要向商户还款" +
                                "\n金额为负数：代表商户需要向用户退款").show();
                    }
                });
            }
        };
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver callback) {
        // A refresh always starts again from page 1, whatever was loaded before, so rows from a
        // previous filter set are not paged past.
        pageIndex = 1;
        return ZData.getFactory(PayMentMiners.class).getCreditPayPageList(pageIndex, 10, billState,startTime,endTime,timeType,userName, callback);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver callback) {
        // Derived from the rows shown so the call asks for the page after the last one loaded, e.g.
        // page 1 then 2, and again for a failed one.
        pageIndex = getData().size() / 10 + 1;
        return ZData.getFactory(PayMentMiners.class).getCreditPayPageList(pageIndex, 10, billState,startTime,endTime,timeType,userName, callback);
    }

    @Override
    protected ArrayList<CreditPayPageListModel.DataBean> extractData(DataMiner dataMiner) {
        // The cast assumes getCreditPayPageList delivers a CreditPayPageListEntity. Any other data
        // type throws ClassCastException here.
        PayMentMiners.CreditPayPageListEntity entity = (PayMentMiners.CreditPayPageListEntity) dataMiner.getData();
        ArrayList<CreditPayPageListModel.DataBean> list = entity.getResponseData().getData();
        // The flag comes from the response entity rather than from the size of the page. A full
        // page of 10 rows still stops paging if the entity says there are no more.
        hasMore = entity.hasMore();
        return list;
    }

    @Override
    protected boolean hasMoreData(ArrayList<CreditPayPageListModel.DataBean> list) {
        // Ignores list and returns the flag that extractData stored for the same response.
        return hasMore;
    }

    /**
     * Takes effect on the next request. Calling it does not reload the list.
     */
    public void setBillState(int billState) {
        this.billState = billState;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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
