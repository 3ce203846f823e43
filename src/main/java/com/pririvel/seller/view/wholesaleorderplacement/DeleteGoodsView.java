/*
 * Compound view that inflates the delete-goods dialog layout into itself and binds it with
 * ButterKnife; it has no other behaviour.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.pririvel.seller.R;

public class DeleteGoodsView extends LinearLayout {
    /**
     * The shorter constructors chain to the three-argument one, so inflation and binding happen
     * exactly once whichever is used.
     */
    public DeleteGoodsView(Context context) {
        this(context, null);
    }

    public DeleteGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeleteGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_delete_goods, this);
        ButterKnife.bind(this);
    }

}
