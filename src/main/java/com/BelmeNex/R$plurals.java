/*
 * An empty final class with no declared fields or methods whatsoever.
 */
package com.BelmeNex;

public final class R$plurals {}
