/*
 * Stand-in for the host application's SPI, which the host supplies at run time; only what this
 * library calls is here.
 */
package com.ibm.rational.rit.spi.common;

import com.ibm.rational.rit.spi.common.util.Log;
import com.ibm.rational.rit.spi.common.util.Preferences;

/**
 * What the host application offers to the code it runs.
 */
public interface ApplicationContext {
	/**
	 * @return The application's preferences
	 */
	Preferences getPreferences();

	/**
	 * @return The application's log
	 */
	Log getLog();
}
