/*
 * Opens the data centre under Robolectric against a StubServer that is started and logged in as
 * the store owner before each test and stopped after it. The single test checks the goods
 * overview, moves to the trade tab, and follows a member's delivery-detail button to the next
 * screen, which lists the goods drawn from the seeded data.
 */
package com.pririvel.seller.activity;

import static com.pririvel.seller.TestApp.logIn;
import static com.pririvel.seller.TestApp.shows;
import static com.pririvel.seller.TestApp.waitFor;
import static com.pririvel.seller.activity.Screens.next;
import static com.pririvel.seller.activity.Screens.open;
import static com.pririvel.seller.TestApp.row;
import static com.pririvel.seller.TestApp.tap;

import android.app.Activity;

import com.pririvel.seller.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The data centre, opened as the home page opens it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class DataCenterJobsTest {
    /**
     * Started per test in setUp and stopped in tearDown.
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

    @Test
    public void storeFiguresAndAMembersDeliveries() throws Exception {
        Activity centre = open(DataCenterActivity.class);
        // The last 7 days: 12 + 8 + 15 goods distributed.
        waitFor(() -> shows(centre, "商品总览") && shows(centre, "35"));
        // The trade tab loads its member rows only after this tap, so the test waits for them
        // before using a row.
        tap(centre, "交易");
        waitFor(() -> shows(centre, "拣货员小刘"));
        tap(row(centre, "拣货员小刘"), "拿货明细");
        // next() returns the screen that the row's detail button opened from the centre.
        Activity deliveries = next(centre);
        waitFor(() -> shows(deliveries, "纯棉T恤 白色 M") && shows(deliveries, "牛仔裤 蓝色 L"));
    }
}
