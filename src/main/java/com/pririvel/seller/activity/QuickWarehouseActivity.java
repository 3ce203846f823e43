/*
 * Runs a quick warehouse-inbound screen: barcodes typed into the code field or returned by the
 * scanner screen are looked up through WholesaleOrderPlacementMiners, and each hit is merged into
 * the adapter's list of goods, where one goods groups size rows that each carry a count. After
 * every change, updateStatistics recomputes the counts and copies each goods into the static map
 * held by SelectedGoodsSpecColorModel, keyed by spu code. The delete, back and restore paths read
 * that map too. Leaving with a non-empty map can save it as JSON in SettingManager, and the next
 * start offers to restore it; a WholesaleOrderPlacementEvent with position 0 then rebuilds the
 * list from the map. The chosen warehouse is also kept in settings, and submitting posts one
 * detail for each size row whose count is above zero.
 */
package com.pririvel.seller.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pririvel.seller.R;
import com.pririvel.seller.model.GoodsSpecSizeModel;
import com.pririvel.seller.model.QuickStorageModel;
import com.pririvel.seller.model.ReturnWarehouseListModel;
import com.pririvel.seller.model.ScanCodeGoodsSpecSizeModel;
import com.pririvel.seller.model.SelectedGoodsSpecColorModel;
import com.pririvel.seller.model.WholecaleOrderPlacementScanCodeModel;
import com.pririvel.seller.model.WholesaleOrderPlacementColorSpecModel;
import com.pririvel.seller.service.WholesaleOrderPlacementMiners;
import com.jalrator.textile.common.tools.ClickUtils;
import com.pririvel.seller.tools.RxTextTool;
import com.pririvel.seller.view.CenteredDrawableTextView;
import com.pririvel.seller.view.quickwarehouse.QuickWarehouseAdapter;
import com.pririvel.seller.view.quickwarehouse.QuickWarehouseSelectWarehouseView;
import com.pririvel.seller.view.wholesaleorderplacement.DeleteGoodsView;
import com.pririvel.seller.view.wholesaleorderplacement.WholesaleOrderPlacementEvent;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuickWarehouseActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.recycler_view)
    ZRecyclerView recyclerView;
    @BindView(R.id.tv_style_num)
    TextView tvStyleNum;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_issue_an_oorder)
    TextView tvIssueAnOorder;
    @BindView(R.id.et_code)
    EditTextWithDelete etCode;
    @BindView(R.id.ll_select_warehouse)
    LinearLayout llSelectWarehouse;
    @BindView(R.id.tv_warehouse)
    TextView tvWarehouse;
    @BindView(R.id.tv_add_goods)
    CenteredDrawableTextView tvAddGoods;
    /**
     * Owns the goods list shown on screen; getData2 returns that list, and the scan, delete and
     * submit paths change or read it directly.
     */
    private QuickWarehouseAdapter adapter;
    /**
     * Filled only by loadWarehouses, from the server response; it is used to check whether the
     * saved warehouse still exists.
     */
    private ArrayList<ReturnWarehouseListModel> warehouseList;
    /**
     * Restored from settings in initData, and replaced by the loadWarehouses fallback or by the
     * selector; submit and add-goods do nothing useful while it is null.
     */
    private ReturnWarehouseListModel selectedWarehouse;
    /**
     * Kept as a field so the selector's callback can dismiss the dialog that holds it; each call
     * to showWarehouseSelector overwrites it.
     */
    private DialogView warehouseDialog;

    /**
     * The three base-class hooks are left empty; all setup runs from onCreate through the private
     * no-argument initData.
     */
    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void saveExtraState(Bundle bundle) {

    }

    /**
     * Order matters here: views must be bound before initData touches etCode, and the adapter must
     * exist before updateStatistics reads its list. EventBus is registered first so that a restore
     * confirmed from the startup dialog can reach wholesaleOrderPlacementEvent.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_quick_warehouse);
        ButterKnife.bind(this);
        EventBusHelper.register(this, this);
        this.initData();
        this.initAdapter();
        this.updateStatistics();
    }

    @Override
    protected void onResume() {
        // Focus goes back to the code field after any other screen returns, so that hardware
        // scanner input that arrives as key events lands there.
        super.onResume();
        if (this.etCode != null) {
            this.etCode.requestFocus();
        }

    }

    /**
     * Every adapter callback works on the size model in place, then refreshes the whole list and
     * calls updateStatistics, which also pushes the new counts into the shared map.
     */
    private void initAdapter() {
        this.adapter = new QuickWarehouseAdapter();
        this.recyclerView.setAdapter(this.adapter);
        RecyclerViewUtil.setupVerticalList(this.recyclerView, 0);
        this.adapter.setStatisticsListener(new QuickWarehouseAdapter.StatisticsListener() {
            @Override
            public void onDelete(int position) {
                QuickWarehouseActivity.this.showDeleteGoodsDialog(position);
            }

            @Override
            public void onAdd(WholecaleOrderPlacementScanCodeModel goodsModel, ScanCodeGoodsSpecSizeModel sizeModel, int position) {
                // There is no upper limit on the count.
                sizeModel.setNum(sizeModel.getNum() + 1);
                QuickWarehouseActivity.this.adapter.notifyDataSetChanged();
                QuickWarehouseActivity.this.updateStatistics();
            }

            @Override
            public void onMinus(WholecaleOrderPlacementScanCodeModel goodsModel, int goodsPosition, ScanCodeGoodsSpecSizeModel sizeModel, int sizePosition) {
                // The count stops at zero. A row left at zero stays in the list and in the shared
                // map with a count of 0, but submitInboundOrder leaves it out.
                if (sizeModel.getNum() > 0) {
                    sizeModel.setNum(sizeModel.getNum() - 1);
                }

                QuickWarehouseActivity.this.adapter.notifyDataSetChanged();
                QuickWarehouseActivity.this.updateStatistics();
            }

            @Override
            public void onNumberChanged(WholecaleOrderPlacementScanCodeModel goodsModel, int goodsPosition, ScanCodeGoodsSpecSizeModel sizeModel, int sizePosition) {
                // The adapter has already stored the typed number before this call; here the
                // keyboard is only hidden and the totals refreshed.
                KeyboardUtil.hideKeyboard(QuickWarehouseActivity.this.etCode);
                QuickWarehouseActivity.this.adapter.notifyDataSetChanged();
                QuickWarehouseActivity.this.updateStatistics();
            }
        });
    }

    private void initData() {
        // The map is static, so it is reset first; otherwise goods from an earlier visit to this
        // screen would show up in the delete and back checks.
        SelectedGoodsSpecColorModel.setSelectedGoodsSpecMap(null);
        this.etCode.requestFocus();
        this.etCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Enter key or an unknown key code submits the typed code
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                    // Reading the text is posted so it runs after the key event has been handled.
                    // onKey fires for both key down and key up; the first posted run clears the
                    // field through handleScanCode, so the second run finds empty text and only
                    // refocuses.
                    QuickWarehouseActivity.this.etCode.post(new Runnable() {
                        @Override
                        public void run() {
                            String code = QuickWarehouseActivity.this.etCode.getText().toString();
                            QuickWarehouseActivity.this.handleScanCode(code);
                            KeyboardUtil.hideKeyboard(QuickWarehouseActivity.this.etCode);
                        }
                    });
                }

                // Returning false lets the key event carry on to the field's normal handling.
                return false;
            }
        });
        // The last chosen warehouse is restored before loadWarehouses runs, so that the loaded
        // list can either confirm it or replace it with its first entry.
        this.selectedWarehouse = JSON.parseObject(SettingManager.getString("QUICKWAREHOUSE_WAREHOUSEINFO"), ReturnWarehouseListModel.class);
        this.loadWarehouses();
        // A map saved on an earlier exit means an unfinished order; type 1 asks whether to restore
        // it or drop it.
        String savedSpecMap = SettingManager.getString("QUICKWAREHOUSE_SELECTEDGOODSSPECMAP");
        if (StringUtil.isNotEmpty(savedSpecMap)) {
            this.showUnfinishedOrderDialog(1, savedSpecMap, null);
        }

    }

    @OnClick({R.id.iv_back, R.id.iv_scan, R.id.ll_select_warehouse, R.id.tv_add_goods, R.id.tv_issue_an_oorder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Same rule as interceptBackPress: with goods in the shared map the user must
                // confirm (and the map is saved); with none, any saved draft is deleted and the
                // screen closes at once.
                LinkedHashMap<String, WholesaleOrderPlacementColorSpecModel> selectedGoodsSpecMap = SelectedGoodsSpecColorModel.getSelectedGoodsSpecMap();
                if (selectedGoodsSpecMap.size() > 0) {
                    this.showUnfinishedOrderDialog(0, null, selectedGoodsSpecMap);
                } else {
                    SettingManager.remove("QUICKWAREHOUSE_SELECTEDGOODSSPECMAP");
                    this.finish();
                }
                break;
            case R.id.iv_scan:
                // The scanner screen returns its text in the SCAN_RESULT extra, and that text
                // takes the same path as a typed code.
                ActivityFunction.requestScanCode(this, 100, new BaseActivity.OnActivityResultListener() {
                    @Override
                    public void onResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                        // 100 matches the request code passed just above.
                        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
                            String scanResult = data.getStringExtra("SCAN_RESULT");
                            QuickWarehouseActivity.this.handleScanCode(scanResult);
                        }

                    }
                });
                break;
            case R.id.ll_select_warehouse:
                this.showWarehouseSelector();
                break;
            case R.id.tv_add_goods:
                // Without a warehouse the tap is ignored with no message; the add-goods screen
                // receives only the warehouse id.
                if (this.selectedWarehouse != null) {
                    this.startActivity(QuickWarehouseAddGoodsActivity.createIntent(this, this.selectedWarehouse.getId()));
                }
                break;
            case R.id.tv_issue_an_oorder:
                // Fast repeated taps are dropped so that one order is not posted twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }

                // This checks only for goods entries; whether any count is above zero is checked
                // later, in submitInboundOrder.
                if (ListUtil.isListEmpty(this.adapter.getData2())) {
                    ToastUtil.showTextToastAsync(this, "请先选择商品");
                    return;
                }

                this.submitInboundOrder();
        }

    }

    /**
     * Builds the request from the selected warehouse plus one detail map per size row. For
     * example, a goods with rows S=2 and M=0 gives a single detail for S with originalNum 2, and
     * skuSpec is the colour and spec names joined by a semicolon, such as "Red;L". If every row is
     * zero, a toast is shown and nothing is sent.
     */
    private void submitInboundOrder() {
        if (this.selectedWarehouse == null) {
            ToastUtil.showTextToast(this, "请选择仓库");
        } else {
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("warehouseId", this.selectedWarehouse.getId());
            params.put("warehouseName", this.selectedWarehouse.getWarehouseName());
            params.put("warehouseType", this.selectedWarehouse.getType());
            ArrayList<ArrayMap<String, Object>> details = new ArrayList<>();
            ArrayList<WholecaleOrderPlacementScanCodeModel> goodsList = this.adapter.getData2();
            if (goodsList != null) {
                for (WholecaleOrderPlacementScanCodeModel goodsModel : goodsList) {
                    if (goodsModel != null) {
                        ArrayList<ScanCodeGoodsSpecSizeModel> sizeModels = goodsModel.getScanCodeGoodsSpecSizeModel();
                        if (sizeModels != null) {
                            for (ScanCodeGoodsSpecSizeModel sizeModel : sizeModels) {
                                if (sizeModel != null) {
                                    ArrayMap<String, Object> detail = new ArrayMap<>();
                                    detail.put("spuCode", goodsModel.getSpuCode());
                                    detail.put("skuImage", sizeModel.getSkuImage());
                                    detail.put("skuName", sizeModel.getSkuName());
                                    detail.put("skuCode", sizeModel.getSkuCode());
                                    detail.put("skuId", sizeModel.getId());
                                    // When a row was created from a scan with no colour or spec,
                                    // these hold the defaults set in queryGoodsByBarCode, such as
                                    // "无颜色;-".
                                    detail.put("skuSpec", sizeModel.getColorName() + ";" + sizeModel.getSpecName());
                                    detail.put("originalNum", sizeModel.getNum());
                                    detail.put("originalPrice", sizeModel.getSpecPrice());
                                    // The detail is built first and then dropped when its count is
                                    // zero, so zero rows never reach the server.
                                    if (sizeModel.getNum() > 0) {
                                        details.add(detail);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Catches the case where goods exist but every count has been lowered to zero.
            if (ListUtil.isListEmpty(details)) {
                ToastUtil.showTextToastAsync(this, "数量不能为零");
                return;
            }

            params.put("productInboundOrderDetailsList", details);
            this.postInboundOrder(params);
        }

    }

    /**
     * Type 0 is used when leaving with data: OK saves the given map and finishes, Cancel stays on
     * the page. Type 1 is used when a saved draft is found at start: OK parses the given JSON into
     * the shared map and posts event 0 so that the list is rebuilt, Cancel deletes the draft. Each
     * caller passes only the argument its type needs.
     */
    private void showUnfinishedOrderDialog(final int type, final String savedSpecMap, final LinkedHashMap<String, WholesaleOrderPlacementColorSpecModel> specMap) {
        ZAlertDialog.create(this).setTitle("温馨提示").addText(type == 1 ? "有入库单未完成，是否取回保存？" : "当前页面已有数据，确认返回？").setCancelText(this.getString(R.string.dialog_alert_cancel)).setOkText(this.getString(R.string.dialog_alert_ok)).setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 0) {
                    // Written with fastjson here and read back with Gson in parseSpecMap, so the
                    // model's field names must survive both libraries.
                    SettingManager.putString("QUICKWAREHOUSE_SELECTEDGOODSSPECMAP", JSON.toJSONString(specMap));
                    QuickWarehouseActivity.this.finish();
                } else {
                    SelectedGoodsSpecColorModel.setSelectedGoodsSpecMap(QuickWarehouseActivity.this.parseSpecMap(savedSpecMap));
                    // Position 0 makes wholesaleOrderPlacementEvent rebuild the adapter list from
                    // the map that was just set.
                    EventBus.getDefault().post(new WholesaleOrderPlacementEvent(0));
                }

            }
        }).setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 1) {
                    SettingManager.remove("QUICKWAREHOUSE_SELECTEDGOODSSPECMAP");
                }

            }
        }).show();
    }

    /**
     * Sets each goods' allTakeNum to the sum of its row counts, adds up the total, and counts
     * every non-null goods as a style, even one whose total is zero. For example, goods A with
     * rows 2 and 1 and goods B with a single row at 0 give 2 styles and a total of 3. Each goods
     * is then copied into the shared map.
     */
    @SuppressLint("SetTextI18n")
    private void updateStatistics() {
        ArrayList<WholecaleOrderPlacementScanCodeModel> goodsList = this.adapter.getData2();
        int styleCount = 0;
        int totalNum = 0;
        if (goodsList != null) {
            for (WholecaleOrderPlacementScanCodeModel goodsModel : goodsList) {
                if (goodsModel != null) {
                    ArrayList<ScanCodeGoodsSpecSizeModel> sizeModels = goodsModel.getScanCodeGoodsSpecSizeModel();
                    int takeNum = 0;
                    if (ListUtil.isListNotEmpty(sizeModels)) {
                        for (int index = 0; index < sizeModels.size(); ++index) {
                            ScanCodeGoodsSpecSizeModel sizeModel = sizeModels.get(index);
                            if (sizeModel != null) {
                                takeNum += sizeModel.getNum();
                            }
                        }
                    }

                    goodsModel.setAllTakeNum(takeNum);
                    // Reads the value back through the getter just set, so the total matches
                    // exactly what the goods now stores.
                    totalNum += goodsModel.getAllTakeNum();
                    ++styleCount;
                    // This sync is what keeps the shared map, which back, delete, restore and save
                    // all use, in step with on-screen edits.
                    this.updateSelectedGoods(goodsModel);
                }
            }
        }

        RxTextTool.from("款数: ").append(styleCount + "").setForegroundColor(Color.parseColor("#4A94FD")).into(this.tvStyleNum);
        this.tvAllNum.setText(totalNum + "");
        // Called after every change, so focus always returns to the code field, ready for the next
        // scan.
        this.etCode.requestFocus();
    }

    public void handleScanCode(String code) {
        if (this.etCode != null) {
            // Cleared before the lookup, so the next scan starts from an empty field even if the
            // request fails.
            this.etCode.setText("");
        }

        if (StringUtil.isNotEmpty(code)) {
            this.queryGoodsByBarCode(code);
        } else {
            this.etCode.requestFocus();
        }

    }

    /**
     * Empties both the adapter list and the shared map; it is used after a successful submit and
     * for event position 2. updateStatistics then shows zero counts.
     */
    public void clearPage() {
        this.adapter.clearData();
        this.adapter.notifyDataSetChanged();
        SelectedGoodsSpecColorModel.setSelectedGoodsSpecMap(null);
        this.updateStatistics();
    }

    public void postInboundOrder(ArrayMap<String, Object> params) {
        // Loading is off, so nothing on screen marks the request as running; the fast-click check
        // on the submit button is the only guard against a repeat.
        ZData.getFactory(WholesaleOrderPlacementMiners.class).quickStorage(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner miner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the main thread because it starts an activity and changes views.
                        // With a null response the page and its goods are kept, so the user can
                        // submit again.
                        WholesaleOrderPlacementMiners.QuickStorageEntity entity = (WholesaleOrderPlacementMiners.QuickStorageEntity) miner.getData();
                        QuickStorageModel responseData = entity.getResponseData();
                        if (responseData != null) {
                            QuickWarehouseActivity.this.startActivity(QuickWarehouseSuccessActivity.newIntent(QuickWarehouseActivity.this, responseData));
                            QuickWarehouseActivity.this.clearPage();
                        }

                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                // Errors are not handled here; the page is left unchanged and false is returned.
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Merges one goods into the shared map under its spu code. If an entry exists, its totals are
     * updated, rows found by id get the new count, and new ids get a full copy; rows absent from
     * the goods are left in the map. If no entry exists, a new one is built from every row. The
     * map holds copies, not the adapter's objects, so every edit needs this call again.
     */
    public void updateSelectedGoods(WholecaleOrderPlacementScanCodeModel goodsModel) {
        LinkedHashMap<String, WholesaleOrderPlacementColorSpecModel> selectedGoodsSpecMap = SelectedGoodsSpecColorModel.getSelectedGoodsSpecMap();
        WholesaleOrderPlacementColorSpecModel colorSpecModel = selectedGoodsSpecMap.get(goodsModel.getSpuCode());
        if (colorSpecModel != null) {
            colorSpecModel.setAllTakeNum(goodsModel.getAllTakeNum());
            colorSpecModel.setAllReturnNum(goodsModel.getAllReturnNum());
            LinkedHashMap<String, GoodsSpecSizeModel> specMap = colorSpecModel.getSpecMap();
            ArrayList<ScanCodeGoodsSpecSizeModel> sizeModels = goodsModel.getScanCodeGoodsSpecSizeModel();
            if (sizeModels != null) {
                for (ScanCodeGoodsSpecSizeModel sizeModel : sizeModels) {
                    if (sizeModel != null) {
                        GoodsSpecSizeModel specModel = specMap.get(sizeModel.getId());
                        if (specModel != null) {
                            specModel.setTakeNum(sizeModel.getNum());
                        } else {
                            specModel = new GoodsSpecSizeModel();
                            specModel.setId(sizeModel.getId());
                            specModel.setSpecPrice(sizeModel.getSpecPrice());
                            specModel.setShowPrice(sizeModel.getShowPrice());
                            specModel.setSpecName(sizeModel.getSpecName());
                            specModel.setColorName(sizeModel.getColorName());
                            specModel.setSkuCode(sizeModel.getSkuCode());
                            specModel.setSkuName(sizeModel.getSkuName());
                            specModel.setSkuImage(sizeModel.getSkuImage());
                            specModel.setWeight(sizeModel.getWeight());
                            specModel.setTakeNum(sizeModel.getNum());
                        }

                        // Put back even when the entry was found, so rows created in the else
                        // branch above are added to the map.
                        specMap.put(sizeModel.getId(), specModel);
                    }
                }
            }
        } else {
            colorSpecModel = new WholesaleOrderPlacementColorSpecModel();
            colorSpecModel.setAllTakeNum(goodsModel.getAllTakeNum());
            colorSpecModel.setAllReturnNum(goodsModel.getAllReturnNum());
            LinkedHashMap<String, GoodsSpecSizeModel> newSpecMap = new LinkedHashMap<>();
            ArrayList<ScanCodeGoodsSpecSizeModel> sizeModels = goodsModel.getScanCodeGoodsSpecSizeModel();
            if (sizeModels != null) {
                for (ScanCodeGoodsSpecSizeModel sizeModel : sizeModels) {
                    if (sizeModel != null) {
                        GoodsSpecSizeModel specModel = new GoodsSpecSizeModel();
                        specModel.setId(sizeModel.getId());
                        specModel.setSpecPrice(sizeModel.getSpecPrice());
                        specModel.setShowPrice(sizeModel.getShowPrice());
                        specModel.setSpecName(sizeModel.getSpecName());
                        specModel.setColorName(sizeModel.getColorName());
                        specModel.setSkuCode(sizeModel.getSkuCode());
                        specModel.setSkuName(sizeModel.getSkuName());
                        specModel.setSkuImage(sizeModel.getSkuImage());
                        specModel.setWeight(sizeModel.getWeight());
                        specModel.setTakeNum(sizeModel.getNum());
                        newSpecMap.put(sizeModel.getId(), specModel);
                    }
                }
            }

            colorSpecModel.setSpecMap(newSpecMap);
            colorSpecModel.setSpuName(goodsModel.getSpuName());
            colorSpecModel.setSpuImage(goodsModel.getSpuImage());
            colorSpecModel.setSpuCode(goodsModel.getSpuCode());
            colorSpecModel.setUuid(goodsModel.getUuid());
            colorSpecModel.setSpuId(goodsModel.getSpuId());
        }

        // Putting an existing key again replaces its value but keeps its place in the map's order.
        selectedGoodsSpecMap.put(goodsModel.getSpuCode(), colorSpecModel);
        SelectedGoodsSpecColorModel.setSelectedGoodsSpecMap(selectedGoodsSpecMap);
    }

    /**
     * Sends the code both as a one-item list and as the barCode parameter, asking for page 1 with
     * up to 999 results; only the first result is used.
     */
    public void queryGoodsByBarCode(String code) {
        this.etCode.requestFocus();
        if (!StringUtil.isNotEmpty(code)) {
            return;
        }

        ArrayMap<String, Object> params = new ArrayMap<>();
        ArrayList<String> codeList = new ArrayList<>();
        codeList.add(code);
        params.put("skuCodeClearList", codeList);
        params.put("barCode", code);
        params.put("pageSearchType", 7);
        params.put("pageNum", 1);
        params.put("pageSize", 999);
        ZData.getFactory(WholesaleOrderPlacementMiners.class).scanToSelectSku(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner miner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {

                        WholesaleOrderPlacementMiners.WholecaleOrderPlacementScanCodeEntity entity = (WholesaleOrderPlacementMiners.WholecaleOrderPlacementScanCodeEntity) miner.getData();
                        ArrayList<WholecaleOrderPlacementScanCodeModel> responseData = entity.getResponseData();
                        if (ListUtil.isListNotEmpty(responseData)) {
                            // The response's own id is treated as a SKU id and matched against the
                            // ids of the size rows.
                            WholecaleOrderPlacementScanCodeModel scannedModel = responseData.get(0);
                            if (scannedModel != null) {
                                ArrayList<WholecaleOrderPlacementScanCodeModel> goodsList = QuickWarehouseActivity.this.adapter.getData2();
                                if (goodsList == null) {
                                    goodsList = new ArrayList<>();
                                }

                                boolean goodsFound = false;
                                for (WholecaleOrderPlacementScanCodeModel goodsModel : goodsList) {
                                    // Matching is by spu code. Scanning a sibling SKU of a goods
                                    // already listed adds a row under that goods instead of a
                                    // second goods entry.
                                    if (goodsModel != null && goodsModel.getSpuCode().equals(scannedModel.getSpuCode())) {
                                        ArrayList<ScanCodeGoodsSpecSizeModel> sizeModels = goodsModel.getScanCodeGoodsSpecSizeModel();
                                        if (sizeModels == null) {
                                            sizeModels = new ArrayList<>();
                                        }

                                        boolean skuFound = false;
                                        for (ScanCodeGoodsSpecSizeModel sizeModel : sizeModels) {
                                            // A matching size is counted up, including one whose
                                            // count is 0.
                                            if (sizeModel != null && sizeModel.getId().equals(scannedModel.getId())) {
                                                sizeModel.setNum(sizeModel.getNum() + 1);
                                                goodsModel.setOpen(true);
                                                skuFound = true;
                                                break;
                                            }
                                        }

                                        // A SKU not yet under this goods becomes a new row with
                                        // count 1, with "无颜色" or "-" filled in when colour or spec
                                        // is empty.
                                        if (!skuFound) {
                                            ScanCodeGoodsSpecSizeModel sizeModel = new ScanCodeGoodsSpecSizeModel(scannedModel.getId(), scannedModel.getWeight(), scannedModel.getSkuName(), scannedModel.getImage(), scannedModel.getSkuCode(), StringUtil.isEmpty(scannedModel.getColour()) ? "无颜色" : scannedModel.getColour(), StringUtil.isEmpty(scannedModel.getSpecs()) ? "-" : scannedModel.getSpecs(), scannedModel.getRetailPrice(), null, 1);
                                            sizeModels.add(sizeModel);
                                            goodsModel.setScanCodeGoodsSpecSizeModel(sizeModels);
                                            goodsModel.setOpen(true);
                                        }

                                        goodsFound = true;
                                        break;
                                    }
                                }

                                // A new goods goes in at the top of the list, and the scanned
                                // response object itself becomes the goods. The new row is
                                // appended to any size list it already brought with it.
                                if (!goodsFound) {
                                    ArrayList<ScanCodeGoodsSpecSizeModel> sizeModels = scannedModel.getScanCodeGoodsSpecSizeModel();
                                    if (sizeModels == null) {
                                        sizeModels = new ArrayList<>();
                                    }

                                    ScanCodeGoodsSpecSizeModel sizeModel = new ScanCodeGoodsSpecSizeModel(scannedModel.getId(), scannedModel.getWeight(), scannedModel.getSkuName(), scannedModel.getImage(), scannedModel.getSkuCode(), !StringUtil.isEmpty(scannedModel.getColour()) ? scannedModel.getColour() : "无颜色", !StringUtil.isEmpty(scannedModel.getSpecs()) ? scannedModel.getSpecs() : "-", scannedModel.getRetailPrice(), null, 1);
                                    sizeModels.add(sizeModel);
                                    scannedModel.setScanCodeGoodsSpecSizeModel(sizeModels);
                                    // Inserting at index 0 shows the newest goods first; the merge
                                    // branch above never moves an existing goods.
                                    goodsList.add(0, scannedModel);
                                    scannedModel.setOpen(true);
                                }

                                // A repeated scan of the same SKU takes the merge branch, so
                                // scanning one code twice gives a single row with count 2.
                                QuickWarehouseActivity.this.adapter.setDataAndNotify(goodsList);
                                QuickWarehouseActivity.this.updateStatistics();
                                ScanBeepManager.play(ScanBeepManager.BEEP_SUCCESS);
                                // The return skips nothing else. A null first result falls through
                                // with no beep and no toast, so such a scan looks like nothing
                                // happened.
                                return;
                            }
                        } else {
                            ScanBeepManager.play(ScanBeepManager.BEEP_ERROR);
                            ToastUtil.showTextToastAsync(QuickWarehouseActivity.this, "商品不存在");
                        }

                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        ScanBeepManager.play(ScanBeepManager.BEEP_ERROR);
                        ToastUtil.showTextToastAsync(QuickWarehouseActivity.this, "商品不存在");
                    }
                });
                return false;
            }
        }).setShowLoading(false).execute();
    }

    public void loadWarehouses() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The warehouse kinds are sent as a single comma-separated string.
        params.put("kinds", "1,2,3");
        ZData.getFactory(WholesaleOrderPlacementMiners.class).getReturnWarehouseList(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner miner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        WholesaleOrderPlacementMiners.ReturnWarehouseListEntity entity = (WholesaleOrderPlacementMiners.ReturnWarehouseListEntity) miner.getData();
                        QuickWarehouseActivity.this.warehouseList = entity.getResponseData();
                        // If the saved warehouse's id is in the list, only its name is shown; the
                        // saved object is kept as it is rather than swapped for the list's entry.
                        if(ListUtil.isListNotEmpty(warehouseList) && selectedWarehouse != null) {
                            for (ReturnWarehouseListModel warehouseListModel : warehouseList) {
                                if(warehouseListModel != null && selectedWarehouse.getId() == warehouseListModel.getId()) {
                                    tvWarehouse.setText(selectedWarehouse.getWarehouseName());
                                    // Returning here skips the fallback below.
                                    return;
                                }
                            }
                        }

                        // The saved warehouse is missing from the list, fall back to the first one
                        if(ListUtil.isListNotEmpty(warehouseList) && warehouseList.size() > 0) {
                            selectedWarehouse = warehouseList.get(0);
                            tvWarehouse.setText(selectedWarehouse.getWarehouseName());
                            // Saved so the fallback choice is restored on the next start.
                            SettingManager.putString("QUICKWAREHOUSE_WAREHOUSEINFO", JSON.toJSONString(selectedWarehouse));
                        }

                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * A new selection view and dialog are built on every open. The callback ignores a null pick,
     * and on a real pick it closes the dialog, shows the name, saves the choice and refocuses the
     * code field.
     */
    public void showWarehouseSelector() {
        final QuickWarehouseSelectWarehouseView selectView = new QuickWarehouseSelectWarehouseView(this);
        selectView.setStatisticsListener(new QuickWarehouseSelectWarehouseView.StatisticsListener() {
            @Override
            public void onWarehouseSelected(ReturnWarehouseListModel warehouse) {
                if(warehouse != null) {
                    QuickWarehouseActivity.this.selectedWarehouse = warehouse;
                    QuickWarehouseActivity.this.warehouseDialog.dismiss();
                    QuickWarehouseActivity.this.tvWarehouse.setText(warehouse.getWarehouseName());
                    SettingManager.putString("QUICKWAREHOUSE_WAREHOUSEINFO", JSON.toJSONString(warehouse));
                    QuickWarehouseActivity.this.etCode.requestFocus();
                }

            }
        });
        this.warehouseDialog = ZAlertBottomDialog.create(this).setTitle("入库仓库").addContentView(selectView).hideButtons().showCloseButton().show();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void wholesaleOrderPlacementEvent(WholesaleOrderPlacementEvent event) {
        if (event != null) {
            int position = event.position;
            // Position 0 rebuilds the list from the shared map, position 2 clears the page, and
            // any other position is ignored.
            if (position == 0) {
                // Guards against an event arriving before initAdapter has run.
                if (this.adapter == null) {
                    return;
                }

                LinkedHashMap<String, WholesaleOrderPlacementColorSpecModel> selectedGoodsSpecMap = SelectedGoodsSpecColorModel.getSelectedGoodsSpecMap();
                // The new list is built from scratch, so goods shown now but missing from the map
                // disappear after the rebuild.
                ArrayList<WholecaleOrderPlacementScanCodeModel> goodsList = new ArrayList<>();

                for (Map.Entry<String, WholesaleOrderPlacementColorSpecModel> entry : selectedGoodsSpecMap.entrySet()) {
                    String key = entry.getKey();
                    WholesaleOrderPlacementColorSpecModel colorSpecModel = entry.getValue();
                    if (colorSpecModel != null && key != null) {
                        String spuCode = colorSpecModel.getSpuCode();
                        int allTakeNum = colorSpecModel.getAllTakeNum();
                        boolean goodsFound = false;

                        // Looks only in the list being built, so this branch runs only when an
                        // entry's spu code equals a key already handled. Row counts are then
                        // overwritten by id, and unseen rows are added.
                        for (WholecaleOrderPlacementScanCodeModel goodsModel : goodsList) {
                            if (goodsModel != null && key.equals(goodsModel.getSpuCode())) {
                                LinkedHashMap<String, GoodsSpecSizeModel> specMap = colorSpecModel.getSpecMap();
                                if (specMap != null) {
                                    for (Map.Entry<String, GoodsSpecSizeModel> specEntry : specMap.entrySet()) {
                                        if (specEntry != null) {
                                            GoodsSpecSizeModel specModel = specEntry.getValue();
                                            ArrayList<ScanCodeGoodsSpecSizeModel> sizeModels = goodsModel.getScanCodeGoodsSpecSizeModel();
                                            if (sizeModels != null && specModel != null) {
                                                boolean sizeFound = false;
                                                for (ScanCodeGoodsSpecSizeModel sizeModel : sizeModels) {
                                                    if (sizeModel != null && sizeModel.getId().equals(specEntry.getKey()) && sizeModel.getNum() >= 0) {
                                                        sizeModel.setNum(specModel.getTakeNum());
                                                        sizeFound = true;
                                                    }
                                                }

                                                if (!sizeFound && specModel.getTakeNum() >= 0) {
                                                    sizeModels.add(new ScanCodeGoodsSpecSizeModel(specModel.getId(), specModel.getWeight(), specModel.getSkuName(), specModel.getSkuImage(), specModel.getSkuCode(), specModel.getColorName(), specModel.getSpecName(), specModel.getSpecPrice(), specModel.getShowPrice(), specModel.getTakeNum()));
                                                }
                                            }
                                        }
                                    }
                                }

                                goodsFound = true;
                                break;
                            }
                        }

                        // Each new goods is inserted at index 0, so the list comes out in reverse
                        // map order: a map holding A then B gives [B, A].
                        if (!goodsFound) {
                            // Keep the expanded state of the goods when its quantity is unchanged
                            boolean open = true;
                            ArrayList<WholecaleOrderPlacementScanCodeModel> currentList = this.adapter.getData2();
                            if (ListUtil.isListNotEmpty(currentList)) {
                                for (WholecaleOrderPlacementScanCodeModel currentModel : currentList) {
                                    if (currentModel != null && currentModel.getSpuCode().equals(spuCode)) {
                                        // A goods whose total changed while away is shown
                                        // expanded; if the total is unchanged, it keeps whatever
                                        // expanded state it had.
                                        if (currentModel.getAllTakeNum() == allTakeNum) {
                                            open = currentModel.isOpen();
                                        }
                                        break;
                                    }
                                }
                            }

                            WholecaleOrderPlacementScanCodeModel newModel = new WholecaleOrderPlacementScanCodeModel();
                            LinkedHashMap<String, GoodsSpecSizeModel> specMap = colorSpecModel.getSpecMap();
                            if (specMap != null) {
                                ArrayList<ScanCodeGoodsSpecSizeModel> sizeModels = new ArrayList<>();

                                for (Map.Entry<String, GoodsSpecSizeModel> specEntry : specMap.entrySet()) {
                                    if (specEntry != null) {
                                        GoodsSpecSizeModel specModel = specEntry.getValue();
                                        // Only rows with a negative count are skipped. setOpen is
                                        // called only when at least one row is added, so a goods
                                        // with no rows keeps the model's default state.
                                        if (specModel != null && specModel.getTakeNum() >= 0) {
                                            sizeModels.add(new ScanCodeGoodsSpecSizeModel(specModel.getId(), specModel.getWeight(), specModel.getSkuName(), specModel.getSkuImage(), specModel.getSkuCode(), specModel.getColorName(), specModel.getSpecName(), specModel.getSpecPrice(), specModel.getShowPrice(), specModel.getTakeNum()));
                                            newModel.setOpen(open);
                                        }
                                    }
                                }

                                newModel.setScanCodeGoodsSpecSizeModel(sizeModels);
                            }

                            newModel.setSpuImage(colorSpecModel.getSpuImage());
                            newModel.setSpuCode(colorSpecModel.getSpuCode());
                            newModel.setSpuName(colorSpecModel.getSpuName());
                            newModel.setSpuId(colorSpecModel.getSpuId());
                            newModel.setUuid(colorSpecModel.getUuid());
                            goodsList.add(0, newModel);
                        }
                    }
                }

                // updateStatistics afterwards writes the rebuilt goods back into the shared map
                // and resets the totals.
                this.adapter.setDataAndNotify(goodsList);
                this.adapter.notifyDataSetChanged();
                this.updateStatistics();
            } else if (position == 2) {
                this.clearPage();
            }
        }

    }

    @Override
    protected boolean interceptBackPress() {
        // Returns true after showing the confirm dialog, whose OK saves the map and finishes the
        // activity; with an empty map it deletes any saved draft and returns false.
        LinkedHashMap<String, WholesaleOrderPlacementColorSpecModel> selectedGoodsSpecMap = SelectedGoodsSpecColorModel.getSelectedGoodsSpecMap();
        if (selectedGoodsSpecMap.size() > 0) {
            this.showUnfinishedOrderDialog(0, null, selectedGoodsSpecMap);
            return true;
        } else {
            SettingManager.remove("QUICKWAREHOUSE_SELECTEDGOODSSPECMAP");
            return false;
        }
    }

    public LinkedHashMap<String, WholesaleOrderPlacementColorSpecModel> parseSpecMap(String json) {
        LinkedHashMap<String, WholesaleOrderPlacementColorSpecModel> specMap;
        try {
            // The TypeToken keeps the generic key and value types for Gson; on any parse failure
            // an empty map is returned, so a restore then shows an empty list instead of failing.
            specMap = (LinkedHashMap) new Gson().fromJson(json, new TypeToken<LinkedHashMap<String, WholesaleOrderPlacementColorSpecModel>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            specMap = new LinkedHashMap<>();
        }

        return specMap;
    }

    /**
     * The goods at the position is captured when the dialog opens. The goods is removed from both
     * the shared map and the adapter list, so the next sync does not bring it back.
     */
    private void showDeleteGoodsDialog(final int position) {
        DeleteGoodsView deleteGoodsView = new DeleteGoodsView(this);
        ArrayList<WholecaleOrderPlacementScanCodeModel> shownList = this.adapter.getData2();
        // The goods is captured by position when the dialog opens; this assumes the position is
        // inside the list.
        final WholecaleOrderPlacementScanCodeModel shownModel = ListUtil.isListNotEmpty(shownList) ? shownList.get(position) : null;
        ZAlertDialog.create(this).setTitle("温馨提示").addContentView(deleteGoodsView).setCancelText(this.getString(R.string.dialog_alert_cancel)).setOkText(this.getString(R.string.dialog_alert_ok)).setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<WholecaleOrderPlacementScanCodeModel> goodsList = QuickWarehouseActivity.this.adapter.getData2();
                // The captured object is looked up again at confirm time, because a scan or
                // rebuild may have shifted positions while the dialog was open. If the object is
                // gone, nothing is removed.
                int index = ListUtil.isListNotEmpty(goodsList) ? goodsList.indexOf(shownModel) : -1;
                if (index >= 0) {
                    WholecaleOrderPlacementScanCodeModel goodsModel = goodsList.get(index);
                    if (goodsModel != null) {
                        SelectedGoodsSpecColorModel.getSelectedGoodsSpecMap().remove(goodsModel.getSpuCode());
                    }

                    goodsList.remove(index);
                }

                // Totals are recomputed from the shortened list; the removed goods is no longer
                // copied back into the map.
                QuickWarehouseActivity.this.updateStatistics();
                QuickWarehouseActivity.this.adapter.notifyDataSetChanged();
            }
        }).show();
    }

}
