/*
 * Provides a filter panel of six toggle labels, where each tap flips one label's selected state.
 * getChangePriceList and getPayMethList read the current states into new integer lists for the
 * caller. clearSelection deselects all six. Nothing leaves this view except through those getters.
 */
package com.pririvel.seller.view.usertakegoodsdetailes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;

import java.util.ArrayList;

public class UserTakeGoodsScreenView extends LinearLayout {
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.ll_layout_change_price)
    LinearLayout llLayoutChangePrice;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_deduction)
    TextView tvDeduction;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_offline)
    TextView tvOffline;

    public UserTakeGoodsScreenView(Context context) {
        this(context, null);
    }

    public UserTakeGoodsScreenView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserTakeGoodsScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        // The two-argument inflate attaches the layout's views as children of this view, so
        // ButterKnife.bind can find them by id straight after.
        LayoutInflater.from(context).inflate(R.layout.view_user_take_goods_detailes_screen, this);
        ButterKnife.bind(this);
    }

    public void clearSelection() {
        tvYes.setSelected(false);
        tvNo.setSelected(false);
        tvYue.setSelected(false);
        tvDeduction.setSelected(false);
        tvPayment.setSelected(false);
        tvOffline.setSelected(false);
    }

    /**
     * Hides the whole group with GONE; its labels' selection states are left as they are.
     */
    public void hideChangePriceLayout() {
        llLayoutChangePrice.setVisibility(GONE);
    }

    /**
     * Every label toggles independently, so both tvYes and tvNo, or any mix of the four payment
     * labels, can be selected at once.
     */
    @OnClick({R.id.tv_yes, R.id.tv_no, R.id.tv_yue, R.id.tv_deduction, R.id.tv_payment, R.id.tv_offline})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yes:
                tvYes.setSelected(!tvYes.isSelected());
                break;
            case R.id.tv_no:
                tvNo.setSelected(!tvNo.isSelected());
                break;
            case R.id.tv_yue:
                tvYue.setSelected(!tvYue.isSelected());
                break;
            case R.id.tv_deduction:
                tvDeduction.setSelected(!tvDeduction.isSelected());
                break;
            case R.id.tv_payment:
                tvPayment.setSelected(!tvPayment.isSelected());
                break;
            case R.id.tv_offline:
                tvOffline.setSelected(!tvOffline.isSelected());
                break;
        }
    }

    /**
     * Builds a new list each call, with tvNo adding 0 before tvYes adds 1 whatever the tap order:
     * both selected gives [0, 1], none gives an empty list.
     */
    public ArrayList<Integer> getChangePriceList() {
        ArrayList<Integer> changePriceList = new ArrayList<>();
        if (tvNo.isSelected()) {
            changePriceList.add(0);
        }
        if (tvYes.isSelected()) {
            changePriceList.add(1);
        }
        return changePriceList;
    }

    /**
     * Adds codes in fixed order 1, 9, 6, 7 for tvYue, tvDeduction, tvPayment and tvOffline;
     * selecting tvPayment and tvYue gives [1, 6].
     */
    public ArrayList<Integer> getPayMethList(){
        ArrayList<Integer> payMethList = new ArrayList<>();
        if(tvYue.isSelected()){
            payMethList.add(1);
        }
        if(tvDeduction.isSelected()){
            payMethList.add(9);
        }
        if(tvPayment.isSelected()){
            payMethList.add(6);
        }
        if(tvOffline.isSelected()){
            payMethList.add(7);
        }
        return payMethList;
    }

}
