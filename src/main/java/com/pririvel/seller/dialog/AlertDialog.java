/*
 * Builds a simple modal dialog with an optional title, two message lines and up to two buttons
 * through chained setters. build() must run first, because it inflates the views, hides them all
 * and creates the sized Dialog; setters called before it would hit null views. The setters write
 * text and raise has-flags. show() passes those flags to updateButtons, which decides what becomes
 * visible and which button backgrounds apply.
 */
package com.pririvel.seller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.tools.ScreenUtil;

public class AlertDialog {

    private Context context;
    private Dialog dialog;
    private TextView titleText;
    private TextView messageText;
    private TextView message2Text;
    private TextView positiveButton;
    private TextView negativeButton;
    private View lineView;
    WindowManager.LayoutParams layoutParams;

    /**
     * These flags record which setters ran and are read only by updateButtons when the dialog is
     * shown.
     */
    private boolean hasTitle = false;
    private boolean hasMessage = false;
    private boolean hasMessage2 = false;
    private boolean hasPositive = false;
    private boolean hasNegative = false;

    public AlertDialog(Context context) {
        this.context = context;
    }

    private void dismissDialog(View v) {
        dialog.dismiss();
    }


    /**
     * Reveals views from the has-flags and picks button backgrounds. With no title and no message,
     * a default title appears. With no buttons, a default positive button that only dismisses
     * appears. With both buttons, left and right backgrounds plus the divider line are used. With
     * only one button, that button gets the single full-width background.
     */
    private void updateButtons() {
        if (!hasTitle && !hasMessage) {
            titleText.setText("提示");
            titleText.setVisibility(View.VISIBLE);
        }
        if (hasTitle) {
            titleText.setVisibility(View.VISIBLE);
        }

        if (hasMessage) {
            messageText.setVisibility(View.VISIBLE);
        }

        if (hasMessage2) {
            message2Text.setVisibility(View.VISIBLE);
        }

        if (!hasPositive && !hasNegative) {
            positiveButton.setText("确定");
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
            positiveButton.setOnClickListener(v -> dismissDialog(v));
        }

        if (hasPositive && hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alertdialog_right_selector);

            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.alertdialog_left_selector);

            lineView.setVisibility(View.VISIBLE);
        }
        if (hasPositive && !hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
        if (!hasPositive && hasNegative) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
    }

    /**
     * Unlike the negative path, this calls the listener with no null check, so setPositiveButton
     * needs a non-null listener. The listener runs before the dialog is dismissed.
     */
    private void onPositiveClick(View.OnClickListener listener, View v) {
        listener.onClick(v);
        dialog.dismiss();
    }

    /**
     * A null listener is allowed here, and the dialog is dismissed either way.
     */
    private void onNegativeClick(View.OnClickListener listener, View v) {
        if (listener != null) {
            listener.onClick(v);
        }
        dialog.dismiss();
    }

    /**
     * @return AlertDialog
     */
    public AlertDialog build() {

        // The view is inflated with no parent, and Dialog.setContentView attaches it later.
        View view = LayoutInflater.from(context).inflate(R.layout.view_alertdialog, null);

        titleText = view.findViewById(R.id.txt_title);
        // Every optional view starts hidden; only updateButtons, at show time, makes any of them
        // visible.
        titleText.setVisibility(View.GONE);
        messageText = view.findViewById(R.id.txt_msg);
        messageText.setVisibility(View.GONE);
        message2Text = view.findViewById(R.id.txt_msg2);
        message2Text.setVisibility(View.GONE);
        negativeButton = view.findViewById(R.id.tv_neg);
        negativeButton.setVisibility(View.GONE);
        positiveButton = view.findViewById(R.id.tv_pos);
        positiveButton.setVisibility(View.GONE);
        lineView = view.findViewById(R.id.img_line);
        lineView.setVisibility(View.GONE);


        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        layoutParams = dialog.getWindow().getAttributes();
        // In portrait the width is 75% of the screen width, for example 1080 becomes 810 px. In
        // landscape it is 60% of the screen height, for example 1080 becomes 648 px.
        if (ScreenUtil.isPortrait()) {
            layoutParams.width = (int) (ScreenUtil.getScreenWidth() * 0.75);
        } else {
            layoutParams.width = (int) (ScreenUtil.getScreenHeight() * 0.6);
        }
        dialog.getWindow().setAttributes(layoutParams);
        return this;
    }

    /**
     * set dialog cancelable
     */
    public AlertDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    /**
     * @param msg content of message, parsed as HTML
     */
    public AlertDialog setHtmlMessage(String msg) {
        hasMessage = true;
        // An empty string skips Html.fromHtml and sets empty text, but it still counts as a
        // message, so the default title is not added.
        if ("".equals(msg)) {
            messageText.setText("");
        } else {
            messageText.setText(Html.fromHtml(msg));
        }
        return this;
    }

    /**
     * @param msg content of message
     */
    public AlertDialog setMessage(String msg) {
        hasMessage = true;
        if ("".equals(msg)) {
            messageText.setText("");
        } else {
            messageText.setText(msg);
        }
        return this;
    }

    /**
     * @return this dialog
     */
    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        hasNegative = true;
        // An empty label falls back to the default negative text. The click handler is attached no
        // matter what text is used.
        if ("".equals(text)) {
            negativeButton.setText("取消");
        } else {
            negativeButton.setText(text);
        }
        negativeButton.setOnClickListener(v -> onNegativeClick(listener, v));
        return this;
    }

    /**
     * @return this dialog
     */
    public AlertDialog setPositiveButton(final String text, final View.OnClickListener listener) {
        hasPositive = true;
        if ("".equals(text)) {
            positiveButton.setText("确定");
        } else {
            positiveButton.setText(text);
        }
        positiveButton.setOnClickListener(v -> onPositiveClick(listener, v));
        return this;
    }

    /**
     * @param title the dialog title,
     */
    public AlertDialog setTitle(String title) {
        hasTitle = true;
        if ("".equals(title)) {
            titleText.setText("");
        } else {
            titleText.setText(title);
        }
        return this;
    }

    /**
     * show the dialog
     */
    public void show() {
        // Visibility and backgrounds are applied only here, so setters called after show do not
        // change which views are visible until show is called again.
        this.updateButtons();
        dialog.show();
    }

}
