/*
 * Shows the colour and size entries of one goods style, each with a count field and plus and minus
 * buttons. The plus and minus buttons change nothing here; they only report the entry and its
 * position to the StatisticsListener, which owns the count change. A typed count is written into
 * the model only when the keyboard's Done action or Enter is pressed, and then it is reported.
 */
package com.pririvel.seller.view.quickwarehouse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.ScanCodeGoodsSpecSizeModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;

public class QuickWarehouseChildAdapter extends RecyclerViewBaseAdapter<ScanCodeGoodsSpecSizeModel, QuickWarehouseChildAdapter.MyViewHolder> {

    /**
     * Set by the parent adapter on each bind. All three handlers call it without a null check.
     */
    StatisticsListener listener;

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindData(final MyViewHolder holder, final ScanCodeGoodsSpecSizeModel item, final int position) {
        Context context = holder.itemView.getContext();
        // Colour and spec names are joined with a semicolon for display.
        holder.specText.setText(item.getColorName() + ";" + item.getSpecName());
        // Editing this field does not update the model until the editor action below fires.
        holder.countEdit.setText(item.getNum() + "");
        // Drops any watcher stored on the holder, so a recycled row carries none forward.
        holder.clearTextWatcher();
        holder.countEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME Done action, or a hardware Enter key-down. The event is null for
                // plain IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String countStr = holder.countEdit.getText().toString();
                    // A blank field counts as 0. "" becomes 0 and "12" becomes 12, which is stored
                    // on the item before the listener is told.
                    int count = Integer.parseInt(StringUtil.isBlank(countStr) ? "0" : countStr);
                    item.setNum(count);
                    listener.onNumberChanged(item, position);
                    // Returning true marks the action as handled, and false lets other keys and
                    // actions pass through.
                    return true;
                }
                return false;
            }
        });
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAddClick(item, position);
            }
        });
        holder.minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMinusClick(item, position);
            }
        });
    }

    @Override
    protected MyViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.view_quick_warehouse_child_list_item, null);
        return new MyViewHolder(view);
    }

    public void setStatisticsListener(StatisticsListener listener) {
        this.listener = listener;
    }

    public interface StatisticsListener {
        void onAddClick(ScanCodeGoodsSpecSizeModel item, int position);

        void onMinusClick(ScanCodeGoodsSpecSizeModel item, int position);

        void onNumberChanged(ScanCodeGoodsSpecSizeModel item, int position);
    }

    public static class MyViewHolder extends SimpleViewHolder {
        TextView specText;
        ImageView minusButton;
        ImageView addButton;
        EditText countEdit;

        /**
         * Holds the watcher attached to countEdit, if any, so it can be removed when the row is
         * rebound.
         */
        TextWatcher textWatcher;

        public MyViewHolder(View itemView) {
            super(itemView);
            specText = itemView.findViewById(R.id.tv_spec);
            minusButton = itemView.findViewById(R.id.iv_minus);
            addButton = itemView.findViewById(R.id.iv_add);
            countEdit = itemView.findViewById(R.id.et_count);
        }

        /**
         * Detaches and forgets the stored watcher. It does nothing when none is set.
         */
        void clearTextWatcher() {
            if (textWatcher != null) {
                countEdit.removeTextChangedListener(textWatcher);
                textWatcher = null;
            }
        }
    }

}
