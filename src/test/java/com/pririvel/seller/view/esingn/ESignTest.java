/*
 * Opens the e-sign screens: the company authorisation form in ContainerActivity,
 * EContractsActivity, and the seals list reached from it. Each runs against a StubServer with the
 * test account logged in. When a screen starts an ESignActivity, followLink starts it, checks that
 * it loaded the intent's "url" extra, and hands its WebViewClient a return link, as the service
 * page would. This tests how the app handles that link. Several tests destroy a screen or dismiss
 * a dialog while its request is still in flight, wait on TestApp.answered, and then check that the
 * late answer starts or removes nothing. The helpers row, find and dialog locate list rows by
 * their text and wait for loaded dialogs.
 */
package com.pririvel.seller.view.esingn;

import static com.pririvel.seller.TestApp.logIn;
import static com.pririvel.seller.TestApp.shows;
import static com.pririvel.seller.TestApp.tap;
import static com.pririvel.seller.TestApp.type;
import static com.pririvel.seller.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.pririvel.seller.R;
import com.pririvel.seller.TestApp;
import com.pririvel.seller.activity.ContainerActivity;
import com.pririvel.seller.activity.EContractsActivity;
import com.pririvel.seller.activity.ESignActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * E-sign: the company's real-name authorisation, the contracts and the seals, opened as the
 * personal centre opens them; the e-sign service's own pages are played by the test, which does there what the
 * user would and then follows the page's return link.
 */
@RunWith(RobolectricTestRunner.class)
public class ESignTest {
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

    /** The e-sign page the screen opened, and the page following a link to the app. */
    private static ESignActivity followLink(Intent page, String link) throws Exception {
        ESignActivity sign = (ESignActivity) TestApp.start(page);
        WebView webView = sign.findViewById(R.id.webView);
        // The page must load exactly the url extra it was started with. shouldOverrideUrlLoading
        // returning true means the app takes the link itself instead of loading it in the WebView.
        assertEquals(page.getStringExtra("url"), shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));
        // Idling runs whatever handling the link posted, such as toasts, finishing and starting
        // the next screen.
        TestApp.idle();
        return sign;
    }

    @Test
    public void authorisesTheCompanyAndGoesOnToTheContracts() throws Exception {
        // Clearing "esign_auths" starts the store with no authorisation record on the server.
        server.data().list("esign_auths").clear();
        Activity certify = TestApp.start(ContainerActivity.createIntent(RuntimeEnvironment.getApplication(), ESignCertifyFragment.class));
        tap(certify, R.id.btn_submit);
        // An empty form is refused with a toast for the store-name field before anything is sent.
        assertEquals("请填写企业/个体工商户名称", TestApp.toast());
        type(certify, R.id.et_storeName, "红鑫服饰");
        type(certify, R.id.et_storeCode, "91330100MA00000000");
        type(certify, R.id.et_name, "王红鑫");
        tap(certify, R.id.btn_submit);
        waitFor(certify::isFinishing);
        Intent page = shadowOf(certify).getNextStartedActivity();
        assertTrue(page.getStringExtra("url").startsWith(server.baseUrl() + "/h5/esign/auth?flowId="));

        // The store's record is marked authorised, as finishing on the service page would do. The
        // realBack link must then toast success, open EContractsActivity and leave the "入驻协议"
        // contract in "processing".
        server.data().find("esign_auths", "storeId", 1024).put("authStatus", true);
        ESignActivity sign = followLink(page, "appzhaojiafangseller://zjf/realBack");
        waitFor(sign::isFinishing);
        assertEquals("认证成功", TestApp.toast());
        assertEquals(EContractsActivity.class.getName(), shadowOf(sign).getNextStartedActivity().getComponent().getClassName());
        assertEquals("processing", server.data().find("esign_contracts", "contractName", "入驻协议").getString("signStatus"));
    }

    @Test
    public void leavingTheAuthorisationFormBeforeItsAnswerOpensNothing() throws Exception {
        server.data().list("esign_auths").clear();
        ActivityController<ContainerActivity> controller = Robolectric.buildActivity(ContainerActivity.class,
                ContainerActivity.createIntent(RuntimeEnvironment.getApplication(), ESignCertifyFragment.class)).setup();
        Activity certify = controller.get();
        type(certify, R.id.et_storeName, "红鑫服饰");
        type(certify, R.id.et_storeCode, "91330100MA00000000");
        type(certify, R.id.et_name, "王红鑫");
        certify.findViewById(R.id.btn_submit).performClick();
        // The screen is destroyed right after the submit click, before the answer. Waiting for the
        // answer and idling must then show that nothing was started.
        controller.pause().stop().destroy();
        waitFor(TestApp::answered);
        TestApp.idle();
        assertNull(shadowOf(certify).getNextStartedActivity());
    }

    @Test
    public void contractsInProgressOpenTheirSigningPageAndSignedOnesShowInTheirTab() throws Exception {
        Activity contracts = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), EContractsActivity.class));
        waitFor(() -> shows(contracts, "冬季补充协议") && shows(contracts, "秋季补充协议"));
        // Tapping this contract's row opens its signing page for contractId 3. The signBack link
        // with tsignCode 0 then toasts the result and finishes the page.
        row(contracts, "冬季补充协议").performClick();
        waitFor(() -> shadowOf(contracts).peekNextStartedActivity() != null);
        Intent page = shadowOf(contracts).getNextStartedActivity();
        assertEquals(server.baseUrl() + "/h5/esign/sign?contractId=3", page.getStringExtra("url"));
        ESignActivity sign = followLink(page, "appzhaojiafangseller://zjf/signBack?tsignCode=0");
        assertEquals("签署结果：签署成功", TestApp.toast());
        assertTrue(sign.isFinishing());

        ((ViewPager) contracts.findViewById(R.id.mViewPager)).setCurrentItem(1);
        waitFor(() -> shows(contracts, "年度供货合同"));
    }

    @Test
    public void sealsBecomeTheDefaultAreDeletedAndAddedOnTheESignPage() throws Exception {
        Activity contracts = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), EContractsActivity.class));
        // tv_search opens the seals list, and that intent is started so the list can be driven.
        tap(contracts, R.id.tv_search);
        Activity seals = TestApp.start(shadowOf(contracts).getNextStartedActivity());
        waitFor(() -> shows(seals, "合同专用章"));

        row(seals, "合同专用章").performClick();
        // The detail dialog is tapped only once its default button is enabled.
        Dialog detail = dialog(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_default).isEnabled());
        detail.findViewById(R.id.btn_default).performClick();
        waitFor(() -> "设置成功".equals(TestApp.toast()) && !detail.isShowing());
        // After the change, the server holds seal 2 as default and seal 1 as not default.
        assertEquals(1, server.data().find("esign_seals", "id", 2).getIntValue("isDefault"));
        assertEquals(0, server.data().find("esign_seals", "id", 1).getIntValue("isDefault"));

        row(seals, "财务专用章").performClick();
        // The financial seal's dialog shows its rejection text in tv_num and hides the default
        // button. Deleting it must remove seal 3 from the server and then its row from the list.
        Dialog rejected = dialog(() -> "印章图片不清晰".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_num)).getText().toString()));
        assertEquals(View.GONE, rejected.findViewById(R.id.btn_default).getVisibility());
        rejected.findViewById(R.id.btn_delete).performClick();
        waitFor(() -> server.data().find("esign_seals", "id", 3) == null);
        waitFor(() -> !shows(seals, "财务专用章"));

        tap(seals, R.id.btn_submit);
        waitFor(() -> shadowOf(seals).peekNextStartedActivity() != null);
        Intent page = shadowOf(seals).getNextStartedActivity();
        // btn_submit opens the add-seal page for store 1024, and its addSeal link must make the
        // app toast success.
        assertTrue(page.getStringExtra("url").contains("/h5/esign/seal?storeId=1024"));
        followLink(page, "appzhaojiafangseller://zjf/addSeal");
        assertEquals("添加成功", TestApp.toast());
    }

    @Test
    public void aSealClosedBeforeItsDetailOrItsDefaultComesLeavesTheListStanding() throws Exception {
        Activity contracts = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), EContractsActivity.class));
        tap(contracts, R.id.tv_search);
        Activity seals = TestApp.start(shadowOf(contracts).getNextStartedActivity());
        waitFor(() -> shows(seals, "合同专用章"));
        FragmentManager fm = ((FragmentActivity) seals).getSupportFragmentManager();
        row(seals, "合同专用章").performClick();
        // The seal dialog is a DialogFragment tagged "zjf_seller". Running pending transactions
        // makes it present before it is dismissed, and gone right after, while its detail request
        // is still in flight.
        fm.executePendingTransactions();
        ((DialogFragment) fm.findFragmentByTag("zjf_seller")).dismiss();
        fm.executePendingTransactions();
        waitFor(TestApp::answered);

        row(seals, "合同专用章").performClick();
        Dialog detail = dialog(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_default).isEnabled());
        // This time the dialog is dismissed right after the default tap. The server still records
        // seal 2 as default, and once the answer arrives the list must keep showing the seal.
        detail.findViewById(R.id.btn_default).performClick();
        ((DialogFragment) fm.findFragmentByTag("zjf_seller")).dismiss();
        fm.executePendingTransactions();
        waitFor(() -> server.data().find("esign_seals", "id", 2).getIntValue("isDefault") == 1 && TestApp.answered());
        TestApp.idle();
        assertTrue(shows(seals, "合同专用章"));
    }

    @Test
    public void leavingTheSealsBeforeTheAddPageComesOpensNothing() throws Exception {
        Activity contracts = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), EContractsActivity.class));
        tap(contracts, R.id.tv_search);
        ActivityController<?> controller = Robolectric.buildActivity(ContainerActivity.class, shadowOf(contracts).getNextStartedActivity()).setup();
        Activity seals = controller.get();
        // The add button is clicked and the list destroyed at once, so the add-page answer arrives
        // after the screen is gone and must start nothing.
        seals.findViewById(R.id.btn_submit).performClick();
        controller.pause().stop().destroy();
        waitFor(TestApp::answered);
        TestApp.idle();
        assertNull(shadowOf(seals).getNextStartedActivity());
    }

    private static Dialog dialog(java.util.function.BooleanSupplier loaded) throws InterruptedException {
        // The check supplied by the caller runs only after a showing dialog exists, thanks to the
        // short-circuit &&. The dialog that passed is then returned.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && loaded.getAsBoolean());
        return ShadowDialog.getLatestDialog();
    }

    /** The list row showing the text. */
    private static View row(Activity screen, String text) {
        // The search climbs from the matching TextView to the view whose parent is the
        // RecyclerView, which is the whole row, so a click reaches the row's listener. If no text
        // matches, find returns null and this throws.
        View view = find(screen.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View find(View root, String text) {
        // The root is tested before its children, and children are searched in index order, so the
        // first match in that depth-first order wins. The text must match exactly.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // The instanceof test in the condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        // null means neither this view nor anything beneath it shows the text.
        return null;
    }
}
