package com.ibm.rational.rit.spibridge.common.internal;

import com.ibm.rational.rit.spi.common.util.Preferences;

/**
 * A trivial instance of {@link Preferences} which defines no preferences of its own.
 */
public class EmptyPreferences implements Preferences {
}
