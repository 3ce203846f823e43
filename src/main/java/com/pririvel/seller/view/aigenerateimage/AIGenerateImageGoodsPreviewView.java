/*
 * Loads one generated goods item by its common id and renders it as a full-screen preview. The
 * preview has a swipeable hero pager of images grouped by color, a thumbnail strip, and SKU rows
 * whose supply price can be edited. It also offers actions to discard, publish or leave the
 * preview. Loading goes loadGoodsDetail, then bindGoodsDetail, which builds imageGroups, picks
 * selectedImageIndex and refreshes the pager, thumbnails and SKU rows; selectGroup repeats that
 * refresh whenever a color is chosen. The fields imageGroups, currentImages, selectedGroupIndex
 * and selectedImageIndex are shared by the main screen, a bottom color dialog and a fullscreen
 * pager, so any of them can change the selection. Every network callback posts back to the main
 * thread before it touches views or model state.
 */
package com.pririvel.seller.view.aigenerateimage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.AIGenerateImageLibraryActivity;
import com.pririvel.seller.activity.AIGenerateImageMallShelfActivity;
import com.pririvel.seller.model.AIGoodsDetailModel;
import com.pririvel.seller.model.AIUpdateSkuPriceModel;
import com.pririvel.seller.service.AIGenerateImageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.MultiTouchViewPager;
import com.jalrator.android.framework.image.QiniuImageParamHelper;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.image.ZPhotoView;
import com.jalrator.android.framework.ui.widget.DotIndicator;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AIGenerateImageGoodsPreviewView extends LinearLayout implements View.OnClickListener {
    /**
     * Lowest supply price the edit dialog accepts; isValidPrice compares against it with
     * compareTo, so "0.01" and "0.010" both pass while "0" and "0.00" fail.
     */
    private static final BigDecimal minPrice = new BigDecimal("0.01");
    /**
     * Color groups built from the loaded detail. After buildImageGroups this list holds at least
     * one group, falling back to a single placeholder group when no images exist.
     */
    private final ArrayList<ImageGroup> imageGroups = new ArrayList<>();
    /**
     * Images of the selected group, which back the hero pager through heroAdapter.
     * refreshCurrentImages refills it, adding one placeholder when the group has none;
     * bindGoodsDetail(null) leaves it empty.
     */
    private final ArrayList<PreviewImage> currentImages = new ArrayList<>();
    private final HeroImagePagerAdapter heroAdapter = new HeroImagePagerAdapter();

    private ViewPager heroPager;
    private TextView imageCountText;
    private TextView currentColorText;
    private TextView goodsNameText;
    private TextView priceRangeText;
    private LinearLayout thumbnailContainer;
    private LinearLayout skuRowContainer;

    private AIGoodsDetailModel goodsDetail;
    private long goodsCommonId;
    /**
     * Index into imageGroups. It starts at 0 and is clamped by buildImageGroups, and it is changed
     * only through selectGroup.
     */
    private int selectedGroupIndex;
    /**
     * Index into currentImages of the page shown in the hero pager. The pager's page listener
     * writes it, and refreshCurrentImages clamps it to the list size.
     */
    private int selectedImageIndex;

    /**
     * Only this constructor sets goodsCommonId, and it does so before initView, because initView
     * immediately calls loadGoodsDetail, which reads the id.
     */
    public AIGenerateImageGoodsPreviewView(Context context, long goodsCommonId) {
        super(context);
        this.goodsCommonId = goodsCommonId;
        initView();
    }

    /**
     * goodsCommonId stays 0 here, so loadGoodsDetail takes its invalid-id branch: it shows the
     * error toast and binds an empty state.
     */
    public AIGenerateImageGoodsPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AIGenerateImageGoodsPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the layout into this view, wires the pager and buttons, then starts the detail
     * request. The request is last so all view references exist before any callback binds data.
     */
    private void initView() {
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LayoutInflater.from(getContext()).inflate(R.layout.view_ai_goods_preview, this, true);

        heroPager = findViewById(R.id.vp_hero);
        imageCountText = findViewById(R.id.tv_image_count);
        currentColorText = findViewById(R.id.tv_current_color);
        goodsNameText = findViewById(R.id.tv_goods_name);
        priceRangeText = findViewById(R.id.tv_price_range);
        thumbnailContainer = findViewById(R.id.ll_thumbnail_container);
        skuRowContainer = findViewById(R.id.ll_sku_rows);

        // heroAdapter reads currentImages, which is empty until the detail arrives, so the pager
        // starts with no pages.
        heroPager.setAdapter(heroAdapter);
        heroPager.setOnClickListener(this::onHeroClick);
        heroPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps selectedImageIndex in step with swipes so the counter, color label and
                // preview activity start index follow the visible page.
                selectedImageIndex = position;
                updateImageCounter();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_more_images).setOnClickListener(this);
        findViewById(R.id.tv_previous_step).setOnClickListener(this);
        findViewById(R.id.tv_publish).setOnClickListener(this);

        loadGoodsDetail();
    }

    private void loadGoodsDetail() {
        // A zero or negative id never reaches the server. The view is bound to the cleared state
        // instead.
        if (goodsCommonId <= 0) {
            ToastUtil.showTextToast(getContext(), "商品详情参数异常");
            bindGoodsDetail(null);
            return;
        }

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("merchant_store_id", AIGenerateImageMallShelfGoodsInfoHelper.getStoreId());
        params.put("goods_commonid", goodsCommonId);

        // The store id and goods common id are the only request parameters. The result is bound on
        // the main thread whether the request succeeds or fails.
        ZData.getFactory(AIGenerateImageMiners.class).getGoodsDetail(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(() -> {
                    // A missing entity or response body becomes a null model, which
                    // bindGoodsDetail treats as the empty state.
                    AIGenerateImageMiners.GetGoodsDetailEntity entity = (AIGenerateImageMiners.GetGoodsDetailEntity) dataMiner.getData();
                    AIGoodsDetailModel model = entity == null ? null : entity.getResponseData();
                    bindGoodsDetail(model);
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.postMain(() -> {
                    ToastUtil.showTextToast(getContext(), "商品详情加载失败");
                    // On failure the view is cleared rather than left with stale data.
                    bindGoodsDetail(null);
                });
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Stores the model and redraws everything from it. Null clears every text and container and
     * leaves currentImages empty with no placeholder. Otherwise the order matters: groups are
     * built first, then the default image index of the selected group is chosen, and only then are
     * the pager, thumbnails and SKU rows refreshed, since each reads the groups.
     */
    private void bindGoodsDetail(AIGoodsDetailModel goodsDetail) {
        this.goodsDetail = goodsDetail;
        if (goodsDetail == null) {
            goodsNameText.setText("");
            priceRangeText.setText("");
            imageGroups.clear();
            currentImages.clear();
            heroAdapter.notifyDataSetChanged();
            thumbnailContainer.removeAllViews();
            skuRowContainer.removeAllViews();
            imageCountText.setText("");
            currentColorText.setText("");
            return;
        }

        goodsNameText.setText(defaultIfEmpty(goodsDetail.getGoods_name(), "未命名商品"));
        // Shows the server's price_min and price_max as loaded. updatePriceRange recalculates them
        // from SKU prices only after an edit.
        priceRangeText.setText(formatPriceRange(this.goodsDetail.getPrice_min(), this.goodsDetail.getPrice_max()));
        buildImageGroups();

        selectedImageIndex = getSelectedGroupDefaultImageIndex();
        refreshCurrentImages();
        refreshThumbnails();
        refreshSkuRows();
    }

    /**
     * Builds the price label from two raw values. Example: "12.5" and "30" become "¥12.50–¥30.00".
     * Equal values such as "8" and "8.00" both format to "8.00" and collapse to the single
     * "¥8.00".
     */
    private String formatPriceRange(String priceMin, String priceMax) {
        String min = formatPrice(priceMin);
        String max = formatPrice(priceMax);
        if (TextUtils.isEmpty(min)) {
            min = "0.00";
        }
        if (TextUtils.isEmpty(max) || TextUtils.equals(min, max)) {
            return "¥" + min;
        }
        return "¥" + min + "–¥" + max;
    }

    /**
     * Normalises a price string to two decimals using half-up rounding. Example: "12.345" gives
     * "12.35", and empty input gives "0.00". A string BigDecimal cannot parse, such as "abc", is
     * returned unchanged.
     */
    private String formatPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return "0.00";
        }
        try {
            return new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return price;
        }
    }

    /**
     * Recomputes the goods price range from the current SKU prices after an edit and writes it
     * back into the model and the label. Example: SKU prices "9.9", "15" and "x" give min 9.9 and
     * max 15, with "x" skipped; the model then holds "9.90" and "15.00" and the label reads
     * "¥9.90–¥15.00". If no SKU has a parsable price, the previous range is kept.
     */
    private void updatePriceRange() {
        if (goodsDetail == null || goodsDetail.getSku_list() == null || goodsDetail.getSku_list().isEmpty()) {
            return;
        }

        BigDecimal min = null;
        BigDecimal max = null;
        for (AIGoodsDetailModel.SkuListBean sku : goodsDetail.getSku_list()) {
            if (sku == null || TextUtils.isEmpty(sku.getPrice())) {
                continue;
            }
            try {
                BigDecimal price = new BigDecimal(sku.getPrice());
                if (min == null || price.compareTo(min) < 0) {
                    min = price;
                }
                if (max == null || price.compareTo(max) > 0) {
                    max = price;
                }
            } catch (NumberFormatException ignored) {
            }
        }

        if (min != null && max != null) {
            goodsDetail.setPrice_min(formatPrice(min.toPlainString()));
            goodsDetail.setPrice_max(formatPrice(max.toPlainString()));
            priceRangeText.setText(formatPriceRange(goodsDetail.getPrice_min(), goodsDetail.getPrice_max()));
        }
    }

    /**
     * Groups come from three sources in order. The first is the color-keyed image map, kept in its
     * LinkedHashMap insertion order. The second is per-SKU images, used only if the map produced
     * nothing. The last is a single placeholder group with an empty URL. Groups without usable
     * images are dropped at each step.
     */
    private void buildImageGroups() {
        imageGroups.clear();
        LinkedHashMap<String, List<AIGoodsDetailModel.ImageBean>> colorImages = goodsDetail == null
                ? null
                : goodsDetail.getImg();
        if (colorImages != null) {
            for (Map.Entry<String, List<AIGoodsDetailModel.ImageBean>> entry : colorImages.entrySet()) {
                ImageGroup group = createImageGroup(entry.getKey(), entry.getValue());
                if (!group.images.isEmpty()) {
                    imageGroups.add(group);
                }
            }
        }

        if (imageGroups.isEmpty()) {
            buildGroupsFromSkus();
        }

        if (imageGroups.isEmpty()) {
            // The placeholder group uses an empty color id, so matchesSelectedColor lets every SKU
            // match while it is selected.
            ImageGroup group = new ImageGroup("默认", "");
            group.images.add(new PreviewImage("", "默认", true));
            imageGroups.add(group);
        }

        // Keeps a previous selection in range after a rebuild. Example: index 3 with only 2 groups
        // becomes 1. The list is non-empty here, so size - 1 is never negative.
        selectedGroupIndex = Math.min(selectedGroupIndex, imageGroups.size() - 1);
    }

    /**
     * Makes one color group and resolves its display name through the SKU list. Images with a null
     * entry or an empty name are skipped. The first image flagged default (getDefault() == 1)
     * becomes defaultImage, and without such an image the first kept image is used. Every image in
     * the group is labelled with the group's color name, which updateImageCounter shows.
     */
    private ImageGroup createImageGroup(String colorId, List<AIGoodsDetailModel.ImageBean> images) {
        ImageGroup group = new ImageGroup(colorId, resolveColorName(colorId));
        if (images == null) {
            return group;
        }

        for (AIGoodsDetailModel.ImageBean image : images) {
            if (image == null || TextUtils.isEmpty(image.getName())) {
                continue;
            }
            PreviewImage previewImage = new PreviewImage(toGoodsImageUrl(image.getName()), group.colorName, image.getDefault() == 1);
            group.images.add(previewImage);
            if (previewImage.isDefault && group.defaultImage == null) {
                group.defaultImage = previewImage;
            }
        }

        if (group.defaultImage == null && !group.images.isEmpty()) {
            group.defaultImage = group.images.get(0);
        }

        return group;
    }

    /**
     * One group is made per SKU that has images, so two SKUs of the same color and different sizes
     * yield two groups. The SKU's own color name overrides the resolved name when it is not empty.
     */
    private void buildGroupsFromSkus() {
        List<AIGoodsDetailModel.SkuListBean> skuList = goodsDetail == null ? null : goodsDetail.getSku_list();
        if (skuList == null) {
            return;
        }

        for (AIGoodsDetailModel.SkuListBean sku : skuList) {
            if (sku == null || sku.getImages() == null) {
                continue;
            }
            ImageGroup group = createImageGroup(String.valueOf(sku.getColor_id()), sku.getImages());
            group.colorName = defaultIfEmpty(sku.getColor_name(), group.colorName);
            if (!group.images.isEmpty()) {
                imageGroups.add(group);
            }
        }
    }

    /**
     * Finds the first SKU whose color id, as a string, equals colorId and uses its color name.
     * Example: key "12" matches a SKU with color_id 12 and returns its color_name, or "12" itself
     * if that name is empty. With no match or no SKU list, the colorId is used, falling back to
     * the placeholder label when it is empty.
     */
    private String resolveColorName(String colorId) {
        List<AIGoodsDetailModel.SkuListBean> skuList = goodsDetail == null ? null : goodsDetail.getSku_list();
        if (skuList == null) {
            return defaultIfEmpty(colorId, "默认");
        }
        for (AIGoodsDetailModel.SkuListBean sku : skuList) {
            if (sku == null || !TextUtils.equals(String.valueOf(sku.getColor_id()), colorId)) {
                continue;
            }
            return defaultIfEmpty(sku.getColor_name(), colorId);
        }
        return defaultIfEmpty(colorId, "默认");
    }

    /**
     * Copies the selected group's images into the pager list, clamps the page index, then notifies
     * the adapter before moving the pager. The notify must come first so setCurrentItem sees the
     * new page count. Because the adapter returns POSITION_NONE, every page is rebuilt.
     */
    private void refreshCurrentImages() {
        currentImages.clear();
        ImageGroup selectedGroup = getSelectedImageGroup();
        if (selectedGroup != null) {
            currentImages.addAll(selectedGroup.images);
        }
        if (currentImages.isEmpty()) {
            currentImages.add(new PreviewImage("", "默认", true));
        }
        // Example: selectedImageIndex 4 with a 3-image group becomes 2. The list is never empty at
        // this point, so the bound is at least 0.
        selectedImageIndex = Math.min(selectedImageIndex, currentImages.size() - 1);
        heroAdapter.notifyDataSetChanged();
        heroPager.setCurrentItem(selectedImageIndex, false);
        updateImageCounter();
    }

    private void updateImageCounter() {
        // Reads the visible image with a clamped index so that a page callback arriving before a
        // refresh cannot index past the list. The counter is one-based: index 1 of 5 images shows
        // 2/5.
        PreviewImage currentImage = currentImages.get(Math.min(selectedImageIndex, currentImages.size() - 1));
        imageCountText.setText("图片 " + (selectedImageIndex + 1) + "/" + currentImages.size());
        currentColorText.setText(defaultIfEmpty(currentImage.name, "默认"));
    }

    /**
     * Rebuilds one 40dp square thumbnail per color group, with a 6dp gap after each. The selected
     * group gets the highlighted background. Tapping a thumbnail calls selectGroup, which calls
     * this method again, so the highlight moves.
     */
    private void refreshThumbnails() {
        thumbnailContainer.removeAllViews();
        int size = dpToPx(40);
        int gap = dpToPx(6);
        for (int i = 0; i < imageGroups.size(); i++) {
            final int index = i;
            ZImageView imageView = new ZImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = gap;
            imageView.setLayoutParams(params);
            imageView.setPadding(dpToPx(1), dpToPx(1), dpToPx(1), dpToPx(1));
            imageView.setBackgroundResource(i == selectedGroupIndex
                    ? R.drawable.bg_ai_goods_preview_thumb_selected
                    : R.drawable.bg_ai_goods_preview_thumb_normal);
            PreviewImage image = imageGroups.get(i).getDefaultImage();
            // A group whose default image is missing gets an empty URL, which loadImage turns into
            // the placeholder drawable.
            loadThumbnail(imageView, image == null ? "" : image.url);
            imageView.setOnClickListener(v -> onThumbnailSelected(index, v));
            thumbnailContainer.addView(imageView);
        }
    }

    /**
     * Rebuilds one row for every non-null SKU of the goods regardless of the selected color. It is
     * called again after a price update so the rows show the new prices.
     */
    private void refreshSkuRows() {
        skuRowContainer.removeAllViews();
        List<AIGoodsDetailModel.SkuListBean> skuList = goodsDetail == null ? null : goodsDetail.getSku_list();
        if (skuList == null) {
            return;
        }
        for (AIGoodsDetailModel.SkuListBean sku : skuList) {
            if (sku == null) {
                continue;
            }
            skuRowContainer.addView(createSkuRow(sku));
        }
    }

    /**
     * Each row captures its own SKU, so the edit button opens the price dialog for that exact SKU.
     */
    private View createSkuRow(AIGoodsDetailModel.SkuListBean sku) {
        View row = LayoutInflater.from(getContext()).inflate(R.layout.item_ai_goods_preview_sku_row, skuRowContainer, false);
        ((TextView) row.findViewById(R.id.tv_sku_color)).setText(defaultIfEmpty(sku.getColor_name(), "默认"));
        ((TextView) row.findViewById(R.id.tv_sku_size)).setText(defaultIfEmpty(sku.getSize_name(), "默认"));
        ((TextView) row.findViewById(R.id.tv_sku_price)).setText(formatPrice(sku.getPrice()));
        row.findViewById(R.id.iv_sku_edit).setOnClickListener(v -> onSkuEditClick(sku, v));
        return row;
    }

    private void onSkuEditClick(AIGoodsDetailModel.SkuListBean sku, View v) {
        showUpdatePriceDialog(sku);
    }

    /**
     * Builds the price dialog around a custom view with the price field and two scope checkboxes.
     * setDismissOnRight(false) keeps the dialog open after confirm, so it closes only when the
     * update succeeds.
     */
    private void showUpdatePriceDialog(AIGoodsDetailModel.SkuListBean sku) {
        if (sku == null) {
            return;
        }

        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ai_goods_preview_update_sku_price, this, false);
        EditText priceEditText = dialogView.findViewById(R.id.et_sku_price);
        CheckBox sameSizeCheckbox = dialogView.findViewById(R.id.cb_same_size);
        CheckBox sameColorCheckbox = dialogView.findViewById(R.id.cb_same_color);
        // Limits typing to prices of up to 8 integer digits and 2 decimals. isValidPrice still
        // checks the minimum on confirm.
        priceEditText.setFilters(new InputFilter[]{new SkuPriceInputFilter()});

        ZTipDialog dialog = ZTipDialog.create(getContext())
                .setTitle("请输入供货价")
                .setCustomContent(dialogView)
                .setLeftText("取消")
                .setRightText("确定")
                .setDismissOnRight(false);
        dialog.setRightClickListener(v -> onPriceConfirmed(priceEditText, dialog, sku, sameColorCheckbox, sameSizeCheckbox, v)).show();
    }

    private void onPriceConfirmed(EditText priceEditText, ZTipDialog dialog, AIGoodsDetailModel.SkuListBean sku, CheckBox sameColorCheckbox, CheckBox sameSizeCheckbox, View v) {
        // Reads the trimmed text, which can still be "." because the input filter allows it.
        // isValidPrice then rejects it, since BigDecimal cannot parse it.
        String price = priceEditText.getText() == null ? "" : priceEditText.getText().toString().trim();
        if (!isValidPrice(price)) {
            ToastUtil.showTextToast(getContext(), "请输入不小于0.01的供货价");
            return;
        }
        updateSkuPrice(dialog, sku, price, sameColorCheckbox.isChecked(), sameSizeCheckbox.isChecked());
    }


    /**
     * Collects the goods ids the new price applies to and sends them as one comma-separated
     * goods_id with a two-decimal price. On success the local SKUs listed in the response are
     * updated and the dialog is dismissed. On failure only a toast is shown and the dialog stays
     * open for another try.
     */
    private void updateSkuPrice(ZTipDialog dialog, AIGoodsDetailModel.SkuListBean targetSku, String price, boolean applySameColor, boolean applySameSize) {
        String goodsIds = collectSameGoodsIds(targetSku, applySameColor, applySameSize);
        if (TextUtils.isEmpty(goodsIds)) {
            ToastUtil.showTextToast(getContext(), "未找到需要修改的SKU");
            return;
        }

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("merchant_store_id", String.valueOf(AIGenerateImageMallShelfGoodsInfoHelper.getStoreId()));
        params.put("goods_id", goodsIds);
        params.put("price", formatPrice(price));
        ZData.getFactory(AIGenerateImageMiners.class).updateSkuPrice(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(() -> {
                    AIUpdateSkuPriceModel skuPrice = null;
                    AIGenerateImageMiners.UpdateSkuPriceEntity entity = (AIGenerateImageMiners.UpdateSkuPriceEntity) dataMiner.getData();
                    if (entity != null) {
                        skuPrice = entity.getResponseData();
                    }
                    String responseGoodsId = skuPrice == null ? "" : skuPrice.getGoods_id();
                    // The response's price wins when present; otherwise the entered price is used.
                    // The local update is driven by the response's goods ids, so an empty goods_id
                    // in the response changes no SKU locally.
                    String responsePrice = skuPrice == null || TextUtils.isEmpty(skuPrice.getPrice()) ? price : skuPrice.getPrice();
                    updateSkuPricesByGoodsIds(responseGoodsId, responsePrice);
                    dialog.dismiss();
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.postMain(() -> ToastUtil.showTextToast(getContext(), "供货价修改失败"));
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Splits the comma-separated id list into a set, trimming each piece. Example: "5, 7" gives
     * {"5", "7"}. Every SKU whose goods id is in the set gets the formatted price, and then the
     * price range and SKU rows are redrawn.
     */
    private void updateSkuPricesByGoodsIds(String responseGoodsId, String responsePrice) {
        if (TextUtils.isEmpty(responseGoodsId)) {
            return;
        }

        Set<String> targetGoodsIds = new HashSet<>();
        for (String goodsId : responseGoodsId.split(",")) {
            if (!TextUtils.isEmpty(goodsId)) {
                targetGoodsIds.add(goodsId.trim());
            }
        }

        List<AIGoodsDetailModel.SkuListBean> skuList = goodsDetail == null ? null : goodsDetail.getSku_list();
        if (skuList != null) {
            for (AIGoodsDetailModel.SkuListBean sku : skuList) {
                if (sku == null || !targetGoodsIds.contains(String.valueOf(sku.getGoods_id()))) {
                    continue;
                }
                sku.setPrice(formatPrice(responsePrice));
            }
        }
        updatePriceRange();
        refreshSkuRows();
    }

    /**
     * Selects SKUs by union: the target's own goods id, plus every SKU of the same color id when
     * applySameColor is set, plus every SKU with the same size name when applySameSize is set.
     * Example: target goods 5 with color 2 and size "M", with only the color option checked, gives
     * every goods id with color 2. SKUs with a goods id of 0 or less are never included.
     */
    private String collectSameGoodsIds(AIGoodsDetailModel.SkuListBean targetSku, boolean applySameColor, boolean applySameSize) {
        List<AIGoodsDetailModel.SkuListBean> skuList = goodsDetail == null ? null : goodsDetail.getSku_list();
        if (skuList == null || skuList.isEmpty()) {
            // With no SKU list, only the target's own id is used, and a non-positive id gives the
            // empty string that updateSkuPrice rejects.
            return targetSku.getGoods_id() <= 0 ? "" : String.valueOf(targetSku.getGoods_id());
        }

        ArrayList<String> goodsIds = new ArrayList<>();
        for (AIGoodsDetailModel.SkuListBean item : skuList) {
            if (item == null) {
                continue;
            }
            boolean matched = item.getGoods_id() > 0 && item.getGoods_id() == targetSku.getGoods_id();
            if (applySameColor && item.getColor_id() == targetSku.getColor_id()) {
                matched = true;
            }
            if (applySameSize && TextUtils.equals(item.getSize_name(), targetSku.getSize_name())) {
                matched = true;
            }
            if (matched && item.getGoods_id() > 0) {
                goodsIds.add(String.valueOf(item.getGoods_id()));
            }
        }
        return joinWithSeparator(goodsIds, ",");
    }

    /**
     * Joins the values and skips empty ones without leaving a stray separator. Example: ["5", "",
     * "7"] gives "5,7".
     */
    private String joinWithSeparator(List<String> values, String separator) {
        StringBuilder sb = new StringBuilder();
        for (String value : values) {
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(value);
        }
        return sb.toString();
    }

    private void onThumbnailSelected(int index, View v) {
        selectGroup(index);
    }

    private void onHeroClick(View v) {
        openImagePreviewActivity();
    }

    /**
     * Shows the default image of one group in the fullscreen pager as a single page. Nothing opens
     * when that group has no URL.
     */
    private void previewCurrentImage(int groupIndex) {
        if (groupIndex < 0 || groupIndex >= imageGroups.size()) {
            return;
        }
        PreviewImage previewImage = imageGroups.get(groupIndex).getDefaultImage();
        String url = previewImage == null ? "" : toFullImageUrl(previewImage.url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ArrayList<String> urls = new ArrayList<>();
        urls.add(url);
        showFullscreenPreview(urls, 0, null);
    }

    /**
     * Opens the fullscreen pager over the default image of every group that has a URL.
     * groupIndexes maps a pager position back to a group index because groups without a URL are
     * skipped. Example: if only groups 0 and 2 have URLs, pages 0 and 1 map to groups 0 and 2, and
     * starting from group 2 opens page 1. Swiping changes the selection through
     * onDialogImageSelected.
     */
    private void showColorPreview(MainImageDialogHolder holder, int groupIndex) {
        ArrayList<Integer> groupIndexes = new ArrayList<>();
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < imageGroups.size(); i++) {
            PreviewImage previewImage = imageGroups.get(i).getDefaultImage();
            String url = previewImage == null ? "" : toFullImageUrl(previewImage.url);
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            groupIndexes.add(i);
            urls.add(url);
        }
        if (urls.isEmpty()) {
            return;
        }
        int selectedIndex = groupIndexes.indexOf(groupIndex);
        showFullscreenPreview(urls, selectedIndex >= 0 ? selectedIndex : 0, pos -> onDialogImageSelected(groupIndexes, holder, pos));
    }

    /**
     * Builds a black fullscreen dialog containing a zoomable pager and a bottom dot indicator. Any
     * tap on a photo closes it. The listener is optional and receives each newly selected page.
     */
    private void showFullscreenPreview(ArrayList<String> urls, int startIndex, OnPreviewPageSelectedListener listener) {
        Dialog dialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        RelativeLayout rootView = new RelativeLayout(getContext());
        rootView.setBackgroundColor(Color.BLACK);

        ViewPager previewPager = new MultiTouchViewPager(getContext());
        rootView.addView(previewPager, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        DotIndicator dotIndicator = new DotIndicator(getContext());
        dotIndicator.setCount(urls.size());
        dotIndicator.setPosition(startIndex);
        dotIndicator.setColors(Color.GRAY, Color.WHITE);
        // The dots are shown only when there is more than one page.
        dotIndicator.setVisibility(urls.size() > 1 ? VISIBLE : GONE);
        RelativeLayout.LayoutParams dotParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dotParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        dotParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        dotParams.bottomMargin = dpToPx(20);
        rootView.addView(dotIndicator, dotParams);
        previewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ZPhotoView photoView = new ZPhotoView(container.getContext());
                photoView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                photoView.setImageUri(urls.get(position));
                photoView.setOnPhotoTapListener(view -> dialog.dismiss());
                photoView.setOnViewTapListener(view -> dialog.dismiss());
                container.addView(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });

        // The start page is set before the change listener is attached, so the initial position
        // does not trigger the listener.
        previewPager.setCurrentItem(startIndex, false);
        previewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                dotIndicator.setPosition(position);
                if (listener != null) {
                    listener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        dialog.setContentView(rootView);
        dialog.show();

        // The window is adjusted after show(), once getWindow() holds the dialog's window, so it
        // fills the screen with a black background.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Opens the shared preview activity over the selected group's images, using full-size URLs
     * with matching 360-wide thumbnails. Placeholder images with empty URLs are skipped, and
     * nothing opens if none remain.
     */
    private void openImagePreviewActivity() {
        ArrayList<String> fullImageUrls = new ArrayList<>();
        ArrayList<String> thumbImageUrls = new ArrayList<>();
        for (PreviewImage image : currentImages) {
            String fullUrl = image == null ? "" : toFullImageUrl(image.url);
            if (TextUtils.isEmpty(fullUrl)) {
                continue;
            }
            fullImageUrls.add(fullUrl);
            thumbImageUrls.add(toThumbnailUrl(fullUrl));
        }
        if (fullImageUrls.isEmpty()) {
            return;
        }
        // Clamps the start page to the filtered list. Example: selectedImageIndex 5 with 3 URLs
        // starts at 2.
        int startIndex = Math.max(0, Math.min(selectedImageIndex, fullImageUrls.size() - 1));
        getContext().startActivity(PreviewImageActivity.createIntentWithThumbnailsAndSave(getContext(), fullImageUrls, thumbImageUrls, startIndex, false));
    }

    private void loadThumbnail(ZImageView imageView, String imageUrl) {
        loadImage(imageView, imageUrl, 4, dpToPx(80), dpToPx(80));
    }

    /**
     * The hero image is resized to at least the screen width and 375dp high, but never below the
     * RESIZE_960 dimensions of the image library. It loads the full URL with a 360-wide thumbnail
     * as the second URI.
     */
    private void loadHeroImage(ZImageView imageView, String imageUrl) {
        imageView.setPlaceholder(R.drawable.shape_ai_library_image_placeholder)
                .setCornerRadius(dpToPx(0))
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setResizeSize(getHeroResizeWidth(), getHeroResizeHeight());
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setImageResId(R.drawable.shape_ai_library_image_placeholder);
            return;
        }
        String fullImageUrl = toFullImageUrl(imageUrl);
        imageView.setImageUris(fullImageUrl, toThumbnailUrl(fullImageUrl));
    }

    /**
     * Dialog images go through toThumbnailUrl, so they always load the 360-wide variant at a 260dp
     * resize.
     */
    private void loadDialogImage(ZImageView imageView, String imageUrl) {
        loadImage(imageView, toThumbnailUrl(imageUrl), 8, dpToPx(260), dpToPx(260));
    }

    private void loadImage(ZImageView imageView, String imageUrl, int cornerRadiusDp, int widthPx, int heightPx) {
        imageView.setPlaceholder(R.drawable.shape_ai_library_image_placeholder)
                .setCornerRadius(dpToPx(cornerRadiusDp))
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        if (widthPx > 0 && heightPx > 0) {
            imageView.setResizeSize(widthPx, heightPx);
        }
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setImageResId(R.drawable.shape_ai_library_image_placeholder);
            return;
        }
        imageView.setImageUri(!StringUtil.startsWith(imageUrl, "http://") && !StringUtil.startsWith(imageUrl, "https://")
                ? "https://" + imageUrl
                : imageUrl);
    }

    private int getHeroResizeWidth() {
        return Math.max(getResources().getDisplayMetrics().widthPixels, ZImage.RESIZE_960.width);
    }

    private int getHeroResizeHeight() {
        return Math.max(dpToPx(375), ZImage.RESIZE_960.height);
    }

    /**
     * Returns the position of the selected group's default image, or 0 when no group is selected.
     */
    private int getSelectedGroupDefaultImageIndex() {
        ImageGroup group = getSelectedImageGroup();
        return group == null ? 0 : group.getDefaultImageIndex();
    }

    private ImageGroup getSelectedImageGroup() {
        if (selectedGroupIndex < 0 || selectedGroupIndex >= imageGroups.size()) {
            return null;
        }
        return imageGroups.get(selectedGroupIndex);
    }

    /**
     * Ignores out-of-range indexes. Otherwise it resets the hero page to the new group's default
     * image and redraws the pager, thumbnails and SKU rows, so every selection path leaves the
     * main screen consistent.
     */
    private void selectGroup(int index) {
        if (index < 0 || index >= imageGroups.size()) {
            return;
        }
        selectedGroupIndex = index;
        selectedImageIndex = getSelectedGroupDefaultImageIndex();
        refreshCurrentImages();
        refreshThumbnails();
        refreshSkuRows();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            confirmBackToLibrary();
        } else if (id == R.id.tv_previous_step) {
            confirmBackStep();
        } else if (id == R.id.iv_more_images) {
            showMainImageDialog();
        } else if (id == R.id.tv_publish) {
            confirmPublish();
        }
    }

    /**
     * Opens the bottom color dialog. The holder must be filled by createMainImageDialogView before
     * bindMainImageDialog reads it, and the content is bound before show().
     */
    private void showMainImageDialog() {
        if (imageGroups.isEmpty()) {
            return;
        }

        MainImageDialogHolder holder = new MainImageDialogHolder();
        View contentView = createMainImageDialogView(holder);

        DialogView dialog = ZAlertBottomDialog.create(getContext())
                .hideTitle()
                .addContentView(contentView)
                .hideButtons()
                .showCloseButton();
        bindMainImageDialog(holder);
        dialog.show();
    }

    /**
     * The scroll area is capped at the smaller of 620dp and 78% of the screen height. Example:
     * density 3 gives 1860px and a 2400px screen gives 1872px, so the cap is 1860px.
     */
    private View createMainImageDialogView(MainImageDialogHolder holder) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_ai_goods_preview_main_image_dialog, this, false);
        ScrollView scrollView = contentView.findViewById(R.id.sv_main_image_dialog);
        int maxHeight = Math.min(
                dpToPx(620),
                (int) (getResources().getDisplayMetrics().heightPixels * 0.78f));
        scrollView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                maxHeight));

        holder.heroImage = (ZImageView) contentView.findViewById(R.id.iv_current_image);
        holder.nameText = contentView.findViewById(R.id.tv_dialog_goods_name);
        holder.priceText = contentView.findViewById(R.id.tv_dialog_price);
        holder.colorTitle = contentView.findViewById(R.id.tv_dialog_color_title);
        holder.imageGrid = contentView.findViewById(R.id.gl_dialog_images);
        holder.sizeTitle = contentView.findViewById(R.id.tv_dialog_size_title);
        holder.skuContainer = contentView.findViewById(R.id.ll_dialog_sku_container);

        contentView.findViewById(R.id.iv_preview).setOnClickListener(this::onPreviewClick);
        return contentView;
    }

    /**
     * Redraws the whole dialog from the current selection: large image, name, price range, color
     * grid and the sizes of the selected color. Each selection handler in the dialog calls it
     * again after selectGroup.
     */
    private void bindMainImageDialog(MainImageDialogHolder holder) {
        ImageGroup selectedGroup = getSelectedImageGroup();
        PreviewImage heroImage = selectedGroup == null ? null : selectedGroup.getDefaultImage();
        loadDialogImage(holder.heroImage, heroImage == null ? "" : heroImage.url);
        holder.nameText.setText(defaultIfEmpty(goodsDetail == null ? "" : goodsDetail.getGoods_name(), "未命名商品"));
        holder.priceText.setText(formatPriceRange(goodsDetail == null ? "" : goodsDetail.getPrice_min(), goodsDetail == null ? "" : goodsDetail.getPrice_max()));
        holder.colorTitle.setText("颜色(" + imageGroups.size() + ")");
        fillThumbnailGrid(holder);
        fillSizeRows(holder);
    }

    private void onPreviewClick(View v) {
        previewCurrentImage(selectedGroupIndex);
    }

    private void fillThumbnailGrid(MainImageDialogHolder holder) {
        holder.imageGrid.removeAllViews();
        // Example: a 1080px screen at density 3 gives (1080 - 90 - 60) / 3 = 310px per cell.
        int gap = dpToPx(10);
        // Three columns across the screen width minus the dialog padding
        int itemWidth = (getResources().getDisplayMetrics().widthPixels - dpToPx(30) - gap * 2) / 3;

        for (int i = 0; i < imageGroups.size(); i++) {
            View itemView = createThumbnailItem(holder, i, itemWidth);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = itemWidth;
            params.height = LayoutParams.WRAP_CONTENT;
            // Every third cell has no right margin, so three cells plus two gaps fill the row.
            params.rightMargin = (i % 3 == 2) ? 0 : gap;
            params.bottomMargin = dpToPx(12);
            holder.imageGrid.addView(itemView, params);
        }
    }

    /**
     * Builds one grid cell for a group. The image frame is made square by setting its height to
     * the cell width. The selected group gets the highlighted background and colored name. Tapping
     * the cell selects the group; tapping its preview icon also opens the fullscreen color pager.
     */
    private View createThumbnailItem(MainImageDialogHolder holder, int index, int itemWidth) {
        ImageGroup group = imageGroups.get(index);
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_ai_goods_preview_main_image_dialog, holder.imageGrid, false);
        itemView.setBackgroundResource(index == selectedGroupIndex
                ? R.drawable.bg_ai_goods_preview_thumb_selected
                : R.drawable.bg_ai_goods_preview_thumb_normal);
        itemView.findViewById(R.id.fl_dialog_image).getLayoutParams().height = itemWidth;
        ZImageView thumb = itemView.findViewById(R.id.iv_dialog_image);
        itemView.findViewById(R.id.iv_preview).setOnClickListener(v -> onThumbnailPreviewClick(index, holder, v));
        PreviewImage image = group.getDefaultImage();
        loadThumbnail(thumb, image == null ? "" : toThumbnailUrl(image.url));
        TextView name = itemView.findViewById(R.id.tv_dialog_color_name);
        name.setText(defaultIfEmpty(group.colorName, "默认"));
        name.setTextColor(getResources().getColor(index == selectedGroupIndex ? R.color.red_ff3939 : R.color.gray_999999));
        name.setBackgroundColor(getResources().getColor(index == selectedGroupIndex ? R.color.color_fff7f7 : R.color.colorGrayBg));
        itemView.setOnClickListener(v -> onDialogThumbnailClick(index, holder, v));
        return itemView;
    }

    /**
     * Selects the group and rebinds the dialog before opening the fullscreen pager, so the dialog
     * behind it already reflects the choice.
     */
    private void onThumbnailPreviewClick(int index, MainImageDialogHolder holder, View v) {
        selectGroup(index);
        bindMainImageDialog(holder);
        showColorPreview(holder, index);
    }

    private void onDialogThumbnailClick(int index, MainImageDialogHolder holder, View v) {
        selectGroup(index);
        bindMainImageDialog(holder);
    }

    /**
     * Turns a fullscreen pager position back into a group index and selects it, so swiping updates
     * both the main screen and the bottom dialog.
     */
    private void onDialogImageSelected(ArrayList<Integer> groupIndexes, MainImageDialogHolder holder, int pos) {
        selectGroup(groupIndexes.get(pos));
        bindMainImageDialog(holder);
    }

    /**
     * Adds a size row for each SKU of the selected color and counts them for the size title. Null
     * SKUs are not counted.
     */
    private void fillSizeRows(MainImageDialogHolder holder) {
        holder.skuContainer.removeAllViews();
        List<AIGoodsDetailModel.SkuListBean> skuList = goodsDetail == null ? null : goodsDetail.getSku_list();
        int count = 0;
        if (skuList != null) {
            for (AIGoodsDetailModel.SkuListBean sku : skuList) {
                if (sku == null || !matchesSelectedColor(sku)) {
                    continue;
                }
                holder.skuContainer.addView(createSizeRow(holder.skuContainer, sku));
                count++;
            }
        }
        holder.sizeTitle.setText("尺寸(" + count + ")");
    }

    /**
     * An empty color id or the placeholder label, as used by fallback groups, matches every SKU.
     * Otherwise the SKU's color id, as a string, must equal the group's color id.
     */
    private boolean matchesSelectedColor(AIGoodsDetailModel.SkuListBean sku) {
        ImageGroup selectedGroup = getSelectedImageGroup();
        if (selectedGroup == null || TextUtils.isEmpty(selectedGroup.colorId) || TextUtils.equals(selectedGroup.colorId, "默认")) {
            return true;
        }
        return TextUtils.equals(String.valueOf(sku.getColor_id()), selectedGroup.colorId);
    }

    private View createSizeRow(ViewGroup parent, AIGoodsDetailModel.SkuListBean sku) {
        View row = LayoutInflater.from(getContext()).inflate(R.layout.item_ai_goods_preview_dialog_sku_row, parent, false);
        ((TextView) row.findViewById(R.id.tv_dialog_sku_size)).setText(defaultIfEmpty(sku.getSize_name(), "默认"));
        ((TextView) row.findViewById(R.id.tv_dialog_sku_price)).setText("¥ " + formatPrice(sku.getPrice()));
        return row;
    }

    private void confirmBackToLibrary() {
        showConfirmDialog("存在未完成上架的商品，确定返回图片库页面", this::openLibrary);
    }

    private void confirmBackStep() {
        showConfirmDialog("商品已经生成预览链接，确定返回上一步操作", this::discardPreviewGoods);
    }

    private void confirmPublish() {
        showConfirmDialog("将当前预览链接上架到商城", this::publishGoods);
    }

    /**
     * Uses the loaded model's common id and falls back to the constructor id. The delete request's
     * result does not matter: the activity finishes on both success and error.
     */
    private void discardPreviewGoods() {
        long goodsCommonId = goodsDetail == null ? this.goodsCommonId : goodsDetail.getGoods_commonid();
        if (goodsCommonId <= 0) {
            finishActivity();
            return;
        }

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("merchant_store_id", AIGenerateImageMallShelfGoodsInfoHelper.getStoreId());
        params.put("goods_commonid", goodsCommonId);
        ZData.getFactory(AIGenerateImageMiners.class).deleteGoods(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(AIGenerateImageGoodsPreviewView.this::finishActivity);
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.postMain(AIGenerateImageGoodsPreviewView.this::finishActivity);
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Publishing needs a positive common id. On success it moves to the mall shelf screen; on
     * failure only a toast is shown and the preview stays open.
     */
    private void publishGoods() {
        long goodsCommonId = goodsDetail == null ? this.goodsCommonId : goodsDetail.getGoods_commonid();
        if (goodsCommonId <= 0) {
            ToastUtil.showTextToast(getContext(), "商品详情异常，无法发布");
            return;
        }

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("merchant_store_id", AIGenerateImageMallShelfGoodsInfoHelper.getStoreId());
        params.put("goods_commonid", goodsCommonId);
        ZData.getFactory(AIGenerateImageMiners.class).publishGoods(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(() -> {
                    ToastUtil.showTextToast(getContext(), "上架成功");
                    openMallShelf();
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.postMain(() -> ToastUtil.showTextToast(getContext(), "发布上架失败"));
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing shelf activity to the front instead of stacking
     * a new one. The extra tells it the visit follows a publish. The hosting activity then
     * finishes.
     */
    private void openMallShelf() {
        Context context = getContext();
        Intent intent = new Intent(context, AIGenerateImageMallShelfActivity.class);
        intent.putExtra("extra_finish_after_publish", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        finishActivity();
    }

    private void openLibrary() {
        Context context = getContext();
        Intent intent = new Intent(context, AIGenerateImageLibraryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        finishActivity();
    }

    /**
     * Finishes only when the view's context is an Activity; with any other context the call does
     * nothing.
     */
    private void finishActivity() {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    /**
     * Every confirm dialog has the same title and buttons; only the right button runs the action.
     */
    private void showConfirmDialog(String message, Runnable onConfirm) {
        ZTipDialog.create(getContext())
                .setTitle("提示")
                .setContent(message)
                .setLeftText("取消")
                .setRightText("确定")
                .setRightClickListener(v -> runIfNotNull(onConfirm, v))
                .show();
    }

    private static void runIfNotNull(Runnable runnable, View v) {
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel. Example: 6dp at density 2.75 gives
     * 16.5 + 0.5 = 17px.
     */
    private int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private String defaultIfEmpty(String value, String defaultValue) {
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    /**
     * Full http or https URLs pass through. A bare file name is placed under the fixed goods image
     * path, with the current store id as a folder segment.
     */
    private String toGoodsImageUrl(String imageName) {
        if (TextUtils.isEmpty(imageName)) {
            return "";
        }
        if (StringUtil.startsWith(imageName, "http://") || StringUtil.startsWith(imageName, "https://")) {
            return imageName;
        }
        return "http://images.example/store/goods/" + AIGenerateImageMallShelfGoodsInfoHelper.getStoreId() + "/" + imageName;
    }

    private String toFullImageUrl(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return "";
        }
        String resolvedUrl = QiniuImageParamHelper.removeResizeParams(imageUrl);
        if (!StringUtil.startsWith(resolvedUrl, "http://") && !StringUtil.startsWith(resolvedUrl, "https://")) {
            resolvedUrl = "https://" + resolvedUrl;
        }
        return resolvedUrl;
    }

    /**
     * Drops any query string from the full URL and appends the image processing parameter for a
     * 360-pixel-wide thumbnail. A URL that already has a query loses it in the process.
     */
    private String toThumbnailUrl(String imageUrl) {
        String fullImageUrl = toFullImageUrl(imageUrl);
        if (TextUtils.isEmpty(fullImageUrl)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int queryStart = fullImageUrl.indexOf('?');
        sb.append(queryStart >= 0 ? fullImageUrl.substring(0, queryStart) : fullImageUrl);
        sb.append("?imageView2/2/w/360");
        return sb.toString();
    }

    /**
     * Holds the bottom dialog's views so the selection handlers can rebind the same dialog without
     * inflating it again.
     */
    private static class MainImageDialogHolder {
        ZImageView heroImage;
        TextView nameText;
        TextView priceText;
        TextView colorTitle;
        TextView sizeTitle;
        GridLayout imageGrid;
        LinearLayout skuContainer;
    }

    /**
     * One color's images plus the image used as its cover and initial hero page. colorId is fixed,
     * but colorName can be overwritten by buildGroupsFromSkus.
     */
    private static class ImageGroup {
        final String colorId;
        final ArrayList<PreviewImage> images = new ArrayList<>();
        PreviewImage defaultImage;
        String colorName;

        ImageGroup(String colorId, String colorName) {
            this.colorId = colorId;
            this.colorName = colorName;
        }

        /**
         * Returns 0 when there is no default image or it is not in the list, because indexOf gives
         * -1 in that case.
         */
        int getDefaultImageIndex() {
            if (defaultImage == null) {
                return 0;
            }
            return Math.max(0, images.indexOf(defaultImage));
        }

        PreviewImage getDefaultImage() {
            if (defaultImage != null) {
                return defaultImage;
            }
            return images.isEmpty() ? null : images.get(0);
        }
    }

    /**
     * Rejects empty, unparsable and below-minimum input. Example: "0.01" passes, while "0" and "."
     * fail.
     */
    private boolean isValidPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return false;
        }
        try {
            return new BigDecimal(price).compareTo(minPrice) >= 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * One image entry. name carries the group's color name, which the hero color label shows.
     * isDefault records the server's default flag.
     */
    private static class PreviewImage {
        final String url;
        final String name;
        final boolean isDefault;

        PreviewImage(String url, String name, boolean isDefault) {
            this.url = url;
            this.name = name;
            this.isDefault = isDefault;
        }
    }

    // Allows at most 8 integer digits and 2 decimal places
    private static class SkuPriceInputFilter implements InputFilter {
        /**
         * Checks the text as it would read after the edit. Returning null accepts the change, and
         * returning "" drops it. Example: "12345678.99" is allowed, while "123456789" and "1.234"
         * are blocked. Deleting the dot from "12345678.5" would leave nine digits, so that
         * deletion is refused.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
            if (TextUtils.isEmpty(result)) {
                return null;
            }
            return result.matches("\\d{0,8}(\\.\\d{0,2})?") ? null : "";
        }
    }

    /**
     * Tells the caller which fullscreen page is now visible.
     */
    private interface OnPreviewPageSelectedListener {
        void onPageSelected(int position);
    }

    /**
     * Serves one full-width image page per entry in currentImages. Every page opens the preview
     * activity when tapped.
     */
    private class HeroImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return currentImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ZImageView imageView = new ZImageView(container.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            loadHeroImage(imageView, currentImages.get(position).url);
            imageView.setOnClickListener(this::onHeroImageTap);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * POSITION_NONE makes the pager drop and rebuild every page after notifyDataSetChanged, so
         * switching groups never leaves images from the old group on screen.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        private void onHeroImageTap(View v) {
            openImagePreviewActivity();
        }
    }
}
