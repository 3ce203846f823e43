/*
 * A full-width popup for filtering orders by price range. Three preset labels fill the min and max
 * fields with fixed ranges and record a preset index; typing in either field switches that index
 * to 3, and reset clears both fields. Confirm parses the fields and rejects a max below the min
 * with a toast. Otherwise it reports the range to the listener set through setOnConfirmListener,
 * then dismisses. An input filter limits both fields to digits with at most one dot and two
 * decimal places.
 */
package com.pririvel.seller.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.jalrator.android.framework.util.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrderPriceFilterPopupView extends PopupWindow implements View.OnClickListener{

    private Context context;
    private TextView initPriceView;
    private TextView lessOneView;
    private TextView lessTenView;

    private EditText minEdit;
    private EditText maxEdit;

    private Button resetButton;
    private Button confirmButton;
    /**
     * -1 means no choice, 0 to 2 are the presets, and 3 means the range was typed by hand.
     */
    private int selectedPreset = -1;
    /**
     * May stay null; confirm then only validates and dismisses.
     */
    private mOnConfirmListener listener;

    public OrderPriceFilterPopupView(Context ctx, final double minPrice, final double maxPrice) {
        super(ctx);
        //加载布局
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_order_price_filter_popwindow, null);
        this.context = ctx;
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);//设置宽高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        this.setContentView(view);//设置视图

        this.setOutsideTouchable(false);

        this.setFocusable(true);

        //实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);

        initPriceView = view.findViewById(R.id.tv_init_price);
        lessOneView = view.findViewById(R.id.tv_less_one);
        lessTenView = view.findViewById(R.id.tv_less_ten);

        minEdit = view.findViewById(R.id.et_min);
        minEdit.setFilters(new InputFilter[]{priceFilter});
        maxEdit = view.findViewById(R.id.et_max);
        maxEdit.setFilters(new InputFilter[]{priceFilter});

        resetButton = view.findViewById(R.id.btn_reset);
        confirmButton = view.findViewById(R.id.btn_confirm);

        initPriceView.setOnClickListener(this);
        lessOneView.setOnClickListener(this);
        lessTenView.setOnClickListener(this);

        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // Runs before the TextWatchers are added, so prefilling leaves selectedPreset at -1;
        // double concatenation shows 10 as "10.0".
        if (minPrice >= 0 && maxPrice > 0) {
            minEdit.setText(minPrice + "");
            maxEdit.setText(maxPrice + "");
        } else {
            minEdit.setText("");
            maxEdit.setText("");
        }

        minEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Fires on every edit, including the setText calls in the preset and reset
                // branches; those branches overwrite the value afterwards.
                selectedPreset = 3;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        maxEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                selectedPreset = 3;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    public void setOnConfirmListener(mOnConfirmListener l) {
        listener = l;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm: {
                // A lone "." that the input filter lets through counts as an empty bound, here and
                // for the listener.
                if (".".equals(minEdit.getText().toString().trim())) minEdit.setText("");
                if (".".equals(maxEdit.getText().toString().trim())) maxEdit.setText("");
                // An empty field counts as 0.
                double minPrice = 0;
                if(!TextUtils.isEmpty(minEdit.getText())) {
                    // Double.valueOf accepts the filter's partial forms such as "5." or ".5"; the
                    // lone "." was cleared above because it would throw NumberFormatException.
                    minPrice = Double.valueOf("" + minEdit.getText().toString().trim());
                }

                double maxPrice = 0;
                if(!TextUtils.isEmpty(maxEdit.getText())) {
                    maxPrice = Double.valueOf("" + maxEdit.getText().toString().trim());
                }

                // A max of 0 means no upper bound, so the check applies only when max is positive;
                // for example, min 20 with max 10 shows the toast and keeps the popup open.
                if (minPrice >= 0 && maxPrice > 0 && (maxPrice - minPrice) < 0) {
                    ToastUtil.showTextToastAsync(this.context, "最大价格不能小于最小价格");
                    return;
                }

                //如果当前有监听
                if(listener!=null){
                    // When both bounds are zero, as after reset, the listener gets (-1, "0", "0");
                    // otherwise it gets the raw trimmed text, so min empty with max 10 sends ("",
                    // "10").
                    if (minPrice > 0 || maxPrice > 0) {
                        listener.onConfirm(selectedPreset, "" + minEdit.getText().toString().trim(), "" + maxEdit.getText().toString().trim());
                    } else {
                        listener.onConfirm(-1, "0", "0");
                    }

                }

                dismiss();
                break;
            }
            case R.id.tv_init_price:
                this.minEdit.setText("0");
                this.maxEdit.setText("0.01");
                // Assigned after the setText calls, because each one fires the TextWatcher, which
                // sets 3.
                selectedPreset = 0;
                break;
            case R.id.tv_less_one:
                this.minEdit.setText("0");
                this.maxEdit.setText("1");
                selectedPreset = 1;
                break;
            case R.id.tv_less_ten:
                this.minEdit.setText("0");
                this.maxEdit.setText("10");
                selectedPreset = 2;
                break;
            case R.id.btn_reset:
                this.minEdit.setText("");
                this.maxEdit.setText("");
                // With both fields empty, a later confirm reports (-1, "0", "0").
                selectedPreset = -1;
                break;
            default:
                break;
        }
    }

    public interface mOnConfirmListener {
        void onConfirm(int type, String minPrice, String maxPrice);
    }


    InputFilter priceFilter = new InputFilter() {
        // Matches digits, an optional single dot and up to two decimals: "12.34", "12.", ".5" and
        // "" pass, while "12.345" and "1.2.3" fail.
        final Pattern pattern = Pattern.compile("^\\d*\\.?\\d{0,2}$");
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Builds the text as it would read after the edit: the part before dstart, the
            // inserted slice of source, then everything after dend.
            final String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
            final Matcher matcher = pattern.matcher(result);
            // null keeps the edit as typed; "" drops the inserted text, so an invalid keystroke is
            // simply ignored.
            return matcher.matches() ? null : "";
        }
    };
}
