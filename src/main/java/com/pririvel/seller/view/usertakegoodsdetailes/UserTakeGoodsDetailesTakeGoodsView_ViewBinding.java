/*
 * Binds the four child views of UserTakeGoodsDetailesTakeGoodsView by id into its fields. Clicks
 * on the screen, start-time and end-time labels go to its onViewClicked through ButterKnife's
 * DebouncingOnClickListener. unbind clears the fields and detaches those listeners.
 */
package com.pririvel.seller.view.usertakegoodsdetailes;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class UserTakeGoodsDetailesTakeGoodsView_ViewBinding implements Unbinder
{
    private UserTakeGoodsDetailesTakeGoodsView target;

    private View screenClickView;

    private View endTimeClickView;

    private View startTimeClickView;

    public UserTakeGoodsDetailesTakeGoodsView_ViewBinding(final UserTakeGoodsDetailesTakeGoodsView target, View source)
    {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the inflated layout, using this
        // description in its message.
        view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onViewClicked'");
        target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
        // Each clickable view is kept so unbind can detach its listener later.
        screenClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        startTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        endTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        // The list view is only looked up and type-checked; it gets no click listener.
        target.takeGoodsListView = Utils.findRequiredViewAsType(source, R.id.take_goods_list_view, "field 'takeGoodsListView'", UserTakeGoodsDetailesTakeGoodsListView.class);
    }

    @Override
    public void unbind()
    {
        UserTakeGoodsDetailesTakeGoodsView target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvScreen = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.takeGoodsListView = null;

        // Removes the click listeners so the views no longer call back into the released target.
        screenClickView.setOnClickListener(null);
        screenClickView = null;
        startTimeClickView.setOnClickListener(null);
        startTimeClickView = null;
        endTimeClickView.setOnClickListener(null);
        endTimeClickView = null;
    }
}
