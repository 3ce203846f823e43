/*
 * Shows a pull-to-refresh list of sub-accounts under a totals header, and filters and sorts the
 * loaded accounts locally. The list miner's result goes through extractData, which rebuilds
 * allAccounts, runs applyFilterAndSort into filteredAccounts and hands a copy to the base view.
 * Header totals and the loaded listener are posted to the main thread. setAccounts,
 * setSearchFilter and setAccountSortMode use the same two lists and push a fresh copy straight
 * into the adapter. Each row nests a three-column stats grid whose first cell goes to the recharge
 * listener and whose other cells go to the account listener.
 */
package com.pririvel.seller.view.multiaccountbill.billlist;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.MultiAccountBillHeaderDisplayData;
import com.pririvel.seller.model.MultiAccountBillHeaderItem;
import com.pririvel.seller.model.MultiAccountModel;
import com.pririvel.seller.service.MultiAccountBillMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.ui.data.PTRHeaderListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 子账户列表。
 */
public class MultiAccountAccountListView extends PTRHeaderListDataView<MultiAccountModel.BalanceListBean> {

    /**
     * allAccounts holds the accounts from the last load or setAccounts call, and filteredAccounts
     * is derived from it. applyFilterAndSort must run again whenever allAccounts, keyword,
     * searchType or sortMode changes. The adapter only ever receives new copies of
     * filteredAccounts, so later clears do not empty the list it was given.
     */
    private final ArrayList<MultiAccountModel.BalanceListBean> allAccounts = new ArrayList<>();
    private final ArrayList<MultiAccountModel.BalanceListBean> filteredAccounts = new ArrayList<>();
    /**
     * Values 1 to 4 pick a comparator in getAccountComparator, and 0 or any other value keeps load
     * order.
     */
    private int sortMode = 0;
    /**
     * A value of 1 matches on legal person name, and any other value matches on display name.
     */
    private int searchType = 0;
    /**
     * Stored trimmed and never null. An empty keyword matches every non-null account.
     */
    private String keyword = "";
    /**
     * Stays null until createHeaderView finds the totals grid, and until then updateHeaderTotals
     * returns without doing anything.
     */
    private MultiAccountBillHeaderAdapter headerAdapter;
    private View headerView;
    private OnAccountClickListener accountClickListener;
    private OnSubAccountListLoadedListener subAccountListLoadedListener;
    private OnGoRechargeOrWithdrawalClickListener goRechargeClickListener;

    /**
     * Turns the model's three totals into display strings and replaces every item in the header
     * grid. A null model or a missing header adapter leaves the current items as they are.
     */
    private void updateHeaderTotals(MultiAccountModel model) {
        if (headerAdapter == null) {
            return;
        }
        if (model == null) {
            return;
        }
        String sumAvailBalance = formatAmount(model.getAvailBalance());
        String sumCashBalance = formatAmount(model.getCashBalance());
        String sumSettlementAmountBal = formatAmount(model.getSumSettlementAmountBal());
        ArrayList<MultiAccountBillHeaderItem> headerItems = new MultiAccountBillHeaderDisplayData().buildAccountListHeaderTotalsItems(
                sumAvailBalance, sumCashBalance, sumSettlementAmountBal
        );
        headerAdapter.setDataAndNotify(headerItems);
    }

    /**
     * Null or blank input becomes "0.00", and any other value is returned trimmed with no rounding
     * or padding. For example, " 12.5 " becomes "12.5".
     */
    private static String formatAmount(String value) {
        String s = StringUtil.nullToEmpty(value).trim();
        return StringUtil.isEmpty(s) ? "0.00" : s;
    }

    @Override
    protected View createHeaderView(int headerViewIndex) {
        // Inflated with attachToRoot false because the base view places the returned header
        // itself.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_multi_account_list_view_header, this, false);
        ZRecyclerView rvHeaderAccountTotals = headerView.findViewById(R.id.rv_header_account_totals);
        if (rvHeaderAccountTotals != null) {
            headerAdapter = new MultiAccountBillHeaderAdapter();
            headerAdapter.setBackgroundResource(R.drawable.tallying_transparent_bg);
            // Nested scrolling and over-scroll are off so the grid moves only with the outer list.
            // The animator is removed so replacing the totals redraws without change animations.
            rvHeaderAccountTotals.setNestedScrollingEnabled(false);
            rvHeaderAccountTotals.setOverScrollMode(OVER_SCROLL_NEVER);
            rvHeaderAccountTotals.setItemAnimator(null);
            rvHeaderAccountTotals.setAdapter(headerAdapter);
            RecyclerViewUtil.setupVerticalGrid(rvHeaderAccountTotals, 3);
            updateHeaderTotals(null);
        }
        return headerView;
    }

    @Override
    protected void bindHeaderView(int headerViewIndex, View headerView, DataMinerGroup availableDataMinerGroup) {
        // Reads the miner at index getHeaderCount(), which is 1, and not the header's own miner,
        // whose job returns only 0. If that data is not a sub-account model, extractModel returns
        // null and the totals stay unchanged.
        DataMiner miner = availableDataMinerGroup.getMiner(getHeaderCount());
        Object result = miner != null ? miner.getData() : null;
        MultiAccountModel data = extractModel(result);
        updateHeaderTotals(data);
    }

    @Override
    protected DataMiner createHeaderDataMiner(int index, DataMiner.DataMinerObserver observer) {
        // Local job that returns the constant 0. It carries no account data, because the header
        // totals come from the list response.
        return new DataMiner.DataMinerBuilder()
                .setDataMinerLocalJob(new DataMiner.DataMinerLocalJob() {
                    @Override
                    public Object doJob() {
                        return 0;
                    }
                }).setObserver(observer).build();
    }

    public MultiAccountAccountListView(Context context) {
        this(context, null);
    }

    public MultiAccountAccountListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Paging is off, and hasMoreData and createLoadMoreDataMiner agree with this.
        setCanLoadMore(false);
        setListColor(0);
    }

    public void setOnAccountClickListener(OnAccountClickListener listener) {
        this.accountClickListener = listener;
    }

    public void setOnGoRechargeClickListener(OnGoRechargeOrWithdrawalClickListener listener) {
        this.goRechargeClickListener = listener;
    }

    public void setOnSubAccountListLoadedListener(OnSubAccountListLoadedListener listener) {
        this.subAccountListLoadedListener = listener;
    }

    /**
     * Resets sort mode, search type and keyword, so any earlier search is dropped. A null argument
     * empties the list. Unlike extractData, null entries are kept in allAccounts, but
     * matchesKeyword leaves them out of filteredAccounts. The header totals and the loaded
     * listener are not touched.
     */
    public void setAccounts(ArrayList<MultiAccountModel.BalanceListBean> accounts) {
        allAccounts.clear();
        if (accounts != null) {
            allAccounts.addAll(accounts);
        }
        sortMode = 0;
        searchType = 0;
        keyword = "";
        applyFilterAndSort();
        // The adapter may not exist yet. The state is still updated, so the next extractData or
        // setter call shows it.
        RecyclerViewBaseAdapter<MultiAccountModel.BalanceListBean, ?> adapter = this.adapter;
        if (adapter != null) {
            adapter.setDataAndNotify(new ArrayList<>(filteredAccounts));
        }
    }

    /**
     * Keeps the current sortMode, so the result stays sorted the same way. A null keyword becomes
     * "".
     */
    public void setSearchFilter(int searchType, String keyword) {
        this.searchType = searchType;
        this.keyword = keyword == null ? "" : keyword.trim();
        applyFilterAndSort();
        RecyclerViewBaseAdapter<MultiAccountModel.BalanceListBean, ?> adapter = this.adapter;
        if (adapter != null) {
            adapter.setDataAndNotify(new ArrayList<>(filteredAccounts));
        }
    }

    /**
     * Keeps the current search filter and only reorders what already matches.
     */
    public void setAccountSortMode(int sortMode) {
        this.sortMode = sortMode;
        applyFilterAndSort();
        RecyclerViewBaseAdapter<MultiAccountModel.BalanceListBean, ?> adapter = this.adapter;
        if (adapter != null) {
            adapter.setDataAndNotify(new ArrayList<>(filteredAccounts));
        }
    }

    /**
     * One header view. The same value also picks the miner index used in bindHeaderView.
     */
    @Override
    protected int getHeaderCount() {
        return 1;
    }

    @Override
    protected ArrayList<MultiAccountModel.BalanceListBean> extractData(DataMiner miner) {
        // Rebuilds allAccounts from the response and skips null items. It keeps the current search
        // and sort instead of resetting them as setAccounts does, and returns a copy of the
        // filtered result to the base list.
        Object data = miner.getData();
        MultiAccountModel multiAccountModel = extractModel(data);
        allAccounts.clear();
        if (multiAccountModel != null && !ListUtil.isListEmpty(multiAccountModel.getBalance_list())) {
            for (MultiAccountModel.BalanceListBean item : multiAccountModel.getBalance_list()) {
                if (item != null) {
                    allAccounts.add(item);
                }
            }
        }
        applyFilterAndSort();
        // The runnable reads allAccounts when it runs, not when it is posted, so the listener gets
        // a copy of the full, unfiltered list as it stands at that moment.
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                updateHeaderTotals(multiAccountModel);

                if (subAccountListLoadedListener != null) {
                    subAccountListLoadedListener.onSubAccountListLoaded(new ArrayList<>(allAccounts));
                }
            }
        });
        return new ArrayList<>(filteredAccounts);
    }

    @Override
    protected DataMiner createListDataMiner(DataMiner previousMiner, DataMiner.DataMinerObserver observer) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Sends an empty parameter map with the loading indicator off. Pull-to-refresh reruns this
        // same query.
        return ZData.getFactory(MultiAccountBillMiners.class).querySubAccountList(params, observer).setShowLoading(false);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    @Override
    protected boolean hasMoreData(ArrayList<MultiAccountModel.BalanceListBean> list) {
        return false;
    }

    @Override
    protected RecyclerViewBaseAdapter<MultiAccountModel.BalanceListBean, ?> createAdapter() {
        // Each row shows the account name, company tag, a description and a nested grid of balance
        // cells.
        return new RecyclerViewBaseAdapter<MultiAccountModel.BalanceListBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multi_account_summary, parent, false);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void bindData(SimpleViewHolder holder, MultiAccountModel.BalanceListBean item, int position) {
                TextView tvName = holder.itemView.findViewById(R.id.tv_account_name);
                TextView tvTag = holder.itemView.findViewById(R.id.tv_account_tag);
                TextView tvDesc = holder.itemView.findViewById(R.id.tv_account_desc);
                tvName.setText(getAccountName(item));
                tvTag.setText(item.getAuthCompanyStr());
                tvDesc.setText(buildAccountDescription(item));

                ZRecyclerView rvStats = holder.itemView.findViewById(R.id.rv_account_summary_stats);
                if (rvStats != null) {
                    // The stats adapter is cached in the grid's own tag, so a recycled row reuses
                    // one adapter and one decoration. Without this, every bind would add another
                    // decoration and the row gaps would stack.
                    MultiAccountBillHeaderAdapter statsAdapter = (MultiAccountBillHeaderAdapter) rvStats.getTag(R.id.rv_account_summary_stats);
                    if (statsAdapter == null) {
                        statsAdapter = new MultiAccountBillHeaderAdapter();
                        statsAdapter.setBackgroundResource(R.drawable.tallying_transparent_bg);
                        rvStats.setNestedScrollingEnabled(false);
                        rvStats.setOverScrollMode(OVER_SCROLL_NEVER);
                        rvStats.setAdapter(statsAdapter);
                        RecyclerViewUtil.setupVerticalGrid(rvStats, 3);
                        rvStats.setItemAnimator(null);
                        rvStats.addItemDecoration(new AccountStatsGridRowSpacingDecoration(3));
                        rvStats.setTag(R.id.rv_account_summary_stats, statsAdapter);
                    }
                    // The items and the click listener are replaced on every bind, so the listener
                    // always refers to the account now bound to this row.
                    statsAdapter.setDataAndNotify(buildStatItems(item));
                    statsAdapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<MultiAccountBillHeaderItem>() {
                        @Override
                        public void onItemClick(View view, MultiAccountBillHeaderItem data, int position) {
                            // 第一格（可用余额）跳转充值/提现，其余格子按点击账户处理
                            if (position == 0) {
                                if (goRechargeClickListener != null) {
                                    goRechargeClickListener.onGoRechargeClick(item);
                                }
                            } else {
                                if (accountClickListener != null) {
                                    accountClickListener.onAccountClick(item);
                                }
                            }
                        }
                    });
                }
                // A tap anywhere else on the row counts as an account click, the same as the grid
                // cells other than the first.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (accountClickListener != null) {
                            accountClickListener.onAccountClick(item);
                        }
                    }
                });
            }
        };
    }

    public interface OnAccountClickListener {
        void onAccountClick(MultiAccountModel.BalanceListBean accountInfo);
    }

    public interface OnSubAccountListLoadedListener {
        /**
         * 子账户列表加载完成回调
         *
         * @param accountList 子账户列表
         */
        void onSubAccountListLoaded(ArrayList<MultiAccountModel.BalanceListBean> accountList);
    }

    public interface OnGoRechargeOrWithdrawalClickListener {
        void onGoRechargeClick(MultiAccountModel.BalanceListBean accountInfo);
    }

    /**
     * Adds a top gap to every cell after the first row. With spanCount 3, positions 0 to 2 get no
     * gap and positions 3 to 5 get the margin.
     */
    private static final class AccountStatsGridRowSpacingDecoration extends RecyclerView.ItemDecoration {
        private final int spanCount;

        AccountStatsGridRowSpacingDecoration(int spanCount) {
            this.spanCount = spanCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // A view with no adapter position, for example one being removed, gets no offset.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (position >= spanCount) {
                int spaceH = parent.getResources().getDimensionPixelSize(R.dimen.common_page_margin_12);
                outRect.top = spaceH;
            }
        }
    }

    /**
     * Always adds the three base cells. Each of the three pending amounts adds a cell only if it
     * is greater than zero, giving 3 to 6 items. For example, the amounts 0, 15.00 and 0 give 4
     * items, and the fourth sits alone in a second row. The BigDecimal getters must return
     * non-null values. Null base strings are shown as empty text.
     */
    public ArrayList<MultiAccountBillHeaderItem> buildStatItems(MultiAccountModel.BalanceListBean item) {
        ArrayList<MultiAccountBillHeaderItem> items = new ArrayList<>(6);
        if (item == null) {
            return items;
        }
        String availBalance = StringUtil.nullToEmpty(getAvailBalance(item));
        // Only the first cell uses ACCENT_ARROW, and its position 0 is what the row's click
        // handler treats as the recharge or withdrawal entry.
        items.add(new MultiAccountBillHeaderItem("可用余额", availBalance, MultiAccountBillHeaderItem.ItemDisplayType.ACCENT_ARROW));
        items.add(new MultiAccountBillHeaderItem("提现待到账", StringUtil.nullToEmpty(item.getCashBalance()), MultiAccountBillHeaderItem.ItemDisplayType.NORMAL));
        items.add(new MultiAccountBillHeaderItem("待结算金额", StringUtil.nullToEmpty(item.getSumSettlementAmountBal()), MultiAccountBillHeaderItem.ItemDisplayType.NORMAL));
        BigDecimal pendingSettlementInvoiceAmount = item.getPendingSettlementInvoiceAmount();
        if (pendingSettlementInvoiceAmount.compareTo(BigDecimal.ZERO) > 0) {
            items.add(new MultiAccountBillHeaderItem("待开票结算", pendingSettlementInvoiceAmount.toString(), MultiAccountBillHeaderItem.ItemDisplayType.NORMAL));
        }
        BigDecimal pendingDedicatedSettleAmount = item.getPendingDedicatedSettleAmount();
        if (pendingDedicatedSettleAmount.compareTo(BigDecimal.ZERO) > 0) {
            items.add(new MultiAccountBillHeaderItem("待专票开户结算", pendingDedicatedSettleAmount.toString(), MultiAccountBillHeaderItem.ItemDisplayType.NORMAL));
        }
        BigDecimal pendingRegularSettleAmount = item.getPendingRegularSettleAmount();
        if (pendingRegularSettleAmount.compareTo(BigDecimal.ZERO) > 0) {
            items.add(new MultiAccountBillHeaderItem("待普票开户结算", pendingRegularSettleAmount.toString(), MultiAccountBillHeaderItem.ItemDisplayType.NORMAL));
        }
        return items;
    }

    /**
     * Joins the invoice type message and the bank part. Invoice "A", bank name "B" and bank number
     * "123" give "A (B123)". With no bank name and no number, the unbound marker is added after a
     * space, even when the invoice text is empty.
     */
    private static String buildAccountDescription(MultiAccountModel.BalanceListBean item) {
        if (item == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        if (StringUtil.isNotEmpty(item.getInvoiceTypeMsg())) {
            builder.append(item.getInvoiceTypeMsg());
        }
        if (StringUtil.isNotEmpty(item.getBankName()) || StringUtil.isNotEmpty(item.getBankNo())) {
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append("(").append(StringUtil.nullToEmpty(item.getBankName()));
            if (StringUtil.isNotEmpty(item.getBankNo())) {
                builder.append(item.getBankNo());
            }
            builder.append(")");
        } else {
            builder.append(" ").append("(未绑卡)");
        }
        return builder.toString();
    }

    /**
     * Falls back from license name to legal person name to account number. A null account gives
     * "".
     */
    public static String getAccountName(MultiAccountModel.BalanceListBean accountInfo) {
        if (accountInfo != null) {
            String licenseName = StringUtil.nullToEmpty(accountInfo.getLicenseName());
            if (StringUtil.isNotEmpty(licenseName)) {
                return licenseName;
            }
            String legalPersonName = StringUtil.nullToEmpty(accountInfo.getLegalPersonName());
            if (StringUtil.isNotEmpty(legalPersonName)) {
                return legalPersonName;
            }
            return StringUtil.nullToEmpty(accountInfo.getAccountNo());
        }
        return "";
    }

    /**
     * Compares as a case-insensitive substring, lower-casing in the default locale. Null items
     * never match, even with an empty keyword.
     */
    private boolean matchesKeyword(MultiAccountModel.BalanceListBean item) {
        if (item == null) {
            return false;
        }
        if (StringUtil.isEmpty(keyword)) {
            return true;
        }
        String lowerKeyword = keyword.toLowerCase();
        // searchType 为 1 时按法人姓名搜索，否则按账户名称搜索
        if (searchType == 1) {
            String legalPersonName = item.getLegalPersonName();
            return legalPersonName != null && legalPersonName.toLowerCase().contains(lowerKeyword);
        }
        String name = getDisplayName(item);
        return name != null && name.toLowerCase().contains(lowerKeyword);
    }

    /**
     * For a non-null account this gives the same result as getAccountName, because both try the
     * license name first. For null it returns null, not "".
     */
    private static String getDisplayName(MultiAccountModel.BalanceListBean accountInfo) {
        if (accountInfo == null) {
            return null;
        }
        String licenseName = StringUtil.nullToEmpty(accountInfo.getLicenseName());
        if (StringUtil.isNotEmpty(licenseName)) {
            return licenseName;
        }
        return getAccountName(accountInfo);
    }

    /**
     * Filters first and then sorts. Collections.sort is stable, so accounts with equal amounts
     * keep their load order.
     */
    private void applyFilterAndSort() {
        filteredAccounts.clear();
        for (MultiAccountModel.BalanceListBean item : allAccounts) {
            if (matchesKeyword(item)) {
                filteredAccounts.add(item);
            }
        }
        Comparator<MultiAccountModel.BalanceListBean> comparator = getAccountComparator(sortMode);
        if (comparator != null) {
            Collections.sort(filteredAccounts, comparator);
        }
    }

    // 1/2：可用余额升序/降序；3/4：提现待到账升序/降序；其他不排序
    private static Comparator<MultiAccountModel.BalanceListBean> getAccountComparator(int mode) {
        // Descending modes swap the two arguments instead of negating the result. Null accounts
        // and unparsable amounts compare as 0.
        switch (mode) {
            case 1:
                return new Comparator<MultiAccountModel.BalanceListBean>() {
                    @Override
                    public int compare(MultiAccountModel.BalanceListBean o1, MultiAccountModel.BalanceListBean o2) {
                        // Amounts are compared as doubles, so "1,200.50" (1200.5) sorts after "99"
                        // in ascending mode, where a text comparison would put it first.
                        return Double.compare(
                                toDoubleAmount(getAvailBalance(o1)),
                                toDoubleAmount(getAvailBalance(o2)));
                    }
                };
            case 2:
                return new Comparator<MultiAccountModel.BalanceListBean>() {
                    @Override
                    public int compare(MultiAccountModel.BalanceListBean o1, MultiAccountModel.BalanceListBean o2) {
                        return Double.compare(
                                toDoubleAmount(getAvailBalance(o2)),
                                toDoubleAmount(getAvailBalance(o1)));
                    }
                };
            case 3:
                return new Comparator<MultiAccountModel.BalanceListBean>() {
                    @Override
                    public int compare(MultiAccountModel.BalanceListBean o1, MultiAccountModel.BalanceListBean o2) {
                        return Double.compare(
                                toDoubleAmount(o1 != null ? o1.getCashBalance() : null),
                                toDoubleAmount(o2 != null ? o2.getCashBalance() : null));
                    }
                };
            case 4:
                return new Comparator<MultiAccountModel.BalanceListBean>() {
                    @Override
                    public int compare(MultiAccountModel.BalanceListBean o1, MultiAccountModel.BalanceListBean o2) {
                        return Double.compare(
                                toDoubleAmount(o2 != null ? o2.getCashBalance() : null),
                                toDoubleAmount(o1 != null ? o1.getCashBalance() : null));
                    }
                };
            default:
                return null;
        }
    }

    private static String getAvailBalance(MultiAccountModel.BalanceListBean accountInfo) {
        if (accountInfo == null) {
            return null;
        }
        return accountInfo.getAvailBalance();
    }

    /**
     * Strips commas and surrounding spaces before parsing. Null, blank or unparsable text gives 0,
     * so "abc" sorts together with zero balances.
     */
    private static double toDoubleAmount(String value) {
        if (value == null) {
            return 0d;
        }
        try {
            String raw = value.replace(",", "").trim();
            if (raw.length() == 0) {
                return 0d;
            }
            return Double.parseDouble(raw);
        } catch (Exception ignored) {
            return 0d;
        }
    }

    /**
     * Accepts the sub-account entity, any entity whose response data is a model, or a bare model,
     * in that order. Anything else gives null, including the Integer 0 from the header miner.
     */
    private static MultiAccountModel extractModel(Object data) {
        if (data instanceof MultiAccountBillMiners.MultiSubAccountListEntity) {
            return ((MultiAccountBillMiners.MultiSubAccountListEntity) data).getResponseData();
        }
        if (data instanceof BaseDataEntity) {
            Object responseData = ((BaseDataEntity) data).getResponseData();
            if (responseData instanceof MultiAccountModel) {
                return (MultiAccountModel) responseData;
            }
        }
        if (data instanceof MultiAccountModel) {
            return (MultiAccountModel) data;
        }
        return null;
    }
}
