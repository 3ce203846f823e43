/*
 * Builds a ConfirmDialog carrying the tips text, without showing it, through a builder set to the
 * bottom-dialog theme and layout and made cancellable by touching outside.
 */
package app.data;

import android.app.Activity;

import net.mivabex.opmsdk.R;

import power.dialog.ConfirmDialog;

public final class DialogUtils2 {

    public static ConfirmDialog createBottomDialog(Activity activity, String tips) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
        // The chained assignment yields the theme id just stored, and that id then picks the
        // constructor that takes an explicit theme.
        int themeResId = builder.theme = R.style.BottomDialog;
        builder.canceledOnTouchOutside = true;
        builder.layoutRes = R.layout.dialog_bottom_power_sure_vehicle;
        builder.tips = tips;
        return themeResId != -1 ? new ConfirmDialog(builder, builder.theme) : new ConfirmDialog(builder);
    }

}
