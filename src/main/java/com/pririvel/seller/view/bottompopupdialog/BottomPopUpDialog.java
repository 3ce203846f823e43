/*
 * Shows a bottom-anchored dialog that lists strings as tappable rows above a cancel view. Builder
 * collects the items, per-row text colors, a divider color, a click listener and whether a tap
 * closes the dialog. build() creates the dialog, whose constructor adds one row per item in array
 * order, then anchors it to the bottom and shows it. A tap reports the row's text and index to the
 * listener.
 */
package com.pririvel.seller.view.bottompopupdialog;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.jalrator.textile.common.ui.dialog.DialogView;

public class BottomPopUpDialog extends DialogView {

    /**
     * Read during construction, and afterwards by each row's click handler for listener and
     * dismissOnClick.
     */
    private Builder builder;
    private LinearLayout contentLayout;
    private TextView cancelView;

    public BottomPopUpDialog(Context context, Builder builder) {
        super(context, R.style.DialogThemeDefalut, R.layout.bottom_pop_up_dialog);
        this.builder = builder;
        initViews(context);
    }

    private void initViews(final Context context) {
        contentLayout = getContentView().findViewById(R.id.pop_dialog_content_layout);
        cancelView = getContentView().findViewById(R.id.cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        addItems(context);
    }


    /**
     * Items must be set on the builder before build, since the array length drives the loop; the
     * last row is marked with setLastItem.
     */
    private void addItems(final Context context) {
        for (int i = 0; i < builder.items.length; i++) {
            final PopupDialogItem item = new PopupDialogItem(context);
            item.setItemContent(builder.items[i]);
            // Copied into a final local so each click handler reports its own position.
            final int index = i;
            if (i == builder.items.length - 1) {

                item.setLastItem();

            }

            // A SparseIntArray returns 0 for unset keys, so with a color set only for row 1, rows
            // 0 and 2 keep their default color; 0 itself can never be applied as a color.
            if (builder.textColors.size() != 0 && !(builder.textColors.get(i) == 0)) {
                item.setTextColor(builder.textColors.get(i));
            }

            // 0 means no divider color was set, so rows keep their own.
            if (builder.lineColor != 0) {
                item.setLineColor(builder.lineColor);
            }

            contentLayout.addView(item);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before any dismissal and gets the row's current text and
                    // its index.
                    builder.listener.onItemClick(item.getItemContent(), index);
                    if (builder.dismissOnClick) {
                        dismiss();
                    }
                }
            });
        }

    }

    public interface BottomPopDialogOnClickListener {
        void onItemClick(String item, int position);
    }

    public static class Builder {

        private String[] items;
        private Context context;
        private BottomPopDialogOnClickListener listener;
        /**
         * Keyed by row index; keys at or beyond the items length are never read.
         */
        private SparseIntArray textColors = new SparseIntArray();
        private int lineColor;
        /**
         * Defaults to false, so the dialog stays open after a row tap unless enabled.
         */
        private boolean dismissOnClick = false;
        private int defaultTextColor = R.color.common_text_gray;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder items(String[] items) {
            this.items = items;
            return this;
        }

        public Builder listener(BottomPopDialogOnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setItemTextColor(int itemIndex, int color) {
            textColors.put(itemIndex, color);
            return this;
        }

        public Builder setLineColor(int color) {
            lineColor = color;
            return this;
        }

        public Builder setDismissOnClick(boolean dismiss) {
            dismissOnClick = dismiss;
            return this;
        }

        /**
         * Builds and immediately shows the dialog; the caller gets back a dialog that is already
         * visible.
         */
        public BottomPopUpDialog build() {
            BottomPopUpDialog dialog = new BottomPopUpDialog(context, this);
            dialog.setGravity(Gravity.BOTTOM);
            dialog.show();
            return dialog;
        }
    }
}
