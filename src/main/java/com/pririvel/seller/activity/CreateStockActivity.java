/*
 * Builds one stock-count document for a chosen warehouse and submits it. Goods arrive by scanning
 * or typing a code, by a goods-picker screen that reports back through an event, or by restoring a
 * cached draft; each row's counted quantity can then be changed or the row deleted. The adapter's
 * list is the working data, and updateStatistics copies it into the shared StockGoodsUtils
 * selection each time it recalculates the totals. The draft goods and the chosen warehouse are
 * stored in SettingManager under per-user keys, and on open the cached warehouse is checked
 * against the server list before the draft is offered back.
 */
package com.pririvel.seller.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pririvel.seller.R;
import com.pririvel.seller.model.StockGoodsSkuModel;
import com.pririvel.seller.model.StockGoodsUtils;
import com.pririvel.seller.model.WarehouseInfoModel;
import com.pririvel.seller.model.WholecaleOrderPlacementScanCodeModel;
import com.pririvel.seller.service.CheckInventoryMiners;
import com.pririvel.seller.service.WholesaleOrderPlacementMiners;
import com.jalrator.textile.common.tools.ClickUtils;
import com.pririvel.seller.tools.RxTextTool;
import com.pririvel.seller.view.inventory.DeleteGoodsView2;
import com.pririvel.seller.view.inventory.DeleteGoodsView3;
import com.pririvel.seller.view.inventory.AllotSelectWarehouseView;
import com.pririvel.seller.view.inventory.StockWarehouseAdapter;
import com.pririvel.seller.view.wholesaleorderplacement.WholesaleOrderPlacementEvent;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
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
import com.jalrator.textile.common.user.LoginManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for entering counted quantities per SKU in one warehouse and posting them as a stock
 * check.
 */
public class CreateStockActivity extends BaseActivity {

    /**
     * Keys include the member id so cached drafts and warehouses are kept per user. They are
     * computed when the class is initialised and again each time this screen is created.
     */
    public static String selectedGoodsCacheKey = LoginManager.getLoginUser() != null ? "STOCK_SELECTEDGOODSSPECMAP" + LoginManager.getLoginUser().getMember_id() : "STOCK_SELECTEDGOODSSPECMAP";
    public static String warehouseCacheKey = LoginManager.getLoginUser() != null ? "STOCK_WAREHOUSEINFO" + LoginManager.getLoginUser().getMember_id() : "STOCK_WAREHOUSEINFO";
    @BindView(R.id.et_code)
    EditTextWithDelete etCode;
    @BindView(R.id.tv_outwarehouse)
    TextView tvOutWarehouse;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_style_num)
    TextView tvStyleNum;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_add_sub_num)
    TextView tv_add_sub_num;

    /**
     * Holds the rows being counted; its getData2 list is what gets submitted and totalled.
     */
    StockWarehouseAdapter stockAdapter;
    private DialogView warehouseDialog;
    /**
     * Warehouse being counted; null until a cached one is confirmed by the server list or the user
     * picks one, and most actions stop with a toast while it is null.
     */
    private WarehouseInfoModel outWarehouse;
    /**
     * Latest warehouse list returned by queryOwnWarehousesByKind, replaced on every load.
     */
    private ArrayList<WarehouseInfoModel> warehouseList;
    /**
     * Set to true when the cached warehouse is found in the first warehouse load. Only that load
     * reads it, and this class never sets it back to false.
     */
    boolean warehouseMatched = false;

    @Override
    protected void parseIntent(Intent intent) {

    }

    /**
     * Returning true consumes the back press so the confirm dialog decides whether to leave; it
     * uses the same test as the back icon in onViewClicked.
     */
    @Override
    protected boolean interceptBackPress() {
        ArrayList<StockGoodsSkuModel> models = StockGoodsUtils.getSelectedGoodsSpecModels();
        if (ListUtil.isListNotEmpty(models) && ListUtil.isListNotEmpty(stockAdapter.getData2())) {
            showUnfinishedStockDialog(0, null, models);
            return true;
        } else {
            // With nothing to count, any stored draft is discarded so the next visit does not
            // offer to restore it.
            SettingManager.remove(selectedGoodsCacheKey);
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_stock);
        ButterKnife.bind(this);
        EventBusHelper.register(this, this);
        // Static fields are initialised once per process, so the keys are rebuilt here to follow
        // whoever is logged in now.
        selectedGoodsCacheKey = LoginManager.getLoginUser() != null ? "STOCK_SELECTEDGOODSSPECMAP" + LoginManager.getLoginUser().getMember_id() : "STOCK_SELECTEDGOODSSPECMAP";
        warehouseCacheKey = LoginManager.getLoginUser() != null ? "STOCK_WAREHOUSEINFO" + LoginManager.getLoginUser().getMember_id() : "STOCK_WAREHOUSEINFO";
        // initScanInput reads the cached warehouse and starts the warehouse check that may offer
        // the cached draft.
        initScanInput();
        initRecyclerView();
    }

    /**
     * Type 0 comes from leaving the screen; type 1 comes from finding a cached draft on open.
     */
    private void onExitDialogConfirmed(int operateType, ArrayList<StockGoodsSkuModel> models, String cacheModelJson, View v) {
        if (operateType == 0) { //返回操作，点击确定时保存到缓存，当下次点击进来时回显页面
            // Storing the current rows as JSON lets the next visit offer them back through
            // showUnfinishedStockDialog type 1.
            SettingManager.putString(selectedGoodsCacheKey, JSON.toJSONString(models));
            finish();
        } else {//恢复上次缓存的盘点商品并显示到页面上
            // The cache is read back with Gson, although fastjson wrote it; the result may be
            // null, which setSelectedGoodsSpecModels also receives on cancel.
            ArrayList<StockGoodsSkuModel> oldModels = parseSelectedGoods(cacheModelJson);
            StockGoodsUtils.setSelectedGoodsSpecModels(oldModels);
            // saveSelectedGoods writes the restored list back to the cache and loads it into the
            // adapter, which also refreshes the totals.
            saveSelectedGoods();
        }
    }

    /**
     * Cancelling type 0 does nothing, so the user stays on the screen with the rows intact;
     * cancelling type 1 throws the draft away.
     */
    private static void onExitDialogCancelled(int operateType, View v) {
        if (operateType == 1) {
            //不恢复上次的盘点时，清空已选商品及缓存
            StockGoodsUtils.setSelectedGoodsSpecModels(null);
            SettingManager.remove(CreateStockActivity.selectedGoodsCacheKey);
        }
    }

    /**
     * 未完成盘点的提示弹框
     *
     * @param operateType 0 表示该操作点击返回键触发 1 打开页面时存在未完成的盘点缓存
     */
    private void showUnfinishedStockDialog(int operateType, String cacheModelJson, ArrayList<StockGoodsSkuModel> models) {
        DeleteGoodsView3 dataView = new DeleteGoodsView3(this);
        dataView.setImage(R.mipmap.icon_call_car_error_memo);

        dataView.setContent(operateType == 1 ? "有盘点单据未完成，是否取回保存？" : "当前页面存在待盘点数据，确认返回？");
        ZAlertDialog.create(this)
                .setTitle("提示")
                .addContentView(dataView)
                .setCancelText(getString(R.string.dialog_alert_cancel))
                .setOkText(getString(R.string.dialog_alert_ok))
                .setOkListener(v -> onExitDialogConfirmed(operateType, models, cacheModelJson, v))
                .setCancelListener(v -> onExitDialogCancelled(operateType, v))
                .show();
    }

    /**
     * A null selection is ignored and leaves the picker open.
     */
    private void onWarehouseSelected(WarehouseInfoModel model) {
        if (model != null) {
            warehouseDialog.dismiss();
            // The list is fetched again with from 1 so the picked warehouse is checked against the
            // server before it replaces outWarehouse.
            loadWarehouses(model, 1);
        }
    }

    private void showWarehouseSelectDialog() {
        AllotSelectWarehouseView view = new AllotSelectWarehouseView(this);
        view.setStatisticsListener(this::onWarehouseSelected);
        warehouseDialog = ZAlertBottomDialog.create(this).setTitle("盘点仓库").addContentView(view).hideButtons().show();
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard serve input fields inside the
        // picker view.
        warehouseDialog.getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    @OnClick({R.id.iv_back, R.id.ll_out_warehouse, R.id.tv_add_goods, R.id.tv_issue_an_oorder, R.id.iv_scan, R.id.tv_stock_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Mirrors interceptBackPress: leave at once when nothing is being counted, otherwise
            // ask before leaving.
            case R.id.iv_back:
                ArrayList<StockGoodsSkuModel> models = StockGoodsUtils.getSelectedGoodsSpecModels();
                if (ListUtil.isListNotEmpty(models) && ListUtil.isListNotEmpty(stockAdapter.getData2())) {
                    showUnfinishedStockDialog(0, null, models);
                } else {
                    SettingManager.remove(selectedGoodsCacheKey);
                    finish();
                }
                break;
            case R.id.ll_out_warehouse:
                showWarehouseSelectDialog();
                break;
            // Adding goods needs a warehouse, and its id is passed so the picker works within that
            // warehouse.
            case R.id.tv_add_goods: {
                if (outWarehouse == null) {
                    ToastUtil.showTextToast(CreateStockActivity.this, "请选择出仓库仓库后重试");
                    return;
                }
                startActivity(CreateStockAddGoodsActivity.createIntent(CreateStockActivity.this, outWarehouse.id));
            }
            break;
            case R.id.tv_issue_an_oorder:
                // isFastClick drops rapid repeat taps so one tap cannot post the same stock check
                // twice.
                if (ClickUtils.isFastClick()) return;
                submitStockOrder();
                break;
            case R.id.iv_scan:
                if (outWarehouse == null) {
                    ToastUtil.showTextToast(CreateStockActivity.this, "请选择出仓库仓库后重试");
                    break;
                }
                // Request code 100 is checked again in the result callback; the scanned text comes
                // back in the SCAN_RESULT extra and goes through the same path as typed codes.
                ActivityFunction.requestScanCode(this, 100, (act, requestCode, resultCode, data) -> {
                    if (resultCode == RESULT_OK && requestCode == 100) {
                        String scanCode = data.getStringExtra("SCAN_RESULT");
                        onCodeScanned(scanCode);
                    }
                });
                break;
            case R.id.tv_stock_record: {
                startActivity(StockRecordActivity.newIntent(this));
            }
            break;
        }
    }

    /**
     * Used as the cancel action of the delete dialog; it redraws the list without removing
     * anything.
     */
    private void refreshGoodsList(View v) {
        stockAdapter.notifyDataSetChanged();
    }

    /**
     * 删除商品并刷新页面
     */
    private void removeGoodsAndRefresh(StockGoodsSkuModel goodsSkuModel, View v) {
        // Resetting the selected position to the first row avoids pointing at an index past the
        // end after removal.
        stockAdapter.selectedPosition = 0;
        stockAdapter.getData2().remove(goodsSkuModel);
        StockGoodsUtils.removeModel(goodsSkuModel);
        stockAdapter.notifyDataSetChanged();
        updateStatistics();
    }

    /**
     * 删除弹框消失时刷新页面
     */
    private void refreshOnDialogDismiss(DialogInterface dialog) {
        stockAdapter.notifyDataSetChanged();
    }

    /**
     * 显示删除数据弹框
     */
    private void showDeleteGoodsDialog(StockGoodsSkuModel goodsSkuModel) {
        if (goodsSkuModel != null) {
            DeleteGoodsView2 dataView = new DeleteGoodsView2(this);
            dataView.setContent("删除当前待盘点商品？");
            ZAlertDialog.create(this)
                    .setTitle("提示")
                    .addContentView(dataView)
                    .setCancelText(getString(R.string.dialog_alert_cancel))
                    .setOkText(getString(R.string.dialog_alert_ok))
                    .setCancelListener(v -> refreshGoodsList(v))
                    .setOkListener(v -> removeGoodsAndRefresh(goodsSkuModel, v))
                    .show().getDialog().setOnDismissListener(dialog -> refreshOnDialogDismiss(dialog));
        }
    }

    /**
     * 删除商品并刷新统计
     */
    private void deleteGoods(StockGoodsSkuModel goodsSkuModel, View v) {
        // Same steps as removeGoodsAndRefresh, used when a row's count would go below zero and the
        // user agrees to drop it.
        stockAdapter.selectedPosition = 0;
        stockAdapter.getData2().remove(goodsSkuModel);
        StockGoodsUtils.removeModel(goodsSkuModel);
        stockAdapter.notifyDataSetChanged();
        updateStatistics();

    }

    /**
     * 数量减到0以下时提示删除商品
     */
    private void showRemoveUnlistedGoodsDialog(StockGoodsSkuModel goodsSkuModel) {
        // The dialog only appears when the adapter has rows and a model was given; otherwise the
        // tap does nothing.
        if (stockAdapter != null && ListUtil.isListNotEmpty(stockAdapter.getData2()) && goodsSkuModel != null) {
            ZAlertDialog.create(this)
                    .setTitle("提示")
                    .addText("当前商品不参与盘点，将商品进行删除？")
                    .setCancelText(getString(R.string.dialog_alert_cancel))
                    .setOkText(getString(R.string.dialog_alert_ok))
                    .setOkListener(v -> deleteGoods(goodsSkuModel, v))
                    .show();
        }
    }

    /**
     * Clears the screen, the shared selection and the draft cache, but keeps the chosen warehouse
     * and its cache.
     */
    public void resetStockForm() {
        stockAdapter.clearData();
        stockAdapter.notifyDataSetChanged();
        // The shared selection is cleared before updateStatistics so both agree on an empty
        // document.
        StockGoodsUtils.setSelectedGoodsSpecModels(null);
        updateStatistics();
        SettingManager.remove(CreateStockActivity.selectedGoodsCacheKey);
    }

    /**
     * 提交盘点单
     */
    private void submitStockOrder() {
        // Both a warehouse and at least one row are required before anything is sent.
        if (outWarehouse == null) {
            ToastUtil.showTextToast(CreateStockActivity.this, "请选择出仓库仓库后重试");
            return;
        }
        if (ListUtil.isListEmpty(stockAdapter.getData2())) {
            ToastUtil.showTextToast(CreateStockActivity.this, "请先选择商品");
            return;
        }
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("warehouseId", outWarehouse.id);
        ArrayList<StockGoodsSkuModel> skuModels = stockAdapter.getData2();
        // Each entry sends the counted quantity as changeActualNum with actionType 1.
        ArrayList<Map<String, Object>> skuList = new ArrayList();
        for (StockGoodsSkuModel skuModel : skuModels) {
            // Rows whose count text is empty are left out of the request, so a document of only
            // such rows is sent with an empty skuList.
            if (!TextUtils.isEmpty(skuModel.inPutNum)) {
                Map skuMap = new ArrayMap();
                skuMap.put("skuId", skuModel.skuId);
                skuMap.put("changeActualNum", skuModel.inPutNum);
                skuMap.put("actionType", 1);
                skuList.add(skuMap);
            }
        }
        map.put("skuList", skuList);
        // Results come back through DataMinerObserver and are posted to the main thread before
        // views are touched.
        ZData.getFactory(CheckInventoryMiners.class).executeStockCheck(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // The form and draft are cleared before the success screen opens, so
                        // returning here shows an empty document.
                        resetStockForm();
                        CheckInventoryMiners.ExecuteStockResultEntity entity = (CheckInventoryMiners.ExecuteStockResultEntity) dataMiner.getData();
                        if (entity.getResponseData() != null) {
                            CreateStockActivity.this.startActivity(StockWarehouseSuccessActivity.newIntent(CreateStockActivity.this, entity.getResponseData()));
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // Only this exact 400 error text means the warehouse is gone, and then the
                        // cached warehouse is dropped so it is not restored on the next visit.
                        if (dataMinerError.getErrorCode() == 400 && TextUtils.equals("仓库不存在，请检查后重试", dataMinerError.getErrorMessage())) {
                            SettingManager.remove(warehouseCacheKey);
                            tvOutWarehouse.setText("");
                            outWarehouse = null;
                        }
                    }
                });
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * 加载仓库列表
     */
    public void loadWarehouses(WarehouseInfoModel warehouse, int from /*0：onCreate()  1在库列表选择仓库*/) {
        // from 0 validates the cached warehouse on open; from 1 validates a warehouse just picked.
        // The kind filter string is passed through unchanged.
        ZData.getFactory(CheckInventoryMiners.class).queryOwnWarehousesByKind("1,3,2", new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        CheckInventoryMiners.WarehouseInfoEntity entity = (CheckInventoryMiners.WarehouseInfoEntity) dataMiner.getData();
                        warehouseList = entity.getResponseData();
                        // First load: the warehouse to check is the cached outWarehouse, matched
                        // by id against the returned list.
                        if (warehouse == null && from == 0) {//此时仓库列表为第一次请求
                            //赋值控件并展示
                            if (ListUtil.isListNotEmpty(warehouseList)) {
                                for (WarehouseInfoModel model : warehouseList) {
                                    if (model != null && outWarehouse != null && outWarehouse.id == model.id) {
                                        //仓库校验中如果出仓库存在，显示仓库
                                        tvOutWarehouse.setText(outWarehouse.warehouseName);
                                        warehouseMatched = true;
                                    }
                                }
                            }
                            //如果仓库列表获取到的仓库中没有匹配到，则置空
                            if (!warehouseMatched) {
                                // An unmatched cached warehouse is dropped from the screen and the
                                // cache, which also stops the draft check below.
                                outWarehouse = null;
                                tvOutWarehouse.setText("");
                                SettingManager.remove(CreateStockActivity.warehouseCacheKey);
                            }
                            // The cached draft is offered back only when its warehouse is still
                            // valid and the stored JSON parses to a non-empty list.
                            if (outWarehouse != null) {
                                //检查是否存在上次的盘点记录
                                String cacheModelJson = SettingManager.getString(CreateStockActivity.selectedGoodsCacheKey);
                                if (!TextUtils.isEmpty(cacheModelJson)) {
                                    ArrayList<StockGoodsSkuModel> cacheModels = parseSelectedGoods(cacheModelJson);
                                    if (ListUtil.isListNotEmpty(cacheModels)) {
                                        showUnfinishedStockDialog(1, cacheModelJson, null);
                                    }
                                }
                            }
                        } else {//此时仓库列表为非第一次请求
                            //首先依据仓库id判断是否启用
                            if (ListUtil.isListNotEmpty(warehouseList) && warehouse != null) {
                                // Focus goes back to the code field so a scanner can be used right
                                // after picking.
                                etCode.requestFocus();
                                boolean enable = true;
                                // enable stays true only when the picked warehouse's id is absent
                                // from the returned list, and that case is treated as a disabled
                                // warehouse.
                                for (WarehouseInfoModel model : warehouseList) {
                                    if (model.id == warehouse.id) {
                                        enable = false;
                                        break;
                                    }
                                }
                                // A picked warehouse missing from the list is refused; if it is
                                // the one in use, the document and warehouse are cleared as well.
                                if (enable) {
                                    ToastUtil.showTextToast(CreateStockActivity.this, "仓库已禁用，请重新选择仓库");
                                    //判断仓库是否一致，一致则清空页面并修改缓存
                                    if (outWarehouse != null && outWarehouse.id == warehouse.id) {
                                        // Clearing the rows first means goods counted for a
                                        // refused warehouse are never submitted against it.
                                        resetStockForm();
                                        outWarehouse = null;
                                        tvOutWarehouse.setText("");
                                        SettingManager.remove(warehouseCacheKey);
                                    }
                                } else {
                                    //赋值控件并展示
                                    if (ListUtil.isListNotEmpty(StockGoodsUtils.getSelectedGoodsSpecModels())) {//如果已经选择了盘点商品，提示清除选择的盘点商品
                                        // Re-picking the current warehouse keeps the rows and only
                                        // refreshes the stored object and label.
                                        if (outWarehouse != null && outWarehouse.id == warehouse.id) {
                                            outWarehouse = warehouse;
                                            tvOutWarehouse.setText(warehouse.warehouseName);
                                        } else {
                                            // Switching to a different warehouse with rows present
                                            // needs confirmation, because
                                            // onWarehouseSwitchConfirmed clears the rows.
                                            ZAlertDialog.create(CreateStockActivity.this)
                                                    .setTitle("提示")
                                                    .addText("已存在盘点数据，将清空添加的盘点商品并切换仓库")
                                                    .setCancelText(getString(R.string.dialog_alert_cancel))
                                                    .setOkText(getString(R.string.dialog_alert_ok))
                                                    .setOkListener(v -> onWarehouseSwitchConfirmed(warehouse, v))
                                                    .show();
                                        }

                                    } else {
                                        // With no rows there is nothing to lose, so the switch
                                        // happens at once.
                                        resetStockForm();
                                        outWarehouse = warehouse;
                                        tvOutWarehouse.setText(warehouse.warehouseName);
                                    }


                                }
                            }
                        }
                    }

                    // Runs only after the user confirms the switch, so the rows counted for the
                    // old warehouse are discarded together.
                    private void onWarehouseSwitchConfirmed(WarehouseInfoModel warehouse, View v) {
                        resetStockForm();
                        outWarehouse = warehouse;
                        tvOutWarehouse.setText(outWarehouse.warehouseName);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Treats StockGoodsUtils' selection as the source: it caches it, shows it in the adapter and
     * recalculates the totals.
     */
    private void saveSelectedGoods() {
        ArrayList<StockGoodsSkuModel> selectedModels = StockGoodsUtils.getSelectedGoodsSpecModels();
        SettingManager.putString(selectedGoodsCacheKey, JSON.toJSONString(selectedModels));
        // A fresh list is handed to the adapter, so the list it receives is not the shared
        // selection that updateStatistics clears before refilling from the adapter's data.
        ArrayList<StockGoodsSkuModel> finalModels = new ArrayList<>();
        if (selectedModels != null) {
            finalModels.addAll(selectedModels);
        }
        // The warehouse is cached only alongside a non-empty draft, so a restored draft reopens
        // with the warehouse it was counted in.
        if (ListUtil.isListNotEmpty(selectedModels) && outWarehouse != null) {
            SettingManager.putString(warehouseCacheKey, JSON.toJSONString(outWarehouse));
        }
        //更新新的盘点商品
        stockAdapter.setDataAndNotify(finalModels);
        updateStatistics();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wholesaleOrderPlacementEvent(WholesaleOrderPlacementEvent wholesaleOrderPlacementEvent) {
        // Only events with position 0 are handled here; they reload the shared selection into the
        // list and the cache.
        if (wholesaleOrderPlacementEvent != null && wholesaleOrderPlacementEvent.position == 0) {
            if (stockAdapter == null) {
                return;
            }
            stockAdapter.selectedPosition = 0;
            saveSelectedGoods();
        }
    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Recalculates the footer and syncs the shared selection from the adapter rows. Example: two
     * rows of one spuCode counted 5 and 2 with actualNum 3 and 4 give style count 1, total 7,
     * surplus 2 and shortfall 2.
     */
    private void updateStatistics() {
        if (stockAdapter == null) {
            return;
        }
        ArrayList<StockGoodsSkuModel> goodsSkuModels = stockAdapter.getData2();
        // actualInventory is the sum of counted quantities; putInventory adds positive
        // differences; minusInventory adds zero or negative differences and is shown with
        // Math.abs.
        int actualInventory = 0, orderCount = 0, putInventory = 0, minusInventory = 0;
        Map map = new HashMap();
        if (goodsSkuModels != null) {
            // The shared selection is replaced with the adapter rows so later screens and the
            // draft cache see the current counts.
            StockGoodsUtils.getSelectedGoodsSpecModels().clear();
            StockGoodsUtils.getSelectedGoodsSpecModels().addAll(goodsSkuModels);
            for (StockGoodsSkuModel model : goodsSkuModels) {
                actualInventory += model.getInPutNum();
                // Difference between the counted and recorded quantity: 5 counted against 3
                // recorded adds 2 to the surplus; 2 against 4 adds -2 to the shortfall.
                int inSu = model.getInPutNum() - model.actualNum;
                if (inSu > 0) {
                    putInventory += inSu;
                } else {
                    minusInventory += inSu;
                }
                String spuCode = model.spuCode;
                // The map counts rows per spuCode; only its size is used, giving the number of
                // distinct styles.
                int spuCount = map.containsKey(spuCode) ? (int) map.get(model.spuCode) : 0;
                spuCount++;
                map.put(spuCode, spuCount);
            }
            orderCount = map.size();
        }
        RxTextTool.from("款数: ").append(orderCount + "").setForegroundColor(Color.parseColor("#4A94FD")).into(tvStyleNum);
        tvAllNum.setText(actualInventory + "");
        // Surplus is drawn in green and the absolute shortfall in red; a row whose count equals
        // its recorded amount adds 0 to the shortfall.
        RxTextTool.from("盘盈：").append(putInventory + "").setForegroundColor(Color.parseColor("#008000")).append("  盘亏：").append(Math.abs(minusInventory) + "").setForegroundColor(Color.parseColor("#D9001B")).into(tv_add_sub_num);
        etCode.requestFocus();
    }

    private void initRecyclerView() {
        // Item animations are off, so the frequent full notifyDataSetChanged calls redraw rows
        // without animating them.
        recyclerView.setItemAnimator(null);

        stockAdapter = new StockWarehouseAdapter();
        RecyclerViewUtil.setupVerticalList(recyclerView, 0);
        recyclerView.setAdapter(stockAdapter);
        //数量加减、输入及删除的回调
        stockAdapter.setStatisticsListener(new StockWarehouseAdapter.StatisticsListener() {
            @Override
            public void onMinus(StockGoodsSkuModel model, int num, int position) {
                // num is the row's current count; from 3 the count becomes 2, while from 0 the
                // result -1 asks to delete the row and leaves the count unchanged.
                int subNum = num - 1;
                if (subNum < 0) {
                    if (model != null) {
                        showRemoveUnlistedGoodsDialog(model);
                    }
                    return;
                }
                // The edited row becomes the adapter's selected position before the list is
                // redrawn.
                stockAdapter.selectedPosition = position;
                model.inPutNum = subNum + "";
                stockAdapter.notifyDataSetChanged();
                updateStatistics();
            }

            @Override
            public void onPlus(StockGoodsSkuModel model, int num, int position) {
                // There is no upper limit on the count, so plus always increases it by one.
                stockAdapter.selectedPosition = position;
                int subNum = num + 1;
                model.inPutNum = subNum + "";
                stockAdapter.notifyDataSetChanged();
                updateStatistics();
            }

            @Override
            public void onInput(StockGoodsSkuModel model, int num, int position) {
                stockAdapter.selectedPosition = position;
                // A typed quantity replaces the count without the zero check that minus applies.
                model.inPutNum = num + "";
                stockAdapter.notifyDataSetChanged();
                updateStatistics();
            }

            @Override
            public void onDelete(StockGoodsSkuModel model) {
                showDeleteGoodsDialog(model);
            }
        });
    }

    /**
     * Returns null when Gson cannot parse the string, so callers treat null and an empty list
     * alike.
     */
    private ArrayList<StockGoodsSkuModel> parseSelectedGoods(String selectedGoodsJsonString) {
        ArrayList<StockGoodsSkuModel> selectedGoodsSpecModels = null;
        try {
            Gson gson = new Gson();
            // An anonymous TypeToken subclass keeps the generic element type so Gson builds
            // StockGoodsSkuModel items and not plain maps.
            Type listType = new TypeToken<ArrayList<StockGoodsSkuModel>>() {
            }.getType();
            selectedGoodsSpecModels = gson.fromJson(selectedGoodsJsonString, listType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectedGoodsSpecModels;
    }

    /**
     * Shared entry point for the scan activity result and the Enter key in the code field.
     */
    public void onCodeScanned(String scanCode) {
        if (outWarehouse == null) {
            ToastUtil.showTextToast(CreateStockActivity.this, "请选择出仓库仓库后重试");
            return;
        }
        if (etCode != null) {
            // The field is emptied before the lookup so the next scan starts from a blank field.
            etCode.setText("");
        }
        // An empty code only returns focus to the field and sends no request.
        if (StringUtil.isNotEmpty(scanCode)) {
            searchGoodsByCode(scanCode);
        } else {
            etCode.requestFocus();
        }
    }

    /**
     * Sets up the Enter or unknown-key handling of the code field, then restores the cached
     * warehouse and starts its check.
     */
    private void initScanInput() {
        etCode.requestFocus();
        etCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reading is posted so the text is taken after the key event has been handled.
                // Returning false lets the field process the key as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                    etCode.post(new Runnable() {
                        @Override
                        public void run() {
                            String code = etCode.getText().toString();
                            onCodeScanned(code);
                            KeyboardUtil.hideKeyboard(etCode);
                        }
                    });
                }
                return false;
            }
        });

        // The cached warehouse is provisional: loadWarehouses with from 0 confirms it or clears
        // it.
        String cachedWarehouseString = SettingManager.getString(warehouseCacheKey);
        outWarehouse = JSON.parseObject(cachedWarehouseString, WarehouseInfoModel.class);

        // Passing null with from 0 selects the first-load branch that checks the cached warehouse
        // and may offer the draft.
        loadWarehouses(null, 0);
    }

    /**
     * 通过扫码或输入得到的编码搜索商品
     *
     * @param scanCode 扫描或输入的编码
     */
    public void searchGoodsByCode(String scanCode) {
        // The lookup sends the code both in skuCodeClearList and as barCode, limited to the
        // current warehouse when one is set.
        etCode.requestFocus();
        if (StringUtil.isNotEmpty(scanCode)) {
            ArrayMap<String, Object> map = new ArrayMap<>();
            ArrayList<String> skuClearList = new ArrayList<>();
            skuClearList.add(scanCode);
            map.put("skuCodeClearList", skuClearList);
            map.put("barCode", scanCode);
            map.put("pageSearchType", 7);
            map.put("pageNum", 1);
            map.put("pageSize", 999);
            if (outWarehouse != null) {
                map.put("warehouseId", outWarehouse.id);
            }
            ZData.getFactory(WholesaleOrderPlacementMiners.class)
                    .scanToSelectSku(map, new DataMiner.DataMinerObserver() {
                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {
                            TaskUtil.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    WholesaleOrderPlacementMiners.WholecaleOrderPlacementScanCodeEntity entity = (WholesaleOrderPlacementMiners.WholecaleOrderPlacementScanCodeEntity) dataMiner.getData();
                                    ArrayList<WholecaleOrderPlacementScanCodeModel> matches = entity.getResponseData();
                                    if (ListUtil.isListNotEmpty(matches)) {
                                        // Only the first match is used, however many the server
                                        // returns.
                                        WholecaleOrderPlacementScanCodeModel match = matches.get(0);
                                        ArrayList<StockGoodsSkuModel> goodsSkuModels = stockAdapter.getData2();
                                        if (goodsSkuModels == null) {
                                            goodsSkuModels = new ArrayList<>();
                                        }
                                        StockGoodsSkuModel stockGoodsSkuModel = new StockGoodsSkuModel();
                                        // The scanned row always ends up at index 0, so the
                                        // selection is pointed there.
                                        stockAdapter.selectedPosition = 0;
                                        String spuCode = "";
                                        stockGoodsSkuModel.skuId = match.getId();
                                        stockGoodsSkuModel.actualNum = match.getActualNum();
                                        stockGoodsSkuModel.saleableNum = match.getSaleableNum();
                                        stockGoodsSkuModel.skuCode = match.getSkuCode();
                                        stockGoodsSkuModel.skuSpec = match.getColorSpecifications();
                                        stockGoodsSkuModel.colour = match.getColour();
                                        stockGoodsSkuModel.specs = match.getColorJoinSpecifications();
                                        stockGoodsSkuModel.spuImage = match.getSpuImage();
                                        stockGoodsSkuModel.skuImage = match.getImage();
                                        stockGoodsSkuModel.spuName = match.getSpuName();
                                        spuCode = match.getSpuCode();
                                        stockGoodsSkuModel.spuCode = spuCode;
                                        stockGoodsSkuModel.sysSpuId = match.getSpuId();
                                        stockGoodsSkuModel.inPutNum = 1 + "";
                                        // Matching relies on StockGoodsSkuModel equality; a repeat
                                        // scan updates the existing row, so no duplicate row is
                                        // added.
                                        if (goodsSkuModels.contains(stockGoodsSkuModel)) {
                                            StockGoodsSkuModel existModel = goodsSkuModels.get(goodsSkuModels.indexOf(stockGoodsSkuModel));
                                            existModel.actualNum = stockGoodsSkuModel.actualNum;
                                            existModel.saleableNum = stockGoodsSkuModel.saleableNum;
                                            // A repeat scan adds one to the count, so a row at 2
                                            // becomes 3, while its recorded and saleable amounts
                                            // are refreshed from the server.
                                            existModel.inPutNum = (existModel.getInPutNum() + 1) + "";
                                            goodsSkuModels.remove(existModel);
                                            // The row is moved to the top so the latest scan is
                                            // always the first row.
                                            goodsSkuModels.add(0, existModel);
                                        } else {
                                            goodsSkuModels.add(0, stockGoodsSkuModel);
                                        }
                                        stockAdapter.setDataAndNotify(goodsSkuModels);
                                        updateStatistics();
                                        ScanBeepManager.play(ScanBeepManager.BEEP_SUCCESS);
                                    } else {
                                        // An empty result and a failed request both play the error
                                        // beep and show the same message.
                                        ScanBeepManager.play(ScanBeepManager.BEEP_ERROR);
                                        ToastUtil.showTextToast(CreateStockActivity.this, "编码不存在，请重试！");
                                    }

                                }
                            });
                        }

                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                            // Error feedback is posted to the main thread, just as the success
                            // path does.
                            TaskUtil.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    ScanBeepManager.play(ScanBeepManager.BEEP_ERROR);
                                    ToastUtil.showTextToast(CreateStockActivity.this, "编码不存在，请重试！");
                                }
                            });

                            return false;
                        }
                    }).setShowLoading(false).execute();
        }
    }
}
