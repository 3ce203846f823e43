/*
 * A LinearLayout that inflates R.layout.view_call_car_map_pos into itself and binds seven child
 * views to its fields with ButterKnife. It holds no logic of its own, so callers set the image and
 * texts directly on the bound fields.
 */
package com.pririvel.seller.view.posdistribution;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;

public class CallCarMapView extends LinearLayout {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_start_point)
    TextView tvStartPoint;
    @BindView(R.id.tv_end_point)
    TextView tvEndPoint;
    @BindView(R.id.tv_box_no)
    TextView tvBoxNo;
    @BindView(R.id.tv_associated_user)
    TextView tvAssociatedUser;

    public CallCarMapView(Context context) {
        // Both shorter constructors pass their arguments down to the three-argument one, so
        // inflation and binding happen exactly once whichever constructor is used.
        this(context, null);
    }

    public CallCarMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CallCarMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_call_car_map_pos, this);
        // Binding must come after inflate, because the ids are looked up among the children that
        // inflate has just added to this view.
        ButterKnife.bind(this);
    }
}
