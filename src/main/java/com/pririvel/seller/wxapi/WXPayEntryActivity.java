/*
 * Forwards the intent it is started with as a WxPayEvent on the default EventBus and then finishes
 * at once. onNewIntent does the same, so a reused instance also forwards the new intent.
 */
package com.pririvel.seller.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.WxPayEvent;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate because window features must be requested before any
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // An empty view keeps the screen blank for the moment before finish.
        View view = new View(this);
        this.setContentView(view);
        EventBus.getDefault().post(new WxPayEvent(this.getIntent()));
        this.finish();
    }

    @Override
    protected void saveExtraState(Bundle savedInstanceState) {
    }

    @Override
    protected void parseIntent(Intent intent) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        EventBus.getDefault().post(new WxPayEvent(intent));
        this.finish();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

}
