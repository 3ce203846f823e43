/*
 * Builds and edits the flat list of tree nodes for a put-in view, where each goods group is a
 * header node (type 1), one node per unique code (type 2) and a footer node (type 3). Node ids
 * link the three kinds: a header's id is the group code and its parent id is "0", while code and
 * footer nodes use the group code as their parent id. buildNodes fills the list from loaded
 * records, scanUniqueCode adds one scanned code either under an existing header or as a new
 * three-node group at the top, and collectCheckedCodes reads the checked codes back out of a
 * header's children.
 */
package com.pririvel.seller.view.tallyinggoods.putinview;

import android.content.Context;

import com.pririvel.seller.model.TallyingGoodsPutInViewItemModel;
import com.pririvel.seller.model.TallyingGoodsRecordGoodsModel;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.ui.treerecycler.Node;

import java.util.List;

public class TallyingGoodsPutInViewDataUtil {

    /**
     * Clamps index to the range 0 to the list size, then inserts header, code and footer starting
     * there, advancing index only after a node is actually inserted so the three stay adjacent;
     * with a 4-element list and index 9 they land at 4, 5 and 6. A node whose ids come out empty
     * is skipped and the next one takes its slot.
     */
    public static void insertNodes(List<Node<String, TallyingGoodsPutInViewItemModel>> nodes, int index, TallyingGoodsPutInViewItemModel originItem ) {
        if (index < 0) {
            index = 0;
        }
        if (index > ListUtil.getListSize(nodes)) {
            index = ListUtil.getListSize(nodes);
        }
        Node<String, TallyingGoodsPutInViewItemModel> groupHeaderNode = createDefaultNode(originItem, 1);
        if (groupHeaderNode != null) {
            nodes.add(index++, groupHeaderNode);
        }

        Node<String, TallyingGoodsPutInViewItemModel> codeNode = createDefaultNode(originItem, 2);
        if (codeNode != null) {
            nodes.add(index++, codeNode);
        }

        Node<String, TallyingGoodsPutInViewItemModel> footerNode = createDefaultNode(originItem, 3);
        if (footerNode != null) {
            nodes.add(index, footerNode);
        }
    }

    /**
     * index is not clamped here, so it must already lie between 0 and the list size.
     */
    public static void insertUniqueCodeNode(List<Node<String, TallyingGoodsPutInViewItemModel>> nodes, int index, TallyingGoodsPutInViewItemModel originItem) {
        Node<String, TallyingGoodsPutInViewItemModel> codeNode = createDefaultNode(originItem, 2);
        if (codeNode != null) {
            nodes.add(index, codeNode);
        }
    }

    private static TallyingGoodsPutInViewItemModel copyWithUniqueCode(TallyingGoodsPutInViewItemModel originItem, TallyingGoodsPutInViewItemModel.UniqueCodeInfo codeInfo) {
        TallyingGoodsPutInViewItemModel model = null;
        if (originItem != null) {
            model = originItem.copy(codeInfo);
        }
        return model;
    }

    /**
     * Each node gets its own model copy carrying codeInfo, so no two nodes share a bean. A node is
     * made only when both its id and parent id are non-empty; otherwise, or for a type other than
     * 1, 2 or 3, null is returned. The footer is additionally pinned open and checked.
     */
    private static Node<String, TallyingGoodsPutInViewItemModel> createNode(TallyingGoodsPutInViewItemModel originItem, int type, TallyingGoodsPutInViewItemModel.UniqueCodeInfo codeInfo ) {
        Node<String, TallyingGoodsPutInViewItemModel> node = null;
        String nodeId;
        String pParentId;

        switch (type) {
            case 1:
                TallyingGoodsPutInViewItemModel headerModel = copyWithUniqueCode(originItem, codeInfo);
                if (headerModel != null) {
                    nodeId = getNodeId(originItem, 1, codeInfo);
                    pParentId = getParentId(originItem, 1);
                    if (StringUtil.isNotEmpty(nodeId) && StringUtil.isNotEmpty(pParentId)) {
                        node = new Node<>(nodeId, pParentId, type, headerModel);
                        node.setExpand(true);
                        node.setChecked(true);
                    }
                }
                break;
            case 2:
                TallyingGoodsPutInViewItemModel codeModel = copyWithUniqueCode(originItem, codeInfo);
                if (codeModel != null) {
                    nodeId = getNodeId(originItem, 2, codeInfo);
                    pParentId = getParentId(originItem, 2);
                    if (StringUtil.isNotEmpty(nodeId) && StringUtil.isNotEmpty(pParentId)) {
                        node = new Node<>(nodeId, pParentId, type, codeModel);
                        node.setExpand(true);
                        node.setChecked(true);
                    }
                }
                break;
            case 3:
                TallyingGoodsPutInViewItemModel footerModel = copyWithUniqueCode(originItem, codeInfo);
                if (footerModel != null) {
                    nodeId = getNodeId(originItem, 3, codeInfo);
                    pParentId = getParentId(originItem, 3);
                    if (StringUtil.isNotEmpty(nodeId) && StringUtil.isNotEmpty(pParentId)) {
                        node = new Node<>(nodeId, pParentId, type, footerModel);
                        node.setExpand(true);
                        node.setChecked(true);
                        node.setAlwaysOpen(true);
                        node.setAlwaysChecked(true);
                    }
                }
                break;
        }
        return node;
    }

    /**
     * Returns an empty string when nothing applies. codeInfo matters only for type 2, and a
     * footer's id is the header id plus a suffix, so group code "G7" gives footer id "G7footer".
     */
    private static String getNodeId(TallyingGoodsPutInViewItemModel originItem, int type, TallyingGoodsPutInViewItemModel.UniqueCodeInfo codeInfo) {
        String nodeId = "";
        if (originItem == null) {
            return nodeId;
        }
        switch (type) {
            case 1:
                nodeId = originItem.getGroupCode();
                break;
            case 2:
                if (codeInfo != null) {
                    nodeId = codeInfo.getUniqueCode();
                }
                break;
            case 3:
                String groupCode = getNodeId(originItem, 1, codeInfo);
                if (StringUtil.isNotEmpty(groupCode)) {
                    nodeId = groupCode + "footer";
                }
        }
        return nodeId;
    }

    /**
     * Only checked type 2 children are taken, so the footer is left out; codes is appended to, not
     * cleared, so one list can gather codes from several headers.
     */
    public static void collectCheckedCodes(List<String> codes, Node<String, TallyingGoodsPutInViewItemModel> headerNode) {
        if (headerNode == null || headerNode.type != 1 || headerNode.bean == null) {
            return;
        }
        if (ListUtil.isListNotEmpty(headerNode.getChildren())) {
            for (Node<String, TallyingGoodsPutInViewItemModel> node : headerNode.getChildren()) {
                if (node != null && node.type == 2 && node.isChecked() && node.bean != null && node.bean.getUniqueCodeInfo() != null) {
                    codes.add(node.bean.getUniqueCodeInfo().getUniqueCode());
                }
            }
        }
    }

    /**
     * "0" marks a header as a root node.
     */
    private static String getParentId(TallyingGoodsPutInViewItemModel originItem, int type) {
        String pParentId = "";
        if (originItem == null) {
            return pParentId;
        }
        switch (type) {
            case 1:
                pParentId = "0";
                break;
            case 2:
            case 3:
                pParentId = originItem.getGroupCode();
                break;
        }
        return pParentId;
    }

    /**
     * Records with no items are skipped, so no empty header/footer pair is produced. Items with a
     * null or empty unique code get no node, while the rest of their group is still built.
     */
    public static void buildNodes(List<Node<String, TallyingGoodsPutInViewItemModel>> nodes, List<TallyingGoodsRecordGoodsModel> originItems, int takeType) {
        for (TallyingGoodsRecordGoodsModel originItem : originItems) {
            if (originItem != null && ListUtil.isListNotEmpty(originItem.getItems())) {
                TallyingGoodsPutInViewItemModel viewItem = originItem.copy(takeType);
                nodes.add(createNode(viewItem, 1, originItem.getUniqueCode()));
                for (TallyingGoodsPutInViewItemModel.UniqueCodeInfo codeInfo : originItem.getItems()) {
                    if (codeInfo != null && StringUtil.isNotEmpty(codeInfo.getUniqueCode())) {
                        nodes.add(createNode(viewItem, 2, codeInfo));
                    }
                }
                nodes.add(createNode(viewItem, 3, originItem.getUniqueCode()));
            }
        }
    }

    /**
     * Returns -1 for a duplicate, the header's index when the group already exists, and 0 when a
     * new group goes to the top of the list, including when the list was empty.
     */
    public static int scanUniqueCode(Context context, List<Node<String, TallyingGoodsPutInViewItemModel>> nodes, TallyingGoodsPutInViewItemModel originItem) {
        int parentIndex = 0;
        if (ListUtil.isListNotEmpty(nodes)) {
            int groupNodeIndex = -1;
            // The loop does not stop at the matching header because every code node must still be
            // checked for a duplicate; if several headers match, the last one wins.
            for (int index = 0; index < nodes.size(); index++ ) {
                Node<String, TallyingGoodsPutInViewItemModel> node = nodes.get(index);
                if (node == null || node.bean == null) {
                    continue;
                }
                if (node.type == 1 && StringUtil.isEqual(node.getNodeId() + "", getDefaultNodeId(originItem, 1))) {
                    groupNodeIndex = index;
                }
                if ( node.type == 2 && StringUtil.isEqual(node.getNodeId() + "", getDefaultNodeId(originItem, 2))) {
                    // A duplicate is rejected before the list is touched.
                    ToastUtil.showTextToast(context, "重复扫码");
                    ScanBeepManager.play(ScanBeepManager.BEEP_ERROR);
                    return -1;
                }
            }
            if (groupNodeIndex > -1) {
                parentIndex = groupNodeIndex;
                // The new code goes right after its header, so the latest scan is listed first in
                // its group; a header at 5 returns 5 and the code lands at 6.
                insertUniqueCodeNode(nodes, groupNodeIndex + 1, originItem);
            } else {
                insertNodes(nodes, 0, originItem);
            }
        } else {
            insertNodes(nodes, 0, originItem);
        }
        ScanBeepManager.play(ScanBeepManager.BEEP_SUCCESS);
        return parentIndex;

    }

    /**
     * originItem is dereferenced here, so it must not be null for any caller of insertNodes or
     * insertUniqueCodeNode.
     */
    private static Node<String, TallyingGoodsPutInViewItemModel> createDefaultNode(TallyingGoodsPutInViewItemModel originItem, int type) {
        return createNode(originItem, type, originItem.getUniqueCodeInfo());
    }

    private static String getDefaultNodeId(TallyingGoodsPutInViewItemModel originItem, int type) {
        return getNodeId(originItem, type, originItem.getUniqueCodeInfo());
    }

}
