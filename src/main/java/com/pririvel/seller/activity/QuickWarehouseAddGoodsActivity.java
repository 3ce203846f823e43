/*
 * Lets the user browse goods (SPUs) in one warehouse and set SKU quantities for a wholesale order.
 * Selecting a list item starts a chain: loadSkuInfos fetches the SPU's SKUs, addSpuSkus fetches
 * their inventory for warehouseId, and showSpecDialog groups the SKUs by colour, restores earlier
 * quantities from the shared SelectedGoodsSpecColorModel map and opens the spec dialog. Each
 * network callback re-posts to the main thread before it touches models or views.
 * WholesaleOrderPlacementEvent ties the screen together: position 1 copies the shared selection
 * back onto the list items and recounts the footer, and position 0 closes the screen.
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
import com.pririvel.seller.view.quickwarehouse.QuickWarehouseAddGoodsListView;
import com.pririvel.seller.view.quickwarehouse.QuickWarehouseGoodsDetailSpecDialog;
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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuickWarehouseAddGoodsActivity extends BaseActivity {

    @BindView(R.id.add_goods_list_view)
    QuickWarehouseAddGoodsListView addGoodsListView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_arrangement)
    ImageView ivArrangement;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_place_an_order)
    TextView tvPlaceAnOrder;

    /**
     * Layout mode passed to the spec dialog, toggled between 0 and 1 by the arrangement icon; it
     * is read only when a dialog is created, so a change applies to the next dialog opened.
     */
    private int displayMode = 0;
    /**
     * Warehouse whose inventory is queried; 0 when the launching intent lacks the extra.
     */
    private int warehouseId;
    /**
     * Holds the latest spec dialog; each showSpecDialog call replaces it with a new one instead of
     * reusing it.
     */
    private QuickWarehouseGoodsDetailSpecDialog specDialog;

    /**
     * The "warehouseId" key must match the one parseIntent reads.
     */
    public static Intent createIntent(Context context,int warehouseId){
        Intent intent = new Intent(context,QuickWarehouseAddGoodsActivity.class);
        intent.putExtra("warehouseId",warehouseId);
        return intent;
    }

    @Override
    protected void parseIntent(Intent intent) {
        warehouseId = intent.getIntExtra("warehouseId",0);
    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected boolean interceptBackPress() {
        // Posting position 0 reaches wholesaleOrderPlacementEvent on the main thread, which
        // finishes this activity, so the system back key closes the screen the same way as the
        // back icon.
        EventBus.getDefault().post(new WholesaleOrderPlacementEvent(0));
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Second step of the selection chain: requests inventory for every non-null SKU id of the SPU
     * in warehouseId. On success the inventory list goes to showSpecDialog; on failure the dialog
     * still opens with null inventory, so specs can be picked without stock numbers. With no SKUs,
     * the request is sent with empty params.
     */
    public void addSpuSkus(GoodsSpuListModel.RecordsBean bean){
        ArrayMap<String, Object> params = new ArrayMap<>();
        List<GoodsSkuListModel> goodsSkuListModels = bean.getSkuList();
        if (ListUtil.isListNotEmpty(goodsSkuListModels)) {
            List<String> skuIds = new ArrayList<>();
            for (GoodsSkuListModel model : goodsSkuListModels) {
                if (model != null) {
                    skuIds.add(model.getId());
                }
            }
            params.put("skuIdList", skuIds);
            params.put("warehouseId",warehouseId);
        }
        DataMiner.DataMinerObserver dataMinerObserver = new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // Results are handed to the main thread because showSpecDialog creates and shows a
                // dialog.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        WholesaleOrderPlacementMiners.InventoryNumEntity inventoryNumEntity = (WholesaleOrderPlacementMiners.InventoryNumEntity) dataMiner.getData();
                        ArrayList<InventoryNumModel> inventoryNumModels = inventoryNumEntity.getResponseData();
                        showSpecDialog(bean,inventoryNumModels);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        showSpecDialog(bean,null);
                    }
                });
                return false;
            }
        };
        ZData.getFactory(WholesaleOrderPlacementMiners.class).getInventoryNumList(params, dataMinerObserver)
                .execute();
    }

    /**
     * First step of the chain: queries SKU details for this single SPU id, stores them on the bean
     * and continues to addSpuSkus. Only the first result entry is read, since one id is sent.
     */
    public void loadSkuInfos(GoodsSpuListModel.RecordsBean model) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        List<String> spuIds = new ArrayList<>();
        spuIds.add(model.getId());
        params.put("sysSpuIds", spuIds);
        DataMiner.DataMinerObserver dataMinerObserver = new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        WholesaleOrderPlacementMiners.SkuInfosBySpuIdEntity entity = (WholesaleOrderPlacementMiners.SkuInfosBySpuIdEntity) dataMiner.getData();
                        ArrayList<SkuInfosBySpuIdModel> skuInfosModels = entity.getResponseData();
                        if (ListUtil.isListNotEmpty(skuInfosModels)) {
                            SkuInfosBySpuIdModel skuInfosModel = skuInfosModels.get(0);
                            if (skuInfosModel != null) {
                                List<GoodsSkuListModel> goodsSkuListModels = skuInfosModel.getSysSkuInfos();
                                // Stored before the size check, so the bean keeps its SKUs even
                                // when the dialog is refused.
                                model.setSkuList(goodsSkuListModels);
                                // More than 500 SKUs (for example 501) stops the chain with a
                                // toast asking the user to add the goods by scanning; exactly 500
                                // still proceeds.
                                if (goodsSkuListModels != null && goodsSkuListModels.size() > 500) {
                                    ToastUtil.showTextToastAsync(QuickWarehouseAddGoodsActivity.this, "当前商品颜色规格过多，请使用扫描添加商品");
                                    return;
                                }
                                addSpuSkus(model);
                            }
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // On failure the chain stops here and no dialog opens.
                return false;
            }
        };
        ZData.getFactory(WholesaleOrderPlacementMiners.class).getSkuInfosBySpuIds(params, dataMinerObserver)
                .execute();
    }

    /**
     * Builds the colour/spec model for the bean and opens a new dialog. A null bean skips the
     * model building, but a dialog is still created, bound to null and shown. Null or empty
     * inventory leaves each spec's inventory unset.
     */
    public void showSpecDialog(GoodsSpuListModel.RecordsBean bean, ArrayList<InventoryNumModel> inventoryNumModels) {
        if (bean != null) {
            // Reuses the bean's existing model, so its fields are overwritten in place; a new
            // model is created only when the bean has none.
            WholesaleOrderPlacementColorSpecModel quickWarehouseGoodsSpecColorModel = bean.getColorSpecModel();
            if (quickWarehouseGoodsSpecColorModel == null) {
                quickWarehouseGoodsSpecColorModel = new WholesaleOrderPlacementColorSpecModel();
            }
            List<GoodsSkuListModel> goodsSkuListModels = bean.getSkuList();
            //1. 如果sku列表存在, 则显示的时候, 初始化所有的颜色, 并进行处理, 将之前选过的勾选起来
            if (ListUtil.isListNotEmpty(goodsSkuListModels)) {
                LinkedHashMap<String, GoodsSpecSizeModel> selectedGoodsSpecSizeMap = null;
                // 从已经选了的商品列表里, 提取出当前商品

                LinkedHashMap<String, WholesaleOrderPlacementColorSpecModel> goodsSpecColorMap = SelectedGoodsSpecColorModel.getSelectedGoodsSpecMap();
                // Selections in the shared map are keyed by SPU code, so quantities entered
                // earlier for this SPU can be restored by SKU id below.
                WholesaleOrderPlacementColorSpecModel colorSpecModel = goodsSpecColorMap.get(bean.getSpuCode());
                // 如果存在, 则取出该商品已经选过的sku
                if (colorSpecModel != null) {
                    // 已经选过的商品的sku列表
                    selectedGoodsSpecSizeMap = colorSpecModel.getSpecMap();
                }
                ArrayList<GoodsSpecColorModel> goodsSpecColorList = null;
                LinkedHashMap<String, ArrayList<GoodsSpecSizeModel>> goodsSpecMap = new LinkedHashMap<>();
                // Keeps colours in first-seen order; colour objects that compare equal are stored
                // once.
                Set set = new LinkedHashSet();
                for (GoodsSkuListModel model : goodsSkuListModels) {
                    if (model != null) {
                        // 这里可能会存在colour为null
                        String colour = model.getColour();
                        if (StringUtil.isEmpty(colour)) {
                            // A null or empty colour becomes "无颜色", so every SKU lands in a group.
                            // The name is then trimmed, so " Red" and "Red" share one key.
                            colour = "无颜色";
                        }
                        colour = colour.trim();
                        GoodsSpecColorModel colorModel = new GoodsSpecColorModel();
                        colorModel.setColorName(colour);
                        set.add(colorModel);
                        // colour不存在的话, 封装成list
                        if (!goodsSpecMap.containsKey(colour)) {
                            goodsSpecMap.put(colour, new ArrayList<GoodsSpecSizeModel>());
                        }
                        // 取出list进行处理, 初始化勾选等等
                        ArrayList<GoodsSpecSizeModel> partGoodsSpecList = goodsSpecMap.get(colour);
                        if (partGoodsSpecList != null) {
                            GoodsSpecSizeModel goodsSpecSizeModel = new GoodsSpecSizeModel();
                            goodsSpecSizeModel.setColorName(colour);
                            // An empty spec name is shown as "-".
                            goodsSpecSizeModel.setSpecName(StringUtil.isEmpty(model.getSpecs()) ? "-" : model.getSpecs());
                            goodsSpecSizeModel.setSpecPrice(model.getRetailPrice());
                            goodsSpecSizeModel.setCostPrice(model.getCostPrice());
                            goodsSpecSizeModel.setId(model.getId());
                            goodsSpecSizeModel.setSkuCode(model.getSkuCode());
                            goodsSpecSizeModel.setSkuName(model.getSkuName());
                            goodsSpecSizeModel.setSkuImage(model.getImage());
                            goodsSpecSizeModel.setWeight(model.getWeight());
                            if (selectedGoodsSpecSizeMap != null) {
                                // Matching is by SKU id, so a SKU keeps its take and return counts
                                // across dialog openings; SKUs with no earlier entry keep the
                                // model's defaults.
                                GoodsSpecSizeModel selectedGoodsSpecSizeModel = selectedGoodsSpecSizeMap.get(model.getId());
                                if (selectedGoodsSpecSizeModel != null) {
                                    goodsSpecSizeModel.setTakeNum(selectedGoodsSpecSizeModel.getTakeNum());
                                    goodsSpecSizeModel.setReturnNum(selectedGoodsSpecSizeModel.getReturnNum());
                                }
                            }
                            //3. 处理sku的可售货数量
                            if (ListUtil.isListNotEmpty(inventoryNumModels)) {
                                for (InventoryNumModel inventoryNumModel : inventoryNumModels) {
                                    if (inventoryNumModel != null) {
                                        if (model.getId().equals(inventoryNumModel.getSkuId())) {
                                            // Setting "1" shows actual stock, and any other value
                                            // shows saleable stock. Every inventory row is
                                            // scanned, so if two rows share a skuId, the last one
                                            // wins.
                                            goodsSpecSizeModel.setInventoryNum("1".equals(OrderPlacementSetting.getOrderPlacementInventorySetting()) ? inventoryNumModel.getActualNum() : inventoryNumModel.getSaleableNum());
                                        }
                                    }
                                }
                            }
                            partGoodsSpecList.add(goodsSpecSizeModel);
                        }
                    }
                }
                // Colours follow first-seen SKU order. For example, SKUs red-S, blue-S and red-M
                // give [red, blue], with red mapped to [S, M].
                goodsSpecColorList = new ArrayList<>(set);
                // 初始化颜色列表
                quickWarehouseGoodsSpecColorModel.setGoodsSpecColorList(goodsSpecColorList);
                // 初始化sku
                quickWarehouseGoodsSpecColorModel.setGoodsSpecMap(goodsSpecMap);

                //2. 设置goodsSpecColorModel的基本字段
                quickWarehouseGoodsSpecColorModel.setSpuCode(bean.getSpuCode());
                quickWarehouseGoodsSpecColorModel.setSpuImage(bean.getImage());
                quickWarehouseGoodsSpecColorModel.setSpuName(bean.getSpuName());
                quickWarehouseGoodsSpecColorModel.setUuid(bean.getUuid());
                quickWarehouseGoodsSpecColorModel.setSpuId(bean.getId());
            }
            // Stored on the bean before bind, so the dialog is bound to a bean carrying the
            // rebuilt model.
            bean.setColorSpecModel(quickWarehouseGoodsSpecColorModel);
        }
        specDialog = new QuickWarehouseGoodsDetailSpecDialog(this);
        specDialog.setMode(displayMode);
        specDialog.bind(bean);
        specDialog.show();
    }

    /**
     * Recomputes the footer totals from the shared selection map. Each entry with a non-null key
     * and value counts as one style, and takeNum is summed over its specs. Example: style A with
     * specs (take 3, return 0) and (take 0, return 2), plus style B with no spec map, gives 2
     * styles and 3 pieces; return counts never add to the piece total.
     */
    public void updateSelectedCount() {
        int spu = 0;
        int goodsNum = 0;
        LinkedHashMap<String, WholesaleOrderPlacementColorSpecModel> goodsSpecMap = SelectedGoodsSpecColorModel.getSelectedGoodsSpecMap();
        Set<Map.Entry<String, WholesaleOrderPlacementColorSpecModel>> entrys = goodsSpecMap.entrySet();
        for (Map.Entry<String, WholesaleOrderPlacementColorSpecModel> entry : entrys) {
            String code = entry.getKey();
            WholesaleOrderPlacementColorSpecModel goodsSpecColorModel = entry.getValue();
            if (goodsSpecColorModel != null && code != null) {
                spu++;
                LinkedHashMap<String, GoodsSpecSizeModel> specSizeModels = goodsSpecColorModel.getSpecMap();
                if (specSizeModels != null) {
                    Iterator<Map.Entry<String, GoodsSpecSizeModel>> specSizeIterator = specSizeModels.entrySet().iterator();
                    while (specSizeIterator.hasNext()) {
                        Map.Entry<String, GoodsSpecSizeModel> specSizeModelEntry = specSizeIterator.next();
                        if (specSizeModelEntry != null) {
                            GoodsSpecSizeModel specSizeModel = specSizeModelEntry.getValue();
                            if (specSizeModel != null) {
                                int takeNum = specSizeModel.getTakeNum();
                                int returnNum = specSizeModel.getReturnNum();
                                if (takeNum != 0 || returnNum != 0) {
                                    goodsNum = goodsNum + takeNum;
                                }
                            }
                        }
                    }
                }
            }
        }
        RxTextTool.from("已选：")
                .append(spu + "").setForegroundColor(Color.parseColor("#4A94FD"))
                .append("款  ")
                .append(goodsNum + "").setForegroundColor(Color.parseColor("#4A94FD"))
                .append("件")
                .into(tvAllNum);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quick_warehouse_add_goods);
        ButterKnife.bind(this);
        // Registers for WholesaleOrderPlacementEvent, including the events this activity posts
        // itself.
        EventBusHelper.register(this, this);


        addGoodsListView.refresh();
        addGoodsListView.setStatisticsListener(new QuickWarehouseAddGoodsListView.StatisticsListener() {
            @Override
            public void onItemSelected(GoodsSpuListModel.RecordsBean bean) {
                if (bean != null) {
                    // The dialog opens only after the SKU request succeeds and the inventory
                    // request completes.
                    loadSkuInfos(bean);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int id, KeyEvent event) {
                // Fires on the IME Done action or on a hardware Enter key-down. The key-up that
                // follows does not match, so one search runs per press.
                if ((id == EditorInfo.IME_ACTION_DONE) ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                                && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String key = etSearch.getText().toString();
                    // Uses the search type last chosen in the popup, or 1 when none has been
                    // picked.
                    addGoodsListView.setFuzzyFilter(searchType,key);
                    addGoodsListView.refresh();
                    KeyboardUtil.hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });
        // Shows totals for selections already in the shared map when the screen opens.
        updateSelectedCount();
    }

    /**
     * Created on first use and reused afterwards.
     */
    SearchTypePopupWindow searchTypePopup;
    // search type chosen in the popup, 1 by default
    private int searchType = 1;
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;

    /**
     * Lazily builds the popup with three search types (1, 3 and 4). Choosing one updates
     * searchType and the label and applies to the next search; it does not rerun the current one.
     */
    private void showSearchTypePopup(View view) {
        if (searchTypePopup == null) {
            searchTypePopup = new SearchTypePopupWindow(this);
            searchTypePopup.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
                @Override
                public void onItemClick(View view, SearchTypeBean bean) {
                    searchType = bean.getType();
                    tvSearchType.setText(bean.getSearchTypeStr());
                }
            });
            ArrayList<SearchTypeBean> searchTypeBeans = new ArrayList<>();
            searchTypeBeans.add(new SearchTypeBean("款号/名称", 1));
            searchTypeBeans.add(new SearchTypeBean("规格", 3));
            searchTypeBeans.add(new SearchTypeBean("商品编码", 4));
            searchTypePopup.setSearchTypes(searchTypeBeans);


        }
        searchTypePopup.showAt(view);
    }

    @OnClick({R.id.tv_search_type, R.id.tv_place_an_order, R.id.iv_back, R.id.iv_arrangement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_type:
                showSearchTypePopup(tvSearchType);
                break;
            case R.id.tv_place_an_order:
            case R.id.iv_back:
                // Both the order button and the back icon close the screen through the event, the
                // same as the system back key.
                EventBus.getDefault().post(new WholesaleOrderPlacementEvent(0));
                break;
            case R.id.iv_arrangement:
                // Only flips the mode and the icon; a dialog already shown keeps its mode.
                displayMode = displayMode == 0 ? 1 : 0;
                ivArrangement.setImageResource(displayMode == 0 ? R.mipmap.icon_kd_arrangement_f : R.mipmap.icon_kd_arrangement_l);
                break;

        }
    }

    //----------------------------------------event----------------------------------------//
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wholesaleOrderPlacementEvent(WholesaleOrderPlacementEvent event) {
        // Delivered on the main thread. Position 1 copies the shared selection onto every loaded
        // list item by SPU code (items with no selection get null), refreshes the list and
        // recounts. Position 0 finishes the activity, and other positions are ignored.
        if (event != null) {
            int position = event.position;
            if (position == 1) {
                LinkedHashMap<String, WholesaleOrderPlacementColorSpecModel> goodsSpecMap = SelectedGoodsSpecColorModel.getSelectedGoodsSpecMap();
                if (addGoodsListView != null && goodsSpecMap != null) {
                    ArrayList<GoodsSpuListModel.RecordsBean> data = addGoodsListView.getData();
                    if (ListUtil.isListNotEmpty(data)) {
                        for (GoodsSpuListModel.RecordsBean model : data) {
                            if (model != null) {
                                WholesaleOrderPlacementColorSpecModel colorSpecModel = goodsSpecMap.get(model.getSpuCode());
                                model.setColorSpecModel(colorSpecModel);
                            }
                        }
                    }
                   addGoodsListView.notifyDataSetChanged();
                }
                updateSelectedCount();
            } else if (position == 0) {
                finish();
            }
        }
    }
}
