/*
 * Keeps the state of a three-option door selection sheet: the sheet, its option layouts, the
 * selected index and a command callback. refreshSelection highlights the option whose 1-based
 * number equals selectedIndex and gives the other two the open background. Any index outside 1 to
 * 3 leaves all three unhighlighted.
 */
package app.cabinet;

import android.widget.LinearLayout;

import net.mivabex.opmsdk.R;

import app.dialog2.BottomDialogFragment;

public final class DoorSelectPanel {
    public BottomDialogFragment dialog;
    public LinearLayout optionOneLayout;
    public LinearLayout optionTwoLayout;
    public LinearLayout optionThreeLayout;

    public int selectedIndex;
    public Callback2 callback;
    /**
     * Clearing the field makes repeat calls do nothing.
     */
    public final void dismissDialog() {
        if (null != dialog) {
            dialog.dismiss();
            dialog = null;
        }
    }



    /**
     * All three layouts must be set before calling, or the first call throws.
     */
    public static void refreshSelection(DoorSelectPanel doorSelectPanel) {
        doorSelectPanel.optionOneLayout.setBackgroundResource(
                doorSelectPanel.selectedIndex == 1 ? R.drawable.shape_cage_control_check_bg : R.drawable.shape_cage_control_open_bg);
        doorSelectPanel.optionTwoLayout.setBackgroundResource(
                doorSelectPanel.selectedIndex == 2 ? R.drawable.shape_cage_control_check_bg : R.drawable.shape_cage_control_open_bg);
        doorSelectPanel.optionThreeLayout.setBackgroundResource(
                doorSelectPanel.selectedIndex == 3 ? R.drawable.shape_cage_control_check_bg : R.drawable.shape_cage_control_open_bg);
    }

    public interface Callback2 {
        void onCageCommand(int operate);
    }
}
