/*
 * Shows a full-screen popup where the user picks one of five sort orders for a wholesale invoice
 * goods list, then hands the edited filter model back to the caller. The constructor displays the
 * window at once and keeps the caller's model object itself. It also keeps a Gson deep copy of the
 * model's customer list, then wires the views. Each sort option click rewrites the five sort flags
 * on that shared model and repaints through refreshSortViews, while reset reloads the flags from
 * the per-tab code saved in SharedPreferencesConfig. Confirm writes the chosen order back to that
 * per-tab setting as an integer code, calls the listener with the model and dismisses.
 */
package com.pririvel.seller.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pririvel.seller.R;
import com.pririvel.seller.model.DistributionGoodsListPopModel;
import com.pririvel.seller.model.ErpCodeCustomerModel;
import com.pririvel.seller.tools.SharedPreferencesConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表筛选
 */
public class DistributionGoodsWholesaleInvoicePopWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Used only to resolve drawables and colours when refreshSortViews repaints the options.
     */
    private Context context;
    private LinearLayout orderLayout;
    private LinearLayout contentLayout;
    private LinearLayout contentLayout2;
    private TextView returnAmountFromHighToLowView;
    private TextView returnAmountFromLowToHighView;
    private TextView sortBySameStyleView;
    private TextView quantitySmallToLargeView;
    private TextView quantityHighToLowView;
    private Button resetButton;
    private Button confirmButton;
    /**
     * This is the caller's own object, not a copy, so every flag change made by a click is visible
     * to the caller at once, even if the window is later closed without confirming.
     */
    DistributionGoodsListPopModel model;
    /**
     * Deep copy of the model's customer list taken in the constructor, which confirm hands back to
     * the model. It is null when the source list was null, because Gson writes null as "null" and
     * parses that back to null.
     */
    List<ErpCodeCustomerModel> customerList;
    private int sortTab;//排序

    /**
     * Selects which saved sort code applySortType reads and confirm writes: 0, 1, 2 and 3 each
     * have their own setting, and every other value shares the cancel setting.
     */
    private int tabType;//订单状态0退货，1待发货,2已发货，3发货异常，其他为已取消

    /**
     * Order matters below: the model must be assigned before initViews, because initViews ends by
     * calling refreshSortViews, which reads the model's flags and the view fields that initViews
     * has just looked up.
     */
    public DistributionGoodsWholesaleInvoicePopWindow(Context context, DistributionGoodsListPopModel model,int tabType,int sortTab) {
        super(context);
        this.context = context;

        // Inflated with a null parent, so the root's layout params are not applied; the window
        // size is forced to match parent right after.
        View contentView = LayoutInflater.from(context).inflate(R.layout.distribution_goods_wholesale_invoice_popwindow, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);//设置view弹窗的高度
        setFocusable(true);//是否获取焦点
        // PopupWindow needs a non-null background before taps outside it can dismiss it on older
        // Android releases, so an empty drawable is given here.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);//设置点击外部是否隐藏弹窗
        // The window is shown from inside the constructor, so creating the object is enough to
        // display it, and setOnConfirmListener is called on an already visible window.
        this.showAsDropDown(contentView,Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM,0,0);

        // Dismissal does no extra work and rolls nothing back, so flag changes already made to the
        // model stay on it.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // temp is the same reference as the parameter, so this.model aliases the caller's object.
        DistributionGoodsListPopModel temp = model;
        this.model = temp;
        // The list is written to JSON and parsed into a fresh ArrayList of new
        // ErpCodeCustomerModel objects, so later changes to the original elements do not reach
        // customerList.
        Gson gson = new Gson();
        String s = gson.toJson(model.getHasErpCodeCustomerList());
        this.customerList = gson.fromJson(s,new TypeToken<ArrayList<ErpCodeCustomerModel>>(){}.getType());

        this.sortTab =sortTab;
        this.tabType=tabType;
        initViews(contentView);
        // Repaints from the flags as passed in; initViews already ran the same repaint, so this
        // pass gives the same result.
        refreshSortViews();
    }

    /**
     * Looks up the option views and routes the clicks of the five options, both content layouts
     * and both buttons to this class's onClick, then paints the initial selection. The view fields
     * stay null until this runs, so refreshSortViews must not be called before it.
     */
    private void initViews(View v) {
        orderLayout = v.findViewById(R.id.ll_order);
        contentLayout = v.findViewById(R.id.ll);
        contentLayout2 = v.findViewById(R.id.ll2);
        returnAmountFromHighToLowView = v.findViewById(R.id.tv_return_amount_from_high_to_low);
        returnAmountFromLowToHighView = v.findViewById(R.id.tv_return_amount_from_low_to_high);
        sortBySameStyleView = v.findViewById(R.id.tv_sort_by_same_style);
        quantitySmallToLargeView = v.findViewById(R.id.tv_quantity_of_goods_from_small_to_large);
        quantityHighToLowView = v.findViewById(R.id.tv_quantity_of_goods_from_high_to_low);
        resetButton = v.findViewById(R.id.btn_reset);
        confirmButton = v.findViewById(R.id.btn_confirm);

        returnAmountFromHighToLowView.setOnClickListener(this);
        returnAmountFromLowToHighView.setOnClickListener(this);
        quantitySmallToLargeView.setOnClickListener(this);
        quantityHighToLowView.setOnClickListener(this);
        sortBySameStyleView.setOnClickListener(this);

        contentLayout.setOnClickListener(this);
        // ll2 is routed to onClick, but onClick has no case for its id, so a tap on it does
        // nothing and does not dismiss the way a tap on ll does.
        contentLayout2.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        refreshSortViews();
    }
    /**
     * Paints each of the five option views as selected (fff3f3 background, red text) or unselected
     * (cccccc border, grey text) from the model's flags. The blocks run in a fixed order: same
     * style, small to large, high to low, return high to low, return low to high. A selected block
     * also greys the other four, so if two flags were true the later one wins. Example: with style
     * and small-to-large both true, style turns red and then grey again, and only small-to-large
     * stays red. If none of the five is true, as after a saved push-time code 1 or 2, all five end
     * grey.
     */
    private void refreshSortViews() {//刷新排序视图样式
        //按款式排序是否选中
        if (model.getSortBySameStyle()) {//选中
            sortBySameStyleView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
            sortBySameStyleView.setTextColor(context.getResources().getColor(R.color.red_ff5565));
            quantitySmallToLargeView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            quantitySmallToLargeView.setTextColor(context.getResources().getColor(R.color.gray_999999));
            quantityHighToLowView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            quantityHighToLowView.setTextColor(context.getResources().getColor(R.color.gray_999999));
            returnAmountFromHighToLowView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            returnAmountFromHighToLowView.setTextColor(context.getResources().getColor(R.color.gray_999999));
            returnAmountFromLowToHighView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            returnAmountFromLowToHighView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        } else {//未选中
            sortBySameStyleView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            sortBySameStyleView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }

        //数量从小到大是否选中
        if (model.getQuantityOfGoodsFromSmallToLarge()) {//选中
            quantitySmallToLargeView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
            quantitySmallToLargeView.setTextColor(context.getResources().getColor(R.color.red_ff5565));
            sortBySameStyleView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            sortBySameStyleView.setTextColor(context.getResources().getColor(R.color.gray_999999));
            quantityHighToLowView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            quantityHighToLowView.setTextColor(context.getResources().getColor(R.color.gray_999999));
            returnAmountFromHighToLowView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            returnAmountFromHighToLowView.setTextColor(context.getResources().getColor(R.color.gray_999999));
            returnAmountFromLowToHighView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            returnAmountFromLowToHighView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        } else {//未选中
            quantitySmallToLargeView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            quantitySmallToLargeView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }
        //数量从大到小是否选中
        if (model.getQuantityOfGoodsFromHighToLow()) {//选中
            sortBySameStyleView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            sortBySameStyleView.setTextColor(context.getResources().getColor(R.color.gray_999999));
            quantitySmallToLargeView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            quantitySmallToLargeView.setTextColor(context.getResources().getColor(R.color.gray_999999));
            quantityHighToLowView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
            quantityHighToLowView.setTextColor(context.getResources().getColor(R.color.red_ff5565));
            returnAmountFromHighToLowView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            returnAmountFromHighToLowView.setTextColor(context.getResources().getColor(R.color.gray_999999));
            returnAmountFromLowToHighView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            returnAmountFromLowToHighView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        } else {//未选中
            quantityHighToLowView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            quantityHighToLowView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }
        //退货金额从高到低是否选中
        if (model.getReturnAmountFromHighToLow()) {//选中
            sortBySameStyleView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            sortBySameStyleView.setTextColor(context.getResources().getColor(R.color.gray_999999));
            quantitySmallToLargeView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            quantitySmallToLargeView.setTextColor(context.getResources().getColor(R.color.gray_999999));
            quantityHighToLowView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            quantityHighToLowView.setTextColor(context.getResources().getColor(R.color.gray_999999));
            returnAmountFromHighToLowView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
            returnAmountFromHighToLowView.setTextColor(context.getResources().getColor(R.color.red_ff5565));
            returnAmountFromLowToHighView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            returnAmountFromLowToHighView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        } else {//未选中
            returnAmountFromHighToLowView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            returnAmountFromHighToLowView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }
        //退货金额从低到高是否选中
        if (model.getReturnAmountFromLowToHigh()) {//选中
            sortBySameStyleView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            sortBySameStyleView.setTextColor(context.getResources().getColor(R.color.gray_999999));
            quantitySmallToLargeView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            quantitySmallToLargeView.setTextColor(context.getResources().getColor(R.color.gray_999999));
            quantityHighToLowView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            quantityHighToLowView.setTextColor(context.getResources().getColor(R.color.gray_999999));
            returnAmountFromLowToHighView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp));
            returnAmountFromLowToHighView.setTextColor(context.getResources().getColor(R.color.red_ff5565));
            returnAmountFromHighToLowView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            returnAmountFromHighToLowView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        } else {//未选中
            returnAmountFromLowToHighView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp));
            returnAmountFromLowToHighView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }
    }
    /**
     * Sets seven sort flags from this tab's saved integer code. Each flag is true only for its own
     * code, so a known code leaves exactly one flag true and any other code leaves all seven
     * false. Codes 0 to 4 mean the same on every tab, but return amount high-to-low and
     * low-to-high are 5 and 6 on tab 0 and 7 and 8 on every other tab, matching what confirm
     * writes. Example: tabType 2 with saved code 8 sets only returnAmountFromLowToHigh.
     */
    private void applySortType(){//将本地缓存保存的最近一次的排序方式选中
        if (tabType==0){
            int sortType=SharedPreferencesConfig.getInstance().getWholesaleInvoiceSortTypeSetting().getReturnSortType();
           model.setSortBySameStyle(sortType== 0);
           // Codes 1 and 2 set push-time flags, which no option view here shows or clears.
           model.setPushTimeFromLateToEarly(sortType==1);
            model.setPushTimeFromMorningTillNight(sortType== 2);
            model.setQuantityOfGoodsFromHighToLow(sortType== 3);
            model.setQuantityOfGoodsFromSmallToLarge(sortType== 4);
            model.setReturnAmountFromHighToLow(sortType== 5);
            model.setReturnAmountFromLowToHigh(sortType== 6);
        } else if (tabType==1){
            int sortType=SharedPreferencesConfig.getInstance().getWholesaleInvoiceSortTypeSetting().getWaitDistributionSortType();
            model.setSortBySameStyle(sortType== 0);
            model.setPushTimeFromLateToEarly(sortType==1);
            model.setPushTimeFromMorningTillNight(sortType== 2);
            model.setQuantityOfGoodsFromHighToLow(sortType== 3);
            model.setQuantityOfGoodsFromSmallToLarge(sortType== 4);
            model.setReturnAmountFromHighToLow(sortType== 7);
            model.setReturnAmountFromLowToHigh(sortType== 8);
        }else if (tabType==2){
            int sortType=SharedPreferencesConfig.getInstance().getWholesaleInvoiceSortTypeSetting().getHasDistributionSortType();
            model.setSortBySameStyle(sortType== 0);
            model.setPushTimeFromLateToEarly(sortType==1);
            model.setPushTimeFromMorningTillNight(sortType== 2);
            model.setQuantityOfGoodsFromHighToLow(sortType== 3);
            model.setQuantityOfGoodsFromSmallToLarge(sortType== 4);
            model.setReturnAmountFromHighToLow(sortType== 7);
            model.setReturnAmountFromLowToHigh(sortType== 8);
        }else if (tabType==3){
            int sortType=SharedPreferencesConfig.getInstance().getWholesaleInvoiceSortTypeSetting().getErrorSortType();
            model.setSortBySameStyle(sortType== 0);
            model.setPushTimeFromLateToEarly(sortType==1);
            model.setPushTimeFromMorningTillNight(sortType== 2);
            model.setQuantityOfGoodsFromHighToLow(sortType== 3);
            model.setQuantityOfGoodsFromSmallToLarge(sortType== 4);
            model.setReturnAmountFromHighToLow(sortType== 7);
            model.setReturnAmountFromLowToHigh(sortType== 8);
        }else {
            int sortType=SharedPreferencesConfig.getInstance().getWholesaleInvoiceSortTypeSetting().getCancelSortType();
            model.setSortBySameStyle(sortType== 0);
            model.setPushTimeFromLateToEarly(sortType==1);
            model.setPushTimeFromMorningTillNight(sortType== 2);
            model.setQuantityOfGoodsFromHighToLow(sortType== 3);
            model.setQuantityOfGoodsFromSmallToLarge(sortType== 4);
            model.setReturnAmountFromHighToLow(sortType== 7);
            model.setReturnAmountFromLowToHigh(sortType== 8);
        }
    }

    /**
     * Only receiver of the confirm result; while it is null, confirm just dismisses, without
     * saving a sort code or restoring the customer list.
     */
    private mOnConfirmListener confirmListener;

    public void setOnConfirmListener(mOnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Dispatches by view id. Ids without a case, such as ll2, fall through with no effect.
     */
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.ll:
                // Closes without saving anything; flag changes already written to the model are
                // kept.
                dismiss();
                break;
            case R.id.btn_confirm://确定
                if (confirmListener != null) {
                    // Puts the construction-time copy back on the model. When the model's list was
                    // null at construction there is no copy, and the model's list is left as it
                    // is.
                    if (customerList!=null){
                        model.setHasErpCodeCustomerList(customerList);
                    }
                    // Each true flag below writes its code for the current tab. The five checks
                    // run in sequence, so with more than one flag true the last write wins; the
                    // click cases keep at most one true, so normally one code is written. If only
                    // a push-time flag is true, no check matches and the tab's saved code stays
                    // unchanged.
                    if(model.getSortBySameStyle()){//按款式排序
                        //设置当前tab排序方式的缓存  按款式排序
                        if (tabType==0){
                            SharedPreferencesConfig.getInstance().getWholesaleInvoiceSortTypeSetting().setReturnSortType(0);
                        }else if (tabType==1){
                            SharedPreferencesConfig.getInstance().getWholesaleInvoiceSortTypeSetting().setWaitDistributionSortType(0);
                        }else if (tabType==2){
                            SharedPreferencesConfig.getInstance().getWholesaleInvoiceSortTypeSetting().setHasDistributionSortType(0);
                        }else if (tabType==3){
                            SharedPreferencesConfig.getInstance().getWholesaleInvoiceSortTypeSetting().setErrorSortType(0);
                        }else {
                            SharedPreferencesConfig.getInstance().getWholesaleInvoiceSortTypeSetting().setCancelSortType(0);
                        }

                    }

                    // Codes 3 and 4 are the same for every tab and are read back by applySortType
                    // as the matching quantity flag.
                    if (model.getQuantityOfGoodsFromHighToLow()){//商品数量从大到小排列
                        //设置当前tab排序方式的缓存 商品数量从大到小排列
                        if (tabType==0){
                            SharedPreferencesConfig.getInstance().getWholesaleInvoiceSortTypeSetting().setReturnSortType(3);
                        }else if (tabType==1){
                            SharedPreferencesConfig.getInstance().getWholesaleInvoiceSortTypeSetting().setWaitDistributionSortType(3);
                        }else if (tabType==2){
                            SharedPreferencesConfig.getInstance().getWholesaleInvoiceSortTypeSetting().setHasDistributionSortType(3);
                        }else if (tabType==3){
                            SharedPreferencesConfig.getInstance().getWholesaleInvoiceSortTypeSetting().setErrorSortType(3);
                        }else {
                            SharedPreferencesConfig.getInstance().getWholesaleInvoiceSortTypeSetting().setCancelSortType(3);
                        }

                    }
                    if (model.getQuantityOfGoodsFromSmallToLarge()){//商品数量从小到大排列
                        //设置当前tab排序方式的缓存 商品数量从小到大排列
                        if (tabType==0){
                            SharedPreferencesConfig.getInstance().getWholesaleInvoiceSortTypeSetting().setReturnSortType(4);
                        }else if (tabType==1){
                            SharedPreferencesConfig.getInstance().getWholesaleInvoiceSortTypeSetting().setWaitDistributionSortType(4);
                        }else if (tabType==2){
                            SharedPreferencesConfig.getInstance().getWholesaleInvoiceSortTypeSetting().setHasDistributionSortType(4);
                        }else if (tabType==3){
                            SharedPreferencesConfig.getInstance().getWholesaleInvoiceSortTypeSetting().setErrorSortType(4);
                        }else {
                            SharedPreferencesConfig.getInstance().getWholesaleInvoiceSortTypeSetting().setCancelSortType(4);
                        }
                    }
                    // Return amount codes differ by tab: tab 0 stores 6 here and 5 below, while
                    // other tabs store 8 and 7, the same values applySortType reads back. Example:
                    // tabType 3 with low-to-high selected saves 8 to the error setting, and a
                    // later reset on that tab selects low-to-high again.
                    if (model.getReturnAmountFromLowToHigh()){//退货金额从低到高排列
                        //设置当前tab排序方式的缓存 退货金额从低到高排列
                        if (tabType==0){
                            SharedPreferencesConfig.getInstance().getWholesaleInvoiceSortTypeSetting().setReturnSortType(6);
                        }else if (tabType==1){
                            SharedPreferencesConfig.getInstance().getWholesaleInvoiceSortTypeSetting().setWaitDistributionSortType(8);
                        }else if (tabType==2){
                            SharedPreferencesConfig.getInstance().getWholesaleInvoiceSortTypeSetting().setHasDistributionSortType(8);
                        }else if (tabType==3){
                            SharedPreferencesConfig.getInstance().getWholesaleInvoiceSortTypeSetting().setErrorSortType(8);
                        }else {
                            SharedPreferencesConfig.getInstance().getWholesaleInvoiceSortTypeSetting().setCancelSortType(8);
                        }

                    }
                    if (model.getReturnAmountFromHighToLow()){//退货金额从高到低排列
                        //设置当前tab排序方式的缓存 退货金额从高到低排列
                        if (tabType==0){
                            SharedPreferencesConfig.getInstance().getWholesaleInvoiceSortTypeSetting().setReturnSortType(5);
                        }else if (tabType==1){
                            SharedPreferencesConfig.getInstance().getWholesaleInvoiceSortTypeSetting().setWaitDistributionSortType(7);
                        }else if (tabType==2){
                            SharedPreferencesConfig.getInstance().getWholesaleInvoiceSortTypeSetting().setHasDistributionSortType(7);
                        }else if (tabType==3){
                            SharedPreferencesConfig.getInstance().getWholesaleInvoiceSortTypeSetting().setErrorSortType(7);
                        }else {
                            SharedPreferencesConfig.getInstance().getWholesaleInvoiceSortTypeSetting().setCancelSortType(7);
                        }

                    }
                    // The listener gets the same model instance that was passed to the
                    // constructor, now carrying the chosen flags and the restored list.
                    confirmListener.onConfirm(model);
                }
                // Runs whether or not a listener is set, so confirm always closes the window.
                dismiss();
                break;
            case R.id.btn_reset:
                // init2 runs first, then applySortType sets all seven sort flags from the saved
                // code. After reset the selection is therefore the one saved for this tab,
                // whatever init2 left in those flags. Example: tab 0 with saved code 5 shows
                // return high to low selected.
                model.init2();
                applySortType();
                refreshSortViews();
                break;
            // Each option case sets its own flag true and the other four false, keeping at most
            // one of the five selected, then repaints. Push-time flags are not touched here, and
            // nothing is saved until confirm.
            case R.id.tv_return_amount_from_high_to_low:
                model.setSortBySameStyle(false);
                model.setQuantityOfGoodsFromHighToLow(false);
                model.setQuantityOfGoodsFromSmallToLarge(false);
                model.setReturnAmountFromLowToHigh(false);
                model.setReturnAmountFromHighToLow(true);
                refreshSortViews();
                break;
            case R.id.tv_return_amount_from_low_to_high:
                model.setSortBySameStyle(false);
                model.setQuantityOfGoodsFromHighToLow(false);
                model.setQuantityOfGoodsFromSmallToLarge(false);
                model.setReturnAmountFromLowToHigh(true);
                model.setReturnAmountFromHighToLow(false);
                refreshSortViews();
                break;
            case R.id.tv_sort_by_same_style:
                model.setSortBySameStyle(true);
                model.setQuantityOfGoodsFromHighToLow(false);
                model.setQuantityOfGoodsFromSmallToLarge(false);
                model.setReturnAmountFromLowToHigh(false);
                model.setReturnAmountFromHighToLow(false);
                refreshSortViews();
                break;
            case R.id.tv_quantity_of_goods_from_small_to_large://商品数量从小到大排列
                model.setSortBySameStyle(false);
                model.setQuantityOfGoodsFromHighToLow(false);
                model.setQuantityOfGoodsFromSmallToLarge(true);
                model.setReturnAmountFromLowToHigh(false);
                model.setReturnAmountFromHighToLow(false);

                refreshSortViews();
                break;
            case R.id.tv_quantity_of_goods_from_high_to_low://商品数量从大到小排列

                model.setSortBySameStyle(false);
                model.setQuantityOfGoodsFromHighToLow(true);
                model.setQuantityOfGoodsFromSmallToLarge(false);
                model.setReturnAmountFromLowToHigh(false);
                model.setReturnAmountFromHighToLow(false);
                refreshSortViews();
                break;
        }
    }

    /**
     * Confirm callback. Its argument is the very object passed to the constructor, not a copy.
     */
    public interface mOnConfirmListener {
        void onConfirm(DistributionGoodsListPopModel model);
    }

}
