/*
 * Wraps ToPurchaseListView in a page with a select-all check icon and print and stock buttons. The
 * page refreshes the list each time it is shown, keeps its own allChecked flag in step with the
 * list through the listener set in the constructor, and passes the filter values and wmsUuid
 * straight down to the list.
 */
package com.pririvel.seller.view.distribution;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.viewpager.Page;

public class ToPurchaseView extends LinearLayout implements Page {
    @BindView(R.id.to_purchase_list)
    ToPurchaseListView toPurchaseList;
    @BindView(R.id.checkbox_select_all_goods)
    ImageView checkboxSelectAllGoods;
    @BindView(R.id.tv_isall_check)
    TextView tvIsallCheck;
    @BindView(R.id.but_print)
    Button butPrint;
    @BindView(R.id.but_stock)
    Button butStock;
    @BindView(R.id.rl_confirm)
    RelativeLayout rlConfirm;
    @BindView(R.id.et)
    EditText et;
    /**
     * Mirrors the list's select-all state; it changes on a header tap and on every listener
     * callback from the list.
     */
    private boolean allChecked = false;
    private String wmsUuid;

    @Override
    public void onPageInit() {

    }

    @Override
    public void onPageShow() {
        // Refreshing on each show means filter values set through the setters take effect when the
        // page appears.
        toPurchaseList.autoRefresh();
    }

    @Override
    public void onPageHide() {

    }

    public ToPurchaseView(Context context) {
        this(context, null);
    }

    public ToPurchaseView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ToPurchaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated before binding, and the listener is set after binding
        // because toPurchaseList is null until bind runs.
        LayoutInflater.from(getContext()).inflate(R.layout.to_purchase_view, this, true);
        ButterKnife.bind(this);
        toPurchaseList.setAllCheckedListener(new ToPurchaseListView.IsAllCheckedListener() {
            @Override
            public void onAllCheckedChanged(boolean isAllChecked) {
                allChecked = isAllChecked;
                updateCheckboxIcon(allChecked);
            }
        });
    }

    public void updateCheckboxIcon(boolean checked) {
        if (checked) {
            checkboxSelectAllGoods.setImageResource(R.mipmap.wait_receiving_pitch_on_icon);
        } else {
            checkboxSelectAllGoods.setImageResource(R.mipmap.wait_receivingunselected_icon);
        }
    }

    public void setCheckMode(boolean checkMode) {
        toPurchaseList.setCheckMode(checkMode);
    }

    @OnClick({R.id.but_print, R.id.but_stock, R.id.checkbox_select_all_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.but_stock:
                // Moving focus to et makes a stock field being edited lose focus, which saves its
                // value into tempGoodsNum before the request list is built.
                if (et != null) {
                    et.requestFocus();
                }
                toPurchaseList.stockGoods();
                break;
            case R.id.but_print:
                if (et != null) {
                    et.requestFocus();
                }
                toPurchaseList.printItems();
                break;
            case R.id.checkbox_select_all_goods:
                // The header tap flips the flag, updates the icon itself and pushes the flag to
                // every row, because setAllGoodsChecked does not call back the listener.
                allChecked = !allChecked;
                updateCheckboxIcon(allChecked);
                toPurchaseList.setAllGoodsChecked(allChecked);
                break;


        }
    }

    public void setSelectType(int selectType) {
        toPurchaseList.setSelectType(selectType);
    }

    public void setSelectValue(String selectValue) {
        toPurchaseList.setSelectValue(selectValue);
    }

    public void setWmsUuid(String wmsUuid) {
        // The value is both kept here and forwarded, so the list sends it with its next requests.
        this.wmsUuid = wmsUuid;
        toPurchaseList.setWmsUuid(wmsUuid);
    }
}
