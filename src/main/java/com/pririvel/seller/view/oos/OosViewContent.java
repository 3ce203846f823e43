/*
 * Shows a list of goods fetched through ActionMiners.fetchOosList, one row per SKU, with a sticky
 * header and footer for each goods. On each load, bindData copies the goods into goodsList and
 * flattens their SKUs into itemList; the adapter shares both lists. Check flags and selected
 * quantities are stored on the model objects. SKU rows, header checkboxes, footer counts and the
 * bottom listener are kept in step through the refresh helpers and updateBottomState. Allocation
 * builds JSON from toAllocationRequest, asks for confirmation in a dialog and posts
 * updateAllocation, and the observer's success reloads the list. setEmptyViewListener and
 * setListener must be called before the first bindData, or it throws a NullPointerException.
 */
package com.pririvel.seller.view.oos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pririvel.seller.R;
import com.pririvel.seller.model.AllocationRequest;
import com.pririvel.seller.model.GoodsInfoModel;
import com.pririvel.seller.service.ActionMiners;
import com.pririvel.seller.view.distribution.UnFulFilledViewContent;
import com.pririvel.seller.view.headerFooterutil.StickyRecyclerAdapter;
import com.pririvel.seller.view.headerFooterutil.StickyRecyclerDecoration;
import com.pririvel.seller.view.headerFooterutil.StickyRecyclerTouchListener;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRDataView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.CountView;
import com.jalrator.textile.common.ui.CountView2;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Check state lives only on GoodsInfoModel and its ListBean SKUs, so every UI change writes the
 * model first and then redraws the affected views from it.
 */
public class OosViewContent extends PTRDataView<List<GoodsInfoModel>> {

    private RecyclerView recyclerView;
    private UnFulFilledItemAdapter adapter;
    /**
     * The adapter holds this same list instance, so it is refilled in place and never reassigned.
     */
    private List<GoodsInfoModel> goodsList = new ArrayList<>();
    /**
     * Flat adapter data: the SKUs of each goods in goods order, so adapter position indexes
     * straight into this list.
     */
    private List<GoodsInfoModel.ListBean> itemList = new ArrayList<>();
    /**
     * Keeps the sticky header and footer view holders it has created; setAllChecked and the
     * adapter reach into it to update those holders directly.
     */
    private StickyRecyclerDecoration stickyDecoration;
    private UnFulFilledViewContent.EmptyViewListener emptyViewListener;
    private BottomViewStateListener bottomStateListener;

    public interface BottomViewStateListener {
        void onBottomStateChanged(Boolean allChecked, int checkedGoodsCount);
    }

    public OosViewContent(Context context) {
        super(context);
    }

    public OosViewContent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        return ZData.getFactory(ActionMiners.class).fetchOosList(observer);
    }

    @Override
    protected View createContentView(Context context) {
        recyclerView = new RecyclerView(context);

        // Passes the live lists, so later clear/addAll calls in bindData are seen by the adapter
        // without handing it new lists.
        adapter = new UnFulFilledItemAdapter(goodsList, itemList, context,recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        stickyDecoration = new StickyRecyclerDecoration(adapter);
        recyclerView.addItemDecoration(stickyDecoration);
        StickyRecyclerTouchListener touchListener = new StickyRecyclerTouchListener(recyclerView, stickyDecoration);
        recyclerView.addOnItemTouchListener(touchListener);
        // Only a full notifyDataSetChanged reaches onChanged, so range or item notifications keep
        // the cached headers and footers.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Dropping the caches forces headers and footers to be rebuilt, so none shows a
                // goods model left over from before the change.
                stickyDecoration.clearHeaderCache();
                stickyDecoration.clearFooterCache();
            }
        });
        recyclerView.setAdapter(adapter);

        return recyclerView;
    }

    @Override
    protected void bindData(View view, List<GoodsInfoModel> goodsList) {
        // Both listeners are used without null checks.
        if (ListUtil.isListEmpty(goodsList)) {
            emptyViewListener.onEmpty();
        }else {
            emptyViewListener.onNotEmpty();
        }

        // goodsList must be refilled before itemList, because getItemModels reads the field, not
        // the argument.
        this.goodsList.clear();
        this.goodsList.addAll(goodsList);
        itemList.clear();
        // Example: goods A with SKUs a1, a2 and goods B with b1 give itemList [a1, a2, b1], at
        // positions 0, 1 and 2.
        itemList.addAll(getItemModels());
        adapter.notifyDataSetChanged();
        updateBottomState();
    }

    /**
     * Concatenates each goods' SKU list in order, which keeps the SKUs of one goods next to each
     * other; notifyGoodsItemsChanged relies on that.
     */
    private List<GoodsInfoModel.ListBean> getItemModels(){
        List<GoodsInfoModel.ListBean> itemModels = new ArrayList<>();
        for (GoodsInfoModel goods : goodsList) {
            itemModels.addAll(goods.getList());
        }
        return itemModels;
    }

    /**
     * allChecked reads each goods' own flag, not its SKUs, and stays true when goodsList is empty.
     * The count sums the selected quantities of checked SKUs across all goods.
     */
    private void updateBottomState() {
        Boolean allChecked = true;
        int selectGoodsCount = 0;
        for (GoodsInfoModel goods : goodsList) {
            if (!goods.isChecked()) allChecked = false;
            selectGoodsCount = selectGoodsCount + getSelectedGoodsCount(goods);
        }
        bottomStateListener.onBottomStateChanged(allChecked, selectGoodsCount);
    }

    /**
     * Returns null after a toast when the goods yields no allocation requests; confirmAllocation
     * takes that null as "do nothing".
     */
    public String toAllocationJson(GoodsInfoModel goodsInfoModel) {
        List<AllocationRequest> allocationList = goodsInfoModel.toAllocationRequest();
        if (ListUtil.isListEmpty(allocationList)) {
            ToastUtil.showResToast(getContext(), R.string.goods_is_not_select_hint);
            return null;
        }
        return JSON.toJSONString(allocationList);
    }

    /**
     * Goods with no requests are skipped, so the batch holds only goods that have selections. It
     * returns null with a toast only when no goods contributes any request.
     */
    private String buildAllocationJson(List<GoodsInfoModel> goodsList) {
        List<AllocationRequest> allocationList = new ArrayList<>();
        for (GoodsInfoModel goodsInfoModel : goodsList) {
            List<AllocationRequest> allocRequestList = goodsInfoModel.toAllocationRequest();
            if (ListUtil.isListEmpty(allocRequestList)) continue;
            allocationList.addAll(allocRequestList);
        }

        if (ListUtil.isListEmpty(allocationList)) {
            ToastUtil.showResToast(getContext(), R.string.goods_is_not_select_hint);
            return null;
        }
        return JSON.toJSONString(allocationList);
    }

    /**
     * A null json, from a failed build, returns before any dialog is shown.
     */
    public void confirmAllocation(final String json) {
        if (json == null) return;

        ZAlertDialog.create(getContext())
                .addResourceText(R.string.sure_to_allocation)
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        allocate(json);
                    }
                }).show();
    }

    /**
     * Same flow as confirmAllocation, with the batch message. On OK it sends the request directly
     * instead of going through allocate.
     */
    public void confirmBatchAllocation(final String json) {
        if (json == null) return;

        ZAlertDialog.create(getContext())
                .addResourceText(R.string.sure_to_batch_allocation)
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZData.getFactory(ActionMiners.class).updateAllocation(observer, json)
                                .showLoading(getContext())
                                .execute();
                    }
                }).show();
    }

    /**
     * Uses the shared observer, whose success calls loadData, so the list is fetched again once
     * the allocation succeeds.
     */
    public void allocate(String jsonStr) {
        ZData.getFactory(ActionMiners.class)
                .updateAllocation(observer, jsonStr)
                .showLoading(getContext())
                .execute();
    }

    /**
     * Collects requests from every goods in goodsList, not only the visible ones.
     */
    public void allocateAll() {
        String json = buildAllocationJson(goodsList);
        confirmBatchAllocation(json);
    }

    /**
     * Checking fills each SKU's selected quantity with its full goods_num, and unchecking sets it
     * to "0", so the footer and bottom totals follow the flags.
     */
    public void setAllChecked(Boolean checked/*目标选中状态*/) {
        for (GoodsInfoModel goodsInfoModel : goodsList) {
            goodsInfoModel.setChecked(checked);
        }

        for (GoodsInfoModel.ListBean goodsSkuModel : itemList) {
            goodsSkuModel.setChecked(checked);
            if (checked) {
                goodsSkuModel.setSelect_goods_num(goodsSkuModel.getGoods_num());
            }else {
                goodsSkuModel.setSelect_goods_num("0");
            }
        }

        // Headers created by the decoration are not redrawn by the adapter, so their checkboxes
        // are set directly.
        LongSparseArray<RecyclerView.ViewHolder> headerHolders = stickyDecoration.getHeaderViewHolders();
        for (int i = 0; i < headerHolders.size(); i++) {
            HeaderViewHolder holder = (HeaderViewHolder) headerHolders.valueAt(i);
            CheckBox checkbox = HeaderViewHolder.getCheckBox(holder);
            checkbox.setChecked(checked);
        }

        LongSparseArray<RecyclerView.ViewHolder> footerHolders = stickyDecoration.getFooterViewHolders();
        for (int i = 0; i < footerHolders.size(); i++) {
            FooterViewHolder holder = (FooterViewHolder) footerHolders.valueAt(i);
            refreshFooter(adapter, holder, goodsList.get(i));
        }
        // The closing notifyDataSetChanged also clears the decoration's caches through the
        // observer set up in createContentView.
        updateBottomState();
        adapter.notifyDataSetChanged();
    }

    /**
     * Sums Integer.valueOf(select_goods_num) over checked SKUs only. Example: (checked, "2"),
     * (unchecked, "5"), (checked, "1") gives 3. A non-numeric string throws NumberFormatException.
     */
    public int getSelectedGoodsCount(GoodsInfoModel goodsInfoModel) {
        int selectGoodsCount = 0;
        List<GoodsInfoModel.ListBean> goodsSkuModels = goodsInfoModel.getList();
        for (GoodsInfoModel.ListBean goodsSkuModel : goodsSkuModels) {
            if (goodsSkuModel.isChecked()) selectGoodsCount += Integer.valueOf(goodsSkuModel.getSelect_goods_num());
        }
        return selectGoodsCount;
    }

    /**
     * Changes only the RecyclerView's visibility, not this view's.
     */
    public void hide() {
        recyclerView.setVisibility(GONE);
    }

    public void show() {
        recyclerView.setVisibility(VISIBLE);
    }

    public void setEmptyViewListener(UnFulFilledViewContent.EmptyViewListener emptyViewListener) {
        this.emptyViewListener = emptyViewListener;
    }

    public void setListener(BottomViewStateListener listener) {
        this.bottomStateListener = listener;
    }

    /**
     * Shared by the single and batch allocation calls. Success reloads the data, and errors return
     * false.
     */
    DataMiner.DataMinerObserver observer = new DataMiner.DataMinerObserver() {
        @Override
        public void onDataSuccess(DataMiner dataMiner) {
            loadData();
        }

        @Override
        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
            return false;
        }
    };

    /**
     * Each row is a SKU from itemList. Header and footer ids are the SKU's spu_id, so all rows of
     * one goods report the same id.
     */
    public class UnFulFilledItemAdapter extends RecyclerView.Adapter<ItemViewHolder> implements StickyRecyclerAdapter<HeaderViewHolder, FooterViewHolder> {

        private RecyclerView recyclerView;
        private List<GoodsInfoModel> goodsList;
        private List<GoodsInfoModel.ListBean> itemList;
        private Context context;

        public UnFulFilledItemAdapter(List<GoodsInfoModel> goodsList, List<GoodsInfoModel.ListBean> itemList, Context context, RecyclerView recyclerView) {
            this.goodsList = goodsList;
            this.itemList = itemList;
            this.context = context;
            this.recyclerView = recyclerView;
        }

        /**
         * Recomputed from goodsList. It equals itemList.size() as long as no goods' SKU list has
         * changed since bindData built itemList.
         */
        @Override
        public int getItemCount() {
            int count = 0;
            for (int i = 0; i < goodsList.size(); i++) {
                count += goodsList.get(i).getList().size();
            }
            return count;
        }

        @Override
        public long getHeaderId(int i) {
            return itemList.get(i).getSpu_id();
        }

        @Override
        public long getFooterId(int i) {
            return itemList.get(i).getSpu_id();
        }

        @Override
        public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(R.layout.header_goods_info_view, parent, false);
            return new HeaderViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ItemViewHolder holder, int position) {
            // The owning goods is found by scanning, because itemList keeps no link back to its
            // goods.
            final GoodsInfoModel.ListBean listBean = itemList.get(position);
            final GoodsInfoModel model = findGoodsByPosition(position);

            ItemViewHolder.getTitleView(holder).setText(listBean.getSku_name());
            ItemViewHolder.getAmountView(holder).setText(String.format(getResources().getString(R.string.main_tab_unfulfilled_item_goods_count), listBean.getGoods_num()));
            ItemViewHolder.getCountView(holder).setMin(0);
            // The upper bound is the SKU's full goods_num, the same value a checkbox tick copies
            // into select_goods_num.
            ItemViewHolder.getCountView(holder).setMax(Integer.valueOf(listBean.getGoods_num()));
            ItemViewHolder.getCountView(holder).setMaxHint("超过购买数量了");
            ItemViewHolder.getCountView(holder).setMinHint("操作数量不能为负");
            ItemViewHolder.getCountView(holder).setCountSilently(listBean.getSelect_goods_num());
            ItemViewHolder.getCountView(holder).setOnCountChangedListener(new CountView.OnCountChangedListener() {
                @Override
                public void onCountChanged(int newValue) {
                    // Keeps the checkbox consistent with the quantity: any positive count checks
                    // the SKU, and a count of 0 unchecks it. The goods' own checked flag and the
                    // header checkbox are then recomputed from the goods' SKUs.
                    if (!listBean.isChecked() && newValue > 0) {
                        ItemViewHolder.getCheckBox(holder).setChecked(true);
                        listBean.setChecked(true);
                    } else if (listBean.isChecked() && newValue == 0){
                        listBean.setChecked(false);
                        ItemViewHolder.getCheckBox(holder).setChecked(false);
                    }
                    listBean.setSelect_goods_num(String.valueOf(newValue));
                    model.setChecked(isGoodsAllChecked(UnFulFilledItemAdapter.this, model));
                    // Header and footer holders are looked up from the decoration by this row's
                    // position, so the goods' sticky views update at once.
                    refreshFooter(UnFulFilledItemAdapter.this, getFooterViewHolder(position), model);
                    refreshHeader(UnFulFilledItemAdapter.this, getHeaderViewHolder(position), model);
                    updateBottomState();
                    UnFulFilledItemAdapter.this.notifyItemChanged(RecyclerView.NO_POSITION);
                }
            });
            // An OnClickListener, unlike a checked-change listener, fires only on user clicks, so
            // the setChecked calls during binding and from the count listener don't re-enter this
            // logic.
            ItemViewHolder.getCheckBox(holder).setChecked(listBean.isChecked());
            ItemViewHolder.getCheckBox(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean isChecked = ItemViewHolder.getCheckBox(holder).isChecked();
                    listBean.setChecked(isChecked);

                    // Checking selects the whole goods_num and recomputes the goods flag.
                    // Unchecking zeroes the quantity and clears the goods flag directly, since one
                    // unchecked SKU means the goods is not fully checked.
                    if (isChecked) {
                        listBean.setSelect_goods_num(listBean.getGoods_num());
                        model.setChecked(isGoodsAllChecked(UnFulFilledItemAdapter.this, model));
                    } else {
                        listBean.setSelect_goods_num("0");
                        model.setChecked(false);
                    }
                    // Brings the count view in line with the quantity chosen above.
                    ItemViewHolder.getCountView(holder).setCountSilently(listBean.getSelect_goods_num());
                    refreshFooter(UnFulFilledItemAdapter.this, getFooterViewHolder(position), getGoodsByPosition(UnFulFilledItemAdapter.this, position));
                    refreshHeader(UnFulFilledItemAdapter.this, getHeaderViewHolder(position), getGoodsByPosition(UnFulFilledItemAdapter.this, position));
                    updateBottomState();
                    UnFulFilledItemAdapter.this.notifyItemChanged(RecyclerView.NO_POSITION);
                }
            });
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_unfulfilled_view, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(R.layout.footer_unfulfilled_view, parent, false);
            return new FooterViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(final HeaderViewHolder holder, final int position) {
            // The header's goods is found from the position of a row under it.
            GoodsInfoModel model = findGoodsByPosition(position);

            HeaderViewHolder.getTitleView(holder).setText(model.getSpu_name());
            HeaderViewHolder.getCheckBox(holder).setChecked(model.isChecked());
            HeaderViewHolder.getCheckBox(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sets the goods and every one of its SKUs, then rebinds only that goods' rows
                    // so their checkboxes and counts redraw.
                    Boolean isChecked = HeaderViewHolder.getCheckBox(holder).isChecked();
                    model.setChecked(isChecked);
                    setAllItemsChecked(model, isChecked);
                    notifyGoodsItemsChanged(model, isChecked);
                    refreshFooter(UnFulFilledItemAdapter.this, getFooterViewHolder(position), model);
                    updateBottomState();
                }
            });
        }

        @Override
        public void onBindFooterViewHolder(final FooterViewHolder holder, final int position) {
            GoodsInfoModel model = findGoodsByPosition(position);

            // The footer shows the selected total of checked SKUs for this goods.
            updateFooterCount(holder, model);
            FooterViewHolder.getPrepareGoodsView(holder).setOnClickListener(new FooterClickListener(holder, model));
            // All three dividers are GONE and the two action views are INVISIBLE, so those views
            // keep their space while prepare-goods stays usable.
            FooterViewHolder.getDivider1(holder).setVisibility(View.GONE);
            FooterViewHolder.getDivider2(holder).setVisibility(View.GONE);
            FooterViewHolder.getDivider3(holder).setVisibility(View.GONE);
            FooterViewHolder.getOutOfStockView(holder).setVisibility(View.INVISIBLE);
            FooterViewHolder.getOffTheShelfView(holder).setVisibility(View.INVISIBLE);
        }

        /**
         * Each instance is tied to one goods captured at bind time.
         */
        private class FooterClickListener implements View.OnClickListener {
            private FooterViewHolder footerHolder;
            private GoodsInfoModel goods;

            FooterClickListener(FooterViewHolder holder, GoodsInfoModel goods) {
                this.footerHolder = holder;
                this.goods = goods;
            }

            @Override
            public void onClick(View v) {
                int id = v.getId();
                // Only the prepare-goods view triggers allocation of this goods.
                if (id == (R.id.tv_prepare_goods)) {
                    // 表示确认配货
                    confirmAllocation(toAllocationJson(goods));
                }
            }
        }

        /**
         * Sets only the checkbox, from the SKU flags; the goods' own flag is left unchanged.
         */
        private void updateHeaderChecked(HeaderViewHolder headerVIewHolder, GoodsInfoModel goods) {
            if (isAllChecked(goods)) {
                HeaderViewHolder.getCheckBox(headerVIewHolder).setChecked(true);
            } else {
                HeaderViewHolder.getCheckBox(headerVIewHolder).setChecked(false);
            }
        }

        /**
         * Matches the SKU at this position against every goods' SKUs using equals. It returns the
         * first goods that holds an equal SKU, or null when none matches.
         */
        private GoodsInfoModel findGoodsByPosition(int position) {
            for (GoodsInfoModel goodsInfoModel : goodsList) {
                List<GoodsInfoModel.ListBean> list = goodsInfoModel.getList();
                for (GoodsInfoModel.ListBean skuModel : list) {
                    GoodsInfoModel.ListBean itemModel = itemList.get(position);
                    if (itemModel.equals(skuModel)) {
                        return goodsInfoModel;
                    }
                }
            }
            return null;
        }

        /**
         * Uses list.get(0), so the goods must have at least one SKU. indexOf returns -1 when that
         * SKU is not in itemList.
         */
        private int getFirstItemPosition(GoodsInfoModel model) {
            List<GoodsInfoModel.ListBean> list = model.getList();
            GoodsInfoModel.ListBean item = list.get(0);
            return itemList.indexOf(item);
        }

        /**
         * Returns true for a goods with an empty SKU list.
         */
        private boolean isAllChecked(GoodsInfoModel goods) {
            List<GoodsInfoModel.ListBean> list = goods.getList();
            for (GoodsInfoModel.ListBean goodsSkuModel : list) {
                if (!goodsSkuModel.isChecked()) {
                    return false;
                }
            }
            return true;
        }

        private void updateFooterCount(FooterViewHolder holder, GoodsInfoModel goods) {
            int count = getSelectedGoodsCount(goods);
            FooterViewHolder.getGoodsCountView(holder).setText(String.format(getResources().getString(R.string.main_tab_unfulfilled_footer_goods_count), count));
        }

        /**
         * A goods' rows are contiguous in itemList, so the first index plus the list size covers
         * them. Example: A(a1, a2), B(b1, b2, b3): for B, start is 2 and count 3, so rows 2 to 4
         * are rebound.
         */
        public void notifyGoodsItemsChanged(GoodsInfoModel model, boolean checked) {
            int start = getFirstItemPosition(model);
            int itemCount = model.getList().size();
            notifyItemRangeChanged(start, itemCount);
        }

        /**
         * Same quantity rule as setAllChecked, limited to one goods.
         */
        public void setAllItemsChecked(GoodsInfoModel model, boolean checked) {
            List<GoodsInfoModel.ListBean> list = model.getList();
            for (GoodsInfoModel.ListBean skuModel : list) {
                skuModel.setChecked(checked);
                if (checked) {
                    skuModel.setSelect_goods_num(skuModel.getGoods_num());
                }else {
                    skuModel.setSelect_goods_num("0");
                }
            }
        }

        /**
         * createContentView adds only the sticky decoration, so it is at index 0. The method
         * returns null if something else is found there.
         */
        public FooterViewHolder getFooterViewHolder(int position) {
            RecyclerView.ItemDecoration itemDecorationAt = recyclerView.getItemDecorationAt(0);
            if (itemDecorationAt instanceof StickyRecyclerDecoration) {
                return (FooterViewHolder) ((StickyRecyclerDecoration) itemDecorationAt).getFooterViewHolder(position);
            }
            return null;
        }

        public HeaderViewHolder getHeaderViewHolder(int position) {
            RecyclerView.ItemDecoration itemDecorationAt = recyclerView.getItemDecorationAt(0);
            if (itemDecorationAt instanceof StickyRecyclerDecoration) {
                return (HeaderViewHolder) ((StickyRecyclerDecoration) itemDecorationAt).getHeaderViewHolder(position);
            }
            return null;
        }
    }

    /**
     * Looks up the row's child views once when the holder is created; the static getters give the
     * outer classes access to them.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView amountView;
        private CountView2 countView;
        private CheckBox checkBox;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            amountView = itemView.findViewById(R.id.tv_amount);
            countView = itemView.findViewById(R.id.countView);
            checkBox = itemView.findViewById(R.id.checkBox);
        }

        static CheckBox getCheckBox(ItemViewHolder itemViewHolder) {
            return itemViewHolder.checkBox;
        }

        static TextView getTitleView(ItemViewHolder itemViewHolder) {
            return itemViewHolder.titleView;
        }

        static TextView getAmountView(ItemViewHolder itemViewHolder) {
            return itemViewHolder.amountView;
        }

        static CountView2 getCountView(ItemViewHolder itemViewHolder) {
            return itemViewHolder.countView;
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private CheckBox checkBox;

        public HeaderViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            checkBox = view.findViewById(R.id.cb_total_goods);
        }

        static TextView getTitleView(HeaderViewHolder headerViewHolder) {
            return headerViewHolder.titleView;
        }

        static CheckBox getCheckBox(HeaderViewHolder headerViewHolder) {
            return headerViewHolder.checkBox;
        }
    }

    /**
     * Holds the footer views, including dividers and action labels that onBindFooterViewHolder
     * hides.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        private TextView goodsCountView;
        private TextView prepareGoodsView;
        private TextView outOfStockView;
        private TextView offTheShelfView;
        private View divider1;
        private View divider2;
        private View divider3;

        public FooterViewHolder(View itemView) {
            super(itemView);
            prepareGoodsView = itemView.findViewById(R.id.tv_prepare_goods);
            outOfStockView = itemView.findViewById(R.id.tv_outofstock);
            offTheShelfView = itemView.findViewById(R.id.tv_off_the_shelf);
            goodsCountView = itemView.findViewById(R.id.tv_goods_count);
            divider1 = itemView.findViewById(R.id.divider1);
            divider2 = itemView.findViewById(R.id.divider2);
            divider3 = itemView.findViewById(R.id.divider3);
        }

        static TextView getPrepareGoodsView(FooterViewHolder footerViewHolder) {
            return footerViewHolder.prepareGoodsView;
        }

        static TextView getOutOfStockView(FooterViewHolder footerViewHolder) {
            return footerViewHolder.outOfStockView;
        }

        static TextView getOffTheShelfView(FooterViewHolder footerViewHolder) {
            return footerViewHolder.offTheShelfView;
        }

        static TextView getGoodsCountView(FooterViewHolder footerViewHolder) {
            return footerViewHolder.goodsCountView;
        }

        static View getDivider1(FooterViewHolder footerViewHolder) {
            return footerViewHolder.divider1;
        }

        static View getDivider2(FooterViewHolder footerViewHolder) {
            return footerViewHolder.divider2;
        }

        static View getDivider3(FooterViewHolder footerViewHolder) {
            return footerViewHolder.divider3;
        }
    }


    /**
     * Static bridges to adapter and view methods, called with explicit instances from the
     * listeners and bind code.
     */
    static GoodsInfoModel getGoodsByPosition(UnFulFilledItemAdapter adapter, int position) {
    return adapter.findGoodsByPosition(position);
    }

    static boolean isGoodsAllChecked(UnFulFilledItemAdapter adapter, GoodsInfoModel model) {
        return adapter.isAllChecked(model);
    }


    static void refreshFooter(UnFulFilledItemAdapter adapter, FooterViewHolder holder, GoodsInfoModel goods) {
        adapter.updateFooterCount(holder, goods);
    }

    static void refreshHeader(UnFulFilledItemAdapter adapter, HeaderViewHolder holder, GoodsInfoModel goods) {
        adapter.updateHeaderChecked(holder, goods);
    }

    static void refreshBottomState(OosViewContent oosViewContent) {
        oosViewContent.updateBottomState();
    }

    static StickyRecyclerDecoration getStickyDecoration(OosViewContent oosViewContent) {
        return oosViewContent.stickyDecoration;
    }
}
