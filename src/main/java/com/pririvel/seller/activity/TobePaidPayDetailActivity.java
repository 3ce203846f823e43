/*
 * Shows the bill detail list for one contract and period in a PaymentBillDetailView and lets the
 * user narrow it by transaction type and by month or day. createIntent packs the contract number
 * and period into extras, parseIntent copies them into fields, and onCreate hands them to the view
 * before its first refresh. Transaction types arrive from an asynchronous fetch into orderTypes.
 * The popup shows them as a checkable grid whose check flags live on the models themselves, and
 * confirming joins the checked codes into the view's type filter. The time picker sets the view's
 * start and end times, and each filter change ends in a refresh.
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

import androidx.recyclerview.widget.RecyclerView;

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
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

import java.util.ArrayList;

/**
 * desc   : 账单明细-待付账期
 */

public class TobePaidPayDetailActivity extends TitleBarActivity implements View.OnClickListener {

    @BindView(R.id.ll_filtrate_type)
    LinearLayout llFiltrateType;
    /**
     * Shows the chosen month or day; it starts at the current month.
     */
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    /**
     * Tapping this row opens the time picker; it is also the anchor that the type popup drops down
     * from.
     */
    @BindView(R.id.ll_filtrate_time)
    LinearLayout llFiltrateTime;
    @BindView(R.id.payment_bill_detail)
    PaymentBillDetailView paymentBillDetail;

    /**
     * Contract number from the "ContractNo" extra; only parseIntent assigns it, and onCreate
     * passes it to the view.
     */
    private String contractNo;
    /**
     * Period from the "Period" extra, passed to the view as its time period.
     */
    private String period;
    /**
     * Created on first use by showTimePicker and reused afterwards, so the same listener handles
     * every later pick.
     */
    private MyTimePickerDialog timePickerDialog;

    /**
     * Stays null until the type fetch succeeds. The same model objects carry the check flags, so
     * selections survive closing and reopening the popup.
     */
    private ArrayList<OrderTypesModel> orderTypes;
    /**
     * Replaced by a new adapter each time the popup opens; the reset and confirm handlers of that
     * popup use it.
     */
    RecyclerViewBaseAdapter<OrderTypesModel, SimpleViewHolder> orderTypeAdapter;

    /**
     * parseIntent reads both extras back under the same keys, so the keys here and there must stay
     * in step.
     */
    public static Intent createIntent(Context context, BillPageModel.DataBean dataBean){
        Intent intent = new Intent(context, TobePaidPayDetailActivity.class);

        intent.putExtra("ContractNo", dataBean.getContractNo());
        intent.putExtra("Period", dataBean.getPeriod());

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tobe_paid_pay_detail);

        ButterKnife.bind(this);

        setTitle("账单明细");

        // Both rows share this activity's onClick, which tells them apart by view id.
        llFiltrateType.setOnClickListener(this);
        llFiltrateTime.setOnClickListener(this);

        // Only the title is set here; no start or end time is passed to the view until a date is
        // picked.
        tvTimeTitle.setText(DateTimeUtils.getCurrentDate(DateTimeUtils.yearMonthFormat));

        // 获取查询类型
        ZData.getFactory(BillMiners.class)
                .fetchOrderTransTypes(2, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // The result is cast to the type entity and its response data to a list of
                        // order types. The list is only stored here, and it is used only when the
                        // popup opens.
                        BaseDataEntity entity = (BillMiners.OrderTypesEntity) dataMiner.getData();
                        orderTypes = (ArrayList<OrderTypesModel>) entity.getResponseData();
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                })
                .execute();

        // The view is configured first and refreshed last, so the first load already uses the
        // contract number and period. onCreate reads those fields, so parseIntent must have run
        // before this point.
        paymentBillDetail.setCreditOrderState("3");
        paymentBillDetail.setContractNo(contractNo);
        paymentBillDetail.setTimePeriod(period);
        paymentBillDetail.refresh();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void parseIntent(Intent intent) {
        contractNo = intent.getStringExtra("ContractNo");
        period = intent.getStringExtra("Period");
    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    /**
     * Each call builds a new popup, grid and adapter over the shared orderTypes list. The popup is
     * full width and focusable, and confirm is the only handler here that dismisses it.
     */
    public void showFiltratePopup(String title) {
        View popupWindowView = View.inflate(this, R.layout.filtrate_type_pop, null);

        TextView tvNamePop = popupWindowView.findViewById(R.id.tv_name_pop);
        Button resetPop = popupWindowView.findViewById(R.id.reset_pop);
        Button confirmPop = popupWindowView.findViewById(R.id.confirm_pop);
        RecyclerView recyclerViewPop = (ZRecyclerView) popupWindowView.findViewById(R.id.recycler_view_pop);

        tvNamePop.setText(title);
        //创建弹窗
        final PopupWindow popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置背景颜色
        popupWindow.setBackgroundDrawable(new ColorDrawable(
                Color.WHITE));
        //点击外部可屏蔽
        popupWindow.setOutsideTouchable(false);
        //具有获取焦点能力
        popupWindow.setFocusable(true);
        // Drops the popup below the time filter row, 5 pixels lower than that row's bottom edge.
        popupWindow.showAsDropDown(findViewById(R.id.ll_filtrate_time), 0, 5);

        orderTypeAdapter = new RecyclerViewBaseAdapter<OrderTypesModel, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int viewType) {
                        // Each grid cell inflates the single-item layout without a parent.
                        return new SimpleViewHolder(View.inflate(viewGroup.getContext(), R.layout.pop_filtrate_type_list, null));
                    }

                    @Override
                    protected void bindData(SimpleViewHolder holder, OrderTypesModel model, int position) {
                        TextView tvTypeName = holder.itemView.findViewById(R.id.pop_type_name);
                        tvTypeName.setText(model.getTransTypeName());

                        // The background follows the model's check flag, so redrawing is enough to
                        // show a toggle.
                        if (model.isCheck()) {
                            tvTypeName.setBackgroundResource(R.drawable.shape_mask);
                        } else {
                            tvTypeName.setBackgroundResource(R.drawable.screen_style);
                        }

                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Flipping the flag on the model and redrawing the whole list
                                // keeps the shown state and the data the same; there is no
                                // separate selection set.
                                model.setCheck(!model.isCheck());
                                notifyDataSetChanged();
                            }
                        });
                    }
                };
        // What the adapter receives here depends on whether the type fetch has completed yet.
        orderTypeAdapter.setDataAndNotify(orderTypes);
        recyclerViewPop.setAdapter(orderTypeAdapter);
        // Lays the items out three per row.
        RecyclerViewUtil.setupVerticalGrid(recyclerViewPop, 3);

        resetPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check in the loop condition makes reset do nothing before the type list
                // has loaded; the popup stays open afterwards.
                for (int j = 0; orderTypes != null && j < orderTypes.size(); j++) {
                    orderTypes.get(j).setCheck(false);
                }
                orderTypeAdapter.notifyDataSetChanged();
            }
        });

        confirmPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the checked codes with commas and no trailing separator. With codes 10, 20
                // and 30 and the second and third checked, the first hit gives "20" and the second
                // gives "20,30". With nothing checked the filter becomes the empty string.
                String transType = "";
                for (int k = 0; orderTypes != null && k < orderTypes.size(); k++) {
                    if (orderTypes.get(k).isCheck()) {
                        transType += StringUtil.isNotEmpty(transType)?","+orderTypes.get(k).getTransType():orderTypes.get(k).getTransType();
                    }
                }
                // The filter is set before the refresh so the reload uses it; dismissing in
                // between only closes the popup.
                paymentBillDetail.setTransType(transType);
                popupWindow.dismiss();
                paymentBillDetail.refresh();
            }
        });
    }

    /**
     * The isAdded check keeps a second tap from showing the dialog fragment again while it is
     * already attached.
     */
    private void showTimePicker() {
        if (timePickerDialog == null){
            timePickerDialog = new MyTimePickerDialog();
            timePickerDialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
                @Override
                public void onTimeSelectFinish(boolean month, long time) {
                    // A month pick spans from the first to the last moment of that month and
                    // titles it by year and month. A day pick spans that single day and titles it
                    // by date. Both bounds use the same date-time pattern.
                    if (month) {
                        tvTimeTitle.setText(DateTimeUtils.formatMillis(time, DateTimeUtils.yearMonthFormat));
                        paymentBillDetail.setStartTime(DateTimeUtils.formatStartOfMonth(time, "yyyy-MM-dd HH:mm:ss"));
                        paymentBillDetail.setEndTime(DateTimeUtils.formatEndOfMonth(time, "yyyy-MM-dd HH:mm:ss"));
                    } else {
                        tvTimeTitle.setText(DateTimeUtils.formatMillis(time, DateTimeUtils.dateFormat));
                        paymentBillDetail.setStartTime(DateTimeUtils.formatStartOfDay(time, "yyyy-MM-dd HH:mm:ss"));
                        paymentBillDetail.setEndTime(DateTimeUtils.formatEndOfDay(time, "yyyy-MM-dd HH:mm:ss"));
                    }
                    // The refresh runs only after both bounds are set, so the reload never sees a
                    // half-updated range.
                    paymentBillDetail.refresh();
                }
            });
        }
        if (timePickerDialog != null && !timePickerDialog.isAdded()) {
            timePickerDialog.show(getSupportFragmentManager(), "zjf_seller");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two filter rows are registered with this listener; any other id falls through
        // to default.
        switch (v.getId()){
            // 筛选时间
            case R.id.ll_filtrate_time:
                showTimePicker();
                break;

            // 筛选类型
            case R.id.ll_filtrate_type:
                showFiltratePopup("快捷筛选");
                break;

                default:
                    break;
        }
    }
}
