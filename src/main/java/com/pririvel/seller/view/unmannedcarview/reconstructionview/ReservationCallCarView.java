/*
 * Compound view for choosing how a car is called: now or at a reserved time, with which delivery
 * user, from which site. The constructor inflates the layout, binds views and builds two recycler
 * adapters used as dropdowns. setMode starts async queries whose results are posted to the main
 * thread and fill sendUserList and callCarSiteList. Picking a site refilters the users and may
 * clear the chosen user, so both pickers share siteId, lastSiteId and sendUserUuid. Callers read
 * the result from the public fields, and must call setActivity and setReservationInfo before the
 * time picker opens.
 */
package com.pririvel.seller.view.unmannedcarview.reconstructionview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.MyOrderActivity;
import com.pririvel.seller.model.CallCarHubDeliveryUserModel;
import com.pririvel.seller.model.ListLoadUserSiteModel;
import com.pririvel.seller.model.UnLoadUserListModel;
import com.pririvel.seller.model.UnLoadUserListUIModel;
import com.pririvel.seller.service.TakeGoodsCarNewMiners2;
import com.pririvel.seller.view.timepickerview.CallCarTimePickerCustomDialog;
import com.pririvel.seller.view.timepickerview.OnTimeSelectFinishListener;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;

import java.util.ArrayList;

public class ReservationCallCarView extends LinearLayout {

    @BindView(R.id.tv_now)
    TextView tvNow;
    @BindView(R.id.tv_reservation)
    TextView tvReservation;
    @BindView(R.id.tv_memo)
    TextView tvMemo;
    @BindView(R.id.tv_reservation_time)
    TextView tvReservationTime;
    @BindView(R.id.ll_reservation_layout)
    LinearLayout llReservationLayout;
    @BindView(R.id.iv_ok1)
    ImageView ivOk1;
    @BindView(R.id.iv_ok2)
    ImageView ivOk2;
    @BindView(R.id.ll_layout_btn)
    LinearLayout llLayoutBtn;
    /**
     * Public so the host can read or set the chosen delivery user's name directly.
     */
    @BindView(R.id.tv_select_send_user)
    public TextView tvSelectSendUser;
    @BindView(R.id.recycler_send_user)
    ZRecyclerView recyclerSendUser;
    @BindView(R.id.ll_send_user_layout)
    LinearLayout llSendUserLayout;
    /**
     * Public so the host can read the chosen site name shown after a pick or after the site list
     * loads.
     */
    @BindView(R.id.tv_call_car)
    public TextView tvCallCar;
    @BindView(R.id.recycler_call_car)
    ZRecyclerView recyclerCallCar;
    @BindView(R.id.ll_call_car_layout)
    LinearLayout llCallCarLayout;
    public int orderType = 0;//0现在 1预约
    private CallCarTimePickerCustomDialog timePickerDialog;
    /**
     * Window bounds for the time picker, both set only by setReservationInfo; showTimePicker
     * dereferences startTime, so it must be set before the time view is tapped.
     */
    String startTime;
    String endTime;
    /**
     * Chosen reservation time as a string whose seconds are always ":00"; stays null until the
     * user confirms a time in the picker.
     */
    public String reservationTime;
    /**
     * 0 means no user is selected; it is reset to 0 when a site pick conflicts with the user's
     * site.
     */
    public int sendUserUuid;//送货用户id
    @BindView(R.id.tv_center_tip)
    TextView tv_center_tip;

    /**
     * Shows the site-filtered subset of sendUserList, not the list itself; clicking an item
     * records the user and hides the dropdown.
     */
    private RecyclerViewBaseAdapter<UnLoadUserListUIModel, SimpleViewHolder> sendUserAdapter;
    private RecyclerViewBaseAdapter<ListLoadUserSiteModel, SimpleViewHolder> callCarAdapter;
    /**
     * Grows by appending on each successful user query and is never cleared here, so repeated
     * loads add entries again.
     */
    private ArrayList<UnLoadUserListUIModel> sendUserList = new ArrayList<>();
    private ArrayList<ListLoadUserSiteModel> callCarSiteList = new ArrayList<>();
    /**
     * Defaults to the first loaded site, then follows the user's pick in the site dropdown; 0
     * means no site yet, which disables filtering in getAvailableSendUsers.
     */
    public int siteId;//派单用户站点
    /**
     * Site of the user last picked from the dropdown, or 0 when none is picked or the user came
     * from the hub query; the conflict check on a site pick only fires when this is non-zero.
     */
    private int lastSiteId;
    boolean reservationEnabled;
    /**
     * 0 selects the full user list and dropdown; any other value uses the single hub delivery user
     * with the selector shown as plain text.
     */
    private int mode;
    /**
     * Needed only to reach the fragment manager when showing the time picker; without it the
     * picker silently does not appear.
     */
    MyOrderActivity activity;

    public ReservationCallCarView(Context context) {
        this(context, null);
    }

    public ReservationCallCarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReservationCallCarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_reservation_call_car_view2, this);
        // Binding must follow inflation, because the bound ids exist only once the layout has been
        // inflated into this view.
        ButterKnife.bind(this);

        sendUserAdapter = new RecyclerViewBaseAdapter<UnLoadUserListUIModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View itemView = View.inflate(parent.getContext(), R.layout.item_car_screen_select_address_popwindow, null);
                SimpleViewHolder viewHolder = new SimpleViewHolder(itemView);
                return viewHolder;
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final UnLoadUserListUIModel item, int position) {
                TextView textView = holder.itemView.findViewById(R.id.tv_title);
                textView.setText(item.getShortName());

                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvSelectSendUser.setText(item.getShortName());
                        sendUserUuid = item.getUuid();
                        // Remembered so a later site pick can detect that the chosen user belongs
                        // to the same site.
                        lastSiteId = item.getSiteId();
                        recyclerSendUser.setVisibility(View.GONE);
                    }
                });
            }
        };
        recyclerSendUser.setAdapter(sendUserAdapter);
        RecyclerViewUtil.setupVerticalList(recyclerSendUser, context.getResources().getColor(R.color.color_gray_d1));

        callCarAdapter = new RecyclerViewBaseAdapter<ListLoadUserSiteModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View itemView = View.inflate(parent.getContext(), R.layout.item_car_screen_select_address_popwindow, null);
                SimpleViewHolder viewHolder = new SimpleViewHolder(itemView);
                return viewHolder;
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final ListLoadUserSiteModel item, int position) {
                TextView textView = holder.itemView.findViewById(R.id.tv_title);
                textView.setText(item.getSiteName());

                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvCallCar.setText(item.getSiteName());
                        siteId = item.getSiteId();
                        recyclerCallCar.setVisibility(View.GONE);
                        // Clears a user whose site equals the newly chosen site, e.g. user on site
                        // 5 with lastSiteId 5, then picking site 5 resets the user and asks for a
                        // new choice; picking site 6 keeps the user.
                        if (sendUserUuid != 0 && lastSiteId != 0 && lastSiteId == siteId) {
                            sendUserUuid = 0;
                            lastSiteId = 0;
                            tvSelectSendUser.setText("");
                            ToastUtil.showTextToastAsync(getContext(), "请重新选送货用户");
                        }
                        // Refilters against the new siteId so the dropdown no longer offers users
                        // of this site.
                        sendUserAdapter.setDataAndNotify(getAvailableSendUsers());
                    }
                });
            }
        };
        recyclerCallCar.setAdapter(callCarAdapter);
        RecyclerViewUtil.setupVerticalList(recyclerCallCar, context.getResources().getColor(R.color.color_gray_d1));
    }

    /**
     * 查询送货用户
     */
    private void getCallCarHubDeliveryUser() {
        ZData.getFactory(TakeGoodsCarNewMiners2.class).queryCallCarHubDeliveryUser(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                // The observer may run off the main thread, so all view and list updates are
                // posted to it.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        TakeGoodsCarNewMiners2.CallCarHubDeliveryUserEntity dataEntity = (TakeGoodsCarNewMiners2.CallCarHubDeliveryUserEntity) dataMiner.getData();
                        CallCarHubDeliveryUserModel dataModel = dataEntity.getResponseData();
                        if (dataModel != null && dataModel.getUnloadingUser() != null) {
                            // Built with a name and uuid only, so unlike loadSendUsers this entry
                            // carries no site taken from a site list.
                            UnLoadUserListUIModel uiModel = new UnLoadUserListUIModel(dataModel.getUnloadingUser().getUnloadingUserName(), dataModel.getUnloadingUser().getUnloadingUserUuid());
                            sendUserList.add(uiModel);
                            // Sets the unfiltered list, unlike the other paths, which go through
                            // getAvailableSendUsers.
                            sendUserAdapter.setDataAndNotify(sendUserList);
                            tvSelectSendUser.setText(dataModel.getUnloadingUser().getUnloadingUserName());
                            // Preselects the hub user but leaves lastSiteId at 0, so a later site
                            // pick never clears this selection.
                            sendUserUuid = dataModel.getUnloadingUser().getUnloadingUserUuid();
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Chooses the user source by mode: the full unloading-user list for mode 0, the single hub
     * delivery user otherwise.
     */
    private void getLoadUserList() {
        if (mode == 0) {
            loadSendUsers();
        } else {
            getCallCarHubDeliveryUser();
        }
    }

    /**
     * Returns a new list, never null: an empty list when there are no users, else the non-null
     * users kept by the site filter.
     */
    private ArrayList<UnLoadUserListUIModel> getAvailableSendUsers() {
        ArrayList<UnLoadUserListUIModel> data = new ArrayList<>();
        if (ListUtil.isListEmpty(sendUserList)) {
            return data;
        }

        for (UnLoadUserListUIModel model : sendUserList) {
            // With siteId 3 and users on sites 3, 4 and 0, only the users on sites 4 and 0 are
            // kept; with siteId 0 every non-null user is kept.
            if (model != null && (siteId == 0 || model.getSiteId() != siteId)) {
                data.add(model);
            }
        }
        return data;
    }

    /**
     * Takes the site of the first entry in the user's site list only, returning 0 for a null
     * model, an empty list or a null first entry.
     */
    private int getSiteIdFromUserList(UnLoadUserListModel userListModel) {
        if (userListModel != null && ListUtil.isListNotEmpty(userListModel.getUserSiteList())) {
            if (userListModel.getUserSiteList().get(0) != null) {
                return userListModel.getUserSiteList().get(0).getSiteId();
            }
        }
        return 0;
    }

    private void showTimePicker() {
        // Every ":59" in startTime becomes ":58" before parsing, so for example "08:59" is read as
        // "08:58" and the lower bound moves a minute earlier.
        long minMillis = DateTimeUtils.parseToMillis(startTime.replace(":59", ":58"));
        long maxMillis = DateTimeUtils.parseToMillis(endTime);
        timePickerDialog = new CallCarTimePickerCustomDialog(minMillis, maxMillis);
        timePickerDialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
            @Override
            public void onTimeSelectFinish(boolean isAlways, long timeMillis) {
                // The picked time is truncated to minutes, then ":00" is appended: a pick at
                // 14:35:42 gives a string ending in "14:35:00".
                reservationTime = DateTimeUtils.formatMillis(timeMillis, "yyyy-MM-dd HH:mm") + ":00";
                tvReservationTime.setText("用车时间:    " + DateTimeUtils.formatMillis(timeMillis, "MM月dd日 HH:mm"));
            }
        });
        // The dialog is shown only when an activity was set and this instance is not already
        // added; otherwise the tap does nothing.
        if (timePickerDialog != null && !timePickerDialog.isAdded() && activity != null) {
            timePickerDialog.show(activity.getSupportFragmentManager(), "zjf_seller");
        }
    }

    /**
     * Must run before the view is used, since it starts both loads; it also affects
     * setReservationInfo and the user-selector click, which check mode.
     */
    public void setMode(int mode) {
        this.mode = mode;
        // Mode 0 styles the selector as a dropdown with an arrow and hint and hides the centre
        // tip; other modes show it as plain text with the tip visible.
        if (mode == 0) {
            tvSelectSendUser.setBackgroundResource(R.drawable.shape_rectangle_0000_5_stroke_ffffff_1_sloid_dcdcdc);
            tvSelectSendUser.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getDrawable(R.mipmap.ic_arrow_down), null);
            tvSelectSendUser.setHint("请选择送货用户");
            tv_center_tip.setVisibility(GONE);
        } else {
            tvSelectSendUser.setBackgroundResource(R.color.color_00ffffff);
            tvSelectSendUser.setCompoundDrawables(null, null, null, null);
            tvSelectSendUser.setHint("");
            tv_center_tip.setVisibility(VISIBLE);
        }
        //预先加载送货用户和叫车站点
        getLoadUserList();
        // The two queries run concurrently and may finish in either order; the user list is
        // filtered again whenever the selector opens or a site is picked.
        loadCallCarSites();
    }

    public void loadSendUsers() {
        //查询卸货用户列表
        ZData.getFactory(TakeGoodsCarNewMiners2.class).listAllUnloadingUsers(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                // Success handling runs on the main thread; a null or empty response leaves the
                // list and adapter untouched.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        TakeGoodsCarNewMiners2.UnloadingUserListEntity dataEntity = (TakeGoodsCarNewMiners2.UnloadingUserListEntity) dataMiner.getData();
                        ArrayList<UnLoadUserListModel> dataModelList = dataEntity.getResponseData();
                        if (ListUtil.isListNotEmpty(dataModelList)) {
                            for (UnLoadUserListModel model : dataModelList) {
                                // Each user is stored with the site from getSiteIdFromUserList,
                                // which the site filter and the conflict check compare against.
                                UnLoadUserListUIModel uiModel = new UnLoadUserListUIModel(model.getShortName(), model.getUuid(), getSiteIdFromUserList(model));
                                sendUserList.add(uiModel);
                            }

                            // Filters against whatever siteId holds now, which is 0 if the site
                            // list has not arrived yet.
                            sendUserAdapter.setDataAndNotify(getAvailableSendUsers());
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    public void loadCallCarSites() {
        //查询装货用户站点列表
        ZData.getFactory(TakeGoodsCarNewMiners2.class).listLoadUserSites(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        TakeGoodsCarNewMiners2.ListLoadUserSiteEntity dataEntity = (TakeGoodsCarNewMiners2.ListLoadUserSiteEntity) dataMiner.getData();
                        // Replaced, not appended, so the list always matches the latest response,
                        // which may be null; later checks use ListUtil to cover that.
                        callCarSiteList = dataEntity.getResponseData();
                        if (ListUtil.isListNotEmpty(callCarSiteList)) {
                            callCarAdapter.setDataAndNotify(callCarSiteList);
                            if (ListUtil.isListNotEmpty(callCarSiteList) && callCarSiteList.size() > 0) {
                                // Preselects the first site, so siteId is non-zero as soon as
                                // sites load even if the user never opens the dropdown.
                                ListLoadUserSiteModel siteModel = callCarSiteList.get(0);
                                if (siteModel != null) {
                                    tvCallCar.setText(siteModel.getSiteName());
                                    siteId = siteModel.getSiteId();
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * isCallFreeClosed true shows the now/reservation buttons and hides the memo; false hides the
     * buttons and shows the memo.
     */
    public void setReservationInfo(boolean isCallFreeClosed, String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        reservationEnabled = isCallFreeClosed;

        if (isCallFreeClosed) {
            llLayoutBtn.setVisibility(View.VISIBLE);
            tvMemo.setVisibility(View.GONE);
        } else {
            llLayoutBtn.setVisibility(View.GONE);
            tvMemo.setVisibility(View.VISIBLE);
        }
        // Applied last so that outside mode 0 the memo stays hidden whatever the flag says; this
        // reads mode, so setMode should come first.
        if (mode == 1) {
            tvMemo.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_now,
            R.id.tv_reservation,
            R.id.tv_reservation_time,
            R.id.tv_select_send_user,
            R.id.tv_call_car})
    public void onViewClicked(View view) {
        // The now and reservation cases toggle orderType, the picker section, the tick icons and
        // the highlighted background as a pair, so each must undo the other's changes.
        switch (view.getId()) {
            case R.id.tv_now:
                orderType = 0;
                llReservationLayout.setVisibility(View.GONE);
                ivOk1.setVisibility(View.VISIBLE);
                ivOk2.setVisibility(View.GONE);
                tvNow.setBackgroundResource(R.drawable.shape_rectangle_0000_5_stroke_ffffff_1_sloid_0052d9);
                tvReservation.setBackgroundResource(R.drawable.shape_rectangle_0000_5_stroke_ffffff_1_sloid_dcdcdc);
                break;
            case R.id.tv_reservation:
                orderType = 1;
                llReservationLayout.setVisibility(View.VISIBLE);
                ivOk1.setVisibility(View.GONE);
                ivOk2.setVisibility(View.VISIBLE);
                tvNow.setBackgroundResource(R.drawable.shape_rectangle_0000_5_stroke_ffffff_1_sloid_dcdcdc);
                tvReservation.setBackgroundResource(R.drawable.shape_rectangle_0000_5_stroke_ffffff_1_sloid_0052d9);
                break;
            case R.id.tv_reservation_time:
                showTimePicker();
                break;
            case R.id.tv_select_send_user:
                if (mode == 0) {
                    // An empty list triggers a reload, but the dropdown opens at once with the
                    // current (possibly empty) data and is refilled when the async result arrives.
                    if (ListUtil.isListEmpty(sendUserList)) {
                        getLoadUserList();
                    }
                    sendUserAdapter.setDataAndNotify(getAvailableSendUsers());
                    recyclerSendUser.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_call_car:
                // The site dropdown opens only with two or more sites; with one site it is already
                // preselected and there is nothing to choose.
                if (ListUtil.isListNotEmpty(callCarSiteList) && callCarSiteList.size() > 1) {
                    recyclerCallCar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Must be called before the time picker is used, since showTimePicker needs the activity's
     * fragment manager.
     */
    public void setActivity(MyOrderActivity activity) {
        this.activity = activity;
    }

}
