/*
 * Fetches a vehicle's cabinet door list from the server and shows it in a bottom dialog where a
 * side door can be picked. requestCabinetInfo runs the request on an IO thread and delivers the
 * result on the main thread to handleCabinetInfo. That method either shows an empty-state dialog
 * or builds doorInfos through getDoorStateList: an all-doors row first, then two or three server
 * entries renamed by doorMode. The list opens a new dialog when pendingShow is set and otherwise
 * updates the existing adapter, while releaseTimer frees refreshHandler and handlerThread on close
 * or cancel.
 */
package app.cabinet;

import android.annotation.SuppressLint;
import android.os.HandlerThread;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import vehicle.api.VehicleApiHolder;
import app.data.ToastUtils2;
import app.dialog2.BottomDialogFragment;
import app.network.ErrorMapper;
import decoration.SpacingItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import net.mivabex.opmsdk.R;
import net.mivabex.opmsdk.models.ResponseResult;
import net.mivabex.opmsdk.models.VehicleCabinetInfo;
import net.mivabex.opmsdk.models.VehicleCabinetInfoRequest;
import net.mivabex.opmsdk.models.VehicleSmartCabinetInfos;

/**
 * 打开侧门
 */
public final class OpenSideDoorDialog {
    
    public FragmentActivity activity;
    
    /**
     * This is the confirm dialog that DoorSelectForwarder dismisses after it forwards a choice.
     */
    public ConfirmDialog doorLoader;
    
    /**
     * releaseTimer quits this thread and sets the field to null, so a second release skips it.
     */
    public HandlerThread handlerThread;
    /**
     * While this is set, each successful response re-queues message 1 five seconds ahead;
     * releaseTimer removes that message and clears the field.
     */
    public RefreshHandler refreshHandler;
    
    /**
     * The current side door dialog: showDialog replaces it and dismissDialog clears it.
     */
    public BottomDialogFragment dialog;
    
    /**
     * In modes other than 0 and 2, this key order follows server entry order: first entry left,
     * second right, third back door.
     */
    public String[] fullDoorKeys = {
            "sideLeft", "sideRight", "backDoor"
    };
    
    /**
     * Used in modes 0 and 2, where only two server entries are read: the first is the right door
     * and the second the back door.
     */
    public String[] reducedDoorKeys = {
            "sideRight", "backDoor"
    };
    
    /**
     * When true, the next door list builds a fresh dialog instead of updating the adapter; it is
     * reset before showing, so only that one response opens the dialog.
     */
    public boolean pendingShow = false;
    
    public DoorSelectCallback selectListener;
    
    /**
     * This list is reused across responses by clearing and refilling it, so the adapter keeps
     * seeing the same list object.
     */
    public ArrayList<VehicleSmartCabinetInfos> doorInfos = new ArrayList<>();
    
    public DoorStateAdapter doorAdapter;
    
    /**
     * Values 0 and 2 select the two-door keys and names; any other value selects three doors.
     */
    public int doorMode;
    
    
    public interface DoorSelectCallback {
        void onDoorSelected(
                VehicleSmartCabinetInfos doors,
                int side,
                String name
        );
    }
    
    
    /**
     * 释放定时器
     */
    public static void releaseTimer(OpenSideDoorDialog owner) {
        // 清除Handler和HandlerThread
        if (owner.refreshHandler != null) {
            // Removes only queued message 1, which is the refresh tick that handleCabinetInfo
            // schedules.
            owner.refreshHandler.removeMessages(1);
            owner.refreshHandler = null;
        }
        if (owner.handlerThread != null) {
            // quit() discards pending messages and stops the looper, and nulling the field lets a
            // later call skip it.
            owner.handlerThread.quit();
            owner.handlerThread = null;
        }
    }
    
    
    /**
     * 关闭对话框
     */
    public static void dismissDialog(OpenSideDoorDialog owner) {
        // The null check makes repeat calls, such as the close icon followed by cancel, do
        // nothing.
        if (owner.dialog != null) {
            owner.dialog.dismiss();
            owner.dialog = null;
        }
    }
    
    
    /**
     * 侧门状态显示对话框
     */
    public final void showDialog(final FragmentActivity activity,
                                 final ArrayList<VehicleSmartCabinetInfos> infos) {
        // Any dialog already open is dismissed first, so showing again with new data does not
        // stack two dialogs.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        
        BottomDialogFragment fragment = BottomDialogFragment.newInstance(activity.getSupportFragmentManager());
        fragment.viewListener = new BottomDialogFragment.ViewCreatedListener() {
            
            @Override
            public void onViewCreated(View v) {
                ImageView ivClose = v.findViewById(R.id.iv_close);
                RecyclerView recyclerView = v.findViewById(R.id.single_door_rv);
                LinearLayout ll = v.findViewById(R.id.single_door_ll);
                
                // 关闭按钮
                ivClose.setOnClickListener(new CloseDialogClickListener(OpenSideDoorDialog.this));
                
                // Null or empty infos show the empty-state layout instead of the list;
                // handleCabinetInfo passes null when the server list is empty.
                if (infos == null || infos.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    ll.setVisibility(View.VISIBLE);
                    return;
                }
                
                recyclerView.setVisibility(View.VISIBLE);
                ll.setVisibility(View.GONE);
                
                // 布局管理器
                RecyclerView.LayoutManager manager = new LinearLayoutManager(activity);
                
                // The adapter is kept on the owner so that later responses can update it in place
                // when pendingShow is false.
                doorAdapter = new DoorStateAdapter(infos, doorMode);
                recyclerView.setLayoutManager(manager);
                recyclerView.addItemDecoration(new SpacingItemDecoration());
                recyclerView.setAdapter(doorAdapter);
                
                // 侧门列表点击
                doorAdapter.listener = new DoorItemClickListener(OpenSideDoorDialog.this, v, activity);
            }
        };
        // The fragment's cancel path performs the same timer release and dismissal as the close
        // icon.
        fragment.cancelListener = new BottomDialogFragment.Cancellable() {
            @Override
            public void cancel() {
                releaseTimer(OpenSideDoorDialog.this);
                dismissDialog(OpenSideDoorDialog.this);
            }
        };
        fragment.layoutRes = R.layout.open_roof_side_door_view_dialog;
        fragment.dimAmount = 0.9f;
        fragment.tag = "BottomDialog";
        // The returned fragment is kept here so that dismissDialog can close it later.
        dialog = fragment.showDialog();
    }
    
    
    /**
     * 获取侧门状态列表
     */
    private void getDoorStateList(VehicleCabinetInfo state) {
        // Needs a non-null server list; handleCabinetInfo calls this only with a non-empty one.
        ArrayList<VehicleSmartCabinetInfos> allDoorInfos =
                state.getSmartCabinetInfos();
        Log.d("OpenBackSideDoorDialog", "getDoorStateList: " + allDoorInfos.size());
        // The list is cleared in place rather than reassigned, so the adapter keeps holding the
        // same object.
        if (doorInfos != null && !doorInfos.isEmpty()) {
            doorInfos.clear();
        }
        
        // A built all-doors row with side -1 sits at index 0, ahead of the server entries.
        VehicleSmartCabinetInfos allDoors = new VehicleSmartCabinetInfos();
        allDoors.setDoorName("全部柜门");
        allDoors.setSide(-1);
        doorInfos.add(allDoors);
        
        // Server entries past this count are ignored. A shorter server list names only the
        // entries it holds.
        int infoSize = (doorMode == 0 || doorMode == 2) ? 2 : 3;
        // Trace: in mode 0, three server entries yield two rows, named from sideRight and
        // backDoor; in mode 1, all three are read, from sideLeft, sideRight and backDoor.
        for (int i = 0; i < Math.min(infoSize, allDoorInfos.size()); i++) {
            VehicleSmartCabinetInfos d = allDoorInfos.get(i);
            String nameKey;
            if (doorMode == 0) {
                nameKey = reducedDoorKeys[i];
            } else if (doorMode == 2) {
                nameKey = reducedDoorKeys[i];
            } else {
                nameKey = fullDoorKeys[i];
            }
            // The server object's name is overwritten in place with the display name.
            d.setDoorName(getDoorName(nameKey));
            doorInfos.add(d);
        }
        
        // pendingShow makes this response open the dialog; otherwise the open dialog's adapter
        // gets the new list and mode.
        if (pendingShow) {
            pendingShow = false;
            showDialog(activity, doorInfos);
        } else {
            // Relies on an earlier showDialog having built doorAdapter.
            doorAdapter.doors = doorInfos;
            doorAdapter.mode = doorMode;
            doorAdapter.notifyDataSetChanged();
        }
    }
    
    
    /**
     * 请求错误回调
     */
    private void onRequestError(Throwable throwable) {
        throwable.printStackTrace();
        
        // 获取错误信息
        String errorMsg = ErrorMapper.toErrorInfo(throwable).message;
        // The mapped error message is shown as a toast; this runs on the main thread, where the
        // subscription delivers errors.
        ToastUtils2.showToast(activity, errorMsg);
    }
    
    
    /**
     * 获取所有侧门状态
     */
    @SuppressLint("CheckResult")
    public final void requestCabinetInfo(String vin) {
        VehicleCabinetInfoRequest request = new VehicleCabinetInfoRequest();
        request.setVin(vin);
        // The request runs on an IO thread and both outcomes arrive on the main thread, so
        // handleCabinetInfo and onRequestError can update views and show toasts.
        VehicleApiHolder.getInstance().service.getVinDoorNums(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(Throwable::printStackTrace)
                .subscribe(OpenSideDoorDialog.this::handleCabinetInfo,
                        OpenSideDoorDialog.this::onRequestError);
    }
    
    /**
     * Returns without action for a null result, any code other than the string 10000, or null
     * data.
     */
    private void handleCabinetInfo(ResponseResult result) {
        if (result == null) return;
        if (!result.getCode().equals("10000")) {
            return;
        }
        VehicleCabinetInfo cabinetInfo = (VehicleCabinetInfo) result.getData();
        if (cabinetInfo == null) {
            return;
        }
        // A door list that is present but empty opens the empty-state dialog and skips the
        // refresh. A null list still reschedules the refresh but builds no rows.
        if (cabinetInfo.getSmartCabinetInfos() != null && cabinetInfo.getSmartCabinetInfos().isEmpty()) {
            showDialog(activity, null);
            return;
        }
        // Any queued refresh is replaced with one due in 5000 ms, so at most one message 1 is
        // pending.
        if (refreshHandler != null) {
            refreshHandler.removeMessages(1);
            refreshHandler.sendEmptyMessageDelayed(1, 5000);
        }
        if (result.getData() == null) return;
        if (((VehicleCabinetInfo) result.getData()).getSmartCabinetInfos() != null
                && !((VehicleCabinetInfo) result.getData()).getSmartCabinetInfos().isEmpty()) {
            getDoorStateList((VehicleCabinetInfo) result.getData());
        }
    }
    
    
    /**
     * Maps a door key, ignoring case, to its display name. sideRight is named just the side door
     * in modes 0 and 2, where it is the only side door, and the right side door otherwise; unknown
     * keys get the unknown label.
     */
    public final String getDoorName(String doorType) {
        if (doorType.equalsIgnoreCase("sideLeft")) {
            return "侧柜门-左";
        }
        
        if (doorType.equalsIgnoreCase("sideRight")) {
            if (doorMode == 0) {
                return "侧柜门";
            } else if (doorMode == 2) {
                return "侧柜门";
            } else {
                return "侧柜门-右";
            }
        }
        
        if (doorType.equalsIgnoreCase("backDoor")) {
            return "后门";
        }
        return "未知";
    }
}
