/*
 * Runs a wholesale order-entry screen. Codes typed or scanned into etCode pass through
 * handleCodeInput and searchGoodsByCode to addScanGoods, which gets a customer price from the
 * server and merges the SKU into a product row keyed by spuCode. Each product row holds spec rows
 * whose signed num marks a sale (positive) or a return (negative). refreshTotals recomputes all
 * totals from the adapter's list and, through syncSelectedGoodsSpec, mirrors each row into the
 * static map of SelectedGoodsSpecColorModel, which wholesaleOrderPlacementEvent can turn back into
 * the list. A customer must be set before codes are looked up, and the finished order either opens
 * settlement or is saved as a pending order.
 */
package com.pririvel.seller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pririvel.seller.R;
import com.pririvel.seller.baiduai.BaiDuAi;
import com.pririvel.seller.model.CustomerListModel;
import com.pririvel.seller.model.DepositBalanceModel;
import com.pririvel.seller.model.GoodsSpecSizeModel;
import com.pririvel.seller.model.OrderPlacementSetting;
import com.pririvel.seller.model.PendingOrderListModel;
import com.pririvel.seller.model.ScanCodeGoodsSpecSizeModel;
import com.pririvel.seller.model.ScanCodePriceCalculationModel;
import com.pririvel.seller.model.SelectedGoodsSpecColorModel;
import com.pririvel.seller.model.SettingDetailModel;
import com.pririvel.seller.model.StrategyCalculatedPricesModel;
import com.pririvel.seller.model.WarehouseListModel;
import com.pririvel.seller.model.WholecaleOrderPlacementScanCodeModel;
import com.pririvel.seller.model.WholesaleOrderPlacementColorSpecModel;
import com.pririvel.seller.service.WholesaleOrderPlacementMiners;
import com.jalrator.textile.common.tools.ClickUtils;
import com.pririvel.seller.tools.RxTextTool;
import com.pririvel.seller.view.CenteredDrawableTextView;
import com.pririvel.seller.view.wholesaleorderplacement.BillOfDocumentSettleGoDistributionEvent;
import com.pririvel.seller.view.wholesaleorderplacement.ChangeGoodsPriceView;
import com.pririvel.seller.view.wholesaleorderplacement.DeleteGoodsView;
import com.pririvel.seller.view.wholesaleorderplacement.EditGoodsSpecView;
import com.pririvel.seller.view.wholesaleorderplacement.OrderPlacementSettingEvent;
import com.pririvel.seller.view.wholesaleorderplacement.SelectCustomerView;
import com.pririvel.seller.view.wholesaleorderplacement.SelectWarehouseView;
import com.pririvel.seller.view.wholesaleorderplacement.WholesaleOrderPlacementAdapter;
import com.pririvel.seller.view.wholesaleorderplacement.WholesaleOrderPlacementEvent;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.tools.Generator;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//批发专用的 下单页面
public class WholesaleOrderPlacementActivity extends BaseActivity {

    /**
     * All bound views are null until ButterKnife.bind runs in onCreate, so every method below that
     * touches a view must only run after that call.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_load_pending_order)
    CenteredDrawableTextView tvLoadPendingOrder;
    @BindView(R.id.ll_select_customer)
    LinearLayout llSelectCustomer;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_change_customer)
    TextView tvChangeCustomer;
    @BindView(R.id.ll_customer_layout)
    LinearLayout llCustomerLayout;
    @BindView(R.id.tv_price_fh)
    TextView tvPriceFh;
    @BindView(R.id.tv_stored_value_balance)
    TextView tvStoredValueBalance;
    @BindView(R.id.ll_stored_value_balance)
    LinearLayout llStoredValueBalance;
    @BindView(R.id.tv_payment_amount)
    TextView tvPaymentAmount;
    @BindView(R.id.ll_payment_amount)
    LinearLayout llPaymentAmount;
    @BindView(R.id.tv_add_goods)
    CenteredDrawableTextView tvAddGoods;
    /**
     * Code input field; focus is pulled back here after scans, dialog picks and resume, so the
     * next code typed or sent by a scanner lands in it; Enter or an unknown key code triggers the
     * lookup set up in initInputListeners.
     */
    @BindView(R.id.et_code)
    EditTextWithDelete etCode;
    @BindView(R.id.recycler_view)
    ZRecyclerView recyclerView;
    @BindView(R.id.tv_warehouse)
    TextView tvWarehouse;
    @BindView(R.id.ll_select_warehouse)
    LinearLayout llSelectWarehouse;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    /**
     * Holds a discount in tenths, not a price: the text is divided by 10 to two places before
     * multiplying, so "8" gives a factor of 0.80 and a 150.00 spec price shows as 120.00; an empty
     * field means no discount and server prices are used.
     */
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_pending_order)
    TextView tvPendingOrder;
    @BindView(R.id.tv_go_settlement)
    TextView tvGoSettlement;
    //列表 适配器
    private WholesaleOrderPlacementAdapter adapter;

    /**
     * Chosen warehouse; restored from the "WAREHOUSEINFO" setting at start, replaced by the first
     * listed warehouse when the saved id is not found, and required by submitOrder and by opening
     * the add-goods screen.
     */
    private WarehouseListModel warehouse;
    private DialogView warehouseDialog;
    private DialogView customerDialog;
    /**
     * Selected customer, null until setSelectedCustomer accepts one; scanning, adding goods,
     * settlement and pending-order saving all stop with a prompt while it is null, and its id is
     * sent in every price request.
     */
    private CustomerListModel customer;
    //  下单方式  1销售 or 0退货
    private int orderType = 1;//默认销售

    /**
     * 销售数量 和 退货数量
     */
    int totalSales = 0;
    /**
     * Sum of non-positive spec quantities from refreshTotals, so it is zero or negative (for
     * example -3 for three returned pieces), and it is sent with that sign in the pending-order
     * payload.
     */
    int totalReturns = 0;

    /**
     * Last list received by loadWarehouseList; loading a pending order matches the record's
     * warehouse id against it, so it stays null and nothing matches until that request has
     * succeeded.
     */
    private ArrayList<WarehouseListModel> warehouseList;
    /**
     * Number of the pending order loaded into the list; sent with the next save or settlement so
     * the same pending order is referred to, and reset to an empty string by clearOrder.
     */
    private String pendingNo;
    private String pendingOrderId;

    /**
     * Opens a confirm dialog for deleting a product row; the row object is captured when the
     * dialog opens and looked up again by indexOf on OK, so a list that changed in between still
     * loses the row the user saw, not whatever now sits at the old position.
     */
    private void showDeleteGoodsDialog(final int position) {
        final DeleteGoodsView deleteView = new DeleteGoodsView(this);
        ArrayList<WholecaleOrderPlacementScanCodeModel> shownList = adapter.getData2();
        // With an empty list the captured row is null; indexOf(null) then finds the first null
        // element or returns -1, and with -1 nothing is removed but totals are still recomputed.
        final WholecaleOrderPlacementScanCodeModel shownModel = ListUtil.isListNotEmpty(shownList) ? shownList.get(position) : null;
        ZAlertDialog.create(this)
                .setTitle("温馨提示")
                .addContentView(deleteView)
                .setCancelText(getString(R.string.dialog_alert_cancel))
                .setOkText(getString(R.string.dialog_alert_ok))
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayList<WholecaleOrderPlacementScanCodeModel> data = adapter.getData2();
                        int index = ListUtil.isListNotEmpty(data) ? data.indexOf(shownModel) : -1;
                        if (index >= 0) {
                            WholecaleOrderPlacementScanCodeModel dataBean = data.get(index);
                            if (dataBean != null) {
                                // 同步到单例类里
                                LinkedHashMap<String, WholesaleOrderPlacementColorSpecModel> selectedGoodsSpecMap = SelectedGoodsSpecColorModel.getSelectedGoodsSpecMap();
                                // Dropping the product from the shared map keeps
                                // wholesaleOrderPlacementEvent, which rebuilds the list from that
                                // map, from bringing the deleted product back.
                                selectedGoodsSpecMap.remove(dataBean.getSpuCode());
                            }
                            // The row shown when the dialog opened is removed, wherever it now
                            // stands, even when the row itself is null.
                            data.remove(index);
                        }
                        // Recomputes counts and prices and re-syncs the remaining products into
                        // the shared map before the adapter redraws.
                        refreshTotals();
                        adapter.notifyDataSetChanged();
                    }
                })
                .show();
    }

    /**
     * Opens an edit dialog for one spec row and applies the entered quantity and price by sign:
     * zero removes the row, the same sign overwrites it in place, and a sign change moves the
     * quantity into a matching row of the other kind or re-adds the row with the new sign. The
     * warehouse id passed to the view is 0 when none is chosen. Nothing changes when the row list
     * is empty, and when the current quantity is 0 only an entered 0 has any effect.
     */
    private void showEditGoodsSpecDialog(final int position, final WholecaleOrderPlacementScanCodeModel dataBean, final int positionSpec, final ScanCodeGoodsSpecSizeModel goodsSpecSizeInfoModel) {
        final EditGoodsSpecView editView = new EditGoodsSpecView(this);
        editView.setDataBean(dataBean);
        editView.bindSpec(goodsSpecSizeInfoModel, warehouse == null ? 0 : warehouse.getId());

        ZAlertDialog.create(this)
                .setTitle("编辑")
                .addContentView(editView)
                .setCancelText(getString(R.string.dialog_alert_cancel))
                .setOkText(getString(R.string.dialog_alert_ok))
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int newNum = editView.getInPutNum();
                        BigDecimal newShowPrice = editView.getInPutPrice();
                        ArrayList<ScanCodeGoodsSpecSizeModel> scanCodeGoodsSpecSizeModel = dataBean.getScanCodeGoodsSpecSizeModel();
                        if (ListUtil.isListNotEmpty(scanCodeGoodsSpecSizeModel)) {
                            // Removing by positionSpec relies on the index the adapter reported
                            // when the row was tapped; when that was the product's last spec row
                            // the whole product leaves both the list (by its click-time position)
                            // and the shared map.
                            if (newNum == 0) { //1.删除或者 数量编辑成了0
                                scanCodeGoodsSpecSizeModel.remove(positionSpec);//上面的remove方法是删除 点击的这个item
                                if (scanCodeGoodsSpecSizeModel.size() <= 0) {
                                    // 全局保存的单例类remove数据
                                    LinkedHashMap<String, WholesaleOrderPlacementColorSpecModel> selectedGoodsSpecMap = SelectedGoodsSpecColorModel.getSelectedGoodsSpecMap();
                                    selectedGoodsSpecMap.remove(dataBean.getSpuCode());
                                    adapter.getData2().remove(position);   //当前商品下的所有规格都没有了  那就删除 掉这个商品
                                }
                            } else if ((goodsSpecSizeInfoModel.getNum() < 0 && newNum < 0) || (goodsSpecSizeInfoModel.getNum() > 0 && newNum > 0)) {//2.没有改变来 加减号的 直接赋值就是 2.1和要么都是正数 或者都是负数
                                goodsSpecSizeInfoModel.setNum(newNum);
                                goodsSpecSizeInfoModel.setShowPrice(newShowPrice);
                            } else if ((goodsSpecSizeInfoModel.getNum() > 0 && newNum < 0) || (goodsSpecSizeInfoModel.getNum() < 0 && newNum > 0)) { //3.2正负的情况
                                scanCodeGoodsSpecSizeModel.remove(positionSpec);
                                // 是否找到相同规格
                                boolean f = false;
                                for (ScanCodeGoodsSpecSizeModel scanCodeSpecModel : scanCodeGoodsSpecSizeModel) {
                                    if (scanCodeSpecModel != null) {
                                        if (goodsSpecSizeInfoModel.getId().equals(scanCodeSpecModel.getId())) { //3.2.1与正数里item id相同，退货就直接减去
                                            scanCodeSpecModel.setNum(scanCodeSpecModel.getNum() + newNum);
                                            scanCodeSpecModel.setShowPrice(newShowPrice);
                                            f = true;
                                        }
                                    }
                                }
                                // No row of the same spec id remained, so the edited object itself
                                // is appended again with its new signed quantity and price,
                                // turning for example a sale row of 3 into a return row of -2.
                                if (!f) {   //3.2.2与正数数组里item 没有相同的id 那就单独加
                                    goodsSpecSizeInfoModel.setNum(newNum);
                                    goodsSpecSizeInfoModel.setShowPrice(newShowPrice);
                                    scanCodeGoodsSpecSizeModel.add(goodsSpecSizeInfoModel);
                                }
                            }
                        }
                        // 同步数据
                        LinkedHashMap<String, WholesaleOrderPlacementColorSpecModel> selectedGoodsSpecMap = SelectedGoodsSpecColorModel.getSelectedGoodsSpecMap();
                        WholesaleOrderPlacementColorSpecModel selectedGoodsSpecColorSizeModel = selectedGoodsSpecMap.get(dataBean.getSpuCode());
                        if (selectedGoodsSpecColorSizeModel != null) {// 清空选中的数据
                            selectedGoodsSpecColorSizeModel.getSpecMap().clear();
                        }
                        adapter.notifyDataSetChanged();
                        refreshTotals();
                    }
                })
                .show();
    }

    /**
     * Requests the customer price for one scanned SKU (quantity 1, type from orderType) and merges
     * it into the list on success. Assumes customer is non-null, which searchGoodsByCode checks
     * before calling. A product already in the list by spuCode gets its matching spec row changed
     * by one, or a new spec row; otherwise the product is inserted as a new row at the top.
     */
    private void addScanGoods(final WholecaleOrderPlacementScanCodeModel model) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("basicPrice", model.getRetailPrice());
        map.put("costPrice", model.getCostPrice());
        map.put("customerId", customer.getId());
        map.put("priceMatchingSetup", 1);
        map.put("quantity", "1");
        map.put("skuCode", model.getSkuCode());
        map.put("spuCode", model.getSpuCode());
        map.put("type", orderType);//1销售 or 0退货
        ZData.getFactory(WholesaleOrderPlacementMiners.class)
                .calculateScanCodePrice(map, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                // The response is read on the posted runnable; a null responseData
                                // leaves the list untouched and gives no voice feedback.
                                final WholesaleOrderPlacementMiners.ScanCodePriceCalculationEntity entity = (WholesaleOrderPlacementMiners.ScanCodePriceCalculationEntity) dataMiner.getData();
                                final ScanCodePriceCalculationModel responseData = entity.getResponseData();
                                if (responseData != null) {
                                    //重新组装数据
                                    ArrayList<WholecaleOrderPlacementScanCodeModel> data1 = adapter.getData2();
                                    // When the adapter has no list yet, a fresh one is built here
                                    // and becomes the adapter's data through setDataAndNotify
                                    // below.
                                    if (data1 == null) {
                                        data1 = new ArrayList<>();
                                    }
                                    // 是否已存在相同商品
                                    boolean f = false;
                                    for (WholecaleOrderPlacementScanCodeModel scanCodeGoodsModel : data1) {
                                        if (scanCodeGoodsModel != null) {
                                            if (scanCodeGoodsModel.getSpuCode().equals(model.getSpuCode())) {
                                                ArrayList<ScanCodeGoodsSpecSizeModel> scanCodeGoodsSpecSizeModel = scanCodeGoodsModel.getScanCodeGoodsSpecSizeModel();
                                                if (scanCodeGoodsSpecSizeModel == null) {
                                                    scanCodeGoodsSpecSizeModel = new ArrayList<>();
                                                }
                                                // Fallback labels for a SKU without colour or spec,
                                                // so these rows still carry text for display and for
                                                // the "colour;spec" value built in submitOrder.
                                                String defColour = "无颜色";
                                                String defSpecs = "-";
                                                if (orderType == 1) {
                                                    boolean f2 = false;
                                                    for (ScanCodeGoodsSpecSizeModel scanCodeSpecModel : scanCodeGoodsSpecSizeModel) {
                                                        if (scanCodeSpecModel != null) {
                                                            if (scanCodeSpecModel.getId().equals(model.getId())) {
                                                                // Only a positive row counts as the sale row to
                                                                // increment: a return row with the same spec id
                                                                // stays separate, so one SKU can hold both a +2 sale
                                                                // row and a -1 return row.
                                                                if (scanCodeSpecModel.getNum() > 0) {
                                                                    scanCodeSpecModel.setNum(scanCodeSpecModel.getNum() + 1);
                                                                    f2 = true;
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                    if (!f2) {  // 把新加的添加进来
                                                        // 设置显示的 SPEC 价格
                                                        BigDecimal specShowPrice;
                                                        String discountInput = etPrice.getText().toString(); //折扣
                                                        if (StringUtil.isNotEmpty(discountInput)) {
                                                            // 折扣不为空
                                                            BigDecimal asd = new BigDecimal(discountInput);
                                                            BigDecimal bs = new BigDecimal("10");
                                                            specShowPrice = model.getRetailPrice().multiply(asd.divide(bs, 2, RoundingMode.HALF_UP)).setScale(2, BigDecimal.ROUND_HALF_UP);
                                                        } else {//  3.2  折扣为空
                                                            specShowPrice = responseData.getPrice();
                                                        }

                                                        scanCodeGoodsSpecSizeModel.add(new ScanCodeGoodsSpecSizeModel(model.getId(), model.getWeight(), model.getSkuName(), model.getImage(), model.getSkuCode(), StringUtil.isEmpty(model.getColour()) ? defColour : model.getColour(), StringUtil.isEmpty(model.getSpecs()) ? defSpecs : model.getSpecs(), model.getRetailPrice(), specShowPrice, 1, model.getBarCode()));
                                                        // The constructor call carries no cost price, so it
                                                        // is set on the element just appended, which is the
                                                        // last one in the list.
                                                        scanCodeGoodsSpecSizeModel.get(scanCodeGoodsSpecSizeModel.size() - 1).setCostPrice(model.getCostPrice());
                                                        model.setScanCodeGoodsSpecSizeModel(scanCodeGoodsSpecSizeModel);
                                                    }
                                                } else {
                                                    // Return mode mirrors the sale branch: only an
                                                    // existing negative row of the same spec id is
                                                    // decremented (-1 becomes -2), otherwise a new row
                                                    // with quantity -1 is appended.
                                                    boolean f2 = false;
                                                    for (ScanCodeGoodsSpecSizeModel scanCodeSpecModel : scanCodeGoodsSpecSizeModel) {
                                                        if (scanCodeSpecModel != null) {
                                                            if (scanCodeSpecModel.getId().equals(model.getId())) {
                                                                if (scanCodeSpecModel.getNum() < 0) {
                                                                    scanCodeSpecModel.setNum(scanCodeSpecModel.getNum() - 1);
                                                                    f2 = true;
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                    if (!f2) {  // 把新加的添加进来
                                                        // 设置显示的 SPEC 价格
                                                        BigDecimal specShowPrice;
                                                        String discountInput = etPrice.getText().toString(); //折扣
                                                        if (StringUtil.isNotEmpty(discountInput)) {
                                                            // 折扣不为空
                                                            BigDecimal asd = new BigDecimal(discountInput);
                                                            BigDecimal bs = new BigDecimal("10");
                                                            specShowPrice = model.getRetailPrice().multiply(asd.divide(bs, 2, RoundingMode.HALF_UP)).setScale(2, BigDecimal.ROUND_HALF_UP);
                                                        } else {//  3.2  折扣为空
                                                            specShowPrice = responseData.getPrice();
                                                        }

                                                        scanCodeGoodsSpecSizeModel.add(new ScanCodeGoodsSpecSizeModel(model.getId(), model.getWeight(), model.getSkuName(), model.getImage(), model.getSkuCode(), StringUtil.isEmpty(model.getColour()) ? defColour : model.getColour(), StringUtil.isEmpty(model.getSpecs()) ? defSpecs : model.getSpecs(), model.getRetailPrice(), specShowPrice, -1, model.getBarCode()));
                                                        scanCodeGoodsSpecSizeModel.get(scanCodeGoodsSpecSizeModel.size() - 1).setCostPrice(model.getCostPrice());
                                                        model.setScanCodeGoodsSpecSizeModel(scanCodeGoodsSpecSizeModel);
                                                    }
                                                }
                                                // Only the first product row with this spuCode is
                                                // updated; the break also leaves f true, so no new
                                                // product row is inserted below.
                                                f = true;
                                                break;
                                            }
                                        }
                                    }
                                    // The product is not in the list yet: its new spec row gets +1
                                    // in sale mode or -1 in return mode, and the product is
                                    // inserted at index 0, so the latest new product shows at the
                                    // top.
                                    if (!f) {
                                        // 把新加的添加进来
                                        ArrayList<ScanCodeGoodsSpecSizeModel> scanCodeGoodsSpecSizeModel = model.getScanCodeGoodsSpecSizeModel();
                                        if (scanCodeGoodsSpecSizeModel == null) {
                                            scanCodeGoodsSpecSizeModel = new ArrayList<>();
                                        }
                                        String defColour = "无颜色";
                                        String defSpecs = "-";
                                        // 设置显示的 SPEC 价格
                                        BigDecimal specShowPrice;
                                        String discountInput = etPrice.getText().toString(); //折扣
                                        if (StringUtil.isNotEmpty(discountInput)) {
                                            // 折扣不为空
                                            BigDecimal asd = new BigDecimal(discountInput);
                                            BigDecimal bs = new BigDecimal("10");
                                            specShowPrice = model.getRetailPrice().multiply(asd.divide(bs, 2, RoundingMode.HALF_UP)).setScale(2, BigDecimal.ROUND_HALF_UP);
                                        } else {//  3.2  折扣为空
                                            specShowPrice = responseData.getPrice();
                                        }

                                        scanCodeGoodsSpecSizeModel.add(new ScanCodeGoodsSpecSizeModel(model.getId(), model.getWeight(), model.getSkuName(), model.getImage(), model.getSkuCode(), StringUtil.isEmpty(model.getColour()) ? defColour : model.getColour(), StringUtil.isEmpty(model.getSpecs()) ? defSpecs : model.getSpecs(), model.getRetailPrice(), specShowPrice, orderType == 1 ? 1 : -1, model.getBarCode()));
                                        scanCodeGoodsSpecSizeModel.get(scanCodeGoodsSpecSizeModel.size() - 1).setCostPrice(model.getCostPrice());
                                        model.setScanCodeGoodsSpecSizeModel(scanCodeGoodsSpecSizeModel);
                                        data1.add(0, model);
                                    }

                                    // 保存数据
                                    adapter.setDataAndNotify(data1);

                                    // refreshTotals sets the per-row aggregates and copies the
                                    // changed product into the shared map; the spoken message then
                                    // tells whether the scan counted as a sale or a return.
                                    refreshTotals();
                                    if (orderType == 1) {
                                        BaiDuAi.getInstance().speak(WholesaleOrderPlacementActivity.this, "销售扫描成功");
                                    } else {
                                        BaiDuAi.getInstance().speak(WholesaleOrderPlacementActivity.this, "退货扫描成功");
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
                                BaiDuAi.getInstance().speak(WholesaleOrderPlacementActivity.this, "扫描失败");
                                ToastUtil.showTextToastAsync(WholesaleOrderPlacementActivity.this, "扫描失败");
                            }
                        });
                        return false;
                    }
                })
                .setShowErrorToast(false)
                .execute();
    }

    /**
     * Builds the key that matches batch price results to spec rows, for example spuCode "A100" and
     * skuCode "A100-03" give "A100_A100-03"; a sale row and a return row of the same SKU share one
     * key.
     */
    private String buildSkuKey(String spuCode, String skuCode) {
        return spuCode + "_" + skuCode;
    }

    /**
     * Creates the list adapter and routes its row callbacks: a spec tap opens the edit dialog, a
     * product tap opens the price dialog and a delete tap opens the confirm dialog, each getting
     * the positions the adapter reports. Must run after view binding, and before refreshTotals,
     * which reads adapter.
     */
    private void initAdapter() {
        adapter = new WholesaleOrderPlacementAdapter();
        recyclerView.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalList(recyclerView, 0);
        adapter.setStatisticsListener(new WholesaleOrderPlacementAdapter.StatisticsListener() {
            @Override
            public void onSpecClick(int position, WholecaleOrderPlacementScanCodeModel dataBean, int positionSpec, ScanCodeGoodsSpecSizeModel goodsSpecSizeInfoModel) {
                showEditGoodsSpecDialog(position,dataBean, positionSpec, goodsSpecSizeInfoModel);
            }

            @Override
            public void onItemClick(int position, WholecaleOrderPlacementScanCodeModel dataBean) {
                showChangePriceDialog(position, dataBean);
            }

            @Override
            public void onDeleteClick(int position) {
                showDeleteGoodsDialog(position);
            }
        });
    }

    /**
     * 设置客户
     *
     * @param customer 可以为null
     */
    @SuppressLint("SetTextI18n")
    private void setSelectedCustomer(CustomerListModel customer) {
        // Accepts a customer only when its status is 1; null or any other status clears the
        // selection, shows the "select customer" row and forgets the remembered customer. An
        // accepted customer is stored as JSON under "SELECTED_CUSTOMER", which
        // loadOrderPlacementSetting reads back in mode "3", and its balances are fetched.
        if (customer != null && customer.getStatus() == 1) {//--选中客户
            this.customer = customer;
            llSelectCustomer.setVisibility(View.GONE);
            llCustomerLayout.setVisibility(View.VISIBLE);
            tvName.setText(customer.getInvoiceName());
            //-----记住选中的客户
            SettingManager.putString("SELECTED_CUSTOMER", ZJson.toJson(this.customer));
        } else {
            this.customer = null;
            //-----删除记住的选中客户
            llSelectCustomer.setVisibility(View.VISIBLE);
            llCustomerLayout.setVisibility(View.GONE);
            SettingManager.remove("SELECTED_CUSTOMER");
        }
        etCode.requestFocus();
        // 选中客户就加载一次
        if (this.customer != null) {
            // Balances are fetched only for an accepted customer; clearing the customer does not
            // touch the balance labels.
            loadDepositBalance();
        }
    }

    /**
     * Sets up the screen's inputs: starts the order-placement settings request (which may pick a
     * default customer), resets the shared selection map by passing null, wires the code field to
     * the lookup, restores the saved warehouse and loads the warehouse list, and attaches the
     * discount field's text and Done handlers.
     */
    private void initInputListeners() {
        loadOrderPlacementSetting(true);//加载下单设置
        SelectedGoodsSpecColorModel.setSelectedGoodsSpecMap(null);

        etCode.requestFocus();
        etCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // onKey runs for both key down and key up, so two lookups may be posted; the
                // second reads the field after handleCodeInput has emptied it and only refocuses.
                // Posting defers reading the text until after the key event has been handled, and
                // returning false lets the field process the key too.
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                    etCode.post(new Runnable() {
                        @Override
                        public void run() {
                            String code = etCode.getText().toString();
                            handleCodeInput(code);
                            KeyboardUtil.hideKeyboard(etCode);
                        }
                    });
                }
                return false;
            }
        });

        // 读取保存的仓库，并加载仓库列表
        String warehouseInfo = SettingManager.getString("WAREHOUSEINFO");
        // When no warehouse was saved, or the saved one is not in the list, loadWarehouseList
        // falls back to the first listed warehouse once its response arrives.
        warehouse = JSON.parseObject(warehouseInfo, WarehouseListModel.class);
        loadWarehouseList();

        // 设置折扣
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only tidies the text; the discount is applied to rows by the Done handler below,
                // not on each keystroke.
                if (editable == null) {
                    return;
                }
                // 非空的话就是 折扣的值，为空，指的是 填 0
                String input = StringUtil.isNotEmpty(editable.toString()) ? editable.toString().trim() : "0.00";
                // A leading dot gets a zero prefixed, for example ".5" becomes "0.5", so the value
                // parses as a number; setText runs this watcher again with text that no longer
                // starts with a dot.
                if (editable.toString().startsWith(".")) {
                    etPrice.setText("0" + input);
                    etPrice.setSelection(etPrice.getText().length());
                }
                limitPriceDecimal(editable);
            }
        });

        // 完成监听
        etPrice.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // 判断是否是完成键或回车键
                if (actionId == EditorInfo.IME_ACTION_DONE || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                    //1.如果编辑的等不为空的话，就吧这个值应用到所有的item里
                    String discountInput = etPrice.getText().toString(); //折扣
                    // Applies the discount to every spec row from its original specPrice, not from
                    // the current shown price, so discounts do not compound: with specPrice
                    // 200.00, entering "7" shows 140.00 and then entering "9" shows 180.00, not
                    // 126.00.
                    if (StringUtil.isNotEmpty(discountInput)) {
                        // 折扣不为空
                        BigDecimal asd = new BigDecimal(discountInput);
                        ArrayList<WholecaleOrderPlacementScanCodeModel> data = adapter.getData2();
                        if (ListUtil.isListNotEmpty(data)) {
                            for (WholecaleOrderPlacementScanCodeModel dataBean : data) {
                                if (dataBean != null) {
                                    ArrayList<ScanCodeGoodsSpecSizeModel> scanCodeGoodsSpecSizeModels = dataBean.getScanCodeGoodsSpecSizeModel();
                                    if (scanCodeGoodsSpecSizeModels != null) {
                                        for (ScanCodeGoodsSpecSizeModel scanCodeGoodsSpecSizeModel : scanCodeGoodsSpecSizeModels) {
                                            if (scanCodeGoodsSpecSizeModel != null) {
                                                BigDecimal bs = new BigDecimal("10");
                                                scanCodeGoodsSpecSizeModel.setShowPrice(scanCodeGoodsSpecSizeModel.getSpecPrice().multiply(asd.divide(bs, 2, RoundingMode.HALF_UP)).setScale(2, BigDecimal.ROUND_HALF_UP));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        KeyboardUtil.hideKeyboard(etPrice);
                        adapter.notifyDataSetChanged();
                        refreshTotals();
                    } else {
                        // 2.如果折扣为空的话，再此重新请求一次这些item的最新数据，刷新显示
                        KeyboardUtil.hideKeyboard(etPrice);
                        // With the field cleared, the customer's strategy prices are fetched again
                        // so rows return from discounted to server prices; this does nothing
                        // without a customer or rows.
                        calculateStrategyPrices();
                    }
                    // Returning true consumes the Done or Enter action, so the keyboard action
                    // goes no further once the discount has been handled.
                    return true;
                }
                return false;
            }
        });

    }

    //保留2位小数
    private void limitPriceDecimal(Editable et) {
        // Keeps at most two digits after the first dot by deleting the third decimal digit; the
        // deletion fires the text watcher again, which calls this once more, so "1.2345" becomes
        // "1.235" and then "1.23". A dot at index 0 is not limited here.
        String value = et.toString();
        int indexOfDecimal = value.indexOf(".");
        if (indexOfDecimal > 0) {
            int length = value.length();
            int maxDigits = length - indexOfDecimal - 1;
            if (maxDigits > 2) {
                et.delete(indexOfDecimal + 3, indexOfDecimal + 4);
            }
        }
    }

    //去结算界面/挂单
    private void submitOrder(boolean isSuspend) {
        // Builds one payload for both exits: with isSuspend it is saved as a pending order,
        // otherwise only the raw row list, customer, warehouse and pendingNo go to the settlement
        // screen and the map is not used. Customer and warehouse must be set, or it stops with a
        // prompt.
        if(customer==null){
            ToastUtil.showTextToast(this, "请选择客户");
            return;
        }
        if(warehouse==null){
            ToastUtil.showTextToast(this,"请选择仓库");
            return;
        }
        ArrayMap<String, Object> map = new ArrayMap<>();

        //1.填单信息
        map.put("id", pendingOrderId);
        map.put("pendingNo", pendingNo);// 加载挂单的时候就不为空
        map.put("customerId", customer != null ? customer.getId() : "");
        map.put("customerName", customer != null ? customer.getInvoiceName() : "");
        map.put("warehouseId", warehouse != null ? warehouse.getId() : "");
        map.put("warehouseName", warehouse != null ? warehouse.getWarehouseName() : "");
        // totalSales and totalReturns come from the last refreshTotals, with totalReturns zero or
        // negative.
        map.put("totalReturns", totalReturns);
        map.put("totalSales", totalSales);
        map.put("pendingTime", DateTimeUtils.getCurrentDateTime());
        map.put("deleted", 0);

        ArrayList<Object> pendingOrderItemVos = new ArrayList<>();
        ArrayList<WholecaleOrderPlacementScanCodeModel> data = adapter.getData2();
        if (data != null) {
            for (WholecaleOrderPlacementScanCodeModel model : data) {
                if (model != null) {
                    ArrayList<ScanCodeGoodsSpecSizeModel> scanCodeSpecModels = model.getScanCodeGoodsSpecSizeModel();
                    if (scanCodeSpecModels != null) {
                        // Each spec row becomes one item, with the product fields repeated on
                        // every item of that product.
                        for (ScanCodeGoodsSpecSizeModel specModel : scanCodeSpecModels) {
                            if (specModel != null) {
                                ArrayMap<String, Object> map1 = new ArrayMap<>();
                                map1.put("uuid", model.getUuid());
                                map1.put("spuCode", model.getSpuCode());
                                map1.put("spuImage", model.getSpuImage());
                                map1.put("spuName", model.getSpuName());
                                map1.put("spuId", model.getSpuId());
                                map1.put("isCustomGoods",0);
                                map1.put("isGift",0);
                                map1.put("productType", 1);
                                map1.put("skuImage", specModel.getSkuImage());
                                map1.put("skuName", specModel.getSkuName());
                                map1.put("weight", specModel.getWeight());
                                // The sign of num becomes the item type and the quantity is sent
                                // unsigned: num -3 gives quantity 3 with type 0, num 4 gives
                                // quantity 4 with type 1.
                                map1.put("quantity", Math.abs(specModel.getNum()));
                                map1.put("type", specModel.getNum() > 0 ? 1 : 0);
                                map1.put("skuColour", specModel.getColorName());
                                map1.put("skuSpecs", specModel.getSpecName());
                                map1.put("skuCode", specModel.getSkuCode());
                                map1.put("skuId", specModel.getId());
                                // Combines colour and spec names, for example "Red;M", or "无颜色;-"
                                // for a SKU that had neither.
                                map1.put("skuSpec", specModel.getColorName() + ";" + specModel.getSpecName());
                                // unitPrice is the shown price after any discount or customer
                                // pricing, and originalPrice the spec's base price; loading a
                                // pending order reads these two back as shown and base price.
                                map1.put("unitPrice", specModel.getShowPrice());  // 拍下单价
                                map1.put("originalPrice", specModel.getSpecPrice());  // 商品原价
                                map1.put("barCode", specModel.getBarCode());

                                pendingOrderItemVos.add(map1);
                            }
                        }
                    }
                }
            }
        }
        map.put("pendingOrderItems", pendingOrderItemVos);
        if (isSuspend) {
            saveSuspendedOrder(map);
        } else {
            //去结算
            startActivity(BillOfDocumentSettleActivity.createIntent(WholesaleOrderPlacementActivity.this, data, customer, warehouse,pendingNo));
        }
    }

    //按客户计算商品策略价格
    private void calculateStrategyPrices() {
        // Asks the server for the selected customer's price for every spec row in one batch
        // request and applies the answer on the main thread. Without a customer or rows, or when
        // every row is null, nothing is sent; a failed request leaves all prices unchanged.
        ArrayList<WholecaleOrderPlacementScanCodeModel> list = adapter.getData2();
        if (customer == null || ListUtil.isListEmpty(list)) {
            return;
        }
        ArrayList<SimpleArrayMap> simpleArrayMaps = new ArrayList<>();
        for (WholecaleOrderPlacementScanCodeModel placementScanCodeModel : list) {
            if (placementScanCodeModel != null && !ListUtil.isListEmpty(placementScanCodeModel.getScanCodeGoodsSpecSizeModel())) {
                for (ScanCodeGoodsSpecSizeModel scanCodeGoodsSpecSizeModel : placementScanCodeModel.getScanCodeGoodsSpecSizeModel()) {
                    if (scanCodeGoodsSpecSizeModel != null) {
                        SimpleArrayMap<String, Object> map = new ArrayMap<>();
                        map.put("basicPrice", scanCodeGoodsSpecSizeModel.getSpecPrice());
                        map.put("costPrice", scanCodeGoodsSpecSizeModel.getCostPrice());
                        map.put("customerId", customer.getId());
                        map.put("priceMatchingSetup", 1);
                        map.put("quantity", "1");
                        map.put("skuCode", scanCodeGoodsSpecSizeModel.getSkuCode());
                        map.put("spuCode", placementScanCodeModel.getSpuCode());
                        // Each request entry uses quantity "1" and the row's kind (1 for positive
                        // num, else 0), so a sale row and a return row of the same SKU are priced
                        // separately although their results share one buildSkuKey key.
                        map.put("type", scanCodeGoodsSpecSizeModel.getNum() > 0 ? 1 : 0);
                        simpleArrayMaps.add(map);
                    }
                }
            }
        }
        if (ListUtil.isListEmpty(simpleArrayMaps)) {
            return;
        }
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("list", simpleArrayMaps);
        ZData.getFactory(WholesaleOrderPlacementMiners.class)
                .calculateBatchPrices(map, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // The response is unpacked on the callback thread and only
                        // applyStrategyPrices runs on the posted runnable, where it reads the list
                        // and the discount field.
                        final WholesaleOrderPlacementMiners.StrategyCalculatedPricesEntity entity = (WholesaleOrderPlacementMiners.StrategyCalculatedPricesEntity) dataMiner.getData();
                        final ArrayList<StrategyCalculatedPricesModel> StrategyCalculatedPrices = entity.getResponseData();

                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                applyStrategyPrices(StrategyCalculatedPrices);
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                })
                .setShowErrorToast(false)
                .execute();
    }

    //同步更新请求回来的商品策略价格
    private void applyStrategyPrices(ArrayList<StrategyCalculatedPricesModel> StrategyCalculatedPrices) {
        // Writes batch price results into the spec rows, unless the discount field is filled at
        // the time the response arrives, in which case every row takes specPrice times the
        // discount factor instead and the server prices are ignored. Rows whose key is missing
        // from the response keep their current shown price.
        ArrayList<WholecaleOrderPlacementScanCodeModel> list = adapter.getData2();
        if (ListUtil.isListEmpty(list)) {
            return;
        }
        //1.判断有没有设置折扣
        String discountInput = etPrice.getText().toString(); //折扣
        boolean isHasDiscount = false;
        BigDecimal discountPrice = null;
        if (StringUtil.isNotEmpty(discountInput)) {
            // 折扣不为空  按值计算
            isHasDiscount = true;
            BigDecimal asd = new BigDecimal(discountInput);
            BigDecimal bs = new BigDecimal("10");
            // Factor is the discount divided by 10 to two places, half up: "9.5" gives 0.95, so a
            // 80.00 spec price shows as 76.00.
            discountPrice = asd.divide(bs, 2, RoundingMode.HALF_UP);
        }
        // 2. 拿到请求回来的数组的值 在 相应的item SPEC里put值
        Map<String, BigDecimal> priceMap = new LinkedHashMap<>();
        if (ListUtil.isListNotEmpty(StrategyCalculatedPrices)) {
            for (StrategyCalculatedPricesModel strategyCalculatedPricesModel : StrategyCalculatedPrices) {
                if (strategyCalculatedPricesModel != null) {
                    // Results are keyed by spuCode_skuCode; when two results share a key the later
                    // one wins, so a sale row and a return row of the same SKU end with the same
                    // price.
                    priceMap.put(buildSkuKey(strategyCalculatedPricesModel.getSpuCode(), strategyCalculatedPricesModel.getSkuCode()), strategyCalculatedPricesModel.getPrice());
                }
            }
        }
        for (WholecaleOrderPlacementScanCodeModel model : list) {
            if (model != null && !ListUtil.isListEmpty(model.getScanCodeGoodsSpecSizeModel())) {
                for (ScanCodeGoodsSpecSizeModel specModel : model.getScanCodeGoodsSpecSizeModel()) {
                    if (specModel != null) {
                        if (isHasDiscount) {
                            // 设置了折扣就按折扣计算
                            specModel.setShowPrice((specModel.getSpecPrice().multiply(discountPrice)).setScale(2, BigDecimal.ROUND_HALF_UP));
                        } else {//  3.2  折扣为空
                            // 计算用的原价 和商品id一样的时候，取这里算出来的值 显示
                            BigDecimal price = priceMap.get(buildSkuKey(model.getSpuCode(), specModel.getSkuCode()));
                            if (price != null) {
                                specModel.setShowPrice(price);
                            }
                        }
                    }
                }
            }
        }
        refreshTotals();
        adapter.notifyDataSetChanged();
    }

    /**
     * Recomputes everything derived from the rows: per product the sale and return counts and
     * amounts and the min and max of shown and base prices, then the screen's totals and the
     * shared map. Counts are reset first, so repeated calls give the same result. Example: a
     * product with +3 at 50.00 and -1 at 50.00 gets allTakePrice 150.00 and allReturnPrice -50.00,
     * and the screen shows sales 3, returns -1 and a total of 100.00.
     */
    @SuppressLint("SetTextI18n")
    private void refreshTotals() {
        totalSales = 0;
        totalReturns = 0;
        BigDecimal allPrice = new BigDecimal("0.00");
        ArrayList<WholecaleOrderPlacementScanCodeModel> list = adapter.getData2();
        if (list != null) {
            for (WholecaleOrderPlacementScanCodeModel model : list) {
                if (model != null) {
                    BigDecimal allTakePrice = new BigDecimal("0.00");
                    BigDecimal allReturnPrice = new BigDecimal("0.00");
                    BigDecimal maxPrice = new BigDecimal("0.00");
                    BigDecimal minPrice = new BigDecimal("0.00");
                    BigDecimal maxSpecPrice = new BigDecimal("0.00");
                    BigDecimal minSpecPrice = new BigDecimal("0.00");
                    int allTakeNum = 0;
                    int allReturnNum = 0;
                    ArrayList<ScanCodeGoodsSpecSizeModel> scanCodeGoodsSpecSizeModels = model.getScanCodeGoodsSpecSizeModel();
                    if (ListUtil.isListNotEmpty(scanCodeGoodsSpecSizeModels)) {
                        // Min and max are seeded from the first spec row, so a product's range
                        // comes only from its own rows; a product without rows keeps 0.00 for all
                        // four.
                        maxPrice = scanCodeGoodsSpecSizeModels.get(0).getShowPrice();
                        maxSpecPrice = scanCodeGoodsSpecSizeModels.get(0).getSpecPrice();
                        minSpecPrice = maxSpecPrice;
                        minPrice = maxPrice;
                        for (int i = 0; i < scanCodeGoodsSpecSizeModels.size(); i++) {
                            ScanCodeGoodsSpecSizeModel specModel = scanCodeGoodsSpecSizeModels.get(i);
                            if (specModel != null) {
                                if (specModel.getNum() > 0) {
                                    allTakeNum += specModel.getNum();
                                    allTakePrice = allTakePrice.add(specModel.getShowPrice().multiply(new BigDecimal(specModel.getNum())));
                                } else {
                                    allReturnNum += specModel.getNum();
                                    allReturnPrice = allReturnPrice.add(specModel.getShowPrice().multiply(new BigDecimal(specModel.getNum())));
                                }
                                BigDecimal curMinPrice = specModel.getShowPrice();
                                if (curMinPrice.compareTo(minPrice) < 0) {
                                    minPrice = curMinPrice;
                                }
                                if (curMinPrice.compareTo(maxPrice) > 0) {
                                    maxPrice = curMinPrice;
                                }
                                BigDecimal curMinSpecPrice = specModel.getSpecPrice();
                                if (curMinSpecPrice.compareTo(minSpecPrice) < 0) {
                                    minSpecPrice = curMinSpecPrice;
                                }
                                if (curMinSpecPrice.compareTo(maxSpecPrice) > 0) {
                                    maxSpecPrice = curMinSpecPrice;
                                }
                            }
                        }
                    }
                    model.setMaxPrice(maxPrice);
                    model.setMinPrice(minPrice);
                    model.setMaxSpecPrice(maxSpecPrice);
                    model.setMinSpecPrice(minSpecPrice);
                    model.setAllTakeNum(allTakeNum);
                    model.setAllReturnNum(allReturnNum);
                    model.setAllTakePrice(allTakePrice);
                    model.setAllReturnPrice(allReturnPrice);
                    totalSales += model.getAllTakeNum();
                    totalReturns += model.getAllReturnNum();
                    // Return amounts are negative, so adding both sides gives the net: sales
                    // 150.00 plus returns -50.00 gives 100.00.
                    allPrice = allPrice.add(model.getAllTakePrice().add(model.getAllReturnPrice()));

                    //----同步数据
                    syncSelectedGoodsSpec(model);
                }
            }
        }
        RxTextTool.from("销: ").append(totalSales + "     ").setForegroundColor(Color.parseColor("#4A94FD")).append("退: ").append(totalReturns + "").setForegroundColor(Color.parseColor("#EE1B1B")).into(tvAllNum);
        tvAllPrice.setText(allPrice + "");
        // A total of exactly 0 takes the same colour as a positive total; only a negative net
        // total, meaning more returned than sold, switches both the amount and the price label
        // beside it to the other colour.
        tvAllPrice.setTextColor(allPrice.compareTo(BigDecimal.ZERO) >= 0 ? getResources().getColor(R.color.color_4a94fd) : getResources().getColor(R.color.color_EE1B1B));
        tvPriceFh.setTextColor(allPrice.compareTo(BigDecimal.ZERO) >= 0 ? getResources().getColor(R.color.color_4a94fd) : getResources().getColor(R.color.color_EE1B1B));
    }

    /**
     * Kept as a field so the dialog's own button listeners can dismiss it; replaced each time the
     * price dialog opens.
     */
    private DialogView changePriceDialog;

    //修改销售价弹框
    private void showChangePriceDialog(final int position, final WholecaleOrderPlacementScanCodeModel dataBean) {
        // Shows a non-cancelable price dialog for one product row, so only its buttons close it.
        // On OK the row at the click-time position is replaced by whatever the view returns, and
        // totals and the shared map follow; a null result leaves the list unchanged but still
        // closes the dialog.
        final ChangeGoodsPriceView changePriceView = new ChangeGoodsPriceView(this);
        changePriceView.setDataBean(dataBean);
        changePriceDialog = ZAlertDialog.create(WholesaleOrderPlacementActivity.this)
                .setTitle("修改价格")
                .addContentView(changePriceView)
                .setCancelable(false)
                .setCancelText(getString(R.string.dialog_alert_cancel))
                .setOkText(getString(R.string.dialog_alert_ok))
                .setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        changePriceDialog.dismiss();
                    }
                })
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final WholecaleOrderPlacementScanCodeModel data = changePriceView.getData();
                        if (data != null) {
                            //--同步数据
                            ArrayList<WholecaleOrderPlacementScanCodeModel> data1 = adapter.getData2();
                            data1.set(position, data);
                            refreshTotals();
                            adapter.notifyDataSetChanged();
                        }
                        changePriceDialog.dismiss();
                    }
                })
                .show();
    }

    //获取客户储值余额、客户应收款余额
    public void loadDepositBalance() {
        // Fetches the selected customer's stored-value balance and outstanding receivable; it
        // dereferences customer, so it must only be called once a customer is set, as
        // setSelectedCustomer does. Each balance row is hidden when its value is exactly zero, and
        // a failed request leaves the labels unchanged.
        ZData.getFactory(WholesaleOrderPlacementMiners.class)
                .getDepositBalance(customer.getId(), new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void run() {
                                final WholesaleOrderPlacementMiners.DepositBalanceEntity entity = (WholesaleOrderPlacementMiners.DepositBalanceEntity) dataMiner.getData();
                                final DepositBalanceModel responseData = entity.getResponseData();
                                if (responseData != null) {
                                    tvStoredValueBalance.setText(responseData.getDepositBalance() + "");// 储值余额
                                    tvPaymentAmount.setText(responseData.getNoInRepaymentBalance() + "");  //待收款余额
                                    llStoredValueBalance.setVisibility(responseData.getDepositBalance().compareTo(BigDecimal.ZERO) == 0 ? View.GONE : View.VISIBLE);
                                    llPaymentAmount.setVisibility(responseData.getNoInRepaymentBalance().compareTo(BigDecimal.ZERO) != 0 ? View.VISIBLE : View.GONE); //不等于0的情况下才显示
                                }
                            }
                        });

                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                })
                .setShowErrorToast(false)
                .execute();
    }

    //查询列表
    public void loadCustomer(final boolean isSearch, final String customerId) {//----调用接口
        // Fetches customers with status 1 and hands one to setSelectedCustomer: with isSearch
        // false the first whose invoice name equals "散客", with isSearch true the first whose id
        // equals customerId. When none matches, null is passed and the selection is cleared; when
        // the response list is null nothing happens.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("status", 1);
        ZData.getFactory(WholesaleOrderPlacementMiners.class)
                .getCustomerList(map, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                final WholesaleOrderPlacementMiners.CustomerListEntity entity = (WholesaleOrderPlacementMiners.CustomerListEntity) dataMiner.getData();
                                final ArrayList<CustomerListModel> responseData = entity.getResponseData();
                                if (responseData != null) {
                                    //============查询散客或指定客户
                                    CustomerListModel cClearCardFrameListModel = null;
                                    for (CustomerListModel datum : responseData) {
                                        if (datum != null) {
                                            if (!isSearch) {
                                                if (datum.getInvoiceName().equals("散客")) {
                                                    cClearCardFrameListModel = datum;
                                                    break;
                                                }
                                            } else {
                                                if (datum.getId().equals(customerId)) {
                                                    cClearCardFrameListModel = datum;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    // 设置客户
                                    setSelectedCustomer(cClearCardFrameListModel);
                                }
                            }
                        });

                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                })
                .setShowErrorToast(false)
                .execute();

    }

    //查询下单配置
    public void loadOrderPlacementSetting(final boolean isFirst) {//----调用接口
        // Loads the order-placement settings, stores the full list in OrderPlacementSetting and
        // copies out the four known fields. Only when isFirst is true does the defaultCustomer
        // value change the current customer: "1" clears it, "2" selects the walk-in customer
        // through loadCustomer, "3" restores the remembered one; any other value leaves it alone.
        ZData.getFactory(WholesaleOrderPlacementMiners.class)
                .getSettingDetail(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        final WholesaleOrderPlacementMiners.SettingDetailEntity entity = (WholesaleOrderPlacementMiners.SettingDetailEntity) dataMiner.getData();
                        final ArrayList<SettingDetailModel> responseData = entity.getResponseData();

                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                OrderPlacementSetting.setSettingDetailModel(responseData);
                                if (ListUtil.isListNotEmpty(responseData)) {
                                    for (SettingDetailModel response : responseData) {
                                        if (response != null) {
                                            if (StringUtil.isEqual(response.getField(), "defaultCustomer")) {
                                                OrderPlacementSetting.setOrderPlacementDefaultCustomerSetting(response.getContent());
                                                if (isFirst) {
                                                    switch (response.getContent()) {
                                                        case "1"://  不选默认
                                                            customer = null;
                                                            SettingManager.remove("SELECTED_CUSTOMER");
                                                            break;
                                                        case "2": //选中”散客“
                                                            loadCustomer(false, null);
                                                            break;
                                                        case "3": //上次保持客户
                                                            String customerInfo = SettingManager.getString("SELECTED_CUSTOMER");
                                                            // customer briefly holds the stored copy until
                                                            // loadCustomer's response arrives; if the id is no
                                                            // longer among active customers,
                                                            // setSelectedCustomer(null) then clears both it and
                                                            // the remembered value.
                                                            customer = ZJson.parseObject(customerInfo, CustomerListModel.class);
                                                            if (customer != null) {
                                                                loadCustomer(true, customer.getId());
                                                            }
                                                            break;
                                                    }
                                                }

                                            } else if (StringUtil.isEqual(response.getField(), "inventoryType")) {//是否显示库存
                                                // The three remaining fields only update
                                                // OrderPlacementSetting; nothing on this screen
                                                // reads them back.
                                                OrderPlacementSetting.setOrderPlacementInventorySetting(response.getContent());
                                            } else if (StringUtil.isEqual(response.getField(), "minInventoryType")) {//是否显示低库存货品
                                                OrderPlacementSetting.setOrderPlacementInventoryTypeSetting(response.getContent());
                                            } else if (StringUtil.isEqual(response.getField(), "minInventoryNum")) {//低库存数
                                                OrderPlacementSetting.setOrderPlacementInventoryNumSetting(response.getContent());
                                            }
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
                .setShowErrorToast(false)
                .execute();
    }

    //获取仓库列表
    public void loadWarehouseList() {//----调用接口
        // Fetches the warehouses and keeps the current warehouse when its id is in the list,
        // showing its saved name; otherwise the first listed warehouse becomes current and is
        // saved under "WAREHOUSEINFO". An empty or null list changes neither the warehouse nor its
        // label.
        ZData.getFactory(WholesaleOrderPlacementMiners.class)
                .getWarehouseSelectList(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                final WholesaleOrderPlacementMiners.WarehouseListEntity entity = (WholesaleOrderPlacementMiners.WarehouseListEntity) dataMiner.getData();
                                warehouseList = entity.getResponseData();
                                boolean isFind = false;
                                if (ListUtil.isListNotEmpty(warehouseList)) {
                                    if (warehouse != null) {
                                        for (WarehouseListModel warehouseListModel : warehouseList) {
                                            if (warehouseListModel != null) {
                                                // Ids are compared with ==, and only the first match
                                                // counts.
                                                if (warehouse.getId() == warehouseListModel.getId()) {
                                                    isFind = true;
                                                    tvWarehouse.setText(warehouse.getWarehouseName());
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                if (!isFind) {
                                    if (ListUtil.isListNotEmpty(warehouseList)) {
                                        if (warehouseList.size() > 0) {
                                            warehouse = warehouseList.get(0);
                                            tvWarehouse.setText(warehouse.getWarehouseName());
                                            SettingManager.putString("WAREHOUSEINFO", JSON.toJSONString(warehouse));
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
                .setShowErrorToast(false)
                .execute();
    }

    //调接口查询商品
    public void handleCodeInput(String qrCode) {
        // Clears the field before looking up, so the next scan starts from empty text; an empty
        // code only refocuses the field and sends no request.
        if (etCode != null) {
            etCode.setText("");
        }
        if (StringUtil.isNotEmpty(qrCode)) {
            searchGoodsByCode(qrCode);
        } else {
            etCode.requestFocus();
        }
    }

    /**
     * Saves the payload from submitOrder as a pending order. On success the screen is reset by
     * clearOrder, which also drops the pending number and id; on failure only a message is shown
     * and the rows stay, so the user can try again.
     */
    public void saveSuspendedOrder(ArrayMap<String, Object> map) {
        ZData.getFactory(WholesaleOrderPlacementMiners.class)
                .savePendingOrder(map, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {

                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showTextToastAsync(WholesaleOrderPlacementActivity.this, "挂单成功");
                                clearOrder();
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        ToastUtil.showTextToastAsync(WholesaleOrderPlacementActivity.this, "挂单失败");
                        return false;
                    }
                })
                .setShowErrorToast(false)
                .execute();
    }

    //同步单例类的数据
    public void syncSelectedGoodsSpec(WholecaleOrderPlacementScanCodeModel scanCodeGoodsModel) {
        // Copies one product row into the shared map under its spuCode, with one
        // GoodsSpecSizeModel per spec id. Sale and return rows of the same id share that entry: a
        // positive num sets takeNum, any other sets returnNum, so rows +3 and -1 of id X give
        // takeNum 3 and returnNum -1. An existing entry only has prices and counts updated, and
        // spec ids no longer in the row are not removed here.
        LinkedHashMap<String, WholesaleOrderPlacementColorSpecModel> selectedGoodsSpecMap = SelectedGoodsSpecColorModel.getSelectedGoodsSpecMap();
        WholesaleOrderPlacementColorSpecModel selectedGoodsSpecColorSizeModel = selectedGoodsSpecMap.get(scanCodeGoodsModel.getSpuCode());
        if (selectedGoodsSpecColorSizeModel != null) {
            selectedGoodsSpecColorSizeModel.setAllTakeNum(scanCodeGoodsModel.getAllTakeNum());
            selectedGoodsSpecColorSizeModel.setAllReturnNum(scanCodeGoodsModel.getAllReturnNum());
            LinkedHashMap<String, GoodsSpecSizeModel> specMap = selectedGoodsSpecColorSizeModel.getSpecMap();

            ArrayList<ScanCodeGoodsSpecSizeModel> scanCodeSpecModels = scanCodeGoodsModel.getScanCodeGoodsSpecSizeModel();
            if (scanCodeSpecModels != null) {
                for (ScanCodeGoodsSpecSizeModel scanCodeSpecModel : scanCodeSpecModels) {
                    if (scanCodeSpecModel != null) {
                        GoodsSpecSizeModel goodsSpecSizeModel = specMap.get(scanCodeSpecModel.getId());
                        if (goodsSpecSizeModel != null) {
                            goodsSpecSizeModel.setSpecPrice(scanCodeSpecModel.getSpecPrice());
                            goodsSpecSizeModel.setShowPrice(scanCodeSpecModel.getShowPrice());
                            goodsSpecSizeModel.setCostPrice(scanCodeSpecModel.getCostPrice());
                            if (scanCodeSpecModel.getNum() > 0) {
                                goodsSpecSizeModel.setTakeNum(scanCodeSpecModel.getNum());
                            } else {
                                goodsSpecSizeModel.setReturnNum(scanCodeSpecModel.getNum());
                            }
                        } else {
                            goodsSpecSizeModel = new GoodsSpecSizeModel();
                            goodsSpecSizeModel.setId(scanCodeSpecModel.getId());
                            goodsSpecSizeModel.setSpecPrice(scanCodeSpecModel.getSpecPrice());
                            goodsSpecSizeModel.setShowPrice(scanCodeSpecModel.getShowPrice());
                            goodsSpecSizeModel.setCostPrice(scanCodeSpecModel.getCostPrice());
                            goodsSpecSizeModel.setSpecName(scanCodeSpecModel.getSpecName());
                            goodsSpecSizeModel.setColorName(scanCodeSpecModel.getColorName());
                            goodsSpecSizeModel.setSkuCode(scanCodeSpecModel.getSkuCode());
                            goodsSpecSizeModel.setBarCode(scanCodeSpecModel.getBarCode());
                            goodsSpecSizeModel.setSkuName(scanCodeSpecModel.getSkuName());
                            goodsSpecSizeModel.setSkuImage(scanCodeSpecModel.getSkuImage());
                            goodsSpecSizeModel.setWeight(scanCodeSpecModel.getWeight());
                            if (scanCodeSpecModel.getNum() > 0) {
                                goodsSpecSizeModel.setTakeNum(scanCodeSpecModel.getNum());
                            } else {
                                goodsSpecSizeModel.setReturnNum(scanCodeSpecModel.getNum());
                            }

                        }
                        specMap.put(scanCodeSpecModel.getId(), goodsSpecSizeModel);
                    }
                }
            }
        } else {
            // First time this product is seen: a full entry is built including the product fields
            // the add-goods event later copies back (name, image, code, uuid and spu id).
            selectedGoodsSpecColorSizeModel = new WholesaleOrderPlacementColorSpecModel();
            selectedGoodsSpecColorSizeModel.setAllTakeNum(scanCodeGoodsModel.getAllTakeNum());
            selectedGoodsSpecColorSizeModel.setAllReturnNum(scanCodeGoodsModel.getAllReturnNum());

            LinkedHashMap<String, GoodsSpecSizeModel> specMap = new LinkedHashMap<>();
            ArrayList<ScanCodeGoodsSpecSizeModel> scanCodeSpecModels = scanCodeGoodsModel.getScanCodeGoodsSpecSizeModel();
            if (scanCodeSpecModels != null) {
                for (ScanCodeGoodsSpecSizeModel scanCodeSpecModel : scanCodeSpecModels) {
                    if (scanCodeSpecModel != null) {
                        GoodsSpecSizeModel goodsSpecSizeModel = new GoodsSpecSizeModel();
                        goodsSpecSizeModel.setId(scanCodeSpecModel.getId());
                        goodsSpecSizeModel.setSpecPrice(scanCodeSpecModel.getSpecPrice());
                        goodsSpecSizeModel.setShowPrice(scanCodeSpecModel.getShowPrice());
                        goodsSpecSizeModel.setCostPrice(scanCodeSpecModel.getCostPrice());
                        goodsSpecSizeModel.setSpecName(scanCodeSpecModel.getSpecName());
                        goodsSpecSizeModel.setColorName(scanCodeSpecModel.getColorName());
                        goodsSpecSizeModel.setSkuCode(scanCodeSpecModel.getSkuCode());
                        goodsSpecSizeModel.setBarCode(scanCodeSpecModel.getBarCode());
                        goodsSpecSizeModel.setSkuName(scanCodeSpecModel.getSkuName());
                        goodsSpecSizeModel.setSkuImage(scanCodeSpecModel.getSkuImage());
                        goodsSpecSizeModel.setWeight(scanCodeSpecModel.getWeight());
                        if (scanCodeSpecModel.getNum() > 0) {
                            goodsSpecSizeModel.setTakeNum(scanCodeSpecModel.getNum());
                        } else {
                            goodsSpecSizeModel.setReturnNum(scanCodeSpecModel.getNum());
                        }
                        specMap.put(scanCodeSpecModel.getId(), goodsSpecSizeModel);
                    }
                }
            }
            selectedGoodsSpecColorSizeModel.setSpecMap(specMap);
            selectedGoodsSpecColorSizeModel.setSpuName(scanCodeGoodsModel.getSpuName());
            selectedGoodsSpecColorSizeModel.setSpuImage(scanCodeGoodsModel.getSpuImage());
            selectedGoodsSpecColorSizeModel.setSpuCode(scanCodeGoodsModel.getSpuCode());
            selectedGoodsSpecColorSizeModel.setUuid(scanCodeGoodsModel.getUuid());
            selectedGoodsSpecColorSizeModel.setSpuId(scanCodeGoodsModel.getSpuId());
        }
        // The entry goes back under the product's spuCode and the map is stored again, so a new
        // entry is written as well as an updated one.
        selectedGoodsSpecMap.put(scanCodeGoodsModel.getSpuCode(), selectedGoodsSpecColorSizeModel);
        SelectedGoodsSpecColorModel.setSelectedGoodsSpecMap(selectedGoodsSpecMap);
    }

    //根据编码扫码查询
    public void searchGoodsByCode(final String qrCode) {
        // Looks up goods by scanned or typed code and passes the first hit to addScanGoods; a
        // customer is required first, because the price request needs the customer id. The code is
        // sent both inside skuCodeClearList and as barCode. An empty result and a failed request
        // give the same spoken "goods not found" message.
        etCode.requestFocus();
        if (customer == null) {
            ToastUtil.showTextToastAsync(this, "请选择客户");
            BaiDuAi.getInstance().speak(this, "请先选择客户");
            return;
        }
        if (StringUtil.isNotEmpty(qrCode)) {
            //查询接口
            ArrayMap<String, Object> map = new ArrayMap<>();
            ArrayList<String> skuCodeClearList = new ArrayList<>();
            skuCodeClearList.add(qrCode);
            map.put("skuCodeClearList", skuCodeClearList);
            map.put("barCode", qrCode);
            map.put("pageSearchType", 7);
            map.put("pageNum", 1);
            map.put("pageSize", 999);
            ZData.getFactory(WholesaleOrderPlacementMiners.class)
                    .scanToSelectSku(map, new DataMiner.DataMinerObserver() {
                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {
                            TaskUtil.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    final WholesaleOrderPlacementMiners.WholecaleOrderPlacementScanCodeEntity entity = (WholesaleOrderPlacementMiners.WholecaleOrderPlacementScanCodeEntity) dataMiner.getData();
                                    ArrayList<WholecaleOrderPlacementScanCodeModel> data = entity.getResponseData();

                                    if (ListUtil.isListNotEmpty(data)) {
                                        WholecaleOrderPlacementScanCodeModel model = data.get(0);
                                        if (model != null) {
                                            addScanGoods(model);
                                        }
                                    } else {
                                        BaiDuAi.getInstance().speak(WholesaleOrderPlacementActivity.this, "商品资料不存在");
                                        ToastUtil.showTextToastAsync(WholesaleOrderPlacementActivity.this, "商品资料不存在");
                                    }
                                }
                            });

                        }

                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                            TaskUtil.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    BaiDuAi.getInstance().speak(WholesaleOrderPlacementActivity.this, "商品资料不存在");
                                    ToastUtil.showTextToastAsync(WholesaleOrderPlacementActivity.this, "商品资料不存在");
                                }
                            });
                            return false;
                        }
                    })
                    .setShowErrorToast(false)
                    .execute();
        }
    }

    /**
     * 选择客户弹出框
     */
    public void showSelectCustomerDialog() {
        // Opens the bottom-sheet customer picker. A picked customer goes through
        // setSelectedCustomer, which may refuse it by status; prices are fetched again only when a
        // customer is now set and its id differs from the previous one, so picking the same
        // customer again leaves row prices alone. The dialog closes on any non-null pick.
        SelectCustomerView selectCustomerView = new SelectCustomerView(WholesaleOrderPlacementActivity.this);
        selectCustomerView.setStatisticsListener(new SelectCustomerView.StatisticsListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onCustomerSelected(CustomerListModel dataBean) {
                if (dataBean != null) {
                    // 选中的客户id
                    String selectedCustomerId = customer == null ? null : customer.getId();
                    setSelectedCustomer(dataBean);
                    if (customer != null && !StringUtil.isEqual(selectedCustomerId, customer.getId())) {
                        // 选中的客户  和 已存储的客户 id对比不是同一个，就加载一下商品策略价格
                        calculateStrategyPrices();
                    }
                    customerDialog.dismiss(); // 弹框消失
                }

            }
        });
        // The field is assigned when show() returns, before the user can pick anything, so the
        // listener above can dismiss through it.
        customerDialog = ZAlertBottomDialog.create(this)
                .setTitle("选择客户")
                .addContentView(selectCustomerView)
                .hideButtons()
                .showCloseButton()
                .show();
    }

    /**
     * 选择仓库弹框
     */
    public void showSelectWarehouseDialog() {
        // Opens the warehouse picker; a picked warehouse becomes current, is shown and saved under
        // "WAREHOUSEINFO", the same key read at start and by loadWarehouseList. Changing the
        // warehouse does not reprice or clear the rows.
        SelectWarehouseView selectWarehouseView = new SelectWarehouseView(WholesaleOrderPlacementActivity.this);
        selectWarehouseView.setStatisticsListener(new SelectWarehouseView.StatisticsListener() {
            @Override
            public void onSelect(WarehouseListModel warehouseListModel) {
                if (warehouseListModel != null) {
                    // 选中的仓库
                    warehouse = warehouseListModel;
                    warehouseDialog.dismiss(); // 弹框消失
                    tvWarehouse.setText(warehouseListModel.getWarehouseName());
                    SettingManager.putString("WAREHOUSEINFO", JSON.toJSONString(warehouseListModel));
                    etCode.requestFocus();
                }
            }
        });
        warehouseDialog = ZAlertBottomDialog.create(this)
                .setTitle("选择仓库")
                .addContentView(selectWarehouseView)
                .hideButtons()
                .showCloseButton()
                .show();
    }

    /**
     * Closes this screen when the settlement flow posts its event; subscribed on the main thread,
     * so finish() runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void billOfDocumentSettleGoDistributionEvent(BillOfDocumentSettleGoDistributionEvent event) {
        finish();
    }

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    /**
     * Order matters: views are bound before anything reads them, the bus registration lets the
     * subscribers below receive events, and initAdapter must precede refreshTotals, which reads
     * adapter and shows zero totals for the empty list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wholesale_order_placement);
        ButterKnife.bind(this);
        EventBusHelper.register(this,this);

        initInputListeners();//----扫码input
        initAdapter();
        refreshTotals();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        // Focus goes back to the code field on each resume, so scans after returning from another
        // screen land in it.
        super.onResume();
        if (etCode != null) {
            etCode.requestFocus();
        }
    }

    /**
     * Dispatches the toolbar and footer clicks; each case checks its own preconditions such as a
     * selected customer or a non-empty list before acting.
     */
    @OnClick({R.id.iv_back, R.id.iv_scan, R.id.iv_state, R.id.tv_change_customer, R.id.tv_load_pending_order,
            R.id.ll_select_customer, R.id.ll_select_warehouse, R.id.tv_add_goods, R.id.tv_pending_order, R.id.tv_go_settlement,
            R.id.tv_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_scan:// 条码扫描
                // The request code 100 must match the check inside the listener; the scanned text
                // arrives in the "SCAN_RESULT" extra and goes through the same path as a typed
                // code.
                ActivityFunction.requestScanCode(this, 100, new OnActivityResultListener() {
                    @Override
                    public void onResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                        if (resultCode == RESULT_OK && requestCode == 100) {
                            String qrcode = data.getStringExtra("SCAN_RESULT");
                            handleCodeInput(qrcode);
                        }
                    }
                });
                break;
            case R.id.iv_state://销售/退货切换
                // Toggles between sale (1) and return (0) and swaps the icon; only later scans are
                // affected, existing rows keep their signs.
                orderType = orderType == 1 ? 0 : 1;
                ivState.setImageResource(orderType == 1 ? R.mipmap.icon_kd_xiao : R.mipmap.icon_kd_tui);
                etCode.requestFocus();
                break;
            case R.id.ll_select_customer://选择客户
            case R.id.tv_change_customer:
                showSelectCustomerDialog();
                break;
            case R.id.ll_select_warehouse://选择仓库
                showSelectWarehouseDialog();
                break;
            case R.id.tv_add_goods://勾选选择商品
                // Opening the add-goods screen needs a customer; without a warehouse the click
                // does nothing and shows no message.
                if (customer == null) {
                    ToastUtil.showTextToastAsync(this, "请先选择客户");
                    return;
                }
                if (warehouse != null) {
                    startActivity(WholesOrderPlacementAddGoodsActivity.createIntent(WholesaleOrderPlacementActivity.this, warehouse.getId(), customer.getId()));
                }

                break;
            case R.id.tv_go_settlement://去结算
                // The fast-click check stops a double tap from opening settlement twice; a
                // customer and at least one row are required.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (customer == null) {
                    ToastUtil.showTextToastAsync(this, "请先选择客户");
                    return;
                }
                ArrayList<WholecaleOrderPlacementScanCodeModel> data = adapter.getData2();
                if(ListUtil.isListEmpty(data)){
                    ToastUtil.showTextToastAsync(this, "请先选择商品");
                    return;
                }
                submitOrder(false);
                break;
            case R.id.tv_load_pending_order://加载挂单
                // Loads a pending order picked on another screen: pending number and id are kept
                // for the next save, customer and discount are reset and the customer is fetched
                // again by id, the warehouse is matched against the cached warehouseList, and the
                // rows are rebuilt from the order's items.
                startActivityForResultWithListener(LoadPendingOrderActivity.newIntent(this), Generator.next(), new OnActivityResultListener() {
                    @Override
                    public void onResult(final BaseActivity activity, int requestCode, int resultCode, Intent data) {
                        if (resultCode == RESULT_OK) {
                            Bundle bundle = data.getExtras();
                            if (bundle != null) {
                                try {
                                    PendingOrderListModel.RecordsBean record = (PendingOrderListModel.RecordsBean) bundle.getSerializable("dataBean");
                                    if (record != null) {
                                        pendingNo = record.getPendingNo();
                                        pendingOrderId = record.getId();
                                        //下单仓库
                                        warehouse = null;
                                        // 客户
                                        customer = null;
                                        etPrice.setText("");
                                        // 按挂单里的客户id查询并设置客户
                                        loadCustomer(true, record.getCustomerId());
                                        if (ListUtil.isListNotEmpty(warehouseList)) {
                                            for (WarehouseListModel warehouseListModel : warehouseList) {
                                                if (warehouseListModel != null) {
                                                    if (record.getWarehouseId() == warehouseListModel.getId()) {
                                                        warehouse = warehouseListModel;
                                                        tvWarehouse.setText(warehouse.getWarehouseName());
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        // When no warehouse matched, warehouse stays null and that
                                        // null is serialised and saved, so the next start also
                                        // begins without a saved warehouse.
                                        SettingManager.putString("WAREHOUSEINFO", JSON.toJSONString(warehouse));// 存入sp里面
                                        // 清空单例类里的数据
                                        SelectedGoodsSpecColorModel.setSelectedGoodsSpecMap(null);

                                        //组装数据
                                        ArrayList<WholecaleOrderPlacementScanCodeModel> data1 = adapter.getData2();
                                        if (data1 == null) {
                                            data1 = new ArrayList<>();
                                        }
                                        // Clearing acts on the adapter's own list when it has one,
                                        // so the earlier rows are gone before the pending items
                                        // are merged in.
                                        data1.clear(); // 清除之前的数据
                                        List<PendingOrderListModel.RecordsBean.PendingOrderItemVosBean> pendingOrderItemVos = record.getPendingOrderItemVos();
                                        if (pendingOrderItemVos != null) {
                                            ArrayList<WholecaleOrderPlacementScanCodeModel> dataList = new ArrayList<>();
                                            // Each pending item first becomes a flat model
                                            // carrying a single SKU, with unitPrice as the shown
                                            // price and originalPrice as the base price; quantity
                                            // and type are merged in the next pass.
                                            for (PendingOrderListModel.RecordsBean.PendingOrderItemVosBean model : pendingOrderItemVos) {
                                                if (model != null) {
                                                    WholecaleOrderPlacementScanCodeModel scanCodeModel = new WholecaleOrderPlacementScanCodeModel();
                                                    scanCodeModel.setId(model.getSkuId());
                                                    scanCodeModel.setImage(model.getSkuImage());
                                                    scanCodeModel.setSpuCode(model.getSpuCode());
                                                    scanCodeModel.setSpuName(model.getSpuName());
                                                    scanCodeModel.setSpuImage(model.getSpuImage());
                                                    scanCodeModel.setUuid(model.getUuid());
                                                    scanCodeModel.setSpuId(model.getSpuId());
                                                    scanCodeModel.setSkuCode(model.getSkuCode());
                                                    scanCodeModel.setBarCode(model.getBarCode());
                                                    scanCodeModel.setSkuName(model.getSkuName());
                                                    scanCodeModel.setSpecs(model.getSkuSpecs());
                                                    scanCodeModel.setColour(model.getSkuColour());
                                                    scanCodeModel.setPendingorderUnitPrice(model.getUnitPrice());
                                                    scanCodeModel.setOriginalPrice(model.getOriginalPrice());
                                                    scanCodeModel.setQuantity(model.getQuantity());
                                                    scanCodeModel.setType(model.getType());
                                                    scanCodeModel.setWeight(model.getWeight());
                                                    dataList.add(scanCodeModel);
                                                }
                                            }
                                            if (!ListUtil.isListEmpty(dataList)) {
                                                for (WholecaleOrderPlacementScanCodeModel modelData : dataList) {
                                                    if (modelData != null) {
                                                        boolean f = false;
                                                        for (WholecaleOrderPlacementScanCodeModel scanCodeGoodsModel : data1) {
                                                            if (scanCodeGoodsModel != null) {
                                                                if (scanCodeGoodsModel.getSpuCode().equals(modelData.getSpuCode())) {
                                                                    ArrayList<ScanCodeGoodsSpecSizeModel> scanCodeGoodsSpecSizeModel = scanCodeGoodsModel.getScanCodeGoodsSpecSizeModel();
                                                                    if (scanCodeGoodsSpecSizeModel == null) {
                                                                        scanCodeGoodsSpecSizeModel = new ArrayList<>();
                                                                    }
                                                                    boolean f1 = false;
                                                                    for (ScanCodeGoodsSpecSizeModel scanCodeSpecModel : scanCodeGoodsSpecSizeModel) {
                                                                        if (scanCodeSpecModel != null) {
                                                                            if (scanCodeSpecModel.getId().equals(modelData.getId())) {
                                                                                // Merging follows the scan rules: type 1 items add
                                                                                // to a positive row of the same spec id and type 0
                                                                                // items add their negated quantity to a negative
                                                                                // row, so items of type 1 with 2 and 3 pieces give
                                                                                // one row of 5.
                                                                                if (modelData.getType() == 1) {
                                                                                    if (scanCodeSpecModel.getNum() > 0) {
                                                                                        scanCodeSpecModel.setNum(scanCodeSpecModel.getNum() + modelData.getQuantity());
                                                                                        f1 = true;
                                                                                        break;
                                                                                    }
                                                                                } else if (modelData.getType() == 0) {
                                                                                    if (scanCodeSpecModel.getNum() < 0) {
                                                                                        scanCodeSpecModel.setNum(scanCodeSpecModel.getNum() + (-modelData.getQuantity()));
                                                                                        f1 = true;
                                                                                        break;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                    // No matching row of the same kind exists, so a new
                                                                    // spec row is appended with its quantity signed by
                                                                    // type: type 0 with quantity 4 gives -4.
                                                                    if (!f1) {  // 和所有规格都不不同，不相同就把新加的添加进来
                                                                        ScanCodeGoodsSpecSizeModel goodsSpecSizeModel = new ScanCodeGoodsSpecSizeModel(modelData.getId(), modelData.getWeight(), modelData.getSkuName(),
                                                                                modelData.getImage(), modelData.getSkuCode(), StringUtil.isEmpty(modelData.getColour()) ? "无颜色" : modelData.getColour(), StringUtil.isEmpty(modelData.getSpecs()) ? "-" : modelData.getSpecs(),
                                                                                modelData.getOriginalPrice(), modelData.getPendingorderUnitPrice(), modelData.getType() == 1 ? modelData.getQuantity() : -modelData.getQuantity(), modelData.getBarCode());
                                                                        scanCodeGoodsSpecSizeModel.add(goodsSpecSizeModel);
                                                                        scanCodeGoodsSpecSizeModel.get(scanCodeGoodsSpecSizeModel.size() - 1).setCostPrice(modelData.getCostPrice());
                                                                        modelData.setScanCodeGoodsSpecSizeModel(scanCodeGoodsSpecSizeModel);
                                                                    }

                                                                    f = true;
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                        if (!f) {
                                                            // 把新添加进来
                                                            ArrayList<ScanCodeGoodsSpecSizeModel> scanCodeGoodsSpecSizeModel = modelData.getScanCodeGoodsSpecSizeModel();
                                                            if (scanCodeGoodsSpecSizeModel == null) {
                                                                scanCodeGoodsSpecSizeModel = new ArrayList<>();
                                                            }
                                                            String defColour = "无颜色";
                                                            String defSpecs = "-";
                                                            ScanCodeGoodsSpecSizeModel goodsSpecSizeModel = new ScanCodeGoodsSpecSizeModel(modelData.getId(), modelData.getWeight(), modelData.getSkuName(),
                                                                    modelData.getImage(), modelData.getSkuCode(), StringUtil.isEmpty(modelData.getColour()) ? defColour : modelData.getColour(), StringUtil.isEmpty(modelData.getSpecs()) ? defSpecs : modelData.getSpecs(),
                                                                    modelData.getOriginalPrice(), modelData.getPendingorderUnitPrice(), modelData.getType() == 1 ? modelData.getQuantity() : -modelData.getQuantity(), modelData.getBarCode());
                                                            scanCodeGoodsSpecSizeModel.add(goodsSpecSizeModel);
                                                            scanCodeGoodsSpecSizeModel.get(scanCodeGoodsSpecSizeModel.size() - 1).setCostPrice(modelData.getCostPrice());
                                                            modelData.setScanCodeGoodsSpecSizeModel(scanCodeGoodsSpecSizeModel);

                                                            // New products go to index 0, so products appear in
                                                            // reverse order of first appearance: items A then B
                                                            // show B above A.
                                                            data1.add(0, modelData);
                                                        }
                                                    }

                                                }
                                            }
                                        }

                                        // 保存数据
                                        adapter.setDataAndNotify(data1);
                                        refreshTotals();
                                    }
                                } catch (ClassCastException e) {
                                    e.printStackTrace();
                                }


                            }
                        }
                    }
                });
                // Runs right after launching the picker, not after its result returns.
                etCode.requestFocus();
                break;
            case R.id.tv_pending_order://挂单
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (customer == null) {
                    ToastUtil.showTextToastAsync(this, "请先选择客户");
                    return;
                }
                ArrayList<WholecaleOrderPlacementScanCodeModel> data2 = adapter.getData2();
                if(ListUtil.isListEmpty(data2)){
                    ToastUtil.showTextToastAsync(this, "请先选择商品");
                    return;
                }
                submitOrder(true);
                break;
            case R.id.tv_setting://设置
                Intent intent = new Intent(this, OrderPlacementSettingActivity.class);
                startActivity(intent);
                break;
        }
    }

    // 设置页面设置完回来后重新请求这个接口
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderPlacementSettingEvent(OrderPlacementSettingEvent orderPlacementSettingEvent) {
        // Reloads settings with isFirst false, so stored settings are refreshed but the current
        // customer is not changed.
        if (orderPlacementSettingEvent != null) {
            loadOrderPlacementSetting(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wholesaleOrderPlacementEvent(WholesaleOrderPlacementEvent wholesaleOrderPlacementEvent) {
        if (wholesaleOrderPlacementEvent != null) {
            int position = wholesaleOrderPlacementEvent.position;
            if (position == 0) {//一键加入
                if (adapter == null) {
                    return;
                }
                // 从单例类里取需要的数据
                LinkedHashMap<String, WholesaleOrderPlacementColorSpecModel> selectedGoodsSpecMap = SelectedGoodsSpecColorModel.getSelectedGoodsSpecMap();
                ArrayList<WholecaleOrderPlacementScanCodeModel> dataList = new ArrayList<>();
                // dataList starts empty and is filled from the map entries in turn, so the map,
                // not the previous adapter list, is the source for every row built here.
                for (Map.Entry<String, WholesaleOrderPlacementColorSpecModel> next : selectedGoodsSpecMap.entrySet()) {
                    String key = next.getKey();
                    WholesaleOrderPlacementColorSpecModel value = next.getValue();
                    if (value != null && key != null) {
                        boolean f = false;
                        for (WholecaleOrderPlacementScanCodeModel model : dataList) {
                            if (model != null) {
                                if (key.equals(model.getSpuCode())) {
                                    //找到相同 的商品，替换里面的表格数据，以单例类里的数据为主
                                    LinkedHashMap<String, GoodsSpecSizeModel> specMap = value.getSpecMap();
                                    if (specMap != null) {
                                        for (Map.Entry<String, GoodsSpecSizeModel> entry : specMap.entrySet()) {
                                            if (entry != null) {
                                                GoodsSpecSizeModel value1 = entry.getValue();
                                                ArrayList<ScanCodeGoodsSpecSizeModel> scanCodeGoodsSpecSizeModel = model.getScanCodeGoodsSpecSizeModel();
                                                if (scanCodeGoodsSpecSizeModel != null) {
                                                    if (value1 != null) {
                                                        boolean f1 = false;
                                                        boolean f2 = false;
                                                        for (ScanCodeGoodsSpecSizeModel scanCodeSpecModel : scanCodeGoodsSpecSizeModel) {
                                                            if (scanCodeSpecModel != null) {
                                                                // 规格id是否相同
                                                                if (scanCodeSpecModel.getId().equals(entry.getKey())) {
                                                                    if (scanCodeSpecModel.getNum() > 0) {
                                                                        scanCodeSpecModel.setNum(value1.getTakeNum());
                                                                        scanCodeSpecModel.setShowPrice(value1.getShowPrice());
                                                                        scanCodeSpecModel.setCostPrice(value1.getCostPrice());
                                                                        f1 = true;
                                                                    }
                                                                }
                                                                if (scanCodeSpecModel.getId().equals(entry.getKey())) {
                                                                    if (scanCodeSpecModel.getNum() < 0) {
                                                                        scanCodeSpecModel.setNum(value1.getReturnNum());
                                                                        scanCodeSpecModel.setShowPrice(value1.getShowPrice());
                                                                        scanCodeSpecModel.setCostPrice(value1.getCostPrice());
                                                                        f2 = true;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // No sale row was found for this spec id, so one is
                                                        // added only when the map holds a positive takeNum;
                                                        // with a discount typed, its shown price is
                                                        // recomputed from specPrice, otherwise the map's
                                                        // shown price is kept.
                                                        if (!f1) {
                                                            if (value1.getTakeNum() > 0) {
                                                                // 出库
                                                                // 设置显示的 SPEC 价格
                                                                BigDecimal specShowPrice;
                                                                String discountInput = etPrice.getText().toString(); //折扣
                                                                if (StringUtil.isNotEmpty(discountInput)) {
                                                                    // 折扣不为空
                                                                    BigDecimal asd = new BigDecimal(discountInput);
                                                                    BigDecimal bs = new BigDecimal("10");
                                                                    specShowPrice = value1.getSpecPrice().multiply(asd.divide(bs, 2, RoundingMode.HALF_UP)).setScale(2, BigDecimal.ROUND_HALF_UP);
                                                                } else {//  3.2  折扣为空
                                                                    specShowPrice = value1.getShowPrice();
                                                                }
                                                                scanCodeGoodsSpecSizeModel.add(new ScanCodeGoodsSpecSizeModel(value1.getId(), value1.getWeight(), value1.getSkuName(),
                                                                        value1.getSkuImage(), value1.getSkuCode(), value1.getColorName(), value1.getSpecName(), value1.getSpecPrice(),
                                                                        specShowPrice, value1.getTakeNum(), value1.getBarCode()));
                                                                scanCodeGoodsSpecSizeModel.get(scanCodeGoodsSpecSizeModel.size() - 1).setCostPrice(value1.getCostPrice());
                                                            }
                                                        }

                                                        // Same for returns: a return row is added only when
                                                        // the map holds a negative returnNum.
                                                        if (!f2) {
                                                            if (value1.getReturnNum() < 0) {
                                                                // 退货
                                                                // 设置显示的 SPEC 价格
                                                                BigDecimal specShowPrice;
                                                                String discountInput = etPrice.getText().toString(); //折扣
                                                                if (StringUtil.isNotEmpty(discountInput)) {
                                                                    // 折扣不为空
                                                                    BigDecimal asd = new BigDecimal(discountInput);
                                                                    BigDecimal bs = new BigDecimal("10");
                                                                    specShowPrice = value1.getSpecPrice().multiply(asd.divide(bs, 2, RoundingMode.HALF_UP)).setScale(2, BigDecimal.ROUND_HALF_UP);
                                                                } else {//  3.2  折扣为空
                                                                    specShowPrice = value1.getShowPrice();
                                                                }
                                                                scanCodeGoodsSpecSizeModel.add(new ScanCodeGoodsSpecSizeModel(value1.getId(), value1.getWeight(), value1.getSkuName(),
                                                                        value1.getSkuImage(), value1.getSkuCode(), value1.getColorName(), value1.getSpecName(), value1.getSpecPrice(),
                                                                        specShowPrice, value1.getReturnNum(), value1.getBarCode()));
                                                                scanCodeGoodsSpecSizeModel.get(scanCodeGoodsSpecSizeModel.size() - 1).setCostPrice(value1.getCostPrice());
                                                            }
                                                        }
                                                    }
                                                }

                                            }

                                        }
                                    }
                                    f = true;
                                    break;
                                }
                            }
                        }
                        // A product not yet in dataList gets a new row; each spec entry can yield
                        // a sale row and a return row, so takeNum 3 and returnNum -2 give rows +3
                        // and -2 with the same shown price, while an entry with both counts zero
                        // yields no row.
                        if (!f) {
                            //为添加到数组的item 组装 数据
                            WholecaleOrderPlacementScanCodeModel model = new WholecaleOrderPlacementScanCodeModel();
                            LinkedHashMap<String, GoodsSpecSizeModel> specMap = value.getSpecMap();
                            if (specMap != null) {
                                ArrayList<ScanCodeGoodsSpecSizeModel> scanCodeSpecModels = new ArrayList<>();
                                for (Map.Entry<String, GoodsSpecSizeModel> entry : specMap.entrySet()) {
                                    if (entry != null) {
                                        GoodsSpecSizeModel value1 = entry.getValue();
                                        if (value1 != null) {
                                            // 设置显示的 SPEC 价格
                                            BigDecimal specShowPrice;
                                            String discountInput = etPrice.getText().toString(); //折扣
                                            if (StringUtil.isNotEmpty(discountInput)) {
                                                // 折扣不为空
                                                BigDecimal asd = new BigDecimal(discountInput);
                                                BigDecimal bs = new BigDecimal("10");
                                                // With a discount typed, the shown price is computed
                                                // from specPrice just as in the discount field's
                                                // Done handler: specPrice 90.00 and "8" give 72.00.
                                                specShowPrice = value1.getSpecPrice().multiply(asd.divide(bs, 2, RoundingMode.HALF_UP)).setScale(2, BigDecimal.ROUND_HALF_UP);
                                            } else {//  3.2  折扣为空
                                                specShowPrice = value1.getShowPrice();
                                            }
                                            if (value1.getTakeNum() > 0) {
                                                // 出库
                                                scanCodeSpecModels.add(new ScanCodeGoodsSpecSizeModel(value1.getId(), value1.getWeight(), value1.getSkuName(),
                                                        value1.getSkuImage(), value1.getSkuCode(), value1.getColorName(), value1.getSpecName(), value1.getSpecPrice(),
                                                        specShowPrice, value1.getTakeNum(), value1.getBarCode()));
                                                scanCodeSpecModels.get(scanCodeSpecModels.size() - 1).setCostPrice(value1.getCostPrice());
                                            }
                                            if (value1.getReturnNum() < 0) {
                                                // 退货
                                                scanCodeSpecModels.add(new ScanCodeGoodsSpecSizeModel(value1.getId(), value1.getWeight(), value1.getSkuName(),
                                                        value1.getSkuImage(), value1.getSkuCode(), value1.getColorName(), value1.getSpecName(), value1.getSpecPrice(),
                                                        specShowPrice, value1.getReturnNum(), value1.getBarCode()));
                                                scanCodeSpecModels.get(scanCodeSpecModels.size() - 1).setCostPrice(value1.getCostPrice());
                                            }
                                        }
                                    }

                                }
                                model.setScanCodeGoodsSpecSizeModel(scanCodeSpecModels);
                            }
                            model.setSpuImage(value.getSpuImage());
                            model.setSpuCode(value.getSpuCode());
                            model.setSpuName(value.getSpuName());
                            model.setSpuId(value.getSpuId());
                            model.setUuid(value.getUuid());
                            // Inserting at index 0 reverses the map's order: the last map entry
                            // ends up as the first row.
                            dataList.add(0, model);
                        }
                    }
                }

                // 保存数据
                adapter.setDataAndNotify(dataList);
                adapter.notifyDataSetChanged();
                refreshTotals();
            } else if (position == 2) {//清空
                clearOrder();
            }


        }
    }

    /**
     * Resets the order to empty: pending number and id become empty strings, rows and the shared
     * map are cleared and totals drop to zero; customer, warehouse and the discount field are kept
     * for the next order.
     */
    public void clearOrder() {
        pendingOrderId = "";
        pendingNo = "";
        adapter.clearData();
        adapter.notifyDataSetChanged();
        SelectedGoodsSpecColorModel.setSelectedGoodsSpecMap(null);
        refreshTotals();
    }


}
