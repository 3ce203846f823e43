/*
 * Shows a list of keyword strings, each row with a label and a delete icon, and keeps the list in
 * step with drag and drop by implementing the callbacks that ItemTouchHelperCallback invokes.
 * Moves reorder the list in place while the drag goes on. Only when the drag ends does the adapter
 * report the whole list to IonMoveEnd, with action type 3. Deleting asks for confirmation in a
 * dialog and then reports the shortened list with action type 2.
 */
package com.pririvel.seller.ItemTouchHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.util.ArrayList;
import java.util.Collections;

public class PrintSortSettingAdapter extends RecyclerView.Adapter<PrintSortSettingAdapter.ViewHolder> implements ItemTouchHelperInterface {
    /**
     * setKeywords replaces this by reference, so reorders and deletions also change the caller's
     * list.
     */
    private ArrayList<String> keywords = new ArrayList<>();
    private IonMoveEnd moveEndListener;
    private Context context;

    @Override
    public void onDragFinished() {
        if (moveEndListener != null) {
            moveEndListener.onMoveEnd(keywords, 3);
        }
    }

    public PrintSortSettingAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        // Shifts the item one slot at a time so the other items keep their order. Moving from 1 to
        // 3 in [A, B, C, D] swaps 1 with 2 and then 2 with 3, giving [A, C, D, B].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(keywords, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(keywords, i, i - 1);
            }
        }
        // Notifies on each step so the row animates while the finger is still down; the list
        // itself reaches IonMoveEnd only in onDragFinished.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public int getItemCount() {
        return keywords.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.labelView.setText(keywords.get(position));
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZAlertDialog.create(context)
                        .setTitle("确认删除")
                        .addText("是否确定删除此关键词？")
                        .setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ListUtil.isListEmpty(keywords)) {
                                    return;
                                }
                                // The position is read when OK is tapped rather than captured at
                                // bind time, because a drag may have moved this row since it was
                                // bound.
                                int currentPosition = holder.getAdapterPosition();
                                if (currentPosition == RecyclerView.NO_POSITION || currentPosition >= keywords.size()) {
                                    return;
                                }
                                String deleteKeyword = keywords.get(currentPosition);
                                keywords.remove(deleteKeyword);
                                moveEndListener.onMoveEnd(keywords, 2);
                            }
                        })
                        .show();

            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_print_sort_setting,null);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView labelView;
        ImageView deleteView;

        public ViewHolder(View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.tv_label);
            deleteView = itemView.findViewById(R.id.img_delete);
        }
    }


    public void setKeywords(ArrayList<String> keywords) {
        if (keywords != null) {
            this.keywords = keywords;
        }
        // A null argument keeps the current list but still triggers a full rebind.
        notifyDataSetChanged();
    }

    public void setMoveEndListener(IonMoveEnd moveEndListener) {
        this.moveEndListener = moveEndListener;
    }

    public interface IonMoveEnd {
        /**
         *
         * @param printKeyList 当前排序后的关键词列表
         * @param actionType 2 删除关键词会调用  3 拖动结束会调用
         */
        void onMoveEnd(ArrayList<String> printKeyList, int actionType);
    }
}
