/*
 * Declares only an empty final class with nothing to reference inside.
 */
package com.BelmeNex;

public final class R$color {}
