/*
 * Declares an empty final class with an empty body and no members.
 */
package com.BelmeNex;

public final class R$xml {}
