/*
 * Configures drag behaviour for a RecyclerView wired through ItemTouchHelper: items can be dragged
 * in all four directions, and the swipe flags are zero. Long-press dragging and the swipe switch
 * both start off, and their setters turn them on. While an item is dragged, each onMove call
 * passes the adapter positions of the dragged holder and the target holder to the listener.
 * clearView tells the listener when the gesture ends, so the listener owns both the data reorder
 * and any save step.
 */
package com.pririvel.seller.ItemTouchHelper;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {
    /**
     * 是否长按拖动
     */
    private boolean longPressDragEnabled;
    /**
     * 是否支持左右滑动
     */
    private boolean swipeEnabled;
    /**
     * 自定义回调接口处理拖动变化
     */
    private final ItemTouchHelperInterface listener;

    public ItemTouchHelperCallback(ItemTouchHelperInterface listener) {
        this.longPressDragEnabled = false;
        this.swipeEnabled = false;
        // The listener is required, because onMove and clearView call it without a null check.
        this.listener = listener;
    }

    /**
     * 设置拖动模式
     *
     * @param enable 是否长按拖动
     */
    public void setLongPressDragEnabled(boolean enable) {
        this.longPressDragEnabled = enable;
    }

    /**
     * 设置滑动模式
     *
     * @param enable 是否支持左右滑动
     */
    public void setSwipeEnabled(boolean enable) {
        this.swipeEnabled = enable;
    }

    /**
     * @return 是否支持左右滑动
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }

    /**
     * @return 是否长按拖动
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    /**
     * 设置拖动和滑动模式：四个方向均可拖动，不支持滑动
     *
     * @param recyclerView 与ItemTouchHelper相关联的RecyclerView
     * @param viewHolder   被拖动或滑动的View
     * @return int
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        recyclerView.getLayoutManager();
        // Allowing all four directions lets an item move across rows and columns, so the callback
        // suits grids as well as lists. Swipe flags of zero give ItemTouchHelper no swipe
        // direction, whatever swipeEnabled says.
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        final int swipeFlags = 0;

        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * 拖动时调用
     *
     * @return 是否改变了拖动的item位置
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder
            viewHolder, RecyclerView.ViewHolder target) {
        // Notify the adapter of the move
        listener.onItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move took effect, so it keeps tracking the
        // holder at its new position for the next onMove step.
        return true;
    }

    /**
     * 当用户滑动视图时调用。
     *
     * @param viewHolder
     * @param direction  swiping 的方向和动作
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // ItemTouchHelper.ACTION_STATE_IDLE 闲置 0
        // ItemTouchHelper.ACTION_STATE_SWIPE 滑动 1
        // ItemTouchHelper.ACTION_STATE_DRAG  拖动 2

    }

    /**
     * 在拖动或滑动后被调用，以重置视图。
     *
     * @param recyclerView
     * @param viewHolder
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // This runs after every drag ends, including a drop at the start position, so the listener
        // may get onDragFinished without any onItemMoved before it.
        listener.onDragFinished();
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                  float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                  float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

}
