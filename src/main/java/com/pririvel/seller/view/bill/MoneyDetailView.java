/*
 * Shows one month's money movements as a list grouped by date, with sticky group headers, fed by a
 * paged bill query. The outer view loads a MoneyDetailModel for the selected date, fills a summary
 * header with income and expenditure, and hands the model to MoneyDetailAdapter. The adapter
 * flattens the groups into one item list and looks up each row's group when binding a sticky
 * header. A pull-down refresh restarts from an empty cursor, while loading more passes lastTime,
 * the time of the last group received, and appends the result. Each request carries an action
 * number, and onDataSuccess and onDataError branch on it.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pririvel.seller.R;
import com.pririvel.seller.model.BillItemModel;
import com.pririvel.seller.model.MoneyDetailModel;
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
 * Implements the date-change contract and Page, so a host can set the date and have the list
 * reload whenever the page is shown.
 */
public class MoneyDetailView extends SimpleDataView<MoneyDetailModel> implements BillView.OnDateChangeListener, Page
{
    /**
     * Holds the views of a sticky group header: the group's date, income and expenditure.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder
    {
        TextView dateView;
        TextView incomeView;
        TextView expenditureView;

        public HeaderViewHolder(View itemView)
        {
            super(itemView);

            dateView = itemView.findViewById(R.id.lg_add_time);
            incomeView = itemView.findViewById(R.id.tv_income);
            expenditureView = itemView.findViewById(R.id.tv_expenditure);
        }
    }

    /**
     * Holds the views of one movement row, filled by bindItem.
     */
    static class ItemViewHolder extends SimpleViewHolder
    {
        TextView timeView;
        TextView typeView;
        TextView descView;
        TextView avAmountView;
        TextView acAmountView;
        TextView freezeAmountView;

        public ItemViewHolder(View itemView)
        {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_lg_add_time);
            typeView = itemView.findViewById(R.id.tv_lg_type);
            descView = itemView.findViewById(R.id.tv_lg_desc);
            avAmountView = itemView.findViewById(R.id.tv_lg_av_amount);
            acAmountView = itemView.findViewById(R.id.tv_lg_ac_amount);
            freezeAmountView = itemView.findViewById(R.id.tv_lg_freeze_amount);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder
    {

        public FooterViewHolder(View itemView)
        {
            super(itemView);
        }
    }

    /**
     * Keeps the grouped model next to the flat item list of its base adapter. Header lookups
     * search the model's groups for a row's item, so both must stay in step.
     */
    public class MoneyDetailAdapter extends RecyclerViewBaseAdapter implements StickyRecyclerAdapter
    {
        private Context context;
        private MoneyDetailModel model;

        /**
         * Replaces the model and rebuilds the whole item list from it. The model's list must be
         * non-null, since getItems iterates it directly.
         */
        public void setModel(MoneyDetailModel model)
        {
            this.model = model;
            setDataAndNotify(getItems());
        }

        public MoneyDetailAdapter(Context context)
        {
            this.context = context;
        }

        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int viewType)
        {
            return createItemViewHolder(viewGroup, viewType);
        }

        @Override
        protected void bindData(SimpleViewHolder holder, Object item, int position)
        {
            bindItem((MoneyDetailView.ItemViewHolder)holder, (BillItemModel)item, position);
        }

        /**
         * Flattens the groups in order and writes each group's time onto its items, so a header id
         * can later be derived from a single item. For example, groups A (2 items) and B (1 item)
         * give [A1, A2, B1], with A1 and A2 carrying A's time.
         */
        private ArrayList<BillItemModel> getItems()
        {
            ArrayList<BillItemModel> items = new ArrayList<>();
            for (MoneyDetailModel.ListBeanX listBeanX : model.getList())
            {
                for (BillItemModel billItemModel : listBeanX.getList())
                {
                    // The time is set on the model's own item objects, which are the same
                    // references added to the list, so getGroupForPosition's equals search sees
                    // the same items.
                    billItemModel.setTime(listBeanX.getTime());
                    items.add(billItemModel);
                }
            }
            return items;
        }

        /**
         * Finds the group holding the item at position by a linear scan with equals, costing up to
         * the total item count per call. Returns null when no group holds that item.
         */
        public MoneyDetailModel.ListBeanX getGroupForPosition(int position)
        {
            BillItemModel billItemModel = (BillItemModel)getItem(position);
            for (MoneyDetailModel.ListBeanX listBeanX : model.getList())
            {
                for (BillItemModel model : listBeanX.getList())
                {
                    if (billItemModel.equals(model))
                    {
                        return listBeanX;
                    }
                }
            }
            return null;
        }

        protected MoneyDetailView.ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType)
        {
            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // params; the RecyclerView attaches it later.
            View view = LayoutInflater.from(MoneyDetailView.this.getContext()).inflate(R.layout.view_money_detail_item, parent, false);
            MoneyDetailView.ItemViewHolder viewHolder = new MoneyDetailView.ItemViewHolder(view);
            return viewHolder;
        }

        protected void bindItem(MoneyDetailView.ItemViewHolder holder, BillItemModel item, int position)
        {
            // Only the balance goes through a formatted string resource; time, amount, description
            // and type are shown as returned.
            holder.acAmountView.setText(String.format(MoneyDetailView.this.getResources().getString(R.string.money_detail_balance_hint),
                    item.getLg_ac_amount()));
            holder.timeView.setText(item.getLg_add_time());
            holder.avAmountView.setText(item.getLg_av_amount());
            holder.descView.setText(item.getLg_desc());
            holder.typeView.setText(item.getLg_type());
        }

        @Override
        public long getHeaderId(int position)
        {
            // Position 0 gets id -1, which sets it apart from every date group.
            if (position == 0) return -1;
            // The id comes from the item before position: its group time parsed with DATE_FORMAT,
            // as epoch milliseconds. Rows whose previous items lie in the same group therefore
            // share one id.
            BillItemModel billItemModel = (BillItemModel)getItem(position - 1);
            return DateTimeUtils.parse(billItemModel.getTime(), DateTimeUtils.DATE_FORMAT).getTime();
        }

        @Override
        public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent)
        {
            return createFooterViewHolder(parent);
        }

        public MoneyDetailView.FooterViewHolder createFooterViewHolder(ViewGroup parent)
        {
            // Uses the context passed to the constructor, while item rows inflate from the outer
            // view's context.
            View view = LayoutInflater.from(context).inflate(R.layout.footer_fulfilled_view, parent, false);
            return new MoneyDetailView.FooterViewHolder(view);
        }

        @Override
        public long getFooterId(int position)
        {
            // Follows the same rule as getHeaderId, so footer ids change exactly where header ids
            // do.
            if (position == 0) return -1;
            BillItemModel billItemModel = (BillItemModel)getItem(position - 1);
            return DateTimeUtils.parse(billItemModel.getTime(), DateTimeUtils.DATE_FORMAT).getTime();
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent)
        {
            return createHeaderViewHolder(parent);
        }

        public MoneyDetailView.HeaderViewHolder createHeaderViewHolder(ViewGroup parent)
        {
            View view = LayoutInflater.from(context).inflate(R.layout.view_money_detail_item_header, parent, false);
            return new MoneyDetailView.HeaderViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            bindHeaderViewHolder((MoneyDetailView.HeaderViewHolder)holder, position);
        }

        public void bindHeaderViewHolder(MoneyDetailView.HeaderViewHolder viewHolder, int position)
        {
            //该header 显示的是前一个position的数据
            MoneyDetailModel.ListBeanX moneyDetail = getGroupForPosition(position - 1);
            // The group's own date, income and expenditure are shown here, not the month totals
            // from the top header; each amount is formatted through its own string resource.
            viewHolder.dateView.setText(moneyDetail.getLg_add_time());
            viewHolder.incomeView.setText(String.format(MoneyDetailView.this.getResources().getString(R.string.money_detail_income_hint),
                    moneyDetail.getIncome()));
            viewHolder.expenditureView.setText(
                    String.format(MoneyDetailView.this.getResources().getString(R.string.money_detail_pay_hint), moneyDetail.getExpenditure()));
        }

        @Override
        public void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            bindFooterViewHolder((MoneyDetailView.FooterViewHolder)holder, position);
        }

        public void bindFooterViewHolder(MoneyDetailView.FooterViewHolder holder, int position)
        {

        }

        /**
         * Appends the new groups to the model before their items reach the adapter, so
         * getGroupForPosition can find the new rows. Each item is stamped with its group's time,
         * as in getItems.
         */
        public void appendList(List<MoneyDetailModel.ListBeanX> list)
        {
            model.getList().addAll(list);
            ArrayList<BillItemModel> billItemModels = new ArrayList();
            for (MoneyDetailModel.ListBeanX listBeanX : list)
            {
                billItemModels.addAll(listBeanX.getList());
                for (BillItemModel billItemModel : listBeanX.getList())
                {
                    billItemModel.setTime(listBeanX.getTime());
                }
            }
            addDataAndNotify(billItemModels);
        }
    }

    /**
     * Views of the summary header that scrolls as the list's first adapter header.
     */
    TextView selectDateView;
    TextView incomeView;
    TextView expenditureView;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    private TextView emptyHintView;

    private MoneyDetailAdapter adapter;
    /**
     * Month being shown. It must be set through setDate before any load, because every request
     * formats it with DATE_FORMAT.
     */
    private Date date;

    /**
     * Paging cursor: the time of the last group received, empty for the first page.
     */
    private String lastTime;

    public MoneyDetailView(Context context)
    {
        super(context);
    }

    public MoneyDetailView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected DataMiner onCreateDataMiner(DataMiner.DataMinerObserver observer)
    {
        // The initial load asks for the first page, with an empty cursor and a page size of "10".
        return ZData.getFactory(BillMiners.class).getMoneyDetail(DateTimeUtils.format(date, DateTimeUtils.DATE_FORMAT), "", "10", observer);
    }

    @Override
    protected View onCreateContentView(Context context)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.view_money_detail, null);
        initViews(view);
        return view;
    }

    private void initViews(View view)
    {
        recyclerView = view.findViewById(R.id.rv_money_list);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        emptyHintView = view.findViewById(R.id.tv_empty_hint);

        adapter = new MoneyDetailAdapter(getContext());

        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);

        // The summary header is inflated against recyclerView without attaching and is added as an
        // adapter header, so it scrolls with the rows.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.view_money_detail_header, recyclerView, false);

        this.selectDateView = headerView.findViewById(R.id.tv_select_date);
        this.incomeView = headerView.findViewById(R.id.tv_income);
        this.expenditureView = headerView.findViewById(R.id.tv_expenditure);
        adapter.addHeaderView(headerView);

        // The same decoration instance reads header ids and views from the adapter and is shared
        // with the touch listener.
        final StickyRecyclerDecoration decor = new StickyRecyclerDecoration(adapter);
        recyclerView.addItemDecoration(decor);

        StickyRecyclerTouchListener touchListener = new StickyRecyclerTouchListener(recyclerView, decor);
        recyclerView.addOnItemTouchListener(touchListener);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver()
        {
            @Override
            public void onChanged()
            {
                // Cached header and footer views are dropped whenever the adapter reports a full
                // change, so they are rebuilt for the new items instead of showing old groups.
                decor.clearHeaderCache();
                decor.clearFooterCache();
            }
        });
        recyclerView.setAdapter(adapter);

        refreshLayout.a(new OnRefreshLoadMoreListener()
        {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout)
            {
                // Load more is tagged 3 and continues from lastTime; onDataSuccess dispatches on
                // this tag.
                ZData.getFactory(BillMiners.class)
                        .getMoneyDetail(DateTimeUtils.format(date, DateTimeUtils.DATE_FORMAT), lastTime, "10", MoneyDetailView.this)
                        .setAction(3)
                        .execute();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout)
            {
                // Refresh hides the empty hint and resets the cursor before asking for the first
                // page, tagged action 2.
                emptyHintView.setVisibility(GONE);
                lastTime = "";
                refreshlayout.b(true);
                ZData.getFactory(BillMiners.class)
                        .getMoneyDetail(DateTimeUtils.format(date, DateTimeUtils.DATE_FORMAT), "", "10", MoneyDetailView.this)
                        .setAction(2)
                        .execute();
            }
        });
    }

    @Override
    protected void onBindData(View view, MoneyDetailModel data)
    {
        // The empty hint depends only on whether the grouped list is empty.
        if (ListUtil.isListEmpty(data.getList()))
        {
            emptyHintView.setVisibility(VISIBLE);
        }
        else
        {
            emptyHintView.setVisibility(GONE);
        }
        // The cursor is saved from the first page so the next load-more continues after its last
        // group.
        saveLastTime(data);
        selectDateView.setText(DateTimeUtils.format(date, "MM/yyyy"));
        // The month totals come from the model's top level, not from any one group.
        incomeView.setText(data.getIncome());
        expenditureView.setText(data.getExpenditure());
        adapter.setModel(data);
    }

    private void saveLastTime(MoneyDetailModel data)
    {
        // When the page is empty, lastTime is left unchanged, so a later load-more reuses the
        // previous cursor.
        List<MoneyDetailModel.ListBeanX> list = data.getList();
        if (ListUtil.isListNotEmpty(data.getList()))
        {
            MoneyDetailModel.ListBeanX listBeanX = list.get(list.size() - 1);
            lastTime = listBeanX.getTime();
        }
    }

    @Override
    public void onDataSuccess(DataMiner data)
    {
        int valueType = data.getAction();
        // Actions 1 and 2 go through the base class, which binds via onBindData. Action 2 also
        // posts a refresh-layout call to the main thread, made only if currentData is set.
        if (valueType == 2 || valueType == 1)
        {
            super.onDataSuccess(data);
            if (valueType == 2)
            {
                TaskUtil.postMain(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (currentData != null)
                        {
                            refreshLayout.b();
                        }
                    }
                });
            }
        }
        else if (valueType == 3)
        {
            // Load-more parses here without the base class, so onBindData does not run and the
            // month totals stay as they were. The UI changes are posted to the main thread.
            final MoneyDetailModel model = onParseData(data);
            TaskUtil.postMain(new Runnable()
            {
                @Override
                public void run()
                {
                    refreshLayout.c();
                    List<MoneyDetailModel.ListBeanX> list = model.getList();
                    // Only a non-empty page moves the cursor and adds rows; an empty page calls
                    // b(false) instead.
                    if (ListUtil.isListNotEmpty(list))
                    {
                        saveLastTime(model);
                        adapter.appendList(list);
                    }
                    else
                    {
                        refreshLayout.b(false);
                    }
                }
            });
        }
    }

    @Override
    public boolean onDataError(DataMiner data, DataMiner.DataMinerError error)
    {
        // load types: 2 = pull-down refresh, 3 = load more
        int valueType = data.getAction();
        // For actions 1 and 2 the base class decides the return value; action 2 also posts a
        // layout call first.
        if (1 == valueType || 2 == valueType)
        {
            if (2 == valueType)
            {
                TaskUtil.postMain(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        refreshLayout.b();
                    }
                });
            }
            return super.onDataError(data, error);
        }
        else if (3 == valueType)
        {
            TaskUtil.postMain(new Runnable()
            {
                @Override
                public void run()
                {
                    refreshLayout.c();
                }
            });
            // Load-more errors are reported as handled after the posted layout call; any other
            // action returns false.
            return true;
        }
        return false;
    }

    @Override
    public void onPageInit()
    {

    }

    @Override
    public void onPageShow()
    {
        // Every time the page is shown, the data reloads for the current date.
        refresh();
    }

    @Override
    public void onPageHide()
    {

    }

    @Override
    public void setDate(Date date)
    {
        this.date = date;
    }

    @Override
    public void refresh()
    {
        super.refresh();
    }

    @Override
    public Date getDate()
    {
        return date;
    }

    public void e()
    {
        refresh();
    }
}
