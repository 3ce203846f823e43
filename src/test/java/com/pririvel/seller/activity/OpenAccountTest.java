/*
 * Walks a person through the personal open-account screen. The front ID photo is picked and the
 * screen fills in the name and ID number; then the back photo is picked, a phone number gets a
 * code from the stub server, and submitting stores an account record. pickPhoto feeds each photo
 * through the picker intent that the screen starts for a result, so no real gallery is involved.
 * setUp logs in and tearDown stops the server.
 */
package com.pririvel.seller.activity;

import static com.pririvel.seller.TestApp.logIn;
import static com.pririvel.seller.TestApp.tap;
import static com.pririvel.seller.TestApp.type;
import static com.pririvel.seller.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jalrator.textile.common.tools.PermissionCompat;
import com.pririvel.seller.R;
import com.pririvel.seller.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import stubserver.StubServer;

/**
 * Opening a Ping An account for a person with the ID card photos read by OCR, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenAccountTest {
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

    /** Taps the photo slot and picks the photo file in the picker that opens. */
    private static void pickPhoto(Activity screen, int slot, String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getFilesDir(), name);
        // Writes a short byte array, so the file exists with content for the Uri handed back
        // below.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 0});
        tap(screen, slot);
        // The picker is started for a result, so the test waits for it, checks that it asks for
        // content, and answers it with RESULT_OK and the file's Uri.
        waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    @Test
    public void opensAPersonsAccountWithTheIdCardPhotosAndACode() throws Exception {
        // The image-pick permissions are granted before the screen starts, for the picker that the
        // photo slots open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionCompat.getImagePickPermissions());
        Activity open = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), PersonOpenAccountActivity.class));
        pickPhoto(open, R.id.iv_add_id_car_front, "front.jpg");
        // The name field being filled is the sign that the front photo has been read; the ID
        // number is checked only after that.
        waitFor(() -> "王红鑫".equals(((TextView) open.findViewById(R.id.et_open_account_name)).getText().toString()));
        assertEquals("330102198001011234", ((TextView) open.findViewById(R.id.et_id_card)).getText().toString());
        pickPhoto(open, R.id.iv_add_id_car_back, "back.jpg");
        // The back photo's delete icon turning visible marks that photo as set.
        waitFor(() -> open.findViewById(R.id.iv_delete_id_car_back).getVisibility() == View.VISIBLE);

        type(open, R.id.et_phone_no, "13900003333");
        tap(open, R.id.tv_get_code);
        // The code is read from the server's record for this phone, so the test types exactly what
        // the server issued.
        waitFor(() -> server.data().captcha("9", "13900003333") != null);
        type(open, R.id.et_message_code, server.data().captcha("9", "13900003333"));
        tap(open, R.id.tv_sure);
        // The screen finishing is taken as the submit having gone through; the stored record is
        // checked next.
        waitFor(open::isFinishing);
        JSONObject account = server.data().find("pan_accounts", "licenseName", "王红鑫");
        assertNotNull(account);
        assertEquals("1024", account.getString("store_id"));
    }
}
