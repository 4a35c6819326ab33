/*
 * Holds eighteen string resource identifiers, consecutive from 0x7f130169 to 0x7f13017a. Text is
 * looked up through these numbers, while the text itself lives in the resource data.
 */
package com.Dorvoto;

/**
 * String resources.
 */
public final class R$string {
  public static final int mbridge_cm_feedback_btn_text = 0x7f130169;

  /**
   * Seven mbridge_cm_feedback_dialog_ strings follow at 0x7f13016a to 0x7f130170, with the two
   * close_ names first because 'cl' sorts before 'co'.
   */
  public static final int mbridge_cm_feedback_dialog_close_close = 0x7f13016a;

  public static final int mbridge_cm_feedback_dialog_close_submit = 0x7f13016b;

  public static final int mbridge_cm_feedback_dialog_content_balck_screen = 0x7f13016c;

  public static final int mbridge_cm_feedback_dialog_content_cnr = 0x7f13016d;

  public static final int mbridge_cm_feedback_dialog_content_other = 0x7f13016e;

  public static final int mbridge_cm_feedback_dialog_content_stuck = 0x7f13016f;

  public static final int mbridge_cm_feedback_dialog_title = 0x7f130170;

  public static final int mbridge_reward_appdesc = 0x7f130171;

  public static final int mbridge_reward_apptitle = 0x7f130172;

  public static final int mbridge_reward_clickable_cta_btntext = 0x7f130173;

  public static final int mbridge_reward_endcard_ad = 0x7f130174;

  public static final int mbridge_reward_endcard_vast_notice = 0x7f130175;

  public static final int mbridge_reward_heat_count_unit = 0x7f130176;

  public static final int mbridge_reward_install = 0x7f130177;

  /**
   * reward_time_complete precedes reward_time_left, at 0x7f130178 and 0x7f130179, since 'c' sorts
   * before 'l'.
   */
  public static final int mbridge_reward_video_view_reward_time_complete = 0x7f130178;

  public static final int mbridge_reward_video_view_reward_time_left = 0x7f130179;

  public static final int mbridge_reward_viewed_text_str = 0x7f13017a;
}
