/*
 * Builds a filter panel for historical orders. It has date presets, a custom start and end date
 * picker, three type toggles, two status toggles, and pickers for a send user and a return user
 * chosen from one shared unloading-user list. Every click reaches onViewClicked, which changes
 * selection flags, the date text views or the two user ids. The confirm branch reads that state
 * back and passes it to the StatisticsListener. The user list is fetched when a user picker opens
 * while the list is still empty, and that one list feeds both adapters. The constructor's context
 * must be a HistoricalOrdersActivity, because the date picker needs its fragment manager.
 */
package com.pririvel.seller.view.unmannedcarview.reconstructionview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.HistoricalOrdersActivity;
import com.pririvel.seller.model.UnLoadUserListModel;
import com.pririvel.seller.service.TakeGoodsCarNewMiners2;
import com.pririvel.seller.view.timepickerview.OnTimeSelectFinishListener;
import com.pririvel.seller.view.timepickerview.TimePickerCustomDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

/**
 * @description 历史订单筛选
 */
public class HistoricalOrdersScreenView extends LinearLayout {
    /**
     * Unloading users from the last successful fetch, shared by both adapters. While it is null or
     * empty, each tap on a user picker starts a new fetch.
     */
    private ArrayList<UnLoadUserListModel> userList;
    /**
     * Id of the chosen send user. 0 means none chosen: it is the starting value, the reset branch
     * restores it, and the confirm branch reports it when nothing was picked.
     */
    private int sendUserId = 0;
    /**
     * Id of the chosen return user, with the same 0-means-none rule as sendUserId.
     */
    private int returnUserId = 0;
    /**
     * Host activity cast from the constructor's context. showTimePicker shows its dialog only when
     * this is non-null.
     */
    private HistoricalOrdersActivity activity;
    /**
     * The four date presets act as one group. Each preset branch clears the other three, and
     * choosing a custom date clears all four.
     */
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_yesterday)
    TextView tvYesterday;
    @BindView(R.id.tv_seven)
    TextView tvSeven;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    /**
     * Status toggles. When selected, they add 40 and 50 to the status list in the confirm branch.
     */
    @BindView(R.id.tv_completed)
    TextView tvCompleted;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Type toggles. Each selected one adds 1, 2 or 3 to the type list in the confirm branch.
     */
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_type3)
    TextView tvType3;
    @BindView(R.id.tv_select_send_user)
    TextView tvSelectSendUser;
    /**
     * Starts hidden. A tap on tvSelectSendUser shows it, and choosing a row or pressing reset
     * hides it again.
     */
    @BindView(R.id.recycler_send_user)
    ZRecyclerView recyclerSendUser;
    @BindView(R.id.tv_select_return_user)
    TextView tvSelectReturnUser;
    @BindView(R.id.recycler_return_user)
    ZRecyclerView recyclerReturnUser;

    private RecyclerViewBaseAdapter<UnLoadUserListModel, SimpleViewHolder> sendUserAdapter;
    private RecyclerViewBaseAdapter<UnLoadUserListModel, SimpleViewHolder> returnUserAdapter;
    /**
     * Receives the confirmed filter. It must be set before the confirm button is tapped, because
     * the confirm branch calls it with no check.
     */
    private StatisticsListener statisticsListener;

    public HistoricalOrdersScreenView(Context context) {
        this(context, null);
    }

    public HistoricalOrdersScreenView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout into this view and binds fields before any other step, since every later
     * step reads bound views. It then wires both user adapters and sets the default filter state.
     */
    public HistoricalOrdersScreenView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_historical_orders_screen, this);
        // Binding must come after inflate: a required id that is not yet in the view tree makes
        // the lookup throw.
        ButterKnife.bind(this);
        // The cast throws ClassCastException if the panel is created with any other kind of
        // context.
        activity = (HistoricalOrdersActivity) context;
        sendUserAdapter = new RecyclerViewBaseAdapter<UnLoadUserListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_car_screen_select_address_popwindow, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final UnLoadUserListModel model, final int position) {
                // Each row shows only the short name. Tapping it copies that name and id into the
                // send selection and collapses the list.
                TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
                tvTitle.setText(model.getShortName());
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvSelectSendUser.setText(model.getShortName());
                        sendUserId = model.getUnLoadUserId();
                        recyclerSendUser.setVisibility(View.GONE);
                    }
                });
            }
        };
        recyclerSendUser.setAdapter(sendUserAdapter);
        RecyclerViewUtil.setupHorizontalList(recyclerSendUser, context.getResources().getColor(R.color.color_gray_d1));

        // Same row layout and behaviour as the send adapter, except that a tap writes into the
        // return selection.
        returnUserAdapter = new RecyclerViewBaseAdapter<UnLoadUserListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_car_screen_select_address_popwindow, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final UnLoadUserListModel model, final int position) {
                TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
                tvTitle.setText(model.getShortName());
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvSelectReturnUser.setText(model.getShortName());
                        returnUserId = model.getUnLoadUserId();
                        recyclerReturnUser.setVisibility(View.GONE);
                    }
                });

            }
        };
        recyclerReturnUser.setAdapter(returnUserAdapter);
        RecyclerViewUtil.setupHorizontalList(recyclerReturnUser, context.getResources().getColor(R.color.color_gray_d1));

        // Because isHave is false, the dates passed here are not shown. Both date views are
        // cleared to empty text and greyed, so confirming without choosing dates sends two empty
        // strings.
        setTimeRange(DateTimeUtils.getDateAfterDays(-29), DateTimeUtils.getCurrentDate(DateTimeUtils.dateFormat), false);

        // Default filter: all three types and both statuses selected. This matches what the reset
        // branch restores.
        tvType1.setSelected(true);
        tvType2.setSelected(true);
        tvType3.setSelected(true);

        tvCompleted.setSelected(true);
        tvCancle.setSelected(true);
    }

    /**
     * A new dialog replaces this one on every showTimePicker call.
     */
    private TimePickerCustomDialog timePickerDialog;

    /**
     * timeType 1 writes the chosen date to the start view; any other value writes to the end view.
     * Choosing a date deselects all four presets and highlights only the view that changed.
     */
    private void showTimePicker(final int timeType) {//1:start,2:end
        timePickerDialog = new TimePickerCustomDialog();
        timePickerDialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
            @Override
            public void onTimeSelectFinish(boolean bmonthOrDay, long timeInMillis) {
                tvToday.setSelected(false);
                tvYesterday.setSelected(false);
                tvSeven.setSelected(false);
                tvMonth.setSelected(false);
                if (timeType == 1) {
                    tvStartTime.setTextColor(Color.parseColor("#5C9EFD"));
                    tvStartTime.setText(DateTimeUtils.formatMillis(timeInMillis, DateTimeUtils.dateFormat));
                } else {
                    tvEndTime.setTextColor(Color.parseColor("#5C9EFD"));
                    tvEndTime.setText(DateTimeUtils.formatMillis(timeInMillis, DateTimeUtils.dateFormat));
                }
            }
        });
        // The dialog is shown only while it is not already added and an activity is present.
        if (timePickerDialog != null && (!timePickerDialog.isAdded()) && activity != null) {
            timePickerDialog.show(activity.getSupportFragmentManager(), "zjf_seller");
        }
    }

    /**
     * With isHave true, the given dates are written and both views are highlighted. With false,
     * the arguments are ignored and both views are cleared and greyed. The text in these views is
     * exactly what the confirm branch reports.
     */
    public void setTimeRange(String startTime, String endTime, boolean isHave) {
        if (isHave) {
            tvStartTime.setText(startTime);
            tvEndTime.setText(endTime);
            tvStartTime.setTextColor(Color.parseColor("#5C9EFD"));
            tvEndTime.setTextColor(Color.parseColor("#5C9EFD"));
        } else {
            tvStartTime.setTextColor(Color.parseColor("#666666"));
            tvEndTime.setTextColor(Color.parseColor("#666666"));
            tvStartTime.setText("");
            tvEndTime.setText("");
        }
    }

    // 获取卸货用户列表
    public void loadUnloadUserList() {
        // Asks for all unloading users without a loading indicator. On success, the same list goes
        // to both adapters.
        DataMiner miner = ZData.getFactory(TakeGoodsCarNewMiners2.class).listAllUnloadingUsers(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                // The adapter update is posted to the main thread, so it runs on the UI thread
                // whatever thread delivers the callback.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        TakeGoodsCarNewMiners2.UnloadingUserListEntity data = (TakeGoodsCarNewMiners2.UnloadingUserListEntity)dataMiner.getData();
                        // userList is replaced even when the response holds no items, but the
                        // adapters change only when it has some. An empty result leaves the rows
                        // as they were, and the next picker tap fetches again.
                        userList = data.getResponseData();

                        if(ListUtil.isListNotEmpty(userList) ){
                            sendUserAdapter.setDataAndNotify(userList);
                            returnUserAdapter.setDataAndNotify(userList);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                // Nothing is changed on error, so userList keeps its old value and an empty list
                // is fetched again on the next picker tap.
                return false;
            }
        }).setShowLoading(false);
        miner.execute();
    }

    /**
     * One handler for every clickable view. The binding routes each click here, and the switch
     * picks the branch by view id.
     */
    @OnClick({R.id.tv_today, R.id.tv_yesterday, R.id.tv_seven, R.id.tv_month, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_completed, R.id.tv_cancle, R.id.tv_reset, R.id.tv_sure,
            R.id.tv_type1, R.id.tv_type2, R.id.tv_type3, R.id.tv_select_send_user, R.id.tv_select_return_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each preset writes its dates into the two views. Seven pairs getDateAfterDays(-6)
            // with today, so counting both ends it spans 7 dates. Month uses -29 for 30 dates.
            case R.id.tv_today:
                tvToday.setSelected(!tvToday.isSelected());
                tvYesterday.setSelected(false);
                tvSeven.setSelected(false);
                tvMonth.setSelected(false);
                setTimeRange(DateTimeUtils.getCurrentDate(DateTimeUtils.dateFormat), DateTimeUtils.getCurrentDate(DateTimeUtils.dateFormat), true);
                break;
            case R.id.tv_yesterday:
                tvToday.setSelected(false);
                tvYesterday.setSelected(!tvYesterday.isSelected());
                tvSeven.setSelected(false);
                tvMonth.setSelected(false);
                // Computed once so that start and end get the same string.
                String yesterdayTime = DateTimeUtils.getDateAfterDays(-1);
                setTimeRange(yesterdayTime, yesterdayTime, true);
                break;
            case R.id.tv_seven:
                tvToday.setSelected(false);
                tvYesterday.setSelected(false);
                tvSeven.setSelected(!tvSeven.isSelected());
                tvMonth.setSelected(false);
                setTimeRange(DateTimeUtils.getDateAfterDays(-6), DateTimeUtils.getCurrentDate(DateTimeUtils.dateFormat), true);
                break;
            case R.id.tv_month:
                tvToday.setSelected(false);
                tvYesterday.setSelected(false);
                tvSeven.setSelected(false);
                tvMonth.setSelected(!tvMonth.isSelected());
                setTimeRange(DateTimeUtils.getDateAfterDays(-29), DateTimeUtils.getCurrentDate(DateTimeUtils.dateFormat), true);
                break;
            case R.id.tv_start_time:
                showTimePicker(1);
                break;
            case R.id.tv_end_time:
                showTimePicker(2);
                break;
            case R.id.tv_completed:
                tvCompleted.setSelected(!tvCompleted.isSelected());
                break;
            case R.id.tv_cancle:
                tvCancle.setSelected(!tvCancle.isSelected());
                break;
            // Restores the constructor's defaults and also clears both user picks. It hides both
            // lists, empties their labels, zeroes both ids, and leaves the date views empty.
            case R.id.tv_reset://重置
                tvType1.setSelected(true);
                tvType2.setSelected(true);
                tvType3.setSelected(true);

                tvToday.setSelected(false);
                tvYesterday.setSelected(false);
                tvSeven.setSelected(false);
                tvMonth.setSelected(false);

                tvCompleted.setSelected(true);
                tvCancle.setSelected(true);

                recyclerSendUser.setVisibility(GONE);
                recyclerReturnUser.setVisibility(GONE);
                tvSelectSendUser.setText("");
                tvSelectReturnUser.setText("");
                sendUserId = 0;
                returnUserId = 0;

                setTimeRange(DateTimeUtils.getDateAfterDays(-29), DateTimeUtils.getCurrentDate(DateTimeUtils.dateFormat), false);
                break;
            // Builds the filter from the current view state. Example: with type 2 off and both
            // statuses on, typeList is [1, 3] and statusList is [40, 50]. Unpicked users go out as
            // 0 and the dates as trimmed view text, which may be empty. With every toggle off,
            // both lists are sent empty.
            case R.id.tv_sure:
                ArrayList<Integer> typeList = new ArrayList<>();
                if (tvType1.isSelected()) {
                    typeList.add(1);
                }
                if (tvType2.isSelected()) {
                    typeList.add(2);
                }
                if (tvType3.isSelected()) {
                    typeList.add(3);
                }
                ArrayList<Integer> statusList = new ArrayList<>();
                if (tvCompleted.isSelected()) {
                    statusList.add(40);
                }
                if (tvCancle.isSelected()) {
                    statusList.add(50);
                }
                statisticsListener.onFilterConfirmed(tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim(), sendUserId, returnUserId, typeList, statusList);
                break;
            case R.id.tv_type1:
                tvType1.setSelected(!tvType1.isSelected());
                break;
            case R.id.tv_type2:
                tvType2.setSelected(!tvType2.isSelected());
                break;
            case R.id.tv_type3:
                tvType3.setSelected(!tvType3.isSelected());
                break;
            // The list is shown at once. If userList is empty, the fetch starts and the rows
            // appear when it returns.
            case R.id.tv_select_send_user:
                if (ListUtil.isListEmpty(userList)) {
                    loadUnloadUserList();
                }
                recyclerSendUser.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_select_return_user:
                if (ListUtil.isListEmpty(userList)) {
                    loadUnloadUserList();
                }
                recyclerReturnUser.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Call this before the confirm button can be used.
     */
    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    /**
     * Called from the confirm branch. It gets the dates as shown text, the user ids with 0 meaning
     * none, and the selected type and status codes.
     */
    public interface StatisticsListener {
        void onFilterConfirmed(String startTime, String endTime, int sendUserId, int returnUserId, ArrayList<Integer> typeList, ArrayList<Integer> statusList);
    }
}
