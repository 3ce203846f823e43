/*
 * Seeds finished AI batches straight into the server's ai_tasks list, then drives the library,
 * task detail, mall shelf and goods preview screens. After each step it checks the ai_tasks and
 * mall_goods records. batch builds the seeded records, next starts whichever screen the last one
 * launched, and dialog gives the latest dialog's view for taps. The shelf test runs as one ordered
 * flow: choose the class, fill in the goods information, save, preview, edit an SKU price,
 * publish. The last test seeds a goods record directly and leaves its preview.
 */
package com.pririvel.seller.activity;

import static com.pririvel.seller.TestApp.logIn;
import static com.pririvel.seller.TestApp.shows;
import static com.pririvel.seller.TestApp.tap;
import static com.pririvel.seller.TestApp.waitFor;
import static com.pririvel.seller.TestApp.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pririvel.seller.R;
import com.pririvel.seller.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The image library's batches: a batch's images in detail (deleting some), and a batch put on the mall
 * shelf — class, goods information, preview with its SKU prices, publishing.
 */
@RunWith(RobolectricTestRunner.class)
public class AIShelfJobsTest {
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

    /** A finished batch of the store in the library, with an image for each name. */
    private void batch(String batchNo, String... images) {
        JSONObject task = new JSONObject();
        task.put("store_id", "1024");
        task.put("batchNo", batchNo);
        task.put("actionKey", "product_retake");
        task.put("createTime", "2026-01-05 10:00:00");
        // Marked as a finished success so the library lists it with its result images.
        task.put("status", "success");
        task.put("pointsTotal", 10 * images.length);
        JSONArray taskImages = new JSONArray();
        for (int i = 0; i < images.length; i++) {
            String url = "http://images.example/ai/" + images[i];
            JSONObject image = new JSONObject();
            image.put("taskId", batchNo + "-" + (i + 1));
            image.put("points", 10);
            image.put("images", JSONArray.parseArray("[\"" + url + "\"]"));
            // The same URL fills all three image lists, so whichever list a screen reads shows the
            // same picture.
            image.put("qnImages", JSONArray.parseArray("[\"" + url + "\"]"));
            image.put("qnSubImages", JSONArray.parseArray("[\"" + url + "\"]"));
            taskImages.add(image);
        }
        task.put("taskImages", taskImages);
        // Added straight to the served list, so every test calls this before opening the library.
        server.data().list("ai_tasks").add(task);
    }

    private Activity open(Class<? extends Activity> screen) throws Exception {
        return TestApp.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The screen the activity started last, started. */
    private Activity next(Activity from) throws Exception {
        // Plain starts are checked first; a screen started for a result sits in the for-result
        // queue instead.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(from).getNextStartedActivityForResult().intent;
        }
        return TestApp.start(intent);
    }

    private static View dialog() {
        // Only the most recent dialog is returned, so each tap must happen before another dialog
        // opens.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private JSONObject batchOnServer(String batchNo) {
        // Returns null once the server has removed the batch, which the final delete below waits
        // on.
        return server.data().find("ai_tasks", "batchNo", batchNo);
    }

    @Test
    public void taskDetailDeletesOneImageThenTheRestOfTheBatch() throws Exception {
        batch("AI1", "a.jpg", "b.jpg");
        Activity library = open(AIGenerateImageLibraryActivity.class);
        waitFor(() -> shows(library, "2张结果图"));
        tap(library.getWindow().getDecorView(), "查看详情");
        Activity detail = next(library);
        androidx.recyclerview.widget.RecyclerView images = detail.findViewById(R.id.rv_task_detail_images);
        // Two children, one for each seeded image.
        waitFor(() -> images.getChildCount() == 2);

        // The left action enters selection mode; tapping an image selects it, and the delete label
        // counts the selection.
        tap(detail, R.id.tv_left_action);
        images.getChildAt(0).performClick();
        TestApp.idle();
        assertTrue(shows(detail, "删除（1张）"));
        tap(detail, R.id.tv_right_action);
        tap(dialog(), "确定");
        waitFor(() -> batchOnServer("AI1").getJSONArray("taskImages").size() == 1);
        // The first image, AI1-1, was the one selected, so only AI1-2 remains.
        assertEquals("AI1-2", batchOnServer("AI1").getJSONArray("taskImages").getJSONObject(0).getString("taskId"));
        waitFor(() -> images.getChildCount() == 1 && shows(detail, "批量删除"));
        // After a deletion the detail has set its result code to 7102 for the screen that opened
        // it.
        assertEquals(7102, shadowOf(detail).getResultCode());

        tap(detail, R.id.tv_left_action);
        images.getChildAt(0).performClick();
        TestApp.idle();
        tap(detail, R.id.tv_right_action);
        tap(dialog(), "确定");
        // Deleting the last image removes the whole batch from the server and closes the detail
        // screen.
        waitFor(() -> batchOnServer("AI1") == null && detail.isFinishing());
    }

    @Test
    public void aBatchGoesOnTheShelfWithItsPricesAndIsPublished() throws Exception {
        batch("AI2", "dress.jpg");
        Activity library = open(AIGenerateImageLibraryActivity.class);
        waitFor(() -> shows(library, "1张结果图"));
        // The first tap on tv_shelf enters selection, the row tap selects the batch, and the
        // second tap opens the shelf screen.
        tap(library, R.id.tv_shelf);
        library.findViewById(R.id.ll_task_content).performClick();
        TestApp.idle();
        tap(library, R.id.tv_shelf);
        Activity shelf = next(library);

        // The class starts at 女装 > 连衣裙; switching to T恤 and back checks that the picker both
        // changes the class and restores it.
        waitFor(() -> shows(shelf, "女装 > 连衣裙"));
        tap(shelf.getWindow().getDecorView(), "连衣裙");
        tap(dialog(), "T恤");
        tap(dialog(), "确定");
        waitFor(() -> shows(shelf, "女装 > T恤"));
        tap(shelf.getWindow().getDecorView(), "T恤");
        tap(dialog(), "连衣裙");
        tap(dialog(), "确定");
        waitFor(() -> shows(shelf, "女装 > 连衣裙"));

        tap(shelf, R.id.tv_next_step);
        waitFor(() -> shows(shelf, "领型") && shows(shelf, "生成预览链接"));
        // Quick fill supplies the attributes, a colour, a size and a tag, leaving only the title
        // and price to type.
        tap(shelf, R.id.tv_quick_fill);
        waitFor(() -> shows(shelf, "红色") && shows(shelf, "S") && shows(shelf, "新品上架"));
        TestApp.type(shelf, R.id.et_goods_title, "AI连衣裙新款");
        TestApp.type(shelf, R.id.et_supply_price, "99.5");
        // Waits out the half-second double-tap guard, so the next-step tap right after typing is
        // not dropped.
        Thread.sleep(600);
        tap(shelf, R.id.tv_next_step);
        waitFor(() -> server.data().list("mall_goods").size() == 1);
        JSONObject goods = server.data().list("mall_goods").getJSONObject(0);
        assertEquals("AI连衣裙新款", goods.getString("goods_name"));
        // The 连衣裙 class restored above is saved as gc_id 11.
        assertEquals(11, goods.getIntValue("gc_id"));
        assertEquals(1, goods.getJSONArray("sku_list").size());
        assertEquals("红色", goods.getJSONArray("sku_list").getJSONObject(0).getString("color_name"));
        assertEquals("S", goods.getJSONArray("sku_list").getJSONObject(0).getString("size_name"));
        // The 99.5 typed in is stored with two decimals, as 99.50.
        assertEquals("99.50", goods.getJSONArray("sku_list").getJSONObject(0).getString("price"));
        // The image resource arrives after the goods record is saved, so it gets its own wait.
        waitFor(() -> goods.getString("image_resource") != null);

        Activity preview = next(shelf);
        waitFor(() -> shows(preview, "AI连衣裙新款") && shows(preview, "¥99.50"));
        preview.findViewById(R.id.iv_sku_edit).performClick();
        TestApp.idle();
        ((android.widget.EditText) dialog().findViewById(R.id.et_sku_price)).setText("120");
        tap(dialog(), "确定");
        waitFor(() -> shows(preview, "¥120.00") && shows(preview, "120.00"));
        // goods was read before the edit, so this check, like the image_resource wait, relies on
        // the server changing that same record in place.
        assertEquals("120.00", goods.getJSONArray("sku_list").getJSONObject(0).getString("price"));

        tap(preview, R.id.tv_publish);
        tap(dialog(), "确定");
        waitFor(() -> goods.getBooleanValue("published") && shadowOf(preview).peekNextStartedActivity() != null);
        Intent back = shadowOf(preview).getNextStartedActivity();
        // Publishing goes back to the shelf screen with a flag asking it to finish, and closes the
        // preview.
        assertEquals(AIGenerateImageMallShelfActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("extra_finish_after_publish", false));
        assertTrue(preview.isFinishing());
        // The shelf screen still holds its goods-information step after the preview is gone.
        assertTrue(find(shelf.getWindow().getDecorView(), "领型") != null);
    }

    @Test
    public void goingBackFromThePreviewDiscardsTheGoods() throws Exception {
        // An unpublished goods record with one SKU at 59.00, seeded directly so the preview can
        // open without the shelf flow.
        JSONObject goods = JSONObject.parseObject("{\"store_id\":\"1024\",\"goods_commonid\":9001,\"goods_name\":\"预览中的衬衫\","
                + "\"published\":false,\"img\":{},\"sku_list\":[{\"goods_id\":900101,\"color_id\":0,\"color_name\":\"\","
                + "\"size_name\":\"\",\"price\":\"59.00\",\"goods_storage\":5,\"goods_state\":1}]}");
        server.data().list("mall_goods").add(goods);
        Activity preview = TestApp.start(AIGenerateImageGoodsPreviewActivity.createIntent(RuntimeEnvironment.getApplication(), 9001));
        waitFor(() -> shows(preview, "预览中的衬衫") && shows(preview, "¥59.00"));
        tap(preview, R.id.tv_previous_step);
        tap(dialog(), "确定");
        // Going back and confirming deletes the unpublished goods from the server and closes the
        // preview.
        waitFor(() -> server.data().list("mall_goods").isEmpty() && preview.isFinishing());
    }
}
