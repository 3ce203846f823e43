/*
 * RecyclerView adapter that lists cabinet doors, each row showing a name, an open or closed state
 * text and an action button. Rows bind from doors, and the mode decides how the state text is
 * built. Mode 0 sums up states across the whole list, while any other mode reads only the row's
 * own door. Every bind gives the button a new DoorButtonClickListener carrying the door and
 * position, which reaches back through listener to act.
 */
package app.cabinet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;

import app.vehicle.StringUtils;
import net.mivabex.opmsdk.R;
import net.mivabex.opmsdk.models.VehicleSmartCabinetInfos;

public final class DoorStateAdapter extends RecyclerView.Adapter<DoorStateAdapter.DoorViewHolder> {
    public List<VehicleSmartCabinetInfos> doors;
    /**
     * 0 selects the summary layout and the label "开启". Any other value gives per-door states and
     * the label "开锁".
     */
    public int mode;
    /**
     * Must be set for the row buttons to do anything; DoorButtonClickListener returns at once when
     * it is null.
     */
    public DoorActionCallback listener;

    /**
     * It declares no methods, so DoorButtonClickListener casts it to a concrete type to use it.
     */
    public interface DoorActionCallback {
    }

    public final class DoorViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView tipView;
        public final TextView stateView;
        public final TextView actionButton;

        public DoorViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tv_door_name);
            this.tipView = itemView.findViewById(R.id.tv_door_tip);
            this.stateView = itemView.findViewById(R.id.tv_door_state);
            this.actionButton = itemView.findViewById(R.id.btn_start);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before any data arrives.
        if (this.doors != null && this.doors.size() > 0) {
            return this.doors.size();
        } else {
            return 0;
        }
    }

    @Override
    public DoorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View frame = LayoutInflater.from(parent.getContext()).inflate(R.layout.open_back_side_door_view_item, parent, false);

        return new DoorViewHolder(frame);
    }

    @Override
    public void onBindViewHolder(DoorViewHolder holder, int position) {
        // doors is read without a null check here; with a null list getItemCount returns 0, so no
        // row is bound.
        VehicleSmartCabinetInfos door = doors.get(position);
        holder.titleView.setText(door.getDoorName());
        // A side of -1 hides the state text entirely; any other side shows it.
        holder.stateView.setVisibility(door.getSide() == -1 ? View.GONE : View.VISIBLE);

        // The tip line shows only on the second row, and only in mode 0.
        int v = mode == 0 && position == 1 ? View.VISIBLE : View.GONE;
        holder.tipView.setVisibility(v);

        // This default is kept whenever no branch below matches.
        String text = "门: 关";

        if (mode == 0) {
            // Each flag ends with the status of the last door in the list that has that side.
            // Status values other than 0 or 1 leave a flag unchanged. For example, side 1 doors
            // with statuses 1 then 0 end as closed, and a lone side 1 door with status 2 leaves
            // sideDoor false.
            boolean sideDoor = false, topDoor = false, rightDoor = false;

            if (doors != null) {
                Iterator<VehicleSmartCabinetInfos> iterator = doors.iterator();

                // 汇总各侧门的开关状态
                while (iterator.hasNext()) {
                    VehicleSmartCabinetInfos svo = iterator.next();
                    int status = svo.getDoorStatus();
                    int side = svo.getSide();
                    if ((status == 1) && (side == 1)) {
                        sideDoor = true;
                    } else if (status == 0 && side == 1) {
                        sideDoor = false ;
                    } else if ((status == 1) && (side == 2)) {
                        rightDoor = true;
                    } else if (status == 0 && side == 2) {
                        rightDoor = false;
                    } else if ((status == 1) && (side == 0)) {
                        topDoor = true;
                    } else if (status == 0 && side == 0) {
                        topDoor = false;
                    }
                }

                StringBuilder builder;
                // Row 0 shows sides 1 and 2 as left and right; row 1 shows side 0. Any other row
                // keeps the default closed text.
                switch (position) {
                    case 0:
                        builder = StringUtils.newBuilder("左门: ");
                        builder.append(sideDoor ? "开" : "关");
                        builder.append("   右门: ");
                        builder.append(rightDoor ? "开" : "关");
                        text = builder.toString();
                        break;
                    case 1:
                        builder = StringUtils.newBuilder("门: ");
                        builder.append(topDoor ? "开" : "关");
                        text = builder.toString();
                        break;
                }
            }
        } else {
            // Outside mode 0, sides 0, 1 and 2 map status 1 to open and status 0 to closed. Any
            // other side or status keeps the default closed text.
            if (doors != null && doors.get(position).getDoorStatus() == 1 && doors.get(position).getSide() == 1) {
                text = "门: 开";
            } else if (doors != null && doors.get(position).getDoorStatus() == 0 && doors.get(position).getSide() == 1) {
                text = "门: 关";
            } else if (doors != null && doors.get(position).getDoorStatus() == 1 && doors.get(position).getSide() == 2) {
                text = "门: 开";
            } else if (doors != null && doors.get(position).getDoorStatus() == 0 && doors.get(position).getSide() == 2) {
                text = "门: 关";
            } else if (doors != null && doors.get(position).getDoorStatus() == 1 && doors.get(position).getSide() == 0) {
                text = "门: 开";
            } else if (doors != null && doors.get(position).getDoorStatus() == 0 && doors.get(position).getSide() == 0) {
                text = "门: 关";
            }
        }

        holder.stateView.setText(text);

        holder.actionButton.setText(mode == 0 ? "开启" : "开锁");
        // A new listener is attached on every bind, so a recycled row always acts on its current
        // door and position.
        holder.actionButton.setOnClickListener(new DoorButtonClickListener(this, door, position));
    }

    public DoorStateAdapter(List<VehicleSmartCabinetInfos> data, int type) {
        this.doors = data;
        this.mode = type;
    }
}
