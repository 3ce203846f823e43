/*
 * Shows the user's orders in three swipeable tabs, each a MyOrderCallCarList page, and lets the
 * user request a vehicle. onCreate asks for the order totals, and the first successful response
 * builds the tabs with counts in their titles. It also starts a one-minute self-rescheduling
 * refresh on the main-thread Handler, and asks the server whether the call-car bar may be shown. A
 * call-car tap runs a fixed chain: validateCallCar, checkBookingVehicle, an optional notice
 * dialog, loadAvailableBookingTime, the reservation dialog, then submitCallCar. Each success
 * callback posts its work back to the main thread before it touches views or fields.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pririvel.seller.R;
import com.pririvel.seller.model.AvailableBookingTimeModel;
import com.pririvel.seller.model.BookingVehicleModel;
import com.pririvel.seller.model.SelectUserOrderTotalModel;
import com.pririvel.seller.service.TakeGoodsCarNewMiners2;
import com.jalrator.textile.common.tools.ClickUtils;
import com.pririvel.seller.view.unmannedcarview.newview.MultipleCallNoticeView;
import com.pririvel.seller.view.unmannedcarview.reconstructionview.MyOrderCallCarList;
import com.pririvel.seller.view.unmannedcarview.reconstructionview.ReservationCallCarView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.util.ArrayList;

/**
 * Of the BaseActivity hooks overridden here, only parseIntent does real work: it stores the
 * requested start tab. initData and saveExtraState are left empty, and setupStatusBar only defers
 * to the base class.
 */
public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.iv_out)
    ImageView ivOut;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ZViewPager viewpager;
    /**
     * Container of the two call-car buttons. Its visibility is changed only in
     * updateCallCarVisibility, from callCarAvailable and currentTabIndex together.
     */
    @BindView(R.id.ll_call_car)
    LinearLayout ll_call_car;
    @BindView(R.id.tv_history_order)
    TextView tvHistoryOrder;
    /**
     * Page views for tab positions 0, 1 and 2, created with list types 1, 2 and 3 in
     * bindOrderTabs. They stay null until the first totals response arrives, so every caller
     * checks them for null before use.
     */
    private MyOrderCallCarList callCarList;
    private MyOrderCallCarList returnList;
    private MyOrderCallCarList deliveryList;
    /**
     * Parallel lists indexed by tab position, read by the pager adapter. They must keep the same
     * length and order, or a title would label the wrong page.
     */
    private ArrayList<String> tabTitles;
    private ArrayList<View> tabViews;
    /**
     * Holds the latest reservation dialog so handleReservationSubmit can dismiss it once the input
     * is valid. Each new dialog replaces the reference.
     */
    private ZAlertDialog alertDialog;
    /**
     * Selected tab position, where 0 is the call-car tab. It is set when the tabs are first bound
     * and on every selection, and is read when deciding whether the call-car bar shows.
     */
    private int currentTabIndex;
    private boolean callCarAvailable = false; // 默认不显示，等待接口返回
    /**
     * Intent extra key, shared by newIntent, which writes it, and parseIntent, which reads it.
     */
    private static final String EXTRA_TAB_INDEX = "order_tab_index";
    /**
     * Requested start tab, taken from the intent. Any int is kept here; bindOrderTabs clamps it
     * when the tabs are built.
     */
    private int initialTabIndex = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        // Passing true makes the first successful totals response build the whole tab UI. Later
        // calls pass false and only rewrite the counts.
        loadOrderTotal(true);
        // The first periodic refresh fires one minute after creation. From then on refreshTask
        // posts itself again, so the loop runs until onDestroy clears the handler.
        if (handler != null) {
            handler.postDelayed(refreshTask, 60 * 1000);
        }
        // This runs independently of the totals request. If it returns before the tabs exist,
        // currentTabIndex is still 0, so the bar may show until bindOrderTabs re-evaluates it with
        // the requested tab.
        loadCallCarButtonStatus();
    }
    /**
     * A Handler created without a looper binds to the constructing thread's looper, which for an
     * Activity is the UI thread. That lets refreshTask touch the list views directly.
     */
    Handler handler = new Handler();

    /**
     * Reloads all three lists every 60 seconds. They may still be null if the totals have not
     * arrived yet, which is why each one is checked.
     */
    Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (callCarList != null) {
                    callCarList.refresh();
                }
                if (deliveryList != null) {
                    deliveryList.refresh();
                }
                if (returnList != null) {
                    returnList.refresh();
                }
                // Re-posting sits inside the try, after the refreshes. An exception thrown by any
                // refresh therefore skips it, and the periodic loop stops.
                if (handler != null) {
                    handler.postDelayed(refreshTask, 60 * 1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
    /**
     * The two call-car buttons share one flow and differ only in mode: 0 for tv_call_car and 1 for
     * tv_call_car_center. The mode is carried through every step and finally picks the dialog
     * title and the view's mode.
     */
    @OnClick({R.id.iv_out, R.id.tv_call_car, R.id.tv_call_car_center,R.id.tv_history_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_out:
                finish();
                break;
            case R.id.tv_call_car:
                // A fast-click check that returns true drops the tap, so repeated taps do not
                // start several validate-and-book chains.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                validateCallCar(0);
                break;
            case R.id.tv_call_car_center:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                validateCallCar(1);
                break;
            case R.id.tv_history_order:
                // 历史订单
                startActivity(HistoricalOrdersActivity.createIntent(this));
                break;
        }
    }

    /**
     * setDismissOnOk(false) keeps the dialog open when OK is pressed. handleReservationSubmit can
     * then reject incomplete choices with a toast, and dismisses the dialog itself only when the
     * params are complete. canBooking and the two time bounds come straight from the
     * available-booking-time response.
     */
    private void showReservationDialog(int mode, boolean canBooking, String gtTime, String ltTime) {
        ReservationCallCarView reservationCallCarView = new ReservationCallCarView(this);
        reservationCallCarView.setMode(mode);
        reservationCallCarView.setActivity(this);
        reservationCallCarView.setReservationInfo(canBooking, gtTime, ltTime);
        alertDialog = ZAlertDialog.create(this)
                .addContentView(reservationCallCarView)
                .setTitle(mode == 0 ? "叫车" : "叫车送枢纽")
                .setDismissOnOk(false)
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleReservationSubmit(canBooking, reservationCallCarView);
                    }
                });
        // The OK button is found inside the dialog's content view so it can be relabelled and
        // recoloured. showMultipleCallNoticeDialog uses the same lookup.
        TextView tv_ok = alertDialog.getContentView().findViewById(R.id.tv_ok);
        tv_ok.setText("确定");
        tv_ok.setTextColor(getResources().getColor(R.color.color_4a94fd));
        alertDialog.show();
    }

    /**
     * Reads the choices held in the view's public fields and turns them into callCar params. There
     * are three branches: booking allowed with orderType 0, booking allowed with any other
     * orderType, and booking not allowed. Only the middle branch requires reservationTime and
     * sends it as usingTime. Every branch requires a delivery user, and an id of 0 means none was
     * chosen.
     */
    private void handleReservationSubmit(boolean canBooking, ReservationCallCarView reservationCallCarView) {
        Integer usingCount = 1; // 默认使用次数为 1
        if (canBooking) {
            if (reservationCallCarView.orderType == 0) {
                // An early return here leaves the dialog open, because dismiss is reached only
                // after every check passes.
                if (reservationCallCarView.sendUserUuid == 0) {
                    ToastUtil.showTextToastAsync(this, "请选择送货用户");
                    return;
                }
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("usingCount", usingCount);
                params.put("deliveryUserId", reservationCallCarView.sendUserUuid);
                params.put("deliveryUserName", reservationCallCarView.tvSelectSendUser.getText().toString().trim());
                // A siteId of 0 means no destination was chosen. In that case both destination
                // keys are left out of the params instead of being sent empty.
                if (reservationCallCarView.siteId != 0) {
                    params.put("destinationSiteId", reservationCallCarView.siteId);
                    params.put("destinationSiteName", reservationCallCarView.tvCallCar.getText().toString());
                }
                alertDialog.dismiss();
                submitCallCar(params);
            } else {
                // 使用选择的用车时间
                if (StringUtil.isEmpty(reservationCallCarView.reservationTime)) {
                    ToastUtil.showTextToastAsync(this, "请选择用车时间");
                    return;
                }
                if (reservationCallCarView.sendUserUuid == 0) {
                    ToastUtil.showTextToastAsync(this, "请选择送货用户");
                    return;
                }
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("usingCount", usingCount);
                params.put("usingTime", reservationCallCarView.reservationTime);
                params.put("deliveryUserId", reservationCallCarView.sendUserUuid);
                params.put("deliveryUserName", reservationCallCarView.tvSelectSendUser.getText().toString().trim());
                if (reservationCallCarView.siteId != 0) {
                    params.put("destinationSiteId", reservationCallCarView.siteId);
                    params.put("destinationSiteName", reservationCallCarView.tvCallCar.getText().toString());
                }
                alertDialog.dismiss();
                submitCallCar(params);
            }
        } else {
            // 不可预约时不传用车时间
            if (reservationCallCarView.sendUserUuid == 0) {
                ToastUtil.showTextToastAsync(this, "请选择送货用户");
                return;
            }
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("usingCount", usingCount);
            params.put("deliveryUserId", reservationCallCarView.sendUserUuid);
            params.put("deliveryUserName", reservationCallCarView.tvSelectSendUser.getText().toString().trim());
            if (reservationCallCarView.siteId != 0) {
                params.put("destinationSiteId", reservationCallCarView.siteId);
                params.put("destinationSiteName", reservationCallCarView.tvCallCar.getText().toString());
            }
            alertDialog.dismiss();
            submitCallCar(params);
        }
    }

    /**
     * The notice has only an OK listener. Confirming continues to loadAvailableBookingTime with
     * the same modeIndex, so the mode survives the extra step.
     */
    private void showMultipleCallNoticeDialog(int modeIndex, String content) {
        MultipleCallNoticeView multipleCallNoticeView = new MultipleCallNoticeView(this);
        multipleCallNoticeView.setContent(content);
        DialogView dailog = ZAlertDialog.create(this)
                .addContentView(multipleCallNoticeView)
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadAvailableBookingTime(modeIndex);
                    }
                });
        TextView tv_ok = dailog.getContentView().findViewById(R.id.tv_ok);
        tv_ok.setText("确定");
        tv_ok.setTextColor(getResources().getColor(R.color.color_4a94fd));
        dailog.show();
    }
    /**
     * First step of the call-car chain. Boolean.TRUE.equals turns both null and false into false,
     * and the result is passed on as onlyDateCheck. Error toasts are off and the error callback
     * does nothing else, so a failed request ends the chain without any message.
     */
    private void validateCallCar(int modeIndex) {
        ZData.getFactory(TakeGoodsCarNewMiners2.class)
                .queryCallCarMultipleValidate(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                TakeGoodsCarNewMiners2.CallCarMultipleValidateEntity entity = (TakeGoodsCarNewMiners2.CallCarMultipleValidateEntity) dataMiner.getData();
                                Boolean result = entity.getResponseData();
                                checkBookingVehicle(modeIndex, Boolean.TRUE.equals(result));
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                })
                .setShowErrorToast(false)
                .execute();
    }
    // 已有叫车或预约车辆时先提示确认，否则直接进入叫车弹窗
    private void checkBookingVehicle(int modeIndex, boolean onlyDateCheck) {
        // If the response model is null, no dialog of either kind opens and the chain stops.
        // Example: validate returned false and isAfterNow is false, so the notice is skipped and
        // the time query starts at once.
        ZData.getFactory(TakeGoodsCarNewMiners2.class)
                .queryBookingVehicleDetail(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                TakeGoodsCarNewMiners2.BookingVehicleEntity entity = (TakeGoodsCarNewMiners2.BookingVehicleEntity) dataMiner.getData();
                                BookingVehicleModel model = entity.getResponseData();
                                if (model != null) {
                                    if (model.isAfterNow() || onlyDateCheck) {
                                        String content = "您的叫车正在赶来或有预约车辆，请确认是否继续叫车";
                                        showMultipleCallNoticeDialog(modeIndex, content);
                                    } else {
                                        loadAvailableBookingTime(modeIndex);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                })
                .setShowErrorToast(false)
                .execute();
    }
    /**
     * Fetches the three order counts. With initTabs true the first successful response builds the
     * tab UI. With false it only rewrites existing labels, which is how the lists'
     * StatisticsListener keeps the counts current after each load.
     */
    private void loadOrderTotal(final boolean initTabs) {
        ZData.getFactory(TakeGoodsCarNewMiners2.class)
                .selectUserOrderTotal(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                TakeGoodsCarNewMiners2.SelectUserOrderTotalEntity entity = (TakeGoodsCarNewMiners2.SelectUserOrderTotalEntity) dataMiner.getData();
                                SelectUserOrderTotalModel model = entity.getResponseData();
                                if (model != null) {
                                    if (initTabs) {
                                        bindOrderTabs(model);
                                    } else {
                                        // 即使不是首次加载，也要更新tabs的数量
                                        for (int i = 0; i < tabLayout.getTabCount(); i++) {
                                            TabLayout.Tab tab = tabLayout.getTabAt(i);
                                            if (tab != null && tab.getCustomView() instanceof TextView) {
                                                TextView textView = (TextView) tab.getCustomView();
                                                // Position 0 shows the ride-hailing count, 1 the
                                                // delivery count, and any other the return count.
                                                // Example: a ride-hailing count of 4 gives the first
                                                // label ending in "(4)".
                                                if (i == 0) {
                                                    textView.setText("叫车订单(" + model.getRideHailingOrderNum() + ")");
                                                } else if (i == 1) {
                                                    textView.setText("送货订单(" + model.getDeliveryOrder() + ")");
                                                } else {
                                                    textView.setText("退货订单(" + model.getReturnOrderNum() + ")");
                                                }
                                            }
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
                })
                .setShowErrorToast(false)
                .execute();
    }

    /**
     * Builds the list pages, the pager and the tab strip from the first totals. It starts the
     * first load of each list, applies the requested start tab and wires up the selection styling.
     * The position order (call-car, delivery, return) must match the label indexes in
     * loadOrderTotal and the tab-0 check in updateCallCarVisibility.
     */
    private void bindOrderTabs(SelectUserOrderTotalModel model) {
        tabTitles = new ArrayList<>();
        tabViews = new ArrayList<>();
        tabTitles.add("叫车订单" + "(" + model.getRideHailingOrderNum() + ")");
        tabTitles.add("送货订单"  + "(" + model.getDeliveryOrder() + ")");
        tabTitles.add("退货订单" + "(" + model.getReturnOrderNum() + ")");
        callCarList = new MyOrderCallCarList(MyOrderActivity.this, 1);
        deliveryList = new MyOrderCallCarList(MyOrderActivity.this, 2);
        returnList = new MyOrderCallCarList(MyOrderActivity.this, 3);
        
        // 设置统计监听器
        MyOrderCallCarList.StatisticsListener statisticsListener = new MyOrderCallCarList.StatisticsListener() {
            @Override
            public void onDataLoaded() {
                loadOrderTotal(false);
            }
        };
        
        callCarList.setStatisticsListener(statisticsListener);
        deliveryList.setStatisticsListener(statisticsListener);
        returnList.setStatisticsListener(statisticsListener);
        
        // Each list starts its first load here. The periodic refreshTask only takes over a minute
        // after onCreate.
        callCarList.refresh();
        deliveryList.refresh();
        returnList.refresh();
        tabViews.add(callCarList);
        tabViews.add(deliveryList);
        tabViews.add(returnList);

        // The adapter returns the pre-built views by position instead of inflating new ones. Each
        // position therefore always shows the same list object that the refresh code holds.
        viewpager.setAdapter(new BasePagerAdapter() {

            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }

            @Override
            protected View createItemView(Context container, int position) {
                return tabViews.get(position);
            }
        });

        // setupWithViewPager creates the tabs from the adapter's page titles. Custom views can
        // only be attached after this call, once the tabs exist.
        tabLayout.setupWithViewPager(viewpager);

        // 为每个tab设置自定义视图
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // The custom TextView copies the tab's title text, and it is what the user sees.
                // That is why loadOrderTotal updates this view rather than the tab's own text.
                TextView textView = new TextView(this);
                textView.setText(tab.getText());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                textView.setGravity(Gravity.CENTER); // 设置文字居中
                tab.setCustomView(textView);
            }
        }
        // A limit of 3 keeps all three list pages attached while the user swipes between tabs.
        viewpager.setOffscreenPageLimit(3);
        // 按入参选择初始 tab，并限制在有效范围内
        int desiredIndex = Math.max(0, Math.min(initialTabIndex, tabViews.size() - 1));
        currentTabIndex = desiredIndex;
        viewpager.setCurrentItem(desiredIndex);
        updateCallCarVisibility();
        // setCurrentItem runs before this listener is added, so the listener misses the initial
        // selection. That is why the bar and the start tab's style are applied directly, just
        // above and after this block.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTabIndex = tab.getPosition();
                updateTabStyle(tab, true);
                // 当切换到其他tab时隐藏叫车按钮
                updateCallCarVisibility();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 设置初始tab样式
        TabLayout.Tab initialTab = tabLayout.getTabAt(currentTabIndex);
        if (initialTab != null) {
            updateTabStyle(initialTab, true);
        }
    }
    /**
     * A selected tab gets 16sp bold text in the accent colour. An unselected tab goes back to the
     * 14sp regular style given at creation. A tab whose custom view is not a TextView is left
     * unchanged.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        View customView = tab.getCustomView();
        if (customView instanceof TextView) {
            TextView textView = (TextView) customView;
            if (isSelected) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_4A94FD));
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                textView.setTypeface(Typeface.DEFAULT);
            }
        }
    }
    /**
     * Shows a loading indicator while it asks which booking times are available. It then opens the
     * reservation dialog with canBooking and the two time bounds. A null model leaves no dialog
     * open, and a failure shows no toast.
     */
    private void loadAvailableBookingTime(int modeIndex) {
        ZData.getFactory(TakeGoodsCarNewMiners2.class)
                .queryAvailableBookingTime(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                TakeGoodsCarNewMiners2.AvailableBookingTimeEntity entity = (TakeGoodsCarNewMiners2.AvailableBookingTimeEntity) dataMiner.getData();
                                AvailableBookingTimeModel model = entity.getResponseData();
                                if (model != null) {
                                    showReservationDialog(modeIndex, model.isCanBooking(), model.getGtAvailableBookingTime(), model.getLtAvailableBookingTime());
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                })
                .setShowErrorToast(false)
                .showLoading(MyOrderActivity.this, "loading...")
                .execute();
    }
    /**
     * Final step of the chain. Unlike the earlier steps it turns error toasts on, so a failed call
     * is reported to the user. On success only the call-car list reloads, and the tab counts
     * follow when that list reports through the StatisticsListener.
     */
    private void submitCallCar(ArrayMap<String, Object> params) {
        ZData.getFactory(TakeGoodsCarNewMiners2.class)
                .callCar(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                // callCarList is assigned in bindOrderTabs. It stays null when
                                // the tabs were never built, and then there is no list to refresh.
                                if (callCarList != null) {
                                    callCarList.refresh();
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                })
                .setShowErrorToast(true)
                .showLoading(MyOrderActivity.this, "正在叫车中,请稍后")
                .execute();
    }
    /**
     * Decides whether calling a car is offered at all. A success with a null value keeps the
     * previous flag, which starts as false. The error path sets the flag to true, and it too posts
     * to the main thread before changing it.
     */
    private void loadCallCarButtonStatus() {
        ZData.getFactory(TakeGoodsCarNewMiners2.class)
                .queryCallCarButtonStatus(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                TakeGoodsCarNewMiners2.getCallCarButtonStatusEntity entity = (TakeGoodsCarNewMiners2.getCallCarButtonStatusEntity) dataMiner.getData();
                                Boolean result = entity.getResponseData();
                                if (result != null) {
                                    callCarAvailable = result;
                                    updateCallCarVisibility();
                                }
                            }
                        });
                    }
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        // 失败时默认显示叫车按钮
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                callCarAvailable = true;
                                updateCallCarVisibility();
                            }
                        });
                        return false;
                    }
                })
                .setShowErrorToast(false)
                .execute();
    }
    
    /**
     * This is the only place that sets ll_call_car visibility. Example: available with tab 0
     * selected gives VISIBLE, available with tab 1 gives GONE, and unavailable gives GONE on any
     * tab.
     */
    private void updateCallCarVisibility() {
        if (callCarAvailable) {
            // 只有在叫车订单tab时才显示叫车按钮
            ll_call_car.setVisibility(currentTabIndex == 0 ? View.VISIBLE : View.GONE);
        } else {
            ll_call_car.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the launch intent carrying the start tab. Range checking happens later in
     * bindOrderTabs, so any int is accepted here.
     */
    public static Intent newIntent(Context context, int tabIndex) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra(EXTRA_TAB_INDEX, tabIndex);
        return intent;
    }

    /**
     * Stores the start tab for bindOrderTabs. A null intent or a missing extra leaves 0, the
     * call-car tab.
     */
    @Override
    protected void parseIntent(Intent intent) {
        if (intent != null) {
            initialTabIndex = intent.getIntExtra(EXTRA_TAB_INDEX, 0);
        }
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
    }

    @Override
    protected void initData(Bundle args) {
    }

    @Override
    protected void saveExtraState(Bundle bundle) {
    }

    /**
     * Clearing every callback with a null token also cancels the pending refreshTask, which ends
     * the one-minute refresh loop.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 关闭Activity时移除所有Handler回调，避免内存泄漏
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
