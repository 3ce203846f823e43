/*
 * Shows the source orders of one entry as checkable rows with a copyable order number, the maximum
 * count and an editable print count with minus and plus buttons. Each control writes into the
 * shared model element or the input box and then reports the row position through
 * OnItemClickListener, which PrintPurchaseChildAdapter uses to store the values again and pass
 * them upward. The maximum from getDistributionNum is shown after "× " in numText, and the plus
 * button parses it back out of that text, so the two must keep that format. Counts written into
 * the input box by code also pass through its text watcher.
 */
package com.pririvel.seller.view.posprint.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.PurchasePrintModel;
import com.pririvel.seller.tools.ToolUtils;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.Utils;

import java.util.List;

/**
 * 打印的数据
 */
public class PrintPurchaseTwoChildAdapter extends RecyclerView.Adapter<PrintPurchaseTwoChildAdapter.MyViewHolder> {
    private Context context;
    private List<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean> items;
    private PrintPurchaseTwoChildAdapter.MyViewHolder lastHolder;
    private OnItemClickListener onItemClickListener;
    /**
     * "2" labels the number as a purchase order number; any other value labels it as a POS
     * document number.
     */
    private String printType = "2";
    public PrintPurchaseTwoChildAdapter(Context context, List<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final @SuppressLint("RecyclerView") int position) {
        // Kept final so the long-click listener below can capture the same text that is shown.
        final String orderNo = StringUtil.nullToEmpty(items.get(position).getSourceOrderNo());
        // State is restored before the click listener is set, and a click listener rather than a
        // change listener is used, so restoring it reports nothing.
        holder.checkBox.setChecked(items.get(position).isChecked());
        boolean isPrint = StringUtil.isEqual(printType,"2");
        String odNo = isPrint?"采购单号:":"POS单据号:";
        holder.itemText.setText(odNo+ orderNo);
        holder.itemText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Utils.copyToClipboard(orderNo,context);
                ToastUtil.showTextToastAsync(context,"复制成功");
                return true;
            }
        });
        // numText carries the maximum as "× N"; the plus button recovers N by removing "× ", so "×
        // 5" gives 5.
        holder.numText.setText("× "+ items.get(position).getDistributionNum());
        // The stored count is written before this bind adds its text watcher.
        holder.numInput.setText(items.get(position).getEtDistributionNum()+"");

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                items.get(position).setChecked(holder.checkBox.isChecked());
                if(onItemClickListener != null){
                    onItemClickListener.onCheckedChanged(position,holder.checkBox.isChecked());
                }
            }
        });
        holder.minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // An empty or non-numeric box makes parseInt throw, which the catch below only
                    // logs. Example: "3" becomes 2, while "0" gives -1 and is refused with a toast
                    // that the minimum is 0.
                    int num = Integer.parseInt(""+holder.numInput.getText()) - 1;
                    if(num < 0){
                        ToastUtil.showTextToastAsync(context,"最小值为："+0);
                        return;
                    }
                    // setText also runs the text watcher, which reports the same number, so the
                    // listener can receive it twice.
                    holder.numInput.setText(""+num);
                    if(onItemClickListener != null){
                        onItemClickListener.onNumChanged(position,num);
                    }
                }catch (Exception e){
                    Log.e("--",e.getMessage());
                }

            }
        });
        holder.numInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Text that is empty after trimming is skipped below, so clearing the box reports
                // nothing.
                String carNums = charSequence.toString();
                carNums = StringUtil.trim(carNums);
                boolean isFloatStr = StringUtil.contains(carNums,".");
                if(isFloatStr){
                    carNums.replace(".","");
                }
                if(!ToolUtils.isNullOrEmpty(carNums)){
                    int num = NumberUtil.toInt(carNums);
                    // With a maximum of 5, typing 7 shows a toast and restores the last stored
                    // count; that setText runs this watcher again with the restored value.
                    if(num > items.get(position).getDistributionNum()){
                        ToastUtil.showTextToastAsync(context,"打印数量不可超过最大打印数量");
                        holder.numInput.setText(""+items.get(position).getEtDistributionNum());
                    }else if(onItemClickListener != null){
                        // Reports by parsing the box text again rather than reusing num.
                        onItemClickListener.onNumChanged(position,Integer.parseInt(""+holder.numInput.getText()));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        holder.numInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the search IME action is handled; any other action returns false so the
                // default editor handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtil.hideKeyboard(holder.numInput);
                    if(ToolUtils.isNullOrEmpty( holder.numInput.getText() + "")){
                        // An empty box is set to "0" first, so the parseInt below gets a number.
                        holder.numInput.setText("0");
                    }
                    if(onItemClickListener != null){
                        onItemClickListener.onNumChanged(position,Integer.parseInt(""+holder.numInput.getText()));
                    }
                    return true;
                }
                return false;
            }
        });
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    int num = 0;
                    // An empty box counts as 0, so plus on an empty box gives 1.
                    if(!ToolUtils.isNullOrEmpty(holder.numInput.getText() + "")){
                        num =Integer.parseInt(""+holder.numInput.getText());
                    }
                    int maxNum = Integer.parseInt(holder.numText.getText().toString().replace("× ",""));
                    // With a maximum of 5, a box at 5 is reset to the stored count, while a box at
                    // 4 rises to 5 and is reported.
                    if(num >= maxNum){
                        ToastUtil.showTextToastAsync(context,"打印数量不可超过最大打印数量");
                        holder.numInput.setText(""+items.get(position).getEtDistributionNum());
                        return;
                    }
                    num ++;
                    // As with minus, setText also runs the text watcher, which reports the new
                    // count as well.
                    holder.numInput.setText(""+num);
                    if(onItemClickListener != null){
                        onItemClickListener.onNumChanged(position,num);
                    }
                }catch (Exception e){
                    Log.e("++",e.getMessage());
                }

            }
        });
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_purchase_child_item2, parent, false);
        lastHolder = new MyViewHolder(view);
        return lastHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView numText,itemText;
        CheckBox checkBox;
        ImageView addButton,minusButton;
        EditText numInput;

        public MyViewHolder(View itemView) {
            super(itemView);
            numText = itemView.findViewById(R.id.num);
            minusButton = itemView.findViewById(R.id.img_minus);
            numInput = itemView.findViewById(R.id.et_num);
            addButton = itemView.findViewById(R.id.img_add);
            checkBox = itemView.findViewById(R.id.checkbox_item);
            itemText = itemView.findViewById(R.id.tv_item);
        }
    }

    /**
     * PrintPurchaseChildAdapter calls this right after construction, before the nested list is
     * bound.
     */
    public void setPrintType(String type){
        this.printType = type;
    }

    public interface OnItemClickListener{
        void onCheckedChanged(int position,Boolean isChecked);
        /**
         * pos is the index into this adapter's list.
         */
        void onNumChanged(int pos, int num);
    }
    public void setOnItemClickListener(PrintPurchaseTwoChildAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
