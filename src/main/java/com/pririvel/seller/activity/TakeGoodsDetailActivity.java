/*
 * Shows one user's take-goods detail as three tabs (waiting to receive, to purchase, stockout)
 * above a nav bar, with a search bar shared by all tabs. The modules are built in parseIntent, and
 * each module's page view is built the first time its tab is shown, then cached. showTab swaps
 * pages in the content container and reloads the totals. The totals response writes counts into
 * the modules and then re-reads their titles onto the tab labels. Search state is kept in three
 * fields (keyword, type code and submitted flag) and pushed to every searchable module through
 * applySearchToModules. onResume schedules a delayed login check that can re-show the current
 * page.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.event.TakeGoodsTotalEvent;
import com.pririvel.seller.model.SearchTypeBean;
import com.pririvel.seller.model.StoreTakeGoodsTotalModel;
import com.pririvel.seller.module.StockoutModule;
import com.pririvel.seller.module.ToPurchaseModule;
import com.pririvel.seller.module.WaitReceivingModule;
import com.pririvel.seller.service.PHPDistributionMiners;
import com.pririvel.seller.user.activities.LoginActivity;
import com.pririvel.seller.view.distribution.BatchSearchView;
import com.pririvel.seller.view.distribution.ForSingleKey;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.model.Store;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.ActivitiesManager;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TakeGoodsDetailActivity extends BaseActivity implements View.OnClickListener, DataMiner.DataMinerObserver {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tallying_goods_record)
    TextView tvTallyingGoodsRecord;
    @BindView(R.id.tv_print_record)
    TextView tvOpenPrintRecord;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_batch_search)
    TextView tvBatchSearch;


    private ViewGroup contentContainer;
    /**
     * Fixed order set in parseIntent: index 0 WaitReceivingModule, 1 ToPurchaseModule, 2
     * StockoutModule; onDataSuccess casts by these indices, so reordering the array breaks those
     * casts.
     */
    private com.jalrator.textile.common.module.Module[] modules;
    /**
     * Parallel to modules and sized for its three entries; filled by the nav loop in onCreate.
     */
    private View[] tabViews = new View[3];
    /**
     * Each module's page once built; null until its tab is first shown, and reset to null for
     * every tab by onNewIntent.
     */
    private View[] tabPageViews = new View[3];
    /**
     * Reassigned on every createTabView call, so after onCreate it points at the last tab's title;
     * onDataSuccess looks each title up through its own tab view instead.
     */
    private TextView tabTitleView;
    private String wmsUuid, searchKeyword;
    private int currentTab = 0, storeId, dainaType;
    /**
     * 1 means waiting-receive data may be shown; any other value starts the screen on tab 1 and
     * makes a tap on tab 0 show a tip dialog instead.
     */
    private int unpickDisplay = 1;
    private boolean newWms, canTallying;
    private String userName;
    private String userAccount;
    /**
     * Search type code handed to the modules: 6 until a menu changes it, and forced to 1 whenever
     * tab 1 is shown.
     */
    private int searchType = 6;
    /**
     * True only after a batch search; the search icon and the keyboard search action both clear it
     * before applying.
     */
    private boolean searchSubmitted;
    SearchTypePopupWindow searchTypePopup;
    SearchTypePopupWindow tabSearchTypePopup;

    /**
     * Makes the given tab current, swaps its page into the content container and reloads the
     * totals.
     */
    private void showTab(int index) {
        currentTab = index;
        // The print record link appears on tabs 0 and 1, the tallying record link only on tab 0;
        // INVISIBLE keeps their space in the header.
        if (index != 0 && index != 1) {
            tvOpenPrintRecord.setVisibility(View.INVISIBLE);
        } else {
            tvOpenPrintRecord.setVisibility(View.VISIBLE);
        }

        tvTallyingGoodsRecord.setVisibility(currentTab == 0 ? View.VISIBLE : View.INVISIBLE);

        updateTabSelection(index);
        // Detaches any other attached page and calls its onPageHide; if the requested page is
        // already attached, it returns at once, so the totals reload and the tab 1 search reset
        // below are skipped.
        for (int i = 0; i < modules.length; i++) {
            View pageView = tabPageViews[i];
            if (i == index && pageView != null && pageView.getParent() != null)
                return;
            else if (i != index && pageView != null && pageView.getParent() != null) {
                ((ViewGroup) pageView.getParent()).removeView(pageView);
                if (pageView instanceof Page)
                    ((Page) pageView).onPageHide();
            }
        }
        View pageView = tabPageViews[index];
        // Builds the page on first visit: initialize must run before getView, and the page is laid
        // out above nav_divider and cached for later switches.
        if (pageView == null) {
            com.jalrator.textile.common.module.Module module = modules[index];
            module.initialize(this);
            pageView = module.getView();
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
            lp.addRule(RelativeLayout.ABOVE, R.id.nav_divider);
            pageView.setLayoutParams(lp);
            tabPageViews[index] = pageView;

            if (pageView instanceof Page)
                ((Page) pageView).onPageInit();
        }
        contentContainer.addView(pageView);
        if (pageView instanceof Page)
            ((Page) pageView).onPageShow();
        // Counts are reloaded on every switch that reaches this point.
        loadTakeGoodsTotal();

        // the purchase tab starts with a fresh search by product name
        if (currentTab==1) {
            etSearch.setText("");
            searchKeyword = "";
            searchSubmitted = false;
            searchType = 1;
            tvSearchType.setText("商品名称");
            // Pushes the cleared keyword and type 1 to every searchable module, so a query typed
            // on another tab is not applied to the purchase tab.
            applySearchToModules();
        }
    }

    /**
     * Menu used by tabs 0 and 2. It is built once on first use and reused after that; it offers
     * codes 1 to 7.
     */
    private void showSearchTypeMenu(View view) {
        if (searchTypePopup == null) {
            searchTypePopup = new SearchTypePopupWindow(this);
            searchTypePopup.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
                @Override
                public void onItemClick(View view, SearchTypeBean type) {
                    // Each listed code is copied to searchType unchanged; a code outside 1 to 7
                    // would leave searchType as it was while still changing the label.
                    if (type.getType() == 1) {
                        searchType = 1;
                    } else if (type.getType() == 2) {
                        searchType = 2;
                    } else if (type.getType() == 3) {
                        searchType = 3;
                    } else if (type.getType() == 4) {
                        searchType = 4;
                    } else if (type.getType() == 5) {
                        searchType = 5;
                    } else if (type.getType() == 6) {
                        searchType = 6;
                    } else if (type.getType() == 7) {
                        searchType = 7;
                    }
                    tvSearchType.setText(type.getSearchTypeStr());
                }
            });
            ArrayList<SearchTypeBean> list = new ArrayList<SearchTypeBean>();
            SearchTypeBean x1type = new SearchTypeBean("商品名称", 1);
            SearchTypeBean x2type = new SearchTypeBean("仓库订单号", 2);
            SearchTypeBean x3type = new SearchTypeBean("用户名", 3);
            SearchTypeBean x4type = new SearchTypeBean("唯一码", 4);
            SearchTypeBean x5type = new SearchTypeBean("颜色规格", 5);
            SearchTypeBean x6type = new SearchTypeBean("商品编码", 6);
            SearchTypeBean x7type = new SearchTypeBean("款式编码", 7);
            list.add(x1type);
            list.add(x2type);
            list.add(x3type);
            list.add(x4type);
            list.add(x5type);
            list.add(x6type);
            list.add(x7type);
            searchTypePopup.setSearchTypes(list);
        }
        searchTypePopup.showAt(view);
    }

    boolean pendingRefresh = false;

    /**
     * Runs from the delayed task posted in onResume; clears pendingRefresh on every path so the
     * next onResume can schedule another check.
     */
    private void checkLoginAndRefresh() {
        // Nothing is done while a LoginActivity is open. The flag is still cleared in that case.
        if (ActivitiesManager.isActivityRunning(LoginActivity.class.getName())) {
            pendingRefresh = false;
            return;
        }
        // Only when the store is available and a user is logged in does the current tab's page get
        // onPageShow again, through the callback given to requireLogin; otherwise nothing reloads.
        if (AppStoreManager.getInstance().isAvailable() && LoginManager.isLoggedIn()) {
            LoginManager.requireLogin(this, new Runnable() {
                @Override
                public void run() {
                    View v = tabPageViews[currentTab];
                    if (v instanceof Page)
                        ((Page) v).onPageShow();
                }
            });
        }
        pendingRefresh = false;
    }

    /**
     * Inflates one nav tab showing the module's title and image.
     */
    private View createTabView(com.jalrator.textile.common.module.Module module) {
        View root = View.inflate(this, R.layout.take_goods_image_tab_view, null);
        ImageView imageView = root.findViewById(R.id.tab_iv);
        tabTitleView = root.findViewById(R.id.tab_tv);

        tabTitleView.setText(module.getTitle());
        // The module's type value is used directly as a drawable resource id.
        imageView.setImageResource(module.getType());
        // Weight 1 gives each tab an equal share of the nav bar's width.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, 1);
        root.setLayoutParams(lp);
        return root;
    }

    /**
     * Extra keys here must match those read in parseIntent; isDaina is carried as an int and read
     * there with default 0.
     */
    public static Intent createIntent(Context context, String wmsUuid, String name, String account, int unpickDisplay, boolean isNewWms, boolean canTally, int isDaina) {
        Intent intent = new Intent(context, TakeGoodsDetailActivity.class);
        intent.putExtra("wmsUuid", wmsUuid);
        intent.putExtra("userName", name);
        intent.putExtra("userAccount", account);
        intent.putExtra("unpickDisplay", unpickDisplay);
        intent.putExtra("isNewWms", isNewWms);
        intent.putExtra("isDaina", isDaina);
        intent.putExtra("canTallying", canTally);
        return intent;
    }

    /**
     * Requests the per-tab counts for the current store and wmsUuid; the answer arrives in
     * onDataSuccess.
     */
    private void loadTakeGoodsTotal() {
        ArrayMap<String, Object> params = new ArrayMap<>();

        User user = LoginManager.getLoginUser();
        ArrayMap<String, Object> queryParam = new ArrayMap<>();

        if (user != null) {
            Store store = user.getStore();
            if (store != null) {
                // Also caches the store id in the field as a side effect.
                storeId = store.getStore_id();

                queryParam.put("storeId", storeId);
                queryParam.put("wmsUuid", wmsUuid);
            }

            params.put("data", ZJson.toJson(queryParam));
        }
        // The new WMS request takes the query map itself, while the other request gets it
        // serialized under the key data. With no logged-in user both maps stay empty, but the
        // request is still sent.
        if (newWms) {
            ZData.getFactory(PHPDistributionMiners.class).getDistributionTakeGoodsTotal(queryParam, this).setShowLoading(false).execute();
        } else {
            ZData.getFactory(PHPDistributionMiners.class).getStoreTakeGoodsTotal(params, this).setShowLoading(false).execute();
        }
    }



    /**
     * Opens the search type menu that fits the current tab.
     */
    private void showSearchTypeDialog(View tabSearchTypeToggle) {
        switch (currentTab) {
            case 0:
            case 2:
                showSearchTypeMenu(tabSearchTypeToggle);
                break;
            case 1:
                // Separate menu for tab 1, also built once; it omits codes 4 and 7 and shows a
                // different label for code 2.
                if (tabSearchTypePopup == null) {
                    tabSearchTypePopup = new SearchTypePopupWindow(this);
                    tabSearchTypePopup.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, SearchTypeBean type) {
                            if (type.getType() == 1) {
                                searchType = 1;
                            } else if (type.getType() == 2) {
                                searchType = 2;
                            } else if (type.getType() == 3) {
                                searchType = 3;
                            } else if (type.getType() == 5) {
                                searchType = 5;
                            } else if (type.getType() == 6) {
                                searchType = 6;
                            }
                            tvSearchType.setText(type.getSearchTypeStr());
                        }
                    });
                    ArrayList<SearchTypeBean> list = new ArrayList<SearchTypeBean>();
                    SearchTypeBean x1type = new SearchTypeBean("商品名称", 1);
                    SearchTypeBean x2type = new SearchTypeBean("采购单号", 2);
                    SearchTypeBean x3type = new SearchTypeBean("用户名", 3);
                    SearchTypeBean x5type = new SearchTypeBean("颜色规格", 5);
                    SearchTypeBean x6type = new SearchTypeBean("商品编码", 6);
                    list.add(x1type);
                    list.add(x2type);
                    list.add(x3type);
                    list.add(x5type);
                    list.add(x6type);
                    tabSearchTypePopup.setSearchTypes(list);
                }
                tabSearchTypePopup.showAt(tabSearchTypeToggle);
                break;
        }
    }

    /**
     * Collects any ids carried by the event, then reloads the totals on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TakeGoods(TakeGoodsTotalEvent data) {
        if (ListUtil.isListNotEmpty(data.getTotalList())) {
            takeGoodsIds.addAll(data.getTotalList());
        }
        loadTakeGoodsTotal();
    }

    /**
     * tabViews must already be filled, which is why onCreate builds the nav bar before its first
     * showTab.
     */
    private void updateTabSelection(int selectedIndex) {
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == selectedIndex);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restores the tab saved by saveExtraState under the key tab.
            currentTab = savedInstanceState.getInt("tab");
        }
    }

    @Override
    protected void saveExtraState(Bundle outState) {
        if (outState != null) {
            outState.putInt("tab", currentTab);
        }
    }

    @Override
    protected void parseIntent(Intent intent) {
        wmsUuid = intent.getStringExtra("wmsUuid");
        userName = intent.getStringExtra("userName");
        userAccount = intent.getStringExtra("userAccount");
        unpickDisplay = intent.getIntExtra("unpickDisplay", 1);
        newWms = intent.getBooleanExtra("isNewWms", false);
        dainaType = intent.getIntExtra("isDaina", 0);
        canTallying = intent.getBooleanExtra("canTallying", false);
        // New module objects on each call, which is why onNewIntent discards every cached page
        // afterward.
        modules = new com.jalrator.textile.common.module.Module[]{
                new WaitReceivingModule(newWms, canTallying, dainaType),
                new ToPurchaseModule(),
                new StockoutModule(newWms, dainaType),
        };
        // Waiting-receive data is not shown, so the screen starts on the purchase tab.
        if (unpickDisplay != 1) {
            currentTab = 1;
        }
    }

    private ArrayList<Integer> takeGoodsIds = new ArrayList<>();

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_take_goods_detail);
        ButterKnife.bind(this);

        EventBusHelper.register(this, this);
        if (!StringUtil.isEmpty(userName)) {
            tvTitle.setText(userName);
        } else {
            tvTitle.setText(userAccount);
        }

        EventBusHelper.register(this, this);
        contentContainer = (ViewGroup) ViewUtil.findActivityView(this, R.id.main_content);

        // Modules need a context before showTab calls initialize on them.
        for (int i = 0; i < modules.length; i++) {
            modules[i].context = getApplicationContext();
        }

        // 切换模块
        View.OnClickListener navOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < tabViews.length; i++) {
                    if (v == tabViews[i]) {
                        // Tab 0 is blocked while unpickDisplay is not 1; a tip dialog with only
                        // one button is shown and the tab stays unchanged.
                        if (unpickDisplay!=1&&i==0){
                            ZTipDialog.create(TakeGoodsDetailActivity.this).setContent("用户已关闭待拿货数据同步，无法查看待拿货数据").hideLeftButton().show();
                        }else {
                            showTab(i);
                        }
                    }
                }
            }
        };

        LinearLayout nav = (LinearLayout) ViewUtil.findActivityView(this, R.id.main_nav_bar);
        for (int i = 0; i < modules.length; i++) {
            tabViews[i] = createTabView(modules[i]);
            tabViews[i].setOnClickListener(navOnClickListener);
            nav.addView(tabViews[i]);
        }
        // Must come after the nav loop, because showTab marks the selection on tabViews.
        showTab(currentTab);
        loadTakeGoodsTotal();
        tvTallyingGoodsRecord.setOnClickListener(this);
        tvOpenPrintRecord.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvSearchType.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        tvBatchSearch.setOnClickListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyword is trimmed and stored on any editor action, but only the search
                // action applies it and hides the keyboard.
                searchKeyword = StringUtil.trim(v.getText().toString());
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchSubmitted=false;
                    applySearchToModules();
                    KeyboardUtil.hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseIntent(intent);
        for (int i = 0; i < modules.length; i++) {
            modules[i].context = getApplicationContext();
            View pageView = tabPageViews[i];
            if (pageView != null && pageView.getParent() != null) {
                ((ViewGroup) pageView.getParent()).removeView(pageView);
                if (pageView instanceof Page)
                    ((Page) pageView).onPageHide();
            }
            tabPageViews[i] = null;
        }
        showTab(currentTab);
    }

    @Override
    protected void onPause() {
        // Only initialized modules get onHide; a tab never shown has no built module to notify.
        for (int i = 0; i < modules.length; i++) {
            if (modules[i].isInitialized())
                modules[i].onHide();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (int i = 0; i < modules.length; i++) {
            // onShow likewise reaches only modules that have been initialised.
            if (modules[i].isInitialized()) {
                modules[i].onShow();
            }
        }
        // Only one delayed check is pending at a time. For example, resuming twice within a second
        // schedules a single check, and the runnable checks the flag again before acting.
        if (!pendingRefresh) {
            pendingRefresh = true;
            TaskUtil.postMainDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!pendingRefresh)
                        return;
                    checkLoginAndRefresh();
                }
            }, 1000);
        }
    }

    @Override
    public void onDataSuccess(final DataMiner miner) {
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                // Both total requests report here and their data is read as
                // StoreTakeGoodsTotalEntity; a null model leaves counts and titles as they were.
                StoreTakeGoodsTotalModel model = ((PHPDistributionMiners.StoreTakeGoodsTotalEntity) miner.getData()).getResponseData();
                if (model == null) {
                    return;
                }
                // 更新模块描述
                WaitReceivingModule waitReceivingTake = (WaitReceivingModule) modules[0];
                waitReceivingTake.setWaitReceivingCount(model.getTakeGoodsNums());

                ToPurchaseModule toPurchaseTake = (ToPurchaseModule) modules[1];
                toPurchaseTake.setToPurchaseCount(model.getPurchaseNums());

                StockoutModule stockoutModule = (StockoutModule) modules[2];
                stockoutModule.setExceptionCount(model.getExpGoodsNums());
                stockoutModule.setXiaJiaErrorNums(model.getXiaJiaErrorNums());
                stockoutModule.setLessErrorNums(model.getLessErrorNums());


                // Titles are read from the modules after the counts are set, and the list order
                // matches the tab order.
                List<String> names = new ArrayList<>();
                names.add(waitReceivingTake.getTitle());
                names.add(toPurchaseTake.getTitle());
                names.add(stockoutModule.getTitle());

                for (int i = 0; i < tabViews.length; i++) {
                    TextView tabTitle = tabViews[i].findViewById(R.id.tab_tv);
                    tabTitle.setText(names.get(i));
                }
            }
        });
    }

    @Override
    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
        return false;
    }

    public String getWmsUuid() {
        return wmsUuid;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_tallying_goods_record:
                startActivity(new Intent(this, TallyingGoodsRecordActivity.class));
                break;
            case R.id.tv_print_record:
                // Passes currentTab so the record screen knows which of tabs 0 or 1 it was opened
                // from.
                startActivity(PrintRecordActivity.createIntent(this, wmsUuid, newWms, currentTab));
                break;
            case R.id.tv_search_type:
                showSearchTypeDialog(tvSearchType);
                break;
            case R.id.iv_search:
                // The icon path stores the text untrimmed, unlike the keyboard path.
                searchKeyword= etSearch.getText().toString();
                searchSubmitted=false;
                applySearchToModules();
                break;
            case R.id.tv_batch_search:
                final ZAlertDialog dialog = ZAlertDialog.create(this);
                final BatchSearchView searchView = new BatchSearchView(this);
                searchView.setHint("请输入" + tvSearchType.getText().toString());
                dialog.addContentView(searchView).setTitle("批量搜索").setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String keyword = searchView.getContent();
                                // One keyword per line becomes one comma-separated string; for
                                // example the lines A, B and C become "A,B,C". The result is
                                // copied into the field with the cursor at its end.
                                searchKeyword=keyword.replace("\n", ",");
                                etSearch.setText(searchKeyword);
                                etSearch.setSelection(etSearch.getText().length());
                                searchSubmitted = true;
                                applySearchToModules();
                            }
                        }).show();
                break;
            default:
                break;
        }
    }

    /**
     * Hands the keyword, type code and submitted flag to every module implementing ForSingleKey,
     * then asks it to refresh; modules without that interface are skipped.
     */
    public void applySearchToModules() {
        for (int i = 0; i < modules.length; i++) {
            if (modules[i] instanceof ForSingleKey) {
                ForSingleKey module = ((ForSingleKey) modules[i]);
                module.onSelected(searchKeyword, searchType, searchSubmitted);
                module.onRefresh();
            }
        }
    }
}
