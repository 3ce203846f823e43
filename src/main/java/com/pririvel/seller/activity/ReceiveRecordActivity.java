/*
 * Shows a receiving record screen with three tabs in a ViewPager: a summary fragment, then a paid
 * and an unpaid record fragment. The two record fragments share one SearchParam object, and all
 * three share the activity's date range. initView builds the fragments, wires tab changes and
 * search submission, then loads the summary count. loadReceiveSum requests a receive summary for
 * the current date range and writes the returned unpaid count into the third tab's title. The time
 * popup stores a new range, pushes it to every fragment and reloads that count.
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
import com.pririvel.seller.model.SearchParam;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.SearchParamPopup;
import com.pririvel.seller.view.posdistribution.ReceiveRecordFragment;
import com.pririvel.seller.view.posdistribution.ReceiveSumFragment;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.BaseActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 *  <p>
 *  收货记录（收货汇总、已支付、待支付）
 *  </p>
 */
public class ReceiveRecordActivity extends BaseActivity {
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
    ImageView iv_down_load;
    SearchParamPopup searchParamPopup;
    /**
     * Order must match tabTitles and the newInstance indices, because the adapter serves pages and
     * titles by the same position.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private MyPagerAdapter pagerAdapter;
    ReceiveSumFragment sumFragment;
    ReceiveRecordFragment paidFragment;
    ReceiveRecordFragment unpaidFragment;
    /**
     * Not constant in content: updateTabTitle rewrites entries so the adapter's getPageTitle
     * returns titles with counts.
     */
    private final String[] tabTitles = {
            "收货汇总",
            "已支付",
            "待支付"
    };
    /**
     * This one object is handed to both record fragments and mutated in place by setParam. When
     * the type popup replaces it, the fragments only receive the new object on the next search
     * submission.
     */
    SearchParam searchParam = new SearchParam("invoiceName", "", "客户简称");
    private int timeType = 0;//0：今天，1：昨天，2：近7天，3：近30天，4：自定义
    /**
     * Plain dates from the same offset; loadReceiveSum appends times so a single day D covers D
     * 00:00:00 to D 23:59:59.
     */
    public String startTime = ToolUtils.getDateOffset(0);
    public String endTime = ToolUtils.getDateOffset(0);
    /**
     * Kept in step by onPageSelected; the download click sends page 1 to the paid fragment and any
     * other page to the unpaid one. The icon is hidden on page 0.
     */
    int currentPage = 0;

    private  void initView(){
        et_search.requestFocus();
        // With three pages, a limit of 3 keeps every page alive while swiping instead of
        // recreating the fragments.
        mViewPager.setOffscreenPageLimit(3);
        sumFragment = ReceiveSumFragment.newInstance(0);
        paidFragment = ReceiveRecordFragment.newInstance(1);
        unpaidFragment = ReceiveRecordFragment.newInstance(2);
        fragments.add(sumFragment);
        fragments.add(paidFragment);
        fragments.add(unpaidFragment);
        // Both record fragments get the same reference, so later setParam calls reach both without
        // another call.
        paidFragment.setSearchParam(searchParam);
        unpaidFragment.setSearchParam(searchParam);
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // Clearing both the text and the shared parameter keeps a search typed on one tab
                // from filtering the next one.
                et_search.setText("");
                if (searchParam!=null){
                    searchParam.setParam("");
                }
                loadReceiveSum();
                // The summary tab has no search or export: the field and type selector are
                // disabled, the keyboard is hidden and the download icon is hidden.
                tv_search_type.setEnabled(position != 0);
                et_search.setCursorVisible(position != 0);
                et_search.setEnabled(position != 0);
                if (position == 0) {
                    KeyboardUtil.hideSoftInput(et_search);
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
        mTab.setViewPager(mViewPager);
        loadReceiveSum();
        // Accepts the IME Done action or a hardware Enter key-down. The event is null for
        // soft-keyboard actions, hence the null check. Returning true consumes the action.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                    (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                String searchValue = et_search.getText().toString();
                if (searchParam!=null){
                    searchParam.setParam(searchValue);
                }
                loadReceiveSum();
                // Re-handing the parameter matters when the type popup has replaced searchParam
                // with a new object since the last submission.
                paidFragment.setSearchParam(searchParam);
                unpaidFragment.setSearchParam(searchParam);
                KeyboardUtil.hideSoftInput(et_search);
                return true;
            }
            return false;
        });
    }
    /**
     * 更新tab上方的title
     * @param tabIndex
     * @param value
     */
    private void updateTabTitle(int tabIndex, int value) {
        // A negative value yields the bare title. For example, value 5 on index 2 gives "待支付（5）".
        // Indices outside 0..2 match no case and change nothing. The title view is set directly as
        // well as in tabTitles, so the visible tab changes without rebuilding the tab strip.
        String valueStr = "";
        if(value >= 0){
            valueStr = "（" + value + "）";
        }
        switch (tabIndex) {
            case 0:
                tabTitles[tabIndex] = "收货汇总" + valueStr;
                mTab.getTitleView(0).setText(tabTitles[0]);
                break;
            case 1:
                tabTitles[tabIndex] = "已支付" + valueStr;
                mTab.getTitleView(1).setText(tabTitles[1]);
                break;
            case 2:
                tabTitles[tabIndex] = "待支付" + valueStr;
                mTab.getTitleView(2).setText(tabTitles[2]);
                break;
        }
    }

    /**
     * The popup is built once on first use and reused. Choosing an item clears the input, the old
     * parameter and the chosen item's parameter, then makes that item the current searchParam and
     * updates the label and hint.
     */
    private void showSearchTypePopup(View v) {
        if (searchParamPopup == null) {
            searchParamPopup = new SearchParamPopup(this, false, false);
            searchParamPopup.setOnItemClickListener((view, data) -> {
                et_search.setText("");
                searchParam.setParam("");
                data.setParam("");
                searchParam = data;
                tv_search_type.setText(data.getLabel());
                et_search.setHint("请输入" +data.getLabel());
            });
            ArrayList<SearchParam> data = new ArrayList<>();
            data.add(new SearchParam("invoiceName", "", "客户简称"));
            data.add(new SearchParam("erpCustomerAccount", "", "客户名称"));
            searchParamPopup.setData(data);
        }
        searchParamPopup.showAsDropDown(v);
    }
    /*
     * 加载收货汇总，更新待支付标签上的数量
     */
    public void loadReceiveSum() {
        // Only pageTab 2 and the date range are sent; the current search text is not part of this
        // request.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("pageTab", 2);
        params.put("startTime", startTime + " 00:00:00");
        params.put("endTime", endTime + " 23:59:59");
        DataMiner dm = ZData.getFactory(DistributionMiners.class).getReceiveSum(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // Null response data ends the callback without touching the UI. Otherwise the tab
                // update is posted to the main thread, since views must be changed there.
                DistributionMiners.ReceiveSumEntity entity = (DistributionMiners.ReceiveSumEntity) dataMiner.getData();
                if (entity.getResponseData() == null) return;
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        ReceiveSumModel items = ((DistributionMiners.ReceiveSumEntity) dataMiner.getData()).getResponseData();
                        if (items != null) {
                            updateTabTitle(2, items.unPayRecords);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
                return false;
            }
        });
        // Caching is turned off for this request before it is executed.
        dm.setCacheEnabled(false);
        dm.execute();
    }

    public void selectTab(int position) {
        // Positions outside 0..2 are ignored; false switches pages without the scroll animation.
        if (position >= 0 && position <= 2) {
            mViewPager.setCurrentItem(position, false);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_record);
        ButterKnife.bind(this);
        initView();
    }
    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts a RefreshSpecifyCustomerEvent with an empty string to EventBus subscribers as the
        // screen is destroyed.
        EventBus.getDefault().post(new RefreshSpecifyCustomerEvent(""));
    }
    @OnClick({R.id.img_back, R.id.iv_down_load, R.id.ll_time, R.id.tv_search_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_down_load:
                //下载
                if (currentPage == 1) {
                    if (paidFragment != null) {
                        paidFragment.showExportDialog();
                    }
                } else {
                    if (unpaidFragment != null) {
                        unpaidFragment.showExportDialog();
                    }
                }
                break;
            case R.id.ll_time:
                // A new popup is created on each click, seeded with the current timeType. For the
                // custom type 4 it is preset with the previous range.
                DistributionTimePopupWindow window = new DistributionTimePopupWindow(this, timeType);
                if (timeType == 4) {
                    window.setDateRange(this.startTime, this.endTime);
                }
                window.setOnTimeSelectListener(new DistributionTimePopupWindow.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(String startTime, String endTime, int timeType) {
                        ReceiveRecordActivity.this.timeType = timeType;
                        if (timeType == 0) {
                            tv_selectTime.setText("今天");
                        } else if (timeType == 1) {
                            tv_selectTime.setText("昨天");
                        } else if (timeType == 2) {
                            tv_selectTime.setText("近7天");
                        } else if (timeType == 3) {
                            tv_selectTime.setText("近30天");
                        } else if (timeType == 4) {
                            ReceiveRecordActivity.this.startTime = startTime;
                            ReceiveRecordActivity.this.endTime = endTime;
                            tv_selectTime.setText(startTime + "-" + endTime);
                        }
                        // The range is stored for every type, not only for custom ones, so later
                        // loadReceiveSum calls use the newly chosen dates.
                        ReceiveRecordActivity.this.startTime = startTime;
                        ReceiveRecordActivity.this.endTime = endTime;
                        // Each fragment is given the new range, then the unpaid count in the tab
                        // title is reloaded for it.
                        if (sumFragment != null) {
                            sumFragment.setDateRange(startTime, endTime);
                        }
                        if (paidFragment != null) {
                            paidFragment.setDateRange(startTime, endTime);
                        }
                        if (unpaidFragment != null) {
                            unpaidFragment.setDateRange(startTime, endTime);
                        }
                        loadReceiveSum();
                    }
                });
                break;
            case R.id.tv_search_type:
                showSearchTypePopup(tv_search_type);
                break;
        }
    }
    /**
     * Serves the fragments built in initView by position. Tab titles come from tabTitles.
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
