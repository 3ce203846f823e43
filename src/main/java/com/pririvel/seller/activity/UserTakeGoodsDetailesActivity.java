/*
 * Shows two swipeable tabbed lists, taken goods and purchased goods, for one uuid and date range.
 * The caller packs the id, names, flags, pay type and dates into an intent through createIntent,
 * and parseIntent reads them back into fields. onCreate binds the views and builds both pages,
 * which begin loading at once. The search icon opens a search screen seeded with the current tab
 * index and that page's dates.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pririvel.seller.R;
import com.pririvel.seller.view.usertakegoodsdetailes.UserTakeGoodsDetailesPurchaseView;
import com.pririvel.seller.view.usertakegoodsdetailes.UserTakeGoodsDetailesTakeGoodsView;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.Store;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class UserTakeGoodsDetailesActivity extends TitleBarActivity {


    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ZViewPager viewpager;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    /**
     * Every value below comes from the intent except storeId, which comes from the logged-in
     * user's store and stays null when that user has no store.
     */
    private int uuid;
    private String storeId;
    private String startTime;
    private String endTime;
    private String shortName;
    private boolean isKX;
    private int payType;
    /**
     * titles and views are index-aligned: position 0 is the taken-goods page and position 1 the
     * purchase page, and the adapter, the page listener and the search click all rely on this
     * order.
     */
    private ArrayList<String> titles;
    private ArrayList<View> views;
    private UserTakeGoodsDetailesTakeGoodsView takeGoodsView;
    private UserTakeGoodsDetailesPurchaseView purchaseView;
    private String userName;

    /**
     * The isPay argument is stored under the key isPay and read back into payType, so these keys
     * must match the ones read in parseIntent.
     */
    public static Intent createIntent(Context context, int uuid, String shortName, String userName, boolean isKX, int isPay, String startTime, String endTime) {
        Intent intent = new Intent(context, UserTakeGoodsDetailesActivity.class);
        intent.putExtra("uuid", uuid);
        intent.putExtra("shortName", shortName);
        intent.putExtra("userName", userName);
        intent.putExtra("isKX", isKX);
        intent.putExtra("isPay", isPay);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        return intent;
    }

    @Override
    protected void parseIntent(Intent intent) {
        // Missing extras fall back to 0 for uuid, false for isKX and -1 for payType, and the
        // string extras come back null.
        uuid = intent.getIntExtra("uuid", 0);
        shortName = intent.getStringExtra("shortName");
        userName = intent.getStringExtra("userName");
        isKX = intent.getBooleanExtra("isKX", false);
        payType = intent.getIntExtra("isPay", -1);
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_take_goods_detailes);
        // The title uses userName, so the intent must already be parsed by the time onCreate runs.
        setTitle(userName);
        Store store = LoginManager.getLoginUser().getStore();
        if (store != null) {
            // Appending an empty string turns the numeric id into the String form that the pages
            // and the search screen take.
            storeId = store.getStore_id() + "";
        }
        // Binding must happen before setupViewPager, which uses tabLayout and viewpager and would
        // find them null otherwise.
        ButterKnife.bind(this);
        setupViewPager();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    private void setupViewPager() {
        titles = new ArrayList<>();
        views = new ArrayList<>();
        titles.add("拿货商品");
        titles.add("采购商品");
        // Both pages get the same id, store, flag, pay type and date range, and they start loading
        // right away instead of when their tab is first shown.
        takeGoodsView = new UserTakeGoodsDetailesTakeGoodsView(this, uuid, storeId, isKX, payType);
        takeGoodsView.setStartTime(startTime);
        takeGoodsView.setEndTime(endTime);
        takeGoodsView.loadData();
        views.add(takeGoodsView);

        purchaseView = new UserTakeGoodsDetailesPurchaseView(this, uuid, storeId, isKX, payType);
        purchaseView.setStartTime(startTime);
        purchaseView.setEndTime(endTime);
        purchaseView.loadList();
        views.add(purchaseView);

      viewpager.setAdapter(new BasePagerAdapter() {
          @Override
          public int getCount() {
              return titles.size();
          }

          @Nullable
          @Override
          public CharSequence getPageTitle(int position) {
              return titles.get(position);
          }

          @Override
          protected View createItemView(Context container, int position) {
              // Returns the same prebuilt view each time, so a page keeps its loaded data when it
              // is shown again.
              return views.get(position);
          }

      });
        // Runs after setAdapter so the tabs take their labels from getPageTitle.
        tabLayout.setupWithViewPager(viewpager);
        // A limit of 2 keeps both pages attached while the user swipes between them.
        viewpager.setOffscreenPageLimit(2);

        viewpager.setCurrentItem(0);

        // The listener is added after setCurrentItem(0), so the initial selection does not reach
        // it, and the purchase view's screen setting changes only on later tab switches.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // The purchase tab hides its screen when the pay type is 0
            @Override
            public void onPageSelected(int position) {
                // Example: with payType 0, selecting tab 1 hides the screen and returning to tab 0
                // shows it again. Any other payType shows it on both tabs.
                if (position == 1) {
                    if (payType == 0) {
                        purchaseView.setScreenIsVisible(false);
                    }else {
                        purchaseView.setScreenIsVisible(true);
                    }
                }else {
                    purchaseView.setScreenIsVisible(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick(R.id.iv_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                String startTime;
                String endTime;
                // The dates come from the page itself, not the intent values, so the search uses
                // whatever range that page now holds. Index 0 is the taken-goods page.
                if (viewpager.getCurrentItem() == 0) {
                    startTime = takeGoodsView.getStartTime();
                    endTime = takeGoodsView.getEndTime();
                } else {
                    startTime = purchaseView.getStartTime();
                    endTime = purchaseView.getEndTime();
                }
                // The current tab index tells the search screen which list to search, so from the
                // purchase tab it gets 1.
                startActivity(UserTakeGoodsSearchActivity.createIntent(UserTakeGoodsDetailesActivity.this, viewpager.getCurrentItem(), uuid, storeId, isKX, payType, startTime, endTime));
                break;
        }
    }
}
