/*
 * Shows the unallocated goods as a pull-to-refresh list. Each fetched group (GoodsInfoModel) is
 * flattened into item rows, and StickyRecyclerDecoration draws a sticky header and footer for each
 * group, keyed by spu id. Checking items, groups or everything, or changing an item's count,
 * changes the selected quantities on the models and updates any header or footer holders the
 * decoration caches. The new totals go to BottomViewStateListener. Footer buttons and
 * batchAllocate build JSON from the selection and ask for confirmation before sending it through
 * ActionMiners. Both listeners must be set before data binds, because bindData and refreshSummary
 * call them without a null check.
 */
package com.pririvel.seller.view.distribution;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pririvel.seller.R;
import com.pririvel.seller.model.AllocationRequest;
import com.pririvel.seller.model.GoodsInfoModel;
import com.pririvel.seller.service.ActionMiners;
import com.pririvel.seller.view.headerFooterutil.StickyRecyclerAdapter;
import com.pririvel.seller.view.headerFooterutil.StickyRecyclerDecoration;
import com.pririvel.seller.view.headerFooterutil.StickyRecyclerTouchListener;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.ui.data.PTRDataView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.CountView;
import com.jalrator.textile.common.ui.CountView2;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class UnFulFilledViewContent extends PTRDataView<List<GoodsInfoModel>> {

    private RecyclerView recyclerView;
    private  final int verticalOrientation = OrientationHelper.VERTICAL;
    private UnFulFilledItemAdapter itemAdapter;
    private EmptyViewListener emptyViewListener;
    /**
     * Groups as fetched, and their items flattened in group order. Adapter positions index
     * itemList.
     */
    private List<GoodsInfoModel> goodsList = new ArrayList<>();
    private List<GoodsInfoModel.ListBean> itemList = new ArrayList<>();
    private StickyRecyclerDecoration stickyDecoration;
    private OutOfStockDialog outOfStockDialog;
    /**
     * Read only by offlineGoods, which passes it to setAction on the offline request.
     */
    private final int pageSize = 16;

    /**
     * Shared by allocate, offline, out-of-stock and batch allocation. Any success reloads the
     * whole list.
     */
    DataMiner.DataMinerObserver minerObserver = new DataMiner.DataMinerObserver(){

        @Override
        public void onDataSuccess(DataMiner dataMiner) {
            UnFulFilledViewContent.this.loadData();
        }

        @Override
        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
            return false;
        }
    };

    /**
     * Holder for one group's sticky header: the title shows the spu name and the checkbox sets
     * every item in the group.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {


        private TextView titleView;
        private CheckBox checkBox;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            checkBox = itemView.findViewById(R.id.cb_total_goods);
        }
    }

    /**
     * Holder for one item row: the checkbox and CountView2 both edit the item's selected quantity,
     * kept between 0 and goods_num.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {


        private CountView2 countView;
        private TextView titleView;
        private TextView amountView;
        private CheckBox checkBox;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            amountView = itemView.findViewById(R.id.tv_amount);
            countView = itemView.findViewById(R.id.countView);
            checkBox = itemView.findViewById(R.id.checkBox);
        }
    }

    /**
     * Holder for one group's sticky footer: the group's selected count plus the prepare,
     * out-of-stock and off-shelf actions.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {


        private TextView prepareGoodsView;
        private TextView outOfStockView;
        private TextView offTheShelfView;
        private TextView goodsCountView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            prepareGoodsView = itemView.findViewById(R.id.tv_prepare_goods);
            outOfStockView = itemView.findViewById(R.id.tv_outofstock);
            offTheShelfView = itemView.findViewById(R.id.tv_off_the_shelf);
            goodsCountView = itemView.findViewById(R.id.tv_goods_count);
        }
    }

    public UnFulFilledViewContent(Context context) {
        super(context);
    }
    public UnFulFilledViewContent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each footer bind creates one listener per button, bound to that footer's group, so every
     * action covers that group only.
     */
    private class FooterClickListener implements View.OnClickListener{

        private GoodsInfoModel model;
        private FooterViewHolder holder;

        FooterClickListener(FooterViewHolder holder, GoodsInfoModel model){
            this.holder = holder;
            this.model = model;
        }

        /**
         * Returns the group's selected rec ids as JSON. If there are none, it shows the
         * not-selected toast and returns null, and confirmOffline then opens no dialog.
         */
        public String getRecIdsJson(){
            Set<String> recIds = model.toRecIds();
            if(recIds.size() <= 0){
                ToastUtil.showResToast(getContext(), R.string.goods_is_not_select_hint);
                return null;
            }
            return ZJson.toJson(recIds);
        }
        @Override
        public void onClick(View view) {
            // Out of stock and prepare both send the group's allocation JSON, while off-shelf
            // sends the rec ids. A null result, meaning nothing is selected, stops before any
            // dialog.
            switch (view.getId()) {
                case R.id.tv_outofstock:
                    showOutOfStockDialog(buildModelAllocationJson(model), null);
                    break;
                case R.id.tv_prepare_goods:
                    confirmAllocation(buildModelAllocationJson(model));
                    break;
                case R.id.tv_off_the_shelf:
                    confirmOffline(getRecIdsJson(), 16, model);
                    break;
            }
        }
    }

    /**
     * Keeps group order, so positions run through the first group's items, then the second's. For
     * example, groups of 2 and 3 items give positions 0-1 and 2-4.
     */
    private List<GoodsInfoModel.ListBean> getItemModels(){
        List<GoodsInfoModel.ListBean> models = new ArrayList<>();
        for(GoodsInfoModel model : goodsList){
             models.addAll(model.getList());
        }
        return models;
    }

    /**
     * Joins every group's allocation requests and skips groups that yield none. If the result is
     * empty, it toasts and returns null, which confirmBatchAllocation treats as cancel.
     */
    private  String buildAllocationJson(List<GoodsInfoModel> models){
        List<AllocationRequest> allAllocations = new ArrayList<>();
        for (GoodsInfoModel model : models){
            List<AllocationRequest> allocations = model.toAllocationRequest();
            if(ListUtil.isListEmpty(allocations))
                continue;
            allAllocations.addAll(allocations);
        }
        if(ListUtil.isListEmpty(allAllocations)){
            ToastUtil.showResToast(getContext(), R.string.goods_is_not_select_hint);
            return null;
        }
        return JSON.toJSONString(allAllocations);
    }

    /**
     * Rows are items, and headers and footers come from StickyRecyclerAdapter. It holds the same
     * list instances as the outer view, so bindData's in-place refill is what it sees.
     */
    public class UnFulFilledItemAdapter extends RecyclerView.Adapter<ItemViewHolder>
            implements StickyRecyclerAdapter<HeaderViewHolder, FooterViewHolder> {
        private List<GoodsInfoModel> goods;
        private List<GoodsInfoModel.ListBean> items;
        private Context context;
        private RecyclerView recyclerView;

        public UnFulFilledItemAdapter(List<GoodsInfoModel> goods, List<GoodsInfoModel.ListBean> items, Context context, RecyclerView recyclerView) {
            this.goods = goods;
            this.items = items;
            this.context = context;
            this.recyclerView = recyclerView;
        }

        /**
         * Checked only when every item in the group is checked. The group's own flag is not read
         * here.
         */
        private void updateHeaderChecked(HeaderViewHolder holder, GoodsInfoModel model){

            if (isGroupAllChecked(model)) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
        }

        /**
         * Linear search that compares the item at position with each group's items using equals.
         * It returns null if no group contains it, and its cost grows with the total item count.
         */
        private GoodsInfoModel findGroup(int position){
            for(GoodsInfoModel model: goods){
                for(GoodsInfoModel.ListBean listBean : model.getList()){
                    if(items.get(position).equals(listBean)){
                        return model;
                    }
                }
            }
            return null;
        }

        /**
         * Flat-list index of the group's first item. The group needs at least one item, because
         * get(0) throws on an empty list.
         */
        private int indexOfGroupFirstItem(GoodsInfoModel model){
            GoodsInfoModel.ListBean bean = model.getList().get(0);
            return items.indexOf(bean);
        }
        /**
         * Returns true for a group with no items, because the loop finds nothing unchecked.
         */
        private boolean isGroupAllChecked(GoodsInfoModel model){
            for(GoodsInfoModel.ListBean bean : model.getList()){
                if (!bean.isChecked()) {
                    return false;
                }
            }
            return true;
        }
        /**
         * Fills the format resource with countSelectedGoods. For example, checked items with
         * selections 3 and 2 show 5.
         */
        private void updateFooterCount(FooterViewHolder holder, GoodsInfoModel model){
            int count = countSelectedGoods(model);
            holder.goodsCountView.setText(String.format(getResources().getString(R.string.main_tab_unfulfilled_footer_goods_count), count));
        }

        /**
         * Rebinds the group's rows, which sit in one contiguous range starting at its first item,
         * so checkboxes and counts show the new state. The checked argument is not read.
         */
        public void notifyGroupChanged(GoodsInfoModel model, boolean checked){
            notifyItemRangeChanged(indexOfGroupFirstItem(model), model.getList().size());
        }

        /**
         * Checking sets each item's selection to its full goods_num, and unchecking sets it to
         * "0". Quantities are stored as strings.
         */
        public void setGroupChecked(GoodsInfoModel model, boolean checked){
            for (GoodsInfoModel.ListBean bean : model.getList()) {
                bean.setChecked(checked);
                if (checked) {
                    bean.setSelect_goods_num(bean.getGoods_num());
                } else {
                    bean.setSelect_goods_num("0");
                }
            }
        }

        /**
         * Header and footer ids are both the item's spu id.
         */
        @Override
        public long getHeaderId(int position) {
            return items.get(position).getSpu_id();
        }

        /**
         * Sums group sizes instead of using items.size(). The two agree because bindData always
         * refills items as the flattening of goods.
         */
        @Override
        public int getItemCount() {
            int itemCount = 0;
            for(int i= 0; i<goods.size();i++){
                itemCount += goods.get(i).getList().size();
            }
            return itemCount;
        }

        @Override
        public long getFooterId(int position) {
            return items.get(position).getSpu_id();
        }

        /**
         * Reads from decoration index 0, the one createContentView adds. It returns null if that
         * decoration is of another type.
         */
        public FooterViewHolder getFooterViewHolder(int position){
            RecyclerView.ItemDecoration itemDecoration = recyclerView.getItemDecorationAt(0);
            FooterViewHolder viewHolder = null;
            if (itemDecoration instanceof StickyRecyclerDecoration) {
                viewHolder = (FooterViewHolder) ((StickyRecyclerDecoration) itemDecoration).getFooterViewHolder(position);
            }
            return viewHolder;
        }
        public HeaderViewHolder getHeaderViewHolder(int position){

            RecyclerView.ItemDecoration itemDecoration = recyclerView.getItemDecorationAt(0);
            HeaderViewHolder viewHolder = null;
            if (itemDecoration instanceof StickyRecyclerDecoration) {
                viewHolder = (HeaderViewHolder) ((StickyRecyclerDecoration) itemDecoration).getHeaderViewHolder(position);
            }
            return viewHolder;
        }


        /**
         * New listeners are made on every bind so that they capture the group found for this
         * position.
         */
        @Override
        public void onBindFooterViewHolder(FooterViewHolder holder, int position) {

            GoodsInfoModel model = findGroup(position);
            updateFooterCount(holder, model);
            holder.prepareGoodsView.setOnClickListener(new FooterClickListener(holder, model));
            holder.outOfStockView.setOnClickListener(new FooterClickListener(holder, model));
            holder.offTheShelfView.setOnClickListener(new FooterClickListener(holder, model));
        }

        @Override
        public void onBindHeaderViewHolder(final HeaderViewHolder holder, final int position) {

            final GoodsInfoModel model = findGroup(position);
            holder.titleView.setText(model.getSpu_name());
            holder.checkBox.setChecked(model.isChecked());
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Applies the header's state to the group and all its items, rebinds those
                    // rows, then updates this group's footer and the bottom summary.
                    Boolean checked = holder.checkBox.isChecked();
                    model.setChecked(checked);
                    setGroupChecked(model, checked);
                    notifyGroupChanged(model, checked);

                    FooterViewHolder footerViewHolder = getFooterViewHolder(position);
                    updateFooterCount(footerViewHolder, model);

                    refreshSummary();
                }
            });

        }

        @Override
        public void onBindViewHolder(final ItemViewHolder holder, final int position) {
            // group is looked up once per bind, and both listeners below capture it.
            final GoodsInfoModel.ListBean item = items.get(position);
            final GoodsInfoModel group = findGroup(position);
            holder.titleView.setText(item.getSku_name());
            holder.amountView.setText(String.format(getResources().getString(R.string.main_tab_unfulfilled_item_goods_count), item.getGoods_num()));
            holder.countView.setMin(0);
            // goods_num is a string, and Integer.valueOf throws if it is not numeric.
            holder.countView.setMax(Integer.valueOf(item.getGoods_num()));
            holder.countView.setMaxHint("超过购买数量了");
            holder.countView.setMinHint("操作数量不能为负");
            // Restores the stored selection into the count view.
            holder.countView.setCountSilently(item.getSelect_goods_num());
            holder.countView.setOnCountChangedListener(new CountView.OnCountChangedListener() {
                @Override
                public void onCountChanged(int count) {
                    // Keeps the checkbox in step with the count. Going from 0 to a positive count
                    // checks the item, and dropping to 0 unchecks it. For example, an unchecked
                    // item whose count goes 0 -> 2 becomes checked with selection "2".
                    if (!item.isChecked()) {
                        if (count > 0) {
                            holder.checkBox.setChecked(true);
                            item.setChecked(true);
                        }
                    } else if (item.isChecked()) {
                        if (count == 0) {
                            item.setChecked(false);
                            holder.checkBox.setChecked(false);
                        }
                    }
                    item.setSelect_goods_num(String.valueOf(count));
                    // Recomputes the group flag so that the header and refreshSummary agree after
                    // a single item changes.
                    group.setChecked(isGroupAllChecked(group));

                    FooterViewHolder footerViewHolder = getFooterViewHolder(position);
                    updateFooterCount(footerViewHolder, group);

                    HeaderViewHolder headerViewHolder = getHeaderViewHolder(position);
                    updateHeaderChecked(headerViewHolder, group);

                    refreshSummary();
                    notifyItemChanged(-1);
                }
            });

            holder.checkBox.setChecked(item.isChecked());
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checking selects the full goods_num. Unchecking resets to "0" and clears the
                    // group flag, since a group with an unchecked item cannot be all checked.
                    boolean checked = holder.checkBox.isChecked();
                    item.setChecked(checked);
                    if(checked){
                        item.setSelect_goods_num(item.getGoods_num());
                        group.setChecked(isGroupAllChecked(group));
                    } else {
                        item.setSelect_goods_num("0");
                        group.setChecked(false);
                    }

                    // Pushes the new selection into the count view so it matches the checkbox.
                    holder.countView.setCountSilently(item.getSelect_goods_num());

                    FooterViewHolder footerViewHolder = getFooterViewHolder(position);
                    updateFooterCount(footerViewHolder, findGroup(position));

                    HeaderViewHolder headerViewHolder = getHeaderViewHolder(position);
                    updateHeaderChecked(headerViewHolder, findGroup(position));

                    refreshSummary();
                    notifyItemChanged(-1);
                }
            });
        }

        @Override
        public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(R.layout.footer_unfulfilled_view, parent, false);
            return new FooterViewHolder(view);
        }

        @Override
        public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(R.layout.header_goods_info_view, parent, false);
            return new HeaderViewHolder(view);
        }

        /**
         * Every row uses one layout, so viewType is ignored.
         */
        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_unfulfilled_view, parent, false);
            return new ItemViewHolder(view);
        }
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // Supplies the miner that fetches the unallocated list.
        return ZData.getFactory(ActionMiners.class).fetchUnallocatedList(dataMinerObserver);
    }

    @Override
    protected View createContentView(Context context) {
        recyclerView = new RecyclerView(context);
        // The adapter keeps these exact list instances. bindData must mutate them in place
        // with clear and addAll, never reassign them, or the adapter keeps showing the old lists.
        itemAdapter = new UnFulFilledItemAdapter(goodsList, itemList, context, recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, verticalOrientation, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        stickyDecoration =  new StickyRecyclerDecoration(itemAdapter);
        recyclerView.addItemDecoration(stickyDecoration);
        StickyRecyclerTouchListener touchListener = new StickyRecyclerTouchListener(recyclerView, stickyDecoration);
        recyclerView.addOnItemTouchListener(touchListener);
        // onChanged fires for notifyDataSetChanged, which bindData and setAllChecked use. Clearing
        // both caches makes the decoration rebuild headers and footers for the current groups.
        // Range or single-item notifications do not reach this callback.
        itemAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                stickyDecoration.clearHeaderCache();
                stickyDecoration.clearFooterCache();
            }
        });
        recyclerView.setAdapter(itemAdapter);
        return recyclerView;
    }

    /**
     * Called after the user confirms in confirmAllocation.
     */
    public void allocate(String modelsJson){
        ZData.getFactory(ActionMiners.class).updateAllocation(minerObserver, modelsJson)
                .showLoading(getContext())
                .execute();
    }

    @Override
    protected void bindData(View view, List<GoodsInfoModel> models) {
        // emptyViewListener is called before the lists are refilled. The full change notification
        // then drops the decoration caches, and the summary is recomputed from the new groups.
        if(ListUtil.isListEmpty(models)){
            emptyViewListener.onEmpty();
        } else {
            emptyViewListener.onNotEmpty();
        }
        goodsList.clear();
        goodsList.addAll(models);
        itemList.clear();
        itemList.addAll(getItemModels());
        itemAdapter.notifyDataSetChanged();
        refreshSummary();
    }

    /**
     * Builds the allocation requests for one group only. If the group yields none, it shows a
     * toast and returns null.
     */
    public String buildModelAllocationJson(GoodsInfoModel model){
        List<AllocationRequest> allocations = model.toAllocationRequest();
        if(ListUtil.isListEmpty(allocations)) {
            ToastUtil.showResToast(getContext(), R.string.goods_is_not_select_hint);
            return null;
        }
        return JSON.toJSONString(allocations);
    }
    /**
     * Covers every group at once. Nothing is sent until the user confirms the dialog.
     */
    public void batchAllocate(){
        confirmBatchAllocation(buildAllocationJson(goodsList));
    }


    /**
     * Sets every group and item flag, and sets each selection to the full goods_num or "0". The
     * cached decoration holders are then updated before the full rebind.
     */
    public void setAllChecked(Boolean checked){
        for(GoodsInfoModel model : goodsList){
            model.setChecked(checked);
        }
        for(GoodsInfoModel.ListBean bean : itemList){
            bean.setChecked(checked);
            if(checked){
                bean.setSelect_goods_num(bean.getGoods_num());
            } else {
                bean.setSelect_goods_num("0");
            }

        }

        // Sticky header and footer views are drawn by the decoration, so they are updated directly
        LongSparseArray<RecyclerView.ViewHolder> headViews = stickyDecoration.getHeaderViewHolders();

        for (int i = 0;i<headViews.size();i++){

            HeaderViewHolder holder = (HeaderViewHolder) headViews.valueAt(i);
            holder.checkBox.setChecked(checked);
        }

        LongSparseArray<RecyclerView.ViewHolder> footViews = stickyDecoration.getFooterViewHolders();
        // Each cached footer's count is computed from the goodsList entry at the same index.
        for (int j = 0; j < footViews.size(); j++) {
            FooterViewHolder viewHolder = (FooterViewHolder) footViews.valueAt(j);
            itemAdapter.updateFooterCount(viewHolder, goodsList.get(j));
        }

        refreshSummary();
        itemAdapter.notifyDataSetChanged();
    }

    /**
     * Adds the selected quantities of checked items only, so an unchecked item's selection is
     * ignored. For example, checked 3 and 2 plus unchecked 4 give 5.
     */
    public int countSelectedGoods(GoodsInfoModel model){
        int count = 0;
        for (GoodsInfoModel.ListBean listBean : model.getList()){
            if(listBean.isChecked()){
                count += Integer.valueOf(listBean.getSelect_goods_num());
            }
        }
        return count;
    }

    /**
     * Hides only the list; this view itself keeps its visibility.
     */
    public void hideContent(){
        recyclerView.setVisibility(GONE);
    }

    /**
     * confirmOffline calls this with the footer's rec-id JSON and an empty remark.
     */
    public void offlineGoods(String spuIds, String staff_remark, GoodsInfoModel model){
        ZData.getFactory(ActionMiners.class).updateOffline(spuIds, staff_remark, minerObserver)
                .showLoading(getContext())
                .setAction(pageSize)
                .execute();
    }

    /**
     * goods_msg and recids come from the out-of-stock dialog's choice, and models is the group's
     * allocation JSON.
     */
    public void allocateOutOfStock(String goods_msg, String recids, String models){
        ZData.getFactory(ActionMiners.class).updateOos(models, goods_msg, recids, minerObserver)
                .showLoading(getContext())
                .execute();
    }

    public void confirmAllocation(final String modelsJson){

        // A null JSON means nothing was selected and the toast has already shown, so no dialog
        // opens.
        if(modelsJson == null){
            return;
        }
        ZAlertDialog.create(getContext())
                .addResourceText(R.string.sure_to_allocation)
                .setOkListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        allocate(modelsJson);
                    }
                })
                .show();
    }

    /**
     * Same flow as confirmAllocation, but with the batch prompt and JSON built from every group.
     */
    public void confirmBatchAllocation(final String modelsJson){

        if(modelsJson == null){
            return;
        }
        ZAlertDialog.create(getContext())
                .addResourceText(R.string.sure_to_batch_allocation)
                .setOkListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ZData.getFactory(ActionMiners.class).updateAllocation(minerObserver, modelsJson)
                                .showLoading(getContext())
                                .execute();
                    }
                })
                .show();
    }

    /**
     * On OK, sends the rec ids through offlineGoods with an empty remark.
     */
    public void confirmOffline(final String recids, final int operator, final GoodsInfoModel model){
        if(recids == null){
            return;
        }
        ZAlertDialog.create(getContext())
                .addResourceText(R.string.sure_to_offline)
                .setOkListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        offlineGoods(recids, "", model);
                    }
                })
                .show();
    }

    public void showOutOfStockDialog(final String recidsJson, final GoodsInfoModel model){
        if(recidsJson == null){
            return;
        }
        // The dialog is created once and reused. Its item listener is replaced on every call so it
        // captures this call's JSON, and show is skipped if the dialog is already open.
        if(outOfStockDialog == null){
            outOfStockDialog = new OutOfStockDialog(getContext(), R.style.DialogThemeDefalut);
        }
        outOfStockDialog.setOnClickItemListener(new OutOfStockDialog.onClickItemListener() {
            @Override
            public void onItemSelected(String s1, String s2) {
                allocateOutOfStock(s1, s2, recidsJson);
            }
        });
        if(!outOfStockDialog.isShowing()){
            outOfStockDialog.show();
        }
    }

    public void showContent(){
        recyclerView.setVisibility(VISIBLE);
    }

    /**
     * isAllSelected is true only when every group flag is set, which includes the case of no
     * groups. count sums the checked items' selections across groups. For example, groups
     * totalling 5 and 0, with the second unchecked, report false and 5.
     */
    private void refreshSummary(){
        Boolean isAllSelected = true;
        int count = 0;
        for(GoodsInfoModel model : goodsList){
            if(!model.isChecked()){
                isAllSelected = false;
            }
            count += countSelectedGoods(model);
        }
        bottomViewStateListener.onSelectionChanged(isAllSelected, count);
    }
    private BottomViewStateListener bottomViewStateListener;

    /**
     * bindData calls onEmpty when ListUtil reports the fetched list empty, and onNotEmpty
     * otherwise.
     */
    public interface EmptyViewListener {
        void onEmpty();
        void onNotEmpty();
    }
    /**
     * Gets the totals from refreshSummary after every selection change and every bind.
     */
    public interface BottomViewStateListener {
        void onSelectionChanged(Boolean isAllSelected, int goodsCount);
    }
    public void setEmptyViewListener(EmptyViewListener emptyViewListener) {
        this.emptyViewListener = emptyViewListener;
    }
    public void setListener(BottomViewStateListener listener) {
        bottomViewStateListener = listener;
    }

}
