/*
 * Shows bills for a time window as day groups, each with a nested list of bill entries, using
 * pull-to-refresh without paging. The window defaults to the start and end of the current month in
 * yyyy-MM-dd HH:mm:ss form and is sent with transType and, when non-zero, orderFlag. After each
 * load the whole response model is handed to the registered Money callback on the main thread,
 * while the day groups become the list rows. Clicking an entry opens AlreadyPaymentDetailActivity
 * for that entry.
 */
package com.pririvel.seller.view.paymentdaysmanagement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.AlreadyPaymentDetailActivity;
import com.pririvel.seller.model.BillsInCountingModel;
import com.pririvel.seller.service.PayMentMiners;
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

public class AlreadyCreditPaymentView extends PTRListDataView<BillsInCountingModel.DataBean> {
    private Money money;
    /**
     * Refers only to the child adapter of the most recently bound day row, because each bind
     * replaces it.
     */
    private RecyclerViewBaseAdapter<BillsInCountingModel.DataBean.ListBean, SimpleViewHolder> adapter;
    /**
     * 0 means no filter: the orderFlag key is then left out of the request.
     */
    private int orderFlag;
    private String transType;
    private String startTime;
    private String endTime;
    private BillsInCountingModel billsModel;
    /**
     * Receives the full response model, so the host can use more of it than the day list this view
     * shows.
     */
    public interface Money {
         void onBillsLoaded(BillsInCountingModel billsModel);
    }
    public AlreadyCreditPaymentView(Context context) {
        this(context, null);
    }

    public AlreadyCreditPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Load-more is off, matching createLoadMoreDataMiner returning null, so the list holds
        // only what a single request returns.
        setCanLoadMore(false);
        // Both bounds come from the current time, so they cover the month containing it until
        // setStartTime or setEndTime replace them.
        startTime = DateTimeUtils.formatStartOfMonth(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        endTime = DateTimeUtils.formatEndOfMonth(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    @Override
    protected RecyclerViewBaseAdapter<BillsInCountingModel.DataBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<BillsInCountingModel.DataBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_already_payment_list_item, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, BillsInCountingModel.DataBean item, int position) {
                TextView tv_time = ViewUtil.findView(holder.itemView, R.id.time);
                ZRecyclerView recyclerView = ViewUtil.findView(holder.itemView, R.id.list);
                tv_time.setText(item.getMonth() + "-" + item.getDay());
                recyclerView.setFocusableInTouchMode(false);
                adapter = new RecyclerViewBaseAdapter<BillsInCountingModel.DataBean.ListBean, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_newest_bill_detail, null));
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void bindData(SimpleViewHolder holder, BillsInCountingModel.DataBean.ListBean item, int position) {
                        TextView tv_strictSelection = ViewUtil.findView(holder.itemView, R.id.tv_strict_selection);
                        ZImageView img_bill_icon = ViewUtil.findView(holder.itemView, R.id.img_bill_icon);
                        img_bill_icon.setImageUri(item.getIcon());
                        TextView tv_user_name = ViewUtil.findView(holder.itemView, R.id.tv_user_name);
                        // The short name is appended in parentheses only when it is non-empty.
                        tv_user_name.setText(item.getUserName() + (StringUtil.isNotEmpty(item.getShortName()) ? "(" + item.getShortName() + ")" : ""));
                        TextView tv_pay_meth = ViewUtil.findView(holder.itemView, R.id.tv_pay_meth);
                        tv_pay_meth.setText(item.getTransType_cn());
                        TextView tv_subject = ViewUtil.findView(holder.itemView, R.id.tv_subject);
                        tv_subject.setText(item.getSubject());
                        TextView tv_available_balance = ViewUtil.findView(holder.itemView, R.id.tv_available_balance);
                        tv_available_balance.setText(item.getCurrentAvailBalance());
                        TextView tv_amount = ViewUtil.findView(holder.itemView, R.id.tv_amount);
                        // Positive amounts get a + prefix and the common_10 color; zero and
                        // negative amounts keep the formatted text as is and turn gray.
                        if (item.getAmountYuanDouble() > 0) {
                            tv_amount.setText("+" + item.getAmount_fmt());
                            tv_amount.setTextColor(getResources().getColor(R.color.common_10));
                        } else {
                            tv_amount.setText(item.getAmount_fmt());
                            tv_amount.setTextColor(getResources().getColor(R.color.color_gray_d2));
                        }
                        TextView tv_time = ViewUtil.findView(holder.itemView, R.id.tv_tiem);
                        tv_time.setText(item.getCreateTime());

                        // The listener captures this entry, so a click opens the detail screen for
                        // the row that was tapped.
                        holder.itemView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getContext().startActivity(AlreadyPaymentDetailActivity.createIntent(getContext(), item));
                            }
                        });
                        // The tag shows only when orderFlag is the string 2; null or any other
                        // value hides it, which also resets a recycled holder.
                        if ("2".equals(item.getOrderFlag())) {
                            tv_strictSelection.setVisibility(View.VISIBLE);
                        } else {
                            tv_strictSelection.setVisibility(View.GONE);
                        }

                    }
                };
                recyclerView.setAdapter(adapter);
                RecyclerViewUtil.setupVerticalList(recyclerView, getResources().getColor(R.color.color_gray_d1));
                adapter.setDataAndNotify(item.getList());
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    /**
     * Reads the filter fields each time it runs, so setter changes apply on the next refresh;
     * transType is put even when null.
     */
    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("transType", transType);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        if (orderFlag != 0) {
            map.put("orderFlag", orderFlag);
        }
        return ZData.getFactory(PayMentMiners.class).getBillsInCounting(map, observer);
    }

    @Override
    protected ArrayList<BillsInCountingModel.DataBean> extractData(DataMiner dataMiner) {
        // Kept in a field so the posted Runnable, which runs later on the main thread, can pass
        // the same model on.
        billsModel = ((PayMentMiners.BillsInCountingEntity) dataMiner.getData()).getResponseData();
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception from the callback, including the one raised when setMoney was
                    // never called, is caught and printed instead of propagating on the main
                    // thread.
                    money.onBillsLoaded(billsModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        return billsModel.getData();
    }
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }


    public void setMoney(Money money) {
        this.money = money;
    }

    /**
     * None of the setters reloads the list; new values are read by the next createDataMiner call.
     */
    public void setOrderFlag(int orderFlag) {
        this.orderFlag = orderFlag;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

}
