/*
 * Puts one overflow view into the title bar menu and shows its popup when that item is selected.
 * The popup's action callback goes on to onMorePopupAction, which subclasses can override.
 */
package com.jalrator.textile.common.activity;

import android.view.ViewGroup;

import com.jalrator.textile.common.R;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenu;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenuItem;
import com.jalrator.textile.common.ui.MoreMenuView;
import com.jalrator.textile.common.ui.MorePopupView;

public abstract class MoreMenuTitleBarActivity
	extends TitleBarActivity {

	private MoreMenuView moreMenuView;

	@Override
	public void onCreateMenu(TitleBarMenu menu) {
		// The field is assigned inline so the listener below can be set on the same view.
		TitleBarMenuItem moreItem = menu.addActionView(moreMenuView = new MoreMenuView(this));
		moreItem.setItemId(R.id.title_bar_more_menu);
		moreMenuView.setOnMorePopupAction(new MorePopupView.OnMorePopupAction() {
			@Override
			public void onAction(MorePopupView view, ViewGroup menuViews) {
				onMorePopupAction(view, menuViews);
			}
		});
	}

	@Override
	public void onMenuItemSelected(TitleBarMenuItem item) {
		// Other item ids are ignored here, so a subclass that overrides this must call super to
		// keep the popup working.
		if (item.getItemId() == R.id.title_bar_more_menu) {
			((MoreMenuView) item.getActionView()).showPopup();
		}
	}

	protected void onMorePopupAction(MorePopupView morePopupView, ViewGroup menuViews) {
	}
}
