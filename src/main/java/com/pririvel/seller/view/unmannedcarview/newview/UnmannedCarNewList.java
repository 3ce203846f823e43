/*
 * Shows a paged list of unmanned-car rows and drives the dialogs and requests for sending a car
 * off and for cancelling a booking. createDataMiner and createLoadMoreDataMiner request carListV1
 * pages; extractData turns each response into rows and, on page 1 only, puts placeholder rows from
 * caringList and bookingCarsList in front; the adapter draws each row by its item type. Tapping a
 * row's back-to-parking button starts a chain of requests: location check, optional scan-code
 * check, car-state check, then the start request. The dialog field and errorMessage carry state
 * between steps of that chain. The two lists must be set before a load for their rows to appear.
 */
package com.pririvel.seller.view.unmannedcarview.newview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.UnmannedCarDetailesNewActivity;
import com.pririvel.seller.model.CallCarTaskListV1Model;
import com.pririvel.seller.model.RecentlyBookingCarsModel;
import com.pririvel.seller.model.UnmannedCarDetailesNewModel;
import com.pririvel.seller.model.UnmannedCarInfoNewModel;
import com.pririvel.seller.model.UnmannedCarNewModel;
import com.pririvel.seller.service.TakeGoodsCarNewMiners;
import com.pririvel.seller.tools.RxTextTool;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

import java.util.ArrayList;

/**
 * Every row, placeholders included, is a RecordsBean, and its itemType says how the adapter draws
 * it.
 */
public class UnmannedCarNewList extends PTRListDataView<UnmannedCarInfoNewModel.RecordsBean> {
    /**
     * Called only from cancelCarTask, after a cancel whose business code is "0000"; if it is left
     * null, the cancel just shows its toast.
     */
    private StatisticsListener statisticsListener;
    /**
     * Counts from 1. Load-more raises it once its page arrives and refresh resets it, and
     * extractData reads it to decide whether to add the placeholder rows.
     */
    private int page = 1;
    /**
     * Page number sent with the latest request; extractData copies it into page, so page changes
     * only when a response is read.
     */
    private int requestedPage = 1;
    /**
     * Sent as the "size" parameter and used by hasMoreData as the threshold for asking for another
     * page.
     */
    private int pageSize = 10;
    /**
     * Holds the latest scan-code dialog so confirmCarTaskWithGroup can dismiss it once the car
     * state is known; it is not set back to null after dismissal.
     */
    private DialogView dialog;
    /**
     * Read only in extractData for page 1, where its size sets how many calling rows are added;
     * the entries themselves are not read.
     */
    ArrayList<CallCarTaskListV1Model> caringList;//叫车中任务
    /**
     * Read in extractData for page 1, where each entry's id, booking time and cancel-by time are
     * copied into one booking row.
     */
    ArrayList<RecentlyBookingCarsModel> bookingCarsList;//近期预约用车
    /**
     * Start-request message saved by requestStartCar when the business code is "0000"; the delayed
     * task in showStartCarLoading shows it and then clears it.
     */
    private String errorMessage;

    public UnmannedCarNewList(Context context) {
        this(context, null);

    }

    public UnmannedCarNewList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setListColor(0);
    }


    /**
     * Builds one adapter for all three row kinds on the same layout: item type 1 is a calling
     * task, 2 is a recent booking, and anything else is drawn as a real car record.
     */
    @Override
    protected RecyclerViewBaseAdapter<UnmannedCarInfoNewModel.RecordsBean, ?> createAdapter() {
        RecyclerViewBaseAdapter adapter = new RecyclerViewBaseAdapter<UnmannedCarInfoNewModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_take_goods_car_list_view, null));
            }

            // Holders are recycled, so all three branches set the visibility of the same nine
            // views, the row background and the out-code text; no row keeps those from a row of
            // another kind.
            @Override
            protected void bindData(SimpleViewHolder holder, UnmannedCarInfoNewModel.RecordsBean model, int position) {
                ImageView ivTakeGoodsCarLog = ViewUtil.findView(holder.itemView, R.id.iv_take_goods_car_log);
                ImageView carStatusImageView = ViewUtil.findView(holder.itemView, R.id.iv_car_status);
                TextView tvOutCode = ViewUtil.findView(holder.itemView, R.id.out_code);
                TextView tvBackParking = ViewUtil.findView(holder.itemView, R.id.tv_back_parking_lot);//返回停车点
                View lineView = ViewUtil.findView(holder.itemView, R.id.line);//分割线
                TextView tvCarNo = ViewUtil.findView(holder.itemView, R.id.car_no);
                TextView tvPowerBattLevel = ViewUtil.findView(holder.itemView, R.id.power_batt_level);
                TextView tvLocation = ViewUtil.findView(holder.itemView, R.id.location);
                TextView tvMemo = ViewUtil.findView(holder.itemView, R.id.tv_memo);
                LinearLayout llLayout = ViewUtil.findView(holder.itemView, R.id.ll_layout);

                LinearLayout llReservationLayout = ViewUtil.findView(holder.itemView, R.id.ll_reservation_layout);//近期预约用车布局
                TextView tvReservationTime = ViewUtil.findView(holder.itemView, R.id.tv_reservation_time);//预约时间
                ImageView ivReservation = ViewUtil.findView(holder.itemView, R.id.iv_reservation);
                TextView tvCancleReservation = ViewUtil.findView(holder.itemView, R.id.tv_cancle_reservation);

                // Listeners are replaced on every bind, so each one captures the model of the row
                // now shown; each button is visible only on the row kind that uses it.
                tvBackParking.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showBackParkingLotDialog(model);
                    }
                });

                tvCancleReservation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the type-1 confirm dialog, and confirming it sends this row's
                        // booking id to cancelCarTask.
                        showConfirmDialog(1, model.getBookingCarid());

                    }
                });

                // Calling rows carry no data, so they show only fixed text and hide the car
                // details.
                if (model.getItemType() == 1) {
                    //叫车中任务
                    carStatusImageView.setVisibility(View.GONE);
                    tvBackParking.setVisibility(View.GONE);
                    lineView.setVisibility(View.GONE);
                    tvCarNo.setVisibility(View.GONE);
                    tvPowerBattLevel.setVisibility(View.GONE);
                    // INVISIBLE rather than GONE keeps the location line's space in the layout;
                    // booking rows do the same for the car number.
                    tvLocation.setVisibility(View.INVISIBLE);
                    tvMemo.setVisibility(View.GONE);
                    llLayout.setBackgroundResource(0);//改变背景

                    RxTextTool.from("叫车成功，预计 ").append("1～5 分钟").setForegroundColor(Color.parseColor("#dc1f41"))
                            .append(" 发车").into(tvOutCode);

                    llReservationLayout.setVisibility(View.GONE);
                    tvCancleReservation.setVisibility(View.GONE);
                } else if (model.getItemType() == 2) {
                    //近期预约用车
                    carStatusImageView.setVisibility(View.GONE);
                    tvBackParking.setVisibility(View.GONE);
                    lineView.setVisibility(View.GONE);
                    tvCarNo.setVisibility(View.INVISIBLE);
                    tvPowerBattLevel.setVisibility(View.GONE);
                    tvLocation.setVisibility(View.INVISIBLE);
                    tvMemo.setVisibility(View.GONE);

                    llLayout.setBackgroundResource(0);//改变背景

                    llReservationLayout.setVisibility(View.VISIBLE);
                    tvCancleReservation.setVisibility(View.VISIBLE);


                    // The booking time goes into the out-code line and the cancel-by time into the
                    // reservation line, each formatted by DateTimeUtils.toChineseMonthDay and
                    // coloured.
                    RxTextTool.from("预约用车时间：").append("" + DateTimeUtils.toChineseMonthDay(model.getBookingTime())).setForegroundColor(Color.parseColor("#dc1f41"))
                            .into(tvOutCode);

                    RxTextTool.from("").append(DateTimeUtils.toChineseMonthDay(model.getCanCancelBookingTime()) + "前")
                            .setForegroundColor(Color.parseColor("#f6a53a")).append("允许取消预约")
                            .into(tvReservationTime);
                } else {
                    // The back-to-parking button and its divider show only when carState is 2, the
                    // same value confirmCarTaskWithGroup later requires from the freshly fetched
                    // car details.
                    tvBackParking.setVisibility(model.getCarState() == 2 ? View.VISIBLE : View.GONE);
                    lineView.setVisibility(model.getCarState() == 2 ? View.VISIBLE : View.GONE);
                    carStatusImageView.setVisibility(View.VISIBLE);
                    lineView.setVisibility(tvBackParking.getVisibility());
                    tvCarNo.setVisibility(View.VISIBLE);
                    tvPowerBattLevel.setVisibility(View.VISIBLE);
                    tvLocation.setVisibility(View.VISIBLE);
                    tvMemo.setVisibility(View.VISIBLE);

                    llReservationLayout.setVisibility(View.GONE);
                    tvCancleReservation.setVisibility(View.GONE);

                    // This flag picks one of two background drawables for the whole row.
                    if (model.isLessThenLoadUser2CarParkLowBattery()) {//是否低电量
                        llLayout.setBackgroundResource(R.drawable.shape_rectangle_0000_5_stroke_ffffff_1_sloid_fc4260);//改变背景
                    } else {
                        llLayout.setBackgroundResource(R.drawable.shape_rectangle_0000_5_stroke_ffffff_1_sloid_62af62);//改变背景
                    }


                    // A non-empty refund short name shows a memo line naming it; otherwise the
                    // memo is hidden again, even though it was made visible above.
                    if (StringUtil.isNotEmpty(model.getRefundShortName())) {
                        tvMemo.setVisibility(View.VISIBLE);
                        RxTextTool.from("来自").append("【" + model.getRefundShortName() + "】").setForegroundColor(Color.parseColor("#fc4260"))
                                .append("的退货车辆，请及时收货").into(tvMemo);
                    } else {
                        tvMemo.setVisibility(View.GONE);
                    }

                    tvOutCode.setText(model.getOutCode());//车辆编号
                    tvCarNo.setText(model.getCarNo());//设备编号

                    SpannableStringBuilder builder = new SpannableStringBuilder("剩余电量：");
                    // A level of 35 or below is coloured "#fc4260" and anything higher "#5C9EFD";
                    // for example, 35% takes the first colour and 36% the second.
                    if (model.getPowerBattLevel() <= 35) {
                        builder.append(CharSequenceUtil.colorText(model.getPowerBattLevel() + "%", ColorUtil.parseColor("#fc4260")));
                    } else {
                        builder.append(CharSequenceUtil.colorText(model.getPowerBattLevel() + "%", ColorUtil.parseColor("#5C9EFD")));
                    }
                    tvPowerBattLevel.setText(builder);

                    // Only a car model equal to "X6" picks the X6 icon; every other value gets the
                    // default icon.
                    boolean isX6 = StringUtil.isEqual("X6", model.getCarModel());
                    ivTakeGoodsCarLog.setImageResource(isX6 ? R.mipmap.icon_detailes_car_x6 : R.mipmap.icon_detailes_car);

                    // Business statuses 1 to 4 each pick a status icon; any other value sets
                    // nothing, so the image view keeps whatever it showed last.
                    if (model.getCarBusinessStatus() == 1) {
                        carStatusImageView.setImageResource(R.mipmap.icon_car_tasking);
                    } else if (model.getCarBusinessStatus() == 2) {
                        carStatusImageView.setImageResource(R.mipmap.icon_car_available);
                    } else if (model.getCarBusinessStatus() == 3) {
                        carStatusImageView.setImageResource(R.mipmap.icon_car_power_off);
                    } else if (model.getCarBusinessStatus() == 4) {
                        carStatusImageView.setImageResource(R.mipmap.icon_car_unavailable);
                    }

                    // Runs after the battery text is set, so carState 4 overwrites it with a dash.
                    if (model.getCarState() == 4) {
                        tvPowerBattLevel.setText("剩余电量：-");
                    }


                    // With a destination user name, the line shows the distance and ETA to that
                    // user; without one, it shows the current location's short name and the stay
                    // time.
                    if (StringUtil.isNotEmpty(model.getDestinationUserName())) {
                        RxTextTool.from("距【" + model.getDestinationUserName() + "】").append(model.getDistanceStr()).setForegroundColor(Color.parseColor("#FF4354"))
                                .append(" ").append(model.getEtaStr()).setForegroundColor(Color.parseColor("#FF4354"))
                                .into(tvLocation);
                    } else {
                        RxTextTool.from("车辆正在【" + model.getLocationShortName() + "】，已停留").append(model.getStayTime()).setForegroundColor(Color.parseColor("#FF4354"))
                                .into(tvLocation);
                    }
                }
            }
        };

        // Only rows with item type 0 open the detail screen, with their out code and id; calling
        // and booking rows ignore taps.
        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<UnmannedCarInfoNewModel.RecordsBean>() {
            @Override
            public void onItemClick(View view, UnmannedCarInfoNewModel.RecordsBean item, int position) {

                if (item.getItemType() == 0) {
                    getContext().startActivity(UnmannedCarDetailesNewActivity.getStartIntent(getContext(), item.getOutCode(), item.getId()));
                }
            }
        });
        return adapter;
    }


    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // The next page is requested; extractData raises page to it, so it sees a value above 1
        // and adds no placeholder rows to later pages.
        requestedPage = page + 1;
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.put("current", requestedPage);
        params.put("size", pageSize);

        // Both create methods use the same carListV1 call with the loading display off; only
        // "current" differs.
        DataMiner miner = ZData.getFactory(TakeGoodsCarNewMiners.class).carListV1(params, observer);
        miner.setShowLoading(false);
        return miner;
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // Resetting to 1 makes extractData add the calling and booking rows again.
        page = 1;
        requestedPage = 1;
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.put("current", page);
        params.put("size", pageSize);

        DataMiner miner = ZData.getFactory(TakeGoodsCarNewMiners.class).carListV1(params, observer);
        miner.setShowLoading(false);
        return miner;
    }

    /**
     * Asks for another page only when a page came back full; with pageSize 10, 10 rows continue
     * and 7 rows stop.
     */
    @Override
    protected boolean hasMoreData(ArrayList<UnmannedCarInfoNewModel.RecordsBean> list) {
        return ListUtil.getListSize(list) >= pageSize;
    }


    @Override
    protected ArrayList<UnmannedCarInfoNewModel.RecordsBean> extractData(DataMiner dataMiner) {
        // The cast expects the miner to come from carListV1, the only request the two create
        // methods make.
        UnmannedCarInfoNewModel data = ((TakeGoodsCarNewMiners.TakeGoodsCarEntity) dataMiner.getData()).getResponseData();
        // Commits the requested page number only now, when a response is read. For example, with
        // page at 1, load-more sets requestedPage to 2, this line sets page to 2, and the next
        // load-more asks for 3.
        page = requestedPage;
        ArrayList<UnmannedCarInfoNewModel.RecordsBean> list = data.getRecords();

        // An empty or missing record list is replaced by a new list so the placeholder rows below
        // can still be added to it.
        if (ListUtil.isListEmpty(list)) {
            list = new ArrayList<>();
        }
        if (page == 1) {

            //第一页才显示叫车中和近期预约用车
            if (ListUtil.isListNotEmpty(caringList)) {
                // Each calling task becomes an empty type-1 row inserted at indices 0, 1, … ahead
                // of the car records.
                for (int i = 0; i < caringList.size(); i++) {
                    UnmannedCarInfoNewModel.RecordsBean model = new UnmannedCarInfoNewModel.RecordsBean();
                    model.setItemType(1);//1为叫车中任务
                    list.add(i, model);
                }
            }
            if (ListUtil.isListNotEmpty(bookingCarsList)) {
                // Booking rows are also inserted at indices 0, 1, …, after the calling rows, so
                // they end up first. For example, two calling tasks, one booking and records R1,
                // R2 give [booking, calling, calling, R1, R2].
                for (int i = 0; i < bookingCarsList.size(); i++) {
                    UnmannedCarInfoNewModel.RecordsBean model = new UnmannedCarInfoNewModel.RecordsBean();
                    model.setItemType(2);//2为近期预约用车
                    RecentlyBookingCarsModel bookingCarsModel = bookingCarsList.get(i);
                    // A null entry still adds a booking row, but that row has no id or times
                    // copied into it.
                    if (bookingCarsModel != null) {
                        model.setBookingCarid(bookingCarsModel.getId());
                        model.setBookingTime(bookingCarsModel.getBookingTime());
                        model.setCanCancelBookingTime(bookingCarsModel.getCanCancelBookingTime());
                    }

                    list.add(i, model);
                }
            }
        }

        return list;
    }

    /**
     * Notified by cancelCarTask after a booking is cancelled.
     */
    public interface StatisticsListener {
        void onCancelled();
    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    /**
     * Takes effect at the next extractData for page 1, so it must be set before refresh for its
     * rows to appear.
     */
    public void setCaringList(ArrayList<CallCarTaskListV1Model> caringList) {
        this.caringList = caringList;
    }

    /**
     * Same timing as setCaringList: the booking rows appear only when page 1 is next extracted.
     */
    public void setBookingCarsList(ArrayList<RecentlyBookingCarsModel> bookingCarsList) {
        this.bookingCarsList = bookingCarsList;
    }

    /**
     * First step of sending a car off: the confirm button asks the server whether the car is at
     * the current loading point and passes the answer to verifyCar. If the request fails, the
     * chain stops here.
     */
    private void showBackParkingLotDialog(final UnmannedCarInfoNewModel.RecordsBean model) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.back_parking_lot_view, null);


        DialogView dialog = ZAlertDialog.create(getContext())
                .addContentView(view)
                .setOkListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        DataMiner dataMiner = ZData.getFactory(TakeGoodsCarNewMiners.class).singleVerifyVehicleAtCurrentLoadingPoint(model.getId(), new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {


                                TakeGoodsCarNewMiners.VolumeControlEntity dataMinerEntity = (TakeGoodsCarNewMiners.VolumeControlEntity) dataMiner.getData();
                                boolean isPass = dataMinerEntity.getResponseData().booleanValue();
                                TaskUtil.postMain(() -> verifyCar(isPass, model));
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                return false;
                            }
                        });
                        dataMiner.setShowLoading(false);
                        dataMiner.execute();
                    }
                });

        dialog.show();

    }

    /**
     * A car at the loading point goes straight to the state check; otherwise the user has to
     * confirm the car by scanning its code.
     */
    private void verifyCar(boolean isPass, UnmannedCarInfoNewModel.RecordsBean model) {
        if (isPass) {
            //车辆在当前装货点
            checkCarState(model.getId());
        } else {
            showScanCodeDialog();
        }
    }

    /**
     * Path for a car away from the loading point: an empty code only shows a toast and leaves the
     * dialog open, while a non-empty code goes to verifyScanCode. The dialog is kept in the dialog
     * field so confirmCarTaskWithGroup can close it later.
     */
    public void showScanCodeDialog() {

        NewUnmannedCarScanCodeView view = new NewUnmannedCarScanCodeView(getContext());
        RxTextTool.from("车辆不在您的装货点，为防误操作，请扫码确认车辆发车").into(view.tvTitle);
        view.tvTitle.setVisibility(View.VISIBLE);
        view.etCode.setHint("扫描无人车编号");
        view.setStatisticsListener(new NewUnmannedCarScanCodeView.StatisticsListener() {
            @Override
            public void onCodeDelivered(String scanCode) {
                if (StringUtil.isEmpty(scanCode)) {
                    ToastUtil.showTextToastAsync(getContext(), "请输入无人车编号");
                } else {
                    verifyScanCode(scanCode);
                }
            }
        });
        dialog = ZAlertDialog.create(getContext())
                .setTitle("提示")
                .addContentView(view)
                .showCloseButton()
                .hideBottomButtons();
        dialog.show();
    }


    /**
     * Cancels a booking by id. Business code "0000" shows a toast and notifies the listener; any
     * other code opens the type-2 confirm dialog.
     */
    private void cancelCarTask(int id) {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.put("id", id);

        DataMiner miner = ZData.getFactory(TakeGoodsCarNewMiners.class).cancelBookingCar(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {

                UnmannedCarNewModel result = ((TakeGoodsCarNewMiners.UnmannedCarEntity) dataMiner.getData()).getResponseData();
                TaskUtil.postMain(new Runnable() {
                    public void run() {

                        if (StringUtil.isEqual(result.getBusinessCode(), "0000")) {
                            ToastUtil.showTextToastAsync(getContext(), "取消成功");
                            if (statisticsListener != null) {
                                statisticsListener.onCancelled();
                            }
                        } else {
                            // The 0 id is never used, because the type-2 OK button sends no
                            // request.
                            showConfirmDialog(2, 0);

                        }


                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        miner.setShowLoading(false);
        miner.execute();
    }

    /**
     * 确认弹窗
     *
     * @param type 1 取消预约  2取消预约失败
     */
    public void showConfirmDialog(int type, int bookingCarId) {
        // Type 1 asks the user to confirm the cancel, and its OK calls cancelCarTask. Type 2
        // reports a failed cancel with its own icon and no cancel button. Any other type keeps the
        // view's default title and has an OK that does nothing.
        UnmannedCarMemoDialogView memoView = new UnmannedCarMemoDialogView(getContext());
        if (type == 1) {
            RxTextTool.from("是否确认取消预约，取消后您可重新预约用车；").into(memoView.tvTitle);
        } else if (type == 2) {
            memoView.ivIcon.setImageResource(R.mipmap.icon_depart_cancle);
            RxTextTool.from("").append("取消失败").setForegroundColor(getResources().getColor(R.color.color_ff4354))
                    .append("，用车前1小时内，无法取消")
                    .into(memoView.tvTitle);
        }
        ZAlertDialog zAlertDialog = ZAlertDialog.create(getContext())
                .setTitle("提示")
                .addContentView(memoView)
                .setOkListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type == 1) {
                            cancelCarTask(bookingCarId);
                        }
                    }
                });
        // The cancel button is hidden after the OK listener is attached and before the dialog is
        // shown.
        if (type == 2) {
            zAlertDialog.hideCancelButton();
        }
        DialogView dialog = zAlertDialog;

        // The OK button is found by the tv_ok id inside the dialog's content view and restyled;
        // this depends on that id being in the dialog layout.
        TextView tvOk = dialog.getContentView().findViewById(R.id.tv_ok);
        tvOk.setText("确定");
        tvOk.setTextColor(Color.parseColor("#105ddb"));
        dialog.show();

    }

    /**
     * 验证扫描到的车辆编号
     */
    private void verifyScanCode(final String scanCode) {
        // Looks up the scanned code on the server. A returned car goes on to verifySelfLoadUser
        // with its id, and a null result shows a warning. If the error message contains the
        // car-not-found text, the type-1 error dialog opens with the scanned code; any other error
        // is shown as a toast.
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.put("scanCode", scanCode);

        DataMiner miner = ZData.getFactory(TakeGoodsCarNewMiners.class).getActualInfo(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {

                UnmannedCarDetailesNewModel detailesModel = ((TakeGoodsCarNewMiners.UnmannedCarDetailesEntity) dataMiner.getData()).getResponseData();
                TaskUtil.postMain(new Runnable() {
                    public void run() {
                        if (detailesModel != null) {
                            verifySelfLoadUser(detailesModel.getId());
                        } else {
                            ZWarnDialog.create(getContext())
                                    .setTitle("提示")
                                    .setContent("车辆编号不存在或暂无权限，请重试或联系管理员")
                                    .show();
                        }
                    }
                });


            }

            @Override
            public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError error) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (error.getErrorMessage().contains("车辆不存在")) {
                            showCarErrorDialog(1, scanCode);
                        } else {
                            ToastUtil.showTextToastAsync(getContext(), error.getErrorMessage());
                        }

                    }
                });
                // The other observers in this class return false; this one returns true, and error
                // toasts are turned off on the miner, so the handling above is the only feedback
                // the user gets.
                return true;
            }
        });
        miner.setShowLoading(false);
        miner.setShowErrorToast(false);
        miner.execute();
    }


    /**
     * Shown instead of a start request when the fetched car has a refund short name. Only the name
     * is used, and the dialog has just an OK button, so the chain ends here.
     */
    private void showRefundDialog(int id, String refundShortName) {
        UnmannedCarMemoDialogView memoView = new UnmannedCarMemoDialogView(getContext());
        RxTextTool.from("车辆有来自").append("[" + refundShortName + "]").setForegroundColor(getResources().getColor(R.color.color_ff4354))
                .append("的退货，请先打开笼箱收货")
                .into(memoView.tvTitle);

        DialogView dialog = ZAlertDialog.create(getContext())
                .setTitle("提示")
                .addContentView(memoView)
                .hideCancelButton();
        TextView tvOk = dialog.getContentView().findViewById(R.id.tv_ok);
        tvOk.setText("确定");
        tvOk.setTextColor(getResources().getColor(R.color.color_4a94fd));
        dialog.show();
    }


    /**
     * 获取某辆车当前状态
     */
    private void checkCarState(int id) {
        // Fetches the car's current details and passes them, with the id, to
        // confirmCarTaskWithGroup; a null result or a request error ends the chain with no
        // message.
        ZData.getFactory(TakeGoodsCarNewMiners.class).getCarInfo(id, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                UnmannedCarDetailesNewModel detailesModel = ((TakeGoodsCarNewMiners.UnmannedCarDetailesEntity) dataMiner.getData()).getResponseData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (detailesModel != null) {
                            confirmCarTaskWithGroup(detailesModel, id);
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
     * Last check before starting: closes any scan dialog, then carState 2 leads to the refund
     * dialog when a refund short name is set, or to requestStartCar otherwise. Any other state
     * shows a warning.
     */
    private void confirmCarTaskWithGroup(UnmannedCarDetailesNewModel detailesModel, int id) {

        // dialog stays null until showScanCodeDialog has run once, because the at-loading-point
        // path never sets it.
        if (dialog != null) {
            this.dialog.dismiss();
        }
        int state = detailesModel.getCarState();//车辆状态
        if (state == 2) {
            if (StringUtil.isNotEmpty(detailesModel.getRefundShortName())) {
                showRefundDialog(id, detailesModel.getRefundShortName());
            } else {
                requestStartCar(id);
            }
        } else {
            ZWarnDialog
                    .create(getContext())
                    .setTitle("提示")
                    .setContent("车辆任务中或关机，请确认车辆状态后重试")
                    .show();
        }
    }


    /**
     * 验证扫码用户
     */
    private void verifySelfLoadUser(int carId) {
        // Checks whether the scanning account may operate the car. True takes the same route as a
        // car at the loading point, through checkCarState. False opens the type-2 error dialog,
        // which ignores its scan-result argument.
        ZData.getFactory(TakeGoodsCarNewMiners.class).singleVerifyVehicleIsSelfLoadUser(carId, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        TakeGoodsCarNewMiners.SingleVerifyVehicleIsSelfLoadUserEntity entity = (TakeGoodsCarNewMiners.SingleVerifyVehicleIsSelfLoadUserEntity) dataMiner.getData();
                        Boolean isPass = entity.getResponseData();
                        if (isPass) {
                            checkCarState(carId);
                            //是扫码用户
                        } else {
                            showCarErrorDialog(2, "");
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError e) {
                return false;
            }
        }).setShowLoading(false).execute();
    }


    /**
     * 请求发车
     */
    private void requestStartCar(int id) {
        // The one-minute loading dialog and its timer start before the request, so the timer runs
        // whatever the response turns out to be.
        showStartCarLoading();

        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.put("id", id);
        DataMiner miner = ZData.getFactory(TakeGoodsCarNewMiners.class).returnTheCar(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                UnmannedCarNewModel result = ((TakeGoodsCarNewMiners.UnmannedCarEntity) dataMiner.getData()).getResponseData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // A phone number, when present, is added on a new line in parentheses, so
                        // msg "M" and phone "P" become "M\n(P)".
                        String message = result.getMsg();
                        if (StringUtil.isNotEmpty(result.getPhone())) {
                            message = message + "\n(" + result.getPhone() + ")";
                        }
                        // On "0000" the loading dialog stays up and the message is saved for the
                        // timer to show; the list refreshes now and again when the timer fires.
                        // Any other code closes the loading dialog and shows the message in a
                        // warning.
                        if (StringUtil.isEqual(result.getBusinessCode(), "0000")) {
                            errorMessage = message;//记录发车提示
                            refresh();
                        } else {
                            LoadingDialog.dismiss();
                            ZWarnDialog.create(getContext())
                                    .setTitle("注意")
                                    .setContent(message)
                                    .setCloseClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Closing the warning copies the phone number to the
                                            // clipboard, but only when there is one.
                                            if (StringUtil.isNotEmpty(result.getPhone())) {
                                                Utils.copyToClipboard(result.getPhone(), getContext());
                                                ToastUtil.showTextToastAsync(getContext(), "复制成功");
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
                // A request error only closes the loading dialog; the delayed task from
                // showStartCarLoading still runs later and refreshes the list.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                    }
                });
                return false;
            }
        });
        miner.setShowLoading(false).execute();
    }


    /**
     * 发车loading
     */
    private void showStartCarLoading() {
        // The loading dialog is cancelable, but the delayed task does not depend on it. After 60 *
        // 1000 ms, that is 60,000 ms, the task dismisses the loading dialog, shows any saved
        // errorMessage, clears it and refreshes the list.
        LoadingDialog.showCancelable(getContext(), "正在启动车辆，预计60秒左右", true);
        TaskUtil.postMainDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.dismiss();

                if (StringUtil.isNotEmpty(errorMessage)) {
                    ToastUtil.showTextToast(getContext(), errorMessage);
                }
                // Cleared on every run so that a later start cannot show an old message.
                errorMessage = "";

                refresh();//刷新列表
            }
        }, 60 * 1000L);//延时1min
    }

    /**
     * 扫码确认车辆错误提示框
     *
     * @param type       1 车辆编码错误  其他 无权限操作车辆
     * @param scanResult 扫码结果
     */
    public void showCarErrorDialog(int type, String scanResult) {
        // Type 1 shows the scanned code as a subtitle; every other type shows the account-mismatch
        // text with a 12 sp subtitle. In both cases the OK button is relabelled and opens a bottom
        // dialog holding ContactServiceView.
        UnmannedCarMemoDialogView memoView = new UnmannedCarMemoDialogView(getContext());
        if (type == 1) {
            RxTextTool.from("车辆编码错误").setForegroundColor(Color.parseColor("#ff4d4d")).append("，请确认车辆编号并重新扫码").into(memoView.tvTitle);
            memoView.tvSubTitle.setVisibility(View.VISIBLE);
            RxTextTool.from("扫码结果：").append(scanResult).setForegroundColor(Color.parseColor("#ff4d4d"))
                    .into(memoView.tvSubTitle);
        } else {
            RxTextTool.from("发车失败！").setForegroundColor(Color.parseColor("#ff4d4d")).append("您暂无权限操作这辆车，请确认扫码账号").into(memoView.tvTitle);
            memoView.tvSubTitle.setVisibility(View.VISIBLE);
            memoView.tvSubTitle.setTextSize(12);
            RxTextTool.from("扫码账号必须与所属账号一致").setForegroundColor(Color.parseColor("#ff4d4d")).into(memoView.tvSubTitle);
        }


        DialogView dialog = ZAlertDialog.create(getContext())
                .setTitle("提示")
                .addContentView(memoView)
                .setOkListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ContactServiceView customerServiceView = new ContactServiceView(getContext());

                        DialogView dialog = ZAlertBottomDialog.create(getContext())
                                .setTitle("联系客服")
                                .addContentView(customerServiceView)
                                .hideOkButton();
                        dialog.show();
                        // The cancel view is looked up only after show(), and its background is
                        // cleared.
                        TextView tvCancel = dialog.getContentView().findViewById(R.id.tv_cancel);
                        tvCancel.setBackgroundResource(0);
                    }
                });

        TextView tvOk = dialog.getContentView().findViewById(R.id.tv_ok);
        tvOk.setText("联系客服");
        tvOk.setTextColor(Color.parseColor("#105ddb"));
        dialog.show();

    }


}
