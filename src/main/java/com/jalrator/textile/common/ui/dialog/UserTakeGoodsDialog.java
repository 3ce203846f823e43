/*
 * Builds a centered two-button dialog whose body can be replaced by a view the caller supplies.
 * create inflates the layout and wires the right button to the caller's listener, followed by a
 * dismiss when autoDismiss is set. The left button only calls its listener, so that side never
 * closes the dialog by itself. Listeners are read at click time, so they can be set after create.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.jalrator.textile.common.R;

public class UserTakeGoodsDialog extends DialogView {

    //是否自动关闭 默认true
    private boolean autoDismiss = true;
    /**
     * Run on a right-button click, before the automatic dismiss.
     */
    private View.OnClickListener rightClickListener;
    private View.OnClickListener leftClickListener;


    UserTakeGoodsDialog(final Context context, int themeResId, int resId) {
        super(context, themeResId, resId);

    }

    public static UserTakeGoodsDialog create(final Context context) {
        final UserTakeGoodsDialog dialog = new UserTakeGoodsDialog(context, R.style.DialogThemeDefalut, R.layout.dialog_user_take_goods);
        View viewById = dialog.getContentView().findViewById(R.id.tv_right);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.rightClickListener != null) {
                    dialog.rightClickListener.onClick(view);
                }
                if (dialog.autoDismiss) {
                    dialog.dismiss();
                }
            }
        });
        dialog.getContentView().findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No dismiss follows; the caller's left listener must close the dialog if that is
                // wanted.
                if (dialog.leftClickListener != null) {
                    dialog.leftClickListener.onClick(view);
                }
            }
        });
        dialog.setAnimation(R.style.CenterFadeAnim);
        dialog.setGravity(Gravity.CENTER);
        return dialog;

    }

    /**
     * Shows the content container and hides the default text before appending the view. Each call
     * adds another child, so two calls show both views.
     */
    public UserTakeGoodsDialog addContent(View view) {
        ((ViewGroup) getContentView().findViewById(R.id.content)).setVisibility(View.VISIBLE);
        getContentView().findViewById(R.id.tv_content).setVisibility(View.GONE);
        ((ViewGroup) getContentView().findViewById(R.id.content)).addView(view);
        return this;
    }

    public UserTakeGoodsDialog setOnLeftClickListener(View.OnClickListener listener) {
        this.leftClickListener = listener;
        return this;
    }

    public UserTakeGoodsDialog setOnRightClickListener(View.OnClickListener listener) {
        this.rightClickListener = listener;
        return this;
    }
}
