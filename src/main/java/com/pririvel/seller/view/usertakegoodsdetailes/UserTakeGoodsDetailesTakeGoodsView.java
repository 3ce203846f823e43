/*
 * Shows a take-goods list under a filter button and start and end date labels, and passes every
 * query parameter to the embedded UserTakeGoodsDetailesTakeGoodsListView. Setters store a value
 * and forward it to the list but do not refresh it. Refreshes happen in loadData, refreshList and
 * resetList, and after the filter dialog or the date picker applies a choice. Taps reach
 * onViewClicked. The filter button opens a dialog built once around a UserTakeGoodsScreenView.
 * Each date label opens a picker whose callback keeps start no later than end and the span at most
 * 30 days.
 */
package com.pririvel.seller.view.usertakegoodsdetailes;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.view.timepickerview.OnTimeSelectFinishListener;
import com.pririvel.seller.view.timepickerview.TimePickerCustomDialog;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.UserTakeGoodsDialog;

import java.util.ArrayList;

public class UserTakeGoodsDetailesTakeGoodsView extends LinearLayout {
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.take_goods_list_view)
    UserTakeGoodsDetailesTakeGoodsListView takeGoodsListView;

    /**
     * Set by the picker in yyyy-MM-dd HH:mm:ss form; setStartTime stores whatever string it is
     * given, and endTime follows the same rules.
     */
    private String startTime;
    private String code;
    private String goodsCode;
    private String spuCode;
    private String endTime;
    private boolean isKx;
    private int isPay;
    private int uuid;
    private String goodsName;
    private String storeId;
    /**
     * Only the last value passed to setChangePriceList or setPayMethList is kept here; the filter
     * dialog writes its lists straight to the list view, not to these fields.
     */
    private ArrayList<Integer> changePriceList;
    private ArrayList<Integer> payMethList;


    /**
     * screenView and dialog are created together on the first filter tap and reused afterwards, so
     * selections made in the panel persist between openings.
     */
    private UserTakeGoodsScreenView screenView;
    private UserTakeGoodsDialog dialog;

    private AppCompatActivity activity;
    private TimePickerCustomDialog timePickerDialog;

    public UserTakeGoodsDetailesTakeGoodsView(Context context) {
        this(context, null);
    }

    public UserTakeGoodsDetailesTakeGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * These values are stored but not forwarded to the list view; they reach it only when loadData
     * runs.
     */
    public UserTakeGoodsDetailesTakeGoodsView(Context context, int uuid, String storeId, boolean isKx, int isPay) {
        this(context, null);
        this.storeId = storeId;
        this.isKx = isKx;
        this.isPay = isPay;
        this.uuid = uuid;
    }

    public UserTakeGoodsDetailesTakeGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_user_take_goods_detailes_take_goods, this, true);
        ButterKnife.bind(this);
        // The context must be an AppCompatActivity or this cast throws ClassCastException;
        // showTimePicker needs it for its support fragment manager.
        activity = (AppCompatActivity) context;
        init();
    }

    private void init() {
    }

    /**
     * Same effect as refreshList: the list reloads with whatever parameters it already holds.
     */
    public void resetList() {
        takeGoodsListView.refresh();
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void refreshList() {
        takeGoodsListView.refresh();
    }

    /**
     * Pushes the four constructor values to the list before the first refresh, so it must run
     * after construction for them to apply.
     */
    public void loadData() {
        takeGoodsListView.setStoreId(storeId);
        takeGoodsListView.setIsKx(isKx);
        takeGoodsListView.setIsPay(isPay);
        takeGoodsListView.setUuid(uuid);
        takeGoodsListView.refresh();
    }

    @OnClick({R.id.tv_screen, R.id.tv_start_time, R.id.tv_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_screen:
                // Rebuilds both if either is missing; the two are wired to each other through the
                // listeners below.
                if (dialog == null || screenView == null) {
                    screenView = new UserTakeGoodsScreenView(getContext());
                    dialog = UserTakeGoodsDialog.create(getContext());
                    dialog.addContent(screenView).setOnRightClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads new lists from the panel's current selection each time the
                            // right button is pressed.
                            ArrayList<Integer> screenViewChangePriceList = screenView.getChangePriceList();
                            ArrayList<Integer> screenViewPayMethList = screenView.getPayMethList();
                            takeGoodsListView.setChangePriceList(screenViewChangePriceList);
                            takeGoodsListView.setPayMethList(screenViewPayMethList);
                            takeGoodsListView.refresh();
                            // Both lists empty means no filter: the label goes back to gray text
                            // and the gray icon. Any selection switches it to the common_12 colour
                            // and the red icon.
                            if (!ListUtil.isListNotEmpty(screenViewChangePriceList) && !ListUtil.isListNotEmpty(screenViewPayMethList)) {
                                tvScreen.setTextColor(getResources().getColor(R.color.color_333333));
                                Drawable dw = ContextCompat.getDrawable(getContext(), R.mipmap.icon_shaixuan_gray);
                                if (dw != null) {
                                    tvScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
                                }
                            } else {
                                tvScreen.setTextColor(getResources().getColor(R.color.common_12));
                                Drawable dw = ContextCompat.getDrawable(getContext(), R.mipmap.icon_shaixuan_red);
                                if (dw != null) {
                                    tvScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
                                }
                            }
                        }
                    }).setOnLeftClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only deselects the panel's labels; the list keeps its previous
                            // filter until the right button applies the empty selection.
                            screenView.clearSelection();
                        }
                    });
                }
                if(dialog != null){
                    dialog.show();
                }
                break;
            case R.id.tv_start_time:
                showTimePicker(1);
                break;
            case R.id.tv_end_time:
                showTimePicker(2);
                break;
            default:
                break;
        }
    }

    /**
     * type 1 edits the start date and any other value edits the end date; a new picker is created
     * on every call.
     */
    private void showTimePicker(final int type) {
        timePickerDialog = new TimePickerCustomDialog(0, System.currentTimeMillis());
        timePickerDialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
            @Override
            public void onTimeSelectFinish(boolean isCurrentDay, long millseconds) {
                if (type == 1) {
                    tvStartTime.setText(DateTimeUtils.formatStartTime(millseconds, DateTimeUtils.DATE_FORMAT));
                    startTime = DateTimeUtils.formatStartTime(millseconds, "yyyy-MM-dd HH:mm:ss");
                    // A negative day count means the new start lies after the current end, so end
                    // is rebuilt from the same picked instant.
                    if (DateTimeUtils.daysBetween(startTime, endTime, "yyyy-MM-dd HH:mm:ss") < 0) {
                        tvEndTime.setText(DateTimeUtils.formatEndTime(millseconds, DateTimeUtils.DATE_FORMAT));
                        endTime = DateTimeUtils.formatEndTime(millseconds, "yyyy-MM-dd HH:mm:ss");
                        ToastUtil.showTextToast(getContext(), "开始日期不能晚于结束日期，已自动修正");
                    } else if (DateTimeUtils.daysBetween(startTime, endTime, "yyyy-MM-dd HH:mm:ss") > 30) {
                        // 30*24*60*60 = 2,592,000 fits in an int; multiplying by 1000L promotes to
                        // long, giving 2,592,000,000 ms, which would exceed the int maximum of
                        // 2,147,483,647.
                        long currentTimeMillis = millseconds + 30 * 24 * 60 * 60 * 1000L;
                        tvEndTime.setText(DateTimeUtils.formatEndTime(currentTimeMillis, DateTimeUtils.DATE_FORMAT));
                        endTime = DateTimeUtils.formatEndTime(currentTimeMillis, "yyyy-MM-dd HH:mm:ss");
                        ToastUtil.showTextToast(getContext(), "最多搜索30天数据，已自动修正");
                    }
                } else {
                    tvEndTime.setText(DateTimeUtils.formatEndTime(millseconds, DateTimeUtils.DATE_FORMAT));
                    endTime = DateTimeUtils.formatEndTime(millseconds, "yyyy-MM-dd HH:mm:ss");
                    // Mirror of the start case: an end before the current start pulls start onto
                    // the picked end's instant.
                    if (DateTimeUtils.daysBetween(startTime, endTime, "yyyy-MM-dd HH:mm:ss") < 0) {
                        tvStartTime.setText(DateTimeUtils.formatStartTime(millseconds, DateTimeUtils.DATE_FORMAT));
                        startTime = DateTimeUtils.formatStartTime(millseconds, "yyyy-MM-dd HH:mm:ss");
                        ToastUtil.showTextToast(getContext(), "开始日期不能晚于结束日期，已自动修正");
                    } else if(DateTimeUtils.daysBetween(startTime, endTime, "yyyy-MM-dd HH:mm:ss") > 30){
                        // Example: picking end day D when start is earlier than D minus 30 days
                        // resets start to exactly 30 days before the picked instant.
                        long currentTimeMillis = millseconds - 30 * 24 * 60 * 60 * 1000L;
                        tvStartTime.setText(DateTimeUtils.formatStartTime(currentTimeMillis, DateTimeUtils.DATE_FORMAT));
                        startTime = DateTimeUtils.formatStartTime(currentTimeMillis, "yyyy-MM-dd HH:mm:ss");
                        ToastUtil.showTextToast(getContext(), "最多搜索30天数据，已自动修正");
                    }
                }
                // Runs after every pick, corrected or not, so the list always reloads with both
                // current bounds.
                takeGoodsListView.setStartTime(startTime);
                takeGoodsListView.setEndTime(endTime);
                takeGoodsListView.refresh();
            }
        });
        // Shown through the host activity's support fragment manager under a fixed tag; nothing is
        // shown when activity is null.
        if (timePickerDialog != null && !timePickerDialog.isAdded()) {
            if (activity != null) {
                timePickerDialog.show(activity.getSupportFragmentManager(), "zjf_seller");
            }
        }
    }

    public void setChangePriceList(ArrayList<Integer> changePriceList) {
        this.changePriceList = changePriceList;
        takeGoodsListView.setChangePriceList(changePriceList);
    }


    public void setCode(String code) {
        this.code = code;
        takeGoodsListView.setCode(code);
    }

    /**
     * Updates the label via formatDate and the list's parameter, but does not refresh; call
     * refreshList afterwards.
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
        tvEndTime.setText(DateTimeUtils.formatDate(endTime));
        takeGoodsListView.setEndTime(endTime);
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
        takeGoodsListView.setGoodsCode(goodsCode);
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
        takeGoodsListView.setGoodsName(goodsName);
    }

    public void setIsKx(boolean isKx) {
        this.isKx = isKx;
        takeGoodsListView.setIsKx(isKx);
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
        takeGoodsListView.setIsPay(isPay);
    }

    public void setPayMethList(ArrayList<Integer> payMethList) {
        this.payMethList = payMethList;
        takeGoodsListView.setPayMethList(payMethList);
    }

    /**
     * GONE also removes the label's space from the layout, unlike INVISIBLE.
     */
    public void setScreenIsVisible(boolean visible) {
        this.tvScreen.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
        takeGoodsListView.setSpuCode(spuCode);
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
        tvStartTime.setText(DateTimeUtils.formatDate(startTime));
        takeGoodsListView.setStartTime(startTime);
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
        takeGoodsListView.setStoreId(storeId);
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
        takeGoodsListView.setUuid(uuid);
    }
}
