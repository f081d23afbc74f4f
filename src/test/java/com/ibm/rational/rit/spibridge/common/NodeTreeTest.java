package com.ibm.rational.rit.spibridge.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ibm.rational.rit.spi.common.tree.ContainerNode;
import com.ibm.rational.rit.spi.common.tree.Node;
import com.ibm.rational.rit.spi.common.type.ComplexType;
import com.ibm.rational.rit.spi.common.type.Field;
import com.ibm.rational.rit.spi.common.type.SimpleType;

import java.util.List;

import org.junit.Test;

/**
 * Trees and nodes made by {@link VisitableNodeFactory}.
 */
public class NodeTreeTest {
	private final VisitableNodeFactory factory = new VisitableNodeFactory();
	private final Field street = new Field("street", new SimpleType(), "Main St", 1, false, 1, 1);
	private final Field address = new Field("addr", new ComplexType(street), null, 1, false, 1, 1);
	private final Field customer = new Field("customer", new ComplexType(
			new Field("name", new SimpleType(), "Ann", 1, false, 1, 1),
			new Field("email", new SimpleType(), null, 1, false, 1, 1),
			new Field("phone", new SimpleType(), null, 2, false, 1, 2),
			new Field("card", new SimpleType(), null, 0, true, 0, 1),
			new Field("cash", new SimpleType(), null, 0, true, 0, 1),
			new Field("note", new SimpleType(), null, 0, false, 0, 1),
			new Field("unused", new SimpleType(), null, 0, false, 0, 0),
			address), null, 1, false, 1, 1);

	@Test
	public void childRemovedByReferenceHasNoParentAndCanBeAddedBack() {
		ContainerNode tree = factory.createTree(customer, false);
		List<Node> children = tree.getChildren();
		Node email = children.get(1);
		assertTrue(children.remove(email));
		assertNull(email.getParent());
		children.add(email);
		assertSame(email, children.get(children.size() - 1));
		assertSame(tree, email.getParent());
	}
}
