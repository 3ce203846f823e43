/*
 * Builds a non-cancellable dialog from a title, content text and type. Type 0 hides the confirm
 * button and its spacer so only cancel shows; any other type shows both. Cancel always dismisses
 * the dialog before calling the listener, while confirm leaves dismissing to the listener.
 * showError rewrites the content as the error's message plus a retry prompt and brings back the
 * confirm button, relabelled to reconnect.
 */
package com.mivabex.md.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mivabex.md.entity.BLEError;
import com.mivabex.md_lib.R;

/**
 * The BLE link's state over the drive screen. Type 0 says it is connecting and can only be cancelled, until an error
 * comes (showError), which offers to retry; other types ask to confirm or cancel.
 */
public class ConnectDialog extends Dialog {

    public interface MyListener {
        void onConfirm();

        void onCancel();
    }

    private final TextView contentText;
    private final View confirmButton;
    private MyListener listener;

    public ConnectDialog(Context context, String title, String content, int type) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_connect_md);
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_title_tips)).setText(title);
        contentText = findViewById(R.id.tv_content_tips);
        contentText.setText(content);
        confirmButton = findViewById(R.id.tv_confirm);
        confirmButton.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        findViewById(R.id.dcm_blank).setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        confirmButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    public void setListener(MyListener listener) {
        this.listener = listener;
    }

    public void showError(BLEError error) {
        // The same dialog is reused after an error, so even a type 0 dialog now shows confirm, and
        // pressing it calls onConfirm.
        contentText.setText(error.message + "，请重试");
        ((TextView) confirmButton).setText(R.string.reconnect);
        confirmButton.setVisibility(View.VISIBLE);
        findViewById(R.id.dcm_blank).setVisibility(View.VISIBLE);
    }
}
