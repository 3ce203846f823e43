/*
 * Shows a searchable goods list for one warehouse and opens a spec dialog for a tapped item, while
 * a footer counts the goods already selected. The search type is restored from SettingManager in
 * onCreate and saved there again when picked in a popup. The list is filtered only when a search
 * is submitted from the keyboard. A toggle switches specType between 0 and 1, which changes both
 * the list layout and which detail query loadGoodsDetail runs. Closing and refreshing go through
 * WholesaleOrderPlacementEvent: position 0 finishes this activity and position 1 reloads the list
 * and the selected totals.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.alibaba.fastjson.JSON;
import com.pririvel.seller.R;
import com.pririvel.seller.model.SearchTypeBean;
import com.pririvel.seller.model.StockGoodsModel;
import com.pririvel.seller.model.StockGoodsSkuModel;
import com.pririvel.seller.model.StockGoodsSpuModel;
import com.pririvel.seller.model.StockGoodsUtils;
import com.pririvel.seller.service.CheckInventoryMiners;
import com.pririvel.seller.tools.RxTextTool;
import com.pririvel.seller.view.inventory.CreateStockAddGoodsListView;
import com.pririvel.seller.view.inventory.CreateStockGoodsDetailSpecDialog;
import com.pririvel.seller.view.wholesaleorderplacement.WholesaleOrderPlacementEvent;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.setting.SettingManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateStockAddGoodsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_arrangement)
    ImageView ivArrangement;

    @BindView(R.id.add_goods_list_view)
    CreateStockAddGoodsListView addGoodsListView;

    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_place_an_order)
    TextView tvPlaceAnOrder;

    /**
     * Taken from the launch intent and sent with every detail query. It is 0 when the extra is
     * absent.
     */
    private int warehouseId;
    /**
     * Either 0 or 1, flipped by the arrangement button. It picks the list layout, the detail query
     * and the dialog mode.
     */
    private int specType = 0;
    /**
     * Search type code passed to the list filter. It stays 1 unless a saved choice overrides it in
     * onCreate.
     */
    private int searchType = 1;
    private CreateStockGoodsDetailSpecDialog specDialog;
    /**
     * Built on first use and reused, so its item list is set only once.
     */
    SearchTypePopupWindow searchTypePopup;

    /**
     * The extra key must match the one parseIntent reads.
     */
    public static Intent createIntent(Context context, int warehouseId) {
        Intent intent = new Intent(context, CreateStockAddGoodsActivity.class);
        intent.putExtra("warehouseId", warehouseId);
        return intent;
    }

    @Override
    protected void parseIntent(Intent intent) {
        warehouseId = intent.getIntExtra("warehouseId", 0);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Posts the close event, which wholesaleOrderPlacementEvent below handles by finishing. The
     * false result goes back to BaseActivity.
     */
    @Override
    protected boolean interceptBackPress() {
        EventBus.getDefault().post(new WholesaleOrderPlacementEvent(0));
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_stock_add_goods);
        ButterKnife.bind(this);
        EventBusHelper.register(this, this);
        // The saved value is the JSON written by the search type popup. When it is empty or does
        // not parse, searchType stays 1 and the layout's own label and hint remain.
        String searchTypeResult = SettingManager.getString("STOCK_SEARCH_TYPE");
        if (!TextUtils.isEmpty(searchTypeResult)) {
            SearchTypeBean searchTypeBean = ZJson.parseObject(searchTypeResult, SearchTypeBean.class);
            if (searchTypeBean != null) {
                searchType = searchTypeBean.getType();
                tvSearchType.setText(searchTypeBean.getSearchTypeStr());
                etSearch.setHint("搜索" + searchTypeBean.getSearchTypeStr());
            }
        }
        addGoodsListView.refresh();
        // Only a tap on an item with a non-null model leads to a detail fetch and the spec dialog.
        addGoodsListView.setStatisticsListener(new CreateStockAddGoodsListView.StatisticsListener() {
            @Override
            public void onGoodsClick(StockGoodsModel goodsModel) {
                if (goodsModel != null)
                    loadGoodsDetail(goodsModel);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The soft keyboard's Done action can arrive with a null event, so the null check
                // comes first. A hardware Enter counts only on ACTION_DOWN, so the matching up
                // event does not start a second search.
                if ((actionId == EditorInfo.IME_ACTION_DONE) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String keyword = etSearch.getText().toString();
                    // The current searchType is read here, so a type picked in the popup takes
                    // effect on the next submitted search.
                    addGoodsListView.setSearchFilter(searchType, keyword);
                    addGoodsListView.refresh();
                    KeyboardUtil.hideKeyboard(etSearch);
                    // Returning true consumes the action, while any other action falls through to
                    // default handling.
                    return true;
                }
                return false;
            }
        });
        refreshSelectedStats();
    }

    @Override
    protected void saveExtraState(Bundle outState) {
    }

    private void loadGoodsDetail(final StockGoodsModel goodsModel) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("sysSpuId", goodsModel.sysSpuId);
        params.put("warehouseId", warehouseId);
        // Both branches fill goodsModel.spuModels and build a fresh spec dialog with the current
        // specType. Only the query and the shape of the response differ.
        if (specType == 0) {
            ZData.getFactory(CheckInventoryMiners.class).querySkuDetail(params, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(final DataMiner miner) {
                    // The result is handled on the main thread because it creates and shows a
                    // dialog.
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            CheckInventoryMiners.StockSkuDetailEntity detailEntity = (CheckInventoryMiners.StockSkuDetailEntity) miner.getData();
                            ArrayList<StockGoodsSpuModel> spuModels = detailEntity.getResponseData();
                            goodsModel.spuModels = spuModels;
                            specDialog = new CreateStockGoodsDetailSpecDialog(CreateStockAddGoodsActivity.this, specType);
                            specDialog.bind(goodsModel);
                            specDialog.show();
                        }
                    });
                }
                @Override
                public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                    return false;
                }
            }).setShowLoading(false).execute();
        } else {
            ZData.getFactory(CheckInventoryMiners.class).querySkuDetail2(params, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(final DataMiner miner) {
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            CheckInventoryMiners.StockSkuDetail2Entity detailEntity = (CheckInventoryMiners.StockSkuDetail2Entity) miner.getData();
                            ArrayList<StockGoodsSkuModel> skuModels = detailEntity.getResponseData();
                            // The second query returns a flat SKU list. Wrapping it in one SPU
                            // entry gives the dialog the same spuModels shape as the first branch.
                            StockGoodsSpuModel stockGoodsSpuModel = new StockGoodsSpuModel();
                            stockGoodsSpuModel.details = skuModels;
                            ArrayList<StockGoodsSpuModel> spuModels = new ArrayList<>();
                            spuModels.add(stockGoodsSpuModel);
                            goodsModel.spuModels = spuModels;
                            specDialog = new CreateStockGoodsDetailSpecDialog(CreateStockAddGoodsActivity.this, specType);
                            specDialog.bind(goodsModel);
                            specDialog.show();
                        }
                    });
                }
                @Override
                public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                    return false;
                }
            }).setShowLoading(false).execute();
        }
    }

    /**
     * The chosen type is saved under the key onCreate reads, so it survives restarts. The label
     * and hint update at once, but the list is not refreshed until the next submitted search.
     */
    private void showSearchTypePopup(View anchorView) {
        if (searchTypePopup == null) {
            searchTypePopup = new SearchTypePopupWindow(this);
            searchTypePopup.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
                @Override
                public void onItemClick(View view, SearchTypeBean typeBean) {
                    searchType = typeBean.getType();
                    SettingManager.putString("STOCK_SEARCH_TYPE", JSON.toJSONString(typeBean));
                    tvSearchType.setText(typeBean.getSearchTypeStr());
                    etSearch.setHint("搜索" + typeBean.getSearchTypeStr());
                }
            });
            ArrayList<SearchTypeBean> searchTypeBeans = new ArrayList<>();
            // Each entry pairs a label with the type code that a selection stores in searchType.
            searchTypeBeans.add(new SearchTypeBean("款号/名称", 1));
            searchTypeBeans.add(new SearchTypeBean("规格", 3));
            searchTypeBeans.add(new SearchTypeBean("商品编码", 4));
            searchTypeBeans.add(new SearchTypeBean("条码", 5));
            searchTypePopup.setSearchTypes(searchTypeBeans);
        }
        searchTypePopup.showAt(anchorView);
    }

    @OnClick({R.id.tv_search_type, R.id.iv_back, R.id.iv_arrangement, R.id.tv_place_an_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back and place-order share the close event, and the subscriber below finishes the
            // activity when it receives position 0.
            case R.id.iv_back:
            case R.id.tv_place_an_order:
                EventBus.getDefault().post(new WholesaleOrderPlacementEvent(0));
                break;
            case R.id.tv_search_type:
                showSearchTypePopup(tvSearchType);
                break;
            case R.id.iv_arrangement:
                // Flipping the mode swaps the icon and reloads the list in the other layout. The
                // detail dialog picks up the new mode on the next tap.
                specType = specType == 0 ? 1 : 0;
                ivArrangement.setImageResource(specType == 0 ? R.mipmap.icon_kd_arrangement_f : R.mipmap.icon_kd_arrangement_l);
                addGoodsListView.setSpecType(specType);
                addGoodsListView.refresh();
                break;
        }
    }

    /**
     * Turns the selected SKUs into two figures: the number of distinct spuCode values and the sum
     * of their input numbers. For example, SKUs with spuCode A and 2 pieces, A and 3, and B and 1
     * give 2 styles and 6 pieces. Null entries are skipped. A null spuCode is a valid HashMap key,
     * so all such SKUs together count as one style.
     */
    public void refreshSelectedStats() {
        ArrayList<StockGoodsSkuModel> goodsSpecModels = StockGoodsUtils.getSelectedGoodsSpecModels();
        Map<String, Integer> spuCodeMap = new HashMap<>();
        int totalNum = 0;
        for (StockGoodsSkuModel model : goodsSpecModels) {
            if (model != null) {
                int num = model.getInPutNum();
                totalNum = totalNum + num;
                String spuCode = model.spuCode;
                int itemNum = 0;
                if (spuCodeMap.containsKey(spuCode)) {
                    itemNum = spuCodeMap.get(model.spuCode);
                }
                itemNum = itemNum + 1;
                spuCodeMap.put(spuCode, itemNum);
            }
        }
        // Both numbers are drawn in the highlight colour between fixed text, and the result is
        // written into tvAllNum.
        RxTextTool.from("已选：").append(spuCodeMap.size() + "").setForegroundColor(Color.parseColor("#4A94FD")).append("款  ").append(totalNum + "").setForegroundColor(Color.parseColor("#4A94FD")).append("件").into(tvAllNum);
    }

    /**
     * Runs on the main thread because it touches the list and the footer. Positions other than 0
     * and 1 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wholesaleOrderPlacementEvent(WholesaleOrderPlacementEvent event) {
        if (event != null) {
            int position = event.position;
            if (position == 1) {
                // Position 1 redraws the list from its current data without reloading it, then
                // recounts the footer from StockGoodsUtils.
                addGoodsListView.notifyDataSetChanged();

                refreshSelectedStats();
            } else if (position == 0) {
                finish();
            }
        }
    }
}
