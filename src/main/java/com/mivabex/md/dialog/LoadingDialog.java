package com.mivabex.md.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.mivabex.md_lib.R;

/**
 * A loading view over the drive screen while the vehicle is parked and the link closes.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String title, String content) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_loading_layout);
        setCancelable(false);
        ((TextView) findViewById(R.id.dll_title)).setText(title);
        ((TextView) findViewById(R.id.dll_content)).setText(content);
    }
}
