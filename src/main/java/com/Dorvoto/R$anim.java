/*
 * Holds two animation resource constants whose values differ by one.
 */
package com.Dorvoto;

/**
 * Anim resources.
 */
public final class R$anim {
  public static final int mbridge_reward_activity_open = 0x7f010027;

  public static final int mbridge_reward_activity_stay = 0x7f010028;
}
