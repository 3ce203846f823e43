/*
 * Positions 0 to size-1 show the picked picture URIs, and the position equal to the list size
 * shows the add button, which getItemCount counts only while below selectMax. A delete asks the
 * OnDeleteListener to change the shared list, then rebinds every cell. Clicks report adapter
 * positions to the listeners.
 */
package com.jalrator.textile.common.ui.PictureSelector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.textile.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked for a form, each with a delete button, and an add button after them while
 * fewer than selectMax are picked. The list is the caller's: OnDeleteListener removes the entry.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private final onAddPicClickListener addPicClickListener;
    /**
     * Starts empty so that counting works before setList is called.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Default cap of 9 pictures.
     */
    private int selectMax = 9;
    private OnDeleteListener onDeleteListener;
    private OnItemClickListener onItemClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.addPicClickListener = addPicClickListener;
    }

    public void setList(List<String> list) {
        // Keeps the caller's list object itself and does not notify; the grid shows the new list
        // only after a refresh.
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private boolean isAddButton(int position) {
        // Matches a position only while getItemCount adds the extra slot; at the cap, no position
        // equals the size.
        return position == list.size();
    }

    @Override
    public int getItemCount() {
        // Example: cap 9 with 3 picked gives 4 items, with the add button at position 3; with 9
        // picked it gives 9 and no add button.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (isAddButton(position)) {
            // Rebinding sets a recycled holder's picture again and hides its delete button.
            holder.image.setImageResId(R.mipmap.btn_add_pic);
            holder.delete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addPicClickListener != null) {
                        addPicClickListener.onAddPicClick();
                    }
                }
            });
            return;
        }
        holder.image.setImageUri(list.get(position));
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time rather than taken from the bound position, so earlier deletions
                // don't shift the index; NO_POSITION appears while the holder is being removed or
                // rebound.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && onDeleteListener != null) {
                    // The listener must remove the entry from the list this adapter holds;
                    // notifyDataSetChanged then rebinds every cell, and the add button comes back
                    // if the list dropped below the cap.
                    onDeleteListener.onDelete(index);
                    notifyDataSetChanged();
                }
            }
        });
        // Replaces the add-button listener that a recycled holder may still carry from an earlier
        // binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position can be NO_POSITION (-1) if the tap comes during a change; the
                    // listener receives it as it is.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ZImageView image;
        final View delete;

        ViewHolder(View itemView) {
            super(itemView);
            // Holders come only from item_grid_image, which must contain views with the ids
            // iv_image and iv_del.
            image = itemView.findViewById(R.id.iv_image);
            delete = itemView.findViewById(R.id.iv_del);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }
}
