package app.dialog;

import android.content.Context;
import android.view.View;

import net.mivabex.opmsdk.R;

/**
 * Reports mode 1 for the net row and 0 for the ble row, as its listeners read them, or cancel. With
 * no modeListener set, every tap is ignored.
 */
public final class ModeSelectDialog extends BaseDialog implements View.OnClickListener {
    public ModeListener modeListener;

    public interface ModeListener {
         void onModeSelected(int mode);
         void cancel();
    }

    public ModeSelectDialog(Context context) {
        super(context);
    }

    @Override
    public final void initView() {
        setContentView(R.layout.dialog_bottom_select_md);
        findViewById(R.id.cancel_rl).setOnClickListener(this);
        findViewById(R.id.net_md_rl).setOnClickListener(this);
        findViewById(R.id.ble_md_rl).setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if(id == R. id.cancel_rl){
            if (null != modeListener)modeListener.cancel();
        }else if (id == R.id.net_md_rl) {
            // 网络模式
            if (null == modeListener) {
                return;
            }
            modeListener.onModeSelected(1);
        }else if (id == R.id.ble_md_rl) {
            // Same null guard as the net row, since the listener is an optional public field.
            if (null == modeListener) {
                return;
            }
            // 0 is the mode for the ble row, as 1 is for the net row.
            modeListener.onModeSelected(0);
        }
    }
}
