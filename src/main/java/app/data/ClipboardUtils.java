/*
 * Holds two unrelated helpers: one copies text to the system clipboard as a plain-text clip, and
 * the other debounces clicks through one static timestamp shared by all callers.
 */
package app.data;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardUtils {

    public static long lastClickTime;

    public static void copyToClipboard(Context context, String content) {
        ClipboardManager clipboardManager = (ClipboardManager)context.getSystemService(
                Context.CLIPBOARD_SERVICE );
        ClipData data = ClipData.newPlainText( "HSFAppDemoClip", content );
        clipboardManager.setPrimaryClip( data );
    }

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // Under one second counts as fast, and the stamp updates even then, so three taps 900 ms
        // apart after a pause give false, true, true.
        boolean isFast = time - lastClickTime < 1000;
        lastClickTime = time;
        return isFast;
    }

}
