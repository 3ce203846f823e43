/*
 * Container that fills itself with the pending-order dialog layout on construction. Every
 * constructor funnels into the three-argument one, so the inflation and binding happen exactly
 * once.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.pririvel.seller.R;

public class LoadPendingOrderView extends LinearLayout {

    public LoadPendingOrderView(Context context) {
        this(context, null);
    }

    public LoadPendingOrderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadPendingOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout's children are attached directly to this view before binding runs.
        LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_load_pending_order, this);
        ButterKnife.bind(this);
    }
}
