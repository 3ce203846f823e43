/*
 * Credit-term audit screen with a bottom tab bar over two modules, a to-audit list and an effect
 * module. Selecting a tab attaches that module's view to the main content container and detaches
 * the others; each view is created lazily on its first selection. The current tab index comes from
 * saved state or the "INDEX" intent extra and is saved back. Resume and pause are forwarded to the
 * modules that are already initialized. Each resume also schedules a delayed login check, which
 * may require a login and then show the current page again.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.module.audit.EffectOfModule;
import com.pririvel.seller.module.audit.ToAuditModule;
import com.pririvel.seller.user.activities.LoginActivity;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.module.Module;
import com.jalrator.textile.common.tools.ActivitiesManager;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.user.LoginManager;

public class ToAuditListActivity extends TitleBarActivity {
	private ViewGroup contentView4;
	/**
	 * The array order sets the tab order and the indexes used everywhere; tabViews and moduleViews
	 * are parallel arrays of the same length.
	 */
	private Module[] modules = {
			new ToAuditModule(),
			new EffectOfModule()
	};

	/**
	 * Shared by showModule, state saving, intent parsing and the login callback; it must stay
	 * within 0 to modules.length - 1, because showModule indexes the arrays directly.
	 */
	private int currentIndex = 0;

	private View[] tabViews = new View[modules.length];
	private View[] moduleViews = new View[modules.length];

	/**
	 * Tab selection is updated first. If the target view is already attached, nothing else
	 * happens, so onPageShow is not called again.
	 */
	private void showModule(int index) {
		currentIndex = index;

		updateTabSelection(index);

		for(int i = 0; i < modules.length; i++) {
			View moduleView = moduleViews[i];
			// For example, tapping tab 0 while module 0 is attached returns at i = 0 and leaves
			// the view tree untouched.
			if(i == index && moduleView != null && moduleView.getParent() != null) {
				// 当前模块已经在视图树上
				return;
			} else if(i != index && moduleView != null && moduleView.getParent() != null) {
				// 从模块树上移除出去
				((ViewGroup) moduleView.getParent()).removeView(moduleView);
				// Detaching a view that implements Page is reported to it with onPageHide.
				if(moduleView instanceof Page) {
					((Page) moduleView).onPageHide();
				}
			}
		}

		// 再加到全局的模块视图去
		View moduleView = moduleViews[index];
		// On first display the module is initialized, and its view gets full-size layout params
		// that keep it above the nav divider.
		if(moduleView == null) {
			Module module = modules[index];
			module.initialize(this);
			moduleView = module.getView();
			// 替换为适当的Layout Params
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			layoutParams.addRule(RelativeLayout.ABOVE, R.id.nav_divider);
			moduleView.setLayoutParams(layoutParams);

			moduleViews[index] = moduleView;

			// onPageInit runs once per created view, while onPageShow below runs on every attach.
			if(moduleView instanceof Page) {
				((Page) moduleView).onPageInit();
			}
		}

		contentView4.addView(moduleView);
		if(moduleView instanceof Page) {
			((Page) moduleView).onPageShow();
		}
	}

	@Override
	protected void initData(Bundle bundle) {
		if(bundle != null) {
			// getInt returns 0 when the "tab" key is absent, so the first tab is the fallback.
			currentIndex = bundle.getInt("tab");
		}
	}

	@Override
	protected void saveExtraState(Bundle saveData) {
		if(saveData != null) {
			// Stored under the same "tab" key that initData reads back.
			saveData.putInt("tab", currentIndex);
		}
	}

	@Override
	protected void parseIntent(Intent intent) {
		String indexStr = intent.getStringExtra("INDEX");
		// currentIndex is passed as the fallback value, so an intent without "INDEX" keeps the tab
		// that is already set.
		currentIndex = NumberUtil.parseInt(indexStr, currentIndex);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_to_audit_list);
		setTitle("账期审核");

		// 注入contentView
		contentView4 = ViewUtil.findActivityView(this, R.id.main_content);

		for(int i = 0; i < modules.length; i++) {
			// Every module gets the application context before any of them is initialized in
			// showModule.
			modules[i].context = getApplicationContext();
		}

		// A single listener serves all tabs and finds the clicked one by reference, so the index
		// of the match is the module index.
		View.OnClickListener tabClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				for(int i = 0; i < tabViews.length; i++) {
					View tabView = tabViews[i];
					if(v == tabView) {
						showModule(i);
					}
				}
			}
		};

		LinearLayout navBar = ViewUtil.findActivityView(this, R.id.main_nav_bar);
		// The tabs must exist before showModule, because updateTabSelection calls setSelected on
		// every tabViews entry.
		for(int i = 0; i < modules.length; i++) {
			tabViews[i] = createTabView(modules[i]);
			tabViews[i].setOnClickListener(tabClickListener);
			navBar.addView(tabViews[i]);
		}

		showModule(currentIndex);

		setTitleBarEnabled(false);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// A new intent can switch tabs while the activity is running; without "INDEX" it just
		// shows the current tab again.
		parseIntent(intent);
		showModule(currentIndex);
	}

	@Override
	protected void onPause() {
		// Only modules that have been shown at least once, and so initialized, receive onHide.
		for(int i = 0; i < modules.length; i++) {
			if(modules[i].isInitialized()) {
				modules[i].onHide();
			}
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		for(int i = 0; i < modules.length; i++) {
			if(modules[i].isInitialized()) {
				modules[i].onShow();
			}
		}

		// The flag stops repeated resumes within the delay from queueing more than one check.
		if(!loginCheckPending) {
			loginCheckPending = true;

			// The check runs one second (1000 ms) after resume, on the main thread.
			TaskUtil.postMainDelayed(new Runnable() {
				@Override
				public void run() {
					if(!loginCheckPending) {
						return;
					}
					checkLogin();
				}
			}, 1000L);
		}
	}

	boolean loginCheckPending = false;
	private void checkLogin() {
		// If LoginActivity is already running, the check ends without calling requireLogin.
		if (ActivitiesManager.isActivityRunning(LoginActivity.class.getName())) {
			loginCheckPending = false;
			return;
		}
		// requireLogin runs only when both conditions hold, and its callback shows the current
		// page again.
		if (AppStoreManager.getInstance().isSupported() && LoginManager.isLoggedIn()) {
			LoginManager.requireLogin(this, new Runnable() {
				@Override
				public void run() {
					// Reads currentIndex when the callback runs, not when the check started.
					View view = moduleViews[currentIndex];
					if(view instanceof Page) {
						((Page) view).onPageShow();
					}
				}
			});
		}
		// Reset on every path, so the next resume can schedule a new check.
		loginCheckPending = false;
	}

	private View createTabView(Module module) {
		// Each tab is inflated from its layout and labeled with the module's title.
		View view = View.inflate(this, R.layout.take_goods_tab_view, null);
		TextView tabTv = view.findViewById(R.id.tab_tv);
		tabTv.setText(module.getTitle());
		// A weight of 1 for every tab splits the nav bar width equally.
		view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, 1));
		return view;
	}

	private void updateTabSelection(int index) {
		for(int i = 0; i < tabViews.length; i++) {
			View tabView = tabViews[i];
			// Exactly the tab at the index is marked selected, and all others are cleared.
			tabView.setSelected(i == index);
		}
	}
}
