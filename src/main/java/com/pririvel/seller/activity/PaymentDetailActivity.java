/*
 * Shows bill details for one contract and period in a PaymentBillDetailView. A time filter and a
 * type filter push new query parameters into that view, and each one refreshes it. The list of
 * transaction types is fetched once in onCreate into orderTypes. The filter popup reads and
 * toggles that shared list, so selections are kept on the model objects between openings. The
 * popup lists whatever orderTypes holds when it is opened, which is empty until the fetch returns.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.model.OrderTypesModel;
import com.pririvel.seller.service.BillMiners;
import com.pririvel.seller.view.paymentdaysmanagement.PaymentBillDetailView;
import com.pririvel.seller.view.timepickerview.MyTimePickerDialog;
import com.pririvel.seller.view.timepickerview.OnTimeSelectFinishListener;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

import java.util.ArrayList;

public class PaymentDetailActivity extends TitleBarActivity implements View.OnClickListener {

    /**
     * ButterKnife fills these fields in bind(), so they must not be private.
     */
    @BindView(R.id.ll_filtrate_type)
    LinearLayout llFiltrateType;
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.ll_filtrate_time)
    LinearLayout llFiltrateTime;
    @BindView(R.id.payment_bill_detail)
    PaymentBillDetailView paymentBillDetail;
    RecyclerViewBaseAdapter<OrderTypesModel, SimpleViewHolder> typeAdapter;
    private MyTimePickerDialog timePickerDialog;

    /**
     * The extra keys here must match those read in parseIntent.
     */
    public static Intent createIntent(Context context, String contractNo, String period, String creditOrderState) {
        Intent intent = new Intent(context, PaymentDetailActivity.class);
        intent.putExtra("ContractNo", contractNo);
        intent.putExtra("Period", period);
        intent.putExtra("creditOrderState", creditOrderState);
        return intent;
    }

    /**
     * The dialog and its listener are created once and reused on later taps.
     */
    private void showTimePickerDialog() {
        if (timePickerDialog == null) {
            timePickerDialog = new MyTimePickerDialog();
            timePickerDialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
                @Override
                public void onTimeSelectFinish(boolean isMonth, long timeInMillis) {
                    // A month pick sets bounds from the first to the last moment of that month. A
                    // day pick sets that day's start and end. Both use "yyyy-MM-dd HH:mm:ss", and
                    // the title shows the picked month or day.
                    if (isMonth) {
                        tvTimeTitle.setText(DateTimeUtils.formatMillis(timeInMillis, DateTimeUtils.yearMonthFormat));
                        paymentBillDetail.setStartTime(DateTimeUtils.formatStartOfMonth(timeInMillis, "yyyy-MM-dd HH:mm:ss"));
                        paymentBillDetail.setEndTime(DateTimeUtils.formatEndOfMonth(timeInMillis, "yyyy-MM-dd HH:mm:ss"));
                    } else {
                        tvTimeTitle.setText(DateTimeUtils.formatMillis(timeInMillis, DateTimeUtils.dateFormat));
                        paymentBillDetail.setStartTime(DateTimeUtils.formatStartOfDay(timeInMillis, "yyyy-MM-dd HH:mm:ss"));
                        paymentBillDetail.setEndTime(DateTimeUtils.formatEndOfDay(timeInMillis, "yyyy-MM-dd HH:mm:ss"));
                    }
                    paymentBillDetail.refresh();
                }
            });
        }
        // Guards against a second show() while the dialog is still added, for example after a
        // double tap.
        if (timePickerDialog != null && !timePickerDialog.isAdded()) {
            timePickerDialog.show(getSupportFragmentManager(), "zjf_seller");
        }
    }

    @Override
    protected void parseIntent(Intent intent) {
        contractNo = intent.getStringExtra("ContractNo");
        period = intent.getStringExtra("Period");
        creditOrderState = intent.getStringExtra("creditOrderState");
    }

    private String contractNo;
    private String period;
    private String creditOrderState;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Each call builds a new popup and adapter over the same orderTypes list, so checks made
     * earlier still show.
     */
    public void showTypeFilterPopup(String filtrateTitle) {
        final View popupView = View.inflate(this, R.layout.filtrate_type_pop, null);
        TextView tvName = popupView.findViewById(R.id.tv_name_pop);
        Button reset = popupView.findViewById(R.id.reset_pop);
        Button confirm = popupView.findViewById(R.id.confirm_pop);
        ZRecyclerView recyclerView = popupView.findViewById(R.id.recycler_view_pop);
        tvName.setText(filtrateTitle);

        // A focusable popup the width of the screen, dropped 5 pixels below the time filter row.
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(findViewById(R.id.ll_filtrate_time), 0, 5);

        typeAdapter = new RecyclerViewBaseAdapter<OrderTypesModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.pop_filtrate_type_list, null));
            }

            @Override
            protected void bindData(final SimpleViewHolder holder, final OrderTypesModel model, int position) {
                TextView typeName = holder.itemView.findViewById(R.id.pop_type_name);
                typeName.setText(model.getTransTypeName());
                if (model.isCheck()) {
                    typeName.setBackgroundResource(R.drawable.shape_mask);
                } else {
                    typeName.setBackgroundResource(R.drawable.screen_style);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggling flips the check on the shared model and redraws the whole grid,
                        // switching that cell between shape_mask and screen_style.
                        model.setCheck(!model.isCheck());
                        notifyDataSetChanged();
                    }
                });
            }
        };

        typeAdapter.setDataAndNotify(orderTypes);
        recyclerView.setAdapter(typeAdapter);
        // The types are laid out three per row.
        RecyclerViewUtil.setupVerticalGrid(recyclerView, 3);

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重置
                for (int i = 0; i < orderTypes.size(); i++) {
                    orderTypes.get(i).setCheck(false);
                }
                typeAdapter.notifyDataSetChanged();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the codes of the checked types in list order with commas. For example,
                // checked codes A and C give "A", then "A,C". With nothing checked, an empty
                // string is sent.
                String transType = "";
                for (int i = 0; i < orderTypes.size(); i++) {
                    if (orderTypes.get(i).isCheck()) {
                        transType += StringUtil.isNotEmpty(transType) ? "," + orderTypes.get(i).getTransType() : orderTypes.get(i).getTransType();
                    }
                }
                // The popup is dismissed before the refresh, so the list reloads under the closed
                // popup.
                paymentBillDetail.setTransType(transType);
                popupWindow.dismiss();
                paymentBillDetail.refresh();
            }
        });
    }


    /**
     * Starts as an empty list, so the popup and the loops work before the fetch returns. The fetch
     * replaces this list, and any checks made on the old one are lost.
     */
    ArrayList<OrderTypesModel> orderTypes = new ArrayList<>();

    @Override
    protected void saveExtraState(Bundle outState) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_filtrate_type:
                showTypeFilterPopup("快捷筛选");
                break;
            case R.id.ll_filtrate_time:
                showTimePickerDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tobe_paid_pay_detail);
        // Must run after setContentView so the bound views exist.
        ButterKnife.bind(this);
        setTitle("账单明细");
        llFiltrateType.setOnClickListener(this);
        llFiltrateTime.setOnClickListener(this);
        // The title starts at the current year-month, but the first query uses the period extra
        // rather than a date range.
        tvTimeTitle.setText(DateTimeUtils.getCurrentDate(DateTimeUtils.yearMonthFormat));
        // 快捷筛选的类型数据请求
        ZData.getFactory(BillMiners.class).fetchOrderTransTypes(2, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final BillMiners.OrderTypesEntity entity = ((BillMiners.OrderTypesEntity) dataMiner.getData());
                orderTypes = entity.getResponseData();
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // On error, orderTypes keeps its current list, so the popup stays empty if the
                // fetch never succeeded.
                return false;
            }
        }).execute();

        // Sets every query parameter before the first refresh, so the first load uses the values
        // from the Intent.
        paymentBillDetail.setCreditOrderState(creditOrderState);
        paymentBillDetail.setContractNo(contractNo);
        paymentBillDetail.setTimePeriod(period);
        paymentBillDetail.refresh();
    }
}
