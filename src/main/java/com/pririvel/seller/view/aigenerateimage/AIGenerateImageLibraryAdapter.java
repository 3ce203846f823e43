/*
 * Shows a list of image-generation tasks, each row with a title, time, result count, optional
 * price, a status icon, a swipe-to-delete menu and a four-column grid of up to four thumbnails.
 * The adapter keeps every task in one list and exposes a filtered list whose indexes are the
 * adapter positions; each change to the data or the selection mode rebuilds that filtered list. In
 * selection mode only tasks with status 1 are shown, and clicks on a row or its images toggle a
 * per-task selected flag, with the selected count pushed to a listener after each toggle or clear.
 * Outside selection mode, image clicks open a preview, and the detail and delete controls report
 * back through their own listeners.
 */
package com.pririvel.seller.view.aigenerateimage;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.textile.common.ui.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 素材库视图 Adapter。
 */
public class AIGenerateImageLibraryAdapter extends RecyclerView.Adapter<AIGenerateImageLibraryAdapter.LibraryViewHolder> {
    /**
     * Columns of each row's thumbnail grid and the most thumbnails a row shows; also the first
     * position in the second grid row for spacing.
     */
    private static final int MAX_IMAGE_COUNT = 4;
    /**
     * Every task the adapter holds, whether or not it is shown; selection state lives on these
     * objects.
     */
    private final ArrayList<AIGenerateImageLibraryView.LibraryTask> tasks = new ArrayList<>();
    /**
     * The tasks actually shown, in the same order as tasks; every adapter position, and every
     * position given to or taken from callers, indexes this list.
     */
    private final ArrayList<AIGenerateImageLibraryView.LibraryTask> visibleTasks = new ArrayList<>();
    private OnTaskPreviewClickListener previewListener;
    private OnTaskDetailClickListener detailListener;
    private OnTaskDeleteClickListener deleteListener;
    private OnTaskSelectionChangeListener selectionListener;
    private boolean selectionMode;

    @Override
    public LibraryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ai_generate_image_library_task, parent, false);
        return new LibraryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LibraryViewHolder holder, int position) {
        // Reads from visibleTasks, so position matches getItemCount rather than the full task
        // list.
        AIGenerateImageLibraryView.LibraryTask task = visibleTasks.get(position);
        holder.titleView.setText(task.getTitle());
        holder.timeView.setText(task.getTime());
        holder.resultCountView.setText(task.getResultCount());
        holder.priceView.setText(task.getPrice());
        holder.priceView.setVisibility(TextUtils.isEmpty(task.getPrice()) ? View.GONE : View.VISIBLE);
        bindSwipe(holder, task);
        bindSelection(holder, task);
        bindStatusIcon(holder, task.getStatus());
        // The task status is passed along so the inner grid can decide on its placeholder and
        // per-image status label.
        holder.imageAdapter.updateImages(task.getImages(), task.getStatus());
        // Listeners are reattached on every bind and capture the holder, not the position, so
        // handlers read the holder's current adapter position when fired.
        holder.imageAdapter.setImageClickListener(clickPosition -> onItemClick(holder, clickPosition));
        // Tapping the row body toggles selection only while selection mode is on; otherwise it
        // does nothing.
        holder.contentView.setOnClickListener(v -> onSelectClick(holder, v));
        // Tapping the checkbox goes through toggleSelection, which itself ignores the tap outside
        // selection mode.
        holder.selectCheckBox.setOnClickListener(v -> onContentClick(holder, v));
        holder.deleteView.setOnClickListener(v -> onDeleteClick(holder, v));
        holder.detailView.setOnClickListener(v -> onDetailClick(holder, v));
    }

    @Override
    public int getItemCount() {
        return visibleTasks.size();
    }

    /**
     * Replaces all tasks; a null list leaves the adapter empty, and the whole list is redrawn.
     */
    public void setTasks(List<AIGenerateImageLibraryView.LibraryTask> data) {
        tasks.clear();
        if (data != null) {
            tasks.addAll(data);
        }
        refreshVisible();
    }

    /**
     * Appends tasks for later pages; null or empty input is ignored without a redraw.
     */
    public void addTasks(List<AIGenerateImageLibraryView.LibraryTask> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        tasks.addAll(data);
        refreshVisible();
    }

    /**
     * Applies new image lists to the first task whose batch number matches and returns after it.
     * If localImages is null it falls back to thumbUrls, and preview images fall back to those
     * local refs, so with only thumbUrls given both lists use them. If both are null nothing
     * changes.
     */
    public void updateImages(String batchNo,
                             List<String> localImages,
                             List<String> thumbUrls,
                             List<String> originalUrls) {
        if (TextUtils.isEmpty(batchNo)) {
            return;
        }
        List<String> localRefs = localImages != null ? localImages : thumbUrls;
        List<String> previewRefs = thumbUrls != null ? thumbUrls : localRefs;
        if (localRefs == null) {
            return;
        }
        for (int index = 0; index < tasks.size(); index++) {
            AIGenerateImageLibraryView.LibraryTask task = tasks.get(index);
            if (!batchNo.equals(task.getBatchNo())) {
                continue;
            }
            // An empty image list means the task no longer has any images, so it is dropped
            if (localRefs.isEmpty()) {
                // The visible index is looked up before removal because a task hidden by selection
                // mode has none; then the filtered list is rebuilt instead of removing one row.
                int visibleIndex = visibleTasks.indexOf(task);
                tasks.remove(index);
                if (visibleIndex >= 0) {
                    visibleTasks.remove(visibleIndex);
                    notifyItemRemoved(visibleIndex);
                } else {
                    refreshVisible();
                }
                return;
            }
            task.updateImageOrder(localRefs, previewRefs, originalUrls);
            // A task hidden by selection mode is updated in place but no row is redrawn.
            int visibleIndex = visibleTasks.indexOf(task);
            if (visibleIndex >= 0) {
                notifyItemChanged(visibleIndex);
            }
            return;
        }
    }

    /**
     * Does nothing if the mode is unchanged. Leaving selection mode clears every task's flag, so a
     * later entry starts with nothing selected.
     */
    public void setSelectionMode(boolean selectionMode) {
        if (this.selectionMode == selectionMode) {
            return;
        }
        this.selectionMode = selectionMode;
        if (!selectionMode) {
            for (AIGenerateImageLibraryView.LibraryTask task : tasks) {
                task.setSelected(false);
            }
        }
        // Rebuilding the visible list applies or lifts the status-1 filter, and the listener then
        // gets the new count.
        refreshVisible();
        notifySelectionChanged();
    }

    public void clearSelection() {
        for (AIGenerateImageLibraryView.LibraryTask task : tasks) {
            task.setSelected(false);
        }
        refreshVisible();
        notifySelectionChanged();
    }

    /**
     * Counts only shown tasks, so a selected task filtered out of view is not included.
     */
    public int getSelectedCount() {
        int count = 0;
        for (AIGenerateImageLibraryView.LibraryTask task : visibleTasks) {
            if (task.isSelected()) {
                count++;
            }
        }
        return count;
    }

    public ArrayList<AIGenerateImageLibraryView.LibraryTask> getSelectedTasks() {
        ArrayList<AIGenerateImageLibraryView.LibraryTask> selected = new ArrayList<>();
        for (AIGenerateImageLibraryView.LibraryTask task : visibleTasks) {
            if (task.isSelected()) {
                selected.add(task);
            }
        }
        return selected;
    }

    /**
     * Returns null for an index outside the shown list instead of throwing.
     */
    public AIGenerateImageLibraryView.LibraryTask getTask(int position) {
        if (position < 0 || position >= visibleTasks.size()) {
            return null;
        }
        return visibleTasks.get(position);
    }

    /**
     * Removes by visible position; the same task object is then removed from the full list so the
     * two stay in step. Out-of-range positions are ignored.
     */
    public void removeAt(int position) {
        if (position < 0 || position >= visibleTasks.size()) {
            return;
        }
        AIGenerateImageLibraryView.LibraryTask task = visibleTasks.remove(position);
        tasks.remove(task);
        notifyItemRemoved(position);
    }

    public void setPreviewListener(OnTaskPreviewClickListener previewListener) {
        this.previewListener = previewListener;
    }

    public void setDetailListener(OnTaskDetailClickListener detailListener) {
        this.detailListener = detailListener;
    }

    public void setDeleteListener(OnTaskDeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setSelectionListener(OnTaskSelectionChangeListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    // In selection mode only successfully generated tasks (status 1) are shown
    private void refreshVisible() {
        visibleTasks.clear();
        for (AIGenerateImageLibraryView.LibraryTask task : tasks) {
            if (!selectionMode || task.getStatus() == 1) {
                visibleTasks.add(task);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Checked state is rebound every time because holders are reused across tasks.
     */
    private void bindSelection(LibraryViewHolder holder, AIGenerateImageLibraryView.LibraryTask task) {
        holder.selectCheckBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        holder.selectCheckBox.setChecked(task.isSelected());
    }

    /**
     * Status 1 shows the detail link and makes the placeholder invisible but still laid out, so
     * rows keep their width; status 2 and any other value hide the link and show the placeholder,
     * with the other value treated as still generating.
     */
    private void bindStatusIcon(LibraryViewHolder holder, int status) {
        if (status == 1) {
            holder.statusIconView.setImageResource(R.mipmap.icon_ai_generate_image_generation_successful);
            holder.detailView.setVisibility(View.VISIBLE);
            holder.detailPlaceholder.setVisibility(View.INVISIBLE);
        } else if (status == 2) {
            holder.statusIconView.setImageResource(R.mipmap.icon_ai_generate_image_generation_failed);
            holder.detailView.setVisibility(View.GONE);
            holder.detailPlaceholder.setVisibility(View.VISIBLE);
        } else {
            holder.statusIconView.setImageResource(R.mipmap.icon_ai_generate_image_generating);
            holder.detailView.setVisibility(View.GONE);
            holder.detailPlaceholder.setVisibility(View.VISIBLE);
        }
    }

    // Tasks still generating (status 0) cannot be swiped to delete
    private void bindSwipe(LibraryViewHolder holder, AIGenerateImageLibraryView.LibraryTask task) {
        boolean swipeEnabled = task.getStatus() != 0;
        holder.swipeLayout.setSwipeEnable(swipeEnabled);
        if (!swipeEnabled) {
            holder.swipeLayout.closeMenu();
        }
    }

    private void onSelectClick(LibraryViewHolder holder, View view) {
        if (selectionMode) {
            toggleSelection(holder);
        }
    }

    private void onContentClick(LibraryViewHolder holder, View view) {
        toggleSelection(holder);
    }

    /**
     * Handles taps on a thumbnail: in selection mode the whole task is toggled, otherwise the
     * preview opens at the tapped image index.
     */
    private void onItemClick(LibraryViewHolder holder, int imagePosition) {
        if (selectionMode) {
            toggleSelection(holder);
        } else {
            openPreview(holder, imagePosition);
        }
    }

    /**
     * Guards against taps outside selection mode and against holders with no current position,
     * such as a row being removed. Rebinding the row updates the checkbox, and the listener
     * receives the recounted total.
     */
    private void toggleSelection(LibraryViewHolder holder) {
        if (!selectionMode) {
            return;
        }
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        AIGenerateImageLibraryView.LibraryTask task = visibleTasks.get(position);
        task.setSelected(!task.isSelected());
        notifyItemChanged(position);
        notifySelectionChanged();
    }

    /**
     * The listener gets the visible position, the same index used by getTask and removeAt.
     */
    private void onDeleteClick(LibraryViewHolder holder, View view) {
        if (deleteListener != null) {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                deleteListener.onTaskDeleteClick(position);
            }
        }
    }

    private void onDetailClick(LibraryViewHolder holder, View view) {
        openDetail(holder);
    }

    private void openPreview(LibraryViewHolder holder, int imagePosition) {
        if (previewListener == null) {
            return;
        }
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Passes the task together with the tapped thumbnail index, which counts only the images
        // kept in the grid.
        previewListener.onTaskPreviewClick(visibleTasks.get(position), imagePosition);
    }

    private void openDetail(LibraryViewHolder holder) {
        if (detailListener == null) {
            return;
        }
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        detailListener.onTaskDetailClick(visibleTasks.get(position));
    }

    /**
     * Always sends a fresh count of selected visible tasks rather than a delta.
     */
    private void notifySelectionChanged() {
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(getSelectedCount());
        }
    }

    public interface OnTaskPreviewClickListener {
        void onTaskPreviewClick(AIGenerateImageLibraryView.LibraryTask task, int imagePosition);
    }

    public interface OnTaskDetailClickListener {
        void onTaskDetailClick(AIGenerateImageLibraryView.LibraryTask task);
    }

    public interface OnTaskDeleteClickListener {
        void onTaskDeleteClick(int position);
    }

    public interface OnTaskSelectionChangeListener {
        void onSelectionChanged(int selectedCount);
    }

    /**
     * Holds one row's views plus its own thumbnail adapter, created once per holder and reused on
     * each bind.
     */
    static class LibraryViewHolder extends RecyclerView.ViewHolder {
        final SwipeMenuLayout swipeLayout;
        final View deleteView, contentView, detailPlaceholder;
        final CheckedTextView selectCheckBox;
        final TextView titleView, timeView, resultCountView, priceView, detailView;
        final ImageView statusIconView;
        final ZRecyclerView imageRecyclerView;
        final TaskImageAdapter imageAdapter;

        LibraryViewHolder(View v) {
            super(v);
            swipeLayout = v.findViewById(R.id.sl_item_msg);
            deleteView = v.findViewById(R.id.ll_delete_task);
            contentView = v.findViewById(R.id.ll_task_content);
            selectCheckBox = v.findViewById(R.id.checkbox_select_task);
            titleView = v.findViewById(R.id.tv_task_title);
            timeView = v.findViewById(R.id.tv_task_time);
            resultCountView = v.findViewById(R.id.tv_result_count);
            priceView = v.findViewById(R.id.tv_task_price);
            statusIconView = v.findViewById(R.id.iv_task_status);
            detailView = v.findViewById(R.id.tv_view_detail);
            detailPlaceholder = v.findViewById(R.id.view_detail_placeholder);
            imageRecyclerView = v.findViewById(R.id.ll_images);
            imageAdapter = new TaskImageAdapter();
            // A four-column grid with eight-dp spacing; nested scrolling is off so the inner grid
            // does not scroll apart from the outer list.
            imageRecyclerView.setLayoutManager(new GridLayoutManager(v.getContext(), MAX_IMAGE_COUNT));
            imageRecyclerView.addItemDecoration(new ImageSpacingDecoration(
                    DensityUtil.dp2px(v.getContext(), 8f)));
            imageRecyclerView.setAdapter(imageAdapter);
            imageRecyclerView.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Gives each thumbnail half the spacing on the left and right, so neighbours end up a full
     * spacing apart; with 8 dp that is 4 + 4 = 8 between two images.
     */
    private static class ImageSpacingDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;

        ImageSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect,
                                   View view,
                                   RecyclerView parent,
                                   RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
            // Items past the first row get a top gap
            if (position >= MAX_IMAGE_COUNT) {
                outRect.top = spacing;
            }
        }
    }

    /**
     * Fills one task's thumbnail grid; all images share the task's status for their labels.
     */
    private static class TaskImageAdapter extends RecyclerView.Adapter<TaskImageAdapter.TaskImageViewHolder> {
        /**
         * Sentinel entry that loadImage recognises and draws as the placeholder resource rather
         * than loading it.
         */
        private static final String PLACEHOLDER = "__local_ai_pic_lib_placeholder__";
        private final ArrayList<String> urls = new ArrayList<>();
        private int status;
        private OnImageClickListener imageClickListener;

        @Override
        public TaskImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_ai_generate_image_library_task_image, parent, false);
            return new TaskImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(TaskImageViewHolder holder, int position) {
            loadImage(holder.imageView, urls.get(position));
            setStatus(holder.statusView, status);
            holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
        }

        @Override
        public int getItemCount() {
            return urls.size();
        }

        /**
         * Copies up to four non-empty refs in order, skipping empty ones; with five valid entries
         * only the first four are kept.
         */
        void updateImages(List<String> data, int status) {
            this.status = status;
            urls.clear();
            if (data != null) {
                for (String url : data) {
                    if (TextUtils.isEmpty(url)) {
                        continue;
                    }
                    urls.add(url);
                    if (urls.size() >= MAX_IMAGE_COUNT) {
                        break;
                    }
                }
            }
            // Unfinished tasks without images show a single placeholder
            if (urls.isEmpty() && status != 1) {
                urls.add(PLACEHOLDER);
            }
            notifyDataSetChanged();
        }

        void setImageClickListener(OnImageClickListener imageClickListener) {
            this.imageClickListener = imageClickListener;
        }

        private void onItemClick(TaskImageViewHolder holder, View v) {
            if (imageClickListener != null) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    imageClickListener.onImageClick(position);
                }
            }
        }

        static class TaskImageViewHolder extends RecyclerView.ViewHolder {
            final ZImageView imageView;
            final TextView statusView;

            TaskImageViewHolder(View v) {
                super(v);
                imageView = v.findViewById(R.id.iv_task_image);
                statusView = v.findViewById(R.id.tv_image_status);
            }
        }

        /**
         * Sets placeholder, eight-dp corners and center-crop before loading, so reused views are
         * restyled each time.
         */
        private static void loadImage(ZImageView view, String url) {
            view.setPlaceholder(R.mipmap.ai_pic_lib_placeholder)
                    .setCornerRadius(dp(view, 8))
                    .setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
            if (!TextUtils.isEmpty(url) && !PLACEHOLDER.equals(url)) {
                String preparedUrl = StringUtil.startsWith(url, "http://") || StringUtil.startsWith(url, "https://") ? url : "https://" + url;
                view.setImageUri(preparedUrl);
            } else {
                view.setImageResId(R.mipmap.ai_pic_lib_placeholder);
            }
        }

        /**
         * Status 1 hides the label; status 2 shows the failure text, and any other value shows the
         * in-progress text, each with its own color resource.
         */
        private static void setStatus(TextView view, int status) {
            if (status == 1) {
                view.setVisibility(View.GONE);
            } else if (status == 2) {
                view.setVisibility(View.VISIBLE);
                view.setText("生成失败");
                view.setTextColor(view.getResources().getColor(R.color.color_ff3838));
            } else {
                view.setVisibility(View.VISIBLE);
                view.setText("生成中");
                view.setTextColor(view.getResources().getColor(R.color.color_ff8d1a));
            }
        }

        /**
         * Converts dp to pixels rounded to nearest: 8 dp at density 2.75 gives 22.0 + 0.5 = 22.5,
         * truncated to 22.
         */
        private static int dp(View view, int dp) {
            float density = view.getResources().getDisplayMetrics().density;
            return (int) (dp * density + 0.5f);
        }

        interface OnImageClickListener {
            void onImageClick(int position);
        }
    }
}
