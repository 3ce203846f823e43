/*
 * Shows a date-range bar with start, end and filter controls above a purchase list, and keeps that
 * list's query parameters matched to what the user picks. Callers pass store, id, flags and dates
 * through setters, which store each value and forward it to the list. The five-argument
 * constructor only stores its values until loadList forwards them. The list reloads only on
 * refresh, which no setter calls; loadList, refreshList, resetList, a date pick and a filter
 * confirm all do. A date pick keeps the range ordered and at most 30 days long before pushing both
 * bounds to the list.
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

/**
 * Container inflated from view_user_take_goods_detailes_purchase; its context must be an
 * AppCompatActivity because the constructor casts it and the date picker needs its support
 * fragment manager.
 */
public class UserTakeGoodsDetailesPurchaseView extends LinearLayout {

    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.purchase_list_view)
    UserTakeGoodsDetailesPurchaseListView purchaseListView;
    
    /**
     * Cast from the constructor's context; used only to host the date picker dialog.
     */
    private AppCompatActivity activity;
    // 筛选dialog
    private UserTakeGoodsDialog screenDialog;
    // 筛选View
    private UserTakeGoodsScreenView screenView;
    /**
     * Replaced with a new dialog on every start or end tap, so each tap shows a picker reset to
     * the current time.
     */
    private TimePickerCustomDialog pickerDialog;

    private void init() {
    }

    public UserTakeGoodsDetailesPurchaseView(Context context) {
        this(context, null);
    }

    public UserTakeGoodsDetailesPurchaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Kept as "yyyy-MM-dd HH:mm:ss" strings: a start holds the start of a day and an end holds the
     * end of a day.
     */
    private String startTime;

    private String endTime;

    private String goodsName;

    private String goodsCode;

    /**
     * The filter dialog's confirm handler never writes these two fields, so they hold only what
     * the matching setters last stored.
     */
    private ArrayList<Integer> changePriceList;

    private ArrayList<Integer> payMethList;

    private int uuid;

    private String storeId;

    private boolean isKx;

    private int isPay;

    /**
     * Calls the inflating constructor first, so these four values are stored only after the list
     * view exists and are not forwarded to it; loadList must run to pass them on.
     */
    public UserTakeGoodsDetailesPurchaseView(Context context, int uuid, String storeId, boolean isKx, int isPay) {
        this(context, null);
        this.storeId = storeId;
        this.isKx = isKx;
        this.isPay = isPay;
        this.uuid = uuid;
    }

    /**
     * All constructors end here: the layout is inflated into this view, then ButterKnife fills the
     * bound fields, so the fields are null before this point.
     */
    public UserTakeGoodsDetailesPurchaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(getContext()).inflate(R.layout.view_user_take_goods_detailes_purchase, this, true);
        ButterKnife.bind(this);
        this.activity = (AppCompatActivity) context;
        init();
    }

    /**
     * Type 1 edits the start bound and any other value edits the end bound; the other bound is
     * moved when needed so the range is ordered and spans no more than 30 days.
     */
    private void showTimePickerDialog(final int type) {
        pickerDialog = new TimePickerCustomDialog(0, System.currentTimeMillis());
        pickerDialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
            @Override
            public void onTimeSelectFinish(boolean isCancel, long millseconds) {
                if (type == 1) {
                    // The label shows the date in DATE_FORMAT, while the field keeps the full
                    // timestamp format that daysBetween and the list view use.
                    tvStartTime.setText(DateTimeUtils.formatStartOfDay(millseconds, DateTimeUtils.DATE_FORMAT));
                    startTime = DateTimeUtils.formatStartOfDay(millseconds, "yyyy-MM-dd HH:mm:ss");

                    // A negative day count means the new start is after the current end, so the
                    // end snaps to the end of the chosen day.
                    if (DateTimeUtils.daysBetween(startTime, endTime, "yyyy-MM-dd HH:mm:ss") < 0) {
                        tvEndTime.setText(DateTimeUtils.formatEndOfDay(millseconds, DateTimeUtils.DATE_FORMAT));
                        endTime = DateTimeUtils.formatEndOfDay(millseconds, "yyyy-MM-dd HH:mm:ss");
                        ToastUtil.showTextToast(getContext(), "开始日期不能晚于结束日期，已自动修正");
                    } else if (DateTimeUtils.daysBetween(startTime, endTime, "yyyy-MM-dd HH:mm:ss") > 30) {
                        // 30L keeps the product in long: 30*24*60*60*1000 is 2,592,000,000 ms,
                        // above the int maximum of 2,147,483,647.
                        tvEndTime.setText(DateTimeUtils.formatEndOfDay(millseconds + 30L * 24 * 60 * 60 * 1000, DateTimeUtils.DATE_FORMAT));
                        endTime = DateTimeUtils.formatEndOfDay(millseconds + 30L * 24 * 60 * 60 * 1000, "yyyy-MM-dd HH:mm:ss");
                        ToastUtil.showTextToast(getContext(), "最多搜索30天数据，已自动修正");
                    }
                } else {
                    tvEndTime.setText(DateTimeUtils.formatEndOfDay(millseconds, DateTimeUtils.DATE_FORMAT));
                    endTime = DateTimeUtils.formatEndOfDay(millseconds, "yyyy-MM-dd HH:mm:ss");
                    // The same checks mirrored for the end: the start snaps to the same day, or to
                    // 30 days before the new end.
                    if (DateTimeUtils.daysBetween(startTime, endTime, "yyyy-MM-dd HH:mm:ss") < 0) {
                        tvStartTime.setText(DateTimeUtils.formatStartOfDay(millseconds, DateTimeUtils.DATE_FORMAT));
                        startTime = DateTimeUtils.formatStartOfDay(millseconds, "yyyy-MM-dd HH:mm:ss");
                        ToastUtil.showTextToast(getContext(), "开始日期不能晚于结束日期，已自动修正");
                    } else if (DateTimeUtils.daysBetween(startTime, endTime, "yyyy-MM-dd HH:mm:ss") > 30) {
                        tvStartTime.setText(DateTimeUtils.formatStartOfDay(millseconds - 30L * 24 * 60 * 60 * 1000, DateTimeUtils.DATE_FORMAT));
                        startTime = DateTimeUtils.formatStartOfDay(millseconds - 30L * 24 * 60 * 60 * 1000, "yyyy-MM-dd HH:mm:ss");
                        ToastUtil.showTextToast(getContext(), "最多搜索30天数据，已自动修正");
                    }
                }

                // Both bounds are pushed after every pick, because the correction above may have
                // changed the bound the user did not edit.
                purchaseListView.setStartTime(startTime);
                purchaseListView.setEndTime(endTime);
                purchaseListView.refresh();

            }
        });
        // isAdded stops a second show on a dialog that is already attached; "zjf_seller" is the
        // fragment tag.
        if (pickerDialog != null && !pickerDialog.isAdded() && activity != null) {
            pickerDialog.show(activity.getSupportFragmentManager(), "zjf_seller");
        }
    }

    public void resetList(){
        purchaseListView.refresh();
    }

    public String getEndTime(){
        return endTime;
    }

    public String getStartTime(){
        return startTime;
    }

    public void refreshList(){
        purchaseListView.refresh();
    }

    /**
     * Re-sends the four values the five-argument constructor stored, then reloads, so it is the
     * first load for views built that way.
     */
    public void loadList(){
        purchaseListView.setStoreId(storeId);
        purchaseListView.setIsKx(isKx);
        purchaseListView.setIsPay(isPay);
        purchaseListView.setUuid(uuid);
        purchaseListView.refresh();
    }

    /**
     * One handler serves all three labels; the generated binding calls it through debouncing click
     * listeners.
     */
    @OnClick({R.id.tv_screen, R.id.tv_start_time, R.id.tv_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_screen: // 筛选
                // The filter view and dialog are built on the first tap and reused, so selections
                // stay in place between openings.
                if (screenDialog == null || screenView == null) {
                    screenView = new UserTakeGoodsScreenView(getContext());
                    // Only the pay-method choices matter here, yet both lists are still read and
                    // forwarded on confirm.
                    screenView.hideChangePriceLayout();

                    screenDialog = UserTakeGoodsDialog.create(getContext());
                    screenDialog.addContent(screenView)
                            .setOnRightClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // These locals shadow the fields of the same names, so
                                    // confirming leaves this view's own fields unchanged.
                                    ArrayList<Integer> changePriceList = screenView.getChangePriceList();
                                    ArrayList<Integer> payMethList = screenView.getPayMethList();
                                    purchaseListView.setChangePriceList(changePriceList);
                                    purchaseListView.setPayMethList(payMethList);
                                    purchaseListView.refresh();
                                    // Any non-empty list counts as an active filter and turns the
                                    // label to the common_12 colour with the red icon; otherwise
                                    // it returns to grey.
                                    if (ListUtil.isListNotEmpty(changePriceList) || ListUtil.isListNotEmpty(payMethList) ) {
                                        tvScreen.setTextColor(getResources().getColor(R.color.common_12));
                                        // setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) 四个参数
                                        Drawable conditionsDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_shaixuan_red);
                                        if (conditionsDrawable != null) {
                                            tvScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, conditionsDrawable, null);
                                        }
                                    } else {
                                        tvScreen.setTextColor(getResources().getColor(R.color.color_333333));
                                        // setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) 四个参数
                                        Drawable conditionsDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_shaixuan_gray);
                                        if (conditionsDrawable != null) {
                                            tvScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, conditionsDrawable, null);
                                        }
                                    }
                                }
                            })
                            .setOnLeftClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Clears the choices in the filter view only; the list keeps
                                    // its last applied filter until the right button confirms
                                    // again.
                                    screenView.clearSelection();
                                }
                            });
                }
                if (screenDialog != null) {
                    screenDialog.show();
                }
                break;
            case R.id.tv_start_time:
                showTimePickerDialog(1);
                break;
            case R.id.tv_end_time:
                showTimePickerDialog(2);
                break;
        }
    }

    /**
     * Like the other setters below, it stores the value and forwards it without reloading, so the
     * caller must call refreshList or loadList afterwards.
     */
    public void setChangePriceList(ArrayList<Integer> changePriceList){
        this.changePriceList = changePriceList;
        purchaseListView.setChangePriceList(changePriceList);
    }

    /**
     * The field and list keep the full timestamp, while the label shows only the date part from
     * toDateOnly.
     */
    public void setEndTime(String endTime){
        this.endTime = endTime;
        tvEndTime.setText(DateTimeUtils.toDateOnly(endTime));
        purchaseListView.setEndTime(endTime);
    }

    public void setGoodsCode(String goodsCode){
        this.goodsCode = goodsCode;
        purchaseListView.setGoodsCode(goodsCode);
    }

    public void setGoodsName(String goodsName){
        this.goodsName = goodsName;
        purchaseListView.setGoodsName(goodsName);
    }

    public void setIsKx(boolean isKx){
        this.isKx = isKx;
        purchaseListView.setIsKx(isKx);
    }
    public void setIsPay(int isPay){
        this.isPay = isPay;
        purchaseListView.setIsPay(isPay);
    }

    public void setPayMethList(ArrayList<Integer> payMethList){
        this.payMethList = payMethList;
        purchaseListView.setPayMethList(payMethList);
    }
    /**
     * GONE removes the filter label from the layout instead of leaving empty space.
     */
    public  void setScreenIsVisible(boolean show) {
        tvScreen.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setStartTime(String startTime){
        this.startTime = startTime;
        tvStartTime.setText(DateTimeUtils.toDateOnly(startTime));
        purchaseListView.setStartTime(startTime);
    }

    public void setStoreId(String storeId){
        this.storeId = storeId;
        purchaseListView.setStoreId(storeId);
    }

    public void setUuid(int uuid){
        this.uuid = uuid;
        purchaseListView.setUuid(uuid);
    }


}
