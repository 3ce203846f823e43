package com.jalrator.textile.common.eventbus;

import android.content.Intent;

/**
 * Carries the intent that WeChat's pay result opened WXPayEntryActivity with.
 */
public class WxPayEvent {
    public final Intent intent;

    public WxPayEvent(Intent intent) {
        this.intent = intent;
    }
}
