package com.ibm.rational.rit.spibridge.common;

import com.ibm.rational.rit.spi.common.tree.ContainerNode;
import com.ibm.rational.rit.spi.common.tree.LeafNode;

/**
 * Visitor for {@link ContainerNode} and {@link LeafNode} nodes.
 */
public interface NodeVisitor {
	/**
	 * Called for supported container type.
	 * 
	 * @param container The container, both provider- and consumer-specific
	 */
	void visit(ContainerNode container);
	
	/**
	 * Called for supported leaf type.
	 * 
	 * @param leaf The leaf, both provider- and consumer-specific
	 */
	void visit(LeafNode leaf);
}
