package com.mivabex.md.util;

import android.content.Context;

import com.mivabex.md.dialog.ConnectDialog;
import com.mivabex.md.dialog.LoadingDialog;

public final class DialogUtils {

    /** type 0: connecting, it can only be cancelled; other types ask to confirm or cancel. */
    public static ConnectDialog createConnectDialog(Context context, String title, String content, int type) {
        return new ConnectDialog(context, title, content, type);
    }

    public static LoadingDialog createLoadingDialog(Context context, String title, String content) {
        return new LoadingDialog(context, title, content);
    }
}
