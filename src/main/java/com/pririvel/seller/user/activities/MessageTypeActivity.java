/*
 * Shows the list of message types under a title bar; onCreate inflates the layout, binds the list
 * view and immediately asks it to refresh.
 */
package com.pririvel.seller.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.user.R;
import com.pririvel.seller.user.R2;
import com.pririvel.seller.user.view.message.MessageTypeListView;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * 消息类型列表页面
 */
public class MessageTypeActivity extends TitleBarActivity {

    /**
     * Builds the Intent to open this screen; it carries no extras, matching the empty parseIntent.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, MessageTypeActivity.class);
    }

    @BindView(R2.id.data_list_view)
    MessageTypeListView dataListView;

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_type_list);
        // Binding has to follow setContentView because the lookups search the inflated layout, and
        // refresh() has to follow binding because dataListView is null until then.
        ButterKnife.bind(this);
        setTitle(getString(R.string.activity_title_my_message));

        dataListView.refresh();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }
}
