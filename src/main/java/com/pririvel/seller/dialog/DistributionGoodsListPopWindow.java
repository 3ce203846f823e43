/*
 * Shows a full-screen popup that filters and sorts a list of distribution goods, and writes the
 * user's choices into a DistributionGoodsListPopModel. The constructor copies the model's customer
 * and warehouse lists through Gson. It then binds the views in initViews and draws them with
 * refreshView. Each chip tap in onClick changes a flag on the model and calls refreshView again,
 * which recolours the chips and shows or hides sections based on tabIndex, selectMode and
 * pageType. Sort choices are exclusive flags that map to integer codes kept per page type and per
 * tab in SharedPreferencesConfig: loadSortState reads them back on reset, and the confirm handler
 * writes them before passing the model to the mOnConfirmListener. The popup is shown from inside
 * the constructor, so setOnConfirmListener is called on a window that is already visible.
 */
package com.pririvel.seller.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pririvel.seller.R;
import com.pririvel.seller.model.DistributionGoodsListPopModel;
import com.pririvel.seller.model.ErpCodeCustomerModel;
import com.pririvel.seller.model.WarehouseTagModel;
import com.pririvel.seller.tools.SharedPreferencesConfig;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.posdistribution.adapter.DistributionErpCodeCustomerPopAdapter;
import com.pririvel.seller.view.posdistribution.adapter.DistributionWarehousePopAdapter;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends PopupWindow and acts as its own click listener, so one onClick method handles every tap.
 * The fields below hold the views, the working copies of the lists and the settings fixed at
 * construction.
 */
public class DistributionGoodsListPopWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Set through setOnConfirmListener. While it is null, the confirm button neither saves the
     * sort settings nor writes back the lists; it only closes the popup.
     */
    private mOnConfirmListener confirmListener;
    /**
     * Each chip TextView mirrors one boolean on model and is recoloured by refreshView.
     * showCustomerText, showSortText and showWarehouseText are expand/collapse toggles instead.
     */
    private TextView hasInitialPriceText, takeDownText, outOfStockText, hasPrintText, noPrintText, hasRemarkText, noRemarkText, sortBySameStyleText, quantitySmallToLargeText, //
            quantityHighToLowText, pushTimeMorningText, pushTimeLateToEarlyText, returnAmountLowToHighText, returnAmountHighToLowText, cancelReturnGoodsText, //
            returnGoodsText, showCustomerText, showSortText, noInitialPriceText, showWarehouseText;
    private Button resetButton, confirmButton;
    private Context context;

    /**
     * Boxed Booleans holding the open state of the sort options and of the two grids. The sort
     * section starts open and both grids start collapsed.
     */
    private Boolean sortExpanded = true, customerExpanded = false, warehouseExpanded = false;
    DistributionErpCodeCustomerPopAdapter customerAdapter;
    private ZRecyclerView recyclerView, warehouseRecyclerView;
    DistributionWarehousePopAdapter warehouseAdapter;
    private LinearLayout initialPriceLayout;
    private LinearLayout orderLayout;
    private LinearLayout exceptionLayout;
    private LinearLayout remarkLayout;
    private LinearLayout recyclerLayout, warehouseRecyclerLayout;
    private LinearLayout printLayout;
    private LinearLayout returnLayout, rootLayout, ll2Layout;
    /**
     * This is the caller's model object itself, not a copy. Every chip tap writes into it at once,
     * and confirm passes this same object to the listener.
     */
    DistributionGoodsListPopModel model;
    /**
     * Working copies of the model's lists. Each grid tap replaces them with a fresh JSON copy, and
     * they are written back to the model only on confirm.
     */
    List<ErpCodeCustomerModel> customerList;
    List<WarehouseTagModel> warehouseList;
    /**
     * The value "1" selects the unique-code sort settings and triggers the extra visibility rules
     * at the end of refreshView. Any other value uses the purchase-code settings. The value must
     * not be null, because equals is called on it.
     */
    private String pageType;
    /**
     * Tab number 0 to 4. It decides which filter sections show and which stored sort slot is read
     * and written. Any other value falls through to the cancel slot.
     */
    private int tabIndex;
    /**
     * Only the value 2 shows the customer grid, and only through the per-tab block of refreshView.
     */
    private int selectMode;

    /**
     * Builds the popup and shows it in one step. The order matters: the customer and warehouse
     * copies must exist before initViews hands them to the adapters. model, selectMode, pageType
     * and tabIndex must also be set before initViews ends with refreshView, which reads all of
     * them.
     */
    public DistributionGoodsListPopWindow(Context context, DistributionGoodsListPopModel model, int tabIndex, int selectMode, String pageType) {
        super(context);

        this.context = context;

        // Inflated with a null parent, so the root view's layout parameters are not applied. The
        // window's size comes from setWidth and setHeight below instead.
        View contentView = LayoutInflater.from(context).inflate(R.layout.distribution_goods_popwindow, null);
        setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        // A non-null background drawable, together with setOutsideTouchable, lets the PopupWindow
        // react to touches outside its content and dismiss itself.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        // The window is shown before the model, the lists and the views are bound below, so those
        // fields are filled in while the popup is already on screen. Callers get back a visible
        // window.
        this.showAsDropDown(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);// 设置窗口显示的位置
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        this.model = model;
        // Round-tripping the model's customer list through JSON builds new ErpCodeCustomerModel
        // objects. Checks made in the grid therefore change only this working copy, and they reach
        // the model only when confirm calls setHasErpCodeCustomerList. If the model's list is
        // null, Gson writes null and reads back null, so customerList is null.
        customerList = new Gson().fromJson(new Gson().toJson(model.getHasErpCodeCustomerList()), new TypeToken<ArrayList<ErpCodeCustomerModel>>() {
        }.getType());
        // Same deep copy for the warehouses. It is written back through setWarehouseList on
        // confirm.
        warehouseList = new Gson().fromJson(new Gson().toJson(model.getWarehouseList()), new TypeToken<ArrayList<WarehouseTagModel>>() {
        }.getType());
        this.selectMode = selectMode;
        this.pageType = pageType;
        this.tabIndex = tabIndex;
        // initViews needs customerList and warehouseList for its adapters, so it runs after both
        // copies exist.
        initViews(contentView);

        // A second refreshView over the same state. It only sets visibility, text, height and
        // colours, so repeating it gives the same screen.
        refreshView();
    }

    /**
     * Resets the seven sort flags on the model from the code stored for the current pageType and
     * tabIndex. Only the reset handler calls it, after model.init(), so a reset restores the saved
     * sort order rather than whatever init sets. The codes are: 0 same style, 1 push time late to
     * early, 2 push time morning till night, 3 quantity high to low, 4 quantity small to large.
     * Return amount high to low and low to high use 5 and 6 on tab 0, and 7 and 8 on every other
     * tab, which matches what confirm writes.
     */
    private void loadSortState() {
        if (tabIndex == 0) {
            // With pageType "1" the unique-code setting is read; with any other value, the
            // purchase-code setting. Each setting holds one code per tab.
            int sortType = pageType.equals("1") ? SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().getReturnSortType()
                    : SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().getReturnSortType();
            // Each flag is true only for its own code, so at most one ends up true. A code this
            // tab does not use leaves all seven false. For example, a stored 7 on tab 0 matches
            // none of 0 to 6, so no sort chip is highlighted.
            model.setSortBySameStyle(sortType == 0 ? true : false);
            model.setPushTimeFromLateToEarly(sortType == 1 ? true : false);
            model.setPushTimeFromMorningTillNight(sortType == 2 ? true : false);
            model.setQuantityOfGoodsFromHighToLow(sortType == 3 ? true : false);
            model.setQuantityOfGoodsFromSmallToLarge(sortType == 4 ? true : false);
            model.setReturnAmountFromHighToLow(sortType == 5 ? true : false);
            // Tab 0 is the only tab whose return-amount orders use codes 5 and 6.
            model.setReturnAmountFromLowToHigh(sortType == 6 ? true : false);
        } else if (tabIndex == 1) {
            int sortType = pageType.equals("1") ? SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().getWaitDistributionSortType()
                    : SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().getWaitDistributionSortType();
            model.setSortBySameStyle(sortType == 0 ? true : false);
            model.setPushTimeFromLateToEarly(sortType == 1 ? true : false);
            model.setPushTimeFromMorningTillNight(sortType == 2 ? true : false);
            model.setQuantityOfGoodsFromHighToLow(sortType == 3 ? true : false);
            model.setQuantityOfGoodsFromSmallToLarge(sortType == 4 ? true : false);
            // Tabs 1 to 3 and the fallback branch use 7 and 8 for the return-amount orders. For
            // example, a stored 8 here sets ReturnAmountFromLowToHigh and clears the other six
            // flags.
            model.setReturnAmountFromHighToLow(sortType == 7 ? true : false);
            model.setReturnAmountFromLowToHigh(sortType == 8 ? true : false);
        } else if (tabIndex == 2) {
            int sortType = pageType.equals("1") ? SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().getHasDistributionSortType()
                    : SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().getHasDistributionSortType();
            model.setSortBySameStyle(sortType == 0 ? true : false);
            model.setPushTimeFromLateToEarly(sortType == 1 ? true : false);
            model.setPushTimeFromMorningTillNight(sortType == 2 ? true : false);
            model.setQuantityOfGoodsFromHighToLow(sortType == 3 ? true : false);
            model.setQuantityOfGoodsFromSmallToLarge(sortType == 4 ? true : false);
            model.setReturnAmountFromHighToLow(sortType == 7 ? true : false);
            model.setReturnAmountFromLowToHigh(sortType == 8 ? true : false);
        } else if (tabIndex == 3) {
            int sortType = pageType.equals("1") ? SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().getErrorSortType()
                    : SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().getErrorSortType();
            model.setSortBySameStyle(sortType == 0 ? true : false);
            model.setPushTimeFromLateToEarly(sortType == 1 ? true : false);
            model.setPushTimeFromMorningTillNight(sortType == 2 ? true : false);
            model.setQuantityOfGoodsFromHighToLow(sortType == 3 ? true : false);
            model.setQuantityOfGoodsFromSmallToLarge(sortType == 4 ? true : false);
            model.setReturnAmountFromHighToLow(sortType == 7 ? true : false);
            model.setReturnAmountFromLowToHigh(sortType == 8 ? true : false);
        } else {
            // Any tabIndex other than 0 to 3 lands here and uses the cancel slot. This is the same
            // slot that the confirm handler's final else branches write.
            int sortType = pageType.equals("1") ? SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().getCancelSortType()
                    : SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().getCancelSortType();
            model.setSortBySameStyle(sortType == 0 ? true : false);
            model.setPushTimeFromLateToEarly(sortType == 1 ? true : false);
            model.setPushTimeFromMorningTillNight(sortType == 2 ? true : false);
            model.setQuantityOfGoodsFromHighToLow(sortType == 3 ? true : false);
            model.setQuantityOfGoodsFromSmallToLarge(sortType == 4 ? true : false);
            model.setReturnAmountFromHighToLow(sortType == 7 ? true : false);
            model.setReturnAmountFromLowToHigh(sortType == 8 ? true : false);
        }
    }

    /**
     * Redraws the whole popup from the fields and the model, keeping no state of its own. It sets
     * the customer grid height, which sections appear for the tab, whether the sort section is
     * open, and the selected or unselected look of every chip. Every chip handler in onClick
     * changes the model first and then calls this method. Later blocks override earlier ones, so
     * the pageType block at the end decides the final visibility.
     */
    private void refreshView() {
        // The customer grid is either clipped to a fixed 84 dp or allowed to wrap its content. The
        // toggle reads 展开 when the grid is clipped and 收起 when it is open, the same pair the
        // tv_showCustomer case in onClick switches between.
        if (!customerExpanded) {
            showCustomerText.setText("展开");
            customerExpanded = false;

            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            // applyDimension multiplies the dp value by the screen density, and the cast drops the
            // fraction. At a density of 2.0 the grid is 168 px tall; at 1.5 it is 126 px.
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 84,
                    context.getResources().getDisplayMetrics());
            recyclerView.setLayoutParams(params);
        } else {
            showCustomerText.setText("收起");
            customerExpanded = true;

            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            recyclerView.setLayoutParams(params);
        }

        // Each tab shows its own filter section: tab 0 the return section, tab 1 the initial price
        // section, tab 2 none of them, tab 3 the exception section, and tab 4 the remark and print
        // sections. A tabIndex outside 0 to 4 matches no branch and leaves these sections as they
        // were.
        if (tabIndex == 0) {
            returnLayout.setVisibility(View.VISIBLE);
            remarkLayout.setVisibility(View.GONE);
            exceptionLayout.setVisibility(View.GONE);
            initialPriceLayout.setVisibility(View.GONE);
            printLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            recyclerLayout.setVisibility(View.GONE);

            // On every tab, the customer grid and its header appear only when selectMode is 2. The
            // pageType block at the end may hide them again.
            if(selectMode == 2){
                recyclerView.setVisibility(View.VISIBLE);
                recyclerLayout.setVisibility(View.VISIBLE);
            }else{
                recyclerView.setVisibility(View.GONE);
                recyclerLayout.setVisibility(View.GONE);
            }
            // Tab 0 never shows the warehouse grid here, while tabs 1 to 4 show it. The pageType
            // block at the end makes the final choice.
            warehouseRecyclerLayout.setVisibility(View.GONE);
            warehouseRecyclerView.setVisibility(View.GONE);
        } else if (tabIndex == 1) {
            returnLayout.setVisibility(View.GONE);
            remarkLayout.setVisibility(View.GONE);
            exceptionLayout.setVisibility(View.GONE);
            printLayout.setVisibility(View.GONE);
            initialPriceLayout.setVisibility(View.VISIBLE);

            if(selectMode == 2){
                recyclerView.setVisibility(View.VISIBLE);
                recyclerLayout.setVisibility(View.VISIBLE);
            }else{
                recyclerView.setVisibility(View.GONE);
                recyclerLayout.setVisibility(View.GONE);
            }
            warehouseRecyclerLayout.setVisibility(View.VISIBLE);
            warehouseRecyclerView.setVisibility(View.VISIBLE);
        } else if (tabIndex == 2) {
            returnLayout.setVisibility(View.GONE);
            remarkLayout.setVisibility(View.GONE);
            exceptionLayout.setVisibility(View.GONE);
            printLayout.setVisibility(View.GONE);
            initialPriceLayout.setVisibility(View.GONE);
            if(selectMode == 2){
                recyclerView.setVisibility(View.VISIBLE);
                recyclerLayout.setVisibility(View.VISIBLE);
            }else{
                recyclerView.setVisibility(View.GONE);
                recyclerLayout.setVisibility(View.GONE);
            }
            warehouseRecyclerLayout.setVisibility(View.VISIBLE);
            warehouseRecyclerView.setVisibility(View.VISIBLE);
        } else if (tabIndex == 3) {
            returnLayout.setVisibility(View.GONE);
            remarkLayout.setVisibility(View.GONE);
            exceptionLayout.setVisibility(View.VISIBLE);
            printLayout.setVisibility(View.GONE);
            initialPriceLayout.setVisibility(View.GONE);
            if(selectMode == 2){
                recyclerView.setVisibility(View.VISIBLE);
                recyclerLayout.setVisibility(View.VISIBLE);
            }else{
                recyclerView.setVisibility(View.GONE);
                recyclerLayout.setVisibility(View.GONE);
            }
            warehouseRecyclerLayout.setVisibility(View.VISIBLE);
            warehouseRecyclerView.setVisibility(View.VISIBLE);
        } else if (tabIndex == 4) {
            returnLayout.setVisibility(View.GONE);
            remarkLayout.setVisibility(View.VISIBLE);
            exceptionLayout.setVisibility(View.GONE);
            printLayout.setVisibility(View.VISIBLE);
            initialPriceLayout.setVisibility(View.GONE);
            if(selectMode == 2){
                recyclerView.setVisibility(View.VISIBLE);
                recyclerLayout.setVisibility(View.VISIBLE);
            }else{
                recyclerView.setVisibility(View.GONE);
                recyclerLayout.setVisibility(View.GONE);
            }
            warehouseRecyclerLayout.setVisibility(View.VISIBLE);
            warehouseRecyclerView.setVisibility(View.VISIBLE);
        }

        // Because the sort section is drawn from sortExpanded, a refreshView after any chip tap
        // leaves the section open or closed as the user left it.
        if (sortExpanded) {
            orderLayout.setVisibility(View.VISIBLE);
            showSortText.setText("收起");
        } else {
            orderLayout.setVisibility(View.GONE);
            showSortText.setText("展开");
        }
        // Filter chips are drawn one by one from their own flags. A true flag gets the bordered
        // fff3f3 background and red text; a false flag gets the grey border and grey text. These
        // flags are independent, so hasInitialPrice and noInitialPrice can both be highlighted at
        // once.
        if (model.getHasInitialPrice()) {
            hasInitialPriceText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
            hasInitialPriceText.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        } else {
            hasInitialPriceText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            hasInitialPriceText.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }
    if (model.getNoInitialPrice()) {
        noInitialPriceText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
        noInitialPriceText.setTextColor(context.getResources().getColor(R.color.red_ff5565));
    } else {
        noInitialPriceText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        noInitialPriceText.setTextColor(context.getResources().getColor(R.color.gray_999999));
    }
    if (model.getOutOfStock()) {
        outOfStockText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
        outOfStockText.setTextColor(context.getResources().getColor(R.color.red_ff5565));
    } else {
        outOfStockText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        outOfStockText.setTextColor(context.getResources().getColor(R.color.gray_999999));
    }
    if (model.getTakeDown()) {
        takeDownText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
        takeDownText.setTextColor(context.getResources().getColor(R.color.red_ff5565));
    } else {
        takeDownText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        takeDownText.setTextColor(context.getResources().getColor(R.color.gray_999999));
    }
    if (model.getHasPrint()) {
        hasPrintText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
        hasPrintText.setTextColor(context.getResources().getColor(R.color.red_ff5565));
    } else {
        hasPrintText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        hasPrintText.setTextColor(context.getResources().getColor(R.color.gray_999999));
    }
    if (model.getNoPrint()) {
        noPrintText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
        noPrintText.setTextColor(context.getResources().getColor(R.color.red_ff5565));
    } else {
        noPrintText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        noPrintText.setTextColor(context.getResources().getColor(R.color.gray_999999));
    }
    if (model.getNoRemark()) {
        noRemarkText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
        noRemarkText.setTextColor(context.getResources().getColor(R.color.red_ff5565));
    } else {
        noRemarkText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        noRemarkText.setTextColor(context.getResources().getColor(R.color.gray_999999));
    }
    if (model.getHasRemark()) {
        hasRemarkText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
        hasRemarkText.setTextColor(context.getResources().getColor(R.color.red_ff5565));
    } else {
        hasRemarkText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        hasRemarkText.setTextColor(context.getResources().getColor(R.color.gray_999999));
    }
    if (model.getCancelReturnGoods()) {
        cancelReturnGoodsText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
        cancelReturnGoodsText.setTextColor(context.getResources().getColor(R.color.red_ff5565));
    } else {
        cancelReturnGoodsText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        cancelReturnGoodsText.setTextColor(context.getResources().getColor(R.color.gray_999999));
    }
    if (model.getReturnGoods()) {
        returnGoodsText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
        returnGoodsText.setTextColor(context.getResources().getColor(R.color.red_ff5565));
    } else {
        returnGoodsText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        returnGoodsText.setTextColor(context.getResources().getColor(R.color.gray_999999));
    }
    // The seven sort chips are drawn as a group, in this order: same style, quantity small to
    // large, quantity high to low, push time morning, push time late to early, return amount high
    // to low, return amount low to high. A true flag highlights its own chip and greys all six
    // others; a false flag greys only its own chip. So if more than one flag were true, the last
    // true one in this order would end up as the only highlighted chip.
    if (model.getSortBySameStyle()) {
        sortBySameStyleText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
        sortBySameStyleText.setTextColor(context.getResources().getColor(R.color.red_ff5565));

        quantitySmallToLargeText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        quantitySmallToLargeText.setTextColor(context.getResources().getColor(R.color.gray_999999));

        quantityHighToLowText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        quantityHighToLowText.setTextColor(context.getResources().getColor(R.color.gray_999999));

        pushTimeMorningText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        pushTimeMorningText.setTextColor(context.getResources().getColor(R.color.gray_999999));

        pushTimeLateToEarlyText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        pushTimeLateToEarlyText.setTextColor(context.getResources().getColor(R.color.gray_999999));

        returnAmountHighToLowText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        returnAmountHighToLowText.setTextColor(context.getResources().getColor(R.color.gray_999999));

        returnAmountLowToHighText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        returnAmountLowToHighText.setTextColor(context.getResources().getColor(R.color.gray_999999));
    } else {
        sortBySameStyleText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        sortBySameStyleText.setTextColor(context.getResources().getColor(R.color.gray_999999));
    }
    // Example: with only QuantityOfGoodsFromSmallToLarge true, the block above greys same style in
    // its else branch. This block highlights small to large and greys the rest. Every later block
    // takes its else branch and greys only its own chip, which leaves one red chip.
    if (model.getQuantityOfGoodsFromSmallToLarge()) {
        quantitySmallToLargeText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
        quantitySmallToLargeText.setTextColor(context.getResources().getColor(R.color.red_ff5565));

        sortBySameStyleText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        sortBySameStyleText.setTextColor(context.getResources().getColor(R.color.gray_999999));

        quantityHighToLowText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        quantityHighToLowText.setTextColor(context.getResources().getColor(R.color.gray_999999));

        pushTimeMorningText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        pushTimeMorningText.setTextColor(context.getResources().getColor(R.color.gray_999999));

        pushTimeLateToEarlyText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        pushTimeLateToEarlyText.setTextColor(context.getResources().getColor(R.color.gray_999999));

        returnAmountHighToLowText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        returnAmountHighToLowText.setTextColor(context.getResources().getColor(R.color.gray_999999));

        returnAmountLowToHighText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        returnAmountLowToHighText.setTextColor(context.getResources().getColor(R.color.gray_999999));
    } else {
        quantitySmallToLargeText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        quantitySmallToLargeText.setTextColor(context.getResources().getColor(R.color.gray_999999));
    }
    if (model.getQuantityOfGoodsFromHighToLow()) {
        sortBySameStyleText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        sortBySameStyleText.setTextColor(context.getResources().getColor(R.color.gray_999999));

        quantitySmallToLargeText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        quantitySmallToLargeText.setTextColor(context.getResources().getColor(R.color.gray_999999));

        quantityHighToLowText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
        quantityHighToLowText.setTextColor(context.getResources().getColor(R.color.red_ff5565));

        pushTimeMorningText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        pushTimeMorningText.setTextColor(context.getResources().getColor(R.color.gray_999999));

        pushTimeLateToEarlyText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        pushTimeLateToEarlyText.setTextColor(context.getResources().getColor(R.color.gray_999999));

        returnAmountHighToLowText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        returnAmountHighToLowText.setTextColor(context.getResources().getColor(R.color.gray_999999));

        returnAmountLowToHighText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        returnAmountLowToHighText.setTextColor(context.getResources().getColor(R.color.gray_999999));
    } else {
        quantityHighToLowText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        quantityHighToLowText.setTextColor(context.getResources().getColor(R.color.gray_999999));
    }
    if (model.getPushTimeFromMorningTillNight()) {
        sortBySameStyleText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        sortBySameStyleText.setTextColor(context.getResources().getColor(R.color.gray_999999));

        quantitySmallToLargeText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        quantitySmallToLargeText.setTextColor(context.getResources().getColor(R.color.gray_999999));

        quantityHighToLowText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        quantityHighToLowText.setTextColor(context.getResources().getColor(R.color.gray_999999));

        pushTimeMorningText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
        pushTimeMorningText.setTextColor(context.getResources().getColor(R.color.red_ff5565));

        pushTimeLateToEarlyText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        pushTimeLateToEarlyText.setTextColor(context.getResources().getColor(R.color.gray_999999));

        returnAmountHighToLowText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        returnAmountHighToLowText.setTextColor(context.getResources().getColor(R.color.gray_999999));

        returnAmountLowToHighText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        returnAmountLowToHighText.setTextColor(context.getResources().getColor(R.color.gray_999999));
    } else {
        pushTimeMorningText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        pushTimeMorningText.setTextColor(context.getResources().getColor(R.color.gray_999999));
    }
    if (model.getPushTimeFromLateToEarly()) {
        sortBySameStyleText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        sortBySameStyleText.setTextColor(context.getResources().getColor(R.color.gray_999999));

        quantitySmallToLargeText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        quantitySmallToLargeText.setTextColor(context.getResources().getColor(R.color.gray_999999));

        quantityHighToLowText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        quantityHighToLowText.setTextColor(context.getResources().getColor(R.color.gray_999999));

        pushTimeMorningText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        pushTimeMorningText.setTextColor(context.getResources().getColor(R.color.gray_999999));

        pushTimeLateToEarlyText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
        pushTimeLateToEarlyText.setTextColor(context.getResources().getColor(R.color.red_ff5565));

        returnAmountHighToLowText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        returnAmountHighToLowText.setTextColor(context.getResources().getColor(R.color.gray_999999));

        returnAmountLowToHighText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        returnAmountLowToHighText.setTextColor(context.getResources().getColor(R.color.gray_999999));
    } else {
        pushTimeLateToEarlyText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        pushTimeLateToEarlyText.setTextColor(context.getResources().getColor(R.color.gray_999999));
    }
    if (model.getReturnAmountFromHighToLow()) {
        sortBySameStyleText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        sortBySameStyleText.setTextColor(context.getResources().getColor(R.color.gray_999999));

        quantitySmallToLargeText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        quantitySmallToLargeText.setTextColor(context.getResources().getColor(R.color.gray_999999));

        quantityHighToLowText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        quantityHighToLowText.setTextColor(context.getResources().getColor(R.color.gray_999999));

        pushTimeMorningText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        pushTimeMorningText.setTextColor(context.getResources().getColor(R.color.gray_999999));

        returnAmountHighToLowText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
        returnAmountHighToLowText.setTextColor(context.getResources().getColor(R.color.red_ff5565));

        pushTimeLateToEarlyText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        pushTimeLateToEarlyText.setTextColor(context.getResources().getColor(R.color.gray_999999));

        returnAmountLowToHighText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        returnAmountLowToHighText.setTextColor(context.getResources().getColor(R.color.gray_999999));
    } else {
        returnAmountHighToLowText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        returnAmountHighToLowText.setTextColor(context.getResources().getColor(R.color.gray_999999));
    }
    if (model.getReturnAmountFromLowToHigh()) {
        sortBySameStyleText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        sortBySameStyleText.setTextColor(context.getResources().getColor(R.color.gray_999999));

        quantitySmallToLargeText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        quantitySmallToLargeText.setTextColor(context.getResources().getColor(R.color.gray_999999));

        quantityHighToLowText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        quantityHighToLowText.setTextColor(context.getResources().getColor(R.color.gray_999999));

        pushTimeMorningText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        pushTimeMorningText.setTextColor(context.getResources().getColor(R.color.gray_999999));

        returnAmountLowToHighText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
        returnAmountLowToHighText.setTextColor(context.getResources().getColor(R.color.red_ff5565));

        pushTimeLateToEarlyText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        pushTimeLateToEarlyText.setTextColor(context.getResources().getColor(R.color.gray_999999));

        returnAmountHighToLowText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        returnAmountHighToLowText.setTextColor(context.getResources().getColor(R.color.gray_999999));
    } else {
        returnAmountLowToHighText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
        returnAmountLowToHighText.setTextColor(context.getResources().getColor(R.color.gray_999999));
    }

    // This last block overrides the per-tab choices above. With pageType "1", every tab except 4
    // hides the return, exception, remark and initial price sections. Any other pageType hides the
    // warehouse grid on every tab.
    if (pageType.equals("1")) {
        if (tabIndex != 4) {
            returnLayout.setVisibility(View.GONE);
            exceptionLayout.setVisibility(View.GONE);
        remarkLayout.setVisibility(View.GONE);
        initialPriceLayout.setVisibility(View.GONE);
    }
    // With pageType "1", tabs 1 to 4 show the warehouse grid and hide the customer grid whatever
    // selectMode is. Tab 0, or any value outside 1 to 4, hides the warehouse grid and keeps the
    // customer grid decision made above. Example: pageType "1" on tab 4 keeps remark and print
    // visible and shows the warehouse grid, but hides the customer grid even with selectMode 2.
    if (tabIndex != 1 && tabIndex != 2 && tabIndex != 3 && tabIndex != 4) {
        warehouseRecyclerLayout.setVisibility(View.GONE);
        warehouseRecyclerView.setVisibility(View.GONE);
    } else {
        warehouseRecyclerLayout.setVisibility(View.VISIBLE);
        warehouseRecyclerView.setVisibility(View.VISIBLE);

        recyclerLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }
} else {
    // Example: a pageType other than "1" on tab 1 keeps the initial price section shown above but
    // loses the warehouse grid shown there.
    warehouseRecyclerLayout.setVisibility(View.GONE);
    warehouseRecyclerView.setVisibility(View.GONE);
}
}

// 初始化控件并设置点击事件
private void initViews(View contentView) {
    // Binds every view, wires up click handling and builds both selection grids. It reads
    // customerList and warehouseList, so the constructor fills them first. Its closing refreshView
    // also needs model, tabIndex, selectMode and pageType to be set already.
    warehouseRecyclerView = (ZRecyclerView) contentView.findViewById(R.id.mRecyclerViewWarehouse);
    showWarehouseText = (TextView) contentView.findViewById(R.id.tv_showWarehouse);
    warehouseRecyclerLayout = (LinearLayout) contentView.findViewById(R.id.ll_rv_warehouse);
    recyclerLayout = contentView.findViewById(R.id.ll_rv);
    showCustomerText = (TextView) contentView.findViewById(R.id.tv_showCustomer);
    recyclerView = contentView.findViewById(R.id.mRecyclerView);
    returnLayout = contentView.findViewById(R.id.ll_return);
    hasInitialPriceText = contentView.findViewById(R.id.tv_has_initial_price);
    noInitialPriceText = (TextView) contentView.findViewById(R.id.tv_no_initial_price);
    initialPriceLayout = contentView.findViewById(R.id.ll_initial_price);
    printLayout = contentView.findViewById(R.id.ll_print);
    takeDownText = (TextView) contentView.findViewById(R.id.tv_take_down);
    outOfStockText = (TextView) contentView.findViewById(R.id.tv_out_of_stock);
    orderLayout = contentView.findViewById(R.id.ll_order);
    exceptionLayout = contentView.findViewById(R.id.ll_exception);
    remarkLayout = contentView.findViewById(R.id.ll_remark);
    returnGoodsText = (TextView) contentView.findViewById(R.id.tv_return_goods);
    pushTimeLateToEarlyText = (TextView) contentView.findViewById(R.id.tv_push_time_from_late_to_early);
    returnAmountHighToLowText = (TextView) contentView.findViewById(R.id.tv_return_amount_from_high_to_low);
    returnAmountLowToHighText = (TextView) contentView.findViewById(R.id.tv_return_amount_from_low_to_high);
    cancelReturnGoodsText = (TextView) contentView.findViewById(R.id.tv_cancel_return_goods);
    sortBySameStyleText = (TextView) contentView.findViewById(R.id.tv_sort_by_same_style);
    quantitySmallToLargeText = (TextView) contentView.findViewById(R.id.tv_quantity_of_goods_from_small_to_large);
    quantityHighToLowText = (TextView) contentView.findViewById(R.id.tv_quantity_of_goods_from_high_to_low);
    pushTimeMorningText = (TextView) contentView.findViewById(R.id.tv_push_time_from_morning_till_night);
    showSortText = (TextView) contentView.findViewById(R.id.tv_showSort);
    hasRemarkText = (TextView) contentView.findViewById(R.id.tv_has_remark);
    noRemarkText = (TextView) contentView.findViewById(R.id.tv_no_remark);
    hasPrintText = (TextView) contentView.findViewById(R.id.tv_has_print);
    noPrintText = (TextView) contentView.findViewById(R.id.tv_no_print);
    resetButton = contentView.findViewById(R.id.btn_reset);
    confirmButton = (Button) contentView.findViewById(R.id.btn_confirm);
    rootLayout = (LinearLayout) contentView.findViewById(R.id.ll);
    ll2Layout = (LinearLayout) contentView.findViewById(R.id.ll2);

    // All chips, the three expand toggles, both buttons and the two container layouts go to the
    // single onClick below, which tells them apart by view id. printLayout and the other section
    // layouts get no listener.
    showWarehouseText.setOnClickListener(this);
    showCustomerText.setOnClickListener(this);
    hasInitialPriceText.setOnClickListener(this);
    noInitialPriceText.setOnClickListener(this);
    outOfStockText.setOnClickListener(this);
    takeDownText.setOnClickListener(this);
    showSortText.setOnClickListener(this);
    returnGoodsText.setOnClickListener(this);
    pushTimeLateToEarlyText.setOnClickListener(this);
    returnAmountHighToLowText.setOnClickListener(this);
    returnAmountLowToHighText.setOnClickListener(this);
    cancelReturnGoodsText.setOnClickListener(this);
    sortBySameStyleText.setOnClickListener(this);
    quantitySmallToLargeText.setOnClickListener(this);
    quantityHighToLowText.setOnClickListener(this);
    pushTimeMorningText.setOnClickListener(this);
    hasRemarkText.setOnClickListener(this);
    noRemarkText.setOnClickListener(this);
    hasPrintText.setOnClickListener(this);
    noPrintText.setOnClickListener(this);
    resetButton.setOnClickListener(this);
    confirmButton.setOnClickListener(this);
    // A tap on rootLayout (id ll) closes the popup without confirming, so no sort code is saved.
    // Flags already tapped remain in the model object, because chip handlers write into it
    // directly.
    rootLayout.setOnClickListener(this);
    // onClick has no case for the ll2 id, so a tap on ll2Layout is taken by that view and does
    // nothing.
    ll2Layout.setOnClickListener(this);

    // The expand toggle is shown only when there are six or more customers, which with three
    // columns means two rows or more. With fewer, it is INVISIBLE, which unlike GONE keeps its
    // space in the layout.
    if (!ToolUtils.isNullOrEmpty("" + customerList) && customerList.size() >= 6) {
        showCustomerText.setVisibility(View.VISIBLE);
    } else {
        showCustomerText.setVisibility(View.INVISIBLE);
    }
    // Customers are laid out three per row.
    final GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
    recyclerView.setLayoutManager(gridLayoutManager);
    // 设置item动画
    recyclerView.setItemAnimator(new DefaultItemAnimator());

    // The adapter receives the working copy customerList, not the model's own list.
    customerAdapter = new DistributionErpCodeCustomerPopAdapter(context, customerList);
    recyclerView.setAdapter(customerAdapter);
    // On each item tap, the adapter hands back its current list, and a fresh JSON copy of that
    // list replaces customerList. customerList therefore holds the selection as of the last tap,
    // and that is what confirm writes into the model.
    customerAdapter.setOnItemClickListener(new DistributionErpCodeCustomerPopAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(List<ErpCodeCustomerModel> list) {
            Gson gson = new Gson();
            String strJson = gson.toJson(list);
            customerList = gson.fromJson(strJson, new TypeToken<ArrayList<ErpCodeCustomerModel>>() {
            }.getType());
        }
    });

    // The warehouse toggle follows the same six-item rule.
    if (!ToolUtils.isNullOrEmpty("" + warehouseList) && warehouseList.size() >= 6) {
        showWarehouseText.setVisibility(View.VISIBLE);
    } else {
        showWarehouseText.setVisibility(View.INVISIBLE);
    }
    final GridLayoutManager gml = new GridLayoutManager(context, 3);
    warehouseRecyclerView.setLayoutManager(gml);
    // 设置item动画
    warehouseRecyclerView.setItemAnimator(new DefaultItemAnimator());

    // The warehouse adapter is built on the warehouseList copy. Its taps replace warehouseList in
    // the same way customer taps replace customerList.
    warehouseAdapter = new DistributionWarehousePopAdapter(context, warehouseList);
    warehouseRecyclerView.setAdapter(warehouseAdapter);
    warehouseAdapter.setOnItemClickListener(new DistributionWarehousePopAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(List<WarehouseTagModel> list) {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(list);
            warehouseList = gson.fromJson(jsonStr, new TypeToken<ArrayList<WarehouseTagModel>>() {
            }.getType());
        }
    });

    // Draws the initial state; the constructor calls refreshView once more right after this.
    refreshView();
}

@Override
public void onClick(View v) {
    // Expand toggles change only layout, and the R.id.ll case closes the popup. Each filter chip
    // flips one model flag, and each sort chip sets one sort flag and clears the other six. Reset
    // restores the defaults and the saved sort; confirm saves the sort code and notifies the
    // listener. Every case that changes the model ends with refreshView, so chip colours follow
    // the new flags.
    switch (v.getId()) {
        // Flips customerExpanded and switches the customer grid between the 84 dp clipped height
        // and WRAP_CONTENT, mirroring the first block of refreshView. setLayoutParams is called
        // again so the new height is applied in the next layout pass.
        case R.id.tv_showCustomer: {
            if (customerExpanded) {
                showCustomerText.setText("展开");
                customerExpanded = false;

                ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
                params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 84,
                        context.getResources().getDisplayMetrics());
                recyclerView.setLayoutParams(params);
            } else {
                showCustomerText.setText("收起");
                customerExpanded = true;

                ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                recyclerView.setLayoutParams(params);
            }
        }
        break;
        // The warehouse grid toggles the same way, but through warehouseExpanded. refreshView
        // never reads that flag, so only this case changes the warehouse grid's height.
        case R.id.tv_showWarehouse: {
            if (warehouseExpanded) {
                showWarehouseText.setText("展开");
                warehouseExpanded = false;

                ViewGroup.LayoutParams params = warehouseRecyclerView.getLayoutParams();
                params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 84,
                        context.getResources().getDisplayMetrics());
                warehouseRecyclerView.setLayoutParams(params);
            } else {
                showWarehouseText.setText("收起");
                warehouseExpanded = true;

                ViewGroup.LayoutParams params = warehouseRecyclerView.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                warehouseRecyclerView.setLayoutParams(params);
            }
        }
        break;
        // Opens or closes the sort options and keeps sortExpanded in step, so a later refreshView
        // keeps the same state.
        case R.id.tv_showSort: {
            if (sortExpanded) {
                sortExpanded = false;

                orderLayout.setVisibility(View.GONE);
                showSortText.setText("展开");
            } else {
                sortExpanded = true;

                orderLayout.setVisibility(View.VISIBLE);
                showSortText.setText("收起");
            }
        }
        break;
        case R.id.ll: {
            dismiss();
        }
        break;
        // Filter chips are plain toggles: each tap inverts one flag, independently of the others,
        // and refreshView then recolours the chip.
        case R.id.tv_has_initial_price: {
            if (model.getHasInitialPrice()) {
                model.setHasInitialPrice(false);
            } else {
                model.setHasInitialPrice(true);
            }
            refreshView();
        }
        break;
        case R.id.tv_no_initial_price: {
            if (model.getNoInitialPrice()) {
                model.setNoInitialPrice(false);
            } else {
                model.setNoInitialPrice(true);
            }
            refreshView();
        }
        break;
        case R.id.tv_take_down: {
            if (model.getTakeDown()) {
                model.setTakeDown(false);
            } else {
                model.setTakeDown(true);
            }
            refreshView();
        }
        break;
        case R.id.tv_out_of_stock: {
            if (model.getOutOfStock()) {
                model.setOutOfStock(false);
            } else {
                model.setOutOfStock(true);
            }
            refreshView();
        }
        break;
        case R.id.tv_has_print: {
            if (model.getHasPrint()) {
                model.setHasPrint(false);
            } else {
                model.setHasPrint(true);
            }
            refreshView();
        }
        break;
        case R.id.tv_no_print: {
            if (model.getNoPrint()) {
                model.setNoPrint(false);
            } else {
                model.setNoPrint(true);
            }
            refreshView();
        }
        break;
        case R.id.tv_has_remark: {
            if (model.getHasRemark()) {
                model.setHasRemark(false);
            } else {
                model.setHasRemark(true);
            }
            refreshView();
        }
        break;
        case R.id.tv_no_remark: {
            if (model.getNoRemark()) {
                model.setNoRemark(false);
            } else {
                model.setNoRemark(true);
            }
            refreshView();
        }
        break;
        case R.id.tv_return_goods: {
            if (model.getReturnGoods()) {
                model.setReturnGoods(false);
            } else {
                model.setReturnGoods(true);
            }
            refreshView();
        }
        break;
        case R.id.tv_cancel_return_goods: {
            if (model.getCancelReturnGoods()) {
                model.setCancelReturnGoods(false);
            } else {
                model.setCancelReturnGoods(true);
            }
            refreshView();
        }
        break;
        // Sort chips are exclusive: the tapped order is set true and the other six false before
        // redrawing. After any sort chip tap, refreshView and the confirm handler see exactly one
        // sort flag set. Tapping the chip that is already selected leaves it selected.
        case R.id.tv_sort_by_same_style: {
            model.setSortBySameStyle(true);
            model.setPushTimeFromLateToEarly(false);
            model.setPushTimeFromMorningTillNight(false);
            model.setQuantityOfGoodsFromHighToLow(false);
            model.setQuantityOfGoodsFromSmallToLarge(false);
            model.setReturnAmountFromLowToHigh(false);
            model.setReturnAmountFromHighToLow(false);
            refreshView();
        }
        break;
        case R.id.tv_quantity_of_goods_from_small_to_large: {
            model.setSortBySameStyle(false);
            model.setPushTimeFromLateToEarly(false);
            model.setPushTimeFromMorningTillNight(false);
            model.setQuantityOfGoodsFromHighToLow(false);
            model.setQuantityOfGoodsFromSmallToLarge(true);
            model.setReturnAmountFromLowToHigh(false);
            model.setReturnAmountFromHighToLow(false);
            refreshView();
        }
        break;
        case R.id.tv_quantity_of_goods_from_high_to_low: {
            model.setSortBySameStyle(false);
            model.setPushTimeFromLateToEarly(false);
            model.setPushTimeFromMorningTillNight(false);
            model.setQuantityOfGoodsFromHighToLow(true);
            model.setQuantityOfGoodsFromSmallToLarge(false);
            model.setReturnAmountFromLowToHigh(false);
            model.setReturnAmountFromHighToLow(false);
            refreshView();
        }
        break;
        case R.id.tv_push_time_from_morning_till_night: {
            model.setSortBySameStyle(false);
            model.setPushTimeFromLateToEarly(false);
            model.setPushTimeFromMorningTillNight(true);
            model.setQuantityOfGoodsFromHighToLow(false);
            model.setQuantityOfGoodsFromSmallToLarge(false);
            model.setReturnAmountFromLowToHigh(false);
            model.setReturnAmountFromHighToLow(false);
            refreshView();
        }
        break;
        case R.id.tv_push_time_from_late_to_early: {
            model.setSortBySameStyle(false);
            model.setPushTimeFromLateToEarly(true);
            model.setPushTimeFromMorningTillNight(false);
            model.setQuantityOfGoodsFromHighToLow(false);
            model.setQuantityOfGoodsFromSmallToLarge(false);
            model.setReturnAmountFromLowToHigh(false);
            model.setReturnAmountFromHighToLow(false);
            refreshView();
        }
        break;
        case R.id.tv_return_amount_from_low_to_high: {
            model.setSortBySameStyle(false);
            model.setPushTimeFromLateToEarly(false);
            model.setPushTimeFromMorningTillNight(false);
            model.setQuantityOfGoodsFromHighToLow(false);
            model.setQuantityOfGoodsFromSmallToLarge(false);
            model.setReturnAmountFromLowToHigh(true);
            model.setReturnAmountFromHighToLow(false);
            refreshView();
        }
        break;
        case R.id.tv_return_amount_from_high_to_low: {
            model.setSortBySameStyle(false);
            model.setPushTimeFromLateToEarly(false);
            model.setPushTimeFromMorningTillNight(false);
            model.setQuantityOfGoodsFromHighToLow(false);
            model.setQuantityOfGoodsFromSmallToLarge(false);
            model.setReturnAmountFromLowToHigh(false);
            model.setReturnAmountFromHighToLow(true);
            refreshView();
        }
        break;
        // Returns the popup to its defaults without closing it.
        case R.id.btn_reset: {
            // init runs first so that loadSortState can then replace the sort flags with the saved
            // order for this page type and tab.
            model.init();
            // The grid checks are cleared through the adapters, because refreshView does not touch
            // adapter contents.
            customerAdapter.uncheckAll();
            warehouseAdapter.uncheckAll();
            // Example: pageType "1", tab 1, saved code 3. After init, this sets
            // QuantityOfGoodsFromHighToLow true and the other six sort flags false.
            loadSortState();
            refreshView();
        }
        break;
        // The lists and the sort code are written only when a listener is set; without one, the
        // popup just closes.
        case R.id.btn_confirm: {
            if (confirmListener != null) {
                // customerList and warehouseList hold the JSON copies made at construction or on
                // the last grid tap. A null copy leaves the model's own list unchanged.
                if (customerList != null) {
                    model.setHasErpCodeCustomerList(customerList);
                }
                if (warehouseList != null) {
                    model.setWarehouseList(warehouseList);
                }
                // Each true sort flag stores its code into the slot for this pageType and
                // tabIndex, using the same codes loadSortState reads. If no flag is true, nothing
                // is stored and the previous code stays. Example: pageType "2", tab 3, with
                // quantity high to low selected, stores 3 through setErrorSortType on the
                // purchase-code setting.
                if (model.getSortBySameStyle()) {
                    if (pageType.equals("1")) {
                        if (tabIndex == 0) {
                            SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().setReturnSortType(0);
                        } else if (tabIndex == 1) {
                            SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().setWaitDistributionSortType(0);
                        } else if (tabIndex == 2) {
                            SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().setHasDistributionSortType(0);
                        } else if (tabIndex == 3) {
                            SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().setErrorSortType(0);
                        } else {
                            SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().setCancelSortType(0);
                        }
                    } else {
                        if (tabIndex == 0) {
                            SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().setReturnSortType(0);
                        } else if (tabIndex == 1) {
                            SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().setWaitDistributionSortType(0);
                        } else if (tabIndex == 2) {
                            SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().setHasDistributionSortType(0);
                        } else if (tabIndex == 3) {
                            SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().setErrorSortType(0);
                        } else {
                            SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().setCancelSortType(0);
                        }
                    }
                }
                if (model.getPushTimeFromLateToEarly()) {
                    if (pageType.equals("1")) {
                        if (tabIndex == 0) {
                            SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().setReturnSortType(1);
                        } else if (tabIndex == 1) {
                            SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().setWaitDistributionSortType(1);
                        } else if (tabIndex == 2) {
                            SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().setHasDistributionSortType(1);
                        } else if (tabIndex == 3) {
                            SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().setErrorSortType(1);
                        } else {
                            SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().setCancelSortType(1);
                        }
                    } else {
                        if (tabIndex == 0) {
                            SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().setReturnSortType(1);
                        } else if (tabIndex == 1) {
                            SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().setWaitDistributionSortType(1);
                        } else if (tabIndex == 2) {
                            SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().setHasDistributionSortType(1);
                        } else if (tabIndex == 3) {
                            SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().setErrorSortType(1);
                        } else {
                            SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().setCancelSortType(1);
                        }
                    }
                }
                if (model.getPushTimeFromMorningTillNight()) {
                    if (pageType.equals("1")) {
                        if (tabIndex == 0) {
                            SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().setReturnSortType(2);
                        } else if (tabIndex == 1) {
                            SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().setWaitDistributionSortType(2);
                        } else if (tabIndex == 2) {
                            SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().setHasDistributionSortType(2);
                        } else if (tabIndex == 3) {
                            SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().setErrorSortType(2);
                        } else {
                            SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().setCancelSortType(2);
                        }
                    } else {
                        if (tabIndex == 0) {
                            SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().setReturnSortType(2);
                        } else if (tabIndex == 1) {
                            SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().setWaitDistributionSortType(2);
                        } else if (tabIndex == 2) {
                            SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().setHasDistributionSortType(2);
                        } else if (tabIndex == 3) {
                            SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().setErrorSortType(2);
                        } else {
                            SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().setCancelSortType(2);
                        }
                    }
                }
                if (model.getQuantityOfGoodsFromHighToLow()) {
                    if (pageType.equals("1")) {
                        if (tabIndex == 0) {
                            SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().setReturnSortType(3);
                        } else if (tabIndex == 1) {
                            SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().setWaitDistributionSortType(3);
                        } else if (tabIndex == 2) {
                            SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().setHasDistributionSortType(3);
                        } else if (tabIndex == 3) {
                            SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().setErrorSortType(3);
                        } else {
                            SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().setCancelSortType(3);
                        }
                    } else {
                        if (tabIndex == 0) {
                            SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().setReturnSortType(3);
                        } else if (tabIndex == 1) {
                            SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().setWaitDistributionSortType(3);
                        } else if (tabIndex == 2) {
                            SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().setHasDistributionSortType(3);
                        } else if (tabIndex == 3) {
                            SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().setErrorSortType(3);
                        } else {
                            SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().setCancelSortType(3);
                        }
                    }
                }
                if (model.getQuantityOfGoodsFromSmallToLarge()) {
                    if (pageType.equals("1")) {
                        if (tabIndex == 0) {
                            SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().setReturnSortType(4);
                        } else if (tabIndex == 1) {
                            SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().setWaitDistributionSortType(4);
                        } else if (tabIndex == 2) {
                            SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().setHasDistributionSortType(4);
                        } else if (tabIndex == 3) {
                            SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().setErrorSortType(4);
                        } else {
                            SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().setCancelSortType(4);
                        }
                    } else {
                        if (tabIndex == 0) {
                            SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().setReturnSortType(4);
                        } else if (tabIndex == 1) {
                            SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().setWaitDistributionSortType(4);
                        } else if (tabIndex == 2) {
                            SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().setHasDistributionSortType(4);
                        } else if (tabIndex == 3) {
                            SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().setErrorSortType(4);
                        } else {
                            SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().setCancelSortType(4);
                        }
                    }
                }
                // Return amount low to high stores 6 on tab 0 and 8 on every other tab; high to
                // low below stores 5 and 7. loadSortState reads the same pairs back, so a stored 8
                // on tab 2 becomes ReturnAmountFromLowToHigh again.
                if (model.getReturnAmountFromLowToHigh()) {
                    if (pageType.equals("1")) {
                        if (tabIndex == 0) {
                            SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().setReturnSortType(6);
                        } else if (tabIndex == 1) {
                            SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().setWaitDistributionSortType(8);
                        } else if (tabIndex == 2) {
                            SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().setHasDistributionSortType(8);
                        } else if (tabIndex == 3) {
                            SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().setErrorSortType(8);
                        } else {
                            SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().setCancelSortType(8);
                        }
                    } else {
                        if (tabIndex == 0) {
                            SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().setReturnSortType(6);
                        } else if (tabIndex == 1) {
                            SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().setWaitDistributionSortType(8);
                        } else if (tabIndex == 2) {
                            SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().setHasDistributionSortType(8);
                        } else if (tabIndex == 3) {
                            SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().setErrorSortType(8);
                        } else {
                            SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().setCancelSortType(8);
                        }
                    }
                }
                if (model.getReturnAmountFromHighToLow()) {
                    if (pageType.equals("1")) {
                        if (tabIndex == 0) {
                            SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().setReturnSortType(5);
                        } else if (tabIndex == 1) {
                            SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().setWaitDistributionSortType(7);
                        } else if (tabIndex == 2) {
                            SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().setHasDistributionSortType(7);
                        } else if (tabIndex == 3) {
                            SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().setErrorSortType(7);
                        } else {
                            SharedPreferencesConfig.getInstance().getUniqueCodeSortTypeSetting().setCancelSortType(7);
                        }
                    } else {
                        if (tabIndex == 0) {
                            SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().setReturnSortType(5);
                        } else if (tabIndex == 1) {
                            SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().setWaitDistributionSortType(7);
                        } else if (tabIndex == 2) {
                            SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().setHasDistributionSortType(7);
                        } else if (tabIndex == 3) {
                            SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().setErrorSortType(7);
                        } else {
                            SharedPreferencesConfig.getInstance().getPurchaseCodeSortTypeSetting().setCancelSortType(7);
                        }
                    }
                }
                // The listener receives the same model object the popup was built with. It now
                // holds the copied lists and the chosen flags.
                confirmListener.onConfirm(model);
            }
            // Closes the popup after confirm whether or not a listener was set.
            dismiss();
        }
        break;
    }
}

/**
 * Call this after construction. The popup is already showing by then, so the listener only needs
 * to be in place before the user presses confirm.
 */
public void setOnConfirmListener(mOnConfirmListener listener) {
    this.confirmListener = listener;
}

/**
 * Callback for the confirm button. Closing the popup in any other way does not call it.
 */
public interface mOnConfirmListener {
    void onConfirm(DistributionGoodsListPopModel model);
}
}
