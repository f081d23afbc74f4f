/*
 * Stand-in for the host application's SPI, which the host supplies at run time; only what this
 * library calls is here.
 */
package com.ibm.rational.rit.spi.common.tree;

import com.ibm.rational.rit.spi.common.type.Field;

/**
 * A node holding a value.
 */
public interface LeafNode extends Node {
	/**
	 * @param value The value
	 */
	void setValue(Object value);

	/**
	 * @return The value
	 */
	Object getValue();

	/**
	 * @return A container with no field in this node's place
	 */
	ContainerNode convertToContainer();

	/**
	 * @param reference The container's field
	 * @return A container in this node's place
	 */
	ContainerNode convertToContainer(Field reference);
}
