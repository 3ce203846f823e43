/*
 * Shows each bill row's member sub-list in pages of 10, loading more as the user scrolls.
 * bindSubList cancels any earlier pager stored on the list's tag, then creates and starts a new
 * one. Both installScrollListener and dispatchParentScroll find the current pager through that tag
 * and ask it to check whether to load more: the first reacts to downward scrolls inside the
 * sub-list, and the second reacts when the outer NestedScrollView reaches its bottom. All page
 * loads are posted to a main-thread Handler, and the loading flag allows at most one page to be
 * pending at a time.
 */
package com.pririvel.seller.view.multiaccountbill.billdetail;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.BillDetailGoodsListModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;

import java.util.ArrayList;

final class MultiAccountBillDetailMemberSubHelper {

    /**
     * The installed tag makes this a one-time setup per view, so a rebound or recycled list does
     * not gather duplicate listeners or dividers.
     */
    static void installScrollListener(ZRecyclerView rvMemberSub) {
        if (rvMemberSub == null || rvMemberSub.getTag(R.id.tag_member_sub_scroll_installed) != null) {
            return;
        }
        RecyclerViewUtil.setupVerticalList(rvMemberSub, rvMemberSub.getContext().getResources().getColor(R.color.color_e5e5e5));
        rvMemberSub.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can need the next page, so scrolls up or with no vertical
                // change are ignored.
                if (dy <= 0) {
                    return;
                }
                // The pager is read from the tag on each scroll instead of being captured, so the
                // one listener keeps working after bindSubList swaps in a new pager.
                Object tag = recyclerView.getTag(R.id.tag_member_sub_pager);
                if (tag instanceof MemberSubPager) {
                    ((MemberSubPager) tag).checkLoadMore(recyclerView);
                }
            }
        });
        rvMemberSub.setTag(R.id.tag_member_sub_scroll_installed, Boolean.TRUE);
    }

    static void bindSubList(ZRecyclerView rvMemberSub, ArrayList<BillDetailGoodsListModel.StoreListBean> storeList) {
        if (rvMemberSub == null) {
            return;
        }
        Object pagerObj = rvMemberSub.getTag(R.id.tag_member_sub_pager);
        // Cancelling first stops the old pager's pending posts and any later load, so it cannot
        // keep paging old data after the view is rebound.
        if (pagerObj instanceof MemberSubPager) {
            ((MemberSubPager) pagerObj).cancel();
        }
        if (ListUtil.isListEmpty(storeList)) {
            rvMemberSub.setVisibility(View.GONE);
            return;
        }
        rvMemberSub.setVisibility(View.VISIBLE);
        // Turning off nested scrolling lets the outer scroll view carry the scroll, which is why
        // dispatchParentScroll also drives paging.
        rvMemberSub.setNestedScrollingEnabled(false);
        MemberSubPager pager = new MemberSubPager(rvMemberSub, storeList);
        rvMemberSub.setTag(R.id.tag_member_sub_pager, pager);
        pager.start();
    }

    /**
     * Called with the outer scroll position. When the outer view is at its bottom and the outer
     * list's last item is fully visible, every visible row's sub-list is asked to check for more.
     * Any throwable ends the check silently.
     */
    static void dispatchParentScroll(NestedScrollView nestedScrollView, int scrollY, RecyclerView recyclerView) {
        if (nestedScrollView == null || recyclerView == null) {
            return;
        }
        try {
            View child = nestedScrollView.getChildAt(0);
            if (child == null) {
                return;
            }
            int childHeight = child.getMeasuredHeight();
            int nestedViewHeight = nestedScrollView.getMeasuredHeight();
            // For example, a child 2000 px tall in an 800 px view gives a range of 1200, so the
            // bottom counts as reached from scrollY 1199. A child no taller than the view counts
            // as always at the bottom.
            int totalScrollRange = Math.max(0, childHeight - nestedViewHeight);
            boolean reachBottom = totalScrollRange <= 0 || scrollY >= totalScrollRange - 1;

            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            if (!(lm instanceof LinearLayoutManager)) {
                return;
            }
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) lm;
            int itemCount = linearLayoutManager.getItemCount();
            if (itemCount <= 0) {
                return;
            }

            if (!reachBottom) {
                return;
            }

            int lastComplete = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            if (lastComplete != itemCount - 1) {
                return;
            }

            int first = linearLayoutManager.findFirstVisibleItemPosition();
            int last = linearLayoutManager.findLastVisibleItemPosition();
            if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) {
                return;
            }

            // Rows are looked up by adapter position. Rows with no bound holder, no sub-list or a
            // hidden sub-list are skipped.
            for (int pos = first; pos <= last; pos++) {
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(pos);
                if (holder == null) {
                    continue;
                }
                View view = holder.itemView;
                View memberSubView = view.findViewById(R.id.rv_member_sub_list);
                if (memberSubView instanceof ZRecyclerView) {
                    ZRecyclerView sub = (ZRecyclerView) memberSubView;
                    if (sub.getVisibility() != View.VISIBLE) {
                        continue;
                    }
                    Object tag = sub.getTag(R.id.tag_member_sub_pager);
                    if (tag instanceof MemberSubPager) {
                        ((MemberSubPager) tag).checkLoadMore(sub);
                    }
                }
            }
        } catch (Throwable ignored) {
            // ignore
        }
    }

    /**
     * Holds one sub-list's full data and feeds it to its own adapter 10 items at a time. After
     * cancel() the released flag stops further loads until start() is called again.
     */
    private static final class MemberSubPager {

        private final Handler handler = new Handler(Looper.getMainLooper());
        private final ZRecyclerView recyclerView;
        private final ArrayList<BillDetailGoodsListModel.StoreListBean> storeList;
        private final RecyclerViewBaseAdapter<BillDetailGoodsListModel.StoreListBean, SimpleViewHolder> adapter;

        private boolean released;
        /**
         * True from the moment a page is posted until its runnable finishes, so checkLoadMore and
         * loadNextPage never queue a second page over it.
         */
        private boolean loading;

        MemberSubPager(ZRecyclerView recyclerView,
                       ArrayList<BillDetailGoodsListModel.StoreListBean> storeList) {
            this.recyclerView = recyclerView;
            this.storeList = storeList;
            this.adapter = new RecyclerViewBaseAdapter<BillDetailGoodsListModel.StoreListBean, SimpleViewHolder>() {
                @Override
                protected SimpleViewHolder createDataViewHolder(@NonNull ViewGroup parent, int viewType) {
                    return new SimpleViewHolder(
                            LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.layout_multi_account_bill_detail_sub_row, parent, false)
                    );
                }

                @Override
                protected void bindData(SimpleViewHolder holder, BillDetailGoodsListModel.StoreListBean item, int position) {
                    TextView member = holder.itemView.findViewById(R.id.tv_sub_member);
                    TextView price = holder.itemView.findViewById(R.id.tv_sub_price);
                    TextView qty = holder.itemView.findViewById(R.id.tv_sub_qty);
                    member.setText(item.getStoreName());
                    price.setText(item.getGoodsPrice().toString());
                    qty.setText(item.getGoodsNum() + "");
                }
            };
        }

        /**
         * Resets both flags before the first load, so a pager that was cancelled earlier can run
         * again. The first page is posted without delay.
         */
        void start() {
            recyclerView.setAdapter(adapter);
            loading = false;
            released = false;
            loadNextPage(false);
        }

        /**
         * Clears every pending runnable, including one that holds loading at true. The released
         * flag also blocks loads until start() resets it.
         */
        void cancel() {
            released = true;
            handler.removeCallbacksAndMessages(null);
        }

        /**
         * Loads more once the last visible position reaches two before the end of the loaded data.
         * For example, with 10 items loaded, reaching position 8 requests items 10 to 19.
         */
        void checkLoadMore(RecyclerView rv) {
            if (released || loading) {
                return;
            }
            if (adapter.getDataCount() >= storeList.size()) {
                return;
            }
            LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
            if (lm == null) {
                return;
            }
            int lastVisible = lm.findLastVisibleItemPosition();
            int total = adapter.getDataCount();
            if (total <= 0) {
                return;
            }
            int triggerPos = total - 2;
            if (lastVisible >= triggerPos) {
                loadNextPage(false);
            }
        }

        /**
         * currentCount is captured when the page is posted. Because loading blocks any other post
         * until the runnable finishes, the range copied later still starts where the data ends.
         */
        private void loadNextPage(boolean firstPageDelayed) {
            if (released || loading) {
                return;
            }
            final int currentCount = adapter.getDataCount();
            if (currentCount >= storeList.size()) {
                return;
            }
            loading = true;
            // 首页立即加载；非首页且要求延迟时延迟1500ms加载
            boolean useDelay = currentCount > 0;
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    // A runnable that slipped past cancel() resets loading and adds nothing.
                    if (released) {
                        loading = false;
                        return;
                    }
                    // Pages hold up to 10 items. For example, 25 stores arrive as 10, 10 and then
                    // 5, and after that the count check stops further loads.
                    int end = Math.min(currentCount + 10, storeList.size());
                    ArrayList<BillDetailGoodsListModel.StoreListBean> next = new ArrayList<BillDetailGoodsListModel.StoreListBean>();
                    for (int i = currentCount; i < end; i++) {
                        next.add(storeList.get(i));
                    }
                    // The first page replaces the adapter's data, and later pages append to it.
                    if (currentCount == 0) {
                        adapter.setDataAndNotify(next);
                    } else {
                        adapter.addDataAndNotify(next);
                    }
                    loading = false;
                }
            };
            if (firstPageDelayed && useDelay) {
                handler.postDelayed(r, 1500L);
            } else {
                handler.post(r);
            }
        }
    }
}
