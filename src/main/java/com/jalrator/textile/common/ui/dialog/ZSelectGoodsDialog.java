/*
 * Builds a centered, fade-animated goods-selection dialog whose cancel, OK and close views dismiss
 * it, with a slot for views the caller supplies. The static create method inflates the layout
 * through the package-private constructor, wires the three click handlers and returns the dialog,
 * so callers can chain setOkClickListener and addContent before showing it. Cancel and OK first
 * call their stored listener, if one is set, and then dismiss when their flag is true. The close
 * icon only dismisses.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.jalrator.textile.common.R;

/**
 * 选择商品弹出框
 */
public class ZSelectGoodsDialog extends DialogView {

    /**
     * Both flags start true and are read when the matching button is clicked, so any dismissal
     * happens after the listener call.
     */
    private boolean dismissOnCancel = true;
    private boolean dismissOnOk = true;
    private View.OnClickListener cancelListener;
    private View.OnClickListener okListener;

    public static ZSelectGoodsDialog create(Context context) {
        final ZSelectGoodsDialog dialog = new ZSelectGoodsDialog(context, R.style.DialogThemeDefalut, R.layout.dialog_select_goods);

        View cancel = dialog.getContentView().findViewById(R.id.tv_cancel);
        View ok = dialog.getContentView().findViewById(R.id.tv_ok);

        View iv_close = dialog.getContentView().findViewById(R.id.iv_close);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.cancelListener != null)
                    dialog.cancelListener.onClick(v);
                if (dialog.dismissOnCancel)
                    dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after create still takes effect.
                if (dialog.okListener != null)
                    dialog.okListener.onClick(v);
                if (dialog.dismissOnOk)
                    dialog.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setAnimation(R.style.CenterFadeAnim);
        dialog.setGravity(Gravity.CENTER);

        return dialog;
    }


    public ZSelectGoodsDialog setOkClickListener(View.OnClickListener okListener) {
        this.okListener = okListener;
        return this;
    }


    ZSelectGoodsDialog(Context context, int theme, int resId) {
        super(context, theme, resId);
    }

    /**
     * Appends the view to the layout's content container, and each call adds another child, so
     * calling twice shows both views.
     */
    public ZSelectGoodsDialog addContent(View view) {
        ViewGroup contianer = getContentView().findViewById(R.id.content);
        contianer.addView(view);
        return this;
    }


}
