/*
 * Turns a flat list of nodes into a tree and then back into display order. flattenTree links the
 * nodes with buildTree, takes those left without a parent as roots, and writes each root followed
 * by its descendants depth-first. getVisibleNodes then filters that order down to the rows a list
 * should show. Callers clear children first, because buildTree only adds links.
 */
package com.jalrator.textile.common.ui.treerecycler;

import java.util.ArrayList;
import java.util.List;

public class TreeHelper {
	/**
	 * Pre-order walk: the node comes first, then each child's subtree in child order.
	 */
	private static <T, B> void addFlattened(List<Node<T, B>> nodes,
			Node<T, B> node, int level) {
		nodes.add(node);
		if (node.isLeaf()) {
			return;
		}
		for (int i = 0; i < node.getChildren().size(); i++) {
			addFlattened(nodes, node.getChildren().get(i), level + 1);
		}
	}

	// Links every pair of nodes whose ids match as parent and child.
	private static <T, B> List<Node<T, B>> buildTree(List<Node<T, B>> nodes) {
		// Each pair is compared once (j > i) in both directions: n goes under node when n's parent
		// id equals node's id, otherwise node goes under n when n's id equals node's parent id.
		// Pairs are linked only when at least one parent id is a String or an Integer.
		for (int i = 0; i < nodes.size(); i++) {
			Node<T, B> node = nodes.get(i);
			for (int j = i + 1; j < nodes.size(); j++) {
				Node<T, B> n = nodes.get(j);
				if (n.getpNodeId() instanceof String || node.getpNodeId() instanceof String) {
					if (n.getpNodeId() != null && n.getpNodeId().equals(node.getNodeId())) {
						node.getChildren().add(n);
						n.setParent(node);
					} else if (n.getNodeId().equals(node.getpNodeId())) {
						n.getChildren().add(node);
						node.setParent(n);
					}
				} else if (n.getpNodeId() instanceof Integer || node.getpNodeId() instanceof Integer) {
					if (n.getpNodeId() != null && n.getpNodeId().equals(node.getNodeId())) {
						node.getChildren().add(n);
						n.setParent(node);
					} else if (n.getNodeId().equals(node.getpNodeId())) {
						n.getChildren().add(node);
						node.setParent(n);
					}
				}
			}
		}
		return nodes;
	}

	/**
	 * A node is shown when it is a root, when its direct parent is expanded, or when it is flagged
	 * always-open. Because setExpand cascades, collapsing an ancestor normally hides its whole
	 * subtree.
	 */
	public static <T, B> List<Node<T, B>> getVisibleNodes(List<Node<T, B>> nodes) {
		List<Node<T, B>> nodesToDisplay = new ArrayList<>();
		for (Node<T, B> node : nodes) {
			if (node.isRoot() || node.isParentExpand()
					|| node.isAlwaysOpen()) {
				nodesToDisplay.add(node);
			}
		}
		return nodesToDisplay;
	}

	private static <T, B> List<Node<T, B>> getRootNodes(List<Node<T, B>> roots) {
		List<Node<T, B>> rootNodes = new ArrayList<>();
		for (Node<T, B> node : roots) {
			if (node.isRoot()) {
				rootNodes.add(node);
			}
		}
		return rootNodes;
	}

	/**
	 * The output follows tree order, not input order. For example, [B (parent id "A"), A] is
	 * linked with A as B's parent and flattens to [A, B].
	 */
	public static <T, B> List<Node<T, B>> flattenTree(List<Node<T, B>> roots) {
		List<Node<T, B>> treeNodes = buildTree(roots);
		List<Node<T, B>> result = new ArrayList<>();
		for (Node<T, B> rootNode : getRootNodes(treeNodes)) {
			addFlattened(result, rootNode, 1);
		}
		return result;
	}

}
