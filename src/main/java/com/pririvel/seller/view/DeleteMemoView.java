/*
 * Layout showing one line of text for confirming a memo deletion; each constructor leads to the
 * three-argument one, which inflates the layout into this view and binds tvContent.
 */
package com.pririvel.seller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;

/**
 * 删除备注确认
 */

public class DeleteMemoView extends LinearLayout {

    @BindView(R.id.tv_content)
    TextView tvContent;

    public DeleteMemoView(Context context) {
        this(context, null);
    }

    /**
     * Valid only after the constructor's bind has set tvContent.
     */
    public void setContent(String content) {
        tvContent.setText(content);
    }

    public DeleteMemoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeleteMemoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates first with this view as parent, so tv_content exists when the bind looks it up.
        LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_delete_memo, this);
        ButterKnife.bind(this);
    }
}
