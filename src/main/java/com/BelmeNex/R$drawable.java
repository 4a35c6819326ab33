/*
 * Declares an empty final class, so it exposes no values at all.
 */
package com.BelmeNex;

public final class R$drawable {}
