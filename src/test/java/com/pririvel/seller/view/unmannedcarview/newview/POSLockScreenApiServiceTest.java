/*
 * Creates POSLockScreenApiService with Robolectric after a login and reads back the notifications
 * it posts, each joined by shown into "title / text". One test checks one notice per car plus the
 * service's own notice. The other checks that destroying the service removes every car notice.
 * setUp starts the stub server and tearDown stops it, and each test logs in itself before creating
 * the service.
 */
package com.pririvel.seller.view.unmannedcarview.newview;

import static com.pririvel.seller.TestApp.logIn;
import static com.pririvel.seller.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.pririvel.seller.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The car notices on the lock screen: the foreground service the home page starts for a user with a
 * goods car, polling the server.
 */
@RunWith(RobolectricTestRunner.class)
public class POSLockScreenApiServiceTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.start();
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    /**
     * Title and text are joined so that a notice can be matched as one string; a missing extra
     * shows up as "null".
     */
    private List<String> shown() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> texts = new ArrayList<>();
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            texts.add(notification.extras.getString(Notification.EXTRA_TITLE) + " / " + notification.extras.getString(Notification.EXTRA_TEXT));
        }
        return texts;
    }

    @Test
    public void showsTheCarNoticesOfTheUserOnePerCar() throws Exception {
        logIn("hongxin", "hx123456");
        ServiceController<POSLockScreenApiService> service = Robolectric.buildService(POSLockScreenApiService.class).create();
        // Only create is called, and the wait covers the service's first answer from the server.
        waitFor(() -> shown().contains("叫车:  剩余3.2公里  12分钟 / WX-002  正在向您赶来"));
        assertTrue(shown().contains("送货:  剩余2.1公里  8分钟 / WX-003  正在赶往  李记服装"));
        assertTrue(shown().contains("车辆到达:  已停留12分钟 / WX-001  请尽快使用")); // the car's newer notice replaces its older one
        assertEquals(4, shown().size()); // and the service's own: 后台服务运行中
        service.destroy();
    }

    @Test
    public void stoppingTheServiceTakesAwayEveryCarNotice() throws Exception {
        logIn("hongxin", "hx123456");
        ServiceController<POSLockScreenApiService> service = Robolectric.buildService(POSLockScreenApiService.class).create();
        waitFor(() -> shown().contains("叫车:  剩余3.2公里  12分钟 / WX-002  正在向您赶来"));
        service.destroy();
        // The joined texts double as the failure message, so a failing check lists what remained;
        // each car notice text above contains a vehicle number beginning WX-.
        assertFalse(shown().toString(), shown().toString().contains("WX-"));
    }
}
