/*
 * Stand-in for the host application's SPI, which the host supplies at run time; only what this
 * library calls is here.
 */
package com.ibm.rational.rit.spi.common.type;

import java.util.Arrays;
import java.util.List;

/**
 * A type made of fields.
 */
public class ComplexType extends Type {
	private final List<Field> fields;

	/**
	 * @param fields The fields, in order
	 */
	public ComplexType(Field... fields) {
		this.fields = Arrays.asList(fields);
	}

	/**
	 * @return The fields, in order
	 */
	public List<Field> getFields() {
		return fields;
	}
}
