/*
 * Supplies ViewPager pages from a per-position view cache, so the subclass's createItemView runs
 * once per position and later instantiations reuse that view. instantiateItem attaches the cached
 * view only when it has no parent, and destroyItem detaches it only while removeOnDestroy is true.
 * The view itself is the page key that isViewFromObject compares.
 */
package com.jalrator.android.framework.ui.viewpager;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class BasePagerAdapter extends PagerAdapter {

    /**
     * Maps position to its created view; nothing here removes entries, so every created page stays
     * cached after destroyItem.
     */
    private SparseArray<View> viewCache = new SparseArray<>();

    /**
     * removeOnDestroy 为 true，表示页面被回收时，将会从ViewPager移除。
     */
    private boolean removeOnDestroy = true;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (removeOnDestroy) {
            container.removeView((View) object);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getItemView(container.getContext(), position);
        // A cached view that is still attached must not be added again, because adding a view that
        // already has a parent throws.
        if (view.getParent() == null) {
            container.addView(view, 0);
        }
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * 获取子view，越界时返回null；创建后的view会被缓存
     */
    public View getItemView(Context context, int position) {
        // Only the upper bound is checked: with getCount() 3, position 3 gives 3 > 2 and returns
        // null.
        if (position > getCount() - 1) {
            return null;
        }
        View view = viewCache.get(position);
        if (view == null) {
            view = createItemView(context, position);
            viewCache.put(position, view);
        }
        return view;
    }

    protected abstract View createItemView(Context context, int position);
}
