/*
 * Shows a short toast with the given text in the given context.
 */
package app.data;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils2 {

    public static void showToast(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }

}
