/*
 * Lets the user reprice a scanned goods item either with a discount applied to each spec price or
 * with one fixed price for all specs. setDataBean supplies the model and shows its price or price
 * range, and the two checked text views switch the mode. Text watchers keep both inputs to two
 * decimals and, in discount mode, preview the discounted price range. getData then writes a new
 * show price onto every spec size of the same model object and returns it. It returns null when
 * there is no model or the active input is empty.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.ScanCodeGoodsSpecSizeModel;
import com.pririvel.seller.model.WholecaleOrderPlacementScanCodeModel;
import com.jalrator.android.framework.util.StringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class ChangeGoodsPriceView extends LinearLayout {
    /**
     * Null until setDataBean is called; while it is null the discount watcher only limits
     * decimals, and getData returns null.
     */
    WholecaleOrderPlacementScanCodeModel scanCodeModel;
    @BindView(R.id.ctv_change_discount)
    CheckedTextView ctvChangeDiscount;
    @BindView(R.id.ctv_change_price)
    CheckedTextView ctvChangePrice;
    /**
     * Set only by the discount watcher, and only while a model is present. getData's discount
     * branch reads this value instead of parsing the field again.
     */
    BigDecimal discount;
    @BindView(R.id.et_discount)
    EditText etDiscount;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.ll_after_discount_price_layout)
    LinearLayout llAfterDiscountPriceLayout;
    @BindView(R.id.tv_after_discount_price)
    TextView tvAfterDiscountPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Last previewed discounted bounds, kept to two decimals; the preview text is built from them.
     */
    BigDecimal maxDiscountPrice = new BigDecimal("0.00");
    BigDecimal minDiscountPrice = new BigDecimal("0.00");

    public ChangeGoodsPriceView(Context context) {
        this(context, null);
    }

    public ChangeGoodsPriceView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ChangeGoodsPriceView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_change_goods_price, this);
        ButterKnife.bind(this);
        this.etPrice.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                if (editable == null) {
                    return;
                }
                String trimmedText = "0.00";
                if (StringUtil.isNotEmpty(editable.toString())) {
                    trimmedText = editable.toString().trim();
                }
                // A leading dot gets a 0 prefix, so .5 becomes 0.5. setText runs this watcher
                // again, but 0.5 no longer starts with a dot, so it does not loop; the cursor is
                // then moved back to the end.
                if (editable.toString().startsWith(".")) {
                    ChangeGoodsPriceView.this.etPrice.setText("0" + trimmedText);
                    EditText editText = ChangeGoodsPriceView.this.etPrice;
                    editText.setSelection(editText.getText().length());
                }
                ChangeGoodsPriceView.this.limitTwoDecimals(editable);
            }
        });
        this.etDiscount.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @SuppressLint({"SetTextI18n"})
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                if (editable == null) {
                    return;
                }
                String trimmedText = "0.00";
                if (StringUtil.isNotEmpty(editable.toString())) {
                    trimmedText = editable.toString().trim();
                }
                // Same leading-dot handling as the price field.
                if (editable.toString().startsWith(".")) {
                    ChangeGoodsPriceView.this.etDiscount.setText("0" + trimmedText);
                    EditText editText = ChangeGoodsPriceView.this.etDiscount;
                    editText.setSelection(editText.getText().length());
                }
                ChangeGoodsPriceView.this.limitTwoDecimals(editable);
                // Without a model there is nothing to preview, so discount is not updated either.
                if (ChangeGoodsPriceView.this.scanCodeModel == null) {
                    return;
                }
                String discountText = ChangeGoodsPriceView.this.etDiscount.getText().toString().trim();
                // An empty field counts as a discount of 0.00, so both bounds become 0.00 and the
                // preview shows ¥0.00.
                if (StringUtil.isEmpty(discountText)) {
                    ChangeGoodsPriceView.this.discount = new BigDecimal("0.00");
                } else {
                    ChangeGoodsPriceView.this.discount = new BigDecimal(discountText);
                }
                BigDecimal maxSpecPrice = ChangeGoodsPriceView.this.scanCodeModel.getMaxSpecPrice();
                BigDecimal minSpecPrice = ChangeGoodsPriceView.this.scanCodeModel.getMinSpecPrice();
                // The discount is divided by 10 to three places before multiplying. For
                // example, 8.5 gives 0.850, and 39.90 × 0.850 = 33.915 rounds to 33.92. Three
                // places keep a two-decimal discount exact, so 8.55 becomes 0.855.
                ChangeGoodsPriceView.this.minDiscountPrice = minSpecPrice.multiply(ChangeGoodsPriceView.this.discount.divide(new BigDecimal("10"), 3, RoundingMode.HALF_UP)).setScale(2, RoundingMode.HALF_UP);
                ChangeGoodsPriceView.this.maxDiscountPrice = maxSpecPrice.multiply(ChangeGoodsPriceView.this.discount.divide(new BigDecimal("10"), 3, RoundingMode.HALF_UP)).setScale(2, RoundingMode.HALF_UP);
                // Equal bounds show one price, otherwise a min~max range. Example: specs from
                // 30.00 to 40.00 at discount 8 give 0.800, 24.00 and 32.00, shown as ¥24.00~32.00.
                if (ChangeGoodsPriceView.this.maxDiscountPrice.compareTo(ChangeGoodsPriceView.this.minDiscountPrice) == 0) {
                    ChangeGoodsPriceView.this.tvAfterDiscountPrice.setText("¥" + ChangeGoodsPriceView.this.minDiscountPrice);
                    return;
                }
                ChangeGoodsPriceView.this.tvAfterDiscountPrice.setText("¥" + ChangeGoodsPriceView.this.minDiscountPrice + "~" + ChangeGoodsPriceView.this.maxDiscountPrice);
            }
        });
    }

    /**
     * Trims a third decimal. For 12.345, dotIndex is 2 and 6 - 2 - 1 = 3 digits follow, so
     * delete(5, 6) drops the 5. One character goes per call, but the edit runs afterTextChanged
     * again, which checks again. A dot at index 0 is not handled here because the watchers prefix
     * it with 0.
     */
    private void limitTwoDecimals(Editable editable) {
        String text = editable.toString();
        int dotIndex = text.indexOf(".");
        if (dotIndex > 0 && (text.length() - dotIndex) - 1 > 2) {
            editable.delete(dotIndex + 3, dotIndex + 4);
        }
    }

    /**
     * The returned object is the one passed to setDataBean, changed in place.
     */
    public WholecaleOrderPlacementScanCodeModel getData() {
        if (this.scanCodeModel == null) {
            return null;
        }
        // In discount mode each spec size's show price is its own spec price times discount / 10
        // at three places, rounded to two, which is the same rule the preview uses.
        if (this.ctvChangeDiscount.isChecked()) {
            if (StringUtil.isEmpty(this.etDiscount.getText().toString().trim())) {
                return null;
            }
            ArrayList<ScanCodeGoodsSpecSizeModel> specSizes = this.scanCodeModel.getScanCodeGoodsSpecSizeModel();
            if (specSizes != null) {
                for (ScanCodeGoodsSpecSizeModel specSize : specSizes) {
                    if (specSize != null) {
                        specSize.setShowPrice(specSize.getSpecPrice().multiply(this.discount.divide(new BigDecimal("10"), 3, RoundingMode.HALF_UP)).setScale(2, RoundingMode.HALF_UP));
                    }
                }
            }
        } else if (StringUtil.isEmpty(this.etPrice.getText().toString().trim())) {
            return null;
        } else {
            ArrayList<ScanCodeGoodsSpecSizeModel> specSizes = this.scanCodeModel.getScanCodeGoodsSpecSizeModel();
            if (specSizes != null) {
                for (ScanCodeGoodsSpecSizeModel specSize : specSizes) {
                    if (specSize != null) {
                        specSize.setShowPrice(new BigDecimal(this.etPrice.getText().toString().trim()));
                    }
                }
            }
        }
        return this.scanCodeModel;
    }

    /**
     * Switches between the two modes. Only discount mode shows the discounted-price row.
     */
    @OnClick({R.id.ctv_change_discount, R.id.ctv_change_price})
    @SuppressLint({"SetTextI18n"})
    public void onViewClicked(View view) {
        // Discount mode resets the preview to the undiscounted spec price or range, not to a value
        // computed from a discount already typed; the preview is only recomputed on the next
        // discount edit.
        switch (view.getId()) {
            case R.id.ctv_change_discount:
                this.ctvChangePrice.setChecked(false);
                this.ctvChangeDiscount.setChecked(true);
                this.llAfterDiscountPriceLayout.setVisibility(View.VISIBLE);
                this.etDiscount.requestFocus();
                if (this.scanCodeModel == null) {
                    return;
                }
                BigDecimal minSpecPrice = this.scanCodeModel.getMinSpecPrice();
                BigDecimal maxSpecPrice = this.scanCodeModel.getMaxSpecPrice();
                if (maxSpecPrice.compareTo(minSpecPrice) == 0) {
                    this.tvAfterDiscountPrice.setText("¥" + minSpecPrice);
                    return;
                }
                this.tvAfterDiscountPrice.setText("¥" + minSpecPrice + "~" + maxSpecPrice);
                return;
            // Price mode hides the preview row; the discount field keeps its text.
            case R.id.ctv_change_price:
                this.ctvChangePrice.setChecked(true);
                this.ctvChangeDiscount.setChecked(false);
                this.llAfterDiscountPriceLayout.setVisibility(View.GONE);
                this.etPrice.requestFocus();
                return;
            default:
                return;
        }
    }

    @SuppressLint({"SetTextI18n"})
    public void setDataBean(WholecaleOrderPlacementScanCodeModel wholecaleOrderPlacementScanCodeModel) {
        // The model is stored before the null check, so passing null clears it and getData then
        // returns null, while tvPrice keeps its old text.
        this.scanCodeModel = wholecaleOrderPlacementScanCodeModel;
        if (wholecaleOrderPlacementScanCodeModel == null) {
            return;
        }
        BigDecimal minSpecPrice = wholecaleOrderPlacementScanCodeModel.getMinSpecPrice();
        BigDecimal maxSpecPrice = wholecaleOrderPlacementScanCodeModel.getMaxSpecPrice();
        // Bounds are compared with compareTo, so 10.0 and 10.00 count as equal and a single price
        // is shown.
        if (maxSpecPrice.compareTo(minSpecPrice) == 0) {
            this.tvPrice.setText("¥" + minSpecPrice);
            return;
        }
        this.tvPrice.setText("¥" + minSpecPrice + "~" + maxSpecPrice);
    }
}
