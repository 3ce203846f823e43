/*
 * An out-of-stock tab page that hosts an OosViewContent list under a select-all checkbox, a
 * goods-count label and a bottom bar with a batch-assign button. The list reports its selection
 * state back through a listener, which updates the checkbox and count. It also reports empty and
 * non-empty through the EmptyViewListener callbacks, which switch between the empty hint and the
 * list with its bottom bar. Data is reloaded and the status bar turned white each time the page is
 * shown.
 */
package com.pririvel.seller.view.oos;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.view.distribution.UnFulFilledViewContent;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.StatusBarUtil;

/**
 * 缺货
 */
public class OosView extends LinearLayout implements Page, UnFulFilledViewContent.EmptyViewListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.checkbox_select_all_goods)
    CheckBox checkBoxSelectAllGoods;
    @BindView(R.id.tv_all_goods)
    TextView tvAllGoods;
    @BindView(R.id.oosViewContent)
    OosViewContent oosViewContent;

    @BindView(R.id.tv_empty_hint)
    TextView tvEmptyHint;
    @BindView(R.id.ll_bottom_container)
    LinearLayout llBottomContainer;

    public OosView(Context context) {
        this(context, null);
    }

    public OosView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public OosView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflation must come before ButterKnife.bind, which also attaches the click handlers for
        // btn_batch_assign and the select-all checkbox.
        LayoutInflater.from(context).inflate(R.layout.layout_tab_oos_view, this, true);
        ButterKnife.bind(this);

        oosViewContent.setListener(new OosViewContent.BottomViewStateListener() {
            @Override
            public void onBottomStateChanged(Boolean selectAll, int count) {
                // setChecked called from code does not fire the click listener, so syncing the
                // checkbox here does not call setAllChecked again.
                checkBoxSelectAllGoods.setChecked(selectAll);
                setTotalGoodsCount(count);
            }
        });
        oosViewContent.setEmptyViewListener(this);
    }

    @Override
    public void onPageInit() {

    }

    @Override
    public void onPageHide() {

    }

    @Override
    public void onPageShow() {
        oosViewContent.loadData();
        // Light status-bar mode exists only from API 23; older devices get a plain white bar
        // without dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarColor((Activity) getContext(), getResources().getColor(android.R.color.white), 0);
            StatusBarUtil.setLightMode((Activity) getContext(), true);
        } else {
            StatusBarUtil.setColor((Activity) getContext(), getResources().getColor(android.R.color.white));
        }
    }

    @Override
    public void onEmpty() {
        tvEmptyHint.setVisibility(VISIBLE);
        llBottomContainer.setVisibility(GONE);
        // Hiding the list as well as the bottom bar leaves only the hint visible when there is
        // nothing to show.
        oosViewContent.hide();
    }

    @Override
    public void onNotEmpty() {
        tvEmptyHint.setVisibility(GONE);
        llBottomContainer.setVisibility(VISIBLE);
        oosViewContent.show();
    }

    @OnClick({R.id.btn_batch_assign, R.id.checkbox_select_all_goods})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_batch_assign) {
            oosViewContent.allocateAll();
        } else if (id == R.id.checkbox_select_all_goods) {
            // By the time the click listener runs the CheckBox has already toggled, so isChecked
            // gives the new state to apply to every item.
            Boolean selectAll = ((CheckBox)view).isChecked();
            oosViewContent.setAllChecked(selectAll);
        }
    }

    public void setTotalGoodsCount(int count) {
        // The count fills the placeholder of the hint format string; for example, a count of 3
        // from the list's state callback is substituted there.
        tvAllGoods.setText(String.format(getResources().getString(R.string.main_tab_unfulfilled_goods_count_hint), count));
    }

}
