/*
 * Stand-in for the host application's SPI, which the host supplies at run time; only what this
 * library calls is here.
 */
package com.ibm.rational.rit.spi.common.util;

/**
 * The application's log.
 */
public interface Log {
	/**
	 * @param message The debug message
	 */
	void debug(String message);

	/**
	 * @param message The information message
	 */
	void information(String message);

	/**
	 * @param message The warning message
	 */
	void warning(String message);

	/**
	 * @param message The error message
	 */
	void error(String message);

	/**
	 * @param t The cause of the error
	 * @param message The error message
	 */
	void error(Throwable t, String message);
}
