package app.dialog2;

import android.app.Activity;
import android.app.Dialog;

/**
 * A dialog in the middle of the screen showing one layout, e.g. the loading view while the drive screen closes.
 */
public class CenterDialog extends Dialog {

    public CenterDialog(CenterDialogBuilder builder) {
        super(builder.activity, builder.theme);
        setContentView(builder.layoutRes);
        setCancelable(false);
    }

    public static class CenterDialogBuilder {
        final Activity activity;
        int theme;
        int layoutRes;

        public CenterDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        /** The callers pass the dialog's style here. */
        public CenterDialogBuilder setHeight(int theme) {
            this.theme = theme;
            return this;
        }

        public CenterDialogBuilder setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public CenterDialog build() {
            return new CenterDialog(this);
        }
    }
}
