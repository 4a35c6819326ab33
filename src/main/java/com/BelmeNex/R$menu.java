/*
 * An empty final class; nothing is declared inside its body.
 */
package com.BelmeNex;

public final class R$menu {}
