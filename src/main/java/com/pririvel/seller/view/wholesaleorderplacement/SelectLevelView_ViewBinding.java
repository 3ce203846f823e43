/*
 * Finds SelectLevelView's list by recycler_view_pop and assigns it to the view's field, failing at
 * once if the layout lacks that id. unbind clears the field again and throws if called a second
 * time.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class SelectLevelView_ViewBinding implements Unbinder {
    private SelectLevelView target;

    public SelectLevelView_ViewBinding(SelectLevelView target, View source) {
        this.target = target;

        target.recyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'recyclerViewPop'", ZRecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectLevelView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewPop = null;
    }
}
