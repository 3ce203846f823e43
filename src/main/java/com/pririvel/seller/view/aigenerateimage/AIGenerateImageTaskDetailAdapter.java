/*
 * Backs the task detail image grid with three parallel lists: image URL, thumbnail URL and task
 * id. They are filled, filtered, swapped and cleared together, so one index names the same entry
 * in all three. In view mode a tap hands the position and copies of the lists to the click
 * listener, and items can be reordered with moveItem. In any other mode a tap toggles that
 * position in a selection set, and the selection listener gets the new count. Loading data,
 * removing tasks or changing mode clears the selection, so stored positions never point at shifted
 * entries.
 */
package com.pririvel.seller.view.aigenerateimage;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * 任务详情图片列表适配器
 */
public class AIGenerateImageTaskDetailAdapter extends RecyclerView.Adapter<AIGenerateImageTaskDetailAdapter.ImageViewHolder> {

    // In this mode a click opens the image preview instead of toggling selection
    private static final int MODE_VIEW = 0;

    private final ArrayList<String> imageUrls = new ArrayList<>();
    private final ArrayList<String> thumbnailUrls = new ArrayList<>();
    private final ArrayList<String> taskIds = new ArrayList<>();
    /**
     * Holds positions, not URLs, which is why it is cleared whenever entries shift.
     */
    private final HashSet<Integer> selectedPositions = new HashSet<>();

    /**
     * Only MODE_VIEW is named here; any other value counts as edit mode in binding, tapping and
     * moveItem.
     */
    private int mode = MODE_VIEW;
    private OnImageClickListener imageClickListener;
    private OnSelectionChangeListener selectionChangeListener;

    static String normalizeImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (StringUtil.startsWith(url, "http://") || StringUtil.startsWith(url, "https://")) {
            return url;
        }
        return "https://" + url;
    }

    public interface OnImageClickListener {
        void onImageClick(int position, ArrayList<String> imageUrls, ArrayList<String> thumbnailUrls);
    }

    public interface OnSelectionChangeListener {
        void onSelectionChanged(int selectedCount);
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        final ZImageView imageView;
        final ImageView selectView;

        ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_task_detail_image);
            selectView = itemView.findViewById(R.id.iv_select_status);
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ai_generate_image_task_detail, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // Restores full opacity on every bind, so a recycled view does not keep an alpha set while
        // it showed another item.
        holder.itemView.setAlpha(1f);
        String imageUrl = getDisplayUrl(position);
        bindImage(holder.imageView, imageUrl);

        boolean isEditMode = mode != MODE_VIEW;

        holder.selectView.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        holder.selectView.setSelected(selectedPositions.contains(position));
        // Resource 0 clears the check mark for unselected items.
        holder.selectView.setImageResource(selectedPositions.contains(position) ? R.drawable.ic_ai_task_detail_checked : 0);

        holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
    }

    private void onItemClick(ImageViewHolder holder, View v) {
        toggleSelection(holder);
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    public int getMode() {
        return mode;
    }

    /**
     * Empty image entries are skipped, but thumbnails and task ids are still looked up by the
     * source index i, so they stay matched. E.g. images ["", a, b], thumbnails [t0, "", t2] and
     * ids [x, y, z] give images [a, b], thumbnails [a, t2] and ids [y, z]. An empty thumbnail
     * falls back to its image, and a missing id becomes an empty string.
     */
    public void setData(List<String> imageList, List<String> thumbnailList, List<String> taskIdList) {
        imageUrls.clear();
        thumbnailUrls.clear();
        taskIds.clear();
        selectedPositions.clear();

        if (imageList != null) {
            for (int i = 0; i < imageList.size(); i++) {
                String imageUrl = imageList.get(i);
                if (TextUtils.isEmpty(imageUrl)) {
                    continue;
                }
                imageUrls.add(imageUrl);
                thumbnailUrls.add(pickOrDefault(thumbnailList, i, imageUrl));
                taskIds.add(getAt(taskIdList, i));
            }
        }

        notifyDataSetChanged();
        // The selection listener hears a count of 0 after every reload.
        notifySelectionChanged();
    }

    public void removeTasks(List<String> removedTaskIds) {
        if (removedTaskIds == null || removedTaskIds.isEmpty()) {
            return;
        }
        // Rebuilds the lists, keeping only entries whose task id is not in the set. An entry with
        // no id counts as an empty id, so it is dropped only if the set holds an empty string.
        HashSet<String> removedIds = new HashSet<>(removedTaskIds);
        ArrayList<String> nextImages = new ArrayList<>();
        ArrayList<String> nextThumbnails = new ArrayList<>();
        ArrayList<String> nextTaskIds = new ArrayList<>();
        for (int i = 0; i < imageUrls.size(); i++) {
            String taskId = i < taskIds.size() ? taskIds.get(i) : "";
            if (removedIds.contains(taskId)) {
                continue;
            }
            nextImages.add(imageUrls.get(i));
            nextThumbnails.add(thumbnailUrls.get(i));
            nextTaskIds.add(taskId);
        }
        imageUrls.clear();
        imageUrls.addAll(nextImages);
        thumbnailUrls.clear();
        thumbnailUrls.addAll(nextThumbnails);
        taskIds.clear();
        taskIds.addAll(nextTaskIds);
        // The selection is reset because surviving entries may now sit at lower positions.
        selectedPositions.clear();
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    public void setMode(int mode) {
        // Setting the current mode again does nothing and keeps the selection.
        if (this.mode != mode) {
            this.mode = mode;
            selectedPositions.clear();
            notifyDataSetChanged();
            notifySelectionChanged();
        }
    }

    public void setImageClickListener(OnImageClickListener listener) {
        this.imageClickListener = listener;
    }

    public void setSelectionChangeListener(OnSelectionChangeListener listener) {
        this.selectionChangeListener = listener;
    }

    public int getSelectedCount() {
        return selectedPositions.size();
    }

    public ArrayList<String> getSelectedImageUrls() {
        ArrayList<String> result = new ArrayList<>();
        // Order follows HashSet iteration, not list position; positions out of range are skipped.
        for (Integer position : selectedPositions) {
            if (position != null && position >= 0 && position < imageUrls.size()) {
                result.add(imageUrls.get(position));
            }
        }
        return result;
    }

    public ArrayList<String> getSelectedTaskIds() {
        ArrayList<String> result = new ArrayList<>();
        for (Integer position : selectedPositions) {
            if (position != null && position >= 0 && position < taskIds.size()) {
                String taskId = taskIds.get(position);
                // Empty ids are skipped, and each id is added once even when several selected
                // images share it.
                if (!TextUtils.isEmpty(taskId) && !result.contains(taskId)) {
                    result.add(taskId);
                }
            }
        }
        return result;
    }

    public ArrayList<ArrayMap<String, Object>> buildSortedTaskMap() {
        ArrayList<ArrayMap<String, Object>> sortedTaskMap = new ArrayList<>();
        for (int i = 0; i < taskIds.size(); i++) {
            String taskId = taskIds.get(i);
            if (TextUtils.isEmpty(taskId)) {
                continue;
            }
            ArrayMap<String, Object> item = new ArrayMap<>();
            // sort is the index in the full list, so skipped empty ids leave gaps, e.g. ids [a,
            // "", b] give sort 0 and 2.
            item.put("sort", i);
            item.put("taskId", taskId);
            sortedTaskMap.add(item);
        }
        return sortedTaskMap;
    }

    public boolean moveItem(int fromPosition, int toPosition) {
        // Allowed only in view mode, where the selection is always empty, so no selected positions
        // need remapping after the move.
        if (mode != MODE_VIEW || fromPosition == toPosition ||
                !isValidPosition(fromPosition) || !isValidPosition(toPosition)) {
            return false;
        }

        // Moves the item one step at a time, so the items in between each shift by one, which
        // matches notifyItemMoved: moving [A, B, C, D] from 1 to 3 gives [A, C, D, B].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                swapTriple(i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                swapTriple(i, i - 1);
            }
        }

        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    private void toggleSelection(ImageViewHolder holder) {
        // Reads the position at tap time, since moves and removals can change it after binding.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        if (mode == MODE_VIEW) {
            if (imageClickListener != null) {
                imageClickListener.onImageClick(position, getImageUrls(), getThumbnailUrls());
            }
            return;
        }

        if (selectedPositions.contains(position)) {
            // Removes by boxed value, not by index, because the set holds Integer positions.
            selectedPositions.remove(position);
        } else {
            selectedPositions.add(position);
        }
        notifyItemChanged(position);
        notifySelectionChanged();
    }

    private void notifySelectionChanged() {
        if (selectionChangeListener != null) {
            selectionChangeListener.onSelectionChanged(selectedPositions.size());
        }
    }

    /**
     * Shows the thumbnail when there is one and falls back to the full image, then to empty, which
     * becomes the placeholder.
     */
    private String getDisplayUrl(int position) {
        String thumbnailUrl = getThumbnailUrl(position);
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            return thumbnailUrl;
        }
        if (position >= 0 && position < imageUrls.size()) {
            return imageUrls.get(position);
        }
        return "";
    }

    private String getThumbnailUrl(int position) {
        if (position >= 0 && position < thumbnailUrls.size()) {
            return thumbnailUrls.get(position);
        }
        return "";
    }

    private static String pickOrDefault(List<String> list, int position, String defaultValue) {
        if (list != null && position >= 0 && position < list.size()) {
            String value = list.get(position);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return defaultValue;
    }

    private static String getAt(List<String> list, int position) {
        if (list != null && position >= 0 && position < list.size()) {
            return list.get(position);
        }
        return "";
    }

    /**
     * The index must be valid in all three lists before a swap touches them.
     */
    private boolean isValidPosition(int position) {
        return position >= 0 && position < imageUrls.size() &&
                position < thumbnailUrls.size() && position < taskIds.size();
    }

    private void swapTriple(int from, int to) {
        swap(imageUrls, from, to);
        swap(thumbnailUrls, from, to);
        swap(taskIds, from, to);
    }

    private static void swap(ArrayList<String> list, int from, int to) {
        Collections.swap(list, from, to);
    }

    private static void bindImage(ZImageView imageView, String url) {
        imageView.setPlaceholder(R.drawable.shape_ai_library_image_placeholder)
                .setCornerRadius(dpToPx(imageView, 8))
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResId(R.drawable.shape_ai_library_image_placeholder);
        } else {
            imageView.setImageUri(normalizeImageUrl(url));
        }
    }

    private static int dpToPx(View view, int dp) {
        return (int) (dp * view.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Returns copies, so callers, including the click listener, cannot change the adapter's lists.
     */
    public ArrayList<String> getImageUrls() {
        return new ArrayList<>(imageUrls);
    }

    public ArrayList<String> getTaskIds() {
        return new ArrayList<>(taskIds);
    }

    public ArrayList<String> getThumbnailUrls() {
        return new ArrayList<>(thumbnailUrls);
    }

}
