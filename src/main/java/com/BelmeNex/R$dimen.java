/*
 * An empty final class; code can name it but reach nothing.
 */
package com.BelmeNex;

public final class R$dimen {}
