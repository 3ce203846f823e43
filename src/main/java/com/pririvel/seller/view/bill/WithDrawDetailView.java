/*
 * Shows one day's cash withdrawal records as a list of bill item rows grouped under sticky
 * per-record headers. Each load calls BillMiners.getWithDrawDetail with the date field formatted
 * by DATE_FORMAT, both from onCreateDataMiner and from pull-to-refresh (tagged action 2).
 * onBindData toggles the empty hint and passes the records to CashDetailAdapter, which flattens
 * them into item rows and maps each position back to its record to bind the headers. No header row
 * is added to the adapter, so getHeaderId, getFooterId and bindHeaderViewHolder use positions with
 * no offset. setDate must run before loading, because the request reads date.
 */
package com.pririvel.seller.view.bill;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pririvel.seller.R;
import com.pririvel.seller.model.BillItemModel;
import com.pririvel.seller.model.WithDrawModel;
import com.pririvel.seller.service.BillMiners;
import com.pririvel.seller.view.headerFooterutil.StickyRecyclerAdapter;
import com.pririvel.seller.view.headerFooterutil.StickyRecyclerDecoration;
import com.pririvel.seller.view.headerFooterutil.StickyRecyclerTouchListener;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 现金提现记录
 */

public class WithDrawDetailView extends SimpleDataView<List<WithDrawModel>> implements BillView.OnDateChangeListener,Page {
    RecyclerView     recyclerView;
    SmartRefreshLayout refreshLayout;
    private TextView emptyHintView;
    private CashDetailAdapter adapter;
    // 日期
    private Date   date;

    /**
     * Instantiates a new withdraw detail view.
     *
     * @param context the context
     */
    public WithDrawDetailView(Context context) {
        super(context);
    }

    /**
     * Instantiates a new withdraw detail view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public WithDrawDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the request from the date field only, so it reflects whatever setDate stored last. No
     * action or loading dialog is set here.
     */
    @Override
    protected DataMiner onCreateDataMiner(DataMiner.DataMinerObserver o) {
        return ZData.getFactory(BillMiners.class)
                    .getWithDrawDetail(DateTimeUtils.format(date, DateTimeUtils.DATE_FORMAT), o);

    }

    @Override
    protected View onCreateContentView(Context context) {

        View contentView = LayoutInflater.from(context)
                                         .inflate(R.layout.view_money_detail, null);
        initViews(contentView);
        return contentView;
    }

    /**
     * Wires the list, the sticky decoration and its touch listener to one adapter. The decoration
     * and the touch listener both depend on the adapter's header and footer ids.
     */
    private void initViews(View contentView) {
        recyclerView = contentView.findViewById(R.id.rv_money_list);
        refreshLayout = contentView.findViewById(R.id.refreshLayout);
        emptyHintView =  contentView.findViewById(R.id.tv_empty_hint);


        adapter = new CashDetailAdapter(getContext());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        final StickyRecyclerDecoration decoration = new StickyRecyclerDecoration(adapter);
        recyclerView.addItemDecoration(decoration);
        final StickyRecyclerTouchListener touchListener =
                new StickyRecyclerTouchListener(recyclerView, decoration);
        recyclerView.addOnItemTouchListener(touchListener);
        // Clears the decoration's header and footer caches on each full data change, so group
        // views are built again for the new records.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                decoration.clearHeaderCache();
                decoration.clearFooterCache();
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.b(false);
        // Pull-to-refresh hides the empty hint and sends the request again with action 2. This
        // view is the observer, so the result comes back in onDataSuccess or onDataError.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                emptyHintView.setVisibility(GONE);
                ZData.getFactory(BillMiners.class)
                     .getWithDrawDetail(DateTimeUtils.format(date, DateTimeUtils.DATE_FORMAT), WithDrawDetailView.this)
                     .setAction(2)
                     .execute();
            }
        });

    }

    /**
     * The hint tracks whether the record list is empty. The list goes to the adapter in both
     * cases.
     */
    @Override
    protected void onBindData(View v, List<WithDrawModel> withDrawModels) {
        if (ListUtil.isListEmpty(withDrawModels)) {
            emptyHintView.setVisibility(VISIBLE);
        } else {
            emptyHintView.setVisibility(GONE);
        }
        adapter.setList(withDrawModels);
    }

    /**
     * Only results tagged action 1 or action 2 reach SimpleDataView. After a refresh, b() is
     * posted to the main thread only when currentData is non-null.
     */
    @Override
    public void onDataSuccess(DataMiner loader) {
        int action = loader.getAction();
        if(action == 2 || action == 1){
            super.onDataSuccess(loader);
            if(action == 2){
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (WithDrawDetailView.this.currentData != null) {
                            refreshLayout.b();
                        }
                    }
                });
            }
        }

    }

    /**
     * Actions 1 and 2 go to SimpleDataView, and a refresh also posts b(). Action 3 posts c() and
     * returns true without calling super. Any other action returns false.
     */
    @Override
    public boolean onDataError(DataMiner loader, DataMiner.DataMinerError error) {
        int action = loader.getAction();
        if(1 == action || 2 == action){
            if (2 == action) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.b();
                    }
                });
            }
            return super.onDataError(loader, error);

        }else if (3 == action) {
            TaskUtil.postMain(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.c();
                }
            });
            return true;
        } else {
            return false;
        }

    }

    /**
     * Reloads through refresh(); setDate has to have stored the new date first, because the
     * request reads that field.
     */
    public void onDateChanged() {
        refresh();
    }

    @Override
    public void setDate(Date dateTime) {
        this.date = dateTime;
    }

    /**
     * Only delegates to SimpleDataView.refresh().
     */
    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    public Date getDate() {
        return date;
    }

    /**
     * The Page callbacks are empty, so showing or hiding the page does not trigger a load.
     */
    @Override
    public void onPageInit() {

    }

    @Override
    public void onPageShow() {

    }

    @Override
    public void onPageHide() {

    }

    /**
     * Holds the per-record sticky header, which shows the record's add time and its formatted
     * amount.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView addTimeView;
        TextView amountView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            addTimeView = itemView.findViewById(R.id.lg_add_time);
            amountView = itemView.findViewById(R.id.tv_amount);
        }
    }

    /**
     * Wraps the inflated footer layout; bindFooterViewHolder fills nothing in it.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds one bill item row: time, type, description and the three amount fields.
     */
    static class ItemViewHolder extends SimpleViewHolder {
        TextView addTimeView;
        TextView typeView;
        TextView descView;
        TextView avAmountView;
        TextView acAmountView;
        TextView freezeAmountView;

        /**
         * Instantiates a new Item view holder.
         *
         * @param itemView the item view
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            addTimeView = itemView.findViewById(R.id.tv_lg_add_time);
            typeView = itemView.findViewById(R.id.tv_lg_type);
            descView = itemView.findViewById(R.id.tv_lg_desc);
            avAmountView = itemView.findViewById(R.id.tv_lg_av_amount);
            acAmountView = itemView.findViewById(R.id.tv_lg_ac_amount);
            freezeAmountView = itemView.findViewById(R.id.tv_lg_freeze_amount);
        }
    }


    /**
     * Keeps the record list so rows can be mapped back to records, while the base adapter holds
     * the flattened bill items as its data rows.
     */
    public class CashDetailAdapter extends RecyclerViewBaseAdapter implements StickyRecyclerAdapter {
        private List<WithDrawModel> items;

        private Context context;

        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHeaderViewHolder((HeaderViewHolder) holder, position);
        }

        @Override
        protected void bindData(SimpleViewHolder holder, Object item, int position) {
            bindItemViewHolder((ItemViewHolder) holder, (BillItemModel) item, position);
        }

        @Override
        public void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindFooterViewHolder((FooterViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            return createHeaderViewHolder(parent);
        }

        @Override
        public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent) {
            return createFooterViewHolder(parent);
        }

        /**
         * The records have to be stored before buildBillItems runs, because it reads them.
         * recordIndexOf and findWithDrawByPosition search the same list later.
         */
        public void setList(List<WithDrawModel> list) {
            this.items = list;
            setDataAndNotify(buildBillItems());
        }

        public CashDetailAdapter(Context context) {
            this.context = context;
        }

        /**
         * Copies each record's time onto every one of its items, which changes the item models
         * themselves. getHeaderId and getFooterId group rows by the record they came from. Records and
         * their item lists must not be null. Example: two records with 1 and 2 items give 3 rows,
         * and the last 2 carry the second record's time.
         */
        private ArrayList<BillItemModel> buildBillItems() {
            ArrayList<BillItemModel> list = new ArrayList<>();
            for (WithDrawModel withDrawModel : items) {
                List<BillItemModel> billItemModels= withDrawModel.getList();
                for (BillItemModel model : billItemModels) {
                    model.setTime(withDrawModel.getTime());
                    list.add(model);
                }
            }
            return list;
        }

        /**
         * Compares the row's item with every item of every record in order. Returns the first
         * record holding an equal item, or null if none matches.
         */
        public WithDrawModel findWithDrawByPosition(int position) {
            BillItemModel item = (BillItemModel) getItem(position);
            for(int i=0;i<items.size();i++){
                WithDrawModel withDrawModel = items.get(i);
                List<BillItemModel> billItemModels= withDrawModel.getList();
                for (BillItemModel model : billItemModels) {
                    if(item.equals(model)){
                        return withDrawModel;
                    }
                }
            }
            return null;
        }

        protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View skuView = LayoutInflater.from(getContext())
                                          .inflate(R.layout.view_money_detail_item, parent, false);
            return new ItemViewHolder(skuView);
        }

        /**
         * The balance and frozen amounts are formatted through string resources, while the
         * available amount, time, description and type are shown as raw strings.
         */
        protected void bindItemViewHolder(ItemViewHolder itemViewHolder, BillItemModel item, int position) {
            itemViewHolder.acAmountView.setText(String.format(getResources().getString(R.string.money_detail_balance_hint),item.getLg_ac_amount()));
            itemViewHolder.freezeAmountView.setText(String.format(getResources().getString(R.string.money_detail_frozen_hint),item.getLg_freeze_amount()));
            itemViewHolder.addTimeView.setText(item.getLg_add_time());
            itemViewHolder.avAmountView.setText(item.getLg_av_amount());
            itemViewHolder.descView.setText(item.getLg_desc());
            itemViewHolder.typeView.setText(item.getLg_type());

        }

        @Override
        public long getHeaderId(int position) {
            // The header id is the index of the record the item came from, so each record gets
            // its own header.
            return recordIndexOf(position);
        }

        /**
         * Subtracts each record's item count from position until the result goes negative; the
         * record where that happens holds the row. Example: counts 1 and 2 with position 2 give
         * 2-1=1, then 1-2=-1, so record 1. A position at or past the total item count returns -1.
         */
        private int recordIndexOf(int position) {
            for (int i = 0; i < items.size(); i++) {
                position -= items.get(i).getList().size();
                if (position < 0) {
                    return i;
                }
            }
            return -1;
        }

        public FooterViewHolder createFooterViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(R.layout.footer_fulfilled_view, parent, false);
            return new FooterViewHolder(view);
        }

        /**
         * Uses the same record index as getHeaderId, so a record's footer lines up with its
         * header.
         */
        @Override
        public long getFooterId(int position) {
            return recordIndexOf(position);
        }

        public HeaderViewHolder createHeaderViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_cash_detail_item_header, parent, false);
            return new HeaderViewHolder(view);
        }

        /**
         * Uses the raw position with no offset, which matches recordIndexOf because this list has
         * no header row.
         */
        public void bindHeaderViewHolder(HeaderViewHolder headerViewHolder, int position) {
            WithDrawModel withDrawModel = findWithDrawByPosition(position);
            headerViewHolder.addTimeView.setText(withDrawModel.getLg_add_time());
            headerViewHolder.amountView.setText(String.format(getResources().getString(R.string.cash_detail_hint),withDrawModel.getAmount()));
        }

        /**
         * Nothing is bound, so each footer shows its inflated layout as it is.
         */
        public void bindFooterViewHolder(FooterViewHolder footerViewHolder, int position) {

        }
    }
}
