/*
 * Shows capital log entries as one flat list, with a sticky header per day that shows the date and
 * that day's income and expense totals. extractData flattens the response's day groups into single
 * entries and copies each group's time, income and expense onto its entries. The adapter then
 * reports a header id derived from that time, and the sticky decoration uses it to draw headers.
 * Paging works as in a plain list: page 1 on refresh, then page + 1 on each load-more, and page
 * advances only when a load-more response is parsed. An optional external observer hears about
 * every parsed response.
 */
package com.pririvel.seller.view.bill;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.NewBillItemModel;
import com.pririvel.seller.model.NewBillModel;
import com.pririvel.seller.service.BillMiners;
import com.pririvel.seller.view.headerFooterutil.StickyRecyclerAdapter;
import com.pririvel.seller.view.headerFooterutil.StickyRecyclerDecoration;
import com.pririvel.seller.view.headerFooterutil.StickyRecyclerTouchListener;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.MListView;

import java.util.ArrayList;

public class NewBillViewList2 extends PTRListDataView<NewBillItemModel> {

    public NewBillViewList2(Context context) {
        super(context);
    }

    public NewBillViewList2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Filters passed to fetchCapitalLogs; null is sent as null and is read only when a miner is
     * built.
     */
    private String capitalClass = null;
    private String capitalType = null;
    private String createTime = null;
    /**
     * Number of the last page parsed; createDataMiner resets it to 1.
     */
    private int page = 1;
    /**
     * The latest next-page miner, compared by identity in extractData to decide whether page
     * advances.
     */
    private DataMiner loadMoreMiner;
    /**
     * Optional extra listener that extractData notifies with every parsed miner, whether it came
     * from a refresh or a load-more.
     */
    private DataMiner.DataMinerObserver observer;

    @Override
    protected RecyclerViewBaseAdapter<NewBillItemModel, ?> createAdapter() {
        NewBillAdapter adapter = new NewBillAdapter();
        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<NewBillItemModel>() {
            @Override
            public void onItemClick(View view, NewBillItemModel item, int position) {

            }
        });
        return adapter;
    }

    @Override
    protected void onRecyclerViewCreated(RecyclerView recyclerView) {
        super.onRecyclerViewCreated(recyclerView);
        // This cast holds only because createAdapter returns NewBillAdapter, which implements
        // StickyRecyclerAdapter.
        final StickyRecyclerAdapter adapter = (StickyRecyclerAdapter) this.adapter;
        // The decoration takes its header and footer ids and views from the adapter. The touch
        // listener is given that decoration so touches on drawn headers can be handled.
        final StickyRecyclerDecoration decoration = new StickyRecyclerDecoration(adapter);
        recyclerView.addItemDecoration(decoration);
        recyclerView.addOnItemTouchListener(new StickyRecyclerTouchListener(recyclerView, decoration));
        // Only the full onChanged callback clears the decoration caches. Range notifications such
        // as inserts leave cached headers in place, because the other observer methods are not
        // overridden.
        this.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                decoration.clearHeaderCache();
                decoration.clearFooterCache();
            }
        });
    }


    @Override
    protected ArrayList<NewBillItemModel> extractData(DataMiner dataMiner) {
        // This assumes the miner came from fetchCapitalLogs, which is expected to yield a
        // NewBillEntity.
        BillMiners.NewBillEntity entity = (BillMiners.NewBillEntity) dataMiner.getData();
        NewBillModel data = entity.getResponseData();
        if (dataMiner == loadMoreMiner) {
            page++;
        }
        // The observer is called before the emptiness check, so it is also told about responses
        // with no entries.
        if (observer != null) observer.onDataSuccess(dataMiner);
        // An empty or null group list yields null rather than an empty list.
        if (ListUtil.isListNotEmpty(data.getData())) {
            ArrayList<NewBillItemModel> list = new ArrayList<>();
            // For example, two day groups holding 3 and 2 entries give a list of 5 entries in
            // group order. The first 3 carry the first group's time, income and expense. The
            // setters change the response's own entry objects.
            for (NewBillModel.DateBeanX item : data.getData()) {
                for (NewBillItemModel item1 : item.getData()) {
                    item1.setTime(item.getTime());
                    item1.setIncome(item.getIncome());
                    item1.setExpend(item.getExpend());
                    list.add(item1);
                }
            }
            return list;
        }
        return null;
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // Refresh always requests page 1 and restarts the count that load-more builds on.
        page = 1;
        return ZData.getFactory(BillMiners.class)
                .fetchCapitalLogs(capitalClass, capitalType, createTime, 10, page, dataMinerObserver)
                .setShowLoading(false);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // page moves on only once this page is parsed, so a failed page is asked for again.
        loadMoreMiner = ZData.getFactory(BillMiners.class)
                .fetchCapitalLogs(capitalClass, capitalType, createTime, 10, page + 1, dataMinerObserver)
                .setShowLoading(false);
        return loadMoreMiner;
    }

    /**
     * Declared as a non-static inner class so bindData and onBindHeaderViewHolder can call the
     * enclosing view's getResources.
     */
    private class NewBillAdapter extends RecyclerViewBaseAdapter<NewBillItemModel, SimpleViewHolder> implements StickyRecyclerAdapter<SimpleViewHolder, SimpleViewHolder> {

        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            // Each row is a single entry; the day layout is used only for the sticky header.
            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_newbill_subitem, null));
        }

        @Override
        protected void bindData(SimpleViewHolder holder, NewBillItemModel item, int position) {
            TextView tv_newbill_title = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_newbill_title);
            tv_newbill_title.setText(item.getCapital_title());

            TextView tv_capital_class = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_capital_class);
            // A capital_class of 1 or 2 gets its own label; every other value, including 0, falls
            // through to the third label.
            if (item.getCapital_class() == 1) {
                tv_capital_class.setText("官网销售");
            } else if (item.getCapital_class() == 2) {
                tv_capital_class.setText("提现充值");
            } else {
                tv_capital_class.setText("示例商城销售");
            }

            TextView tv_newbill_av_amount = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_newbill_av_amount);
            // A negative amount keeps the sign produced by the format. Zero and positive amounts
            // get a leading "+", so an amount of 0 shows as "+" followed by the formatted value.
            if (item.getAmount() < 0) {
                tv_newbill_av_amount.setText(String.format(getResources().getString(R.string.money), item.getAmount()));
            } else
                tv_newbill_av_amount.setText("+" + String.format(getResources().getString(R.string.money), item.getAmount()));
            TextView tv_newbill_dispose = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_newbill_dispose);
            // The label is hidden on every bind so a recycled row does not keep a previous row's
            // label. It is shown only when capital type is "4" and account type is 0.
            tv_newbill_dispose.setVisibility(View.GONE);
            if (StringUtil.isEqual("4", item.getCapital_type())) {
                // capital type 4 with account type 0 is shown as in progress
                if (0 == item.getAccount_type()) {
                    tv_newbill_dispose.setText("处理中");
                    tv_newbill_dispose.setVisibility(View.VISIBLE);
                }
            }
            TextView tv_newbill_time = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_newbill_time);
            tv_newbill_time.setText(item.getCreate_time());
            ZImageView icon_head = (ZImageView) ViewUtil.findView(holder.itemView, R.id.icon_head);
            icon_head.setImageUri(item.getIcon());
        }

        @Override
        public long getFooterId(int position) {
            if (position >= getDataCount()) return -1;
            return DateTimeUtils.parseDate(getItem(position).getTime(), DateTimeUtils.monthDayFormat).getTime();
        }

        @Override
        public SimpleViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            //title布局
            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_newbill_item, null));
        }

        @Override
        public void onBindHeaderViewHolder(SimpleViewHolder holder, int position) {
            TextView time = (TextView) ViewUtil.findView(holder.itemView, R.id.time);
            MListView list = (MListView) ViewUtil.findView(holder.itemView, R.id.list);
            list.setVisibility(View.GONE);
            NewBillItemModel item =  this.getItem(position);
            time.setText(item.getTime());

            TextView tv_bill_income = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_bill_income);
            tv_bill_income.setText(String.format(getResources().getString(R.string.money_detail_income_hint),item.getIncome()));

            TextView tv_bill_expend =(TextView) ViewUtil.findView(holder.itemView, R.id.tv_bill_expend);
            tv_bill_expend.setText(String.format(getResources().getString(R.string.money_detail_pay_hint),item.getExpend()));
        }

        @Override
        public void onBindFooterViewHolder(SimpleViewHolder holder, int position) {

        }

        @Override
        public SimpleViewHolder onCreateFooterViewHolder(ViewGroup parent) {
            //footer布局
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_fulfilled_view, parent, false);
            return new SimpleViewHolder(view);
        }

        @Override
        public long getHeaderId(int position) {
            // Uses the same day-based id as getFooterId, so headers and footers group rows the
            // same way.
            if (position >= getDataCount()) return -1;
            return DateTimeUtils.parseDate(getItem(position).getTime(), DateTimeUtils.monthDayFormat).getTime();
        }
    }

    public void setCapitalClass(String capitalClass) {
        this.capitalClass = capitalClass;
    }

    public void setCapitalType(String capitalType) {
        this.capitalType = capitalType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * createLoadMoreDataMiner requests the page after this value, and createDataMiner overwrites
     * it with 1.
     */
    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Set this before data loads; a response parsed earlier is not passed to an observer set
     * later.
     */
    public void setObserver(DataMiner.DataMinerObserver observer) {
        this.observer = observer;
    }
}
