/*
 * Shows cabinet doors in a RecyclerView, each row with a name, a lock-state label, and start and
 * close buttons. Each bind attaches fresh DoorStartClickListener and DoorCloseClickListener
 * instances, which report the row's door to the shared callback field with action 1 or 0. The list
 * is held by reference, and getItemCount treats a null list as empty.
 */
package app.cabinet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.mivabex.opmsdk.R;
import net.mivabex.opmsdk.models.VehicleSmartCabinetInfos;

public final class DoorListAdapter extends RecyclerView.Adapter {
    public List<VehicleSmartCabinetInfos> doors;
    /**
     * Set by the owner after construction; while it is null, button taps are ignored.
     */
    public DoorCallback callback;

    public DoorListAdapter(List<VehicleSmartCabinetInfos> doorInfoList) {
        this.doors = doorInfoList;
    }

    /**
     * 统一启动监听点击类
     */
    public interface DoorCallback {
        /**
         * firstDoor is the list's first entry for side-4 doors and null otherwise; index is 1 for
         * start and 0 for close.
         */
        void onItemSelected(VehicleSmartCabinetInfos door, VehicleSmartCabinetInfos firstDoor, int index);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        DoorViewHolder doorHolder = (DoorViewHolder) holder;
        VehicleSmartCabinetInfos info = doors.get(i);
        doorHolder.doorName.setText(info.getDoorName());

        // Only side 1 with status 0 or 1, and side 4 with status 0, 1 or 2, have their own labels.
        // Any other pair falls through to the closed label; for example, side 2 with status 1
        // shows closed.
        doorHolder.doorState.setText(
            info.getDoorStatus() == 1 && info.getSide() == 1 ?
            "门锁: 开" : (info.getDoorStatus() == 0 && info.getSide() == 1 ?
            "门锁: 关" : (info.getDoorStatus() == 1 && info.getSide() == 4 ?
            "门锁: 开" : (info.getDoorStatus() == 0 && info.getSide() == 4 ?
            "门锁: 关" : (info.getDoorStatus() == 2 && info.getSide() == 4 ?
            "门锁: 进行中" : "门锁: 关")))));


        // The close button is hidden only on the first row whose name equals that fixed text.
        // Other rows set it visible explicitly, because a recycled holder may still carry GONE
        // from an earlier row.
        if (i == 0 && doorHolder.doorName.getText().equals("侧柜门")) {
            doorHolder.closeButton.setVisibility(View.GONE);
        } else {
            doorHolder.closeButton.setVisibility(View.VISIBLE);
        }
        
        // Listeners are replaced on every bind so a recycled holder reports the door now bound to
        // it.
        doorHolder.closeButton.setOnClickListener(new DoorCloseClickListener(this, info));
        doorHolder.startButton.setOnClickListener(new DoorStartClickListener(this, info));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DoorViewHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.open_roof_side_door_view_item, parent, false));
    }

    @Override
    public final int getItemCount() {
        return (doors == null || doors.size() <= 0) ? 0 : doors.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so binding reuses them.
     */
    public final class DoorViewHolder extends RecyclerView.ViewHolder {
        public TextView closeButton;
        public TextView doorName;
        public TextView doorState;
        public TextView startButton;

        public DoorViewHolder(View itemView) {
            super(itemView);
            LinearLayout roofLayout = itemView.findViewById(R.id.ll_open_roof);
            doorName = itemView.findViewById(R.id.tv_door_name);
            doorState = itemView.findViewById(R.id.tv_door_state);
            startButton = itemView.findViewById(R.id.btn_start);
            closeButton = itemView.findViewById(R.id.btn_close);
        }
    }
}
