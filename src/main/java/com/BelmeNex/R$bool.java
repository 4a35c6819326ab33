/*
 * An empty final class: no fields, constants or methods are declared.
 */
package com.BelmeNex;

public final class R$bool {}
