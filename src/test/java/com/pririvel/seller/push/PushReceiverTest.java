/*
 * Hands NotificationMessage objects straight to PushReceiver's open and arrive callbacks, as the
 * push service would, and checks what the receiver starts. Started activities are read from the
 * application's Robolectric queue through nextStarted, which removes each intent it returns. Tests
 * therefore drain the earlier starts first, so what follows is only the receiver's. The extras are
 * JSON: an action with an android href names a route, eventType picks a screen, and extraType
 * VOICE with extraData is spoken.
 */
package com.pririvel.seller.push;

import static com.pririvel.seller.TestApp.logIn;
import static com.pririvel.seller.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.jalrator.textile.common.router.Router;
import com.pririvel.seller.R;
import com.pririvel.seller.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import cn.jpush.android.api.NotificationMessage;
import stubserver.StubServer;

/**
 * Pushed notifications as the push service hands them to the app's receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {
    private StubServer server;
    private PushReceiver receiver;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        receiver = new PushReceiver();
        server = TestApp.start();
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    /**
     * Sets only notificationExtras, so the receiver's reaction in these tests depends on that JSON
     * string alone.
     */
    private static NotificationMessage message(String extras) {
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = extras;
        return message;
    }

    /**
     * Removes and returns the oldest intent in the application's started-activity queue, or null
     * once the queue is empty.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void anOpenedNotificationLeadsThroughTheGuideAndHomeToItsRoute() throws Exception {
        logIn("hongxin", "hx123456");
        // Empties the queue, so the next intent read after the receiver's call is one the receiver
        // started.
        while (nextStarted() != null) {
            // the login's own way home
        }
        // The href is a JSON string inside the action string, which is why the quotes are escaped
        // twice.
        receiver.onNotifyMessageOpened(app, message("{\"action\":\"{\\\"android\\\":{\\\"href\\\":\\\"apphref://SettingActivity\\\"}}\"}"));
        Activity guide = TestApp.start(nextStarted());
        ViewPager pager = guide.findViewById(R.id.viewPager1);
        // Moves to the last of the three pages; the loop then clicks every child page's image that
        // has a listener, without relying on which child index holds the last page.
        pager.setCurrentItem(2);
        TestApp.idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View image = pager.getChildAt(i).findViewById(R.id.first_img);
            if (image.hasOnClickListeners()) {
                image.performClick();
            }
        }
        // Ending the guide starts HomeActivity, and the route is not opened yet; starting Home is
        // what then starts SettingActivity.
        Intent home = nextStarted();
        assertEquals("com.pririvel.seller.activity.HomeActivity", home.getComponent().getClassName());
        TestApp.start(home);
        Intent target = nextStarted();
        assertEquals("com.pririvel.seller.activity.SettingActivity", target.getComponent().getClassName());
    }

    @Test
    public void aNotificationOpenedWhileHomeRunsGoesStraightToItsRoute() throws Exception {
        logIn("hongxin", "hx123456");
        // Home is started and its own starts are drained before the notification arrives, so the
        // receiver's start is the next intent read.
        TestApp.open(Router.toAppUri("Home"));
        while (nextStarted() != null) {
            // what Home opens on start
        }
        receiver.onNotifyMessageOpened(app, message("{\"action\":\"{\\\"android\\\":{\\\"href\\\":\\\"apphref://SettingActivity\\\"}}\"}"));
        assertEquals("com.pririvel.seller.activity.SettingActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void aTakeGoodsNotificationOpensTheBills() {
        // No login comes first here; the eventType alone leads to BillActivity.
        receiver.onNotifyMessageOpened(app, message("{\"eventType\":\"takeGoods\"}"));
        assertEquals("com.pririvel.seller.activity.BillActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void aVoiceMessageIsSpokenToTheLoggedInMerchant() throws Exception {
        logIn("hongxin", "hx123456");
        receiver.onNotifyMessageArrived(app, message("{\"extraType\":\"VOICE\",\"extraData\":\"您有一笔新的拿货订单\"}"));
        // Polls until the receiver has made a TextToSpeech instance, since the speaking can only
        // be checked on that instance.
        waitFor(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Robolectric's shadow keeps the init listener instead of calling it, so the test calls it
        // itself, and the spoken text is awaited only after that.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS); // the device's speech engine is ready
        waitFor(() -> "您有一笔新的拿货订单".equals(shadowOf(tts).getLastSpokenText()));
    }
}
