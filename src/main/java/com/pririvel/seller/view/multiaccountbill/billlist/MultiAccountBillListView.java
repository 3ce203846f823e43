/*
 * Shows one account's bills as a pull-to-refresh list of day groups, with a header holding a
 * statistics grid and a month grid. The setters store request filters, and createListDataMiner
 * turns them into one query each time the list loads. extractData keeps the response in
 * multiBillListModel, posts a header rebuild and the Money callback to the main thread, and
 * returns the day groups. createAdapter draws each day with a nested list of its entries. The
 * header's grids draw on one lazily created MultiAccountBillHeaderDisplayData, which is refilled
 * from the cached response on every refresh.
 */
package com.pririvel.seller.view.multiaccountbill.billlist;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.MultiAccountBillDetailActivity;
import com.pririvel.seller.activity.MultiSelectRechargeActivity;
import com.pririvel.seller.dialog.MultiAccountRechargeWithdrawPopupWindow;
import com.pririvel.seller.model.MultiAccountBillHeaderDisplayData;
import com.pririvel.seller.model.MultiAccountBillHeaderItem;
import com.pririvel.seller.model.MultiAccountModel;
import com.pririvel.seller.model.MultiBillListModel;
import com.pririvel.seller.service.MultiAccountBillMiners;
import com.pririvel.seller.view.multiaccountbill.MultiRechargeAndWithdrawalUtil;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.ui.data.PTRHeaderListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

/**
 * Each list item is one day group (DataBean); its entries are ListBean rows drawn by the nested
 * adapter.
 */
public class MultiAccountBillListView extends PTRHeaderListDataView<MultiBillListModel.DataBean> {
    private boolean offlineBill;
    /**
     * -1 means "no filter": cost_type is only sent when this differs from -1.
     */
    private Integer costType=-1;
    private String accountNo, transTypes;
    private String timeStart, timeEnd;
    private View headerView;
    /**
     * 0 means "no filter": order_flag is only sent when non-zero.
     */
    private int orderFlag;

    private MultiBillListModel multiBillListModel;

    private MultiAccountBillHeaderAdapter monthAdapter;
    private MultiAccountBillHeaderAdapter statsAdapter;
    private Money money;

    private RecyclerViewBaseAdapter<MultiBillListModel.DataBean.ListBean, SimpleViewHolder> listAdapter;

    /**
     * Package-private; passed on by the dialog's non-recharge branch and by a tap on the first
     * stats cell.
     */
    MultiAccountModel.BalanceListBean account;
    /**
     * When non-null, this is applied to the header display data after the bill list on every
     * header rebuild.
     */
    private MultiAccountModel.BalanceListBean headerAccountBalanceSource;
    private MultiAccountAccountListView.OnGoRechargeOrWithdrawalClickListener goRechargeListener;

    /**
     * Created on first use by ensureHeaderDisplayData and never reset, so every header refresh
     * reuses the same instance.
     */
    private MultiAccountBillHeaderDisplayData headerDisplayData;
    private int searchType = 0;  //0订单号,1 oms,2 付款单号
    private String searchValue = "";

    MultiRechargeAndWithdrawalUtil rechargeWithdrawalUtil;
    /**
     * Read on each header rebuild, so a change shows only at the next refresh or load.
     */
    boolean isSelectMonth = true;


    public MultiAccountBillListView(Context context) {
        this(context, null);
    }

    public MultiAccountBillListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(false);
        // The default window is computed once, here, for the current month; a view kept past a
        // month boundary keeps the old month until setTimeStart and setTimeEnd are called.
        timeStart = DateTimeUtils.formatStartOfMonth(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss");
        timeEnd =  DateTimeUtils.formatEndOfMonth(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss");
        setListColor(0);

        rechargeWithdrawalUtil = new MultiRechargeAndWithdrawalUtil(this);
    }

    /**
     * Type 1 opens recharge selection for the accountNo filter, and any other type hands the
     * account field to the withdrawal flow. Both fields are set separately, so they can refer to
     * different accounts.
     */
    private void showRechargeOrWithdrawDialog() {
        MultiAccountRechargeWithdrawPopupWindow dialog = new MultiAccountRechargeWithdrawPopupWindow(getContext());
        dialog.setOnConfirmListener(new MultiAccountRechargeWithdrawPopupWindow.OnConfirmListener() {
            @Override
            public void onConfirm(int type) {
                if (type == 1) {
                    getContext().startActivity(MultiSelectRechargeActivity.createIntent(getContext(), true, accountNo));

                } else {
                    rechargeWithdrawalUtil.onAccountSelected(account);

                }
            }
        });
        dialog.show(this);
    }

    /**
     * Three-column month grid. Only a tap on position 0 does anything: it opens the
     * recharge/withdraw dialog.
     */
    private void setupHeaderMonthRecyclerView(View headerView) {
        RecyclerView rvHeaderMonth = headerView.findViewById(R.id.rv_header_month);
        // If the layout lacks the grid, monthAdapter stays null and every later refresh skips it.
        if (rvHeaderMonth == null) {
            return;
        }
        // Nested scrolling is off, so the grid scrolls with the outer list instead of on its own.
        rvHeaderMonth.setNestedScrollingEnabled(false);
        rvHeaderMonth.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rvHeaderMonth.setItemAnimator(null);
        monthAdapter = new MultiAccountBillHeaderAdapter();
        monthAdapter.setBackgroundResource(R.drawable.tallying_transparent_bg);
        monthAdapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<MultiAccountBillHeaderItem>() {
            @Override
            public void onItemClick(View view, MultiAccountBillHeaderItem item, int position) {

                if (position == 0) {

                    showRechargeOrWithdrawDialog();
                    return;
                }


            }
        });
        rvHeaderMonth.setAdapter(monthAdapter);
        RecyclerViewUtil.setupVerticalGrid(rvHeaderMonth, 3);
        monthAdapter.setDataAndNotify(ensureHeaderDisplayData().buildMonthItemList());
    }

    private void setupHeaderStatsRecyclerView(View headerView) {
        RecyclerView rvHeaderStats = headerView.findViewById(R.id.rv_header_stats);
        if (rvHeaderStats == null) {
            return;
        }
        rvHeaderStats.setNestedScrollingEnabled(false);
        rvHeaderStats.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rvHeaderStats.setItemAnimator(null);
        int margin = getResources().getDimensionPixelSize(R.dimen.common_page_margin_12);
        // With three columns, positions 3 and up are the second and later rows. For six items, 3,
        // 4 and 5 get the top margin and the first row stays flush.
        rvHeaderStats.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) >= 3) {
                    outRect.top = margin;
                }
            }
        });


        statsAdapter = new MultiAccountBillHeaderAdapter();
        statsAdapter.setBackgroundResource(R.drawable.tallying_transparent_bg);
        rvHeaderStats.setAdapter(statsAdapter);
        RecyclerViewUtil.setupVerticalGrid(rvHeaderStats, 3);
        statsAdapter.setDataAndNotify(ensureHeaderDisplayData().buildStatsItemList());
    }

    /**
     * Hides the stats block for offline bills and refills both grids. The stats click listener is
     * only attached here, and only when the bill is not offline. Tapping position 0 forwards
     * account to goRechargeListener.
     */
    private void refreshHeaderViews() {
        if (headerView == null) {
            return;
        }
        View statsBlock = headerView.findViewById(R.id.ll_header_stats_block);
        if (statsBlock != null) {
            statsBlock.setVisibility(offlineBill ? View.GONE : View.VISIBLE);
        }

        applyHeaderData();
        MultiAccountBillHeaderDisplayData display = ensureHeaderDisplayData();

        if (!offlineBill && statsAdapter != null) {
            statsAdapter.setDataAndNotify(display.buildStatsItemList());
            statsAdapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<MultiAccountBillHeaderItem>() {
                @Override
                public void onItemClick(View view, MultiAccountBillHeaderItem item, int position) {

                    if (position == 0) {
                        if (goRechargeListener != null) {
                            goRechargeListener.onGoRechargeClick(account);
                        }
                        return;
                    }


                }
            });
        }
        if (monthAdapter != null) {
            monthAdapter.setDataAndNotify(display.buildMonthItemList());
        }
    }

    /**
     * Falls back from pay-success time to formatted create time to raw create time. The raw value
     * is returned even if it is empty.
     */
    private static String getBillTime(MultiBillListModel.DataBean.ListBean bean) {
        if (bean == null) {
            return null;
        }
        if (StringUtil.isNotEmpty(bean.getPaySuccessTime())) {
            return bean.getPaySuccessTime();
        }
        if (StringUtil.isNotEmpty(bean.getFmtCreateTime())) {
            return bean.getFmtCreateTime();
        }
        return bean.getCreateTime();
    }

    private MultiAccountBillHeaderDisplayData ensureHeaderDisplayData() {
        if (headerDisplayData == null) {
            headerDisplayData = new MultiAccountBillHeaderDisplayData();
        }
        return headerDisplayData;
    }

    /**
     * The bill list is applied first, then the balance source when one is set. Both read the
     * current fields, so call this again after either changes.
     */
    private void applyHeaderData() {
        MultiAccountBillHeaderDisplayData display = ensureHeaderDisplayData();
        display.applyMultiBillList(multiBillListModel,isSelectMonth);
        if (headerAccountBalanceSource != null) {
            display.applySelectedAccountBalance(headerAccountBalanceSource);
        }
    }

    /**
     * Empty input gives 0, and padded input is trimmed before parsing. Text such as "¥12.50" or
     * "1,200.00" fails to parse and also gives 0, so such an entry is drawn as an expense without
     * a plus sign.
     */
    private static double parseAmountSafely(String raw) {
        if (StringUtil.isEmpty(raw)) {
            return 0;
        }
        try {
            return Double.parseDouble(raw.trim());
        } catch (Exception ignore) {
            return 0;
        }
    }

    /**
     * 刷新多账户流水头部统计与月度数据
     */
    public void refreshHeaderAdapters() {
        // Public form of the header rebuild, for callers that changed the balance source or
        // isSelectMonth without reloading the list.
        applyHeaderData();
        MultiAccountBillHeaderDisplayData display = ensureHeaderDisplayData();
        if (!offlineBill && statsAdapter != null) {
            statsAdapter.setDataAndNotify(display.buildStatsItemList());
        }
        if (monthAdapter != null) {
            monthAdapter.setDataAndNotify(display.buildMonthItemList());
        }
    }

    /**
     * A null value becomes "", and whitespace-only becomes "" after trimming, so no search
     * parameter is sent in either case. Takes effect at the next list load.
     */
    public void setSearchCondition(int searchType, String value) {
        this.searchType = searchType;
        this.searchValue = value == null ? "" : value.trim();

    }

    @Override
    protected void bindHeaderView(int pageIndex, View head, DataMinerGroup dataMiners) {

        applyHeaderData();
        MultiAccountBillHeaderDisplayData display = ensureHeaderDisplayData();


        // 加载完数据后统一更新头部适配器
        if (!offlineBill && statsAdapter != null) {
            statsAdapter.setDataAndNotify(display.buildStatsItemList());
        }

        if (monthAdapter != null) {
            monthAdapter.setDataAndNotify(display.buildMonthItemList());
        }
    }

    @Override
    protected int getHeaderCount() {
        return 1;
    }

    @Override
    protected View createHeaderView(int index) {
        headerView = View.inflate(getContext(), R.layout.layout_multi_account_bill_list_view_header, null);
        setupHeaderStatsRecyclerView(headerView);
        setupHeaderMonthRecyclerView(headerView);
        
        // 设置头部数据
        refreshHeaderViews();
        return headerView;
    }

    @Override
    protected RecyclerViewBaseAdapter<MultiBillListModel.DataBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<MultiBillListModel.DataBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_multi_account_balance_bill_detail_item, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, MultiBillListModel.DataBean bean, int position) {
                ((TextView) ViewUtil.findView(holder.itemView, R.id.time)).setText(bean.getMonth() + "-" + bean.getDay());
                ZRecyclerView zRecyclerView = ViewUtil.findView(holder.itemView, R.id.list);
                zRecyclerView.setFocusableInTouchMode(false);
                // A new inner adapter is made on every bind, so a recycled row never keeps entries
                // from another day. The listAdapter field ends up holding the adapter of the most
                // recently bound day.
                listAdapter = new RecyclerViewBaseAdapter<MultiBillListModel.DataBean.ListBean, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_multi_account_balance_bill_detail, null));
                    }

                    @Override
                    protected void bindData(SimpleViewHolder holder, MultiBillListModel.DataBean.ListBean bean, int position) {
                        TextView tv_user_name = ViewUtil.findView(holder.itemView, R.id.tv_user_name);
                        tv_user_name.setText(StringUtil.nullToEmpty(bean.getPayAccountName()));
                        // The name view is hidden rather than left blank when the payer name is
                        // empty.
                        tv_user_name.setVisibility(StringUtil.isNotEmpty(bean.getPayAccountName()) ? View.VISIBLE : View.GONE);
                        ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_order_sn))
                                .setText(StringUtil.nullToEmpty(bean.getTradeNo()));
                        ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_pay_meth))
                                .setText(StringUtil.nullToEmpty(bean.getTransTypeName()));
                        ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_available_balance))
                                .setText("余额" + " ¥ " + StringUtil.nullToEmpty(bean.getCurrentAvailBalanceYuan()).replace("¥", "").replace("￥", "").trim());  // 去掉金额中自带的货币符号
                        TextView tv_cash_status_name = ViewUtil.findView(holder.itemView, R.id.tv_cash_status_name);
                        tv_cash_status_name.setVisibility(StringUtil.isNotEmpty(bean.getCashStatusName()) ? View.VISIBLE : View.GONE);
                        tv_cash_status_name.setText(bean.getCashStatusName());
                        // Cash status 1 and 2 each get their own color; every other value,
                        // including unknown ones, shares the third.
                        int colorId;
                        if (bean.getCashStatus() == 1) {
                            colorId = R.color.color_00bc75;
                        } else if (bean.getCashStatus() == 2) {
                            colorId = R.color.color_ff4354;
                        } else {
                            colorId = R.color.color_ff9b23;
                        }
                        tv_cash_status_name.setTextColor(getResources().getColor(colorId));
                        TextView tv_amount = ViewUtil.findView(holder.itemView, R.id.tv_amount);
                        // The parsed number only picks the sign, and the text shown is the raw
                        // string. For example, "12.50" shows "+12.50" with flag 1, while "-3.00"
                        // and "0" show unchanged with flag 2.
                        double amountDouble = parseAmountSafely(bean.getAmountYuan());
                        String amountStr = StringUtil.nullToEmpty(bean.getAmountYuan());
                        int orderFlag = 2;//默认支出
                        
                        if (amountDouble > 0) {
                            // 收入
                            tv_amount.setText("+" + amountStr);
                            orderFlag = 1;
                        } else {
                            // 支出
                            tv_amount.setText(amountStr);
                        }
                        ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_tiem))
                                .setText(StringUtil.isNotEmpty(bean.getFmtCreateTime()) ? bean.getFmtCreateTime() : bean.getCreateTime());
                        // This local shadows the field orderFlag, which is a request filter. This
                        // value describes the tapped entry only.
                        final int finalOrderFlag = orderFlag;
                        
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The detail screen gets the income/expense flag and the time
                                // chosen by getBillTime, not the create time shown in the row.
                                getContext().startActivity(MultiAccountBillDetailActivity.createIntent(getContext(), finalOrderFlag,
                                        bean.getPayOrderSn(), getBillTime(bean), bean.getTradeNo(), bean.getPayAccountName(),
                                        bean.getRemark(), bean.getTransTypeName(), bean.getShowGoodsFlag(), bean.getTransType()));
                            }
                        });
                    }
                };
                zRecyclerView.setAdapter(listAdapter);
                RecyclerViewUtil.setupVerticalList(zRecyclerView, 0);
                // A day with a null entry list shows no entry rows instead of failing.
                listAdapter.setDataAndNotify(bean.getList() != null ? bean.getList() : new ArrayList<MultiBillListModel.DataBean.ListBean>());
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // No next page is requested; the list and the header come from one response in
        // extractData.
        return null;
    }

    @Override
    protected DataMiner createHeaderDataMiner(int index, DataMiner.DataMinerObserver observer) {
        return null;
    }

    @Override
    protected DataMiner createListDataMiner(DataMiner miner, DataMiner.DataMinerObserver observer) {
        // trans_type, account_no and the time window are always put, even when null. account_type
        // is fixed at 2. For example, searchType 1 with "ABC" adds oms_order_sn=ABC, while
        // searchType 0 or any other value adds trade_no.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("trans_type", transTypes);
        params.put("account_no", accountNo);
        params.put("time_start", timeStart);
        params.put("time_end", timeEnd);

        if (orderFlag != 0) {
            params.put("order_flag", orderFlag);
        }

        if (costType != -1) {
            params.put("cost_type", costType);
        }
        params.put("account_type",2);

        if (StringUtil.isNotEmpty(searchValue)) {
            if (searchType == 1) {
                params.put("oms_order_sn", searchValue);
            } else if (searchType == 2) {
                params.put("pay_order_sn", searchValue);
            } else {
                params.put("trade_no", searchValue); //默认按订单号搜索
            }
        }

        // The miner's loading indicator is turned off.
        return ZData.getFactory(MultiAccountBillMiners.class).queryBillList(params, observer).setShowLoading(false);
    }




    @Override
    protected boolean hasMoreData(ArrayList<MultiBillListModel.DataBean> dataList) {
        return false;
    }

    @Override
    protected ArrayList<MultiBillListModel.DataBean> extractData(DataMiner miner) {
        // A null entity leaves multiBillListModel null, which clears the header data source and
        // makes the list empty.
        BaseDataEntity entity = ((MultiAccountBillMiners.BillListEntity) miner.getData());
        multiBillListModel = entity != null ? (MultiBillListModel) entity.getResponseData() : null;
        // The header update and the Money callback are posted to the main thread. The runnable
        // reads multiBillListModel when it runs, not when it is posted. Exceptions are caught and
        // printed, so a header failure does not stop the Money callback from being skipped
        // silently or crash the view.
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                try {
                    if (headerView!=null) {
                        applyHeaderData();
                        MultiAccountBillHeaderDisplayData display = ensureHeaderDisplayData();
                        if (!offlineBill && statsAdapter != null) {
                            statsAdapter.setDataAndNotify(display.buildStatsItemList());
                        }

                        if (monthAdapter != null) {
                            monthAdapter.setDataAndNotify(display.buildMonthItemList());
                        }
                    }

                    if (money != null) {
                        money.onBillListLoaded(multiBillListModel);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // A copy of the day list is returned, so the adapter does not share the response's list
        // object.
        return multiBillListModel != null && !ListUtil.isListEmpty(multiBillListModel.getData()) ? new ArrayList<>(multiBillListModel.getData()) : new ArrayList<MultiBillListModel.DataBean>();
    }

    /**
     * Only stored; it is read when the dialog or the first stats cell is tapped.
     */
    public void setAccount(MultiAccountModel.BalanceListBean account) {
        this.account = account;
    }

    public void setOnGoRechargeClickListener(MultiAccountAccountListView.OnGoRechargeOrWithdrawalClickListener goRechargeListener) {
        this.goRechargeListener = goRechargeListener;
    }

    /**
     * This setter and the filter setters below only store values. The new filters apply at the
     * next list load.
     */
    public void setOrderFlag(int orderFlag) {
        this.orderFlag = orderFlag;
    }

    public void setTransTypes(String transTypes) {
        this.transTypes = transTypes;
    }

    public void setCost_type(Integer costType) {
        this.costType = costType;
    }

    public void setAccount_no(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }



    public MultiAccountModel.BalanceListBean getHeaderAccountBalanceSource() {
        return headerAccountBalanceSource;
    }

    /**
     * No refresh happens here; call refreshHeaderAdapters for the header to pick it up.
     */
    public void setHeaderAccountBalanceSource(MultiAccountModel.BalanceListBean headerAccountBalanceSource) {
        this.headerAccountBalanceSource = headerAccountBalanceSource;
    }

    /**
     * Never null, because the display data is created on first use.
     */
    public MultiAccountBillHeaderDisplayData getHeaderBillDisplayData() {
        return ensureHeaderDisplayData();
    }

    public MultiBillListModel getMultiBillListModel() {
        return multiBillListModel;
    }

    /**
     * Unlike the other setters, this one refreshes the header at once, showing or hiding the stats
     * block.
     */
    public void setOfflineBill(boolean offlineBill) {
        this.offlineBill = offlineBill;
        refreshHeaderViews();
    }

    public void setMoney(Money money) {
        this.money = money;
    }

    /**
     * Stored only; it is passed to applyMultiBillList at the next header rebuild.
     */
    public void setIsSelectMonth(boolean isSelectMonth) {
        this.isSelectMonth = isSelectMonth;
    }

    /**
     * Called on the main thread after each list response, with the parsed model, which may be
     * null.
     */
    public interface Money {
        void onBillListLoaded(MultiBillListModel billListModel);
    }
}
