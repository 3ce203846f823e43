/*
 * Binds PickingRecordActivity2's views and click handling in ButterKnife's generated style. The
 * constructor looks up each required view in source, casts it and stores it in the activity's
 * field, then routes clicks on five views to onViewClicked. It keeps those five views so unbind
 * can later detach their listeners and null every bound field. A second unbind call throws.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.posdistribution.PickingRecordListView2;

public class PickingRecordActivity2_ViewBinding implements Unbinder {
    /**
     * Becomes null after the first unbind, which is how a repeated unbind is detected.
     */
    private PickingRecordActivity2 target;

    /**
     * These views are kept only so unbind can remove the click listeners it installed on them.
     */
    private View searchTypeView;
    private View originView;
    private View distributionTypeView;
    private View downloadView;
    private View backView;

    public PickingRecordActivity2_ViewBinding(final PickingRecordActivity2 target, View source) {
        this.target = target;
        // ButterKnife's Utils raises an error quoting the description string when a required view
        // is missing or has the wrong type.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", PickingRecordListView2.class);
        View tvSearchType = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tv_search_type' and method 'onViewClicked'");
        target.tv_search_type = Utils.castView(tvSearchType, R.id.tv_search_type, "field 'tv_search_type'", TextView.class);
        searchTypeView = tvSearchType;
        // DebouncingOnClickListener filters rapid repeated clicks before they reach onViewClicked.
        tvSearchType.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        View tvOrigin = Utils.findRequiredView(source, R.id.tv_origin, "field 'tv_origin' and method 'onViewClicked'");
        target.tv_origin = Utils.castView(tvOrigin, R.id.tv_origin, "field 'tv_origin'", TextView.class);
        originView = tvOrigin;
        tvOrigin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tvDistributionType = Utils.findRequiredView(source, R.id.tv_distribution_type, "field 'tv_distribution_type' and method 'onViewClicked'");
        target.tv_distribution_type = Utils.castView(tvDistributionType, R.id.tv_distribution_type, "field 'tv_distribution_type'", TextView.class);
        distributionTypeView = tvDistributionType;
        tvDistributionType.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_title_num1 = Utils.findRequiredViewAsType(source, R.id.tv_title_num1, "field 'tv_title_num1'", TextView.class);
        target.tv_title_num2 = Utils.findRequiredViewAsType(source, R.id.tv_title_num2, "field 'tv_title_num2'", TextView.class);
        target.tv_title_num3 = Utils.findRequiredViewAsType(source, R.id.tv_title_num3, "field 'tv_title_num3'", TextView.class);
        target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
        target.tvTitleNum4 = Utils.findRequiredViewAsType(source, R.id.tv_title_num4, "field 'tvTitleNum4'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View ivDownLoad = Utils.findRequiredView(source, R.id.iv_down_load, "field 'ivDownLoad' and method 'onViewClicked'");
        target.ivDownLoad = Utils.castView(ivDownLoad, R.id.iv_down_load, "field 'ivDownLoad'", ImageView.class);
        downloadView = ivDownLoad;
        ivDownLoad.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button has no field in the activity; only its click listener is bound, and its
        // description says so.
        View imgBack = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        backView = imgBack;
        imgBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local first so the field can be cleared before the activity's fields are
        // nulled.
        PickingRecordActivity2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mListView = null;
        target.tv_search_type = null;
        target.et_search = null;
        target.tv_origin = null;
        target.tv_distribution_type = null;
        target.tv_title_num1 = null;
        target.tv_title_num2 = null;
        target.tv_title_num3 = null;
        target.tvTitle4 = null;
        target.tvTitleNum4 = null;
        target.tv_title = null;
        target.ivDownLoad = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the activity through target.
        searchTypeView.setOnClickListener(null);
        searchTypeView = null;
        originView.setOnClickListener(null);
        originView = null;
        distributionTypeView.setOnClickListener(null);
        distributionTypeView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
