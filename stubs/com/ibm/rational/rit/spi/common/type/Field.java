/*
 * Stand-in for the host application's SPI, which the host supplies at run time; only what this
 * library calls is here.
 */
package com.ibm.rational.rit.spi.common.type;

/**
 * A field of a {@link ComplexType}, or the root of a message.
 */
public class Field {
	private final String name;
	private final Type type;
	private final Object defaultExpression;
	private final int defaultCount;
	private final boolean choice;
	private final int lowerBound;
	private final int upperBound;

	/**
	 * @param name The field's name
	 * @param type The field's type
	 * @param defaultExpression The value a new node starts with, or null
	 * @param defaultCount How many nodes a new tree has for this field
	 * @param choice Whether this field is one of a choice
	 * @param lowerBound The least number of occurrences
	 * @param upperBound The most occurrences
	 */
	public Field(String name, Type type, Object defaultExpression, int defaultCount, boolean choice, int lowerBound, int upperBound) {
		this.name = name;
		this.type = type;
		this.defaultExpression = defaultExpression;
		this.defaultCount = defaultCount;
		this.choice = choice;
		this.lowerBound = lowerBound;
		this.upperBound = upperBound;
	}

	/**
	 * @return The field's name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return The field's type
	 */
	public Type getType() {
		return type;
	}

	/**
	 * @return The value a new node starts with, or null
	 */
	public Object getDefaultExpression() {
		return defaultExpression;
	}

	/**
	 * @return How many nodes a new tree has for this field
	 */
	public int getDefaultCount() {
		return defaultCount;
	}

	/**
	 * @return Whether this field is one of a choice
	 */
	public boolean isChoice() {
		return choice;
	}

	/**
	 * @return The least number of occurrences
	 */
	public int getLowerBound() {
		return lowerBound;
	}

	/**
	 * @return The most occurrences
	 */
	public int getUpperBound() {
		return upperBound;
	}
}
