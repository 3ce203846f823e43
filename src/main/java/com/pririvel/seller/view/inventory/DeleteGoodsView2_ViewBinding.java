/*
 * Fills DeleteGoodsView2's image and text fields from the given source view and clears them again
 * on unbind.
 */
package com.pririvel.seller.view.inventory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class DeleteGoodsView2_ViewBinding implements Unbinder {
    private DeleteGoodsView2 target;

    public DeleteGoodsView2_ViewBinding(DeleteGoodsView2 target, View source) {
        this.target = target;

        // Each lookup fails with an error that names the field if the id is missing or the view
        // has the wrong type.
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    }

    @Override
    public void unbind() {
        DeleteGoodsView2 target = this.target;
        // A second unbind throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_image = null;
        target.tv_content = null;
    }
}
