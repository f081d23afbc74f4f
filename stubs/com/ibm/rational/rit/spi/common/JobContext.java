/*
 * Stand-in for the host application's SPI, which the host supplies at run time; only what this
 * library calls is here.
 */
package com.ibm.rational.rit.spi.common;

import com.ibm.rational.rit.spi.common.util.UserFeedback;

/**
 * The context of one job: the application's, with user feedback and cancellation.
 */
public interface JobContext extends ApplicationContext {
	/**
	 * @param feedback The user feedback to use from now on
	 */
	void setUserFeedback(UserFeedback feedback);

	/**
	 * @return The user feedback
	 */
	UserFeedback getUserFeedback();

	/**
	 * Asks the job to stop.
	 */
	void cancel();

	/**
	 * @return Whether the job has been canceled
	 */
	boolean isCanceled();
}
