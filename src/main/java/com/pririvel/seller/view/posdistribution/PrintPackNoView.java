/*
 * Lets the user choose how many copies to print through minus and plus buttons or by typing, next
 * to a displayed goods count. printCount holds the value, and displayPrintCount writes it to the
 * field with the updatingText guard set so the text watcher ignores that write. Typed input is
 * screened by a digit filter, followed by the watcher as it changes, and normalized when the field
 * loses focus. getPrintNum reads the field text rather than printCount.
 */
package com.pririvel.seller.view.posdistribution;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;

public class PrintPackNoView extends LinearLayout {
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.et_print_num)
    EditText etPrintNum;
    @BindView(R.id.iv_minus)
    ImageView ivMinus;
    @BindView(R.id.iv_add)
    ImageView ivAdd;

    /**
     * Current copy count, kept at 1 or more by the minus button and the parsing paths.
     */
    private int printCount = 1;
    /**
     * True only while displayPrintCount writes the field, so afterTextChanged skips that
     * programmatic change instead of parsing it again.
     */
    private boolean updatingText = false;

    public PrintPackNoView(Context context) {
        this(context, null);
    }

    public PrintPackNoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrintPackNoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(getContext()).inflate(R.layout.view_print_pack_no, this, true);
        // Binding has to run before setupListeners, which dereferences the bound views.
        ButterKnife.bind(this);
        setupListeners();
    }

    private void setupListeners() {
        // The filter rejects edits before they ever reach the text watcher below.
        etPrintNum.setFilters(new InputFilter[]{createDigitFilter()});
        ivMinus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus stops at 1; pressing it at 1 just redisplays 1.
                if (printCount > 1) {
                    printCount--;
                } else {
                    printCount = 1;
                }
                displayPrintCount();
            }
        });

        ivAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                printCount++;
                displayPrintCount();
            }
        });

        etPrintNum.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On losing focus the text is normalized, so an emptied field becomes 1.
                if (!hasFocus) {
                    parseInputText();
                }
            }
        });

        etPrintNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (updatingText) {
                    return;
                }

                String text = s == null ? "" : s.toString().trim();
                // An empty field is left alone while typing so the user can clear it and type a
                // new number; printCount keeps its old value until focus is lost.
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                try {
                    int value = Integer.parseInt(text);
                    if (value < 1) {
                        printCount = 1;
                        displayPrintCount();
                    } else {
                        // A valid value is taken without rewriting the field, so the cursor stays
                        // where the user typed.
                        printCount = value;
                    }
                } catch (Exception ex) {
                    // Reached, for example, when the text has more digits than an int can hold.
                    printCount = 1;
                    displayPrintCount();
                }
            }
        });

        displayPrintCount();
    }

    private InputFilter createDigitFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // Any non-digit in the inserted text rejects the whole edit; returning "" drops
                // it, while null accepts it unchanged.
                for (int i = start; i < end; i++) {
                    if (!Character.isDigit(source.charAt(i))) {
                        return "";
                    }
                }

                // Builds the text the field would hold after the edit to check it as a whole;
                // typing 3 after 12 gives 123.
                String nextValue = dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length()).toString();

                // Deleting everything is allowed so the field can be retyped.
                if (TextUtils.isEmpty(nextValue)) {
                    return null;
                }

                try {
                    int value = Integer.parseInt(nextValue);
                    // A result of 0 is rejected, so a first digit 0 can't be typed and deleting
                    // the 1 from 10 is blocked; a leading zero before other digits, such as 05,
                    // parses to 5 and is kept.
                    if (value < 1) {
                        return "";
                    }
                } catch (NumberFormatException ex) {
                    // Values too large for an int are rejected here.
                    return "";
                }
                return null;
            }
        };
    }

    /**
     * Blank or unparseable text and values below 1 all become 1, and the field is rewritten with
     * the normalized number, so 007 shows as 7.
     */
    private void parseInputText() {
        String text = etPrintNum.getText() == null ? "" : etPrintNum.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            printCount = 1;
            displayPrintCount();
            return;
        }

        try {
            int value = Integer.parseInt(text);
            printCount = value < 1 ? 1 : value;
        } catch (Exception ex) {
            printCount = 1;
        }
        displayPrintCount();
    }

    private void displayPrintCount() {
        updatingText = true;
        etPrintNum.setText(String.valueOf(printCount));
        // Puts the cursor after the last digit.
        etPrintNum.setSelection(etPrintNum.getText() == null ? 0 : etPrintNum.getText().length());
        updatingText = false;
    }

    /**
     * Returns -1 when the text is empty or not a valid int, so a field the user has just cleared
     * reports -1 until focus leaves it.
     */
    public int getPrintNum() {
        String text = etPrintNum.getText() == null ? "" : etPrintNum.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return -1;
        }
        try {
            return Integer.parseInt(text);
        } catch (Exception ex) {
            return -1;
        }
    }

    public void setGoodsNum(int goodsNum) {
        // A negative goods count shows as 0, and zero gets its own text color.
        int safeGoodsNum = Math.max(0, goodsNum);
        tvGoodsNum.setText(String.valueOf(safeGoodsNum));

        int color = Color.parseColor(safeGoodsNum == 0 ? "#EE1B1B" : "#00AA55");
        tvGoodsNum.setTextColor(color);
        // Rewriting printCount into the field also discards any partial typing.
        if (printCount <= 0) {
            printCount = 1;
        }
        displayPrintCount();
    }
}
