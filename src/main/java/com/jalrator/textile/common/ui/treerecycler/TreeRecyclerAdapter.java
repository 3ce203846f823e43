/*
 * Base RecyclerView adapter for an expandable, checkable tree. allNodes holds every node in tree
 * order from TreeHelper.flattenTree, and visibleNodes holds the rows shown now; item count,
 * binding and toggleExpand positions all index visibleNodes. Each rebuild first clears every
 * node's children so the links come from ids alone, and each change ends with
 * notifyDataSetChanged. Subclasses supply the view holders and bindNode.
 */
package com.jalrator.textile.common.ui.treerecycler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class TreeRecyclerAdapter<T, B> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	protected Context context;

	/**
	 * A subset of allNodes in the same order; it must be recomputed after any rebuild or expand
	 * change.
	 */
	protected List<Node<T, B>> visibleNodes = new ArrayList<>();
	protected List<Node<T, B>> allNodes = new ArrayList<>();

	protected LayoutInflater inflater;

	private String TAG = TreeRecyclerAdapter.class.getSimpleName();

	/**
	 * An index of -1 appends. Any other index inserts into allNodes before the rebuild, which
	 * decides the order of roots and siblings after flattening.
	 */
	private void insertNodes(int index, List<Node<T, B>> nodes) {
		// Clearing the children on both lists is needed because buildTree only adds links; without
		// it, nodes already linked would gain duplicate children.
		for (int i = 0; i < nodes.size(); i++) {
			nodes.get(i).getChildren().clear();
		}
		for (int i = 0; i < allNodes.size(); i++) {
			allNodes.get(i).getChildren().clear();
		}
		if (index != -1) {
			allNodes.addAll(index, nodes);
		} else {
			allNodes.addAll(nodes);
		}
		List<Node<T, B>> flatten = TreeHelper.flattenTree(allNodes);
		allNodes = flatten;
		visibleNodes = TreeHelper.getVisibleNodes(allNodes);
		notifyDataSetChanged();
	}

	/**
	 * A parent is checked only when all of its children are, and the result moves upward to the
	 * root. setChecked still forces always-checked nodes to true.
	 */
	private void updateParentChecked(Node<T, B> parent) {
		boolean checked = true;
		for (Node<T, B> n : parent.getChildren()) {
			if (!n.isChecked()) {
				checked = false;
			}
		}
		parent.setChecked(checked);
		if (parent.getParent() != null) {
			updateParentChecked(parent.getParent());
		}
	}

	/**
	 * The children of the given nodes are cleared so the tree is rebuilt from ids alone.
	 */
	public TreeRecyclerAdapter(Context context, List<Node<T, B>> nodes) {
		for (Node<T, B> node : nodes) {
			node.getChildren().clear();
		}
		this.context = context;
		allNodes = TreeHelper.flattenTree(nodes);
		visibleNodes = TreeHelper.getVisibleNodes(allNodes);
		inflater = LayoutInflater.from(context);
	}

	public abstract void bindNode(Node<T, B> node, RecyclerView.ViewHolder holder, int position);

	@Override
	public int getItemCount() {
		return visibleNodes.size();
	}

	public void insert(int index, List<Node<T, B>> nodes) {
		insertNodes(index, nodes);
	}

	/**
	 * Empties allNodes and then reuses the insert path, which replaces the whole tree.
	 */
	public void setNodes(List<Node<T, B>> nodes) {
		allNodes.clear();
		insert(-1, nodes);
	}

	/**
	 * Leaves do nothing. Toggling cascades to descendants through Node.setExpand, and the visible
	 * rows are then recomputed from allNodes.
	 */
	public void toggleExpand(int position) {
		Node<T, B> parent = visibleNodes.get(position);
		if (parent == null || parent.isLeaf()) {
			return;
		}
		parent.setExpand(!parent.isExpand());
		List<Node<T, B>> newVisibleNodes = TreeHelper.getVisibleNodes(allNodes);
		visibleNodes = newVisibleNodes;
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
		Node<T, B> parent = visibleNodes.get(position);
		bindNode(parent, holder, position);
	}

	/**
	 * The node and its subtree take the new value first, and the ancestors are then recomputed
	 * from their children. For example, checking a parent's last unchecked child checks the parent
	 * too.
	 */
	protected void setNodeChecked(Node<T, B> node, boolean checked) {
		node.setChecked(checked);
		setChildrenChecked(node, checked);
		if (node.getParent() != null) {
			updateParentChecked(node.getParent());
		}
		notifyDataSetChanged();
	}

	/**
	 * Sets the value on the node and on every descendant. The method declares its own T and B, so
	 * it accepts nodes of any type.
	 */
	public <T, B> void setChildrenChecked(Node<T, B> node, boolean checked) {
		if (!node.isLeaf()) {
			node.setChecked(checked);
			for (Node<T, B> n : node.getChildren()) {
				setChildrenChecked(n, checked);
			}
		} else {
			node.setChecked(checked);
		}
	}

}
