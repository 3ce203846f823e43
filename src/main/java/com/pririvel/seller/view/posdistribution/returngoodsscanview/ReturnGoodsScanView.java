/*
 * Runs a scan-driven return-goods screen. Each scanned after-sale code is queried through
 * DistributionMiners and merged by ReturnGoodsScanDataUtil into the flat `nodes` list, which
 * ReturnGoodsScanAdapter shows as a tree: type 1 nodes decide the select-all state, and type 2
 * nodes carry unique-code beans with prices and purchase record ids. `nodes` is the shared state,
 * so every change to it is followed by adapter.setNodes and, in most paths, updateSummary, which
 * recounts goods and price and posts a tab count event. Approving runs a pre-refund check and then
 * confirms the refund, starts an offline payment refund, or first asks which channel to use.
 * Rejecting runs the same check and then submits a reason. Receipt registration only marks checked
 * items as received.
 */
package com.pririvel.seller.view.posdistribution.returngoodsscanview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.DistributionGoodsListActivity;
import com.pririvel.seller.dialog.DistributionWarehousePopupWindow;
import com.pririvel.seller.event.DistributionGoodsTabEvent;
import com.pririvel.seller.model.AfterSaleConfirmModel;
import com.pririvel.seller.model.AfterSaleScanModel;
import com.pririvel.seller.model.RefundBeforeModel;
import com.pririvel.seller.model.SaleReceiveRegisterModel;
import com.pririvel.seller.model.SearchTypeBean;
import com.pririvel.seller.model.WarehouseTagModel;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.service.ViewDocumentsMiners;
import com.pririvel.seller.tools.RxTextTool;
import com.pririvel.seller.user.newpay.ZNewPayManage;
import com.pririvel.seller.user.newpay.action.NewPayResultCallBack;
import com.pririvel.seller.user.newpay.model.NewPayResult;
import com.pririvel.seller.user.pay.model.PayEnum;
import com.pririvel.seller.view.DownLoadDialog;
import com.pririvel.seller.view.ProgressAssistUtil;
import com.pririvel.seller.view.audit.AfterSalesPayWayLayout;
import com.pririvel.seller.view.posdistribution.IPosDistributionView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ProgressListener;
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
import com.jalrator.textile.common.ui.dialog.ZDiscountEditDialog;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;
import com.jalrator.textile.common.ui.treerecycler.Node;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReturnGoodsScanView extends LinearLayout implements IPosDistributionView {
    /**
     * Selects the approval flow: 2 splits record ids into balance and offline channels, and any
     * other value (default 1) confirms every checked node at once and sends failures to an offline
     * payment refund.
     */
    private int dataSource = 1;
    /**
     * The host context, cast in init; startRefundPay and both pre-refund checks read its storeId.
     */
    public DistributionGoodsListActivity activity;
    /**
     * Supplied through setSearchEdit; after a scan, focus goes back to it unless the caller passes
     * its own follow-up task.
     */
    EditText searchEdit;
    @BindView(R.id.zRecy_list)
    ZRecyclerView zRecyclerView;
    @BindView(R.id.selector_all_button)
    CheckedTextView selectorAllButton;
    @BindView(R.id.tv_isall_check)
    TextView tvIsallCheck;
    @BindView(R.id.tv_sum_price)
    TextView tvSumPrice;


    /**
     * Filled only on the dataSource 2 path of checkRefundBefore, with balance and credit ids
     * merged into one list and offline ids kept in the other; both are cleared before each refill.
     */
    private List<String> balanceRecordIds = new ArrayList<>();
    private List<String> offlineRecordIds = new ArrayList<>();
    /**
     * Holds the result of the last successful pre-refund check.
     */
    private RefundBeforeModel refundBeforeModel;

    /**
     * groupKey, customerId and groupType are sent with every scan query, and groupKey only when it
     * is non-empty; setParams sets them.
     */
    String groupKey;
    String customerId;
    String sourceOrderNo;
    private String groupType = "1";
    int goodsOrderStatus = 4;

    /**
     * Sent as "type" in the scan query; getSearchTypeList offers only the value 0.
     */
    int searchType = 0;
    /**
     * The same list instance is handed to the adapter in init, and every path mutates it in place
     * before calling setNodes again.
     */
    List<Node<String, AfterSaleScanModel>> nodes = new ArrayList<>();
    ReturnGoodsScanAdapter adapter;
    /**
     * True when every type 1 node is checked and the list is not empty; updateSummary recomputes
     * it, and the select-all button flips it.
     */
    private boolean checkAll = true;
    /**
     * Position of the node that the latest scan located; queryCode scrolls there when it lies
     * inside the adapter's range.
     */
    private int currentPosition = 0;
    /**
     * Empty until getWarehouseList returns, then replaced by the server list; the warehouse popup
     * gets whatever list is current when it opens.
     */
    ArrayList<WarehouseTagModel> warehouses = new ArrayList<>();

    public ReturnGoodsScanView(Context context) {
        this(context, null);
    }

    public ReturnGoodsScanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors chain here, so init runs exactly once whichever one is used.
     */
    public ReturnGoodsScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Intentionally empty: codes reach this view through setSearchKeyword instead.
     */
    @Override
    public void setCode(String code) {
    }

    /**
     * 删除当前商品节点并刷新
     */
    private void removeWithParents(Node<String, AfterSaleScanModel> node) {
        // ReturnGoodsScanDataUtil decides which parent nodes go with the item; republishing and
        // recomputing afterwards keeps the totals and select-all state from counting the deleted
        // node.
        ReturnGoodsScanDataUtil.removeNodeWithParents(nodes, node);
        adapter.setNodes(nodes);
        updateSummary();
    }

    /**
     * 删除当前商品节点并刷新
     */
    private void removeWithChildren(Node<String, AfterSaleScanModel> node) {
        // Removes the node together with its whole subtree, then refreshes the adapter and summary
        // the same way as removeWithParents.
        ReturnGoodsScanDataUtil.removeNodeTree(nodes, node);
        adapter.setNodes(nodes);
        updateSummary();
    }

    /**
     * 收货登记：将勾选商品进行收货 isReceive = 1
     */
    private void registerReceive() {
        // Only checked type 2 nodes that carry a unique-code bean contribute; type 1 nodes,
        // unchecked items and nodes without a bean are skipped.
        List<String> purchaseRecordIdList = new ArrayList<>();
        for (Node<String, AfterSaleScanModel> node : nodes) {
            if (node == null || node.type != 2 || !node.isChecked()) {
                continue;
            }
            AfterSaleScanModel bean = node.bean;
            if (bean == null || bean.getUniqueCodeBean() == null) {
                continue;
            }
            AfterSaleScanModel.AfterSaleCodeListBean codeListBean = node.bean.getUniqueCodeBean();
            purchaseRecordIdList.add(codeListBean.getPurchaseRecordId());
        }

        // Stops before any request when nothing qualifies, for example when only type 1 nodes are
        // checked.
        if (ListUtil.isListEmpty(purchaseRecordIdList)) {
            ToastUtil.showTextToastAsync(getContext(), "请勾选商品后重试");
            return;
        }

        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("purchaseRecordIdList", purchaseRecordIdList);
        // Errors are silent: the error toast is off and onDataError returns false, so a failed
        // request leaves the list unchanged.
        ZData.getFactory(DistributionMiners.class).registerSaleReceive(param, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // UI work is posted to the main thread because the observer may be called off it.
                if (dataMiner.isSuccess()) {
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            DistributionMiners.SaleReceiveRegisterEntity entity = (DistributionMiners.SaleReceiveRegisterEntity) dataMiner.getData();
                            SaleReceiveRegisterModel model = entity.getResponseData();

                            // 成功与失败文案
                            if (model != null && model.getFailNum() > 0) {
                                ToastUtil.showTextToastAsync(getContext(), StringUtil.nullToEmpty(model.getFailMsg()));
                            } else {
                                ToastUtil.showTextToastAsync(getContext(), "收货成功");
                            }

                            // 将成功的登记数据更新
                            if (model != null && ListUtil.isListNotEmpty(model.getSuccessPurchaseRecordIdList())) {
                                // The server returns Long ids while the beans hold String ids, so
                                // each id is converted before the contains check; for example
                                // 1024L becomes "1024" and matches a bean id "1024".
                                List<String> ids = new ArrayList<>();
                                for (Long id : model.getSuccessPurchaseRecordIdList()) {
                                    ids.add(String.valueOf(id));
                                }
                                for (Node<String, AfterSaleScanModel> node : nodes) {
                                    if (node == null || node.type != 2 || node.bean == null || node.bean.getUniqueCodeBean() == null) {
                                        continue;
                                    }
                                    if (ids.contains(node.bean.getUniqueCodeBean().getPurchaseRecordId())) {
                                        // Marking the bean as received in place lets isAllReceived
                                        // block a second registration without another query.
                                        node.bean.getUniqueCodeBean().setIsReceive(1);
                                    }
                                }
                                adapter.setNodes(nodes);
                            }
                        }
                    });
                }
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    /**
     * 修改节点设置的仓库
     */
    private void updateWarehouse(int warehouseId, String warehouseName, Node<String, AfterSaleScanModel> node) {
        // The id is kept as a String on the bean, so 7 is stored as "7"; the summary is not
        // recomputed because the warehouse does not change any count or price.
        node.bean.setWarehouseName(warehouseName);
        node.bean.setWarehouseId(warehouseId + "");
        adapter.setNodes(nodes);
    }

    /**
     * 拉起线下收支发起退款
     */
    private void startRefundPay(List<String> list) {
        // Starts an offline payment refund for the given purchase record ids through
        // ZNewPayManage; a null or empty list sends no "ids" entry.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("storeId", activity.storeId);
        arrayMap.put("dataSource", dataSource);
        if (ListUtil.isListNotEmpty(list)) {
            arrayMap.put("ids", list);
        }

        // Counts only the ids passed in; a null or empty list gives 0.
        int scanRefundGoodsNum = ListUtil.isListNotEmpty(list) ? list.size() : 0;
        // With dataSource 2 both counts equal the id count. Otherwise refundGoodsNum is the total
        // across all nodes, so 3 failed ids among 10 goods gives refundGoodsNum 10 and
        // scanRefundGoodsNum 3.
        if (dataSource == 2) {
            arrayMap.put("refundGoodsNum", scanRefundGoodsNum);
            arrayMap.put("scanRefundGoodsNum", scanRefundGoodsNum);
        } else {
            arrayMap.put("refundGoodsNum", ReturnGoodsScanDataUtil.getTotalNum(nodes));
            arrayMap.put("scanRefundGoodsNum", scanRefundGoodsNum);
        }
        ZNewPayManage.startPayType6(getContext(), arrayMap, new NewPayResultCallBack() {
            @Override
            public void onPayResult(NewPayResult newPayResult) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // On success the refunded ids are removed from the list. On PAY_FAILURE
                        // every passed id is reported as failed with none succeeded. Any other
                        // status changes nothing.
                        if (newPayResult != null && newPayResult.isPaySuc()) {
                            // 删除掉这些数据
                            if (ListUtil.isListNotEmpty(list)) {
                                ReturnGoodsScanDataUtil.removeByRecordIds(nodes, list);
                                adapter.setNodes(nodes);
                                updateSummary();
                            }
                            ToastUtil.showTextToastAsync(getContext(), "退款成功");

                        } else if (newPayResult != null && newPayResult.getStatus() == PayEnum.PayStatus.PAY_FAILURE) {
                            int successNum = 0;
                            int failNum = ListUtil.isListNotEmpty(list) ? list.size() : 0;
                            showRefundResultDialog(successNum, failNum, newPayResult.getMsg(), null);
                        }
                    }
                });
            }

            @Override
            public void onPayCancel() {
                // Cancelling only shows a notice; the ids stay in the list so they can be refunded
                // again later.
                ToastUtil.showTextToastAsync(getContext(), "二维码默认生效10分钟，可以继续扫描退货。请仔细核查是否已经扫描进入支付中，避免重复支付");
            }
        });
    }

    /**
     * 收货登记确认弹窗
     */
    private void showReceiptDialog() {
        // Two guards run before the dialog: something must be checked, and not every checked item
        // may already be received.
        if (!ReturnGoodsScanDataUtil.hasCheckedItem(nodes)) {
            ToastUtil.showTextToastAsync(getContext(), "请勾选商品后重试");
            return;
        }

        if (isAllReceived()) {
            ToastUtil.showTextToastAsync(getContext(), "退货商品已全部收货，请勿重复操作");
            return;
        }

        View content = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_sub, null);
        TextView tvContent1 = content.findViewById(R.id.tv_content1);
        TextView tvContent2 = content.findViewById(R.id.tv_content2);
        TextView tvSub = content.findViewById(R.id.tv_content_sub);

        tvContent1.setVisibility(GONE);
        tvContent2.setText("是否对当前选中商品进行收货登记");
        tvSub.setText("收货登记不会进行退款，只会将商户收货的行为通知客户");
        tvSub.setTextColor(getResources().getColor(R.color.color_FF5564));

        // registerReceive runs only from the dialog's right button, so closing the dialog another
        // way sends nothing.
        ZTipDialog.create(getContext())
                .setCustomContent(content)
                .setRightClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        registerReceive();
                    }
                })
                .show();
    }

    /**
     * 处理退货结果
     */
    private void handleRefundResult(boolean isSuc, AfterSaleConfirmModel afterSaleConfirmModel, String msg) {
        // Called 500 ms after a confirm response from either confirm path; the loading dialog is
        // closed on both success and failure.
        if (isSuc) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.updateProgress(100);
                loadingDialog.dismiss();
            }

            // When dataSource is not 2 and some records failed, the successes are removed at once
            // and the failed ids go straight to an offline payment refund, so the result dialog
            // below is never shown for this case.
            if (dataSource != 2 && afterSaleConfirmModel != null && ListUtil.isListNotEmpty(afterSaleConfirmModel.getFailPurchaseRecordIds())) {
                if (ListUtil.isListNotEmpty(afterSaleConfirmModel.getSuccessPurchaseRecordIds())) {
                    ReturnGoodsScanDataUtil.removeByRecordIds(nodes, afterSaleConfirmModel.getSuccessPurchaseRecordIds());
                }
                adapter.setNodes(nodes);
                updateSummary();

                // 失败部分发起支付退款
                List<String> failIdList = afterSaleConfirmModel.getFailPurchaseRecordIds();
                startRefundPay(failIdList);

                return;
            }

            // With failures, nodes are removed only when the user taps the acknowledge button in
            // the result dialog, which then drops the successful ids.
            if (afterSaleConfirmModel != null && afterSaleConfirmModel.getFailCount() > 0) {
                showRefundResultDialog(afterSaleConfirmModel.getSuccessCount(), afterSaleConfirmModel.getFailCount(), afterSaleConfirmModel.getFailMsg(), afterSaleConfirmModel.getSuccessPurchaseRecordIds());

            } else {
                // 真正数据的移除
                if (dataSource == 2) {
                    if (afterSaleConfirmModel != null && ListUtil.isListNotEmpty(afterSaleConfirmModel.getSuccessPurchaseRecordIds())) {
                        ReturnGoodsScanDataUtil.removeByRecordIds(nodes, afterSaleConfirmModel.getSuccessPurchaseRecordIds());
                        adapter.setNodes(nodes);
                        updateSummary();
                    }
                } else {
                    List<Node<String, AfterSaleScanModel>> removedNodes = new ArrayList<>();
                    ReturnGoodsScanDataUtil.collectCheckedNodes(nodes, removedNodes);
                    nodes.removeAll(removedNodes);
                    adapter.setNodes(nodes);
                    updateSummary();
                }
                ToastUtil.showTextToastAsync(getContext(), "退款成功");
            }

        } else {
            // The server message is appended to the failure toast; the list is left as it was.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            ToastUtil.showTextToastAsync(getContext(), "同意操作失败:" + msg);
        }
    }

    /**
     * 处理单个售后码扫描结果：定位 → 更新 → 汇总
     */
    private void handleScanAfterSale(AfterSaleScanModel model) {
        // handleScanResult returns -1 when the scan gives nothing to place, and then the adapter
        // and summary are left untouched.
        int position = ReturnGoodsScanDataUtil.handleScanResult(getContext(), nodes, model);
        if (position != -1) {
            currentPosition = position;
            adapter.setNodes(nodes);
            updateSummary();
        }
    }

    /**
     * Requires that the context is a DistributionGoodsListActivity, since the cast fails
     * otherwise. ButterKnife.bind must follow inflate so the bound views exist, and the adapter
     * must exist before the callbacks refer to it.
     */
    private void init() {
        activity = (DistributionGoodsListActivity) getContext();
        View.inflate(getContext(), R.layout.view_pos_return_goods_scan, this);
        ButterKnife.bind(this);
        adapter = new ReturnGoodsScanAdapter(getContext(), nodes);
        zRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        zRecyclerView.setAdapter(adapter);
        adapter.setCallback(new ReturnGoodsScanAdapter.OnCallback() {
            @Override
            public void onChangePriceClick(Node<String, AfterSaleScanModel> node) {
                // The price edit is delegated; the summary is recomputed only after the change is
                // reported done, because the total depends on the after-sale price.
                ReturnGoodsScanDataUtil.changePrice(getContext(), node, new ReturnGoodsScanDataUtil.IChangePriceCallBack() {
                    @Override
                    public void onChangePriceDone() {
                        adapter.setNodes(nodes);
                        updateSummary();
                    }
                });
            }

            @Override
            public void onWarehouseClick(Node<String, AfterSaleScanModel> node) {
                // The popup receives the warehouse list as it is at click time; the choice is
                // written into this node only.
                DistributionWarehousePopupWindow popupWindow = new DistributionWarehousePopupWindow(getContext(), warehouses);
                popupWindow.setTitle("发货仓库");
                popupWindow.setOnWarehouseSelectListener(new DistributionWarehousePopupWindow.onClickListener() {
                    @Override
                    public void onWarehouseSelect(int id, String text) {
                        updateWarehouse(id, text, node);
                    }
                });
            }

            @Override
            public void onDeleteClick(Node<String, AfterSaleScanModel> node) {
                // Both delete callbacks use the same confirmation text. They differ only in which
                // removal runs: this one removes the item with its parents, and onGoodsDeleteClick
                // removes the whole subtree.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(CharSequenceUtil.colorText("删除当前商品", ColorUtil.parseColor("#EE1B1B")));
                builder.append("，删除后不再当前页面展示");
                ZTipDialog.create(getContext())
                        .setContent(builder)
                        .setRightClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                removeWithParents(node);
                            }
                        }).show();
            }

            @Override
            public void onCheckChanged(int dataChangePosition) {
                updateSummary();
            }

            @Override
            public void onGoodsDeleteClick(Node<String, AfterSaleScanModel> node) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(CharSequenceUtil.colorText("删除当前商品", ColorUtil.parseColor("#EE1B1B")));
                builder.append("，删除后不再当前页面展示");
                ZTipDialog.create(getContext())
                        .setContent(builder)
                        .setRightClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                removeWithChildren(node);
                            }
                        }).show();
            }
        });
        // The warehouse list is fetched once when the view is created and is not refreshed
        // afterwards.
        getWarehouseList();

    }

    /**
     * True only when at least one checked type 2 node has a unique-code bean and all such nodes
     * have isReceive 1. For example, 3 checked with 2 received gives false, and none checked gives
     * false.
     */
    private boolean isAllReceived() {
        int totalNum = 0;
        int receiveNum = 0;

        for (Node<String, AfterSaleScanModel> node : nodes) {
            if (node == null || node.type != 2 || !node.isChecked()) {
                continue;
            }
            AfterSaleScanModel bean = node.bean;
            if (bean == null || bean.getUniqueCodeBean() == null) {
                continue;
            }

            totalNum ++;
            if (node.bean.getUniqueCodeBean().getIsReceive() == 1) {
                receiveNum ++;
            }
        }

        return totalNum > 0 && totalNum == receiveNum;
    }

    /**
     * 同意处理前的退货检查：移除已退货商品，并按退款渠道分组
     */
    private void checkRefundBefore() {
        // Runs the pre-refund check for approval, passing 0 where the reject path passes 1, then
        // acts on the result on the main thread after 500 ms; a failed check stops here silently.
        ReturnGoodsScanDataUtil.checkRefundBefore(nodes, 0, activity.storeId, new ReturnGoodsScanDataUtil.IRefundBeforeCallBack() {
            @Override
            public void onRefundBeforeResult(boolean isSuc, RefundBeforeModel checkRefundBeforeResult, String msg) {
                TaskUtil.postMainDelayed(() -> {
                    if (!isSuc) {
                        return;
                    }
                    refundBeforeModel = checkRefundBeforeResult;
                    // Items the server says are already refunded are dropped before anything is
                    // submitted, so they cannot be refunded twice.
                    if (ListUtil.isListNotEmpty(checkRefundBeforeResult.getRefundPurchaseRecordIds())) {
                        ToastUtil.showTextToastAsync(getContext(), "页面中存在已退货商品，已更新数据");
                        ReturnGoodsScanDataUtil.removeByRecordIds(nodes, checkRefundBeforeResult.getRefundPurchaseRecordIds());
                        adapter.setNodes(nodes);
                        updateSummary();
                    }

                    // Credit ids go into the balance list, so they are confirmed together with
                    // balance ids through confirmRefundByIds.
                    if (dataSource == 2) {
                        balanceRecordIds.clear();
                        if (ListUtil.isListNotEmpty(checkRefundBeforeResult.getBalancePurchaseRecordIds())) {
                            balanceRecordIds.addAll(checkRefundBeforeResult.getBalancePurchaseRecordIds());
                        }
                        if (ListUtil.isListNotEmpty(checkRefundBeforeResult.getCreditPurchaseRecordIds())) {
                            balanceRecordIds.addAll(checkRefundBeforeResult.getCreditPurchaseRecordIds());
                        }

                        offlineRecordIds.clear();
                        if (ListUtil.isListNotEmpty(checkRefundBeforeResult.getOfflinePurchaseRecordIds())) {
                            offlineRecordIds.addAll(checkRefundBeforeResult.getOfflinePurchaseRecordIds());
                        }
                        boolean hasBalance = ListUtil.isListNotEmpty(balanceRecordIds);
                        boolean hasOffline = ListUtil.isListNotEmpty(offlineRecordIds);
                        // The user chooses a channel only when both kinds exist; with one kind
                        // that channel starts at once, and with none a toast ends the flow.
                        if (hasBalance && hasOffline) {
                            showPayWayDialog(checkRefundBeforeResult);
                        } else if (hasBalance) {
                            confirmRefundByIds(balanceRecordIds);
                        } else if (hasOffline) {
                            startRefundPay(offlineRecordIds);
                        } else {
                            ToastUtil.showTextToastAsync(getContext(), "没有可退货的商品");
                        }
                    } else {
                        // The earlier removal may have emptied the checked set, so it is checked
                        // again before confirming.
                        if (!ReturnGoodsScanDataUtil.hasCheckedItem(nodes)) {
                            ToastUtil.showTextToastAsync(getContext(), "选中的商品已全部退货，无可操作商品");
                            return;
                        }
                        confirmRefundAll();
                    }
                }, 500);
            }
        });
    }

    /**
     * 显示进度弹窗并提交退货确认
     */
    private void confirmRefundAll() {
        // The progress dialog opens before the request, and handleRefundResult closes it; 0 and
        // the empty reason mark this as approval.
        showProcessDialog();
        ReturnGoodsScanDataUtil.confirmRefund(nodes, 0, "", new ReturnGoodsScanDataUtil.IReturnGoodsConfirmCallBack() {
            @Override
            public void onConfirmResult(boolean isSuc, AfterSaleConfirmModel afterSaleConfirmModel, String msg) {
                TaskUtil.postMainDelayed(() -> handleRefundResult(isSuc, afterSaleConfirmModel, msg), 500);
            }
        });
    }
    
    /**
     * 显示进度弹窗并按记录 id 提交退货确认
     */
    private void confirmRefundByIds(List<String> list) {
        showProcessDialog();
        // Same as confirmRefundAll, but only the given record ids are confirmed; both the list and
        // the nodes are handed to the helper.
        ReturnGoodsScanDataUtil.confirmRefundByRecordIds(nodes, list, 0, "", new ReturnGoodsScanDataUtil.IReturnGoodsConfirmCallBack() {
            @Override
            public void onConfirmResult(boolean isSuc, AfterSaleConfirmModel afterSaleConfirmModel, String msg) {
                TaskUtil.postMainDelayed(() -> handleRefundResult(isSuc, afterSaleConfirmModel, msg), 500);
            }
        });
    }

    /**
     * 拒绝处理前的退货检查
     */
    private void refundWithCode(String rejectReason) {
        // Runs the same pre-refund check for rejection with 1; here a null result is tolerated,
        // and rejection is submitted only if checked items remain after the cleanup.
        ReturnGoodsScanDataUtil.checkRefundBefore(nodes, 1, activity.storeId, new ReturnGoodsScanDataUtil.IRefundBeforeCallBack() {
            @Override
            public void onRefundBeforeResult(boolean isSuc, RefundBeforeModel checkRefundBeforeResult, String msg) {
                TaskUtil.postMainDelayed(() -> {
                    if (!isSuc) {
                        return;
                    }
                    if (checkRefundBeforeResult != null && ListUtil.isListNotEmpty(checkRefundBeforeResult.getRefundPurchaseRecordIds())) {
                        ToastUtil.showTextToastAsync(getContext(), "页面中存在已退货商品，已更新数据");
                        ReturnGoodsScanDataUtil.removeByRecordIds(nodes, checkRefundBeforeResult.getRefundPurchaseRecordIds());
                        adapter.setNodes(nodes);
                        updateSummary();
                    }

                    if (!ReturnGoodsScanDataUtil.hasCheckedItem(nodes)) {
                        ToastUtil.showTextToastAsync(getContext(), "选中的商品已全部退货，无可操作商品");
                        return;
                    }

                    confirmRefundByCode(rejectReason);
                }, 500);
            }
        });
    }

    /**
     * 提交拒绝处理，成功后移除勾选商品
     */
    private void confirmRefundByCode(String rejectReason) {
        // Rejection shows no progress dialog and no toast; on success every checked node is
        // removed, and a failure leaves the list unchanged.
        ReturnGoodsScanDataUtil.confirmRefund(nodes, 1, rejectReason, new ReturnGoodsScanDataUtil.IReturnGoodsConfirmCallBack() {
            @Override
            public void onConfirmResult(boolean isSuc, AfterSaleConfirmModel afterSaleConfirmModel, String msg) {
                if (isSuc) {
                    List<Node<String, AfterSaleScanModel>> removedNodes = new ArrayList<>();
                    ReturnGoodsScanDataUtil.collectCheckedNodes(nodes, removedNodes);
                    nodes.removeAll(removedNodes);
                    adapter.setNodes(nodes);
                    updateSummary();
                }
            }
        });
    }



    private void search(String text) {
        searchOrFocus(text, null);
    }

    /**
     * Non-empty keywords start a scan query; empty input only moves focus back to the search
     * field.
     */
    private void searchOrFocus(String keywords, Runnable onFinishedTask) {
        if (StringUtil.isNotEmpty(keywords)) {
            queryCode(keywords, onFinishedTask);
        } else {
            if (searchEdit != null) {
                searchEdit.requestFocus();
            }
        }
    }

    /**
     * 展示退货结果弹窗
     */
    private void showRefundResultDialog(int successNum, int failNum, String failMsg, List<String> successIdList) {
        // Builds lines such as "本次操作成功3个商品，失败1个商品", with the success count in green and the fail
        // count in red.
        SpannableStringBuilder spannableString_content1 = RxTextTool.from("本次操作成功")
                .setForegroundColor(getResources().getColor(R.color.color_333333))
                .append(successNum + "").setForegroundColor(getResources().getColor(R.color.color_00bc75))
                .append("个商品，失败").setForegroundColor(getResources().getColor(R.color.color_333333))
                .append(failNum + "").setForegroundColor(getResources().getColor(R.color.color_ff4354))
                .append("个商品").setForegroundColor(getResources().getColor(R.color.color_333333))
                .create();

        SpannableStringBuilder spannableString_content2 = RxTextTool.from("失败原因：")
                .setForegroundColor(getResources().getColor(R.color.color_333333))
                .append(failMsg)
                .setForegroundColor(getResources().getColor(R.color.color_333333))
                .create();

        View content = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_sub, null);
        TextView tvContent1 = content.findViewById(R.id.tv_content1);
        TextView tvContent2 = content.findViewById(R.id.tv_content2);
        TextView tvContentSub = content.findViewById(R.id.tv_content_sub);
        tvContent1.setText(spannableString_content1);
        tvContent2.setText(spannableString_content2);
        tvContentSub.setText("点击【已知晓】后将刷新退货页面");
        // With no cancel button and setCancelable(false), the acknowledge button is the only way
        // to close the dialog, so the refresh below always runs.
        ZTipDialog dialog = ZTipDialog.create(getContext());
        dialog.setCustomContent(content)
                .hideLeftButton()
                .setRightText("已知晓")
                .setRightClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The list is refreshed even with no success ids, for example after an
                        // offline payment failure, so the summary is recalculated.
                        if (ListUtil.isListNotEmpty(successIdList)) {
                            ReturnGoodsScanDataUtil.removeByRecordIds(nodes, successIdList);
                        }
                        adapter.setNodes(nodes);
                        updateSummary();
                    }
                }).show();
        dialog.getDialog().setCancelable(false);
    }

    /**
     * A new dialog is created on each showProcessDialog call; handleRefundResult pushes it to 100
     * and dismisses it on success, and only dismisses it on failure.
     */
    DownLoadDialog loadingDialog;
    private void showProcessDialog() {
        loadingDialog = new DownLoadDialog(getContext());
        loadingDialog.show();
        loadingDialog.hideCloseButtons();
        loadingDialog.setDialogCancelable(false);
        loadingDialog.setTitleText("处理进度");
        loadingDialog.setNoticeText("进度结束后展示退款处理结果");
        loadingDialog.updateProgress(0);

        // 使用工具类处理进度逻辑
        ProgressAssistUtil progressHelper = new ProgressAssistUtil();
        // Progress is driven from the current time by ProgressAssistUtil, and each update is
        // posted to the main thread before it touches the dialog.
        progressHelper.startProgress(System.currentTimeMillis());
        progressHelper.setProgressListener(new ProgressListener() {
            @Override
            public void onProgress(int percent) {
                TaskUtil.postMain(() -> loadingDialog.updateProgress(percent));
            }
        });
    }

    /**
     * Shows the balance, credit and offline totals. Pay type 1 confirms the balance ids (credit
     * included), pay type 2 starts the offline refund, and anything else asks the user to pick a
     * channel.
     */
    private void showPayWayDialog(RefundBeforeModel refundBeforeModel) {
        BigDecimal offlineTotalAmount = refundBeforeModel.getOfflineTotalAmount();

        AfterSalesPayWayLayout payWayLayout = new AfterSalesPayWayLayout(getContext());
        payWayLayout.setRefundAmounts(refundBeforeModel.getBalanceTotalAmount(), refundBeforeModel.getCreditTotalAmount(), offlineTotalAmount, 1, null, 0);

        ZAlertDialog dialog = ZAlertDialog.create(getContext());
        dialog.setTitle("选择退货渠道")
                .addContentView(payWayLayout)
                .setOkText("确定")
                .setCancelText("取消")
                .setOkListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int selectedPayWayType = payWayLayout.getPayType();
                        if (selectedPayWayType == 1) { // 余额
                            confirmRefundByIds(balanceRecordIds);
                        } else if (selectedPayWayType == 2) { // 扫码
                            startRefundPay(offlineRecordIds);
                        } else {
                            ToastUtil.showTextToastAsync(getContext(), "请先选择退货渠道");
                        }
                    }
                }).show();
    }

    /**
     * Sets the flag on every non-null node, type 1 and type 2 alike, so the group and item
     * checkboxes agree.
     */
    private void setCheckAll(boolean isCheck) {
        if (ListUtil.isListNotEmpty(nodes)) {
            for (Node<String, AfterSaleScanModel> node : nodes) {
                if (node != null) {
                    node.setChecked(isCheck);
                }
            }
        }
        selectorAllButton.setChecked(isCheck);
    }

    /**
     * Recomputes three things in one pass: select-all is false if any type 1 node is unchecked,
     * and the count and price sum checked type 2 nodes. An empty list clears select-all.
     */
    private void updateSummary() {
        int goodSum = 0;
        BigDecimal totalPrice = new BigDecimal(0);
        if (ListUtil.isListNotEmpty(nodes)) {
            boolean tempCheck = true;
            for (Node<String, AfterSaleScanModel> node : nodes) {
                if (node != null && node.type == 1 && !node.isChecked()) {
                    tempCheck = false;
                }

                if (node == null || node.type != 2 || node.bean == null || node.bean.getUniqueCodeBean() == null) {
                    continue;
                }
                if (node.isChecked()) {
                    AfterSaleScanModel.AfterSaleCodeListBean codeListBean = node.bean.getUniqueCodeBean();
                    // 出库/线下类型按数量累计，其余按单件累计
                    if (codeListBean.getRefundType() == Integer.valueOf(AfterSaleScanModel.AfterSaleCodeListBean.AFTER_SALE_CODE_TYPE_OUTBOUND)
                            || codeListBean.getRefundType() == Integer.valueOf(AfterSaleScanModel.AfterSaleCodeListBean.AFTER_SALE_CODE_TYPE_OFFLINE)) {
                        // Outbound and offline codes count their full quantity: allNum 3 at 12.50
                        // adds 3 goods and 37.50. Any other code adds 1 good and its own price, so
                        // 8 adds 1 and 8.
                        goodSum += codeListBean.getAllNum();
                        totalPrice = totalPrice.add(codeListBean.getAfterSalePrice().multiply(new BigDecimal(codeListBean.getAllNum())));
                    } else {
                        goodSum += 1;
                        totalPrice = totalPrice.add(codeListBean.getAfterSalePrice());
                    }
                }
            }
            checkAll = tempCheck;

        } else {
            checkAll = false;
        }

        // Posts the total goods count for tab 4 on every recompute so the tab label follows the
        // list.
        EventBus.getDefault().post(new DistributionGoodsTabEvent(4, getGoodsNum()));

        selectorAllButton.setChecked(checkAll);
        // The total keeps BigDecimal's scale, so 37.50 plus 8 shows "¥45.50".
        tvSumPrice.setText("¥" + totalPrice.toString());
        RxTextTool.from("全选：").append("(" + goodSum + ")").setForegroundColor(Color.parseColor("#EE1B1B")).into(tvIsallCheck);
    }




    /**
     * 扫码查询售后单
     */
    public void queryCode(String code, Runnable onFinishedTask) {
        // Builds the scan query from the code and the values set through setParams and
        // setCurSearchType.
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("code", code);
        param.put("customerId", customerId);

        if (StringUtil.isNotEmpty(groupKey)) {
            param.put("groupKeyV1", groupKey);
        }
        param.put("groupType", groupType);
        param.put("type", searchType);

        ZData.getFactory(DistributionMiners.class).scanAfterSaleCode(param, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        DistributionMiners.afterSaleScanEntity entity = (DistributionMiners.afterSaleScanEntity) dataMiner.getData();
                        ArrayList<AfterSaleScanModel> list = entity.getResponseData();
                        // Only the first returned item is handled; an empty response changes
                        // nothing and neither runs the task nor moves focus.
                        if (ListUtil.isListNotEmpty(list)) {
                            handleScanAfterSale(list.get(0));

                            try {
                                // The position is bounds-checked against the adapter before
                                // scrolling, and any scroll exception is ignored so the finally
                                // block still runs.
                                if (currentPosition >= 0 && currentPosition <= adapter.getItemCount() - 1) {
                                    ((LinearLayoutManager) zRecyclerView.getLayoutManager()).scrollToPositionWithOffset(currentPosition, 0);
                                }
                            } catch (Exception ignored) {
                            } finally {
                                // The caller's task replaces the default of putting focus back in
                                // the search field.
                                if (onFinishedTask != null) {
                                    onFinishedTask.run();
                                } else {
                                    searchEdit.requestFocus();
                                }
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
                        // Error 1120 shows a blocking notice that returns focus to the search
                        // field when tapped; other errors show the server message. An error beep
                        // plays in both cases.
                        if (error.getErrorCode() == 1120) {
                            selectorAllButton.requestFocus();
                            SpannableStringBuilder contentBuilder = new SpannableStringBuilder("该商品不为退货商品，");
                            contentBuilder.append(CharSequenceUtil.colorText("请勿退货", ColorUtil.parseColor("#EE1B1B")));

                            DialogView dialog = ZTipDialog.create(getContext()).setContent(contentBuilder)
                                    .hideLeftButton()
                                    .setRightText("已知晓")
                                    .setRightClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            searchEdit.requestFocus();
                                        }
                                    });
                            dialog.setCancelableOnTouchOutside(false);
                            dialog.show();
                        } else {
                            ToastUtil.showTextToast(getContext(), error.getErrorMessage());
                        }
                        ScanBeepManager.play(ScanBeepManager.BEEP_ERROR);
                    }
                });

                return false;
            }
        })
                .setShowLoading(false)
                .execute();
    }

    @Override
    public void reset() {
        // Clears the shared list in place, so the adapter's reference stays valid, then refreshes
        // totals, which posts a count of 0.
        nodes.clear();
        adapter.setNodes(nodes);
        updateSummary();
    }

    @Override
    public void setSearchKeyword(String keyword) {
        search(keyword);
    }

    @Override
    public void loadData() {
    }

    @Override
    public int getGoodsNum() {
        // The count comes from the helper over all nodes, not only checked ones, and the tab event
        // uses the same figure.
        return ReturnGoodsScanDataUtil.getTotalNum(nodes);
    }

    @Override
    public ArrayList<SearchTypeBean> getSearchTypeList() {
        // Only the unique-code search type with value 0 is offered.
        ArrayList<SearchTypeBean> typeBeans = new ArrayList<>();
        typeBeans.add(new SearchTypeBean("唯一码", 0));
        return typeBeans;
    }

    public void getWarehouseList() {
        ArrayMap<String, Object> headerParams = new ArrayMap<>();
        // Requests warehouses with state 0 and kinds "1,2,3"; errors are silent and keep the
        // previous list.
        headerParams.put("state", 0);
        headerParams.put("kinds", "1,2,3");
        ZData.getFactory(ViewDocumentsMiners.class).getWarehouseList(headerParams, new DataMiner.DataMinerObserver() {

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        ViewDocumentsMiners.WarehouseTagEntity data = (ViewDocumentsMiners.WarehouseTagEntity) dataMiner.getData();
                        warehouses = data.getResponseData();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    @OnClick({R.id.selector_all_button, R.id.tv_refuse, R.id.tv_sure, R.id.tv_receipt_registration})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.selector_all_button:
                // Flipping checkAll and applying it to every node makes updateSummary compute the
                // same state; notifyDataSetChanged then redraws all checkboxes.
                setCheckAll(!checkAll);
                updateSummary();
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_receipt_registration: // 收货登记
                showReceiptDialog();
                break;
            case R.id.tv_sure: // 同意
                // Proceeds only when checkHasSelected returns true, then asks for confirmation
                // before the pre-refund check runs.
                if (ReturnGoodsScanDataUtil.checkHasSelected(getContext(), nodes)) {
                    ZTipDialog.create(getContext()).setContent("是否对当前扫描商品进行同意处理").setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            checkRefundBefore();
                        }
                    })
                            .show();
                }
                break;
            case R.id.tv_refuse:
                if (ReturnGoodsScanDataUtil.checkHasSelected(getContext(), nodes)) {
                    ZDiscountEditDialog.create(getContext())
                            .showTip("是否对当前扫描商品进行拒绝处理")
                            .setHint2("请填写拒绝原因")
                            .setMaxLength(500)
                            .setSureListener(new ZDiscountEditDialog.OnSureClickListener() {
                        @Override
                        public void onSure(View view, String s) {
                            // A null reason becomes an empty string, and the length is capped at
                            // 500 by the dialog.
                            refundWithCode(StringUtil.nullToEmpty(s));
                        }
                    }).show();
                }
                break;
        }
    }

    @Override
    public void setCurSearchType(SearchTypeBean searchTypeBean) {
        // Takes effect on the next scan query.
        searchType = searchTypeBean.getType();
    }

    /**
     * Read when the approval result is handled, so it must be set before approving.
     */
    public void setDataSource(int dataSource) {
        this.dataSource = dataSource;
    }

    public void setGoodsOrderStatus(int goodsOrderStatus) {
        this.goodsOrderStatus = goodsOrderStatus;
    }

    public void setSearchEdit(EditText searchEdit) {
        this.searchEdit = searchEdit;
    }

    /**
     * Replaces the values sent with each scan query, including groupType's default "1";
     * sourceOrderNo is stored alongside them.
     */
    public void setParams(String groupKey, String customerId, String sourceOrderNo, String groudType, int goodsOrderStatus) {
        this.groupKey = groupKey;
        this.customerId = customerId;
        this.sourceOrderNo = sourceOrderNo;
        this.groupType = groudType;
    }

}
