/*
 * Builds a two-tab bill screen: the first tab shows account balances and per-account bills, the
 * second shows offline bills. A ViewPager that cannot be swiped holds three pages: the account
 * list (0), one account's bill list (1) and the offline bill container (2); code switches pages
 * only through setCurrentItem. Account tabs, the account popup and account-list clicks all route
 * through selectAccount, which updates accountNo, the current page, the bill-list header and which
 * filter bars are shown. tabIndex, accountNo and balanceList are shared by nearly every handler,
 * and most handlers act only while tabIndex is 0. Typing in either search box is debounced on the
 * main looper before filtering. The constructor must build the tabs, account list and pager before
 * it selects the first tab.
 */
package com.pririvel.seller.view.multiaccountbill.billlist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.MultiSelectRechargeActivity;
import com.pririvel.seller.activity.SearchTypePopupWindow;
import com.pririvel.seller.dialog.MultiAccountBalanceCustomPopupWindow;
import com.pririvel.seller.dialog.MultiAccountRechargeWithdrawPopupWindow;
import com.pririvel.seller.model.MultiAccountModel;
import com.pririvel.seller.model.SearchTypeBean;
import com.pririvel.seller.model.TransTypeModel;
import com.pririvel.seller.service.MultiAccountBillMiners;
import com.pririvel.seller.view.multiaccountbill.MultiRechargeAndWithdrawalUtil;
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
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.tools.ColorUtil;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Also acts as the single click listener for the header, filter and sort views; its Page lifecycle
 * callbacks do nothing.
 */
public class MultiAccountBillView extends LinearLayout implements Page, View.OnClickListener {

    /**
     * Set only when the inflating context is an AppCompatActivity; otherwise it stays null, and
     * the back button and time picker then do nothing.
     */
    private AppCompatActivity activity;
    private View rootView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_balance_bill)
    TextView tvBalanceBill;
    @BindView(R.id.tv_offline_bill)
    TextView tvOfflineBill;
    @BindView(R.id.ll_filtrate_time)
    LinearLayout llFiltrateTime;
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.ll_filtrate_order_flag)
    LinearLayout llFiltrateOrderFlag;
    @BindView(R.id.ll_filtrate_bill_status)
    LinearLayout llFiltrateBillStatus;
    @BindView(R.id.ll_filtrate_type)
    LinearLayout llFiltrateType;
    @BindView(R.id.tv_filtrate_type)
    TextView tvFiltrateType;
    @BindView(R.id.iv_filtrate_type)
    ImageView ivFiltrateType;
    @BindView(R.id.tv_order_flag)
    TextView tvOrderFlag;
    @BindView(R.id.iv_order_flag)
    ImageView ivOrderFlag;
    @BindView(R.id.tv_bill_status)
    TextView tvBillStatus;
    @BindView(R.id.iv_bill_status)
    ImageView ivBillStatus;
    @BindView(R.id.rv_account_tabs)
    ZRecyclerView rvAccountTabs;
    @BindView(R.id.zvp_content)
    ZViewPager zvpContent;
    @BindView(R.id.ll_accounts_tab)
    LinearLayout llAccountsTab;
    /**
     * The bill list, offline container and offline list are created on first need, either by the
     * pager or by selectAccount/setTitleTab, and are null until then, so callers check for null.
     */
    private MultiAccountBillListView billListView;
    private FrameLayout offlineContainer;
    private OfflineBillListView offlineBillListView;
    /**
     * Created eagerly in the constructor because the pager returns it directly as page 0.
     */
    private MultiAccountAccountListView accountListView;
    @BindView(R.id.fl_tab_all)
    FrameLayout flTabAll;
    /**
     * The fixed all-accounts tab lives outside the RecyclerView so it stays in place while account
     * tabs scroll.
     */
    private View allAccountTab;
    @BindView(R.id.iv_avail_sort_up)
    ImageView ivAvailSortUp;
    @BindView(R.id.iv_avail_sort_down)
    ImageView ivAvailSortDown;
    @BindView(R.id.layout_all_account_search)
    LinearLayout layoutAllAccountSearch;
    @BindView(R.id.tv_all_account_search_type)
    TextView tvAllAccountSearchType;
    @BindView(R.id.et_all_account_search)
    EditText etAllAccountSearch;
    @BindView(R.id.ll_all_account_search_type)
    LinearLayout llAllAccountSearchType;
    @BindView(R.id.iv_cash_sort_up)
    ImageView ivCashSortUp;
    @BindView(R.id.iv_cash_sort_down)
    ImageView ivCashSortDown;
    @BindView(R.id.iv_more_account)
    ImageView iv_more_account;
    @BindView(R.id.layout_all_account_filter)
    LinearLayout layoutAllAccountFilter;
    @BindView(R.id.layout_account_type_search)
    LinearLayout layoutAccountTypeSearch;
    @BindView(R.id.tv_account_bill_search_type)
    TextView tvAccountBillSearchType;
    @BindView(R.id.ll_account_bill_search_type)
    LinearLayout llAccountBillSearchType;
    @BindView(R.id.et_account_bill_search)
    EditText etAccountBillSearch;
    @BindView(R.id.layout_account_type_filter)
    HorizontalScrollView layoutAccountTypeFilter;
    /**
     * 0 is the balance bill tab and 1 the offline bill tab; account selection, sorting and
     * searching return early unless this is 0.
     */
    private int tabIndex = 0;
    /**
     * Holds the type of the last picked order-flag option (0, 1 or 2); showOrderFlagPopup uses it
     * to decide which two options to list.
     */
    private int orderFlagType = 0;
    /**
     * -1 means no income/expense filter; it is boxed, so the comparison with -1 in the popup
     * unboxes it.
     */
    private Integer costType = -1;
    private MyTimePickerDialog timePickerDialog;
    private ArrayList<TransTypeModel.TransTypeArrBean> transTypeList;
    private ArrayList<TransTypeModel.TransTypeArrBean> defaultTransTypes;
    /**
     * Replaced with a new adapter each time the quick-filter popup opens; the check state lives on
     * the beans, not in the adapter.
     */
    private RecyclerViewBaseAdapter<TransTypeModel.TransTypeArrBean, SimpleViewHolder> transTypeAdapter;
    private RecyclerViewBaseAdapter<MultiAccountModel.BalanceListBean, SimpleViewHolder> accountTabAdapter;
    /**
     * Filled only by the account list's loaded callback, which clears and refills it; the tab
     * strip, header lookups and account popup all read this same list.
     */
    private final ArrayList<MultiAccountModel.BalanceListBean> balanceList = new ArrayList<>();
    /**
     * Null or empty means the all-accounts view is selected; a non-empty value is the account
     * whose bills page 1 shows.
     */
    private String accountNo;
    /**
     * 0 means no sort arrow is active; 1 and 2 are the up and down arrows of the first column, 3
     * and 4 those of the second.
     */
    private int accountSortMode = 0;
    /**
     * 0 searches by the first field offered in the all-account search popup, 1 by the second; the
     * hint text follows the same values.
     */
    private int allAccountSearchType = 0;
    /**
     * Handler and runnable form a debounce: each text change cancels the pending runnable and
     * reposts it, so filtering runs only once typing pauses.
     */
    private final Handler allAccountSearchHandler = new Handler(Looper.getMainLooper());
    private final Runnable allAccountSearchRunnable = new Runnable() {
        @Override
        public void run() {
            filterAccountList();
        }
    };
    /**
     * The bill search type passed to the bill list; the popup offers 0 and 2, and the hint code
     * also handles 1. It returns to 0 whenever the selected account changes.
     */
    private int billSearchType = 0;
    private final Handler billSearchHandler = new Handler(Looper.getMainLooper());
    private final Runnable billSearchRunnable = new Runnable() {
        @Override
        public void run() {
            filterBillList();
        }
    };
    /**
     * Updated from the time picker callback to record whether the last pick was a whole month or a
     * single day.
     */
    boolean selectMonth = true;

    public MultiAccountBillView(Context context) {
        this(context, null);
    }

    public MultiAccountBillView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The three constructors chain here. The call order matters: the tab adapter must exist before
     * the account list's loaded callback can fill it, the account list must exist before the pager
     * asks for page 0, and the pager must exist before setTitleTab switches pages.
     */
    public MultiAccountBillView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true adds the layout under this view, so
        // ButterKnife.bind(this) can then find every @BindView id among its children.
        rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.multi_account_bill_view, this, true);
        ButterKnife.bind(this);
        if (context instanceof AppCompatActivity) {
            activity = (AppCompatActivity) context;
        }
        ivBack.setOnClickListener(this);
        tvBalanceBill.setOnClickListener(this);
        tvOfflineBill.setOnClickListener(this);
        llFiltrateType.setOnClickListener(this);
        llFiltrateTime.setOnClickListener(this);
        llFiltrateOrderFlag.setOnClickListener(this);
        llFiltrateBillStatus.setOnClickListener(this);
        ivAvailSortUp.setOnClickListener(this);
        ivAvailSortDown.setOnClickListener(this);
        ivCashSortUp.setOnClickListener(this);
        ivCashSortDown.setOnClickListener(this);
        iv_more_account.setOnClickListener(this);
        // The time filter starts on the current month, in the same year-month format the picker
        // callback uses for month picks.
        tvTimeTitle.setText(
                DateTimeUtils.getCurrentDate(DateTimeUtils.yearMonthFormat));
        initTabs();
        initAccountList();
        initViewPager();
        // Starts the async trans-type query and builds the fixed list used by the offline tab's
        // quick filter.
        loadTransTypes();
        initAllAccountSearch();
        initBillSearch();
        // Selecting tab 0 here already calls selectAccount with the still-null accountNo, which
        // shows page 0 and the all-account filter bar.
        setTitleTab(0);
        // accountNo is already null, so this second call does not reset the bill search type; it
        // only refreshes tab selection, header and filter visibility again.
        selectAccount(null);
        updateSortIcons();
        // Assigned last, after the listeners that use it are registered; it is only used when a
        // withdraw action is confirmed, which needs user input, so it is set by then.
        rechargeWithdrawalUtil = new MultiRechargeAndWithdrawalUtil(rootView);
    }

    /**
     * Removes any earlier child first, so calling this again leaves exactly one all-accounts tab;
     * its null tag marks it as having no account number.
     */
    private void initAllAccountTab() {
        flTabAll.removeAllViews();
        View item = LayoutInflater.from(getContext())
                .inflate(R.layout.view_multi_account_tab_item, flTabAll, false);
        ((TextView) item.findViewById(R.id.tv_tab)).setText("全部");
        item.setTag(null);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab strip is hidden on the offline tab, but this guard keeps a stray click
                // there from changing the selection.
                if (tabIndex != 0) {
                    return;
                }
                selectAccount(null);
            }
        });
        flTabAll.addView(item);
        allAccountTab = item;
    }

    /**
     * The null check makes this run once; later account loads only swap data through
     * setDataAndNotify.
     */
    private void initAccountTabs() {
        if (accountTabAdapter != null) {
            return;
        }
        accountTabAdapter = new RecyclerViewBaseAdapter<MultiAccountModel.BalanceListBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_multi_account_tab_item, parent, false));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, MultiAccountModel.BalanceListBean item,
                                    int position) {
                ((TextView) holder.itemView.findViewById(R.id.tv_tab))
                        .setText(MultiAccountAccountListView.getAccountName(item));
                // Each tab view carries its account number as a tag, matching the null tag on the
                // all-accounts tab.
                holder.itemView.setTag(item.getAccountNo());
                // A tab is highlighted only when a specific account is selected and its number
                // matches, so in the all view no account tab is highlighted.
                boolean selected = StringUtil.isNotEmpty(accountNo) && accountNo.equals(item.getAccountNo());
                holder.itemView.setSelected(selected);
            }
        };
        accountTabAdapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<MultiAccountModel.BalanceListBean>() {
            @Override
            public void onItemClick(View view, MultiAccountModel.BalanceListBean item, int position) {
                if (tabIndex != 0) {
                    return;
                }
                if (item != null) {
                    selectAccount(item.getAccountNo());
                }
            }
        });
        // Lays out the tabs horizontally so any number of accounts can scroll sideways.
        RecyclerViewUtil.setupHorizontalList(rvAccountTabs, ZRecyclerView.HORIZONTAL);
        rvAccountTabs.setAdapter(accountTabAdapter);
    }

    /**
     * Runs at most once; the first caller (pager page 1 or selectAccount) creates the view and
     * both later get the same instance.
     */
    private void initBillList() {
        if (billListView != null) {
            return;
        }
        billListView = new MultiAccountBillListView(getContext());
        // The bill list uses the account list's listener type, and both open the same
        // recharge/withdraw popup.
        billListView.setOnGoRechargeClickListener(new MultiAccountAccountListView.OnGoRechargeOrWithdrawalClickListener() {
            @Override
            public void onGoRechargeClick(MultiAccountModel.BalanceListBean item) {
                if (item != null) {
                    showRechargeWithdrawPopup(item);
                }
            }
        });
    }

    /**
     * Wraps the offline list in a FrameLayout so it can be inset by the horizontal and bottom
     * margin dimensions; the container, not the list, is pager page 2.
     */
    private void initOfflineBillList() {
        if (offlineBillListView != null) {
            return;
        }

        int hMargin = getResources()
                .getDimensionPixelSize(R.dimen.common_page_margin_10);
        int vMargin = getResources()
                .getDimensionPixelSize(R.dimen.common_page_margin_8);
        offlineContainer = new FrameLayout(getContext());

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.setMargins(hMargin, 0, hMargin, vMargin);

        offlineBillListView = new OfflineBillListView(getContext());
        offlineBillListView.setBackgroundResource(R.drawable.shape_rectangle_0000_8_solid_ffffff);

        offlineBillListView.setOfflineBill(7);

        offlineContainer.addView(offlineBillListView, lp);
    }

    /**
     * Linear scan that skips null entries and returns the first bean whose account number matches,
     * or null. Its only caller passes a non-empty accountNo.
     */
    private MultiAccountModel.BalanceListBean findBalanceByNo(String accountNo) {
        for (MultiAccountModel.BalanceListBean item : balanceList) {
            if (item == null) {
                continue;
            }
            if (accountNo.equals(item.getAccountNo())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Same scan, but an empty or null accountNo returns null at once, which the header treats as
     * the all-accounts case.
     */
    private MultiAccountModel.BalanceListBean findBalanceIfValid(String accountNo) {
        if (StringUtil.isEmpty(accountNo)) {
            return null;
        }
        for (MultiAccountModel.BalanceListBean item : balanceList) {
            if (item == null) {
                continue;
            }
            if (accountNo.equals(item.getAccountNo())) {
                return item;
            }
        }
        return null;
    }

    /**
     * The account list is page 0. Clicking an account selects it, its recharge button opens the
     * recharge/withdraw popup, and each finished load of sub-accounts is copied into balanceList
     * to drive the tab strip and the bill header.
     */
    private void initAccountList() {
        accountListView = new MultiAccountAccountListView(getContext());
        accountListView.setOnAccountClickListener(new MultiAccountAccountListView.OnAccountClickListener() {
            @Override
            public void onAccountClick(MultiAccountModel.BalanceListBean item) {
                if (item != null) {
                    selectAccount(item.getAccountNo());
                }
            }
        });
        accountListView.setOnGoRechargeClickListener(new MultiAccountAccountListView.OnGoRechargeOrWithdrawalClickListener() {
            @Override
            public void onGoRechargeClick(MultiAccountModel.BalanceListBean item) {
                if (item != null) {
                    showRechargeWithdrawPopup(item);
                }
            }
        });
        accountListView
                .setOnSubAccountListLoadedListener(new MultiAccountAccountListView.OnSubAccountListLoadedListener() {
                    @Override
                    public void onSubAccountListLoaded(
                            ArrayList<MultiAccountModel.BalanceListBean> list) {
                        // Clearing first means a reload replaces the old accounts instead of
                        // appending; a null list leaves the strip empty.
                        balanceList.clear();
                        if (list != null) {
                            balanceList.addAll(list);
                        }
                        // The tab adapter gets the same balanceList instance, so later changes to
                        // that list are what the strip shows after the next notify.
                        if (accountTabAdapter != null) {
                            accountTabAdapter.setDataAndNotify(balanceList);
                        }
                        refreshAccountTabs();
                        // Re-resolves the selected account's balance from the new data so the bill
                        // header matches the refreshed accounts.
                        updateBillListHeader();
                    }
                });
        // Triggers the first load; the loaded listener above is registered before this call.
        accountListView.refresh();
    }

    /**
     * Applies the all-account search only on tab 0 with no specific account selected; it reads the
     * text box when it runs, so a delayed run uses the latest text.
     */
    private void filterAccountList() {
        if (accountListView == null || etAllAccountSearch == null) {
            return;
        }
        if (tabIndex != 0 || !StringUtil.isEmpty(accountNo)) {
            return;
        }
        accountListView.setSearchFilter(allAccountSearchType, etAllAccountSearch.getText()
                .toString());
    }

    private void initAllAccountSearch() {
        llAllAccountSearchType.setOnClickListener(this);
        etAllAccountSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: three keystrokes 100 ms apart cancel the first two posts, so
                // filterAccountList runs once, 300 ms after the last keystroke.
                allAccountSearchHandler.removeCallbacks(allAccountSearchRunnable);
                allAccountSearchHandler.postDelayed(allAccountSearchRunnable, 300);
            }
        });
        // Sets the initial label and hint for search type 0 before the user picks a type.
        updateAllAccountSearchHint();
    }

    /**
     * The strip starts with an empty list, so no account tabs show until the account list reports
     * its data.
     */
    private void initTabs() {
        initAllAccountTab();
        initAccountTabs();
        accountTabAdapter.setDataAndNotify(new ArrayList<MultiAccountModel.BalanceListBean>());
    }

    /**
     * Runs only on tab 0 with a specific account selected, because the bill search box is visible
     * only then; it pushes the current type and text and reloads.
     */
    private void filterBillList() {
        if (billListView == null || etAccountBillSearch == null) {
            return;
        }
        if (tabIndex != 0 || StringUtil.isEmpty(accountNo)) {
            return;
        }
        billListView.setSearchCondition(billSearchType, etAccountBillSearch.getText()
                .toString());
        // Both branches make the same call, so the bill list reloads on every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            billListView.refresh();
        } else {
            billListView.refresh();
        }
    }

    /**
     * Mirrors initAllAccountSearch: same 300 ms debounce, but it filters the selected account's
     * bills instead of the account list.
     */
    private void initBillSearch() {
        llAccountBillSearchType.setOnClickListener(this);
        etAccountBillSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                billSearchHandler.removeCallbacks(billSearchRunnable);
                billSearchHandler.postDelayed(billSearchRunnable, 300);
            }
        });
        updateBillSearchHint();
    }

    private void initViewPager() {
        // With swiping off, pages change only through setCurrentItem calls in selectAccount and
        // setTitleTab, always without animation.
        zvpContent.setScrollable(false);
        zvpContent.setSmoothScroll(false);
        // A limit of 2 with three pages keeps all three pages alive from any position, so
        // switching between them keeps their loaded state.
        zvpContent.setOffscreenPageLimit(2);
        BasePagerAdapter adapter = new BasePagerAdapter() {
            @Override
            public int getCount() {
                // Positions match the page indices used with setCurrentItem: 0 account list, 1
                // bill list, 2 offline container.
                return 3;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "";
            }

            @Override
            protected View createItemView(Context context, int position) {
                // Page 0 returns the view built in the constructor; pages 1 and 2 are created on
                // demand and reuse any instance already made.
                if (position == 0) {
                    return accountListView;
                }
                if (position == 1) {
                    initBillList();
                    return billListView;
                }
                if (position == 2) {
                    initOfflineBillList();
                    return offlineContainer;
                }
                return null;
            }
        };
        zvpContent.setAdapter(adapter);
    }

    /**
     * The view manages its own state, so the Page callbacks are left empty.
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
     * Requests transaction types with type 2; on success transTypeList is replaced. Until then it
     * stays null, and the quick-filter popup on tab 0 shows no options. Errors return false and
     * leave it unchanged.
     */
    private void loadTransTypes() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("type", 2);
        ZData.getFactory(MultiAccountBillMiners.class).queryTransTypes(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                MultiAccountBillMiners.TransTypeEntity entity = (MultiAccountBillMiners.TransTypeEntity) dataMiner.getData();
                TransTypeModel model = entity.getResponseData();
                transTypeList = model.getTrans_type_arr();
            }

            @Override
            public boolean onDataError(DataMiner dataMiner,
                                            DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowLoading(false).execute();
        // The offline tab's quick filter uses this fixed four-item list instead of the server
        // list; it is built at once, without waiting for the query.
        defaultTransTypes = new ArrayList<>();
        TransTypeModel.TransTypeArrBean zero = new TransTypeModel.TransTypeArrBean();
        zero.setLabel("拿货收款");
        zero.setValue("6");
        TransTypeModel.TransTypeArrBean one = new TransTypeModel.TransTypeArrBean();
        one.setLabel("取消备货");
        one.setValue("35");
        TransTypeModel.TransTypeArrBean two = new TransTypeModel.TransTypeArrBean();
        two.setLabel("门市汇总付款");
        two.setValue("54");
        TransTypeModel.TransTypeArrBean three = new TransTypeModel.TransTypeArrBean();
        three.setLabel("仓内发货结算");
        three.setValue("55");
        defaultTransTypes.add(zero);
        defaultTransTypes.add(one);
        defaultTransTypes.add(two);
        defaultTransTypes.add(three);
    }

    /**
     * Picking the mode already in use returns early, so tapping a red arrow again does not turn
     * sorting off; only another arrow changes it.
     */
    private void changeSortMode(int newMode) {
        if (tabIndex != 0) {
            return;
        }
        if (accountSortMode == newMode) {
            return;
        }
        accountSortMode = newMode;
        updateSortIcons();
        if (accountListView != null) {
            accountListView.setAccountSortMode(accountSortMode);
        }
    }

    /**
     * Sets the filter bars for three states: the offline tab (only the type filter row), all
     * accounts (account search and sort bar) and a single account (bill search plus type filter
     * row).
     */
    private void updateFilterVisibility() {
        if (layoutAllAccountFilter == null || layoutAccountTypeFilter == null) {
            return;
        }
        // On the offline tab both search bars and the bill status filter are hidden, whatever
        // account is selected.
        if (tabIndex != 0) {
            if (layoutAllAccountSearch != null) {
                layoutAllAccountSearch.setVisibility(GONE);
            }
            if (layoutAccountTypeSearch != null) {
                layoutAccountTypeSearch.setVisibility(GONE);
            }
            layoutAllAccountFilter.setVisibility(GONE);
            llFiltrateBillStatus.setVisibility(GONE);
            layoutAccountTypeFilter.setVisibility(VISIBLE);
            return;
        }
        if (StringUtil.isEmpty(accountNo)) {
            if (layoutAllAccountSearch != null) {
                layoutAllAccountSearch.setVisibility(VISIBLE);
            }
            if (layoutAccountTypeSearch != null) {
                layoutAccountTypeSearch.setVisibility(GONE);
            }
            layoutAllAccountFilter.setVisibility(VISIBLE);
            layoutAccountTypeFilter.setVisibility(GONE);
            // Reapplies any text left in the all-account search box when returning to the all
            // view, since filterAccountList only works in that state.
            filterAccountList();
        } else {
            if (layoutAllAccountSearch != null) {
                layoutAllAccountSearch.setVisibility(GONE);
            }
            if (layoutAccountTypeSearch != null) {
                layoutAccountTypeSearch.setVisibility(VISIBLE);
            }
            layoutAllAccountFilter.setVisibility(GONE);
            layoutAccountTypeFilter.setVisibility(VISIBLE);
        }
    }

    /**
     * Exactly one arrow turns red for modes 1–4, and all four are gray for mode 0; for example
     * mode 3 reddens only the cash up arrow.
     */
    private void updateSortIcons() {
        if (ivAvailSortUp == null) {
            return;
        }
        boolean upAvailActive = (accountSortMode == 1);
        boolean downAvailActive = (accountSortMode == 2);
        boolean upCashActive = (accountSortMode == 3);
        boolean downCashActive = (accountSortMode == 4);
        ivAvailSortUp.setImageResource(
                upAvailActive ? R.drawable.ic_multi_account_triangle_up_red : R.drawable.ic_multi_account_triangle_up_gray);
        ivAvailSortDown.setImageResource(
                downAvailActive ? R.drawable.ic_multi_account_triangle_down_red : R.drawable.ic_multi_account_triangle_down_gray);
        ivCashSortUp.setImageResource(
                upCashActive ? R.drawable.ic_multi_account_triangle_up_red : R.drawable.ic_multi_account_triangle_up_gray);
        ivCashSortDown.setImageResource(
                downCashActive ? R.drawable.ic_multi_account_triangle_down_red : R.drawable.ic_multi_account_triangle_down_gray);
    }

    /**
     * The all tab's selected state and the adapter's rebind both read accountNo, so this must run
     * after accountNo changes.
     */
    private void refreshAccountTabs() {
        if (allAccountTab != null) {
            boolean allSelected = StringUtil.isEmpty(accountNo);
            allAccountTab.setSelected(allSelected);
        }
        if (accountTabAdapter != null) {
            accountTabAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Central account switch. A change of account resets the bill search type to 0. On the offline
     * tab only the filter bars update. A null or empty number clears the bill search and shows
     * page 0. Otherwise the bill list gets the account, search and reload, and page 1 shows.
     */
    private void selectAccount(String newAccountNo) {
        String oldAccountNo = this.accountNo;
        this.accountNo = newAccountNo;
        // Objects.equals treats two nulls as equal, so re-selecting the all view keeps the current
        // search type.
        if (!Objects.equals(oldAccountNo, newAccountNo)) {
            billSearchType = 0;
            updateBillSearchHint();
        }
        refreshAccountTabs();
        if (tabIndex != 0) {
            updateFilterVisibility();
            return;
        }
        if (StringUtil.isEmpty(accountNo)) {
            if (billListView != null) {
                // The bill search is cleared so that a later account selection does not start from
                // the old account's query.
                billListView.setSearchCondition(0, "");
            }
            zvpContent.setCurrentItem(0, false);
        } else {
            // Must come before the calls below, which use billListView without a null check.
            initBillList();
            billListView.setAccount_no(accountNo);
            billListView.setAccount(findBalanceByNo(accountNo));
            // The search type was reset above, but the box's text is kept and applied to the newly
            // selected account.
            billListView.setSearchCondition(billSearchType, etAccountBillSearch != null ? etAccountBillSearch.getText()
                    .toString() : "");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                billListView.refresh();
            } else {
                billListView.refresh();
            }
            zvpContent.setCurrentItem(1, false);
        }
        // Runs after the page switch so the header reflects the new selection; it returns early if
        // the bill list does not exist yet.
        updateBillListHeader();
        updateFilterVisibility();
    }

    /**
     * Each call builds a new popup with two search types (0 and 1); picking one updates the label
     * and hint and reapplies the filter at once, without waiting for typing.
     */
    private void showAllAccountSearchTypePopup() {
        SearchTypePopupWindow searchTypePopupWindow = new SearchTypePopupWindow(getContext());
        ArrayList<SearchTypeBean> searchTypes = new ArrayList<>();
        searchTypes.add(new SearchTypeBean("企业名称", 0));
        searchTypes.add(new SearchTypeBean("法人姓名", 1));
        searchTypePopupWindow.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(View v, SearchTypeBean bean) {
                allAccountSearchType = bean.getType();
                updateAllAccountSearchHint();
                filterAccountList();
            }
        });
        searchTypePopupWindow.setSearchTypes(searchTypes);
        searchTypePopupWindow.showAt(llAllAccountSearchType);
    }

    /**
     * Offers types 0 and 2 only; picking one updates the hint and reloads the current account's
     * bills with the new type.
     */
    private void showBillSearchTypePopup() {
        SearchTypePopupWindow searchTypePopupWindow = new SearchTypePopupWindow(getContext());
        ArrayList<SearchTypeBean> searchTypes = new ArrayList<>();
        searchTypes.add(new SearchTypeBean("流水单号", 0));
        searchTypes.add(new SearchTypeBean("支付单号", 2));
        searchTypePopupWindow.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(View v, SearchTypeBean bean) {
                billSearchType = bean.getType();
                updateBillSearchHint();
                filterBillList();
            }
        });
        searchTypePopupWindow.setSearchTypes(searchTypes);
        searchTypePopupWindow.showAt(llAccountBillSearchType);
    }

    /**
     * The filter label turns red with an up arrow while the popup is open, and the dismiss
     * listener restores gray. Picking -1 restores the default title; any other choice shows the
     * option's text.
     */
    private void showBillStatusPopup(View v) {
        tvBillStatus.setTextColor(ColorUtil.parseColor("#FF2D51"));
        ivBillStatus.setImageResource(R.mipmap.red_up_icon);
        SearchTypePopupWindow searchTypePopupWindow = new SearchTypePopupWindow(getContext());
        ArrayList<SearchTypeBean> searchTypes = new ArrayList<>();
        SearchTypeBean item1 = new SearchTypeBean("全部", -1);
        SearchTypeBean item2 = new SearchTypeBean("收入", 1);
        SearchTypeBean item3 = new SearchTypeBean("支出", 2);
        searchTypePopupWindow.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(View v, SearchTypeBean bean) {
                costType = bean.getType();
                if (costType == -1) {
                    tvBillStatus.setText("收支类型");
                } else {
                    tvBillStatus.setText(bean.getSearchTypeStr());
                }
                // The cost type is applied only on the balance tab; elsewhere only the label
                // changes.
                if (tabIndex == 0) {
                    if (billListView != null) {
                        billListView.setCost_type(costType);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            billListView.refresh();
                        } else {
                            billListView.refresh();
                        }
                    }
                }
            }
        });
        searchTypes.add(item1);
        searchTypes.add(item2);
        searchTypes.add(item3);
        searchTypePopupWindow.setSearchTypes(searchTypes);
        searchTypePopupWindow.showAt(v);
        searchTypePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvBillStatus.setTextColor(ColorUtil.parseColor("#828282"));
                ivBillStatus.setImageResource(R.mipmap.gray_down_icon);
            }
        });
    }

    /**
     * Does nothing on the offline tab or before any accounts have loaded. The index of the
     * selected account, or -1 in the all view, tells the popup what to preselect.
     */
    private void showAccountPopup() {
        if (tabIndex != 0) {
            return;
        }
        if (balanceList.isEmpty()) {
            return;
        }
        int selectedIndex = -1;
        if (StringUtil.isNotEmpty(accountNo)) {
            for (int i = 0; i < balanceList.size(); i++) {
                MultiAccountModel.BalanceListBean item = balanceList.get(i);
                if (item != null && accountNo.equals(item.getAccountNo())) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        // The popup receives a copy, so later reloads of balanceList do not change the list it is
        // showing.
        ArrayList<MultiAccountModel.BalanceListBean> list = new ArrayList<>(balanceList);
        MultiAccountBalanceCustomPopupWindow window = new MultiAccountBalanceCustomPopupWindow(getContext(), list, selectedIndex);
        window.setOnAccountConfirmListener(new MultiAccountBalanceCustomPopupWindow.OnAccountConfirmListener() {
            @Override
            public void onConfirm(String selectedAccountNo) {
                // An empty confirmed number is turned into null so it selects the all view, the
                // same as the all tab does.
                String accountNoToSelect = StringUtil.isEmpty(selectedAccountNo) ? null : selectedAccountNo;
                selectAccount(accountNoToSelect);
                if (!StringUtil.isEmpty(selectedAccountNo)) {
                    for (int i = 0; i < balanceList.size(); i++) {
                        if (selectedAccountNo.equals(balanceList.get(i)
                                .getAccountNo())) {
                            ViewGroup recyclerView = rvAccountTabs;
                            if (recyclerView != null) {
                                final int position = i;
                                // The scroll is posted so it runs after the tab rebind queued by
                                // selectAccount; it puts the chosen tab at the strip's left edge.
                                recyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        LinearLayoutManager layoutManager = (LinearLayoutManager) rvAccountTabs.getLayoutManager();
                                        if (layoutManager != null) {
                                            layoutManager.scrollToPositionWithOffset(position, 0);
                                        }
                                    }
                                });
                            }
                            // Stops after the first matching account, so only one scroll is
                            // posted.
                            return;
                        }
                    }
                } else {
                    FrameLayout frameLayout = flTabAll;
                    if (frameLayout != null) {
                        frameLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                // Posted for the same reason as the scroll above; it asks the
                                // frame to treat the all tab as its focused child.
                                flTabAll.requestChildFocus(allAccountTab, allAccountTab);
                            }
                        });
                    }
                }
            }
        });
        window.show(this);
    }

    /**
     * Any value other than 1 falls back to the first search type's label and hint.
     */
    private void updateAllAccountSearchHint() {
        if (tvAllAccountSearchType == null || etAllAccountSearch == null) {
            return;
        }
        if (allAccountSearchType == 1) {
            tvAllAccountSearchType.setText("法人姓名");
            etAllAccountSearch.setHint("请输入法人姓名");
        } else {
            tvAllAccountSearchType.setText("企业名称");
            etAllAccountSearch.setHint("请输入企业名称");
        }
    }

    /**
     * Only tab 0 shows the bill header; a null balance from findBalanceIfValid means no single
     * account is selected.
     */
    private void updateBillListHeader() {
        if (billListView == null || tabIndex != 0) {
            return;
        }
        billListView.setHeaderAccountBalanceSource(findBalanceIfValid(accountNo));
        billListView.refreshHeaderAdapters();

    }

    /**
     * Values other than 1 and 2, including the reset value 0, show the first label and hint.
     */
    private void updateBillSearchHint() {
        if (tvAccountBillSearchType == null || etAccountBillSearch == null) {
            return;
        }
        if (billSearchType == 1) {
            tvAccountBillSearchType.setText("业务单号");
            etAccountBillSearch.setHint("请输入业务单号");
        } else if (billSearchType == 2) {
            tvAccountBillSearchType.setText("支付单号");
            etAccountBillSearch.setHint("请输入支付单号");
        } else {
            tvAccountBillSearchType.setText("流水单号");
            etAccountBillSearch.setHint("请输入流水单号");
        }
    }

    @Override
    public void onClick(View v) {
        // Search-type taps are checked against the current tab, and the bill search tap also needs
        // a selected account, matching when each search bar is visible.
        switch (v.getId()) {
            case R.id.iv_back:
                if (activity != null) activity.finish();
                break;
            case R.id.tv_balance_bill:
                setTitleTab(0);
                break;
            case R.id.tv_offline_bill:
                setTitleTab(1);
                break;
            case R.id.ll_filtrate_time:
                showTimePicker();
                break;
            case R.id.ll_filtrate_order_flag:
                showOrderFlagPopup(tvOrderFlag);
                break;
            case R.id.ll_filtrate_bill_status:
                showBillStatusPopup(tvBillStatus);
                break;
            case R.id.ll_filtrate_type:
                showFiltratePopup("快捷筛选");
                break;
            case R.id.ll_all_account_search_type:
                if (tabIndex == 0) showAllAccountSearchTypePopup();
                break;
            case R.id.ll_account_bill_search_type:
                if (tabIndex == 0 && StringUtil.isNotEmpty(accountNo)) showBillSearchTypePopup();
                break;
            case R.id.iv_avail_sort_up:
                changeSortMode(1);
                break;
            case R.id.iv_avail_sort_down:
                changeSortMode(2);
                break;
            case R.id.iv_cash_sort_up:
                changeSortMode(3);
                break;
            case R.id.iv_cash_sort_down:
                changeSortMode(4);
                break;
            case R.id.iv_more_account:
                showAccountPopup();
                break;
        }
    }

    /**
     * Switching to tab 0 re-runs selectAccount with the current account so the right page and
     * filters come back. Switching to tab 1 creates the offline list if needed, shows page 2 and
     * reloads it every time.
     */
    private void setTitleTab(int index) {
        tabIndex = index;
        if (index == 0) {
            tvBalanceBill.setTextColor(ColorUtil.parseColor("#333333"));
            tvOfflineBill.setTextColor(ColorUtil.parseColor("#666666"));
            tvBalanceBill.setTextSize(16);
            tvOfflineBill.setTextSize(14);
            llAccountsTab.setVisibility(View.VISIBLE);
            llFiltrateOrderFlag.setVisibility(View.VISIBLE);
            llFiltrateBillStatus.setVisibility(View.VISIBLE);
            // accountNo does not change here, so this call keeps the bill search type and only
            // refreshes page, header and filters.
            selectAccount(accountNo);
        } else {
            tvBalanceBill.setTextColor(ColorUtil.parseColor("#666666"));
            tvOfflineBill.setTextColor(ColorUtil.parseColor("#333333"));
            tvBalanceBill.setTextSize(14);
            tvOfflineBill.setTextSize(16);
            llAccountsTab.setVisibility(View.GONE);
            llFiltrateOrderFlag.setVisibility(View.GONE);
            llFiltrateBillStatus.setVisibility(View.VISIBLE);
            initOfflineBillList();
            zvpContent.setCurrentItem(2, false);
            // Runs after the visibility settings above, so on this tab its GONE for the bill
            // status filter is the final state.
            updateFilterVisibility();
            if (offlineBillListView != null) offlineBillListView.refresh();
        }
    }

    /**
     * The dialog and its listener are created once and reused. A pick sets the title and computes
     * start and end strings in yyyy-MM-dd HH:mm:ss for the whole month or the single day, then
     * pushes them to both lists that exist and reloads them.
     */
    private void showTimePicker() {
        if (timePickerDialog == null) {
            timePickerDialog = new MyTimePickerDialog();
            timePickerDialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
                @Override
                public void onTimeSelectFinish(boolean selectMonth, long timeInMillis) {
                    MultiAccountBillView.this.selectMonth = selectMonth;
                    tvTimeTitle.setText(DateTimeUtils.formatMillis(timeInMillis, selectMonth ? DateTimeUtils.yearMonthFormat : DateTimeUtils.dateFormat));
                    // A month pick gives the first moment of that month and the last moment of
                    // that month; a day pick gives the start and end of that day.
                    String start = selectMonth ? DateTimeUtils.formatStartOfMonth(timeInMillis, "yyyy-MM-dd HH:mm:ss") : DateTimeUtils.formatStartOfDay(timeInMillis, "yyyy-MM-dd HH:mm:ss");
                    String end = selectMonth ? DateTimeUtils.formatEndOfMonth(timeInMillis, "yyyy-MM-dd HH:mm:ss") : DateTimeUtils.formatEndOfDay(timeInMillis, "yyyy-MM-dd HH:mm:ss");
                    if (billListView != null) {
                        billListView.setTimeStart(start);
                        billListView.setTimeEnd(end);
                        billListView.setIsSelectMonth(selectMonth);
                    }
                    if (offlineBillListView != null) {
                        offlineBillListView.setTimeStart(start);
                        offlineBillListView.setTimeEnd(end);
                        offlineBillListView.setIsSelectMonth(selectMonth);
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (billListView != null) billListView.refresh();
                        if (offlineBillListView != null) offlineBillListView.refresh();
                    } else {
                        if (billListView != null) billListView.refresh();
                        if (offlineBillListView != null) offlineBillListView.refresh();
                    }
                }
            });
        }
        // isAdded keeps a second tap from showing the fragment again while it is open; without an
        // AppCompatActivity the dialog cannot show.
        if (timePickerDialog != null && !timePickerDialog.isAdded() && activity != null) {
            timePickerDialog.show(activity.getSupportFragmentManager(), "zjf_seller");
        }
    }

    /**
     * Each call builds a new popup and adapter. The options come from transTypeList on tab 0 and
     * defaultTransTypes on tab 1. Checked flags live on the shared beans, so picks survive closing
     * and reopening. Confirm sends the picked values to that tab's list.
     */
    private void showFiltratePopup(String title) {
        tvFiltrateType.setTextColor(ColorUtil.parseColor("#FF2D51"));
        ivFiltrateType.setImageResource(R.mipmap.red_up_icon);
        View view = View.inflate(getContext(), R.layout.filtrate_type_pop, null);
        TextView nameTv = view.findViewById(R.id.tv_name_pop);
        TextView resetTv = view.findViewById(R.id.reset_pop);
        TextView confirmTv = view.findViewById(R.id.confirm_pop);
        RecyclerView recyclerViewPop = view.findViewById(R.id.recycler_view_pop);
        nameTv.setText(title);
        PopupWindow popupWindow = new PopupWindow(view, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // The popup is anchored under the time filter row, offset 5 pixels down, whichever filter
        // view was tapped.
        popupWindow.showAsDropDown(findViewById(R.id.ll_filtrate_time), 0, 5);
        transTypeAdapter = new RecyclerViewBaseAdapter<TransTypeModel.TransTypeArrBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View inflate = View.inflate(parent.getContext(), R.layout.pop_filtrate_type_list, null);
                return new SimpleViewHolder(inflate);
            }

            @Override
            protected void bindData(SimpleViewHolder holder, TransTypeModel.TransTypeArrBean item, int position) {
                TextView popTypeName = holder.itemView.findViewById(R.id.pop_type_name);
                popTypeName.setText(item.getLabel());
                boolean check = item.isCheck();
                popTypeName.setBackgroundResource(check ? R.drawable.shape_mask : R.drawable.screen_style);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggling writes straight to the bean, so the check shows on the next
                        // open even if the popup is closed without confirming.
                        item.setCheck(!item.isCheck());
                        notifyDataSetChanged();
                    }
                });
            }
        };
        // On tab 0 before the trans-type query succeeds, neither branch runs and the grid stays
        // empty.
        if (tabIndex == 0 && transTypeList != null) {
            transTypeAdapter.setDataAndNotify(transTypeList);
        } else if (tabIndex == 1 && defaultTransTypes != null) {
            transTypeAdapter.setDataAndNotify(defaultTransTypes);
        }
        recyclerViewPop.setAdapter(transTypeAdapter);
        // Three options per row.
        RecyclerViewUtil.setupVerticalGrid(recyclerViewPop, 3);
        resetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<TransTypeModel.TransTypeArrBean> types;
                if (tabIndex == 0) {
                    types = transTypeList;
                } else {
                    types = defaultTransTypes;
                }
                // Reset only clears flags and redraws; nothing is sent until confirm is tapped.
                if (types != null) {
                    for (TransTypeModel.TransTypeArrBean bean : types) {
                        bean.setCheck(false);
                    }
                }
                transTypeAdapter.notifyDataSetChanged();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<TransTypeModel.TransTypeArrBean> types;
                if (tabIndex == 0) {
                    types = transTypeList;
                } else {
                    types = defaultTransTypes;
                }
                String selectTypes = "";
                if (types != null) {
                    for (TransTypeModel.TransTypeArrBean bean : types) {
                        if (bean.isCheck()) {
                            // Joins checked values with commas in list order; for example,
                            // checking the items with values "6" and "55" gives "6,55", and
                            // checking none gives an empty string.
                            selectTypes += (StringUtil.isNotEmpty(selectTypes) ? "," + bean.getValue() : bean.getValue());
                        }
                    }
                }
                if (tabIndex == 0) {
                    if (billListView != null) {
                        billListView.setTransTypes(selectTypes);
                        billListView.refresh();
                    }
                } else {
                    if (offlineBillListView != null) {
                        offlineBillListView.setTransTypes(selectTypes);
                        offlineBillListView.refresh();
                    }
                }
                // Dismissing triggers the listener below, which restores the gray label and arrow.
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

    /**
     * Created at the end of the constructor from the root view; only the withdraw action below
     * uses it.
     */
    MultiRechargeAndWithdrawalUtil rechargeWithdrawalUtil;

    /**
     * Shows a choice popup anchored at the bill search type view. Action 1 opens the recharge
     * selection screen for this account's number; any other action passes the account to the
     * withdraw helper.
     */
    private void showRechargeWithdrawPopup(MultiAccountModel.BalanceListBean account) {
        MultiAccountRechargeWithdrawPopupWindow window = new MultiAccountRechargeWithdrawPopupWindow(getContext());
        window.setOnConfirmListener(new MultiAccountRechargeWithdrawPopupWindow.OnConfirmListener() {
            @Override
            public void onConfirm(int action) {
                if (action == 1) {
                    // 充值：跳转到选择充值页
                    rootView.getContext().startActivity(MultiSelectRechargeActivity.createIntent(rootView.getContext(), true, account.getAccountNo()));
                } else {
                    // 提现
                    rechargeWithdrawalUtil.onAccountSelected(account);
                }
            }
        });
        window.show(llAccountBillSearchType);
    }

    /**
     * Lists only the two order types not currently active; for example, with type 1 active it
     * offers 0 and 2. Any value other than 0 or 1 falls to the last branch. The choice is applied
     * to the bill list if it exists, whichever tab is showing.
     */
    private void showOrderFlagPopup(View v) {
        tvOrderFlag.setTextColor(ColorUtil.parseColor("#FF2D51"));
        ivOrderFlag.setImageResource(R.mipmap.red_up_icon);
        SearchTypePopupWindow searchTypePopupWindow = new SearchTypePopupWindow(getContext());
        ArrayList<SearchTypeBean> searchTypes = new ArrayList<>();
        SearchTypeBean item1 = new SearchTypeBean("全部订单", 0);
        SearchTypeBean item2 = new SearchTypeBean("严选订单", 2);
        SearchTypeBean item3 = new SearchTypeBean("普通订单", 1);
        searchTypePopupWindow.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(View v, SearchTypeBean bean) {
                orderFlagType = bean.getType();
                tvOrderFlag.setText(bean.getSearchTypeStr());
                if (billListView != null) {
                    billListView.setOrderFlag(orderFlagType);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        billListView.refresh();
                    } else {
                        billListView.refresh();
                    }
                }
            }
        });
        // 只列出当前未选中的订单类型
        if (orderFlagType == 0) {
            searchTypes.add(item2);
            searchTypes.add(item3);
        } else if (orderFlagType == 1) {
            searchTypes.add(item1);
            searchTypes.add(item2);
        } else {
            searchTypes.add(item1);
            searchTypes.add(item3);
        }
        searchTypePopupWindow.setSearchTypes(searchTypes);
        // The dismiss listener is set after showAt, which is still before any dismissal can
        // happen, so the red highlight is always reset.
        searchTypePopupWindow.showAt(v);
        searchTypePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvOrderFlag.setTextColor(ColorUtil.parseColor("#828282"));
                ivOrderFlag.setImageResource(R.mipmap.gray_down_icon);
            }
        });
    }
}
