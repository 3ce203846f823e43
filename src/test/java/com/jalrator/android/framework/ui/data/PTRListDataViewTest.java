/*
 * Drives a PTRListDataView subclass, MessageList, against a MockWebServer. The first request comes
 * from refresh and later ones from scrolling the footer into view, and each takes the next queued
 * response. Pages are JSON with a hasmore flag, built by page. The view's state is read through
 * small accessors on MessageList that reach into its SimpleDataView. waitFor advances the main
 * looper in 20 ms steps so that layout and posted callbacks run between checks.
 */
package com.jalrator.android.framework.ui.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.annotation.Endpoint;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.pririvel.seller.user.model.message.MessageType;
import com.pririvel.seller.user.service.MessageMiners;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * A PTRListDataView loading MessageMiners' list from a server on loopback, page by page.
 */
@RunWith(RobolectricTestRunner.class)
public class PTRListDataViewTest {
    private MockWebServer server;
    private MessageList list;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        Endpoint.nodeJsUrl = server.url("/").toString().replaceAll("/$", "");
        NodeJsDomain.init();
        // An empty common-params map, so requests carry only what the miner adds.
        ZData.init(RuntimeEnvironment.getApplication(), ArrayMap::new);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new MessageList(activity);
        // Attached as content so that the list is laid out and binds rows.
        activity.setContentView(list);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void loadsTheNextPageWhenTheFooterComesIntoViewUntilTheServerSaysNoMore() throws Exception {
        // The first page has 20 rows with more to come. The second has 5 rows and hasmore 0, so 25
        // rows in all and no third request.
        server.enqueue(page(1, 20, true));
        server.enqueue(page(21, 5, false));
        list.refresh();
        waitFor(() -> list.getData() != null);
        RecyclerView recyclerView = (RecyclerView) list.listContent();
        assertEquals("消息1", ((TextView) recyclerView.getChildAt(0)).getText().toString());
        assertEquals(20, list.getData().size());
        // Only the first page loads until the footer is scrolled into view.
        assertEquals(1, server.getRequestCount());

        // The adapter's last position is the footer, position 20 after the first page. Bringing it
        // into view starts the load-more request.
        scrollToEnd(recyclerView);
        waitFor(() -> list.getData().size() == 25);
        assertEquals("消息25", list.getData().get(24).getNews_title());

        scrollToEnd(recyclerView);
        // Position 25 is the footer after 25 rows, and its text1 shows the no-more text.
        TextView footer = (TextView) recyclerView.getLayoutManager().findViewByPosition(25).findViewById(android.R.id.text1);
        assertEquals("没有更多了", footer.getText().toString());
        // Still two requests: scrolling to the footer again after hasmore 0 loads nothing.
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void anErrorShowsTheErrorStateAndATapLoadsAgain() throws Exception {
        // The 500 fails the refresh, so the queued page is served only to the retry.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(page(1, 3, false));
        list.refresh();
        // Waits for both the request and the error text, since the text is set only after the
        // failure is delivered.
        waitFor(() -> server.getRequestCount() == 1 && list.errorText() != null);
        assertTrue(list.errorText().endsWith("点击重试"));
        assertNull(list.getData());

        ((View) list.listView().loadingView).performClick();
        waitFor(() -> list.getData() != null);
        assertEquals(3, list.getData().size());
        // Once the retry succeeds, the loading view is hidden.
        assertEquals(View.GONE, ((View) list.listView().loadingView).getVisibility());
    }

    /**
     * Builds titles 消息first through 消息(first+count-1), comma-separated. For example, page(21, 5,
     * false) gives 消息21 to 消息25 with hasmore 0.
     */
    private static MockResponse page(int first, int count, boolean more) {
        StringBuilder rows = new StringBuilder();
        for (int i = first; i < first + count; i++) {
            rows.append(i == first ? "" : ",").append("{\"news_title\":\"消息").append(i).append("\"}");
        }
        // hasmore is sent as the number 1 or 0, not as a JSON boolean.
        return new MockResponse().setBody("{\"code\":0,\"hasmore\":" + (more ? 1 : 0) + ",\"data\":[" + rows + "]}");
    }

    private void scrollToEnd(RecyclerView recyclerView) throws InterruptedException {
        recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
        // waitFor(() -> true) still runs four looper rounds, returning at i = 3, which gives
        // layout time to bind the footer.
        waitFor(() -> true);
    }

    /** Runs the main looper (layout frames included) until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The i > 2 guard forces at least four 20 ms rounds even when the condition already
            // holds, so pending layout passes run before returning.
            if (condition.getAsBoolean() && i > 2) {
                return;
            }
            Thread.sleep(10);
        }
        // Reached after 500 rounds, about 10 s of looper time plus 5 s of sleep.
        throw new AssertionError("timed out");
    }

    /**
     * Package-level accessors let the tests inspect state. Refresh and load-more both create the
     * same getMessageTypes miner, so each page's contents come only from the server's queue.
     */
    static class MessageList extends PTRListDataView<MessageType> {
        MessageList(Context context) {
            super(context);
        }

        SimpleDataView<?> listView() {
            // Casts the content view to SimpleDataView; the accessors below depend on it.
            return (SimpleDataView<?>) getContentView();
        }

        View listContent() {
            return listView().contentView;
        }

        String errorText() {
            // Returns null when the loading view has no text1 child, which the error wait treats
            // as "not yet".
            TextView text = ((View) listView().loadingView).findViewById(android.R.id.text1);
            return text == null ? null : text.getText().toString();
        }

        @Override
        protected RecyclerViewBaseAdapter<MessageType, ?> createAdapter() {
            return new RecyclerViewBaseAdapter<MessageType, SimpleViewHolder>() {
                @Override
                protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                    TextView row = new TextView(parent.getContext());
                    // A 200 px minimum height makes the first page taller than the window. The
                    // footer is then out of view after the first load, which is why only one
                    // request is counted before scrolling.
                    row.setMinHeight(200);
                    return new SimpleViewHolder(row);
                }

                @Override
                protected void bindData(SimpleViewHolder holder, MessageType data, int position) {
                    ((TextView) holder.itemView).setText(data.getNews_title());
                }
            };
        }

        @Override
        protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
            // Both miners are built the same way; nothing here adds a page number.
            return ZData.getFactory(MessageMiners.class).getMessageTypes(observer);
        }

        @Override
        protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
            return ZData.getFactory(MessageMiners.class).getMessageTypes(observer);
        }
    }
}
