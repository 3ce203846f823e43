/*
 * Hosts two tabs of electronic contracts, unsigned and signed, each an EContractsFragment built
 * with the status codes it should show. The adapter indexes the tabTitles array and the fragments
 * list together, so a tab's title and its fragment must sit at the same position. ButterKnife
 * binds the view fields in onCreate before any listener is attached. The back icon closes the
 * screen, and the search label opens the seal management fragment inside ContainerActivity.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.pririvel.seller.R;
import com.pririvel.seller.view.NonScrollableViewPager;
import com.pririvel.seller.view.esingn.EContractsFragment;
import com.pririvel.seller.view.esingn.SealManageFragment;
import com.jalrator.textile.common.activity.BaseActivity;

import java.util.ArrayList;

public class EContractsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.mTab)
    SlidingTabLayout mTab;
    @BindView(R.id.mViewPager)
    NonScrollableViewPager mViewPager;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private final String[] tabTitles = {"未签约", "已签约"};
    /**
     * The unsigned tab shows contracts in any of these three statuses; the signed tab shows only
     * completed ones.
     */
    private final String[] unfinishedStatuses = {"processing", "withdrawal", "expired"};
    private final String[] completedStatuses = {"completed"};

    private MyPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_contracts);
        ButterKnife.bind(this);

        iv_back.setOnClickListener(this::onBackClick);
        tv_search.setOnClickListener(this::openSealManage);

        // With only two pages, this keeps both fragments alive while switching tabs.
        mViewPager.setOffscreenPageLimit(2);
        fragments.add(EContractsFragment.newInstance(unfinishedStatuses));
        fragments.add(EContractsFragment.newInstance(completedStatuses));
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTab.setViewPager(mViewPager);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void openSealManage(View v) {
        startActivity(ContainerActivity.createIntent(this, SealManageFragment.class));
    }

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    /**
     * Returns the prebuilt fragments from getItem instead of creating new ones. getCount follows
     * the fragments list, so tabTitles needs at least as many entries or getPageTitle throws
     * ArrayIndexOutOfBoundsException.
     */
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
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
