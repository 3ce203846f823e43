/*
 * Shows one row per sku with its spec, stock figures and an editable count, and reports user edits
 * through StatisticsListener. The adapter never changes sku.inPutNum itself. Add, minus and the
 * keyboard done action only read the current text of the count field and pass it on as a number,
 * leaving the new value to the listener. The listener must be set before a row is used, since
 * every handler calls it directly.
 */
package com.pririvel.seller.view.inventory;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.AllotGoodsSkuModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;

public class AllotWarehouseChildAdapter extends RecyclerViewBaseAdapter<AllotGoodsSkuModel, AllotWarehouseChildAdapter.MyViewHolder> {

    /**
     * Set by the parent adapter on each of its binds; one listener serves all rows of this
     * adapter.
     */
    StatisticsListener statisticsListener;

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindData(MyViewHolder holder, AllotGoodsSkuModel sku, int position) {
        holder.itemView.getContext();
        holder.specText.setText(sku.skuSpec);
        // Actual and saleable stock are shown together in a single line of text.
        holder.inventoryNumText.setText("实际库存" + sku.actualNum + "  可用库存" + sku.saleableNum);
        // The count is rewritten from the model on every bind, so text left in a recycled field by
        // another sku is overwritten.
        holder.countEdit.setText(sku.inPutNum + "");

        // Detaches any watcher stored in the holder before the row's handlers are set again.
        holder.removeTextWatcher();
        holder.countEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, final int actionId, KeyEvent event) {
                // Fires on the soft keyboard's done action, or on a hardware Enter key counted on
                // key down only, so one press is not reported twice for its down and up events.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                                (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER &&
                                        event.getAction() == KeyEvent.ACTION_DOWN))) {
                    // The keyboard is hidden through the spec label's window, since any view in
                    // the row serves.
                    KeyboardUtil.hideKeyboard(holder.specText);
                    String text = holder.countEdit.getText().toString();
                    // Blank text, including whitespace only, counts as 0; for example, clearing
                    // the field and pressing done reports num 0.
                    if (StringUtil.isBlank(text))
                        text = "0";
                    // Text that is not an int, or is out of int range, makes parseInt throw
                    // NumberFormatException.
                    int num = Integer.parseInt(text);
                    statisticsListener.onInputChanged(sku, position, num);
                    // Returning true consumes the action so the editor skips its default handling.
                    return true;
                }
                return false;
            }
        });

        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard(v);
                String text = holder.countEdit.getText().toString();
                // Here only an empty string becomes 0, unlike the done handler, which also treats
                // whitespace-only text as blank; the value sent is the field's current count, not
                // the incremented one.
                text = TextUtils.isEmpty(text) ? "0" : text;
                statisticsListener.onAdd(sku, Integer.parseInt(text));
            }
        });

        holder.minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard(v);
                String text = holder.countEdit.getText().toString();
                text = TextUtils.isEmpty(text) ? "0" : text;
                // As with add, the current field value is reported, and decrementing and any lower
                // bound are left to the listener.
                statisticsListener.onMinus(sku, Integer.parseInt(text));
            }
        });
    }

    @Override
    protected MyViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(View.inflate(parent.getContext(), R.layout.view_allot_warehouse_child_list_item, null));
    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    public static class MyViewHolder extends SimpleViewHolder {

        TextView specText;
        TextView inventoryNumText;
        ImageView minusButton;
        ImageView addButton;
        EditText countEdit;

        /**
         * Holds a watcher registered on countEdit, if any, so removeTextWatcher can detach it.
         */
        TextWatcher textWatcher;

        public MyViewHolder(View itemView) {
            super(itemView);
            specText = itemView.findViewById(R.id.tv_spec);
            inventoryNumText = itemView.findViewById(R.id.tv_inventory_num);
            minusButton = itemView.findViewById(R.id.iv_minus);
            addButton = itemView.findViewById(R.id.iv_add);
            countEdit = itemView.findViewById(R.id.et_count);
        }

        /**
         * The reference is cleared after removal, so a second call does nothing.
         */
        void removeTextWatcher() {
            if (textWatcher != null) {
                countEdit.removeTextChangedListener(textWatcher);
                textWatcher = null;
            }
        }
    }

    public interface StatisticsListener {
        void onMinus(AllotGoodsSkuModel sku, int num);

        void onAdd(AllotGoodsSkuModel sku, int num);

        void onInputChanged(AllotGoodsSkuModel sku, int position, int num);
    }
}
