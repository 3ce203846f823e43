/*
 * Builds and runs a modal price-change dialog with a numeric input box and three mutually
 * exclusive checkboxes that choose how the entered number is applied. Callers must call build()
 * first, because it inflates the layout and assigns every view that the setters touch. Then
 * setTitle, setPositiveButton and setNegativeButton record what was configured in the has* flags.
 * show() turns those flags into visible buttons and backgrounds through updateButtons before
 * displaying. After a click, getPriceType() and getInputText() report the chosen mode and the
 * filtered text.
 */
package com.pririvel.seller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.tools.ScreenUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChangePriceDialog implements View.OnClickListener {

    /**
     * Window attributes of the dialog, captured in build() so that its width can be set from the
     * screen size.
     */
    WindowManager.LayoutParams layoutParams;
    private Context context;
    private Dialog dialog;
    private EditText contentEditText;
    private TextView positiveButton;
    private TextView negativeButton;
    private TextView titleView;
    private View lineView;
    private CheckBox changeCheckBox;
    private CheckBox upCheckBox;
    private CheckBox underCheckBox;
    private boolean changeable = false;
    private boolean hasTitle = false;
    private boolean hasMessage = false;
    private boolean hasPositive = false;
    private boolean hasNegative = false;
    private int priceType = 0;// 价格类型 0: 改价 1: 上浮   2: 下浮

    public ChangePriceDialog(Context context) {
        this.context = context;
    }

    /**
     * Runs from show(), after all setters, so it sees the final has* flags. A default title
     * appears only when no title was set. With no buttons configured, the positive button gets a
     * default label and simply closes the dialog. With both buttons, each takes a left or right
     * rounded background and the divider line shows. A single button takes the single rounded
     * background.
     */
    private void updateButtons() {
        if (!hasTitle && !hasMessage) {
            titleView.setText("提示");
            titleView.setVisibility(View.VISIBLE);
        }
        if (hasTitle) {
            titleView.setVisibility(View.VISIBLE);
        }

        // 如果没有Positive，也没有neg，那么设置一个默认的点击
        if (!hasPositive && !hasNegative) {
            positiveButton.setText("确定");
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
            positiveButton.setOnClickListener((v) -> dismiss());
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
     * Inflates the layout and wires the views; every setter and show() dereferences these views,
     * so they fail if called before this. Each call creates a new Dialog and resets priceType to
     * 0, but it does not reset the has* flags.
     */
    public ChangePriceDialog build() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_changeprice_inputdialog, null);
        priceType = 0;
        titleView = view.findViewById(R.id.txt_title);
        titleView.setVisibility(View.GONE);
        contentEditText = view.findViewById(R.id.content);
        // The decimal filter is a field initializer, so it already exists when build() runs.
        contentEditText.setFilters(new InputFilter[]{decimalFilter});
        changeCheckBox = view.findViewById(R.id.check_box_change);
        underCheckBox = view.findViewById(R.id.check_box_under);
        upCheckBox = view.findViewById(R.id.check_box_up);
        negativeButton = view.findViewById(R.id.tv_neg);
        negativeButton.setVisibility(View.GONE);
        positiveButton = view.findViewById(R.id.tv_pos);
        positiveButton.setVisibility(View.GONE);
        lineView = view.findViewById(R.id.img_line);
        lineView.setVisibility(View.GONE);
        // All three checkboxes route to onClick below, which keeps at most one of them checked.
        changeCheckBox.setOnClickListener(this);
        underCheckBox.setOnClickListener(this);
        upCheckBox.setOnClickListener(this);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // 调整dialog背景大小
        layoutParams = dialog.getWindow().getAttributes();

        // Width is a fraction of the screen. In portrait it is 80% of the screen width, so 1080 px
        // gives 864. Otherwise it is 55% of the value ScreenUtil.getScreenHeight returns. The int
        // cast truncates any fraction.
        if (ScreenUtil.isPortrait()) {
            layoutParams.width = (int) (ScreenUtil.getScreenWidth() * 0.8);
        } else {
            layoutParams.width = (int) (ScreenUtil.getScreenHeight() * 0.55);
        }
        dialog.getWindow().setAttributes(layoutParams);

        return this;


    }

    /**
     * Does nothing unless the dialog exists and is showing, so extra calls have no effect. The
     * keyboard is hidden first, while the edit box still has a window token; without a token the
     * hide is skipped.
     */
    public ChangePriceDialog dismiss() {
        if (dialog != null && dialog.isShowing()) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && contentEditText.getWindowToken() != null) {
                imm.hideSoftInputFromWindow(contentEditText.getWindowToken(), 0); //强制关闭键盘
            }
            dialog.dismiss();
        }
        return this;
    }

    /**
     * Returns 0, 1 or 2 as mapped on the field. It keeps the last checked box's value even if the
     * user later unchecks that box.
     */
    public int getPriceType() {
        return priceType;
    }

    /**
     * 获取输入框的值
     */
    public String getInputText() {
        return contentEditText.getText().toString();
    }

    /**
     * An empty label falls back to a default text, while a null label is passed to setText as is.
     * The wrapper runs the caller's listener, if any, and then always dismisses.
     */
    public ChangePriceDialog setNegativeButton(String text, View.OnClickListener clickListener) {
        hasNegative = true;
        if ("".equals(text)) {
            negativeButton.setText("取消");
        } else {
            negativeButton.setText(text);
        }
        negativeButton.setOnClickListener(v -> {
            if (null != clickListener) {
                clickListener.onClick(v);
            }
            dismiss();
        });
        return this;
    }

    /**
     * Unlike the negative button, this one does not close the dialog after the listener runs, so
     * the listener decides whether to call dismiss(). A null listener leaves the click without
     * effect.
     */
    public ChangePriceDialog setPositiveButton(String text, View.OnClickListener clickListener) {
        hasPositive = true;

        if ("".equals(text)) {
            positiveButton.setText("确定");
        } else {
            positiveButton.setText(text);
        }

        positiveButton.setOnClickListener(v -> {
            if (null != clickListener) {
                clickListener.onClick(v);
            }
        });
        return this;
    }

    /**
     * Marks the title as set, so updateButtons shows it and skips the default title, even when the
     * text is empty.
     */
    public ChangePriceDialog setTitle(String text) {
        hasTitle = true;
        if ("".equals(text)) {
            titleView.setText("");
        } else {
            titleView.setText(text);
        }
        return this;
    }

    /**
     * Requires build() first, since dialog and the views are null until then.
     */
    public void show() {
        updateButtons();
        dialog.show();
    }

    /**
     * 控制只能输入数字和.两位小数
     */

    InputFilter decimalFilter = new InputFilter() {
        // Accepts digits with at most one dot and at most two digits after it. The empty string
        // also matches, so clearing the box is allowed.
        final Pattern pattern = Pattern.compile("^\\d*\\.?\\d{0,2}$");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Checks the text as it would look after the edit: the part before the replaced range,
            // then the new characters, then the rest. With "12.3" and "4" typed at the end, the
            // result is "12.34", which passes, and null keeps the input. Typing another digit
            // gives "12.345", which fails, and returning an empty string drops the insertion.
            String newInput = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
            Matcher matcher = pattern.matcher(newInput);
            if (!matcher.matches())
                return "";
            return null;
        }
    };

    @Override
    public void onClick(View view) {
        // The checkbox has already toggled when the click arrives. Checking one box sets priceType
        // and unchecks the other two. Unchecking a box changes nothing else, so none may be
        // checked while priceType still holds the earlier value.
        switch (view.getId()) {
            case R.id.check_box_change:
                changeCheckBox.setChecked(changeCheckBox.isChecked());
                if (changeCheckBox.isChecked()) {
                    priceType = 0;
                    upCheckBox.setChecked(false);
                    underCheckBox.setChecked(false);
                }
                break;
            case R.id.check_box_under:
                underCheckBox.setChecked(underCheckBox.isChecked());
                if (underCheckBox.isChecked()) {
                    priceType = 2;
                    upCheckBox.setChecked(false);
                    changeCheckBox.setChecked(false);
                }
                break;
            case R.id.check_box_up:
                upCheckBox.setChecked(upCheckBox.isChecked());
                if (upCheckBox.isChecked()) {
                    priceType = 1;
                    changeCheckBox.setChecked(false);
                    underCheckBox.setChecked(false);
                }
                break;
            default:
                break;
        }
    }
}
