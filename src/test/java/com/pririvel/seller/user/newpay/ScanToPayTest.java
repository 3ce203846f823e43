/*
 * Starts ZNewPayManage's scan-to-pay and scan-to-refund dialogs on a bare AppCompatActivity host,
 * after logging in against a StubServer. The test class itself is the NewPayResultCallBack, so the
 * dialogs' reports land in its fields. Each QR code a dialog asks for is appended to the server's
 * "pay_qrcodes" list. A code counts as paid only once a test sets its "state" to 3, and only then
 * may a success result arrive.
 */
package com.pririvel.seller.user.newpay;

import static com.pririvel.seller.TestApp.logIn;
import static com.pririvel.seller.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;

import com.alibaba.fastjson.JSONObject;
import com.pririvel.seller.TestApp;
import com.pririvel.seller.user.R;
import com.pririvel.seller.user.newpay.action.NewPayResultCallBack;
import com.pririvel.seller.user.newpay.model.NewPayResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.Arrays;

import stubserver.StubServer;

/**
 * The scan-to-pay and scan-to-refund dialog, started the way the credit refund and the returns
 * screens start it, against the stand-in server, where a code is paid only when the test says so.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanToPayTest implements NewPayResultCallBack {
    private StubServer server;
    private AppCompatActivity host;
    /**
     * result holds the latest reported result, results counts every onPayResult call so a repeated
     * report is caught, and cancelled records any onPayCancel.
     */
    private NewPayResult result;
    private int results;
    private boolean cancelled;

    @Before
    public void setUp() throws Exception {
        server = TestApp.start();
        logIn("hongxin", "hx123456");
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    @Override
    public void onPayCancel() {
        cancelled = true;
    }

    @Override
    public void onPayResult(NewPayResult newPayResult) {
        result = newPayResult;
        results++;
    }

    private JSONObject code(int n) {
        // Returns the n-th entry of "pay_qrcodes", so 0 is the first code issued in the test and 1
        // the second.
        return server.data().list("pay_qrcodes").getJSONObject(n);
    }

    /** A tap on the dialog's view (the next tap counts only after the screen has idled, as with a finger). */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        TestApp.idle();
    }

    /** The text of the view of the page (views of both pages share ids). */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void aCreditRefundIsPaidByScanningItsUnionCode() throws Exception {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("unionQrCodeType", "cpr");
        // Type 5 is started with union code type "cpr" and an amount of 88.5.
        ZNewPayManage.startPayType5(host, params, new BigDecimal("88.5"), this);
        TestApp.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title is read within the pay button's page, because both pages reuse the same ids.
        assertEquals("待退款", text((View) dialog.findViewById(R.id.tv_immediate_payment).getParent(), R.id.tv_title));
        // Choosing tv_zfb_pay_amount and then paying issues exactly one code, whose "kind" must be
        // "union" and whose payMeth must be 2.
        click(dialog, R.id.tv_zfb_pay_amount);
        click(dialog, R.id.tv_immediate_payment);
        waitFor(() -> server.data().list("pay_qrcodes").size() == 1);
        assertEquals("union", code(0).getString("kind"));
        assertEquals(2, code(0).getIntValue("payMeth"));
        ImageView qr = (ImageView) dialog.findViewById(R.id.iv_pay_bar);
        waitFor(() -> qr.getDrawable() != null);
        // An amount of 88.5 is shown with two decimals, as "88.50".
        assertEquals("88.50", text((View) qr.getParent().getParent(), R.id.tv_price));

        // Idling while the code is still unpaid must not produce any result.
        TestApp.idle();
        assertNull(result);
        // Going back from the code page must close the issued code on the server, and tapping pay
        // again issues a second code.
        click(dialog, R.id.image_back);
        waitFor(() -> code(0).getBooleanValue("closed"));

        click(dialog, R.id.tv_immediate_payment);
        waitFor(() -> server.data().list("pay_qrcodes").size() == 2);
        // Marking the second code with state 3 counts as paid. The dialog then reports success,
        // shows the success toast and closes itself without reporting a cancel.
        code(1).put("state", 3);
        waitFor(() -> result != null && result.isPaySuc());
        assertEquals("支付成功", TestApp.toast());
        assertFalse(dialog.isShowing());
        assertFalse(cancelled);
    }

    @Test
    public void aReturnsRefundShowsTheCodeOfItsItemsAndGoingBackCancelsIt() throws Exception {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("storeId", 1024);
        params.put("dataSource", 1);
        params.put("ids", Arrays.asList("AS1001", "AS1002"));
        params.put("refundGoodsNum", 3);
        params.put("scanRefundGoodsNum", 2);
        // Type 6 asks the server for the refund items named in ids for store 1024. The dialog must
        // show 179.50, the refund title and the refundGoodsNum of 3, and its code must be of kind
        // "afterSale".
        ZNewPayManage.startPayType6(host, params, this);
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> "179.50".equals(((TextView) dialog.findViewById(R.id.tv_price)).getText().toString()));
        assertEquals("扫码退款", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("3", ((TextView) dialog.findViewById(R.id.tv_refund_goods_count)).getText().toString());
        assertEquals("afterSale", code(0).getString("kind"));

        // Going back from the first page reports a cancel and closes the dialog.
        click(dialog, R.id.image_back);
        assertTrue(cancelled);
        assertFalse(dialog.isShowing());

        // The same params are reused with an id the server does not know. The dialog then reports
        // a failed result with the server's message and is not left showing.
        params.put("ids", Arrays.asList("AS9999"));
        ZNewPayManage.startPayType6(host, params, this);
        waitFor(() -> result != null && "退款商品不存在".equals(result.getMsg()));
        assertFalse(result.isPaySuc());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aReturnsRefundSeenPaidIsReportedOnce() throws Exception {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("storeId", 1024);
        params.put("dataSource", 1);
        params.put("ids", Arrays.asList("AS1001", "AS1002"));
        params.put("refundGoodsNum", 3);
        params.put("scanRefundGoodsNum", 2);
        ZNewPayManage.startPayType6(host, params, this);
        waitFor(() -> server.data().list("pay_qrcodes").size() == 1);
        code(0).put("state", 3);
        waitFor(() -> result != null && result.isPaySuc());
        // Ten more idle rounds after the first success give any repeated report time to arrive;
        // results must still be 1.
        for (int i = 0; i < 10; i++) {
            TestApp.idle();
        }
        assertEquals(1, results);
        assertFalse(cancelled);
    }
}
