/*
 * Binds the views of an InventoryGoodsActivity layout to the activity's fields and sends clicks on
 * the search-type label, the scan icon and the back icon to the activity's one onViewClicked
 * handler. The constructor looks up each required view under the given source root and casts it to
 * the field's type. If a view is missing or has the wrong type, Butter Knife's Utils throws, and
 * the quoted label string names the field or method in that exception. The three clickable views
 * are also kept in private fields so unbind can detach their listeners. unbind may run only once,
 * because a second call throws.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.checkinventory.InventoryGoodsListView;

public class InventoryGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, so it also serves as the marker that unbind has already run.
     */
    private InventoryGoodsActivity target;

    /**
     * Kept only so unbind can remove the listener, since the back icon has no matching field on
     * the activity.
     */
    private View backView;
    private View searchTypeView;
    private View scanView;

    public InventoryGoodsActivity_ViewBinding(final InventoryGoodsActivity target, View source) {
        this.target = target;

        View view;
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_spuCode = Utils.findRequiredViewAsType(source, R.id.tv_spuCode, "field 'tv_spuCode'", TextView.class);
        target.tv_saleableNum = Utils.findRequiredViewAsType(source, R.id.tv_saleableNum, "field 'tv_saleableNum'", TextView.class);
        target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        // The view is fetched untyped first because it is used twice: cast into the activity field
        // and given a click listener.
        view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tv_search_type' and method 'onViewClicked'");
        target.tv_search_type = Utils.castView(view, R.id.tv_search_type, "field 'tv_search_type'", TextView.class);
        searchTypeView = view;
        // Butter Knife's debouncing listener drops a click that arrives while an earlier one is
        // still pending, so a fast double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'onViewClicked'");
        target.iv_scan = Utils.castView(view, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
        scanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
        target.mRadioButton1 = Utils.findRequiredViewAsType(source, R.id.mRadioButton1, "field 'mRadioButton1'", RadioButton.class);
        target.mRadioButton2 = Utils.findRequiredViewAsType(source, R.id.mRadioButton2, "field 'mRadioButton2'", RadioButton.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", InventoryGoodsListView.class);
        // The back icon is bound for its click only, so the label passed for the error message
        // names just the method.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the activity's view fields can still
        // be nulled below.
        InventoryGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the activity's view references keeps the bound views from being held through
        // the activity after unbind.
        target.tv_name = null;
        target.tv_spuCode = null;
        target.tv_saleableNum = null;
        target.iv_photo = null;
        target.et_code = null;
        target.tv_search_type = null;
        target.iv_scan = null;
        target.mRadioGroup = null;
        target.mRadioButton1 = null;
        target.mRadioButton2 = null;
        target.mRecycler = null;

        // Removing each listener breaks the path from the view back to the activity that the
        // anonymous listener captured.
        searchTypeView.setOnClickListener(null);
        searchTypeView = null;
        scanView.setOnClickListener(null);
        scanView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
