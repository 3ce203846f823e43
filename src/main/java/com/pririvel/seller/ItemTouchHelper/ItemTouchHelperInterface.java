package com.pririvel.seller.ItemTouchHelper;

/**
 * 自定义拖动监听事件的处理回调
 */
public interface ItemTouchHelperInterface {
    /**
     * 拖动item变动过程同步处理
     *
     * @param fromPosition 从position移动
     * @param toPosition   移动到position
     */
    void onItemMoved(int fromPosition, int toPosition);

    /**
     * item拖动结束后的操作
     */
    void onDragFinished();
}
