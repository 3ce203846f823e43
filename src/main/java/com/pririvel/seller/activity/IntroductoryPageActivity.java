/*
 * Runs a three-page swipeable guide of full-screen images with a tab indicator, then opens the
 * Home screen. All pages are inflated up front into pageViews and handed to the pager by position.
 * Only the last page's image is clickable. Tapping it routes to Home, passes on the chain URI from
 * the launching intent when that URI is non-empty, and finishes this activity.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.pririvel.seller.R;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.router.Router;

import java.util.ArrayList;

public class IntroductoryPageActivity extends BaseActivity {
	int[] guideImages;
	private String chainUri;
	ArrayList<View> pageViews;
	ViewPager viewPager;
	/**
	 * Set on the first tap so that repeated taps on the last image cannot open Home more than
	 * once.
	 */
	private boolean navigating = false;
	private void navigateToMain()
	{
		String url = Router.toAppUri("Home");
		// With a null or empty chainUri the plain Home URI is opened; otherwise the chain
		// parameter is appended to it.
		Router.open(IntroductoryPageActivity.this, StringUtil.isNotEmpty(chainUri) ? Router.appendChainParam(url, chainUri) : url);
		// Finishing removes the guide, so pressing back from Home does not return to it.
		finish();
	}

	@Override
	protected void parseIntent(Intent intent) {
		// 这个名字的key须要在外部传入
		chainUri = intent.getStringExtra("chainUriForMain");
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_introductory_page);

		guideImages = new int[]{R.drawable.guide_1,R.drawable.guide_2,R.drawable.guide_3};

		viewPager = findViewById(R.id.viewPager1);
		SmartTabLayout viewPagerTab = findViewById(R.id.viewpagerTabLayout);

		pageViews = new ArrayList<View>();

		for (int i = 0; i < guideImages.length; i++) {
			View pageView = getLayoutInflater().inflate(R.layout.item_introductory_page, null);

			ImageView imageView = pageView.findViewById(R.id.first_img);

			imageView.setImageResource(guideImages[i]);

			// Only the last index, 2 for three images, gets the listener.
			if(i==guideImages.length-1) {
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(!navigating) {
							navigating = true;
							navigateToMain();
						}
					}
				});
			}

			pageViews.add(pageView);
		}

		viewPager.setAdapter(new GuidePageAdapter());
		viewPagerTab.setViewPager(viewPager);
    }

    /**
     * Serves the views inflated in onCreate. Each position maps to the same view object every
     * time, so the identity check in isViewFromObject is enough.
     */
    class GuidePageAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return pageViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		/**
		 * Removing the view here lets instantiateItem add the same stored view again later; a view
		 * that still has a parent cannot be added a second time.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public Object instantiateItem(View container, int position) {
			View pageView = pageViews.get(position);
			((ViewPager) container).addView(pageView);
			return pageView;
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// Returning null means the pager keeps no adapter state across recreation.
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}
	} 

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }



}
