/*
 * Wraps an android Dialog around a content view. It keeps theme, animation, gravity, outside-touch
 * and cancel settings in fields until build first creates the Dialog. show calls build, then shows
 * the dialog only when the context resolves to an activity that is not finishing. Because build
 * runs once, most setters must be called before the first show; setOnCancelListener alone is also
 * applied to a dialog that is already built. Subclasses pass their layout through the constructor
 * and wire its views before showing.
 */
package com.jalrator.textile.common.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jalrator.android.framework.util.ContextUtil;

public abstract class DialogView {
    private Dialog dialog;
    private int themeResId;
    private int animResId;
    private View contentView;
    private int gravity = Gravity.CENTER;
    private boolean cancelableOnTouchOutside = true;
    private DialogInterface.OnCancelListener onCancelListener;

    protected Context context;
    /**
     * -1 leaves the window height as the theme sets it; 0 or more overrides it in build.
     */
    private int heightPx = -1;

    /**
     * 配置对话框所需要的资源
     *
     * @param context
     *         上下文对象
     * @param themeResId
     *         对话框的样式
     * @param resId
     *         布局资源ID
     */
    public DialogView(Context context, int themeResId, int resId) {
        this.themeResId = themeResId;
        this.context = context;
        // Inflated with no parent, so the root's layout params are not applied until
        // setContentView attaches it.
        contentView = View.inflate(context, resId, null);
    }

    /**
     * 配置对话框所需要的资源
     *
     * @param context
     *         上下文对象
     * @param themeResId
     *         对话框的样式
     * @param contentView
     *         布局view
     */
    public DialogView(Context context, int themeResId, View contentView) {
        this.themeResId = themeResId;
        this.context = context;
        this.contentView = contentView;
    }

    /**
     * 构建对话框
     */
    public void build() {
        // Later calls do nothing, so gravity, animation and outside-touch changes made after the
        // first build are not applied.
        if (dialog == null) {
            // A theme id of 0 falls back to the Dialog constructor without a theme.
            if (themeResId == 0)
                dialog = new Dialog(context);
            else dialog = new Dialog(context, themeResId);
            dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
            if (onCancelListener != null) {
                dialog.setOnCancelListener(onCancelListener);
            }
            // The title feature must be requested before setContentView installs the window decor;
            // calling them the other way round throws.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentView);
            Window win = dialog.getWindow();
            final Display defaultDisplay = win.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = win.getAttributes();
            // Stretches the window to the full display width, which lets a gravity such as BOTTOM
            // place a full-width panel.
            params.width = defaultDisplay.getWidth();
            if (heightPx > -1) {
                params.height = heightPx;
            }
            params.gravity = gravity;
            // 0 means no animation was set, and the window keeps its default transition.
            if (animResId != 0) {
                win.setWindowAnimations(animResId);
            }
            win.setAttributes(params);
        }
    }

    /**
     * 关闭对话框（如果正在显示）
     */
    public void dismiss() {
        // Does nothing before build or when the dialog is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 获得原始Dialog对象
     *
     * @return 原始Dialog对象
     */
    public Dialog getDialog() {
        return dialog;
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * 对话框是否正在显示
     *
     * @return 是/否
     */
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * 设置动画资源
     *
     * @param animId
     *         动画资源ID
     */
    public void setAnimation(int animId) {
        this.animResId = animId;
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        // A null listener is ignored, so this cannot clear a listener once it is set.
        if (listener == null) {
            return;
        }
        onCancelListener = listener;
        if (dialog != null) {
            dialog.setOnCancelListener(listener);
        }
    }

    /**
     * 设置触摸外边时是否可以关闭
     *
     * @param cancelable
     *         可关闭/不可关闭
     */
    public void setCancelableOnTouchOutside(boolean cancelable) {
        this.cancelableOnTouchOutside = cancelable;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public DialogView show() {
        // Any throwable from building or showing is caught and dropped, so the caller gets this
        // back whether or not the dialog appeared.
        try {
            build();
            Activity activity = ContextUtil.getActivity(context);
            // The show is skipped for a missing or finishing activity, but the Dialog is still
            // built and kept.
            if (activity != null && !activity.isFinishing()) {
                dialog.show();
            }
        } catch (Throwable e) {
        }
        return this;
    }
}
