/*
 * Collects reference or fabric images, option choices and a generation count, then checks points
 * and submits an AI image-generation task. AIGenerateImageDataHelper reports the task-type list
 * and then option states, which rebuild the mode, ratio, size, angle and professional option
 * widgets. Each user choice is written back into dataHelper, and refreshModeUi and
 * updateCountTexts redraw section visibility and the total shown on the generate button. Picked
 * images come back through handlePickerResult, are uploaded one by one and land in one of three
 * lists chosen by request code. Generating runs as a chain: count validation, image checks, a
 * points check, then one of three submit calls behind a blocking tip dialog.
 */
package com.pririvel.seller.view.aigenerateimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.pririvel.seller.R;
import com.pririvel.seller.activity.AIGenerateImageLibraryActivity;
import com.pririvel.seller.activity.AIIntegralRechargeActivity;
import com.pririvel.seller.model.AIGenerateImageOptionState;
import com.pririvel.seller.model.AIGenerateImageOptions;
import com.pririvel.seller.model.AIGenerateImageProfessionalOptionGroup;
import com.pririvel.seller.model.AIGenerateUploadImage;
import com.pririvel.seller.model.PointsCheckModel;
import com.pririvel.seller.service.AIGenerateImageMiners;
import com.jalrator.textile.common.tools.ClickUtils;
import com.pririvel.seller.view.wholesaleorderplacement.BillOfDocumentSettleUtil;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A vertical LinearLayout whose state lives in three image lists, the angle selection,
 * generateCount and the adapters; most handlers change one of these and then call refreshModeUi or
 * updateCountTexts to redraw.
 */
public class AIGenerateImageView extends LinearLayout implements View.OnClickListener {
    // Picker request codes; each one also identifies which image list the result belongs to.
    private static final int REQUEST_CODE_REFERENCE_IMAGE = 4100;
    private static final int REQUEST_CODE_MATERIAL_A_IMAGE = 4101;
    private static final int REQUEST_CODE_MATERIAL_B_IMAGE = 4102;
    /**
     * Caps the reference list; when it holds this many images the add tile is no longer rendered
     * and the picker is refused.
     */
    private static final int REFERENCE_IMAGE_MAX_COUNT = 20;
    /**
     * Upper bound applied to every count read from the input field and to setGenerateCount.
     */
    private static final int GENERATE_COUNT_MAX = 50;
    /**
     * Gap in dp between grid cells; the same value sets the item decorations and the three gaps
     * subtracted in the four-column width formulas.
     */
    private static final int MODULE_SPACE = 8;
    /**
     * Padding and margin in dp used only when building the ratio dialog.
     */
    private static final int HORIZONTAL_PADDING = 18;

    private AIGenerateImageDataHelper dataHelper;

    private TextView referenceTitleLabel;
    private TextView materialLabel;
    private TextView secondImageLabel;
    private TextView materialUploadHint;
    private TextView professionalHintLabel;
    private TextView modeTitleLabel;
    private TextView ratioLabel;
    private TextView referenceCountText;
    private TextView generateCountLabel;
    private EditText generateCountEdit;
    private TextView generateButton;
    private TextView clearReferencesButton;
    private LinearLayout professionalOptionsLayout;
    private LinearLayout angleReferenceLayout;
    private LinearLayout modeCardLayout;
    private LinearLayout generateCountLayout;
    private LinearLayout secondImageLayout;
    private LinearLayout titleLayout;
    private LinearLayout materialUploadContentLayout;
    private ZRecyclerView modeRecyclerView;
    private GridLayout angleReferenceRecyclerView;
    private GridLayout referenceImageRecyclerView;
    private ZRecyclerView materialARecyclerView;
    private ZRecyclerView materialBRecyclerView;

    private AIGenerateOptionTabAdapter taskTypeAdapter;
    private AIGenerateOptionTabAdapter modeAdapter;
    private AIGenerateOptionTabAdapter ratioAdapter;
    private AIGenerateOptionTabAdapter sizeAdapter;
    private AIGenerateUploadImageAdapter materialAAdapter;
    private AIGenerateUploadImageAdapter materialBAdapter;
    /**
     * Keyed by group title with the selection suffix removed; insertion order is kept so
     * getProfessionalOptions lists the groups in the order they were rendered. Cleared and
     * refilled on every option state.
     */
    private final LinkedHashMap<String, AIGenerateOptionTabAdapter> professionalAdapterMap = new LinkedHashMap<>();

    /**
     * Backing list for the hand-built angle grid; child index i in angleReferenceRecyclerView
     * matches element i, which the margin math relies on.
     */
    private final ArrayList<AIGenerateImageOptions.OptionBean> angleOptionBeans = new ArrayList<>();
    /**
     * At most one angle is selected; reset to null whenever the angle options are re-rendered.
     */
    private String selectedAngleValue;
    private final ArrayList<AIGenerateUploadImage> referenceImageList = new ArrayList<>();
    private final ArrayList<AIGenerateUploadImage> materialAImageList = new ArrayList<>();
    private final ArrayList<AIGenerateUploadImage> materialBImageList = new ArrayList<>();
    /**
     * Starts at 1 and is kept within 0 to GENERATE_COUNT_MAX by setGenerateCount.
     */
    private int generateCount = 1;
    /**
     * Raised while setGenerateCount writes the field, so the TextWatcher does not treat that write
     * as user input and call back into itself.
     */
    private boolean ignoreGenerateCountChanged;
    /**
     * Kept so a failed submit can dismiss it, and so a new generation replaces any dialog still
     * open.
     */
    private ZTipDialog generatingTipDialog;

    public AIGenerateImageView(Context context) {
        this(context, null);
    }

    public AIGenerateImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AIGenerateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        // Fills the parent in both directions; a host that sets its own layout params may replace
        // these.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LayoutInflater.from(getContext()).inflate(R.layout.view_ai_generate_image, this, true);

        // The callbacks touch taskTypeAdapter and the other adapters, which exist only after
        // initViews runs below.
        dataHelper = new AIGenerateImageDataHelper(new AIGenerateImageDataHelper.Callback() {
            @Override
            public void onActionsLoaded(ArrayList<AIGenerateImageOptions.OptionBean> actions) {
                taskTypeAdapter.setOptions(actions);
                refreshModeUi();
            }

            @Override
            public void onOptionStateChanged(AIGenerateImageOptionState state) {
                applyOptionState(state);
            }
        });

        initViews();
        refreshModeUi();
        updateCountTexts();
        // Called last, so any callback it triggers finds the views and adapters already created.
        dataHelper.loadActions();
    }

    private void initViews() {
        referenceTitleLabel = findViewById(R.id.tv_reference_title);
        secondImageLabel = findViewById(R.id.tv_reference_second_title);
        materialLabel = findViewById(R.id.tv_material_first_title);
        materialUploadHint = findViewById(R.id.tv_upload_tips);
        professionalHintLabel = findViewById(R.id.tv_professional_hint);
        modeTitleLabel = findViewById(R.id.tv_mode_title);
        ratioLabel = findViewById(R.id.tv_ratio_title);
        referenceCountText = findViewById(R.id.tv_reference_count);
        generateCountLabel = findViewById(R.id.tv_generate_count_title);
        generateCountEdit = findViewById(R.id.tv_generate_count);
        generateButton = findViewById(R.id.tv_generate);
        clearReferencesButton = findViewById(R.id.tv_clear_reference);
        professionalOptionsLayout = findViewById(R.id.ll_professional_options);
        angleReferenceLayout = findViewById(R.id.ll_angle_reference);
        modeCardLayout = findViewById(R.id.ll_mode_card);
        generateCountLayout = findViewById(R.id.ll_generate_count_card);
        secondImageLayout = findViewById(R.id.ll_reference_second_slot);
        titleLayout = findViewById(R.id.ll_reference_title_row);
        materialUploadContentLayout = findViewById(R.id.ll_material_upload_content);
        modeRecyclerView = findViewById(R.id.rv_mode);
        angleReferenceRecyclerView = findViewById(R.id.rv_angle_reference);
        referenceImageRecyclerView = findViewById(R.id.rv_reference_images);
        materialARecyclerView = findViewById(R.id.rv_material_a_images);
        materialBRecyclerView = findViewById(R.id.rv_material_b_images);

        initOptionRecyclerViews();

        generateCountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Skips writes made by setGenerateCount.
                if (ignoreGenerateCountChanged) {
                    return;
                }
                // Updates the count and the button total on every keystroke, clamped at 50 but
                // without a lower bound, so a cleared field can give a total of zero until the
                // user types again.
                generateCount = parseGenerateCountInput(charSequence);
                updateCountTexts();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (ignoreGenerateCountChanged) {
                    return;
                }
                // Empty or zero input is left as typed here; attemptGenerate rejects it later
                // through validateGenerateCount.
                int parsed = parseGenerateCountInput(editable);
                if (parsed <= 0) {
                    return;
                }
                // The two values differ only when clamping took effect. If parseCount gives 80 for
                // the text "80", parsed is min(80, 50) = 50, so the field is rewritten to "50".
                if (parsed != dataHelper.parseCount(editable)) {
                    setGenerateCount(parsed);
                }
            }
        });

        clearReferencesButton.setOnClickListener(this);
        generateButton.setOnClickListener(this);
    }

    private void initOptionRecyclerViews() {
        // Switching task type drops every uploaded image before the new action key is set, since
        // the image sections differ between types.
        taskTypeAdapter = createOptionAdapter((ZRecyclerView) findViewById(R.id.rv_task_type), 3, new ArrayList<>(), (bean, position) -> {
            clearUploadedImages();
            updateCountTexts();
            dataHelper.setActionKey(bean.getValue());
        });
        modeAdapter = createOptionAdapter(modeRecyclerView, 3, new ArrayList<>(), (bean, position) -> {
            dataHelper.selectMode(bean);
            refreshModeUi();
        });
        ratioAdapter = createOptionAdapter((ZRecyclerView) findViewById(R.id.rv_ratio), 3, new ArrayList<>(), (bean, position) -> {
            // Only the "智能比例" tab selects directly. Any other tab opens the ratio dialog instead,
            // and the highlighted tab is then set from dataHelper by refreshModeUi.
            if ("智能比例".equals(bean.getValue())) {
                dataHelper.resetRatio();
                refreshModeUi();
            } else {
                showRatioDialog();
            }
        });
        sizeAdapter = createOptionAdapter((ZRecyclerView) findViewById(R.id.rv_size), 3, new ArrayList<>(), (bean, position) -> {
            dataHelper.setSelectedSize(bean.getValue());
            refreshModeUi();
        });
        // Each fabric slot is a one-column grid holding one image; the request code ties its add,
        // delete and preview actions to the matching list.
        materialAAdapter = createUploadedImageAdapter(materialARecyclerView, 1, 1, "上传参考图", REQUEST_CODE_MATERIAL_A_IMAGE);
        materialBAdapter = createUploadedImageAdapter(materialBRecyclerView, 1, 1, "上传参考图", REQUEST_CODE_MATERIAL_B_IMAGE);
        // Draws the add tile into the still-empty reference grid.
        renderReferenceImages();
    }

    /**
     * Rebuilds every option widget from the new state. Professional groups are torn down and
     * recreated, so earlier selections give way to each group's default values.
     */
    private void applyOptionState(AIGenerateImageOptionState state) {
        modeAdapter.setOptions(state.modeTabs);
        ratioAdapter.setOptions(state.ratioTabs);
        sizeAdapter.setOptions(state.sizeTabs);
        renderAngleReferenceOptions(state.referenceTabs);
        professionalOptionsLayout.removeAllViews();
        professionalAdapterMap.clear();
        for (AIGenerateImageProfessionalOptionGroup group : state.professionalGroups) {
            addProfessionalOptionGroup(group);
        }
        refreshModeUi();
        updateCountTexts();
    }

    /**
     * Builds one professional option group card. Its adapter is registered in
     * professionalAdapterMap, so its selections are sent with the task and counted in the total.
     */
    private void addProfessionalOptionGroup(AIGenerateImageProfessionalOptionGroup group) {
        String title = group.title;
        boolean multiply = group.multiSelect;
        ArrayList<AIGenerateImageOptions.OptionBean> options = group.options;
        ArrayList<String> selectedValues = group.defaultValues;
        // A group without options gets no card and no map entry, so its title never appears in
        // getProfessionalOptions.
        if (options == null || options.isEmpty()) {
            return;
        }

        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_ai_generate_professional_option_group, professionalOptionsLayout, false);
        professionalOptionsLayout.addView(itemView);

        TextView titleText = itemView.findViewById(R.id.tv_professional_option_title);
        titleText.setText(formatProfessionalOptionTitle(title));

        ImageView foldText = itemView.findViewById(R.id.tv_professional_option_fold);
        int maxNumRow = professionalOptionsMaxNumRow(title);
        // The collapsed view shows one row. With 7 options under a three-column title, maxCount is
        // 3, so the toggle appears and the first 3 options are shown.
        int maxCount = maxNumRow * 1;
        boolean showTogglePart = options.size() > maxCount;
        foldText.setImageResource(R.mipmap.icon_option_fold_down);
        foldText.setVisibility(showTogglePart ? View.VISIBLE : View.GONE);

        ZRecyclerView recyclerView = itemView.findViewById(R.id.rv_professional_options);
        ArrayList<AIGenerateImageOptions.OptionBean> fullOptions = new ArrayList<>(options);
        ArrayList<AIGenerateImageOptions.OptionBean> collapsedOptions = firstOptions(fullOptions, maxCount);
        // isFolded[0] is true while the full option list is shown.
        final boolean[] isFolded = new boolean[]{false};
        // The click lambda needs the adapter, which does not exist until createOptionAdapter
        // returns; the one-slot array is filled on the line after.
        final AIGenerateOptionTabAdapter[] adapterArray = new AIGenerateOptionTabAdapter[1];
        AIGenerateOptionTabAdapter adapter = createOptionAdapter(recyclerView, maxNumRow, showTogglePart ? collapsedOptions : fullOptions, (bean, position) -> {
            if (multiply) {
                adapterArray[0].toggleSelection(bean.getValue());
            } else {
                adapterArray[0].setSingleSelection(bean.getValue());
            }
            updateCountTexts();
        });
        adapterArray[0] = adapter;
        // Single-select groups apply only the first default value and stop; multi-select groups
        // select each default.
        for (String selectedValue : selectedValues) {
            if (!multiply) {
                adapter.setSingleSelection(selectedValue);
                break;
            }
            adapter.selectValue(selectedValue);
        }
        // Keyed without the "（多选）"/"（单选）" suffix, which matches the key getProfessionalOptions may
        // add for the angle options.
        professionalAdapterMap.put(removeSelectionSuffix(title), adapter);

        foldText.setOnClickListener(v -> {
            isFolded[0] = !isFolded[0];
            // Swaps the displayed list between the collapsed and full copies; both lists keep the
            // original order.
            adapter.setOptions(isFolded[0] ? fullOptions : collapsedOptions);
            foldText.setImageResource(isFolded[0] ? R.mipmap.icon_option_fold_up : R.mipmap.icon_option_fold_down);
        });
    }

    /**
     * The "角度参照图" group uses four columns; every other group uses three.
     */
    private int professionalOptionsMaxNumRow(String title) {
        String normalizedTitle = removeSelectionSuffix(title);
        if ("角度参照图".equals(normalizedTitle)) {
            return 4;
        }
        return 3;
    }

    /**
     * Each call attaches a GridLayoutManager with maxNumRow columns and a spacing decoration;
     * nested scrolling is off so the grid scrolls with the page.
     */
    private AIGenerateOptionTabAdapter createOptionAdapter(ZRecyclerView recyclerView, int maxNumRow, ArrayList<AIGenerateImageOptions.OptionBean> options, OnAIGenerateOptionTabClickListener listener) {
        AIGenerateOptionTabAdapter adapter = new AIGenerateOptionTabAdapter(options, listener);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), maxNumRow));
        recyclerView.addItemDecoration(new AIGenerateOptionTabSpacingDecoration(maxNumRow, DensityUtil.dip2px(getContext(), MODULE_SPACE)));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        return adapter;
    }

    /**
     * Returns a new list holding the first min(maxCount, size) options; the input list is not
     * changed.
     */
    private ArrayList<AIGenerateImageOptions.OptionBean> firstOptions(ArrayList<AIGenerateImageOptions.OptionBean> options, int maxCount) {
        ArrayList<AIGenerateImageOptions.OptionBean> result = new ArrayList<>();
        int count = Math.min(maxCount, options.size());
        for (int i = 0; i < count; i++) {
            result.add(options.get(i));
        }
        return result;
    }

    /**
     * Wires an upload adapter's add, delete and click callbacks to the shared helpers, which
     * choose the image list by request code.
     */
    private AIGenerateUploadImageAdapter createUploadedImageAdapter(ZRecyclerView recyclerView, int maxNumRow, int imageMaxCount, String addImageTitle, int imageRequestCode) {
        AIGenerateUploadImageAdapter adapter = new AIGenerateUploadImageAdapter(imageMaxCount, addImageTitle, new AIGenerateUploadImageAdapter.OnUploadImageActionListener() {
            @Override
            public void onAddClick() {
                showPhoenixImagePicker(imageRequestCode);
            }

            @Override
            public void onImageDelete(int position) {
                removeUploadedImage(imageRequestCode, position);
            }

            @Override
            public void onImageClick(int position) {
                previewImages(imageRequestCode, position);
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), maxNumRow));
        // Spacing is only needed between columns; both current callers pass one column, so no
        // decoration is added.
        if (maxNumRow > 1) {
            recyclerView.addItemDecoration(new AIGenerateOptionTabSpacingDecoration(maxNumRow, DensityUtil.dip2px(getContext(), MODULE_SPACE)));
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        // With no item animator, the grid redraws immediately when the single image is replaced or
        // removed.
        recyclerView.setItemAnimator(null);
        return adapter;
    }

    /**
     * The angle grid is a plain GridLayout filled by hand rather than through an adapter. A null
     * option list is treated as empty.
     */
    private void renderAngleReferenceOptions(ArrayList<AIGenerateImageOptions.OptionBean> options) {
        angleOptionBeans.clear();
        if (options != null) {
            angleOptionBeans.addAll(options);
        }
        selectedAngleValue = null;
        angleReferenceRecyclerView.removeAllViews();
        angleReferenceRecyclerView.setColumnCount(4);
        for (int i = 0; i < angleOptionBeans.size(); i++) {
            addAngleReferenceOption(angleOptionBeans.get(i), i);
        }
        // Before the first layout the grid width is 0, so items get WRAP_CONTENT widths; the
        // posted pass re-applies the params once the width is known.
        angleReferenceRecyclerView.post(this::layoutAngleReferenceOptions);
    }

    private void addAngleReferenceOption(AIGenerateImageOptions.OptionBean optionBean, int index) {
        if (optionBean == null) {
            return;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_ai_generate_reference_image, angleReferenceRecyclerView, false);
        // The tag holds the option so refreshSelectedAngleOption can find the value of each child.
        view.setTag(optionBean);
        TextView nameText = view.findViewById(R.id.tv_reference_name);
        ImageView imageView = view.findViewById(R.id.iv_reference_image);
        nameText.setText(optionBean.getCaption());
        Glide.with(getContext()).load(angleOptionImageUrl(optionBean)).placeholder(R.color.color_FAFAFA).transform(new RoundCornerTransform(view, DensityUtil.dip2px(getContext(), 8))).into(imageView);
        // Tapping an option replaces the single selection; there is no way to deselect it, short
        // of a re-render.
        view.setOnClickListener(v -> {
            selectedAngleValue = optionBean.getValue();
            refreshSelectedAngleOption();
            updateCountTexts();
        });
        angleReferenceRecyclerView.addView(view, angleReferenceItemLayoutParams(index));
    }

    /**
     * Margins leave the last column and the last row flush. With 6 options there are 2 rows: index
     * 3 gets no right margin, and index 5 (row 1, column 1) gets a right margin but no bottom
     * margin.
     */
    private GridLayout.LayoutParams angleReferenceItemLayoutParams(int index) {
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
        layoutParams.width = getAngleReferenceItemWidth();
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        int spacing = DensityUtil.dip2px(getContext(), MODULE_SPACE);
        int column = index % 4;
        int row = index / 4;
        int rowCount = (int) Math.ceil(angleOptionBeans.size() * 1f / 4);
        int marginRight = column == 3 ? 0 : spacing;
        int marginBottom = row == rowCount - 1 ? 0 : spacing;
        layoutParams.setMargins(0, 0, marginRight, marginBottom);
        return layoutParams;
    }

    private void layoutAngleReferenceOptions() {
        for (int i = 0; i < angleReferenceRecyclerView.getChildCount(); i++) {
            angleReferenceRecyclerView.getChildAt(i).setLayoutParams(angleReferenceItemLayoutParams(i));
        }
    }

    /**
     * Four equal cells and three gaps. With a width of 1000 px and a gap of 24 px, each item is
     * (1000 - 72) / 4 = 232 px.
     */
    private int getAngleReferenceItemWidth() {
        int totalWidth = angleReferenceRecyclerView.getWidth();
        if (totalWidth <= 0) {
            return LayoutParams.WRAP_CONTENT;
        }
        return (totalWidth - DensityUtil.dip2px(getContext(), MODULE_SPACE) * 3) / 4;
    }

    /**
     * Uses the first non-empty of getImage, getImageUrl, getImage_url and getUrl, and falls back
     * to the option's value.
     */
    private String angleOptionImageUrl(AIGenerateImageOptions.OptionBean optionBean) {
        if (!TextUtils.isEmpty(optionBean.getImage())) {
            return optionBean.getImage();
        }
        if (!TextUtils.isEmpty(optionBean.getImageUrl())) {
            return optionBean.getImageUrl();
        }
        if (!TextUtils.isEmpty(optionBean.getImage_url())) {
            return optionBean.getImage_url();
        }
        if (!TextUtils.isEmpty(optionBean.getUrl())) {
            return optionBean.getUrl();
        }
        return optionBean.getValue();
    }

    /**
     * Highlights the child whose tagged value equals selectedAngleValue and resets every other
     * child's frame and text color.
     */
    private void refreshSelectedAngleOption() {
        for (int i = 0; i < angleReferenceRecyclerView.getChildCount(); i++) {
            View child = angleReferenceRecyclerView.getChildAt(i);
            Object tag = child.getTag();
            if (!(tag instanceof AIGenerateImageOptions.OptionBean)) {
                continue;
            }
            AIGenerateImageOptions.OptionBean bean = (AIGenerateImageOptions.OptionBean) tag;
            boolean selected = TextUtils.equals(selectedAngleValue, bean.getValue());
            FrameLayout itemRoot = child.findViewById(R.id.fl_reference_image_container);
            TextView nameText = child.findViewById(R.id.tv_reference_name);
            itemRoot.setSelected(selected);
            nameText.setTextColor(getResources().getColor(selected ? R.color.red_ff5565 : R.color.color_333333));
        }
    }

    /**
     * Returns an empty list when no angle is selected, otherwise a list of one.
     */
    private ArrayList<String> getSelectedAngleOptions() {
        ArrayList<String> selected = new ArrayList<>();
        if (!TextUtils.isEmpty(selectedAngleValue)) {
            selected.add(selectedAngleValue);
        }
        return selected;
    }

    /**
     * With fewer than 20 images the add tile sits at grid index 0 and image i sits at grid index i
     * + 1. At 20 images the tile is dropped and images start at index 0.
     */
    private void renderReferenceImages() {
        referenceImageRecyclerView.removeAllViews();
        referenceImageRecyclerView.setColumnCount(4);
        int index = 0;
        if (referenceImageList.size() < REFERENCE_IMAGE_MAX_COUNT) {
            addReferenceAddItem(index);
            index++;
        }
        for (int i = 0; i < referenceImageList.size(); i++) {
            addReferenceItem(referenceImageList.get(i), i, index);
            index++;
        }
        // As with the angle grid, cell sizes need a measured width, so they are re-applied after
        // layout.
        referenceImageRecyclerView.post(this::layoutReferenceImages);
    }

    private void addReferenceAddItem(int index) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_ai_generate_upload_image, referenceImageRecyclerView, false);
        LinearLayout addLayout = view.findViewById(R.id.ll_upload_add);
        FrameLayout imageLayout = view.findViewById(R.id.fl_upload_image);
        TextView addTitle = view.findViewById(R.id.tv_upload_title);
        addLayout.setVisibility(VISIBLE);
        imageLayout.setVisibility(GONE);
        addTitle.setText("上传参考图");
        view.setOnClickListener(v -> showPhoenixImagePicker(REQUEST_CODE_REFERENCE_IMAGE));
        referenceImageRecyclerView.addView(view, referenceItemLayoutParams(index));
    }

    /**
     * imageIndex is the position in referenceImageList, used by preview and delete; gridIndex is
     * the cell position, used only for layout.
     */
    private void addReferenceItem(AIGenerateUploadImage image, int imageIndex, int gridIndex) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_ai_generate_upload_image, referenceImageRecyclerView, false);
        LinearLayout addLayout = view.findViewById(R.id.ll_upload_add);
        FrameLayout imageLayout = view.findViewById(R.id.fl_upload_image);
        ImageView imageView = view.findViewById(R.id.iv_upload_image);
        ImageView deleteImageView = view.findViewById(R.id.iv_upload_delete);
        addLayout.setVisibility(GONE);
        imageLayout.setVisibility(VISIBLE);
        Glide.with(getContext()).load(uploadedImageUrl(image)).placeholder(R.color.color_FAFAFA).transform(new RoundCornerTransform(view, DensityUtil.dip2px(getContext(), 8))).into(imageView);
        // The captured index stays valid because every add or remove re-renders the whole grid
        // with fresh indexes.
        view.setOnClickListener(v -> previewImages(REQUEST_CODE_REFERENCE_IMAGE, imageIndex));
        deleteImageView.setOnClickListener(v -> removeUploadedImage(REQUEST_CODE_REFERENCE_IMAGE, imageIndex));
        referenceImageRecyclerView.addView(view, referenceItemLayoutParams(gridIndex));
    }

    /**
     * Cells are square once the width is known; before that they are WRAP_CONTENT wide and 80dp
     * tall. The row count includes the add tile, so 4 images make 5 cells and 2 rows.
     */
    private GridLayout.LayoutParams referenceItemLayoutParams(int index) {
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
        int width = getReferenceImageItemWidth();
        layoutParams.width = width > 0 ? width : LayoutParams.WRAP_CONTENT;
        layoutParams.height = width > 0 ? width : DensityUtil.dip2px(getContext(), 80);
        int spacing = DensityUtil.dip2px(getContext(), MODULE_SPACE);
        int itemCount = getReferenceImageGridItemCount();
        int column = index % 4;
        int row = index / 4;
        int rowCount = (int) Math.ceil(itemCount * 1f / 4);
        int marginRight = column == 3 ? 0 : spacing;
        int marginBottom = row == rowCount - 1 ? 0 : spacing;
        layoutParams.setMargins(0, 0, marginRight, marginBottom);
        return layoutParams;
    }

    private void layoutReferenceImages() {
        for (int i = 0; i < referenceImageRecyclerView.getChildCount(); i++) {
            referenceImageRecyclerView.getChildAt(i).setLayoutParams(referenceItemLayoutParams(i));
        }
    }

    /**
     * Number of cells in the reference grid: the images plus the add tile while there is room for
     * more.
     */
    private int getReferenceImageGridItemCount() {
        return referenceImageList.size() + (referenceImageList.size() < REFERENCE_IMAGE_MAX_COUNT ? 1 : 0);
    }

    /**
     * Returns 0 rather than WRAP_CONTENT so the caller can pick both its width and its height
     * fallback.
     */
    private int getReferenceImageItemWidth() {
        int totalWidth = referenceImageRecyclerView.getWidth();
        if (totalWidth <= 0) {
            return 0;
        }
        return (totalWidth - DensityUtil.dip2px(getContext(), MODULE_SPACE) * 3) / 4;
    }

    /**
     * Maps each group title to its selected values. In the material-transform flow, the angle
     * selection is added under "角度参照图", which replaces any group already stored under that key.
     */
    private LinkedHashMap<String, ArrayList<String>> getProfessionalOptions() {
        LinkedHashMap<String, ArrayList<String>> result = new LinkedHashMap<>();
        for (Map.Entry<String, AIGenerateOptionTabAdapter> entry : professionalAdapterMap.entrySet()) {
            result.put(entry.getKey(), entry.getValue().getSelectedValues());
        }
        if (dataHelper.isMaterialTransform()) {
            result.put("角度参照图", getSelectedAngleOptions());
        }
        return result;
    }

    private CharSequence formatProfessionalOptionTitle(String title) {
        // Full-width parentheses become ASCII ones only in the displayed text; the suffix lookup
        // below still uses the original title.
        String result = title.replace("（", "(").replace("）", ")");
        String normalizeTitle = removeSelectionSuffix(title);
        String hint = "拍摄角度".equals(normalizeTitle) ? "  (每个选择的角度生成一张图片)" : "";
        SpannableString spannableString = new SpannableString(result + hint);
        if (!TextUtils.isEmpty(hint)) {
            // Both spans cover only the appended hint, from the end of the title to the end of the
            // text.
            spannableString.setSpan(new RelativeSizeSpan(0.72f), result.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray_999999)), result.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Only the full-width-parenthesis forms of the two suffixes are removed; other titles are
     * returned unchanged.
     */
    private String removeSelectionSuffix(String title) {
        return title.replace("（多选）", "").replace("（单选）", "");
    }

    /**
     * Opens the picker limited to the number of images the target list can still take, or shows a
     * toast when that number is 0.
     */
    private void showPhoenixImagePicker(int imageRequestCode) {
        int imageMaxCount = getUploadImageMaxCount(imageRequestCode);
        if (imageMaxCount <= 0) {
            ToastUtil.showTextToast(getContext(), "图片数量已达上限");
            return;
        }
        BillOfDocumentSettleUtil.openImagePicker(imageMaxCount, getContext(), imageRequestCode);
    }

    /**
     * Each fabric slot takes one image, or none once filled. For reference images it is the room
     * left: 17 uploaded gives 3.
     */
    private int getUploadImageMaxCount(int imageRequestCode) {
        if (imageRequestCode == REQUEST_CODE_MATERIAL_A_IMAGE) {
            return materialAImageList.isEmpty() ? 1 : 0;
        }
        if (imageRequestCode == REQUEST_CODE_MATERIAL_B_IMAGE) {
            return materialBImageList.isEmpty() ? 1 : 0;
        }
        return REFERENCE_IMAGE_MAX_COUNT - referenceImageList.size();
    }

    /**
     * A fabric slot's single image is replaced. Reference images are appended only while under the
     * cap, so an upload that finishes after the list fills is dropped.
     */
    private void addUploadedImage(int imageRequestCode, String localPath, String imageUrl) {
        if (imageRequestCode == REQUEST_CODE_MATERIAL_A_IMAGE) {
            materialAImageList.clear();
            materialAImageList.add(new AIGenerateUploadImage(localPath, imageUrl));
            materialAAdapter.setImages(materialAImageList);
        } else if (imageRequestCode == REQUEST_CODE_MATERIAL_B_IMAGE) {
            materialBImageList.clear();
            materialBImageList.add(new AIGenerateUploadImage(localPath, imageUrl));
            materialBAdapter.setImages(materialBImageList);
        } else if (referenceImageList.size() < REFERENCE_IMAGE_MAX_COUNT) {
            referenceImageList.add(new AIGenerateUploadImage(localPath, imageUrl));
            renderReferenceImages();
        }
        updateCountTexts();
    }

    /**
     * An out-of-range index removes nothing, but the adapter and counts are still refreshed.
     */
    private void removeUploadedImage(int imageRequestCode, int imageIndex) {
        if (imageRequestCode == REQUEST_CODE_MATERIAL_A_IMAGE) {
            if (imageIndex >= 0 && imageIndex < materialAImageList.size()) {
                materialAImageList.remove(imageIndex);
            }
            materialAAdapter.setImages(materialAImageList);
        } else if (imageRequestCode == REQUEST_CODE_MATERIAL_B_IMAGE) {
            if (imageIndex >= 0 && imageIndex < materialBImageList.size()) {
                materialBImageList.remove(imageIndex);
            }
            materialBAdapter.setImages(materialBImageList);
        } else if (imageIndex >= 0 && imageIndex < referenceImageList.size()) {
            referenceImageList.remove(imageIndex);
            renderReferenceImages();
        }
        updateCountTexts();
    }

    /**
     * Builds the preview list from entries with a usable URL and converts the tapped list index
     * into that filtered index. For images [a, "", c], tapping index 2 gives urls [a, c] and
     * position 1. If the tapped entry has no URL, nothing opens.
     */
    private void previewImages(int imageRequestCode, int imageIndex) {
        ArrayList<AIGenerateUploadImage> images = getUploadedImages(imageRequestCode);
        ArrayList<String> imageUrls = new ArrayList<>();
        int selectedPosition = -1;
        for (int i = 0; i < images.size(); i++) {
            String imageUrl = uploadedImageUrl(images.get(i));
            if (TextUtils.isEmpty(imageUrl)) {
                continue;
            }
            if (i == imageIndex) {
                selectedPosition = imageUrls.size();
            }
            imageUrls.add(imageUrl);
        }
        if (selectedPosition < 0 || selectedPosition >= imageUrls.size()) {
            return;
        }
        getContext().startActivity(PreviewImageActivity.createIntentWithSave(getContext(), imageUrls, selectedPosition, false));
    }

    /**
     * Keeps only as many picks as the list can still take, and uploads each one as its own
     * request.
     */
    private void handleUploadedImages(int imageRequestCode, List<MediaEntity> medias) {
        int imageMaxCount = getUploadImageMaxCount(imageRequestCode);
        if (imageMaxCount <= 0) {
            return;
        }
        ArrayList<MediaEntity> selectList = new ArrayList<>();
        int selectCount = Math.min(imageMaxCount, medias.size());
        for (int i = 0; i < selectCount; i++) {
            selectList.add(medias.get(i));
        }
        for (MediaEntity mediaEntity : selectList) {
            if (mediaEntity == null) {
                continue;
            }
            ArrayList<MediaEntity> uploadList = new ArrayList<>();
            uploadList.add(mediaEntity);
            String localPath = mediaEntity.getLocalPath();
            // The upload callback is posted to the main thread before the lists and views are
            // changed. Images are added in the order the callbacks run.
            BillOfDocumentSettleUtil.uploadImages(uploadList, getContext(), imageUrl -> TaskUtil.postMain(() -> addUploadedImage(imageRequestCode, localPath, imageUrl)));
        }
    }

    private ArrayList<AIGenerateUploadImage> getUploadedImages(int imageRequestCode) {
        if (imageRequestCode == REQUEST_CODE_MATERIAL_A_IMAGE) {
            return materialAImageList;
        }
        if (imageRequestCode == REQUEST_CODE_MATERIAL_B_IMAGE) {
            return materialBImageList;
        }
        return referenceImageList;
    }

    /**
     * Prefers the uploaded remote URL, falls back to the local path, and returns "" for a null
     * entry.
     */
    private String uploadedImageUrl(AIGenerateUploadImage image) {
        if (image == null) {
            return "";
        }
        return TextUtils.isEmpty(image.remoteUrl) ? image.localPath : image.remoteUrl;
    }

    /**
     * Switches the page between the fabric-upload layout (material transform) and the
     * reference-grid layout, then syncs every tab selection with dataHelper.
     */
    private void refreshModeUi() {
        String actionKey = dataHelper.getActionKey();
        boolean isMaterialTransform = dataHelper.isMaterialTransform();
        taskTypeAdapter.setSingleSelection(actionKey);
        if (isMaterialTransform) {
            titleLayout.setVisibility(GONE);
            referenceImageRecyclerView.setVisibility(GONE);
            materialUploadContentLayout.setVisibility(VISIBLE);
            materialLabel.setText(buildRequiredLabel("面料A"));
            secondImageLabel.setText("面料B");
            secondImageLayout.setVisibility(VISIBLE);
            materialUploadHint.setText("支持拍照/手机相册上传图片");
            clearReferencesButton.setText("清空参考图");
        } else {
            titleLayout.setVisibility(VISIBLE);
            referenceImageRecyclerView.setVisibility(VISIBLE);
            // The reference grid may have been GONE, and therefore unmeasured, when its items were
            // laid out, so the sizes are recomputed once it is visible.
            referenceImageRecyclerView.post(this::layoutReferenceImages);
            materialUploadContentLayout.setVisibility(GONE);
            referenceTitleLabel.setText(buildLabelSpan("参考图", "（每个参考图单独生成任务）"));
            secondImageLayout.setVisibility(GONE);
            materialUploadHint.setText("支持拍照/手机相册上传图片");
            clearReferencesButton.setText("清空参考图");
        }

        modeAdapter.setSingleSelection(dataHelper.getSelectedMode());
        boolean professionalMode = dataHelper.isProfessionalMode();
        modeCardLayout.setVisibility(isMaterialTransform ? GONE : VISIBLE);
        professionalHintLabel.setVisibility(GONE);
        // The angle picker is shown only in the material-transform flow, and only when the state
        // supplied angle options.
        boolean isAngelReferenceLayout = isMaterialTransform && !angleOptionBeans.isEmpty();
        angleReferenceLayout.setVisibility(isAngelReferenceLayout ? VISIBLE : GONE);
        if (isAngelReferenceLayout) {
            angleReferenceRecyclerView.post(this::layoutAngleReferenceOptions);
        }
        // Professional groups appear only in professional mode outside the material-transform
        // flow, but getProfessionalOptions reads their selections either way.
        professionalOptionsLayout.setVisibility((professionalMode && !isMaterialTransform) ? VISIBLE : GONE);
        generateCountLayout.setVisibility(isMaterialTransform ? GONE : VISIBLE);
        String selectedRatio = dataHelper.getSelectedRatio();
        // A ratio that is empty or equal to "智能比例" counts as automatic. Any other ratio highlights
        // the "更多比例" tab and adds its caption to the label.
        boolean isAuto = TextUtils.isEmpty(selectedRatio) || "智能比例".equals(selectedRatio);
        ratioAdapter.setSingleSelection(isAuto ? "智能比例" : "更多比例");
        ratioLabel.setText(isAuto ? "比例" : "比例（" + dataHelper.currentRatioCaption() + "）");
        sizeAdapter.setSingleSelection(dataHelper.getSelectedSize());
    }

    /**
     * Builds the ratio bottom sheet by hand. The choice is held locally and written to dataHelper
     * only on confirm, so cancel or dismiss leaves the current ratio in place.
     */
    private void showRatioDialog() {
        ArrayList<AIGenerateImageOptions.OptionBean> options = dataHelper.getRatioOptions();
        if (options.isEmpty()) {
            ToastUtil.showTextToast(getContext(), "暂无可选比例");
            return;
        }

        LinearLayout contentView = new LinearLayout(getContext());
        contentView.setOrientation(VERTICAL);
        contentView.setPadding(DensityUtil.dip2px(getContext(), HORIZONTAL_PADDING), DensityUtil.dip2px(getContext(), 12), DensityUtil.dip2px(getContext(), HORIZONTAL_PADDING), 0);

        TextView titleText = new TextView(getContext());
        titleText.setText("选择比例");
        titleText.setTextColor(getResources().getColor(R.color.color_333333));
        titleText.setTextSize(15f);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(0, 0, 0, DensityUtil.dip2px(getContext(), HORIZONTAL_PADDING));
        contentView.addView(titleText, titleParams);

        ZRecyclerView recyclerView = new ZRecyclerView(getContext());
        contentView.addView(recyclerView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // The automatic ratio is not a dialog option, so it maps to no preselection.
        String selectedRatio = "智能比例".equals(dataHelper.getSelectedRatio()) ? null : dataHelper.getSelectedRatio();
        // A one-slot array so the click lambda and the confirm handler share the pending choice.
        final String[] selectedValue = new String[]{selectedRatio};
        final AIGenerateRatioDialogAdapter adapter = new AIGenerateRatioDialogAdapter(options, (bean, position) -> {
            selectedValue[0] = bean.getValue();
            ((AIGenerateRatioDialogAdapter) recyclerView.getAdapter()).setSelectedValue(bean.getValue());
        });
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.addItemDecoration(new AIGenerateOptionTabSpacingDecoration(4, DensityUtil.dip2px(getContext(), 12)));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        if (!TextUtils.isEmpty(selectedValue[0])) {
            adapter.setSelectedValue(selectedValue[0]);
        }

        LinearLayout buttonLayout = new LinearLayout(getContext());
        buttonLayout.setOrientation(HORIZONTAL);
        LinearLayout.LayoutParams buttonCardParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getContext(), 48));
        buttonCardParams.setMargins(0, DensityUtil.dip2px(getContext(), 34), 0, DensityUtil.dip2px(getContext(), HORIZONTAL_PADDING));
        contentView.addView(buttonLayout, buttonCardParams);

        TextView cancelButton = createRatioDialogButton("取消", R.drawable.shape_ai_ratio_cancel_button, R.color.red_ff5565);
        TextView confirmButton = createRatioDialogButton("确定", R.drawable.shape_ai_ratio_confirm_button, R.color.white);
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        cancelParams.setMargins(DensityUtil.dip2px(getContext(), 6), 0, DensityUtil.dip2px(getContext(), 12), 0);
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        confirmParams.setMargins(DensityUtil.dip2px(getContext(), 12), 0, DensityUtil.dip2px(getContext(), 6), 0);
        buttonLayout.addView(cancelButton, cancelParams);
        buttonLayout.addView(confirmButton, confirmParams);

        ZAlertBottomDialog dialog = ZAlertBottomDialog.create(getContext())
                .setTitle("更多比例")
                .addContentView(contentView)
                .hideButtons();

        cancelButton.setOnClickListener(v -> dialog.dismiss());
        confirmButton.setOnClickListener(v -> {
            // Confirming with nothing chosen just closes the dialog.
            if (!TextUtils.isEmpty(selectedValue[0])) {
                dataHelper.setSelectedRatio(selectedValue[0]);
                refreshModeUi();
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    private TextView createRatioDialogButton(String text, int backgroundRes, int textColorRes) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundResource(backgroundRes);
        button.setTextColor(getResources().getColor(textColorRes));
        button.setTextSize(16f);
        return button;
    }

    /**
     * Clamps only the upper bound; values at or below zero pass through so callers can reject
     * them.
     */
    private int parseGenerateCountInput(CharSequence value) {
        int count = dataHelper.parseCount(value);
        return Math.min(count, GENERATE_COUNT_MAX);
    }

    private CharSequence buildRequiredLabel(String title) {
        return buildLabelSpan(title, "");
    }

    /**
     * Prefixes a red "*". A non-empty hint is appended at 0.78 size, in grey and in normal style.
     */
    private CharSequence buildLabelSpan(String mainTitle, String hint) {
        String prefix = "*";
        String text = prefix + mainTitle + (TextUtils.isEmpty(hint) ? "" : hint);
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_ff5565)), 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(hint)) {
            int hintStart = prefix.length() + mainTitle.length();
            spannableString.setSpan(new RelativeSizeSpan(0.78f), hintStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray_999999)), hintStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.NORMAL), hintStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Clamps to 0..50 before writing. When the field already shows the value it returns early,
     * without refreshing the counts. For example, 80 becomes 50 and the field reads "50".
     */
    private void setGenerateCount(int count) {
        generateCount = Math.min(Math.max(count, 0), GENERATE_COUNT_MAX);
        String countText = String.valueOf(generateCount);
        if (generateCountEdit == null || countText.equals(generateCountEdit.getText().toString())) {
            return;
        }
        // The flag brackets setText so the watcher ignores this write; the cursor is then moved to
        // the end of the new text.
        ignoreGenerateCountChanged = true;
        generateCountEdit.setText(countText);
        generateCountEdit.setSelection(generateCountEdit.getText().length());
        ignoreGenerateCountChanged = false;
        updateCountTexts();
    }

    /**
     * The material-transform flow shows uploaded fabric groups out of 2; the other flow shows the
     * reference image count. The button always shows the computed total.
     */
    private void updateCountTexts() {
        int totalCount = computeGenerateCount();
        if (dataHelper.isMaterialTransform()) {
            referenceCountText.setText(buildCountLabel("已上传 ", String.valueOf(getUploadedMaterialCount()) + "/2", " 张"));
        } else {
            referenceCountText.setText(buildCountLabel("", String.valueOf(referenceImageList.size()), "张"));
        }
        generateButton.setText("立即生成（共计" + totalCount + "张）");
    }

    private int getUploadedMaterialCount() {
        return dataHelper.countImageGroups(materialAImageList, materialBImageList);
    }

    /**
     * The total comes from dataHelper, which receives whether fabrics are submittable, the typed
     * count, the reference count and the professional selections.
     */
    private int computeGenerateCount() {
        return dataHelper.totalCount(dataHelper.canSubmit(materialAImageList, materialBImageList), generateCount, referenceImageList.size(), getProfessionalOptions());
    }

    private CharSequence buildCountLabel(String prefix, String count, String suffix) {
        String text = prefix + count + suffix;
        SpannableString spannableString = new SpannableString(text);
        int countStart = prefix.length();
        int countEnd = countStart + count.length();
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_333333)), countStart, countEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_generate) {
            // Only the generate button is guarded against rapid repeat taps.
            if (ClickUtils.isFastClick()) {
                return;
            }
            attemptGenerate();
        } else if (id == R.id.tv_clear_reference) {
            clearUploadedImages();
            updateCountTexts();
        }
    }

    /**
     * Empties all three lists and both fabric adapters, and redraws the reference grid with just
     * its add tile.
     */
    private void clearUploadedImages() {
        referenceImageList.clear();
        materialAImageList.clear();
        materialBImageList.clear();
        renderReferenceImages();
        if (materialAAdapter != null) {
            materialAAdapter.clearImages();
        }
        if (materialBAdapter != null) {
            materialBAdapter.clearImages();
        }
    }

    /**
     * Checks run in order: a valid count, the required images for the current flow, and only then
     * the points request.
     */
    private void attemptGenerate() {
        if (!validateGenerateCount()) {
            return;
        }
        if (dataHelper.isMaterialTransform() && !dataHelper.canSubmit(materialAImageList, materialBImageList)) {
            // The message depends on whether fabric A is the image that is missing.
            if (materialAImageList.isEmpty()) {
                ToastUtil.showTextToast(getContext(), "请先上传面料A图片");
            } else {
                ToastUtil.showTextToast(getContext(), "请先上传面料图");
            }
            return;
        }
        if (!dataHelper.isMaterialTransform() && referenceImageList.isEmpty()) {
            ToastUtil.showTextToast(getContext(), "请先上传参考图");
            return;
        }
        requestPointsCheck();
    }

    private boolean validateGenerateCount() {
        // Re-reads the field rather than trusting generateCount, so a cleared field fails here
        // even if an earlier value was kept.
        generateCount = parseGenerateCountInput(generateCountEdit == null ? null : generateCountEdit.getText());
        if (generateCount < 1) {
            ToastUtil.showTextToast(getContext(), "请输入大于0的生成数量");
            updateCountTexts();
            return false;
        }
        // Writes the clamped value back to the field before generation continues.
        setGenerateCount(generateCount);
        return true;
    }

    /**
     * Sends the computed total and the selected size for a points check. Too few points leads to
     * the recharge prompt; enough points starts generation.
     */
    private void requestPointsCheck() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("generationCount", computeGenerateCount());
        params.put("imageSize", dataHelper.getSelectedSize());
        Logger.d("AIGenerateImageView", ZJson.toJson(params));
        ZData.getFactory(AIGenerateImageMiners.class).checkPoints(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner miner) {
                // The observer thread is not assumed, so the result is handled on the main thread
                // before any dialog is shown.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        BaseDataEntity entity = (AIGenerateImageMiners.PointsCheckEntity) miner.getData();
                        // A missing entity or response is treated as a failed check, not as enough
                        // points.
                        PointsCheckModel pointsCheckModel = entity == null ? null : (PointsCheckModel) entity.getResponseData();
                        if (pointsCheckModel == null) {
                            ToastUtil.showTextToast(getContext(), "积分校验失败，请稍后重试");
                            return;
                        }
                        if (pointsCheckModel.getRemainingPoints() < pointsCheckModel.getCostPoints()) {
                            showInsufficientPoints(pointsCheckModel);
                        } else {
                            startGeneration();
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                TaskUtil.postMain(() -> ToastUtil.showTextToast(getContext(), "积分校验失败，请稍后重试"));
                return false;
            }
        }).setShowErrorToast(false).showLoading(getContext()).execute();
    }

    /**
     * The generating dialog opens before the request is sent. The submit call is chosen by
     * checking isProductRetake, then isAB, then isAA.
     */
    private void startGeneration() {
        showGeneratingDialog();
        if (dataHelper.isProductRetake()) {
            submitSingleReferenceTask();
        } else if (dataHelper.isAB()) {
            submitAngleReferenceTask();
        } else if (dataHelper.isAA()) {
            submitFabricTask();
        }
    }

    /**
     * Sends the reference images, the typed count and the professional selections; a success
     * callback does nothing, because the open dialog already points the user to the image library.
     */
    private void submitSingleReferenceTask() {
        ArrayMap<String, Object> params = dataHelper.buildGenerateParams(generateCount, referenceImageList, getProfessionalOptions());
        Logger.d("AIGenerateImageView", ZJson.toJson(params));
        ZData.getFactory(AIGenerateImageMiners.class).submitProductRetake(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                onSubmitFailed();
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    /**
     * Builds its parameters exactly like submitFabricTask; only the endpoint differs.
     */
    private void submitAngleReferenceTask() {
        ArrayMap<String, Object> params = dataHelper.buildFabricParams(materialAImageList, materialBImageList, getSelectedAngleOptions());
        Logger.d("AIGenerateImageView", ZJson.toJson(params));
        ZData.getFactory(AIGenerateImageMiners.class).submitMaterialTransformAB(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                onSubmitFailed();
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    private void submitFabricTask() {
        ArrayMap<String, Object> params = dataHelper.buildFabricParams(materialAImageList, materialBImageList, getSelectedAngleOptions());
        Logger.d("AIGenerateImageView", ZJson.toJson(params));
        ZData.getFactory(AIGenerateImageMiners.class).submitMaterialTransformAA(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                onSubmitFailed();
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    /**
     * Posted to the main thread because it closes a dialog and shows a toast from a network
     * callback.
     */
    private void onSubmitFailed() {
        TaskUtil.postMain(() -> {
            if (generatingTipDialog != null) {
                generatingTipDialog.dismiss();
            }
            ToastUtil.showTextToast(getContext(), "提交失败，请稍后重试");
        });
    }

    /**
     * Both buttons reset the form, and the right one also opens the image library. Back presses
     * and outside touches are blocked, so the dialog is closed only by a button.
     */
    private void showGeneratingDialog() {
        if (generatingTipDialog != null) {
            generatingTipDialog.dismiss();
        }
        generatingTipDialog = ZTipDialog.create(getContext())
                .setTitle("提示")
                .setContent("图片生成中，请稍后到图片库中查看")
                .setRightText("图片库")
                .setLeftText("关闭")
                .setRightClickListener(v -> {
                    resetGenerateForm();
                    getContext().startActivity(new Intent(getContext(), AIGenerateImageLibraryActivity.class));
                })
                .setLeftClickListener(v -> resetGenerateForm())
                .setDismissOnRight(true)
                .setDismissOnLeft(true);
        generatingTipDialog.setCancelableOnTouchOutside(false);
        generatingTipDialog.show();
        if (generatingTipDialog.getDialog() != null) {
            generatingTipDialog.getDialog().setCancelable(false);
        }
    }

    private void showInsufficientPoints(PointsCheckModel pointsCheckModel) {
        ZTipDialog.create(getContext())
                .setContent("积分不足，请充值后重试")
                .setSubContent(buildPointsText(pointsCheckModel.getCostPoints(), pointsCheckModel.getRemainingPoints()))
                .setRightText("去充值")
                .setLeftText("关闭")
                .setRightClickListener(v -> getContext().startActivity(new Intent(getContext(), AIIntegralRechargeActivity.class)))
                .show();
    }

    /**
     * With a cost of 30 and 10 remaining, the text reads "本次消耗积分：30      剩余积分：10", and the part
     * from "剩余积分" to the end is red.
     */
    private SpannableString buildPointsText(long costPoints, long remainingPoints) {
        String label = "本次消耗积分：";
        String separator = "      ";
        String remainingLabel = "剩余积分：";
        String text = label + costPoints + separator + remainingLabel + remainingPoints;
        SpannableString spannableString = new SpannableString(text);
        int start = text.indexOf("剩余积分");
        if (start >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_ff3939)), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Clears images, sets the count back to 1 and resets dataHelper before the redraw, so the
     * counts and tabs reflect the reset state.
     */
    private void resetGenerateForm() {
        clearUploadedImages();
        setGenerateCount(1);
        dataHelper.reset();
        updateCountTexts();
        refreshModeUi();
    }

    /**
     * Ignores cancelled results, results with no data and request codes this view did not issue;
     * the request code then selects which list receives the images.
     */
    public void handlePickerResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || (requestCode != REQUEST_CODE_REFERENCE_IMAGE && requestCode != REQUEST_CODE_MATERIAL_A_IMAGE && requestCode != REQUEST_CODE_MATERIAL_B_IMAGE)) {
            return;
        }
        List<MediaEntity> mediaEntities = Phoenix.result(data);
        if (mediaEntities != null && !mediaEntities.isEmpty()) {
            handleUploadedImages(requestCode, mediaEntities);
        }
    }
}
