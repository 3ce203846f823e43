/*
 * Shows battery door names as RecyclerView rows, each with a name label and an open button. The
 * adapter keeps the list it is given rather than a copy, so the row count follows that list. Each
 * bind attaches a fresh click listener holding the adapter and the holder. That listener reads
 * itemCallback only when tapped and works out the row from the holder.
 */
package app.cabinet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.mivabex.opmsdk.R;

/**
 * 电池门列表适配器
 */
public final class BatteryDoorAdapter extends RecyclerView.Adapter {
    
    public List<String> doorNames;
    
    /**
     * Stays null until the binder sets it after construction; while it is null, open-button taps
     * do nothing.
     */
    public BatteryDoorItemCallback itemCallback;
    
    
    // 电池门名称数据
    public BatteryDoorAdapter(List<String> names) {
        doorNames = names;
    }
    
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.open_battery_door_view_item, parent, false);
        return new BatteryDoorViewHolder(v);
    }
    
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BatteryDoorViewHolder h = (BatteryDoorViewHolder) holder;
        h.nameText.setText(doorNames.get(position));
        h.openButton.setOnClickListener(
                new BatteryDoorClickListener(this, h));
    }
    
    
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (doorNames != null && doorNames.size() > 0) ?
                doorNames.size() : 0;
    }
    
    
    /**
     * 回调。
     */
    public interface BatteryDoorItemCallback {
    }
    
    
    public final class BatteryDoorViewHolder extends RecyclerView.ViewHolder {
        
        public TextView nameText, openButton;
        
        
        public BatteryDoorViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tv_battery_door_name);
            openButton = view.findViewById(R.id.btn_open_battery);
        }
        
    }
    
}
