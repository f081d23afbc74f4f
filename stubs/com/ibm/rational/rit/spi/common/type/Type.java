/*
 * Stand-in for the host application's SPI, which the host supplies at run time; only what this
 * library calls is here.
 */
package com.ibm.rational.rit.spi.common.type;

/**
 * The type of a field: a {@link SimpleType}, a {@link ComplexType}, or a kind that is neither.
 */
public abstract class Type {
	/**
	 * @return Whether this is a {@link ComplexType}
	 */
	public final boolean isComplex() {
		return this instanceof ComplexType;
	}

	/**
	 * @return Whether this is a {@link SimpleType}
	 */
	public final boolean isSimple() {
		return this instanceof SimpleType;
	}
}
