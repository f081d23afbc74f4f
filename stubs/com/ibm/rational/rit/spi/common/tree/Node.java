/*
 * Stand-in for the host application's SPI, which the host supplies at run time; only what this
 * library calls is here.
 */
package com.ibm.rational.rit.spi.common.tree;

import com.ibm.rational.rit.spi.common.type.Field;

import java.util.Set;

/**
 * A node of a message tree.
 */
public interface Node {
	/**
	 * @return The container holding this node, or null
	 */
	ContainerNode getParent();

	/**
	 * @param name The explicit name, or null
	 */
	void setName(String name);

	/**
	 * @return The node's name
	 */
	String getName();

	/**
	 * @param field The field that this node stands for, or null
	 */
	void setField(Field field);

	/**
	 * @return The field that this node stands for, or null
	 */
	Field getField();

	/**
	 * @return The keys of the formatting properties set
	 */
	Set<String> getFormattingProperties();

	/**
	 * @param propertyKey The key
	 * @return Whether the property is set
	 */
	boolean isFormattingPropertySet(String propertyKey);

	/**
	 * @param propertyKey The key
	 * @param value The value
	 */
	void setFormattingProperty(String propertyKey, String value);

	/**
	 * @param propertyKey The key
	 * @return The value, or null
	 */
	String getFormattingProperty(String propertyKey);
}
