/*
 * Checks the app's start path under Robolectric: the application object the manifest names, the
 * router's "launcher" route and the package's launch intent all lead to IntroductoryPageActivity,
 * whose pager holds three guide pages. A tap on the image of the middle page leaves the guide
 * open, and the same tap on the last page finishes it.
 */
package com.pririvel.seller.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.jalrator.android.framework.data.ZData;
import com.jalrator.textile.common.router.Router;
import com.pririvel.seller.BaseApplication;
import com.pririvel.seller.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start: the manifest's Application and its launcher, the guide.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsFromTheManifestAndTheLastGuidePageEndsTheGuide() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);
        // Nothing but getting the application has run at this point, so the provider has to come
        // from the application's own start-up.
        assertNotNull(ZData.getDefaultParamsProvider());
        assertEquals(IntroductoryPageActivity.class.getName(),
                Router.resolveIntent(app, Router.toAppUri("launcher")).getComponent().getClassName());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(IntroductoryPageActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and first layout, so the
        // pager's adapter and pages exist before the count is read.
        ActivityController<IntroductoryPageActivity> controller = Robolectric.buildActivity(IntroductoryPageActivity.class, launch).setup();
        IntroductoryPageActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.viewPager1);
        assertEquals(3, pager.getAdapter().getCount());

        pager.setCurrentItem(1);
        // Idling the main looper runs the work the page change posted, so the click lands on a
        // page the pager has settled on.
        shadowOf(Looper.getMainLooper()).idle();
        activity.pageViews.get(1).findViewById(R.id.first_img).performClick();
        // Index 1 is the middle of the three pages, so its tap must not end the guide.
        assertFalse(activity.isFinishing());

        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        activity.pageViews.get(2).findViewById(R.id.first_img).performClick();
        // Index 2 is the last page (count 3 − 1), and its tap is the one that finishes the
        // activity.
        assertTrue(activity.isFinishing());
    }
}
