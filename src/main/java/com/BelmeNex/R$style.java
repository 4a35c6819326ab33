/*
 * An empty final class, holding no constants and declaring no methods.
 */
package com.BelmeNex;

public final class R$style {}
