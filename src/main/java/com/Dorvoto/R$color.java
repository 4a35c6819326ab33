/*
 * Maps each color resource name to a fixed int identifier, so code can refer to a color by number
 * rather than by string. Every field is a static final int with a constant initializer, which Java
 * copies into each class that reads it, so an edited value reaches those classes only after they
 * are recompiled. The 58 values run without gaps from 0x7f060302 to 0x7f06033b and rise in the
 * same order as the names, which are sorted by character code.
 */
package com.Dorvoto;

/**
 * Color resources.
 */
public final class R$color {
  public static final int mbridge_black = 0x7f060302;

  /**
   * Sorts right after mbridge_black because a name comes before every longer name it prefixes. The
   * digit '6' has a lower character code than 'a', so mbridge_black_alpha_50 comes next at
   * 0x7f060304.
   */
  public static final int mbridge_black_66 = 0x7f060303;

  public static final int mbridge_black_alpha_50 = 0x7f060304;

  public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 0x7f060305;

  public static final int mbridge_cm_feedback_rb_text_color_color_list = 0x7f060306;

  public static final int mbridge_color_999999 = 0x7f060307;

  public static final int mbridge_color_cc000000 = 0x7f060308;

  public static final int mbridge_common_white = 0x7f060309;

  /**
   * First of eight consecutive mbridge_cpb_ entries, which take 0x7f06030a through 0x7f060311
   * (0x7f06030a + 7).
   */
  public static final int mbridge_cpb_blue = 0x7f06030a;

  public static final int mbridge_cpb_blue_dark = 0x7f06030b;

  public static final int mbridge_cpb_green = 0x7f06030c;

  public static final int mbridge_cpb_green_dark = 0x7f06030d;

  public static final int mbridge_cpb_grey = 0x7f06030e;

  public static final int mbridge_cpb_red = 0x7f06030f;

  public static final int mbridge_cpb_red_dark = 0x7f060310;

  public static final int mbridge_cpb_white = 0x7f060311;

  public static final int mbridge_dd_grey = 0x7f060312;

  public static final int mbridge_ee_grey = 0x7f060313;

  public static final int mbridge_interstitial_black = 0x7f060314;

  public static final int mbridge_interstitial_white = 0x7f060315;

  public static final int mbridge_more_offer_list_bg = 0x7f060316;

  /**
   * Starts six mbridge_nativex_ entries, 0x7f060317 through 0x7f06031c. The last of them shares
   * its name with a drawable constant that holds the different value 0x7f080235.
   */
  public static final int mbridge_nativex_cta_txt_nor = 0x7f060317;

  public static final int mbridge_nativex_cta_txt_pre = 0x7f060318;

  public static final int mbridge_nativex_land_cta_bg_nor = 0x7f060319;

  public static final int mbridge_nativex_por_cta_bg_nor = 0x7f06031a;

  public static final int mbridge_nativex_por_cta_bg_pre = 0x7f06031b;

  public static final int mbridge_nativex_sound_bg = 0x7f06031c;

  public static final int mbridge_purple_200 = 0x7f06031d;

  public static final int mbridge_purple_500 = 0x7f06031e;

  public static final int mbridge_purple_700 = 0x7f06031f;

  /**
   * Opens the fifteen mbridge_reward_ entries, 0x7f060320 to 0x7f06032e (0x7f060320 + 14).
   */
  public static final int mbridge_reward_black = 0x7f060320;

  public static final int mbridge_reward_cta_bg = 0x7f060321;

  public static final int mbridge_reward_desc_textcolor = 0x7f060322;

  public static final int mbridge_reward_endcard_hor_bg = 0x7f060323;

  public static final int mbridge_reward_endcard_land_bg = 0x7f060324;

  public static final int mbridge_reward_endcard_line_bg = 0x7f060325;

  public static final int mbridge_reward_endcard_vast_bg = 0x7f060326;

  public static final int mbridge_reward_kiloo_background = 0x7f060327;

  public static final int mbridge_reward_layer_text_bg = 0x7f060328;

  public static final int mbridge_reward_minicard_bg = 0x7f060329;

  public static final int mbridge_reward_six_black_transparent = 0x7f06032a;

  /**
   * The transparent, transparent1 and transparent2 names sort in that order because a name
   * precedes any longer name it prefixes, which gives 0x7f06032a, 0x7f06032b and 0x7f06032c.
   */
  public static final int mbridge_reward_six_black_transparent1 = 0x7f06032b;

  public static final int mbridge_reward_six_black_transparent2 = 0x7f06032c;

  public static final int mbridge_reward_title_textcolor = 0x7f06032d;

  public static final int mbridge_reward_white = 0x7f06032e;

  public static final int mbridge_teal_200 = 0x7f06032f;

  public static final int mbridge_teal_700 = 0x7f060330;

  /**
   * Begins ten mbridge_video_common_alertview_ entries, from 0x7f060331 to 0x7f06033a. Each of the
   * cancel and confirm buttons gets separate default, pressed and text color constants.
   */
  public static final int mbridge_video_common_alertview_bg = 0x7f060331;

  public static final int mbridge_video_common_alertview_cancel_button_bg_default = 0x7f060332;

  public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 0x7f060333;

  public static final int mbridge_video_common_alertview_cancel_button_textcolor = 0x7f060334;

  public static final int mbridge_video_common_alertview_confirm_button_bg_default = 0x7f060335;

  public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 0x7f060336;

  public static final int mbridge_video_common_alertview_confirm_button_textcolor = 0x7f060337;

  public static final int mbridge_video_common_alertview_content_textcolor = 0x7f060338;

  public static final int mbridge_video_common_alertview_feedback_rb_bg = 0x7f060339;

  public static final int mbridge_video_common_alertview_title_textcolor = 0x7f06033a;

  /**
   * Last entry: its value 0x7f06033b equals the first value, 0x7f060302, plus 57, which matches 58
   * constants with no gaps.
   */
  public static final int mbridge_white = 0x7f06033b;
}
