/*
 * Hosts the unfulfilled-goods list (UnFulFilledViewContent) as a pager page, with a bottom bar
 * holding a select-all checkbox, a count text and a batch-assign button. The content reports
 * selection changes and emptiness through two listeners. This view mirrors those reports into the
 * checkbox and count text, and switches between the empty hint and the list plus bottom bar.
 * Clicks flow the other way: select-all and batch-assign are forwarded to the content. Each time
 * the page is shown, the content's data is reset and the status bar is set to white.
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

public class UnFulFilledView extends LinearLayout implements Page,UnFulFilledViewContent.EmptyViewListener{
    @BindView(R.id.tv_all_goods)
    TextView tvAllGoods;
    @BindView(R.id.checkbox_select_all_goods)
    CheckBox checkBoxSelectAllGoods;
    @BindView(R.id.unFulFilledViewContent)
    UnFulFilledViewContent unFulFilledViewContent;
    @BindView(R.id.tv_empty_hint)
    TextView tvEmptyHint;
    @BindView(R.id.ll_bottom_container)
    LinearLayout llBottomContainer;

    public UnFulFilledView(Context context) {
        this(context, null);
    }

    public UnFulFilledView(Context context, AttributeSet attrs) {
        // Passes -1 as defStyleAttr so that every constructor ends in the three-argument one,
        // where inflation and binding happen.
        this(context, attrs, -1);
    }

    public UnFulFilledView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with attachToRoot true makes the layout's children children of this
        // LinearLayout. ButterKnife.bind must come after this, because the bound views only exist
        // once inflated, and the listener calls below need the bound content view.
        LayoutInflater.from(context).inflate(R.layout.layout_tab_unfulfilled_view, this, true);
        ButterKnife.bind(this);
        unFulFilledViewContent.setListener(new UnFulFilledViewContent.BottomViewStateListener() {
            @Override
            public void onSelectionChanged(Boolean allChecked, int checkedGoodsCount) {
                // setChecked does not fire the click listener, so mirroring the state here does
                // not loop back into setAllChecked.
                checkBoxSelectAllGoods.setChecked(allChecked);
                setTotalGoodsCount(checkedGoodsCount);
            }
        });
        unFulFilledViewContent.setEmptyViewListener(this);
    }

    @Override
    public void onEmpty() {
        // Hiding the bottom bar keeps select-all and batch-assign unusable while the list is
        // empty.
        tvEmptyHint.setVisibility(View.VISIBLE);
        llBottomContainer.setVisibility(View.GONE);
        unFulFilledViewContent.hideContent();
    }

    @Override
    public void onNotEmpty() {
        tvEmptyHint.setVisibility(View.GONE);
        llBottomContainer.setVisibility(View.VISIBLE);
        unFulFilledViewContent.showContent();
    }

    @Override
    public void onPageInit() {
        ;
    }

    @Override
    public void onPageShow() {
        unFulFilledViewContent.resetData();
        // Dark status bar text on a white bar is only possible from API 23 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The cast requires this view to be created with an Activity context; any other
            // context throws ClassCastException.
            StatusBarUtil.setColorWithAlpha((Activity) getContext(), getResources().getColor(
                    android.R.color.white), 0);
            StatusBarUtil.setLightMode((Activity) getContext(), true);
        } else {
            StatusBarUtil.setColor((Activity) getContext(), getResources().getColor(android.R.color.white));
        }
    }

    @Override
    public void onPageHide() {
        ;
    }

    @OnClick({R.id.btn_batch_assign, R.id.checkbox_select_all_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_batch_assign:
                unFulFilledViewContent.batchAllocate();
                break;
            case R.id.checkbox_select_all_goods:
                // CompoundButton toggles before click handlers run, so isChecked already holds the
                // state the user just chose.
                Boolean allChecked = ((CheckBox) view).isChecked();
                unFulFilledViewContent.setAllChecked(allChecked);
                break;
        }
    }

    /**
     * The count fills the placeholder in the string resource.
     */
    public void setTotalGoodsCount(int count) {
        tvAllGoods.setText(String.format(getResources().getString(R.string
                .main_tab_unfulfilled_goods_count_hint), count));
    }
}
