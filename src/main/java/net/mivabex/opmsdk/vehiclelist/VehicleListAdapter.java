/*
 * Binds a list of vehicle models into RecyclerView rows, with a footer row that shows while more
 * entries load. A null entry in the list stands for that footer. Each other entry fills a cached
 * ItemViewHolder with an image picked from the cabin and vehicle codes, a battery display and
 * progress bar, a status badge, address and distance, and network delay. Callers change the public
 * fields directly. They must notify the adapter themselves, except in removeLoadingItem, which
 * removes the footer and notifies.
 */
package net.mivabex.opmsdk.vehiclelist;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.data.CodeChecks;
import app.data.DistanceUtils;
import app.data.LocationManager;

import net.mivabex.opmsdk.R;
import net.mivabex.opmsdk.models.VehicleListItemModel;
import net.mivabex.opmsdk.widgets.VehicleBatteryStatusView;

/**
 * All state sits in public fields that callers read and write. Row type depends only on whether an
 * entry is null.
 */
public final class VehicleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    /**
     * May stay null; clicks are then ignored in handleItemClick.
     */
    public VehicleClickListener listener;
    /**
     * Must be true only while the last entry of items is the footer, because removeLoadingItem
     * removes the last entry whenever this flag is set.
     */
    public boolean isLoadingMore = false;
    /**
     * Null entries become footer rows; every other entry is bound as a vehicle row.
     */
    public List<VehicleListItemModel> items = new ArrayList<>();
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns 0 for a vehicle and 1 for the footer. Any value other than 0
        // gets the footer layout.
        if (viewType == 0) {
            // Passing false leaves attaching the row to RecyclerView, as the adapter contract
            // requires.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_vehicle_list_item, parent, false);
            
            return new ItemViewHolder(view);
            
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_vehicle_list_loading_more, parent, false);
            
            return new LoadingViewHolder(view);
        }
        
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position) {
        // The footer row has no data to bind. Returning here also keeps the cast below from seeing
        // a LoadingViewHolder.
        if (holder instanceof LoadingViewHolder) {
            return;
        }
        
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        final VehicleListItemModel item = items.get(position);
        
        // Holders are recycled, so both branches set visibility. Otherwise an online row could
        // keep the cover left by an offline vehicle bound earlier. The cover shows only when the
        // vehicle is offline.
        if (item.isOnline) {
            itemViewHolder.foregroundCoverView.setVisibility(View.GONE);
        } else {
            itemViewHolder.foregroundCoverView.setVisibility(View.VISIBLE);
        }
        
        // A null cabinCode gets the placeholder, and the switch matches case-sensitively. The
        // override checks below use equalsIgnoreCase, so a lowercase code gets the placeholder
        // here but can still match there.
        switch (item.cabinCode == null ? "" : item.cabinCode) {
            case "F":
                itemViewHolder.vehicleImage.setImageResource(R.mipmap.x3p_3door_large);
                break;
            case "G":
                itemViewHolder.vehicleImage.setImageResource(R.mipmap.x3p_1door_large);
                break;
            case "H":
                // Within one cabin code, the vehicle type picks between two images; CodeChecks
                // decides the match from item.vtype.
                if (CodeChecks.isTypeA(item.vtype)) {
                    itemViewHolder.vehicleImage.setImageResource(R.mipmap.x3p_security);
                } else {
                    itemViewHolder.vehicleImage.setImageResource(R.mipmap.x3_security);
                }
                break;
            case "J":
                if (CodeChecks.isTypeD(item.vtype)) {
                    itemViewHolder.vehicleImage.setImageResource(R.mipmap.x6new_25_j);
                } else {
                    itemViewHolder.vehicleImage.setImageResource(R.mipmap.vehicle_placeholder);
                }
                break;
            case "A":
                // Sets a default first, then replaces it only when vtype equals "F" ignoring case.
                // A null or empty vtype keeps the default.
                itemViewHolder.vehicleImage.setImageResource(R.mipmap.x3_large_container);
                //cabin_typ=A&veh_typ=F
                String type = item.vtype;
                if (!TextUtils.isEmpty(type)) {
                    if ("F".equalsIgnoreCase(type)) {
                        itemViewHolder.vehicleImage.setImageResource(R.mipmap.x8_large_container);
                    }
                }
                
                break;
            case "O":
            case "M":
            case "U":
                itemViewHolder.vehicleImage.setImageResource(R.mipmap.x3_hot_cool);
                break;
            case "C":
                if (CodeChecks.isTypeA(item.vtype)) {
                    itemViewHolder.vehicleImage.setImageResource(R.mipmap.x3p_grid_29);
                } else {
                    itemViewHolder.vehicleImage.setImageResource(R.mipmap.x3_grid_30);
                }
                
                break;
            case "E":
                itemViewHolder.vehicleImage.setImageResource(R.mipmap.x3p_3door_standard);
                break;
            case "Z":
                if (CodeChecks.isTypeD(item.vtype)) {
                    itemViewHolder.vehicleImage.setImageResource(R.mipmap.x6_large_box);
                } else {
                    itemViewHolder.vehicleImage.setImageResource(R.mipmap.vehicle_placeholder);
                }
                
                break;
            case "S":
                if (CodeChecks.isTypeA(item.vtype)) {
                    itemViewHolder.vehicleImage.setImageResource(R.mipmap.x3p_ice_cream);
                } else {
                    itemViewHolder.vehicleImage.setImageResource(R.mipmap.x3_ice_cream);
                }
                
                break;
            case "W":
                itemViewHolder.vehicleImage.setImageResource(R.mipmap.x3p_cage_vehicle);
                break;
            case "D":
                // Same pattern as the "A" case: a default image, replaced only when
                // CodeChecks.isTypeD accepts the vehicle type.
                itemViewHolder.vehicleImage.setImageResource(R.mipmap.x3p_l);
                
                if (CodeChecks.isTypeD(item.vtype)) {
                    itemViewHolder.vehicleImage.setImageResource(R.mipmap.x6new_25_l);
                }
                
                break;
            // Any code not listed, including the empty string that a null code becomes, falls back
            // to the placeholder image.
            default:
                itemViewHolder.vehicleImage.setImageResource(R.mipmap.vehicle_placeholder);
                break;
                
        }
        
        
        // Vehicle type and cabin combinations that override the image chosen above
        if (CodeChecks.isCodeCdPair(item.vtype, item.cabinCode)) {
            // These checks run after the switch, so a match replaces whatever it chose. The
            // else-if chain applies only the first matching rule, in the listed order. When none
            // match, the switch result stands.
            itemViewHolder.vehicleImage.setImageResource(R.mipmap.x3r_g);
        } else if (CodeChecks.isTypeBEG(item.vtype) && "H".equalsIgnoreCase(item.cabinCode)) {
            itemViewHolder.vehicleImage.setImageResource(R.mipmap.x3r_h);
        } else if (CodeChecks.isTypeBEG(item.vtype) && "C".equalsIgnoreCase(item.cabinCode)) {
            itemViewHolder.vehicleImage.setImageResource(R.mipmap.x3r_c);
        } else if (CodeChecks.isTypeBegPair(item.vtype, item.cabinCode)) {
            // Sets the large-box image, then swaps it for the "J" image when the cabin code is "J"
            // in either case.
            itemViewHolder.vehicleImage.setImageResource(R.mipmap.img_vehicle_x6_large_box);
            if ("J".equalsIgnoreCase(item.cabinCode)) {
                itemViewHolder.vehicleImage.setImageResource(R.mipmap.x6new_25_j);
            }
        }
        
        // TextUtils.isEmpty treats null and "" alike, so vinId is shown whenever vinCode is
        // missing in either form.
        String name = TextUtils.isEmpty(item.vinCode) ? item.vinId : item.vinCode;
        
        itemViewHolder.nameView.setText(name);
        
        // A non-null frontBattery selects the two-battery display drawn by showBatteries.
        // Otherwise the single-level view is rebuilt inline below.
        if (item.frontBattery != null) {
            itemViewHolder.batteryStatusView.showBatteries(item.useBattery, item.frontBattery, item.behindBattery);
        } else {
            // Single battery display
            VehicleBatteryStatusView batteryView = itemViewHolder.batteryStatusView;
            // Reads the same entry as item; this is item.battery.
            batteryView.batteryLevel = items.get(position).battery;
            batteryView.levelColorEnabled = true;
            // Clears whatever the recycled view held from an earlier bind before inflating, so
            // only one copy of the single layout exists.
            batteryView.removeAllViews();
            View.inflate(batteryView.getContext(), R.layout.view_vehicle_battery_status_single, batteryView);
            ((TextView) batteryView.findViewById(R.id.tv_vehicle_battery_status_single)).setText(batteryView.batteryLevel + "%");
            // The high icons stay for levels above 50. Levels 21 to 50 get the medium set and 20
            // or below get the low set. For example, 50 gives medium and 20 gives low.
            int bodyRes = R.mipmap.icon_battery_body_high;
            int pinRes = R.mipmap.icon_battery_pin_high;
            int levelColor;
            if (batteryView.levelColorEnabled) {
                int level = batteryView.batteryLevel;
                if (level <= 50) {
                    if (level > 20) {
                        levelColor = Color.parseColor("#FFB800");
                        bodyRes = R.mipmap.icon_battery_body_medium;
                        pinRes = R.mipmap.icon_battery_pin_medium;
                    } else {
                        levelColor = Color.parseColor("#ED3651");
                        bodyRes = R.mipmap.icon_battery_body_low;
                        pinRes = R.mipmap.icon_battery_pin_low;
                    }
                } else {
                    levelColor = Color.parseColor("#929FA9");
                }
            } else {
                levelColor = Color.parseColor("#929FA9");
            }
            batteryView.findViewById(R.id.ll_vehicle_battery_status_single_body).setBackgroundResource(bodyRes);
            batteryView.findViewById(R.id.iv_vehicle_battery_status_single_pin).setBackgroundResource(pinRes);
            View levelBar = batteryView.findViewById(R.id.v_vehicle_battery_status_single_body);
            levelBar.setBackgroundColor(levelColor);
            RelativeLayout.LayoutParams levelBarParams = (RelativeLayout.LayoutParams) levelBar.getLayoutParams();
            // Scales the bar to 12dp at 100 percent. With density 2 and level 75 this gives 2 × 12
            // × 75 / 100 = 18px, truncated by the int cast. The bar's params must be
            // RelativeLayout params or the cast throws.
            levelBarParams.width = (int) (batteryView.getContext().getResources().getDisplayMetrics().density * 12.0F
                    * batteryView.batteryLevel / 100.0F);
            levelBar.setLayoutParams(levelBarParams);
        }
        
        // The text comes straight from the model; only its background and color depend on
        // showStatus below.
        itemViewHolder.statusView.setText(item.showStatusMessage);
        // The lambda captures this bind's item. A recycled row gets a new listener that replaces
        // the previous one, so clicks always report the entry now shown.
        itemViewHolder.rootView.setOnClickListener(v -> handleItemClick(item, v));
        
        int statusTextColor;
        
        // Several status codes share one style. Any code not listed, including 0 and negatives,
        // gets the default style. Every branch assigns statusTextColor.
        switch (item.showStatus) {
            case 2:
            case 3:
            case 7:
            case 8:
            case 9:
            case 10:
                itemViewHolder.statusView.setBackgroundResource(R.drawable.shape_vehicle_status_icon_3_7);
                statusTextColor = Color.parseColor("#FFFF6D24");
                break;
            case 4:
                itemViewHolder.statusView.setBackgroundResource(R.drawable.shape_vehicle_status_icon_4);
                statusTextColor = Color.parseColor("#FF2FC41E");
                
                break;
            case 5:
                int pendingColor = Color.parseColor("#FF596FFF");
                itemViewHolder.statusView.setBackgroundResource(R.drawable.shape_vehicle_status_icon_5);
                statusTextColor = pendingColor;
                
                break;
            case 1:
            case 6:
                itemViewHolder.statusView.setBackgroundResource(R.drawable.shape_vehicle_status_icon_1);
                statusTextColor = Color.parseColor("#FFF4B100");
                break;
            default:
                itemViewHolder.statusView.setBackgroundResource(R.drawable.shape_vehicle_status_icon_0);
                statusTextColor = Color.parseColor("#FFB7B7C5");
                
                break;
        }
        
        itemViewHolder.statusView.setTextColor(statusTextColor);
        
        //电池进度条
        int colorConfig = -1;
        // colorForeground fills the bar and colorConfig colors its track. Each branch below
        // assigns both.
        int colorForeground;
        
        int battery;
        
        // The front reading is used only when useBattery is 1 and frontBattery exists. If
        // useBattery is 1 but frontBattery is null, the overall battery is used instead.
        if (item.useBattery == 1 && item.frontBattery != null) {
            battery = item.frontBattery;
        } else {
            battery = item.battery;
        }
        
        // An offline vehicle gets the muted pair whatever its level. Online, the thresholds match
        // the single display: above 50, 21 to 50, and 20 or below.
        if (!item.isOnline) {
            //离线
            colorForeground = Color.parseColor("#FFB7B7C5");
            colorConfig = Color.parseColor("#FFE2E2E8");
        } else {
            if (battery > 50) {
                //电量 正常
                colorForeground = Color.parseColor("#FF00C483");
                colorConfig = Color.parseColor("#FFD6F5EB");
            } else if (battery > 20) {
                //电量 警告
                colorForeground = Color.parseColor("#FFFFB800");
                colorConfig = Color.parseColor("#FFFFF3D6");
            } else {
                //电量 危险
                colorForeground = Color.parseColor("#FFED3651");
                colorConfig = Color.parseColor("#FFFCDFE3");
            }
        }
        
        itemViewHolder.batteryProgressBackground.setBackgroundColor(colorConfig);
        itemViewHolder.batteryProgressForeground.setBackgroundColor(colorForeground);
        
        ViewGroup.LayoutParams layoutParams = itemViewHolder.batteryProgressForeground.getLayoutParams();
        // The bar height scales to 165dp at 100 percent. With density 3 and battery 40 this gives
        // 165 × 3 × 40 / 100 = 198px. The foreground must sit in a FrameLayout, since its params
        // are cast to FrameLayout params.
        DisplayMetrics displayMetrics = holder.itemView.getContext().getResources().getDisplayMetrics();
        
        ((FrameLayout.LayoutParams) layoutParams).height = (int) (165 * displayMetrics.density * battery / 100);
        itemViewHolder.batteryProgressForeground.setLayoutParams(layoutParams);
        
        String address;
        
        // Status 3 shows the station name and every other status shows the short address. Statuses
        // 3 and 7 then get the "正在前往" prefix.
        if (item.showStatus == 3) {
            address = item.stationName;
        } else {
            address = item.shortAddress;
        }
        
        if (item.showStatus == 3 || item.showStatus == 7) {
            address = "正在前往" + address;
        }
        
        // This check runs after the prefix step, so it replaces only a missing or empty address on
        // statuses that got no prefix.
        if (address == null || address.isEmpty()) {
            address = "车辆地址获取中，请稍后...";
        }
        
        String distance = "";
        boolean isShowDistance = false;
        
        // Distance needs both user coordinates above zero and both vehicle coordinates non-zero.
        // The arguments are ordered user latitude, vehicle latitude, user longitude, vehicle
        // longitude.
        if (LocationManager.getInstance().latitude > 0
                && LocationManager.getInstance().longitude > 0
                && item.lat != 0 && item.lng != 0) {
            double distanceDouble = DistanceUtils.calculateDistanceTenth(
                    LocationManager.getInstance().latitude,
                    item.lat,
                    LocationManager.getInstance().longitude,
                    item.lng
            );
            distance = DistanceUtils.formatDistance(distanceDouble);
            
            isShowDistance = true;
        }
        
        // Address visibility depends only on the vehicle's coordinates, not the user's location. A
        // row can therefore show an address without a distance.
        if (item.lat != 0 && item.lng != 0) {
            itemViewHolder.addressView.setVisibility(View.VISIBLE);
            itemViewHolder.addressView.setText(address);
        } else {
            itemViewHolder.addressView.setVisibility(View.GONE);
        }
        
        if (isShowDistance) {
            itemViewHolder.distanceLayout.setVisibility(View.VISIBLE);
            itemViewHolder.distanceView.setText(distance);
        } else {
            itemViewHolder.distanceLayout.setVisibility(View.GONE);
        }
        
        // The layout shows only when vinCode is present, and its text is vinId. In that case the
        // name line above already shows vinCode.
        if (item.vinCode == null || item.vinCode.isEmpty()) {
            itemViewHolder.vinCodeLayout.setVisibility(View.GONE);
        } else {
            itemViewHolder.vinCodeLayout.setVisibility(View.VISIBLE);
            itemViewHolder.vinIdView.setText(item.vinId);
        }
        
        //wifi状态
        if (item.isOnline) {
            // Reset to visible first, because the disconnected branch hides the text. A recycled
            // row would otherwise stay hidden.
            itemViewHolder.wifiStatusText.setVisibility(View.VISIBLE);
            int wifiIcon = R.mipmap.icon_wifi_status_normal;
            
            // Delay above 500 gives the bad icon. Delays 201 to 500 keep the normal icon, 1 to 200
            // give the fine icon, and 0 or below gives the disconnected icon with the text hidden.
            // For example, 350 stays normal.
            if (item.networkDelay > 500) {
                wifiIcon = R.mipmap.icon_wifi_status_bad;
            } else if (item.networkDelay > 200) {
                //保持默认即可
            } else if (item.networkDelay > 0) {
                wifiIcon = R.mipmap.icon_wifi_status_fine;
            } else {
                wifiIcon = R.mipmap.icon_wifi_status_disconnected;
                itemViewHolder.wifiStatusText.setVisibility(View.GONE);
            }
            
            itemViewHolder.wifiStatusLayout.setVisibility(View.VISIBLE);
            itemViewHolder.wifiStatusIcon.setImageResource(wifiIcon);
            // The delay text is set even when it is hidden.
            itemViewHolder.wifiStatusText.setText(item.networkDelay + "ms");
            
        } else {
            // An offline vehicle hides the whole network block, icon and text together.
            itemViewHolder.wifiStatusLayout.setVisibility(View.GONE);
            
        }
    }
    
    /**
     * Forwards only the model to the listener and does nothing when no listener is set.
     */
    private void handleItemClick(VehicleListItemModel item, View view) {
        if (listener != null) {
            listener.onItemClick(item);
        }
    }
    
    
    /**
     * A null list counts as empty. The footer entry counts as an item like any other.
     */
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
    
    // A null entry stands for the loading-more footer
    @Override
    public int getItemViewType(int position) {
        // Unlike getItemCount, this needs items to be non-null.
        return items.get(position) == null ? 1 : 0;
    }
    
    /**
     * Removes the last entry on the assumption that it is the footer, and clears the flag so a
     * second call does nothing. For example, with 10 vehicles plus the footer, the footer at index
     * 10 is removed, size becomes 10, and notifyItemRemoved(10) reports the footer's old position.
     */
    public void removeLoadingItem() {
        if (isLoadingMore) {
            isLoadingMore = false;
            items.remove(items.size() - 1);
            notifyItemRemoved(items.size());
            
        }
        
    }
    
    /**
     * Called with the bound model when a vehicle row's root view is clicked.
     */
    public interface VehicleClickListener {
        void onItemClick(VehicleListItemModel item);
    }
    
    
    /**
     * Keeps no view references; the footer layout needs no binding.
     */
    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        
        public LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    
    /**
     * Looks up every child view once when the row is created, so each bind only sets data. Each id
     * must exist in layout_vehicle_list_item, or the matching field is null and binding throws.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        
        public View foregroundCoverView;
        public VehicleBatteryStatusView batteryStatusView;
        public View rootView;
        public TextView nameView;
        public TextView vinIdView;
        public TextView addressView;
        public TextView statusView;
        public LinearLayout distanceLayout;
        public LinearLayout vinCodeLayout;
        public TextView distanceView;
        public View batteryProgressBackground;
        public View batteryProgressForeground;
        public LinearLayout wifiStatusLayout;
        public ImageView wifiStatusIcon;
        public TextView wifiStatusText;
        public ImageView vehicleImage;
        
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            
            foregroundCoverView = itemView.findViewById(R.id.ll_vehicle_list_item_foreground_cover);
            batteryStatusView = itemView.findViewById(R.id.view_vehicle_list_item_battery_status);
            rootView = itemView.findViewById(R.id.lvli_root);
            nameView = itemView.findViewById(R.id.tv_vehicle_list_item_name);
            vinIdView = itemView.findViewById(R.id.tv_vehicle_list_item_vin_id);
            addressView = itemView.findViewById(R.id.tv_vehicle_list_item_address);
            statusView = itemView.findViewById(R.id.tv_vehicle_list_item_status);
            distanceLayout = itemView.findViewById(R.id.ll_vehicle_list_item_distance);
            vinCodeLayout = itemView.findViewById(R.id.ll_vehicle_list_item_vin_code);
            distanceView = itemView.findViewById(R.id.tv_vehicle_list_item_distance);
            batteryProgressBackground = itemView.findViewById(R.id.view_vehicle_list_item_battery_progress_background);
            batteryProgressForeground = itemView.findViewById(R.id.view_vehicle_list_item_battery_progress_foreground);
            wifiStatusLayout = itemView.findViewById(R.id.ll_vehicle_list_item_wifi_status);
            wifiStatusIcon = itemView.findViewById(R.id.iv_vehicle_list_item_wifi_status);
            wifiStatusText = itemView.findViewById(R.id.tv_vehicle_list_item_wifi_status);
            vehicleImage = itemView.findViewById(R.id.iv_vehicle_list_item_vehicle);
            
        }
    }
}
