/*
 * Shows one batch of generated images in a three-column grid with two bottom buttons whose labels
 * and actions follow the adapter's mode: 0 is browsing, where a long press drags items to reorder
 * them; 1 selects images for deletion; 2 selects images for saving. Button clicks go through
 * onClick, which either switches mode or opens a confirm dialog leading to deleteSelectedTasks,
 * deleteBatch or saveImagesToAlbum. Server calls go through AIGenerateImageMiners, and their
 * success handlers post to the main thread to update the adapter and call setResultData.
 * setResultData hands the current lists back to the hosting Activity as its result. A drag sets
 * the dragged flag, and clearView sends the new order once the drag ends.
 */
package com.pririvel.seller.view.aigenerateimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.service.AIGenerateImageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ImageUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The view owns the adapter and builds it in initView, so every constructor path must reach
 * initView before any other method touches adapter or the two action views.
 */
public class AIGenerateImageTaskDetailView extends LinearLayout implements View.OnClickListener {
    private AIGenerateImageTaskDetailAdapter adapter;
    private ZRecyclerView recyclerView;
    private TextView leftActionView;
    private TextView rightActionView;
    /**
     * When empty, setResultData reports nothing, and deleting every image goes through per-task
     * deletion instead of deleteBatch.
     */
    private String batchNo;
    /**
     * Set by onMove when any move in the current drag succeeds, and cleared in clearView, so the
     * sort order is sent at most once per drag gesture.
     */
    private boolean dragged;

    /**
     * Delegates to the attrs constructor, which calls initView with null lists and leaves batchNo
     * null.
     */
    public AIGenerateImageTaskDetailView(Context context) {
        this(context, null);
    }

    /**
     * 根据批次号批量删除任务，删除成功后清空列表并关闭详情页。
     */
    private void deleteBatch() {
        // The batch list holds only this view's own batchNo.
        ArrayList<String> batchNoList = new ArrayList<>();
        batchNoList.add(batchNo);
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("batchNoList", batchNoList);
        ZData.getFactory(AIGenerateImageMiners.class)
                .deleteBatch(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner DataMiner) {
                        // Adapter, result and Activity updates are posted to the main thread.
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                // Emptying all three lists first makes setResultData report an
                                // empty batch to the previous page before the Activity finishes.
                                adapter.setData(new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>());
                                adapter.setMode(0);
                                // The result must be set before finish() so the caller receives
                                // it.
                                setResultData();
                                ToastUtil.showTextToastAsync(getContext(), "已删除");
                                if (getContext() instanceof Activity) {
                                    ((Activity) getContext()).finish();
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner DataMiner, DataMiner.DataMinerError zError) {
                        return false;
                    }
                })
                .setShowLoading(false)
                .showLoading(getContext())
                .execute();
    }
    /**
     * Stops with a toast when nothing is selected, so the confirm dialog only opens with at least
     * one image.
     */
    private void onDeleteClick() {
        boolean isNeedLeast = adapter.getSelectedCount() != 0;
        if (!isNeedLeast) {
            ToastUtil.showTextToastAsync(getContext(), "至少勾选1张图片，请重试");
            return;
        }
        showDeleteDialog();
    }

    private void deleteSelectedTasks() {

        // When the selection covers every item and a batch number exists, the whole batch is
        // deleted instead. For example, 6 of 6 selected with a batchNo calls deleteBatch; 5 of 6
        // selected sends five task IDs.
        if (adapter.getSelectedCount()>=adapter.getItemCount()&&!TextUtils.isEmpty(batchNo)){
            deleteBatch();
            return;
        }
        ArrayList<String> taskIds = adapter.getSelectedTaskIds();
        // Selected images without task IDs leave nothing to send, so the request is skipped.
        if (taskIds.isEmpty()) {
            ToastUtil.showTextToastAsync(getContext(), "任务ID为空");
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("taskIdList", taskIds);
        ZData.getFactory(AIGenerateImageMiners.class)
                .deleteTask(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner DataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                // Only the IDs that were sent are removed; the view then leaves
                                // selection mode and reports the remaining lists as the result.
                                adapter.removeTasks(taskIds);
                                adapter.setMode(0);
                                setResultData();
                                ToastUtil.showTextToastAsync(getContext(), "已删除");
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner DataMiner, DataMiner.DataMinerError zError) {
                        return false;
                    }
                })
                .setShowLoading(false)
                .showLoading(getContext())
                .execute();
    }

    /**
     * Success is judged only from the file afterwards: it must exist and be non-empty, and an
     * empty leftover file is deleted so no zero-byte photo stays behind. The file check straight
     * after download(...) treats that call as finished when it returns, and the method is called
     * from the background task in saveImagesToAlbum. The observer does nothing.
     */
    private boolean downloadImage(String url, File targetFile) {
        // The URL is normalized the same way the adapter does for display and preview.
        String display = AIGenerateImageTaskDetailAdapter.normalizeImageUrl(url);
        new DataMiner.DataMinerBuilder()
                .setMethod("GET")
                .setUrl(display)
                .setObserver(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner DataMiner) {
                    }

                    @Override
                    public boolean onDataError(DataMiner DataMiner, DataMiner.DataMinerError zError) {
                        return false;
                    }
                })
                .build()
                .download(targetFile);
        boolean success = targetFile.exists() && targetFile.length() > 0;
        if (!success && targetFile.exists()) {
            targetFile.delete();
        }
        return success;
    }

    /**
     * Inflates the layout into this view and wires up the grid, drag support, the adapter
     * listeners and both buttons. It then loads the three parallel lists and sets the button
     * labels for the current mode.
     */
    private void initView(List<String> images, List<String> thumbnails, List<String> taskIds) {
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LayoutInflater.from(getContext()).inflate(R.layout.view_ai_generate_image_task_detail, this, true);

        recyclerView = findViewById(R.id.rv_task_detail_images);
        leftActionView = findViewById(R.id.tv_left_action);
        rightActionView = findViewById(R.id.tv_right_action);

        adapter = new AIGenerateImageTaskDetailAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // A 10dp gap, split horizontally and added above every row after the first by
        // ImageSpacingDecoration.
        recyclerView.addItemDecoration(new ImageSpacingDecoration(DensityUtil.dpToPx(getContext(), 10f)));
        recyclerView.setAdapter(adapter);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Must run after recyclerView and adapter are assigned, since the touch helper attaches to
        // the one and reads the mode of the other.
        setupItemTouchHelper();

        // Each selection change refreshes the button labels so the counts they show stay current.
        adapter.setSelectionChangeListener(index -> onSelectionChanged(index));

        adapter.setImageClickListener((index, previewImageList, previewThumbnailList) -> previewImage(index, previewImageList, previewThumbnailList));

        leftActionView.setOnClickListener(this);
        rightActionView.setOnClickListener(this);

        adapter.setData(images, thumbnails, taskIds);

        // Called after setData so the labels reflect the mode and selection count with the data
        // loaded.
        refreshButtons();
    }


    /**
     * 配置图片排序拖拽能力，拖拽完成后保存排序。
     */
    private void setupItemTouchHelper() {
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Dragging is allowed in all four directions only while browsing (mode 0). In
                // either selection mode no movement is allowed, and swipe flags are always 0.
                if (adapter.getMode() == 0) {
                    return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                            | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
                }
                return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // Positions are read from the holders at move time. dragged is OR-ed, so a later
                // failed move in the same gesture does not clear an earlier success.
                boolean moved = adapter.moveItem(source.getAdapterPosition(), target.getAdapterPosition());
                dragged = dragged || moved;
                return moved;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // At drag start the item gives a long-press haptic and is dimmed to 0.7 alpha.
                if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    viewHolder.itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                    viewHolder.itemView.setAlpha(0.7f);
                }
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Restores the alpha dimmed in onSelectedChanged, whether or not anything moved.
                viewHolder.itemView.setAlpha(1f);
                // The order is sent once, at the end of the gesture, and only if some move
                // succeeded.
                if (dragged) {
                    dragged = false;
                    saveSortOrder();
                }
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Matches getMovementFlags, so a long press starts a drag only in mode 0.
                return adapter.getMode() == 0;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    private void onSelectionChanged(int selectedCount) {
        refreshButtons();
    }

    /**
     * Normalizes every image and thumbnail URL, then pads thumbnails with empty strings until both
     * lists are the same length. For example, 4 images and 2 thumbnails give 2 appended ""
     * entries. position is passed unchanged as the starting index.
     */
    private void previewImage(int position, ArrayList<String> imageList, ArrayList<String> thumbnailList) {
        ArrayList<String> displayImages = new ArrayList<>();
        for (String image : imageList) {
            displayImages.add(AIGenerateImageTaskDetailAdapter.normalizeImageUrl(image));
        }
        ArrayList<String> displayThumbnails = new ArrayList<>();
        for (String thumbnail : thumbnailList) {
            displayThumbnails.add(AIGenerateImageTaskDetailAdapter.normalizeImageUrl(thumbnail));
        }
        while (displayThumbnails.size() < displayImages.size()) {
            displayThumbnails.add("");
        }
        getContext().startActivity(PreviewImageActivity.createIntentWithThumbnailsAndSave(getContext(), displayImages, displayThumbnails, position, false));
    }

    /**
     * Same empty-selection guard as onDeleteClick, before the save confirm dialog.
     */
    private void onSaveClick() {
        boolean isNeedLeast = adapter.getSelectedCount() != 0;
        if (!isNeedLeast) {
            ToastUtil.showTextToastAsync(getContext(), "至少勾选1张图片，请重试");
            return;
        }
        showSaveDialog();
    }

    /**
     * 下载已选图片并保存到系统相册，完成后退出选择模式并提示保存状态。
     */
    private void saveImagesToAlbum() {
        // Re-checks the URLs themselves, since selected items may yield no URLs even after the
        // count check.
        ArrayList<String> selectedImages = adapter.getSelectedImageUrls();
        if (selectedImages.isEmpty()) {
            ToastUtil.showTextToastAsync(getContext(), "至少勾选1张图片，请重试");
            return;
        }
        // The application context is used for the toast and for the media scans made from the
        // background thread.
        Context appContext = getContext().getApplicationContext();
        ToastUtil.showTextToastAsync(appContext, "正在保存图片...");
        // Downloads and file writes run in a background task; only the final mode change and toast
        // go back to the main thread.
        TaskUtil.postBackground(new Runnable() {
            @Override
            public void run() {
                int successCount = 0;
                for (String imageUrl : selectedImages) {
                    // A file that cannot be created skips the image, which then counts as a
                    // failure.
                    File targetFile = ImageUtil.createPhotoFile();
                    if (targetFile == null) {
                        continue;
                    }
                    boolean downloaded = downloadImage(imageUrl, targetFile);
                    if (!downloaded) {
                        continue;
                    }
                    successCount++;
                    // Each saved file is scanned so it can appear in the album.
                    ImageUtil.scanMediaFile(appContext, targetFile);
                }
                int finalSuccessCount = successCount;
                // Failures are the selected images that were not saved. For example, 5 selected
                // and 3 saved gives the toast "已保存3张，失败2张".
                int failedCount = selectedImages.size() - successCount;
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // Selection mode is left whatever the outcome.
                        adapter.setMode(0);
                        if (failedCount == 0) {
                            ToastUtil.showTextToastAsync(getContext(), "已保存到相册");
                        } else if (finalSuccessCount > 0) {
                            ToastUtil.showTextToastAsync(getContext(), "已保存" + finalSuccessCount + "张，失败" + failedCount + "张");
                        } else {
                            ToastUtil.showTextToastAsync(getContext(), "保存失败");
                        }
                    }
                });
            }
        });
    }

    /**
     * Only runs when hosted by an Activity and batchNo is non-empty. It packs the batch number and
     * the adapter's current image, thumbnail and task ID lists into the result, so every delete or
     * reorder overwrites the previous result.
     */
    private void setResultData() {
        if (getContext() instanceof Activity && !TextUtils.isEmpty(batchNo)) {
            Intent data = new Intent();
            data.putExtra("batchNo", batchNo);
            data.putStringArrayListExtra("images", adapter.getImageUrls());
            data.putStringArrayListExtra("thumbnails", adapter.getThumbnailUrls());
            data.putStringArrayListExtra("taskIds", adapter.getTaskIds());
            ((Activity) getContext()).setResult(AIGenerateImageLibraryView.RESULT_TASK_UPDATED, data);
        }
    }

    /**
     * Only the right-hand confirm button starts the deletion; cancel just closes the dialog.
     */
    private void showDeleteDialog() {
        ZTipDialog.create(getContext())
                .setContent("删除选中图片")
                .setLeftText("取消")
                .setRightText("确定")
                .setRightClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteSelectedTasks();
                    }
                })
                .show();
    }

    /**
     * Only the right-hand confirm button starts saving to the album.
     */
    private void showSaveDialog() {
        ZTipDialog.create(getContext())
                .setContent("保存选中图片到相册")
                .setLeftText("取消")
                .setRightText("确定")
                .setRightClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveImagesToAlbum();
                    }
                })
                .show();
    }

    /**
     * In modes 1 and 2 the right label carries the selected count, and the left one becomes a back
     * action. Any other mode shows the two batch entry labels.
     */
    private void refreshButtons() {
        int mode = adapter.getMode();
        int selectedCount = adapter.getSelectedCount();
        if (mode == 1) {
            leftActionView.setText("返回");
            rightActionView.setText("删除（" + selectedCount + "张）");
        } else if (mode == 2) {
            leftActionView.setText("返回");
            rightActionView.setText("保存（" + selectedCount + "张）");
        } else {
            leftActionView.setText("批量删除");
            rightActionView.setText("批量保存");
        }
    }


    /**
     * 上报当前图片顺序，成功后更新返回给上一页的结果。
     */
    private void saveSortOrder() {
        // Nothing is sent when the adapter builds no sort items.
        ArrayList<ArrayMap<String, Object>> items = adapter.buildSortedTaskMap();
        if (items.isEmpty()) {
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("items", items);
        ZData.getFactory(AIGenerateImageMiners.class)
                .updateSort(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner DataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                // The result is refreshed only after the server accepts the new
                                // order.
                                setResultData();
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner DataMiner, DataMiner.DataMinerError zError) {
                        return false;
                    }
                })
                .setShowLoading(false)
                .execute();
    }

    /**
     * Left toggles between browsing and delete selection; from save selection it also returns to
     * browsing. Right enters save selection while browsing, or confirms the action of the current
     * selection mode.
     */
    @Override
    public void onClick(View v) {
        int mode = adapter.getMode();
        if (v.getId() == R.id.tv_left_action) {
            if (mode == 0) {
                adapter.setMode(1);
            } else {
                adapter.setMode(0);
            }
        } else if (v.getId() == R.id.tv_right_action) {
            if (mode == 0) {
                adapter.setMode(2);
            } else if (mode == 1) {
                onDeleteClick();
            } else if (mode == 2) {
                onSaveClick();
            }
        }
    }

    /**
     * batchNo is assigned before initView so later calls to setResultData and deleteSelectedTasks
     * see it.
     */
    public AIGenerateImageTaskDetailView(Context context, List<String> images, List<String> thumbnails, List<String> taskIds, String batchNo) {
        super(context);
        this.batchNo = batchNo;
        initView(images, thumbnails, taskIds);
    }

    public AIGenerateImageTaskDetailView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds the view with null lists; batchNo stays null, so no result is reported.
     */
    public AIGenerateImageTaskDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(null, null, null);
    }

    /**
     * Splits the gap horizontally, so an odd spacing loses no pixel: spacing 21 gives left 10 and
     * right 11. Only positions 3 and up get a top gap, which, with the grid's three columns, means
     * every row after the first.
     */
    private static class ImageSpacingDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;

        ImageSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Items being removed have no adapter position and get no offsets.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            outRect.left = spacing / 2;
            outRect.right = spacing - outRect.left;
            if (position >= 3) {
                outRect.top = spacing;
            }
        }
    }
}
