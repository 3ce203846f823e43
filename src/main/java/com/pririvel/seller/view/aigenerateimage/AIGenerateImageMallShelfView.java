/*
 * Hosts a two-step mall shelf form for the chosen image tasks: a category step and a goods info
 * step, swapped inside one frame. It keeps the task list and feeds it to the card grid adapter,
 * and on step two to the goods info view; the count label is updated when the adapter reports a
 * removal. Going forward needs a selected category and its base goods info, which is fetched
 * through the helper. That info is cached with its category id, so coming back with the same
 * category skips the load. On step two the next button validates and generates the preview
 * package, after which the category view saves its selection.
 */
package com.pririvel.seller.view.aigenerateimage;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.AddGoodsBaseInfoModel;
import com.jalrator.textile.common.tools.ClickUtils;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Mall shelf entry form for the selected AI generated image tasks.
 */
public class AIGenerateImageMallShelfView extends LinearLayout implements View.OnClickListener {
    /**
     * Task list owned by this view, kept in step with the adapter's separate copy through
     * onTaskRemoved.
     */
    private final ArrayList<AIGenerateImageLibraryView.LibraryTask> tasks = new ArrayList<>();
    private TextView taskCountView;
    private TextView selectGoodsInfoView;
    private TextView inputGoodsInfoView;
    private TextView previousStepView;
    private TextView nextStepView;
    private LinearLayout taskInfoCard;
    private FrameLayout stepContent;
    private AIGenerateImageMallShelfTaskAdapter taskAdapter;
    private AIGenerateImageMallShelfCategoryView categoryView;
    private AIGenerateImageMallShelfGoodsInfoView goodsInfoView;
    /**
     * Base goods info from the last successful load, paired with selectedCategoryId; the two are
     * set together only in onGoodsInfoLoaded.
     */
    private AddGoodsBaseInfoModel goodsModel;
    private int selectedCategoryId;
    /**
     * 0 is the category step and 1 the goods info step; onClick branches on this value.
     */
    private int step = 0;

    public AIGenerateImageMallShelfView(Context context, ArrayList<AIGenerateImageLibraryView.LibraryTask> selectedTasks) {
        super(context);
        setup(selectedTasks);
    }

    public AIGenerateImageMallShelfView(Context context, AttributeSet attrs) {
        // Views built from XML start with no tasks.
        super(context, attrs);
        setup(null);
    }

    public AIGenerateImageMallShelfView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(null);
    }

    private void setup(ArrayList<AIGenerateImageLibraryView.LibraryTask> selectedTasks) {
        setOrientation(VERTICAL);
        // Replaces any params the parent would supply, so the form fills its container.
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (selectedTasks != null) {
            tasks.addAll(selectedTasks);
        }

        LayoutInflater.from(getContext()).inflate(R.layout.view_ai_generate_mall_shelf, this, true);

        taskCountView = findViewById(R.id.tv_task_count);
        selectGoodsInfoView = findViewById(R.id.tv_select_goods_info);
        inputGoodsInfoView = findViewById(R.id.tv_input_goods_info);
        previousStepView = findViewById(R.id.tv_previous_step);
        nextStepView = findViewById(R.id.tv_next_step);
        taskInfoCard = findViewById(R.id.ll_task_info_card);
        stepContent = findViewById(R.id.fl_step_content);

        taskAdapter = new AIGenerateImageMallShelfTaskAdapter();
        ZRecyclerView taskRecyclerView = findViewById(R.id.rv_selected_tasks);
        // Five columns; TaskSpacingDecoration also counts five items per row.
        taskRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        taskRecyclerView.addItemDecoration(new TaskSpacingDecoration(DensityUtil.dpToPx(getContext(), 8.0F)));
        taskRecyclerView.setNestedScrollingEnabled(false);
        taskRecyclerView.setAdapter(taskAdapter);
        // The adapter copies the list at this point, so tasks must already be filled, which
        // happens above.
        taskAdapter.setTasks(tasks);
        taskAdapter.setOnTaskRemoveListener(this::onTaskRemoved);
        taskAdapter.setOnTaskPreviewListener(this::openPreview);

        previousStepView.setOnClickListener(this);
        nextStepView.setOnClickListener(this);

        updateCount(tasks.size());
        setStep(0);
    }

    private void onTaskRemoved(AIGenerateImageLibraryView.LibraryTask removed, int remainCount) {
        // Removes the first task equal to the removed one; the label uses the count the adapter
        // reports, which matches tasks.size() as long as both lists started equal.
        tasks.remove(removed);
        updateCount(remainCount);
    }

    private void setStep(int targetStep) {
        showStep(targetStep, null);
    }

    private void showStep(int targetStep, AddGoodsBaseInfoModel cachedModel) {
        step = targetStep;
        // Any step other than 1 is drawn as the category step.
        boolean inStep2 = targetStep == 1;

        selectGoodsInfoView.setSelected(!inStep2);
        inputGoodsInfoView.setSelected(inStep2);
        selectGoodsInfoView.setBackgroundResource(inStep2 ? R.drawable.shape_ai_mall_shelf_step_normal : R.drawable.shape_ai_mall_shelf_step_selected);
        inputGoodsInfoView.setBackgroundResource(inStep2 ? R.drawable.shape_ai_mall_shelf_step_selected : R.drawable.shape_ai_mall_shelf_step_normal);
        selectGoodsInfoView.setTextColor(getResources().getColor(inStep2 ? R.color.black_333333 : R.color.red_ff5565));
        inputGoodsInfoView.setTextColor(getResources().getColor(inStep2 ? R.color.red_ff5565 : R.color.black_333333));

        previousStepView.setVisibility(inStep2 ? View.VISIBLE : View.GONE);
        nextStepView.setText(inStep2 ? "生成预览链接" : "下一步");
        // The cast assumes the next button sits inside a LinearLayout. Its left margin is 22dp
        // only on step two, when the previous button is shown beside it, and 0 otherwise.
        LayoutParams nextParams = (LayoutParams) nextStepView.getLayoutParams();
        nextParams.leftMargin = inStep2 ? DensityUtil.dpToPx(getContext(), 22.0F) : 0;
        nextStepView.setLayoutParams(nextParams);
        taskInfoCard.setVisibility(inStep2 ? View.GONE : View.VISIBLE);

        // Both child views are created once and reused, so the category choice and entered goods
        // info survive switching back and forth; only the attached child is swapped.
        stepContent.removeAllViews();
        if (inStep2) {
            // With no category view yet, the id falls back to 0 and the name to empty.
            int categoryId = categoryView == null ? 0 : categoryView.getSelectedGoodsClassId();
            String categoryName = categoryView == null ? "" : categoryView.getSelectedGoodsClassName();
            if (goodsInfoView == null) {
                goodsInfoView = new AIGenerateImageMallShelfGoodsInfoView(getContext(), tasks, categoryId, categoryName, cachedModel);
            } else {
                goodsInfoView.setTaskImages(tasks);
                goodsInfoView.updateCategory(categoryId, categoryName, cachedModel);
            }
            // Set on every entry to step two, so the callback is attached whether the view is new
            // or reused.
            goodsInfoView.setOnPreviewGeneratedListener(this::onPreviewGenerated);
            stepContent.addView(goodsInfoView);
        } else {
            if (categoryView == null) {
                categoryView = new AIGenerateImageMallShelfCategoryView(getContext());
            }
            stepContent.addView(categoryView);
        }
    }

    private void updateCount(int count) {
        taskCountView.setText(count + "个");
    }

    private void openPreview(AIGenerateImageLibraryView.LibraryTask task) {
        if (task == null) {
            return;
        }
        ArrayList<String> previewImages = toImageUrls(task.getPreviewImages(), false);
        if (previewImages.isEmpty()) {
            ToastUtil.showTextToastAsync(getContext(), "暂无图片");
            return;
        }
        ArrayList<String> thumbnailImages = toImageUrls(task.getImages(), true);
        // Pads thumbnails with empty strings until there is one per preview image; a longer
        // thumbnail list is left as it is.
        while (thumbnailImages.size() < previewImages.size()) {
            thumbnailImages.add("");
        }
        getContext().startActivity(PreviewImageActivity.createIntentWithThumbnailsAndSave(getContext(), previewImages, thumbnailImages, 0, false));
    }

    /**
     * Skips null or empty entries. keepPlaceholder decides whether the marker string becomes an
     * empty slot or is dropped. Other entries get an https scheme if they have none.
     */
    private ArrayList<String> toImageUrls(List<String> localImages, boolean keepPlaceholder) {
        ArrayList<String> urls = new ArrayList<>();
        if (localImages == null) {
            return urls;
        }
        for (String localImage : localImages) {
            if (TextUtils.isEmpty(localImage)) {
                continue;
            }
            if ("__local_ai_pic_lib_placeholder__".equals(localImage)) {
                if (keepPlaceholder) {
                    urls.add("");
                }
                continue;
            }
            urls.add(AIGenerateImageTaskDetailAdapter.normalizeImageUrl(localImage));
        }
        return urls;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_next_step) {
            if (step == 0) {
                onNextFromCategory();
            } else if (goodsInfoView != null && goodsInfoView.validateBeforeSubmit()) {
                // Validation runs before the fast-click guard, so a rapid second tap is ignored
                // only once the form is valid.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                goodsInfoView.generatePreviewZip();
            }
        } else if (viewId == R.id.tv_previous_step) {
            // Going back reattaches the kept category view and leaves the cached goods info in
            // place.
            setStep(0);
        }
    }

    private void onNextFromCategory() {
        int categoryId = categoryView == null ? 0 : categoryView.getSelectedGoodsClassId();
        // Zero or less means no category was chosen, which includes the case where the category
        // view was never built.
        if (categoryId <= 0) {
            ToastUtil.showTextToastAsync(getContext(), "请选择商品类目");
            return;
        }
        // Same category as the cached load: step two is shown with no request. The cached model is
        // passed only when the goods info view doesn't exist yet; otherwise the reused view is
        // given null.
        if (categoryId == selectedCategoryId && goodsModel != null) {
            showStep(1, goodsInfoView == null ? goodsModel : null);
            return;
        }
        // A different category, or nothing cached: fetch base info for this store and category;
        // the callback records the category id it was requested with.
        AIGenerateImageMallShelfGoodsInfoHelper.loadAddGoodsBaseInfo(getContext(), AIGenerateImageMallShelfGoodsInfoHelper.getStoreId(), categoryId, true, model -> onGoodsInfoLoaded(categoryId, model));
    }

    private void onGoodsInfoLoaded(int categoryId, AddGoodsBaseInfoModel model) {
        // On failure the earlier cache is kept and the form stays on the category step.
        if (model == null) {
            ToastUtil.showTextToastAsync(getContext(), "商品基础信息加载失败");
            return;
        }
        selectedCategoryId = categoryId;
        goodsModel = model;
        showStep(1, model);
    }

    private void onPreviewGenerated() {
        // Runs after the goods info view reports a generated preview, so the category choice is
        // saved only on success.
        if (categoryView != null) {
            categoryView.saveLastCategoryIds();
        }
    }

    private static class TaskSpacingDecoration extends RecyclerView.ItemDecoration {
        private final int spacingPx;

        TaskSpacingDecoration(int spacingPx) {
            this.spacingPx = spacingPx;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            outRect.right = spacingPx;
            // The first row (positions 0 to 4) gets no top gap, and every later item gets one,
            // e.g. item 7 in row two. Every item gets a right gap, including the last column.
            if (position >= 5) {
                outRect.top = spacingPx;
            }
        }
    }
}
