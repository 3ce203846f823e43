/*
 * Shows a pull-to-refresh, paged list of car-call orders and lets each row act on its unmanned
 * vehicle: open or close the cage, pause, depart, return the car, cancel, or start remote control.
 * createDataMiner and createLoadMoreDataMiner build selectPageByUser requests from pageIndex,
 * pageSize and orderType, and extractData unwraps the records. The adapter picks one of three row
 * layouts from orderType and each record's status. Row buttons lead to confirmation dialogs and
 * then to TakeGoodsCarNewMiners2 requests; their success callbacks post to the main thread and
 * most of them call refresh(). Departure times per order are kept in departureTimeMap and saved
 * through SettingManager, so the 30-second departure lock still holds after the view is recreated.
 */
package com.pririvel.seller.view.unmannedcarview.reconstructionview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pririvel.seller.R;
import com.pririvel.seller.activity.SelectUnloadingUserListActivity;
import com.pririvel.seller.model.ObtainXsqAuthModel;
import com.pririvel.seller.model.SelectPageByUserModel;
import com.pririvel.seller.service.TakeGoodsCarNewMiners2;
import com.jalrator.textile.common.tools.ClickUtils;
import com.pririvel.seller.tools.RxTextTool;
import com.pririvel.seller.view.unmannedcarview.newview.NewUnmannedCarScanCodeView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.CountDownTimer;
import com.jalrator.textile.common.tools.Generator;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.mivabex.opmsdk.OpmSDK;
import net.mivabex.opmsdk.drive.MdTransparentViewActivity;

/**
 * Rows are SelectPageByUserModel.RecordsBean items. orderType is fixed at construction and drives
 * the paging request, the layout choice, and which names and buttons each row shows.
 */
public class MyOrderCallCarList extends PTRListDataView<SelectPageByUserModel.RecordsBean> {

    /**
     * Sent to the server as orderTypeFront, and the binders branch on the values 1, 2 and 3. Only
     * the (Context, int) constructor sets it, so the other constructors leave it at 0, which takes
     * the orderType != 1 paths.
     */
    int orderType;
    /**
     * Delivery user sent by the next departure request. showDepartDialog seeds it from the row and
     * the user picker overwrites it, so the dialog and its OK listener share this value.
     */
    int deliveryUserId;


    /**
     * Optional. When it is null, extractData skips the callback.
     */
    private StatisticsListener statisticsListener; // 统计监听器

    /**
     * Hook for the host. extractData calls onDataLoaded after first-page loads and never after
     * load-more pages.
     */
    public interface StatisticsListener {
        void onDataLoaded(); // 列表第一页数据加载后回调
    }

    public void setStatisticsListener(StatisticsListener listener) {
        this.statisticsListener = listener;
    }

    /**
     * Runs the attrs constructor first, which loads the saved departure times, and only then sets
     * orderType. orderType is therefore still 0 while that chained constructor runs.
     */
    public MyOrderCallCarList(Context context, int orderType) {
        this(context, null);
        this.orderType = orderType;
    }

    public MyOrderCallCarList(Context context) {
        this(context, null);
    }

    /**
     * 1-based number of the last requested page. createDataMiner resets it to 1, and
     * createLoadMoreDataMiner increments it before each load-more request.
     */
    private int pageIndex = 1;
    /**
     * Sent as size, and also the threshold that hasMoreData compares the returned page against.
     */
    private int pageSize = 10;


    /**
     * Both shorter constructors chain to this one, so every instance runs this body.
     */
    public MyOrderCallCarList(Context context,  AttributeSet attrs) {
        super(context, attrs);
        setListColor(0);
        // Restores the saved orderId-to-timestamp map so the 30-second departure lock in
        // bindInUseItem holds across new instances. sendDepartCall writes the same key as a string
        // literal.
        departureTimeMap = parseDepartureTimeMap(SettingManager.getStringOrDefault(LAST_DEPARTURE_TIME_KEY, ""));
        // Falls back to an empty HashMap when parsing yields null. The depart click handler and
        // sendDepartCall call get, put and remove on this map without null checks.
        if (departureTimeMap == null) {
            departureTimeMap = new HashMap<>();
        }
    }

    @Override
    protected RecyclerViewBaseAdapter<SelectPageByUserModel.RecordsBean, ?> createAdapter() {
        // getDataItemViewType decides the layout, createDataViewHolder inflates it, and bindData
        // dispatches to the binder for that same type. These three methods must stay in step.
        return new RecyclerViewBaseAdapter<SelectPageByUserModel.RecordsBean, SimpleViewHolder>() {

            // 0: 已到达订单，1: 任务中订单，2: 预约订单
            @Override
            protected int getDataItemViewType(int position) {
                // Mapping, traced: with orderType 1, status 30 or 40 gives 0, 20 gives 1 and 10
                // gives 2. With any other orderType, status 20 or 10 gives 1. For example,
                // orderType 2 with status 10 yields 1, so reservation rows (type 2) only arise
                // when orderType is 1.
                SelectPageByUserModel.RecordsBean data = getItem(position);
                if (data != null) {
                    if (orderType != 1) {
                        if (data.getStatus() == 20 || data.getStatus() == 10) {
                            return 1;
                        }
                    } else {
                        if (data.getStatus() == 30) {
                            return 0;
                        } else if (data.getStatus() == 40) {

                            return 0;
                        } else if (data.getStatus() == 20) {
                            return 1;
                        } else if (data.getStatus() == 10) {
                            return 2;
                        }
                    }
                }
                // Every case not matched above, including a null item, gets the arrived-order
                // layout.
                return 0;
            }

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                Context context = parent.getContext();
                // Each type inflates its own layout with no parent. An unknown type reuses the
                // arrived-order layout, the same as type 0.
                final View cell;
                switch (viewType) {
                    case 0:
                        cell = View.inflate(context, R.layout.item_my_order_call_car_list_view, null);
                        return new SimpleViewHolder(cell);
                    case 1:
                        cell = View.inflate(context, R.layout.item_my_order_call_car_ing_list_view, null);
                        return new SimpleViewHolder(cell);
                    case 2:
                        cell = View.inflate(context, R.layout.item_my_order_call_car_reservation_list_view, null);
                        return new SimpleViewHolder(cell);
                    default:
                        cell = View.inflate(context, R.layout.item_my_order_call_car_list_view, null);
                        return new SimpleViewHolder(cell);
                }
            }

            /**
             * 根据orderType更新电量文本和显示状态（电量为null时隐藏）
             */
            private void bindBatteryText(TextView tvView, SelectPageByUserModel.RecordsBean data) {
                // orderType=1且状态为回港换电，显示固定文本
                if ("RETURNING_FOR_SWAP".equals(data.getBatteryDisplayStatus()) && orderType == 1) {
                    // Only for orderType 1: a record whose battery status is RETURNING_FOR_SWAP
                    // shows fixed text instead of a number and skips the null check below.
                    tvView.setVisibility(View.VISIBLE);
                    tvView.setText("回港换电中");
                    return;
                }
                // orderType 1 reads getRealBattery and every other orderType reads
                // getArrivalBatteryPower. Either may return null.
                Integer battery;
                if (orderType == 1) {
                     battery = data.getRealBattery();  // 支持null
                }else{
                     battery = data.getArrivalBatteryPower();


                }

                // 电量值为null时，隐藏TextView
                if (battery == null) {
                    // Hiding the view here matters because a reused row may still show the
                    // previous record's battery text.
                    tvView.setVisibility(View.GONE);
                    return;
                }

                // 电量值有效时，显示并更新内容
                tvView.setVisibility(View.VISIBLE);
                // Example: a battery value of 85 produces the text 实时电量: 85%.
                RxTextTool.from("实时电量: ")
                        .append(battery + "%")
                        .setForegroundColor(tvView.getContext().getResources().getColor(R.color.color_blue))
                        .into(tvView);
            }

            /**
             * 绑定预约订单项
             */
            private void bindReservationItem(SimpleViewHolder helper, SelectPageByUserModel.RecordsBean data, int position) {
                final Context context = helper.itemView.getContext();
                TextView tvReservationTime = (TextView) ViewUtil.findView(helper.itemView, R.id.tv_time);
                TextView tvUserName = (TextView) ViewUtil.findView(helper.itemView, R.id.tv_user_name);
                TextView tvReservationOrderNo = (TextView) ViewUtil.findView(helper.itemView, R.id.tv_order_no);
                TextView tvCancelReservation = (TextView) ViewUtil.findView(helper.itemView, R.id.tv_cancle_reservation);
                TextView tvCancleReservationTime = (TextView) ViewUtil.findView(helper.itemView, R.id.tv_cancle_time);

                // 绑定订单号
                tvReservationOrderNo.setText("订单号:" + data.getOrderNo());
                // A long press copies the raw order number, without the 订单号: prefix, to the
                // clipboard and confirms with a toast. The other two binders repeat this pattern.
                tvReservationOrderNo.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        Utils.copyToClipboard(data.getOrderNo(), context);
                        ToastUtil.showTextToastAsync(context, "复制成功");
                        return true;
                    }
                });
                // 绑定用户名称
                RxTextTool.from("")
                        .append("送货用户: ")
                        .setForegroundColor(context.getResources().getColor(R.color.color_333333))
                        .append(orderType == 1 ? data.getDeliveryUserName() : data.getConsigneeUserName())
                        .setForegroundColor(context.getResources().getColor(R.color.color_ff4354))
                        .into(tvUserName);

                // 绑定预约时间

                if (data.getOrderType() == 10) {
                    // Order type 10 is shown as an immediate call: a fixed 1~5 minute departure
                    // estimate, no cancel deadline, and a button labelled 取消用车. Any other order
                    // type is shown as a booking with its using time and cancel deadline.
                    RxTextTool.from("车辆预计")
                            .append("1~5分钟")
                            .setForegroundColor(context.getResources().getColor(R.color.color_ff4354))
                            .append("发车")
                            .setForegroundColor(context.getResources().getColor(R.color.color_333333))
                            .into(tvReservationTime);
                    tvCancleReservationTime.setVisibility(View.GONE);
                    tvCancelReservation.setText("取消用车");
                } else {
                    RxTextTool.from("预约用车时间: ")
                            .append(data.getUsingTimeStr())
                            .setForegroundColor(context.getResources().getColor(R.color.color_ff4354))
                            .into(tvReservationTime);
                    // The deadline line is made visible again because a reused row may have been
                    // hidden by an earlier type-10 record.
                    tvCancleReservationTime.setVisibility(View.VISIBLE);
                    RxTextTool.from(data.getCancelTimeStr()+"前")
                            .append("允许取消预约")
                            .setForegroundColor(context.getResources().getColor(R.color.color_666666))
                            .into(tvCancleReservationTime);
                    tvCancelReservation.setText("取消预约");
                }


                // 取消预约按钮点击事件
                tvCancelReservation.setOnClickListener(new View.OnClickListener() {
                    // Both button labels open the same booking-cancel dialog and so end in
                    // cancelReservation, whatever the order type.
                    @Override
                    public void onClick(View v) {
                        // 弹出取消预约确认框
                        showCancelBookingDialog(data.getId());
                    }
                });
            }

            /**
             * 绑定任务中订单项
             */
            @SuppressLint("SetTextI18n")
            private void bindTaskItem(SimpleViewHolder helper, SelectPageByUserModel.RecordsBean data, int position) {
                final Context context = helper.itemView.getContext();
                TextView carCodeView = (TextView) ViewUtil.findView(helper.itemView, R.id.tv_car_code);
                TextView tvBattery = (TextView) ViewUtil.findView(helper.itemView, R.id.tv_battery);
                TextView userNameView = (TextView) ViewUtil.findView(helper.itemView, R.id.tv_user_name);
                TextView orderNoView = (TextView) ViewUtil.findView(helper.itemView, R.id.tv_order_no);
                TextView stateView = (TextView) ViewUtil.findView(helper.itemView, R.id.tv_state);
                TextView locationView = (TextView) ViewUtil.findView(helper.itemView, R.id.location);
                View line = ViewUtil.findView(helper.itemView, R.id.line);
                TextView controlCarView = (TextView) ViewUtil.findView(helper.itemView, R.id.tv_control_car);
                TextView openBox = (TextView) ViewUtil.findView(helper.itemView, R.id.tv_open_box);
                TextView cancelBooking = (TextView) ViewUtil.findView(helper.itemView, R.id.tv_cancel_booking);


                orderNoView.setText("订单号:" + data.getOrderNo());
                orderNoView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        Utils.copyToClipboard(data.getOrderNo(), context);
                        ToastUtil.showTextToastAsync(context, "复制成功");
                        return true;
                    }
                });
                // The label is fixed because task rows are already chosen by status in
                // getDataItemViewType.
                stateView.setText("任务中");


                // 绑定基础数据
                carCodeView.setText(data.getVehicleNo());

                // Battery is shown only for orderType 1. Other types hide it so a reused row shows
                // no stale value.
                if (orderType == 1) {
                    bindBatteryText(tvBattery, data);
                }else{
                    // 其他orderType：默认隐藏电量控件
                    tvBattery.setVisibility(View.GONE);
                }
                // orderType decides which party name is shown and whether the open-box button and
                // divider appear. With 1, the delivery user is shown with open-box; with 2, the
                // consignee is shown without it; with 3, the shipper is shown with it. Any other
                // orderType leaves these views as the layout or an earlier bind left them.
                if (orderType == 1) {
                    openBox.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                    RxTextTool.from("")
                            .append("送货用户: ")
                            .setForegroundColor(context.getResources().getColor(R.color.color_333333))
                            .append(data.getDeliveryUserName())
                            .setForegroundColor(context.getResources().getColor(R.color.color_ff4354))
                            .into(userNameView);
                } else if (orderType == 2) {
                    openBox.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                    RxTextTool.from("")
                            .append("收货用户: ")
                            .setForegroundColor(context.getResources().getColor(R.color.color_333333))
                            .append(data.getConsigneeUserName())
                            .setForegroundColor(context.getResources().getColor(R.color.color_ff4354))
                            .into(userNameView);
                } else if (orderType == 3) {
                    openBox.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                    RxTextTool.from("")
                            .append("退货用户: ")
                            .setForegroundColor(context.getResources().getColor(R.color.color_333333))
                            .append(data.getShipperUserName())
                            .setForegroundColor(context.getResources().getColor(R.color.color_ff4354))
                            .into(userNameView);
                }


                // 控制车 按钮显示逻辑
                updateVisibility(controlCarView, openBox, data.isCanRemoteControl());
                // cancelBooking follows the server flag alone. The updateVisibility call just
                // above reads openBox's current visibility, so it must run after the orderType
                // block. For orderType 2, the control-car button therefore stays hidden even when
                // remote control is allowed.
                cancelBooking.setVisibility(data.isCanCancelBooking() ? View.VISIBLE : View.GONE);
                // Example: a distance of 12.5 and an arrival time of 14:30 give
                // 预计总里程12.5km，预计到达时间14:30.
                RxTextTool.from("预计总里程")
                        .append(data.getEstimatedTotalDrivingDistance()+"km")
                        .setForegroundColor(context.getResources().getColor(R.color.color_ff4354))
                        .append("，预计到达时间")
                        .setForegroundColor(context.getResources().getColor(R.color.color_333333))
                        .append(data.getArrivalTime())


                        .setForegroundColor(context.getResources().getColor(R.color.color_ff4354))
                        .into(locationView);
                // Open-box goes through the scan dialog, which asks for the vehicle code before
                // any cage request is sent.
                openBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showScanCodeDialog(data.getId());
                    }
                });
                cancelBooking.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A second tap inside ClickUtils' fast-click window is ignored, so
                        // repeated taps open only one cancel dialog.
                        if (ClickUtils.isFastClick()) {
                            return;
                        }
                        showCancelCallDialog(data.getId());

                    }
                });
                controlCarView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Remote control first requests an authorization for this order. Only a
                        // non-null result goes on to open the control screen.
                        requestObtainAuth(getContext(), data.getId());
                    }
                });
            }

            /**
             * 核心数据绑定方法
             */
            @Override
            protected void bindData(SimpleViewHolder helper, SelectPageByUserModel.RecordsBean data, int position) {
                // Recomputes the type from the position instead of asking the holder. This matches
                // the inflated layout because createDataViewHolder got its type from the same
                // method for this item.
                int itemType = getDataItemViewType(position); // 获取当前项的视图类型

                // Types outside 0 to 2 bind nothing, and getDataItemViewType never returns them.
                switch (itemType) {
                    case 0: // 已到达订单
                        bindInUseItem(helper, data, position);
                        break;
                    case 1: // 任务中订单
                        bindTaskItem(helper, data, position);
                        break;
                    case 2: // 预约订单
                        bindReservationItem(helper, data, position);
                        break;
                }
            }

            /**
             * 已到达订单绑定逻辑
             */
            @SuppressLint("SetTextI18n")
            private void bindInUseItem(SimpleViewHolder helper, SelectPageByUserModel.RecordsBean data, int position) {
                final Context context = helper.itemView.getContext();
                TextView carCodeView = (TextView) ViewUtil.findView(helper.itemView, R.id.tv_car_code);
                TextView userNameView = (TextView) ViewUtil.findView(helper.itemView, R.id.tv_user_name);
                TextView cancleCar = (TextView) ViewUtil.findView(helper.itemView, R.id.tv_cancle_car);
                TextView controlCar = (TextView) ViewUtil.findView(helper.itemView, R.id.tv_control_car);
                TextView tv_battery = (TextView) ViewUtil.findView(helper.itemView, R.id.tv_battery);
                TextView orderNoView = (TextView) ViewUtil.findView(helper.itemView, R.id.tv_order_no);
                TextView tvState = (TextView) ViewUtil.findView(helper.itemView, R.id.tv_state);
                TextView locationView = (TextView) ViewUtil.findView(helper.itemView, R.id.location);
                View line = ViewUtil.findView(helper.itemView, R.id.line);

                LinearLayout layoutView = (LinearLayout) ViewUtil.findView(helper.itemView, R.id.ll_layout_view);
                TextView pause = (TextView) ViewUtil.findView(helper.itemView, R.id.tv_pause);
                TextView tvOpenBox = (TextView) ViewUtil.findView(helper.itemView, R.id.tv_open_box);
                TextView tvCloseBox = (TextView) ViewUtil.findView(helper.itemView, R.id.tv_close_box);
                TextView tvDepartCar = (TextView) ViewUtil.findView(helper.itemView, R.id.tv_depart_car);

                orderNoView.setText("订单号:" + data.getOrderNo());
                orderNoView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        Utils.copyToClipboard(data.getOrderNo(), context);
                        ToastUtil.showTextToastAsync(context, "复制成功");
                        return true;
                    }
                });
                // In this layout, the header text depends on orderType alone, not on status 30
                // versus 40. With 1, it shows 已到达, the delivery user and all action views. With 2,
                // it shows 待用户收货 and the consignee, and hides the divider, the action row and the
                // return button. With 3, it shows 待商户收货, the shipper and the actions. Any other
                // orderType sets none of these views.
                int iStatus = orderType;
                switch (iStatus) {
                    case 1:
                        tvState.setText("已到达");

                        bindBatteryText(tv_battery,data);

                        RxTextTool.from("")
                                .append("送货用户: ")
                                .setForegroundColor(context.getResources().getColor(R.color.color_333333))
                                .append(data.getDeliveryUserName())
                                .setForegroundColor(context.getResources().getColor(R.color.color_ff4354))
                                .into(userNameView);
                        line.setVisibility(View.VISIBLE);
                        layoutView.setVisibility(View.VISIBLE);
                        cancleCar.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        tvState.setText("待用户收货");

                        // For orderType 2 and 3, bindBatteryText shows the arrival battery,
                        // because its real-battery branch applies only to orderType 1.
                        bindBatteryText(tv_battery,data);
                        RxTextTool.from("收货用户: ")
                                .setForegroundColor(context.getResources().getColor(R.color.color_333333))
                                .append(data.getConsigneeUserName())
                                .setForegroundColor(context.getResources().getColor(R.color.color_ff4354))
                                .into(userNameView);
                        line.setVisibility(View.GONE);
                        layoutView.setVisibility(View.GONE);
                        cancleCar.setVisibility(View.GONE);
                        break;
                    case 3:
                        tvState.setText("待商户收货");

                        bindBatteryText(tv_battery,data);
                        RxTextTool.from("退货用户: ")
                                .setForegroundColor(context.getResources().getColor(R.color.color_333333))
                                .append(data.getShipperUserName())
                                .setForegroundColor(context.getResources().getColor(R.color.color_ff4354))
                                .into(userNameView);
                        line.setVisibility(View.VISIBLE);
                        layoutView.setVisibility(View.VISIBLE);
                        cancleCar.setVisibility(View.VISIBLE);
                        break;
                }
                // 控制车 按钮显示逻辑
                updateVisibility(controlCar, tvOpenBox, data.isCanRemoteControl());
                // The updateVisibility call just above reads tvOpenBox's own visibility flag,
                // which comes from the layout or an earlier bind because this binder never changes
                // it.
                carCodeView.setText(data.getVehicleNo());

                // Example: site A with a residence time of 7 reads 车辆已到【A】，已停留7分钟, with the
                // minutes part appended separately.
                RxTextTool.from("车辆已到【"+data.getDestinationSiteName()+"】，已停留")
                        .append(data.getResidenceTime()+"分钟")
                        .setForegroundColor(context.getResources().getColor(R.color.color_ff4354))
                        .into(locationView);

                // Returning the car asks for confirmation first. Only the OK button calls
                // returnCar, which refreshes the list on success.
                cancleCar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final UnmannedCarMemoDialogView unmannedCarMemoDialogView = new UnmannedCarMemoDialogView(getContext());
                        RxTextTool.from("是否确认还车，若需用车，可重新叫车")
                                .into(unmannedCarMemoDialogView.tvTitle);
                        final DialogView dialog = ZAlertDialog.create(getContext())
                                .setTitle("提示")
                                .addContentView(unmannedCarMemoDialogView)
                                .setOkListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        returnCar(data.getId());
                                    }
                                });
                        // The OK button is found by id inside the dialog's content view so it can
                        // be relabelled and recoloured before the dialog is shown.
                        TextView okButton = dialog.getContentView().findViewById(R.id.tv_ok);
                        okButton.setText("确定");
                        okButton.setTextColor(getResources().getColor(R.color.color_4a94fd));

                        dialog.show();
                    }
                });
                // 控制车 按钮点击事件
                controlCar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestObtainAuth(getContext(), data.getId());
                    }
                });

                // 暂停 按钮点击事件
                pause.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pauseCar(data.getId());
                    }
                });

                // 开笼 按钮点击事件
                tvOpenBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showScanCodeDialog(data.getId());
                    }
                });

                // 关笼 按钮点击事件
                tvCloseBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeBox(data.getId(), data.getVehicleNo());
                    }
                });

                // 发车 按钮点击事件，同一订单30秒内不可重复发车
                tvDepartCar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Per-order 30-second lock. Example: if the last departure was 12,400 ms
                        // ago, diff is 12,400 and the toast says 17 seconds, because (30,000 -
                        // 12,400) / 1000 truncates 17.6. At 30,000 ms or more, the dialog opens.
                        // Because of Math.abs, a stored time less than 30 seconds ahead of the
                        // clock also blocks.
                        long now = System.currentTimeMillis();
                        // Keys are the orderId as a string, the same form sendDepartCall stores
                        // and the JSON round trip keeps.
                        Long lastTime = departureTimeMap.get(String.valueOf(data.getId()));
                        boolean isClick = true;
                        if (lastTime != null) {
                            long diff = Math.abs(now - lastTime);
                            if (diff < 30_000) {
                                long delaySeconds = (30_000 - diff) / 1000;
                                ToastUtil.showTextToastAsync(getContext(), "请 " + delaySeconds + " 秒后操作!");
                                isClick = false;
                            }
                        }
                        if (isClick) {
                            showDepartDialog(data.getId(), data.getVehicleId(), data.getDeliveryUserId(), data.getDeliveryUserName(),data.isHubSite());
                        }
                    }
                });
            }

        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(final DataMiner.DataMinerObserver observer) {
        // Incremented before the request is built, so the next page number is the one sent.
        // extractData later reads this value to tell page one from later pages.
        pageIndex = pageIndex + 1;
        // 调用selectPageByUser方法加载更多数据
        ArrayMap<String, Object> data = new ArrayMap<>();
        // current is the page number, size the page length and orderTypeFront the list category.
        // createDataMiner sends the same three keys.
        data.put("current", pageIndex);
        data.put("size",pageSize);
        data.put("orderTypeFront", orderType);
        // The miner is returned without execute(), unlike the action requests below, and its error
        // toast is turned off.
        return ZData.getFactory(TakeGoodsCarNewMiners2.class).selectPageByUser(data, observer).setShowErrorToast(false);
    }

    @Override
    protected DataMiner createDataMiner(final DataMiner.DataMinerObserver observer) {
        // A full reload restarts paging at page 1.
        pageIndex = 1;
        // 调用selectPageByUser方法加载最新数据
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("current", pageIndex);
        data.put("size",pageSize);
        data.put("orderTypeFront", orderType);
        return ZData.getFactory(TakeGoodsCarNewMiners2.class).selectPageByUser(data, observer).setShowErrorToast(false);
    }

    @Override
    protected boolean hasMoreData(ArrayList<SelectPageByUserModel.RecordsBean> dataList) {
        // A full page means more may follow: 10 records with pageSize 10 allow another load, while
        // 7 stop paging. When the total is an exact multiple of 10, one extra request returns a
        // short or empty page.
        return ListUtil.getListSize(dataList) >= pageSize;
    }

    /**
     * 预约用车取消预约
     */
    public void cancelReservation(int orderId) {
        // Success reloads the list on the main thread. Failures are reported by the library's
        // error toast, which is enabled here.
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("orderId", orderId);

        ZData.getFactory(TakeGoodsCarNewMiners2.class).cancelAppointment(data, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                refresh();
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                })
                .setShowErrorToast(true)
                .execute();
    }

    /**
     * 取消叫车
     *
     * @param orderId
     */
    public void cancelCall(int orderId) {
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("orderId", orderId);

        // Cancelling a call shows a loading dialog and refreshes the list after any outcome:
        // success, a refusal from the server, or a request error.
        ZData.getFactory(TakeGoodsCarNewMiners2.class).cancelBookedCall(data, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                TakeGoodsCarNewMiners2.CancelBookedCallEntity entity =
                                        (TakeGoodsCarNewMiners2.CancelBookedCallEntity) dataMiner.getData();

                                // Only an explicit TRUE counts as success. A false or null
                                // response, or a missing entity, shows the retry toast.
                                Boolean isSuccess = entity == null ? null : entity.getResponseData();

                                if (Boolean.TRUE.equals(isSuccess)) {
                                    refresh();
                                    ToastUtil.showTextToastAsync(getContext(), "已取消");
                                } else {
                                    ToastUtil.showTextToastAsync(getContext(), "取消失败，请重试");
                                    refresh();
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                refresh();
                            }
                        });
                        return false;
                    }
                })
                .setShowErrorToast(false)
                .showLoading(getContext(), "正在取消...")
                .execute();

    }

    /**
     * 关闭无人车货笼
     */
    public void closeBox(int orderId, String vehicleCode) {

        // Success opens the result dialog with type 2 (closing) and the vehicle code, then reloads
        // the list. Errors stay silent because the error toast is off.
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("orderId", orderId);

        ZData.getFactory(TakeGoodsCarNewMiners2.class).closeCage(data, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                showBoxOperationDialog(2, vehicleCode, orderId);

                                refresh();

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

    @Override
    protected ArrayList<SelectPageByUserModel.RecordsBean> extractData(DataMiner dataMiner) {
        // Casts the miner's payload to the page entity and returns its records.
        SelectPageByUserModel responseData = ((TakeGoodsCarNewMiners2.SelectPageByUserEntity) dataMiner.getData()).getResponseData();
        ArrayList<SelectPageByUserModel.RecordsBean> records = responseData.getRecords();
        // pageIndex is 1 only for loads built by createDataMiner, so the listener fires on
        // first-page loads and not on load-more.
        if (statisticsListener != null && pageIndex == 1) {
            statisticsListener.onDataLoaded();
        }
        return records;
    }

    public void openTransparentView(Context context, ObtainXsqAuthModel data) {

        // Both the VIN and the vehicle number must be non-empty. If either is missing, the same
        // toast is shown and the method stops before the SDK token is set.
        if (StringUtil.isEmpty(data.getVehicleVin())) {
            ToastUtil.showTextToastAsync(context, "车辆信息获取失败");
            return;
        }
        if (StringUtil.isEmpty(data.getVehicleNo())) {
            ToastUtil.showTextToastAsync(context, "车辆信息获取失败");
            return;
        }
        Log.d(TAG, "OpmSDK.getInstance().setToken USERID:" + data.getUserId());
        // The token and a numeric user id are handed to OpmSDK before the activity starts. An
        // empty or non-numeric user id becomes 0 through parseIntSafe.
        OpmSDK.getInstance().setToken(data.getToken(), parseIntSafe(data.getUserId()));

        Intent intent = new Intent(context, MdTransparentViewActivity.class);
        String vin = data.getVehicleVin();
        // vin carries the VIN and vinId carries the vehicle number. canCloseAeb is always false
        // from this screen.
        intent.putExtra("vin", vin);
        String vinId = data.getVehicleNo();
        intent.putExtra("vinId", vinId);
        intent.putExtra("canCloseAeb", false);
        Log.d(TAG, "跳转MdTransparentViewActivity vin:" + vin + " vinId:" + vinId);
        context.startActivity(intent);


    }

    /**
     * 解析整数，空串或格式错误时返回0
     */
    private int parseIntSafe(String value) {
        // Examples: "42" gives 42, and an empty string gives 0. "4a" and "3000000000" (beyond int
        // range) both throw NumberFormatException and also give 0.
        if (StringUtil.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void requestObtainAuth(final Context context, int orderId) {

        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("orderId", orderId);

        // Fetches an authorization for the order. On success, the model is handed to
        // openTransparentView on the main thread. Errors stay silent.
        ZData.getFactory(TakeGoodsCarNewMiners2.class).obtainXsqAuth(data, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                TakeGoodsCarNewMiners2.ObtainXsqAuthEntity entity =
                                        (TakeGoodsCarNewMiners2.ObtainXsqAuthEntity) dataMiner.getData();

                                // A missing entity gives null here, and a null model is reported
                                // to the user instead of being passed to openTransparentView.
                                ObtainXsqAuthModel isSuccess = entity == null ? null : entity.getResponseData();
                                if (isSuccess == null) {
                                    ToastUtil.showTextToastAsync(context, "车辆信息获取失败");
                                    return;
                                }

                                openTransparentView(context, isSuccess);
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
     * Log tag used by openTransparentView.
     */
    private static final String TAG = MyOrderCallCarList.class.getSimpleName();

    /**
     * SettingManager key for the departure map. sendDepartCall writes the same string as a
     * literal.
     */
    private static final String LAST_DEPARTURE_TIME_KEY = "lastDepartureTimeMap";
    private Map<String, Long> departureTimeMap; // key：orderId，value：上次发车时间戳
    /**
     * Latest dialog opened by showScanCodeDialog. openBox dismisses it on success, so openBox
     * relies on a scan dialog having been shown before.
     */
    private DialogView confirmDialog;


    /**
     * 将JSON字符串解析为时间戳Map
     */
    public Map<String, Long> parseDepartureTimeMap(String json) {
        // The TypeToken makes Gson produce a Map of String to Long. The saved JSON is written by
        // fastjson as a plain object such as {"57":123456}, which Gson reads back.
        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, Long>>() {}.getType();
        return gson.fromJson(json, type);
    }


    private void updateVisibility(TextView controlCar, View tvOpenBox, boolean isCanRemoteControl) {
        // Control-car shows only when the server allows remote control and the open-box view is
        // VISIBLE at call time, so callers must set open-box visibility first. Example: allowed
        // but with open-box GONE gives GONE.
        if (isCanRemoteControl && tvOpenBox.getVisibility() == View.VISIBLE) {
            controlCar.setVisibility(View.VISIBLE);
        } else {
            controlCar.setVisibility(View.GONE);
        }
    }

    /**
     * 显示取消预约弹窗
     */
    private void showCancelBookingDialog(int orderId) {

        UnmannedCarMemoDialogView unmannedCarMemoDialogView = new UnmannedCarMemoDialogView(getContext());



        // Only the OK button of this dialog calls cancelReservation.
        RxTextTool.from("是否确认取消预约，取消后您可重新预约用车;")
                .into(unmannedCarMemoDialogView.tvTitle);
        final DialogView dialog = ZAlertDialog.create(getContext())
                .setTitle("提示")
                .addContentView(unmannedCarMemoDialogView)

                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelReservation(orderId);
                    }
                });
        TextView okButton = dialog.getContentView().findViewById(R.id.tv_ok);
        okButton.setText("确定");
        okButton.setTextColor(getResources().getColor(R.color.color_4a94fd));


        dialog.show();


    }



    /**
     * 显示扫码开笼弹窗
     */
    public void showScanCodeDialog(int orderId) {
        // The scan view's listener delivers the scanned or typed code. An empty code shows a toast
        // and keeps the dialog open; otherwise openBox is sent with the order id and the code.
        final NewUnmannedCarScanCodeView unmannedCarMemoDialogView = new NewUnmannedCarScanCodeView(getContext());
        unmannedCarMemoDialogView.etCode.setHint("扫描无人车编号");
        unmannedCarMemoDialogView.setStatisticsListener(new NewUnmannedCarScanCodeView.StatisticsListener() {
            @Override
            public void onCodeDelivered(final String code) {
                if (StringUtil.isEmpty(code)) {
                    ToastUtil.showTextToastAsync(getContext(), "请输入无人车编号");
                    return;
                }

               openBox(orderId,code);

            }
        });

        // Stored in confirmDialog so openBox can dismiss it once the cage request succeeds. The
        // dialog offers only a close button.
        confirmDialog = ZAlertDialog.create(getContext())
                .setTitle("提示")
                .addContentView(unmannedCarMemoDialogView)
                .showCloseButton()
                .hideBottomButtons().show();
    }
    /**
     * 打开无人车货笼
     *
     * @param code 无人车编号
     */
    public void openBox(int orderId, String code) {

        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("orderId", orderId);
        // vehicleQrCode carries the code entered in the scan dialog.
        data.put("vehicleQrCode", code);

        ZData.getFactory(TakeGoodsCarNewMiners2.class).orderScanCodeOpenCage(data, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {

                                // The scan dialog is dismissed before the result dialog is shown.
                                // The result dialog's retry calls openBox again with the same
                                // code.
                                confirmDialog.dismiss();
                                showBoxOperationDialog(1, code, orderId);

                                refresh();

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
    private void showBoxOperationDialog(int type, final String code, final int orderId) {

        Drawable elseImageDrawable = getContext().getResources().getDrawable(R.mipmap.icon_call_car_error_yelloe);
        // The icon is 15 dp square, converted to pixels for the current screen density, and used
        // as the inline image in the message.
        elseImageDrawable.setBounds(0, 0, DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 15));

        final UnmannedCarMemoDialogView unmannedCarMemoDialogView = new UnmannedCarMemoDialogView(getContext());
        unmannedCarMemoDialogView.ivIcon.setVisibility(View.GONE);
        // type 1 means opening and type 2 means closing; both the wording and the retry target
        // follow it. Example: type 2 with code X reads 车辆X正在关笼, followed by the close-cage retry
        // hint.
        RxTextTool.from("车辆")
                .append(code)
                .setForegroundColor(Color.parseColor("#ff4d4d"))
                .append(type == 1 ? "正在开笼\n\n" : "正在关笼\n\n")
                .append("图片")
                .setDrawable(elseImageDrawable)
                .append(type == 1 ? " 若开笼失败，请重试" : " 若关笼失败，请重试")
                .into(unmannedCarMemoDialogView.tvTitle);
        final DialogView dialog = ZAlertDialog.create(getContext())
                .setTitle("提示")
                .addContentView(unmannedCarMemoDialogView)

                .setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry repeats the same operation. Opening uses the scanned code; closing
                        // passes the vehicle number that closeBox received.
                        if (type == 1) {
                            openBox(orderId,code);
                        } else if (type == 2) {
                            closeBox(orderId,code);
                        }
                    }
                });

        // The dialog's cancel button becomes 重试 and carries the retry. The OK button becomes 完成
        // and has no listener set here.
        TextView cancelButton = dialog.getContentView().findViewById(R.id.tv_cancel);
        cancelButton.setText("重试");
        cancelButton.setTextColor(getContext().getResources().getColor(R.color.color_ff4d4d));
        cancelButton.setEnabled(true);

        TextView okButton = dialog.getContentView().findViewById(R.id.tv_ok);
        okButton.setText("完成");

        okButton.setTextColor(getContext().getResources().getColor(R.color.color_4a94fd));
        dialog.show();
    }

    /**
     * 还车
     *
     * @param orderId
     */
    public void returnCar(int orderId) {

        ArrayMap<String, Object> data = new ArrayMap<>();
        // moduleType 70 is sent with the order id. Departure requests built in showDepartDialog
        // carry the same value.
        data.put("moduleType", 70);
        data.put("orderId", orderId);

        ZData.getFactory(TakeGoodsCarNewMiners2.class).returnVehicle(data, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                refresh();
                                ToastUtil.showTextToastAsync(getContext(), "还车成功");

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
     * 暂停车辆发车
     *
     * @param id
     */
    public void pauseCar(int id) {

        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("orderId", id);
        // Pause refreshes the list on success. Errors are shown through the library toast.
        ZData.getFactory(TakeGoodsCarNewMiners2.class).pauseDepartCar(data, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                refresh();
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                })
                .setShowErrorToast(true)
                .execute();
    }

    private void showCancelCallDialog(final int orderId) {
        // Only the OK button, labelled 确认取消, calls cancelCall.
        ZAlertDialog.create(getContext())
                .setTitle("确认取消本次叫车？")
                .addText("取消后将解除本单车辆预占。")
                .setCancelText("暂不取消")
                .setOkText("确认取消")
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 取消车辆呼叫接口

                        cancelCall(orderId);
                    }
                })
                .show();
    }
    /**
     * 显示发车确认弹窗（区分枢纽仓/非枢纽仓逻辑）
     *
     * @param orderId          订单ID
     * @param vehicleId        车辆ID（用于选择卸货用户）
     * @param deliveryUserId   送货员ID（后续发车参数）
     * @param deliveryUserName 送货员名称（用于确认）
     * @param isHubSite        是否为枢纽仓站点
     */
    private void showDepartDialog(final int orderId, int vehicleId,
                                  int deliveryUserId,
                                  String deliveryUserName,


                                  boolean isHubSite) {
        // Seeds the shared field from the row so a user picked for an earlier order does not carry
        // over into this departure.
        this.deliveryUserId = deliveryUserId;
        // The cast assumes the view is hosted in a BaseActivity, which provides
        // startActivityForResultWithListener.
        final BaseActivity context = (BaseActivity) getContext();
        // 退货：先选择用户，选中后直接发车
        if (orderType == 3) {
            // Return orders (orderType 3) skip the confirm dialog: the user picker opens at once,
            // and a RESULT_OK result whose uuid extra casts to Integer departs straight away. A
            // ClassCastException from the extras is logged and no departure is sent.
            context.startActivityForResultWithListener(
                    SelectUnloadingUserListActivity.newIntent(getContext(), vehicleId),
                    Generator.next(),
                    new BaseActivity.OnActivityResultListener() {
                        @Override
                        public void onResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                            if (resultCode == Activity.RESULT_OK) {
                                Bundle bundle = data.getExtras();
                                if (bundle != null) {
                                    try {
                                        // 同步更新用户ID
                                        MyOrderCallCarList.this.deliveryUserId = (Integer) (bundle.getSerializable("uuid"));
                                        ArrayMap<String, Object> map = new ArrayMap<>();
                                        map.put("deliveryUserId", MyOrderCallCarList.this.deliveryUserId);
                                        map.put("orderId", orderId);
                                        map.put("moduleType", 70);

                                        sendDepartCall(map, orderId);
                                    } catch (ClassCastException e) {
                                        e.printStackTrace();

                                    }
                                }
                            }
                        }
                    }
            );
        } else {
            // Other order types confirm first. The cage-frame line is hidden and the row's
            // delivery user name is shown.
            final DepartCarConfirmDialogView confirmView = new DepartCarConfirmDialogView(getContext());
            confirmView.tvCageframe.setVisibility(View.GONE);
            confirmView.tvName.setText(deliveryUserName);
            confirmView.tvTitle.setText(isHubSite ? "该车只能送枢纽仓，请确认货物是否无误" : "请确认笼筐货物是否属于送货用户，避免发错货");

            // 枢纽仓隐藏“选择用户”按钮，非枢纽仓显示
            confirmView.tvSelectUser.setVisibility(isHubSite ? View.GONE : View.VISIBLE);


            // Picking a user replaces the shared deliveryUserId and the shown name, but nothing is
            // sent until OK. An empty short name clears the name text.
            confirmView.tvSelectUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    context.startActivityForResultWithListener(
                            SelectUnloadingUserListActivity.newIntent(getContext(), vehicleId),
                            Generator.next(),
                            new BaseActivity.OnActivityResultListener() {
                                @Override
                                public void onResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                                    if (resultCode == Activity.RESULT_OK) {
                                        Bundle bundle = data.getExtras();
                                        if (bundle != null) {
                                            try {
                                                // 同步更新用户ID
                                                String realName = (String) (bundle.getSerializable("shortName"));
                                                MyOrderCallCarList.this.deliveryUserId = (Integer) (bundle.getSerializable("uuid"));
                                                confirmView.tvName.setText(StringUtil.isNotEmpty(realName) ? realName : "");
                                            } catch (ClassCastException e) {
                                                e.printStackTrace();

                                            }
                                        }
                                    }
                                }
                            }
                    );
                }
            });

            // 创建弹窗：设置标题、内容及点击事件
            final DialogView dialog = ZAlertDialog.create(getContext())
                    .setTitle("发车确认")
                    .addContentView(confirmView)

                    .setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 确认后执行发车逻辑
                            ArrayMap<String, Object> map = new ArrayMap<>();
                            // Reads the field at click time, so it sends the last picked user or,
                            // if none was picked, the row's own delivery user.
                            map.put("deliveryUserId", MyOrderCallCarList.this.deliveryUserId);
                            map.put("orderId", orderId);
                            map.put("moduleType", 70);

                            sendDepartCall(map, orderId);
                        }
                    });


            // 确定按钮倒计时3秒后才可点击
            TextView okButton = dialog.getContentView().findViewById(R.id.tv_ok);
            // OK stays disabled while the 3-second countdown runs. Each tick shows the whole
            // seconds left; for example, 2,400 ms left shows 确定(2S). onFinish restores the label,
            // colour and enabled state.
            CountDownTimer timer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    okButton.setText("确定(" + millisUntilFinished / 1000 + "S)");
                    okButton.setTextColor(getContext().getResources().getColor(R.color.color_666666));
                    okButton.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    okButton.setText("确定");
                    okButton.setTextColor(getContext().getResources().getColor(R.color.color_4a94fd));
                    okButton.setEnabled(true);

                }
            };
            // The timer is started before show() and only changes the OK button.
            timer.start();

            // 显示弹窗
            dialog.show();
        }

    }

    /**
     * 发车
     */
    private void sendDepartCall(ArrayMap<String, Object> data, final int orderId) {


        // 记录本次发车时间
        departureTimeMap.put(String.valueOf(orderId), System.currentTimeMillis());
        // The time is recorded and saved before the request, so the 30-second lock already applies
        // while the request is in flight and a second tap cannot send a duplicate departure.
        SettingManager.putString("lastDepartureTimeMap", JSON.toJSONString(departureTimeMap));


        // Success overwrites the timestamp with the completion time, which restarts the lock.
        // Failure removes it so the user can retry at once. Example: a success 2 s after the tap
        // locks the order until about 32 s after the tap.
        ZData.getFactory(TakeGoodsCarNewMiners2.class)
                .departure(data, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {

                                // 发车成功后更新发车时间（以orderId为key）

                                departureTimeMap.put(String.valueOf(orderId), System.currentTimeMillis());
                                SettingManager.putString("lastDepartureTimeMap", JSON.toJSONString(departureTimeMap));

                                refresh();

                            }

                        });

                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        // 发车失败，清除该orderId的时间戳
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {

                                // Removing the entry and saving again lets the next depart tap
                                // through immediately, even after the view is recreated.
                                departureTimeMap.remove(String.valueOf(orderId));
                                SettingManager.putString("lastDepartureTimeMap", JSON.toJSONString(departureTimeMap));


                            }

                        });
                        return false;
                    }
                })
                .setShowErrorToast(true)
                .execute();
    }

}
