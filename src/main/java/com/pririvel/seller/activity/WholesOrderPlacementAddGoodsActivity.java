/*
 * Screen for adding goods to a wholesale order: a searchable list of SPUs where tapping one
 * fetches its SKUs, then their stock in the chosen warehouse, then opens a spec dialog grouped by
 * colour. Selection state lives in the shared map from SelectedGoodsSpecColorModel, keyed by SPU
 * code. A WholesaleOrderPlacementEvent with position 1 makes the list re-read that map and the
 * summary line recount. Position 0, which the back press and the back and submit buttons all post,
 * closes the screen. onCreate must bind views and register on the event bus before any of this can
 * run.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.GoodsSkuListModel;
import com.pririvel.seller.model.GoodsSpecColorModel;
import com.pririvel.seller.model.GoodsSpecSizeModel;
import com.pririvel.seller.model.GoodsSpuListModel;
import com.pririvel.seller.model.InventoryNumModel;
import com.pririvel.seller.model.OrderPlacementSetting;
import com.pririvel.seller.model.SearchTypeBean;
import com.pririvel.seller.model.SelectedGoodsSpecColorModel;
import com.pririvel.seller.model.SkuInfosBySpuIdModel;
import com.pririvel.seller.model.WholesaleOrderPlacementColorSpecModel;
import com.pririvel.seller.service.WholesaleOrderPlacementMiners;
import com.pririvel.seller.tools.RxTextTool;
import com.pririvel.seller.view.wholesaleorderplacement.GoodsDetailSpecDialog;
import com.pririvel.seller.view.wholesaleorderplacement.WholesOrderPlacementAddGoodsListView;
import com.pririvel.seller.view.wholesaleorderplacement.WholesaleOrderPlacementEvent;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 批发下单-添加商品
 */
public class WholesOrderPlacementAddGoodsActivity extends BaseActivity {
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.add_goods_list_view)
    WholesOrderPlacementAddGoodsListView addGoodsListView;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_place_an_order)
    TextView tvPlaceAnOrder;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_arrangement)
    ImageView ivArrangement;
    /**
     * Replaced by a new dialog on every showSpecDialog call, so it only refers to the most
     * recently opened one.
     */
    private GoodsDetailSpecDialog specDialog;
    /**
     * Read from the intent, or 0 if missing; sent as the warehouse filter of the stock query.
     */
    private int warehouseId;
    /**
     * Handed unchanged to each spec dialog through setOrderContext.
     */
    private String customerId;

    /**
     * Built lazily on the first tap of the search type label, and reused after that.
     */
    SearchTypePopupWindow searchTypePopup;
    /**
     * Only swaps the icon here; the value reaches spec dialogs created after the change.
     */
    private int arrangeMode = 0;//排列方式 0/1
    /**
     * Read only when a search is submitted, so picking a new type does not reload the list by
     * itself.
     */
    private int searchType = 1;//搜索类型 1:款号/名称 3:规格 4:商品编码

    /**
     * The extra keys must match the ones parseIntent reads.
     */
    public static Intent createIntent(Context context, int warehouseId, String customerId) {
        Intent intent = new Intent(context, WholesOrderPlacementAddGoodsActivity.class);
        intent.putExtra("warehouseId", warehouseId);
        intent.putExtra("customerId", customerId);
        return intent;
    }

    @Override
    protected void parseIntent(Intent intent) {
        warehouseId = intent.getIntExtra("warehouseId", 0);
        customerId = intent.getStringExtra("customerId");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Sends the same position 0 event as the back and submit buttons, so finishing always goes
     * through wholesaleOrderPlacementEvent.
     */
    @Override
    protected boolean interceptBackPress() {
        EventBus.getDefault().post(new WholesaleOrderPlacementEvent(0));
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wholes_order_placement_add_goods);
        ButterKnife.bind(this);
        // Must come before any event is posted, or the handler below never runs.
        EventBusHelper.register(this, this);

        // The list view gets the activity before refresh so the first load can use it.
        addGoodsListView.setActivity(this);
        addGoodsListView.refresh();
        // Tapping a non-null item starts the chain loadSkuInfos, then loadInventoryNum, then
        // showSpecDialog.
        addGoodsListView.setStatisticsListener(new WholesOrderPlacementAddGoodsListView.StatisticsListener() {
            @Override
            public void onItemClick(GoodsSpuListModel.RecordsBean model) {
                if (model != null) {
                    loadSkuInfos(model);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard's Done action or a hardware Enter. The ACTION_DOWN check
                // stops one Enter press from searching twice, once on key down and once on key up.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String keyword = etSearch.getText().toString();
                    // The filter is set before refresh so the reload uses both the keyword and the
                    // search type current at this moment.
                    addGoodsListView.setFuzzyFilter(searchType, keyword);
                    addGoodsListView.refresh();
                    KeyboardUtil.hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });
        updateSelectedCount();
    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @OnClick({R.id.iv_back, R.id.tv_place_an_order, R.id.tv_search_type, R.id.iv_arrangement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back and submit share one branch: each posts position 0, which finishes the screen.
            case R.id.iv_back://返回
            case R.id.tv_place_an_order://提交
                EventBus.getDefault().post(new WholesaleOrderPlacementEvent(0));
                break;
            case R.id.iv_arrangement://排列方式
                // Toggles between 0 and 1; the icon shows the new mode.
                arrangeMode = (arrangeMode == 0 ? 1 : 0);
                ivArrangement.setImageResource(arrangeMode == 0 ? R.mipmap.icon_kd_arrangement_f : R.mipmap.icon_kd_arrangement_l);
                break;
            case R.id.tv_search_type://搜索类型
                showSearchTypeMenu(tvSearchType);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wholesaleOrderPlacementEvent(WholesaleOrderPlacementEvent event) {
        // Runs on the main thread because of ThreadMode.MAIN, so list and text views can be
        // touched directly.
        if (event == null) return;
        int position = event.position;
        if (position == 1) {
            LinkedHashMap<String, WholesaleOrderPlacementColorSpecModel> goodsMap = SelectedGoodsSpecColorModel.getSelectedGoodsSpecMap();
            if (addGoodsListView != null && goodsMap != null) {
                ArrayList<GoodsSpuListModel.RecordsBean> data = addGoodsListView.getData();
                if (ListUtil.isListNotEmpty(data)) {
                    for (GoodsSpuListModel.RecordsBean model : data) {
                        if (model != null) {
                            // Looks up every loaded item by SPU code. Items missing from the map
                            // get null, which clears a selection that was removed elsewhere.
                            model.setColorSpecModel(goodsMap.get(model.getSpuCode()));//更新已选商品
                        }
                    }
                }
                addGoodsListView.notifyDataSetChanged();
            }
            // Recounts even when the list view or the map is null, so the summary line is
            // refreshed on every position 1 event.
            updateSelectedCount();
        } else if (position == 0) {//完成操作
            this.finish();
        }
    }

    /**
     * 显示搜索类型菜单
     */
    private void showSearchTypeMenu(View view) {
        // The three search types are added only when the popup is first built; later taps just
        // show it again.
        if (searchTypePopup == null) {
            searchTypePopup = new SearchTypePopupWindow(this);
            searchTypePopup.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {

                @Override
                public void onItemClick(View v, SearchTypeBean item) {
                    // Changes only the label and the stored type; the list reloads on the next
                    // Done or Enter.
                    searchType = item.getType();
                    tvSearchType.setText(item.getSearchTypeStr());
                }
            });
            ArrayList<SearchTypeBean> list = new ArrayList<>();
            list.add(new SearchTypeBean("款号/名称", 1));
            list.add(new SearchTypeBean("规格", 3));
            list.add(new SearchTypeBean("商品编码", 4));
            searchTypePopup.setSearchTypes(list);
        }
        searchTypePopup.showAt(view);
    }

    /**
     * 获取sku信息
     */
    public void loadSkuInfos(final GoodsSpuListModel.RecordsBean model) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        List<String> masterSkuId = new ArrayList<>();
        // Only this one SPU id is sent, so the response is expected to hold at most one entry.
        masterSkuId.add(model.getId());
        params.put("sysSpuIds", masterSkuId);
        ZData.getFactory(WholesaleOrderPlacementMiners.class).getSkuInfosBySpuIds(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                // The result is handled on the main thread because it changes the model and may
                // show a toast or the dialog.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<SkuInfosBySpuIdModel> list = ((WholesaleOrderPlacementMiners.SkuInfosBySpuIdEntity) dataMiner.getData()).getResponseData();
                        if (ListUtil.isListNotEmpty(list)) {
                            // Only the first entry is used, matching the single SPU id sent.
                            SkuInfosBySpuIdModel bySpuIdModel = list.get(0);
                            if (bySpuIdModel != null) {
                                List<GoodsSkuListModel> skuList = bySpuIdModel.getSysSkuInfos();
                                // The SKU list is stored on the item even when it is too large,
                                // and loadInventoryNum reads it back from there.
                                model.setSkuList(skuList);
                                // Above 500 SKUs the chain stops with a toast, and no stock query
                                // or dialog follows. Exactly 500 still proceeds.
                                if (skuList != null && skuList.size() > 500) {
                                    ToastUtil.showTextToastAsync(WholesOrderPlacementAddGoodsActivity.this, "当前商品颜色规格过多，请使用扫描添加商品");
                                } else {
                                    loadInventoryNum(model);
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // When the SKU lookup fails, no dialog is opened.
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * 批量获取SKU的库存
     */
    public void loadInventoryNum(final GoodsSpuListModel.RecordsBean model) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // If the item has no SKUs, the request is still sent, but with neither skuIdList nor
        // warehouseId in params.
        List<GoodsSkuListModel> skuList = model.getSkuList();
        if (ListUtil.isListNotEmpty(skuList)) {
            List<String> skuIdList = new ArrayList<>();
            for (GoodsSkuListModel skuModel : skuList) {
                if (skuModel != null) {
                    // Null SKU entries are skipped, so the id list can be shorter than skuList.
                    skuIdList.add(skuModel.getId());
                }
            }
            params.put("skuIdList", skuIdList);
            params.put("warehouseId", warehouseId);
        }
        ZData.getFactory(WholesaleOrderPlacementMiners.class).getInventoryNumList(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<InventoryNumModel> inventoryList = ((WholesaleOrderPlacementMiners.InventoryNumEntity) dataMiner.getData()).getResponseData();
                        showSpecDialog(model, inventoryList);
                    }
                });
            }

            // Failure still opens the dialog with null stock, and setShowErrorToast(false) keeps
            // the error quiet.
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // 库存获取失败时仍显示规格弹窗，不带库存
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        showSpecDialog(model, null);
                    }
                });
                return false;
            }
        }).setShowLoading(false).setShowErrorToast(false).execute();
    }

    /**
     * 显示规格弹窗
     */
    public void showSpecDialog(GoodsSpuListModel.RecordsBean model, ArrayList<InventoryNumModel> inventoryList) {
        if (model != null) {
            // An existing spec model on the item is reused and refilled, rather than replaced.
            WholesaleOrderPlacementColorSpecModel colorSpecModel = model.getColorSpecModel();
            if (colorSpecModel == null) {
                colorSpecModel = new WholesaleOrderPlacementColorSpecModel();
            }
            List<GoodsSkuListModel> skuList = model.getSkuList();
            if (ListUtil.isListNotEmpty(skuList)) {
                LinkedHashMap<String, GoodsSpecSizeModel> selectedGoodsMap = null;//记录的选中商品
                // A previous selection for this SPU code supplies the take and return quantities
                // carried into the rebuilt spec rows.
                WholesaleOrderPlacementColorSpecModel recordModel = SelectedGoodsSpecColorModel.getSelectedGoodsSpecMap().get(model.getSpuCode());
                if (recordModel != null) {
                    selectedGoodsMap = recordModel.getSpecMap();
                }
                LinkedHashSet<GoodsSpecColorModel> colorSet = new LinkedHashSet<>();
                // Colour name maps to its spec rows, in order of first appearance. For SKUs Red/S,
                // Blue/S, Red/M the keys are Red then Blue, and Red holds S then M.
                LinkedHashMap<String, ArrayList<GoodsSpecSizeModel>> goodsSpecMap = new LinkedHashMap<>();
                for (GoodsSkuListModel skuModel : skuList) {
                    if (skuModel != null) {
                        String colourName = skuModel.getColour();
                        if (StringUtil.isEmpty(colourName)) {
                            // SKUs without a colour are grouped under this placeholder name.
                            colourName = "无颜色";
                        }
                        // The name is trimmed after the placeholder check, so "Red " and "Red"
                        // fall into the same group.
                        colourName = colourName.trim();
                        GoodsSpecColorModel colorModel = new GoodsSpecColorModel();
                        colorModel.setColorName(colourName);
                        colorSet.add(colorModel);
                        if (!goodsSpecMap.containsKey(colourName)) {
                            goodsSpecMap.put(colourName, new ArrayList<>());
                        }
                        List<GoodsSpecSizeModel> goodsSpecSizeList = goodsSpecMap.get(colourName);
                        if (goodsSpecSizeList != null) {
                            GoodsSpecSizeModel sizeModel = new GoodsSpecSizeModel();
                            sizeModel.setColorName(colourName);
                            // A missing spec is shown as "-".
                            sizeModel.setSpecName(StringUtil.isEmpty(skuModel.getSpecs()) ? "-" : skuModel.getSpecs());
                            sizeModel.setSpecPrice(skuModel.getRetailPrice());
                            sizeModel.setCostPrice(skuModel.getCostPrice());
                            sizeModel.setId(skuModel.getId());
                            sizeModel.setSkuCode(skuModel.getSkuCode());
                            sizeModel.setBarCode(skuModel.getBarCode());
                            sizeModel.setSkuName(skuModel.getSkuName());
                            sizeModel.setSkuImage(skuModel.getImage());
                            sizeModel.setWeight(skuModel.getWeight());
                            // Quantities are matched by SKU id, so a SKU chosen earlier shows its
                            // earlier take and return counts again.
                            if (selectedGoodsMap != null) {
                                GoodsSpecSizeModel sizeModel1 = selectedGoodsMap.get(skuModel.getId());
                                if (sizeModel1 != null) {
                                    sizeModel.setTakeNum(sizeModel1.getTakeNum());
                                    sizeModel.setReturnNum(sizeModel1.getReturnNum());
                                }

                            }
                            // The stock list is scanned once for each SKU. If two entries share a
                            // SKU id, the later one wins.
                            if (ListUtil.isListNotEmpty(inventoryList)) {
                                for (InventoryNumModel inventoryModel : inventoryList) {
                                    if (inventoryModel != null && skuModel.getId().equals(inventoryModel.getSkuId())) {
                                        // Setting "1" shows actual stock; any other value,
                                        // including null, shows saleable stock.
                                        sizeModel.setInventoryNum("1".equals(OrderPlacementSetting.getOrderPlacementInventorySetting()) ? inventoryModel.getActualNum() :
                                                inventoryModel.getSaleableNum());
                                    }
                                }
                            }
                            goodsSpecSizeList.add(sizeModel);
                        }
                    }
                }
                colorSpecModel.setGoodsSpecColorList(new ArrayList<>(colorSet));
                colorSpecModel.setGoodsSpecMap(goodsSpecMap);
                colorSpecModel.setSpuCode(model.getSpuCode());
                colorSpecModel.setSpuImage(model.getImage());
                colorSpecModel.setSpuName(model.getSpuName());
                colorSpecModel.setUuid(model.getUuid());
                colorSpecModel.setSpuId(model.getId());
            }
            // The item always ends up with a spec model, possibly an empty new one when it has no
            // SKUs.
            model.setColorSpecModel(colorSpecModel);

        }
        // A new dialog is built on every call, with the arrange mode and customer id current at
        // that moment.
        specDialog = new GoodsDetailSpecDialog(this, this);
        specDialog.setOrderContext(arrangeMode, customerId);
        specDialog.bind(model);
        specDialog.show();
    }

    /**
     * 更新已选商品数量
     */
    public void updateSelectedCount() {
        // Works only from the shared selection map, not from the list view, so it also counts SPUs
        // that the current search hides.
        LinkedHashMap<String, WholesaleOrderPlacementColorSpecModel> goodsMap = SelectedGoodsSpecColorModel.getSelectedGoodsSpecMap();

        int takeNumTotal = 0;
        int returnNumTotal = 0;
        int selectGoodsNum = 0;
        for (Map.Entry<String, WholesaleOrderPlacementColorSpecModel> entry : goodsMap.entrySet()) {
            String spuCode = entry.getKey();
            WholesaleOrderPlacementColorSpecModel model = entry.getValue();
            // Entries with a null key or value count neither as a style nor toward the totals.
            if (model == null || spuCode == null) continue;

            // A style counts even if all its specs have zero quantities.
            selectGoodsNum += 1;//已选款数
            LinkedHashMap<String, GoodsSpecSizeModel> modelMap = model.getSpecMap();
            if (modelMap != null) {
                for (Map.Entry<String, GoodsSpecSizeModel> e : modelMap.entrySet()) {
                    if (e != null) {
                        GoodsSpecSizeModel specModel = e.getValue();
                        if (specModel != null) {
                            // Specs with both counts zero add nothing, so skipping them does not
                            // change the totals.
                            if ((specModel.getTakeNum() == 0) && (specModel.getReturnNum() == 0))
                                continue;
                            // Example: one SPU with specs of take 3 and take 2 / return 1, and
                            // another with return 4, gives styles 2, take 5, return 5.
                            takeNumTotal += specModel.getTakeNum();
                            returnNumTotal += specModel.getReturnNum();
                        }
                    }
                }
            }
        }
        // Renders as "已选：2款  5/5" for the example above, with the counts in blue and the return
        // count in red.
        RxTextTool.from("已选：").append(selectGoodsNum + "").setForegroundColor(Color.parseColor("#4A94FD"))
                .append("款  ").append(takeNumTotal + "/").setForegroundColor(Color.parseColor("#4A94FD"))
                .append(returnNumTotal + "").setForegroundColor(Color.parseColor("#EE1B1B"))
                .into(tvAllNum);
    }
}
