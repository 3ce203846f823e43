/*
 * Shows a centered alert with a title, a content container, cancel and ok buttons, and an optional
 * close icon. create wires the three click handlers, which read the listener and dismiss flags at
 * click time, so chained setters called afterwards still take effect. Message text is added with
 * addText, addResourceText or addSpannableText. Each of these appends a new 15sp centered TextView
 * that fills the container's width, so several calls stack as rows.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrator.textile.common.R;

public class ZAlertDialog extends DialogView {
    private View.OnClickListener cancelListener;
    private View.OnClickListener okListener;
    private boolean cancelable = true;
    /**
     * When false, ok still runs okListener but the dialog stays shown after the listener returns,
     * and closing it is left to the caller.
     */
    private boolean dismissOnOk = true;
    /**
     * Read by the cancel handler in the same way the ok handler reads dismissOnOk; it starts true.
     */
    private boolean dismissOnCancel = true;

    ZAlertDialog(Context context, int themeId, int resId) {
        super(context, themeId, resId);
    }


    public static ZAlertDialog create(Context context) {
        final ZAlertDialog dialog = new ZAlertDialog(context, R.style.DialogThemeDefalut,
                R.layout.dialog_alert_ok_cancel);
        View cancleView = dialog.getContentView().findViewById(R.id.tv_cancel);
        View okView = dialog.getContentView().findViewById(R.id.tv_ok);
        View closeView = dialog.getContentView().findViewById(R.id.iv_close);
        // The listener runs before the dismiss check, so it sees the dialog still shown.
        cancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.cancelListener != null) {
                    dialog.cancelListener.onClick(v);
                }
                if (dialog.dismissOnCancel)
                    dialog.dismiss();
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.okListener != null) {
                    dialog.okListener.onClick(v);
                }
                if (dialog.dismissOnOk)
                    dialog.dismiss();
            }
        });
        // The close icon always dismisses, ignoring both listeners and both dismiss flags.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setAnimation(R.style.CenterFadeAnim);
        dialog.setGravity(Gravity.CENTER);

        return dialog;
    }

    /**
     * Hides the line view together with cancel. hideOkButton hides the same line, so hiding either
     * button removes it.
     */
    public ZAlertDialog hideCancelButton() {
        getContentView().findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        getContentView().findViewById(R.id.line).setVisibility(View.GONE);
        return this;
    }

    public ZAlertDialog setCancelText(String cancelText) {
        ((TextView) getContentView().findViewById(R.id.tv_cancel))
                .setText(cancelText);
        return this;
    }

    public ZAlertDialog setDismissOnOk(boolean b) {
        this.dismissOnOk = b;
        return this;
    }

    public ZAlertDialog setOkListener(View.OnClickListener okListener) {
        this.okListener = okListener;
        return this;
    }

    public ZAlertDialog hideOkButton() {
        getContentView().findViewById(R.id.tv_ok).setVisibility(View.GONE);
        getContentView().findViewById(R.id.line).setVisibility(View.GONE);
        return this;
    }

    public ZAlertDialog setOkText(String okText) {
        ((TextView) getContentView().findViewById(R.id.tv_ok))
                .setText(okText);
        return this;
    }

    public ZAlertDialog setTitle(String title) {
        ((TextView) getContentView().findViewById(R.id.tv_title))
                .setText(title);
        return this;
    }

    public ZAlertDialog hideTitle() {
        ((TextView) getContentView().findViewById(R.id.tv_title))
                .setVisibility(View.GONE);
        return this;
    }

    public ZAlertDialog setCancelable(boolean b) {
        this.cancelable = b;
        return this;
    }

    public ZAlertDialog showCloseButton() {
        getContentView().findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Takes its text from a string resource id and colors it with common_text_gray, whereas
     * addText uses color_141414.
     */
    public ZAlertDialog addResourceText(int res_id) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(context.getResources().getColor(R.color.common_text_gray));
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setText(res_id);
        ((ViewGroup) getContentView().findViewById(R.id.content)).addView(textView);
        return this;
    }

    /**
     * Sets no text color, so the TextView default color shows wherever the spans set none.
     */
    public ZAlertDialog addSpannableText(SpannableString spannableString) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setText(spannableString);
        ((ViewGroup) getContentView().findViewById(R.id.content)).addView(textView);
        return this;
    }

    /**
     * Adds the caller's view as given, with no size or style applied, after any rows added
     * earlier.
     */
    public ZAlertDialog addContentView(View view) {
        ((ViewGroup) getContentView().findViewById(R.id.content)).addView(view);
        return this;
    }

    public ZAlertDialog addText(CharSequence text) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(context.getResources().getColor(R.color.color_141414));
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setText(text);
        ((ViewGroup) getContentView().findViewById(R.id.content)).addView(textView);
        return this;
    }

    /**
     * Hides both buttons along with the line and divider. hideCancelButton and hideOkButton each
     * hide only one button and the line.
     */
    public ZAlertDialog hideBottomButtons() {
        getContentView().findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        getContentView().findViewById(R.id.tv_ok).setVisibility(View.GONE);
        getContentView().findViewById(R.id.line).setVisibility(View.GONE);
        getContentView().findViewById(R.id.divider).setVisibility(View.GONE);
        return this;
    }

    public ZAlertDialog setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    /**
     * Package-level accessors for the dismiss flags and listeners that the click handlers use.
     */
    static boolean isDismissOnCancel(ZAlertDialog dialog) {
        return dialog.dismissOnCancel;
    }

    static View.OnClickListener getCancelListener(ZAlertDialog dialog) {
        return dialog.cancelListener;
    }

    static boolean isDismissOnOk(ZAlertDialog dialog) {
        return dialog.dismissOnOk;
    }

    static View.OnClickListener getOkListener(ZAlertDialog dialog) {
        return dialog.okListener;
    }
}
