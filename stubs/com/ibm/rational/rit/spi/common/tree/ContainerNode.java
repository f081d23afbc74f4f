/*
 * Stand-in for the host application's SPI, which the host supplies at run time; only what this
 * library calls is here.
 */
package com.ibm.rational.rit.spi.common.tree;

import com.ibm.rational.rit.spi.common.type.Field;

import java.util.List;

/**
 * A node holding other nodes.
 */
public interface ContainerNode extends Node {
	/**
	 * @return The children, which may be edited
	 */
	List<Node> getChildren();

	/**
	 * @return Whether there is at least one child
	 */
	boolean hasChildren();

	/**
	 * @return A leaf with no field in this node's place
	 */
	LeafNode convertToLeaf();

	/**
	 * @param field The leaf's field
	 * @return A leaf in this node's place
	 */
	LeafNode convertToLeaf(Field field);
}
