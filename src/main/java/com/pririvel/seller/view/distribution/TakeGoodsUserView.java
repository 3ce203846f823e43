/*
 * Puts a distribution-status filter on top of a TakeGoodsUserListView. Callers set the date range
 * through query, and refresh and getWhiteList are forwarded to the list. Tapping the filter row
 * opens a popup of three status options. When the popup closes, the label and selected states are
 * updated, the list gets the chosen status, or null for none, and the list reloads.
 */
package com.pririvel.seller.view.distribution;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.FiltrateTypeModel;
import com.pririvel.seller.view.OrderTypeFilterPopupView;

import java.util.ArrayList;

/**
 * 提货用户列表
 */

public class TakeGoodsUserView extends LinearLayout {
    @BindView(R.id.tv_distribution_filter)
    TextView tvDistributionFilter;
    @BindView(R.id.iv_distribution_filter)
    ImageView ivDistributionFilter;
    @BindView(R.id.ll_distribution_filter_type)
    LinearLayout llDistributionFilterType;
    @BindView(R.id.take_goods_user_list_view)
    TakeGoodsUserListView takeGoodsUserListView;
    private AppCompatActivity activity;
    private OrderTypeFilterPopupView filterPopup;

    public TakeGoodsUserView(Context context) {
        this(context, null);
    }

    public TakeGoodsUserView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TakeGoodsUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_take_goods_user,
                this, true);
        ButterKnife.bind(this);
        // The context must be an AppCompatActivity; any other context makes this cast throw
        // ClassCastException.
        activity = (AppCompatActivity) context;
        init();
    }

    private void init(){
    }

    /**
     * Only passes the range to the list's user filter; this method does not call refresh on the
     * list.
     */
    public void query(String startDate, String endDate) {
        takeGoodsUserListView.setUserFilter(startDate, endDate);
    }


    @OnClick(R.id.ll_distribution_filter_type)
    public void onViewClicked(View view) {
        // The only click bound here is the filter row, so this switch has just that one case.
        switch (view.getId()) {
            case R.id.ll_distribution_filter_type:
                showFilterPopup();
                break;
        }
    }

    private void showFilterPopup() {
        // The popup is built once and reused, so its data and listener are set only on the first
        // tap.
        if (filterPopup == null) {
            // Three options in this order: type 1 (all distributed), type 2 (partly distributed),
            // type 0 (not distributed).
            ArrayList<FiltrateTypeModel> models = new ArrayList<>();
            FiltrateTypeModel modelAll = new FiltrateTypeModel();
            modelAll.setTypeStr("全部配货");
            modelAll.setType(1);

            models.add(modelAll);

            FiltrateTypeModel modelPart = new FiltrateTypeModel();

            modelPart.setTypeStr("部分配货");
            modelPart.setType(2);

            models.add(modelPart);

            FiltrateTypeModel modelNo = new FiltrateTypeModel();
            modelNo.setTypeStr("未配货");
            modelNo.setType(0);

            models.add(modelNo);

            filterPopup = OrderTypeFilterPopupView.create(getContext());
            filterPopup.setData(models);
            filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // A null selection is different from type 0: null clears the status filter and
                    // restores the default label, while type 0 filters for "not distributed".
                    FiltrateTypeModel typeModel = filterPopup.getSelected();
                    if (typeModel != null) {
                        tvDistributionFilter.setText(typeModel.getTypeStr());
                        llDistributionFilterType.setSelected(true);
                        tvDistributionFilter.setSelected(true);
                        ivDistributionFilter.setSelected(true);

                        takeGoodsUserListView.setDistributionState(typeModel.getType());
                    } else {
                        tvDistributionFilter.setText("配货状态");
                        llDistributionFilterType.setSelected(false);
                        tvDistributionFilter.setSelected(false);
                        ivDistributionFilter.setSelected(false);

                        takeGoodsUserListView.setDistributionState(null);
                    }

                    // Runs on every dismiss, even when the selection did not change.
                    takeGoodsUserListView.refresh();
                }
            });
        }

        // Anchored directly under the filter row with no offset.
        filterPopup.showAsDropDown(llDistributionFilterType, 0, 0);
    }

    public void refresh() {
        takeGoodsUserListView.refresh();
    }

    public void getWhiteList() {
        takeGoodsUserListView.getWhiteList();
    }
}
