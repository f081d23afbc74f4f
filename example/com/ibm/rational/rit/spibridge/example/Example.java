/*
 * Builds a customer message tree from nested fields and prints it with a visitor that indents each
 * node by its depth. It then plays the host application, giving a BasicContext its preferences and
 * a log that writes to a java.util.logging logger named "example". The visitor is called on each
 * container before its children, so each name prints above its subtree.
 */
package com.ibm.rational.rit.spibridge.example;

import com.ibm.rational.rit.spi.common.ApplicationContext;
import com.ibm.rational.rit.spi.common.tree.ContainerNode;
import com.ibm.rational.rit.spi.common.tree.LeafNode;
import com.ibm.rational.rit.spi.common.tree.Node;
import com.ibm.rational.rit.spi.common.type.ComplexType;
import com.ibm.rational.rit.spi.common.type.Field;
import com.ibm.rational.rit.spi.common.type.SimpleType;
import com.ibm.rational.rit.spi.common.util.Log;
import com.ibm.rational.rit.spi.common.util.Preferences;
import com.ibm.rational.rit.spi.common.util.UserFeedback;
import com.ibm.rational.rit.spibridge.common.BasicContext;
import com.ibm.rational.rit.spibridge.common.DelegatingLog;
import com.ibm.rational.rit.spibridge.common.NodeVisitor;
import com.ibm.rational.rit.spibridge.common.VisitableNode;
import com.ibm.rational.rit.spibridge.common.VisitableNodeFactory;
import com.ibm.rational.rit.spibridge.common.internal.EmptyPreferences;

import java.util.logging.Logger;

/**
 * Builds and prints the tree of a customer message, then runs a job context over an application context
 * that the example plays the host's part in.
 */
public class Example {
	/**
	 * @param args Not used
	 */
	public static void main(String[] args) {
		// Phone has a default count of two, so the tree holds two phone leaves. Card and cash are
		// both choice fields, and the tree tests expect only the first of them, card, to get a
		// node.
		Field customer = new Field("customer", new ComplexType(
				new Field("name", new SimpleType(), "Ann", 1, false, 1, 1),
				new Field("email", new SimpleType(), null, 1, false, 1, 1),
				new Field("phone", new SimpleType(), "555-0100", 2, false, 1, 2),
				new Field("note", new SimpleType(), null, 0, false, 0, 1),
				new Field("card", new SimpleType(), "4111", 0, true, 0, 1),
				new Field("cash", new SimpleType(), null, 0, true, 0, 1),
				new Field("addr", new ComplexType(
						new Field("street", new SimpleType(), "Main St", 1, false, 1, 1)), null, 1, false, 1, 1)),
				null, 1, false, 1, 1);
		// Passing true also gives the optional note field (count 0, lower bound 0) a node. The
		// cast works because this factory's nodes are visitable.
		ContainerNode tree = new VisitableNodeFactory().createTree(customer, true);
		((VisitableNode) tree).accept(new NodeVisitor() {
			@Override
			public void visit(ContainerNode container) {
				System.out.println(indent(container) + container.getName() + ":");
			}

			@Override
			public void visit(LeafNode leaf) {
				System.out.println(indent(leaf) + leaf.getName() + " = '" + leaf.getValue() + "'");
			}
		});

		final Log log = new DelegatingLog(Logger.getLogger("example"));
		ApplicationContext host = new ApplicationContext() {
			@Override
			public Preferences getPreferences() {
				return new EmptyPreferences();
			}

			@Override
			public Log getLog() {
				return log;
			}
		};
		// The context takes its preferences and log from host. UserFeedback has no methods to
		// write, so an empty anonymous class is enough.
		BasicContext context = new BasicContext(host, new UserFeedback() {
		});
		context.getLog().information("built the tree of " + tree.getName());
		context.getLog().warning("canceling the job");
		context.cancel();
		System.out.println("canceled: " + context.isCanceled());
	}

	private static String indent(Node node) {
		String indent = "";
		// Counts ancestors: street sits under addr under customer, so it gets two steps, four
		// spaces, and the root gets none.
		for (ContainerNode parent = node.getParent(); parent != null; parent = parent.getParent()) {
			indent += "  ";
		}
		return indent;
	}
}
