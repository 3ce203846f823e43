/*
 * Compound LinearLayout that fills itself from view_depart_car_confirm_dialog. Each constructor
 * ends in the three-argument one, which inflates that layout into this view and binds the fields.
 * The three public text fields let callers set their text from outside.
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

public class DepartCarConfirmDialogView extends LinearLayout{

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cageframe)
    public TextView tvCageframe;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_select_user)
    public TextView tvSelectUser;


    public DepartCarConfirmDialogView(Context context) {
        this(context,null);
    }

    public DepartCarConfirmDialogView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DepartCarConfirmDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_depart_car_confirm_dialog, this);
        // Binding has to come after inflate, because the ids are looked up among the children that
        // inflate has just added.
        ButterKnife.bind(this);
    }
}
