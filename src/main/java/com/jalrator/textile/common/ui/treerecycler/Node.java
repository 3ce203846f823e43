/*
 * One tree node that holds an id, its parent's id, a type number and a payload bean, plus expand
 * and check state. TreeHelper links nodes by matching ids and fills in the parent and children;
 * level, root and leaf are all worked out from those links. Expanding or collapsing a node
 * cascades through its whole subtree. A node flagged always-checked stays checked whatever
 * setChecked receives.
 */
package com.jalrator.textile.common.ui.treerecycler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Node<T, B> implements Serializable {
	private T nodeId;

	private boolean isExpand = false;

	private T pNodeId;

	/**
	 * Raw-typed parent set during tree building; null marks a root.
	 */
	private Node parent;

	/**
	 * Starts empty and is filled during tree building; isLeaf is true only while it stays empty.
	 */
	private List<Node<T, B>> children = new ArrayList<>();

	private boolean alwaysChecked = false;

	private boolean alwaysOpen = false;

	private boolean isChecked;

	public B bean;

	public int type;

	public Node(T nodeId, T pNodeId, int type, B bean) {
		this.nodeId = nodeId;
		this.pNodeId = pNodeId;
		this.type = type;
		this.bean = bean;
	}

	public Node() {
	}

	public List<Node<T, B>> getChildren() {
		return children;
	}

	/**
	 * Counts the links up to the root: a root is 0, its child 1 and a grandchild 2.
	 */
	public int getLevel() {
		return parent == null ? 0 : parent.getLevel() + 1;
	}

	public T getNodeId() {
		return nodeId;
	}

	public Node getParent() {
		return parent;
	}

	public T getpNodeId() {
		return pNodeId;
	}

	public boolean isAlwaysChecked() {
		return alwaysChecked;
	}

	public boolean isAlwaysOpen() {
		return alwaysOpen;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public boolean isExpand() {
		return isExpand;
	}

	public boolean isLeaf() {
		return children.size() == 0;
	}

	/**
	 * Roots have no parent and return false here; callers show them through isRoot instead.
	 */
	public boolean isParentExpand() {
		if (parent == null)
			return false;
		return parent.isExpand();
	}

	public boolean isRoot() {
		return parent == null;
	}

	public void setAlwaysChecked(boolean alwaysChecked) {
		this.alwaysChecked = alwaysChecked;
	}

	public void setAlwaysOpen(boolean alwaysOpen) {
		this.alwaysOpen = alwaysOpen;
	}

	public void setChecked(boolean isChecked) {
		if (isAlwaysChecked()) {
			this.isChecked = true;
		} else {
			this.isChecked = isChecked;
		}
	}

	public void setChildren(List<Node<T, B>> children) {
		this.children = children;
	}

	/**
	 * Recurses, so collapsing a node also collapses every descendant, and expanding it opens all
	 * of them at once.
	 */
	public void setExpand(boolean isExpand) {
		this.isExpand = isExpand;
		for (Node<T, B> node : children) {
			node.setExpand(isExpand);
		}
	}

	public void setNodeId(T nodeId) {
		this.nodeId = nodeId;
	}

	public void setParent(Node parent) {
		this.parent = parent;
	}

	public void setpNodeId(T pNodeId) {
		this.pNodeId = pNodeId;
	}
}
