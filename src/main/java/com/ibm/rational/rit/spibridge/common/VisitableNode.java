package com.ibm.rational.rit.spibridge.common;

import com.ibm.rational.rit.spi.common.tree.Node;

/**
 * Specialization of {@link Node} which allows the node to participate in the visitor pattern.
 */
public interface VisitableNode extends Node {
	/**
	 * Invoke the visitor
	 * 
	 * @param visitor The non-null visitor
	 */
	void accept(NodeVisitor visitor);
}
