/*
 * Implements a container whose child list keeps parent links consistent. Every change made through
 * ChildrenList sets or clears the parent of the nodes involved. A node added from another
 * container is first removed from that container's list, so a node never belongs to two lists.
 * accept visits the container and then each visitable child, depth first. convertToLeaf swaps this
 * node for a new leaf in its parent's list.
 */
package com.ibm.rational.rit.spibridge.common.internal;

import com.ibm.rational.rit.spi.common.tree.ContainerNode;
import com.ibm.rational.rit.spi.common.tree.LeafNode;
import com.ibm.rational.rit.spi.common.tree.Node;
import com.ibm.rational.rit.spi.common.type.ComplexType;
import com.ibm.rational.rit.spi.common.type.Field;
import com.ibm.rational.rit.spibridge.common.NodeVisitor;
import com.ibm.rational.rit.spibridge.common.VisitableNode;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * A container implementation which uses the visitor pattern.
 */
public final class VisitableContainerNode extends AbstractNode implements ContainerNode, VisitableNode {
	@SuppressWarnings("synthetic-access")
	private final class ChildrenList extends AbstractList<Node> {
		/**
		 * The list is created only on the first insertion, so an empty container holds no list.
		 * Every read method treats null as size 0.
		 */
		private List<Node> internalList;

		public ChildrenList() {
		}

		@Override
		public Node get(int location) {
			if (internalList == null) {
				throw new IndexOutOfBoundsException("size = 0, index = " + location);
			}
			return internalList.get(location);
		}

		@Override
		public int size() {
			return internalList != null ? internalList.size() : 0;
		}

		@Override
		public Iterator<Node> iterator() {
			if (internalList == null) {
				// One shared iterator over an empty list serves every container that has never had
				// children.
				return EMPTY_ITERATOR;
			}
			// AbstractList's iterator removes through remove(int), so a node removed by it loses its parent.
			return super.iterator();
		}

		@Override
		public void add(int location, Node object) {
			if (object == null) {
				throw new IllegalArgumentException("Cannot add null nodes to the child list");
			}
			// updateParent casts to AbstractNode, so other Node implementations are refused before
			// any state changes.
			if (!(object instanceof AbstractNode)) {
				throw new ClassCastException("Use supplied NodeFactory to create Nodes");
			}
			if (object == VisitableContainerNode.this) {
				throw new IllegalArgumentException("Cannot add node to itself");
			}
			if (object.getParent() == VisitableContainerNode.this) {
				// A node that is already a child stays where it is: the location is ignored and
				// the list is unchanged.
				return;
			}
			if (object.getParent() != null) {
				// The old parent's list removes the node through remove(int), which clears its
				// parent before the new one is set.
				object.getParent().getChildren().remove(object);
			}
			updateParent(object, VisitableContainerNode.this);
			ensureListCreated().add(location, object);
		}

		@Override
		public boolean addAll(int location, Collection<? extends Node> collection) {
			if (collection == null) {
				throw new IllegalArgumentException("collection must not be null");
			}
			for (Node object : collection) {
				if (object == null) {
					throw new IllegalArgumentException("Cannot add null nodes to the child list");
				}
				if (!(object instanceof AbstractNode)) {
					throw new ClassCastException("Use supplied NodeFactory to create Nodes");
				}
				if (object == VisitableContainerNode.this) {
					throw new IllegalArgumentException("Cannot add node to itself");
				}
				// A node taken out from before the location shifts it down by one.
				int index = indexOf(object);
				// Example: with [A,B,C], addAll(2,[A]) finds A at 0, lowers the location to 1, and
				// removes A to leave [B,C]. Inserting at 1 then gives [B,A,C].
				if (index >= 0 && index < location) {
					location--;
				}
				if (object.getParent() != null) {
					object.getParent().getChildren().remove(object);
				}
				updateParent(object, VisitableContainerNode.this);
			}
			// Unlike add, nodes already in this list are taken out and inserted again rather than
			// skipped.
			return ensureListCreated().addAll(location, collection);
		}

		@Override
		public boolean addAll(Collection<? extends Node> collection) {
			if (collection == null) {
				throw new IllegalArgumentException("collection must not be null");
			}
			for (Node object : collection) {
				if (object == null) {
					throw new IllegalArgumentException("Cannot add null nodes to the child list");
				}
				if (!(object instanceof AbstractNode)) {
					throw new ClassCastException("Use supplied NodeFactory to create Nodes");
				}
				if (object == VisitableContainerNode.this) {
					throw new IllegalArgumentException("Cannot add node to itself");
				}
				// The old parent may be this container. In that case the node moves to the end.
				if (object.getParent() != null) {
					object.getParent().getChildren().remove(object);
				}
				updateParent(object, VisitableContainerNode.this);
			}
			return ensureListCreated().addAll(collection);
		}

		@Override
		public Node set(int location, Node object) {
			if (object == null) {
				throw new IllegalArgumentException("Cannot add null nodes to the child list");
			}
			if (!(object instanceof AbstractNode)) {
				throw new ClassCastException("Use supplied NodeFactory to create Nodes");
			}
			if (object == VisitableContainerNode.this) {
				throw new IllegalArgumentException("Cannot add node to itself");
			}
			if (internalList == null) {
				throw new IndexOutOfBoundsException("size = 0, index = " + location);
			}
			// A child set back in its own place leaves the list as it is; one taken out from before
			// the location shifts it down by one.
			int index = indexOf(object);
			if (index == location) {
				return object;
			}
			// Example: with [A,B,C], set(2,A) lowers the location to 1 and removing A leaves
			// [B,C]. The set then gives [B,A], clears C's parent and returns C.
			if (index >= 0 && index < location) {
				location--;
			}
			if (object.getParent() != null) {
				object.getParent().getChildren().remove(object);
			}
			// The parent is updated only after the slot is replaced, so the displaced node's link
			// is cleared last.
			Node original = internalList.set(location, object);
			updateParent(object, VisitableContainerNode.this);
			clearParent(original);
			return original;
		}

		@Override
		public Node remove(int location) {
			if (internalList == null) {
				throw new IndexOutOfBoundsException("size = 0, index = " + location);
			}
			Node removed = internalList.remove(location);
			clearParent(removed);
			return removed;
		}

		@Override
		public void clear() {
			if (internalList == null) {
				return;
			}
			// Parents are cleared while iterating and before the list is emptied, so no removed
			// node keeps a link to this container.
			for (Node object : this) {
				clearParent(object);
			}
			internalList.clear();
		}

		private List<Node> ensureListCreated() {
			if (internalList == null) {
				internalList = new LinkedList<Node>();
			}
			return internalList;
		}
		
		private void updateParent(Node node, ContainerNode parent) {
			((AbstractNode)node).setParent(parent);
		}
		
		private void clearParent(Node node) {
			((AbstractNode)node).clearParent();
		}
	}
	
	private static final Iterator<Node> EMPTY_ITERATOR = Collections.<Node>emptyList().iterator();
	private List<Node> children;

	/**
	 * Initializes the container.
	 */
	public VisitableContainerNode() {
	}

	@Override
	public final List<Node> getChildren() {
		// The wrapper is created lazily; hasChildren avoids creating it.
		if (children == null) {
			children = new ChildrenList();
		}
		return children;
	}

	@Override
	public boolean hasChildren() {
		if (children == null || children.isEmpty()) {
			return false;
		}
		return true;
	}

	@Override
	public void accept(NodeVisitor visitor) {
		visitor.visit(this);
		if (hasChildren()) {
			for (Node child : getChildren()) {
				// Children that are not VisitableNode are skipped silently.
				if (child instanceof VisitableNode) {
					((VisitableNode)child).accept(visitor);
				}
			}
		}
	}

	@Override
	public LeafNode convertToLeaf() {
		return convertToLeaf(null);
	}

	@Override
	public LeafNode convertToLeaf(Field field) {
		// The new leaf has no value, and this container's children are not carried over to it.
		LeafNode leaf = new VisitableLeafNode();
		leaf.setField(field);
		ContainerNode parent = this.getParent();
		if (parent != null) {
			ListIterator<Node> iterator = parent.getChildren().listIterator();
			while (iterator.hasNext()) {
				if (iterator.next() == this) {
					// The list iterator's set goes through ChildrenList.set, which sets the leaf's
					// parent and clears this node's parent. Without a parent, the leaf is simply
					// returned detached.
					iterator.set(leaf);
				}
			}
		}
		return leaf;
	}
	
	@Override
	protected void validateField(Field field) {
		// A null field is allowed. Otherwise the type must be a ComplexType, so a container cannot
		// carry a simple field.
		if (field != null && !(field.getType() instanceof ComplexType)) {
			throw new IllegalArgumentException("Container's field's type must be complex: " + field.getType());
		}
	}
	
	@Override
	public String toString() {
		return "Container['" + (getName() != null ? getName() : "anon") + "']";
	}
}
