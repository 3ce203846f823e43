/*
 * Fills the battery door dialog's view once the bottom dialog fragment creates it: sets the title,
 * wires the close icon to dismiss through the shared controller, copies the controller's door
 * names into its list and shows that list in a RecyclerView. The row callback, which carries the
 * controller and activity, is set after the adapter. That order is enough because the row click
 * listener reads the callback only when a row is tapped.
 */
package app.cabinet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog2.BottomDialogFragment;
import decoration.SpacingItemDecoration;
import net.mivabex.opmsdk.R;

/**
 * 对话框视图初始化
 */
public final class BatteryDialogBinder implements BottomDialogFragment.ViewCreatedListener {
    
    public final BatteryDoorDialog controller;
    public final FragmentActivity activity;
    
    
    public BatteryDialogBinder(BatteryDoorDialog controller,
                               FragmentActivity activity) {
        this.controller = controller;
        this.activity = activity;
    }
    
    
    // 视图创建回调
    @Override
    public void onViewCreated(View v) {
        TextView tvTitle = v.findViewById(R.id.tv_title);
        ImageView ivClose = v.findViewById(R.id.iv_close);
        RecyclerView recyclerView = v.findViewById(R.id.single_door_rv);
        
        tvTitle.setText(activity.getResources().getText(R.string.choose_battery_door));
        
        // 关闭按钮
        ivClose.setOnClickListener(new BatteryCloseClickListener(controller));
        
        // 填充数据
        for (int i = 0; i < controller.batteryDoorNames.length; i++) {
            // The adapter shows this same list object, and the click listener maps a tapped row's
            // position back to batteryDoorNames by index.
            controller.doorNameList.add(controller.batteryDoorNames[i]);
        }
        
        // 配置RecyclerView
        RecyclerView.LayoutManager manager = new LinearLayoutManager(activity);
        BatteryDoorAdapter adapter = new BatteryDoorAdapter(controller.doorNameList);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new SpacingItemDecoration());
        recyclerView.setAdapter(adapter);
        
        // 列表点击回调
        adapter.itemCallback = new BatteryItemCallback(controller, activity);
    }
    
}
