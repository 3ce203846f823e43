/*
 * Connects NewTakeGoodsCarMyTaskRecordDetailesActivity's nine view fields to their views by id and
 * releases them again. The constructor fills every field from the source view, and unbind sets
 * them all back to null.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

/**
 * Holds its target only until unbind, which is allowed to run once.
 */
public class NewTakeGoodsCarMyTaskRecordDetailesActivity_ViewBinding implements Unbinder {
    private NewTakeGoodsCarMyTaskRecordDetailesActivity target;

    public NewTakeGoodsCarMyTaskRecordDetailesActivity_ViewBinding(NewTakeGoodsCarMyTaskRecordDetailesActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or the
        // view has a different type. The quoted field name appears in that error.
        target.tvStartAndEnd = Utils.findRequiredViewAsType(source, R.id.tv_start_and_end, "field 'tvStartAndEnd'", TextView.class);
        target.tvTaskId = Utils.findRequiredViewAsType(source, R.id.tv_task_id, "field 'tvTaskId'", TextView.class);
        target.tvDepartPerson = Utils.findRequiredViewAsType(source, R.id.tv_depart_person, "field 'tvDepartPerson'", TextView.class);
        target.tvCarId = Utils.findRequiredViewAsType(source, R.id.tv_car_id, "field 'tvCarId'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvPassingPoints = Utils.findRequiredViewAsType(source, R.id.tv_passing_points, "field 'tvPassingPoints'", TextView.class);
        target.zRecyList = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyList'", ZRecyclerView.class);
        target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    }


    /**
     * Clears the target reference first, so a second unbind call hits the null check and throws
     * IllegalStateException instead of clearing twice.
     */
    @Override
    public void unbind() {
        NewTakeGoodsCarMyTaskRecordDetailesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling the fields after unbind means any later view access from the activity fails
        // immediately instead of touching detached views.
        target.tvStartAndEnd = null;
        target.tvTaskId = null;
        target.tvDepartPerson = null;
        target.tvCarId = null;
        target.tvTime = null;
        target.tvLocation = null;
        target.tvPassingPoints = null;
        target.zRecyList = null;
        target.ivState = null;

    }
}
