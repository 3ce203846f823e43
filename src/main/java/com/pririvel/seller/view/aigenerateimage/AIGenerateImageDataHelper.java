/*
 * Holds the option state for AI image generation: it loads the available actions, fetches and
 * caches each action's option set, and turns that set into an AIGenerateImageOptionState that it
 * pushes to the Callback. The selected mode, ratio, size and professional flag live in fields.
 * setActionKey, selectMode and reset change them and then re-apply the cached options. The two
 * material-transform action keys take their aspect ratios from the product-retake options, which
 * are fetched on demand. The same fields feed buildGenerateParams, buildFabricParams and the count
 * helpers, and successful network results reach the state through TaskUtil.postMain.
 */
package com.pririvel.seller.view.aigenerateimage;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.pririvel.seller.model.AIGenerateImageAction;
import com.pririvel.seller.model.AIGenerateImageOptionState;
import com.pririvel.seller.model.AIGenerateImageOptions;
import com.pririvel.seller.model.AIGenerateImageOptions.OptionBean;
import com.pririvel.seller.model.AIGenerateImageProfessionalOptionGroup;
import com.pririvel.seller.model.AIGenerateUploadImage;
import com.pririvel.seller.service.AIGenerateImageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.QiniuImageParamHelper;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.model.Store;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class AIGenerateImageDataHelper {

    /**
     * Receives the parsed action list and each rebuilt option state; the helper may be built with
     * a null callback, and every call to it is guarded by a null check.
     */
    public interface Callback {

        void onActionsLoaded(ArrayList<AIGenerateImageOptions.OptionBean> actions);

        void onOptionStateChanged(AIGenerateImageOptionState state);
    }

    /**
     * Serves as both the default selectedRatio and the value and caption of the first fixed ratio
     * tab; aspectRatioParam sends it as "1:1".
     */
    private static final String MODE_AUTO = "智能比例";

    /**
     * Is the first size tab and the fallback whenever the selected size is missing from
     * sizeOptions.
     */
    private static final String SIZE_DEFAULT = "2K";

    /**
     * For this key and the next, canSubmit needs only reference images, adjustCount ignores
     * generationCount, and the ratios are taken from the product-retake options.
     */
    private static final String ACTION_KEY_MATERIAL_AA = "material_transform_AA";

    private static final String ACTION_KEY_MATERIAL_AB = "material_transform_AB";

    /**
     * The options cached under this key also supply the ratios for both material-transform keys.
     */
    private static final String ACTION_KEY_PRODUCT_RETAKE = "product_retake";

    private final Callback callback;

    /**
     * Is keyed by actionKey and may hold a null value when a response had no data; containsKey is
     * then true, so the key is not fetched again and applying it goes through resetState.
     */
    private final LinkedHashMap<String, AIGenerateImageOptions> optionsCache = new LinkedHashMap<>();

    /**
     * Holds the keys whose option request is in flight, so repeated calls don't start duplicate
     * requests; a key is removed on both success and error.
     */
    private final Set<String> loadingActionKeys = new HashSet<>();

    /**
     * Holds the server ratios with the "auto" entries removed; it backs currentRatioCaption and
     * getRatioOptions, while the state's ratioTabs always come from defaultRatios.
     */
    private final ArrayList<AIGenerateImageOptions.OptionBean> ratioOptions = new ArrayList<>();

    /**
     * Stays null until setActionKey runs or applyActions picks the first offered action.
     */
    private String currentActionKey;

    /**
     * Is null when the current options have no mode tabs.
     */
    private String selectedMode;

    private String selectedRatio = MODE_AUTO;

    private String selectedSize = SIZE_DEFAULT;

    /**
     * Decides whether buildGenerateParams adds the professional fields and whether imageCount
     * multiplies by the selected angles.
     */
    private boolean professionalMode;

    public AIGenerateImageDataHelper(Callback callback) {
        this.callback = callback;
    }

    /**
     * Fetches the action list without a loading indicator; errors are dropped, and on success the
     * list is parsed in a posted runnable and handed to applyActions.
     */
    public void loadActions() {
        ZData.getFactory(AIGenerateImageMiners.class)
                .getActionEnum(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {

                            @Override
                            public void run() {
                                AIGenerateImageMiners.AIGenerateImageActionsEntity entity =
                                        (AIGenerateImageMiners.AIGenerateImageActionsEntity)dataMiner.getData();
                                ArrayList<AIGenerateImageAction> actions =
                                        entity == null ? null : entity.getResponseData();
                                applyActions(actions);
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                })
                .setShowLoading(false)
                .execute();
    }

    public void setActionKey(String actionKey) {
        // Only a real change of key resets the size; mode and ratio carry over and are
        // re-validated when the new options are applied.
        boolean changed = !TextUtils.equals(currentActionKey, actionKey);
        currentActionKey = actionKey;
        if (changed) {
            resetSize();
        }
        // Runs even when the key is unchanged, so a cached key gets its options re-applied and an
        // uncached one gets fetched.
        requestActionOptions(actionKey);
    }

    /**
     * Clears every selection; re-applying cached options then picks the first mode again because
     * selectedMode is null.
     */
    public void reset() {
        selectedMode = null;
        selectedRatio = MODE_AUTO;
        selectedSize = SIZE_DEFAULT;
        professionalMode = false;
        if (optionsCache.containsKey(currentActionKey)) {
            applyOptions(optionsCache.get(currentActionKey));
        } else if (callback != null) {
            callback.onOptionStateChanged(buildState());
        }
    }

    public void selectMode(AIGenerateImageOptions.OptionBean mode) {
        if (mode == null) {
            return;
        }
        // professionalMode below is updated even when the value is unchanged, but size reset and
        // refresh happen only on a change.
        boolean changed = !TextUtils.equals(selectedMode, mode.getValue());
        selectedMode = mode.getValue();
        professionalMode = isProfessionalBean(mode);
        if (changed) {
            resetSize();
            refreshOptions();
        }
    }

    /**
     * Is not validated here; the next applyOptions reverts the ratio to MODE_AUTO if the value is
     * not among the server ratios.
     */
    public void setSelectedRatio(String selectedRatio) {
        this.selectedRatio = selectedRatio;
    }

    public void setSelectedSize(String selectedSize) {
        this.selectedSize = selectedSize;
    }

    /**
     * Does not notify the callback.
     */
    public void resetRatio() {
        selectedRatio = MODE_AUTO;
    }

    public String getSelectedMode() {
        return selectedMode;
    }

    public String getSelectedRatio() {
        return selectedRatio;
    }

    public String getSelectedSize() {
        return selectedSize;
    }

    public boolean isProfessionalMode() {
        return professionalMode;
    }

    public boolean isAA() {
        return ACTION_KEY_MATERIAL_AA.equals(currentActionKey);
    }

    public boolean isAB() {
        return ACTION_KEY_MATERIAL_AB.equals(currentActionKey);
    }

    public boolean isProductRetake() {
        return ACTION_KEY_PRODUCT_RETAKE.equals(currentActionKey);
    }

    public String getActionKey() {
        return currentActionKey;
    }

    /**
     * Counts non-empty lists only, so the result is 0, 1 or 2.
     */
    public int countImageGroups(ArrayList<AIGenerateUploadImage> referenceImages,
                                ArrayList<AIGenerateUploadImage> modelImages) {
        int count = 0;
        if (hasImages(referenceImages)) {
            count++;
        }
        if (hasImages(modelImages)) {
            count++;
        }
        return count;
    }

    /**
     * Material transform needs only reference images; other actions need both reference and model
     * images.
     */
    public boolean canSubmit(ArrayList<AIGenerateUploadImage> referenceImages,
                             ArrayList<AIGenerateUploadImage> modelImages) {
        if (isMaterialTransform()) {
            return hasImages(referenceImages);
        }
        return hasImages(referenceImages) && hasImages(modelImages);
    }

    public int totalCount(boolean featureEnabled, int generationCount,
                          int referenceGroupCount, LinkedHashMap<String, ArrayList<String>> selectedOptions) {
        // For example, a non-material action with generationCount 2, professional mode with 3
        // shooting angles and 1 reference group gives 2 * 3 * 1 = 6.
        return adjustCount(featureEnabled, generationCount) * imageCount(selectedOptions) * referenceGroupCount;
    }

    public int adjustCount(boolean featureEnabled, int generationCount) {
        // Under material transform the count is 1 or 0 depending only on featureEnabled, whatever
        // generationCount holds.
        return isMaterialTransform() ? (featureEnabled ? 1 : 0) : generationCount;
    }

    /**
     * Trims the text first, so " 12 " gives 12; null, blank, non-numeric or out-of-int-range text
     * gives 0.
     */
    public int parseCount(CharSequence text) {
        String value = text == null ? "" : text.toString().trim();
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String currentRatioCaption() {
        // Falls back to the raw value, so while selectedRatio is MODE_AUTO and no server ratio
        // carries that value, the constant itself is returned.
        return captionOf(ratioOptions, selectedRatio);
    }

    public ArrayList<AIGenerateImageOptions.OptionBean> getRatioOptions() {
        // Returns a new list, so callers can reorder it without touching ratioOptions; the beans
        // themselves are shared.
        return new ArrayList<>(ratioOptions);
    }

    public ArrayMap<String, Object> buildGenerateParams(int generationCount,
                                                        ArrayList<AIGenerateUploadImage> referenceImages,
                                                        LinkedHashMap<String, ArrayList<String>> selectedOptions) {
        // generationCount is sent as given and is not passed through adjustCount.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("aspectRatio", aspectRatioParam());
        params.put("generationCount", generationCount);
        params.put("imageSize", selectedSize);
        params.put("referenceImages", referenceImageParams(referenceImages));
        params.put("storeId", storeId());
        // Multi-select groups go out as list copies and single-select groups as their first value,
        // or "" when nothing is selected.
        if (professionalMode) {
            params.put("materials", copyValues(selectedOptions, "面料材质"));
            params.put("model", firstValue(selectedOptions, "生成模型"));
            params.put("photoStyle", firstValue(selectedOptions, "拍摄风格"));
            params.put("productStyle", firstValue(selectedOptions, "款式"));
            params.put("shootingAngles", copyValues(selectedOptions, "拍摄角度"));
            params.put("shotDistance", firstValue(selectedOptions, "景别距离"));
            params.put("wrinkleLevel", firstValue(selectedOptions, "褶皱度"));
        }
        return params;
    }

    public ArrayMap<String, Object> buildFabricParams(ArrayList<AIGenerateUploadImage> fabricSideA,
                                                      ArrayList<AIGenerateUploadImage> fabricSideB,
                                                      ArrayList<String> angleUrls) {
        // Only the first angle URL and the first image on each fabric side are sent; a missing
        // entry becomes "".
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("angleUrl", firstAngleParam(angleUrls));
        params.put("aspectRatio", aspectRatioParam());
        params.put("fabricSideAUrl", firstImageParam(fabricSideA));
        params.put("fabricSideBUrl", firstImageParam(fabricSideB));
        params.put("imageSize", selectedSize);
        params.put("storeId", storeId());
        return params;
    }

    private void requestActionOptions(final String actionKey) {
        // Checks run in order: blank key, cache hit, in-flight request, then a new fetch.
        if (TextUtils.isEmpty(actionKey)) {
            return;
        }
        if (optionsCache.containsKey(actionKey)) {
            // A cached key that is not the current one (for example product-retake fetched for
            // ratios) is left untouched.
            if (actionKey.equals(currentActionKey)) {
                applyOptions(optionsCache.get(actionKey));
            }
            return;
        }
        if (loadingActionKeys.contains(actionKey)) {
            return;
        }
        // Clears the screen for the current key while its options load, so the previous action's
        // tabs are not shown in the meantime.
        if (actionKey.equals(currentActionKey)) {
            resetState();
        }
        loadingActionKeys.add(actionKey);
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("actionKey", actionKey);
        ZData.getFactory(AIGenerateImageMiners.class)
                .getActionOptions(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {

                            @Override
                            public void run() {
                                AIGenerateImageMiners.AIGenerateImageOptionsEntity entity =
                                        (AIGenerateImageMiners.AIGenerateImageOptionsEntity)dataMiner.getData();
                                AIGenerateImageOptions options =
                                        entity == null ? null : entity.getResponseData();
                                // Caches the result even when it is null, so a response without
                                // data is not requested again.
                                loadingActionKeys.remove(actionKey);
                                optionsCache.put(actionKey, options);
                                if (actionKey.equals(currentActionKey)) {
                                    applyOptions(options);
                                } else if (ACTION_KEY_PRODUCT_RETAKE.equals(actionKey)
                                        && isMaterialTransform()
                                        && optionsCache.containsKey(currentActionKey)) {
                                    applyOptions(optionsCache.get(currentActionKey));
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        // Nothing is cached on error, so a later call for this key can retry.
                        loadingActionKeys.remove(actionKey);
                        return false;
                    }
                })
                .setShowLoading(false)
                .execute();
    }

    private void applyActions(ArrayList<AIGenerateImageAction> actions) {
        ArrayList<AIGenerateImageOptions.OptionBean> actionOptions = new ArrayList<>();
        if (actions != null) {
            for (AIGenerateImageAction action : actions) {
                // Skips null actions and actions without a key; the caption prefers the
                // description, then the name, then the key itself.
                if (action == null || TextUtils.isEmpty(action.getActionKey())) {
                    continue;
                }
                String caption = TextUtils.isEmpty(action.getActionDesc()) ? action.getActionName() : action.getActionDesc();
                if (TextUtils.isEmpty(caption)) {
                    caption = action.getActionKey();
                }
                actionOptions.add(newOption(caption, action.getActionKey()));
            }
        }
        // An empty result sends no callback and leaves currentActionKey as it was.
        if (actionOptions.isEmpty()) {
            return;
        }
        // Keeps the current key if the server still offers it; otherwise falls back to the first
        // action.
        if (!containsValue(actionOptions, currentActionKey)) {
            currentActionKey = actionOptions.get(0).getValue();
        }
        if (callback != null) {
            callback.onActionsLoaded(actionOptions);
        }
        requestActionOptions(currentActionKey);
    }

    /**
     * Re-applies cached options for the current key; without a cache entry only the basic state
     * from buildState is pushed.
     */
    private void refreshOptions() {
        if (optionsCache.containsKey(currentActionKey)) {
            applyOptions(optionsCache.get(currentActionKey));
        } else if (callback != null) {
            callback.onOptionStateChanged(buildState());
        }
    }

    private void applyOptions(AIGenerateImageOptions options) {
        // Null options, including a cached null, clear the selections through resetState.
        if (options == null) {
            resetState();
            return;
        }
        ArrayList<AIGenerateImageOptions.OptionBean> modeTabs = normalizeOptions(options.getModes());
        OptionBean currentMode = findByValue(modeTabs, selectedMode);
        // Keeps the selected mode if it is still offered, otherwise takes the first tab; with no
        // tabs the mode becomes null and professionalMode false.
        if (currentMode == null && !modeTabs.isEmpty()) {
            currentMode = modeTabs.get(0);
            selectedMode = currentMode.getValue();
        } else if (modeTabs.isEmpty()) {
            selectedMode = null;
        }
        professionalMode = isProfessionalBean(currentMode);

        AIGenerateImageOptions ratioOptionsSource = options;
        // If product-retake options are not cached yet, this pass runs with empty ratios and the
        // request's success path re-applies the options later.
        if (isMaterialTransform()) {
            ratioOptionsSource = optionsCache.get(ACTION_KEY_PRODUCT_RETAKE);
            if (ratioOptionsSource == null) {
                requestActionOptions(ACTION_KEY_PRODUCT_RETAKE);
            }
        }
        ArrayList<AIGenerateImageOptions.OptionBean> ratios = removeAutoRatios(
                ratioOptionsSource == null ? null : ratioOptionsSource.getAspect_ratios());
        // For example, server ratios of only "auto" leave the list empty, so the ratio goes back
        // to MODE_AUTO.
        if (ratios.isEmpty()) {
            selectedRatio = MODE_AUTO;
            ratioOptions.clear();
        } else {
            // MODE_AUTO is always kept; any other value must appear among the new ratios.
            if (!MODE_AUTO.equals(selectedRatio) && !containsValue(ratios, selectedRatio)) {
                selectedRatio = MODE_AUTO;
            }
            ratioOptions.clear();
            ratioOptions.addAll(ratios);
        }

        ArrayList<AIGenerateImageOptions.OptionBean> sizeTabs = sizeOptions();
        if (!containsValue(sizeTabs, selectedSize)) {
            selectedSize = SIZE_DEFAULT;
        }

        AIGenerateImageOptionState state = new AIGenerateImageOptionState();
        state.modeTabs = modeTabs;
        // ratioTabs is always the two fixed entries from defaultRatios, never the server list.
        state.ratioTabs = defaultRatios();
        state.sizeTabs = sizeTabs;
        // Reference tabs belong only to material transform, and the professional groups only to
        // the other actions, added in a fixed order with their single or multi flag.
        if (isMaterialTransform()) {
            state.referenceTabs = normalizeOptions(options.getReferences());
        }
        if (!isMaterialTransform()) {
            state.professionalGroups.add(createGroup("拍摄角度（多选）", true, options.getShooting_angles()));
            state.professionalGroups.add(createGroup("款式（单选）", false, options.getProduct_styles()));
            state.professionalGroups.add(createGroup("面料材质（多选）", true, options.getMaterials()));
            state.professionalGroups.add(createGroup("拍摄风格（单选）", false, options.getPhoto_styles()));
            state.professionalGroups.add(createGroup("景别距离（单选）", false, options.getShot_distances()));
            state.professionalGroups.add(createGroup("褶皱度（单选）", false, options.getWrinkle_levels()));
            // The model group uses normalizeByValue, so its captions show the value.
            state.professionalGroups.add(createModelGroup("生成模型", false, options.getModels()));
        }
        state.removeEmptyGroups();
        state.selectedMode = selectedMode;
        state.selectedRatio = selectedRatio;
        state.selectedSize = selectedSize;
        state.professionalMode = professionalMode;
        if (callback != null) {
            callback.onOptionStateChanged(state);
        }
    }

    /**
     * Leaves optionsCache and currentActionKey untouched, so only the selections and ratios are
     * reset.
     */
    private void resetState() {
        selectedMode = null;
        selectedRatio = MODE_AUTO;
        selectedSize = SIZE_DEFAULT;
        professionalMode = false;
        ratioOptions.clear();
        if (callback != null) {
            callback.onOptionStateChanged(buildState());
        }
    }

    /**
     * Carries only the fixed ratio and size tabs plus the selections, with no mode tabs,
     * references or professional groups.
     */
    private AIGenerateImageOptionState buildState() {
        AIGenerateImageOptionState state = new AIGenerateImageOptionState();
        state.ratioTabs = defaultRatios();
        state.sizeTabs = sizeOptions();
        state.selectedMode = selectedMode;
        state.selectedRatio = selectedRatio;
        state.selectedSize = selectedSize;
        state.professionalMode = professionalMode;
        return state;
    }

    private void resetSize() {
        selectedSize = SIZE_DEFAULT;
    }

    public boolean isMaterialTransform() {
        return isAB() || isAA();
    }

    private boolean isProfessionalBean(OptionBean bean) {
        if (bean == null) {
            return false;
        }
        // A bean counts as professional if its value is "professional" or its caption contains the
        // given marker text.
        return "professional".equals(bean.getValue())
                || (!TextUtils.isEmpty(bean.getCaption()) && bean.getCaption().contains("专业"));
    }

    private boolean containsValue(List<OptionBean> options, String value) {
        return findByValue(options, value) != null;
    }

    private String captionOf(List<OptionBean> options, String value) {
        OptionBean option = findByValue(options, value);
        if (option != null && !TextUtils.isEmpty(option.getCaption())) {
            return option.getCaption();
        }
        return value;
    }

    private OptionBean findByValue(List<OptionBean> options, String value) {
        // A null or empty value never matches; with duplicate values the first match wins.
        if (options == null || TextUtils.isEmpty(value)) {
            return null;
        }
        for (OptionBean option : options) {
            if (option != null && value.equals(option.getValue())) {
                return option;
            }
        }
        return null;
    }

    private int imageCount(LinkedHashMap<String, ArrayList<String>> selectedOptions) {
        // Outside professional mode each group yields one image; otherwise it yields one per
        // selected angle, using the second key when the first is empty, with a minimum of 1.
        if (!professionalMode) {
            return 1;
        }
        ArrayList<String> shootingAngles = copyValues(selectedOptions, "拍摄角度");
        if (shootingAngles.isEmpty()) {
            shootingAngles = copyValues(selectedOptions, "角度参照图");
        }
        return shootingAngles.isEmpty() ? 1 : shootingAngles.size();
    }

    /**
     * Returns 0 when no user is logged in or the user has no store.
     */
    private int storeId() {
        User user = LoginManager.getLoginUser();
        Store store = user == null ? null : user.getStore();
        return store == null ? 0 : store.getStore_id();
    }

    private String aspectRatioParam() {
        // An empty ratio or MODE_AUTO is sent as "1:1".
        if (TextUtils.isEmpty(selectedRatio) || MODE_AUTO.equals(selectedRatio)) {
            return "1:1";
        }
        return selectedRatio;
    }

    private boolean hasImages(ArrayList<AIGenerateUploadImage> images) {
        return images != null && !images.isEmpty();
    }

    /**
     * A null list, an empty list or a null first element gives "".
     */
    private String firstImageParam(ArrayList<AIGenerateUploadImage> images) {
        if (images == null || images.isEmpty() || images.get(0) == null) {
            return "";
        }
        return qiniuImageParam(images.get(0).remoteUrl);
    }

    private String firstAngleParam(ArrayList<String> angleUrls) {
        if (angleUrls == null || angleUrls.isEmpty()) {
            return "";
        }
        return qiniuImageParam(angleUrls.get(0));
    }

    private ArrayList<ArrayMap<String, Object>> referenceImageParams(ArrayList<AIGenerateUploadImage> images) {
        ArrayList<ArrayMap<String, Object>> params = new ArrayList<>();
        if (images == null) {
            return params;
        }
        // Skips null items and items without a remoteUrl; each remaining item becomes a map with a
        // single "url" entry.
        for (AIGenerateUploadImage item : images) {
            if (item == null || TextUtils.isEmpty(item.remoteUrl)) {
                continue;
            }
            ArrayMap<String, Object> param = new ArrayMap<>();
            param.put("url", qiniuImageParam(item.remoteUrl));
            params.add(param);
        }
        return params;
    }

    private String qiniuImageParam(String url) {
        // Empty URLs become "" without calling QiniuImageParamHelper.removeResizeParams.
        return TextUtils.isEmpty(url) ? "" : QiniuImageParamHelper.removeResizeParams(url);
    }

    private ArrayList<String> copyValues(LinkedHashMap<String, ArrayList<String>> selectedOptions, String key) {
        ArrayList<String> source = selectedOptions == null ? null : selectedOptions.get(key);
        // Never returns null and always returns a new list, so callers can change it without
        // touching the caller's map.
        return source == null ? new ArrayList<String>() : new ArrayList<>(source);
    }

    private String firstValue(LinkedHashMap<String, ArrayList<String>> selectedOptions, String key) {
        ArrayList<String> values = copyValues(selectedOptions, key);
        return values.isEmpty() ? "" : values.get(0);
    }

    /**
     * Always starts with MODE_AUTO, so the selected ratio has a tab even when no server ratios
     * exist.
     */
    private ArrayList<AIGenerateImageOptions.OptionBean> defaultRatios() {
        ArrayList<AIGenerateImageOptions.OptionBean> ratios = new ArrayList<>();
        ratios.add(newOption(MODE_AUTO, MODE_AUTO));
        ratios.add(newOption("更多比例", "更多比例"));
        return ratios;
    }

    /**
     * Puts the default size first; applyOptions falls back to it when the selected size is not in
     * this list.
     */
    private ArrayList<AIGenerateImageOptions.OptionBean> sizeOptions() {
        ArrayList<AIGenerateImageOptions.OptionBean> sizes = new ArrayList<>();
        sizes.add(newOption(SIZE_DEFAULT, SIZE_DEFAULT));
        sizes.add(newOption("4K", "4K"));
        sizes.add(newOption("1K", "1K"));
        return sizes;
    }

    private ArrayList<AIGenerateImageOptions.OptionBean> removeAutoRatios(List<AIGenerateImageOptions.OptionBean> ratios) {
        ArrayList<AIGenerateImageOptions.OptionBean> items = normalizeOptions(ratios);
        // Iterates backwards so removing an item does not skip the next one; values such as "AUTO"
        // or "Auto" are removed too.
        for (int i = items.size() - 1; i >= 0; i--) {
            AIGenerateImageOptions.OptionBean item = items.get(i);
            if (item != null && "auto".equalsIgnoreCase(item.getValue())) {
                items.remove(i);
            }
        }
        return items;
    }

    private AIGenerateImageProfessionalOptionGroup createGroup(String title, boolean multiSelect,
                                                               List<AIGenerateImageOptions.OptionBean> options) {
        AIGenerateImageProfessionalOptionGroup group = new AIGenerateImageProfessionalOptionGroup();
        group.title = title;
        group.multiSelect = multiSelect;
        group.options = normalizeOptions(options);
        // The default selection is the first normalized option; an empty group gets no default.
        if (!group.options.isEmpty()) {
            group.defaultValues.add(group.options.get(0).getValue());
        }
        return group;
    }

    private AIGenerateImageProfessionalOptionGroup createModelGroup(String title, boolean multiSelect,
                                                                    List<AIGenerateImageOptions.OptionBean> options) {
        AIGenerateImageProfessionalOptionGroup group = new AIGenerateImageProfessionalOptionGroup();
        group.title = title;
        group.multiSelect = multiSelect;
        // Differs from createGroup only in normalizing with normalizeByValue.
        group.options = normalizeByValue(options);
        if (!group.options.isEmpty()) {
            group.defaultValues.add(group.options.get(0).getValue());
        }
        return group;
    }

    /**
     * 规范化选项：caption 与 value 互为兜底，两者都为空的项被跳过。
     */
    private ArrayList<AIGenerateImageOptions.OptionBean> normalizeOptions(List<AIGenerateImageOptions.OptionBean> options) {
        ArrayList<AIGenerateImageOptions.OptionBean> result = new ArrayList<>();
        if (options == null) {
            return result;
        }
        for (AIGenerateImageOptions.OptionBean option : options) {
            if (option == null) {
                continue;
            }
            String caption = option.getCaption();
            String value = option.getValue();
            if (TextUtils.isEmpty(caption)) {
                caption = value;
            }
            if (TextUtils.isEmpty(value)) {
                value = caption;
            }
            if (TextUtils.isEmpty(caption) || TextUtils.isEmpty(value)) {
                continue;
            }
            // Builds a fresh bean carrying the four image fields, so the server beans are never
            // modified.
            OptionBean normalized = newOption(caption, value);
            normalized.setImage(option.getImage());
            normalized.setImageUrl(option.getImageUrl());
            normalized.setImage_url(option.getImage_url());
            normalized.setUrl(option.getUrl());
            result.add(normalized);
        }
        return result;
    }

    /**
     * 规范化选项：caption 与 value 都取 value，value 为空时都取 caption。
     */
    private ArrayList<AIGenerateImageOptions.OptionBean> normalizeByValue(List<AIGenerateImageOptions.OptionBean> options) {
        ArrayList<AIGenerateImageOptions.OptionBean> result = new ArrayList<>();
        if (options == null) {
            return result;
        }
        for (AIGenerateImageOptions.OptionBean option : options) {
            if (option == null) {
                continue;
            }
            String value = option.getValue();
            // For example, caption "A" with value "m1" yields caption and value "m1"; an empty
            // value with caption "A" yields "A" for both.
            String caption = TextUtils.isEmpty(value) ? option.getCaption() : value;
            if (TextUtils.isEmpty(value)) {
                value = caption;
            }
            if (TextUtils.isEmpty(caption) || TextUtils.isEmpty(value)) {
                continue;
            }
            OptionBean normalized = newOption(caption, value);
            normalized.setImage(option.getImage());
            normalized.setImageUrl(option.getImageUrl());
            normalized.setImage_url(option.getImage_url());
            normalized.setUrl(option.getUrl());
            result.add(normalized);
        }
        return result;
    }

    /**
     * Sets only caption and value; callers copy any image fields themselves.
     */
    private OptionBean newOption(String caption, String value) {
        OptionBean option = new OptionBean();
        option.setCaption(caption);
        option.setValue(value);
        return option;
    }
}
