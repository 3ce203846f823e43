/*
 * Collects a price in a centered dialog and passes the accepted text to an OnSureClickListener.
 * While the user types, the amount is kept to at most two decimals and loses any leading zero that
 * comes before a digit. create inflates the layout, attaches a TextWatcher that rewrites the input
 * as it changes, and wires the cancel and ok buttons; the chained setters then configure the
 * returned instance. A rejected submission turns the field orange with an outlined background, and
 * the next text change restores the normal black style.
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

public class ZAdjustEditDialog extends DialogView {
    /**
     * Upper bound checked on ok. It is static, so a value set through any instance applies to
     * every ZAdjustEditDialog. It stays 0 until setMaxPrice runs, and while it is 0 every positive
     * price fails that check.
     */
    private static float maxPrice;

    public ZAdjustEditDialog setMaxPrice(float maxPrice) {
        this.maxPrice = maxPrice;
        return this;
    }

    private View.OnClickListener cancelListener;
    private OnSureClickListener sureListener;

    ZAdjustEditDialog(Context context, int themeId, int resId) {
        super(context, themeId, resId);
    }

    public interface OnSureClickListener {
        void onSure(View view, String data);
    }

    /**
     * 输入价格弹窗编辑
     */
    public static ZAdjustEditDialog create(final Context context) {
        final ZAdjustEditDialog dialog = new ZAdjustEditDialog(context, R.style.DialogThemeDefalut,
                R.layout.dialog_edit_adjust_price);
        View cancleView = dialog.getContentView().findViewById(R.id.tv_cancel);
        View okView = dialog.getContentView().findViewById(R.id.tv_ok);
        final EditText editText = dialog.getContentView().findViewById(R.id.editText);
        final TextView tvNum = dialog.getContentView().findViewById(R.id.tv_num);
        final RelativeLayout rlLayout = dialog.getContentView().findViewById(R.id.rl_layout);
        // Each rewrite below calls setText, which fires this watcher again with the corrected
        // text, so the nested call finishes the remaining checks and the styling.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Counts the digits after the point. For "12.345", 6 - 1 - 2 = 3, which
                    // exceeds 2, so the text is cut at index 2 + 2 + 1 = 5 and becomes "12.34",
                    // with the cursor at the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 2 + 1);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // A lone point becomes "0.", with the cursor at index 2, just after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                // A zero followed by anything other than a point collapses to "0", so "05" becomes
                // "0" while "0.5" passes through. The early return skips applyNormalStyle here and
                // leaves it to the nested call fired by setText.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1,2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
                // Any accepted edit clears the orange error highlight left by a rejected
                // submission.
                applyNormalStyle(editText, tvNum, context, rlLayout);
            }

            @Override
            public void afterTextChanged(Editable s) {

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
                float price;
                // The listener later receives this trimmed string, not the parsed float.
                String data = editText.getText().toString().trim();
                // Whitespace-only text passes this test on the raw text but trims to empty, so
                // price falls to 0 and the zero check below rejects it.
                if (!StringUtil.isEqual(editText.getText().toString(), "")) {
                    if (!StringUtil.isEmpty(data)) {
                        price = Float.parseFloat(data);
                    } else {
                        price = 0;
                    }
                    // Checks run in order: above 99999, then zero or below, then above maxPrice.
                    // Only the first two show a toast, and each one leaves the dialog open. For
                    // example, with maxPrice 500 an input of "600" only outlines the field.
                    if (price > 99999) {
                        ToastUtil.showTextToastAsync(context, "商品价格不能超过99999元");
                        applyOutlineStyle(editText, context, tvNum, rlLayout);
                        return;
                    }
                    if (price <= 0) {
                        applyOutlineStyle(editText, context, tvNum, rlLayout);
                        ToastUtil.showTextToastAsync(context, "商品价格不能为0元");
                        return;
                    }
                    if (price > maxPrice) {
                        applyOutlineStyle(editText, context, tvNum, rlLayout);
                        return;
                    }

                    if (dialog.sureListener != null) {
                        dialog.sureListener.onSure(v, data);
                    }
                    dialog.dismiss();
                } else {
                    ToastUtil.showTextToastAsync(context, "请输入申请金额");
                }
            }
        });

        dialog.setAnimation(R.style.CenterFadeAnim);
        dialog.setGravity(Gravity.CENTER);

        return dialog;
    }

    static void applyOutlineStyle(final EditText editText, final Context context, final TextView tvNum, final RelativeLayout rlLayout) {
        applyOrangeOutlineStyle(editText, context, tvNum, rlLayout);
    }

    static void applyNormalStyle(final EditText editText, final TextView tvNum, final Context context, final RelativeLayout rlLayout) {
        applyTextBlackStyle(editText, tvNum, context, rlLayout);
    }

    private static void applyOrangeOutlineStyle(EditText editText, Context context, TextView tvNum, RelativeLayout rlLayout) {
        editText.setTextColor(context.getResources().getColor(R.color.common_orange));
        tvNum.setTextColor(context.getResources().getColor(R.color.common_orange));
        rlLayout.setBackgroundResource(R.drawable.bg_eidt_color_f4f4f4_outline);
    }

    private static void applyTextBlackStyle(EditText editText, TextView tvNum, Context context, RelativeLayout rlLayout) {
        editText.setTextColor(context.getResources().getColor(R.color.common_text_black));
        tvNum.setTextColor(context.getResources().getColor(R.color.common_text_black));
        rlLayout.setBackgroundResource(R.drawable.bg_eidt_color_f4f4f4);
    }

    public ZAdjustEditDialog setSureListener(OnSureClickListener sureListener) {
        this.sureListener = sureListener;
        return this;
    }

    public ZAdjustEditDialog setOkText(String okText) {
        ((TextView) getContentView().findViewById(R.id.tv_ok))
                .setText(okText);
        return this;
    }

    public ZAdjustEditDialog setTitle(String title) {
        ((TextView) getContentView().findViewById(R.id.tv_title))
                .setText(title);
        return this;
    }

    static View.OnClickListener getCancelListener(ZAdjustEditDialog dialog) {
        return dialog.cancelListener;
    }

    static OnSureClickListener getSureListener(ZAdjustEditDialog dialog) {
        return dialog.sureListener;
    }

    static float getMaxPrice() {
        return maxPrice;
    }
}
