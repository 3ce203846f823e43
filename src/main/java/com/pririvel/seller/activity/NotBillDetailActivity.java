/*
 * Shows the detailed bill items of one contract and period, filtered by a time range and by
 * selected transaction types. onCreate binds the views and starts loading the list of transaction
 * types. It also configures the embedded PaymentBillDetailView with the contract and period from
 * the intent before its first refresh. Tapping the time row opens a month or day picker, and
 * tapping the type row opens a popup grid. Both write their filter into the bill view and call
 * refresh, and check marks on the shared type list persist between popups.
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
import com.pririvel.seller.model.CreditPayPageListModel;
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

public class NotBillDetailActivity extends TitleBarActivity implements View.OnClickListener {
    @BindView(R.id.ll_filtrate_type)
    LinearLayout llFiltrateType;
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.ll_filtrate_time)
    LinearLayout llFiltrateTime;
    @BindView(R.id.payment_bill_detail)
    PaymentBillDetailView paymentBillDetail;
    /**
     * Filled by parseIntent from the extras written in createIntent; contractNo and period are
     * handed to the bill view in onCreate.
     */
    private String storeId;
    private String contractNo;
    private String period;
    /**
     * Created on first use and then reused, so its selection listener is attached once.
     */
    private MyTimePickerDialog timePickerDialog;
    /**
     * Assigned when the type fetch in onCreate succeeds and null until then, which is why the
     * popup loops check it for null.
     */
    private ArrayList<OrderTypesModel> orderTypes;
    private RecyclerViewBaseAdapter<OrderTypesModel, SimpleViewHolder> adapter;

    /**
     * Builds the launch intent for one credit pay row; the three extra keys must match those read
     * in parseIntent.
     */
    public static Intent createIntent(Context context, CreditPayPageListModel.DataBean dataBean) {
        Intent intent = new Intent(context, NotBillDetailActivity.class);
        intent.putExtra("StoreId", dataBean.getStoreId());
        intent.putExtra("ContractNo", dataBean.getContractNo());
        intent.putExtra("Period", dataBean.getPeriod());
        return intent;
    }

    private void showTimePicker() {
        if (timePickerDialog == null) {
            timePickerDialog = new MyTimePickerDialog();
            timePickerDialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
                @Override
                public void onTimeSelectFinish(boolean isCheckedMonth, long millis) {
                    // A month selection spans the first to the last moment of that month, and a
                    // day selection spans start to end of day. Both are passed to the bill view in
                    // the same timestamp pattern.
                    if (isCheckedMonth) {
                        tvTimeTitle.setText(DateTimeUtils.formatMillis(millis, DateTimeUtils.yearMonthFormat));
                        paymentBillDetail.setStartTime(DateTimeUtils.formatStartOfMonth(millis, "yyyy-MM-dd HH:mm:ss"));
                        paymentBillDetail.setEndTime(DateTimeUtils.formatEndOfMonth(millis, "yyyy-MM-dd HH:mm:ss"));
                    } else {
                        tvTimeTitle.setText(DateTimeUtils.formatMillis(millis, DateTimeUtils.dateFormat));
                        paymentBillDetail.setStartTime(DateTimeUtils.formatStartOfDay(millis, "yyyy-MM-dd HH:mm:ss"));
                        paymentBillDetail.setEndTime(DateTimeUtils.formatEndOfDay(millis, "yyyy-MM-dd HH:mm:ss"));
                    }
                    paymentBillDetail.refresh();
                }
            });
        }
        // Showing a dialog fragment that is already added would fail, so a second tap while the
        // picker is open is ignored.
        if (timePickerDialog != null && !timePickerDialog.isAdded()) {
            timePickerDialog.show(getSupportFragmentManager(), "zjf_seller");
        }
    }

    @Override
    protected void parseIntent(Intent intent) {
        storeId = intent.getStringExtra("StoreId");
        contractNo = intent.getStringExtra("ContractNo");
        period = intent.getStringExtra("Period");
    }

    @Override
    protected void saveExtraState(Bundle outState) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    public void showFilterPopup(String title) {
        // Builds the type popup anew each time it opens: the view, window and adapter are new, but
        // the items are the shared orderTypes objects, so their check flags carry over.
        View popupView = View.inflate(this, R.layout.filtrate_type_pop, null);
        TextView self_pop_title = popupView.findViewById(R.id.tv_name_pop);
        Button reset_pop = popupView.findViewById(R.id.reset_pop);
        Button confirm_pop = popupView.findViewById(R.id.confirm_pop);
        ZRecyclerView self_pop_type = popupView.findViewById(R.id.recycler_view_pop);
        self_pop_title.setText(title);
        // Focusable and not closed by outside touches; it drops just below the time filter row,
        // offset 5 pixels down.
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(findViewById(R.id.ll_filtrate_time), 0, 5);
        adapter = new RecyclerViewBaseAdapter<OrderTypesModel, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.pop_filtrate_type_list, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final OrderTypesModel model, int position) {
                TextView textView = holder.itemView.findViewById(R.id.pop_type_name);
                textView.setText(model.getTransTypeName());
                // Checked items get the highlighted background and others the plain one. Tapping
                // an item toggles its flag and redraws the whole list.
                if (model.isCheck()){
                    textView.setBackgroundResource(R.drawable.shape_mask);
                }else {
                    textView.setBackgroundResource(R.drawable.screen_style);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        model.setCheck(!model.isCheck());
                        notifyDataSetChanged();
                    }
                });
            }
        };
        adapter.setDataAndNotify(orderTypes);
        self_pop_type.setAdapter(adapter);
        // Lays the type items out in a vertical grid of three columns.
        RecyclerViewUtil.setupVerticalGrid(self_pop_type, 3);
        reset_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset only clears the check flags and redraws; the bill view's type filter is
                // untouched until confirm is pressed.
                for (int i = 0; orderTypes != null && i < orderTypes.size(); i++) {
                    orderTypes.get(i).setCheck(false);
                }
                adapter.notifyDataSetChanged();
            }
        });
        confirm_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the transType of each checked item with commas in list order, e.g. checked
                // items with types A and C give A,C. With nothing checked the filter becomes an
                // empty string.
                String transTypes = "";
                for (int i = 0; orderTypes != null && i < orderTypes.size(); i++) {
                    if (orderTypes.get(i).isCheck()){
                        transTypes += StringUtil.isNotEmpty(transTypes) ? ","+orderTypes.get(i).getTransType() : orderTypes.get(i).getTransType();
                    }
                }
                paymentBillDetail.setTransType(transTypes);
                popupWindow.dismiss();
                paymentBillDetail.refresh();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the two filter rows register this activity as their click listener, in onCreate.
        switch (v.getId()) {
            case R.id.ll_filtrate_type:
                showFilterPopup("快捷筛选");
                break;
            case R.id.ll_filtrate_time:
                showTimePicker();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_bill_detail);
        ButterKnife.bind(this);
        setTitle("账单明细");
        llFiltrateType.setOnClickListener(this);
        llFiltrateTime.setOnClickListener(this);

        // The title starts as the current month, but no start or end time reaches the bill view
        // until the picker is used.
        tvTimeTitle.setText(DateTimeUtils.getCurrentDate(DateTimeUtils.yearMonthFormat));
        // Loads the transaction types for the popup asynchronously. The error callback does
        // nothing beyond returning false, and orderTypes stays null until success.
        ZData.getFactory(BillMiners.class).fetchOrderTransTypes(2, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                BillMiners.OrderTypesEntity entity = (BillMiners.OrderTypesEntity) dataMiner.getData();
                orderTypes = entity.getResponseData();
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).execute();
        // The bill view is configured before its first refresh so that the initial load uses the
        // contract and period from the intent.
        paymentBillDetail.setCreditOrderState("2");
        paymentBillDetail.setContractNo(contractNo);
        paymentBillDetail.setTimePeriod(period);
        paymentBillDetail.refresh();
    }
}
