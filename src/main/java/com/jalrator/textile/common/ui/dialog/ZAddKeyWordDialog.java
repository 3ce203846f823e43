/*
 * Asks the user for a keyword in a centered dialog with an EditText and OK, cancel and dismiss
 * controls. create inflates the layout and installs an input filter. The filter refuses any
 * inserted text that contains a character matched by its pattern or would push the total past 500
 * characters. OK hands the trimmed text to the OnSureClickListener and closes the dialog; if the
 * text is blank it shows a toast and stays open. Cancel runs an optional listener before closing,
 * while the dismiss control just closes.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ZAddKeyWordDialog extends DialogView {

    private android.view.View.OnClickListener cancelListener;
    private OnSureClickListener sureListener;

    public interface OnSureClickListener {
        /**
         * Receives the clicked view and the trimmed, non-empty field text.
         */
        void onSure(android.view.View v, String content);
    }

    ZAddKeyWordDialog(Context context, int themeResId, int resId) {
        super(context, themeResId, resId);
    }

    public static ZAddKeyWordDialog create(final Context context) {
        final ZAddKeyWordDialog dialog = new ZAddKeyWordDialog(context, R.style.DialogThemeDefalut, R.layout.dialog_edit_key_word);

        View tvCancel = dialog.getContentView().findViewById(R.id.tv_cancel);
        View tvOk = dialog.getContentView().findViewById(R.id.tv_ok);
        TextView tvDismiss = dialog.getContentView().findViewById(R.id.tv_dismiss);
        final EditText editText = dialog.getContentView().findViewById(R.id.editText);
        // Replaces any filters the field already had, including a length limit set in the layout.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            // Compiled once when the filter is created and reused for every edit. The alternatives
            // are character ranges and single characters, and a match on any one of them counts.
            Pattern pattern = Pattern.compile("[\ud800\udc00-\udbff\udfff\ud800-\udfff]|" +
                            "[\ud83c\udc00-\ud83c\udfff]|" +
                            "[\ud83d\udc00-\ud83d\udfff]|" +
                            "[\u2600-\u27ff]|" +
                            "[\u2194-\u2199]|" +
                            "[\u23e9-\u23fa]|" +
                            "[\u25fb-\u25fe]|" +
                            "[\u203c]|" +
                            "[\u2049]|" +
                            "[\u2122]|" +
                            "[\u21a9]|" +
                            "[\u21aa]|" +
                            "[\u231a]|" +
                            "[\u231b]|" +
                            "[\u2328]|" +
                            "[\u23cf]|" +
                            "[\u24c2]|" +
                            "[\u25aa]|" +
                            "[\u25ab]|" +
                            "[\u25c0]|" +
                            "[\u2934]|" +
                            "[\u2935]|" +
                            "[\u2b05-\u2b07]|" +
                            "[\u2b1b]|" +
                            "[\u2b1c]|" +
                            "[\u2b55]|" +
                            "[\u3030]|" +
                            "[\u3297]|" +
                            "[\u3299]|" +
                            "[\u00a9]|" +
                            "[\u20e3]|" +
                            "[\u2139]|" +
                            "[\u00ae]|" +
                            "[\u25b6]|" +
                            "[\u303d]|" +
                            "[\u25b6]|" +
                            "[\u2b50]"
                    , Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // find searches the whole inserted source, so a paste holding one matching
                // character is refused completely, not just that character.
                Matcher matcher = pattern.matcher(source);
                if (matcher.find()) {
                    // Returning an empty string drops the insertion and leaves dest unchanged.
                    return "";
                }
                // Checks the current text minus the replaced range plus the whole inserted source, so
                // 498 characters plus a 3-character paste is refused outright, not truncated.
                if (dest.length() - (dend - dstart) + (end - start) > 500) {
                    return "";
                }
                // Null accepts the source as typed.
                return null;
            }
        }});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tvCancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The cancel listener runs before the dismiss, while the dialog is still showing.
                if (dialog.cancelListener != null) {
                    dialog.cancelListener.onClick(v);
                }
                dialog.dismiss();
            }
        });

        tvOk.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // An empty or blank field keeps the dialog open with a toast; otherwise the
                // listener gets the trimmed text and the dialog closes.
                if (!StringUtil.isEqual(editText.getText().toString().trim(), "")) {
                    if (dialog.sureListener != null) {
                        dialog.sureListener.onSure(v, editText.getText().toString().trim());
                    }
                    dialog.dismiss();
                } else {
                    ToastUtil.showTextToast(context, "请输入关键词!");
                }
            }
        });

        tvDismiss.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The third control closes the dialog without calling any listener.
                dialog.dismiss();
            }
        });

        // Stored for DialogView.build, so the animation applies from the first show.
        dialog.setAnimation(R.style.CenterFadeAnim);

        dialog.setGravity(Gravity.CENTER);

        return dialog;
    }

    /**
     * Writes the given text into tv_infuse unchanged; unlike setTitle in NoticeDialog, it does not
     * check for empty text.
     */
    public ZAddKeyWordDialog setInfuseText(String text) {
        ((TextView) getContentView().findViewById(R.id.tv_infuse)).setText(text);
        return this;
    }


    public ZAddKeyWordDialog setOnSureClickListener(OnSureClickListener listener) {
        this.sureListener = listener;
        return this;
    }

    /**
     * Sets the title as plain text; unlike NoticeDialog, it is not parsed as HTML.
     */
    public ZAddKeyWordDialog setTitle(String title) {
        ((TextView) getContentView().findViewById(R.id.tv_title)).setText(title);
        return this;
    }


}
