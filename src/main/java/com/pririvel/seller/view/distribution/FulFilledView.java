/*
 * Builds the fulfilled-allocation page and keeps its parts in step. It inflates a layout holding a
 * FulFilledViewContent list, a select-all checkbox, a goods-count label, a batch-cancel button and
 * an empty hint. The list reports selection changes through BottomViewStateListener, which mirrors
 * them into the checkbox and label. It reports empty or non-empty data through EmptyViewListener,
 * which swaps the hint for the list and bottom bar. Checkbox and batch-cancel clicks pass down to
 * the list, and each time the page is shown the list is reset and the status bar turned white.
 */
package com.pririvel.seller.view.distribution;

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
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.StatusBarUtil;

/**
 * 配货完成的组合View
 */
public class FulFilledView extends LinearLayout implements Page, FulFilledViewContent.EmptyViewListener {

    @BindView(R.id.checkbox_select_all_goods)
    CheckBox checkBoxSelectAllGoods;
    @BindView(R.id.fulFilledViewContent)
    FulFilledViewContent fulFilledViewContent;
    @BindView(R.id.ll_bottom_container)
    LinearLayout llBottomContainer;
    @BindView(R.id.tv_all_goods)
    TextView tvAllGoods;
    @BindView(R.id.tv_empty_hint)
    TextView tvEmptyHint;

    public FulFilledView(Context context) {
        this(context, null);
    }

    public FulFilledView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FulFilledView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs after super so the layout can be inflated into this already-constructed
        // LinearLayout.
        init(context);
    }

    private void init(Context context){
        // attachToRoot is true, so the inflated views become children of this view and the ids
        // bound next are found under it.
        LayoutInflater.from(context).inflate(R.layout.layout_tab_fulfilled_view,this,true);
        // Binding must come before the listener setup below, because fulFilledViewContent stays
        // null until bound.
        ButterKnife.bind(this);
        fulFilledViewContent.setListener(new FulFilledViewContent.BottomViewStateListener() {
            @Override
            public void onStateChanged(Boolean isAllSelected, int goodsCount) {
                // Keeps the checkbox and label in step with the list: a ticked box when every
                // group is checked, and the summed quantity of checked rows.
                checkBoxSelectAllGoods.setChecked(isAllSelected);
                setTotalGoodsCount(goodsCount);
            }
        });
        fulFilledViewContent.setEmptyViewListener(this);
    }

    @Override
    public void onPageInit() {

    }

    @Override
    public void onPageShow() {
        fulFilledViewContent.resetData();
        // From API 23 the bar can take dark icons, so it is made white with alpha argument 0 and
        // switched to light mode; older versions only get the white colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The casts require this view to have been created with an Activity context.
            StatusBarUtil.setColorWithAlpha((Activity) getContext(),getResources().getColor(android.R.color.white),0);
            StatusBarUtil.setLightMode((Activity)getContext(),true);//设置浅色状态栏
        }else {
            StatusBarUtil.setColor((Activity)getContext(),getResources().getColor(android.R.color.white));
        }
    }

    @OnClick({R.id.checkbox_select_all_goods, R.id.btn_batch_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox_select_all_goods:
                // The checkbox has already toggled when the click arrives, so its new state is
                // pushed to every group and row.
                Boolean isSelected = ((CheckBox) view).isChecked();
                fulFilledViewContent.setAllChecked(isSelected);
                break;
            case R.id.btn_batch_cancel:
                fulFilledViewContent.batchCancel();
                break;
        }
    }

    public void setTotalGoodsCount(int goodsCount){
        // Fills goodsCount into the format string; for example, 12 produces the hint text with 12
        // in place of its placeholder.
        tvAllGoods.setText(String.format(getResources().getString(R.string.main_tab_unfulfilled_goods_count_hint),(goodsCount)));
    }


    @Override
    public void onPageHide() {

    }

    @Override
    public void showEmptyView() {
        // Empty data hides both the list and the bottom bar, so select-all and batch cancel cannot
        // be used.
        tvEmptyHint.setVisibility(VISIBLE);
        llBottomContainer.setVisibility(View.GONE);
        fulFilledViewContent.hideList();
    }

    @Override
    public void showContentView() {
        tvEmptyHint.setVisibility(GONE);
        llBottomContainer.setVisibility(View.VISIBLE);
        fulFilledViewContent.showList();
    }
}
