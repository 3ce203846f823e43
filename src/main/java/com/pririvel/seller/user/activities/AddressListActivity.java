/*
 * Shows the user's address list, opens the edit screen to add an address, and reloads the list
 * whenever an AddressChangedEvent arrives. onCreate binds views before the first refresh and
 * before registering for events, since both the initial load and the event handler use
 * addressListView.
 */
package com.pririvel.seller.user.activities;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.user.R;
import com.pririvel.seller.user.R2;
import com.pririvel.seller.user.event.AddressChangedEvent;
import com.pririvel.seller.user.view.address.UserAddressListView;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressListActivity extends TitleBarActivity {

	@BindView(R2.id.address_list_view)
	UserAddressListView addressListView;

	@OnClick(R2.id.tv_add_address)
	public void onViewClicked() {
		startActivity(AddressEditActivity.newIntent(this, ""));
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void addressChangedEvent(AddressChangedEvent event) {
		// Delivered on the main thread, so the list view can be refreshed directly from the
		// handler.
		addressListView.refresh();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_list);
		ButterKnife.bind(this);
		setTitle(R.string.activity_title_address_list);
		addressListView.refresh();
		// Registered last so no event can reach addressListView before ButterKnife has bound it.
		EventBusHelper.register(this, this);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
	}

	@Override
	protected void parseIntent(Intent intent) {
	}

	@Override
	protected void saveExtraState(Bundle outState) {
	}
}
