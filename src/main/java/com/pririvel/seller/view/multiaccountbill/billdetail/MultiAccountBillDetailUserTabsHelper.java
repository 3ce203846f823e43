/*
 * Shows the store tab strip in a RecyclerView. A list of up to 5000 tabs goes to the adapter in
 * one call; a longer list is fed in batches of 10, with more batches loaded as the user scrolls
 * forward along x. The active pager is kept in the RecyclerView's tag, so the next update can
 * cancel it and the one scroll listener can find it at each event. installScrollListener wires the
 * listener, and updateUserTabs swaps the data and the pager.
 */
package com.pririvel.seller.view.multiaccountbill.billdetail;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.BillDetailGoodsListModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;

import java.util.ArrayList;

/**
 * 多店铺账单明细：用户 Tab 列表的渲染策略（小数据直接更新，大数据分批加载）。
 */
final class MultiAccountBillDetailUserTabsHelper {

    /**
     * Marks the RecyclerView with a tag, so later calls return early and only one listener is ever
     * attached. The listener reads the pager from the tag at each event rather than holding one,
     * so it keeps working after updateUserTabs replaces or clears the pager.
     */
    static void installScrollListener(@Nullable ZRecyclerView rv) {
        if (rv == null) {
            return;
        }
        // 避免重复绑定
        Object installed = rv.getTag(R.id.tag_user_tabs_scroll_installed);
        if (installed != null) {
            return;
        }
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only forward horizontal movement (dx > 0) can load more; scrolling back and
                // purely vertical scrolling are ignored.
                if (dx <= 0) {
                    return;
                }
                Object pager = recyclerView.getTag(R.id.tag_user_tabs_pager);
                if (pager instanceof UserTabsPager) {
                    ((UserTabsPager) pager).onListScrolled(recyclerView);
                }
            }
        });
        rv.setTag(R.id.tag_user_tabs_scroll_installed, true);
    }

    /**
     * Does nothing without a RecyclerView and an adapter. Any pager from an earlier call is
     * cancelled first, so its queued batches never append old tabs to the new data.
     */
    static void updateUserTabs(@Nullable ZRecyclerView rv,
                               @Nullable RecyclerViewBaseAdapter<BillDetailGoodsListModel.PayGoodsDetailTab, SimpleViewHolder> adapter,
                               @Nullable ArrayList<BillDetailGoodsListModel.PayGoodsDetailTab> newTabs) {
        if (rv == null || adapter == null) {
            return;
        }

        // cancel previous pager
        Object prev = rv.getTag(R.id.tag_user_tabs_pager);
        if (prev instanceof UserTabsPager) {
            ((UserTabsPager) prev).cancel();
        }

        // Null or empty input clears the adapter and drops the tag, so later scrolls find no
        // pager.
        if (ListUtil.isListEmpty(newTabs)) {
            rv.setTag(R.id.tag_user_tabs_pager, null);
            adapter.setDataAndNotify(new ArrayList<>());
            return;
        }

        // <= 5000 直接一次性展示
        if (newTabs.size() <= 5000) {
            rv.setTag(R.id.tag_user_tabs_pager, null);
            adapter.setDataAndNotify(new ArrayList<>(newTabs));
            return;
        }

        // > 5000 分批加载
        UserTabsPager pager = new UserTabsPager(newTabs, adapter);
        // The tag is set before start(), so a scroll during loading already reaches this pager.
        rv.setTag(R.id.tag_user_tabs_pager, pager);
        pager.start();
    }

    /**
     * Tracks how far a large list has been fed into the adapter. It runs on the main looper, and
     * loadedCount only ever grows until cancel().
     */
    private static final class UserTabsPager {
        private static final int PAGE_SIZE = 10;

        private final ArrayList<BillDetailGoodsListModel.PayGoodsDetailTab> items;
        private final RecyclerViewBaseAdapter<BillDetailGoodsListModel.PayGoodsDetailTab, SimpleViewHolder> adapter;
        /**
         * cancel() removes every task posted here, which drops any queued batch.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        private boolean cancelled;
        /**
         * Set while a batch is pending, so a second scroll cannot queue another batch with the
         * same start index.
         */
        private boolean loading;
        private int loadedCount;

        UserTabsPager(@NonNull ArrayList<BillDetailGoodsListModel.PayGoodsDetailTab> items,
                      @NonNull RecyclerViewBaseAdapter<BillDetailGoodsListModel.PayGoodsDetailTab, SimpleViewHolder> adapter) {
            this.items = items;
            this.adapter = adapter;
        }

        /**
         * Resets the state, then loads the first batch synchronously.
         */
        void start() {
            loadedCount = 0;
            loading = false;
            cancelled = false;
            loadNextBatch();
        }

        void cancel() {
            cancelled = true;
            handler.removeCallbacksAndMessages(null);
        }

        /**
         * Loads the next batch once the last visible row is within 2 of the loaded end. For
         * example, with 10 loaded, reaching position 8 loads rows 10 to 19.
         */
        void onListScrolled(@NonNull RecyclerView rv) {
            if (cancelled || loading) {
                return;
            }
            if (loadedCount >= items.size()) {
                return;
            }
            // The cast requires the list to use a LinearLayoutManager.
            LinearLayoutManager llm = (LinearLayoutManager) rv.getLayoutManager();
            if (llm == null) {
                return;
            }
            int lastVisible = llm.findLastVisibleItemPosition();
            int threshold = 2;
            // loadedCount is 0 only before the first batch, and start() loads that batch itself.
            if (loadedCount <= 0) {
                return;
            }
            if (lastVisible >= loadedCount - threshold) {
                loadNextBatch();
            }
        }

        /**
         * The first batch runs in place. Later batches are posted to the main-thread handler, so
         * cancel() can still remove them before they run.
         */
        private void loadNextBatch() {
            if (cancelled || loading) {
                return;
            }
            if (loadedCount >= items.size()) {
                return;
            }
            loading = true;
            final int start = loadedCount;

            Runnable task = new Runnable() {
                @Override
                public void run() {
                    // A batch that runs after cancellation still clears loading but adds nothing.
                    if (cancelled) {
                        loading = false;
                        return;
                    }
                    // The last batch may be short: with 5003 items and start 5000, end is 5003.
                    int end = Math.min(start + PAGE_SIZE, items.size());
                    ArrayList<BillDetailGoodsListModel.PayGoodsDetailTab> batch = new ArrayList<>();
                    for (int i = start; i < end; i++) {
                        batch.add(items.get(i));
                    }

                    // The first batch replaces whatever the adapter held, and later batches append
                    // to it.
                    if (start == 0) {
                        adapter.setDataAndNotify(batch);
                    } else {
                        adapter.addDataAndNotify(batch);
                    }

                    loadedCount = end;
                    loading = false;
                }
            };

            // 首批：立即（同步）展示
            if (start == 0) {
                task.run();
                return;
            }

            // 后续批次：投递到主线程消息队列中加载
            handler.post(task);
        }
    }
}
