/*
 * A pager page of stock tools in which each tapped entry opens its own activity with a plain
 * intent. The tool action area is shown only for members found in a white list fetched by key from
 * a remote service. The last result is kept in static fields shared by all instances, so a new
 * view or a refresh can apply the cached answer at once while a new request is in flight. Every
 * page show triggers a refresh, and the response is applied on the main thread only if the same
 * member is still logged in.
 */
package com.pririvel.seller.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.AIGenerateImageActivity;
import com.pririvel.seller.activity.AIGenerateImageLibraryActivity;
import com.pririvel.seller.activity.AIIntegralRechargeActivity;
import com.pririvel.seller.activity.CheckInventoryActivity;
import com.pririvel.seller.activity.CreateAllotActivity;
import com.pririvel.seller.activity.CreateStockActivity;
import com.pririvel.seller.activity.InventoryRecordActivity;
import com.pririvel.seller.activity.QuickWarehouseActivity;
import com.pririvel.seller.activity.ViewOfDocumentsActivity;
import com.pririvel.seller.activity.WholesaleOrderPlacementActivity;
import com.pririvel.seller.service.AIGenerateImageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class InOutStockView extends LinearLayout implements Page {
    /**
     * Bound by ButterKnife in the constructor; the white-list logic shows or hides it.
     */
    @BindView(R.id.ll_tool_action_layout)
    LinearLayout llToolActionLayout;


    public InOutStockView(Context context) {
        this(context, null);
    }

    public InOutStockView(Context context, AttributeSet attrs) {
        // Passes -1 as the default style attribute to the three-argument constructor.
        this(context, attrs, -1);
    }

    public InOutStockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this view before binding, because ButterKnife looks up bound views in the
        // inflated layout.
        LayoutInflater.from(context).inflate(R.layout.layout_in_stock_view, this, true);
        ButterKnife.bind(this);
        String memberId = getLoginMemberId();
        // Applies any cached white-list answer for the current member right away; the network
        // check only runs on refresh.
        updateToolVisibility(memberId);

    }

    // Result of the last white-list check, shared between instances
    private static String lastMemberId;
    /**
     * Null until the first successful response; together with lastMemberId it records which member
     * the answer belongs to.
     */
    private static Boolean inWhiteList;

    /**
     * Returns an empty string when nobody is logged in, which callers treat as "no member".
     */
    private String getLoginMemberId() {
        User user = LoginManager.getLoginUser();
        return user == null ? "" : user.getMember_id();
    }

    /**
     * Changes visibility only when a member is logged in, a cached answer exists and it was
     * fetched for this same member; otherwise the current visibility stays.
     */
    private void updateToolVisibility(String memberId) {
        if (StringUtil.isEmpty(memberId)) {
            return;
        }
        if(inWhiteList == null){
            return;
        }
        if(memberId.equals(lastMemberId)){
            llToolActionLayout.setVisibility(inWhiteList ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Exact, case-sensitive match on each key; an empty list or member id gives false, e.g. keys
     * ["7","9"] and id "9" give true.
     */
    private boolean containsMemberId(ArrayList<String> keys, String memberId) {
        if(ListUtil.isListEmpty(keys) || StringUtil.isEmpty(memberId)){
            return false;
        }
        for(String key : keys){
            if(memberId.equals(key)){
                return true;
            }
        }
        return false;
    }

    /**
     * Public entry point; onPageShow also calls it.
     */
    public void refresh() {
        loadWhiteList();
    }

    /**
     * Hides the tools when logged out; otherwise applies the cached answer and asks the service
     * for a fresh list.
     */
    private void loadWhiteList() {
        final String memberId = getLoginMemberId();
        if (StringUtil.isEmpty(memberId)) {
            llToolActionLayout.setVisibility(View.GONE);
            return;
        }
        // Shows the cached answer first, so a member seen before gets no flicker while the request
        // runs.
        updateToolVisibility(memberId);
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The service resolves this fixed key to the list of allowed member ids.
        params.put("whiteKey", "zjf:wms:ai:sansheng:white:list");
        // The request runs without a loading indicator.
        ZData.getFactory(AIGenerateImageMiners.class)
                .getWhiteListByKey(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        // Errors are not handled here, so the view keeps whatever visibility it
                        // had.
                        return false;
                    }

                    @Override
                    public void onDataSuccess(final DataMiner miner) {
                        // The result is applied through the main thread because it touches views.
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                // A null entity or list leads to false, so the tools are hidden.
                                AIGenerateImageMiners.GetListByKeyEntity entity = (AIGenerateImageMiners.GetListByKeyEntity) miner.getData();
                                ArrayList<String> keys = entity == null ? null : entity.getResponseData();
                                boolean inWhiteList = containsMemberId(keys, memberId);
                                // The cache is updated before the login check, so the answer is
                                // kept even if it is not shown.
                                lastMemberId = memberId;
                                InOutStockView.inWhiteList = inWhiteList;
                                // If the logged-in member changed while the request ran, this
                                // result is not applied to the view.
                                if(!memberId.equals(getLoginMemberId()))return;
                                llToolActionLayout.setVisibility(inWhiteList ? View.VISIBLE : View.GONE);
                            }
                        });
                    }
                })
                .setShowLoading(false)
                .execute();
    }


    /**
     * Each listed view id routes here; an id with no matching case in the switch does nothing.
     */
    @OnClick({2131299078, R.id.rl_stock_layout, R.id.rl_allot_layout, R.id.rl_look_inventory_layout,
            R.id.rl_look_over_bill_of_document, R.id.rl_inventory_record_layout, R.id.rl_quick_warehouse_layout,
            R.id.rl_ai_generate_image_layout, R.id.rl_ai_integral_recharge_layout, R.id.rl_ai_generate_image_library_layout, R.id.rl_wholesale_billing})
    public void onViewClicked(View view) {
        // Every case opens its activity with an intent that carries no extras, using the view's
        // own context.
        switch (view.getId()) {
            case R.id.rl_stock_layout:
                getContext().startActivity(new Intent(getContext(), CreateStockActivity.class));
                break;
            case R.id.rl_allot_layout:
                getContext().startActivity(new Intent(getContext(), CreateAllotActivity.class));
                break;
            case R.id.rl_look_inventory_layout:
                getContext().startActivity(new Intent(getContext(), CheckInventoryActivity.class));
                break;
            case R.id.rl_inventory_record_layout:
                getContext().startActivity(new Intent(getContext(), InventoryRecordActivity.class));
                break;
            case R.id.rl_look_over_bill_of_document:
                getContext().startActivity(new Intent(getContext(), ViewOfDocumentsActivity.class));
                break;
            case R.id.rl_quick_warehouse_layout:
                getContext().startActivity(new Intent(getContext(), QuickWarehouseActivity.class));
                break;
            case R.id.rl_ai_generate_image_layout:
                getContext().startActivity(new Intent(getContext(), AIGenerateImageActivity.class));
                break;
            case R.id.rl_ai_generate_image_library_layout:
                getContext().startActivity(new Intent(getContext(), AIGenerateImageLibraryActivity.class));
                break;
            case R.id.rl_ai_integral_recharge_layout:
                getContext().startActivity(new Intent(getContext(), AIIntegralRechargeActivity.class));
                break;
            case R.id.rl_wholesale_billing:
                getContext().startActivity(new Intent(getContext(), WholesaleOrderPlacementActivity.class));
                break;
        }
    }

    /**
     * Nothing is prepared on init; the first network check happens on the first show.
     */
    @Override
    public void onPageInit() {
    }

    @Override
    public void onPageShow() {
        // Every show re-checks the white list, so each show sends one request while a member is
        // logged in.
        refresh();
    }

    @Override
    public void onPageHide() {
    }
}
