/*
 * Shows the tasks picked for the mall shelf form as image cards and lets the user preview or
 * delete a card. setTasks fills the adapter's own copy of the task list. Each bind loads a task's
 * first image and attaches click handlers that read the holder's current position when tapped.
 * Deletion goes through a confirmation dialog, then removeAt, then the remove listener, which gets
 * the removed task and the count left. The delete icon is hidden at one card, and the removal
 * steps check size again, so deletion never takes the list below one card.
 */
package com.pririvel.seller.view.aigenerateimage;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the selected task cards on the mall shelf form page.
 */
class AIGenerateImageMallShelfTaskAdapter extends RecyclerView.Adapter<AIGenerateImageMallShelfTaskAdapter.TaskViewHolder> {
    /**
     * A separate list from the caller's: setTasks copies references into it, and removals here
     * reach the caller only through OnTaskRemoveListener.
     */
    private final ArrayList<AIGenerateImageLibraryView.LibraryTask> items = new ArrayList<>();
    private OnTaskRemoveListener removeListener;
    private OnTaskPreviewListener previewListener;

    void setOnTaskRemoveListener(OnTaskRemoveListener listener) {
        this.removeListener = listener;
    }

    void setOnTaskPreviewListener(OnTaskPreviewListener listener) {
        this.previewListener = listener;
    }

    /**
     * Null just clears the cards; any change redraws the whole grid, since every card after a
     * changed index shifts.
     */
    void setTasks(List<AIGenerateImageLibraryView.LibraryTask> tasks) {
        items.clear();
        if (tasks != null) items.addAll(tasks);
        notifyDataSetChanged();
    }

    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ai_generate_mall_shelf_task, parent, false);
        return new TaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TaskViewHolder holder, int position) {
        AIGenerateImageLibraryView.LibraryTask task = items.get(position);
        bindImage(holder.imageView, firstImageUrl(task));
        // With a single card the delete icon is hidden, e.g. 1 task gives GONE and 2 tasks give
        // VISIBLE on both cards.
        holder.deleteView.setVisibility(items.size() > 1 ? View.VISIBLE : View.GONE);
        holder.deleteView.setOnClickListener(v -> onRemoveClick(holder, v));
        holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
    }

    private void onItemClick(TaskViewHolder holder, View v) {
        if (previewListener == null) {
            return;
        }
        // Uses the position at tap time rather than at bind time, because cards shift after a
        // removal; NO_POSITION means the holder has no current place in the adapter.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        previewListener.onTaskPreview(items.get(position));
    }

    private void onRemoveClick(TaskViewHolder holder, View v) {
        int position = holder.getAdapterPosition();
        // Repeats the single-card check because the icon's visibility only reflects the last bind.
        if (position == RecyclerView.NO_POSITION || items.size() <= 1) {
            return;
        }
        showRemoveDialog(holder.itemView, position);
    }

    /**
     * The position is captured when the dialog opens, and confirming removes whatever card sits at
     * that index then.
     */
    private void showRemoveDialog(View anchor, int position) {
        ZTipDialog.create(anchor.getContext())
                .setTitle("提示")
                .setContent("删除当前任务")
                .setLeftText("取消")
                .setRightText("确定")
                .setRightClickListener(view -> onConfirmRemove(position, view))
                .show();
    }

    private void onConfirmRemove(int position, View v) {
        removeAt(position);
    }

    private void removeAt(int position) {
        // Bounds and minimum-size guard; e.g. with 3 cards and position 1, the card is removed and
        // the listener is told 2 remain.
        if (position < 0 || position >= items.size() || items.size() <= 1) {
            return;
        }
        AIGenerateImageLibraryView.LibraryTask removed = items.remove(position);
        notifyDataSetChanged();
        if (removeListener != null) {
            removeListener.onTaskRemoved(removed, items.size());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Prefers the first entry of getImages, then the first preview image. It returns an empty
     * string for a null task or when both lists are null or empty, and bindImage then shows the
     * placeholder.
     */
    private static String firstImageUrl(AIGenerateImageLibraryView.LibraryTask task) {
        if (task == null) {
            return "";
        }
        List<String> images = task.getImages();
        if (images != null && !images.isEmpty()) {
            return images.get(0);
        }
        List<String> previews = task.getPreviewImages();
        if (previews != null && !previews.isEmpty()) {
            return previews.get(0);
        }
        return "";
    }

    private static void bindImage(ZImageView imageView, String url) {
        imageView.setPlaceholder(R.drawable.shape_ai_library_image_placeholder)
                .setCornerRadius(dpToPx(imageView, 8))
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResId(R.drawable.shape_ai_library_image_placeholder);
            return;
        }
        String imageUrl = !StringUtil.startsWith(url, "http://") && !StringUtil.startsWith(url, "https://")
                ? "https://" + url
                : url;
        imageView.setImageUri(imageUrl);
    }

    /**
     * Rounds to the nearest pixel: 8dp at density 2.0 gives 16 + 0.5 = 16.5, truncated to 16.
     */
    private static int dpToPx(View view, int dp) {
        return (int) (dp * view.getResources().getDisplayMetrics().density + 0.5f);
    }

    interface OnTaskPreviewListener {
        void onTaskPreview(AIGenerateImageLibraryView.LibraryTask task);
    }

    interface OnTaskRemoveListener {
        void onTaskRemoved(AIGenerateImageLibraryView.LibraryTask task, int remainCount);
    }

    static class TaskViewHolder extends RecyclerView.ViewHolder {
        final ZImageView imageView;
        final ImageView deleteView;

        TaskViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_task_image);
            deleteView = itemView.findViewById(R.id.iv_delete_task);
        }
    }
}
