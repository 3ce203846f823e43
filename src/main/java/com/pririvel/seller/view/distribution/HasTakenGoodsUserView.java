/*
 * Lets a seller pick a date range and a payment tab, then reloads a list of taken-goods users and
 * an unpaid count shown in the tab labels. The constructor inflates the layout, binds the child
 * views and sets today's whole day as the range, then builds the tabs and asks the server for the
 * unpaid count. A date pick goes through showTimePicker, which keeps the range ordered and at most
 * 30 days wide, then dispatchTimeRange passes it to the outside listener and the list. A tab click
 * maps the tab to a payState for the list. Both paths end in refresh, which reloads the count and
 * the list; a pull-to-refresh on the list reloads only the count.
 */
package com.pririvel.seller.view.distribution;

import android.content.Context;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.TakenNumStatisticsModel;
import com.pririvel.seller.service.HasTokenGoodsMiners;
import com.pririvel.seller.view.timepickerview.OnTimeSelectFinishListener;
import com.pririvel.seller.view.timepickerview.TimePickerCustomDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.OnRefreshListener;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.model.Store;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HasTakenGoodsUserView extends LinearLayout {
    @BindView(R.id.has_taken_goods_user_list_view)
    HasTakenGoodsUserListView hasTakenGoodsUserListView;
    @BindView(R.id.tab_layout)
    ZRecyclerView tabLayout;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    /**
     * Store id as a string, or null when no user is logged in or the user has no store; it is sent
     * with every count query.
     */
    private String storeId;
    private TimePickerCustomDialog timePickerDialog;
    /**
     * startTime and endTime hold the chosen range as "yyyy-MM-dd HH:mm:ss" strings at the start
     * and end of a day, while the two text views show the same days in DateTimeUtils.dateFormat;
     * both pairs are always written together.
     */
    private String startTime;
    private String endTime;
    private String queryStartTime;
    private String queryEndTime;
    private AppCompatActivity activity;
    /**
     * null for the All tab (no filter), 1 for the Paid tab, 0 for the Unpaid tab; it changes only
     * on a tab click.
     */
    private Integer payState = null;
    /**
     * Last unpaid count from the server; 0 until the first reply, so the first labels show 未付款(0).
     */
    private int unpaidNum;
    /**
     * Index of the highlighted tab; starts on the All tab.
     */
    private int selectedTab = 0;

    /**
     * Tab strip with three labels; the selected position gets the selected text state and a
     * colored background, and the others a transparent one.
     */
    RecyclerViewBaseAdapter tabAdapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {

        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the item has no layout params of its own; the next
            // line gives it wrap-content ones so each tab is as wide as its label.
            View view = View.inflate(parent.getContext(), R.layout.has_token_tab_layout_text_view, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new SimpleViewHolder(view);
        }

        @Override
        protected void bindData(SimpleViewHolder holder, String o, int position) {
            TextView tvText = holder.itemView.findViewById(R.id.tv_text);
            View viewBg = holder.itemView.findViewById(R.id.view_bg);
            tvText.setText(o);
            tvText.setSelected(position == selectedTab);

            viewBg.setBackgroundColor(ColorUtil.parseColor(position == selectedTab ? "#EE7882" : "#00000000"));
        }
    }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<String>() {
        @Override
        public void onItemClick(View view, String o, int position) {
            selectedTab = position;
            // The whole strip is redrawn so the old tab loses its highlight as well as the new one
            // gaining it.
            tabAdapter.notifyDataSetChanged();
            // Position 0 clears the filter, position 1 asks for paid (1), and any other position
            // asks for unpaid (0).
            if (selectedTab == 0) {
                payState = null;
            } else if (selectedTab == 1) {
                payState = 1;
            } else {
                payState = 0;
            }
            // The list gets the new state before refresh so that its reload already uses it.
            hasTakenGoodsUserListView.setPayState(payState);
            refresh();
        }
    }).setBackgroundResource(R.color.transparent);

    /**
     * Loads the unpaid count for the tab labels, using the same store and date range as the list.
     */
    private void getTabData() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("storeId", storeId);
        map.put("endTime", endTime);
        map.put("startTime", startTime);

        // The count is of unpaid records whatever tab is selected, so it asks with the unpaid
        // tab's payState.
        map.put("payState", 0);

        ZData.getFactory(HasTokenGoodsMiners.class)
                .queryTakenNumStatistics(map, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        // The reply is handled on the main thread because it updates the tab
                        // adapter.
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                HasTokenGoodsMiners.TakenNumStatisticsEntity model = (HasTokenGoodsMiners.TakenNumStatisticsEntity) dataMiner.getData();
                                TakenNumStatisticsModel responseData = model.getResponseData();
                                unpaidNum = responseData.getUnpaidNum();
                                ArrayList<String> data = new ArrayList<>();
                                data.add("全部");
                                data.add("已付款");
                                // Counts above 99 are capped in the label: 150 shows as 未付款(99+),
                                // 7 as 未付款(7).
                                data.add("未付款(" + (unpaidNum > 99 ? "99+" : ("" + unpaidNum)) + ")");
                                tabAdapter.setDataAndNotify(data);
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                })
                .setShowLoading(false)
                .execute();
    }

    public HasTakenGoodsUserView(Context context) {
        this(context, null);
    }

    public HasTakenGoodsUserView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HasTakenGoodsUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the layout to this view so that the binding in the next line can find the child
        // views by id.
        LayoutInflater.from(getContext()).inflate(R.layout.view_has_taken_goods_user, this, true);
        ButterKnife.bind(this);

        // The context must be an AppCompatActivity, or this cast throws; it is kept to show the
        // time picker through its support fragment manager.
        activity = (AppCompatActivity) context;
        // Runs after binding because the defaults write to the bound text views and list.
        initDefaults();
    }

    /**
     * Called after every date pick: notifies the outside listener if one is set, gives the range
     * to the list, then reloads the count and the list.
     */
    private void dispatchTimeRange() {
        if (timeSelectListener != null) {
            timeSelectListener.onTimeRangeSelected(startTime, endTime);
        }
        hasTakenGoodsUserListView.setTimeRange(startTime, endTime);
        refresh();
    }

    private void initTabs() {
        // Puts a transparent 10dp gap before each tab, including the first, but not after the
        // last.
        ListDivider divider = new ListDivider(getContext(), LinearLayoutManager.HORIZONTAL, DensityUtil.dip2px(getContext(), 10), getResources().getColor(R.color.transparent)).setDrawFirst(true).setDrawLast(false);
        RecyclerViewUtil.setupLinearList(tabLayout,
                LinearLayoutManager.HORIZONTAL, divider);
        tabLayout.setAdapter(tabAdapter);
        // Placeholder labels built from the current unpaidNum are shown at once, until getTabData
        // replaces them with the server's count.
        ArrayList<String> data = new ArrayList<>();
        data.add("全部");
        data.add("已付款");
        data.add("未付款(" + (unpaidNum > 99 ? "99+" : ("" + unpaidNum)) + ")");
        tabAdapter.setDataAndNotify(data);

        getTabData();
    }

    private void initDefaults() {
        storeId = null;
        User user = LoginManager.getLoginUser();

        if (user != null) {
            Store store = user.getStore();
            if (store != null) {
                // Adding "" turns the numeric store id into a string.
                storeId = store.getStore_id() + "";
            }
        }
        long cur = System.currentTimeMillis();

        // The range defaults to today, from the start to the end of the current day.
        startTime = DateTimeUtils.formatStartOfDay(cur, "yyyy-MM-dd HH:mm:ss");
        endTime = DateTimeUtils.formatEndOfDay(cur, "yyyy-MM-dd HH:mm:ss");

        tvStartTime.setText(DateTimeUtils.formatStartOfDay(cur, DateTimeUtils.dateFormat));
        tvEndTime.setText(DateTimeUtils.formatEndOfDay(cur, DateTimeUtils.dateFormat));

        // Pull-to-refresh on the list reloads only the unpaid count; load-more does nothing here.
        hasTakenGoodsUserListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onLoadMore(SimpleDataView view) {

            }

            @Override
            public void onRefresh(SimpleDataView view) {
                getTabData();
            }
        });
        initTabs();
    }

    private void showTimePicker(final int type) {
        // A new dialog is built on every call, so its listener always sees the type of this call.
        timePickerDialog = new TimePickerCustomDialog(0, System.currentTimeMillis());
        timePickerDialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
            @Override
            public void onTimeSelectFinish(boolean isStartTime, long time) {
                // Either end may be edited; the other end is then moved so the range stays ordered
                // and at most 30 days wide, with a toast saying it was corrected.
                if (type == 1) {
                    tvStartTime.setText(DateTimeUtils.formatStartOfDay(time, DateTimeUtils.dateFormat));
                    startTime = DateTimeUtils.formatStartOfDay(time, "yyyy-MM-dd HH:mm:ss");

                    // A start after the end moves the end to the end of the picked day, giving a
                    // one-day range; a start more than 30 days before the end moves the end to 30
                    // days after the picked day.
                    if (DateTimeUtils.daysBetween(startTime, endTime, "yyyy-MM-dd HH:mm:ss") < 0) {
                        tvEndTime.setText(DateTimeUtils.formatEndOfDay(time, DateTimeUtils.dateFormat));
                        endTime = DateTimeUtils.formatEndOfDay(time, "yyyy-MM-dd HH:mm:ss");
                        ToastUtil.showTextToast(getContext(), "开始日期不能晚于结束日期，已自动修正");
                    } else if (DateTimeUtils.daysBetween(startTime, endTime, "yyyy-MM-dd HH:mm:ss") > 30) {
                        // The 30L keeps the product in long: 30 × 24 × 60 × 60 × 1000 =
                        // 2,592,000,000 ms, above the int maximum of 2,147,483,647.
                        long newTime = time + 30L * 24 * 60 * 60 * 1000;
                        tvEndTime.setText(DateTimeUtils.formatEndOfDay(newTime, DateTimeUtils.dateFormat));
                        endTime = DateTimeUtils.formatEndOfDay(newTime, "yyyy-MM-dd HH:mm:ss");
                        ToastUtil.showTextToast(getContext(), "最多搜索30天数据，已自动修正");
                    }
                } else {
                    tvEndTime.setText(DateTimeUtils.formatEndOfDay(time, DateTimeUtils.dateFormat));
                    endTime = DateTimeUtils.formatEndOfDay(time, "yyyy-MM-dd HH:mm:ss");

                    // Mirror of the start case: an end before the start pulls the start to the
                    // picked day, and an end more than 30 days after the start pulls the start to
                    // 30 days before it.
                    if (DateTimeUtils.daysBetween(startTime, endTime, "yyyy-MM-dd HH:mm:ss") < 0) {
                        tvStartTime.setText(DateTimeUtils.formatStartOfDay(time, DateTimeUtils.dateFormat));
                        startTime = DateTimeUtils.formatStartOfDay(time, "yyyy-MM-dd HH:mm:ss");
                        ToastUtil.showTextToast(getContext(), "开始日期不能晚于结束日期，已自动修正");
                    } else if (DateTimeUtils.daysBetween(startTime, endTime, "yyyy-MM-dd HH:mm:ss") > 30) {
                        long newTime = time - 30L * 24 * 60 * 60 * 1000;
                        tvStartTime.setText(DateTimeUtils.formatStartOfDay(newTime, DateTimeUtils.dateFormat));
                        startTime = DateTimeUtils.formatStartOfDay(newTime, "yyyy-MM-dd HH:mm:ss");
                        ToastUtil.showTextToast(getContext(), "最多搜索30天数据，已自动修正");
                    }
                }
                // Runs after every pick, corrected or not, so listener, list and labels always
                // agree.
                dispatchTimeRange();
            }
        });
        // The dialog is shown only when an activity is held and the dialog is not yet added to a
        // fragment manager.
        if (timePickerDialog != null && !timePickerDialog.isAdded() && activity != null) {
            timePickerDialog.show(activity.getSupportFragmentManager(), "zjf_seller");
        }
    }

    /**
     * Both date labels share this handler; the view id decides which end of the range is edited.
     */
    @OnClick({R.id.tv_start_time, R.id.tv_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                // 1 start time ,2 end time
                showTimePicker(1);
                break;
            case R.id.tv_end_time:
                showTimePicker(2);
                break;
        }
    }

    /**
     * Optional; while null, a date pick is only passed to the list.
     */
    private OnTimeSelectListener timeSelectListener;

    /**
     * Stores the range as the query range and passes it to the list as a user filter; unlike a
     * date pick it leaves the labels, startTime and endTime alone and does not refresh.
     */
    public void setTimeRange(String startTime, String endTime) {
        queryStartTime = startTime;
        queryEndTime = endTime;

        hasTakenGoodsUserListView.setUserFilter(startTime, endTime);
    }

    /**
     * Reloads both the unpaid count and the list with the current range and payState.
     */
    public void refresh() {
        getTabData();
        hasTakenGoodsUserListView.refresh();//刷新
    }


    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    /**
     * Gets the range as "yyyy-MM-dd HH:mm:ss" strings after each date pick.
     */
    public static interface OnTimeSelectListener {
        void onTimeRangeSelected(String startTime, String endTime);
    }

}
