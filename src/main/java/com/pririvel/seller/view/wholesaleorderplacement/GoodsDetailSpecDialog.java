/*
 * Shows a bottom-sheet dialog for one wholesale product, where the user picks a color, adjusts
 * per-size quantities, and then either keeps selecting or places the order. `bind` fills the
 * header, the color grid and the size list, and it computes the displayed price range. The two
 * adapters' callbacks change each size's pending input count and refresh the per-color and overall
 * totals. On submit, sizes with a nonzero input are sent to a batch price calculation. The
 * returned prices are then folded into the process-wide selection map held by
 * `SelectedGoodsSpecColorModel`, an event carrying the submit type is posted, and the dialog
 * closes. `setOrderContext` supplies the mode and customer used by `bind` and `submitOrder`.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.WholesOrderPlacementAddGoodsActivity;
import com.pririvel.seller.model.GoodsSpecColorModel;
import com.pririvel.seller.model.GoodsSpecSizeModel;
import com.pririvel.seller.model.GoodsSpuListModel;
import com.pririvel.seller.model.SelectedGoodsSpecColorModel;
import com.pririvel.seller.model.StrategyCalculatedPricesModel;
import com.pririvel.seller.model.WholesaleOrderPlacementColorSpecModel;
import com.pririvel.seller.service.WholesaleOrderPlacementMiners;
import com.pririvel.seller.tools.RxTextTool;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements `Bindable`, so a caller constructs it, optionally calls `setOrderContext`, binds a
 * product record, and shows it.
 */
public class GoodsDetailSpecDialog extends DialogView implements Bindable<GoodsSpuListModel.RecordsBean> {
    @BindView(R.id.iv_goods_image)
    ZImageView ivGoodsImage;
    @BindView(R.id.iv_look_big_image)
    ImageView ivLookBigImage;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_color_layout)
    LinearLayout llColorLayout;
    @BindView(R.id.recycler_view_color)
    ZRecyclerView recyclerViewColor;
    @BindView(R.id.tv_color_title)
    TextView tvColorTitle;
    @BindView(R.id.tv_size_title)
    TextView tvSizeTitle;
    @BindView(R.id.recycler_view_size)
    ZRecyclerView recyclerViewSize;
    @BindView(R.id.iv_minus)
    ImageView ivMinus;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_continue_select)
    TextView tvContinueSelect;
    @BindView(R.id.tv_place_an_order)
    TextView tvPlaceAnOrder;
    @BindView(R.id.ll_size_layout)
    LinearLayout llSizeLayout;

    /**
     * Sizes currently given to the size adapter. Color selection and `bind` both reassign it, and
     * the bulk plus/minus buttons act on every entry in it.
     */
    private ArrayList<GoodsSpecSizeModel> sizeList;
    /**
     * Both adapters are created only inside the runnable that `bind` posts. They are null before
     * that runs.
     */
    private SpecDialogColorAdapter colorAdapter;
    private SpecDialogSizeAdapter sizeAdapter;
    /**
     * 0 shows the color grid and only the selected color's sizes. 1 hides the grid and lists every
     * color's sizes together. It is read when `bind`'s posted runnable runs.
     */
    private int mode = 0;
    /**
     * The record passed to `bind`. `submitOrder`, `commitSelectedSpecs` and `saveSelectedSpec`
     * dereference it without a null check, so they need `bind` to have run first.
     */
    private GoodsSpuListModel.RecordsBean goods;
    WholesOrderPlacementAddGoodsActivity activity;
    /**
     * Sent as `customerId` in every price request built by `submitOrder`.
     */
    String customerId;

    private GoodsDetailSpecDialog(Context c, int theme, int layout) {
        super(c, theme, layout);
    }

    /**
     * Recomputes each color's pending counts from the given sizes. For each color, it sums the
     * input of matching sizes: positive inputs go to `takeNum`, zero and negative inputs go to
     * `returnNum`. For example, red sizes with inputs 3, -2 and 1 give take 4 and return -2.
     */
    private void refreshColorCounts(ArrayList<GoodsSpecSizeModel> sizeList) {
        ArrayList<GoodsSpecColorModel> list = colorAdapter.getItems();
        if (ListUtil.isListNotEmpty(list)) {
            for (GoodsSpecColorModel colorModel : list) {
                if (colorModel == null) {
                    continue;
                }
                int takeNum = 0;
                int returnNum = 0;
                for (GoodsSpecSizeModel sizeModel : sizeList) {
                    if (sizeModel == null) {
                        continue;
                    }

                    // Sizes are matched to colors by color name. A color with no matching size in
                    // this list keeps whatever counts it had before.
                    if (colorModel.getColorName().equals(sizeModel.getColorName())) {
                        // Zero falls into the else branch but adds nothing, so `returnNum` stays
                        // zero or negative.
                        if (sizeModel.getInPutNum() > 0) {
                            takeNum += sizeModel.getInPutNum();
                        } else {
                            returnNum += sizeModel.getInPutNum();
                        }
                        colorModel.setTakeNum(takeNum);
                        colorModel.setReturnNum(returnNum);
                    }
                }
            }
        }
        // Redraws the whole color grid, because any color's badge may have changed.
        colorAdapter.notifyDataSetChanged();
    }

    /**
     * Moves every pending input count into the size's cumulative `takeNum` or `returnNum` and
     * clears the input. It then records sizes with a nonzero cumulative count in the shared
     * selection map, using `list` for display prices. It runs only after a successful price
     * calculation.
     */
    private void commitSelectedSpecs(ArrayList<StrategyCalculatedPricesModel> list) {
        WholesaleOrderPlacementColorSpecModel specModel = goods.getColorSpecModel();
        if (specModel == null) {
            return;
        }
        ArrayList<GoodsSpecColorModel> colorList = specModel.getGoodsSpecColorList();

        int allTakeNum = 0;
        int allReturnNum = 0;
        LinkedHashMap<String, ArrayList<GoodsSpecSizeModel>> map = specModel.getGoodsSpecMap();
        if (colorList != null && map != null) {
            for (GoodsSpecColorModel colorModel : colorList) {
                if (colorModel == null) {
                    continue;
                }

                // Sizes are looked up by the color's name in the spec map, the same key used by
                // `bind` and the color selection callback.
                ArrayList<GoodsSpecSizeModel> sizeList = map.get(colorModel.getColorName());
                if (sizeList != null) {
                    for (GoodsSpecSizeModel sizeModel : sizeList) {
                        if (sizeModel == null) {
                            continue;
                        }
                        int num = sizeModel.getInPutNum();
                        // Positive input adds to `takeNum`. Zero or negative input adds to
                        // `returnNum`, so an input of -2 on a return of -1 gives -3.
                        if (num > 0) {
                            sizeModel.setTakeNum(sizeModel.getTakeNum() + num);
                        } else {
                            sizeModel.setReturnNum(sizeModel.getReturnNum() + num);
                        }
                        // Clearing the input means a second commit cannot count the same pending
                        // amount again.
                        sizeModel.setInPutNum(0);

                        // The totals use cumulative counts, not just this round's input. A size
                        // with take 2 and input 3 contributes 5.
                        allTakeNum += sizeModel.getTakeNum();
                        allReturnNum += sizeModel.getReturnNum();

                        // Only sizes with some take or return are written to the selection map.
                        // Sizes that stay at zero on both are not added.
                        if (sizeModel.getTakeNum() > 0 || sizeModel.getReturnNum() < 0) {
                            saveSelectedSpec(specModel, sizeModel, list);
                        }
                    }
                }
                // The color counts only mirror pending input, so they return to zero once that
                // input has been committed.
                colorModel.setTakeNum(0);
                colorModel.setReturnNum(0);
            }
        }
        specModel.setAllTakeNum(allTakeNum);
        specModel.setAllReturnNum(allReturnNum);

        // Product-level totals are also copied onto the entry already stored under this SPU code,
        // if one exists.
        LinkedHashMap<String, WholesaleOrderPlacementColorSpecModel> selectedSpecs = SelectedGoodsSpecColorModel.getSelectedGoodsSpecMap();
        WholesaleOrderPlacementColorSpecModel exitSpecs = selectedSpecs.get(specModel.getSpuCode());
        if (exitSpecs != null) {
            exitSpecs.setAllTakeNum(allTakeNum);
            exitSpecs.setAllReturnNum(allReturnNum);
            selectedSpecs.put(specModel.getSpuCode(), exitSpecs);
        }
        SelectedGoodsSpecColorModel.setSelectedGoodsSpecMap(selectedSpecs);
    }

    /**
     * Sums the take and return counts of every color and renders them as take/return in blue and
     * red, followed by a grey unit suffix. With no model or no colors, both totals show 0.
     */
    private void refreshTotalNum() {
        if (goods == null) {
            return;
        }
        int allTakeNum = 0;
        int allReturnNum = 0;
        WholesaleOrderPlacementColorSpecModel model = goods.getColorSpecModel();
        if (model != null) {
            ArrayList<GoodsSpecColorModel> list = model.getGoodsSpecColorList();
            if (list != null) {
                for (GoodsSpecColorModel c : list) {
                    if (c == null) {
                        continue;
                    }
                    allTakeNum += c.getTakeNum();
                    allReturnNum += c.getReturnNum();
                }
            }
        }
        RxTextTool.from("共：").append(allTakeNum + "/").setForegroundColor(Color.parseColor("#4A94FD")).append("" + allReturnNum).setForegroundColor(Color.parseColor("#EE1B1B")).append("件").setForegroundColor(Color.parseColor("#666666")).into(tvAllNum);
    }

    /**
     * Applies one step to every size currently listed. Type 0 decrements and any other value
     * increments, so inputs can go below zero, which is treated as a return elsewhere.
     */
    private void adjustInputNum(int type) {
        if (sizeList == null) {
            return;
        }

        for (GoodsSpecSizeModel sizeModel : sizeList) {
            if (sizeModel == null) {
                continue;
            }
            int inPutNum = sizeModel.getInPutNum();
            if (type == 0) {//--
                inPutNum--;
            } else {
                inPutNum++;
            }
            sizeModel.setInPutNum(inPutNum);
        }
        // Only redraws the list. Per-color and overall totals are recomputed by the size adapter's
        // `onCountChanged` callback.
        sizeAdapter.notifyDataSetChanged();
    }

    /**
     * Stores one size's counts in the global selection map under the bound product's SPU code. If
     * that product already has an entry, the size is updated or added in its spec map, and that
     * stored entry replaces `newSpecModel`. Otherwise, `newSpecModel` receives a fresh spec map
     * containing only this size, along with the product's identity fields.
     */
    public void saveSelectedSpec(WholesaleOrderPlacementColorSpecModel newSpecModel, GoodsSpecSizeModel sizeModel, ArrayList<StrategyCalculatedPricesModel> list) {
        LinkedHashMap<String, WholesaleOrderPlacementColorSpecModel> selectedSpecs = SelectedGoodsSpecColorModel.getSelectedGoodsSpecMap();
        WholesaleOrderPlacementColorSpecModel exitSpecs = selectedSpecs.get(goods.getSpuCode());
        if (exitSpecs != null) {
            LinkedHashMap<String, GoodsSpecSizeModel> specs = exitSpecs.getSpecMap();
            if (sizeModel != null) {
                GoodsSpecSizeModel model = specs.get(sizeModel.getId());
                // An already stored size gets only its take and return counts overwritten. Its
                // price fields and show price keep their earlier values.
                if (model != null) {
                    model.setTakeNum(sizeModel.getTakeNum());
                    model.setReturnNum(sizeModel.getReturnNum());
                } else {
                    // Copies the size's identity, price and stock fields into a new object, so the
                    // stored entry does not share the size instance shown in the list.
                    model = new GoodsSpecSizeModel();
                    model.setId(sizeModel.getId());
                    model.setInventoryNum(sizeModel.getInventoryNum());
                    model.setSpecPrice(sizeModel.getSpecPrice());
                    model.setCostPrice(sizeModel.getCostPrice());
                    model.setSpecName(sizeModel.getSpecName());
                    model.setColorName(sizeModel.getColorName());
                    model.setSkuCode(sizeModel.getSkuCode());
                    model.setBarCode(sizeModel.getBarCode());
                    model.setSkuName(sizeModel.getSkuName());
                    model.setSkuImage(sizeModel.getSkuImage());
                    model.setWeight(sizeModel.getWeight());
                    model.setTakeNum(sizeModel.getTakeNum());
                    model.setReturnNum(sizeModel.getReturnNum());
                    // The show price comes from the calculated price with the same SKU code. If
                    // several entries match, the last one wins. If none match, no show price is
                    // set.
                    if (ListUtil.isListNotEmpty(list)) {
                        for (StrategyCalculatedPricesModel reqss : list) {
                            if (reqss == null) {
                                continue;
                            }
                            if (reqss.getSkuCode().equals(sizeModel.getSkuCode())) {
                                model.setShowPrice(reqss.getPrice());
                            }
                        }
                    }
                }

                specs.put(sizeModel.getId(), model);
            }
            // Later steps put the existing entry back, not the caller's model, so earlier sizes
            // stored for this product are kept.
            newSpecModel = exitSpecs;
        } else {
            // First size for this product. The caller's model becomes the stored entry, and its
            // spec map is replaced by one containing just this size.
            LinkedHashMap<String, GoodsSpecSizeModel> map = new LinkedHashMap<>();
            if (sizeModel != null) {
                GoodsSpecSizeModel model = new GoodsSpecSizeModel();
                model.setId(sizeModel.getId());
                model.setInventoryNum(sizeModel.getInventoryNum());
                model.setSpecPrice(sizeModel.getSpecPrice());
                model.setCostPrice(sizeModel.getCostPrice());
                model.setSpecName(sizeModel.getSpecName());
                model.setSkuCode(sizeModel.getSkuCode());
                model.setBarCode(sizeModel.getBarCode());
                model.setSkuName(sizeModel.getSkuName());
                model.setSkuImage(sizeModel.getSkuImage());
                model.setWeight(sizeModel.getWeight());
                model.setColorName(sizeModel.getColorName());
                model.setTakeNum(sizeModel.getTakeNum());
                model.setReturnNum(sizeModel.getReturnNum());
                if (ListUtil.isListNotEmpty(list)) {
                    for (StrategyCalculatedPricesModel reqss : list) {
                        if (reqss == null) {
                            continue;
                        }
                        if (reqss.getSkuCode().equals(sizeModel.getSkuCode())) {
                            model.setShowPrice(reqss.getPrice());
                        }
                    }
                }

                map.put(sizeModel.getId(), model);
                newSpecModel.setSpecMap(map);
                newSpecModel.setSpuImage(goods.getImage());
                newSpecModel.setSpuName(goods.getSpuName());
                newSpecModel.setSpuCode(goods.getSpuCode());
                newSpecModel.setUuid(goods.getUuid());
                newSpecModel.setSpuId(goods.getId());
            }
        }
        // Writes the entry back and publishes the whole map again through the static setter.
        selectedSpecs.put(goods.getSpuCode(), newSpecModel);
        SelectedGoodsSpecColorModel.setSelectedGoodsSpecMap(selectedSpecs);
    }

    /**
     * `type` sets the display mode read by `bind`, and `customerId` is sent with each price
     * request. Call it before the runnable posted by `bind` runs, or the mode is not applied.
     */
    public void setOrderContext(int type, String customerId) {
        this.mode = type;
        this.customerId = customerId;
    }

    /**
     * Builds one price request per size with a nonzero pending input, across every color. If there
     * are none, it posts the event and closes immediately without committing. Otherwise, the
     * commit, event and dismissal happen only after the batch price call succeeds. `type` is
     * passed unchanged into `WholesaleOrderPlacementEvent`.
     */
    public void submitOrder(int type) {
        ArrayList<SimpleArrayMap<String, Object>> requests = new ArrayList<>();
        WholesaleOrderPlacementColorSpecModel specModel = goods.getColorSpecModel();
        if (specModel != null) {
            ArrayList<GoodsSpecColorModel> colorList = specModel.getGoodsSpecColorList();
            if (colorList != null) {
                LinkedHashMap<String, ArrayList<GoodsSpecSizeModel>> map = specModel.getGoodsSpecMap();
                for (GoodsSpecColorModel colorModel : colorList) {
                    if (colorModel == null || map == null) {
                        continue;
                    }

                    ArrayList<GoodsSpecSizeModel> sizeList = map.get(colorModel.getColorName());
                    if (ListUtil.isListNotEmpty(sizeList)) {
                        for (GoodsSpecSizeModel sizeModel : sizeList) {
                            if (sizeModel == null) {
                                continue;
                            }

                            // Sizes left at zero are neither priced nor committed. Their earlier
                            // cumulative counts in the selection map are untouched.
                            if (sizeModel.getInPutNum() == 0) {
                                continue;
                            }

                            // Each request carries the size's base and cost prices, the customer,
                            // and the SKU and SPU codes, plus fixed values for the matching setup,
                            // quantity and type fields.
                            SimpleArrayMap<String, Object> request = new ArrayMap<>();
                            request.put("basicPrice", sizeModel.getSpecPrice());
                            request.put("costPrice", sizeModel.getCostPrice());
                            request.put("customerId", customerId);
                            request.put("priceMatchingSetup", 1);
                            request.put("quantity", "1");
                            request.put("skuCode", sizeModel.getSkuCode());
                            request.put("spuCode", goods.getSpuCode());
                            request.put("type", 1);
                            requests.add(request);
                        }
                    }
                }
            }

        }

        ArrayMap<String, Object> params = new ArrayMap<>();

        // With nothing pending, there is nothing to price or commit, so the dialog just reports
        // the chosen action and closes.
        if (ListUtil.isListEmpty(requests)) {
            EventBus.getDefault().post(new WholesaleOrderPlacementEvent(type));
            dismiss();
            return;
        }

        params.put("list", requests);
        // Loading UI is turned off for this call. The response's list of calculated prices is what
        // `saveSelectedSpec` uses for show prices.
        ZData.getFactory(WholesaleOrderPlacementMiners.class).calculateBatchPrices(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                WholesaleOrderPlacementMiners.StrategyCalculatedPricesEntity entity = (WholesaleOrderPlacementMiners.StrategyCalculatedPricesEntity) dataMiner.getData();
                ArrayList<StrategyCalculatedPricesModel> list = entity.getResponseData();
                // The commit touches the adapters' models and dismisses the dialog, so it is moved
                // onto the main thread.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // A null price list leaves the dialog open with all pending inputs still
                        // in place.
                        if (list != null) {
                            commitSelectedSpecs(list);
                            EventBus.getDefault().post(new WholesaleOrderPlacementEvent(type));
                            dismiss();
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // Nothing here commits, dismisses or reports the failure, so the pending inputs
                // stay as they were.
                return false;
            }
        }).setShowLoading(false).execute();

    }

    /**
     * Both back-press cancel and touch-outside cancel are turned off on the underlying dialog. It
     * can then be closed only by the submit paths, which call `dismiss`.
     */
    @Override
    public DialogView show() {
        DialogView v = super.show();
        Dialog d = v.getDialog();
        if (d != null) {
            d.setCancelable(false);
            d.setCanceledOnTouchOutside(false);
        }
        return v;
    }

    /**
     * The image opens a full-screen preview. Minus and plus step every listed size. The backdrop
     * view and "continue selecting" submit with type 1, and "place order" submits with type 0.
     */
    @OnClick({R.id.iv_look_big_image, R.id.iv_minus, R.id.iv_add, R.id.view, R.id.tv_continue_select, R.id.tv_place_an_order, R.id.iv_goods_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_goods_image:
            case R.id.iv_look_big_image:
                if (goods == null) {
                    return;
                }
                if (!StringUtil.isEmpty(goods.getImage())) {
                    ArrayList<String> tempList = new ArrayList<>();
                    tempList.add(goods.getImage());
                    // A single-image list is previewed starting at index 0.
                    context.startActivity(PreviewImageActivity.createIntentWithSave(context, tempList, 0, false));
                }

                break;
            case R.id.iv_minus:
                adjustInputNum(0);
                break;
            case R.id.iv_add:
                adjustInputNum(1);
                break;
            case R.id.view:
            case R.id.tv_continue_select:
                if (goods == null) {
                    return;
                }

                // The backdrop view behaves like "continue selecting", so tapping outside the
                // panel still submits pending inputs.
                submitOrder(1);
                break;
            case R.id.tv_place_an_order:
                if (goods == null) {
                    return;
                }

                submitOrder(0);
                break;
        }
    }

    /**
     * Stores the record immediately, but does all view work in a runnable posted to the main
     * thread. The adapters, `sizeList`, titles and price are therefore not ready when this method
     * returns. A null record is ignored and the previous binding is kept.
     */
    @Override
    public void bind(final GoodsSpuListModel.RecordsBean o) {
        if (o == null) {
            return;
        }

        goods = o;

        TaskUtil.postMain(new Runnable() {
            @Override
            @SuppressLint("SetTextI18n")
            public void run() {
                // The range starts at 0.00 and stays there if no color has any sizes, which shows
                // a single price of 0.00.
                BigDecimal priceMax = new BigDecimal("0.00");
                BigDecimal priceMin = new BigDecimal("0.00");
                ivGoodsImage.setCornerRadius(DensityUtil.dip2px(context, 4)).setImageUri(o.getImage());
                tvCode.setText(o.getSpuCode());
                tvTitle.setText(o.getSpuName());

                colorAdapter = new SpecDialogColorAdapter();
                recyclerViewColor.setAdapter(colorAdapter);
                recyclerViewColor.setNestedScrollingEnabled(false);
                // Colors are laid out as a three-column grid.
                RecyclerViewUtil.setupVerticalGrid(recyclerViewColor, 3);
                // Selecting a color switches the size list to that color's sizes from the spec
                // map. It also makes the tapped color the only one marked selected.
                colorAdapter.setOnSelectedCallBack(new SpecDialogColorAdapter.OnSelectedCallBack() {
                    @Override
                    public void onSelected(GoodsSpecColorModel colorModel, int position) {
                        if (colorModel != null) {
                            ArrayList<GoodsSpecColorModel> list = colorAdapter.getItems();
                            if (list != null) {
                                for (GoodsSpecColorModel c : list) {
                                    // Selection is decided by object identity, so exactly the
                                    // tapped instance is marked.
                                    c.setSelect(c == colorModel ? true : false);
                                }
                            }

                            //显示当前颜色对应的尺寸信息
                            WholesaleOrderPlacementColorSpecModel model = o.getColorSpecModel();
                            if (model != null) {
                                LinkedHashMap<String, ArrayList<GoodsSpecSizeModel>> map = model.getGoodsSpecMap();
                                if (map != null) {
                                    sizeList = map.get(colorModel.getColorName());
                                    sizeAdapter.resetItems(sizeList);
                                }
                            }
                            colorAdapter.notifyDataSetChanged();
                        }
                    }
                });

                sizeAdapter = new SpecDialogSizeAdapter();
                recyclerViewSize.setHasFixedSize(true);
                recyclerViewSize.setNestedScrollingEnabled(false);
                recyclerViewSize.setAdapter(sizeAdapter);
                RecyclerViewUtil.setupVerticalList(recyclerViewSize, 0);
                // Per-row plus and minus change a single size's input by one. Negative values are
                // allowed and are later counted as returns.
                sizeAdapter.setCallBack(new SpecDialogSizeAdapter.OnSelectedCallBack() {
                    @Override
                    public void onAddClick(ArrayList<GoodsSpecSizeModel> list, GoodsSpecSizeModel o, int position) {
                        if (o != null && list != null) {
                            int num = o.getInPutNum();
                            o.setInPutNum(++num);
                            sizeAdapter.notifyItemChanged(position);
                        }
                    }

                    @Override
                    public void onMinusClick(ArrayList<GoodsSpecSizeModel> list, GoodsSpecSizeModel o, int position) {
                        if (o == null) {
                            return;
                        }
                        int num = o.getInPutNum();
                        o.setInPutNum(--num);
                        sizeAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onCountChanged(ArrayList<GoodsSpecSizeModel> list, GoodsSpecSizeModel o, int position) {
                        if (o == null) {
                            return;
                        }
                        if (colorAdapter != null) {
                            refreshColorCounts(list);
                        }
                        refreshTotalNum();
                    }
                });

                WholesaleOrderPlacementColorSpecModel model = o.getColorSpecModel();
                if (model != null) {
                    ArrayList<GoodsSpecColorModel> list = model.getGoodsSpecColorList();
                    colorAdapter.resetItems(list);
                    if (list != null) {
                        tvColorTitle.setText("颜色(" + list.size() + ")");
                        LinkedHashMap<String, ArrayList<GoodsSpecSizeModel>> map = model.getGoodsSpecMap();
                        ArrayList<GoodsSpecSizeModel> sizeListTemp = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            GoodsSpecColorModel colorModelTemp = list.get(i);
                            if (colorModelTemp != null) {
                                // The first color starts selected, matching the sizes shown by
                                // default below.
                                colorModelTemp.setSelect(i == 0 ? true : false);

                                if (map != null) {
                                    ArrayList<GoodsSpecSizeModel> sizeTemp = map.get(colorModelTemp.getColorName());
                                    if (ListUtil.isListNotEmpty(sizeTemp)) {

                                        sizeListTemp.addAll(sizeTemp);

                                        // The range is seeded from the first size of the first
                                        // color that has sizes.
                                        if (sizeListTemp.size() == sizeTemp.size()) {//设置每个商品的最高价与最低价
                                            priceMax = sizeTemp.get(0).getSpecPrice();
                                            priceMin = sizeTemp.get(0).getSpecPrice();
                                        }


                                        // Scans every size of every color. For example, a first
                                        // color priced 50 and 60 and a second priced 40 give min
                                        // 40 and max 60.
                                        for (GoodsSpecSizeModel m : sizeTemp) {
                                            BigDecimal temp = m.getSpecPrice();
                                            if (temp.compareTo(priceMin) < 0) {//比较最低价
                                                priceMin = temp;
                                            }

                                            if (temp.compareTo(priceMax) > 0) {//比较最高价
                                                priceMax = temp;
                                            }
                                        }
                                    }

                                }
                            }
                        }


                        //默认显示第一个颜色对应的尺寸信息
                        GoodsSpecColorModel colorModelTemp = list.isEmpty() ? null : list.get(0);
                        // By default, the first color's sizes are listed and titled with their
                        // count.
                        if (map != null && colorModelTemp != null) {
                            sizeList = map.get(colorModelTemp.getColorName());

                            if (sizeList != null) {
                                tvSizeTitle.setText("尺寸(" + sizeList.size() + ")");
                            }
                        }

                        // In mode 1, the list becomes all colors' sizes in color order. This is
                        // why `llColorLayout` is hidden below.
                        if (mode == 1) {
                            sizeList = sizeListTemp;
                        }
                        sizeAdapter.resetItems(sizeList);
                    }
                }

                llColorLayout.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
                if (sizeList != null) {
                    // This overwrites the earlier title, using the count of whichever list is
                    // finally shown. Mode 1 uses the color-spec title.
                    tvSizeTitle.setText((mode == 0 ? "尺寸(" : "颜色规格(") + sizeList.size() + ")");
                }
                sizeAdapter.setDisplayMode(mode);
                // Equal bounds show one price. Otherwise the label shows min~max, such as ¥40~¥60.
                if (priceMax.compareTo(priceMin) == 0) {
                    tvPrice.setText("¥" + priceMin);
                } else {
                    tvPrice.setText("¥" + priceMin + "~" + "¥" + priceMax);
                }
            }
        });
    }

    /**
     * Inflates the spec layout with the default dialog theme. `context` must be assigned before
     * `ButterKnife.bind` and the click handlers use it.
     */
    public GoodsDetailSpecDialog(Context c, WholesOrderPlacementAddGoodsActivity activity) {
        this(c, R.style.DialogThemeDefalut, R.layout.view_dialog_goods_detail_specs);
        context = c;
        this.activity = activity;
        // Views are bound against the inflated content view, so every `@BindView` field exists
        // only after this line.
        ButterKnife.bind(this, getContentView());
        setAnimation(R.style.BottomToTopAnim);
        setGravity(Gravity.BOTTOM);
        // Turns off outside-touch cancel at the wrapper level. `show` repeats this on the actual
        // dialog and also disables back-press cancel.
        setCancelableOnTouchOutside(false);
    }

}
