/*
 * Stand-in for the host application's SPI, which the host supplies at run time; only what this
 * library calls is here.
 */
package com.ibm.rational.rit.spi.common.tree;

import com.ibm.rational.rit.spi.common.type.Field;

/**
 * Makes the nodes of message trees.
 */
public interface NodeFactory {
	/**
	 * @param attribute The leaf's field
	 * @param value The leaf's value
	 * @return A new leaf
	 */
	LeafNode createLeaf(Field attribute, Object value);

	/**
	 * @param name The leaf's name
	 * @param type The name of the leaf's type
	 * @param value The leaf's value
	 * @return A new leaf
	 */
	LeafNode createLeaf(String name, String type, Object value);

	/**
	 * @param reference The container's field
	 * @return A new, empty container
	 */
	ContainerNode createContainer(Field reference);

	/**
	 * @param name The container's name
	 * @param type The name of the container's type
	 * @return A new, empty container
	 */
	ContainerNode createContainer(String name, String type);

	/**
	 * @param feature A field of complex type
	 * @param includeOptionalFields Whether optional fields get a node
	 * @return A container for the field, filled from its type
	 */
	ContainerNode createTree(Field feature, boolean includeOptionalFields);
}
