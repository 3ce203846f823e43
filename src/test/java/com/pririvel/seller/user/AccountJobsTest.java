/*
 * Drives the account screens against a StubServer started before each test, opening them by router
 * URI or from the screen that leads to them. Flows that need a code share enterCode, which asks
 * for a code, waits until the server has filed one for that purpose and phone and the sent toast
 * shows, and then types the server's code in. Outcomes are checked on the logged-in user in
 * LoginManager, on the server's account and address rows, and on toasts and started intents. row
 * finds a list row by the text that one of its views shows.
 */
package com.pririvel.seller.user;

import com.pririvel.seller.TestApp;

import static com.pririvel.seller.TestApp.drag;
import static com.pririvel.seller.TestApp.logIn;
import static com.pririvel.seller.TestApp.open;
import static com.pririvel.seller.TestApp.shows;
import static com.pririvel.seller.TestApp.tap;
import static com.pririvel.seller.TestApp.type;
import static com.pririvel.seller.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.jalrator.textile.common.h5.H5Activity;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.takephoto.TakePhotoActivity;
import com.jalrator.textile.common.user.LoginManager;
import com.pririvel.seller.user.activities.AccountInfoActivity;
import com.pririvel.seller.user.activities.AccountInputActivity;
import com.pririvel.seller.user.activities.BindPhoneActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The account screens, opened by their routes or from the screen that opens them, against the
 * stand-in server; the text-message codes are read off the server as the user reads them off the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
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
     * Account rows are looked up by member_mobile, the same number the flows below type or have
     * the server send codes to.
     */
    private JSONObject account(String mobile) {
        return server.data().find("accounts", "member_mobile", mobile);
    }

    /** Types the phone's number (when the field is given), asks for a code and, once the screen says it is sent, types it in. */
    private void enterCode(Activity screen, int phoneField, String phone, String type, int sendButton, int codeField) throws Exception {
        // A phone field of 0 skips typing, for screens that already know the account's number such
        // as the pay-password and security-check screens; the phone is still passed so the
        // server's code can be looked up.
        if (phoneField != 0) {
            type(screen, phoneField, phone);
        }
        tap(screen, sendButton);
        // Both conditions are polled together, the code being on the server and the toast
        // confirming the send, so the code is not typed before the screen has handled the server's
        // reply.
        waitFor(() -> server.data().captcha(type, phone) != null && "验证码已发送，请注意查收".equals(TestApp.toast()));
        type(screen, codeField, server.data().captcha(type, phone));
    }

    @Test
    public void registersANewNumber() throws Exception {
        Activity register = open(Router.toAppUri("RegisterActivity"));
        // "register" is the purpose the server files this code under; each flow passes its own
        // purpose, such as forgetpwd or bindphone.
        enterCode(register, R.id.edit_user_name, "13900001111", "register", R.id.tv_send_code, R.id.edit_check_code);
        type(register, R.id.edit_password, "reg12345");
        tap(register, R.id.tv_sure);
        waitFor(register::isFinishing);
        assertEquals("注册成功", TestApp.toast());
        // The server's row holds the password exactly as it was typed, so it is compared as plain
        // text.
        assertEquals("reg12345", account("13900001111").getString("password"));
    }

    @Test
    public void resetsTheLoginPasswordWithACodeAndLogsInWithTheNewOne() throws Exception {
        Activity reset = open(Router.toAppUri("UpdatePasswordActivity"));
        enterCode(reset, R.id.edit_user_name, "13800000001", "forgetpwd", R.id.tv_send_code, R.id.edit_check_code);
        type(reset, R.id.edit_password, "12345");
        tap(reset, R.id.tv_sure);
        // "12345" has 5 characters, under the minimum of 6, so the toast appears straight away
        // with no wait, and the same screen then takes a valid password.
        assertEquals("密码不能少于6位", TestApp.toast());

        type(reset, R.id.edit_password, "newpass1");
        tap(reset, R.id.tv_sure);
        waitFor(reset::isFinishing);
        assertEquals("密码修改成功", TestApp.toast());
        // Logging in with the new password shows that the server's change took effect for login,
        // not only in the stored row.
        logIn("hongxin", "newpass1");
        assertEquals("hongxin", LoginManager.getLoginUser().getMember_name());
    }

    @Test
    public void changesThePayPasswordWithACodeSentToTheAccountsPhone() throws Exception {
        logIn("hongxin", "hx123456");
        Activity pay = open(Router.toAppUri("UpdatePayPasswordActivity"));
        // The screen shows the account's number masked: 13800000001 keeps its first three and last
        // four digits, giving 138****0001.
        assertTrue(shows(pay, "验证码将发送至手机138****0001"));
        enterCode(pay, 0, "13800000001", "forgetppw", R.id.tv_send_code, R.id.edit_check_code);
        type(pay, R.id.edit_password, "pay123");
        tap(pay, R.id.tv_sure);
        waitFor(pay::isFinishing);
        assertEquals("pay123", account("13800000001").getString("pay_password"));
    }

    @Test
    public void bindsAnotherNumberToTheAccount() throws Exception {
        // This flow logs in as another user, so the bound number can be checked against that
        // account's member_name.
        logIn("hongxin_cashier", "cashier123");
        Activity bind = open(Router.toAppUri("BindPhoneActivity"));
        enterCode(bind, R.id.edit_user_name, "13900002222", "bindphone", R.id.tv_send_code, R.id.edit_check_code);
        tap(bind, R.id.tv_sure);
        waitFor(bind::isFinishing);
        assertEquals("13900002222", LoginManager.getLoginUser().getMember_mobile());
        // The server's row for the new number belongs to the logged-in member, and LoginManager's
        // user already carries that number.
        assertEquals("hongxin_cashier", account("13900002222").getString("member_name"));
    }

    @Test
    public void theSecurityCheckLeadsToChangingThePhone() throws Exception {
        logIn("hongxin", "hx123456");
        // param_pagetype=updatephone makes the passed security check lead to BindPhoneActivity;
        // this screen uses its own ids, v_send_code and v_code_input, for the code.
        Activity check = open(Router.toAppUri("SafetyCheckActivity?param_pagetype=updatephone"));
        enterCode(check, 0, "13800000001", "safetycheck", R.id.v_send_code, R.id.v_code_input);
        waitFor(check::isFinishing);

        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        Activity change = TestApp.start(next);
        enterCode(change, R.id.edit_user_name, "13900003333", "bindphone", R.id.tv_send_code, R.id.edit_check_code);
        tap(change, R.id.tv_sure);
        waitFor(change::isFinishing);
        assertEquals("13900003333", LoginManager.getLoginUser().getMember_mobile());
        assertEquals("hongxin", account("13900003333").getString("member_name"));
    }

    @Test
    public void theAccountSettingsShowTheServersMenusAndEditTheGenderAndNickname() throws Exception {
        logIn("hongxin", "hx123456");
        Activity settings = open(Router.toAppUri("AccountActivity"));
        waitFor(() -> shows(settings, "修改支付密码"));
        assertTrue(shows(settings, "王红鑫"));
        assertTrue(shows(settings, "账户安全"));
        assertTrue(shows(settings, "13800000001"));
        // rl_user_info starts AccountInfoActivity, which the next lines launch from the started
        // intent.
        tap(settings, R.id.rl_user_info);

        Activity profile = TestApp.start(shadowOf(settings).getNextStartedActivity());
        assertEquals(AccountInfoActivity.class, profile.getClass());
        tap(profile, R.id.rl_avatar);
        // The avatar tap starts TakePhotoActivity; only its intent is checked, and the photo
        // screen itself is not run.
        assertEquals(TakePhotoActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shows(profile, "保密"));
        tap(profile, R.id.ll_sex);
        TestApp.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "女");
        waitFor(() -> shows(profile, "女"));
        // The choice changes both the screen's text and the server row, where it is stored as
        // member_sex 2.
        assertEquals(2, account("13800000001").getIntValue("member_sex"));
        tap(profile, R.id.ll_nickname);
        Activity input = TestApp.start(shadowOf(profile).getNextStartedActivity());
        // The nickname input opens already filled with the current true name.
        assertEquals("王红鑫", ((TextView) input.findViewById(R.id.et_input)).getText().toString());
        type(input, R.id.et_input, "王老板");
        tap(input, R.id.tv_sure);
        waitFor(input::isFinishing);
        assertEquals("王老板", LoginManager.getLoginUser().getMember_truename());
        assertEquals("王老板", account("13800000001").getString("member_truename"));
    }

    @Test
    public void aNicknameLongerThanTheLimitOpensCutToTwentyCharacters() throws Exception {
        // The server row gets a 22-character name before login, so the logged-in user carries it;
        // the input then keeps only its first 20 characters.
        account("13800000001").put("member_truename", "王红鑫服饰批发零售有限公司杭州西湖区文三路店");
        logIn("hongxin", "hx123456");
        Activity input = TestApp.start(AccountInputActivity.nicknameIntent(RuntimeEnvironment.getApplication()));
        assertEquals("王红鑫服饰批发零售有限公司杭州西湖区文三", ((TextView) input.findViewById(R.id.et_input)).getText().toString());
    }

    @Test
    public void aLoggedInUserChangesTheLoginPasswordWithACodeSentToTheAccountsPhone() throws Exception {
        logIn("hongxin", "hx123456");
        Activity update = open(Router.toAppUri("UpdatePasswordActivity"));
        enterCode(update, 0, "13800000001", "forgetpwd", R.id.tv_send_code, R.id.edit_check_code);
        type(update, R.id.edit_password, "newpass1");
        tap(update, R.id.tv_sure);
        // Logged in, the screen sends the code to the account's own number, so no phone is typed;
        // the result is polled on the server, and no toast or finish is checked here.
        waitFor(() -> "newpass1".equals(account("13800000001").getString("password")));
    }

    @Test
    public void theMessageTypesShowTheUnreadCountsAndOpenTheirPages() throws Exception {
        logIn("hongxin", "hx123456");
        Activity messages = open(Router.toAppUri("MessageActivity"));
        waitFor(() -> shows(messages, "订单消息"));
        assertTrue(shows(messages, "系统通知"));
        // A count of 2 shows, and no 0 appears anywhere in the screen's text.
        assertTrue(shows(messages, "2"));
        assertFalse(shows(messages, "0"));
        row(messages, R.id.tv_title, "订单消息").performClick();
        Intent page = shadowOf(messages).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        // The page address is the server's base URL plus the news-list path with the type, passed
        // in the phtml5url extra.
        assertEquals(server.baseUrl() + "/h5/newslist?type=order", page.getStringExtra("phtml5url"));
    }

    @Test
    public void addsAnAddressWithTheAreaPickerMakesItTheDefaultAndDeletesIt() throws Exception {
        logIn("hongxin", "hx123456");
        // This list is opened by its full href instead of a short route name.
        Activity list = open("apphref://packagename.user.activities.AddressListActivity");
        waitFor(() -> shows(list, "文三路100号"));
        tap(list, R.id.tv_add_address);
        Activity edit = TestApp.start(shadowOf(list).getNextStartedActivity());
        type(edit, R.id.et_name, "李四");
        type(edit, R.id.et_phone, "13900004444");
        type(edit, R.id.et_address, "天河路1号");
        tap(edit, R.id.tv_save);
        // Saving before a city is picked is refused with a toast, and the screen stays open.
        assertEquals("城市信息不能为空", TestApp.toast());
        tap(edit, R.id.tv_city);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker fills its wheels after it appears, so the test waits for data_view to become
        // visible before dragging.
        waitFor(() -> picker.findViewById(R.id.data_view).getVisibility() == View.VISIBLE);
        // Drags the first wheel up by 40dp (16dp × 2.5), turned into pixels with the screen
        // density; the picked area is then read back from tv_city.
        drag(picker.findViewById(R.id.loop1), -16 * edit.getResources().getDisplayMetrics().density * 2.5f);
        picker.findViewById(R.id.btn_ok).performClick();
        assertEquals("广东省 广州市 越秀区", ((TextView) edit.findViewById(R.id.tv_city)).getText().toString());
        tap(edit, R.id.tv_save);
        waitFor(edit::isFinishing);
        waitFor(() -> shows(list, "天河路1号"));
        JSONObject added = server.data().find("addresses", "true_name", "李四");
        // The saved address carries the area id of the district that the picker chose.
        assertEquals("440104", added.getString("area_id"));

        // The row is looked up again before each later step, because the list rebinds its rows
        // after every change.
        View row = row(list, R.id.tv_name, "李四");
        row.findViewById(R.id.ct_default_address).performClick();
        // Setting the new address as default clears the flag on the address that held it before.
        waitFor(() -> added.getIntValue("is_default") == 1);
        assertEquals(0, server.data().find("addresses", "true_name", "王红鑫").getIntValue("is_default"));
        waitFor(() -> ((CheckedTextView) row(list, R.id.tv_name, "李四").findViewById(R.id.ct_default_address)).isChecked());

        row(list, R.id.tv_name, "李四").findViewById(R.id.tv_del_address).performClick();
        // Delete first asks for confirmation, and tapping tv_ok in that dialog sends the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> !shows(list, "天河路1号"));
        assertNull(server.data().find("addresses", "true_name", "李四"));
    }

    /** The list's row whose text view (by id) shows the text. */
    private static View row(Activity list, int id, String text) {
        // Searches only the rows the RecyclerView has laid out as children, so a row scrolled out
        // of view is not found; with no match it throws an AssertionError carrying the text.
        RecyclerView rows = TestApp.find(list.getWindow().getDecorView(), RecyclerView.class);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView tv = rows.getChildAt(i).findViewById(id);
            if (tv != null && text.equals(tv.getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError(text);
    }
}
