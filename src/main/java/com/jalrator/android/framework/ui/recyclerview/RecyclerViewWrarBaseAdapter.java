/*
 * Maps one position range onto three sections in order: header views, then data items, then footer
 * views. View types encode the section: header index + 100, footer index + 200, and
 * subclass-chosen data types below 100. Creation and binding decode these types, and subclasses
 * only handle data holders, using data indices with the header count removed. Bound data rows
 * carry their data index as a view tag and use this adapter as click listener, so onClick can
 * toggle check state in a map keyed by data objects or forward to the click listener. Grid and
 * staggered layout managers are told to give header and footer rows the full row width.
 */
package com.jalrator.android.framework.ui.recyclerview;

import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jalrator.android.framework.R;

import java.util.ArrayList;

/**
 * RecyclerView的Adapter封装基础类
 *
 * <p><strong>Header/Footer</strong>
 * <ul>
 * <li>Header类型：100起；Footer类型：200起；数据项类型：0-99</li>
 * </ul>
 *
 * <p><strong>数据项点击/选择</strong>
 * <ul>
 * <li>监听接口：<code>RecyclerViewWrarBaseAdapter.OnItemClickListener</code></li>
 * <li>长按监听接口：<code>RecyclerViewWrarBaseAdapter.OnItemLongClickListener</code></li>
 * <li>选择监听接口：<code>RecyclerViewWrarBaseAdapter.OnItemCheckListener</code></li>
 * <li>点击选择支持单选模式与多选模式</li>
 * </ul>
 *
 * <p><strong>布局规则</strong>
 * <ul>
 * <li>网格布局：<code>GridLayoutManager</code></li>
 * <li>瀑布流布局：<code>StaggeredGridLayoutManager</code></li>
 * </ul>
 */
public abstract class RecyclerViewWrarBaseAdapter<Data, VH extends SimpleViewHolder> extends RecyclerView.Adapter<SimpleViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    public interface OnItemClickListener<Data> {
        /**
         * The position passed is the data index, with headers already subtracted.
         */
        void onItemClick(View view, Data data, int position);
    }

    public interface OnItemLongClickListener<Data> {
        /**
         * Called from onLongClick with the data index taken from the row's tag.
         */
        void onItemLongClick(View view, Data data, int position);
    }

    /**
     * 选择监听接口
     * <p>当前提供单选，多选逻辑，不需要checkedItem自己去搞
     *
     * @param <Data> 数据类型
     */
    public interface OnItemCheckListener<Data> {
        /**
         * Position is the data index, or -1 when single-choice mode clears an item that was
         * checked before.
         */
        void onItemChecked(int position, Data data, boolean isChecked);
    }

    ////////////////////////////////////////////////////////////////////////////////////
    private static RecyclerView.LayoutParams createDefaultLayoutParams() {
        // Used only for holders whose item view has no layout params yet.
        return new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    ////////////////////////////////////////////////////////////////////////////////////
    private ArrayList<Data> items;
    /**
     * Receives only the data types from getDataItemViewType; types 100 and above never reach it.
     */
    protected abstract VH onCreateDataViewHolder(ViewGroup parent, int viewType);
    /**
     * Position is a data index. Returned types must stay below 100, because onCreateViewHolder and
     * the span rules read 100+ as header and 200+ as footer.
     */
    protected int getDataItemViewType(int position) { return 0; }
    /**
     * Skipped when getItem returns null. Exceptions thrown here are caught and printed, so check
     * state and listeners are still applied to the row.
     */
    protected abstract void onBindDataViewHolder(VH holder, final Data data, int position);

    ////////////////////////////////////////////////////////////////////////////////////
    private ArrayMap<Data, Boolean> checkedItems, disabledItems; // 选中/禁用的Data
    /**
     * Set only on data rows that get a click or long-click listener; 0 skips it.
     */
    private int itemBackgroundRes = R.drawable.ui_bg_selector; // 选中/点击背景

    /**
     * With mode 1, a click on an already-checked item does nothing: it is not unchecked and no
     * callback fires.
     */
    private int checkMode = 0; // 选择模式：0-不支持；1-支持单选模式；2-支持多选模式
    private OnItemClickListener itemClickListener; // Item点击监听
    private OnItemLongClickListener itemLongClickListener;// Item长按监听
    private OnItemCheckListener<Data> itemCheckListener; // Item选择监听

    /**
     * The list order fixes each view's type, and onCreateViewHolder fetches the view back by that
     * index.
     */
    private ArrayList<View> headerViews, footerViews;
    /**
     * When true, every bound row, including headers and footers, is turned 180 degrees.
     */
    private boolean rotated;

    /**
     * 获取Header，Foot数量
     */
    private int getHeaderCount() {
        return headerViews != null ? headerViews.size() : 0;
    }

    private int getFooterCount() {
        return footerViews != null ? footerViews.size() : 0;
    }

    /**
     * Installed by onAttachedToRecyclerView. Header and footer rows take the whole row; data rows
     * ask getDataSpanSize with the data index. For example, with 2 headers, position 5 is data
     * index 3.
     */
    private class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private int spanCount;

        /**
         * Span count is captured once at attach time.
         */
        public GridSpanSizeLookup(int spanCount) { this.spanCount = spanCount; }

        @Override
        public int getSpanSize(int position) {
            int viewType = getItemViewType(position);
            // header or footer view
            if (viewType >= 100 || viewType >= 200) return spanCount; // 默认为全局
            int adjPos = position - getHeaderCount();
            return getDataSpanSize(viewType, adjPos, spanCount);
        }
    }

    /**
     * Header and footer rows bind nothing, since their holders wrap fixed views.
     */
    @Override public final void onBindViewHolder(SimpleViewHolder holder, int position) {
        int headerCount = getHeaderCount();
        int dataCount = getDataCount();
        if (position < headerCount) {
            /* nothing */
        } else if (position < headerCount + dataCount) {
            // Converts to a data index, which is used for the item, the tag and the callbacks.
            // With 2 headers, position 2 becomes data index 0.
            position -= headerCount;
            Data data = getItem(position);
            if (data != null) {
                try { onBindDataViewHolder((VH) holder, data, position); } catch (Exception e) { e.printStackTrace(); }
            }

            // setCheckable runs on every bind so a recycled view is reset. Checked and disabled
            // state are refreshed only when a check mode is on.
            if (holder.itemView instanceof CheckableView) {
                CheckableView cv = (CheckableView) holder.itemView;
                cv.setCheckable(checkMode != 0);
                if (checkMode != 0) {
                    cv.setChecked(isItemChecked(getItem(position)));
                    cv.setDisabled(isItemDisabled(getItem(position)));
                }
            }
            boolean setListeners = false;
            // A check listener alone also needs onClick, because onClick handles both clicks and
            // check toggling.
            if (itemClickListener != null || itemCheckListener != null) {
                // Tag Data Position
                holder.itemView.setTag(R.id.id_data_index, position);
                // ItemView Clickable
                holder.itemView.setOnClickListener(this);
                setListeners = true;
            }
            if (itemLongClickListener != null) {
                // The same tag key is used here, so the long-click path reads the same data index.
                holder.itemView.setTag(R.id.id_data_index, position);
                holder.itemView.setOnLongClickListener(this);
                setListeners = true;
            }
            if (setListeners && itemBackgroundRes != 0) { // 支持点击，且有背景
                holder.itemView.setBackgroundResource(itemBackgroundRes); // 设置点击/选择背景
            }
        } else {
            /* nothing */
        }
        // Runs after section-specific binding, so header, data and footer rows all get it.
        if (rotated) holder.itemView.setRotation(180f);
    }

    /**
     * Footer types are tested first, because they also satisfy >= 100. For example, 201 gives
     * footerViews.get(1) and 103 gives headerViews.get(3).
     */
    @Override public final SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleViewHolder result;
        if (viewType >= 200) { // footer view
            result = new SimpleViewHolder(footerViews.get(viewType - 200));
        } else if (viewType >= 100) { // header view
            result = new SimpleViewHolder(headerViews.get(viewType - 100));
        } else { // data view type
            // Data Item Type - 范围0-99
            result = onCreateDataViewHolder(parent, viewType);
        }
        // 没有布局参数时设置默认布局参数
        if (result.itemView.getLayoutParams() == null) {
            // A wrapped header or footer view may have no params, so it gets wrap-content on both
            // axes.
            result.itemView.setLayoutParams(createDefaultLayoutParams());
        }
        return result;
    }

    /**
     * Under a staggered layout, types 100 and above (headers and footers) are set to full span
     * when attached; data rows are left as they are.
     */
    @Override public void onViewAttachedToWindow(SimpleViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            final int viewType = getItemViewType(holder.getLayoutPosition());
            p.setFullSpan((viewType >= 200) || (viewType >= 100)); // FullSpan
        }
    }

    @Override public int getItemCount() { return getDataCount() + getHeaderCount() + getFooterCount(); }

    /**
     * With 2 headers and 3 data items, positions 0–1 give 100 and 101, positions 2–4 give the data
     * types for indices 0–2, and position 5 gives 200.
     */
    @Override public final int getItemViewType(int position) {
        int headerCount = getHeaderCount();
        if (position < headerCount) { // header view
            return position + 100;
        }
        int dataCount = getDataCount();
        if (position < headerCount + dataCount) { // data view type
            // Data Item Type - 范围0-99
            return getDataItemViewType(position - headerCount);
        }
        int footerViewPos = position - headerCount - dataCount;
        return footerViewPos + 200; // footer view
    }

    /**
     * 获取相应位置Data
     */
    public Data getItem(int position) {
        // Returns null when no list is set or the index is at or past the end.
        if (items != null && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    /**
     * 获取数据项
     */
    public ArrayList<Data> getItems() {
        // Returns the very list given to setItems, not a copy.
        return items;
    }

    /**
     * 获取选中数据项
     */
    public ArrayList<Data> getCheckedItems() {
        // Returns null if nothing was ever checked, and an empty list once every check is cleared,
        // because the map is created lazily and unchecked entries are removed.
        if (checkedItems == null) return null;
        return new ArrayList<>(checkedItems.keySet());
    }

    @Override public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // Replaces any span lookup already on the manager. This only takes effect if the layout
        // manager was set before the adapter.
        if (lm instanceof GridLayoutManager) { // 网格布局规则
            GridLayoutManager glm = (GridLayoutManager) lm;
            GridLayoutManager.SpanSizeLookup lookup = new GridSpanSizeLookup(glm.getSpanCount());
            glm.setSpanSizeLookup(lookup);
        }
    }

    /**
     * 如果是网格格式，返回相应跨度
     *
     * @param viewType    数据项类型
     * @param position    数据index
     * @param gridSpanCnt GridLayoutManager.getSpanCount() 的值
     * @return default: 1
     */
    protected int getDataSpanSize(int viewType, int position, int gridSpanCnt) {
        // By default each data item takes one grid column.
        return 1;
    }

    @Override public void onClick(View v) {
        // A click on a disabled CheckableView is dropped before both the check and click paths.
        if (v instanceof CheckableView && ((CheckableView) v).isDisabled()) {
            return;
        }
        // Tag written in onBindViewHolder; it holds the data index, not the adapter position.
        int dataIndex = ((int) v.getTag(R.id.id_data_index));
        Data data = getItem(dataIndex);
        /* 选择处理，否则回调点击监听 */
        if (checkMode != 0 && v instanceof CheckableView) { // 处理选择
            if (!isItemDisabled(data)) {

                CheckableView cv = (CheckableView) v;
                // The new state comes from the view's current state, not from checkedItems.
                boolean newValue = !cv.isChecked();
                // Multi-choice updates the view and the map directly, with no list refresh.
                if (checkMode == 2) { // 多选
                    cv.setChecked(newValue);
                    setItemChecked(data, newValue);
                    itemCheckListener.onItemChecked(dataIndex, data, newValue);
                } else if (checkMode == 1 && newValue) { // 单选
                    // A copy is taken, so clearing entries during the loop does not change what is
                    // iterated.
                    ArrayList<Data> dataList = getCheckedItems();
                    if (dataList != null) {
                        for (int i = 0, s = dataList.size(); i < s; i ++) {
                            setItemChecked(dataList.get(i), false); // 单选 & 清除其他项的Check
                            itemCheckListener.onItemChecked(-1, dataList.get(i), false);
                        }
                    }
                    setItemChecked(data, true);
                    // Rebinds every row so other visible items show unchecked and the clicked one
                    // shows checked from the map.
                    notifyDataSetChanged(); // 更新其他Checkable
                    itemCheckListener.onItemChecked(dataIndex, data, newValue);
                }
            }
        } else { // 回调监听
            itemClickListener.onItemClick(v, data, dataIndex);
        }
    }

    /**
     * Returns true so the long press is consumed.
     */
    @Override public boolean onLongClick(View v) {
        int dataIndex = ((int) v.getTag(R.id.id_data_index));
        Data data = getItem(dataIndex);
        itemLongClickListener.onItemLongClick(v, data, dataIndex);
        return true;
    }

    /**
     * 设置数据项
     *
     * @return this
     */
    public RecyclerViewWrarBaseAdapter<Data, VH> setItems(ArrayList<Data> items) {
        // Does not notify the list and does not clear check state; resetItems adds the refresh.
        this.items = items;
        return this;
    }

    /**
     * 设置数据项，并刷新列表
     *
     * @return this
     */
    public RecyclerViewWrarBaseAdapter<Data, VH> resetItems(ArrayList<Data> items) {
        setItems(items);
        notifyDataSetChanged();
        return this;
    }

    /**
     * 设置数据项是否选择
     *
     * @return this
     */
    public RecyclerViewWrarBaseAdapter<Data, VH> setItemChecked(Data data, boolean checked) {
        // The map is created on the first call. Nothing here redraws views; the caller must
        // notify.
        if (checkedItems == null) checkedItems = new ArrayMap<>();
        if (checked) {
            checkedItems.put(data, true);
        } else {
            checkedItems.remove(data);
        }
        return this;
    }

    /**
     * 数据item是否被选择
     */
    private boolean isItemChecked(Data data) {
        // Comparing with == works because storing true autoboxes to the cached Boolean.TRUE.
        return checkedItems != null && checkedItems.get(data) == Boolean.TRUE;
    }

    /**
     * 数据item是否被禁用
     */
    private boolean isItemDisabled(Data data) {
        return disabledItems != null && disabledItems.get(data) == Boolean.TRUE;
    }

    /**
     * 获取数据项数量
     */
    public int getDataCount() {
        // With no list set, the count is 0, so only headers and footers are shown.
        return items != null ? items.size() : 0;
    }

} //~
