/*
 * Declares an empty final class carrying no constants, fields or methods.
 */
package com.BelmeNex;

public final class R$layout {}
