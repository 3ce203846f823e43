/*
 * Binds eight views from a source view into fields of TakeGoodsDetailActivity and later clears
 * them. The constructor looks each view up by id and type and stores the activity; unbind nulls
 * every field and the stored activity, and a second unbind call throws.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class TakeGoodsDetailActivity_ViewBinding implements Unbinder {
    private TakeGoodsDetailActivity activity;

    public TakeGoodsDetailActivity_ViewBinding(TakeGoodsDetailActivity activity, View source) {
        this.activity = activity;
        // Each lookup fails at bind time if the id is missing from the source or the view is of
        // another type; the quoted field name only labels that error.
        activity.tvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
        activity.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        activity.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        activity.tvBatchSearch = Utils.findRequiredViewAsType(source, R.id.tv_batch_search, "field 'tvBatchSearch'", TextView.class);
        activity.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.tvTallyingGoodsRecord = Utils.findRequiredViewAsType(source, R.id.tv_tallying_goods_record, "field 'tvTallyingGoodsRecord'", TextView.class);
        // The field name and its layout id differ here (tvOpenPrintRecord against
        // tv_print_record), so renaming one does not rename the other.
        activity.tvOpenPrintRecord = Utils.findRequiredViewAsType(source, R.id.tv_print_record, "field 'tvOpenPrintRecord'", TextView.class);
    }

    @Override
    public void unbind() {
        TakeGoodsDetailActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the stored activity first makes any later unbind call hit the check above
        // instead of clearing fields twice.
        this.activity = null;
        activity.tvSearchType = null;
        activity.etSearch = null;
        activity.ivSearch = null;
        activity.tvBatchSearch = null;
        activity.ivBack = null;
        activity.tvTitle = null;
        activity.tvTallyingGoodsRecord = null;
        activity.tvOpenPrintRecord = null;
    }
}
