/*
 * Collects free text in a centered dialog with a live "count/max" counter and a character cap, and
 * hands the trimmed text to an OnSureClickListener. Two factories build it. create reads the cap
 * from the maxLength field on every change, so setMaxLength also moves the cap.
 * createWithMaxLength captures its argument, so a later setMaxLength only rewrites the counter.
 * Their ok buttons differ as well: the create dialog always dismisses, while the
 * createWithMaxLength dialog stays open when the raw text is empty.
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

public class ZDiscountEditDialog extends DialogView {
    private View.OnClickListener cancelListener;
    private OnSureClickListener sureListener;
    /**
     * The cap used by the create watcher, 50 unless setMaxLength changes it. Dialogs from
     * createWithMaxLength never read it for the cap.
     */
    private int maxLength = 50;

    ZDiscountEditDialog(Context context, int themeId, int resId) {
        super(context, themeId, resId);
    }

    public interface OnSureClickListener {
        void onSure(View view, String data);
    }

    /*
    *默认maxLength是50
    */
    public static ZDiscountEditDialog create(final Context context) {
        final ZDiscountEditDialog dialog = new ZDiscountEditDialog(context, R.style.DialogThemeDefalut,
                R.layout.dialog_edit_discount);

        View cancleView = dialog.getContentView().findViewById(R.id.tv_cancel);
        View okView = dialog.getContentView().findViewById(R.id.tv_ok);
        final EditText editText = dialog.getContentView().findViewById(R.id.editText);
        final TextView tvNum = dialog.getContentView().findViewById(R.id.tv_num);

        editText.addTextChangedListener(new TextWatcher() {

            // State for this watcher only: onTextChanged stores the changed text so
            // afterTextChanged can compare its length with the cap.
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
                // getMaxLength(dialog) - res equals s.length(), so the counter shows the current
                // length, for example "12/50" after twelve characters.
                res = getMaxLength(dialog) - s.length();
                tvNum.setText(getMaxLength(dialog) - res + "/" + getMaxLength(dialog));
                selectionStart = editText.getSelectionStart();
                selectionEnd = editText.getSelectionEnd();

                // Over the cap, the characters from one before the selection start through the
                // selection end are deleted, and the text and cursor are set again. Those calls
                // fire this watcher once more, which refreshes the counter for the shorter text.
                if (text.length() > getMaxLength(dialog)) {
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
                    dialog.sureListener.onSure(v, editText.getText().toString().trim());
                }

                // Dismisses even when the text is empty, unlike the createWithMaxLength variant.
                dialog.dismiss();
            }
        });

        dialog.setAnimation(R.style.CenterFadeAnim);
        dialog.setGravity(Gravity.CENTER);

        return dialog;
    }

    public static ZDiscountEditDialog createWithMaxLength(final Context context, final int maxLength) {

        final ZDiscountEditDialog dialog = new ZDiscountEditDialog(context, R.style.DialogThemeDefalut,
                R.layout.dialog_edit_discount);

        View cancleView = dialog.getContentView().findViewById(R.id.tv_cancel);
        View okView = dialog.getContentView().findViewById(R.id.tv_ok);
        final EditText editText = dialog.getContentView().findViewById(R.id.editText);
        final TextView tvNum = dialog.getContentView().findViewById(R.id.tv_num);

        // The counter starts at "0/" plus the given cap, since no text change has fired yet.
        tvNum.setText("0/" + maxLength);

        // Every dialog from this factory starts with this fixed hint; setHint2 can replace it.
        editText.setHint("请输入缺货原因！");

        editText.addTextChangedListener(new TextWatcher() {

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
                // Same counter and cap logic as in create, but measured against the captured
                // maxLength argument rather than the field.
                res = maxLength - s.length();
                tvNum.setText(maxLength - res + "/" + maxLength);
                selectionStart = editText.getSelectionStart();
                selectionEnd = editText.getSelectionEnd();

                if (text.length() > maxLength) {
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
                    // Runs before the empty check, so the listener is called even when the dialog
                    // then stays open.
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

    public ZDiscountEditDialog setHint2(String hint) {
        ((TextView) getContentView().findViewById(R.id.editText)).setHint(hint);
        return this;
    }


    /**
     * Resets the counter to "0/" plus the new cap without counting any text already typed.
     */
    public ZDiscountEditDialog setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        TextView tvNum = getContentView().findViewById(R.id.tv_num);
        tvNum.setText("0/" + this.maxLength);
        return this;
    }

    public ZDiscountEditDialog setSureListener(OnSureClickListener sureListener) {
        this.sureListener = sureListener;
        return this;
    }


    /**
     * Makes tv_tip visible and then sets its text, so one call both reveals the tip and fills it.
     */
    public ZDiscountEditDialog showTip(CharSequence text) {
        getContentView().findViewById(R.id.tv_tip).setVisibility(View.VISIBLE);
        ((TextView) getContentView().findViewById(R.id.tv_tip))
                .setText(text);
        return this;
    }

    public ZDiscountEditDialog setTitle(String title) {
        ((TextView) getContentView().findViewById(R.id.tv_title))
                .setText(title);
        return this;
    }

    /**
     * Package-level accessors; the create watcher reads the cap through getMaxLength on each
     * change.
     */
    static int getMaxLength(ZDiscountEditDialog dialog) {
        return dialog.maxLength;
    }

    static View.OnClickListener getCancelListener(ZDiscountEditDialog dialog) {
        return dialog.cancelListener;
    }

    static OnSureClickListener getSureListener(ZDiscountEditDialog dialog) {
        return dialog.sureListener;
    }
}
