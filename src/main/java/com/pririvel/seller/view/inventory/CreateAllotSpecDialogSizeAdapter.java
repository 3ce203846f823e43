/*
 * Binds spec rows, each showing a name, actual and saleable stock and an optional SKU code, with a
 * count field and plus/minus buttons for choosing how many units to allot. A count typed into the
 * field is checked against saleable stock when the user confirms from the keyboard. The result is
 * written into the item's inPutNum and reported through onInputChanged. The plus and minus buttons
 * only read the current field text and pass it to the callback, so any change to the count comes
 * from the callback owner. specType chooses which name field is shown and whether the SKU code is
 * visible. setSpecType and setOnSelectedCallBack should be called before rows are bound or tapped.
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
import com.pririvel.seller.model.AllotGoodsModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewWrarBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;

import java.util.ArrayList;

public class CreateAllotSpecDialogSizeAdapter extends RecyclerViewWrarBaseAdapter<AllotGoodsModel.DetailsDTO, com.pririvel.seller.view.inventory.CreateAllotSpecDialogSizeAdapter.MyViewHolder> {
    public OnSelectedCallBack selectedCallBack;
    private boolean selectMode = false;
    /**
     * 0 shows item.specs as the name; any other value shows item.skuSpec, and only 1 also shows
     * the SKU code.
     */
    int specType;

    @Override
    @SuppressLint("SetTextI18n")
    protected void onBindDataViewHolder(MyViewHolder holder, AllotGoodsModel.DetailsDTO item, int position) {
        final Context context = holder.itemView.getContext();
        // The listener is set again on every bind, so a recycled holder always acts on the item
        // now bound to it.
        holder.countEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Apply the typed count on the "done" action or a hardware enter key press
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {

                    String countText = holder.countEdit.getText().toString();
                    // An empty field counts as 0.
                    int countNum = Integer.parseInt(StringUtil.isEmpty(countText) ? "0" : countText);
                    if (countNum == 0) {
                        holder.countEdit.setText("");
                        item.inPutNum = 0;
                    } else if (countNum <= item.saleableNum) {
                        item.inPutNum = countNum;
                    } else {
                        ToastUtil.showTextToastAsync(context, "调拨数量不可超过可用库存");
                        if (item.saleableNum > 0) {
                            holder.countEdit.setText(item.saleableNum + "");
                            item.inPutNum = item.saleableNum;
                            holder.countEdit.setSelection(holder.countEdit.getText().length());
                        } else {
                            holder.countEdit.setText("");
                            item.inPutNum = 0;
                        }
                    }

                    // Enabled row text marks a row that kept a nonzero count, and the same rule is
                    // applied on bind.
                    boolean isSelect = item.inPutNum != 0;
                    holder.nameText.setEnabled(isSelect);
                    holder.inventoryNumText.setEnabled(isSelect);
                    holder.spuCodeText.setEnabled(isSelect);

                    // countNum is the typed value before clamping, so with saleableNum 5 and a
                    // typed 8 the callback gets 8 while item.inPutNum is 5.
                    selectedCallBack.onInputChanged(getItems(), item, position, countNum);
                    KeyboardUtil.hideSoftInput(holder.countEdit);
                    // Returning true consumes the done/enter action; other actions fall through by
                    // returning false.
                    return true;
                }
                return false;
            }
        });
        // Holders are reused, so the enabled state and field text are restored from the item on
        // each bind.
        boolean isSelect = item.inPutNum != 0;
        holder.nameText.setEnabled(isSelect);
        holder.inventoryNumText.setEnabled(isSelect);
        holder.spuCodeText.setEnabled(isSelect);


        // A zero count is shown as an empty field rather than "0", and the cursor is placed at the
        // end of the shown number.
        if (isSelect) {
            holder.countEdit.setText(item.inPutNum + "");
            holder.countEdit.setSelection((item.inPutNum + "").length());
        } else {
            holder.countEdit.setText("");
        }

        holder.nameText.setText(specType == 0 ? item.specs : item.skuSpec);
        holder.inventoryNumText.setText("实际库存" + item.actualNum + "  可用库存" + item.saleableNum);
        holder.spuCodeText.setText(item.skuCode);
        holder.spuCodeText.setVisibility(specType == 1 ? View.VISIBLE : View.GONE);

        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The current field text is passed, and an empty field becomes 0. If the user
                // typed without confirming, this text may differ from item.inPutNum.
                String countText = holder.countEdit.getText().toString();
                if (TextUtils.isEmpty(countText)) {
                    countText = "0";
                }

                selectedCallBack.onAddClick(getItems(), item, position, Integer.parseInt(countText));
            }
        });

        holder.minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the count the same way as the add button, so both callbacks see what is on
                // screen, not the stored inPutNum.
                String countText = holder.countEdit.getText().toString();
                if (TextUtils.isEmpty(countText)) {
                    countText = "0";
                }

                selectedCallBack.onMinusClick(getItems(), item, position, Integer.parseInt(countText));
            }
        });
    }

    @Override
    protected MyViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_create_allot_spec_dialog_size_view, null);
        return new MyViewHolder(view);
    }

    public static class MyViewHolder extends SimpleViewHolder {
        ImageView minusButton;
        ImageView addButton;
        TextView nameText;
        TextView inventoryNumText;
        TextView spuCodeText;
        EditText countEdit;

        public MyViewHolder(View view) {
            super(view);
            minusButton = view.findViewById(R.id.iv_minus);
            addButton = view.findViewById(R.id.iv_add);
            nameText = view.findViewById(R.id.tv_name);
            inventoryNumText = view.findViewById(R.id.tv_inventory_num);
            spuCodeText = view.findViewById(R.id.tv_spu_code);
            countEdit = view.findViewById(R.id.et_count);
        }
    }

    public void setOnSelectedCallBack(OnSelectedCallBack selectedCallBack) {
        this.selectedCallBack = selectedCallBack;
    }

    public interface OnSelectedCallBack {
        void onInputChanged(ArrayList<AllotGoodsModel.DetailsDTO> dataList, AllotGoodsModel.DetailsDTO item, int position, int inputNum);

        void onAddClick(ArrayList<AllotGoodsModel.DetailsDTO> dataList, AllotGoodsModel.DetailsDTO item, int position, int inputNum);

        void onMinusClick(ArrayList<AllotGoodsModel.DetailsDTO> dataList, AllotGoodsModel.DetailsDTO item, int position, int inputNum);
    }

    public void setSpecType(int specType) {
        this.specType = specType;
    }
}
