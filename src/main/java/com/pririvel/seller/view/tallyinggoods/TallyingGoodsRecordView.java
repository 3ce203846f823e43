/*
 * Screen body that shows tallying-goods totals for a date range and, below them, one tab of record
 * lists per user plus an All tab. Construction inflates the layout, binds views through
 * ButterKnife, sets both dates to today and calls getDataTotal, which fetches the summary for the
 * logged-in user's store. On success the totals fill the header, and setupTabs rebuilds every tab
 * and page from the per-user counts. Each page is a TallyingGoodsRecordListView that reads the
 * displayed dates. Choosing a new start or end date, or tapping the empty view, runs getDataTotal
 * again, so the two date text views are the shared state that drives every request.
 */
package com.pririvel.seller.view.tallyinggoods;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pririvel.seller.R;
import com.pririvel.seller.activity.TallyingGoodsOutActivity;
import com.pririvel.seller.activity.TallyingGoodsRecordActivity;
import com.pririvel.seller.model.ClickgoodsoutboundTotalModel;
import com.pririvel.seller.model.TallyingGoodsRecordModel;
import com.pririvel.seller.service.TallyingGoodsMiners;
import com.pririvel.seller.view.timepickerview.OnTimeSelectFinishListener;
import com.pririvel.seller.view.timepickerview.TimePickerCustomDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.DefaultLoadingView;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.List;

public class TallyingGoodsRecordView extends LinearLayout {
    @BindView(R.id.btn_continue_tallying_goods)
    TextView btnContinueTallyingGoods;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_has_in_storage_num)
    TextView tvHasInStorageNum;
    @BindView(R.id.tv_no_storage_num)
    TextView tvNoStorageNum;
    @BindView(R.id.tv_cancle_num)
    TextView tvCancleNum;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ZViewPager viewpager;

    /**
     * Parallel lists: index i of tabTitles labels the page at index i of pageViews. setupTabs
     * replaces both lists whole.
     */
    private ArrayList<String> tabTitles;
    private ArrayList<View> pageViews;
    @BindView(R.id.empty_loading)
    DefaultLoadingView emptyLoading;


    private TimePickerCustomDialog timePickerDialog;
    /**
     * Hosting activity, needed for its fragment manager when the date dialog is shown.
     */
    private TallyingGoodsRecordActivity activity;
    /**
     * Store of the logged-in user, re-read on each getDataTotal; it stays 0 if no user or store is
     * available on the first call.
     */
    private int storeId;


    public TallyingGoodsRecordView(Context context) {
        this(context, null);
    }


    public TallyingGoodsRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // attachToRoot is true, so the layout's children become children of this view and
        // ButterKnife can find them on the next line.
        LayoutInflater.from(getContext()).inflate(R.layout.tallying_goods_record_view, this, true);

        ButterKnife.bind(this);

        // Precondition: the view must be created with a TallyingGoodsRecordActivity as its
        // context, otherwise this cast throws ClassCastException.
        activity = (TallyingGoodsRecordActivity) context;

        // Both dates start as today, so the first request uses the same value for start and end.
        String currentTime = DateTimeUtils.formatMillis(System.currentTimeMillis(), DateTimeUtils.dateFormat);

        tvStartTime.setText(currentTime);
        tvEndTime.setText(currentTime);

        // The fetch starts inside the constructor; the callback posts its view updates to the main
        // thread.
        getDataTotal();
    }

    private void setupTabs(List<ClickgoodsoutboundTotalModel.UserTotalBean> mList) {

        tabTitles = new ArrayList<>();
        pageViews = new ArrayList<>();

        // The All tab's count is the sum of the per-user totals. For example, users with 3 and 5
        // give All(8), followed by tabs labelled with 3 and 5.
        int sum = 0;

        for (ClickgoodsoutboundTotalModel.UserTotalBean model : mList) {
            sum += model.getTotal();
        }

        // This extra entry with uuid -1 stands for all users. It is inserted at index 0 of the
        // list passed in, which changes the caller's response list and keeps the All tab first.
        ClickgoodsoutboundTotalModel.UserTotalBean modelAll = new ClickgoodsoutboundTotalModel.UserTotalBean();
        modelAll.setUuid(-1);
        modelAll.setShortName("全部");
        modelAll.setTotal(sum);

        //插入全部数据
        mList.add(0, modelAll);


        // One page per entry: each list view gets the current date text and that entry's uuid, and
        // refresh is called at once, so every tab fetches its records when the tabs are built
        // rather than when a tab is first shown.
        for (ClickgoodsoutboundTotalModel.UserTotalBean model : mList) {
            tabTitles.add(model.getShortName() + "(" + model.getTotal() + ")");

            TallyingGoodsRecordListView view = new TallyingGoodsRecordListView(
                    getContext(),
                    storeId,
                    tvStartTime.getText().toString().trim(),
                    tvEndTime.getText().toString().trim(),
                    model.getUuid()
            );
            view.refresh();
            pageViews.add(view);
            model.getTotal();
        }



        // Each rebuild sets a new adapter, which returns the prebuilt views from pageViews instead
        // of creating pages.
        viewpager.setAdapter(new BasePagerAdapter(){
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }

            @Override
            protected View createItemView(Context context, int position) {
                return pageViews.get(position);
            }

        });

        // setupWithViewPager takes the tab labels from getPageTitle, so tabTitles must be filled
        // before this call.
        tabLayout.setupWithViewPager(viewpager);
        viewpager.setOffscreenPageLimit(2);
        viewpager.setCurrentItem(0);
    }

    /**
     * 显示时间筛选控件
     */
    private void showTimePicker(int type) {
        // A new dialog is created on every call. Type 1 writes the start date and any other value
        // writes the end date; either choice then refetches the totals and rebuilds all tabs.
        timePickerDialog = new TimePickerCustomDialog();
        timePickerDialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
            @Override
            public void onTimeSelectFinish(boolean pressYes, long timeInMillis) {


                if (type == 1) {//开始时间
                    tvStartTime.setText(DateTimeUtils.formatMillis(timeInMillis, DateTimeUtils.dateFormat));
                } else {//截止时间
                    tvEndTime.setText(DateTimeUtils.formatMillis(timeInMillis, DateTimeUtils.dateFormat));
                }
                getDataTotal();


            }
        });

        // isAdded stops the same dialog fragment from being shown twice; the tag identifies it in
        // the activity's fragment manager.
        if (timePickerDialog != null && !timePickerDialog.isAdded() && activity != null) {
            timePickerDialog.show(activity.getSupportFragmentManager(), "zjf_seller");
        }

    }


    public void getDataTotal() {

        ArrayMap<String, Object> params = new ArrayMap<String, Object>();

        // storeId is overwritten only when a user with a store exists; otherwise the last known
        // value is sent.
        User user = LoginManager.getLoginUser();
        if (user != null && user.getStore() != null) {
            storeId = user.getStore().getStore_id();
        }

        params.put("storeId", storeId);

        // Dates are sent exactly as displayed, in the same format the picker writes.
        params.put("startTime", tvStartTime.getText().toString().trim());
        params.put("endTime", tvEndTime.getText().toString().trim());

        ZData.getFactory(TallyingGoodsMiners.class).queryClickgoodsoutboundTotal(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {

                // View updates from the callback are posted to the main thread.
                TaskUtil.postMain(new Runnable() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void run() {

                        // The miner's data is cast to ClickgoodsoutboundTotalEntity; a null
                        // response leaves the screen unchanged.
                        ClickgoodsoutboundTotalModel response = ((TallyingGoodsMiners.ClickgoodsoutboundTotalEntity) miner.getData()).getResponseData();

                        if (response != null) {
                            tvAllNum.setText(response.getClickNum() + "");
                            tvHasInStorageNum.setText(response.getInstockNum() + "");
                            tvNoStorageNum.setText(response.getNotInstockNum() + "");
                            tvCancleNum.setText(response.getCancelNum() + "");
                            List<ClickgoodsoutboundTotalModel.UserTotalBean> mList = response.getUserTotal();

                            // A non-empty user list hides the empty view and rebuilds the tabs. An
                            // empty list shows the empty state, and tapping it calls getDataTotal
                            // again.
                            if (ListUtil.isListNotEmpty(mList)) {
                                emptyLoading.setVisibility(GONE);
                                setupTabs(mList);
                            } else {
                                emptyLoading.showEmpty();
                                emptyLoading.setVisibility(VISIBLE);
                            }

                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                // On error nothing on screen changes: the posted runnable is empty, so the
                // previous totals and tabs stay.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

                return false;
            }
        }).setShowLoading(false).execute();
    }


    @OnClick({R.id.btn_continue_tallying_goods, R.id.tv_start_time, R.id.tv_end_time, R.id.empty_loading})
    public void onViewClicked(View view) {
        // The ButterKnife binding delivers clicks here for the four ids in the annotation.
        switch (view.getId()) {
            case R.id.btn_continue_tallying_goods:
                getContext().startActivity(TallyingGoodsOutActivity.createIntent(getContext()));
                break;
            case R.id.tv_start_time:
                //开始时间
                showTimePicker(1);
                break;
            case R.id.tv_end_time:
                //截止时间
                showTimePicker(2);
                break;
            case R.id.empty_loading:
                getDataTotal();
                break;
        }
    }
}
