/*
 * Stand-in for the host application's SPI, which the host supplies at run time; only what this
 * library calls is here.
 */
package com.ibm.rational.rit.spi.common.util;

/**
 * A {@link Log} whose calls each hand on to a protected method that a subclass writes.
 */
public abstract class AbstractLog implements Log {
	@Override
	public void debug(String message) {
		logDebug(message);
	}

	@Override
	public void information(String message) {
		logInformation(message);
	}

	@Override
	public void warning(String message) {
		logWarning(message);
	}

	@Override
	public void error(String message) {
		logError(message);
	}

	@Override
	public void error(Throwable t, String message) {
		logError(t, message);
	}

	protected abstract void logDebug(String message);

	protected abstract void logInformation(String message);

	protected abstract void logWarning(String message);

	protected abstract void logError(String message);

	protected abstract void logError(Throwable t, String message);
}
