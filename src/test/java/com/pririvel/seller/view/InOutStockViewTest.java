package com.pririvel.seller.view;

import static com.pririvel.seller.TestApp.logIn;
import static com.pririvel.seller.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.pririvel.seller.R;
import com.pririvel.seller.TestApp;
import com.pririvel.seller.activity.AIGenerateImageActivity;
import com.pririvel.seller.activity.WholesaleOrderPlacementActivity;
import com.pririvel.seller.module.InOutStockModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The workbench tab (T3) as HomeActivity hosts InOutStockModule's view: made in an activity and shown as a page;
 * its AI row is there only for members on the AI white list, and its entries open their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class InOutStockViewTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.start();
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    private InOutStockView showTab(Activity host) {
        InOutStockView tab = new InOutStockView(host);
        host.setContentView(tab);
        tab.onPageShow();
        return tab;
    }

    @Test
    public void showsTheAIToolsToAWhiteListedMemberAndOpensTheScreens() throws Exception {
        logIn("hongxin", "hx123456");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        InOutStockView tab = showTab(host);
        View aiTools = tab.findViewById(R.id.ll_tool_action_layout);
        waitFor(() -> aiTools.getVisibility() == View.VISIBLE);

        TestApp.tap(host, R.id.rl_wholesale_billing);
        assertEquals(WholesaleOrderPlacementActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        TestApp.tap(host, R.id.rl_ai_generate_image_layout);
        assertEquals(AIGenerateImageActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void keepsTheAIToolsHiddenForTheNextMemberOnTheSameDevice() throws Exception {
        logIn("hongxin", "hx123456");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        View firstTools = showTab(host).findViewById(R.id.ll_tool_action_layout);
        waitFor(() -> firstTools.getVisibility() == View.VISIBLE);

        logIn("hongxin_cashier", "cashier123");
        InOutStockView tab = showTab(Robolectric.buildActivity(Activity.class).setup().get());
        assertEquals(View.GONE, tab.findViewById(R.id.ll_tool_action_layout).getVisibility());
        server.data().list("ai_white_lists").getJSONObject(0).put("memberId", "10002");
        tab.refresh();
        waitFor(() -> tab.findViewById(R.id.ll_tool_action_layout).getVisibility() == View.VISIBLE);
    }

    /** HomeActivity releases the tab's module when it is destroyed: the released tab asks the server nothing more. */
    @Test
    public void aReleasedTabLoadsNothingMore() throws Exception {
        logIn("hongxin", "hx123456");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        InOutStockModule module = new InOutStockModule();
        module.initialize(host);
        InOutStockView tab = (InOutStockView) module.getView();
        host.setContentView(tab);
        tab.onPageShow();
        View aiTools = tab.findViewById(R.id.ll_tool_action_layout);
        waitFor(() -> aiTools.getVisibility() == View.VISIBLE);
        waitFor(TestApp::answered); // the row may show from an earlier test's cached answer

        server.data().list("ai_white_lists").getJSONObject(0).put("memberId", "10002"); // taken off the list meanwhile
        module.onRelease();
        Thread.sleep(500); // time for a request to go out
        waitFor(TestApp::answered);
        assertEquals(View.VISIBLE, aiTools.getVisibility());
    }
}
