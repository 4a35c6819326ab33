/*
 * An empty final class; it defines no values to look up.
 */
package com.BelmeNex;

public final class R$integer {}
