package com.ibm.rational.rit.spibridge.common;

import com.ibm.rational.rit.spi.common.ApplicationContext;
import com.ibm.rational.rit.spi.common.JobContext;
import com.ibm.rational.rit.spi.common.util.Log;
import com.ibm.rational.rit.spi.common.util.Preferences;
import com.ibm.rational.rit.spi.common.util.UserFeedback;

/**
 * A basic {@link JobContext} supporting cancellation and user feedback, with preferences and logging delegated to an {@link ApplicationContext}.
 */
public class BasicContext implements JobContext {
	private final ApplicationContext appContext;
	/**
	 * Never reset once set: cancel() is one-way, and nothing in this class clears it.
	 */
	private boolean canceled;
	private UserFeedback feedback;

	/**
	 * Initializes the context.
	 * 
	 * @param appContext The mandatory application context
	 * @param feedback The mandatory user feedback
	 */
	public BasicContext(ApplicationContext appContext, UserFeedback feedback) {
		// getPreferences and getLog call straight through to appContext, so it must be non-null
		// for them to work.
		this.appContext = appContext;
		this.feedback = feedback;
		this.canceled = false;
	}

	@Override
	public Preferences getPreferences() {
		return appContext.getPreferences();
	}

	@Override
	public Log getLog() {
		return appContext.getLog();
	}

	@Override
	public void setUserFeedback(UserFeedback feedback) {
		// A null replacement is rejected, and the feedback already held stays in place.
		if (feedback == null) {
			throw new IllegalArgumentException("feedback must not be null");
		}
		this.feedback = feedback;
	}
	
	@Override
	public UserFeedback getUserFeedback() {
		return feedback;
	}

	@Override
	public void cancel() {
		this.canceled = true;
	}

	@Override
	public boolean isCanceled() {
		return canceled;
	}
}
