/*
 * Implements a leaf node holding one arbitrary value that accepts visitors. The visitor sees only
 * the leaf, since a leaf has no children. convertToContainer swaps this node for a new container
 * in its parent's list.
 */
package com.ibm.rational.rit.spibridge.common.internal;

import com.ibm.rational.rit.spi.common.tree.ContainerNode;
import com.ibm.rational.rit.spi.common.tree.LeafNode;
import com.ibm.rational.rit.spi.common.tree.Node;
import com.ibm.rational.rit.spi.common.type.Field;
import com.ibm.rational.rit.spi.common.type.SimpleType;
import com.ibm.rational.rit.spibridge.common.NodeVisitor;
import com.ibm.rational.rit.spibridge.common.VisitableNode;

import java.util.ListIterator;

/**
 * A leaf implementation which uses the visitor pattern.
 */
public final class VisitableLeafNode extends AbstractNode implements LeafNode, VisitableNode {
	private Object value;

	public VisitableLeafNode() {
	}
	
	@Override
	public void setValue(Object value) {
		// Any value, including null, is stored as given, with no check against the field's type.
		this.value = value;
	}
	
	@Override
	public Object getValue() {
		return value;
	}

	@Override
	public void accept(NodeVisitor visitor) {
		visitor.visit(this);
	}
	
	@Override
	public ContainerNode convertToContainer() {
		return convertToContainer(null);
	}

	@Override
	public ContainerNode convertToContainer(Field reference) {
		// The new container has no children, and this leaf's value is not carried over to it.
		ContainerNode container = new VisitableContainerNode();
		container.setField(reference);
		ContainerNode parent = this.getParent();
		if (parent != null) {
			ListIterator<Node> iterator = parent.getChildren().listIterator();
			while (iterator.hasNext()) {
				if (iterator.next() == this) {
					// The set goes through the parent's ChildrenList, which reparents the
					// container and clears this leaf's parent.
					iterator.set(container);
				}
			}
		}
		return container;
	}

	@Override
	protected void validateField(Field field) {
		// A null field is allowed. Otherwise the type must be a SimpleType.
		if (field != null && !(field.getType() instanceof SimpleType)) {
			throw new IllegalArgumentException("Leaf's field's type must be simple: " + field.getType());
		}
	}
	
	@Override
	public String toString() {
		return "Leaf['" + (getName() != null ? getName() : "anon") + "']";
	}
}
