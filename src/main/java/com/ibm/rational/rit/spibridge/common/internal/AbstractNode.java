/*
 * Holds the state that leaf and container nodes share: parent link, name, field and formatting
 * properties. Only the container's child list changes the parent link, through the protected final
 * setParent and clearParent. Subclasses decide which fields are valid through validateField.
 */
package com.ibm.rational.rit.spibridge.common.internal;

import com.ibm.rational.rit.spi.common.tree.ContainerNode;
import com.ibm.rational.rit.spi.common.tree.Node;
import com.ibm.rational.rit.spi.common.type.Field;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Common state and behaviour shared by {@link Node} implementations.
 */
abstract class AbstractNode implements Node {
	private ContainerNode parent;
	private String name;
	private Field field;
	private final Map<String, String> properties = new HashMap<String, String>();
	
	protected AbstractNode() {
	}
	
	@Override
	public final ContainerNode getParent() {
		return parent;
	}
	
	@Override
	public void setName(String name) {
		this.name = name;
	}
	
	@Override
	public String getName() {
		// An explicit name wins over the field's name. With neither set, the result is null.
		return name != null ? name : field != null ? field.getName() : null;
	}
	
	@Override
	public void setField(Field field) {
		// The field is checked before it is stored, so a rejected field leaves the node unchanged.
		validateField(field);
		this.field = field;
		if (field != null) {
			// Setting a field clears any explicit name, so getName reports the field's name until
			// setName is called again.
			setName(null);
		}
	}
	
	@Override
	public Field getField() {
		return field;
	}
	
	/**
	 * Invoked when a node is added as a child of a container.
	 * 
	 * @param parent The new parent
	 */
	protected final void setParent(ContainerNode parent) {
		this.parent = parent;
	}
	
	/**
	 * Clears the association between this node and its previous parent.
	 */
	protected final void clearParent() {
		this.parent = null;
	}
	
	protected abstract void validateField(Field field);
	
	@Override
	public Set<String> getFormattingProperties() {
		// The returned view is read-only, but it shows later changes to the keys.
		return Collections.unmodifiableSet(properties.keySet());
	}
	
	@Override
	public boolean isFormattingPropertySet(String propertyKey) {
		if (propertyKey == null) {
			throw new IllegalArgumentException("key must not be null");
		}
		return properties.containsKey(propertyKey);
	}
	
	@Override
	public void setFormattingProperty(String propertyKey, String value) {
		if (propertyKey == null) {
			throw new IllegalArgumentException("key must not be null");
		}
		// Null values are allowed. getFormattingProperty then returns null both for an unset key
		// and for a key set to null, and isFormattingPropertySet is what tells them apart.
		properties.put(propertyKey, value);
	}
	
	@Override
	public String getFormattingProperty(String propertyKey) {
		if (propertyKey == null) {
			throw new IllegalArgumentException("key must not be null");
		}
		return properties.get(propertyKey);
	}
}
