/*
 * Abstract adapter that presents any number of header views, then the data list, then any number
 * of footer views as one position range, and routes row taps to click, long-click or check
 * listeners. getItemViewType gives each position a type code: headers and footers get 100 or 200
 * plus their slot in headerTypeViews or footerTypeViews, and data rows get the subclass's code.
 * onCreateViewHolder turns a code back into the stored view, or calls createDataViewHolder.
 * onBindViewHolder binds only data rows and tags each with its data index, which onClick and
 * onLongClick read back. Data and check-state setters without AndNotify in their name leave
 * refreshing to the caller, while header and footer changes notify at once.
 */
package com.jalrator.android.framework.ui.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jalrator.android.framework.R;
import com.jalrator.android.framework.util.ListUtil;

import java.text.ParseException;
import java.util.ArrayList;

/**
 * 功能：列表适配器基类，使用 SimpleViewHolder
 * 特点：支持添加任意数量的页眉页脚；支持设置行点击监听器和长按监听器；
 * @param <Data> 数据类型
 * @param <VH> ViewHolder 类型
 */
public abstract class RecyclerViewBaseAdapter<Data, VH extends SimpleViewHolder> extends RecyclerView.Adapter<SimpleViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    public static interface OnItemClickListener<Data> {

        /**
         * 行点击事件
         */
        void onItemClick(View view, Data data, int dataIndex);
    }

    /**
     * In single-check mode, newCheckedIndex is -1 for items that are unchecked because another row
     * was chosen.
     */
    public static interface OnItemCheckListener<Data> {
        void onItemCheck(int newCheckedIndex, Data data, boolean checked);
    }

    public static interface OnItemLongClickListener<Data> {
        void onItemLongClick(View view, Data data, int dataIndex);
    }

    /**
     * Installed on a GridLayoutManager so that header and footer rows fill a whole row, while data
     * rows take their width from the adapter's getSpanSize.
     */
    private class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        private int spanCount;

        public GridSpanSizeLookup(int spanCount) {
            this.spanCount = spanCount;
        }

        @Override
        public int getSpanSize(int position) {
            int itemViewType = getItemViewType(position);
            if (itemViewType >= 100  && itemViewType < 200 || itemViewType >= 200) {
                return spanCount; //header 或者 footer 占满整行
            }
            RecyclerViewBaseAdapter<Data, VH> adapter = RecyclerViewBaseAdapter.this;
            // The position is shifted by the header count so the subclass sees a data index: with
            // two headers, position 5 reaches getSpanSize as index 3.
            return adapter.getSpanSize(itemViewType, position-getOuterHeaderCount(adapter), spanCount);
        }
    }

    static int getOuterHeaderCount(RecyclerViewBaseAdapter o) {
        return o.getHeaderCount();
    }

    /**
     * View type encoding: a header is 100 plus its order of first addition, a footer 200 plus its
     * order of first addition. Data types must stay below 100, and more than 100 headers would run
     * into the footer range.
     */
    public static final int TYPE_HEADER_VIEW = 100;
    public static final int TYPE_FOOTER_VIEW = 200;

    private OnItemClickListener<Data> onItemClickListener;
    private OnItemLongClickListener<Data> onItemLongClickListener;
    private ArrayList<View> headerViews;
    private ArrayList<View> footerViews;
    /**
     * Holds every header view ever added, in first-added order. Removing a header leaves it in
     * this list, so its type code stays fixed and re-adding the view reuses the same code.
     */
    private ArrayList<View> headerTypeViews = new ArrayList<View>();
    /**
     * Plays the same role for footers, with codes from 200.
     */
    private ArrayList<View> footerTypeViews = new ArrayList<View>();
    private ArrayList<Data> data;
    /**
     * Applied only to rows that get a click or long-click listener; a value of 0 turns it off.
     */
    private int backgroundResource = R.drawable.ui_bg_selector;
    private boolean rotated;
    // 0：不可选；1：单选；2：多选
    private int checkMode = 0;
    /**
     * Keys are the data items themselves, matched by equals and hashCode, so equal items share one
     * check state. A key is present only while its item is checked.
     */
    private ArrayMap<Data, Boolean> checkedItems;
    private ArrayMap<Data, Boolean> disabledItems;
    private OnItemCheckListener<Data> onItemCheckListener;

    @Override
    public final SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleViewHolder holder;
        // Footers are tested first because their codes are also 100 or more: type 201 maps to
        // footerTypeViews index 1.
        if (viewType >= TYPE_FOOTER_VIEW) {
            holder = new SimpleViewHolder(this.footerTypeViews.get(viewType - TYPE_FOOTER_VIEW));
        } else if (viewType >= TYPE_HEADER_VIEW) {
            holder = new SimpleViewHolder(this.headerTypeViews.get(viewType - TYPE_HEADER_VIEW));
        } else {
            holder = createDataViewHolder(parent, viewType);
        }
        // Any view without layout params, including header or footer views built in code, gets
        // MATCH_PARENT width and WRAP_CONTENT height.
        if (holder.itemView.getLayoutParams() == null) {
            holder.itemView.setLayoutParams(createDefaultLayoutParams());
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(SimpleViewHolder holder, int position) {
        int headerCount = getHeaderCount();
        int dataCount = getDataCount();
        // Only data rows are bound; header and footer views are shown as they are.
        if (position >= headerCount && position < headerCount + dataCount) {
            int dataIndex = position - headerCount;
            Data itemData = getItem(dataIndex);
            // A null item skips bindData but still gets check state and listeners below. Any
            // exception from bindData is printed, and the row keeps whatever content it last had.
            if (itemData != null) {
                try {
                    bindData((VH) holder, itemData, dataIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (holder.itemView instanceof CheckableView) {
                CheckableView checkableView = (CheckableView) holder.itemView;
                checkableView.setCheckable(this.checkMode != 0);
                if (this.checkMode != 0) {
                    checkableView.setChecked(isItemChecked(getItem(dataIndex)));
                    checkableView.setDisabled(isItemDisabled(getItem(dataIndex)));
                }
            }
            boolean clickable = false;
            // A check listener on its own also routes taps to onClick, which is where check
            // toggling happens.
            if (this.onItemClickListener != null || this.onItemCheckListener != null) {
                // onClick and onLongClick read back the data index stored under
                // R.id.id_data_index. It is rewritten on every bind because holders are reused at
                // other positions.
                holder.itemView.setTag(R.id.id_data_index, Integer.valueOf(dataIndex));
                holder.itemView.setOnClickListener(this);
                clickable = true;
            }
            if (this.onItemLongClickListener != null) {
                holder.itemView.setTag(R.id.id_data_index, Integer.valueOf(dataIndex));
                holder.itemView.setOnLongClickListener(this);
                clickable = true;
            }
            // 可点击的行使用点击背景
            if (clickable && this.backgroundResource != 0) {
                holder.itemView.setBackgroundResource(this.backgroundResource);
            }
        }
        // Rotation is set both ways on every holder, headers and footers included, so a recycled
        // view does not keep an earlier 180 degree turn.
        if (rotated) {
            holder.itemView.setRotation(180f);
        } else {
            holder.itemView.setRotation(0f);
        }
    }

    @Override
    public void onViewAttachedToWindow(SimpleViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // A StaggeredGridLayoutManager has no span lookup, so header and footer rows (codes of 100
        // or more) are made full-span here, when the view is attached.
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            int pos = holder.getLayoutPosition();
            int viewType = getItemViewType(pos);
            if (viewType >= TYPE_HEADER_VIEW || viewType >= TYPE_FOOTER_VIEW) {
                p.setFullSpan(true);
            } else {
                p.setFullSpan(false);
            }

        }
    }

    /**
     * Called only for type codes below 100; onBindViewHolder casts the returned holder back to VH.
     */
    protected abstract VH createDataViewHolder(ViewGroup parent, int viewType);

    /**
     * By default each data row takes 1 span; override to widen rows, using the data index and the
     * type from getDataItemViewType.
     */
    protected int getSpanSize(int dataViewType, int dataIndex, int spanCount) {
        return 1;
    }

    private static RecyclerView.LayoutParams createDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private boolean isItemChecked(Data data) {
        return checkedItems != null && checkedItems.get(data) == Boolean.TRUE;
    }

    private boolean isItemDisabled(Data data) {
        return disabledItems != null && disabledItems.get(data) == Boolean.TRUE;
    }

    @Override
    public final int getItemViewType(int pos) {
        int offset = getHeaderCount();
        if (pos < offset) {
            // Example: adding headers A then B gives codes 100 and 101. After A is removed,
            // position 0 holds B and still returns 101, which onCreateViewHolder maps back to B.
            return headerTypeViews.indexOf(headerViews.get(pos))+TYPE_HEADER_VIEW;
        }
        int count = getDataCount();
        if (pos < offset + count) {
            return getDataItemViewType(pos - offset);
        }
        // Positions past the data are footers: with 2 headers and 3 data items, position 5 is
        // footerViews index 0.
        return footerTypeViews.indexOf(footerViews.get(pos-offset-count))+TYPE_FOOTER_VIEW;
    }

    /**
     * Overrides must return values below 100, or data rows would be taken for headers or footers.
     */
    protected int getDataItemViewType(int dataIndex) {
        return 0;
    }

    public RecyclerViewBaseAdapter<Data, VH> addFooterView(View view) {
        if (this.footerViews == null) {
            this.footerViews = new ArrayList<View>(2);
        }
        // A view that is already present is ignored, so one view never takes two positions.
        if (!this.footerViews.contains(view)) {
            if (!this.footerTypeViews.contains(view)) this.footerTypeViews.add(view);
            this.footerViews.add(view);
            notifyDataSetChanged();
        }
        return this;
    }

    public RecyclerViewBaseAdapter<Data, VH> addHeaderView(View view) {
        if (this.headerViews == null) {
            this.headerViews = new ArrayList<View>(5);
        }
        if (!this.headerViews.contains(view)) {
            if (!this.headerTypeViews.contains(view)) this.headerTypeViews.add(view);
            this.headerViews.add(view);
            notifyDataSetChanged();
        }
        return this;
    }

    /**
     * The first list given is copied. Later calls, including any after setData2, append into the
     * list the adapter holds. No notify is sent.
     */
    public RecyclerViewBaseAdapter<Data, VH> addData(ArrayList<Data> newData) {
        if (this.data == null) {
            this.data = new ArrayList<>(newData);
        } else {
            this.data.addAll(newData);
        }
        return this;
    }

    public RecyclerViewBaseAdapter<Data,VH> addDataAndNotify(ArrayList<Data> data) {
        addData(data);
        RecyclerViewBaseAdapter.this.notifyDataSetChanged();
        return this;
    }

    public RecyclerViewBaseAdapter<Data, VH> clearData() {
        if (this.data != null) this.data.clear();
        return this;
    }

    public RecyclerViewBaseAdapter<Data, VH> clearDataAndNotify() {
        RecyclerViewBaseAdapter.this.clearData();
        RecyclerViewBaseAdapter.this.notifyDataSetChanged();
        return this;
    }

    /**
     * The index counts within the data list; an index past the end, or no list at all, gives null.
     */
    public Data getItem(int index) {
        if (this.data == null || index >= this.data.size()) return  null;
        return this.data.get(index);
    }

    public ArrayList<Data> getData2() {
        return this.data;
    }

    /**
     * Returns a new list of the items checked now, or null if no item has ever been checked.
     */
    public ArrayList<Data> getCheckedItems() {
        if (this.checkedItems == null) return null;
        return new ArrayList<Data>(checkedItems.keySet());
    }

    public int getDataCount() {
        return this.data == null?0:this.data.size();
    }

    private int getFooterCount() {
        return this.footerViews != null?this.footerViews.size():0;
    }

    public int getHeaderViewCount() {
        return this.headerViews == null?0:this.headerViews.size();
    }

    public ArrayList<View> getHeaderViews() {
        return this.headerViews;
    }

    private int getHeaderCount() {
        return this.headerViews != null?this.headerViews.size():0;
    }

    @Override
    public int getItemCount() {
        return getHeaderCount()+getDataCount()+getFooterCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // Only a GridLayoutManager already set on the view gets the span lookup here;
        // createGridLayoutManager builds one that carries it from the start.
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) lm;
            glm.setSpanSizeLookup(new RecyclerViewBaseAdapter.GridSpanSizeLookup(glm.getSpanCount()));
        }
    }

    @Override
    public void onClick(View v) {
        // Taps on a disabled CheckableView do nothing, not even the item click listener.
        if (v instanceof CheckableView && ((CheckableView)v).isDisabled()) return;
        int dataIndex = (Integer)v.getTag(R.id.id_data_index);
        Data itemData = getItem(dataIndex);
        // In check mode, a CheckableView row toggles its check state and the click listener is not
        // called; other rows fall through to onItemClickListener.
        if (this.checkMode != 0 && v instanceof CheckableView) {
            if (!isItemDisabled(itemData)) {
                CheckableView checkableView = (CheckableView) v;
                boolean newCheckedState = !checkableView.isChecked();
                if (this.checkMode == 2) {
                    checkableView.setChecked(newCheckedState);
                    setItemChecked(itemData, newCheckedState);
                    this.onItemCheckListener.onItemCheck(dataIndex, itemData, newCheckedState);
                } else if (this.checkMode == 1) {
                    // In single mode, a tap on the checked row does nothing. A tap on another row
                    // unchecks every checked item, reporting each with index -1, then checks this
                    // row and refreshes all rows.
                    if (newCheckedState) {
                        ArrayList<Data> checkedItems = this.getCheckedItems();
                        if (checkedItems != null) {
                            for (int i = 0, size = checkedItems.size(); i < size; i++) {
                                setItemChecked(checkedItems.get(i), false);
                                this.onItemCheckListener.onItemCheck(-1, checkedItems.get(i), false);
                            }
                        }
                        setItemChecked(itemData, true);
                        this.notifyDataSetChanged();
                        this.onItemCheckListener.onItemCheck(dataIndex, itemData, newCheckedState);
                    }
                }
            }
        } else if (this.onItemClickListener != null) {
            this.onItemClickListener.onItemClick(v, itemData, dataIndex);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        int dataIndex = (Integer)v.getTag(R.id.id_data_index);
        Data itemData = getItem(dataIndex);
        // Returning true consumes the long press, so no click follows it.
        this.onItemLongClickListener.onItemLongClick(v, itemData, dataIndex);
        return true;
    }

    /**
     * The index is into the data list. The caller must notify, or use removeItemAndNotify instead.
     */
    public Data removeItemAt(int index) {
        return this.data.remove(index);
    }

    /**
     * Removal leaves the view in footerTypeViews, so it keeps its type code if it is added again.
     */
    public void removeFooterView(View footerView) {
        if (footerViews != null && footerViews.contains(footerView)) {
            footerViews.remove(footerView);
            notifyDataSetChanged();
        }
    }

    public void removeHeaderView(View view) {
        if (headerViews != null && headerViews.contains(view)) {
            headerViews.remove(view);
            notifyDataSetChanged();
        }
    }

    public Data removeItemAndNotify(int index) {
        Data ret = removeItemAt(index);
        notifyDataSetChanged();
        return ret;
    }

    protected abstract void bindData(VH viewHolder, Data data, int dataIndex) throws ParseException;

    /**
     * 创建 GridLayoutManager，并重载 SpanSizeLookup 方法处理 header 和 footer
     */
    public GridLayoutManager createGridLayoutManager(Context context, int spanCount) {
        GridLayoutManager glm = new GridLayoutManager(context, spanCount);
        glm.setSpanSizeLookup(new RecyclerViewBaseAdapter.GridSpanSizeLookup(spanCount));
        return glm;
    }

    public void removeAllFooterViews() {
        if (footerViews != null) {
            footerViews.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps the given list itself rather than a copy, so later addData calls append into it.
     */
    public RecyclerViewBaseAdapter<Data, VH> setData2(ArrayList<Data> data) {
        this.data = data;
        return this;
    }

    public RecyclerViewBaseAdapter<Data, VH> setBackgroundResource(int resId) {
        this.backgroundResource = resId;
        return this;
    }

    public RecyclerViewBaseAdapter<Data, VH> setOnItemClickListener(OnItemClickListener<Data> listener) {
        this.onItemClickListener = listener;
        return this;
    }

    public void setRotated(boolean rotated) {
        this.rotated = rotated;
    }

    /**
     * Mode 0 clears the checked items, and any mode change refreshes every row. Only
     * setOnItemCheckListener calls this, always with mode 1.
     */
    private void setCheckMode(int checkMode, final OnItemCheckListener<Data> onItemCheckListener) {
        this.checkMode = checkMode;
        this.onItemCheckListener = onItemCheckListener;
        if (checkMode == 0) {
            if (this.checkedItems != null) this.checkedItems.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Neither notifies nor calls the check listener.
     */
    public RecyclerViewBaseAdapter<Data, VH>  setItemChecked(Data data, boolean checked) {
        if (this.checkedItems == null) {
            this.checkedItems = new ArrayMap<>();
        }
        if (checked) {
            this.checkedItems.put(data, true);
        } else {
            this.checkedItems.remove(data);
        }
        return this;
    }

    public RecyclerViewBaseAdapter<Data, VH>  setItemCheckedAndNotify(Data data, boolean checked) {
        setItemChecked(data, checked);
        notifyDataSetChanged();
        return this;
    }

    public RecyclerViewBaseAdapter<Data, VH> setOnItemCheckListener(OnItemCheckListener<Data> onItemCheckListener) {
        // Setting a check listener also puts the adapter into single-check mode.
        setCheckMode(1, onItemCheckListener);
        return this;
    }

    public RecyclerViewBaseAdapter<Data, VH> setItem(int position, Data item) {
        if (ListUtil.isListNotEmpty(data)) {
            // Positions outside 0..size-1 are ignored.
            if (position >= 0  && position < data.size()) {
                data.set(position, item);
            }
        }
        return this;
    }

    public RecyclerViewBaseAdapter<Data, VH> setItemAndNotify(int position, Data item) {
        setItem(position, item);
        notifyDataSetChanged();
        return this;
    }

    public RecyclerViewBaseAdapter<Data, VH> setDataAndNotify(ArrayList<Data> data) {
        this.setData2(data);
        this.notifyDataSetChanged();
        return this;
    }

}
