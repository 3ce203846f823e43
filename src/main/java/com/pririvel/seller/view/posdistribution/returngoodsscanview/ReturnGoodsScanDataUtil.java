/*
 * Keeps the flat node list behind the return-goods scan screen and sends its checked items to the
 * backend. Each node has a type: 1 group, 4 account group, 2 code leaf or 3 footer. Leaf lookups
 * go through getLeafChildren, which follows children links and descends through account groups. A
 * scan enters through handleScanResult, which rejects repeats and over-limit counts, then either
 * inserts a new group run at index 0 through insertScanNodes or adds a leaf under an existing
 * group through insertAndMergeNodes. The removal helpers edit the flat list, and sometimes
 * children lists, then refresh each group's checked state, while the confirm, pre-check and price
 * calls build request maps from checked leaves and answer on the main thread through the callback
 * interfaces.
 */
package com.pririvel.seller.view.posdistribution.returngoodsscanview;

import android.content.Context;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.pririvel.seller.dialog.ChangePriceDialog;
import com.pririvel.seller.model.AfterSaleConfirmModel;
import com.pririvel.seller.model.AfterSaleScanModel;
import com.pririvel.seller.model.CountPurchaseRecord;
import com.pririvel.seller.model.PosAfterSaleChangePrice;
import com.pririvel.seller.model.RefundBeforeModel;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.tools.ToolUtils;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.ui.treerecycler.Node;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 退货扫描数据/逻辑工具类
 * 包含：树节点工具方法、累加规则、增加分组/合并处理、确认退货、修改价格、删除数据
 * 节点类型：1 分组，2 唯一码，3 footer，4 账号分组
 */
public class ReturnGoodsScanDataUtil {

    /**
     * Receives the outcome of confirmRefund and confirmRefundByRecordIds: success true with the
     * response model and an empty message, or false with a null model and the DataMinerError
     * message.
     */
    public interface IReturnGoodsConfirmCallBack {
        void onConfirmResult(boolean success, AfterSaleConfirmModel afterSaleConfirmModel, String errorMsg);
    }

    /**
     * Result callback that carries only a success flag and an error message, with no response
     * model.
     */
    public interface IConfirmCallBack {
        void onSimpleConfirmResult(boolean success, String errorMsg);
    }

    /**
     * Fired by changePrice on the main thread once a price change succeeds and any matching leaf
     * prices have been updated; it is not fired when the request fails.
     */
    public interface IChangePriceCallBack {
        void onChangePriceDone();
    }

    /**
     * Hands a chosen CountPurchaseRecord to the listener.
     */
    public interface IDistributionGoodsTabCallBack {
        void onPurchaseRecordSelected(CountPurchaseRecord item);
    }

    // ============== 树节点工具方法 ==============

    private static List<Node<String, AfterSaleScanModel>> getAllDescendants(
            Node<String, AfterSaleScanModel> parent) {
        // Builds a depth-first, pre-order list of every node below parent, of every type. For a
        // group G whose child is account node A with leaves L1 and L2, the result is [A, L1, L2].
        // A null child is skipped along with its subtree, and a null parent gives an empty list.
        List<Node<String, AfterSaleScanModel>> result = new ArrayList<>();
        if (parent == null) return result;
        for (Node<String, AfterSaleScanModel> child : parent.getChildren()) {
            if (child != null) {
                result.add(child);
                result.addAll(getAllDescendants(child));
            }
        }
        return result;
    }

    /**
     * 获取节点的所有 type=2 叶子后代（递归下穿 type=4 账号分组节点）
     * 用于删除/统计/查找操作
     */
    public static List<Node<String, AfterSaleScanModel>> getLeafChildren(
            Node<String, AfterSaleScanModel> parent) {
        // Unlike getAllDescendants, only type 2 nodes are collected, and only type 4 children are
        // entered. Footer and group children are ignored, and nothing below a leaf is visited. For
        // children [A(4) holding L1 and L2, L3(2), F(3)] the result is [L1, L2, L3].
        List<Node<String, AfterSaleScanModel>> result = new ArrayList<>();
        if (parent == null) return result;
        for (Node<String, AfterSaleScanModel> child : parent.getChildren()) {
            if (child == null) continue;
            if (child.type == 2) {
                result.add(child);
            } else if (child.type == 4) {
                result.addAll(getLeafChildren(child));
            }
        }
        return result;
    }

    /**
     * 移除叶子节点 node；若其分组（type=1）下只剩这一个叶子，则移除整个分组及其所有子孙；
     * 若其所在账号分组（type=4）下没有其他叶子，则一并移除账号分组节点。
     */
    public static void removeNodeWithParents(List<Node<String, AfterSaleScanModel>> data,
                                              Node<String, AfterSaleScanModel> node) {
        // 向上找到分组节点
        Node<String, AfterSaleScanModel> groupParent = node.getParent();
        // Walks up through account groups, or any other non-group type, to the nearest type 1
        // ancestor. If there is none, groupParent stays null.
        while (groupParent != null && groupParent.type != 1) {
            groupParent = groupParent.getParent();
        }

        // Leaves are counted through children links, so node is still included here because it has
        // not been detached yet.
        List<Node<String, AfterSaleScanModel>> groupLeaves =
                groupParent != null ? getLeafChildren(groupParent) : new ArrayList<>();

        List<Node<String, AfterSaleScanModel>> toRemove = new ArrayList<>();

        // A count of 1 means node is the group's last leaf. A count of 0 means node is not linked
        // under the group, or there is no group at all.
        if (groupLeaves.size() <= 1) {
            // 分组下只剩这一个叶子 → 级联移除分组节点及其所有子孙
            if (groupParent != null) {
                // The group and all of its descendants leave the flat list, footer included when
                // it is linked as a child. The children links inside this subtree are left
                // unchanged.
                toRemove.add(groupParent);
                toRemove.addAll(getAllDescendants(groupParent));
            } else {
                // With no group ancestor, only the node itself is dropped from the flat list.
                toRemove.add(node);
            }
        } else {
            // 分组下还有其他叶子 → 只移除当前叶子
            toRemove.add(node);
            // Detaching the leaf from its parent's children is what stops updateCheckedState at
            // the end from still counting it.
            if (node.getParent() != null) {
                node.getParent().getChildren().remove(node);
            }

            // 检查账号分组节点下是否还有其他叶子
            Node<String, AfterSaleScanModel> parent = node.getParent();
            // Only a direct account-group parent is checked for emptiness. Because node was
            // detached just above, the sibling scan sees only the other remaining leaves.
            if (parent != null && parent.type == 4) {
                boolean parentHasOtherChildren = false;
                for (Node<String, AfterSaleScanModel> sibling : parent.getChildren()) {
                    if (sibling != null && sibling != node &&
                            sibling.type == 2) {
                        parentHasOtherChildren = true;
                        break;
                    }
                }
                if (!parentHasOtherChildren) {
                    // An account group left with no code leaves is removed from the flat list and
                    // from its group's children, so it no longer shows as an empty header.
                    toRemove.add(parent);
                    if (parent.getParent() != null) {
                        parent.getParent().getChildren().remove(parent);
                    }
                }
            }
        }

        // Removal touches the flat data list. A leaf removed on its own, and an account node it
        // leaves empty, are also detached from their parent's children list.
        data.removeAll(toRemove);
        // The group's checked flag is recomputed only if the group survived. For example, with
        // leaves L1 checked and L2 unchecked, removing L2 leaves only checked leaves, so the group
        // becomes checked.
        if (groupParent != null && data.contains(groupParent)) {
            updateCheckedState(groupParent);
        }
    }

    /**
     * 移除节点及其所有后代
     */
    public static void removeNodeTree(List<Node<String, AfterSaleScanModel>> data,
                                      Node<String, AfterSaleScanModel> node) {
        // Removes the node and every descendant found through children links, but only from the
        // flat list. The children list of the node's parent is left unchanged.
        List<Node<String, AfterSaleScanModel>> toRemove = new ArrayList<>();
        toRemove.add(node);
        toRemove.addAll(getAllDescendants(node));
        data.removeAll(toRemove);
    }

    /**
     * 统计 type=2 节点的商品总数量：扫码上架/线下销售按累加数量计算，其余每个节点计 1
     */
    public static int getTotalNum(List<Node<String, AfterSaleScanModel>> data) {
        // Only type 2 nodes in the flat list with a bean and a unique-code bean are counted,
        // whatever their checked state.
        if (ListUtil.isListEmpty(data)) {
            return 0;
        }
        int totalNum = 0;
        if (ListUtil.isListNotEmpty(data)) {
            for (Node<String, AfterSaleScanModel> node : data) {
                if (node != null && node.type == 2
                        && node.bean != null && node.bean.getUniqueCodeBean() != null) {
                    AfterSaleScanModel.AfterSaleCodeListBean uniqueCodeBean =
                            node.bean.getUniqueCodeBean();
                    // 售后类型是扫码上架或者线下销售，则按累加的数量计算
                    if (uniqueCodeBean.getRefundType() == Integer.valueOf(AfterSaleScanModel.AfterSaleCodeListBean.AFTER_SALE_CODE_TYPE_OUTBOUND) ||
                            uniqueCodeBean.getRefundType() == Integer.valueOf(AfterSaleScanModel.AfterSaleCodeListBean.AFTER_SALE_CODE_TYPE_OFFLINE)) {
                        // Outbound and offline leaves hold a merged count in allNum. For example,
                        // outbound leaves with allNum 3 and 2 plus one unique-code leaf give a
                        // total of 3 + 2 + 1 = 6.
                        totalNum += uniqueCodeBean.getAllNum();
                    } else { // 其他售后类型，数量都为1
                        // Any other refund type, including a null one, stands for a single item.
                        totalNum++;
                    }
                }
            }
        }
        return totalNum;
    }

    // ============== 节点创建工具方法 ==============

    private static Node createNode(AfterSaleScanModel rawModel, int type,
                                   AfterSaleScanModel.AfterSaleCodeListBean uniqueCode) {
        // The four cases differ only in the type they pass, plus the pinned flags on the footer.
        // Each one copies rawModel with the given code and returns null when the copy, the id or
        // the name is empty, which is how insertScanNodes skips a node it cannot build. Every node
        // it creates starts expanded and checked.
        switch (type) {
            case 1: {
                AfterSaleScanModel model = copyWithCode(rawModel, uniqueCode);
                if (model == null) return null;
                String nodeId = getNodeId(rawModel, 1, uniqueCode);
                String nodeName = getNodeName(rawModel, 1);
                // An empty id or name rejects the node. For example, an empty account group code
                // yields no type 4 node.
                if (!StringUtil.isNotEmpty(nodeId) || !StringUtil.isNotEmpty(nodeName)) return null;
                Node<String, AfterSaleScanModel> node =
                        new Node(nodeId, nodeName, 1, model);
                node.setExpand(true);
                node.setChecked(true);
                return node;
            }
            case 2: {
                AfterSaleScanModel model = copyWithCode(rawModel, uniqueCode);
                if (model == null) return null;
                String nodeId = getNodeId(rawModel, 2, uniqueCode);
                String nodeName = getNodeName(rawModel, 2);
                if (!StringUtil.isNotEmpty(nodeId) || !StringUtil.isNotEmpty(nodeName)) return null;
                Node<String, AfterSaleScanModel> node =
                        new Node(nodeId, nodeName, 2, model);
                node.setExpand(true);
                node.setChecked(true);
                return node;
            }
            case 3: {
                AfterSaleScanModel model = copyWithCode(rawModel, uniqueCode);
                if (model == null) return null;
                String nodeId = getNodeId(rawModel, 3, uniqueCode);
                String nodeName = getNodeName(rawModel, 3);
                if (!StringUtil.isNotEmpty(nodeId) || !StringUtil.isNotEmpty(nodeName)) return null;
                Node<String, AfterSaleScanModel> node =
                        new Node(nodeId, nodeName, 3, model);
                node.setExpand(true);
                node.setChecked(true);
                // The footer is pinned open and checked through the alwaysOpen and alwaysChecked
                // flags.
                node.setAlwaysOpen(true);
                node.setAlwaysChecked(true);
                return node;
            }
            case 4: {
                AfterSaleScanModel model = copyWithCode(rawModel, uniqueCode);
                if (model == null) return null;
                String nodeId = getNodeId(rawModel, 4, uniqueCode);
                String nodeName = getNodeName(rawModel, 4);
                if (!StringUtil.isNotEmpty(nodeId) || !StringUtil.isNotEmpty(nodeName)) return null;
                Node<String, AfterSaleScanModel> node =
                        new Node(nodeId, nodeName, 4, model);
                node.setExpand(true);
                node.setChecked(true);
                return node;
            }
            default:
                return null;
        }
    }

    /**
     * Builds a node from the model's own unique-code bean. rawModel must be non-null, because
     * getUniqueCodeBean is called before copyWithCode's null check.
     */
    private static Node createCodeNode(AfterSaleScanModel rawModel, int type) {
        return createNode(rawModel, type, rawModel.getUniqueCodeBean());
    }

    /**
     * Id of the node that this model would produce for the given type. handleScanResult compares
     * existing node ids against it, and rawModel must be non-null.
     */
    private static String getCodeNodeId(AfterSaleScanModel rawModel, int type) {
        return getNodeId(rawModel, type, rawModel.getUniqueCodeBean());
    }

    /**
     * A null model yields null, and createNode turns that into no node.
     */
    private static AfterSaleScanModel copyWithCode(AfterSaleScanModel rawModel,
                                                   AfterSaleScanModel.AfterSaleCodeListBean uniqueCode) {
        return rawModel != null ? rawModel.copy(uniqueCode) : null;
    }

    /**
     * Ids by type are: the group code, the code bean's after-sale code (empty without a bean), the
     * group id with "footer" appended, and the account group code. A group code of G1 gives the
     * footer id G1footer, and an unknown type gives an empty id.
     */
    private static String getNodeId(AfterSaleScanModel rawModel, int type,
                                    AfterSaleScanModel.AfterSaleCodeListBean uniqueCode) {
        if (rawModel == null) return "";
        String result = "";
        switch (type) {
            case 1:
                result = rawModel.getGroupCode();
                break;
            case 2:
                if (uniqueCode != null) {
                    result = uniqueCode.getAfterSaleCode();
                }
                break;
            case 3:
                // The footer id is built only from a non-empty group id, so a group without a code
                // yields no footer.
                String groupId = getNodeId(rawModel, 1, uniqueCode);
                if (StringUtil.isNotEmpty(groupId)) {
                    result = groupId + "footer";
                }
                break;
            case 4:
                result = rawModel.getAccountGroupCode();
                break;
        }
        return result;
    }

    /**
     * Names are only checked for being non-empty in createNode. A group is always named "0", a
     * leaf takes the code chosen by the account-group mode, and footers and account groups take
     * the group code.
     */
    private static String getNodeName(AfterSaleScanModel rawModel, int type) {
        if (rawModel == null) return "";
        String result = "";
        switch (type) {
            case 1:
                result = "0";
                break;
            case 2:
                // Because isAccountGroupMode returns true, a leaf is named by its account group
                // code, so a leaf with an empty account group code is never created.
                result = isAccountGroupMode() ? rawModel.getAccountGroupCode() : rawModel.getGroupCode();
                break;
            case 3:
            case 4:
                result = rawModel.getGroupCode();
                break;
        }
        return result;
    }

    /**
     * Always returns true, so every account-group branch in this class is the one that runs.
     */
    private static boolean isAccountGroupMode() {
        return true;
    }

    // ============== 确认退货 ==============

    /**
     * 确认退货
     *
     * @param data         数据
     * @param confirmType  确认类型
     * @param refuseReason 拒绝原因
     * @param callBack     回调
     */
    public static void confirmRefund(List<Node<String, AfterSaleScanModel>> data,
                                      int confirmType, String refuseReason,
                                      IReturnGoodsConfirmCallBack callBack) {
        // The request carries confirmType, refuseReason and confirmItemList. Each item is built
        // from a checked leaf and holds its purchaseRecordId, its allNum as num and its model's
        // warehouseId.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("confirmType", confirmType);
        params.put("refuseReason", refuseReason);

        List<SimpleArrayMap> confirmItemList = new ArrayList<>();
        for (Node<String, AfterSaleScanModel> group : data) {
            // Groups are taken from the flat list and leaves through children links. A group whose
            // children list is empty adds nothing, and an unchecked group still adds its checked
            // leaves.
            if (group != null && group.type == 1 && group.bean != null
                    && ListUtil.isListNotEmpty(group.getChildren())) {
                for (Node<String, AfterSaleScanModel> item : getLeafChildren(group)) {
                    if (item != null && item.type == 2
                            && item.isChecked() && item.bean != null
                            && item.bean.getUniqueCodeBean() != null) {
                        SimpleArrayMap<String, Object> item1 = new ArrayMap<>();
                        item1.put("purchaseRecordId",
                                item.bean.getUniqueCodeBean().getPurchaseRecordId());
                        item1.put("num",
                                item.bean.getUniqueCodeBean().getAllNum());
                        item1.put("warehouseId",
                                item.bean.getWarehouseId());
                        confirmItemList.add(item1);
                    }
                }
            }
        }
        params.put("confirmItemList", confirmItemList);

        DataMiner miner = ZData.getFactory(DistributionMiners.class)
                .confirmAfterSaleRefund(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // The observer result is moved to the main thread before callBack runs, so
                        // callers may touch views from the callback.
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) {
                                    DistributionMiners.afterSaleConfirmEntity entity =
                                            (DistributionMiners.afterSaleConfirmEntity) dataMiner.getData();
                                    AfterSaleConfirmModel responseData = entity.getResponseData();
                                    callBack.onConfirmResult(true, responseData, "");
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) {
                                    callBack.onConfirmResult(false, null, dataMinerError.getErrorMessage());
                                }
                            }
                        });
                        return false;
                    }
                });
        // The built-in loading indicator is turned off for this request.
        miner.setShowLoading(false).execute();
    }

    /**
     * 确认退货（按批次id筛选）
     */
    public static void confirmRefundByRecordIds(List<Node<String, AfterSaleScanModel>> data,
                                                 List<String> purchaseRecordIds,
                                                 int confirmType, String refuseReason,
                                                 IReturnGoodsConfirmCallBack callBack) {
        // Same request as confirmRefund, except that only checked leaves whose purchaseRecordId is
        // in purchaseRecordIds are sent. If none match, the request still goes out with an empty
        // confirmItemList.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("confirmType", confirmType);
        params.put("refuseReason", refuseReason);

        List<SimpleArrayMap> confirmItemList = new ArrayList<>();
        for (Node<String, AfterSaleScanModel> group : data) {
            if (group != null && group.type == 1 && group.bean != null
                    && ListUtil.isListNotEmpty(group.getChildren())) {
                for (Node<String, AfterSaleScanModel> item : getLeafChildren(group)) {
                    // purchaseRecordIds must be non-null whenever a checked leaf with a code bean
                    // is reached.
                    if (item != null && item.type == 2
                            && item.isChecked() && item.bean != null
                            && item.bean.getUniqueCodeBean() != null
                            && purchaseRecordIds.contains(
                            item.bean.getUniqueCodeBean().getPurchaseRecordId())) {
                        SimpleArrayMap<String, Object> item1 = new ArrayMap<>();
                        item1.put("purchaseRecordId",
                                item.bean.getUniqueCodeBean().getPurchaseRecordId());
                        item1.put("num",
                                item.bean.getUniqueCodeBean().getAllNum());
                        item1.put("warehouseId",
                                item.bean.getWarehouseId());
                        confirmItemList.add(item1);
                    }
                }
            }
        }
        params.put("confirmItemList", confirmItemList);

        DataMiner miner = ZData.getFactory(DistributionMiners.class)
                .confirmAfterSaleRefund(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) {
                                    DistributionMiners.afterSaleConfirmEntity entity =
                                            (DistributionMiners.afterSaleConfirmEntity) dataMiner.getData();
                                    AfterSaleConfirmModel responseData = entity.getResponseData();
                                    callBack.onConfirmResult(true, responseData, "");
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) {
                                    callBack.onConfirmResult(false, null, dataMinerError.getErrorMessage());
                                }
                            }
                        });
                        return false;
                    }
                });
        miner.setShowLoading(false).execute();
    }

    // ============== 退货前校验 ==============

    /**
     * 退货前置校验
     *
     * @param data        数据
     * @param confirmType 确认类型
     * @param storeId     门店id
     * @param callBack    回调
     */
    public static void checkRefundBefore(List<Node<String, AfterSaleScanModel>> data,
                                          int confirmType, int storeId,
                                          IRefundBeforeCallBack callBack) {
        // Collects checked leaves exactly as confirmRefund does, adds confirmType and storeId, and
        // calls getRefundBefore instead of the confirm endpoint.
        ArrayMap<String, Object> params = new ArrayMap<>();

        List<SimpleArrayMap> confirmItemList = new ArrayList<>();
        for (Node<String, AfterSaleScanModel> group : data) {
            if (group != null && group.type == 1 && group.bean != null
                    && ListUtil.isListNotEmpty(group.getChildren())) {
                for (Node<String, AfterSaleScanModel> item : getLeafChildren(group)) {
                    if (item != null && item.type == 2
                            && item.isChecked() && item.bean != null
                            && item.bean.getUniqueCodeBean() != null) {
                        SimpleArrayMap<String, Object> item1 = new ArrayMap<>();
                        item1.put("purchaseRecordId",
                                item.bean.getUniqueCodeBean().getPurchaseRecordId());
                        item1.put("num",
                                item.bean.getUniqueCodeBean().getAllNum());
                        item1.put("warehouseId",
                                item.bean.getWarehouseId());
                        confirmItemList.add(item1);
                    }
                }
            }
        }
        params.put("confirmItemList", confirmItemList);
        params.put("confirmType", confirmType);
        params.put("storeId", storeId);

        DataMiner miner = ZData.getFactory(DistributionMiners.class)
                .getRefundBefore(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) {
                                    DistributionMiners.RefundBeforeEntity entity =
                                            (DistributionMiners.RefundBeforeEntity) dataMiner.getData();
                                    RefundBeforeModel responseData = entity.getResponseData();
                                    callBack.onRefundBeforeResult(true, responseData, "");
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) {
                                    callBack.onRefundBeforeResult(false, null, dataMinerError.getErrorMessage());
                                }
                            }
                        });
                        return false;
                    }
                });
        // The framework's error toast is turned off here, so the failure message reaches the
        // caller only through onRefundBeforeResult.
        miner.setShowErrorToast(false).execute();
    }

    /**
     * Receives the pre-check outcome: the RefundBeforeModel on success, or null and the error
     * message on failure.
     */
    public interface IRefundBeforeCallBack {
        void onRefundBeforeResult(boolean success, RefundBeforeModel refundBeforeModel, String errorMsg);
    }

    // ============== 修改价格 ==============

    /**
     * 修改价格
     *
     * @param groupNode 分组节点
     * @param callBack  回调（修改价格完成）
     */
    public static void changePrice(final Context context,
                                   final Node<String, AfterSaleScanModel> groupNode,
                                   final IChangePriceCallBack callBack) {
        // Collects the purchase record ids of the checked leaves under groupNode, which must be a
        // type 1 node with a bean. Two leaves with the same record id add that id twice.
        final ArrayList<String> purchaseRecordIdList = new ArrayList<>();
        if (groupNode != null && groupNode.type == 1 && groupNode.bean != null) {
            for (Node<String, AfterSaleScanModel> item : getLeafChildren(groupNode)) {
                if (item != null && item.isChecked() && item.bean != null
                        && item.bean.getUniqueCodeBean() != null) {
                    purchaseRecordIdList.add(item.bean.getUniqueCodeBean().getPurchaseRecordId());
                }
            }
        }
        // A null group, a non-group node, or a group with no checked leaves shows a toast and
        // opens no dialog.
        if (ListUtil.isListEmpty(purchaseRecordIdList)) {
            ToastUtil.showTextToast(context, "\u8bf7\u9009\u62e9\u5546\u54c1\u540e\u91cd\u8bd5");
            return;
        }

        // Every check in the positive-button handler runs before dismiss, so a rejected input
        // keeps the dialog open for another try.
        final ChangePriceDialog dialog = new ChangePriceDialog(context).build().setTitle("\u4fee\u6539\u4ef7\u683c");
        dialog.setPositiveButton("\u786e\u5b9a", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A price type of -1 means no type has been chosen in the dialog.
                if (dialog.getPriceType() == -1) {
                    ToastUtil.showTextToastAsync(context, "\u8bf7\u5148\u9009\u62e9\u4fee\u6539\u4ef7\u683c\u7c7b\u578b");
                    return;
                }
                if (ToolUtils.isNullOrEmpty(dialog.getInputText())) {
                    ToastUtil.showTextToastAsync(context, "\u8bf7\u5148\u8f93\u5165\u91d1\u989d");
                    return;
                }
                // Rejects text that is not a valid decimal before the parseDouble checks below
                // could throw on it.
                try {
                    new BigDecimal(dialog.getInputText());
                } catch (NumberFormatException e) {
                    ToastUtil.showTextToastAsync(context, "\u8bf7\u5148\u8f93\u5165\u91d1\u989d");
                    return;
                }
                // Types 0, 1 and 2 all need an amount of at least 0.01, so an entry of 0.004
                // parses but is refused. Any other price type skips this lower bound.
                if (dialog.getPriceType() == 0 && Double.parseDouble(dialog.getInputText()) < 0.01) {
                    ToastUtil.showTextToastAsync(context, "\u8f93\u5165\u7684\u91d1\u989d\u5fc5\u987b\u5927\u4e8e\u7b49\u4e8e0.01");
                    return;
                }
                if (dialog.getPriceType() == 1 && Double.parseDouble(dialog.getInputText()) < 0.01) {
                    ToastUtil.showTextToastAsync(context, "\u4e0a\u8c03\u7684\u91d1\u989d\u5fc5\u987b\u5927\u4e8e0.01");
                    return;
                }
                if (dialog.getPriceType() == 2 && Double.parseDouble(dialog.getInputText()) < 0.01) {
                    ToastUtil.showTextToastAsync(context, "\u4e0b\u8c03\u7684\u91d1\u989d\u5fc5\u987b\u5927\u4e8e0.01");
                    return;
                }
                // The amount is rounded up to two decimals away from zero, so 1.231 becomes 1.24
                // and 0.011 becomes 0.02.
                BigDecimal bigDecimal = new BigDecimal(dialog.getInputText()).setScale(2, RoundingMode.UP);
                // The dialog closes before the request is sent. A later failure therefore leaves
                // no dialog open and invokes no callback.
                dialog.dismiss();

                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("afterSalePrice", bigDecimal);
                params.put("floatingType", dialog.getPriceType());
                params.put("purchaseRecordIdList", purchaseRecordIdList);
                DataMiner miner = ZData.getFactory(DistributionMiners.class)
                        .changeAfterSaleRefundPrice(params, new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                TaskUtil.postMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        DistributionMiners.afterSaleChangePriceEntity entity =
                                                (DistributionMiners.afterSaleChangePriceEntity) dataMiner.getData();
                                        PosAfterSaleChangePrice responseData = entity.getResponseData();
                                        // For each returned item, every leaf under the group with
                                        // the same purchase record id takes the new after-sale
                                        // price. Leaves are looked up again here, so they reflect
                                        // the group's children when the response arrives.
                                        if (responseData != null && ListUtil.isListNotEmpty(responseData.getRefundPriceItemVOList())) {
                                            for (PosAfterSaleChangePrice.ChangePriceItemVOListBean item : responseData.getRefundPriceItemVOList()) {
                                                if (item != null) {
                                                    for (Node<String, AfterSaleScanModel> childNode : getLeafChildren(groupNode)) {
                                                        if (childNode != null && childNode.type == 2
                                                                && childNode.bean != null
                                                                && childNode.bean.getUniqueCodeBean() != null) {
                                                            AfterSaleScanModel.AfterSaleCodeListBean uniqueCodeBean =
                                                                    childNode.bean.getUniqueCodeBean();
                                                            if (StringUtil.isEqual(item.getPurchaseRecordId(),
                                                                    uniqueCodeBean.getPurchaseRecordId())) {
                                                                uniqueCodeBean.setAfterSalePrice(item.getAfterSalePrice());
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // The done callback fires after any successful response,
                                        // even one with no items to apply.
                                        if (callBack != null) {
                                            callBack.onChangePriceDone();
                                        }
                                    }
                                });
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                // Errors invoke no callback, so callers get no signal that the
                                // price change failed.
                                return false;
                            }
                        });
                miner.execute();
            }
        }).setNegativeButton("\u53d6\u6d88", null).show();
    }

    // ============== 扫码数据处理 ==============

    /**
     * 创建扫码节点并插入列表
     */
    public static void insertScanNodes(List<Node<String, AfterSaleScanModel>> data, int insertIndex,
                                       AfterSaleScanModel afterSaleScanModel) {
        // Clamps the insert position into the range 0 to size. For a list of 3, a position of 7
        // becomes 3 and a position of -2 becomes 0.
        if (insertIndex < 0) {
            insertIndex = 0;
        }
        if (insertIndex > ListUtil.getListSize(data)) {
            insertIndex = ListUtil.getListSize(data);
        }

        // Each node that is built goes at the next position, giving the order group, account
        // group, leaf, footer. A node that fails to build is skipped without leaving a gap, so
        // inserting all four at 0 fills positions 0 to 3.
        int currentIndex = insertIndex;
        Node newNode = createCodeNode(afterSaleScanModel, 1);
        if (newNode != null) {
            data.add(currentIndex, newNode);
            currentIndex++;
        }
        // With account-group mode always on, the account node sits between the group and its first
        // leaf.
        if (isAccountGroupMode()) {
            Node newAccountNode = createCodeNode(afterSaleScanModel, 4);
            if (newAccountNode != null) {
                data.add(currentIndex, newAccountNode);
                currentIndex++;
            }
        }
        Node newChildNode = createCodeNode(afterSaleScanModel, 2);
        if (newChildNode != null) {
            data.add(currentIndex, newChildNode);
            currentIndex++;
        }
        // The footer comes last, so it closes the run of nodes for this group in the flat list.
        Node newFooterNode = createCodeNode(afterSaleScanModel, 3);
        if (newFooterNode != null) {
            data.add(currentIndex, newFooterNode);
        }
    }

    /**
     * 增加分组/合并处理 + 插入扫码节点
     */
    public static void insertAndMergeNodes(List<Node<String, AfterSaleScanModel>> data, int insertIndex,
                                            AfterSaleScanModel afterSaleScanModel) {
        // 查找需要合并的重复节点
        List<Node> duplicateCode = new ArrayList<>(); // 存储的是重复唯一码对应的节点
        // afterSaleScanModel.getGroupCode() must be non-null because equals is called on it. Only
        // groups with the same group code and a non-empty children list are searched.
        for (Node<String, AfterSaleScanModel> listItem : data) { // 遍历所有分组节点
            if (listItem != null && listItem.type == 1
                    && listItem.bean != null
                    && ListUtil.isListNotEmpty(listItem.getChildren())
                    && afterSaleScanModel.getGroupCode().equals(listItem.bean.getGroupCode())
                    && afterSaleScanModel.getUniqueCodeBean() != null) {
                // Only outbound and offline scans are merged. A unique-code scan skips this block
                // and is simply inserted as a new leaf.
                if (afterSaleScanModel.getUniqueCodeBean().getRefundType() ==
                        Integer.valueOf(AfterSaleScanModel.AfterSaleCodeListBean.AFTER_SALE_CODE_TYPE_OUTBOUND)
                        || afterSaleScanModel.getUniqueCodeBean().getRefundType() ==
                        Integer.valueOf(AfterSaleScanModel.AfterSaleCodeListBean.AFTER_SALE_CODE_TYPE_OFFLINE)) {
                    // 遍历分组下的叶子节点（下穿 type=4 账号分组节点）
                    for (Node<String, AfterSaleScanModel> firstChild :
                            getLeafChildren(listItem)) {
                        if (firstChild != null && firstChild.bean != null
                                && firstChild.bean.getUniqueCodeBean() != null
                                && StringUtil.isEqual(
                                afterSaleScanModel.getUniqueCodeBean().getAfterSaleCode(),
                                firstChild.bean.getUniqueCodeBean().getAfterSaleCode())) {
                            duplicateCode.add(firstChild);
                            // 扫描的结果需要覆盖重复的项，数量在其基础上加 1
                            int allNum =
                                    firstChild.bean.getUniqueCodeBean().getAllNum();
                            // The incoming model takes over the old count plus one before its node
                            // is built, so the new leaf replaces the old one. For example, an
                            // existing leaf at allNum 2 becomes a new leaf at allNum 3.
                            afterSaleScanModel.getUniqueCodeBean().setAllNum(allNum + 1);
                            // Only the first matching leaf in each group is merged and removed.
                            break;
                        }
                    }
                }
            }
        }

        // 创建叶子节点插入列表
        Node newChildNode = createCodeNode(afterSaleScanModel, 2);
        // The leaf is inserted while duplicates are still in the list, so insertIndex counts them.
        // Removing a duplicate that sat before that position moves the new leaf up by one.
        if (newChildNode != null) {
            data.add(insertIndex, newChildNode);
        }

        // 删除多余的重复项数据
        if (!ListUtil.isListEmpty(duplicateCode)) {
            // Old duplicates leave only the flat list. Their entries in the group's children lists
            // are not touched here.
            data.removeAll(duplicateCode);
        }
    }

    /**
     * 处理扫码结果
     *
     * @return 已存在分组时返回分组节点的位置；新建分组返回 0；重复扫描唯一码或超出最大数量返回 -1（扫码错误做了声音提示）
     */
    public static int handleScanResult(Context context, List<Node<String, AfterSaleScanModel>> data,
                                        AfterSaleScanModel afterSaleScanModel) {
        // 0 is also returned when the matching group already sits at index 0, so a return of 0
        // alone does not show whether a group was created.
        int addState = 0;
        // 根据分组码决定是否新建分组
        if (ListUtil.isListNotEmpty(data)) {
            // 账号分组码
            String accountGroupCode = afterSaleScanModel.getAccountGroupCode();
            // 判断分组码是否存在
            int existGroupIndex = -1;
            int accountCodeIndex = -1;
            // A single pass records the index of the last matching group and of the last account
            // node with this account code anywhere in the list, and rejects the scan as soon as a
            // repeat or an over-limit leaf is found.
            for (int i = 0; i < data.size(); i++) {
                Node node = data.get(i);
                // 判断重复扫码
                if (node != null && node.bean != null) {
                    // Node ids are compared as strings with the id this scan would produce for a
                    // group node.
                    if (node.type == 1 &&
                            StringUtil.isEqual(node.getNodeId() + "", getCodeNodeId(afterSaleScanModel, 1))) {
                        // 记录分组节点位置
                        existGroupIndex = i;
                    }
                    if (isAccountGroupMode() && node.type == 4 && StringUtil.isEqual(node.getNodeId() + "", accountGroupCode)) {
                        // 记录账号分组节点位置
                        accountCodeIndex = i;
                    }

                    // 非扫码上架&&线下销售，扫码唯一码是否重复
                    if (node.type == 2 && StringUtil.isEqual(node.getNodeId() + "", getCodeNodeId(afterSaleScanModel, 2))
                            && afterSaleScanModel.getUniqueCodeBean() != null
                            && (ToolUtils.isNullOrEmpty(afterSaleScanModel.getUniqueCodeBean().getRefundType() + "") ||
                            afterSaleScanModel.getUniqueCodeBean().getRefundType() == AfterSaleScanModel.AfterSaleCodeListBean.AFTER_SALE_CODE_TYPE_UNIQUE_CODE)) {
                        // A leaf with the same after-sale code blocks the scan when its refund
                        // type is unique-code or its text form is empty. The list is left
                        // unchanged, and an error beep plays.
                        ToastUtil.showTextToast(context, "\u552f\u4e00\u7801\u5df2\u5b58\u5728\uff0c\u8bf7\u52ff\u91cd\u590d\u626b\u63cf");
                        // 扫码错误，播放提示，直接返回
                        ScanBeepManager.play(ScanBeepManager.BEEP_ERROR);
                        return -1;
                    }
                    // 判断是否超过最大数量（扫码上架&&线下销售）
                    if (node.type == 2 && StringUtil.isEqual(node.getNodeId() + "", getCodeNodeId(afterSaleScanModel, 2))
                            && afterSaleScanModel.getUniqueCodeBean() != null &&
                            (afterSaleScanModel.getUniqueCodeBean().getRefundType() == AfterSaleScanModel.AfterSaleCodeListBean.AFTER_SALE_CODE_TYPE_OUTBOUND
                                    || afterSaleScanModel.getUniqueCodeBean().getRefundType() == AfterSaleScanModel.AfterSaleCodeListBean.AFTER_SALE_CODE_TYPE_OFFLINE)) {
                        // For outbound and offline scans, the existing leaf's count is compared
                        // with the model's refundNum. With a refundNum of 3, an existing count of
                        // 3 is rejected, while a count of 2 passes and the merge raises it to 3.
                        if (((AfterSaleScanModel) node.bean).getUniqueCodeBean().getAllNum() >= afterSaleScanModel.getRefundNum()) {
                            ToastUtil.showTextToast(context, "\u5546\u54c1\u8d85\u51fa\u6700\u5927\u6570\u91cf\uff0c\u8bf7\u786e\u8ba4\u540e\u91cd\u8bd5");
                            // 扫码错误，播放提示，直接返回
                            ScanBeepManager.play(ScanBeepManager.BEEP_ERROR);
                            return -1;
                        }
                    }
                }
            }
            // Needed when the group exists but no account node with this account code was found,
            // so the new leaf gets a header of its own.
            boolean isNeedAccountGroupCode = existGroupIndex > -1 && isAccountGroupMode() && accountCodeIndex == -1;
            // 已存在的分组下还需要判断是否存在账号分组
            if (isNeedAccountGroupCode) {
                // 需要创建账号分组节点
                Node newAccountNode = createCodeNode(afterSaleScanModel, 4);
                if (newAccountNode != null) {
                    // The new account node goes directly after the group. Because this is after
                    // existGroupIndex, the group's own index stays valid.
                    accountCodeIndex = existGroupIndex + 1;
                    data.add(accountCodeIndex, newAccountNode);
                }
            }

            // The leaf goes right after its account node when one is known, or else right after
            // the group itself.
            if (existGroupIndex > -1) {
                if (accountCodeIndex > -1) {
                    addState = existGroupIndex;
                    // 查找需要合并的重复节点
                    insertAndMergeNodes(data, accountCodeIndex + 1, afterSaleScanModel);
                } else {
                    addState = existGroupIndex;
                    // 查找需要合并的重复节点
                    insertAndMergeNodes(data, existGroupIndex + 1, afterSaleScanModel);
                }
            } else {
                // 新建分组
                insertScanNodes(data, 0, afterSaleScanModel);
            }
        } else {
            // 新建分组
            insertScanNodes(data, 0, afterSaleScanModel);
        }

        // 播放扫码结果提示音
        ScanBeepManager.play(addState != -1 ? ScanBeepManager.BEEP_SUCCESS : ScanBeepManager.BEEP_ERROR);
        // Both -1 cases return early, so at this point the success beep has played and the value
        // is either the group's index or 0.
        return addState;
    }

    /**
     * 获取选中节点
     */
    public static void collectCheckedNodes(List<Node<String, AfterSaleScanModel>> data, List<Node<String, AfterSaleScanModel>> checkedList) {
        // Appends to checkedList without clearing it first, and relies on children links to reach
        // nodes below each group.
        if (ListUtil.isListEmpty(data)) {
            return;
        }

        // 遍历分组节点
        for (Node<String, AfterSaleScanModel> groupNode : data) {
            if (groupNode != null && groupNode.type == 1 && groupNode.bean != null) {
                // A checked group adds itself and every descendant, whatever the descendants' own
                // checked state.
                if (groupNode.isChecked()) {
                    // 分组被选中，添加所有子孙节点（包括 type=4 账号分组下的节点）
                    checkedList.add(groupNode);
                    checkedList.addAll(getAllDescendants(groupNode));
                } else {
                    // 分组未被选中，检查子节点
                    for (Node<String, AfterSaleScanModel> child : groupNode.getChildren()) {
                        if (child == null) continue;
                        // An account node is added only if it has at least one code leaf and all
                        // of them are checked. For example, with L1 checked and L2 unchecked, only
                        // L1 is added.
                        if (child.type == 4) {
                            // 账号组节点：遍历子节点，检查是否全被选中
                            boolean hasCodeChild = false;
                            boolean allCodeChildChecked = true;
                            for (Node<String, AfterSaleScanModel> grandChild : child.getChildren()) {
                                if (grandChild == null) continue;
                                if (grandChild.type == 2) {
                                    hasCodeChild = true;
                                    if (grandChild.isChecked()) {
                                        checkedList.add(grandChild);
                                    } else {
                                        allCodeChildChecked = false;
                                    }
                                }
                            }
                            // 只有当所有唯一码子节点都被选中时，才将账号组节点添加到列表中
                            if (hasCodeChild && allCodeChildChecked) {
                                // Children of any other type, such as footers, are never collected
                                // in the unchecked-group branch.
                                checkedList.add(child);
                            }
                        } else if (child.type == 2 && child.isChecked()) {
                            // 唯一码节点：直接添加
                            checkedList.add(child);
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据叶子节点的选中状态更新分组的全选状态
     */
    private static void updateCheckedState(Node<String, AfterSaleScanModel> node) {
        // A group is checked only when every non-null leaf under it is checked. A group with no
        // leaves ends up checked.
        boolean allChecked = true;
        for (Node<String, AfterSaleScanModel> child : getLeafChildren(node)) {
            if (child != null&& !child.isChecked()) {
                allChecked = false;
            }
        }
        // Nothing is propagated down, so the leaves' own flags stay as they are.
        node.setChecked(allChecked);
    }

    /**
     * 按批次id筛选删除扫码节点
     *
     * @param data              数据
     * @param purchaseRecordIds 批次id列表
     */
    public static void removeByRecordIds(List<Node<String, AfterSaleScanModel>> data, List<String> purchaseRecordIds) {
        // Runs in three passes: unlinking and collecting matching leaves, dropping groups left
        // with no leaves, and refreshing the checked state of the groups that remain.
        if (ListUtil.isListEmpty(data)) {
            return;
        }

        List<Node<String, AfterSaleScanModel>> toRemove = new ArrayList<>();

        // Each id triggers a full pass over the flat list, so the work grows with the number of
        // ids times the number of nodes.
        for (String purchaseRecordId : purchaseRecordIds) {
            for (Node<String, AfterSaleScanModel> listItem : data) {
                if (listItem != null && listItem.type == 1
                        && listItem.bean != null
                        && ListUtil.isListNotEmpty(listItem.getChildren())) {
                    // 移除所有匹配purchaseRecordId的类型2节点以及清空后的类型4节点
                    // 分组下可能是 type=4 账号组（需下钻删除账号组下的 type=2）或 type=2 叶子
                    Iterator<Node<String, AfterSaleScanModel>> childIterator =
                            listItem.getChildren().iterator();
                    // Iterator removal unlinks matching nodes from the children list while it is
                    // being walked, so getLeafChildren in the second pass no longer sees them.
                    while (childIterator.hasNext()) {
                        Node<String, AfterSaleScanModel> child = childIterator.next();
                        if (child == null) continue;
                        // Matches inside an account group are unlinked from it, and the account
                        // node is queued for flat-list removal once its children list is empty.
                        if (child.type == 4) {
                            // 账号组：遍历子节点，移除匹配的，移除空账号组
                            Iterator<Node<String, AfterSaleScanModel>> codeIterator =
                                    child.getChildren().iterator();
                            while (codeIterator.hasNext()) {
                                Node<String, AfterSaleScanModel> codeChild = codeIterator.next();
                                if (codeChild == null || codeChild.bean == null
                                        || codeChild.bean.getUniqueCodeBean() == null) {
                                    continue;
                                }
                                if (codeChild.type == 2
                                        && StringUtil.isEqual(purchaseRecordId,
                                        codeChild.bean.getUniqueCodeBean().getPurchaseRecordId())) {
                                    toRemove.add(codeChild);
                                    codeIterator.remove();
                                }
                            }
                            // The emptiness check covers every child type, so an account node that
                            // still holds any non-code child is kept.
                            if (ListUtil.isListEmpty(child.getChildren())) {
                                toRemove.add(child);
                            }
                        } else if (child.type == 2
                                && child.bean != null
                                && child.bean.getUniqueCodeBean() != null
                                && StringUtil.isEqual(purchaseRecordId,
                                child.bean.getUniqueCodeBean().getPurchaseRecordId())) {
                            toRemove.add(child);
                            childIterator.remove();
                        }
                    }
                }
            }
        }
        // Drops the unlinked leaves and emptied account nodes from the flat list in one pass.
        data.removeAll(toRemove);

        // 移除没有剩余叶子节点的分组
        List<Node<String, AfterSaleScanModel>> groupsToRemove = new ArrayList<>();
        // A group with no leaves left is removed together with all linked descendants, which takes
        // its footer with it when the footer is a child.
        for (Node<String, AfterSaleScanModel> listItem : data) {
            if (listItem != null && listItem.type == 1
                    && listItem.bean != null
                    && getLeafChildren(listItem).isEmpty()) {
                groupsToRemove.add(listItem);
                groupsToRemove.addAll(getAllDescendants(listItem));
            }
        }
        data.removeAll(groupsToRemove);

        // 更新剩余分组的全选状态
        for (Node<String, AfterSaleScanModel> listItem : data) {
            // Each surviving group's checked flag is recomputed from its remaining leaves, so
            // removing the only unchecked leaf turns its group checked.
            if (listItem != null && listItem.type == 1 && listItem.bean != null) {
                updateCheckedState(listItem);
            }
        }
    }

    /**
     * 检查是否有选中的商品项（type=2），未选中则弹 Toast 提示
     */
    public static boolean checkHasSelected(Context context, List<Node<String, AfterSaleScanModel>> data) {
        // Uses hasCheckedItem and shows a toast only when nothing is selected.
        if (hasCheckedItem(data)) {
            return true;
        }
        ToastUtil.showTextToast(context, "\u8bf7\u9009\u62e9\u5546\u54c1\u540e\u91cd\u8bd5");
        return false;
    }

    /**
     * 检查是否有选中的商品项（type=2）
     */
    public static boolean hasCheckedItem(List<Node<String, AfterSaleScanModel>> data) {
        // Reads the flat list, not children links, so a checked leaf counts at any depth, even
        // under an unchecked group. A null or empty list gives false.
        if (ListUtil.isListEmpty(data)) {
            return false;
        }
        for (Node<String, AfterSaleScanModel> node : data) {
            if (node != null && node.type == 2 && node.isChecked()) {
                return true;
            }
        }
        return false;
    }

}
