/*
 * A bottom-sheet dialog for picking quantities of one product's color and size variants, then
 * recording them in a shared selection map. bind fills the views on the main thread from the
 * record's color-spec model. It wires a color grid, where a tap swaps the size list, and a size
 * list, where plus and minus change each size's pending input count. Those counts roll up into
 * per-color counts and an overall "共" total. Continuing or placing an order runs commitSelection,
 * which folds pending inputs into taken counts and copies each taken size into
 * SelectedGoodsSpecColorModel through saveSelectedSpec; an event carrying 1 or 0 is then posted
 * and the dialog dismissed.
 */
package com.pririvel.seller.view.quickwarehouse;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.GoodsSpecColorModel;
import com.pririvel.seller.model.GoodsSpecSizeModel;
import com.pririvel.seller.model.GoodsSpuListModel;
import com.pririvel.seller.model.SelectedGoodsSpecColorModel;
import com.pririvel.seller.model.WholesaleOrderPlacementColorSpecModel;
import com.pririvel.seller.tools.RxTextTool;
import com.pririvel.seller.view.wholesaleorderplacement.WholesaleOrderPlacementEvent;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Callers hand it one SPU record through Bindable, and the record's color-spec model is edited in
 * place: its input and taken counts change here.
 */
public class QuickWarehouseGoodsDetailSpecDialog extends DialogView implements Bindable<GoodsSpuListModel.RecordsBean> {
    @BindView(R.id.recycler_view_color)
    ZRecyclerView recyclerViewColor;
    @BindView(R.id.recycler_view_size)
    ZRecyclerView recyclerViewSize;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_goods_image)
    ZImageView ivGoodsImage;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_spu_code)
    TextView tvSpuCode;
    @BindView(R.id.tv_color_title)
    TextView tvColorTitle;
    @BindView(R.id.tv_size_title)
    TextView tvSizeTitle;
    @BindView(R.id.iv_look_big_image)
    ImageView ivLookBigImage;
    @BindView(R.id.iv_minus)
    ImageView ivMinus;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_continue_select)
    TextView tvContinueSelect;
    @BindView(R.id.tv_place_an_order)
    TextView tvPlaceAnOrder;
    @BindView(R.id.ll_color_layout)
    LinearLayout llColorLayout;
    @BindView(R.id.ll_size_layout)
    LinearLayout llSizeLayout;
    /**
     * 商品规格数据=颜色+尺码
     */
    private QuickWarehouseSpecDialogColorAdapter colorAdapter;
    private QuickWarehouseSpecDialogSizeAdapter sizeAdapter;
    // 规格尺码数据
    private ArrayList<GoodsSpecSizeModel> sizeList;
    /**
     * Record from the last bind. The image and commit click paths return early while it is null.
     * commitSelection and saveSelectedSpec read it without a check, so they depend on those
     * guards.
     */
    private GoodsSpuListModel.RecordsBean spuRecord;
    private int mode = 0;//0：显示颜色选择，1：显示全部颜色规格及SPU编码

    public QuickWarehouseGoodsDetailSpecDialog(Context context) {
        // Theme and layout come from the private constructor, and ButterKnife can only bind once
        // that constructor has created the content view.
        this(context, R.style.DialogThemeDefalut, R.layout.view_dialog_quick_warehouse_goods_detail_specs);
        // Kept for the preview intent in onViewClicked and the dip conversion in bind.
        this.context = context;
        ButterKnife.bind(this, getContentView());
        setAnimation(R.style.BottomToTopAnim);
        setGravity(Gravity.BOTTOM);
        setCancelableOnTouchOutside(false);
    }

    private QuickWarehouseGoodsDetailSpecDialog(Context context, int styleResId, int contentViewRes) {
        super(context, styleResId, contentViewRes);
    }

    @Override
    public DialogView show() {
        // The super call creates the Android Dialog, so the cancel flags can only be applied after
        // it.
        DialogView dialogView = super.show();
        Dialog dialog = dialogView.getDialog();
        if (dialog != null) {
            // Turning off cancel also blocks dismissal by the back key, so within this class the
            // dialog closes only through the paths below that call dismiss().
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        return dialogView;
    }

    @OnClick({R.id.iv_look_big_image, R.id.iv_add, R.id.iv_goods_image, R.id.iv_minus, R.id.view, R.id.tv_continue_select,
            R.id.tv_place_an_order})
    public void onViewClicked(final View view) {
        // The parameter named view hides the bound field of the same name; the switch uses the
        // clicked view's id.
        switch (view.getId()) {
            case R.id.iv_look_big_image:
            case R.id.iv_goods_image:
                if (spuRecord == null) {
                    return;
                }
                // The preview opens only when the record has a non-empty image, as a one-item list
                // starting at index 0.
                if (!StringUtil.isEmpty(spuRecord.getImage())) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(spuRecord.getImage());
                    context.startActivity(PreviewImageActivity.createIntentWithSave(context, list, 0, false));
                }
                break;
            case R.id.iv_add:
                // Type 1 adds one and type 0 subtracts one, applied to every size in the currently
                // shown list at once.
                changeInputNum(1);
                break;
            case R.id.iv_minus:
                changeInputNum(0);
                break;
            // Tapping the background view acts like continuing to select, so pending inputs are
            // committed, not thrown away.
            case R.id.view:
            case R.id.tv_continue_select:
                if (spuRecord == null) {
                    return;
                }
                // Committing before the post means the shared selection map already holds the new
                // totals when the event goes out.
                commitSelection();
                EventBus.getDefault().post(new WholesaleOrderPlacementEvent(1));
                dismiss();
                break;
            case R.id.tv_place_an_order:
                if (spuRecord == null) {
                    return;
                }
                commitSelection();
                // Same sequence as continuing, but the event carries 0 instead of 1.
                EventBus.getDefault().post(new WholesaleOrderPlacementEvent(0));
                dismiss();
                break;
        }
    }


    @Override
    public void bind(final GoodsSpuListModel.RecordsBean record) {
        if (record == null) {
            return;
        }
        spuRecord = record;
        // spuRecord is set at once, but view setup runs later on the main thread, so both adapters
        // stay null until this runnable runs.
        TaskUtil.postMain(new Runnable() {
            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                ivGoodsImage.setCornerRadius(DensityUtil.dip2px(context, 4.0F)).setImageUri(record.getImage());
                tvCode.setText(record.getSpuCode());//商品编码
                tvTitle.setText(record.getSpuName());
                // Both adapters are rebuilt on every bind, and their callbacks close over this
                // record.
                colorAdapter = new QuickWarehouseSpecDialogColorAdapter();
                recyclerViewColor.setAdapter(colorAdapter);
                recyclerViewColor.setNestedScrollingEnabled(false);
                // Colors are shown as a vertical grid of three columns.
                RecyclerViewUtil.setupVerticalGrid(recyclerViewColor, 3);
                colorAdapter.setOnSelectedCallBack(new QuickWarehouseSpecDialogColorAdapter.OnSelectedCallBack() {
                    @Override
                    public void onColorSelected(GoodsSpecColorModel colorModel,
                                                int position) {
                        if (colorModel == null) {
                            return;
                        }
                        ArrayList<GoodsSpecColorModel> list = colorAdapter.getItems();
                        if (list != null) {
                            for (GoodsSpecColorModel model : list) {
                                // Compares by reference, so only the tapped model stays selected
                                // and all others are cleared.
                                model.setSelect(model == colorModel);
                            }
                        }
                        WholesaleOrderPlacementColorSpecModel wholesaleOrderPlacementColorSpecModel = record.getColorSpecModel();
                        if (wholesaleOrderPlacementColorSpecModel != null) {
                            LinkedHashMap<String, ArrayList<GoodsSpecSizeModel>> goodsSpecMap = wholesaleOrderPlacementColorSpecModel.getGoodsSpecMap();
                            if (goodsSpecMap != null) {
                                // Size lists are keyed by color name; a missing key gives null,
                                // which makes the title count 0 and empties the adapter. sizeList
                                // is swapped so the header plus and minus buttons act on this
                                // color's sizes.
                                sizeList = goodsSpecMap.get(colorModel.getColorName());
                                tvSizeTitle.setText("尺寸(" + (sizeList != null ? sizeList.size() : 0) + ")");
                                sizeAdapter.resetItems(sizeList);
                            }
                        }
                        colorAdapter.notifyDataSetChanged();
                    }
                });
                //尺码
                sizeAdapter = new QuickWarehouseSpecDialogSizeAdapter();
                recyclerViewSize.setHasFixedSize(true);
                recyclerViewSize.setNestedScrollingEnabled(false);
                recyclerViewSize.setAdapter(sizeAdapter);
                RecyclerViewUtil.setupVerticalList(recyclerViewSize, 0);
                sizeAdapter.setOnSelectedCallBack(new QuickWarehouseSpecDialogSizeAdapter.OnSelectedCallBack() {
                    @Override
                    public void onMinusClicked(ArrayList<GoodsSpecSizeModel> list, GoodsSpecSizeModel model,
                                               int position) {
                        if (model == null) {
                            return;
                        }
                        // Input counts never go below zero through this button.
                        if (model.getInPutNum() == 0) {
                            return;
                        }
                        model.setInPutNum(model.getInPutNum() - 1);
                        sizeAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onAddClicked(ArrayList<GoodsSpecSizeModel> list, GoodsSpecSizeModel model,
                                             int position) {
                        // No upper bound is checked here; the count can exceed the inventory
                        // number.
                        if (model == null || list == null) {
                            return;
                        }
                        model.setInPutNum(model.getInPutNum() + 1);
                        sizeAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onNumberChanged(ArrayList<GoodsSpecSizeModel> list, GoodsSpecSizeModel model,
                                                int position) {
                        if (model == null) {
                            return;
                        }
                        if (colorAdapter != null) {
                            // Gets the adapter's list, which may hold one color's sizes or, in
                            // mode 1, every color's.
                            updateColorTakeNum(list);
                        }
                        // Runs after updateColorTakeNum because the total sums the per-color
                        // counts just set.
                        updateTotalNum();
                    }
                });
                WholesaleOrderPlacementColorSpecModel specModel = record.getColorSpecModel();

                if (specModel != null) {
                    ArrayList<GoodsSpecColorModel> goodsSpecColorList = specModel.getGoodsSpecColorList();
                    colorAdapter.resetItems(goodsSpecColorList);

                    if (goodsSpecColorList != null) {
                        tvColorTitle.setText("颜色(" + goodsSpecColorList.size() + ")");//颜色数量

                        LinkedHashMap<String, ArrayList<GoodsSpecSizeModel>> goodsSpeMap = specModel
                                .getGoodsSpecMap();
                        // Gathers every color's sizes in color order. They are the same objects as
                        // in the map, so edits made in mode 1 land on the models commitSelection
                        // later walks.
                        ArrayList<GoodsSpecSizeModel> spmodelList = new ArrayList<>();

                        for (int i = 0; i < goodsSpecColorList.size(); i++) {
                            GoodsSpecColorModel colorModel = goodsSpecColorList.get(i);
                            if (colorModel == null) {
                                continue;
                            }
                            // Only index 0 is marked selected; if the first entry is null, no
                            // color ends up selected.
                            colorModel.setSelect(i == 0);
                            if (goodsSpeMap != null) {
                                ArrayList<GoodsSpecSizeModel> colorSpecList = goodsSpeMap
                                        .get(colorModel.getColorName());
                                if (ListUtil.isListNotEmpty(colorSpecList)) {
                                    spmodelList.addAll(colorSpecList);
                                }
                            }
                        }
                        //展示第一个颜色及列表
                        GoodsSpecColorModel firstColorModel = goodsSpecColorList.isEmpty() ? null : goodsSpecColorList.get(0);
                        // The first color's sizes are shown by default, matching the selection
                        // made in the loop.
                        if (goodsSpeMap != null && firstColorModel != null) {
                            sizeList = goodsSpeMap.get(firstColorModel.getColorName());//尺码列表
                            if (sizeList != null) {
                                tvSizeTitle.setText("尺寸(" + sizeList.size() + ")");//尺码数量
                            }
                        }
                        // Mode 1 replaces the single-color list with the combined list, so the
                        // plus and minus buttons then change every size of every color.
                        if (mode == 1) {
                            sizeList = spmodelList;//所有尺码展示
                        }
                        sizeAdapter.resetItems(sizeList);
                    }
                }

                llColorLayout.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
                if (sizeList != null) {
                    // Overwrites the titles set above. For example, in mode 1 with two colors of
                    // three sizes each, the label reads the color-spec title with 6.
                    tvSizeTitle.setText((mode == 0 ? "尺寸(" : "颜色规格(") + sizeList.size() + ")");//尺码数量
                }
                tvSpuCode.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
                // The size adapter is told the same mode, so its rows can change their layout.
                sizeAdapter.setDisplayMode(mode);//显示模式


            }
        });
    }


    /**
     * 保存本次规格信息
     */
    private void commitSelection() {
        // Needs spuRecord to be non-null; every caller checks it first.
        WholesaleOrderPlacementColorSpecModel wholesaleOrderPlacementColorSpecModel = spuRecord.getColorSpecModel();
        int spuNum = 0;
        if (wholesaleOrderPlacementColorSpecModel == null) {
            return;
        }
        ArrayList<GoodsSpecColorModel> colorSpecList = wholesaleOrderPlacementColorSpecModel.getGoodsSpecColorList();
        LinkedHashMap<String, ArrayList<GoodsSpecSizeModel>> goodsSpeMap = wholesaleOrderPlacementColorSpecModel
                .getGoodsSpecMap();
        if (colorSpecList != null && goodsSpeMap != null) {
            for (GoodsSpecColorModel colorModel : colorSpecList) {
                if (colorModel == null) {
                    continue;
                }
                ArrayList<GoodsSpecSizeModel> sizeList = goodsSpeMap.get(colorModel.getColorName());
                if (sizeList != null) {
                    for (GoodsSpecSizeModel sizeModel : sizeList) {
                        if (sizeModel == null) {
                            continue;
                        }
                        int inPutNum = sizeModel.getInPutNum();
                        if (inPutNum > 0) {
                            // For example, takeNum 2 with inPutNum 3 becomes takeNum 5; zero or
                            // negative inputs leave takeNum as it is.
                            sizeModel.setTakeNum(sizeModel.getTakeNum() + inPutNum);
                        }
                        // Input is cleared for every size, including those with nothing entered,
                        // so the next round starts from zero.
                        sizeModel.setInPutNum(0);
                        // Sums the running takeNum, not just this round's input, so the total
                        // covers all earlier commits too.
                        spuNum += sizeModel.getTakeNum();
                        if (sizeModel.getTakeNum() > 0) {
                            // Only sizes with a positive count are copied. Copies saved earlier
                            // are never removed here.
                            saveSelectedSpec(wholesaleOrderPlacementColorSpecModel, sizeModel);
                        }
                    }
                }
                // A color's takeNum only mirrored pending inputs, which are now folded into the
                // sizes, so it is reset.
                colorModel.setTakeNum(0);
            }
        }
        wholesaleOrderPlacementColorSpecModel.setAllTakeNum(spuNum);
        LinkedHashMap<String, WholesaleOrderPlacementColorSpecModel> selectedGoodsSpecMap = SelectedGoodsSpecColorModel.getSelectedGoodsSpecMap();
        // The lookup key is the spec model's own spuCode. When saveSelectedSpec first creates the
        // entry, it copies the record's spuCode into that model.
        WholesaleOrderPlacementColorSpecModel selectedModel = selectedGoodsSpecMap.get(wholesaleOrderPlacementColorSpecModel.getSpuCode());

        if (selectedModel != null) {
            selectedModel.setAllTakeNum(spuNum);
        }

        // Writes the looked-up entry back under the same key, with the updated total when the
        // entry exists.
        selectedGoodsSpecMap.put(wholesaleOrderPlacementColorSpecModel.getSpuCode(), selectedModel);
        SelectedGoodsSpecColorModel.setSelectedGoodsSpecMap(selectedGoodsSpecMap);
    }


    /**
     * 更新总件数
     */
    private void updateTotalNum() {
        // Called from the size callback, which can fire only after bind has set the record.
        if (spuRecord == null) {
            return;
        }
        WholesaleOrderPlacementColorSpecModel wholesaleOrderPlacementColorSpecModel = spuRecord.getColorSpecModel();
        int spuNum = 0;
        if (wholesaleOrderPlacementColorSpecModel != null) {
            ArrayList<GoodsSpecColorModel> colorSpecList = wholesaleOrderPlacementColorSpecModel.getGoodsSpecColorList();
            if (colorSpecList != null) {
                for (GoodsSpecColorModel colorModel : colorSpecList) {
                    if (colorModel == null) {
                        continue;
                    }
                    // Color takeNum holds the pending input sums from updateColorTakeNum, not
                    // committed counts. After a commit, the total therefore reads 0 until inputs
                    // change again.
                    spuNum += colorModel.getTakeNum();
                }
            }
        }
        // Shows, for example, "共：5 件", with the number in blue and the unit in grey.
        RxTextTool.from("共：").append(spuNum + " ").setForegroundColor(Color.parseColor("#4A94FD")).append("件")
                .setForegroundColor(Color.parseColor("#666666")).into(tvAllNum);
    }

    /**
     * 更新颜色数目
     */
    private void updateColorTakeNum(ArrayList<GoodsSpecSizeModel> sizeList) {
        ArrayList<GoodsSpecColorModel> colorModelList = colorAdapter.getItems();
        if (ListUtil.isListNotEmpty(colorModelList)) {
            for (GoodsSpecColorModel model : colorModelList) {
                if (model == null) {
                    continue;
                }
                int num = 0;
                // The parameter hides the sizeList field; only the list passed in is scanned.
                for (GoodsSpecSizeModel sizeModel : sizeList) {
                    if (sizeModel == null) {
                        continue;
                    }
                    if (model.getColorName().equals(sizeModel.getColorName())) {
                        if (sizeModel.getInPutNum() > 0) {
                            num += sizeModel.getInPutNum();
                        }
                        // A color's count is set only when the passed list has a size of that
                        // color. For example, a list of red sizes with inputs 2, 0 and 3 sets red
                        // to 5 and leaves blue at its earlier value.
                        model.setTakeNum(num);
                    }
                }
            }
        }
        colorAdapter.notifyDataSetChanged();
    }


    /**
     * 加减事件
     */
    private void changeInputNum(int type) {
        //操作sizeList
        if (sizeList != null) {
            // Every size in the list shown at the moment is changed in one step.
            for (GoodsSpecSizeModel sizeModel : sizeList) {
                if (sizeModel == null) {
                    continue;
                }
                int num = sizeModel.getInPutNum();
                if (type == 0) {
                    // Floors at zero. For example, inputs 0, 2 and 5 become 0, 1 and 4 on minus,
                    // and 1, 3 and 6 on add.
                    num = num == 0 ? sizeModel.getInPutNum() : sizeModel.getInPutNum() - 1;
                } else {
                    num++;
                }
                sizeModel.setInPutNum(num);
            }
            // Only redraws the list; the per-color and total counts are not recomputed in this
            // method.
            sizeAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 保存SPU 中每个颜色选中的SKU
     */
    public void saveSelectedSpec(WholesaleOrderPlacementColorSpecModel wholesaleOrderPlacementColorSpecModel,
                                 GoodsSpecSizeModel sizeModel) {
        // The shared map holds one entry per SPU, keyed by the record's spuCode.
        LinkedHashMap<String, WholesaleOrderPlacementColorSpecModel> selectedGoodsSpecMap = SelectedGoodsSpecColorModel.getSelectedGoodsSpecMap();
        String spuCode = spuRecord.getSpuCode();//以spuCode为单位
        WholesaleOrderPlacementColorSpecModel model = selectedGoodsSpecMap.get(spuCode);
        if (model != null) {
            LinkedHashMap<String, GoodsSpecSizeModel> specMap = model.getSpecMap();
            if (sizeModel != null) {
                // The entry's spec map is keyed by size id. When a copy exists, its takeNum is
                // replaced with the new cumulative count.
                GoodsSpecSizeModel goodsSpecSizeModel = specMap.get(sizeModel.getId());
                if (null != goodsSpecSizeModel) {
                    goodsSpecSizeModel.setTakeNum(sizeModel.getTakeNum());
                } else {
                    // A new copy takes the listed fields and the taken count; the pending input
                    // count is not carried over.
                    goodsSpecSizeModel = new GoodsSpecSizeModel();
                    goodsSpecSizeModel.setId(sizeModel.getId());
                    goodsSpecSizeModel.setInventoryNum(sizeModel.getInventoryNum());
                    goodsSpecSizeModel.setSpecPrice(sizeModel.getSpecPrice());
                    goodsSpecSizeModel.setSpecName(sizeModel.getSpecName());
                    goodsSpecSizeModel.setColorName(sizeModel.getColorName());
                    goodsSpecSizeModel.setSkuCode(sizeModel.getSkuCode());
                    goodsSpecSizeModel.setSkuName(sizeModel.getSkuName());
                    goodsSpecSizeModel.setSkuImage(sizeModel.getSkuImage());
                    goodsSpecSizeModel.setWeight(sizeModel.getWeight());
                    goodsSpecSizeModel.setTakeNum(sizeModel.getTakeNum());
                }
                specMap.put(sizeModel.getId(), goodsSpecSizeModel);
            }
            // Reassigned so the put below writes the existing entry back, not the model that was
            // passed in.
            wholesaleOrderPlacementColorSpecModel = model;
        } else {
            // First taken size for this SPU: a new spec map is started with just this size.
            LinkedHashMap<String, GoodsSpecSizeModel> sizeLinked = new LinkedHashMap<>();//暂存
            if (sizeModel != null) {
                GoodsSpecSizeModel goodsSpecSizeModel = new GoodsSpecSizeModel();
                goodsSpecSizeModel.setId(sizeModel.getId());
                goodsSpecSizeModel.setInventoryNum(sizeModel.getInventoryNum());
                goodsSpecSizeModel.setSpecPrice(sizeModel.getSpecPrice());
                goodsSpecSizeModel.setSpecName(sizeModel.getSpecName());
                goodsSpecSizeModel.setSkuCode(sizeModel.getSkuCode());
                goodsSpecSizeModel.setSkuName(sizeModel.getSkuName());
                goodsSpecSizeModel.setSkuImage(sizeModel.getSkuImage());
                goodsSpecSizeModel.setWeight(sizeModel.getWeight());
                goodsSpecSizeModel.setColorName(sizeModel.getColorName());
                goodsSpecSizeModel.setTakeNum(sizeModel.getTakeNum());
                sizeLinked.put(sizeModel.getId(), goodsSpecSizeModel);
                // Replaces any spec map on the passed model. Later calls in the same commit then
                // find the entry and take the branch above.
                wholesaleOrderPlacementColorSpecModel.setSpecMap(sizeLinked);//保存尺码对象
                wholesaleOrderPlacementColorSpecModel.setSpuImage(spuRecord.getImage());
                wholesaleOrderPlacementColorSpecModel.setSpuName(spuRecord.getSpuName());
                wholesaleOrderPlacementColorSpecModel.setSpuCode(spuRecord.getSpuCode());
                // The passed model also gets the record's image, name, code, uuid and id, so the
                // stored entry can describe the SPU without the record.
                wholesaleOrderPlacementColorSpecModel.setUuid(spuRecord.getUuid());
                wholesaleOrderPlacementColorSpecModel.setSpuId(spuRecord.getId());
            }
        }
        // If sizeModel was null and no entry existed, the passed model is stored unchanged.
        selectedGoodsSpecMap.put(spuRecord.getSpuCode(), wholesaleOrderPlacementColorSpecModel);
        SelectedGoodsSpecColorModel.setSelectedGoodsSpecMap(selectedGoodsSpecMap);
    }

    /**
     * Read only inside bind's posted runnable, so it has to be set before that runnable runs to
     * affect the layout; 0 shows the color grid and 1 shows every size with the SPU code.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
