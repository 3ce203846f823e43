/*
 * Bottom dialog for choosing an end point, offering Baidu, Amap and cancel rows. initView inflates
 * the layout and makes this dialog the click handler for all three rows. Each tap goes to the
 * matching listener field, and a tap is dropped when that listener is null.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import net.mivabex.opmsdk.R;

public  final class SearchEndDialog extends BaseDialog implements View.OnClickListener {
    public BaiduListener baiduListener;
    public AmapListener amapListener;
    public CancelListener cancelListener;

    public interface BaiduListener {
         void onBaiduSelected();
    }
    public interface AmapListener {
        void onAmapSelected();
    }
    public interface CancelListener {
        void cancel();
    }

    public SearchEndDialog(Context context) {
        super(context);
    }

    @Override
    public final void initView() {
        setContentView(R.layout.dialog_bottom_search_end);
        findViewById(R.id.cancel_rl).setOnClickListener(this);
        findViewById(R.id.baidu_rl).setOnClickListener(this);
        findViewById(R.id.amap_rl).setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Rows are told apart only by view id, so the layout must use these three ids; a click
        // from any other view does nothing.
        if (v.getId() == R.id.baidu_rl) {
            if (null != baiduListener)baiduListener.onBaiduSelected();
        }else if (id == R.id.amap_rl) {
            if (null !=amapListener) amapListener.onAmapSelected();
        }else if(id == R. id.cancel_rl){
            if (null != cancelListener)cancelListener.cancel();
        }
    }
}
