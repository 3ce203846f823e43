/*
 * Builds a stock transfer between two warehouses. The user picks an out and an in warehouse, adds
 * goods by scanning codes or from the add-goods screen, edits per-sku quantities, and submits. The
 * picked warehouses are stored in SettingManager as fastjson strings and checked against the
 * server's own-warehouse list on start and after each new pick. The goods live in the adapter as
 * spu rows with sku children, and refreshTotals copies them into the list held by AllotGoodsUtils,
 * which the back and exit paths read. An unfinished list is saved under a key built from the out
 * warehouse id and offered back on the next start through a WholesaleOrderPlacementEvent with
 * position 0.
 */
package com.pririvel.seller.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pririvel.seller.R;
import com.pririvel.seller.model.AllotGoodsSkuModel;
import com.pririvel.seller.model.AllotGoodsSpuModel;
import com.pririvel.seller.model.AllotGoodsUtils;
import com.pririvel.seller.model.WarehouseInfoModel;
import com.pririvel.seller.service.CheckInventoryMiners;
import com.jalrator.textile.common.tools.ClickUtils;
import com.pririvel.seller.tools.RxTextTool;
import com.pririvel.seller.view.inventory.AllotSelectWarehouseView;
import com.pririvel.seller.view.inventory.AllotWarehouseAdapter;
import com.pririvel.seller.view.inventory.DeleteGoodsView2;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateAllotActivity extends BaseActivity {
    /**
     * Bound by ButterKnife in onCreate; these show the chosen warehouse names and are blanked
     * whenever a selection is cleared.
     */
    @BindView(R.id.tv_outwarehouse)
    TextView tvOutWarehouse;
    @BindView(R.id.tv_inwarehouse)
    TextView tvInWarehouse;

    /**
     * Current out and in warehouses, where null means none is chosen. Scanning needs an out
     * warehouse and submitting needs both; the out warehouse id also forms the SettingManager key
     * for the saved goods list.
     */
    private WarehouseInfoModel outWarehouse;
    private WarehouseInfoModel inWarehouse;

    /**
     * Scan input field; focus is returned to it after most actions so keystrokes from a hardware
     * scanner keep landing here.
     */
    @BindView(R.id.et_code)
    EditTextWithDelete etCode;
    @BindView(R.id.tv_style_num)
    TextView tvStyleNum;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created in setupAdapter, which onCreate runs after initData, so some callers check it for
     * null.
     */
    AllotWarehouseAdapter allotAdapter;
    /**
     * Held so the selection callback can dismiss the dialog after a valid pick; it is assigned
     * when the dialog is shown.
     */
    private DialogView outWarehouseDialog;

    /**
     * Set true only in loadWarehouses, once a cached or default out warehouse is confirmed against
     * the server list; the add-goods button requires it.
     */
    boolean outWarehouseSet = false;

    /**
     * Set alongside outWarehouseSet in loadWarehouses and read only there, to decide whether a
     * default in warehouse is needed.
     */
    boolean inWarehouseSet = false;

    private DialogView inWarehouseDialog;

    /**
     * Last own-warehouse list from the server; loadWarehouses and checkWarehouseEnabled both
     * overwrite it.
     */
    private ArrayList<WarehouseInfoModel> warehouseList;

    /**
     * Attaches the adapter and handles its quantity callbacks. Each accepted change is written
     * straight into the sku model, then the list is redrawn and refreshTotals recomputes the
     * counts and the shared selection.
     */
    private void setupAdapter() {
        allotAdapter = new AllotWarehouseAdapter();
        recyclerView.setAdapter(allotAdapter);
        RecyclerViewUtil.setupVerticalList(recyclerView, 0);
        allotAdapter.setStatisticsListener(new AllotWarehouseAdapter.StatisticsListener() {
            // The third argument is used as the current count and lowered by one. At zero or
            // below, the user is asked whether to delete the sku and the quantity is left
            // unchanged; otherwise the new value is capped at saleableNum. Example: an argument of
            // 5 with saleableNum 3 gives 4, which is above 3, so inPutNum becomes 3 and the
            // over-stock toast shows.
            @Override
            public void onSkuMinus(AllotGoodsSpuModel parentData, AllotGoodsSkuModel data, int position) {
                int inputNum = position - 1;

                if (inputNum <= 0) {
                    if (parentData != null && ListUtil.isListNotEmpty(parentData.skuList)) {
                        confirmRemoveSku(parentData, data);
                    }
                } else {
                    if (inputNum <= data.saleableNum) {
                        data.inPutNum = inputNum;
                    } else {
                        // With zero or negative stock, the quantity falls to 0 instead of taking a
                        // negative cap; the toast says the transfer amount cannot exceed available
                        // stock.
                        if (data.saleableNum > 0) {
                            data.inPutNum = data.saleableNum;
                        } else
                            data.inPutNum = 0;
                        ToastUtil.showTextToastAsync(CreateAllotActivity.this, "调拨数量不可超过可用库存");
                    }
                    // Redraw and recount happen only when a quantity was set; on the delete path,
                    // removeSku does this after confirmation.
                    allotAdapter.notifyDataSetChanged();
                    refreshTotals();
                }
            }

            // Same cap as onSkuMinus, one step up. Example: an argument of 2 with saleableNum 2
            // gives 3, so inPutNum stays at 2 and the toast shows. There is no delete case here.
            @Override
            public void onSkuAdd(AllotGoodsSpuModel parentData, AllotGoodsSkuModel data, int position) {
                int inputNum = position + 1;
                if (inputNum <= data.saleableNum) {
                    data.inPutNum = inputNum;
                } else {
                    if (data.saleableNum > 0) {
                        data.inPutNum = data.saleableNum;
                    } else
                        data.inPutNum = 0;
                    ToastUtil.showTextToastAsync(CreateAllotActivity.this, "调拨数量不可超过可用库存");
                }

                allotAdapter.notifyDataSetChanged();
                refreshTotals();
            }

            // Deleting a whole spu always goes through a confirmation dialog first.
            @Override
            public void onSpuDelete(AllotGoodsSpuModel parentData) {
                confirmRemoveSpu(parentData);
            }

            // Handles a typed quantity. Only an exact 0 leads to the delete prompt; any other
            // value is capped at saleableNum, as on the button paths. Unlike onSkuMinus, the list
            // is redrawn and recounted even when the prompt is shown, so the row shows the
            // unchanged model value until the user answers.
            @Override
            public void onSkuInputChanged(AllotGoodsSpuModel parentData, AllotGoodsSkuModel data, int inputNum) {
                if (inputNum == 0) {
                    if (parentData != null && ListUtil.isListNotEmpty(parentData.skuList)) {
                        confirmRemoveSku(parentData, data);
                    }
                } else {
                    if (inputNum <= data.saleableNum) {
                        data.inPutNum = inputNum;
                    } else {
                        if (data.saleableNum > 0) {
                           data.inPutNum = data.saleableNum;
                        } else
                        data.inPutNum = 0;
                        ToastUtil.showTextToastAsync(CreateAllotActivity.this, "调拨数量不可超过可用库存");
                    }
                }
                allotAdapter.notifyDataSetChanged();
                //计算款数与总件数
                refreshTotals();
            }
        });
    }

    private void initData() {
        // Focus starts in the code field so the first scan goes there.
        etCode.requestFocus();

        // Enter or KEYCODE_UNKNOWN triggers a lookup, and the work is posted so it runs after the
        // current key event has been handled. onKey fires for key-down and key-up alike, so two
        // runs can be posted. Once an out warehouse is set, the first run empties the field and
        // the second finds no text and only refocuses.
        etCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //回车键或未知键码时处理输入内容
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                    etCode.post(new Runnable() {
                        @Override
                        public void run() {
                            String code = etCode.getText().toString();
                            onCodeScanned(code);
                            KeyboardUtil.hideSoftInput(etCode);
                        }
                    });
                }
                // Returning false leaves the event unconsumed, so the field's own key handling
                // still runs.
                return false;
            }
        });

        // Restores the last picked warehouses. They are only shown once loadWarehouses finds their
        // ids in the server list.
        String outCode = SettingManager.getString("ALLOT_OUT_WAREHOUSEINFO");
        String inCode = SettingManager.getString("ALLOT_IN_WAREHOUSEINFO");

        outWarehouse = JSON.parseObject(outCode, WarehouseInfoModel.class);
        inWarehouse = JSON.parseObject(inCode, WarehouseInfoModel.class);

        // Runs asynchronously; its callback confirms or replaces the restored warehouses and may
        // offer a saved goods list.
        loadWarehouses();
    }

    /**
     * Nothing happens for a null spu or an empty list, and removal only happens from the OK
     * button.
     */
    private void confirmRemoveSpu(AllotGoodsSpuModel data) {
        if (data != null && ListUtil.isListNotEmpty(allotAdapter.getData2())) {
            DeleteGoodsView2 deleteView = new DeleteGoodsView2(this);
            ZAlertDialog.create(this)
                    .setTitle("提示")
                    .addContentView(deleteView)
                    .setCancelText(getString(R.string.dialog_alert_cancel))
                    .setOkText(getString(R.string.dialog_alert_ok))
                    .setOkListener((view -> {
                        removeSpu(data, view);
                    })).show();

        }
    }

    /**
     * AllotGoodsUtils.removeModel also drops the spu by code from the shared selection, and
     * refreshTotals then rebuilds that selection from the adapter data.
     */
    private void removeSpu(AllotGoodsSpuModel data, View view) {
        allotAdapter.getData2().remove(data);
        AllotGoodsUtils.removeModel(data.spuCode);
        allotAdapter.notifyDataSetChanged();
        refreshTotals();
    }

    /**
     * Asks before deleting a sku whose quantity reached zero; the dialog text says the line
     * quantity is 0 and asks whether to delete the item.
     */
    private void confirmRemoveSku(AllotGoodsSpuModel parentData, AllotGoodsSkuModel data) {
        if (allotAdapter != null && ListUtil.isListNotEmpty(allotAdapter.getData2())) {
            if (parentData != null && data != null) {
                if (ListUtil.isListNotEmpty(parentData.skuList)) {
                    ZAlertDialog.create(this)
                            .setTitle("提示")
                            .addText("当前明细数量为0，将明细商品进行删除？")
                            .setCancelText(getString(R.string.dialog_alert_cancel))
                            .setOkText(getString(R.string.dialog_alert_ok))
                            .setOkListener((view -> {
                                removeSku(parentData, data, view);
                            })).show();
                }

            }
        }
    }

    /**
     * Removing the last sku would leave an empty spu row, so in that case the whole spu is removed
     * from the adapter and from the shared selection.
     */
    private void removeSku(AllotGoodsSpuModel parentData, AllotGoodsSkuModel data, View view) {
        if (parentData.skuList.size() > 1) {
            parentData.skuList.remove(data);
        } else {
            allotAdapter.getData2().remove(parentData);
            AllotGoodsUtils.removeModel(parentData.spuCode);
        }
        allotAdapter.notifyDataSetChanged();
        refreshTotals();
    }

    /**
     * Checks that both warehouses and some goods are chosen, then sends the transfer with a
     * loading indicator shown.
     */
    private void submitAllotOrder() {
        if (outWarehouse == null) {
            ToastUtil.showTextToast(this, "请选择出仓仓库");
            return;
        } else if (inWarehouse == null) {
            ToastUtil.showTextToast(this, "请选择入仓仓库");
            return;
        }
        if (ListUtil.isListEmpty(allotAdapter.getData2())) {
            ToastUtil.showTextToastAsync(this, "请先选择商品");
            return;
        }

        // The request body holds the source and target warehouse ids plus one entry per sku.
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("warehouseIdFrom", outWarehouse.id);
        param.put("warehouseIdTo", inWarehouse.id);

        ArrayList<AllotGoodsSpuModel> allotGoodsSpuModels = allotAdapter.getData2();

        // Only skus with a positive quantity are sent, each as skuId and changeActualNum. Example:
        // an spu whose skus hold 2, 0 and 3 adds two entries, carrying 2 and 3.
        List<Object> cartList = new ArrayList<>();
        //过滤数量为0的sku
        for (AllotGoodsSpuModel spu : allotGoodsSpuModels) {
            if (ListUtil.isListNotEmpty(spu.skuList)) {
                for (AllotGoodsSkuModel allotGoodsSkuModel : spu.skuList) {
                    if (allotGoodsSkuModel.inPutNum > 0) {
                        SimpleArrayMap simpleArrayMap = new ArrayMap<>();
                        simpleArrayMap.put("skuId", allotGoodsSkuModel.skuId);
                        simpleArrayMap.put("changeActualNum", allotGoodsSkuModel.inPutNum);

                        cartList.add(simpleArrayMap);
                    }
                }
            }
        }

        param.put("skuList", cartList);

        ZData.getFactory(CheckInventoryMiners.class)
                .executeAllot(param, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                // The form is cleared as soon as the server accepts the order,
                                // before the success screen opens, so returning here starts an
                                // empty transfer with the draft key removed.
                                resetAfterSubmit();
                                CheckInventoryMiners.ExecuteResultEntity entity = (CheckInventoryMiners.ExecuteResultEntity) dataMiner.getData();
                                if (entity.getResponseData() != null) {
                                    // The success screen receives the server's response data; when
                                    // there is none, the page just stays cleared.
                                    startActivity(AllotWarehouseSuccessActivity.newIntent(CreateAllotActivity.this, entity.getResponseData()));
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                // A 400 error whose message says the out or in warehouse does not
                                // exist clears that stored choice, so the user must pick again.
                                // The match is on the exact message text, and other errors change
                                // nothing here.
                                if (error.getErrorCode() == 400) {
                                    if (TextUtils.equals("出仓仓库不存在，请检查后重试", error.getErrorMessage())) {
                                        SettingManager.remove("ALLOT_OUT_WAREHOUSEINFO");
                                        tvOutWarehouse.setText("");
                                        outWarehouse = null;
                                    } else if (TextUtils.equals("入仓仓库不存在，请检查后重试", error.getErrorMessage())) {
                                        SettingManager.remove("ALLOT_IN_WAREHOUSEINFO");
                                        tvInWarehouse.setText("");
                                        inWarehouse = null;
                                    }
                                }
                            }
                        });
                        return false;
                    }
                }).showLoading(this).setCacheEnabled(false).execute();
    }

    /**
     * Entry point for keyed or scanner input and for the camera scan result. The field is emptied
     * before searching so the next scan starts blank; an empty code only refocuses.
     */
    public void onCodeScanned(String code) {
        if (outWarehouse == null) {
            ToastUtil.showTextToast(this, "请选择出仓仓库");
            return;
        }
        if (etCode != null) {
            etCode.setText("");
        }
        if (StringUtil.isNotEmpty(code)) {
            searchGoods(code);
        } else etCode.requestFocus();
    }

    /**
     * Looks the code up in the out warehouse's stock and merges the returned sku into the list. It
     * reads outWarehouse.id without a null check, so callers must make sure an out warehouse is
     * set, as onCodeScanned does.
     */
    public void searchGoods(String code) {
        etCode.requestFocus();
        if (StringUtil.isNotEmpty(code)) {
            ArrayMap<String, Object> param = new ArrayMap<>();
            param.put("searchKey", code);
            param.put("warehouseId", outWarehouse.id);

            ZData.getFactory(CheckInventoryMiners.class)
                    .scanAllotGoods(param, new DataMiner.DataMinerObserver() {
                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {
                            TaskUtil.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    CheckInventoryMiners.ScanResultEntity entity = (CheckInventoryMiners.ScanResultEntity) dataMiner.getData();
                                    if (entity.getResponseData() != null) {
                                        // Merge rule: a row with a matching spuCode is reused.
                                        // Within it, a matching skuId refreshes saleableNum and
                                        // actualNum from the server and adds one, capped at stock,
                                        // while a new sku joins with quantity 1.
                                        AllotGoodsSkuModel sku = entity.getResponseData();
                                        ArrayList<AllotGoodsSpuModel> spuList = allotAdapter.getData2();
                                        if (spuList == null) {
                                            spuList = new ArrayList<>();
                                        }
                                        if (sku != null) {
                                            boolean flag = false;
                                            if (ListUtil.isListNotEmpty(spuList)) {
                                                for (AllotGoodsSpuModel allotGoodsSpuModel : spuList) {
                                                    if (TextUtils.equals(allotGoodsSpuModel.spuCode, sku.spuCode)) {
                                                        flag = true;
                                                        boolean skuFlag = false;
                                                        if (ListUtil.isListNotEmpty(allotGoodsSpuModel.skuList)) {
                                                            for (AllotGoodsSkuModel oldSku : allotGoodsSpuModel.skuList) {
                                                                if (sku.skuId == oldSku.skuId) {
                                                                    skuFlag = true;
                                                                    oldSku.saleableNum = sku.saleableNum;
                                                                    oldSku.actualNum = sku.actualNum;

                                                                    // Example: inPutNum 3 with saleableNum 3 stays at 3;
                                                                    // with saleableNum 0, the quantity drops to 0.
                                                                    oldSku.inPutNum = Math.min(oldSku.inPutNum + 1, oldSku.saleableNum);
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                        if (allotGoodsSpuModel.skuList == null) {
                                                            allotGoodsSpuModel.skuList = new ArrayList<>();
                                                        }
                                                        if (!skuFlag) {
                                                            sku.inPutNum = 1;
                                                            allotGoodsSpuModel.skuList.add(sku);
                                                        }
                                                    }
                                                }
                                            }
                                            // No row had this spuCode, so a new spu row is built
                                            // from the sku's spu fields and placed first, which
                                            // puts the newest style at the top. The skuList.add
                                            // call needs a new AllotGoodsSpuModel to start with a
                                            // non-null list.
                                            if (!flag) {
                                                AllotGoodsSpuModel allotGoodsSpuModel = new AllotGoodsSpuModel();
                                                allotGoodsSpuModel.spuCode = sku.spuCode;
                                                allotGoodsSpuModel.spuImage = sku.spuImage;
                                                allotGoodsSpuModel.spuName = sku.spuName;
                                                allotGoodsSpuModel.skuList.add(sku);

                                                sku.inPutNum = 1;
                                                spuList.add(0, allotGoodsSpuModel);
                                            }

                                            // Skus are re-sorted by colour group before display,
                                            // and refreshTotals copies the new list into the
                                            // shared selection.
                                            assignColourSort(spuList);
                                            allotAdapter.setDataAndNotify(spuList);
                                            refreshTotals();
                                            ScanBeepManager.play(ScanBeepManager.BEEP_SUCCESS);
                                        } else {
                                            ScanBeepManager.play(ScanBeepManager.BEEP_ERROR);
                                            ToastUtil.showTextToastAsync(CreateAllotActivity.this, entity.getResponseMsg());
                                        }
                                    }
                                }
                            });
                        }

                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                            TaskUtil.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    // A failed lookup plays the error beep and shows the server's
                                    // message.
                                    ScanBeepManager.play(ScanBeepManager.BEEP_ERROR);
                                    ToastUtil.showTextToastAsync(CreateAllotActivity.this, error.getErrorMessage());
                                }
                            });
                            return false;
                        }
                    })
                    .setCacheEnabled(false).execute();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_scan, R.id.ll_out_warehouse, R.id.ll_in_warehouse, R.id.tv_add_goods, R.id.tv_issue_an_oorder, R.id.tv_allot_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                // The camera scan uses request code 100; only an OK result with that code is
                // passed on, read from the SCAN_RESULT extra.
                ActivityFunction.requestScanCode(this, 100, new OnActivityResultListener() {
                    @Override
                    public void onResult(BaseActivity baseActivity, int requestCode, int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
                            String result = data.getStringExtra("SCAN_RESULT");
                            onCodeScanned(result);
                        }
                    }
                });
                break;
            case R.id.iv_back: {
                // With goods selected, the exit dialog offers to save them; otherwise the draft
                // for this out warehouse is deleted and the page closes. The key suffix is empty
                // when no out warehouse is set.
                ArrayList<AllotGoodsSpuModel> models = AllotGoodsUtils.getSelectedGoodsSpecModels();
                if (ListUtil.isListNotEmpty(models)) {
                    showExitDialog(0, null, models);
                } else {
                    SettingManager.remove("ALLOT_SELECTEDGOODSSPECMAP" + (outWarehouse != null ? outWarehouse.id : ""));
                    finish();
                }
            }
            break;
            case R.id.tv_add_goods:
                // Requires outWarehouseSet, which only loadWarehouses sets, as well as a non-null
                // outWarehouse.
                if (outWarehouseSet && outWarehouse != null) {
                    startActivity(CreateAllotAddGoodsActivity.createIntent(this, outWarehouse.id));
                } else
                    ToastUtil.showTextToast(this, "请选择出仓仓库");
                break;
            case R.id.tv_allot_record: {
                startActivity(AllotRecordActivity.newIntent(this));
            }
            break;
            case R.id.tv_issue_an_oorder: {
                // Fast repeated taps are dropped so that one order is not submitted twice.
                if (ClickUtils.isFastClick())
                    return;
                submitAllotOrder();
            }
            break;
            case R.id.ll_out_warehouse:
                showOutWarehouseDialog();
                break;
            case R.id.ll_in_warehouse:
                showInWarehouseDialog();
                break;
        }
    }

    /**
     * The picker reports a choice through its listener, and the dialog has no buttons besides
     * close. Clearing FLAG_ALT_FOCUSABLE_IM on the dialog window lets views inside it interact
     * with the soft keyboard.
     */
    private void showInWarehouseDialog() {
        AllotSelectWarehouseView warehouseView = new AllotSelectWarehouseView(this);
        warehouseView.setStatisticsListener(new AllotSelectWarehouseView.StatisticsListener() {
            @Override
            public void onWarehouseSelected(WarehouseInfoModel warehouseInfoModel) {
                onInWarehouseSelected(warehouseInfoModel);
            }
        });
        inWarehouseDialog = ZAlertBottomDialog.create(this)
                .setTitle("入库仓库")
                .addContentView(warehouseView)
                .hideButtons()
                .showCloseButton().show();
        inWarehouseDialog.getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    /**
     * Mirrors showInWarehouseDialog for the out side.
     */
    private void showOutWarehouseDialog() {
        AllotSelectWarehouseView warehouseView = new AllotSelectWarehouseView(this);
        warehouseView.setStatisticsListener(new AllotSelectWarehouseView.StatisticsListener() {
            @Override
            public void onWarehouseSelected(WarehouseInfoModel warehouseInfoModel) {
                onOutWarehouseSelected(warehouseInfoModel);
            }
        });
        outWarehouseDialog = ZAlertBottomDialog.create(this)
                .setTitle("出库仓库")
                .addContentView(warehouseView)
                .hideButtons()
                .showCloseButton().show();
        outWarehouseDialog.getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    /**
     * A pick equal to the current in warehouse is refused with a toast and the dialog stays open.
     * Otherwise the dialog closes and the choice is checked with the server before it takes
     * effect.
     */
    private void onOutWarehouseSelected(WarehouseInfoModel warehouseInfoModel) {
        if (warehouseInfoModel != null) {
            if (inWarehouse != null) {
                if (inWarehouse.id == warehouseInfoModel.id) {
                    ToastUtil.showTextToastAsync(CreateAllotActivity.this, "出库仓库”与“入库仓库”不能相同");
                    return;
                }
            }
            outWarehouseDialog.dismiss();
            checkWarehouseEnabled(warehouseInfoModel, 0);
        }
    }

    /**
     * Same rule as onOutWarehouseSelected, compared against the out warehouse.
     */
    private void onInWarehouseSelected(WarehouseInfoModel warehouseInfoModel) {
        if (warehouseInfoModel != null) {
            if (outWarehouse != null) {
                if (outWarehouse.id == warehouseInfoModel.id) {
                    ToastUtil.showTextToastAsync(CreateAllotActivity.this, "出库仓库”与“入库仓库”不能相同");
                    return;
                }
            }

            inWarehouseDialog.dismiss();
            checkWarehouseEnabled(warehouseInfoModel, 1);
        }
    }

    /**
     * type 0: 出库仓库, 1: 入库仓库
     */
    private void checkWarehouseEnabled(WarehouseInfoModel warehouseInfoModel, int type) {
        if (warehouseInfoModel == null) {
            return;
        }
        // Re-fetches the own-warehouse list and treats the pick as disabled when its id is absent.
        // If the list comes back empty nothing changes, and a failed request is ignored.
        ZData.getFactory(CheckInventoryMiners.class)
                .queryOwnWarehousesByKind("1,3,2", new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                CheckInventoryMiners.WarehouseInfoEntity entity = (CheckInventoryMiners.WarehouseInfoEntity) dataMiner.getData();
                                warehouseList = entity.getResponseData();
                                if (ListUtil.isListNotEmpty(warehouseList)) {
                                    //不在可用仓库列表中即视为被禁用
                                    boolean disabled = true;
                                    for (WarehouseInfoModel model : warehouseList) {
                                        if (model.id == warehouseInfoModel.id) {
                                            disabled = false;
                                            break;
                                        }
                                    }
                                    // Out side: a disabled pick clears state only when it is the
                                    // current out warehouse, in which case the goods, the draft
                                    // and the stored choice are all dropped.
                                    if (type == 0) {
                                        if (disabled) {
                                            ToastUtil.showTextToast(CreateAllotActivity.this, "出仓仓库被禁用");
                                            if (outWarehouse != null && outWarehouse.id == warehouseInfoModel.id) {
                                                resetAfterSubmit();
                                                outWarehouse = null;
                                                tvOutWarehouse.setText("");
                                                SettingManager.remove("ALLOT_OUT_WAREHOUSEINFO");
                                            }
                                            return;
                                        }
                                        // With goods already listed, picking the same warehouse
                                        // only refreshes its stored copy; switching to another
                                        // asks first, because the goods list will be cleared.
                                        if (ListUtil.isListNotEmpty(AllotGoodsUtils.getSelectedGoodsSpecModels())) {
                                            if (outWarehouse != null && outWarehouse.id == warehouseInfoModel.id) {
                                                outWarehouse = warehouseInfoModel;
                                                tvOutWarehouse.setText(warehouseInfoModel.warehouseName);
                                                SettingManager.putString("ALLOT_OUT_WAREHOUSEINFO", JSON.toJSONString(warehouseInfoModel));
                                                return;
                                            }
                                            ZAlertDialog.create(CreateAllotActivity.this)
                                                    .setTitle("提示")
                                                    .addText("已存在调拨数据，将清空添加的调拨商品并切换仓库")
                                                    .setCancelText(getString(R.string.dialog_alert_cancel))
                                                    .setOkText(getString(R.string.dialog_alert_ok))
                                                    .setOkListener((view -> {
                                                        onSwitchOutWarehouseConfirmed(warehouseInfoModel, view);
                                                    })).show();
                                            return;
                                        }
                                        // With no goods listed, the reset runs before outWarehouse
                                        // changes, so it removes the draft key of the old
                                        // warehouse, not the new one.
                                        resetAfterSubmit();
                                        outWarehouse = warehouseInfoModel;
                                        tvOutWarehouse.setText(warehouseInfoModel.warehouseName);
                                        SettingManager.putString("ALLOT_OUT_WAREHOUSEINFO", JSON.toJSONString(warehouseInfoModel));
                                        return;
                                    }
                                    // In side: a disabled pick clears the current in warehouse and
                                    // its stored copy, whichever warehouse that was. The in
                                    // warehouse never touches the goods list.
                                    if (disabled) {
                                        ToastUtil.showTextToast(CreateAllotActivity.this, "入库仓库被禁用");
                                        SettingManager.remove("ALLOT_IN_WAREHOUSEINFO");
                                        inWarehouse = null;
                                        tvInWarehouse.setText("");
                                        return;
                                    }
                                    inWarehouse = warehouseInfoModel;
                                    tvInWarehouse.setText(warehouseInfoModel.warehouseName);
                                    SettingManager.putString("ALLOT_IN_WAREHOUSEINFO", JSON.toJSONString(warehouseInfoModel));
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                })
                .setCacheEnabled(false).execute();
    }

    /**
     * The reset runs while outWarehouse still holds the old warehouse, so the old warehouse's
     * draft is removed before the new one is stored.
     */
    private void onSwitchOutWarehouseConfirmed(WarehouseInfoModel warehouseInfoModel, View view) {
        resetAfterSubmit();
        outWarehouse = warehouseInfoModel;
        tvOutWarehouse.setText(warehouseInfoModel.warehouseName);
        SettingManager.putString("ALLOT_OUT_WAREHOUSEINFO", JSON.toJSONString(warehouseInfoModel));
    }

    /**
     * Position 0 means the shared selection should be shown; onExitConfirmed posts it when a draft
     * is restored. The selection is saved as the draft for the current out warehouse, and the
     * adapter gets a copy because refreshTotals clears the list returned by
     * getSelectedGoodsSpecModels and refills it from the adapter data, so sharing one list could
     * empty it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wholesaleOrderPlacementEvent(WholesaleOrderPlacementEvent event) {
        if (event != null) {
            switch (event.position) {
                case 0:
                    if (allotAdapter == null) {
                        return;
                    }
                    ArrayList<AllotGoodsSpuModel> allotGoodsSpuModelArrayList = AllotGoodsUtils.getSelectedGoodsSpecModels();
                    SettingManager.putString("ALLOT_SELECTEDGOODSSPECMAP" + (outWarehouse != null ? outWarehouse.id : ""), JSON.toJSONString(allotGoodsSpuModelArrayList));

                    ArrayList<AllotGoodsSpuModel> allotGoodsSpuModels = new ArrayList<>();
                    if (allotGoodsSpuModelArrayList != null)
                        allotGoodsSpuModels.addAll(allotGoodsSpuModelArrayList);
                    // The colour sort runs before display, as it does after a scan.
                    assignColourSort(allotGoodsSpuModels);
                    allotAdapter.setDataAndNotify(allotGoodsSpuModels);
                    refreshTotals();
                    break;
            }
        }
    }

    /**
     * Fetches own warehouses and shows a cached pick only if its id is in the list. Missing picks
     * fall back to defaults: the first entry as out and the second as in. Example: with nothing
     * cached, a list of A, B, C gives out A and in B, while a one-entry list gives out A and
     * leaves in empty.
     */
    public void loadWarehouses() {
        ZData.getFactory(CheckInventoryMiners.class)
                .queryOwnWarehousesByKind("1,3,2", new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                CheckInventoryMiners.WarehouseInfoEntity entity = (CheckInventoryMiners.WarehouseInfoEntity) dataMiner.getData();
                                warehouseList = entity.getResponseData();
                                if (ListUtil.isListNotEmpty(warehouseList)) {
                                    for (WarehouseInfoModel model : warehouseList) {
                                        if (model != null) {
                                            if (outWarehouse != null && outWarehouse.id == model.id) {
                                                tvOutWarehouse.setText(outWarehouse.warehouseName);
                                                outWarehouseSet = true;
                                            }
                                            if (inWarehouse != null && inWarehouse.id == model.id) {
                                                tvInWarehouse.setText(inWarehouse.warehouseName);
                                                inWarehouseSet = true;
                                            }
                                        }
                                    }
                                }
                                if (!outWarehouseSet) {
                                    //本地没缓存,设置默认仓库
                                    if (ListUtil.isListNotEmpty(warehouseList)) {
                                        outWarehouse = warehouseList.get(0);
                                        tvOutWarehouse.setText(outWarehouse.warehouseName);

                                        SettingManager.putString("ALLOT_OUT_WAREHOUSEINFO", JSON.toJSONString(outWarehouse));
                                        outWarehouseSet = true;
                                    }
                                }
                                if (!inWarehouseSet) {
                                    if (ListUtil.isListNotEmpty(warehouseList) && warehouseList.size() > 1) {
                                        inWarehouse = warehouseList.get(1);
                                        tvInWarehouse.setText(inWarehouse.warehouseName);

                                        SettingManager.putString("ALLOT_IN_WAREHOUSEINFO", JSON.toJSONString(inWarehouse));
                                        inWarehouseSet = true;
                                    }
                                }
                                // Once the warehouses are settled, a non-empty draft saved under
                                // the out warehouse id is offered back through the restore dialog.
                                if (outWarehouse != null) {
                                    String outCollectionStr = SettingManager.getString("ALLOT_SELECTEDGOODSSPECMAP" + outWarehouse.id);
                                    if (!TextUtils.isEmpty(outCollectionStr)) {
                                        ArrayList<AllotGoodsSpuModel> selectedGoods = parseSelectedGoods(outCollectionStr);
                                        if (ListUtil.isListNotEmpty(selectedGoods)) {
                                            showExitDialog(1, outCollectionStr, null);
                                        }
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                })
                .setCacheEnabled(false).execute();
    }

    /**
     * outOne1 0 is the leave-page case, which carries the current models to save; 1 is the restore
     * case, which carries the saved JSON. The texts ask whether to go back despite unsaved
     * transfer data, or whether to retrieve an unfinished saved transfer.
     */
    private void showExitDialog(final int outOne1, final String collectionStr, final ArrayList<AllotGoodsSpuModel> models) {
        DeleteGoodsView2 messageView = new DeleteGoodsView2(this);
        messageView.setImage(R.mipmap.icon_call_car_error_memo);
        String content = "当前页面存在调拨数据，确认返回？";
        if (outOne1 == 1) {
            content = "有调拨单据未完成，是否取回保存？";
        }

        messageView.setContent(content);
        ZAlertDialog.create(this)
                .setTitle("提示")
                .addContentView(messageView)
                .setCancelText(getString(R.string.dialog_alert_cancel))
                .setOkText(getString(R.string.dialog_alert_ok))
                .setOkListener((view -> {
                    onExitConfirmed(outOne1, models, collectionStr, view);
                }))
                .setCancelListener((view) -> {
                    onDiscardChoice(outOne1, view);
                }).show();
    }

    /**
     * Cancelling the restore dialog discards the draft; cancelling the leave dialog does nothing,
     * so the user stays on the page.
     */
    private void onDiscardChoice(int outOne1, View view) {
        if (outOne1 == 1) {
            //用户选择不保留： 清空该仓库ID对应的缓存列表
            AllotGoodsUtils.setSelectedGoodsSpecModels(null);
            SettingManager.remove("ALLOT_SELECTEDGOODSSPECMAP" + (outWarehouse != null ? outWarehouse.id : ""));
        }
    }

    /**
     * Leaving saves the models as JSON under the out warehouse key and closes the page. Restoring
     * parses the saved JSON into the shared selection and posts event 0, whose handler displays
     * it.
     */
    private void onExitConfirmed(int outOne1, ArrayList<AllotGoodsSpuModel> models, String collectionStr, View view) {
        //返回时： 将当前选中的商品列表按照仓库ID 保存起来
        if (outOne1 == 0) {
            SettingManager.putString("ALLOT_SELECTEDGOODSSPECMAP" + (outWarehouse != null ? outWarehouse.id : ""), JSON.toJSONString(models));
            finish();
        } else {
            AllotGoodsUtils.setSelectedGoodsSpecModels(parseSelectedGoods(collectionStr));
            EventBus.getDefault().post(new WholesaleOrderPlacementEvent(0));
        }
    }

    /**
     * Reads a draft written with fastjson back through Gson. Bad JSON is logged and yields an
     * empty list, so the result is never null, and every restored spu gets isOpen set to true.
     */
    private ArrayList<AllotGoodsSpuModel> parseSelectedGoods(String collectionStr) {
        ArrayList<AllotGoodsSpuModel> gsonModels = null;
        try {
            gsonModels = new Gson().fromJson(collectionStr, new TypeToken<ArrayList<AllotGoodsSpuModel>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (gsonModels == null) {
            gsonModels = new ArrayList<>();
        } else {
            for (AllotGoodsSpuModel gsonModel : gsonModels) {
                if (gsonModel != null) {
                    gsonModel.isOpen = true;
                }
            }
        }
        return gsonModels;
    }

    /**
     * Recomputes everything from the adapter data and rebuilds the shared selection from it. The
     * style count is the number of spu rows, zero quantities included. Example: one row with
     * quantities 2 and 3 and another with 1 give totals of 5 and 1, a style count of 2 and an
     * overall total of 6.
     */
    private void refreshTotals() {
        if (allotAdapter == null) {
            return;
        }
        ArrayList<AllotGoodsSpuModel> models = allotAdapter.getData2();
        int allSkuNum = 0, styleCount = 0;
        if (models != null) {
            AllotGoodsUtils.getSelectedGoodsSpecModels().clear();
            styleCount = models.size();
            for (AllotGoodsSpuModel model : models) {
                int totalCount = 0;
                if (ListUtil.isListNotEmpty(model.skuList)) {
                    for (AllotGoodsSkuModel sku : model.skuList) {
                        totalCount += sku.inPutNum;
                        allSkuNum += sku.inPutNum;
                    }
                }
                model.totalInPutNum = totalCount;
                AllotGoodsUtils.getSelectedGoodsSpecModels().add(model);
            }
        }

        // The label reads style count, with the number drawn in a highlight colour.
        RxTextTool.from("款数: ")
                .append("" + styleCount).setForegroundColor(Color.parseColor("#4A94FD"))
                .into(tvStyleNum);
        tvAllNum.setText("" + allSkuNum);

        // Focus returns to the code field after every recount so the next scan lands there.
        etCode.requestFocus();

    }

    /**
     * Within each spu, gives every sku a sort value equal to how many skus share its colour, then
     * orders larger groups first. Example: red, blue, red give 2, 1, 2 and become red, red, blue.
     * The sort is stable and does not group equal counts, so red, blue, red, blue all get 2 and
     * keep their order.
     */
    private void assignColourSort(ArrayList<AllotGoodsSpuModel> models) {
        if (ListUtil.isListNotEmpty(models)) {
            for (AllotGoodsSpuModel item : models) {
                if (ListUtil.isListNotEmpty(item.skuList)) {
                    Map<String, Integer> countMap = new HashMap<>();
                    for (AllotGoodsSkuModel sku : item.skuList) {
                        String colour = sku.colour;
                        int value = countMap.containsKey(colour) ? countMap.get(sku.colour) : 0;
                        value++;
                        countMap.put(colour, value);
                    }
                    for (AllotGoodsSkuModel sku : item.skuList) {
                        sku.sort = countMap.get(sku.colour);
                    }
                    Collections.sort(item.skuList, (s1, s2) -> compareBySort(s1, s2));

                }
            }

        }
    }

    /**
     * The arguments are swapped so that higher sort values come first.
     */
    private static int compareBySort(AllotGoodsSkuModel s1, AllotGoodsSkuModel s2) {
        return Integer.compare(s2.sort, s1.sort);
    }

    /**
     * The system back key follows the back button's rules; the return value reports whether the
     * exit dialog took over the press.
     */
    @Override
    protected boolean interceptBackPress() {
        ArrayList<AllotGoodsSpuModel> models = AllotGoodsUtils.getSelectedGoodsSpecModels();
        if (ListUtil.isListNotEmpty(models)) {
            showExitDialog(0, null, models);
            return true;
        } else {
            SettingManager.remove("ALLOT_SELECTEDGOODSSPECMAP" + (outWarehouse != null ? outWarehouse.id : ""));
        }
        return false;
    }

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before initData, which uses etCode, and registering with EventBus lets
        // the subscriber method receive events. The adapter is created after initData, whose
        // server call finishes later.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_allot);
        ButterKnife.bind(this);
        EventBusHelper.register(this, this);

        initData();
        setupAdapter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Clears the goods, the shared selection and the totals, and deletes the draft saved for the
     * current out warehouse. Callers that switch warehouses run it before changing outWarehouse.
     */
    public void resetAfterSubmit() {
        allotAdapter.clearData();
        allotAdapter.notifyDataSetChanged();
        AllotGoodsUtils.setSelectedGoodsSpecModels(null);
        refreshTotals();
        SettingManager.remove("ALLOT_SELECTEDGOODSSPECMAP" + (outWarehouse != null ? outWarehouse.id : ""));
    }

}
