/*
 * Declares an empty final class; it holds no constants or methods.
 */
package com.BelmeNex;

public final class R$attr {}
