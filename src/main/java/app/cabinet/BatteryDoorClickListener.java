/*
 * Handles a tap on a battery door row's open button: it closes the door list dialog, then opens a
 * bottom confirm dialog asking whether to open that door. The row index is also the control value
 * in a BatteryControlInfo, which carries the controller's distance and vehicle fields and goes to
 * the confirm binder. The controller's dialogState holds the current confirm dialog, so a second
 * tap while that dialog is showing is ignored.
 */
package app.cabinet;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.dialog2.BottomDialogFragment;
import net.mivabex.opmsdk.R;
import net.mivabex.opmsdk.models.BatteryControlInfo;

public final class BatteryDoorClickListener implements View.OnClickListener {
    
    public final BatteryDoorAdapter adapter;
    public final BatteryDoorAdapter.BatteryDoorViewHolder holder;
    
    
    public BatteryDoorClickListener(BatteryDoorAdapter adapter,
                                    BatteryDoorAdapter.BatteryDoorViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    
    
    @Override
    public void onClick(View v) {
        BatteryDoorAdapter.BatteryDoorItemCallback callback = adapter.itemCallback;
        if (callback != null) {
            // The tapped row's position picks the door name and is also sent as the control value;
            // for example, the second row gives 1, which is the right compartment.
            int position = holder.getAdapterPosition();
            // Relies on the callback being a BatteryItemCallback, which is what the binder
            // installs; it carries the controller and activity.
            BatteryItemCallback itemCallback = (BatteryItemCallback) callback;
            // The door list closes before the showing check below, so a tap that returns early
            // still closes it.
            BatteryDoorDialog.dismissDialog(itemCallback.controller);
            String s = String.format(
                    "确定打开【%1s】吗？",
                    itemCallback.controller.batteryDoorNames[position]
            );
            
            // 确认对话框正在显示时不重复打开
            BatteryConfirmDialog previous = itemCallback.controller.dialogState;
            if (previous != null) {
                DialogFragment shown = previous.dialog;
                if (shown != null && shown.getDialog() != null && shown.getDialog().isShowing()) {
                    return;
                }
            }
            
            itemCallback.controller.dialogState = new BatteryConfirmDialog();
            itemCallback.controller.dialogState.tips = s;
            
            BatteryControlInfo info = new BatteryControlInfo();
            info.setControl(position);
            info.setDistance(itemCallback.controller.distance);
            info.setVin(itemCallback.controller.vin);
            info.setVinId(itemCallback.controller.vinId);
            
            BatteryConfirmDialog confirmDialog = itemCallback.controller.dialogState;
            FragmentActivity activity = confirmDialog.activity = itemCallback.activity;
            confirmDialog.dismissDialog();
            BottomDialogFragment fragment = BottomDialogFragment.newInstance(activity.getSupportFragmentManager());
            fragment.viewListener = new BatteryConfirmBinder(confirmDialog, info);
            fragment.layoutRes = R.layout.battery_confirm_dialog;
            fragment.dimAmount = 0.9f;
            fragment.tag = "BottomDialog";
            confirmDialog.dialog = fragment.showDialog();
        }
    }
    
}
