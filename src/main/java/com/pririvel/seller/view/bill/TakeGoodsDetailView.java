/*
 * Shows one day's take-goods bill as a header row with three amount tabs, above a list of SKU rows
 * grouped under sticky per-SPU headers. Every load calls BillMiners.getTakeGoodsDetail with the
 * date field, formatted by DATE_FORMAT, and the billType field. That request is built in three
 * places: onCreateDataMiner, pull-to-refresh (tagged action 2) and a tab click (tagged action 1,
 * with a loading dialog). onBindData toggles the empty hint, gives the model to the adapter and
 * fills the header amounts; the adapter flattens SPUs into SKU rows and maps positions back to
 * SPUs for the sticky headers. setDate must run before any load or bind, because both the request
 * and the header's day of month read date.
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
import com.pririvel.seller.model.TakeGoodsDetailModel;
import com.pririvel.seller.model.TakeGoodsDetailModel.SpuDetailModel;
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TakeGoodsDetailView extends SimpleDataView<TakeGoodsDetailModel> implements View.OnClickListener, BillView.OnDateChangeListener, Page {
    RecyclerView     recyclerView;
    SmartRefreshLayout refreshLayout;
    TextView         pickTextView;
    TextView         refundTextView;
    TextView         customTextView;
    TextView         dateTextView;
    private TextView emptyHintView;
    private TakeGoodsDetailAdapter adapter;
    // 账单类型
    private String billType = "PICK";
    // 日期
    private Date   date;

    /**
     * Instantiates a new take goods detail view.
     *
     * @param context the context
     */
    public TakeGoodsDetailView(Context context) {
        super(context);
    }

    /**
     * Instantiates a new take goods detail view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public TakeGoodsDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the request from the current date and billType, so changing either field only affects
     * requests built after the change. Unlike the refresh listener and onClick, it sets no action
     * and no loading dialog.
     */
    @Override
    protected DataMiner onCreateDataMiner(DataMiner.DataMinerObserver o) {
        return ZData.getFactory(BillMiners.class)
                    .getTakeGoodsDetail(DateTimeUtils.format(date, DateTimeUtils.DATE_FORMAT), billType, o);

    }

    @Override
    protected View onCreateContentView(Context context) {

        View contentView = LayoutInflater.from(context)
                                         .inflate(R.layout.view_money_detail, null);
        // The views are looked up and the adapter is built before the content view is returned, so
        // later callbacks can use these fields.
        initViews(contentView);
        return contentView;
    }

    private void initViews(View contentView) {
        recyclerView = contentView.findViewById(R.id.rv_money_list);
        refreshLayout = contentView.findViewById(R.id.refreshLayout);
        emptyHintView =  contentView.findViewById(R.id.tv_empty_hint);

        adapter = new TakeGoodsDetailAdapter(getContext());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // This header is added to the adapter as an extra row ahead of the SKU rows. That is why
        // getHeaderId and getFooterId give position 0 NO_ID and read items at position-1, and why
        // bindHeaderViewHolder passes position-1 on to findSpuByPosition.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.view_take_goods_detail_header, recyclerView, false);
        adapter.addHeaderView(header);
        final StickyRecyclerDecoration decoration = new StickyRecyclerDecoration(adapter);
        recyclerView.addItemDecoration(decoration);
        final StickyRecyclerTouchListener touchListener =
                new StickyRecyclerTouchListener(recyclerView, decoration);
        recyclerView.addOnItemTouchListener(touchListener);
        // On every full data-set change, the decoration's header and footer caches are cleared, so
        // the sticky group views are built again for the new rows instead of being reused.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                decoration.clearHeaderCache();
                decoration.clearFooterCache();
            }
        });
        recyclerView.setAdapter(adapter);
        // These four views belong to the adapter header, not the content view, so they are found
        // in the inflated header.
        pickTextView = header.findViewById(R.id.tv_pick);
        refundTextView = header.findViewById(R.id.tv_refund);
        customTextView = header.findViewById(R.id.tv_custom);
        dateTextView = header.findViewById(R.id.tv_date);
        refreshLayout.b(false);
        // Pull-to-refresh hides the empty hint and sends the same request again with action 2 and
        // no loading dialog. This view is the observer, so the result comes back through
        // onDataSuccess or onDataError.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                emptyHintView.setVisibility(GONE);
                ZData.getFactory(BillMiners.class)
                     .getTakeGoodsDetail(DateTimeUtils.format(date, DateTimeUtils.DATE_FORMAT), billType, TakeGoodsDetailView.this)
                     .setAction(2)
                     .execute();
            }
        });

    }

    @Override
    protected void onBindData(View v, TakeGoodsDetailModel takeGoodsDetailModel) {
        // The hint depends only on whether the model's SPU list is empty. The adapter and the
        // header amounts are updated in both cases.
        if (ListUtil.isListEmpty(takeGoodsDetailModel.getList())) {
            emptyHintView.setVisibility(VISIBLE);
        } else {
            emptyHintView.setVisibility(GONE);
        }
        adapter.setDetail(takeGoodsDetailModel);
        updateAmounts(takeGoodsDetailModel);
    }

    /**
     * Fills the three tab labels by formatting the model's picking, refund and custom amounts into
     * string resources. Their click listeners are attached here, so the tabs do not respond until
     * the first successful bind.
     */
    private void updateAmounts(TakeGoodsDetailModel takeGoodsDetailModel) {
        pickTextView.setText(String.format(getResources().getString(R.string.take_goods_detail_pick),
                                           takeGoodsDetailModel.getPicking_amount()));
        pickTextView.setOnClickListener(this);
        refundTextView.setText(String.format(getResources().getString(R.string.take_goods_detail_refund),
                                             takeGoodsDetailModel.getRefund_amount()));
        refundTextView.setOnClickListener(this);
        customTextView.setText(String.format(getResources().getString(R.string.take_goods_detail_custom),
                                             takeGoodsDetailModel.getCustom_amount()));
        customTextView.setOnClickListener(this);
        // The last header label shows the day of the month taken from the date field, for example
        // 5 for a date on the 5th.
        dateTextView.setText(String.format(getResources().getString(R.string.take_goods_detail_trade_offline),
                                           getDayOfMonth(date)));
    }

    /**
     * Only results tagged action 1 (tab click) or action 2 (pull-to-refresh) reach SimpleDataView;
     * results with any other action are ignored here. For a refresh, b() is posted to the main
     * thread, and only when currentData is non-null.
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
                        if (TakeGoodsDetailView.this.currentData != null) {
                            refreshLayout.b();
                        }
                    }
                });
            }
        }

    }

    /**
     * For actions 1 and 2, the error goes to SimpleDataView and its return value is passed back; a
     * failed refresh also posts b(), without the currentData check used on success. Any other
     * action returns false without calling super.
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
        }
        return false;
    }

    /**
     * Reloads via refresh(). The new date must already have been stored through setDate, because
     * the request reads the date field.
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
     * The three Page callbacks are empty, so loading does not depend on page visibility.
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
     * Uses a Calendar in the default time zone and locale. The date must be non-null, because
     * Calendar.setTime dereferences it.
     */
    private int getDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Every click sends a request. An id outside the three cases leaves billType unchanged and
     * loads again with the previous type. Action 1 with showLoading means onDataSuccess passes the
     * result to super without posting b().
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pick:
                billType = "PICK";
                break;
            case R.id.tv_refund:
                billType = "REFUND";
                break;
            case R.id.tv_custom:
                billType = "CUSTOM";
                break;
        }
        ZData.getFactory(BillMiners.class)
             .getTakeGoodsDetail(DateTimeUtils.format(date, DateTimeUtils.DATE_FORMAT), billType, this)
             .showLoading(getContext())
             .setAction(1)
             .execute();
    }

    /**
     * Holds the sticky per-SPU group header, which shows the SPU name and its formatted total
     * price.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView spuName;
        TextView totalPrice;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            spuName = itemView.findViewById(R.id.tv_spu_name);
            totalPrice = itemView.findViewById(R.id.tv_total_price);
        }
    }

    /**
     * Wraps the inflated footer layout; bindFooterViewHolder puts no data into it.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds one SKU row: its name, total count and total price.
     */
    static class ItemViewHolder extends SimpleViewHolder {
        TextView skuName;
        TextView totalNum;
        TextView totalPrice;

        /**
         * Instantiates a new Item view holder.
         *
         * @param itemView the item view
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            skuName = itemView.findViewById(R.id.tv_sku_name);
            totalNum = itemView.findViewById(R.id.tv_total_num);
            totalPrice = itemView.findViewById(R.id.tv_total_price);
        }
    }


    /**
     * Keeps the raw model for header lookups while exposing a flat list of SKUs as its data rows.
     * The StickyRecyclerAdapter ids group consecutive rows by SPU id, so the decoration draws one
     * header and one footer per SPU.
     */
    public class TakeGoodsDetailAdapter extends RecyclerViewBaseAdapter implements StickyRecyclerAdapter {
        private TakeGoodsDetailModel model;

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
            bindItemViewHolder((ItemViewHolder) holder, (SpuDetailModel.SkuDetailModel) item, position);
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
         * The model has to be stored before buildSkuList runs, because it reads the model.
         * findSpuByPosition later searches the same model when headers are bound.
         */
        public void setDetail(TakeGoodsDetailModel model) {
            this.model = model;
            setDataAndNotify(buildSkuList());
        }

        public TakeGoodsDetailAdapter(Context context) {
            this.context = context;
        }

        /**
         * Concatenates each SPU's SKU list in order, so SPU boundaries survive only as the spu id
         * on each SKU. Example: SPUs with 2 and 3 SKUs give 5 rows, and rows 0-1 carry the first
         * spu id. The model's list and every SKU list must be non-null.
         */
        private ArrayList<SpuDetailModel.SkuDetailModel> buildSkuList() {
            ArrayList<SpuDetailModel.SkuDetailModel> list = new ArrayList<>();
            for (SpuDetailModel spuDetailModel : model.getList()) {
                List<SpuDetailModel.SkuDetailModel> skus = spuDetailModel.getList();
                for (SpuDetailModel.SkuDetailModel sku : skus) {
                    list.add(sku);
                }
            }
            return list;
        }
        /**
         * Scans every SPU's SKUs and returns the first SPU holding a SKU equal to the item at this
         * position, or null if none matches. The cost grows with the total number of SKUs.
         */
        public SpuDetailModel findSpuByPosition(int position) {
            SpuDetailModel.SkuDetailModel item = (SpuDetailModel.SkuDetailModel) getItem(position);
            for(int i=0;i<model.getList().size();i++){
                SpuDetailModel spuDetailModel = model.getList().get(i);
                List<SpuDetailModel.SkuDetailModel> skus = spuDetailModel.getList();
                for (int j=0;j<skus.size();j++) {
                    if(item.equals(skus.get(j))){
                        return spuDetailModel;
                    }
                }
            }
            return null;
        }

        protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View skuView = LayoutInflater.from(getContext())
                                          .inflate(R.layout.view_take_goods_detail_item, parent, false);
            return new ItemViewHolder(skuView);
        }

        /**
         * The count is shown through String.valueOf, and the price is shown as a plain string with
         * a ¥ prefix and no formatting.
         */
        protected void bindItemViewHolder(ItemViewHolder skuViewHolder, SpuDetailModel.SkuDetailModel item, int position) {
            skuViewHolder.skuName.setText(item.getSku_name());
            skuViewHolder.totalNum.setText(String.valueOf(item.getTotal_num()));
            skuViewHolder.totalPrice.setText("¥"+item.getTotal_price());
        }

        /**
         * Position 0 is the adapter header row and gets NO_ID. Any other position returns the spu
         * id of the item at position-1, so rows from one SPU share an id; for example, position 3
         * reads item 2.
         */
        @Override
        public long getHeaderId(int position) {
            if (position == 0) {
                return RecyclerView.NO_ID;
            }
            return ((SpuDetailModel.SkuDetailModel) getItem(position-1)).getSpu_id();
        }

        public FooterViewHolder createFooterViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(R.layout.footer_fulfilled_view, parent, false);
            return new FooterViewHolder(view);
        }

        /**
         * Uses the same grouping as getHeaderId, so each SPU's footer closes the same run of rows
         * that its header opens.
         */
        @Override
        public long getFooterId(int position) {
            if (position == 0) {
                return RecyclerView.NO_ID;
            }
            return ((SpuDetailModel.SkuDetailModel) getItem(position-1)).getSpu_id();
        }

        public HeaderViewHolder createHeaderViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_take_goods_detail_item_header, parent, false);
            return new HeaderViewHolder(view);
        }


        /**
         * Applies the same position-1 offset as getHeaderId to find the SPU, then shows its name
         * and its total price formatted through a string resource.
         */
        public void bindHeaderViewHolder(HeaderViewHolder headerViewHolder, int position) {
            SpuDetailModel spuDetailModel = findSpuByPosition(position-1);
            headerViewHolder.spuName.setText(spuDetailModel.getSpu_name());
            headerViewHolder.totalPrice.setText(String.format(getResources().getString(R.string.tale_goods_detail_total_price_hint),spuDetailModel.getTotal_price()));

        }

        /**
         * Nothing is bound, so every footer shows its inflated layout unchanged.
         */
        public void bindFooterViewHolder(FooterViewHolder footerViewHolder, int position) {

        }
    }
}
