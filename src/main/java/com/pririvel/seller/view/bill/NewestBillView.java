/*
 * Builds a two-tab bill screen and routes filter choices into the pages that load the bills. The
 * constructor inflates and binds the layout, starts an async fetch of transaction types for the
 * first tab, builds a fixed type list for the second tab, sets up a two-page pager of
 * NewestBillDetailView and selects tab 0. Each filter popup or the time picker writes its choice
 * into one or both pages and then calls refresh() on them. currentPage is the shared state: it
 * decides which page receives the type filter and which page's money totals appear in the header.
 */
package com.pririvel.seller.view.bill;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.SearchTypePopupWindow;
import com.pririvel.seller.model.OrderTypesModel;
import com.pririvel.seller.model.PayOrderModel;
import com.pririvel.seller.model.SearchTypeBean;
import com.pririvel.seller.service.BillMiners;
import com.pririvel.seller.view.timepickerview.MyTimePickerDialog;
import com.pririvel.seller.view.timepickerview.OnTimeSelectFinishListener;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.ContextUtil;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.tools.ColorUtil;

import java.util.ArrayList;

public class NewestBillView extends LinearLayout implements Page, View.OnClickListener {
    private final String tag = "NewestBillView";
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.ll_filtrate_time)
    LinearLayout llFiltrateTime;
    @BindView(R.id.tv_filtrate_type)
    TextView tvFiltrateType;
    @BindView(R.id.iv_filtrate_type)
    ImageView ivFiltrateType;
    @BindView(R.id.ll_filtrate_type)
    LinearLayout llFiltrateType;
    @BindView(R.id.iv_order_flag)
    ImageView ivOrderFlag;
    @BindView(R.id.tv_order_flag)
    TextView tvOrderFlag;
    @BindView(R.id.ll_filtrate_order_flag)
    LinearLayout llFiltrateOrderFlag;
    @BindView(R.id.view_pager)
    ZViewPager viewPager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_income_moeny)
    TextView tvIncomeMoeny;
    @BindView(R.id.tv_expend_moeny)
    TextView tvExpendMoeny;
    @BindView(R.id.tv_balance_bill)
    TextView tvBalanceBill;
    @BindView(R.id.tv_offline_bill)
    TextView tvOfflineBill;
    @BindView(R.id.ll_filtrate_bill_status)
    LinearLayout llFiltrateBillStatus;
    @BindView(R.id.tv_bill_status)
    TextView tvBillStatus;
    @BindView(R.id.iv_bill_status)
    ImageView ivBillStatus;

    /**
     * Index of the shown tab: 0 is the balance bills page and 1 is the offline bills page. Only
     * selectTab writes it; the money callbacks, the type popup and refreshData read it to pick
     * their page.
     */
    private int currentPage;

    private MyTimePickerDialog timePickerDialog;

    private RecyclerViewBaseAdapter<OrderTypesModel, SimpleViewHolder> typeAdapter;

    private BasePagerAdapter pagerAdapter;

    /**
     * Order-kind filter for page 0, holding the value of the last pick in showOrderFlagPopup (0, 1
     * or 2). It also decides which options that popup offers next time.
     */
    private int orderFlag = 0;
    /**
     * Bill-status filter for page 0: -1 is the "all" choice, and 0 or 1 come from
     * showBillStatusPopup.
     */
    private Integer billState = -1;

    /**
     * Type choices for page 0, filled by the async fetch started in the constructor. It stays null
     * until the reply arrives or if the reply carries no list, and the type popup then shows an
     * empty grid. The check flags live on these model objects, so they persist across popup
     * openings.
     */
    private ArrayList<OrderTypesModel> serverOrderTypes;
    /**
     * Fixed type choices for page 1. Like serverOrderTypes, it keeps its check flags between popup
     * openings.
     */
    private ArrayList<OrderTypesModel> defaultOrderTypes;

    private AppCompatActivity activity;

    public NewestBillView(Context context) {
        this(context, null);
    }

    public NewestBillView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Inflation must come before ButterKnife.bind, because binding looks the annotated ids up in
     * the inflated children. Every click listener is attached only after binding has filled the
     * fields.
     */
    public NewestBillView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(getContext()).inflate(R.layout.newest_bill_view, this, true);
        ButterKnife.bind(this);
        // Wrapped contexts are unwrapped to reach the activity. activity stays null if none is
        // found, and the time picker is then never shown.
        if (ContextUtil.getActivity(context) instanceof AppCompatActivity) {
            this.activity = (AppCompatActivity) ContextUtil.getActivity(context);
        }
        llFiltrateType.setOnClickListener(this);
        llFiltrateTime.setOnClickListener(this);
        llFiltrateOrderFlag.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvBalanceBill.setOnClickListener(this);
        tvOfflineBill.setOnClickListener(this);
        llFiltrateBillStatus.setOnClickListener(this);

        // Runs asynchronously, so serverOrderTypes may still be null when the user first opens the
        // type popup. On success, an extra entry with code "10" is appended to the server list,
        // and only when that list is not null. Each success replaces the field with the new list.
        ZData.getFactory(BillMiners.class).fetchOrderTransTypes(1, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                BillMiners.OrderTypesEntity orderTypesEntity = (BillMiners.OrderTypesEntity) dataMiner.getData();
                OrderTypesModel model = new OrderTypesModel();
                model.setTransTypeName("取消备货");
                model.setTransType("10");
                serverOrderTypes = orderTypesEntity.getResponseData();
                if (serverOrderTypes != null) {
                    serverOrderTypes.add(model);
                }
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).execute();

        // Four fixed entries with codes 6, 35, 54 and 55, in that order. That order is also the
        // order of the codes in the string that confirm builds.
        defaultOrderTypes = new ArrayList<>();
        OrderTypesModel orderTypesModel = new OrderTypesModel();
        orderTypesModel.setTransTypeName("拿货收款");
        orderTypesModel.setTransType("6");
        OrderTypesModel orderTypesModel2 = new OrderTypesModel();
        orderTypesModel2.setTransTypeName("取消备货");
        orderTypesModel2.setTransType("35");
        OrderTypesModel orderTypesModel3 = new OrderTypesModel();
        orderTypesModel3.setTransTypeName("门市汇总付款");
        orderTypesModel3.setTransType("54");
        OrderTypesModel orderTypesModel4 = new OrderTypesModel();
        orderTypesModel4.setTransTypeName("仓内发货结算");
        orderTypesModel4.setTransType("55");
        defaultOrderTypes.add(orderTypesModel);
        defaultOrderTypes.add(orderTypesModel2);
        defaultOrderTypes.add(orderTypesModel3);
        defaultOrderTypes.add(orderTypesModel4);
        // The header starts on the current year and month until the time picker replaces it.
        tvTimeTitle.setText(DateTimeUtils.getCurrentDate(DateTimeUtils.yearMonthFormat));
        // The pager must be set up before selectTab, since selectTab reads pagerAdapter through
        // detailViewAt.
        setupPager(viewPager);
        selectTab(0);
    }

    /**
     * Casts the adapter's view for a position to a detail page. Every caller checks the result for
     * null before using it.
     */
    private NewestBillDetailView detailViewAt(int position) {
        return (NewestBillDetailView) pagerAdapter.getItemView(getContext(), position);
    }

    /**
     * currentPage is stored first so that the money callbacks from the pages compare against the
     * new tab. The selected tab gets dark 16sp text and the other gets lighter 14sp. The
     * order-flag and bill-status filters are only visible on tab 0. The header totals are then
     * copied from the page's last loaded PayOrderModel. This copy is needed because onPayOrder
     * ignores pages that are not current, so without it the header would keep the other tab's
     * totals.
     */
    private void selectTab(int position) {
        currentPage = position;
        viewPager.setCurrentItem(position);
        if (position == 0) {
            tvBalanceBill.setTextColor(ColorUtil.parseColor("#333333"));
            tvOfflineBill.setTextColor(ColorUtil.parseColor("#666666"));
            tvBalanceBill.setTextSize(16);
            tvOfflineBill.setTextSize(14);
            llFiltrateOrderFlag.setVisibility(VISIBLE);
            llFiltrateBillStatus.setVisibility(VISIBLE);
        } else {
            tvBalanceBill.setTextColor(ColorUtil.parseColor("#666666"));
            tvOfflineBill.setTextColor(ColorUtil.parseColor("#333333"));
            tvBalanceBill.setTextSize(14);
            tvOfflineBill.setTextSize(16);
            llFiltrateOrderFlag.setVisibility(GONE);
            llFiltrateBillStatus.setVisibility(GONE);
        }

        NewestBillDetailView view = detailViewAt(position);

        if (view != null) {
            PayOrderModel payOrderModel = view.getPayOrderModel();
            if (payOrderModel != null) {
                tvIncomeMoeny.setText("¥" + payOrderModel.getTotal_in_money_yuan());
                tvExpendMoeny.setText("¥" + payOrderModel.getTotal_out_money_yuan());
            }
        }
    }

    /**
     * Swiping is disabled, so only the two tab labels change pages, through selectTab. Both pages
     * start loading as soon as they are created. The null return for other positions is never
     * reached, because getCount is 2.
     */
    private void setupPager(ZViewPager pager) {
        pager.setScrollable(false);
        pager.setAdapter(pagerAdapter = new BasePagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            protected View createItemView(Context context, int position) {
                if (position == 0) {
                    NewestBillDetailView orderDetailView = new NewestBillDetailView(NewestBillView.this.getContext());
                    orderDetailView.refresh();
                    orderDetailView.setMoney(new NewestBillDetailView.Money() {
                        @Override
                        public void onPayOrder(PayOrderModel payOrderModel) {
                            // Only the shown page may write the header, so a load that finishes on
                            // the hidden tab does not overwrite the visible totals.
                            if (currentPage == 0) {
                                tvIncomeMoeny.setText("¥" + payOrderModel.getTotal_in_money_yuan());
                                tvExpendMoeny.setText("¥" + payOrderModel.getTotal_out_money_yuan());
                            }
                        }
                    });
                    return orderDetailView;
                } else if (position == 1) {
                    NewestBillDetailView orderDetailView = new NewestBillDetailView(NewestBillView.this.getContext());
                    // The offline mode (7) is set before the first refresh, so even the first load
                    // of this page uses it.
                    orderDetailView.setOfflineBill(7);
                    orderDetailView.refresh();
                    orderDetailView.setMoney(new NewestBillDetailView.Money() {
                        @Override
                        public void onPayOrder(PayOrderModel payOrderModel) {
                            if (currentPage == 1) {
                                tvIncomeMoeny.setText("¥" + payOrderModel.getTotal_in_money_yuan());
                                tvExpendMoeny.setText("¥" + payOrderModel.getTotal_out_money_yuan());
                            }
                        }
                    });
                    return orderDetailView;
                }
                return null;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "";
            }
        });
    }

    /**
     * Loads the shown page's bills again.
     */
    public void refreshData() {
        NewestBillDetailView view = detailViewAt(currentPage);
        if (view != null) {
            view.refresh();
        }
    }

    /**
     * The Page lifecycle hooks are empty. Loading comes from construction, the filters and
     * refreshData instead.
     */
    @Override
    public void onPageInit() {

    }

    @Override
    public void onPageShow() {

    }

    @Override
    public void onPageHide() {

    }

    /**
     * Sends each bound clickable to its action by view id. Back finishes the host activity only
     * when the constructor found one.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_filtrate_order_flag:
                showOrderFlagPopup(tvOrderFlag);
                break;
            case R.id.ll_filtrate_time:
                showTimePicker();
                break;
            case R.id.ll_filtrate_type:
                showFiltratePopup("快捷筛选");
                break;
            case R.id.iv_back:
                if (activity != null) {
                    activity.finish();
                }
                break;
            case R.id.tv_balance_bill:
                selectTab(0);
                break;
            case R.id.tv_offline_bill:
                selectTab(1);
                break;
            case R.id.ll_filtrate_bill_status:
                showBillStatusPopup(tvBillStatus);
                break;
        }
    }

    /**
     * While the popup is open, the label turns red with an up arrow, and the dismiss listener
     * restores the grey text and the down arrow. The three options are -1 for all, 0 and 1.
     * Picking -1 puts back the placeholder label, and any other pick shows the option's own text.
     * The choice goes only to page 0, which is why this filter is hidden on tab 1.
     */
    private void showBillStatusPopup(View anchorView) {
        tvBillStatus.setTextColor(ColorUtil.parseColor("#FF2D51"));
        ivBillStatus.setImageResource(R.mipmap.red_up_icon);
        SearchTypePopupWindow searchTypePopup = new SearchTypePopupWindow(getContext());
        ArrayList<SearchTypeBean> searchTypeBeans = new ArrayList<>();
        SearchTypeBean searchTypeBean = new SearchTypeBean("全部", -1);
        SearchTypeBean searchTypeBean1 = new SearchTypeBean("银行结算中", 0);
        SearchTypeBean searchTypeBean2 = new SearchTypeBean("入账成功", 1);
        searchTypePopup.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, SearchTypeBean type) {
                billState = type.getType();
                if (billState == -1) {
                    tvBillStatus.setText("入账状态");
                } else {
                    tvBillStatus.setText(type.getSearchTypeStr());
                }

                NewestBillDetailView balanceBillView = detailViewAt(0);
                if (balanceBillView != null) {
                    balanceBillView.setBillState(billState);
                    balanceBillView.refresh();
                }
            }
        });
        searchTypeBeans.add(searchTypeBean);
        searchTypeBeans.add(searchTypeBean1);
        searchTypeBeans.add(searchTypeBean2);
        searchTypePopup.setSearchTypes(searchTypeBeans);
        searchTypePopup.showAt(anchorView);
        searchTypePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvBillStatus.setTextColor(ColorUtil.parseColor("#828282"));
                ivBillStatus.setImageResource(R.mipmap.gray_down_icon);
            }
        });
    }

    private void showOrderFlagPopup(View anchorView) {
        tvOrderFlag.setTextColor(ColorUtil.parseColor("#FF2D51"));
        ivOrderFlag.setImageResource(R.mipmap.red_up_icon);
        SearchTypePopupWindow searchTypePopup = new SearchTypePopupWindow(getContext());
        ArrayList<SearchTypeBean> searchTypeBeans = new ArrayList<>();
        SearchTypeBean searchTypeBean = new SearchTypeBean("全部订单", 0);
        SearchTypeBean searchTypeBean1 = new SearchTypeBean("严选订单", 2);
        SearchTypeBean searchTypeBean2 = new SearchTypeBean("普通订单", 1);
        searchTypePopup.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, SearchTypeBean type) {
                // The popup's type value becomes the filter directly. Page 0 then reloads with it;
                // page 1 never receives orderFlag.
                orderFlag = type.getType();
                tvOrderFlag.setText(type.getSearchTypeStr());

                NewestBillDetailView balanceBillView = detailViewAt(0);
                if (balanceBillView != null) {
                    balanceBillView.setOrderFlag(orderFlag);
                    balanceBillView.refresh();
                }

            }
        });
        // Offer every option except the one currently selected
        if (orderFlag == 0) {
            searchTypeBeans.clear();
            searchTypeBeans.add(searchTypeBean1);
            searchTypeBeans.add(searchTypeBean2);
        } else if (orderFlag == 1) {
            searchTypeBeans.clear();
            searchTypeBeans.add(searchTypeBean);
            searchTypeBeans.add(searchTypeBean1);
        } else if (orderFlag == 2) {
            searchTypeBeans.clear();
            searchTypeBeans.add(searchTypeBean);
            searchTypeBeans.add(searchTypeBean2);
        }

        searchTypePopup.setSearchTypes(searchTypeBeans);
        searchTypePopup.showAt(anchorView);
        searchTypePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvOrderFlag.setTextColor(ColorUtil.parseColor("#828282"));
                ivOrderFlag.setImageResource(R.mipmap.gray_down_icon);
            }
        });
    }

    /**
     * The dialog and its listener are created once and reused on every later call. The isAdded
     * check stops a second show while the dialog fragment is already attached. The dialog can only
     * be shown when an AppCompatActivity supplied a fragment manager.
     */
    private void showTimePicker() {
        if (timePickerDialog == null) {
            timePickerDialog = new MyTimePickerDialog();
            timePickerDialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
                @Override
                public void onTimeSelectFinish(boolean isByMonth, long millis) {
                    // The chosen range goes to both pages, unlike the other filters, so switching
                    // tabs keeps the same period.
                    NewestBillDetailView balanceBillView = detailViewAt(0);
                    NewestBillDetailView offlineBillView = detailViewAt(1);
                    // A month pick sets the range from the start to the end of that month and
                    // shows year-month in the title. A day pick sets the start to end of that day
                    // and shows the full date. Both ends are formatted as "yyyy-MM-dd HH:mm:ss".
                    if (isByMonth) {
                        tvTimeTitle.setText(DateTimeUtils.formatMillis(millis, DateTimeUtils.yearMonthFormat));
                        if (balanceBillView != null) {
                            balanceBillView.setTimeStart(DateTimeUtils.formatStartOfMonth(millis, "yyyy-MM-dd HH:mm:ss"));
                            balanceBillView.setTimeEnd(DateTimeUtils.formatEndOfMonth(millis, "yyyy-MM-dd HH:mm:ss"));
                        }
                        if (offlineBillView != null) {
                            offlineBillView.setTimeStart(DateTimeUtils.formatStartOfMonth(millis, "yyyy-MM-dd HH:mm:ss"));
                            offlineBillView.setTimeEnd(DateTimeUtils.formatEndOfMonth(millis, "yyyy-MM-dd HH:mm:ss"));
                        }
                    } else {
                        tvTimeTitle.setText(DateTimeUtils.formatMillis(millis, DateTimeUtils.dateFormat));
                        if (balanceBillView != null) {
                            balanceBillView.setTimeStart(DateTimeUtils.formatStartOfDay(millis, "yyyy-MM-dd HH:mm:ss"));
                            balanceBillView.setTimeEnd(DateTimeUtils.formatEndOfDay(millis, "yyyy-MM-dd HH:mm:ss"));
                        }
                        if (offlineBillView != null) {
                            offlineBillView.setTimeStart(DateTimeUtils.formatStartOfDay(millis, "yyyy-MM-dd HH:mm:ss"));
                            offlineBillView.setTimeEnd(DateTimeUtils.formatEndOfDay(millis, "yyyy-MM-dd HH:mm:ss"));
                        }
                    }

                    // Both pages reload after both ranges are set, so neither page loads with a
                    // half-updated range.
                    if (balanceBillView != null) {
                        balanceBillView.refresh();
                    }

                    if (offlineBillView != null) {
                        offlineBillView.refresh();
                    }
                }
            });
        }
        if (timePickerDialog == null || timePickerDialog.isAdded()) {
            return;
        }
        if (activity != null) {
            timePickerDialog.show(activity.getSupportFragmentManager(), "zjf_seller");
        }
    }

    /**
     * Each call builds a new popup and adapter. The check state still survives between openings,
     * because it lives on the shared model objects, and this includes toggles that were never
     * confirmed. The popup is focusable and drops down below the time filter row, 5 pixels lower.
     * The red label and up arrow stay until the dismiss listener resets them.
     */
    public void showFiltratePopup(String title) {
        tvFiltrateType.setTextColor(ColorUtil.parseColor("#FF2D51"));
        ivFiltrateType.setImageResource(R.mipmap.red_up_icon);
        View popView = View.inflate(getContext(), R.layout.filtrate_type_pop, null);
        TextView nameTv = popView.findViewById(R.id.tv_name_pop);
        Button resetBtn = popView.findViewById(R.id.reset_pop);
        Button confirmBtn = popView.findViewById(R.id.confirm_pop);
        ZRecyclerView recyclerView = popView.findViewById(R.id.recycler_view_pop);
        nameTv.setText(title);
        final PopupWindow popupWindow = new PopupWindow(popView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(findViewById(R.id.ll_filtrate_time), 0, 5);
        typeAdapter = new RecyclerViewBaseAdapter<OrderTypesModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {
                return new SimpleViewHolder(View.inflate(viewGroup.getContext(), R.layout.pop_filtrate_type_list, null));
            }

            @Override
            protected void bindData(SimpleViewHolder viewHolder, OrderTypesModel typesModel, int position) {
                TextView nameTv = viewHolder.itemView.findViewById(R.id.pop_type_name);
                nameTv.setText(typesModel.getTransTypeName());
                if (typesModel.isCheck()) {
                    nameTv.setBackgroundResource(R.drawable.shape_mask);
                } else {
                    nameTv.setBackgroundResource(R.drawable.screen_style);
                }
                viewHolder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggles the entry's check flag and redraws the whole grid, so its
                        // background switches between the checked and unchecked shapes.
                        typesModel.setCheck(!typesModel.isCheck());
                        notifyDataSetChanged();
                    }
                });
            }
        };

        // Page 0 offers the server list and page 1 the fixed list. If the server list has not
        // arrived, the adapter gets no data and the grid is empty.
        if (currentPage == 0) {
            if (serverOrderTypes != null) {
                typeAdapter.setDataAndNotify(serverOrderTypes);
            }
        } else if (currentPage == 1) {
            if (defaultOrderTypes != null) {
                typeAdapter.setDataAndNotify(defaultOrderTypes);
            }
        }

        recyclerView.setAdapter(typeAdapter);
        // Lays the type choices out in three columns.
        RecyclerViewUtil.setupVerticalGrid(recyclerView, 3);
        resetBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset only clears the check flags of the current page's list and redraws. The
                // page keeps its old filter until confirm is pressed.
                if (currentPage == 0) {
                    if (serverOrderTypes != null) {
                        for (int i = 0; i < serverOrderTypes.size(); i++) {
                            OrderTypesModel model = serverOrderTypes.get(i);
                            model.setCheck(false);
                        }
                    }
                } else if (currentPage == 1) {
                    if (defaultOrderTypes != null) {
                        for (int i = 0; i < defaultOrderTypes.size(); i++) {
                            OrderTypesModel model = defaultOrderTypes.get(i);
                            model.setCheck(false);
                        }
                    }
                }
                typeAdapter.notifyDataSetChanged();
            }
        });

        confirmBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins the codes of the checked entries with commas, in list order. Example on
                // page 1: checking the 35 and 55 entries gives "35,55". With nothing checked, the
                // empty string is passed on as the filter.
                String checkStr = "";

                if (currentPage == 0) {
                    if (serverOrderTypes != null) {
                        for (int i = 0; i < serverOrderTypes.size(); i++) {
                            OrderTypesModel model = serverOrderTypes.get(i);
                            if (model.isCheck()) {
                                checkStr += StringUtil.isNotEmpty(checkStr) ? ("," + serverOrderTypes.get(i).getTransType()) : serverOrderTypes.get(i).getTransType();
                            }
                        }
                    }
                } else if (currentPage == 1) {
                    if (defaultOrderTypes != null) {
                        for (int i = 0; i < defaultOrderTypes.size(); i++) {
                            OrderTypesModel model = defaultOrderTypes.get(i);
                            if (model.isCheck()) {
                                checkStr += StringUtil.isNotEmpty(checkStr) ? ("," + defaultOrderTypes.get(i).getTransType()) : defaultOrderTypes.get(i).getTransType();
                            }
                        }
                    }
                }
                // Only the current page gets the type filter and reloads. The popup is then
                // dismissed, which triggers the style reset below.
                NewestBillDetailView detailView = detailViewAt(currentPage);
                if (detailView != null) {
                    detailView.setTransTypes(checkStr);
                    detailView.refresh();
                }

                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvFiltrateType.setTextColor(ColorUtil.parseColor("#828282"));
                ivFiltrateType.setImageResource(R.mipmap.gray_down_icon);
            }
        });
    }
}
