/*
 * Collects free text of up to 200 characters in a centered dialog and hands the trimmed text to an
 * OnSureClickListener. create attaches a TextWatcher that enforces the cap and wires the cancel
 * and ok buttons. The ok handler reads sureListener at click time, so setSureListener may be
 * called after create. Unlike the discount dialog, this dialog shows no count.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.R;

public class ZEditDialog extends DialogView {
    private View.OnClickListener cancelListener;
    private OnSureClickListener sureListener;

    ZEditDialog(Context context, int themeId, int resId) {
        super(context, themeId, resId);
    }

    public interface OnSureClickListener {
        void onSure(View view, String data);
    }

    public static ZEditDialog create(final Context context) {
        final ZEditDialog dialog = new ZEditDialog(context, R.style.DialogThemeDefalut,
                R.layout.dialog_edit_ok_cancel);
        View cancleView = dialog.getContentView().findViewById(R.id.tv_cancel);
        View okView = dialog.getContentView().findViewById(R.id.tv_ok);
        final EditText editText = dialog.getContentView().findViewById(R.id.editText);
        editText.addTextChangedListener(new TextWatcher() {

            // Per-watcher state: onTextChanged keeps the changed text so afterTextChanged can test
            // its length.
            private CharSequence text;
            private int selectionStart;
            private int selectionEnd;
            private int res;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                text = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                res = 200 - s.length();
                selectionStart = editText.getSelectionStart();
                selectionEnd = editText.getSelectionEnd();

                // Past 200 characters, the characters from one before the selection start through
                // the selection end are deleted, and the text and cursor are set again. This fires
                // the watcher once more on the shorter text.
                if (text.length() > 200) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    editText.setText(s);
                    editText.setSelection(tempSelection);
                }
            }
        });

        cancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.cancelListener != null) {
                    dialog.cancelListener.onClick(v);
                }
                dialog.dismiss();
            }
        });

        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //这里只传递值，具体处理字符串的判断在外面
                if (dialog.sureListener != null) {
                    // The listener runs first and gets the trimmed text, while the dismiss check
                    // below tests the untrimmed text against the empty string.
                    dialog.sureListener.onSure(v, editText.getText().toString().trim());
                }
                //输入为空时不关闭弹窗
                if (!StringUtil.isEqual(editText.getText().toString(), ""))
                    dialog.dismiss();

            }
        });

        dialog.setAnimation(R.style.CenterFadeAnim);
        dialog.setGravity(Gravity.CENTER);

        return dialog;
    }

    public ZEditDialog setSureListener(OnSureClickListener sureListener) {
        this.sureListener = sureListener;
        return this;
    }

    public ZEditDialog setTitle(String title) {
        ((TextView) getContentView().findViewById(R.id.tv_title))
                .setText(title);
        return this;
    }

    /**
     * Package-level accessors for the stored listeners.
     */
    static View.OnClickListener getCancelListener(ZEditDialog dialog) {
        return dialog.cancelListener;
    }

    static OnSureClickListener getSureListener(ZEditDialog dialog) {
        return dialog.sureListener;
    }
}
