/*
 * create chains the title, the number as body text and the OK label and listener onto one
 * ZAlertDialog and returns it to the caller.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.view.View;

import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

/**
 * Asks before calling a phone number; "呼叫" opens the dialer with it.
 */
public class PhoneDialog {

    public static ZAlertDialog create(final Context context, final String phone) {
        return ZAlertDialog.create(context)
                .setTitle("拨打电话")
                .addText(phone)
                .setOkText("呼叫")
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the context given to create, so that context must still be usable
                        // when the button is tapped.
                        ActivityFunction.callPhone(context, phone);
                    }
                });
    }
}
