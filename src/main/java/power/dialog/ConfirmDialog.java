/*
 * Shows a bottom-anchored confirmation dialog. Its layout, tip text and outside-touch behaviour
 * come from a Builder that is filled in before construction. onCreate wires the cancel and confirm
 * buttons to onClick, which passes each tap to the matching listener if one is set. No tap closes
 * the dialog here, so the caller's listeners decide whether to dismiss it.
 */
package power.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.dialog2.ImmersiveDialog;

import net.mivabex.opmsdk.R;

/**
 * 二次确认弹窗
 */
public final class ConfirmDialog extends ImmersiveDialog implements View.OnClickListener{
    
    public final Builder builder;
    public SureListener sureListener;
    public CancelListener cancelListener;

    /**
     * The static Builder.getContext lets the constructor read the context inside the super(...)
     * call, before this.builder is assigned.
     */
    public ConfirmDialog(Builder builder) {
        super(Builder.getContext(builder));
        this.builder = builder;
    }
    
    public ConfirmDialog(Builder builder, int themeResId) {
        super(Builder.getContext(builder), themeResId);
        this.builder = builder;
    }
    
    public interface SureListener {
        void onSure();
    }
    
    public interface CancelListener {
        void onCancel(long handleTime);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // builder.layoutRes must name a layout that contains cancel_btn, sure_btn and tips_tv,
        // because the lookups below use each result without a null check.
        setContentLayout(builder.layoutRes, -2);
        
        final Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);

        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        findViewById(R.id.cancel_btn).setOnClickListener(this);
        findViewById(R.id.sure_btn).setOnClickListener(this);

        final TextView tipsTV = findViewById(R.id.tips_tv);
        tipsTV.setText(builder.tips);
    }
    
    @Override
    public void dismiss() {
        super.dismiss();
    }
    
    @Override
    public void onClick(View v) {
        // Taps on any view other than the two buttons fall through both branches and are ignored.
        if (v.getId() == R.id.cancel_btn) {
            // The cancel callback gets the tap time in epoch milliseconds, not a duration.
            if (cancelListener != null) cancelListener.onCancel(System.currentTimeMillis());
        } else if (v.getId() == R.id.sure_btn) {
            if (sureListener != null) sureListener.onSure();
        }
    }
    
    @SuppressWarnings("WeakerAccess") public static final class Builder {
        
        public final Context context;
        
        public boolean canceledOnTouchOutside;


        @SuppressWarnings("FieldCanBeLocal") public int theme = -1;
        public String tips;

        /** 确认弹窗布局 */
        public int layoutRes;

        public Builder(Context context) {
            this.context = context;
        }
        
        public static Context getContext(Builder builder) {
            return builder.context;
        }
    }
}
