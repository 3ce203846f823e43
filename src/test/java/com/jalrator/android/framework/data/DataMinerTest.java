/*
 * Runs miners from the app's Miners factories against a MockWebServer on loopback. It checks both
 * what reaches the server and what the observer is told. setUp points the Endpoint hosts at the
 * server, then initializes the domains and ZData with common params and two tokens. Each test
 * enqueues responses, starts a miner, and polls while idling the Robolectric main looper, because
 * the Recorder insists on main-thread callbacks. takeRequest then returns the requests in arrival
 * order for checks on method, path, query, headers and body.
 */
package com.jalrator.android.framework.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.collection.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrator.android.framework.data.annotation.Endpoint;
import com.jalrator.android.framework.data.cache.DiskCache;
import com.jalrator.android.framework.data.annotation.JavaDomain;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.entity.JumpLoginEvent;
import com.pririvel.seller.model.PosUserStatsModel;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.service.PosHomeMiners;
import com.pririvel.seller.user.service.MineMiners;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Miners calls of the app against a server on loopback, which the Endpoint hosts point at.
 */
@RunWith(RobolectricTestRunner.class)
public class DataMinerTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // server.url("/") ends in a slash. It is stripped so that host + "/api" and appended paths
        // carry a single slash.
        String host = server.url("/").toString().replaceAll("/$", "");
        Endpoint.nodeJsUrl = host;
        // The PHP host carries an /api prefix, which is why the GET below is expected at
        // /api/adv/power_adv_list.
        Endpoint.phpApiUrl = host + "/api";
        Endpoint.bladeGatewayUrl = host;
        NodeJsDomain.init();
        JavaDomain.init();
        // Supplies the common params that the tests later find on every request: UDID appears both
        // in the GET query and in the JSON body. The timestamp changes per call, so no test
        // asserts on it.
        ZData.init(RuntimeEnvironment.getApplication(), () -> {
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("UDID", "device-1");
            params.put("timestamp", String.valueOf(System.currentTimeMillis()));
            return params;
        });
        // Appears on the GET as the key query parameter.
        ZData.setAuthToken("user-token");
        // The value given here is the one asserted as the POST's Blade-Auth header.
        ZData.setApiHost("blade-token");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void getAndJsonPostReachTheirHostsAndDeliverTheParsedEntity() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"success\":true,\"data\":{\"adv_list\":[{\"adv_title\":\"轮播一\",\"adv_id\":7}]}}"));
        ArrayMap<String, Object> query = new ArrayMap<>();
        // A space and an ampersand check that query values are encoded and decode back intact. The
        // int 2 arrives as the string "2".
        query.put("keyword", "a b&c");
        query.put("page", 2);
        Recorder adv = run(ZData.getFactory(PosHomeMiners.class).getPowerAdvList(query, new Recorder()));
        assertNull(adv.error);
        assertEquals("轮播一", ((PosHomeMiners.AdvEntity) adv.miner.getData()).getResponseData().getAdv_list().get(0).getAdv_title());
        // The first request taken is the GET; the next take returns the POST.
        RecordedRequest get = server.takeRequest();
        HttpUrl url = get.getRequestUrl();
        assertEquals("GET", get.getMethod());
        assertEquals("/api/adv/power_adv_list", url.encodedPath());
        assertEquals("a b&c", url.queryParameter("keyword"));
        assertEquals("2", url.queryParameter("page"));
        assertEquals("device-1", url.queryParameter("UDID"));
        assertEquals("user-token", url.queryParameter("key"));

        server.enqueue(new MockResponse().setBody("{\"code\":200,\"success\":true,\"data\":{\"records\":[{\"customerName\":\"张三\",\"num\":3}]}}"));
        ArrayMap<String, Object> body = new ArrayMap<>();
        body.put("customerId", "c9");
        // Same factory, but this call sends its params as a JSON POST to the Java gateway path
        // rather than a query.
        Recorder stats = run(ZData.getFactory(PosHomeMiners.class).getAfterSaleCustomerStats(body, new Recorder()));
        PosUserStatsModel.RecordsBean record = ((PosHomeMiners.UserStatsDataEntity) stats.miner.getData()).getResponseData().getRecords().get(0);
        assertEquals("张三", record.getCustomerName());
        RecordedRequest post = server.takeRequest();
        assertEquals("POST", post.getMethod());
        assertEquals("/erp-pos/app/afterSale/customer/data/statistic", post.getPath());
        assertEquals("blade-token", post.getHeader("Blade-Auth"));
        // startsWith allows a charset suffix after the media type.
        assertTrue(post.getHeader("Content-Type").startsWith("application/json"));
        // The common params are merged into the JSON body as well: UDID is asserted here next to
        // customerId.
        JSONObject json = JSON.parseObject(post.getBody().readUtf8());
        assertEquals("c9", json.getString("customerId"));
        assertEquals("device-1", json.getString("UDID"));
    }

    @Test
    public void httpAndEnvelopeErrorsReachOnDataErrorWithTheirCodeAndMessage() throws Exception {
        // A bare HTTP 500 becomes a network error whose message comes from NetworkError's lookup
        // for that code.
        server.enqueue(new MockResponse().setResponseCode(500));
        Recorder http = run(ZData.getFactory(PosHomeMiners.class).getAfterSaleStats(new Recorder()));
        assertEquals(DataMiner.DataMinerError.TYPE_NETWORK, http.error.getErrorType());
        assertEquals(500, http.error.getErrorCode());
        assertEquals(NetworkError.getMessageForCode(500), http.error.getErrorMessage());

        // HTTP 200 with success false is a server error that carries the envelope's own code and
        // msg.
        server.enqueue(new MockResponse().setBody("{\"code\":40004,\"success\":false,\"msg\":\"未绑定银行卡\"}"));
        Recorder envelope = run(ZData.getFactory(PosHomeMiners.class).getAfterSaleStats(new Recorder()));
        assertEquals(DataMiner.DataMinerError.TYPE_SERVER, envelope.error.getErrorType());
        assertEquals(40004, envelope.error.getErrorCode());
        assertEquals("未绑定银行卡", envelope.error.getErrorMessage());

        // An expired token: HTTP 401 asks for a new login.
        LoginListener listener = new LoginListener();
        // The default EventBus is process-wide, so the listener is registered only around this one
        // call and counts only its event.
        EventBus.getDefault().register(listener);
        server.enqueue(new MockResponse().setResponseCode(401).setBody("{}"));
        Recorder expired = run(ZData.getFactory(PosHomeMiners.class).getAfterSaleStats(new Recorder()));
        EventBus.getDefault().unregister(listener);
        assertEquals(401, expired.error.getErrorCode());
        // Exactly one JumpLoginEvent is posted for the 401.
        assertEquals(1, listener.events.get());
    }

    @Test
    public void cachedCallIsAnsweredFromTheCacheTheSecondTime() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"success\":true,\"data\":{\"dashboard\":[{\"title\":\"订单\",\"num\":2}]}}"));
        // The first call reaches the server and delivers parsed data.
        Recorder first = run(ZData.getFactory(MineMiners.class).getUserCenter(new Recorder()));
        // The body is written to the cache after it is delivered, on the request's thread.
        for (int i = 0; i < 500 && DiskCache.getInstance().getCache(first.miner.cacheKey()) == null; i++) {
            // Polls for up to 500 rounds of 10 ms for the cache entry under the miner's cacheKey
            // to appear.
            Thread.sleep(10);
        }
        Recorder second = run(ZData.getFactory(MineMiners.class).getUserCenter(new Recorder()));
        // Only one request reached the server, so the second answer came from the disk cache.
        assertEquals(1, server.getRequestCount());
        assertNull(second.error);
        MineMiners.UserCenterEntity entity = (MineMiners.UserCenterEntity) second.miner.getData();
        assertEquals("订单", entity.getResponseData().getDashboard().get(0).getTitle());
        assertEquals(2, entity.getResponseData().getDashboard().get(0).getNum());
        // The first miner still holds its own parsed data after the second call.
        assertNotNull(first.miner.getData());
    }

    @Test
    public void aDownloadWithProgressSavesTheWholeBody() throws Exception {
        // 50 KB: a small file, whose progress is animated while its copy is finished later.
        byte[] body = new byte[50 * 1024];
        for (int i = 0; i < body.length; i++) {
            // Bytes 0..255 repeat, so a truncated or shifted copy fails assertArrayEquals where an
            // all-zero body might not.
            body[i] = (byte) i;
        }
        server.enqueue(new MockResponse().setBody(new Buffer().write(body)));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "export.xlsx");
        Recorder recorder = new Recorder();
        // download starts the transfer in place of execute, so the test polls itself instead of
        // calling run.
        ZData.getFactory(DistributionMiners.class).exportPayTrade(new ArrayMap<>(), recorder).download(file, progress -> {
        });
        for (int i = 0; i < 1000 && recorder.miner == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(recorder.error);
        // On success the miner's data is the very File passed to download.
        assertSame(file, recorder.miner.getData());
        assertArrayEquals(body, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void aDownloadCutOffMidBodyFails() throws Exception {
        // The server cuts the socket partway through the body, so the copy cannot complete.
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[50 * 1024]))
                .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "statement.xlsx");
        Recorder recorder = new Recorder();
        ZData.getFactory(DistributionMiners.class).exportPayTrade(new ArrayMap<>(), recorder).download(file);
        for (int i = 0; i < 1000 && recorder.miner == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A body cut off mid-transfer is reported with NetworkError.FAILED rather than an HTTP
        // status.
        assertEquals(NetworkError.FAILED, recorder.error.getErrorCode());
    }

    /**
     * Runs the miner and waits until its observer has heard of the result on the main thread.
     */
    private Recorder run(DataMiner miner) throws InterruptedException {
        // The Recorder handed to the factory method is read back from the miner's observer field.
        Recorder recorder = (Recorder) miner.observer;
        miner.execute();
        // Up to 1000 rounds of 10 ms, each idling the main looper so that posted callbacks run.
        // The loop stops as soon as either callback sets recorder.miner.
        for (int i = 0; i < 1000 && recorder.miner == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails if the callback reported a different miner than the one started.
        assertSame(miner, recorder.miner);
        return recorder;
    }

    /**
     * Both callbacks set miner, so a non-null miner means finished. error stays null on success.
     */
    static class Recorder implements DataMiner.DataMinerObserver {
        DataMiner miner;
        DataMiner.DataMinerError error;

        @Override
        public void onDataSuccess(DataMiner dataMiner) {
            // Fails if delivery happens off the main thread.
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            miner = dataMiner;
        }

        @Override
        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            this.error = error;
            miner = dataMiner;
            return true;
        }
    }

    public static class LoginListener {
        final AtomicInteger events = new AtomicInteger();

        @Subscribe
        public void onJumpLogin(JumpLoginEvent event) {
            events.incrementAndGet();
        }
    }
}
