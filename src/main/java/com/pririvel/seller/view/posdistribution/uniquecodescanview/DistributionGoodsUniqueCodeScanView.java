/*
 * Shows a scan panel that looks up each scanned unique or quick-sale code on the server and merges
 * the result into a three-level node tree. In that tree, type 1 nodes hold type 2 nodes, which
 * hold type 3 goods leaves, and a recycler adapter displays it. Batch actions act on the checked
 * leaves: distribute, cancel distribution, mark out of stock, take down, cancel exceptions, print
 * and confirm cancellation. The goodsNodes list is shared state that the adapter, the summary bar
 * and every action read and change, and each change is followed by adapter.setNodes and
 * updateSummary. The host sets customer details, the status and the input field before it feeds
 * codes through setSearchKeyword, because every query and every focus change reads them.
 */
package com.pririvel.seller.view.posdistribution.uniquecodescanview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pririvel.seller.R;
import com.pririvel.seller.dialog.DistributionWarehousePopupWindow;
import com.pririvel.seller.event.DistributionGoodsTabEvent;
import com.pririvel.seller.model.PosPurchaseScanModel;
import com.pririvel.seller.model.SearchTypeBean;
import com.pririvel.seller.model.WarehouseTagModel;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.service.ViewDocumentsMiners;
import com.pririvel.seller.tools.RxTextTool;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.posdistribution.DistributionViewSelectGoodsView;
import com.pririvel.seller.view.posdistribution.IPosDistributionView;
import com.pririvel.seller.view.posdistribution.returngoodsscanview.ReturnGoodsScanDataUtil;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;
import com.jalrator.textile.common.ui.treerecycler.Node;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 配货-货唯一码扫描界面
 */
public class DistributionGoodsUniqueCodeScanView extends LinearLayout implements IPosDistributionView {

    @BindView(R.id.selector_all_button)
    CheckedTextView selectorAllButton;
    @BindView(R.id.tv_isall_check)
    TextView tvIsallCheck;
    @BindView(R.id.tv_sure_cancel_order)
    TextView tvSureCancelOrder;
    @BindView(R.id.tv_sum_price_title)
    TextView tvSumPriceTitle;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_off_stock)
    TextView tvOffStock;
    @BindView(R.id.tv_out_stock_num_title)
    TextView tvOutStockNumTitle;
    @BindView(R.id.tv_out_stock_num)
    TextView tvOutStockNum;
    @BindView(R.id.tv_down_num_title)
    TextView tvDownNumTitle;
    @BindView(R.id.tv_undercarriage)
    TextView tvUndercarriage;
    @BindView(R.id.tv_down_num)
    TextView tvDownNum;
    @BindView(R.id.tv_cancel_error)
    TextView tvCancelError;
    @BindView(R.id.tv_cancel_distribution)
    TextView tvCancelDistribution;
    @BindView(R.id.tv_print)
    TextView tvPrint;
    @BindView(R.id.tv_distribution)
    TextView tvDistribution;
    @BindView(R.id.zRecy_list)
    ZRecyclerView zRecyclerView;

    /**
     * Input field handed in by the host through setInputEditText and null until then. processCode
     * checks it for null, but onScanResult, queryScanCode and the canceled-order dialog call
     * requestFocus on it directly, so it must be set before any scan result comes back.
     */
    EditText inputEditText;
    /**
     * Built once in initView over the same goodsNodes list. Each later change to that list is
     * pushed to it through setNodes.
     */
    DistributionGoodsUniqueCodeRecyclerAdapter adapter;
    /**
     * Sent as the "type" query parameter. setCurSearchType changes it, and getSearchTypeList
     * offers only type 0, which matches this default.
     */
    int searchType = 0;
    /**
     * Drives four things: which buttons updateButtons shows (cases 0 to 3), the
     * "purchaseStatusType" query parameter, the status stamped onto each scanned model, and the
     * status posted in the tab event.
     */
    int purchaseStatus = 0;
    String groupKey;
    String customerId;
    /**
     * Default query value, replaced by whatever setCustomerInfo passes.
     */
    private String groupType = "1";
    /**
     * Root list of the tree. Only its direct entries are removed after batch actions, while
     * updateSummary walks down through types 1, 2 and 3.
     */
    List<Node<String, PosPurchaseScanModel>> goodsNodes = new ArrayList<>();
    /**
     * Mirrors the select-all box. updateSummary recomputes it from the type 1 nodes, and the
     * select-all click flips it.
     */
    private boolean allChecked = true;
    /**
     * Kept as a field so the OK listener, which is built during the create chain, can dismiss the
     * same dialog once a choice is made.
     */
    ZAlertDialog alertDialog;
    /**
     * Starts empty and is replaced by the getWarehouseList response. A warehouse popup opened
     * before that response arrives gets the empty initial list.
     */
    ArrayList<WarehouseTagModel> warehouseList = new ArrayList<>();
    /**
     * Adapter position of the most recently inserted or merged scan. onScanResult scrolls to it
     * only while it lies within the adapter's item range.
     */
    private int selectedPosition = 0;
    /**
     * Mode chosen in the out-of-stock dialog: -1, 4, 5 or 1 depending on the option tapped.
     * submitData forwards it. The take-down action passes its own mode 6 and leaves this field
     * alone.
     */
    private int excMode;
    /**
     * Set by casting the view's context in initView, so the view must be created with an
     * AppCompatActivity context or construction throws ClassCastException.
     */
    private AppCompatActivity activity;
    /**
     * Filled from the dialog's edit text only when the "other reason" mode (1) is confirmed. The
     * other options clear it to an empty string.
     */
    private String reason;
    /**
     * Character limit for the reason text, shown as the denominator of the counter label (for
     * example "37/100").
     */
    private int maxReasonLength = 100;
    /**
     * Date string from ToolUtils.getDateOffset for the day-based options, or empty for modes 5 and
     * 1.
     */
    private String excTime;
    /**
     * Value 2 switches the scan query into the mode that sends a "daina" flag of 1 plus the
     * dainaUuids list. Any other value sends 0 and no list.
     */
    public int dainaType = 1;
    /**
     * Set through setDainaUuid and read only when a query is built while dainaType is 2.
     */
    private ArrayList<String> dainaUuids;

    /**
     * Merges one scan result into the tree. The helper returns the adapter position of the
     * inserted or merged row, or -1 when nothing changed, and in that case neither the list nor
     * the summary is refreshed.
     */
    private void updateGoods(PosPurchaseScanModel lastResult) {
        int position = DistributionGoodsUniqueCodeScanDataUtil.insertOrMergeScanItem(getContext(), goodsNodes, lastResult);
        if (position != -1) {
            //获取刚添加的商品位置
            selectedPosition = position;
            adapter.setNodes(goodsNodes);
            updateSummary();
        }
    }

    //根据不同的购货状态，页面的按钮展示不同
    private void updateButtons() {
        // Status 0 offers distribute, take-down and out-of-stock and shows the price total. Status
        // 1 offers cancel-distribution. Status 2 offers cancel-exception and shows the
        // out-of-stock and take-down counters. Status 3 offers only confirm-cancel and hides
        // print. Any other value leaves visibility as it was.
        switch (purchaseStatus) {
            case 1:
                tvUndercarriage.setVisibility(GONE);
                tvOffStock.setVisibility(GONE);
                tvCancelError.setVisibility(GONE);
                tvCancelDistribution.setVisibility(VISIBLE);
                tvDistribution.setVisibility(GONE);
                tvSureCancelOrder.setVisibility(GONE);
                tvPrint.setVisibility(VISIBLE);

                tvOutStockNum.setVisibility(GONE);
                tvOutStockNumTitle.setVisibility(GONE);
                tvDownNumTitle.setVisibility(GONE);
                tvDownNum.setVisibility(GONE);
                // INVISIBLE rather than GONE keeps the total's space in the bottom bar, so the
                // other items keep their positions when the price is hidden.
                tvSumPriceTitle.setVisibility(View.INVISIBLE);
                tvTotalAmount.setVisibility(View.INVISIBLE);
                break;
            case 0:
                tvUndercarriage.setVisibility(VISIBLE);
                tvOffStock.setVisibility(VISIBLE);
                tvCancelError.setVisibility(GONE);
                tvCancelDistribution.setVisibility(GONE);
                tvDistribution.setVisibility(VISIBLE);
                tvSureCancelOrder.setVisibility(GONE);
                tvPrint.setVisibility(VISIBLE);
                tvOutStockNum.setVisibility(GONE);
                tvOutStockNumTitle.setVisibility(GONE);
                tvDownNumTitle.setVisibility(GONE);
                tvDownNum.setVisibility(GONE);
                tvSumPriceTitle.setVisibility(View.VISIBLE);
                tvTotalAmount.setVisibility(View.VISIBLE);

                break;
            case 2:
                tvUndercarriage.setVisibility(GONE);
                tvOffStock.setVisibility(GONE);
                tvCancelError.setVisibility(VISIBLE);
                tvCancelDistribution.setVisibility(GONE);
                tvDistribution.setVisibility(VISIBLE);
                tvSureCancelOrder.setVisibility(GONE);
                tvPrint.setVisibility(VISIBLE);

                tvOutStockNum.setVisibility(VISIBLE);
                tvOutStockNumTitle.setVisibility(VISIBLE);
                tvDownNumTitle.setVisibility(VISIBLE);
                tvDownNum.setVisibility(VISIBLE);
                tvSumPriceTitle.setVisibility(View.INVISIBLE);
                tvTotalAmount.setVisibility(View.INVISIBLE);
                break;
            case 3:
                tvUndercarriage.setVisibility(GONE);
                tvOffStock.setVisibility(GONE);
                tvCancelError.setVisibility(GONE);
                tvCancelDistribution.setVisibility(GONE);
                tvDistribution.setVisibility(GONE);
                tvSureCancelOrder.setVisibility(VISIBLE);
                tvPrint.setVisibility(GONE);

                tvOutStockNum.setVisibility(GONE);
                tvOutStockNumTitle.setVisibility(GONE);
                tvDownNumTitle.setVisibility(GONE);
                tvDownNum.setVisibility(GONE);
                tvSumPriceTitle.setVisibility(View.INVISIBLE);
                tvTotalAmount.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Inflates the layout with attachToRoot true, so the inflated views become children of this
     * LinearLayout. The bind call must come after the inflate because the bound ids must already
     * exist. It then wires the adapter callbacks and starts the asynchronous warehouse fetch.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_pos_distribution_goods_uniquecode_scan, this, true);
        ButterKnife.bind(this);
        activity = (AppCompatActivity) getContext();
        // The adapter receives the same list instance the view mutates, but refreshes still go
        // through setNodes after each change.
        adapter = new DistributionGoodsUniqueCodeRecyclerAdapter(getContext(), goodsNodes);

        zRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        zRecyclerView.setAdapter(adapter);

        adapter.setCallBack(new DistributionGoodsUniqueCodeRecyclerAdapter.OnCallBack() {
            @Override
            public void onChangePriceClick(Node<String, PosPurchaseScanModel> node) {
                // The price dialog runs its callback after a change, and the callback redraws the
                // list and recomputes the total from the updated leaf prices.
                DistributionGoodsUniqueCodeScanDataUtil.showChangePriceDialog(getContext(), node, () -> {
                    adapter.setNodes(goodsNodes);
                    updateSummary();
                });
            }

            @Override
            public void onWarehouseClick(Node<String, PosPurchaseScanModel> node) {
                //修改仓库地址
                DistributionWarehousePopupWindow distributionWarehousePopupWindow = new DistributionWarehousePopupWindow(getContext(), warehouseList);
                distributionWarehousePopupWindow.setTitle("发货仓库");
                distributionWarehousePopupWindow.setOnWarehouseSelectListener(new DistributionWarehousePopupWindow.onClickListener() {
                    @Override
                    public void onWarehouseSelect(int warehouseId, String warehouseName) {
                        changeWarehouse(warehouseId, warehouseName, node);
                    }
                });
            }

            @Override
            public void onUniqueCodeDeleteClick(Node<String, PosPurchaseScanModel> node) {
                //删除当前商品
                SpannableStringBuilder messageBuilder = new SpannableStringBuilder();

                messageBuilder.append(CharSequenceUtil.colorText("删除当前商品", ColorUtil.parseColor("#EE1B1B")));
                messageBuilder.append("，删除后不再当前页面展示");

                // Deletion happens only from the dialog's right button. A dismissal leaves the
                // tree unchanged.
                ZTipDialog
                        .create(getContext())
                        .setContent(messageBuilder)
                        .setRightClickListener(v -> {
                            //删除当前商品
                            deleteGoods(node);
                        })
                        .show();
            }

            // Only the summary needs recomputing here, because the adapter has already changed the
            // node's checked flag itself.
            @Override
            public void onItemCheckedChanged(int position) {
                updateSummary();
            }

            // Differs from the unique-code delete above: that path calls removeNodeAndEmptyParents
            // on a single leaf, while this one calls removeNodeTree on a whole goods node.
            @Override
            public void onGoodsDeleteClick(Node<String, PosPurchaseScanModel> node) {
                //删除当前商品
                SpannableStringBuilder messageBuilder = new SpannableStringBuilder();
                messageBuilder.append(CharSequenceUtil.colorText("删除当前商品", ColorUtil.parseColor("#EE1B1B")));
                messageBuilder.append("，删除后不再当前页面展示");

                ZTipDialog
                        .create(getContext())
                        .setContent(messageBuilder)
                        .setRightClickListener(v -> {
                            //删除当前商品
                            removeGoods(node);
                        })
                        .show();
            }
        });

        getWarehouseList();
    }

    /**
     * 提交异常数据
     */
    private void submitData() {
        // Sends the checked goods with the excMode, reason and excTime that the out-of-stock
        // dialog left in the fields. On success it collects the checked nodes and removes from the
        // root list whichever of them it holds, then refreshes. On failure the list is left as it
        // was.
        DistributionGoodsUniqueCodeScanDataUtil.submitExceptionMark(excMode, customerId, reason, excTime, goodsNodes, new ReturnGoodsScanDataUtil.IConfirmCallBack() {
            @Override
            public void onSimpleConfirmResult(boolean success, String message) {
                if (success) {
                    ArrayList<Node<String, PosPurchaseScanModel>> nodes = new ArrayList<>();
                    DistributionGoodsUniqueCodeScanDataUtil.collectCheckedNodes(goodsNodes, nodes);
                    goodsNodes.removeAll(nodes);
                    adapter.setNodes(goodsNodes);
                    updateSummary();
                }
            }
        });
    }

    /**
     * Passes no fallback, so after the result is handled focus goes back to the input field for
     * the next scan.
     */
    private void scanCode(final String keyword) {
        processCode(keyword, null);
    }

    /**
     * An empty keyword sends no request and only puts focus back on the input field, if it has
     * been set.
     */
    private void processCode(final String keyword, final Runnable failedExecution) {
        if (StringUtil.isNotEmpty(keyword)) {
            queryScanCode(keyword, failedExecution);
        } else {
            if (inputEditText != null) {
                inputEditText.requestFocus();
            }
        }
    }

    /**
     * Only results with a non-empty goods group code are stamped with the current status and
     * merged. The scroll and the focus step below run either way.
     */
    private void onScanResult(final PosPurchaseScanModel data, Runnable failedExecution) {
        if (StringUtil.isNotEmpty(data.getGoodsGroupCode())) {
            data.setGoodsOrderStatus(purchaseStatus);
            //更新商品
            updateGoods(data);
            Log.e("扫码数据", new Gson().toJson(data));
        }

        try {
            //列表定位到最新一条添加的数据
            if (selectedPosition < 0 || selectedPosition > adapter.getItemCount() - 1) {
                return;
            }
            ((LinearLayoutManager) zRecyclerView.getLayoutManager()).scrollToPositionWithOffset(selectedPosition, 0);
        } catch (Exception ignore) {
        } finally {
            // With no fallback, focus returns to the input field. A supplied fallback runs
            // instead, and the field is not refocused.
            if (failedExecution == null) {
                inputEditText.requestFocus();
            } else {
                failedExecution.run();
            }
        }

    }

    /**
     * Plays the warning beep and shows a dialog whose only button confirms cancelling this one
     * record.
     */
    private void showCanceledDialog(PosPurchaseScanModel model) {
        ScanBeepManager.play(ScanBeepManager.SOUND_WARNING);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("该商品订单已取消，");
        stringBuilder.append(CharSequenceUtil.colorText("请勿配货", ColorUtil.parseColor("#EE1B1B")));
        //弹窗前将焦点从输入框移开
        selectorAllButton.requestFocus();
        DialogView dialogView = ZTipDialog.create(getContext())
                .setContent(stringBuilder)
                .hideLeftButton()
                .setRightText("确认取消")
                .setRightClickListener(v -> {
                    //取消商品
                    DistributionGoodsUniqueCodeScanDataUtil.cancelSinglePurchaseRecord(getContext(), model, new ReturnGoodsScanDataUtil.IConfirmCallBack() {
                        @Override
                        public void onSimpleConfirmResult(boolean success, String message) {
                            if (success) {
                                inputEditText.requestFocus();
                            }
                        }
                    });

                });
        // The left button is hidden and outside touches are ignored, so the right button is the
        // only way out, and it always triggers the cancel request.
        dialogView.setCancelableOnTouchOutside(false);
        dialogView.show();

    }

    /**
     * Shown when a code matches more than one candidate. The chosen candidate's source order
     * number is queried again, with the same fallback carried through. If that query is also
     * ambiguous, this dialog opens again.
     */
    private void showSelectGoodsDialog(final ArrayList<PosPurchaseScanModel> list, final Runnable failedExecution) {
        final DistributionViewSelectGoodsView selectGoodsView = new DistributionViewSelectGoodsView(getContext());
        selectGoodsView.setDataList(list);
        // OK does not auto-dismiss. That lets the listener keep the dialog open with a toast when
        // nothing is ticked, and close it only once a candidate is chosen.
        alertDialog = ZAlertDialog.create(getContext())
                .addContentView(selectGoodsView)
                .setDismissOnOk(false)
                .setOkListener(v -> {
                    PosPurchaseScanModel selectedData = selectGoodsView.getSelectData();
                    if (selectedData == null) {
                        ToastUtil.showTextToast(getContext(), "请勾选商品后重试");
                        return;
                    }
                    alertDialog.dismiss();
                    queryScanCode(selectedData.getSourceOrderNo(), failedExecution);
                });
        // Not cancelable, so the user must pick a candidate. Back or an outside tap cannot drop
        // the scan silently.
        alertDialog.setCancelable(false);
        alertDialog.show();

    }

    /**
     * Sets the flag on each non-null root entry and on the select-all box. The caller triggers the
     * adapter redraw, because this does not call setNodes.
     */
    private void setCheckAll(boolean checked) {
        if (ListUtil.isListNotEmpty(goodsNodes)) {
            for (Node<String, PosPurchaseScanModel> goodsNode : goodsNodes) {
                if (goodsNode != null) {
                    goodsNode.setChecked(checked);
                }
            }
        }
        selectorAllButton.setChecked(checked);
    }

    /**
     * Recomputes the bottom bar from the tree. Only checked type 3 leaves under type 2 nodes under
     * type 1 nodes are counted, priced and classified. Nodes that are null, of the wrong type or
     * without children are skipped at each level.
     */
    private void updateSummary() {
        int outOfStockNum = 0;
        int downNum = 0;
        int selectNum = 0;
        BigDecimal sumPrice = new BigDecimal(0);
        // Select-all stays true only if every type 1 node that has children is checked. For
        // example, two populated groups with one unchecked give false, and a list with only
        // childless groups gives true.
        boolean isAllChecked = true;

        if (ListUtil.isListNotEmpty(goodsNodes)) {
            for (Node<String, PosPurchaseScanModel> node : goodsNodes) {
                if (node == null || node.type != 1 || !ListUtil.isListNotEmpty(node.getChildren())) {
                    continue;
                }

                if (!node.isChecked()) {
                    isAllChecked = false;
                }

                for (Node<String, PosPurchaseScanModel> soNode : node.getChildren()) {
                    if (soNode == null || soNode.type != 2 || !ListUtil.isListNotEmpty(soNode.getChildren())) {
                        continue;
                    }
                    for (Node<String, PosPurchaseScanModel> goodsNode : soNode.getChildren()) {
                        if (goodsNode == null || goodsNode.type != 3 || goodsNode.bean == null || !goodsNode.isChecked()) {
                            continue;
                        }
                        selectNum++;
                        PosPurchaseScanModel item = goodsNode.bean;
                        // BigDecimal keeps the total exact. For example, leaves priced 12.50 and
                        // 7.5 add to 20.00, which is displayed as "¥ 20.00".
                        sumPrice = sumPrice.add(item.getPurchasePrice());
                        // Exception type "2" counts toward the out-of-stock figure and type "6"
                        // toward the take-down figure. A leaf of any other type adds only to the
                        // selection count and the total.
                        if (StringUtil.isEqual(item.getExcType(), "2")) {
                            outOfStockNum++;
                        }
                        if (StringUtil.isEqual(item.getExcType(), "6")) {
                            downNum++;
                        }
                    }
                }
            }
            allChecked = isAllChecked;
        } else {
            // An empty or null list never reports as all checked, so the select-all box is
            // cleared.
            allChecked = false;
        }

        if (ListUtil.isListEmpty(goodsNodes)) {
            allChecked = false;
        }

        //通知主界面更新商品件数
        EventBus.getDefault().post(new DistributionGoodsTabEvent(purchaseStatus, getGoodsNum()));

        selectorAllButton.setChecked(allChecked);
        tvTotalAmount.setText("¥ " + sumPrice.toString());
        tvOutStockNum.setText(outOfStockNum + "");
        tvDownNum.setText(downNum + "");
        // The bracketed number is selectNum, the count of checked leaves, not the total number of
        // goods in the list.
        RxTextTool.from("全选：").append("(" + selectNum + ")").setForegroundColor(Color.parseColor("#EE1B1B")).into(tvIsallCheck);
    }

    /**
     * Removes one leaf along with any parents the helper finds empty after it, then redraws and
     * recounts.
     */
    private void deleteGoods(Node<String, PosPurchaseScanModel> node) {
        DistributionGoodsUniqueCodeScanDataUtil.removeNodeAndEmptyParents(goodsNodes, node);
        adapter.setNodes(goodsNodes);
        updateSummary();
    }

    /**
     * Removes a node together with its subtree, then redraws and recounts.
     */
    private void removeGoods(Node<String, PosPurchaseScanModel> node) {
        DistributionGoodsUniqueCodeScanDataUtil.removeNodeTree(goodsNodes, node);
        adapter.setNodes(goodsNodes);
        updateSummary();
    }

    /**
     * Asks the server to make the chosen warehouse the default for this customer's SKU. The node's
     * warehouse fields are updated only after a successful reply.
     */
    private void changeWarehouse(int warehouseId, String warehouseName, Node<String, PosPurchaseScanModel> node) {
        //修改仓库地址
        final ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("customerId", customerId);

        // Match status 0 sends the key as "customerSkuKey" and status 1 as "sysSkuCode". Each
        // falls back to the SKU code when the SKU key is null or empty. Any other status sends no
        // SKU field at all.
        if (node.bean.getMatchStatus() == 0) {
            if (ToolUtils.isNullOrEmpty(node.bean.getSkuKey())) {
                params.put("customerSkuKey", node.bean.getSkuCode());
            } else {
                params.put("customerSkuKey", node.bean.getSkuKey());
            }
        } else if (node.bean.getMatchStatus() == 1) {
            if (ToolUtils.isNullOrEmpty(node.bean.getSkuKey())) {
                params.put("sysSkuCode", node.bean.getSkuCode());
            } else {
                params.put("sysSkuCode", node.bean.getSkuKey());
            }
        }

        params.put("warehouseId", warehouseId);
        params.put("warehouseName", warehouseName);
        Log.e("修改仓库", new Gson().toJson(params));
        ZData.getFactory(DistributionMiners.class).updateDefaultWarehouse(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The reply is handled on the main thread because it touches the node and the
                // adapter. When isSuccess is false, nothing changes locally.
                TaskUtil.postMain(() -> {
                    if (dataMiner.isSuccess()) {
                        node.bean.setWarehouseName(warehouseName);
                        node.bean.setWarehouseId(warehouseId + "");
                        adapter.setNodes(goodsNodes);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                // Errors are only logged. The node keeps its old warehouse, so the row stays as it
                // was.
                Log.e("修改仓库出错", error.getErrorCode() + "," + error.getErrorMessage());
                return false;
            }
        }).setShowLoading(false).execute();

    }

    /**
     * Builds the scan query from the current customer, group, status and search type, so
     * setCustomerInfo and setGoodsOrderStatus must run before scans for these values to be right.
     */
    private void queryScanCode(final String code, final Runnable failedExecution) {
        final ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("code", code);
        params.put("customerId", customerId);
        params.put("groupKeyV1", groupKey);
        params.put("groupType", groupType);
        params.put("purchaseStatusType", purchaseStatus);
        params.put("type", searchType);
        // The flag is 1 only when dainaType is exactly 2, and only then is the UUID list attached.
        params.put("daina", dainaType == 2 ? 1 : 0);

        //dainaType为2时上传dainaUuid
        if (dainaType == 2) {
            params.put("dainaUuid", dainaUuids);
        }

        ZData.getFactory(DistributionMiners.class).scanPurchaseCode(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.postMain(() -> {
                    // The response is cast to the scan entity type, and its data field holds the
                    // single scan model, or null.
                    PosPurchaseScanModel item = (((DistributionMiners.DistributionGoodsUniqueCodeScanEntity) dataMiner.getData()).getResponseData());
                    if (item != null) {
                        // Tip code 1114 goes to the canceled-order dialog, and the result is not
                        // merged into the tree.
                        if (item.getTipCode() == 1114) {
                            //已取消
                            showCanceledDialog(item);
                        } else {
                            // More than one candidate opens the picker. Zero or one is handled
                            // directly as a normal scan result.
                            if (ListUtil.getListSize(item.getUserChooseInfo()) > 1) {
                                showSelectGoodsDialog(item.getUserChooseInfo(), failedExecution);
                            } else {
                                onScanResult(item, failedExecution);
                            }
                        }
                    } else {
                        // An empty response changes nothing and readies the input field for the
                        // next code.
                        inputEditText.requestFocus();
                    }
                });

            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                // The helper receives both the input field and the select-all box so it can manage
                // focus around its tip. The warning beep sounds for each failed lookup.
                TaskUtil.postMain(() -> {
                    //错误提示
                    DistributionGoodsUniqueCodeScanDataUtil.showScanErrorTip(getContext(), inputEditText, selectorAllButton, error);
                    ScanBeepManager.play(ScanBeepManager.SOUND_WARNING);
                });
                return false;
            }
        }).setShowLoading(false).setShowErrorToast(false).execute();
    }

    @Override
    public void reset() {

    }

    @Override
    public void setSearchKeyword(String keyword) {
        // Entry point the host uses to feed a scanned or typed code. It always ends with focus
        // back on the input field or on a dialog.
        scanCode(keyword);
    }

    @Override
    public void loadData() {
        // Clears the tree instead of fetching anything, then redraws and recomputes. The summary
        // step also posts a tab event with a count of 0.
        goodsNodes.clear();
        adapter.setNodes(goodsNodes);
        updateSummary();
    }

    @Override
    public int getGoodsNum() {
        // Counts through the helper over the whole tree, independent of check state.
        return DistributionGoodsUniqueCodeScanDataUtil.countItems(goodsNodes);
    }

    @Override
    public ArrayList<SearchTypeBean> getSearchTypeList() {
        // Offers a single search option whose type value 0 matches the searchType default.
        ArrayList<SearchTypeBean> list = new ArrayList<>();
        list.add(new SearchTypeBean("唯一码/快销码", 0));
        return list;
    }

    @Override
    public void setCode(String code) {

    }

    /**
     * Fetches warehouses with state 0 and kinds "1" and swaps warehouseList on the main thread. A
     * failure is only logged and leaves the previous list in place.
     */
    public void getWarehouseList() {
        final ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("state", 0);
        params.put("kinds", "1");
        ZData.getFactory(ViewDocumentsMiners.class).getWarehouseList(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(() -> {
                    ViewDocumentsMiners.WarehouseTagEntity warehouseTagEntity = (ViewDocumentsMiners.WarehouseTagEntity) dataMiner.getData();
                    warehouseList = warehouseTagEntity.getResponseData();
                    Log.e("仓库数据", "" + new Gson().toJson(warehouseList));


                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError e) {
                Log.e("请求出错", e.getErrorCode() + "," + e.getErrorMessage());
                return false;
            }


        }).setShowLoading(false).execute();
    }

    @OnClick({R.id.selector_all_button, R.id.tv_off_stock, R.id.tv_undercarriage, R.id.tv_cancel_error, R.id.tv_cancel_distribution, R.id.tv_print, R.id.tv_distribution, R.id.tv_sure_cancel_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.selector_all_button:
                //全选
                allChecked = !allChecked;
                setCheckAll(allChecked);
                updateSummary();
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_undercarriage:
                //下架
                if (DistributionGoodsUniqueCodeScanDataUtil.countCheckedItems(goodsNodes) > 0) {

                    SpannableStringBuilder messageBuilder = new SpannableStringBuilder();
                    messageBuilder.append("选中商品进行");
                    messageBuilder.append(CharSequenceUtil.colorText("下架", ColorUtil.parseColor("#EE1B1B")));

                    ZTipDialog
                            .create(getContext())
                            .setContent(messageBuilder)
                            .setSubContent("下架成功后将同步客户下架状态，请谨慎操作")
                            .setRightClickListener(v -> {
                                //下架
                                DistributionGoodsUniqueCodeScanDataUtil.submitExceptionMark(6, customerId, "", "", goodsNodes, new ReturnGoodsScanDataUtil.IConfirmCallBack() {
                                    @Override
                                    public void onSimpleConfirmResult(boolean success, String message) {
                                        if (success) {
                                            ArrayList<Node<String, PosPurchaseScanModel>> nodes = new ArrayList<>();
                                            DistributionGoodsUniqueCodeScanDataUtil.collectCheckedNodes(goodsNodes, nodes);
                                            goodsNodes.removeAll(nodes);
                                            adapter.setNodes(goodsNodes);
                                            updateSummary();
                                        }
                                    }
                                });
                            })
                            .show();
                } else {
                    ToastUtil.showTextToast(getContext(), "请选择商品后重试");
                }

                break;
            case R.id.tv_off_stock:
                //缺货标记
                if (DistributionGoodsUniqueCodeScanDataUtil.countCheckedItems(goodsNodes) > 0) {
                    // The defaults match the option highlighted on opening (the first option, date
                    // offset 1), so confirming without tapping anything submits mode -1.
                    excMode = -1;
                    reason = "";
                    SpannableStringBuilder messageBuilder = new SpannableStringBuilder();
                    messageBuilder.append("选中商品进行");
                    messageBuilder.append(CharSequenceUtil.colorText("缺货标记", ColorUtil.parseColor("#EE1B1B")));

                    // Inflated with no parent because the view becomes custom content of the tip
                    // dialog.
                    View dialogContent = LayoutInflater.from(getContext()).inflate(R.layout.dialog_out_of_stock_select_type, null);
                    TextView tvContent = dialogContent.findViewById(R.id.tv_content);
                    TextView tvContentSub = dialogContent.findViewById(R.id.tv_content_sub);
                    tvContent.setText(messageBuilder);

                    tvContentSub.setText("缺货标记成功后将同步客户缺货状态，请谨慎操作");
                    RelativeLayout rlEdit = dialogContent.findViewById(R.id.rl_edit);
                    rlEdit.setVisibility(View.GONE);
                    TextView tvOneDaysGoods = dialogContent.findViewById(R.id.tv_one_days_goods);
                    TextView tvThreeDaysGoods = dialogContent.findViewById(R.id.tv_three_days_goods);
                    TextView tvNoTimeGoods = dialogContent.findViewById(R.id.tv_no_time_goods);
                    TextView tvOtherReasonGoods = dialogContent.findViewById(R.id.tv_other_reason_goods);
                    EditText editText = dialogContent.findViewById(R.id.editText);
                    TextView tvNum = dialogContent.findViewById(R.id.tv_num);
                    tvNum.setText("0/" + maxReasonLength);
                    editText.setHint("请输入缺货原因！");
                    // Keeps the counter label in step with the text and trims input that goes past
                    // maxReasonLength.
                    editText.addTextChangedListener(new TextWatcher() {
                        private int selectionStart;
                        private int selectionEnd;
                        private CharSequence lastWord;
                        private int remaining;

                        /**
                         * 在改变之前的文本
                         */
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                        }

                        /**
                         * 在改变时的文本
                         */
                        @Override
                        public void onTextChanged(CharSequence charSequence, int start, int lengthBefore, int count) {
                            // Holds the full text after the change, which afterTextChanged checks
                            // against the limit.
                            lastWord = charSequence;
                        }

                        /**
                         * 改变后的文本
                         */
                        @Override
                        public void afterTextChanged(Editable editable) {
                            //剩余字符
                            remaining = maxReasonLength - editable.length();
                            tvNum.setText((maxReasonLength - remaining) + "/" + maxReasonLength);
                            selectionStart = editText.getSelectionStart();
                            selectionEnd = editText.getSelectionEnd();
                            // Example: pasting at the end to reach 101 characters with the cursor
                            // at 101 deletes the range 100 to 101. That leaves 100 characters, and
                            // the text is set back with the cursor restored.
                            if (lastWord.length() > maxReasonLength) {
                                editable.delete(selectionStart - 1, selectionEnd);
                                int selectionTmps = selectionEnd;
                                editText.setText(editable);
                                editText.setSelection(selectionTmps);
                            }
                        }
                    });
                    // Initial styling marks the first option as selected, matching the excMode and
                    // excTime defaults set above.
                    tvOneDaysGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_12dp));
                    tvOneDaysGoods.setTextColor(activity.getResources().getColor(R.color.red_ff5565));
                    tvThreeDaysGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                    tvThreeDaysGoods.setTextColor(activity.getResources().getColor(R.color.gray_999999));
                    tvNoTimeGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                    tvNoTimeGoods.setTextColor(activity.getResources().getColor(R.color.gray_999999));
                    tvOtherReasonGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                    tvOtherReasonGoods.setTextColor(activity.getResources().getColor(R.color.gray_999999));
                    // The default deadline is the date offset by 1, replaced when another option
                    // is tapped.
                    excTime = ToolUtils.getDateOffset(1);
                    tvOneDaysGoods.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tvOneDaysGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_12dp));
                            tvOneDaysGoods.setTextColor(activity.getResources().getColor(R.color.red_ff5565));
                            tvThreeDaysGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                            tvThreeDaysGoods.setTextColor(activity.getResources().getColor(R.color.gray_999999));
                            tvNoTimeGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                            tvNoTimeGoods.setTextColor(activity.getResources().getColor(R.color.gray_999999));
                            tvOtherReasonGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                            tvOtherReasonGoods.setTextColor(activity.getResources().getColor(R.color.gray_999999));
                            rlEdit.setVisibility(View.GONE);
                            // Returns to the default mode -1 and the offset-1 date. It also hides
                            // and clears the reason box so stale text cannot be submitted.
                            excMode = -1;
                            reason = "";
                            editText.setText("");
                            excTime = ToolUtils.getDateOffset(1);
                            Log.e("excTime", excTime);

                        }
                    });
                    tvThreeDaysGoods.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tvThreeDaysGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_12dp));
                            tvThreeDaysGoods.setTextColor(activity.getResources().getColor(R.color.red_ff5565));
                            tvOneDaysGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                            tvOneDaysGoods.setTextColor(activity.getResources().getColor(R.color.gray_999999));
                            tvNoTimeGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                            tvNoTimeGoods.setTextColor(activity.getResources().getColor(R.color.gray_999999));
                            tvOtherReasonGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                            tvOtherReasonGoods.setTextColor(activity.getResources().getColor(R.color.gray_999999));
                            rlEdit.setVisibility(View.GONE);
                            // Selects mode 4 with the date offset by 4 and clears any typed
                            // reason.
                            excMode = 4;
                            excTime = ToolUtils.getDateOffset(4);
                            reason = "";
                            editText.setText("");
                            Log.e("excTime", excTime);
                        }
                    });
                    tvNoTimeGoods.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tvNoTimeGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_12dp));
                            tvNoTimeGoods.setTextColor(activity.getResources().getColor(R.color.red_ff5565));
                            tvThreeDaysGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                            tvThreeDaysGoods.setTextColor(activity.getResources().getColor(R.color.gray_999999));
                            tvOneDaysGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                            tvOneDaysGoods.setTextColor(activity.getResources().getColor(R.color.gray_999999));
                            tvOtherReasonGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                            tvOtherReasonGoods.setTextColor(activity.getResources().getColor(R.color.gray_999999));
                            rlEdit.setVisibility(View.GONE);
                            // Mode 5 sends no date and no reason.
                            excMode = 5;
                            excTime = "";
                            reason = "";
                            editText.setText("");
                        }
                    });
                    tvOtherReasonGoods.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tvOtherReasonGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_12dp));
                            tvOtherReasonGoods.setTextColor(activity.getResources().getColor(R.color.red_ff5565));
                            tvThreeDaysGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                            tvThreeDaysGoods.setTextColor(activity.getResources().getColor(R.color.gray_999999));
                            tvNoTimeGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                            tvNoTimeGoods.setTextColor(activity.getResources().getColor(R.color.gray_999999));
                            tvOneDaysGoods.setBackground(activity.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_12dp));
                            tvOneDaysGoods.setTextColor(activity.getResources().getColor(R.color.gray_999999));
                            // Reveals the reason box and sets mode 1 with no date. The reason is
                            // read from the box only when the dialog is confirmed.
                            rlEdit.setVisibility(View.VISIBLE);
                            excMode = 1;
                            excTime = "";
                        }
                    });
                    ZTipDialog zTipDialog = ZTipDialog
                            .create(getContext())
                            .setCustomContent(dialogContent);
                    // The right button does not dismiss on its own, so a missing reason in mode 1
                    // keeps the dialog open with a toast.
                    zTipDialog.setDismissOnRight(false)
                            .setRightClickListener(v -> {
                                if (excMode == 1) {
                                    if (ToolUtils.isNullOrEmpty(editText.getText() + "")) {
                                        ToastUtil.showTextToastAsync(activity, "请填写缺货原因后重试");
                                        return;
                                    }
                                    reason = editText.getText() + "";
                                }
                                // The request is started and the dialog is then closed straight
                                // away. The list changes only when submitData's callback reports
                                // success.
                                submitData();
                                zTipDialog.dismiss();

                            })
                            .show();


                } else {
                    ToastUtil.showTextToast(getContext(), "请选择商品后重试");
                }
                break;
            case R.id.tv_cancel_error:
                //取消异常
                if (DistributionGoodsUniqueCodeScanDataUtil.countCheckedItems(goodsNodes) > 0) {
                    SpannableStringBuilder messageBuilder = new SpannableStringBuilder();
                    messageBuilder.append("已选异常商品数量：");
                    // The number shown is the count of checked items computed again for the
                    // message. The guard above has already computed it once.
                    messageBuilder.append(CharSequenceUtil.colorText(DistributionGoodsUniqueCodeScanDataUtil.countCheckedItems(goodsNodes) + "", ColorUtil.parseColor("#EE1B1B")));

                    ZTipDialog
                            .create(getContext())
                            .setContent(messageBuilder)
                            .setSubContent("取消异常，商品将转入配货，且同步用户，是否取消异常")
                            .setRightClickListener(v -> {
                                // Sends the checked goods with the customer id. On success, the
                                // checked nodes collected from the tree leave the root list.
                                DistributionGoodsUniqueCodeScanDataUtil.submitSourceOrderListForCustomer(customerId, goodsNodes, new ReturnGoodsScanDataUtil.IConfirmCallBack() {
                                    @Override
                                    public void onSimpleConfirmResult(boolean success, String message) {
                                        if (success) {
                                            ArrayList<Node<String, PosPurchaseScanModel>> nodes = new ArrayList<>();
                                            DistributionGoodsUniqueCodeScanDataUtil.collectCheckedNodes(goodsNodes, nodes);
                                            goodsNodes.removeAll(nodes);
                                            adapter.setNodes(goodsNodes);
                                            updateSummary();
                                        }
                                    }
                                });

                            })
                            .show();
                } else {
                    ToastUtil.showTextToast(getContext(), "请选择商品后重试");
                }
                break;
            case R.id.tv_cancel_distribution:
                //取消配货
                if (DistributionGoodsUniqueCodeScanDataUtil.countCheckedItems(goodsNodes) > 0) {
                    SpannableStringBuilder messageBuilder = new SpannableStringBuilder();
                    messageBuilder.append("已配货的待拿货商品：");
                    messageBuilder.append(CharSequenceUtil.colorText(DistributionGoodsUniqueCodeScanDataUtil.countCheckedItems(goodsNodes) + "", ColorUtil.parseColor("#EE1B1B")));

                    ZTipDialog
                            .create(getContext())
                            .setContent(messageBuilder)
                            .setSubContent("取消配货后将同步用户待配货状态，是否确认取消配货")
                            .setRightClickListener(v -> {
                                //取消配货
                                DistributionGoodsUniqueCodeScanDataUtil.submitCodeListForCustomer(customerId, goodsNodes, new ReturnGoodsScanDataUtil.IConfirmCallBack() {
                                    @Override
                                    public void onSimpleConfirmResult(boolean success, String message) {
                                        if (success) {
                                            ArrayList<Node<String, PosPurchaseScanModel>> nodes = new ArrayList<>();
                                            DistributionGoodsUniqueCodeScanDataUtil.collectCheckedNodes(goodsNodes, nodes);
                                            goodsNodes.removeAll(nodes);
                                            adapter.setNodes(goodsNodes);
                                            updateSummary();
                                        }
                                    }
                                });

                            })
                            .show();
                } else {
                    ToastUtil.showTextToast(getContext(), "请选择商品后重试");
                }
                break;
            case R.id.tv_print:
                //打印
                if (DistributionGoodsUniqueCodeScanDataUtil.countCheckedItems(goodsNodes) > 0) {
                    ZTipDialog
                            .create(getContext())
                            .setContent("对选中商品打印唯一码/采购标签")
                            .setRightClickListener(v -> {
                                // Unlike the other actions, printing keeps the goods in the list.
                                // On success they are only marked as pushed and redrawn, and the
                                // summary is left as it was.
                                DistributionGoodsUniqueCodeScanDataUtil.confirmCheckedPurchaseRecords(goodsNodes, new ReturnGoodsScanDataUtil.IConfirmCallBack() {
                                    @Override
                                    public void onSimpleConfirmResult(boolean success, String message) {
                                        if (success) {
                                            DistributionGoodsUniqueCodeScanDataUtil.markPushed(goodsNodes);
                                            adapter.setNodes(goodsNodes);
                                            ToastUtil.showTextToastAsync(activity, "操作成功");
                                        }
                                    }
                                });

                            })
                            .show();
                } else {
                    ToastUtil.showTextToast(getContext(), "请选择商品后重试");
                }
                break;
            case R.id.tv_distribution:
                //配货
                if (DistributionGoodsUniqueCodeScanDataUtil.countCheckedItems(goodsNodes) > 0) {
                    SpannableStringBuilder messageBuilder = new SpannableStringBuilder();
                    messageBuilder.append("待配货的待拿货商品：");
                    messageBuilder.append(CharSequenceUtil.colorText(DistributionGoodsUniqueCodeScanDataUtil.countCheckedItems(goodsNodes) + "", ColorUtil.parseColor("#EE1B1B")));

                    SpannableStringBuilder subMessageBuilder = new SpannableStringBuilder();
                    subMessageBuilder.append("完成配货后将同步客户已配货状态，是否完成配货\n");
                    subMessageBuilder.append(CharSequenceUtil.colorText("未拿货的商品在凌晨3点重置配货状态", ColorUtil.parseColor("#EE1B1B")));

                    ZTipDialog
                            .create(getContext())
                            .setContent(messageBuilder)
                            .setSubContent(subMessageBuilder)
                            .setRightClickListener(v -> DistributionGoodsUniqueCodeScanDataUtil.submitCodeList(goodsNodes, new ReturnGoodsScanDataUtil.IConfirmCallBack() {
                                @Override
                                public void onSimpleConfirmResult(boolean success, String message) {
                                    if (success) {
                                        ArrayList<Node<String, PosPurchaseScanModel>> nodes = new ArrayList<>();
                                        DistributionGoodsUniqueCodeScanDataUtil.collectCheckedNodes(goodsNodes, nodes);
                                        goodsNodes.removeAll(nodes);
                                        adapter.setNodes(goodsNodes);
                                        updateSummary();
                                    }
                                }
                            }))
                            .show();
                } else {
                    ToastUtil.showTextToast(getContext(), "请选择商品后重试");
                }

                break;
            case R.id.tv_sure_cancel_order:
                //确认取消
                if (DistributionGoodsUniqueCodeScanDataUtil.countCheckedItems(goodsNodes) > 0) {
                    ZTipDialog
                            .create(getContext())
                            .setContent("当前商品已处理，进行取消订单确认")
                            .setRightClickListener(v -> DistributionGoodsUniqueCodeScanDataUtil.cancelCheckedPurchaseRecords(getContext(), goodsNodes, new ReturnGoodsScanDataUtil.IConfirmCallBack() {
                                @Override
                                public void onSimpleConfirmResult(boolean success, String message) {
                                    if (success) {
                                        ArrayList<Node<String, PosPurchaseScanModel>> nodes = new ArrayList<>();
                                        DistributionGoodsUniqueCodeScanDataUtil.collectCheckedNodes(goodsNodes, nodes);
                                        goodsNodes.removeAll(nodes);
                                        adapter.setNodes(goodsNodes);
                                        updateSummary();
                                    }
                                }
                            }))
                            .show();
                } else {
                    ToastUtil.showTextToast(getContext(), "请选择商品后重试");
                }
                break;
        }
    }

    @Override
    public void setCurSearchType(SearchTypeBean curSearchTypeBean) {
        // Only the numeric type is kept. The next query sends it as "type".
        searchType = curSearchTypeBean.getType();
    }

    public void setDainaUuid(ArrayList<String> dainaUuid) {
        // Stores the list reference as given. It is read when the next query is built while
        // dainaType is 2.
        dainaUuids = dainaUuid;
    }

    /**
     * Changes which buttons show and switches the adapter's display mode. Models already in the
     * tree keep the status they were stamped with at scan time.
     */
    public void setGoodsOrderStatus(int status) {
        purchaseStatus = status;
        updateButtons();
        adapter.setMode(status);
    }

    public void setInputEditText(EditText inputEditText) {
        this.inputEditText = inputEditText;
    }

    /**
     * Must be called before scanning, because queryScanCode and the batch actions read these
     * fields. A daina value of 2 enables the UUID mode in queries.
     */
    public void setCustomerInfo(String groupKey, String customerId, String customerName, String groupType, int daina) {
        this.groupKey = groupKey;
        this.customerId = customerId;
        this.groupType = groupType;
        this.dainaType = daina;
    }

    public DistributionGoodsUniqueCodeScanView(Context context) {
        // Each constructor chains to the three-argument one, so every creation path inflates,
        // binds and starts the warehouse fetch through initView.
        this(context, null);
    }

    public DistributionGoodsUniqueCodeScanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DistributionGoodsUniqueCodeScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView runs after the super constructor, once the context is available for inflation
        // and for the AppCompatActivity cast.
        initView();
    }
}
