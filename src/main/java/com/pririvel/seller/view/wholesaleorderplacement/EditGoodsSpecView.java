/*
 * Dialog content for editing one scanned goods spec: bindSpec fills the spec label, price,
 * quantity and discount, and starts an inventory request whose result is posted to the main
 * thread. The price and discount fields are kept in step by two text watchers that recompute each
 * other from the spec's list price, sharing the updating flag so one watcher's setText does not
 * set off the other. The quantity field allows a leading minus, is stepped by the minus and plus
 * buttons, and is read back with getInPutNum, as the price is with getInPutPrice. setDataBean
 * separately sets the goods image and name.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.InventoryNumModel;
import com.pririvel.seller.model.OrderPlacementSetting;
import com.pririvel.seller.model.ScanCodeGoodsSpecSizeModel;
import com.pririvel.seller.model.WholecaleOrderPlacementScanCodeModel;
import com.pririvel.seller.service.WholesaleOrderPlacementMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

public class EditGoodsSpecView extends LinearLayout {

    @BindView(R.id.zimg_sweep_goods)
    ZImageView zimgSweepGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_inventory_num)
    TextView tvInventoryNum;     /**库存*/
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.iv_minus)
    ImageView ivMinus;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.et_discount)
    EditText etDiscount;     /**折扣*/

    /**
     * Set by bindSpec; both the price and discount watchers read its list price, so bindSpec has
     * to run before the user edits either field.
     */
    ScanCodeGoodsSpecSizeModel specModel;
    /**
     * True while code rather than the user is writing into the price or discount field; each
     * watcher returns at once while it is set, which breaks the price, discount, price loop.
     */
    private boolean updating = false;

    public EditGoodsSpecView(Context context) {
        this(context, null);
    }

    public EditGoodsSpecView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditGoodsSpecView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_edit_goods_spec, this);
        ButterKnife.bind(this);
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                if (updating) {
                    return;
                }
                // Raised before any setText below, so both the rewrite of this field and the
                // discount update are ignored by the watchers.
                updating = true;
                if (s == null) {
                    return;
                }
                // Empty input counts as zero, which gives a discount of 0.
                String price = "0.00";
                if(StringUtil.isNotEmpty(s.toString())){
                    price = s.toString().trim();
                }
                //单价
                if (s.toString().startsWith(".")) {
                    // Input such as ".5" becomes "0.5"; the field is rewritten and s re-read so
                    // the decimal limit applies to the corrected text.
                    price = "0" + price;
                    etPrice.setText(price);
                    etPrice.setSelection(etPrice.getText().length());
                    s = etPrice.getText();
                }
                limitDecimalPlaces(s);
                //折扣
                if(specModel.getSpecPrice().compareTo(BigDecimal.ZERO) != 0) {
                    // A price equal to the list price shows 10, meaning no discount. The
                    // surrounding check skips the whole update when the list price is 0, because
                    // dividing by it would fail.
                    if (specModel.getSpecPrice().compareTo(new BigDecimal(price)) == 0) {
                        etDiscount.setText("10");
                    } else {
                        // Discount is price over list price, times 10, rounded to two places with
                        // trailing zeros dropped: list 100 and price 85 give 0.85000, then
                        // 8.50000, then 8.50, shown as 8.5.
                        BigDecimal moneyDivide = new BigDecimal(price).divide(specModel.getSpecPrice(), 5, BigDecimal.ROUND_HALF_UP);
                        moneyDivide = moneyDivide.multiply(new BigDecimal("10"));
                        moneyDivide = moneyDivide.setScale(2, BigDecimal.ROUND_HALF_UP);
                        moneyDivide = moneyDivide.stripTrailingZeros();     //去除无意义的零
                        etDiscount.setText("" + moneyDivide.toPlainString());
                    }
                }
                updating = false;
            }
        });

        etDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                if (updating) {
                    return;
                }
                // Same guard as in the price watcher: the setText on etPrice below must not
                // recompute the discount.
                updating = true;
                if (s == null) {
                    return;
                }
                // Empty input counts as 0, so clearing the discount sets the price to 0.00.
                String discount = "0.00"; //折扣
                if(StringUtil.isNotEmpty(s.toString())){
                    discount = s.toString().trim();
                }
                if (s.toString().startsWith(".")) {
                    discount = "0" + discount;
                    etDiscount.setText(discount);
                    etDiscount.setSelection(etDiscount.getText().length());
                    s = etDiscount.getText();
                }
                limitDecimalPlaces(s);
                //单价
                BigDecimal moneyDivide = new BigDecimal(discount).divide(new BigDecimal("10"), 10, BigDecimal.ROUND_HALF_UP);
                // Price is the discount divided by 10 (to ten places) times the list price,
                // rounded to two places: 8.5 on a list price of 100 gives 0.85 × 100 = 85.00.
                moneyDivide = moneyDivide.multiply(specModel.getSpecPrice());
                moneyDivide = moneyDivide.setScale(2, BigDecimal.ROUND_HALF_UP);
                etPrice.setText(""+moneyDivide.toPlainString());
                updating = false;
            }
        });

        etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // This watcher has no updating guard. Its own setText re-enters it, but the
                // rewritten text then holds at most one minus, at the start, so it is not
                // rewritten again.
                if (s == null) {
                    return;
                }
                String count = "" + s.toString();
                if(StringUtil.isNotEmpty(count)){
                    // A minus anywhere but the first character triggers cleanup: "12-3" becomes
                    // "123" and "-1-2" becomes "-12"; the cursor is then moved to the end.
                    if(count.contains("-") && count.lastIndexOf("-")>0){
                        count = normalizeNegativeSign(count);
                        etCount.setText(count);
                        etCount.setSelection(count.length());
                    }
                }
                if (count.equals("-")) {

                }
            }
        });
    }

    /**
     * Removes every minus sign and puts one back at the front only if the input began with one;
     * null and empty input are returned unchanged.
     */
    public static String normalizeNegativeSign(String input) {
        if (input == null || input.isEmpty()) {
            return input;
        }

        boolean isNegative = input.startsWith("-"); // 判断是否以负号开头
        String result = input.replace("-", ""); // 去掉所有负号

        if (isNegative) {
            result = "-" + result; // 如果原数是负数，重新添加一个负号到最前面
        }

        return result;
    }
    /**
     * 限制小数点后面只能有两位
     */
    private void limitDecimalPlaces(Editable s) {
        // Edits the Editable in place. When a dot follows the first character and more than two
        // digits come after it, the digit at the third decimal place is deleted: "1.234" has index
        // 1 and length 5, so one character goes and "1.23" is left. A leading dot is not handled
        // here; the callers first prefix it with "0".
        int index = s.toString().indexOf(".");
        if (index > 0) {
            if (s.length() - 1 - index > 2) {
                s.delete(index + 3, index + 4);
            }
        }
    }

    /**
     * 获取输入的数量
     */
    public int getInPutNum() {
        // Empty text or a lone minus, which can appear while a negative number is being typed,
        // counts as 0. Any other text goes to Integer.parseInt, which throws NumberFormatException
        // if it is not an int.
        String num = etCount.getText().toString().trim();
        if (StringUtil.isEmpty(num) || "-".equals(num)) {
            return 0;
        }
        return Integer.parseInt(num);
    }

    /**
     * 获取商品的输入价格
     */
    public BigDecimal getInPutPrice() {
        // An empty field gives 0.00; otherwise the trimmed text is parsed as a BigDecimal.
        String price = etPrice.getText().toString().trim();

        if (StringUtil.isEmpty(price)) {
            return new BigDecimal("0.00");
        }
        return new BigDecimal(price);
    }


    @SuppressLint("SetTextI18n")
    public void setDataBean(WholecaleOrderPlacementScanCodeModel wholecaleOrderPlacementScanCodeModel) {
        // A null model leaves the image and name as they were.
        if (wholecaleOrderPlacementScanCodeModel != null) {
            zimgSweepGoods.setCornerRadius(DensityUtil.dp2px(getContext(), 4.0F)).setImageUri(wholecaleOrderPlacementScanCodeModel.getSpuImage());
            tvGoodsName.setText(wholecaleOrderPlacementScanCodeModel.getSpuName());
        }
    }

    @SuppressLint("SetTextI18n")
    public void bindSpec(ScanCodeGoodsSpecSizeModel specModel , int warehouseId) {
        // A null model changes nothing, and specModel keeps any earlier value.
        if (specModel != null) {
            this.specModel = specModel;
            // Raised while the fields are filled so neither watcher recomputes from half-set
            // values; the discount is derived directly below instead.
            updating = true;
            tvSpec.setText(specModel.getColorName() + ";" + specModel.getSpecName());
            etPrice.setText(specModel.getShowPrice() + "");
            etPrice.setSelection(String.valueOf(specModel.getShowPrice()).length());
            etCount.setText(specModel.getNum() + "");
            etCount.setSelection(String.valueOf(specModel.getNum()).length());
            // The inventory request is asynchronous, so the inventory label updates after this
            // method returns.
            loadInventory(specModel , warehouseId);
            tvPrice.setText("售价:   \uffe5" + specModel.getSpecPrice());
            // A zero list price disables the discount field, since no ratio can be taken from it;
            // a show price equal to the list price shows 10.
            if(specModel.getSpecPrice().compareTo(BigDecimal.ZERO) == 0){
                etDiscount.setEnabled(false);
            }else if(specModel.getSpecPrice().compareTo(specModel.getShowPrice()) == 0){
                etDiscount.setText("10");
            }else {
                // Same ratio as in the price watcher, but divided to ten places: show price 90 on
                // list price 120 gives 0.75, then 7.5 after multiplying by 10, rounding and
                // dropping zeros.
                BigDecimal moneyDivide = specModel.getShowPrice().divide(specModel.getSpecPrice(), 10 , BigDecimal.ROUND_HALF_UP);
                moneyDivide = moneyDivide.multiply(new BigDecimal("10"));
                moneyDivide = moneyDivide.setScale(2, BigDecimal.ROUND_HALF_UP);
                moneyDivide = moneyDivide.stripTrailingZeros();     //去除无意义的零
                etDiscount.setText(""+moneyDivide.toPlainString());
            }
            updating = false;
        }
    }

    @SuppressLint("SetTextI18n")
    public void loadInventory(ScanCodeGoodsSpecSizeModel specModel , int warehouseId) {
        // Asks for inventory of this single sku in the given warehouse; only the first entry of
        // the response is shown.
        ArrayMap<String, Object> params = new ArrayMap<>();
        ArrayList list = new ArrayList<>();
        list.add(specModel.getId());

        params.put("skuIdList", list);
        params.put("warehouseId", warehouseId);
        ZData.getFactory(WholesaleOrderPlacementMiners.class).getInventoryNumList(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The UI update is handed to the main thread through TaskUtil.postMain before any
                // view is touched.
                TaskUtil.postMain(new Runnable() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void run() {
                        ArrayList<InventoryNumModel> list = ((WholesaleOrderPlacementMiners.InventoryNumEntity) dataMiner.getData()).getResponseData();
                        if (ListUtil.isListNotEmpty(list)) {
                            InventoryNumModel inventoryNumModel = list.get(0);
                            if (inventoryNumModel != null) {
                                // The setting value "1" shows the actual count, and any other
                                // value shows the saleable count.
                                tvInventoryNum.setText("库存:   " + ("1".equals(OrderPlacementSetting.getOrderPlacementInventorySetting()) ? inventoryNumModel.getActualNum() : inventoryNumModel.getSaleableNum()));
                            }
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // Errors produce no message: the loading indicator and error toast are turned off
                // below, and the label keeps its previous text.
                return false;
            }
        }).setShowLoading(false).setShowErrorToast(false).execute();
    }

    @OnClick({R.id.iv_minus, R.id.iv_add})
    public void onViewClicked(View view) {
        // Minus maps to type 1 and plus to type 0 in adjustCount.
        switch (view.getId()) {
            case R.id.iv_minus:
                adjustCount(1);
                break;
            case R.id.iv_add:
                adjustCount(0);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void adjustCount(int type){
        // Empty text or a lone minus resets the count to 0 instead of stepping it. Otherwise the
        // parsed value moves by one and can go below zero, so minus on 0 gives -1.
        String inputStr = etCount.getText().toString().trim();
        int goodsNum = 0;
        if(StringUtil.isEmpty(inputStr) || "-".equals(inputStr)){
            goodsNum = 0;   //默认写的是0
        }else {
            if(type == 1){  //点击了减号
                int num = Integer.parseInt(inputStr);
                goodsNum = num-1;
            }else {         //点击了加号
                int num = Integer.parseInt(inputStr);
                goodsNum = num+1;
            }
        }
        // The new text passes through the count watcher, which leaves a number with at most one
        // leading minus unchanged.
        etCount.setText(""+goodsNum);
        etCount.setSelection(String.valueOf(goodsNum).length());
    }

}
