/*
 * Builds trees of visitable nodes from field definitions. createTree makes a root container for a
 * field, then populateTree walks the fields of its complex type and adds child nodes, going down
 * recursively into each new container. createNode picks a container for a complex field type or a
 * leaf for a simple one, and fills each leaf from the field's default expression. How many nodes
 * each child field gets depends on its default count, whether it is optional, whether it is a
 * choice, and how many nodes for that field the parent already has.
 */
package com.ibm.rational.rit.spibridge.common;

import com.ibm.rational.rit.spi.common.tree.ContainerNode;
import com.ibm.rational.rit.spi.common.tree.LeafNode;
import com.ibm.rational.rit.spi.common.tree.Node;
import com.ibm.rational.rit.spi.common.tree.NodeFactory;
import com.ibm.rational.rit.spi.common.type.ComplexType;
import com.ibm.rational.rit.spi.common.type.Field;
import com.ibm.rational.rit.spibridge.common.internal.VisitableContainerNode;
import com.ibm.rational.rit.spibridge.common.internal.VisitableLeafNode;

import java.util.Arrays;
import java.util.List;

/**
 * A {@link NodeFactory} which creates {@link VisitableNode} instances.
 */
public class VisitableNodeFactory implements NodeFactory {
	@Override
	public LeafNode createLeaf(Field attribute, Object value) {
		LeafNode node = new VisitableLeafNode();
		// setField checks the field first and throws for a non-simple type, so no leaf is returned
		// in that case.
		node.setField(attribute);
		node.setValue(value);
		return node;
	}

	@Override
	public LeafNode createLeaf(String name, String type, Object value) {
		// The type argument is not stored: the leaf gets only a name and a value.
		LeafNode node = new VisitableLeafNode();
		node.setName(name);
		node.setValue(value);
		return node;
	}

	@Override
	public ContainerNode createContainer(Field reference) {
		ContainerNode node = new VisitableContainerNode();
		// setField throws when the field's type is not a ComplexType.
		node.setField(reference);
		return node;
	}

	@Override
	public ContainerNode createContainer(String name, String type) {
		ContainerNode node = new VisitableContainerNode();
		node.setName(name);
		return node;
	}

	@Override
	public ContainerNode createTree(Field feature, boolean includeOptionalFields) {
		// The feature must be non-null and have a complex type, because populateTree casts the
		// root's field type to ComplexType.
		ContainerNode root = createContainer(feature);
		populateTree(root, includeOptionalFields);
		
		return root;
	} 

	private Node createNode(Field field) {
		// A field type that is neither complex nor simple is rejected here rather than producing a
		// node.
		if (field.getType().isComplex()) {
			return this.createContainer(field);
		}
		else if (field.getType().isSimple()) {
			LeafNode leaf = this.createLeaf(field, null);
			Object val = field.getDefaultExpression();
			// A missing default expression becomes the empty string, so no simple field in a built
			// tree holds null.
			leaf.setValue(val == null ? "" : val);
			return leaf;
		}
		else {
			throw new IllegalArgumentException("Unknown field type: " + field.getType());
		}
	}

	private void populateTree(ContainerNode node, boolean includeOptionalFields) {
		// This is the container's live child list, so adding to it also sets each new child's
		// parent.
		List<Node> siblings = node.getChildren();
		boolean choiceSelected = false;
		for (Field childFeature : ((ComplexType) node.getField().getType()).getFields()) {
			// create as many instances as the default count specifies
			int numberToCreate = childFeature.getDefaultCount();
			// as well as one optional instance if optional fields were requested
			if (numberToCreate == 0 && includeOptionalFields && isOptional(childFeature)) {
				numberToCreate = 1;
			}
			// exclude any fields which already exist
			for (Node existing : siblings) {
				// The check compares by identity. If more nodes for a field already exist than its
				// default count, the count goes negative and nothing is created: a default of 1
				// with 2 existing nodes gives -1.
				if (existing.getField() == childFeature) {
					numberToCreate--;
				}
			}
			if (childFeature.isChoice()) {
				// Only the first choice field, in the type's field order, gets a node, and it gets
				// exactly one; every later choice field gets none.
				if (!choiceSelected) {
					// only the first choice field gets a node; the others are skipped
					numberToCreate = 1;
					choiceSelected = true;
				} else {
					numberToCreate = 0;
				}
			}
			// create between 0 and N instances of the child
			if (numberToCreate > 1) {
				Node[] nodes = new Node[numberToCreate];
				for (int i = 0; i < numberToCreate; ++i) {
					nodes[i] = createNode(childFeature);
					if (nodes[i] instanceof ContainerNode) {
						// Each new container is filled out recursively before it is added, so its
						// whole subtree arrives in one addAll.
						populateTree((ContainerNode) nodes[i], includeOptionalFields);
					}
				}
				siblings.addAll(Arrays.asList(nodes));
			} else if (numberToCreate == 1) {
				Node child = createNode(childFeature);
				if (child instanceof ContainerNode) {
					populateTree((ContainerNode) child, includeOptionalFields);
				}
				siblings.add(child);
			}
		}
	}

	/**
	 * A field with an upper bound of 0 is never optional, even when its lower bound is 0.
	 */
	private boolean isOptional(Field childFeature) {
		// optional means a lower bound of 0 and a non-zero upper bound
		if ((childFeature.getLowerBound() == 0) && (childFeature.getUpperBound() != 0)) {
			return true;
		}
		return false;
	}
}
