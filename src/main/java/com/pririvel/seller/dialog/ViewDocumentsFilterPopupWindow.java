/*
 * Builds a full-screen filter popup for a document list and keeps all of its choices in one
 * ViewDocumentsFilterPopModel. Eight toggle chips cover payment status, return status and order
 * source. Two three-column grids, customer tags and shipping warehouses, write their per-item
 * selections back into the same model through adapter callbacks. The constructor inflates and
 * shows the popup, then binds the views and paints the chips from the model. Each chip tap edits
 * the model and then refreshFilterStyles repaints all eight chips. Reset clears the grids and the
 * model and notifies the listener without closing; confirm passes the model to the listener and
 * closes. The model passed in is edited in place and never copied here, so changes stay in it even
 * when the popup is closed without confirming.
 */
package com.pririvel.seller.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.ViewOfDocumentsActivity;
import com.pririvel.seller.model.CustomerTagModel;
import com.pririvel.seller.model.ViewDocumentsFilterPopModel;
import com.pririvel.seller.model.WarehouseTagModel;
import com.pririvel.seller.view.wholesaleorderplacement.viewDocuments.adapter.CustomerLabelFilterPopWindowAdapter;
import com.pririvel.seller.view.wholesaleorderplacement.viewDocuments.adapter.ShoppingWarehouseFilterPopWindowAdapter;

import java.util.ArrayList;

public class ViewDocumentsFilterPopupWindow extends PopupWindow implements View.OnClickListener {
    private Context context;
    private ViewOfDocumentsActivity activity;
    private LinearLayout filterLayout;
    private TextView customerLabelShowMore;
    private RecyclerView customerLabelList;
    private TextView customerLabelMaxHint;
    private TextView unpaidView;
    private TextView paidView;
    private TextView shippingWarehouseShowMore;
    private RecyclerView shippingWarehouseList;
    private TextView hasReturnView;
    private TextView noReturnView;
    private TextView onlyReturnView;
    private TextView userPushOrderView;
    private TextView createByHandOrderView;
    private TextView createByExcelOrderView;
    private Button resetButton;
    private Button confirmButton;
    private ViewDocumentsFilterPopModel filterModel;
    /**
     * Optional; reset and confirm check it for null before calling it.
     */
    private mOnConfirmListener confirmListener;
    /**
     * Tracks whether the customer-tag grid is expanded; flipped by its show-more label.
     */
    private Boolean expandedLabels=false;
    private Boolean expandedWarehouses=false;
    CustomerLabelFilterPopWindowAdapter customerLabelAdapter;//客户标签
    ShoppingWarehouseFilterPopWindowAdapter shippingWarehouseAdapter;//发货仓库
    /**
     * The constructor overwrites these defaults with the caller's lists, which are then handed to
     * the adapters as their item sources.
     */
    ArrayList<WarehouseTagModel> selectedWarehouses=new ArrayList<>();
    ArrayList<CustomerTagModel> selectedCustomerTags=new ArrayList<>();

    public ViewDocumentsFilterPopupWindow(Context context,
                                          ArrayList<CustomerTagModel> selectedCustomerTags,
                                          ArrayList<WarehouseTagModel> selectedWarehouses,
                                          ViewDocumentsFilterPopModel filterModel) {
        super(context);
        this.context=context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_documents_filter_popwindow, null);
        this.setContentView(inflate);
        // The cast requires the context to be a ViewOfDocumentsActivity; any other context throws
        // ClassCastException.
        this.activity =(ViewOfDocumentsActivity) context;

        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Focusable plus a non-null background and outside-touchable let back presses and outside
        // touches dismiss the popup.
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.showAsDropDown(inflate, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0  , 0);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // The caller's lists and model are stored by reference, so the adapters and this popup
        // work on the caller's objects.
        this.selectedWarehouses=selectedWarehouses;
        this.selectedCustomerTags=selectedCustomerTags;
        this.filterModel=filterModel;
        // initViews must run before refreshFilterStyles, because the style refresh uses the view
        // fields that initViews assigns.
        initViews(inflate);
        refreshFilterStyles();
    }

    /**
     * Each flag chooses between two drawable/color pairs: the ff5565 border and red_ff5565 text
     * when the flag is true, the f8f9fa border and gray_999999 text when it is false. All eight
     * chips are repainted on every call, so a tap that clears another flag is shown at once.
     */
    private void refreshFilterStyles(){
        // 未支付
        if(filterModel.getUnpaidFlag()) {
            unpaidView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_ff5565_4dp));
            unpaidView.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        }else {
            unpaidView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
            unpaidView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }
        //已支付
        if(filterModel.getPaidFlag()) {
            paidView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_ff5565_4dp));
            paidView.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        }else {
            paidView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
            paidView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }
        // 有退单
        if(filterModel.getHasReturnFlag()) {
            hasReturnView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_ff5565_4dp));
            hasReturnView.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        }else {
            hasReturnView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
            hasReturnView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }
        // 无退单
        if(filterModel.getNoReturnFlag()) {
            noReturnView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_ff5565_4dp));
            noReturnView.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        }else {
            noReturnView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
            noReturnView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }
        // 仅退单
        if(filterModel.getOnlyReturnFlag()) {
            onlyReturnView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_ff5565_4dp));
            onlyReturnView.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        }else {
            onlyReturnView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
            onlyReturnView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }
        // 用户下单
        if(filterModel.getUserPushOrderFlag()) {
            userPushOrderView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_ff5565_4dp));
            userPushOrderView.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        }else {
            userPushOrderView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
            userPushOrderView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }
        // 手工建单
        if(filterModel.getCreateByHandOrderFlag()) {
            createByHandOrderView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_ff5565_4dp));
            createByHandOrderView.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        }else {
            createByHandOrderView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
            createByHandOrderView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }
        // EXCEL导入
        if(filterModel.getCreateByExcelFlag()) {
            createByExcelOrderView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_ff5565_4dp));
            createByExcelOrderView.setTextColor(context.getResources().getColor(R.color.red_ff5565));
        }else {
            createByExcelOrderView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_f8f9fa_4dp));
            createByExcelOrderView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }
    }

    /**
     * Binds every view, registers this popup as the single click handler, and creates both grid
     * adapters from the model's stored choose lists.
     */
    private void initViews(View view) {
        filterLayout=view.findViewById(R.id.ll);

        customerLabelShowMore=view.findViewById(R.id.tv_customerLabelShowMore);
        customerLabelList=view.findViewById(R.id.rv_customerLabel);
        customerLabelMaxHint=view.findViewById(R.id.tv_customerLabelMaxHint);
        unpaidView=view.findViewById(R.id.tv_unpaid);
        paidView=view.findViewById(R.id.tv_paid);
        shippingWarehouseShowMore=view.findViewById(R.id.tv_shippingWarehouseShowMore);
        shippingWarehouseList=view.findViewById(R.id.rv_shippingWarehouse);
        hasReturnView=view.findViewById(R.id.tv_has_return);
        noReturnView=view.findViewById(R.id.tv_no_return);
        onlyReturnView=view.findViewById(R.id.tv_only_return);
        userPushOrderView=view.findViewById(R.id.tv_userPushOrder);
        createByHandOrderView=view.findViewById(R.id.tv_createByHandOrder);
        createByExcelOrderView=view.findViewById(R.id.tv_createByExcelOrder);
        resetButton=view.findViewById(R.id.btn_reset);
        confirmButton=view.findViewById(R.id.btn_confirm);

        // The root layout fills the popup, so a tap that reaches it rather than a child closes the
        // popup without confirming.
        filterLayout.setOnClickListener(this);

        customerLabelShowMore.setOnClickListener(this);
        unpaidView.setOnClickListener(this);
        paidView.setOnClickListener(this);
        shippingWarehouseShowMore.setOnClickListener(this);
        hasReturnView.setOnClickListener(this);
        noReturnView.setOnClickListener(this);
        onlyReturnView.setOnClickListener(this);
        userPushOrderView.setOnClickListener(this);
        createByHandOrderView.setOnClickListener(this);
        createByExcelOrderView.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // 客户标签
        GridLayoutManager layoutManager = new GridLayoutManager(context,3);
        customerLabelList.setLayoutManager(layoutManager);
        customerLabelList.setItemAnimator(new DefaultItemAnimator());

        // The adapter receives the tag list plus the model's earlier choose list, so the previous
        // selections show again when the popup reopens.
        customerLabelAdapter = new CustomerLabelFilterPopWindowAdapter(context,
                selectedCustomerTags,filterModel.getCustomerLabelFilterPopChooseList());
        customerLabelList.setAdapter(customerLabelAdapter);
        customerLabelAdapter.setOnItemClickListener(new CustomerLabelFilterPopWindowAdapter.OnItemClickListener() {
            @Override
            public void onSelectionChanged(ArrayList<Boolean> chooseList) {
                // Every selection change is written straight into the model, so the model stays
                // current without waiting for confirm.
                filterModel.setCustomerLabelFilterPopChooseList(chooseList);
            }
        });

        // 发货仓库
        GridLayoutManager layoutManager2 = new GridLayoutManager(context,3);
        shippingWarehouseList.setLayoutManager(layoutManager2);
        shippingWarehouseList.setItemAnimator(new DefaultItemAnimator());

        // Same pattern as the tag grid: the warehouse list plus its stored choose list, with
        // changes written back on each selection.
        shippingWarehouseAdapter=new ShoppingWarehouseFilterPopWindowAdapter(context,
                selectedWarehouses,filterModel.getShoppingWarehouseFilterPopChooseList());
        shippingWarehouseList.setAdapter(shippingWarehouseAdapter);
        shippingWarehouseAdapter.setOnItemClickListener(new ShoppingWarehouseFilterPopWindowAdapter.OnItemClickListener() {
            @Override
            public void onSelectionChanged(ArrayList<Boolean> chooseList) {
                filterModel.setShoppingWarehouseFilterPopChooseList(chooseList);
            }
        });
    }

    /**
     * onConfirm receives the same model instance the popup edited; onReset fires after a reset
     * while the popup stays open.
     */
    public interface mOnConfirmListener {
        void onConfirm(ViewDocumentsFilterPopModel filterModel);
        void onReset();
    }

    public void setOnConfirmListener(mOnConfirmListener listener) {
        confirmListener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll:
                dismiss();
                break;
            case R.id.tv_customerLabelShowMore:
                // Collapsing sets the height to 42dp in pixels, which is 42 × display density.
                // Example: density 2.0 gives 84px and density 3.0 gives 126px. Expanding sets
                // wrap_content so every row shows.
                if(expandedLabels){
                    customerLabelShowMore.setText("展开");
                    expandedLabels=false;

                    ViewGroup.LayoutParams params = customerLabelList.getLayoutParams();
                    params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42, context.getResources().getDisplayMetrics());
                    customerLabelList.setLayoutParams(params);

                }else {
                    customerLabelShowMore.setText("收起");
                    expandedLabels=true;

                    ViewGroup.LayoutParams params = customerLabelList.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    customerLabelList.setLayoutParams(params);
                }
                break;
            case R.id.tv_shippingWarehouseShowMore:
                // Same expand/collapse toggle as the customer tags, applied to the warehouse grid
                // with its own state flag.
                if(expandedWarehouses){
                    shippingWarehouseShowMore.setText("展开");
                    expandedWarehouses=false;

                    ViewGroup.LayoutParams params = shippingWarehouseList.getLayoutParams();
                    params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42, context.getResources().getDisplayMetrics());
                    shippingWarehouseList.setLayoutParams(params);

                }else {
                    shippingWarehouseShowMore.setText("收起");
                    expandedWarehouses=true;

                    ViewGroup.LayoutParams params = shippingWarehouseList.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    shippingWarehouseList.setLayoutParams(params);

                }
                break;
            case R.id.tv_unpaid:
                // Turning unpaid on clears paid, and turning it off leaves paid untouched. Taps
                // can therefore leave both off but never switch both on.
                if(filterModel.getUnpaidFlag()){
                    filterModel.setUnpaidFlag(false);
                }else {
                    filterModel.setUnpaidFlag(true);
                    filterModel.setPaidFlag(false);
                }

                refreshFilterStyles();
                break;
            case R.id.tv_paid:
                // Mirror of the unpaid case: turning paid on clears unpaid.
                if(filterModel.getPaidFlag()){
                    filterModel.setPaidFlag(false);
                }else {
                    filterModel.setUnpaidFlag(false);
                    filterModel.setPaidFlag(true);
                }
                refreshFilterStyles();
                break;
            case R.id.tv_has_return:
                // The three return flags exclude each other: turning any one on clears the other
                // two, so taps leave at most one set.
                if(filterModel.getHasReturnFlag()){
                    filterModel.setHasReturnFlag(false);
                }else {
                    filterModel.setHasReturnFlag(true);
                    filterModel.setNoReturnFlag(false);
                    filterModel.setOnlyReturnFlag(false);
                }
                refreshFilterStyles();
            // The break ends this case so control does not fall into the no-return case.
            break;
            case R.id.tv_no_return:
                if(filterModel.getNoReturnFlag()){
                    filterModel.setNoReturnFlag(false);
                }else {
                    filterModel.setNoReturnFlag(true);
                    filterModel.setHasReturnFlag(false);
                    filterModel.setOnlyReturnFlag(false);
                }
                refreshFilterStyles();
                break;
            case R.id.tv_only_return:
                if(filterModel.getOnlyReturnFlag()){
                    filterModel.setOnlyReturnFlag(false);
                }else {
                    filterModel.setOnlyReturnFlag(true);
                    filterModel.setHasReturnFlag(false);
                    filterModel.setNoReturnFlag(false);
                }
                refreshFilterStyles();
                break;
            case R.id.tv_userPushOrder:
                // The order-source flags are independent; any combination, including all three or
                // none, is allowed.
                if(filterModel.getUserPushOrderFlag()){
                    filterModel.setUserPushOrderFlag(false);
                }else {
                    filterModel.setUserPushOrderFlag(true);
                }
                refreshFilterStyles();
                break;
            case R.id.tv_createByHandOrder:
                if(filterModel.getCreateByHandOrderFlag()){
                    filterModel.setCreateByHandOrderFlag(false);
                }else {
                    filterModel.setCreateByHandOrderFlag(true);
                }
                refreshFilterStyles();
                break;
            case R.id.tv_createByExcelOrder:
                if(filterModel.getCreateByExcelFlag()){
                    filterModel.setCreateByExcelFlag(false);
                }else {
                    filterModel.setCreateByExcelFlag(true);
                }
                refreshFilterStyles();
                break;
            case R.id.btn_reset:
                // The adapter's selectedCount field is zeroed directly before resetSelection is
                // called.
                customerLabelAdapter.selectedCount=0;
                customerLabelAdapter.resetSelection();
                // Each adapter's cleared states are copied into the model after its reset, so the
                // model matches the empty grids.
                filterModel.setCustomerLabelFilterPopChooseList(customerLabelAdapter.getSelectedStates());
                shippingWarehouseAdapter.resetSelection();
                filterModel.setShoppingWarehouseFilterPopChooseList(shippingWarehouseAdapter.getSelectedStates());
                // init() runs after the choose lists are written, and the chips are then repainted
                // from whatever flags it leaves.
                filterModel.init();
                refreshFilterStyles();
                // The popup stays open after a reset; only the listener is told.
                if (confirmListener != null) {
                    confirmListener.onReset();
                }
                break;
            case R.id.btn_confirm:

                // The listener gets the edited model itself, and the popup closes whether or not a
                // listener is set.
                if (confirmListener != null) {
                    confirmListener.onConfirm(filterModel);
                }
                dismiss();
                break;
        }
    }

}
