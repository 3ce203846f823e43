/*
 * A compound LinearLayout that inflates view_dialog_delete_goods3 into itself and lets a caller
 * set its image resource and its text.
 */
package com.pririvel.seller.view.inventory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;

public class DeleteGoodsView3 extends LinearLayout {
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_content)
    TextView  tv_content;

    public DeleteGoodsView3(Context context) {
        this(context, null);
    }

    public void setContent(String content) {
        tv_content.setText(content);
    }

    public void setImage(int resourceId) {
        iv_image.setImageResource(resourceId);
    }

    public DeleteGoodsView3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so inflation and binding run once however the view is
     * created. ButterKnife.bind must follow the inflate so that the ids exist, and setContent and
     * setImage work only after it.
     */
    public DeleteGoodsView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_delete_goods3, this);
        ButterKnife.bind(this);
    }
}
