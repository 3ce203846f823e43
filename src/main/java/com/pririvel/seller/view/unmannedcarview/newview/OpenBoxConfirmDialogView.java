/*
 * Inflates the open-box confirmation layout into this LinearLayout and binds it. All three
 * constructors chain to the three-argument one, which calls initView. Inflation therefore happens
 * exactly once for every construction path.
 */
package com.pririvel.seller.view.unmannedcarview.newview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.pririvel.seller.R;

public class OpenBoxConfirmDialogView extends LinearLayout {
    public OpenBoxConfirmDialogView(Context context) {
        this(context, null);
    }

    public OpenBoxConfirmDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OpenBoxConfirmDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated layout's views directly as children of
        // this layout.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_open_box_confirm_dialog_view, this);
        ButterKnife.bind(this);
    }
}
