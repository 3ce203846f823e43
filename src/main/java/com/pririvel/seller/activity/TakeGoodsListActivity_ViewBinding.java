/*
 * Binds the user list, the search-type label, the search box and the search icon of
 * TakeGoodsListActivity from a source view, and clears them in unbind. A second unbind call throws
 * IllegalStateException.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.distribution.TakeGoodsUserListView;

public class TakeGoodsListActivity_ViewBinding implements Unbinder {
    private TakeGoodsListActivity activity;

    public TakeGoodsListActivity_ViewBinding(TakeGoodsListActivity activity, View source) {
        this.activity = activity;
        // If the view with this id is not a TakeGoodsUserListView, binding fails here rather than
        // at first use.
        activity.takeGoodsList = Utils.findRequiredViewAsType(source, R.id.take_goods_list, "field 'takeGoodsList'", TakeGoodsUserListView.class);
        activity.tvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
        activity.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        activity.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    }

    @Override
    public void unbind() {
        TakeGoodsListActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the stored activity first turns a repeated unbind into the exception above.
        this.activity = null;
        activity.takeGoodsList = null;
        activity.tvSearchType = null;
        activity.etSearch = null;
        activity.ivSearch = null;
    }
}
