/*
 * Shows the line items of one past bill, identified by the contract number and period carried in
 * the launching intent; createIntent builds that intent from a bill row. On creation it loads the
 * PaymentBillDetailView with those values. It also starts an asynchronous fetch that fills
 * orderTypes with transaction types. A time picker narrows the list by start and end time. A popup
 * grid lets the user toggle transaction types and confirm them as a comma-separated string. Each
 * filter ends with refresh on the detail view, and that call is what reloads the data.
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
import com.pririvel.seller.model.BillPageModel;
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

public class HistoryBillDetailActivity extends TitleBarActivity implements View.OnClickListener {
    @BindView(R.id.ll_filtrate_type)
    LinearLayout llFiltrateType;
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.ll_filtrate_time)
    LinearLayout llFiltrateTime;
    @BindView(R.id.payment_bill_detail)
    PaymentBillDetailView paymentBillDetail;
    /**
     * Filled from intent extras in parseIntent; the keys there must match the ones createIntent
     * writes.
     */
    private String period, storeId, contractNo;
    /**
     * Starts empty and is swapped for a new list when the type fetch succeeds. The check flags on
     * its models carry selections from one opening of the popup to the next.
     */
    private ArrayList<OrderTypesModel> orderTypes = new ArrayList<OrderTypesModel>();
    /**
     * Replaced each time the popup opens; the reset button uses whichever adapter is current.
     */
    private RecyclerViewBaseAdapter<OrderTypesModel, SimpleViewHolder> adapter;
    private MyTimePickerDialog timePickerDialog;

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void parseIntent(Intent intent) {
        storeId = intent.getStringExtra("StoreId");
        contractNo = intent.getStringExtra("ContractNo");
        period = intent.getStringExtra("Period");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_bill_detail);
        ButterKnife.bind(this);
        setTitle("账单明细");
        llFiltrateType.setOnClickListener(this);
        llFiltrateTime.setOnClickListener(this);
        // The header shows the current year and month, but the detail view gets no time range
        // here, only contract, period and state.
        tvTimeTitle.setText(DateTimeUtils.getCurrentDate(DateTimeUtils.yearMonthFormat));
        //获取交易类型列表
        ZData.getFactory(BillMiners.class).fetchOrderTransTypes(2, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                BillMiners.OrderTypesEntity e = (BillMiners.OrderTypesEntity) dataMiner.getData();
                // Runs only when the asynchronous fetch succeeds, so a popup opened earlier shows
                // the initial empty list. The reference is replaced, so check flags set on the old
                // models are not carried over.
                orderTypes = e.getResponseData();
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // On failure nothing is stored, and orderTypes keeps its previous list.
                return false;
            }
        }).execute();
        // Relies on parseIntent having already set contractNo and period; the credit order state
        // is a fixed filter value, and no type or time filter is set before this first load.
        paymentBillDetail.setCreditOrderState("3");
        paymentBillDetail.setContractNo(contractNo);
        paymentBillDetail.setTimePeriod(period);
        paymentBillDetail.refresh();
    }

    //携带参数
    public static Intent createIntent(Context context, BillPageModel.DataBean dataBean) {
        // Packs the bill row's store id, contract number and period under the same keys that
        // parseIntent reads back.
        Intent intent = new Intent(context, HistoryBillDetailActivity.class);
        intent.putExtra("StoreId", dataBean.getStoreId());
        intent.putExtra("ContractNo", dataBean.getContractNo());
        intent.putExtra("Period", dataBean.getPeriod());
        return intent;
    }

    //点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_filtrate_type://类型筛选
                showFiltrateTypePopup("快捷筛选");
                break;
            case R.id.ll_filtrate_time://时间筛选
                showTimePicker();
                break;
        }
    }

    //时间选择器
    private void showTimePicker() {
        // Built on the first tap and reused afterwards, so the listener below is attached once.
        if (timePickerDialog == null) {
            timePickerDialog = new MyTimePickerDialog();
            timePickerDialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
                @Override
                public void onTimeSelectFinish(boolean yearMonth, long timeStamp) {
                    // A year-month pick selects the whole month, and a day pick selects that day
                    // only; both bounds are sent as "yyyy-MM-dd HH:mm:ss" strings.
                    if (yearMonth) {
                        tvTimeTitle.setText(DateTimeUtils.formatMillis(timeStamp, DateTimeUtils.yearMonthFormat));
                        paymentBillDetail.setStartTime(DateTimeUtils.formatStartOfMonth(timeStamp, "yyyy-MM-dd HH:mm:ss"));
                        paymentBillDetail.setEndTime(DateTimeUtils.formatEndOfMonth(timeStamp, "yyyy-MM-dd HH:mm:ss"));
                    } else {
                        tvTimeTitle.setText(DateTimeUtils.formatMillis(timeStamp, DateTimeUtils.dateFormat));
                        paymentBillDetail.setStartTime(DateTimeUtils.formatStartOfDay(timeStamp, "yyyy-MM-dd HH:mm:ss"));
                        paymentBillDetail.setEndTime(DateTimeUtils.formatEndOfDay(timeStamp, "yyyy-MM-dd HH:mm:ss"));
                    }
                    paymentBillDetail.refresh();
                }
            });
        }
        // isAdded keeps a second tap from showing the picker again while it is still attached.
        if (timePickerDialog != null && !timePickerDialog.isAdded()) {
            timePickerDialog.show(getSupportFragmentManager(), "zjf_seller");
        }
    }

    //popup弹框
    public void showFiltrateTypePopup(String name) {
        // Builds a new popup and a new adapter on every call; only orderTypes and its check flags
        // survive between openings.
        final PopupWindow popupWindow;
        View popView = View.inflate(this, R.layout.filtrate_type_pop, null);
        TextView tvNamePop = popView.findViewById(R.id.tv_name_pop);
        Button resetPop = popView.findViewById(R.id.reset_pop);
        Button confirmPop = popView.findViewById(R.id.confirm_pop);
        ZRecyclerView recycler = popView.findViewById(R.id.recycler_view_pop);
        tvNamePop.setText(name);
        // The final true makes the popup focusable from the start, so it receives key events.
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A popup needs a background drawable for the back key to dismiss it.
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // Drops down below the time filter row, 5 pixels lower, even though the type filter opens
        // it.
        popupWindow.showAsDropDown(findViewById(R.id.ll_filtrate_time), 0, 5);
        adapter = new RecyclerViewBaseAdapter<OrderTypesModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.pop_filtrate_type_list, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final OrderTypesModel data, int position) {
                TextView popTypeName = holder.itemView.findViewById(R.id.pop_type_name);
                popTypeName.setText(data.getTransTypeName());
                // Checked types get the mask background and unchecked ones the normal style, so
                // each cell always mirrors its model's flag.
                if (data.isCheck()) {
                    popTypeName.setBackgroundResource(R.drawable.shape_mask);
                } else {
                    popTypeName.setBackgroundResource(R.drawable.screen_style);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles the flag on the shared model itself and redraws the whole grid;
                        // nothing reaches the detail view until confirm is pressed.
                        data.setCheck(!data.isCheck());
                        notifyDataSetChanged();
                    }
                });
            }
        };
        adapter.setDataAndNotify(orderTypes);
        recycler.setAdapter(adapter);
        // Lays the types out in a vertical grid of three columns.
        RecyclerViewUtil.setupVerticalGrid(recycler, 3);
        //重置
        resetPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every flag; the detail view keeps its current type filter until confirm
                // is pressed.
                for (int i = 0; i < orderTypes.size(); i++) {
                    orderTypes.get(i).setCheck(false);
                }
                adapter.notifyDataSetChanged();
            }
        });
        //确定
        confirmPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String types = "";
                // Joins checked transType values in list order. With "1" and "4" checked, the
                // first match meets a blank string and adds "1", and the second adds ",4", giving
                // "1,4". With none checked, the filter becomes an empty string.
                for (int i = 0; i < orderTypes.size(); i++) {
                    if (orderTypes.get(i).isCheck()) {
                        types += StringUtil.isNotBlank(types) ? "," + orderTypes.get(i).getTransType() : orderTypes.get(i).getTransType();
                    }
                }
                paymentBillDetail.setTransType(types);
                // The popup closes before the reload starts.
                popupWindow.dismiss();
                paymentBillDetail.refresh();
            }
        });

    }


}
