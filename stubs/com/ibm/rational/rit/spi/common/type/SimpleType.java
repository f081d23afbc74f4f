/*
 * Stand-in for the host application's SPI, which the host supplies at run time; only what this
 * library calls is here.
 */
package com.ibm.rational.rit.spi.common.type;

/**
 * A type whose fields hold a single value.
 */
public class SimpleType extends Type {
}
