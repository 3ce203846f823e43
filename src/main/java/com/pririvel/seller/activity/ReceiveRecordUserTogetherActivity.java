/*
 * Shows a three-page receive summary: page 0 is a ReceiveSumFragment, and pages 1 and 2 are
 * ReceiveRecordUserTogetherFragment lists titled paid and unpaid. The activity owns the shared
 * filter state: search type, keyword and a date range. It pushes that state into the fragments
 * whenever the time popup, search-type popup, keyboard search or page switch changes it.
 * updateRecordCount asks DistributionMiners.getReceiveSum for totals and writes the unpaid count
 * into the title of tab 2. onCreate must bind views with ButterKnife before initView, because
 * initView uses every bound field.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.pririvel.seller.R;
import com.pririvel.seller.dialog.DistributionTimePopupWindow;
import com.pririvel.seller.event.RefreshSpecifyCustomerEvent;
import com.pririvel.seller.model.ReceiveSumModel;
import com.pririvel.seller.model.SearchTypeBean;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.posdistribution.ReceiveRecordUserTogetherFragment;
import com.pririvel.seller.view.posdistribution.ReceiveSumFragment;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.BaseActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 收货汇总合集 activity
 */

public class ReceiveRecordUserTogetherActivity extends BaseActivity implements IReceiveRecordCountHost {
    /**
     * Bound by ButterKnife in onCreate; these fields are null before bind and are cleared again by
     * the binding's unbind.
     */
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.mTab)
    SlidingTabLayout mTab;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_search_type)
    TextView tv_search_type;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_selectTime)
    TextView tv_selectTime;
    @BindView(R.id.iv_down_load)
    ImageView iv_down_load; //导出
    /**
     * All three fragments are created once in initView, and later date and filter changes are
     * pushed straight into these instances.
     */
    ReceiveSumFragment sumFragment;
    ReceiveRecordUserTogetherFragment paidFragment;
    ReceiveRecordUserTogetherFragment unpaidFragment;
    private MyPagerAdapter pagerAdapter;
    /**
     * The add order in initView fixes page positions 0, 1 and 2, which must match tabTitles,
     * updateTabTitle and setCurrentTab.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The array's contents are mutable: updateTabTitle overwrites entries with counts, and
     * getPageTitle reads whatever is stored.
     */
    private final String[] tabTitles = new String[]{
        "收货汇总",
        "已支付",
        "待支付"};
    SearchTypePopupWindow searchTypePopup;
    /**
     * The default of 8 matches the first entry ("客户简称") that showSearchTypePopup offers; 9 is the
     * other choice.
     */
    int searchType = 8;
    String searchKeyword = "";
    /**
     * Holds the last selectType from the time popup: 0 today, 1 yesterday, 2 last 7 days, 3 last
     * 30 days, 4 custom; only 4 re-seeds the popup with the stored range.
     */
    private int timeType = 0;
    /**
     * Both start at ToolUtils.getDateOffset(0), and updateRecordCount appends day-start and
     * day-end times, so they are expected to hold a date with no time part.
     */
    public String startTime = ToolUtils.getDateOffset(0);
    public String endTime = ToolUtils.getDateOffset(0);
    /**
     * Set in onPageSelected; export treats 1 as the paid list and any other value as the unpaid
     * list.
     */
    int currentPageIndex = 0;

    @OnClick({R.id.img_back, R.id.ll_time, R.id.tv_search_type, R.id.iv_down_load})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_time:
                final DistributionTimePopupWindow timePopup = new DistributionTimePopupWindow(this, timeType);
                // For a custom range, the popup is pre-filled with the currently stored start and
                // end.
                if (timeType == 4) {
                    timePopup.setDateRange(startTime, endTime);
                }
                timePopup.setOnTimeSelectListener(new DistributionTimePopupWindow.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(String startTime, String endTime, int selectType) {
                        timeType = selectType;
                        if (selectType == 0) {
                            tv_selectTime.setText("今天");
                        } else if (selectType == 1) {
                            tv_selectTime.setText("昨天");
                        } else if (selectType == 2) {
                            tv_selectTime.setText("近7天");
                        } else if (selectType == 3) {
                            tv_selectTime.setText("近30天");
                        } else if (selectType == 4) {
                            ReceiveRecordUserTogetherActivity.this.startTime = startTime;
                            ReceiveRecordUserTogetherActivity.this.endTime = endTime;
                            tv_selectTime.setText(startTime + "-" + endTime);
                        }

                        // The range is stored for every type, not just custom, so a later custom
                        // reopen and updateRecordCount see the current dates.
                        ReceiveRecordUserTogetherActivity.this.startTime = startTime;
                        ReceiveRecordUserTogetherActivity.this.endTime = endTime;
                        if (sumFragment != null) {
                            sumFragment.setDateRange(startTime, endTime);
                        }
                        if (paidFragment != null) {
                            paidFragment.setDateRange(startTime, endTime);
                        }
                        if (unpaidFragment != null) {
                            unpaidFragment.setDateRange(startTime, endTime);
                        }
                    }
                });
                break;
            case R.id.tv_search_type:
                showSearchTypePopup(tv_search_type);
                break;
            case R.id.iv_down_load:
                // The download icon is hidden on page 0, so in practice the else branch serves
                // page 2.
                if (currentPageIndex == 1) {
                    if (paidFragment != null) {
                        paidFragment.showExportDialog();
                    }
                } else {
                    if (unpaidFragment != null) {
                        unpaidFragment.showExportDialog();
                    }
                }
                break;
        }
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    /**
     * Needs the ButterKnife-bound fields, so it runs after ButterKnife.bind in onCreate.
     */
    private void initView() {
        et_search.requestFocus();
        // 设置预加载的页面个数
        mViewPager.setOffscreenPageLimit(3);
        sumFragment = ReceiveSumFragment.newInstance(0);
        paidFragment = ReceiveRecordUserTogetherFragment.newInstance(1);
        unpaidFragment = ReceiveRecordUserTogetherFragment.newInstance(2);
        fragments.add(sumFragment);
        fragments.add(paidFragment);
        fragments.add(unpaidFragment);
        // Both lists receive the default type and empty keyword before the adapter attaches them.
        paidFragment.applyCodeFilter(searchType, searchKeyword);
        unpaidFragment.applyCodeFilter(searchType, searchKeyword);
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Switching pages clears the keyword in the field and in both lists, but keeps the
                // chosen search type.
                currentPageIndex = position;
                et_search.setText("");
                searchKeyword = "";
                if (paidFragment != null) {
                    paidFragment.applyCodeFilter(searchType, "");
                }
                if (unpaidFragment != null) {
                    unpaidFragment.applyCodeFilter(searchType, searchKeyword);
                }
                updateRecordCount();

                // The summary page (0) has no searchable list, so search is disabled, the keyboard
                // is hidden and export is hidden there.
                tv_search_type.setEnabled(position != 0);
                et_search.setCursorVisible(position != 0);
                et_search.setEnabled(position != 0);
                if (position == 0) {
                    KeyboardUtil.hideKeyboard(et_search);
                    iv_down_load.setVisibility(View.GONE);
                } else {
                    et_search.requestFocus();
                    iv_down_load.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // mTab.setViewPager reads titles from the pager's adapter, so it follows setAdapter.
        mTab.setViewPager(mViewPager);
        updateRecordCount();
        et_search.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // Accepts the IME Done action or a hardware Enter key-down; event is null for plain
            // IME actions, hence the null check. && binds tighter than ||.
            if (actionId == EditorInfo.IME_ACTION_DONE
                || event != null
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN) {
                // The keyword is taken untrimmed here, unlike the search-type popup path, which
                // trims it.
                searchKeyword = et_search.getText().toString();
                updateRecordCount();
                if (paidFragment != null) {
                    paidFragment.applyCodeFilter(searchType, searchKeyword);
                }
                if (unpaidFragment != null) {
                    unpaidFragment.applyCodeFilter(searchType, searchKeyword);
                }

                KeyboardUtil.hideKeyboard(et_search);
                return true;
            }
            return false;
        });
    }

    /**
     * A count of 0 or more is appended in full-width brackets, so index 2 with count 5 gives
     * "待支付（5）"; a negative count leaves the bare title, and other indexes are ignored.
     */
    private void updateTabTitle(int index, int count) {
        String t = count >= 0 ? "（" + count + "）" : "";
        switch (index) {
            case 0:
                // 收货汇总
                tabTitles[0] = "收货汇总" + t;
                mTab.getTitleView(0).setText(tabTitles[0]);
                break;
            case 1:
                // 已支付
                tabTitles[1] = "已支付" + t;
                mTab.getTitleView(1).setText(tabTitles[1]);
                break;
            case 2:
                // 待支付
                tabTitles[2] = "待支付" + t;
                mTab.getTitleView(2).setText(tabTitles[2]);
                break;
        }
    }

    /**
     * Built lazily on first use and reused afterwards, so the listener and the item list are set
     * up only once.
     */
    private void showSearchTypePopup(View view) {
        if (searchTypePopup == null) {
            searchTypePopup = new SearchTypePopupWindow(this);
            searchTypePopup.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
                @Override
                public void onItemClick(View v, SearchTypeBean item) {
                    // Changing the type re-applies the current trimmed keyword to both lists under
                    // the new type.
                    searchType = item.getType();
                    tv_search_type.setText(item.getSearchTypeStr());
                    searchKeyword = et_search.getText().toString().trim();
                    if (paidFragment != null) {
                        paidFragment.applyCodeFilter(searchType, searchKeyword);
                    }
                    if (unpaidFragment != null) {
                        unpaidFragment.applyCodeFilter(searchType, searchKeyword);
                    }

                    updateRecordCount();
                }
            });
            ArrayList<SearchTypeBean> searchTypeList = new ArrayList<>();
            // Type codes 8 and 9 are what applyCodeFilter receives as searchType.
            SearchTypeBean searchType1 = new SearchTypeBean("客户简称", 8);
            SearchTypeBean searchType2 = new SearchTypeBean("客户名称", 9);
            searchTypeList.add(searchType1);
            searchTypeList.add(searchType2);
            searchTypePopup.setSearchTypes(searchTypeList);
        }
        searchTypePopup.showAt(view);
    }

    /**
     * Positions outside 0–2 are ignored; smoothScroll false jumps directly, and a real page change
     * still runs onPageSelected.
     */
    public void setCurrentTab(int position) {
        if (position >= 0 && position <= 2) {
            mViewPager.setCurrentItem(position, false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: inflate the layout, bind the views, then build the pager that uses
        // them.
        setContentView(R.layout.activity_receive_record);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void parseIntent(Intent intent) {

    }

    /**
     * Serves the prebuilt fragments list, so getItem always returns the same instance for a
     * position.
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
            // Returns the current tabTitles entry, which includes any count updateTabTitle wrote.
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts a RefreshSpecifyCustomerEvent with an empty string on the default EventBus as the
        // screen goes away.
        EventBus.getDefault().post(new RefreshSpecifyCustomerEvent(""));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void updateRecordCount() {
        ArrayMap<String, Object> params = new ArrayMap();
        params.put("pageTab", 2);
        params.put("startTime", startTime + " 00:00:00");
        params.put("endTime", endTime + " 23:59:59");
        ZData.getFactory(DistributionMiners.class).getReceiveSum(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                ReceiveSumModel sumModel = ((DistributionMiners.ReceiveSumEntity) dataMiner.getData()).getResponseData();
                if (sumModel != null) {
                    // updateTabTitle touches views, so it is posted to the main thread; the model
                    // is read again inside the runnable and null-checked there.
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            ReceiveSumModel model = ((DistributionMiners.ReceiveSumEntity) dataMiner.getData()).getResponseData();
                            if (model != null) {
                                updateTabTitle(2, model.unPayRecords);
                            }
                        }
                    });
                }
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
                return false;
            }
        }).setShowLoading(false).execute();
    }
}
