/*
 * Binds each stock SKU row of a dialog list. A row shows the spec name, the stock figures and an
 * optional SKU code, and turns the minus and plus icons and the count field's confirm key into
 * calls on an OnSelectedCallBack. The adapter keeps no counting logic of its own. The callback
 * gets the full item list, the row's model and position, and the current count, and decides what
 * to do with them. setCallBack and setSpecMode must be called before rows are bound and tapped,
 * because binding reads specMode and every handler calls callBack directly.
 */
package com.pririvel.seller.view.inventory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.StockGoodsSkuModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewWrarBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.KeyboardUtil;

import java.util.ArrayList;

public class CreateStockSpecDialogSizeAdapter extends
        RecyclerViewWrarBaseAdapter<StockGoodsSkuModel, CreateStockSpecDialogSizeAdapter.MyViewHolder>{

    /**
     * Receives every row action; the handlers call it without a null check, so it must be set
     * before any row is used.
     */
    public OnSelectedCallBack callBack;
    /**
     * A value of 0 labels rows with model.specs and any other value labels them with
     * model.skuSpec; only 1 also shows the SKU code view, so a value of 2 shows skuSpec without a
     * code.
     */
    int specMode;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindDataViewHolder(final MyViewHolder holder, final StockGoodsSkuModel model, final int position) {
        final Context context = holder.itemView.getContext();
        // A new listener is set on every bind so that it captures this bind's model and position;
        // without it, a recycled holder would report the row it showed before.
        holder.countEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the keyboard's Done action or on an Enter key press, and ignores the
                // matching Enter release; the typed text is stored on the model before the count
                // is read back through getInPutNum.
                if ((actionId == EditorInfo.IME_ACTION_DONE) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    model.inPutNum = holder.countEdit.getText().toString();
                    int num = model.getInPutNum();
                    holder.nameView.setEnabled(num >= 0);
                    holder.inventoryNumView.setEnabled(num >= 0);
                    holder.skuCodeView.setEnabled(num >= 0);
                    callBack.onCountConfirmed(getItems(), model, position, num);
                    KeyboardUtil.hideSoftInput(holder.countEdit);
                    return true;
                }
                return false;
            }
        });

        // The three text views are enabled only while the model's count is zero or more, the same
        // rule the confirm handler applies after an edit.
        int num = model.getInPutNum();
        holder.nameView.setEnabled(num >= 0);
        holder.inventoryNumView.setEnabled(num >= 0);
        holder.skuCodeView.setEnabled(num >= 0);
        holder.countEdit.setText(model.inPutNum);
        // Moves the cursor to the end of the restored text; this step is skipped when there is no
        // text.
        if (!TextUtils.isEmpty(model.inPutNum)) {
            holder.countEdit.setSelection(model.inPutNum.length());
        }
        holder.nameView.setText(specMode == 0? model.specs : model.skuSpec);
        // With actualNum 10 and saleableNum 7, one line shows actual stock 10 followed by
        // available stock 7.
        holder.inventoryNumView.setText("实际库存" + model.actualNum + "  可用库存" + model.saleableNum);
        holder.skuCodeView.setText(model.skuCode);
        holder.skuCodeView.setVisibility(specMode == 1? View.VISIBLE : View.GONE);
        holder.addIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String countStr = holder.countEdit.getText().toString();
                // An empty field reaches onAddClicked as -1, while the minus handler below reports
                // an empty field as 0.
                if (TextUtils.isEmpty(countStr)) {
                    countStr = "-1";
                }
                callBack.onAddClicked(getItems(), model, position, Integer.parseInt(countStr));
            }
        });
        holder.minusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String countStr = holder.countEdit.getText().toString();
                if (TextUtils.isEmpty(countStr)) {
                    countStr = "0";
                }
                callBack.onMinusClicked(getItems(), model, position, Integer.parseInt(countStr));
            }
        });
    }

    @Override
    protected MyViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_create_stock_spec_dialog_size_view, null);
        return new MyViewHolder(view);
    }

    public void setCallBack(OnSelectedCallBack callBack) {
        this.callBack = callBack;
    }

    public void setSpecMode(int specMode) {
        this.specMode = specMode;
    }

    public static class MyViewHolder extends SimpleViewHolder {

        ImageView minusIcon;
        ImageView addIcon;
        TextView nameView;
        TextView inventoryNumView;
        TextView skuCodeView;
        EditText countEdit;

        public MyViewHolder(View itemView) {
            super(itemView);
            minusIcon = itemView.findViewById(R.id.iv_minus);
            addIcon = itemView.findViewById(R.id.iv_add);
            nameView = itemView.findViewById(R.id.tv_name);
            inventoryNumView = itemView.findViewById(R.id.tv_inventory_num);
            skuCodeView = itemView.findViewById(R.id.tv_spu_code);
            countEdit = itemView.findViewById(R.id.et_count);
        }
    }

    public interface OnSelectedCallBack {
        void onAddClicked(ArrayList<StockGoodsSkuModel> models, StockGoodsSkuModel model, int position, int count);
        void onMinusClicked(ArrayList<StockGoodsSkuModel> models, StockGoodsSkuModel model, int position, int count);
        void onCountConfirmed(ArrayList<StockGoodsSkuModel> models, StockGoodsSkuModel model, int position, int count);
    }
}
