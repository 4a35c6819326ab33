/*
 * Declares an empty final class that cannot be subclassed and holds nothing.
 */
package com.BelmeNex;

public final class R$mipmap {}
