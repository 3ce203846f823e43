/*
 * Shows the already-credited billing period screen: a bill list view (AlreadyCreditPaymentView)
 * that can be filtered by transaction types, by a month or day range and by an order flag, with
 * the total receivable amount shown above it. onCreate binds the views, fetches the selectable
 * transaction types into orderTypes in the background, hooks the total-amount callback and starts
 * the first load. Each filter control writes its choice into the list view through a setter and
 * then calls refresh, so the setter must come before refresh for the new filter to apply.
 * orderTypes and orderFlag are shared by the popups and keep their selections between openings.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.model.BillsInCountingModel;
import com.pririvel.seller.model.OrderTypesModel;
import com.pririvel.seller.model.SearchTypeBean;
import com.pririvel.seller.service.BillMiners;
import com.pririvel.seller.view.paymentdaysmanagement.AlreadyCreditPaymentView;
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
import com.jalrator.textile.common.tools.ColorUtil;

import java.util.ArrayList;

/**
 * 已入账账期管理页面
 */
public class AlreadyCreditPaymentActivity extends TitleBarActivity implements View.OnClickListener{

    @BindView(R.id.tv_order_flag)
    TextView tvOrderFlag;
    @BindView(R.id.iv_filtrate_type)
    ImageView ivFiltrateType;
    @BindView(R.id.ll_filtrate_type)
    LinearLayout llFiltrateType;
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.ll_filtrate_time)
    LinearLayout llFiltrateTime;
    @BindView(R.id.ll_filtrate_order_flag)
    LinearLayout llFiltrateOrderFlag;
    /**
     * Receives every filter value through its setters and reloads its bills on refresh(); the
     * activity keeps no bill data of its own.
     */
    @BindView(R.id.already_credit_payment)
    AlreadyCreditPaymentView alreadyCreditPayment;
    @BindView(R.id.tv_should_amount)
    TextView tvShouldAmount;
    @BindView(R.id.tv_filtrate_type)
    TextView tvFiltrateType;
    @BindView(R.id.iv_order_flag)
    ImageView ivOrderFlag;

    /**
     * 订单标志的类型 0:全部订单 1:普通订单  2:严选订单
     */
    private int orderFlag = 0;

    /**
     * Rebuilt on every opening of the type popup; the reset handler redraws through whichever
     * adapter was built last.
     */
    private RecyclerViewBaseAdapter<OrderTypesModel, SimpleViewHolder> typeAdapter;
    /**
     * Stays null until the type fetch succeeds, and stays null if it fails. The check flags live
     * on these model objects, so they carry over from one opening of the popup to the next.
     */
    private ArrayList<OrderTypesModel> orderTypes;
    /**
     * Created lazily and then reused, so its selection listener is attached only once.
     */
    private MyTimePickerDialog timePickerDialog;

    @Override
    protected void onCreate(Bundle outState) {
        super.onCreate(outState);
        setContentView(R.layout.activity_already_credit_payment);
        ButterKnife.bind(this);
        setTitle("已入账账期");
        llFiltrateType.setOnClickListener(this);
        llFiltrateTime.setOnClickListener(this);
        llFiltrateOrderFlag.setOnClickListener(this);
        // Only the label is set here; start and end times reach the list view only after a pick in
        // the time picker.
        tvTimeTitle.setText(DateTimeUtils.getCurrentDate(DateTimeUtils.yearMonthFormat));
        // Loads the selectable transaction types for the quick-filter popup. On success the
        // returned list replaces orderTypes; on error nothing is stored.
        ZData.getFactory(BillMiners.class).fetchOrderTransTypes(2, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                BillMiners.OrderTypesEntity entity = (BillMiners.OrderTypesEntity) dataMiner.getData();
                orderTypes = entity.getResponseData();
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).execute();
        // Called with each loaded page of bills; the label shows the page's formatted total
        // receivable amount.
        alreadyCreditPayment.setMoney(new AlreadyCreditPaymentView.Money() {
            @Override
            public void onBillsLoaded(BillsInCountingModel totalPage) {
                tvShouldAmount.setText(totalPage.getTotal_receive_amount_fmt());
            }
        });
        // Runs after the money callback is attached, so the first result already updates the
        // amount label.
        alreadyCreditPayment.refresh();
    }

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    public void onClick(View v) {
        // Only the three filter bars are routed here; any other id falls through and is ignored.
        switch (v.getId()){
            case R.id.ll_filtrate_type:
                showFiltrateTypePopup("快捷筛选");
                break;
            case R.id.ll_filtrate_time:
                showTimePicker();
                break;
            case R.id.ll_filtrate_order_flag:
                showOrderFlagPopup(tvOrderFlag);
                break;
        }

    }
    /**
     * Opens the quick-filter popup as a three-column grid of transaction types. The type bar turns
     * red with an up arrow while it is open and goes back to grey on dismiss. Taps only toggle
     * check flags; the filter is applied on confirm alone.
     */
    public void showFiltrateTypePopup(String title){
        tvFiltrateType.setTextColor(ColorUtil.parseColor("#FF2D51"));
        ivFiltrateType.setImageResource(R.mipmap.red_up_icon);
        View contentView = View.inflate(this, R.layout.filtrate_type_pop, null);
        final TextView tvName= contentView.findViewById(R.id.tv_name_pop);
        Button reset_pop= contentView.findViewById(R.id.reset_pop);
        Button confirm_pop= contentView.findViewById(R.id.confirm_pop);
        ZRecyclerView recyclerView= contentView.findViewById(R.id.recycler_view_pop);
        tvName.setText(title);
        final PopupWindow popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // Anchored below the time filter bar, offset 5 pixels down.
        popupWindow.showAsDropDown(findViewById(R.id.ll_filtrate_time),0,5);
        typeAdapter= new RecyclerViewBaseAdapter<OrderTypesModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View itemView = View.inflate(parent.getContext(),R.layout.pop_filtrate_type_list,null);
                return new SimpleViewHolder(itemView);
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final OrderTypesModel model, int position) {
                TextView typeName=holder.itemView.findViewById(R.id.pop_type_name);
                typeName.setText(model.getTransTypeName());
                if(model.isCheck()){
                    typeName.setBackgroundResource(R.drawable.shape_mask);
                }else {
                    typeName.setBackgroundResource(R.drawable.screen_style);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggling changes the shared model, so a choice made here survives
                        // closing the popup without confirming, but it is not sent to the list
                        // until confirm is pressed.
                        model.setCheck(!model.isCheck());
                        notifyDataSetChanged();
                    }
                });
            }
        };
        // Guards against opening the popup before the type fetch has finished; the grid is then
        // empty.
        if(orderTypes!=null){
            typeAdapter.setDataAndNotify(orderTypes);
        }
        recyclerView.setAdapter(typeAdapter);
        RecyclerViewUtil.setupVerticalGrid(recyclerView, 3);
        // Reset clears every check flag and redraws the grid, but neither applies the filter nor
        // closes the popup.
        reset_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(orderTypes!=null){
                    for (int i=0;i<orderTypes.size();i++){
                        orderTypes.get(i).setCheck(false);
                    }
                    typeAdapter.notifyDataSetChanged();
                }
            }
        });
        confirm_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the transType of each checked type in list order with commas, e.g. checked
                // types "1" and "3" give "1,3". With nothing checked, or no types loaded, the
                // empty string is sent as it is.
                String transTypes="";
                if(orderTypes!=null){
                    for (int i=0;i<orderTypes.size();i++){
                        if(orderTypes.get(i).isCheck()){
                            // The comma is added only once transTypes is non-empty, so the result
                            // has no leading comma.
                            transTypes+= StringUtil.isNotEmpty(transTypes)?","+orderTypes.get(i).getTransType():orderTypes.get(i).getTransType();
                        }
                    }
                }
                alreadyCreditPayment.setTransType(transTypes);
                // Dismissing first also fires the dismiss listener, which turns the bar back to
                // grey before the reload starts.
                popupWindow.dismiss();
                alreadyCreditPayment.refresh();
            }
        });
        // Covers every way the popup closes, including the confirm path above.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvFiltrateType.setTextColor(ColorUtil.parseColor("#828282"));
                ivFiltrateType.setImageResource(R.mipmap.gray_down_icon);
            }
        });
    }


    private void showTimePicker() {
        if (timePickerDialog == null) {
            timePickerDialog = new MyTimePickerDialog();
            timePickerDialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
                @Override
                public void onTimeSelectFinish(boolean isMonthOrDay, long timeMillis) {
                    // In month mode the label uses the year-month format and the range spans the
                    // chosen month; otherwise it uses the date format and spans the chosen day.
                    // Both bounds are formatted as yyyy-MM-dd HH:mm:ss.
                    if (isMonthOrDay) {
                        tvTimeTitle.setText(DateTimeUtils.formatMillis(timeMillis, DateTimeUtils.yearMonthFormat));
                        alreadyCreditPayment.setStartTime(DateTimeUtils.formatStartOfMonth(timeMillis,"yyyy-MM-dd HH:mm:ss"));
                        alreadyCreditPayment.setEndTime(DateTimeUtils.formatEndOfMonth(timeMillis,"yyyy-MM-dd HH:mm:ss"));
                    }else {
                        tvTimeTitle.setText(DateTimeUtils.formatMillis(timeMillis, DateTimeUtils.dateFormat));
                        alreadyCreditPayment.setStartTime(DateTimeUtils.formatStartOfDay(timeMillis,"yyyy-MM-dd HH:mm:ss"));
                        alreadyCreditPayment.setEndTime(DateTimeUtils.formatEndOfDay(timeMillis,"yyyy-MM-dd HH:mm:ss"));
                    }
                    alreadyCreditPayment.refresh();
                }
            });
        }
        // isAdded stops a second show of the same dialog fragment on repeated taps, which the
        // fragment manager would reject.
        if (timePickerDialog != null && !timePickerDialog.isAdded()) {
            timePickerDialog.show(getSupportFragmentManager(), "zjf_seller");
        }
    }

    /**
     * Offers only the order flags other than the current one; picking one stores it, updates the
     * label and reloads the list. The flag bar turns red while open and grey on dismiss.
     */
    private void showOrderFlagPopup(View anchor) {
        tvOrderFlag.setTextColor(ColorUtil.parseColor("#FF2D51"));
        ivOrderFlag.setImageResource(R.mipmap.red_up_icon);
        SearchTypePopupWindow searchTypePopupWindow = new SearchTypePopupWindow(this);
        ArrayList<SearchTypeBean> searchTypes = new ArrayList<>();
        SearchTypeBean all =new SearchTypeBean("全部订单", 0);
        SearchTypeBean yanxuan =new SearchTypeBean("严选订单", 2);
        SearchTypeBean common =new SearchTypeBean("普通订单", 1);
        searchTypePopupWindow.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, SearchTypeBean type) {
                // Storing the choice here decides which entries the next opening leaves out.
                orderFlag=type.getType();
                tvOrderFlag.setText(type.getSearchTypeStr());
                alreadyCreditPayment.setOrderFlag(orderFlag);
                alreadyCreditPayment.refresh();
            }
        });

        // 只列出当前未选中的订单类型
        if(orderFlag==0){
            searchTypes.clear();
            searchTypes.add(yanxuan);
            searchTypes.add(common);
        }else if(orderFlag==1){
            // With orderFlag 1 the popup lists 全部订单 then 严选订单.
            searchTypes.clear();
            searchTypes.add(all);
            searchTypes.add(yanxuan);
        }else if(orderFlag==2){
            searchTypes.clear();
            searchTypes.add(all);
            searchTypes.add(common);
        }
        // orderFlag only ever takes 0, 1 or 2 from the beans above, so exactly two entries are
        // shown.
        searchTypePopupWindow.setSearchTypes(searchTypes);
        searchTypePopupWindow.showAt(anchor);
        searchTypePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvOrderFlag.setTextColor(ColorUtil.parseColor("#828282"));
                ivOrderFlag.setImageResource(R.mipmap.gray_down_icon);
            }
        });

    }
}
