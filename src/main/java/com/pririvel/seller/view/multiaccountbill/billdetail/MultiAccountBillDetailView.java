/*
 * Builds the multi-store bill detail page: a search box with a search-type picker, an "all" tab
 * and a strip of store tabs, a summary block, and two lists, of which only one is visible at a
 * time. selectedStoreName is the shared state. When it is empty, the all-stores list is shown and
 * drives the summary; when it names a store, the per-store list does. Typing is debounced, then
 * the search type and keyword go to both lists and the visible one refreshes. The tab strip is
 * seeded from the first all-stores result that carries tabs, and the host supplies query
 * parameters through applyQuery.
 */
package com.pririvel.seller.view.multiaccountbill.billdetail;

import android.content.Context;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.SearchTypePopupWindow;
import com.pririvel.seller.dialog.MultiAccountBillDetailUserTabsPopupWindow;
import com.pririvel.seller.model.BillDetailGoodsListModel;
import com.pririvel.seller.model.BillDetailGoodsListModel.PayGoodsDetailTab;
import com.pririvel.seller.model.SearchTypeBean;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;

import java.util.ArrayList;

/**
 * 多店铺账单明细页复用视图
 */
public class MultiAccountBillDetailView extends LinearLayout implements View.OnClickListener {
    /**
     * Main-thread handler that runs the debounced search.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single instance, so removeCallbacks can cancel the pending search before a new one is
     * posted.
     */
    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            refreshLists();
        }
    };
    /**
     * The view's own copy of the store tabs. It is the source for the popup and for the selected
     * index.
     */
    private final ArrayList<PayGoodsDetailTab> userTabs = new ArrayList<>();

    private AppCompatActivity activity;

    @BindView(R.id.multi_account_bill_detail_list)
    MultiAccountBillDetailAllListView billDetailListView;
    @BindView(R.id.multi_account_bill_user_detail)
    MultiAccountBillDetailUserListView userBillDetailView;
    @BindView(R.id.ll_bill_detail_summary)
    LinearLayout llBillDetailSummary;
    @BindView(R.id.et_user_bill_goods_search)
    EditText etSearch;
    @BindView(R.id.tv_bill_detail_goods_search_type)
    TextView tvBillDetailGoodsSearchType;
    @BindView(R.id.ll_bill_detail_goods_search_type)
    LinearLayout llBillDetailGoodsSearchType;
    @BindView(R.id.fl_tab_all)
    FrameLayout flTabAll;
    @BindView(R.id.rv_user_tabs)
    ZRecyclerView rvUserTabs;
    @BindView(R.id.iv_more_account)
    ImageView ivMoreAccount;
    @BindView(R.id.ll_more_account_wrap)
    LinearLayout llMoreAccountWrap;

    /**
     * Passed to bindSummary each time a list finishes loading.
     */
    private int incomeOrExpenses;
    /**
     * Search-type code from 0 to 3, matching the entries built in showSearchTypePopup.
     */
    private int searchType = 0;
    /**
     * Null or empty means the "all" tab is selected.
     */
    private String selectedStoreName;
    private View allTabView;
    private RecyclerViewBaseAdapter<PayGoodsDetailTab, SimpleViewHolder> userTabsAdapter;

    public MultiAccountBillDetailView(Context context) {
        this(context, null);
    }

    public MultiAccountBillDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * ButterKnife must bind before setupListeners, because setupAllTab and setupUserTabsAdapter
     * use flTabAll and rvUserTabs without null checks.
     */
    public MultiAccountBillDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.multi_account_bill_detail_page_view, this, true);
        ButterKnife.bind(this);
        if (context instanceof AppCompatActivity) {
            this.activity = (AppCompatActivity) context;
        }

        if (llBillDetailGoodsSearchType != null) {
            llBillDetailGoodsSearchType.setOnClickListener(this);
        }
        if (ivMoreAccount != null) {
            ivMoreAccount.setOnClickListener(this);
        }

        updateSearchTypeHint();
        setupListeners();

        if (etSearch != null) {
            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit removes the pending search and posts a new one. If keys are typed
                    // 100 ms apart, only the last one triggers refreshLists, 400 ms later.
                    handler.removeCallbacks(searchRunnable);
                    handler.postDelayed(searchRunnable, 400);
                }
            });
        }
    }

    /**
     * Both lists get the same search type and keyword, so the hidden one stays in step. Only the
     * list that matches the current selection is refreshed.
     */
    private void refreshLists() {
        String keyword = etSearch != null ? etSearch.getText().toString() : "";
        if (billDetailListView != null) {
            billDetailListView.setSearchParams(searchType, keyword);
        }
        if (userBillDetailView != null) {
            userBillDetailView.setSearchCondition(searchType, keyword);
        }
        if (StringUtil.isEmpty(selectedStoreName)) {
            if (billDetailListView != null) {
                billDetailListView.refresh();
            }
            return;
        }
        if (userBillDetailView != null) {
            userBillDetailView.refresh();
        }
    }

    /**
     * Builds the adapter once; later calls return at once. Each row is highlighted by comparing
     * its store name with selectedStoreName, so a rebind is enough to move the highlight.
     */
    private void setupUserTabsAdapter() {
        if (userTabsAdapter != null) {
            return;
        }
        (userTabsAdapter = new RecyclerViewBaseAdapter<PayGoodsDetailTab, SimpleViewHolder>() {
            @NonNull
            @Override
            protected SimpleViewHolder createDataViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new SimpleViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_multi_account_tab_item, parent, false));
            }

            @Override
            protected void bindData(@NonNull SimpleViewHolder holder, PayGoodsDetailTab data, int realPosition) {
                TextView tvTab = holder.itemView.findViewById(R.id.tv_tab);
                tvTab.setText(StringUtil.nullToEmpty(data.getStoreName()));
                holder.itemView.setTag(data.getStoreName());
                boolean selected = StringUtil.isNotEmpty(selectedStoreName)
                        && selectedStoreName.equals(data.getStoreName());
                holder.itemView.setSelected(selected);
            }
        }).setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<PayGoodsDetailTab>() {
            @Override
            public void onItemClick(View itemView, PayGoodsDetailTab data, int position) {
                if (data != null) {
                    selectTab(data);
                }
            }

        });
        RecyclerViewUtil.setupLinearList(rvUserTabs, 0, null);

        // The helper's own tag check would skip a repeat, and this method already runs only once.
        MultiAccountBillDetailUserTabsHelper.installScrollListener(rvUserTabs);

        rvUserTabs.setAdapter(userTabsAdapter);
    }

    /**
     * Returns the first position in userTabs whose store name matches the selection, or -1 for
     * "all" or no match. The popup gets it as its starting index.
     */
    private int findSelectedTabIndex() {
        if (StringUtil.isEmpty(selectedStoreName)) {
            return -1;
        }
        for (int i = 0; i < userTabs.size(); i++) {
            PayGoodsDetailTab t = userTabs.get(i);
            if (t == null) {
                continue;
            }
            if (selectedStoreName.equals(t.getStoreName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Each list binds the summary only while it is the visible one: the all-stores list when
     * nothing is selected, the per-store list otherwise.
     */
    private void setupListeners() {
        setupAllTab();
        setupUserTabsAdapter();
        if (billDetailListView != null) {
            billDetailListView.setOnBillDetailsLoadedListener(new MultiAccountBillDetailAllListView.OnBillDetailsLoadedListener() {
                @Override
                public void onBillDetailsLoaded(BillDetailGoodsListModel billDetailGoodsListModel) {
                    if (StringUtil.isEmpty(selectedStoreName)) {
                        MultiAccountBillDetailBillMapper.bindSummary(llBillDetailSummary, billDetailGoodsListModel, incomeOrExpenses);
                    }
                    if (billDetailGoodsListModel == null) {
                        return;
                    }
                    // Tabs are seeded only while empty, so later searches or refreshes of the
                    // all-stores list do not reset the strip.
                    if (ListUtil.isListEmpty(getUserTabs())) {
                        setUserTabs(billDetailGoodsListModel.getPayGoodsDetailTabList());
                    }
                }
            });
        }
        if (userBillDetailView != null) {
            userBillDetailView.setOnBillDetailsLoadedListener(new MultiAccountBillDetailAllListView.OnBillDetailsLoadedListener() {
                @Override
                public void onBillDetailsLoaded(BillDetailGoodsListModel billDetailGoodsListModel) {
                    if (!StringUtil.isEmpty(selectedStoreName)) {
                        MultiAccountBillDetailBillMapper.bindSummary(llBillDetailSummary, billDetailGoodsListModel, incomeOrExpenses);
                    }
                }
            });
        }

        // At construction no store is selected yet, so this highlights "全部".
        refreshTabSelection();
        updateMoreAccountVisibility();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_bill_detail_goods_search_type) {
            showSearchTypePopup();
        } else if (id == R.id.iv_more_account) {
            showMoreAccountPopup();
        }
    }

    /**
     * Clears the frame first, so the "all" tab is never stacked twice. Its click selects null,
     * which means every store.
     */
    private void setupAllTab() {
        flTabAll.removeAllViews();
        View all = LayoutInflater.from(getContext()).inflate(R.layout.view_multi_account_tab_item, flTabAll, false);
        TextView tv = all.findViewById(R.id.tv_tab);
        tv.setText("全部");
        all.setTag(null);
        all.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(null);
            }
        });
        flTabAll.addView(all);
        allTabView = all;
    }

    private void updateMoreAccountVisibility() {
        if (llMoreAccountWrap == null) {
            return;
        }
        // The strip's "more" button shows for 1 to 5000 tabs; 0 or 5001 hide it. The limit is the
        // helper's one-shot display limit.
        boolean canShow = !userTabs.isEmpty() && userTabs.size() <= 5000;
        llMoreAccountWrap.setVisibility(canShow ? VISIBLE : GONE);
    }

    /**
     * Copies the tabs in, and null clears them. The adapter is ensured before the helper runs,
     * because the helper returns without effect on a null adapter.
     */
    public void setUserTabs(ArrayList<PayGoodsDetailTab> tabs) {
        userTabs.clear();
        if (tabs != null) {
            userTabs.addAll(tabs);
        }
        setupUserTabsAdapter();
        // userTabsAdapter is ready here
        MultiAccountBillDetailUserTabsHelper.updateUserTabs(rvUserTabs, userTabsAdapter, userTabs);
        refreshTabSelection();
        updateMoreAccountVisibility();
    }

    /**
     * notifyDataSetChanged rebinds every loaded row, so each row rechecks whether it is selected.
     */
    private void refreshTabSelection() {
        if (allTabView != null) {
            allTabView.setSelected(StringUtil.isEmpty(selectedStoreName));
        }
        if (userTabsAdapter != null) {
            userTabsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Posts to the RecyclerView so the search runs after pending layout. It looks up the adapter's
     * current rows, not userTabs, and does not scroll if the name is absent.
     */
    private void scrollToStoreName(String storeName) {
        if (rvUserTabs == null || userTabsAdapter == null) {
            return;
        }
        if (StringUtil.isEmpty(storeName)) {
            return;
        }
        rvUserTabs.post(new Runnable() {
            @Override
            public void run() {
                int target = -1;
                int count = userTabsAdapter.getDataCount();
                for (int i = 0; i < count; i++) {
                    PayGoodsDetailTab t = userTabsAdapter.getItem(i);
                    if (t == null) {
                        continue;
                    }
                    if (storeName.equals(t.getStoreName())) {
                        target = i;
                        break;
                    }
                }
                if (target >= 0) {
                    rvUserTabs.smoothScrollToPosition(target);
                }
            }
        });
    }

    /**
     * A null tab stores an empty name, meaning "all". The all-stores list always gets the name and
     * a refresh even when it is about to be hidden. The per-store list is reloaded only for a real
     * store.
     */
    private void selectTab(PayGoodsDetailTab tab) {
        if (tab == null) {
            selectedStoreName = "";
        } else {
            selectedStoreName = tab.getStoreName();
        }
        refreshTabSelection();
        boolean showAll = StringUtil.isEmpty(selectedStoreName);
        if (billDetailListView != null) {
            billDetailListView.setSelectedStoreName(selectedStoreName);
            billDetailListView.refresh();
            billDetailListView.setVisibility(showAll ? VISIBLE : GONE);
        }
        if (userBillDetailView != null) {
            if (tab != null) {
                userBillDetailView.setSelectedStoreInfo(tab);
                userBillDetailView.refresh();
            }
            userBillDetailView.setVisibility(showAll ? GONE : VISIBLE);
        }
    }

    /**
     * Uses the same 1 to 5000 limit as the button's visibility. The popup gets a copy of the tabs
     * and the current index. Confirming null selects "all"; otherwise the store is selected and
     * the strip scrolls to it.
     */
    private void showMoreAccountPopup() {
        if (ListUtil.isListEmpty(userTabs)) {
            return;
        }
        if (userTabs.size() > 5000) {
            return;
        }
        MultiAccountBillDetailUserTabsPopupWindow popup =
                new MultiAccountBillDetailUserTabsPopupWindow(getContext(), new ArrayList<PayGoodsDetailTab>(userTabs), findSelectedTabIndex());
        popup.setOnUserTabConfirmListener(new MultiAccountBillDetailUserTabsPopupWindow.OnUserTabConfirmListener() {
            @Override
            public void onTabConfirmed(PayGoodsDetailTab tab) {
                if (tab == null) {
                    selectTab(null);
                    return;
                }
                selectTab(tab);
                scrollToStoreName(tab.getStoreName());
            }
        });
        popup.show(ivMoreAccount != null ? ivMoreAccount : this);
    }

    /**
     * Stores incomeOrExpenses for later summaries and passes the query to the lists. The bill
     * identifiers go only to the all-stores list, and nothing is refreshed here.
     */
    public void applyQuery(int incomeOrExpenses,
                           String payOrderSn,
                           String accountIdNo,
                           String elmOrderIdNo,
                           String applyId,
                           String isfId,
                           String displayOrderSn,
                           int transactionType) {
        this.incomeOrExpenses = incomeOrExpenses;
        if (billDetailListView != null) {
            billDetailListView.setPayOrderSn(payOrderSn);
            billDetailListView.setTransType(transactionType);
            billDetailListView.setIncomeOrExpenses(incomeOrExpenses);
            billDetailListView.setBillIdentifiers(accountIdNo, elmOrderIdNo, applyId, isfId, displayOrderSn);
        }
        if (userBillDetailView != null) {
            userBillDetailView.setIncomeOrExpenses(incomeOrExpenses);
            userBillDetailView.setPayOrderSn(payOrderSn);
            userBillDetailView.setTransType(transactionType);
        }
    }

    /**
     * Always refreshes the all-stores list. The per-store list is reloaded only while a store is
     * selected.
     */
    public void refreshSelectedStore() {
        if (billDetailListView != null) {
            billDetailListView.setSelectedStoreName(selectedStoreName);
            billDetailListView.refresh();
        }
        if (userBillDetailView != null && StringUtil.isNotEmpty(selectedStoreName)) {
            userBillDetailView.refresh();
        }
    }

    /**
     * Returns the live list itself, so changes made by a caller also change this view's tabs.
     */
    public ArrayList<PayGoodsDetailTab> getUserTabs() {
        return userTabs;
    }

    /**
     * Builds a new popup on each click, with codes 0 to 3 matching updateSearchTypeHint. Choosing
     * a type refreshes at once, without the typing debounce.
     */
    private void showSearchTypePopup() {
        if (llBillDetailGoodsSearchType == null) {
            return;
        }
        SearchTypePopupWindow popup = new SearchTypePopupWindow(getContext());
        ArrayList<SearchTypeBean> list = new ArrayList<>();
        list.add(new SearchTypeBean("商品名称", 0));
        list.add(new SearchTypeBean("商品规格", 1));
        list.add(new SearchTypeBean("款式编码", 2));
        list.add(new SearchTypeBean("商品编码", 3));

        popup.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, SearchTypeBean bean) {
                searchType = bean.getType();
                updateSearchTypeHint();
                refreshLists();
            }
        });
        popup.setSearchTypes(list);
        popup.showAt(llBillDetailGoodsSearchType);
    }

    /**
     * Codes 1 to 3 set their own label and hint. Any other value, including 0, shows the
     * product-name label.
     */
    private void updateSearchTypeHint() {
        if (tvBillDetailGoodsSearchType == null || etSearch == null) {
            return;
        }
        if (searchType == 1) {
            tvBillDetailGoodsSearchType.setText("商品规格");
            etSearch.setHint("请输入商品规格");
            return;
        }
        if (searchType == 2) {
            tvBillDetailGoodsSearchType.setText("款式编码");
            etSearch.setHint("请输入款式编码");
            return;
        }
        if (searchType == 3) {
            tvBillDetailGoodsSearchType.setText("商品编码");
            etSearch.setHint("请输入商品编码");
            return;
        }
        tvBillDetailGoodsSearchType.setText("商品名称");
        etSearch.setHint("请输入商品名称");
    }
}
