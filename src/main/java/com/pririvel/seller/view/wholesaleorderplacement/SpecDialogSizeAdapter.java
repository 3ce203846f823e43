/*
 * Binds one dialog row per size spec: an editable count, add and minus buttons, and name,
 * inventory and price labels. Typing in the count field parses the text into the model's input
 * number, recolours the field, enables or dims the labels, and then reports the change through the
 * callback. Add and minus taps are only forwarded to the callback. Each bind detaches the holder's
 * previous text watcher before attaching a new one. setCallBack must be called before any edit or
 * tap, because the callback is invoked directly.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.GoodsSpecSizeModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewWrarBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;

import java.util.ArrayList;

public class SpecDialogSizeAdapter extends RecyclerViewWrarBaseAdapter<GoodsSpecSizeModel,SpecDialogSizeAdapter.MyViewHolder> {
    /**
     * 0 shows only the spec name; any other value puts the colour name and two spaces before it.
     */
    int displayMode;
    public void setCallBack(OnSelectedCallBack callBack) {

        this.callBack = callBack;
    }

    public OnSelectedCallBack callBack;

    /**
     * 处理负号位置：保证只保留一个负号且在最前面
     */
    public static String normalizeNegativeSign(String input) {
        // Null or empty input is returned unchanged. A leading minus is kept once and every other
        // minus is dropped, so "-1-2" becomes "-12" and "12-" becomes "12".
        if (input == null || input.isEmpty()) return input;
        boolean hasNegative = input.startsWith("-");
        String clean = input.replace("-", ""); // 去掉所有负号
        return hasNegative ? "-" + clean : clean;            // 只在开头补1个负号
    }
    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindDataViewHolder(MyViewHolder holder, GoodsSpecSizeModel model, int position) {
        holder.itemView.getContext();
        // A recycled holder still carries the watcher of the row it showed before. Removing that
        // watcher stops edits here from writing into the earlier row's model.
        holder.removeTextWatcher();
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable==null){
                    return;
                }
                // Concatenating with "" guarantees a non-null string for the checks below.
                String txt = ""+editable.toString();
                if (StringUtil.isNotEmpty(txt)){
                    // Only a minus after index 0 triggers a rewrite: "5-" becomes "5". The setText
                    // call re-enters this method with the cleaned text, and the cursor is then
                    // moved to the end.
                    if (txt.contains("-")&&txt.lastIndexOf("-")>0){
                        txt = normalizeNegativeSign(txt);
                        holder.countEdit.setText(txt);
                        holder.countEdit.setSelection(txt.length());
                    }
                    // A lone "-" counts as 0, so parseInt is not called on it while the user is
                    // still typing.
                    if (txt.equals("-")){
                        txt = "0";
                    }else {
                        // Values such as "00" or "-0" parse to 0 and clear the field. The clearing
                        // setText re-enters this method with empty text, which stores 0.
                        if (Integer.parseInt(txt)==0){
                            holder.countEdit.setText("");
                        }
                    }
                    model.setInPutNum(Integer.parseInt(txt));
                }else {
                    model.setInPutNum(0);
                }
                int num1 = model.getInPutNum();
                // Positive counts are blue; zero or negative counts are red here, although a bind
                // shows a zero count grey.
                holder.countEdit.setTextColor(Color.parseColor(num1>0?"#4A94FD":"#FF3838"));
                // The labels stay enabled for any non-zero count, negative ones included.
                holder.nameText.setEnabled(num1!=0);
                holder.inventoryText.setEnabled(num1!=0);
                holder.priceText.setEnabled(num1!=0);
                // Passes the whole item list, this row's model and the position captured at bind
                // time.
                callBack.onCountChanged(getItems(),model,position);
            }
        };
        // The watcher is attached before the text is set below. Setting the text while binding
        // therefore runs afterTextChanged, which rewrites the model's number and calls
        // onCountChanged.
        holder.countEdit.addTextChangedListener( holder.textWatcher);
        // Reads the stored count from the item list at this position to restore the field's state.
        GoodsSpecSizeModel model1 = getItems().get(position);
        int num1 = model1.getInPutNum();
        holder.nameText.setEnabled(num1!=0);
        holder.inventoryText.setEnabled(num1!=0);
        holder.priceText.setEnabled(num1!=0);
        // A zero count leaves the field empty in grey. Any other count is shown with the cursor at
        // its end.
        if (num1==0){
            holder.countEdit.setText("");
            holder.countEdit.setTextColor(Color.parseColor("#999999"));
        }else {
            holder.countEdit.setText(""+num1);
            holder.countEdit.setSelection(String.valueOf(num1).length());
            holder.countEdit.setTextColor(Color.parseColor(num1>0?"#4A94FD":"#FF3838"));
        }

        holder.nameText.setText(displayMode==0?model.getSpecName():model.getColorName()+"  "+model.getSpecName());
        // Shows 库存 followed by the inventory count, then 已选 followed by taken/returned, for
        // example "库存20  已选3/1".
        holder.inventoryText.setText("库存"+model.getInventoryNum()+"  "+"已选"+model.getTakeNum()+"/"+model.getReturnNum());

        holder.priceText.setText("¥"+model.getSpecPrice());

        // The buttons do not change the count themselves; the callback owner decides what changes
        // and rebinds the row.
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onAddClick(getItems(),model,position);
            }
        });
        holder.minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onMinusClick(getItems(),model,position);
            }
        });

    }

    @Override
    protected MyViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(parent.getContext(), R.layout.item_spec_dialog_size_view, null);
        return new MyViewHolder(inflate);
    }
    public static class MyViewHolder extends SimpleViewHolder {
        ImageView minusButton;
        ImageView addButton;
        TextWatcher textWatcher;
        TextView nameText;
        TextView inventoryText;
        TextView priceText;
        EditText countEdit;
        // 每一个Holder都要重写其构造方法（直接当父类的子类重写就好）
        public MyViewHolder(View itemView) {
            super(itemView);
            minusButton = itemView.findViewById(R.id.iv_minus);
            addButton = itemView.findViewById(R.id.iv_add);
            nameText = itemView.findViewById(R.id.tv_name);
            inventoryText = itemView.findViewById(R.id.tv_inventory_num);
            priceText = itemView.findViewById(R.id.tv_price);
            countEdit = itemView.findViewById(R.id.et_count);


        }
        /**
         * Safe to call repeatedly: the field is cleared after the first removal.
         */
        void removeTextWatcher() {
            if (textWatcher != null) {
                countEdit.removeTextChangedListener(textWatcher);
                textWatcher = null;
            }
        }
    }
    public void setDisplayMode(int mode) {
        displayMode = mode;
    }
    /**
     * Every method receives the full item list, the row's model and that row's bind-time position.
     */
    public interface OnSelectedCallBack {
        void onAddClick(ArrayList<GoodsSpecSizeModel>  items,GoodsSpecSizeModel itemModel,int position);
        void onMinusClick(ArrayList<GoodsSpecSizeModel>  items,GoodsSpecSizeModel itemModel,int position);

        void onCountChanged(ArrayList<GoodsSpecSizeModel>  items,GoodsSpecSizeModel itemModel,int position);
    }
}
