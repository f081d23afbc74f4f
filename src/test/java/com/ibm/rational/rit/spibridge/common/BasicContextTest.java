/*
 * Checks that a BasicContext hands on the application's preferences and log as the same objects,
 * swaps its user feedback but refuses null, and stays canceled once canceled.
 */
package com.ibm.rational.rit.spibridge.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ibm.rational.rit.spi.common.ApplicationContext;
import com.ibm.rational.rit.spi.common.util.Log;
import com.ibm.rational.rit.spi.common.util.Preferences;
import com.ibm.rational.rit.spi.common.util.UserFeedback;
import com.ibm.rational.rit.spibridge.common.internal.EmptyPreferences;

import java.util.logging.Logger;

import org.junit.Test;

/**
 * A job run with a {@link BasicContext}.
 */
public class BasicContextTest {
	@Test
	public void contextGivesTheApplicationsPartsHoldsFeedbackAndStaysCanceled() {
		Preferences preferences = new EmptyPreferences();
		Log log = new DelegatingLog(Logger.getAnonymousLogger());
		ApplicationContext application = new ApplicationContext() {
			@Override
			public Preferences getPreferences() {
				return preferences;
			}

			@Override
			public Log getLog() {
				return log;
			}
		};
		UserFeedback feedback = new UserFeedback() {
		};
		// This feedback is a different object from the one set later, so the assertSame below
		// shows that the setter replaced it.
		BasicContext context = new BasicContext(application, new UserFeedback() {
		});
		assertSame(preferences, context.getPreferences());
		assertSame(log, context.getLog());
		context.setUserFeedback(feedback);
		// Runs after the valid set, so the next assertion also shows that a refused null leaves
		// the earlier feedback in place.
		assertThrows(IllegalArgumentException.class, () -> context.setUserFeedback(null));
		assertSame(feedback, context.getUserFeedback());
		assertFalse(context.isCanceled());
		context.cancel();
		// A second cancel must not undo the first.
		context.cancel();
		assertTrue(context.isCanceled());
	}
}
