/*
 * An empty final class with no members beyond the implicit constructor.
 */
package com.BelmeNex;

public final class R$font {}
