/*
 * Fetches the cabinet door list for a vehicle and shows it in a bottom dialog. requestDoorState()
 * sends the request on an io thread and handles the result or error on the main thread. onResult()
 * keeps only side 1 and side 4 doors, naming them from doorNames. It then either opens the dialog
 * when pendingDialog is set or pushes the list into the current adapter, and schedules message 1
 * on handler five seconds later. The close button and the cancel path both stop polling and
 * dismiss. A chosen row goes through DoorActionListener to confirmDialog and then to
 * doorSelectListener.
 */
package app.cabinet;

import android.os.HandlerThread;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import app.dialog2.BottomDialogFragment;
import app.data.ToastUtils2;
import decoration.SpacingItemDecoration;
import app.network.ErrorMapper;
import app.vehicle.StringUtils;
import vehicle.api.VehicleApiHolder;
import net.mivabex.opmsdk.R;
import net.mivabex.opmsdk.models.ResponseResult;
import net.mivabex.opmsdk.models.VehicleCabinetInfo;
import net.mivabex.opmsdk.models.VehicleCabinetInfoRequest;
import net.mivabex.opmsdk.models.VehicleSmartCabinetInfos;

/**
 * 侧门控制
 */
public final class SideDoorController {
    public FragmentActivity activity;
    public BottomDialogFragment dialog;
    /**
     * Index 0 names side 1 doors and index 1 names side 4 doors in onResult.
     */
    public String[] doorNames = new String[] { "侧柜门", "顶柜门" };
    public DoorListAdapter adapter;
    /**
     * One list that onResult changes in place and hands to both the dialog and the adapter.
     */
    public ArrayList<VehicleSmartCabinetInfos> doors = new ArrayList<>();
    /**
     * When true, the next response with doors opens the dialog instead of updating the adapter;
     * the flag is then cleared.
     */
    public boolean pendingDialog = false;
    public DoorSelectListener doorSelectListener;
    public ConfirmDialog confirmDialog;
    public HandlerThread pollThread;
    /**
     * onResult schedules the next message through this field, so nulling it stops further
     * scheduling from responses.
     */
    public ResultHandler handler;

    /**
     * Pending messages are removed before the thread quits, and both fields are nulled. Calling
     * this again is harmless, and later responses schedule nothing.
     */
    public static void stopPolling(SideDoorController sideDoorController) {
        if (sideDoorController.handler != null) {
            sideDoorController.handler.removeMessages(1);
            sideDoorController.handler = null;
        }

        if (sideDoorController.pollThread != null) {
            sideDoorController.pollThread.quit();
            sideDoorController.pollThread = null;
        }
    }

    private void onError(Throwable thr) {
        thr.printStackTrace();
        // ErrorMapper turns the throwable into a message shown as a toast; nothing is rescheduled.
        ToastUtils2.showToast(activity, ErrorMapper.toErrorInfo(thr).message);
    }

    private void onResult(ResponseResult result) {
        // Only code "10000" with data is handled. Any other response is dropped without a message
        // and without scheduling the next one.
        if (result != null && result.getCode().equals("10000") && result.getData() != null) {

            // An empty list opens the dialog with null data, which shows the no-list tips, and
            // skips rescheduling. A null list falls through and only reschedules.
            if (((VehicleCabinetInfo)result.getData()).getSmartCabinetInfos() != null
                    && ((VehicleCabinetInfo)result.getData()).getSmartCabinetInfos().size() == 0) {

                showDialog(activity, null);

                return;
            }

            // Removing first keeps this path from stacking a second pending message 1.
            if (handler != null) {
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 5*1000L);
            }

            if (result.getData() != null && ((VehicleCabinetInfo) result.getData()).getSmartCabinetInfos() != null &&
                    ((VehicleCabinetInfo) result.getData()).getSmartCabinetInfos().size() > 0) {

                ArrayList<VehicleSmartCabinetInfos> updatedDoors = ((VehicleCabinetInfo)result.getData()).getSmartCabinetInfos();
                Log.d("OpenRoofSideDoorView", StringUtils.newBuilder("getDoorStateList: ").append(updatedDoors.size()).toString());

                // The stored list is replaced only when more than 3 doors arrive. With 1 to 3, the
                // previous list is kept and still sent on below. For example, 5 doors with sides
                // 1, 4, 2, 0 and 4 leave 3 entries.
                if (updatedDoors.size() > 3) {
                    if (this.doors != null && this.doors.size() > 0) {
                        this.doors.clear();
                    }

                    for (int i = 0; i < updatedDoors.size(); i++) {
                        VehicleSmartCabinetInfos door = updatedDoors.get(i);

                        if (door.getSide() == 1 || door.getSide() == 4) {
                            // The door object from the response is renamed in place before it is
                            // stored.
                            door.setDoorName(door.getSide() == 1 ? doorNames[0] : doorNames[1]);
                            doors.add(door);
                        }
                    }
                }

                if (pendingDialog) {
                    pendingDialog = false;
                    // The dialog is opened with the shared list itself, so later clears and adds
                    // change what its adapter holds.
                    showDialog(activity, doors);
                } else if (adapter != null) {
                    adapter.doors = doors;
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    public static void dismissDialog(SideDoorController sideDoorController) {
        if (sideDoorController.dialog != null) {
            sideDoorController.dialog.dismiss();
            sideDoorController.dialog = null;
        }
    }

    /**
     * Any held dialog is closed first, so at most one door list dialog is held here.
     */
    public final void showDialog(FragmentActivity activityParam, final ArrayList<VehicleSmartCabinetInfos> dataParam) {
        if (this.dialog != null) {
            this.dialog.dismiss();
            this.dialog = null;
        }

        final BottomDialogFragment dialogRef = BottomDialogFragment.newInstance(activityParam.getSupportFragmentManager());

        dialogRef.viewListener = new BottomDialogFragment.ViewCreatedListener() {
            @Override
            public void onViewCreated(View view) {
                ImageView closeImage = view.findViewById(R.id.iv_close);
                RecyclerView rvDoors = view.findViewById(R.id.single_door_rv);
                LinearLayout llNoListTips = view.findViewById(R.id.single_door_ll);

                closeImage.setOnClickListener(new DialogCloseListener(SideDoorController.this));

                // Null or empty data shows the no-list tips in place of the list.
                if (dataParam != null && dataParam.size() != 0) {
                    rvDoors.setVisibility(View.VISIBLE);
                    llNoListTips.setVisibility(View.GONE);

                    LinearLayoutManager layoutManager = new LinearLayoutManager(activityParam);
                    // A new adapter replaces the field each time a view is created, so onResult
                    // updates the one currently shown.
                    adapter = new DoorListAdapter(dataParam);
                    rvDoors.setLayoutManager(layoutManager);
                    rvDoors.addItemDecoration(new SpacingItemDecoration());
                    rvDoors.setAdapter(adapter);

                    adapter.callback = new DoorActionListener(SideDoorController.this, view, activityParam);
                } else {
                    rvDoors.setVisibility(View.GONE);
                    llNoListTips.setVisibility(View.VISIBLE);
                }
            }
        };
        dialogRef.cancelListener = new BottomDialogFragment.Cancellable() {
            @Override
            public void cancel() {
                // Polling stops before dismissal, so no scheduled message outlives the dialog
                // through this path.
                stopPolling(SideDoorController.this);
                dismissDialog(SideDoorController.this);
            }
        };
        dialogRef.layoutRes = R.layout.open_roof_side_door_view_dialog;
        dialogRef.dimAmount = 0.9F;
        dialogRef.tag = "BottomDialog";
        dialog = dialogRef.showDialog();
    }

    public interface DoorSelectListener {
        void onDoorSelected(VehicleSmartCabinetInfos door, int index);
    }

    /**
     * It does not start pollThread or handler. A response schedules the next message only if
     * handler is already set.
     */
    public final void requestDoorState(String vin) {
        VehicleCabinetInfoRequest body = new VehicleCabinetInfoRequest();
        body.setVin(vin);

        SideDoorController controller = this;

        // doOnError only prints the trace; the error still reaches onError through subscribe.
        VehicleApiHolder.getInstance().service.getVinDoorNums(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnError(Throwable::printStackTrace)
                .subscribe((result) -> {
                    controller.onResult(result);
                }, controller::onError);

    }
}
