/*
 * Checks that WXPayEntryActivity posts a WxPayEvent on the default EventBus carrying the intent it
 * was given, both when it is created and when a later intent reaches it. The test registers itself
 * as the subscriber only around the step under test, so an event posted earlier is never recorded.
 */
package com.pririvel.seller.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.jalrator.textile.common.eventbus.WxPayEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * WeChat's pay result: WeChat opens the manifest's WXPayEntryActivity with its answer, which hands the
 * answer to the pay waiting for it (a WxPayEvent subscriber, as the pay actions are) and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    /**
     * The last event delivered while registered; it stays null if none was posted, and the
     * assertions on it then fail with a NullPointerException.
     */
    private WxPayEvent event;

    @Subscribe
    public void onWxPay(WxPayEvent event) {
        this.event = event;
    }

    @Test
    public void handsWeChatsAnswerToTheWaitingPayAndCloses() {
        Intent answer = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)
                .putExtra("_wxapi_baseresp_errcode", 0);
        // Registered before setup, because the event is expected during create, start or resume.
        EventBus.getDefault().register(this);
        Activity entry = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        // Unregistering keeps the process-wide default bus from holding this test instance after
        // the test.
        EventBus.getDefault().unregister(this);
        assertTrue(entry.isFinishing());
        // The -1 default tells a missing extra apart from the expected 0.
        assertEquals(0, event.intent.getIntExtra("_wxapi_baseresp_errcode", -1));
    }

    @Test
    public void handsALaterAnswerToTheWaitingPay() {
        Intent answer = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)
                .putExtra("_wxapi_baseresp_errcode", 0);
        ActivityController<WXPayEntryActivity> entry = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        // Registered only after setup, so the first answer's event is not recorded.
        EventBus.getDefault().register(this);
        // The copy keeps the first intent's component and extras, with only the error code
        // replaced.
        entry.newIntent(new Intent(answer).putExtra("_wxapi_baseresp_errcode", -2));
        EventBus.getDefault().unregister(this);
        assertEquals(-2, event.intent.getIntExtra("_wxapi_baseresp_errcode", -1));
    }
}
