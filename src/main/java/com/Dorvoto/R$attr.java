/*
 * Holds six attribute resource constants, listed in alphabetical order with values climbing by one
 * from 0x7f040364 to 0x7f040369.
 */
package com.Dorvoto;

/**
 * Attribute resources.
 */
public final class R$attr {
  public static final int mbridge_click = 0x7f040364;

  public static final int mbridge_data = 0x7f040365;

  public static final int mbridge_effect = 0x7f040366;

  public static final int mbridge_effect_strategy = 0x7f040367;

  public static final int mbridge_report = 0x7f040368;

  public static final int mbridge_strategy = 0x7f040369;
}
