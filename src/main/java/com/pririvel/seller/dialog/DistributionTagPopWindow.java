/*
 * Multi-select popup for delivery tags whose only accepted values are 2, 3 and 5, each bound to
 * one of three text views. The constructor copies the caller's list while filtering it, and
 * initViews sends every click to the single onClick handler. Each toggle or reset edits
 * selectedTags and then restyles all three views from it. The window appears only when show() is
 * called, and confirm hands a copy of the selection to the registered listener and then dismisses.
 */
package com.pririvel.seller.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pririvel.seller.R;

import java.util.ArrayList;

/**
 * 配送标签多选弹窗
 */
public class DistributionTagPopWindow extends PopupWindow implements View.OnClickListener {
    private Context context;
    /**
     * Current selection, the one list refreshTagStyles reads; the constructor filter and the click
     * mapping keep it to 2, 3 and 5 with no repeats.
     */
    private ArrayList<Integer> selectedTags = new ArrayList<>();

    private TextView returnText;
    private TextView cancelStockText;
    private TextView offlineReturnText;

    private Button resetButton;
    private Button confirmButton;
    /**
     * Optional; when it is null, confirm just dismisses without reporting anything.
     */
    private mOnConfirmListener confirmListener;

    public interface mOnConfirmListener {
        void onConfirm(ArrayList<Integer> tags);
    }

    public DistributionTagPopWindow(Context context, ArrayList<Integer> selectedTags) {
        super(context);
        this.context = context;

        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.distribution_tag_popwindow, null);
        setContentView(contentView);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        // Rebuilds the list rather than keeping the argument, dropping nulls, values other than 2,
        // 3 or 5, and repeats, so [5, null, 4, 5, 2] becomes [5, 2]; a null argument throws
        // NullPointerException at the loop.
        this.selectedTags = new ArrayList<>();
        for (Integer tag : selectedTags) {
            if (tag != null && isValidTag(tag) && !this.selectedTags.contains(tag)) {
                this.selectedTags.add(tag);
            }
        }

        // Runs after the filtering so the first restyle reflects the cleaned selection.
        initViews(contentView);
    }

    private void initViews(View contentView) {
        returnText = contentView.findViewById(R.id.tv_return);
        cancelStockText = contentView.findViewById(R.id.tv_cancel_stock);
        offlineReturnText = contentView.findViewById(R.id.tv_offline_return);
        resetButton = contentView.findViewById(R.id.btn_reset);
        confirmButton = contentView.findViewById(R.id.btn_confirm);

        returnText.setOnClickListener(this);
        cancelStockText.setOnClickListener(this);
        offlineReturnText.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        refreshTagStyles();
    }

    /** 标签样式：选中与未选使用不同的背景和文字颜色 */
    private void setTagStyle(TextView tv, boolean selected) {
        // Skips quietly when a view was not found in the layout.
        if (tv == null) return;
        if (selected) {
            tv.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_24dp));
            tv.setTextColor(context.getResources().getColor(R.color.color_FF5564));
        } else {
            tv.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_24dp));
            tv.setTextColor(context.getResources().getColor(R.color.color_333333));
        }
    }

    private void refreshTagStyles() {
        // Tag 2 maps to tv_return, 3 to tv_cancel_stock and 5 to tv_offline_return; onClick and
        // isValidTag use the same mapping, so all three places must change together.
        setTagStyle(returnText, selectedTags.contains(2));
        setTagStyle(cancelStockText, selectedTags.contains(3));
        setTagStyle(offlineReturnText, selectedTags.contains(5));
    }

    private void toggleTag(int tag) {
        if (selectedTags.contains(tag)) {
            // Integer.valueOf makes this a remove-by-value; remove(int) would treat tag as an
            // index, so with [2, 5] removing 5 would throw IndexOutOfBoundsException instead of
            // leaving [2].
            selectedTags.remove(Integer.valueOf(tag));
        } else {
            selectedTags.add(tag);
        }
        refreshTagStyles();
    }

    public void setConfirmListener(mOnConfirmListener listener) {
        this.confirmListener = listener;
    }

    /**
     * Sets size, focus and outside-touch dismissal on every call before showing; from Android N
     * on, the top-left corner goes to the anchor's screen x and 2 pixels below its bottom, e.g.
     * anchor at y=300 with height 120 gives y=422.
     */
    public void show(View anchor){
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xFFFFFFFF);
        setBackgroundDrawable(dw);
        setOutsideTouchable(true);
        // Below Android N the standard drop-down placement under the anchor is used instead.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
            showAsDropDown(anchor);
        } else {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] + anchor.getHeight() + 2);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_return) {
            toggleTag(2);
        } else if (id == R.id.tv_cancel_stock) {
            toggleTag(3);
        } else if (id == R.id.tv_offline_return) {
            toggleTag(5);
        } else if (id == R.id.btn_reset) {
            // Reset only clears and restyles; the listener is not told and the window stays open.
            selectedTags.clear();
            refreshTagStyles();
        } else if (id == R.id.btn_confirm) {
            if (confirmListener != null) {
                // Passes a copy, so the list the listener received is not affected by anything
                // done here afterwards.
                confirmListener.onConfirm(new ArrayList<>(selectedTags));
            }
            // Dismisses whether or not a listener is set.
            dismiss();
        }
    }

    /**
     * Used by the constructor to filter the incoming selection.
     */
    private static boolean isValidTag(int tag) {
        return tag == 2 || tag == 3 || tag == 5; // 分别对应 tv_return、tv_cancel_stock、tv_offline_return
    }
}
