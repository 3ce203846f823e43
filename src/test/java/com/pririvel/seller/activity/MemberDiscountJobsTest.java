/*
 * Robolectric tests of the member discount screens. The Screens helpers start a screen, take the
 * screen it launched next and reach the latest dialog. sku() walks the nested vip_price_requests
 * data down to one SKU entry by goodsVipId, so tests can check the status and price the server
 * stored. Each test approves, refuses or revokes a member price and then checks the refused tab.
 */
package com.pririvel.seller.activity;

import static com.pririvel.seller.TestApp.logIn;
import static com.pririvel.seller.TestApp.shows;
import static com.pririvel.seller.TestApp.waitFor;
import static com.pririvel.seller.activity.Screens.dialog;
import static com.pririvel.seller.activity.Screens.next;
import static com.pririvel.seller.activity.Screens.open;
import static com.pririvel.seller.TestApp.row;
import static com.pririvel.seller.TestApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pririvel.seller.R;
import com.pririvel.seller.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import stubserver.StubServer;

/**
 * Member discounts, opened as the home page opens them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class MemberDiscountJobsTest {
    /**
     * A new server for every test, set in setUp and stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.start();
        logIn("hongxin", "hx123456");
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    /** The SKU of the seeded requests by its id. */
    private JSONObject sku(int id) {
        // The walk goes down four levels: request, goods list, colour list and SKU list. It
        // returns the first SKU whose goodsVipId matches.
        for (Object request : server.data().list("vip_price_requests")) {
            for (Object goods : ((JSONObject) request).getJSONArray("goodsList")) {
                for (Object colour : ((JSONObject) goods).getJSONArray("goodsColorList")) {
                    for (Object sku : ((JSONObject) colour).getJSONArray("goodsSkuList")) {
                        if (((JSONObject) sku).getIntValue("goodsVipId") == id) {
                            return (JSONObject) sku;
                        }
                    }
                }
            }
        }
        // An unknown id fails the test with an AssertionError that carries the id.
        throw new AssertionError(id);
    }

    @Test
    public void memberPriceIsAgreedToForThePickedPatterns() throws Exception {
        Activity overview = open(MemberDiscountActivity.class);
        // Both overview panels must be loaded, one pending 1 and one pending 0, before the
        // commodity panel is opened.
        waitFor(() -> shows(overview, "待审核1") && shows(overview, "待审核0"));
        overview.findViewById(R.id.rl_commodity_discount).performClick();
        Activity goods = next(overview);
        waitFor(() -> shows(goods, "lilei"));
        tap(goods, "详情↓");
        tap(goods, "同价花型：2");
        // The same-price patterns open in a popup, and its content view is read from the latest
        // popup window.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TestApp.idle();
        // Only the 白色 pattern is selected before the choice is put in.
        TestApp.row(popup, "白色").findViewById(R.id.img_selector_button).performClick();
        popup.findViewById(R.id.but_put).performClick();
        TestApp.idle();
        tap(goods, "同意");
        dialog().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> !shows(goods, "lilei"));
        assertEquals(2, sku(9001).getIntValue("verifyStatus"));
        assertEquals("49.00", sku(9001).getString("vipPrice_fmt"));
        // The two SKUs end with different statuses: 9001 gets 2 with the stored price 49.00, and
        // 9002 gets 3.
        assertEquals(3, sku(9002).getIntValue("verifyStatus"));
        tap(goods, "审核失败");
        waitFor(() -> shows(goods, "lilei"));
        TextView refusedAt = row(goods, "lilei").findViewById(R.id.tv_audit_fail_over_time);
        // The refusal time starts with today's date in LocalDate's yyyy-MM-dd form.
        assertTrue(refusedAt.getText().toString().startsWith("拒绝时间：" + LocalDate.now()));
    }

    @Test
    public void memberPriceInUseIsRevoked() throws Exception {
        Activity goods = open(CommodityDisCountActivity.class);
        tap(goods, "使用中");
        waitFor(() -> shows(goods, "hanmeimei"));
        tap(goods, "详情↓");
        // Only the size L row is revoked, found by its text inside the expanded details.
        tap(row(goods, "尺码：L"), "撤销");
        dialog().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> !shows(goods, "hanmeimei"));
        // After revoking, SKU 9101 has verifyStatus 4. The same member then appears on the refused
        // tab with the reason 价格过低.
        assertEquals(4, sku(9101).getIntValue("verifyStatus"));
        tap(goods, "审核失败");
        waitFor(() -> shows(goods, "hanmeimei") && shows(goods, "拒绝原因：价格过低"));
    }
}
