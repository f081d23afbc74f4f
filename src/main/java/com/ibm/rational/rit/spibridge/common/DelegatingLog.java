package com.ibm.rational.rit.spibridge.common;

import com.ibm.rational.rit.spi.common.util.AbstractLog;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A log implementation, delegating to a {@link Logger} instance provided in the constructor.
 */
public class DelegatingLog extends AbstractLog {
	private final Logger logger;

	/**
	 * Initializes the logger
	 * 
	 * @param logger The mandatory delegate logger
	 */
	public DelegatingLog(Logger logger) {
		if (logger == null) {
			throw new IllegalArgumentException("logger cannot be null");
		}
		this.logger = logger;
	}

	@Override
	protected void logDebug(String message) {
		// Debug goes out at FINER, so it shows only when the logger and its handlers are set to
		// FINER or finer.
		logger.log(Level.FINER, message);
	}

	@Override
	protected void logInformation(String message) {
		logger.log(Level.INFO, message);
	}

	@Override
	protected void logWarning(String message) {
		logger.log(Level.WARNING, message);
	}

	@Override
	protected void logError(String message) {
		logger.log(Level.SEVERE, message);
	}

	@Override
	protected void logError(Throwable t, String message) {
		// The throwable is handed to the logger so that handlers can print its stack trace with
		// the message.
		logger.log(Level.SEVERE, message, t);
	}
}
