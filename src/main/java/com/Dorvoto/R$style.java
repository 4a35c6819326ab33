/*
 * Holds four style resource identifiers, 0x7f1404d5 to 0x7f1404d8, in name order, and each is a
 * compile-time constant.
 */
package com.Dorvoto;

/**
 * Style resources.
 */
public final class R$style {
  public static final int mbridge_common_activity_style = 0x7f1404d5;

  public static final int mbridge_reward_theme = 0x7f1404d6;

  public static final int mbridge_transparent_common_activity_style = 0x7f1404d7;

  public static final int mbridge_transparent_theme = 0x7f1404d8;
}
