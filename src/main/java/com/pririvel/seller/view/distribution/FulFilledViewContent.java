/*
 * Shows the fulfilled allocations as a pull-to-refresh list grouped by SPU, with one row per SKU
 * and a sticky header per group. Loaded data is a list of GoodsInfoModel groups, each holding
 * ListBean rows, and it is flattened into itemModels. goodsModels and itemModels are shared by
 * reference with the inner adapter, so bindData refills them in place rather than replacing them.
 * Group checkboxes, row checkboxes and setAllChecked all change checked flags on the models, then
 * call updateBottomState to report the all-selected flag and checked quantity to the host. Cancel
 * actions turn allocations into JSON, confirm in a dialog, send the request and reload on success.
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
import com.jalrator.android.framework.ui.data.PTRDataView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * "配货完成"的下拉刷新ListView
 */
public class FulFilledViewContent extends PTRDataView<List<GoodsInfoModel>> {

    /**
     * Draws the sticky headers and footers; it is also read by the touch listener and by
     * setAllChecked, which reaches its cached header holders.
     */
    private StickyRecyclerDecoration decoration;
    private FulFilledItemAdapter adapter;
    /**
     * Flattened rows in group order; adapter positions index into this list.
     */
    private List<GoodsInfoModel.ListBean> itemModels = new ArrayList<>();
    /**
     * Current groups; the adapter holds this same list object.
     */
    private List<GoodsInfoModel> goodsModels = new ArrayList<>();
    /**
     * Must be set before data is bound or any checkbox is clicked, since updateBottomState calls
     * it directly.
     */
    private BottomViewStateListener bottomViewStateListener;
    /**
     * Must be set before the first bindData, which calls it directly.
     */
    private EmptyViewListener emptyViewListener;
    private RecyclerView recyclerView;

    public FulFilledViewContent(Context context) {
        super(context);
    }

    public FulFilledViewContent(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * 获取商品条目的数据Model
     */
    private List<GoodsInfoModel.ListBean> getItemModels() {
        // Concatenates each group's rows in order; groups with 2 and 3 rows give 5 rows, with
        // positions 0 and 1 from the first group.
        List<GoodsInfoModel.ListBean> models = new ArrayList<>();
        for (GoodsInfoModel model : goodsModels) {
            models.addAll(model.getList());
        }
        return models;
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // Builds the request that fetches the fulfilled allocation list and reports to the given
        // observer.
        return ZData.getFactory(ActionMiners.class).fetchFulfilledAllocationList(observer);
    }

    @Override
    protected View createContentView(Context context) {
        recyclerView = new RecyclerView(context);
        // The adapter receives the same list objects that bindData later refills, so a notify is
        // enough to show new data.
        adapter = new FulFilledItemAdapter(goodsModels, itemModels, context, recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        decoration = new StickyRecyclerDecoration(adapter);
        recyclerView.addItemDecoration(decoration);
        StickyRecyclerTouchListener touchListener = new StickyRecyclerTouchListener(recyclerView, decoration);
        recyclerView.addOnItemTouchListener(touchListener);
        // On every full data change the decoration's cached header and footer views are dropped so
        // they are rebuilt for the new groups, instead of drawing stale titles or checkbox states.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                decoration.clearHeaderCache();
                decoration.clearFooterCache();
            }
        });
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    protected void bindData(View dataMinerView, List<GoodsInfoModel> models) {
        // A null or empty result makes the host show the empty hint; otherwise the list and bottom
        // bar are shown.
        if (ListUtil.isListEmpty(models))
            emptyViewListener.showEmptyView();
        else
            emptyViewListener.showContentView();
        // goodsModels is refilled first because getItemModels reads it to rebuild itemModels.
        goodsModels.clear();
        goodsModels.addAll(models);
        itemModels.clear();
        itemModels.addAll(getItemModels());
        adapter.notifyDataSetChanged();
        // Recomputes the select-all state and count for the new data.
        updateBottomState();
    }

    /**
     * 更新底部全选Item状态和数量
     */
    private void updateBottomState() {
        // Starts true and any unchecked group clears it, so an empty list reports all-selected
        // with a count of 0.
        Boolean isAllSelected = true;
        int goodsCount = 0;
        for (GoodsInfoModel model : goodsModels) {
            if (!model.isChecked())
                isAllSelected = false;
            goodsCount += countCheckedGoods(model);
        }
        bottomViewStateListener.onStateChanged(isAllSelected, goodsCount);
    }

    /**
     * 计算选中SKU的商品数量
     */
    public int countCheckedGoods(GoodsInfoModel model) {
        // Sums goods_num over checked rows only; checked rows of 3 and 5 plus an unchecked row of
        // 2 give 8.
        int count = 0;
        for (GoodsInfoModel.ListBean bean : model.getList()) {
            if (bean.isChecked()) {
                count += Integer.valueOf(bean.getGoods_num());
            }

        }
        return count;
    }

    /**
     * 获取该条目要撤回的SKU名称和数量
     *
     * @param model spu或sku对应的数据model
     */
    public String getAllocationJson(GoodsInfoModel model) {
        // A null or empty result shows the not-selected toast and returns null, which the confirm
        // methods treat as a signal to stop.
        List<AllocationRequest> allocations = model.toAllocationRequest();
        if (ListUtil.isListEmpty(allocations)) {
            //判断是否有勾选，若没有则提示商品未勾选
            ToastUtil.showResToast(getContext(), R.string.goods_is_not_select_hint);
            return null;
        }
        return JSON.toJSONString(allocations);
    }

    /**
     * Merges the allocations of every group and skips groups that give none; the toast appears
     * once, and only if no group gives any.
     */
    private String getAllAllocationJson(List<GoodsInfoModel> models){
        List<AllocationRequest> allocations=new ArrayList<>();
        for (GoodsInfoModel model:models){
            List<AllocationRequest> modelAllocations=model.toAllocationRequest();
            if (ListUtil.isListEmpty(modelAllocations))
                continue;
            allocations.addAll(modelAllocations);
        }
        if (ListUtil.isListEmpty(allocations)) {
            //判断是否有勾选，若没有则提示商品未勾选
            ToastUtil.showResToast(getContext(), R.string.goods_is_not_select_hint);
            return null;
        }
        return JSON.toJSONString(allocations);
    }

    public void batchCancel() {
        // Called from the host's batch-cancel button and covers all groups together.
        confirmBatchCancel(getAllAllocationJson(goodsModels));
    }

    public void confirmCancelAllocation(final String allocationJson) {
        // Null means the not-selected toast was already shown, so no dialog opens.
        if (allocationJson == null)
            return;

        ZAlertDialog.create(getContext()).addResourceText(R.string.sure_to_cancel_allocation).setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent only after the user confirms.
                cancelAllocation(allocationJson);
            }
        }).show();
    }

    public void confirmBatchCancel(final String allocationJson) {
        if (allocationJson == null)
            return;
        ZAlertDialog.create(getContext()).addResourceText(R.string.sure_to_batch_cancel).setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the same request as cancelAllocation; minerObserver reloads the list when
                // it succeeds.
                ZData.getFactory(ActionMiners.class).cancelAllocation(allocationJson, minerObserver).showLoading(getContext()).execute();
            }
        }).show();
    }

    public void cancelAllocation(String allocationJson) {
        ZData.getFactory(ActionMiners.class).cancelAllocation(allocationJson, minerObserver).showLoading(getContext()).execute();
    }

    /**
     * Sets both group and row flags so header and row checkboxes agree after the rebind below.
     */
    public void setAllChecked(Boolean isAllChecked){
        for (GoodsInfoModel groupModel:goodsModels){
            groupModel.setChecked(isAllChecked);
        }
        for (GoodsInfoModel.ListBean itemModel:itemModels){
            itemModel.setChecked(isAllChecked);
        }
        // Header checkboxes live in holders cached by the decoration rather than in adapter rows,
        // so they are set directly here.
        LongSparseArray<RecyclerView.ViewHolder> decorations=decoration.getHeaderViewHolders();
        for (int i=0;i<decorations.size();i++){
            HeaderViewHolder header = (HeaderViewHolder) decorations.valueAt(i);
            HeaderViewHolder.getCheckBox(header).setChecked(isAllChecked);
        }
        // Sends the new state back to the host, which sets the select-all checkbox to the value it
        // already has and updates the count.
        updateBottomState();
        adapter.notifyDataSetChanged();
    }


    public void setListener(BottomViewStateListener listener) {
        this.bottomViewStateListener = listener;
    }

    public void setEmptyViewListener(EmptyViewListener listener){
        this.emptyViewListener=listener;
    }

    public void hideList(){
        recyclerView.setVisibility(GONE);
    }

    public void showList(){
        recyclerView.setVisibility(VISIBLE);
    }

    /**
     * Shared by both cancel paths; on success it reloads, so the list reflects the state after
     * cancelling.
     */
    DataMiner.DataMinerObserver minerObserver = new DataMiner.DataMinerObserver() {
        @Override
        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {

            return false;
        }

        @Override
        public void onDataSuccess(DataMiner dataMiner) {
            loadData();
        }
    };

    /**
     * Adapter over the flattened rows; header and footer ids are the row's spu id, so consecutive
     * rows of one group share one sticky header and footer.
     */
    public class FulFilledItemAdapter extends RecyclerView.Adapter<ItemViewHolder> implements StickyRecyclerAdapter<HeaderViewHolder, FooterViewHolder> {
        private List<GoodsInfoModel> goodsModels;
        private List<GoodsInfoModel.ListBean> itemModels;
        private Context context;
        private RecyclerView recyclerView;

        public FulFilledItemAdapter(List<GoodsInfoModel> goodsModels, List<GoodsInfoModel.ListBean> itemModels, Context context, RecyclerView recyclerView) {
            this.goodsModels = goodsModels;
            this.itemModels = itemModels;
            this.context = context;
            this.recyclerView = recyclerView;
        }

        /**
         * 根据adapter下标获取对应的spu或sku数据model
         *
         * @param position adapter下标
         */
        private GoodsInfoModel findModelByPosition(int position) {
            // Linear search comparing the row at position with every bean by equals; returns the
            // first group holding an equal bean, or null.
            for (GoodsInfoModel model : goodsModels) {
                for (GoodsInfoModel.ListBean bean : model.getList()) {
                    if (itemModels.get(position).equals(bean))
                        return model;
                }
            }
            return null;
        }

        /**
         * 返回GoodModel的首个对应Bean(sku)在itemModel中的Index
         */
        private int indexOfModel(GoodsInfoModel model) {
            // Position of the group's first row in the flat list; the group must hold at least one
            // row, since get(0) on an empty list throws IndexOutOfBoundsException.
            GoodsInfoModel.ListBean firstListBean = model.getList().get(0);
            return itemModels.indexOf(firstListBean);
        }


        /**
         * Returns true for a group with no rows.
         */
        private boolean isAllChecked(GoodsInfoModel model) {
            for (GoodsInfoModel.ListBean bean : model.getList()) {
                if (!bean.isChecked())
                    return false;
            }
            return true;
        }

        private void updateHeaderCheck(HeaderViewHolder viewHolder, GoodsInfoModel model) {
            if (isAllChecked(model)) {
                HeaderViewHolder.getCheckBox(viewHolder).setChecked(true);
            } else {
                HeaderViewHolder.getCheckBox(viewHolder).setChecked(false);
            }
        }

        //设定StickyRecyclerAdapter的ID
        @Override
        public long getHeaderId(int position) {
            return itemModels.get(position).getSpu_id();
        }

        @Override
        public int getItemCount() {
            // The total row count over all groups, which matches the size of itemModels after
            // bindData.
            int count = 0;
            for (int i = 0; i < goodsModels.size(); i++) {
                count += goodsModels.get(i).getList().size();
            }
            return count;
        }

        //设定StickyRecyclerAdapter的ID
        @Override
        public long getFooterId(int position) {
            return itemModels.get(position).getSpu_id();
        }

        public HeaderViewHolder getHeaderAt(int position) {
            // Looks only at the first decoration and returns null if it is not a
            // StickyRecyclerDecoration; createContentView adds exactly one.
            RecyclerView.ItemDecoration itemDecoration = recyclerView.getItemDecorationAt(0);
            if (itemDecoration instanceof StickyRecyclerDecoration) {
                StickyRecyclerDecoration decoration = (StickyRecyclerDecoration) itemDecoration;
                return (HeaderViewHolder) decoration.getHeaderViewHolder(position);
            }
            return null;
        }


        @Override
        public void onBindHeaderViewHolder(final HeaderViewHolder holder, int position) {
            // Resolves the group that owns the row at position, then shows its name and its own
            // checked flag.
            final GoodsInfoModel model = findModelByPosition(position);
            HeaderViewHolder.getTitle(holder).setText(model.getSpu_name());
            HeaderViewHolder.getCheckBox(holder).setChecked(model.isChecked());
            HeaderViewHolder.getCheckBox(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A group click sets the group flag and every row in it, rebinds those rows,
                    // then refreshes the bottom bar.
                    Boolean isChecked = HeaderViewHolder.getCheckBox(holder).isChecked();
                    model.setChecked(isChecked);
                    setModelChecked(model, isChecked);
                    notifyModelChanged(model, isChecked);
                    updateBottomState();
                }
            });
        }

        public void notifyModelChanged(GoodsInfoModel model, boolean isAllChecked) {
            // Rebinds the group's contiguous rows; a group whose first row is at 4 and which has 3
            // rows refreshes positions 4 to 6.
            int position = indexOfModel(model);
            notifyItemRangeChanged(position, model.getList().size());
        }

        /**
         * 设置所有包含的Bean为选中/非选中状态
         *
         * @param model 所包含的Bean的数据集
         */
        public void setModelChecked(GoodsInfoModel model, boolean isChecked) {
            for (GoodsInfoModel.ListBean bean : model.getList()) {
                bean.setChecked(isChecked);
            }
        }

        @Override
        public void onBindFooterViewHolder(FooterViewHolder holder, int position) {

        }

        @Override
        public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent) {
            View v = LayoutInflater.from(context).inflate(R.layout.footer_fulfilled_view, parent, false);
            return new FooterViewHolder(v);
        }

        @Override
        public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            View v = LayoutInflater.from(context).inflate(R.layout.header_goods_info_view, parent, false);
            return new HeaderViewHolder(v);
        }


        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_fulfilled_view, viewGroup, false);
            return new ItemViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ItemViewHolder holder, final int position) {
            final GoodsInfoModel.ListBean bean = itemModels.get(position);
            final GoodsInfoModel rowModel = findModelByPosition(position);


            ItemViewHolder.getTitle(holder).setText(bean.getSku_name());
            // Shows the row's goods_num inside the item count format string.
            ItemViewHolder.getAmount(holder).setText(String.format(getResources().getString(R.string.main_tab_unfulfilled_item_goods_count), bean.getGoods_num()));
            ItemViewHolder.getCheckBox(holder).setChecked(bean.isChecked());

            // The cancel button passes the row's whole group to getAllocationJson, not just this
            // row.
            ItemViewHolder.getCancel(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmCancelAllocation(getAllocationJson(rowModel));
                }
            });
            ItemViewHolder.getCheckBox(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The checkbox has already toggled when the click arrives.
                    boolean isChecked = ItemViewHolder.getCheckBox(holder).isChecked();
                    bean.setChecked(isChecked);

                    // Checking a row marks the group checked only when all its rows are now
                    // checked, and unchecking any row clears the group. For example, in a group of
                    // 3 with 2 checked, checking the third sets the group flag.
                    if (isChecked) {
                        rowModel.setChecked(isAllChecked(rowModel));
                    } else {
                        rowModel.setChecked(false);
                    }
                    // Updates the group's header checkbox held by the decoration, then the bottom
                    // bar.
                    updateHeaderCheck(getHeaderAt(position), findModelByPosition(position));
                    updateBottomState();
                    notifyItemChanged(-1);
                }
            });
        }

    }

    /**
     * Holds the group title and group checkbox from header_goods_info_view; the static getters
     * give the enclosing class access.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private CheckBox checkBox;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            checkBox = itemView.findViewById(R.id.cb_total_goods);
        }

        static CheckBox getCheckBox(HeaderViewHolder holder) {
            return holder.checkBox;
        }

        static TextView getTitle(HeaderViewHolder holder) {
            return holder.tvTitle;
        }

    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Holds a row's SKU name, quantity, cancel button and checkbox from item_fulfilled_view.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvAmount;
        private TextView tvCancel;
        private CheckBox checkBox;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            tvCancel = itemView.findViewById(R.id.tv_cancel);
            checkBox = itemView.findViewById(R.id.checkBox);
            tvCancel = itemView.findViewById(R.id.tv_cancel);
        }

        static CheckBox getCheckBox(ItemViewHolder holder) {
            return holder.checkBox;
        }

        static TextView getAmount(ItemViewHolder holder) {
            return holder.tvAmount;
        }

        static TextView getCancel(ItemViewHolder holder) {
            return holder.tvCancel;
        }

        static TextView getTitle(ItemViewHolder holder) {
            return holder.tvTitle;
        }


    }

    /**
     * isAllSelected is true when every group is checked; goodsCount is the summed goods_num of the
     * checked rows.
     */
    public interface BottomViewStateListener {
        void onStateChanged(Boolean isAllSelected, int goodsCount);
    }

    /**
     * Called from bindData: showEmptyView for null or empty data, showContentView otherwise.
     */
    public interface EmptyViewListener{
        void showEmptyView();
        void showContentView();
    }
}
