/*
 * Wires up the battery-compartment confirmation sheet once its view exists. It looks up the views
 * and stores the confirm button, its label and the progress indicator on the shared
 * BatteryConfirmDialog. It then attaches the cancel and confirm listeners. The listeners and the
 * dialog's response handling read those stored views, so they depend on onViewCreated having run
 * first.
 */
package app.cabinet;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import net.mivabex.opmsdk.R;
import net.mivabex.opmsdk.models.BatteryControlInfo;

import app.dialog2.BottomDialogFragment;

public final class BatteryConfirmBinder implements BottomDialogFragment.ViewCreatedListener {
    public final BatteryConfirmDialog dialog;
    public final BatteryControlInfo info;

    public BatteryConfirmBinder(BatteryConfirmDialog batteryConfirmDialog, BatteryControlInfo batteryControlInfo) {
        this.dialog = batteryConfirmDialog;
        this.info = batteryControlInfo;
    }

    @Override
    public final void onViewCreated( View view) {
        BatteryConfirmDialog batteryConfirmDialog = this.dialog;
        BatteryControlInfo batteryControlInfo = this.info;
        TextView tipsText = view.findViewById(R.id.tv_content_tips);
        TextView cancelText = view.findViewById(R.id.tv_cancel);
        // These three views are written onto the dialog, not kept locally, because
        // ConfirmClickListener and handleResponse later change their text, background and
        // visibility.
        batteryConfirmDialog.confirmText = view.findViewById(R.id.tv_confirm);
        batteryConfirmDialog.confirmLayout = view.findViewById(R.id.ll_confirm);
        batteryConfirmDialog.progressIndicator = view.findViewById(R.id.cpi);

        // With null or empty tips, the layout's own text stays in the tips view.
        if (!TextUtils.isEmpty(batteryConfirmDialog.tips)) {
            tipsText.setText(batteryConfirmDialog.tips);
        }

        cancelText.setOnClickListener(new CancelClickListener(batteryConfirmDialog));
        batteryConfirmDialog.confirmLayout.setOnClickListener(new ConfirmClickListener(batteryConfirmDialog, batteryControlInfo));
    }
}
