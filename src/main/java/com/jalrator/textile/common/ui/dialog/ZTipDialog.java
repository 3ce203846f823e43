/*
 * Builds a centered tip dialog with a title, main text, optional sub-text, an error line and two
 * buttons, and each setter returns the dialog for chaining. create wires the left and right
 * buttons so that a click runs the stored listener first and then dismisses when that side's flag
 * is true. Flags and listeners are read at click time, so setters may be called any time after
 * create. Text setters write straight into views of the tip layout, and setCustomContent swaps the
 * plain text view for a container of caller views.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.R;

/**
 * 提示信息弹出框
 */
public class ZTipDialog extends DialogView {

    private boolean dismissOnLeft = true;
    private boolean dismissOnRight = true;
    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;

    public static ZTipDialog create(Context context) {
        final ZTipDialog dialog = new ZTipDialog(context, R.style.DialogThemeDefalut, R.layout.dialog_tip);

        dialog.getContentView().findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.rightListener != null)
                    dialog.rightListener.onClick(v);
                if (dialog.dismissOnRight)
                    dialog.dismiss();
            }
        });
        dialog.getContentView().findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.leftListener != null)
                    dialog.leftListener.onClick(v);
                if (dialog.dismissOnLeft)
                    dialog.dismiss();
            }
        });

        dialog.setAnimation(R.style.CenterFadeAnim);
        dialog.setGravity(Gravity.CENTER);

        return dialog;
    }


    /**
     * Passing false keeps the dialog open after a right click, which leaves dismissal to the
     * listener or to other code.
     */
    public ZTipDialog setDismissOnRight(boolean dismissOnRight) {
        this.dismissOnRight = dismissOnRight;
        return this;
    }

    public ZTipDialog setRightClickListener(View.OnClickListener rightListener) {
        this.rightListener = rightListener;
        return this;
    }


    public ZTipDialog setRightText(String text) {
        ((TextView) getContentView().findViewById(R.id.tv_right)).setText(text);
        return this;
    }

    public ZTipDialog setTitle(String text) {
        ((TextView) getContentView().findViewById(R.id.tv_title)).setText(text);
        return this;
    }

    /**
     * Shows the content container and hides the plain text view, so text from setContent no longer
     * appears. Repeated calls append further views rather than replacing the earlier ones.
     */
    public ZTipDialog setCustomContent(View view) {
        getContentView().findViewById(R.id.content).setVisibility(View.VISIBLE);
        getContentView().findViewById(R.id.tv_content).setVisibility(View.GONE);
        ((ViewGroup) getContentView().findViewById(R.id.content)).addView(view);
        return this;
    }

    public ZTipDialog setContent(CharSequence text) {
        ((TextView) getContentView().findViewById(R.id.tv_content)).setText(text);
        return this;
    }

    public ZTipDialog setSubContent(CharSequence text) {
        // The row is hidden when text is null or when StringUtil.isNotEmpty rejects its string
        // form, and is shown otherwise. The text is set in both cases.
        getContentView().findViewById(R.id.tv_content_sub).setVisibility(text == null || !StringUtil.isNotEmpty(text.toString()) ? View.GONE : View.VISIBLE);
        ((TextView) getContentView().findViewById(R.id.tv_content_sub)).setText(text);
        return this;
    }

    /**
     * Makes the error line visible on each call, and nothing in this class hides it again.
     */
    public ZTipDialog setErrorTip(CharSequence text) {
        ((TextView) getContentView().findViewById(R.id.tv_error_tip)).setVisibility(View.VISIBLE);
        ((TextView) getContentView().findViewById(R.id.tv_error_tip)).setText(text);
        return this;
    }

    public ZTipDialog setDismissOnLeft(boolean dismissOnLeft) {
        this.dismissOnLeft = dismissOnLeft;
        return this;
    }

    public ZTipDialog setLeftClickListener(View.OnClickListener leftListener) {
        this.leftListener = leftListener;
        return this;
    }

    /**
     * Hides the left button together with the btn_split view so that only the right button
     * remains, which also means the left listener can no longer be reached by tapping.
     */
    public ZTipDialog hideLeftButton(){
        ((TextView) getContentView().findViewById(R.id.tv_left)).setVisibility(View.GONE);
        ((TextView) getContentView().findViewById(R.id.btn_split)).setVisibility(View.GONE);
        return this;
    }

    public ZTipDialog setLeftText(String text) {
        ((TextView) getContentView().findViewById(R.id.tv_left)).setText(text);
        return this;
    }

    ZTipDialog(Context context, int theme, int resId) {
        super(context, theme, resId);
    }
}
