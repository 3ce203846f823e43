/*
 * Builds a goods-listing form from a list of image tasks and submits it as a store goods. The form
 * collects title, category attributes, one color per image task, sizes, store class and stock and
 * price fields. Data arrives through a constructor or updateCategory, which supply the attribute
 * and spec model or load it through the helper, and through setTaskImages, which supplies the
 * tasks; applyModel splits attributes into required and optional lists and re-renders the rows.
 * colorValues is kept parallel to tasks and feeds the color, image, spec and zip payloads.
 * validateBeforeSubmit checks the fields that generatePreviewZip's submit path reads unguarded;
 * generatePreviewZip then creates the goods and requests an image zip in parallel, opens the
 * preview once the goods exists, and attaches the zip URL only after both have succeeded.
 */
package com.pririvel.seller.view.aigenerateimage;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.AIGenerateImageGoodsPreviewActivity;
import com.pririvel.seller.model.AIAddSpecModel;
import com.pririvel.seller.model.AddGoodsBaseInfoModel;
import com.pririvel.seller.model.AddGoodsInfoModel;
import com.pririvel.seller.model.GetStoreClassListModel;
import com.pririvel.seller.service.AIGenerateImageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.image.QiniuImageParamHelper;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Vertical LinearLayout that inflates its layout into itself, so every findViewById in initViews
 * searches this view's own subtree.
 */
public class AIGenerateImageMallShelfGoodsInfoView extends LinearLayout {
    private static final String IMG_DEFAULT = "default";
    private static final String IMG_NAME = "name";
    private static final String ITEM_BATCH_NO = "batchNo";
    private static final String ITEM_NAME = "name";
    private static final String PARAM_ATTR = "attr";
    private static final String PARAM_CATE_ID = "cate_id";
    private static final String PARAM_CATE_NAME = "cate_name";
    private static final String PARAM_COLOR_BODY = "color_body";
    private static final String PARAM_COLOR_VIDEO = "color_video";
    private static final String PARAM_G_ALARM = "g_alarm";
    private static final String PARAM_G_BODY = "g_body";
    private static final String PARAM_G_IMAGERESOURCE1 = "g_imageresource1";
    private static final String PARAM_G_IMAGERESOURCE2 = "g_imageresource2";
    private static final String PARAM_G_IMAGERESOURCE3 = "g_imageresource3";
    private static final String PARAM_G_IMAGERESOURCE4 = "g_imageresource4";
    private static final String PARAM_G_JINGLE = "g_jingle";
    private static final String PARAM_G_MARKETPRICE = "g_marketprice";
    private static final String PARAM_G_NAME = "g_name";
    private static final String PARAM_G_PRICE = "g_price";
    private static final String PARAM_G_SERIAL = "g_serial";
    private static final String PARAM_G_STATE = "g_state";
    private static final String PARAM_G_STORAGE = "g_storage";
    private static final String PARAM_GOODS_TIJI = "goods_tiji";
    private static final String PARAM_GOODS_OTHERTYPES = "goods_othertypes";
    private static final String PARAM_GOODS_WEIGHT = "goods_weight";
    private static final String PARAM_IMAGE_PATH = "image_path";
    private static final String PARAM_IMG = "img";
    private static final String PARAM_MERCHANT_STORE_ID = "merchant_store_id";
    private static final String PARAM_NAME = "name";
    private static final String PARAM_SERVICE = "service";
    private static final String PARAM_SGCATE_ID = "sgcate_id";
    private static final String PARAM_SHOW = "show";
    private static final String PARAM_SP_NAME = "sp_name";
    private static final String PARAM_SP_VAL1 = "sp_val1";
    private static final String PARAM_SPEC = "spec";
    private static final String PARAM_TYPE_ID = "type_id";
    private static final String PARAM_VALUE_ID = "value_id";
    private static final String PARAM_VALUE_NAME = "value_name";
    private static final String PARAM_VIDEO_PATH = "video_path";
    /**
     * Keys for the color and size spec groups. The color key is used in the addSpec request, and
     * both keys index the sp_name and sp_val1 payloads; the SKU map built in buildSpecJson uses
     * prefixed ids instead.
     */
    private static final String SP_SPEC_COLOR_ID = "1";
    private static final String SP_SPEC_SIZE_ID = "15";
    /**
     * Prefix for spec value keys in sp_val1 and the SKU map; a value id of 12 becomes "i_12".
     */
    private static final String SP_VALUE_PREFIX = "i_";
    private static final String UNIT_PERCENT = "%";
    /**
     * Fixed values sent as g_state, g_alarm and goods_othertypes with every goods submission;
     * buildSkuItem writes its own literal alarm and goods_state per SKU rather than using these.
     */
    private static final int GOODS_STATE_ON_SHELF = 1;
    private static final int ALARM_ENABLED = 0;
    private static final int GOODS_OTHERTYPES_NULL = 0;
    /**
     * Base and directory that buildImageUrl joins with the store id and an image file name to form
     * the img src URLs in the goods body HTML.
     */
    private static final String FIXED_STORE_IMAGE_DOMAIN = "https://img.example";
    private static final String FIXED_STORE_IMAGE_DIR = "/store/goods/";

    // Tracks the goods submit and the image zip generation, which run in parallel.
    private static class SubmitParallelState {
        /**
         * Set once the zip request has finished, whether it returned a URL, failed, or was skipped
         * because there were no tasks to zip.
         */
        boolean ready;
        /**
         * Set only after the goods submission returned a goods_commonid above zero.
         */
        boolean generated;
        /**
         * Set when either request fails; once set, tryFinishSubmit never sends the image update
         * for this state, even if the other half later succeeds.
         */
        boolean failed;
        /**
         * Ensures the image update is sent at most once, whichever of the two callbacks arrives
         * second.
         */
        boolean dispatched;
        /**
         * Goods id from the submission; the image update needs it to target the new goods.
         */
        long goodsCommonId;
        /**
         * Zip URL from the zip request; it is empty when the request failed, returned no entity or
         * had no items, and an empty value makes updateGoodsImages send nothing.
         */
        String zipUrl;
    }

    private TextView shopCategoryView;
    private TextView quickFillView;
    private TextView optionalCategoryView;
    private LinearLayout basicInfoModule;
    private LinearLayout requiredCategoryModule;
    private LinearLayout optionalCategoryModule;
    private LinearLayout goodsColorModule;
    private LinearLayout goodsSizeModule;
    private LinearLayout spuInfoModule;
    private LinearLayout goodsColorContainer;
    private LinearLayout goodsSizeContainer;
    private LinearLayout requiredAttrContainer;
    private LinearLayout optionalAttrContainer;
    private EditText titleInput;
    private EditText subtitleInput;
    private EditText weightInput;
    private EditText volumeInput;
    private EditText goodsNoInput;
    private EditText stockInput;
    private EditText supplyPriceInput;
    /**
     * Read from the helper in initViews and sent as merchant_store_id in every request; it also
     * forms part of the rebuilt image URLs.
     */
    private int storeId;
    /**
     * Category id: 0 for the XML constructors, otherwise set by the third constructor or
     * updateCategory; sent as cate_id with the goods and with new colors.
     */
    private int cateId;
    private String cateName;
    /**
     * Whether the optional attribute container is shown; the header toggles it, validation errors
     * force it on, and updateCategory resets it.
     */
    private boolean optionalExpanded;
    /**
     * Set by quick fill so that a model or store-class list arriving later still gets filled by
     * its callback; updateCategory clears it.
     */
    private boolean autoFillStarted;
    /**
     * Blocks a second generatePreviewZip while one is running; only hideLoading clears it.
     */
    private boolean generating;

    /**
     * Image tasks in display order; index i of tasks pairs with slot i of colorValues.
     */
    private final ArrayList<AIGenerateImageLibraryView.LibraryTask> tasks = new ArrayList<>();
    private final ArrayList<GetStoreClassListModel> storeClasses = new ArrayList<>();
    /**
     * Attributes whose attr_show is 2, validated as required; every other non-null attribute goes
     * to optionalAttrs.
     */
    private final ArrayList<AddGoodsBaseInfoModel.AttrListBean> requiredAttrs = new ArrayList<>();
    private final ArrayList<AddGoodsBaseInfoModel.AttrListBean> optionalAttrs = new ArrayList<>();
    /**
     * One slot per task, holding the chosen color or null for none; ensureColorSlots resizes it to
     * tasks.size() before it is read by index.
     */
    private final ArrayList<AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean> colorValues = new ArrayList<>();

    private AddGoodsBaseInfoModel goodsModel;
    /**
     * Spec groups of the current model; getMutableSpecColorValues may create this locally so that
     * a color added on the server can be stored.
     */
    private AddGoodsBaseInfoModel.SpecListBean specList;
    /**
     * Store class chosen by the picker or by auto-fill; null means none and results in an empty
     * sgcate_id list.
     */
    private GetStoreClassListModel selectedStoreClass;
    /**
     * Run by openPreview just before the preview activity is started.
     */
    private Runnable previewListener;

    /**
     * The XML constructors start with no tasks, cateId 0 and no model, so initViews requests base
     * info for category 0.
     */
    public AIGenerateImageMallShelfGoodsInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AIGenerateImageMallShelfGoodsInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The fields are set before initViews because initViews reads goodsModel to choose between
     * applying it and loading one, and builds one color row per task. A null tasks list leaves the
     * view with no color rows.
     */
    public AIGenerateImageMallShelfGoodsInfoView(Context context, ArrayList<AIGenerateImageLibraryView.LibraryTask> tasks,
                                                 int cateId, String cateName, AddGoodsBaseInfoModel goodsModel) {
        super(context);
        if (tasks != null) {
            this.tasks.addAll(tasks);
        }
        this.cateId = cateId;
        this.cateName = cateName;
        this.goodsModel = goodsModel;
        initViews();
    }

    /**
     * Replaces the task list and re-renders the color rows. Existing color choices are kept by
     * position and then trimmed or padded to the new task count, e.g. going from 3 tasks with
     * [red, blue, green] to 2 tasks leaves [red, blue].
     */
    void setTaskImages(List<AIGenerateImageLibraryView.LibraryTask> tasks) {
        this.tasks.clear();
        if (tasks != null) {
            this.tasks.addAll(tasks);
        }
        refreshColorViews();
    }

    /**
     * Switches category. A call with the same id and no model returns at once, so repeating it
     * neither clears colors nor reloads. Otherwise auto-fill and optional expansion reset, the
     * colors are cleared, and the model is applied directly or requested from the helper, whose
     * callback reaches applyModel.
     */
    void updateCategory(int cateId, String cateName, AddGoodsBaseInfoModel goodsModel) {
        if (this.cateId == cateId && goodsModel == null) {
            return;
        }
        this.cateId = cateId;
        this.cateName = cateName;
        this.autoFillStarted = false;
        this.optionalExpanded = false;
        colorValues.clear();
        refreshColorViews();
        if (goodsModel == null) {
            loadAddGoodsInfo();
        } else {
            applyModel(goodsModel);
        }
    }

    /**
     * Stores a single listener; a later call replaces the earlier one.
     */
    void setOnPreviewGeneratedListener(Runnable listener) {
        previewListener = listener;
    }

    /**
     * Returns 0 when no store class is chosen; getSelectedStoreGoodsClassIdsJson treats any value
     * of 0 or less as none and sends an empty list.
     */
    int getSelectedStoreGoodsClassId() {
        return selectedStoreClass == null ? 0 : selectedStoreClass.getStc_id();
    }

    /**
     * The checks run in form order and stop at the first failure. showError shows a toast,
     * schedules a scroll to the module involved and always returns false, which is passed straight
     * back. The checks include what submitGoods reads without guards: a model that has a goods
     * class, and a supply price that parses as a number above zero.
     */
    boolean validateBeforeSubmit() {
        if (goodsModel == null || goodsModel.getGoods_class() == null) {
            return showError(basicInfoModule, "获取");
        }
        String title = textOf(titleInput);
        if (TextUtils.isEmpty(title)) {
            return showError(basicInfoModule, "商品标题未填写，请填写后重试");
        }
        // Length is counted in code points, so a character outside the Basic Multilingual Plane
        // counts once; a 2-character title fails, and 3 to 50 passes.
        int titleLength = codePointLength(title);
        if (titleLength < 3 || titleLength > 50) {
            return showError(basicInfoModule, "商品标题需为3-50个汉字，请修改后重试");
        }
        if (codePointLength(textOf(subtitleInput)) > 140) {
            return showError(basicInfoModule, "商品副标题不能超过140个汉字，请修改后重试");
        }
        if (!validateAttrs()) {
            return false;
        }
        if (!validateComplements()) {
            return false;
        }
        if (hasUnselectedColor()) {
            return showError(goodsColorModule, "存在未选择的商品颜色，请选择后重试");
        }
        // Sizes are required only when the spec offers size values; with no size spec the size
        // section is hidden and skipped here.
        if (hasSizeValues() && getSelectedSizeValues().isEmpty()) {
            return showError(goodsSizeModule, "商品尺码未选择，请选择后重试");
        }
        if (TextUtils.isEmpty(textOf(goodsNoInput))) {
            return showError(spuInfoModule, "商品货号未填写，请填写后重试");
        }
        if (TextUtils.isEmpty(textOf(stockInput))) {
            return showError(spuInfoModule, "商品库存未填写，请填写后重试");
        }
        String supplyPrice = textOf(supplyPriceInput);
        if (TextUtils.isEmpty(supplyPrice)) {
            return showError(spuInfoModule, "商品供货价未填写，请填写后重试");
        }
        if (!isPositiveNumber(supplyPrice)) {
            return showError(spuInfoModule, "商品供货价需大于0，请修改后重试");
        }
        return true;
    }

    /**
     * Starts the goods submission and the zip request together, sharing one SubmitParallelState,
     * and calls tryFinishSubmit from each completion so the zip is attached only when both have
     * succeeded. The loading dialog is shown here and hidden by the goods path on success or
     * failure, not by the zip path.
     */
    public void generatePreviewZip() {
        if (generating) {
            return;
        }
        generating = true;
        LoadingDialog.showMessage(getContext(), "生成预览链接中...");
        SubmitParallelState state = new SubmitParallelState();
        // submitGoods runs before buildTaskItems, so the goods payload is built from the current
        // colorValues before the zip request is sent.
        submitGoods(state);
        ArrayList<ArrayMap<String, Object>> items = buildTaskItems();
        // With no tasks there is nothing to zip: the zip half is marked done with an empty URL, so
        // tryFinishSubmit later skips the image update; the call here returns at once because the
        // goods half is not yet generated.
        if (items.isEmpty()) {
            state.ready = true;
            state.zipUrl = "";
            tryFinishSubmit(state);
            return;
        }
        ArrayMap<String, Object> requestData = new ArrayMap<>();
        // Each item carries one task's batch number and the color name of its row; the current
        // title becomes the zip name.
        requestData.put("items", items);
        requestData.put("zipName", textOf(titleInput));
        ZData.getFactory(AIGenerateImageMiners.class).downloadZipBatch(requestData, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // Work is posted through TaskUtil.postMain, as in every other callback in this
                // class, so the state flags change only inside those posted runnables.
                TaskUtil.postMain(() -> {
                    AIGenerateImageMiners.DownloadZipUrlEntity entity = (AIGenerateImageMiners.DownloadZipUrlEntity) dataMiner.getData();
                    // A missing entity gives an empty URL, which ends the flow without an image
                    // update.
                    state.zipUrl = entity == null ? "" : entity.getResponseData();
                    state.ready = true;
                    tryFinishSubmit(state);
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.postMain(() -> {
                    // A zip failure only marks the state as failed; the goods submission still
                    // continues and opens the preview.
                    ToastUtil.showTextToastAsync(getContext(), "图包生成失败");
                    state.failed = true;
                    state.zipUrl = "";
                    state.ready = true;
                    tryFinishSubmit(state);
                });
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    /**
     * The view lookups must finish before setDefaultStock, the filters and the refreshes, since
     * those touch the inputs and containers. markRequiredLabels walks the whole inflated tree
     * once.
     */
    private void initViews() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_ai_generate_mall_shelf_goods_info, this, true);
        shopCategoryView = findViewById(R.id.tv_shop_category);
        quickFillView = findViewById(R.id.tv_quick_fill);
        optionalCategoryView = findViewById(R.id.tv_optional_category);
        basicInfoModule = findViewById(R.id.ll_basic_info_module);
        requiredCategoryModule = findViewById(R.id.ll_required_category_module);
        optionalCategoryModule = findViewById(R.id.ll_optional_category_module);
        goodsColorModule = findViewById(R.id.ll_goods_color_module);
        goodsSizeModule = findViewById(R.id.ll_goods_size_module);
        spuInfoModule = findViewById(R.id.ll_spu_info_module);
        goodsColorContainer = findViewById(R.id.ll_goods_color_container);
        goodsSizeContainer = findViewById(R.id.ll_goods_size_container);
        requiredAttrContainer = findViewById(R.id.ll_required_category_attr_container);
        optionalAttrContainer = findViewById(R.id.ll_optional_category_attr_container);
        titleInput = findViewById(R.id.et_goods_title);
        subtitleInput = findViewById(R.id.et_goods_subtitle);
        weightInput = findViewById(R.id.et_weight);
        volumeInput = findViewById(R.id.et_volume);
        goodsNoInput = findViewById(R.id.et_goods_no);
        stockInput = findViewById(R.id.et_stock);
        supplyPriceInput = findViewById(R.id.et_supply_price);

        storeId = AIGenerateImageMallShelfGoodsInfoHelper.getStoreId();
        setDefaultStock();
        setInputFilters();
        markRequiredLabels(this);
        refreshColorViews();
        refreshSizeView();

        shopCategoryView.setOnClickListener(this::onStoreClassClick);
        quickFillView.setOnClickListener(this::onQuickFillClick);
        optionalCategoryView.setOnClickListener(this::onOptionalToggle);

        // Store classes and base info are requested together; each callback stores its result and,
        // if auto-fill has already started, completes its own part.
        loadStoreClasses();
        if (goodsModel == null) {
            loadAddGoodsInfo();
        } else {
            applyModel(goodsModel);
        }
    }

    /**
     * Uses the current storeId and cateId; the helper's callback hands the result to applyModel.
     */
    private void loadAddGoodsInfo() {
        AIGenerateImageMallShelfGoodsInfoHelper.loadAddGoodsBaseInfo(getContext(), storeId, cateId,
                model -> applyModel(model));
    }

    private void loadStoreClasses() {
        AIGenerateImageMallShelfGoodsInfoHelper.loadStoreClassList(getContext(), storeId,
                this::onStoreClassesLoaded);
    }

    /**
     * Clears both attribute lists and containers, then rebuilds from the model. A null model or a
     * null attribute list still refreshes colors and sizes from whatever spec list is present and
     * updates section visibility. Otherwise each non-null attribute is sorted by isSecondaryAttr,
     * the rows are rebuilt, and a pending auto-fill runs now that the model is present.
     */
    private void applyModel(AddGoodsBaseInfoModel model) {
        goodsModel = model;
        requiredAttrs.clear();
        optionalAttrs.clear();
        requiredAttrContainer.removeAllViews();
        optionalAttrContainer.removeAllViews();
        if (model == null || model.getAttr_list() == null) {
            specList = model == null ? null : model.getSpec_list();
            refreshColorViews();
            refreshSizeView();
            updateSectionVisibility();
            if (autoFillStarted) {
                autoFillAll();
            }
            return;
        }
        specList = model.getSpec_list();
        refreshColorViews();
        refreshSizeView();
        for (AddGoodsBaseInfoModel.AttrListBean attr : model.getAttr_list()) {
            if (attr == null) {
                continue;
            }
            if (isSecondaryAttr(attr)) {
                requiredAttrs.add(attr);
            } else {
                optionalAttrs.add(attr);
            }
        }
        refreshAttrViews();
        if (autoFillStarted) {
            autoFillAll();
        }
    }

    /**
     * Replaces the cached classes; a pending auto-fill picks the first one, which covers quick
     * fill having run before this list arrived.
     */
    private void onStoreClassesLoaded(List<GetStoreClassListModel> models) {
        storeClasses.clear();
        if (models != null) {
            storeClasses.addAll(models);
        }
        if (autoFillStarted) {
            selectFirstStoreClass();
        }
    }

    /**
     * Seeds the stock with 999 only when the field is empty after inflation.
     */
    private void setDefaultStock() {
        if (TextUtils.isEmpty(textOf(stockInput))) {
            stockInput.setText("999");
        }
    }

    /**
     * One decimal filter is shared by weight, volume and supply price; it is a static method
     * reference that keeps no state of its own.
     */
    private void setInputFilters() {
        InputFilter decimalFilter = createDecimalFilter();
        weightInput.setFilters(new InputFilter[]{decimalFilter});
        volumeInput.setFilters(new InputFilter[]{decimalFilter});
        stockInput.setFilters(new InputFilter[]{createDigitsFilter()});
        supplyPriceInput.setFilters(new InputFilter[]{decimalFilter});
    }

    private void onQuickFillClick(View view) {
        startAutoFill();
    }

    /**
     * Flips the flag and updates only the optional container and its arrow icon; the section
     * itself stays visible whenever it has rows.
     */
    private void onOptionalToggle(View view) {
        optionalExpanded = !optionalExpanded;
        updateOptionalUi();
    }

    /**
     * Fills the inputs, then the store class, then the attributes and specs. If the model or store
     * classes have not loaded yet, their callbacks repeat the missing step because autoFillStarted
     * is now true; the toast text depends on whether the model is present.
     */
    private void startAutoFill() {
        autoFillStarted = true;
        fillDefaultValues();
        selectFirstStoreClass();
        autoFillAll();
        ToastUtil.showTextToastAsync(getContext(), hasGoodsModel() ? "已自动填充" : "商品属性加载中，稍后自动填充");
    }

    /**
     * Every text input gets the same literal value, stock included, overwriting the 999 default.
     */
    private void fillDefaultValues() {
        titleInput.setText("10");
        subtitleInput.setText("10");
        weightInput.setText("10");
        volumeInput.setText("10");
        goodsNoInput.setText("10");
        stockInput.setText("10");
        supplyPriceInput.setText("10");
    }

    private void selectFirstStoreClass() {
        if (!storeClasses.isEmpty()) {
            setStoreClass(storeClasses.get(0));
        }
    }

    /**
     * Without a model there is nothing to fill, and applyModel calls this again later. Each
     * attribute gets its first value, colors are assigned by position from the spec, and the first
     * size is selected; then all the rows re-render.
     */
    private void autoFillAll() {
        if (!hasGoodsModel()) {
            return;
        }
        initAttrDefaults(requiredAttrs);
        initAttrDefaults(optionalAttrs);
        syncColorValues();
        syncSizeValues();
        refreshAttrViews();
        refreshColorViews();
        refreshSizeView();
    }

    /**
     * A null model clears the selection but leaves the label text unchanged; a class without a
     * name shows a placeholder.
     */
    private void setStoreClass(GetStoreClassListModel model) {
        selectedStoreClass = model;
        if (selectedStoreClass != null) {
            shopCategoryView.setText(TextUtils.isEmpty(selectedStoreClass.getStc_name())
                    ? "未命名分类" : selectedStoreClass.getStc_name());
        }
    }

    private void onStoreClassClick(View view) {
        showStoreClassPicker();
    }

    /**
     * The dialog receives the cached list and the current choice; the picked class goes through
     * setStoreClass.
     */
    private void showStoreClassPicker() {
        AIGenerateImageMallShelfGoodsInfoHelper.showStoreClassDialog(getContext(), storeClasses,
                selectedStoreClass, model -> onStoreClassPicked(model));
    }

    private void onStoreClassPicked(GetStoreClassListModel model) {
        setStoreClass(model);
    }

    /**
     * Rebuilds both containers from the lists, then hides any section left without rows.
     */
    private void refreshAttrViews() {
        requiredAttrContainer.removeAllViews();
        optionalAttrContainer.removeAllViews();
        addAttrViews(requiredAttrs, requiredAttrContainer);
        addAttrViews(optionalAttrs, optionalAttrContainer);
        updateSectionVisibility();
    }

    /**
     * Complement attributes (type_complement 1) get the custom percentage view; all others get a
     * select row.
     */
    private void addAttrViews(List<AddGoodsBaseInfoModel.AttrListBean> attrs, LinearLayout container) {
        if (attrs == null || container == null) {
            return;
        }
        for (AddGoodsBaseInfoModel.AttrListBean attr : attrs) {
            if (attr == null) {
                continue;
            }
            if (isComplementAttr(attr)) {
                container.addView(createCustomAttrView(attr));
            } else {
                container.addView(createAttrItemView(attr, container));
            }
        }
    }

    /**
     * The row shows the helper's title for the attribute and its current value text; tapping the
     * value opens the helper's dialog, which is given the bean and the value view.
     */
    private View createAttrItemView(AddGoodsBaseInfoModel.AttrListBean attr, LinearLayout container) {
        View itemView = LayoutInflater.from(getContext())
                .inflate(R.layout.item_ai_generate_mall_shelf_category_attr_select, container, false);
        TextView nameView = itemView.findViewById(R.id.tv_attr_name);
        TextView valueView = itemView.findViewById(R.id.tv_attr_value);
        nameView.setText(AIGenerateImageMallShelfGoodsInfoHelper.getAttrTitle(attr));
        valueView.setText(attrDisplayText(attr));
        valueView.setOnClickListener(view -> onAttrValueClick(attr, valueView, view));
        return itemView;
    }

    private void onAttrValueClick(AddGoodsBaseInfoModel.AttrListBean attr, TextView valueView, View view) {
        AIGenerateImageMallShelfGoodsInfoHelper.showAttrDialog(getContext(), attr, valueView);
    }

    /**
     * Full width, wrap height; the bean is handed to the custom view, which shows its custom
     * values.
     */
    private View createCustomAttrView(AddGoodsBaseInfoModel.AttrListBean attr) {
        AIGenerateImageMallShelfCategoryAttrCustomView customView = new AIGenerateImageMallShelfCategoryAttrCustomView(getContext());
        customView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        customView.setAttrBean(attr);
        return customView;
    }

    /**
     * Builds one row per task, not one per color. The slots are resized to the task count; when
     * the spec has no colors every slot is cleared and each row's name and add buttons are made
     * unclickable, so the rows show only the image and the placeholder text. Each row's image
     * comes from firstImageOf, which prefers a task's images over its previews.
     */
    private void refreshColorViews() {
        goodsColorModule.setVisibility(VISIBLE);
        goodsColorContainer.removeAllViews();
        boolean hasColorList = hasColorValues();
        int itemCount = tasks.size();
        ensureColorSlots(itemCount);
        if (!hasColorList) {
            colorValues.clear();
            ensureColorSlots(itemCount);
        }
        for (int i = 0; i < itemCount; i++) {
            final int index = i;
            View itemView = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_ai_generate_mall_shelf_goods_color, goodsColorContainer, false);
            ZImageView imageView = itemView.findViewById(R.id.iv_goods_color);
            TextView colorNameView = itemView.findViewById(R.id.tv_goods_color);
            TextView addColorView = itemView.findViewById(R.id.tv_add_color);
            AIGenerateImageMallShelfGoodsInfoHelper.loadImage(imageView,
                    i >= tasks.size() ? "" : firstImageOf(tasks.get(i)));
            AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean colorValue = colorValues.get(i);
            colorNameView.setText(colorValue == null || TextUtils.isEmpty(colorValue.getSp_value_name())
                    ? "请选择" : colorValue.getSp_value_name());
            if (hasColorList) {
                colorNameView.setOnClickListener(view -> onColorSelectClick(index, view));
                addColorView.setOnClickListener(view -> onColorAddButtonClick(index, view));
            } else {
                colorNameView.setClickable(false);
                addColorView.setClickable(false);
            }
            goodsColorContainer.addView(itemView);
        }
    }

    private void onColorSelectClick(int index, View view) {
        onColorPickRequest(index);
    }

    private void onColorAddButtonClick(int index, View view) {
        showAddColorDialog(index);
    }

    /**
     * Does nothing when the spec has no colors. The dialog is set not to dismiss on the right
     * button, so it stays open while the name is checked and the request runs; only a successful
     * add dismisses it.
     */
    private void showAddColorDialog(int index) {
        if (!hasColorValues()) {
            return;
        }
        View dialogView = LayoutInflater.from(getContext())
                .inflate(R.layout.view_ai_generate_mall_shelf_add_color_dialog, this, false);
        EditText colorNameInput = dialogView.findViewById(R.id.et_color_name);
        ZTipDialog dialog = ZTipDialog.create(getContext())
                .setTitle("请输入颜色")
                .setCustomContent(dialogView)
                .setLeftText("取消")
                .setRightText("确定")
                .setDismissOnRight(false);
        dialog.setRightClickListener(view -> onAddColorConfirm(colorNameInput, dialog, index, view)).show();
    }

    /**
     * An empty name, or one already in the spec list (trimmed, case-insensitive), is refused
     * locally before any request is sent.
     */
    private void onAddColorConfirm(EditText colorNameInput, ZTipDialog dialog, int index, View view) {
        String colorName = textOf(colorNameInput);
        if (TextUtils.isEmpty(colorName)) {
            ToastUtil.showTextToastAsync(getContext(), "请输入颜色");
            return;
        }
        if (findColorByName(colorName) != null) {
            ToastUtil.showTextToastAsync(getContext(), "商品颜色已存在，请勿重复添加");
            return;
        }
        addColorToServer(dialog, index, colorName);
    }

    /**
     * The request body holds the store id, the category id, and a spec JSON that maps the color
     * spec key to a one-element list holding the new name.
     */
    private void addColorToServer(ZTipDialog dialog, int index, String colorName) {
        ArrayList<String> colorNames = new ArrayList<>();
        colorNames.add(colorName);
        ArrayMap<String, List<String>> specMap = new ArrayMap<>();
        specMap.put(SP_SPEC_COLOR_ID, colorNames);
        ArrayMap<String, Object> requestData = new ArrayMap<>();
        requestData.put(PARAM_MERCHANT_STORE_ID, storeId + "");
        requestData.put(PARAM_CATE_ID, cateId);
        requestData.put(PARAM_SPEC, ZJson.toJson(specMap));
        ZData.getFactory(AIGenerateImageMiners.class).addSpec(requestData,
                new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.postMain(() -> {
                            AIGenerateImageMiners.AddSpecEntity entity = (AIGenerateImageMiners.AddSpecEntity) dataMiner.getData();
                            AIAddSpecModel model = entity == null ? null : entity.getResponseData();
                            AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean valueBean =
                                    createColorValueFromSpec(model, colorName);
                            // A response without a usable item (no list, or an id of 0 or less)
                            // counts as failure and leaves the dialog open for another try.
                            if (valueBean == null) {
                                ToastUtil.showTextToastAsync(getContext(), "颜色添加失败，请重试");
                                return;
                            }
                            // findSpecItem can fall back to the first returned item, whose name
                            // may differ from the typed one, so the name is checked against the
                            // list again.
                            if (findColorByName(valueBean.getSp_value_name()) != null) {
                                ToastUtil.showTextToastAsync(getContext(), "商品颜色已存在，请勿重复添加");
                                return;
                            }
                            // The new color is appended to the spec list itself, so later pickers
                            // offer it, and it is then assigned to the row that asked for it,
                            // clearing it from any other row.
                            getMutableSpecColorValues().add(valueBean);
                            assignColorValue(index, valueBean);
                            refreshColorViews();
                            dialog.dismiss();
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        TaskUtil.postMain(() -> ToastUtil.showTextToastAsync(getContext(), "颜色添加失败，请重试"));
                        return false;
                    }
                }).setShowErrorToast(false).showLoading(getContext()).execute();
    }

    private void onColorPicked(int index, AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean valueBean) {
        assignColorValue(index, valueBean);
        refreshColorViews();
    }

    /**
     * The picker lists only colors that no other row holds, with this row's current color passed
     * as the selection.
     */
    private void onColorPickRequest(int index) {
        if (!hasColorValues()) {
            return;
        }
        AIGenerateImageMallShelfGoodsInfoHelper.showSpecDialog(getContext(), availableColorValues(index),
                colorValueAt(index), value -> onColorPicked(index, value));
    }

    /**
     * Unlike colors, all selected sizes share one row, joined with ","; the section is hidden when
     * the spec has no sizes. The size dialog receives the whole size spec item and the text view.
     */
    private void refreshSizeView() {
        goodsSizeContainer.removeAllViews();
        if (!hasSizeValues()) {
            goodsSizeModule.setVisibility(GONE);
            return;
        }
        goodsSizeModule.setVisibility(VISIBLE);
        View itemView = LayoutInflater.from(getContext())
                .inflate(R.layout.item_ai_generate_mall_shelf_goods_size, goodsSizeContainer, false);
        TextView sizeText = itemView.findViewById(R.id.tv_goods_size);
        sizeText.setText(AIGenerateImageMallShelfGoodsInfoHelper.joinSpecValueNames(getSelectedSizeValues(), ","));
        sizeText.setOnClickListener(view -> onSizeClick(sizeText, view));
        goodsSizeContainer.addView(itemView);
    }

    private void onSizeClick(TextView sizeText, View view) {
        showSizePicker(sizeText);
    }

    private void showSizePicker(TextView sizeText) {
        AIGenerateImageMallShelfGoodsInfoHelper.showSizeDialog(getContext(), getSpecSize(), sizeText);
    }

    private void initAttrDefaults(List<AddGoodsBaseInfoModel.AttrListBean> attrs) {
        if (attrs == null) {
            return;
        }
        for (AddGoodsBaseInfoModel.AttrListBean attr : attrs) {
            initAttrDefaultValue(attr);
        }
    }

    /**
     * Takes the attribute's first value. A complement attribute's custom list is replaced by a
     * single entry of 100, so it sums to 100 and passes isComplementSumValid. Other attributes get
     * that value both as the single selection and as the only multi selection, so the attribute
     * reads as filled in either is_multi mode.
     */
    private void initAttrDefaultValue(AddGoodsBaseInfoModel.AttrListBean attr) {
        if (attr == null || attr.getValue() == null || attr.getValue().isEmpty()) {
            return;
        }
        AddGoodsBaseInfoModel.AttrListBean.ValueBeanX firstValue = attr.getValue().get(0);
        if (isComplementAttr(attr)) {
            attr.getCustomValues().clear();
            AddGoodsBaseInfoModel.AttrListBean.CustomValueBean customValue = new AddGoodsBaseInfoModel.AttrListBean.CustomValueBean();
            customValue.setSelectedValue(firstValue);
            customValue.setCustomValue("100");
            attr.getCustomValues().add(customValue);
            return;
        }
        attr.setSelectedValue(firstValue);
        attr.getSelectedValues().clear();
        attr.getSelectedValues().add(firstValue);
    }

    /**
     * Keeps each color in at most one row: any other row holding the same value is cleared first.
     * Example: [red, blue, null] with red assigned to row 2 gives [null, blue, red]. An index out
     * of range clears the duplicates but stores nothing.
     */
    private void assignColorValue(int index, AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean valueBean) {
        ensureColorSlots(tasks.size());
        for (int i = 0; i < colorValues.size(); i++) {
            if (i == index) {
                continue;
            }
            if (AIGenerateImageMallShelfGoodsInfoHelper.isSameSpecValue(colorValues.get(i), valueBean)) {
                colorValues.set(i, null);
            }
        }
        if (index >= 0 && index < colorValues.size()) {
            colorValues.set(index, valueBean);
        }
    }

    /**
     * Pads with nulls or trims from the end until the size matches; a size of 0 empties the list.
     */
    private void ensureColorSlots(int size) {
        while (colorValues.size() < size) {
            colorValues.add(null);
        }
        while (colorValues.size() > size) {
            colorValues.remove(colorValues.size() - 1);
        }
    }

    /**
     * Fills the rows by position from the spec colors: with 3 tasks and colors [c0, c1] the slots
     * become [c0, c1, null], and the null row later fails hasUnselectedColor. Without spec colors
     * every slot is null.
     */
    private void syncColorValues() {
        ensureColorSlots(tasks.size());
        if (!hasColorValues()) {
            colorValues.clear();
            ensureColorSlots(tasks.size());
            return;
        }
        List<AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean> sourceValues = getSpecColorValues();
        for (int i = 0; i < colorValues.size(); i++) {
            colorValues.set(i, i < sourceValues.size() ? sourceValues.get(i) : null);
        }
    }

    /**
     * Changes the list returned by getSelectedSizeValues, which is the size spec's own
     * selectedValues, leaving only the first size value selected.
     */
    private void syncSizeValues() {
        if (!hasSizeValues()) {
            return;
        }
        ArrayList<AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean> selectedValues = getSelectedSizeValues();
        selectedValues.clear();
        AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean specSize = getSpecSize();
        if (specSize != null && specSize.getValue() != null && !specSize.getValue().isEmpty()) {
            selectedValues.add(specSize.getValue().get(0));
        }
    }

    /**
     * Skips null entries and any value already held by another row; the row at currentIndex can
     * keep or reselect its own color.
     */
    private ArrayList<AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean> availableColorValues(int currentIndex) {
        ArrayList<AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean> values = new ArrayList<>();
        for (AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean value : getSpecColorValues()) {
            if (value == null) {
                continue;
            }
            if (!isColorDuplicate(value, currentIndex)) {
                values.add(value);
            }
        }
        return values;
    }

    private AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean colorValueAt(int index) {
        return index < 0 || index >= colorValues.size() ? null : colorValues.get(index);
    }

    private boolean isColorDuplicate(AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean target, int currentIndex) {
        for (int i = 0; i < colorValues.size(); i++) {
            if (i == currentIndex) {
                continue;
            }
            if (AIGenerateImageMallShelfGoodsInfoHelper.isSameSpecValue(colorValues.get(i), target)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only applies when spec colors exist; without them rows cannot be chosen, so none count as
     * unselected. Any null slot among the task rows fails.
     */
    private boolean hasUnselectedColor() {
        if (!hasColorValues()) {
            return false;
        }
        ensureColorSlots(tasks.size());
        for (int i = 0; i < tasks.size(); i++) {
            if (colorValues.get(i) == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks only requiredAttrs; the first unfilled one produces a prompt that names it.
     */
    private boolean validateAttrs() {
        for (AddGoodsBaseInfoModel.AttrListBean attr : requiredAttrs) {
            if (!isAttrFilled(attr)) {
                return showError(requiredCategoryModule, attrPrompt(attr));
            }
        }
        return true;
    }

    /**
     * Required complement attributes must sum to 100; optional ones are checked only when
     * something was entered. An optional failure first expands the optional section so that the
     * scroll, which showError posts, lands on visible rows.
     */
    private boolean validateComplements() {
        for (AddGoodsBaseInfoModel.AttrListBean attr : requiredAttrs) {
            if (isComplementAttr(attr) && !isComplementSumValid(attr)) {
                return showError(requiredCategoryModule, "成分含量总和必须100%");
            }
        }
        for (AddGoodsBaseInfoModel.AttrListBean attr : optionalAttrs) {
            if (isComplementAttr(attr) && hasCustomInput(attr) && !isComplementSumValid(attr)) {
                expandOptional();
                return showError(optionalCategoryModule, "成分含量总和必须100%");
            }
        }
        return true;
    }

    private boolean showError(View target, String message) {
        ToastUtil.showTextToastAsync(getContext(), message);
        scrollIntoViewLater(target);
        return false;
    }

    /**
     * Posting defers the scroll until after pending layout, such as the optional container that
     * expandOptional has just made visible.
     */
    private void scrollIntoViewLater(View target) {
        if (target == null) {
            return;
        }
        post(() -> scrollToView(target));
    }

    /**
     * Converts the target's bounds into the scroll view's content coordinates and scrolls so the
     * target sits 12dp below the top, never past 0.
     */
    private void scrollToView(View target) {
        ScrollView scrollView = findParentScrollView();
        if (scrollView == null) {
            return;
        }
        Rect rect = new Rect();
        target.getDrawingRect(rect);
        scrollView.offsetDescendantRectToMyCoords(target, rect);
        scrollView.smoothScrollTo(0, Math.max(0, rect.top - dpToPx(12)));
    }

    /**
     * Walks up until a parent is not a View; returns the nearest ScrollView ancestor, or null if
     * there is none.
     */
    private ScrollView findParentScrollView() {
        View parent = this;
        while (parent.getParent() instanceof View) {
            parent = (View) parent.getParent();
            if (parent instanceof ScrollView) {
                return (ScrollView) parent;
            }
        }
        return null;
    }

    /**
     * Rounds to the nearest pixel: 12dp at density 2.75 is 33.0, plus 0.5 truncates to 33.
     */
    private int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A section is hidden when its container has no rows; the optional container's own visibility
     * and its arrow icon then follow optionalExpanded.
     */
    private void updateSectionVisibility() {
        requiredCategoryModule.setVisibility(requiredAttrContainer.getChildCount() > 0 ? VISIBLE : GONE);
        optionalCategoryModule.setVisibility(optionalAttrContainer.getChildCount() > 0 ? VISIBLE : GONE);
        updateOptionalUi();
    }

    private void expandOptional() {
        optionalExpanded = true;
        updateOptionalUi();
    }

    private void updateOptionalUi() {
        optionalAttrContainer.setVisibility(optionalExpanded ? VISIBLE : GONE);
        optionalCategoryView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                optionalExpanded ? R.mipmap.icon_option_fold_up : R.mipmap.icon_arrow_down_black, 0);
    }

    /**
     * Builds the add-goods request from the inputs. Volume and weight are optional and rounded
     * half-up to 2 places; the supply price is required here and parsed without a guard. Market
     * price is the price plus 1: "12.345" gives a price of 12.35 and a market price of 13.35. The
     * four image resource fields and the video path are sent empty; images travel through img and
     * the body HTML, and updateGoodsImages attaches the zip later.
     */
    private void submitGoods(SubmitParallelState state) {
        String title = titleInput.getText().toString().trim();
        String subtitle = subtitleInput.getText().toString().trim();
        String supplyPrice = supplyPriceInput.getText().toString().trim();
        String volume = volumeInput.getText().toString().trim();
        String weight = weightInput.getText().toString().trim();
        // The decimal filter allows a trailing point, and "12." still parses, becoming 12.00.
        BigDecimal goodsTiji = StringUtil.isEmpty(volume) ? null : new BigDecimal(volume).setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal goodsWeight = StringUtil.isEmpty(weight) ? null : new BigDecimal(weight).setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal price = new BigDecimal(supplyPrice).setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal marketPrice = price.add(new BigDecimal("1")).setScale(2, BigDecimal.ROUND_HALF_UP);
        ArrayMap<String, Object> requestData = new ArrayMap<>();
        requestData.put(PARAM_ATTR, getSelectedAttrJson());
        requestData.put(PARAM_CATE_ID, cateId);
        requestData.put(PARAM_CATE_NAME, cateName);
        requestData.put(PARAM_COLOR_BODY, getSelectedColorBodyJson());
        requestData.put(PARAM_COLOR_VIDEO, getSelectedColorVideoJson());
        requestData.put(PARAM_G_ALARM, ALARM_ENABLED);
        requestData.put(PARAM_G_BODY, buildGoodsBodyHtml());
        requestData.put(PARAM_G_IMAGERESOURCE1, "");
        requestData.put(PARAM_G_IMAGERESOURCE2, "");
        requestData.put(PARAM_G_IMAGERESOURCE3, "");
        requestData.put(PARAM_G_IMAGERESOURCE4, "");
        requestData.put(PARAM_G_JINGLE, subtitle);
        requestData.put(PARAM_G_MARKETPRICE, marketPrice);
        requestData.put(PARAM_G_NAME, title);
        requestData.put(PARAM_G_PRICE, price);
        requestData.put(PARAM_G_SERIAL, textOf(goodsNoInput));
        requestData.put(PARAM_G_STATE, GOODS_STATE_ON_SHELF);
        // Total stock is the per-SKU stock times the number of colors times the number of sizes.
        requestData.put(PARAM_G_STORAGE, getTotalGoodsStorage());
        requestData.put(PARAM_GOODS_OTHERTYPES, GOODS_OTHERTYPES_NULL);
        if (goodsTiji != null) {
            requestData.put(PARAM_GOODS_TIJI, goodsTiji);
        }
        if (goodsWeight != null) {
            requestData.put(PARAM_GOODS_WEIGHT, goodsWeight);
        }
        requestData.put(PARAM_IMAGE_PATH, new ArrayList<String>());
        requestData.put(PARAM_IMG, getSelectedImgJson());
        requestData.put(PARAM_MERCHANT_STORE_ID, storeId + "");
        // goodsModel is dereferenced here and again for type_id below.
        requestData.put(PARAM_SERVICE, StringUtil.emptyIfNull(goodsModel.getService()));
        requestData.put(PARAM_SGCATE_ID, getSelectedStoreGoodsClassIdsJson());
        requestData.put(PARAM_SP_NAME, getSelectedSpNameJson());
        requestData.put(PARAM_SP_VAL1, getSelectedSpVal1Json());
        requestData.put(PARAM_SPEC, buildSpecJson(price, marketPrice, goodsWeight));
        requestData.put(PARAM_TYPE_ID, goodsModel.getGoods_class().getType_id());
        requestData.put(PARAM_VIDEO_PATH, "");
        ZData.getFactory(AIGenerateImageMiners.class).addGoods(requestData,
                new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                AIGenerateImageMiners.AddGoodsInfoEntity entity = (AIGenerateImageMiners.AddGoodsInfoEntity) dataMiner.getData();
                                AddGoodsInfoModel model = entity == null ? null : entity.getResponseData();
                                // No entity or an id of 0 or less is treated as failure, the same
                                // as a request error.
                                long goodsCommonId = model == null ? 0 : model.getGoods_commonid();
                                if (goodsCommonId <= 0) {
                                    if (state != null) {
                                        state.failed = true;
                                    }
                                    hideLoading();
                                    ToastUtil.showTextToastAsync(getContext(), "生成预览链接失败");
                                    return;
                                }
                                // The null-state branches let submitGoods run without a zip state;
                                // the only call in this class, from generatePreviewZip, passes
                                // one.
                                if (state == null) {
                                    openPreview(goodsCommonId);
                                    return;
                                }
                                state.goodsCommonId = goodsCommonId;
                                state.generated = true;
                                // The preview opens before the zip is attached; the image update
                                // runs from whichever callback completes the state.
                                openPreview(goodsCommonId);
                                tryFinishSubmit(state);
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        TaskUtil.postMain(() -> {
                            if (state != null) {
                                state.failed = true;
                            }
                            hideLoading();
                            ToastUtil.showTextToastAsync(getContext(), "生成预览链接失败");
                        });
                        return false;
                    }
                }).setShowErrorToast(false).execute();
    }

    /**
     * Hides the dialog, which also clears generating, runs the listener, then starts the preview
     * activity for the new goods id.
     */
    private void openPreview(long goodsCommonId) {
        hideLoading();
        if (previewListener != null) {
            previewListener.run();
        }
        getContext().startActivity(AIGenerateImageGoodsPreviewActivity.createIntent(getContext(), goodsCommonId));
    }

    /**
     * The only place generating is cleared, so another preview can start only after the goods path
     * has finished.
     */
    private void hideLoading() {
        generating = false;
        LoadingDialog.dismiss();
    }

    // Uploads the image zip once both the goods and the zip are ready.
    private void tryFinishSubmit(SubmitParallelState state) {
        // Returns while either half is still pending, after any failure, or after dispatch.
        // Example: the zip finishes first and sets ready, but generated is still false, so nothing
        // happens; the goods success then sets generated and this call dispatches.
        if (state == null || state.failed || state.dispatched) {
            return;
        }
        if (!state.generated || !state.ready) {
            return;
        }
        state.dispatched = true;
        updateGoodsImages(state.goodsCommonId, state.zipUrl);
    }

    /**
     * Sends only the store id, the goods id and the zip URL as g_imageresource1; a success needs
     * no action, and a failure only shows a toast.
     */
    private void updateGoodsImages(long goodsCommonId, String zipUrl) {
        if (TextUtils.isEmpty(zipUrl)) {
            return;
        }
        ArrayMap<String, Object> requestData = new ArrayMap<>();
        requestData.put(PARAM_MERCHANT_STORE_ID, storeId + "");
        requestData.put("goods_commonid", goodsCommonId);
        requestData.put(PARAM_G_IMAGERESOURCE1, zipUrl);
        ZData.getFactory(AIGenerateImageMiners.class).updateImageResource(requestData,
                new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        TaskUtil.postMain(() -> ToastUtil.showTextToastAsync(getContext(), "图包更新失败"));
                        return false;
                    }
                }).setShowErrorToast(false).execute();
    }

    /**
     * True only when the spec has a color item with at least one value; it gates the color
     * pickers, the add dialog and the unselected-color check.
     */
    private boolean hasColorValues() {
        AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean specColor = getSpecColor();
        return specColor != null && specColor.getValue() != null && !specColor.getValue().isEmpty();
    }

    private boolean hasSizeValues() {
        AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean specSize = getSpecSize();
        return specSize != null && specSize.getValue() != null && !specSize.getValue().isEmpty();
    }

    /**
     * Every custom value must be non-empty and numeric, and the sum must equal 100 by compareTo,
     * which ignores scale: "60.0" plus "40" is 100.0 and passes. A null or empty list fails.
     */
    private boolean isComplementSumValid(AddGoodsBaseInfoModel.AttrListBean attr) {
        BigDecimal sum = BigDecimal.ZERO;
        List<AddGoodsBaseInfoModel.AttrListBean.CustomValueBean> customValues = attr == null ? null : attr.getCustomValues();
        if (customValues == null || customValues.isEmpty()) {
            return false;
        }
        for (AddGoodsBaseInfoModel.AttrListBean.CustomValueBean customValue : customValues) {
            String value = customValue == null ? "" : customValue.getCustomValue();
            if (TextUtils.isEmpty(value)) {
                return false;
            }
            try {
                sum = sum.add(new BigDecimal(value));
            } catch (NumberFormatException ignore) {
                return false;
            }
        }
        return sum.compareTo(new BigDecimal("100")) == 0;
    }

    /**
     * Any entry with a chosen value or non-empty text counts as input, which makes an optional
     * complement attribute subject to the 100 check.
     */
    private boolean hasCustomInput(AddGoodsBaseInfoModel.AttrListBean attr) {
        List<AddGoodsBaseInfoModel.AttrListBean.CustomValueBean> customValues = attr == null ? null : attr.getCustomValues();
        if (customValues == null) {
            return false;
        }
        for (AddGoodsBaseInfoModel.AttrListBean.CustomValueBean customValue : customValues) {
            if (customValue != null
                    && (customValue.getSelectedValue() != null || !TextUtils.isEmpty(customValue.getCustomValue()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null attribute counts as filled. Multi-select (is_multi 1) needs a non-empty
     * selectedValues; all others need selectedValue.
     */
    private boolean isAttrFilled(AddGoodsBaseInfoModel.AttrListBean attr) {
        if (attr == null) {
            return true;
        }
        if (isComplementAttr(attr)) {
            return isCustomValuesComplete(attr);
        }
        return attr.getIs_multi() == 1
                ? !attr.getSelectedValues().isEmpty()
                : attr.getSelectedValue() != null;
    }

    /**
     * Every entry needs both a chosen value and non-empty text; an empty list fails.
     */
    private boolean isCustomValuesComplete(AddGoodsBaseInfoModel.AttrListBean attr) {
        List<AddGoodsBaseInfoModel.AttrListBean.CustomValueBean> customValues = attr.getCustomValues();
        if (customValues.isEmpty()) {
            return false;
        }
        for (AddGoodsBaseInfoModel.AttrListBean.CustomValueBean customValue : customValues) {
            if (customValue == null || customValue.getSelectedValue() == null
                    || TextUtils.isEmpty(customValue.getCustomValue())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Multi-select values are joined by joinAttrValueNames; a missing single value shows the
     * placeholder.
     */
    private String attrDisplayText(AddGoodsBaseInfoModel.AttrListBean attr) {
        if (attr == null) {
            return "请选择";
        }
        if (attr.getIs_multi() == 1) {
            return joinAttrValueNames(attr.getSelectedValues());
        }
        AddGoodsBaseInfoModel.AttrListBean.ValueBeanX selectedValue = attr.getSelectedValue();
        return selectedValue == null || TextUtils.isEmpty(selectedValue.getAttr_value_name())
                ? "请选择" : selectedValue.getAttr_value_name();
    }

    private String attrPrompt(AddGoodsBaseInfoModel.AttrListBean attr) {
        String name = attr == null ? "" : attr.getAttr_name();
        return "请选择" + (TextUtils.isEmpty(name) ? "商品类目属性" : name);
    }

    /**
     * Skips null or unnamed values and joins the rest with a full-width comma; an empty result
     * becomes the placeholder.
     */
    private String joinAttrValueNames(List<AddGoodsBaseInfoModel.AttrListBean.ValueBeanX> values) {
        StringBuilder builder = new StringBuilder();
        if (values != null) {
            for (AddGoodsBaseInfoModel.AttrListBean.ValueBeanX value : values) {
                if (value == null || TextUtils.isEmpty(value.getAttr_value_name())) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append("，");
                }
                builder.append(value.getAttr_value_name());
            }
        }
        return builder.length() == 0 ? "请选择" : builder.toString();
    }

    /**
     * Rejects empty text, non-numeric text, and zero or negative numbers: "0.00" fails and "0.01"
     * passes.
     */
    private boolean isPositiveNumber(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            return new BigDecimal(text).compareTo(BigDecimal.ZERO) > 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Attributes with attr_show equal to 2 are the ones routed into requiredAttrs by applyModel.
     */
    private boolean isSecondaryAttr(AddGoodsBaseInfoModel.AttrListBean attr) {
        return attr != null && attr.getAttr_show() == 2;
    }

    private boolean isComplementAttr(AddGoodsBaseInfoModel.AttrListBean attr) {
        return attr != null && attr.getType_complement() == 1;
    }

    private boolean hasGoodsModel() {
        return goodsModel != null;
    }

    /**
     * Order in the JSON array: single-select, then multi-select, then complement groups, with
     * required before optional in each.
     */
    private String getSelectedAttrJson() {
        ArrayList<ArrayMap<String, Object>> params = new ArrayList<>();
        appendSingleAttrs(requiredAttrs, params);
        appendSingleAttrs(optionalAttrs, params);
        appendMultiAttrs(requiredAttrs, params);
        appendMultiAttrs(optionalAttrs, params);
        appendComplementAttrs(requiredAttrs, params);
        appendComplementAttrs(optionalAttrs, params);
        return ZJson.toJson(params);
    }

    /**
     * Each single-select attribute whose value id is above 0 becomes one map holding an entry
     * keyed by that id plus name, show, value_id and value_name; e.g. id 45 named X gives
     * {"45":"X", ..., "value_id":45, "value_name":"X"}.
     */
    private void appendSingleAttrs(List<AddGoodsBaseInfoModel.AttrListBean> attrs,
                                   ArrayList<ArrayMap<String, Object>> params) {
        if (attrs == null || params == null) {
            return;
        }
        for (AddGoodsBaseInfoModel.AttrListBean attr : attrs) {
            if (attr == null || isComplementAttr(attr) || attr.getIs_multi() == 1) {
                continue;
            }
            AddGoodsBaseInfoModel.AttrListBean.ValueBeanX selectedValue = attr.getSelectedValue();
            if (selectedValue == null || selectedValue.getAttr_value_id() <= 0) {
                continue;
            }
            int valueId = selectedValue.getAttr_value_id();
            String valueName = TextUtils.isEmpty(selectedValue.getAttr_value_name()) ? "" : selectedValue.getAttr_value_name();
            ArrayMap<String, Object> item = new ArrayMap<>();
            item.put(String.valueOf(valueId), valueName);
            item.put(PARAM_NAME, TextUtils.isEmpty(attr.getAttr_name()) ? "" : attr.getAttr_name());
            item.put(PARAM_SHOW, attr.getAttr_show());
            item.put(PARAM_VALUE_ID, valueId);
            item.put(PARAM_VALUE_NAME, valueName);
            params.add(item);
        }
    }

    private void appendMultiAttrs(List<AddGoodsBaseInfoModel.AttrListBean> attrs,
                                  ArrayList<ArrayMap<String, Object>> params) {
        if (attrs == null || params == null) {
            return;
        }
        for (AddGoodsBaseInfoModel.AttrListBean attr : attrs) {
            if (attr == null || isComplementAttr(attr) || attr.getIs_multi() != 1) {
                continue;
            }
            appendSelectedAttr(attr, params);
        }
    }

    private void appendComplementAttrs(List<AddGoodsBaseInfoModel.AttrListBean> attrs,
                                       ArrayList<ArrayMap<String, Object>> params) {
        if (attrs == null || params == null) {
            return;
        }
        for (AddGoodsBaseInfoModel.AttrListBean attr : attrs) {
            if (attr == null || !isComplementAttr(attr)) {
                continue;
            }
            appendCustomAttrValues(attr, params);
        }
    }

    /**
     * One group per complement attribute: each chosen value adds an entry keyed by its id, holding
     * the entered figure and a % unit, and value_id lists those ids. Entries without a chosen
     * value, or with an id of 0 or less, are dropped; if none remain, no group is added.
     */
    private void appendCustomAttrValues(AddGoodsBaseInfoModel.AttrListBean attr,
                                        ArrayList<ArrayMap<String, Object>> params) {
        if (attr.getCustomValues().isEmpty()) {
            return;
        }
        ArrayList<Integer> valueIds = new ArrayList<>();
        ArrayMap<String, Object> group = new ArrayMap<>();
        for (AddGoodsBaseInfoModel.AttrListBean.CustomValueBean customValue : attr.getCustomValues()) {
            AddGoodsBaseInfoModel.AttrListBean.ValueBeanX selectedValue = customValue == null ? null : customValue.getSelectedValue();
            if (selectedValue == null || selectedValue.getAttr_value_id() <= 0) {
                continue;
            }
            int valueId = selectedValue.getAttr_value_id();
            String valueName = TextUtils.isEmpty(selectedValue.getAttr_value_name()) ? "" : selectedValue.getAttr_value_name();
            String customValueText = TextUtils.isEmpty(customValue.getCustomValue()) ? "" : customValue.getCustomValue();
            ArrayMap<String, Object> customItem = new ArrayMap<>();
            customItem.put("attr_value_figure", customValueText);
            customItem.put("attr_value_name", valueName);
            customItem.put("attr_value_unit", UNIT_PERCENT);
            group.put(String.valueOf(valueId), customItem);
            valueIds.add(valueId);
        }
        if (valueIds.isEmpty()) {
            return;
        }
        group.put(PARAM_NAME, TextUtils.isEmpty(attr.getAttr_name()) ? "" : attr.getAttr_name());
        group.put(PARAM_SHOW, attr.getAttr_show());
        group.put(PARAM_VALUE_ID, valueIds);
        group.put(PARAM_VALUE_NAME, "");
        params.add(group);
    }

    /**
     * Same group shape as the complement groups, but with an empty figure and unit.
     */
    private void appendSelectedAttr(AddGoodsBaseInfoModel.AttrListBean attr,
                                    ArrayList<ArrayMap<String, Object>> params) {
        if (attr.getSelectedValues().isEmpty()) {
            return;
        }
        ArrayList<Integer> valueIds = new ArrayList<>();
        ArrayMap<String, Object> group = new ArrayMap<>();
        for (AddGoodsBaseInfoModel.AttrListBean.ValueBeanX value : attr.getSelectedValues()) {
            if (value == null || value.getAttr_value_id() <= 0) {
                continue;
            }
            int valueId = value.getAttr_value_id();
            String valueName = TextUtils.isEmpty(value.getAttr_value_name()) ? "" : value.getAttr_value_name();
            ArrayMap<String, Object> valueItem = new ArrayMap<>();
            valueItem.put("attr_value_figure", "");
            valueItem.put("attr_value_name", valueName);
            valueItem.put("attr_value_unit", "");
            group.put(String.valueOf(valueId), valueItem);
            valueIds.add(valueId);
        }
        if (valueIds.isEmpty()) {
            return;
        }
        group.put(PARAM_NAME, TextUtils.isEmpty(attr.getAttr_name()) ? "" : attr.getAttr_name());
        group.put(PARAM_SHOW, attr.getAttr_show());
        group.put(PARAM_VALUE_ID, valueIds);
        group.put(PARAM_VALUE_NAME, "");
        params.add(group);
    }

    /**
     * One entry per non-null color slot, in row order, each with an empty g_body.
     */
    private String getSelectedColorBodyJson() {
        ArrayList<ArrayMap<String, Object>> params = new ArrayList<>();
        for (AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean color : colorValues) {
            if (color == null) {
                continue;
            }
            ArrayMap<String, Object> item = new ArrayMap<>();
            item.put("color_id", color.getSp_value_id());
            item.put("g_body", "");
            params.add(item);
        }
        return ZJson.toJson(params);
    }

    /**
     * Every entry carries a null video_id; this list is serialized with toJsonWithNulls, unlike
     * the other payloads.
     */
    private String getSelectedColorVideoJson() {
        ArrayList<ArrayMap<String, Object>> params = new ArrayList<>();
        for (AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean color : colorValues) {
            if (color == null) {
                continue;
            }
            ArrayMap<String, Object> item = new ArrayMap<>();
            item.put("video_id", null);
            item.put("color_id", color.getSp_value_id());
            params.add(item);
        }
        return ZJson.toJsonWithNulls(params);
    }

    /**
     * Sends either an empty list or a one-element list with the chosen class id.
     */
    private String getSelectedStoreGoodsClassIdsJson() {
        ArrayList<Integer> ids = new ArrayList<>();
        int selectedId = getSelectedStoreGoodsClassId();
        if (selectedId > 0) {
            ids.add(selectedId);
        }
        return ZJson.toJson(ids);
    }

    /**
     * The color name is included only if at least one row has a color, and the size name only if
     * any size is selected; each falls back to a fixed label when the spec has no name.
     */
    private String getSelectedSpNameJson() {
        ArrayMap<String, String> params = new ArrayMap<>();
        if (hasAnyColorValue()) {
            params.put(SP_SPEC_COLOR_ID, specNameOr(getSpecColor(), "颜色"));
        }
        if (!getSelectedSizeValues().isEmpty()) {
            params.put(SP_SPEC_SIZE_ID, specNameOr(getSpecSize(), "尺码"));
        }
        return ZJson.toJson(params);
    }

    /**
     * Maps each spec key to its prefixed value ids, e.g. color id 12 named red gives {color key:
     * {"i_12": "red"}}; an empty group is left out.
     */
    private String getSelectedSpVal1Json() {
        ArrayMap<String, ArrayMap<String, String>> params = new ArrayMap<>();
        ArrayMap<String, String> colorSpVal = buildColorSpMap(colorValues);
        if (!colorSpVal.isEmpty()) {
            params.put(SP_SPEC_COLOR_ID, colorSpVal);
        }
        ArrayMap<String, String> sizeSpVal = buildColorSpMap(getSelectedSizeValues());
        if (!sizeSpVal.isEmpty()) {
            params.put(SP_SPEC_SIZE_ID, sizeSpVal);
        }
        return ZJson.toJson(params);
    }

    /**
     * Groups preview images by color id, over the rows that have both a color and images. The
     * first image stored under a color gets default 1 and the rest 0; each image is sent only as
     * its extracted file name.
     */
    private String getSelectedImgJson() {
        ArrayMap<String, List<ArrayMap<String, Object>>> imgMap = new ArrayMap<>();
        int count = Math.min(tasks.size(), colorValues.size());
        for (int i = 0; i < count; i++) {
            AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean color = colorValues.get(i);
            List<String> images = getTaskPreviewImages(tasks.get(i));
            if (color == null || images.isEmpty()) {
                continue;
            }
            String key = String.valueOf(color.getSp_value_id());
            List<ArrayMap<String, Object>> imageList = imgMap.get(key);
            if (imageList == null) {
                imageList = new ArrayList<>();
                imgMap.put(key, imageList);
            }
            for (String image : images) {
                if (TextUtils.isEmpty(image)) {
                    continue;
                }
                ArrayMap<String, Object> item = new ArrayMap<>();
                item.put(IMG_DEFAULT, imageList.isEmpty() ? 1 : 0);
                item.put(IMG_NAME, extractFileName(image));
                imageList.add(item);
            }
        }
        return ZJson.toJson(imgMap);
    }

    /**
     * True when any slot is non-null, even if other rows are still unselected.
     */
    private boolean hasAnyColorValue() {
        for (AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean value : colorValues) {
            if (value != null) {
                return true;
            }
        }
        return false;
    }

    private AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean getSpecColor() {
        return specList == null ? null : specList.getSpecColor();
    }

    private AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean getSpecSize() {
        return specList == null ? null : specList.getSpecSize();
    }

    /**
     * Returns the spec's own list when there is one, or a new empty list so callers can iterate
     * without null checks; additions must go through getMutableSpecColorValues to reach the spec.
     */
    private List<AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean> getSpecColorValues() {
        AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean specColor = getSpecColor();
        return specColor == null || specColor.getValue() == null
                ? new ArrayList<AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean>()
                : specColor.getValue();
    }

    /**
     * Creates any missing spec list, color item or value list, so a color added on the server can
     * be stored even when the model had no colors; after that hasColorValues returns true.
     */
    private List<AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean> getMutableSpecColorValues() {
        if (specList == null) {
            specList = new AddGoodsBaseInfoModel.SpecListBean();
        }
        if (specList.getSpecColor() == null) {
            specList.setSpecColor(new AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean());
        }
        if (specList.getSpecColor().getValue() == null) {
            specList.getSpecColor().setValue(new ArrayList<AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean>());
        }
        return specList.getSpecColor().getValue();
    }

    /**
     * Matches through isSameName against the spec colors; the first match wins.
     */
    private AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean findColorByName(String name) {
        for (AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean value : getSpecColorValues()) {
            if (value != null && isSameName(name, value.getSp_value_name())) {
                return value;
            }
        }
        return null;
    }

    /**
     * Builds a local color bean from the add-spec response: the server's id and name, falling back
     * to the typed name, with sp_value_color "0" and this store's id.
     */
    private AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean createColorValueFromSpec(AIAddSpecModel model, String colorName) {
        AIAddSpecModel.ItemBean target = findSpecItem(model, colorName);
        if (target == null || target.getId() <= 0) {
            return null;
        }
        AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean valueBean =
                new AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean();
        valueBean.setSp_value_id(target.getId());
        valueBean.setSp_value_name(TextUtils.isEmpty(target.getName()) ? colorName : target.getName());
        valueBean.setSp_value_color("0");
        valueBean.setStore_id(storeId);
        return valueBean;
    }

    /**
     * Prefers an item whose name matches the typed one, otherwise the first non-null item; returns
     * null if the list is missing or empty.
     */
    private AIAddSpecModel.ItemBean findSpecItem(AIAddSpecModel model, String colorName) {
        List<AIAddSpecModel.ItemBean> items = model == null ? null : model.getSpecColor();
        if (items == null || items.isEmpty()) {
            return null;
        }
        for (AIAddSpecModel.ItemBean item : items) {
            if (item != null && isSameName(colorName, item.getName())) {
                return item;
            }
        }
        for (AIAddSpecModel.ItemBean item : items) {
            if (item != null) {
                return item;
            }
        }
        return null;
    }

    /**
     * Falls back when the spec item is missing or has an empty name.
     */
    private String specNameOr(AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean specItem, String fallback) {
        return specItem == null || TextUtils.isEmpty(specItem.getSp_name()) ? fallback : specItem.getSp_name();
    }

    /**
     * Used for sizes as well as colors; null values are skipped, and a repeated id keeps the last
     * name.
     */
    private ArrayMap<String, String> buildColorSpMap(List<AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean> values) {
        ArrayMap<String, String> map = new ArrayMap<>();
        if (values == null) {
            return map;
        }
        for (AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean value : values) {
            if (value == null) {
                continue;
            }
            map.put(SP_VALUE_PREFIX + value.getSp_value_id(),
                    TextUtils.isEmpty(value.getSp_value_name()) ? "" : value.getSp_value_name());
        }
        return map;
    }

    /**
     * Row thumbnails use this, preferring a task's images; the payload builders use previews first
     * through firstPreviewUrl and getTaskPreviewImages.
     */
    private String firstImageOf(AIGenerateImageLibraryView.LibraryTask task) {
        List<String> images = getTaskImages(task);
        return images.isEmpty() ? "" : images.get(0);
    }

    private String firstPreviewUrl(AIGenerateImageLibraryView.LibraryTask task) {
        List<String> images = getTaskPreviewImages(task);
        return images.isEmpty() ? "" : images.get(0);
    }

    /**
     * One item per task in task order, null tasks included with an empty batch number; the name is
     * the row's color name or empty.
     */
    private ArrayList<ArrayMap<String, Object>> buildTaskItems() {
        ArrayList<ArrayMap<String, Object>> items = new ArrayList<>();
        ensureColorSlots(tasks.size());
        for (int i = 0; i < tasks.size(); i++) {
            AIGenerateImageLibraryView.LibraryTask task = tasks.get(i);
            ArrayMap<String, Object> item = new ArrayMap<>();
            item.put(ITEM_BATCH_NO, task == null ? "" : StringUtil.emptyIfNull(task.getBatchNo()));
            item.put(ITEM_NAME, colorNameAt(i));
            items.add(item);
        }
        return items;
    }

    /**
     * Rebuilds a URL under the fixed store image location from only the file name, e.g. photo.jpg
     * for store 7 becomes base + dir + "7/photo.jpg"; an empty file name gives an empty result.
     */
    private String buildImageUrl(String previewUrl) {
        String fileName = extractFileName(previewUrl);
        return TextUtils.isEmpty(fileName) ? "" : FIXED_STORE_IMAGE_DOMAIN + FIXED_STORE_IMAGE_DIR + storeId + "/" + fileName;
    }

    /**
     * One img tag per task whose first preview image yields a file name, separated by newlines;
     * tasks without images are skipped.
     */
    private String buildGoodsBodyHtml() {
        StringBuilder builder = new StringBuilder();
        for (AIGenerateImageLibraryView.LibraryTask task : tasks) {
            String previewUrl = buildImageUrl(firstPreviewUrl(task));
            if (TextUtils.isEmpty(previewUrl)) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append("\n");
            }
            builder.append("<img src=\"")
                    .append(previewUrl)
                    .append("\" alt=\"image\" />");
        }
        return builder.toString();
    }

    /**
     * Empty for an out-of-range index, an unselected row or an unnamed color.
     */
    private String colorNameAt(int index) {
        AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean value =
                index < 0 || index >= colorValues.size() ? null : colorValues.get(index);
        return value == null || TextUtils.isEmpty(value.getSp_value_name())
                ? "" : value.getSp_value_name();
    }

    // Returns the last path segment of an image URL, without query, fragment or host.
    private String extractFileName(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return "";
        }
        // The helper strips resize parameters before parsing.
        String url = QiniuImageParamHelper.removeResizeParams(imageUrl).trim();
        try {
            Uri uri = Uri.parse(url);
            String lastPathSegment = uri.getLastPathSegment();
            if (!TextUtils.isEmpty(lastPathSegment)) {
                return lastPathSegment;
            }
        } catch (Exception ignore) {
        }
        // Fallback when Uri gives no last segment: strip the query and fragment, drop the scheme
        // and host, strip leading slashes, then keep the text after the last slash. Text ending in
        // a slash, such as "a/b/", is returned whole.
        String pathText = url;
        int queryIndex = pathText.indexOf("?");
        if (queryIndex >= 0) {
            pathText = pathText.substring(0, queryIndex);
        }
        int fragmentIndex = pathText.indexOf("#");
        if (fragmentIndex >= 0) {
            pathText = pathText.substring(0, fragmentIndex);
        }
        int schemeIndex = pathText.indexOf("://");
        if (schemeIndex >= 0) {
            int hostEndIndex = pathText.indexOf("/", schemeIndex + 3);
            pathText = hostEndIndex < 0 ? "" : pathText.substring(hostEndIndex + 1);
        } else if (pathText.startsWith("//")) {
            int hostEndIndex = pathText.indexOf("/", 2);
            pathText = hostEndIndex < 0 ? "" : pathText.substring(hostEndIndex + 1);
        }
        while (pathText.startsWith("/")) {
            pathText = pathText.substring(1);
        }
        int slashIndex = pathText.lastIndexOf("/");
        return slashIndex < 0 || slashIndex >= pathText.length() - 1 ? pathText : pathText.substring(slashIndex + 1);
    }

    /**
     * Compares trimmed and case-insensitively; empty or null names never match, not even each
     * other.
     */
    private boolean isSameName(String firstName, String secondName) {
        return !TextUtils.isEmpty(firstName)
                && !TextUtils.isEmpty(secondName)
                && firstName.trim().equalsIgnoreCase(secondName.trim());
    }

    /**
     * Prefers images, then previews; never returns null.
     */
    private List<String> getTaskImages(AIGenerateImageLibraryView.LibraryTask task) {
        if (task == null) {
            return new ArrayList<>();
        }
        List<String> images = task.getImages();
        if (images != null && !images.isEmpty()) {
            return images;
        }
        List<String> previewImages = task.getPreviewImages();
        return previewImages == null ? new ArrayList<String>() : previewImages;
    }

    /**
     * The reverse preference of getTaskImages: previews first, then images; never returns null.
     */
    private List<String> getTaskPreviewImages(AIGenerateImageLibraryView.LibraryTask task) {
        if (task == null) {
            return new ArrayList<>();
        }
        List<String> previewImages = task.getPreviewImages();
        if (previewImages != null && !previewImages.isEmpty()) {
            return previewImages;
        }
        List<String> images = task.getImages();
        return images == null ? new ArrayList<String>() : images;
    }

    /**
     * Per-SKU stock times the selected colors times the selected sizes, each count at least 1:
     * stock 999 with 3 colors and 2 sizes gives 5994, and with no sizes selected it gives 2997.
     */
    private int getTotalGoodsStorage() {
        return NumberUtil.parseInt(textOf(stockInput))
                * Math.max(1, getSelectedColorValues().size())
                * Math.max(1, getSelectedSizeValues().size());
    }

    /**
     * Trimmed text, or empty when the view or its text is null.
     */
    private String textOf(EditText editText) {
        return editText == null || editText.getText() == null
                ? ""
                : editText.getText().toString().trim();
    }

    /**
     * Counts code points, not UTF-16 units, so a surrogate pair counts as one.
     */
    private int codePointLength(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        return text.codePointCount(0, text.length());
    }

    // Colors the leading "*" of required labels red.
    private void markRequiredLabels(View view) {
        // TextViews are checked before ViewGroups; EditTexts are TextViews too, so an input whose
        // text starts with "*" is also colored.
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            if (!TextUtils.isEmpty(text) && text.toString().startsWith("*")) {
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_ff5565)),
                        0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            }
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                markRequiredLabels(group.getChildAt(i));
            }
        }
    }

    /**
     * Non-null slots in row order; the count feeds the stock multiplier and the SKU loop.
     */
    private ArrayList<AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean> getSelectedColorValues() {
        ArrayList<AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean> values = new ArrayList<>();
        for (AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean color : colorValues) {
            if (color != null) {
                values.add(color);
            }
        }
        return values;
    }

    /**
     * Returns the spec's own selectedValues, so changes to it persist; with no size spec it
     * returns a new empty list, and changes to that are lost.
     */
    private ArrayList<AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean> getSelectedSizeValues() {
        AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean specSize = getSpecSize();
        return specSize == null ? new ArrayList<>() : specSize.getSelectedValues();
    }

    /**
     * One SKU per color and size pair, all with the same price and stock. Keys join the prefix,
     * color id and size id with no separator: color 12 and size 7 give "i_127". With no sizes
     * selected the map stays empty even when colors are chosen.
     */
    private String buildSpecJson(BigDecimal defaultPrice, BigDecimal defaultMarketPrice, BigDecimal weight) {
        ArrayMap<String, ArrayMap<String, Object>> specMap = new ArrayMap<>();
        ArrayList<AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean> colors = getSelectedColorValues();
        ArrayList<AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean> sizes = getSelectedSizeValues();
        for (AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean color : colors) {
            if (color == null) {
                continue;
            }
            for (AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean size : sizes) {
                if (size == null) {
                    continue;
                }
                String key = SP_VALUE_PREFIX + color.getSp_value_id() + size.getSp_value_id();
                specMap.put(key, buildSkuItem(color, size, defaultPrice, defaultMarketPrice, weight));
            }
        }
        return ZJson.toJson(specMap);
    }

    /**
     * The serial code is colorName-sizeName, e.g. red-M; sku is the goods number; a missing weight
     * is sent as 0.
     */
    private ArrayMap<String, Object> buildSkuItem(AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean color,
                                                  AddGoodsBaseInfoModel.SpecListBean.SpecListItemBean.ValueBean size,
                                                  BigDecimal defaultPrice,
                                                  BigDecimal defaultMarketPrice,
                                                  BigDecimal weight) {
        String colorName = TextUtils.isEmpty(color.getSp_value_name()) ? "" : color.getSp_value_name();
        String sizeName = TextUtils.isEmpty(size.getSp_value_name()) ? "" : size.getSp_value_name();
        ArrayMap<String, String> spValue = new ArrayMap<>();
        spValue.put(String.valueOf(color.getSp_value_id()), colorName);
        spValue.put(String.valueOf(size.getSp_value_id()), sizeName);
        ArrayMap<String, Object> item = new ArrayMap<>();
        item.put("alarm", 0);
        item.put("color", color.getSp_value_id());
        item.put("goods_id", "");
        item.put("goods_serial_code", colorName + "-" + sizeName);
        item.put("goods_state", 1);
        item.put("marketprice", defaultMarketPrice);
        item.put("price", defaultPrice);
        item.put("size", size.getSp_value_id());
        item.put("sku", textOf(goodsNoInput));
        item.put("sp_value", spValue);
        item.put("stock", NumberUtil.parseInt(textOf(stockInput)));
        item.put("weight", weight == null ? 0 : weight);
        return item;
    }

    /**
     * Both filters are static method references, so the same instance can be set on several
     * fields.
     */
    private InputFilter createDecimalFilter() {
        return AIGenerateImageMallShelfGoodsInfoView::filterDecimal;
    }

    private InputFilter createDigitsFilter() {
        return AIGenerateImageMallShelfGoodsInfoView::filterDigits;
    }

    /**
     * Rebuilds the text as it would read after the edit and rejects the edit (returns "") unless
     * it is empty or digits with at most one point: from "12", typing "." gives "12." and is kept,
     * a second "." gives "12.." and is rejected, and a leading "." is rejected.
     */
    private static CharSequence filterDecimal(CharSequence source, int start, int end,
                                              Spanned dest, int destStart, int destEnd) {
        String changedText = dest.subSequence(0, destStart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(destEnd, dest.length());
        return TextUtils.isEmpty(changedText) || changedText.matches("\\d+(\\.\\d*)?") ? null : "";
    }

    /**
     * Same approach with digits only; clearing the field is allowed.
     */
    private static CharSequence filterDigits(CharSequence source, int start, int end,
                                             Spanned dest, int destStart, int destEnd) {
        String changedText = dest.subSequence(0, destStart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(destEnd, dest.length());
        return TextUtils.isEmpty(changedText) || changedText.matches("\\d+") ? null : "";
    }
}
