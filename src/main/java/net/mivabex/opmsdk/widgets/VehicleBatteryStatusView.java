/*
 * showBatteries rebuilds the view on each call. It clears the children, inflates the dual layout
 * into this view, then fills the two slots through show. Each slot gets a percentage label, a
 * label color that marks the pack in use, and a body icon chosen by level.
 */
package net.mivabex.opmsdk.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.mivabex.opmsdk.R;

/**
 * A vehicle's battery level in the vehicle list: one battery (drawn by the list) or two, front and back, the one in
 * use (useBattery 1: front) highlighted.
 */
public class VehicleBatteryStatusView extends FrameLayout {
    public int batteryLevel;
    public boolean levelColorEnabled;

    public VehicleBatteryStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showBatteries(int useBattery, Integer frontBattery, Integer behindBattery) {
        // Clearing first keeps repeated calls from stacking one inflated layout on top of another.
        removeAllViews();
        View.inflate(getContext(), R.layout.view_vehicle_battery_status_dual, this);
        show(R.id.tv_vehicle_battery_status_dual_1, R.id.iv_vehicle_battery_status_dual_body1, frontBattery, useBattery == 1);
        // Exactly one slot is marked in use. Any useBattery other than 1, such as 0 or 2, marks
        // the back pack.
        show(R.id.tv_vehicle_battery_status_dual_2, R.id.iv_vehicle_battery_status_dual_body2, behindBattery, useBattery != 1);
    }

    /**
     * Sets one slot. Null prints "--", and in-use text gets the accent color while the other slot
     * gets grey.
     */
    private void show(int textId, int bodyId, Integer level, boolean inUse) {
        ((TextView) findViewById(textId)).setText(level == null ? "--" : level + "%");
        ((TextView) findViewById(textId)).setTextColor(inUse ? Color.parseColor("#2C69FF") : Color.parseColor("#929FA9"));
        // Null and values over 50 get the high icon, 21 to 50 the medium icon, and 20 or less the
        // low icon.
        findViewById(bodyId).setBackgroundResource(level == null || level > 50 ? R.mipmap.icon_battery_body_high
                : level > 20 ? R.mipmap.icon_battery_body_medium : R.mipmap.icon_battery_body_low);
    }
}
