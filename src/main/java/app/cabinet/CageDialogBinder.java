/*
 * Wires the cage dialog's view once it is created: it stores the open, stop and close option
 * layouts on the shared panel and attaches a listener to each, plus a close listener on the close
 * icon. Each option listener sets the panel's selectedIndex, calls refreshSelection and sends a
 * cage command. The layouts are therefore assigned here, before any of their listeners exist.
 */
package app.cabinet;

import android.view.View;
import android.widget.ImageView;

import app.dialog2.BottomDialogFragment;
import net.mivabex.opmsdk.R;

/**
 * 对话框绑定监听
 */
public final class CageDialogBinder implements BottomDialogFragment.ViewCreatedListener {
    
    public final DoorSelectPanel controller;
    
    
    public CageDialogBinder(DoorSelectPanel controller) {
        this.controller = controller;
    }
    
    
    // 视图创建回调
    @Override
    public void onViewCreated(View v) {
        ImageView ivClose = v.findViewById(R.id.iv_cage_close);
        controller.optionOneLayout = v.findViewById(R.id.ll_cage_open);
        controller.optionTwoLayout = v.findViewById(R.id.ll_cage_stop);
        controller.optionThreeLayout = v.findViewById(R.id.ll_cage_close);
        
        // 关闭按钮事件
        ivClose.setOnClickListener(new CageDialogCloseListener(controller));
        
        // 选项点击事件
        controller.optionOneLayout.setOnClickListener(new CageOpenClickListener(controller));
        controller.optionTwoLayout.setOnClickListener(new CageStopClickListener(controller));
        controller.optionThreeLayout.setOnClickListener(new CageDoorCloseClickListener(controller));
    }
    
}
