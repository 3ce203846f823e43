/*
 * Shows a dialog for entering a new price, choosing a price type on a wheel and picking SKU or SPU
 * mode with an optional check box. Chained setters configure the wheel, the type list and the
 * labels, and bindViews wires the views once in the constructor. Wheel scrolls and mode taps
 * update shared fields: selectedIndex, skuMode and the check state. The confirm button reads those
 * fields after validating the typed amount and reports the result through
 * ChangePriceSuccessListener. The listener is only called when priceType is 0.
 */
package com.pririvel.seller.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.AlterPriceTypeBean;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;
import com.jalrator.textile.common.ui.wheelview.ArrayWheelAdapter;
import com.jalrator.textile.common.ui.wheelview.listener.OnItemSelectedListener;
import com.jalrator.textile.common.ui.wheelview.view.WheelView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class AlterPriceDialog extends DialogView {

    private ChangePriceSuccessListener listener;
    /**
     * Only 0 enables the check box in SPU mode and the listener call on confirm; setPriceType
     * changes it.
     */
    private int priceType = 0;
    private CheckedTextView checkView;
    /**
     * Written by wheel scrolls and by setSelectedIndex, and used on confirm to index priceTypes.
     */
    private int selectedIndex;
    private List<AlterPriceTypeBean> priceTypes = new ArrayList<>();
    private EditText editPrice;
    /**
     * Starts true to match setSkuSpuVisible, which marks the SKU option as selected.
     */
    private boolean skuMode = true;

    AlterPriceDialog(Context context) {
        super(context, R.style.DialogThemeDefalut, R.layout.alterprice_pop);
        View contentView = getContentView();
        bindViews(context, contentView);
    }

    public static AlterPriceDialog create(Context context) {
        return new AlterPriceDialog(context);
    }

    /**
     * Runs once from the constructor, so every listener here shares the dialog's fields rather
     * than local copies.
     */
    private void bindViews(final Context context, View contentView) {
        WheelView wheelView = contentView.findViewById(R.id.wheel_view);
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedIndex = index;
            }
        });
        View resetPop = contentView.findViewById(R.id.reset_pop);
        View confirmPop = contentView.findViewById(R.id.confirm_pop);
        final View skuView = contentView.findViewById(R.id.tv_sku);
        final View spuView = contentView.findViewById(R.id.tv_spu);
        checkView = contentView.findViewById(R.id.ctv_check);
        skuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skuView.setSelected(true);
                spuView.setSelected(false);
                skuMode = true;
                // In SKU mode the check box is hidden, but its checked state is kept and still
                // sent on confirm.
                checkView.setVisibility(View.GONE);
            }
        });
        spuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skuView.setSelected(false);
                spuView.setSelected(true);
                skuMode = false;
                // The check box becomes visible only when priceType is 0, yet choosing SPU always
                // resets it to checked.
                if (priceType == 0) {
                    checkView.setVisibility(View.VISIBLE);
                }
                checkView.setChecked(true);


            }
        });

        checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked state is toggled by hand here, which lets taps change it.
                checkView.setChecked(!checkView.isChecked());
            }
        });

        editPrice = contentView.findViewById(R.id.edit_price);

        editPrice.addTextChangedListener(new TextWatcher() {
            // set when more than two digits follow the decimal point
            boolean truncateLast;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Worked example: for "12.345" the length is 6 and the last '.' is at index 2,
                    // so 6 - 2 = 4 and the last digit is cut; for "12.34" it is 3, so the text is
                    // kept.
                    truncateLast = s.length() - s.toString().lastIndexOf(".") >= 4;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                if (truncateLast) {
                    // setText fires this watcher again on the shortened text; the recomputed flag
                    // is false, so the recursion ends.
                    editPrice.setText(s.toString().substring(0, s.toString().length() - 1));
                    editPrice.setSelection(editPrice.getText().length());
                }
                if (s.toString().startsWith(".")) {
                    // A leading dot gets a zero prefix, so ".5" becomes "0.5" and can be parsed as
                    // a BigDecimal.
                    editPrice.setText("0" + s);
                    editPrice.setSelection(editPrice.getText().length());
                }
            }
        });
        resetPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Hiding the keyboard after dismiss keeps it from staying on screen over the
                // caller.
                KeyboardUtil.hideSoftInput(v);
            }
        });
        confirmPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String priceStr = editPrice.getText().toString().trim();
                if (TextUtils.isEmpty(priceStr)) {
                    ToastUtil.showTextToastAsync(context, "请输入金额");
                    return;
                }
                // The scale is forced to two places, rounding away from zero, so 12.341 becomes
                // 12.35.
                BigDecimal price = new BigDecimal(priceStr).setScale(2, RoundingMode.UP);

                // compareTo returning 1 means the price is strictly above 9999999. In that case a
                // warning dialog is shown that can be closed by touching outside it, and the
                // listener is not called.
                if (price.compareTo(new BigDecimal(9999999)) == 1) {
                    DialogView dialogView = ZWarnDialog.create(context)
                            .setTitle("请注意")
                            .setContent("商品价格不能超过9999999元");
                    dialogView.setCancelableOnTouchOutside(true);
                    dialogView.show();
                    return;
                }
                // Zero or negative amounts end here with a toast.
                if (price.compareTo(new BigDecimal(0)) <= 0) {
                    ToastUtil.showTextToastAsync(context, "商品金额不能为0");
                    return;
                }
                if (priceType == 0) {
                    // The bounds check means an empty type list or an out-of-range wheel index
                    // silently skips the callback.
                    if (priceTypes != null && priceTypes.size() > 0 && selectedIndex >= 0 && selectedIndex < priceTypes.size()) {
                        AlterPriceTypeBean alterPriceTypeBean = priceTypes.get(selectedIndex);
                        if (alterPriceTypeBean != null) {
                            int goodsPriceType = alterPriceTypeBean.getGoodsPriceType();
                            if (listener != null) {
                                // The callback gets the chosen bean's goods price type, 1 for SKU
                                // or 2 for SPU, the rounded price, and 1 or 0 for the check box.
                                listener.onPriceChanged(goodsPriceType, skuMode ? 1 : 2, price, checkView.isChecked() ? 1 : 0);
                            }
                        }
                    }
                }
                // Confirm does not dismiss the dialog; only the keyboard is hidden.
                KeyboardUtil.hideSoftInput(v);
            }
        });

        setAnimation(R.style.CenterFadeAnim);
        setGravity(Gravity.CENTER);
    }

    /**
     * Sets both the index the confirm handler reads and the item the wheel shows, so the two agree
     * before the user scrolls.
     */
    public AlterPriceDialog setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setCurrentItem(selectedIndex);
        return this;
    }

    /**
     * Like the other wheel setters below, this finds the wheel by id each time and returns this
     * for chaining.
     */
    public AlterPriceDialog setCyclic3(boolean cyclic) {
        WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setCyclic(cyclic);
        return this;
    }

    public AlterPriceDialog setDividerColor3(int dividerColor) {
        WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setDividerColor(dividerColor);
        return this;
    }

    public AlterPriceDialog setDividerType3(WheelView.DividerType dividerType) {
        WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setDividerType(dividerType);
        return this;
    }

    public AlterPriceDialog setItemsVisibleCount3(int itemsVisibleCount) {
        WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setItemsVisibleCount(itemsVisibleCount);
        return this;
    }

    public AlterPriceDialog setLineSpacingMultiplier3(float lineSpacingMultiplier) {
        WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setLineSpacingMultiplier(lineSpacingMultiplier);
        return this;
    }

    /**
     * The wheel adapter is set even for a null list, but the stored list is only replaced when the
     * argument is non-null.
     */
    public AlterPriceDialog setPriceTypes(List<AlterPriceTypeBean> priceTypes) {
        WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setAdapter(new ArrayWheelAdapter<>(priceTypes));
        if (priceTypes != null) {
            this.priceTypes = priceTypes;
        }
        return this;
    }

    public AlterPriceDialog setSelectBgColor3(int selectBgColor) {
        WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setSelectBgColor(selectBgColor);
        return this;
    }

    /**
     * The visuals are reset to SKU selected each time, which matches skuMode's initial true.
     */
    public AlterPriceDialog setSkuSpuVisible(boolean visible) {
        View skuPopView = getContentView().findViewById(R.id.ll_sku_spu);
        skuPopView.setVisibility(visible ? View.VISIBLE : View.GONE);
        //默认都是选中sku
        getContentView().findViewById(R.id.tv_sku).setSelected(true);
        getContentView().findViewById(R.id.tv_spu).setSelected(false);
        return this;
    }


    public AlterPriceDialog setTextColorCenter3(int textColorCenter) {
        WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setTextColorCenter(textColorCenter);
        return this;
    }

    public AlterPriceDialog setTextColorOut3(int textColorOut) {
        WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setTextColorOut(textColorOut);
        return this;
    }

    public AlterPriceDialog setTextSize3(float textSize) {
        WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setTextSize(textSize);
        return this;
    }

    public AlterPriceDialog setPopName(String popName) {
        // An empty or null name leaves the name view in its current state.
        if (StringUtil.isNotEmpty(popName)) {
            TextView namePopView = getContentView().findViewById(R.id.tv_name_pop);
            namePopView.setVisibility(View.VISIBLE);
            namePopView.setText(popName);
        }
        return this;
    }


    public interface ChangePriceSuccessListener {
        /**
         * istrue is 1 when the check box is checked and 0 otherwise; priceMode is 1 for SKU and 2
         * for SPU.
         */
        void onPriceChanged(int priceType, int priceMode, BigDecimal price, int istrue);
    }


    public AlterPriceDialog setPriceType(int priceType) {
        this.priceType = priceType;
        return this;
    }


    public AlterPriceDialog setChangePriceSuccessListener(ChangePriceSuccessListener listener) {
        this.listener = listener;
        return this;
    }
}
