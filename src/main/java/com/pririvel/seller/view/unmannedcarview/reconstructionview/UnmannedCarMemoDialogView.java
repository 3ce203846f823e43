/*
 * Container view that inflates the memo dialog layout into itself and binds an icon, a title and a
 * subtitle as public fields for callers to fill in directly.
 */
package com.pririvel.seller.view.unmannedcarview.reconstructionview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;

public class UnmannedCarMemoDialogView extends LinearLayout {
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    public TextView tvSubTitle;

    public UnmannedCarMemoDialogView(Context context) {
        this(context, null);
    }

    public UnmannedCarMemoDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here; binding must follow inflation, since the bound ids exist only
     * after the layout is inflated.
     */
    public UnmannedCarMemoDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_unmanned_car_memo_dialog, this);
        ButterKnife.bind(this);
    }
}
