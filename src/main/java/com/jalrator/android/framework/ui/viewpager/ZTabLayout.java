/*
 * Builds one tab view per adapter page and keeps the tabs in step with a ZViewPager. Tapping a tab
 * moves the pager, and page-selected events restyle every tab and then notify an optional switch
 * listener. Each tab's look comes from a BqTabProvider; the default makes single-line centred
 * TextViews with red or grey text. The inflated layout supplies the container, a base line and an
 * UnderlinePageIndicator, and this layout takes its page-change callbacks through that indicator.
 * populateTabs or setupWithViewPage must run once the pager has an adapter, and before clicks,
 * getCurrentTab or selection events, because they all read the stored pager.
 */
package com.jalrator.android.framework.ui.viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalrator.android.framework.R;

/**
 * 通过viewpager联动的tab layout;
 * 功能是颜色、样式，提供接口自定义设置。
 */
public class ZTabLayout extends RelativeLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Called after the tabs have been restyled for the newly selected page.
     */
    public interface BqTabLayoutSwitchListener {
        void onTabSwitched(ZTabLayout tabLayout, int position);
    }

    private ZViewPager viewPager;
    private UnderlinePageIndicator indicator;
    private LinearLayout tabContainer;
    private View baseLine;
    private BqTabProvider tabProvider;
    private BqTabLayoutSwitchListener switchListener;

    public ZTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default provider casts every tab view to TextView, which matches the TextView its
        // own createTabView returns.
        this.tabProvider = new BqTabProvider() {
            @Override
            public void styleSelected(View tabView, int position) {
                ((TextView) tabView).setTextColor(0xFFF55B50);
            }

            @Override
            public void styleUnselected(View tabView, int position) {
                ((TextView) tabView).setTextColor(0xFF999999);
            }

            @Override
            public void bindTitle(View tabView, int position, CharSequence title) {
                ((TextView) tabView).setText(title);
            }

            @Override
            public View createTabView(Context context, int position) {
                TextView textView = new TextView(context);
                textView.setSingleLine();
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                return textView;
            }
        };

        // Inflating with this view as root attaches the layout's children here, so the
        // findViewById lookups must come after it.
        RelativeLayout.inflate(context, R.layout.bq_tab_layout, this);
        tabContainer = findViewById(R.id.tab_container);
        baseLine = findViewById(R.id.tab_base_line);
        indicator = findViewById(R.id.indicator);
        indicator.setFades(false);
        // The listener is set on the indicator; populateTabs never registers this layout with the
        // pager directly.
        indicator.setOnPageChangeListener(this);

        // Styling attributes are read only when attrs are given; with null attrs the indicator and
        // base line keep their current settings.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZTabLayout);
            int indicatorColor = typedArray.getColor(R.styleable.ZTabLayout_select_indicator_color, 0xFFF55B50);
            int baseLineColor = typedArray.getColor(R.styleable.ZTabLayout_base_line_color, 0);
            int bottomMargin = typedArray.getDimensionPixelSize(R.styleable.ZTabLayout_indicator_marginBottom, 0);
            // When the attribute is absent, Integer.MAX_VALUE is passed unchanged to
            // setUnderlineWidth.
            int width = typedArray.getDimensionPixelSize(R.styleable.ZTabLayout_indicator_width, Integer.MAX_VALUE);
            setSelectIndicatorColor(indicatorColor);
            setBaseLineColor(baseLineColor);
            setIndicatorMarginBottom(bottomMargin);
            setIndicatorWidth(width);

            typedArray.recycle();
        }
    }

    private void selectTab(int position) {
        // Asks the pager to move only when the tapped tab is not already the current item.
        if (viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
    }

    public void populateTabs(ZViewPager viewPager, int defaultIndex) {
        // The constructor installs a default provider, so this can only trigger after
        // setTabProvider(null).
        if (tabProvider == null) {
            throw new RuntimeException("必须提供BqTabProvider");
        }

        // Clearing first means a repeated call replaces the tabs instead of appending a second
        // set.
        tabContainer.removeAllViews();
        this.viewPager = viewPager;
        indicator.setViewPager(viewPager);
        PagerAdapter pagerAdapter = viewPager.getAdapter();

        for (int i = 0, size = pagerAdapter.getCount(); i < size; i++) {
            View tabView = tabProvider.createTabView(getContext(), i);
            if (i == 0) {//第一个tab view作为测量后光标的宽度
                indicator.setTabView(tabView);
            }
            // A provider may give its own layout params; otherwise the tabs split the container
            // equally, each with zero width and weight 1.
            if (tabView.getLayoutParams() == null) {
                // default layout params
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                lp.weight = 1;
                tabView.setLayoutParams(lp);
            }
            tabContainer.addView(tabView);
            // The title comes from the adapter's getPageTitle for the same index.
            tabProvider.bindTitle(tabView, i, pagerAdapter.getPageTitle(i));

            // The default index only decides the initial styling here; the pager is moved or
            // activated below.
            if (i == defaultIndex) {
                tabProvider.styleSelected(tabView, i);
            } else {
                tabProvider.styleUnselected(tabView, i);
            }

            tabView.setOnClickListener(this);
            // The boxed index is read back and cast to Integer in onClick.
            tabView.setTag(i);
        }

        // If the pager already shows defaultIndex, this runs that page's lifecycle; otherwise it
        // switches the pager to it.
        viewPager.activatePage(defaultIndex);
    }

    public int getCurrentTab() {
        return viewPager.getCurrentItem();
    }

    @Override
    public void onClick(View v) {
        // Tapping the tab tagged 2 calls selectTab(2), which moves the pager to page 2; the tabs
        // are restyled later by onPageSelected, not here.
        selectTab((Integer) v.getTag());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Container children are indexed by adapter position, so this relies on populateTabs
        // having added one child per page in order.
        int size = viewPager.getAdapter().getCount();
        for (int i = 0; i < size; i++) {
            if (i == position) {
                tabProvider.styleSelected(tabContainer.getChildAt(i), i);
            } else {
                tabProvider.styleUnselected(tabContainer.getChildAt(i), i);
            }
        }

        if (switchListener != null) {
            switchListener.onTabSwitched(this, position);
        }
    }

    public void setBaseLineColor(int baseLineColor) {
        baseLine.setBackgroundColor(baseLineColor);
    }

    public void setBqTabLayoutSwitchListener(BqTabLayoutSwitchListener bqTabLayoutSwitchListener) {
        this.switchListener = bqTabLayoutSwitchListener;
    }

    public void setIndicatorHeight(int indicatorHeight) {
        // The cast needs the indicator's params to be MarginLayoutParams; the height changes in
        // place and no layout request is made here.
        MarginLayoutParams layoutParams = (MarginLayoutParams) indicator.getLayoutParams();
        layoutParams.height = indicatorHeight;
    }

    public void setIndicatorMarginBottom(int indicatorMarginBottom) {
        MarginLayoutParams layoutParams = (MarginLayoutParams) indicator.getLayoutParams();
        layoutParams.bottomMargin = indicatorMarginBottom;

        // The base line gets the same bottom margin so it stays level with the indicator.
        layoutParams = (MarginLayoutParams) baseLine.getLayoutParams();
        layoutParams.bottomMargin = indicatorMarginBottom;
    }

    public void setIndicatorWidth(int indicatorWidth) {
        indicator.setUnderlineWidth(indicatorWidth);
    }

    public void setSelectIndicatorColor(int selectIndicatorColor) {
        indicator.setSelectedColor(selectIndicatorColor);
    }

    /**
     * 设置tab的位置 例如：{@link android.view.Gravity#CENTER}
     */
    public void setTabContainer(int gravity) {
        tabContainer.setGravity(gravity);
    }

    public void setTabProvider(BqTabProvider tabProvider) {
        this.tabProvider = tabProvider;
    }

    public void setupWithViewPage(ZViewPager viewPager) {
        // Same as populateTabs with the first page as the default.
        this.populateTabs(viewPager, 0);
    }

    //自定义tab布局
    public interface BqTabProvider {
        /**
         * Called for the selected tab both while tabs are built and on every later selection.
         */
        void styleSelected(View tabView, int position);

        void styleUnselected(View tabView, int position);

        void bindTitle(View tabView, int position, CharSequence title);

        /**
         * Called once per page in position order during populateTabs; the returned view may carry
         * its own LayoutParams.
         */
        View createTabView(Context context, int position);
    }
}
