/*
 * Captures what a DelegatingLog sends to a java.util.logging logger and checks each Log call's
 * level, message and cause. Also checks that a null logger is refused.
 */
package com.ibm.rational.rit.spibridge.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.ibm.rational.rit.spi.common.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

/**
 * Logging through a {@link DelegatingLog}.
 */
public class DelegatingLogTest {
	@Test
	public void callsReachTheLoggerAtTheirLevels() {
		Logger logger = Logger.getAnonymousLogger();
		logger.setUseParentHandlers(false);
		// Without these two lines, records would also reach the parent's handlers, and under the
		// default configuration the FINER debug record would fall below the inherited level and be
		// dropped.
		logger.setLevel(Level.ALL);
		List<String> records = new ArrayList<String>();
		List<Throwable> thrown = new ArrayList<Throwable>();
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				records.add(record.getLevel() + " " + record.getMessage());
				thrown.add(record.getThrown());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		Log log = new DelegatingLog(logger);
		Exception cause = new Exception();
		log.debug("d");
		log.information("i");
		log.warning("w");
		log.error("e");
		log.error(cause, "t");
		assertEquals("[FINER d, INFO i, WARNING w, SEVERE e, SEVERE t]", records.toString());
		// Only error with a Throwable attaches a cause to its record.
		assertEquals(Arrays.<Throwable>asList(null, null, null, null, cause), thrown);
	}

	@Test
	public void nullLoggerIsRefused() {
		assertThrows(IllegalArgumentException.class, () -> new DelegatingLog(null));
	}
}
