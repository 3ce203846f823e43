/*
 * Closes the battery door dialog when the close icon is tapped, by passing the shared controller
 * to its static dismiss helper.
 */
package app.cabinet;

import android.view.View;

/**
 * 关闭按钮点击监听
 */
public final class BatteryCloseClickListener implements View.OnClickListener {
    
    public final BatteryDoorDialog controller;
    
    
    public BatteryCloseClickListener(BatteryDoorDialog controller) {
        this.controller = controller;
    }
    
    
    @Override
    public void onClick(View v) {
        BatteryDoorDialog.dismissDialog(controller);
    }
    
}
