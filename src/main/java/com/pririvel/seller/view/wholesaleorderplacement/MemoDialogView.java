/*
 * Holds a title and a subtitle text view for use as a dialog body. The constructor chain inflates
 * the memo layout into this view and binds both fields, which are public so a caller can set their
 * text directly.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;

/**
 * 包含标题和副标题的dialog
 */
public class MemoDialogView extends LinearLayout {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    public TextView tvSubTitle;

    public MemoDialogView(Context context) {
        this(context, null);
    }

    public MemoDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemoDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_memo_dialog, this);
        ButterKnife.bind(this);
    }
}
