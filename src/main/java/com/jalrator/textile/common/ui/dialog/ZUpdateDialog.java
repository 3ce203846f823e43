/*
 * Builds a centered update dialog whose messages and buttons are added at runtime, and one button
 * can act as the confirm button that tracks progress. The constructor looks up the button layout.
 * addButton puts a divider before every button except the first, and marking a button as confirm
 * stores it and its label so that progress, status and reset calls can reach it. updateStatus is
 * kept in a field, so a status set before the confirm button exists is applied when that button is
 * added.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.ui.ProgressButton;

/**
 * 更新弹框
 */

public class ZUpdateDialog extends DialogView {

    /**
     * Holds the last status requested, which is pushed to the confirm button by setUpdateStatus
     * and again when a confirm button is added.
     */
    private boolean updateStatus;
    private String confirmText;
    private Context context2;
    private LinearLayout buttonLayout;
    private ProgressButton progressButton;

    /**
     * Uses the default theme and the update layout. Animation and gravity are set after the
     * three-argument constructor has found the button layout.
     */
    public ZUpdateDialog(Context context) {
        this(context, R.style.DialogThemeDefalut, R.layout.dialog_update);
        setAnimation(R.style.CenterFadeAnim);
        setGravity(Gravity.CENTER);
    }

    /**
     * Adds a one-pixel, full-width line only when the layout already has children, so the first
     * button gets no divider. For buttons A and B, the order becomes A, divider, B.
     */
    private void addDivider() {
        if (buttonLayout.getChildCount() > 0) {
            View view = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
            view.setBackgroundResource(R.color.common_bg_dark);
            view.setLayoutParams(params);
            buttonLayout.addView(view);
        }
    }

    /**
     * Each button is a ProgressButton with 15 dp padding on all sides. If this is called with
     * isConfirm true more than once, the latest button becomes the confirm one.
     */
    public ZUpdateDialog addButton(String text, View.OnClickListener listener, boolean isConfirm) {
        ProgressButton button = new ProgressButton(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
        button.setTextColor(context.getResources().getColor(R.color.common_blue));
        button.setGravity(Gravity.CENTER);
        button.setLayoutParams(params);
        button.setText(text);
        final int padding = DensityUtil.dip2px(context2, 15.0f);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(listener);
        // The divider must be added before the button so that it sits between the previous button
        // and this one.
        addDivider();
        buttonLayout.addView(button);
        if (isConfirm) {
            confirmText = text;
            progressButton = button;
            setUpdateStatus(updateStatus);
        }
        return this;
    }

    /**
     * Reads the confirm button directly, so a confirm button must have been added first.
     */
    public boolean isUpdateFinished() {
        return progressButton.isFinish();
    }

    /**
     * Returns the confirm button to its initial state, with status false, not finished and its
     * original label. A confirm button must exist.
     */
    public void resetButton() {
        setUpdateStatus(false);
        progressButton.setFinish(false);
        progressButton.setText(confirmText);
    }

    public ZUpdateDialog addMessage(String message) {

        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
        textView.setTextColor(context.getResources().getColor(R.color.common_text_gray));
        textView.setGravity(Gravity.LEFT);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A message that StringUtil.isEmpty accepts is shown as an empty line.
        textView.setText(StringUtil.isEmpty(message) ? "" : message);
        ViewGroup contentContainer = getContentView().findViewById(R.id.content);
        contentContainer.addView(textView);
        return this;
    }

    /**
     * Does nothing until a confirm button has been added.
     */
    public void setUpdateProgress(int progress) {
        if (progressButton != null) {
            progressButton.setProgress(progress);
        }
    }

    public ZUpdateDialog setTitle(String text) {
        ((TextView) getContentView().findViewById(R.id.tv_title)).setText(text);
        return this;
    }

    public void setUpdateStatus(boolean updateStatus) {
        this.updateStatus = updateStatus;
        if (progressButton != null) {
            progressButton.setUpdateStatus(updateStatus);
        }
    }

    public ZUpdateDialog(Context context, int theme, int resId) {
        super(context, theme, resId);
        this.context2 = context;
        // Buttons and dividers go into this layout.
        buttonLayout = getContentView().findViewById(R.id.button_layout);
    }

}
