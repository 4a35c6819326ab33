/*
 * Declares a final class whose body is empty of fields and methods.
 */
package com.BelmeNex;

public final class R$id {}
