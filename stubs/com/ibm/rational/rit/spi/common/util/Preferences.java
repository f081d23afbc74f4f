/*
 * Stand-in for the host application's SPI, which the host supplies at run time; only what this
 * library calls is here.
 */
package com.ibm.rational.rit.spi.common.util;

/**
 * The application's preferences.
 */
public interface Preferences {
}
