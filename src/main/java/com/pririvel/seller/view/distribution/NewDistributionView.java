/*
 * Hosts a two-tab pager: one tab lists customers waiting to collect goods and the other lists
 * customers who already have, and each tab title carries a count from a statistics query. Showing
 * the page, or picking a time range in the collected tab, calls getDataTotal. It sends the store
 * id and time range; a non-zero result rebuilds the pager through setupPages, and an all-zero or
 * missing result shows the empty view. A keyword from the search box or the search icon goes
 * through applySearch to both tab views, split by the search type picked in a popup. A third
 * button opens the goods record screen.
 */
package com.pririvel.seller.view.distribution;

import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.pririvel.seller.R;
import com.pririvel.seller.activity.SearchTypePopupWindow;
import com.pririvel.seller.activity.TallyingGoodsRecordActivity;
import com.pririvel.seller.model.SearchTypeBean;
import com.pririvel.seller.model.TakeGoodsNumStatisticsModel;
import com.pririvel.seller.service.HasTokenGoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.DefaultLoadingView;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.model.Store;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class NewDistributionView extends LinearLayout implements Page, View.OnClickListener {

	@BindView(R.id.tv_search_type)
	TextView tvSearchType;
	@BindView(R.id.et_search)
	EditText etSearch;
	@BindView(R.id.iv_search)
	ImageView ivSearch;
	@BindView(R.id.tv_tallying_goods_record)
	TextView tvTallyingGoodsRecord;
	@BindView(R.id.tab_layout)
	TabLayout tabLayout;
	@BindView(R.id.viewpager)
	ZViewPager viewpager;

	@BindView(R.id.empty_loading)
	DefaultLoadingView emptyLoading;

	SearchTypePopupWindow searchTypePopupWindow;
	/**
	 * Selected search mode is 1 or 2, matching the types the popup offers. It starts at 2, so a
	 * search made before any popup choice takes the type 2 branch.
	 */
	private int searchType = 2;
	/**
	 * Titles and page views are index-aligned: position 0 is the waiting tab and position 1 the
	 * collected tab, and the adapter reads both lists by the same position.
	 */
	private ArrayList<String> tabTitles = new ArrayList<>();
	private ArrayList<View> pageViews = new ArrayList<>();
	/**
	 * Kept across rebuilds so that refreshing the counts reopens the tab the user was on instead
	 * of jumping back to the first.
	 */
	private int currentTabIndex = 0;
	private ViewPager.OnPageChangeListener pageChangeListener;
	private TakeGoodsUserView takeGoodsUserView;
	private HasTakenGoodsUserView hasTakenGoodsUserView;

	private String searchNickName;
	private String searchUserName;
	private String storeId;

	/**
	 * Time range sent with the count query. It is empty until the first onPageShow fills it with
	 * today's bounds, then replaced by whatever range the collected tab reports.
	 */
	private String startTime;
	private String endTime;

	public NewDistributionView(Context context) {
		this(context, null);
	}

	public NewDistributionView(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public NewDistributionView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		LayoutInflater.from(context).inflate(R.layout.layout_tab_distribution, this, true);
		ButterKnife.bind(this);
		tvSearchType.setOnClickListener(this);
		ivSearch.setOnClickListener(this);
		tvTallyingGoodsRecord.setOnClickListener(this);
		// Only the keyboard search action is consumed; other actions return false so the default
		// editor handling still runs.
		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				String keyword = StringUtil.trim(v.getText().toString());
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					applySearch(keyword);
					KeyboardUtil.hideKeyboard(etSearch);
					return true;
				}
				return false;
			}
		});


		// storeId stays null when no user or no store is logged in, and the count query still runs
		// with it; a toast appears only when there is no user. Store id 42 becomes the string
		// "42".
		storeId = null;
		User user = LoginManager.getLoginUser();
		if (user != null) {
			Store store = user.getStore();
			if (store != null) {
				storeId = store.getStore_id() + "";
			}
		} else {
			ToastUtil.showTextToast(getContext(), "请重新登录App");
		}

		// Both tab views are created once here and reused by every adapter that setupPages
		// installs, so their search and time state survives count refreshes.
		takeGoodsUserView = new TakeGoodsUserView(getContext());
		hasTakenGoodsUserView = new HasTakenGoodsUserView(getContext());
		pageViews.add(takeGoodsUserView);
		pageViews.add(hasTakenGoodsUserView);

		// A new range from the collected tab re-queries the counts, which in turn rebuilds the
		// pages with the new totals.
		hasTakenGoodsUserView.setOnTimeSelectListener(new HasTakenGoodsUserView.OnTimeSelectListener() {
			@Override
			public void onTimeRangeSelected(String startTime, String endTime) {
				NewDistributionView.this.startTime = startTime;
				NewDistributionView.this.endTime = endTime;
				getDataTotal();
			}
		});
	}

	/**
	 * Runs inside the task posted to the main thread after a successful count query. For example,
	 * counts 3 and 5 give the tabs 待拿货(3) and 已拿货(5).
	 */
	private void setupPages(int waitTakeGoodsNum, int GoodsNum) {
		tabTitles.clear();
		tabTitles.add("待拿货(" + waitTakeGoodsNum + ")");
		tabTitles.add("已拿货(" + GoodsNum + ")");

		// Both tab views reload before the adapter is swapped, so the pages show fresh data
		// alongside the new counts.
		takeGoodsUserView.refresh();
		takeGoodsUserView.getWhiteList();
		hasTakenGoodsUserView.refresh();
		viewpager.setAdapter(new BasePagerAdapter() {
			@Override
			public int getCount() {
				return tabTitles.size();
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return tabTitles.get(position);
			}

			@Override
			protected View createItemView(Context context, int position) {
				return pageViews.get(position);
			}
		});

		// The previous listener is removed before a new one is added; otherwise each rebuild would
		// stack another listener on the pager.
		viewpager.removeOnPageChangeListener(pageChangeListener);
		pageChangeListener = new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				currentTabIndex = position;
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		};
		viewpager.addOnPageChangeListener(pageChangeListener);
		tabLayout.setupWithViewPager(viewpager);
		// With only two pages, a limit of 2 keeps both views attached while switching tabs.
		viewpager.setOffscreenPageLimit(2);
		viewpager.setCurrentItem(currentTabIndex);
	}


	/**
	 * Stores the keyword in one of two fields according to searchType and forwards it to both tab
	 * views, as the first argument for type 2 and the second for type 1, with the other argument
	 * blank. An empty keyword is forwarded the same way.
	 */
	private void applySearch(String keyword) {
		if (searchType == 1) {
			searchNickName = keyword;
		} else if (searchType == 2) {
			searchUserName = keyword;
		}
		if (ListUtil.isListNotEmpty(pageViews)) {
			if (takeGoodsUserView != null) {
				if (searchType == 1) {
					takeGoodsUserView.query("", keyword);
				} else if (searchType == 2) {
					takeGoodsUserView.query(keyword, "");
				}
				takeGoodsUserView.refresh();
			}

			if (hasTakenGoodsUserView != null) {
				if (searchType == 1) {
					hasTakenGoodsUserView.setTimeRange("", keyword);
				} else if (searchType == 2) {
					hasTakenGoodsUserView.setTimeRange(keyword, "");
				}
				hasTakenGoodsUserView.refresh();
			}
		}
	}


	/**
	 * The popup and its two options are built only on first use; later calls just reshow it
	 * anchored to the given view. Choosing an option updates searchType and the label but does not
	 * rerun the search.
	 */
	private void showSearchTypePopup(View v) {
		if (searchTypePopupWindow == null) {
			searchTypePopupWindow = new SearchTypePopupWindow(getContext());
			searchTypePopupWindow.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
				@Override
				public void onItemClick(View view, SearchTypeBean searchTypeBean) {
					if (searchTypeBean.getType() == 1) {
						searchType = 1;
					} else if (searchTypeBean.getType() == 2) {
						searchType = 2;
					}
					tvSearchType.setText(searchTypeBean.getSearchTypeStr());
				}
			});

			ArrayList<SearchTypeBean> searchTypes = new ArrayList<>();
			SearchTypeBean searchTypeBean1 = new SearchTypeBean("用户名", 1);
			SearchTypeBean searchTypeBean2 = new SearchTypeBean("用户简称", 2);
			searchTypes.add(searchTypeBean1);
			searchTypes.add(searchTypeBean2);
			searchTypePopupWindow.setSearchTypes(searchTypes);
		}
		searchTypePopupWindow.showAt(v);
	}


	@Override
	public void onPageInit() {
	}

	@Override
	public void onPageShow() {
		// Only a show with no range set yet defaults to today, from the start to the end of the
		// day; later shows reuse the last range.
		if (StringUtil.isEmpty(startTime)) {
			long millis = System.currentTimeMillis();
			startTime = DateTimeUtils.formatStartOfDay(millis, "yyyy-MM-dd HH:mm:ss");
			endTime = DateTimeUtils.formatEndOfDay(millis, "yyyy-MM-dd HH:mm:ss");
		}
		getDataTotal();
	}

	@Override
	public void onPageHide() {
	}

	public void getDataTotal() {
		ArrayMap<String, Object> entityArrayMap = new ArrayMap<>();
		entityArrayMap.put("storeId", storeId);
		entityArrayMap.put("endTime", endTime);
		entityArrayMap.put("startTime", startTime);

		// The framework loading indicator is turned off, so the empty view is the only feedback
		// here. View updates are posted to the main thread before they touch any widget.
		ZData.getFactory(HasTokenGoodsMiners.class).queryTakeGoodsNumStatistics(entityArrayMap, new DataMiner.DataMinerObserver() {
			@Override
			public void onDataSuccess(DataMiner miner) {
				TaskUtil.postMain(new Runnable() {
					@Override
					public void run() {
						TakeGoodsNumStatisticsModel model = ((HasTokenGoodsMiners.TakeGoodsNumStatisticsEntity) miner.getData()).getResponseData();
						// Pages are built only when at least one count is positive. For example, 0
						// waiting and 2 collected still builds both tabs, while 0 and 0, or a null
						// model, shows the empty view.
						if (model != null && (model.getWaitTakeGoodsNum() > 0 ||
								model.getTakenGoodsNum() > 0)) {
							emptyLoading.setVisibility(GONE);
							setupPages(model.getWaitTakeGoodsNum(), model.getTakenGoodsNum());
						} else {
							emptyLoading.showEmpty();
							emptyLoading.setVisibility(View.VISIBLE);
						}
					}
				});
			}

			@Override
			public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
				return false;
			}
		}).setShowLoading(false).execute();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_search_type:
				showSearchTypePopup(tvSearchType);
				break;
			case R.id.iv_search:
				applySearch(etSearch.getText().toString());
				break;
			case R.id.tv_tallying_goods_record:
				getContext().startActivity(new Intent(getContext(), TallyingGoodsRecordActivity.class));
				break;
			default:
				break;
		}
	}
}
