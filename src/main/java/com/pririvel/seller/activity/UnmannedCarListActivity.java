/*
 * Runs a screen with two tabs, switched in onViewClicked: one lists the user's called and booked
 * delivery cars, the other shows a filtered car-task list with summary totals. Each remote call is
 * a TakeGoodsCarNewMiners request from ZData, run with execute(), and every handler that touches
 * views first posts to the main thread with TaskUtil.postMain. The car tab loads in a chain:
 * loadCaringList sets the in-progress tasks, then calls loadBookingCars, which stores bookingCars
 * and refreshes the list; a Handler repeats this every minute until onDestroy. Calling a car goes
 * from callCar to validateCallCar or the reservation dialog, and ends in callCarNow or
 * submitBooking. The filter fields are written by the filter dialog and read by
 * loadTaskStatistics.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.AvailableBookingTimeModel;
import com.pririvel.seller.model.CallCarTaskListV1Model;
import com.pririvel.seller.model.CarTaskStatisticsModel;
import com.pririvel.seller.model.RecentlyBookingCarsModel;
import com.pririvel.seller.model.ScanCageAndRelateCurrentUserModel;
import com.pririvel.seller.model.UnmannedCarNewModel;
import com.pririvel.seller.model.UserInfoModel;
import com.pririvel.seller.service.TakeGoodsCarNewMiners;
import com.pririvel.seller.tools.RxTextTool;
import com.pririvel.seller.view.unmannedcarview.newview.MultipleCallNoticeView;
import com.pririvel.seller.view.unmannedcarview.newview.NewUnmannedCarScanCodeView;
import com.pririvel.seller.view.unmannedcarview.newview.ReservationCallCarView;
import com.pririvel.seller.view.unmannedcarview.newview.UnmannedCarMemoDialogView;
import com.pririvel.seller.view.unmannedcarview.newview.UnmannedCarNewList;
import com.pririvel.seller.view.unmannedcarview.newview.UnmannedCarTaskNewList;
import com.pririvel.seller.view.unmannedcarview.newview.UnmannedCarTaskScreenNewView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.OnRefreshListener;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.widget.SwitchView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

import java.util.ArrayList;

public class UnmannedCarListActivity extends BaseActivity {


    /**
     * These views are bound by ButterKnife.bind in onCreate and stay null until that call, so no
     * code that touches them may run earlier.
     */
    @BindView(R.id.tv_operation_box)
    TextView tvOperationBox;
    @BindView(R.id.tv_call_car)
    TextView tvCallCar;
    @BindView(R.id.ll_checkbox_layout)
    LinearLayout llCheckboxLayout;
    /**
     * This is the car tab's list. Before each refresh it gets the in-progress tasks from
     * loadCaringList and the bookings from loadBookingCars.
     */
    @BindView(R.id.unmanned_car_new_list)
    UnmannedCarNewList unmannedCarNewList;
    /**
     * This is the task tab's list. The filter callback hands it its own copy of the filter values,
     * next to the activity fields that loadTaskStatistics reads.
     */
    @BindView(R.id.unmanned_car_task_new_list)
    UnmannedCarTaskNewList unmannedCarTaskNewList;
    @BindView(R.id.ll_layout_statis)
    LinearLayout llLayoutStatis;
    @BindView(R.id.tv_car_task_statistics)
    TextView tvCarTaskStatistics;
    @BindView(R.id.tv_filtrate)
    TextView tvFiltrate;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;

    @BindView(R.id.ll_layout_btn)
    LinearLayout llLayoutBtn;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    /**
     * Shows the user's refund flag. loadUserInfo sets it from getIsRefund() == 1, and
     * showRefundConfirm changes it only after the user presses OK.
     */
    @BindView(R.id.switchview)
    SwitchView switchview;

    /**
     * The filter sheet is built on the first tap of tv_filtrate and reused on later taps, so the
     * same filter view instance is shown each time.
     */
    private ZAlertBottomDialog bottomDialog;
    /**
     * Kept as a field so the code listener inside showScanCodeDialog can dismiss the dialog. It is
     * assigned before show(), so it is set by the time a code can be delivered.
     */
    private DialogView scanCodeDialog;
    /**
     * Kept as a field because setDismissOnOk(false) leaves closing to the OK listener, and that
     * listener has to reach its own dialog to dismiss it.
     */
    private ZAlertDialog callDialog;
    /**
     * Holds the result of the last successful loadBookingCars. callCar reads it to decide whether
     * to warn about existing bookings before offering a reservation.
     */
    private ArrayList<RecentlyBookingCarsModel> bookingCars;
    /**
     * Date filters from the filter dialog. loadTaskStatistics adds a start-of-day or end-of-day
     * time to each and leaves out any that is empty.
     */
    private String startDate, endDate;
    /**
     * A value of 0 means no delivery-user filter. Any other value is sent as a one-element
     * unLoadUuids list.
     */
    private int unloadUuid;
    /**
     * Status filter for the statistics query. onCreate seeds it, and a confirmed filter replaces
     * the whole list.
     */
    private ArrayList<Integer> taskStatusList = new ArrayList<>();
    /**
     * Bound to the looper of the thread that constructs the activity, and it drives
     * refreshRunnable. onDestroy nulls it, and each use checks for null first.
     */
    Handler handler = new Handler();

    private int refreshInterval = 1000;

    // Reloads the car list and reschedules itself every minute
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {

            // The catch stops an exception thrown while starting the reload from reaching the main
            // looper.
            try {
                loadCaringList(false);
                // Once onDestroy has cleared handler, this check stops the runnable from
                // scheduling itself again.
                if(handler != null) {
                    // The 60000 ms delay gives the one-minute period. onCreate schedules the first
                    // run with the same delay, so the first automatic reload comes a minute after
                    // the initial load.
                    handler.postDelayed(refreshRunnable,60000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };




    /**
     * The screen reads no extras and saves no extra state, so these BaseActivity hooks stay empty;
     * all loading starts in onCreate.
     */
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
     * Shows the call-now-or-reserve dialog, limited to the time window returned by
     * availableBookingTime. When OK is pressed with callMode 0, it dismisses the dialog and calls
     * callCarNow. With any other mode a reservationTime is required: if none is chosen it shows a
     * toast and keeps the dialog open; otherwise it dismisses the dialog and calls submitBooking
     * with that time.
     */
    private void showReservationDialog(String timeGte, String timeLt) {
        ReservationCallCarView inputModelView = new ReservationCallCarView(this);
        inputModelView.setActivity(this);
        inputModelView.setTimeRange(timeGte,timeLt);
        // setDismissOnOk(false) lets the listener keep the dialog open when no time is picked, so
        // every branch that goes on must call dismiss itself.
        callDialog = ZAlertDialog.create(this)
                .addContentView(inputModelView)
                .setDismissOnOk(false)
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // callMode 0 is the immediate call. Any other value is handled as a
                        // reservation.
                        if(inputModelView.callMode == 0) {
                            callDialog.dismiss();
                            callCarNow();
                        } else {
                            if(StringUtil.isEmpty(inputModelView.reservationTime)) {
                                ToastUtil.showTextToastAsync(UnmannedCarListActivity.this,"请选择用车时间");
                                return;
                            }
                            callDialog.dismiss();
                            submitBooking(inputModelView.reservationTime);
                        }


                    }
                });


        // Relabels and recolours the dialog's OK button, found by R.id.tv_ok inside the content
        // view. The other confirmation dialogs below repeat this lookup.
        TextView tvOk = callDialog.getContentView().findViewById(R.id.tv_ok);
        tvOk.setText("确定");
        tvOk.setTextColor(getResources().getColor(R.color.color_4a94fd));

        callDialog.show();
    }

    /**
     * Warning dialog shown by validateCallCar when a called car is already on its way. Its OK goes
     * straight to callCarNow and skips the reservation dialog.
     */
    private void showMultipleCallNotice(String notice){
        MultipleCallNoticeView inputModelView = new MultipleCallNoticeView(this);
        inputModelView.setContent(notice);

        DialogView dlg = ZAlertDialog.create(this)
                .addContentView(inputModelView)
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callCarNow();
                    }
                });
        TextView tvOk = dlg.getContentView().findViewById(R.id.tv_ok);
        tvOk.setText("确定");
        tvOk.setTextColor(getResources().getColor(R.color.color_4a94fd));

        dlg.show();
    }

    /**
     * Second step of the car-tab load, always run after loadCaringList has set the in-progress
     * list. On success it saves the response in bookingCars and passes it to the list. On error it
     * passes null to the list and leaves bookingCars unchanged. Either way the list is refreshed,
     * so it redraws with the in-progress tasks even when the bookings request fails.
     */
    private  void loadBookingCars(final boolean isRefresh){
        ZData.getFactory(TakeGoodsCarNewMiners.class)
                .recentlyBookingCars(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        final TakeGoodsCarNewMiners.RecentlyBookingCarsEntity entity = ((TakeGoodsCarNewMiners.RecentlyBookingCarsEntity) dataMiner.getData());
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                // Saving the response here is what lets callCar later check
                                // whether the user already has booked cars.
                                bookingCars = entity.getResponseData();
                                unmannedCarNewList.setBookingCarsList(bookingCars);
                                if(isRefresh) {
                                    unmannedCarNewList.refresh();
                                } else {
                                    unmannedCarNewList.refresh();
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                unmannedCarNewList.setBookingCarsList(null);
                                if(isRefresh) {
                                    unmannedCarNewList.refresh();
                                } else {
                                    unmannedCarNewList.refresh();
                                }
                            }
                        });
                        return false;
                    }
                })
                .setShowErrorToast(false)
                .execute();
    }

    /**
     * Sends the scanned cage frame number to scanCageAndRelateCurrentUser and acts on the reply. A
     * success with a non-empty business key means the cage already holds goods, so
     * showScanResult(1) asks before going on. A success with an empty key opens
     * TallyingGoodsOutActivity directly. A failed reply shows showScanResult(2) with the server's
     * message. A null response or a request error shows nothing.
     */
    private void scanCage(final String cageFrameNo) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("cageFrameNo",cageFrameNo);

        ZData.getFactory(TakeGoodsCarNewMiners.class)
                .scanCageAndRelateCurrentUser(params,new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TakeGoodsCarNewMiners.ScanCageAndRelateCurrentUserEntity entity = (TakeGoodsCarNewMiners.ScanCageAndRelateCurrentUserEntity) dataMiner.getData();
                        final ScanCageAndRelateCurrentUserModel responseData = entity.getResponseData();

                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                if (responseData != null) {
                                    if (responseData.isSuccess()) {
                                        // success
                                        if (StringUtil.isNotEmpty(responseData.getBusinessKey())) {
                                            showScanResult(1, cageFrameNo, responseData);
                                        } else {

                                            // The business key is empty in this branch, so the
                                            // ternary always yields "-1" and the activity opens
                                            // with -1 as the business key.
                                            startActivity(TallyingGoodsOutActivity.createIntentWithDetails(
                                                    UnmannedCarListActivity.this,
                                                    responseData.getUnloadingUserUuid(),
                                                    Integer.parseInt(StringUtil.isEmpty(responseData.getBusinessKey()) ? "-1" : responseData.getBusinessKey()),
                                                    responseData.getCageFrameNo()));
                                        }
                                    } else {
                                        // error
                                        showScanResult(2, cageFrameNo, responseData);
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
     * Handles the call-car button. It fetches availableBookingTime with a loading indicator. If
     * booking is not allowed, it falls back to validateCallCar for an immediate call. If booking
     * is allowed and bookingCars is non-empty, it warns first and opens the reservation dialog on
     * OK. Otherwise it opens the reservation dialog directly. A null response or a request error
     * does nothing further.
     */
    private void callCar(){
        ZData.getFactory(TakeGoodsCarNewMiners.class)
                .availableBookingTime(new  DataMiner.DataMinerObserver(){
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        final TakeGoodsCarNewMiners.AvailableBookingTimeEntity entity = (TakeGoodsCarNewMiners.AvailableBookingTimeEntity) dataMiner.getData();
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                final AvailableBookingTimeModel responseData = entity.getResponseData();
                                if(responseData != null) {
                                    if(!responseData.isCanBooking()) {
                                        validateCallCar();
                                    } else if(ListUtil.isListNotEmpty(bookingCars)) {
                                        MultipleCallNoticeView inputModelView = new MultipleCallNoticeView(UnmannedCarListActivity.this);
                                        inputModelView.setContent("您的叫车正在赶来或有预约车辆，请确认是否继续叫车");
                                        DialogView dlg = ZAlertDialog.create(UnmannedCarListActivity.this)
                                                .addContentView(inputModelView)
                                                .setOkListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // The reservation dialog opens only after the user
                                                        // accepts the warning. Cancelling here ends the call
                                                        // flow.
                                                        showReservationDialog(responseData.getGtAvailableBookingTime(),responseData.getLtAvailableBookingTime());
                                                    }
                                                });

                                        TextView tvOk = dlg.getContentView().findViewById(R.id.tv_ok);
                                        tvOk.setText("确定");
                                        tvOk.setTextColor(getResources().getColor(R.color.color_4a94fd));

                                        dlg.show();
                                    } else {
                                        showReservationDialog(responseData.getGtAvailableBookingTime(),responseData.getLtAvailableBookingTime());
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
                .showLoading(this,"loading...")
                .execute();
    }

    /**
     * Books a car for the chosen time. Business code "0000" shows the booking-success dialog and
     * reloads the car list. Any other code shows a warning with the server message, and adds the
     * contact phone in parentheses on a new line when one is returned. For example, msg "M" with
     * phone "P" becomes "M\n(P)".
     */
    private void submitBooking(String bookingTime) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("bookingTime",bookingTime);

        ZData.getFactory(TakeGoodsCarNewMiners.class)
                .bookingCar(params,new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TakeGoodsCarNewMiners.UnmannedCarEntity entity = (TakeGoodsCarNewMiners.UnmannedCarEntity) dataMiner.getData();
                        final UnmannedCarNewModel unmannedCar = entity.getResponseData();
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                // Only this exact code counts as success. Any other code,
                                // including an empty one, takes the warning branch and leaves the
                                // list as it is.
                                if (StringUtil.isEquals(unmannedCar.getBusinessCode(),"0000"))
                                {
                                    UnmannedCarMemoDialogView inputContentView = new UnmannedCarMemoDialogView(UnmannedCarListActivity.this);
                                    inputContentView.ivIcon.setImageResource(R.mipmap.icon_depart_ok);
                                    RxTextTool.from("")
                                            .append("预约成功")
                                            .setForegroundColor(getResources().getColor(R.color.color_2dc475))
                                            .into(inputContentView.tvTitle);
                                    ZAlertDialog.create(UnmannedCarListActivity.this)
                                            .setTitle("提示")
                                            .addContentView(inputContentView)
                                            .hideBottomButtons()
                                            .showCloseButton()
                                            .show();

                                    // Reloads through loadCaringList, which also refetches
                                    // bookings through loadBookingCars, so the new booking reaches
                                    // the list.
                                    loadCaringList(false);
                                }
                                else{
                                    String msg = unmannedCar.getMsg();
                                    if (StringUtil.isNotEmpty(unmannedCar.getPhone())){
                                        msg = msg + "\n(" + unmannedCar.getPhone() + ")";
                                    }
                                    ZWarnDialog.create(UnmannedCarListActivity.this).setTitle("注意")
                                            .setContent(msg)
                                            .setCloseClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (StringUtil.isNotEmpty(unmannedCar.getPhone())) {
                                                        Utils.copyToClipboard(unmannedCar.getPhone(), UnmannedCarListActivity.this);
                                                        ToastUtil.showTextToastAsync(UnmannedCarListActivity.this, "复制成功");
                                                    }
                                                }
                                            })
                                            .show();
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
     * Requests an immediate car while showing a loading message. On success it shows the server's
     * message whatever it says, then reloads the car list. It is reached from the reservation
     * dialog with callMode 0, from showMultipleCallNotice, and from validateCallCar when nothing
     * is on the way.
     */
    private void callCarNow(){
        ZData.getFactory(TakeGoodsCarNewMiners.class)
                .callCarV1(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TakeGoodsCarNewMiners.UnmannedCarEntity entity = (TakeGoodsCarNewMiners.UnmannedCarEntity) dataMiner.getData();
                        final UnmannedCarNewModel unmannedCar = entity.getResponseData();
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showTextToastAsync(UnmannedCarListActivity.this,unmannedCar.getMsg());
                                loadCaringList(false);
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                })
                .setShowErrorToast(false)
                .showLoading(this,  "正在叫车中,请稍后")
                .execute();

    }

    /**
     * First step of the car-tab load. It fetches the in-progress call-car tasks, passes them to
     * unmannedCarNewList (or null on error), and then chains loadBookingCars, which does the
     * refresh. It runs at start, on pull-to-refresh, on cancellation, every minute, and after a
     * call or a successful booking.
     */
    private void loadCaringList(final boolean isRefresh) {

        ZData.getFactory(TakeGoodsCarNewMiners.class)
                .callCarTaskListV1(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TakeGoodsCarNewMiners.CallCarTaskListV1Entity entity = (TakeGoodsCarNewMiners.CallCarTaskListV1Entity) dataMiner.getData();
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                ArrayList<CallCarTaskListV1Model> responseData = entity.getResponseData();
                                unmannedCarNewList.setCaringList(responseData);
                                // loadBookingCars runs only after the tasks are set, so the
                                // refresh it triggers sees both data sets.
                                loadBookingCars(isRefresh);
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                // Even after an error the chain goes on, so bookings still load
                                // and the list still refreshes.
                                unmannedCarNewList.setCaringList(null);
                                loadBookingCars(isRefresh);
                            }
                        });
                        return false;
                    }
                })
                .setShowErrorToast(false)
                .execute();
    }

    /**
     * Used when availableBookingTime says booking is not possible. It asks callCarMultipleValidate
     * whether a call is already in progress. A non-empty list means one is, so the user must
     * confirm through showMultipleCallNotice. An empty list calls callCarNow at once. A request
     * error does nothing.
     */
    private void validateCallCar(){
        ZData.getFactory(TakeGoodsCarNewMiners.class)
                .callCarMultipleValidate(new DataMiner.DataMinerObserver() {
                     @Override
                     public void onDataSuccess(DataMiner dataMiner) {
                         TakeGoodsCarNewMiners.CallCarMultipleValidateEntity entity = (TakeGoodsCarNewMiners.CallCarMultipleValidateEntity) dataMiner.getData();
                         TaskUtil.postMain(new Runnable() {
                             @Override
                             public void run() {
                                 ArrayList responseData = entity.getResponseData();
                                 if (ListUtil.isListNotEmpty(responseData)) {
                                     showMultipleCallNotice("您的叫车正在赶来，请确认是否继续叫车");
                                 } else {
                                     callCarNow();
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
    };


    /**
     * Builds the statistics query from the shared filter fields and leaves out every filter that
     * is unset. It then writes the totals into tvCarTaskStatistics, with the three numbers shown
     * in the accent colour.
     */
    private void loadTaskStatistics(){

        ArrayMap<String, Object> params = new ArrayMap<>();


        if(StringUtil.isNotEmpty(startDate)) {
            // The padding makes the bounds whole days: start date D becomes "D 00:00:00" and end
            // date E becomes "E 23:59:59", so a range with D equal to E covers that whole day.
            params.put("startTime",startDate + " 00:00:00");
        }
        if(StringUtil.isNotEmpty(endDate)) {
            params.put("endTime",endDate + " 23:59:59");
        }
        // Until the user confirms a filter, this sends the statuses seeded in onCreate.
        if(ListUtil.isListNotEmpty(taskStatusList)) {
            params.put("taskStatusSet",taskStatusList);
        }
        // For example, unloadUuid 0 adds nothing, while 42 adds unLoadUuids = [42].
        if(unloadUuid != 0) {
            ArrayList<Integer> list = new ArrayList<>();
            list.add(unloadUuid);
            params.put("unLoadUuids",list);
        }

        ZData.getFactory(TakeGoodsCarNewMiners.class)
                .carTaskStatistics(params,new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TakeGoodsCarNewMiners.CarTaskStatisticsEntity entity = (TakeGoodsCarNewMiners.CarTaskStatisticsEntity) dataMiner.getData();
                        final CarTaskStatisticsModel statistics = entity.getResponseData();
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                // Builds the line as task count, car count, and distance followed
                                // by " km". Each number is joined in as a string, so it appears
                                // exactly as the model returns it.
                                RxTextTool.from("累计任务 ")
                                        .append("" + statistics.getTotalTaskCount())
                                        .setForegroundColor(Color.parseColor("#5C9EFD"))
                                        .append(" 个，车辆 ")
                                        .append("" + statistics.getTotalTaskCarCount())
                                        .setForegroundColor(Color.parseColor("#5C9EFD"))
                                        .append(" 辆，行驶里程 ")
                                        .append("" + statistics.getTotalTaskCarDistance())
                                        .setForegroundColor(Color.parseColor("#5C9EFD"))
                                        .append(" km")
                                        .into(tvCarTaskStatistics);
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
     * Fetches the user profile with setCacheEnabled(false). It checks switchview only when
     * getIsRefund() returns exactly 1, so any other value unchecks it. A null profile or a request
     * error leaves the switch as it is.
     */
    public void loadUserInfo(){
        ZData.getFactory(TakeGoodsCarNewMiners.class)
                .getUserInfo(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        final TakeGoodsCarNewMiners.UserInfoEntity entity = (TakeGoodsCarNewMiners.UserInfoEntity) dataMiner.getData();
                        final UserInfoModel model = entity.getResponseData();
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                if(model != null) {
                                    switchview.setChecked(model.getIsRefund() == 1);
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
                .setCacheEnabled(false)
                .execute();
    }

    /**
     * Shows the cage-scan dialog. A blank code shows a toast and keeps the dialog open. A
     * non-blank code closes the dialog and runs scanCage. The OK button is relabelled as the
     * option to start without a cage, and it opens TallyingGoodsOutActivity with no cage details.
     */
    public void showScanCodeDialog(){
        NewUnmannedCarScanCodeView view = new NewUnmannedCarScanCodeView(this);
        RxTextTool.from("扫描笼筐编号开始装货吧").into(view.tvTitle);
        view.tvTitle.setVisibility(View.VISIBLE);
        view.etCode.setHint("扫描笼筐编号");
        view.setStatisticsListener(new NewUnmannedCarScanCodeView.StatisticsListener() {
            @Override
            public void onCodeDelivered( final String code) {
                if(StringUtil.isBlank(code)) {
                    ToastUtil.showTextToastAsync(UnmannedCarListActivity.this,"请输入笼筐编号");
                    return;
                }
                // The dialog is dismissed before the request, so the result dialogs from scanCage
                // appear on their own.
                scanCodeDialog.dismiss();
                scanCage(code);

            }
        });

        scanCodeDialog = ZAlertDialog
                .create(this)
                .setTitle("扫描笼筐编号")
                .addContentView(view)
                .showCloseButton()
                .hideCancelButton()
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(TallyingGoodsOutActivity.createIntent(UnmannedCarListActivity.this));

                    }
                });

        TextView tvOk = scanCodeDialog.getContentView().findViewById(R.id.tv_ok);
        tvOk.setText("没有笼筐，我先配货");
        tvOk.setTextColor(Color.parseColor("#105ddb"));

        scanCodeDialog.show();
    }

    /**
     * Confirms changing the refund flag to isOpen; the switch tap passes the opposite of the
     * current state. Only OK changes the switch and sends updateIsRefund, with 1 for open and 0
     * for closed. Cancelling leaves both the switch and the server untouched.
     */
    public void showRefundConfirm(final boolean isOpen){
        UnmannedCarMemoDialogView view = new UnmannedCarMemoDialogView(this);

        RxTextTool.from("是否确定")
                .append(isOpen?"开启" : "关闭")
                .setForegroundColor(Color.parseColor("#ff4d4d"))
                .append("可退货状态")
                .into(view.tvTitle);

        view.tvSubTitle.setVisibility(View.GONE);


        DialogView dlg = ZAlertDialog
                .create(this)
                .setTitle("提示")
                .addContentView(view)
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The switch is set before the request is sent. The request's result is
                        // not used to change it.
                        switchview.setChecked(isOpen);
                        ZData.getFactory(TakeGoodsCarNewMiners.class).updateIsRefund(isOpen?1:0,new DataMiner.DataMinerObserver(){

                                    @Override
                                    public void onDataSuccess(DataMiner dataMiner) {

                                    }

                                    @Override
                                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                        return false;
                                    }
                                })
                                .execute();
                    }
                });

        TextView tvOk = dlg.getContentView().findViewById(R.id.tv_ok);
        tvOk.setText("确定");
        tvOk.setTextColor(getResources().getColor(R.color.color_4a94fd));

        dlg.show();
    }

    /**
     * Shows the result of scanCage. Type 1 (success with a business key) shows the cage number and
     * the user who owns the goods, and OK opens TallyingGoodsOutActivity with the model's details.
     * Type 2 (failure) shows the server's message and the scanned code, and hides the cancel
     * button. Its OK listener does nothing.
     */
    public void showScanResult(final int resultType,
                               final String cageFrameNo,
                               final ScanCageAndRelateCurrentUserModel model) {
        UnmannedCarMemoDialogView view = new UnmannedCarMemoDialogView(this);
        if (resultType == 1) {
            RxTextTool.from("笼筐中已有货物，是否继续装货").into(view.tvTitle);
            RxTextTool.from("笼筐编号：").append(cageFrameNo)
                    .setForegroundColor(getResources().getColor(R.color.color_ff4354))
                    .append("\n\n货物所属用户：")
                    .append(model.getUnloadingUserName())
                    .setForegroundColor(getResources().getColor(R.color.color_ff4354))
                    .into(view.tvSubTitle);
            view.tvSubTitle.setVisibility(View.VISIBLE);
        } else {
            RxTextTool.from(model.getMessage()).into(view.tvTitle);
            RxTextTool.from("扫码结果：").append(cageFrameNo).setForegroundColor(getResources().getColor(R.color.color_ff4354)).into(view.tvSubTitle);
            view.tvSubTitle.setVisibility(View.VISIBLE);
        }
        ZAlertDialog dlg = ZAlertDialog.create(this)
                .setTitle("提示")
                .addContentView(view)
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (resultType == 1) {
                            startActivity(TallyingGoodsOutActivity.createIntentWithDetails(
                                    UnmannedCarListActivity.this,
                                    model.getUnloadingUserUuid(),
                                    Integer.parseInt(model.getBusinessKey()),
                                    model.getCageFrameNo()));
                        }
                    }
                });
        if (resultType == 2) {
            dlg.hideCancelButton();
        }
        TextView tvOk = dlg.getContentView().findViewById(R.id.tv_ok);
        tvOk.setText("确定");
        tvOk.setTextColor(Color.parseColor("#105ddb"));

        dlg.show();
    }

    /**
     * Binds the views, seeds the status filter, wires the two lists' refresh and cancel listeners,
     * loads the refund flag, schedules the one-minute refresh, and starts the first car-tab load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_take_goods_car_list);
        // Must come before any use of the bound fields below, which are null until this call.
        ButterKnife.bind(this);

        // These three statuses are the statistics filter until a filter is confirmed, which
        // replaces the whole list.
        taskStatusList.add(70);
        taskStatusList.add(10);
        taskStatusList.add(80);

        unmannedCarTaskNewList.refresh();
        unmannedCarTaskNewList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onLoadMore(SimpleDataView dataView) {

            }

            // Every refresh of the task list also reloads the statistics, so the totals line
            // follows the list.
            @Override
            public void onRefresh(SimpleDataView dataView) {
                loadTaskStatistics();

            }
        });

        unmannedCarNewList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onLoadMore(SimpleDataView dataView) {

            }

            @Override
            public void onRefresh(SimpleDataView dataView) {
                // Pull-to-refresh on the car tab runs the same two-step chain as the timer.
                loadCaringList(false);
            }
        });

        unmannedCarNewList.setStatisticsListener(new UnmannedCarNewList.StatisticsListener() {
            @Override
            public void onCancelled() {
                // A cancellation reported by the car list triggers a reload, so the list shows the
                // server's state.
                loadCaringList(false);
            }
        });

        loadUserInfo();
        if(handler != null) {
            // Schedules the first automatic refresh a minute from now; the loadCaringList(true)
            // below is the immediate load.
            handler.postDelayed(refreshRunnable,60000);
        }

        loadCaringList(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes every pending refresh, then nulls handler, so refreshRunnable cannot schedule
        // itself again after the activity is destroyed.
        if(handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }



    /**
     * One click handler for all bound clickable views. tv_title and tv_title2 act as two tabs.
     * Each shows its own list and controls, hides the other's, and bolds its own title. Switching
     * to the task tab also reloads the statistics and the task list.
     */
    @OnClick({R.id.tv_operation_box, R.id.tv_call_car, R.id.iv_back,R.id.tv_title, R.id.tv_title2, R.id.tv_filtrate, R.id.switchview})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_call_car:
                callCar();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_operation_box:
                showScanCodeDialog();
                break;
            case R.id.tv_title: {

                // The car tab shows the car list, the call button, the bottom buttons, the first
                // underline, and the checkbox row.
                unmannedCarNewList.setVisibility(View.VISIBLE);
                tvCallCar.setVisibility(View.VISIBLE);
                unmannedCarTaskNewList.setVisibility(View.GONE);
                llLayoutStatis.setVisibility(View.GONE);
                tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
                tvTitle2.setTypeface(Typeface.DEFAULT);
                llLayoutBtn.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
                llCheckboxLayout.setVisibility(View.VISIBLE);
            }
                break;
            case R.id.tv_title2: {
                unmannedCarNewList.setVisibility(View.GONE);
                tvCallCar.setVisibility(View.GONE);
                unmannedCarTaskNewList.setVisibility(View.VISIBLE);
                llLayoutStatis.setVisibility(View.VISIBLE);
                tvTitle.setTypeface(Typeface.DEFAULT);
                tvTitle2.setTypeface(Typeface.DEFAULT_BOLD);
                llLayoutBtn.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
                llCheckboxLayout.setVisibility(View.GONE);

                // The statistics and the task list reload on every switch to this tab, not only
                // the first.
                loadTaskStatistics();

                unmannedCarTaskNewList.refresh();
            }
                break;
            case R.id.tv_filtrate: {

                // Built only once. Later taps show the same dialog and filter view again.
                if(bottomDialog == null) {

                    UnmannedCarTaskScreenNewView filterView = new UnmannedCarTaskScreenNewView(this);
                    filterView.setCallBack(new UnmannedCarTaskScreenNewView.CallBack() {
                        @Override
                        public void onFilterConfirmed(String startDate,String endDate,int unloadUuid,ArrayList<Integer> taskStatusList) {

                            bottomDialog.dismiss();
                            // The task list gets its own copy of the filters and refreshes. The
                            // same values are then stored on the activity so that
                            // loadTaskStatistics sends a matching query.
                            unmannedCarTaskNewList.setDateRange(startDate,endDate);
                            unmannedCarTaskNewList.setDeliverGoodsUser(unloadUuid);
                            unmannedCarTaskNewList.setTaskStatus(taskStatusList);
                            unmannedCarTaskNewList.refresh();

                            UnmannedCarListActivity.this.startDate = startDate;
                            UnmannedCarListActivity.this.endDate = endDate;
                            UnmannedCarListActivity.this.unloadUuid = unloadUuid;
                            // Replaces the default status list by reference with the same list
                            // object that was passed to setTaskStatus.
                            UnmannedCarListActivity.this.taskStatusList = taskStatusList;
                            loadTaskStatistics();
                        }
                    });
                    bottomDialog = ZAlertBottomDialog.create(this).setTitle("筛选").addContentView(filterView).hideButtons().showCloseButton();

                }

                if (bottomDialog != null) {
                    bottomDialog.show();
                }

            }
                break;
            case R.id.switchview: {
                // Passes the opposite of the switch's current state. The switch itself changes
                // only after the user confirms in showRefundConfirm.
                showRefundConfirm(!switchview.isChecked());
            }
                break;
        }
    }


}
