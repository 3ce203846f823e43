/*
 * Shows a bottom sheet where the user enters per-SKU quantities for one goods model and then
 * either places an order or continues selecting. bind loads a StockGoodsModel, restores quantities
 * already held by StockGoodsUtils, and wires a colour grid whose selection decides which SKU list
 * the quantity list shows; in spec modes other than 0 only the first spu's SKUs are listed. Each
 * quantity change goes through updateSkuModel, which adds the SKU to StockGoodsUtils or removes
 * it, and then updateTotals, which recomputes the totals and redraws the count line. bind must run
 * first, because the closing buttons, the preview and updateTotals return early while goodsModel
 * is null.
 */
package com.pririvel.seller.view.inventory;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.StockGoodsModel;
import com.pririvel.seller.model.StockGoodsSkuModel;
import com.pririvel.seller.model.StockGoodsSpuModel;
import com.pririvel.seller.model.StockGoodsUtils;
import com.pririvel.seller.tools.RxTextTool;
import com.pririvel.seller.view.wholesaleorderplacement.WholesaleOrderPlacementEvent;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CreateStockGoodsDetailSpecDialog extends DialogView implements Bindable<StockGoodsModel> {

    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_color_title)
    TextView tvColorTitle;
    @BindView(R.id.recycler_view_color)
    ZRecyclerView recyclerViewColor;
    @BindView(R.id.ll_color_layout)
    LinearLayout llColorLayout;
    @BindView(R.id.tv_size_title)
    TextView tvSizeTitle;
    @BindView(R.id.recycler_view_size)
    ZRecyclerView recyclerViewSize;
    @BindView(R.id.ll_size_layout)
    LinearLayout llSizeLayout;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_place_an_order)
    TextView tvPlaceAnOrder;
    @BindView(R.id.tv_continue_select)
    TextView tvContinueSelect;
    @BindView(R.id.iv_goods_image)
    ZImageView ivGoodsImage;
    @BindView(R.id.iv_look_big_image)
    ImageView ivLookBigImage;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_minus)
    ImageView ivMinus;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_spu_code)
    TextView tvSpuCode;
    /**
     * Set only by bind; while it is null, clicks on the closing buttons and the image do nothing
     * and updateTotals returns at once.
     */
    private StockGoodsModel goodsModel;
    private CreateStockSpecDialogSizeAdapter sizeAdapter;
    private CreateStockSpecDialogColorAdapter colorAdapter;
    /**
     * The SKU list currently shown in the quantity list. It is the same list object as a spu's
     * details, so edits to its items land in goodsModel. It stays null until bind picks a list.
     */
    private ArrayList<StockGoodsSkuModel> skuModels;
    // 0: colour list plus size list; otherwise a single spec list
    private int specMode = 0;

    /**
     * Applies one step to every non-null SKU in the current list at once: type 0 subtracts one and
     * any other type adds one. For example "3" becomes "2" on minus; on plus an empty field
     * becomes "0" rather than "1", and any other value is raised by one.
     */
    private void changeInputNum(int type) {
        if (skuModels != null) {
            for (StockGoodsSkuModel skuModel : skuModels) {
                if (skuModel != null) {
                    if (type == 0) {
                        int edNum = skuModel.getInPutNum() - 1;
                        // When the decremented value would be negative the field is cleared, so
                        // updateSkuModel drops the SKU from the shared store instead of storing a
                        // negative count.
                        if (edNum >= 0) {
                            skuModel.inPutNum = String.valueOf(edNum);
                        } else {
                            skuModel.inPutNum = "";
                        }
                    } else {
                        if (TextUtils.isEmpty(skuModel.inPutNum)) {
                            skuModel.inPutNum = "0";
                        } else {
                            skuModel.inPutNum = String.valueOf(skuModel.getInPutNum() + 1);
                        }
                    }
                    updateSkuModel(skuModel);
                }
            }
            // sizeAdapter exists whenever skuModels is non-null, because bind creates it before
            // assigning any list.
            sizeAdapter.notifyDataSetChanged();
        }
        // Runs even when no list is loaded, so the count line is still redrawn.
        updateTotals();
    }

    /**
     * Recomputes totals from the models and rewrites the count line. In mode 0 every colour is
     * recomputed and the grid is redrawn so each colour's badge matches; otherwise only the first
     * spu is recomputed, and only when it has SKUs.
     */
    private void updateTotals() {
        if (goodsModel == null) {
            return;
        }
        if (specMode == 0) {
            if (ListUtil.isListNotEmpty(goodsModel.spuModels)) {
                for (StockGoodsSpuModel spuModel : goodsModel.spuModels) {
                    spuModel.getTotalNum();
                }
                if (colorAdapter != null) {
                    colorAdapter.notifyDataSetChanged();
                }
            }
        } else {
            if (ListUtil.isListNotEmpty(goodsModel.spuModels) && ListUtil.isListNotEmpty(goodsModel.spuModels.get(0).details)) {
                goodsModel.spuModels.get(0).getTotalNum();
            }
        }
        goodsModel.getTotalNum();
        // Shows getTakeNum() as read after getTotalNum has run, with the number and the unit each
        // drawn in its own colour.
        RxTextTool.from("共：").append(goodsModel.getTakeNum() + " ").setForegroundColor(Color.parseColor("#4A94FD")).append("件").setForegroundColor(Color.parseColor("#666666")).into(tvAllNum);
    }

    /**
     * Copies the parent goods identity onto the SKU before handing it to the shared store, so the
     * stored entry carries the spu name, code and id. An empty quantity removes the SKU; any other
     * text, including "0", adds it.
     */
    private void updateSkuModel(StockGoodsSkuModel skuModel) {
        if (skuModel == null || goodsModel == null) {
            return;
        }
        skuModel.spuName = goodsModel.spuName;
        skuModel.spuCode = goodsModel.spuCode;
        skuModel.sysSpuId = goodsModel.sysSpuId;
        if (TextUtils.isEmpty(skuModel.inPutNum)) {
            StockGoodsUtils.removeModel(skuModel);
        } else {
            StockGoodsUtils.addModel(skuModel);
        }
    }

    /**
     * specMode 0 shows the colour section; any other value hides it, leaving a single spec list.
     * Bottom gravity and the animation make the dialog slide up from the bottom.
     */
    public CreateStockGoodsDetailSpecDialog(Context context, int specMode) {
        super(context, R.style.DialogThemeDefalut, R.layout.view_dialog_create_stock_goods_detail_specs);
        this.context = context;
        this.specMode = specMode;
        ButterKnife.bind(this, getContentView());
        this.llColorLayout.setVisibility(specMode == 0 ? View.VISIBLE : View.GONE);
        setAnimation(R.style.BottomToTopAnim);
        setGravity(Gravity.BOTTOM);
        setCancelableOnTouchOutside(false);
    }

    /**
     * Turns off back-key and outside-touch cancelling on the shown dialog, so it closes only
     * through the buttons, which post an event before dismissing.
     */
    @Override
    public DialogView show() {
        DialogView dialogView = super.show();
        Dialog dialog = dialogView.getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        return dialogView;
    }

    /**
     * The background view and the continue button share one path. All closing paths do nothing
     * while goodsModel is null, which leaves the dialog open.
     */
    @OnClick({R.id.iv_look_big_image, R.id.iv_goods_image, R.id.iv_minus, R.id.tv_place_an_order, R.id.tv_continue_select, R.id.iv_add, R.id.view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_look_big_image:
            case R.id.iv_goods_image:
                // 查看大图
                if (goodsModel == null) {
                    return;
                }
                if (!StringUtil.isEmpty(goodsModel.spuImage)) {
                    // The preview gets a one-item list opened at index 0.
                    ArrayList<String> images = new ArrayList<>();
                    images.add(goodsModel.spuImage);
                    context.startActivity(PreviewImageActivity.createIntentWithSave(context, images, 0, false));
                }

                break;
            case R.id.iv_minus:
                // Minus and plus act on the whole current SKU list, not on a single row.
                changeInputNum(0);
                break;
            case R.id.tv_place_an_order:
                if (goodsModel == null) {
                    return;
                }
                // Event 0 is posted for placing an order and event 1 for continuing the selection;
                // dismissal always follows the post.
                EventBus.getDefault().post(new WholesaleOrderPlacementEvent(0));
                dismiss();
                break;
            case R.id.tv_continue_select:
            case R.id.view:
                if (goodsModel == null) {
                    return;
                }
                EventBus.getDefault().post(new WholesaleOrderPlacementEvent(1));
                dismiss();
                break;
            case R.id.iv_add:
                changeInputNum(1);
                break;
        }
    }

    /**
     * Loads a goods model into the dialog; a null argument is ignored and leaves any earlier state
     * in place. Each call builds new adapters for both lists.
     */
    @Override
    public void bind(StockGoodsModel data) {
        if (data == null) {
            return;
        }
        this.goodsModel = data;
        // Quantities are copied back from the shared store only when the goods model has spus and
        // the store holds entries. A stored match overwrites the SKU's inPutNum, and each spu's
        // total is recomputed afterwards.
        if (ListUtil.isListNotEmpty(data.spuModels) && ListUtil.isListNotEmpty(StockGoodsUtils.getSelectedGoodsSpecModels())) {
            for (StockGoodsSpuModel spuModel : data.spuModels) {
                if (ListUtil.isListNotEmpty(spuModel.details)) {
                    for (StockGoodsSkuModel skuModel : spuModel.details) {
                        StockGoodsSkuModel model = StockGoodsUtils.getModel(skuModel);
                        if (model != null) {
                            skuModel.inPutNum = model.inPutNum;
                        }
                    }
                }
                spuModel.getTotalNum();
            }
        }
        ivGoodsImage.setCornerRadius(DensityUtil.dip2px(context, 4f)).setImageUri(data.spuImage);
        tvCode.setText(data.spuCode);
        tvTitle.setText(data.spuName);
        colorAdapter = new CreateStockSpecDialogColorAdapter();
        recyclerViewColor.setAdapter(colorAdapter);
        recyclerViewColor.setNestedScrollingEnabled(false);
        RecyclerViewUtil.setupVerticalGrid(recyclerViewColor, 3);
        // Selecting a colour marks only the tapped item selected, by reference comparison, then
        // swaps the quantity list to that colour's SKUs and updates the size title count.
        // sizeAdapter is assigned below, before any tap can arrive.
        colorAdapter.setOnSelectedCallBack(new CreateStockSpecDialogColorAdapter.OnSelectedCallBack() {
            @Override
            public void onSelected(StockGoodsSpuModel data, int position) {
                if (data != null) {
                    ArrayList<StockGoodsSpuModel> items = colorAdapter.getItems();
                    if (items != null) {
                        for (StockGoodsSpuModel goodsSpuModel : items) {
                            goodsSpuModel.isSelect = goodsSpuModel == data;
                        }
                    }
                    colorAdapter.notifyDataSetChanged();
                    skuModels = data.details;
                    tvSizeTitle.setText("尺寸" + "(" + (skuModels != null ? skuModels.size() : 0) + ")");
                    sizeAdapter.resetItems(skuModels);
                }
            }
        });
        sizeAdapter = new CreateStockSpecDialogSizeAdapter();
        sizeAdapter.setSpecMode(specMode);
        recyclerViewSize.setHasFixedSize(true);
        recyclerViewSize.setNestedScrollingEnabled(false);
        recyclerViewSize.setAdapter(sizeAdapter);
        RecyclerViewUtil.setupVerticalList(recyclerViewSize, 0);
        sizeAdapter.setCallBack(new CreateStockSpecDialogSizeAdapter.OnSelectedCallBack() {
            @Override
            public void onCountConfirmed(ArrayList<StockGoodsSkuModel> skuModels, StockGoodsSkuModel selectedSkuModel, int position, int count) {
                if (selectedSkuModel == null) {
                    return;
                }
                updateSkuModel(selectedSkuModel);
                updateTotals();
            }

            @Override
            public void onMinusClicked(ArrayList<StockGoodsSkuModel> skuModels, StockGoodsSkuModel selectedSkuModel, int position, int count) {
                if (selectedSkuModel == null) {
                    return;
                }
                // 更新库存
                int edNum = count - 1;
                if (edNum >= 0) {
                    selectedSkuModel.inPutNum = String.valueOf(edNum);
                } else {
                    selectedSkuModel.inPutNum = "";
                }
                updateSkuModel(selectedSkuModel);
                sizeAdapter.notifyItemChanged(position);
                updateTotals();
            }

            @Override
            public void onAddClicked(ArrayList<StockGoodsSkuModel> skuModels, StockGoodsSkuModel selectedSkuModel, int position, int count) {
                if (selectedSkuModel == null || skuModels == null) {
                    return;
                }
                // 更新库存
                selectedSkuModel.inPutNum = String.valueOf(count + 1);
                updateSkuModel(selectedSkuModel);
                sizeAdapter.notifyItemChanged(position);
                updateTotals();
            }
        });
        // In mode 0 the first colour already flagged isSelect is kept; if none is, the first
        // colour is selected, so with a non-empty list one colour's sizes are shown provided its
        // details are not null. An empty list shows a colour count of 0 and no sizes.
        if (specMode == 0) {
            tvSpuCode.setVisibility(View.GONE);
            StockGoodsSpuModel selectedColorModel = null;
            if (data.spuModels != null) {
                tvColorTitle.setText("颜色(" + data.spuModels.size() + ")");
                if (ListUtil.isListNotEmpty(data.spuModels)) {
                    for (StockGoodsSpuModel goodsSpuModel : data.spuModels) {
                        if (goodsSpuModel.isSelect) {
                            selectedColorModel = goodsSpuModel;
                            break;
                        }
                    }
                    if (selectedColorModel == null) {
                        selectedColorModel = data.spuModels.get(0);
                        selectedColorModel.isSelect = true;
                    }
                }
                colorAdapter.resetItems(data.spuModels);
                if (selectedColorModel != null && selectedColorModel.details != null) {
                    tvSizeTitle.setText("尺寸" + "(" + selectedColorModel.details.size() + ")");
                    skuModels = selectedColorModel.details;
                    sizeAdapter.resetItems(skuModels);
                }
            }
        } else {
            // Outside mode 0 the spu code is shown and only the first spu's SKUs are listed, under
            // a colour-spec title with their count.
            tvSpuCode.setVisibility(View.VISIBLE);
            if (ListUtil.isListNotEmpty(data.spuModels)) {
                skuModels = data.spuModels.get(0).details;
                sizeAdapter.resetItems(skuModels);
                tvSizeTitle.setText("颜色规格" + "(" + (skuModels != null ? skuModels.size() : 0) + ")");
            }
        }
        // Draws the initial totals once both lists are filled.
        updateTotals();
    }
}
