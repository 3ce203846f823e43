/*
 * Adapter for the spec dialog's per-size rows, each with an editable quantity and plus and minus
 * buttons. Typing into the quantity writes it into the row's model through a TextWatcher and
 * reports the whole item list to callBack.onNumberChanged. The buttons only report their clicks to
 * callBack and leave the counts to it. displayMode chooses between size-only names and
 * colour-plus-size names, and whether the SKU code is shown.
 */
package com.pririvel.seller.view.quickwarehouse;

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

public class QuickWarehouseSpecDialogSizeAdapter extends
    RecyclerViewWrarBaseAdapter<GoodsSpecSizeModel,QuickWarehouseSpecDialogSizeAdapter.MyViewHolder> {

  public static class MyViewHolder extends SimpleViewHolder {
    /**
     * The watcher currently attached to countEditText, kept so it can be removed when the holder
     * is bound again.
     */
    TextWatcher textWatcher;
    ImageView minusButton;
    ImageView addButton;
    TextView nameView;
    TextView inventoryView;
    TextView skuCodeView;
    EditText countEditText;

    public MyViewHolder(View itemView) {
      super(itemView);
      minusButton =itemView.findViewById(R.id.iv_minus);
      addButton =  itemView.findViewById(R.id.iv_add);
      nameView = itemView.findViewById(R.id.tv_name);
      inventoryView = itemView.findViewById(R.id.tv_inventory_num);
      skuCodeView = itemView.findViewById(R.id.tv_spu_code);
      countEditText =  itemView.findViewById(R.id.et_count);
    }

    /**
     * Detaches the old watcher so that editing a recycled row no longer writes into the model the
     * row showed before.
     */
    void removeTextWatcher(){
      if(textWatcher !=null ){
        countEditText.removeTextChangedListener(textWatcher);
        textWatcher = null;
      }
    }
  }

  public OnSelectedCallBack callBack;
  int displayMode;

  public void setOnSelectedCallBack(OnSelectedCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected MyViewHolder onCreateDataViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(viewGroup.getContext(), R.layout.item_quick_warehouse_spec_dialog_size_view, null);
      return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindDataViewHolder(final MyViewHolder holder, final GoodsSpecSizeModel item, final int position) {
        holder.itemView.getContext();
        // Must come before the new watcher is added; otherwise both watchers would fire and the
        // old one would update a different item.
        holder.removeTextWatcher();
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                // Appending an empty string turns the Editable into a plain String.
                String text = s.toString() + "";
                if (StringUtil.isNotEmpty(text)) {
                    // A typed 0 clears the field, and that setText runs this watcher again with
                    // empty text, which stores 0; Integer.parseInt throws for text that is not an
                    // int, such as a value above 2147483647.
                    if (Integer.parseInt(text) == 0) {
                        holder.countEditText.setText("");
                    }
                    item.setInPutNum(Integer.parseInt(text));
                } else {
                    // An empty field counts as 0.
                    item.setInPutNum(0);
                }
              // Positive counts show in blue and anything else in red, unlike the grey that bind
              // uses for a count of 0.
              int count = item.getInPutNum();
              holder.countEditText.setTextColor(Color.parseColor(count > 0 ? "#4A94FD":"#FF3838"));
              // Name, inventory and SKU texts are enabled only while the count is non-zero.
              holder.nameView.setEnabled(count != 0);
              holder.inventoryView.setEnabled(count != 0);
              holder.skuCodeView.setEnabled(count !=0);
                // Passes the full item list along with the changed item and its bind-time
                // position.
                callBack.onNumberChanged(getItems(),item,position);
            }
        };
        // The watcher is attached before the setText calls below, so each bind also runs
        // afterTextChanged once and calls onNumberChanged with the model's current count.
        holder.countEditText.addTextChangedListener(holder.textWatcher);
        // 输入框数量.
        int count = getItems().get(position).getInPutNum();
        holder.nameView.setEnabled(count!=0);
        holder.inventoryView.setEnabled(count!=0);
        holder.skuCodeView.setEnabled(count!=0);
        // 框内大于0设置4a94fd，小于0设置为ff3838
        if(count == 0){
          // A count of 0 shows an empty field in grey rather than the digit 0.
          holder.countEditText.setText("");
          holder.countEditText.setTextColor(Color.parseColor("#999999"));
        }else {
          holder.countEditText.setText(count + "");
          // Puts the cursor after the last digit, e.g. at index 2 for "12".
          holder.countEditText.setSelection(String.valueOf(count).length());
          holder.countEditText.setTextColor(Color.parseColor(count > 0 ? "#4A94FD":"#FF3838"));
        }

        // displayMode 0 shows only the size name; any other value prefixes the colour name and two
        // spaces, e.g. "Red  XL".
        holder.nameView.setText(displayMode == 0 ? item.getSpecName() : item.getColorName() + "  "+ item.getSpecName());
        // Shows the stock count and the already-taken count side by side.
        holder.inventoryView.setText( "库存" + item.getInventoryNum() + "  已选"+item.getTakeNum());
        holder.skuCodeView.setText(item.getSkuCode());
        // The SKU code is shown only when displayMode is 1.
        holder.skuCodeView.setVisibility(displayMode != 1 ? View.GONE : View.VISIBLE);
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click only reports; changing the count and refreshing the row are left to
                // callBack.
                callBack.onAddClicked(getItems(),item,position);
            }
        });

      holder.minusButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          callBack.onMinusClicked(getItems(),item,position);
        }
      });

    }

    public interface OnSelectedCallBack {
        /**
         * 尺码数量改变时回调接口
         *
         * @param sizeModels
         */
        void onNumberChanged(ArrayList<GoodsSpecSizeModel> sizeModels, GoodsSpecSizeModel model, int position);
        void onAddClicked(ArrayList<GoodsSpecSizeModel> sizeModels, GoodsSpecSizeModel model, int position);
        void onMinusClicked(ArrayList<GoodsSpecSizeModel> sizeModels, GoodsSpecSizeModel model, int position);
    }

  /**
   * Affects rows as they are bound, so rows already on screen keep their old text until they are
   * bound again.
   */
  public void setDisplayMode(int displayMode){
      this.displayMode = displayMode;
  }

}
