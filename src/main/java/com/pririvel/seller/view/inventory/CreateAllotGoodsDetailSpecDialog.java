/*
 * Shows a bottom-anchored dialog where the user sets per-SKU transfer quantities for one goods
 * record, then saves the choice and closes. bind() stores the record and fills a color grid and a
 * size list. In mode 0, picking a color loads that color's details into the size list; in any
 * other mode, one flat color-spec list is edited directly. Each quantity change edits the
 * DetailsDTO objects in place and then calls updateTotal. On continue or place order,
 * submitSelection saves the nonzero SKUs through AllotGoodsUtils, an event is posted and the
 * dialog closes.
 */
package com.pririvel.seller.view.inventory;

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
import com.pririvel.seller.model.AllotGoodsModel;
import com.pririvel.seller.model.AllotGoodsSkuModel;
import com.pririvel.seller.model.AllotGoodsSpuModel;
import com.pririvel.seller.model.AllotGoodsUtils;
import com.pririvel.seller.tools.RxTextTool;
import com.pririvel.seller.view.wholesaleorderplacement.WholesaleOrderPlacementEvent;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CreateAllotGoodsDetailSpecDialog extends DialogView implements Bindable<AllotGoodsModel.Records> {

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
     * The bound record. Its lists are edited in place by the adapters and callbacks, and
     * submitSelection later reads those same objects.
     */
    private AllotGoodsModel.Records records;
    //模式 0：先选颜色再录入尺寸数量，1：直接按颜色规格列表录入数量
    private int mode = 0;
    private CreateAllotSpecDialogColorAdapter colorAdapter;
    private CreateAllotSpecDialogSizeAdapter sizeAdapter;
    /**
     * The list now shown in the size adapter: the selected color's details in mode 0, or
     * records.spuTransferResultItem2DTOList otherwise. adjustNum only walks this list, so in mode
     * 0 the plus and minus buttons touch only the visible color.
     */
    private ArrayList<AllotGoodsModel.DetailsDTO> details;

    /**
     * Any mode other than 0 takes the flat-list path everywhere, so the color section is hidden
     * for it.
     */
    public CreateAllotGoodsDetailSpecDialog(Context context, int mode) {
        super(context, R.style.DialogThemeDefalut, R.layout.view_dialog_create_allot_goods_detail_specs);
        this.context = context;
        this.mode = mode;
        // Must run before the visibility call below, since llColorLayout is null until ButterKnife
        // assigns it.
        ButterKnife.bind(this, getContentView());
        llColorLayout.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        setAnimation(R.style.BottomToTopAnim);
        setGravity(Gravity.BOTTOM);
        setCancelableOnTouchOutside(false);
    }

    /**
     * Also disables back-press and outside-touch cancel on the underlying Dialog, so the dialog
     * closes only through the dismiss calls in onViewClicked.
     */
    @Override
    public DialogView show() {
        DialogView dialogView = super.show();
        Dialog dialog = dialogView.getDialog();
        if (null != dialog) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        return dialogView;
    }

    /**
     * 统一调整当前列表中所有尺寸的数量（0：减一，其他：加一），并刷新总数
     */
    private void adjustNum(int i) {
        // Each SKU is clamped on its own, so others still move when one hits a limit. For example,
        // with plus, inPutNum 3 and saleableNum 3 stays at 3, while a neighbour at 1 of 5 becomes
        // 2. With minus, 0 stays 0.
        if (details != null) {
            for (AllotGoodsModel.DetailsDTO detailsDTO : details) {
                if (detailsDTO == null) continue;
                if (i == 0) {
                    int takeNum = detailsDTO.inPutNum - 1;
                    if (takeNum >= 0) {
                        detailsDTO.inPutNum = takeNum;
                    }
                } else {
                    int takeNum = detailsDTO.inPutNum + 1;
                    if (takeNum <= detailsDTO.saleableNum) {
                        detailsDTO.inPutNum = takeNum;
                    }
                }
            }
            // Every visible row may have changed, so the whole list is refreshed rather than
            // single items.
            sizeAdapter.notifyDataSetChanged();
        }
        //先调整SKU数量，再同步到SPU和父 records，保证 records.totalInPutNum 与选中SKU一致
        updateTotal();
    }

    /**
     * In mode 0, each color's takeNum is rebuilt from its details and the takeNum values are
     * summed. For example, details [2,1] and [0,4] give takeNum 3 and 4, and a total of 7. Does
     * nothing before bind, since records is null until then.
     */
    private void updateTotal() {
        if (records != null) {
            int totalInputNum = 0;
            if (mode == 0) {
                if (ListUtil.isListNotEmpty(records.spuTransferResultItem1DTOList)) {
                    for (AllotGoodsModel.SpuResultItem resultItem : records.spuTransferResultItem1DTOList) {
                        if (ListUtil.isListNotEmpty(resultItem.details)) {
                            int takeNum = 0;
                            for (AllotGoodsModel.DetailsDTO detailsDTO : resultItem.details) {
                                takeNum += detailsDTO.inPutNum;
                            }
                            resultItem.takeNum = takeNum;
                        }
                        // A color whose details list is null or empty keeps whatever takeNum it
                        // already had, and that value still counts toward the total.
                        totalInputNum += resultItem.takeNum;
                    }
                    //更新颜色列表SKU数量
                    if (null != colorAdapter) {
                        colorAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // In the flat mode, the total is simply the sum of inPutNum over the color-spec
                // list.
                if (ListUtil.isListNotEmpty(records.spuTransferResultItem2DTOList)) {
                    for (AllotGoodsModel.DetailsDTO detailsDTO : records.spuTransferResultItem2DTOList) {
                        totalInputNum += detailsDTO.inPutNum;
                    }
                }
            }
            //同步到父model
            records.totalInPutNum = totalInputNum;
            // Writes the total label with the count and the unit styled separately. For example, a
            // total of 7 shows as "共：7 件".
            RxTextTool.from("共：").append(totalInputNum + " ").setForegroundColor(Color.parseColor("#4A94FD")).append("件").setForegroundColor(Color.parseColor("#666666")).into(tvAllNum);
        }
    }

    /**
     * The image clicks open a one-image preview of spuImage starting at index 0. The tap target
     * R.id.view behaves exactly like continue select. Each action does nothing until a record is
     * bound.
     */
    @OnClick({R.id.iv_goods_image, R.id.iv_look_big_image, R.id.iv_minus, R.id.iv_add, R.id.view, R.id.tv_place_an_order, R.id.tv_continue_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_goods_image:
            case R.id.iv_look_big_image: {
                if (records == null) return;
                //查看原图
                if (!StringUtil.isEmpty(records.spuImage)) {
                    ArrayList<String> lis = new ArrayList<>();
                    lis.add(records.spuImage);
                    context.startActivity(PreviewImageActivity.createIntentWithSave(context, lis, 0, false));
                }
            }
            break;
            case R.id.iv_minus: {
                //-
               adjustNum(0);
            }
            break;
            case R.id.iv_add: {
                //+
                adjustNum(1);
            }
            break;
            case R.id.view:
            case R.id.tv_continue_select: {
                if (records == null) return;
                // The selection is saved before the event is posted and the dialog dismissed. The
                // event carries 1 here and 0 for place order.
                submitSelection();
                EventBus.getDefault().post(new WholesaleOrderPlacementEvent(1));
                dismiss();
            }
            break;
            case R.id.tv_place_an_order: {
                if (records == null) return;
                //去下单
                submitSelection();
                EventBus.getDefault().post(new WholesaleOrderPlacementEvent(0));
                dismiss();
            }
            break;
        }
    }

    /**
     * Trusts records.totalInPutNum as kept current by updateTotal. A total of zero removes the SPU
     * by its code instead of saving it. Only SKUs with inPutNum above 0 are copied into the new
     * AllotGoodsSpuModel.
     */
    private void submitSelection() {
        if (records == null) return;
        if (records.totalInPutNum > 0) {
            if (this.mode == 0) {
                //按颜色汇总
                if (ListUtil.isListNotEmpty(records.spuTransferResultItem1DTOList)) {
                    AllotGoodsSpuModel mm = new AllotGoodsSpuModel();
                    mm.spuCode = records.spuCode;
                    mm.spuName = records.spuName;
                    mm.spuImage = records.spuImage;
                    mm.totalInPutNum = records.totalInPutNum;
                    for (AllotGoodsModel.SpuResultItem ri : records.spuTransferResultItem1DTOList) {
                        if (ListUtil.isListNotEmpty(ri.details)) {
                            for (AllotGoodsModel.DetailsDTO det : ri.details) {
                                if (det.inPutNum > 0) {
                                    AllotGoodsSkuModel skuModel = new AllotGoodsSkuModel();
                                    skuModel.colour = ri.colour;
                                    skuModel.inPutNum = det.inPutNum;
                                    skuModel.actualNum = det.actualNum;
                                    skuModel.saleableNum = det.saleableNum;
                                    skuModel.skuId = det.skuId;
                                    // In mode 0, the SKU code and spec are built from parts. For
                                    // example, spuCode "A1", colour "Red" and specs "M" give
                                    // skuCode "A1-Red-M" and skuSpec "Red;M".
                                    skuModel.skuCode = records.spuCode + "-" + ri.colour + "-" + det.specs;
                                    skuModel.skuSpec = ri.colour + ";" + det.specs;
                                    mm.skuList.add(skuModel);
                                }
                            }
                        }
                    }
                    // The model is handed over even if no SKU passed the filter, though a positive
                    // total normally means at least one did.
                    AllotGoodsUtils.addModel(mm);
                }
            } else {
                if (ListUtil.isListNotEmpty(records.spuTransferResultItem2DTOList)) {
                    AllotGoodsSpuModel mm = new AllotGoodsSpuModel();
                    mm.spuCode = records.spuCode;
                    mm.spuName = records.spuName;
                    mm.spuImage = records.spuImage;
                    mm.totalInPutNum = records.totalInPutNum;
                    for (AllotGoodsModel.DetailsDTO dto : records.spuTransferResultItem2DTOList) {
                        if (dto.inPutNum > 0) {
                            AllotGoodsSkuModel skuModel = new AllotGoodsSkuModel();
                            skuModel.colour = dto.colour;
                            skuModel.inPutNum = dto.inPutNum;
                            skuModel.actualNum = dto.actualNum;
                            skuModel.saleableNum = dto.saleableNum;
                            skuModel.skuId = dto.skuId;
                            // In the flat mode, the code and spec come straight from each DTO
                            // rather than being built.
                            skuModel.skuCode = dto.skuCode;
                            skuModel.skuSpec = dto.skuSpec;
                            mm.skuList.add(skuModel);
                        }
                    }
                    AllotGoodsUtils.addModel(mm);
                }
            }
        } else {
            AllotGoodsUtils.removeModel(records.spuCode);
        }
    }

    /**
     * Rebuilds both adapters and their callbacks on every call, then restores the selection and
     * refreshes the total. A null record is ignored and leaves any earlier record in place.
     */
    @Override
    public void bind(AllotGoodsModel.Records records) {
        if (records == null) return;
        this.records = records;
        ivGoodsImage.setCornerRadius(DensityUtil.dp2px(context, 4.0F)).setImageUri(records.spuImage);
        tvCode.setText(records.spuCode);
        tvTitle.setText(records.spuName);

        colorAdapter = new CreateAllotSpecDialogColorAdapter();
        recyclerViewColor.setAdapter(colorAdapter);
        recyclerViewColor.setNestedScrollingEnabled(false);
        // The color list is laid out as a 3-column grid.
        RecyclerViewUtil.setupVerticalGrid(recyclerViewColor, 3);
        colorAdapter.setOnSelectedCallBack(new CreateAllotSpecDialogColorAdapter.OnSelectedCallBack() {
            // Marks exactly one color as selected by object identity and loads that color's
            // details into the size list. The total is not recomputed here, since switching colors
            // changes no quantity.
            @Override
            public void onItemSelected(AllotGoodsModel.SpuResultItem model, int position) {
                if (null != model) {
                    //选中
                    ArrayList<AllotGoodsModel.SpuResultItem> lis = colorAdapter.getItems();
                    if (null != lis) {
                        for (AllotGoodsModel.SpuResultItem dd : lis) {
                            dd.isSelect = (dd == model);
                        }
                    }
                    colorAdapter.notifyDataSetChanged();
                    details = model.details;
                    tvSizeTitle.setText("尺寸(" + (details != null ? details.size() : 0) + ")");
                    sizeAdapter.resetItems(details);
                }
            }
        });

        sizeAdapter = new CreateAllotSpecDialogSizeAdapter();
        sizeAdapter.setSpecType(this.mode);
        recyclerViewSize.setHasFixedSize(true);
        recyclerViewSize.setNestedScrollingEnabled(false);
        recyclerViewSize.setAdapter(sizeAdapter);
        RecyclerViewUtil.setupVerticalList(recyclerViewSize, 0);
        // Each callback acts on the inputNum value the adapter passes in, not on model.inPutNum,
        // then refreshes one row and the total.
        sizeAdapter.setOnSelectedCallBack(new CreateAllotSpecDialogSizeAdapter.OnSelectedCallBack() {
            // Going past saleableNum shows a toast and clamps to saleableNum, or to 0 if stock is
            // negative. For example, saleable 5 and input 5 give 6, which is over 5, so the value
            // stays 5.
            @Override
            public void onAddClick(ArrayList<AllotGoodsModel.DetailsDTO> detailsDTOs, AllotGoodsModel.DetailsDTO model, int position, int inputNum) {
                if (null != model && null != detailsDTOs) {
                    int newNum = inputNum + 1;
                    if (newNum > model.saleableNum) {
                        ToastUtil.showTextToastAsync(context, "调拨数量不可超过可用库存");
                        model.inPutNum = Math.max(model.saleableNum, 0);
                    } else {
                        model.inPutNum = newNum;
                    }
                    sizeAdapter.notifyItemChanged(position);
                    updateTotal();
                }
            }

            // Going below 0 only shows a toast and changes nothing. Otherwise the result is capped
            // by stock: input 8 with saleable 5 gives 7, which is then set to 5. No stock forces
            // 0.
            @Override
            public void onMinusClick(ArrayList<AllotGoodsModel.DetailsDTO> detailsDTOs, AllotGoodsModel.DetailsDTO model, int position, int inputNum) {
                if (null == model) return;
                int newNum = inputNum - 1;
                if (newNum < 0) {
                    ToastUtil.showTextToastAsync(context, "调拨数量不可小于0");
                } else {
                    if (model.saleableNum > 0) {
                        model.inPutNum = Math.min(newNum, model.saleableNum);
                    } else {
                        model.inPutNum = 0;
                    }
                    sizeAdapter.notifyItemChanged(position);
                    updateTotal();
                }
            }

            // The model is not changed here. The total is recomputed from whatever inPutNum values
            // the lists currently hold.
            @Override
            public void onInputChanged(ArrayList<AllotGoodsModel.DetailsDTO> detailsDTOs, AllotGoodsModel.DetailsDTO model, int position, int inputNum) {
                if (null == model) return;
                updateTotal();
            }
        });
        if (this.mode == 0) {
            tvSpuCode.setVisibility(View.GONE);
            // Restores a color already marked selected, which keeps the choice across re-binds.
            // Only when none is marked is the first color selected, and only if the list is
            // non-empty.
            if (null != records.spuTransferResultItem1DTOList) {
                tvColorTitle.setText("颜色(" + records.spuTransferResultItem1DTOList.size() + ")");
                AllotGoodsModel.SpuResultItem aa = null;
                if (ListUtil.isListNotEmpty(records.spuTransferResultItem1DTOList)) {
                    for (AllotGoodsModel.SpuResultItem r : records.spuTransferResultItem1DTOList) {
                        if (r.isSelect) {
                            aa = r;
                            break;
                        }
                    }
                    if (null == aa) {
                        //默认选中第一个
                        aa = records.spuTransferResultItem1DTOList.get(0);
                        aa.isSelect = true;
                    }
                }
                colorAdapter.resetItems(records.spuTransferResultItem1DTOList);
                // The size list is reset only when a selected color has details. Otherwise details
                // keeps its earlier value.
                if (null != aa && null != aa.details) {
                    tvSizeTitle.setText("尺寸(" + aa.details.size() + ")");
                    details = aa.details;
                    sizeAdapter.resetItems(details);
                }
            }
        } else {
            tvSpuCode.setVisibility(View.VISIBLE);
            // The flat list is shown directly, and tvSpuCode is visible only in this mode.
            details = records.spuTransferResultItem2DTOList;
            sizeAdapter.resetItems(details);
            tvSizeTitle.setText("颜色规格(" + (details != null ? details.size() : 0) + ")");
        }
        // Runs last so the total label and per-color counts reflect quantities already stored on
        // the record.
        updateTotal();
    }
}
