/*
 * Builds a filter panel for a task list. It offers quick date-range chips, start and end date
 * labels set through a date picker dialog, three status toggles, and a destination picked from a
 * list fetched over the network. The constructor inflates the layout, binds the views, starts the
 * destination request, wires the list adapter and sets defaults: a 90-day range with all three
 * statuses on. Every tap goes through onViewClicked, which updates the labels, selectedIndex and
 * statusList. Nothing leaves the view until the confirm button passes the label texts,
 * selectedIndex and statusList to the registered CallBack.
 */
package com.pririvel.seller.view.unmannedcarview.newview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.UnmannedCarUserSiteModel;
import com.pririvel.seller.service.TakeGoodsCarNewMiners;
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
 * A LinearLayout whose children come from the inflated layout; the bound fields below are null
 * until ButterKnife.bind runs in the three-argument constructor, and null again after the
 * binding's unbind.
 */
public class UnmannedCarTaskScreenNewView extends LinearLayout {
    /**
     * Quick-range chips; onViewClicked keeps at most one of them selected, and a custom date pick
     * clears all four.
     */
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_yesterday)
    TextView tvYesterday;
    @BindView(R.id.tv_seven)
    TextView tvSeven;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    /**
     * The start and end labels also hold the filter's values: tv_sure reads their text, so
     * whatever they show is what gets sent.
     */
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    /**
     * Status toggles; each one's selected state mirrors whether its code is in statusList
     * (tvCompleted 70, tvCancle 80, tvIng 10).
     */
    @BindView(R.id.tv_completed)
    TextView tvCompleted;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_select_destination)
    TextView tvSelectDestination;
    @BindView(R.id.tv_ing)
    TextView tvIng;
    /**
     * Inline destination list; tv_select_destination shows it, and an item tap or reset hides it
     * again.
     */
    @BindView(R.id.recycler_view_pop)
    ZRecyclerView recyclerViewPop;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Receiver of the confirmed filter; it must be set through setCallBack before tv_sure is
     * tapped, because onViewClicked calls it without a null check.
     */
    private CallBack callBack;
    //选中目的地的 uuid，0 表示未选择
    private int selectedIndex = 0;
    /**
     * Status codes sent on confirm; the list starts as 70, 10, 80, and each toggle adds or removes
     * only its own code, so no code appears twice as long as only onViewClicked changes it.
     */
    private ArrayList<Integer> statusList = new ArrayList<>();
    /**
     * Last destination list from loadSites; it stays null until a successful response, and while
     * it is null or empty, tv_select_destination requests it again.
     */
    private ArrayList<UnmannedCarUserSiteModel> siteList;
    /**
     * Set on an item tap but not cleared by reset; confirm sends selectedIndex, not this field.
     */
    private UnmannedCarUserSiteModel selectedSite;
    /**
     * Replaced with a new dialog on every showTimePicker call.
     */
    private TimePickerCustomDialog timePickerDialog;
    private RecyclerViewBaseAdapter<UnmannedCarUserSiteModel, SimpleViewHolder> siteAdapter;

    public UnmannedCarTaskScreenNewView(Context context) {
        this(context, null);
    }


    public UnmannedCarTaskScreenNewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnmannedCarTaskScreenNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated into this view before ButterKnife.bind, because binding
        // looks the views up among the inflated children.
        inflate(getContext(), R.layout.view_unmanned_car_task_screen_new, this);
        ButterKnife.bind(this);
        //获取目的地列表
        loadSites("");
        // Each row shows a site's short name; tapping a row records that site as the destination.
        siteAdapter = new RecyclerViewBaseAdapter<UnmannedCarUserSiteModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_car_screen_select_address_popwindow, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, UnmannedCarUserSiteModel site, int position) {
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(site.getShortName());
                // The listener is reattached on every bind, so a recycled holder always refers to
                // the site now at its position.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedSite = site;
                        tvSelectDestination.setText(selectedSite.getShortName());
                        // Confirm sends the uuid as siteId, not the row's position in the list.
                        selectedIndex = selectedSite.getUuid();
                        // Hiding the list closes the inline picker after a single choice.
                        recyclerViewPop.setVisibility(GONE);
                    }
                });
            }
        };
        recyclerViewPop.setAdapter(siteAdapter);
        RecyclerViewUtil.setupVerticalList(recyclerViewPop, context.getResources().getColor(R.color.color_gray_d1));
        //默认显示近90天的数据
        setTimeRange(DateTimeUtils.getDateAfterDays(-89) ,DateTimeUtils.getCurrentDate(DateTimeUtils.dateFormat),false);
        // All three statuses start selected to match the three codes added just below; if the two
        // fell out of step, a toggle would add a duplicate code or try to remove one that is
        // absent.
        tvCompleted.setSelected(true);
        tvCancle.setSelected(true);
        tvIng.setSelected(true);
        statusList.add(70);
        statusList.add(10);
        statusList.add(80);
    }

    /**
     * Opens a date picker for one end of the range: pickerType 1 writes the start label and any
     * other value writes the end label. The host context must be an AppCompatActivity, because the
     * dialog is shown through its support fragment manager. A picked date clears all four
     * quick-range chips and highlights only the label it changed; the other label keeps its
     * current color.
     */
    private void showTimePicker(final int pickerType) {
        timePickerDialog = new TimePickerCustomDialog();
        timePickerDialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
            @Override
            public void onTimeSelectFinish(boolean fromToday, long millis) {
                tvToday.setSelected(false);
                tvYesterday.setSelected(false);
                tvSeven.setSelected(false);
                tvMonth.setSelected(false);
                if (pickerType == 1) {
                    tvStartTime.setTextColor(Color.parseColor("#5C9EFD"));
                    tvStartTime.setText(DateTimeUtils.formatMillis(millis, DateTimeUtils.dateFormat));
                } else {
                    tvEndTime.setTextColor(Color.parseColor("#5C9EFD"));
                    tvEndTime.setText(DateTimeUtils.formatMillis(millis, DateTimeUtils.dateFormat));
                }
            }
        });
        // isAdded stops the same dialog fragment from being shown while it is already attached.
        if (timePickerDialog != null && !timePickerDialog.isAdded()) {
            timePickerDialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), "zjf_seller");
        }
    }

    /**
     * Requests the destination list for keyWord through TakeGoodsCarNewMiners, without a loading
     * indicator. On success, the handler posted through TaskUtil.postMain replaces siteList, but
     * it refreshes the adapter only when the list is non-empty. An empty result therefore leaves
     * the old rows on screen while siteList becomes empty. The error callback does nothing here,
     * so siteList keeps its previous value.
     */
    public void loadSites(String keyWord) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("keyWord", keyWord);
        ZData.getFactory(TakeGoodsCarNewMiners.class).unloadingUserList(map, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner miner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // The cast assumes that unloadingUserList delivers an UnloadingUserEntity.
                        TakeGoodsCarNewMiners.UnloadingUserEntity entity = (TakeGoodsCarNewMiners.UnloadingUserEntity) miner.getData();
                        siteList = entity.getResponseData();
                        if (ListUtil.isListNotEmpty(siteList)) {
                            siteAdapter.setDataAndNotify(siteList);
                        }
                    }
                });
            }
        }).setShowLoading(false).execute();
    }

    /**
     * 设置起止时间，isClickBtn 为 true 时高亮显示
     */
    public void setTimeRange(String from, String to, boolean isClickBtn) {
        tvStartTime.setText(from);
        tvEndTime.setText(to);
        // The highlight color marks a range the user chose; the grey color marks the default range
        // that the constructor and reset set.
        if (isClickBtn) {
            tvStartTime.setTextColor(Color.parseColor("#5C9EFD"));
            tvEndTime.setTextColor(Color.parseColor("#5C9EFD"));
        } else {
            tvStartTime.setTextColor(Color.parseColor("#666666"));
            tvEndTime.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * One handler for every bound button, dispatched by view id.
     */
    @OnClick({R.id.tv_today, R.id.tv_yesterday, R.id.tv_seven, R.id.tv_month, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_completed,
            R.id.tv_cancle, R.id.tv_select_destination, R.id.tv_ing, R.id.tv_reset, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_today:
                // Tapping the today chip flips its own selection, but the range is set to today
                // either way; the other chips are cleared.
                tvToday.setSelected(!tvToday.isSelected());
                tvYesterday.setSelected(false);
                tvSeven.setSelected(false);
                tvMonth.setSelected(false);
                setTimeRange(DateTimeUtils.getCurrentDate(DateTimeUtils.dateFormat), DateTimeUtils.getCurrentDate(DateTimeUtils.dateFormat),true);
                break;
            case R.id.tv_yesterday:
                tvToday.setSelected(false);
                tvYesterday.setSelected(!tvYesterday.isSelected());
                tvSeven.setSelected(false);
                tvMonth.setSelected(false);
                String day = DateTimeUtils.getDateAfterDays(-1);
                setTimeRange(day, day,true);
                break;
            case R.id.tv_seven:
                tvToday.setSelected(false);
                tvYesterday.setSelected(false);
                tvSeven.setSelected(!tvSeven.isSelected());
                tvMonth.setSelected(false);
                // Counting today, -6 through 0 gives 7 days; the month chip's -29 gives 30 days.
                setTimeRange(DateTimeUtils.getDateAfterDays(-6), DateTimeUtils.getCurrentDate(DateTimeUtils.dateFormat),true);
                break;
            case R.id.tv_month:
                tvToday.setSelected(false);
                tvYesterday.setSelected(false);
                tvSeven.setSelected(false);
                tvMonth.setSelected(!tvMonth.isSelected());
                setTimeRange(DateTimeUtils.getDateAfterDays(-29), DateTimeUtils.getCurrentDate(DateTimeUtils.dateFormat),true);
                break;
            case R.id.tv_start_time:
                // In showTimePicker, 1 selects the start label and 2 the end label.
                showTimePicker(1);
                break;
            case R.id.tv_end_time:
                showTimePicker(2);
                break;
            case R.id.tv_completed:
                // The toggle flips first, then statusList is synced to the new state, so the
                // toggle and the list stay in step.
                tvCompleted.setSelected(!tvCompleted.isSelected());
                if (tvCompleted.isSelected()) {
                    statusList.add(70);
                } else {
                    // The Integer cast selects ArrayList.remove(Object). A plain int would call
                    // remove(int index) and remove by position; index 70 would throw on a
                    // three-item list.
                    statusList.remove((Integer) 70);
                }
                break;
            case R.id.tv_cancle:
                tvCancle.setSelected(!tvCancle.isSelected());
                if (tvCancle.isSelected()) {
                    statusList.add(80);
                } else {
                    statusList.remove((Integer) 80);
                }
                break;
            case R.id.tv_select_destination:
                //获取目的地列表
                if (ListUtil.isListEmpty(siteList)) {
                    // The fetch is retried only when no list is held; the list is shown at once
                    // and fills in when the response arrives.
                    loadSites("");
                }
                recyclerViewPop.setVisibility(VISIBLE);
                break;
            case R.id.tv_ing:
                tvIng.setSelected(!tvIng.isSelected());
                if (tvIng.isSelected()) {
                    statusList.add(10);
                } else {
                    statusList.remove((Integer) 10);
                }
                break;
            case R.id.tv_reset:
                tvToday.setSelected(false);
                tvYesterday.setSelected(false);
                tvSeven.setSelected(false);
                tvMonth.setSelected(false);
                tvCompleted.setSelected(true);
                tvCancle.setSelected(true);
                tvIng.setSelected(true);
                // Reset restores every constructor default: chips cleared, all statuses on in the
                // same code order, destination cleared, and the 90-day range in grey.
                recyclerViewPop.setVisibility(GONE);
                tvSelectDestination.setText("");
                selectedIndex = 0;
                // Clearing before re-adding avoids duplicates when some of the codes were still
                // present.
                statusList.clear();
                statusList.add(70);
                statusList.add(10);
                statusList.add(80);
                // -89 days plus today gives 90 days, matching the constructor default.
                setTimeRange(DateTimeUtils.getDateAfterDays(-89), DateTimeUtils.getCurrentDate(DateTimeUtils.dateFormat),false);
                break;
            case R.id.tv_sure:
                // The trimmed label text is sent as the range, so a date picked in the dialog
                // arrives in DateTimeUtils.dateFormat, just like the preset ranges. statusList is
                // passed as the same instance, so later toggles change the list the callback
                // received.
                callBack.onFilterConfirmed(tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim(), selectedIndex, statusList);
                break;
        }
    }

    /**
     * Registers the single receiver; a later call replaces it.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Receives the filter on confirm: start and end date strings, siteId 0 when no destination is
     * chosen, and the selected status codes.
     */
    public interface CallBack {
        void onFilterConfirmed(String startTime, String endTime, int siteId, ArrayList<Integer> status);
    }
}
