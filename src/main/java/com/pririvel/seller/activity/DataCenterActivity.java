/*
 * Shows three data-center pages as tabs. onCreate builds one DataCenterFragment per page, each
 * from a different code string. A pager adapter serves them from the fragments list, with page
 * titles taken from titles at the same index. The sliding tab bar is attached to the pager last,
 * after the adapter is set, so it can read the page count and titles.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.pririvel.seller.R;
import com.pririvel.seller.view.NonScrollableViewPager;
import com.pririvel.seller.view.datacenter.DataCenterFragment;
import com.jalrator.textile.common.activity.TitleBarActivity;

import java.util.ArrayList;

/**
 * 数据中心
 */

public class DataCenterActivity extends TitleBarActivity {


    @BindView(R.id.mTab)
    SlidingTabLayout mTab;
    @BindView(R.id.mViewPager)
    NonScrollableViewPager mViewPager;

    /**
     * Filled only in onCreate. Its order must match titles, since the adapter indexes both by the
     * same position.
     */
    private ArrayList<Fragment> fragments=new ArrayList<>();
    private final String[] titles={"商品","交易","店铺"};
    private MyPagerAdapter pagerAdapter;
    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_center);
        ButterKnife.bind(this);
        setTitle("数据中心");
        setTitleBarEnabled(false);

        // A limit of three keeps all three pages alive while switching, so none is torn down and
        // rebuilt.
        mViewPager.setOffscreenPageLimit(3);
        fragments.add(DataCenterFragment.newInstance("4"));
        fragments.add(DataCenterFragment.newInstance("6"));
        fragments.add(DataCenterFragment.newInstance("5"));
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());

        mViewPager.setAdapter(pagerAdapter);

        // Must follow setAdapter, because the tab layout builds its tabs from the pager's adapter.
        mTab.setViewPager(mViewPager);

    }

    private class MyPagerAdapter extends FragmentPagerAdapter {


        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
