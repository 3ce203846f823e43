/*
 * Shows a paged list of AI image-generation task batches fetched from the task service, with
 * pull-to-refresh and load-more, and lets the user delete one batch, merge several batches, or
 * pick batches to send to the shelf screen. loadPage requests a page, toLibraryTasks turns each
 * server record into a LibraryTask row, and the adapter displays the rows. The mode field (normal,
 * merge, shelf) turns adapter selection on or off and sets both bottom button labels, and onClick
 * moves between modes. pageIndex holds the last page loaded, and hasMorePages checks it against
 * the reported total. The host activity must forward onActivityResult so edits made on the detail
 * screen reach the matching row.
 */
package com.pririvel.seller.view.aigenerateimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pririvel.seller.R;
import com.pririvel.seller.activity.AIGenerateImageMallShelfActivity;
import com.pririvel.seller.activity.AIGenerateImageTaskDetailActivity;
import com.pririvel.seller.model.AIGenerateImageTasks;
import com.pririvel.seller.service.AIGenerateImageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.model.BaseModel;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * AI生图 / 图库(任务列表)
 */
public class AIGenerateImageLibraryView extends LinearLayout implements OnRefreshLoadMoreListener, View.OnClickListener {
    /**
     * Marker put into a row's images list when an unfinished task has no URLs yet;
     * resolveImageUrls turns it back into an empty string.
     */
    private static final String PLACEHOLDER_IMAGE = "__local_ai_pic_lib_placeholder__";
    /**
     * startActivityForResult in openTaskDetail uses this code, and onActivityResult checks for it.
     */
    private static final int REQUEST_TASK_DETAIL = 7101;
    /**
     * onActivityResult applies an update only when the result carries this code.
     */
    static final int RESULT_TASK_UPDATED = 7102;
    /**
     * Sent to the server as "size" and also used by hasMorePages to work out whether more pages
     * exist.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Normal mode has selection off; merge and shelf modes turn on adapter selection for their own
     * action.
     */
    private static final int MODE_NORMAL = 0;
    private static final int MODE_MERGE = 1;
    private static final int MODE_SHELF = 2;

    private SmartRefreshLayout refreshLayout;
    private ZRecyclerView recyclerView;
    private TextView mergeButton;
    private TextView shelfButton;
    private AIGenerateImageLibraryAdapter adapter;

    private int mode = MODE_NORMAL;
    /**
     * One-based number of the last page that loaded successfully. Only the success callback
     * changes it, so a failed load-more asks for the same page again next time.
     */
    private int pageIndex = 1;

    public AIGenerateImageLibraryView(Context context) {

        this(context, null);
    }

    public AIGenerateImageLibraryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AIGenerateImageLibraryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Public so the host activity can forward its results here. The batchNo, images, thumbnails
     * and taskIds extras go to the adapter together; any list whose extra is absent arrives as
     * null.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_TASK_DETAIL && resultCode == RESULT_TASK_UPDATED && data != null) {
            String batchNo = data.getStringExtra("batchNo");
            ArrayList<String> images = data.getStringArrayListExtra("images");
            ArrayList<String> previews = data.getStringArrayListExtra("thumbnails");
            ArrayList<String> taskIds = data.getStringArrayListExtra("taskIds");
            adapter.updateImages(batchNo, images, previews, taskIds);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadPage(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadPage(true);
    }

    /**
     * Acts as a small state machine. The merge button switches normal to merge, and in merge or
     * shelf mode it cancels back to normal. The shelf button confirms a merge in merge mode (2 or
     * more selected), opens the shelf screen in shelf mode (1 or more selected), and otherwise
     * enters shelf mode. Example: in merge mode with one task checked, a tap only shows the toast.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_merge) {
            if (mode == MODE_NORMAL) {
                setMode(MODE_MERGE);
                return;
            }
            // Used from both merge and shelf mode; unlike setMode it also clears the checks.
            resetSelection();
            return;
        }
        if (v.getId() == R.id.tv_shelf) {
            if (mode == MODE_MERGE) {
                if (adapter.getSelectedCount() < 2) {
                    ToastUtil.showTextToast(getContext(), "至少勾选2个以上任务进行合并,请重试");
                    return;
                }
                showMergeDialog();
                return;
            }
            if (mode == MODE_SHELF) {
                if (adapter.getSelectedCount() == 0) {
                    ToastUtil.showTextToast(getContext(), "至少勾选1个及以上任务进行上架,请重试");
                    return;
                }
                // The shelf screen is started without waiting for a result, so the selection is
                // reset right away.
                getContext().startActivity(AIGenerateImageMallShelfActivity.createIntent(getContext(), adapter.getSelectedTasks()));
                resetSelection();
                return;
            }
            setMode(MODE_SHELF);
        }
    }

    /**
     * The adapter has to exist before setMode, because setMode and updateShelfButton both call it.
     * The listeners are wired before the first loadPage(true).
     */
    private void init() {
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LayoutInflater.from(getContext()).inflate(R.layout.view_ai_generate_image_library, this, true);
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.rv_image_library);
        mergeButton = findViewById(R.id.tv_merge);
        shelfButton = findViewById(R.id.tv_shelf);
        adapter = new AIGenerateImageLibraryAdapter();
        setupTipText();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new TaskSpacingDecoration(DensityUtil.dip2px(getContext(), 10.0F)));
        recyclerView.setAdapter(adapter);
        adapter.setDeleteListener(position -> onDeleteClick(position));
        adapter.setPreviewListener((task, imageIndex) -> previewImage(task, imageIndex));
        adapter.setDetailListener(task -> openTaskDetail(task));
        adapter.setSelectionListener(position -> onSelectionChanged(position));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        mergeButton.setOnClickListener(this);
        shelfButton.setOnClickListener(this);
        setMode(MODE_NORMAL);
        loadPage(true);
    }

    /**
     * The first four characters (the "任务列表" heading) get a dark colour and bold style; the rest of
     * the text is red.
     */
    private void setupTipText() {
        TextView tipView = findViewById(R.id.tv_task_list_tip);
        String content = "任务列表 任务图片均由AI生成；默认保存近7天生成的图片，请及时保存到本地";
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_333333)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_ff3939)), 4, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipView.setText(spannableString);
    }

    private void onDeleteClick(int position) {
        requestDelete(position);
    }

    /**
     * Unfinished tasks (status 0) do nothing. The viewer gets previewImages to show and
     * resolveImageUrls(task) to save. The tapped index is clamped into range: position 5 with 3
     * previews becomes 2, and -1 becomes 0.
     */
    private void previewImage(LibraryTask task, int position) {
        if (task.getStatus() == 0) {
            return;
        }
        ArrayList<String> previewImages = new ArrayList<>(task.getPreviewImages());
        if (previewImages.isEmpty()) {
            ToastUtil.showTextToast(getContext(), "暂无图片");
            return;
        }
        ArrayList<String> saveImages = resolveImageUrls(task);
        int index = Math.max(0, Math.min(position, previewImages.size() - 1));
        getContext().startActivity(PreviewImageActivity.createIntentWithThumbnailsAndSave(getContext(), previewImages, saveImages, index, false));
    }

    /**
     * The lists are copied before they go into the intent. A result comes back only when the
     * context is an Activity; a plain startActivity never reaches onActivityResult.
     */
    private void openTaskDetail(LibraryTask task) {
        if (task.getStatus() == 0) {
            return;
        }
        ArrayList<String> previewImages = new ArrayList<>(task.getPreviewImages());
        if (previewImages.isEmpty()) {
            ToastUtil.showTextToast(getContext(), "暂无图片");
            return;
        }
        Intent intent = AIGenerateImageTaskDetailActivity.createIntent(
                getContext(),
                previewImages,
                new ArrayList<>(task.getImages()),
                new ArrayList<>(task.getPreviewTaskIds()),
                task.getBatchNo()
        );
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).startActivityForResult(intent, REQUEST_TASK_DETAIL);
        } else {
            getContext().startActivity(intent);
        }
    }

    /**
     * The position is not used; only the count in the shelf button label is refreshed.
     */
    private void onSelectionChanged(int position) {
        updateShelfButton();
    }

    /**
     * A reset asks for page 1; a load-more asks for pageIndex + 1, so with pageIndex 3 the request
     * is current=4, size=10. Both callbacks post to the main thread because they touch the adapter
     * and the refresh layout.
     */
    private void loadPage(final boolean reset) {
        final int pageToLoad = reset ? 1 : pageIndex + 1;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("current", pageToLoad);
        params.put("size", PAGE_SIZE);
        ZData.getFactory(AIGenerateImageMiners.class).getTaskPage(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // A null entity or response gives an empty item list; a reset then still
                        // replaces the rows with nothing.
                        AIGenerateImageMiners.AIGenerateImageTasksEntity entity = (AIGenerateImageMiners.AIGenerateImageTasksEntity) dataMiner.getData();
                        AIGenerateImageTasks tasks = entity == null ? null : entity.getResponseData();
                        ArrayList<LibraryTask> items = toLibraryTasks(tasks == null ? null : tasks.getRecords());
                        if (reset) {
                            pageIndex = 1;
                            adapter.setTasks(items);
                        } else {
                            pageIndex = pageToLoad;
                            adapter.addTasks(items);
                        }
                        finishLoading(reset);
                        // hasMorePages runs after pageIndex has been updated, so it judges from
                        // the page just loaded.
                        refreshLayout.E(hasMorePages(tasks, items));
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // On error only the loading state ends; the rows and pageIndex stay as
                        // they were.
                        finishLoading(reset);
                    }
                });
                return false;
            }
        }).setCacheEnabled(false).execute();
    }

    /**
     * A row with no batch number cannot be deleted, because the delete request is keyed by batch
     * number.
     */
    private void requestDelete(int position) {
        LibraryTask task = adapter.getTask(position);
        if (task == null || TextUtils.isEmpty(task.getBatchNo())) {
            ToastUtil.showTextToast(getContext(), "任务批次为空");
            return;
        }
        showDeleteDialog(position, task.getBatchNo());
    }

    /**
     * The server gets a one-element list under "batchNoList". On success the row is removed
     * locally at the position captured when the dialog opened, and the list is not reloaded.
     */
    private void deleteBatch(final int position, String batchNo) {
        ArrayList<String> batchNos = new ArrayList<>();
        batchNos.add(batchNo);
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("batchNoList", batchNos);
        ZData.getFactory(AIGenerateImageMiners.class).deleteBatch(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        adapter.removeAt(position);
                        ToastUtil.showTextToast(getContext(), "已删除");
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setCacheEnabled(false).showLoading(getContext()).execute();
    }

    /**
     * Checked again because collectBatchNos drops blank batch numbers, so three checked rows with
     * one blank leave two. On success the view returns to normal mode and reloads from page 1 so
     * the merged batch shows up.
     */
    private void mergeTasks() {
        ArrayList<String> batchNos = collectBatchNos();
        if (batchNos.size() < 2) {
            ToastUtil.showTextToast(getContext(), "至少勾选2个以上任务进行合并,请重试");
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("batchNos", batchNos);
        ZData.getFactory(AIGenerateImageMiners.class).mergeBatch(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showTextToast(getContext(), "合并成功");
                        setMode(MODE_NORMAL);
                        loadPage(true);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setCacheEnabled(false).showLoading(getContext()).execute();
    }

    /**
     * A refresh and a load-more each end with their own refresh-layout call, picked by reset.
     */
    private void finishLoading(boolean reset) {
        if (reset) {
            refreshLayout.u();
        } else {
            refreshLayout.p();
        }
    }

    /**
     * Differs from setMode(MODE_NORMAL) in that it also clears every check on the adapter.
     */
    private void resetSelection() {
        mode = MODE_NORMAL;
        adapter.setSelectionMode(false);
        adapter.clearSelection();
        mergeButton.setText("合并");
        updateShelfButton();
    }

    private void showDeleteDialog(final int position, final String batchNo) {
        ZTipDialog.create(getContext())
                .setContent("删除当前任务")
                .setLeftText("取消")
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteBatch(position, batchNo);
                    }
                })
                .show();
    }

    private void showMergeDialog() {
        ZTipDialog.create(getContext())
                .setContent("对当前选中任务进行合并")
                .setSubContent("合并后的图片将放在最新的任务中")
                .setLeftText("取消")
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mergeTasks();
                    }
                })
                .show();
    }

    /**
     * Does not clear the current selection; selection is switched on for both merge and shelf
     * modes.
     */
    private void setMode(int newMode) {
        mode = newMode;
        adapter.setSelectionMode(mode != MODE_NORMAL);
        mergeButton.setText(mode == MODE_NORMAL ? "合并" : "取消");
        updateShelfButton();
    }

    /**
     * In merge mode this button confirms the merge. In shelf mode it shows the count, for example
     * 3 checked gives "去上架（已选3）"; in normal mode it reads "上架".
     */
    private void updateShelfButton() {
        int selectedCount = adapter.getSelectedCount();
        if (mode == MODE_MERGE) {
            shelfButton.setText("合并");
            return;
        }
        if (mode == MODE_SHELF) {
            shelfButton.setText("去上架（已选" + selectedCount + "）");
            return;
        }
        shelfButton.setText("上架");
    }

    /**
     * Null records are skipped. For each record the display images, the preview images and the
     * preview task IDs are built separately. The result-count label counts the same non-empty
     * images as the preview list, and the points label is empty for zero points.
     */
    private ArrayList<LibraryTask> toLibraryTasks(List<AIGenerateImageTasks.RecordsBean> records) {
        ArrayList<LibraryTask> items = new ArrayList<>();
        if (records == null) {
            return items;
        }
        for (AIGenerateImageTasks.RecordsBean record : records) {
            if (record == null) {
                continue;
            }
            int status = parseStatus(record.getStatus());
            ArrayList<String> images = collectImageUrls(record.getTaskImages());
            fillPlaceholders(images, record.getTaskImages(), status);
            ArrayList<String> previewImages = collectQnImages(record.getTaskImages());
            ArrayList<String> previewTaskIds = collectTaskIds(record.getTaskImages());
            items.add(new LibraryTask(
                    "AI生图",
                    record.getBatchNo(),
                    record.getCreateTime(),
                    countResultImages(record.getTaskImages()) + "张结果图",
                    formatPoints(record.getPointsTotal()),
                    status,
                    images,
                    previewImages,
                    previewTaskIds
            ));
        }
        return items;
    }

    /**
     * With a positive total it compares the rows loaded so far: page 2 with total 25 gives 20 <
     * 25, so more; page 3 gives 30 < 25, so none. Without a total, a full page of 10 means more
     * and 7 means none; a null response means none.
     */
    private boolean hasMorePages(AIGenerateImageTasks tasks, ArrayList<LibraryTask> items) {
        if (tasks == null) {
            return false;
        }
        if (tasks.getTotal() > 0) {
            return pageIndex * PAGE_SIZE < tasks.getTotal();
        }
        return items != null && items.size() >= PAGE_SIZE;
    }

    // 0: 未完成，1: 成功，2: 失败
    private int parseStatus(String status) {
        // Sorts free-text status into 0 (unfinished), 1 (success) or 2 (failure) by substring.
        // Failure is checked first because "unsuccessful" contains "success", and the unfinished
        // words come before success because "incomplete" contains "complete". Empty or unknown
        // text gives 0.
        if (TextUtils.isEmpty(status)) {
            return 0;
        }
        // Lowercasing with Locale.US keeps the English matches independent of the device language.
        String value = status.trim().toLowerCase(Locale.US);
        if (containsAny(value, "fail", "failed", "failure", "error", "errored", "unsuccess") || value.contains("失败")) {
            return 2;
        }
        if (containsAny(value, "unfinish", "incomplete", "uncomplete")) {
            return 0;
        }
        if (containsAny(value, "success", "succeeded", "finish", "finished", "complete", "completed") || value.contains("成功")) {
            return 1;
        }
        return 0;
    }

    /**
     * Plain substring test that skips empty needles; empty text or a null list never matches.
     */
    private boolean containsAny(String text, String... items) {
        if (TextUtils.isEmpty(text) || items == null) {
            return false;
        }
        for (String item : items) {
            if (!TextUtils.isEmpty(item) && text.contains(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Used only for unfinished or failed tasks that have no URLs yet. It adds one placeholder per
     * taskImages entry, null entries included, so a running task with 4 entries gets 4 slots.
     */
    private void fillPlaceholders(ArrayList<String> images, List<AIGenerateImageTasks.RecordsBean.TaskImagesBean> taskImages, int status) {
        if (status == 1 || images == null || !images.isEmpty() || taskImages == null) {
            return;
        }
        for (int i = 0; i < taskImages.size(); i++) {
            images.add(PLACEHOLDER_IMAGE);
        }
    }

    /**
     * Each entry adds its non-empty sub images, or its main images if it has none. An entry with
     * sub ["a", ""] and main ["x", "y"] adds only "a".
     */
    private ArrayList<String> collectImageUrls(List<AIGenerateImageTasks.RecordsBean.TaskImagesBean> taskImages) {
        ArrayList<String> images = new ArrayList<>();
        if (taskImages == null) {
            return images;
        }
        for (AIGenerateImageTasks.RecordsBean.TaskImagesBean item : taskImages) {
            if (item == null) {
                continue;
            }
            int beforeCount = images.size();
            addNonEmpty(images, item.getQnSubImages());
            if (images.size() == beforeCount) {
                addNonEmpty(images, item.getQnImages());
            }
        }
        return images;
    }

    /**
     * Adds every non-empty main image in order; this is the preview list, whose length matches
     * countResultImages.
     */
    private ArrayList<String> collectQnImages(List<AIGenerateImageTasks.RecordsBean.TaskImagesBean> taskImages) {
        ArrayList<String> images = new ArrayList<>();
        if (taskImages == null) {
            return images;
        }
        for (AIGenerateImageTasks.RecordsBean.TaskImagesBean item : taskImages) {
            if (item == null) {
                continue;
            }
            addNonEmpty(images, item.getQnImages());
        }
        return images;
    }

    /**
     * Repeats each entry's taskId once per non-empty main image, so taskIds[i] belongs to the
     * preview image at i. Entry t1 with 2 images and t2 with 1 gives [t1, t1, t2].
     */
    private ArrayList<String> collectTaskIds(List<AIGenerateImageTasks.RecordsBean.TaskImagesBean> taskImages) {
        ArrayList<String> taskIds = new ArrayList<>();
        if (taskImages == null) {
            return taskIds;
        }
        for (AIGenerateImageTasks.RecordsBean.TaskImagesBean item : taskImages) {
            if (item == null) {
                continue;
            }
            int count = countNonEmpty(item.getQnImages());
            for (int i = 0; i < count; i++) {
                taskIds.add(item.getTaskId());
            }
        }
        return taskIds;
    }

    /**
     * Blank batch numbers are dropped and duplicates are kept, in selection order.
     */
    private ArrayList<String> collectBatchNos() {
        ArrayList<String> batchNos = new ArrayList<>();
        for (LibraryTask task : adapter.getSelectedTasks()) {
            if (!TextUtils.isEmpty(task.getBatchNo())) {
                batchNos.add(task.getBatchNo());
            }
        }
        return batchNos;
    }

    /**
     * Counts the same non-empty main images that collectQnImages collects, so the label matches
     * the preview count.
     */
    private int countResultImages(List<AIGenerateImageTasks.RecordsBean.TaskImagesBean> taskImages) {
        if (taskImages == null) {
            return 0;
        }
        int count = 0;
        for (AIGenerateImageTasks.RecordsBean.TaskImagesBean item : taskImages) {
            if (item == null) {
                continue;
            }
            count += countNonEmpty(item.getQnImages());
        }
        return count;
    }

    private int countNonEmpty(List<String> images) {
        if (images == null) {
            return 0;
        }
        int count = 0;
        for (String image : images) {
            if (!TextUtils.isEmpty(image)) {
                count++;
            }
        }
        return count;
    }

    private void addNonEmpty(ArrayList<String> target, List<String> source) {
        if (source == null) {
            return;
        }
        for (String item : source) {
            if (!TextUtils.isEmpty(item)) {
                target.add(item);
            }
        }
    }

    /**
     * Zero or negative points give an empty label; 30 gives "30积分".
     */
    private String formatPoints(int points) {
        if (points <= 0) {
            return "";
        }
        return points + "积分";
    }

    /**
     * Keeps one entry per image so the indexes line up with images. Blank entries and placeholders
     * become "", and every other image goes through
     * AIGenerateImageTaskDetailAdapter.normalizeImageUrl.
     */
    private ArrayList<String> resolveImageUrls(LibraryTask task) {
        ArrayList<String> urls = new ArrayList<>();
        if (task == null || task.getImages() == null) {
            return urls;
        }
        for (String image : task.getImages()) {
            if (TextUtils.isEmpty(image) || PLACEHOLDER_IMAGE.equals(image)) {
                urls.add("");
                continue;
            }
            urls.add(AIGenerateImageTaskDetailAdapter.normalizeImageUrl(image));
        }
        return urls;
    }

    /**
     * Row model handed to the adapter and to the shelf screen; it is Serializable so it can travel
     * in intents. The three lists are held by reference and changed in place by updateImageOrder,
     * so they must be mutable, as the ArrayLists from toLibraryTasks are.
     */
    public static class LibraryTask implements Serializable, BaseModel {
        private final String title;
        private final String batchNo;
        private final String time;
        private final String resultCount;
        private final String price;
        private int status;
        private final List<String> images;
        private final List<String> previewImages;
        private final List<String> previewTaskIds;
        /**
         * Selection state lives on the row itself rather than in a separate set.
         */
        private boolean selected;

        public LibraryTask(String title, String batchNo, String time, String resultCount, String price, int status, List<String> images, List<String> previewImages, List<String> previewTaskIds) {
            this.title = title;
            this.batchNo = batchNo;
            this.time = time;
            this.resultCount = resultCount;
            this.price = price;
            this.status = status;
            this.images = images;
            this.previewImages = previewImages;
            this.previewTaskIds = previewTaskIds;
        }

        public String getBatchNo() {
            return batchNo;
        }

        public List<String> getImages() {
            return images;
        }

        public List<String> getPreviewImages() {
            return previewImages;
        }

        public List<String> getPreviewTaskIds() {
            return previewTaskIds;
        }

        public String getPrice() {
            return price;
        }

        public String getResultCount() {
            return resultCount;
        }

        public int getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Clears all three lists and then refills them, so a null argument leaves that list empty.
         * Passing one of the row's own lists as an argument would empty it before the copy.
         */
        public void updateImageOrder(List<String> imageUrls, List<String> previewUrls, List<String> previewTaskIds) {
            images.clear();
            previewImages.clear();
            this.previewTaskIds.clear();
            if (imageUrls != null) {
                images.addAll(imageUrls);
            }
            if (previewUrls != null) {
                previewImages.addAll(previewUrls);
            }
            if (previewTaskIds != null) {
                this.previewTaskIds.addAll(previewTaskIds);
            }
        }
    }

    /**
     * Adds the spacing, 10dp converted to pixels in init, above every row except the first. A view
     * whose adapter position is -1 also gets no spacing.
     */
    private static class TaskSpacingDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;

        TaskSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.top = spacing;
            }
        }
    }
}
