/*
 * Extends ViewPager to drive Page lifecycle callbacks on views from a BasePagerAdapter, to
 * optionally block swiping, and to size itself to content when its height is not exact. A private
 * wrapper is installed through setOnPageChangeListener, and any other listener passed there
 * becomes that wrapper's delegate. On each selection the wrapper hides the previous Page. It then
 * shows an already initialised page at once, or schedules the page's first onPageInit and
 * onPageShow 300 ms later; that first init is skipped if another page has been selected by then.
 * loadedPages records which positions were initialised and is reset by setAdapter. activatePage
 * covers a target that is already the current item.
 */
package com.jalrator.android.framework.ui.viewpager;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 1、跳转切换页面的时候，默认使用平滑滚动。
 * 2、处理view生命周期的接口回调
 */
public class ZViewPager extends ViewPager {

    /**
     * The Page on screen, kept so the next selection can call its onPageHide; it is null while a
     * first init is pending or the shown view is not a Page.
     */
    private Page currentPage;
    /**
     * At most one delayed first-init task is tracked; scheduling a new one removes the previous
     * one from the queue.
     */
    private Runnable pendingRunnable;
    /**
     * Position mapped to TRUE once onPageInit has run there; it stays null until setAdapter, so
     * the lifecycle code assumes an adapter was set.
     */
    private SparseArray<Boolean> loadedPages;
    private OnPageChangeListenerWrapper pageChangeWrapper = new OnPageChangeListenerWrapper();
    /**
     * When false, both touch handlers return false, so the user cannot swipe but setCurrentItem
     * still changes pages.
     */
    private boolean scrollable = true;

    /**
     * 默认使用平滑滑动
     */
    private boolean smoothScroll = true;
    /**
     * The latest position requested by activatePage or a selection; the delayed init task compares
     * against it.
     */
    private int selectedPosition;

    public ZViewPager(Context context) {
        super(context);
        // A wrapper passes the instanceof check in the override, so it reaches ViewPager instead
        // of becoming its own delegate.
        setOnPageChangeListener(pageChangeWrapper);
    }

    public ZViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPageChangeListener(pageChangeWrapper);
    }

    /**
     * With a BasePagerAdapter, only the current page's view is measured with unlimited height, and
     * the pager follows that page. Otherwise the tallest child wins, with a 1 px floor: children
     * of 120 and 300 give 300, and no children give 1.
     */
    private int measureContentHeight(int widthMeasureSpec) {
        int max = 1;
        if (getAdapter() instanceof BasePagerAdapter) {
            // This may create and cache the page view before the pager instantiates it.
            View v = ((BasePagerAdapter) getAdapter()).getItemView(getContext(), getCurrentItem());
            if (v != null) {
                v.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                return v.getMeasuredHeight();
            }
        }

        for (int i = 0, size = getChildCount(); i < size; i++) {
            View childView = getChildAt(i);
            childView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (childView.getMeasuredHeight() > max) {
                max = childView.getMeasuredHeight();
            }
        }
        return max;
    }

    /**
     * 激活指定位置的页面生命周期
     */
    public void activatePage(final int position) {
        // Recorded even when switching, so a pending first init for another position no longer
        // matches and does nothing.
        selectedPosition = position;

        if (getCurrentItem() == position) {
            // 指定当前已是现实页面，需要激活页面声明周期
            post(new Runnable() {
                @Override
                public void run() {
                    // Posted to the message queue, so it runs after the caller returns; unlike the
                    // selection path there is no 300 ms delay and no cancellation.
                    if (getAdapter() instanceof BasePagerAdapter) {
                        View item = ((BasePagerAdapter) getAdapter()).getItemView(getContext(), position);
                        Page selectedPage = item instanceof Page ? (Page) item : null;

                        if (currentPage != null && currentPage != selectedPage) {
                            currentPage.onPageHide();
                            currentPage = null;
                        }

                        if (selectedPage != null) {
                            // An already initialised page only becomes currentPage here;
                            // onPageShow is not called again on this path.
                            if (loadedPages.get(position) != Boolean.TRUE) {
                                loadedPages.put(position, Boolean.TRUE);
                                selectedPage.onPageInit();
                                selectedPage.onPageShow();
                            }
                            currentPage = selectedPage;
                        }
                    }
                }
            });

        } else {
            // 切换页面
            setCurrentItem(position);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits before super, so while scrolling is off the pager never intercepts a
        // drag.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // EXACTLY heights pass through unchanged; AT_MOST and UNSPECIFIED become an exact content
        // height, which is not clamped to the AT_MOST size.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(measureContentHeight(widthMeasureSpec), MeasureSpec
                    .EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        // Once the saved state is applied, whichever item is current gets its lifecycle run.
        activatePage(this.getCurrentItem());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Reset before the adapter reaches super, so every page of the new adapter counts as not
        // yet initialised.
        this.loadedPages = new SparseArray<>();
        super.setAdapter(adapter);
    }

    @Override
    public void setCurrentItem(int item) {
        // Every single-argument call, including tab clicks and activatePage, follows the
        // smoothScroll flag.
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // Only the wrapper is registered with ViewPager; any other listener, null included,
        // replaces the single delegate.
        if (listener instanceof OnPageChangeListenerWrapper) {
            super.setOnPageChangeListener(listener);
        } else {
            pageChangeWrapper.delegate = listener;
        }
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    private class OnPageChangeListenerWrapper implements OnPageChangeListener {
        private OnPageChangeListener delegate;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (delegate != null) {
                delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(final int position) {
            // Updated first, so a pending first-init task for an earlier position sees that it no
            // longer matches.
            selectedPosition = position;

            if (delegate != null) {
                delegate.onPageSelected(position);
            }

            if (getAdapter() instanceof BasePagerAdapter) {
                View item = ((BasePagerAdapter) getAdapter()).getItemView(getContext(), position);
                final Page selectedPage = item instanceof Page ? (Page) item : null;

                // The previous Page is hidden only when the selection lands on a different view;
                // selecting the same Page again skips onPageHide.
                if (currentPage != null && currentPage != selectedPage) {
                    currentPage.onPageHide();
                    currentPage = null;
                }

                if (selectedPage != null) {
                    if (loadedPages.get(position) != Boolean.TRUE) {
                        // Cancels the earlier pending init, so swiping through pages 1, 2 and 3
                        // within 300 ms leaves only page 3's init queued.
                        if (pendingRunnable != null) {
                            removeCallbacks(pendingRunnable);
                        }
                        pendingRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // viewpage滑动的时候，页面是会被依次创建。所以指定postDelay时间之后，判断下依然是被选中的页面，未被选中的页面不会被回调初始化
                                if (selectedPosition == position && loadedPages.get(position) != Boolean.TRUE) {
                                    loadedPages.put(position, Boolean.TRUE);
                                    selectedPage.onPageInit();
                                    selectedPage.onPageShow();
                                    currentPage = selectedPage;
                                    // Cleared only when the init ran; otherwise the field keeps
                                    // the spent task until the next schedule replaces it.
                                    pendingRunnable = null;
                                }
                            }
                        };
                        // currentPage stays null until this runs, so a selection made before then
                        // hides nothing.
                        postDelayed(pendingRunnable, 300);
                    } else {
                        // An already initialised page is shown at once, with no delay.
                        selectedPage.onPageShow();
                        currentPage = selectedPage;
                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (delegate != null) {
                delegate.onPageScrollStateChanged(state);
            }
        }
    }
}
