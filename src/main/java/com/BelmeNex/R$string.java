/*
 * Declares an empty final class; no constant is defined in it.
 */
package com.BelmeNex;

public final class R$string {}
