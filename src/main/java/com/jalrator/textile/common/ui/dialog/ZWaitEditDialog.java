/*
 * Builds a centered dialog for entering a price, keeping the input a well-formed decimal with at
 * most two fractional digits and validating it on OK. The text watcher rewrites the field as the
 * user types and restores the normal style. The OK handler either shows the error style or passes
 * the trimmed text to OnSureClickListener and dismisses. Cancel runs its optional listener and
 * then dismisses. Style changes go through the static showNormalStyle and showErrorStyle helpers,
 * which recolor the field and the tv_num view and swap the surrounding layout's background.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.R;

/**
 * 待编辑
 */

public class ZWaitEditDialog extends DialogView {

    private View.OnClickListener cancelListener;
    private OnSureClickListener sureListener;
    /**
     * A static upper bound shared by every instance. When it is blank, the OK check skips the
     * maximum.
     */
    private static String price;

    public static ZWaitEditDialog create(final Context context) {
        final ZWaitEditDialog dialog = new ZWaitEditDialog(context, R.style.DialogThemeDefalut, R.layout.dialog_edit_wait_price);

        View cancel = dialog.getContentView().findViewById(R.id.tv_cancel);
        View ok = dialog.getContentView().findViewById(R.id.tv_ok);
        final EditText priceEdit = dialog.getContentView().findViewById(R.id.editText);
        final TextView numView = dialog.getContentView().findViewById(R.id.tv_num);
        final RelativeLayout layout = dialog.getContentView().findViewById(R.id.rl_layout);

        priceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // at most two decimal places
                if (s.toString().contains(".")) {
                    // Counts the digits after the dot. For "12.345" the length is 6 and the dot is
                    // at index 2, which gives 3, so the text is cut before index 5 to "12.34".
                    // Setting the text fires this watcher again with the shortened value.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 2+1);
                        priceEdit.setText(s);
                        priceEdit.setSelection(s.length());
                    }
                }

                // Text that is just "." becomes "0.", with the cursor placed after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    priceEdit.setText(s);
                    priceEdit.setSelection(2);
                }

                // A leading zero may only be followed by a dot. "05" is reset to "0" and this call
                // returns early, and the nested watcher call for "0" then applies the normal
                // style. "0.5" passes unchanged.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        priceEdit.setText(s.subSequence(0, 1));
                        priceEdit.setSelection(1);
                        return;
                    }
                }
                // Any edit that gets past the rules above clears an earlier error style.
                showNormalStyle(priceEdit,numView,context,layout);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.cancelListener != null)
                    dialog.cancelListener.onClick(v);
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String priceCurrent = priceEdit.getText().toString().trim();
                // An empty field shows a prompt toast. Text of only spaces passes this check, but
                // current stays 0 below and it fails as a zero price.
                if (!StringUtil.isEqual(priceEdit.getText().toString(), "")) {
                    float current = 0;
                    if (!StringUtil.isBlank(priceCurrent)) {
                        current = Float.parseFloat(priceCurrent);
                    }
                    // A zero or negative price gets the error style and a toast, while a price
                    // above the stored maximum gets only the error style. With price "10", "12"
                    // fails and "9.5" is accepted.
                    if (current <= 0) {
                        showErrorStyle(priceEdit,context,numView,layout);
                        ToastUtil.showTextToast(context, "单价商品价格不能为0元");
                    } else if (!StringUtil.isBlank(price) && current > Float.parseFloat(price)) {
                        showErrorStyle(priceEdit,context,numView,layout);
                    } else {
                        // The listener receives the trimmed text, not the parsed float.
                        if (dialog.sureListener != null)
                            dialog.sureListener.onSure(v, priceCurrent);
                        dialog.dismiss();
                    }

                } else {
                    ToastUtil.showTextToast(context, "请输入单价商品价格！");
                }

            }
        });
        dialog.setAnimation(R.style.CenterFadeAnim);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }


    public ZWaitEditDialog setCancelClickListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public ZWaitEditDialog setOnSureClickListener(OnSureClickListener sureListener) {
        this.sureListener = sureListener;
        return this;
    }

    public ZWaitEditDialog setTitle(String text) {
        ((TextView) getContentView().findViewById(R.id.tv_title)).setText(text);
        return this;
    }

    ZWaitEditDialog(Context context, int theme, int resId) {
        super(context, theme, resId);
    }

    /**
     * Callback for an accepted price, where price is the trimmed text as entered.
     */
    public interface OnSureClickListener {
        void onSure(View view, String price);
    }

    /**
     * Restores the black text color and the plain background after an error.
     */
    private static void applyNormalStyle(EditText priceEdit, TextView numView, Context context, RelativeLayout layout) {
        priceEdit.setTextColor(context.getResources().getColor(R.color.common_text_black));
        numView.setTextColor(context.getResources().getColor(R.color.common_text_black));
        layout.setBackgroundResource(R.drawable.bg_eidt_color_f4f4f4);
    }

    /**
     * Marks invalid input with an orange text color and the outlined background.
     */
    private static void applyErrorStyle(EditText priceEdit, Context context, TextView numView, RelativeLayout layout) {
        priceEdit.setTextColor(context.getResources().getColor(R.color.common_orange));
        numView.setTextColor(context.getResources().getColor(R.color.common_orange));
        layout.setBackgroundResource(R.drawable.bg_eidt_color_f4f4f4_outline);

    }


    static void showNormalStyle(EditText priceEdit, TextView numView, Context context, RelativeLayout layout) {
        applyNormalStyle(priceEdit,numView,context,layout);
    }

    static void showErrorStyle(EditText priceEdit, Context context, TextView numView, RelativeLayout layout) {
        applyErrorStyle(priceEdit,context,numView,layout);
    }

}
