/*
 * Binds one row per source order under an order-code entry, with a checkbox, the order number, a
 * maximum quantity and an editable quantity stepped by minus and plus buttons. numType picks which
 * count of the model becomes the maximum shown in numView, and both the plus button and typed
 * input compare against that text after stripping the leading "× ". Check changes are written into
 * the model list before the listener is told; quantity changes go to the listener with the row
 * position and new value, and GoodsPurchaseChildAdapter's listener stores them with
 * setEtDistributionNum. That stored etDistributionNum is what the edit field shows on bind and
 * what it is reset to when an over-maximum value is rejected.
 */
package com.pririvel.seller.view.posdistribution.adapter;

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
import com.pririvel.seller.dialog.AlertDialog;
import com.pririvel.seller.model.UniqueCodePageListModel;
import com.pririvel.seller.tools.ToolUtils;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.Utils;

import java.util.List;

public class GoodsPurchaseTwoChildAdapter extends RecyclerView.Adapter<GoodsPurchaseTwoChildAdapter.MyViewHolder> {

    private Context context;
    private MyViewHolder lastHolder;
    private List<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean> sourceOrderNoList;
    private int numType = 0;    // 1 待配送；2 已配送；3 异常；4 可取消
    /**
     * "2" labels the order number as a purchase order number; any other value uses the POS
     * document label.
     */
    private String purchaseType = "2";

    private GoodsPurchaseTwoChildAdapter.OnItemClickListener itemClickListener;

    public GoodsPurchaseTwoChildAdapter(Context context, List<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean> sourceOrderNoList, int numType) {
        this.context = context;
        this.sourceOrderNoList = sourceOrderNoList;
        this.numType = numType;
    }

    @Override
    public int getItemCount() {
        return sourceOrderNoList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, final int position) {
        // A null order number becomes empty, so the label and the clipboard copy on long press
        // both get a non-null string.
        final String orderNo = StringUtil.emptyIfNull(sourceOrderNoList.get(position).getSourceOrderNo());

        viewHolder.checkBox.setChecked(sourceOrderNoList.get(position).isChecked());
        viewHolder.orderNoView.setText((StringUtil.isEqual(purchaseType, "2") ? "采购单号:" : "POS单据号:") + orderNo);
        viewHolder.orderNoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Utils.copyToClipboard(orderNo, context);
                ToastUtil.showTextToast(context, "复制成功");
                return true;
            }
        });

        // Each branch writes the chosen count as "× N"; the plus button and the text watcher
        // recover N by stripping "× ", so "× 7" gives a maximum of 7.
        if (numType == 1) { // 待配送
            viewHolder.numView.setText("× " + sourceOrderNoList.get(position).getUnDistributionNum());
        }
        if (numType == 2) { // 已配送
            viewHolder.numView.setText("× " + sourceOrderNoList.get(position).getDistributionNum());
        }
        if (numType == 3) { // 异常
            viewHolder.numView.setText("× " + sourceOrderNoList.get(position).getExpNum());
        }
        if (numType == 4) { // 可取消
            viewHolder.numView.setText("× " + sourceOrderNoList.get(position).getCancelAbleNum());
        }
        // The edit field starts from the model's etDistributionNum rather than from the maximum,
        // so a row shows the quantity last stored for it.
        viewHolder.numEdit.setText(sourceOrderNoList.get(position).getEtDistributionNum() + "");
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox has already toggled when onClick runs, so isChecked() returns the
                // new state.
                sourceOrderNoList.get(position).setChecked(viewHolder.checkBox.isChecked());

                if (itemClickListener != null) {
                    itemClickListener.onChildChecked(position, viewHolder.checkBox.isChecked());
                }
            }
        });

        viewHolder.minusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Decrements the shown value and stops with a toast instead of going below
                    // zero: 1 becomes 0, while 0 stays 0. A non-numeric or empty field throws
                    // inside parseInt and is only logged.
                    int num = Integer.parseInt(viewHolder.numEdit.getText() + "") - 1;
                    if (num < 0) {
                        ToastUtil.showTextToast(context, "最小值为：0");
                        return;
                    }
                    viewHolder.numEdit.setText(num + "");
                    if (itemClickListener != null) {
                        itemClickListener.onChildNumChanged(position, num);
                    }
                } catch (Exception e) {
                    Log.e("--", e.getMessage());
                }
            }
        });
        viewHolder.numEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change to the field, including setText calls from the buttons and
                // the alert; a blank value after trimming is ignored.
                String newNum = StringUtil.trim(s.toString());
                if (!ToolUtils.isNullOrEmpty(newNum)) {
                    // A typed value above the maximum, for example 9 against "× 7", opens a
                    // non-cancelable alert whose button puts back the stored etDistributionNum;
                    // values up to the maximum are reported straight to the listener.
                    if (Integer.parseInt(newNum) > Integer.parseInt(viewHolder.numView.getText().toString().replace("× ", ""))) {
                        new com.pririvel.seller.dialog.AlertDialog(context).build()
                                .setTitle("提示")
                                .setHtmlMessage("<font color='#333333'>商品</font><font color='#EE1B1B'>超出最大操作数量</font><font color='#333333'>，请确认后重试</font>")
                                .setCancelable(false)
                                .setPositiveButton("已知晓", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        viewHolder.numEdit.setText(sourceOrderNoList.get(position).getEtDistributionNum() + "");
                                    }
                                })
                                .show();
                    } else {
                        if (itemClickListener != null) {
                            itemClickListener.onChildNumChanged(position, Integer.parseInt(viewHolder.numEdit.getText() + ""));
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        viewHolder.numEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; an empty field is set to "0" first so the
                // value parsed and reported is a number, and returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtil.hideKeyboard(viewHolder.numEdit);
                    if (ToolUtils.isNullOrEmpty(viewHolder.numEdit.getText() + "")) {
                        viewHolder.numEdit.setText("0");
                    }
                    if (itemClickListener != null) {
                        itemClickListener.onChildNumChanged(position, Integer.parseInt(viewHolder.numEdit.getText() + ""));
                    }
                    return true;
                }
                return false;
            }
        });
        viewHolder.addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // An empty field counts as 0. The button increments only while the value is
                    // below the maximum: with "× 3", 2 becomes 3 and is reported, while 3 opens
                    // the same alert as typed overflow.
                    int num = ToolUtils.isNullOrEmpty(viewHolder.numEdit.getText() + "") ? 0 : Integer.parseInt(viewHolder.numEdit.getText() + "");
                    if (num >= Integer.parseInt(viewHolder.numView.getText().toString().replace("× ", ""))) {
                        new com.pririvel.seller.dialog.AlertDialog(context).build()
                                .setTitle("提示")
                                .setHtmlMessage("<font color='#333333'>商品</font><font color='#EE1B1B'>超出最大操作数量</font><font color='#333333'>，请确认后重试</font>")
                                .setCancelable(false)
                                .setPositiveButton("已知晓", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        viewHolder.numEdit.setText(sourceOrderNoList.get(position).getEtDistributionNum() + "");
                                    }
                                })
                                .show();
                    } else {
                        // Pre-increment, so num holds the new value both in the field and in the
                        // listener call.
                        viewHolder.numEdit.setText((++num) + "");
                        if (itemClickListener != null) {
                            itemClickListener.onChildNumChanged(position, num);
                        }
                    }
                } catch (Exception e) {
                    Log.e("++", e.getMessage());
                }
            }
        });
    }

    @Override
    public GoodsPurchaseTwoChildAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.goods_purchase_child_item2, viewGroup, false);
        lastHolder = new GoodsPurchaseTwoChildAdapter.MyViewHolder(view);
        return lastHolder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView orderNoView;
        TextView numView;
        ImageView minusView;
        EditText numEdit;
        ImageView addView;

        public MyViewHolder(View view) {
            super(view);
            numView = view.findViewById(R.id.num);
            minusView = view.findViewById(R.id.img_minus);
            numEdit = view.findViewById(R.id.et_num);
            addView = view.findViewById(R.id.img_add);
            checkBox = view.findViewById(R.id.checkbox_item);
            orderNoView = view.findViewById(R.id.tv_item);
        }
    }

    /**
     * Position as view type means a holder, and the listeners bound on it, are reused only for the
     * same row position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * position is the index into sourceOrderNoList; num is the quantity shown in the edit field
     * after the change.
     */
    public interface OnItemClickListener {
        void onChildChecked(int position, Boolean isCheck);

        void onChildNumChanged(int position, int num);
    }
}
