/*
 * Builds a centered, fade-animated warning dialog with a title, content text and a close icon.
 * create wires the close icon to run the optional close listener and then dismiss. The listener is
 * read at click time, so setCloseClickListener can be chained after create. The setters write text
 * straight into the warn layout and return the dialog for chaining.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jalrator.textile.common.R;

/**
 * 警告弹出框
 */
public class ZWarnDialog extends DialogView {

    private View.OnClickListener closeListener;

    public static ZWarnDialog create(Context context) {
        final ZWarnDialog dialog = new ZWarnDialog(context, R.style.DialogThemeDefalut, R.layout.dialog_warn);
        dialog.getContentView().findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.closeListener != null)
                    dialog.closeListener.onClick(v);
                // The dialog is dismissed on every close tap, whether or not a listener is set.
                dialog.dismiss();
            }
        });

        dialog.setAnimation(R.style.CenterFadeAnim);
        dialog.setGravity(Gravity.CENTER);

        return dialog;
    }


    public ZWarnDialog setCloseClickListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
        return this;
    }


    public ZWarnDialog setContent(CharSequence text) {
        ((TextView) getContentView().findViewById(R.id.tv_content)).setText(text);
        return this;
    }

    public ZWarnDialog setTitle(String text) {
        ((TextView) getContentView().findViewById(R.id.tv_title)).setText(text);
        return this;
    }

    ZWarnDialog(Context context, int theme, int resId) {
        super(context, theme, resId);
    }
}
