/*
 * Builds message trees and single nodes with a VisitableNodeFactory and checks them through a
 * compact text rendering. The checks cover how fields map to nodes, how edits to a container's
 * child list keep each child's parent in step, and how conversion swaps a node in place. They also
 * cover visiting order and the rules for fields and formatting properties.
 */
package com.ibm.rational.rit.spibridge.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ibm.rational.rit.spi.common.tree.ContainerNode;
import com.ibm.rational.rit.spi.common.tree.LeafNode;
import com.ibm.rational.rit.spi.common.tree.Node;
import com.ibm.rational.rit.spi.common.type.ComplexType;
import com.ibm.rational.rit.spi.common.type.Field;
import com.ibm.rational.rit.spi.common.type.SimpleType;
import com.ibm.rational.rit.spi.common.type.Type;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

/**
 * Trees and nodes made by {@link VisitableNodeFactory}.
 */
public class NodeTreeTest {
	/**
	 * JUnit makes a new instance for each test, so every test starts from these same fields.
	 */
	private final VisitableNodeFactory factory = new VisitableNodeFactory();
	private final Field street = new Field("street", new SimpleType(), "Main St", 1, false, 1, 1);
	private final Field address = new Field("addr", new ComplexType(street), null, 1, false, 1, 1);
	/**
	 * Phone defaults to two nodes, card and cash form a choice, note is optional with a count of
	 * zero, and unused allows no occurrence at all.
	 */
	private final Field customer = new Field("customer", new ComplexType(
			new Field("name", new SimpleType(), "Ann", 1, false, 1, 1),
			new Field("email", new SimpleType(), null, 1, false, 1, 1),
			new Field("phone", new SimpleType(), null, 2, false, 1, 2),
			new Field("card", new SimpleType(), null, 0, true, 0, 1),
			new Field("cash", new SimpleType(), null, 0, true, 0, 1),
			new Field("note", new SimpleType(), null, 0, false, 0, 1),
			new Field("unused", new SimpleType(), null, 0, false, 0, 0),
			address), null, 1, false, 1, 1);

	/**
	 * Renders a node and its subtree as name=value and name(children).
	 */
	private static String render(Node node) {
		if (node instanceof LeafNode) {
			return node.getName() + "=" + ((LeafNode) node).getValue();
		}
		StringBuilder children = new StringBuilder();
		for (Node child : ((ContainerNode) node).getChildren()) {
			children.append(children.length() == 0 ? "" : " ").append(render(child));
		}
		return node.getName() + "(" + children + ")";
	}

	@Test
	public void treeFollowsTheTypesFields() {
		// Card appears but cash does not, since only the first of a choice gets a node. Unused
		// gets none, and leaves with no default show an empty value.
		assertEquals("customer(name=Ann email= phone= phone= card= note= addr(street=Main St))",
				render(factory.createTree(customer, true)));
	}

	@Test
	public void treeLeavesOutOptionalFieldsUnlessAskedAndRefusesUnknownTypes() {
		// Same as above without note, the only optional field outside the choice. Card stays even
		// though its lower bound is zero.
		assertEquals("customer(name=Ann email= phone= phone= card= addr(street=Main St))",
				render(factory.createTree(customer, false)));
		// A field whose type is neither simple nor complex is refused, even when it is nested one
		// level down.
		Field odd = new Field("odd", new ComplexType(new Field("x", new Type() {
		}, null, 1, false, 1, 1)), null, 1, false, 1, 1);
		assertThrows(IllegalArgumentException.class, () -> factory.createTree(odd, false));
	}

	@Test
	public void singleNodesAreNamedExplicitlyElseByTheirField() {
		assertEquals("street=x", render(factory.createLeaf(street, "x")));
		assertEquals("zip=1", render(factory.createLeaf("zip", "int", 1)));
		assertEquals("addr()", render(factory.createContainer(address)));
		assertEquals("box()", render(factory.createContainer("box", "group")));
	}

	@Test
	public void childrenEditsKeepParents() {
		ContainerNode box = factory.createContainer("box", "group");
		LeafNode a = factory.createLeaf("a", "t", 1), b = factory.createLeaf("b", "t", 2), c = factory.createLeaf("c", "t", 3);
		List<Node> children = box.getChildren();
		assertFalse(box.hasChildren());
		children.add(a);
		children.addAll(Arrays.asList(b, c));
		assertTrue(box.hasChildren());
		assertSame(box, c.getParent());
		// Removing by index returns the child and clears its parent, and clear does the same for
		// every child left.
		assertSame(b, children.remove(1));
		assertNull(b.getParent());
		children.clear();
		assertNull(a.getParent());
		assertNull(c.getParent());
		assertFalse(box.hasChildren());
	}

	@Test
	public void childrenMoveFromTheirOldParentAndBadNodesAreRefused() {
		ContainerNode box = factory.createContainer("box", "group");
		ContainerNode other = factory.createContainer("other", "group");
		LeafNode a = factory.createLeaf("a", "t", 1), b = factory.createLeaf("b", "t", 2), c = factory.createLeaf("c", "t", 3);
		other.getChildren().add(a);
		List<Node> children = box.getChildren();
		// Adding a to box takes it out of other, which is left with no children.
		children.addAll(Arrays.asList(a, b));
		assertFalse(other.hasChildren());
		assertSame(box, a.getParent());
		// Re-adding a child already in the list leaves the list unchanged rather than duplicating
		// it.
		children.add(a);
		assertEquals(Arrays.asList(a, b), children);
		assertSame(a, children.set(0, c));
		assertNull(a.getParent());
		assertSame(box, c.getParent());
		// Null, the container itself as its own child, and a node from another implementation are
		// all refused. The last one fails the cast, and none of them change the list.
		assertThrows(IllegalArgumentException.class, () -> children.add(null));
		assertThrows(IllegalArgumentException.class, () -> children.add(box));
		Node foreign = (Node) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { LeafNode.class },
				(proxy, method, arguments) -> null);
		assertThrows(ClassCastException.class, () -> children.add(foreign));
		assertEquals(Arrays.asList(c, b), children);
		assertSame(c, children.set(0, c));
		// c is already at index 0, so adding it at the end moves it: [c, b] becomes [b, c].
		children.addAll(2, Arrays.asList(c));
		assertEquals(Arrays.asList(b, c), children);
		// Setting b, already at index 0, into index 1 moves b there and drops c, leaving [b] with
		// c detached.
		assertSame(c, children.set(1, b));
		assertNull(c.getParent());
		assertEquals(Arrays.asList(b), children);
	}

	@Test
	public void convertedNodesTakeTheOldNodesPlace() {
		ContainerNode tree = factory.createTree(customer, false);
		// Without optional fields the children are name, email, phone, phone, card, addr, so index
		// 5 is addr.
		ContainerNode addr = (ContainerNode) tree.getChildren().get(5);
		LeafNode leaf = addr.convertToLeaf(street);
		ContainerNode container = ((LeafNode) tree.getChildren().get(0)).convertToContainer(address);
		// Each converted node takes its old index. The new leaf has a null value, and the new
		// container has no children.
		assertEquals("customer(addr() email= phone= phone= card= street=null)", render(tree));
		assertSame(tree, leaf.getParent());
		assertSame(tree, container.getParent());
		assertNull(addr.getParent());
	}

	@Test
	public void visitorSeesEachContainerBeforeItsChildren() {
		StringBuilder seen = new StringBuilder();
		((VisitableNode) factory.createTree(customer, false)).accept(new NodeVisitor() {
			@Override
			public void visit(ContainerNode container) {
				seen.append(" [").append(container.getName());
			}

			@Override
			public void visit(LeafNode leaf) {
				seen.append(' ').append(leaf.getName());
			}
		});
		// Each container is marked with an opening bracket and nothing closes it, so the string is
		// a pre-order walk.
		assertEquals(" [customer name email phone phone card [addr street", seen.toString());
	}

	@Test
	public void fieldOfTheWrongKindIsRefusedAndLeavesTheNodeAsItWas() {
		LeafNode leaf = factory.createLeaf("zip", "int", 1);
		// A leaf refuses a complex field and a container refuses a simple one. The refused call
		// leaves the name and field unchanged.
		assertThrows(IllegalArgumentException.class, () -> leaf.setField(address));
		assertEquals("zip", leaf.getName());
		assertNull(leaf.getField());
		ContainerNode container = factory.createContainer(address);
		assertThrows(IllegalArgumentException.class, () -> container.setField(street));
		assertSame(address, container.getField());
		// Once a simple field is set, the leaf takes its name from the field in place of the
		// explicit one.
		leaf.setField(street);
		assertEquals("street", leaf.getName());
	}

	@Test
	public void formattingPropertiesAreKeptByKey() {
		Node node = factory.createLeaf(street, "x");
		node.setFormattingProperty("width", "10");
		// A key set to null still counts as set and is listed among the keys; only null keys are
		// refused.
		node.setFormattingProperty("hidden", null);
		assertEquals("10", node.getFormattingProperty("width"));
		assertTrue(node.isFormattingPropertySet("hidden"));
		assertFalse(node.isFormattingPropertySet("color"));
		assertEquals(new HashSet<String>(Arrays.asList("width", "hidden")), node.getFormattingProperties());
		assertThrows(IllegalArgumentException.class, () -> node.setFormattingProperty(null, "x"));
		assertThrows(IllegalArgumentException.class, () -> node.getFormattingProperty(null));
		assertThrows(IllegalArgumentException.class, () -> node.isFormattingPropertySet(null));
	}

	@Test
	public void childRemovedByReferenceHasNoParentAndCanBeAddedBack() {
		ContainerNode tree = factory.createTree(customer, false);
		List<Node> children = tree.getChildren();
		Node email = children.get(1);
		assertTrue(children.remove(email));
		assertNull(email.getParent());
		children.add(email);
		// A removed child that is added back goes to the end of the list, not to its old place.
		assertSame(email, children.get(children.size() - 1));
		assertSame(tree, email.getParent());
	}
}
