/*
 * Turns scanned purchase-record models into a flat, ordered list of tree nodes that the caller
 * displays, and runs the actions users take on that list. The list uses five node types: a goods
 * group, an order group under it, purchase records under that order, then a footer closing the
 * order and one closing the group. insertOrMergeScanItem is the entry point for each scan: it
 * finds existing group and order nodes by string keys derived from the scanned model, inserts only
 * the missing levels, and rejects a purchase record already present. The remaining methods walk
 * group → order → purchase through each node's children list to count, collect, remove, mark or
 * submit checked records, and server calls report back to the caller's callback on the main
 * thread. This class links nodes only through nodeId and parent-ID strings; it reads children
 * lists but never adds to them.
 */
package com.pririvel.seller.view.posdistribution.uniquecodescanview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.pririvel.seller.dialog.ChangePriceDialog;
import com.pririvel.seller.model.ChangePurchasePriceEntityModel;
import com.pririvel.seller.model.PosPurchaseScanModel;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.posdistribution.DistributionGoodsPurchaseScanDataUtil;
import com.pririvel.seller.view.posdistribution.returngoodsscanview.ReturnGoodsScanDataUtil;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;
import com.jalrator.textile.common.ui.treerecycler.Node;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Stateless static helpers: every piece of state lives in the node list and the Node objects the
 * caller passes in, so each method works only on what it is given.
 */
public class DistributionGoodsUniqueCodeScanDataUtil {
    /**
     * Node type codes, listed in the order insertAllLevelNodes places them in the flat list:
     * group, order, purchase record, order footer, group footer. insertOrMergeScanItem compares
     * against the literals 1, 2 and 3 rather than these constants, so changing a value here means
     * changing it there too.
     */
    public static final int NODE_TYPE_GROUP_1 = 1;//商品组
    public static final int NODE_TYPE_ORDER_2 = 2;//销售单
    public static final int NODE_TYPE_PURCHASE_NODE_3 = 3;//采购单
    public static final int NODE_TYPE_ORDER_FOOTER_4 = 4;//销售单的尾巴
    public static final int NODE_TYPE_GROUP_FOOTER_5 = 5;//商品组的尾巴

    /**
     * 构建新的节点（节点ID由原数据生成，节点数据为其副本）
     *
     * @param item      item
     * @param nodeType  nodeType
     * @return node
     */
    private static Node buildNode(PosPurchaseScanModel item, int nodeType) {
        // The node holds a new model built by copyScanModel rather than the caller's object, so
        // later edits to node.bean, such as a price change, do not reach the scanned item. The
        // keys below are computed from the original item, not from this copy.
        PosPurchaseScanModel copy = copyScanModel(item);
        if (copy == null) {
            // A null item gives a null node; insertAllLevelNodes stops inserting further levels
            // when it sees null, and the other insert methods skip that level.
            return null;
        }
        Node node;
        // Defaults for a nodeType outside 1..5, which matches no case and falls through to return
        // null.
        String nodeId = "";
        String parentId = "";
        switch (nodeType) {
            case NODE_TYPE_GROUP_1:
                nodeId = nodeIdOf(item, NODE_TYPE_GROUP_1);
                parentId = parentNodeIdOf(item, NODE_TYPE_GROUP_1);
                // Both IDs must be non-empty. A group's parent ID is always "0", so in practice
                // only goodsGroupCode decides whether a group node is built. For order nodes the
                // key contains "&", so it is non-empty even when both codes are null: Java
                // concatenation yields "null&null".
                if (StringUtil.isNotEmpty(nodeId) && StringUtil.isNotEmpty(parentId)) {
                    node = new Node<>(nodeId, parentId, nodeType, copy);
                    // Every new node starts expanded and checked, so a freshly scanned record
                    // counts as selected in countCheckedItems and in the submit methods.
                    node.setExpand(true);
                    node.setChecked(true);
                    return node;
                } else {
                    return null;
                }
            case NODE_TYPE_ORDER_2:
                nodeId = nodeIdOf(item, NODE_TYPE_ORDER_2);
                parentId = parentNodeIdOf(item, NODE_TYPE_ORDER_2);
                if (StringUtil.isNotEmpty(nodeId) && StringUtil.isNotEmpty(parentId)) {
                    node = new Node<>(nodeId, parentId, nodeType, copy);
                    node.setExpand(true);
                    node.setChecked(true);
                    return node;
                } else {
                    return null;
                }
            case NODE_TYPE_PURCHASE_NODE_3:
                nodeId = nodeIdOf(item, NODE_TYPE_PURCHASE_NODE_3);
                parentId = parentNodeIdOf(item, NODE_TYPE_PURCHASE_NODE_3);
                if (StringUtil.isNotEmpty(nodeId) && StringUtil.isNotEmpty(parentId)) {
                    node = new Node<>(nodeId, parentId, nodeType, copy);
                    node.setExpand(true);
                    node.setChecked(true);
                    return node;
                } else {
                    return null;
                }
            case NODE_TYPE_ORDER_FOOTER_4:
                nodeId = nodeIdOf(item, NODE_TYPE_ORDER_FOOTER_4);
                parentId = parentNodeIdOf(item, NODE_TYPE_ORDER_FOOTER_4);
                if (StringUtil.isNotEmpty(nodeId) && StringUtil.isNotEmpty(parentId)) {
                    node = new Node<>(nodeId, parentId, nodeType, copy);
                    node.setExpand(true);
                    node.setChecked(true);
                    // The order footer is also flagged alwaysChecked, on top of the expand and
                    // check flags every node gets.
                    node.setAlwaysChecked(true);
                    return node;
                } else {
                    return null;
                }
            case NODE_TYPE_GROUP_FOOTER_5:
                nodeId = nodeIdOf(item, NODE_TYPE_GROUP_FOOTER_5);
                parentId = parentNodeIdOf(item, NODE_TYPE_GROUP_FOOTER_5);
                if (StringUtil.isNotEmpty(nodeId) && StringUtil.isNotEmpty(parentId)) {
                    node = new Node<>(nodeId, parentId, nodeType, copy);
                    node.setExpand(true);
                    node.setChecked(true);
                    // The group footer alone also gets alwaysOpen, in addition to alwaysChecked.
                    node.setAlwaysOpen(true);
                    node.setAlwaysChecked(true);
                    return node;
                } else {
                    return null;
                }
        }
        return null;
    }

    /**
     * Builds a new model through one setter per carried field; any field without a setter call
     * here keeps whatever the no-arg constructor gives it. Returns null for a null item.
     */
    private static PosPurchaseScanModel copyScanModel(PosPurchaseScanModel item) {
        if (item != null) {
            PosPurchaseScanModel model = new PosPurchaseScanModel();
            model.setBuyerMessage(item.getBuyerMessage());
            model.setCancelAbleNum(item.getCancelAbleNum());
            model.setErpCodeUuid(item.getErpCodeUuid());
            model.setErpCodeUuidName(item.getErpCodeUuidName());
            model.setInvoiceName(item.getInvoiceName());
            model.setOutKxCode(item.getOutKxCode());
            model.setCustomerSystemNo(item.getCustomerSystemNo());
            model.setDistributionNum(item.getDistributionNum());
            model.setDistributionStatus(item.getDistributionStatus());
            model.setErpCustomerId(item.getErpCustomerId());
            model.setExcType(item.getExcType());
            model.setKxUpdatePriceSwitch(item.getKxUpdatePriceSwitch());
            model.setOrderRemark(item.getOrderRemark());
            model.setExpNum(item.getExpNum());
            model.setIsCancel(item.getIsCancel());
            model.setPushStatus(item.getPushStatus());
            model.setPrintTime(item.getPrintTime());
            model.setPurchasePrice(item.getPurchasePrice());
            model.setPurchaseRecordId(item.getPurchaseRecordId());
            model.setPurchaseType(item.getPurchaseType());
            model.setSellerMessage(item.getSellerMessage());
            model.setSkuCode(item.getSkuCode());
            model.setSkuKey(item.getSkuKey());
            model.setMemberPriceFlag(item.getMemberPriceFlag());
            model.setSkuImage(item.getSkuImage());
            model.setSkuName(item.getSkuName());
            model.setSkuSpecs(item.getSkuSpecs());
            model.setSourceOrderNo(item.getSourceOrderNo());
            model.setSpuCode(item.getSpuCode());
            model.setSupplierId(item.getSupplierId());
            model.setUnDistributionNum(item.getUnDistributionNum());
            model.setWarehouseId(item.getWarehouseId());
            model.setWarehouseName(item.getWarehouseName());
            model.setGoodsOrderStatus(item.getGoodsOrderStatus());
            model.setMatchStatus(item.getMatchStatus());
            return model;
        }
        return null;
    }

    /**
     * Package-visible entry to buildNodeKey; the second argument is one of the NODE_TYPE
     * constants.
     */
    static String nodeIdOf(PosPurchaseScanModel item, int nodeId) {
        return buildNodeKey(item,nodeId);
    }

    /**
     * Package-visible entry to buildParentNodeKey, used here when node IDs are refreshed after a
     * price change.
     */
    static String parentNodeIdOf(PosPurchaseScanModel item, int nodeType) {
        return buildParentNodeKey(item,nodeType);
    }

    /**
     * 构建节点ID
     * @param item item
     * @param nodeType nodeType
     * @return nodeId
     */
    private static String buildNodeKey(PosPurchaseScanModel item, int nodeType) {
        // An empty key makes buildNode return null, so a null item never produces a node.
        if (item == null) {
            return "";
        }
        // Stays empty for an unknown type.
        String key = "";
        switch (nodeType) {
            case NODE_TYPE_GROUP_1:
                //当前类别的Key
                key = item.getGoodsGroupCode();
                break;
            case NODE_TYPE_ORDER_2:
                //当前类别的Key
                key = item.getGoodsGroupCode() + "&" + item.getOrderGroupCode();
                break;
            case NODE_TYPE_PURCHASE_NODE_3:
                //当前类别的Key
                key = item.getSourceOrderNo();
                break;
            case NODE_TYPE_ORDER_FOOTER_4:
                //当前类别的Key
                String parentId2 = buildNodeKey(item, NODE_TYPE_ORDER_2);
                if (StringUtil.isNotEmpty(parentId2)) {
                    key = parentId2 + "footer";
                }
                break;
            case NODE_TYPE_GROUP_FOOTER_5:
                //当前类别的Key
                String parentId = buildNodeKey(item, NODE_TYPE_GROUP_1);
                if (StringUtil.isNotEmpty(parentId)) {
                    key = parentId + "footer";
                }
                break;
        }
        return key;
    }

    /**
     * 构建父节点ID
     * @param item item
     * @param nodeType nodeType
     * @return parent nodeId
     */
    private static String buildParentNodeKey(PosPurchaseScanModel item, int nodeType) {
        if (item == null) {
            return "";
        }
        String key = "";
        switch (nodeType) {
            case NODE_TYPE_GROUP_1:
                // "0" marks a top-level node with no parent in the list.
                key = "0";
                break;
            case NODE_TYPE_ORDER_2:
                key = item.getGoodsGroupCode();
                break;
            case NODE_TYPE_PURCHASE_NODE_3:
            // Purchase nodes and the order footer both hang under the order node; this parent key
            // equals that order node's own ID ("G1&O7").
            case NODE_TYPE_ORDER_FOOTER_4:
                key = item.getGoodsGroupCode() + "&" + item.getOrderGroupCode();
                break;
            case NODE_TYPE_GROUP_FOOTER_5:
                // The group footer hangs under its group, matching the group node's ID.
                key = item.getGoodsGroupCode();
                break;
        }
        return key;
    }

    /**
     * 插入所有层级的所有节点
     *
     * @param index 插入点
     * @param item  数据
     */
    public static void insertAllLevelNodes(List<Node<String, PosPurchaseScanModel>> dataShowList, int index, PosPurchaseScanModel item) {
        // The index is clamped to [0, size] so List.add cannot throw on an out-of-range position.
        if (index < 0) {
            index = 0;
        }
        if (index > ListUtil.getListSize(dataShowList)) {
            index = ListUtil.getListSize(dataShowList);
        }
        // Each level goes right after the previous one, giving the chain group, order, purchase,
        // order footer, group footer. Example: inserting at 0 into a 10-node list puts the five
        // new nodes at 0..4 and shifts the old ones to 5..14. The first level that yields null
        // stops the chain, leaving only the levels already inserted.
        Node nodeTemp = createNode(item, NODE_TYPE_GROUP_1);
        if (nodeTemp != null) {
            dataShowList.add(index, nodeTemp);
        } else {
            return;
        }
        index++;
        nodeTemp = createNode(item, NODE_TYPE_ORDER_2);
        if (nodeTemp != null) {
            dataShowList.add(index, nodeTemp);
        } else {
            return;
        }
        index++;
        nodeTemp = createNode(item, NODE_TYPE_PURCHASE_NODE_3);
        if (nodeTemp != null) {
            dataShowList.add(index, nodeTemp);
        } else {
            return;
        }
        index++;
        nodeTemp = createNode(item, NODE_TYPE_ORDER_FOOTER_4);
        if (nodeTemp != null) {
            dataShowList.add(index, nodeTemp);
        } else {
            return;
        }
        index++;
        nodeTemp = createNode(item, NODE_TYPE_GROUP_FOOTER_5);
        if (nodeTemp != null) {
            dataShowList.add(index, nodeTemp);
        }
    }

    /**
     * 插入二级及以下层级的所有节点
     *
     * @param index 插入的位置
     * @param item  数据
     */
    public static void insertGroupNodes(List<Node<String, PosPurchaseScanModel>> dataShowList, int index, PosPurchaseScanModel item) {
        // Used when the group node already exists: it adds a new order chain (order, purchase,
        // order footer) without a group footer. index is not clamped here, so callers must pass a
        // position within [0, size]. The index advances even when a level is skipped.
        Node nodeTemp = createNode(item, NODE_TYPE_ORDER_2);
        if (nodeTemp != null) {
            dataShowList.add(index, nodeTemp);
        }


        index++;
        nodeTemp = createNode(item, NODE_TYPE_PURCHASE_NODE_3);
        if (nodeTemp != null) {
            dataShowList.add(index, nodeTemp);
        }

        index++;
        nodeTemp = createNode(item, NODE_TYPE_ORDER_FOOTER_4);
        if (nodeTemp != null) {
            dataShowList.add(index, nodeTemp);
        }
    }

    /**
     * 插入 三级节点
     *
     * @param index 插入的位置
     * @param item  数据
     */
    public static void insertOrderNode(List<Node<String, PosPurchaseScanModel>> dataShowList, int index, PosPurchaseScanModel item) {
        // Only the purchase node is inserted. Called with the order node's index + 1, so the new
        // record lands directly under its order, ahead of the existing siblings.
        Node nodeTemp = createNode(item, NODE_TYPE_PURCHASE_NODE_3);
        if (nodeTemp != null) {
            dataShowList.add(index, nodeTemp);
        }
    }

    /**
     * 创建节点
     */
    private static Node createNode(PosPurchaseScanModel item, int nodeType) {
        return buildNode(item, nodeType);
    }


    /**
     * 显示改价对话框，对节点下勾选的采购单统一改价
     */
    public static void showChangePriceDialog(final Context context, final Node<String, PosPurchaseScanModel> todoNode, final ReturnGoodsScanDataUtil.IChangePriceCallBack callBack) {
        final ArrayList<String> purchaseRecordIds = new ArrayList<>();
        if (todoNode != null && todoNode.type == NODE_TYPE_GROUP_1 && todoNode.bean != null && ListUtil.isListNotEmpty(todoNode.getChildren())) {
            for (Node<String, PosPurchaseScanModel> childNode2 : todoNode.getChildren()) {
                if (childNode2 != null && childNode2.type == NODE_TYPE_ORDER_2 && childNode2.bean != null && ListUtil.isListNotEmpty(childNode2.getChildren())) {
                    for (Node<String, PosPurchaseScanModel> childNode3 : childNode2.getChildren()) {
                        if (childNode3 != null && childNode3.type == NODE_TYPE_PURCHASE_NODE_3 && childNode3.bean != null) {
                            if (childNode3.isChecked()) {
                                purchaseRecordIds.add(childNode3.bean.getPurchaseRecordId());
                            }
                        }
                    }
                }
            }
        }

        final ChangePriceDialog dialog = new ChangePriceDialog(context).build().setTitle("修改价格");

        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in a fixed order (selection, price type, amount text, minimum
                // amount); each failure leaves the dialog open so the user can correct it.
                if (ListUtil.isListEmpty(purchaseRecordIds)) {
                    ToastUtil.showTextToastAsync(context, "请选择商品后重试");
                    return;
                }
                // A price type of -1 means none has been picked. Types 0, 1 and 2 each have their
                // own minimum-amount message below.
                if (dialog.getPriceType() == -1) {
                    ToastUtil.showTextToastAsync(context, "请先选择修改价格类型");
                    return;
                }

                // A lone "." is rejected here because Double.parseDouble(".") would throw
                // NumberFormatException in the checks that follow.
                if (ToolUtils.isNullOrEmpty(dialog.getInputText()) || ".".equals(dialog.getInputText())) {
                    ToastUtil.showTextToastAsync(context, "请先输入金额");
                    return;
                }

                // The minimum is checked on the raw input, before rounding. For example, "0.004"
                // parses to less than 0.01 and is rejected even though rounding up would make it
                // 0.01.
                if (dialog.getPriceType() == 0 && Double.parseDouble(dialog.getInputText()) < Double.parseDouble("0.01")) {
                    ToastUtil.showTextToastAsync(context, "输入的金额大于等于0.01");
                    return;
                } else if (dialog.getPriceType() == 1 && Double.parseDouble(dialog.getInputText()) < Double.parseDouble("0.01")) {
                    ToastUtil.showTextToastAsync(context, "上调的金额必须大于等于0.01");
                    return;
                } else if (dialog.getPriceType() == 2 && Double.parseDouble(dialog.getInputText()) < Double.parseDouble("0.01")) {
                    ToastUtil.showTextToastAsync(context, "下调的金额必须大于等于0.01");
                    return;
                }

                // Scale 2 with RoundingMode.UP rounds away from zero, so "1.231" is sent as 1.24
                // and "0.015" as 0.02.
                BigDecimal price = new BigDecimal(dialog.getInputText()).setScale(2, RoundingMode.UP);
                // The dialog closes before the request starts, so it stays closed whatever the
                // server answers.
                dialog.dismiss();
                // The request body is the amount, the price type as floatingType, and the list of
                // selected purchase record IDs.
                final ArrayMap<String, Object> param = new ArrayMap<>();
                param.put("price", price);
                param.put("floatingType", dialog.getPriceType());
                param.put("purchaseRecordIdList", purchaseRecordIds);

                ZData.getFactory(DistributionMiners.class).changePurchasePrice(param, new DataMiner.DataMinerObserver() {

                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        // The observer may be called off the main thread, so the node edits and
                        // the callback are posted to the main thread, where the UI reads the
                        // nodes.
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                DistributionMiners.changePurchasePriceEntity entity = (DistributionMiners.changePurchasePriceEntity) dataMiner.getData();
                                ChangePurchasePriceEntityModel changePriceEntity = entity.getResponseData();
                                // A null response entity skips the node update, but the callback
                                // below still runs.
                                if (changePriceEntity != null) {
                                    // Only the first entry's new price is used, and it is written
                                    // to the group node and to every node under it, so all records
                                    // in the group end up with the same price.
                                    if (ListUtil.isListNotEmpty(changePriceEntity.getChangePriceSkuVOList()) &&
                                            changePriceEntity.getChangePriceSkuVOList().get(0) != null) {
                                        ChangePurchasePriceEntityModel.ChangePriceSkuVOListBean changePriceSkuVOListBean = changePriceEntity.getChangePriceSkuVOList().get(0);
                                        // 将新价格写入该节点及其所有子节点，并刷新节点ID
                                        if (todoNode != null && todoNode.bean != null) {
                                            todoNode.bean.setPurchasePrice(changePriceSkuVOListBean.getNewPrice());
                                            // The group node's ID is recomputed from its bean
                                            // after the price write.
                                            todoNode.setNodeId(nodeIdOf(todoNode.bean, todoNode.type));
                                            List<Node<String, PosPurchaseScanModel>> childrenRet1 = todoNode.getChildren();
                                            for (Node<String, PosPurchaseScanModel> node1 : childrenRet1) {
                                                if (node1 != null && node1.bean != null) {
                                                    node1.bean.setPurchasePrice(changePriceSkuVOListBean.getNewPrice());
                                                    // Order-level children get both their ID and their
                                                    // parent ID recomputed from their beans.
                                                    node1.setNodeId(nodeIdOf(node1.bean, node1.type));
                                                    node1.setpNodeId(parentNodeIdOf(node1.bean, node1.type));
                                                    List<Node<String, PosPurchaseScanModel>> childrenRet2 = node1.getChildren();
                                                    for (Node<String, PosPurchaseScanModel> node2 : childrenRet2) {
                                                        if (node2 != null && node2.bean != null) {
                                                            node2.bean.setPurchasePrice(changePriceSkuVOListBean.getNewPrice());
                                                            // Purchase-level nodes get only their parent ID
                                                            // recomputed, since their own ID is the
                                                            // sourceOrderNo, which the price does not change.
                                                            node2.setpNodeId(parentNodeIdOf(node2.bean, node2.type));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // An empty result list leads to a toast saying the price
                                        // change is under review, and no node is changed.
                                        ToastUtil.showTextToast(context, "改价审核中,请审核通过后操作");
                                    }
                                }
                                // The callback runs after every successful response, whether or
                                // not prices were applied. On error it is not called.
                                if (callBack != null) {
                                    callBack.onChangePriceDone();
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        // Error toasts are switched off through setShowErrorToast(false), and this
                        // handler does not notify the caller or the user.
                        return false;
                    }
                }).setShowErrorToast(false).execute();
            }
        }).setNegativeButton("取消", null).show();
    }


    /**
     * 取消指定的采购单
     */
    public static void cancelSinglePurchaseRecord(Context context, PosPurchaseScanModel wait2SubmitCancelItem, final ReturnGoodsScanDataUtil.IConfirmCallBack callBack) {
        // Each confirm item cancels one unit (num = 1) of one purchase record. A null item still
        // sends a request, but with an empty confirmItemList.
        ArrayList<SimpleArrayMap<String, Object>> confirmItemList = new ArrayList<>();
        if (wait2SubmitCancelItem != null) {
            ArrayMap<String, Object> confirmItem = new ArrayMap<>();
            confirmItem.put("num", 1);
            confirmItem.put("purchaseRecordId", wait2SubmitCancelItem.getPurchaseRecordId());
            confirmItemList.add(confirmItem);
        }

        final ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("confirmItemList", confirmItemList);
        submitCancelItems(context, params, callBack);
    }

    /**
     * 取消所有勾选的采购单
     */
    public static void cancelCheckedPurchaseRecords(Context context, List<Node<String, PosPurchaseScanModel>> dataShowList, final ReturnGoodsScanDataUtil.IConfirmCallBack callBack) {
        // Only checked purchase nodes reachable through group → order children are sent, one item
        // with num = 1 each. Purchase nodes that appear in the flat list but not in a children
        // list are not seen.
        ArrayList<SimpleArrayMap<String, Object>> confirmItemList = new ArrayList<>();
        for (Node<String, PosPurchaseScanModel> childNode1 : dataShowList) {
            if (childNode1 != null && childNode1.type == NODE_TYPE_GROUP_1) {
                for (Node<String, PosPurchaseScanModel> childNode2 : childNode1.getChildren()) {
                    if (childNode2 != null && childNode2.type == NODE_TYPE_ORDER_2) {
                        for (Node<String, PosPurchaseScanModel> childNode3 : childNode2.getChildren()) {
                            if (childNode3 != null && childNode3.type == NODE_TYPE_PURCHASE_NODE_3) {
                                if (childNode3.isChecked() && childNode3.bean != null) {
                                    ArrayMap<String, Object> confirmItem = new ArrayMap<>();
                                    confirmItem.put("num", 1);
                                    confirmItem.put("purchaseRecordId", childNode3.bean.getPurchaseRecordId());
                                    confirmItemList.add(confirmItem);
                                }
                            }
                        }
                    }
                }
            }
        }

        final ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("confirmItemList", confirmItemList);
        submitCancelItems(context, params, callBack);
    }

    /**
     * Shared request for both cancel paths. It shows a loading indicator on the given context and
     * posts both outcomes to the main thread; on failure the server's error message is passed to
     * the callback.
     */
    private static void submitCancelItems(Context context, final ArrayMap<String, Object> params, final ReturnGoodsScanDataUtil.IConfirmCallBack callBack) {
        ZData.getFactory(DistributionMiners.class).confirmPurchaseOrderCancel(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onSimpleConfirmResult(true, "");
                        }
                    }
                });

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError error) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onSimpleConfirmResult(false, error.getErrorMessage());
                        }
                    }
                });

                return false;
            }
        }).showLoading(context, "正在取消订单请稍后").execute();
    }


    /**
     * 计算勾选的第三级节点个数
     */
    public static int countCheckedItems(List<Node<String, PosPurchaseScanModel>> dataShowList) {
        // Counts checked purchase nodes with a bean, reached only through the children of group
        // nodes in the list. Footers and nodes outside the group → order → purchase chain are not
        // counted.
        int ret = 0;
        for (Node<String, PosPurchaseScanModel> todoNode : dataShowList) {
            if (todoNode != null && todoNode.type == NODE_TYPE_GROUP_1 && ListUtil.isListNotEmpty(todoNode.getChildren())) {
                for (Node<String, PosPurchaseScanModel> todoNode2 : todoNode.getChildren()) {
                    if (todoNode2 != null && todoNode2.type == NODE_TYPE_ORDER_2 && ListUtil.isListNotEmpty(todoNode2.getChildren())) {
                        for (Node<String, PosPurchaseScanModel> todoNode3 : todoNode2.getChildren()) {
                            if (todoNode3 != null && todoNode3.type == NODE_TYPE_PURCHASE_NODE_3 && todoNode3.bean != null) {
                                // 勾选
                                if (todoNode3.isChecked()) {
                                    ret++;
                                }
                            }
                        }
                    }
                }
            }

        }
        return ret;
    }

    /**
     * 计算第三级节点个数
     */
    public static int countItems(List<Node<String, PosPurchaseScanModel>> dataShowList) {
        // Same walk as countCheckedItems but ignores the checked state. Returns 0 for an empty
        // list.
        int ret = 0;
        if (ListUtil.isListNotEmpty(dataShowList)) {
            for (Node<String, PosPurchaseScanModel> todoNode : dataShowList) {
                if (todoNode != null && todoNode.type == NODE_TYPE_GROUP_1 && ListUtil.isListNotEmpty(todoNode.getChildren())) {
                    for (Node<String, PosPurchaseScanModel> todoNode2 : todoNode.getChildren()) {
                        if (todoNode2 != null && todoNode2.type == NODE_TYPE_ORDER_2 && ListUtil.isListNotEmpty(todoNode2.getChildren())) {
                            for (Node<String, PosPurchaseScanModel> todoNode3 : todoNode2.getChildren()) {
                                if (todoNode3 != null && todoNode3.type == NODE_TYPE_PURCHASE_NODE_3 && todoNode3.bean != null) {
                                    ret++;
                                }
                            }
                        }
                    }
                }

            }
        }

        return ret;
    }

    /**
     * 提交勾选的采购记录
     */
    public static void confirmCheckedPurchaseRecords(List<Node<String, PosPurchaseScanModel>> dataShowList, ReturnGoodsScanDataUtil.IConfirmCallBack callBack) {
        // Collects the purchase record IDs of the checked purchase nodes, then hands the rest of
        // the work to DistributionGoodsPurchaseScanDataUtil.checkStorePrintStatus.
        ArrayList<String> purchaseRecordIds = new ArrayList<>();
        for (Node<String, PosPurchaseScanModel> todoNode : dataShowList) {
            if (todoNode != null && todoNode.type == NODE_TYPE_GROUP_1) {
                for (Node<String, PosPurchaseScanModel> todoNode2 : todoNode.getChildren()) {
                    if (todoNode2 != null && todoNode2.type == NODE_TYPE_ORDER_2) {
                        for (Node<String, PosPurchaseScanModel> todoNode3 : todoNode2.getChildren()) {
                            if (todoNode3 != null && todoNode3.type == NODE_TYPE_PURCHASE_NODE_3 && todoNode3.isChecked()) {
                                if (todoNode3.bean != null) {
                                    purchaseRecordIds.add(todoNode3.bean.getPurchaseRecordId());
                                }
                            }
                        }
                    }
                }
            }
        }
        // Store id 0 is sent when no user is logged in or the user has no store.
        User user = LoginManager.getLoginUser();
        DistributionGoodsPurchaseScanDataUtil.checkStorePrintStatus(purchaseRecordIds,
                user != null && user.getStore() != null ? user.getStore().getStore_id() : 0, callBack);
    }

    public static void submitSourceOrderListForCustomer(String customerId, List<Node<String, PosPurchaseScanModel>> dataShowList, final ReturnGoodsScanDataUtil.IConfirmCallBack callBack) {
        // Sends the sourceOrderNo of each checked purchase node, together with the customer id, to
        // the cancelDistributionMarkExc endpoint. No loading indicator is shown.
        ArrayList<String> sourceOrderNoList = new ArrayList<>();
        for (Node<String, PosPurchaseScanModel> todoNode : dataShowList) {
            if (todoNode != null && todoNode.type == NODE_TYPE_GROUP_1) {
                for (Node<String, PosPurchaseScanModel> todoNode2 : todoNode.getChildren()) {
                    if (todoNode2 != null && todoNode2.type == NODE_TYPE_ORDER_2) {
                        for (Node<String, PosPurchaseScanModel> todoNode3 : todoNode2.getChildren()) {
                            if (todoNode3 != null && todoNode3.type == NODE_TYPE_PURCHASE_NODE_3 && todoNode3.isChecked()) {
                                if (todoNode3.bean != null) {
                                    sourceOrderNoList.add(todoNode3.bean.getSourceOrderNo());
                                }
                            }
                        }
                    }
                }
            }
        }


        final ArrayMap<String, Object> p = new ArrayMap<>();
        p.put("sourceOrderNoList", sourceOrderNoList);
        p.put("customerId", customerId);
        ZData.getFactory(DistributionMiners.class).cancelDistributionMarkExc(p, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onSimpleConfirmResult(true, "");
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError error) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onSimpleConfirmResult(false, error.getErrorMessage());
                        }
                    }
                });
                return false;
            }
        }).execute();
    }

    /**
     * 按客户提交勾选的唯一码
     */
    public static void submitCodeListForCustomer(String customerId, List<Node<String, PosPurchaseScanModel>> dataShowList, final ReturnGoodsScanDataUtil.IConfirmCallBack callBack) {
        // The codeList holds sourceOrderNo values, the same values used as purchase node IDs. It
        // goes to finishDistributionCode along with the customer id.
        ArrayList<String> codeList = new ArrayList<>();
        for (Node<String, PosPurchaseScanModel> todoNode : dataShowList) {
            if (todoNode != null && todoNode.type == NODE_TYPE_GROUP_1) {
                for (Node<String, PosPurchaseScanModel> todoNode2 : todoNode.getChildren()) {
                    if (todoNode2 != null && todoNode2.type == NODE_TYPE_ORDER_2) {
                        for (Node<String, PosPurchaseScanModel> todoNode3 : todoNode2.getChildren()) {
                            if (todoNode3 != null && todoNode3.type == NODE_TYPE_PURCHASE_NODE_3 && todoNode3.isChecked()) {
                                if (todoNode3.bean != null) {
                                    codeList.add(todoNode3.bean.getSourceOrderNo());
                                }
                            }
                        }
                    }
                }
            }
        }
        final ArrayMap<String, Object> p = new ArrayMap<>();
        p.put("codeList", codeList);
        p.put("customerId", customerId);
        ZData.getFactory(DistributionMiners.class).finishDistributionCode(p, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onSimpleConfirmResult(true, "");
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError error) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onSimpleConfirmResult(false, error.getErrorMessage());
                        }
                    }
                });
                return false;
            }
        }).execute();
    }


    /**
     * 提交数据 采购数据
     */
    public static void submitCodeList(List<Node<String, PosPurchaseScanModel>> dataShowList, final ReturnGoodsScanDataUtil.IConfirmCallBack callBack) {
        // Same as submitCodeListForCustomer but without a customerId in the request.
        ArrayList<String> codeList = new ArrayList<>();
        for (Node<String, PosPurchaseScanModel> todoNode : dataShowList) {
            if (todoNode != null && todoNode.type == NODE_TYPE_GROUP_1) {
                for (Node<String, PosPurchaseScanModel> todoNode2 : todoNode.getChildren()) {
                    if (todoNode2 != null && todoNode2.type == NODE_TYPE_ORDER_2) {
                        for (Node<String, PosPurchaseScanModel> todoNode3 : todoNode2.getChildren()) {
                            if (todoNode3 != null && todoNode3.type == NODE_TYPE_PURCHASE_NODE_3 && todoNode3.isChecked()) {
                                if (todoNode3.bean != null) {
                                    codeList.add(todoNode3.bean.getSourceOrderNo());
                                }
                            }
                        }
                    }
                }
            }
        }
        final ArrayMap<String, Object> p = new ArrayMap<>();
        p.put("codeList", codeList);
        ZData.getFactory(DistributionMiners.class).finishDistributionCode(p, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onSimpleConfirmResult(true, "");
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError error) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onSimpleConfirmResult(false, error.getErrorMessage());
                        }
                    }
                });
                return false;
            }
        }).execute();
    }

    /**
     * Appends to selectedNodes and never clears it, so the caller supplies an empty list. The
     * highest checked level wins. A checked group adds itself, every child and every grandchild.
     * Under an unchecked group, a checked order adds itself and its children. Under an unchecked
     * order, only its checked purchase nodes are added. Groups with a null bean are skipped
     * entirely.
     */
    public static void collectCheckedNodes(List<Node<String, PosPurchaseScanModel>> dataShowList, List<Node<String, PosPurchaseScanModel>> selectedNodes) {
        if (ListUtil.isListEmpty(dataShowList)) {
            return;
        }
        for (Node<String, PosPurchaseScanModel> todoNode : dataShowList) {
            if (todoNode != null && todoNode.type == NODE_TYPE_GROUP_1 && todoNode.bean != null) {
                if (todoNode.isChecked()) {
                    selectedNodes.add(todoNode);
                    // Every child is added regardless of type, so group-level footers in the
                    // children list come along too.
                    selectedNodes.addAll(todoNode.getChildren());
                    for (Node<String, PosPurchaseScanModel> todoNode2 : todoNode.getChildren()) {
                        if (todoNode2 != null && ListUtil.isListNotEmpty(todoNode2.getChildren())) {
                            selectedNodes.addAll(todoNode2.getChildren());
                        }
                    }
                } else {
                    for (Node<String, PosPurchaseScanModel> todoNode2 : todoNode.getChildren()) {
                        if (todoNode2 != null && todoNode2.type == NODE_TYPE_ORDER_2) {
                            if (todoNode2.isChecked()) {
                                selectedNodes.add(todoNode2);
                                if (ListUtil.isListNotEmpty(todoNode2.getChildren())) {
                                    selectedNodes.addAll(todoNode2.getChildren());
                                }
                            } else {
                                for (Node<String, PosPurchaseScanModel> todoNode3 : todoNode2.getChildren()) {
                                    if (todoNode3 != null && todoNode3.type == NODE_TYPE_PURCHASE_NODE_3) {
                                        if (todoNode3.isChecked()) {
                                            selectedNodes.add(todoNode3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 移除节点及其两级子节点
     */
    public static void removeNodeTree(List<Node<String, PosPurchaseScanModel>> dataShowList, Node<String, PosPurchaseScanModel> currentNode) {
        // Removes the node, its children and its grandchildren from the flat list. The node's own
        // parent and children lists are left unchanged. currentNode and each of its children must
        // be non-null and have non-null children lists.
        List<Node<String, PosPurchaseScanModel>> removeNodeList = new ArrayList<>();
        removeNodeList.add(currentNode);
        removeNodeList.addAll(currentNode.getChildren());
        for (Node<String, PosPurchaseScanModel> childNode2 : currentNode.getChildren()) {
            removeNodeList.addAll(childNode2.getChildren());
        }
        dataShowList.removeAll(removeNodeList);
    }

    /**
     * 移除一个子Item并更新选中状态
     */
    public static void removeNodeAndEmptyParents(List<Node<String, PosPurchaseScanModel>> dataShowList, Node<String, PosPurchaseScanModel> currentNode) {
        // currentNode must be a purchase node whose parent is an order node whose parent is a
        // group node; both getParent() results are used without null checks.
        List<Node<String, PosPurchaseScanModel>> removeNodeList = new ArrayList<>();
        Node<String, PosPurchaseScanModel> parentNode2 = currentNode.getParent();
        Node<String, PosPurchaseScanModel> parentNode = parentNode2.getParent();
        int size1 = 0;
        int size2 = 0;
        // size1 counts purchase records across the whole group, and size2 below counts those in
        // this order only. Together they decide how much of the tree goes with this record.
        for (Node<String, PosPurchaseScanModel> t : parentNode.getChildren()) {
            if (t != null && t.type == NODE_TYPE_ORDER_2) {
                for (Node<String, PosPurchaseScanModel> tt : t.getChildren()) {
                    if (tt != null && tt.type == NODE_TYPE_PURCHASE_NODE_3) {
                        size1++;
                    }
                }
            }
        }
        for (Node<String, PosPurchaseScanModel> t : parentNode2.getChildren()) {
            if (t != null && t.type == NODE_TYPE_PURCHASE_NODE_3) {
                size2++;
            }
        }
        // Example: a group with order A holding 2 records and order B holding 1. Removing B's
        // record gives size1 = 3 and size2 = 1, so order B and its children leave the list.
        // Removing the group's last record gives size1 = 1, so the whole group subtree goes.
        // Otherwise only the record itself is removed.
        if (size1 <= 1) {
            // 父级需要删除的情况
            removeNodeList.add(parentNode);
            removeNodeList.addAll(parentNode.getChildren());
            for (Node<String, PosPurchaseScanModel> childNode2 : parentNode.getChildren()) {
                removeNodeList.addAll(childNode2.getChildren());
            }
        } else if (size2 <= 1) {
            // 当前父级需要被删除的情况
            removeNodeList.add(parentNode2);
            removeNodeList.addAll(parentNode2.getChildren());
        } else {
            removeNodeList.add(currentNode);
        }

        dataShowList.removeAll(removeNodeList);
        // Only the order's children list is updated here. Without this step the removed record
        // would still count in updateCheckedState and in the tree walks.
        parentNode2.getChildren().remove(currentNode);
        // The order is recomputed before the group because the group's state is read from its
        // order children.
        updateCheckedState(parentNode2);
        updateCheckedState(parentNode);
    }

    /**
     * 根据子节点更新选中状态
     */
    private static void updateCheckedState(Node<String, PosPurchaseScanModel> currentNode) {
        // The node ends up checked only if none of its direct PURCHASE- or ORDER-type children is
        // unchecked. With no such children it ends up checked.
        boolean hasUnChecked = false;
        for (Node<String, PosPurchaseScanModel> n : currentNode.getChildren()) {
            if (n != null && (n.type == NODE_TYPE_PURCHASE_NODE_3 || n.type == NODE_TYPE_ORDER_2)) {
                // 有没选中的
                if (!n.isChecked()) {
                    hasUnChecked = true;
                }

            }
        }
        currentNode.setChecked(!hasUnChecked);
    }

    /**
     * 标记已推送
     */
    public static void markPushed(List<Node<String, PosPurchaseScanModel>> dataShowList) {
        // Sets pushStatus to 1 on each checked purchase record, on the beans only: no request is
        // sent.
        for (Node<String, PosPurchaseScanModel> todoNode : dataShowList) {
            if (todoNode != null && todoNode.type == NODE_TYPE_GROUP_1) {
                for (Node<String, PosPurchaseScanModel> todoNode2 : todoNode.getChildren()) {
                    if (todoNode2 != null && todoNode2.type == NODE_TYPE_ORDER_2) {
                        for (Node<String, PosPurchaseScanModel> todoNode3 : todoNode2.getChildren()) {
                            if (todoNode3 != null && todoNode3.type == NODE_TYPE_PURCHASE_NODE_3 && todoNode3.isChecked()) {
                                if (todoNode3.bean != null) {
                                    todoNode3.bean.setPushStatus(1);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 提交异常登记
     *
     * @param excType      异常类型
     * @param customerId   客户id
     * @param excMsg       异常说明
     * @param expectArrive 异常日期
     * @param dataShowList 数据集
     * @param callBack     回调
     */
    public static void submitExceptionMark(int excType, String customerId, String excMsg, String expectArrive, List<Node<String, PosPurchaseScanModel>> dataShowList, final ReturnGoodsScanDataUtil.IConfirmCallBack callBack) {
        // Like the other submit methods, only checked purchase nodes reached through group → order
        // children contribute their sourceOrderNo.
        ArrayList<String> sourceOrderNoList = new ArrayList<>();
        for (Node<String, PosPurchaseScanModel> todoNode : dataShowList) {
            if (todoNode != null && todoNode.type == NODE_TYPE_GROUP_1) {
                for (Node<String, PosPurchaseScanModel> todoNode2 : todoNode.getChildren()) {
                    if (todoNode2 != null && todoNode2.type == NODE_TYPE_ORDER_2) {
                        for (Node<String, PosPurchaseScanModel> todoNode3 : todoNode2.getChildren()) {
                            if (todoNode3 != null && todoNode3.type == NODE_TYPE_PURCHASE_NODE_3) {
                                // 勾选
                                if (todoNode3.isChecked()) {
                                    if (todoNode3.bean != null) {
                                        sourceOrderNoList.add(todoNode3.bean.getSourceOrderNo());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        final ArrayMap<String, Object> p = new ArrayMap<>();
        p.put("customerId", customerId);
        // excMsg and excTime are left out of the request when empty; excType, customerId and the
        // list are always sent.
        if (StringUtil.isNotEmpty(excMsg)) {
            p.put("excMsg", excMsg);
        }
        if (StringUtil.isNotEmpty(expectArrive)) {
            // The date text gets a midnight time suffix to form a full date-time value.
            p.put("excTime", expectArrive + " 00:00:00");
        }
        p.put("excType", excType);
        p.put("sourceOrderNoList", sourceOrderNoList);

        ZData.getFactory(DistributionMiners.class).markDistributionExc(p, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onSimpleConfirmResult(true, "");
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError error) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onSimpleConfirmResult(false, error.getErrorMessage());
                        }
                    }
                });
                return false;
            }
        }).execute();
    }

    /**
     * 根据已有的数据合并更新adapter的显示列表
     */
    public static int insertOrMergeScanItem(final Context context, List<Node<String, PosPurchaseScanModel>> dataShowList, PosPurchaseScanModel scanDataItem) {
        final int ret;
        // An empty list skips the lookup and goes straight to building a full new chain at the
        // top.
        if (ListUtil.isListNotEmpty(dataShowList)) {

            // 有数据再判断
            int index1 = -1;
            int index2 = -1;
            // A single pass records the positions of the matching group and order nodes. If
            // several nodes match, the last index wins. Nodes with a null bean are ignored.
            for (int index = 0; index < dataShowList.size(); index++) {
                Node<String, PosPurchaseScanModel> node = dataShowList.get(index);
                if (node != null && node.bean != null) {
                    // 判断是否存在指定层级的节点
                    if (node.type == 1) {
                        if (StringUtil.isEqual("" + node.getNodeId(), createNodeKey(scanDataItem, 1))) {
                            index1 = index;
                        }
                    }

                    if (node.type == 2) {
                        if (StringUtil.isEqual("" + node.getNodeId(), createNodeKey(scanDataItem, 2))) {
                            index2 = index;
                        }
                    }

                    if (node.type == 3) {
                        if (StringUtil.isEqual("" + node.getNodeId(), createNodeKey(scanDataItem, 3))) {
                            // A purchase node with the same sourceOrderNo anywhere in the list
                            // means a repeat scan: the method shows a toast, plays the error beep
                            // and returns -1 at once, leaving the list unchanged.
                            ToastUtil.showTextToast(context, "唯一码已存在，请勿重复扫描");
                            ScanBeepManager.play(ScanBeepManager.BEEP_ERROR);
                            return -1;
                        }
                    }
                }

            }


            if (index1 > -1) {
                // 第一级同步会员价标记
                Node<String, PosPurchaseScanModel> node = dataShowList.get(index1);
                if (node != null && node.bean != null) {
                    // Member pricing only ever spreads up to the group: a flag of 1 on the scan
                    // sets it on the group bean, and nothing here resets it to 0.
                    if (scanDataItem.getMemberPriceFlag() == 1) {
                        node.bean.setMemberPriceFlag(1);
                    }
                }

                // Example: with list [G1, G1&O7, P-a, G1&O7footer, G1footer] and a scan of the
                // same group and order but a new sourceOrderNo, index1 = 0 and index2 = 1, so the
                // new purchase node goes in at 2 and the method returns 0. If the order were new,
                // the order chain would go in at 1, right under the group.
                if (index2 > -1) {
                    // 已有第2级节点，插入到其下
                    insertOrderNode(dataShowList, index2 + 1, scanDataItem);
                } else {
                    // 新增加到第2级以下
                    insertGroupNodes(dataShowList, index1 + 1, scanDataItem);
                }

                // Returns the group's position so the caller can locate where the scan landed.
                ret = index1;
            } else {
                // 否则新增
                insertAllLevelNodes(dataShowList, 0, scanDataItem);

                // A new group always goes to the top of the list, at position 0.
                ret = 0;
            }

        } else {
            // 新增
            insertAllLevelNodes(dataShowList, 0, scanDataItem);
            ret = 0;
        }

        // Reached only after an insert, so ret here is 0 or index1, never -1, and the success beep
        // plays.
        ScanBeepManager.play(ret != -1 ? ScanBeepManager.BEEP_SUCCESS : ScanBeepManager.BEEP_ERROR);

        return ret;
    }

    /**
     * 根据数据生成节点ID
     *
     * @param scanDataItem 数据
     */
    private static String createNodeKey(PosPurchaseScanModel scanDataItem, int nodeType) {
        // Uses the same builder as the stored node IDs, so lookup keys and existing IDs match
        // whenever the model fields match.
        return buildNodeKey(scanDataItem,nodeType);
    }

    /**
     * 显示扫码失败的提示框
     */
    public static void showScanErrorTip(Context context, final EditText editText, CheckedTextView textView, DataMiner.DataMinerError error) {
        // Recognized error codes build a message with one highlighted part and show a dialog. Any
        // other code falls back to a toast with the server's message.
        boolean noticeFlag = true;

        SpannableStringBuilder contentSp = new SpannableStringBuilder();
        switch (error.getErrorCode()) {
            case 1115:
                contentSp.append("该商品客户已取货，");
                contentSp.append(CharSequenceUtil.colorText("请勿配货", ColorUtil.parseColor("#EE1B1B")));
                break;
            case 1117:
                contentSp.append("该商品");
                contentSp.append(CharSequenceUtil.colorText("未配货", ColorUtil.parseColor("#EE1B1B")));
                break;
            case 1113:
                contentSp.append("该商品已配货，");
                contentSp.append(CharSequenceUtil.colorText("请勿重复配货", ColorUtil.parseColor("#EE1B1B")));
                break;
            case 1112:
                contentSp.append("该商品不为待配货商品，");
                contentSp.append(CharSequenceUtil.colorText("请勿配货", ColorUtil.parseColor("#EE1B1B")));
                break;
            case 1118:
                contentSp.append("该商品");
                contentSp.append(CharSequenceUtil.colorText("无异常", ColorUtil.parseColor("#EE1B1B")));
                break;
            case 1111:
                contentSp.append("该商品不属于当前客户，");
                contentSp.append(CharSequenceUtil.colorText("请勿配货", ColorUtil.parseColor("#EE1B1B")));
                break;
            case 1116:
                contentSp.append("该商品");
                contentSp.append(CharSequenceUtil.colorText("配货价为0.01", ColorUtil.parseColor("#EE1B1B")));
                contentSp.append("，请改价后配货");
                break;
            case 1119:
                contentSp.append("该商品订单");
                contentSp.append(CharSequenceUtil.colorText("未取消", ColorUtil.parseColor("#EE1B1B")));
                break;
            default:
                noticeFlag = false;
                break;
        }

        if (noticeFlag) {
            // Focus moves off the input while the dialog is up, so scanner input does not go into
            // the EditText. The dialog's button hands focus back to it.
            textView.requestFocus();
            // The text starts empty, so the branch below always sets the default label "已知晓".
            String noticeButtonText = "";
            if (!StringUtil.isNotEmpty(noticeButtonText)) {
                noticeButtonText = "已知晓";
            } else {
                noticeButtonText = "";
            }

            DialogView dialogView = ZTipDialog
                    .create(context)
                    .setContent(contentSp)
                    .hideLeftButton()
                    .setRightText(noticeButtonText)
                    .setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            editText.requestFocus();
                        }
                    });
            // Touches outside the dialog do not close it.
            dialogView.setCancelableOnTouchOutside(false);
            dialogView.show();
        } else {
            // Unrecognized codes keep focus on the input so the next scan can follow right away.
            editText.requestFocus();
            ToastUtil.showTextToast(context, error.getErrorMessage());
        }

    }
}
